/*
 * Binds one row per stock-order SKU of a single cart product. Each row shows its spec name,
 * purchase price and a quantity stepper; when the auxiliary unit setting is on, it also shows a
 * stepper for the auxiliary quantity. setProductExtend must run before rows bind: it stores the
 * product, its cart position and the scales that convert reads, and loads the SKU list. A stepper
 * change is rejected with a toast while the product's conflictStatus is 1. Otherwise
 * updateStockOrderProduct writes the value into a deep copy of the product and passes it with the
 * position to the OnCommonListener.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;

public class StockOrderSpecListAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {


    /**
     * Index of the product in the cart, handed back unchanged to the listener with each edit.
     */
    private int position;
    private int mQtyScale;
    private int mMoneyScale;
    /**
     * Cached per product by setProductExtend from the corp setting; decides whether convert shows
     * the auxiliary controls.
     */
    private boolean mOpenAuxUnit;

    private ProductExtend mProductExtend;
    private final StockCommonFragment.OnCommonListener onCommonListener;

    public StockOrderSpecListAdapter(StockCommonFragment.OnCommonListener onCommonListener) {
        super(R.layout.adapter_order_spec, null);
        this.onCommonListener = onCommonListener;
    }


    /**
     * 在进销存界面的加减监听回调, 回调给 更新这个规格数据
     * @param mDetail 规格
     * @param isAux 是否是辅助单位
     * @param qty 数量
     */
    private void updateStockOrderProduct(StockOrderProduct.Detail mDetail, boolean isAux, double qty) {
        // Edits a deep copy, so the adapter's own product and the rows it binds keep their old
        // values until setProductExtend is called with new data.
        ProductExtend productExtend = SerializeUtils.deepCopy(mProductExtend);
        for (OrderDetailSku skuBean : productExtend.stockOrderProduct.skuList) {
            // Only the first SKU with a matching id is changed; if none matches, the copy is
            // passed on unchanged.
            if (skuBean.skuId == mDetail.skuId) {
                if (!isAux) {
                    skuBean.quantity = qty;
                } else {
                    skuBean.auxiliaryQuantity = qty;
                }
                break;
            }
        }
        // With a null listener the edit has no effect beyond the discarded copy.
        if (onCommonListener != null) {
            onCommonListener.onQuantityChanged(position, productExtend,false, false);
        }
    }


    /**
     * 更新 规格数据
     * @param productExtend 商品数据
     * @param position 当前商品在购物车中的索引位置
     * @param moneyScale 单价小数位数
     * @param qtyScale 数量小数位数
     */
    public void setProductExtend(ProductExtend productExtend, int position, int moneyScale, int qtyScale) {
        this.position = position;
        mQtyScale = qtyScale;
        mMoneyScale = moneyScale;
        mProductExtend = productExtend;
        mOpenAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        // Without stock-order data the row list is not replaced, so rows set for an earlier
        // product stay in place.
        if (productExtend.stockOrderProduct != null){
            setNewData(productExtend.stockOrderProduct.skuList);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, StockOrderProduct.Detail item) {
        // The discount label is hidden on every stock-order row.
        viewHolder.setGone(R.id.tv_discount, false);
        // Spec elements are joined with single spaces, so Red and XL become Red XL.
        viewHolder.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));
        String priceText =
                String.format("%s%s", LanguageUtil.getCurrencySymbol(), MoneyFormatter.formatNumber(Double.valueOf(item.purchasePrice), mMoneyScale));
        // The price unit comes from the parent product, not the row, so every row shares it; with
        // no unit name the text is just the symbol and the price.
        if (!TextUtils.isEmpty(mProductExtend.stockOrderProduct.priceUnitName)) {
            priceText = String.format("%s/%s", priceText, mProductExtend.stockOrderProduct.priceUnitName);
        }
        NumberTextView priceView = (NumberTextView) viewHolder.getView(R.id.tv_spec_price);
        priceView.setText(priceText);
        priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.kpBlue));
        AddSubView addSubView = viewHolder.getView(R.id.add_sub_view);
        // The step size comes from the scan settings, and the shown quantity uses the quantity
        // scale.
        addSubView.setQty(CorporationManager.getScanSettings().qtyStep, mQtyScale, false);
        addSubView.setBlueTheme();
        addSubView.setQtyText(MoneyFormatter.format(item.quantity, mQtyScale));
        addSubView.setListener(qty -> {
            // While the product is conflicted (status 1) it can't be edited: a toast is shown and
            // the text is reset to the row's stored quantity, undoing the stepper's change on
            // screen.
            if (mProductExtend.stockOrderProduct.conflictStatus == 1) {
                ToastUtils.showShortToast(R.string.edit_shopping_cart_product_error);
                addSubView.setQtyText(MoneyFormatter.format(item.quantity, mQtyScale));
            } else {
                updateStockOrderProduct(item, false, qty);
            }

        });
        // Auxiliary unit views are made visible here and hidden again when the setting is off.
        if (mOpenAuxUnit) {
            viewHolder.setGone(R.id.tv_aux_unit, true);
            viewHolder.setText(R.id.tv_aux_unit, item.auxiliaryUnitName);
            AddSubView auxAddSubView = viewHolder.getView(R.id.add_sub_view_aux);
            auxAddSubView.setVisibility(View.VISIBLE);
            // The auxiliary stepper takes its own step from the scan settings but shares the
            // quantity scale with the main stepper.
            auxAddSubView.applyValues(CorporationManager.getScanSettings().getAuxQtyStep(), mQtyScale, false, false);
            auxAddSubView.setGrayTheme();
            auxAddSubView.setQtyText(MoneyFormatter.format(item.auxiliaryQuantity, mQtyScale));
            // Auxiliary edits are blocked by the same conflictStatus check.
            auxAddSubView.setListener(qty -> {
                if (mProductExtend.stockOrderProduct.conflictStatus == 1) {
                    ToastUtils.showShortToast(R.string.edit_shopping_cart_product_error);
                    auxAddSubView.setQtyText(MoneyFormatter.format(item.auxiliaryQuantity, mQtyScale));
                } else {
                    updateStockOrderProduct(item, true, qty);
                }
            });
        } else {
            viewHolder.setGone(R.id.tv_aux_unit, false);
            viewHolder.getView(R.id.add_sub_view_aux).setVisibility(View.GONE);
        }
    }
}
