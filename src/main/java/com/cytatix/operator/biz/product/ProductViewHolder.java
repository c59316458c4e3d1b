/*
 * Renders one product row and turns taps on it into quantity and unit changes. bind fills the row
 * from a ProductExtend, choosing between single and multiple selection layouts, a quantity-only
 * layout, and sale versus stock pricing. It also stores the order settings, scales and product
 * that onViewClicked reads later. Add, subtract and unit taps go through ProductQtyHelper with
 * quantityListener, which updates the selection marker and reports the change to the
 * ProductItemCallback. bindSelection refreshes only the selection state and relies on the scales
 * and settings stored by an earlier bind on the same holder.
 */
package com.cytatix.operator.biz.product;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.glide.ImageLoader;
import menu.OrderSettingBean;
import com.cytatix.operator.manager.AppDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductQtyHelper;
import com.cytatix.operator.utils.StockFormatter;
import com.cytatix.operator.utils.ObjectSerializer;
import com.cytatix.operator.utils.InputHelper;
import com.cytatix.operator.utils.ViewFlagUtils;
import com.cytatix.operator.utils.DateRangeUtils;
import com.cytatix.operator.utils.ArithmeticUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.BaseRecyclerAdapter;
import com.cytatix.operator.widget.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_price)
    NumberTextView tvPrice;

    @BindView(R.id.tv_qty)
    NumberTextView tvQty;

    @BindView(R.id.tv_qty1)
    TextView tvQty1;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tv_wechat_share)
    TextView tvWechatShare;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.tv_multi_select)
    TextView tvMultiSelect;

    @BindView(R.id.swipe_layout)
    SwipeMenuLayout swipeLayout;

    @BindView(R.id.iv_multiple)
    ImageView ivMultiple;

    @BindView(R.id.iv_subduction)
    ImageView ivSubduction;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.iv_change_unit)
    ImageView ivChangeUnit;

    @BindView(R.id.iv_selected)
    ImageView ivSelected;

    @BindView(R.id.ll_qty)
    LinearLayout llQty;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Shown in place of ivAdd after an add request is accepted, and hidden again by bind or
     * bindSelection; taps on it do nothing.
     */
    @BindView(R.id.pb_add)
    ProgressBar pbAdd;
    /**
     * Shown in place of ivSubduction after a subtract request is accepted, and hidden again by
     * bind or bindSelection.
     */
    @BindView(R.id.pb_sub)
    ProgressBar pbSub;
    /**
     * Visible when the product's sysStatus is 1; while it is visible, onViewClicked ignores every
     * tap on the row.
     */
    @BindView(R.id.tv_del)
    TextView tvDel;

    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;

    @BindView(R.id.fl_add)
    FrameLayout flAdd;

    @BindView(R.id.fl_subduction)
    FrameLayout flSubduction;

    /**
     * Stock text; it is hidden once the row shows an order line, and in qtyOnly mode its
     * visibility follows corpVersion.
     */
    @BindView(R.id.tv_sock)
    TextView tvSock;

    @BindView(R.id.tv_product_attr)
    TextView tvProductAttr;

    @BindView(R.id.tv_price_symbol)
    TextView tvPriceSymbol;

    @BindView(R.id.tv_price_type)
    TextView tvPriceType;


    /**
     * These constructor flags are fixed for the holder's life. hideActions hides copy, share and
     * multi-select, qtyOnly swaps the stepper for the read-only tvQty1 text, and saleMode picks
     * sale rather than stock data and steps.
     */
    private boolean hideActions;
    private boolean qtyOnly;
    private boolean saleMode = true;

    private ProductItemCallback itemCallback;
    /**
     * Set by bind in single-selection mode from the 4L bit of productStatus. When true, every tap
     * goes to onItemClickListener instead of changing quantities.
     */
    private boolean disabled;
    /**
     * The product the click handlers act on; bind sets it to null for disabled products.
     */
    private ProductExtend productExtend;
    /**
     * Supplied by each bind; the add and subtract cases take saleQtyStep or stockQtyStep from it.
     */
    private OrderSettingBean orderSettings;
    /**
     * Decimal places for quantities and prices, stored by bind and reused by the click handlers
     * and updateSelectedState.
     */
    private int qtyScale, priceScale;


    /**
     * The flags are stored before ButterKnife.bind, which uses ProductViewHolder_ViewBinding to
     * fill the view fields and route the listed clicks to onViewClicked.
     */
    ProductViewHolder(View itemView, ProductItemCallback itemCallback, boolean hideActions, boolean qtyOnly, boolean saleMode) {
        super(itemView);
        this.itemCallback = itemCallback;
        this.hideActions = hideActions;
        this.qtyOnly = qtyOnly;
        this.saleMode = saleMode;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Handles every bound click, and the order of checks matters. The swipe menu closes first, a
     * deleted row swallows the tap, and a disabled row forwards it to onItemClickListener. Only
     * then does the id choose between unit switch, add, subtract and the generic item click, which
     * share, copy, multi-select and the quantity box use.
     */
    @OnClick({R.id.tv_wechat_share, R.id.tv_copy, R.id.tv_multi_select
            , R.id.iv_subduction, R.id.iv_add, R.id.iv_change_unit, R.id.ll_qty, R.id.pb_add, R.id.pb_sub})
    public void onViewClicked(View view) {
        swipeLayout.closeMenu();
        if (tvDel.getVisibility() == View.VISIBLE) {
            return;
        }
        if (disabled) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
            return;
        }
        switch (view.getId()) {
            case R.id.iv_change_unit:
                // productExtend is null for disabled rows and before the first bind.
                if (productExtend == null || productExtend.product == null) {
                    return;
                }

                Product product = productExtend.product;
                // The dialog gets a deep copy of the unit list, but the selection is read back by
                // position from the product's own list, so both lists must keep the same order.
                List<Product.Unit> list = new ArrayList<>(ObjectSerializer.deepCopy(product.unitList));

                BottomListDialog dialog = new BottomListDialog(view.getContext(), list, view.getContext().getString(R.string.choose_order_product_unit), R.style.BottomDialog);
                dialog.setOnItemSelectedListener((position, productUnit) -> {
                    Product.Unit unit = productExtend.product.unitList.get(position);
                    // After a unit switch the price shown is always that unit's first price entry,
                    // with its name in the unit view, e.g. "12.5/" plus "box" at price scale 1.
                    tvPrice.setText(String.format("%s%s", NumberFormatUtils.format(unit.priceList.get(0).price, priceScale)
                            , !TextUtils.isEmpty(unit.unitName) ? "/" : ""));
                    tvProductUnit.setText(TextUtils.isEmpty(unit.unitName) ? "" : unit.unitName);
                    // Passes the chosen unit position with quantity 0, whereas the add and
                    // subtract cases pass -1 as the position.
                    ProductQtyHelper.updateSaleProduct(productExtend, orderSettings, position, 0, quantityListener);
                });
                dialog.show();
                break;
            case R.id.iv_add:
                // The new quantity comes from the displayed text, not from productExtend; for
                // example, showing 3 with a step of 0.5 gives 3.5.
                double qty = NumberParser.parseDouble(tvQty.getText().toString().trim());
                qty = ArithmeticUtils.add(qty, saleMode ? orderSettings.saleQtyStep : orderSettings.stockQtyStep);
                // A sum of exactly zero is replaced by one step; for example, showing -1 with step
                // 1 gives 0, which becomes 1.
                if (qty == 0)
                    qty = (saleMode ? orderSettings.saleQtyStep : orderSettings.stockQtyStep);

                // Only when the helper accepts the change is the text updated and the add icon
                // swapped for pbAdd; a later bind or bindSelection brings the icon back.
                if (saleMode ? ProductQtyHelper.updateSaleProduct(productExtend, orderSettings, -1, qty, quantityListener)
                        : ProductQtyHelper.updateStockProduct(productExtend, orderSettings, qty, quantityListener)) {
                    tvQty.setText(NumberFormatUtils.format(qty, qtyScale));
                    pbAdd.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                }


                break;
            case R.id.iv_subduction:
                double q = NumberParser.parseDouble(tvQty.getText().toString().trim());
                // For example, showing 2 with step 1 gives 1. Showing 1 gives 0, which is replaced
                // by minus one step, so -1 is sent to the helper.
                q = ArithmeticUtils.subtract(q, saleMode ? orderSettings.saleQtyStep : orderSettings.stockQtyStep);
                if (q == 0) {
                    q = -(saleMode ? orderSettings.saleQtyStep : orderSettings.stockQtyStep);
                }

                // Same acceptance rule as adding, with pbSub replacing the subtract icon.
                if (saleMode ? ProductQtyHelper.updateSaleProduct(productExtend, orderSettings, -1, q, quantityListener)
                        : ProductQtyHelper.updateStockProduct(productExtend, orderSettings, q, quantityListener)) {
                    tvQty.setText(NumberFormatUtils.format(q, qtyScale));
                    pbSub.setVisibility(View.VISIBLE);
                    ivSubduction.setVisibility(View.GONE);
                }
                break;
            // Taps on a progress bar while its request is pending are ignored.
            case R.id.pb_add:
            case R.id.pb_sub:
                break;
            default:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
                break;
        }
    }

    /**
     * Fills the row for one product. Scales and settings are stored before the null-product check,
     * so they are set even when the row is left unfilled. Layout is then decided in layers, each
     * able to override the last: single or multiple selection, hideActions, qtyOnly, then sale or
     * stock mode. If the product already has an order line, updateSelectedState shows it.
     * Otherwise the price comes from the last sale or purchase price when the setting allows, else
     * from the default unit or the cost price.
     */
    public void bind(ProductExtend productExtend, boolean multiple, String keyword, LongSparseArray<Product> productOfCategorySelected
            , OrderSettingBean orderSettings, boolean itemSelected, int priceScale, int qtyScale) {
        this.qtyScale = qtyScale;
        this.priceScale = priceScale;

        // Clears progress state left by an earlier add or subtract, because the holder is reused
        // across rows.
        ivAdd.setVisibility(View.VISIBLE);
        pbAdd.setVisibility(View.GONE);
        pbSub.setVisibility(View.GONE);

        this.orderSettings = orderSettings;
        Product product = productExtend.product;
        if (product == null) {
            return;
        }
        if (!multiple) {
            ViewFlagUtils.applyFlag(4, 1L, tvCopy);
            if (ViewFlagUtils.hasFlag(2) || ViewFlagUtils.hasFlag(4L) || ViewFlagUtils.hasFlag(8L))
                tvMultiSelect.setVisibility(View.VISIBLE);
            else
                tvMultiSelect.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.VISIBLE);
            ivMultiple.setVisibility(View.GONE);
            // Single mode pads only the top; multiple mode pads top and bottom.
            root.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.app_padding), 0, 0);

            // When the 4L bit of productStatus is set, the row is disabled and the stored
            // productExtend is cleared so the click handlers cannot act on it. Only this branch
            // updates disabled and productExtend.
            if ((product.productStatus & 4L) == 0) {
                disabled = false;
                this.productExtend = productExtend;
            } else {
                disabled = true;
                this.productExtend = null;
            }
        } else {
            tvCopy.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);
            tvMultiSelect.setVisibility(View.GONE);
            ivChangeUnit.setVisibility(View.GONE);
            ivMultiple.setVisibility(View.VISIBLE);
            llQty.setVisibility(View.GONE);
            root.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.app_padding),
                    0, getContext().getResources().getDimensionPixelSize(R.dimen.app_padding));
            // itemSelected inverts the map lookup. With itemSelected false, a product found in the
            // map shows as selected; with itemSelected true, products absent from the map show as
            // selected.
            boolean selected = false;
            if (productOfCategorySelected != null) {
                selected = productOfCategorySelected.get(product.productId) != null;
                ivMultiple.setSelected(itemSelected != selected);
            }
        }

        // Runs after the mode branch so it overrides the visibilities set there.
        if (hideActions) {
            tvCopy.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);
            tvMultiSelect.setVisibility(View.GONE);
        }


        // qtyOnly replaces the add/subtract stepper with the plain tvQty1 text.
        if (qtyOnly) {
            tvSock.setVisibility(AppDataManager.getInstance().getCorpManager().getCorporation().corpVersion
                    == 2L ? View.GONE : View.VISIBLE);
            tvQty1.setVisibility(View.VISIBLE);
            tvQty.setVisibility(View.GONE);
            flAdd.setVisibility(View.GONE);
            flSubduction.setVisibility(View.GONE);
        }


        boolean has;
        // Stock mode relabels the two swipe actions as edit and copy and never shows multi-select.
        if (!saleMode) {
            tvMultiSelect.setVisibility(View.GONE);
            tvWechatShare.setText(R.string.edit_product1);
            tvCopy.setText(R.string.copy_product);

            ViewFlagUtils.applyFlag(4, 2L, tvWechatShare);
        } else {
            ViewFlagUtils.applyFlag(4, 2L, tvCopy);
            // In sale mode, copy is hidden for multiple mode or hideActions, after the applyFlag
            // call.
            if (multiple || hideActions)
                tvCopy.setVisibility(View.GONE);
        }

        tvTitle.setText(product.productName);
        tvProductAttr.setText(StockFormatter.formatAttributes(product));
        tvHint.setText("");
        // Runs after setText so it works on the new title and attribute text.
        InputHelper.highlightKeyword(tvTitle, keyword);
        InputHelper.highlightKeyword(tvProductAttr, keyword);

        //视频
        ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);

        // A sysStatus of 1 shows tvDel, which makes onViewClicked ignore taps on this row.
        tvDel.setVisibility(product.sysStatus == 1L ? View.VISIBLE : View.GONE);

        String url = product.getFirstImage();
        ImageLoader.getInstance().load("product_img_small", url, ivImage);

        // has is true when the product already has a line in the current order (saleProduct or
        // stockOrderProduct). Multiple mode always shows the default price and no quantity, even
        // when such a line exists.
        has = saleMode ? productExtend.saleProduct != null
                : productExtend.stockOrderProduct != null;
        if (multiple || !has) {
            if (product.unitList != null && product.unitList.size() > 0) {
                if (saleMode) {
                    // The last sale price is used only when one exists and useLastSalePrice is on.
                    if (productExtend.productLastPrice != null && orderSettings.useLastSalePrice) {
                        tvPrice.setText(String.format("%s%s", NumberFormatUtils.format(productExtend.productLastPrice.selectPrice, priceScale)
                                , !TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName) ? "/" : ""));
                        tvProductUnit.setText(TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName)
                                ? "" : productExtend.productLastPrice.priceUnitName);
                    } else {
                        // A default unit index past the end falls back to the first unit; for
                        // example, index 3 with two units uses unit 0.
                        int index = product.productDefaultUnitIndex < product.unitList.size()
                                ? product.productDefaultUnitIndex : 0;
                        Product.Unit productUnit = product.unitList.get(index);
                        int priceIndex = StockFormatter.getDefaultPriceIndex(productUnit);

                        tvPrice.setText(String.format("%s%s", NumberFormatUtils.format(productUnit.priceList.get(priceIndex).price, priceScale)
                                , !TextUtils.isEmpty(productUnit.unitName) ? "/" : ""));
                        tvProductUnit.setText(TextUtils.isEmpty(productUnit.unitName)
                                ? "" : productUnit.unitName);
                    }

                } else {
                    // Stock mode prefers the last purchase price when one exists and
                    // useLastPurchasePrice is on, and labels it as such. Otherwise it shows
                    // productCostPrice against the first unit's name and labels it as cost.
                    if (productExtend.stockOrderProductLastPrice != null && orderSettings.useLastPurchasePrice) {
                        tvPrice.setText(String.format("%s%s", NumberFormatUtils.format(productExtend.stockOrderProductLastPrice.price, priceScale)
                                , !TextUtils.isEmpty(productExtend.stockOrderProductLastPrice.priceUnitName) ? "/" : ""));
                        tvProductUnit.setText(TextUtils.isEmpty(productExtend.stockOrderProductLastPrice.priceUnitName)
                                ? "" : productExtend.stockOrderProductLastPrice.priceUnitName);
                        tvPriceType.setText(String.format("%s:", getContext().getString(R.string.last_time)));
                    } else {
                        Product.Unit u = product.unitList.get(0);
                        tvPrice.setText(String.format("%s%s", NumberFormatUtils.format(product.productCostPrice, priceScale)
                                , !TextUtils.isEmpty(u.unitName) ? "/" : ""));
                        tvProductUnit.setText(TextUtils.isEmpty(u.unitName)
                                ? "" : u.unitName);
                        tvPriceType.setText(String.format("%s:", getContext().getString(R.string.cost)));
                    }
                }
            } else {
                tvPrice.setText("");
            }


            swipeLayout.setSelected(false);
            ivSelected.setVisibility(View.GONE);
            ivSubduction.setVisibility(View.GONE);
            // A stock of 0 shows empty text rather than a zero.
            tvSock.setText(product.productStock != 0 ? StockFormatter.formatStock(product, qtyScale) : "");
            // In qtyOnly mode, the visibility chosen earlier from corpVersion is kept.
            if (!qtyOnly)
                tvSock.setVisibility(View.VISIBLE);
            tvQty.setText("");
            tvQty1.setText("");
        } else {
            updateSelectedState(productExtend);
        }

        // When statistics exist, the hint reads: the last label, the date as yyyy-MM-dd, a space,
        // then one of two aggregate labels joined directly to the formatted sale count. The
        // staff's customerStatus 4L bit chooses the aggregate label.
        if (saleMode) {
            if (qtyOnly || productExtend.statisticsData == null) {
                tvHint.setText("");
                tvHint.setVisibility(View.GONE);
            } else {
                String lastSaleText = String.format("%s: %s", getContext().getString(R.string.last),
                        DateRangeUtils.formatDate(productExtend.statisticsData.saleEndTime, "yyyy-MM-dd"));

                String saleData = StockFormatter.formatQuantity(productExtend.statisticsData.saleCount, product, qtyScale);
                tvHint.setText(String.format("%s %s%s", lastSaleText,
                        (AppDataManager.getInstance().getStaffManager().getStaff().customerStatus & 4L) == 0
                                ? getContext().getString(R.string.aggregate) : getContext().getString(R.string.aggregate_sales), saleData));
                tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            ViewFlagUtils.applyFlag(4, 32L, tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
        }
    }

    /**
     * 绑定选择/取消选择
     *
     * @param productExtend
     * @param multiple               是否框选
     * @param productOfCategorySelect
     * @param itemSelected           inverts the meaning of the selection map, as in bind
     */
    void bindSelection(ProductExtend productExtend, boolean multiple, LongSparseArray<Product> productOfCategorySelect, boolean itemSelected) {
        // A lighter refresh than bind when only the selection changes. It resets the progress bars
        // as bind does and relies on the scales stored by the last bind.
        pbSub.setVisibility(View.GONE);
        pbAdd.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        if (!multiple) {
            updateSelectedState(productExtend);
        } else if (productOfCategorySelect != null) {
            // Same inverted lookup as in bind.
            boolean selected = productOfCategorySelect.get(productExtend.product.productId) != null;
            ivMultiple.setSelected(itemSelected != selected);
        }
    }

    /**
     * Shows the product's existing order line, taking unit, price and quantity from the first sale
     * detail or from the stock order product, and marks the row selected. saleProduct (sale mode)
     * or stockOrderProduct (stock mode) must be non-null, which bind checks through has.
     */
    private void updateSelectedState(ProductExtend productExtend) {
        SaleOrderData.Detail detail;
        if (saleMode) {
            // With no details, the price and quantity texts are left as they were, but the row is
            // still marked selected.
            if (productExtend.saleProduct.details.size() > 0) {
                tvSock.setVisibility(View.GONE);
                detail = productExtend.saleProduct.details.get(0);
                tvProductUnit.setText(TextUtils.isEmpty(detail.unitName)
                        ? "" : detail.unitName);

                // Unit and price come from the first detail, while the quantity shown is
                // saleProduct.totalQty rather than that detail's own.
                tvPrice.setText(String.format("%s%s", StockFormatter.formatDetailPrice(productExtend.product, detail, priceScale)
                        , !TextUtils.isEmpty(detail.unitName) ? "/" : ""));

                if (!qtyOnly) {
                    tvQty.setText(NumberFormatUtils.format(productExtend.saleProduct.totalQty, qtyScale));
                    ivSubduction.setVisibility(View.VISIBLE);
                } else {
                    // The qtyOnly text is x, quantity and unit with no spaces; for example,
                    // quantity 3 in unit box gives x3box when the scale prints 3 as 3.
                    String s = String.format("x%s%s", NumberFormatUtils.format(productExtend.saleProduct.totalQty, qtyScale)
                            , !TextUtils.isEmpty(detail.unitName) ? detail.unitName : "");
                    tvQty1.setText(s);
                }
            }

            if (!swipeLayout.isSelected()) {
                swipeLayout.setSelected(true);
                ivSelected.setVisibility(View.VISIBLE);
            }
        } else {
            tvSock.setVisibility(View.GONE);
            StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;

            tvProductUnit.setText(TextUtils.isEmpty(stockOrderProduct.quantityUnitName)
                    ? "" : stockOrderProduct.quantityUnitName);

            tvPrice.setText(String.format("%s%s", StockFormatter.formatStockOrderPrice(stockOrderProduct, priceScale)
                    , !TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? "/" : ""));

            if (!qtyOnly) {
                tvQty.setText(NumberFormatUtils.format(stockOrderProduct.priceQuantity, qtyScale));
                ivSubduction.setVisibility(View.VISIBLE);
            } else {
                // Unlike sale mode, the leading x appears only when ViewFlagUtils.hasFlag(32L) is
                // true.
                String s = String.format("%s%s%s", ViewFlagUtils.hasFlag(32L) ? "x" : ""
                        , NumberFormatUtils.format(stockOrderProduct.priceQuantity, qtyScale)
                        , !TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? stockOrderProduct.quantityUnitName : "");

                tvQty1.setText(s);
            }

            if (!swipeLayout.isSelected()) {
                swipeLayout.setSelected(true);
                ivSelected.setVisibility(View.VISIBLE);
            }

            tvPriceType.setText(String.format("%s:", getContext().getString(R.string.print_buying_price)));
        }
    }

    /**
     * Shared by the add, subtract and unit-change paths. A cleared input only empties tvQty. Any
     * other result sets the selection marker from whether the quantity is nonzero and reports the
     * row's current adapter position to itemCallback; sale mode also passes whether the quantity
     * fell to zero.
     */
    private ProductQtyHelper.QuantityListener quantityListener = new ProductQtyHelper.QuantityListener() {
        @Override
        public void onQuantityChanged(boolean isInputCleared, double quantity, ProductExtend productExtend) {
            if (isInputCleared) {
                tvQty.setText("");
            } else {
                swipeLayout.setSelected(quantity != 0);
                ivSelected.setVisibility(quantity == 0 ? View.GONE : View.VISIBLE);
                if (saleMode)
                    itemCallback.onSaleItemChanged(getAdapterPosition(), productExtend,
                            quantity == 0);
                else
                    itemCallback.onStockItemChanged(getAdapterPosition(), productExtend);
            }
        }
    };


    /**
     * Tells the base holder that root is this row's content view.
     */
    @Override
    public int getContentViewId() {
        return R.id.root;
    }
}
