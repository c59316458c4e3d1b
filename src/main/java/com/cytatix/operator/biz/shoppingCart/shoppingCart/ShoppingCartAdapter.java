/*
 * Binds shopping-cart line items (ProductExtend) into swipeable rows of a BaseQuickAdapter list.
 * Each row shows a name with search-term highlighting, an image, the price, quantity steppers for
 * the main and auxiliary units, conflict hints, delivery and warehouse info, and a sequence
 * number. A full bind goes through ShoppingCartHolder.setData; a payload bind calls only
 * updateShoppingCartProduct, which refreshes the price, quantity and status texts. Stepper changes
 * go through addOrder, which validates them before passing them to AddOrderHelper; its callback
 * then clears the stepper or asks the presenter to restore the row. Adapter-level flags
 * (multi-select, select-all, reverse numbering, scales, search text) are shared by all holders and
 * read at bind time, and row taps reach the item click listener after the swipe menu closes.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import app.callback.TaskDispatcher;
import com.app.hubert.guide.util.ScreenUtils;
import image.ImageLoadManager;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.RelativeGuide;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleProductMultiPriceDetail;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

/**
 * Holders are inner classes, so they read this adapter's flags, scales and presenter at the moment
 * they bind. Any of these changed after binding only shows once the rows are bound again.
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, ShoppingCartAdapter.ShoppingCartHolder> {
    private ShoppingCartPresenter mPresenter;
    /**
     * Looked up by saleProductId during a multi-select bind. A row's check mark is key presence
     * XOR selectAll, so when selectAll is on, the stored ids act as exclusions rather than
     * selections.
     */
    private LongSparseArray<Long> selectProductIds = new LongSparseArray<>();
    private boolean multipleSelect;
    private boolean selectAll;

    /**
     * When true, rows are numbered downward from total instead of upward from 1.
     */
    private boolean isNumberReverse;
    /**
     * Only used for reverse numbering, so it must match the number of rows for the last row to
     * read 1.
     */
    private int total;
    /**
     * Decimal places for quantities and money. They start from the sale manager's settings and can
     * be replaced through setScale.
     */
    private int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    private int mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    /**
     * Space-separated terms whose first occurrence in each product name is colored during a full
     * bind.
     */
    private String searchText;
    private Fragment mFragment;

    public ShoppingCartAdapter(int layoutResId, @Nullable List<ProductExtend> data, Fragment fragment) {
        super(layoutResId, data);
        this.mFragment = fragment;
    }

    /**
     * Each holder picks this up when it is created, so it must be set before rows are created;
     * later changes do not reach existing holders.
     */
    private SwipeMenuLayout.OnSlideListener mOnSlideListener;
    /**
     * The adapter instance passed to the item click listener by holder callbacks.
     */
    private ShoppingCartAdapter adapter = this;

    /**
     * 自定义排序功能引导
     */
    private void customSortInfoGuide(View view) {
        // 是否已经显示过弹窗
        if (DataManager.getInstance().loadCurrentUserString("local.staff.custom.sort.guide", false, null) != null) {
            return;
        }
        // The marker is written before the delayed task is scheduled, so binds that happen
        // during the 500 ms delay do not pass the check above.
        DataManager.getInstance().saveObject("local.staff.custom.sort.guide", SessionManager.getInstance().getSession().getStaffId(), false);
        // The guide is posted 500 ms later on the main thread, so the fragment must still be
        // attached when it runs; the resource and activity calls inside need that.
        TaskDispatcher.getInstance().scheduleOnMain(() -> {
            // The tip layout is placed below the highlighted view, pulled up by dp_4 so it sits on
            // the highlight's outset edge.
            HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.layout_of_main_product_list_guide, Gravity.BOTTOM,
                    -mFragment.getResources().getDimensionPixelOffset(R.dimen.dp_4)) {
                @Override
                protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View componentView) {
                    super.offsetMargin(marginInfo, parent, componentView);
                    // Places the tip just under the highlighted rectangle's bottom edge plus the
                    // guide padding, replacing the default vertical offset.
                    marginInfo.topMargin = (int) (highLight.getRectF(parent).bottom + padding);

                    // Right-aligns the 240dp-wide tip. On a 1080 px screen where dp_240 is 720 px,
                    // the left margin is 360 px.
                    marginInfo.leftMargin = (ScreenUtils.getScreenWidth(mFragment.requireActivity()) - mFragment.getResources().getDimensionPixelOffset(R.dimen.dp_240));
                }

                @Override
                protected void onLayoutInflated(View componentView) {
                    TextView tvHint = componentView.findViewById(R.id.tv_hint);
                    tvHint.setText(mFragment.getString(R.string.custom_sort_hint));
                }
            }).build();


            // alwaysShow(true) leaves the show-once decision to the stored per-user marker checked
            // at the top of this method. The highlight is outset by dp_4 around the swipe layout.
            NewbieGuide.with(mFragment).setLabel("customerInfoGuide").alwaysShow(true)
                    .anchor(mFragment.requireActivity().getWindow().getDecorView())
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE,
                            -mFragment.getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, options))
                    .show();
        }, 500L);
    }

    /**
     * Full refresh so every visible row recomputes its number in updateProductSort.
     */
    public void setNumberReverse(boolean numberReverse) {
        this.isNumberReverse = numberReverse;
        notifyDataSetChanged();
    }

    /**
     * The money scale comes first and the quantity scale second. Both feed NumberFormatUtils
     * during every bind, so a full refresh follows.
     */
    public void setScale(int mMoneyScale, int mQtyScale) {
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind because highlighting is only applied in setData.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull ShoppingCartAdapter.ShoppingCartHolder helper, ProductExtend item) {
        // Full bind path: sets up steppers, highlighting, flags and layout rules, then the shared
        // per-item refresh.
        helper.setData(item);
    }

    @Override
    protected void convertPayloads(@NonNull ShoppingCartAdapter.ShoppingCartHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
        // Partial bind path: payload contents are ignored and only the price, quantity and status
        // texts are refreshed. Stepper listeners, discountRatio and the combo layout rule keep
        // their values from the last full bind.
        helper.updateShoppingCartProduct(item);
    }

    public ShoppingCartPresenter getPresenter() {
        return mPresenter;
    }

    public LongSparseArray<Long> getSelectProductIds() {
        return selectProductIds;
    }

    /**
     * Does not notify, so visible rows switch mode only when the caller refreshes the list.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public void setOnSlideListener(SwipeMenuLayout.OnSlideListener onSlideListener) {
        this.mOnSlideListener = onSlideListener;
    }

    /**
     * Does not notify. It flips how the ids in selectProductIds are read, so rows change only on
     * the next bind.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setShoppingCartPresenter(ShoppingCartPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Does not notify; numbers update on the next bind or on setNumberReverse.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A holder caches its child views once and is rebound with different items; every visibility
     * it sets in one branch is reset in the other so recycled rows do not keep stale state.
     */
    public class ShoppingCartHolder extends BaseViewHolder {
        FrameLayout flImage;
        ImageView ivProductImage;
        ImageView ivJointMallIcon;
        NumberTextView tvPrice;
        TextView tvRemark;
        TextView tvProductUnit;
        TextView tvLocation;
        TextView tvProductHint;
        View lineRemark;
        TextView tvProductName;
        TextView tvProductAttr;
        AddSubView addSubView;
        AddSubView addSubViewAux;
        ImageView ivMultiple;
        TextView tvOrderQty;
        TextView tvMoneySymbol;
        TextView tvDiscount;
        TextView tvProductSort;
        TextView tvQtyUnitTotalAndShipped;
        TextView tvCombo;
        TextView tvSpecial;
        protected ImageView ivVideo;
        TextView tvTotalLabel;
        TextView tvComboDetail;
        TextView tvSpecDetail;
        TextView tvGift;
        TextView tvPriceDetail;
        TextView tvAuxUnit;
        TextView tvBatchType;

        RelativeLayout rlComboDetail;
        View rlAuxUnit;
        View empty;

        LinearLayout llDel;
        LinearLayout llSameProductOrder;
        LinearLayout llExchangeProduct;
        LinearLayout llMultipleChoice;
        SwipeMenuLayout swipeLayout;

        /**
         * The item last bound, used by addOrder and checkDeliverQuantity. It is set to null for
         * items for which setData sets multiSpec.
         */
        private ProductExtend productExtend;
        private Context context;
        /**
         * Set in setData. When true, quantity is shown as text through setOrderQty instead of
         * through the steppers.
         */
        private boolean multiSpec;

        /**
         * Receives the outcome of AddOrderHelper.addSaleProductNoBarcode. isAuxiliary tells which
         * stepper started the change.
         */
        private final AddOrderHelper.ProductCallback addOrderObserver = new AddOrderHelper.ProductCallback() {
            @Override
            public void onProductResult(boolean success, boolean isAuxiliary, double qty, ProductExtend productExtend) {
                if (success) {
                    if (!isAuxiliary) {
                        // On success the stepper text is cleared. The real quantity is presumably
                        // shown again when the row is refreshed afterwards.
                        addSubView.setQtyText("");
                    } else {
                        addSubViewAux.setQtyText("");
                    }
                } else {
                    // On failure the presenter is asked to update the row at this position, using
                    // the item AddOrderHelper returns.
                    mPresenter.updateProductQuantity(getAdapterPosition(), productExtend, false, false);
                }
            }
        };

        ShoppingCartHolder(View view) {
            super(view);

            context = view.getContext();
            // bindViews must run first, because bindClicks attaches listeners to the fields it
            // fills.
            bindViews(itemView);
            bindClicks(itemView);
        }

        private void bindClicks(View view) {
            view.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llExchangeProduct.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
            tvComboDetail.setOnClickListener(this::onViewClicked);
            tvSpecDetail.setOnClickListener(this::onViewClicked);
            tvPriceDetail.setOnClickListener(this::onViewClicked);
            // Captures the adapter's slide listener as it is now; see mOnSlideListener.
            swipeLayout.setOnSlideListener(mOnSlideListener);
        }

        private void bindViews(View view) {
            flImage = (FrameLayout) view.findViewById(R.id.fl_image);
            ivJointMallIcon = (ImageView) view.findViewById(R.id.iv_joint_mall_icon);
            ivProductImage = (ImageView) view.findViewById(R.id.iv_product_image);
            tvProductHint = (TextView) view.findViewById(R.id.tv_product_hint);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvPrice = (NumberTextView) view.findViewById(R.id.tv_price);
            tvTotalLabel = (TextView) view.findViewById(R.id.tv_total_label);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvProductUnit = (TextView) view.findViewById(R.id.tv_product_unit);
            lineRemark = view.findViewById(R.id.line_remark);
            tvProductAttr = (TextView) view.findViewById(R.id.tv_product_attr);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);

            addSubView = (AddSubView) view.findViewById(R.id.add_sub_view);
            addSubViewAux = (AddSubView) view.findViewById(R.id.add_sub_view_aux);
            ivMultiple = (ImageView) view.findViewById(R.id.iv_multiple);
            tvOrderQty = (TextView) view.findViewById(R.id.tv_order_qty);
            tvMoneySymbol = (TextView) view.findViewById(R.id.tv_money_symbol);

            tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
            tvProductSort = (TextView) view.findViewById(R.id.tv_product_sort);
            tvQtyUnitTotalAndShipped = (TextView) view.findViewById(R.id.tv_qty_unit_total_and_shipped);
            tvComboDetail = (TextView) view.findViewById(R.id.tv_combo_detail);
            tvCombo = (TextView) view.findViewById(R.id.tv_combo);
            tvSpecial = (TextView) view.findViewById(R.id.tv_special);
            ivVideo = (ImageView) view.findViewById(R.id.iv_video);
            tvSpecDetail = (TextView) view.findViewById(R.id.tv_spec_detail);
            tvGift = (TextView) view.findViewById(R.id.tv_gift);
            tvPriceDetail = (TextView) view.findViewById(R.id.tv_price_detail);
            tvAuxUnit = (TextView) view.findViewById(R.id.tv_aux_unit);
            tvBatchType = (TextView) view.findViewById(R.id.tv_batch_type);

            rlComboDetail = (RelativeLayout) view.findViewById(R.id.ll_combo_detail);
            rlAuxUnit = view.findViewById(R.id.rl_aux_unit);
            empty = view.findViewById(R.id.empty);
            llDel = (LinearLayout) view.findViewById(R.id.ll_del);
            llSameProductOrder = (LinearLayout) view.findViewById(R.id.ll_same_product_order);
            llExchangeProduct = (LinearLayout) view.findViewById(R.id.ll_exchange_product);
            llMultipleChoice = (LinearLayout) view.findViewById(R.id.ll_multiple_choice);
            swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipe_layout);
        }

        public Context getContext() {
            return context;
        }

        public void onViewClicked(View view) {
            // Any tap first closes an open swipe menu, then the clicked child view is forwarded so
            // the listener can branch on its id.
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getBindingAdapterPosition());
            }
        }

        /**
         * Rebuilds the whole row. The shared texts come from updateShoppingCartProduct, which must
         * run before the multi-select block, because that block hides views it makes visible. With
         * a null item, only the currency symbol, the sequence number and the guide check are
         * updated.
         */
        public void setData(ProductExtend productExtend) {
            this.productExtend = productExtend;
            tvMoneySymbol.setText(LanguageUtil.getCurrencySymbol());
            if (productExtend != null) {
                // Status flag 4 puts the row in multiSpec mode: the steppers give way to the
                // spec-detail link, and the holder keeps no item reference.
                boolean checkProductStatus = productExtend.product.checkProductStatus(4);
                if (checkProductStatus) {
                    multiSpec = true;
                    this.productExtend = null;
                } else {
                    multiSpec = false;
                }

                //商品名根据搜索匹配的关键字变色
                String productName = productExtend.product.productName;
                // Terms come from a split on single spaces. Each term colors only its first,
                // case-sensitive occurrence. An empty term from two spaces in a row matches at 0
                // with zero length, so it colors nothing.
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(productName)) {
                    String[] searchNames = searchText.split(" ");
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(productName);
                    for (String searchName : searchNames) {
                        int start = productName.indexOf(searchName);
                        if (start != -1)
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                    R.color.kpOrange)), start, start + searchName.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvProductName.setText(builder);
                } else {
                    tvProductName.setText(productName);
                }
                //商品属性
                tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(productExtend.product));
                //商品位置
                if (productExtend.product.locationList != null && CorpSettingUtils.isUltimateDepartment()) {
                    // The location line appears only when the list exists, the department setting
                    // allows it, and the joined codes are non-empty; otherwise it is cleared and
                    // hidden.
                    String locationCode = ProductUtils.joinLocationCodes(productExtend.product.locationList);
                    if (!TextUtils.isEmpty(locationCode)) {
                        tvLocation.setText(locationCode);
                        tvLocation.setVisibility(View.VISIBLE);
                    } else {
                        tvLocation.setText("");
                        tvLocation.setVisibility(View.GONE);
                    }
                } else {
                    tvLocation.setText("");
                    tvLocation.setVisibility(View.GONE);
                }

                //商品图片
                String firstImg = productExtend.product.getFirstImage();
                // Loads the first product image into the thumbnail under the "product_img_small"
                // key.
                ImageLoadManager.getInstance().loadGoodsLogo(
                        "product_img_small", firstImg, ivProductImage);

                //商品状态异常检测结果
                initProductConflictStatus(productExtend);

                // Conflict status 1 hides the same-product-order action. addOrder also refuses
                // changes for that status.
                llSameProductOrder.setVisibility(productExtend.saleProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);

                // Stepper setup only happens outside multi-select mode, and the listeners are only
                // attached when the row is not multiSpec.
                if (!multipleSelect) {
                    if (!multiSpec) {
                        tvSpecDetail.setVisibility(View.GONE);
                        addSubView.setVisibility(View.VISIBLE);
                        // The main stepper uses the corporation's scan step as its increment. Each
                        // change calls addOrder with isAuxiliary false.
                        addSubView.applyValues(CorporationManager.getScanSettings().step, mQtyScale, multiSpec, false);
                        addSubView.setListener(quantity -> addOrder(quantity, false));
                        if (CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product)) {
                            tvAuxUnit.setVisibility(View.VISIBLE);
                            addSubViewAux.setVisibility(View.VISIBLE);
                            // The auxiliary stepper always steps by 1.0 and uses the gray theme.
                            // Its column is sized to the auxiliary unit name.
                            addSubViewAux.applyValues(1.0, mQtyScale, multiSpec, false);
                            addSubViewAux.setGrayTheme();
                            addSubViewAux.setListener(quantity -> addOrder(quantity, true));
                            updateAuxUnitColumnWidth(true, productExtend.product.auxiliaryUnitName);
                        } else {
                            tvAuxUnit.setVisibility(View.GONE);
                            addSubViewAux.setVisibility(View.GONE);
                            updateAuxUnitColumnWidth(false, null);
                        }
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubView.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                        tvSpecDetail.setVisibility(View.VISIBLE);
                        updateAuxUnitColumnWidth(false, null);
                    }
                }
                // Recomputed on each full bind from the first detail as selectPrice relative to
                // price. For example, 8.5 over 10 gives 0.85, which updateShoppingCartProduct then
                // shows as a discount.
                if (!productExtend.saleProduct.details.isEmpty()) {
                    SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                    productExtend.saleProduct.discountRatio = DoubleUtil.divide2(detail.selectPrice, detail.price);
                }
                updateShoppingCartProduct(productExtend);
                // Runs after updateShoppingCartProduct because that method turns llDel and
                // llExchangeProduct visible. In this mode only the check mark and the text
                // quantity remain.
                if (multipleSelect) {
                    empty.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);
                    llExchangeProduct.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                    llMultipleChoice.setVisibility(View.GONE);
                    llSameProductOrder.setVisibility(View.GONE);
                    ivMultiple.setVisibility(View.VISIBLE);
                    boolean select = selectProductIds.get(productExtend.saleProduct.saleProductId) != null;
                    // Example: with selectAll on, a row whose id is stored shows unchecked; with
                    // selectAll off, the same row shows checked.
                    ivMultiple.setSelected(selectAll != select);
                    setOrderQty(productExtend);
                    updateAuxUnitColumnWidth(false, null);
                }
                // Status flag 64 shows both the combo tag and the combo-detail link.
                if (!productExtend.product.checkProductStatus(64)) {
                    tvCombo.setVisibility(View.GONE);
                    tvComboDetail.setVisibility(View.GONE);
                } else {
                    tvCombo.setVisibility(View.VISIBLE);
                    tvComboDetail.setVisibility(View.VISIBLE);
                }

                // The special tag follows status flag 1024, the same way updateShoppingCartProduct
                // sets it.
                tvSpecial.setVisibility(
                        productExtend.product.checkProductStatus(1024) ? View.VISIBLE : View.GONE);

                ivVideo.setVisibility(TextUtils.isEmpty(productExtend.product.video) ? View.GONE : View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlComboDetail.getLayoutParams();
                // Depends on visibilities set earlier in this bind. The combo block sits below the
                // quantity/shipped line when that line or the auxiliary stepper is shown, and
                // below the discount text otherwise.
                layoutParams.addRule(RelativeLayout.BELOW, tvQtyUnitTotalAndShipped.getVisibility() == View.VISIBLE || addSubViewAux.getVisibility() != View.GONE
                        ? R.id.tv_qty_unit_total_and_shipped : R.id.tv_discount);
                rlComboDetail.setLayoutParams(layoutParams);

                // 联营商品
                if (productExtend.product.checkProductStatus(2048)) {
                    // Flag 2048 insets the image by dp_2 on every side and shows the corner icon;
                    // the other branch removes both, so recycled rows reset.
                    int margin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_2);
                    flImage.setPadding(margin, margin, margin, margin);
                    ivJointMallIcon.setVisibility(View.VISIBLE);
                } else {
                    flImage.setPadding(0, 0, 0, 0);
                    ivJointMallIcon.setVisibility(View.GONE);
                }
            }
            /*商品排序编号显示*/
            updateProductSort();
            // 首条商品显示自定义排序引导
            if (getItemCount() > 1 && getBindingAdapterPosition() == 0) {
                // The guide is only tried when the first row is bound and the list has more than
                // one item; the stored marker in customSortInfoGuide keeps it from showing again.
                ShoppingCartAdapter.this.customSortInfoGuide(swipeLayout);
            }
        }

        /**
         * A non-zero conflictStatus shows the hint bar. It defaults to an orange background, which
         * status 1 replaces with red. Statuses without a case, such as 2, fall to the generic
         * conflict text.
         */
        private void initProductConflictStatus(ProductExtend extend) {
            if (extend.saleProduct.conflictStatus != 0) {
                tvProductHint.setBackgroundResource(R.color.kpOrange);
                String content;
                switch (extend.saleProduct.conflictStatus) {
                    case 1:
                        content = getContext().getString(R.string.product_deleted);
                        tvProductHint.setBackgroundResource(R.color.kpRed);
                        break;
                    case 3:
                        content = getContext().getString(R.string.unit_ratio_change);
                        break;
                    case 4:
                        content = getContext().getString(R.string.spec_block);
                        break;
                    case 5:
                        content = getContext().getString(R.string.unit_delete);
                        break;
                    case 8:
                        content = getContext().getString(R.string.understock);
                        break;
                    case 9:
                        content = getContext().getString(R.string.spec_change);
                        break;
                    case 10:
                        content = getContext().getString(R.string.batch_change);
                        break;
                    case 11:
                        content = getContext().getString(R.string.auxiliary_unit_change);
                        break;
                    case 12:
                        content = getContext().getString(R.string.cancel_supply);
                        break;
                    case 13:
                        content = getContext().getString(R.string.supply_received_order);
                        break;
                    case 14:
                        content = getContext().getString(R.string.supply_invalid_product);
                        break;
                    default:
                        content = getContext().getString(R.string.product_conflict);
                        break;
                }
                tvProductHint.setText(content);
                tvProductHint.setVisibility(View.VISIBLE);
            } else {
                tvProductHint.setVisibility(View.GONE);
            }
        }

        /**
         * Text form of the quantity, used in multiSpec and multi-select rows. It reads the first
         * detail, formats totalQty to mQtyScale, and adds that detail's unit name, or an empty
         * string if the name is missing.
         */
        private void setOrderQty(ProductExtend extend) {
            SaleOrderData.Detail detail = extend.saleProduct.details.get(0);
            tvOrderQty.setText(String.format(getContext().getString(R.string.x_format_3),
                    NumberFormatUtils.format(Double.valueOf(extend.saleProduct.totalQty),
                            mQtyScale),
                    !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
        }

        // 序号，倒序时按总数递减
        public void updateProductSort() {
            // Example: with total 10, position 0 shows 1 in normal order and 10 in reverse order,
            // and position 9 shows 10 and 1.
            int sort = !isNumberReverse ? getBindingAdapterPosition() + 1 : (total - getBindingAdapterPosition());
            tvProductSort.setText(String.valueOf(sort));
        }

        /**
         * Validation order matters: info conflicts, deleted items (status 1), delivered-quantity
         * limits, an empty detail list, then the unit index and stock. Every early return puts the
         * stepper back to the stored totalQty, or leaves it unchanged, so the UI never shows an
         * amount that was not applied.
         */
        private void addOrder(double quantity, boolean isAuxiliary) {
            // On an info conflict the change is dropped and a click on addSubView is forwarded, so
            // the listener can deal with the conflict instead.
            if (productExtend.saleProduct.isInfoConflict()) {
                addSubView.setQtyText(NumberFormatUtils.format(productExtend.saleProduct.totalQty, mQtyScale));
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
                return;
            }
            if (productExtend.saleProduct.conflictStatus == 1) {
                ToastUtils.showShortToast(R.string.edit_shopping_cart_product_error);
                addSubView.setQtyText(NumberFormatUtils.format(productExtend.saleProduct.totalQty, mQtyScale));
                return;
            }
            // The delivery check only applies to the main unit. Auxiliary changes skip it.
            if (!isAuxiliary && (checkDeliverQuantity(quantity))) {
                addSubView.setQtyText(NumberFormatUtils.format(productExtend.saleProduct.totalQty,
                        mQtyScale));
                return;
            }

            if (productExtend.saleProduct.details.isEmpty()) {
                ToastUtils.showShortToastText("details size=0!");
                return;
            }
            Product product = productExtend.product;
            SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
            int unitIndex;
            // 不是辅助单位
            if (!isAuxiliary) {
                unitIndex = detail.unitIndex;
                // Guards the unitList lookup below. An index past the end aborts with a hint
                // instead of throwing.
                if (unitIndex >= productExtend.product.unitList.size()) {
                    ToastUtils.showShortToast(R.string.add_order_error_hint);
                    return;
                }
                double selectedQuantity = AddOrderHelper.getExtendDetailQuantity(productExtend, detail);
                // The requested quantity is adjusted by ProductUtils.clampToStock against the
                // stock and the selected unit, taking into account the quantity already selected
                // for this detail.
                quantity = ProductUtils.clampToStock(quantity, selectedQuantity, product.productStock,
                        product.unitList.get(unitIndex));
                // With warehouse stock on and no permission for negative stock, a product with no
                // stock and nothing selected yet cannot be added; the stepper returns to totalQty.
                if (quantity >= 0.00D && product.productStock <= 0.0D && selectedQuantity == 0 && DIProvider.getSettingsHelper().isWarehouseEnabled() && !AuthorityUtils.canMinusStock()) {
                    addSubView.setQtyText(NumberFormatUtils.format(productExtend.saleProduct.totalQty,
                            mQtyScale));
                    return;
                }
            }
            // Auxiliary changes reach this point without the unit-index and stock checks above.
            // The result comes back through addOrderObserver.
            AddOrderHelper.addSaleProductNoBarcode(productExtend, CorporationManager.getScanSettings(), quantity, isAuxiliary,
                    addOrderObserver);
        }

        /**
         * Returns true, after showing a dialog the user must dismiss with its button, when the new
         * quantity would cross the already delivered amount. The check only applies when the cart
         * is not a draft and its delivery type is 1.
         */
        private boolean checkDeliverQuantity(double quantity) {
            ShoppingCartRead cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();
            if (!cart.isDraft() && cart.getDeliveryType() == 1) {
                double realDeliverQuantity = productExtend.saleProduct.realDeliverQuantity;
                // Example: with 3 delivered, a new quantity of 2 is refused. With -3 (negative),
                // -2 is refused because it is above -3. With 0 delivered, nothing is refused.
                if (realDeliverQuantity > 0 && quantity < realDeliverQuantity ||
                        realDeliverQuantity < 0 && quantity > realDeliverQuantity) {
                    OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getContext().getString(R.string.update_qty_error))
                            .build(getContext());
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setClickListener(view -> dialog.dismiss());
                    dialog.show();
                    return true;
                }
            }
            return false;
        }

        /**
         * Shared refresh used by both bind paths. It only sets texts and visibilities from the
         * item and never touches stepper listeners. A null item, as in multiSpec rows, makes it a
         * no-op.
         */
        private void updateShoppingCartProduct(ProductExtend productExtend) {
            if (productExtend == null) {
                return;
            }
            initProductConflictStatus(productExtend);
            tvSpecial.setVisibility(
                    productExtend.product.checkProductStatus(1024) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(productExtend.saleProduct.remark)) {
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                String remark = String.format("%s  %s", getContext().getString(R.string.print_remark), productExtend.saleProduct.remark);
                tvRemark.setText(remark);
            } else {
                tvRemark.setText("");
                tvRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
            }
            // These resets run before the branches so that a recycled row does not keep labels
            // from its previous item.
            tvOrderQty.setText("");
            tvTotalLabel.setVisibility(View.GONE);
            tvPriceDetail.setVisibility(View.GONE);
            String unitAndSentQty = "";
            boolean showUnitAndSentQty = false;
            if (!productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                // In multi-price mode the whole amount is shown with a total label and no unit
                // suffix. The price-detail link appears only when there is at least one
                // multi-price entry.
                if (productExtend.saleProduct.isMultiPriceDetailMode()) {
                    tvProductUnit.setText("");
                    tvTotalLabel.setVisibility(View.VISIBLE);
                    tvPrice.setText(NumberFormatUtils.format(Double.valueOf(productExtend.saleProduct.multiPriceProductAmount),
                            mMoneyScale));
                    SaleProductMultiPriceDetail multiPriceDetail = productExtend.saleProduct.multiPriceDetail;
                    tvPriceDetail.setVisibility(multiPriceDetail == null || multiPriceDetail.multiPrices == null || multiPriceDetail.multiPrices.isEmpty()
                            ? View.GONE : View.VISIBLE);
                } else {
                    tvTotalLabel.setVisibility(View.GONE);
                    // Single-price mode: unit price text plus "/unit", for example "/box" when the
                    // first detail's unit is box.
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? String.format("/%s", detail.unitName) : "");
                    tvPrice.setText(ProductUtils.getSaleOrderPriceText(productExtend.product, productExtend.saleProduct, mMoneyScale));
                }
                // Shows totalQty in the main stepper, or as text for multiSpec rows.
                if (!multiSpec) {
                    addSubView.setQtyText(NumberFormatUtils.format(productExtend.saleProduct.totalQty,
                            mQtyScale));
                } else {
                    setOrderQty(productExtend);
                }

                double unitQty = ProductUtils.getUnitQuantityForIndex(productExtend.product, productExtend.saleProduct.totalQty, detail.unitIndex);
                // -1 from getUnitQuantityForIndex means no unit-quantity text. Any other value
                // starts the quantity/shipped line.
                if (unitQty != -1) {
                    showUnitAndSentQty = true;
                    unitAndSentQty = ProductUtils.formatProductQuantity(unitQty,
                            productExtend.product,
                            mQtyScale);
                }
                // The auxiliary values are only written when setData has made the auxiliary
                // stepper visible.
                if (addSubViewAux.getVisibility() == View.VISIBLE) {
                    // 更新辅助单位
                    tvAuxUnit.setText(detail.auxiliaryUnitName);
                    if (!multiSpec) {
                        addSubViewAux.setQtyText(NumberFormatUtils.format(detail.auxiliaryQuantity,
                                mQtyScale));
                    }
                }
            }
            tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
            // Any non-zero delivered quantity adds a "sent" part after the unit text, joined with
            // ", ", and hides the delete and exchange actions.
            if (productExtend.saleProduct.realDeliverQuantity != 0) {
                String sentStr = String.format(getContext().getString(R.string.sent_format), NumberFormatUtils.format(Double.valueOf(productExtend.saleProduct.realDeliverQuantity),
                        mQtyScale), "");
                unitAndSentQty = !TextUtils.isEmpty(unitAndSentQty) ? String.format("%s, %s", unitAndSentQty, sentStr) : sentStr;

                //有发货 就不显示删除 和自定义排序
                llDel.setVisibility(View.GONE);
                // Hidden together with delete, because rows with delivered quantity are not
                // removed or reordered here.
                llExchangeProduct.setVisibility(View.GONE);
                showUnitAndSentQty = true;
            } else {
                llDel.setVisibility(View.VISIBLE);
                ShoppingCartRead shoppingCartRead = DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead();
                String sortKey = shoppingCartRead.getSortKey();
                // The exchange action appears only when the cart's sort key is empty, "createTime"
                // or "customSortNum"; any other sort hides it.
                llExchangeProduct.setVisibility(!TextUtils.isEmpty(sortKey) && !sortKey.equals("createTime") && !sortKey.equals("customSortNum") ? View.GONE : View.VISIBLE);
            }
            /*打开选择发货后, 显示库存仓(名称/未指定)*/
            String type = DataManager.getInstance().loadUserValue("local.checkout.warehouse.type", false);
            // When the stored checkout warehouse type is 1, the warehouse name goes in front of
            // the line. Example: "Unspecified warehouse:2 boxes" when no lock warehouse is set (id
            // 0), or the name alone if the line was empty.
            if (!TextUtils.isEmpty(type) && NumberUtils.parseInt(type) == 1) {
                String warehouse = productExtend.saleProduct.lockStockWarehouseId == 0 ? mContext.getString(R.string.unspecified_warehouse) : productExtend.saleProduct.lockStockWarehouseName;
                unitAndSentQty = TextUtils.isEmpty(unitAndSentQty) ? warehouse : String.format("%s:%s", warehouse, unitAndSentQty);
                showUnitAndSentQty = true;
            }
            tvQtyUnitTotalAndShipped.setText(unitAndSentQty);
            tvQtyUnitTotalAndShipped.setVisibility(showUnitAndSentQty ? View.VISIBLE : View.GONE);

            // A discount shows only when the ratio is strictly between 0 and 1 and the product
            // lacks status flag 128. A ratio of 0.85 becomes 85 formatted to 2 decimals, and
            // spaces are removed from the final text.
            if (!productExtend.product.checkProductStatus(128)
                    && productExtend.saleProduct.discountRatio < 1
                    && productExtend.saleProduct.discountRatio > 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                double discount = productExtend.saleProduct.discountRatio * 100;
                String discountHint =
                        String.format(mContext.getString(R.string.order_product_discount_format),
                                productExtend.saleProduct.details.get(0).priceName,
                                NumberFormatUtils.format(Double.valueOf(discount), 2), "%").replace(" ", "");

                tvDiscount.setText(discountHint);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            int type_desc = 0;
            // Types 1 to 5 pick a batch text resource; any other value keeps 0 and clears the
            // label.
            switch (productExtend.saleProduct.batchDeliveryType) {
                case 1:
                    type_desc = R.string.batch_item1;
                    break;
                case 2:
                    type_desc = R.string.batch_item2;
                    break;
                case 3:
                    type_desc = R.string.batch_item3;
                    break;
                case 4:
                    type_desc = R.string.batch_item4;
                    break;
                case 5:
                    type_desc = R.string.batch_item5;
                    break;
            }
            if (type_desc != 0) {
                tvBatchType.setText(type_desc);
            } else {
                tvBatchType.setText("");
            }
        }

        /**
         * Sizes the auxiliary unit column to its label: the text width capped at 70dp plus 3dp of
         * padding, rounded up. A hidden column or an empty name gives width 0.
         */
        private void updateAuxUnitColumnWidth(boolean visible, String auxUnitName) {
            if (rlAuxUnit == null) {
                return;
            }
            int targetWidth = 0;
            if (visible && !TextUtils.isEmpty(auxUnitName) && tvAuxUnit != null) {
                DisplayMetrics metrics = tvAuxUnit.getResources().getDisplayMetrics();
                float density = metrics.density;
                float maxWidth = 70 * density;
                // Example: at density 2, a 50 px label gives ceil(50 + 6) = 56 px, while a 200 px
                // label is capped at 140 px and gives 146 px.
                int measured = (int) Math.ceil(Math.min(tvAuxUnit.getPaint().measureText(auxUnitName), maxWidth)
                        + density * 3);
                targetWidth = measured;
            }
            ViewGroup.LayoutParams params = rlAuxUnit.getLayoutParams();
            // Skips requestLayout when the width is unchanged, avoiding extra layout passes on
            // every rebind.
            if (params == null || params.width == targetWidth) {
                return;
            }
            params.width = targetWidth;
            rlAuxUnit.requestLayout();
        }
    }
}
