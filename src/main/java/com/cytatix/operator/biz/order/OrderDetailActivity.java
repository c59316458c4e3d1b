package com.cytatix.operator.biz.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.logger.AppLog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu;
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOrderDetailBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.OrderOther;
import com.cytatix.operator.pojo.OrderPoint;
import com.cytatix.operator.pojo.OrderWorkOrder;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleSubOrder;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WorkOrderProgress;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ListSorterUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeAddressDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultiPriceDetailDialog;
import com.cytatix.operator.widget.NewInputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.OrderPointDetailDialog;
import com.cytatix.operator.widget.OrderProductWorkOrderDialog;
import com.cytatix.operator.widget.PagePrintDialog;
import com.cytatix.operator.widget.QrCodeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import bankpay.HebeiBankPayer;

import keyevent.KeyEventHandler;

import kotlin.Unit;

import menu.MenuLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permission.PermissionRequester;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.SelectableItem;

import tip.TipPopup;
import tip.TipPopupBuilder;

/**
 * Screen for one order, bound to ActivityOrderDetailBinding and driven by OrderDetailPresenter; it
 * is its own click listener for the views registered in afterInit, and onClick dispatches them by
 * view id.
 */
public class OrderDetailActivity extends HiltBaseActivity<ActivityOrderDetailBinding,
        OrderDetailPresenter> implements View.OnClickListener {

    /**
     * Extra key under which the order remark text goes to AddRemarkActivity in openRemarkEditor.
     */
    private static final String EXTRA_PRODUCT_REMARK = "productRemark";
    /**
     * Extra key for the comma-separated remark image list sent to AddRemarkActivity alongside the
     * remark text.
     */
    private static final String EXTRA_REMARK_IMAGE = "remark_image";

    /**
     * Read from the "order_id" extra in initData, defaulting to 0 when absent; every presenter
     * reload, print, refund and download call uses this id rather than currentOrder.orderId.
     */
    private long orderId;
    /**
     * Delivery id remembered by showTipPopup so that a later click on llTip opens express input
     * for that same delivery in onClick.
     */
    private long tipDeliveryId;
    // 是否拆分过, 退出时带回
    private boolean splitSuccess;
    /**
     * Counter raised on every loaded order and on onScheduleSaved; isSameOrder compares a reply's
     * version with it so schedule answers for an older load are dropped. Example: loads make it 3,
     * a reply carrying 2 is ignored.
     */
    private int orderVersion;
    /**
     * Null until the first onOrderLoaded; onClick, onBackPressed, canEditOrder and
     * openRemarkEditor check for null, while most other methods assume it is already set.
     */
    private Order currentOrder;
    /**
     * Store chosen for a cloud order, either derived in bindOrderDetails or picked in
     * showStorePicker; it is passed on to allocateWarehouse and transferStock.
     */
    private Store selectedStore;
    /**
     * Warehouse used for delivery and payment steps; set by the pickers or derived in
     * bindOrderDetails, and reset to null by clearWarehouse when the delivery-all dialog is
     * dismissed.
     */
    private Warehouse selectedWarehouse;
    /**
     * Overflow menu holding the actions that do not fit on the bottom bar; rebuilt on every
     * setupBottomActions call, so it stays null until actions are first laid out.
     */
    private TransferItemPopMenu morePopMenu;
    /**
     * Kept so dismissAddressDialog can close the dialog after the presenter saves a new address.
     */
    private ChangeAddressDialog changeAddressDialog;
    /**
     * Product list adapter; it shares the orderItems list instance, so the list is refilled in
     * place rather than replaced.
     */
    private OrderDetailProductAdapter productAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * Display rows built by OrderItemBuilder.buildDisplayItems; created in initData before
     * initViews hands it to the adapter, and onProductsLoaded clears and refills it.
     */
    private List<OrderItemBuilder> orderItems;

    /**
     * Action items created once in buildActions; refreshActions chooses among them by order state
     * and setupBottomActions lays them out.
     */
    private TransferPopMenuItem affirmAction, receiveAction, shipAction, editAction, localPrintAction,
            printAction, copyAction, salesReturnAction, invalidAction, deleteAction, shareAction,
            scanLookAction, changeHandlerAction, downFormAction, refundAction, electronicBillAction,
            remotePrintAction, deliverPrintAction, distributionAction, cloudPrintAction,
            partialPrintAction, moreAction, deliveryAllAction, splitOrderAction, scheduleAction;

    /**
     * Used for isModuleFlag4Enabled, which decides whether the express button and the express tip
     * popup may show.
     */
    @Inject
    StockFlagChecker orderDetailHelper;
    @Inject
    ManagerRegistry managerRegistry;
    @Inject
    DataManager dataManager;
    @Inject
    CorporationManager corporationManager;
    /**
     * Injected presenter handed back from createPresenter, so the base class works with this same
     * instance as presenter.
     */
    @Inject
    OrderDetailPresenter orderDetailPresenter;
    @Inject
    PrintManager printManager;
    @Inject
    KpOperatorApiManager apiManager;

    /**
     * Every action that can ever appear, in display priority order; buildActions sets a default
     * order and sortActions can replace the list with a reordered one.
     */
    private List<TransferPopMenuItem> allActions;
    /**
     * Candidate list last passed to setupBottomActions; dispatchKeyAction checks membership here
     * so shortcut keys only trigger actions offered for the current state.
     */
    private List<TransferPopMenuItem> shownActions;
    /**
     * Created lazily in showTipPopup on first use.
     */
    private TipPopup tipPopup;
    /**
     * Warehouse chooser opened from the delivery-all dialog when its PRICE_TYPE button is pressed;
     * recreated on each showWarehouseSelector call.
     */
    private BottomListDialog<Warehouse> warehouseListDialog;
    /**
     * Whether cost and profit figures are shown; loaded in initData from a saved string that
     * defaults to "true" and saved again by toggleShowCost.
     */
    private boolean showCost;
    /**
     * Taken from the company setting in initData; in this mode received money is shown, arrears
     * and freight rows are hidden and receiving requires a scan gun or POS device.
     */
    private boolean fastVersion;
    /**
     * Customer type reported with the product list; passed to share and electronic bill views.
     */
    private int customerType;
    /**
     * Decimal places for money values, fixed to 2 in initData and used by every amount formatted
     * here.
     */
    private int decimalPlaces;
    /**
     * Caller type from the "from_type" extra; values 41, 45, 62, 75 and 76 turn the screen into a
     * restricted view with fewer or no actions.
     */
    private int fromType;
    /**
     * Stays null on devices without keyboard support, in which case onKeyDown and onKeyUp skip it.
     */
    private KeyEventHandler keyHandler;
    /**
     * Export templates of type 16 cached after the first non-empty load so later downloads skip
     * the presenter request.
     */
    private List<PrintTemplate> printTemplates;
    /**
     * Whether more product pages exist; onRefresh only asks for another page while this is true.
     */
    private boolean hasMoreProducts = true;
    /**
     * Profit row visibility saved before the QR dialog hides it, so onQrDismiss restores it only
     * if it had been visible.
     */
    private boolean profitWasVisible = false;
    /**
     * Whether a production schedule exists for the order; reset to UNKNOWN on each load and set by
     * onScheduleCreated or onScheduleSaved.
     */
    private ScheduleState scheduleState = ScheduleState.UNKNOWN;
    /**
     * Time in milliseconds of the last accepted print request; 0 means none yet, which lets the
     * first print through without a wait.
     */
    private long lastPrintTime = 0L;

    /**
     * Ends the screen with RESULT_OK and no data; calling super.onBackPressed directly skips this
     * class's onBackPressed, so the serialized order is not attached.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Returns null instead of 0.0 so MultiPriceDetailDialog gets no amount when the sale product
     * has none or is missing.
     */
    private Double getMultiPriceAmount(ProductExtend extend) {
        if (extend != null && extend.saleProduct != null
                && extend.saleProduct.multiPriceProductAmount != 0.0) {
            return extend.saleProduct.multiPriceProductAmount;
        }
        return null;
    }

    /**
     * Delivers the whole order to a warehouse, directly when only one warehouse exists and
     * otherwise through a dialog whose confirm button calls onWarehouseDialogAction with
     * selectedWarehouse.
     */
    private void showWarehouseSelector() {
        // 全部发货
        List<Warehouse> warehouseList = DIProvider.getShopManager().getSaleManager().getWarehouses(false);
        // With exactly one warehouse there is nothing to choose, so delivery starts at once with
        // the force flag false.
        if (warehouseList.size() == 1) {
            presenter.deliverOrder(orderId, warehouseList.get(0).warehouseId,
                    warehouseList.get(0).warehouseName, false);
            return;
        }
        UsingWarehouseTransferDialog dialog = new UsingWarehouseTransferDialog(hostActivity);
        dialog.setOnActionListener((type, userId, companyId, address) ->
                onWarehouseDialogAction(dialog, type, userId, companyId, address));
        // Clearing selectedWarehouse on dismiss means the next opening starts again from the saved
        // preference instead of a stale pick.
        dialog.setOnDismissListener(this::clearWarehouse);
        dialog.setup(0L, 0L, getString(R.string.store_warehouse_tip));
        // The saved preference is parsed as a warehouse id; the default "0" matches no warehouse,
        // so the loop below leaves selectedWarehouse as it was.
        long warehouseId = Long.parseLong(DataManager.getInstance()
                .loadCurrentUserString("local.delivery.operation.warehouse", false, "0"));
        List<Warehouse> showList = DIProvider.getShopManager().getSaleManager().getWarehouses(false);
        // Marks only the saved warehouse as selected and clears the flag on the others, because
        // the same Warehouse objects feed the bottom list dialog.
        for (int i = 0; i < showList.size(); i++) {
            Warehouse warehouse = showList.get(i);
            if (warehouseId == warehouse.warehouseId) {
                warehouse.selected = true;
                selectedWarehouse = warehouse;
                dialog.setWarehouseName(warehouse.warehouseName);
            } else {
                warehouse.selected = false;
            }
        }

        // When nothing matched the saved id, the first warehouse becomes the default selection.
        if (selectedWarehouse == null) {
            showList.get(0).selected = true;
            selectedWarehouse = showList.get(0);
            dialog.setWarehouseName(selectedWarehouse.warehouseName);
        }
        // This list dialog is not shown here; onWarehouseDialogAction shows it when the dialog's
        // PRICE_TYPE button is pressed.
        warehouseListDialog = new BottomListDialog<>(hostActivity, showList, getString(R.string.store_warehouse_tip),
                R.style.BottomDialog);
        warehouseListDialog.setOnItemSelectedListener((position, warehouse) ->
                onWarehouseSelected(dialog, position, warehouse));
        dialog.hideExtraViews();
        dialog.show();
    }

    /**
     * Collects first images from at most the first three order rows; rows without a product are
     * skipped, so fewer than three may return. Example: five rows where the second lacks a product
     * give two images.
     */
    private List<String> getFirstThreeImages() {
        List<String> list = new ArrayList<>();
        int len = Math.min(orderItems.size(), 3);
        for (int i = 0; i < len; i++) {
            ProductExtend extend = orderItems.get(i).productExtend;
            if (extend != null && extend.product != null) {
                list.add(extend.product.getFirstImage());
            }
        }
        return list;
    }

    /**
     * Shows the work order rough amount only when the company attribute is selected and the
     * order's work order summary carries a value; otherwise hides the row and clears its text.
     */
    private void refreshRoughAmount() {
        CorpAttr attr = corporationManager.getRoughAmountAttr();
        if (attr != null && attr.getSelected()) {
            WorkOrderProgress workOrderSum = currentOrder.workOrderSum;
            if (workOrderSum != null && workOrderSum.roughAmount != null) {
                binding.llRoughAmount.setVisibility(View.VISIBLE);
                binding.tvRoughAmount.setText(NumberFormatUtils.format(currentOrder.workOrderSum.roughAmount,
                        decimalPlaces));
                return;
            }
        }
        binding.llRoughAmount.setVisibility(View.GONE);
        binding.tvRoughAmount.setText("");
    }

    /**
     * Uses the unit index of the first sale detail, or 0 when there is no sale product or no
     * detail.
     */
    private int getUnitIndex(ProductExtend extend) {
        if (extend != null && extend.saleProduct != null && !extend.saleProduct.details.isEmpty()) {
            return extend.saleProduct.details.get(0).unitIndex;
        }
        return 0;
    }

    /**
     * Flips cost display, persists it, swaps the eye icon and redraws both the product list and
     * the profit figure so all cost values change together.
     */
    private void toggleShowCost(boolean isShowCost) {
        this.showCost = isShowCost;
        // 保存显示隐藏的结果,下次进入沿用
        DataManager.getInstance().saveObject("local.offline.sync.success2", isShowCost, false);
        binding.ivEye.setImageResource(isShowCost ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        productAdapter.setShowCostOrProfit(isShowCost);
        productAdapter.notifyDataSetChanged();
        refreshProfit();
    }

    /**
     * Same source as getUnitIndex: the first sale detail's unit name, or an empty string.
     */
    private String getUnitName(ProductExtend extend) {
        if (extend != null && extend.saleProduct != null && !extend.saleProduct.details.isEmpty()) {
            return extend.saleProduct.details.get(0).unitName;
        }
        return "";
    }

    /**
     * Confirm handler of the copies input; the typed text is parsed as the number of copies for
     * the delivery print screen.
     */
    private void printDeliverCopies(Dialog dialog, String text) {
        DeliveryPrintEntryActivity.start(this, orderId, NumberParser.parseInt(text), true);
        dialog.dismiss();
    }

    /**
     * Builds the popup on first use, then records which delivery a click on it should open.
     */
    private void showTipPopup(long deliveryId) {
        if (tipPopup == null) {
            initTipView();
        }
        this.tipDeliveryId = deliveryId;
        tipPopup.show();
    }

    /**
     * Keeps the actions that are in the candidate list and visible, in allActions order, not in
     * the order given. When more than three remain, moreAction is inserted at index 3, so the bar
     * holds three actions plus "more" and the rest go to the overflow menu. Example: six visible
     * give [a,b,c,more,d,e,f]; a, b, c and more go on the bar and d, e, f into morePopMenu. With
     * exactly four visible, all four go on the bar.
     */
    private void setupBottomActions(List<TransferPopMenuItem> actions) {
        shownActions = actions;
        List<TransferPopMenuItem> visible = Stream.of(allActions)
                .filter(action -> isActionEnabled(actions, action))
                .toList();

        // With nothing to offer, the bar is hidden and the overflow menu keeps its previous
        // contents.
        if (visible == null || visible.isEmpty()) {
            binding.llBottom.setVisibility(View.GONE);
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        List<TransferPopMenuItem> moreActions = new ArrayList<>();
        List<TransferPopMenuItem> visibleTextViews = new ArrayList<>();
        if (visible.size() > 3) {
            visible.add(3, moreAction);
        }
        binding.llBottom.removeAllViews();
        for (TransferPopMenuItem action : visible) {
            if (visibleTextViews.size() < 4) {
                // The first view added gets the orange layout and the others the normal one.
                int layoutId = visibleTextViews.isEmpty() ? R.layout
                        .text_view_order_detail_option_orange : R.layout
                        .text_view_order_detail_option_normal;
                action.addToAt(binding.llBottom, 0, layoutId);
                visibleTextViews.add(action);
            } else {
                moreActions.add(action);
            }
        }
        morePopMenu = new TransferItemPopMenu(this, moreActions);
    }

    /**
     * Builds one line per warehouse entry as "#index:product(elements)warehouse", with no newline
     * after the last. Example: two entries give "#0:Tea(Red)Main" and "#1:Cup" then the second
     * warehouse name on the next line.
     */
    @NonNull
    private static StringBuilder buildWarehouseDetailText(List<DvyProductBatchWarehouse> warehouses) {
        StringBuilder builder = new StringBuilder();
        int size = warehouses.size() - 1;
        for (int i = 0; i < warehouses.size(); ++i) {
            DvyProductBatchWarehouse warehouse = warehouses.get(i);
            builder.append("#").append(i).append(":").append(warehouse.productName);
            if (warehouse.elements != null && !warehouse.elements.isEmpty()) {
                String specialElement = "";
                for (DvyProductBatchWarehouse.SpecialElement element : warehouse.elements) {
                    specialElement += (element.elementName);
                }
                builder.append("(").append(specialElement).append(")");
            }
            builder.append(warehouse.warehouseName);
            if (i != size) {
                builder.append("\n");
            }
        }
        return builder;
    }

    /**
     * A successful refund posts an order change event with type 2 for this order so other screens
     * can update, then reloads the order here.
     */
    private void onRefundResult(int code, Intent data) {
        if (code == RESULT_OK) {
            EventBus.getDefault().post(new OrderManager.OrderChangeEvent(2, orderId));
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Shows the overflow menu and then adds a settings button to it, which opens the menu order
     * settings.
     */
    private void showSettingsMenu() {
        if (morePopMenu != null) {
            morePopMenu.show();
            morePopMenu.addButton(getString(R.string.setting), this::onSettingsClick);
        }
    }

    /**
     * 导出表单
     */
    private void onDownloadFormClick() {
        // Templates of type 16 are requested once; after showPrintTemplates caches a non-empty
        // list, later clicks reuse it.
        if (printTemplates == null) {
            presenter.loadPrintTemplates(16);
        } else {
            showPrintTemplates(printTemplates);
        }
    }

    /**
     * Picks the warning text by delivery state, then asks the presenter to validate delivery with
     * the given pay type. With product flag 0x40 set, a delivered order (status 2) gets the
     * return-product hint; without it, only a delivered order of delivery type 0 does. Every other
     * case keeps the plain invalid-order hint.
     */
    private void showInvalidOrderDialog(final long payTypeId, final String payTypeName) {
        String hint = getResources().getString(R.string.invalid_order_hint);
        if ((DIProvider.getShopManager().getSaleManager().getProductSetting().productFlag & 0x40L) != 0L) {
            if (currentOrder.deliveryStatus == 2) {
                hint = getString(R.string.invalid_order_return_product_hint);
            } else if (currentOrder.deliveryStatus == 0) {
                hint = getResources().getString(R.string.invalid_order_hint);
            }
        } else {
            if (currentOrder.deliveryStatus == 0) {
                hint = getResources().getString(R.string.invalid_order_hint);
            } else if (currentOrder.deliveryStatus == 2 && currentOrder.deliveryType == 0) {
                hint = getString(R.string.invalid_order_return_product_hint);
            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(hint)
                .build(this);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // Uses the order's sysVersion so the presenter acts on the version of the order
                // that this screen shows.
                presenter.validateOrderDelivery(orderId, currentOrder.sysVersion, payTypeId, payTypeName);
            }
        });
        dialog.show();
    }

    /**
     * Undoes showShareCodeDialog: restores the profit row only if it was visible before, and turns
     * the QR mode of the product list off.
     */
    private void onQrDismiss(DialogInterface dialogInterface) {
        if (profitWasVisible) {
            binding.llProfit.setVisibility(View.VISIBLE);
        }
        productAdapter.setShowQRCode(false);
    }

    /**
     * Shows the store list with the current store marked, and onStoreSelected takes the pick.
     */
    private void showStorePicker() {
        List<Store> storeList = DIProvider.getShopManager().getSaleManager().getStores();
        for (Store store : storeList) {
            if (selectedStore != null && store.storeId.longValue() == selectedStore.storeId.longValue()) {
                store.selected = true;
            }
        }
        BottomListDialog<Store> dialog = new BottomListDialog<>(this, storeList,
                getString(R.string.choose_order_store), R.style.BottomDialog);
        dialog.setOnItemSelectedListener(this::onStoreSelected);
        dialog.show();
    }

    /**
     * CONFIRM needs a warehouse and otherwise only shows a toast; PRICE_TYPE opens the warehouse
     * list; the other dialog actions are ignored.
     */
    private void onWarehouseDialogAction(UsingWarehouseTransferDialog dialog,
                                         UsingWarehouseTransferDialog.ClickType action, long userId,
                                         long companyId, String address) {
        switch (action) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showToastMessage(getString(R.string.store_warehouse_tip));
                    return;
                }
                // The dialog is dismissed before delivery, which also runs clearWarehouse, but the
                // id and name are read from selectedWarehouse after that dismissal call.
                dialog.dismiss();
                presenter.deliverOrder(orderId, selectedWarehouse.warehouseId,
                        selectedWarehouse.warehouseName, false);
                break;
            case PRICE_TYPE:
                warehouseListDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Lists warehouses with the true filter, unlike the delivery-all path, and marks the one
     * already chosen.
     */
    private void showDeliveryWarehousePicker() {
        List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
        for (Warehouse warehouse : warehouses) {
            if (selectedWarehouse != null && warehouse.warehouseId == selectedWarehouse.warehouseId) {
                warehouse.selected = true;
            }
        }
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(this, warehouses,
                getString(R.string.select_delivery_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectedListener(this::onDeliveryWarehouseSelected);
        dialog.show();
    }

    /**
     * Non-cloud orders go straight to the split screen; cloud orders (source 2) get a confirmation
     * dialog whose right button calls openBatchDelivery, which asks the presenter for a stock
     * transfer instead.
     */
    private void onSplitOrderClick() {
        // 云订单先提示
        if (currentOrder.source != 2) {
            openSplit();
            return;
        }
        ChooseDialog.builder(this).setTitle2("\u786e\u5b9a\u62c6\u5206\u8be5\u8ba2\u5355")
                .setMessage2("\u5c06\u6309\u6709\u5e93\u5b58\u548c\u65e0\u5e93\u5b58\u62c6\u5206\u6210\u4e24\u4e2a\u8ba2\u5355\uff0c\u5176\u4e2d\u6709\u5e93\u5b58\u7684\u8ba2\u5355\u53d8\u6210\u786e\u8ba4\u5355\uff0c\u65e0\u5e93\u5b58\u662f\u8349\u7a3f\u5355")
                .setRightListener(this::openBatchDelivery)
                .buildAndShow();
    }

    /**
     * Maps key codes 105, 103 and 102 to the F1, F2 and F3 handlers, each of which goes through
     * dispatchKeyAction.
     */
    private void initKeyHandler() {
        if (DeviceUtils.FeatureFlags.supportsKeyboard()) {
            keyHandler = new KeyHandler(this)
                    .addSingleCallback(105, false, this::onKeyF1)
                    .addSingleCallback(103, false, this::onKeyF2)
                    .addSingleCallback(102, false, this::onKeyF3);
        }
    }

    private void onWarehouseSelected(UsingWarehouseTransferDialog dialog, int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        dialog.setWarehouseName(warehouse.warehouseName);
    }

    /**
     * Entry point; the two extras are read back in initData under the same keys.
     */
    public static void start(Context context, long orderId, int fromType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    /**
     * Sets up the four-column grid and its adapter once, then replaces its data each time. The
     * remark image string is split on commas, so "a.jpg,b.jpg" gives two images and an empty
     * string clears the grid.
     */
    private void setupRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(currentOrder.remarkImage)) {
            Collections.addAll(list, currentOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(list);
    }

    /**
     * Opens the points detail dialog for the given order points.
     */
    private void showPointDetail(OrderPoint orderPoint, View anchor) {
        OrderPointDetailDialog dialog = new OrderPointDetailDialog(hostActivity);
        dialog.showOrderPoint(orderPoint);
        dialog.show();
    }

    /**
     * 是否能够修改此单
     */
    private boolean canEditOrder() {
        Order order = currentOrder;
        if (order != null && AuthorityUtils.isOrderEditable(order)) {
            if (order.source == 2) {
                return AuthorityUtils.isOrderAllowed(4L);
            } else if ((order.orderStatus & 1) != 0) {
                return AuthorityUtils.isOrderAllowed(32L);
            } else {
                return AuthorityUtils.isOrderAllowed(4L) && AuthorityUtils.isOrderAllowed(32L);
            }
        }
        return false;
    }

    /**
     * 是否能够修改地址
     */
    private boolean canEditAddress() {
        return currentOrder != null && AuthorityUtils.isOrderAllowed(4L)
                && AuthorityUtils.isOrderEditable(currentOrder);
    }

    /**
     * Run by scheduleAction; does nothing unless canScheduleOrder holds at click time, then asks
     * the presenter to ship the order by id.
     */
    private void openSplitOrNothing() {
        if (!canScheduleOrder()) {
            return;
        }
        presenter.shipOrder(currentOrder.orderId);
    }

    /**
     * Scheduling is offered only when all hold: sale order flag 0x10000 is set, the order has a
     * number, the caller type is not 41, 45, 62, 75 or 76, the company has work order production
     * enabled, the order is neither draft (bit 1) nor invalid (bit 8), a cloud order is confirmed
     * (bit 2), and subSourceType is 9 or 10. Example: a confirmed local order of subSourceType 9
     * qualifies; the same order as a draft does not.
     */
    private boolean canScheduleOrder() {
        if ((CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x10000L) != 0L) {
            Order order = currentOrder;
            if (order != null && !TextUtils.isEmpty(order.orderNum)) {
                int type = this.fromType;
                if (type != 41 && type != 45 && type != 75 && type != 62 && type != 76
                        && CorpSettingUtils.getCorpInfo().isHasWorkOrderOpenMes()) {
                    int orderStatus = order.orderStatus;
                    if ((orderStatus & 1) == 0 && (orderStatus & 8) == 0
                            && (order.source != 2 || (orderStatus & 2) != 0)) {
                        int subSourceType = order.subSourceType;
                        if (subSourceType == 9 || subSourceType == 10) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Condition of invalidAction: needs extended permission 2, an invalidatable order, and for
     * orders where isKpPay holds also scan-pay permission.
     */
    private boolean canReceive() {
        return currentOrder != null && AuthorityUtils.hasOrderExtendPermission(2L)
                && AuthorityUtils.isOrderInvalidable(currentOrder)
                && (!currentOrder.isKpPay() || (currentOrder.isKpPay() && AuthorityUtils.canScanPay()));
    }

    /**
     * Runs whatever the result code, since the saved menu order may have changed; the actions are
     * resorted and laid out again.
     */
    private void onWorkOrderSettingResult(int code, Intent data) {
        sortActions();
        refreshActions();
    }

    /**
     * An order that already has a distribution type opens the distribution editor directly;
     * otherwise the operator first picks one of two modes.
     */
    private void onDistributionModeClick() {
        DistributionInfo info = currentOrder.orderExtendEntity;
        if (info != null && info.distributeType != 0) {
            openDistribution(info);
        } else {
            // The list position decides the mode: position 0 becomes distributeType 1 and position
            // 1 becomes 2 in onDistributionModeSelected.
            BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(this,
                    Arrays.asList(new SelectableItem[]{
                            new ListSelectBean(getString(R.string.noutoasiakas)),
                            new ListSelectBean(getString(R.string.deliver_to_the_specified_location))}),
                    getString(R.string.select_distribution_mode), R.style.BottomDialog);
            dialog.setOnItemSelectedListener(this::onDistributionModeSelected);
            dialog.show();
        }
    }

    /**
     * 能否收款
     */
    private boolean canReceiveAmount() {
        boolean canReceive = AuthorityUtils.canReceiveMoney() && currentOrder.received < currentOrder.receivable;
        if (canReceive && fastVersion) {
            boolean enableScanGun = corporationManager.getCorpSettingRead().getAppScanPay() != 0
                    && corporationManager.getCorpSettingRead().isOpenScanPay();
            canReceive = enableScanGun || DeviceUtils.FeatureFlags.isHebeiPos();
        }
        return canReceive;
    }

    /**
     * Opens the menu order settings screen; onWorkOrderSettingResult resorts the actions when it
     * returns.
     */
    private void onSettingsClick(View view) {
        ActivityLauncher.with(hostActivity).launch(new Intent(hostActivity, OrderMenuLocationSettingActivity.class),
                this::onWorkOrderSettingResult);
        morePopMenu.dismiss();
    }

    /**
     * 能否退款
     */
    private boolean canRefund() {
        Order order = currentOrder;
        boolean isShowRefund = !(order.receivable >= 0.0 && order.received == 0.0)
                && !(order.receivable < 0.0 && order.received == order.receivable)
                && order.payStatus != 4 && order.payStatus != 5;
        if ((order.orderTag & 0x1000) != 0) {
            return (AuthorityUtils.canReceiveMoney() || AuthorityUtils.canScanPay()) && isShowRefund;
        } else {
            return (!order.isKpPay() && AuthorityUtils.canReceiveMoney() || (order.isKpPay() &&
                    (AuthorityUtils.canScanPay() || DeviceUtils.FeatureFlags.isHebeiPos()))) && isShowRefund;
        }
    }

    /**
     * Keeps the picked store for later allocation and shows its name.
     */
    private void onStoreSelected(int position, Store store) {
        selectedStore = store;
        binding.tvStore.setText(store.storeName);
    }

    /**
     * Runs the POS terminal step. A refund to the terminal uses the order's kpPayAmount; otherwise
     * the amount is what was received, reduced by the receivable when overpaid. Example: received
     * 120 against 100 gives 20, while received 80 stays 80.
     */
    private void showHebeiPay(Order payOrder, boolean pos, boolean refundToPos) {
        double kpPayAmount;
        if (refundToPos) {
            kpPayAmount = payOrder.orderExtendEntity.kpPayAmount;
        } else {
            kpPayAmount = payOrder.received;
            double receivable = payOrder.receivable;
            if (kpPayAmount > receivable) {
                kpPayAmount -= receivable;
            }
        }
        HebeiBankPayer.payWithType(this, payOrder.orderExtendEntity.hebeiBankPayType, kpPayAmount,
                new HebeiBankPayer.PayCallback() {
                    // Cancelling on the terminal makes no refund; it releases the refund lock
                    // taken before the terminal step.
                    @Override
                    public void onCancel() {
                        presenter.closeOrder(payOrder, pos, refundToPos);
                    }

                    @Override
                    public void onPaid(String payNo, double amount, int payType, String extra) {
                        // A completed terminal step goes on to the presenter refund with the
                        // terminal's pay number, type and amount, and the flag true marking that
                        // the terminal took part.
                        presenter.refundOrder(payOrder, pos, refundToPos, true, payNo, payType, amount);
                    }
                });
    }

    /**
     * 远程打印设置是否能用
     */
    private boolean canRemotePrint() {
        CorporationSetting setting = DIProvider.getShopManager().getSaleManager().getCorporationSetting();
        return (setting.departmentFlag & 0x400L) != 0L && (setting.printFlag & 1) != 0
                && !TextUtils.isEmpty(setting.remotePrints)
                && Long.parseLong(setting.remotePrints) != DIProvider.getStaffManager().getStaffId();
    }

    /**
     * Keeps the picked warehouse and writes its name into both the expanded and collapsed
     * warehouse rows.
     */
    private void onDeliveryWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        binding.tvWarehouse.setText(warehouse.warehouseName);
        binding.tvWarehouseUp.setText(selectedWarehouse.warehouseName);
    }

    /**
     * Checks run in order: POS support, tag 0x2000 blocks refunds, tag 0x4000 blocks them with a
     * mixed payment notice, tag 0x1000 goes through processRefund, isKpPay orders get the
     * confirmation dialog, and all others open the refund page.
     */
    private void onRefundClick() {
        if (!checkPosSupport()) {
            return;
        }
        int orderTag = currentOrder.orderTag;
        if ((orderTag & 0x2000) != 0) {
            showToastRes(R.string.can_not_refund_tip);
            return;
        }
        if ((orderTag & 0x4000) != 0) {
            showToastRes(R.string.mixture_payment_tip);
            return;
        }
        if ((orderTag & 0x1000) != 0) {
            processRefund();
        } else if (currentOrder.isKpPay()) {
            showRefundDialog(false);
        } else {
            openRefundPage();
        }
    }

    /**
     * Customer orders check credit first, using the presenter's cached customer and trade summary
     * when both exist and asking it to load them otherwise; visitor orders skip the check and go
     * straight to payment.
     */
    private void confirmDraftOrSend() {
        if (!currentOrder.isVisitor()) {
            if (presenter.customer != null && presenter.tradeCollect != null) {
                checkCustomerCredit(presenter.customer, presenter.tradeCollect);
            } else {
                presenter.loadCustomerTrade(currentOrder);
            }
        } else {
            proceedToPayment();
        }
    }

    /**
     * 是否可以发货
     */
    private boolean canShip() {
        return DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate()
                && currentOrder.deliveryStatus == 0 && currentOrder.deliveryType == 0
                && AuthorityUtils.hasCommonPermission(256L)
                && AuthorityUtils.hasCommonPermission(512L);
    }

    /**
     * Remark type 25 tells the remark screen it edits a sale order; a successful result reloads
     * the order in onRemarkResult.
     */
    private void openRemarkEditor() {
        if (currentOrder == null) {
            return;
        }
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra(EXTRA_PRODUCT_REMARK, currentOrder.remark);
        intent.putExtra("add_remark_type", 25);
        intent.putExtra("order_id", orderId);
        intent.putExtra(EXTRA_REMARK_IMAGE, currentOrder.remarkImage);
        ActivityLauncher.with(this).launch(intent, this::onRemarkResult);
    }

    /**
     * Matches a reply to the order shown: same id, same order number and the same orderVersion the
     * request was made with.
     */
    private boolean isSameOrder(long id, String orderNum, int version) {
        return currentOrder != null && currentOrder.orderId == id
                && TextUtils.equals(currentOrder.orderNum, orderNum) && orderVersion == version;
    }

    /**
     * The split flag from the result is kept so onBackPressed can hand it to the caller; a missing
     * data intent counts as not split.
     */
    private void onSplitResult(int code, Intent data) {
        if (code == RESULT_OK) {
            splitSuccess = data != null && data.getBooleanExtra("split_order_success", false);
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Starts from the order's current distribution info, or a new one when there is none, and sets
     * the chosen mode as position plus one, so positions 0 and 1 become types 1 and 2.
     */
    private void onDistributionModeSelected(int position, SelectableItem item) {
        DistributionInfo info = SerializeUtils.copy(currentOrder.orderExtendEntity);
        if (info == null) {
            info = new DistributionInfo();
        }
        info.distributeType = position + 1;
        info.orderId = orderId;
        openDistribution(info);
    }

    /**
     * Reorders allActions by the locally saved menu; with no saved menu the default order stays.
     * Each action with a non-zero default index gives its title and index as keys for the saved
     * nodes before sorting, and moreAction is not in allActions so it is never sorted.
     */
    private void sortActions() {
        List nodes = MenuLoader.loadLocalMenu(dataManager);
        if (!nodes.isEmpty()) {
            Map<String, Integer> childIndex = new HashMap<>();
            for (TransferPopMenuItem action : allActions) {
                if (action.getDefaultIndex() != 0) {
                    childIndex.put(action.text, action.getDefaultIndex());
                }
            }
            MenuLoader.applyKeysByTitle(nodes, childIndex);
            allActions = ListSorterUtils.INSTANCE.sortByAnotherList(allActions, nodes);
        }
    }

    /**
     * Switches the schedule action label to "reschedule" once a schedule is known to exist; before
     * buildActions runs there is no action to rename.
     */
    private void refreshScheduleLabel() {
        if (scheduleAction == null) {
            return;
        }
        scheduleAction.text = getString(scheduleState == ScheduleState.EXISTS
                ? R.string.reschedule_order : R.string.schedule_order);
    }

    /**
     * Ignores keys for the restricted caller types 41, 45, 62 and 76. Key 102 opens the remark
     * editor whatever the bar shows; the other keys need a visible bottom bar and act only on
     * actions that are offered and visible.
     */
    private void dispatchKeyAction(int keyCode) {
        int type = this.fromType;
        if (type == 41 || type == 45 || type == 62 || type == 76) {
            return;
        }
        if (keyCode == 102) {
            openRemarkEditor();
            return;
        }
        if (binding.llBottom.getVisibility() != View.GONE && shownActions != null) {
            TransferPopMenuItem target = null;
            // Key 105 runs the receive action. Key 103 takes the first print action in allActions
            // order, local or cloud, that is offered, falling back to the second one.
            if (keyCode != 103) {
                if (keyCode == 105 && shownActions.contains(receiveAction)) {
                    target = receiveAction;
                }
            } else {
                List<TransferPopMenuItem> actions = allActions.stream().filter(this::isPrintAction)
                        .collect(Collectors.toList());
                if (!actions.isEmpty()) {
                    if (shownActions.contains(actions.get(0))) {
                        target = actions.get(0);
                    } else if (actions.size() > 1 && shownActions.contains(actions.get(1))) {
                        target = actions.get(1);
                    }
                }
            }
            if (target != null && target.isVisible()) {
                target.action.run();
            }
        }
    }

    /**
     * Posts an order change event with type 2 before reloading so other screens see the new
     * remark.
     */
    private void onRemarkResult(int code, Intent data) {
        if (code == RESULT_OK) {
            EventBus.getDefault().post(new OrderManager.OrderChangeEvent(2, orderId));
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * The expected delivery date only shows while the extra info section is expanded and a
     * non-zero time exists; onClick calls this again after each toggle.
     */
    private void refreshSendTime() {
        DistributionInfo extend = currentOrder.orderExtendEntity;
        if (extend != null && extend.expectedDeliveryTime != 0L && binding.ivShowMore.isSelected()) {
            binding.llSendTime.setVisibility(View.VISIBLE);
            binding.tvSendTime.setText(DateUtils.formatTime(currentOrder.orderExtendEntity.expectedDeliveryTime,
                    "yyyy-MM-dd"));
        } else {
            binding.llSendTime.setVisibility(View.GONE);
        }
    }

    /**
     * A changed handler is announced with an order change event of type 2 and the order is
     * reloaded.
     */
    private void onHandlerResult(int code, Intent data) {
        if (code == RESULT_OK) {
            EventBus.getDefault().post(new OrderManager.OrderChangeEvent(2, orderId));
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * With both money and scan-pay permission, the operator chooses between the scan part and the
     * rest, and the tip shows both shares. Example: received 100 with kpPayAmount 30 shows 30 and
     * 70. Money permission alone opens the refund page, scan-pay alone opens the refund dialog,
     * and with neither nothing happens.
     */
    private void processRefund() {
        if (!checkPosSupport()) {
            return;
        }
        if (AuthorityUtils.canReceiveMoney() && AuthorityUtils.canScanPay()) {
            double kpPay = currentOrder.orderExtendEntity == null ? 0.0 : currentOrder.orderExtendEntity.kpPayAmount;
            String refundTip = String.format(getString(R.string.mixture_refund_tip), String.valueOf(kpPay),
                    String.valueOf(DoubleUtil.subtract2(currentOrder.received, kpPay)));
            ChooseDialog.builder(this)
                    .setTitle2(refundTip)
                    .setLeftText(getString(R.string.scan_qrcode_gathering))
                    .setRightText(getString(R.string.not_scan_pay))
                    .setLeftListener(this::onScanPay)
                    .setRightListener(this::onNotScanPay)
                    .buildAndShow();
        } else if (AuthorityUtils.canReceiveMoney()) {
            openRefundPage();
        } else if (AuthorityUtils.canScanPay()) {
            showRefundDialog(true);
        }
    }

    /**
     * Fills the whole order view. The flag, true when a reload asks for refresh, skips the store
     * and warehouse section so a choice the operator already made is not overwritten.
     */
    private void bindOrderDetails(boolean isReturn) {
        // Quantities use the company quantity scale, while money values below use decimalPlaces.
        binding.tvTotal.setText(NumberFormatUtils.format(currentOrder.quantity, getSelectedDecimal()));
        binding.tvReceivable.setText(NumberFormatUtils.format(currentOrder.receivable, decimalPlaces));
        if (fastVersion && currentOrder.received > 0.0) {
            binding.llReceived.setVisibility(View.VISIBLE);
            binding.tvReceived.setText(NumberFormatUtils.format(currentOrder.received, decimalPlaces));
        } else {
            binding.llReceived.setVisibility(View.GONE);
        }
        binding.tvProductMoney.setText(NumberFormatUtils.format(currentOrder.amount, decimalPlaces));
        binding.tvFreight.setText(NumberFormatUtils.format(currentOrder.orderExtendEntity == null ? 0.0
                : currentOrder.orderExtendEntity.otherReceivable, decimalPlaces));
        refreshProfit();
        refreshRoughAmount();

        // A zero discount hides the row; otherwise the rate is shown as a percentage, so 0.15
        // becomes "15.00" with the % sign.
        double discountAmount = currentOrder.discountAmount;
        if (discountAmount == 0.0) {
            binding.llDiscount.setVisibility(View.GONE);
        } else {
            binding.tvDiscount.setText(getString(R.string.order_discount1,
                    NumberFormatUtils.format(discountAmount, decimalPlaces),
                    NumberFormatUtils.format(currentOrder.discountRate * 100.0, 2), "%"));
            binding.llDiscount.setVisibility(View.VISIBLE);
        }

        // Shows "name company" through the space format when a company exists, or the name alone.
        String companyName = TextUtils.isEmpty(currentOrder.customerCompany)
                ? currentOrder.customerName
                : String.format(getString(R.string.space_format), currentOrder.customerName,
                currentOrder.customerCompany);

        binding.tvUserName.setText(companyName);
        // The phone shows only when present and the current staff may see phones of this
        // customer's handler.
        binding.tvPhone.setVisibility(!TextUtils.isEmpty(currentOrder.customerPhone)
                && SessionManager.getInstance().getStaff().hasViewCustomerPhone(currentOrder.customerHandlerStaffId)
                ? View.VISIBLE : View.GONE);
        String orderNumWorks = "";
        binding.tvPhone.setText(TextUtils.isEmpty(currentOrder.customerPhone) ? "" : currentOrder.customerPhone);
        // 地址
        boolean noAddress = TextUtils.isEmpty(currentOrder.customerCountry) &&
                TextUtils.isEmpty(currentOrder.customerProvince) &&
                TextUtils.isEmpty(currentOrder.customerCity) &&
                TextUtils.isEmpty(currentOrder.customerDistrict) &&
                TextUtils.isEmpty(currentOrder.customerAddress);

        // Four cases: no address but editable shows only the add button, an address and editable
        // shows it with the change button, no address and not editable hides the row, and an
        // address that is not editable shows it without a button.
        boolean canEditAddress = canEditAddress();
        if (noAddress && canEditAddress) {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.GONE);
            binding.tvEditAddress.setText(R.string.add_address);
        } else if (!noAddress && canEditAddress) {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(currentOrder.getAddress());
            binding.spaceView.setVisibility(View.VISIBLE);
            binding.tvEditAddress.setText(R.string.change_address);
        } else if (noAddress) {
            // 没有地址
            binding.llAddress.setVisibility(View.GONE);
        } else {
            // 有地址
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(currentOrder.getAddress());
            binding.spaceView.setVisibility(View.VISIBLE);
            binding.tvEditAddress.setVisibility(View.GONE);
        }
        // Copying makes sense only when there is an address to copy.
        binding.tvCopyAddress.setVisibility(noAddress ? View.GONE : View.VISIBLE);

        updateReceiverInfo(noAddress);

        if (!isReturn) {
            // An unconfirmed (bit 2 clear), valid (bit 8 clear) cloud order still needs a store,
            // so the store picker is offered.
            if (currentOrder.source == 2 && (currentOrder.orderStatus & 2) == 0
                    && (currentOrder.orderStatus & 8) == 0) {
                List<Store> list = DIProvider.getShopManager().getSaleManager().getStores();
                // A single store is preselected and its picker arrow hidden when the order already
                // names that store; with several stores the first is preselected and the arrow
                // shown.
                if (list.size() == 1) {
                    selectedStore = DIProvider.getShopManager().getSaleManager().getStores().get(0);
                    if (!TextUtils.isEmpty(currentOrder.storeName)
                            && selectedStore.storeId.longValue() == currentOrder.storeId) {
                        binding.ivStore.setVisibility(View.GONE);
                    } else {
                        binding.ivStore.setVisibility(View.VISIBLE);
                    }
                } else if (list.size() > 1) {
                    selectedStore = DIProvider.getShopManager().getSaleManager().getStores().get(0);
                    binding.ivStore.setVisibility(View.VISIBLE);
                } else {
                    binding.ivStore.setVisibility(View.VISIBLE);
                }
                // A store already on the order overrides the default, built from the order's own
                // store name and id.
                if (!TextUtils.isEmpty(currentOrder.storeName)) {
                    selectedStore = new Store();
                    selectedStore.storeName = currentOrder.storeName;
                    selectedStore.storeId = currentOrder.storeId;
                }

                // The store row only shows for companies with several stores.
                if (DIProvider.getShopManager().getSaleManager().isMultiStore()) {
                    binding.llStore.setVisibility(View.VISIBLE);
                    binding.tvStore.setText(selectedStore == null ? "" : selectedStore.storeName);
                } else {
                    binding.llStore.setVisibility(View.GONE);
                }
            } else {
                binding.ivStore.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(currentOrder.storeName)
                        && DIProvider.getShopManager().getSaleManager().isMultiStore()) {
                    binding.llStore.setVisibility(View.VISIBLE);
                    binding.tvStore.setText(currentOrder.storeName);
                } else {
                    binding.llStore.setVisibility(View.GONE);
                }
            }

            Order order = currentOrder;
            // Warehouses are fixed and only displayed when the order is local, confirmed or
            // invalid, and it is not a draft work order (tag 0x200 with status bit 1); otherwise a
            // cloud order of delivery type 0 gets a selectable warehouse.
            if ((order.source != 2 || (order.orderStatus & 2) != 0 || (order.orderStatus & 8) != 0)
                    && ((order.orderTag & 0x200) == 0 || (order.orderStatus & 1) == 0)) {
                // Delivery type 0 shows the single warehouse name; other types list every
                // warehouse the order used, joined with commas.
                if (order.deliveryType == 0) {
                    binding.ivWarehouse.setVisibility(View.GONE);
                    binding.ivWarehouseUp.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(currentOrder.warehouseName)
                            && DIProvider.getShopManager().getSaleManager().isOnlineFlagSet()) {
                        binding.llWarehouse.setVisibility(View.VISIBLE);
                        binding.llWarehouseUp.setVisibility(View.VISIBLE);
                        binding.tvWarehouse.setText(currentOrder.warehouseName);
                        binding.tvWarehouseUp.setText(currentOrder.warehouseName);
                    } else {
                        binding.llWarehouse.setVisibility(View.GONE);
                        binding.llWarehouseUp.setVisibility(View.GONE);
                    }
                } else {
                    binding.ivWarehouse.setVisibility(View.GONE);
                    binding.ivWarehouseUp.setVisibility(View.GONE);
                    if (!currentOrder.warehouses.isEmpty()
                            && DIProvider.getShopManager().getSaleManager().isOnlineFlagSet()) {
                        binding.llWarehouse.setVisibility(View.VISIBLE);
                        binding.llWarehouseUp.setVisibility(View.VISIBLE);
                        binding.tvWarehouse.setText(TextUtils.join(",", currentOrder.warehouses));
                        binding.tvWarehouseUp.setText(TextUtils.join(",", currentOrder.warehouses));
                    } else {
                        binding.llWarehouse.setVisibility(View.GONE);
                        binding.llWarehouseUp.setVisibility(View.GONE);
                    }
                }
            } else if (order.deliveryType == 0 && DIProvider.getShopManager().getSaleManager().isOnlineFlagSet()) {
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.llWarehouseUp.setVisibility(View.VISIBLE);
                List<Warehouse> showWarehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
                // With no warehouse there is nothing to pick; with one it is taken silently; with
                // several the first is a starting point refined by selectCloudStoreWarehouse and
                // the pickers are shown.
                if (showWarehouses.isEmpty()) {
                    binding.ivWarehouse.setVisibility(View.GONE);
                    binding.ivWarehouseUp.setVisibility(View.GONE);
                } else if (showWarehouses.size() == 1) {
                    binding.ivWarehouse.setVisibility(View.GONE);
                    selectedWarehouse = showWarehouses.get(0);
                } else {
                    binding.ivWarehouse.setVisibility(View.VISIBLE);
                    binding.ivWarehouseUp.setVisibility(View.VISIBLE);
                    selectedWarehouse = showWarehouses.get(0);
                    selectedWarehouse = CorpSettingUtils.selectCloudStoreWarehouse(selectedWarehouse, showWarehouses);
                }
                // 订单已保存仓库时使用订单仓库
                if (currentOrder.warehouseId > 0L) {
                    selectedWarehouse = new Warehouse();
                    selectedWarehouse.warehouseId = currentOrder.warehouseId;
                    selectedWarehouse.warehouseName = currentOrder.warehouseName;
                }
                if (selectedWarehouse != null) {
                    binding.tvWarehouse.setText(selectedWarehouse.warehouseName);
                    binding.tvWarehouseUp.setText(selectedWarehouse.warehouseName);
                }
            } else {
                binding.llWarehouse.setVisibility(View.GONE);
                binding.llWarehouseUp.setVisibility(View.GONE);
            }
        }
        // Express is only offered when the module flag allows it; later steps may still hide it
        // for invalid, drafted, restricted or pick-up orders.
        binding.tvExpress.setVisibility(orderDetailHelper.isModuleFlag4Enabled() ? View.VISIBLE : View.GONE);
        List<OrderExpressInfo> orderExpressEntities = currentOrder.orderExpressEntities;
        if (orderExpressEntities != null && !orderExpressEntities.isEmpty()) {
            binding.tvExpress.setText(R.string.look_express);
            binding.tvExpress.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
        } else {
            // Without express records, an order of a non-zero delivery type that is not a single
            // delivery order cannot take input here, so it reads "no express info"; others read
            // "enter express".
            binding.tvExpress.setText(currentOrder.deliveryType != 0 && !isSingleDvyOrder()
                    ? R.string.no_input_express_info : R.string.entering_express);
            binding.tvExpress.setBackgroundResource(0);
            // Language code 5 drops the right margin, but only in the branch without express
            // records.
            if (LanguageUtils.getLanguage() == 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvExpress
                        .getLayoutParams();
                layoutParams.rightMargin = 0;
                binding.tvExpress.setLayoutParams(layoutParams);
            }
        }
        // Cloud orders without a number read just "cloud order"; with a number they read "number
        // cloud order"; local orders show the number alone; a local order without a number leaves
        // the text empty.
        if (currentOrder.source == 2 && TextUtils.isEmpty(currentOrder.orderNum)) {
            orderNumWorks = getString(R.string.cloud_order);
        } else if (currentOrder.source == 2 && !TextUtils.isEmpty(currentOrder.orderNum)) {
            orderNumWorks = String.format(getString(R.string.space_format), currentOrder.orderNum,
                    getString(R.string.cloud_order));
        } else if (currentOrder.source != 2 && !TextUtils.isEmpty(currentOrder.orderNum)) {
            orderNumWorks = currentOrder.orderNum;
        }

        // Orders tagged 0x400 with sub orders add the sub order count, appended to the number or,
        // when there is none, shown through the alternative format.
        List<SaleSubOrder> saleSubOrders = currentOrder.saleSubOrders;
        if ((currentOrder.orderTag & 0x400) != 0 && saleSubOrders != null && !saleSubOrders.isEmpty()) {
            if (!TextUtils.isEmpty(orderNumWorks)) {
                orderNumWorks = orderNumWorks + String.format(getString(R.string.order_detail_sub_num),
                        currentOrder.saleSubOrders.size());
            } else {
                orderNumWorks = String.format(getString(R.string.order_detail_sub_num2),
                        currentOrder.saleSubOrders.size());
            }
        }
        binding.tvOrderNumber.setText(orderNumWorks);
        binding.llOrderNumber.setVisibility(!TextUtils.isEmpty(orderNumWorks) ? View.VISIBLE : View.GONE);

        // Work orders (tag 0x200) show their main order number in the lower order number row.
        if ((currentOrder.orderTag & 0x200) != 0 && currentOrder.orderExtendEntity != null
                && !TextUtils.isEmpty(currentOrder.orderExtendEntity.mainOrderNum)) {
            binding.tvLowerOrderNumber.setText(currentOrder.orderExtendEntity.mainOrderNum);
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
        } else {
            binding.llLowerOrderNumber.setVisibility(View.GONE);
        }

        if ((currentOrder.orderTag & 0x200) != 0 && currentOrder.orderExtendEntity != null
                && !TextUtils.isEmpty(currentOrder.orderExtendEntity.mainOrderNum)) {
            binding.tvLowerOrderNumber.setText(currentOrder.orderExtendEntity.mainOrderNum);
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
        } else {
            binding.llLowerOrderNumber.setVisibility(View.GONE);
        }

        // A lower order number on the order takes the row over, even if the work order block above
        // hid it.
        if (!TextUtils.isEmpty(currentOrder.lowerOrderNum)) {
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
            binding.tvLowerOrderNumber.setText(currentOrder.lowerOrderNum);
        }

        // Tag bit 1 marks an order created from another one, whose number is shown as the source
        // number.
        if ((currentOrder.orderTag & 1) != 0 && currentOrder.orderExtendEntity != null
                && !TextUtils.isEmpty(currentOrder.orderExtendEntity.lastOrderNum)) {
            binding.tvOrderSourceNo.setText(currentOrder.orderExtendEntity.lastOrderNum);
            binding.llOrderSourceNo.setVisibility(View.VISIBLE);
        } else {
            binding.llOrderSourceNo.setVisibility(View.GONE);
        }
        binding.tvTime.setText(DateUtils.formatTime(currentOrder.completeStatusTime, "yyyy-MM-dd HH:mm"));
        binding.tvCreateTime.setText(DateUtils.formatTime(currentOrder.createTime, "yyyy-MM-dd HH:mm"));
        refreshSendTime();
        // The row titles come from the operator settings returned by the presenter, and each row
        // shows only when its follower name is set.
        StaffGenericEntity entity = presenter.getOperator();
        if (currentOrder.orderExtendEntity != null && entity != null) {
            if (!TextUtils.isEmpty(currentOrder.orderExtendEntity.followName1)) {
                binding.llCreatorTitle.setVisibility(View.VISIBLE);
                binding.tvCreatorTitle.setText(entity.creatorTitle);
                binding.tvCreatorValue.setText(currentOrder.orderExtendEntity.followName1);
            } else {
                binding.llCreatorTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(currentOrder.orderExtendEntity.followName2)) {
                binding.llShipperTitle.setVisibility(View.VISIBLE);
                binding.tvShipperTitle.setText(entity.shipperTitle);
                binding.tvShipperValue.setText(currentOrder.orderExtendEntity.followName2);
            } else {
                binding.llShipperTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(currentOrder.orderExtendEntity.followName3)) {
                binding.llDriverTitle.setVisibility(View.VISIBLE);
                binding.tvDriverTitle.setText(entity.driverTitle);
                binding.tvDriverValue.setText(currentOrder.orderExtendEntity.followName3);
            } else {
                binding.llDriverTitle.setVisibility(View.GONE);
            }
        } else {
            binding.llCreatorTitle.setVisibility(View.GONE);
            binding.llShipperTitle.setVisibility(View.GONE);
            binding.llDriverTitle.setVisibility(View.GONE);
        }

        // The handler row needs both a positive follower id and a name.
        if (currentOrder.followId > 0L && !TextUtils.isEmpty(currentOrder.followName)) {
            binding.llHandlerPerson.setVisibility(View.VISIBLE);
            binding.tvHandlerPerson.setText(currentOrder.followName);
        } else {
            binding.llHandlerPerson.setVisibility(View.GONE);
        }

        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), currentOrder.printCount));

        // A non-zero batch delivery type shows the rule: 1 is first-out, any other value is
        // last-in-first-out.
        if (currentOrder.orderExtendEntity != null && currentOrder.orderExtendEntity.batchDeliveryType != 0) {
            binding.llBatchRule.setVisibility(View.VISIBLE);
            binding.tvBatchRule.setText(currentOrder.orderExtendEntity.batchDeliveryType == 1
                    ? R.string.first_out : R.string.lifo);
        } else {
            binding.llBatchRule.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(currentOrder.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(currentOrder.remark);
        }
        // Actions are laid out before the caller type rules below, because refreshActions makes
        // the bottom bar visible and those rules must be able to hide it again.
        refreshActions();
        refreshScheduleStatus();

        binding.ivCustomer.setVisibility(currentOrder.isVisitor() ? View.GONE : View.VISIBLE);
        int orderStatus = currentOrder.orderStatus;
        // Changing the customer needs a valid non-draft order, customer status bit 4, permission
        // 32 and an editable order.
        binding.tvChangeCustomer.setVisibility((orderStatus & 8) == 0 && (orderStatus & 1) == 0
                && (currentOrder.customerStatus & 4L) != 0L && AuthorityUtils.isOrderAllowed(32L)
                && canEditOrder() ? View.VISIBLE : View.GONE);

        // Restricted caller types only affect valid orders: 41 hides every editing control and the
        // log button, 62 and 76 hide editing and show sharing only for 62, and 45 and 75 keep a
        // share bar.
        if ((currentOrder.orderStatus & 8) == 0) {
            if (fromType == 41) {
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.ivRemark.setVisibility(View.INVISIBLE);
                binding.llBottom.setVisibility(View.GONE);
                binding.tvChangeCustomer.setVisibility(View.GONE);
                binding.ivCustomer.setVisibility(View.GONE);
                binding.tvExpress.setVisibility(View.GONE);
                adjustAddressRow();
            } else if (fromType != 45 && fromType != 75) {
                if (fromType == 62 || fromType == 76) {
                    binding.llBottom.setVisibility(View.GONE);
                    binding.ivRemark.setVisibility(View.INVISIBLE);
                    binding.tvChangeCustomer.setVisibility(View.GONE);
                    binding.ivCustomer.setVisibility(View.GONE);
                    binding.tvExpress.setVisibility(View.GONE);
                    binding.tvRefreshCost.setVisibility(View.GONE);
                    binding.llShare.setVisibility(shareAction.isVisible() && fromType == 62
                            ? View.VISIBLE : View.GONE);
                    adjustAddressRow();
                }
            } else {
                binding.llBottom.setVisibility(View.GONE);
                binding.ivRemark.setVisibility(View.INVISIBLE);
                binding.tvChangeCustomer.setVisibility(View.GONE);
                binding.ivCustomer.setVisibility(View.GONE);
                binding.tvExpress.setVisibility(View.GONE);
                boolean canShare = shareAction.isVisible();
                binding.tvShare.setVisibility(canShare ? View.VISIBLE : View.GONE);
                // Type 75 offers sharing and receiving, with receiving shown while money is still
                // owed; type 45 offers sharing and cost refresh, the latter with product
                // permission 32.
                if (fromType == 75) {
                    boolean canReceive = AuthorityUtils.canReceiveMoney()
                            && currentOrder.received < currentOrder.receivable;
                    if (!canShare && !canReceive) {
                        binding.llShare.setVisibility(View.GONE);
                    } else {
                        binding.tvRefreshCost.setVisibility(View.GONE);
                        binding.llShare.setVisibility(View.VISIBLE);
                        binding.tvReceive.setVisibility(canReceive ? View.VISIBLE : View.GONE);
                    }
                } else {
                    boolean canView = AuthorityUtils.hasProductPermission(32L);
                    if (!canShare && !canView) {
                        binding.llShare.setVisibility(View.GONE);
                    } else {
                        binding.llShare.setVisibility(View.VISIBLE);
                        binding.tvRefreshCost.setVisibility(canView ? View.VISIBLE : View.GONE);
                    }
                }
                adjustAddressRow();
            }
        }

        // When both store row and express button show, the store row gets right padding of the
        // button width plus 15dp so its text does not run under the button.
        if (binding.llStore.getVisibility() == View.VISIBLE && binding.tvExpress.getVisibility() == View.VISIBLE) {
            binding.llStore.setPadding(0, 0, binding.tvExpress.getWidth() +
                    getResources().getDimensionPixelOffset(R.dimen.dp_15), 0);
        } else {
            binding.llStore.setPadding(0, 0, 0, 0);
        }
        // Orders tagged 0x10000 show the pick-up icon, and the express button is hidden for them.
        boolean isTakeTheir = (currentOrder.orderTag & 0x10000) != 0;
        binding.ivTakeTheir.setVisibility(isTakeTheir ? View.VISIBLE : View.GONE);
        if (isTakeTheir) {
            binding.tvExpress.setVisibility(View.GONE);
        }
        // Fast version hides arrears and freight even where refreshActions had shown them.
        if (fastVersion) {
            binding.llArrears.setVisibility(View.GONE);
            binding.llFreight.setVisibility(View.GONE);
        }
        binding.llSampleOrder.setVisibility((currentOrder.orderTag & 0x1000000) != 0 ? View.VISIBLE : View.GONE);
        int orderTag = currentOrder.orderTag;
        // Tag 0x200000 enables the custom fields: 0x400000 swaps the pick-up icon for the urgent
        // icon, and a custom order number is shown when present.
        if ((orderTag & 0x200000) != 0) {
            if ((orderTag & 0x400000) != 0) {
                binding.ivTakeTheir.setVisibility(View.VISIBLE);
                binding.ivTakeTheir.setImageResource(R.mipmap.ic_urgent);
            }
            OrderOther orderOther = currentOrder.orderOther;
            if (orderOther != null && !TextUtils.isEmpty(orderOther.customOrderNo)) {
                binding.tvOrderCustomNumber.setText(currentOrder.orderOther.customOrderNo);
                binding.llOrderCustomNumber.setVisibility(View.VISIBLE);
            } else {
                binding.llOrderCustomNumber.setVisibility(View.GONE);
            }
        } else {
            binding.llOrderCustomNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 两次提交的时间间隔不足 3 秒时提示稍后操作
     */
    private void printOrder(boolean isLocalPrint) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastPrintTime;
        if (lastTime != 0L && currentTime - lastTime < 3000L) {
            showToastRes(R.string.operate_later);
            return;
        }
        lastPrintTime = currentTime;
        if (isLocalPrint) {
            PrintEntryActivity.startOrderPrintByOrderSimple(this, currentOrder, false);
        } else {
            PrintEntryActivity.startOrderPrintCloudSimple(this, orderId, false);
        }
    }

    /**
     * When a warehouse is chosen and the order already has one saved, the cart is checked against
     * that warehouse first; otherwise warehouses are allocated straight away with the selected
     * store and warehouse.
     */
    private void proceedToPayment() {
        Warehouse warehouse = selectedWarehouse;
        if (warehouse != null && currentOrder.warehouseId > 0L) {
            presenter.validateShoppingCart(orderId, warehouse.warehouseId);
        } else {
            presenter.allocateWarehouse(orderId, currentOrder.sysVersion, selectedStore, warehouse);
        }
    }

    /**
     * Asks before turning a draft into an order; the left button just closes the dialog.
     */
    private void showConfirmDraftDialog() {
        String affirm = getString(R.string.sure);
        String confirmDraft = getString(R.string.confirm_draft_to_order);

        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(affirm + confirmDraft)
                .build(hostActivity);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.confirmOrder(currentOrder);
            }
        });
        dialog.show();
    }

    /**
     * Cloud orders go through the credit check and warehouse allocation path, while local drafts
     * only need this confirmation.
     */
    private void onAffirmClick() {
        if (currentOrder.source == 2) {
            confirmDraftOrSend();
        } else {
            showConfirmDraftDialog();
        }
    }

    /**
     * Orders tagged 0x8000 can only be handled on a POS device, and on a POS device untagged
     * orders where isKpPay holds are refused; all other combinations pass.
     */
    private boolean checkPosSupport() {
        boolean isSupport = DeviceUtils.FeatureFlags.isHebeiPos();
        if (!isSupport && (currentOrder.orderTag & 0x8000) != 0) {
            showToastRes(R.string.not_hb_pos_not_support);
            return false;
        }
        if (isSupport && (currentOrder.orderTag & 0x8000) == 0 && currentOrder.isKpPay()) {
            showToastRes(R.string.hb_pos_not_support);
            return false;
        }
        return true;
    }

    /**
     * Builds three lines of name, phone and address, preferring receiver details and falling back
     * to the customer's, with empty lines for missing values.
     */
    private void copyAddressToClipboard() {
        String userName = getReceiverName();
        String userPhone = getReceiverPhone();
        // 有收货人信息用收货人
        if (TextUtils.isEmpty(userName)) {
            userName = currentOrder.customerName;
        }
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = currentOrder.customerPhone;
        }
        String format = "%s\n%s\n%s";
        String copyWording = String.format(format, TextUtils.isEmpty(userName) ? "" : userName,
                TextUtils.isEmpty(userPhone) ? "" : userPhone,
                !TextUtils.isEmpty(currentOrder.getAddress()) ? currentOrder.getAddress() : "");
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip
                (ClipData.newPlainText(getString(R.string.copy), copyWording));
        showToastRes(R.string.copy_success);
    }

    /**
     * The page range dialog is capped at the order's product count.
     */
    private void showPartialPrintDialog() {
        PagePrintDialog dialog = new PagePrintDialog(this, orderId);
        dialog.setMaxQty(currentOrder.productCount);
        dialog.setListener(this::printPartial);
        dialog.show();
    }

    /**
     * Asks for up to three digits of copies, starting at 1, with isValidCopies as the validator,
     * then starts the delivery print.
     */
    private void showDeliverPrintInput() {
        NewInputDialog.createBuilder(this)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(3)
                .setContent(String.valueOf(1))
                .setValidator(OrderDetailActivity::isValidCopies)
                .setConfirmText(getString(R.string.confirm_the_print))
                .setTitleRes(R.string.print_deliver_surface_order)
                .setHintRes(R.string.print_count_hint)
                .setShowKeyboardOnShow(true)
                .setConfirmListener(this::printDeliverCopies)
                .buildAndShow();
    }

    /**
     * Creates every action with its label, icon, click handler and default index; actions made
     * with createWithFilter also carry a condition method, and the default indexes are the keys
     * sortActions matches against the saved menu.
     */
    private void buildActions() {
        affirmAction = TransferPopMenuItem.create(getString(R.string.affirm), this::onAffirmClick)
                .setIcon(R.mipmap.ic_affirm_28)
                .setDefaultIndex(2);
        receiveAction = TransferPopMenuItem.createWithFilter(getString(R.string.receive),
                this::receiveOrder, this::canReceiveAmount)
                .setIcon(R.mipmap.ic_receive_28)
                .setDefaultIndex(3);
        shipAction = TransferPopMenuItem.createWithFilter(getString(R.string.shipped),
                this::confirmOutStock, this::canShip)
                .setIcon(R.mipmap.send_all)
                .setDefaultIndex(4);
        editAction = TransferPopMenuItem.createWithFilter(getString(R.string.edit),
                this::onEditClick, this::canSendOrder)
                .setIcon(R.mipmap.ic_edit_28)
                .setDefaultIndex(5);
        localPrintAction = TransferPopMenuItem.create(getString(R.string.local_print), this::printDeliverNow)
                .setIcon(R.mipmap.print)
                .setDefaultIndex(6);
        printAction = TransferPopMenuItem.create(getString(R.string.print), this::openPrinter)
                .setIcon(R.mipmap.ic_printer)
                .setDefaultIndex(22);
        copyAction = TransferPopMenuItem.createWithFilter(getString(R.string.copy_order),
                this::onCopyOrderClick, this::canCopy)
                .setIcon(R.mipmap.quickly_copy_order_28)
                .setDefaultIndex(8);
        salesReturnAction = TransferPopMenuItem.createWithFilter(getString(R.string.sales_return),
                this::onSalesReturnClick, AuthorityUtils::canSale)
                .setIcon(R.mipmap.return_28)
                .setDefaultIndex(14);
        invalidAction = TransferPopMenuItem.createWithFilter(getString(R.string.invalid),
                this::onInvalidClick, this::canReceive)
                .setIcon(R.mipmap.discard_28)
                .setDefaultIndex(9);
        deleteAction = TransferPopMenuItem.createWithFilter(getString(R.string.delete),
                this::showDeleteConfirm, OrderDetailActivity::canDelete)
                .setIcon(R.mipmap.trashcan_28)
                .setDefaultIndex(11);
        shareAction = TransferPopMenuItem.createWithFilter(getString(R.string.share),
                this::shareOrder, this::canShare)
                .setIcon(R.mipmap.share)
                .setDefaultIndex(1);
        scanLookAction = TransferPopMenuItem.createWithFilter(getString(R.string.scan_look_order),
                this::showShareCodeDialog, this::hasCloud)
                .setIcon(R.mipmap.scan_look_order)
                .setDefaultIndex(12);
        changeHandlerAction = TransferPopMenuItem.createWithFilter(getString(R.string.change_handler),
                this::onChangeHandlerClick, OrderDetailActivity::canChangeHandler)
                .setIcon(R.mipmap.change_user_28)
                .setDefaultIndex(19);
        refundAction = TransferPopMenuItem.createWithFilter(getString(R.string.refund),
                this::onRefundClick, this::canRefund)
                .setIcon(R.mipmap.ic_refund)
                .setDefaultIndex(15);
        electronicBillAction = TransferPopMenuItem.create(getString(R.string.electronic_billing),
                this::electronicBill)
                .setIcon(R.mipmap.ic_electronic_billing)
                .setDefaultIndex(10);
        remotePrintAction = TransferPopMenuItem.createWithFilter(getString(R.string.remote_print),
                this::openRemotePrint, this::canRemotePrint)
                .setIcon(R.mipmap.ic_remote_print)
                .setDefaultIndex(20);
        deliverPrintAction = TransferPopMenuItem.createWithFilter(getString(R.string.print_deliver_surface_order),
                this::showDeliverPrintInput, this::hasPrinter)
                .setIcon(R.mipmap.icon_deliver_print)
                .setDefaultIndex(18);
        downFormAction = TransferPopMenuItem.create(getString(R.string.down_form), this::onDownloadFormClick)
                .setIcon(R.mipmap.down_black)
                .setDefaultIndex(13);
        deliveryAllAction = TransferPopMenuItem.createWithFilter(getString(R.string.order_delivery_all),
                this::showWarehouseSelector, this::canDeliverAll)
                .setIcon(R.mipmap.send_all)
                .setDefaultIndex(16);
        distributionAction = TransferPopMenuItem.createWithFilter(getString(R.string.distribution_mode),
                this::onDistributionModeClick, OrderDetailActivity::isOrderAllowedStatic)
                .setIcon(R.mipmap.ic_distribution)
                .setDefaultIndex(17);
        cloudPrintAction = TransferPopMenuItem.create(getString(R.string.cloud_print), this::onCloudPrintClick)
                .setIcon(R.mipmap.ic_cloud_print)
                .setDefaultIndex(7);
        partialPrintAction = TransferPopMenuItem.create(getString(R.string.partial_print), this::showPartialPrintDialog)
                .setIcon(R.mipmap.ic_partial_print)
                .setDefaultIndex(21);
        splitOrderAction = TransferPopMenuItem.create(getString(R.string.split_order), this::onSplitOrderClick)
                .setIcon(R.drawable.icon_split_order)
                .setDefaultIndex(23);
        scheduleAction = TransferPopMenuItem.createWithFilter(getString(R.string.schedule_order),
                this::openSplitOrNothing, this::canScheduleOrder)
                .setIcon(R.mipmap.ic_sync)
                .setDefaultIndex(24);
        moreAction = TransferPopMenuItem.create(getString(R.string.more), this::showSettingsMenu);
        // With cloud printing available, cloud print takes the sixth slot and local print the
        // ninth, and the other way round without it; dispatchKeyAction's print key follows this
        // order.
        boolean canCloudPrint = SessionManager.getInstance().hasFunction(8);
        allActions = Arrays.asList(shareAction, affirmAction, receiveAction, shipAction, editAction,
                canCloudPrint ? cloudPrintAction : localPrintAction,
                copyAction, invalidAction,
                canCloudPrint ? localPrintAction : cloudPrintAction,
                electronicBillAction, deleteAction, scanLookAction, downFormAction, salesReturnAction,
                refundAction, deliveryAllAction, distributionAction, deliverPrintAction, changeHandlerAction,
                remotePrintAction, partialPrintAction, printAction, splitOrderAction, scheduleAction);
        // Applies the saved menu order right after the default list exists.
        sortActions();
    }

    /**
     * Called on each load; only schedulable orders ask the presenter, passing the current
     * orderVersion, which is the value isSameOrder checks.
     */
    private void openPrintWarehouseOrNothing() {
        if (!canScheduleOrder()) {
            return;
        }
        presenter.checkPaymentPermission(currentOrder.orderId, currentOrder.orderNum, orderVersion);
    }

    /**
     * In read-only views the address row keeps no edit control: an existing address loses its
     * change button, and an empty row with only "add address" is hidden.
     */
    private void adjustAddressRow() {
        if (binding.llAddress.getVisibility() == View.VISIBLE
                && binding.tvEditAddress.getVisibility() == View.VISIBLE) {
            if (binding.tvEditAddress.getText().equals(getString(R.string.change_address))) {
                // 有地址，隐藏修改按钮
                binding.tvEditAddress.setVisibility(View.GONE);
            } else if (binding.tvEditAddress.getText().equals(getString(R.string.add_address))) {
                // 没有地址，隐藏整行
                binding.llAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A granted storage permission starts the export for this order and company; template id 0
     * leaves the request's own template id untouched. Refusal only shows a storage error.
     */
    private void downloadForm(long templateId, boolean isGranted, List granted, List denied) {
        if (isGranted) {
            DownFromRequest downFromRequest = new DownFromRequest();
            downFromRequest.corpId = currentOrder.corpId;
            downFromRequest.saleOrderIds.add(orderId);
            if (templateId != 0L) {
                downFromRequest.templateId = templateId;
            }
            presenter.downloadOrderFile(downFromRequest);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    /**
     * 隐藏或显示收货人信息项
     */
    private void updateReceiverInfo(boolean isAddressHidden) {
        String receiverName = getReceiverName();
        String receiverPhone = getReceiverPhone();

        boolean hasReceiverInfo = !TextUtils.isEmpty(receiverName) || !TextUtils.isEmpty(receiverPhone);
        boolean receiverNameDiffers = !TextUtils.isEmpty(receiverName)
                && !TextUtils.equals(receiverName, trimOrEmpty(currentOrder.customerName));
        boolean receiverPhoneDiffers = !TextUtils.isEmpty(receiverPhone)
                && !TextUtils.equals(receiverPhone, stripWhitespace(currentOrder.customerPhone));
        boolean receiverShouldDisplay = !isAddressHidden && hasReceiverInfo
                && (receiverNameDiffers || receiverPhoneDiffers);
        binding.vReceiverLine.setVisibility(receiverShouldDisplay ? View.VISIBLE : View.GONE);
        binding.llReceiver.setVisibility(receiverShouldDisplay ? View.VISIBLE : View.GONE);

        if (!receiverShouldDisplay) {
            return;
        }

        binding.tvReceiverName.setText(receiverName);
        binding.tvReceiverName.setVisibility(TextUtils.isEmpty(receiverName) ? View.GONE : View.VISIBLE);
        binding.tvReceiverPhone.setText(receiverPhone);
        binding.tvReceiverPhone.setVisibility(TextUtils.isEmpty(receiverPhone) ? View.GONE : View.VISIBLE);
    }

    /**
     * Printer screen callback: local prints the order, otherwise the delivery print is started
     * with printing on.
     */
    private void onPrintOption(boolean isLocal) {
        if (isLocal) {
            printOrder(true);
        } else {
            printDeliver(true);
        }
    }

    /**
     * Picks candidate actions by order state: invalid orders (bit 8) offer only copy unless they
     * are work orders, drafts (bit 1) get print, edit and confirm actions, and confirmed orders
     * get receive, ship, refund and the rest. It also sets the status text and which money rows
     * show.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private void refreshActions() {
        refreshScheduleLabel();
        List<TransferPopMenuItem> actions = new ArrayList<>();
        boolean isWorkOrder = (currentOrder.orderTag & 0x200) != 0;
        int orderStatus = currentOrder.orderStatus;
        if ((orderStatus & 8) != 0) {
            List<OrderExpressInfo> entities = currentOrder.orderExpressEntities;
            if (entities == null || entities.isEmpty()) {
                binding.tvExpress.setVisibility(View.GONE);
            }
            binding.llProfit.setVisibility(View.GONE);
            binding.llArrears.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(R.string.invalid_order);
            if ((currentOrder.orderTag & 0x200) == 0) {
                actions.add(copyAction);
            }
        } else if ((orderStatus & 1) != 0) {
            binding.tvExpress.setVisibility(View.GONE);
            binding.llProfit.setVisibility(View.GONE);
            binding.llArrears.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(R.string.order_draft);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llWarehouseUp.setVisibility(View.GONE);
            actions.add(cloudPrintAction);
            actions.add(localPrintAction);
            actions.add(printAction);
            actions.add(partialPrintAction);
            actions.add(remotePrintAction);
            actions.add(distributionAction);
            actions.add(downFormAction);
            actions.add(copyAction);
            if (currentOrder.source == 2) {
                if (AuthorityUtils.isOrderAllowed(32L)) {
                    actions.add(affirmAction);
                    actions.add(splitOrderAction);
                }
                // A cloud draft is editable unless it is a work order or its distribution info has
                // orderFlag bit 2 set.
                boolean canEdit = !isWorkOrder;
                if (canEdit) {
                    DistributionInfo extend = currentOrder.orderExtendEntity;
                    if (extend != null) {
                        canEdit = (extend.orderFlag & 2) == 0;
                    }
                }
                if (canEdit) {
                    actions.add(editAction);
                }
                actions.add(invalidAction);
                actions.add(shareAction);
                actions.add(electronicBillAction);
            } else {
                if (isWorkOrder) {
                    if (AuthorityUtils.isOrderAllowed(32L)) {
                        actions.add(affirmAction);
                    }
                    actions.add(invalidAction);
                } else {
                    if ((currentOrder.orderStatus & 1) != 0 && AuthorityUtils.isOrderAllowed(32L)) {
                        actions.add(affirmAction);
                    }
                    DistributionInfo extend = currentOrder.orderExtendEntity;
                    if (extend == null || (extend.orderFlag & 2) == 0) {
                        actions.add(editAction);
                    }
                    actions.add(deleteAction);
                }
                if (AuthorityUtils.isOrderAllowed(32L)) {
                    actions.add(splitOrderAction);
                }
                actions.add(electronicBillAction);
                actions.add(shareAction);
                actions.add(scanLookAction);
                actions.add(deliverPrintAction);
            }
        } else {
            binding.llArrears.setVisibility(View.VISIBLE);
            // Arrears are receivable minus received at the money scale, for example 100 minus 40
            // gives 60.00.
            binding.tvArrears.setText(NumberFormatUtils.format(DoubleUtil.subtractScaled(decimalPlaces,
                    currentOrder.receivable, currentOrder.received), decimalPlaces));
            AuthorityUtils.applyVisibility(3, 16384L, binding.llProfit);
            binding.llBottom.setVisibility(View.VISIBLE);
            actions.add(cloudPrintAction);
            actions.add(localPrintAction);
            actions.add(printAction);
            actions.add(partialPrintAction);
            actions.add(remotePrintAction);
            actions.add(electronicBillAction);
            actions.add(shareAction);
            actions.add(downFormAction);
            // Unconfirmed cloud orders show a paid or unpaid status only when the merchant
            // configuration has configStatus 1, otherwise the status row is made invisible; the
            // only action added is confirm.
            if (currentOrder.source == 2 && (currentOrder.orderStatus & 2) == 0) {
                if (DIProvider.getShopManager().getSaleManager().getMerchantInfo2() != null
                        && DIProvider.getShopManager().getSaleManager().getMerchantInfo2().configStatus == 1) {
                    binding.tvOrderStatus.setText(currentOrder.payStatus == 3 ? R.string.paid : R.string.no_paid);
                    // Tag 0x80000 with nothing left to pay is labelled as paid by balance.
                    if ((currentOrder.orderTag & 0x80000) != 0 && DoubleUtil.subtractScaled(decimalPlaces,
                            currentOrder.receivable, currentOrder.received) == 0.0) {
                        binding.tvOrderStatus.setText(String.format("%s(%s)", getString(R.string.paid),
                                getString(R.string.use_balance_)));
                    }
                } else {
                    binding.llOrderStatus.setVisibility(View.INVISIBLE);
                }
                if (AuthorityUtils.isOrderAllowed(32L)) {
                    actions.add(affirmAction);
                }
            } else {
                if (canScheduleOrder()) {
                    actions.add(scheduleAction);
                }
                actions.add(receiveAction);
                actions.add(shipAction);
                actions.add(deliveryAllAction);
                actions.add(copyAction);
                actions.add(salesReturnAction);
                actions.add(scanLookAction);
                actions.add(refundAction);
                actions.add(changeHandlerAction);
                actions.add(distributionAction);
                actions.add(deliverPrintAction);
                if (!isWorkOrder) {
                    // Editing is withheld once an order of delivery type 1 is fully delivered, and
                    // also when orderFlag bit 2 is set.
                    if (currentOrder.deliveryType != 1 || currentOrder.deliveryStatus != 2) {
                        DistributionInfo extend = currentOrder.orderExtendEntity;
                        if (extend == null || (extend.orderFlag & 2) == 0) {
                            actions.add(editAction);
                        }
                    }
                    actions.add(invalidAction);
                }
                switch (currentOrder.deliveryStatus) {
                    case 0:
                        binding.tvOrderStatus.setText(R.string.delivery_wait);
                        break;
                    case 1:
                        // The partial delivery ratio is truncated to a whole percent, so 0.456
                        // shows as 45.
                        binding.tvOrderStatus.setText(getString(R.string.delivery_ratio_format,
                                (int) (currentOrder.deliveryRatio * 100.0)));
                        break;
                    case 2:
                        binding.tvOrderStatus.setText(R.string.delivery_sent);
                        break;
                    default:
                        break;
                }
            }
        }
        setupBottomActions(actions);
    }

    /**
     * The mixed case states the scan-paid part; otherwise the amount is the overpayment when
     * received exceeds receivable, or the whole received sum. Example: received 120 against 100
     * states 20, received 100 against 100 states 100, and the hint text differs when the two are
     * unequal.
     */
    private void showRefundDialog(final boolean isMixedPay) {
        String refundMsg;
        if (isMixedPay) {
            refundMsg = String.format(getString(R.string.order_refund_hint),
                    NumberFormatUtils.formatMoney(currentOrder.orderExtendEntity.kpPayAmount, decimalPlaces));
        } else {
            String format = getString(currentOrder.receivable != currentOrder.received
                    ? R.string.order_refund_hint1 : R.string.order_refund_hint);
            double received = currentOrder.received;
            double receivable = currentOrder.receivable;
            refundMsg = String.format(format, NumberFormatUtils.formatMoney(
                    received > receivable ? received - receivable : received, decimalPlaces));
        }
        ChooseDialog.builder(this).setTitle2(refundMsg)
                .setRightListener(dialog -> confirmRefund(isMixedPay, dialog))
                .buildAndShow();
    }

    /**
     * Load-more handler: asks for the next product page only while more exist, otherwise just
     * stops the loading spinner.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMoreProducts) {
            presenter.loadWorkOrderProducts(orderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The log screen gets a flag telling whether the order has any delivery, that is
     * deliveryStatus not 0.
     */
    private void onLogClick(View view) {
        startActivity(new Intent(this, OrderLogActivity.class).putExtra("order_id", orderId)
                .putExtra("show_send", currentOrder.deliveryStatus != 0));
    }

    /**
     * Without a POS device the refund goes straight to the presenter with no terminal details; on
     * a POS device the presenter's invalidate step runs instead.
     */
    private void refundOrder(Order order, boolean pos, boolean refundToPos) {
        if (!DeviceUtils.FeatureFlags.isHebeiPos()) {
            presenter.refundOrder(order, pos, refundToPos, false, "", 0, 0.0);
            return;
        }
        presenter.invalidateOrder(order, pos, refundToPos);
    }

    /**
     * The same validation as confirmRefund but with both flags false, meaning an edit rather than
     * a refund.
     */
    private void onEditClick() {
        if (!checkPosSupport()) {
            return;
        }
        presenter.validateOrderWithFlag(currentOrder.orderId, currentOrder.sysVersion, false, false);
    }

    /**
     * Returns Unit because the dialog expects a Kotlin function; opening a work order needs work
     * order authority 16 or 32.
     */
    private Unit onWorkOrderClick(OrderWorkOrder workOrder) {
        if (!AuthorityUtils.hasWorkOrderAuthority(16L) && !AuthorityUtils.hasWorkOrderAuthority(32L)) {
            showToastRes(R.string.no_permissions);
        } else {
            WorkOrderDetailActivity.Companion.start(this, workOrder.workOrderId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only rows of kind 1 react. Image clicks preview the product; row clicks open the order
     * product detail when the first sale detail has elements or batch delivery is set, and the
     * product page otherwise; the other ids open combo, multi-price and work order dialogs.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0) {
            return;
        }
        OrderItemBuilder orderItemBuilder = orderItems.get(position);
        if (orderItemBuilder == null) {
            return;
        }
        if (orderItemBuilder.kind == 1) {
            ProductExtend extend = orderItemBuilder.productExtend;
            switch (view.getId()) {
                case R.id.iv_product_image:
                    ProductUtils.previewImage(extend.product);
                    break;
                case R.id.root:
                    if (!extend.saleProduct.details.isEmpty()
                            && (!extend.saleProduct.details.get(0).elements.isEmpty()
                            || extend.saleProduct.batchDeliveryType != 0)) {
                        OrderProductDetailActivity.start(hostActivity, extend, currentOrder.deliveryStatus == 1,
                                showCost);
                        break;
                    }
                    ProductDetailActivity.launchProductDetail(hostActivity, extend.product.productId);
                    return;
                case R.id.tv_combo_detail:
                    new ComboDetailDialog(this, extend.product, getSelectedDecimal(), getAuxDecimal())
                            .show();
                    break;
                case R.id.tv_price_detail: {
                    Product product = extend.product;
                    SaleOrderData saleProduct = extend.saleProduct;
                    new MultiPriceDetailDialog(this, product.productName, saleProduct.multiPriceDetail,
                            product, getSelectedDecimal(), getAuxDecimal(), saleProduct.totalQty,
                            saleProduct.totalAuxQty, getUnitName(extend), getUnitIndex(extend),
                            getMultiPriceAmount(extend)).show();
                    break;
                }
                case R.id.tv_work_order__detail: // 查看工单
                    if (extend.workOrderList == null || extend.workOrderList.isEmpty()) {
                        return;
                    }
                    new OrderProductWorkOrderDialog(this, extend.workOrderList, this::onWorkOrderClick)
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hidden by default and for orders that cannot be scheduled; UNKNOWN also stays hidden, so
     * only a known answer shows.
     */
    private void refreshScheduleStatus() {
        binding.llScheduleStatus.setVisibility(View.GONE);
        if (!canScheduleOrder()) {
            return;
        }
        if (scheduleState == ScheduleState.EXISTS) {
            binding.tvScheduleStatus.setText(R.string.schedule_exists);
            binding.llScheduleStatus.setVisibility(View.VISIBLE);
        } else if (scheduleState == ScheduleState.NOT_EXISTS) {
            binding.tvScheduleStatus.setText(R.string.schedule_not_exists);
            binding.llScheduleStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the copy cart already holds products, the operator confirms first; then edit calls
     * prepareShoppingCart, copy calls finishShoppingCart and sales return calls
     * confirmShoppingCart. The title follows the same choice.
     */
    private void showCopyOrEditDialog(boolean isEdit, boolean isReturn) {
        if (DIProvider.getShopManager().getPurchaseManager().getCartCopy().productCount != 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(getString(!isReturn ? isEdit ? R.string.edit_order_hint : R.string.copy_order_hint
                            : R.string.charge_back_order_hint))
                    .setRightText(getString(R.string.sure))
                    .setLeftText(getString(R.string.cancel))
                    .build(this);
            dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onRightClick(View view) {
                    if (!isReturn) {
                        if (isEdit) {
                            presenter.prepareShoppingCart(currentOrder);
                        } else {
                            presenter.finishShoppingCart(currentOrder);
                        }
                    } else {
                        presenter.confirmShoppingCart(currentOrder);
                    }
                }

                @Override
                public void onLeftClick(View view) {
                }
            });
            dialog.show();
            return;
        }
        if (!isReturn) {
            if (isEdit) {
                presenter.prepareShoppingCart(currentOrder);
            } else {
                presenter.finishShoppingCart(currentOrder);
            }
        } else {
            presenter.confirmShoppingCart(currentOrder);
        }
    }

    /**
     * Receiver name and phone are always prefilled; the region and street are copied from the
     * order only when the button reads "change address", meaning the order already has one.
     */
    public void showChangeAddressDialog(List<CustomerAddressBean> addressList) {
        Customer.Address address = new Customer.Address();
        address.name = getReceiverName();
        address.phone = getReceiverPhone();
        if (binding.tvEditAddress.getText().toString().equals(getString(R.string.change_address))) {
            address.address = currentOrder.customerAddress;
            address.countryId = currentOrder.customerCountryId;
            address.country = currentOrder.customerCountry;
            address.provinceId = currentOrder.customerProvinceId;
            address.province = currentOrder.customerProvince;
            address.cityId = currentOrder.customerCityId;
            address.city = currentOrder.customerCity;
            address.districtId = currentOrder.customerDistrictId;
            address.district = currentOrder.customerDistrict;
        }
        changeAddressDialog = new ChangeAddressDialog(this, address, addressList, R.style.BottomDialog);
        changeAddressDialog.setOnAddressActionListener(new ChangeAddressDialog.OnAddressActionListener() {
            // Copies only region fields, leaving street, name and phone as typed, then saves the
            // result so the next area choice can start from it.
            private void applyAddress(Customer.Address oldAddress, Customer.Address newAddress, String areaName) {
                if (newAddress != null) {
                    oldAddress.countryId = newAddress.countryId;
                    oldAddress.country = newAddress.country;
                    oldAddress.provinceId = newAddress.provinceId;
                    oldAddress.province = newAddress.province;
                    oldAddress.cityId = newAddress.cityId;
                    oldAddress.city = newAddress.city;
                    oldAddress.districtId = newAddress.districtId;
                    oldAddress.district = newAddress.district;
                    DataManager.getInstance().saveObject("local.customer.add.address", oldAddress, false);
                    changeAddressDialog.refreshAddress(oldAddress);
                }
            }

            @Override
            public void onChooseArea(Customer.Address address1) {
                SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
                Customer.Address savedAddress = DataManager.getInstance()
                        .loadObject("local.customer.add.address", Customer.Address.class, false);
                // The current address is used when it already has a country or nothing was saved;
                // otherwise the last saved address seeds the area picker.
                fragment.setAddress(!TextUtils.isEmpty(address1.country) || savedAddress == null
                        ? address1 : savedAddress);
                fragment.setAddressListener((newAddress, areaName) ->
                        applyAddress(address1, newAddress, areaName));
                fragment.show(getSupportFragmentManager(), "address");
            }

            @Override
            public void onConfirm(Customer.Address address1) {
                // Saves with the order's sysVersion and the dialog's region ids, street, name and
                // phone; dismissAddressDialog closes the dialog afterwards.
                presenter.updateOrderInfo(orderId, address1.countryId, address1.provinceId,
                        address1.cityId, address1.districtId, address1.address, currentOrder.sysVersion,
                        address1.name, address1.phone);
            }
        });
        changeAddressDialog.show();
    }

    /**
     * Raising orderVersion makes replies tied to the earlier version fail isSameOrder; tag
     * 0x800000 is set on the local order, which is kept until the next reload.
     */
    public void onScheduleSaved() {
        orderVersion++;
        scheduleState = ScheduleState.EXISTS;
        if (currentOrder != null) {
            currentOrder.orderTag |= 0x800000;
        }
        refreshScheduleStatus();
        if (morePopMenu != null) {
            morePopMenu.dismiss();
        }
        refreshActions();
        showToastRes(R.string.save_success);
    }

    /**
     * Hides profit and switches the product list into QR mode while the share code dialog is open;
     * onQrDismiss undoes both.
     */
    public void showShareCodeDialog() {
        profitWasVisible = binding.llProfit.getVisibility() == View.VISIBLE;
        binding.llProfit.setVisibility(View.GONE);
        productAdapter.setShowQRCode(true);
        Dialog dialog = new QrCodeDialog(this, currentOrder.followId, currentOrder.orderId);
        dialog.setOnDismissListener(this::onQrDismiss);
        dialog.show();
    }

    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Deductions are shown as a positive point count with their money value; gained points get a
     * leading "+" when zero or more. The points row only appears when payment or refund points
     * exist.
     */
    public void showPoints(OrderPoint orderPoint) {
        if (orderPoint.getPointsChange() != 0L) {
            binding.llUsePoint.setVisibility(View.VISIBLE);
            binding.tvUsePoint.setText(String.format(getString(R.string.point_deduction_format),
                    NumberFormatUtils.format((double) Math.abs(orderPoint.getPointsChange()), 0),
                    NumberFormatUtils.format(orderPoint.getAmount(), decimalPlaces)));
        }
        if (orderPoint.getPaymentPoints() != 0L || orderPoint.getRefundPoints() != 0L) {
            binding.llPoint.setVisibility(View.VISIBLE);
            String points = NumberFormatUtils.format((double) orderPoint.getGainPoints(), decimalPlaces);
            points = orderPoint.getGainPoints() >= 0L ? "+" + points : points;
            binding.tvPoint.setText(points);
            binding.tvPointDetail.setOnClickListener(view -> showPointDetail(orderPoint, view));
        }
    }

    /**
     * No templates opens the type 16 template list; one template downloads at once; several let
     * the operator choose. Only non-empty lists are cached, so an empty result is requested again
     * next time.
     */
    public void showPrintTemplates(List<PrintTemplate> templates) {
        if (templates.isEmpty()) {
            PrintSettingHelper.getInstance().setTemplateType(16);
            startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 16));
        } else {
            printTemplates = templates;
            if (templates.size() > 1) {
                BottomListDialog<PrintTemplate> dialog = new BottomListDialog<>(this, templates,
                        getString(R.string.select_template), R.style.BottomDialog);
                dialog.setOnItemSelectedListener(this::onTemplateSelected);
                dialog.show();
            } else {
                printTemplate(printTemplates.get(0).templateId);
            }
        }
    }

    /**
     * A null order means it no longer exists, so the screen closes after a notice. Otherwise the
     * version is raised and the schedule state reset before binding, and the schedule query runs
     * again.
     */
    public void onOrderLoaded(Order order, boolean needRefresh) {
        AppLog.endSixthTimer();
        hideKeyboard();
        if (order != null) {
            currentOrder = order;
            orderVersion++;
            scheduleState = ScheduleState.UNKNOWN;
            presenter.loadWorkOrderProducts(orderId, true);
            productAdapter.setShowSentAndDiscountRate(currentOrder.deliveryStatus == 1);
            bindOrderDetails(needRefresh);
            setupRemarkImages();
            openPrintWarehouseOrNothing();
        } else {
            showToastRes(R.string.no_order);
            finish();
        }
    }

    /**
     * Replaces the whole row list with rows built from the order and products, then redraws; load
     * more is enabled only while more pages exist.
     */
    public void onProductsLoaded(List<ProductExtend> products, int customerType, boolean hasMore) {
        this.customerType = customerType;
        this.hasMoreProducts = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        orderItems.clear();
        orderItems.addAll(OrderItemBuilder.buildDisplayItems(currentOrder, products));
        productAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Companies with custom cloud enabled load a code from the presenter first, and
     * showShareResult binds the share view later; others bind the share view at once with empty
     * client and group ids. A scan event with code 10 is reported either way.
     */
    public void shareOrder() {
        if (corporationManager.getCorpRead().isOpenCustomCloud()) {
            presenter.loadFlowerCode(orderId);
        } else {
            binding.viewShareOrder.bindOrder(currentOrder, customerType, getFirstThreeImages(), "", "");
        }
        managerRegistry.getCustomerManager().reportScanEvent(10);
    }

    /**
     * Registers click targets; those in setClickListeners go through onClick, the rest have their
     * own handlers.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this, binding.rlRemark, binding.tvChangeCustomer, binding.ivStore,
                binding.ivWarehouse, binding.ivWarehouseUp, binding.llCustomerInfo, binding.tvCopyAddress,
                binding.tvEditAddress, binding.tvExpress, binding.llShowMore, binding.ivEye, binding.llTip);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onLogClick);
        productAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.tvRefreshCost.setOnClickListener(this::onRefreshCostClick);
        binding.tvReceive.setOnClickListener(this::onReceiveClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
    }

    /**
     * Order matters: orderItems from initData backs the adapter, and buildActions must run before
     * reloadOrder because refreshActions reads the action fields.
     */
    @Override
    protected void initViews() {
        productAdapter = new OrderDetailProductAdapter(orderItems);
        productAdapter.setShowCostOrProfit(showCost);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable
                .h_line_activity_background_left_15dp, true));
        binding.rvProduct.setAdapter(productAdapter);
        // The cost eye is hidden only when the staff has neither product permission 32 nor order
        // permission 16384.
        binding.ivEye.setVisibility(!AuthorityUtils.hasProductPermission(32L)
                && !AuthorityUtils.isOrderAllowed(16384L) ? View.GONE : View.VISIBLE);
        binding.ivEye.setImageResource(showCost ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        buildActions();
        presenter.reloadOrder(orderId);
        initKeyHandler();
    }

    /**
     * The handler picker gets the whole order serialized; onHandlerResult reloads on success.
     */
    public void onChangeHandlerClick() {
        ActivityLauncher.with(this).launch(new Intent(this, SelectHandlerActivity.class)
                .putExtra("order", SerializeUtils.serialize(currentOrder)), this::onHandlerResult);
    }

    /**
     * Closes the address dialog if it is showing and reloads the order details with the flag true,
     * so bindOrderDetails keeps the chosen store and warehouse.
     */
    public void dismissAddressDialog() {
        Dialog dialog = changeAddressDialog;
        if (dialog != null && dialog.isShowing()) {
            changeAddressDialog.dismiss();
            changeAddressDialog = null;
        }
        presenter.loadOrderDetail(orderId, true);
    }

    /**
     * For customers with remindType 1, the debt after this order is totalSaleDebt plus receivable
     * minus received. Example: debt 500, receivable 300 and received 100 give 700, which exceeds a
     * limit of 600 and shows a warning; otherwise payment proceeds.
     */
    public void checkCustomerCredit(Customer customer, CustomerTradeCollect collect) {
        if (customer != null && !customer.isVisitor() && customer.customerEntity.remindType == 1) {
            double financial = DoubleUtil.subtract2(DoubleUtil.add2(collect.totalSaleDebt, currentOrder.receivable),
                    currentOrder.received);
            if (customer.customerEntity.remindMax < financial) {
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setTitleRes(R.string.arrearage_exceeded_tips);
                String prefix = getString(R.string.customer_due);
                String amount = LanguageUtils.getCurrencySymbol()
                        + NumberFormatUtils.format(customer.customerEntity.remindMax, decimalPlaces);
                SpannableStringBuilder due = new SpannableStringBuilder(prefix + amount);
                ForegroundColorSpan span = new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.kpRed));
                // The red span starts after the prefix and covers the currency symbol and the
                // formatted limit.
                int length = prefix.length();
                due.setSpan(span, length, amount.length() + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setMessage2(due);
                // Extended permission 1024 lets the operator continue despite the warning; without
                // it the right button is hidden and only a plain acknowledgement remains.
                if (AuthorityUtils.hasOrderExtendPermission(1024L)) {
                    builder.setLeftText(getString(R.string.common_back));
                    builder.setRightText(getString(R.string.continue_order));
                } else {
                    builder.setLeftText(getString(R.string.iknow));
                    builder.setRightHidden();
                }
                builder.setRightListener(this::onCreditContinue).buildAndShow();
                return;
            }
        }
        proceedToPayment();
    }

    /**
     * With an amount limit the cart check runs at once; otherwise the message is shown and the
     * same check runs on confirm. The last argument is false in both paths.
     */
    public void confirmWithCredit(boolean hasAmountLimit, String message, long addressId, String address) {
        if (hasAmountLimit) {
            presenter.validateCartForEdit(orderId, currentOrder.sysVersion, currentOrder.source, addressId, address, false);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(message)
                    .build(this);
            dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    presenter.validateCartForEdit(orderId, currentOrder.sysVersion, currentOrder.source,
                            addressId, address, false);
                }
            });
            dialog.show();
        }
    }

    /**
     * With an amount limit the choice is applied directly with pos false; without one the message
     * is confirmed first and pos is true. Unqualified orders go to the edit flow instead of a
     * refund.
     */
    public void handleRefundChoice(boolean isQualified, boolean hasAmountLimit, String message,
                                   boolean needVerifyPassword) {
        if (hasAmountLimit) {
            if (!isQualified) {
                showCopyOrEditDialog(true, false);
            } else {
                refundOrder(currentOrder, false, needVerifyPassword);
            }
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(message)
                    .build(this);
            dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onRightClick(View view) {
                    if (!isQualified) {
                        showCopyOrEditDialog(true, false);
                    } else {
                        refundOrder(currentOrder, true, needVerifyPassword);
                    }
                }

                @Override
                public void onLeftClick(View view) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Lists the problem warehouses, for example "#0:Tea(Red)Main"; the left button just closes,
     * the right one delivers anyway with the force flag true.
     */
    public void showWarehouseStockError(List<DvyProductBatchWarehouse> warehouses, long deliverOrderId,
                                        long warehouseId, String warehouseName) {
        hideKeyboard();
        StringBuilder builder = buildWarehouseDetailText(warehouses);
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.check_product_warehouse_error)).setContent(builder)
                .setTitleGravity(Gravity.START).setContentGravity(Gravity.START)
                .setLeftText(getString(R.string.back_modify))
                .setRightText(getString(R.string.whole_out_stock)).build(hostActivity);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.deliverOrder(deliverOrderId, warehouseId, warehouseName, true);
            }
        });
        dialog.show();
    }

    /**
     * Paid cloud orders cannot be invalidated; orders with negative receivable load pay types
     * first and come back through onPayTypesLoaded; the rest invalidate without a pay type.
     */
    public void onInvalidClick() {
        if (currentOrder.source == 2 && currentOrder.payStatus == 3) {
            showErrorToast(R.string.paid_cloud_order_no_invalid);
        } else if (currentOrder.receivable < 0.0) {
            presenter.loadPayTypes();
        } else {
            showInvalidOrderDialog(0L, "");
        }
    }

    /**
     * No warehouse mismatch goes straight to allocation; otherwise the mismatched SKUs are listed
     * as "#i:info" lines and allocation runs if the operator confirms.
     */
    public void onShoppingCartValidated(ValidateShoppingCartRes res) {
        if (res.inconsistentWarehouseCount == 0) {
            presenter.allocateWarehouse(orderId, currentOrder.sysVersion, selectedStore, selectedWarehouse);
        } else {
            hideKeyboard();
            StringBuilder builder = new StringBuilder();
            int last = res.skuInfos.size() - 1;
            for (int i = 0; i < res.skuInfos.size(); i++) {
                builder.append("#");
                builder.append(i);
                builder.append(":");
                builder.append(res.skuInfos.get(i));
                if (i != last) {
                    builder.append("\n");
                }
            }
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(getString(R.string.batch_warehouse_error)).setContent(builder)
                    .setTitleGravity(Gravity.START).setContentGravity(Gravity.START)
                    .setRightText(getString(R.string.whole_out_stock)).build(hostActivity);
            dialog.setListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
                @Override
                public void onRightClick(View view) {
                    presenter.allocateWarehouse(orderId, currentOrder.sysVersion, selectedStore,
                            selectedWarehouse);
                }
            });
            dialog.show();
        }
    }

    public void showErrorToast(int resId) {
        new OneButtonDialog.Builder().setContent(getString(resId)).build(this).show();
    }

    /**
     * An empty message applies the void with force false; any message is confirmed first and the
     * void then runs with force true.
     */
    public void onBatchValidated(ValidateShoppingCartRes shoppingCartRes, long userId, int deliveryStatus,
                                 int deliveryType, long distributionDriver, String storeName, boolean used) {
        if (TextUtils.isEmpty(shoppingCartRes.msg)) {
            presenter.applyVoidOrder(orderId, currentOrder.sysVersion, currentOrder.source,
                    distributionDriver, storeName, false);
        } else {
            hideKeyboard();
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(getString(R.string.batch_number_order_invalid_hint))
                    .setRightText(getString(R.string.continue_str))
                    .build(hostActivity);
            dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    presenter.applyVoidOrder(orderId, currentOrder.sysVersion, currentOrder.source,
                            distributionDriver, storeName, true);
                }
            });
            dialog.show();
        }
    }

    /**
     * The only button leaves through super.onBackPressed, so no order data is returned for a
     * deleted order.
     */
    public void showDeleteNotice() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(getString(R.string.order_is_delete))
                .build(this);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClickListener(this::superBack);
    }

    /**
     * Runs before initViews and fills the fields it relies on; showCost defaults to true when
     * nothing was saved.
     */
    @Override
    protected void initData() {
        decimalPlaces = 2;
        orderItems = new ArrayList<>();
        orderId = getIntent().getLongExtra("order_id", 0L);
        fromType = getIntent().getIntExtra("from_type", 0);
        showCost = Boolean.parseBoolean(DataManager.getInstance()
                .loadCurrentUserString("local.offline.sync.success2", false, "true"));
        fastVersion = corporationManager.getCorpRead().isFastVersion();
    }

    /**
     * 确认签收
     */
    public void onConfirmSendClick() {
        if ((DIProvider.getShopManager().getSaleManager().getProductSetting().productFlag & 0x40L) != 0L) {
            showToastMessage(getString(R.string.confirm_and_send_hint));
        } else {
            showToastMessage(getString(R.string.confirm_and_please_send_hint));
        }
        setResult(10013);
        super.onBackPressed();
    }

    /**
     * Asks for confirmation and then calls the presenter's undo operation with the order's id,
     * sysVersion and source.
     */
    public void confirmOutStock() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.out_stock_confirm_hint))
                .build(this);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View view) {
                presenter.undoOrderOperation(currentOrder.orderId, currentOrder.sysVersion, currentOrder.source);
            }
        });
        dialog.show();
    }

    /**
     * The serialized order and split flag are returned only once an order has been loaded; before that
     * no result is set.
     */
    @Override
    public void onBackPressed() {
        if (currentOrder != null) {
            Intent intent = new Intent();
            intent.putExtra("order", SerializeUtils.serialize(currentOrder));
            intent.putExtra("split_order_success", splitSuccess);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Nothing reacts before an order is loaded. Show more and the cost eye work for every caller
     * type, while the restricted types 41, 45, 62 and 76 stop before the editing clicks.
     */
    @Override
    public void onClick(View v) {
        if (currentOrder == null) {
            return;
        }
        if (v.getId() == R.id.ll_show_more) {
            // Collapsing shows the short warehouse row only if the full one is visible, and
            // expanding hides it since the extended section repeats it.
            if (binding.ivShowMore.isSelected()) {
                binding.ivShowMore.setSelected(false);
                binding.tvShowMore.setText(R.string.expandable_more);
                binding.llExtendInfo.setVisibility(View.GONE);
                binding.llCreateTime.setVisibility(View.GONE);
                if (binding.llWarehouse.getVisibility() == View.VISIBLE) {
                    binding.llWarehouseUp.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivShowMore.setSelected(true);
                binding.tvShowMore.setText(R.string.pack_up);
                binding.llExtendInfo.setVisibility(View.VISIBLE);
                binding.llCreateTime.setVisibility(View.VISIBLE);
                binding.llWarehouseUp.setVisibility(View.GONE);
            }
            refreshSendTime();
        }
        if (v.getId() == R.id.iv_eye) {
            toggleShowCost(!showCost);
        }
        if (fromType == 41 || fromType == 45 || fromType == 62 || fromType == 76) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_store:
                showStorePicker();
                break;
            case R.id.iv_warehouse:
            case R.id.iv_warehouse_up:
                showDeliveryWarehousePicker();
                break;
            case R.id.ll_customer_info:
                if (binding.ivCustomer.getVisibility() == View.GONE) {
                    return;
                }
                // A handler id of -1 means the customer no longer exists; other staff's customers
                // need order permission 2.
                if (currentOrder.customerHandlerStaffId != -1L
                        && currentOrder.customerHandlerStaffId != DIProvider.getStaffManager().getStaffId()
                        && !AuthorityUtils.isOrderAllowed(2L)) {
                    showToastRes(R.string.only_look_yours_customer);
                    return;
                }
                if (currentOrder.customerHandlerStaffId == -1L) {
                    showToastRes(R.string.customer_inexistence2);
                    return;
                }
                CustomerDetailActivity.start(this, currentOrder.customerId, null, 25, false);
                break;
            case R.id.ll_tip:
                openExpressInput(tipDeliveryId);
                break;
            case R.id.rl_remark:
                openRemarkEditor();
                break;
            case R.id.tv_change_customer:
                Intent intent = new Intent(hostActivity, CustomerListActivity.class);
                intent.putExtra("selectCustomer", true);
                intent.putExtra("order", SerializeUtils.serialize(currentOrder));
                ActivityLauncher.with(this).launch(intent, this::onCustomerChanged);
                break;
            case R.id.tv_copy_address:
                copyAddressToClipboard();
                break;
            case R.id.tv_edit_address:
                if (!canEditAddress()) {
                    return;
                }
                presenter.loadCustomerAddresses(currentOrder.customerId);
                break;
            case R.id.tv_express:
                // Existing express records open the list, editable for valid orders of delivery
                // type 0; without records type 0 opens input, a single delivery order opens input
                // for that delivery, and other cases do nothing.
                if (currentOrder.orderExpressEntities != null && !currentOrder.orderExpressEntities.isEmpty()) {
                    ExpressListActivity.start(this, orderId, 0L,
                            currentOrder.deliveryType == 0 && (currentOrder.orderStatus & 8) == 0);
                    break;
                }
                if (currentOrder.deliveryType == 0) {
                    InputExpressActivity.startFromSaleOrder(this, 1, orderId, true);
                    break;
                }
                if (isSingleDvyOrder()) {
                    openExpressInput(currentOrder.dvyOrderIds.get(0).longValue());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The key handler sees every key down and up and the key is then passed on to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyEventHandler handler = this.keyHandler;
        if (handler != null) {
            handler.handle(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyEventHandler handler = this.keyHandler;
        if (handler != null) {
            handler.handle(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Express changes for this order reload it; events for other orders are ignored.
     */
    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.OrderExpressEvent event) {
        if (event.saleOrderId == orderId) {
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * A reply for another or older load is dropped; otherwise the state goes back to UNKNOWN,
     * hiding the status, and the actions are refreshed.
     */
    public void onScheduleUpdated(long id, String orderNum, int version) {
        if (!isSameOrder(id, orderNum, version)) {
            return;
        }
        scheduleState = ScheduleState.UNKNOWN;
        refreshScheduleStatus();
        if (morePopMenu != null) {
            morePopMenu.dismiss();
        }
        refreshActions();
    }

    /**
     * Records whether a schedule exists, updates the status row and the schedule label, and closes
     * the overflow menu so it is rebuilt with current actions.
     */
    public void onScheduleCreated(boolean isExisted, long id, String orderNum, int version) {
        if (!isSameOrder(id, orderNum, version)) {
            return;
        }
        scheduleState = isExisted ? ScheduleState.EXISTS : ScheduleState.NOT_EXISTS;
        refreshScheduleStatus();
        if (morePopMenu != null) {
            morePopMenu.dismiss();
        }
        refreshActions();
    }

    /**
     * Non-visitor orders need a customer id before receipt; the receipt screen gets the serialized
     * order and a successful result reloads it.
     */
    public void receiveOrder() {
        if (!currentOrder.isVisitor() && currentOrder.customerId == 0L) {
            showToastRes(R.string.cutsomer_id_is_null);
            return;
        }
        Intent intent = new Intent(this, OrderReceiptActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(currentOrder));
        ActivityLauncher.with(this).launch(intent, this::onReceiptResult);
    }

    /**
     * After an export, the download task list is opened instead of acting on the path.
     */
    public void onFormDownloaded(String path) {
        hideKeyboard();
        DownloadTaskActivity.Launcher.start(hostActivity, true);
    }

    /**
     * After confirmation the presenter's completeOrder is asked to recompute costs for this order.
     */
    public void showRefreshCostDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.refresh_cost_hint))
                .build(this);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.completeOrder(orderId);
            }
        });
        dialog.show();
    }

    /**
     * Deletion starts with a status check using the order's sysVersion; finishDelete or
     * showDeleteNotice end the flow.
     */
    public void showDeleteConfirm() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.delete_order_hint))
                .build(this);
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.checkOrderStatus(orderId, currentOrder.sysVersion);
            }
        });
        dialog.show();
    }

    /**
     * Returns the deleted id under "deleteOrderId" so the caller can drop the order, bypassing
     * onBackPressed's serialized order.
     */
    public void finishDelete() {
        Intent intent = new Intent();
        intent.putExtra("deleteOrderId", orderId);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Uses the first pay type, or id 0 and an empty name when the list is empty, for the
     * invalidation dialog.
     */
    public void onPayTypesLoaded(List<PayType> list) {
        long id;
        String name;
        if (!list.isEmpty()) {
            id = list.get(0).payTypeId;
            name = list.get(0).payTypeName;
        } else {
            name = "";
            id = 0L;
        }
        showInvalidOrderDialog(id, name);
    }

    /**
     * Pick-up orders (tag 0x10000) and companies without the module flag get no express tip.
     */
    public void showExpressTip(long deliveryId) {
        if (orderDetailHelper.isModuleFlag4Enabled() && (currentOrder.orderTag & 0x10000) == 0) {
            showTipPopup(deliveryId);
        }
    }

    /**
     * Storage permission is requested first because the export writes a file; downloadForm
     * receives the outcome.
     */
    public void printTemplate(long templateId) {
        PermissionRequester.with(this).permissions(PermissionUtils.INSTANCE.getStoragePermissions())
                .request((isGranted, granted, denied) -> downloadForm(templateId, isGranted, granted, denied));
    }

    /**
     * Empty messages show nothing.
     */
    public void showMessageDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            new OneButtonDialog.Builder().setContent(message).build(this).show();
        }
    }

    private void onReceiveClick(View view) {
        receiveOrder();
    }

    private void electronicBill() {
        presenter.loadElectronicBill(orderId);
    }

    private void onShareClick(View view) {
        shareOrder();
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ProductImagePreviewActivity.startWithList(hostActivity, remarkImageAdapter.getData(), position);
    }

    /**
     * Identity test against the two print actions; used by dispatchKeyAction to find print
     * targets.
     */
    private boolean isPrintAction(TransferPopMenuItem action) {
        return action == localPrintAction || action == cloudPrintAction;
    }

    private void onScanPay(Dialog dialog) {
        showRefundDialog(true);
    }

    private void onNotScanPay(Dialog dialog) {
        openRefundPage();
    }

    private void onCustomerChanged(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.reloadOrder(orderId);
        }
    }

    private void onTemplateSelected(int position, PrintTemplate template) {
        printTemplate(template.templateId);
    }

    /**
     * Profit is receivable minus other receivable minus total cost at the money scale. Example:
     * 100 - 10 - 60 gives 30.00; with cost hidden it shows "****".
     */
    private void refreshProfit() {
        String profit;
        if (showCost) {
            DistributionInfo extend = currentOrder.orderExtendEntity;
            profit = NumberFormatUtils.format(DoubleUtil.subtractThreeScaled(decimalPlaces, currentOrder.receivable,
                    extend == null ? 0.0 : extend.otherReceivable, currentOrder.totalCost), decimalPlaces);
        } else {
            profit = "****";
        }
        binding.tvProfit.setText(profit);
    }

    /**
     * Click adapter that leaves without this class's onBackPressed, so no order result is set.
     */
    private void superBack(View v) {
        super.onBackPressed();
    }

    /**
     * Forwards the page range and the print and local flags from the page dialog.
     */
    private void printPartial(int startPage, int endPage, boolean isPrint, boolean isLocal) {
        PrintEntryActivity.startOrderPrintLocalAndCloud(this, currentOrder, startPage, endPage, isPrint, isLocal);
    }

    private static boolean isValidCopies(String text) {
        return NumberParser.parseInt(text) == 0;
    }

    /**
     * Receiver name from the order's other info, trimmed, or empty when there is none.
     */
    private String getReceiverName() {
        OrderOther orderOther = currentOrder.orderOther;
        return orderOther == null ? "" : trimOrEmpty(orderOther.addressName);
    }

    /**
     * Receiver phone with all whitespace removed, including the ideographic space U+3000, so it
     * compares with the customer phone stripped the same way.
     */
    private String getReceiverPhone() {
        OrderOther orderOther = currentOrder.orderOther;
        return orderOther == null ? "" : stripWhitespace(orderOther.addressPhone);
    }

    private void onReceiptResult(int code, Intent data) {
        if (code == RESULT_OK) {
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Validation with the refund flag true; the mixed flag tells whether only the scan-paid part
     * is refunded.
     */
    private void confirmRefund(boolean isMixedPay, Dialog dialog) {
        presenter.validateOrderWithFlag(currentOrder.orderId, currentOrder.sysVersion, true, isMixedPay);
    }

    private void openExpressInput(long deliveryId) {
        InputExpressActivity.start(hostActivity, 1, orderId, deliveryId, false, false);
    }

    private void openPrinter() {
        PrinterActivity.Companion.start(hostActivity, 0, this::onPrintOption);
    }

    /**
     * The tip anchored on llTip stays for 3000 ms.
     */
    private void initTipView() {
        tipPopup = new TipPopupBuilder(binding.llTip).setDuration(3000L).build();
    }

    /**
     * Dismiss listener of the delivery-all dialog; see showWarehouseSelector.
     */
    private void clearWarehouse(DialogInterface dialogInterface) {
        selectedWarehouse = null;
    }

    /**
     * Equality check used by isActionEnabled to find an action in the candidate list.
     */
    private static boolean sameAction(TransferPopMenuItem action, TransferPopMenuItem targetAction) {
        return targetAction.equals(action);
    }

    private void openSplit() {
        ActivityLauncher.with(this).launch(SplitOrderActivity.newIntent(this, orderId, currentOrder.sysVersion),
                this::onSplitResult);
    }

    /**
     * An action appears only when it is among the candidates and its own visibility check passes.
     */
    private static boolean isActionEnabled(List<TransferPopMenuItem> actions, TransferPopMenuItem action) {
        return Stream.of(actions).anyMatch(item -> sameAction(action, item)) && action.isVisible();
    }

    /**
     * The distribution screen result reloads the order on success through onDistributionResult.
     */
    private void openDistribution(DistributionInfo info) {
        ActivityLauncher.with(this).launch(AddDistributionActivity.newIntent(this, info),
                this::onDistributionResult);
    }

    /**
     * Confirm handler of the cloud split dialog; transfers stock with the current store and
     * warehouse selections, either of which may be null.
     */
    private void openBatchDelivery(Dialog dialog) {
        presenter.transferStock(orderId, selectedStore, selectedWarehouse);
    }

    /**
     * Null becomes an empty string so TextUtils comparisons behave the same for missing values.
     */
    private String trimOrEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    private boolean hasCloud() {
        return CorpSettingUtils.getCorpInfo().isHasCloud();
    }

    /**
     * True only for a fully delivered order (status 2) with exactly one delivery order id.
     */
    private boolean isSingleDvyOrder() {
        return currentOrder.deliveryStatus == 2 && currentOrder.dvyOrderIds != null
                && currentOrder.dvyOrderIds.size() == 1;
    }

    private void onDistributionResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.reloadOrder(orderId);
        }
    }

    /**
     * Delivering everything needs an undelivered order of delivery type 1 that is not
     * subSourceType 10, common permission 512 and at least one warehouse.
     */
    private boolean canDeliverAll() {
        return currentOrder.subSourceType != 10 && currentOrder.deliveryStatus == 0
                && currentOrder.deliveryType == 1 && AuthorityUtils.hasCommonPermission(512L)
                && !CorpSettingUtils.getWarehouseListByFlag(false).isEmpty();
    }

    private void onCreditContinue(Dialog dialog) {
        proceedToPayment();
    }

    /**
     * Condition of editAction: the order must be editable, and orders where isKpPay holds also
     * need scan-pay permission.
     */
    private boolean canSendOrder() {
        return canEditOrder() && (!currentOrder.isKpPay()
                || (currentOrder.isKpPay() && AuthorityUtils.canScanPay()));
    }

    private void printDeliverNow() {
        printDeliver(false);
    }

    /**
     * 能否复制此单
     */
    private boolean canCopy() {
        return AuthorityUtils.isOrderAllowed(32L) && !corporationManager.getCorpRead().isFastVersion();
    }

    /**
     * 删除订单是否可用
     */
    private static boolean canDelete() {
        return AuthorityUtils.hasOrderExtendPermission(256L);
    }

    /**
     * 分享功能是否可用
     */
    private boolean canShare() {
        return hasCloud() || corporationManager.getCorpRead().isFastVersion();
    }

    /**
     * 能否修改经手人
     */
    private static boolean canChangeHandler() {
        return AuthorityUtils.hasOrderExtendPermission(2097152L);
    }

    /**
     * Delivery slip printing is only offered with a default printer saved.
     */
    private boolean hasPrinter() {
        return printManager.loadDefaultPrinter() != null;
    }

    /**
     * Condition of distributionAction: order permission 4.
     */
    private static boolean isOrderAllowedStatic() {
        return AuthorityUtils.isOrderAllowed(4L);
    }

    private void onCloudPrintClick() {
        printOrder(false);
    }

    /**
     * F1 maps to the receive action.
     */
    private void onKeyF1() {
        dispatchKeyAction(105);
    }

    /**
     * F2 maps to the first available print action.
     */
    private void onKeyF2() {
        dispatchKeyAction(103);
    }

    /**
     * The refund screen gets the current order; a successful result posts a change event and
     * reloads.
     */
    private void openRefundPage() {
        ActivityLauncher.with(this).launch(OrderRefundActivity.createStartIntent(currentOrder, this),
                this::onRefundResult);
    }

    /**
     * F3 maps to the remark editor.
     */
    private void onKeyF3() {
        dispatchKeyAction(102);
    }

    /**
     * Remote print is handled by the presenter for this order id.
     */
    private void openRemotePrint() {
        presenter.printOrder(orderId);
    }

    /**
     * Removes runs of whitespace and U+3000 everywhere in the string, not just at the ends; null
     * becomes empty.
     */
    private String stripWhitespace(String str) {
        return str != null ? str.replaceAll("[\\s\\u3000]+", "") : "";
    }

    private void onRefreshCostClick(View view) {
        showRefreshCostDialog();
    }

    /**
     * Sales return goes through the same cart check as copy and edit, with the return flag set.
     */
    public void onSalesReturnClick() {
        showCopyOrEditDialog(false, true);
    }

    public Order getOrder() {
        return currentOrder;
    }

    /**
     * Opens the electronic bill preview with the returned image url, customer type and first
     * product images.
     */
    public void onElectronicBillResult(ElectronicBillResp electronicBillResp) {
        ElectronicBillActivity.startWithProducts(this, currentOrder, electronicBillResp.orderPreviewImgUrl,
                customerType, getFirstThreeImages());
    }

    /**
     * Goes through this class's onBackPressed, so a loaded order and the split flag are returned
     * to the caller.
     */
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return orderDetailPresenter;
    }

    public void onTemplateError() {
        ToastUtil.showShort(R.string.get_table_templates_failed);
    }

    /**
     * Same end as closeOnSuccess and finishWithResultOnSuccess: RESULT_OK without the order
     * attached.
     */
    public void finishActivity() {
        finishWithResult();
    }

    public void showShareResult(String clientId, String groupId) {
        binding.viewShareOrder.bindOrder(currentOrder, customerType, getFirstThreeImages(), clientId, groupId);
    }

    public void closeOnSuccess() {
        finishWithResult();
    }

    public void onCopyOrderClick() {
        showCopyOrEditDialog(false, false);
    }

    public void finishWithResultOnSuccess() {
        finishWithResult();
    }

    /**
     * Starts delivery printing for the current order; the flag says whether to print straight
     * away.
     */
    public void printDeliver(boolean isPrint) {
        PrintEntryActivity.startOrderPrintByOrder(this, currentOrder, false, isPrint);
    }

    @Override
    protected ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Entry for the presenter to start the POS terminal step with the given order and flags.
     */
    public void onKpPay(Order order, boolean pos, boolean refundToPos) {
        showHebeiPay(order, pos, refundToPos);
    }

    /** Decimal places of quantities, from the company setting. */
    private int getSelectedDecimal() {
        return corporationManager.getQtyScale();
    }

    /** Decimal places of prices and amounts, from the company setting. */
    private int getAuxDecimal() {
        return corporationManager.getMoneyScale();
    }

    /**
     * Schedule knowledge for the shown order: UNKNOWN hides the status row, while EXISTS and
     * NOT_EXISTS come from presenter replies or a saved schedule.
     */
    private enum ScheduleState {
        UNKNOWN,
        EXISTS,
        NOT_EXISTS
    }
}
