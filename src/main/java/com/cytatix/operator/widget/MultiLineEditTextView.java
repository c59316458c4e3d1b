/*
 * Compound view with an optional title, a multi-line EditText and an "n/max" counter. Styled
 * attributes set the limit, title, hint, background and auto focus. A text watcher saves the
 * trimmed text before each edit. If the trimmed result then exceeds maxInput, it puts the saved
 * text back, cut to the limit; otherwise it refreshes the counter and colours. hasChanged compares
 * the current text with originalText, and checkOverLimit shows a toast while overLimit is set.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.ToastUtils;


public class MultiLineEditTextView extends RelativeLayout {
    private TextView countView;
    private EditText editText;
    private TextView titleView;

    /**
     * Zero has a special meaning: setMaxInput(0) disables editing and hides the counter.
     */
    private int maxInput = 200;

    /**
     * Baseline that hasChanged compares against; it stays null until setOriginalText is called.
     */
    private String originalText;

    /**
     * Set on every text change, including programmatic setText calls.
     */
    private boolean changed = false;

    private int errorColor;
    private int hintColor;
    private int textColor;
    /**
     * updateCount measures untrimmed length while the watcher tests trimmed length, so with a
     * limit of 5, "abc   " (6 chars) is kept yet flagged over the limit and shown in red.
     */
    private boolean overLimit = false;
    private boolean autoFocus = true;

    public MultiLineEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void updateCount() {
        int count = editText.getText().length();
        // Shows "count/max", e.g. "12/200".
        countView.setText(String.format("%s%s%s", count, "/", maxInput));
        if (count > maxInput) {
            overLimit = true;
            countView.setTextColor(errorColor);
            editText.setTextColor(errorColor);
        } else {
            overLimit = false;
            countView.setTextColor(hintColor);
            editText.setTextColor(textColor);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        errorColor = ContextCompat.getColor(getContext(), R.color.kpRed);
        hintColor = ContextCompat.getColor(getContext(), R.color.color_7F7F7F);
        textColor = ContextCompat.getColor(getContext(), R.color.black);
        View inflate = LayoutInflater.from(context).inflate(R.layout.multi_line_edittextview, this);
        countView = inflate.findViewById(R.id.tv_max_input);
        editText = inflate.findViewById(R.id.et_input);
        titleView = inflate.findViewById(R.id.tv_title);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLineEditTextView);

            // styleable indices: 0 background, 1 max input, 2 auto focus, 3 hint, 4 title
            autoFocus = typedArray.getBoolean(R.styleable.MultiLineEditTextView_mle_autoFocus, true);

            // Defaults to 200 when the attribute is absent.
            maxInput = typedArray.getInt(R.styleable.MultiLineEditTextView_mle_maxInput, 200);
            String attrsTitle = typedArray.getString(R.styleable.MultiLineEditTextView_mle_title);
            // An empty or missing title hides the title row completely.
            if (!TextUtils.isEmpty(attrsTitle)) {
                titleView.setText(attrsTitle);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            String inputHint = typedArray.getString(R.styleable.MultiLineEditTextView_mle_hint);
            if (!TextUtils.isEmpty(inputHint)) {
                editText.setHint(inputHint);
            }
            int background = typedArray.getResourceId(R.styleable.MultiLineEditTextView_mle_background, 0);
            if (background != 0) {
                // The background goes on both the inner container and this layout.
                inflate.findViewById(R.id.rl_view).setBackgroundResource(background);
                this.setBackgroundResource(background);
            }
            typedArray.recycle();
        }

        // The counter starts at "0/max" whatever text is present; it is corrected on the next
        // edit.
        countView.setText(String.format("%s%s", "0/", maxInput));

        editText.addTextChangedListener(new SimpleTextWatcher() {
            String mInput;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changed = true;
                // Empty text skips the limit check and only refreshes the counter.
                if (s != null && s.length() > 0) {
                    // E.g. max 200 and a paste that makes 205 trimmed chars: the snapshot is
                    // restored, which fires this watcher again; that pass is within the limit and
                    // refreshes the counter.
                    if (s.toString().trim().length() > maxInput) {
                        // The snapshot may already exceed a lowered limit, so it is cut before
                        // being restored.
                        if (mInput.length() > maxInput) {
                            mInput = mInput.substring(0, maxInput);
                        }
                        editText.setText(mInput);//回复到超出之前的内容
                        // Moving the cursor to the end lets typing resume after the restored text.
                        KeyboardUtils.moveCursorToEnd(editText);
                    } else {
                        updateCount();
                    }
                } else {
                    updateCount();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mInput = s.subSequence(0, s.length()).toString().trim();//保存当前输入的内容
            }
        });

        // autoFocus can only become false through attributes; without attrs the keyboard is always
        // requested after 200 ms.
        if (autoFocus) {
            editText.postDelayed(this::showKeyboard, 200);
        }
    }

    public boolean hasChanged() {
        // The flag is cleared when both values are empty or the trimmed text equals originalText;
        // e.g. original "abc", edited and then typed back as "abc " gives false.
        if (changed) {
            String input = getText();
            if (TextUtils.isEmpty(originalText) && TextUtils.isEmpty(input)) {
                changed = false;
            } else if (!TextUtils.isEmpty(originalText) && originalText.equals(input)) {
                changed = false;
            }
        }
        return changed;
    }

    public boolean checkOverLimit() {
        // Callers use this before accepting input; it shows a toast only when over the limit.
        if (overLimit) {
            ToastUtils.showShortToast(R.string.maximum_input_length_toast);
        }
        return overLimit;
    }

    public void setMaxInput(int limit) {
        maxInput = limit;
        // A negative limit also enables editing, since only zero disables the field.
        if (limit != 0) {
            editText.setEnabled(true);
            countView.setVisibility(VISIBLE);
            // The counter resets to "0/limit" even if text is present, until the next edit.
            countView.setText(String.format("%s%s", "0/", maxInput));
        } else {
            editText.setEnabled(false);
            countView.setVisibility(GONE);
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftKeyboard(editText);
    }


    /** Adds a filter to the ones the input already has (e.g. a tighter length limit). */
    public void addInputFilter(InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        // Existing filters are copied so they keep working, and the new filter runs last.
        InputFilter[] all = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, all, 0, old.length);
        all[old.length] = filter;
        editText.setFilters(all);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // The text is trimmed, so hasChanged and callers never see surrounding whitespace.
        return editText.getText().toString().trim();
    }

    public void setChange(boolean change) {
        // Lets callers reset the flag after a programmatic setText, which otherwise marks the view
        // as changed.
        this.changed = change;
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public void setText(String text) {
        // Null or empty text is ignored, so this method cannot clear the field.
        if (!TextUtils.isEmpty(text)) {
            this.editText.setText(text);
            KeyboardUtils.moveCursorToEnd(editText);
        }
    }
}
