/*
 * Holds the main screen's drawer layout, read from slot 0, and the included left drawer's binding,
 * read from slot 1.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of activity_main.xml that the code uses.
 */
public abstract class ActivityMainBinding extends StaticViewBinding {
    public final DrawerLayout drawerLayout;
    public final LeftDrawerBinding leftDrawer;

    protected ActivityMainBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        drawerLayout = (DrawerLayout) views[0];
        // MainActivity reaches the drawer entries through this binding.
        leftDrawer = (LeftDrawerBinding) views[1];
    }
}
