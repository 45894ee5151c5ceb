/*
 * Declares only the left drawer include at slot 1 and passes no id map. The drawer layout that the
 * base class reads sits in slot 0, which no map here lists.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[] {"left_drawer"}, new int[] {1}, new int[] {R.layout.left_drawer});
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
}
