/*
 * Shows the rows of a stock order cart as a RecyclerView list, one ProductExtend per row. Each row
 * shows the product's name, price, quantity, batch data and conflict hints. In single-choice mode
 * each row has quantity steppers whose changes are checked and then sent to AddOrderHelper. The
 * result comes back through a callback to the fragment's OnCommonListener. In multiple-choice mode
 * the steppers are hidden and rows show a select mark backed by a map keyed by
 * stockOrderProductId. Row clicks are passed to the base adapter's item click listener with the
 * clicked view, so the listener tells actions apart by view.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import menu.OrderSettingBean;
import image.ImageLoadManager;

public class StockCommonAdapter extends BaseQuickAdapter<ProductExtend, StockCommonAdapter.StockShoppingCartHolder> {
    /**
     * Holds this adapter so the inner holder can pass it as the adapter argument of item click
     * callbacks.
     */
    private StockCommonAdapter adapter;
    private StockCommonFragment.OnCommonListener onCommonListener;
    private String searchText;
    /**
     * Created only when the adapter is built in multiple-choice mode, and null otherwise. When
     * select-all is on, it holds the rows the user toggled away from the select-all state.
     */
    private LongSparseArray<ProductExtend> selectedProducts;
    private OrderSettingBean orderSettingBean;
    private boolean isMultipleChoice;
    private boolean isSelectAll;
    private CorporationManager corporationManager;
    private int mMoneyScale;
    private int mQtyScale;
    private AppConfig stockPermissionUtil;

    /**
     * The money scale starts from the manager's getTotalCount() and the quantity scale from its
     * getPageSize(). Both are used as decimal scales when formatting, and setScale can replace
     * them later.
     */
    public StockCommonAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean isMultipleChoice) {
        super(layoutResId, data);
        corporationManager = DIProvider.getShopManager().getSaleManager();
        mMoneyScale = corporationManager.getTotalCount();
        mQtyScale = corporationManager.getPageSize();
        adapter = StockCommonAdapter.this;
        stockPermissionUtil = DIProvider.getSettingsHelper();
        this.isMultipleChoice = isMultipleChoice;
        if (isMultipleChoice) {
            selectedProducts = new LongSparseArray<>();
        }
    }

    /**
     * Toggles the row's stockOrderProductId in the selection map, then refreshes only that row. It
     * needs multiple-choice mode, because the map is null otherwise.
     */
    public void selectProduct(ProductExtend productExtend, int position) {
        if (selectedProducts.get(productExtend.stockOrderProduct.stockOrderProductId) != null) {
            selectedProducts.remove(productExtend.stockOrderProduct.stockOrderProductId);
        } else {
            selectedProducts.put(productExtend.stockOrderProduct.stockOrderProductId, productExtend);
        }
        refreshNotifyItemChanged(position);
    }

    /**
     * Stores the new money and quantity scales and rebinds every row, since all price and quantity
     * text is formatted with them.
     */
    public void setScale(int moneyScale, int qtyScale) {
        this.mQtyScale = qtyScale;
        mMoneyScale = moneyScale;
        notifyDataSetChanged();
    }

    /**
     * A new search text changes the highlighting in every product name, so all rows are rebound.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull StockShoppingCartHolder holder, ProductExtend item) {
        holder.setData(item);
    }

    /**
     * Any payload only reruns the cart-part update, so name, image and stepper setup from the last
     * full bind are kept.
     */
    @Override
    protected void convertPayloads(@NonNull StockShoppingCartHolder holder, ProductExtend item, @NonNull List<Object> payloads) {
        holder.updateShoppingCartProduct(item);
    }

    public LongSparseArray<ProductExtend> getSelectedProducts() {
        return selectedProducts;
    }

    public void setOnCommonListener(StockCommonFragment.OnCommonListener onCommonListener) {
        this.onCommonListener = onCommonListener;
    }

    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        this.orderSettingBean = orderSettingBean;
    }

    /**
     * Only stores the flag; rows show it on their next bind, so the caller must refresh the list.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    class StockShoppingCartHolder extends BaseViewHolder {
        protected ImageView ivVideo;
        AddSubView addSubView;
        AddSubView addSubViewAux;
        BatchDateView bhBatchDateView;
        ConstraintLayout root;
        ImageView ivProductImage;
        TextView tvProductHint;
        TextView tvProductName;
        NumberTextView tvPrice;
        TextView tvRemark;
        TextView tvProductUnit;
        View lineRemark;
        TextView tvProductAttr;
        TextView tvLocation;
        LinearLayout llPrice;
        ImageView ivSelect;
        TextView empty;
        TextView tvNum;
        TextView tvMoneySymbol;
        TextView tvLastInStock;
        TextView tvProductSort;
        TextView tvGift;
        TextView tvAuxUnit;
        TextView tvDiscount;
        TextView tvSupplierMark;
        SwipeMenuLayout swipeLayout;
        LinearLayout llDel;
        LinearLayout llSameProductOrder;
        LinearLayout llMultipleChoice;
        private Context context;
        private ProductExtend productExtend;
        private boolean multiSpec;
        /**
         * Receives the result of AddOrderHelper. On reset it clears the text of whichever stepper
         * started the change. Otherwise it reports the row position and updated product to the
         * listener. The third argument is true only for a main-unit change with a zero quantity.
         */
        private AddOrderHelper.ProductCallback addOrderObserver = new AddOrderHelper.ProductCallback() {
            @Override
            public void onProductResult(boolean reset, boolean auxiliaryUnitFlag, double numDiff, ProductExtend extend) {
                if (reset) {
                    if (!auxiliaryUnitFlag) {
                        addSubView.setQtyText("");
                    } else {
                        addSubViewAux.setQtyText("");
                    }
                } else if (onCommonListener != null) {
                    onCommonListener.onQuantityChanged(getAdapterPosition(), extend, !auxiliaryUnitFlag && numDiff == 0,false);
                }
            }
        };

        StockShoppingCartHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            bindViews(itemView);
            bindClicks(itemView);
        }

        /**
         * All four clickable areas share one handler, and the listener tells them apart by the
         * view it receives.
         */
        private void bindClicks(View itemView) {
            root.setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View itemView) {
            ivProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
            tvProductHint = (TextView) itemView.findViewById(R.id.tv_product_hint);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvPrice = (NumberTextView) itemView.findViewById(R.id.tv_price);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tvProductUnit = (TextView) itemView.findViewById(R.id.tv_product_unit);
            lineRemark = itemView.findViewById(R.id.line_remark);
            tvProductAttr = (TextView) itemView.findViewById(R.id.tv_product_attr);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            llPrice = itemView.findViewById(R.id.ll_price);
            addSubView = itemView.findViewById(R.id.add_sub_view);
            addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvMoneySymbol = itemView.findViewById(R.id.tv_money_symbol);
            tvLastInStock = itemView.findViewById(R.id.tv_last_in_stock);
            tvProductSort = itemView.findViewById(R.id.tv_product_sort);
            ivVideo = itemView.findViewById(R.id.iv_video);
            tvGift = itemView.findViewById(R.id.tv_gift);
            tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            bhBatchDateView = itemView.findViewById(R.id.bd_batch_date);
            root = itemView.findViewById(R.id.root);
            tvSupplierMark = itemView.findViewById(R.id.tv_supplier_mark);
            empty = itemView.findViewById(R.id.empty);
            llDel = itemView.findViewById(R.id.ll_del);
            llSameProductOrder = itemView.findViewById(R.id.ll_same_product_order);
            llMultipleChoice = itemView.findViewById(R.id.ll_multiple_choice);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        /**
         * Closes the row's swipe menu before forwarding, so the menu does not stay open after a
         * delete or another action.
         */
        public void onViewClicked(View v) {
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, v, getAdapterPosition());
            }
        }

        /**
         * Full bind of one row. The stored productExtend is cleared for multi-spec products, which
         * addStockOrder never reads for them. Stepper setup comes before updateShoppingCartProduct
         * because that call fills the quantity text and reads the aux stepper's visibility.
         */
        public void setData(ProductExtend data) {
            productExtend = data;
            tvMoneySymbol.setText(LanguageUtil.getCurrencySymbol());
            if (data != null) {
                // multi-spec product
                if ((data.product.productStatus & 4L) != 0) {
                    multiSpec = true;
                    productExtend = null;
                } else {
                    multiSpec = false;
                }

                String productName = data.product.productName;
                // Highlights the first, case-sensitive occurrence of each space-separated search
                // word. For example, "red cup" on "big red cup" colours characters 4 to 7 and 8 to
                // 11. Words not found in the name are skipped.
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(productName)) {
                    String[] split = searchText.split(" ");

                    SpannableStringBuilder highlightText = new SpannableStringBuilder();
                    highlightText.append(productName);
                    for (String text : split) {
                        int index = productName.indexOf(text);
                        if (index != -1) {
                            highlightText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kpOrange)), index,
                                    index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(highlightText);
                } else {
                    tvProductName.setText(productName);
                }

                tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(data.product));

                // Location codes appear only when the product has a location list, the department
                // check passes and the joined text is not empty. Otherwise the view is cleared and
                // hidden, so a recycled row never shows an old location.
                if (data.product.locationList != null && CorpSettingUtils.isUltimateDepartment()) {
                    String locationText = ProductUtils.joinLocationCodes(data.product.locationList);

                    if (!TextUtils.isEmpty(locationText)) {
                        tvLocation.setText(locationText);
                        tvLocation.setVisibility(View.VISIBLE);
                    } else {
                        tvLocation.setText("");
                        tvLocation.setVisibility(View.GONE);
                    }
                } else {
                    tvLocation.setText("");
                    tvLocation.setVisibility(View.GONE);
                }

                tvSupplierMark.setVisibility(data.product.checkProductStatus(2048) ? View.VISIBLE : View.GONE);
                String firstImage = data.product.getFirstImage();
                ImageLoadManager.getInstance().loadGoodsLogo("product_img_small",
                        firstImage, ivProductImage);

                // The same-product-order action is hidden for conflict status 1, which the hint
                // switch below shows as a deleted product.
                llSameProductOrder.setVisibility(data.stockOrderProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);

                // Steppers are set up only in single-choice mode. The main stepper starts from the
                // order setting's default quantity, so setOrderSettingBean must be called before
                // rows bind. Each stepper's listener passes its value as numDiff, with the flag
                // telling which unit it is.
                if (!StockCommonAdapter.this.isMultipleChoice) {
                    addSubView.setVisibility(View.VISIBLE);
                    addSubView.setBlueTheme();
                    addSubView.setQty(orderSettingBean.defaultQuantity, mQtyScale, multiSpec);
                    addSubView.setListener(q -> addStockOrder(false, q));

                    // 辅助单位
                    if (CorpSettingUtils.isAuxiliaryUnitEnabled(data.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        addSubViewAux.setQty(1, mQtyScale, multiSpec);
                        addSubViewAux.setGrayTheme();
                        addSubViewAux.setListener(q -> addStockOrder(true, q));
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                }
                updateShoppingCartProduct(data);

                // The price row needs both the module flag and product permission 32.
                llPrice.setVisibility(stockPermissionUtil.isModuleFlag2Enabled() &&
                        PermissionUtils.hasProductPermission(32L) ? View.VISIBLE : View.GONE);

                // Shows the last stock-in date as yyyy-MM-dd, the quantity at the quantity scale
                // and the name of the product's first unit. This branch reads unitList at index 0,
                // so the product must have at least one unit. Without stock-in data the label
                // shows the "none" text.
                if (data.productEntryWareHouseRes != null) {
                    tvLastInStock.setText(String.format("%s: %s   %s%s",
                            getContext().getString(R.string.last_in_stock),
                            DateUtils.formatTime(data.productEntryWareHouseRes.lastEntryWareHouseTime, "yyyy-MM-dd"),
                            NumberFormatUtils.format(data.productEntryWareHouseRes.lastEntryWareHouseQuantity, mQtyScale),
                            data.product.unitList.get(0).unitName));
                } else {
                    tvLastInStock.setText(String.format("%s: %s", getContext().getString(R.string.last_in_stock), getContext().getString(R.string.none)));
                }

                // The row number is one-based, so position 0 shows "1".
                tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
            }
            // Multiple-choice mode swaps the stepper, delete and same-order actions for a select
            // mark and a quantity label.
            if (isMultipleChoice) {
                addSubView.setVisibility(View.GONE);
                llMultipleChoice.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                llDel.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
                llSameProductOrder.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
                tvProductSort.setVisibility(View.GONE);

                if (selectedProducts != null) {
                    boolean isSelect = selectedProducts.get(data.stockOrderProduct.stockOrderProductId) != null;
                    // A row is marked when its membership in the map differs from select-all. With
                    // select-all on, a row that is not in the map shows as selected. With
                    // select-all off, only rows in the map do.
                    ivSelect.setSelected(isSelectAll == isSelect ? false : true);
                }
            }
            ivVideo.setVisibility(TextUtils.isEmpty(data.product.video) ? View.GONE : View.VISIBLE);
        }

        /**
         * 更新进货单中的商品显示
         */
        private void updateShoppingCartProduct(ProductExtend productExtend) {
            if (productExtend == null) {
                return;
            }

            if (!TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark)) {
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark), productExtend.stockOrderProduct.productRemark));
            } else {
                tvRemark.setText("");
                tvRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
            }

            if (productExtend.stockOrderProduct != null) {
                String quantityUnitName = "";
                if (!TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName)) {
                    quantityUnitName = productExtend.stockOrderProduct.quantityUnitName;
                }
                tvProductUnit.setText(quantityUnitName);

                // Adds a "/" after the price only when there is a unit name, so the price reads on
                // into the unit text beside it. With no unit, only the price is shown.
                tvPrice.setText(String.format("%s%s",
                        ProductUtils.getStockOrderPriceText(productExtend, mMoneyScale),
                        !TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? "/" : ""));

                addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                String qtyStr = NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale);
                tvNum.setText(String.format(getContext().getString(R.string.x_format_3), qtyStr, quantityUnitName));

                // 折扣
                if ((productExtend.product.productStatus & 0x80L) == 0 && !productExtend.stockOrderProduct.skuList.isEmpty()) {
                    StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(0);
                    double discountRate = DoubleUtil.divide2(detail.purchasePrice, detail.purchaseOrigionPrice);
                    if (discountRate < 1 && discountRate > 0) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(String.format("(%s%s%s)", mContext.getString(R.string.discount),
                                NumberFormatUtils.format(discountRate * 100, 2), "%"));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }

                tvGift.setVisibility(productExtend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);

                // 辅助单位
                if (addSubViewAux.getVisibility() == View.VISIBLE) {
                    tvAuxUnit.setText(productExtend.stockOrderProduct.auxiliaryUnitName);
                    addSubViewAux.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                }

                // 批号保质期
                if ((productExtend.product.batchStatus & 1L) != 0) {
                    lineRemark.setVisibility(View.GONE);
                    bhBatchDateView.setVisibility(View.VISIBLE);
                    StockOrderProduct.Detail queryBatchInfo = productExtend.stockOrderProduct.skuList.get(0);

                    boolean produceEnable = (productExtend.product.batchStatus & 4L) != 0;
                    boolean batchNoEnable = (productExtend.product.batchStatus & 2L) != 0;

                    if (produceEnable) {
                        bhBatchDateView.setExpiryDate(queryBatchInfo.failureTime);
                        bhBatchDateView.setDateInProduced(queryBatchInfo.manufactureTime);
                    }
                    if (batchNoEnable) {
                        bhBatchDateView.setBatchNum(queryBatchInfo.batchNo);
                    }

                    // 0: dates and batch number, 1: dates only, 2: batch number only
                    int state = produceEnable && batchNoEnable ? 0 : produceEnable ? 1 : 2;
                    bhBatchDateView.setState(state);
                    // The "more" mark appears only when the cart line has more than one SKU.
                    bhBatchDateView.setMoreVisible(productExtend.stockOrderProduct.skuList.size() > 1);
                } else {
                    bhBatchDateView.setVisibility(View.GONE);
                }

                // A conflict hint takes priority over the exclude-cost tip. Its background is blue
                // by default and red only for status 1. Status codes without their own case, such
                // as 2, get the generic conflict text.
                if (productExtend.stockOrderProduct.conflictStatus != 0) {
                    tvProductHint.setBackgroundResource(R.color.kpBlue);
                    String hint;
                    switch (productExtend.stockOrderProduct.conflictStatus) {
                        case 1:
                            // 产品被删除
                            hint = getContext().getString(R.string.product_deleted);
                            tvProductHint.setBackgroundResource(R.color.kpRed);
                            break;
                        case 4:
                            // 产品属性被停用
                            hint = getContext().getString(R.string.spec_block);
                            break;
                        case 3:
                            // 单位比例变化
                            hint = getContext().getString(R.string.unit_ratio_change);
                            break;
                        case 5:
                            // 单位被删除
                            hint = getContext().getString(R.string.unit_delete);
                            break;
                        case 6:
                            // 产品规格变化
                            hint = getContext().getString(R.string.spec_change);
                            break;
                        case 7:
                            // 批号变化
                            hint = getContext().getString(R.string.batch_change);
                            break;
                        case 8:
                            // 出库库存不足
                            hint = getContext().getString(R.string.understock);
                            break;
                        default:
                            hint = getContext().getString(R.string.product_conflict);
                    }
                    tvProductHint.setText(hint);
                    tvProductHint.setVisibility(View.VISIBLE);
                } else if (corporationManager.getCorpSettingRead().getCostCalculationType() != 1
                        && PermissionUtils.hasProductPermission(32L) && productExtend.stockOrderProduct.excludeCost == 1) {
                    tvProductHint.setBackgroundResource(R.color.kpOrange);
                    tvProductHint.setText(getContext().getString(R.string.exclude_cost_tip));
                    tvProductHint.setVisibility(View.VISIBLE);
                } else {
                    tvProductHint.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Checks a stepper change before sending it to AddOrderHelper. Each rejected case puts the
         * stepper text back to the stored quantity, so the display matches the cart again.
         */
        private void addStockOrder(boolean auxiliaryUnitFlag, double numDiff) {
            // Multi-spec products are not edited here. The root click routes them to the item
            // click listener instead.
            if (multiSpec) {
                root.performClick();
            } else {
                if (productExtend.stockOrderProduct.conflictStatus == 1) {
                    // 产品已经被删除
                    ToastUtils.showShortToast(R.string.edit_shopping_cart_product_error);
                    addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                    return;
                }

                StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
                if (!auxiliaryUnitFlag) {
                    // For the main unit, the quantity cannot cross the product's real quantity.
                    // With a real quantity of 5, a value of 3 is refused. With -5, a value of -3
                    // is refused. A real quantity of 0 puts no limit.
                    double realQuantity = stockOrderProduct.productRealQuantity;
                    if (realQuantity > 0 && numDiff < realQuantity) {
                        ToastUtils.showShortToastText(context.getString(R.string.edit_shopping_cart_product_error2,
                                NumberFormatUtils.format(realQuantity, mQtyScale)));
                        addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                        return;
                    } else if (realQuantity < 0 && numDiff > realQuantity) {
                        ToastUtils.showShortToastText(context.getString(R.string.edit_shopping_cart_product_error2,
                                NumberFormatUtils.format(realQuantity, mQtyScale)));
                        addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                        return;
                    }
                }

                // A line with conflicting info is passed to the item click listener with the
                // stepper as the view. Both steppers are then reset, because the change was not
                // applied.
                if (stockOrderProduct.isInfoConflict()) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                    }
                    addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                    addSubViewAux.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                } else {
                    // Valid changes go to AddOrderHelper. Its result arrives in addOrderObserver,
                    // which either clears the stepper or tells the listener.
                    AddOrderHelper.addStockOrderProductNoBarcode(productExtend, orderSettingBean, numDiff,
                            auxiliaryUnitFlag, addOrderObserver);
                }
            }
        }

        public Context getContext() {
            return context;
        }
    }
}
