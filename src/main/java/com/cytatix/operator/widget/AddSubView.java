/*
 * Quantity stepper view that inflates a layout chosen by the asv_layout attribute and lets the
 * user step a displayed number up or down by a configured step. Callers set the step, the decimal
 * places and the zero-only and zero-skip flags through applyValues or one of its aliases. They set
 * the shown value with setQtyText and receive each new value through OnValueChangeListener. A
 * click formats the new value into the text, swaps the tapped button for its progress spinner and
 * reports the value; the spinner stays until resetButtons or setQtyText restores the buttons. Both
 * arithmetic branches parse the current text, so the text view is where the value lives.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;


/**
 * 带加减按钮的数量控件
 */
public class AddSubView extends FrameLayout implements View.OnClickListener {
    /**
     * These views are looked up from the inflated layout in initViews and used later without null
     * checks, so a custom asv_layout has to provide every one of their ids.
     */
    ConstraintLayout addLayout;
    ConstraintLayout subLayout;
    TextView qtyText;
    TextView specText;
    ContentLoadingProgressBar addProgress;
    ContentLoadingProgressBar subProgress;
    ImageView addButton;
    ImageView subButton;
    /**
     * Default layout, replaced only when the XML attrs carry asv_layout; the one-argument
     * constructor always keeps it.
     */
    private int layoutRes = R.layout.view_add_sub_qty1;
    /**
     * 步长
     */
    private double step;
    /**
     * 数量显示的小数位数
     */
    private int decimals;
    /**
     * Optional; every notification is guarded by a null check.
     */
    private OnValueChangeListener listener;
    /**
     * 设定数量为 0
     */
    private boolean zeroOnly;
    /**
     * When true, a step that lands exactly on 0 moves one more step past it; setQty and the
     * three-argument setup force this to true.
     */
    private boolean zeroStepEnabled = true;
    /**
     * 是否允许负数
     */
    private boolean allowNegative = true;
    /**
     * Kept for setQtyColor, which resolves color resources against it.
     */
    Context context;

    public AddSubView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public AddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    /**
     * A view created in code has no attrs, so layoutRes keeps its default; the TypedArray is
     * recycled right after the single read.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.AddSubView, defStyle, 0);
            layoutRes = a.getResourceId(R.styleable.AddSubView_asv_layout, R.layout.view_add_sub_qty1);
            a.recycle();
        }
    }

    /**
     * Attributes must be read before inflating because they select the layout. The progress bars
     * share this click handler, but onClick has no case for their ids, so tapping a spinner does
     * nothing unless zeroOnly is set.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        readAttributes(context, attrs, defStyleAttr);
        View view = inflate(context, layoutRes, this);
        qtyText = view.findViewById(R.id.tv_qty);
        addButton = view.findViewById(R.id.iv_add);
        subButton = view.findViewById(R.id.iv_sub);
        addProgress = view.findViewById(R.id.pb_add);
        subProgress = view.findViewById(R.id.pb_sub);
        specText = view.findViewById(R.id.tv_choose_spec);
        addLayout = view.findViewById(R.id.cl_add);
        subLayout = view.findViewById(R.id.cl_subduction);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        addProgress.setOnClickListener(this);
        subProgress.setOnClickListener(this);
    }

    /**
     * @param multi 步长
     * @param zeroOnly 是否只能是0
     * @param zeroStepEnabled 加减结果为 0 时是否跳过 0
     */
    public void applyValues(double multi, int precision, boolean zeroOnly, boolean zeroStepEnabled) {
        // A zero step becomes 1 so that clicks move the value; for example, applyValues(0, 2,
        // false, true) stores step 1 and 2 decimals. Other steps are stored as given.
        if (multi == 0) {    // 最小步进不能为 0
            multi = multi + 1;
        }
        decimals = precision;
        step = multi;
        this.zeroStepEnabled = zeroStepEnabled;
        this.zeroOnly = zeroOnly;
    }

    /**
     * Both this and setQuantityConfig forward their arguments unchanged to applyValues.
     */
    public void setup(double multi, int precision, boolean zeroOnly, boolean zeroStepEnabled) {
        applyValues(multi, precision, zeroOnly, zeroStepEnabled);
    }

    public void setQuantityConfig(double multi, int precision, boolean zeroOnly, boolean zeroStepEnabled) {
        applyValues(multi, precision, zeroOnly, zeroStepEnabled);
    }

    /**
     * The three-argument form goes through setQty, which fixes zeroStepEnabled to true.
     */
    public void setup(double multi, int precision, boolean zeroOnly) {
        setQty(multi, precision, zeroOnly);
    }

    public void reset() {
        resetButtons();
    }

    public void setQuantityText(String text) {
        setQtyText(text);
    }

    public void setValue(String text) {
        setQtyText(text);
    }

    public void setMultiSpec(boolean multiSpec) {
        setSpecVisible(multiSpec);
    }

    /**
     * Edit mode uses the gray icons and the other mode uses orange. Either way negatives are then
     * disallowed and spinners cleared, which overrides an earlier setAllowNegative(true).
     */
    public void setColorMode(boolean isModify) {
        if (isModify) setGrayTheme();
        else setOrangeTheme();
        setAllowNegative(false);
        resetButtons();
    }

