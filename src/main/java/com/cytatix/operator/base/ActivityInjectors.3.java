package com.cytatix.operator.base;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity_MembersInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity_MembersInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundHelperFactory;
import com.cytatix.operator.biz.customer.receipt.RechargeMembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity_MembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallPresenter;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginMembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenterFactory;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationPresenterProvider;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter_MembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_MembersInjector;
import com.cytatix.operator.biz.print.PaperSizeActivity;
import com.cytatix.operator.biz.print.PaperSizeActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter_MembersInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.sale.SaleActivity_MembersInjector;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.search.SearchActivity_MembersInjector;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowMembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetPresenterFactory;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity_MembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenter_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity_MembersInjector;
import com.cytatix.operator.inject.module.ProvideJointMallConfigFactory;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds per-screen member injection. Each inject method fills fields on an instance created
 * elsewhere and returns that same instance, so the call can be used inline.
 */
public final class ActivityInjectors {

    // Field injection of activities and their presenters within the activity component.
    private static final class ActivityComponentImpl extends ActivityComponent {
        private Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;
        /**
         * This is the application-wide component, whose static getters supply every manager in
         * this class. All screens injected through one ActivityComponentImpl therefore draw from
         * the same component.
         */
        private final ApplicationComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private SearchActivity injectSearchActivity2(SearchActivity searchActivity) {
            SearchActivity_MembersInjector.injectPresenter(searchActivity, createSearchPresenter());
            // Calling get() here resolves the instance during injection, so the activity keeps
            // whatever the provider returned at that moment. This is unlike the presenters further
            // down, which take Lazy handles and resolve later.
            SearchActivity_MembersInjector.injectProductManager(searchActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return searchActivity;
        }

        private ReplenishmentActivity injectReplenishmentActivity2(ReplenishmentActivity replenishmentActivity) {
            ReplenishmentActivity_MembersInjector.injectPresenter(replenishmentActivity, createReplenishmentPresenter());
            // Unlike the getters above, getTemplateManager's result goes in without get(). Its
            // return type must therefore match the field directly rather than through a Provider.
            // Changing it to return a Provider would break this call and the other
            // template-manager calls in this class.
            ReplenishmentActivity_MembersInjector.injectManager(replenishmentActivity, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            return replenishmentActivity;
        }

        private SwitchStaffActivity injectSwitchStaffActivity2(SwitchStaffActivity switchStaffActivity) {
            // SwitchStaffPresenter_Factory.newInstance supplies the presenter on each injection.
            // The API manager is resolved through get().
            SwitchStaffActivity_MembersInjector.injectPresenter(switchStaffActivity, SwitchStaffPresenter_Factory.newInstance());
            SwitchStaffActivity_MembersInjector.injectApiManager(switchStaffActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            return switchStaffActivity;
        }

        private SwitchCorporationActivity injectSwitchCorporationActivity2(SwitchCorporationActivity switchCorporationActivity) {
            // The presenter comes from SwitchCorporationPresenterProvider.create on each
            // injection. The session slot takes getDataManager's result directly, with no get()
            // call.
            SwitchCorporationActivity_MembersInjector.injectPresenter(switchCorporationActivity, SwitchCorporationPresenterProvider.create());
            SwitchCorporationActivity_MembersInjector.injectSession(switchCorporationActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return switchCorporationActivity;
        }

        private KpMiniSceneActivity injectKpMiniSceneActivity2(KpMiniSceneActivity kpMiniSceneActivity) {
            KpMiniSceneActivity_MembersInjector.injectDataManager(kpMiniSceneActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            KpMiniSceneActivity_MembersInjector.injectLoginManager(kpMiniSceneActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return kpMiniSceneActivity;
        }

        private TransferCheckOutActivity injectTransferCheckOutActivity2(TransferCheckOutActivity transferCheckOutActivity) {
            TransferCheckOutActivity_MembersInjector.injectPresenter(transferCheckOutActivity, createTransferCheckoutPresenter());
            TransferCheckOutActivity_MembersInjector.injectWarehouseDialog(transferCheckOutActivity, ApplicationComponentImpl.getWarehouseDialog(singletonCImpl).get());
            TransferCheckOutActivity_MembersInjector.injectAccountManager(transferCheckOutActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return transferCheckOutActivity;
        }

        /**
         * The presenter comes from createCheckoutPresenter on every injection. The session, shop
         * and warehouse dependencies are resolved immediately through get(). The pay type provider
         * is passed as returned.
         */
        private CheckOutActivity injectCheckOutActivity2(CheckOutActivity checkOutActivity) {
            CheckOutActivity_MembersInjector.injectSessionManager(checkOutActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            CheckOutActivity_MembersInjector.injectShopManager(checkOutActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CheckOutActivity_MembersInjector.injectPresenter(checkOutActivity, createCheckoutPresenter());
            CheckOutActivity_MembersInjector.injectWarehouseUtils(checkOutActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            CheckOutActivity_MembersInjector.injectPayTypeProvider(checkOutActivity, ApplicationComponentImpl.getPayTypeProvider(singletonCImpl));
            return checkOutActivity;
        }

        private SelectProcessActivity injectSelectProcessActivity2(SelectProcessActivity selectProcessActivity) {
            // The presenter comes from createSelectProcessPresenter on each injection. The manager
            // is resolved now through get().
            SelectProcessActivity_MembersInjector.injectPresenter(selectProcessActivity, createSelectProcessPresenter());
            SelectProcessActivity_MembersInjector.injectManager(selectProcessActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return selectProcessActivity;
        }

        private DataLoadingActivity injectDataLoadingActivity2(DataLoadingActivity dataLoadingActivity) {
            DataLoadingActivity_MembersInjector.injectLoadingHelper(dataLoadingActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            DataLoadingActivity_MembersInjector.injectBulletinManager(dataLoadingActivity, ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
            DataLoadingActivity_MembersInjector.injectDataManager(dataLoadingActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            DataLoadingActivity_MembersInjector.injectScreenShotHelper(dataLoadingActivity, ApplicationComponentImpl.getScreenShotProvider(singletonCImpl).get());
            return dataLoadingActivity;
        }

        private LastPriceActivity injectLastPriceActivity2(LastPriceActivity lastPriceActivity) {
            // this.singletonCImpl is the same field that the other methods reach without the
            // qualifier.
            LastPriceActivity_MembersInjector.injectOrderManager(lastPriceActivity, ApplicationComponentImpl.getOrderManager(this.singletonCImpl).get());
            LastPriceActivity_MembersInjector.injectTemplateManager(lastPriceActivity, ApplicationComponentImpl.getTemplateManager(this.singletonCImpl));
            LastPriceActivity_MembersInjector.injectPresenter(lastPriceActivity, createLastPricePresenter());
            return lastPriceActivity;
        }

        private SaleSettingActivity injectSaleSettingActivity2(SaleSettingActivity saleSettingActivity) {
            SaleSettingActivity_MembersInjector.injectManager(saleSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            SaleSettingActivity_MembersInjector.injectSettings(saleSettingActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            return saleSettingActivity;
        }

        private BulkOrderActivity injectBulkOrderActivity2(BulkOrderActivity bulkOrderActivity) {
            BulkOrderActivity_MembersInjector.injectPresenter(bulkOrderActivity, createBulkOrderPresenter());
            BulkOrderActivity_MembersInjector.injectSettings(bulkOrderActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            return bulkOrderActivity;
        }

        private LabelPrintSettingActivity injectLabelPrintSettingActivity2(LabelPrintSettingActivity labelPrintSettingActivity) {
            LabelPrintSettingActivity_MembersInjector.injectProductManager(labelPrintSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            LabelPrintSettingActivity_MembersInjector.injectSettingsManager(labelPrintSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return labelPrintSettingActivity;
        }

        private CheckOutSettingActivity injectCheckOutSettingActivity2(CheckOutSettingActivity checkOutSettingActivity) {
            CheckOutSettingActivity_MembersInjector.injectShopManager(checkOutSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CheckOutSettingActivity_MembersInjector.injectWarehouseUtils(checkOutSettingActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            return checkOutSettingActivity;
        }

        private DeliverPrintSettingActivity injectDeliverPrintSettingActivity2(DeliverPrintSettingActivity deliverPrintSettingActivity) {
            DeliverPrintSettingActivity_MembersInjector.injectManager(deliverPrintSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            // A new DeliverPrintSettingPresenter is built on every injection. Nothing in this
            // class injects members into it.
            DeliverPrintSettingActivity_MembersInjector.injectPresenter(deliverPrintSettingActivity, new DeliverPrintSettingPresenter());
            return deliverPrintSettingActivity;
        }

        private PaperSizeActivity injectPaperSizeActivity2(PaperSizeActivity paperSizeActivity) {
            PaperSizeActivity_MembersInjector.injectPrintManager(paperSizeActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            PaperSizeActivity_MembersInjector.injectPrintConfig(paperSizeActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return paperSizeActivity;
        }

        private LabelTemplateSettingActivity injectLabelTemplateSettingActivity2(LabelTemplateSettingActivity labelTemplateSettingActivity) {
            // The presenter comes from provideLabelPrintTemplatePresenter. The warehouse manager
            // is resolved through get(), while the print setting manager is passed as returned.
            LabelTemplateSettingActivity_MembersInjector.injectPresenter(labelTemplateSettingActivity, provideLabelPrintTemplatePresenter());
            LabelTemplateSettingActivity_MembersInjector.injectWarehouseManager(labelTemplateSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            LabelTemplateSettingActivity_MembersInjector.injectPrintSettingManager(labelTemplateSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return labelTemplateSettingActivity;
        }

        private OrderPrintLabelActivity injectOrderPrintLabelActivity2(OrderPrintLabelActivity orderPrintLabelActivity) {
            // getSettingManagerStatic hands back the instance directly, with no Provider in
            // between. The same value feeds the data security, sub auxiliary material and sale
            // price scale injections below.
            OrderPrintLabelActivity_MembersInjector.injectLabelManager(orderPrintLabelActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            OrderPrintLabelActivity_MembersInjector.injectPresenter(orderPrintLabelActivity, createOrderPrintLabelPresenter());
            return orderPrintLabelActivity;
        }

        /**
         * This mixes instances passed as returned (template, data and transfer cart managers) with
         * one resolved through get(). The transfer cart request comes from its factory's
         * newInstance on each injection.
         */
        private OrderPrintLabelPresenter injectOrderPrintLabelPresenter2(OrderPrintLabelPresenter orderPrintLabelPresenter) {
            OrderPrintLabelPresenter_MembersInjector.injectStockShoppingCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            OrderPrintLabelPresenter_MembersInjector.injectShoppingCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            OrderPrintLabelPresenter_MembersInjector.injectLabelManager(orderPrintLabelPresenter, ApplicationComponentImpl.getDataManager(singletonCImpl));
            OrderPrintLabelPresenter_MembersInjector.injectTransferCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getTransferCartManager(singletonCImpl));
            // A request object is taken from TransferShoppingCartPageRequest_Factory.newInstance
            // at each presenter injection. It is not shared through the application component.
            OrderPrintLabelPresenter_MembersInjector.injectTransferCartRequest(orderPrintLabelPresenter, TransferShoppingCartPageRequest_Factory.newInstance());
            return orderPrintLabelPresenter;
        }

        private BulkOrderPresenter injectBulkOrderPresenter2(BulkOrderPresenter bulkOrderPresenter) {
            // Both managers arrive as Lazy handles from DoubleCheck.lazy. The provider is not
            // asked for an instance until the presenter first calls get(). That first result is
            // then cached in the Lazy and returned on every later call. Each injection makes a new
            // Lazy, so the cache belongs to this presenter alone.
            BulkOrderPresenter_MembersInjector.injectSaleProductManager(bulkOrderPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOrderManager(singletonCImpl)));
            BulkOrderPresenter_MembersInjector.injectOfflineSaleManager(bulkOrderPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineSaleManager(singletonCImpl)));
            return bulkOrderPresenter;
        }

        private PayOrderActivity injectPayOrderActivity2(PayOrderActivity payOrderActivity) {
            // The presenter comes from createPortManagerPresenter2. The router slot takes the
            // session event handler resolved through get().
            PayOrderActivity_MembersInjector.injectPresenter(payOrderActivity, createPortManagerPresenter2());
            PayOrderActivity_MembersInjector.injectRouter(payOrderActivity, ApplicationComponentImpl.getSessionEventHandler(singletonCImpl).get());
            return payOrderActivity;
        }

        private CustomerDetailActivity injectCustomerDetailActivity2(CustomerDetailActivity customerDetailActivity) {
            CustomerDetailActivity_MembersInjector.injectDataManager(customerDetailActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CustomerDetailActivity_MembersInjector.injectUserManager(customerDetailActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return customerDetailActivity;
        }

        private TransferOrderDetailPresenter injectTransferOrderDetailPresenter2(TransferOrderDetailPresenter transferOrderDetailPresenter) {
            // The transfer service is passed as returned by getTransferCartManager. The warehouse
            // service is resolved through get(), and the print manager is passed without get().
            TransferOrderDetailPresenter_MembersInjector.injectTransferService(transferOrderDetailPresenter, ApplicationComponentImpl.getTransferCartManager(singletonCImpl));
            TransferOrderDetailPresenter_MembersInjector.injectWarehouseService(transferOrderDetailPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            TransferOrderDetailPresenter_MembersInjector.injectPrintManager(transferOrderDetailPresenter, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return transferOrderDetailPresenter;
        }

        private ChooseLoginActivity injectChooseLoginActivity2(ChooseLoginActivity chooseLoginActivity) {
            // The login presenter comes from ChooseLoginPresenterFactory.create. The API manager
            // is resolved through get() at injection time.
            ChooseLoginMembersInjector.injectLoginPresenter(chooseLoginActivity, ChooseLoginPresenterFactory.create());
            ChooseLoginMembersInjector.injectApiManager(chooseLoginActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            return chooseLoginActivity;
        }

        private LabelPrintTemplatePresenter injectLabelPrintTemplatePresenter2(LabelPrintTemplatePresenter labelPrintTemplatePresenter) {
            LabelPrintTemplatePresenter_MembersInjector.injectDataManager(labelPrintTemplatePresenter, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            LabelPrintTemplatePresenter_MembersInjector.injectPrintSettingManager(labelPrintTemplatePresenter, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return labelPrintTemplatePresenter;
        }

        private CustomerTagActivity injectCustomerTagActivity2(CustomerTagActivity customerTagActivity) {
            // provideCustomerSettingPresenter supplies the presenter for the tag screen. The
            // manager is resolved through get() at injection time.
            CustomerTagActivity_MembersInjector.injectPresenter(customerTagActivity, provideCustomerSettingPresenter());
            CustomerTagActivity_MembersInjector.injectManager(customerTagActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerTagActivity;
        }

        private StorageLocationManagerActivity injectStorageLocationManagerActivity2(StorageLocationManagerActivity storageLocationManagerActivity) {
            StorageLocationManagerActivity_MembersInjector.injectPresenter(storageLocationManagerActivity, createStorageLocationPresenter());
            StorageLocationManagerActivity_MembersInjector.injectManager(storageLocationManagerActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return storageLocationManagerActivity;
        }

        private SaleActivity injectSaleActivity2(SaleActivity saleActivity) {
            SaleActivity_MembersInjector.injectDataManager(saleActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            SaleActivity_MembersInjector.injectUserManager(saleActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return saleActivity;
        }

        private DataSecurityActivity injectDataSecurityActivity2(DataSecurityActivity dataSecurityActivity) {
            DataSecurityActivity_MembersInjector.injectSecurityManager(dataSecurityActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            DataSecurityActivity_MembersInjector.injectCorporationManager(dataSecurityActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return dataSecurityActivity;
        }

        private SubAuxiliaryMaterialActivity injectSubAuxiliaryMaterialActivity2(SubAuxiliaryMaterialActivity subAuxiliaryMaterialActivity) {
            SubAuxiliaryMaterialActivity_MembersInjector.injectManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            SubAuxiliaryMaterialActivity_MembersInjector.injectProductManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            // The presenter comes from createSubAuxiliaryMaterialPresenter on each injection. The
            // manager is resolved through get(), and the product manager is passed as returned.
            SubAuxiliaryMaterialActivity_MembersInjector.injectPresenter(subAuxiliaryMaterialActivity, createSubAuxiliaryMaterialPresenter());
            return subAuxiliaryMaterialActivity;
        }

        private SupplierDefaultPriceSetActivity injectSupplierDefaultPriceSetActivity2(SupplierDefaultPriceSetActivity supplierDefaultPriceSetActivity) {
            SupplierDefaultPriceSetActivity_MembersInjector.injectSettingManager(supplierDefaultPriceSetActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            // The presenter comes from SupplierDefaultPriceSetPresenterFactory.create. The setting
            // manager slot is filled from the corp data manager provider.
            SupplierDefaultPriceSetActivity_MembersInjector.injectPresenter(supplierDefaultPriceSetActivity, SupplierDefaultPriceSetPresenterFactory.create());
            return supplierDefaultPriceSetActivity;
        }

        private DeliDeliveryOrderDetailActivity injectDeliDeliveryOrderDetailActivity2(DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
            // The presenter comes from provideFindOrderDetailPresenter. The warehouse manager slot
            // takes the manager registry resolved through get().
            DeliDeliveryOrderDetailActivity_MembersInjector.injectPresenter(deliDeliveryOrderDetailActivity, provideFindOrderDetailPresenter());
            DeliDeliveryOrderDetailActivity_MembersInjector.injectWarehouseManager(deliDeliveryOrderDetailActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return deliDeliveryOrderDetailActivity;
        }

        private CustomerMultipleChoiceActivity injectCustomerMultipleChoiceActivity2(CustomerMultipleChoiceActivity customerMultipleChoiceActivity) {
            // The presenter slot is filled from the application component's getOrderRepository,
            // not from a create method of this class. Its type must match what that getter
            // returns.
            CustomerMultipleChoiceActivity_MembersInjector.injectPresenter(customerMultipleChoiceActivity, ApplicationComponentImpl.getOrderRepository(singletonCImpl));
            CustomerMultipleChoiceActivity_MembersInjector.injectManager(customerMultipleChoiceActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerMultipleChoiceActivity;
        }

        private OrderRefundPresenter injectOrderRefundPresenter2(OrderRefundPresenter orderRefundPresenter) {
            // All four services are wrapped lazily, so injecting the presenter resolves none of
            // them. Only the online or offline ones the presenter actually calls get() on are
            // looked up. Swapping a wrap for a direct get() would resolve that service while the
            // presenter is injected, whether or not it is ever used.
            OrderRefundPresenter_MembersInjector.injectOnlineDataService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getCorpDataManager(singletonCImpl)));
            OrderRefundPresenter_MembersInjector.injectOfflineDataService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineDataService(singletonCImpl)));
            OrderRefundPresenter_MembersInjector.injectOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOrderManager(singletonCImpl)));
            OrderRefundPresenter_MembersInjector.injectOfflineOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineSaleManager(singletonCImpl)));
            return orderRefundPresenter;
        }

        private OrderReceiptActivity injectOrderReceiptActivity2(OrderReceiptActivity orderReceiptActivity) {
            OrderReceiptActivity_MembersInjector.injectOrderFinanceManager(orderReceiptActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            OrderReceiptActivity_MembersInjector.injectOrderSettingManager(orderReceiptActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            OrderReceiptActivity_MembersInjector.injectShopConfigManager(orderReceiptActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            OrderReceiptActivity_MembersInjector.injectLePayProvider(orderReceiptActivity, ApplicationComponentImpl.getPayTypeProvider(singletonCImpl));
            // The presenter comes from createOrderReceiptModel. Every other dependency is either
            // passed as returned or resolved through get() before it is set.
            OrderReceiptActivity_MembersInjector.injectPresenter(orderReceiptActivity, createOrderReceiptModel());
            return orderReceiptActivity;
        }

        private OrderReceiptPresenter injectOrderReceiptPresenter2(OrderReceiptPresenter orderReceiptPresenter) {
            OrderReceiptPresenter_MembersInjector.injectOrderManager(orderReceiptPresenter, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            // The customer point manager is taken from getOrderRepository as returned. The order
            // and shop config managers are resolved through get().
            OrderReceiptPresenter_MembersInjector.injectCustomerPointManager(orderReceiptPresenter, ApplicationComponentImpl.getOrderRepository(singletonCImpl));
            OrderReceiptPresenter_MembersInjector.injectShopConfigManager(orderReceiptPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return orderReceiptPresenter;
        }

        private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity2(SupplierFinanceFlowActivity supplierFinanceFlowActivity) {
            // This injector uses setter-style names, setPresenter and setManager, instead of the
            // inject prefix used elsewhere. The presenter still comes from a create method on
            // every injection.
            SupplierFinanceFlowMembersInjector.setPresenter(supplierFinanceFlowActivity, createSupplierFinanceFlowPresenter());
            SupplierFinanceFlowMembersInjector.setManager(supplierFinanceFlowActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return supplierFinanceFlowActivity;
        }

        private SalePriceScalePresenter injectSalePriceScalePresenter2(SalePriceScalePresenter salePriceScalePresenter) {
            // The product manager is passed as returned by getSettingManagerStatic. The shop
            // manager is resolved through get().
            SalePriceScalePresenter_MembersInjector.injectProductManager(salePriceScalePresenter, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            SalePriceScalePresenter_MembersInjector.injectShopManager(salePriceScalePresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return salePriceScalePresenter;
        }

        private CustomerRechargeActivity injectCustomerRechargeActivity2(CustomerRechargeActivity customerRechargeActivity) {
            RechargeMembersInjector.injectDataManager(customerRechargeActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            // The presenter slot is filled by CustomerRefundHelperFactory.create. The data manager
            // is passed as returned, without get().
            RechargeMembersInjector.injectPresenter(customerRechargeActivity, CustomerRefundHelperFactory.create());
            return customerRechargeActivity;
        }

        private JointMallActivity injectJointMallActivity2(JointMallActivity jointMallActivity) {
            // A new JointMallPresenter is built on every injection and receives no injected
            // members here. The API manager is resolved now through get().
            JointMallActivity_MembersInjector.injectPresenter(jointMallActivity, new JointMallPresenter());
            JointMallActivity_MembersInjector.injectApiManager(jointMallActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            JointMallActivity_MembersInjector.injectJointMallConfig(jointMallActivity,
                    ProvideJointMallConfigFactory.provideJointMallConfig(ApplicationComponentImpl.getApplicationModule(singletonCImpl)));
            return jointMallActivity;
        }

        private CustomerSettingActivity injectCustomerSettingActivity2(CustomerSettingActivity customerSettingActivity) {
            CustomerSettingActivity_MembersInjector.injectOrderManager(customerSettingActivity, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            CustomerSettingActivity_MembersInjector.injectCorpDataManager(customerSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerSettingActivity;
        }

        private SearchPresenter injectSearchPresenter2(SearchPresenter searchPresenter) {
            // This follows the same lazy pattern as the refund presenter. Search, registry and
            // history are each resolved on their first get() and then cached per Lazy. Replacing a
            // wrap with .get() moves that lookup into injection time.
            SearchPresenter_MembersInjector.injectSearchManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getSearchManager(singletonCImpl)));
            SearchPresenter_MembersInjector.injectManagerRegistry(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getManagerRegistry(singletonCImpl)));
            SearchPresenter_MembersInjector.injectSearchHistoryManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getSearchHistoryManager(singletonCImpl)));
            return searchPresenter;
        }

        private CheckOutPresenter injectCheckOutPresenter2(CheckOutPresenter checkOutPresenter) {
            CheckOutPresenter_MembersInjector.injectManagerRegistry(checkOutPresenter, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            CheckOutPresenter_MembersInjector.injectSessionManager(checkOutPresenter, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            CheckOutPresenter_MembersInjector.injectCorpDataManager(checkOutPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return checkOutPresenter;
        }

        private DeliDeliveryOrderDetailPresenter injectDeliDeliveryOrderDetailPresenter2(DeliDeliveryOrderDetailPresenter deliDeliveryOrderDetailPresenter) {
            // Both managers are passed as returned by their getters, with no get() and no lazy
            // wrap. They are therefore fixed when the presenter is injected.
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectTemplateManager(deliDeliveryOrderDetailPresenter, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectStockOrderManager(deliDeliveryOrderDetailPresenter, ApplicationComponentImpl.getStockOrderManager(singletonCImpl));
            return deliDeliveryOrderDetailPresenter;
        }

        private TransferOrderDetailActivity injectTransferOrderDetailActivity2(TransferOrderDetailActivity transferOrderDetailActivity) {
            TransferOrderDetailActivity_MembersInjector.injectPresenter(transferOrderDetailActivity, createTransferOrderDetailPresenter());
            TransferOrderDetailActivity_MembersInjector.injectManager(transferOrderDetailActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return transferOrderDetailActivity;
        }

    }
}
