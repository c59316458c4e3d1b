/*
 * Defines the per-fragment Dagger subcomponent. A caller passes a Fragment to its builder, builds
 * it, and then uses it through the many injector interfaces it implements, one for each screen or
 * feature. Dagger satisfies each interface method from this subcomponent's bindings plus those of
 * its parent. The Fragment handed to the builder is itself a binding, so anything injected here
 * can depend on the current fragment. FragmentBindingModule declares this subcomponent and exposes
 * its builder as Hilt's FragmentComponentBuilder. The DefaultViewModelFactories entry point lets
 * Hilt look up ViewModel factories for the fragment.
 */
package com.cytatix.operator.base;

import androidx.fragment.app.Fragment;


import dagger.BindsInstance;
import dagger.Subcomponent;


/**
 * Adding an injector interface to this list adds its methods to the subcomponent. Every type those
 * methods need must be bound in ViewSubcomponentModule or a parent component, or the Dagger build
 * fails. The subcomponent has no scope annotation, so no binding installed here can carry a scope
 * of its own. Several interfaces share a simple name, such as FragmentInjector, in different
 * packages, so they must be written with their package; the entries from the injection and voice
 * packages are listed the same way.
 */
@Subcomponent(modules = ViewSubcomponentModule.class)
public abstract class FragmentSubcomponent implements
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        com.cytatix.operator.biz.DrawerMenuFragmentComponent,
        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentInjector,
        com.cytatix.operator.biz.cloudstore.visitor.FragmentInjector,
        com.cytatix.operator.biz.customer.CustomerFragmentInjector,
        com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragmentInjector,
        com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragmentInjector,
        com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragmentInjector,
        com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentInjector,
        com.cytatix.operator.biz.order.log.OrderIncomeFragmentInjector,
        com.cytatix.operator.biz.order.log.OrderOperateFragmentInjector,
        com.cytatix.operator.biz.product.FragmentInjector,
        com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragmentInjector,
        com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareComponent,
        com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartInjector,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartFragmentInjector,
        com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentInjector,
        com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentInjector,
        com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowInjector,
        com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragmentComponent,
        com.cytatix.operator.biz.order.log.OrderSendFragmentInjector,
        com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragmentInjector,
        com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentInjector,
        com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragmentComponent,
        com.cytatix.operator.biz.customer.CustomerListFragmentInjector,
        com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentInjector,
        com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentInjector,
        com.cytatix.operator.biz.order.OrderFragmentInjector,
        com.cytatix.operator.biz.order.orderlist.OrderListFragmentInjector,
        com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentComponent,
        com.cytatix.operator.biz.product.MainProductListInjector,
        com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentComponent,
        com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector,
        com.cytatix.operator.biz.product.list.common.ProductListFragmentInjector,
        com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentInjector,
        com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector,
        com.cytatix.operator.biz.stock.product.StockProductDetailInjector,
        com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentComponent,
        com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentComponent,
        com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentInjector,
        com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragmentComponent,
        com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.FragmentInjector,
        com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentComponent,
        com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentInjector,
        com.cytatix.operator.biz.shareH5.ShareH5FragmentInjector,
        com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentInjector,
        com.cytatix.operator.biz.materialRequisition.material.MaterialFragmentInjector,
        com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragmentInjector,
        com.cytatix.operator.biz.offline.product.OfflineProductFragmentInjector,
        com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartInjector,
        com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentInjector,
        com.cytatix.operator.biz.transfer.product.OrderPlacingFragmentInjector,
        com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentInjector,
        com.cytatix.operator.biz.delivery.DeliveryListFragmentComponent,
        com.cytatix.operator.biz.product.copyArchive.CopyProductListComponent,
        com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonShoppingCartInjector,
        com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragmentInjector,
        com.cytatix.operator.biz.supplier.SupplierListFragmentInjector,
        com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListComponent,
        com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragmentComponent,
        com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartInjector,
        com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentComponent,
        com.cytatix.operator.biz.offline.customer.OfflineCustomerListComponent,
        com.cytatix.operator.biz.offline.order.OfflineOrderListComponent,
        com.cytatix.operator.biz.offline.product.multipleSelect.FragmentInjector,
        com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartInjector,
        injection.AuxiliaryFragmentInjector,
        voice.FragmentComponent,
        com.cytatix.operator.biz.workOrder.WorkOrderMainFragmentComponent, dagger.hilt.internal.GeneratedComponent {

    // Builder through which a FragmentSubcomponent is created. Because it extends
    // FragmentComponentBuilder, it can be supplied wherever Hilt asks for that type, and it
    // inherits build() from it. Call fragment(...) first, then build().
    @Subcomponent.Builder
    interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
}
