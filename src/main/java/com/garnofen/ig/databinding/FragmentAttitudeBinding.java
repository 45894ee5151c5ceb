/*
 * Holds the Attitude list's views: the pull-to-refresh layout, the category list and the
 * empty-list text. They are cast in order from slots 1 to 3 of the array its subclass supplies.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_attitude.xml that the code uses.
 */
public abstract class FragmentAttitudeBinding extends StaticViewBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvCategory;
    public final TextView tvNoDataFound;

    protected FragmentAttitudeBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        swipeRefreshLayout = (SwipeRefreshLayout) views[1];
        rvCategory = (RecyclerView) views[2];
        tvNoDataFound = (TextView) views[3];
    }
}
