/*
 * Declares the single inject call for ExpressCompanyListActivity.
 */
package com.cytatix.operator.biz.delivery.express.select;

public interface ExpressCompanyListComponent {
    void inject(ExpressCompanyListActivity activity);
}
