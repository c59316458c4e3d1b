/*
 * Handles the response to a stock-order detail request made for PrintEntryActivity. On success it
 * stores the stock order and its finance flows on the activity. It then registers a paged product
 * query on the sync manager's stock-order pager and reloads that pager. The registered ViewOption
 * is kept for StockProductCallback, which removes it through getCall. On failure the activity is
 * finished with no error type set.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

class StockOrderLoader implements Callback<ApiRespExt<StockOrder, SaleOrderExt>>
{
    /**
     * Set by onSuccess. StockProductCallback reads it through getCall to unregister the query.
     */
    private ViewOption<ProductExtend> call;

    final PrintEntryActivity activity;

    @Override
    public void onSuccess(ApiRespExt<StockOrder, SaleOrderExt> stockOrderSaleOrderExtApiRespExt)
    {
        PrintEntryActivity.setStockOrder(activity, stockOrderSaleOrderExtApiRespExt.data);
        PrintEntryActivity.setReceiveFlows(activity, stockOrderSaleOrderExtApiRespExt.extend.financeFlowEntities);
        PageLoader<ProductExtend> pl = DIProvider.getShopManager().getSyncManager().getStockOrderDetailPager();
        OrderDetailPageRequest request = new OrderDetailPageRequest();
        request.orderId = PrintEntryActivity.getOrderId(activity);
        request.viewAll = true;
        // The option is stored before reloadCurrent runs, so the callback can remove it once
        // results arrive.
        call = pl.addViewOption(request, new StockProductCallback(this, pl));
        activity.addDisposable(pl.reloadCurrent());
    }

    @Override
    public void onError(Throwable throwable)
    {
        activity.finish();
    }

    StockOrderLoader(PrintEntryActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Static accessor for StockProductCallback. It returns null until onSuccess has run.
     */
    static ViewOption getCall(StockOrderLoader loader)
    {
        return loader.call;
    }
}
