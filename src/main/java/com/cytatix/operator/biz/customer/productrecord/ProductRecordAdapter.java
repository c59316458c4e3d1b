/*
 * Binds customer or supplier product records into RecyclerView rows; module 1 selects a sales
 * branch and any other value a stock branch. A full bind through convert runs setData, which fills
 * the name, attributes, badges, image, last-price and statistics text, and then wires the quantity
 * steppers. A payload bind through convertPayloads only reruns setOrderProductData to refresh
 * quantity, price, gift tag and background. Stepper changes go through addOrder to AddOrderHelper,
 * whose callback hands the row position and updated item to the presenter.
 * refreshNotifyItemChanged sends a payload to trigger that lighter rebind. The holder keeps
 * multiSpec, openAuxUnit and the bound item between these calls.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.AddSubView;

import java.util.List;

import menu.OrderSettingBean;
import image.ImageLoadManager;

/**
 * 客户/供应商商品档案adapter
 */
public class ProductRecordAdapter extends BaseQuickAdapter<ProductExtend, ProductRecordAdapter.ProductRecordViewHolder> {
    /**
     * Compared against 1 throughout: 1 takes the sales paths (saleProduct, last sale price, sale
     * quantity step), and every other value takes the stock paths; 2 also gets the price
     * permission check on the order price block.
     */
    protected int module;
    private final ProductRecordPresenter mProductRecordPresenter;
    /**
     * Number of decimals passed to NumberFormatUtils for every quantity shown, including the
     * stepper texts and the last-trade quantities.
     */
    private final int mQtyScale;
    /**
     * Number of decimals passed to NumberFormatUtils and the price helpers for every money value.
     */
    private final int mMoneyScale;
    /**
     * Read once in the constructor, so settings changed later are not seen by this adapter; it
     * supplies the quantity steps, the last-price display switches, and the settings passed to
     * AddOrderHelper.
     */
    private final OrderSettingBean orderSettingBean;
    /**
     * Only read during binding, and the setter does not notify, so a new keyword shows up once
     * rows are rebound.
     */
    private String searchText;
    /**
     * Starting choice for showing the steppers; setData still turns them off for deleted products
     * and products whose supply was cancelled.
     */
    private final boolean showAddQtyView;
    /**
     * Self reference passed as the adapter argument when a multi-spec row forwards its stepper
     * action to the item click listener.
     */
    private final ProductRecordAdapter adapter;

