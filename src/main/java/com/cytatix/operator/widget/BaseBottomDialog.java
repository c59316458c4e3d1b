package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cytatix.operator.R;

import butterknife.ButterKnife;

/**
 * Full-width dialog anchored to the bottom edge. Wraps a BaseDialog rather than extending one:
 * the subclass names its layout in getLayoutId(), and the layout is inflated into contentView and
 * its ButterKnife views are bound inside this constructor, so they are ready in the subclass
 * constructor.
 */
public abstract class BaseBottomDialog {
    protected final Context context;
    protected final BaseDialog dialog;
    protected final View contentView;

    public BaseBottomDialog(Activity activity) {
        this.context = activity;
        dialog = new BaseDialog(activity, R.style.dialog_bottom_full);
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    protected abstract int getLayoutId();

    /** Shows the dialog unless it is already showing. */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDialog() {
        show();
    }

    public void open() {
        show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
