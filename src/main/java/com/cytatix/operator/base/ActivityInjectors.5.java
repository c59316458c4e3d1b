package com.cytatix.operator.base;

import com.cytatix.operator.biz.bulletin.BulletinPresenter;
import com.cytatix.operator.biz.bulletin.BulletinPresenter_Factory;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.list.BulletinListPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleOrderPresenter;
import com.cytatix.operator.biz.customer.settle.SettleOrderPresenter_Factory;
import com.cytatix.operator.biz.customer.settle.SettleViewModel;
import com.cytatix.operator.biz.customer.settle.SettleViewModel_Factory;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenter;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.SplashActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenter;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenter_Factory;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingPresenter;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingPresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpManagerPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpManagerPresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter_Factory;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerRepository;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerPresenter2;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl_Factory;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenter;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenter_Factory;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity_MembersInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter;
import com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_Factory;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterFactory;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter_Factory;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.product.add.specification.SpecSetPresenter;
import com.cytatix.operator.biz.product.add.specification.SpecSetPresenter_Factory;
import com.cytatix.operator.biz.product.add.specification.specificationNo.SpecificationNoPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailPresenter_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenter_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.ProductFlagPresenterImpl;
import com.cytatix.operator.biz.product.list.ProductFlagPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.InventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.InventoryWarningPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter_Factory;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter_MembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivityInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffPresenterImpl;
import com.cytatix.operator.biz.userinfo.logoff.LogOffPresenterImpl_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl_Factory;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessPresenter;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity_MembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.inject.module.ProvideLoginDependencyFactory;
import com.cytatix.operator.inject.module.ProvideOfflineDependencyFactory;
import com.cytatix.operator.inject.module.ProvideSettingDependencyFactory;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

/**
 * Holds the activity-level injection code; it declares nothing outside the nested component.
 */
public final class ActivityInjectors {

  /**
   * Activity-level component: injects activity members and builds their presenters.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {

    /**
     * A provider, not an instance, so a StockProductDetailPresenter is produced only when get() is
     * called on it.
     */
    private Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;

    /**
     * Every shared manager used below is fetched through this reference, by passing it to the
     * static accessors on SingletonComponentImpl.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private CloudStockTypeActivity injectCloudStockTypeActivity(CloudStockTypeActivity instance) {
      CloudStockTypeActivity_MembersInjector.injectPresenter(instance, createCloudStockTypePresenter());
      // The cast is checked at run time. A provider that yields anything other than an AppConfig
      // fails here with ClassCastException while the activity is being injected.
      CloudStockTypeActivity_MembersInjector.injectAppConfig(instance,
          (AppConfig) SingletonComponentImpl.appConfigProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The corporation manager is set first and the presenter second. Each member is taken from its
     * own source; the presenter is not handed the activity's manager by this method.
     */
    private WorkOrderVerifyActivity injectWorkOrderVerifyActivity(WorkOrderVerifyActivity instance) {
      WorkOrderVerifyActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      WorkOrderVerifyActivity_MembersInjector.injectPresenter(instance, createWorkOrderVerifyPresenter());
      return instance;
    }

