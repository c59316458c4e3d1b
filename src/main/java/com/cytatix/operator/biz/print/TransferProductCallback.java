/*
 * Second step of the transfer-order print load. It stores the product page on PrintEntryActivity
 * and removes the view option TransferOrderLoader registered. It then posts the activity's print
 * task to the activity's handler. On failure it removes the option and finishes the activity.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.pojo.ProductExtend;

class TransferProductCallback implements Callback<ViewOption<ProductExtend>>
{
    final TransferOrderLoader loader;

    final PageLoader pageLoader;

    @Override
    public void onSuccess(ViewOption<ProductExtend> productExtendApiRespPage)
    {
        PrintEntryActivity.setProducts(loader.activity, productExtendApiRespPage.data);

        pageLoader.delViewOption(TransferOrderLoader.getCall(loader));
        // Printing is queued only after the product list has been stored on the activity.
        PrintEntryActivity.getHandler(loader.activity).post(PrintEntryActivity.getPrintTask(loader.activity));
    }

    @Override
    public void onError(Throwable throwable)
    {
        pageLoader.delViewOption(TransferOrderLoader.getCall(loader));
        loader.activity.finish();
    }

    TransferProductCallback(TransferOrderLoader loader, PageLoader pageLoader)
    {
        this.loader = loader;
        this.pageLoader = pageLoader;
    }
}
