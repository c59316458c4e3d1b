/*
 * A reusable text-input dialog. The constructor inflates the layout, finds the title, input and
 * two button views, and wires the button clicks. A Builder collects texts, listeners and limits,
 * and build() copies them onto a new dialog. On confirm, the validator chooses between two
 * callbacks for the trimmed input: a non-null validator that accepts the text sends it to the
 * input listener, and in every other case the confirm listener gets the dialog and the text.
 * Cancel dismisses first and then notifies. show() schedules a keyboard request 200 ms later,
 * which only acts if showKeyboardOnShow is set by then.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.TextInputHelper;

/**
 * 通用的输入对话框
 */
public class NewInputDialog extends BaseDialog {

    /**
     * The four views are looked up once in the constructor, so every setter below can be called
     * before show().
     */
    TextView titleView;
    EditText editText;
    TextView confirmView;
    TextView cancelView;
    private OnInputListener inputListener;
    private InputValidator validator;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    /**
     * Read when the delayed keyboard task runs, not when show() is called, so a change made within
     * the 200 ms window still takes effect.
     */
    private boolean showKeyboardOnShow;

    public NewInputDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * The dialog wraps its width to content, and back presses and outside touches cancel it.
     * Cancelling that way never reaches cancelListener, which only the cancel button's click
     * handler calls.
     */
    public NewInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_new_style_edit);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        titleView = findViewById(R.id.tv_title);
        editText = findViewById(R.id.et_content);
        confirmView = findViewById(R.id.tv_ok);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(v -> onConfirmClick(this, v));
        cancelView.setOnClickListener(v -> onCancelClick(this, v));
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Neither branch dismisses, so the dialog stays open unless a callback closes it. Example:
     * with a validator that accepts non-blank text, input "  abc " is trimmed to "abc", accepted
     * and handed only to inputListener. With no validator, or when it returns false,
     * confirmListener receives the dialog and "abc" instead.
     */
    private void onConfirmClick(AppCompatDialog dialog, View view) {
        if (validator != null && validator.validate(editText.getText().toString().trim())) {
            CallbackUtils.ifNotNull(inputListener, listener -> notifyInput(listener));
        } else {
            CallbackUtils.ifNotNull(confirmListener, listener -> notifyConfirm(dialog, listener));
        }
    }

    private void notifyInput(OnInputListener listener) {
        listener.onInput(editText.getText().toString().trim());
    }

    /**
     * Dismisses before notifying, so the listener is handed a dialog that is already dismissed.
     */
    private void onCancelClick(AppCompatDialog dialog, View view) {
        dismiss();
        CallbackUtils.ifNotNull(cancelListener, listener -> notifyCancel(dialog, listener));
    }

    private void notifyConfirm(AppCompatDialog dialog, OnConfirmListener listener) {
        listener.onConfirm(dialog, editText.getText().toString().trim());
    }

    private static void notifyCancel(AppCompatDialog dialog, OnCancelListener listener) {
        listener.onCancel(dialog);
    }

    private void updateConfirmText(String text) {
        confirmView.setText(text);
    }

    private void updateTitle(String text) {
        titleView.setText(text);
    }

    private void updateCancelText(String text) {
        cancelView.setText(text);
    }

    /**
     * Puts the cursor after the last character so typing continues the preset content. text must
     * be non-null, because its length is read.
     */
    private void setInputText(String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }

    @Override
    public void show() {
        super.show();
        // Posted on the input view with a delay rather than run at once, so the keyboard request
        // comes after super.show() has returned.
        editText.postDelayed(() -> showKeyboard(), 200);
    }

    /**
     * 输入框展示后，弹出软键盘
     */
    private void showKeyboard() {
        if (showKeyboardOnShow) {
            TextInputHelper.showSoftKeyboard(editText);
        }
    }

    private void applyHint(String hint, String value) {
        editText.setHint(hint);
    }

    public void setCancelText(String text) {
        CallbackUtils.ifNotEmpty(text, text1 -> updateCancelText(text1));
    }

    public void setShowKeyboardOnShow(boolean showKeyboardOnShow) {
        this.showKeyboardOnShow = showKeyboardOnShow;
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The text update goes through CallbackUtils.ifNotEmpty. Visibility uses TextUtils.isEmpty,
     * which treats null and "" alike, so the builder's default null title leaves the title view
     * GONE.
     */
    public void setTitle(String title) {
        CallbackUtils.ifNotEmpty(title, text -> updateTitle(text));
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        CallbackUtils.ifNotEmpty(content, text -> setInputText(text));
    }

    public void setConfirmText(String text) {
        CallbackUtils.ifNotEmpty(text, s -> updateConfirmText(s));
    }

    public void setHint(String hint) {
        CallbackUtils.ifNotEmpty(hint, s -> applyHint(hint, s));
    }

    public void setInputType(int inputType) {
        // -1 is the builder's default and keeps the layout's input type; any other value replaces
        // it.
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
    }

    /**
     * 设置最大长度，
     * 如果最大长度小于等于0时，该属性将被忽略
     *
     * @param maxLength 最大输入长度
     */
    public void setMaxLength(int maxLength) {
        // Appends a LengthFilter to the filters the view already has instead of replacing them.
        // Each call adds one more, so calling with 10 and then with 5 keeps both filters, and the
        // limit of 5 governs the input.
        if (maxLength > 0) {
            InputFilter[] filters = editText.getFilters();
            int length = filters.length;
            InputFilter[] newFilters = new InputFilter[length + 1];
            if (length > 0) {
                //拷贝其他过滤器
                System.arraycopy(filters, 0, newFilters, 0, length);
            }
            newFilters[length] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(newFilters);
        }
    }

    public void setInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public interface OnCancelListener {
        void onCancel(Dialog dialog);
    }

    /**
     * Decides the confirm route in onConfirmClick: returning true sends the trimmed text to
     * OnInputListener rather than OnConfirmListener.
     */
    public interface InputValidator {
        boolean validate(String input);
    }

    public interface OnInputListener {
        void onInput(String input);
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }

    /**
     * Holds settings until build(). Cancel and confirm texts start as the localized string
     * resources, and input type and max length start at -1, a value the dialog's setters leave
     * unapplied.
     */
    public static class Builder {
        private Context context;
        private String hint;
        private String content;
        private String confirmText;
        private String cancelText;
        private String title;
        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;
        private OnInputListener inputListener;
        private InputValidator validator;
        private int inputType = -1;
        private int maxLength = -1;
        private boolean showKeyboardOnShow;

        public Builder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
        }

        /**
         * Each call creates a fresh dialog from the current values, so one builder can produce
         * several dialogs. Null content, title and hint are passed through to dialog setters that
         * route them via CallbackUtils.
         */
        public NewInputDialog build() {
            NewInputDialog dialog = new NewInputDialog(context);
            dialog.setCancelText(cancelText);
            dialog.setConfirmText(confirmText);
            dialog.setContent(content);
            dialog.setTitle(title);
            dialog.setCancelListener(cancelListener);
            dialog.setConfirmListener(confirmListener);
            dialog.setValidator(validator);
            dialog.setHint(hint);
            dialog.setShowKeyboardOnShow(showKeyboardOnShow);
            dialog.setInputType(inputType);
            dialog.setMaxLength(maxLength);
            dialog.setInputListener(inputListener);
            return dialog;
        }

        public NewInputDialog buildAndShow() {
            NewInputDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The resource is resolved immediately with the builder's context, so later changes to the
         * builder do not re-read it.
         */
        public Builder setHintRes(@StringRes int hintRes) {
            return setHint(context.getResources().getString(hintRes));
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * 设置最大长度，
         * 如果最大长度小于等于0时，该属性将被忽略
         *
         * @param maxLength 最大输入长度
         */
        public Builder setMaxLength(int maxLength) {
            // Values of 0 or less keep whatever was set before rather than resetting to -1.
            if (maxLength > 0) {
                this.maxLength = maxLength;
            }
            return this;
        }

        public Builder setValidator(InputValidator validator) {
            this.validator = validator;
            return this;
        }

        public Builder setInputListener(OnInputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        public Builder setShowKeyboardOnShow(boolean showKeyboardOnShow) {
            this.showKeyboardOnShow = showKeyboardOnShow;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            return setTitle(context.getResources().getString(titleRes));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }
    }
}
