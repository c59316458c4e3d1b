package com.cytatix.operator.base;
import com.cytatix.operator.biz.album.MallActivity;
import com.cytatix.operator.biz.album.MallActivityMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity_MembersInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenter;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenter_Factory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterFactory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterImpl;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity_MembersInjector;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity_MembersInjector;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyPresenterImplFactory;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivityMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailPresenter;
import com.cytatix.operator.biz.customer.settle.SettleDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterFactory;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl;
import com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenter;
import com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenterFactory;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter_Factory;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterImpl;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity_MembersInjector;
import com.cytatix.operator.biz.downloadTask.DownloadTaskPresenter2;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_MembersInjector;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingPresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.process.ProcessListPresenter;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteEditPresenter;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteListPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter_Factory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.WarehouseCostPresenter;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkPresenter;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderSettingPresenter;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity_MembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity_MembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderPresenterFactory;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenterFactory;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivityMembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QrCodePayPresenter;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.point.PointRuleListActivity_MembersInjector;
import com.cytatix.operator.biz.point.PointRuleListPresenter;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivity;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivityMembersInjector;
import com.cytatix.operator.biz.point.adjust.PointAdjustPresenter2;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.biz.point.detail.PointDetailActivityMembersInjector;
import com.cytatix.operator.biz.point.detail.PointDetailPresenter2;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.template.PrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenter;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenterFactory;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterProvider;
import com.cytatix.operator.biz.product.list.ProductListPresenter;
import com.cytatix.operator.biz.product.list.ProductListPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter_MembersInjector;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity_MembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter_Factory;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.detail.FindOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.FindOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtPresenter_Factory;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter_MembersInjector;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailPresenter;
import com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyPresenter;
import com.cytatix.operator.common.scan.ScanPresenter;
import com.cytatix.operator.common.scan.ScanPresenter_Factory;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

/**
 * Holds the per-activity injection component. The outer class has no members of its own.
 */
public final class ActivityInjectors {

    /**
     * Builds presenters and fills injectable fields for individual activities. Every create and
     * provide method makes a new object on each call, so no two activities share a presenter
     * through this class, and neither do two launches of one activity. Every inject method changes
     * the instance it is given and returns that same instance, so calls can be nested or chained.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Application-level component that all shared dependencies are read from. The accessors
         * are static methods on ApplicationComponentImpl that take this instance as an argument.
         * Lookups happen inside each method, so a dependency is fetched when a presenter is built,
         * not when this component is created.
         */
        private final ApplicationComponentImpl singletonCImpl;

        private BuyPCActivity injectBuyPCActivity2(BuyPCActivity activity) {
            // createCorpManagerPresenter2 runs on every injection, so each BuyPCActivity instance
            // gets its own presenter.
            BuyPCActivityMembersInjector.injectPresenter(activity, createCorpManagerPresenter2());
            return activity;
        }

        private OrderRefundActivity injectOrderRefundActivity2(OrderRefundActivity activity) {
            OrderRefundActivityMembersInjector.injectPresenter(activity, createSalesOrderRefundPresenter());
            return activity;
        }

        /**
         * The factory builds the presenter with no arguments, and the session manager is set
         * before the instance leaves this method. Callers never receive a presenter whose session
         * manager field has not been injected yet.
         */
        private PhoneLoginPresenter providePhoneLoginPresenter() {
            return injectPhoneLoginPresenter(PhoneLoginPresenter_Factory.newInstance());
        }

