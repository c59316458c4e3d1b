/*
 * Requests the list screen makes: the initial full list, and keyed searches that page when
 * loadMore is true.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.Presenter;

interface ExpressCompanyListPresenter extends Presenter<ExpressCompanyListView> {
    void loadInitialList();

    void searchExpressCompanies(boolean loadMore, String key);
}
