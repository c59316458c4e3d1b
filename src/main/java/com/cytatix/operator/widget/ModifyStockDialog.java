/*
 * Lets the user edit a stock quantity in a product's units through a quantity field in a bottom
 * dialog. The constructor wraps the given units in a fresh Product, which the field and the
 * formatter both read. setInitialQuantity prefills the field. Each edit then updates
 * selectedQuantity and the "real quantity" line. Save closes the dialog and hands selectedQuantity
 * to the listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogModifyStockBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ProductUtils;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class ModifyStockDialog extends BottomViewBindingDialog<DialogModifyStockBottomBinding> implements View.OnClickListener {

    private final int qtyScale;
    private final Product product;
    private final Activity activity;

    private double selectedQuantity;
    private QuantityListener quantityListener;
    /**
     * Stays null with a physical keyboard, and etStock is then given null.
     */
    private NumberKeyboardHelper keyboardUtil;

    public ModifyStockDialog(Activity context, List<Product.Unit> units, int qtyScale) {
        super(context);
        this.qtyScale = qtyScale;
        this.activity = context;
        // This Product carries only the unit list, which is all the quantity field and
        // ProductUtils need here.
        product = new Product();
        product.unitList = units;
        initViews();
    }

    private void initViews() {
        if (!DeviceUtils.FeatureFlags.isPhysicalKeyboard()) {
            keyboardUtil = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardUtil.setVisibilityListener(this::dismissOnKeyboardHide, true);
            // The keyboard is attached to etEmpty, not to etStock; etStock receives the helper
            // through setKeyboardUtil instead.
            keyboardUtil.attach(binding.etEmpty);
        }
        binding.etStock.setQtyScale(qtyScale);
        binding.etStock.setKeyboardUtil(keyboardUtil);
        if (keyboardUtil != null) {
            keyboardUtil.refreshKeyboard();
            // After 100 ms, showKeyboard runs, which only clears the helper's focused field.
            binding.etStock.postDelayed(this::showKeyboard, 100L);
        }
        setClickListeners(this, binding.tvSave);
    }

    private void showKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.clearFocusedField();
        }
    }

    /**
     * Passed to etStock as its callback, so every quantity change refreshes the label.
     */
    private void onQuantitySelected(double newStock) {
        selectedQuantity = newStock;
        updateRealQuantity();
    }

    public void setInitialQuantity(double quantity) {
        // Starts at the prefilled quantity, so saving before any edit reports that quantity.
        selectedQuantity = quantity;
        // The field's text-change handling is switched off while prefilling and switched back on
        // afterwards.
        binding.etStock.setAddTextChangedListener(false);
        binding.etStock.setProductQuantity(product, quantity, false, false, false, this::onQuantitySelected);
        binding.etStock.setAddTextChangedListener(true);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, then the listener receives the quantity, even if nothing was
        // edited.
        dismiss();
        if (quantityListener != null) {
            quantityListener.onQuantityPicked(selectedQuantity);
        }
    }

    private void dismissOnKeyboardHide(boolean isVisible) {
        if (!isVisible) {
            dismiss();
        }
    }

    /**
     * Formats selectedQuantity with the product's units and qtyScale, then places the result into
     * the real_quantity string.
     */
    private void updateRealQuantity() {
        binding.tvRealQuantity.setText(String.format(activity.getString(R.string.real_quantity),
                ProductUtils.formatProductQuantity(selectedQuantity, product, qtyScale)));
    }

    @Override
    protected DialogModifyStockBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogModifyStockBottomBinding.inflate(inflater);
    }

    public void setQuantityListener(QuantityListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    public interface QuantityListener {
        void onQuantityPicked(double quantity);
    }
}