        private UnitRulePresenter createUnitRulePresenter() {
            // payType(...) returns an object whose get() result is cast to CorporationManager. If
            // that object yields another type, the cast throws ClassCastException here, while the
            // presenter is built. Many methods below repeat this lookup and cast, and each call
            // makes its own get() call.
            return new UnitRulePresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private WarehouseCostPresenter createWarehouseCostPresenter() {
            return new WarehouseCostPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private BuyPortActivity injectBuyPortActivity2(BuyPortActivity activity) {
            // This uses createPortManagerPresenter, while PortManagerActivity uses
            // createPortManagerPresenter2. The two activities are wired through different methods.
            BuyPortActivityMembersInjector.injectPresenter(activity, createPortManagerPresenter());
            return activity;
        }

        private LabelPrintTemplateListActivity injectLabelPrintTemplateListActivity(LabelPrintTemplateListActivity activity) {
            LabelPrintTemplateListActivity_MembersInjector.injectPresenter(activity, createLabelPrintTemplatePresenter());
            return activity;
        }

        private PointDetailPresenter2 createPointDetailPresenter3() {
            // The order repository is read directly, with no get() or cast, and goes in through
            // the constructor. Nothing is field-injected afterwards.
            return new PointDetailPresenter2(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        private WarehouseSettingPresenter provideWarehouseSettingPresenter() {
            // Construction comes first, then field injection in injectWarehouseSettingPresenter2.
            // The presenter is returned only after its field is set.
            return injectWarehouseSettingPresenter2(WarehouseSettingPresenterFactory.newInstance());
        }

        private CustomerAddressPresenter provideCustomerAddressPresenter() {
            // The corporation manager goes in as a factory argument rather than a later field
            // injection, so it is present from construction on.
            return CustomerAddressPresenter_Factory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private OtherExpensesActivity injectOtherExpensesActivity(OtherExpensesActivity activity) {
            // createStockCheckoutOtherPresenter2 is called per injection, giving each
            // OtherExpensesActivity a fresh presenter.
            OtherExpensesActivity_MembersInjector.injectPresenter(activity, createStockCheckoutOtherPresenter2());
            return activity;
        }

        private PointRuleListPresenter createPointRuleListPresenter() {
            return new PointRuleListPresenter(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        private WatermarkPresenter createWatermarkPresenter() {
            return new WatermarkPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private CustomerCategoryPresenterImpl provideCustomerCategoryPresenter() {
            return CustomerCategoryPresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private SelectDeliverymanActivity injectSelectDeliverymanActivity2(SelectDeliverymanActivity activity) {
            SelectDeliverymanActivity_MembersInjector.injectPresenter(activity, createDeliverymanPresenter());
            return activity;
        }

        private TransferCheckOutPresenter injectTransferCheckOutPresenter(TransferCheckOutPresenter presenter) {
            // The ManagerRegistry comes from screenShotInjector(...).get() and is cast. Any other
            // type from that lookup throws ClassCastException at this point.
            TransferCheckOutPresenter_MembersInjector.injectRemoteManager(presenter, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return presenter;
        }

        private PortDetailPresenter createPortPresenter() {
            return new PortDetailPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private WorkOrderCommonRemarkPresenter createWorkOrderCommonRemarkPresenter2() {
            return new WorkOrderCommonRemarkPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private CustomerSettingPresenter provideCustomerSettingPresenter() {
            return CustomerSettingPresenter_Factory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private LanguageSettingActivity injectLanguageSettingActivity(LanguageSettingActivity activity) {
            // getPrintManager returns the manager itself, with no get() or cast, unlike the
            // payType and screenShotInjector lookups.
            LanguageSettingActivity_MembersInjector.injectPrintManager(activity, ApplicationComponentImpl.getPrintManager(singletonCImpl));
            return activity;
        }

        private PayCloudStoreActivity injectPayCloudStoreActivity3(PayCloudStoreActivity activity) {
            PayCloudStoreActivityMembersInjector.injectPresenter(activity, createCorpCloudPresenter());
            return activity;
        }

        private PortManagerPresenter createPortManagerPresenter2() {
            return new PortManagerPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private WorkOrderDetailPresenter createWorkOrderDetailPresenter() {
            // All three dependencies are fetched on every call, in the order the
            // WorkOrderDetailPresenter constructor declares them. The first two are passed as
            // returned, and only the corporation manager goes through get() and a cast.
            return new WorkOrderDetailPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), ApplicationComponentImpl.getPrintManager(singletonCImpl), (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private FindOrderDetailPresenter provideFindOrderDetailPresenter() {
            // Built by the no-argument factory, then completed by injectFindOrderDetailPresenter
            // before it is returned.
            return injectFindOrderDetailPresenter(FindOrderDetailPresenter_Factory.newInstance());
        }

        private ChooseCustomerDebtActivity injectChooseCustomerDebtActivity2(ChooseCustomerDebtActivity activity) {
            // The presenter comes from ChooseCustomerDebtPresenterFactory.newInstance() with no
            // arguments, so nothing from the application component is passed to it here.
            ChooseCustomerDebtActivity_MembersInjector.injectPresenter(activity,
                    ChooseCustomerDebtPresenterFactory.newInstance());
            return activity;
        }

        private SelectProductActivity injectSelectProductActivity2(SelectProductActivity activity) {
            // Only the ManagerRegistry field is injected. The cast fails with ClassCastException
            // if screenShotInjector(...).get() yields another type.
            SelectProductActivity_MembersInjector.injectManager(activity, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return activity;
        }

        private ProcedurePresenter provideProductAddProcedurePresenter() {
            // The presenter is created by ProcedurePresenterProvider.newPresenter() and then
            // passed through injectProcedurePresenter2 before use.
            return injectProcedurePresenter2(ProcedurePresenterProvider.newPresenter());
        }

        private WorkOrderSettingPresenter createWorkOrderSettingPresenter() {
            return new WorkOrderSettingPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PrintTemplatePresenterImpl createPrintTemplatePresenter() {
            return new PrintTemplatePresenterImpl(ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

        private LiveOpenActivity injectLiveOpenActivity2(LiveOpenActivity activity) {
            // The presenter field is filled from createCorpManagerRepository2, a separate method
            // from the createCorpManagerPresenter2 used for BuyPCActivity.
            LiveOpenActivityMembersInjector.injectPresenter(activity, createCorpManagerRepository2());
            return activity;
        }

        private ProcessListPresenter createProcessListPresenter() {
            return new ProcessListPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private OrderPlacingPresenter createOrderPlacingPresenter() {
            // Five dependencies are fetched on each call. Template, print and product managers are
            // passed as returned. The corporation manager and the session manager each go through
            // get() and a cast, and each cast can throw ClassCastException.
            return new OrderPlacingPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), ApplicationComponentImpl.getPrintManager(singletonCImpl), ApplicationComponentImpl.getProductManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get(), (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
        }

        private DeliveryOperationPresenter provideDeliveryOperationPresenter() {
            // The no-argument factory instance is passed through injectDeliveryOperationTarget2
            // before being returned.
            return injectDeliveryOperationTarget2(DeliveryOperationPresenter_Factory.newInstance());
        }

        private ChoosePortActivity injectChoosePortActivity2(ChoosePortActivity activity) {
            // Unlike BuyPortActivity and PortManagerActivity, this activity's presenter comes from
            // injectPortManagerRepository.
            ChoosePortActivityMembersInjector.injectPresenter(activity, injectPortManagerRepository());
            return activity;
        }

        private SettleDetailActivity injectSettleDetailActivity2(SettleDetailActivity activity) {
            // createSettlePresenter is called per injection, so each SettleDetailActivity gets a
            // new presenter.
            SettleDetailActivity_MembersInjector.injectPresenter(activity, createSettlePresenter());
            return activity;
        }

        private TransferProductPresenter injectTransferProductPresenter(TransferProductPresenter presenter) {
            // The transfer manager is read directly from the application component and set as a
            // field. The presenter passed in is returned unchanged otherwise.
            TransferProductPresenter_MembersInjector.injectTransferManager(presenter, ApplicationComponentImpl.getTransferManager(singletonCImpl));
            return presenter;
        }

        private ProcessDetailSettingPresenterImpl createProcessDetailPresenter() {
            return new ProcessDetailSettingPresenterImpl((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private WorkOrderVerifyPresenter createWorkOrderVerifyPresenter2() {
            return new WorkOrderVerifyPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private DeliveryOrderDetailPresenterImpl provideDeliveryOrderDetailPresenter() {
            // The factory creates the presenter, and injectDeliveryOrderDetailPresenter sets its
            // delivery manager before the instance is returned.
            return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterImpl_Factory.newInstance());
        }

        private ChooseSupplierDebtActivity injectChooseSupplierDebtActivity2(ChooseSupplierDebtActivity activity) {
            // The presenter comes from a no-argument factory call, so it receives nothing from the
            // application component here.
            ChooseSupplierDebtActivity_MembersInjector.injectPresenter(activity, ChooseSupplierDebtPresenter_Factory.newInstance());
            return activity;
        }

        private MallActivity injectMallActivity2(MallActivity activity) {
            // The API manager comes from baseComponent(...).get() and is cast to
            // KpOperatorApiManager. The same lookup serves MarketingActivity, VipWebViewActivity
            // and CloudDecorationActivity.
            MallActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private PayTypePresenter injectPayTypePresenter2(PayTypePresenter presenter) {
            // This is field injection on an existing presenter. The corporation manager is fetched
            // and cast at the moment this method runs.
            PayTypePresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return presenter;
        }

        private SettleDetailPresenter injectSettlePresenter2(SettleDetailPresenter presenter) {
            // The cart manager is stored through the settle-manager injector, so this presenter's
            // settle manager is whatever getCartManager returns.
            SettleDetailPresenter_MembersInjector.injectSettleManager(presenter, ApplicationComponentImpl.getCartManager(singletonCImpl));
            return presenter;
        }

        private UnitRuleActivity injectUnitRuleActivity2(UnitRuleActivity activity) {
            UnitRuleActivity_MembersInjector.injectPresenter(activity, createUnitRulePresenter());
            return activity;
        }

        private ProcessRouteListPresenter createProcessRouteV2Presenter() {
            return new ProcessRouteListPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private DownloadTaskPresenter2 createDownloadTaskPresenter() {
            return new DownloadTaskPresenter2((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private MarketingActivity injectMarketingActivity3(MarketingActivity activity) {
            MarketingActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private PhoneLoginActivity injectPhoneLoginActivity(PhoneLoginActivity activity) {
            // providePhoneLoginPresenter has already set the session manager, so the activity
            // receives a fully injected presenter.
            PhoneLoginActivity_MembersInjector.injectPresenter(activity, providePhoneLoginPresenter());
            return activity;
        }

        private SettleRecordActivity injectSettleRecordActivity2(SettleRecordActivity activity) {
            // The presenter field is filled from createSettleViewModel, once per injection.
            SettleRecordActivity_MembersInjector.injectPresenter(activity, createSettleViewModel());
            return activity;
        }

        private UploadOrderActivity injectUploadOrderActivity2(UploadOrderActivity activity) {
            // UploadOrderPresenterFactory.createPresenter() takes no arguments, so this presenter
            // gets no shared dependency from this component.
            UploadOrderActivity_MembersInjector.injectPresenter(activity, UploadOrderPresenterFactory.createPresenter());
            return activity;
        }

        private ProcessRouteEditPresenter createProcessRoutePresenter() {
            return new ProcessRouteEditPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private EditStorePresenter provideEditStorePresenter() {
            return EditStorePresenter_Factory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private DeliveryOrderDetailPresenterImpl injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterImpl presenter) {
            // The delivery manager is read directly, with no get() or cast, and set as a field on
            // the presenter passed in.
            DeliveryOrderDetailPresenterImpl_MembersInjector.injectDeliveryManager(presenter, ApplicationComponentImpl.getDeliveryManager(singletonCImpl));
            return presenter;
        }

        private PhoneLoginPresenter injectPhoneLoginPresenter(PhoneLoginPresenter presenter) {
            // The session manager comes from getUserManager(...).get() and is cast to
            // SessionManager. The cast throws ClassCastException if another type comes back.
            PhoneLoginPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return presenter;
        }

        private UserDefineActivity injectUserDefineActivity2(UserDefineActivity activity) {
            UserDefineActivity_MembersInjector.injectProductManager(activity, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return activity;
        }

        private ProductAttrSettingPresenterImpl createAttrPresenter() {
            return new ProductAttrSettingPresenterImpl((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private ElectronicBillPresenter provideElectronicBillPresenter() {
            // Built by ElectronicBillPresenterFactory.newInstance() and completed by
            // injectElectronicBillTarget2 before it is returned.
            return injectElectronicBillTarget2(ElectronicBillPresenterFactory.newInstance());
        }

        private ClearSupplierDebtActivity injectClearSupplierDebtActivity(ClearSupplierDebtActivity activity) {
            // The presenter comes from a no-argument factory, so no shared dependency is passed in
            // here.
            ClearSupplierDebtActivity_MembersInjector.injectPresenter(activity,
                    ClearSupplierDebtPresenter_Factory.newInstance());
            return activity;
        }

        private DeliveryPrintEntryActivity injectDeliveryPrintEntryActivity2(DeliveryPrintEntryActivity activity) {
            DeliveryPrintEntryActivity_MembersInjector.injectPrintManager(activity, ApplicationComponentImpl.getPrintManager(singletonCImpl));
            return activity;
        }

        private PointAdjustActivity injectPointAdjustActivity2(PointAdjustActivity activity) {
            // PointAdjustPresenter2 is built with a no-argument constructor, unlike
            // PointDetailPresenter2, which receives the order repository.
            PointAdjustActivityMembersInjector.injectPresenter(activity, new PointAdjustPresenter2());
            return activity;
        }

        private VipWebViewActivity injectVipWebViewActivity2(VipWebViewActivity activity) {
            VipWebViewActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private ProductListPresenter provideProductListPresenter() {
            // Factory construction followed by injectProductListPresenter2. The returned presenter
            // already carries its injected fields.
            return injectProductListPresenter2(ProductListPresenter_Factory.newInstance());
        }

        private ExpressSelectPresenter provideExpressSelectPresenter() {
            // The order manager comes from deliSaveOrderReq(...).get() and is cast to
            // OrderManager, then passed as a factory argument.
            return ExpressSelectPresenterFactory.newInstance((OrderManager) ApplicationComponentImpl.deliSaveOrderReq(singletonCImpl).get());
        }

        private DownloadTaskActivity injectDownloadTaskActivity(DownloadTaskActivity activity) {
            DownloadTaskActivity_MembersInjector.injectPresenter(activity, createDownloadTaskPresenter());
            return activity;
        }

        private MaterialOrderDetailActivity injectMaterialOrderDetailActivity3(MaterialOrderDetailActivity activity) {
            // createOrderDetailPresenter runs once per injection, so each
            // MaterialOrderDetailActivity gets its own presenter.
            MaterialOrderDetailActivityMembersInjector.injectPresenter(activity, createOrderDetailPresenter());
            return activity;
        }

        private PointDetailActivity injectPointDetailActivity2(PointDetailActivity activity) {
            PointDetailActivityMembersInjector.injectPresenter(activity, createPointDetailPresenter3());
            return activity;
        }

        private ProductSettingPresenter provideProductSettingPresenter() {
            // The factory instance is passed through injectProductSettingPresenter2 before being
            // returned.
            return injectProductSettingPresenter2(ProductSettingPresenterFactory.newInstance());
        }

        private ExpressListPresenterImpl provideExpressPresenter() {
            // ExpressListPresenterFactory.provide() creates the instance, and
            // injectExpressPresenter2 completes it.
            return injectExpressPresenter2(ExpressListPresenterFactory.provide());
        }

        private CloudDecorationActivity injectCloudDecorationActivity3(CloudDecorationActivity activity) {
            CloudDecorationActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private EditCustomerActivity injectEditCustomerActivity2(EditCustomerActivity activity) {
            EditCustomerActivityMembersInjector.injectCustomerManager(activity, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return activity;
        }

        private PointRuleListActivity injectPointRuleListActivity(PointRuleListActivity activity) {
            PointRuleListActivity_MembersInjector.injectPresenter(activity, createPointRuleListPresenter());
            return activity;
        }

        private SkuPriceEditActivity injectSkuPriceEditActivity2(SkuPriceEditActivity activity) {
            SkuPriceEditActivity_MembersInjector.injectManager(activity, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return activity;
        }

        private ProductSupplierPresenter createProductSupplierPresenter() {
            return new ProductSupplierPresenter(ApplicationComponentImpl.getProductManager(singletonCImpl), ApplicationComponentImpl.getTemplateManager(singletonCImpl));
        }

        private FactoryPresenter provideProductFactoryPresenter() {
            // The presenter is created by FactoryPresenterFactory.newInstance() and injected by
            // injectFactoryPresenter2 before use.
            return injectFactoryPresenter2(FactoryPresenterFactory.newInstance());
        }

        private EditCustomerCompanyActivity injectEditCustomerCompanyActivity(EditCustomerCompanyActivity activity) {
            // EditCustomerCompanyPresenterImplFactory.newInstance() takes no arguments, so nothing
            // from the application component reaches this presenter here.
            EditCustomerCompanyActivity_MembersInjector.injectPresenter(activity, EditCustomerCompanyPresenterImplFactory.newInstance());
            return activity;
        }

        private MaterialRequisitionActivity injectMaterialRequisitionActivity3(MaterialRequisitionActivity activity) {
            // The material manager is read directly from the application component and set as the
            // only injected field.
            MaterialRequisitionActivityMembersInjector.injectMaterialManager(activity, ApplicationComponentImpl.getMaterialManager(singletonCImpl));
            return activity;
        }

        private PortDetailActivity injectPortDetailActivity2(PortDetailActivity activity) {
            PortDetailActivity_MembersInjector.injectPresenter(activity, createPortPresenter());
            return activity;
        }

        private SpecAttrManagerActivity injectSpecAttrManagerActivity2(SpecAttrManagerActivity activity) {
            // createSpecificationPresenter is called per injection, giving each
            // SpecAttrManagerActivity a new presenter.
            SpecAttrManagerActivity_MembersInjector.injectPresenter(activity, createSpecificationPresenter());
            return activity;
        }

        private QrCodePayPresenter createQrCodePayPresenter() {
            // The cart manager goes in as a constructor argument, so the presenter has it from
            // construction on.
            return new QrCodePayPresenter(ApplicationComponentImpl.getCartManager(singletonCImpl));
        }

        private FastOrderDetailPresenter provideFastOrderDetailPresenter() {
            // The no-argument factory instance is completed by injectFastOrderDetail2 before it is
            // returned.
            return injectFastOrderDetail2(FastOrderDetailPresenter_Factory.newInstance());
        }

        private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity2(MergeDeliveryTaskActivity activity) {
            MergeDeliveryTaskActivity_MembersInjector.injectPresenter(activity, createMergeDeliveryTaskPresenter());
            return activity;
        }

        private PortManagerActivity injectPortManagerActivity2(PortManagerActivity activity) {
            PortManagerActivityMembersInjector.injectPresenter(activity, createPortManagerPresenter2());
            return activity;
        }

        private SpecAttrPresenterImpl injectSpecificationPresenter(SpecAttrPresenterImpl presenter) {
            // Only the product manager field is set. It is read directly, with no get() or cast.
            SpecAttrPresenterImpl_MembersInjector.injectProductManager(presenter, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return presenter;
        }

        private WarehouseSettingPresenter injectWarehouseSettingPresenter2(WarehouseSettingPresenter presenter) {
            // A ManagerRegistry, cast from screenShotInjector(...).get(), is stored through the
            // session-manager injector. Any other type from that lookup throws ClassCastException
            // here.
            WarehouseSettingPresenter_MembersInjector.injectSessionManager(presenter, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return presenter;
        }

        private ScanPresenter provideScanPresenter() {
            // The factory instance passes through injectScanPresenter2 before being returned.
            return injectScanPresenter2(ScanPresenter_Factory.newInstance());
        }

        private FastOrderPresenter provideFastOrderPresenter() {
            // The factory instance passes through injectFastOrderPresenter2 before being returned.
            return injectFastOrderPresenter2(FastOrderPresenter_Factory.newInstance());
        }

        private CloudOrderMultipleSelectActivity injectCloudOrderMultipleSelectActivity2(CloudOrderMultipleSelectActivity activity) {
            // createCloudOrderPresenter runs on each injection, so each
            // CloudOrderMultipleSelectActivity gets its own presenter.
            CloudOrderMultipleSelectActivity_MembersInjector.injectPresenter(activity, createCloudOrderPresenter());
            return activity;
        }

        private SpecDeliveryOperationActivity injectSpecDeliveryOperationActivity2(SpecDeliveryOperationActivity activity) {
            // SpecDeliveryOperationPresenter is built with a no-argument constructor and gets no
            // field injection here. DeliveryOperationPresenter is different: it goes through
            // provideDeliveryOperationPresenter and has its fields injected.
            SpecDeliveryOperationActivity_MembersInjector.injectPresenter(activity,
                    new SpecDeliveryOperationPresenter());
            return activity;
        }
    }
}