    ProductRecordAdapter(int layoutResId, @Nullable List<ProductExtend> data, ProductRecordPresenter mProductRecordPresenter, int mQtyScale, int mMoneyScale, int module, boolean showAddQtyView) {
        super(layoutResId, data);
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        this.module = module;
        adapter = this;
        this.showAddQtyView = showAddQtyView;
        this.mProductRecordPresenter = mProductRecordPresenter;
        orderSettingBean = CorporationManager.getScanSettings();
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(@NonNull ProductRecordViewHolder helper, ProductExtend item) {
        helper.setData(item);
    }

    @Override
    protected void convertPayloads(@NonNull ProductRecordViewHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
        // Runs only when the row is rebound with a payload, so it reuses the openAuxUnit and
        // multiSpec values stored by the last full setData on this holder.
        helper.setOrderProductData(item);
    }

    /**
     * 刷新单个RecyclerView Item
     */
    final void refreshNotifyItemChanged(int position, Object payload) {
        // Callers pass a data index, and the header count is added because RecyclerView positions
        // include the header rows; with one header, data index 3 notifies position 4.
        notifyItemChanged(position + getHeaderLayoutCount(), payload);
    }

    /**
     * Holds the row views and the state a later payload bind or stepper callback needs: the bound
     * item, whether it is multi-spec, and whether the auxiliary unit is on.
     */
    class ProductRecordViewHolder extends BaseViewHolder {

        AddSubView addSubView;
        protected AddSubView addSubViewAux;
        TextView tvTitle;
        TextView tvProductAttr;
        TextView tvPrice;
        TextView tvPriceUnit;
        TextView tvDel;
        TextView tvSpecial;
        TextView tvGift;
        LinearLayout llOrderPrice;
        TextView tvAuxUnit;
        LinearLayout llTotalMoney;
        TextView tvMoneySymbol;
        ImageView ivJointMallIcon;
        View vJointMallBorder;

        private boolean multiSpec;
        private boolean openAuxUnit;
        private ProductExtend productExtend;

        public ProductRecordViewHolder(View itemView) {
            super(itemView);
            tvDel = itemView.findViewById(R.id.tv_del);
            tvGift = itemView.findViewById(R.id.tv_gift);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvSpecial = itemView.findViewById(R.id.tv_special);
            tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
            addSubView = itemView.findViewById(R.id.add_sub_view);
            tvPriceUnit = itemView.findViewById(R.id.tv_price_unit);
            llOrderPrice = itemView.findViewById(R.id.ll_order_price);
            llTotalMoney = itemView.findViewById(R.id.ll_total_money);
            tvProductAttr = itemView.findViewById(R.id.tv_product_attr);
            tvMoneySymbol = itemView.findViewById(R.id.tv_money_symbol);
            addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
            ivJointMallIcon = itemView.findViewById(R.id.iv_joint_mall_icon);
            vJointMallBorder = itemView.findViewById(R.id.v_joint_mall_border);
        }

        public void setData(ProductExtend productExtend) {
            // Stored before the null check so that addOrder and isUseLastPrice always act on the
            // item this row was last bound to.
            this.productExtend = productExtend;

            Product product = productExtend.product;

            if (product == null) {
                // Without a product, no view is touched and no listener is set.
                return;
            }

            // Both flags are kept on the holder because addOrder and setOrderProductData read them
            // after this method returns.
            openAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);

            this.multiSpec = product.checkProductStatus(4);
            tvMoneySymbol.setText(LanguageUtils.getCurrencySymbol());
            tvTitle.setText(product.productName);
            tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(product));
            KeyboardUtils.highlightKeyword(tvTitle, searchText);
            KeyboardUtils.highlightKeyword(tvProductAttr, searchText);

            //设置联合商城标识
            if (product.checkProductStatus(2048)) {
                ivJointMallIcon.setVisibility(View.VISIBLE);
                vJointMallBorder.setVisibility(View.VISIBLE);
            } else {
                ivJointMallIcon.setVisibility(View.GONE);
                vJointMallBorder.setVisibility(View.GONE);
            }

            //是否显示数量编辑view
            boolean useAddSubView = showAddQtyView;
            // A deleted product (sysStatus 1) or one with supply cancelled gets a label instead of
            // the steppers; supplyStatus takes priority when choosing the label text.
            if (product.sysStatus == 1 || product.supplyStatus) {
                tvDel.setVisibility(View.VISIBLE);
                tvDel.setText(product.supplyStatus ? R.string.cancel_supply : R.string.product_deleted);
                useAddSubView = false;
            } else {
                tvDel.setVisibility(View.GONE);
            }

            // The special tag appears only in the sales module, even when the product carries
            // status bit 1024.
            boolean specialProduct = module == 1 && product.checkProductStatus(1024);
            tvSpecial.setVisibility(specialProduct ? View.VISIBLE : View.GONE);
            // BaseViewHolder.setGone shows the view when the flag is true and hides it with GONE
            // otherwise.
            setGone(R.id.tv_combo, product.checkProductStatus(64));
            setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
            String imageUrl = product.getFirstImage();
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, getView(R.id.iv_image));

