/*
 * Binds price rows for volume pricing, keeping each row's typed text in the item's strPrice
 * instead of reporting to an activity. convert resets the recycled field, applies priceTypeCode
 * and unitIndex rules that may clear and lock it behind a hint, and then attaches a new watcher.
 * That watcher is stored in the view's tag under R.id.et_price, so the next bind of the recycled
 * view can remove it first.
 */
package com.cytatix.operator.biz.product.add.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class VolumeSetPriceAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {

    private final int mMoneyScale;
    private final NumberKeyboardHelper mKeyboardUtil;

    public VolumeSetPriceAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data, NumberKeyboardHelper keyboardUtil, int moneyScale) {
        super(layoutResId, data);
        mMoneyScale = moneyScale;
        mKeyboardUtil = keyboardUtil;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ProductSkuModel.PriceList item) {

        helper.setText(R.id.tv_price, item.name);
        final NumberEditTextView et_price = helper.getView(R.id.et_price);
        // Without this removal, the old watcher stays tied to the previous row's item. The setText
        // below would then overwrite that item's strPrice with this row's text.
        Object oldWatcher = et_price.getTag(R.id.et_price);
        if (oldWatcher instanceof TextWatcher) {
            et_price.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextInputHelper.setDecimalInputFilter(et_price, 8, mMoneyScale);
        if (DeviceUtils.FeatureFlags.isSystemKeyboard()) {
            TextInputHelper.disableSoftInput(et_price);
        } else {
            mKeyboardUtil.attach(et_price);
        }
        // Enabled state, text, hint and size are reset to defaults, because each case below
        // changes only some of them.
        et_price.setEnabled(true);
        et_price.setText(item.strPrice);
        et_price.setHint("");
        et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        // Locked rows clear the text and show a hint. No watcher is attached yet, so clearing
        // leaves item.strPrice unchanged.
        switch (item.priceTypeCode) {
            case -5:
            case -1:
                if (item.unitIndex != 0) {
                    et_price.setEnabled(false);
                    et_price.setText("");
                    et_price.setHint(R.string.valume_set_hint);
                    et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                }
                break;
            case -2:
                if (item.unitIndex != 0) {
                    et_price.setEnabled(false);
                    et_price.setText("");
                    et_price.setHint(R.string.valume_set_hint);
                    et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else {
                    // The editable first unit of a fixed amount switches to 2 decimals, replacing
                    // the mMoneyScale filter set above.
                    TextInputHelper.setDecimalInputFilter(et_price, 8, 2);
                }


                break;
            case 0:
                if (item.unitIndex != 0) {
                    et_price.setEnabled(false);
                    et_price.setText("");
                    et_price.setHint(R.string.valume_set_hint);
                    et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else {
                    // The first-unit cost is locked with the no_edit hint when cost type 4 is open
                    // in the corporation settings; otherwise it stays editable.
                    if (ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead()
                            .checkOpenCostType(4)) {
                        et_price.setEnabled(false);
                        et_price.setText("");
                        et_price.setHint(R.string.no_edit);
                        et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    }
                }
                break;
            case -3:
                et_price.setEnabled(false);
                et_price.setText("");
                // The proportion appears only as a hint, so the row's strPrice is left as it was.
                et_price.setHint(mContext.getString(R.string.fixed_sale_proportion_format, NumberFormatUtils.format(item.price, 2)) + "%");
                et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            case -4:
                et_price.setEnabled(false);
                et_price.setText("");
                et_price.setHint(mContext.getString(R.string.fixed_profit_proportion_format, NumberFormatUtils.format(item.price, 2)) + "%");
                et_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            default:
                break;
        }

        // The watcher is attached after all bind-time setText calls, so they do not write back.
        // afterTextChanged copies the whole text, including an empty string, into item.strPrice.
        et_price.setSelectAllOnFocus(true);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                item.strPrice = s.toString();
            }
        };
        et_price.addTextChangedListener(watcher);
        et_price.setTag(R.id.et_price, watcher);
    }
}
