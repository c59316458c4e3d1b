package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is a view binding: creates the binding, sets its root as the content,
 * then runs initData, initViews and afterInit in that order.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseBizActivity {

    /**
     * Set in initContent, before initData.
     */
    public T binding;

    /** The same binding under the name some subclasses read. */
    public T mBinding;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        binding = mBinding = createBinding();
        setContentView(binding.getRoot());
        initData();
        initViews();
        afterInit();
    }

    protected abstract T createBinding();

    /**
     * Reads the intent and prepares the data, before the views are set up.
     */
    protected void initData() {
    }

    /**
     * Sets up the views.
     */
    protected void initViews() {
    }

    /**
     * Runs after the views are set up: listeners and first loads.
     */
    protected void afterInit() {
    }

    /**
     * Shows the loading dialog with the message (an empty message shows the spinner only).
     */
    public void showLoading(String msg) {
        showLoadingDialog(msg, false, null);
    }
}
