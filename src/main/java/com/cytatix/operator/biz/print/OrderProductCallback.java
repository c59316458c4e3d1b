/*
 * Second step of the order print load. It stores the fetched product page on PrintEntryActivity,
 * detaches its own view option from the pager, and then asks the activity to load delivery
 * products for the order's id. On failure it also detaches the option, then sets error type 5 and
 * finishes the activity.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.pojo.ProductExtend;

class OrderProductCallback implements Callback<ViewOption<ProductExtend>>
{
    final OrderDetailLoader loader;

    final PageLoader pageLoader;

    @Override
    public void onSuccess(ViewOption<ProductExtend> productExtendApiRespPage)
    {
        PrintEntryActivity.setProducts(loader.activity, productExtendApiRespPage.data);

        // Removes the option OrderDetailLoader registered, so this callback is detached from the
        // pager once it has run. The option must be removed before loading continues.
        pageLoader.delViewOption(OrderDetailLoader.getCall(loader));
        PrintEntryActivity.loadDvyProducts(loader.activity, PrintEntryActivity.getOrder(loader.activity).orderId);
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The option is removed on the error path as well, so neither outcome leaves it
        // registered.
        pageLoader.delViewOption(OrderDetailLoader.getCall(loader));
        PrintEntryActivity.setErrorType(loader.activity, 5);
        loader.activity.finish();
    }

    OrderProductCallback(OrderDetailLoader loader, PageLoader pageLoader)
    {
        this.loader = loader;
        this.pageLoader = pageLoader;
    }
}
