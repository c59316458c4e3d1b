/*
 * Shows a bottom dialog for entering a partial payment against a debt. A text watcher strips a
 * leading minus sign, trims input that exceeds the debt and enables save only for amounts above
 * zero. The save button, or a confirm key while save is enabled, passes the parsed amount to the
 * listener and dismisses. With the on-screen number keyboard, hiding the keyboard also dismisses
 * the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogPartClearDebtBinding;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

import app.keyboard.NumberKeyboardHelper;

public class PartClearDebtDialog extends BottomViewBindingDialog<DialogPartClearDebtBinding> {
    private PartPaymentListener paymentListener;

    public PartClearDebtDialog(Activity activity, boolean canSave, double debt, double initPrice) {
        super(activity);

        // The outstanding debt is always shown to two decimals, matching the two-decimal input
        // filter below.
        binding.tvDebt.setText(NumberFormatUtils.format(debt, 2));

        if (!DeviceUtils.FeatureFlags.hasHardwareKeyboard()) {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.attach(binding.etPrice);

            // Hiding the number keyboard closes the whole dialog.
            keyboardHelper.setVisibilityListener(this::onKeyboardVisibilityChanged, true);

            keyboardHelper.refreshKeyboard();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            TextInputHelper.disableSoftInput(binding.etPrice);
        }

        // When canSave is false, only the save button's background changes; whether it is enabled
        // still depends on the amount entered.
        if (!canSave) {
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }

        dialog.setOnKeyListener(this::handleKeyEvent);

        binding.etPrice.setSelectAllOnFocus(true);
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, 2);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String priceStr = s.toString();
                // Setting the text again re-enters this watcher with the stripped value, which is
                // then checked against the debt.
                if (priceStr.startsWith("-")) {
                    binding.etPrice.setText(priceStr.substring(1));
                } else {

                    double enteredPrice = NumberParser.parseDouble(priceStr);
                    // Input over the debt loses its last character. For example, with debt 50,
                    // typing "55" becomes "5". The re-entered watcher then sets the save state for
                    // the shorter value.
                    if (enteredPrice > debt) {
                        ToastUtil.showShortToast(R.string.more_debt);
                        binding.etPrice.setText(priceStr.substring(0, priceStr.length() - 1));
                    } else {
                        // An amount of zero disables save, so nothing can be submitted until a
                        // positive amount within the debt is entered.
                        binding.tvSave.setEnabled(enteredPrice > 0);
                    }
                }
            }
        });
        // The initial amount is set after the watchers are attached, so it passes the same checks
        // and sets the save button's state.
        binding.etPrice.setText(NumberFormatUtils.format(initPrice, 2));

        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * A confirm key submits only on key-down and only while save is enabled. Back dismisses.
     * Returning false leaves the event unconsumed in every case.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN
                && binding.tvSave.isEnabled()) {
            submitPayment();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Reads the amount from the field at submit time, so the listener gets whatever text the
     * watcher last left there.
     */
    private void submitPayment() {
        if (paymentListener != null) {
            paymentListener.onPaymentConfirmed(NumberParser.parseDouble(binding.etPrice.getText().toString()));
        }
        dismiss();
    }

    private void onKeyboardVisibilityChanged(boolean isShow) {
        if (!isShow) {
            dismiss();
        }
    }

    private void onSaveClick(View v) {
        submitPayment();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected DialogPartClearDebtBinding inflateBinding(LayoutInflater inflater) {
        return DialogPartClearDebtBinding.inflate(inflater);
    }

    public void setPaymentListener(PartPaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public interface PartPaymentListener {
        void onPaymentConfirmed(double price);
    }
}
