/*
 * List adapter for batch label printing: each row shows a product and lets the user select it and
 * set how many labels to print. Selection lives in the selectedProducts map, keyed by productId
 * and shared with the caller. A non-zero typed quantity creates or updates the row's ProductLabel,
 * zero removes it, and every change asks the fragment to refresh its count. Spec products show the
 * label's totalQty instead of a typed quantity; tapping their quantity view opens
 * BatchPrintLabelActivity with request code 1. The unit sheet changes a selected label's unitIndex
 * and rebinds all rows.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import image.ImageLoadManager;
import app.keyboard.NumberKeyboardHelper;
import selection.SelectableItem;

public class BatchPrintLabelAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
    /**
     * The same map instance the caller passed in, so edits here are visible to the fragment;
     * insertion order is kept.
     */
    private final LinkedHashMap<Long, ProductLabel> selectedProducts;
    private final BatchPrintLabelFragment fragment;
    /**
     * Scale passed to the price formatters.
     */
    private final int mMoneyScale;
    private final int module;
    /**
     * Null when the feature flag is on; every row's AddSubEditView receives it.
     */
    private NumberKeyboardHelper keyboardUtil = null;

    public BatchPrintLabelAdapter(int layoutResId, LinkedHashMap<Long, ProductLabel> selectedLabels, BatchPrintLabelFragment fragment, int mMoneyScale, int module) {
        super(layoutResId, null);
        this.fragment = fragment;
        this.module = module;
        this.mMoneyScale = mMoneyScale;
        this.selectedProducts = selectedLabels;

        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            keyboardUtil = new NumberKeyboardHelper(fragment.getActivity(), fragment.getView());
            keyboardUtil.setEnabledState(true);
            keyboardUtil.hideKeyboard();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductExtend item) {
        holder.addOnClickListener(R.id.iv_check);
        String prodUrl = item.product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", prodUrl, (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, item.product.productName);
        holder.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product));
        // Bit 0x40 of productStatus drives the setGone call for the tv_combo view.
        boolean isCombo = (item.product.productStatus & 0x40L) != 0;
        holder.setGone(R.id.tv_combo, isCombo);

        // The unit arrow only appears when there is more than one unit.
        boolean hasUnits = item.product.unitList.size() > 1;
        TextView tvUnit = holder.getView(R.id.tv_unit);
        ImageView ivUnit = holder.getView(R.id.iv_unit);
        ivUnit.setVisibility(hasUnits ? View.VISIBLE : View.GONE);

        ProductLabel label = selectedProducts.get(item.product.productId);
        // Selected rows use their label's unit; other rows fall back to the product's default unit
        // index.
        int unitIndex = label != null ? label.unitIndex : item.product.productDefaultUnitIndex;
        // Guards against an index past the list; in that case the unit text is cleared and taps do
        // nothing.
        if (item.product.unitList.size() > unitIndex) {
            boolean isRangePrice = (item.product.productStatus & 0x80L) != 0;
            Product.Unit unit = item.product.unitList.get(unitIndex);
            String price = "";
            //有价格权限时才获取价格
            if (AuthorityUtils.hasProductPermission(64L)) {
                Product.Unit.Price priceObj = unit.priceList.get(ProductUtils.getSelectedIndex());
                if (!isRangePrice) {
                    price = NumberFormatUtils.format(priceObj.price, mMoneyScale);
                } else {
                    price = priceObj.getPriceRange(1, mMoneyScale);
                }
            }

            // Shows "price/unit" when a price text exists, else just the unit name, e.g. 9.9/pcs
            // or pcs.
            String unitName = TextUtils.isEmpty(price) ? unit.unitName : price + "/" + unit.unitName;
            // Only selected rows open the unit sheet, because the choice is stored on their label.
            if (label != null) {
                ivUnit.setOnClickListener(v -> updateUnit(item.product, label));
                tvUnit.setOnClickListener(v -> updateUnit(item.product, label));
                tvUnit.setText(unitName);
            } else {
                ivUnit.setOnClickListener(null);
                tvUnit.setOnClickListener(null);
                tvUnit.setText(unitName);
            }

        } else {
            ivUnit.setOnClickListener(null);
            tvUnit.setOnClickListener(null);
            tvUnit.setText("");
        }

        View ivCheck = holder.getView(R.id.iv_check);
        ivCheck.setSelected(label != null);

        // 显示规格总数
        boolean hasSpec = (item.product.productStatus & 4L) != 0;
        TextView tvSpecTotalCount = holder.getView(R.id.tv_spec_total_count);
        // Spec rows show the totalQty saved on the label; unselected rows hide the count.
        if (hasSpec && label != null) {
            tvSpecTotalCount.setVisibility(View.VISIBLE);
            tvSpecTotalCount.setText(NumberFormatUtils.formatValue(Double.valueOf(label.totalQty), 0));
        } else {
            tvSpecTotalCount.setVisibility(View.GONE);
        }

        AddSubEditView addSubView = holder.getView(R.id.add_sub_view);
        TextView etQty = addSubView.getEtQty();
        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Whole numbers only: precision 0 and a number-only input type.
        int precision = 0;
        addSubView.setQtyParams(1, precision, hasSpec, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        addSubView.setSpecChooserVisible(hasSpec);
        // Spec rows, unselected rows and a times of 0 all show an empty field.
        addSubView.setQty((!hasSpec && label != null && label.times != 0 ?
                NumberFormatUtils.format(label.times, precision) : ""));
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.resetState();

                double textQty = NumberParser.parseDouble(s.toString());
                // 根据输入值生成选中的
                if (textQty != 0) {
                    // A non-zero quantity selects the product and is truncated to int, e.g. input
                    // 3 sets times to 3.
                    ProductLabel productLabel = selectedProducts.get(item.product.productId);
                    // The first selection creates a label for SKU id 0, ticks the row and rebinds
                    // it so the unit and spec views pick up the new label.
                    if (productLabel == null) {
                        productLabel = ProductLabel.createProductLabel(item.product, 0);
                        selectedProducts.put(item.product.productId, productLabel);
                        holder.getView(R.id.iv_check).setSelected(true);
                        productLabel.times = (int) textQty;
                        notifyItemChanged(holder.getAdapterPosition());
                    } else {
                        productLabel.times = (int) textQty;
                    }
                } else {
                    // A zero quantity removes the selection, empties the field and unticks the
                    // row.
                    selectedProducts.remove(item.product.productId);
                    addSubView.prepareEdit();
                    addSubView.setQty("");
                    holder.getView(R.id.iv_check).setSelected(false);
                }
                // Every change, including a removal, refreshes the fragment's selected count.
                fragment.refreshSelectCount();
            }
        });

        // Spec products are edited in BatchPrintLabelActivity, opened with the back flag so it
        // returns the edited label instead of printing; request code 1 lets the fragment match the
        // result.
        if (hasSpec) {
            addSubView.setOnClickListener(v -> {
                Intent intent = new Intent(fragment.getContext(),
                        BatchPrintLabelActivity.class);
                intent.putExtra("back", true);
                intent.putExtra("product_id", item.product.productId);

                ProductLabel temp = selectedProducts.get(item.product.productId);
                // An unselected product passes no label, and the activity then creates a new one.
                if (temp != null) {
                    intent.putExtra("product_label_data", SerializeUtils.serialize(temp));
                }
                fragment.startActivityForResult(intent, 1);
            });
        } else {
            addSubView.setOnClickListener(null);
        }
    }

    /**
     * Shows a bottom sheet of the product's units with the label's current unit ticked; picking
     * one stores its index on the label and rebinds every row.
     */
    private void updateUnit(Product product, ProductLabel label) {
        // A single unit leaves nothing to choose, so no sheet is shown.
        if (product.unitList.size() <= 1) {
            return;
        }

        List<Product.Unit> tempUnits = new ArrayList<>(SerializeUtils.deepCopy(product.unitList));
        ((SelectableItem) tempUnits.get(label.unitIndex)).setSelected(true);
        BottomListDialog<Product.Unit> sheetDialog = new BottomListDialog<>(mContext, tempUnits, mContext.getString(R.string.select_print_unit), R.style.BottomDialog);
        sheetDialog.setOnItemSelectListener((index, item) -> {
            label.unitIndex = index;
            notifyDataSetChanged();
        });
        sheetDialog.show();
    }
}
