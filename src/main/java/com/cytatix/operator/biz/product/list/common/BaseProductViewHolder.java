/*
 * Binds one product row to its views and turns the row's quantity-stepper edits into order
 * changes. The integer module passed to init switches the behaviour. The constructor looks up
 * every child view and routes each tap through onViewClicked, which closes the swipe menu and
 * forwards the tap to the adapter's item click listener. init must run before setData, because
 * setData reads the order settings and scales that init and the caller supply. setData fills the
 * shared parts through setCommonView, then uses setOrderProductData when the product is already in
 * the module's order, or the list price otherwise. Stepper changes go through addOrder to
 * OrderProductUtils, whose shared callback reports back to ProductListPresenter.
 */
package com.cytatix.operator.biz.product.list.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import app.config.AppConfig;
import app.logger.AppLog;
import image.ImageLoadManager;
import menu.OrderSettingBean;

import java.util.List;

/**
 * Subclasses reach every child view through the protected fields; views missing from a layout
 * leave their field null.
 */
public class BaseProductViewHolder extends BaseViewHolder {
    /**
     * When true the row shows quantity steppers; when false, an item already in an order shows its
     * quantity as text in tvOrderQty instead.
     */
    protected boolean showAddQtyView;
    protected ProductListPresenter productListPresenter;
    /**
     * Set from init's isSelectMode. It shows the multiple-choice area, hides label print in module
     * 1, and keeps the last-sale line INVISIBLE rather than GONE.
     */
    protected boolean isSelectProduct;
    protected ImageView ivImage;
    protected TextView tvTitle;
    protected TextView tvShowStock;
    protected NumberTextView tvPrice;
    protected TextView tvOrderQty;
    protected TextView tvGift;
    protected TextView tvSpecial;
    protected TextView tvCombo;
    protected TextView tvProductAttr;
    protected TextView tvLocation;
    protected TextView tvStock;
    protected TextView tvAvailableStock;
    protected ImageView ivCheck;
    protected TextView tvUploadingImager;
    protected LinearLayout llPriceChangeHint;
    protected TextView tvPriceChangeHint;

    protected LinearLayout tvWechatShare;
    protected LinearLayout tvSupplier;
    protected LinearLayout tvCopy;
    protected LinearLayout tvEdit;
    protected LinearLayout tvSameProductOrder;
    protected LinearLayout tvLabelPrint;
    protected LinearLayout llMultipleChoice;
    protected TextView tvHint;
    protected TextView tvPriceSymbol;
    protected TextView tvProductUnit;
    protected TextView tvPriceType;
    protected TextView tvLast;
    protected TextView tvLastPriceType;
    protected TextView tvAuxUnit;
    protected ImageView ivJointMallIcon;
    protected TextView tvJointMall;
    protected View vJointMallBorder;
    /**
     * Selects the per-module behaviour everywhere below; the values 1, 2, 3, 6, 7, 10 and 11 are
     * tested.
     */
    protected int module;
    /**
     * Needed to reach the item click listener and header count; while null, taps are not reported.
     */
    protected BaseQuickAdapter adapter;
    protected TextView empty;
    protected ImageView ivVideo;
    protected SwipeMenuLayout swipeLayout;
    /**
     * Outer slide listener stored by setOnSlideListener; the listener installed on swipeLayout in
     * the constructor forwards to whatever is stored here when the slide happens.
     */
    protected SwipeMenuLayout.OnSlideListener onSlideListener;
    protected ConstraintLayout root;
    protected AddSubView addSubView;
    protected AddSubView addSubViewAux;
    /**
     * Decimal places for money and quantity text, overwritten on every setData call.
     */
    protected int mMoneyScale;
    protected int mQtyScale;
    /**
     * Read once in init from CorporationManager.getScanSettings(); setData and addOrder
     * dereference it, so init must precede them.
     */
    protected OrderSettingBean orderSettingBean;
    /**
     * Set in setData from product status bit 4; while true, a stepper change only clicks the row
     * instead of changing the order.
     */
    protected boolean multiSpec;
    /**
     * Row currently bound; replaced on every setData and read by addOrder when a stepper fires.
     */
    protected ProductExtend productExtend;
    protected Context context;
    protected boolean openAuxUnit;
    /**
     * Computed in init, true only in modules 1 and 6 with the available-stock permission. It both
     * shows the available-stock line and makes addOrder subtract locked stock before clamping.
     */
    protected boolean isShowAvailable;
    /**
     * Read once per holder in bindView; when true, setCommonView hides all stock text and setData
     * never shows the last-sale line.
     */
    private boolean isFastVersion;

    /**
     * bindView must run first because bindListener skips any view whose field is still null, so a
     * layout lacking an id simply leaves that view without a listener.
     */
    public BaseProductViewHolder(@NonNull View itemView) {
        super(itemView);

        bindView(itemView);
        bindListener();
    }

    /**
     * Every clickable child routes to onViewClicked, so the adapter's listener tells them apart by
     * the View argument, not by separate callbacks.
     */
    private void bindListener() {
        if (tvWechatShare != null) {
            tvWechatShare.setOnClickListener(v -> onViewClicked(v));
        }
        if (tvEdit != null) {
            tvEdit.setOnClickListener(v -> onViewClicked(v));
        }
        if (tvSameProductOrder != null) {
            tvSameProductOrder.setOnClickListener(v -> onViewClicked(v));
        }
        if (tvCopy != null) {
            tvCopy.setOnClickListener(v -> onViewClicked(v));
        }
        if (tvShowStock != null) {
            tvShowStock.setOnClickListener(v -> onViewClicked(v));
        }
        if (root != null) {
            root.setOnClickListener(v -> onViewClicked(v));
        }
        if (tvLabelPrint != null) {
            tvLabelPrint.setOnClickListener(v -> onViewClicked(v));
        }
        if (llMultipleChoice != null) {
            llMultipleChoice.setOnClickListener(v -> onViewClicked(v));
        }

        if (tvSupplier != null) {
            tvSupplier.setOnClickListener(v -> onViewClicked(v));
        }

        // Installed once here and forwards to onSlideListener, which may be null or replaced later
        // without reinstalling anything.
        if (swipeLayout != null) {
            swipeLayout.setOnSlideListener(new SwipeMenuLayout.OnSlideListener() {
                @Override
                public void open() {
                    if (onSlideListener != null) {
                        onSlideListener.open();
                    }
                }

                @Override
                public void close() {
                    if (onSlideListener != null) {
                        onSlideListener.close();
                    }
                }
            });
        }
    }

