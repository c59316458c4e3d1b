/*
 * Shows products in a list, one row per product, for building an offline sale order. Each row is
 * bound in seData. seData asks the order manager whether the product is already on the order, then
 * shows either the order's quantity and price or the catalogue price. When a quantity stepper
 * changes, the change goes through AddOrderHelper, which reports back through orderObserver, and
 * the presenter's addToCart receives the updated entry. The flags multipleSelect, selectAll,
 * searchText and showAddQtyView live on the adapter, are shared by every holder, and are read
 * again on each bind.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AddOrderHelper;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;

import image.ImageLoadManager;

import java.util.List;

import menu.OrderSettingBean;

/**
 * A null data list is passed to the base adapter, so rows come only from data set on it later, and
 * each row is bound through convert.
 */
public class OfflineProductListAdapter extends BaseQuickAdapter<Product, OfflineProductListAdapter.OfflineProductListAdapterHolder> {
    /**
     * The holder binds its views once at creation, then rebinds them for whichever product the
     * recycled row shows next.
     */
    class OfflineProductListAdapterHolder extends BaseViewHolder implements View.OnClickListener {

        AddSubView addSubView;
        ImageView ivImage;

        ImageView ivMultiple;

        ImageView ivVideo;

        TextView tvTitle;
        TextView tvProductAttr;
        TextView tvPriceType;
        TextView tvPriceSymbol;
        NumberTextView tvPrice;
        TextView tvProductUnit;
        TextView tvOrderQty;
        protected AddSubView addSubViewAux;
        TextView tvAuxUnit;
        TextView tvGift;
        TextView tvStock;
        TextView tvAvailableStock;
        protected LinearLayout tvWechatShare, tvCopy, tvEdit, llMultipleChoice;
        protected TextView empty;
        ConstraintLayout root;
        private Context context;

        /**
         * Set from the product's status bits on every bind, and used in addOrder to choose between
         * opening the row and adding the item directly.
         */
        private boolean multiSpec;

        /**
         * Entry for this product on the current order, or null when the product has not been
         * ordered; orderObserver fills it in after the first add.
         */
        private OfflineProductExtend saleProduct;

        public OfflineProductListAdapterHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            initView(itemView);
            initClickListener();
        }

        private void initClickListener() {
            root.setOnClickListener(this);
            llMultipleChoice.setOnClickListener(this);
        }


        /**
         * A multi-spec product cannot be added from the stepper, so its row click is fired instead
         * and the item click listener handles it; other products go straight to AddOrderHelper
         * with the quantity and the main or auxiliary unit flag.
         */
        private void addOrder(boolean isAux, double qty, Product p) {
            if (multiSpec) {
                root.performClick();
            } else {
                if (saleProduct != null) {
                    // The held entry is replaced by the result of SerializeUtils.deepCopy before
                    // its sale data is handed to the helper.
                    saleProduct = SerializeUtils.deepCopy(saleProduct);
                }
                AddOrderHelper.addSaleProductDetails(p, saleProduct != null ? saleProduct.saleProduct : null,
                        null, orderSettingBean, qty, null, isAux, orderObserver, null);
            }
        }

        private void initView(View itemView) {
            ivMultiple = itemView.findViewById(R.id.iv_multiple);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivVideo = itemView.findViewById(R.id.iv_video);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvProductAttr = itemView.findViewById(R.id.tv_product_attr);
            tvPriceType = itemView.findViewById(R.id.tv_price_type);
            tvPriceSymbol = itemView.findViewById(R.id.tv_price_symbol);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvProductUnit = itemView.findViewById(R.id.tv_product_unit);
            tvOrderQty = itemView.findViewById(R.id.tv_order_qty);
            addSubView = itemView.findViewById(R.id.add_sub_view);
            addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
            tvGift = itemView.findViewById(R.id.tv_gift);
            tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
            root = itemView.findViewById(R.id.root);
            tvStock = itemView.findViewById(R.id.tv_stock);
            tvAvailableStock = itemView.findViewById(R.id.tv_available_stock);
            tvWechatShare = itemView.findViewById(R.id.tv_wechat_share);
            tvCopy = itemView.findViewById(R.id.tv_copy);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            llMultipleChoice = itemView.findViewById(R.id.ll_multiple_choice);
            empty = itemView.findViewById(R.id.empty);
        }

        private void seData(Product product) {
            // Holders are recycled, so every optional view is hidden first and then shown again
            // only when this product needs it.
            empty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            tvAvailableStock.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);
            ivMultiple.setVisibility(View.GONE);

