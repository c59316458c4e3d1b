package com.cytatix.operator.base;

import com.cytatix.operator.biz.staff.add.AddStaffMembersInjector;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeMembersInjector;
import com.cytatix.operator.biz.customer.edit.AddCustomerMembersInjector;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailMembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.PresenterFieldInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.search.SearchPresenterMembersInjector;
import com.cytatix.operator.common.scan.QrCodeScanPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivityMembersInjector;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.order.log.OrderLogActivityMembersInjector;
import com.cytatix.operator.biz.order.OrderFragmentMembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivityMembersInjector;
import com.cytatix.operator.biz.offline.OfflineSaleActivityMembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivityMembersInjector;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivityMembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterMembersInjector;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailPresenterFactory;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterMembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivityMembersInjector;
import android.app.Activity;
import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragmentMembersInjector;
import presenter.AuxiliaryPresenter;
import com.cytatix.operator.biz.bulletin.BulletinPresenter;
import com.cytatix.operator.biz.bulletin.BulletinPresenter_Factory;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.list.BulletinListPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity_MembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity;
import com.cytatix.operator.biz.customer.CustomerPresenter;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivityMembersInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivityMembersInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentMembersInjector;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.settle.SettleOrderPresenter;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleViewModel;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragmentMembersInjector;
import com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterFactory;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenter;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.DeliverymanPresenter;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivityMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivityMembersInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterFactory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterImpl;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskPresenter2;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivityMembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallPresenter;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment;
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragment;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivity;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenter;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenterFactory;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragment;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderListPresenter;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewMembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpManagerPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingPresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenterFactory;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerRepository;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.process.ProcessListPresenter;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter_Factory;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailPresenter;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.WarehouseCostPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderSettingPresenter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptActivityMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivityInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.OrderDetailPresenterInjector;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderSendFragment;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivityMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterFactory;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterMembersInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivityMembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivity;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleMembersInjector;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivity;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl;
import com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.template.PrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.label.LabelPrintPresenter;
import com.cytatix.operator.biz.print.label.LabelTemplatePresenter;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterViewModel;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.ShareProductImageMembersInjector;
import com.cytatix.operator.biz.product.add.AddProductPresenter;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivityMembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter;
import com.cytatix.operator.biz.product.add.brand.BrandPresenterFactory;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivity;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivityMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterProvider;
import com.cytatix.operator.biz.product.add.specification.SpecificationPresenterImpl;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNoMembersInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyArchivePresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListActivityMembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.InventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter_Factory;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentMembersInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceFragment;
import com.cytatix.operator.biz.sale.speech.SpeechFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.search.SearchActivityMembersInjector;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenterFactory;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.biz.shareH5.ShareH5FragmentMembersInjector;
import com.cytatix.operator.biz.shareH5.ShareH5Presenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPricePresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailMembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.WarehousingActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.FindOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.financeflow.FinanceFlowPresenter;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailPresenter;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordPresenterImpl;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragment;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentMembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.ReworkCheckOutPresenter;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.ReworkOrderPlacingPresenter;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity_MembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivityMembersInjector;
import com.cytatix.operator.common.scan.QrCodeScanPresenter;
import com.cytatix.operator.common.scan.ScanPresenter;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodePresenter;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.ProvideDataManagerFactory;
import com.cytatix.operator.inject.module.ProvideTaskManagerFactory;
import com.cytatix.operator.inject.module.TemplateManagerProvider;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.manager.StockOrderManager;
import com.cytatix.operator.manager.TemplateManager;
import com.cytatix.operator.manager.WarehouseManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.StockFlagChecker;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

// Pending piece of ActivityInjectors (not in the build: build/excluded.txt lists it). It holds,
// unchanged, the members of ActivityInjectors.java that name classes not compiled yet (grouped by
// the nested component class they belong to), and the injector interfaces that ActivityComponent /
// FragmentSubcomponent implement for those screens. Each member moves back into
// ActivityInjectors.java once the classes it names are in the build.
final class ActivityInjectors {
  private static final class ApplicationComponentImpl {






        private TemplateManager templateManager() {
            return TemplateManagerProvider.provideTemplateManager(managerModule, sessionManager.get());
        }
  }
  private static final class ActivityComponentImpl {
    private SettleOrderPresenter createSettleOrderPresenter() {
      return injectSettleOrderPresenter(SettleOrderPresenter_Factory.newInstance());
    }

