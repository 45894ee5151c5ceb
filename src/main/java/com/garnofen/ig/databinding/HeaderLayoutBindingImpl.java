/*
 * Maps the back control and title ids to slots 1 and 2 and builds HeaderLayoutBinding from a
 * three-slot array, leaving slot 0 for the root that the base class reads.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class HeaderLayoutBindingImpl extends HeaderLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_back, 1);
        sViewsWithIds.put(R.id.tv_header_title, 2);
    }

    public HeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
}
