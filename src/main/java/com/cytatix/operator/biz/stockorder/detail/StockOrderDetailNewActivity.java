/*
 * Shows one stock order: the header (amounts, supplier, warehouse, remarks, expenses) and a paged
 * list of product lines, both fetched through the presenter, plus a bottom action bar whose
 * buttons depend on order status, flags and permissions. User actions call presenter methods, and
 * the presenter answers through the show* callbacks, which open dialogs or other screens or
 * re-bind views. The shared stockOrder field is set only in showOrderInfo. Most action handlers
 * and visibility filters read that field without a null check, so they can run only after an order
 * has been shown. Event bus order and in-stock task events cause a full reload.
 */
package com.cytatix.operator.biz.stockorder.detail;

import permission.PermissionRequester;
import app.callback.TaskDispatcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu;
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderDetailNewBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the view callbacks the presenter invokes and routes clicks on the remark,
 * fold/unfold, supplier, sales-order and original-order views through onClick.
 */
public class StockOrderDetailNewActivity
        extends StockOrderDetailNewActivityBase<ActivityStockOrderDetailNewBinding, StockOrderDetailPresenter>
        implements StockOrderDetailView, View.OnClickListener {

    /**
     * Returned from createPresenter, so the presenter used throughout this class is this injected
     * instance.
     */
    @Inject StockOrderDetailPresenterImpl presenterImpl;
    /**
     * Only isModuleFlag2Enabled is read, once in initData, to fill canEdit.
     */
    @Inject StockFlagChecker permissionHelper;
    /**
     * Supplies the warehouse list, the branch setting and the product settings, including the
     * electronic bill template id.
     */
    @Inject CorporationManager settingsManager;
    /**
     * Its current cart's productCount decides whether copy, sales return and the validated edit
     * path first ask the user to clear a non-empty cart.
     */
    @Inject StockManager cartManager;
    /**
     * Bound to the products list below; every change to that list is followed by
     * notifyDataSetChanged.
     */
    private StockOrderDetailProductAdapter productAdapter;
    /**
     * Backing list of productAdapter, changed in place with clear and addAll so the adapter keeps
     * the same list instance.
     */
    private List<ProductExtend> products;
    /**
     * Null until showOrderInfo receives a non-null order; most handlers, filters and bind methods
     * dereference it directly.
     */
    private StockOrder stockOrder;
    /**
     * Read from the order_id extra, defaulting to 0 when the extra is absent.
     */
    private long orderId;
    /**
     * Set once in initData; gates the supplier, amount, discount and top-arrow views.
     */
    protected boolean canEdit;
    /**
     * Read from the from_type extra. Value 41 ignores product taps, blocks supplier changes and
     * hides the log button and option bar; value 62 hides the option bar and the change-supplier
     * text.
     */
    private int fromType;
    /**
     * Starts true so the first pull-up can request a page; each showOrderDetail then overwrites
     * it.
     */
    private boolean hasMore = true;
    private TransferPopMenuItem allInStockOption;
    private TransferPopMenuItem batchInStockOption;
    private TransferPopMenuItem editOption;
    private TransferPopMenuItem payOption;
    private TransferPopMenuItem copyOption;
    private TransferPopMenuItem salesReturnOption;
    private TransferPopMenuItem invalidOption;
    private TransferPopMenuItem localPrintOption;
    private TransferPopMenuItem cloudPrintOption;
    private TransferPopMenuItem refundOption;
    private TransferPopMenuItem electronicBillingOption;
    private TransferPopMenuItem moreOption;
    private TransferPopMenuItem printOption;
    private TransferPopMenuItem downFormOption;
    /**
     * Master ordering of actions. showOptions keeps this order, so an item's position here decides
     * whether it lands in the bottom bar or in the overflow menu.
     */
    private List<TransferPopMenuItem> options;
    /**
     * Rebuilt on each showOptions call with the overflow actions; null before the first call.
     */
    private TransferItemPopMenu moreMenu;
    /**
     * Cached on the first showPrintTemplates call with a non-empty list so that later downloadForm
     * calls skip the request.
     */
    private List<PrintTemplate> printTemplates;
    /**
     * Created on the first bindRemarkImages call, so its decoration and layout manager are added
     * only once.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Override
    protected ActivityStockOrderDetailNewBinding createBinding() {
        return ActivityStockOrderDetailNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderDetailPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    protected void initData() {
        // Must exist before initViews, which hands this list to the product adapter.
        products = new ArrayList<>();
        orderId = getIntent().getLongExtra("order_id", 0L);
        fromType = getIntent().getIntExtra("from_type", 0);
        // Fixed for the screen's lifetime; a change of the underlying flag needs the screen to be
        // recreated.
        canEdit = permissionHelper.isModuleFlag2Enabled();
    }

    @Override
    protected void initViews() {
        // Language type 5 gets smaller title and right-text sizes in the top bar.
        if (LanguageUtils.getLanguageType() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        binding.tvSupplierName.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        binding.tvChangeSupplier.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // Product permission 32 combined with canEdit controls the payable, debt and combined
        // labels. The same permission also gates unfolding in onClick and the top arrow in
        // bindOrderViews.
        boolean hasCostPermission = AuthorityUtils.hasProductPermission(32L);
        binding.tvPayable.setVisibility(canEdit && hasCostPermission ? View.VISIBLE : View.GONE);
        binding.tvDebt.setVisibility(canEdit && hasCostPermission ? View.VISIBLE : View.GONE);
        binding.tvDealAndDebt.setVisibility(canEdit && hasCostPermission ? View.VISIBLE : View.GONE);
        binding.ivArrowTop.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        // The adapter shares the products list, so showOrderDetail only needs to refill that list
        // and notify.
        productAdapter = new StockOrderDetailProductAdapter(products, 1);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.
                addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // Options must exist before any showOrderInfo callback, because bindOrderViews builds the
        // action bar from them.
        initOptions();

        // Header and product list are requested separately. The true flag asks for the first
        // product page, while load-more passes false; reloadOrder repeats the same pair.
        presenter.reloadOrder(orderId);
        presenter.loadOrderDetail(orderId, true);
    }

    /**
     * Listeners are attached after initViews so that productAdapter and the binding views already
     * exist.
     */
    @Override
    protected void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> openStockOrderLog());
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Orders opened with from_type 41 ignore product taps.
            if (fromType == 41) {
                return;
            }
            ProductExtend product = products.get(position);
            // Only the first SKU is inspected, so skuList must hold at least one entry. A product
            // whose first SKU has no elements has no spec page, and the tap does nothing.
            if (product.stockOrderProduct.skuList.get(0).elements.isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, StockOrderProductSpecActivity.class);
            // The product is passed to the spec screen as serialized bytes.
            intent.putExtra("product", SerializeUtils.serialize(product));
            startActivity(intent);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more uses stockOrder.orderId, so it needs the header to be loaded. When no
            // pages remain, the spinner is closed immediately instead of waiting for a response.
            if (hasMore) {
                presenter.loadOrderDetail(stockOrder.orderId, false);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        binding.rlRemark.setOnClickListener(this);
        binding.clPack.setOnClickListener(this);
        binding.ivArrowBottom.setOnClickListener(this);
        binding.tvChangeSupplier.setOnClickListener(this);
        binding.tvSalesOrder.setOnClickListener(this);
        binding.ivSalesOrder.setOnClickListener(this);
        binding.tvOriginalNumber.setOnClickListener(this);
        binding.ivOriginalNumber.setOnClickListener(this);
        binding.ivChangeSupplier.setOnClickListener(this);
    }

    /**
     * Any in-stock task event or order event triggers reloadOrder, which refetches both the header
     * and the first product page.
     */
    @Subscribe
    public void onInStockTaskUpdate(StockManager.InStockTaskEvent event) {
        reloadOrder();
    }

    @Subscribe
    public void onOrderUpdateEvent(StockManager.OrderEvent event) {
        reloadOrder();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids here must match views registered in afterInit; an id without a registration
        // never reaches this method.
        if (id == R.id.rl_remark) {
            openRemarkEditor();
        } else if (id == R.id.tv_more) {
            if (moreMenu != null) {
                moreMenu.show();
            }
        } else if (id == R.id.cl_pack) {
            // Expanding the amount panel needs both canEdit and product permission 32, while
            // collapsing it has no check.
            if (!canEdit || !AuthorityUtils.hasProductPermission(32L)) {
                return;
            }
            binding.clUnfold.setVisibility(View.VISIBLE);
            binding.clPack.setVisibility(View.GONE);
        } else if (id == R.id.iv_arrow_bottom) {
            binding.clUnfold.setVisibility(View.GONE);
            binding.clPack.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_change_supplier) {
            openSupplierList();
        } else if (id == R.id.iv_sales_order || id == R.id.tv_sales_order) {
            if (!AuthorityUtils.canSale()) {
                return;
            }
            openSaleOrder();
        } else if (id == R.id.tv_original_number || id == R.id.iv_original_number) {
            openLastOrder();
        } else if (id == R.id.iv_change_supplier) {
            tryChangeSupplier();
        }
    }

    @Override
    public void showSaveSucceeded() {
        onBackPressed();
    }

    @Override
    public void showCartCleared() {
        binding.refreshLayout.finishLoadMore();
        finish();
    }

    @Override
    public void showOrderDetail(List<ProductExtend> newProducts, boolean hasMoreProduct, int allProductNum) {
        hasMore = hasMoreProduct;
        // Disabling load-more when no pages remain stops further pull-ups, and finishLoadMore ends
        // the current one.
        binding.refreshLayout.setEnableLoadMore(hasMore).finishLoadMore();
        binding.tvProductNum.setText(getString(R.string.in_stock_product_total_format, String.valueOf(allProductNum)));
        products.clear();
        products.addAll(newProducts);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExportResult(String msg) {
        hideKeyboard();
        DownloadTaskActivity.Launcher.start(hostActivity, true);
    }

    @Override
    public void showPrintTemplates(List<PrintTemplate> templates) {
        if (templates.isEmpty()) {
            PrintSettingHelper.getInstance().setMediaSize(4);
            PrintSettingHelper.getInstance().setTemplateType(22);
            startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 22));
        } else {
            // Cached before branching so that both the picker path and the single-template path
            // reuse it later.
            printTemplates = templates;
            if (templates.size() > 1) {
                BottomListDialog<PrintTemplate> dialog = new BottomListDialog<>(this, templates,
                        getString(R.string.select_template), R.style.BottomDialog);
                dialog.setOnItemSelectListener(this::onTemplateSelected);
                dialog.show();
            } else {
                exportWithTemplate(printTemplates.get(0).templateId);
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The left button is hidden, so the dialog offers only the right button.
        ChooseDialog.builder(this).setLeftHidden().setTitle2(message).buildAndShow();
    }

    @Override
    public void showValidatePassed() {
        if (cartManager.copyShoppingCart().productCount == 0) {
            presenter.resetShoppingCart(orderId);
            return;
        }
        ChooseDialog.builder(this).setTitleRes(R.string.clear_stock_cart_hint)
                .setRightListener(this::onClearCartConfirmed)
                .buildAndShow();
    }

    private void onClearCartConfirmed(Dialog dialog) {
        presenter.resetShoppingCart(orderId);
    }

    @Override
    public void showValidateResult(ValidateResult result) {
        if (result.result) {
            InStockTaskActivity.launch(hostActivity, orderId);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(result.msg).build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    InStockTaskActivity.launch(hostActivity, orderId);
                }

                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showStockCheck(CheckStockOrderResp result) {
        if (result.result) {
            boolean hasCostPermission = AuthorityUtils.hasProductPermission(32L);
            if (!hasCostPermission) {
                showInStockDialog(getString(R.string.auto_purchase_price_hint), null);
            } else {
                // The same condition is evaluated twice, for the title and for the secondary text,
                // so the two always switch together.
                showInStockDialog(getString(
                        DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getCostCalculationType() != 1 &&
                                result.includeCostResult ?
                                R.string.in_stock_cost_hint : R.string.in_stock_price_hint),
                        DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getCostCalculationType() != 1 &&
                                result.includeCostResult ?
                                getString(R.string.to_set_exclude_cost_hint) : null);
            }
        } else {
            showInStockConfirm();
        }
    }

    @Override
    public void showWarningMessage(String msg) {
        // Confirming the warning proceeds with presenter.saveOrder for this order.
        ChooseDialog.builder(this).setTitle2(msg).setRightListener(this::confirmDialogAction).buildAndShow();
    }

    @Override
    public void showNeedRefresh() {
        // The dialog cannot be cancelled and has no left button, so the only exit is the right
        // button, which posts an OrderEvent of type 4 for this order and closes the screen.
        ChooseDialog.builder(this).setLeftHidden().setTitleRes(R.string.order_is_obsoleted)
                .setCancelable(false).setRightListener(this::onOrderObsoleted).buildAndShow();
    }

    private void onOrderObsoleted(Dialog d) {
        TaskDispatcher.getInstance().post(new StockManager.OrderEvent(4, orderId));
        finish();
    }

    @Override
    public void showOrderInfo(StockOrder order) {
        // A null order shows a toast and closes the screen, so the bind code below never sees a
        // null stockOrder.
        if (order == null) {
            showToastRes(R.string.no_order);
            finish();
            return;
        }
        stockOrder = order;
        // For a negative payable amount, refund and pay swap places (third and eleventh). Refund
        // can then reach the bottom bar, while pay moves toward the overflow menu. This must run
        // before bindOrderViews, which calls showOptions.
        if (order.payableAmount < 0) {
            options = Arrays.asList(allInStockOption, batchInStockOption, refundOption,
                    invalidOption, copyOption, salesReturnOption, electronicBillingOption, editOption, localPrintOption, cloudPrintOption, payOption, printOption, downFormOption);
        }
        bindOrderViews();
    }

    /**
     * createWithFilter attaches a visibility predicate to an item, and create gives an item none.
     * The predicates here read stockOrder or permissions, so they belong after showOrderInfo.
     */
    private void initOptions() {
        allInStockOption = TransferPopMenuItem.createWithFilter(getString(R.string.all_in_stock),
                this::inStockAll, this::isCurrentWarehouseAvailable);
        batchInStockOption = TransferPopMenuItem.createWithFilter(getString(R.string.batch_in_stock), this::inStockBatch,
                this::isCurrentWarehouseAvailable);
        payOption = TransferPopMenuItem.createWithFilter(getString(R.string.pay), this::openPay, this::canPay)
                .setIconRes(R.mipmap.ic_payment);
        copyOption = TransferPopMenuItem.create(getString(R.string.copy_order), this::onCopyOrderClick).setIconRes(R.mipmap.copy);
        refundOption = TransferPopMenuItem.createWithFilter(getString(R.string.refund), this::openRefund, this::canRefund)
                .setIconRes(R.mipmap.ic_refund);
        localPrintOption = TransferPopMenuItem.create(getString(R.string.local_print), this::printLocally)
                .setIconRes(R.mipmap.print);
        printOption = TransferPopMenuItem.create(getString(R.string.print), this::choosePrinter)
                .setIconRes(R.mipmap.ic_printer);
        cloudPrintOption = TransferPopMenuItem.create(getString(R.string.cloud_print), this::openCloudPrint).setIconRes(R.mipmap.ic_cloud_print);
        invalidOption = TransferPopMenuItem.createWithFilter(getString(R.string.invalid), this::onInvalidate,
                this::canInvalidate).setIconRes(R.mipmap.discard_28);
        salesReturnOption = TransferPopMenuItem.create(getString(R.string.sales_return),
                this::onSalesReturnClick).setIconRes(R.mipmap.return_28);
        editOption = TransferPopMenuItem.createWithFilter(getString(R.string.edit), this::onEditClick, this::canEditOrder)
                .setIconRes(R.mipmap.edit);
        electronicBillingOption = TransferPopMenuItem.createWithFilter(getString(R.string.electronic_billing), this::electronicBilling, StockOrderDetailNewActivity::isVisibleByDefault)
                .setIconRes(R.mipmap.ic_electronic_billing);
        downFormOption = TransferPopMenuItem.create(getString(R.string.down_form), this::downloadForm)
                .setIconRes(R.mipmap.down_black);
        moreOption = TransferPopMenuItem.create(getString(R.string.more), this::onMoreClick);
        // Default ordering, which showOrderInfo replaces for negative payable amounts.
        options = Arrays.asList(allInStockOption, batchInStockOption, payOption, invalidOption, copyOption, salesReturnOption, electronicBillingOption, editOption, localPrintOption, cloudPrintOption, refundOption, printOption, downFormOption);
    }

    /**
     * Keeps the items of options, in master order, that appear in selOptions and report isVisible.
     * With more than three, More is inserted at index 3, so the bar holds three actions plus More.
     * Example: six visible actions give a list of seven; items 0 to 2 and More fill the bar, and
     * items 3 to 5 go to the overflow menu.
     */
    private void showOptions(TransferPopMenuItem... selOptions) {
        List<TransferPopMenuItem> visibleOptions = Stream.of(options).filter(option -> isOptionVisible(selOptions, option)).toList();
        List<TransferPopMenuItem> moreOptions = new ArrayList<>();
        List<TransferPopMenuItem> bottomOptions = new ArrayList<>();
        if (visibleOptions.size() > 3) {
            visibleOptions.add(3, moreOption);
        }
        // The bar is emptied first, because each bind re-adds the chosen actions.
        binding.llOption.removeAllViews();
        for (TransferPopMenuItem option : visibleOptions) {
            if (bottomOptions.size() < 4) {
                // The first item placed gets the blue layout and the others the normal one.
                option.addToAt(binding.llOption, 0, bottomOptions.size() == 0 ?
                        R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                bottomOptions.add(option);
            } else {
                moreOptions.add(option);
            }
        }
        // With three or fewer visible actions this menu is built with an empty list, and More is
        // never shown in that case.
        moreMenu = new TransferItemPopMenu(this, moreOptions);
    }

    private void onMoreClick() {
        if (moreMenu != null) {
            moreMenu.show();
        }
    }

    /**
     * Visibility filter for electronic billing, which is always shown where its status lists it.
     */
    private static boolean isVisibleByDefault() {
        return true;
    }

    private void electronicBilling() {
        // A template id of 0 is treated as unset, so the user gets a hint instead of a bill
        // request.
        if (settingsManager.getProductSettingRead().getStockElectronicTemplate() == 0L) {
            showToastRes(R.string.to_set_stock_template_hint);
        } else {
            presenter.loadElectronicBill(stockOrder.orderId);
        }
    }

    /**
     * An option is shown only if it is listed for the current status and its own visibility check
     * passes; equality decides the match.
     */
    private static boolean isOptionVisible(TransferPopMenuItem[] selOptions, TransferPopMenuItem option) {
        return Stream.of(selOptions).anyMatch(selOption -> isSameOption(option, selOption))
                && option.isVisible();
    }

    private static boolean isSameOption(TransferPopMenuItem option, TransferPopMenuItem selOption) {
        return selOption.equals(option);
    }

    /**
     * Governs both in-stock actions. It needs order permission 64 and the order's warehouse among
     * getWarehouses(true), matched by warehouseId.
     */
    private boolean isCurrentWarehouseAvailable() {
        if (!AuthorityUtils.isOrderAllowed(64L)) {
            return false;
        }
        return Stream.of(settingsManager.getWarehouses(true)).anyMatch(this::isSameWarehouse);
    }

    private boolean canEditOrder() {
        // Bit 0x10 of orderFlag blocks editing; common permission 1 is also required.
        return (stockOrder.orderFlag & 0x10L) == 0 &&
                AuthorityUtils.hasOtherCommonPermission(1L);
    }

    private boolean canInvalidate() {
        // Uses the same 0x10 flag bit as editing, but with common permission 2.
        return (stockOrder.orderFlag & 0x10L) == 0 &&
                AuthorityUtils.hasOtherCommonPermission(2L);
    }

    private boolean isSameWarehouse(Warehouse warehouse) {
        return warehouse.warehouseId == stockOrder.warehouseId;
    }

    /**
     * Clears the product list at once so old lines are not shown while the first page is fetched
     * again with true.
     */
    private void reloadOrder() {
        presenter.reloadOrder(orderId);
        products.clear();
        productAdapter.notifyDataSetChanged();
        presenter.loadOrderDetail(orderId, true);
    }

    /**
     * Force edit skips the failed validation and continues as if it had passed.
     */
    private void onForceEditConfirmed(Dialog d) {
        showValidatePassed();
    }

    /**
     * With branches enabled, the warehouse name fills the hint's placeholder; otherwise an empty
     * string does.
     */
    private void showInStockConfirm() {
        ChooseDialog.builder(this).setRightText(getString(R.string.confirm_in_stock))
                .setTitle2(String.format(getString(R.string.in_stock_hint), settingsManager.isBranchEnabled() ?
                        String.format(getString(R.string.in_stock_hint_warehouse_name), stockOrder.warehouseName) : ""))
                .setRightListener(this::onInStockConfirmed).buildAndShow();
    }

    /**
     * The final in-stock confirmation hands the order id to presenter.deleteOrder.
     */
    private void onInStockConfirmed(Dialog d) {
        presenter.deleteOrder(orderId);
    }

    /**
     * Batch in-stock starts with validateEditable; the result comes back through one of the
     * validate callbacks.
     */
    private void inStockBatch() {
        presenter.validateEditable(orderId);
    }

    /**
     * The left button leaves without stocking in. The right button opens showInStockConfirm, so
     * stocking in everything after a true check takes two confirmations.
     */
    private void showInStockDialog(String title, String sec) {
        ChooseDialog dialog = ChooseDialog.builder(this)
                .setLeftText(getString(R.string.no_in_stock))
                .setRightText(getString(R.string.to_in_stock)).setTitle2(title)
                .setRightListener(this::onInStockDialogConfirmed).build();
        // When sec is non-empty, the message is always the fixed exclude-cost string, not the text
        // of sec.
        if (!TextUtils.isEmpty(sec)) {
            dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        dialog.show();
    }

    /**
     * Stocking in everything starts with a presenter check of the order, before any dialog is
     * shown.
     */
    public void inStockAll() {
        presenter.checkStockOrder(orderId);
    }

    private void onInStockDialogConfirmed(Dialog d) {
        showInStockConfirm();
    }

    /**
     * A saved remark reloads only the header, which re-binds the remark text and images.
     */
    private void onRemarkResult(int resultCode, Intent i) {
        if (resultCode == RESULT_OK) {
            presenter.reloadOrder(orderId);
        }
    }

    @Override
    public void showValidateFailure(String message) {
        ChooseDialog.builder(this).setTitle2(message)
                .setRightText(getString(R.string.force_edit))
                .setRightListener(this::onForceEditConfirmed).buildAndShow();
    }

    private void onTemplateSelected(int i, PrintTemplate item) {
        exportWithTemplate(item.templateId);
    }

    /**
     * Needs a loaded order and granted storage permission. Denial shows a storage error toast and
     * sends no request.
     */
    private void exportWithTemplate(long i) {
        if (stockOrder == null) {
            return;
        }
        PermissionRequester.with(this).permissions(PermissionUtils.Group.storage()).request(
                (granted, permissions, deniedForever) ->
                        onExportPermissionResult(i, granted, permissions, deniedForever));
    }

    private void onExportPermissionResult(long i, boolean granted, List<String> permissions, List<String> deniedForever) {
        if (granted) {
            ExportOrderTableRequest request = new ExportOrderTableRequest();
            request.setCorpId(stockOrder.corpId);
            request.setOrderId(orderId);
            // A template id of 0 leaves the template unset on the request.
            if (i != 0) {
                request.setTemplateId(i);
            }
            presenter.exportOrderTable(request);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private void confirmDialogAction(Dialog d) {
        presenter.saveOrder(orderId);
    }

    /**
     * Cloud print opens the print entry screen with isLocal false.
     */
    private void openCloudPrint() {
        openPrintEntry(false);
    }

    /**
     * Local print starts order printing with isLocal false; the printer chooser path uses true
     * instead.
     */
    private void printLocally() {
        printOrder(false);
    }

    /**
     * An empty cart goes straight to deleteShoppingCart; otherwise the user must first confirm
     * clearing the cart.
     */
    public void onSalesReturnClick() {
        if (cartManager.copyShoppingCart().productCount == 0) {
            presenter.deleteShoppingCart(orderId);
            return;
        }
        ChooseDialog.builder(this).setTitleRes(R.string.clear_stock_cart_hint)
                .setRightListener(this::onSalesReturnClearConfirmed)
                .buildAndShow();
    }

    private void onSalesReturnClearConfirmed(Dialog d) {
        presenter.deleteShoppingCart(orderId);
    }

    /**
     * Copy passes the order's warehouse name and id to updateOrderInfo, after the same cart check
     * as sales return.
     */
    public void onCopyOrderClick() {
        if (cartManager.copyShoppingCart().productCount == 0) {
            presenter.updateOrderInfo(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
            return;
        }
        ChooseDialog.builder(this).setTitleRes(R.string.clear_stock_cart_hint)
                .setRightListener(this::onCopyOrderConfirmed)
                .buildAndShow();
    }

    private void onCopyOrderConfirmed(Dialog dialog) {
        presenter.updateOrderInfo(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
    }

    public void onEditClick() {
        presenter.validateOrder(orderId);
    }

    public void onInvalidate() {
        // A negative payable loads pay types first so the confirmation can name one. Otherwise pay
        // type id 0 gives the plain confirmation.
        if (stockOrder.payableAmount < 0) {
            presenter.loadPayTypes();
        } else {
            showObsoleteConfirm(0L, "");
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        long payTypeId = 0L;
        String payTypeName = "";
        if (payTypes.size() > 0) {
            payTypeId = payTypes.get(0).payTypeId;
            payTypeName = payTypes.get(0).payTypeName;
        }
        showObsoleteConfirm(payTypeId, payTypeName);
    }

    private void showObsoleteConfirm(long payTypeId, String payTypeName) {
        String message;
        // Id 0 selects the plain message, and any other id the variant that names the pay type.
        if (payTypeId == 0) {
            message = getString(R.string.stock_order_obsolete_confirm);
        } else {
            message = String.format(getString(R.string.stock_order_return_obsolete_confirm), payTypeName);
        }

        ChooseDialog.builder(this).setTitle2(message)
                .setRightListener(this::onObsoleteConfirmed).buildAndShow();
    }

    private void onObsoleteConfirmed(Dialog d) {
        // Invalidation, once confirmed, is carried out by presenter.reverseOrder.
        presenter.reverseOrder(orderId);
    }

    public void openStockOrderLog() {
        Intent i = new Intent(this, StockOrderLogActivity.class);
        i.putExtra("order_id", orderId);
        startActivity(i);
    }

    /**
     * The whole order is serialized into the intent, and on RESULT_OK only the header is reloaded.
     */
    public void openPay() {
        Intent intent = new Intent(this, StockOrderPayActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(stockOrder));
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onPayResult);
    }

    private void onPayResult(int resultCode, Intent i) {
        if (resultCode == RESULT_OK) {
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Status 0 shows the pending icon with in-stock actions; work orders omit batch in-stock.
     * Status 1 shows complete with pay, copy, sales return and more. Status 2 shows obsolete with
     * copy only. Any other status leaves the icon, bar and overflow menu as they were.
     */
    private void updateStatusAndOptions() {
        switch (stockOrder.orderStatus) {
            case 0:
                binding.ivStatus.setImageResource(R.mipmap.ic_pending);
                if (stockOrder.isWorkOrder()) {
                    showOptions(allInStockOption, payOption, editOption, copyOption, invalidOption, localPrintOption, cloudPrintOption,
                            refundOption, electronicBillingOption, printOption, downFormOption);
                } else {
                    showOptions(allInStockOption, batchInStockOption, payOption, editOption,
                            copyOption, invalidOption, localPrintOption, cloudPrintOption, refundOption, electronicBillingOption, printOption, downFormOption);
                }
                break;
            case 1:
                binding.ivStatus.setImageResource(R.mipmap.ic_complete);
                showOptions(payOption, copyOption, salesReturnOption,
                        invalidOption, localPrintOption, cloudPrintOption, refundOption, electronicBillingOption, printOption, downFormOption);
                break;
            case 2:
                binding.ivStatus.setImageResource(R.mipmap.ic_obsolete);
                showOptions(copyOption);
                break;
        }
        // Remaining quantities in product rows are shown only while the order has status 0.
        productAdapter.showRemain(stockOrder.orderStatus == 0);

        // These from_type overrides run after the bar is built, so they hide it whatever actions
        // were chosen.
        if (fromType == 41) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.llOption.setVisibility(View.GONE);
            binding.tvChangeSupplier.setVisibility(View.GONE);
        } else if (fromType == 62) {
            binding.llOption.setVisibility(View.GONE);
            binding.tvChangeSupplier.setVisibility(View.GONE);
        }
    }

    /**
     * Refuses silently for from_type 41, for saleOrderStatus bit 0x1 and for orderFlag bit 0x10. A
     * toast explains the refusal when money has been paid or when stock exists (status 0 with
     * quantityRealAbs above 0, or status 1). Example: status 0, quantityRealAbs 3, realPayAmount 0
     * gives the stock toast.
     */
    private void tryChangeSupplier() {
        if (fromType == 41) {
            return;
        }
        if ((stockOrder.saleOrderStatus & 0x1) != 0) {
            return;
        }
        if ((stockOrder.orderFlag & 0x10L) != 0) {
            return;
        }
        if (stockOrder.realPayAmount != 0) {
            showToastRes(R.string.change_supplier_have_pay_amount);
            return;
        }
        if (stockOrder.orderStatus == 0 && stockOrder.quantityRealAbs > 0 ||
                stockOrder.orderStatus == 1) {
            showToastRes(R.string.change_supplier_have_stock_hint);
            return;
        }

        openSupplierList();
    }

    private void openSupplierList() {
        if (fromType == 41) {
            return;
        }
        // Tells the supplier list whether the order has a nonzero realPayAmount; the choice
        // returns to onSupplierSelected.
        SupplierListActivity.startWithSelection(hostActivity,
                stockOrder.realPayAmount != 0, false, this::onSupplierSelected);
    }

    private void openLastOrder() {
        // Opens this same screen for the previous order with from_type 41, which hides the action
        // bar and log and blocks product and supplier actions.
        Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", stockOrder.lastStockOrderId);
        startActivity(intent);
    }

    private void onSupplierSelected(int i, Intent intent) {
        // Saves only when a supplier comes back and its id differs from the current supplierId.
        if (i == RESULT_OK && intent != null) {
            Supplier supplier = (Supplier) SerializeUtils.deserialize(intent.getByteArrayExtra("supplier"));
            if (supplier != null && supplier.supplierId != stockOrder.supplierId) {
                presenter.saveOrderSupplier(stockOrder, supplier);
            }
        }
    }

    private void openSaleOrder() {
        Intent i = new Intent(hostActivity, OrderDetailActivity.class);
        // The sale order opens with from_type 76.
        i.putExtra("from_type", 76);
        i.putExtra("order_id", stockOrder.saleOrderId);
        startActivity(i);
    }

    /**
     * Mapper for the expense total in bindExpenses.
     */
    private static Double getExpenseAmount(ExpenseInfo info) {
        return info.amount;
    }

    /**
     * A successful refund posts an OrderEvent of type 2 for this order and reloads the header.
     */
    private void onRefundResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            TaskDispatcher.getInstance().post(new StockManager.OrderEvent(2, orderId));
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Binds header fields from stockOrder, then remark images, expenses, other payables and the
     * action bar. The work-order block runs last so that the urgent icon can replace the status
     * icon set in updateStatusAndOptions.
     */
    private void bindOrderViews() {
        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus == 0 && canEdit ? View.VISIBLE : View.GONE);
        String payableAmount = NumberFormatUtils.format(stockOrder.payableAmount, getScreenWidth());
        // Debt is payable minus paid via subtract2; for example, payable 100 and paid 30 give a
        // debt of 70.
        String debt = NumberFormatUtils.format(
                DoubleUtil.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount), getScreenWidth());
        binding.tvPayable.setText(formatLabelValue(R.string.payable, payableAmount));
        String quantityText = formatLabelValue(R.string.total, stockOrder.unitAggregate);
        // Gift units, when present, are appended to the total quantity text.
        if (!TextUtils.isEmpty(stockOrder.freeProductUnitAggregate)) {
            quantityText = String.format("%s%s", quantityText,
                    String.format(getString(R.string.contains_the_gift_format),
                    stockOrder.freeProductUnitAggregate));
        }
        binding.tvQuantityUnfold.setText(quantityText);
        binding.tvQuantity.setText(quantityText);
        binding.tvDebt.setText(formatLabelValue(R.string.simple_this_order_debt, debt));
        binding.tvDealAndDebt.setText(String.format(getString(R.string.payable_and_debt_format), payableAmount, debt));
        // With a nonzero totalAmount, the percentage is (total - discount) / total * 100 to two
        // decimals; for example, total 200 and discount 20 give 90.00. With a total of 0 it falls
        // back to getPayableAmountWithOutOther() * 100, which avoids dividing by zero.
        binding.tvDiscount.setText(String.format(getString(R.string.order_discount),
                NumberFormatUtils.format(stockOrder.discountAmount, getScreenWidth()),
                stockOrder.totalAmount == 0 ? NumberFormatUtils.formatDecimal(stockOrder.getPayableAmountWithOutOther() * 100, 2) :
                        NumberFormatUtils.formatDecimal(((stockOrder.totalAmount - stockOrder.discountAmount) / stockOrder.totalAmount) * 100, 2), "%"));
        binding.llDiscount.setVisibility(stockOrder.discountAmount != 0 && canEdit ? View.VISIBLE : View.GONE);
        binding.tvPaymentGoods.setText(NumberFormatUtils.formatDecimal(stockOrder.totalAmount, 2));
        binding.tvSupplierName.setText(stockOrder.getSupplier());
        // Visitor orders not in status 2 show the change-supplier text. Non-visitor orders show
        // the icon instead when also free of flag 0x10.
        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus != 2 ? View.VISIBLE : View.GONE);
        binding.ivChangeSupplier.setVisibility(!stockOrder.isVisitor() && stockOrder.orderStatus != 2 && (stockOrder.orderFlag & 0x10L) == 0 ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(DateUtils.formatTime(stockOrder.createTime, "yyyy-MM-dd HH:mm"));
        binding.tvOrderNumber.setText(stockOrder.orderNo);
        binding.tvHandlerPerson.setText(stockOrder.followerName);
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), stockOrder.printCount));
        // The warehouse row appears only when branches are enabled and the order has a warehouse
        // name.
        if (settingsManager.isBranchEnabled() && !TextUtils.isEmpty(stockOrder.warehouseName)) {
            binding.tvWarehouseName.setText(stockOrder.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }
        binding.tvRemark.setText(!TextUtils.isEmpty(stockOrder.remark) ? stockOrder.remark : "");
        binding.tvRemark.setVisibility(!TextUtils.isEmpty(stockOrder.remark) ? View.VISIBLE : View.GONE);
        // Without product permission 32 the top arrow is hidden even if canEdit made it visible.
        if (!AuthorityUtils.hasProductPermission(32L)) {
            binding.ivArrowTop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(stockOrder.lastStockOrderNo)) {
            binding.groupOriginalOrder.setVisibility(View.VISIBLE);
            binding.tvOriginalNumber.setText(stockOrder.lastStockOrderNo);
        }
        if (!TextUtils.isEmpty(stockOrder.saleOrderNo)) {
            // The sales-order icon follows canSale, matching the check in onClick.
            binding.ivSalesOrder.setVisibility(AuthorityUtils.canSale() ? View.VISIBLE : View.GONE);
            binding.tvSalesOrder.setVisibility(View.VISIBLE);
            binding.tvSalesOrderText.setVisibility(View.VISIBLE);
            binding.tvSalesOrder.setText(stockOrder.saleOrderNo);
        }
        bindRemarkImages();
        bindExpenses();
        bindOtherPayables();
        updateStatusAndOptions();
        if (stockOrder.isWorkOrder()) {
            // Flag bit 0x80 on a work order replaces the status icon with the urgent one.
            if ((stockOrder.orderFlag & 0x80L) != 0) {
                binding.ivStatus.setImageResource(R.mipmap.ic_urgent1);
            }
            if (stockOrder.orderExtend != null && !TextUtils.isEmpty(stockOrder.orderExtend.customOrderNo)) {
                binding.tvOrderCustomNumber.setVisibility(View.VISIBLE);
                binding.tvOrderCustomNumberText.setVisibility(View.VISIBLE);
                binding.tvOrderCustomNumber.setText(stockOrder.orderExtend.customOrderNo);
            } else {
                binding.tvOrderCustomNumber.setVisibility(View.GONE);
                binding.tvOrderCustomNumberText.setVisibility(View.GONE);
            }
        } else {
            binding.tvOrderCustomNumber.setVisibility(View.GONE);
            binding.tvOrderCustomNumberText.setVisibility(View.GONE);
        }
    }

    private void downloadForm() {
        // The first call requests type 22 templates; later calls reuse the cached list.
        if (printTemplates == null) {
            presenter.loadPrintTemplates(22);
        } else {
            showPrintTemplates(printTemplates);
        }
    }

    private String formatLabelValue(@StringRes int resId, String value) {
        // Joins the label resource and the value with a single space.
        return String.format("%s %s", getString(resId), value);
    }

    private void openRefund() {
        ActivityLauncher.forFragmentActivity(this).launch(
                StockOrderRefundActivity.createIntent(this, stockOrder),
                this::onRefundResult);
    }

    private void choosePrinter() {
        // Opens the printer chooser with type 3. A Wi-Fi choice goes to the print entry screen
        // with isLocal true; any other choice prints with isLocal true.
        PrinterActivity.Companion.start(hostActivity, 3, this::onPrinterSelected);
    }

    private void onPrinterSelected(boolean isWifi) {
        if (isWifi) {
            openPrintEntry(true);
        } else {
            printOrder(true);
        }
    }

    private boolean canPay() {
        // Needs order permission 256. Visitor orders also hide pay once nothing remains owed; for
        // example, payable 50 and paid 50 leave 0, so pay is hidden.
        if (!AuthorityUtils.isOrderAllowed(256L)) {
            return false;
        }
        if (stockOrder.isVisitor() && DoubleUtil.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount) <= 0) {
            return false;
        }
        return true;
    }

    private void openRemarkEditor() {
        // Ignored until an order is loaded. The editor receives the remark text, type 39, the
        // order id and the image list.
        if (stockOrder == null) {
            return;
        }
        Intent i = new Intent(this, AddRemarkActivity.class);
        i.putExtra("productRemark", stockOrder.remark);
        i.putExtra("add_remark_type", 39);
        i.putExtra("order_id", orderId);
        i.putExtra("remark_image", stockOrder.remarkImage);
        ActivityLauncher.forFragmentActivity(this).launch(i, this::onRemarkResult);
    }

    private boolean canRefund() {
        // Refund is hidden when no money has moved: a non-negative payable with nothing paid, or a
        // negative payable fully paid back. Example: payable -40 and paid -40 hide it, while paid
        // -10 shows it.
        if (!AuthorityUtils.isOrderAllowed(256L)) {
            return false;
        }
        return !(
                stockOrder.payableAmount >= 0 && stockOrder.realPayAmount == 0 ||
                        stockOrder.payableAmount < 0 && stockOrder.realPayAmount == stockOrder.payableAmount
        );
    }

    private void bindRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(stockOrder.remarkImage)) {
            // remarkImage is a comma-separated list. An empty value yields an empty list, which
            // clears any images from an earlier bind.
            Collections.addAll(imageList, stockOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(imageList);
    }

    private void onRemarkImageClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Previews every remark image, starting at the tapped position.
        ArrayList<MediaBean> images = new ArrayList<>();
        for (String imageUrl : remarkImageAdapter.getData()) {
            images.add(new MediaBean(imageUrl, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void openPrintEntry(boolean isLocal) {
        // Opens the print entry screen for this order id; the flag decides between a local and a
        // cloud job.
        PrintEntryActivity.startStockOrderCloudPrint(this, orderId, true, isLocal);
    }

    @Override
    public void showElectronicBill(ElectronicBillResp data) {
        // Opens the bill screen with the returned preview image URL and type 3.
        ElectronicBillActivity.startByOrderId(this, orderId, data.orderPreviewImgUrl, 3);
    }

    private void bindExpenses() {
        List<ExpenseInfo> orderDetailExpenses = stockOrder.otherFinances;
        if (orderDetailExpenses == null || orderDetailExpenses.isEmpty()) {
            binding.llExpense.setVisibility(View.GONE);
        } else {
            binding.llExpense.setVisibility(View.VISIBLE);
            binding.clExpenseTotal.setVisibility(View.VISIBLE);
            // Sums each amount with add2. For example, 12.5 and 7.5 give 20.00, prefixed with the
            // currency symbol; the list is non-empty here, so the orElse fallback is not reached.
            Double total = Stream.of(stockOrder.otherFinances).map(StockOrderDetailNewActivity::getExpenseAmount)
                    .reduce(DoubleUtil::add2).orElse(null);
            binding.tvOtherExpense.setText(String.format("%s%s", LanguageUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(total, 2)));
            binding.rvExpense.setLayoutManager(new LinearLayoutManager(hostActivity));
            // A new adapter and layout manager are set on every bind.
            OrderDetailExpenseAdapter expenseAdapter = new OrderDetailExpenseAdapter(stockOrder.otherFinances, R.layout.item_of_order_detail_other_expense, true);
            binding.rvExpense.setAdapter(expenseAdapter);
        }
    }

    private void bindOtherPayables() {
        List<ExpenseInfo> otherPayables = stockOrder.otherPayableFinances;
        // Unlike bindExpenses, nothing is hidden for an empty list; the view keeps its earlier
        // state.
        if (otherPayables == null || otherPayables.isEmpty()) {
            return;
        }
        binding.rvOtherPayable.setLayoutManager(new LinearLayoutManager(hostActivity));
        OrderDetailExpenseAdapter expenseAdapter = new OrderDetailExpenseAdapter(stockOrder.otherPayableFinances, R.layout.item_of_order_detail_expense, false);
        binding.rvOtherPayable.setAdapter(expenseAdapter);
    }

    public void printOrder(boolean isLocal) {
        // Passes the whole order object rather than its id, unlike openPrintEntry.
        PrintEntryActivity.startStockOrderPrint(this, stockOrder, false, isLocal);
    }

    @Override
    public void showPrintFailed() {
        ToastUtil.showShortToast(R.string.get_table_templates_failed);
    }

    /**
     * Entry point for other screens; fromType sets the read-only and hidden-bar cases described
     * above.
     */
    public static void start(Context context, long orderId, int fromType) {
        Intent intent = new Intent(context, StockOrderDetailNewActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }
}
