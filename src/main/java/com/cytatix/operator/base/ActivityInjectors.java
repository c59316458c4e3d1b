package com.cytatix.operator.base;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cytatix.operator.base.ActivityComponentBuilder;
import com.cytatix.operator.base.FragmentComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity_MembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.AddProductActivityInjector;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.MultiWarehouseStockActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogFactory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.notice.BulletinManagerFactory;
import com.cytatix.operator.common.notice.BulletinManagerMembersInjector;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ScreenShotManagerFactory;
import com.cytatix.operator.common.screenShot.ScreenShotManagerMembersInjector;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserverFactory;
import com.cytatix.operator.common.screenShot.ServicePopupManagerFactory;
import com.cytatix.operator.common.screenShot.ServicePopupManagerMembersInjector;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.CommonManagerProvider;
import com.cytatix.operator.inject.module.CorporationManagerProvider;
import com.cytatix.operator.inject.module.DeliveryManagerProvider;
import com.cytatix.operator.inject.module.FileUploadManagerProvider;
import com.cytatix.operator.inject.module.FinanceManagerProvider;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.MaterialManagerProvider;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.OfflinePrintManagerProvider;
import com.cytatix.operator.inject.module.OrderManagerProvider;
import com.cytatix.operator.inject.module.PrintManagerProvider;
import com.cytatix.operator.inject.module.PrintTemplateModule;
import com.cytatix.operator.inject.module.ProvideApiManagerFactory;
import com.cytatix.operator.inject.module.ProvideBindCloudPrinterReqFactory;
import com.cytatix.operator.inject.module.ProvideCoreManagerFactory;
import com.cytatix.operator.inject.module.ProvideDeliSaveOrderReqFactory;
import com.cytatix.operator.inject.module.ProvideLabelPrintTemplateFactory;
import com.cytatix.operator.inject.module.ProvideMainManagerFactory;
import com.cytatix.operator.inject.module.ProvideOfflineDaoFactory;
import com.cytatix.operator.inject.module.ProvideOfflineSyncFactory;
import com.cytatix.operator.inject.module.ProvideOfflineTaskFactory;
import com.cytatix.operator.inject.module.ProvideOfflineWorkerFactory;
import com.cytatix.operator.inject.module.ProvidePayTypeFactory;
import com.cytatix.operator.inject.module.ProvideTaskManagerFactory;
import com.cytatix.operator.inject.module.RepairManagerProvider;
import com.cytatix.operator.inject.module.StockManagerProvider;
import com.cytatix.operator.inject.module.TemplateManagerProvider;
import com.cytatix.operator.inject.module.TransferManagerProvider;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.RepairManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TemplateManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.utils.InstanceProvider;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import lifecycle.RetainedLifecycle;
import lifecycle.ViewModelLifecycle;

// Builder for the application component and the nested component implementations that
// provide the application, activity-retained, view-model and activity scopes, together with
// their member injection helpers.
public final class ActivityInjectors {

    /**
     * Not meant to be instantiated; components are obtained through builder().
     */
    private ActivityInjectors() {
    }

    /**
     * Each call returns an independent builder, so every build() on a different builder produces a
     * separate graph with its own scoped instances.
     */
    public static ActivityComponentBuilder2 builder() {
        return new ActivityComponentBuilder2();
    }

    /**
     * Collects the modules for the application component. Only the ApplicationContextModule must
     * be supplied; the other four are created with their no-argument constructors when left unset.
     */
    public static final class ActivityComponentBuilder2 {

        private AppModule applicationContext;

        private ApplicationContextModule applicationContextModule;

        private PrintTemplateModule repositoryModule;

        private ManagerModule managerModule;

        private OfflineModule databaseModule;

        private ActivityComponentBuilder2() {
        }

