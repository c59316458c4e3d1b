/*
 * Dialog base that inflates a view binding and installs it as a cancelable, full-width,
 * content-height window with the keyboard hidden. It then calls four setup hooks in order:
 * initViews, bindListeners, initParams, loadData. Rx subscriptions registered with addDisposable
 * are collected in one CompositeDisposable, which is cleared whenever dismiss() is called.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewBindingDialog<T extends ViewBinding> extends BaseDialog {
    protected T binding;
    protected CompositeDisposable disposables;

    /**
     * Only delegates to BaseDialog; the binding inflation and setup hooks run in the themed
     * constructor.
     */
    public BaseViewBindingDialog(@NonNull Context context) {
        super(context);
    }

    public BaseViewBindingDialog(Context context, int themeResId) {
        super(context, themeResId);

        binding = inflateBinding(getLayoutInflater());

        Window window = getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            window.setContentView(binding.getRoot());
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(binding.getRoot());

        // The hooks run from this constructor, before any subclass field initializers, so they
        // cannot rely on fields the subclass assigns in its own constructor.
        initViews();
        bindListeners();
        initParams();
        loadData();
    }

    protected abstract T inflateBinding(LayoutInflater inflater);

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    protected abstract void initViews();

    protected abstract void bindListeners();

    protected abstract void initParams();

    protected abstract void loadData();

    public void clearDisposables() {
        if (disposables != null) {
            // clear() disposes the held subscriptions but leaves the composite usable, so the
            // dialog can be shown again and collect new ones.
            disposables.clear();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        clearDisposables();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
