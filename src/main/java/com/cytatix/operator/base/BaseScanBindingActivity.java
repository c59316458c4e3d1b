package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Activity with view binding
 *
 */
public abstract class BaseScanBindingActivity<R extends ViewBinding> extends ScanActivity {

    /**
     * Set only in initContent, so it is null before that runs.
     */
    public R binding;

    /** The same binding under the name some subclasses read. */
    public R mBinding;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The binding must exist before setContentView, and before initData and initViews, which
        // run after it and may read it.
        binding = mBinding = createBinding();
        setContentView(binding.getRoot());
        initData();
        initViews();
        onViewsReady();
    }


    /**
     * Called after the views are initialized
     */
    protected void onViewsReady() {
    }


    /**
     * Create the view binding
     *
     * @return ViewBinding
     */
    abstract protected R createBinding();

    /**
     * Initialize views
     */
    protected abstract void initViews();

    /**
     * Initialize data
     */
    protected void initData() {
    }
}
