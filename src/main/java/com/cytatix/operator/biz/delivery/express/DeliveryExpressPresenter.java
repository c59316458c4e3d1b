/*
 * Presenter for entering a delivery's express details: it looks up express companies for a
 * tracking number and turns the chosen company, the number and an optional staff member into an
 * OrderExpressInfo. submitExpress builds that record first. For types 1 and 2 it wraps the record
 * in a single-entry AddOrderExpressReq and sends it through OrderManager or DeliveryManager, and
 * the view then gets the record the server returns. Any other type passes the locally built record
 * straight to the view. The three managers come by field injection, not through the constructor,
 * so they must be set before any method runs.
 */
package com.cytatix.operator.biz.delivery.express;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeliveryExpressPresenter extends BasePresenter<DeliveryExpressView> implements InputExpressPresenter {
    /**
     * Handles type-2 submissions through addOrderExpress.
     */
    @Inject
    DeliveryManager orderExpressManager;
    /**
     * Serves both the company lookup (getExpressCorp2) and type-1 submissions (addOrderExpress2).
     */
    @Inject
    OrderManager expressApiManager;
    /**
     * Read each time a request is built, to get the corp id.
     */
    @Inject
    SessionManager userSessionManager;

    @Inject
    public DeliveryExpressPresenter() {
    }

    @Override
    public void queryExpress(String expressNo, long orderId, long orderIdAfterDelivered) {
        // A null or empty number never reaches the server, and the view gets no list.
        if (TextUtils.isEmpty(expressNo)) {
            return;
        }
        // A non-zero orderId wins, and orderIdAfterDelivered is sent only when orderId is 0. For
        // example, orderId 0 with orderIdAfterDelivered 88 sends 88.
        addDisposable2(expressApiManager.getExpressCorp2(expressNo, orderId != 0 ? orderId : orderIdAfterDelivered,
                new Callback<ApiRespList<ExpressInfo>>() {
                    @Override
                    public void onSuccess(ApiRespList<ExpressInfo> value) {
                        view.showExpressList(value.data);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    @Override
    public void submitExpress(ExpressInfo expressInfo, String expressNo, int type, long saleOrderId, long deliveryOrderId, Staff staff) {
        // The record is built before the switch so the default branch can hand it over without a
        // request.
        OrderExpressInfo orderExpressInfo = buildOrderExpressInfo(expressInfo, expressNo, staff);
        // 类型 1、2 提交到服务端，其他类型直接回传
        switch (type) {
            case 1:
                addOrderExpressRemote(buildAddOrderExpressReq(orderExpressInfo, type, saleOrderId, deliveryOrderId));
                break;
            case 2:
                addOrderExpressForOrder(buildAddOrderExpressReq(orderExpressInfo, type, saleOrderId, deliveryOrderId));
                break;
            default:
                // The keyboard is not hidden on this path, unlike the two request paths.
                view.onOrderExpressAdded(orderExpressInfo);
                break;
        }
    }

    /**
     * On success the view gets the record the server returns, not the locally built one. On error
     * only the keyboard is hidden, and the view receives nothing.
     */
    private void addOrderExpressForOrder(AddOrderExpressReq req) {
        view.showToast("");
        addDisposable2(orderExpressManager.addOrderExpress(req, new Callback<OrderExpressInfo>() {
            @Override
            public void onSuccess(OrderExpressInfo value) {
                view.hideKeyboard();
                view.onOrderExpressAdded(value);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Type-1 path through OrderManager.addOrderExpress2, with the same success and error handling
     * as addOrderExpressForOrder.
     */
    private void addOrderExpressRemote(AddOrderExpressReq req) {
        view.showToast("");
        addDisposable2(expressApiManager.addOrderExpress2(req,
                new Callback<OrderExpressInfo>() {
                    @Override
                    public void onSuccess(OrderExpressInfo value) {
                        view.hideKeyboard();
                        view.onOrderExpressAdded(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * Copies the company's logo, name, phone, short name, id and type, and attaches the typed
     * number; expressInfo is dereferenced, so it must be non-null.
     */
    private OrderExpressInfo buildOrderExpressInfo(ExpressInfo expressInfo, String expressNo, Staff distributor) {
        OrderExpressInfo orderExpressInfo = new OrderExpressInfo();
        orderExpressInfo.expressLogo = expressInfo.imgUrl;
        orderExpressInfo.expressName = expressInfo.expName;
        orderExpressInfo.expressPhone = expressInfo.phone;
        orderExpressInfo.expressSimpleName = expressInfo.simpleName;
        orderExpressInfo.expressNo = expressNo;
        orderExpressInfo.expressId = expressInfo.id;
        orderExpressInfo.expressType = expressInfo.expressType;
        // With no staff, the distributor fields keep their defaults, and buildAddOrderExpressReq
        // copies those defaults into the request.
        if (distributor != null) {
            orderExpressInfo.distributor = distributor.staffName;
            orderExpressInfo.distributorId = distributor.staffId;
        }
        return orderExpressInfo;
    }

    /**
     * Always wraps exactly one entry and copies saleOrderId and deliveryOrderId as given, with
     * none of the zero fallback that queryExpress applies.
     */
    private AddOrderExpressReq buildAddOrderExpressReq(OrderExpressInfo orderExpressInfo, int type, long saleOrderId,
                                                       long deliveryOrderId) {
        AddOrderExpressReq req = new AddOrderExpressReq();
        req.addOrderExpressEntities = new ArrayList<>();
        req.addOrderExpressEntities.add(orderExpressInfo);
        req.corpId = userSessionManager.getSession().getCorpId();
        req.orderType = type;
        req.deliveryOrderId = deliveryOrderId;
        req.saleOrderId = saleOrderId;
        // The distributor ends up both on the request and inside its single entry.
        req.distributor = orderExpressInfo.distributor;
        req.distributorId = orderExpressInfo.distributorId;
        return req;
    }
}