        /**
         * Defaults are stored back into the builder's fields, so calling build() twice on one
         * builder yields two components that share the same module objects but not the same scoped
         * instances.
         */
        public ApplicationComponent build() {
            if (applicationContext == null) {
                this.applicationContext = new AppModule();
            }
            // Throws unless setApplicationContextModule was called. This is the one module build()
            // never creates itself.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (repositoryModule == null) {
                this.repositoryModule = new PrintTemplateModule();
            }
            if (managerModule == null) {
                this.managerModule = new ManagerModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new OfflineModule();
            }
            return new ApplicationComponentImpl(applicationContext, applicationContextModule, repositoryModule, managerModule, databaseModule);
        }

        /**
         * Null is rejected here rather than at build(). A second call replaces the earlier module.
         */
        public ActivityComponentBuilder2 setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

    }

    /**
     * Application-wide graph. Bindings wrapped in DoubleCheck (ids 0, 4, 5, 7, 10, 11) yield one
     * instance per component. Every other id re-runs its factory on each get().
     */
    private static final class ApplicationComponentImpl extends ApplicationComponent {
        @SuppressWarnings("NullAway")
        private ApplicationComponentImpl(AppModule appModule, ApplicationContextModule applicationContextModule,
                                         PrintTemplateModule repositoryModule, ManagerModule managerModule, OfflineModule databaseModule) {
            // The modules go into final fields before initialize. Providers read them only inside
            // get(), so no provider can see them unset. The names do not follow the types:
            // apiManagerInstance holds the ApplicationContextModule, sessionManagerInstance the
            // AppModule, userManagerInstance the PrintTemplateModule and settingManagerInstance
            // the OfflineModule.
            this.apiManagerInstance = applicationContextModule;
            this.sessionManagerInstance = appModule;
            this.managerModule = managerModule;
            this.userManagerInstance = repositoryModule;
            this.settingManagerInstance = databaseModule;
            initialize(appModule, applicationContextModule, repositoryModule, managerModule, databaseModule);
        }

        private Provider<ManagerRegistry> sessionManager;

        private Provider<SessionManager> userManager;

        private Provider<KpOperatorApiManager> apiManager;

        private Provider<AppHelper> baseComponent;

        private Provider<StockFlagChecker> settingManager;

        private Provider<BulletinManager> bulletinManager;

        private Provider<CorporationManager> shopManager;

        private Provider<WarehouseDialog> warehouseDialog;

        private Provider<OrderManager> ownerManager;

        private Provider<PayType> payType;

        /**
         * Raw-typed holder for the service popup manager (id 11), reached through a
         * DelegateFactory.
         */
        private Provider screenShotInjector;

        private Provider<ServiceLifecycleObserver> serviceLifecycleObserver;

        private Provider<ScreenShotManager> screenShotProvider;

        private Provider<OfflineOrderManager> offlineOrderManager;

        private Provider<OfflineCorpManager> offlineDataManager;

        private Provider<OfflineProductManager> offlineSyncManager;

        private Provider<LabelPrintTemplate> labelPrintTemplate;

        private Provider<FileUploadManager> stockOrderManager;

        private Provider<DeliSaveOrderReq> deliSaveOrderReq;

        /**
         * Handed to every SwitchingProvider so each case can reach this component's modules and
         * providers.
         */
        private final ApplicationComponentImpl selfReference = this;

        private final ApplicationContextModule apiManagerInstance;

        private final AppModule sessionManagerInstance;

        private final ManagerModule managerModule;

        private final PrintTemplateModule userManagerInstance;

        private final OfflineModule settingManagerInstance;

        @SuppressWarnings("NullAway")
        private void initialize(final AppModule appModule, final ApplicationContextModule applicationContextModule,
                                final PrintTemplateModule repositoryModule, final ManagerModule managerModule, final OfflineModule databaseModule) {
            // Each id must match its case in SwitchingProvider.get(). A mismatched id would return
            // the wrong type through the unchecked cast, and the failure would only show later as
            // a ClassCastException at the caller.
            this.sessionManager = new SwitchingProvider<>(selfReference, 1);
            this.userManager = new SwitchingProvider<>(selfReference, 2);
            this.apiManager = new SwitchingProvider<>(selfReference, 3);
            // DoubleCheck keeps the first result and is thread-safe, so AppHelper is created and
            // member-injected once per component.
            this.baseComponent = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 0));
            this.settingManager = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 4));
            this.bulletinManager = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 5));
            this.shopManager = new SwitchingProvider<>(selfReference, 6);
            this.warehouseDialog = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 7));
            this.ownerManager = new SwitchingProvider<>(selfReference, 8);
            this.payType = new SwitchingProvider<>(selfReference, 9);
            // The popup manager and its lifecycle observer depend on each other, so the
            // popup manager is reached through a delegate that is filled in afterwards.
            this.screenShotInjector = new DelegateFactory<>();
            // Unscoped: each get() builds a new observer, and building one calls
            // screenShotInjector.get(). It must therefore not be requested before the delegate is
            // set on the next line.
            this.serviceLifecycleObserver = new SwitchingProvider<>(selfReference, 12);
            // Must run exactly once, before any get() on screenShotInjector. DelegateFactory
            // throws if it is read while unset or assigned a second time.
            DelegateFactory.setDelegate(screenShotInjector, DoubleCheck.provider(new SwitchingProvider<>(selfReference, 11)));
            // The screenshot manager reaches the popup manager only through a Lazy, so it can
            // safely be wired after the delegate.
            this.screenShotProvider = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 10));
            this.offlineOrderManager = new SwitchingProvider<>(selfReference, 13);
            this.offlineDataManager = new SwitchingProvider<>(selfReference, 14);
            this.offlineSyncManager = new SwitchingProvider<>(selfReference, 15);
            this.labelPrintTemplate = new SwitchingProvider<>(selfReference, 16);
            this.stockOrderManager = new SwitchingProvider<>(selfReference, 17);
            this.deliSaveOrderReq = new SwitchingProvider<>(selfReference, 18);
        }

        @SuppressWarnings("NullAway")
        private BulletinManager injectBulletinManager(BulletinManager instance) {
            // Providers rather than instances are injected, so the bulletin manager resolves them
            // when it needs them. Ids 1 and 2 are unscoped, so each of those get() calls runs its
            // factory again.
            BulletinManagerMembersInjector.injectApiProvider(instance, sessionManager);
            BulletinManagerMembersInjector.injectSessionProvider(instance, userManager);
            return instance;
        }

        @SuppressWarnings("NullAway")
        private AppHelper injectBaseComponentMembers(AppHelper instance) {
            AppHelperMembersInjector.injectServiceProvider(instance, sessionManager);
            AppHelperMembersInjector.injectUserManagerProvider(instance, userManager);
            AppHelperMembersInjector.injectApiManagerProvider(instance, apiManager);
            // Not cached: every AppHelper injection asks the factory again with the AppModule.
            AppHelperMembersInjector.injectDataManager(instance, ProvideTaskManagerFactory.create(sessionManagerInstance));
            return instance;
        }

        /**
         * Member injection for the application object, reached through inject(KpApp).
         */
        @SuppressWarnings("NullAway")
        private KpApp injectKpApp(KpApp instance) {
            // Creates the single AppHelper (id 0), with its own member injection, if that has not
            // happened yet.
            KpAppMembersInjector.injectAppHelper(instance, baseComponent.get());
            KpAppMembersInjector.injectDataManager(instance, ProvideTaskManagerFactory.create(sessionManagerInstance));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private BindCloudPrinterReq bindCloudPrinterReq() {
            // Built on every call from the PrintTemplateModule and the current SessionManager.
            // Nothing is kept.
            return ProvideBindCloudPrinterReqFactory.create(userManagerInstance, userManager.get());
        }

        /**
         * Like the manager helpers below, this calls the module provider on every invocation with
         * whatever ManagerRegistry id 1 returns at that moment. Nothing is cached in this
         * component.
         */
        private DeliveryManager deliveryManager() {
            return DeliveryManagerProvider.provideDeliveryManager(managerModule, sessionManager.get());
        }

        private FinanceManager financeManager() {
            return FinanceManagerProvider.provideFinanceManager(managerModule, sessionManager.get());
        }

        private TemplateManager templateManager() {
            return TemplateManagerProvider.provideTemplateManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private ScreenShotManager injectScreenShotManager(ScreenShotManager instance) {
            // Wrapped in a Lazy, so the popup manager is not resolved while the screenshot manager
            // is being built. DoubleCheck.lazy keeps the first result for this instance.
            ScreenShotManagerMembersInjector.injectPopupServiceLazy(instance, DoubleCheck.lazy(screenShotInjector));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private Object injectServiceLifecycleObserver(Object instance) {
            // Takes Object to match what ServicePopupManagerFactory returns. Injecting a Lazy here
            // breaks the cycle from this side: building the popup manager never builds the
            // observer.
            ServicePopupManagerMembersInjector.injectLifecycleObserver(instance, DoubleCheck.lazy(serviceLifecycleObserver));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private WarehouseDialog injectWarehouseDialog(WarehouseDialog instance) {
            // WarehouseDialog is scoped (id 7), so this transfer manager is fetched once per
            // component. It is fetched when the dialog is first requested.
            WarehouseDialogMembersInjector.injectManager(instance, transferManager());
            return instance;
        }

        private MaterialManager provideMaterialManager() {
            return MaterialManagerProvider.provideMaterialManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private PrintManager2 printManager2() {
            // Built from the OfflineModule and an OfflineManager obtained on this call.
            // managerPrintManager() instead goes through the ManagerModule and the
            // ManagerRegistry.
            return OfflinePrintManagerProvider.providePrintManager(settingManagerInstance, ProvideOfflineWorkerFactory.create(sessionManagerInstance));
        }

        private PrintManager2 managerPrintManager() {
            // This ManagerModule-backed print manager is the one the finance screens below
            // receive.
            return PrintManagerProvider.providePrintManager(managerModule, sessionManager.get());
        }

        private StockManager stockManager() {
            return StockManagerProvider.provideStockManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private RepairManager repairHelper() {
            return RepairManagerProvider.provideRepairManager(managerModule, sessionManager.get());
        }

        private CommonManager commonManager() {
            return CommonManagerProvider.provideCommonManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private TransferManager transferManager() {
            return TransferManagerProvider.provideTransferManager(managerModule, sessionManager.get());
        }

        @Override
        public KpOperatorApiManager apiManager() {
            return apiManager.get();
        }

        @Override
        public ManagerRegistry sessionManager() {
            return sessionManager.get();
        }

        @Override
        @SuppressWarnings("NullAway")
        public void inject(KpApp kpApp) {
            injectKpApp(kpApp);
        }

        @Override
        public SessionManager userManager() {
            return userManager.get();
        }

        @Override
        public Set<Boolean> emptyBooleanSet() {
            // Always empty and immutable; callers cannot add to it.
            return ImmutableSet.of();
        }

        @Override
        public BulletinManager bulletinManager() {
            return bulletinManager.get();
        }

        @Override
        public StockFlagChecker settingManager() {
            return settingManager.get();
        }

        @Override
        public OfflineManager offlineManager() {
            // Not cached: each call asks the factory again with the AppModule.
            return ProvideOfflineWorkerFactory.create(sessionManagerInstance);
        }

        @Override
        public FragmentComponentBuilder fragmentBuilder() {
            // A new builder on each call, always bound to this application component.
            return new FragmentCBuilderImpl(selfReference);
        }

        /**
         * A single provider class serves every application binding. The id chosen in initialize
         * decides which object get() builds.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            SwitchingProvider(ApplicationComponentImpl applicationComponent, int switchingId) {
                this.componentImpl = applicationComponent;
                this.id = switchingId;
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Scoping is not decided here. Callers that need one instance go through the
                // DoubleCheck wrappers set up in initialize.
                switch (id) {
                    case 0: // com.cytatix.operator.base.AppHelper
                        // AppHelper and BulletinManager (case 5) are both constructed from a value
                        // derived from the context module.
                        return (T) componentImpl.injectBaseComponentMembers(AppHelperFactory.newInstance(
                                dagger.hilt.android.internal.modules.b_2.a(componentImpl.apiManagerInstance)));

                    case 1: // com.cytatix.operator.manager.ManagerRegistry
                        return (T) ProvideCoreManagerFactory
                                .create(componentImpl.sessionManagerInstance);
                    case 2: // com.cytatix.operator.manager.SessionManager
                        return (T) ProvideMainManagerFactory
                                .create(componentImpl.sessionManagerInstance);

                    case 3: // com.cytatix.operator.remote.KpOperatorApiManager
                        return (T) ProvideApiManagerFactory
                                .create(componentImpl.sessionManagerInstance);

                    case 4: // com.cytatix.operator.utils.StockFlagChecker
                        return (T) InstanceProvider.newInstance();

                    case 5: // com.cytatix.operator.common.notice.BulletinManager
                        return (T) componentImpl.injectBulletinManager(BulletinManagerFactory.create(
                                dagger.hilt.android.internal.modules.b_2.a(componentImpl.apiManagerInstance)));

                    case 6: // com.cytatix.operator.manager.CorporationManager
                        // Reads the ManagerRegistry at creation time. Cases 8 and 17 do the same.
                        // These ids are unscoped, so each get() builds from a fresh lookup.
                        return (T) CorporationManagerProvider.provideCorporationManager(componentImpl.managerModule, componentImpl.sessionManager.get());

                    case 7: // com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog
                        return (T) componentImpl.injectWarehouseDialog(WarehouseDialogFactory.newDialog());

                    case 8: // com.cytatix.operator.manager.OrderManager
                        return (T) OrderManagerProvider.provideOrderManager(componentImpl.managerModule, componentImpl.sessionManager.get());

                    case 9: // com.cytatix.operator.pojo.PayType
                        return (T) ProvidePayTypeFactory.create(componentImpl.userManagerInstance);

                    case 10: // com.cytatix.operator.common.screenShot.ScreenShotManager
                        return (T) componentImpl.injectScreenShotManager(ScreenShotManagerFactory.newInstance());

                    case 11: // service popup manager
                        return (T) componentImpl.injectServiceLifecycleObserver(ServicePopupManagerFactory.newInstance());

                    case 12: // com.cytatix.operator.common.screenShot.ServiceLifecycleObserver
                        // Pulls the popup manager through the delegate. This throws if the
                        // delegate has not been set yet.
                        return (T) ServiceLifecycleObserverFactory.newInstance(
                                componentImpl.screenShotInjector.get());

                    case 13: {// com.cytatix.operator.manager.offline.OfflineOrderManager
                        // Cases 13 to 15 each obtain their own OfflineManager from the AppModule
                        // before calling their factory. The three offline managers are not handed
                        // a shared instance by this code.
                        return (T) ProvideOfflineDaoFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 14: {// com.cytatix.operator.manager.offline.OfflineCorpManager
                        return (T) ProvideOfflineSyncFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 15: {// com.cytatix.operator.manager.offline.OfflineProductManager
                        return (T) ProvideOfflineTaskFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 16: {// com.cytatix.operator.pojo.LabelPrintTemplate
                        // Needs the SessionManager and the CorporationManager. Both are looked up
                        // again on every get(), because id 16 is unscoped.
                        return (T) ProvideLabelPrintTemplateFactory.create(
                                componentImpl.userManagerInstance,
                                componentImpl.userManager.get(),
                                componentImpl.shopManager.get());

                    }
                    case 17: {// com.cytatix.operator.manager.FileUploadManager
                        return (T) FileUploadManagerProvider.provideFileUploadManager(componentImpl.managerModule, componentImpl.sessionManager.get());

                    }
                    case 18: {// com.cytatix.operator.remote.model.request.DeliSaveOrderReq
                        return (T) ProvideDeliSaveOrderReqFactory.create(
                                componentImpl.userManagerInstance
                                , componentImpl.userManager.get());

                    }
                    default:
                        // Reached only by an id outside 0–18.
                        throw new AssertionError(id);
                }
            }

            private final ApplicationComponentImpl componentImpl;

            private final int id;
        }
    }

    /**
     * Retained-scope component. It keeps the application component so every builder it hands out
     * shares the application's scoped instances.
     */
    private static final class ActivityRetainedComponentImpl extends FragmentComponent {
        private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
            initializeProviders();
        }

        private Provider<RetainedLifecycle> viewModelComponentBuilderProvider;

        private final ActivityRetainedComponentImpl self = this;

        private final ApplicationComponentImpl applicationComponent;

        @SuppressWarnings("NullAway")
        private void initializeProviders() {
            // Memoized, so getViewModelComponentBuilder() returns the same RetainedLifecycle for
            // the life of this component.
            this.viewModelComponentBuilderProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(applicationComponent, self, 0));
        }

        @Override
        public ActivityComponentBuilder newViewModelComponentBuilder() {
            return new ActivityCBuilderImpl(applicationComponent, self);
        }

        @Override
        public RetainedLifecycle getViewModelComponentBuilder() {
            return viewModelComponentBuilderProvider.get();
        }

        private static final class ActivityRetainedProvider<T> implements Provider<T> {
            ActivityRetainedProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl retainedComponent,
                                     int switchingId) {
                this.applicationComponent = applicationComponent;
                this.retainedComponent = retainedComponent;
                this.id = switchingId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 is defined for this provider. Any other id is a wiring error.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) dagger.hilt.android.internal.managers.c.b();
            }

            private final ApplicationComponentImpl applicationComponent;

            private final ActivityRetainedComponentImpl retainedComponent;

            private final int id;
        }
    }

    /**
     * View-model scope. No view models are reachable through it, because the map below is always
     * empty.
     */
    private static final class ViewModelComponentImpl extends ViewModelSubcomponent {
        private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                       SavedStateHandle savedStateHandleParam, ViewModelLifecycle saveableStateRegistryParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;


        }

        private final ViewModelComponentImpl self = this;

        private final ApplicationComponentImpl applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public Map<String, Provider<ViewModel>> getViewModelMap() {
            // An immutable empty map, so a lookup by any key yields null.
            return ImmutableMap.<String, Provider<ViewModel>>of();
        }
    }

    /**
     * Activity scope. Application-level dependencies are taken through singletonCImpl, so scoped
     * ones are the same objects across activities.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                      Activity activityParam) {
            this.singletonCImpl = applicationComponent;
            this.activityRetainedCImpl = activityRetainedComponent;


            // Runs after both parent references are stored, so anything it sets up can already
            // reach them.
            initialize(activityParam);
        }

        private Provider<StockProductDetailPresenter> stockCountProvider;

        private final ActivityComponentImpl activityCImpl = this;

        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @SuppressWarnings("NullAway")
        private FastOrderDetailPresenter injectFastOrderDetailPresenter(FastOrderDetailPresenter instance) {
            // commonManager() is not cached, and shopManager (id 6) is unscoped, so every
            // presenter injected here triggers fresh provider calls.
            FastOrderDetailPresenterMembersInjector.injectFastOrderManager(instance, singletonCImpl.commonManager());
            FastOrderDetailPresenterMembersInjector.injectSettingManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineCheckOutActivity injectOfflineCheckOut(OfflineCheckOutActivity instance) {
            // The StockFlagChecker is the component-wide instance (id 4). The two offline managers
            // come from unscoped ids 14 and 13, so their factories run again for this injection.
            OfflineCheckOutActivityMembersInjector.injectLocalDataHelper(instance, singletonCImpl.settingManager.get());
            OfflineCheckOutActivityMembersInjector.injectDataManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineCheckOutActivityMembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            OfflineCheckOutActivityMembersInjector.injectPresenter(instance, createOfflineCheckoutPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private ProductAttrSettingActivity injectProductAttrSetting(ProductAttrSettingActivity instance) {
            ProductAttrSettingActivity_MembersInjector.injectPresenter(instance, createAttrPresenter());
            ProductAttrSettingActivity_MembersInjector.injectCorporationManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private StockCheckOutActivity injectStockCheckOut(StockCheckOutActivity instance) {
            // The ManagerRegistry comes from unscoped id 1, so its factory runs again for each
            // activity injected.
            StockCheckOutActivityMembersInjector.injectManagerRegistry(instance, singletonCImpl.sessionManager.get());
            StockCheckOutActivityMembersInjector.injectPresenter(instance, createStockCheckoutPresenter());
            StockCheckOutActivityMembersInjector.injectStockFlagChecker(instance, singletonCImpl.settingManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineCheckOutPresenterImpl injectOfflineCheckOutPresenter(OfflineCheckOutPresenterImpl instance) {
            // Ids 14 and 13 are unscoped here too, so this presenter's managers come from separate
            // factory calls, not the ones the activity received.
            OfflineCheckOutPresenterImpl_MembersInjector.injectDataManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineCheckOutPresenterImpl_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private AddMultiWarehouseStockActivity injectAddMultiWarehouseStock(AddMultiWarehouseStockActivity instance) {
            // The presenter slot receives the CorporationManager (id 6) and the data-manager slot
            // the StockManager, as the types show.
            MultiWarehouseStockActivity_MembersInjector.injectPresenter(instance, singletonCImpl.shopManager.get());
            MultiWarehouseStockActivity_MembersInjector.injectDataManager(instance, singletonCImpl.stockManager());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private ProductListActivity injectProductList(ProductListActivity instance) {
            ProductListActivityMembersInjector.injectCorporationManager(instance, singletonCImpl.shopManager.get());
            ProductListActivityMembersInjector.injectPresenter(instance, provideProductListPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private StockCountOrderDetailActivity injectStockCountOrderDetail(StockCountOrderDetailActivity instance) {
            StockCountOrderDetailActivity_MembersInjector.injectPresenter(instance, createStockCountPresenter());
            // The provider itself is injected, not an instance, so the activity decides when, and
            // how often, a detail presenter is obtained.
            StockCountOrderDetailActivity_MembersInjector.injectDetailPresenterProvider(instance, stockCountProvider);
            return instance;
        }

        @SuppressWarnings("NullAway")
        private FinanceFlowActivity injectFinanceFlow(FinanceFlowActivity instance) {
            // The Q slot gets the ManagerModule-backed print manager, not the offline one from
            // printManager2().
            FinanceFlowActivityMembersInjector.injectManagerP(instance, singletonCImpl.userManager.get());
            FinanceFlowActivityMembersInjector.injectManagerQ(instance, singletonCImpl.managerPrintManager());
            FinanceFlowActivityMembersInjector.injectManagerR(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineOrderDetailActivity injectOfflineOrderDetail(OfflineOrderDetailActivity instance) {
            OfflineOrderDetailActivity_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            OfflineOrderDetailActivity_MembersInjector.injectPresenter(instance, createOfflineOrderDetailPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private AddProductActivity injectAddProduct(AddProductActivity instance) {
            // The unit-helper slot takes the presenter built by createFastProductAddPresenter. The
            // price-helper slot takes the component-wide StockFlagChecker.
            AddProductActivityInjector.injectUnitHelper(instance, createFastProductAddPresenter());
            AddProductActivityInjector.injectSecondaryManager(instance, singletonCImpl.sessionManager.get());
            AddProductActivityInjector.injectPriceHelper(instance, singletonCImpl.settingManager.get());
            AddProductActivityInjector.injectPrimaryManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private FinancePreviewTemplateActivity injectFinancePreviewTemplate(FinancePreviewTemplateActivity instance) {
            // Both managers are built by provider calls made for this injection alone. Nothing is
            // shared with FinanceFlowActivity's print manager.
            FinancePreviewTemplateActivity_MembersInjector.injectPrintManager(instance, singletonCImpl.managerPrintManager());
            FinancePreviewTemplateActivity_MembersInjector.injectTemplateManager(instance, singletonCImpl.templateManager());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineOrderDetailPresenterImpl injectOfflineOrderDetailPresenter(OfflineOrderDetailPresenterImpl instance) {
            // The customer-manager slot receives the OfflineCorpManager (id 14). Both ids are
            // unscoped, so each presenter injection runs their factories again.
            OfflineOrderDetailPresenter_MembersInjector.injectCustomerManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineOrderDetailPresenter_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            return instance;
        }

    }
}
