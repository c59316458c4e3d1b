/*
 * Provides a quantity stepper: a numeric field between add and subtract buttons, where each button
 * is swapped for a progress bar after a click, plus a spec-chooser label that can replace the
 * whole control. setQtyParams, or setup, sets the step, decimal places, read-only mode and zero
 * handling that onClick uses. setKeyboardUtil attaches the number keyboard that prepareEdit
 * briefly hides. Callers see each stepped value through the watcher given to setListener, and
 * resetState or setQtyText restores the buttons.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;

import app.keyboard.NumberKeyboardHelper;

public class AddSubEditView extends FrameLayout implements View.OnClickListener {

    SuperEditText etQty;
    ImageView ivAdd;
    ImageView ivSub;
    ContentLoadingProgressBar pbAdd;
    ContentLoadingProgressBar pbSub;
    TextView tvChooseSpec;
    ConstraintLayout clAdd;
    ConstraintLayout clSubduction;
    Context context;

    /**
     * Stays 0 until setQtyParams runs and formats each value that onClick writes.
     */
    private int decimalPlaces;
    private boolean readOnly;
    /**
     * setQtyParams turns 0 into 1; before that call it is 0, so a click leaves the value
     * unchanged.
     */
    private double step;
    // 加减结果为 0 时，加取 step，减取负 step。
    private boolean zeroUsesStep = true;
    // 是否允许减到负数
    private boolean allowNegative = true;
    private NumberKeyboardHelper keyboardHelper;
    private TextWatcher textWatcher;

    public AddSubEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public AddSubEditView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        parseAttributes(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_sub_edit_qty, this);
        etQty = view.findViewById(R.id.et_qty);
        ivAdd = view.findViewById(R.id.iv_add);
        ivSub = view.findViewById(R.id.iv_sub);
        pbAdd = view.findViewById(R.id.pb_add);
        pbSub = view.findViewById(R.id.pb_sub);
        tvChooseSpec = view.findViewById(R.id.tv_choose_spec);
        clAdd = view.findViewById(R.id.cl_add);
        clSubduction = view.findViewById(R.id.cl_subduction);

        ivAdd.setOnClickListener(this);
        ivSub.setOnClickListener(this);
        pbAdd.setOnClickListener(this);
        pbSub.setOnClickListener(this);

        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(etQty);
        }
    }

    private void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Undoes the loading state set in onClick by showing both icons and the field and hiding both
     * progress bars.
     */
    public void resetState() {
        pbSub.setVisibility(View.GONE);
        pbAdd.setVisibility(View.GONE);
        ivSub.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        etQty.setVisibility(View.VISIBLE);
    }

    /**
     * resetView and refreshButtonState both do exactly what resetState does.
     */
    public void resetView() {
        resetState();
    }

    public void refreshButtonState() {
        resetState();
    }

    public void setup(double step, int decimalPlaces, boolean readOnly, boolean zeroUsesStep) {
        setQtyParams(step, decimalPlaces, readOnly, zeroUsesStep);
    }

    /**
     * Acts only when a keyboard helper is set: the helper is disabled and hidden, then re-enabled
     * 100 ms later through showKeyboard, posted on the field.
     */
    public void prepareEdit() {
        if (keyboardHelper != null) {
            keyboardHelper.setEnabledState(false);
            keyboardHelper.hideKeyboard();
            if (etQty != null) {
                etQty.postDelayed(this::showKeyboard, 100);
            }
        }
    }

    /**
     * For example, a step of 0 becomes 1, so each click moves the value by 1.
     */
    public void setQtyParams(double step, int decimalPlaces, boolean readOnly, boolean zeroUsesStep) {
        if (step == 0d) {
            step += 1d;
        }
        this.decimalPlaces = decimalPlaces;
        this.step = step;
        this.zeroUsesStep = zeroUsesStep;
        this.readOnly = readOnly;
    }

    /**
     * setIndeterminateTintList exists only from API 21, so older devices keep the default bar
     * colour but still get the blue icons and label background.
     */
    public void applyBlueTheme() {
        if (Build.VERSION.SDK_INT >= 21) {
            pbAdd.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
            pbSub.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        }
        ivAdd.setImageResource(R.mipmap.goods_add_blue);
        ivSub.setImageResource(R.mipmap.goods_sub_blue);
        tvChooseSpec.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
    }

    /**
     * When isStateReset is true, an empty qty hides the subtract button and makes the field
     * INVISIBLE, which keeps its space in the layout.
     */
    public void setQtyText(String qty, boolean isStateReset) {
        etQty.setTextNotNotify(qty);
        resetState();
        if (isStateReset) {
            boolean isEmpty = TextUtils.isEmpty(qty);
            ivSub.setVisibility(isEmpty ? GONE : VISIBLE);
            etQty.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
        }

    }

    /**
     * The spec chooser and the stepper exclude each other: showing the chooser hides the field and
     * both button groups.
     */
    public void setSpecChooserVisible(boolean visible) {
        tvChooseSpec.setVisibility(visible ? VISIBLE : GONE);
        etQty.setVisibility(visible ? GONE : VISIBLE);

        clAdd.setVisibility(visible ? GONE : VISIBLE);
        clSubduction.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * In read-only mode any button click clears the field instead of stepping. With step 1 and
     * zeroUsesStep, adding from -1 gives 0, which becomes 1; subtracting from 1 gives 0, which
     * becomes -1 when negatives are allowed.
     */
    @Override
    public void onClick(View v) {
        if (readOnly) {
            etQty.setText("");
            return;
        }
        double qty;
        switch (v.getId()) {
            case R.id.iv_add:
                prepareEdit();
                qty = DoubleUtil.add2(NumberParser.parseDouble(etQty.getText().toString().trim()), step);
                if (zeroUsesStep && qty == 0) {
                    qty = step;
                }
                pbAdd.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                etQty.setText(NumberFormatUtils.format(qty, decimalPlaces));
                break;
            case R.id.iv_sub:
                prepareEdit();
                qty = DoubleUtil.subtract2(NumberParser.parseDouble(etQty.getText().toString().trim()), step);
                // With negatives disallowed, a result below zero leaves the text and buttons
                // unchanged, and a result of exactly 0 stays 0 because the -step swap needs
                // allowNegative.
                if (qty < 0 && !allowNegative) return;
                if (zeroUsesStep && qty == 0 && allowNegative) {
                    qty = -step;
                }
                pbSub.setVisibility(View.VISIBLE);
                ivSub.setVisibility(View.GONE);
                etQty.setText(NumberFormatUtils.format(qty, decimalPlaces));
                break;
        }
    }

    /**
     * Called only from prepareEdit's delayed post, which is scheduled only when keyboardHelper is
     * non-null.
     */
    private void showKeyboard() {
        keyboardHelper.setEnabledState(true);
    }

    /**
     * Passing null makes prepareEdit do nothing.
     */
    public void setKeyboardUtil(NumberKeyboardHelper keyboardHelper) {
        this.keyboardHelper = keyboardHelper;
        if (keyboardHelper != null) {
            keyboardHelper.attach(etQty);
        }
    }

    public NumberEditTextView getEtQty() {
        return (NumberEditTextView) etQty;
    }

    public void setQty(String qty) {
        setQtyText(qty, true);
    }

    /**
     * The caller's watcher is added after clearWatchers and ahead of the field's own textWatcher.
     */
    public void setListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        etQty.clearWatchers();
        etQty.addTextChangedListener(textWatcher);
        etQty.addTextChangedListener(etQty.textWatcher);
    }

    /**
     * A non-null listener removes this view's stepping handler from both buttons and both progress
     * bars, so clicks no longer step; null puts the handler back.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l != null) {
            ivAdd.setOnClickListener(null);
            ivSub.setOnClickListener(null);
            pbAdd.setOnClickListener(null);
            pbSub.setOnClickListener(null);
        } else {
            ivAdd.setOnClickListener(this);
            ivSub.setOnClickListener(this);
            pbAdd.setOnClickListener(this);
            pbSub.setOnClickListener(this);
        }
        super.setOnClickListener(l);
    }

    /**
     * Replaces the stepping handler on the buttons and progress bars and also sets l on the field
     * and the spec label, so the buttons stop stepping on their own.
     */
    public void setQtyAreaClickListener(OnClickListener l) {
        ivAdd.setOnClickListener(l);
        ivSub.setOnClickListener(l);
        pbAdd.setOnClickListener(l);
        pbSub.setOnClickListener(l);
        etQty.setOnClickListener(l);
        tvChooseSpec.setOnClickListener(l);
    }

    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
    }
}
