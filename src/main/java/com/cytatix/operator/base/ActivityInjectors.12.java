package com.cytatix.operator.base;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragment;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.order.log.OrderSendFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragment;
import com.cytatix.operator.biz.sale.speech.SpeechFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;

public final class ActivityInjectors {

  // Fragment-scoped injector: builds presenters and fills fragment members.
  private static final class FragmentCImpl extends FragmentC {
    /**
     * Self-reference kept alongside the three outer components. Every builder in this class
     * reaches managers only through the fields below.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Source of every manager and provider used here. Nothing in this class caches a manager, so
     * each injection asks the application component again.
     */
    private final ApplicationComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Only BatchPrintLabelFragment and CustomTypeDialogFragment take their presenter from here.
     * How long those presenters live is decided in the activity component, not in this class.
     */
    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Each inject method fills the fragment's fields in place and returns the same fragment, so
     * the caller can keep using the reference it passed in.
     */
    private OfflineProductListFragment injectOfflineProductListFragment(
        OfflineProductListFragment fragment) {
      com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectCartManager(fragment, appComponent.offlineOrderManagerProvider.get());
      // offlineProductPresenter() builds a fresh presenter on every call, so each fragment
      // injected here gets its own presenter. Two fragments never share one through this method.
      com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectPresenter(fragment, offlineProductPresenter());
      return fragment;
    }

    private SupplierListFragment injectSupplierListFragment(SupplierListFragment fragment) {
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectPresenter(fragment, supplierPresenter());
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    /**
     * The presenter asks the same three providers the fragment uses. Whether the fragment and
     * presenter share one cart manager depends on that provider's scope, not on this method.
     */
    private com.cytatix.operator.biz.offline.product.OfflineProductPresenter injectOfflineProductPresenter(
        com.cytatix.operator.biz.offline.product.OfflineProductPresenter instance) {
      com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectCorpManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

    private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment(
        OfflineProductMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectCartManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectProductManager(fragment, appComponent.offlineProductManagerProvider.get());
      // The presenter comes from its factory alone. No managers are filled into it here, so it
      // must not rely on injected fields.
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenter_Factory.newInstance());
      return fragment;
    }

    private OfflineShoppingCartFragment injectOfflineShoppingCartFragment(
        OfflineShoppingCartFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectCartManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartPresenter());
      return fragment;
    }

    private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment(
        OfflineShoppingCartMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectProductManager(fragment, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartMultipleSelectPresenter());
      return fragment;
    }

    private TransferOrderListFragment injectTransferOrderListFragment(
        TransferOrderListFragment fragment) {
      // The warehouse dialog is assigned before the presenter is built. Any presenter failure
      // happens after the fragment already holds the dialog.
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment_MembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment_MembersInjector.injectPresenter(fragment, transferOrderListPresenter());
      return fragment;
    }

