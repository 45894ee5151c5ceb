package com.garnofen.ig.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of this app's layout bindings. The layouts declare no variables or expressions, so there is
 * nothing to set, observe or execute: a binding only holds its views.
 */
public abstract class StaticViewBinding extends ViewDataBinding {

    protected StaticViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
