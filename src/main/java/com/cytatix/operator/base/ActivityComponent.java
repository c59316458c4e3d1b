package com.cytatix.operator.base;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import com.cytatix.operator.biz.WarehouseActivityComponent;
import com.cytatix.operator.biz.album.MallActivityInjector;
import com.cytatix.operator.biz.bulletin.MessageActivityInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailInjector;
import com.cytatix.operator.biz.bulletin.list.MessageListInjector;
import com.cytatix.operator.biz.cloudstore.CloudTemplateListener;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivityInjector;
import com.cytatix.operator.common.scan.OfflineQrCodeInjector;
import com.cytatix.operator.biz.customer.CustomerListActivityInjector;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivityInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivityInjector;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtComponent;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtComponent;
import com.cytatix.operator.biz.customer.company.CompanyMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailComponent;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivityInjector;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityInjector;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivityInjector;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivityInjector;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivityComponent;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderInjector;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerInjector;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivityInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeInjector;
import com.cytatix.operator.biz.customer.receipt.RefundActivityInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailComponent;
import com.cytatix.operator.biz.customer.settle.SettleRecordInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListComponent;
import com.cytatix.operator.biz.delivery.express.InputExpressComponent;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionComponent;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListComponent;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationCallback;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailComponent;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivityInjector;
import com.cytatix.operator.biz.jointmall.JointMallActivityInjector;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivityInjector;
import com.cytatix.operator.biz.login.ChooseLoginActivityInjector;
import com.cytatix.operator.biz.login.DataLoadingActivityInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginInjector;
import com.cytatix.operator.biz.login.SplashActivityInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivityInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginInjector;
import com.cytatix.operator.biz.login.register.RegisterCorpInjector;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationInjector;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivityInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivityInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateActivityInjector;
import com.cytatix.operator.biz.more.fund.FundActivityInjector;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivityInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewInjector;
import com.cytatix.operator.biz.more.setting.SettingActivityComponent;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivityInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivityInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivityInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCComponent;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivityInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeComponent;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreInjector;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoInjector;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagInjector;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivityInjector;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingInjector;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivityInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivityInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivityInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerInjector;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordInjector;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivityInjector;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivityInjector;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailActivityInjector;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleInjector;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingInjector;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreInjector;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastComponent;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityComponent;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityComponent;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkComponent;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageComponent;
import com.cytatix.operator.biz.more.vip.VipWebViewComponent;
import com.cytatix.operator.biz.offline.OfflineSaleComponent;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingComponent;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptActivityComponent;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductInjector;
import com.cytatix.operator.biz.offline.product.multipleSelect.ProductMultipleChoiceActivityInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivityInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderInjector;
import com.cytatix.operator.biz.order.OrderDetailInjector;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillInjector;
import com.cytatix.operator.biz.order.log.OrderLogActivityInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingInjector;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivityInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivityEntryPoint;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityEntryPoint;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivityInjector;
import com.cytatix.operator.biz.point.PointRuleListActivityInjector;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivityInjector;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivityInjector;
import com.cytatix.operator.biz.point.detail.PointDetailActivityInjector;
import com.cytatix.operator.biz.print.DeliveryPrintEntryInjector;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingInjector;
import com.cytatix.operator.biz.print.FinanceTemplateInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryListener;
import com.cytatix.operator.biz.print.PaperSizeInjector;
import com.cytatix.operator.biz.print.PrintModeInjector;
import com.cytatix.operator.biz.print.PrintSettingInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterInjector;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateInjector;
import com.cytatix.operator.biz.print.label.LabelPrintSettingComponent;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivityComponent;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListInjector;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailInjector;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelInjector;
import com.cytatix.operator.biz.print.printer.PrinterActivityInjector;
import com.cytatix.operator.biz.print.template.AddTemplateActivityInjector;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListInjector;
import com.cytatix.operator.biz.print.template.OrderTableTemplateInjector;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivityInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivityInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivityInjector;
import com.cytatix.operator.biz.product.ShareProductImageInjector;
import com.cytatix.operator.biz.product.add.AddProductAware;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivityEntryPoint;
import com.cytatix.operator.biz.product.add.brand.BrandActivityInjector;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyComponent;
import com.cytatix.operator.biz.product.add.factory.FactoryActivityComponent;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivityInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivityInjector;
import com.cytatix.operator.biz.product.add.specification.SpecSetComponent;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryComponent;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNoInjector;
import com.cytatix.operator.biz.product.add.stock.MultiWarehouseStockInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivityComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivityComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingComponent;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingComponent;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsInjector;
import com.cytatix.operator.biz.product.list.ProductListActivityInjector;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivityInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity_GeneratedInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity_GeneratedInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivityInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderEntryPoint;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitComponent;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivityInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivityInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductActivityInjector;
import com.cytatix.operator.biz.sale.SaleActivityInjector;
import com.cytatix.operator.biz.search.SearchActivityInjector;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitActivityInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityComponent;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivityComponent;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivityInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivityInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivityInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartActivityInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivityInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutComponent;
import com.cytatix.operator.biz.staff.add.AddStaffInjector;
import com.cytatix.operator.biz.staff.manager.StaffManagerListInjector;
import com.cytatix.operator.biz.statistic.MarketingActivityInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2Injector;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivityInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityInjector;
import com.cytatix.operator.biz.stockorder.detail.DetailActivityInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingActivityInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderViewInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivityInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivityInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivityInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivityInjector;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayInjector;
import com.cytatix.operator.biz.supplier.SupplierListActivityInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtInjector;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailInjector;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivityComponent;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowInjector;
import com.cytatix.operator.biz.supply.SupplyShelvesInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivityInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivityInjector;
import com.cytatix.operator.biz.userinfo.about.AboutActivityInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivityInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountActivityInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailInjector;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivityInjector;
import com.cytatix.operator.biz.workOrder.WorkOrderActivityComponent;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivityComponent;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivityComponent;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderScanResultActivityComponent;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivityComponent;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivityComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivityComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderSpecDetailActivityComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderLogActivityComponent;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.SpecRepairReceiveInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivityInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivityInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivityInjector;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivityInjector;
import com.cytatix.operator.common.scan.QRCodeActivityComponent;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivityInjector;
import dagger.hilt.internal.GeneratedComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;

