/*
 * Binds the spec rows of one product in an offline order. Each row shows the spec elements, the
 * selling price, a discount label when the price is below list price, and the delivered quantity.
 * It also shows a quantity stepper, plus an auxiliary one when auxiliary units are enabled for the
 * product. setProductExtend must run before rows are bound, because it supplies the scales, the
 * product and its cart position. A stepper change deep-copies the held product, writes the new
 * value into the sku with the same skuId in the copy, and passes the copy to the presenter's
 * addProduct together with the position.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenterImpl;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.widget.AddSubView;

public class OfflineOrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail,
        BaseViewHolder> {
    private int mQtyScale;
    private int mMoneyScale;

    private OfflineProductExtend mOfflineProductExtend;
    private final OfflineShoppingCartPresenterImpl mPresenter;
    private boolean mOpenAuxUnit;
    private int position;

    public OfflineOrderSpecListAdapter(OfflineShoppingCartPresenterImpl presenter) {
        super(R.layout.adapter_order_spec, null);
        mPresenter = presenter;
    }

    /**
     * Only the copy is changed, so the held product and the detail list on screen are not modified
     * here. Only the first detail whose skuId matches is updated; if none matches, the copy is
     * passed on unchanged.
     */
    private void updateOrderProduct(SaleOrderData.Detail detail, boolean isAuxiliaryUnit, double
            quantity) {
        OfflineProductExtend orgExtend;
        orgExtend = SerializeUtils.deepCopy(mOfflineProductExtend);
        //遍历所有的sku ，更改需要更改的数量
        for (SaleOrderData.Detail sale : orgExtend.saleProduct.details) {
            if (sale.skuId == detail.skuId) {
                if (!isAuxiliaryUnit) {
                    //更新 productExtend 的数量
                    sale.quantity = quantity;
                } else {
                    sale.auxiliaryQuantity = quantity;
                }
                break;
            }
        }
        mPresenter.addProduct(orgExtend, position);
    }

    /**
     * position is passed back with every update; the two scales set the decimal places for money
     * and quantity text. If saleProduct is null, the rows already shown are kept.
     */
    public void setProductExtend(OfflineProductExtend extend, int position, int mMoneyScale,
                                 int mQtyScale) {
        this.position = position;
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        mOfflineProductExtend = extend;
        mOpenAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(extend.product);
        if (mOfflineProductExtend.saleProduct != null) {
            setNewData(mOfflineProductExtend.saleProduct.details);
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail item) {
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));
        String price = String.format("%s%s", LanguageUtils.getCurrencySymbol(),
                NumberFormatUtils.formatNumber(item.selectPrice, mMoneyScale));
        helper.setText(R.id.tv_spec_price, price);
        // divide2 gives the selling price over the list price; for example, 8 over 10 gives 0.8,
        // which is formatted from 80 with scale 2. A ratio of 0, or of 1 and above, empties the
        // label.
        double discount = DoubleUtil.divide2(item.selectPrice, item.price);
        if (discount < 1 && discount > 0) {
            String discountAmount = NumberFormatUtils.formatNumber(discount * 100, 2);
            // Spaces are stripped from the whole formatted text, including any inside the price
            // name.
            helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string
                            .order_product_discount_format), item.priceName, discountAmount,
                    "%").replace(" ", ""));
        } else {
            helper.setText(R.id.tv_discount, "");
        }

        // Negative delivered quantities also show the label; only exactly zero hides it.
        if (item.realDeliverQuantity != 0) {
            helper.setGone(R.id.tv_shipped, true);
            String deliver = String.format(helper.itemView.getContext().getString(R.string
                            .sent_format),
                    NumberFormatUtils.formatNumber(item.realDeliverQuantity, mQtyScale), "");
            helper.setText(R.id.tv_shipped, deliver);
        } else {
            helper.setGone(R.id.tv_shipped, false);
        }

        AddSubView addSubView = helper.getView(R.id.add_sub_view);
        addSubView.applyValues(CorporationManager.getScanSettings().qtyStep, mQtyScale, false, false);
        addSubView.setQtyText(NumberFormatUtils.formatDouble(item.quantity, mQtyScale));
        // The lambda captures this row's item, so a change updates the sku of the item bound here.
        addSubView.setListener(qty -> {
            updateOrderProduct(item, false, qty);
        });

        if (mOpenAuxUnit) {
            //初始化辅助单位和辅助单位数量
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, item.auxiliaryUnitName);
            AddSubView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
            addSubViewAux.setVisibility(View.VISIBLE);
            // Both steppers format with mQtyScale; only the step differs, since the auxiliary one
            // takes getAuxQtyStep.
            addSubViewAux.applyValues(CorporationManager.getScanSettings().getAuxQtyStep(), mQtyScale, false,
                    false);
            addSubViewAux.setGrayTheme();
            addSubViewAux.setQtyText(NumberFormatUtils.formatDouble(item.auxiliaryQuantity, mQtyScale));
            addSubViewAux.setListener(qty -> {
                updateOrderProduct(item, true, qty);
            });

        } else {
            // The auxiliary views are hidden explicitly because a recycled row may have shown them
            // for an earlier item.
            helper.setGone(R.id.tv_aux_unit, false);
            helper.getView(R.id.add_sub_view_aux).setVisibility(View.GONE);
        }
    }

    /**
     * The cart position stored by the last setProductExtend.
     */
    public int getPosition() {
        return position;
    }
}
