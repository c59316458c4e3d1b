package com.cytatix.operator.utils;

import android.app.Activity;
import android.text.InputType;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.EditDialog;

/**
 * Asks for the quantity of a product before it goes into a cart.
 */
public class ProductDialogUtils {

    /** Order type of the purchase (stock) cart; any other type adds to the sale cart. */
    public static final int TYPE_STOCK = 2;

    public interface AddProductCallback {
        void onResult(boolean canceled, boolean edited, double quantity, ProductExtend productExtend);
    }

    /**
     * Shows a quantity field prefilled with {@code text}. Confirming puts the typed quantity into
     * the cart line and reports the updated product; a refused quantity reports canceled.
     */
    public static void showAddProductDialog(Activity activity, ProductExtend productExtend, String text, int orderType,
                                            AddProductCallback callback) {
        if (activity == null || productExtend == null || productExtend.product == null) {
            if (callback != null) {
                callback.onResult(true, false, 0, productExtend);
            }
            return;
        }
        EditDialog dialog = new EditDialog(activity, productExtend.product.productName, "", text);
        dialog.setOnConfirmListener((content, checked) -> {
            double quantity = NumberParser.parseDouble(content);
            AddOrderHelper.ProductCallback result = (error, isAuxiliary, qty, updated) -> {
                if (callback != null) {
                    callback.onResult(error, !error, qty, error ? productExtend : updated);
                }
            };
            if (orderType == TYPE_STOCK) {
                AddOrderHelper.addStockOrderProductNoBarcode(productExtend, CorporationManager.getScanSettings(),
                        quantity, false, result);
            } else {
                AddOrderHelper.addSaleProductNoBarcode(productExtend, CorporationManager.getScanSettings(),
                        quantity, false, result);
            }
        });
        dialog.show();
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
