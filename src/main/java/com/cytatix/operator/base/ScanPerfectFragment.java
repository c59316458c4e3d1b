/*
 * Fragment base that inflates a layout resource and, once the activity exists, creates and
 * attaches a presenter and then calls initListeners, initData and initViews in that order. If the
 * parent flagged an inflate failure, the host activity is finished instead and no presenter is
 * created; onDestroyView destroys any presenter.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

abstract public class ScanPerfectFragment<T extends Presenter> extends ScanFragment {

    protected T presenter;
    protected FragmentActivity activity;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the parent only supplies layout parameters and the fragment
        // machinery adds the view itself.
        return inflater.inflate(getLayoutId(), parent, false);
    }

    protected void initViews() {

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected void initListeners() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!inflateFailed) {
            activity = this.getActivity();
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            initListeners();
            initData();
            initViews();
        } else {
            getActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }
}
