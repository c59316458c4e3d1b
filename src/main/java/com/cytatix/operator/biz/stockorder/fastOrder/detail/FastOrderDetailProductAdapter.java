/*
 * Binds each ProductExtend to one product row: image, name, spec text, 1-based position, cost,
 * sale price, ordered and sent quantities, video icon and remark. Price visibility depends on the
 * fast-order flag and on product permission 32L. In fast-order mode the cost line is always
 * hidden, and the sale price is shown in blue or hidden. Otherwise the cost line appears only with
 * that permission. Decimal places for money and quantities are read once in the constructor, and
 * setShowSent controls the sent line for rows bound after it is called.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;

import java.util.List;

import image.ImageLoadManager;

public class FastOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
    private int mMoneyScale;
    private int mQtyScale;
    /**
     * Passed to setGone for tv_sent, so the sent line stays hidden until setShowSent(true) is
     * called.
     */
    private boolean mShowSent = false;
    private boolean mFastOrder;

    public FastOrderDetailProductAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        this(layoutResId, data, false);
    }

    /**
     * fl switches on fast-order display mode; the two-argument constructor passes false.
     */
    public FastOrderDetailProductAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean fl) {
        super(layoutResId, data);
        mMoneyScale = DIProvider.getShopManager().getSaleManager().getTotalCount();
        mQtyScale = DIProvider.getShopManager().getSaleManager().getPageSize();
        this.mFastOrder = fl;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend item) {
        helper.addOnClickListener(R.id.root, R.id.iv_product_image);

        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.product.getFirstImage(), (ImageView) helper.getView(R.id.iv_product_image));

        helper.setText(R.id.tv_product_name, item.product.productName);
        helper.setText(R.id.tv_spec, ProductUtils.getProductAttrsDisplay(item.product));
        // getAdapterPosition is 0-based, so the first row shows 1.
        helper.setText(R.id.tv_product_sort, String.valueOf(helper.getAdapterPosition() + 1));

        TextView tvCost = helper.getView(R.id.tv_cost);
        TextView tvSaleUnit = helper.getView(R.id.tv_sale_unit);
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvPriceTitle = helper.getView(R.id.tv_price_title);

        // All four price views are reset to visible first, because a recycled holder may still be
        // GONE from an earlier row.
        tvCost.setVisibility(View.VISIBLE);
        tvSaleUnit.setVisibility(View.VISIBLE);
        tvSalePrice.setVisibility(View.VISIBLE);
        tvPriceTitle.setVisibility(View.VISIBLE);

        // 关闭成本价权限 隐藏成本价
        if (!mFastOrder) {
            if (AuthorityUtils.hasProductPermission(32L)) {
                // An empty unit name is used when the product has no units, which selects the
                // unit-less cost format below.
                String unitName = item.product != null && !item.product.unitList.isEmpty() ? item.product.unitList.get(0).unitName : "";
                StringBuilder costDesc = new StringBuilder();

                if (TextUtils.isEmpty(unitName)) {
                    // 没有单位则不显示单位
                    costDesc.append(String.format(mContext.getString(R.string.format_cost1), NumberFormatUtils.formatNumber(Double.valueOf(item.product.productCostPrice), mMoneyScale)));
                } else {
                    costDesc.append(String.format(mContext.getString(R.string.format_cost), NumberFormatUtils.formatNumber(Double.valueOf(item.product.productCostPrice), mMoneyScale), unitName));
                }

                tvCost.setText(costDesc.toString());
            } else {
                tvCost.setVisibility(View.GONE);
            }
        } else {
            tvCost.setVisibility(View.GONE);

            if (AuthorityUtils.hasProductPermission(32L)) {
                tvSaleUnit.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpBlue));
                tvSalePrice.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpBlue));
                tvPriceTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpBlue));
            } else {
                tvSaleUnit.setVisibility(View.GONE);
                tvSalePrice.setVisibility(View.GONE);
                tvPriceTitle.setVisibility(View.GONE);
            }
        }

        // price比costPrice低的部分高亮
        SaleOrderData.Detail saleProductDetail = item.saleProduct.details.get(0);
        // Divides the selected price by the price-unit ratio so it can be compared with
        // productCostPrice; for example, selectPrice 12.0 with priceUnitRatio 6 gives 2.0.
        double sellPrice = saleProductDetail.selectPrice / saleProductDetail.priceUnitRatio;
        double costPrice = item.product.productCostPrice;
        // When the cost is above that price, tvCost is searched for the cost formatted with
        // mMoneyScale, and the match is colored red. The cost line is formatted with the same
        // scale, so the two strings match.
        if (costPrice > sellPrice) {
            TextInputHelper.highlightKeywordWithColor(tvCost, NumberFormatUtils.formatNumber(costPrice, mMoneyScale), R.color.kpRed);
        }

        tvPriceTitle.setText(LanguageUtil.getCurrencySymbol());

        // The 0x80 bit of productStatus is read as isSectionPrice and passed to
        // getSaleSectionPrice.
        boolean isSectionPrice = (item.product.productStatus & 0x80L) != 0;
        String priceUnitNameStr = item.saleProduct.details.get(0).priceUnitName;
        String salePrice = item.saleProduct.getSaleSectionPrice(isSectionPrice, mMoneyScale);

        // With a price-unit name, the format gets an empty first argument and the unit name;
        // without one, the view is set to that empty or null name as is.
        tvSaleUnit.setText(!TextUtils.isEmpty(priceUnitNameStr) ? String.format(mContext.getString(R.string.format_sale_price), "", priceUnitNameStr) : priceUnitNameStr);
        tvSalePrice.setText(salePrice);

        String unitName = item.saleProduct.details.get(0).unitName;
        helper.setText(R.id.tv_quantity_unit, unitName);
        // The total quantity uses mQtyScale decimal places, not mMoneyScale.
        String orderQty = String.format(mContext.getString(R.string.stock_order_quantity_number_format), NumberFormatUtils.formatNumber(Double.valueOf(item.saleProduct.totalQty), mQtyScale));
        helper.setText(R.id.tv_sale_number, orderQty);

        helper.setGone(R.id.tv_sent, mShowSent);
        // The sent text is filled in even while mShowSent keeps the view hidden.
        helper.setText(R.id.tv_sent, String.format(mContext.getString(R.string.sent_format), NumberFormatUtils.formatNumber(Double.valueOf(item.saleProduct.realDeliverQuantity), mQtyScale), unitName));

        // The video icon shows only when the product has a non-empty video value.
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(item.product.video));

        // The remark block is hidden for a null or empty remark, and filled and shown otherwise.
        if (TextUtils.isEmpty(item.saleProduct.remark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, item.saleProduct.remark);
        }
    }

    public void setShowSent(boolean showSent) {
        this.mShowSent = showSent;
    }
}
