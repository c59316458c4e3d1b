package com.cytatix.operator.base;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.biz.DrawerMenuFragmentComponent;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentInjector;
import com.cytatix.operator.biz.customer.CustomerFragmentInjector;
import com.cytatix.operator.biz.customer.CustomerListFragmentInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentComponent;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentInjector;
import com.cytatix.operator.biz.delivery.DeliveryListFragmentComponent;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragmentInjector;
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragmentInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentInjector;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragmentInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragmentInjector;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragmentInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListComponent;
import com.cytatix.operator.biz.offline.order.OfflineOrderListComponent;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductFragmentInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragmentComponent;
import com.cytatix.operator.biz.order.OrderFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderIncomeFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderOperateFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderSendFragmentInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragmentInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentComponent;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentComponent;
import com.cytatix.operator.biz.product.FragmentInjector;
import com.cytatix.operator.biz.product.MainProductListInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListComponent;
import com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragmentInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareComponent;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragmentInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentInjector;
import com.cytatix.operator.biz.shareH5.ShareH5FragmentInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonShoppingCartInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartInjector;
import com.cytatix.operator.biz.stock.product.StockProductDetailInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragmentInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentInjector;
import com.cytatix.operator.biz.supplier.SupplierListFragmentInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListComponent;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentComponent;
import com.cytatix.operator.biz.workOrder.WorkOrderMainFragmentComponent;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentComponent;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragmentComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragmentComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragmentComponent;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;


/**
 * One Dagger subcomponent serves every fragment injector in the app. Dagger generates an
 * implementation for each abstract method inherited from the interfaces below. Every type those
 * methods need must therefore resolve from this graph: the bound Fragment, ViewSubcomponentModule,
 * and whatever the parent exposes. If one interface needs a binding that isn't available, code
 * generation fails for the whole subcomponent, not just that fragment. Several interfaces share a
 * simple name (FragmentInjector, ShoppingCartFragmentInjector, OrderPlacingFragmentInjector). Only
 * one of each can be imported, so the others are written fully qualified. The unqualified
 * FragmentInjector is the one from biz.product. Adding a new injector that reuses one of these
 * names needs the same treatment. If two interfaces declare a method with the same signature,
 * Dagger implements it once, so their members must stay compatible.
 */
@Subcomponent(modules = ViewSubcomponentModule.class)
public abstract class FragmentSubcomponent implements DrawerMenuFragmentComponent, CloudOrderFragmentInjector,
        com.cytatix.operator.biz.cloudstore.visitor.FragmentInjector, CustomerFragmentInjector,
        CustomerListFragmentInjector, TransactionFlowFragmentComponent, ProductRecordFragmentInjector,
        DeliveryListFragmentComponent, DeliveryOrderListFragmentInjector, v3.FragmentInjector, MaterialFragmentInjector,
        MaterialOrderPlacingFragmentInjector, MaterialOrderFragmentInjector, MaterialOrderOperateFragmentInjector,
        TargetClientFragmentInjector, AllFlowFragmentInjector, IncomeFlowInjector, OfflineCustomerListComponent,
        OfflineOrderListComponent, OfflineOrderPlacingFragmentInjector, OfflineProductFragmentInjector,
        com.cytatix.operator.biz.offline.product.multipleSelect.FragmentInjector, OfflineShoppingCartInjector,
        OfflineCommonShoppingCartFragmentComponent
        , com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.FragmentInjector, OrderFragmentInjector,
        OrderIncomeFragmentInjector, OrderOperateFragmentInjector, OrderSendFragmentInjector, OrderListFragmentInjector,
        BatchPrintLabelFragmentComponent, ColumnSettingFragmentComponent, MainProductListInjector,
        FragmentInjector, CopyProductDetailFragmentComponent, CopyProductListComponent, SearchProductListFragmentInjector,
        StockCountSearchProductListFragmentInjector, ProductListFragmentInjector,
        ProductMultipleChoiceFragmentInjector, ProductMultipleShareComponent, ProductDetailFragmentInjector,
        ProductDetailStockFragmentInjector, QuoteCartFragmentInjector, QuoteProductFragmentInjector,
        voice.FragmentComponent, ShareH5FragmentInjector, OrderPlacingFragmentInjector,
        StockOrderPlacingFragmentInjector, ShoppingCartFragmentInjector, CommonShoppingCartInjector,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartFragmentInjector,
        CustomTypeDialogFragmentInjector, StockShoppingCartFragmentInjector, StockCommonShoppingCartInjector,
        TransferShoppingCartInjector, StockProductDetailInjector, InStockOrderPlacingFragmentInjector,
        StockOrderWarehousingFragmentInjector, StockOrderListFragmentInjector, SupplierListFragmentInjector,
        com.cytatix.operator.biz.transfer.product.OrderPlacingFragmentInjector, StockCountFragmentInjector,
        TransferOrderListComponent,
        WarehouseOrderFragmentComponent, WorkOrderMainFragmentComponent, WorkOrderListFragmentComponent,
        WorkOrderProductFragmentInjector, RepairOrderListFragmentComponent, ReceiveOrderListFragmentComponent,
        RepairOrderOperateFragmentComponent, ReworkCartInjector,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

    // Builder for this subcomponent. Because the Fragment parameter is annotated @BindsInstance,
    // the instance passed in becomes a binding that anything in this graph can inject directly.
    // Dagger treats a non-nullable @BindsInstance setter as required. Building without calling it
    // fails at runtime instead of injecting null. Only one Fragment can be bound per built
    // subcomponent, so each fragment instance needs its own.
    @Subcomponent.Builder
    interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        /**
         * The return type is the parent builder type rather than this interface. Dagger accepts a
         * supertype of the builder as the return type of a setter.
         */
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
}
