package com.cytatix.operator.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment_MembersInjector;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordPresenter_Factory;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerPresenter;
import com.cytatix.operator.biz.customer.CustomerPresenter_Factory;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment_MembersInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowPresenter_Factory;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment;
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragment;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragment;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter_Factory;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_MembersInjector;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.order.OrderFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderIncomeFragment;
import com.cytatix.operator.biz.order.log.OrderIncomeFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderIncomePresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderOperateFragment;
import com.cytatix.operator.biz.order.log.OrderOperateFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderOperatePresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderSendFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.product.ShareProductImageFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyArchivePresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyArchivePresenter_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.list.ProductListPresenter;
import com.cytatix.operator.biz.product.list.ProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceFragment;
import com.cytatix.operator.biz.sale.speech.SpeechFragment;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.SupplierListPresenter;
import com.cytatix.operator.biz.supplier.SupplierListPresenter_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter_Factory;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment_MembersInjector;
import com.cytatix.operator.biz.workOrder.WorkOrderMainFragment;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListPresenter;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragment;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductPresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;
import lifecycle.ViewModelLifecycleHandle;

/**
 * Holds the component implementations and their builders for the application, retained-activity,
 * activity, fragment and view-model scopes. All nested types are private, so other code reaches
 * them only through the interfaces they implement.
 */
public final class ActivityInjectors {