/**
 * Dagger generates the implementation of this abstract class; it is created only through
 * ActivityBuilder, never with new.
 */
@Subcomponent(modules = {
        HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentBindingModule.class,
        ViewBindingModule.class,
})
public abstract class ActivityComponent implements WarehouseActivityComponent,
        MallActivityInjector,
        MessageActivityInjector,
        ContractListInjector,
        MessageDetailInjector,
        MessageListInjector,
        CloudTemplateListener,
        CloudOrderMultipleSelectActivityInjector,
        CustomerListActivityInjector,
        CustomerMultipleChoiceActivityInjector,
        CustomerAddressActivityInjector,
        com.cytatix.operator.biz.customer.category.ActivityInjector,
        ChooseCustomerDebtComponent,
        ClearCustomerDebtComponent,
        CompanyMembersInjector,
        CustomerCompanyDetailComponent,
        EditCustomerCompanyInjector,
        CustomerDetailActivityInjector,
        InvalidBindWeChatActivityInjector,
        AddCustomerActivityInjector,
        EditCustomerActivityInjector,
        FinanceFlowActivityComponent,
        HistoryOrderInjector,
        ChooseMergeCustomerInjector,
        ProductRecordActivityInjector,
        CustomerRechargeInjector,
        RefundActivityInjector,
        SettleDetailComponent,
        SettleRecordInjector,
        ExpressListComponent,
        InputExpressComponent,
        AddDistributionComponent,
        ExpressCompanyListComponent,
        ResultExpressListInjector,
        SelectDeliverymanInjector,
        MergeDeliveryTaskInjector,
        MergeDeliveryTaskDetailInjector,
        ComboDeliveryOperationInjector,
        DeliveryOperationCallback,
        SpecDeliveryOperationInjector,
        DeliveryOrderDetailComponent,
        DownloadTaskActivityInjector,
        JointMallActivityInjector,
        JointMallCustomerActivityInjector,
        ChooseLoginActivityInjector,
        DataLoadingActivityInjector,
        HaveCorporationLoginInjector,
        SplashActivityInjector,
        BindCorporationActivityInjector,
        PhoneLoginInjector,
        RegisterCorpInjector,
        SwitchCorporationInjector,
        MaterialRequisitionInjector,
        MaterialCheckOutInjector,
        MaterialOrderPlacingActivityInjector,
        MaterialOrderDetailActivityInjector,
        MaterialOrderOperateActivityInjector,
        FundActivityInjector,
        AddFlowActivityInjector,
        FlowTypeListInjector,
        FlowDetailInjector,
        FlowDetailPrintPreviewInjector,
        SettingActivityComponent,
        CloudCustomInjector,
        CloudDecorationInjector,
        CloudSettingInjector,
        CloudWarehouseActivityInjector,
        ShippingConfigActivityInjector,
        CloudStockTypeInjector,
        WatermarkActivityInjector,
        BuyPCComponent,
        CorpMangerActivityInjector,
        CorpOpenOfficialActivityInjector,
        CorpRenewActivityInjector,
        CorpServiceInjector,
        CorpUpgradeComponent,
        LiveOpenActivityInjector,
        PayCloudStoreInjector,
        CorporationInfoInjector,
        KpMiniSceneInjector,
        CustomerSettingInjector,
        CustomerTagInjector,
        DataSecurityActivityInjector,
        CurrencySettingInjector,
        LanguageSettingInjector,
        MoreSettingInjector,
        PayTypeActivityInjector,
        BuyPortInjector,
        ChoosePortInjector,
        PayOrderActivityInjector,
        PortDetailActivityInjector,
        PortManagerInjector,
        RenewRecordInjector,
        ProcessDetailActivityInjector,
        ProcessManagerActivityInjector,
        ProcessRouteDetailActivityInjector,
        ProcessRouteManagerActivityInjector,
        ProductSettingActivityInjector,
        UserDefineActivityInjector,
        ProductAttrSettingInjector,
        UnitRuleInjector,
        SaleSettingInjector,
        MultiPriceManagerInjector,
        SalePriceScaleInjector,
        SpecAttrManagerInjector,
        SpecGroupManagerInjector,
        StorageLocationDetailInjector,
        StorageLocationManagerInjector,
        EditStoreInjector,
        VoiceBroadcastComponent,
        WarehouseSettingInjector,
        CostSettingActivityComponent,
        StockScanSettingActivityComponent,
        WorkOrderCommonRemarkComponent,
        WorkOrderManageComponent,
        VipWebViewComponent,
        OfflineSaleComponent,
        OfflineCheckOutInjector,
        OfflineCustomerDetailInjector,
        OfflineDataLoadingComponent,
        OfflineOrderDetailActivityInjector,
        ReceiptActivityComponent,
        OfflineOrderPlacingActivityInjector,
        OfflineScanCodeProductInjector,
        ProductMultipleChoiceActivityInjector,
        OfflineShoppingCartMultipleSelectActivityInjector,
        UploadOrderInjector,
        OrderDetailInjector,
        ElectronicBillInjector,
        OrderLogActivityInjector,
        OrderMenuLocationSettingInjector,
        CopyOrderSettingInjector,
        OrderProductDetailInjector,
        OrderReceiptInjector,
        OrderRefundActivityInjector,
        PayStatusActivityEntryPoint,
        QRCodePayActivityEntryPoint,
        SplitOrderActivityInjector,
        PointRuleListActivityInjector,
        AddPointRuleActivityInjector,
        PointAdjustActivityInjector,
        PointDetailActivityInjector,
        DeliveryPrintEntryInjector,
        ElectronicBillingTemplateSettingInjector,
        FeiEPrintSettingInjector,
        FinanceTemplateInjector,
        OfflinePrintEntryListener,
        PaperSizeInjector,
        PrintModeInjector,
        PrintSettingInjector,
        CloudPrinterInjector,
        BindCloudPrinterInjector,
        AutoPrintTemplateInjector,
        DeliverPrintSettingInjector,
        DeliverPrintTemplateInjector,
        LabelPrintSettingComponent,
        LabelPrintTemplateListInjector,
        LabelTemplateSettingInjector,
        BatchPrintLabelActivityComponent,
        CloudLabelTemplateListInjector,
        CloudLabelTemplateDetailInjector,
        OrderPrintLabelInjector,
        PrinterActivityInjector,
        AddTemplateActivityInjector,
        FinancePreviewTemplateInjector,
        FinanceTemplateListInjector,
        OrderTableTemplateInjector,
        PreviewTemplateNewActivityInjector,
        PrintTemplateListActivityInjector,
        SpecificationTemplateListActivityInjector,
        ShareProductImageInjector,
        AddProductAware,
        BarcodeActivityEntryPoint,
        BrandActivityInjector,
        ComboProductQtyComponent,
        FactoryActivityComponent,
        SkuPriceEditActivityInjector,
        ProcedureActivityInjector,
        SpecSetComponent,
        SpecificationCategoryComponent,
        ActivitySpecificationNoInjector,
        MultiWarehouseStockInjector,
        SubAuxiliaryMaterialComponent,
        CopyProductActivityComponent,
        CopyProductDetailComponent,
        CopyProductDetailMultiSpecActivityComponent,
        CopyProductEntranceComponent,
        CopyProductPriceSettingComponent,
        CopyProductSettingComponent,
        GraphicDetailsInjector,
        ProductListActivityInjector,
        ScanCodeProductActivityInjector,
        ProductMultipleChoiceActivity_GeneratedInjector,
        ProductMultipleChoiceNewActivity_GeneratedInjector,
        ProductMultipleShareActivityInjector,
        BulkOrderEntryPoint,
        BatchInventoryWarningInjector,
        BatchModifyPriceInjector,
        BatchPriceLimitComponent,
        NewEditStockActivityInjector,
        ProductDetailActivityInjector,
        StockDetailActivityInjector,
        QuoteProductActivityInjector,
        SaleActivityInjector,
        SearchActivityInjector,
        ShareBenefitActivityInjector,
        CheckOutActivityComponent,
        CheckOutSettingActivityComponent,
        OrderPlacingActivityInjector,
        StockOrderPlacingActivityInjector,
        LastPriceActivityInjector,
        ShoppingCartActivityInjector,
        SelectProductInjector,
        StockCheckOutActivityInjector,
        OtherExpensesInjector,
        ModuleProductListActivityInjector,
        com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.ActivityInjector,
        TransferCheckOutComponent,
        AddStaffInjector,
        StaffManagerListInjector,
        MarketingActivityInjector,
        StatisticActivity2Injector,
        BatchUpdateStockInjector,
        ProductSupplierActivityInjector,
        ReplenishmentActivityInjector,
        com.cytatix.operator.biz.stock.stockflow.ActivityInjector,
        DetailActivityInjector,
        WarehousingActivityInjector,
        FastOrderViewInjector,
        FastOrderDetailInjector,
        StockFindOrderActivityInjector,
        DeliDeliveryOrderDetailActivityInjector,
        InStockOrderPlacingInjector,
        InStockTaskInjector,
        StockOrderLogActivityInjector,
        StockOrderRefundActivityInjector,
        StockOrderPayInjector,
        SupplierListActivityInjector,
        ChooseSupplierDebtInjector,
        ClearSupplierDebtInjector,
        SupplierDetailInjector,
        EditSupplierActivityComponent,
        SupplierFinanceFlowInjector,
        com.cytatix.operator.biz.supplier.priceset.ActivityInjector,
        SupplyShelvesInjector,
        TransferOrderDetailActivityInjector,
        TransferProductDetailActivityInjector,
        AboutActivityInjector,
        LogOffActivityInjector,
        SwitchStaffInjector,
        StockCountActivityInjector,
        StockCountOrderDetailInjector,
        StockProductDetailInjector,
        MergeStockCountActivityInjector,
        WorkOrderActivityComponent,
        WorkOrderDetailActivityComponent,
        OperateRecordActivityComponent,
        WorkOrderScanResultActivityComponent,
        WorkOrderPlacingActivityComponent,
        SelectProcessActivityComponent,
        RepairOrderDetailActivityComponent,
        RepairOrderSpecDetailActivityComponent,
        RepairOrderLogActivityComponent,
        RepairReceiveInjector,
        SpecRepairReceiveInjector,
        ReceiveOrderDetailInjector,
        ReceiveOrderSkuInjector,
        RepairOrderCheckOutActivityInjector,
        RepairOrderWorkOrderSelectActivityInjector,
        RepairOrderPlacingActivityInjector,
        WorkOrderVerifyActivityInjector,
        OfflineQrCodeInjector,
        QRCodeActivityComponent,
        JointMallQRCodeActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    // Dagger supplies one implementation of this builder, and ActivityBuilderModule exposes it as
    // ActivityComponentBuilder, so callers ask for that type and get a fresh builder per request.
    @Subcomponent.Builder
    interface ActivityBuilder extends ActivityComponentBuilder {
        @Override
        ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