    /**
     * findViewById returns null for ids the inflated layout lacks. bindListener allows for this,
     * but setCommonView and setOrderProductData use many of these fields without checks, so
     * layouts used with them need those ids.
     */
    private void bindView(@NonNull View itemView) {
        ivImage = itemView.findViewById(R.id.iv_image);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvOrderQty = itemView.findViewById(R.id.tv_order_qty);
        root = itemView.findViewById(R.id.root);
        ivCheck = itemView.findViewById(R.id.iv_multiple);
        addSubView = itemView.findViewById(R.id.add_sub_view);
        addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
        ivVideo = itemView.findViewById(R.id.iv_video);
        tvHint = itemView.findViewById(R.id.tv_store_offline);
        tvProductUnit = itemView.findViewById(R.id.tv_product_unit);

        tvStock = itemView.findViewById(R.id.tv_stock);
        tvShowStock = itemView.findViewById(R.id.tv_show_stock);
        tvProductAttr = itemView.findViewById(R.id.tv_product_attr);
        tvLocation = itemView.findViewById(R.id.tv_location);
        tvPriceSymbol = itemView.findViewById(R.id.tv_price_symbol);
        tvPriceType = itemView.findViewById(R.id.tv_price_type);
        tvLast = itemView.findViewById(R.id.tv_last);
        tvLastPriceType = itemView.findViewById(R.id.tv_last_price_type);
        tvAvailableStock = itemView.findViewById(R.id.tv_available_stock);
        tvPriceChangeHint = itemView.findViewById(R.id.tv_price_change_hint);
        llPriceChangeHint = itemView.findViewById(R.id.ll_price_change_hint);
        tvCombo = itemView.findViewById(R.id.tv_combo);
        tvSpecial = itemView.findViewById(R.id.tv_special);
        tvGift = itemView.findViewById(R.id.tv_gift);
        tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
        vJointMallBorder = itemView.findViewById(R.id.v_joint_mall_border);
        ivJointMallIcon = itemView.findViewById(R.id.iv_joint_mall_icon);
        tvJointMall = itemView.findViewById(R.id.tv_joint_mall);
        tvUploadingImager = itemView.findViewById(R.id.tv_uploading_imager);
        tvWechatShare = itemView.findViewById(R.id.tv_wechat_share);
        tvCopy = itemView.findViewById(R.id.tv_copy);
        tvSupplier = itemView.findViewById(R.id.tv_supplier);
        tvEdit = itemView.findViewById(R.id.tv_edit);
        tvLabelPrint = itemView.findViewById(R.id.tv_label_print);
        tvSameProductOrder = itemView.findViewById(R.id.tv_same_product_order);
        llMultipleChoice = itemView.findViewById(R.id.ll_multiple_choice);
        empty = itemView.findViewById(R.id.empty);
        swipeLayout = itemView.findViewById(R.id.swipe_layout);

        // Cached per holder, so the value read at construction stays in force while the holder is
        // reused for other rows.
        isFastVersion = ManagerRegistry.getInstance().getSaleManager().getCorpRead().isFastVersion();
    }

