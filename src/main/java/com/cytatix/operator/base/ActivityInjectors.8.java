package com.cytatix.operator.base;

import android.app.Activity;
import com.cytatix.operator.biz.album.MallActivity;
import com.cytatix.operator.biz.bulletin.BulletinPresenter;
import com.cytatix.operator.biz.bulletin.BulletinPresenterMembersInjector;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivityMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersPresenter_Factory;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenter;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenter;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.DeliverymanPresenter;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivityMembersInjector;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpPresenter;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_Factory;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter_Factory;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivityMembersInjector;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenter;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenterMembersInjector;
import com.cytatix.operator.biz.point.addPointRule.AddPointRulePresenter;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintModeActivity;
import com.cytatix.operator.biz.print.PrintModeActivityMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplatePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintPresenter;
import com.cytatix.operator.biz.print.label.LabelPrintPresenter_Factory;
import com.cytatix.operator.biz.print.label.LabelTemplatePresenter;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductPresenter;
import com.cytatix.operator.biz.product.add.AddProductPresenter_Factory;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivityMembersInjector;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenter;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenterMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivity;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivityMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterMembersInjector;
import com.cytatix.operator.biz.product.add.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.add.specification.SpecSetActivityMembersInjector;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.specification.SpecificationPresenterImpl;
import com.cytatix.operator.biz.product.add.specification.SpecificationPresenterMembersInjector;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNoMembersInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.InventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.InventoryWarningPresenter_Factory;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityMembersInjector;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPricePresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivityMembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivityMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImplMembersInjector;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailPresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceivePresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.SpecRepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.ReworkCheckOutPresenter;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.ReworkOrderPlacingPresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

/**
 * Holds the activity-level component that fills in the dependencies of activities and builds their
 * presenters.
 */
public final class ActivityInjectors {

