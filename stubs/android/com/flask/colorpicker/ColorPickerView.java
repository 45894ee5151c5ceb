package com.flask.colorpicker;

/**
 * Replacement for the colour picker library's view, holding the wheel type that the dialog
 * builder is given. This replacement draws no wheel: ColorPickerDialogBuilder shows swatches.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
