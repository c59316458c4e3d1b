/*
 * Sets the three manager fields of a FinanceFlowActivity as a Dagger MembersInjector.
 * injectMembers calls get() on each provider once per call and passes each result to a matching
 * static setter. The setters can also be called directly with instances obtained some other way.
 */
package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFlowActivityMembersInjector implements
        MembersInjector<FinanceFlowActivity> {
    /**
     * Provides the value written to the activity's cloudConfigManager field. It is fetched anew on
     * every injectMembers call.
     */
    private final Provider<CorporationManager> corpDataManagerProvider;
    private final Provider<PrintManager> printManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public FinanceFlowActivityMembersInjector(Provider<CorporationManager> corpDataManagerProvider,
            Provider<PrintManager> printManagerProvider, Provider<SessionManager> sessionManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
        this.printManagerProvider = printManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void injectMembers(FinanceFlowActivity instance) {
        // Field names differ from provider names: CorporationManager goes to cloudConfigManager and
        // SessionManager to settingsManager.
        injectCloudConfigManager(instance, corpDataManagerProvider.get());
        // The three injections do not depend on each other, so their order does not matter.
        injectPrinterManager(instance, printManagerProvider.get());
        injectSettingsManager(instance, sessionManagerProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be accessible from this package; a private
     * field would not compile here.
     */
    public static void injectCloudConfigManager(FinanceFlowActivity instance, CorporationManager corpDataManager) {
        instance.cloudConfigManager = corpDataManager;
    }

    public static void injectPrinterManager(FinanceFlowActivity instance, PrintManager printManager) {
        instance.printerManager = printManager;
    }

    /**
     * Like the other setters, this replaces any value the field already holds and does no null
     * check.
     */
    public static void injectSettingsManager(FinanceFlowActivity instance, SessionManager sessionManager) {
        instance.settingsManager = sessionManager;
    }
}
