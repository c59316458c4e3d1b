package com.cytatix.operator.base;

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
import auxiliary.AuxiliaryAdapter;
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
// implements ActivityComponent: com.cytatix.operator.biz.bulletin.MessageActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.customer.address.CustomerAddressActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.customer.company.CompanyMembersInjector
// implements ActivityComponent: com.cytatix.operator.biz.customer.company.CustomerCompanyDetailComponent
// implements ActivityComponent: com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.customer.edit.AddCustomerActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.customer.settle.SettleRecordInjector
// implements ActivityComponent: com.cytatix.operator.biz.delivery.express.InputExpressComponent
// implements ActivityComponent: com.cytatix.operator.biz.delivery.express.distribution.AddDistributionComponent
// implements ActivityComponent: com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanInjector
// implements ActivityComponent: com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskInjector
// implements ActivityComponent: com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationInjector
// implements ActivityComponent: com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailComponent
// implements ActivityComponent: com.cytatix.operator.biz.downloadTask.DownloadTaskActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.jointmall.JointMallActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutInjector
// implements ActivityComponent: com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.fund.addflow.AddFlowActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.corpmanger.BuyPCComponent
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.corporation.CorporationInfoInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.customersetting.CustomerTagInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.moresetting.MoreSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.paytype.PayTypeActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.portmanager.ChoosePortInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.process.ProcessDetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastComponent
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.offline.OfflineSaleComponent
// implements ActivityComponent: com.cytatix.operator.biz.offline.load.OfflineDataLoadingComponent
// implements ActivityComponent: com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.offline.product.OfflineScanCodeProductInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.OrderDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.log.OrderLogActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.orderproduct.OrderProductDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.orderrefund.OrderRefundActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityEntryPoint
// implements ActivityComponent: com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.OfflinePrintEntryListener
// implements ActivityComponent: com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.printer.PrinterActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.template.FinancePreviewTemplateInjector
// implements ActivityComponent: com.cytatix.operator.biz.print.template.FinanceTemplateListInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.ShareProductImageInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.add.barcode.BarcodeActivityEntryPoint
// implements ActivityComponent: com.cytatix.operator.biz.product.add.brand.BrandActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.add.procedure.ProcedureActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNoInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialComponent
// implements ActivityComponent: com.cytatix.operator.biz.product.copyArchive.CopyProductDetailComponent
// implements ActivityComponent: com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingComponent
// implements ActivityComponent: com.cytatix.operator.biz.product.copyArchive.CopyProductSettingComponent
// implements ActivityComponent: com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.list.ProductListActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity_GeneratedInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitComponent
// implements ActivityComponent: com.cytatix.operator.biz.product.productDetail.NewEditStockActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.productDetail.ProductDetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.product.productDetail.StockDetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.search.SearchActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesInjector
// implements ActivityComponent: com.cytatix.operator.biz.staff.add.AddStaffInjector
// implements ActivityComponent: com.cytatix.operator.biz.stock.product.BatchUpdateStockInjector
// implements ActivityComponent: com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.detail.DetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.detail.WarehousingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.fastOrder.FastOrderViewInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.instock.InStockTaskInjector
// implements ActivityComponent: com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.supplier.detail.SupplierDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivityComponent
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivityInjector
// implements ActivityComponent: com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivityInjector
// implements ActivityComponent: com.cytatix.operator.common.scan.OfflineQrCodeInjector
// implements ActivityComponent: com.cytatix.operator.common.scan.QRCodeActivityComponent
// implements ActivityComponent: com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivityInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.customer.CustomerListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.delivery.DeliveryListFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.materialRequisition.material.MaterialFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.customer.OfflineCustomerListComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.order.OfflineOrderListComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.product.OfflineProductFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.product.multipleSelect.FragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.FragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.order.OrderFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.order.orderlist.OrderListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.MainProductListInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.copyArchive.CopyProductListComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.list.common.ProductListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shareH5.ShareH5FragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonShoppingCartInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.stock.product.StockProductDetailInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.supplier.SupplierListFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.transfer.product.OrderPlacingFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentInjector
// implements FragmentSubcomponent: com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragmentComponent
// implements FragmentSubcomponent: com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartInjector
// implements FragmentSubcomponent: injection.AuxiliaryFragmentInjector
// implements FragmentSubcomponent: voice.FragmentComponent
final class ActivityInjectors {
  private static final class ApplicationComponentImpl {






        private TemplateManager templateManager() {
            return TemplateManagerProvider.provideTemplateManager(managerModule, sessionManager.get());
        }
  }
  private static final class ActivityComponentImpl {





        @SuppressWarnings("NullAway")
        private FinancePreviewTemplateActivity injectFinancePreviewTemplate2(FinancePreviewTemplateActivity instance) {
            // Both managers are built by provider calls made for this injection alone. Nothing is
            // shared with FinanceFlowActivity's print manager.
            FinancePreviewTemplateActivity_MembersInjector.injectPrintManager(instance, singletonCImpl.managerPrintManager());
            FinancePreviewTemplateActivity_MembersInjector.injectTemplateManager(instance, singletonCImpl.templateManager());
            return instance;
        }

