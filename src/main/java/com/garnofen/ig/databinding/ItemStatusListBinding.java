/*
 * Holds a status row's message text and its copy, share and WhatsApp controls, cast from slots 1
 * to 4. StatusAdapter sets the text and a click listener on each.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Views of item_status_list.xml that the code uses.
 */
public abstract class ItemStatusListBinding extends StaticViewBinding {
    public final TextView tvStatus;
    public final TextView tvCopy;
    public final TextView tvShare;
    public final TextView tvWhatsapp;

    protected ItemStatusListBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        tvStatus = (TextView) views[1];
        tvCopy = (TextView) views[2];
        tvShare = (TextView) views[3];
        tvWhatsapp = (TextView) views[4];
    }
}