    /**
     * Injection component for a single fragment. It keeps the application, retained-activity and
     * activity components so bindings from any wider scope can be resolved while the fragment is
     * filled in. The public inject methods are the entry points. Each forwards to a private helper
     * that sets the fields and returns the same fragment.
     */
    private static final class FragmentComponentImpl extends FragmentSubcomponent {
        /**
         * This field refers to this same instance and never differs from `this`. It gives code in
         * the class a named handle on the component.
         */
        private final FragmentComponentImpl fragmentComponent = this;
        private final ApplicationComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Sets the registry on a presenter that already exists and returns that same object. This
         * lets a factory call and its member injection combine in one expression. The registry is
         * read from the application component's provider each time this runs, not cached in this
         * component.
         */
        private ProductListPresenter injectProductListPresenter(ProductListPresenter presenter) {
            ProductListPresenter_MembersInjector.injectManagerRegistry(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * Returns a fresh presenter on every call. The factory builds it and member injection runs
         * before it is handed out. Two fragments that ask for this presenter get two separate
         * instances and share no state through it.
         */
        private TransferOrderListPresenter transferOrderListPresenter() {
            return injectTransferOrderListPresenter(TransferOrderListPresenter_Factory.newInstance());
        }

        private TransferShoppingCartPresenter transferShoppingCartPresenter() {
            return injectTransferShoppingCartPresenter(TransferShoppingCartPresenter_Factory.newInstance());
        }

        /**
         * Only the presenter field is set. It comes from the local presenter method, so each
         * injected fragment receives its own presenter rather than one shared with other
         * fragments.
         */
        private OfflineCommonShoppingCartFragment injectOfflineCommonShoppingCartFragment2(OfflineCommonShoppingCartFragment fragment) {
            OfflineCommonShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineCommonShoppingCartPresenter());
            return fragment;
        }

        /**
         * This presenter uses constructor injection instead of member injection, so both managers
         * are in place from the moment it exists. A new presenter is made on each call.
         */
        private WorkOrderListPresenter workOrderListPresenter() {
            return new WorkOrderListPresenter(ApplicationComponentImpl.workOrderManager(appComponent),
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
        }

        /**
         * The offline order manager is read from the application component, not from anything tied
         * to this fragment. The same object is returned so the call can be chained.
         */
        private OfflineCommonShoppingCartPresenter injectOfflineCommonShoppingCartPresenter(OfflineCommonShoppingCartPresenter presenter) {
            OfflineCommonShoppingCartPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return presenter;
        }

        /**
         * Like the work order list presenter, it gets its manager through the constructor, and
         * each call builds a new instance.
         */
        private WorkOrderProductPresenter workOrderProductPresenter() {
            return new WorkOrderProductPresenter(ApplicationComponentImpl.workOrderManager(appComponent));
        }

        /**
         * The presenter helper runs first and completes the presenter's own member injection. Only
         * then is the presenter assigned to the fragment, so the fragment never holds a presenter
         * whose registry is still unset.
         */
        private StockOrderWarehousingFragment injectStockOrderWarehousingFragment2(StockOrderWarehousingFragment fragment) {
            StockOrderWarehousingFragment_MembersInjector.injectPresenter(fragment, stockOrderWarehousingPresenter());
            return fragment;
        }

        /**
         * Sets the registry on an existing presenter and returns it. The warehousing fragment
         * helper relies on this helper to finish the presenter before the fragment holds it.
         */
        private StockOrderWarehousingPresenter injectStockOrderWarehousingPresenter(StockOrderWarehousingPresenter presenter) {
            StockOrderWarehousingPresenter_MembersInjector.injectManagerRegistry(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * The manager is placed directly on the fragment with no presenter in between. It comes
         * from the application component's provider, so it is not owned by this fragment.
         */
        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment2(OfflineOrderPlacingFragment fragment) {
            OfflineOrderPlacingFragment_MembersInjector.injectOfflineOrderManager(fragment,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return fragment;
        }

        /**
         * The registry is read from the application component's provider at each call. The same
         * presenter is returned for chaining.
         */
        private StockShoppingCartPresenter injectStockShoppingCartPresenter(StockShoppingCartPresenter presenter) {
            StockShoppingCartPresenter_MembersInjector.injectManagerRegistry(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * The supplier manager comes from an accessor on the application component, and the
         * presenter passed in is returned unchanged apart from that field.
         */
        private SupplierListPresenter injectSupplierListPresenter(SupplierListPresenter presenter) {
            SupplierListPresenter_MembersInjector.injectSupplierManager(presenter,
                    ApplicationComponentImpl.supplierManager(appComponent));
            return presenter;
        }

        private TargetClientFragment injectTargetClientFragment2(TargetClientFragment fragment) {
            TargetClientFragment_MembersInjector.injectPresenter(fragment, targetClientPresenter());
            return fragment;
        }

        /**
         * The presenter is taken straight from its factory and assigned as is. No member-injection
         * step runs on it here, unlike the presenters that pass through an inject helper in this
         * class.
         */
        private TransactionFlowFragment injectTransactionFlowFragment2(TransactionFlowFragment fragment) {
            TransactionFlowFragment_MembersInjector.injectPresenter(fragment,
                    TransactionFlowPresenter_Factory.newInstance());
            return fragment;
        }

        /**
         * The offline order manager is taken from the application component, and the presenter
         * passed in is the one returned.
         */
        private OfflineShoppingCartMultipleSelectPresenter injectOfflineShoppingCartMultipleSelectPresenter(OfflineShoppingCartMultipleSelectPresenter presenter) {
            OfflineShoppingCartMultipleSelectPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return presenter;
        }

        /**
         * The transfer order manager is obtained through the application component's accessor
         * method rather than a provider's get.
         */
        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment2(TransferOrderPlacingFragment fragment) {
            TransferOrderPlacingFragment_MembersInjector.injectTransferOrderManager(fragment,
                    ApplicationComponentImpl.transferOrderManager(appComponent));
            return fragment;
        }

        private AllFlowPresenter allFlowPresenter() {
            return injectAllFlowPresenter(AllFlowPresenter_Factory.newInstance());
        }

        /**
         * Only the corporation manager is set on this fragment through this helper. It is read
         * from the application component on each injection.
         */
        private OrderFragment injectOrderFragment2(OrderFragment fragment) {
            OrderFragment_MembersInjector.injectCorporationManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        private CloudOrderPresenter cloudOrderPresenter() {
            return injectCloudOrderPresenter(CloudOrderPresenter_Factory.newInstance());
        }

        /**
         * The factory result goes straight into the fragment, and each injection gets a new
         * presenter.
         */
        private OrderIncomeFragment injectOrderIncomeFragment2(OrderIncomeFragment fragment) {
            OrderIncomeFragment_MembersInjector.injectPresenter(fragment, OrderIncomePresenter_Factory.newInstance());
            return fragment;
        }

        private CommonShoppingCartPresenter commonShoppingCartPresenter() {
            return injectCommonShoppingCartPresenter(CommonShoppingCartPresenter_Factory.newInstance());
        }

        /**
         * Same pattern as the order income fragment: a factory-made presenter is assigned with
         * nothing injected into it first.
         */
        private VisitorRecordFragment injectVisitorRecordFragment2(VisitorRecordFragment fragment) {
            VisitorRecordFragment_MembersInjector.injectPresenter(fragment, VisitorRecordPresenter_Factory.newInstance());
            return fragment;
        }

        private CopyArchivePresenter copyArchivePresenter() {
            return injectCopyArchivePresenter(CopyArchivePresenter_Factory.newInstance());
        }

        /**
         * Same wiring as the order fragment: the corporation manager is taken from the application
         * component's provider and placed on the fragment.
         */
        private WarehouseOrderFragment injectWarehouseOrderFragment2(WarehouseOrderFragment fragment) {
            WarehouseOrderFragment_MembersInjector.injectCorporationManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        private CustomerPresenter customerPresenter() {
            return injectCustomerPresenter(CustomerPresenter_Factory.newInstance());
        }

        /**
         * The presenter comes directly from its factory, and every call produces a separate
         * instance.
         */
        private OrderOperateFragment injectOrderOperateFragment2(OrderOperateFragment fragment) {
            OrderOperateFragment_MembersInjector.injectPresenter(fragment, OrderOperatePresenter_Factory.newInstance());
            return fragment;
        }

        /**
         * Entry point for this fragment type; the private helper it calls does the field
         * assignments.
         */
        @Override
        public void injectDeliveryOrderListFragment(DeliveryOrderListFragment fragment) {
            injectDeliveryOrderListFragment2(fragment);
        }

        @Override
        public void injectShoppingCartMultipleSelectFragment(ShoppingCartMultipleSelectFragment fragment) {}

        @Override
        public void injectProductMultipleChoiceFragment(ProductMultipleChoiceFragment fragment) {
            injectProductMultipleChoiceFragment2(fragment);
        }

        @Override
        public void injectOrderIncomeFragment(OrderIncomeFragment fragment) {
            injectOrderIncomeFragment2(fragment);
        }

        @Override
        public void injectMaterialOrderFragment(MaterialOrderFragment fragment) {
            injectMaterialOrderFragment2(fragment);
        }

        @Override
        public void injectOfflineOrderListFragment(OfflineOrderListFragment fragment) {
            injectOfflineOrderListFragment2(fragment);
        }

        @Override
        public void injectProductMultipleShareFragment(ProductMultipleShareFragment fragment) {
            injectProductMultipleShareFragment2(fragment);
        }

        @Override
        public void injectStockOrderListFragment(StockOrderListFragment fragment) {
            injectStockOrderListFragment2(fragment);
        }

        @Override
        public void injectMainProductListFragment(MainProductListFragment fragment) {
            injectMainProductListFragment2(fragment);
        }

        @Override
        public void injectCommonShoppingCartFragment(CommonShoppingCartFragment fragment) {
            injectCommonShoppingCartFragment2(fragment);
        }

        @Override
        public void injectShareProductImageFragment(ShareProductImageFragment fragment) {
            injectShareProductImageFragment2(fragment);
        }

        @Override
        public void injectOfflineCustomerListFragment(OfflineCustomerListFragment fragment) {
            injectOfflineCustomerListFragment2(fragment);
        }

        @Override
        public void injectMaterialFragment(MaterialFragment fragment) {
            injectMaterialFragment2(fragment);
        }

        @Override
        public void injectProductDetailStockFragment(ProductDetailStockFragment fragment) {
            injectProductDetailStockFragment2(fragment);
        }

        @Override
        public void injectIncomeFlowFragment(IncomeFlowFragment fragment) {
            injectIncomeFlowFragment2(fragment);
        }

        @Override
        public void injectStockCommonFragment(StockCommonFragment fragment) {
            injectStockCommonFragment2(fragment);
        }

        @Override
        public void injectTransferOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
            injectTransferOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectWorkOrderMainFragment(WorkOrderMainFragment fragment) {}

        @Override
        public void injectOrderFragment(OrderFragment fragment) {
            injectOrderFragment2(fragment);
        }

        @Override
        public void injectRepairOrderOperateFragment(RepairOrderOperateFragment fragment) {
            injectRepairOrderOperateFragment2(fragment);
        }

        @Override
        public void injectSearchProductListFragment(SearchProductListFragment fragment) {
            injectSearchProductListFragment2(fragment);
        }

        @Override
        public void injectTransactionFlowFragment(TransactionFlowFragment fragment) {
            injectTransactionFlowFragment2(fragment);
        }

        @Override
        public void injectProductDetailFragment(ProductDetailFragment fragment) {
            injectProductDetailFragment2(fragment);
        }

        @Override
        public void injectOfflineCommonShoppingCartFragment(OfflineCommonShoppingCartFragment fragment) {
            injectOfflineCommonShoppingCartFragment2(fragment);
        }

        @Override
        public void injectSupplierListFragment(SupplierListFragment fragment) {
            injectSupplierListFragment2(fragment);
        }

        @Override
        public void injectCopyProductDetailFragment(CopyProductDetailFragment fragment) {
            injectCopyProductDetailFragment2(fragment);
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

        @Override
        public void injectShoppingCartFragment(ShoppingCartFragment fragment) {
            injectShoppingCartFragment2(fragment);
        }

        @Override
        public void injectCopyProductListFragment(CopyProductListFragment fragment) {
            injectCopyProductListFragment2(fragment);
        }

        @Override
        public void injectOfflineProductListFragment(OfflineProductListFragment fragment) {
            injectOfflineProductListFragment2(fragment);
        }

        @Override
        public void injectOrderSendFragment(OrderSendFragment fragment) {
            injectOrderSendFragment2(fragment);
        }

        @Override
        public void injectQuoteCartFragment(QuoteCartFragment fragment) {
            injectQuoteCartFragment2(fragment);
        }

        @Override
        public void injectWarehouseOrderFragment(WarehouseOrderFragment fragment) {
            injectWarehouseOrderFragment2(fragment);
        }

        @Override
        public void injectCloudOrderFragment(CloudOrderFragment fragment) {
            injectCloudOrderFragment2(fragment);
        }

        @Override
        public void injectStockCountFragment(StockCountFragment fragment) {
            injectStockCountFragment2(fragment);
        }

        @Override
        public void injectTransferShoppingCartFragment(TransferShoppingCartFragment fragment) {
            injectTransferShoppingCartFragment2(fragment);
        }

        @Override
        public void injectMaterialOrderPlacingFragment(MaterialOrderPlacingFragment fragment) {
            injectMaterialOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectDrawerMenuFragment(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment2(fragment);
        }

        @Override
        public void injectSpeechFragment(SpeechFragment fragment) {
            injectSpeechFragment2(fragment);
        }

        @Override
        public void injectColumnSettingFragment(ColumnSettingFragment fragment) {
            injectColumnSettingFragment2(fragment);
        }

        @Override
        public void injectQuoteProductMultipleChoiceFragment(QuoteProductMultipleChoiceFragment fragment) {
            injectQuoteProductMultipleChoiceFragment2(fragment);
        }

        @Override
        public void injectWorkOrderProductFragment(WorkOrderProductFragment fragment) {
            injectWorkOrderProductFragment2(fragment);
        }

        @Override
        public void injectOfflineShoppingCartFragment(OfflineShoppingCartFragment fragment) {
            injectOfflineShoppingCartFragment2(fragment);
        }

        @Override
        public void injectOrderListFragment(OrderListFragment fragment) {
            injectOrderListFragment2(fragment);
        }

        @Override
        public void injectInStockOrderPlacingFragment(InStockOrderPlacingFragment fragment) {
            injectInStockOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectAllFlowFragment(AllFlowFragment fragment) {
            injectAllFlowFragment2(fragment);
        }

        @Override
        public void injectAuxiliaryFragment(AuxiliaryFragment fragment) {
            injectAuxiliaryFragment2(fragment);
        }

        @Override
        public void injectProductListFragment2(ProductListFragment2 fragment) {
            injectProductListFragment22(fragment);
        }

        @Override
        public void injectStockProductDetailFragment(StockProductDetailFragment fragment) {
            injectStockProductDetailFragment2(fragment);
        }

        @Override
        public void injectOrderPlacingFragment(OrderPlacingFragment fragment) {
            injectOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectOrderOperateFragment(OrderOperateFragment fragment) {
            injectOrderOperateFragment2(fragment);
        }

        @Override
        public void injectStockOrderWarehousingFragment(StockOrderWarehousingFragment fragment) {
            injectStockOrderWarehousingFragment2(fragment);
        }

        @Override
        public void injectReceiveOrderListFragment(ReceiveOrderListFragment fragment) {
            injectReceiveOrderListFragment2(fragment);
        }

        @Override
        public void injectOfflineProductMultipleSelectFragment(OfflineProductMultipleSelectFragment fragment) {
            injectOfflineProductMultipleSelectFragment2(fragment);
        }

        @Override
        public void injectOfflineShoppingCartMultipleSelectFragment(OfflineShoppingCartMultipleSelectFragment fragment) {
            injectOfflineShoppingCartMultipleSelectFragment2(fragment);
        }

        @Override
        public void injectProductRecordFragment(ProductRecordFragment fragment) {
            injectProductRecordFragment2(fragment);
        }

        @Override
        public void injectCustomTypeDialogFragment(CustomTypeDialogFragment fragment) {
            injectCustomTypeDialogFragment2(fragment);
        }

        @Override
        public void injectStockOrderPlacingFragment(StockOrderPlacingFragment fragment) {
            injectStockOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectOfflineOrderPlacingFragment(OfflineOrderPlacingFragment fragment) {
            injectOfflineOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectDeliveryListFragment(DeliveryListFragment fragment) {
            injectDeliveryListFragment2(fragment);
        }

        @Override
        public void injectMaterialOrderOperateFragment(MaterialOrderOperateFragment fragment) {
            injectMaterialOrderOperateFragment2(fragment);
        }

        @Override
        public void injectCustomerListFragment(CustomerListFragment fragment) {
            injectCustomerListFragment2(fragment);
        }

        @Override
        public void injectWorkOrderListFragment(WorkOrderListFragment fragment) {
            injectWorkOrderListFragment2(fragment);
        }

        @Override
        public void injectTransferOrderListFragment(TransferOrderListFragment fragment) {
            injectTransferOrderListFragment2(fragment);
        }

        @Override
        public void injectTargetClientFragment(TargetClientFragment fragment) {
            injectTargetClientFragment2(fragment);
        }

        @Override
        public void injectCustomerFragment(CustomerFragment fragment) {}

        @Override
        public void injectVisitorRecordFragment(VisitorRecordFragment fragment) {
            injectVisitorRecordFragment2(fragment);
        }

        @Override
        public void injectShareH5Fragment(ShareH5Fragment fragment) {
            injectShareH5Fragment2(fragment);
        }

        @Override
        public void injectReworkCartFragment(ReworkCartFragment fragment) {
            injectReworkCartFragment2(fragment);
        }

        @Override
        public void injectRepairOrderListFragment(RepairOrderListFragment fragment) {
            injectRepairOrderListFragment2(fragment);
        }

        @Override
        public void injectBatchPrintLabelFragment(BatchPrintLabelFragment fragment) {
            injectBatchPrintLabelFragment2(fragment);
        }

        @Override
        public void injectStockShoppingCartFragment(StockShoppingCartFragment fragment) {
            injectStockShoppingCartFragment2(fragment);
        }

        @Override
        public void injectStockCountSearchProductListFragment(StockCountSearchProductListFragment fragment) {
            injectStockCountSearchProductListFragment2(fragment);
        }
    }

    /**
     * Builder for the view-model component. The application and retained-activity components are
     * fixed when the builder is created. The saved-state handle and the owner must both be set
     * through the setters before build.
     */
    private static final class FragmentCBuilderImpl implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycleHandle owner;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private FragmentCBuilderImpl(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelSubcomponent build() {
            // Throws IllegalStateException when setSavedStateHandle was never called. The handle
            // is checked before the owner, so if both are missing the error reports the handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(owner, ViewModelLifecycleHandle.class);
            // Each call creates a new component. Calling build twice on one builder gives two
            // separate components that share the same handle and owner objects.
            return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, owner);
        }

        @Override
        public FragmentCBuilderImpl setSavedStateHandle(SavedStateHandle handle) {
            // A null handle is rejected here with a NullPointerException, at the point of the
            // mistake rather than later in build. Calling the setter again replaces the earlier
            // value, and the last one set wins.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public FragmentCBuilderImpl setOwner(ViewModelLifecycleHandle owner) {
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
            // Throws IllegalStateException if setFragment was never called. A component is never
            // created without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new fragment component on every call. A second build over the same builder yields
            // another component bound to the same fragment.
            return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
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
    private static final class ActivityComponentBuilder implements ActivitySubcomponent.ActivitySubcomponentBuilder {
        private Activity activity;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private ActivityComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivitySubcomponent build() {
            // Throws IllegalStateException if setActivity was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every call creates a separate activity component over the same two parent
            // components.
            return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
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
    private static final class ActivityComponentFactory implements ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
        private final ApplicationComponentImpl singletonComponent;

        private ActivityComponentFactory(ApplicationComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // A new retained component on each call, always tied to the one application component
            // this factory was given. The factory keeps no instance of its own.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }
}
