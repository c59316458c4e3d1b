/*
 * Lets the user lower a price by typing either the final price or a discount percentage, and
 * recomputes each field from the other against basePrice. setValues must be called first, because
 * basePrice stays 0 until then. Confirming, by the save button or a confirm key, rejects a price
 * above basePrice and otherwise passes the reduction and the final price to the listener before
 * closing. Input comes from an on-screen number keyboard unless the device has a physical
 * keyboard, and hiding that on-screen keyboard closes the dialog.
 */
package com.cytatix.operator.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogDiscountsBottomBinding;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

import app.keyboard.NumberKeyboardHelper;

public class DiscountDialog extends BottomViewBindingDialog<DialogDiscountsBottomBinding> {

    private DiscountListener listener;

    /**
     * Reference price for every calculation here; while it is 0, the watchers and confirm all
     * compute against zero.
     */
    private double basePrice = 0D;

    /**
     * Decimal places used by the price field's input filter and by every price this dialog
     * formats.
     */
    private final int decimalDigits;

    /**
     * Read only in the constructor, where false changes the price field's input type and the save
     * button background.
     */
    private final boolean allowDecimal;

    public DiscountDialog(FragmentActivity context, int decimalDigits) {
        this(context, decimalDigits, true);
    }

    public DiscountDialog(FragmentActivity context, int unitPriceDecimalDigit, boolean allowDecimal) {
        super(context);

        decimalDigits = unitPriceDecimalDigit;
        this.allowDecimal = allowDecimal;
        binding.discounts.etDiscount.setSelectAllOnFocus(true);
        binding.discounts.etPrice.setSelectAllOnFocus(true);
        TextInputHelper.setDecimalInputFilter(binding.discounts.etPrice, 30, unitPriceDecimalDigit);
        TextInputHelper.setDecimalInputFilter(binding.discounts.etDiscount, 3, 2);
        // Without a physical keyboard, one on-screen keyboard serves both fields. With a physical
        // keyboard, soft input is turned off on both fields and a bottom line is shown instead.
        if (!DeviceUtils.FeatureFlags.isPhysicalKeyboard()) {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(context, binding.getRoot());
            helper.attach(binding.discounts.etPrice, binding.discounts.etDiscount);
            helper.setVisibilityListener(this::dismissOnKeyboardHide, true);
            helper.refreshKeyboard();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            TextInputHelper.disableSoftInput(binding.discounts.etDiscount);
            TextInputHelper.disableSoftInput(binding.discounts.etPrice);
        }

        // The confirm key acts only on ACTION_DOWN, so one press confirms once rather than on both
        // down and up. Back dismisses on either action. Returning false leaves the event to
        // default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
                confirm();
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            return false;
        });

        // Each watcher removes the other before writing into its field, so an edit in one field
        // never echoes back and overwrites the text being typed.
        binding.discounts.etPrice.addTextChangedListener(priceWatcher);
        binding.discounts.etDiscount.addTextChangedListener(discountWatcher);
        binding.tvSave.setOnClickListener(this::onSaveClick);
        if (!allowDecimal) {
            int inputType = (binding.discounts.etDiscount.getInputType() | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    & ~InputType.TYPE_NUMBER_FLAG_SIGNED;
            binding.discounts.etPrice.setInputType(inputType);
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }
    }

    private void confirm() {
        if (listener != null) {
            double price = NumberParser.parseDouble(binding.discounts.etPrice.getText().toString().trim());
            // Example: with basePrice 100 and a typed price of 120, the field is reset to 100
            // formatted to decimalDigits and a toast is shown. The dialog stays open and the
            // listener is not called. Prices of 0 or less pass this check.
            if (price > 0 && basePrice >= 0 && price > basePrice) {
                String basePriceString = NumberFormatUtils.format(basePrice, decimalDigits);
                binding.discounts.etPrice.setText(basePriceString);
                binding.discounts.etPrice.selectAll();
                ToastUtil.showShortToastText(String.format(context.getString(R.string.check_discounts_hint2), basePriceString));
                return;
            }
            // The reduction is reported first, then the price: base 100 and price 80 give (20,
            // 80).
            listener.onDiscountConfirmed(DoubleUtil.subtract2(basePrice, price), price);
        }
        // Reached after reporting, or straight away when no listener is set, in which case nothing
        // is reported.
        dismiss();
    }

    /**
     * Stores the base price and prefills the price with the base minus the default discount, so
     * 100 and 15 give 85. That setText runs priceWatcher, which fills in the discount field.
     */
    public void setValues(double basePrice, double defaultDiscount) {
        this.basePrice = basePrice;
        binding.discounts.etPrice.setText(NumberFormatUtils.format(Double.valueOf(DoubleUtil.subtract2(basePrice, defaultDiscount)),
                decimalDigits));
        // Focus and select-all mean the first keystroke replaces the prefilled price.
        binding.discounts.etPrice.requestFocus();
        binding.discounts.etPrice.selectAll();
    }

    private final TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double price = NumberParser.parseDouble(s.toString());

            // The discount is the rate DoubleUtil.calculateRate derives from the reduction
            // (basePrice minus price) over basePrice, and it is always shown with two decimals.
            double discount = DoubleUtil.calculateRate(DoubleUtil.subtract2(basePrice, price), basePrice, decimalDigits);
            // Without this detach, setting the discount text would run discountWatcher, which
            // would rewrite the price field while the user is typing in it.
            binding.discounts.etDiscount.removeTextChangedListener(discountWatcher);
            binding.discounts.etDiscount.setText(NumberFormatUtils.format(Double.valueOf(discount), 2));
            binding.discounts.etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final TextWatcher discountWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The value is read as a percentage once any "%" is removed. With base 200 and
            // discount 15, the reduction is 200 × 0.15 = 30 and the price becomes 170.
            double discount = NumberParser.parseDouble(s.toString().replace("%", ""));

            double priceSubtraction = DoubleUtil.multiply2(basePrice, DoubleUtil.divide2(discount, 100D));

            double price = DoubleUtil.subtract2(basePrice, priceSubtraction);
            // Detached for the same reason as in priceWatcher, so typing a discount is not
            // overwritten by a recomputed discount.
            binding.discounts.etPrice.removeTextChangedListener(priceWatcher);
            binding.discounts.etPrice.setText(NumberFormatUtils.format(Double.valueOf(price), decimalDigits));
            binding.discounts.etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Called by the keyboard helper; only hiding closes the dialog, and showing does nothing.
     */
    private void dismissOnKeyboardHide(boolean isVisible) {
        if (!isVisible) {
            dismiss();
        }
    }

    private void onSaveClick(View v) {
        confirm();
    }

    public void setOnDiscountListener(DiscountListener listener) {
        this.listener = listener;
    }

    public interface DiscountListener {
        /**
         * priceSubtraction is basePrice minus stockPrice, and stockPrice is the final price
         * entered.
         */
        void onDiscountConfirmed(double priceSubtraction, double stockPrice);
    }

    @Override
    protected DialogDiscountsBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogDiscountsBottomBinding.inflate(inflater);
    }


}
