/*
 * Binds the spec rows of one product in the shopping cart, with checks on every edit. A
 * main-quantity change goes through updateOrderProductQty. There it is rejected when the product
 * is in conflict or the value passes a delivered quantity, is otherwise clamped against stock, and
 * may be refused when stock is empty. The result is written into a deep copy of the product, which
 * goes to the presenter with its cart position. Auxiliary-quantity changes pass only the conflict
 * check. In multi-price detail mode, rows hide price and discount; otherwise the price unit name
 * is appended.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.OneButtonDialog;

public class OrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {
    private int mQtyScale;
    private int mMoneyScale;

    private ProductExtend mProductExtend;
    private final ShoppingCartPresenter mPresenter;
    private boolean mOpenAuxUnit;
    private int position;

    public OrderSpecListAdapter(ShoppingCartPresenter presenter) {
        super(R.layout.adapter_order_spec, null);
        mPresenter = presenter;
    }

    /**
     * Returns true, after showing a dialog that cannot be cancelled, when the cart is not a draft,
     * its delivery type is 1, and the new quantity falls below a positive delivered quantity or
     * rises above a negative one. For example, delivered 5 rejects 3 and delivered -2 rejects 0; a
     * delivered quantity of 0 never blocks.
     */
    private boolean checkDeliverQuantity(Context context, SaleOrderData.Detail detail, double qty) {
        ShoppingCartRead cartRead = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();
        if (!cartRead.isDraft() && cartRead.getDeliveryType() == 1) {
            if (detail.realDeliverQuantity > 0 && qty < detail.realDeliverQuantity
                    || detail.realDeliverQuantity < 0 && qty > detail.realDeliverQuantity) {
                final OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setTitle(context.getString(R.string.update_qty_error))
                        .build(context);

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setClickListener(v -> dialog.dismiss());
                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Only a deep copy is changed, so the held product and the rows on screen are not modified
     * here. The first detail with the same skuId receives the value, and the copy goes to
     * updateProductQuantity with the cart position.
     */
    private void updateOrderProduct(SaleOrderData.Detail detail, boolean isAuxiliaryUnit, double
            quantity) {
        ProductExtend orgExtend;
        orgExtend = SerializeUtils.deepCopy(mProductExtend);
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
        mPresenter.updateProductQuantity(position, orgExtend, false, false);
    }

    private void updateOrderProductQty(AddSubView addSubView, SaleOrderData.Detail detail, double
            qty) {
        // conflictStatus 1 blocks edits: a toast is shown and the stepper text is reset to the
        // stored quantity, so the screen matches the data again.
        if (mProductExtend.saleProduct.conflictStatus == 1) {
            ToastUtil.showShortToast(R.string.edit_shopping_cart_product_error);
            addSubView.setQtyText(NumberFormatUtils.formatDouble(detail.quantity, mQtyScale));
            return;
        }

        // The stepper text is reset the same way when the delivered-quantity check refuses the
        // value.
        if (checkDeliverQuantity(addSubView.getContext(), detail, qty)) {
            addSubView.setQtyText(NumberFormatUtils.formatDouble(detail.quantity, mQtyScale));
            return;
        }

        int unitIndex = detail.unitIndex;
        // An out-of-range unitIndex stops here with a toast, before unitList is indexed below.
        if (unitIndex >= mProductExtend.product.unitList.size()) {
            ToastUtil.showShortToast(R.string.add_order_error_hint);
            return;
        }

        // The cart quantity for this detail, taken from AddOrderHelper, is passed to clampToStock
        // together with the requested quantity, the product's stock and the detail's unit; the
        // result is the quantity to apply.
        double shopCartQuantity = AddOrderHelper.getExtendDetailQuantity(mProductExtend, detail);

        Product product = mProductExtend.product;
        double checkQty = ProductUtils.clampToStock(qty, shopCartQuantity, product
                        .productStock,
                product.unitList.get(unitIndex));

        // For a result of zero or more, the edit is refused and the old text restored when stock
        // is zero or less, the module flag is on, and the user may not sell below stock. A
        // negative result skips this check.
        if (checkQty >= 0) {
            if (mProductExtend.product.productStock <= 0
                    && DIProvider.getSettingsHelper().isModuleFlag1Enabled()
                    && !AuthorityUtils.canMinusStock()) {
                // 恢复原值
                addSubView.setQtyText(NumberFormatUtils.formatDouble(detail.quantity, mQtyScale));
                return;
            }
        }

        // The clamped value, not the typed one, is what gets written.
        updateOrderProduct(detail, false, checkQty);
    }

    /**
     * position is passed back with every update, and the scales set the decimals for money and
     * quantity. A null saleProduct keeps the rows already shown.
     */
    public void setProductExtend(ProductExtend extend, int position, int mMoneyScale, int
            mQtyScale) {
        this.position = position;
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        mProductExtend = extend;
        mOpenAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(extend.product);
        if (mProductExtend.saleProduct != null) {
            setNewData(mProductExtend.saleProduct.details);
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail item) {
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));
        // The mode is read from the held product, so without a product or sale product the prices
        // are shown.
        final boolean showDetailPrice = mProductExtend != null && mProductExtend.saleProduct
                != null && mProductExtend.saleProduct.isMultiPriceDetailMode();
        if (showDetailPrice) {
            //多价格明细, 不显示价格和折扣
            helper.setGone(R.id.tv_spec_price, false);
            helper.setGone(R.id.tv_discount, false);
        } else {
            helper.setGone(R.id.tv_spec_price, true);
            String price = String.format("%s%s", LanguageUtils.getCurrencySymbol(),
                    NumberFormatUtils.formatNumber(item.selectPrice, mMoneyScale));
            // For example, the price text becomes the currency symbol and amount, then a slash and
            // the unit name.
            if (!TextUtils.isEmpty(item.priceUnitName)) {
                price = String.format("%s/%s", price, item.priceUnitName);
            }
            helper.setText(R.id.tv_spec_price, price);
            // For example, a selling price of 8 over a list price of 10 gives 0.8, which is
            // formatted from 80 with scale 2; a ratio of 0, or of 1 and above, hides the label.
            double discount = DoubleUtil.divide2(item.selectPrice, item.price);
            if (discount < 1 && discount > 0) {
                helper.setGone(R.id.tv_discount, true);
                String discountAmount = NumberFormatUtils.formatNumber(discount * 100, 2);
                helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string
                                .order_product_discount_format), item.priceName, discountAmount,
                        "%").replace(" ", ""));
            } else {
                helper.setGone(R.id.tv_discount, false);
            }
        }

        // Any non-zero delivered quantity, negative included, shows the label.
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
        // Main-quantity edits run the full validation before anything is written.
        addSubView.setListener(qty -> {
            updateOrderProductQty(addSubView, item, qty);
        });

        if (mOpenAuxUnit) {
            //初始化辅助单位和辅助单位数量
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, item.auxiliaryUnitName);
            // The auxiliary stepper uses the same quantity scale but its own step, from
            // getAuxQtyStep.
            AddSubView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
            addSubViewAux.setVisibility(View.VISIBLE);
            addSubViewAux.applyValues(CorporationManager.getScanSettings().getAuxQtyStep(), mQtyScale, false,
                    false);
            addSubViewAux.setGrayTheme();
            addSubViewAux.setQtyText(NumberFormatUtils.formatDouble(item.auxiliaryQuantity, mQtyScale));
            addSubViewAux.setListener(qty -> {
                // Aux-unit edits skip the other checks in updateOrderProductQty, but not the
                // conflict check.
                if (mProductExtend.saleProduct.conflictStatus == 1) {
                    ToastUtil.showShortToast(R.string.edit_shopping_cart_product_error);
                    // Resets the text to the stored auxiliary quantity so that the display matches
                    // the data.
                    addSubViewAux.setQtyText(NumberFormatUtils.formatDouble(item.auxiliaryQuantity, mQtyScale));
                    return;
                }
                updateOrderProduct(item, true, qty);
            });

        } else {
            // The auxiliary views are hidden explicitly because a recycled row may have shown them
            // for an earlier item.
            helper.setGone(R.id.tv_aux_unit, false);
            helper.getView(R.id.add_sub_view_aux).setVisibility(View.GONE);
        }
    }
}
