/*
 * Confirmation dialog with a title, a message, two buttons and an optional tick box, whose state
 * is reported when the negative button is pressed. Texts, message gravity and the initial tick
 * state are held in fields and pushed into the views in show, which also hides the title, message
 * and tick row when their text is empty. Either button calls the listener, if one is set, and then
 * dismisses.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @desc: 复选框弹窗
 */
public class CheckBoxDialog extends BaseDialog {

    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView checkBoxTextView;
    private LinearLayout checkBoxContainer;
    private ImageView checkBox;

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String checkBoxText;
    /**
     * Initial tick state; show applies it every time, so showing again resets any tick the user
     * made, because taps change only the view and not this field.
     */
    private boolean checked;
    /**
     * Gravity for the message text only.
     */
    private int gravity;

    private OnCheckBoxClickListener listener;

    protected CheckBoxDialog() {
        super(null);
    }

    /**
     * The positive path reports no tick state; only onNegative receives it.
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onPositive(view);
        }
        dismiss();
    }


    private void onNegativeClick(View view) {
        if (listener != null) {
            listener.onNegative(view, checkBox.isSelected());
        }
        dismiss();
    }


    /**
     * The tick toggles only while a listener is set; its state lives in the view's selected flag,
     * which onNegativeClick reads.
     */
    private void onCheckBoxClick(View view) {
        if (listener != null) {
            checkBox.setSelected(!checkBox.isSelected());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
        checkBox.setOnClickListener(this::onCheckBoxClick);

    }

    @Override
    public void show() {
        // Width is set to wrap content and the texts applied before super.show displays the
        // dialog.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setText(title);
        messageView.setText(message);
        messageView.setGravity(gravity);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        checkBoxTextView.setText(checkBoxText);
        checkBox.setSelected(checked);

        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        checkBoxContainer.setVisibility(TextUtils.isEmpty(checkBoxText) ? View.GONE : View.VISIBLE);

        super.show();
    }

    public interface OnCheckBoxClickListener {
        /**
         * 点击正值按钮
         *
         * @param view view
         */
        void onPositive(View view);

        /**
         * 点击负值按钮
         *
         * @param view    view
         * @param checked 勾选框状态
         */
        void onNegative(View view, boolean checked);
    }
}
