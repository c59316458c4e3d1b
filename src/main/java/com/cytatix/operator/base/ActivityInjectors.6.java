package com.cytatix.operator.base;

import com.cytatix.operator.biz.bulletin.contract.BulletinPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity_MembersInjector;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity_MembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity_MembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailPresenter_Factory;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity_MembersInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenter_Factory;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity_MembersInjector;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerPresenter;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenter_Factory;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenter_Factory;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenterImpl;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailPresenter;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity_MembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity_MembersInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.OrderDetailPresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingPresenterImpl;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter_Factory;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_Factory;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_Factory;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelPrintPresenter;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter_Factory;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter_MembersInjector;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_Factory;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialPresenterImpl;
import com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.BatchStockPresenter;
import com.cytatix.operator.biz.product.productDetail.BatchStockPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter_Factory;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl_Factory;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.financeflow.FinanceFlowPresenter;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity_MembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordPresenterImpl;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity_MembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.QrCodeScanPresenter;
import com.cytatix.operator.common.scan.QrCodeScanPresenter_MembersInjector;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity_MembersInjector;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodePresenter;
import com.cytatix.operator.inject.module.ProvideDataManagerFactory;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.StockOrderManager;
import com.cytatix.operator.manager.WarehouseManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

/**
 * Dependency graph wiring: creates presenters and injects them into activities.
 */
public final class ActivityInjectors {

    /**
     * Builds presenters for activity screens and injects them, or shared managers, into activities
     * and presenters. Methods named after a presenter build one; methods starting with inject take
     * an existing object, set fields on it and return that same object. This lets a build be
     * written as inject(factory()) in one expression.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        /**
         * The only presenter reached through a held Provider instead of a building method. Whether
         * each StockProductDetailActivity gets a fresh presenter or one shared with earlier
         * injections depends on the provider stored in this field. The field must be set before
         * any injection, or get() throws NullPointerException.
         */
        private Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;
        /**
         * Application-level component. Every getX(singletonCImpl) lookup below reads shared
         * managers and repositories from it. Because the field is final, this component stays
         * bound to one application graph for its whole life.
         */
        private final ApplicationComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * Two-step build: the factory creates the presenter without arguments, then
         * injectStockCountPresenter sets its fields. The presenter's constructor therefore cannot
         * use those fields; they are filled only after construction.
         */
        private StockCountPresenter stockCountPresenter() {
            return injectStockCountPresenter(StockCountPresenter_Factory.newInstance());
        }

