/*
 * Compound view that shows a batch number, a production date, an expiry date and a "more" row, and
 * rearranges them with ConstraintSets for three states. State 0 shows all fields, state 1 shows
 * the dates without the batch number, and state 2 shows only the batch number. setStatus decodes a
 * bit mask into visibility and one of these states, and setState swaps visibility and applies the
 * matching constraint set. The text setters fill each field through a format string resource, and
 * every setter returns this so calls can be chained.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.DateUtils;


public class BatchDateView extends LinearLayout {
    private ConstraintLayout rootLayout;
    private LinearLayout moreLayout;
    private TextView batchNumView;
    private TextView dateInProducedView;
    private TextView expiryDateView;
    private TextView moreView;

    /**
     * Read once from the bdv_mode attribute, default 0; the more icon stays visible only for 0.
     */
    private int mode;

    private ConstraintSet batchNumSet;
    private ConstraintSet expirySet;
    private ConstraintSet defaultSet;

    /**
     * 0: 默认模式，1: 效期模式，2: 批号模式
     */
    private int state = 0;

    public BatchDateView(Context context) {
        this(context, null);
    }

    public BatchDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BatchDateView);

        mode = array.getInt(R.styleable.BatchDateView_bdv_mode, 0);

        array.recycle();

        View view = inflate(context, R.layout.layout_batch_date, this);

        rootLayout = view.findViewById(R.id.cl_root);
        moreLayout = view.findViewById(R.id.ll_more);
        batchNumView = view.findViewById(R.id.tv_batch_num);
        dateInProducedView = view.findViewById(R.id.tv_date_in_produced);
        expiryDateView = view.findViewById(R.id.tv_expiry_date);
        moreView = view.findViewById(R.id.tv_more);

        View moreIcon = view.findViewById(R.id.iv_more);
        moreIcon.setVisibility(mode == 0 ? VISIBLE : GONE);

        //mode 为 1 时隐藏更多图标并缩小文字
        if (mode == 1) {
            moreIcon.setVisibility(GONE);
            moreView.setTextSize(12F);
        }

        // Snapshot of the constraints as inflated, taken before any other set is applied, so
        // showDefaultMode can restore them.
        defaultSet = new ConstraintSet();
        defaultSet.clone(rootLayout);
    }

    private void ensureBatchNumSet() {
        // Built once on first use by cloning the constraints rootLayout holds at that moment, then
        // pinning the batch number to the parent's left and aligning the more row's top and bottom
        // with it.
        if (batchNumSet == null) {
            batchNumSet = new ConstraintSet();
            batchNumSet.clone(rootLayout);

            batchNumSet.clear(R.id.tv_batch_num, ConstraintSet.LEFT);
            batchNumSet.clear(R.id.tv_batch_num, ConstraintSet.RIGHT);
            batchNumSet.connect(R.id.tv_batch_num, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            batchNumSet.clear(R.id.ll_more, ConstraintSet.TOP);
            batchNumSet.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_batch_num, ConstraintSet.TOP);
            batchNumSet.connect(R.id.ll_more, ConstraintSet.BOTTOM, R.id.tv_batch_num, ConstraintSet.BOTTOM);
            batchNumSet.setMargin(R.id.ll_more, ConstraintSet.TOP, 0);
        }
    }

    private void ensureExpirySet() {
        // Built once on first use: the expiry date moves to the parent's top right corner, and the
        // more row sits below it with a dp_2 top margin.
        if (expirySet == null) {
            expirySet = new ConstraintSet();
            expirySet.clone(rootLayout);

            expirySet.clear(R.id.tv_expiry_date, ConstraintSet.LEFT);
            expirySet.clear(R.id.tv_expiry_date, ConstraintSet.TOP);
            expirySet.connect(R.id.tv_expiry_date, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            expirySet.connect(R.id.tv_expiry_date, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            expirySet.setMargin(R.id.tv_expiry_date, ConstraintSet.TOP, 0);

            expirySet.clear(R.id.ll_more, ConstraintSet.TOP);
            expirySet.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_expiry_date, ConstraintSet.BOTTOM);
            expirySet.setMargin(R.id.ll_more, ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.dp_2));
        }
    }

    private void showDefaultMode() {
        dateInProducedView.setVisibility(VISIBLE);
        batchNumView.setVisibility(VISIBLE);
        expiryDateView.setVisibility(VISIBLE);

        defaultSet.applyTo(rootLayout);
    }

    private void showBatchMode() {
        expiryDateView.setVisibility(GONE);
        dateInProducedView.setVisibility(GONE);
        batchNumView.setVisibility(VISIBLE);

        ensureBatchNumSet();

        batchNumSet.applyTo(rootLayout);
    }

    private void showExpiryMode() {
        batchNumView.setVisibility(GONE);
        expiryDateView.setVisibility(VISIBLE);
        dateInProducedView.setVisibility(VISIBLE);

        ensureExpirySet();

        expirySet.applyTo(rootLayout);
    }

    public BatchDateView setState(int state) {
        // state starts at 0, matching the inflated layout, so setState(0) on a fresh view returns
        // here without reapplying defaultSet; values other than 0, 1 or 2 are stored but change
        // nothing on screen.
        if (this.state == state) {
            return this;
        }

        this.state = state;
        switch (state) {
            case 0:
                showDefaultMode();
                break;
            case 1:
                showExpiryMode();
                break;
            case 2:
                showBatchMode();
                break;
            default:
                break;
        }

        return this;
    }

    public BatchDateView setStatus(long status) {
        // Bit 0x01 shows or hides the whole view, 0x02 marks the batch number as enabled and 0x04
        // the expiry date.
        boolean anchor = (status & 0x01) != 0;
        setVisibility(anchor ? VISIBLE : GONE);

        boolean expiryEnabled = (status & 0x04) != 0;
        boolean batchEnabled = (status & 0x02) != 0;

        int state;
        // Examples: 0x07 gives a visible view in state 0, 0x05 gives state 1, and 0x03 or 0x01
        // give state 2, because a disabled expiry selects batch mode whatever bit 0x02 says.
        if (expiryEnabled && batchEnabled) {
            // 全启用时，显示默认模式
            state = 0;
        } else if (!expiryEnabled) {
            // 效期未启用，则只展示生产批号
            state = 2;
        } else {
            // 只启用了效期，则展示效期模式
            state = 1;
        }

        return setState(state);
    }

    public BatchDateView setBatchNum(String num) {
        String format = getContext().getString(R.string.batch_number_format);
        // A null number is formatted as an empty string, so the label still shows with no value.
        if (num == null) {
            num = "";
        }
        batchNumView.setText(String.format(format, num));

        return this;
    }

    public BatchDateView setExpiryDate(long time) {
        // A time of 0 leaves the date empty instead of formatting the epoch; other values are
        // formatted as yyyy-MM-dd by DateUtils.
        String value = time == 0 ? "" : DateUtils.formatTime(time, "yyyy-MM-dd");
        return setExpiryDateText(value);
    }

    public BatchDateView setExpiryDateText(String text) {
        String format = getContext().getString(R.string.expiry_date_format);
        if (text == null) {
            text = "";
        }
        expiryDateView.setText(String.format(format, text));

        return this;
    }

    public BatchDateView setDateInProduced(long time) {
        // Same rule as setExpiryDate: 0 means no date.
        String value = time == 0 ? "" : DateUtils.formatTime(time, "yyyy-MM-dd");
        return setDateInProducedText(value);
    }

    public BatchDateView setDateInProducedText(String text) {
        String format = getContext().getString(R.string.date_in_produced_format);
        if (text == null) {
            text = "";
        }
        dateInProducedView.setText(String.format(format, text));

        return this;
    }

    public BatchDateView setMoreText(String text) {
        // Null and empty text both become an empty string.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        this.moreView.setText(text);

        return this;
    }

    public BatchDateView setMoreVisible(boolean visible) {
        moreLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
