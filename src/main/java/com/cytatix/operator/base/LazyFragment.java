package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A pager page that builds its views from a layout at once but loads its data only the first time
 * it is shown to the user (resumed while visible), once per view.
 */
public abstract class LazyFragment extends BaseFragment {

    /**
     * The page's inflated layout.
     */
    protected View rootView;

    private boolean dataLoaded = false;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Finds the views and reads the arguments.
     */
    protected abstract void initViews();

    /**
     * Sets up adapters and listeners, after initViews.
     */
    protected void initListeners() {
    }

    /**
     * Loads the page's data; runs the first time the page is shown.
     */
    protected abstract void loadData();

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        dataLoaded = false;
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!dataLoaded && rootView != null && isResumed() && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
