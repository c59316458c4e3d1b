package com.cytatix.operator.base;

import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailMembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtMembersInjector;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenterMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleListPresenter;
import com.cytatix.operator.biz.customer.settle.SettleListPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailPresenterFactory;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationHelper_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivity;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenter;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivityMembersInjector;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityMembersInjector;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenterMembersInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivityMembersInjector;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_MembersInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterViewModel;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivityMembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.ShareProductImageMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.edit.EditSupplierPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivityMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivity;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivityMembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.inject.module.DataManagerModuleFactory;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.StockFlagChecker;

import javax.inject.Provider;

public final class ActivityInjectors {
  /**
   * Activity-level component. Every dependency it hands out is either looked up in the
   * application-wide component held in singletonCImpl or built per call by a presenter helper or
   * constructor. Two injected screens share an object only if its source shares it.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {

    /**
     * Passed to MergeStockCountActivity as a Provider rather than as a presenter, so the activity
     * can ask for detail presenters later and as often as it needs. The field is not final; it
     * must hold a provider before injectMergeStockCountActivity runs, or the activity stores null.
     */
    private Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;

    /**
     * Application-wide component behind every ApplicationComponentImpl lookup in this class.
     * Managers received here have whatever lifetime that component gives them.
     */
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Each inject method writes fields into an instance whose constructor has already run, and
     * returns that same instance. Until the method is called, the injected fields are unset, so
     * the object must not use them in its constructor or before injection. This rule holds for
     * every inject method in this class.
     */
    private DeliverPrintTemplateActivity injectDeliverPrintTemplateActivity(
        DeliverPrintTemplateActivity instance) {
      DeliverPrintTemplateActivity_MembersInjector.injectPresenter(instance, deliverPrintTemplatePresenter());
      DeliverPrintTemplateActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      return instance;
    }

