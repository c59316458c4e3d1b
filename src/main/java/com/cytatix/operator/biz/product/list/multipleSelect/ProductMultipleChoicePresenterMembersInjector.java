/*
 * Fills the two injected fields of a ProductMultipleChoicePresenter after it is constructed.
 * injectMembers takes one value from each stored provider, apiManager first and then
 * sessionManager, and passes them to the static setters. Those setters write the package-visible
 * fields directly and can also be called alone to set a single field.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductMultipleChoicePresenterMembersInjector implements MembersInjector<ProductMultipleChoicePresenter> {
    /**
     * The providers themselves are kept, not their values, so each injectMembers call uses
     * whatever the provider returns at that moment.
     */
    private final Provider<ManagerRegistry> apiManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public ProductMultipleChoicePresenterMembersInjector(Provider<ManagerRegistry> apiManagerProvider,
                                                         Provider<SessionManager> sessionManagerProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void injectMembers(ProductMultipleChoicePresenter instance) {
        injectApiManager(instance, apiManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
    }

    public static void injectApiManager(ProductMultipleChoicePresenter instance,
                                        ManagerRegistry apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectSessionManager(ProductMultipleChoicePresenter instance,
                                            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