    /**
     * Restores both buttons after a click has shown a spinner; the same reset is also done by
     * setQtyText.
     */
    public void resetButtons() {
        subProgress.setVisibility(GONE);
        addProgress.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
        subButton.setVisibility(VISIBLE);
    }

    /**
     * Spinner tint is applied only on API 21 and above, where setIndeterminateTintList exists, but
     * the icons change on every version. Of the three themes, only this one restyles the spec
     * label.
     */
    public void setBlueTheme() {
        if (Build.VERSION.SDK_INT >= 21) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        }
        addButton.setImageResource(R.mipmap.goods_add_blue);
        subButton.setImageResource(R.mipmap.goods_sub_blue);
        specText.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
    }

    public void setGrayTheme() {
        if (Build.VERSION.SDK_INT >= 21) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
        }
        addButton.setImageResource(R.mipmap.goods_add_gray);
        subButton.setImageResource(R.mipmap.goods_sub_gray);
    }

    public void setOrangeTheme() {
        if (Build.VERSION.SDK_INT >= 21) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpOrange));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpOrange));
        }
        addButton.setImageResource(R.mipmap.goods_add);
        subButton.setImageResource(R.mipmap.goods_sub);
    }

    public void setQty(double multi, int precision, boolean zeroOnly) {
        applyValues(multi, precision, zeroOnly, true);
    }

    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
    }

    /**
     * Empty or null text hides both the number and the minus button and leaves only plus. Any call
     * also clears pending spinners, so a new value from outside ends the loading state.
     */
    public void setQtyText(String text) {
        qtyText.setText(text);
        subProgress.setVisibility(GONE);
        addProgress.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
        boolean hideSubButton = TextUtils.isEmpty(text);
        subButton.setVisibility(hideSubButton ? GONE : VISIBLE);
        qtyText.setVisibility(hideSubButton ? GONE : VISIBLE);
    }

    /**
     * Toggles between the spec label and the whole stepper (the number and both button
     * containers); exactly one of the two is visible.
     */
    public void setSpecVisible(boolean chooseSpecVisible) {
        specText.setVisibility(chooseSpecVisible ? VISIBLE : GONE);
        qtyText.setVisibility(chooseSpecVisible ? GONE : VISIBLE);
        addLayout.setVisibility(chooseSpecVisible ? GONE : VISIBLE);
        qtyText.setVisibility(chooseSpecVisible ? GONE : VISIBLE);
        subLayout.setVisibility(chooseSpecVisible ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // In zero-only mode any tap reports 0 without changing the text or spinners.
        if (zeroOnly) {   //只能是零
            if (listener != null) {
                listener.onValueChanged(0);
            }
            return;
        }
        switch (v.getId()) {
            case R.id.iv_sub:
                // The new value is the parsed current text minus step; for example, text "3" with
                // step 1 gives 2.
                double sub = DoubleUtil.subtract2(NumberParser.parseDouble(qtyText.getText().toString().trim()), step);
                // With negatives disallowed, any result of 0 or below is rejected, so minus cannot
                // reach 0 either. The text then stays as it was and nothing is reported.
                if (sub <= 0 && !allowNegative) {
                    return;
                }
                // Zero skipping: from "1" with step 1 the result 0 becomes -1. This runs only when
                // negatives are allowed, because the check above returns first otherwise.
                if (zeroStepEnabled && sub == 0) {
                    sub = -step;
                }
                // The text updates before the listener runs, and the spinner replaces the minus
                // button until resetButtons or setQtyText is called.
                qtyText.setText(NumberFormatUtils.format(sub, decimals));
                subProgress.setVisibility(VISIBLE);
                subButton.setVisibility(GONE);
                if (listener != null) {
                    listener.onValueChanged(sub);
                }
                break;
            case R.id.iv_add:
                double add = DoubleUtil.add2(NumberParser.parseDouble(qtyText.getText().toString().trim()), step);
                // This mirrors the minus case: from "-1" with step 1 the sum 0 becomes 1. The plus
                // side has no allowNegative check.
                if (zeroStepEnabled && add == 0) {
                    add = step;
                }
                qtyText.setText(NumberFormatUtils.format(add, decimals));
                addProgress.setVisibility(VISIBLE);
                addButton.setVisibility(GONE);
                if (listener != null) {
                    listener.onValueChanged(add);
                }
                break;
        }
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A non-null outer listener detaches the internal handlers so the buttons no longer change
        // the value; passing null reattaches them. In both cases the outer listener is registered
        // on the container itself.
        if (l != null) {
            addButton.setOnClickListener(null);
            subButton.setOnClickListener(null);
            addProgress.setOnClickListener(null);
            subProgress.setOnClickListener(null);
        } else {
            addButton.setOnClickListener(this);
            subButton.setOnClickListener(this);
            addProgress.setOnClickListener(this);
            subProgress.setOnClickListener(this);
        }
        super.setOnClickListener(l);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the stored context.
     */
    public void setQtyColor(@ColorRes int color) {
        qtyText.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Receives the stepped value, or 0 in zero-only mode, right after the text has been updated.
     */
    public interface OnValueChangeListener {

        void onValueChanged(double value);

    }
}
