/*
 * Bottom sheet that asks for one number to apply to a batch of prices, either as a new price or as
 * a discount. The constructor sets up the input filters, the keyboard and the unit suffix. Unless
 * type is 1, it also adds two tabs to switch between price and discount entry; with type 1 only
 * price entry is offered. The confirm key or the save button calls submit, which reads the field
 * matching priceMode and passes the parsed number and the mode to the listener from setCallback.
 * Hiding the number keyboard only dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogBatchUpdatePriceBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;

public class BatchUpdatePriceDialog extends BottomViewBindingDialog<DialogBatchUpdatePriceBottomBinding>
        implements View.OnClickListener {

    /**
     * True while the price field is the active input and false in discount mode. It picks which
     * field submit reads and is changed only by the tab listener, so with type 1 it stays true.
     */
    private boolean priceMode = true;

    private OnBatchConfirmListener callback;

    public BatchUpdatePriceDialog(Activity context, Product.Unit.Price price, Product.Unit showInUnit,
                                  boolean hasPriceSet, int type, int pricePrecision) {
        super(context);
        // 设置输入框选中
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        TextInputHelper.moveCursorToEnd(binding.etPrice);
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, pricePrecision);
        TextInputHelper.setDecimalInputFilter(binding.etDiscount, 3, 2);
        // On tablets the system soft keyboard is blocked on both fields and a divider line is
        // shown. Elsewhere the app's number keyboard is attached to both fields, and hiding that
        // keyboard dismisses the dialog without submitting.
        if (DeviceUtils.FeatureFlags.isTablet()) {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            TextInputHelper.disableSoftInput(binding.etPrice);
            TextInputHelper.disableSoftInput(binding.etDiscount);
        } else {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.attach(new EditText[]{binding.etPrice, binding.etDiscount});
            keyboardHelper.setVisibilityListener(this::onKeyboardVisibilityChanged, true);
            keyboardHelper.refreshKeyboard();
        }
        // An empty unit name shows nothing; otherwise a slash is prefixed, so unit "kg" displays
        // as "/kg".
        binding.tvPriceUnit.setText(TextUtils.isEmpty(showInUnit.unitName) ? "" :
                String.format("/%s", showInUnit.unitName));
        dialog.setOnKeyListener(this::onKey);
        if (type != 1) {
            binding.tvPriceType.setText(String.format("%s: %s", context.getString(R.string.price_format),
                    hasPriceSet ? price.getTitle() : this.context.getString(R.string.last_price)));
            binding.tabLayout.setTabData(new String[]{
                    context.getString(R.string.batch_update_price1),
                    context.getString(R.string.batch_update_discount)});
            binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Both fields are cleared on every tab change, so the newly shown field starts
                    // blank and a value typed in the other mode is not carried over.
                    binding.etPrice.setText("");
                    binding.etDiscount.setText("");
                    priceMode = (position == 0);
                    binding.llPrice.setVisibility(priceMode ? View.VISIBLE : View.GONE);
                    binding.rlDiscount.setVisibility(priceMode ? View.GONE : View.VISIBLE);
                    TextInputHelper.moveCursorToEnd(priceMode ? binding.etPrice : binding.etDiscount);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            binding.tabLayout.setCurrentTab(0);
        } else {
            // With type 1 the tabs are hidden, so priceMode keeps its initial true and only the
            // price field is ever read.
            binding.tabLayout.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.purchasing_price);
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }
        binding.tvSave.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Submits on the confirm key's down action only, so one press does not submit again on
     * release. Returning false in every case leaves the event to the dialog's default handling.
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
     * The dialog is dismissed even when no callback is set, and then the input is discarded. With
     * a callback, the call happens whatever the text is, including an empty field, using whatever
     * NumberParser returns.
     */
    private void submit() {
        if (callback != null) {
            EditText editText = priceMode ? binding.etPrice : binding.etDiscount;
            String priceStr = editText.getText().toString().trim();
            double price = NumberParser.parseDouble(priceStr);
            callback.onConfirm(price, priceMode);
        }
        dismiss();
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        if (!visible) {
            dismiss();
        }
    }

    private void onConfirmClick(View view) {
        submit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected DialogBatchUpdatePriceBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogBatchUpdatePriceBottomBinding.inflate(inflater);
    }

    public interface OnBatchConfirmListener {
        void onConfirm(double price, boolean priceMode);
    }

    public void setCallback(OnBatchConfirmListener callback) {
        this.callback = callback;
    }
}
