package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.manager.CorporationManager;

public final class CustomerTagPresenter_Factory {
    /**
     * Builds the presenter from the given manager, the same way as the injected constructor.
     */
    public static CustomerTagPresenterImpl newInstance(CorporationManager manager) {
        return new CustomerTagPresenterImpl(manager);
    }
}
