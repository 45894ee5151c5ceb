/*
 * Maps the status row's four view ids to slots 1 to 4 in the order ItemStatusListBinding reads
 * them, and builds it from a five-slot array with slot 0 unmapped.
 */
package com.garnofen.ig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.garnofen.ig.R;

public class ItemStatusListBindingImpl extends ItemStatusListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_copy, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.tv_whatsapp, 4);
    }

    public ItemStatusListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