    /**
     * Factory-built with the corporation manager as its one constructor argument; no further
     * injection step runs on it.
     */
    private CorpManagerPresenter createCorpManagerPresenter() {
      return CorpManagerPresenter_Factory.newInstance(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    /**
     * Built through its constructor with two bulletin sources. The first comes through a
     * provider's get(), and the second straight from an accessor with no provider involved.
     */
    private BulletinListPresenter createBulletinListPresenter() {
      return new BulletinListPresenter(
          (BulletinManager) ApplicationComponentImpl.bulletinManagerProvider(singletonCImpl).get(),
          ApplicationComponentImpl.bulletinListManager(singletonCImpl));
    }

    /**
     * Sets the product manager from its direct accessor and returns the instance passed in.
     */
    private InventoryWarningPresenter injectInventoryWarningPresenter(
        InventoryWarningPresenter instance) {
      InventoryWarningPresenter_MembersInjector.injectMProductManager(instance,
          ApplicationComponentImpl.productManager(singletonCImpl));
      return instance;
    }

        private WorkOrderSettingPresenter createWorkOrderSettingPresenter() {
            return new WorkOrderSettingPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PrintTemplatePresenterImpl createPrintTemplatePresenter() {
            return new PrintTemplatePresenterImpl(ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

        private ProcessListPresenter createProcessListPresenter() {
            return new ProcessListPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private TransferProductPresenter injectTransferProductPresenter(TransferProductPresenter presenter) {
            // The transfer manager is read directly from the application component and set as a
            // field. The presenter passed in is returned unchanged otherwise.
            TransferProductPresenter_MembersInjector.injectTransferManager(presenter, ApplicationComponentImpl.getTransferManager(singletonCImpl));
            return presenter;
        }

        private ScanPresenter provideScanPresenter() {
            // The factory instance passes through injectScanPresenter2 before being returned.
            return injectScanPresenter2(ScanPresenter_Factory.newInstance());
        }

        /**
         * Only the setting manager is injected, and it overwrites any value the presenter already
         * held.
         */
        private SpecificationPresenterImpl injectSpecificationPresenterImpl(SpecificationPresenterImpl instance) {
            SpecificationPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(singletonCImpl));
            return instance;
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

        /**
         * Build-then-inject, like the other factory-based create methods.
         */
        private LabelPrintPresenter createLabelPrintPresenter() {
            return injectLabelPrintPresenter(LabelPrintPresenter_Factory.newInstance());
        }

        /**
         * Argument order is the corporation manager, then the print manager.
         */
        private LabelTemplatePresenter createLabelTemplatePresenter() {
            return new LabelTemplatePresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

    private MaterialOrderDetailPresenter createMaterialOrderDetailPresenter() {
      // A fresh presenter per call, taking the material manager from its direct accessor.
      return new MaterialOrderDetailPresenter(ApplicationComponentImpl.materialManager(singletonCImpl));
    }

    private CopyProductPresenter injectCopyProductPresenter(
        CopyProductPresenter instance) {
      CopyProductPresenter_MembersInjector.injectSessionManager2(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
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

        private ExpressListPresenterImpl provideExpressPresenter() {
            // ExpressListPresenterFactory.provide() creates the instance, and
            // injectExpressPresenter2 completes it.
            return injectExpressPresenter2(ExpressListPresenterFactory.provide());
        }

        /**
         * Static path that runs member injection on a StockProductDetailPresenter the caller
         * already created. It returns the instance given, now injected.
         */
        static StockProductDetailPresenter injectStockCountPresenter(ActivityComponentImpl component, StockProductDetailPresenter instance) {
            return component.injectStockCountHelper(instance);
        }

        /**
         * Member injection for a presenter built elsewhere. The order manager is read from its
         * provider at this call.
         */
        private ExpressListPresenter injectExpressListPresenter(ExpressListPresenter instance) {
            ExpressListPresenterMembersInjector.injectExpressManager(instance,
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

        /**
         * Build-then-inject: the object exists before injectInputExpressPresenter sets its
         * members.
         */
        private InputExpressPresenter createInputExpressPresenter() {
            return injectInputExpressPresenter(InputExpressPresenter_Factory.newInstance());
        }

    private BulletinPresenter createBulletinPresenter() {
      return injectBulletinPresenter(BulletinPresenter_Factory.newInstance());
    }

        /**
         * The factory instance receives its members only after construction.
         */
        private CustomerDetailPresenter createCustomerDetailPresenter() {
            return injectCustomerDetailPresenter(new com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter());
        }
        private static final class SwitchingProvider<T> implements Provider<T> {
            public T get() {
                switch (id) {
          case 0:
          // The presenter is created through its factory and then passed through this component's
          // injection helper before it is returned. Callers therefore always receive an instance
          // with its members already set.
          return (T) ActivityComponentImpl.injectStockCountPresenter(activityCImpl, StockProductDetailPresenterFactory.newInstance());

          // An unknown id throws AssertionError carrying the id value. This makes an id with no
          // case here fail loudly instead of returning null.
                                                }
            }
        }
  }
  private static final class FragmentComponentImpl {
    private StockCartPresenter injectStockCartPresenter(StockCartPresenter instance) {
      StockCartPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      StockCartPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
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

    private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter offlineCartCommonPresenter() {
      return injectOfflineCartCommonPresenter(com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter productSharePresenter() {
      return injectProductSharePresenter(com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.delivery.DeliveryPresenter injectDeliveryPresenter(
        com.cytatix.operator.biz.delivery.DeliveryPresenter instance) {
      // The delivery presenters and stock count presenter each get the whole manager registry, not
      // single managers.
      com.cytatix.operator.biz.delivery.DeliveryPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.product.list.SearchProductListPresenter searchProductListPresenter() {
      return injectSearchProductListPresenter(com.cytatix.operator.biz.product.list.SearchProductListPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter stockOrderLogPresenter() {
      return injectStockOrderLogPresenter(com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter flowSelectPresenter() {
      // Constructor-built with only the corporation manager, fetched from its provider at the
      // moment the presenter is made.
      return new com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter(appComponent.corporationManagerProvider.get());
    }

        private CopyArchivePresenter copyArchivePresenter() {
            return injectCopyArchivePresenter(CopyArchivePresenter_Factory.newInstance());
        }

        private CustomerPresenter customerPresenter() {
            return injectCustomerPresenter(CustomerPresenter_Factory.newInstance());
        }

    private com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter reworkCartPresenter() {
      // Four managers are passed in the constructor order. A change to the ReworkCartPresenter
      // constructor must be mirrored here.
      return new com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter(appComponent.cartManager(), appComponent.getRepairManager(), appComponent.corporationManagerProvider.get(),
          appComponent.sessionManagerProvider.get());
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

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter receiveOrderListPresenter() {
      // Constructor-built: the repair manager is a required argument, so the presenter cannot
      // exist without it.
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter(appComponent.getRepairManager());
    }
  }
}
