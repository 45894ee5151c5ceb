/*
 * Declares the header include at slot 1 and the four list views at slots 2 to 5, then builds the
 * base class from a six-slot array.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class FragmentPopularBindingImpl extends FragmentPopularBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include's slot and the view id slots must not overlap, because
        // FragmentPopularBinding casts each slot to one type.
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {1}, new int[] {R.layout.header_layout});
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_status, 3);
        sViewsWithIds.put(R.id.tv_no_data_found, 4);
        sViewsWithIds.put(R.id.pr_loading_bar, 5);
    }

    public FragmentPopularBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