    private PayStatusActivity injectPayStatusActivity(PayStatusActivity instance) {
      PayStatusActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      PayStatusActivityMembersInjector.injectPresenter(instance, payStatusPresenter());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      // Values taken with get() are resolved once, at injection time, and then cast. The activity
      // keeps those exact objects for its whole life. The cast throws ClassCastException at this
      // point if the binding ever yields another type.
      SettingActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      SettingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private TransferProductDetailActivity injectTransferProductDetailActivity2(
        TransferProductDetailActivity instance) {
      TransferProductDetailActivityMembersInjector.injectWarehouseManager(instance,
          ApplicationComponentImpl.getWarehouseManager(singletonCImpl));
      // The setting manager binding is cast to StockFlagChecker, so whatever getSettingManager
      // provides must implement StockFlagChecker. The same cast appears in every screen below that
      // takes a stock flag checker. If that type changes, each of them fails with
      // ClassCastException when it is injected.
      TransferProductDetailActivityMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      TransferProductDetailActivityMembersInjector.injectPresenter(instance, transferProductPresenter());
      return instance;
    }

    private DeliveryOperationActivity injectDeliveryOperationActivity2(
        DeliveryOperationActivity instance) {
      DeliveryOperationActivity_MembersInjector.injectManagerRegistry(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      // The presenter comes from the deliveryOperationPresenter helper. Whether a new one is made
      // per screen is decided there.
      DeliveryOperationActivity_MembersInjector.injectPresenter(instance, deliveryOperationPresenter());
      DeliveryOperationActivity_MembersInjector.injectStockFlagChecker(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private LogOffActivity injectLogOffActivity(LogOffActivity instance) {
      LogOffActivityMembersInjector.injectPresenter(instance, logOffPresenter());
      // Unlike the other screens, this one gets the session manager provider itself and not the
      // result of get(). It resolves the session manager when it asks, instead of keeping the one
      // that existed at injection time.
      LogOffActivityMembersInjector.injectSessionManagerProvider(instance, ApplicationComponentImpl.getUserManager(singletonCImpl));
      return instance;
    }

    private PayTypeActivity injectPayTypeActivity2(PayTypeActivity instance) {
      PayTypeActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      PayTypeActivityMembersInjector.injectPresenter(instance, payTypePresenter());
      return instance;
    }

    /**
     * This presenter is filled through DeliveryOperationHelper_MembersInjector. Only the registry,
     * session manager and setting manager are set by this method.
     */
    private DeliveryOperationPresenter injectDeliveryOperationPresenter(
        DeliveryOperationPresenter instance) {
      DeliveryOperationHelper_MembersInjector.injectManagerRegistry(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      DeliveryOperationHelper_MembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // getSettingManagerStatic hands the manager over directly, with no provider and no cast.
      // This differs from the getSettingManager(...).get() lookup that the StockFlagChecker fields
      // use.
      DeliveryOperationHelper_MembersInjector.injectSettingManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      return instance;
    }

    private ClearCustomerDebtActivity injectClearCustomerDebtActivity(
        ClearCustomerDebtActivity instance) {
      ClearCustomerDebtMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ClearCustomerDebtMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ClearCustomerDebtMembersInjector.injectPresenter(instance, clearCustomerDebtPresenter());
      // The pay type is fetched once here. If a later get() on the same provider would yield a
      // different object, this activity does not see it.
      ClearCustomerDebtMembersInjector.injectPayType(instance, (PayType) ApplicationComponentImpl.getPayType(singletonCImpl).get());
      return instance;
    }

    private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity2(
        DeliveryOrderDetailActivity instance) {
      DeliveryOrderDetailActivityMembersInjector.injectManagerRegistry(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectStockFlagChecker(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectPresenter(instance, deliveryOrderDetailPresenter());
      DeliveryOrderDetailActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    /**
     * The presenter's constructor cannot rely on the corp data manager, shop setting manager,
     * order manager or order repository. All four are assigned only here, after construction.
     */
    private ClearCustomerDebtPresenter injectClearCustomerDebtPresenter(
        ClearCustomerDebtPresenter instance) {
      ClearCustomerDebtPresenterMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ClearCustomerDebtPresenterMembersInjector.injectShopSettingManager(instance,
          ApplicationComponentImpl.getShopSettingManager(singletonCImpl));
      ClearCustomerDebtPresenterMembersInjector.injectOrderManager(instance, (OrderManager) ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
      ClearCustomerDebtPresenterMembersInjector.injectOrderRepository(instance,
          ApplicationComponentImpl.getOrderRepository(singletonCImpl));
      return instance;
    }

    private MaterialCheckOutActivity injectMaterialCheckOutActivity2(
        MaterialCheckOutActivity instance) {
      MaterialCheckOutActivityMembersInjector.injectPresenter(instance, materialCheckOutPresenter());
      MaterialCheckOutActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private SettleListPresenter injectSettleListPresenter(SettleListPresenter instance) {
      SettleListPresenterMembersInjector.injectShopSettingManager(instance,
          ApplicationComponentImpl.getShopSettingManager(singletonCImpl));
      SettleListPresenterMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    /**
     * As with the other presenters, the corp data manager and material manager arrive after
     * construction. Code that needs them must run after this method returns.
     */
    private MaterialCheckOutPresenter injectMaterialCheckOutPresenter(
        MaterialCheckOutPresenter instance) {
      MaterialCheckOutPresenterMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialCheckOutPresenterMembersInjector.injectMaterialManager(instance,
          ApplicationComponentImpl.getMaterialManager(singletonCImpl));
      return instance;
    }

    private ShareProductImageActivity injectShareProductImageActivity2(
        ShareProductImageActivity instance) {
      ShareProductImageMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ShareProductImageMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ShareProductImageMembersInjector.injectSettingManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      return instance;
    }

    private CloudCustomActivity injectCloudCustomActivity2(CloudCustomActivity instance) {
      CloudCustomMembersInjector.injectApiManager(instance, (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      CloudCustomMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      CloudCustomMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private ShippingConfigActivity injectShippingConfigActivity(ShippingConfigActivity instance) {
      ShippingConfigActivityMembersInjector.injectPresenter(instance, shippingPresenter());
      ShippingConfigActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private VoiceBroadcastActivity injectVoiceBroadcastActivity2(VoiceBroadcastActivity instance) {
      // The data manager is passed through DataManagerModuleFactory.provide on every injection
      // instead of being taken from a provider. Each VoiceBroadcastActivity keeps whatever that
      // call returned at the moment it was injected.
      VoiceBroadcastActivity_MembersInjector.injectDataManager(instance,
          DataManagerModuleFactory.provide(ApplicationComponentImpl.getDataManager(singletonCImpl)));
      VoiceBroadcastActivity_MembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      VoiceBroadcastActivity_MembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private MaterialOrderPlacingActivity injectMaterialOrderPlacingActivity(
        MaterialOrderPlacingActivity instance) {
      MaterialOrderPlacingActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialOrderPlacingActivityMembersInjector.injectPresenter(instance, materialOrderPlacingPresenter());
      return instance;
    }

    private WarehouseActivity injectWarehouseActivity2(WarehouseActivity instance) {
      WarehouseActivityMembersInjector.injectTemplateManager(instance,
          ApplicationComponentImpl.getTemplateManager(singletonCImpl));
      WarehouseActivityMembersInjector.injectManagerRegistry(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      WarehouseActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WarehouseActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // The warehouse dialog comes from the application component. Whether two warehouse screens
      // share one dialog depends on that binding, not on this method.
      WarehouseActivityMembersInjector.injectWarehouseDialog(instance,
          (WarehouseDialog) ApplicationComponentImpl.getWarehouseDialog(singletonCImpl).get());
      return instance;
    }

    private CloudLabelTemplateDetailActivity injectCloudLabelTemplateDetailActivity2(
        CloudLabelTemplateDetailActivity instance) {
      CloudLabelTemplateDetailActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateDetailPresenter());
      CloudLabelTemplateDetailActivity_MembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The offline data manager is handed over directly from the application component, without a
      // provider or cast.
      CloudLabelTemplateDetailActivity_MembersInjector.injectOfflineDataManager(instance, ApplicationComponentImpl.getOfflineDataManager(singletonCImpl));
      return instance;
    }

    private WarehouseSettingActivity injectWarehouseSettingActivity2(
        WarehouseSettingActivity instance) {
      WarehouseSettingActivity_MembersInjector.injectPresenter(instance, warehouseSettingPresenter());
      WarehouseSettingActivity_MembersInjector.injectManagerRegistry(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      WarehouseSettingActivity_MembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private CloudLabelTemplateListActivity injectCloudLabelTemplateListActivity2(
        CloudLabelTemplateListActivity instance) {
      CloudLabelTemplateListActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateListPresenter());
      CloudLabelTemplateListActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      return instance;
    }

    private EditStoreActivity injectEditStoreActivity2(EditStoreActivity instance) {
      EditStoreActivityMembersInjector.injectPresenter(instance, editStorePresenter());
      EditStoreActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      EditStoreActivityMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private EditSupplierActivity injectEditSupplierActivity2(EditSupplierActivity instance) {
      EditSupplierActivity_MembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // A new presenter is made by the factory on every injection and receives no dependencies
      // from this component.
      EditSupplierActivity_MembersInjector.injectPresenter(instance, EditSupplierPresenter_Factory.newInstance());
      return instance;
    }

    private MergeDeliveryTaskDetailActivity injectMergeDeliveryTaskDetailActivity2(
        MergeDeliveryTaskDetailActivity instance) {
      MergeDeliveryTaskDetailMembersInjector.injectManagerRegistry(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      // As with the supplier screen, every injection gets its own presenter from newInstance(),
      // with nothing passed in.
      MergeDeliveryTaskDetailMembersInjector.injectPresenter(instance, MergeDeliveryTaskDetailPresenterFactory.newInstance());
      return instance;
    }

    private PreviewTemplateNewActivity injectPreviewTemplateNewActivity(
        PreviewTemplateNewActivity instance) {
      PreviewTemplateNewActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      PreviewTemplateNewActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private WatermarkActivity injectWatermarkActivity2(WatermarkActivity instance) {
      WatermarkMembersInjector.injectPresenter(instance, watermarkPresenter());
      WatermarkMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private ElectronicBillActivity injectElectronicBillActivity2(ElectronicBillActivity instance) {
      ElectronicBillActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ElectronicBillActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ElectronicBillActivityMembersInjector.injectSettingManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      ElectronicBillActivityMembersInjector.injectPresenter(instance, electronicBillPresenter());
      return instance;
    }

    private MergeStockCountActivity injectMergeStockCountActivity(MergeStockCountActivity instance) {
      MergeStockCountActivityMembersInjector.injectPresenter(instance, mergeStockCountPresenter());
      // The detail presenter goes in as the provider itself, not a get() result. Whether each
      // get() yields a new presenter is decided where that provider is built, not here.
      MergeStockCountActivityMembersInjector.injectDetailPresenterProvider(instance, stockProductDetailPresenterProvider);
      return instance;
    }

    private WorkOrderCommonRemarkActivity injectWorkOrderCommonRemarkActivity(
        WorkOrderCommonRemarkActivity instance) {
      WorkOrderCommonRemarkActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderCommonRemarkActivityMembersInjector.injectPresenter(instance,
          workOrderCommonRemarkPresenter());
      return instance;
    }

    private CloudPrinterActivity injectCloudPrinterActivity2(CloudPrinterActivity instance) {
      CloudPrinterActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      CloudPrinterActivity_MembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      CloudPrinterActivity_MembersInjector.injectPresenter(instance, cloudPrinterPresenter());
      return instance;
    }

    /**
     * Five managers are assigned after construction. The presenter's constructor must not use any
     * of them.
     */
    private ElectronicBillPresenter injectElectronicBillPresenter(
        ElectronicBillPresenter instance) {
      ElectronicBillPresenterMembersInjector.injectOrderManager(instance, (OrderManager) ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
      ElectronicBillPresenterMembersInjector.injectTemplateManager(instance,
          ApplicationComponentImpl.getTemplateManager(singletonCImpl));
      ElectronicBillPresenterMembersInjector.injectWarehouseManager(instance,
          ApplicationComponentImpl.getWarehouseManager(singletonCImpl));
      ElectronicBillPresenterMembersInjector.injectCartManager(instance,
          ApplicationComponentImpl.getCartManager(singletonCImpl));
      ElectronicBillPresenterMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      return instance;
    }

    private PrintSettingActivity injectPrintSettingActivity(PrintSettingActivity instance) {
      PrintSettingActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      PrintSettingActivityMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      PrintSettingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      PrintSettingActivityMembersInjector.injectSessionManager(instance,
          (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private WorkOrderDetailActivity injectWorkOrderDetailActivity(WorkOrderDetailActivity instance) {
      WorkOrderDetailActivityMembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      WorkOrderDetailActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The print manager and corp data manager are set first and the presenter last. Only the
      // field values matter to the activity once this method returns.
      WorkOrderDetailActivityMembersInjector.injectPresenter(instance, workOrderDetailPresenter());
      return instance;
    }

    private CloudPrinterPresenter injectCloudPrinterPresenter(CloudPrinterPresenter instance) {
      CloudPrinterPresenter_MembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      CloudPrinterPresenter_MembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private ElectronicBillingTemplateSettingActivity injectElectronicBillingTemplateSettingActivity(
        ElectronicBillingTemplateSettingActivity instance) {
      ElectronicBillingTemplateSettingActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ElectronicBillingTemplateSettingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectPresenter(instance, messagePresenter());
      MessageActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // The bulletin manager is resolved with get() and cast. The message list and the message
      // detail screen each receive whatever that provider returns when they are injected.
      MessageActivityMembersInjector.injectBulletinManager(instance, (BulletinManager) ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      return instance;
    }

    private WorkOrderManageActivity injectWorkOrderManageActivity(WorkOrderManageActivity instance) {
      WorkOrderManageActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderManageActivityMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      WorkOrderManageActivityMembersInjector.injectPresenter(instance, workOrderManagePresenter());
      return instance;
    }

    private CloudSettingActivity injectCloudSettingActivity2(CloudSettingActivity instance) {
      CloudSettingMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      CloudSettingMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      CloudSettingMembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      CloudSettingMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private MessageDetailActivity injectMessageDetailActivity2(MessageDetailActivity instance) {
      // The presenter is built with new on every injection, so each message detail screen owns its
      // own presenter. Nothing in this method injects fields into that presenter.
      MessageDetailMembersInjector.injectPresenter(instance, new MessageDetailPresenter());
      MessageDetailMembersInjector.injectBulletinManager(instance, (BulletinManager) ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
      MessageDetailMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      MessageDetailMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private PrinterActivity injectPrinterActivity2(PrinterActivity instance) {
      PrinterActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      // The view model is built with new on every injection. It is tied to this activity instance,
      // and a recreated activity receives a fresh one with no state carried over.
      PrinterActivity_MembersInjector.injectViewModel(instance, new PrinterViewModel());
      return instance;
    }

    private WorkOrderPlacingActivity injectWorkOrderPlacingActivity(
        WorkOrderPlacingActivity instance) {
      WorkOrderPlacingActivityMembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      WorkOrderPlacingActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectPresenter(instance, workOrderPlacingPresenter());
      return instance;
    }
  }
}
