/*
 * Binds one ProductExtend into a product list row. Shared fields go through setCommonView from the
 * base holder, which also supplies the views, context, module and orderSettingBean read here. This
 * class then chooses the price text and unit, applies permission-based visibility when module is
 * 6, and hides action views for some caller contexts. fromType is read only inside setData, so
 * setFromType must be called before setData for the hiding to apply to that bind.
 */
package com.cytatix.operator.biz.product.list;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ProductUtils;

public class ProductViewHolder extends BaseProductViewHolder {

    /**
     * Set through setFromType. Values 1 and 2 make setData hide the edit, copy, print, share,
     * multi-select and same-product-order controls; any other value, including the default 0,
     * leaves them as bound.
     */
    private int fromType;

    @Override
    public void setData(ProductExtend productExtend, String highLightText, int mMoneyScale, int mQtyScale) {
        Product product = productExtend.product;
        // Context and scales are stored before the null check, so they reflect this bind even when
        // the product is missing and nothing else is drawn.
        context = itemView.getContext();
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        if (product == null) {
            return;
        }
        //没有默认仓时库存不做展示
        if (DIProvider.getShopManager().getSaleManager().getWarehouseIds(true).isEmpty()) {
            // This writes into the Product held by productExtend, so any other reader of the same
            // object also sees zero stock afterwards.
            product.productLockStock = 0;
            product.searchWarehouseStock = 0;
        }

        setCommonView(product, productExtend, highLightText);
        // When bit 0x80 of productStatus is set (lockProduct), the order setting for showing cost
        // price is used as is, even if cost is configured per product.
        boolean lockProduct = (productExtend.product.productStatus & 0x80L) != 0;
        // 按订单设置及商品决定价格的显示方式
        boolean showCostPrice = orderSettingBean.showCostPrice;
        // The per-product check runs only when all four conditions hold: not locked, module 1,
        // cost shown in settings, and cost decided by product. For example, module 6 always uses
        // orderSettingBean.showCostPrice unchanged.
        if (!lockProduct && module == 1
                && orderSettingBean.showCostPrice && orderSettingBean.costByProduct) {
            showCostPrice = !ProductUtils.isCostPriceHidden(productExtend);
        }

        Pair<String, String> pair = ProductUtils.getPriceAndUnit(productExtend, showCostPrice, mMoneyScale, module);
        if (module == 6) {
            // applyVisibility receives INVISIBLE and permission 64 for the four price views. When
            // 64 is not held, the label is rewritten to the cost caption and the same call is
            // repeated with permission 32 for three of those views.
            AuthorityUtils.applyVisibility(View.INVISIBLE, 64L,
                    tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
            if (!AuthorityUtils.hasProductPermission(64L)) {
                tvPriceType.setText(String.format("%s:", itemView.getContext().getString(R.string.cost)));
                AuthorityUtils.applyVisibility(View.INVISIBLE, 32L,
                        tvPrice, tvProductUnit, tvPriceType);
            }
            tvLabelPrint.setVisibility(View.VISIBLE);
            boolean isSupplyPriceChange = product.supplyPriceChange;
            // The hint text is set only when there is a supply price change; otherwise the
            // container below is hidden, so its old text never shows.
            if (isSupplyPriceChange) {
                tvPriceChangeHint.setText(R.string.supply_price_change);
            }
            llPriceChangeHint.setVisibility(isSupplyPriceChange ? View.VISIBLE : View.GONE);
        }
        // Price and unit text are set for every module, after the module 6 visibility changes, so
        // those changes only affect whether the text is seen.
        tvPrice.setText(pair.first);
        tvProductUnit.setText(pair.second);


        // This runs last, so it overrides the label-print visibility set for module 6.
        if (fromType == 1 || fromType == 2) {
            empty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);
            llMultipleChoice.setVisibility(View.GONE);
            tvSameProductOrder.setVisibility(View.GONE);
        }
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public ProductViewHolder(View v) {
        super(v);
    }
}
