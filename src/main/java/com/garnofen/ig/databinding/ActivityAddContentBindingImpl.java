/*
 * Maps each view id of the add-content layout to the array slot its base class reads, then builds
 * the base from the array that mapBindings returns.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ActivityAddContentBindingImpl extends ActivityAddContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_title, 1);
        sViewsWithIds.put(R.id.btn_add_content, 2);
        sViewsWithIds.put(R.id.tv_paste, 3);
        sViewsWithIds.put(R.id.tv_clear_text, 4);
    }

    public ActivityAddContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4. Slot 0 is not listed here and is not read by the base
        // class.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
