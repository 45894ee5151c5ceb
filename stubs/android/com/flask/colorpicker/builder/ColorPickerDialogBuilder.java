/*
 * Builder settings are only held in fields until build(), which makes density hue swatches at hue
 * 360·i/density with full saturation and value, then black and white (density 10 gives hues 0, 36,
 * …, 324, twelve swatches in all); selectedColor is shared by initialColor, each swatch's click
 * handler and the positive button.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Small replacement for the colour picker library's dialog builder. The dialog shows a row of
 * swatches, density hues around the colour wheel, then black and white; the one picked is marked
 * and reported to OnColorSelectedListener, and the positive button hands it (the initial colour if
 * none was picked) to the ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private String title;
    private int selectedColor;
    private int density = 10;
    private OnColorSelectedListener onColorSelectedListener;
    private String positiveText;
    private ColorPickerClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.selectedColor = initialColor;
        return this;
    }

    /**
     * Every wheel type shows the same swatches here.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final LinearLayout swatches = new LinearLayout(context);
        for (int i = 0; i < density + 2; i++) {
            final int color = i < density ? Color.HSVToColor(new float[] {360f * i / density, 1f, 1f})
                    : i == density ? Color.BLACK : Color.WHITE;
            final TextView swatch = new TextView(context);
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(color == Color.BLACK ? Color.WHITE : Color.BLACK);
            swatch.setMinHeight(96);
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                for (int j = 0; j < swatches.getChildCount(); j++) {
                    ((TextView) swatches.getChildAt(j)).setText(swatches.getChildAt(j) == v ? "✓" : "");
                }
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(color);
                }
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(swatches)
                .setPositiveButton(positiveText, (dialog, which) ->
                        positiveListener.onClick(dialog, selectedColor, new Integer[] {selectedColor}))
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
