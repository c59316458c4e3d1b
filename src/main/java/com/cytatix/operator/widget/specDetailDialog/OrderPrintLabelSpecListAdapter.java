/*
 * Binds the specs of one product for label printing. Each row has an editable whole-number
 * quantity, driven by a shared number keyboard helper. The shown quantity is read from the shared
 * selectedProducts map, keyed by productId, by finding the detail with the same skuId, and is 0
 * when either is absent. Text changes are parsed and reported through QuantityChangeListener, and
 * the adapter itself does not write to the map.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class OrderPrintLabelSpecListAdapter extends
        BaseQuickAdapter<OrderDetailSku, BaseViewHolder> {

    private final int printLabelType;
    private final NumberKeyboardHelper keyboardUtil;
    private final LongSparseArray<ProductLabel> selectedProducts;
    private final long productId;
    private final QuantityChangeListener listener;

    public interface QuantityChangeListener {
        void onQuantityChanged(OrderDetailSku sku, double quantity);
    }

    public OrderPrintLabelSpecListAdapter(long productId, LongSparseArray<ProductLabel>
            selectedProducts, NumberKeyboardHelper keyboardUtil,
                                          int printLabelType, QuantityChangeListener listener) {
        super(R.layout.adapter_order_spec_print, null);
        this.printLabelType = printLabelType;
        this.listener = listener;
        this.productId = productId;
        this.keyboardUtil = keyboardUtil;
        this.selectedProducts = selectedProducts;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailSku item) {
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));
        AddSubEditView addSubView = helper.getView(R.id.add_sub_view);
        TextView etQty = addSubView.getEtQty();
        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
        addSubView.setQtyParams(1, 0, false, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        // printLabelType 1 keeps the default look; any other value applies the blue theme.
        if (printLabelType != 1) {
            addSubView.applyBlueTheme();
        }
        // Each text change resets the view's state, parses the text into a number, and reports it
        // with this row's sku when a listener exists.
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.resetState();
                double quantity = NumberParser.parseDouble(s.toString());
                if (listener != null) {
                    listener.onQuantityChanged(item, quantity);
                }
            }
        });

        // The default of 0 covers both a product with no label entry and a sku missing from its
        // details; the first matching skuId wins.
        double qty = 0;
        ProductLabel productLabel = selectedProducts.get(productId);
        if (productLabel != null) {
            for (OrderDetailSku sku : productLabel.details) {
                if (sku.skuId == item.skuId) {
                    qty = sku.quantity;
                    break;
                }
            }
        }
        // Scale 0 shows the quantity without decimals, which matches the number-only input type
        // set above.
        addSubView.setQty(NumberFormatUtils.formatDouble(qty, 0));
    }

    /**
     * Replaces the rows with the given sku list.
     */
    public void setProductExtend(List<OrderDetailSku> extend) {
        setNewData(extend);
    }
}
