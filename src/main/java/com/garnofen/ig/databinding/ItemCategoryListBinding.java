/*
 * Holds a category row's views: the row root from slot 0, which CategoryAdapter makes clickable,
 * the image from slot 1 and the name from slot 2.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_category_list.xml that the code uses.
 */
public abstract class ItemCategoryListBinding extends StaticViewBinding {
    public final LinearLayout llMainChatView;
    public final ImageView imAttitudeImage;
    public final TextView tvName;

    protected ItemCategoryListBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        llMainChatView = (LinearLayout) views[0];
        imAttitudeImage = (ImageView) views[1];
        tvName = (TextView) views[2];
    }
}
