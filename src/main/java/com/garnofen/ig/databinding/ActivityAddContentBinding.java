/*
 * Gives typed access to four views of the add-content screen. The subclass builds a view array,
 * and this constructor casts its slots 1 to 4 to their widget types, so each slot must hold a view
 * of the matching type.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of activity_add_content.xml that the code uses.
 */
public abstract class ActivityAddContentBinding extends StaticViewBinding {
    public final EditText etTitle;
    public final Button btnAddContent;
    public final TextView tvPaste;
    public final TextView tvClearText;

    protected ActivityAddContentBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        etTitle = (EditText) views[1];
        btnAddContent = (Button) views[2];
        tvPaste = (TextView) views[3];
        tvClearText = (TextView) views[4];
    }
}
