/*
 * Binds each product row of a stock-order detail list, with the item's data source picked by the
 * style given at construction. convert first fills the product info that both styles share: image,
 * storage location, name, position number, attributes, currency and video icon. For style 1 it
 * then calls convertStock, which reads the item's StockOrderProduct. For any other style it calls
 * convertQuickStock, which reads its SaleOrderData. Both paths hand batch details to
 * showBatchInfo. The scales and the combined module flag are read once in the constructor, while
 * showRemain can be toggled later and redraws every row.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.OrderWorkOrder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

import kotlin.Triple;

import image.ImageLoadManager;

public class StockOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    /**
     * Decimal scales for prices and quantities, read once from the sale manager, so later changes
     * to those settings reach only new adapter instances.
     */
    private final int mMoneyScale;
    private final int mQtyScale;
    /**
     * True only when both module flags are enabled. convertStock needs this, together with product
     * permission 32, before it shows any price.
     */
    private final boolean mStockAndSupplierOpen;
    private boolean showRemain;
    private StockFlagChecker permissionUtil;
    /**
     * A value of 1 selects convertStock and any other value selects convertQuickStock for every
     * row.
     */
    private int style;

    public StockOrderDetailProductAdapter(@Nullable List<ProductExtend> data, int style) {
        super(R.layout.item_of_stock_order_product, data);
        mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
        mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
        showRemain = false;

        permissionUtil = DIProvider.getSettingsHelper();
        mStockAndSupplierOpen = permissionUtil.isModuleFlag1Enabled() && permissionUtil.isModuleFlag2Enabled();
        this.style = style;
    }

    private void showProductInfo(BaseViewHolder holder, Product product) {
        ImageLoadManager.getInstance()
            .loadGoodsLogo("product_img_small", product.getFirstImage(), holder.getView(R.id.iv_img));
        // Locations are joined only for an ultimate department; otherwise the empty text hides the
        // location line below.
        String locationText = CorpSettingUtils.isUltimateDepartment() ? ProductUtils
            .joinLocationCodes(product.locationList) : "";
        if (TextUtils.isEmpty(locationText)) {
            holder.setText(R.id.tv_location, "");
            holder.setGone(R.id.tv_location, false);
        } else {
            holder.setText(R.id.tv_location,
                String.format("%s: %s", mContext.getString(R.string.storage_location), locationText));
            holder.setGone(R.id.tv_location, true);
        }
        holder.setText(R.id.tv_name, product.productName)
            .setText(R.id.tv_product_sort, String.valueOf(holder.getAdapterPosition() + 1))
            .setText(R.id.tv_attr, ProductUtils.getProductAttrsDisplay(product))
            .setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol())
            .setGone(R.id.iv_video, !TextUtils.isEmpty(product.video))
            .getView(R.id.iv_img).setOnClickListener(v -> ProductUtils.previewProductImage(product));
    }

    /**
     * Toggles the remaining-stock line drawn by convertStock. The early return skips a full
     * notifyDataSetChanged when the value does not change.
     */
    public void showRemain(boolean show) {
        if (showRemain == show) {
            return;
        }
        showRemain = show;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend item) {
        showProductInfo(helper, item.product);
        if (style == 1) {
            convertStock(helper, item);
        } else {
            convertQuickStock(helper, item);
        }
    }

    /**
     * Quick-stock rendering from the item's saleProduct. It expects details to hold at least one
     * entry, since only the first entry supplies the unit names. The stock-state line and the
     * discount badge are always hidden here.
     */
    private void convertQuickStock(BaseViewHolder helper, ProductExtend item) {
        SaleOrderData saleOrderData = item.saleProduct;
        // Bit 0x80 of productStatus is passed to getSaleSectionPrice as the sectionPrice flag.
        boolean sectionPrice = (item.product.productStatus & 0x80) != 0;
        SaleOrderData.Detail detail = saleOrderData.details.get(0);
        helper.setGone(R.id.tv_stock_state, false);
        String totalSymbol = detail.priceUnitName;
        String price = saleOrderData.getSaleSectionPrice(sectionPrice, mMoneyScale);
        // With no price unit name, the empty name goes straight into the symbol view. Otherwise
        // format_sale_price is filled with an empty price and the unit name, so that view holds
        // only the unit part, while tv_price holds the number.
        helper.setText(R.id.tv_unit_price_symbol, TextUtils.isEmpty(totalSymbol) ? totalSymbol : String
            .format(mContext.getString(R.string.format_sale_price), "", totalSymbol)).setText(R.id.tv_price, price);

        // Here prices depend only on product permission 32. The stock style also needs
        // mStockAndSupplierOpen.
        boolean priceShow = AuthorityUtils.hasProductPermission(32L);
        helper.setGone(R.id.tv_price_symbol, priceShow).setGone(R.id.tv_price, priceShow)
            .setGone(R.id.tv_unit_price_symbol, priceShow);
        helper.setText(R.id.tv_unit_symbol, detail.unitName)
            .setText(R.id.tv_num, NumberFormatUtils.formatNumber(saleOrderData.totalQty, mQtyScale)).setText(
            R.id.tv_assist_unit, CorpSettingUtils.isAuxiliaryUnitEnabled(item.product) ? String
                .format("(%s%s)", NumberFormatUtils.formatNumber(saleOrderData.totalAuxQty, mQtyScale),
                    detail.auxiliaryUnitName) : "");

        if (TextUtils.isEmpty(saleOrderData.remark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true).setText(R.id.tv_remark, saleOrderData.remark);
        }
        // The gift tag needs both a free sale line and module flag 128.
        helper.setGone(R.id.tv_gift, saleOrderData.isFree() && permissionUtil.isModuleFlag128Enabled());

        helper.setGone(R.id.tv_discount, false);

        SaleOrderData.ProductBatchInfo batchInfo = saleOrderData.productBatchInfo;
        // Without batch info the batch view is hidden directly. With it, only the first batch
        // detail is shown, and hasMore drives the "more" marker.
        if (batchInfo == null) {
            helper.setGone(R.id.batch_view, false);
        } else {
            SaleOrderData.SaleProductBatchDetailEntity entity = saleOrderData.productBatchInfo.firstBatchDetail.batchDetails
                .get(0);
            showBatchInfo(helper,
                    item.product,
                entity.batchNo,
                    entity.failureTime,
                    entity.manufactureTime,
                saleOrderData.productBatchInfo.hasMore);
        }
    }

    /**
     * Stock-order rendering from the item's stockOrderProduct. It expects skuList to have at least
     * one entry, because the discount, batch and work-order parts read the first SKU.
     */
    private void convertStock(BaseViewHolder helper, ProductExtend item) {
        StockOrderProduct orderProduct = item.stockOrderProduct;
        boolean sectionPrice = (item.product.productStatus & 0x80) != 0;
        String totalSymbol = orderProduct.priceUnitName;
        String price = orderProduct.getSaleSectionPrice(sectionPrice, mMoneyScale);
        helper.setText(R.id.tv_unit_price_symbol, TextUtils.isEmpty(totalSymbol) ? totalSymbol : String
            .format(mContext.getString(R.string.format_sale_price), "", totalSymbol)).setText(R.id.tv_price, price);

        // Price views need both product permission 32 and the two module flags from the
        // constructor.
        boolean priceShow = AuthorityUtils.hasProductPermission(32L) &&
            mStockAndSupplierOpen;
        helper.setGone(R.id.tv_price_symbol, priceShow).setGone(R.id.tv_unit_price_symbol, priceShow)
            .setGone(R.id.tv_price, priceShow);

        helper.setText(R.id.tv_unit_symbol, orderProduct.quantityUnitName)
            .setText(R.id.tv_num, NumberFormatUtils.formatNumber(orderProduct.priceQuantity, mQtyScale))
            .setText(R.id.tv_assist_unit, CorpSettingUtils.isAuxiliaryUnitStatusEnabled(item.product) ?
                String.format("(%s%s)", NumberFormatUtils.formatNumber(orderProduct.auxiliaryQuantity, mQtyScale),
                    orderProduct.auxiliaryUnitName) : "");
        // setVisible keeps the hint's space when it is hidden. The hint appears only with
        // permission 32, a cost calculation type other than 1, and excludeCost equal to 1.
        helper.setVisible(R.id.tv_product_hint, AuthorityUtils
            .hasProductPermission(32L)
            && DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getCostCalculationType() != 1
            && orderProduct.excludeCost == 1);

        if (TextUtils.isEmpty(orderProduct.productRemark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true).setText(R.id.tv_remark, orderProduct.productRemark);
        }

        helper.setGone(R.id.tv_stock_state, showRemain);
        // The remaining text is built as quantity, then unit name if present, then the optional
        // auxiliary part. For example, 12, "box", 3 and "pack" give "12box(3pack)" inside
        // stock_remain_format.
        if (showRemain) {
            StringBuilder remainBuilder = new StringBuilder(
                NumberFormatUtils.formatNumber(orderProduct.productRemainQuantity, mQtyScale));
            if (orderProduct.quantityUnitName != null) {
                remainBuilder.append(orderProduct.quantityUnitName);
            }
            if (CorpSettingUtils.isAuxiliaryUnitStatusEnabled(item.product)) {
                remainBuilder.append(String.format("(%s%s)",
                    NumberFormatUtils.formatNumber(orderProduct.productRemainAuxiliaryQuantity, mQtyScale),
                    orderProduct.auxiliaryUnitName));
            }
            helper.setText(R.id.tv_stock_state,
                String.format(mContext.getString(R.string.stock_remain_format), remainBuilder.toString()));
        }
        helper.setGone(R.id.tv_gift, orderProduct.freeProductFlag && permissionUtil.isModuleFlag128Enabled());

        // The discount badge appears only for non-section, non-free products whose first SKU price
        // is below its original price. For example, 8 over 10 times 100 gives 80, formatted at
        // scale 2.
        if (!sectionPrice && !orderProduct.freeProductFlag &&
            orderProduct.skuList.get(0).purchasePrice < orderProduct.skuList.get(0).purchaseOrigionPrice) {
            helper.setGone(R.id.tv_discount, true);
            helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format),
                NumberFormatUtils.formatNumber(
                    orderProduct.skuList.get(0).purchasePrice / orderProduct.skuList.get(0).purchaseOrigionPrice *
                        100,
                    2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        StockOrderProduct.Detail detail = orderProduct.skuList.get(0);
        // The "more" marker is set when skuList has more than one SKU, since only the first SKU's
        // batch is shown.
        showBatchInfo(helper,
            item.product,
            detail.batchNo,
            detail.failureTime,
            detail.manufactureTime,
                orderProduct.skuList.size() >1);

        List<OrderWorkOrder> workOrderList = item.workOrderList;
        // The progress line is shown only when the item has work orders. A null list and an empty
        // list both hide it.
        if(workOrderList != null && !workOrderList.isEmpty()){
            helper.setGone(R.id.ll_work_order_progress, true);
            // first is the current process and second is the finished quantity, which must be a Double for
            // the cast. The text shows finished over priceQuantity, for example 3/10.
            Triple workOrderProcess = item.getWorkOrderProcess();
            helper.setText(R.id.work_order_progress, String.format("%s: %s/%s, %s: %s",
                    mContext.getString(R.string.work_order_progress), NumberFormatUtils.formatNumber((Double) workOrderProcess.getSecond(), mQtyScale), NumberFormatUtils.formatNumber(orderProduct.priceQuantity, mQtyScale),
                    mContext.getString(R.string.current_process), workOrderProcess.getFirst()));
        }else{
            helper.setGone(R.id.ll_work_order_progress, false);
        }
    }

    /**
     * Bit 1 of batchStatus decides whether the batch view shows at all. The full batchStatus is
     * handed to the view as its status, and the other values are filled only when the view is
     * visible.
     */
    private void showBatchInfo(BaseViewHolder helper,
                               Product product,
                               String batchNo,
                               long failureTime,
                               long manufactureTime,
                               boolean hasMore) {
        boolean productOpenBatch = (product.batchStatus & 1L) != 0;
        BatchDateView batchView = helper.getView(R.id.batch_view);
        batchView.setVisibility(productOpenBatch ? View.VISIBLE : View.GONE);
        if (productOpenBatch) {
            batchView.setStatus(product.batchStatus).setMoreVisible(hasMore).setBatchNum(batchNo)
                .setExpiryDate(failureTime).setDateInProduced(manufactureTime);
        }
    }
}
