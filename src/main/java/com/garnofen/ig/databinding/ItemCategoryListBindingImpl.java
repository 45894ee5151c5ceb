/*
 * Maps the row's image and name ids to slots 1 and 2 and builds ItemCategoryListBinding from a
 * three-slot array. Slot 0, read as the row root, is not listed.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ItemCategoryListBindingImpl extends ItemCategoryListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_attitude_image, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemCategoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
}
