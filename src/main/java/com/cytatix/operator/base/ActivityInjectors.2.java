package com.cytatix.operator.base;

import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenter;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity_MembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptActivity_MembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivityInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.OrderDetailPresenterInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterInjector;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.WarehousingActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivityMembersInjector;
import com.cytatix.operator.inject.module.AppModuleProvideFactory;

import javax.inject.Provider;

/**
 * Holds the activity-scoped component. Each method here fills one screen's or presenter's injected
 * members and then returns the same instance it was given, so a caller can use the result
 * directly.
 */
public final class ActivityInjectors {

    // Activity-scoped component: fills the injected members of activities and their presenters.
    private static final class ActivityComponentImpl extends ActivityComponent {

        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        /**
         * Every shared dependency below comes from here. Provider fields are read with get() at
         * the moment a method runs, and the get... accessors are called at that same moment, so
         * nothing is resolved later.
         */
        private final ApplicationComponentImpl singletonCImpl;
        private Provider<StockProductDetailPresenter> stockCountProvider;

        /**
         * Fills the order repository and the setting manager. The setting manager comes from the
         * getSettingManagerStatic accessor, as it does for every screen and presenter here that
         * takes one.
         */
        private ProductMultipleChoiceNewActivity injectProductMultipleChoice2(
                ProductMultipleChoiceNewActivity instance) {
            ProductMultipleChoiceNewActivity_MembersInjector
                    .injectOrderRepository(instance, this.singletonCImpl.getOrderRepository());
            ProductMultipleChoiceNewActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * The presenter comes from a call to createProductDetailPresenter made while this method
         * runs. It is therefore created once for each StockDetailActivity injected, and the app
         * config is read at that same time.
         */
        private StockDetailActivity injectStockDetail(StockDetailActivity instance) {
            com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector
                    .injectPresenter(instance, createProductDetailPresenter());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * ManagerRegistry is filled from screenShotInjectorProvider, FileUploadManager from
         * provideDataManagerProvider, and CorpDataManager from payTypeProvider. These same sources
         * fill the same member types throughout this class, so replacing one of them changes every
         * screen and presenter that uses it.
         */
        private com.cytatix.operator.biz.product.add.AddProductPresenter injectProductAdd2(
                com.cytatix.operator.biz.product.add.AddProductPresenter instance) {
            com.cytatix.operator.biz.product.add.AddProductPresenter_MembersInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenter_MembersInjector
                    .injectFileUploadManager(instance, this.singletonCImpl.provideDataManagerProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenter_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes the same setting-manager and CorpDataManager sources as the product screens, so
         * batch price edits see the same values.
         */
        private com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter injectModifyPrice2(
                com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter instance) {
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Two presenters are made here, one from createProductSettingPresenter and one from
         * createAttrPresenter. Each injected screen gets its own pair.
         */
        private ProductSettingActivity injectProductSetting2(ProductSettingActivity instance) {
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector
                    .injectPresenter(instance, createProductSettingPresenter());
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector
                    .injectAttrPresenter(instance, createAttrPresenter());
            return instance;
        }

        /**
         * The repair manager comes from the getRepairManager accessor. The presenter is made by
         * createStockOrderDetailPresenter before the app config and CorpDataManager are read.
         */
        private StockOrderDetailNewActivity injectStockOrderDetailNew2(
                StockOrderDetailNewActivity instance) {
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector
                    .injectPresenter(instance, createStockOrderDetailPresenter());
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            return instance;
        }

        /**
         * Fills the stock order detail presenter with the same repair manager, CorpDataManager and
         * print manager sources that the detail screen uses.
         */
        private com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl injectStockOrderDetailPresenter2(
                com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl instance) {
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl_MembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            return instance;
        }

        /**
         * The presenter is built by CopyProductPresenter_Factory.newInstance() rather than by a
         * create method of this component. Nothing from singletonCImpl is passed into it at this
         * step.
         */
        private CopyProductPriceSettingActivity injectCopyProductPriceSetting(
                CopyProductPriceSettingActivity instance) {
            com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity_MembersInjector
                    .injectPresenter(instance,
                            com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter_Factory.newInstance());
            return instance;
        }

        /**
         * Fills the in-stock task presenter with only the repair manager and CorpDataManager.
         */
        private InStockTaskPresenter injectInStockTaskPresenter(InStockTaskPresenter instance) {
            InStockTaskPresenter_MembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            InStockTaskPresenter_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createInStockTaskPresenter, and the setting manager and
         * CorpDataManager are filled after it.
         */
        private InStockTaskActivity injectInStockTask2(InStockTaskActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectPresenter(instance, createInStockTaskPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createInStockPresenter. The app config and CorpDataManager are
         * read once per injection.
         */
        private InStockOrderPlacingActivity injectInStockOrderPlacing2(
                InStockOrderPlacingActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createInStockPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Uses WarehousingActivityMembersInjector, whose name does not follow the
         * ..._MembersInjector pattern used by most of the other screens.
         */
        private StockOrderWarehousingActivity injectStockOrderWarehousing2(
                StockOrderWarehousingActivity instance) {
            WarehousingActivityMembersInjector
                    .injectPresenter(instance, createStockWarehousingPresenter());
            WarehousingActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createStockOrderPlacingPresenter, followed by the app config
         * and CorpDataManager.
         */
        private StockOrderPlacingActivity injectStockOrderPlacing2(
                StockOrderPlacingActivity instance) {
            StockOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createStockOrderPlacingPresenter());
            StockOrderPlacingActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            StockOrderPlacingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * CorpDataManager is filled before the presenter is created here. Each step is a separate
         * call, and none takes the result of another.
         */
        private RepairOrderPlacingActivity injectRepairOrderPlacing2(
                RepairOrderPlacingActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createRepairOrderPlacingPresenter());
            return instance;
        }

        /**
         * Fills seven members in the order listed, each resolved before the next call. The module
         * service is not read from a Provider field. It comes from calling
         * AppModuleProvideFactory.provide on appModule, once for every OrderDetailActivity
         * injected.
         */
        private OrderDetailActivity injectOrderDetail(OrderDetailActivity instance) {
            OrderDetailActivityInjector.injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            OrderDetailActivityInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            OrderDetailActivityInjector
                    .injectModuleService(instance, AppModuleProvideFactory.provide(this.singletonCImpl.appModule));
            OrderDetailActivityInjector.injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailActivityInjector.injectPresenter(instance, createOrderDetailPresenter());
            OrderDetailActivityInjector.injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            OrderDetailActivityInjector
                    .injectApiManager(instance, this.singletonCImpl.kpOperatorApiManagerProvider.get());
            return instance;
        }

        /**
         * Fills five members of the order detail presenter. The order manager is read from
         * orderManagerProvider, and the cart manager and order repository come from accessors.
         */
        private OrderDetailPresenter injectOrderDetailPresenter2(
                OrderDetailPresenter instance) {
            OrderDetailPresenterInjector.injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            OrderDetailPresenterInjector.injectCartManager(instance, this.singletonCImpl.getCartManager());
            OrderDetailPresenterInjector.injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailPresenterInjector
                    .injectOrderRepository(instance, this.singletonCImpl.getOrderRepository());
            OrderDetailPresenterInjector.injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            return instance;
        }

        /**
         * Offline receipt screen. OfflineCorpManager is filled from
         * provideOfflineOwnerManagerProvider.
         */
        private OfflineOrderReceiptActivity injectOfflineOrderReceipt(
                OfflineOrderReceiptActivity instance) {
            ReceiptActivity_MembersInjector.injectPresenter(instance, createOfflineOrderReceiptPresenter());
            ReceiptActivity_MembersInjector
                    .injectOfflineCorpManager(instance, this.singletonCImpl.provideOfflineOwnerManagerProvider.get());
            return instance;
        }

        /**
         * Fills the receipt presenter from the same two offline providers the offline screens use:
         * the owner manager and offlineOrderManagerProvider.
         */
        private ReceiptPresenterImpl injectOfflineOrderReceiptHelper(
                ReceiptPresenterImpl instance) {
            OrderReceiptMembersInjector
                    .injectOfflineCorpManager(instance, this.singletonCImpl.provideOfflineOwnerManagerProvider.get());
            OrderReceiptMembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            return instance;
        }

        /**
         * The offline order manager is read before createOfflineOrderPlacingPresenter is called.
         */
        private OfflineOrderPlacingActivity injectOfflineOrderPlacing(
                OfflineOrderPlacingActivity instance) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity_MembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createOfflineOrderPlacingPresenter());
            return instance;
        }

        /**
         * Fills the offline placing presenter with the offline order and offline product managers.
         */
        private OfflineOrderPlacingPresenterImpl injectOfflineOrderPlacingHelper(
                OfflineOrderPlacingPresenterImpl instance) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl_MembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl_MembersInjector
                    .injectOfflineProductManager(instance, this.singletonCImpl.offlineProductManagerProvider.get());
            return instance;
        }

        /**
         * Fills the batch label presenter with only the setting manager and print manager.
         */
        private BatchPrintLabelPresenterImpl injectBatchPrintLabelHelper(
                BatchPrintLabelPresenterImpl instance) {
            BatchPrintLabelPresenterInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            BatchPrintLabelPresenterInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            return instance;
        }

        /**
         * The presenter is created last, after the print, session and CorpDataManager members are
         * set.
         */
        private FlowDetailActivity injectFlowDetail(FlowDetailActivity instance) {
            FlowDetailActivity_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            FlowDetailActivity_MembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            FlowDetailActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            FlowDetailActivity_MembersInjector.injectPresenter(instance, createFundFlowDetailPresenter());
            return instance;
        }

        /**
         * ManagerRegistry comes from screenShotInjectorProvider, the same source as in the order
         * detail and add-product code.
         */
        private QRCodeActivity injectQRCode2(QRCodeActivity instance) {
            QRCodeActivityMembersInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            QRCodeActivityMembersInjector.injectPresenter(instance, createQRCodePresenter());
            return instance;
        }

        /**
         * Fills only offline managers. This screen takes no presenter from this component.
         */
        private OfflineQRCodeActivity injectOfflineQRCode(OfflineQRCodeActivity instance) {
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector
                    .injectOfflineProductManager(instance, this.singletonCImpl.offlineProductManagerProvider.get());
            return instance;
        }

        /**
         * The print manager and CorpDataManager are set before createQrCodePayPresenter is called.
         */
        private QRCodePayActivity injectQRCodePay(QRCodePayActivity instance) {
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector
                    .injectPresenter(instance, createQrCodePayPresenter());
            return instance;
        }

        /**
         * Fills the flow detail presenter. Its printer member comes from getPrinterManager, which
         * is an accessor distinct from getPrintManager.
         */
        private FlowDetailPresenterImpl injectFlowDetailHelper(FlowDetailPresenterImpl instance) {
            FlowDetailPresenterImpl_MembersInjector
                    .injectPrinterManager(instance, this.singletonCImpl.getPrinterManager());
            FlowDetailPresenterImpl_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Fills the stock count presenter with ManagerRegistry and the setting manager.
         */
        private StockProductDetailPresenter injectStockCountHelper(
                StockProductDetailPresenter instance) {
            StockProductDetailPresenter_MembersInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            StockProductDetailPresenter_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * The presenter comes from createExpressPresenter, followed by the app config.
         */
        private InputExpressActivity injectInputExpress(InputExpressActivity instance) {
            com.cytatix.operator.biz.delivery.express.InputExpressActivity_MembersInjector
                    .injectPresenter(instance, createExpressPresenter());
            com.cytatix.operator.biz.delivery.express.InputExpressActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * The work order manager comes from the getWorkOrderManager accessor.
         */
        private RepairReceiveActivity injectRepairReceive(RepairReceiveActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity_MembersInjector
                    .injectPresenter(instance, createRepairReceivePresenter());
            com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity_MembersInjector
                    .injectWorkOrderManager(instance, this.singletonCImpl.getWorkOrderManager());
            return instance;
        }

        /**
         * The presenter comes from createReworkCheckOutPresenter, and the repair manager is set
         * after it.
         */
        private RepairOrderWorkOrderSelectActivity injectRepairOrderWorkOrderSelect2(
                RepairOrderWorkOrderSelectActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity_MembersInjector
                    .injectPresenter(instance, createReworkCheckOutPresenter());
            com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity_MembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            return instance;
        }

        /**
         * Fills three members. The presenter is created first.
         */
        private StorageLocationDetailActivity injectStorageLocationDetail(
                StorageLocationDetailActivity instance) {
            StorageLocationDetailActivity_MembersInjector
                    .injectPresenter(instance, createStorageLocationDetailPresenter());
            StorageLocationDetailActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            StorageLocationDetailActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * The presenter comes from createScanSettingPresenter, followed by CorpDataManager.
         */
        private StockScanSettingActivity injectStockScanSetting(StockScanSettingActivity instance) {
            StockScanSettingActivity_MembersInjector
                    .injectPresenter(instance, createScanSettingPresenter());
            StockScanSettingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills only CorpDataManager, the app config and the session
         * manager.
         */
        private CorpMangerActivity injectCorpManger(CorpMangerActivity instance) {
            CorpMangerActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            CorpMangerActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            CorpMangerActivity_MembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createCorpUpgradePresenter.
         */
        private CorpServiceActivity injectCorpService2(CorpServiceActivity instance) {
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity_MembersInjector
                    .injectPresenter(instance, createCorpUpgradePresenter());
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createWarehouseCostPresenter.
         */
        private CostSettingActivity injectCostSetting(CostSettingActivity instance) {
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity_MembersInjector
                    .injectPresenter(instance, createWarehouseCostPresenter());
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Mixes one online source, the getProductManager accessor, with one offline source,
         * offlineOrderManagerProvider.
         */
        private OfflinePrintEntryActivity injectOfflinePrintEntry2(OfflinePrintEntryActivity instance) {
            com.cytatix.operator.biz.print.OfflinePrintEntryActivity_MembersInjector
                    .injectProductManager(instance, this.singletonCImpl.getProductManager());
            com.cytatix.operator.biz.print.OfflinePrintEntryActivity_MembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills only the setting manager and CorpDataManager.
         */
        private BatchUpdateStockActivity injectBatchUpdateStock(BatchUpdateStockActivity instance) {
            com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills the same two members as the batch stock screen.
         */
        private BarcodeActivity injectBarcode(BarcodeActivity instance) {
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivity_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * CorpDataManager is set before createAutoPrintTemplatePresenter is called.
         */
        private AutoPrintTemplateActivity injectAutoPrintTemplate2(AutoPrintTemplateActivity instance) {
            com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector
                    .injectPresenter(instance, createAutoPrintTemplatePresenter());
            return instance;
        }

        /**
         * The presenter is created last, after the print manager and session manager are set.
         */
        private FlowDetailPrintPreviewActivity injectFlowDetailPrintPreview2(
                FlowDetailPrintPreviewActivity instance) {
            FlowDetailPrintPreviewActivity_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            FlowDetailPrintPreviewActivity_MembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            FlowDetailPrintPreviewActivity_MembersInjector
                    .injectPresenter(instance, createFundFlowPrintPreviewPresenter());
            return instance;
        }

        /**
         * The print manager is set, then createCloudPrinterBindPresenter is called.
         */
        private BindCloudPrinterActivity injectBindCloudPrinter2(BindCloudPrinterActivity instance) {
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector
                    .injectPresenter(instance, createCloudPrinterBindPresenter());
            return instance;
        }

        /**
         * The bind request object comes from the getBindCloudPrinterReq accessor and is read once
         * per injection.
         */
        private BindCloudPrinterPresenterImpl injectCloudPrinterBindHelper(
                BindCloudPrinterPresenterImpl instance) {
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl_MembersInjector
                    .injectBindCloudPrinterReq(instance, this.singletonCImpl.getBindCloudPrinterReq());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl_MembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl_MembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        /**
         * Fills the order manager, cart manager and session manager of the express presenter.
         */
        private DeliveryExpressPresenter injectExpressHelper(DeliveryExpressPresenter instance) {
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterImpl_MembersInjector
                    .injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterImpl_MembersInjector
                    .injectCartManager(instance, this.singletonCImpl.getCartManager());
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterImpl_MembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        /**
         * CorpDataManager is set before createCustomerDetailPresenter is called.
         */
        private InvalidBindWeChatActivity injectInvalidBindWeChat(InvalidBindWeChatActivity instance) {
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity_MembersInjector
                    .injectPresenter(instance, createCustomerDetailPresenter());
            return instance;
        }

        /**
         * Fills four members. The presenter comes from createOrderPresenter, between the order
         * manager and the app config.
         */
        private OrderPlacingActivity injectOrderPlacing2(OrderPlacingActivity instance) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createOrderPresenter());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * Fills five members of the order placing presenter, drawn from the same sources that the
         * order placing screen and the repair screens use.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter injectShoppingCartHelper(
                com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter instance) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector
                    .injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            return instance;
        }
    }
}
