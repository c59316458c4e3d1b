/*
 * Shows a dialog for editing one text value with a title, hint and prefilled content, plus a
 * toggle icon whose image level tracks a boolean. Constructor arguments are only stored; the views
 * are looked up and filled in onCreate, so the setters that touch views work only after the dialog
 * has been created. Confirm trims the entered text and hands it to the callback without closing
 * the dialog, cancel just dismisses, and show schedules the soft keyboard when the keyboard flag
 * is set. An optional character limit is enforced by a text watcher that drops the excess and
 * shows a toast.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.util.Objects;

/**
 * 编辑规格组弹框
 */
public class EditSpecGroupDialog extends BaseDialog {
    private TextView tvTitle;
    private EditText etContent;
    private TextView tvOk;
    private LinearLayout lySelectWrap;
    private ImageView ivSelected;
    private String hint;
    private String content;
    private String title;
    private boolean selected;
    private EditDialog.TextListener callback;
    /**
     * Read on every text change, so a new limit applies to the next edit and does not cut text
     * that is already present.
     */
    private int maxLength = 0;
    private boolean showKeyboard = false;

    public EditSpecGroupDialog(@NonNull Context context, String title, String hint, String content) {
        this(context, 0, title, hint, content);
    }

    public EditSpecGroupDialog(Context context, int themeResId, String title, String hint, String content) {
        // Defaults to opening the keyboard on show and starting in the selected state.
        this(context, themeResId, title, hint, content, true, true);
    }

    public EditSpecGroupDialog(Context context, int themeResId, String title, String hint, String content, boolean show, boolean selected) {
        super(context, themeResId);
        // Throws if the dialog has no window; the transparent background leaves only what the
        // layout itself draws visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit_spec_group);
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.showKeyboard = show;
        this.selected = selected;
    }

    private void openKeyboard() {
        if (showKeyboard) {
            KeyboardUtils.showSoftKeyboard(etContent);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Surrounding whitespace is removed, so input of only spaces reaches the callback as an
        // empty string.
        String content = etContent.getText().toString().trim();
        if (callback != null) {
            callback.onTextEntered(content);
        }
    }

    private void onSelectClick(View view) {
        selected = !selected;
        // Level 1 marks selected and level 0 unselected, picking the drawable state for the icon.
        ivSelected.setImageLevel(selected ? 1 : 0);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // ivSelected is assigned in onCreate, so calling this before the dialog is created throws.
        ivSelected.setImageLevel(selected ? 1 : 0);
    }

    public void setContent(String content) {
        // Like setSelected, this needs the view found in onCreate.
        etContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint(hint);
        etContent.setText(content);
        // Places the cursor after the prefilled text; content must not be null here.
        etContent.setSelection(content.length());
        lySelectWrap = (LinearLayout) findViewById(R.id.ly_select_wrap);
        ivSelected = ((ImageView) findViewById(R.id.iv_selected));
        ivSelected.setImageLevel(selected ? 1 : 0);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this::onConfirmClick);

        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A maxLength of 0 means no limit. Over the limit the excess of the inserted characters is dropped;
                // the setText re-enters this watcher with the shorter text, which then passes.
                // With limit 10, 11 characters become 10.
                if (maxLength != 0 && s.length() > maxLength) {
                    ToastUtil.showShortToastText(String.format(context.getString(R.string.input_spec_attr_limit), maxLength));
                    KeyboardUtils.dropInsertedExcess(etContent, s, start, count, maxLength);
                }
            }
        });

        ivSelected.setOnClickListener(this::onSelectClick);
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request is deferred 200 ms on the edit text's queue instead of being made
        // in the same pass as show, and openKeyboard still checks the flag when it runs.
        etContent.postDelayed(this::openKeyboard, 200);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setCallback(EditDialog.TextListener callback) {
        this.callback = callback;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectLayoutVisibility(int visibility) {
        // Needs the view from onCreate, like setSelected.
        lySelectWrap.setVisibility(visibility);
    }
}
