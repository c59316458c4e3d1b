/*
 * Binds each ChangePrice row of the batch price-edit list to an item view, setting its sign,
 * percent label, base-price selector and amount field from one adapter-wide modify mode. The
 * setters for mode, base price type and the focus flag each redraw the whole list. Typed text is
 * written straight back into the row's inputValue, so the data list holds the user's input. In
 * mode 1, tapping the base-price box opens a bottom dialog and rewrites that row's priceType and
 * basePriceName.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keyboard.NumberKeyboardHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchProductRequest.ChangePrice;
import com.cytatix.operator.pojo.ProductSetting.PriceType;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

public class BatchModifyPriceAdapter extends BaseQuickAdapter<BatchProductRequest.ChangePrice, BaseViewHolder> {

    /**
     * Price types listed in the base-price dialog; their selected flags are rewritten each time
     * the dialog opens.
     */
    private final List<PriceType> mPriceList;
    private final NumberKeyboardHelper keyboardUtil;
    /**
     * Mode code: 1 and 5 show an "x" with a percent label, 2 shows "+", 3 shows "-", and 4 shows
     * only the amount field.
     */
    private int modifyPriceType;
    /**
     * One-shot request: the first bound row with priceIndex -2 takes focus and clears this flag,
     * so later rebinds don't pull focus back.
     */
    private boolean limitedPriceFocus;
    /**
     * Used only in mode 5: the row whose priceIndex equals this code is locked, and while it is
     * null every row is locked.
     */
    private PriceType basePriceType;

    public BatchModifyPriceAdapter(@Nullable List<ChangePrice> data, NumberKeyboardHelper numberUtil, int changePriceType, List<PriceType> priceTypeList) {
        super(R.layout.adapter_batch_modify_price_item, data);
        mPriceList = SerializeUtils.deepCopy(priceTypeList);
        keyboardUtil = numberUtil;
        modifyPriceType = changePriceType;
    }

    /**
     * Each setter calls notifyDataSetChanged because the value affects how every row binds, not
     * just one.
     */
    public void setBasePriceType(PriceType basePriceType) {
        this.basePriceType = basePriceType;
        notifyDataSetChanged();
    }

    public void setLimitedPriceFocus(boolean limitedPriceFocus) {
        this.limitedPriceFocus = limitedPriceFocus;
        notifyDataSetChanged();
    }

    public void setModifyPriceType(int modifyPriceType) {
        this.modifyPriceType = modifyPriceType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final ChangePrice changePrice) {
        holder.setText(R.id.tv_title, changePrice.priceTypeName);
        holder.setText(R.id.tv_price_type, changePrice.basePriceName);

        final RelativeLayout rlPriceType = holder.getView(R.id.rl_select_price);
        final TextView tvChar = holder.getView(R.id.tv_ride);
        final TextView tvPercent = holder.getView(R.id.tv_percent);
        final ImageView iconPrice = holder.getView(R.id.iv_select_price);
        final NumberEditTextView etPrice = holder.getView(R.id.et_price);
        LinearLayout llNumberText = holder.getView(R.id.ll_edit_price);

        // Without a keyboard helper the system soft input is disabled on the field; otherwise the
        // helper is attached on every bind.
        if (keyboardUtil == null) {
            TextInputHelper.disableSoftInput(etPrice);
        } else {
            keyboardUtil.attach(etPrice);
        }

        // Ratio modes pass 4 and 2 to the decimal filter and show the ratio hint; the other modes
        // pass 8 and the company's configured decimal count and show the amount hint.
        boolean isPercent = modifyPriceType == 1 || modifyPriceType == 5;
        int pointRate = isPercent ? 2 : CorpSettingUtils.getCorpAttrCount();
        int percentRate = isPercent ? 4 : 8;
        TextInputHelper.setDecimalInputFilter(etPrice, percentRate, pointRate);
        etPrice.setHint(isPercent ? R.string.ratio : R.string.enter_amount);
        etPrice.setSelectAllOnFocus(true);

        // Views are reused across rows, so each mode sets visibility explicitly, and modes 2, 3
        // and 5 clear the click listener so a view bound earlier in mode 1 can't still open the
        // dialog.
        switch (modifyPriceType) {
            case 1: {
                tvChar.setText("x");
                tvChar.setVisibility(View.VISIBLE);
                tvPercent.setVisibility(View.VISIBLE);
                iconPrice.setVisibility(View.VISIBLE);
                rlPriceType.setVisibility(View.VISIBLE);
                rlPriceType.setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
                // The position is read at click time, so it matches the row's current place in the
                // list.
                rlPriceType.setOnClickListener(v -> changBasePriceType(changePrice, holder.getAdapterPosition()));
                break;
            }
            case 2: {
                tvChar.setText("+");
                tvPercent.setVisibility(View.GONE);
                iconPrice.setVisibility(View.GONE);
                tvChar.setVisibility(View.VISIBLE);
                rlPriceType.setVisibility(View.VISIBLE);
                rlPriceType.setBackgroundResource(R.color.white);
                rlPriceType.setOnClickListener(null);
                break;
            }
            case 3: {
                tvChar.setText("-");
                tvPercent.setVisibility(View.GONE);
                iconPrice.setVisibility(View.GONE);
                tvChar.setVisibility(View.VISIBLE);
                rlPriceType.setVisibility(View.VISIBLE);
                rlPriceType.setBackgroundResource(R.color.white);
                rlPriceType.setOnClickListener(null);
                break;
            }
            case 4: {
                tvPercent.setVisibility(View.GONE);
                tvChar.setVisibility(View.GONE);
                rlPriceType.setVisibility(View.GONE);
                break;
            }
            case 5: {
                tvChar.setText("x");
                tvChar.setVisibility(View.VISIBLE);
                tvPercent.setVisibility(View.VISIBLE);
                iconPrice.setVisibility(View.GONE);
                rlPriceType.setVisibility(View.VISIBLE);
                rlPriceType.setBackgroundResource(R.color.white);
                rlPriceType.setOnClickListener(null);
                etPrice.setGravity(Gravity.END);
                break;
            }
            default:
                break;
        }

        // Watchers are cleared before setText so a listener left by the row this view showed
        // before can't write this row's text into the other row's ChangePrice.
        etPrice.clearWatchers();

        //倍数累加时，基于计算的价格不能编辑
        if (modifyPriceType != 5
                || (basePriceType != null
                && basePriceType.priceTypeCode != changePrice.priceIndex)) {
            etPrice.setEnabled(true);
            etPrice.setText(changePrice.inputValue);
            llNumberText.setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
            // The field's own textWatcher is added back because clearWatchers removed it along
            // with the per-row one.
            etPrice.addTextChangedListener(etPrice.textWatcher);
            etPrice.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    changePrice.inputValue = s.toString();
                }
            });

            // Only the row with priceIndex -2 takes focus, and selecting all lets the first
            // keystroke replace its value.
            if (limitedPriceFocus && changePrice.priceIndex == -2) {
                limitedPriceFocus = false;
                etPrice.requestFocus();
                etPrice.selectAll();
            }
        } else {
            // Example: in mode 5 with a base price code of 3, the row with priceIndex 3 shows a
            // disabled "100" and its stored value is forced to "100", while the other rows stay
            // editable.
            changePrice.inputValue = "100";
            etPrice.setText("100");
            llNumberText.setBackgroundResource(R.color.white);
            etPrice.setEnabled(false);
            if (keyboardUtil != null) {
                keyboardUtil.hideKeyboard();
            }
        }
    }

    /**
     * 选择倍率基于的销售类型
     */
    private void changBasePriceType(final ChangePrice changePrice, final int position) {
        // With no price list, a tap does nothing.
        if (mPriceList == null) {
            return;
        }
        // The row's current base type is marked selected so the dialog opens on it.
        for (PriceType priceType : mPriceList) {
            priceType.setSelected(changePrice.priceType == priceType.priceTypeCode);
        }

        BottomListDialog<PriceType> priceDialog = new BottomListDialog<>(mContext, mPriceList, mContext.getString(R.string.please_choose), R.style.BottomDialog);
        priceDialog.setOnItemSelectListener((priceIndex, item) -> {
            changePrice.priceType = item.priceTypeCode;
            changePrice.basePriceName = item.priceTypeName;
            // Only this row is rebound, so its new base-price name shows at once.
            notifyItemChanged(position);
        });
        priceDialog.show();
    }
}
