/*
 * Lists the SKUs of one stock-order product, one row per entry of its skuList. The unit names,
 * price unit and free flag come from the shared StockOrderProduct, while quantity, spec elements,
 * location, price, discount and batch come from each SKU. The quantity scale, currency symbol and
 * batchStatus are read once at construction.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavenia.im.util.StringUtil;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BatchDateView;

public class StockOrderProductSpecAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    private final StockOrderProduct stockOrderProduct;
    private final Product product;
    private final int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    private final String mCurrency = LanguageUtils.getCurrencySymbol();
    /**
     * A copy of the product's batchStatus bits, used in convert to decide whether and how batch
     * data is shown.
     */
    private final long batchStatus;
    StockOrderProductSpecAdapter(ProductExtend productExtend) {
        // The adapter's data is the product's skuList, so each row is one
        // StockOrderProduct.Detail.
        super(R.layout.item_of_stock_order_spec_detail, productExtend.stockOrderProduct.skuList);
        batchStatus = productExtend.product.batchStatus;
        this.stockOrderProduct = productExtend.stockOrderProduct;
        this.product = productExtend.product;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockOrderProduct.Detail item) {
        // The unit name is appended only when present. For example, quantity 5 with "box" gives
        // "5box", and the auxiliary part can extend it to "5box(2pack)".
        String number = TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? NumberFormatUtils.formatNumber(item.quantity, mQtyScale) :
                NumberFormatUtils.formatNumber(item.quantity, mQtyScale) + stockOrderProduct.quantityUnitName;
        helper.setText(R.id.tv_number, String.format("%s%s", number,
                !CorpSettingUtils.isAuxiliaryUnitStatusEnabled(product) ? "" : String.format("(%s%s)",
                        NumberFormatUtils.formatNumber(item.auxiliaryQuantity, mQtyScale), item.auxiliaryUnitName)));
        // The spec elements are joined with single spaces.
        helper.setText(R.id.tv_spec, TextUtils.join(" ", item.elements));

        String location = ProductUtils.getLocationsBySkuId(product, item.skuId);
        // The text is always set, but the line is hidden when the SKU has no location.
        helper.setText(R.id.tv_location,String.format("%s: %s", mContext.getString(R.string.storage_location),location));
        helper.setGone(R.id.tv_location, !TextUtils.isEmpty(location));

        //成本价
        TextView tvPrice = helper.getView(R.id.tv_price);
        boolean priceShow = AuthorityUtils.hasProductPermission(32L);
        tvPrice.setVisibility(priceShow ? View.VISIBLE : View.GONE);
        // The price is formatted with CorpSettingUtils.getCorpAttrCount() as the formatDouble
        // scale argument.
        String price = NumberFormatUtils.formatDouble(item.purchasePrice, CorpSettingUtils.getCorpAttrCount());
        // The output is the currency symbol, then the price, then "/unit" only when a price unit
        // name is set. For example, 12.5 with "box" gives the symbol followed by "12.5/box".
        tvPrice.setText(String.format("%s%s", mCurrency, StringUtil.isNullOrEmpty(stockOrderProduct.priceUnitName)?price:String.format("%s/%s", price,stockOrderProduct.priceUnitName)));

        // Each SKU is checked on its own, with no section-price check here. The badge also needs
        // permission 32. Its value is price over original price times 100, so 9 over 10 gives 90.
        if (!stockOrderProduct.freeProductFlag && item.purchasePrice < item.purchaseOrigionPrice) {
            helper.setGone(R.id.tv_discount, AuthorityUtils
                .hasProductPermission(32L));
            helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format),
                NumberFormatUtils.formatNumber(item.purchasePrice / item.purchaseOrigionPrice * 100, 2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        boolean productOpenBatch = (batchStatus & 1L) != 0;
        BatchDateView batchView = helper.getView(R.id.batch_view);
        batchView.setVisibility(productOpenBatch?View.VISIBLE:View.GONE);
        if(productOpenBatch) {
            // ellipsisFlag is 0 when both bits 4 and 2 are set, 1 when only bit 4 is set, and 2
            // otherwise. For example, a batchStatus of 7 gives 0, 5 gives 1, and 3 gives 2.
            int ellipsisFlag = 2;
            boolean openValidPeriod = (batchStatus & 4L) != 0;
            boolean openProductDate = (batchStatus & 2L) != 0;
            if(openValidPeriod && openProductDate){
                ellipsisFlag =0;
            }else if (openValidPeriod){
                ellipsisFlag = 1;
            }
            // setMoreVisible is false because each row already shows its own SKU's batch.
            batchView.setState(ellipsisFlag)
                    .setMoreVisible(false)
                    .setBatchNum(item.batchNo)
                    .setExpiryDate(item.failureTime)
                    .setDateInProduced(item.manufactureTime);
        }
    }
}
