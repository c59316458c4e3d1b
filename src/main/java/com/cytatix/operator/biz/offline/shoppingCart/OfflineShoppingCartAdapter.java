/*
 * Shows the offline shopping cart as rows of OfflineProductExtend through BaseQuickAdapter, each
 * bound by OfflineShoppingCartHolder.setData. Adapter state (search text, decimal scales,
 * multi-select mode, select-all and the selected ids) is read at bind time. setScale and
 * setSearchText refresh the list themselves, while setMultipleSelect and setSelectAll leave the
 * refresh to the caller. Clicks on a row and its buttons go to the adapter's item click listener
 * together with the clicked view. Stepper changes pass through AddOrderHelper on a deep copy of
 * the row and reach the presenter via addProduct.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoadManager;

public class OfflineShoppingCartAdapter extends BaseQuickAdapter<OfflineProductExtend, OfflineShoppingCartAdapter.OfflineShoppingCartHolder> {

    /**
     * Keyed by item eid; only key presence is read here, and getSelectProductIds hands out this
     * same map for callers to fill. Its meaning flips with selectAll, as the check in setData
     * shows.
     */
    private Map<String, String> selectProductIds = new HashMap<>(); // 选中的商品
    private String searchText;

    private OfflineShoppingCartPresenterImpl mPresenter;
    private boolean multipleSelect; // 是否多选状态
    private boolean selectAll; // 全选
    /**
     * Decimal places for quantities, taken from corporation product settings until setScale
     * replaces them.
     */
    private int mQtyScale = CorpSettingUtils.getProductSettingCount();
    /**
     * Decimal places for money, used when formatting prices.
     */
    private int mMoneyScale = CorpSettingUtils.getCorpAttrCount();

    /**
     * Passed from inside the holder to item click callbacks as the adapter argument.
     */
    private OfflineShoppingCartAdapter adapter = this;

    public OfflineShoppingCartAdapter(int layoutResId, @Nullable List<OfflineProductExtend> data) {
        super(layoutResId, data);
    }

    /**
     * Money scale comes first and count scale second; all rows are rebound.
     */
    public void setScale(int moneyScale, int countScale) {
        this.mQtyScale = countScale;
        this.mMoneyScale = moneyScale;
        notifyDataSetChanged();
    }

    /**
     * Spaces split this text into terms that setData highlights in product names.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull OfflineShoppingCartHolder helper, OfflineProductExtend item) {
        helper.setData(item);
    }

    public OfflineShoppingCartPresenterImpl getPresenter() {
        return mPresenter;
    }

    public Map<String, String> getSelectProductIds() {
        return selectProductIds;
    }

    /**
     * Changes no rows by itself; the caller must refresh the list before the multi-select layout
     * appears.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    /**
     * Like setMultipleSelect, this takes effect only on the next bind.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Must be set before a stepper adds a product, because the add callback calls addProduct on
     * it.
     */
    public void setShoppingCartPresenter(OfflineShoppingCartPresenterImpl presenter) {
        this.mPresenter = presenter;
    }

    class OfflineShoppingCartHolder extends BaseViewHolder {
        ImageView ivProductImage;
        TextView tvProductHint;
        TextView tvProductName;
        NumberTextView tvPrice;
        TextView tvRemark;
        TextView tvProductUnit;
        View lineRemark;
        TextView tvProductAttr;
        AddSubView addSubView;
        AddSubView addSubViewAux;
        ImageView ivMultiple;
        TextView tvOrderQty;
        TextView tvMoneySymbol;
        TextView tvDiscount;
        TextView tvProductSort;
        TextView tvSpecDetail;
        TextView tvQtyUnitTotalAndShipped; // 如：200辆，27.2箱
        TextView tvAuxUnit; // 辅助单位标识
        TextView tvGift; // 赠送标志
        View empty;
        LinearLayout llDel;
        LinearLayout llSameProductOrder;
        LinearLayout llMultipleChoice;
        SwipeMenuLayout swipeLayout;

        /**
         * Context of the row view, used for strings and colors.
         */
        private Context context;

        /**
         * The row bound last. It is cleared for multi-spec rows and replaced by a deep copy once a
         * stepper adds a product.
         */
        private OfflineProductExtend productExtend;
        /**
         * Derived from productStatus on each bind; it decides between the steppers and the
         * spec-detail link.
         */
        private boolean multiSpec;

        OfflineShoppingCartHolder(View view) {
            super(view);
            context = view.getContext();
            //初始化View
            bindViews(view);
            //初始化点击事件
            bindClicks(view);
        }

        private void bindViews(View view) {
            ivProductImage = view.findViewById(R.id.iv_product_image);
            tvProductHint = view.findViewById(R.id.tv_product_hint);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvProductUnit = view.findViewById(R.id.tv_product_unit);
            lineRemark = view.findViewById(R.id.line_remark);
            tvProductAttr = view.findViewById(R.id.tv_product_attr);
            addSubView = view.findViewById(R.id.add_sub_view);
            addSubViewAux = view.findViewById(R.id.add_sub_view_aux);
            ivMultiple = view.findViewById(R.id.iv_multiple);
            tvOrderQty = view.findViewById(R.id.tv_order_qty);
            tvMoneySymbol = view.findViewById(R.id.tv_money_symbol);
            tvDiscount = view.findViewById(R.id.tv_discount);
            tvProductSort = view.findViewById(R.id.tv_product_sort);
            tvSpecDetail = view.findViewById(R.id.tv_spec_detail);
            tvQtyUnitTotalAndShipped = view.findViewById(R.id.tv_qty_unit_total_and_shipped);
            tvAuxUnit = view.findViewById(R.id.tv_aux_unit);
            tvGift = view.findViewById(R.id.tv_gift);
            empty = view.findViewById(R.id.empty);
            llDel = view.findViewById(R.id.ll_del);
            llSameProductOrder = view.findViewById(R.id.ll_same_product_order);
            llMultipleChoice = view.findViewById(R.id.ll_multiple_choice);
            swipeLayout = view.findViewById(R.id.swipe_layout);
        }

        /**
         * Root, delete, same-product, multiple-choice and spec-detail clicks share one handler;
         * the listener tells them apart by the view passed in.
         */
        private void bindClicks(View view) {
            view.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
            tvSpecDetail.setOnClickListener(this::onViewClicked);
        }

        public void onViewClicked(View view) {
            // Closes any open swipe menu first, so the row does not stay slid open after a click.
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        /**
         * Rebinds every view from the item and the adapter state. A null item updates only the
         * currency symbol and sort number, and the rest of the row keeps what was last bound.
         */
        public void setData(OfflineProductExtend item) {
            productExtend = item;
            tvMoneySymbol.setText(LanguageUtil.getCurrencySymbol());

            if (item != null) {
                Product product = item.product;
                // 是否有规格
                if ((product.productStatus & 4L) == 0) { // 没有多规格
                    multiSpec = false;
                } else { // 有多规格
                    multiSpec = true;
                    productExtend = null;
                }

                // 商品名称
                String productName = product.productName;
                // Each space-separated term highlights only its first case-sensitive match. For
                // the name "Red Apple Red" and the search "Red Apple", the spans cover 0–3 and
                // 4–9, and the second "Red" stays plain.
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(productName)) {
                    String[] filterArray = searchText.split(" ");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(productName);
                    for (String filter : filterArray) {
                        int startIndex = productName.indexOf(filter);
                        if (startIndex != -1) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kpOrange)),
                                    startIndex, startIndex + filter.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(spannableStringBuilder);
                } else {
                    tvProductName.setText(productName);
                }

                // 设置商品属性信息
                tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(item.product));

                // 商品图片
                String imageUrl = item.product.getFirstImage();
                ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, ivProductImage);

                // 有冲突，提示
                if (item.saleProduct.conflictStatus != 0) {
                    // Status 1 shows the deleted text on red; any other nonzero status shows the
                    // conflict text on orange.
                    int backgroundRes = R.color.kpRed;
                    String hint = getContext().getString(R.string.product_deleted);
                    if (item.saleProduct.conflictStatus != 1) {
                        hint = getContext().getString(R.string.product_conflict);
                        backgroundRes = R.color.kpOrange;
                    }
                    tvProductHint.setBackgroundResource(backgroundRes);
                    tvProductHint.setText(hint);
                    tvProductHint.setVisibility(View.VISIBLE);
                } else {
                    tvProductHint.setVisibility(View.GONE);
                }

                // 商品已删除时隐藏
                llSameProductOrder.setVisibility(item.saleProduct.conflictStatus == 1 ?
                        View.GONE : View.VISIBLE);

                // Single-spec rows get the main stepper, which starts at the scan settings'
                // default quantity. They get the aux stepper only when the product has an
                // auxiliary unit enabled.
                if (!multiSpec) { // 没有多规格
                    tvSpecDetail.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.VISIBLE);
                    addSubView.setVisibility(View.VISIBLE);
                    addSubView.applyValues(CorporationManager.getScanSettings().defaultQuantity, mQtyScale, multiSpec, false);
                    addSubView.setListener(value -> addOrder(value, false));

                    if (CorpSettingUtils.isAuxiliaryUnitEnabled(item.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        // The aux stepper starts at 1 and reports with isAux true, so addOrder
                        // treats the value as an auxiliary quantity.
                        addSubViewAux.applyValues(1d, mQtyScale, multiSpec, false);
                        // 设置灰色主题
                        addSubViewAux.setGrayTheme();
                        addSubViewAux.setListener(value -> addOrder(value, true));
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                } else {
                    tvAuxUnit.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.VISIBLE);
                }

                // Overwrites discountRatio on the item itself on every bind, using divide2 of the
                // first detail's selectPrice by its price.
                if (item.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = item.saleProduct.details.get(0);
                    item.saleProduct.discountRatio = DoubleUtil.divide2(detail.selectPrice, detail.price);
                }
                // Must follow the stepper visibility setup above, because it fills the aux
                // quantity only when addSubViewAux is visible.
                updateShoppingCartProduct(item);

                //多选
                if (multipleSelect) {
                    // Multi-select runs last, so it overrides the visibility chosen above: every
                    // edit control is hidden and only the check mark is shown.
                    empty.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                    llMultipleChoice.setVisibility(View.GONE);
                    llSameProductOrder.setVisibility(View.GONE);
                    ivMultiple.setVisibility(View.VISIBLE);
                    // Exclusive-or of selectAll and membership. With selectAll false, a listed eid
                    // is checked. With selectAll true, the map holds the unchecked rows, so a
                    // listed eid is unchecked.
                    ivMultiple.setSelected(selectAll != (selectProductIds.get(item.eid) != null));

                    // setOrderQty reads details.get(0), so it is called only when a detail exists.
                    if (item.saleProduct.details.size() > 0) {
                        setOrderQty(item);
                    }
                }
            }

            // The row number shown is the 1-based adapter position.
            tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
        }

        /**
         * 直接点击加减号, 购物车下添加商品
         */
        private void addOrder(double quantity, boolean isAux) {
            // Multi-spec rows cannot add through a stepper; the tap is passed on as an item click
            // on addSubView.
            if (multiSpec) {
                // 有多规格, 交给条目点击处理
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
            } else {
                if (productExtend.saleProduct.details.size() != 0) {
                    // The deep copy keeps AddOrderHelper from changing the list's own item. The
                    // copy becomes productExtend, which the callback later sends.
                    productExtend = SerializeUtils.deepCopy(productExtend);
                    AddOrderHelper.addOfflineSaleProductNoBarcode(productExtend, CorporationManager.getScanSettings(), quantity, isAux, addOrderObserver);
                } else {
                    // A row without details adds nothing and only shows a toast.
                    ToastUtils.showShortToastText("details size=0!");
                }
            }
        }

        /**
         * Callback from AddOrderHelper. With clearQty, the stepper that started the add is
         * blanked. Otherwise the returned saleProduct is stored on the copy and passed, with the
         * row position, to presenter.addProduct.
         */
        private AddOrderHelper.SaleCallback addOrderObserver = (clearQty, isAux, quantity, product, saleProduct) -> {
            if (clearQty) {
                if (!isAux) {
                    addSubView.setQtyText(" ");
                } else {
                    addSubViewAux.setQtyText("");
                }
            } else {
                productExtend.saleProduct = saleProduct;
                mPresenter.addProduct(productExtend, getAdapterPosition());
            }
        };

        /**
         * 显示下单总数量及单位
         */
        private void setOrderQty(OfflineProductExtend item) {
            // The caller must make sure a detail exists. The text is totalQty at the quantity
            // scale plus the first detail's unit name, or nothing if that name is empty.
            SaleOrderData.Detail detail = item.saleProduct.details.get(0);
            tvOrderQty.setText(String.format(getContext().getString(R.string.x_format_3), MoneyFormatter.format(Double.valueOf(item.saleProduct.totalQty), mQtyScale),
                    !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
        }

        /**
         * 填充内容 如：200辆，27.2箱
         */
        private void updateShoppingCartProduct(OfflineProductExtend item) {

            // Fills remark, unit, price, stepper quantities, discount, gift and shipped text from
            // item.saleProduct. The unit- and price-dependent parts run only when at least one
            // detail exists, and they use the first detail.
            if (item != null) {

                // 订单备注
                if (!TextUtils.isEmpty(item.saleProduct.remark)) {
                    lineRemark.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark), item.saleProduct.remark));
                } else {
                    tvRemark.setText("");
                    tvRemark.setVisibility(View.GONE);
                    lineRemark.setVisibility(View.GONE);
                }

                // Cleared so a recycled row never keeps another product's count; multi-spec rows
                // refill it below.
                tvOrderQty.setText("");
                String textQtyUnit = "";
                boolean showQtyUnit = false;
                // 基本单位-普通下
                if (item.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = item.saleProduct.details.get(0);
                    // 当前设置单位
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? detail.unitName : "");

                    // 售价格式：￥999/箱
                    String priceStr = ProductUtils.getSaleOrderPriceText(item.product, item.saleProduct, mMoneyScale);
                    // The slash is added only when there is a unit name, so the price and
                    // tvProductUnit read together as price per unit.
                    tvPrice.setText(String.format("%s%s", priceStr, !TextUtils.isEmpty(detail.unitName) ? "/" : ""));

                    // 普通下——基本单位总数
                    if (!multiSpec) {
                        addSubView.setQtyText(MoneyFormatter.format(item.saleProduct.totalQty, mQtyScale));
                    } else {
                        // 显示下单总数量及单位
                        setOrderQty(item);
                    }

                    // 算出当前订单单位换算数量
                    double unitQuantity = ProductUtils.getUnitQuantityForIndex(item.product, item.saleProduct.totalQty, detail.unitIndex);
                    // A -1 result leaves the converted-quantity text out.
                    if (unitQuantity != -1) {
                        textQtyUnit = ProductUtils.formatProductQuantity(unitQuantity, item.product, mQtyScale);
                        showQtyUnit = true;
                    }

                    // 折扣
                    if (item.saleProduct.discountRatio < 1 && item.saleProduct.discountRatio > 0) {
                        // Shown only for ratios strictly between 0 and 1. For example, 0.75 is
                        // multiplied to 75, formatted with two decimals after the price name, and
                        // all spaces are removed from the result.
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(String.format(mContext.getString(R.string.order_product_discount_format), item.saleProduct.details.get(0).priceName,
                                MoneyFormatter.format(Double.valueOf(item.saleProduct.discountRatio * 100), 2), "%").replace(" ", ""));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }

                    // 商品辅助单位
                    if (addSubViewAux.getVisibility() == View.VISIBLE) {
                        // The visibility set earlier in setData decides whether the auxiliary unit
                        // name and quantity are filled.
                        tvAuxUnit.setText(detail.auxiliaryUnitName);
                        if (!multiSpec) {
                            addSubViewAux.setQtyText(MoneyFormatter.format(detail.auxiliaryQuantity, mQtyScale));
                        }
                    }

                    // 是否是赠品
                    tvGift.setVisibility(item.saleProduct.isFree() ? View.VISIBLE : View.GONE);

                }
                // 已出
                if (item.saleProduct.realDeliverQuantity != 0) {
                    // Any nonzero delivered quantity appends the sent text after the converted
                    // quantity, joined by ", ", and hides the delete button for the row.
                    String textQtySent = String.format(getContext().getString(R.string.sent_format),
                            MoneyFormatter.format(Double.valueOf(item.saleProduct.realDeliverQuantity), mQtyScale), "");

                    if (!TextUtils.isEmpty(textQtyUnit)) {
                        textQtyUnit = String.format("%s, %s", textQtyUnit, textQtySent);
                    } else {
                        textQtyUnit = textQtySent;
                    }
                    showQtyUnit = true;

                    llDel.setVisibility(View.GONE);
                } else {
                    llDel.setVisibility(View.VISIBLE);
                }

                tvQtyUnitTotalAndShipped.setText(textQtyUnit);
                // Hidden when there is neither a converted quantity nor a shipped amount.
                tvQtyUnitTotalAndShipped.setVisibility(showQtyUnit ? View.VISIBLE : View.GONE);
            }
        }

        public Context getContext() {
            return context;
        }
    }
}
