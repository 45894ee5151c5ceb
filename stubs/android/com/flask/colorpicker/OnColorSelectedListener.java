package com.flask.colorpicker;

/**
 * Replacement for the colour picker library: told of each colour picked in the dialog.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
