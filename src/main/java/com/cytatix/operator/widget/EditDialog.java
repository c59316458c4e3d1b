/*
 * Shows a single-input editing dialog with a title and reports the trimmed input on confirm. It
 * can add a tip line, an extra clickable text and a checkbox row. Setters store values in fields.
 * Those that touch views either wait for onCreate, which Android runs on the first show(), or
 * update the view at once if it already exists. Confirm checks the required and non-zero rules,
 * then calls the TextListener and then the ConfirmListener, and leaves dismissal to the caller. A
 * non-null checkedInitial is what turns the checkbox row on.
 */
package com.cytatix.operator.widget;

import app.callback.TaskDispatcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

/**
 * 编辑弹窗
 */
public class EditDialog extends BaseDialog {
    private final String hintText;
    private final String contentText;
    private final String titleText;
    private final boolean showKeyboard;
    /**
     * When true, confirm rejects input that is exactly the string "0" after trimming. Other
     * spellings of zero, such as "0.0" or "00", pass.
     */
    private final boolean disallowZero;
    private final boolean requireInput;
    private Object tag;
    private EditText inputView;
    private ConfirmListener confirmListener;
    private ExtraClickListener extraClickListener;
    private TextView okView;
    private TextView titleView;
    private TextView extraTextView;
    private View extraLine;
    private TextListener textListener;
    private String tipText;
    private TextView tipView;
    /**
     * 0 means no length limit. setCompactStyle sets the limit that the text watcher enforces.
     */
    private int maxLength = 0;
    private LinearLayout checkLayout;
    private CheckBox checkBox;
    /**
     * Boxed so that null can mean there is no check row, in which case confirm reports false. A
     * true or false value gives the row's starting state.
     */
    private Boolean checkedInitial;
    private String checkHintText;
    private TextView checkHintView;
    private String checkValueText;
    private TextView checkValueView;

    public EditDialog(@NonNull Context context, String titleText, String hintText, String contentText) {
        this(context, 0, titleText, hintText, contentText);
    }

    /**
     * Keyboard on, no zero or empty checks, and a check row that starts at checkedInitial.
     */
    public EditDialog(@NonNull Context context, String titleText, String hintText, String contentText, Boolean checkedInitial, String checkValueText) {
        this(context, 0, titleText, hintText, contentText, true, false, false, checkedInitial, checkValueText);
    }

    public EditDialog(Context context, int themeResId, String titleText, String hintText, String contentText) {
        this(context, themeResId, titleText, hintText, contentText, true, false, false);
    }

    public EditDialog(Context context, int themeResId, String titleText, String hintText, String contentText, boolean showKeyboard, boolean disallowZero) {
        this(context, themeResId, titleText, hintText, contentText, showKeyboard, disallowZero, false);
    }

    public EditDialog(Context context, int themeResId, String titleText, String hintText, String contentText, boolean showKeyboard, boolean disallowZero, boolean requireInput) {
        this(context, themeResId, titleText, hintText, contentText, showKeyboard, disallowZero, requireInput, null, null);
    }

