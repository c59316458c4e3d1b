/*
 * Lists the products in a stock shopping cart and edits their quantities. A full bind sets the
 * name, attributes, image, a conflict hint and the quantity stepper. A payload bind refreshes only
 * the remark, unit, price and quantity. A stepper change is checked against the row's state and
 * then passed to ProductEditHelper, whose callback reports the new quantity to the
 * QuantityChangeListener. Taps on a row, or on a stepper of an unavailable product, go to the
 * adapter's item click listener. setConfig must be called before rows are bound, because binding
 * and editing read config.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import menu.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductEditHelper;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

/**
 * 进货购物车 适配器.
 */

public class StockShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, StockShoppingCartAdapter.StockShoppingCartHolder> {
    /**
     * Order settings used for the stepper step and passed to ProductEditHelper. They are null
     * until setConfig is called, and bindProduct dereferences them.
     */
    private OrderSettingBean config;
    /**
     * Number of decimal places used to format quantities in the stepper. The default comes from
     * the sale manager, and setDecimals can replace it.
     */
    private int quantityDecimals;
    private int priceDecimals;
    /**
     * Receives a quantity change after ProductEditHelper accepts an edit.
     */
    private QuantityChangeListener listener;
    /**
     * The inner holder uses this reference to reach the adapter's item click listener and to pass
     * the adapter to onItemClick.
     */
    private StockShoppingCartAdapter adapter = this;

    /**
     * The default scales are the sale manager's money and quantity scales, read once here. Later
     * changes go through setDecimals.
     */
    StockShoppingCartAdapter(int layoutResId, List<ProductExtend> data, QuantityChangeListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        priceDecimals = DIProvider.getShopManager().getSaleManager().getMoneyScale();
        quantityDecimals = DIProvider.getShopManager().getSaleManager().getQtyScale();
    }

    /**
     * Updates both scales and redraws every row so that prices and quantities use the new
     * decimals.
     */
    void setDecimals(int priceDecimals, int quantityDecimals) {
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = priceDecimals;
        notifyDataSetChanged();
    }

    /**
     * Stores the settings without refreshing. Rows bound later read the new step, and rows already
     * shown keep the old one until they are rebound.
     */
    void setConfig(OrderSettingBean config) {
        this.config = config;
    }

    @Override
    protected void convert(StockShoppingCartHolder helper, ProductExtend item) {
        helper.bindProduct(item);
    }

    /**
     * A payload bind skips image loading and stepper setup and rewrites only the detail views, so
     * changing one row's quantity does not reload its image.
     */
    @Override
    protected void convertPayloads(StockShoppingCartHolder helper, ProductExtend item, List<Object> payloads) {
        helper.bindDetail(item);
    }

