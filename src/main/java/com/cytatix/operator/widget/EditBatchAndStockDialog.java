/*
 * Shows a bottom-anchored dialog where the user edits a stock quantity and cost in an embedded
 * NewEditStockView, and types a remark. The constructor creates a new Product that carries only
 * the given unit list and auxiliary unit name. onCreate hands that Product to the stock view
 * together with the starting quantity and cost. The view's callbacks overwrite the two fields as
 * the user edits. Save passes the trimmed remark and the latest values to the ConfirmListener,
 * then dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.databinding.DialogEditBatchAndStockBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.List;

public class EditBatchAndStockDialog extends BaseDialog {
    private final Product product;
    private final DialogEditBatchAndStockBinding binding;
    private ConfirmListener confirmListener;
    /**
     * These hold the constructor values until the stock view reports a change. Save sends whatever
     * they hold at that moment.
     */
    private double stockQuantity;
    private double stockCost;

    public EditBatchAndStockDialog(Context context, int themeResId, List<Product.Unit> unitList, String auxiliaryUnitName, double stockQuantity, double stockCost) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogEditBatchAndStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.stockQuantity = stockQuantity;
        this.stockCost = stockCost;

        product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void onSaveClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm(binding.etRemark.getText().toString().trim(), stockQuantity, stockCost);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);

        binding.editStockView.bind(null, CorpSettingUtils.getProductSettingCount());
        // bindProduct runs with this flag false, and the flag is set back to true right after.
        // Keep the bind call between the two setAddTextChangedListener calls.
        binding.editStockView.setAddTextChangedListener(false);
        binding.editStockView.bindProduct(product, stockQuantity, stockCost, new NewEditStockView.StockChangeListener() {
            @Override
            public void onStockChanged(double newStock) {
                stockQuantity = newStock;
            }

            @Override
            public void onAuxStockChanged(double averageCost) {
                stockCost = averageCost;
            }
        });
        binding.editStockView.setAddTextChangedListener(true);
    }

    public interface ConfirmListener {
        void onConfirm(String remark, double stockQuantity, double stockCost);
    }
}
