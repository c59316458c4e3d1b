/*
 * Shows a bottom dialog with three linked number fields (origin price, discount percent and price)
 * and hands the origin price and price to a listener on save. Text watchers keep the fields in
 * step through the shared discountRate. Editing the origin price recomputes the price from the
 * stored rate. Editing the discount recomputes the price without firing the price watchers.
 * Editing the price recomputes the discount, but only when the origin price is not zero. Save and
 * close both dismiss the dialog; only save calls the listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogStockBatchUpdateSpecPriceBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;

import app.keyboard.NumberKeyboardHelper;

public class BatchSpecPriceDialog extends BottomViewBindingDialog<DialogStockBatchUpdateSpecPriceBinding> implements View.OnClickListener {
    private final int pricePrecision;
    private final Activity activity;
    private final Product.Unit unit;

    /**
     * Discount as a percentage, so price = origin × discountRate / 100. It starts at 100, so the
     * price field mirrors the origin price until a discount or a price is entered; for example,
     * origin 50 gives price 50.
     */
    private double discountRate = 100.00;

    private PriceConfirmListener confirmListener;

    public BatchSpecPriceDialog(Activity activity, Product.Unit unit) {
        super(activity);
        this.activity = activity;
        this.unit = unit;
        // Decimal places used both to filter input in the two price fields and to format computed
        // prices.
        pricePrecision = CorpSettingUtils.getCorpAttrCount();
        initViews();
    }

    private void initViews() {
        // With a hardware keyboard the soft input is suppressed on all three fields; otherwise the
        // in-app number keyboard is attached to them.
        if (DeviceUtils.FeatureFlags.hasHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etPrice);
            TextInputHelper.disableSoftInput(binding.etDiscount);
            TextInputHelper.disableSoftInput(binding.etOriginPrice);
        } else {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(activity, binding.getRoot());
            helper.attach(binding.etPrice, binding.etDiscount, binding.etOriginPrice);

            helper.refreshKeyboard();
        }
        binding.etDiscount.addTextChangedListener(discountWatcher);
        // Each price field also keeps its own textWatcher; updatePriceFromDiscount mutes it
        // together with priceWatcher when it writes the price.
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.textWatcher);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, pricePrecision);
        TextInputHelper.setDecimalInputFilter(binding.etOriginPrice, 8, pricePrecision);
        TextInputHelper.setDecimalInputFilter(binding.etDiscount, 3, 2);
        binding.ivClose.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        // Shows the unit as a "/name" suffix, or nothing when the unit has no name.
        binding.tvPriceUnit.setText(TextUtils.isEmpty(unit.unitName) ? "" : String.format("/%s", unit.unitName));
        // Typing starts in the origin price field, which drives the other two.
        binding.etOriginPrice.requestFocus();
    }

    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscountFromPrice(s.toString());
        }
    };

    /**
     * Derives the discount from a typed price. For example, origin 80 and price 60 give 60 / 80 ×
     * 100 = 75, shown as "75.00". When the origin price is 0 it returns early, so discountRate
     * keeps its old value and no division by zero happens.
     */
    private void updateDiscountFromPrice(String s) {
        double originPrice = getOriginPrice();
        if (originPrice == 0) {
            return;
        }
        discountRate = DoubleUtil.multiply2(DoubleUtil.divide2(NumberParser.parseDouble(s), originPrice), 100);
        // Written without discountWatcher, so this update does not recompute the price and loop
        // back into the field being typed in.
        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.format(discountRate, 2), discountWatcher);
    }

    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceFromOrigin();
        }
    };

    /**
     * Reapplies the stored rate to a new origin price. For example, origin 200 at rate 90 gives
     * 180, formatted to pricePrecision places. The price is set with its watchers active, so
     * priceWatcher then recomputes discountRate from the formatted price.
     */
    private void updatePriceFromOrigin() {
        binding.etPrice.setCursorLast(false);
        double originPrice = getOriginPrice();
        originPrice = DoubleUtil.multiply2(originPrice, discountRate);
        originPrice = DoubleUtil.divide2(originPrice, 100);
        binding.etPrice.setText(NumberFormatUtils.format(originPrice, pricePrecision));
        binding.etPrice.setCursorLast(true);
    }

    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceFromDiscount(s.toString());
        }
    };

    /**
     * Parses the discount into discountRate and derives the price from it. For example, discount
     * 85 on origin 40 gives 34. Both price watchers are muted, so the discount the user is typing
     * is not rewritten.
     */
    private void updatePriceFromDiscount(String s) {
        discountRate = NumberParser.parseDouble(s);
        double originPrice = getOriginPrice();
        originPrice = DoubleUtil.multiply2(originPrice, discountRate);
        originPrice = DoubleUtil.divide2(originPrice, 100);
        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.format(originPrice, pricePrecision), priceWatcher, binding.etPrice.textWatcher);
    }

    @Override
    public void onClick(View v) {
        // This handler is registered on both close and save; only save reports the two values, and
        // both dismiss.
        if (v.getId() == R.id.tv_save) {
            if (confirmListener != null) {
                confirmListener.onConfirm(getOriginPrice(), getPrice());
            }
        }
        dismiss();
    }

    private double getOriginPrice() {
        return NumberParser.parseDouble(binding.etOriginPrice.getText().toString());

    }

    private double getPrice() {
        return NumberParser.parseDouble(binding.etPrice.getText().toString());
    }

    public void setConfirmListener(PriceConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected DialogStockBatchUpdateSpecPriceBinding inflateBinding(LayoutInflater inflater) {
        return DialogStockBatchUpdateSpecPriceBinding.inflate(inflater);
    }

    public interface PriceConfirmListener {
        void onConfirm(double originPrice, double price);
    }
}
