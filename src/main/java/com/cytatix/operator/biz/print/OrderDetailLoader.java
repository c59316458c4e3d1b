/*
 * Handles the response to an order-detail request made for PrintEntryActivity. On success it
 * stores the order, its finance flows and a staff id on the activity. It then registers a paged
 * product-list query whose result goes to OrderProductCallback, and reloads the pager. The
 * ViewOption returned by that registration is kept in call so that OrderProductCallback can
 * unregister it through getCall. If the order request fails, the activity records error type 5 and
 * finishes.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

class OrderDetailLoader implements Callback<ApiRespExt<Order, SaleOrderExt>>
{
    /**
     * Null until onSuccess registers the product query; OrderProductCallback reads it through
     * getCall to delete the option.
     */
    private ViewOption<ProductExtend> call;

    final PrintEntryActivity activity;

    @Override
    public void onSuccess(ApiRespExt<Order, SaleOrderExt> saleOrderExtApiRespExt)
    {
        PrintEntryActivity.setOrder(activity, saleOrderExtApiRespExt.data);
        PrintEntryActivity.setReceiveFlows(activity, saleOrderExtApiRespExt.extend.financeFlowEntities);
        // Uses followId as the staff id unless it is 0, in which case creatorId is used. For
        // example, followId 0 and creatorId 12 give 12, while followId 7 gives 7.
        PrintEntryActivity.setStaffId(activity, PrintEntryActivity.getOrder(activity).followId != 0 ? PrintEntryActivity.getOrder(activity).followId
                : PrintEntryActivity.getOrder(activity).creatorId);
        // 请求清单
        PageLoader<ProductExtend> pl = DIProvider.getShopManager().getPurchaseManager().getProductQueuePager();
        OrderDetailPageRequest request = new OrderDetailPageRequest();
        request.queryDvyWarehouse = true;
        request.orderId = PrintEntryActivity.getOrderId(activity);
        request.viewAll = true;
        // 如果是刚刚新建的订单（5s 内），需要从主库读取
        request.readPrimary = PrintEntryActivity.isFromSaved(activity) ||
                (PrintEntryActivity.isNewOrder(activity) && PrintEntryActivity.getCurrentTime(activity) - PrintEntryActivity
                        .getOrder(activity).createTime < 5000);
        request.pageSize = 100;
        // Keeps the returned option so OrderProductCallback can remove it after the list arrives.
        // The option is registered before reloadCurrent is called below.
        call = pl.addViewOption(request, new OrderProductCallback(this, pl));
        // The subscription from reloadCurrent is handed to the activity's disposables.
        activity.addDisposable(pl.reloadCurrent());
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Error type 5 is the same value that OrderProductCallback sets when the product list
        // fails.
        PrintEntryActivity.setErrorType(activity, 5);
        activity.finish();
    }

    OrderDetailLoader(PrintEntryActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Static accessor for the product callback. It returns null if onSuccess has not yet run.
     */
    static ViewOption getCall(OrderDetailLoader loader)
    {
        return loader.call;
    }
}