    /**
     * Closes an open swipe menu first, then reports the tap as an item click with a position
     * relative to the data list.
     */
    private void onViewClicked(View view) {
        if (swipeLayout != null) {
            swipeLayout.smoothClose();
        }
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            int position = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned while the holder is detached or its item
            // removed; the tap is dropped rather than reported with an invalid index.
            if (position == -1) {
                return;
            }
            // Header rows count toward the adapter position but not the data list, e.g. adapter
            // position 3 with one header becomes data index 2.
            position = position - adapter.getHeaderLayoutCount();
            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
        }
    }

    /**
     * Recolours the price texts blue and switches the main stepper to its blue theme in every
     * module except 1, 6, 7, 10 and 11. It relies on context, which setData assigns before calling
     * setCommonView.
     */
    private void setThemeColor() {
        if (module != 1 && module != 6
                && module != 7 && module != 10
                && module != 11) {
            int kpBlueColor = context.getResources().getColor(R.color.kpBlue);
            tvPriceType.setTextColor(kpBlueColor);
            tvPriceSymbol.setTextColor(kpBlueColor);
            tvPrice.setTextColor(kpBlueColor);
            tvProductUnit.setTextColor(kpBlueColor);
            addSubView.setBlueTheme();
        }
    }

    /**
     * Formats the searched-warehouse stock with the quantity scale; any exception from formatting
     * is logged and the literal text "err" is shown instead of failing the bind.
     */
    protected String getStock(Product product) {
        String stock = "err";
        try {
            stock = ProductUtils.formatProductQuantity(product.searchWarehouseStock, product, mQtyScale);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return stock;
    }

    /**
     * @param showAddQtyView 是否显示数量加减View
     * @param isSelectMode   直接选择模式
     */
    public void init(BaseQuickAdapter adapter, ProductListPresenter presenter, boolean showAddQtyView, boolean isSelectMode, int module) {
        // The stepper listeners registered below last for the holder's lifetime and act on
        // whichever productExtend is bound at the moment they fire.
        this.productListPresenter = presenter;
        this.showAddQtyView = showAddQtyView;
        isSelectProduct = isSelectMode;
        this.module = module;
        this.adapter = adapter;
        orderSettingBean = CorporationManager.getScanSettings();

        addSubView.setListener(amount -> addOrder(amount, false));
        // The auxiliary stepper gets a listener only when auxiliary units are enabled at all; null
        // is passed here, unlike the per-product check in setData.
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
            addSubViewAux.setListener(amount -> addOrder(amount, true));

            // Modules 3, 10 and 11 turn off negative entry, on the auxiliary stepper here and on
            // the main stepper just below.
            if (module == 3 || module == 10 ||
                    module == 11) {
                addSubViewAux.setAllowNegative(false);
            }
        }
        if (module == 3 || module == 10 ||
                module == 11) {
            addSubView.setAllowNegative(false);
        }

        // Available stock, searched stock minus locked stock, is shown and used for clamping only
        // with the permission and only in modules 1 and 6.
        isShowAvailable = DIProvider.getSettingsHelper().hasAvailableStockPermission() && (module == 6 || module == 1);
    }

    /**
     * 添加订单
     */
    private void addOrder(double num, boolean isAuxiliary) {
        // A multi-spec product takes no quantity from the stepper; the row is clicked instead,
        // which goes through onViewClicked to the item click listener.
        if (multiSpec) {
            root.performClick();
            return;
        }
        // In module 3, when bit 1 of batchStatus is set, the stepper does not change the order.
        // The typed text is put back to the quantity already in the transfer order, or blanked if
        // there is none, and the row click opens the item.
        if (module == 3 && (productExtend.product.batchStatus & 1L) != 0) {
            if (productExtend.transferOrderProductEntity != null) {
                addSubView.setQtyText(NumberFormatUtils.format(productExtend.transferOrderProductEntity.quantity, mQtyScale));
                if (isAuxiliary) {
                    addSubViewAux.setQtyText(NumberFormatUtils.format(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                }
            } else {
                addSubView.setQtyText("");
                if (isAuxiliary) {
                    addSubViewAux.setQtyText("");
                }
            }
            root.performClick();
            return;
        }

        if (module == 1) {
            if (!isAuxiliary) {
                SaleOrderData.Detail detail = null;
                // When the product is already in the sale order, the first detail's unit is used,
                // so that order entry needs at least one detail for get(0). Otherwise the
                // product's default unit index is used.
                int unitIndex = productExtend.product.productDefaultUnitIndex;
                if (productExtend.saleProduct != null) {
                    detail = productExtend.saleProduct.details.get(0);
                    unitIndex = detail.unitIndex;
                }
                double calculatePriceQuantity = OrderProductUtils.calculatePriceQuantity(productExtend, detail);
                // With available stock shown, locked stock is subtracted, e.g. stock 10 and lock 4
                // give 6; otherwise the full searched stock is used.
                double availableStock = isShowAvailable ? productExtend.product.searchWarehouseStock - productExtend.product.productLockStock :
                        productExtend.product.searchWarehouseStock;
                // From here on num is whatever clampToStock returns, not the typed amount.
                // The unit comes from the detail when the product is in the order, otherwise from
                // the product's default unit index.
                num = ProductUtils.clampToStock(num, calculatePriceQuantity, availableStock,
                        productExtend.product.unitList.get(unitIndex));
                // The entry is rejected when all of these hold: stock is empty, nothing priced is
                // in the order yet, warehouses are on and going below stock is not allowed. The
                // stepper then goes back to the order's total quantity, or blank for a product not
                // in the order. A negative num skips this check.
                if (num >= 0 && availableStock <= 0 && calculatePriceQuantity == 0 && DIProvider.getSettingsHelper().isWarehouseEnabled() && !AuthorityUtils.canMinusStock()) {
                    addSubView.setQtyText(productExtend.saleProduct != null ? NumberFormatUtils.format(Double.valueOf(productExtend.saleProduct.totalQty), mQtyScale) : "");
                    return;
                }

            }
            // Only main-stepper changes pass the stock checks above; auxiliary changes in module 1
            // go straight to addSaleProduct.
            OrderProductUtils.addSaleProduct(productExtend, orderSettingBean, num, isAuxiliary, addOrderObserver);
        } else if (module == 2) {
            if (!isAuxiliary) {
                // A non-zero real quantity in the stock order cannot be moved toward zero. With
                // real quantity 5, a value of 3 is rejected and 6 accepted; with -5, a value of -3
                // is rejected. On rejection the text is restored from priceQuantity, not from the
                // real quantity.
                if (productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.productRealQuantity != 0) {
                    double priceQuantity = productExtend.stockOrderProduct.productRealQuantity;
                    if ((priceQuantity > 0 && num < priceQuantity)//原数量大于0时，预设值只能大于或等于原数量
                            || (priceQuantity < 0 && num > priceQuantity)) {//原数量小于0时，预设值只能小于或等于原数量
                        ToastUtil.showShortToastText(context.getString(R.string.edit_shopping_cart_product_error2,
                                NumberFormatUtils.format(Double.valueOf(productExtend.stockOrderProduct.productRealQuantity), mQtyScale)));
                        addSubView.setQtyText(NumberFormatUtils.format(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                        return;
                    }
                }
            }
            OrderProductUtils.addStockProduct(productExtend, orderSettingBean, num, isAuxiliary, addOrderObserver);
        } else if (module == 10) {
            OrderProductUtils.addAccessoryProduct(productExtend, num, isAuxiliary, addOrderObserver);
        } else if (module == 11) {
            OrderProductUtils.addRepairProduct(productExtend, num, isAuxiliary, addOrderObserver);
        } else {
            // Every other module, including module 6 and module 3 without the batch bit, uses the
            // generic addOrderProduct with the order settings.
            OrderProductUtils.addOrderProduct(productExtend, orderSettingBean, num, isAuxiliary, addOrderObserver);
        }
    }

    /**
     * Shared callback for every add call above. If hasInitialProduct is false, the change went
     * through: the row is tinted for a non-zero num, white for zero, and the presenter updates the
     * row at the holder's adapter position. If it is true, only the stepper that fired is cleared.
     */
    private final OrderProductUtils.ProductCallback addOrderObserver = new OrderProductUtils.ProductCallback() {
        @Override
        public void onProductResult(boolean hasInitialProduct, boolean isAuxiliaryProduct, double num, ProductExtend extend) {
            if (!hasInitialProduct) {
                boolean hasAddProduct = num != 0;
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(hasAddProduct ? R.color.color_FFFAF2 : R.color.white));
                if (module == 1) {//添加商品成功
                    // The third argument is true exactly when the new quantity is zero.
                    productListPresenter.updateProductWithConfirm(getAdapterPosition(), extend, !hasAddProduct);
                } else if (module == 2) {
                    productListPresenter.updateStockOrderProduct(getAdapterPosition(), extend);
                } else if (module == 3) {
                    productListPresenter.updateTransferOrderProduct(getAdapterPosition(), extend);
                } else if (module == 10) {
                    AuxiliaryMaterialOrderProduct auxiliaryMaterialOrderProduct = extend.accessoryProduct;
                    // A zero accessory quantity asks for confirmation first; confirming has the
                    // presenter reload the accessory cart for this item instead of adding it.
                    if (auxiliaryMaterialOrderProduct != null && auxiliaryMaterialOrderProduct.getQuantity() == 0) {
                        ChooseDialog.newInstance(context).setContent(R.string.sure_del).setOnConfirmListener(dialog -> deleteAccessory(extend, dialog)).show();
                    } else {
                        AuxiliaryMaterialOrderProduct accessoryProduct = extend.accessoryProduct;
                        if (accessoryProduct != null) {
                            // Total weight is recalculated from the product before the presenter
                            // receives the accessory, so the cart gets the weight for the new
                            // quantity.
                            accessoryProduct.recalculateTotalWeight(extend.product);
                        }
                        productListPresenter.addAccessoryToCart(getAdapterPosition(), extend);
                    }
                } else if (module == 11) {
                    // Same confirmation flow as module 10, keyed on the repair product's total
                    // quantity and reloading the repair cart on confirm.
                    if (extend.repairProduct != null && extend.repairProduct.getTotalQty() == 0) {
                        ChooseDialog.newInstance(context).setContent(R.string.sure_del).setOnConfirmListener(dialog -> deleteRepair(extend, dialog)).show();
                    } else {
                        productListPresenter.addRepairToCart(getAdapterPosition(), extend);
                    }
                }
                return;
            }
            // Only the stepper matching isAuxiliaryProduct is cleared; the other keeps its text.
            if (!isAuxiliaryProduct) {
                addSubView.setQtyText("");
            } else {
                addSubViewAux.setQtyText("");
            }
        }
    };

    /**
     * Hands the presenter the current adapter position and the accessory id so it can reload that
     * cart entry.
     */
    private void deleteAccessory(ProductExtend extend, Dialog dialog) {
        productListPresenter.loadAccessoryCart(getAdapterPosition(), extend.accessoryProduct.getAccProductId());
    }

    /**
     * Hands the presenter the current adapter position and the repair product id so it can reload
     * that cart entry.
     */
    private void deleteRepair(ProductExtend extend, Dialog dialog) {
        productListPresenter.loadRepairCart(getAdapterPosition(), extend.repairProduct.getRepairProductId());
    }

    /**
     * 通用视图
     */
    protected void setCommonView(Product product, ProductExtend extend, String keywords) {
        // Sets everything shared by all modules and then resets order-specific views, so
        // setOrderProductData or setData's not-in-order branch must run after it to fill them
        // again.
        tvPriceSymbol.setText(LanguageUtils.getCurrencySymbol());
        // Combo and special come from status bits 64 and 1024, and special counts only in modules
        // 1 and 6; joint mall comes from bit 2048.
        boolean isCombo = product.checkProductStatus(64);
        boolean isSpecial = (module == 1 || module == 6) && product.checkProductStatus(1024);
        boolean isJointMall = product.checkProductStatus(2048);

        tvCombo.setVisibility(isCombo ? View.VISIBLE : View.GONE);
        tvSpecial.setVisibility(isSpecial ? View.VISIBLE : View.GONE);


        // A joint-mall product with neither combo nor special, outside module 2, gets a plain
        // title with keyword highlighting. Every other case, including products with no flags,
        // builds a spannable title below.
        if (!isCombo && !isSpecial && isJointMall && module != 2) {//没有组合也没有特价
            tvTitle.setText(product.productName);
            TextInputHelper.highlightKeywordWithColor(tvTitle, keywords, R.color.kpOrange);
        } else {
            // unConnect counts the prefix characters placed before the name, each badge's text
            // plus two spaces, e.g. a 4-character badge text adds 6.
            int unConnect = 0;
            StringBuilder productName = new StringBuilder();
            if (isCombo) {
                String combo = tvCombo.getText().toString() + "  ";//右边预留空格
                unConnect += combo.length();
                productName.append(combo);
            }

            if (isSpecial) {
                String special = tvSpecial.getText().toString() + "  ";//右边预留空格
                unConnect += special.length();
                productName.append(special);
            }

            // In module 2 a joint-mall product gets a spacing string before the name that
            // unConnect does not count, so it is neither coloured nor skipped by the keyword
            // search.
            if (isJointMall && module == 2) {
                productName.append(context.getString(R.string.space_space1));
            }

            productName.append(product.productName);


            SpannableStringBuilder builder = new SpannableStringBuilder(productName);
            if (unConnect > 0) {
                // Colour 0 is fully transparent ARGB, so the badge prefix is invisible in the
                // title while still taking up its width.
                ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(0);
                builder.setSpan(primaryColorSpan, 0, unConnect, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(keywords)) {
                // The first match in the whole string is only the fallback. With a prefix, the
                // search is repeated in the name part alone, e.g. prefix length 7 and a name
                // starting with the keyword give start 0 + 7 = 7.
                int start = productName.indexOf(keywords);

                if (unConnect > 0) {
                    try {
                        int start2 = productName.substring(unConnect, productName.length()).indexOf(keywords);
                        if (start2 != -1) {
                            start = start2 + unConnect;
                        }
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }

                }

                // The match is case-sensitive and only the first occurrence is highlighted.
                if (start != -1) {
                    ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.kpOrange));
                    builder.setSpan(primaryColorSpan, start, start + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            tvTitle.setText(builder);
        }

        // Attributes get their own keyword highlight, and the location line hides itself when the
        // location text is empty.
        tvProductAttr.setText(ProductUtils.getProductAttr(product));
        TextInputHelper.highlightKeywordWithColor(tvProductAttr, keywords, R.color.kpOrange);

        String productLocation = ProductUtils.getProductLocation(product);
        tvLocation.setText(productLocation);
        tvLocation.setVisibility(!TextUtils.isEmpty(productLocation) ? View.VISIBLE : View.GONE);

        ivVideo.setVisibility(!TextUtils.isEmpty(product.video) ? View.VISIBLE : View.GONE);

        // The hint shows only without steppers and only in modules 1 and 6. It needs either a
        // missing status bit 1 under a cloud corporation, or cancelled supply, which takes the red
        // background and cancel text.
        boolean showOffline = false;
        if (!showAddQtyView && ((!product.checkProductStatus(1)
                && CorpSettingUtils.getCorporation().isHasCloud()) || product.supplyStatus)) {
            showOffline = (module == 1 || module == 6);
        }
        tvHint.setVisibility(showOffline ? View.VISIBLE : View.GONE);
        if (showOffline) {
            tvHint.setText(product.supplyStatus ? R.string.cancel_supply : R.string.store_offline1);
            tvHint.setBackgroundResource(product.supplyStatus ? R.color.kpRed : R.color.kpOrange);
        }


        // Joint-mall products show the icon and border in modules 1 and 6 and the text label in
        // other modules.
        if (isJointMall) {
            if (module == 1 || module == 6) {
                ivJointMallIcon.setVisibility(View.VISIBLE);
                vJointMallBorder.setVisibility(View.VISIBLE);
            } else {
                ivJointMallIcon.setVisibility(View.GONE);
                vJointMallBorder.setVisibility(View.GONE);
                tvJointMall.setVisibility(View.VISIBLE);
            }
        } else {
            tvJointMall.setVisibility(View.GONE);
            ivJointMallIcon.setVisibility(View.GONE);
            vJointMallBorder.setVisibility(View.GONE);
        }


        String img = product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", img, ivImage);

        tvStock.setVisibility(View.VISIBLE);
        tvAvailableStock.setVisibility(isShowAvailable ? View.VISIBLE : View.GONE);

        // Without warehouses both stock lines are blanked but stay visible. With them, each line
        // shows the base quantity, plus the auxiliary quantity in brackets such as "(2kg)" when
        // the product uses auxiliary units.
        if (!DIProvider.getSettingsHelper().isWarehouseEnabled()) {
            tvStock.setText("");
            tvAvailableStock.setText("");
        } else {
            Context context = this.itemView.getContext();
            String stock = getStock(product);
            String availableStock = getAvailableStock(product);
            String auxiliaryStock = "";
            String availableAuxiliaryStock = "";
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(product)) {
                auxiliaryStock = String.format("(%s%s)", NumberFormatUtils.format(Double.valueOf(product.auxiliaryStock), mQtyScale), product.auxiliaryUnitName);
                availableAuxiliaryStock = String.format("(%s%s)", getAvailableAuxiliaryStock(product), product.auxiliaryUnitName);
            }
            // combineStock of zero picks the real-stock format; any other value picks the group
            // format.
            String format = String.format(context.getString(product.combineStock == 0 ? R.string.reality_format : R.string.group_format), stock, auxiliaryStock);
            tvStock.setText(format);
            String availableStockShow = String.format(context.getString(R.string.available_format), availableStock, availableAuxiliaryStock);
            tvAvailableStock.setText(availableStockShow);
        }


        // Colours use the raw numbers even when the text is blank, and zero or less is red, e.g.
        // stock 5 with lock 5 leaves stock grey but turns the available line red.
        int stockColor = ContextCompat.getColor(AppConfig.getInstance().getContext(), product.searchWarehouseStock > 0 ? R.color.color_7F7F7F : R.color.kpRed);
        int availableStockColor = ContextCompat.getColor(AppConfig.getInstance().getContext(), (product.searchWarehouseStock - product.productLockStock) > 0 ? R.color.color_7F7F7F : R.color.kpRed);
        tvStock.setTextColor(stockColor);
        tvAvailableStock.setTextColor(availableStockColor);

        //重置所有控件显示
        tvOrderQty.setText("");
        // Holders are reused for other rows, so these views are reset here and the branches that
        // follow show only what applies to the current row.
        tvLast.setText("");
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
        ivCheck.setVisibility(View.GONE);
        addSubView.setVisibility(View.GONE);
        tvAuxUnit.setVisibility(View.GONE);
        addSubViewAux.setVisibility(View.GONE);

        // 按权限隐藏价格
        if (module == 2) {
            // applyVisibility gets INVISIBLE, which keeps the views' space, and a permission bit:
            // 32 for module 2's price views and 64 for module 1's. Module 1 also hides the price
            // type outright.
            AuthorityUtils.applyVisibility(View.INVISIBLE, 32L,
                    tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
        } else if (module == 1) {
            tvPriceType.setVisibility(View.GONE);
            AuthorityUtils.applyVisibility(View.INVISIBLE, 64L,
                    tvPrice, tvPriceSymbol, tvProductUnit);
        }

        // Edit and copy go through the same permission visibility, with bit 2.
        AuthorityUtils.applyVisibility(View.INVISIBLE, 2L, tvEdit, tvCopy);

        //零售模式显示微信分享
        if (module == 1) {
            // Module 1 never shows copy. Share shows only for items not in the sale order, when
            // the corporation has cloud, fast version or a valid shop decoration.
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(isSelectProduct ? View.GONE : View.VISIBLE);
            if (extend != null && extend.saleProduct != null) {//已添加到订单的商品显示“同品订货”按钮
                tvSameProductOrder.setVisibility(View.VISIBLE);
                if (showAddQtyView) {//已经添加到订单的商品不显示微信分享按钮
                    tvWechatShare.setVisibility(View.GONE);
                }
            } else {
                tvSameProductOrder.setVisibility(View.GONE);
                tvWechatShare.setVisibility(CorpSettingUtils.getCorporation().isHasCloud() ||
                        isFastVersion ||
                        ManagerRegistry.getInstance().getSaleManager().getCorporation().isShopDecorationValid()
                        ? View.VISIBLE : View.GONE);
            }
        } else if (module == 6) {
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(View.VISIBLE);
            tvWechatShare.setVisibility(CorpSettingUtils.getCorporation().isHasCloud() ||
                    isFastVersion ||
                    ManagerRegistry.getInstance().getSaleManager().getCorporation().isShopDecorationValid()
                    ? View.VISIBLE : View.GONE);
        } else {
            tvWechatShare.setVisibility(View.GONE);
            // Module 2 always shows the supplier button and replaces copy with same-product
            // ordering once the item is in the stock order.
            if (module == 2) {
                tvSupplier.setVisibility(View.VISIBLE);
                if (extend != null && extend.stockOrderProduct != null) {//已添加到订单的商品显示“同品订货”按钮
                    tvCopy.setVisibility(View.GONE);
                    tvSameProductOrder.setVisibility(View.VISIBLE);
                } else {
                    tvSameProductOrder.setVisibility(View.GONE);
                }
            }
        }
        if (isSelectProduct) {
            llMultipleChoice.setVisibility(View.VISIBLE);
        }
        // Theme and fast-version hiding run last, so they override the colours and stock
        // visibility set above.
        setThemeColor();
        if (isFastVersion) {
            tvShowStock.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            tvAvailableStock.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the product's own available auxiliary stock, formatted with the quantity scale.
     */
    private String getAvailableAuxiliaryStock(Product product) {
        return NumberFormatUtils.format(product.getAvailableAuxStock(), mQtyScale);
    }

    private String getAvailableStock(Product product) {
        // Searched stock minus locked stock, e.g. 10 and 3.5 give 6.5, formatted like getStock but
        // without its exception guard.
        double availableStock = DoubleUtil.subtract2(product.searchWarehouseStock, product.productLockStock);
        return ProductUtils.formatProductQuantity(availableStock, product, mQtyScale);
    }

    /**
     * The scales, extend and context are stored before the null check, so they stay current even
     * when a row without a product returns early and leaves its views as they were.
     */
    public void setData(ProductExtend extend, String keywords, int mMoneyScale, int numScale) {
        this.productExtend = extend;
        context = itemView.getContext();
        Product product = extend.product;
        mQtyScale = numScale;
        this.mMoneyScale = mMoneyScale;
        if (product == null) {
            return;
        }

        final CorporationManager corpDataManager = DIProvider.getShopManager().getSaleManager();
        // With no warehouses, both stock numbers on the product object are set to zero, which the
        // later stock text and red colouring then reflect.
        boolean warehouseEnable = corpDataManager.countWarehouses(true) != 0;
        if (!warehouseEnable) {
            product.productLockStock = 0;
            product.searchWarehouseStock = 0;
        }

        // Auxiliary units are checked per product here, unlike the global check in init.
        openAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(extend.product);
        multiSpec = product.checkProductStatus(4);
        boolean isReturn = product.checkProductStatus(128);
        boolean isSpecial = product.checkProductStatus(1024);
        setCommonView(product, extend, keywords);
        // The main stepper gets saleDefaultQuantity in module 1 and otherDefaultQuantity
        // elsewhere; the auxiliary stepper gets 1 and the gray theme.
        if (showAddQtyView) {
            double defaultQuantity = module == 1 ? orderSettingBean.saleDefaultQuantity : orderSettingBean.otherDefaultQuantity;
            addSubView.setVisibility(View.VISIBLE);
            addSubView.applyValues(defaultQuantity, mQtyScale, multiSpec, module != 1);
            if (openAuxUnit) {
                addSubViewAux.applyValues(1, mQtyScale, multiSpec, false);
                addSubViewAux.setGrayTheme();
            } else {
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }
        }

        // The spec marker shows only for a multi-spec product not yet in the sale, stock, transfer
        // or repair order.
        addSubView.setSpecVisible(multiSpec && extend.saleProduct == null && extend.stockOrderProduct == null
                && extend.transferOrderProductEntity == null && extend.repairProduct == null);
        // History price is considered only in module 1, for non-special products, and in module 2,
        // each per its own order setting.
        boolean checkSaleHistoryPrice = false;
        if (module == 1) {
            checkSaleHistoryPrice = orderSettingBean.saleHistoryPrice && !isSpecial;
        } else if (module == 2) {
            checkSaleHistoryPrice = orderSettingBean.stockHistoryPrice;
        }

        //处理单品
        if (module == 1 && extend.saleProduct != null ||
                module == 2 && extend.stockOrderProduct != null ||
                module == 3 && extend.transferOrderProductEntity != null ||
                module == 10 && extend.accessoryProduct != null ||
                module == 11 && extend.repairProduct != null) {
            // The item is in the current module's order, so price and quantity come from the order
            // entry, not the list price.
            setOrderProductData(extend);
        } else {//未添加到订单的商品
            // priceChange is tri-state: null until ProductUtils.isPriceChanged has been called, so
            // that check runs at most once per bind.
            Boolean priceChange = null;
            //自定义最近售价
            if (!isReturn && module == 1 && checkSaleHistoryPrice && orderSettingBean.customHistoryPrice) {
                // With a custom history price, a changed price switches checkSaleHistoryPrice off
                // before the price lookup below.
                priceChange = ProductUtils.isPriceChanged(extend);
                checkSaleHistoryPrice = !priceChange;
            }
            // pair.first is the price text and pair.second the unit text, cast to CharSequence for
            // the two views.
            Pair pair = ProductUtils.getPriceAndUnit(extend, checkSaleHistoryPrice, mMoneyScale, module);
            if (module == 2) {
                if (extend.stockOrderProductLastPrice != null && orderSettingBean.stockHistoryPrice) {//上次采购价
                    tvPriceType.setText(String.format("%s:", context.getString(R.string.last_time)));
                } else {
                    // A cost calculation type of 4 labels the price as the buying price; any other
                    // type labels it as cost.
                    boolean isLastCost = CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4; //采购价
                    tvPriceType.setText(String.format("%s:", context.getString(isLastCost ? R.string.print_buying_price : R.string.cost)));
                }
            } else if (module == 3 || module == 10) {
                tvPriceSymbol.setText("");
            } else if (module == 11) {
                tvPriceType.setText("");
                tvPriceSymbol.setText("");
            }

            tvPrice.setText((CharSequence) pair.first);
            tvProductUnit.setText((CharSequence) pair.second);

            addSubView.setQtyText("");
            addSubViewAux.setQtyText("");
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);

            if (module == 1) {
                // A supply price change takes priority. Otherwise the hint needs a non-return
                // product, history price in use and isPriceChanged true, reusing priceChange if it
                // was computed above.
                boolean showPriceChange = product.supplyPriceChange;
                if (!showPriceChange) {
                    showPriceChange = !isReturn && checkSaleHistoryPrice;
                    if (priceChange == null && showPriceChange) {
                        priceChange = ProductUtils.isPriceChanged(extend);
                    }
                    if (priceChange != null) {
                        showPriceChange = showPriceChange && priceChange;
                    }
                    if (showPriceChange) {
                        tvPriceChangeHint.setText(R.string.price_change);
                    }
                } else {
                    tvPriceChangeHint.setText(R.string.supply_price_change);
                }
                llPriceChangeHint.setVisibility(showPriceChange ? View.VISIBLE : View.GONE);
            }
        }

        // Shows the last sale date as yyyy-MM-dd. The last-price tag appears only when the item is
        // not yet in the order and history price is in use.
        if (module == 1 && extend.productLastPrice != null && !isFastVersion) {
            tvLast.setVisibility(View.VISIBLE);
            tvLast.setText(String.format(context.getString(R.string.last_qty_formrt2), DateUtils.formatTime(extend.productLastPrice.saleTime,
                    "yyyy-MM-dd")));
            tvLastPriceType.setVisibility(extend.saleProduct == null && checkSaleHistoryPrice ? View.VISIBLE : View.GONE);
        } else {
            // INVISIBLE keeps the line's space in select mode; GONE removes it otherwise.
            tvLast.setVisibility(isSelectProduct ? View.INVISIBLE : View.GONE);
            tvLastPriceType.setVisibility(View.GONE);
        }


        // Marks the row when any of the product's image URLs is still waiting to upload; the scan
        // stops at the first pending one and is skipped entirely when nothing is pending.
        if (ManagerRegistry.getInstance().getStockManager().hasPendingUploads()) {
            boolean isShowUploadingImager = false;

            for (String url : product.imageList) {
                if (ManagerRegistry.getInstance().getStockManager().isPendingFile(url)) {
                    isShowUploadingImager = true;
                    break;
                }
            }
            tvUploadingImager.setVisibility(isShowUploadingImager ? View.VISIBLE : View.GONE);
        } else {
            tvUploadingImager.setVisibility(View.GONE);
        }

    }

    /**
     * Fills price and quantity from the current module's order entry, which must be non-null;
     * setData checks this before calling, and callers of refreshPriceAndQty need the same. Rows in
     * an order get the tinted background and lose the spec marker.
     */
    public void setOrderProductData(ProductExtend extend) {
        tvLastPriceType.setVisibility(View.GONE);
        if (module == 1 && extend.product.supplyPriceChange) {
            llPriceChangeHint.setVisibility(View.VISIBLE);
            tvPriceChangeHint.setText(R.string.supply_price_change);
        } else {
            llPriceChangeHint.setVisibility(View.GONE);
        }
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
        addSubView.setSpecVisible(false);
        // Auxiliary views are shown only here, and only when the product uses auxiliary units and
        // steppers are shown.
        if (openAuxUnit && showAddQtyView) {
            tvAuxUnit.setVisibility(View.VISIBLE);
            addSubViewAux.setVisibility(View.VISIBLE);
        }

        if (module == 1) {//销售出库
            // An empty details list leaves price and quantity text as they were.
            if (!extend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = extend.saleProduct.details.get(0);
                // Multi-price mode shows the product's total amount with no unit; otherwise the
                // first detail's unit follows the price as "/unit".
                if (extend.saleProduct.isMultiPriceDetailMode()) {
                    tvProductUnit.setText("");
                    tvPrice.setText(NumberFormatUtils.format(Double.valueOf(extend.saleProduct.multiPriceProductAmount), mMoneyScale));
                } else {
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? String.format("/%s", detail.unitName) : "");
                    String price = ProductUtils.getSaleOrderPriceText(extend.product, extend.saleProduct, mMoneyScale);
                    tvPrice.setText(price);
                }

                if (showAddQtyView) {
                    addSubView.setQtyText(NumberFormatUtils.format(extend.saleProduct.totalQty, mQtyScale));
                    if (openAuxUnit) {
                        tvAuxUnit.setText(detail.auxiliaryUnitName);
                        addSubViewAux.setQtyText(NumberFormatUtils.format(extend.saleProduct.totalAuxQty, mQtyScale));
                    }
                    tvGift.setVisibility(extend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                } else {
                    // Without steppers the quantity reads "x", then the total formatted to
                    // mQtyScale decimals, then the first detail's unit, e.g. total 2 with unit pcs
                    // gives x2pcs at scale 0.
                    tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.format(Double.valueOf(extend.saleProduct.totalQty), mQtyScale),
                            (!TextUtils.isEmpty(detail.unitName) ? detail.unitName : "")));
                }
            }

            if (isSelectProduct) {
                tvPriceType.setVisibility(View.GONE);
            }
            // Stock lines stay only while steppers are shown, and the available line also needs
            // isShowAvailable.
            tvStock.setVisibility(showAddQtyView ? View.VISIBLE : View.GONE);
            tvAvailableStock.setVisibility(isShowAvailable && showAddQtyView ? View.VISIBLE : View.GONE);
        } else if (module == 2) {//采购入库
            StockOrderProduct stockOrderProduct = extend.stockOrderProduct;
            tvProductUnit.setText(!TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? String.format("/%s", stockOrderProduct.quantityUnitName) : "");
            String price = ProductUtils.getStockOrderPriceText(extend, mMoneyScale);
            tvPrice.setText(price);
            if (showAddQtyView) {
                addSubView.setQtyText(NumberFormatUtils.format(stockOrderProduct.priceQuantity, mQtyScale));
                if (openAuxUnit) {
                    tvAuxUnit.setText(stockOrderProduct.auxiliaryUnitName);
                    addSubViewAux.setQtyText(NumberFormatUtils.format(extend.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                }
            } else {
                // Module 2 shows priceQuantity; the "x" prefix appears only with permission bit
                // 32.
                tvOrderQty.setText(String.format("%s%s%s", AuthorityUtils.hasProductPermission(32L)
                                ? "x" : "", NumberFormatUtils.format(Double.valueOf(stockOrderProduct.priceQuantity), mQtyScale),
                        (!TextUtils.isEmpty(stockOrderProduct.quantityUnitName)
                                ? stockOrderProduct.quantityUnitName : "")));

            }
            tvPriceType.setText(String.format("%s:", this.itemView.getContext().getString(R.string.print_buying_price)));
            tvGift.setVisibility(extend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);

            tvCopy.setVisibility(View.GONE);
            tvSameProductOrder.setVisibility(View.VISIBLE);
        } else if (module == 3) {//调拨出库
            // Transfer rows show no price: type, price and symbol are blanked, and the unit is
            // shown without a slash.
            tvPriceType.setText("");
            tvPrice.setText("");
            tvPriceSymbol.setText("");
            TransferOrderProduct transferOrderProduct = extend.transferOrderProductEntity;

            tvProductUnit.setText(!TextUtils.isEmpty(transferOrderProduct.quantityUnitName) ?
                    transferOrderProduct.quantityUnitName : "");
            if (showAddQtyView) {
                addSubView.setQtyText(NumberFormatUtils.format(transferOrderProduct.quantity, mQtyScale));
                if (openAuxUnit) {
                    tvAuxUnit.setText(transferOrderProduct.auxiliaryUnitName);
                    addSubViewAux.setQtyText(NumberFormatUtils.format(extend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                }
            } else {
                tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.format(Double.valueOf(transferOrderProduct.quantity), mQtyScale),
                        (!TextUtils.isEmpty(transferOrderProduct.quantityUnitName)
                                ? transferOrderProduct.quantityUnitName : "")));
            }

        } else if (module == 10) {//物料单
            AuxiliaryMaterialOrderProduct accessoryProduct = extend.accessoryProduct;
            tvPriceType.setText("");
            tvPrice.setText("");
            tvPriceSymbol.setText("");
            String unitName = "";
            List<Product.Unit> unitList = extend.product.unitList;
            // The unit name is looked up only when the stored unit index is below the unit list's
            // size; otherwise the unit stays blank.
            if (unitList != null && unitList.size() > accessoryProduct.getQuantityUnitIndex()) {
                unitName = extend.product.unitList.get(extend.accessoryProduct.getQuantityUnitIndex()).unitName;
            }
            tvProductUnit.setText(!TextUtils.isEmpty(unitName) ?
                    unitName : "");
            if (showAddQtyView) {
                addSubView.setQtyText(NumberFormatUtils.format(accessoryProduct.getQuantity(), mQtyScale));
                if (openAuxUnit) {
                    // In modules 10 and 11 the auxiliary unit name comes from the product, not the
                    // order entry.
                    tvAuxUnit.setText(extend.product.auxiliaryUnitName);
                    addSubViewAux.setQtyText(NumberFormatUtils.format(accessoryProduct.getAuxiliaryQuantity(), mQtyScale));
                }
            } else {
                tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.format(Double.valueOf(accessoryProduct.getQuantity()), mQtyScale),
                        (!TextUtils.isEmpty(unitName) ? unitName : "")));
            }
        } else if (module == 11) {
            RepairProduct repairProduct = extend.repairProduct;
            tvPriceType.setText("");
            tvPrice.setText("");
            tvPriceSymbol.setText("");
            String unitName = "";
            List<Product.Unit> unitList = extend.product.unitList;
            // Same bounds check as the accessory branch, using the repair product's unit index.
            if (unitList != null && unitList.size() > repairProduct.getUnitIndex()) {
                unitName = extend.product.unitList.get(repairProduct.getUnitIndex()).unitName;
            }
            tvProductUnit.setText(!TextUtils.isEmpty(unitName) ?
                    unitName : "");
            if (showAddQtyView) {
                addSubView.setQtyText(NumberFormatUtils.format(repairProduct.getTotalQty(), mQtyScale));
                if (openAuxUnit) {
                    tvAuxUnit.setText(extend.product.auxiliaryUnitName);
                    addSubViewAux.setQtyText(NumberFormatUtils.format(repairProduct.getTotalAuxQty(), mQtyScale));
                }
            } else {
                tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.format(Double.valueOf(repairProduct.getTotalQty()), mQtyScale),
                        (!TextUtils.isEmpty(unitName) ? unitName : "")));
            }
        }
    }

    /**
     * Refills an already bound row after its order entry changed, without setCommonView's reset;
     * the entry for the current module must be non-null.
     */
    public void refreshPriceAndQty(ProductExtend extend) {
        setOrderProductData(extend);
    }

    /**
     * Can be set before or after binding, because the swipe listener reads this field on each
     * slide.
     */
    public void setOnSlideListener(SwipeMenuLayout.OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

}
