/*
 * Second step of the stock-order print load. It stores the product page on PrintEntryActivity and
 * removes its view option from the pager. It then posts the activity's print task to the
 * activity's handler. On failure it removes the option and finishes the activity.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.pojo.ProductExtend;

class StockProductCallback implements Callback<ViewOption<ProductExtend>>
{
    final StockOrderLoader loader;

    final PageLoader pageLoader;

    @Override
    public void onSuccess(ViewOption<ProductExtend> productExtendApiRespPage)
    {
        PrintEntryActivity.setProducts(loader.activity, productExtendApiRespPage.data);

        pageLoader.delViewOption(StockOrderLoader.getCall(loader));
        // Printing is queued on the activity's handler only after the products have been stored.
        PrintEntryActivity.getHandler(loader.activity).post(PrintEntryActivity.getPrintTask(loader.activity));
    }

    @Override
    public void onError(Throwable throwable)
    {
        pageLoader.delViewOption(StockOrderLoader.getCall(loader));
        loader.activity.finish();
    }

    StockProductCallback(StockOrderLoader loader, PageLoader pageLoader)
    {
        this.loader = loader;
        this.pageLoader = pageLoader;
    }
}
