/*
 * Binds the left drawer layout: its three menu items are found by id once and held in a four-slot
 * view array that mapBindings builds.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class LeftDrawerBindingImpl extends LeftDrawerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_attitude, 1);
        sViewsWithIds.put(R.id.tv_shayari, 2);
        sViewsWithIds.put(R.id.tv_popular, 3);
    }

    public LeftDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 take the drawer items; no include layouts are mapped, hence the null.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
}
