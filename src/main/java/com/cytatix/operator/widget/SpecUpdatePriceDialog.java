/*
 * Bottom sheet for editing one spec's price. The price field and a percentage discount field keep
 * each other in step against basePrice, the original price given to setSpecInfo. The constructor
 * sets up the filters, keyboard, key handling and watchers. Type 1 switches to a purchasing-price
 * layout, where price edits update the discount field but discount edits do not change the price.
 * setSpecInfo must be called before input, since it sets basePrice, fills the labels and writes
 * the starting price. The confirm key and the save button report only the parsed price field; the
 * discount is never reported.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogSpecUpdatePriceBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.TextInputHelper;

/**
 * @Description 规格价格更新Dialog
 */
public class SpecUpdatePriceDialog extends BottomViewBindingDialog<DialogSpecUpdatePriceBottomBinding>
        implements View.OnClickListener {

    private OnPriceConfirmListener callback;

    /**
     * Reference value for both watchers. It stays 0 until setSpecInfo runs, so any typing before
     * that call is computed against zero.
     */
    private double basePrice = 0;

    private final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入价格
            double price = NumberParser.parseDouble(s.toString());
            // Turns the typed price into a rate relative to basePrice through
            // DoubleUtil.calculateRate, then shows it in the discount field with 2 decimals.
            double discount = DoubleUtil.calculateRate(price, basePrice, pricePrecision);
            // The discount watcher is detached around setText. Otherwise writing the discount
            // would fire discountWatcher, which rewrites the price and triggers this watcher
            // again, in a loop.
            binding.etDiscount.removeTextChangedListener(discountWatcher);
            binding.etDiscount.setText(NumberFormatUtils.format(discount, 2));
            binding.etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入折扣
            double discount = NumberParser.parseDouble(s.toString().replace("%", ""));
            // Any "%" has already been removed, so "80%" and "80" give the same discount. The
            // price is basePrice combined with discount/100 through DoubleUtil, then written with
            // pricePrecision decimals.
            double price = DoubleUtil.multiply2(basePrice, DoubleUtil.divide2(discount, 100));
            // Same detach-and-reattach as in priceWatcher, for the opposite direction.
            binding.etPrice.removeTextChangedListener(priceWatcher);
            binding.etPrice.setText(NumberFormatUtils.format(price, pricePrecision));
            binding.etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Declared after the watchers, but read only when they fire, which is after the constructor
     * has assigned it.
     */
    private final int pricePrecision;
    private final int quantityPrecision;

    /**
     * Type 1 selects the purchasing-price layout. quantityPrecision is used only to format the
     * last-sale quantity in setSpecInfo.
     */
    public SpecUpdatePriceDialog(Activity context, int type, int pricePrecision, int quantityPrecision) {
        super(context);
        this.quantityPrecision = quantityPrecision;
        this.pricePrecision = pricePrecision;
        // 获取焦点时全选
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etPrice.setSelectAllOnFocus(true);

        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, pricePrecision);
        TextInputHelper.setDecimalInputFilter(binding.etDiscount, 3, 2);
        // Same keyboard split as the batch dialog: soft input is blocked on tablets, and elsewhere
        // the app number keyboard dismisses the sheet when it is hidden.
        if (DeviceUtils.FeatureFlags.isTablet()) {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            TextInputHelper.disableSoftInput(binding.etDiscount);
            TextInputHelper.disableSoftInput(binding.etPrice);
        } else {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.attach(new EditText[]{binding.etPrice, binding.etDiscount});
            keyboardHelper.setVisibilityListener(this::onKeyboardVisibilityChanged, true);
            keyboardHelper.refreshKeyboard();
        }

        dialog.setOnKeyListener(this::onKey);
        // The price watcher is attached for every type, before setSpecInfo writes the initial
        // price, so that write already fills the discount field.
        binding.etPrice.addTextChangedListener(priceWatcher);
        // In type 1 discountWatcher is never attached, so discount edits stay local while price
        // edits still overwrite the discount field.
        if (type == 1) {
            binding.rlOriginalPrice.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.update_spec_purchasing_price);
            binding.tvPriceTitle.setText(R.string.purchasing_price);
            binding.tvSpecName.setTextColor(ContextCompat.getColor(context, R.color.kpBlue));
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
            binding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            binding.etDiscount.addTextChangedListener(discountWatcher);
        }
        binding.tvSave.setOnClickListener(this::onConfirmClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Confirm acts on key-down only; returning false leaves every key to the default handling.
     */
    private boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            submit();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        return false;
    }

    /**
     * Only the price field is read. When the user typed a discount, the price derived by
     * discountWatcher is what gets reported. The sheet closes even without a callback.
     */
    private void submit() {
        if (callback != null) {
            String priceStr = binding.etPrice.getText().toString().trim();
            double price = NumberParser.parseDouble(priceStr);
            callback.onConfirm(price);
        }
        dismiss();
    }

    /**
     * 设置sku信息
     *
     * @param priceTitle  价格类型 标题
     * @param specName    规格名称
     * @param selectUnit  选择单位
     * @param originPrice 原价
     * @param price       当前价格
     * @param isRetail    是否显示价格警告
     * @param lastPrice   最近售价
     */
    public void setSpecInfo(String priceTitle,
                            String specName,
                            Product.Unit selectUnit,
                            double originPrice,
                            double price,
                            boolean isRetail,
                            ProductLastPrice.SkuProductSale lastPrice) {
        // basePrice is set before the price text is written at the end. This way the discount that
        // priceWatcher computes for the initial price uses this originPrice, not the previous
        // value or zero.
        basePrice = originPrice;
        binding.tvSpecName.setText(specName);
        binding.llPriceWarning.setVisibility(isRetail ? View.VISIBLE : View.GONE);

        // 单位
        String unitName = TextUtils.isEmpty(selectUnit.unitName) ? "" : String.format("/%s", selectUnit.unitName);
        binding.tvPriceUnit.setText(unitName);
        binding.tvPrice.setText(String.format("%s%s",
                NumberFormatUtils.formatPrice(originPrice, pricePrecision), unitName));
        binding.tvPriceType.setText(String.format("%s: ", priceTitle));

        // 销售信息
        if (lastPrice != null) {
            binding.tvLastSpecPrice.setVisibility(View.VISIBLE);
            // Empty unit names are dropped and the price unit gets a slash. The text reads: label,
            // price/price unit, x, quantity and quantity unit.
            String lastUnitName = TextUtils.isEmpty(lastPrice.lastUnitName) ? "" : lastPrice.lastUnitName;
            String lastPriceUnitName = TextUtils.isEmpty(lastPrice.lastPriceUnitName)
                    ? "" : String.format("/%s", lastPrice.lastPriceUnitName);
            binding.tvLastSpecPrice.setText(String.format("%s %s%s x %s%s",
                    binding.tvLastSpecPrice.getContext().getString(R.string.last_time1),
                    NumberFormatUtils.formatPrice(lastPrice.lastSaleSelectPrice, pricePrecision),
                    lastPriceUnitName,
                    NumberFormatUtils.format(lastPrice.lastUnitQuantity, quantityPrecision),
                    lastUnitName));
        } else {
            binding.tvLastSpecPrice.setVisibility(View.GONE);
        }
        // 价格初始化
        binding.etPrice.setText(NumberFormatUtils.format(price, pricePrecision));
        binding.etPrice.requestFocus();
        binding.etPrice.selectAll();
    }

    /**
     * Hiding the number keyboard closes the sheet without reporting a price.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        if (!visible) {
            dismiss();
        }
    }

    private void onConfirmClick(View view) {
        submit();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected DialogSpecUpdatePriceBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogSpecUpdatePriceBottomBinding.inflate(inflater);
    }

    /**
     * 价格变更回调
     */
    public interface OnPriceConfirmListener {

        /**
         * 确认修改
         *
         * @param price 修改后的价格
         */
        void onConfirm(double price);
    }

    public void setCallback(OnPriceConfirmListener callback) {
        this.callback = callback;
    }
}
