/*
 * Provider for ClearCustomerDebtPresenter; get and newInstance each build a new instance through
 * the empty constructor, without injecting its fields.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import javax.inject.Provider;

public final class ClearCustomerDebtPresenterFactory implements Provider<ClearCustomerDebtPresenter> {
    @Override
    public ClearCustomerDebtPresenter get() {
        return newInstance();
    }

    public static ClearCustomerDebtPresenter newInstance() {
        return new ClearCustomerDebtPresenter();
    }
}
