/*
 * Builds its two children in code: a wrap-content title and an EditText that takes the rest of the
 * width through weight 1. Once the views exist, XML attributes, when given, set the title, hint,
 * text, editability and maximum length. The setters and getters act directly on these two child
 * views, and getEditText exposes the field for anything not wrapped here. getText and isEmpty both
 * work on the trimmed text.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;

import java.util.Arrays;

/**
 * A settings row with a title on the left and an input field filling the rest. The title, hint,
 * text and whether the field is editable come from the SettingEditItem attributes.
 */
public class SettingEditItem extends LinearLayout {

    private TextView titleView;
    private EditText editText;

    public SettingEditItem(Context context) {
        this(context, null);
    }

    public SettingEditItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingEditItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels serves as the side padding, the gap between title and field, and a third
        // of the minimum height, e.g. 30 px at density 2 gives a 90 px row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        // Side padding is added only when the layout set none on either side, so padding given in
        // XML is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        setMinimumHeight(padding * 3);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Dropping the default EditText background lets the field blend into the row.
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setSingleLine(true);
        // Width 0 with weight 1 gives the field all the width the title leaves.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        lp.leftMargin = padding;
        addView(editText, lp);

        // Without attributes, title and text stay empty, the field stays editable and has no
        // length limit.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingEditItem);
        titleView.setText(a.getString(R.styleable.SettingEditItem_sei_title));
        editText.setHint(a.getString(R.styleable.SettingEditItem_sei_hint));
        editText.setText(a.getString(R.styleable.SettingEditItem_sei_text));
        // Editable defaults to true; a max length of 0 or less adds no filter.
        boolean editable = a.getBoolean(R.styleable.SettingEditItem_sei_editable, true);
        int maxLength = a.getInt(R.styleable.SettingEditItem_sei_max_length, 0);
        // recycle comes only after every value has been read, because the TypedArray must not be
        // used afterwards.
        a.recycle();
        setEditable(editable);
        if (maxLength > 0) {
            // This replaces whatever filters the field had at this point.
            setInputFilter(new InputFilter.LengthFilter(maxLength));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** The typed text without surrounding spaces. */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setEditable(boolean editable) {
        // Turning off focusability as well keeps a read-only field from taking focus on touch.
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /** Replaces the field's input filters with this one. */
    public void setInputFilter(InputFilter filter) {
        editText.setFilters(new InputFilter[]{filter});
    }

    /** Adds a filter to the ones the field already has. */
    public void addInputFilter(InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        // copyOf adds one empty slot at the end, which the next line fills, so existing filters
        // keep their order and run before the new one.
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        editText.setFilters(all);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Text of only spaces counts as empty, because getText trims it.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }
}
