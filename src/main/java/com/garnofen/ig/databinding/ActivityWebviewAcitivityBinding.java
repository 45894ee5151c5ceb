package com.garnofen.ig.databinding;

import android.view.View;

/**
 * Views of activity_webview_acitivity.xml that the code uses.
 */
public abstract class ActivityWebviewAcitivityBinding extends StaticViewBinding {
    protected ActivityWebviewAcitivityBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