    /**
     * The warehouse manager comes from a component method rather than a provider field. Each call
     * here and in the transfer cart methods invokes that method again.
     */
    private com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter injectTransferOrderListPresenter(
        com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter instance) {
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter_MembersInjector.injectWarehouseManager(instance, appComponent.warehouseManager());
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter_MembersInjector.injectCorporationManager(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter injectOfflineShoppingCartPresenter(
        com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter instance) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectCorpManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

    private TransferShoppingCartFragment injectTransferShoppingCartFragment(
        TransferShoppingCartFragment fragment) {
      // transferShoppingCartPresenter() runs first and fully fills the presenter, including its
      // own warehouse manager. Only then does the fragment receive its warehouse manager and
      // dialog.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment_MembersInjector.injectPresenter(fragment, transferShoppingCartPresenter());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment_MembersInjector.injectWarehouseManager(fragment, appComponent.warehouseManager());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment_MembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      return fragment;
    }

    private com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter injectTransferShoppingCartPresenter(
        com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter instance) {
      // The page request is obtained from its factory per presenter and is not taken from the
      // application component. Paging state is therefore tied to this presenter, not shared
      // through the component.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector.injectPageRequest(instance,
          TransferShoppingCartPageRequest_Factory.newInstance());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector.injectWarehouseManager(instance, appComponent.warehouseManager());
      // The cart manager is fetched through a method on the application component. This matches
      // how the speech and rework cart presenters receive it.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector.injectCartManager(instance, appComponent.cartManager());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector.injectCorporationManager(instance, appComponent.corporationManagerProvider.get());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector.injectSessionManager(instance, appComponent.sessionManagerProvider.get());
      return instance;
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
      // The presenter is built and injected before the fragment's stock flag checker and
      // corporation manager are set. The presenter never depends on those fragment fields being
      // present.
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectPresenter(fragment, orderListPresenter());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectStockFlagChecker(fragment, appComponent.stockFlagCheckerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    /**
     * Four fields are filled in a fixed order. None of these calls reads another field, so the
     * order carries no dependency.
     */
    private com.cytatix.operator.biz.order.orderlist.OrderListPresenter injectOrderListPresenter(
        com.cytatix.operator.biz.order.orderlist.OrderListPresenter instance) {
      com.cytatix.operator.biz.order.orderlist.OrderListPresenter_MembersInjector.injectStockFlagChecker(instance, appComponent.stockFlagCheckerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListPresenter_MembersInjector.injectOrderListManager(instance, appComponent.orderListManager());
      com.cytatix.operator.biz.order.orderlist.OrderListPresenter_MembersInjector.injectOrderManager(instance, appComponent.orderManagerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListPresenter_MembersInjector.injectCorporationManager(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

    private WorkOrderListFragment injectWorkOrderListFragment(WorkOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment_MembersInjector.injectPresenter(fragment, workOrderListPresenter());
      return fragment;
    }

    /**
     * This is the two-step pattern used by most presenters here: create with the factory, then
     * fill fields and return. Callers only ever receive the presenter after its fields are set.
     */
    private com.cytatix.operator.biz.delivery.DeliveryPresenter deliveryPresenter() {
      return injectDeliveryPresenter(com.cytatix.operator.biz.delivery.DeliveryPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter deliveryOrderPresenter() {
      return injectDeliveryOrderPresenter(com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter_Factory.newInstance());
    }

    private OrderSendFragment injectOrderSendFragment(OrderSendFragment fragment) {
      // The presenter comes straight from its factory with no field injection, and a new one is
      // made per fragment.
      com.cytatix.operator.biz.order.log.OrderSendFragment_MembersInjector.injectPresenter(fragment, com.cytatix.operator.biz.order.log.OrderSendPresenter_Factory.newInstance());
      return fragment;
    }

    /**
     * Constructor-built presenter: the material manager is passed at creation, and there is no
     * later injection step to keep in step with it.
     */
    private com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperatePresenter materialOrderOperatePresenter() {
      return new com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperatePresenter(appComponent.materialManager());
    }

    private com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter incomeFlowPresenter() {
      return injectIncomeFlowPresenter(com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenter materialOrderPresenter() {
      return injectMaterialOrderPresenter(com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.materialRequisition.material.MaterialPresenter materialPresenter() {
      return injectMaterialPresenter(com.cytatix.operator.biz.materialRequisition.material.MaterialPresenter_Factory.newInstance());
    }

    private ProductDetailStockFragment injectProductDetailStockFragment(
        ProductDetailStockFragment fragment) {
      // Only the corporation manager is set here. This fragment receives no presenter from this
      // class.
      com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter offlineCartCommonPresenter() {
      return injectOfflineCartCommonPresenter(com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter offlineCustomerPresenter() {
      return injectOfflineCustomerPresenter(com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter_Factory.newInstance());
    }

    private BatchPrintLabelFragment injectBatchPrintLabelFragment(BatchPrintLabelFragment fragment) {
      // The presenter is delegated to the activity component, unlike the other fragments, whose
      // presenters are built in this class.
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment_MembersInjector.injectPresenter(fragment, activityComponentImpl.batchPrintLabelPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.offline.order.OfflineOrderPresenter offlineOrderPresenter() {
      return injectOfflineOrderPresenter(com.cytatix.operator.biz.offline.order.OfflineOrderPresenter_Factory.newInstance());
    }

    private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment fragment) {
      // cloudOrderPresenter() is expected to pass through injectCloudOrderPresenter, which sets
      // only the order manager.
      com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment_MembersInjector.injectPresenter(fragment, cloudOrderPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.offline.product.OfflineProductPresenter offlineProductPresenter() {
      return injectOfflineProductPresenter(com.cytatix.operator.biz.offline.product.OfflineProductPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter injectCloudOrderPresenter(
        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter instance) {
      com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_MembersInjector.injectOrderManager(instance, appComponent.orderManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter offlineShoppingCartMultipleSelectPresenter() {
      return injectOfflineShoppingCartMultipleSelectPresenter(com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_Factory.newInstance());
    }

    private ColumnSettingFragment injectColumnSettingFragment(ColumnSettingFragment fragment) {
      // The presenter is created by its factory with no managers injected, the same as
      // OrderSendFragment and ProductRecordFragment.
      com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment_MembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingPresenter_Factory.newInstance());
      return fragment;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter offlineShoppingCartPresenter() {
      return injectOfflineShoppingCartPresenter(com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.order.orderlist.OrderListPresenter orderListPresenter() {
      return injectOrderListPresenter(com.cytatix.operator.biz.order.orderlist.OrderListPresenter_Factory.newInstance());
    }

    private ProductRecordFragment injectProductRecordFragment(ProductRecordFragment fragment) {
      com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment_MembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.customer.productrecord.ProductRecordPresenter_Factory.newInstance());
      return fragment;
    }

    private com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter_Factory.newInstance());
    }

    private QuoteCartFragment injectQuoteCartFragment(QuoteCartFragment fragment) {
      // This is the one presenter made with a plain constructor and no factory or manager
      // arguments. Adding dependencies to it means changing this call.
      com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragment_MembersInjector.injectPresenter(fragment,
          new com.cytatix.operator.biz.product.quotedPrice.QuoteCartPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.product.list.common.ProductListCommonPresenter productListCommonPresenter() {
      return injectProductListCommonPresenter(com.cytatix.operator.biz.product.list.common.ProductListCommonPresenter_Factory.newInstance());
    }

    private CopyProductListFragment injectCopyProductListFragment(CopyProductListFragment fragment) {
      com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment_MembersInjector.injectPresenter(fragment, copyProductListPresenter());
      return fragment;
    }

    private ProductMultipleChoicePresenter productMultipleChoicePresenter() {
      return injectProductMultipleChoicePresenter(com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter injectCopyProductListPresenter(
        com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter instance) {
      // The presenter receives the manager registry instead of individual managers. It looks up
      // what it needs from the registry at run time.
      com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter productSharePresenter() {
      return injectProductSharePresenter(com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter_Factory.newInstance());
    }

    private CustomTypeDialogFragment injectCustomTypeDialogFragment(CustomTypeDialogFragment fragment) {
      // The presenter comes from the activity component, so its lifetime is decided there rather
      // than per fragment.
      com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment_MembersInjector.injectPresenter(fragment, activityComponentImpl.customTypePresenter());
      return fragment;
    }

    private ReceiveOrderListFragment injectReceiveOrderListFragment(ReceiveOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment_MembersInjector.injectPresenter(fragment, receiveOrderListPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.product.quotedPrice.QuotedPricePresenter quotedPricePresenter() {
      return injectQuotedPricePresenter(com.cytatix.operator.biz.product.quotedPrice.QuotedPricePresenter_Factory.newInstance());
    }

    private RepairOrderListFragment injectRepairOrderListFragment(RepairOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment_MembersInjector.injectPresenter(fragment, repairOrderListPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter receiveOrderListPresenter() {
      // Constructor-built: the repair manager is a required argument, so the presenter cannot
      // exist without it.
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter(appComponent.repairManager());
    }

    private com.cytatix.operator.biz.customer.CustomerListPresenter injectCustomerListPresenter(
        com.cytatix.operator.biz.customer.CustomerListPresenter instance) {
      com.cytatix.operator.biz.customer.CustomerListPresenter_MembersInjector.injectCorporationManager(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

    private RepairOrderOperateFragment injectRepairOrderOperateFragment(
        RepairOrderOperateFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment_MembersInjector.injectPresenter(fragment, repairOrderOperatePresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListPresenter repairOrderListPresenter() {
      // The argument order must match the constructor, with the repair manager first and the
      // corporation manager second.
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListPresenter(appComponent.repairManager(), appComponent.corporationManagerProvider.get());
    }

    private ReworkCartFragment injectReworkCartFragment(ReworkCartFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment_MembersInjector.injectPresenter(fragment, reworkCartPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperatePresenter repairOrderOperatePresenter() {
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperatePresenter(appComponent.repairManager());
    }

    private com.cytatix.operator.biz.delivery.DeliveryPresenter injectDeliveryPresenter(
        com.cytatix.operator.biz.delivery.DeliveryPresenter instance) {
      // The delivery presenters and stock count presenter each get the whole manager registry, not
      // single managers.
      com.cytatix.operator.biz.delivery.DeliveryPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private SearchProductListFragment injectSearchProductListFragment(
        SearchProductListFragment fragment) {
      // This fragment and MainProductListFragment receive only the registry. They get no presenter
      // from this class.
      com.cytatix.operator.biz.product.list.SearchProductListFragment_MembersInjector.injectManagerRegistry(fragment, appComponent.managerRegistryProvider.get());
      return fragment;
    }

    private com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter reworkCartPresenter() {
      // Four managers are passed in the constructor order. A change to the ReworkCartPresenter
      // constructor must be mirrored here.
      return new com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter(appComponent.cartManager(), appComponent.repairManager(), appComponent.corporationManagerProvider.get(),
          appComponent.sessionManagerProvider.get());
    }

    private com.cytatix.operator.biz.shareH5.ShareH5Presenter shareH5Presenter() {
      return injectShareH5Presenter(com.cytatix.operator.biz.shareH5.ShareH5Presenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter injectDeliveryOrderPresenter(
        com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter instance) {
      com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter() {
      return injectShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_Factory.newInstance());
    }

    /**
     * Constructor-built with the cart, order and corporation managers, in that order.
     */
    private speech.SpeechPresenter speechPresenter() {
      return new speech.SpeechPresenter(appComponent.cartManager(), appComponent.orderManagerProvider.get(), appComponent.corporationManagerProvider.get());
    }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter stockCommonPresenter() {
      return injectStockCommonPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter stockCountPresenter() {
      return injectStockCountPresenter(com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_Factory.newInstance());
    }

    private SpeechFragment injectSpeechFragment(SpeechFragment fragment) {
      // Every speech fragment injection constructs a new speech presenter with fresh lookups of
      // its three managers.
      speech.SpeechFragment_MembersInjector.injectPresenter(fragment, speechPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.product.list.SearchProductListPresenter searchProductListPresenter() {
      return injectSearchProductListPresenter(com.cytatix.operator.biz.product.list.SearchProductListPresenter_Factory.newInstance());
    }

    private MainProductListFragment injectMainProductListFragment(MainProductListFragment fragment) {
      com.cytatix.operator.biz.product.MainProductListFragment_MembersInjector.injectManagerRegistry(fragment, appComponent.managerRegistryProvider.get());
      return fragment;
    }

    private StockCommonFragment injectStockCommonFragment(StockCommonFragment fragment) {
      // stockCommonPresenter() creates the presenter by factory and then passes it through
      // injectStockCommonPresenter before the fragment sees it.
      com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment_MembersInjector.injectPresenter(fragment, stockCommonPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter stockOrderListPresenter() {
      return injectStockOrderListPresenter(com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter_Factory.newInstance());
    }

    private MaterialFragment injectMaterialFragment(MaterialFragment fragment) {
      // A new material presenter is made for each injected fragment.
      com.cytatix.operator.biz.materialRequisition.material.MaterialFragment_MembersInjector.injectPresenter(fragment, materialPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter stockOrderLogPresenter() {
      return injectStockOrderLogPresenter(com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter_Factory.newInstance());
    }

    private MaterialOrderFragment injectMaterialOrderFragment(MaterialOrderFragment fragment) {
      com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment_MembersInjector.injectPresenter(fragment, materialOrderPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter stockShoppingCartPresenter() {
      return injectStockShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter_Factory.newInstance());
    }

    private MaterialOrderOperateFragment injectMaterialOrderOperateFragment(
        MaterialOrderOperateFragment fragment) {
      // The operate presenter is built by constructor. No member-injection step follows, unlike
      // the material and material order presenters.
      com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragment_MembersInjector.injectPresenter(fragment, materialOrderOperatePresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter injectStockCountPresenter(
        com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter instance) {
      // Only the manager registry is set. Any other dependency of the stock count presenter must
      // come through the registry.
      com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.supplier.SupplierPresenter supplierPresenter() {
      return injectSupplierPresenter(com.cytatix.operator.biz.supplier.SupplierPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter flowSelectPresenter() {
      // Constructor-built with only the corporation manager, fetched from its provider at the
      // moment the presenter is made.
      return new com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter(appComponent.corporationManagerProvider.get());
    }
  }
}
