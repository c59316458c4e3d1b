/*
 * Shows a dialog with a title, a one-line text input prefilled with contentText, and a toggle icon
 * whose image level mirrors the selected flag (1 for on, 0 for off). The constructor only stores
 * the texts and flags. onCreate, which Android runs on the first show(), binds them to the views
 * and wires the cancel, confirm and toggle taps. Confirm rejects blank input with a prompt built
 * from hintText. Otherwise it passes the trimmed text and the current selected flag to the
 * ConfirmListener and dismisses.
 */
package com.cytatix.operator.widget;

import app.callback.TaskDispatcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

public class EditAndChooseDialog extends BaseDialog {
    private final String hintText;
    private final String contentText;
    private final String titleText;
    private final String enableText;
    private final boolean showKeyboardOnShow;
    /**
     * Not final because it starts from the constructor argument and then flips on each icon tap.
     * The shorter constructors start it as true, and confirm reports whatever it holds at that
     * moment.
     */
    private boolean selected;
    private EditText editText;
    private ConfirmListener confirmListener;
    private ImageView selectedIcon;

    public EditAndChooseDialog(@NonNull Context context, String titleText, String hintText, String contentText, String enableText) {
        this(context, 0, titleText, hintText, contentText, enableText);
    }

    /**
     * Delegates with the keyboard set to pop up on show and the toggle initially on.
     */
    public EditAndChooseDialog(Context context, int themeResId, String titleText, String hintText,
            String contentText, String enableText) {
        this(context, themeResId, titleText, hintText, contentText, enableText, true, true);
    }

    public EditAndChooseDialog(Context context, int themeResId, String titleText, String hintText,
            String contentText, String enableText, boolean showKeyboard, boolean selected) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit_and_choose);

        this.titleText = titleText;
        this.hintText = hintText;
        this.contentText = contentText;
        this.enableText = enableText;
        this.showKeyboardOnShow = showKeyboard;
        this.selected = selected;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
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
        // The input is trimmed first, so text made only of spaces counts as empty and is rejected.
        // The toast joins the "please" string with hintText.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShortToastText(context.getString(R.string.please) + hintText);
            return;
        }

        // Without a listener the dialog still dismisses and the typed text is discarded.
        if (confirmListener != null) {
            confirmListener.onConfirm(text, selected);
        }

        dismiss();
    }

    /**
     * 切换选中状态
     */
    private void onToggleClick(View view) {
        selected = !selected;
        // The icon's drawable must define both level 1 (on) and level 0 (off) for the toggle to
        // show a change.
        selectedIcon.setImageLevel(selected ? 1 : 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置标题
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(titleText);

        textView = findViewById(R.id.tv_enable);
        textView.setText(enableText);

        // 编辑输入框
        editText = findViewById(R.id.et_content);
        editText.setHint(hintText);
        editText.setText(contentText);
        // Places the cursor after the prefilled text. contentText must be non-null because its
        // length is read here.
        editText.setSelection(contentText.length());

        // 限制输入长度
        TextInputHelper.limitInputLengthWithMessage(editText, 40, context.getString(R.string.word_number_hint, 40));

        selectedIcon = findViewById(R.id.iv_selected);
        // Applies the starting state before any tap, using the same mapping as onToggleClick.
        selectedIcon.setImageLevel(selected ? 1 : 0);

        textView = findViewById(R.id.tv_cancel);
        textView.setOnClickListener(this::onCancelClick);

        textView = findViewById(R.id.tv_ok);
        textView.setOnClickListener(this::onConfirmClick);

        selectedIcon.setOnClickListener(this::onToggleClick);
    }

    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        super.show();

        // This runs after super.show(), by which time onCreate has assigned editText. The keyboard
        // request is scheduled 200 ms later on the main thread.
        if (showKeyboardOnShow) {
            // 延迟弹出键盘
            TaskDispatcher.getInstance().scheduleOnMain(this::showKeyboard, 200);
        }
    }

    private void showKeyboard() {
        TextInputHelper.showSoftKeyboard(editText);
    }

    /**
     * content is the trimmed, non-empty input, and enable is the toggle state at the moment of
     * confirm.
     */
    public interface ConfirmListener {
        void onConfirm(String content, boolean enable);
    }
}
