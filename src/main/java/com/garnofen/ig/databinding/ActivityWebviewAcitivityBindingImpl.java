/*
 * Builds the web view screen's binding straight from the root view. The layout's views get no
 * fields, so no slot map is made.
 */
package com.garnofen.ig.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWebviewAcitivityBindingImpl extends ActivityWebviewAcitivityBinding {
    public ActivityWebviewAcitivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
