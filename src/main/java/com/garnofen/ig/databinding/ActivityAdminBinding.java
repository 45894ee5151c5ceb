/*
 * Holds the admin screen's views: the type spinner, title field, image picker button, image
 * preview, add button and category list. They are taken by cast from slots 1 to 6 of the array its
 * subclass supplies.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_admin.xml that the code uses.
 */
public abstract class ActivityAdminBinding extends StaticViewBinding {
    public final Spinner spinType;
    public final EditText etTitle;
    public final Button btnChooseImage;
    public final ImageView imgView;
    public final Button btnAddContent;
    public final RecyclerView rvCategory;

    protected ActivityAdminBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the slot holds another widget type, so the slot
        // numbers here and in the id map must match.
        spinType = (Spinner) views[1];
        etTitle = (EditText) views[2];
        btnChooseImage = (Button) views[3];
        imgView = (ImageView) views[4];
        btnAddContent = (Button) views[5];
        rvCategory = (RecyclerView) views[6];
    }
}