            // 获取订单上的商品
            saleProduct = orderManager.findProductExtend(String.valueOf(product.productId));

            // 状态位 0x4：多规格商品
            multiSpec = (product.productStatus & 4L) != 0;
            // Decides whether the second stepper and the auxiliary unit label can appear at all in
            // this row.
            boolean auxEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(product);

            tvTitle.setText(product.productName);
            tvProductAttr.setText(ProductUtils.getProductAttr(product));
            ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);

            String logoUrl = product.getFirstImage();

            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", logoUrl, ivImage);
            KeyboardUtils.highlightKeywordWithColor(tvTitle, searchText, R.color.kpOrange);

            KeyboardUtils.highlightKeywordWithColor(tvProductAttr, searchText, R.color.kpOrange);
            tvPriceSymbol.setText(LanguageUtil.getCurrencySymbol());

            // The main stepper moves by the scan setting's stepQty, while the auxiliary stepper
            // below moves by 1.
            if (showAddQtyView) {
                double step = orderSettingBean.stepQty;
                addSubView.setVisibility(View.VISIBLE);
                addSubView.applyValues(step, mQtyScale, multiSpec, false);
                addSubView.setListener(qty -> addOrder(false, qty, product));

                if (auxEnabled) {
                    addSubViewAux.applyValues(1, mQtyScale, multiSpec, false);
                    addSubViewAux.setGrayTheme();

                    addSubViewAux.setListener(qty -> addOrder(true, qty, product));
                } else {
                    tvAuxUnit.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                }
            } else {
                addSubView.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }

            // Product picking mode shows the spacer and the choice area, whose clicks go to the
            // same item listener as the row.
            if (isSelectProduct) {
                empty.setVisibility(View.VISIBLE);
                llMultipleChoice.setVisibility(View.VISIBLE);
            }

            // An ordered product gets the tinted background, and its price, unit and quantities
            // come from the order rather than the catalogue.
            if (saleProduct != null) {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
                // The gift label appears only when steppers are shown and the order marks this
                // item as free.
                tvGift.setVisibility((showAddQtyView && saleProduct.saleProduct.isFree()) ? View.VISIBLE : View.GONE);
                addSubView.setSpecVisible(false);

                // Only the first detail line supplies unit names, and with no details the price
                // and quantity views keep their earlier text.
                if (!saleProduct.saleProduct.details.isEmpty()) {
                    SaleOrderData.Detail detail = saleProduct.saleProduct.details.get(0);
                    String unitName = !TextUtils.isEmpty(detail.unitName) ? detail.unitName : "";

                    tvProductUnit.setText(unitName);
                    tvPrice.setText(String.format("%s%s", ProductUtils.getSaleOrderPriceText(product, saleProduct.saleProduct,
                            mMoneyScale), (TextUtils.isEmpty(detail.unitName) ? "" : "/")));

                    if (showAddQtyView) {
                        addSubView.setQtyText(MoneyFormatter.format(saleProduct.saleProduct.totalQty, mQtyScale));
                        if (auxEnabled) {
                            tvAuxUnit.setVisibility(View.VISIBLE);
                            addSubViewAux.setVisibility(View.VISIBLE);
                            tvAuxUnit.setText(detail.auxiliaryUnitName);
                            addSubViewAux.setQtyText(MoneyFormatter.format(saleProduct.saleProduct.totalAuxQty, mQtyScale));
                        }
                    } else {
                        // Without steppers the quantity is shown as text instead, e.g. a total of
                        // 3 in unit "box" reads "x3box" after formatting with mQtyScale.
                        tvOrderQty.setText(String.format("x%s%s", MoneyFormatter.format(Double.valueOf(saleProduct.saleProduct.totalQty), mQtyScale),
                                !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
                    }
                }
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
                // The spec marker on the stepper appears only for products that are not yet on the
                // order.
                addSubView.setSpecVisible(multiSpec);
                List<Product.Unit> unitList = product.unitList;
                // Falls back to the first unit when the default index is out of range, e.g. index
                // 3 with 2 units uses index 0; unitList must hold at least one unit.
                Product.Unit unit = unitList.get(product.productDefaultUnitIndex < unitList.size() ? product.productDefaultUnitIndex : 0);
                String unitName = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                // 状态位 0x80：按价格区间显示
                boolean priceRange = (product.productStatus & 0x80L) != 0;
                Product.Unit.Price price = unit.priceList.get(ProductUtils.getCartPriceIndex(unit));
                double tagPrice = price.price;
                double discountRatio = ProductUtils.getCartPriceTagRatio(product);
                // The shown price is the tag price times the cart discount ratio, e.g. 20 × 0.8 =
                // 16, formatted with mMoneyScale and followed by "/" when the unit has a name,
                // which tvProductUnit completes; in range mode the Price object builds the text.
                String priceStr = !priceRange ? String.format("%s%s", MoneyFormatter.format(DoubleUtil.multiply2(tagPrice, discountRatio), mMoneyScale),
                        TextUtils.isEmpty(unit.unitName) ? "" : "/") : price.getPriceRange(discountRatio, mMoneyScale);

                tvOrderQty.setText("");
                tvPrice.setText(priceStr);
                tvProductUnit.setText(unitName);

                addSubView.setQtyText("");
                addSubViewAux.setQtyText("");
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                tvGift.setVisibility(View.GONE);
            }

            // Runs last, so in multi-select mode the checkbox replaces every stepper whatever the
            // branches above set.
            if (multipleSelect) {
                tvAuxUnit.setVisibility(View.GONE);
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                ivMultiple.setVisibility(View.VISIBLE);
                boolean containValue = selectProductIds.get(product.productId) != null;
                // The checkbox is on when exactly one of selectAll and membership holds: with
                // selectAll set, a listed id means unchecked; without it, a listed id means
                // checked.
                ivMultiple.setSelected(selectAll == containValue ? false : true);
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.root:
                case R.id.ll_multiple_choice:
                    int position = getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or
                    // not yet laid out.
                    if (position == -1) {
                        return;
                    }
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                    break;
            }
        }

        /**
         * AddOrderHelper calls this after a change. A clear resets only the stepper that was used.
         * Any other result tints the row by quantity, creates the entry on the first add, and
         * passes the entry to the presenter with this row's position.
         */
        AddOrderHelper.SaleCallback orderObserver = (clear, isAux, qty, p, saleProduct) -> {
            if (clear) {
                if (!isAux) {
                    addSubView.setQtyText("");
                } else {
                    addSubViewAux.setQtyText("");
                }
            } else {
                // A quantity of 0 returns the row to white, and any other quantity uses the
                // ordered tint.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(qty == 0 ? R.color.white : R.color.color_FFFAF2));
                if (this.saleProduct == null) {
                    this.saleProduct = new OfflineProductExtend();
                    this.saleProduct.product = p;
                }

                this.saleProduct.saleProduct = saleProduct;
                mPresenter.addToCart(this.saleProduct, getAdapterPosition());
            }
        };

        public Context getContext() {
            return context;
        }
    }

    /**
     * Returns the live array, so callers see and change the same set that the bind step reads.
     */
    public LongSparseArray<Long> getSelectProductIds() {
        return selectProductIds;
    }

    // 存储选择的商品，key: productId；全选时表示未选中的商品
    private LongSparseArray<Long> selectProductIds = new LongSparseArray<>();

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    private boolean multipleSelect;

    private OfflineOrderManager orderManager;
    private int mQtyScale;
    private int mMoneyScale;
    private OfflineProductPresenterImpl mPresenter;
    private OrderSettingBean orderSettingBean;
    private String searchText;
    private boolean selectAll;
    private boolean showAddQtyView;
    private OfflineProductListAdapter adapter;
    private boolean isSelectProduct;


    /**
     * The quantity and money scales and the scan settings are read once here and used for every
     * later bind.
     */
    OfflineProductListAdapter(@LayoutRes int layoutResId, OfflineProductPresenterImpl presenter, boolean showAddQtyView, boolean isSelectProduct) {
        super(layoutResId, null);
        this.orderManager = DIProvider.getOfflineManager().getSettingsComponent();
        this.mQtyScale = CorpSettingUtils.getProductSettingCount();
        this.mMoneyScale = CorpSettingUtils.getCorpAttrCount();
        this.mPresenter = presenter;
        this.showAddQtyView = showAddQtyView;
        this.isSelectProduct = isSelectProduct;
        this.orderSettingBean = CorporationManager.getScanSettings();
        // Lets the holders pass this adapter to the item click listener from onClick.
        adapter = this;
    }

    /**
     * The keyword is highlighted in both title and attribute text, so every visible row is
     * rebound.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    /**
     * Flipping this inverts how selectProductIds is read, so all checkboxes are redrawn.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    /**
     * Toggling steppers changes the layout of every row, so the whole list is refreshed.
     */
    void setShowAddQtyView(boolean showAddQtyView) {
        this.showAddQtyView = showAddQtyView;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull final OfflineProductListAdapterHolder holder, final Product product) {
        // Called by BaseQuickAdapter on each bind, and all row logic lives in the holder.
        holder.seData(product);
    }

}
