/*
 * Bottom dialog that lists a product's previous sale price for each spec. The inner adapter turns
 * each LastPriceSpec into one row with the spec name, the date of the last sale and a line
 * combining price, price unit, quantity and quantity unit. The product, price decimals and
 * quantity decimals come from the static helpers, and the rows are formatted with MoneyFormatter.
 */
package com.cytatix.operator.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogLastSpecPriceBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;

import java.util.List;

import selection.LastPriceSpec;

/***
 *上次售价弹框
 **/

public class LastPriceDialog extends BottomViewBindingDialog<DialogLastSpecPriceBinding> {

    protected LastPriceDialog() {
        super(null);
    }

    /**
     * Fills adapter_last_spec_price_item rows from the list given to the constructor.
     */
    class LastSpecPriceAdapter extends BaseQuickAdapter<LastPriceSpec, BaseViewHolder> {

        public LastSpecPriceAdapter(@Nullable List<LastPriceSpec> datas) {
            super(R.layout.adapter_last_spec_price_item, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, LastPriceSpec item) {
            holder.setText(R.id.tv_spec_name, item.getSkuName(LastPriceDialog.product(null).product));
            // The date is shown in yyyy-MM-dd form.
            holder.setText(R.id.tv_last_spec_time, DateUtils.formatTime(item.getLastPriceTime(), "yyyy-MM-dd"));
            String lastUnits = item.getLastUnitName();
            // The price unit gets a leading slash only when it is not empty; an empty or null unit
            // is passed through unchanged.
            String lastUnitPrices = TextUtils.isEmpty(item.getLastPriceUnitName()) ? item.getLastPriceUnitName() : "/" + item.getLastPriceUnitName();
            // Builds price, price unit, " x ", quantity and quantity unit; price 12.5 in unit "kg"
            // with quantity 3 in unit "box" could read "12.50/kg x 3box", depending on the
            // decimals used.
            String string = String.format("%s%s x %s%s",
                    MoneyFormatter.formatPrice(item.getLastPrice(), LastPriceDialog.priceDecimals(null)),
                    lastUnitPrices, MoneyFormatter.formatQuantity(item.getLastUnitQuantity(), LastPriceDialog.quantityDecimals(null)),
                    lastUnits);
            holder.setText(R.id.tv_last_spec, string);
        }
    }

    @Override
    protected DialogLastSpecPriceBinding inflateBinding(LayoutInflater inflater) {
        return DialogLastSpecPriceBinding.inflate(inflater);
    }

    protected ViewBinding inflateViewBinding(LayoutInflater inflater) {
        throw new AbstractMethodError();
    }

    static ProductExtend product(LastPriceDialog dialog) {
        throw null;
    }

    static int quantityDecimals(LastPriceDialog dialog) {
        throw null;
    }

    static int priceDecimals(LastPriceDialog dialog) {
        throw null;
    }
}
