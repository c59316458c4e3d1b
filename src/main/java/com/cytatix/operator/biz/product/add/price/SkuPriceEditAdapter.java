/*
 * Binds one SKU's price rows to editable price fields and reports edits back to
 * SkuPriceEditActivity. Full binds and payload binds both end in updateData. It first resets the
 * recycled row to an editable default, then applies per-type rules from priceTypeCode and
 * unitIndex, then wires clicks, keyboard and text-change handling. mParentPosition identifies the
 * SKU; the activity receives it together with the row position. The hosting context must be a
 * SkuPriceEditActivity, because the callbacks cast mContext to it.
 */
package com.cytatix.operator.biz.product.add.price;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class SkuPriceEditAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {

    private final NumberKeyboardHelper mKeyboardUtil;
    private int mParentPosition;
    private final int mMoneyScale;
    private final boolean mMultiCostEnabled;

    public SkuPriceEditAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data, NumberKeyboardHelper keyboardUtil, int parentPosition, int moneyScale, boolean multiCostEnabled) {
        super(layoutResId, data);
        mParentPosition = parentPosition;
        mMoneyScale = moneyScale;
        mKeyboardUtil = keyboardUtil;
        mMultiCostEnabled = multiCostEnabled;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSkuModel.PriceList item) {
        updateData(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the base adapter, which reaches convert.
        // Any payload skips the base processing and re-runs updateData on mData at the raw
        // position.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            updateData(holder, mData.get(position));
        }
    }

    private void updateData(BaseViewHolder holder, ProductSkuModel.PriceList item) {
        holder.setText(R.id.tv_price_name, item.name);
        final NumberEditTextView editText = holder.getView(R.id.et_price);
        // Watchers left from an earlier bind are dropped, so a recycled field no longer reports
        // edits for its old row. Every property is then reset, because the switch below only
        // changes some of them.
        editText.clearWatchers();
        editText.setEnabled(true);
        editText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f5f5f5_round_4dp));
        holder.setGone(R.id.tv_sub_price_name, false);
        // The filter uses the same mMoneyScale used to format the price on the next line; type -2
        // replaces both with 2 decimals.
        TextInputHelper.setDecimalInputFilter(editText, 8, mMoneyScale);
        editText.setText(NumberFormatUtils.format(item.price, mMoneyScale));
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        editText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "roboto_medium.ttf"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // For types -5 and -1, only the first unit (unitIndex 0) stays editable; any other unit is
        // locked and greyed.
        switch (item.priceTypeCode) {
            case -5:
            case -1:
                if (item.unitIndex != 0) {
                    editText.setEnabled(false);
                    editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            case 0:
                // Cost is locked when multi-cost is on, cost type 4 is open in the corporation
                // settings, the row is not the first unit, or the user cannot edit cost. Under
                // multi-cost, the first unit keeps black text because it is made clickable further
                // down.
                if (mMultiCostEnabled || ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead()
                        .checkOpenCostType(4) || item.unitIndex != 0 || !AuthorityUtils.canEditCost()) {
                    editText.setEnabled(false);
                    int color_res = R.color.color_A3A3A3;
                    if (mMultiCostEnabled && item.unitIndex == 0) {
                        color_res = R.color.black;
                    }
                    editText.setTextColor(ContextCompat.getColor(mContext, color_res));
                }
                break;
            case -2:
                // A fixed amount always uses 2 decimals, whatever mMoneyScale is, so both the
                // filter and the text set above are overwritten.
                TextInputHelper.setDecimalInputFilter(editText, 8, 2);
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_amount_);
                editText.setText(NumberFormatUtils.format(item.price, 2));
                if (item.unitIndex != 0) {
                    editText.setEnabled(false);
                    editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            case -3:
                // Types -3 and -4 show a read-only percentage: the formatted price inside the
                // string resource plus "%", in a smaller regular typeface.
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                editText.setText(mContext.getString(R.string.fixed_sale_proportion_format, NumberFormatUtils.format(item.price, 2)) + "%");
                editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                editText.setEnabled(false);
                editText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "roboto_regular.ttf"));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case -4:
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                editText.setText(mContext.getString(R.string.fixed_profit_proportion_format, NumberFormatUtils.format(item.price, 2)) + "%");
                editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                editText.setEnabled(false);
                editText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "roboto_regular.ttf"));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 999:
                // Type 999 is always read-only.
                editText.setEnabled(false);
                editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                break;
            default:
                break;
        }

        // 多成本调整
        if (mMultiCostEnabled && item.priceTypeCode == 0 && item.unitIndex == 0) {
            editText.setEnabled(true);
            editText.setFocusable(false);
            editText.setClickable(true);
            editText.setOnClickListener(view -> ((SkuPriceEditActivity) mContext).onCostClick(mParentPosition));
            holder.itemView.setOnClickListener(view -> ((SkuPriceEditActivity) mContext).onCostClick(mParentPosition));
        } else {
            // setFocusableInTouchMode(true) also makes the view focusable again, undoing a
            // setFocusable(false) from a multi-cost bind. Click handlers from that bind are
            // removed.
            editText.setFocusableInTouchMode(true);
            editText.setClickable(false);
            editText.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }

        if (DeviceUtils.FeatureFlags.isSystemKeyboard()) {
            TextInputHelper.disableSoftInput(editText);
        } else {
            mKeyboardUtil.attach(editText);
        }
        editText.setSelectAllOnFocus(true);
        // The watcher is added after every setText call above, so the text set during binding does
        // not trigger onSkuPriceChanged.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String price = s.toString();
                // When the field is cleared, the custom number keyboard is attached again, unless
                // the system keyboard flag is set.
                if (TextUtils.isEmpty(price) && !DeviceUtils.FeatureFlags.isSystemKeyboard()) {
                    mKeyboardUtil.attach(editText);
                }
                // The row position is read when the text changes, not captured at bind time, so it
                // follows moves. A value of -1 for the row or for the SKU skips the update.
                int itemPosition = holder.getAdapterPosition();
                if (mParentPosition != -1 && itemPosition != -1) {
                    // 更新sku里的价格
                    ((SkuPriceEditActivity) mContext).onSkuPriceChanged(mParentPosition, itemPosition, NumberParser.parseDouble(price), SkuPriceEditAdapter.this);
                }
            }
        });
    }

    /**
     * The listeners read mParentPosition when an event happens, so later edits and cost clicks
     * report the new value without a rebind.
     */
    public void setPosition(int parentPosition) {
        mParentPosition = parentPosition;
    }
}
