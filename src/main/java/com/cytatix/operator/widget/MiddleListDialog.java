/*
 * Dialog typed over SelectableItem whose only concrete work is inflating the
 * DialogMiddleListBinding layout; the init, data, listener and parameter hooks required by
 * BaseViewBindingDialog are left empty.
 */
package com.cytatix.operator.widget;

import android.view.LayoutInflater;

import com.cytatix.operator.databinding.DialogMiddleListBinding;

import selection.SelectableItem;

public class MiddleListDialog<T extends SelectableItem> extends BaseViewBindingDialog<DialogMiddleListBinding> {


    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected DialogMiddleListBinding inflateBinding(LayoutInflater inflater) {
        // Inflates with the dialog's own getLayoutInflater, not the inflater argument.
        return DialogMiddleListBinding.inflate(getLayoutInflater());
    }

    /**
     * Protected, so only subclasses or same-package code can create it; null is passed to the base
     * constructor.
     */
    protected MiddleListDialog() {
        super(null);
    }
}