    public EditDialog(Context context, int themeResId, String titleText, String hintText, String contentText, boolean showKeyboard, boolean disallowZero, boolean requireInput, Boolean checkedInitial, String checkValueText) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit);

        this.titleText = titleText;
        this.hintText = hintText;
        this.contentText = contentText;
        this.showKeyboard = showKeyboard;
        this.disallowZero = disallowZero;
        this.requireInput = requireInput;
        this.checkedInitial = checkedInitial;
        this.checkValueText = checkValueText;

    }

    /**
     * Works before or after onCreate. The value is kept for onCreate to apply, and an existing
     * tipView is updated now. An empty value hides the tip.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
        if (tipView != null) {
            if (TextUtils.isEmpty(tipText)) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setText(tipText);
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnExtraClickListener(ExtraClickListener listener) {
        extraClickListener = listener;
    }

    /**
     * Looks the views up itself, so it can be called any time after construction. The given text
     * becomes the hint, and taps go to onExtraClick.
     */
    public void showExtraText(String extraText) {
        extraTextView = findViewById(R.id.tv_extra_text);
        extraLine = findViewById(R.id.line_extra_text);
        if (extraTextView != null) {
            extraTextView.setHint(extraText);
            extraTextView.setVisibility(View.VISIBLE);
            extraLine.setVisibility(View.VISIBLE);
            extraTextView.setOnClickListener(this::onExtraClick);
        }
    }

    /**
     * Reads inputView, so it must be called after onCreate has assigned it.
     */
    public void setCompactStyle(int maxLength) {
        findViewById(R.id.v_underline).setVisibility(View.GONE);
        inputView.setBackground(KpApp.getInstance().getResources().getDrawable(R.drawable.shape_f1f1f1_round_2dp));
        ((LinearLayout.LayoutParams) inputView.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = KpApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        inputView.setPadding(padding, padding, padding, padding);
        this.maxLength = maxLength;
    }

    /**
     * Does nothing until showExtraText has found the extra text view.
     */
    public void setExtraText(String content) {
        if (extraTextView != null) {
            extraTextView.setText(content);
        }
    }

    /**
     * Does nothing before onCreate, since inputView is only assigned there.
     */
    public void setInputType(int type) {
        if (inputView != null) {
            inputView.setInputType(type);
        }
    }

    private void onExtraClick(View view) {
        if (extraClickListener != null) {
            extraClickListener.onExtraAction();
        }
    }

    /**
     * 点击取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 点击确认
     */
    private void onConfirmClick(View view) {
        String text = inputView.getText().toString().trim();
        // Empty input is checked first. Its message is hintText, or a generic string when there is
        // no hint. The zero rule is checked next. Either failure keeps the dialog open and reports
        // nothing.
        if (requireInput && text.isEmpty()) {
            ToastUtil.showShortToastText(TextUtils.isEmpty(hintText) ? getContext().getString(R.string.not_empty_hint) : hintText);
            return;
        }

        if (disallowZero && text.equals("0")) {
            ToastUtil.showShortToast(R.string.non_zero_hint);
            return;
        }

        // The TextListener receives the text before the ConfirmListener does.
        if (textListener != null) {
            textListener.onTextEntered(text);
        }

        // checkBox exists only when a check state was given; without one the check is off. The
        // dialog is not dismissed here in either case.
        if (confirmListener != null) {
            confirmListener.onConfirm(text, checkedInitial != null && checkBox.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置标题
        titleView = findViewById(R.id.tv_title);
        titleView.setText(titleText);

        tipView = findViewById(R.id.tv_tip);
        if (tipView != null) {
            if (TextUtils.isEmpty(tipText)) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setText(tipText);
                tipView.setVisibility(View.VISIBLE);
            }
        }

        // 编辑输入框
        inputView = findViewById(R.id.et_content);
        inputView.setHint(hintText);
        inputView.setText(contentText);
        inputView.setSelection(contentText.length());

        TextView textView = findViewById(R.id.tv_cancel);
        textView.setOnClickListener(this::onCancelClick);

        okView = findViewById(R.id.tv_ok);
        okView.setOnClickListener(this::onConfirmClick);

        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops the excess of the characters just typed or pasted, in one pass. setText
                // fires this watcher again with text that fits.
                if (maxLength != 0 && s.length() > maxLength) {
                    // For example, with maxLength 10 and 8 characters already present, pasting 5
                    // more gives length 13. A toast names the limit of 10 and the inserted excess
                    // is removed.
                    ToastUtil.showShortToastText(String.format(context.getString(R.string.input_spec_attr_limit), maxLength));
                    TextInputHelper.dropInsertedExcess(inputView, s, start, count, maxLength);
                }
            }
        });

        // The row is wired only when a check state was given. The listener is attached before
        // setChecked, so a state change caused by the initial value also goes through
        // onCheckChanged.
        if (checkedInitial != null) {
            checkLayout = findViewById(R.id.ll_check);
            checkBox = findViewById(R.id.cb_check);
            checkHintView = findViewById(R.id.tv_check_hint);
            checkValueView = findViewById(R.id.tv_check_value);

            if (checkLayout != null) {
                checkBox.setOnCheckedChangeListener(this::onCheckChanged);
                checkBox.setChecked(checkedInitial);
                checkValueView.setText(checkValueText);
                checkLayout.setVisibility(View.VISIBLE);

                // Tapping anywhere on the outer row toggles the box, not only the checkbox itself.
                findViewById(R.id.ll_ll_check).setOnClickListener(this::toggleCheck);
            }
        }
    }

    private void toggleCheck(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * The hint shows only while the box is checked and only if hint text has been set. With no
     * hint text it stays hidden.
     */
    private void onCheckChanged(CompoundButton checkBox, boolean checked) {
        if (!TextUtils.isEmpty(checkHintText)) {
            checkHintView.setText(checkHintText);
            checkHintView.setVisibility(checked ? View.VISIBLE : View.GONE);
        } else {
            checkHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Before onCreate the text is only stored, and onCheckChanged uses it on the next check
     * change. Afterwards the hint view is refreshed at once.
     */
    public void setCheckHintText(String text) {
        checkHintText = text;
        if (checkHintView != null) {
            onCheckChanged(checkBox, checkBox.isChecked());
        }
    }

    @Override
    public void show() {
        super.show();

        // Scheduled after super.show(), by which time onCreate has assigned inputView.
        if (showKeyboard) {
            // 延迟弹出键盘
            TaskDispatcher.getInstance().scheduleOnMain(this::showKeyboard, 200);
        }
    }

    private void showKeyboard() {
        TextInputHelper.showSoftKeyboard(inputView);
    }

    /**
     * content must be non-null. The call is ignored before onCreate.
     */
    public void setInputText(String content) {
        if (inputView != null) {
            inputView.setText(content);
            inputView.setSelection(content.length());
        }
    }

    /**
     * Caller data kept with the dialog. The dialog itself only hands it back through getTag.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public EditText getInputView() {
        return inputView;
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * checked is false whenever the dialog was built without a check state.
     */
    public interface ConfirmListener {
        void onConfirm(String content, boolean checked);
    }

    public interface ExtraClickListener {
        void onExtraAction();
    }

    public interface TextListener {
        void onTextEntered(String text);
    }
}
