/*
 * Binds one SaleOrderData.Detail row for each spec of a single SplitOrderItem, showing the spec's
 * elements, a batch count and quantity steppers. The data list is state.item.saleProduct.details.
 * Every stepper edit is reported through SpecQuantityListener with the owning item, the detail and
 * the parsed number, so the listener decides how the detail changes. The auxiliary stepper appears
 * only when CorpSettingUtils enables an auxiliary unit for the product. Both steppers take their
 * decimal places from CorpSettingUtils.getProductSettingCount.
 */
package com.cytatix.operator.biz.order.splitOrder;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * Spec-level adapter for a product in a split order.
 * Layout: spec name + main qty (and optional aux qty).
 */
public class SplitOrderSpecAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    /**
     * This is the item whose details are listed, and it is passed back on every listener call so
     * the listener knows which product changed.
     */
    private final SplitOrderItem state;
    private final SpecQuantityListener listener;
    /**
     * A shared number keyboard is attached to both steppers in each row.
     */
    private final NumberKeyboardHelper keyboardUtil;

    /**
     * Callbacks fire on every text change of a stepper and carry the owning item, the detail and
     * the parsed value.
     */
    public interface SpecQuantityListener {
        void onQuantityChanged(SplitOrderItem item, SaleOrderData.Detail detail, double quantity);
        void onAuxQuantityChanged(SplitOrderItem item, SaleOrderData.Detail detail, double quantity);
    }

    public SplitOrderSpecAdapter(SplitOrderItem state, SpecQuantityListener listener,
                                 NumberKeyboardHelper keyboardUtil) {
        // Requires state.item.saleProduct and its details list to be non-null, because both are
        // dereferenced here.
        super(R.layout.adapter_split_order_spec, state.item.saleProduct.details);
        this.state = state;
        this.listener = listener;
        this.keyboardUtil = keyboardUtil;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail detail) {
        // Spec name — only show elements (spec attributes), do NOT append product name
        List<Element> elements = detail.elements;
        // Elements are joined with single spaces using their toString, and a null list shows an
        // empty name.
        helper.setText(R.id.tv_spec_name, elements == null ? "" : TextUtils.join(" ", elements));

        // Batch indicator
        helper.setText(R.id.tv_batch, helper.itemView.getContext()
                .getString(R.string.split_order_batch,
                        detail.batchDetails == null ? 0 : detail.batchDetails.size()));
        // The batch count is always set but is visible only when batchDeliveryType is 5; a null
        // batch list counts as 0.
        helper.getView(R.id.tv_batch).setVisibility(
                state.item.saleProduct.batchDeliveryType == 5 ? View.VISIBLE : View.GONE);

        // Main quantity stepper
        final AddSubEditView addSubView = helper.getView(R.id.add_sub_view);

        // Aux quantity stepper
        final AddSubEditView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
        View llAuxQuantity = helper.getView(R.id.ll_aux_quantity);
        TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);

        // Setup main stepper
        addSubView.setQtyParams(1.0, CorpSettingUtils.getProductSettingCount(), false, false);
        // Negative entries are blocked, in line with buildSaleProducts, which treats 0 or less as
        // no quantity.
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        NumberEditTextView etQty = addSubView.getEtQty();
        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextInputHelper.setDecimalInputFilter(etQty, 8,
                CorpSettingUtils.getProductSettingCount());
        // setQty runs before setListener, so this bind's watcher is not yet attached when the
        // initial text is written.
        addSubView.setQty(NumberFormatUtils.format(detail.quantity,
                CorpSettingUtils.getProductSettingCount()));
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.resetState();
                // The value is parsed from the raw text on every change, so
                // NumberUtils.parseDouble decides what an empty or partial entry yields.
                listener.onQuantityChanged(state, detail, NumberUtils.parseDouble(s.toString()));
            }
        });

        // Setup aux stepper (only if aux unit is enabled)
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(state.item.product)) {
            llAuxQuantity.setVisibility(View.VISIBLE);
            // The detail's own auxiliary unit name wins, and the product's name is the fallback
            // when the detail's is null or empty.
            tvAuxUnit.setText(TextUtils.isEmpty(detail.auxiliaryUnitName)
                    ? state.item.product.auxiliaryUnitName : detail.auxiliaryUnitName);
            // The aux stepper is configured like the main one, with the same decimals, sign rule
            // and keyboard.
            addSubViewAux.setQtyParams(1.0, CorpSettingUtils.getProductSettingCount(), false, false);
            addSubViewAux.setAllowNegative(false);
            addSubViewAux.setKeyboardUtil(keyboardUtil);
            NumberEditTextView etQtyAux = addSubViewAux.getEtQty();
            etQtyAux.setSelectAllOnFocus(true);
            etQtyAux.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            TextInputHelper.setDecimalInputFilter(etQtyAux, 8,
                    CorpSettingUtils.getProductSettingCount());
            addSubViewAux.setQty(NumberFormatUtils.format(detail.auxiliaryQuantity,
                    CorpSettingUtils.getProductSettingCount()));
            addSubViewAux.setListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    addSubViewAux.resetState();
                    // Aux edits go to onAuxQuantityChanged, separately from main quantity edits,
                    // so the listener can update auxiliaryQuantity on its own.
                    listener.onAuxQuantityChanged(state, detail, NumberUtils.parseDouble(s.toString()));
                }
            });
        } else {
            // With the auxiliary unit off, the aux stepper is left unconfigured and only the main
            // quantity can be edited.
            llAuxQuantity.setVisibility(View.GONE);
        }
    }
}
