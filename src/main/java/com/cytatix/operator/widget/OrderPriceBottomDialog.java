/*
 * Bottom dialog for editing an order price through two linked inputs: a price field and a percent
 * field measured against basePrice. Each text watcher rewrites the other field while that field's
 * watcher is detached, so one edit never bounces back. Outside percentMode, the total line shows
 * the price plus extraAmount. setPrices sets basePrice and extraAmount and fills the fields.
 * confirm parses the price field, passes it to the listener and closes the dialog. In percentMode
 * the price field holds applyRate of basePrice and the amount, and the total line is hidden.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.PriceCalculator;
import com.cytatix.operator.widget.keyboard.KeyboardHelper;

//修改价格的对话框
public class OrderPriceBottomDialog extends BaseBottomDialog {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private int decimalPlaces = 2;
    private boolean percentMode;
    private double extraAmount = 0.0;
    private double basePrice = 0.0;

    private PriceConfirmListener priceListener;

    public OrderPriceBottomDialog(final Activity activity, int decimalPlaces, boolean percentMode) {
        super(activity);

        this.decimalPlaces = decimalPlaces;
        this.percentMode = percentMode;

        // Selecting all on focus lets a typed value replace the current one instead of being
        // appended to it.
        etDiscount.setSelectAllOnFocus(true);
        etPrice.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(etPrice, percentMode ? 30 : 8, this.decimalPlaces);
        // The percent field is always filtered to two decimals, whatever decimalPlaces is,
        // matching the two places priceWatcher writes into it.
        EditTextUtils.setDecimalFilter(etDiscount, 3, 2);
        // Without the open-event flag, a KeyboardHelper drives both fields and closes the dialog
        // when it hides. With the flag, soft input is turned off on both fields and the bottom
        // line is shown instead.
        if (!ActivityUtils.ActivityOpenEvent.isEnabled()) {
            KeyboardHelper keyboardHelper = new KeyboardHelper(activity, contentView);
            keyboardHelper.bindEditTexts(etPrice, etDiscount);
            keyboardHelper.setVisibilityListener((showing) -> {
                if (!showing) dismiss();
            }, true);
            keyboardHelper.attach();
        } else {
            dialog.findViewById(R.id.keyboard_bottom_line).setVisibility(View.VISIBLE);
            EditTextUtils.disableSoftInput(etDiscount);
            EditTextUtils.disableSoftInput(etPrice);
        }
        // Enter confirms on key down only, so one press confirms once. Back dismisses, and
        // returning false leaves the event to default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (KeyCodeUtils.isEnterKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
                confirm();
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            return false;
        });

        etPrice.addTextChangedListener(priceWatcher);
        etDiscount.addTextChangedListener(discountWatcher);

        dialog.findViewById(R.id.tv_save).setOnClickListener(v -> confirm());

        if (percentMode) {
            tvTotalMoney.setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.tv_price_title)).setText(R.string.preferential);
        }
    }

    private void confirm() {
        if (priceListener != null) {
            double price = MoneyUtils.parse(etPrice.getText().toString().trim());
            // In percentMode the typed value goes through applyRate with basePrice before reaching
            // the listener. The dialog closes whether or not a listener is set.
            this.priceListener.onPriceConfirm(percentMode ? PriceCalculator.applyRate(basePrice, price) : price);
        }
        dismiss();
    }

    private void updateTotal(double price) {
        // Example: price 12.5 and extraAmount 3 give a total of 15.5, shown with decimalPlaces
        // decimals.
        double total = PriceCalculator.add(price, extraAmount);
        tvTotalMoney.setText(MoneyFormatter.format(total, decimalPlaces));
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double price = MoneyUtils.parse(s.toString());
            double diff = !percentMode ? price : PriceCalculator.applyRate(basePrice, price);
            double percent = PriceCalculator.calcPercent(diff, basePrice, decimalPlaces);
            // Detaching discountWatcher stops this setText from rewriting etPrice, which would
            // otherwise re-enter this watcher.
            etDiscount.removeTextChangedListener(discountWatcher);
            etDiscount.setText(String.format("%s%s", MoneyFormatter.format(Double.valueOf(percent), 2), "%"));
            etDiscount.addTextChangedListener(discountWatcher);

            if (!percentMode) updateTotal(price);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double percent = MoneyUtils.parse(s.toString().replace("%", ""));
            // Example: basePrice 200 and an input of "80%" give 200 * 0.8 = 160.
            double price = basePrice * PriceCalculator.divide(percent, 100.0);
            if (percentMode) price = PriceCalculator.applyRate(basePrice, price);
            // priceWatcher is detached for the same reason discountWatcher is detached above: to
            // keep the two fields from updating each other in a loop.
            etPrice.removeTextChangedListener(priceWatcher);
            etPrice.setText(MoneyFormatter.format(Double.valueOf(price), decimalPlaces));
            etPrice.addTextChangedListener(priceWatcher);

            if (!percentMode) updateTotal(price);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setPrices(double basePrice, double amount, double extraAmount) {
        this.basePrice = basePrice;
        this.extraAmount = extraAmount;
        // This setText fires priceWatcher, which computes the percent from basePrice, so basePrice
        // has to be assigned before it.
        etPrice.setText(MoneyFormatter.format(Double.valueOf(!percentMode ? amount : PriceCalculator.applyRate(basePrice, amount)), decimalPlaces));
        etPrice.requestFocus();
        etPrice.selectAll();

        if (!percentMode) updateTotal(amount);
    }

    @Override
    public void show() {
        // Guarded by isShowing, so repeated show or dismiss calls do nothing.
        if (this.dialog != null && !this.dialog.isShowing()) this.dialog.show();
    }

    @Override
    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) this.dialog.dismiss();
    }

    public void setPriceListener(PriceConfirmListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface PriceConfirmListener {
        /**
         * Receives the confirmed price, which in percentMode has already been passed through
         * applyRate.
         */
        void onPriceConfirm(double price);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discounts_bottom;
    }
}