    /**
     * One instance serves one activity. Collaborators come from the application component
     * (singletonCImpl) and the retained component (activityRetainedCImpl), which this class only
     * reads. Every create* method builds a new presenter on each call and never caches it, so two
     * injections never share a presenter.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Stays null until initialize(Activity) runs, and getStockCountProvider returns that null
         * if it is called first.
         */
        private Provider<StockProductDetailPresenter> stockCountProvider;
        /**
         * A self-reference kept as a field so it can be passed to SwitchingProvider in initialize.
         * It always equals this.
         */
        private final ActivityComponentImpl activityCImpl = this;
        /**
         * Source of the application-wide managers and providers used by every create* and inject*
         * method here. It is only read, never reassigned.
         */
        private final ApplicationComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * Builds the presenter through its constructor from the repair manager, with no member
         * injection afterwards.
         */
        private ReceiveOrderSkuPresenterImpl createReceiveDetailPresenter() {
            return new ReceiveOrderSkuPresenterImpl(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * Static accessor that takes the component explicitly. It returns the same provider object
         * on every call once initialize has run, and null before that.
         */
        static Provider getStockCountProvider(ActivityComponentImpl component) {
            return component.stockCountProvider;
        }

        /**
         * The factory builds the object before member injection runs. The presenter's constructor
         * therefore cannot use any injected member, because those are set only by
         * injectFlowDetailPresenter afterwards.
         */
        private FlowDetailPresenterImpl createFlowDetailPresenter() {
            return injectFlowDetailPresenter(FlowDetailPresenter_Factory.newInstance());
        }

        /**
         * The order manager is resolved through Provider.get() at the moment of injection, not
         * when the component is built. The cast throws ClassCastException here if the provider
         * yields another type.
         */
        private CloudOrderPresenter injectCloudOrder(CloudOrderPresenter instance) {
            CloudOrderPresenterMembersInjector.injectOrderManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Returns the same activity it was given, so a caller can chain this call or ignore the
         * result.
         */
        private PrintModeActivity injectPrintModeActivity2(PrintModeActivity activity) {
            PrintModeActivityMembersInjector.injectPrintManager(activity, ApplicationComponentImpl.getPrintManager(singletonCImpl));
            return activity;
        }

        /**
         * Each call builds a new specification-setting presenter, so re-injecting the same
         * activity replaces its presenter instead of reusing it.
         */
        private SpecGroupManagerActivity injectSpecGroupManagerActivity2(SpecGroupManagerActivity activity) {
            SpecGroupManagerMembersInjector.injectPresenter(activity, createSpecificationSettingPresenter());
            return activity;
        }

        /**
         * The value from the user-manager provider is cast to SessionManager. The constructor
         * therefore receives a SessionManager, and a value of any other type fails here with
         * ClassCastException.
         */
        private RegisterCorpPresenter createRegisterPresenter() {
            return new RegisterCorpPresenter((SessionManager) ApplicationComponentImpl.getUserManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        /**
         * Static accessor that builds a new presenter on every call. Callers that need one shared
         * instance must keep the result themselves.
         */
        static BatchPrintLabelPresenterImpl getBatchPrintLabelPresenter(ActivityComponentImpl component) {
            return component.createBatchPrintLabelPresenter();
        }

        /**
         * Same two-step pattern as createFlowDetailPresenter: the factory builds a bare instance,
         * then members are injected into it and it is returned.
         */
        private FlowDetailPrintPreviewPresenter createFundFlowPrintPreviewPresenter() {
            return injectFlowDetailPrintPreviewPresenter(FlowDetailPrintPreviewPresenter_Factory.newInstance());
        }

        /**
         * Injects into an instance that already exists, so the object must be created before this
         * runs. Any member set earlier is overwritten.
         */
        private MergeStockCountPresenterImpl injectMergeStockCountPresenterImpl(MergeStockCountPresenterImpl instance) {
            MergeStockCountPresenterImplMembersInjector.injectInventoryManager(instance, ApplicationComponentImpl.getInventoryManager(singletonCImpl));
            return instance;
        }

        /**
         * Injects the setting manager into the dataManager slot of the existing presenter and
         * returns that same instance.
         */
        private SpecDetailPresenterImpl injectSpecDetailPresenterImpl(SpecDetailPresenterImpl instance) {
            SpecDetailPresenterMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getSettingManager(singletonCImpl));
            return instance;
        }

        /**
         * Takes the corporation manager value current at creation time. Later changes to what the
         * provider yields do not reach this presenter.
         */
        private RenewRecordPresenter createRenewRecordPresenter() {
            return new RenewRecordPresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * Static path to a new FlowTypeListPresenter. Each call yields a separate instance.
         */
        static FlowTypeListPresenter getFlowTypeListPresenter(ActivityComponentImpl component) {
            return component.createFlowTypeListPresenter();
        }

        /**
         * Argument order follows the constructor: the fund manager first, then the corporation
         * manager.
         */
        private FlowTypeListPresenter createFlowTypeListPresenter() {
            return new FlowTypeListPresenter(ApplicationComponentImpl.getFundManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * The corporation manager goes straight into the activity, with no presenter in between.
         */
        private PrintTemplateListActivity injectPrintTemplateListActivity2(PrintTemplateListActivity activity) {
            PrintTemplateListActivityMembersInjector.injectCorporationManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return activity;
        }

        private SpecSetActivity injectSpecSetActivity2(SpecSetActivity activity) {
            SpecSetActivityMembersInjector.injectPresenter(activity, createSpecSetPresenter());
            return activity;
        }

        /**
         * Argument order is the repair manager, then the corporation manager.
         */
        private ReworkCheckOutPresenter createReworkCheckOutPresenter() {
            return new ReworkCheckOutPresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * Static path that runs member injection on a StockProductDetailPresenter the caller
         * already created. It returns the instance given, now injected.
         */
        static StockProductDetailPresenter injectStockCountPresenter(ActivityComponentImpl component, StockProductDetailPresenter instance) {
            return component.injectStockProductDetailPresenter(instance);
        }

        /**
         * The factory builds the instance first, then member injection fills it in. The
         * constructor cannot see injected members.
         */
        private InStockPresenter createInStockPresenter() {
            return injectInStockPresenter(InStockPresenter_Factory.newInstance());
        }

        private ExpressCompanyListActivity injectExpressCompanyListActivity2(ExpressCompanyListActivity activity) {
            ExpressCompanyListActivityMembersInjector.injectPresenter(activity, createExpressCompanyListPresenter());
            return activity;
        }

        /**
         * Only the setting manager is injected, and it overwrites any value the presenter already
         * held.
         */
        private SpecificationPresenterImpl injectSpecificationPresenterImpl(SpecificationPresenterImpl instance) {
            SpecificationPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(singletonCImpl));
            return instance;
        }

        private RepairOrderDetailPresenter createRepairOrderDetailPresenter() {
            return new RepairOrderDetailPresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * A new presenter per call. AddDistributionActivity gets one through
         * injectAddDistributionActivity2.
         */
        private AddDistributionPresenter createAddDistributionPresenter() {
            return new AddDistributionPresenter((OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
        }

        /**
         * Same build-then-inject order as createInStockPresenter.
         */
        private InStockTaskPresenter createInStockTaskPresenter() {
            return injectInStockTaskPresenter(InStockTaskPresenter_Factory.newInstance());
        }

        private ExpressListActivity injectExpressListActivity2(ExpressListActivity activity) {
            ExpressListActivityMembersInjector.injectPresenter(activity, createExpressListPresenter());
            return activity;
        }

        private MessageListActivity injectMessageListActivity2(MessageListActivity activity) {
            MessageListActivityMembersInjector.injectPresenter(activity, createMessageListPresenter());
            return activity;
        }

        private ProcedureActivity injectProcedureActivity2(ProcedureActivity activity) {
            ProcedureActivityMembersInjector.injectPresenter(activity, createProcedurePresenter());
            return activity;
        }

        private SpecificationTemplateListActivity injectSpecificationTemplateListActivity2(SpecificationTemplateListActivity activity) {
            SpecificationTemplateListActivityMembersInjector.injectCorporationManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Three collaborators in constructor order: the setting manager, the repair manager, then
         * the corporation manager.
         */
        private ReworkOrderPlacingPresenter createReworkOrderPlacingPresenter() {
            return new ReworkOrderPlacingPresenter(ApplicationComponentImpl.getSettingManager(singletonCImpl),
                    ApplicationComponentImpl.getRepairManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        private AddFlowPresenter createAddFlowPresenter() {
            return new AddFlowPresenter(ApplicationComponentImpl.getFundManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        // Sets up the providers scoped to this activity component.
        private void initialize(Activity activity) {
            // Created once per component. Passing this component, the retained component and the
            // application component lets the provider reach bindings at all three levels.
            // getStockCountProvider returns this same object on every later call.
            stockCountProvider = new ActivityComponentImpl.SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * Member injection for a presenter built elsewhere. The order manager is read from its
         * provider at this call.
         */
        private ExpressListPresenter injectExpressListPresenter(ExpressListPresenter instance) {
            ExpressListPresenterMembersInjector.injectOrderManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * The order repository is taken from the application component at injection time.
         */
        private BulletinPresenter injectBulletinPresenter(BulletinPresenter instance) {
            BulletinPresenterMembersInjector.injectOrderRepository(instance, ApplicationComponentImpl.getOrderRepository(singletonCImpl));
            return instance;
        }

        private ProcedurePresenter injectProcedurePresenter(ProcedurePresenter instance) {
            ProcedurePresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(singletonCImpl));
            return instance;
        }

        /**
         * Build-then-inject: the object exists before injectInputExpressPresenter sets its
         * members.
         */
        private InputExpressPresenter createInputExpressPresenter() {
            return injectInputExpressPresenter(InputExpressPresenter_Factory.newInstance());
        }

        private RepairReceivePresenter createRepairReceivePresenter() {
            return new RepairReceivePresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * Argument order is the order repository, then the corporation manager.
         */
        private AddPointRulePresenter createAddPointRulePresenter() {
            return new AddPointRulePresenter(ApplicationComponentImpl.getOrderRepository(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * The API manager comes through Provider.get() and is cast to KpOperatorApiManager. A
         * value of any other type fails at this call.
         */
        private AboutActivity injectAboutActivity2(AboutActivity activity) {
            AboutActivityMembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Cast to DeliveryManager on each injection. The provider is consulted anew every time
         * this runs.
         */
        private ComboDeliveryOperationActivity injectComboDeliveryOperationActivity2(ComboDeliveryOperationActivity activity) {
            ComboDeliveryOperationActivityMembersInjector.injectDeliveryManager(activity,
                    (DeliveryManager) ApplicationComponentImpl.getDeliveryManagerProvider(singletonCImpl).get());
            return activity;
        }

        private FactoryActivity injectFactoryActivity2(FactoryActivity activity) {
            FactoryActivityMembersInjector.injectPresenter(activity, createFactoryPresenter());
            return activity;
        }

        private ProcessDetailActivity injectProcessDetailActivity2(ProcessDetailActivity activity) {
            ProcessDetailActivityMembersInjector.injectPresenter(activity, createProcessDetailPresenter());
            return activity;
        }

        private SplitOrderActivity injectSplitOrderActivity2(SplitOrderActivity activity) {
            SplitOrderActivityMembersInjector.injectPresenter(activity, createSplitOrderPresenter());
            return activity;
        }

        /**
         * The factory instance receives its members only after construction.
         */
        private CustomerDetailPresenter createCustomerDetailPresenter() {
            return injectCustomerDetailPresenter(CustomerDetailPresenter_Factory.newInstance());
        }

        /**
         * Constructor order is the setting manager, the corporation manager, then the inventory
         * manager.
         */
        private ReplenishmentPresenter createReplenishmentPresenter() {
            return new ReplenishmentPresenter(ApplicationComponentImpl.getSettingManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getInventoryManager(singletonCImpl));
        }

        private AddProductPresenter createAddProductPresenter() {
            return injectAddProductPresenter(AddProductPresenter_Factory.newInstance());
        }

        /**
         * Injects a new presenter into the given ActivitySpecificationNo and returns the same
         * object.
         */
        private ActivitySpecificationNo injectActivitySpecificationNo2(ActivitySpecificationNo no) {
            ActivitySpecificationNoMembersInjector.injectPresenter(no, createSpecificationNoPresenter());
            return no;
        }

        /**
         * The corporation manager is read at injection time and cast. Only that one member is set
         * here.
         */
        private FactoryPresenter injectFactoryPresenter(FactoryPresenter instance) {
            FactoryPresenterMembersInjector.injectCorporationManager(instance,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ProcessManagerActivity injectProcessManagerActivity2(ProcessManagerActivity activity) {
            ProcessManagerActivityMembersInjector.injectPresenter(activity, createProcessManagerPresenter());
            return activity;
        }

        /**
         * The order manager is set on an existing SplitOrderPresenter and the same instance is
         * returned.
         */
        private SplitOrderPresenter injectSplitOrderPresenter(SplitOrderPresenter instance) {
            SplitOrderPresenterMembersInjector.injectOrderManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Build-then-inject, like the other factory-based create methods.
         */
        private LabelPrintPresenter createLabelPrintPresenter() {
            return injectLabelPrintPresenter(LabelPrintPresenter_Factory.newInstance());
        }

        /**
         * Build-then-inject. The factory result is unusable until injectSalePriceScalePresenter
         * has run.
         */
        private SalePriceScalePresenter createSalePriceScalePresenter() {
            return injectSalePriceScalePresenter(SalePriceScalePresenter_Factory.newInstance());
        }

        private AutoPrintTemplatePresenter createAutoPrintTemplatePresenter() {
            return new AutoPrintTemplatePresenter(ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

        private FastOrderActivity injectFastOrderActivity2(FastOrderActivity activity) {
            FastOrderActivityMembersInjector.injectPresenter(activity, createFastOrderPresenter());
            return activity;
        }

        private MultiPriceManagerActivity injectMultiPriceManagerActivity2(MultiPriceManagerActivity activity) {
            MultiPriceManagerActivityMembersInjector.injectPresenter(activity, createMultiPriceManagerPresenter());
            return activity;
        }

        private ProcessRouteDetailActivity injectProcessRouteDetailActivity2(ProcessRouteDetailActivity activity) {
            ProcessRouteDetailActivityMembersInjector.injectPresenter(activity, createProcessRouteDetailPresenter());
            return activity;
        }

        private StaffManagerListActivity injectStaffManagerListActivity2(StaffManagerListActivity activity) {
            StaffManagerListActivityMembersInjector.injectCorporationManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Argument order is the corporation manager, then the print manager.
         */
        private LabelTemplatePresenter createLabelTemplatePresenter() {
            return new LabelTemplatePresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

        /**
         * Build-then-inject through the search presenter factory.
         */
        private SearchPresenter createSearchPresenter() {
            return injectSearchPresenter(SearchPresenter_Factory.newInstance());
        }

        /**
         * Build-then-inject through the inventory-warning factory.
         */
        private InventoryWarningPresenter createInventoryWarningPresenter() {
            return injectInventoryWarningPresenter(InventoryWarningPresenter_Factory.newInstance());
        }

        private AddDistributionActivity injectAddDistributionActivity2(AddDistributionActivity activity) {
            AddDistributionActivityMembersInjector.injectPresenter(activity, createAddDistributionPresenter());
            return activity;
        }

        private CompanyMembersActivity injectCompanyMembersActivity2(CompanyMembersActivity activity) {
            // The presenter comes straight from its factory with no member injection. Any injected
            // members it declares are left unset.
            CompanyMembersActivityMembersInjector.injectPresenter(activity, CompanyMembersPresenter_Factory.newInstance());
            return activity;
        }

        /**
         * The app configuration is fetched through its provider and cast to AppConfig at injection
         * time.
         */
        private NewEditStockActivity injectNewEditStockActivity2(NewEditStockActivity activity) {
            NewEditStockActivityMembersInjector.injectAppConfig(activity,
                    (AppConfig) ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Built from the fund manager alone.
         */
        private LastPricePresenter createLastPricePresenter() {
            return new LastPricePresenter(ApplicationComponentImpl.getFundManager(singletonCImpl));
        }

        /**
         * Built from the corporation manager alone, read at creation time.
         */
        private DeliverymanPresenter createDeliverymanPresenter() {
            return new DeliverymanPresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * Public entry point. The real work is in the private two-step variant, and nothing is
         * returned to the caller.
         */
        @Override
        public void injectOrderDetailActivity(OrderDetailActivity activity) {
            injectOrderDetailActivity2(activity);
        }

        /**
         * No members are injected here. The activity must not depend on this call to set any
         * field.
         */
        @Override
        public void injectCopyProductDetailMultiSpecActivity(CopyProductDetailMultiSpecActivity activity) {}

        @Override
        public void injectCurrencySettingActivity(CurrencySettingActivity activity) {
            injectCurrencySettingActivity2(activity);
        }

        @Override
        public void injectCorpOpenOfficialActivity(CorpOpenOfficialActivity activity) {
            injectCorpOpenOfficialActivity2(activity);
        }

        @Override
        public void injectCopyProductActivity(CopyProductActivity activity) {
            injectCopyProductActivity2(activity);
        }

        @Override
        public void injectInputExpressActivity(InputExpressActivity activity) {
            injectInputExpressActivity2(activity);
        }

        @Override
        public void injectEditCustomerCompanyActivity(EditCustomerCompanyActivity activity) {
            injectEditCustomerCompanyActivity2(activity);
        }

        @Override
        public void injectPhoneLoginActivity(PhoneLoginActivity activity) {
            injectPhoneLoginActivity2(activity);
        }

        @Override
        public void injectSelectProcessActivity(SelectProcessActivity activity) {
            injectSelectProcessActivity2(activity);
        }

        @Override
        public void injectProcedureActivity(ProcedureActivity activity) {
            injectProcedureActivity2(activity);
        }

        /**
         * No members are injected here. Fields keep whatever value the activity gave them.
         */
        @Override
        public void injectSpecRepairReceiveActivity(SpecRepairReceiveActivity activity) {}

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void injectShoppingCartMultipleSelectActivity(ShoppingCartMultipleSelectActivity activity) {}

        @Override
        public void injectSelectProductActivity(SelectProductActivity activity) {
            injectSelectProductActivity2(activity);
        }

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void injectSpecificationCategoryActivity(SpecificationCategoryActivity activity) {}

        @Override
        public void injectRepairOrderWorkOrderSelectActivity(RepairOrderWorkOrderSelectActivity activity) {
            injectRepairOrderWorkOrderSelectActivity2(activity);
        }

        @Override
        public void injectMallActivity(MallActivity activity) {
            injectMallActivity2(activity);
        }

        @Override
        public void injectCloudWarehouseActivity(CloudWarehouseActivity activity) {
            injectCloudWarehouseActivity2(activity);
        }

        @Override
        public void injectCopyOrderSettingActivity(CopyOrderSettingActivity activity) {
            injectCopyOrderSettingActivity2(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        @Override
        public void injectComboProductQtyActivity(ComboProductQtyActivity activity) {
            injectComboProductQtyActivity2(activity);
        }

        @Override
        public void injectMaterialCheckOutActivity(MaterialCheckOutActivity activity) {
            injectMaterialCheckOutActivity2(activity);
        }

        @Override
        public void injectFinanceTemplateListActivity(FinanceTemplateListActivity activity) {
            injectFinanceTemplateListActivity2(activity);
        }

        /**
         * Delegates to injectNewEditStockActivity2, which sets only the app configuration.
         */
        @Override
        public void injectNewEditStockActivity(NewEditStockActivity activity) {
            injectNewEditStockActivity2(activity);
        }

        @Override
        public void injectPayOrderActivity(PayOrderActivity activity) {
            injectPayOrderActivity2(activity);
        }

        /**
         * Each call attaches a new spec-set presenter to the activity.
         */
        @Override
        public void injectSpecSetActivity(SpecSetActivity activity) {
            injectSpecSetActivity2(activity);
        }

        @Override
        public void injectCorpServiceActivity(CorpServiceActivity activity) {
            injectCorpServiceActivity2(activity);
        }

        @Override
        public void injectStockCountOrderDetailActivity(StockCountOrderDetailActivity activity) {
            injectStockCountOrderDetailActivity2(activity);
        }

        @Override
        public void injectShareProductImageActivity(ShareProductImageActivity activity) {
            injectShareProductImageActivity2(activity);
        }

        /**
         * Sets only the corporation manager on the activity.
         */
        @Override
        public void injectStaffManagerListActivity(StaffManagerListActivity activity) {
            injectStaffManagerListActivity2(activity);
        }

        /**
         * Each call attaches a new specification-setting presenter, replacing any presenter set
         * before.
         */
        @Override
        public void injectSpecGroupManagerActivity(SpecGroupManagerActivity activity) {
            injectSpecGroupManagerActivity2(activity);
        }

        @Override
        public void injectCostSettingActivity(CostSettingActivity activity) {
            injectCostSettingActivity2(activity);
        }

        @Override
        public void injectSubAuxiliaryMaterialActivity(SubAuxiliaryMaterialActivity activity) {
            injectSubAuxiliaryMaterialActivity2(activity);
        }

        @Override
        public void injectCloudLabelTemplateDetailActivity(CloudLabelTemplateDetailActivity activity) {
            injectCloudLabelTemplateDetailActivity2(activity);
        }

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void injectMaterialOrderOperateActivity(MaterialOrderOperateActivity activity) {}

        @Override
        public void injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity) {
            injectOfflinePrintEntryActivity2(activity);
        }

        @Override
        public void injectBatchPrintLabelActivity(BatchPrintLabelActivity activity) {
            injectBatchPrintLabelActivity2(activity);
        }

        @Override
        public void injectWatermarkActivity(WatermarkActivity activity) {
            injectWatermarkActivity2(activity);
        }

        @Override
        public void injectUserDefineActivity(UserDefineActivity activity) {
            injectUserDefineActivity2(activity);
        }
    }
}
