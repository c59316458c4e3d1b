/*
 * Fragment base that inflates its content through a view binding and runs a fixed setup order once
 * the activity exists. createContentView stores the binding, onActivityCreated calls initViews,
 * initContent and initData in that order, and onDestroyView clears the binding, so it is usable
 * only between view creation and view destruction.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class ScanBindingFragment<R extends ViewBinding> extends ScanFragment {
    protected R binding;
    protected FragmentActivity activity;

    abstract protected R inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState);

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, parent, savedInstanceState);
        return binding.getRoot();
    }

    abstract protected void initContent();

    /** Sets one click listener on every given view; null views are skipped. */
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

    protected void initViews() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // inflateFailed comes from the parent fragment class; when it is set, the host activity is
        // finished and none of the init hooks run.
        if (!inflateFailed) {
            activity = this.getActivity();
            initViews();
            initContent();
            initData();
        } else {
            requireActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    /**
     * Unlike setClickListeners, it skips no null views, so each view must be non-null.
     */
    protected void bindClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