        /**
         * The presenter comes from a call to createProductDetailPresenter made while this method
         * runs. It is therefore created once for each StockDetailActivity injected, and the app
         * config is read at that same time.
         */
        private StockDetailActivity injectStockDetail(StockDetailActivity instance) {
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
                    .injectPresenter(instance, createProductDetailPresenter());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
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
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector
                    .injectFileUploadManager(instance, this.singletonCImpl.provideDataManagerProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector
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
                    .injectPresenter(instance, provideProductSettingPresenter());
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
                    .injectPresenter(instance, stockOrderDetailPresenter());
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
         * The presenter comes from createInStockPresenter. The app config and CorpDataManager are
         * read once per injection.
         */
        private InStockOrderPlacingActivity injectInStockOrderPlacing2(
                InStockOrderPlacingActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createInStockPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectSettingsManager(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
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
                    .injectPresenter(instance, stockOrderPlacingPresenter());
            StockOrderPlacingActivity_MembersInjector
                    .injectSettings(instance, this.singletonCImpl.appConfigProvider.get());
            StockOrderPlacingActivity_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The offline order manager is read before createOfflineOrderPlacingPresenter is called.
         */
        private OfflineOrderPlacingActivity injectOfflineOrderPlacing(
                OfflineOrderPlacingActivity instance) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityMembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityMembersInjector
                    .injectPresenter(instance, offlineOrderPlacingPresenter());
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
            com.cytatix.operator.common.scan.OfflineQrCodeActivityMembersInjector
                    .injectOfflineOrderManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.common.scan.OfflineQrCodeActivityMembersInjector
                    .injectOfflineProductManager(instance, this.singletonCImpl.offlineProductManagerProvider.get());
            return instance;
        }

        /**
         * The print manager and CorpDataManager are set before createQrCodePayPresenter is called.
         */
        private QRCodePayActivity injectQRCodePay(QRCodePayActivity instance) {
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector
                    .injectPresenter(instance, createQrCodePayPresenter());
            return instance;
        }

        /**
         * The presenter comes from createExpressPresenter, followed by the app config.
         */
        private InputExpressActivity injectInputExpress(InputExpressActivity instance) {
            com.cytatix.operator.biz.delivery.express.InputExpressActivityMembersInjector
                    .injectPresenter(instance, provideExpressPresenter());
            com.cytatix.operator.biz.delivery.express.InputExpressActivityMembersInjector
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
            StorageLocationDetailActivityMembersInjector
                    .injectPresenter(instance, storageLocationDetailPresenter());
            StorageLocationDetailActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            StorageLocationDetailActivityMembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * The presenter comes from createCorpUpgradePresenter.
         */
        private CorpServiceActivity injectCorpService2(CorpServiceActivity instance) {
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector
                    .injectPresenter(instance, corpUpgradePresenter());
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createWarehouseCostPresenter.
         */
        private CostSettingActivity injectCostSetting(CostSettingActivity instance) {
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector
                    .injectPresenter(instance, createWarehouseCostPresenter());
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Mixes one online source, the getProductManager accessor, with one offline source,
         * offlineOrderManagerProvider.
         */
        private OfflinePrintEntryActivity injectOfflinePrintEntry2(OfflinePrintEntryActivity instance) {
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityMembersInjector
                    .injectProductManager(instance, this.singletonCImpl.getProductManager());
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityMembersInjector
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
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivityMembersInjector
                    .injectSettingManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The print manager is set, then createCloudPrinterBindPresenter is called.
         */
        private BindCloudPrinterActivity injectBindCloudPrinter2(BindCloudPrinterActivity instance) {
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivityMembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivityMembersInjector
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
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector
                    .injectPresenter(instance, createCustomerDetailPresenter());
            return instance;
        }

        /**
         * Fills four members. The presenter comes from createOrderPresenter, between the order
         * manager and the app config.
         */
        private OrderPlacingActivity injectOrderPlacing2(OrderPlacingActivity instance) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectCorpManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createOrderPresenter());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectFeatureManager(instance, this.singletonCImpl.appConfigProvider.get());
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

        private CustomerTagActivity injectCustomerTagActivity2(CustomerTagActivity customerTagActivity) {
            // provideCustomerSettingPresenter supplies the presenter for the tag screen. The
            // manager is resolved through get() at injection time.
            CustomerTagActivity_MembersInjector.injectPresenter(customerTagActivity, provideCustomerSettingPresenter());
            CustomerTagActivity_MembersInjector.injectManager(customerTagActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerTagActivity;
        }

        private DeliDeliveryOrderDetailActivity injectDeliDeliveryOrderDetailActivity2(DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
            // The presenter comes from provideFindOrderDetailPresenter. The warehouse manager slot
            // takes the manager registry resolved through get().
            DeliDeliveryOrderDetailActivity_MembersInjector.injectPresenter(deliDeliveryOrderDetailActivity, provideFindOrderDetailPresenter());
            DeliDeliveryOrderDetailActivity_MembersInjector.injectManagerRegistry(deliDeliveryOrderDetailActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return deliDeliveryOrderDetailActivity;
        }

    private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity2(
        DeliveryOrderDetailActivity instance) {
      DeliveryOrderDetailActivityMembersInjector.injectManagerRegistry(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectSessionManager(instance, singletonCImpl.shopManager.get());
      DeliveryOrderDetailActivityMembersInjector.injectAnalytics(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectPresenter(instance, provideDeliveryOrderDetailPresenter());
      DeliveryOrderDetailActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private WorkOrderPlacingActivity injectWorkOrderPlacingActivity(
        WorkOrderPlacingActivity instance) {
      WorkOrderPlacingActivityMembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      WorkOrderPlacingActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectPresenter(instance, workOrderPlacingPresenter());
      return instance;
    }

    private SettleViewModel createSettleViewModel() {
      return injectSettleViewModel(SettleViewModel_Factory.newInstance());
    }

    private SettleOrderPresenter createSettleOrderPresenter() {
      return injectSettleOrderPresenter(SettleOrderPresenter_Factory.newInstance());
    }

    private CloudPrinterBindPresenter createCloudPrinterBindPresenter() {
      return injectCloudPrinterBindPresenter(CloudPrinterBindPresenter_Factory.newInstance());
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

    private PortManagerRepository createPortManagerRepository() {
      // A new repository on every call, built only from the corporation manager. Nothing in this
      // class keeps a reference to it.
      return new PortManagerRepository(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BatchInventoryWarningActivity injectBatchInventoryWarningActivity(
        BatchInventoryWarningActivity instance) {
      BatchInventoryWarningMembersInjector.injectPresenter(instance, createInventoryWarningPresenter());
      return instance;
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

        /**
         * Sets the stock order manager on a presenter built elsewhere and hands back that same
         * instance.
         */
        private QrCodeScanPresenter injectQrCodeScanPresenter(QrCodeScanPresenter qrCodeScanPresenter) {
            QrCodeScanPresenterMembersInjector.injectStockOrderManager(qrCodeScanPresenter,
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
         * Same rule as the other stock order presenters: only the stock order manager is set here,
         * fetched from its provider when this runs.
         */
        private InStockOrderPlacingPresenter injectInStockOrderPlacingPresenter(InStockOrderPlacingPresenter inStockOrderPlacingPresenter) {
            InStockOrderPlacingPresenter_MembersInjector.injectStockOrderManager(inStockOrderPlacingPresenter,
                    (StockOrderManager) ApplicationComponentImpl.getStockOrderManagerProvider(singletonCImpl).get());
            return inStockOrderPlacingPresenter;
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
         * The factory instance is passed straight into injectStockOrderPlacingPresenter, so
         * callers only ever receive a presenter whose stock order manager is already set.
         */
        private StockOrderPlacingPresenter stockOrderPlacingPresenter() {
            return injectStockOrderPlacingPresenter(StockOrderPlacingPresenter_Factory.newInstance());
        }

        /**
         * Construction, then member injection; warehousingPresenter never returns an instance
         * without its stock order manager.
         */
        private WarehousingPresenterImpl warehousingPresenter() {
            return injectWarehousingPresenter(WarehousingPresenterImpl_Factory.newInstance());
        }

        private OrderPlacingPresenter orderPlacingPresenter() {
            return injectShoppingCartHelper(OrderPlacingPresenterFactory.newInstance());
        }

        private StorageLocationDetailPresenter storageLocationDetailPresenter() {
            // Takes the product repository and the warehouse manager, in that order.
            return new StorageLocationDetailPresenter(ApplicationComponentImpl.getProductRepository(singletonCImpl),
                    (WarehouseManager) ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

        private PayCloudStorePresenter payCloudStorePresenter() {
            // Needs both the corp data manager and the warehouse manager; both providers are asked
            // on every call.
            return new PayCloudStorePresenter((CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(),
                    (WarehouseManager) ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

    @Override
    public void injectActivity(JointMallQRCodeActivity jointMallQRCodeActivity) {
      injectJointMallQRCodeActivity2(jointMallQRCodeActivity);
    }

        private WarehouseCostPresenter createWarehouseCostPresenter() {
            return new WarehouseCostPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private SelectDeliverymanActivity injectSelectDeliverymanActivity2(SelectDeliverymanActivity activity) {
            SelectDeliverymanActivityMembersInjector.injectPresenter(activity, createDeliverymanPresenter());
            return activity;
        }

        private CustomerSettingPresenter provideCustomerSettingPresenter() {
            return CustomerSettingPresenter_Factory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private FindOrderDetailPresenter provideFindOrderDetailPresenter() {
            // Built by the no-argument factory, then completed by injectFindOrderDetailPresenter
            // before it is returned.
            return injectFindOrderDetailPresenter(FindOrderDetailPresenter_Factory.newInstance());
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

        private ChoosePortActivity injectChoosePortActivity2(ChoosePortActivity activity) {
            // Unlike BuyPortActivity and PortManagerActivity, this activity's presenter comes from
            // injectPortManagerRepository.
            ChoosePortActivityMembersInjector.injectPresenter(activity, createPortManagerRepository());
            return activity;
        }

        private TransferProductPresenter injectTransferProductPresenter(TransferProductPresenter presenter) {
            // The transfer manager is read directly from the application component and set as a
            // field. The presenter passed in is returned unchanged otherwise.
            TransferProductPresenter_MembersInjector.injectTransferManager(presenter, ApplicationComponentImpl.getTransferManager(singletonCImpl));
            return presenter;
        }

        private ProcessDetailSettingPresenterImpl createProcessDetailPresenter() {
            return new ProcessDetailSettingPresenterImpl((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private DeliveryOrderDetailPresenterImpl provideDeliveryOrderDetailPresenter() {
            // The factory creates the presenter, and injectDeliveryOrderDetailPresenter sets its
            // delivery manager before the instance is returned.
            return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterFactory.newInstance());
        }

        private SettleRecordActivity injectSettleRecordActivity2(SettleRecordActivity activity) {
            // The presenter field is filled from createSettleViewModel, once per injection.
            SettleRecordMembersInjector.injectPresenter(activity, createSettleViewModel());
            return activity;
        }

        private DeliveryOrderDetailPresenterImpl injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterImpl presenter) {
            // The delivery manager is read directly, with no get() or cast, and set as a field on
            // the presenter passed in.
            DeliveryOrderDetailPresenterImpl_MembersInjector.injectDeliveryManager(presenter, ApplicationComponentImpl.getDeliveryManager(singletonCImpl));
            return presenter;
        }

        private ScanPresenter provideScanPresenter() {
            // The factory instance passes through injectScanPresenter2 before being returned.
            return injectScanPresenter2(ScanPresenter_Factory.newInstance());
        }

        /**
         * Argument order is the repair manager, then the corporation manager.
         */
        private ReworkCheckOutPresenter createReworkCheckOutPresenter() {
            return new ReworkCheckOutPresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * The factory builds the instance first, then member injection fills it in. The
         * constructor cannot see injected members.
         */
        private InStockPresenter createInStockPresenter() {
            return injectInStockPresenter(InStockPresenter_Factory.newInstance());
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

        private ProcessDetailActivity injectProcessDetailActivity2(ProcessDetailActivity activity) {
            ProcessDetailActivity_MembersInjector.injectPresenter(activity, createProcessDetailPresenter());
            return activity;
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

        /**
         * Build-then-inject through the inventory-warning factory.
         */
        private InventoryWarningPresenter createInventoryWarningPresenter() {
            return injectInventoryWarningPresenter(InventoryWarningPresenter_Factory.newInstance());
        }

        /**
         * Built from the corporation manager alone, read at creation time.
         */
        private DeliverymanPresenter createDeliverymanPresenter() {
            return new DeliverymanPresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        @Override
        public void inject(InputExpressActivity activity) {
            injectInputExpress(activity);
        }

        @Override
        public void inject(CorpServiceActivity activity) {
            injectCorpService2(activity);
        }

        @Override
        public void onOfflinePrintEntrySelected(OfflinePrintEntryActivity activity) {
            injectOfflinePrintEntry2(activity);
        }

    /**
     * The helper drops the "Activity" suffix rather than adding "2"; either form works as long as
     * it does not match this override's name and parameter type.
     */
    @Override
    public void inject(BatchUpdateStockActivity batchUpdateStockActivity) {
      injectBatchUpdateStock(batchUpdateStockActivity);
    }

    @Override
    public void inject(
        OfflineOrderPlacingActivity offlineOrderPlacingActivity) {
      // The activity is passed straight through with no null check, so a null argument reaches the
      // helper as is.
      injectOfflineOrderPlacing(offlineOrderPlacingActivity);
    }

        private JointMallQRCodeActivity injectJointMallQRCodeActivity2(JointMallQRCodeActivity activity) {
            // A new presenter per injection, built without any shared manager or repository.
            JointMallQRCodeActivityMembersInjector.injectPresenter(activity, new JointMallQRCodePresenter());
            return activity;
        }

    @Override
    public void injectChoosePortActivity(ChoosePortActivity choosePortActivity) {
      injectChoosePortActivity2(choosePortActivity);
    }

    @Override
    public void inject(
        DeliveryOrderDetailActivity deliveryOrderDetailActivity) {
      injectDeliveryOrderDetailActivity2(deliveryOrderDetailActivity);
    }

    @Override
    public void inject(
        SelectDeliverymanActivity selectDeliverymanActivity) {
      injectSelectDeliverymanActivity2(selectDeliverymanActivity);
    }

    @Override
    public void injectQRCodeActivity(QRCodeActivity qRCodeActivity) {
      injectQRCode2(qRCodeActivity);
    }

    @Override
    public void inject(BarcodeActivity barcodeActivity) {
      injectBarcode(barcodeActivity);
    }

    @Override
    public void inject(CustomerTagActivity customerTagActivity) {
      injectCustomerTagActivity2(customerTagActivity);
    }

    @Override
    public void inject(SettleRecordActivity settleRecordActivity) {
      injectSettleRecordActivity2(settleRecordActivity);
    }

    @Override
    public void injectRepairReceiveActivity(RepairReceiveActivity repairReceiveActivity) {
      injectRepairReceive(repairReceiveActivity);
    }

    @Override
    public void injectFinancePreviewTemplate(
        FinancePreviewTemplateActivity financePreviewTemplateActivity) {
      injectFinancePreviewTemplate2(financePreviewTemplateActivity);
    }

    @Override
    public void inject(
        StockOrderWarehousingActivity stockOrderWarehousingActivity) {
      injectStockOrderWarehousing2(stockOrderWarehousingActivity);
    }

    @Override
    public void inject(StockDetailActivity stockDetailActivity) {
      injectStockDetail(stockDetailActivity);
    }

    @Override
    public void injectOfflineActivity(OfflineQRCodeActivity offlineQRCodeActivity) {
      injectOfflineQRCode(offlineQRCodeActivity);
    }

    @Override
    public void injectActivity(
        StockOrderPlacingActivity stockOrderPlacingActivity) {
      injectStockOrderPlacing2(stockOrderPlacingActivity);
    }

    @Override
    public void inject(
        BatchInventoryWarningActivity batchInventoryWarningActivity) {
      injectBatchInventoryWarningActivity(batchInventoryWarningActivity);
    }

    @Override
    public void injectActivity(ProductSettingActivity productSettingActivity) {
      injectProductSetting2(productSettingActivity);
    }

    @Override
    public void inject(WorkOrderPlacingActivity activity) {
      injectWorkOrderPlacingActivity(activity);
    }

    @Override
    public void injectActivity(OrderPlacingActivity orderPlacingActivity) {
      injectOrderPlacing2(orderPlacingActivity);
    }

    @Override
    public void injectQRCodePayActivity(QRCodePayActivity qRCodePayActivity) {
      injectQRCodePay(qRCodePayActivity);
    }

    @Override
    public void inject(
        DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
      injectDeliDeliveryOrderDetailActivity2(deliDeliveryOrderDetailActivity);
    }

    @Override
    public void injectInvalidBindWeChatActivity(
        InvalidBindWeChatActivity invalidBindWeChatActivity) {
      injectInvalidBindWeChat(invalidBindWeChatActivity);
    }

    @Override
    public void injectActivity(
        StorageLocationDetailActivity storageLocationDetailActivity) {
      injectStorageLocationDetail(storageLocationDetailActivity);
    }

    @Override
    public void injectActivity(
        BindCloudPrinterActivity bindCloudPrinterActivity) {
      injectBindCloudPrinter2(bindCloudPrinterActivity);
    }

    @Override
    public void inject(
        StockOrderDetailNewActivity stockOrderDetailNewActivity) {
      injectStockOrderDetailNew2(stockOrderDetailNewActivity);
    }

    @Override
    public void inject(
        InStockOrderPlacingActivity inStockOrderPlacingActivity) {
      injectInStockOrderPlacing2(inStockOrderPlacingActivity);
    }

    
    // Presenters the member injectors above ask for, built the way the others are.
    private com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl createStockWarehousingPresenter() {
      return injectWarehousingPresenter(new com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl());
    }

    private com.cytatix.operator.common.scan.QrCodeScanPresenter createQRCodePresenter() {
      return injectQrCodeScanPresenter(com.cytatix.operator.common.scan.QrCodeScanPresenterFactory.newPresenter());
    }

    private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter createOrderPresenter() {
      return injectShoppingCartHelper(new com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter());
    }

    private com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter workOrderPlacingPresenter() {
      return injectShoppingCartHelper(new com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter(singletonCImpl.stockManager(), ApplicationComponentImpl.getPrintManager(singletonCImpl), ApplicationComponentImpl.getProductManager(singletonCImpl), singletonCImpl.shopManager.get(), singletonCImpl.userManager.get()));
    }

        @SuppressWarnings("NullAway")
        private ProductAttrSettingActivity injectProductAttrSetting(ProductAttrSettingActivity instance) {
            ProductAttrSettingActivity_MembersInjector.injectPresenter(instance, createAttrPresenter());
            ProductAttrSettingActivity_MembersInjector.injectCorporationManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private StockCheckOutActivity injectStockCheckOut(StockCheckOutActivity instance) {
            // The ManagerRegistry comes from unscoped id 1, so its factory runs again for each
            // activity injected.
            StockCheckOutActivityMembersInjector.injectManagerRegistry(instance, singletonCImpl.sessionManager.get());
            StockCheckOutActivityMembersInjector.injectPresenter(instance, createStockCheckoutPresenter());
            StockCheckOutActivityMembersInjector.injectStockFlagChecker(instance, singletonCImpl.settingManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private ProductListActivity injectProductList(ProductListActivity instance) {
            ProductListActivityMembersInjector.injectCorporationManager(instance, singletonCImpl.shopManager.get());
            ProductListActivityMembersInjector.injectPresenter(instance, provideProductListPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private FinanceFlowActivity injectFinanceFlow(FinanceFlowActivity instance) {
            // The Q slot gets the ManagerModule-backed print manager, not the offline one from
            // printManager2().
            FinanceFlowActivityMembersInjector.injectSettingsManager(instance, singletonCImpl.userManager.get());
            FinanceFlowActivityMembersInjector.injectManagerQ(instance, singletonCImpl.managerPrintManager());
            FinanceFlowActivityMembersInjector.injectManagerR(instance, singletonCImpl.shopManager.get());
            return instance;
        }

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
         * Takes the same setting-manager and CorpDataManager sources as the product screens, so
         * batch price edits see the same values.
         */
        private com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter injectModifyPrice2(
                com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter instance) {
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector
                    .injectSettingManager(instance, singletonCImpl.shopManager.get());
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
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
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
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
            OrderDetailActivityInjector.injectOrderHelper(instance, this.singletonCImpl.appConfigProvider.get());
            OrderDetailActivityInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            OrderDetailActivityInjector
                    .injectModuleService(instance, AppModuleProvideFactory.provide(this.singletonCImpl.appModule));
            OrderDetailActivityInjector.injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailActivityInjector.injectOrderDetailPresenter(instance, orderDetailPresenter());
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
            OrderDetailPresenterInjector.injectOrderStatusManager(instance, this.singletonCImpl.orderManagerProvider.get());
            OrderDetailPresenterInjector.injectCartManager(instance, this.singletonCImpl.getCartManager());
            OrderDetailPresenterInjector.injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailPresenterInjector
                    .injectOrderCacheManager(instance, this.singletonCImpl.getOrderRepository());
            OrderDetailPresenterInjector.injectPrintManager(instance, this.singletonCImpl.getPrintManager());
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
                    .injectOfflineManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createScanSettingPresenter, followed by CorpDataManager.
         */
        private StockScanSettingActivity injectStockScanSetting(StockScanSettingActivity instance) {
            StockScanSettingActivityMembersInjector
                    .injectPresenter(instance, stockScanSettingPresenter());
            StockScanSettingActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills only CorpDataManager, the app config and the session
         * manager.
         */
        private CorpMangerActivity injectCorpManger(CorpMangerActivity instance) {
            CorpMangerActivityMembersInjector
                    .injectCorpDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            CorpMangerActivityMembersInjector
                    .injectAppConfig(instance, this.singletonCImpl.appConfigProvider.get());
            CorpMangerActivityMembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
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
            FlowDetailPrintPreviewMembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.getPrintManager());
            FlowDetailPrintPreviewMembersInjector
                    .injectSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            FlowDetailPrintPreviewMembersInjector
                    .injectPresenter(instance, createFundFlowPrintPreviewPresenter());
            return instance;
        }

        /**
         * The presenter comes from createCheckoutPresenter on every injection. The session, shop
         * and warehouse dependencies are resolved immediately through get(). The pay type provider
         * is passed as returned.
         */
        private CheckOutActivity injectCheckOutActivity2(CheckOutActivity checkOutActivity) {
            CheckOutActivityMembersInjector.injectSessionManager(checkOutActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectShopManager(checkOutActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectPresenter(checkOutActivity, createCheckoutPresenter());
            CheckOutActivityMembersInjector.injectWarehouseUtils(checkOutActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectPayTypeProvider(checkOutActivity, singletonCImpl.payType);
            return checkOutActivity;
        }

        private SelectProcessActivity injectSelectProcessActivity2(SelectProcessActivity selectProcessActivity) {
            // The presenter comes from createSelectProcessPresenter on each injection. The manager
            // is resolved now through get().
            SelectProcessActivityMembersInjector.injectPresenter(selectProcessActivity, createSelectProcessPresenter());
            SelectProcessActivityMembersInjector.injectManager(selectProcessActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return selectProcessActivity;
        }

        private LastPriceActivity injectLastPriceActivity2(LastPriceActivity lastPriceActivity) {
            // this.singletonCImpl is the same field that the other methods reach without the
            // qualifier.
            LastPriceActivity_MembersInjector.injectOrderManager(lastPriceActivity, ApplicationComponentImpl.getOrderManager(this.singletonCImpl).get());
            LastPriceActivity_MembersInjector.injectTemplateManager(lastPriceActivity, ApplicationComponentImpl.getTemplateManager(this.singletonCImpl));
            LastPriceActivity_MembersInjector.injectPresenter(lastPriceActivity, createLastPricePresenter());
            return lastPriceActivity;
        }

        private PayOrderActivity injectPayOrderActivity2(PayOrderActivity payOrderActivity) {
            // The presenter comes from createPortManagerPresenter2. The router slot takes the
            // session event handler resolved through get().
            PayOrderActivity_MembersInjector.injectPresenter(payOrderActivity, createPortManagerPresenter2());
            PayOrderActivity_MembersInjector.injectRouter(payOrderActivity, ApplicationComponentImpl.getSessionEventHandler(singletonCImpl).get());
            return payOrderActivity;
        }

        private SubAuxiliaryMaterialActivity injectSubAuxiliaryMaterialActivity2(SubAuxiliaryMaterialActivity subAuxiliaryMaterialActivity) {
            SubAuxiliaryMaterialActivity_MembersInjector.injectManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            SubAuxiliaryMaterialActivity_MembersInjector.injectProductManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            // The presenter comes from createSubAuxiliaryMaterialPresenter on each injection. The
            // manager is resolved through get(), and the product manager is passed as returned.
            SubAuxiliaryMaterialActivity_MembersInjector.injectPresenter(subAuxiliaryMaterialActivity, subAuxiliaryMaterialPresenter());
            return subAuxiliaryMaterialActivity;
        }

        private OrderRefundPresenter injectOrderRefundPresenter2(OrderRefundPresenter orderRefundPresenter) {
            // All four services are wrapped lazily, so injecting the presenter resolves none of
            // them. Only the online or offline ones the presenter actually calls get() on are
            // looked up. Swapping a wrap for a direct get() would resolve that service while the
            // presenter is injected, whether or not it is ever used.
            OrderRefundPresenterMembersInjector.injectOnlineDataService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getCorpDataManager(singletonCImpl)));
            OrderRefundPresenterMembersInjector.injectOfflineDataService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineDataService(singletonCImpl)));
            OrderRefundPresenterMembersInjector.injectOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOrderManager(singletonCImpl)));
            OrderRefundPresenterMembersInjector.injectOfflineOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineSaleManager(singletonCImpl)));
            return orderRefundPresenter;
        }

        private SalePriceScalePresenter injectSalePriceScalePresenter2(SalePriceScalePresenter salePriceScalePresenter) {
            // The product manager is passed as returned by getSettingManagerStatic. The shop
            // manager is resolved through get().
            SalePriceScalePresenter_MembersInjector.injectProductManager(salePriceScalePresenter, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            SalePriceScalePresenter_MembersInjector.injectShopManager(salePriceScalePresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return salePriceScalePresenter;
        }

        private SearchPresenter injectSearchPresenter2(SearchPresenter searchPresenter) {
            // This follows the same lazy pattern as the refund presenter. Search, registry and
            // history are each resolved on their first get() and then cached per Lazy. Replacing a
            // wrap with .get() moves that lookup into injection time.
            SearchPresenterMembersInjector.injectSearchManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getSearchManager(singletonCImpl)));
            SearchPresenterMembersInjector.injectManagerRegistry(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getManagerRegistry(singletonCImpl)));
            SearchPresenterMembersInjector.injectSearchHistoryManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getSearchHistoryManager(singletonCImpl)));
            return searchPresenter;
        }

        private DeliDeliveryOrderDetailPresenter injectDeliDeliveryOrderDetailPresenter2(DeliDeliveryOrderDetailPresenter deliDeliveryOrderDetailPresenter) {
            // Both managers are passed as returned by their getters, with no get() and no lazy
            // wrap. They are therefore fixed when the presenter is injected.
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectOrderManager(deliDeliveryOrderDetailPresenter, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectStockOrderManager(deliDeliveryOrderDetailPresenter, ApplicationComponentImpl.getStockOrderManager(singletonCImpl));
            return deliDeliveryOrderDetailPresenter;
        }

    /**
     * Each inject method writes fields into an instance whose constructor has already run, and
     * returns that same instance. Until the method is called, the injected fields are unset, so
     * the object must not use them in its constructor or before injection. This rule holds for
     * every inject method in this class.
     */
    private DeliverPrintTemplateActivity injectDeliverPrintTemplateActivity(
        DeliverPrintTemplateActivity instance) {
      DeliverPrintTemplateActivity_MembersInjector.injectPresenter(instance, deliverPrintTemplatePresenter());
      DeliverPrintTemplateActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      return instance;
    }

    private PayStatusActivity injectPayStatusActivity2(PayStatusActivity instance) {
      PayStatusActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      PayStatusActivityMembersInjector.injectPresenter(instance, payStatusPresenter());
      return instance;
    }

    private MaterialCheckOutActivity injectMaterialCheckOutActivity2(
        MaterialCheckOutActivity instance) {
      MaterialCheckOutActivityMembersInjector.injectPresenter(instance, createMaterialCheckOutPresenter());
      MaterialCheckOutActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    /**
     * As with the other presenters, the corp data manager and material manager arrive after
     * construction. Code that needs them must run after this method returns.
     */
    private MaterialCheckOutPresenter injectMaterialCheckOutPresenter(
        MaterialCheckOutPresenter instance) {
      MaterialCheckOutPresenterMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialCheckOutPresenterMembersInjector.injectMaterialManager(instance,
          ApplicationComponentImpl.getMaterialManager(singletonCImpl));
      return instance;
    }

    private ShareProductImageActivity injectShareProductImageActivity2(
        ShareProductImageActivity instance) {
      ShareProductImageMembersInjector.injectUserInfoManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ShareProductImageMembersInjector.injectStaffManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ShareProductImageMembersInjector.injectProductReportManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      return instance;
    }

    private VoiceBroadcastActivity injectVoiceBroadcastActivity2(VoiceBroadcastActivity instance) {
      // The data manager is passed through DataManagerModuleFactory.provide on every injection
      // instead of being taken from a provider. Each VoiceBroadcastActivity keeps whatever that
      // call returned at the moment it was injected.
      VoiceBroadcastActivity_MembersInjector.injectDataManager(instance,
          DataManagerModuleFactory.provide(ApplicationComponentImpl.getDataManager(singletonCImpl)));
      VoiceBroadcastActivity_MembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      VoiceBroadcastActivity_MembersInjector.injectFeatureChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private MaterialOrderPlacingActivity injectMaterialOrderPlacingActivity(
        MaterialOrderPlacingActivity instance) {
      MaterialOrderPlacingActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialOrderPlacingActivityMembersInjector.injectPresenter(instance, createMaterialOrderPlacingPresenter());
      return instance;
    }

    private CloudLabelTemplateDetailActivity injectCloudLabelTemplateDetailActivity2(
        CloudLabelTemplateDetailActivity instance) {
      CloudLabelTemplateDetailActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateDetailPresenter());
      CloudLabelTemplateDetailActivity_MembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The offline data manager is handed over directly from the application component, without a
      // provider or cast.
      CloudLabelTemplateDetailActivity_MembersInjector.injectOfflineDataManager(instance, ApplicationComponentImpl.getOfflineDataManager(singletonCImpl));
      return instance;
    }

    private CloudLabelTemplateListActivity injectCloudLabelTemplateListActivity2(
        CloudLabelTemplateListActivity instance) {
      CloudLabelTemplateListActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateListPresenter());
      CloudLabelTemplateListActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      return instance;
    }

    private WorkOrderDetailActivity injectWorkOrderDetailActivity2(WorkOrderDetailActivity instance) {
      WorkOrderDetailActivityMembersInjector.injectPrintManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      WorkOrderDetailActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The print manager and corp data manager are set first and the presenter last. Only the
      // field values matter to the activity once this method returns.
      WorkOrderDetailActivityMembersInjector.injectPresenter(instance, createWorkOrderDetailPresenter());
      return instance;
    }

    private ElectronicBillingTemplateSettingActivity injectElectronicBillingTemplateSettingActivity(
        ElectronicBillingTemplateSettingActivity instance) {
      ElectronicBillingTemplateSettingActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ElectronicBillingTemplateSettingActivityMembersInjector.injectCorpDataManager(instance,
          (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private PrinterActivity injectPrinterActivity2(PrinterActivity instance) {
      PrinterActivity_MembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      // The view model is built with new on every injection. It is tied to this activity instance,
      // and a recreated activity receives a fresh one with no state carried over.
      PrinterActivity_MembersInjector.injectViewModel(instance, new PrinterViewModel());
      return instance;
    }

    private ProcessRouteManagerActivity injectProcessRouteManagerActivity(
        ProcessRouteManagerActivity instance) {
      ProcessRouteManagerMembersInjector.injectPresenter(instance, createProcessRoutePresenter());
      ProcessRouteManagerMembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private AddFlowActivity injectAddFlowActivity(AddFlowActivity instance) {
      AddFlowActivity_MembersInjector.injectPresenter(instance, createAddFlowPresenter());
      return instance;
    }

    /**
     * Only SessionManager2 is set on this activity.
     */
    private AddGraphicDetailsActivity injectAddGraphicDetailsActivity(AddGraphicDetailsActivity instance) {
      AddGraphicDetailsActivityMembersInjector.injectSessionManager2(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets SessionManager2 on the given presenter and returns the same object.
     */
    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenterMembersInjector.injectSessionManager2(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      ProductDetailActivityMembersInjector.injectProductManager(instance,
          ApplicationComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    /**
     * Used by createStockCheckoutPresenter. Sets the SessionManager2 and returns the instance it
     * was given.
     */
    private StockCheckOutPresenter injectStockCheckoutPresenter(
        StockCheckOutPresenter instance) {
      StockCheckOutPresenterMembersInjector.injectMSessionManager(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * The offline dependency is asked of the app module on each injection.
     */
    private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(OfflineDataLoadingActivity instance) {
      OfflineDataLoadingActivityMembersInjector.injectOfflineDependency(instance,
          ProvideOfflineDependencyFactory.provideOfflineDependency(ApplicationComponentImpl.appModule(singletonCImpl)));
      return instance;
    }

    private MaterialCheckOutPresenter createMaterialCheckOutPresenter() {
      return injectMaterialCheckOutPresenter(MaterialCheckOutPresenterFactory.newInstance());
    }

    private AddPointRuleActivity injectAddPointRuleActivity(AddPointRuleActivity instance) {
      AddPointRuleMembersInjector.injectPresenter(instance, createAddPointRulePresenter());
      return instance;
    }

    /**
     * The presenter comes straight from its factory and gets no extra members here before it is
     * handed to the activity.
     */
    private CopyProductDetailActivity injectCopyProductDetailActivity(CopyProductDetailActivity instance) {
      CopyProductDetailActivity_MembersInjector.injectPresenter(instance,
          CopyProductDetailPresenterFactory.newInstance());
      return instance;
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

    private AddStaffActivity injectAddStaffActivity(AddStaffActivity instance) {
      AddStaffActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private CopyProductSettingPresenter injectCopyProductSettingPresenter(
        CopyProductSettingPresenter instance) {
      CopyProductSettingPresenterMembersInjector.injectSessionManager2(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the finance print manager and returns the given presenter.
     */
    private FlowDetailPrintPreviewPresenter injectPrintPreviewPresenter(
        FlowDetailPrintPreviewPresenter instance) {
      FlowDetailPrintPreviewPresenter_MembersInjector.injectFinancePrintManager(instance,
          ApplicationComponentImpl.financePrintManager(singletonCImpl));
      return instance;
    }

        /**
         * This activity receives the offline order manager itself, not a presenter. The provider
         * is asked again on every injection.
         */
        private OfflineSaleActivity injectOfflineSaleActivity(OfflineSaleActivity activity) {
            OfflineSaleActivityMembersInjector.injectOfflineOrderManager(activity,
                    (OfflineOrderManager) ApplicationComponentImpl.getOfflineOrderManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Injects the offline product manager directly into the activity; no presenter is built
         * for this screen here.
         */
        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            OfflineScanCodeProductActivityMembersInjector.injectOfflineProductManager(activity,
                    (OfflineProductManager) ApplicationComponentImpl.getOfflineProductManagerProvider(singletonCImpl).get());
            return activity;
        }

        private ReceiveOrderDetailActivity injectReceiveOrderDetailActivity2(ReceiveOrderDetailActivity activity) {
            ReceiveOrderDetailActivity_MembersInjector.injectPresenter(activity, receiveOrderDetailPresenter());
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
            return injectStockOrderDetailPresenter2(new com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl());
        }

        /**
         * The product repository is set by field after construction, so the presenter must not
         * touch it before this method has run.
         */
        private BatchPriceLimitPresenter injectBatchPriceLimitPresenter(BatchPriceLimitPresenter batchPriceLimitPresenter) {
            BatchPriceLimitPresenterMembersInjector.injectProductRepository(batchPriceLimitPresenter,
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

        private RepairOrderCheckOutActivity injectRepairOrderCheckOutActivity2(RepairOrderCheckOutActivity activity) {
            RepairOrderCheckOutActivity_MembersInjector.injectPresenter(activity, repairOrderCheckOutPresenter());
            return activity;
        }

        private OperateRecordPresenterImpl operateRecordPresenter() {
            // New presenter per call, with the order repository as its only constructor argument.
            return new OperateRecordPresenterImpl(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        /**
         * The activity receives the app configuration object from its provider; no presenter is
         * involved.
         */
        private OrderLogActivity injectOrderLogActivity(OrderLogActivity activity) {
            OrderLogActivityMembersInjector.injectAppConfig(activity,
                    (AppConfig) ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return activity;
        }

        private OrderDetailPresenter orderDetailPresenter() {
            return injectOrderDetailPresenter2(com.cytatix.operator.biz.order.OrderDetailPresenterFactory.createOrderDetailPresenter());
        }

        private OrderMenuLocationSettingActivity injectOrderMenuLocationSettingActivity(OrderMenuLocationSettingActivity activity) {
            // Calls the module's provide method directly on each injection rather than going
            // through a stored provider. Nothing here caches the result, so sharing one data
            // manager across activities rests entirely on what provideDataManager returns.
            OrderMenuLocationSettingActivity_MembersInjector.injectDataManager(activity,
                    ProvideDataManagerFactory.create(ApplicationComponentImpl.getAppModule(singletonCImpl)));
            return activity;
        }

        private CustomerCompanyDetailActivity injectCustomerCompanyDetailActivity(CustomerCompanyDetailActivity activity) {
            // Built inline with a no-argument factory, so this presenter receives nothing from the
            // application component here.
            CustomerCompanyDetailActivityMembersInjector.injectPresenter(activity, CustomerCompanyDetailPresenterFactory.newInstance());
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

        private FinanceFlowPresenter financeFlowPresenter() {
            return new FinanceFlowPresenter(ApplicationComponentImpl.getSupplierRepository(singletonCImpl));
        }

        /**
         * Field injection of the corp data manager; the returned presenter is the same object that
         * was passed in.
         */
        private BrandPresenter injectBrandPresenter(BrandPresenter brandPresenter) {
            BrandPresenterMembersInjector.injectCorpDataManager(brandPresenter,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return brandPresenter;
        }

        private OrderProductDetailActivity injectOrderProductDetailActivity(OrderProductDetailActivity activity) {
            // The activity talks to the API manager directly; it is fetched from the provider on
            // each injection.
            OrderProductDetailActivityMembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private SalePriceScaleActivity injectSalePriceScaleActivity(SalePriceScaleActivity activity) {
            SalePriceScaleMembersInjector.injectPresenter(activity, createSalePriceScalePresenter());
            return activity;
        }

        private BuyPCActivity injectBuyPCActivity2(BuyPCActivity activity) {
            // createCorpManagerPresenter2 runs on every injection, so each BuyPCActivity instance
            // gets its own presenter.
            BuyPCActivityMembersInjector.injectPresenter(activity, createCorpManagerPresenter2());
            return activity;
        }

        private BuyPortActivity injectBuyPortActivity2(BuyPortActivity activity) {
            // This uses createPortManagerPresenter, while PortManagerActivity uses
            // createPortManagerPresenter2. The two activities are wired through different methods.
            BuyPortActivityMembersInjector.injectPresenter(activity, createPortManagerPresenter());
            return activity;
        }

        private WorkOrderDetailPresenter createWorkOrderDetailPresenter() {
            // All three dependencies are fetched on every call, in the order the
            // WorkOrderDetailPresenter constructor declares them. The first two are passed as
            // returned, and only the corporation manager goes through get() and a cast.
            return new WorkOrderDetailPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), ApplicationComponentImpl.getPrintManager(singletonCImpl), (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private ProcedurePresenter provideProductAddProcedurePresenter() {
            // The presenter is created by ProcedurePresenterProvider.newPresenter() and then
            // passed through injectProcedurePresenter2 before use.
            return injectProcedurePresenter(ProcedurePresenterProvider.newPresenter());
        }

        private PayTypePresenter injectPayTypePresenter2(PayTypePresenter presenter) {
            // This is field injection on an existing presenter. The corporation manager is fetched
            // and cast at the moment this method runs.
            PayTypePresenterMembersInjector.injectCorporationManager(presenter, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return presenter;
        }

        private UnitRuleActivity injectUnitRuleActivity2(UnitRuleActivity activity) {
            UnitRuleActivityMembersInjector.injectPresenter(activity, createUnitRulePresenter());
            return activity;
        }

        private DownloadTaskPresenter2 createDownloadTaskPresenter() {
            return new DownloadTaskPresenter2((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private MaterialOrderDetailActivity injectMaterialOrderDetailActivity3(MaterialOrderDetailActivity activity) {
            // createOrderDetailPresenter runs once per injection, so each
            // MaterialOrderDetailActivity gets its own presenter.
            MaterialOrderDetailActivityMembersInjector.injectPresenter(activity, orderDetailPresenter());
            return activity;
        }

        private ExpressListPresenterImpl provideExpressPresenter() {
            // ExpressListPresenterFactory.provide() creates the instance, and
            // injectExpressPresenter2 completes it.
            return injectExpressPresenter2(ExpressListPresenterFactory.provide());
        }

        private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity2(MergeDeliveryTaskActivity activity) {
            MergeDeliveryTaskActivityMembersInjector.injectPresenter(activity, createMergeDeliveryTaskPresenter());
            return activity;
        }

        private SpecAttrPresenterImpl injectSpecificationPresenter(SpecAttrPresenterImpl presenter) {
            // Only the product manager field is set. It is read directly, with no get() or cast.
            SpecAttrPresenterImpl_MembersInjector.injectProductManager(presenter, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return presenter;
        }

        private WarehouseSettingPresenter injectWarehouseSettingPresenter2(WarehouseSettingPresenter presenter) {
            // A ManagerRegistry, cast from screenShotInjector(...).get(), is stored through the
            // session-manager injector. Any other type from that lookup throws ClassCastException
            // here.
            WarehouseSettingPresenterMembersInjector.injectSessionManager(presenter, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return presenter;
        }

        private CloudOrderMultipleSelectActivity injectCloudOrderMultipleSelectActivity2(CloudOrderMultipleSelectActivity activity) {
            // createCloudOrderPresenter runs on each injection, so each
            // CloudOrderMultipleSelectActivity gets its own presenter.
            CloudOrderMultipleSelectActivity_MembersInjector.injectPresenter(activity, cloudOrderPresenter());
            return activity;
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
         * Same two-step pattern as createFlowDetailPresenter: the factory builds a bare instance,
         * then members are injected into it and it is returned.
         */
        private FlowDetailPrintPreviewPresenter createFundFlowPrintPreviewPresenter() {
            return injectPrintPreviewPresenter(FlowDetailPrintPreviewPresenter_Factory.newInstance());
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

        /**
         * Cast to DeliveryManager on each injection. The provider is consulted anew every time
         * this runs.
         */
        private ComboDeliveryOperationActivity injectComboDeliveryOperationActivity2(ComboDeliveryOperationActivity activity) {
            ComboDeliveryOperationActivity_MembersInjector.injectDeliveryManager(activity,
                    (DeliveryManager) ApplicationComponentImpl.getDeliveryManagerProvider(singletonCImpl).get());
            return activity;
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

        /**
         * Injects a new presenter into the given ActivitySpecificationNo and returns the same
         * object.
         */
        private ActivitySpecificationNo injectActivitySpecificationNo2(ActivitySpecificationNo no) {
            ActivitySpecificationNoMembersInjector.injectPresenter(no, createSpecificationNoPresenter());
            return no;
        }

        /**
         * Build-then-inject. The factory result is unusable until injectSalePriceScalePresenter
         * has run.
         */
        private SalePriceScalePresenter createSalePriceScalePresenter() {
            return injectSalePriceScalePresenter(SalePriceScalePresenter_Factory.newInstance());
        }

        private AddDistributionActivity injectAddDistributionActivity2(AddDistributionActivity activity) {
            AddDistributionMembersInjector.injectPresenter(activity, createAddDistributionPresenter());
            return activity;
        }

        private CompanyMembersActivity injectCompanyMembersActivity2(CompanyMembersActivity activity) {
            // The presenter comes straight from its factory with no member injection. Any injected
            // members it declares are left unset.
            CompanyMembersMembersInjector.injectPresenter(activity, CompanyMembersPresenter_Factory.newInstance());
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

    private CorpOpenOfficialActivity injectCorpOpenOfficialActivity2(
        CorpOpenOfficialActivity instance) {
      CorpOpenOfficialActivityMembersInjector.injectLiveOpenPresenter(instance, corpOpenOfficialPresenter());
      return instance;
    }

        @Override
        public void injectRepairOrderWorkOrderSelectActivity(RepairOrderWorkOrderSelectActivity activity) {
            injectRepairOrderWorkOrderSelect2(activity);
        }

    private CopyOrderSettingActivity injectCopyOrderSettingActivity2(CopyOrderSettingActivity instance) {
      CopyOrderSettingActivity_MembersInjector.injectPresenter(instance, copyOrderSettingPresenter());
      return instance;
    }

    private FinanceTemplateListActivity injectFinanceTemplateListActivity2(FinanceTemplateListActivity instance) {
      FinanceTemplateListActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      return instance;
    }

        @Override
        public void injectCostSettingActivity(CostSettingActivity activity) {
            injectCostSetting(activity);
        }

        private FlowTypeListActivity injectFlowTypeListActivity2(FlowTypeListActivity activity) {
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, createFlowTypeListPresenter());
            return activity;
        }

        private StockOrderRefundActivity injectStockOrderRefundActivity2(StockOrderRefundActivity activity) {
            StockOrderRefundActivity_MembersInjector.injectPresenter(activity, stockOrderRefundPresenter());
            return activity;
        }

    @Override
    public void injectActivity(
        MaterialOrderDetailActivity materialOrderDetailActivity) {
      injectMaterialOrderDetailActivity3(materialOrderDetailActivity);
    }

    /**
     * Sets seven members, and the presenter is built first. createMoreSettingPresenter fills the
     * presenter's own corporation and product managers before any activity member is set. The
     * login and setting dependencies are asked of the app module on each injection, not taken from
     * a provider.
     */
    private MoreSettingActivity injectMoreSettingActivity2(MoreSettingActivity instance) {
      MoreSettingMembersInjector.injectPresenter(instance, createMoreSettingPresenter());
      MoreSettingMembersInjector.injectCorporationManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      MoreSettingMembersInjector.injectSessionManager(instance, ProvideTaskManagerFactory.create(singletonCImpl.sessionManagerInstance));
      // This value comes from a factory method on the app module, not from a provider's get().
      // Changing its binding means changing ProvideSettingDependencyFactory, not a provider.
      MoreSettingMembersInjector.injectSettingDependency(instance,
          ProvideSettingDependencyFactory.provideSettingDependency(ApplicationComponentImpl.appModule(singletonCImpl)));
      MoreSettingMembersInjector.injectVersionManager(instance,
          (SessionManager2) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      MoreSettingMembersInjector.injectSettingManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      MoreSettingMembersInjector.injectLoginDependency(instance,
          ProvideLoginDependencyFactory.provideLoginDependency(ApplicationComponentImpl.appModule(singletonCImpl)));
      return instance;
    }

        private LanguageSettingActivity injectLanguageSettingActivity2(LanguageSettingActivity activity) {
            // getPrintManager returns the manager itself, with no get() or cast, unlike the
            // payType and screenShotInjector lookups.
            LanguageSettingActivity_MembersInjector.injectPrintManager(activity, ApplicationComponentImpl.getPrintManager(singletonCImpl));
            return activity;
        }

        private OtherExpensesActivity injectOtherExpensesActivity2(OtherExpensesActivity activity) {
            // createStockCheckoutOtherPresenter2 is called per injection, giving each
            // OtherExpensesActivity a fresh presenter.
            OtherExpensesActivityMembersInjector.injectPresenter(activity, createStockCheckoutOtherPresenter2());
            return activity;
        }

    private CloudStockTypeActivity injectCloudStockTypeActivity2(CloudStockTypeActivity instance) {
      CloudStockTypeActivity_MembersInjector.injectPresenter(instance, cloudStockTypePresenter());
      // The cast is checked at run time. A provider that yields anything other than an AppConfig
      // fails here with ClassCastException while the activity is being injected.
      CloudStockTypeActivity_MembersInjector.injectAppConfig(instance,
          (AppConfig) ApplicationComponentImpl.appConfigProvider(singletonCImpl).get());
      return instance;
    }

        private CustomerAddressActivity injectCustomerAddressActivity2(CustomerAddressActivity activity) {
            CustomerAddressActivityMembersInjector.injectPresenter(activity, provideCustomerAddressPresenter());
            return activity;
        }

    private ProductSupplierActivity injectProductSupplierActivity2(ProductSupplierActivity instance) {
      ProductSupplierActivity_MembersInjector.injectPresenter(instance, createProductSupplierPresenter());
      return instance;
    }

    @Override
    public void inject(
        AutoPrintTemplateActivity autoPrintTemplateActivity) {
      injectAutoPrintTemplate2(autoPrintTemplateActivity);
    }

    /**
     * Sets only the two managers; this activity gets no presenter from this method.
     */
    private AddCustomerActivity injectAddCustomerActivity2(AddCustomerActivity instance) {
      AddCustomerActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      AddCustomerActivity_MembersInjector.injectSessionManager(instance,
          (SessionManager) ApplicationComponentImpl.sessionManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The corporation manager is set first and the presenter second. Each member is taken from its
     * own source; the presenter is not handed the activity's manager by this method.
     */
    private WorkOrderVerifyActivity injectWorkOrderVerifyActivity2(WorkOrderVerifyActivity instance) {
      WorkOrderVerifyActivity_MembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      WorkOrderVerifyActivity_MembersInjector.injectPresenter(instance, createWorkOrderVerifyPresenter2());
      return instance;
    }

        private JointMallActivity injectJointMallActivity(JointMallActivity jointMallActivity) {
            // A new JointMallPresenter is built on every injection and receives no injected
            // members here. The API manager is resolved now through get().
            JointMallActivityMembersInjector.injectPresenter(jointMallActivity, new JointMallPresenter());
            JointMallActivityMembersInjector.injectApiManager(jointMallActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            JointMallActivityMembersInjector.injectJointMallConfig(jointMallActivity,
                    ProvideJointMallConfigFactory.provideJointMallConfig(ApplicationComponentImpl.getApplicationModule(singletonCImpl)));
            return jointMallActivity;
        }

    @Override
    public void injectActivity(
        ProductMultipleChoiceNewActivity productMultipleChoiceNewActivity) {
      // The helper name leaves out "New" as well as "Activity"; it is chosen by parameter type, so
      // it only accepts ProductMultipleChoiceNewActivity.
      injectProductMultipleChoice2(productMultipleChoiceNewActivity);
    }

        private DownloadTaskActivity injectDownloadTaskActivity2(DownloadTaskActivity activity) {
            DownloadTaskActivityMembersInjector.injectPresenter(activity, createDownloadTaskPresenter());
            return activity;
        }

        private SupplierDetailActivity injectSupplierDetailActivity2(SupplierDetailActivity activity) {
            // Supplier detail gets the corp data manager by field, not through a presenter.
            SupplierDetailActivity_MembersInjector.injectCorpDataManager(activity,
                    (CorpDataManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

    @Override
    public void injectRepairOrderPlacingActivity(
        RepairOrderPlacingActivity repairOrderPlacingActivity) {
      injectRepairOrderPlacing2(repairOrderPlacingActivity);
    }

    @Override
    public void inject(ProcessDetailActivity processDetailActivity) {
      injectProcessDetailActivity2(processDetailActivity);
    }

    @Override
    public void inject(ReplenishmentActivity replenishmentActivity) {
      injectReplenishmentActivity2(replenishmentActivity);
    }

    @Override
    public void injectReceiveOrderDetailActivity(
        ReceiveOrderDetailActivity receiveOrderDetailActivity) {
      injectReceiveOrderDetailActivity2(receiveOrderDetailActivity);
    }

    @Override
    public void inject(
        ActivitySpecificationNo activitySpecificationNo) {
      injectActivitySpecificationNo2(activitySpecificationNo);
    }

    @Override
    public void injectRepairOrderCheckOutActivity(
        RepairOrderCheckOutActivity repairOrderCheckOutActivity) {
      injectRepairOrderCheckOutActivity2(repairOrderCheckOutActivity);
    }

    @Override
    public void injectActivity(
        FlowDetailPrintPreviewActivity flowDetailPrintPreviewActivity) {
      injectFlowDetailPrintPreview2(flowDetailPrintPreviewActivity);
    }

    @Override
    public void injectActivity(
        MergeDeliveryTaskActivity mergeDeliveryTaskActivity) {
      injectMergeDeliveryTaskActivity2(mergeDeliveryTaskActivity);
    }

    @Override
    public void injectPayStatusActivity(PayStatusActivity payStatusActivity) {
      injectPayStatusActivity2(payStatusActivity);
    }

    @Override
    public void inject(UnitRuleActivity unitRuleActivity) {
      injectUnitRuleActivity2(unitRuleActivity);
    }

    private com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl createSpecificationPresenter() {
      return injectSpecificationPresenter(new com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl());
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

    @Override
    public void injectActivity(JointMallActivity jointMallActivity) {
      injectJointMallActivity(jointMallActivity);
    }

    @Override
    public void injectCloudStockTypeActivity(CloudStockTypeActivity cloudStockTypeActivity) {
      injectCloudStockTypeActivity2(cloudStockTypeActivity);
    }

    @Override
    public void injectWorkOrderVerifyActivity(WorkOrderVerifyActivity workOrderVerifyActivity) {
      injectWorkOrderVerifyActivity2(workOrderVerifyActivity);
    }

    @Override
    public void inject(MoreSettingActivity moreSettingActivity) {
      injectMoreSettingActivity2(moreSettingActivity);
    }

    @Override
    public void inject(AddCustomerActivity addCustomerActivity) {
      injectAddCustomerActivity2(addCustomerActivity);
    }

    /**
     * Built with no arguments, then passed through injectModifyPrice; callers get whatever that
     * step returns. Anything the step sets is still unset while the constructor runs.
     */
    private BatchModifyPricePresenter createBatchModifyPricePresenter() {
      return injectModifyPrice2(BatchModifyPricePresenter_Factory.newInstance());
    }

    private BatchPriceLimitPresenter createBatchPriceLimitPresenter() {
      return injectBatchPriceLimitPresenter(BatchPriceLimitPresenter_Factory.newInstance());
    }

        @Override
        public void injectActivity(CopyOrderSettingActivity activity) {
            injectCopyOrderSettingActivity2(activity);
        }

    private BrandPresenter createBrandPresenter() {
      return injectBrandPresenter(BrandPresenterFactory.newInstance());
    }

    private SpecAttrPresenterImpl createSpecAttrPresenter() {
      return injectSpecificationPresenter(SpecAttrPresenterFactory.newInstance());
    }

        @Override
        public void injectFinanceTemplateList(FinanceTemplateListActivity activity) {
            injectFinanceTemplateListActivity2(activity);
        }

    @Override
    public void inject(ProductSupplierActivity productSupplierActivity) {
      injectProductSupplierActivity2(productSupplierActivity);
    }

    private BulletinPresenter createBulletinPresenter() {
      return injectBulletinPresenter(BulletinPresenter_Factory.newInstance());
    }

    private StockCheckOutPresenter createStockCheckoutPresenter() {
      // This presenter comes from create() rather than newInstance(). Its result goes straight
      // into injectStockCheckoutPresenter, so create() must return a StockCheckOutPresenter for
      // this to compile.
      return injectStockCheckoutPresenter(com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory.newInstance());
    }

        @Override
        public void injectActivity(CorpOpenOfficialActivity activity) {
            injectCorpOpenOfficialActivity2(activity);
        }

    @Override
    public void injectActivity(FlowTypeListActivity flowTypeListActivity) {
      injectFlowTypeListActivity2(flowTypeListActivity);
    }

    @Override
    public void injectActivity(
        StockOrderRefundActivity stockOrderRefundActivity) {
      injectStockOrderRefundActivity2(stockOrderRefundActivity);
    }

        private CloudOrderPresenter cloudOrderPresenter() {
            return injectCloudOrder(CloudOrderPresenter_Factory.newInstance());
        }

        private OperateRecordActivity injectOperateRecordActivity2(OperateRecordActivity activity) {
            OperateRecordActivityMembersInjector.injectPresenter(activity, operateRecordPresenter());
            return activity;
        }

        /**
         * Returns a receipt presenter only after member injection has run on it.
         */
        private ReceiptPresenterImpl offlineReceiptPresenter() {
            return injectOfflineOrderReceiptHelper(ReceiptPresenterImpl_Factory.newInstance());
        }

    @Override
    public void inject(CustomerAddressActivity customerAddressActivity) {
      injectCustomerAddressActivity2(customerAddressActivity);
    }

        private OrderRefundPresenter orderRefundPresenter() {
            return injectOrderRefundPresenter2(OrderRefundPresenterFactory.newInstance());
        }

        private CopyProductSettingPresenter copyProductSettingPresenter() {
            return injectCopyProductSettingPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterFactory.provideInstance());
        }

    @Override
    public void injectActivity(SupplierDetailActivity supplierDetailActivity) {
      injectSupplierDetailActivity2(supplierDetailActivity);
    }

        private PayTypePresenter payTypePresenter() {
            return injectPayTypePresenter2(PayTypePresenterFactory.newInstance());
        }

        private WarehouseSettingPresenter provideWarehouseSettingPresenter() {
            // Construction comes first, then field injection in injectWarehouseSettingPresenter2.
            // The presenter is returned only after its field is set.
            return injectWarehouseSettingPresenter2(WarehouseSettingPresenterFactory.newInstance());
        }

    @Override
    public void inject(OtherExpensesActivity otherExpensesActivity) {
      injectOtherExpensesActivity2(otherExpensesActivity);
    }

    @Override
    public void inject(LanguageSettingActivity languageSettingActivity) {
      injectLanguageSettingActivity2(languageSettingActivity);
    }

    @Override
    public void injectActivity(DownloadTaskActivity downloadTaskActivity) {
      injectDownloadTaskActivity2(downloadTaskActivity);
    }

        private SpecAttrManagerActivity injectSpecAttrManagerActivity2(SpecAttrManagerActivity activity) {
            // createSpecificationPresenter is called per injection, giving each
            // SpecAttrManagerActivity a new presenter.
            SpecAttrManagerActivityMembersInjector.injectPresenter(activity, createSpecificationPresenter());
            return activity;
        }

        private FastOrderPresenter provideFastOrderPresenter() {
            // The factory instance passes through injectFastOrderPresenter2 before being returned.
            return injectFastOrderPresenter(FastOrderPresenterFactory.newInstance());
        }

        /**
         * Same build-then-inject order as createInStockPresenter.
         */
        private InStockTaskPresenter createInStockTaskPresenter() {
            return injectInStockTaskPresenter(InStockTaskPresenter_Factory.newInstance());
        }

        /**
         * The factory instance receives its members only after construction.
         */
        private CustomerDetailPresenter createCustomerDetailPresenter() {
            return injectCustomerDetailPresenter(new com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter());
        }

        /**
         * Build-then-inject through the search presenter factory.
         */
        private SearchPresenter createSearchPresenter() {
            return injectSearchPresenter2(SearchPresenterFactory.newInstance());
        }

        /**
         * Public entry point. The real work is in the private two-step variant, and nothing is
         * returned to the caller.
         */
        @Override
        public void inject(OrderDetailActivity activity) {
            injectOrderDetail(activity);
        }

        @Override
        public void inject(SelectProcessActivity activity) {
            injectSelectProcessActivity2(activity);
        }

        @Override
        public void inject(MaterialCheckOutActivity activity) {
            injectMaterialCheckOutActivity2(activity);
        }

        /**
         * Delegates to injectNewEditStockActivity2, which sets only the app configuration.
         */
        @Override
        public void inject(NewEditStockActivity activity) {
            injectNewEditStockActivity2(activity);
        }

        @Override
        public void inject(PayOrderActivity activity) {
            injectPayOrderActivity2(activity);
        }

        @Override
        public void inject(ShareProductImageActivity activity) {
            injectShareProductImageActivity2(activity);
        }

        @Override
        public void inject(SubAuxiliaryMaterialActivity activity) {
            injectSubAuxiliaryMaterialActivity2(activity);
        }

        @Override
        public void injectMembers(CloudLabelTemplateDetailActivity activity) {
            injectCloudLabelTemplateDetailActivity2(activity);
        }

    /**
     * The override name is fixed by ActivityComponent. The helper gets a "2" suffix because a second
     * method with the same name and parameter type would have the same signature, which Java
     * rejects whatever the return type.
     */
    @Override
    public void inject(BuyPCActivity buyPCActivity) {
      injectBuyPCActivity2(buyPCActivity);
    }

    /**
     * Here the name fixed by ActivityComponent already ends in "2", so the helper takes the plain name.
     * Renaming either side means updating the other so the two signatures stay distinct.
     */
    @Override
    public void inject(AddPointRuleActivity addPointRuleActivity) {
      injectAddPointRuleActivity(addPointRuleActivity);
    }

    @Override
    public void injectPrinterActivity(PrinterActivity printerActivity) {
      injectPrinterActivity2(printerActivity);
    }

    @Override
    public void inject(StockCheckOutActivity stockCheckOutActivity) {
      injectStockCheckOut(stockCheckOutActivity);
    }

    @Override
    public void injectLastPriceActivity(LastPriceActivity lastPriceActivity) {
      injectLastPriceActivity2(lastPriceActivity);
    }

    /**
     * The interface method name carries the "2" and the helper uses the plain name, the reverse of
     * most overrides in this class.
     */
    @Override
    public void injectActivity(
        OfflineDataLoadingActivity offlineDataLoadingActivity) {
      injectOfflineDataLoadingActivity(offlineDataLoadingActivity);
    }

    @Override
    public void injectStockScanSettingActivity(StockScanSettingActivity stockScanSettingActivity) {
      injectStockScanSetting(stockScanSettingActivity);
    }

    @Override
    public void inject(VoiceBroadcastActivity voiceBroadcastActivity) {
      injectVoiceBroadcastActivity2(voiceBroadcastActivity);
    }

    @Override
    public void injectActivity(CompanyMembersActivity companyMembersActivity) {
      injectCompanyMembersActivity2(companyMembersActivity);
    }

    @Override
    public void inject(
        CopyProductPriceSettingActivity copyProductPriceSettingActivity) {
      injectCopyProductPriceSetting(copyProductPriceSettingActivity);
    }

    @Override
    public void injectActivity(FinanceFlowActivity financeFlowActivity) {
      injectFinanceFlow(financeFlowActivity);
    }

    @Override
    public void inject(
        OrderProductDetailActivity orderProductDetailActivity) {
      injectOrderProductDetailActivity(orderProductDetailActivity);
    }

    @Override
    public void inject(
        CopyProductDetailActivity copyProductDetailActivity) {
      injectCopyProductDetailActivity(copyProductDetailActivity);
    }

    @Override
    public void inject(
        ProductAttrSettingActivity productAttrSettingActivity) {
      injectProductAttrSetting(productAttrSettingActivity);
    }

    @Override
    public void inject(
        ComboDeliveryOperationActivity comboDeliveryOperationActivity) {
      injectComboDeliveryOperationActivity2(comboDeliveryOperationActivity);
    }

    @Override
    public void injectMembers(
        CloudLabelTemplateListActivity cloudLabelTemplateListActivity) {
      injectCloudLabelTemplateListActivity2(cloudLabelTemplateListActivity);
    }

    @Override
    public void inject(
        AddDistributionActivity addDistributionActivity) {
      injectAddDistributionActivity2(addDistributionActivity);
    }

    @Override
    public void injectCorporationInfo(
        CorporationInfoActivity corporationInfoActivity) {
      injectCorporationInfoActivity(corporationInfoActivity);
    }

    @Override
    public void inject(
        OfflineScanCodeProductActivity offlineScanCodeProductActivity) {
      injectOfflineScanCodeProductActivity(offlineScanCodeProductActivity);
    }

    @Override
    public void injectActivity(
        OrderMenuLocationSettingActivity orderMenuLocationSettingActivity) {
      injectOrderMenuLocationSettingActivity(orderMenuLocationSettingActivity);
    }

    @Override
    public void inject(
        DeliverPrintTemplateActivity deliverPrintTemplateActivity) {
      injectDeliverPrintTemplateActivity(deliverPrintTemplateActivity);
    }

    @Override
    public void inject(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity(productDetailActivity);
    }

    @Override
    public void inject(CheckOutActivity checkOutActivity) {
      injectCheckOutActivity2(checkOutActivity);
    }

    @Override
    public void injectWorkOrderDetailActivity(WorkOrderDetailActivity workOrderDetailActivity) {
      injectWorkOrderDetailActivity2(workOrderDetailActivity);
    }

    @Override
    public void injectActivity(CorpMangerActivity corpMangerActivity) {
      injectCorpManger(corpMangerActivity);
    }

    @Override
    public void inject(OrderLogActivity orderLogActivity) {
      injectOrderLogActivity(orderLogActivity);
    }

    @Override
    public void inject(
        CloudOrderMultipleSelectActivity cloudOrderMultipleSelectActivity) {
      injectCloudOrderMultipleSelectActivity2(cloudOrderMultipleSelectActivity);
    }

    @Override
    public void injectActivity(
        ProcessRouteManagerActivity processRouteManagerActivity) {
      injectProcessRouteManagerActivity(processRouteManagerActivity);
    }

    @Override
    public void inject(AddStaffActivity addStaffActivity) {
      injectAddStaffActivity(addStaffActivity);
    }

    @Override
    public void injectActivity(
        MaterialOrderPlacingActivity materialOrderPlacingActivity) {
      injectMaterialOrderPlacingActivity(materialOrderPlacingActivity);
    }

    @Override
    public void inject(OfflineSaleActivity offlineSaleActivity) {
      injectOfflineSaleActivity(offlineSaleActivity);
    }

    @Override
    public void injectActivity(AddFlowActivity addFlowActivity) {
      injectAddFlowActivity(addFlowActivity);
    }

    @Override
    public void injectElectronicBillingTemplateSetting(
        ElectronicBillingTemplateSettingActivity electronicBillingTemplateSettingActivity) {
      injectElectronicBillingTemplateSettingActivity(electronicBillingTemplateSettingActivity);
    }

    @Override
    public void inject(SalePriceScaleActivity salePriceScaleActivity) {
      injectSalePriceScaleActivity(salePriceScaleActivity);
    }

    @Override
    public void inject(
        AddGraphicDetailsActivity addGraphicDetailsActivity) {
      injectAddGraphicDetailsActivity(addGraphicDetailsActivity);
    }

    @Override
    public void inject(
        CustomerCompanyDetailActivity customerCompanyDetailActivity) {
      injectCustomerCompanyDetailActivity(customerCompanyDetailActivity);
    }

    // Presenters the member injectors above ask for, built from their @Inject constructors.
    private com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl createOfflineOrderReceiptPresenter() {
      return injectOfflineOrderReceiptHelper(com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl_Factory.newInstance());
    }

    private com.cytatix.operator.biz.bulletin.BulletinPresenter messagePresenter() {
      return injectBulletinPresenter(new com.cytatix.operator.biz.bulletin.BulletinPresenter(singletonCImpl.bulletinManager.get(), singletonCImpl.commonManager()));
    }

    private com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter createSalesOrderRefundPresenter() {
      return injectOrderRefundPresenter2(com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter createProcedurePresenter() {
      return injectProcedurePresenter(new com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter());
    }

    @Override
    public void inject(ProductListActivity productListActivity) {
      injectProductList(productListActivity);
    }

        /**
         * The presenter comes from createInStockTaskPresenter, and the setting manager and
         * CorpDataManager are filled after it.
         */
        private InStockTaskActivity injectInStockTask2(InStockTaskActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectTaskPresenter(instance, createInStockTaskPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectTaskManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Offline receipt screen. OfflineCorpManager is filled from
         * provideOfflineOwnerManagerProvider.
         */
        private OfflineOrderReceiptActivity injectOfflineOrderReceipt(
                OfflineOrderReceiptActivity instance) {
            ReceiptActivityMembersInjector.injectPresenter(instance, createOfflineOrderReceiptPresenter());
            ReceiptActivityMembersInjector
                    .injectOfflineManager(instance, this.singletonCImpl.provideOfflineOwnerManagerProvider.get());
            return instance;
        }

        private SearchActivity injectSearchActivity2(SearchActivity searchActivity) {
            SearchActivityMembersInjector.injectPresenter(searchActivity, createSearchPresenter());
            // Calling get() here resolves the instance during injection, so the activity keeps
            // whatever the provider returned at that moment. This is unlike the presenters further
            // down, which take Lazy handles and resolve later.
            SearchActivityMembersInjector.injectProductManager(searchActivity, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return searchActivity;
        }

    private PayTypeActivity injectPayTypeActivity2(PayTypeActivity instance) {
      PayTypeActivityMembersInjector.injectStoreManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      PayTypeActivityMembersInjector.injectPresenter(instance, payTypePresenter());
      return instance;
    }

    private WarehouseSettingActivity injectWarehouseSettingActivity2(
        WarehouseSettingActivity instance) {
      WarehouseSettingActivity_MembersInjector.injectPresenter(instance, provideWarehouseSettingPresenter());
      WarehouseSettingActivity_MembersInjector.injectCorpManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      WarehouseSettingActivity_MembersInjector.injectSettingHelper(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivityMembersInjector.injectCorpDataManager(instance, (CorpDataManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectPresenter(instance, messagePresenter());
      MessageActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // The bulletin manager is resolved with get() and cast. The message list and the message
      // detail screen each receive whatever that provider returns when they are injected.
      MessageActivityMembersInjector.injectBulletinManager(instance, (BulletinManager) ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      return instance;
    }

    private CopyProductSettingActivity injectCopyProductSettingActivity(CopyProductSettingActivity instance) {
      CopyProductSettingActivity_MembersInjector.injectPresenter(instance, copyProductSettingPresenter());
      return instance;
    }

        /**
         * The presenter is built at the moment the activity is injected, not when this component
         * is created.
         */
        private BatchModifyPriceActivity injectBatchModifyPriceActivity(BatchModifyPriceActivity activity) {
            BatchModifyPriceActivity_MembersInjector.injectPresenter(activity, createBatchModifyPricePresenter());
            return activity;
        }

        private BrandActivity injectBrandActivity2(BrandActivity activity) {
            BrandActivityMembersInjector.injectPresenter(activity, createBrandPresenter());
            return activity;
        }

        private OrderRefundActivity injectOrderRefundActivity2(OrderRefundActivity activity) {
            OrderRefundActivityMembersInjector.injectPresenter(activity, createSalesOrderRefundPresenter());
            return activity;
        }

        private ProcedureActivity injectProcedureActivity2(ProcedureActivity activity) {
            ProcedureActivityMembersInjector.injectPresenter(activity, createProcedurePresenter());
            return activity;
        }

        private FastOrderActivity injectFastOrderActivity2(FastOrderActivity activity) {
            FastOrderActivityMembersInjector.injectPresenter(activity, provideFastOrderPresenter());
            return activity;
        }

        private BatchPriceLimitActivity injectBatchPriceLimitActivity2(BatchPriceLimitActivity activity) {
            BatchPriceLimitActivityMembersInjector.injectPresenter(activity, createBatchPriceLimitPresenter());
            return activity;
        }

    @Override
    public void injectActivity(SpecAttrManagerActivity specAttrManagerActivity) {
      injectSpecAttrManagerActivity2(specAttrManagerActivity);
    }

    @Override
    public void injectOperateRecordActivity(OperateRecordActivity operateRecordActivity) {
      injectOperateRecordActivity2(operateRecordActivity);
    }

    @Override
    public void inject(BatchPriceLimitActivity batchPriceLimitActivity) {
      injectBatchPriceLimitActivity2(batchPriceLimitActivity);
    }

        @Override
        public void injectActivity(ProcedureActivity activity) {
            injectProcedureActivity2(activity);
        }

    @Override
    public void inject(InStockTaskActivity inStockTaskActivity) {
      injectInStockTask2(inStockTaskActivity);
    }

    @Override
    public void injectPayTypeActivity(PayTypeActivity payTypeActivity) {
      injectPayTypeActivity2(payTypeActivity);
    }

    @Override
    public void injectBrandActivity(BrandActivity brandActivity) {
      injectBrandActivity2(brandActivity);
    }

    @Override
    public void injectActivity(
        WarehouseSettingActivity warehouseSettingActivity) {
      injectWarehouseSettingActivity2(warehouseSettingActivity);
    }

    @Override
    public void inject(
        OfflineOrderReceiptActivity offlineOrderReceiptActivity) {
      injectOfflineOrderReceipt(offlineOrderReceiptActivity);
    }

    @Override
    public void injectActivity(
        BatchModifyPriceActivity batchModifyPriceActivity) {
      injectBatchModifyPriceActivity(batchModifyPriceActivity);
    }

    @Override
    public void injectActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectActivity(OrderRefundActivity orderRefundActivity) {
      injectOrderRefundActivity2(orderRefundActivity);
    }

    @Override
    public void inject(
        CopyProductSettingActivity copyProductSettingActivity) {
      injectCopyProductSettingActivity(copyProductSettingActivity);
    }

    @Override
    public void bindActivity(FastOrderActivity fastOrderActivity) {
      injectFastOrderActivity2(fastOrderActivity);
    }

    @Override
    public void injectIntoMessageActivity(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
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






    /**
     * Five values are set one after another. Each call is independent of the others, so reordering
     * them only changes the order in which the getters run.
     */
    private ProductDetailFragment injectProductDetail(ProductDetailFragment instance) {
      // getManagerRegistry is unwrapped with get(), while getPrintSettingManager below is passed
      // as returned. Keep each getter's call shape as it is, because adding or dropping get()
      // hands the injector the holder instead of the manager, or the reverse.
      ProductDetailFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductDetailFragmentMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      // This shares productDetailPresenter() with the copy and stock product detail fragments.
      ProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      ProductDetailFragmentMembersInjector.injectUtils(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      ProductDetailFragmentMembersInjector.injectWarehouseManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This fragment takes six values, the most of any product list screen here.
     */
    private ProductListFragment2 injectProductList(ProductListFragment2 instance) {
      ProductListFragment2_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductListFragment2_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // This uses productListCommonPresenter(), not the productListPresenter() given to the stock
      // count search list.
      ProductListFragment2_MembersInjector.injectPresenter(instance, productListCommonPresenter());
      ProductListFragment2_MembersInjector.injectSettingManager(instance, appComponent.managerPrintManager());
      ProductListFragment2_MembersInjector.injectUserManager(instance, appComponent.shopManager.get());
      ProductListFragment2_MembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      return instance;
    }

    private CopyProductDetailFragment injectCopyProductDetail(CopyProductDetailFragment instance) {
      // The presenter comes from productDetailPresenter(), the same factory that feeds
      // ProductDetailFragment and StockProductDetailFragment. A change to that factory reaches all
      // three screens.
      CopyProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      CopyProductDetailFragmentMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CopyProductDetailFragmentMembersInjector.injectUtil(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    /**
     * QuoteProductMultipleChoiceFragment is filled through QuoteProductFragmentMembersInjector,
     * and its presenter comes from quotedPricePresenter().
     */
    private QuoteProductMultipleChoiceFragment injectQuoteProductMultipleChoice(
        QuoteProductMultipleChoiceFragment instance) {
      QuoteProductFragmentMembersInjector.injectCartManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      QuoteProductFragmentMembersInjector.injectPresenter(instance, quotedPricePresenter());
      return instance;
    }

    private CustomerListFragment injectCustomerList(CustomerListFragment instance) {
      CustomerListFragmentMembersInjector.injectPresenter(instance, createCustomerProvider());
      CustomerListFragmentMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private DeliveryListFragment injectDeliveryList(DeliveryListFragment instance) {
      DeliveryListFragmentMembersInjector.injectHelper(instance, appComponent.appConfigProvider.get());
      DeliveryListFragmentMembersInjector.injectPresenter(instance, deliveryPresenter());
      DeliveryListFragmentMembersInjector.injectSettingManager(instance, appComponent.sessionManager.get());
      return instance;
    }

    /**
     * The presenter comes from shareH5Presenter(). The same two managers are also set on the
     * presenter by injectShareH5Presenter.
     */
    private ShareH5Fragment injectShareH5(ShareH5Fragment instance) {
      ShareH5FragmentMembersInjector.injectPresenter(instance, shareH5Presenter());
      ShareH5FragmentMembersInjector.injectTracker(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ShareH5FragmentMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The shopping cart fragment takes both the bulletin manager and the corp data manager,
     * besides its presenter from shoppingCartPresenter().
     */
    private ShoppingCartFragment injectShoppingCart(ShoppingCartFragment instance) {
      ShoppingCartFragment_MembersInjector.injectSessionManager2(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectPresenter(instance, shoppingCartPresenter());
      ShoppingCartFragment_MembersInjector.injectBulletinManager(instance, ApplicationComponentImpl.getBulletinManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectCorporationManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private StockCartPresenter injectStockCartPresenter(StockCartPresenter instance) {
      StockCartPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      StockCartPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineCustomerPresenter.
     */
    private OfflineCustomerListFragment injectOfflineCustomerList2(OfflineCustomerListFragment instance) {
      OfflineCustomerListFragmentMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineCustomerListFragmentMembersInjector.injectPresenter(instance, offlineCustomerPresenter());
      return instance;
    }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineOrderPresenter.
     */
    private OfflineOrderListFragment injectOfflineOrderList2(OfflineOrderListFragment instance) {
      OfflineOrderListFragmentMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineOrderListFragmentMembersInjector.injectPresenter(instance, offlineOrderPresenter());
      return instance;
    }

    /**
     * Settings arrive through getSettingManagerStatic, passed as returned. Other detail fragments
     * use getSettingManager().get() instead.
     */
    private StockProductDetailFragment injectStockProductDetail2(StockProductDetailFragment instance) {
      StockProductDetailMembersInjector.injectWarehouseManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      StockProductDetailMembersInjector.injectProductManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      StockProductDetailMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      // This shares productDetailPresenter() with the product detail and copy product detail
      // fragments.
      StockProductDetailMembersInjector.injectPresenter(instance, productDetailPresenter());
      return instance;
    }

    /**
     * The presenter comes from stockShoppingCartPresenter().
     */
    private StockShoppingCartFragment injectStockShoppingCart(StockShoppingCartFragment instance) {
      StockShoppingCartFragmentMembersInjector.injectStockManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      StockShoppingCartFragmentMembersInjector.injectStockCartPresenter(instance, stockShoppingCartPresenter());
      StockShoppingCartFragmentMembersInjector.injectPermissionHelper(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

        @Override
        public void inject(OfflineProductListFragment fragment) {
            injectOfflineProductListFragment2(fragment);
        }

        @Override
        public void injectFragment(SupplierListFragment fragment) {
            injectSupplierListFragment2(fragment);
        }

    /**
     * The presenter asks the same three providers the fragment uses. Whether the fragment and
     * presenter share one cart manager depends on that provider's scope, not on this method.
     */
    private com.cytatix.operator.biz.offline.product.OfflineProductPresenter injectOfflineProductPresenter(
        com.cytatix.operator.biz.offline.product.OfflineProductPresenter instance) {
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectCorpManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

        @Override
        public void inject(OfflineProductMultipleSelectFragment fragment) {
            injectOfflineProductMultipleSelectFragment2(fragment);
        }

        @Override
        public void injectFragment(OfflineShoppingCartMultipleSelectFragment fragment) {
            injectOfflineShoppingCartMultipleSelectFragment2(fragment);
        }

        @Override
        public void injectFragment(TransferOrderListFragment fragment) {
            injectTransferOrderListFragment2(fragment);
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

        @Override
        public void inject(TransferShoppingCartFragment fragment) {
            injectTransferShoppingCartFragment2(fragment);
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

        @Override
        public void injectFragment(OrderListFragment fragment) {
            injectOrderListFragment2(fragment);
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

        @Override
        public void inject(WorkOrderListFragment fragment) {
            injectWorkOrderListFragment2(fragment);
        }

    /**
     * This is the two-step pattern used by most presenters here: create with the factory, then
     * fill fields and return. Callers only ever receive the presenter after its fields are set.
     */
    private com.cytatix.operator.biz.delivery.DeliveryPresenter deliveryPresenter() {
      return injectDeliveryPresenter(com.cytatix.operator.biz.delivery.DeliveryPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenter materialOrderPresenter() {
      return injectMaterialOrderPresenter(com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenterFactory.newInstance());
    }

        @Override
        public void inject(ProductDetailStockFragment fragment) {
            injectProductDetailStockFragment2(fragment);
        }

    private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter offlineCartCommonPresenter() {
      return injectOfflineCartCommonPresenter(com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCartCommonPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter offlineCustomerPresenter() {
      return injectOfflineCustomerPresenter(com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter_Factory.newInstance());
    }

        @Override
        public void injectFragment(BatchPrintLabelFragment fragment) {
            injectBatchPrintLabelFragment2(fragment);
        }

    private com.cytatix.operator.biz.offline.order.OfflineOrderPresenter offlineOrderPresenter() {
      return injectOfflineOrderPresenter(com.cytatix.operator.biz.offline.order.OfflineOrderPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.offline.product.OfflineProductPresenter offlineProductPresenter() {
      return injectOfflineProductPresenter(com.cytatix.operator.biz.offline.product.OfflineProductPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter offlineShoppingCartMultipleSelectPresenter() {
      return injectOfflineShoppingCartMultipleSelectPresenter(com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenterFactory.newInstance());
    }

        @Override
        public void injectFragment(ColumnSettingFragment fragment) {
            injectColumnSettingFragment2(fragment);
        }

    private com.cytatix.operator.biz.order.orderlist.OrderListPresenter orderListPresenter() {
      return injectOrderListPresenter(com.cytatix.operator.biz.order.orderlist.OrderListPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.product.list.common.ProductListCommonPresenter productListCommonPresenter() {
      return injectProductListCommonPresenter(com.cytatix.operator.biz.product.list.common.ProductListCommonPresenter_Factory.newInstance());
    }

        @Override
        public void inject(CopyProductListFragment fragment) {
            injectCopyProductListFragment2(fragment);
        }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter injectCopyProductListPresenter(
        com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter instance) {
      // The presenter receives the manager registry instead of individual managers. It looks up
      // what it needs from the registry at run time.
      com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter productSharePresenter() {
      return injectProductSharePresenter(com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter_Factory.newInstance());
    }

        @Override
        public void injectFragment(CustomTypeDialogFragment fragment) {
            injectCustomTypeDialogFragment2(fragment);
        }

    private com.cytatix.operator.biz.product.quotedPrice.QuotedPricePresenter quotedPricePresenter() {
      return injectQuotedPricePresenter(com.cytatix.operator.biz.product.quotedPrice.QuotedPricePresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.customer.CustomerListPresenter injectCustomerListPresenter(
        com.cytatix.operator.biz.customer.CustomerListPresenter instance) {
      com.cytatix.operator.biz.customer.CustomerListPresenter_MembersInjector.injectCorporationManager(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

        @Override
        public void inject(RepairOrderOperateFragment fragment) {
            injectRepairOrderOperateFragment2(fragment);
        }

        @Override
        public void injectReworkCartFragment(ReworkCartFragment fragment) {
            injectReworkCartFragment2(fragment);
        }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperatePresenter repairOrderOperatePresenter() {
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperatePresenter(appComponent.getRepairManager());
    }

    private com.cytatix.operator.biz.delivery.DeliveryPresenter injectDeliveryPresenter(
        com.cytatix.operator.biz.delivery.DeliveryPresenter instance) {
      // The delivery presenters and stock count presenter each get the whole manager registry, not
      // single managers.
      com.cytatix.operator.biz.delivery.DeliveryPresenter_MembersInjector.injectManagerRegistry(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

        @Override
        public void inject(SearchProductListFragment fragment) {
            injectSearchProductListFragment2(fragment);
        }

    private com.cytatix.operator.biz.shareH5.ShareH5Presenter shareH5Presenter() {
      return injectShareH5Presenter(com.cytatix.operator.biz.shareH5.ShareH5PresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter() {
      return injectShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter stockCommonPresenter() {
      return injectStockCommonPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.product.list.SearchProductListPresenter searchProductListPresenter() {
      return injectSearchProductListPresenter(com.cytatix.operator.biz.product.list.SearchProductListPresenter_Factory.newInstance());
    }

        @Override
        public void inject(MainProductListFragment fragment) {
            injectMainProductListFragment2(fragment);
        }

        @Override
        public void inject(StockCommonFragment fragment) {
            injectStockCommonFragment2(fragment);
        }

        @Override
        public void inject(MaterialFragment fragment) {
            injectMaterialFragment2(fragment);
        }

    private com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter stockOrderLogPresenter() {
      return injectStockOrderLogPresenter(com.cytatix.operator.biz.stockorder.log.StockOrderLogPresenter_Factory.newInstance());
    }

        @Override
        public void injectFragment(MaterialOrderFragment fragment) {
            injectMaterialOrderFragment2(fragment);
        }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter stockShoppingCartPresenter() {
      return injectStockShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.supplier.SupplierPresenter supplierPresenter() {
      return injectSupplierPresenter(com.cytatix.operator.biz.supplier.SupplierPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter flowSelectPresenter() {
      // Constructor-built with only the corporation manager, fetched from its provider at the
      // moment the presenter is made.
      return new com.cytatix.operator.biz.more.fund.addflow.select.FlowSelectPresenter(appComponent.corporationManagerProvider.get());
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

        private CopyArchivePresenter copyArchivePresenter() {
            return injectCopyArchivePresenter(CopyArchivePresenter_Factory.newInstance());
        }

        private CustomerPresenter customerPresenter() {
            return injectCustomerPresenter(CustomerPresenter_Factory.newInstance());
        }

    private MaterialOrderFragment injectMaterialOrderFragment2(MaterialOrderFragment fragment) {
      com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragmentMembersInjector.injectPresenter(fragment, materialOrderPresenter());
      return fragment;
    }

        @Override
        public void injectFragment(OfflineOrderListFragment fragment) {
            injectOfflineOrderList2(fragment);
        }

    private MainProductListFragment injectMainProductListFragment2(MainProductListFragment fragment) {
      com.cytatix.operator.biz.product.MainProductListFragmentMembersInjector.injectManagerRegistry(fragment, appComponent.managerRegistryProvider.get());
      return fragment;
    }

        @Override
        public void inject(OfflineCustomerListFragment fragment) {
            injectOfflineCustomerList2(fragment);
        }

    private MaterialFragment injectMaterialFragment2(MaterialFragment fragment) {
      // A new material presenter is made for each injected fragment.
      com.cytatix.operator.biz.materialRequisition.material.MaterialFragmentMembersInjector.injectPresenter(fragment, materialPresenter());
      return fragment;
    }

    private ProductDetailStockFragment injectProductDetailStockFragment2(
        ProductDetailStockFragment fragment) {
      // Only the corporation manager is set here. This fragment receives no presenter from this
      // class.
      com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentMembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    private StockCommonFragment injectStockCommonFragment2(StockCommonFragment fragment) {
      // stockCommonPresenter() creates the presenter by factory and then passes it through
      // injectStockCommonPresenter before the fragment sees it.
      com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragmentMembersInjector.injectPresenter(fragment, stockCommonPresenter());
      return fragment;
    }

    private RepairOrderOperateFragment injectRepairOrderOperateFragment2(
        RepairOrderOperateFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment_MembersInjector.injectPresenter(fragment, repairOrderOperatePresenter());
      return fragment;
    }

    private SearchProductListFragment injectSearchProductListFragment2(
        SearchProductListFragment fragment) {
      // This fragment and MainProductListFragment receive only the registry. They get no presenter
      // from this class.
      com.cytatix.operator.biz.product.list.SearchProductListFragmentMembersInjector.injectManagerRegistry(fragment, appComponent.managerRegistryProvider.get());
      return fragment;
    }

        @Override
        public void inject(ProductDetailFragment fragment) {
            injectProductDetail(fragment);
        }

    private SupplierListFragment injectSupplierListFragment2(SupplierListFragment fragment) {
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectPresenter(fragment, supplierPresenter());
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectListManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

        @Override
        public void inject(CopyProductDetailFragment fragment) {
            injectCopyProductDetail(fragment);
        }

        @Override
        public void injectShoppingCartFragment(ShoppingCartFragment fragment) {
            injectShoppingCart(fragment);
        }

    private CopyProductListFragment injectCopyProductListFragment2(CopyProductListFragment fragment) {
      com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector.injectPresenter(fragment, copyProductListPresenter());
      return fragment;
    }

    /**
     * Each inject method fills the fragment's fields in place and returns the same fragment, so
     * the caller can keep using the reference it passed in.
     */
    private OfflineProductListFragment injectOfflineProductListFragment2(
        OfflineProductListFragment fragment) {
      com.cytatix.operator.biz.offline.product.OfflineProductListFragmentMembersInjector.injectCartManager(fragment, appComponent.offlineOrderManagerProvider.get());
      // offlineProductPresenter() builds a fresh presenter on every call, so each fragment
      // injected here gets its own presenter. Two fragments never share one through this method.
      com.cytatix.operator.biz.offline.product.OfflineProductListFragmentMembersInjector.injectPresenter(fragment, offlineProductPresenter());
      return fragment;
    }

    private TransferShoppingCartFragment injectTransferShoppingCartFragment2(
        TransferShoppingCartFragment fragment) {
      // transferShoppingCartPresenter() runs first and fully fills the presenter, including its
      // own warehouse manager. Only then does the fragment receive its warehouse manager and
      // dialog.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectPresenter(fragment, transferShoppingCartPresenter());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectWarehouseManager(fragment, appComponent.warehouseManager());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      return fragment;
    }

    private ColumnSettingFragment injectColumnSettingFragment2(ColumnSettingFragment fragment) {
      // The presenter is created by its factory with no managers injected, the same as
      // OrderSendFragment and ProductRecordFragment.
      com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentMembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingPresenter_Factory.newInstance());
      return fragment;
    }

        @Override
        public void injectFragment(QuoteProductMultipleChoiceFragment fragment) {
            injectQuoteProductMultipleChoice(fragment);
        }

    private OrderListFragment injectOrderListFragment2(OrderListFragment fragment) {
      // The presenter is built and injected before the fragment's stock flag checker and
      // corporation manager are set. The presenter never depends on those fragment fields being
      // present.
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectPresenter(fragment, orderListPresenter());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectHelper(fragment, appComponent.stockFlagCheckerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

        @Override
        public void inject(StockProductDetailFragment fragment) {
            injectStockProductDetail2(fragment);
        }

    private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment2(
        OfflineProductMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectSecondaryManager(fragment, appComponent.offlineProductManagerProvider.get());
      // The presenter comes from its factory alone. No managers are filled into it here, so it
      // must not rely on injected fields.
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenter_Factory.newInstance());
      return fragment;
    }

    private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment2(
        OfflineShoppingCartMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectProductManager(fragment, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartMultipleSelectPresenter());
      return fragment;
    }

    private CustomTypeDialogFragment injectCustomTypeDialogFragment2(CustomTypeDialogFragment fragment) {
      // The presenter comes from the activity component, so its lifetime is decided there rather
      // than per fragment.
      com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector.injectPresenter(fragment, activityComponent.customTypePresenter());
      return fragment;
    }

        @Override
        public void inject(DeliveryListFragment fragment) {
            injectDeliveryList(fragment);
        }

        @Override
        public void inject(CustomerListFragment fragment) {
            injectCustomerList(fragment);
        }

    private WorkOrderListFragment injectWorkOrderListFragment2(WorkOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentMembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentMembersInjector.injectPresenter(fragment, workOrderListPresenter());
      return fragment;
    }

    private TransferOrderListFragment injectTransferOrderListFragment2(
        TransferOrderListFragment fragment) {
      // The warehouse dialog is assigned before the presenter is built. Any presenter failure
      // happens after the fragment already holds the dialog.
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector.injectPresenter(fragment, transferOrderListPresenter());
      return fragment;
    }

        @Override
        public void injectFragment(ShareH5Fragment fragment) {
            injectShareH5(fragment);
        }

    private ReworkCartFragment injectReworkCartFragment2(ReworkCartFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment_MembersInjector.injectPresenter(fragment, reworkCartPresenter());
      return fragment;
    }

    private BatchPrintLabelFragment injectBatchPrintLabelFragment2(BatchPrintLabelFragment fragment) {
      // The presenter is delegated to the activity component, unlike the other fragments, whose
      // presenters are built in this class.
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment_MembersInjector.injectPresenter(fragment, activityComponent.createBatchPrintLabelPresenter());
      return fragment;
    }

        @Override
        public void injectFragment(StockShoppingCartFragment fragment) {
            injectStockShoppingCart(fragment);
        }

    private com.cytatix.operator.biz.customer.CustomerListPresenter createCustomerProvider() {
      return injectCustomerListPresenter(com.cytatix.operator.biz.customer.CustomerListPresenterFactory.newInstance());
    }

    /**
     * Sets three fields on a WorkOrderProductFragment and returns the same instance for chaining.
     */
    private WorkOrderProductFragment injectWorkOrderProductFragment2(
        WorkOrderProductFragment instance) {
      // The price helper is passed straight from the application component without a
      // Provider.get() call, unlike the managers on the following lines.
      WorkOrderProductFragmentMembersInjector.injectPriceHelper(instance, ApplicationComponentImpl.getPriceHelper(appComponent));
      // The corporation manager is resolved the same way as for OrderPlacingFragment, so both
      // fragment types get it from the same application-level provider.
      WorkOrderProductFragmentMembersInjector.injectManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(appComponent).get());
      // The value passed here is built by this component at injection time. Each injected fragment
      // therefore triggers its own creation call.
      WorkOrderProductFragmentMembersInjector.injectCacheHelper(instance, workOrderProductPresenter());
      return instance;
    }

    /**
     * This sets only the registry and print settings. It is the presenter-side counterpart of the
     * first two values given to ProductDetailFragment.
     */
    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      ProductDetailPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductDetailPresenterMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      return instance;
    }

    /**
     * The material manager is passed as getMaterialManager returns it, without get(), unlike most
     * managers in this class.
     */
    private AuxiliaryFragment injectAuxiliary(AuxiliaryFragment instance) {
      AuxiliaryFragmentMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      // A new AuxiliaryAdapter is created on every call, so each fragment instance owns its own
      // adapter. Re-injecting the same fragment swaps in a different adapter object.
      AuxiliaryFragmentMembersInjector.injectAdapter(instance, new AuxiliaryAdapter());
      return instance;
    }

    private MaterialOrderPlacingFragment injectMaterialOrderPlacing(
        MaterialOrderPlacingFragment instance) {
      MaterialOrderPlacingFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      MaterialOrderPlacingFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This is the product search list used inside stock counting. It takes a presenter and the
     * activity-level stock count provider, and nothing from the application component directly.
     */
    private StockCountSearchProductListFragment injectStockCountSearchProductList(
        StockCountSearchProductListFragment instance) {
      // This uses productListPresenter(), not the productListCommonPresenter() that
      // ProductListFragment2 receives. Swapping the two would hand this screen the other list's
      // presenter type.
      StockCountSearchProductListFragmentMembersInjector.injectPresenter(instance, productListPresenter());
      // This is the only dependency in the class taken from the activity component rather than the
      // application component. Fragments under the same activity component therefore get whatever
      // that component's getStockCountProvider returns for it.
      StockCountSearchProductListFragmentMembersInjector.injectStockCountProvider(instance, ActivityComponentImpl.getStockCountProvider(activityComponent));
      return instance;
    }

    private MaterialOrderListPresenter injectMaterialOrderPresenter(
        MaterialOrderListPresenter instance) {
      MaterialOrderPresenterMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      MaterialOrderPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private OfflineCustomerListPresenter injectOfflineCustomerPresenter(
        OfflineCustomerListPresenter instance) {
      OfflineCustomerListPresenterMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineCustomerListPresenterMembersInjector.injectCustomerSearchRepository(instance, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter injectOfflineShoppingCartPresenter(
        com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter instance) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectCorpManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter offlineShoppingCartPresenter() {
      return injectOfflineShoppingCartPresenter(com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter reworkCartPresenter() {
      // Four managers are passed in the constructor order. A change to the ReworkCartPresenter
      // constructor must be mirrored here.
      return new com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenter(appComponent.cartManager(), appComponent.getRepairManager(), appComponent.corporationManagerProvider.get(),
          appComponent.sessionManagerProvider.get());
    }

    /**
     * Constructor-built with the cart, order and corporation managers, in that order.
     */
    private speech.SpeechPresenter speechPresenter() {
      return new speech.SpeechPresenter(appComponent.cartManager(), appComponent.orderManagerProvider.get(), appComponent.corporationManagerProvider.get());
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
         * The presenter helper runs first and completes the presenter's own member injection. Only
         * then is the presenter assigned to the fragment, so the fragment never holds a presenter
         * whose registry is still unset.
         */
        private StockOrderWarehousingFragment injectStockOrderWarehousingFragment2(StockOrderWarehousingFragment fragment) {
            StockOrderWarehousingFragment_MembersInjector.injectPresenter(fragment, stockOrderWarehousingPresenter());
            return fragment;
        }

        /**
         * The manager is placed directly on the fragment with no presenter in between. It comes
         * from the application component's provider, so it is not owned by this fragment.
         */
        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment2(OfflineOrderPlacingFragment fragment) {
            OfflineOrderPlacingFragmentMembersInjector.injectOfflineOrderManager(fragment,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return fragment;
        }

        /**
         * The registry is read from the application component's provider at each call. The same
         * presenter is returned for chaining.
         */
        private StockShoppingCartPresenter injectStockShoppingCartPresenter(StockShoppingCartPresenter presenter) {
            StockShoppingCartPresenterMembersInjector.injectManagerRegistry(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * The presenter is taken straight from its factory and assigned as is. No member-injection
         * step runs on it here, unlike the presenters that pass through an inject helper in this
         * class.
         */
        private TransactionFlowFragment injectTransactionFlowFragment2(TransactionFlowFragment fragment) {
            TransactionFlowFragmentMembersInjector.injectPresenter(fragment,
                    TransactionFlowPresenter_Factory.newInstance());
            return fragment;
        }

        /**
         * The transfer order manager is obtained through the application component's accessor
         * method rather than a provider's get.
         */
        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment2(TransferOrderPlacingFragment fragment) {
            TransferOrderPlacingFragmentMembersInjector.injectTransferOrderManager(fragment,
                    ApplicationComponentImpl.transferOrderManager(appComponent));
            return fragment;
        }

        /**
         * Only the corporation manager is set on this fragment through this helper. It is read
         * from the application component on each injection.
         */
        private OrderFragment injectOrderFragment2(OrderFragment fragment) {
            OrderFragmentMembersInjector.injectCorporationManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        /**
         * Same wiring as the order fragment: the corporation manager is taken from the application
         * component's provider and placed on the fragment.
         */
        private WarehouseOrderFragment injectWarehouseOrderFragment2(WarehouseOrderFragment fragment) {
            WarehouseOrderFragmentMembersInjector.injectCorporationManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        @Override
        public void injectFragment(MaterialOrderPlacingFragment fragment) {
            injectMaterialOrderPlacing(fragment);
        }

    private SpeechFragment injectSpeechFragment2(SpeechFragment fragment) {
      // Every speech fragment injection constructs a new speech presenter with fresh lookups of
      // its three managers.
      speech.SpeechFragment_MembersInjector.injectPresenter(fragment, speechPresenter());
      return fragment;
    }

        @Override
        public void inject(AuxiliaryFragment fragment) {
            injectAuxiliary(fragment);
        }

        @Override
        public void injectFragment(StockOrderWarehousingFragment fragment) {
            injectStockOrderWarehousingFragment2(fragment);
        }

    private ReceiveOrderListFragment injectReceiveOrderListFragment2(ReceiveOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment_MembersInjector.injectPresenter(fragment, receiveOrderListPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter receiveOrderListPresenter() {
      // Constructor-built: the repair manager is a required argument, so the presenter cannot
      // exist without it.
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListPresenter(appComponent.getRepairManager());
    }

    private StockCountFragment injectStockCount(StockCountFragment instance) {
      StockCountFragment_MembersInjector.injectStockManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      StockCountFragment_MembersInjector.injectPresenter(instance, stockCountPresenter());
      return instance;
    }

        @Override
        public void injectProductListFragment(ProductListFragment2 fragment) {
            injectProductList(fragment);
        }

        @Override
        public void inject(ReceiveOrderListFragment fragment) {
            injectReceiveOrderListFragment2(fragment);
        }

        @Override
        public void injectSpeechFragment(SpeechFragment fragment) {
            injectSpeechFragment2(fragment);
        }

        @Override
        public void injectOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
            injectTransferOrderPlacingFragment2(fragment);
        }

        @Override
        public void injectOrderFragment(OrderFragment fragment) {
            injectOrderFragment2(fragment);
        }

        @Override
        public void injectFragment(TransactionFlowFragment fragment) {
            injectTransactionFlowFragment2(fragment);
        }

        @Override
        public void inject(WarehouseOrderFragment fragment) {
            injectWarehouseOrderFragment2(fragment);
        }

        @Override
        public void inject(WorkOrderProductFragment fragment) {
            injectWorkOrderProductFragment2(fragment);
        }

    private OfflineShoppingCartFragment injectOfflineShoppingCartFragment2(
        OfflineShoppingCartFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectOfflineManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartPresenter());
      return fragment;
    }

        @Override
        public void inject(OfflineOrderPlacingFragment fragment) {
            injectOfflineOrderPlacingFragment2(fragment);
        }

        @Override
        public void inject(StockCountSearchProductListFragment fragment) {
            injectStockCountSearchProductList(fragment);
        }

        @Override
        public void inject(StockCountFragment fragment) {
            injectStockCount(fragment);
        }

        @Override
        public void inject(OfflineShoppingCartFragment fragment) {
            injectOfflineShoppingCartFragment2(fragment);
        }
  }
}
