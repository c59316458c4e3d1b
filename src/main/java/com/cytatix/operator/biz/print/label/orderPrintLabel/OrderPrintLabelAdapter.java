/*
 * Binds each order product row for label printing and keeps the caller's selectedProducts map,
 * keyed by the product's order id for the current print type, in step with user edits. Single-spec
 * rows edit the print count in place through the add/sub view. Multi-spec rows open a spec dialog
 * whose list adapter reports per-SKU quantities back through updateStockOrderQty. An edit in a row
 * marks that row selected, and the text watcher also asks the activity to refresh its selected
 * count.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.keyboard.NumberKeyboardHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.specDetailDialog.OrderPrintLabelSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;

import image.ImageLoadManager;

public class OrderPrintLabelAdapter
        extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    private final OrderPrintLabelActivity activity;
    /**
     * Shared with the activity and the spec list adapter; this adapter only adds or updates
     * entries, keyed by getOrderProductId(printLabelType), and never removes them.
     */
    private final LongSparseArray<ProductLabel> selectedProducts;
    private final NumberKeyboardHelper keyboardUtil;
    /**
     * Print type value; 1 switches the check icon to the multi-check selector and skips the blue
     * theme on the add/sub view.
     */
    private final int printLabelType;

    public OrderPrintLabelAdapter(int layoutResId, LongSparseArray<ProductLabel> selectedProducts,
                                  OrderPrintLabelActivity orderPrintLabelActivity, NumberKeyboardHelper keyboardUtil,
                                  int printLabelType) {
        // Passing null data leaves the list empty until the caller supplies products.
        super(layoutResId, null);
        this.printLabelType = printLabelType;
        this.activity = orderPrintLabelActivity;
        this.keyboardUtil = keyboardUtil;
        this.selectedProducts = selectedProducts;
    }

    /**
     * Changes one SKU's quantity inside the product's label and keeps totalQty consistent by
     * subtracting the old value before adding the new one, e.g. totalQty 5 with that SKU at 2 set
     * to 3 gives 5 - 2 + 3 = 6. With no label yet it first creates a selected one for the given
     * SKU. If no detail matches the SKU id, nothing changes and no refresh happens. The full
     * redraw updates the spec total shown on the row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateStockOrderQty(ProductExtend productExtend, OrderDetailSku distributionSku, double qty) {
        ProductLabel productLabel = selectedProducts.get(productExtend.getOrderProductId(printLabelType));
        if (productLabel == null) {
            productLabel = ProductLabel.createProductLabel(productExtend.product, distributionSku.skuId);
            productLabel.selected = true;
            productLabel.unitIndex = productExtend.quantityUnitIndex(printLabelType);
            selectedProducts.put(productExtend.getOrderProductId(printLabelType), productLabel);
        }
        // 修改选中的商品
        for (OrderDetailSku sku : productLabel.details) {
            if (sku.skuId == distributionSku.skuId) {
                productLabel.totalQty -= sku.quantity;
                sku.quantity = qty;
                productLabel.totalQty += qty;

                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductExtend item) {
        holder.addOnClickListener(R.id.iv_check);
        String image = item.product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, item.product.productName);
        holder.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product));
        // The combo tag's visibility follows the 0x40 bit of productStatus.
        holder.setGone(R.id.tv_combo, (item.product.productStatus & 0x40L) != 0);

        ImageView ivCheck = holder.getView(R.id.iv_check);
        if (printLabelType == 1) {
            ivCheck.setImageResource(R.drawable.selector_multiple_check);
        }
        // 设置选中状态
        ProductLabel productLabel = selectedProducts.get(item.getOrderProductId(printLabelType));
        // A row shows as checked only when a label exists and its selected flag is set.
        ivCheck.setSelected(productLabel != null && productLabel.selected);

        double originQty = item.quantity(printLabelType);
        // 原单数量
        holder.setText(R.id.tv_original_qty, String.format("x %s%s", NumberFormatUtils.format(Double.valueOf(originQty), CorpSettingUtils.getProductSettingCount()), item.quantityUnitName(printLabelType)));
        // 是否多规格
        boolean hasMultiSpec = (item.product.productStatus & 4L) != 0;

        AddSubEditView addSubEditView = holder.getView(R.id.add_sub_view);
        TextView specTotal = holder.getView(R.id.tv_spec_total_count);

        TextView etQty = addSubEditView.getEtQty();
        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);

        // 设置加减view
        addSubEditView.setQtyParams(1, 0, hasMultiSpec, false);
        if (printLabelType != 1) {
            addSubEditView.applyBlueTheme();
        }
        addSubEditView.setAllowNegative(false);
        addSubEditView.setSpecChooserVisible(hasMultiSpec);
        addSubEditView.setKeyboardUtil(keyboardUtil);

        // Single-spec rows show the stored print count, or, with no label yet, the absolute
        // original quantity with no decimals, so an original quantity of -2 shows 2. Multi-spec
        // rows leave the field blank.
        if (!hasMultiSpec) {
            // 打印次数
            addSubEditView.setQty(NumberFormatUtils.format(productLabel != null ? (double) productLabel.times : Math.abs(originQty), 0));
        } else {
            addSubEditView.setQty("");
        }

        // Each text change rewrites the whole count. The parsed number is truncated to int and
        // stored as both times and totalQty, so typing 3 gives times 3 and totalQty 3. A missing
        // label is created first with SKU id 0.
        addSubEditView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                addSubEditView.resetState();
                double qty = NumberParser.parseDouble(text.toString());

                ProductLabel currentLabel = selectedProducts.get(item.getOrderProductId(printLabelType));
                if (currentLabel == null) {
                    currentLabel = ProductLabel.createProductLabel(item.product, 0L);
                    currentLabel.unitIndex = item.quantityUnitIndex(printLabelType);
                    selectedProducts.put(item.getOrderProductId(printLabelType), currentLabel);
                }

                // 展开选中样式
                holder.getView(R.id.iv_check).setSelected(true);

                // 记录打印次数
                currentLabel.times = (int) qty;
                currentLabel.selected = true;
                currentLabel.totalQty = currentLabel.times;
                // Lets the activity recount selected labels after every edit.
                activity.updateSelectCount();
            }
        });

        // 无规格直接编辑
        if (!hasMultiSpec) {
            // With no click handler, single-spec rows are edited only by typing or the add/sub
            // buttons.
            addSubEditView.setOnClickListener(null);
            specTotal.setVisibility(View.GONE);
        } else {
            specTotal.setVisibility(View.VISIBLE);
            // Shows the label's summed SKU quantity, or 0 before any spec is chosen.
            specTotal.setText(String.valueOf(productLabel != null ? productLabel.totalQty : 0));
            // Opens the spec dialog over the top activity. The spec list adapter shares
            // selectedProducts and routes each SKU quantity change to updateStockOrderQty for this
            // row's item.
            addSubEditView.setOnClickListener(v -> {
                SpecDetailDialog specDetailDialog = new SpecDetailDialog(KpActivityManager.getInstance().getTopActivity(),
                        item, 0, 0);
                specDetailDialog.showPopup();
                OrderPrintLabelSpecListAdapter adapter = new OrderPrintLabelSpecListAdapter(item.getOrderProductId(printLabelType),
                        selectedProducts, specDetailDialog.getPopup(), printLabelType, (productExtend, qty) -> updateStockOrderQty(item, productExtend, qty));
                adapter.setProductExtend(item.getSkuList(printLabelType));
                specDetailDialog.setRecyclerAdapter(adapter);
                specDetailDialog.show();
            });
        }
    }
}
