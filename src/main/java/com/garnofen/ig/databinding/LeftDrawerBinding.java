/*
 * Holds the drawer's three entries, Attitude, Shayari and Popular, cast from slots 1 to 3.
 * MainActivity opens the matching list when each one is clicked.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Views of left_drawer.xml that the code uses.
 */
public abstract class LeftDrawerBinding extends StaticViewBinding {
    public final TextView tvAttitude;
    public final TextView tvShayari;
    public final TextView tvPopular;

    protected LeftDrawerBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        tvAttitude = (TextView) views[1];
        tvShayari = (TextView) views[2];
        tvPopular = (TextView) views[3];
    }
}
