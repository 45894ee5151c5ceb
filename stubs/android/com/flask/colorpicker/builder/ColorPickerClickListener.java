package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Replacement for the colour picker library: given the picked colour by the positive button.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