            // The background is tinted when the item already has an order line, and
            // setOrderProductData repeats this so payload rebinds also update it.
            if (module == 1) {
                //设置商品最后一次售价
                setProductLastPrice(this, productExtend);
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(productExtend.saleProduct == null ? R.color.white : R.color.color_FFFAF2));

            } else {
                //设置商品最后一次进货价
                setStockOrderProductLastPrice(this, productExtend);
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(productExtend.stockOrderProduct == null ? R.color.white : R.color.color_FFFAF2));

            }

            if (useAddSubView) {
                llOrderPrice.setVisibility(View.VISIBLE);
                if (module == 2) {
                    // INVISIBLE keeps the space of the price block, so rows without permission 32L
                    // keep the same layout as rows with it.
                    PermissionUtils.applyVisibility(View.INVISIBLE, 32L, llOrderPrice);
                }
                // Despite the variable name, this is the stepper increment taken from the sale or
                // stock quantity step setting.
                double priceScale = module == 1 ? orderSettingBean.saleQtyStep : orderSettingBean.stockQtyStep;
                addSubView.applyValues(priceScale, mQtyScale, multiSpec, module == 2);
                addSubView.setSpecVisible(multiSpec);
                addSubView.setVisibility(View.VISIBLE);
                // Each quantity change goes straight to addOrder with the new value; false marks
                // the main unit.
                addSubView.setListener(qty -> addOrder(false, qty));

                // The auxiliary stepper always steps by 1. It is configured here but made visible
                // only by setOrderProductData once the item has an order line.
                if (openAuxUnit) {
                    addSubViewAux.applyValues(1D, mQtyScale, multiSpec, module != 1);
                    addSubViewAux.setGrayTheme();
                    addSubViewAux.setListener(qty -> addOrder(true, qty));
                    tvAuxUnit.setText(product.auxiliaryUnitName);
                }
                setOrderProductData(productExtend);
            } else {
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                llOrderPrice.setVisibility(View.GONE);
            }

            // Called last so that, outside the sales module, the price colours and stepper theme
            // override anything set above.
            setThemeColor(this);
        }

        /**
         * A multi-spec product cannot be added from a single quantity, so the stepper acts like a
         * row tap and hands the row position to the item click listener. Other products go to
         * AddOrderHelper with the chosen quantity, the unit flag and addOrderObserver as callback.
         */
        private void addOrder(boolean isAux, double qty) {
            if (multiSpec) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, getView(R.id.root), getAdapterPosition());
                }
            } else {
                if (module == 1) {
                    AddOrderHelper.addSaleProductNoBarcode(productExtend, orderSettingBean, qty, isAux,
                            addOrderObserver);
                } else {
                    AddOrderHelper.addStockOrderProductNoBarcode(productExtend, orderSettingBean, qty, isAux,
                            addOrderObserver);
                }
            }
        }

        /**
         * On delete, only the stepper that matches the unit flag is cleared. Otherwise the updated
         * item and current row position go to the presenter; sales uses the confirm variant and
         * stock the plain update.
         */
        private final AddOrderHelper.ProductCallback addOrderObserver = (isDelete, isAux, qty, extend) -> {
            if (isDelete) {
                if (!isAux) {
                    addSubView.setQtyText("");
                } else {
                    addSubViewAux.setQtyText("");
                }
            } else {
                if (module == 1) {
                    mProductRecordPresenter.updateOrderProductWithConfirm(getAdapterPosition(), extend);
                } else {
                    mProductRecordPresenter.updateStockOrderProduct(getAdapterPosition(), extend);
                }
            }
        };

        private void setProductLastPrice(BaseViewHolder helper, ProductExtend item) {
            // Bit 0x80 of productStatus changes every price shown here: the last price helper
            // receives it, and the default price becomes a range through getPriceRange instead of
            // a single multiplied value.
            boolean isProductPriceDeviate = (item.product.productStatus & 0x80L) != 0;

            String lastTotalPriceString = "";
            String last = "";
            String lastPriceText = "";

            if (item.productLastPrice != null) {
                lastTotalPriceString = item.productLastPrice.getSaleSectionPrice(isProductPriceDeviate, mMoneyScale);

                ProductLastPrice lastPrice = item.productLastPrice;
                last = String.format("%s%s", DateUtils.formatTime(item.productLastPrice.saleTime,
                        "yyyy-MM-dd"), mContext.getString(R.string.bought));

                // Builds price, optional per-unit suffix, quantity and unit. For example, with a
                // last price of 12.00 per box, a quantity that formats as 3, and unit box, the
                // text is 12.00/box x 3box.
                String priceDetail = String.format("%s%s x %s%s",
                        lastTotalPriceString,
                        TextUtils.isEmpty(lastPrice.priceUnitName) ? "" : String.format("/%s", lastPrice.priceUnitName),
                        NumberFormatUtils.format(Double.valueOf(lastPrice.unitQuantity), mQtyScale),
                        TextUtils.isEmpty(lastPrice.unitName) ? "" : lastPrice.unitName);

                // 最近交易 辅助数量
                if (lastPrice.auxiliaryQuantity != 0D) {
                    // Appends the auxiliary amount in brackets only when it is non-zero;
                    // continuing the example, 2 pcs gives 12.00/box x 3box(2pcs).
                    priceDetail = String.format("%s(%s%s)", priceDetail,
                            NumberFormatUtils.format(Double.valueOf(lastPrice.auxiliaryQuantity), mQtyScale),
                            lastPrice.auxiliaryUnitName);
                }
                lastPriceText = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), priceDetail);
            }

            helper.setText(R.id.tv_last, last);
            helper.setText(R.id.tv_last_price, lastPriceText);

            //销量统计
            String secondaryData = "";
            if (item.statisticsData != null) {
                secondaryData = NumberFormatUtils.format(item.statisticsData.saleCount, mQtyScale);
                // The auxiliary count is added only when the statistics carry one and the
                // auxiliary unit is enabled for this product.
                if (item.statisticsData.auxiliaryQuantity != null && CorpSettingUtils.isAuxiliaryUnitEnabled(item.product)) {
                    secondaryData = String.format("%s(%s)", secondaryData, NumberFormatUtils.format(item.statisticsData.auxiliaryQuantity, mQtyScale));
                }
            }
            // The separator is always appended, so with no statistics the text is just a comma and
            // a space.
            helper.setText(R.id.tv_total_qty, String.format("%s, ", secondaryData));

            String formatTotalMoney = item.statisticsData != null ? NumberFormatUtils
                    .format(Double.valueOf(item.statisticsData.saleAmount), mMoneyScale) : "";
            helper.setText(R.id.tv_total_money, formatTotalMoney);

            //近一次售价
            if (item.productLastPrice != null && isUseLastPrice(isProductPriceDeviate)) {  //是否显示上一次售价
                tvPrice.setText(lastTotalPriceString);
                tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? "" : "/",
                        TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? "" : item.productLastPrice.priceUnitName));
            } else {
                //商品默认价格
                Product.Unit unit = item.product.unitList.get(item.product.productDefaultUnitIndex);
                tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(unit.unitName) ? "" : "/",
                        TextUtils.isEmpty(unit.unitName) ? "" : unit.unitName));
                Product.Unit.Price productPrice = unit.priceList.get(ProductUtils.getDefaultPriceIndex(unit));

                double ratio = ProductUtils.getPriceTagRatio(item.product); //价格倍率
                // Without the 0x80 flag, the price is multiplied by the price tag ratio, so 10
                // with ratio 1.5 shows as 15 at the money scale. With the flag, the range helper
                // applies the same ratio.
                String unitPrice = !isProductPriceDeviate ? NumberFormatUtils.format(Double.valueOf(DoubleUtil.multiply2(productPrice.price, ratio)), mMoneyScale) :
                        productPrice.getPriceRange(ratio, mMoneyScale);
                tvPrice.setText(unitPrice);
            }
        }

        /**
         * 是否显示上次售价
         */
        private boolean isUseLastPrice(boolean isProductPriceDeviate) {
            // The showLastPrice setting decides on its own unless the change check is on and the
            // product lacks the 0x80 flag; in that case a price that has changed since the last
            // sale blocks the last price.
            boolean lastPrice = orderSettingBean.showLastPrice;
            if (lastPrice && orderSettingBean.checkLastPriceChange && !isProductPriceDeviate) {
                lastPrice = !ProductUtils.hasPriceChanged(productExtend);
            }
            return lastPrice;
        }

        private void setStockOrderProductLastPrice(BaseViewHolder helper, ProductExtend item) {
            boolean isProductPriceDeviate = (item.product.productStatus & 0x80L) != 0;

            String lastTotalPriceString = "";
            String last = "";
            String lastPriceText = "";

            if (item.stockOrderProductLastPrice != null) {
                lastTotalPriceString = item.stockOrderProductLastPrice.getSaleSectionPrice(isProductPriceDeviate, mMoneyScale);

                StockOrderProductLastPrice lastPrice = item.stockOrderProductLastPrice;
                last = String.format("%s%s",
                        DateUtils.formatTime(item.stockOrderProductLastPrice.lastStockTime, "yyyy-MM-dd"),
                        mContext.getString(R.string.purchase_before));

                String priceDetail;
                String priceUnitName = !TextUtils.isEmpty(lastPrice.priceUnitName) ? String.format("/%s",
                        lastPrice.priceUnitName) : "";
                // Starts with just quantity and unit, so users without permission 32L see the last
                // purchase quantity but no price.
                priceDetail = String.format("%s%s", NumberFormatUtils.format(Double.valueOf(lastPrice.lastUnitQuantity),
                        mQtyScale), TextUtils.isEmpty(lastPrice.lastUnitName) ? "" : lastPrice.lastUnitName);

                if (PermissionUtils.hasProductPermission(32L)) {
                    //有权限时拼接最近进货价和数量
                    priceDetail = String.format("%s%s x %s", lastTotalPriceString, priceUnitName, priceDetail);
                }

                // 辅助数量
                if (lastPrice.auxiliaryQuantity != 0D) {
                    priceDetail = String.format("%s(%s%s)", priceDetail,
                            NumberFormatUtils.format(Double.valueOf(lastPrice.auxiliaryQuantity), mQtyScale),
                            lastPrice.auxiliaryUnitName);
                }
                lastPriceText = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), priceDetail);
            }

            helper.setText(R.id.tv_last, last);
            helper.setText(R.id.tv_last_price, lastPriceText);

            String secondaryData = "";
            if (item.supplierProductStockRes != null) {
                secondaryData = NumberFormatUtils.format(item.supplierProductStockRes.recentPurchaseQuantity, mQtyScale);
                // As in the sales branch, the auxiliary purchase count is added only when present
                // and the auxiliary unit is enabled for the product.
                if (item.supplierProductStockRes.auxiliaryQuantity != null && CorpSettingUtils.isAuxiliaryUnitEnabled(item.product)) {
                    secondaryData = String.format("%s(%s)", secondaryData, NumberFormatUtils.format(item.supplierProductStockRes.auxiliaryQuantity, mQtyScale));
                }
            }
            helper.setText(R.id.tv_total_qty, String.format("%s, ", secondaryData));

            PermissionUtils.applyVisibility(View.INVISIBLE,
                    32L, llTotalMoney); // 无权限时隐藏进货金额
            String formatTotalMoney = item.supplierProductStockRes != null ? NumberFormatUtils
                    .format(Double.valueOf(item.supplierProductStockRes.recentPurchaseAmount), mMoneyScale) : "";
            helper.setText(R.id.tv_total_money, formatTotalMoney);

            //近一次进货价，默认显示 近一次进货价
            if (item.stockOrderProductLastPrice != null) {
                tvPrice.setText(lastTotalPriceString);
                tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? "" : "/",
                        TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? "" : item.stockOrderProductLastPrice.priceUnitName));
            } else {
                //没有近一次进货价时不显示
                tvPrice.setText("");
                tvPriceUnit.setText("");
            }
        }

        /***主题色设置*/
        private void setThemeColor(BaseViewHolder helper) {
            // Only non-sales rows are recoloured. module is fixed by the constructor, so a
            // recycled holder never needs to switch back.
            if (module != 1) {
                int textColor = helper.itemView.getContext().getResources().getColor(R.color.kpBlue);
                helper.setTextColor(R.id.tv_price, textColor);
                helper.setTextColor(R.id.tv_price_unit, textColor);
                helper.setTextColor(R.id.tv_money_symbol, textColor);
                addSubView.setBlueTheme();
            }
        }

        /**
         * Refreshes the parts that depend on the current order line: background, stepper texts,
         * order price, unit and gift tag. It returns early once a line is shown, and otherwise
         * falls through to the reset at the end.
         */
        private void setOrderProductData(ProductExtend item) {
            if (module == 1) {
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(item.saleProduct == null ? R.color.white : R.color.color_FFFAF2));

                // The auxiliary views show only when the auxiliary unit is on. The spec hint is
                // hidden because the quantity now reflects an existing order line.
                if (item.saleProduct != null) {
                    tvAuxUnit.setVisibility(openAuxUnit ? View.VISIBLE : View.GONE);
                    addSubViewAux.setVisibility(openAuxUnit ? View.VISIBLE : View.GONE);
                    addSubView.setSpecVisible(false);
                    addSubView.setQtyText(NumberFormatUtils.format(item.saleProduct.totalQty, mQtyScale));
                    addSubViewAux.setQtyText(NumberFormatUtils.format(item.saleProduct.totalAuxQty, mQtyScale));

                    // The price and unit come from the first detail. With no details, the quantity
                    // texts just set are cleared again by the reset at the end.
                    if (!item.saleProduct.details.isEmpty()) {
                        SaleOrderData.Detail detail = item.saleProduct.details.get(0);
                        String saleOrderPriceText = ProductUtils.getSaleOrderPriceText(item.product,
                                item.saleProduct, mMoneyScale);
                        tvPrice.setText(saleOrderPriceText);
                        String unitName = detail.unitName;
                        tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(unitName) ? "" : "/",
                                TextUtils.isEmpty(unitName) ? "" : unitName));
                        tvGift.setVisibility(item.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            } else {
                // The stock branch has no details check: any order line is enough to show its
                // quantity, price text, unit name and free flag.
                StockOrderProduct stockOrderProduct = item.stockOrderProduct;
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(stockOrderProduct == null ? R.color.white : R.color.color_FFFAF2));

                if (stockOrderProduct != null) {
                    tvAuxUnit.setVisibility(openAuxUnit ? View.VISIBLE : View.GONE);
                    addSubViewAux.setVisibility(openAuxUnit ? View.VISIBLE : View.GONE);
                    addSubView.setSpecVisible(false);
                    addSubView.setQtyText(NumberFormatUtils.format(stockOrderProduct.priceQuantity, mQtyScale));
                    addSubViewAux.setQtyText(NumberFormatUtils.format(item.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                    tvPrice.setText(ProductUtils.getStockOrderPriceText(item, mMoneyScale));
                    String unitName = stockOrderProduct.quantityUnitName;
                    tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(unitName) ? "" : "/",
                            TextUtils.isEmpty(unitName) ? "" : unitName));
                    tvGift.setVisibility(item.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
                    return;
                }
            }

            // Reached when there is no order line, or when a sale line has no details; it clears
            // both quantities and hides the gift tag and the auxiliary unit views.
            addSubView.setQtyText("");
            addSubViewAux.setQtyText("");
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);
        }

        /**
         * Writes a quantity into the main stepper at the adapter's quantity scale without changing
         * the bound item; the null check covers layouts without that view.
         */
        public void setQuantity(double quantity) {
            if (addSubView != null) {
                addSubView.setQtyText(NumberFormatUtils.format(quantity, mQtyScale));
            }
        }
    }
}
