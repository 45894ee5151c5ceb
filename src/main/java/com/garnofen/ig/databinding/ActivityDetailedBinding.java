/*
 * Exposes the detail screen's views: the included header as its own binding, the card that shows
 * the text, the styling and action buttons, and the banner container. The subclass supplies a
 * 14-slot array, and this constructor casts slots 1 to 13 in order.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Views of activity_detailed.xml that the code uses.
 */
public abstract class ActivityDetailedBinding extends StaticViewBinding {
    public final HeaderLayoutBinding head;
    public final CardView cardMainView;
    public final TextView tvName;
    public final TextView tvBackground;
    public final TextView tvGradient;
    public final TextView tvTxtColor;
    public final TextView tvTxtSize;
    public final TextView tvTxtFont;
    public final TextView tvTxtStyle;
    public final TextView tvCopyText;
    public final TextView tvSaveImg;
    public final TextView tvShareImage;
    public final LinearLayout bannerContainer;

    protected ActivityDetailedBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Slot 1 holds the included header layout, so it is read as a HeaderLayoutBinding rather
        // than as a view.
        head = (HeaderLayoutBinding) views[1];
        cardMainView = (CardView) views[2];
        tvName = (TextView) views[3];
        tvBackground = (TextView) views[4];
        tvGradient = (TextView) views[5];
        tvTxtColor = (TextView) views[6];
        tvTxtSize = (TextView) views[7];
        tvTxtFont = (TextView) views[8];
        tvTxtStyle = (TextView) views[9];
        tvCopyText = (TextView) views[10];
        tvSaveImg = (TextView) views[11];
        tvShareImage = (TextView) views[12];
        bannerContainer = (LinearLayout) views[13];
    }
}
