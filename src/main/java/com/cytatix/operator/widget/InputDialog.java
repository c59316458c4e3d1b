/*
 * Text-input dialog on a view-binding base dialog, with cancel and OK buttons and an optional
 * title, hint, starting text, input type and length limit. Builder collects these settings and
 * build applies them through the dialog's public setters, which write straight into the bound
 * views, so the binding must be available as soon as the constructor returns. The OK button sends
 * the trimmed text through the validator and reports it to the confirm listener on success or to
 * the rejected listener otherwise; neither path dismisses the dialog. Cancel dismisses first, then
 * notifies the cancel listener.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogEditBinding;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.CallbackUtils;

/**
 * @classname InputDialog
 * @description 自定义文本输入dialog
 */
public class InputDialog extends BaseViewBindingDialog<DialogEditBinding> implements View.OnClickListener {

    private OnInputConfirmListener confirmListener;     //校验通过时的监听
    private OnCancelListener cancelListener;            //取消监听
    private OnInputRejectedListener rejectedListener;   //无校验器或校验未通过时的监听
    /**
     * With no validator every OK tap goes to the rejected listener.
     */
    private InputValidator validator;                    //输入验证

    public InputDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private boolean autoShowKeyboard;               //是否自动显示键盘

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // Both buttons route to onClick below, which tells them apart by view id.
        setClickListeners(this, binding.tvCancel, binding.tvOk);
    }

    @Override
    protected void bindListeners() {

    }

    private void showKeyboardIfNeeded() {
        if (autoShowKeyboard) {
            TextInputHelper.showSoftKeyboard(binding.etContent);
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request runs 200 ms after showing and reads autoShowKeyboard only then, so
        // a change made within that delay still takes effect.
        binding.etContent.postDelayed(() -> showKeyboardIfNeeded(), 200);
    }

    public void setAutoShowKeyboard(boolean autoShowKeyboard) {
        this.autoShowKeyboard = autoShowKeyboard;
    }

    public void setCancelText(String cancelText) {
        CallbackUtils.ifNotEmpty(cancelText, it -> applyCancelText(it));
    }

    private void applyCancelText(String it) {
        binding.tvCancel.setText(it);
    }

    public void setConfirmText(String confirmText) {
        CallbackUtils.ifNotEmpty(confirmText, it -> applyConfirmText(it));
    }

    private void applyConfirmText(String it) {
        binding.tvOk.setText(it);
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * -1 is the unset value the Builder uses, and it leaves the EditText's input type unchanged.
     */
    public void setInputType(int inputType) {
        if (inputType != -1) {
            binding.etContent.setInputType(inputType);
        }
    }

    /**
     * Appends a LengthFilter after any existing filters instead of replacing them: with one filter
     * already set, the new array has length 2 and the limit sits at index 1. Each call adds
     * another LengthFilter and all of them apply, so the smallest limit wins; values of 0 or less
     * are ignored.
     */
    public void setMaxLength(int maxLength) {
        // 设置长度
        if (maxLength > 0) {
            InputFilter[] inputFilters = binding.etContent.getFilters();
            int length = inputFilters.length;
            InputFilter[] newFilters = new InputFilter[length + 1];
            if (length > 0) {
                System.arraycopy(inputFilters, 0, newFilters, 0, length);
            }
            newFilters[length] = new InputFilter.LengthFilter(maxLength);
            binding.etContent.setFilters(newFilters);
        }
    }

    public void setOnConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnRejectedListener(OnInputRejectedListener rejectedListener) {
        this.rejectedListener = rejectedListener;
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public EditText getEditText() {
        return binding.etContent;
    }

    public void setContent(String content) {
        CallbackUtils.ifNotEmpty(content, it -> applyContent(it));
    }

    private void applyContent(String it) {
        binding.etContent.setText(it);
        // Places the cursor after the inserted text.
        binding.etContent.setSelection(it.length());
    }

    public void setTitle(String title) {
        CallbackUtils.ifNotEmpty(title, it -> applyTitle(it));
        // Visibility is set from title alone, so a null or empty title hides the title view.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    private void applyTitle(String it) {
        binding.tvTitle.setText(it);
    }

    public void setHint(String hint) {
        CallbackUtils.ifNotEmpty(hint, it -> applyHint(hint, it));
    }

    private void applyHint(String hint, String it) {
        binding.etContent.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:    //取消按钮点击
                // Dismisses before notifying, so the cancel listener sees a closed dialog.
                dismiss();
                CallbackUtils.ifNotNull(cancelListener, it -> notifyCancel(it));
                break;
            case R.id.tv_ok:        //确认按钮点击
                // The text is trimmed before validation and again inside each callback, so
                // listeners get the same trimmed value the validator saw.
                if (null != validator && validator.validate(binding.etContent.getText().toString().trim())) {
                    CallbackUtils.ifNotNull(confirmListener, it -> notifyConfirm(it));
                } else {
                    CallbackUtils.ifNotNull(rejectedListener, it -> notifyRejected(it));
                }
                break;
            default:
                break;
        }
    }

    private void notifyCancel(OnCancelListener it) {
        it.onCancel(this);
    }

    private void notifyConfirm(OnInputConfirmListener it) {
        it.onConfirm(binding.etContent.getText().toString().trim());
    }

    private void notifyRejected(OnInputRejectedListener it) {
        it.onRejected(this, binding.etContent.getText().toString().trim());
    }

    @Override
    protected DialogEditBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogEditBinding.inflate(layoutInflater);
    }

    public interface OnInputConfirmListener {
        void onConfirm(String content);
    }

    public interface OnInputRejectedListener {
        /**
         * Receives the dialog itself, so the listener can decide whether to dismiss it after a
         * rejection.
         */
        void onRejected(Dialog dialog, String content);
    }

    public interface OnCancelListener {
        void onCancel(Dialog dialog);
    }

    /**
     * Receives the trimmed text; returning true routes the OK tap to the confirm listener, false
     * to the rejected listener.
     */
    public interface InputValidator {
        boolean validate(String content);
    }

    public static class Builder {
        private final Context context;
        private OnInputConfirmListener confirmListener;     //校验通过时的监听
        private OnCancelListener cancelListener;            //取消监听
        private OnInputRejectedListener rejectedListener;   //无校验器或校验未通过时的监听
        private InputValidator validator;                    //输入验证
        private boolean autoShowKeyboard;               //是否自动显示键盘
        /**
         * -1 marks inputType and maxLength as unset; the dialog's setters skip that value.
         */
        private int inputType = -1;
        private int maxLength = -1;
        private String title;
        private String hint;
        private String cancelText;
        private String confirmText;
        private String content;

        public Builder(Context context) {
            this.context = context;
            // Button labels default to the cancel and confirm strings; the other text fields stay
            // null.
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Resolves the string resource at once, using the builder's context.
         */
        public Builder setContentRes(@StringRes int contentRes) {
            return setContent(context.getResources().getString(contentRes));
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitleRes(@StringRes int title) {
            return setTitle(context.getResources().getString(title));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setAutoShowKeyboard(boolean autoShowKeyboard) {
            this.autoShowKeyboard = autoShowKeyboard;
            return this;
        }

        public Builder setOnConfirmListener(OnInputConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setOnRejectedListener(OnInputRejectedListener rejectedListener) {
            this.rejectedListener = rejectedListener;
            return this;
        }

        public Builder setValidator(InputValidator validator) {
            this.validator = validator;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            // Non-positive lengths keep the previous value instead of overwriting it.
            if (maxLength > 0) {
                this.maxLength = maxLength;
            }
            return this;
        }

        /**
         * Creates the dialog with the default common_dialog theme and copies every collected
         * setting onto it; nothing is shown until show() is called, as buildAndShow does.
         */
        public InputDialog build() {
            InputDialog dialog = new InputDialog(context);
            dialog.setCancelText(cancelText);
            dialog.setConfirmText(confirmText);
            dialog.setContent(content);
            dialog.setTitle(title);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnRejectedListener(rejectedListener);
            dialog.setValidator(validator);
            dialog.setHint(hint);
            dialog.setAutoShowKeyboard(autoShowKeyboard);
            dialog.setInputType(inputType);
            dialog.setMaxLength(maxLength);
            dialog.setOnConfirmListener(confirmListener);
            return dialog;
        }

        public InputDialog buildAndShow() {
            InputDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }
}
