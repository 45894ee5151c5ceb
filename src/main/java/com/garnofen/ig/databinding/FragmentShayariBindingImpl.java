/*
 * Maps the Shayari fragment's three view ids to slots 1 to 3 as FragmentShayariBinding reads them,
 * and builds it from a four-slot array.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class FragmentShayariBindingImpl extends FragmentShayariBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_category, 2);
        sViewsWithIds.put(R.id.tv_no_data_found, 3);
    }

    public FragmentShayariBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 stays unmapped, and the count must be raised before any slot above 3 can be used.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
}
