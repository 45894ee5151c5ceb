/*
 * Declares the header include at slot 1 and puts the detail views at slots 2 to 13, then builds
 * the base class from the mapped array.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ActivityDetailedBindingImpl extends ActivityDetailedBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include's slot 1 must not also appear among the view ids below, since
        // ActivityDetailedBinding reads that slot as the header's binding.
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {1}, new int[] {R.layout.header_layout});
        sViewsWithIds.put(R.id.card_main_view, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_background, 4);
        sViewsWithIds.put(R.id.tv_gradient, 5);
        sViewsWithIds.put(R.id.tv_txtColor, 6);
        sViewsWithIds.put(R.id.tv_txtSize, 7);
        sViewsWithIds.put(R.id.tv_txtFont, 8);
        sViewsWithIds.put(R.id.tv_txtStyle, 9);
        sViewsWithIds.put(R.id.tv_copyText, 10);
        sViewsWithIds.put(R.id.tv_saveImg, 11);
        sViewsWithIds.put(R.id.tv_shareImage, 12);
        sViewsWithIds.put(R.id.banner_container, 13);
    }

    public ActivityDetailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot used, which is 13.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
}
