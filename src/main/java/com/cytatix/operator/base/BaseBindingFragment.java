package com.cytatix.operator.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose content is a view binding. Once the host activity is created (and, in
 * {@link BaseMvpBindingFragment}, the presenter attached) the hooks run in the order
 * initData, beforeInitViews, initViews, afterInitViews.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {

    /**
     * Set in createContentView; the views of the current view lifecycle.
     */
    public T binding;

    /** The same binding under the name some subclasses read. */
    public T mBinding;

    /**
     * The activity this fragment is attached to.
     */
    public FragmentActivity hostActivity;

    /** The same activity under the name some subclasses read. */
    public FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = mActivity = requireActivity();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = mBinding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    protected abstract T createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding == null) {
            // The binding failed to inflate (BaseFragment logged it): nothing to set up.
            return;
        }
        initData();
        beforeInitViews();
        initViews();
        afterInitViews();
    }

    /**
     * Reads the arguments and sets up the requests, before anything else.
     */
    protected void initData() {
    }

    /**
     * Prepares the data the views are built on (lists, requests, arguments).
     */
    protected void beforeInitViews() {
    }

    protected void initViews() {
    }

    /**
     * Listeners and first loads, once the views are set up.
     */
    protected void afterInitViews() {
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Shows the loading dialog with the message (an empty message shows the spinner only).
     */
    public void showLoading(String msg) {
        showLoadingDialog(msg, false, null);
    }
}
