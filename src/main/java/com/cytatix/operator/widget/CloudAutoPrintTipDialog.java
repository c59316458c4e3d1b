/*
 * Builds a two-button tip dialog whose layout comes from DialogCloudOrderPrinterTipBinding.
 * Builder collects button texts, callbacks and cancelability. build creates the dialog and pushes
 * these values in through the dialog's setters, and buildAndShow also shows it. Clicking either
 * button dismisses the dialog first and then, when a callback for that side is set, calls it with
 * the dialog itself. The base-class hooks initParams, initViews and loadData do nothing here, and
 * bindListeners routes both button clicks to onClick.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogCloudOrderPrinterTipBinding;
import com.cytatix.operator.utils.CallbackUtils;

public class CloudAutoPrintTipDialog extends BaseViewBindingDialog<DialogCloudOrderPrinterTipBinding> implements View.OnClickListener {
    private DialogCallback leftCallback;
    private DialogCallback rightCallback;

    public CloudAutoPrintTipDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public CloudAutoPrintTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static CloudAutoPrintTipDialog.Builder createBuilder(Context context) {
        return new CloudAutoPrintTipDialog.Builder(context);
    }

    public void setLeftCallback(DialogCallback leftCallback) {
        this.leftCallback = leftCallback;
    }

    public void setRightCallback(DialogCallback rightCallback) {
        this.rightCallback = rightCallback;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before running any callback, so the dialog handed to onDialogAction is already
        // dismissed.
        this.dismiss();
        int id = view.getId();
        if (id == R.id.tv_left) {
            CallbackUtils.ifNotNull(leftCallback, this::runLeftCallback);
        } else if (id == R.id.tv_right) {
            CallbackUtils.ifNotNull(rightCallback, this::runRightCallback);
        }
    }



    private void runLeftCallback(DialogCallback callback) {
        callback.onDialogAction(this);
    }

    private void runRightCallback(DialogCallback callback) {
        callback.onDialogAction(this);
    }

    private void applyLeftText(String text) {
        binding.tvLeft.setText(text);
    }

    private void applyRightText(String text) {
        binding.tvRight.setText(text);
    }

    @Override
    protected DialogCloudOrderPrinterTipBinding inflateBinding(LayoutInflater inflater) {
        return  DialogCloudOrderPrinterTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {
        // Registers this dialog as the click listener for both buttons, and onClick tells them
        // apart by view id.
        setClickListeners(this, binding.tvLeft, binding.tvRight);
    }

    @Override
    protected void loadData() {

    }

    public interface DialogCallback {
        /**
         * The callback gets the dialog typed as a plain Dialog, so a handler that needs this class
         * must cast it.
         */
        void onDialogAction(Dialog dialog);
    }

    public static class Builder {
        private Context context;
        private DialogCallback leftCallback;
        private DialogCallback rightCallback;
        private String cancelText;
        private String confirmText;
        /**
         * True by default. build applies it to both back-key cancelling and outside-touch
         * cancelling.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
            // init default text
            cancelText = context.getString(R.string.cancel);
            confirmText = context.getString(R.string.confirm);
        }

        public CloudAutoPrintTipDialog build() {
            // Each build call creates a new dialog, so one Builder can produce several dialogs
            // that share the same texts and callbacks.
            CloudAutoPrintTipDialog dialog = new CloudAutoPrintTipDialog(context);
            // The left button shows cancelText and the right button shows confirmText.
            dialog.setLeftText(cancelText);
            dialog.setRightText(confirmText);
            dialog.setLeftCallback(leftCallback);
            dialog.setRightCallback(rightCallback);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public CloudAutoPrintTipDialog buildAndShow() {
            CloudAutoPrintTipDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public CloudAutoPrintTipDialog.Builder setRightCallbackOf(DialogCallback rightCallback) {
            this.rightCallback = rightCallback;
            return this;
        }

        /**
         * set confirm text on the right button
         *
         * @param confirmText confirm text
         */
        public CloudAutoPrintTipDialog.Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }
    }

    public void setLeftText(String leftText) {
        // The text reaches binding.tvLeft through applyLeftText, so the binding must already be
        // inflated when the Builder calls this setter.
        CallbackUtils.ifNotEmpty(leftText, this::applyLeftText);
    }

    public void setRightText(String rightText) {
        CallbackUtils.ifNotEmpty(rightText, this::applyRightText);
    }
}
