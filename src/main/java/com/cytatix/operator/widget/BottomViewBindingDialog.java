/*
 * Builds a bottom sheet by composition rather than inheritance. It creates a BaseDialog, inflates
 * the subclass's view binding from that dialog's inflater and installs it as a cancelable,
 * full-width, content-height window with the keyboard hidden. Subclasses work with binding and
 * call show and dismiss on this wrapper, which forward to the inner dialog only when its showing
 * state would change.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;

public abstract class BottomViewBindingDialog<T extends ViewBinding> {
    protected final Context context;
    protected T binding;
    protected BaseDialog dialog;

    public BottomViewBindingDialog(Context context) {
        this(context, R.style.dialog_bottom_full);
    }

    public BottomViewBindingDialog(Context context, int themeResId) {
        this.context = context;

        dialog = new BaseDialog(context, themeResId);
        // inflateBinding runs inside this constructor, before subclass fields are assigned, so it
        // must not use them.
        binding = inflateBinding(dialog.getLayoutInflater());

        Window window = dialog.getWindow();
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            window.setContentView(binding.getRoot());

            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Only the default dialog_bottom_full theme gets bottom gravity and
            // BottomDialogAnimation; other themes keep the placement their theme gives.
            if (themeResId == R.style.dialog_bottom_full) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialogAnimation);
            }
        }
        dialog.setContentView(binding.getRoot());
    }

    protected abstract T inflateBinding(LayoutInflater inflater);

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                // BaseDialog.show then applies its width and height, and skips showing when the
                // host activity is finishing or destroyed.
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** Shows the dialog unless it is already showing (the form the screens call). */
    public void showDialog() {
        show();
    }

    /** Dismisses the dialog if it is showing. */
    public void dismissDialog() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Forwards to the inner dialog, so the listener also fires when the dialog is cancelled by a
     * touch outside or the back key.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
