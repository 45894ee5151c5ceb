/*
 * Holds the shared header's views: its root from slot 0, and the back control and the title text
 * from slots 1 and 2.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of header_layout.xml that the code uses.
 */
public abstract class HeaderLayoutBinding extends StaticViewBinding {
    public final LinearLayout head;
    public final TextView imBack;
    public final TextView tvHeaderTitle;

    protected HeaderLayoutBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Slot 0 is the one slot not listed in HeaderLayoutBindingImpl's id map.
        head = (LinearLayout) views[0];
        imBack = (TextView) views[1];
        tvHeaderTitle = (TextView) views[2];
    }
}
