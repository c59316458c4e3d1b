/*
 * Dialog with a title, a MultiLineEditTextView and OK/Cancel buttons. The constructor stores the
 * title, hint, initial text, limit and focus flag, and onCreate applies them to the views. OK
 * passes the trimmed input to the listener without dismissing, so the listener must close the
 * dialog. Cancel dismisses. When autoFocus is set, show opens the soft keyboard 200 ms later.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.KeyboardUtils;

import java.util.Objects;

public class MultiLineEditDialog extends BaseDialog {

    private OnConfirmListener listener;
    private TextView titleView;
    private MultiLineEditTextView inputView;
    private TextView okButton;
    private int maxLength = 200;
    private String title;
    private String hint;
    private String initialText;
    private boolean autoFocus = true;
    private boolean limitEnabled = true;

    public interface OnConfirmListener {
        void onConfirm(String s);
    }

    public MultiLineEditDialog(@NonNull Context context, int width, String title, String hint, String initialText, int maxLength, boolean autoFocus, boolean limitEnabled) {
        super(context, width);
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_multi_line_edit);
        this.title = title;
        this.hint = hint;
        this.initialText = initialText;
        this.maxLength = maxLength;
        this.autoFocus = autoFocus;
        this.limitEnabled = limitEnabled;
    }

    private void onOkClick(View view) {
        // getText trims, so surrounding whitespace never reaches the listener.
        String result = inputView.getText();
        if (listener != null) {
            listener.onConfirm(result);
        }
    }

    private void focusInput() {
        // Guards the keyboard call, since it runs later from a posted task.
        if (inputView.getEditText() != null) {
            KeyboardUtils.showSoftKeyboard(inputView.getEditText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.tv_title);
        inputView = findViewById(R.id.multi_line_edit);
        okButton = findViewById(R.id.tv_ok);
        TextView cancel = findViewById(R.id.tv_cancel);
        titleView.setText(this.title);
        inputView.setEditTextHint(this.hint);
        // With the limit turned off, the largest int is passed, so the field stays editable.
        inputView.setMaxInput(this.limitEnabled ? maxLength : Integer.MAX_VALUE);
        // Null or empty initial text is ignored, so the hint stays visible.
        inputView.setText(this.initialText);
        cancel.setOnClickListener(this::onCancelClick);
        okButton.setOnClickListener(this::onOkClick);
    }

    @Override
    public void show() {
        super.show();
        if (autoFocus) {
            // The keyboard is requested 200 ms after show, so that the input is on screen by then.
            inputView.postDelayed(this::focusInput, 200);
        }
    }

    private void onCancelClick(View cancelBtn) {
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
