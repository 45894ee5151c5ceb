/*
 * Holds the Popular list's views. The included header's binding comes from slot 1, and the refresh
 * layout, status list, empty-list text and loading bar come from slots 2 to 5.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_popular.xml that the code uses.
 */
public abstract class FragmentPopularBinding extends StaticViewBinding {
    public final HeaderLayoutBinding head;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvStatus;
    public final TextView tvNoDataFound;
    public final ProgressBar prLoadingBar;

    protected FragmentPopularBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Slot 1 belongs to the header include, so it is cast to a binding, not to a view.
        head = (HeaderLayoutBinding) views[1];
        swipeRefreshLayout = (SwipeRefreshLayout) views[2];
        rvStatus = (RecyclerView) views[3];
        tvNoDataFound = (TextView) views[4];
        prLoadingBar = (ProgressBar) views[5];
    }
}
