package com.cytatix.operator.widget;

import android.content.Context;
import android.widget.EditText;

import com.cytatix.operator.R;

/**
 * A quantity entry dialog (the edit dialog) whose confirm listener takes just the typed text.
 */
public class QuantityInputDialog extends EditDialog {

    public interface OnQuantityConfirmListener {
        void onConfirm(String quantityText);
    }

    public QuantityInputDialog(Context context, int themeResId, String titleText, String hintText,
                               String contentText, boolean showKeyboard, boolean disallowZero) {
        super(context, themeResId, titleText, hintText, contentText, showKeyboard, disallowZero);
    }

    /** The quantity field (available once the dialog has been shown). */
    public EditText getEditText() {
        return findViewById(R.id.et_content);
    }

    public void setOnConfirmListener(OnQuantityConfirmListener listener) {
        super.setOnConfirmListener((content, checked) -> {
            if (listener != null) {
                listener.onConfirm(content);
            }
        });
    }
}
