/*
 * Binds each product row of an in-stock task list: image, name, spec, location, remaining
 * quantity, batch and expiry info, and remark. Each row has a main-quantity stepper, plus an
 * auxiliary-quantity stepper when auxiliary units are enabled. Each stepper listener checks the
 * new value's sign and size against the remaining quantity. Rejected values show a toast and reset
 * the stepper. Accepted values are written to the row's DTO and its first SKU detail, the
 * select-all and conflict flags are cleared, and the hosting InStockTaskActivity is told to
 * refresh its totals. That cast means the adapter must be created with that activity as its
 * context. For unlimited-stock products the steppers only forward to the item click listener.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;

import image.ImageLoadManager;

public class InStockTaskProductAdapter extends BaseQuickAdapter<StockPartTaskProductExtend, BaseViewHolder> {

    public InStockTaskProductAdapter(int layoutResId) {
        // Passing null data makes BaseQuickAdapter start with an empty list. Rows arrive later
        // through the adapter's data methods.
        super(layoutResId, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockPartTaskProductExtend item) {
        // 是否无限库存，无限库存库存不可以增减
        boolean unlimited = (item.product.productStatus & 4) != 0;
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.product.getFirstImage(),
                (ImageView) helper.getView(R.id.iv_product_image));
        StockPartTaskProductExtend.StockPartProductDto stockPartProductDto = item.partProduct;
        // The conflict label shows only while outStockConflict is true. Either stepper clears it
        // on an accepted edit.
        helper.setGone(R.id.tv_conflict, stockPartProductDto.outStockConflict);
        helper.setText(R.id.tv_product_name, item.product.productName);
        String spec = ProductUtils.getProductAttrsDisplay(item.product);
        // An empty spec hides its view, so recycled rows do not show another product's spec.
        if (TextUtils.isEmpty(spec)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, spec);
        }
        String location = "";
        // The location is built only under that department setting. Otherwise it stays empty and
        // the view is hidden.
        if (CorpSettingUtils.isUltimateDepartment()) {
            location = ProductUtils.joinLocationCodes(item.product.locationList);
        }
        if (TextUtils.isEmpty(location)) {
            // The text is cleared as well as hidden, so a recycled view carries no stale location.
            helper.setText(R.id.tv_location, "");
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setText(R.id.tv_location, location);
            helper.setGone(R.id.tv_location, true);
        }
        // With auxiliary units enabled, the remaining text shows both quantities with their unit
        // names. Otherwise it shows only the main quantity.
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(item.product)) {
            //剩余数量
            helper.setText(R.id.tv_remain, mContext.getString(R.string.in_stock_task_remain2,
                    NumberFormatUtils.format(item.partProduct.productRemainQuantity, CorpSettingUtils.getProductSettingCount()),
                    stockPartProductDto.quantityUnitName,
                    NumberFormatUtils.format(item.partProduct.productRemainAuxiliaryQuantity,
                            CorpSettingUtils.getProductSettingCount()),
                    item.partProduct.auxiliaryUnitName));
        } else {
            helper.setText(R.id.tv_remain, mContext.getString(R.string.in_stock_task_remain1,
                    NumberFormatUtils.format(Double.valueOf(item.partProduct.productRemainQuantity), CorpSettingUtils.getProductSettingCount()),
                    item.partProduct.quantityUnitName));
        }
        //主数量加减号
        AddSubView asv = helper.getView(R.id.add_main_unit);
        asv.setBlueTheme();
        asv.setQtyText(NumberFormatUtils.format(item.partProduct.getUseQuantity(), CorpSettingUtils.getProductSettingCount()));
        asv.applyValues(1, CorpSettingUtils.getProductSettingCount(), unlimited, false);
        asv.setListener(quantity -> {
            if (unlimited) {
                // The adapter position is -1 while the row is not bound to a valid position. The
                // click is skipped then, and also when no listener is set.
                int pos = helper.getAdapterPosition();
                if (pos != -1 && getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this, null, pos);
                }
                return;
            }
            // A value is rejected when it is non-zero within precision and its sign is opposite to
            // the remaining quantity. With remaining 5, an entry of -2 goes to the else branch.
            // Entries of 0 or 3 pass.
            if (!((quantity < 0 && item.partProduct.productRemainQuantity > 0
                    || quantity > 0 && item.partProduct.productRemainQuantity < 0)
                    && !NumberUtils.isZeroWithinPrecision(quantity, CorpSettingUtils.getProductSettingCount()))) {
                // Entries larger in size than the remaining quantity are refused unless the
                // difference rounds to zero. With remaining 5, an entry of 7 leaves a difference
                // of 2, so the toast shows 5 and the stepper falls back to the current used
                // quantity.
                if (Math.abs(quantity) > Math.abs(item.partProduct.productRemainQuantity)
                        && !NumberUtils.isZeroWithinPrecision(quantity - item.partProduct.productRemainQuantity,
                        CorpSettingUtils.getProductSettingCount())) {
                    ToastUtils.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
                            NumberFormatUtils.format(Double.valueOf(item.partProduct.productRemainQuantity), CorpSettingUtils.getProductSettingCount())));
                    asv.setQtyText(NumberFormatUtils.format(item.partProduct.getUseQuantity(), CorpSettingUtils.getProductSettingCount()));
                    return;
                }
                stockPartProductDto.selectAll = false;
                // 不再显示冲突
                stockPartProductDto.outStockConflict = false;
                stockPartProductDto.inputQuantity = quantity;
                // Only the first SKU detail is updated, so skuDetails must hold at least one entry
                // or get(0) throws.
                stockPartProductDto.skuDetails.get(0).inputQuantity = quantity;
                // If that SKU was in select-all mode, the auxiliary inputs at DTO and SKU level
                // are filled with the remaining auxiliary quantities before select-all is cleared.
                // The check must come before the clearing below.
                if (item.partProduct.skuDetails.get(0).selectAll) {
                    item.partProduct.inputAuxQuantity = item.partProduct.productRemainAuxiliaryQuantity;
                    item.partProduct.skuDetails.get(0).inputAuxQuantity =
                            item.partProduct.skuDetails.get(0).remainAuxiliaryQuantity;
                }
                item.partProduct.skuDetails.get(0).selectAll = false;
                asv.setQtyText(NumberFormatUtils.format(quantity, CorpSettingUtils.getProductSettingCount()));
                // 刷新界面总数量等UI
                ((InStockTaskActivity) mContext).refreshStockSummary();
            } else {
                // This is the opposite-sign case from the outer check. The stepper is reset to the
                // stored used quantity.
                ToastUtils.showShortToast(R.string.input_number_remain_number_abs_same);
                asv.setQtyText(NumberFormatUtils.format(item.partProduct.getUseQuantity(), CorpSettingUtils.getProductSettingCount()));
            }
        });
        //如果开启辅助单位
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(item.product)) {
            // The auxiliary unit label and stepper are shown only on this branch and hidden in the
            // else branch.
            helper.setGone(R.id.tv_sub_unit, true);
            helper.setGone(R.id.add_sub_unit, true);
            helper.setText(R.id.tv_sub_unit, item.partProduct.auxiliaryUnitName);
            //辅助数量加减号
            AddSubView addSubView = helper.getView(R.id.add_sub_unit);
            addSubView.setGrayTheme();
            addSubView.setQtyText(NumberFormatUtils.format(item.partProduct.getUseAuxQuantity(), CorpSettingUtils.getProductSettingCount()));
            addSubView.applyValues(1, CorpSettingUtils.getProductSettingCount(), unlimited, false);
            addSubView.setListener(auxQuantity -> {
                if (unlimited) {
                    int pos = helper.getAdapterPosition();
                    if (pos != -1 && getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this, null, pos);
                    }
                    return;
                }
                // The sign is compared with the remaining main quantity. With remaining main 5, an
                // auxiliary entry of -1 gives a negative product and is refused.
                if (item.partProduct.productRemainQuantity * auxQuantity < 0
                        && !NumberUtils.isZeroWithinPrecision(auxQuantity, CorpSettingUtils.getProductSettingCount())) {
                    ToastUtils.showShortToast(R.string.input_number_remain_number_abs_same);
                    addSubView.setQtyText(NumberFormatUtils.format(item.partProduct.getUseAuxQuantity(),
                            CorpSettingUtils.getProductSettingCount()));
                    return;
                }
                // The size is checked against the remaining auxiliary quantity. With remaining
                // auxiliary 4, an entry of 6 is refused and the toast shows 4.
                if (Math.abs(auxQuantity) > Math.abs(item.partProduct.productRemainAuxiliaryQuantity)
                        && !NumberUtils.isZeroWithinPrecision(
                        auxQuantity - item.partProduct.productRemainAuxiliaryQuantity, CorpSettingUtils.getProductSettingCount())) {
                    ToastUtils.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
                            NumberFormatUtils.format(Double.valueOf(item.partProduct.productRemainAuxiliaryQuantity),
                                    CorpSettingUtils.getProductSettingCount())));
                    addSubView.setQtyText(NumberFormatUtils.format(item.partProduct.getUseAuxQuantity(),
                            CorpSettingUtils.getProductSettingCount()));
                    return;
                }
                // 不再显示冲突
                stockPartProductDto.selectAll = false;
                stockPartProductDto.outStockConflict = false;
                stockPartProductDto.inputAuxQuantity = auxQuantity;
                stockPartProductDto.skuDetails.get(0).inputAuxQuantity = auxQuantity;
                // This mirrors the main stepper. In select-all mode, the main inputs take the
                // remaining main quantities before select-all is cleared.
                if (item.partProduct.skuDetails.get(0).selectAll) {
                    item.partProduct.inputQuantity = item.partProduct.productRemainQuantity;
                    item.partProduct.skuDetails.get(0).inputQuantity = item.partProduct.skuDetails.get(0).remainQuantity;
                }
                item.partProduct.skuDetails.get(0).selectAll = false;
                addSubView.setQtyText(NumberFormatUtils.format(auxQuantity, CorpSettingUtils.getProductSettingCount()));
                // 刷新界面总数量等UI
                ((InStockTaskActivity) mContext).refreshStockSummary();
            });
        } else {
            helper.setGone(R.id.add_sub_unit, false);
            helper.setGone(R.id.tv_sub_unit, false);
        }
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        // 是否开启批号保质期功能,产品是否批号保质期商品
        if ((ManagerRegistry.getInstance().getSaleManager().getProductSettingRead().getProductFlag() & 0x8000L) != 0 &&
                // 是否批号保质期商品
                (item.product.batchStatus & 1L) != 0 && item.partProduct.skuDetails != null &&
                !item.partProduct.skuDetails.isEmpty()) {
            // Both flags set gives 0, the short-expiry flag alone gives 1, and the overdue flag
            // alone or neither flag gives 2.
            int state;
            // 是否临期商品
            boolean isShortExpiration = (item.product.batchStatus & 4L) != 0;
            // 是否过期商品
            boolean isOverdueProduct = (item.product.batchStatus & 2L) != 0;
            if (isShortExpiration && isOverdueProduct) {
                state = 0;
            } else {
                state = isShortExpiration ? 1 : 2;
            }
            batchDateView.setVisibility(View.VISIBLE);
            // Only the first SKU's batch number, expiry and production date are shown. The "more"
            // mark appears when there are two or more SKUs.
            batchDateView.setMoreVisible(item.partProduct.skuDetails.size() > 1);
            batchDateView.setState(state)
                    .setBatchNum(item.partProduct.skuDetails.get(0).batchNo)
                    .setExpiryDate(item.partProduct.skuDetails.get(0).failureTime)
                    .setDateInProduced(item.partProduct.skuDetails.get(0).manufactureTime);
        } else {
            batchDateView.setVisibility(View.GONE);
        }
        // 商品备注
        if (TextUtils.isEmpty(item.partProduct.productRemark)) {
            // Without a remark, both the dashed separator and the remark view are hidden.
            helper.setGone(R.id.dash_line, false);
            helper.setGone(R.id.tv_remark, false);
        } else {
            // The dashed line appears only when the batch view above is visible, to separate it
            // from the remark.
            helper.setGone(R.id.dash_line, batchDateView.getVisibility() == View.VISIBLE);
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.partProduct.productRemark);
        }
    }
}