    /**
     * Same members as WorkOrderVerifyActivity but in the opposite order: the presenter is built
     * before the corporation manager is resolved.
     */
    private CloudWarehouseActivity injectCloudWarehouseActivity(CloudWarehouseActivity instance) {
      CloudWarehouseActivity_MembersInjector.injectPresenter(instance, createCloudWarehousePresenter());
      CloudWarehouseActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Three members: a login dependency from the app module, the API manager resolved now, and the
     * session manager provider, which is resolved later.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectLoginDependency(instance,
          ProvideLoginDependencyFactory.provideLoginDependency(SingletonComponentImpl.appModule(singletonCImpl)));
      SplashActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) SingletonComponentImpl.apiManagerProvider(singletonCImpl).get());
      // The provider itself is stored, not a value, so the session manager is looked up only when
      // the activity calls get(), which can be long after injection. Every other member in this
      // class is looked up once, here.
      SplashActivityMembersInjector.injectSessionManagerProvider(instance,
          SingletonComponentImpl.sessionManagerProvider(singletonCImpl));
      return instance;
    }

    /**
     * Sets seven members, and the presenter is built first. createMoreSettingPresenter fills the
     * presenter's own corporation and product managers before any activity member is set. The
     * login and setting dependencies are asked of the app module on each injection, not taken from
     * a provider.
     */
    private MoreSettingActivity injectMoreSettingActivity(MoreSettingActivity instance) {
      MoreSettingActivity_MembersInjector.injectPresenter(instance, createMoreSettingPresenter());
      MoreSettingActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      MoreSettingActivity_MembersInjector.injectSessionManager(instance,
          (SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonCImpl).get());
      // This value comes from a factory method on the app module, not from a provider's get().
      // Changing its binding means changing ProvideSettingDependencyFactory, not a provider.
      MoreSettingActivity_MembersInjector.injectSettingDependency(instance,
          ProvideSettingDependencyFactory.provideSettingDependency(SingletonComponentImpl.appModule(singletonCImpl)));
      MoreSettingActivity_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      MoreSettingActivity_MembersInjector.injectPrintManager(instance,
          SingletonComponentImpl.printManager(singletonCImpl));
      MoreSettingActivity_MembersInjector.injectLoginDependency(instance,
          ProvideLoginDependencyFactory.provideLoginDependency(SingletonComponentImpl.appModule(singletonCImpl)));
      return instance;
    }

    /**
     * The presenter is created last, after both managers are set on the activity. The product
     * manager comes from a direct accessor rather than a provider.
     */
    private ComboProductQtyActivity injectComboProductQtyActivity(ComboProductQtyActivity instance) {
      ComboProductQtyActivity_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      ComboProductQtyActivity_MembersInjector.injectProductManager(instance,
          SingletonComponentImpl.productManager(singletonCImpl));
      ComboProductQtyActivity_MembersInjector.injectPresenter(instance, createComboProductQtyPresenter());
      return instance;
    }

    /**
     * Sets the corporation manager and the product manager on the given presenter and returns that
     * same object. Because it returns its argument, it can wrap a newInstance() call directly.
     */
    private MoreSettingPresenter injectMoreSettingPresenter(MoreSettingPresenter instance) {
      MoreSettingPresenter_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      MoreSettingPresenter_MembersInjector.injectProductManager(instance,
          SingletonComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    /**
     * Sets only the two managers; this activity gets no presenter from this method.
     */
    private AddCustomerActivity injectAddCustomerActivity(AddCustomerActivity instance) {
      AddCustomerActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      AddCustomerActivity_MembersInjector.injectSessionManager(instance,
          (SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Takes a ComboProductQtyPresenterImpl, even though the method name differs from the type.
     * Sets the SessionManager2 and the app config on the instance passed in, then returns that
     * same instance.
     */
    private ComboProductQtyPresenterImpl injectComboSettingPresenter(
        ComboProductQtyPresenterImpl instance) {
      ComboProductQtyPresenterImpl_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      ComboProductQtyPresenterImpl_MembersInjector.injectMAppConfig(instance,
          (AppConfig) SingletonComponentImpl.appConfigProvider(singletonCImpl).get());
      return instance;
    }

    private FastOrderDetailActivity injectFastOrderDetailActivity(
        FastOrderDetailActivity instance) {
      // This setter is named for a session manager but takes a SessionManager2. The cast has to
      // match the setter's declared parameter type, or the call does not compile.
      FastOrderDetailActivity_MembersInjector.injectSessionManager(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      FastOrderDetailActivity_MembersInjector.injectPresenter(instance, provideFastOrderDetailPresenter());
      return instance;
    }

    private ProcessRouteManagerActivity injectProcessRouteManagerActivity(
        ProcessRouteManagerActivity instance) {
      ProcessRouteManagerActivity_MembersInjector.injectPresenter(instance, createProcessRoutePresenter());
      ProcessRouteManagerActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the API manager and session manager; no presenter is injected here.
     */
    private StatisticActivity2 injectStatisticActivity2(StatisticActivity2 instance) {
      StatisticActivity2_MembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) SingletonComponentImpl.apiManagerProvider(singletonCImpl).get());
      StatisticActivity2_MembersInjector.injectSessionManager(instance,
          (SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Built with no arguments, then passed through injectModifyPrice; callers get whatever that
     * step returns. Anything the step sets is still unset while the constructor runs.
     */
    private BatchModifyPricePresenter createBatchModifyPricePresenter() {
      return injectModifyPrice(BatchModifyPricePresenter_Factory.newInstance());
    }

    private AddFlowActivity injectAddFlowActivity(AddFlowActivity instance) {
      AddFlowActivity_MembersInjector.injectPresenter(instance, createAddFlowPresenter());
      return instance;
    }

    private ContractListActivity injectContractListActivity(ContractListActivity instance) {
      ContractListActivity_MembersInjector.injectPresenter(instance, createContractListPresenter());
      return instance;
    }

    /**
     * Returns a LiveOpenPresenter, whatever the method name says. It is built through its factory
     * from the corporation manager current at call time.
     */
    private LiveOpenPresenter createCorpManagerPresenter2() {
      return LiveOpenPresenter_Factory.newInstance(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private SelectProcessPresenter createSelectProcessPresenter() {
      // Constructed with new, so each call yields a separate presenter. It holds whatever the
      // corporation manager provider returns at that moment.
      return new SelectProcessPresenter(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BatchPriceLimitPresenter createBatchPriceLimitPresenter() {
      return injectBatchPriceLimitPresenter(BatchPriceLimitPresenter_Factory.newInstance());
    }

    /**
     * Only SessionManager2 is set on this activity.
     */
    private AddGraphicDetailsActivity injectAddGraphicDetailsActivity(AddGraphicDetailsActivity instance) {
      AddGraphicDetailsActivity_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private CopyOrderSettingActivity injectCopyOrderSettingActivity(CopyOrderSettingActivity instance) {
      CopyOrderSettingActivity_MembersInjector.injectPresenter(instance, createCopyOrderSettingPresenter());
      return instance;
    }

    /**
     * Sets SessionManager2 on the given presenter and returns the same object.
     */
    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenter_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      ProductDetailActivity_MembersInjector.injectProductManager(instance,
          SingletonComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    /**
     * Used by createStockCheckoutPresenter. Sets the SessionManager2 and returns the instance it
     * was given.
     */
    private StockCheckOutPresenter injectStockCheckoutPresenter(
        StockCheckOutPresenter instance) {
      StockCheckOutPresenter_MembersInjector.injectMSessionManager(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Built by its factory from the corporation manager. No member injection follows, so the
     * constructor argument is all it receives here.
     */
    private LogOffPresenterImpl createLogoffPresenter() {
      return LogOffPresenterImpl_Factory.newInstance(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private SettleViewModel createSettleViewModel() {
      return injectSettleViewModel(SettleViewModel_Factory.newInstance());
    }

    private BatchPrintLabelPresenterImpl createBatchPrintLabelPresenter() {
      return injectBatchPrintLabelHelper(BatchPrintLabelPresenterFactory.newInstance());
    }

    private CopyProductActivity injectCopyProductActivity(CopyProductActivity instance) {
      CopyProductActivity_MembersInjector.injectPresenter(instance, createCopyProductPresenter());
      return instance;
    }

    /**
     * Only the print manager is set, and it comes from a direct accessor rather than a provider.
     */
    private FeiEPrintSettingActivity injectFeiEPrintSettingActivity(FeiEPrintSettingActivity instance) {
      FeiEPrintSettingActivity_MembersInjector.injectPrintManager(instance,
          SingletonComponentImpl.printManager(singletonCImpl));
      return instance;
    }

    /**
     * The offline dependency is asked of the app module on each injection.
     */
    private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(OfflineDataLoadingActivity instance) {
      OfflineDataLoadingActivity_MembersInjector.injectOfflineDependency(instance,
          ProvideOfflineDependencyFactory.provideOfflineDependency(SingletonComponentImpl.appModule(singletonCImpl)));
      return instance;
    }

    private MaterialCheckOutPresenter createMaterialCheckOutPresenter() {
      return injectCheckOutTarget(MaterialCheckOutPresenter_Factory.newInstance());
    }

    private SettleOrderPresenter createSettleOrderPresenter() {
      return injectSettleOrderPresenter(SettleOrderPresenter_Factory.newInstance());
    }

    private CloudPrinterBindPresenter createCloudPrinterBindPresenter() {
      return injectCloudPrinterBindPresenter(CloudPrinterBindPresenter_Factory.newInstance());
    }

    private AddPointRuleActivity injectAddPointRuleActivity(AddPointRuleActivity instance) {
      AddPointRuleActivity_MembersInjector.injectPresenter(instance, createAddPointRulePresenter());
      return instance;
    }

    /**
     * The presenter comes straight from its factory and gets no extra members here before it is
     * handed to the activity.
     */
    private CopyProductDetailActivity injectCopyProductDetailActivity(CopyProductDetailActivity instance) {
      CopyProductDetailActivity_MembersInjector.injectPresenter(instance,
          CopyProductDetailPresenter_Factory.newInstance());
      return instance;
    }

    /**
     * Takes a ProductFlagPresenterImpl. The SessionManager2 goes into a setter named for a plain
     * session manager, so the cast must stay SessionManager2.
     */
    private ProductFlagPresenterImpl injectProductListPresenter(
        ProductFlagPresenterImpl instance) {
      ProductFlagPresenterMembersInjector.injectSessionManager(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets SessionManager2 on the given presenter and returns that same instance.
     */
    private StockCountPresenter injectStockCountPresenter(
        StockCountPresenter instance) {
      StockCountPresenter_MembersInjector.injectMSessionManager(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private MaterialOrderDetailPresenter createMaterialOrderDetailPresenter() {
      // A fresh presenter per call, taking the material manager from its direct accessor.
      return new MaterialOrderDetailPresenter(SingletonComponentImpl.materialManager(singletonCImpl));
    }

    private ShippingPresenter createShippingPresenter() {
      // A fresh presenter per call, built from the corporation manager.
      return new ShippingPresenter(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BrandPresenter createBrandPresenter() {
      return injectBrandPresenter(BrandPresenter_Factory.newInstance());
    }

    /**
     * As with the copy-detail screen, the presenter comes from its factory as is, with nothing
     * else set on it in this method.
     */
    private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity instance) {
      CopyProductEntranceActivity_MembersInjector.injectPresenter(instance,
          CopyProductEntrancePresenter_Factory.newInstance());
      return instance;
    }

    /**
     * Arguments are positional: product manager, material manager, corporation manager, app
     * config. The first two come from direct accessors and the last two from providers resolved at
     * call time.
     */
    private MaterialOrderPlacingPresenter createMaterialOrderPlacingPresenter() {
      return new MaterialOrderPlacingPresenter(SingletonComponentImpl.productManager(singletonCImpl),
          SingletonComponentImpl.materialManager(singletonCImpl),
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get(),
          (AppConfig) SingletonComponentImpl.appConfigProvider(singletonCImpl).get());
    }

    private SpecAttrPresenterImpl createSpecAttrPresenter() {
      return injectSpecAttrPresenter(SpecAttrPresenterImpl_Factory.newInstance());
    }

    private BulkOrderPresenter createBulkOrderPresenter() {
      return injectBulkOrderPresenter(BulkOrderPresenter_Factory.newInstance());
    }

    private CopyProductPresenter injectCopyProductPresenter(
        CopyProductPresenter instance) {
      CopyProductPresenter_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private FinanceTemplateActivity injectFinanceTemplateActivity(FinanceTemplateActivity instance) {
      FinanceTemplateActivity_MembersInjector.injectPrintManager(instance,
          SingletonComponentImpl.printManager(singletonCImpl));
      return instance;
    }

    private ProductMultipleShareActivity injectProductMultipleShareActivity(ProductMultipleShareActivity instance) {
      ProductMultipleShareActivityMembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private StockFindOrderActivity injectStockFindOrderActivity(StockFindOrderActivity instance) {
      StockFindOrderActivity_MembersInjector.injectPresenter(instance, createFindOrderPresenter());
      return instance;
    }

    private MergeDeliveryTaskPresenter createMergeDeliveryTaskPresenter() {
      // A fresh presenter per call, built from the delivery manager accessor.
      return new MergeDeliveryTaskPresenter(SingletonComponentImpl.deliveryManager(singletonCImpl));
    }

    private SpecDetailPresenterImpl createSpecDetailPresenter() {
      return injectSpecDetailPresenter(SpecDetailPresenterImpl_Factory.newInstance());
    }

    /**
     * Factory-built with the corporation manager as its one constructor argument; no further
     * injection step runs on it.
     */
    private CorpManagerPresenter createCorpManagerPresenter() {
      return CorpManagerPresenter_Factory.newInstance(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private AddStaffActivity injectAddStaffActivity(AddStaffActivity instance) {
      AddStaffActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private FinanceTemplateListActivity injectFinanceTemplateListActivity(FinanceTemplateListActivity instance) {
      FinanceTemplateListActivity_MembersInjector.injectPrintManager(instance,
          SingletonComponentImpl.printManager(singletonCImpl));
      return instance;
    }

    /**
     * Sets the order manager from its direct accessor and returns the given presenter.
     */
    private StockFindOrderPresenter injectFindOrderPresenter(
        StockFindOrderPresenter instance) {
      StockFindOrderPresenter_MembersInjector.injectMOrderManager(instance,
          SingletonComponentImpl.orderManager(singletonCImpl));
      return instance;
    }

    private MergeStockCountPresenterImpl createMergeStockCountPresenter() {
      return injectStockCountMergePresenter(MergeStockCountPresenterImpl_Factory.newInstance());
    }

    private SpecSetPresenter createSpecSetPresenter() {
      return injectSpecSetPresenter(SpecSetPresenter_Factory.newInstance());
    }

    private PortManagerPresenter createPortManagerPresenter() {
      // Same pattern as createCorpManagerPresenter: factory construction with the corporation
      // manager and nothing injected afterwards.
      return PortManagerPresenter_Factory.newInstance(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private CopyProductSettingActivity injectCopyProductSettingActivity(CopyProductSettingActivity instance) {
      CopyProductSettingActivity_MembersInjector.injectPresenter(instance, createCopyProductSettingPresenter());
      return instance;
    }

    /**
     * Sets the corporation manager and returns the given presenter unchanged otherwise.
     */
    private ProductSettingPresenter injectProductSettingPresenter(
        ProductSettingPresenter instance) {
      ProductSettingPresenter_MembersInjector.injectMCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private StockFlowActivity injectStockFlowActivity(StockFlowActivity instance) {
      StockFlowActivityInjector.injectMCorporationManager(instance,
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Built through its constructor with two bulletin sources. The first comes through a
     * provider's get(), and the second straight from an accessor with no provider involved.
     */
    private BulletinListPresenter createBulletinListPresenter() {
      return new BulletinListPresenter(
          (BulletinManager) SingletonComponentImpl.bulletinManagerProvider(singletonCImpl).get(),
          SingletonComponentImpl.bulletinListManager(singletonCImpl));
    }

    private SpecificationNoPresenter createSpecificationNoPresenter() {
      return new SpecificationNoPresenter(SingletonComponentImpl.productManager(singletonCImpl),
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private CheckOutPresenter createCheckoutPresenter() {
      return injectCheckOutPresenter(CheckOutPresenter_Factory.newInstance());
    }

    private CopyProductSettingPresenter injectCopyProductSettingPresenter(
        CopyProductSettingPresenter instance) {
      CopyProductSettingPresenter_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) SingletonComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private ProductSupplierActivity injectProductSupplierActivity(ProductSupplierActivity instance) {
      ProductSupplierActivity_MembersInjector.injectPresenter(instance, createProductSupplierPresenter());
      return instance;
    }

    private BulletinPresenter createBulletinPresenter() {
      return injectBulletinPresenter(BulletinPresenter_Factory.newInstance());
    }

    private SplitOrderPresenter createSplitOrderPresenter() {
      return injectSplitOrderPresenter(SplitOrderPresenter_Factory.newInstance());
    }

    private PortManagerRepository createPortManagerRepository() {
      // A new repository on every call, built only from the corporation manager. Nothing in this
      // class keeps a reference to it.
      return new PortManagerRepository(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BatchInventoryWarningActivity injectBatchInventoryWarningActivity(
        BatchInventoryWarningActivity instance) {
      BatchInventoryWarningActivity_MembersInjector.injectPresenter(instance, createInventoryWarningPresenter());
      return instance;
    }

    /**
     * The presenter is constructed with no arguments, and its managers are set only afterwards.
     * Its constructor therefore cannot read either of them.
     */
    private MoreSettingPresenter createMoreSettingPresenter() {
      return injectMoreSettingPresenter(MoreSettingPresenter_Factory.newInstance());
    }

    private StockCheckOutPresenter createStockCheckoutPresenter() {
      // This presenter comes from create() rather than newInstance(). Its result goes straight
      // into injectStockCheckoutPresenter, so create() must return a StockCheckOutPresenter for
      // this to compile.
      return injectStockCheckoutPresenter(StockCheckOutPresenter_Factory.create());
    }

    private ClearCustomerDebtPresenter createClearCustomerDebtPresenter() {
      return injectClearCustomerDebtPresenter(ClearCustomerDebtPresenterFactory.newInstance());
    }

    /**
     * Sets the product manager from its direct accessor and returns the instance passed in.
     */
    private InventoryWarningPresenter injectInventoryWarningPresenter(
        InventoryWarningPresenter instance) {
      InventoryWarningPresenter_MembersInjector.injectMProductManager(instance,
          SingletonComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    private CorpOpenOfficialActivity injectCorpOpenOfficialActivity(
        CorpOpenOfficialActivity instance) {
      CorpOpenOfficialActivity_MembersInjector.injectLiveOpenPresenter(instance, createCorpOpenOfficialPresenter());
      return instance;
    }

    /**
     * Sets the finance print manager and returns the given presenter.
     */
    private FlowDetailPrintPreviewPresenter injectPrintPreviewPresenter(
        FlowDetailPrintPreviewPresenter instance) {
      FlowDetailPrintPreviewPresenter_MembersInjector.injectFinancePrintManager(instance,
          SingletonComponentImpl.financePrintManager(singletonCImpl));
      return instance;
    }

    private MultiPriceManagerPresenter2 createPriceDetailPresenter() {
      // A fresh MultiPriceManagerPresenter2 per call, whose only argument is the corporation
      // manager.
      return new MultiPriceManagerPresenter2(
          (CorporationManager) SingletonComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }
  }
}
