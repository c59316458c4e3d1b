/*
 * Drives the order detail screen: each public action calls a manager with a Callback, registers
 * the returned disposable through addDisposable2, and reports the outcome back to the attached
 * OrderDetailActivity. Most requests call view.showToast with an empty string first and
 * view.hideKeyboard in their callbacks; some success paths skip hideKeyboard because they end in
 * reloadOrder, whose loadOrderDetail calls it. Shared state is the cached customer and trade
 * summary, plus a product pager built on first use. attachView registers the presenter on EventBus
 * and onDestroy unregisters it, so view-dependent methods belong between those two calls.
 */
package com.cytatix.operator.biz.order;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.CorporationManager.CompanyDeletedEvent;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.OrderManager.OrderChangeEvent;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderPoint;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view type parameter fixes which screen the presenter reports to; every callback below calls
 * methods on that activity through the inherited view field.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {

    /**
     * Field-injected managers. orderService is a DeliveryManager used only for the delivery calls
     * deliverAllOrder and checkProductWarehouse2; orderManager carries most other order requests.
     */
    @Inject
    OrderManager orderManager;
    @Inject
    DeliveryManager orderService;
    /**
     * settingsManager is a CorporationManager supplying corp settings (isOpenPoint,
     * isHasMinorWorkOrder), the staff entity, the custom code id and the cloud info.
     */
    @Inject
    CorporationManager settingsManager;
    /**
     * storeManager is a CommonManager used here only for fetchOrderPoint.
     */
    @Inject
    CommonManager storeManager;
    /**
     * printTemplateManager handles both the remote print push and the template list.
     */
    @Inject
    PrintManager printTemplateManager;
    /**
     * Registration handle returned by addViewOption; kept so onDestroy can remove it from the
     * loader. It is set in the same block that creates productExtendLoader, so a non-null task
     * implies a non-null loader.
     */
    private ViewOption<ProductExtend> productExtendTask;
    /**
     * Created on the first loadWorkOrderProducts call and then reused, so the orderId bound into
     * its request is the one from that first call; later orderIds are not read.
     */
    private PageLoader<ProductExtend> productExtendLoader;

    /**
     * Filled by loadCustomerTrade and reused by later calls, which then skip the customer request;
     * nothing here clears it.
     */
    public Customer customer;
    /**
     * Filled by the first successful loadTradeCollect; while non-null, loadTradeCollect goes
     * straight to the credit check without a request. It stays null after an error, so the next
     * call retries.
     */
    public CustomerTradeCollect tradeCollect;

    @Inject
    OrderDetailPresenter() {
    }

    /**
     * Requires customer to be non-null, since the request reads
     * customer.customerEntity.customerId; loadCustomerTrade only calls it after setting customer.
     * A cache hit returns before any loading call is made.
     */
    private void loadTradeCollect() {
        CustomerTradeCollect collect = tradeCollect;
        if (collect != null) {
            view.checkCustomerCredit(customer, collect);
            return;
        }
        view.showToast("");
        // Uses the sale manager obtained through DIProvider rather than an injected field; the
        // result is cached before checkCustomerCredit so later calls reuse it.
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchCustomerTradeCollect(customer.customerEntity.customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect result) {
                view.hideKeyboard();
                tradeCollect = result;
                view.checkCustomerCredit(customer, tradeCollect);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Wraps any throwable with ApiException.wrap and shows a message dialog only for the eight
     * listed codes; every other code is dropped without feedback. Several actions below inline
     * their own switch because they need a different code set or a toast instead of a dialog.
     */
    private void handleError(Throwable e) {
        ApiException ex = ApiException.wrap(e);
        switch (ex.getCode()) {
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
            case 210108:
            case 210114:
                view.showMessageDialog(ex.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Loads the order into an editing cart through startEditOrder and closes the screen on
     * success. On failure it calls orderManager.fetchCart with a null callback before reporting
     * the error through handleError.
     */
    public void prepareShoppingCart(final Order order) {
        view.showToast("");
        addDisposable2(orderManager.startEditOrder(order, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideKeyboard();
                view.closeOnSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                orderManager.fetchCart(null);
                handleError(e);
            }
        }));
    }

    /**
     * Two-step chain: first resolves a code id for the order, then passes that codeId as the
     * pageUrl argument of loadMiniProgramCode. The first success path does not call hideKeyboard,
     * because the second step's callbacks do.
     */
    public void loadFlowerCode(final long orderId) {
        view.showToast("");
        addDisposable2(settingsManager.loadCustomCodeIdByOrder(orderId, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp flowerCodeIdResp) {
                loadMiniProgramCode(flowerCodeIdResp.codeId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * On success the URL goes straight to view.onFormDownloaded; only the error path calls
     * hideKeyboard here.
     */
    public void downloadOrderFile(DownFromRequest request) {
        view.showToast("");
        addDisposable2(orderManager.getDownFormUrl2(request, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                view.onFormDownloaded(url);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Fetches the customer's address list and opens the change-address dialog with it; on error no
     * dialog is shown.
     */
    public void loadCustomerAddresses(final long customerId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCustomerAddresses(customerId, new Callback<List<CustomerAddressBean>>() {
            @Override
            public void onSuccess(List<CustomerAddressBean> customerAddress) {
                view.hideKeyboard();
                view.showChangeAddressDialog(customerAddress);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Sends only order.orderId to chargeBackOrder2; success dismisses the address dialog and does
     * not read the returned cart.
     */
    public void confirmShoppingCart(Order order) {
        view.showToast("");
        addDisposable2(orderManager.chargeBackOrder2(order.orderId, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart cart) {
                view.hideKeyboard();
                view.dismissAddressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The early return makes this a no-op when no view is attached. The refreshed flag is passed
     * unchanged to onOrderLoaded, and reloadOrder always passes false. On error the screen is left
     * through goBack and the exception's localized message is toasted.
     */
    public void loadOrderDetail(final long orderId, final boolean refreshed) {
        if (view == null) return;
        view.showToast("");
        addDisposable2(orderManager.getOrderExt(orderId, false, true, new Callback<ApiRespExt<Order, SaleOrderExt>>() {
            @Override
            public void onSuccess(ApiRespExt<Order, SaleOrderExt> resp) {
                view.hideKeyboard();
                view.onOrderLoaded(resp.data, refreshed);
                // 刷新订单积分
                if (settingsManager.getCorpRead().isOpenPoint()
                        || ((resp.data.orderTag & 0x40000) != 0 && !resp.data.isVisitor())) {
                    // Points are fetched when the corp has points enabled, or when the order tag
                    // bit is set and the order is not a visitor's. Example: with points disabled,
                    // orderTag 0x40001 gives 0x40001 & 0x40000 = 0x40000, nonzero, so points load;
                    // orderTag 0x1 gives 0, so they do not.
                    loadOrderPoint(orderId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.goBack();
                view.showToastMessage(e.getLocalizedMessage());
            }
        }));
    }

    /**
     * Results reach the view through the view option callback, not through a return value.
     * reload=true re-requests the current page, as completeOrder does; reload=false appends the
     * next page. If no pager exists yet, the first call creates it for this orderId.
     */
    public void loadWorkOrderProducts(long orderId, final boolean reload) {
        if (productExtendLoader == null) {
            productExtendLoader = orderManager.getProductQueuePager();

            OrderDetailPageRequest request = new OrderDetailPageRequest();
            request.orderId = orderId;
            // Only when minor work orders are enabled does the request ask for product work-order
            // ids; otherwise the flag keeps its default.
            if (settingsManager.getCorpRead().isHasMinorWorkOrder()) {
                request.queryProductWorkOrderId = true;
            }
            productExtendTask = productExtendLoader.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> result) {
                    view.onProductsLoaded(result.data, result.total, result.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed page only ends the refresh; the list already shown is left as it
                    // is.
                    view.finishRefresh();
                }
            });
        }

        if (reload) {
            addDisposable2(productExtendLoader.reloadCurrent());
        } else {
            addDisposable2(productExtendLoader.loadNextPage());
        }
    }

    /**
     * On success it reloads the order, and the loading state is cleared by loadOrderDetail's
     * callbacks. Its error switch differs from handleError: it adds 210051, 210107, 210115 and
     * 210135 and leaves out 210041, 210108 and 210114, which is why it is written inline.
     */
    public void applyVoidOrder(long orderId, int repealWay, int repealReasonType, long reasonId, String reasonName, boolean sendNotice) {
        view.showToast("");
        addDisposable2(orderManager.obsoleteOrder2(orderId, repealWay, repealReasonType, reasonId, reasonName, sendNotice, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp aVoid) {
                reloadOrder(orderId);

            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210051:
                    case 210103:
                    case 210104:
                    case 210107:
                    case 210115:
                    case 210135:
                        view.showMessageDialog(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Registers after super.attachView so that event handlers find the view set. It must be paired
     * with onDestroy's unregister, because EventBus throws if the same subscriber is registered
     * twice.
     */
    @Override
    public void attachView(OrderDetailActivity view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    //出库
    public void deliverOrder(final long orderId, final long warehouseId, final String warehouseName, boolean hasDeliver) {
        // hasDeliver=true skips the batch check; deliverBatchProducts calls back with true once
        // its check passes, so the recursion stops after one step. Example: productFlag 0x8001 &
        // 0x8000 = 0x8000, nonzero, which sends an undelivered order to the batch path;
        // productFlag 0x0001 goes straight to deliverAllOrder.
        view.showToast("");
        // 开启批次时先查询批次仓库
        if (!hasDeliver && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x8000L) != 0L) {
            deliverBatchProducts(orderId, warehouseId, warehouseName);
            return;
        }

        addDisposable2(orderService.deliverAllOrder(orderId, warehouseId, warehouseName, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse id) {
                view.hideKeyboard();
                //更新本地仓库
                DataManager.getInstance().saveString("local.delivery.operation.warehouse", warehouseId + "", false);
                view.showExpressTip(id.id);
                // Patches the order the view already holds instead of refetching it: it sets
                // deliveryStatus to 2, replaces dvyOrderIds with a list holding only the new id,
                // and re-renders with refreshed=true.
                Order order = view.getOrder();
                if (order != null) {
                    order.deliveryStatus = 2;
                    order.dvyOrderIds = new ArrayList<>();
                    order.dvyOrderIds.add(id.id);
                    view.onOrderLoaded(order, true);
                } else {
                    // With no order on the view, the state is refetched through reloadOrder after
                    // a 3000 ms delay on the main thread.
                    TaskDispatcher.getInstance().scheduleOnMain(() -> reloadOrderLater(orderId), 3 * 1000L);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                // Only these two codes produce a toast; every other failure is silent.
                if (ex.getCode() == 210104 || ex.getCode() == 400024) {
                    view.showToastMessage(ex.getMsg());
                }
            }

            private void reloadOrderLater(long orderId) {
                reloadOrder(orderId);

            }
        }));
    }

    /**
     * Passes type and storeWId through to outStockOrder2; success reloads the order, and the
     * listed codes show a dialog.
     */
    public void undoOrderOperation(final long orderId, final int type, int storeWId) {
        view.showToast("");
        addDisposable2(orderManager.outStockOrder2(orderId, type, storeWId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp aVoid) {
                reloadOrder(orderId);

            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210104:
                        view.showMessageDialog(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    //重新加载订单
    public void reloadOrder(long orderId) {
        // Always passes refreshed=false, unlike the in-place update in deliverOrder, which passes
        // true.
        loadOrderDetail(orderId, false);
    }

    /**
     * On success it reloads both the order and the current product page, the second with
     * reload=true so the page is replaced rather than appended.
     */
    public void completeOrder(final long orderId) {
        view.showToast("");
        addDisposable2(orderManager.refreshOrderCost2(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                reloadOrder(orderId);
                loadWorkOrderProducts(orderId, true);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210104:
                    case 210114:
                        view.showMessageDialog(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Hands the order and both flags to view.onKpPay only after refundAddLock2 succeeds. Unlike
     * handleError, the listed failures are shown as toasts rather than dialogs.
     */
    public void invalidateOrder(Order order, boolean refund, boolean close) {
        view.showToast("");
        addDisposable2(orderManager.refundAddLock2(order.orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                view.hideKeyboard();
                view.onKpPay(order, refund, close);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showToastMessage(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    public void refundOrder(Order order, boolean hasVoid, boolean hasRefund, boolean enableMultiWarehouse,
                            String hebeiBankTraceNo, int hebeiBankPayType, double hebeiBankPayAmount) {
        view.showToast("");
        // refundType is fixed at 1, and the amount, payment type and optional bank fields are
        // written into req.financeFlow.
        OrderRefundReq req = new OrderRefundReq();
        req.orderId = order.orderId;
        req.storeId = order.storeId;
        req.storeName = order.storeName;
        req.refundType = 1;
        // Amount rule: with hasRefund, the order's kpPayAmount is used. Otherwise, an overpayment
        // refunds only the excess: received 120 and receivable 100 give 20; received 80 and
        // receivable 100 give 80; received equal to receivable, say 100, is not greater, so 100 is
        // used.
        if (hasRefund) {
            req.financeFlow.amount = order.orderExtendEntity.kpPayAmount;
        } else {
            req.financeFlow.amount = order.received > order.receivable ? order.received - order.receivable : order.received;
        }

        // Only in multi-warehouse mode are fromPos and the hebeiBank trace, type and amount set;
        // otherwise those fields keep their defaults and the three bank arguments are ignored.
        if (enableMultiWarehouse) {
            req.financeFlow.fromPos = true;
            req.financeFlow.hebeiBankTraceNo = hebeiBankTraceNo;
            req.financeFlow.hebeiBankPayType = hebeiBankPayType;
            req.financeFlow.hebeiBankPayAmount = hebeiBankPayAmount;
        }
        req.financeFlow.payTypeId = order.payTypeId;
        req.financeFlow.payTypeName = order.payTypeName;
        // hasVoid maps to forceStatus 1, otherwise 0.
        req.forceStatus = hasVoid ? 1L : 0L;

        addDisposable2(orderManager.refundSaleOrder2(req, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                view.hideKeyboard();
                view.showToastRes(R.string.order_refund_success);
                // Shows the success toast and then refetches, so the view shows the post-refund
                // state.
                reloadOrder(order.orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showToastMessage(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Calls refundRemoveLock2 with the order id only; success just clears the loading state and
     * does not reload the order.
     */
    public void closeOrder(final Order order, boolean hasVoid, boolean forceRefund) {
        view.showToast("");
        addDisposable2(orderManager.refundRemoveLock2(order.orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showToastMessage(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Runs without any loading calls, and errors are swallowed, so the points area simply receives
     * nothing when the request fails.
     */
    private void loadOrderPoint(long orderId) {
        addDisposable2(storeManager.fetchOrderPoint(orderId, new Callback<OrderPoint>() {
            @Override
            public void onSuccess(OrderPoint result) {
                view.showPoints(result);

            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Sends 0 as the second argument of pushRemoteOrderPrint. Both callbacks null-check view
     * before using it, and success toasts through ToastUtil rather than the view.
     */
    public void printOrder(final long orderId) {
        view.showToast("");
        printTemplateManager.pushRemoteOrderPrint(orderId, 0, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                if (view != null) view.hideKeyboard();
                ToastUtil.showShortToast(R.string.remote_printer_has_received_the_print_signal);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.hideKeyboard();
            }
        });
    }

    /**
     * Splits the order toward the target store and warehouse; success reuses the same view
     * callback as allocateWarehouse, and errors go through handleError.
     */
    public void transferStock(final long orderId, Store targetStore, Warehouse targetWarehouse) {
        view.showToast("");
        addDisposable2(orderManager.splitCloudOrder2(orderId, targetStore, targetWarehouse, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp aVoid) {
                view.hideKeyboard();
                view.onConfirmSendClick();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));

    }

    /**
     * Saves a schedule for the order and tells the view through onScheduleSaved; failures only
     * clear the loading state.
     */
    public void shipOrder(long orderId) {
        view.showToast("");
        addDisposable2(orderManager.saveSchedule2(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                view.hideKeyboard();
                view.onScheduleSaved();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The local template count is read before the request, so filterTemplates receives the count
     * from before distributeTemplates runs on the fetched list. The order of distributing and then
     * filtering is kept inside onSuccess.
     */
    public void loadPrintTemplates(final int eventType) {
        view.showToast("");
        final int localTemplates = printTemplateManager.loadTemplateSize();
        addDisposable2(printTemplateManager.getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> templateList) {
                view.hideKeyboard();
                printTemplateManager.distributeTemplates(templateList);
                List<PrintTemplate> templates = printTemplateManager.filterTemplates(templateList, eventType, localTemplates);
                view.showPrintTemplates(templates);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onTemplateError();
            }
        }));
    }

    public void validateCartForEdit(final long orderId, final int type, int warehouseId, final long routeId, String remark, boolean updateWarehouse) {
        view.showToast("");
        // Passes -1L and 2L as the second and third arguments, where validateShoppingCart passes
        // the real storeId and 1L. On success all caller arguments are forwarded untouched to
        // onBatchValidated, and hideKeyboard is not called here.
        addDisposable2(orderManager.validateWholeOrderForWarehouse(orderId, -1L, 2L, new Callback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes validateShoppingCartRes) {
                view.onBatchValidated(validateShoppingCartRes, orderId, type, warehouseId, routeId, remark, updateWarehouse);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Fetches the default electronic bill for the order and hands the whole response to the view.
     */
    public void loadElectronicBill(long orderId) {
        view.showToast("");
        addDisposable2(orderManager.getElectronicBillDefault(orderId, new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp resp) {
                view.hideKeyboard();
                view.onElectronicBillResult(resp);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * pageUrl is not sent with the request; it is carried through and paired with the fetched
     * miniOriginalId in showShareResult.
     */
    public void loadMiniProgramCode(final String pageUrl) {
        addDisposable2(settingsManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
            @Override
            public void onSuccess(CustomCloudInfo data) {
                view.hideKeyboard();
                view.showShareResult(pageUrl, data.miniOriginalId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * On success the result goes to the view without hideKeyboard here; only the error path clears
     * the loading state.
     */
    public void validateShoppingCart(long orderId, long storeId) {
        view.showToast("");
        addDisposable2(orderManager.validateWholeOrderForWarehouse(orderId, storeId, 1L, new Callback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes validateShoppingCartRes) {
                view.onShoppingCartValidated(validateShoppingCartRes);

            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Sends the full address and receiver fields in one call; on failure only codes 100005 and
     * 210103 show a dialog.
     */
    public void updateOrderInfo(long orderId, long customerId, long provinceId, long cityId, long districtId, String addressInfo, long streetId, String receiverName, String receiverPhone) {
        view.showToast("");
        addDisposable2(orderManager.changeOrderAddress2(orderId, customerId, provinceId, cityId, districtId, addressInfo, streetId, receiverName, receiverPhone, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp aVoid) {
                view.hideKeyboard();
                view.dismissAddressDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiError = ApiException.wrap(e);
                int code = apiError.getCode();
                if (code == 100005 || code == 210103) {
                    view.showMessageDialog(apiError.getMsg());
                }
            }
        }));
    }

    /**
     * Makes no loading calls. A failed query still moves the view forward through
     * onScheduleUpdated with the same ids, so the user is not left stuck.
     */
    public void checkPaymentPermission(final long orderId, final String orderNum, final int payTypeId) {
        addDisposable2(orderManager.queryScheduleByOrderNum2(orderNum, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                // Boolean.TRUE.equals turns a null result into false instead of failing on
                // unboxing.
                view.onScheduleCreated(Boolean.TRUE.equals(success), orderId, orderNum, payTypeId);
            }

            @Override
            public void onError(Throwable e) {
                view.onScheduleUpdated(orderId, orderNum, payTypeId);
            }
        }));
    }

    /**
     * Reads the staff entity from settingsManager each time it is called; the presenter keeps no
     * copy.
     */
    public StaffGenericEntity getOperator() {
        return settingsManager.getStaffGenericEntity();
    }

    /**
     * Handler for CompanyDeletedEvent, run on the posting thread by EventBus default. It reloads
     * only when the event's companyId equals the shown order's customerId; events for other
     * customers, or a view without an order, are ignored.
     */
    @Subscribe
    public void onCustomerCompanyUpdate(CompanyDeletedEvent event) {
        Order order = view.getOrder();
        if (order != null && event.companyId == order.customerId) {
            loadOrderDetail(order.orderId, false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from arriving while the base teardown runs. The view
        // option is removed afterwards so that the shared pager stops calling back into this
        // presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (productExtendTask != null) {
            productExtendLoader.delViewOption(productExtendTask);
        }
    }

    /**
     * Null orders and visitor orders are skipped. A cached customer skips the customer request and
     * goes straight to loadTradeCollect, which may itself skip its request when tradeCollect is
     * cached too.
     */
    public void loadCustomerTrade(Order order) {
        if (order != null && !order.isVisitor()) {
            if (customer != null) {
                loadTradeCollect();
                return;
            }
            view.showToast("");
            addDisposable2(DIProvider.getShopManager().getSaleManager().loadCustomer(order.customerId, false, new Callback<Customer>() {
                @Override
                public void onSuccess(Customer result) {
                    view.hideKeyboard();
                    customer = result;
                    loadTradeCollect();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideKeyboard();
                }
            }));
        }
    }

    public void validateOrderDelivery(long orderId, int warehouseId, long routeId, String remark) {
        // Shows its loading state with view.showErrorCode and the saving string instead of
        // showToast; hideKeyboard clears it in both callbacks.
        view.showErrorCode(R.string.saving);
        addDisposable2(orderManager.checkLock2(orderId, warehouseId, 4, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideKeyboard();
                // An empty or null msg means the check passed, so the first argument is true; a
                // non-empty msg gives false and the message is passed on for display.
                view.confirmWithCredit(TextUtils.isEmpty(validateResult.msg), validateResult.msg, routeId, remark);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    public void validateOrderWithFlag(final long orderId, final int wareStoreId, final boolean hasRefund, final boolean fromDetail) {
        view.showToast("");
        // The check type is 5 when hasRefund is true and 0 otherwise; on success the outcome and
        // message go to handleRefundChoice.
        addDisposable2(orderManager.checkLock2(orderId, wareStoreId, hasRefund ? 5 : 0, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideKeyboard();
                view.handleRefundChoice(hasRefund, TextUtils.isEmpty(validateResult.msg), validateResult.msg, fromDetail);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * A true result toasts success and reloads the order; a false result toasts the save-failure
     * text and leaves the order as shown.
     */
    public void confirmOrder(final Order order) {
        view.showToast("");
        addDisposable2(orderManager.confirmDraft(order, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.hideKeyboard();
                if (aBoolean) {
                    ToastUtil.showShortToastText(view.getString(R.string.order_confirm_succeed));
                    reloadOrder(order.orderId);
                } else {
                    ToastUtil.showShortToastText(view.getString(R.string.save_failure));
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Same flow as transferStock, but through confirmCloudOrder2 with an order type; errors go
     * through handleError.
     */
    public void allocateWarehouse(long orderId, int orderType, Store store, Warehouse warehouse) {
        view.showToast("");
        addDisposable2(orderManager.confirmCloudOrder2(orderId, orderType, store, warehouse, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp id) {
                view.hideKeyboard();
                view.onConfirmSendClick();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * Copies the order into a shopping cart and finishes the activity on success; the returned
     * cart is not read here.
     */
    public void finishShoppingCart(final Order order) {
        view.showToast("");
        addDisposable2(orderManager.copyOrder2(order.orderId, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideKeyboard();
                view.finishActivity();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void checkOrderStatus(final long orderId, final int type) {
        view.showToast("");
        // 130005 is passed to deleteDraft2 as a one-element list, and the same code is handled
        // separately in onError below.
        List<Integer> codes = Collections.singletonList(130005);
        addDisposable2(orderManager.deleteDraft2(codes, orderId, type, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp aVoid) {
                view.hideKeyboard();
                view.finishDelete();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 130005:
                        // For 130005, an OrderChangeEvent with type 3 is posted for this orderId
                        // so that other subscribers learn of the change before the view shows its
                        // notice.
                        EventBus.getDefault().post(new OrderChangeEvent(3, orderId));
                        view.showDeleteNotice();
                        break;
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210104:
                        view.showMessageDialog(ex.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * A null or empty result means no batch conflict, so delivery restarts with hasDeliver=true,
     * which triggers a second showToast call. A non-empty list goes to the view together with the
     * ids and warehouse name.
     */
    private void deliverBatchProducts(final long orderId, final long warehouseId, String warehouseName) {
        addDisposable2(orderService.checkProductWarehouse2(orderId, warehouseId, warehouseName, new Callback<List<DvyProductBatchWarehouse>>() {
            @Override
            public void onSuccess(List<DvyProductBatchWarehouse> result) {
                if (result == null || result.isEmpty()) {
                    deliverOrder(orderId, warehouseId, warehouseName, true);
                } else {
                    view.showWarehouseStockError(result, orderId, warehouseId, warehouseName);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Passes true to loadPayTypes, makes no loading calls, and ignores errors, so the view gets no
     * callback when the request fails.
     */
    public void loadPayTypes() {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> data) {
                view.onPayTypesLoaded(data);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
