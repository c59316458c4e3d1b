/*
 * Handles the loaded transfer order for PrintEntryActivity. The response is the TransferOrder
 * itself, so unlike the sale and stock loaders no finance flows are stored. onSuccess saves the
 * order and registers a paged product query on the task manager's order-product pager. It keeps
 * the returned ViewOption for TransferProductCallback and then reloads the pager. On failure the
 * activity is simply finished.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;

class TransferOrderLoader implements Callback<TransferOrder>
{
    /**
     * Set by onSuccess. TransferProductCallback reads it through getCall to remove the query once
     * it completes.
     */
    private ViewOption<ProductExtend> call;

    final PrintEntryActivity activity;

    @Override
    public void onSuccess(TransferOrder transferOrder)
    {
        PrintEntryActivity.setTransferOrder(activity, transferOrder);
        PageLoader<ProductExtend> pl = DIProvider.getShopManager().getTaskManager().getOrderProductPager();
        PageTransferOrderProductReq request = new PageTransferOrderProductReq();
        request.orderId = PrintEntryActivity.getOrderId(activity);
        request.viewAll = true;
        // Registers the query with the callback, which is given this loader and the pager so it
        // can unregister the option.
        call = pl.addViewOption(request, new TransferProductCallback(this, pl));
        activity.addDisposable(pl.reloadCurrent());
    }

    @Override
    public void onError(Throwable throwable)
    {
        activity.finish();
    }

    TransferOrderLoader(PrintEntryActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Static accessor for TransferProductCallback. It returns null before onSuccess.
     */
    static ViewOption getCall(TransferOrderLoader loader)
    {
        return loader.call;
    }
}