    /**
     * Holds one row's views and the product it shows, and turns stepper changes into edit
     * requests.
     */
    class StockShoppingCartHolder extends BaseViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_hint)
        TextView tvProductHint;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_price)
        NumberTextView tvPrice;
        @BindView(R.id.tv_same_product_order)
        TextView tvSameProductOrder;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.line_remark)
        View lineRemark;
        @BindView(R.id.tv_product_attr)
        TextView tvProductAttr;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.add_sub_view)
        AddSubView addSubView;
        /**
         * The product the stepper edits. bindProduct sets it to null for unavailable products, and
         * only the available branch of handleQuantityChange reads it.
         */
        private ProductExtend productExtend;
        /**
         * True when the bound product's status has the bit with value 4 set. In that case stepper
         * changes become item clicks instead of edits.
         */
        private boolean unavailable;
        private Context context;

        StockShoppingCartHolder(View view) {
            super(view);
            context = view.getContext();
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return context;
        }

        /**
         * The swipe menu is closed before forwarding, so an open delete menu does not stay open
         * after any tap. The listener receives the clicked view and getAdapterPosition(), which is
         * RecyclerView.NO_POSITION if the holder is detached.
         */
        @OnClick({R.id.root, R.id.tv_del, R.id.tv_same_product_order})
        public void onViewClicked(View view) {
            swipeLayout.closeMenu();
            if (adapter.getOnItemClickListener() != null) {
                adapter.getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        public void bindProduct(ProductExtend item) {
            this.productExtend = item;
            // On a null item the method stops after setting the field, so the views keep whatever
            // they showed before.
            if (item == null) return;

            // Example: productStatus 5 has the bit with value 4 set, so the row is unavailable.
            // productStatus 3 does not have it.
            if ((item.product.productStatus & 4L) != 0) {
                unavailable = true;
                productExtend = null;
            } else {
                unavailable = false;
            }
            tvProductName.setText(item.product.productName);
            tvProductAttr.setText(ProductUtils.getAttrText(item.product));
            String productImage = item.product.getFirstImage();
            ImageLoader.getInstance().load("product_img_small", productImage, ivProductImage);

            // Status 0 hides the hint. Status 1 shows the deleted text on red. Any other non-zero
            // status, for example 2, shows the conflict text on orange. The default branch being
            // placed first does not change which case matches.
            if (item.stockOrderProduct.conflictStatus != 0) {
                tvProductHint.setBackgroundResource(R.color.red);
                String hint = getContext().getString(R.string.product_deleted);
                // 1 : 商品已被删除，其余 : 商品有冲突
                switch (item.stockOrderProduct.conflictStatus) {
                    default:
                        hint = context.getString(R.string.product_conflict);
                        tvProductHint.setBackgroundResource(R.color.kpOrange);
                        break;
                    case 1:
                        break;
                }
                tvProductHint.setText(hint);
                tvProductHint.setVisibility(View.VISIBLE);
            } else {
                tvProductHint.setVisibility(View.GONE);
            }
            // The same-product label is hidden on every full bind, even though it is wired as a
            // click target.
            tvSameProductOrder.setVisibility(View.GONE);
            // The stepper is reset and set up again on every bind because holders are reused. The
            // listener is replaced so that it reads this holder's current product and state.
            addSubView.reset();
            addSubView.setup(config.stockQtyStep, quantityDecimals, unavailable);
            addSubView.setListener(quantity -> handleQuantityChange(quantity));
            // bindDetail runs after reset and setup so that the stored quantity is written to the
            // stepper last.
            bindDetail(item);
            // llPrice is passed with INVISIBLE and the flag 32L to ViewUtils. INVISIBLE keeps the
            // view's layout space, unlike GONE.
            ViewUtils.setPermissionVisibility(View.INVISIBLE, 32L, llPrice);
        }

        private void handleQuantityChange(double quantity) {
            if (unavailable) {
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
            } else {
                // For a product with conflict status 1, the edit is refused and the stepper is set
                // back to the stored priceQuantity, formatted with quantityDecimals.
                if (productExtend.stockOrderProduct.conflictStatus == 1) {
                    ToastUtils.show(R.string.edit_shopping_cart_product_error);
                    addSubView.setValue(MoneyFormatter.format(productExtend.stockOrderProduct.priceQuantity, quantityDecimals));
                } else {
                    ProductEditHelper.edit(productExtend, config, quantity, quantityCallback);
                }
            }
        }

        /**
         * Receives the result of ProductEditHelper.edit. It works on the product instance that the
         * helper passes back.
         */
        private ProductEditHelper.ProductEditCallback quantityCallback = new ProductEditHelper.ProductEditCallback() {
            @Override
            public void onEdit(boolean failed, double quantity, ProductExtend productExtend) {
                if (failed) {
                    // A failed edit clears the stepper text instead of restoring the earlier
                    // quantity.
                    addSubView.setValue("");
                } else {
                    // The third argument is true only when the new quantity is exactly 0.0. For
                    // example, stepping down from 1 with step 1 passes true.
                    listener.onQuantityChange(getAdapterPosition(), productExtend, quantity == 0.0, false);
                }
            }
        };

        /**
         * Refreshes only the views that change with quantity or remark. It is called from
         * bindProduct and from payload binds.
         */
        private void bindDetail(ProductExtend item) {
            if (item == null) return;
            //备注
            if (!TextUtils.isEmpty(item.stockOrderProduct.productRemark)) {
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                // The label and the remark are joined by two spaces. The separator line is shown
                // only together with the remark.
                tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark), item.stockOrderProduct.productRemark));
            } else {
                tvRemark.setText("");
                tvRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
            }

            //单位
            if (item.stockOrderProduct != null) {
                // tvProductUnit shows the unit name, or an empty string when there is none.
                tvProductUnit.setText(!TextUtils.isEmpty(item.stockOrderProduct.quantityUnitName) ? item.stockOrderProduct.quantityUnitName : "");
                // The slash is added only when there is a unit name, so price "12.00" and unit
                // "kg" read as "12.00/kg". With no unit, only "12.00" is shown.
                tvPrice.setText(String.format("%s%s", ProductUtils.getStockOrderPriceText(item, priceDecimals),
                        !TextUtils.isEmpty(item.stockOrderProduct.quantityUnitName) ? "/" : ""));
                // The stepper shows priceQuantity formatted to quantityDecimals, which overwrites
                // any value typed before a rebind.
                addSubView.setValue(MoneyFormatter.format(item.stockOrderProduct.priceQuantity, quantityDecimals));
            }
        }
    }

}
