/*
 * Fixes the slot of each admin view id, 1 to 6 in the order ActivityAdminBinding reads them, and
 * builds the binding from the mapped array.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ActivityAdminBindingImpl extends ActivityAdminBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spin_type, 1);
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.btn_choose_image, 3);
        sViewsWithIds.put(R.id.img_view, 4);
        sViewsWithIds.put(R.id.btn_add_content, 5);
        sViewsWithIds.put(R.id.rv_category, 6);
    }

    public ActivityAdminBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6. Adding a view needs a new id entry, a higher count and
        // a new cast in the base class.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
}
