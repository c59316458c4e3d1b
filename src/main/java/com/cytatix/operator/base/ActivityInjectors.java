package com.cytatix.operator.base;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.PrintTemplateModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessPresenter;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerPresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenter;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter;
import com.cytatix.operator.biz.point.addPointRule.AddPointRulePresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import androidx.fragment.app.Fragment;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenterProvider;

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
            // Throws unless applicationContextModule was called. This is the one module build()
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
        public ActivityComponentBuilder2 applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

    }

    /**
     * Application-wide graph. Bindings wrapped in DoubleCheck (ids 0, 4, 5, 7, 10, 11, 19) yield one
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

        private Provider<PayType> payType;

        /**
         * Raw-typed holder for the service popup manager (id 11), reached through a
         * DelegateFactory.
         */
        private Provider screenShotInjector;

        private Provider<LabelPrintTemplate> labelPrintTemplate;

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
            this.payType = new SwitchingProvider<>(selfReference, 9);
            // The popup manager and its lifecycle observer depend on each other, so the
            // popup manager is reached through a delegate that is filled in afterwards.
            this.screenShotInjector = new DelegateFactory<>();
            // Must run exactly once, before any get() on screenShotInjector. DelegateFactory
            // throws if it is read while unset or assigned a second time.
            DelegateFactory.setDelegate(screenShotInjector, DoubleCheck.provider(new SwitchingProvider<>(selfReference, 11)));
            this.labelPrintTemplate = new SwitchingProvider<>(selfReference, 16);
            this.deliSaveOrderReq = new SwitchingProvider<>(selfReference, 18);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Always empty and immutable; callers cannot add to it.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder on each call, always bound to this application component.
            return new ActivityComponentFactory(selfReference);
        }

        static Provider<PayType> getPayType(ApplicationComponentImpl c) {
            return c.payType;
        }

        static PayType getPayTypeProvider(ApplicationComponentImpl c) {
            return c.payType.get();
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
                    default:
                        // Reached only by an id outside 0–19.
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

        private Provider<ActivityRetainedLifecycle> viewModelComponentBuilderProvider;

        private final ActivityRetainedComponentImpl self = this;

        private final ApplicationComponentImpl applicationComponent;

        @SuppressWarnings("NullAway")
        private void initializeProviders() {
            // Memoized, so getActivityRetainedLifecycle() returns the same RetainedLifecycle for
            // the life of this component.
            this.viewModelComponentBuilderProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(applicationComponent, self, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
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
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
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
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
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

        private final ActivityComponentImpl activityCImpl = this;

        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        // Sets up the providers scoped to this activity component.
        private void initialize(Activity activity) {
        }

    /**
     * Called by Hilt when the activity needs its default ViewModel factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The empty ImmutableSet registers no ViewModel class names with this factory, so a
      // ViewModel looked up through it is left to the delegate factory rather than built from a
      // Hilt binding. A new FragmentCBuilderImpl is made on every call, and no builder is kept between
      // calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ImmutableSet.of(),
          new FragmentCBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a builder for fragment components hosted by this activity.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder is created on every call. All of them share the same three parent
      // components, so fragments see the same application-, retained- and activity-level bindings
      // as their host.
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A single provider class serves several bindings by dispatching on an integer id. Each id
     * must be paired with the matching type argument when the provider is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      /**
       * Selects which binding get() produces. Only 0 is handled; any other value fails on the
       * first get() call, not at construction.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ActivityComponentImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The cast cannot be checked at runtime because of erasure. If an id is paired with the
       * wrong T, the error shows up as a ClassCastException where the caller uses the value, not
       * here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call runs the matching case again. Nothing is cached in this class, so repeated
        // get() calls go back to the factory each time.
        switch (id) {
          default: throw new AssertionError(id);
        }
      }
    }
}

  /**
   * Fragment-scoped component. It holds the application, retained and activity components passed
   * in by its builder, and resolves fragment dependencies through them.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    /**
     * Holds the retained-level parent; activityComponent below
     * is the activity-level one.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * Self-reference kept in the same form as the parent fields, so nested code can pass this
     * component along.
     */
    private final FragmentComponentImpl fragmentComponent = this;

    /**
     * The parent arguments must be the same instances the activity component holds. Otherwise a
     * fragment would resolve bindings from a different scope than its host activity.
     */
    private FragmentComponentImpl(ApplicationComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent =  appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

        /**
         * The view-model factory is not built here; the call delegates to the activity component.
         * Fragments whose components were built over the same activity component therefore get
         * their factory from the same place.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }
}

    /**
     * Builder for the view-model component. The application and retained-activity components are
     * fixed when the builder is created. The saved-state handle and the owner must both be set
     * through the setters before build.
     */
    private static final class FragmentCBuilderImpl implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
        private SavedStateHandle savedStateHandle;
        private dagger.hilt.android.ViewModelLifecycle owner;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private FragmentCBuilderImpl(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelSubcomponent build() {
            // Throws IllegalStateException when savedStateHandle was never called. The handle
            // is checked before the owner, so if both are missing the error reports the handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(owner, dagger.hilt.android.ViewModelLifecycle.class);
            // Each call creates a new component. Calling build twice on one builder gives two
            // separate components that share the same handle and owner objects.
            return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, owner);
        }

        @Override
        public FragmentCBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // A null handle is rejected here with a NullPointerException, at the point of the
            // mistake rather than later in build. Calling the setter again replaces the earlier
            // value, and the last one set wins.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public FragmentCBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle owner) {
            // Same rule as the handle: null fails at once, and a later call overwrites the stored
            // owner.
            this.owner = Preconditions.checkNotNull(owner);
            return this;
        }
    }

    /**
     * Builder for the per-fragment component. The three parent components are fixed at creation,
     * and the fragment has to be supplied before build.
     */
    private static final class FragmentComponentBuilder implements FragmentSubcomponent.FragmentSubcomponentBuilder {
        private Fragment fragment;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentSubcomponent build() {
            // Throws IllegalStateException if fragment was never called. A component is never
            // created without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new fragment component on every call. A second build over the same builder yields
            // another component bound to the same fragment.
            return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment fails here with a NullPointerException instead of surfacing during
            // injection. A later call replaces the stored fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for the activity component. The application and retained-activity components are
     * fixed at creation, and the activity must be set before build.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.ActivityBuilder {
        private Activity activity;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private ActivityComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every call creates a separate activity component over the same two parent
            // components.
            return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null is rejected at once with a NullPointerException, and calling again overwrites
            // the activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Builds retained-activity components. It needs nothing beyond the application component, so
     * build has no required values to check and cannot fail for a missing setter.
     */
    private static final class ActivityComponentFactory implements FragmentComponent.FragmentBuilder {
        private final ApplicationComponentImpl singletonComponent;

        private ActivityComponentFactory(ApplicationComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public FragmentComponent build() {
            // A new retained component on each call, always tied to the one application component
            // this factory was given. The factory keeps no instance of its own.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }
}