        /**
         * Both dependencies arrive through the constructor, so the presenter has them from its
         * first line of code.
         */
        private CloudLabelPrintPresenter cloudLabelPrintPresenter() {
            // The cast turns the provider's result into CorpDataManager. If that binding ever
            // yields another type, this throws ClassCastException when the presenter is built, not
            // at compile time. The same holds for every cast of a provider result below.
            return new CloudLabelPrintPresenter(ApplicationComponentImpl.getCloudLabelRepository(singletonCImpl),
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        /**
         * The presenter is built at the moment the activity is injected, not when this component
         * is created.
         */
        private BatchModifyPriceActivity injectBatchModifyPriceActivity(BatchModifyPriceActivity activity) {
            BatchModifyPriceActivity_MembersInjector.injectPresenter(activity, batchModifyPricePresenter());
            return activity;
        }

        /**
         * Builds the renew presenter through corpRenewPresenter, which passes it the corp data
         * manager, then sets it on the activity.
         */
        private CorpRenewActivity injectCorpRenewActivity(CorpRenewActivity activity) {
            CorpRenewActivity_MembersInjector.injectPresenter(activity, corpRenewPresenter());
            return activity;
        }

        private FlowTypeListActivity injectFlowTypeListActivity(FlowTypeListActivity activity) {
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, flowTypeListPresenter());
            return activity;
        }

        /**
         * This activity receives the offline order manager itself, not a presenter. The provider
         * is asked again on every injection.
         */
        private OfflineSaleActivity injectOfflineSaleActivity(OfflineSaleActivity activity) {
            OfflineSaleActivity_MembersInjector.injectOfflineOrderManager(activity,
                    (OfflineOrderManager) ApplicationComponentImpl.getOfflineOrderManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Sets the stock order manager on a presenter built elsewhere and hands back that same
         * instance.
         */
        private QrCodeScanPresenter injectQrCodeScanPresenter(QrCodeScanPresenter qrCodeScanPresenter) {
            QrCodeScanPresenter_MembersInjector.injectStockOrderManager(qrCodeScanPresenter,
                    (StockOrderManager) ApplicationComponentImpl.getStockOrderManagerProvider(singletonCImpl).get());
            return qrCodeScanPresenter;
        }

        /**
         * Sets only the stock order manager and returns the same presenter it was given. Any other
         * field on this presenter is left as the constructor set it.
         */
        private StockOrderPlacingPresenter injectStockOrderPlacingPresenter(StockOrderPlacingPresenter stockOrderPlacingPresenter) {
            StockOrderPlacingPresenter_MembersInjector.injectStockOrderManager(stockOrderPlacingPresenter,
                    (StockOrderManager) ApplicationComponentImpl.getStockOrderManagerProvider(singletonCImpl).get());
            return stockOrderPlacingPresenter;
        }

        /**
         * Factory, then member injection; the returned presenter already carries its injected
         * fields.
         */
        private OfflineCheckOutPresenterImpl offlineCheckOutPresenter() {
            return injectOfflineCheckOutPresenter(OfflineCheckOutPresenterImpl_Factory.newInstance());
        }

        /**
         * The product repository is passed to the factory, so it is available from the constructor
         * on, unlike field-injected presenters.
         */
        private BatchStockPresenter batchStockPresenter() {
            return BatchStockPresenter_Factory.newInstance(ApplicationComponentImpl.getProductRepository(singletonCImpl));
        }

        /**
         * Takes only the cloud label repository; a new presenter is created on every call.
         */
        private CloudLabelTemplateListPresenter cloudLabelTemplateListPresenter() {
            return new CloudLabelTemplateListPresenter(ApplicationComponentImpl.getCloudLabelRepository(singletonCImpl));
        }

        private HaveCorporationLoginActivity injectHaveCorporationLoginActivity(HaveCorporationLoginActivity activity) {
            // The presenter is made inline because its factory takes no arguments.
            HaveCorporationLoginActivity_MembersInjector.injectPresenter(activity,
                    HaveCorporationLoginPresenter_Factory.newInstance());
            return activity;
        }

        /**
         * Injects the offline product manager directly into the activity; no presenter is built
         * for this screen here.
         */
        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            OfflineScanCodeProductActivity_MembersInjector.injectOfflineProductManager(activity,
                    (OfflineProductManager) ApplicationComponentImpl.getOfflineProductManagerProvider(singletonCImpl).get());
            return activity;
        }

        private ReceiveOrderDetailActivity injectReceiveOrderDetailActivity(ReceiveOrderDetailActivity activity) {
            ReceiveOrderDetailActivity_MembersInjector.injectPresenter(activity, receiveOrderDetailPresenter());
            return activity;
        }

        private StockOrderRefundActivity injectStockOrderRefundActivity(StockOrderRefundActivity activity) {
            StockOrderRefundActivity_MembersInjector.injectPresenter(activity, stockOrderRefundPresenter());
            return activity;
        }

        /**
         * The presenter is not usable until injectOfflineOrderDetailPresenter has set its fields,
         * which happens before it is returned.
         */
        private OfflineOrderDetailPresenterImpl offlineOrderDetailPresenter() {
            return injectOfflineOrderDetailPresenter(OfflineOrderDetailPresenterImpl_Factory.newInstance());
        }

        private StockFindOrderPresenter stockFindOrderPresenter() {
            return injectStockFindOrderPresenter(StockFindOrderPresenter_Factory.newInstance());
        }

        private CloudOrderPresenter cloudOrderPresenter() {
            return injectCloudOrderPresenter(CloudOrderPresenter_Factory.newInstance());
        }

        private BatchPriceLimitActivity injectBatchPriceLimitActivity(BatchPriceLimitActivity activity) {
            BatchPriceLimitActivity_MembersInjector.injectPresenter(activity, batchPriceLimitPresenter());
            return activity;
        }

        private CorpUpgradeActivity injectCorpUpgradeActivity(CorpUpgradeActivity activity) {
            CorpUpgradeActivity_MembersInjector.injectPresenter(activity, corpUpgradePresenter());
            return activity;
        }

        private OperateRecordActivity injectOperateRecordActivity(OperateRecordActivity activity) {
            OperateRecordActivity_MembersInjector.injectPresenter(activity, operateRecordPresenter());
            return activity;
        }

        private RegisterCorpActivity injectRegisterCorpActivity(RegisterCorpActivity activity) {
            RegisterCorpActivity_MembersInjector.injectPresenter(activity, registerCorpPresenter());
            return activity;
        }

        /**
         * Two-step build like the other offline presenters: create with no arguments, then fill
         * fields.
         */
        private OfflineOrderPlacingPresenterImpl offlineOrderPlacingPresenter() {
            return injectOfflineOrderPlacingPresenter(OfflineOrderPlacingPresenterImpl_Factory.newInstance());
        }

        private StockOrderDetailPresenterImpl stockOrderDetailPresenter() {
            return injectStockOrderDetailPresenter(StockOrderDetailPresenterImpl_Factory.newInstance());
        }

        private CloudPrinterPresenter cloudPrinterPresenter() {
            return injectCloudPrinterPresenter(CloudPrinterPresenter_Factory.newInstance());
        }

        /**
         * The product repository is set by field after construction, so the presenter must not
         * touch it before this method has run.
         */
        private BatchPriceLimitPresenter injectBatchPriceLimitPresenter(BatchPriceLimitPresenter batchPriceLimitPresenter) {
            BatchPriceLimitPresenter_MembersInjector.injectProductRepository(batchPriceLimitPresenter,
                    ApplicationComponentImpl.getProductRepository(singletonCImpl));
            return batchPriceLimitPresenter;
        }

        /**
         * Hands the activity the corp data manager read from the application component at the
         * moment of injection.
         */
        private CorporationInfoActivity injectCorporationInfoActivity(CorporationInfoActivity activity) {
            CorporationInfoActivity_MembersInjector.injectCorpDataManager(activity,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        /**
         * Same rule as the other stock order presenters: only the stock order manager is set here,
         * fetched from its provider when this runs.
         */
        private InStockOrderPlacingPresenter injectInStockOrderPlacingPresenter(InStockOrderPlacingPresenter inStockOrderPlacingPresenter) {
            InStockOrderPlacingPresenter_MembersInjector.injectStockOrderManager(inStockOrderPlacingPresenter,
                    (StockOrderManager) ApplicationComponentImpl.getStockOrderManagerProvider(singletonCImpl).get());
            return inStockOrderPlacingPresenter;
        }

        private RenewRecordActivity injectRenewRecordActivity(RenewRecordActivity activity) {
            RenewRecordActivity_MembersInjector.injectPresenter(activity, renewRecordPresenter());
            return activity;
        }

        /**
         * Fills the stock order manager on an already built warehousing presenter and returns it
         * unchanged otherwise.
         */
        private WarehousingPresenterImpl injectWarehousingPresenter(WarehousingPresenterImpl warehousingPresenter) {
            WarehousingPresenterImpl_MembersInjector.injectStockOrderManager(warehousingPresenter,
                    (StockOrderManager) ApplicationComponentImpl.getStockOrderManagerProvider(singletonCImpl).get());
            return warehousingPresenter;
        }

        /**
         * Returns a receipt presenter only after member injection has run on it.
         */
        private ReceiptPresenterImpl offlineReceiptPresenter() {
            return injectOfflineReceiptPresenter(ReceiptPresenterImpl_Factory.newInstance());
        }

        /**
         * The factory instance is passed straight into injectStockOrderPlacingPresenter, so
         * callers only ever receive a presenter whose stock order manager is already set.
         */
        private StockOrderPlacingPresenter stockOrderPlacingPresenter() {
            return injectStockOrderPlacingPresenter(StockOrderPlacingPresenter_Factory.newInstance());
        }

        /**
         * Built with new on every call; the corp data manager is read from its provider each time.
         */
        private CloudStockTypePresenter cloudStockTypePresenter() {
            return new CloudStockTypePresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private BatchPrintLabelActivity injectBatchPrintLabelActivity(BatchPrintLabelActivity activity) {
            BatchPrintLabelActivity_MembersInjector.injectPresenter(activity, batchPrintLabelPresenter());
            return activity;
        }

        private RepairOrderCheckOutActivity injectRepairOrderCheckOutActivity(RepairOrderCheckOutActivity activity) {
            RepairOrderCheckOutActivity_MembersInjector.injectPresenter(activity, repairOrderCheckOutPresenter());
            return activity;
        }

        private StockProductDetailActivity injectStockProductDetailActivity(StockProductDetailActivity activity) {
            // Reads the presenter through the stored provider at the moment of injection. Fresh or
            // reused, the instance is whatever that provider hands out on this call.
            StockProductDetailActivity_MembersInjector.injectPresenter(activity, stockProductDetailPresenterProvider.get());
            return activity;
        }

        private OperateRecordPresenterImpl operateRecordPresenter() {
            // New presenter per call, with the order repository as its only constructor argument.
            return new OperateRecordPresenterImpl(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        /**
         * Argument order matters: the corp data manager first, then the order repository, matching
         * the constructor's parameter order.
         */
        private StockOrderRefundPresenter stockOrderRefundPresenter() {
            return new StockOrderRefundPresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(),
                    ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        /**
         * Fresh presenter per call, holding the corp data manager obtained at that moment.
         */
        private CloudWarehousePresenterImpl cloudWarehousePresenter() {
            return new CloudWarehousePresenterImpl((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        /**
         * Same direct manager injection as the corporation info screen: the activity gets the corp
         * data manager, not a presenter.
         */
        private CurrencySettingActivity injectCurrencySettingActivity(CurrencySettingActivity activity) {
            CurrencySettingActivity_MembersInjector.injectCorpDataManager(activity,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        /**
         * The activity receives the app configuration object from its provider; no presenter is
         * involved.
         */
        private OrderLogActivity injectOrderLogActivity(OrderLogActivity activity) {
            OrderLogActivity_MembersInjector.injectAppConfig(activity,
                    (AppConfig) ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return activity;
        }

        private RepairOrderDetailActivity injectRepairOrderDetailActivity(RepairOrderDetailActivity activity) {
            RepairOrderDetailActivity_MembersInjector.injectPresenter(activity, repairOrderDetailPresenter());
            return activity;
        }

        private OrderDetailPresenter orderDetailPresenter() {
            return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
        }

        /**
         * Construction, then member injection; warehousingPresenter never returns an instance
         * without its stock order manager.
         */
        private WarehousingPresenterImpl warehousingPresenter() {
            return injectWarehousingPresenter(WarehousingPresenterImpl_Factory.newInstance());
        }

        private ComboProductQtyPresenterImpl comboProductQtyPresenter() {
            return injectComboProductQtyPresenter(ComboProductQtyPresenterImpl_Factory.newInstance());
        }

        private CustomerAddressActivity injectCustomerAddressActivity(CustomerAddressActivity activity) {
            CustomerAddressActivity_MembersInjector.injectPresenter(activity, customerAddressPresenter());
            return activity;
        }

        private OrderMenuLocationSettingActivity injectOrderMenuLocationSettingActivity(OrderMenuLocationSettingActivity activity) {
            // Calls the module's provide method directly on each injection rather than going
            // through a stored provider. Nothing here caches the result, so sharing one data
            // manager across activities rests entirely on what provideDataManager returns.
            OrderMenuLocationSettingActivity_MembersInjector.injectDataManager(activity,
                    ProvideDataManagerFactory.provideDataManager(ApplicationComponentImpl.getAppModule(singletonCImpl)));
            return activity;
        }

        private OrderPlacingPresenter orderPlacingPresenter() {
            return injectOrderPlacingPresenter(OrderPlacingPresenter_Factory.newInstance());
        }

        private StockScanSettingPresenter stockScanSettingPresenter() {
            return new StockScanSettingPresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private BulletinPresenter bulletinPresenter() {
            // The bulletin manager comes from a provider and the repository from a direct lookup;
            // both are passed to the constructor.
            return new BulletinPresenter((BulletinManager) ApplicationComponentImpl.getBulletinManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getBulletinRepository(singletonCImpl));
        }

        private CustomerCategoryActivity injectCustomerCategoryActivity(CustomerCategoryActivity activity) {
            CustomerCategoryActivity_MembersInjector.injectPresenter(activity, customerCategoryPresenter());
            return activity;
        }

        private OrderPrintLabelPresenter orderPrintLabelPresenter() {
            return injectOrderPrintLabelPresenter(OrderPrintLabelPresenter_Factory.newInstance());
        }

        private StorageLocationDetailPresenter storageLocationDetailPresenter() {
            // Takes the product repository and the warehouse manager, in that order.
            return new StorageLocationDetailPresenter(ApplicationComponentImpl.getProductRepository(singletonCImpl),
                    (WarehouseManager) ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

        private CopyOrderSettingPresenterImpl copyOrderSettingPresenter() {
            return new CopyOrderSettingPresenterImpl((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private CustomerCompanyDetailActivity injectCustomerCompanyDetailActivity(CustomerCompanyDetailActivity activity) {
            // Built inline with a no-argument factory, so this presenter receives nothing from the
            // application component here.
            CustomerCompanyDetailActivity_MembersInjector.injectPresenter(activity, CustomerCompanyDetailPresenter_Factory.newInstance());
            return activity;
        }

        private OrderReceiptPresenter orderReceiptPresenter() {
            return injectOrderReceiptPresenter(OrderReceiptPresenter_Factory.newInstance());
        }

        private StorageLocationPresenter storageLocationPresenter() {
            return new StorageLocationPresenter(ApplicationComponentImpl.getProductRepository(singletonCImpl));
        }

        private CopyProductFilterPresenter copyProductFilterPresenter() {
            return injectCopyProductFilterPresenter(CopyProductFilterPresenter_Factory.newInstance());
        }

        private BindCorporationActivity injectBindCorporationActivity(BindCorporationActivity activity) {
            // The factory gets no dependencies; whatever the presenter needs, it does not get from
            // this component.
            BindCorporationActivity_MembersInjector.injectPresenter(activity,
                    BindCorporationPresenter_Factory.newInstance());
            return activity;
        }

        /**
         * Sets only the corp data manager on a presenter created elsewhere; the caller owns the
         * instance and gets it back.
         */
        private CustomerDetailPresenter injectCustomerDetailPresenter(CustomerDetailPresenter customerDetailPresenter) {
            CustomerDetailPresenter_MembersInjector.injectCorpDataManager(customerDetailPresenter,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerDetailPresenter;
        }

        private OrderRefundPresenter orderRefundPresenter() {
            return injectOrderRefundPresenter(OrderRefundPresenter_Factory.newInstance());
        }

        private SubAuxiliaryMaterialPresenterImpl subAuxiliaryMaterialPresenter() {
            // Repository first, then the corp data manager; swapping them does not compile, since
            // the two have different types.
            return new SubAuxiliaryMaterialPresenterImpl(ApplicationComponentImpl.getProductRepository(singletonCImpl),
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private CopyProductSettingPresenter copyProductSettingPresenter() {
            return injectCopyProductSettingPresenter(CopyProductSettingPresenter_Factory.newInstance());
        }

        private BrandActivity injectBrandActivity(BrandActivity activity) {
            BrandActivity_MembersInjector.injectPresenter(activity, brandPresenter());
            return activity;
        }

        private ResultExpressListActivity injectResultExpressListActivity(ResultExpressListActivity activity) {
            // Inline no-argument factory call; each injection asks the factory again.
            ResultExpressListActivity_MembersInjector.injectPresenter(activity,
                    ResultExpressListPresenter_Factory.newInstance());
            return activity;
        }

        private OtherExpensesPresenter otherExpensesPresenter() {
            // The supplier repository and the corp data manager are both fixed at construction.
            return new OtherExpensesPresenter(ApplicationComponentImpl.getSupplierRepository(singletonCImpl),
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private FinanceFlowPresenter financeFlowPresenter() {
            return new FinanceFlowPresenter(ApplicationComponentImpl.getSupplierRepository(singletonCImpl));
        }

        private CorpServicePresenter corpServicePresenter() {
            // The corp data manager goes through the factory's argument rather than a field, so it
            // is set before the presenter can be used.
            return CorpServicePresenter_Factory.newInstance((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        /**
         * Field injection of the corp data manager; the returned presenter is the same object that
         * was passed in.
         */
        private BrandPresenter injectBrandPresenter(BrandPresenter brandPresenter) {
            BrandPresenter_MembersInjector.injectCorpDataManager(brandPresenter,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return brandPresenter;
        }

        private JointMallCustomerActivity injectJointMallCustomerActivity(JointMallCustomerActivity activity) {
            // Constructed with new, so every injection of this activity gets a separate presenter
            // with no dependencies passed in.
            JointMallCustomerActivity_MembersInjector.injectPresenter(activity,
                    new JointMallCustomerPresenter());
            return activity;
        }

        private OrderProductDetailActivity injectOrderProductDetailActivity(OrderProductDetailActivity activity) {
            // The activity talks to the API manager directly; it is fetched from the provider on
            // each injection.
            OrderProductDetailActivity_MembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private SupplierDetailActivity injectSupplierDetailActivity(SupplierDetailActivity activity) {
            // Supplier detail gets the corp data manager by field, not through a presenter.
            SupplierDetailActivity_MembersInjector.injectCorpDataManager(activity,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        private PayCloudStorePresenter payCloudStorePresenter() {
            // Needs both the corp data manager and the warehouse manager; both providers are asked
            // on every call.
            return new PayCloudStorePresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(),
                    (WarehouseManager) ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

        private TransferCheckOutPresenter transferCheckOutPresenter() {
            return injectTransferCheckOutPresenter(TransferCheckOutPresenter_Factory.newInstance());
        }

        private CorpRenewPresenter corpRenewPresenter() {
            // The corp data manager is passed into the factory, so the renew presenter has it from
            // construction onward.
            return CorpRenewPresenter_Factory.newInstance((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private CustomerRefundActivity injectCustomerRefundActivity(CustomerRefundActivity activity) {
            // No-argument factory, called inline for each injection of the refund activity.
            CustomerRefundActivity_MembersInjector.injectPresenter(activity, CustomerRefundPresenter_Factory.newInstance());
            return activity;
        }

        private JointMallQRCodeActivity injectJointMallQRCodeActivity(JointMallQRCodeActivity activity) {
            // A new presenter per injection, built without any shared manager or repository.
            JointMallQRCodeActivity_MembersInjector.injectPresenter(activity, new JointMallQRCodePresenter());
            return activity;
        }

        private SalePriceScaleActivity injectSalePriceScaleActivity(SalePriceScaleActivity activity) {
            SalePriceScaleActivity_MembersInjector.injectPresenter(activity, salePriceScalePresenter());
            return activity;
        }

        private PayOrderPresenter payOrderPresenter() {
            return new PayOrderPresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private TransferOrderDetailPresenter transferOrderDetailPresenter() {
            return injectTransferOrderDetailPresenter(TransferOrderDetailPresenter_Factory.newInstance());
        }

        private CorpOpenOfficialPresenter corpOpenOfficialPresenter() {
            // Same as the other corp presenters: the factory receives the corp data manager as a
            // constructor argument.
            return CorpOpenOfficialPresenter_Factory.newInstance((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private SupplyShelvesActivity injectSupplyShelvesActivity(SupplyShelvesActivity activity) {
            // Same as the order product detail screen: the API manager goes straight into the
            // activity.
            SupplyShelvesActivity_MembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private PayTypePresenter payTypePresenter() {
            return injectPayTypePresenter(PayTypePresenter_Factory.newInstance());
        }

        private TransferProductDetailPresenter transferProductDetailPresenter() {
            return injectTransferProductDetailPresenter(TransferProductDetailPresenter_Factory.newInstance());
        }

        private CorpUpgradePresenter corpUpgradePresenter() {
            // The upgrade presenter gets the corp data manager through its factory argument on
            // each call.
            return CorpUpgradePresenter_Factory.newInstance((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }
    }
}
