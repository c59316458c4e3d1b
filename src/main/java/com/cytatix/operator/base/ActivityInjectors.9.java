package com.cytatix.operator.base;

import com.google.common.collect.ImmutableSet;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.PaperSizeActivity;
import com.cytatix.operator.biz.print.PrintModeActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import javax.inject.Provider;

/**
 * Holds the activity-level injector as a private nested class, so only code inside this file can
 * create or reach it.
 */
public final class ActivityInjectors {

  // Forwards each activity to the inject method for its type.
  private static final class ActivityCImpl extends ActivityC {

    /**
     * Kept as a Provider, not a presenter instance, so a presenter is obtained only when get() is
     * called during injection rather than when this object is built.
     */
    private Provider<StockProductDetailPresenter> stockProductDetailPresenterProvider;

    /**
     * Passed unchanged into every FragmentCBuilder made here, so fragments hosted by an activity
     * resolve bindings against the same application object as the activity.
     */
    private final ApplicationCImpl applicationCImpl;

    /**
     * Also handed to each FragmentCBuilder, so fragments see the same retained scope as their host
     * activity, the one that outlives configuration changes.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The override name is fixed by ActivityC. The helper gets a "2" suffix because a second
     * method with the same name and parameter type would have the same signature, which Java
     * rejects whatever the return type.
     */
    @Override
    public void injectBuyPCActivity(BuyPCActivity buyPCActivity) {
      injectBuyPCActivity2(buyPCActivity);
    }

    /**
     * Here the name fixed by ActivityC already ends in "2", so the helper takes the plain name.
     * Renaming either side means updating the other so the two signatures stay distinct.
     */
    @Override
    public void injectAddPointRuleActivity2(AddPointRuleActivity addPointRuleActivity) {
      injectAddPointRuleActivity(addPointRuleActivity);
    }

    /**
     * The helper drops the "Activity" suffix rather than adding "2"; either form works as long as
     * it does not match this override's name and parameter type.
     */
    @Override
    public void injectBatchUpdateStockActivity(BatchUpdateStockActivity batchUpdateStockActivity) {
      injectBatchUpdateStock(batchUpdateStockActivity);
    }

    @Override
    public void injectFlowTypeListActivity(FlowTypeListActivity flowTypeListActivity) {
      injectFlowTypeListActivity2(flowTypeListActivity);
    }

    @Override
    public void injectOfflineOrderPlacingActivity(
        OfflineOrderPlacingActivity offlineOrderPlacingActivity) {
      // The activity is passed straight through with no null check, so a null argument reaches the
      // helper as is.
      injectOfflineOrderPlacing(offlineOrderPlacingActivity);
    }

    @Override
    public void injectReceiveOrderSkuActivity(ReceiveOrderSkuActivity receiveOrderSkuActivity) {
    }

    @Override
    public void injectPrinterActivity(PrinterActivity printerActivity) {
      injectPrinterActivity2(printerActivity);
    }

    @Override
    public void injectStockOrderRefundActivity(
        StockOrderRefundActivity stockOrderRefundActivity) {
      injectStockOrderRefundActivity2(stockOrderRefundActivity);
    }

    @Override
    public void injectBatchPriceLimitActivity(BatchPriceLimitActivity batchPriceLimitActivity) {
      injectBatchPriceLimitActivity2(batchPriceLimitActivity);
    }

    @Override
    public void injectMaterialOrderDetailActivity(
        MaterialOrderDetailActivity materialOrderDetailActivity) {
      injectMaterialOrderDetailActivity2(materialOrderDetailActivity);
    }

    @Override
    public void injectShareBenefitManagerActivity(
        ShareBenefitManagerActivity shareBenefitManagerActivity) {
    }

    @Override
    public void injectMoreSettingActivity(MoreSettingActivity moreSettingActivity) {
      injectMoreSettingActivity2(moreSettingActivity);
    }

    @Override
    public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {
    }

    @Override
    public void injectOrderTableTemplateActivity(
        OrderTableTemplateActivity orderTableTemplateActivity) {
    }

    @Override
    public void injectProcessRouteDetailActivity(
        ProcessRouteDetailActivity processRouteDetailActivity) {
      injectProcessRouteDetailActivity2(processRouteDetailActivity);
    }

    @Override
    public void injectLanguageSettingActivity(LanguageSettingActivity languageSettingActivity) {
      injectLanguageSettingActivity2(languageSettingActivity);
    }

    @Override
    public void injectSpecAttrManagerActivity(SpecAttrManagerActivity specAttrManagerActivity) {
      injectSpecAttrManagerActivity2(specAttrManagerActivity);
    }

    @Override
    public void injectOtherExpensesActivity(OtherExpensesActivity otherExpensesActivity) {
      injectOtherExpensesActivity2(otherExpensesActivity);
    }

    @Override
    public void injectProductListActivity(ProductListActivity productListActivity) {
      injectProductListActivity2(productListActivity);
    }

    @Override
    public void injectJointMallQRCodeActivity(JointMallQRCodeActivity jointMallQRCodeActivity) {
      injectJointMallQRCodeActivity2(jointMallQRCodeActivity);
    }

    @Override
    public void injectAddProductActivity(AddProductActivity addProductActivity) {
      // A short helper name like this one still takes the AddProductActivity parameter, so the
      // overload is tied to that type and cannot be confused with another activity's helper.
      injectAddProduct(addProductActivity);
    }

    @Override
    public void injectWarehouseActivity(WarehouseActivity warehouseActivity) {
      injectWarehouseActivity2(warehouseActivity);
    }

    @Override
    public void injectChoosePortActivity(ChoosePortActivity choosePortActivity) {
      injectChoosePortActivity2(choosePortActivity);
    }

    @Override
    public void injectSpecDeliveryOperationActivity(
        SpecDeliveryOperationActivity specDeliveryOperationActivity) {
      injectSpecDeliveryOperationActivity2(specDeliveryOperationActivity);
    }

    @Override
    public void injectStockCheckOutActivity(StockCheckOutActivity stockCheckOutActivity) {
      injectStockCheckOut(stockCheckOutActivity);
    }

    @Override
    public void injectDeliveryOrderDetailActivity(
        DeliveryOrderDetailActivity deliveryOrderDetailActivity) {
      injectDeliveryOrderDetailActivity2(deliveryOrderDetailActivity);
    }

    @Override
    public void injectProcessManagerActivity(ProcessManagerActivity processManagerActivity) {
      injectProcessManagerActivity2(processManagerActivity);
    }

    @Override
    public void injectCloudStockTypeActivity(CloudStockTypeActivity cloudStockTypeActivity) {
      injectCloudStockTypeActivity2(cloudStockTypeActivity);
    }

    @Override
    public void injectSelectDeliverymanActivity(
        SelectDeliverymanActivity selectDeliverymanActivity) {
      injectSelectDeliverymanActivity2(selectDeliverymanActivity);
    }

    @Override
    public void injectLastPriceActivity(LastPriceActivity lastPriceActivity) {
      injectLastPriceActivity2(lastPriceActivity);
    }

    @Override
    public void injectStockOrderLogActivity(StockOrderLogActivity stockOrderLogActivity) {
    }

    @Override
    public void injectQRCodeActivity(QRCodeActivity qRCodeActivity) {
      injectQRCode(qRCodeActivity);
    }

    @Override
    public void injectFundActivity(FundActivity fundActivity) {
    }

    @Override
    public void injectQuoteProductMultipleChoiceActivity(
        QuoteProductMultipleChoiceActivity quoteProductMultipleChoiceActivity) {
    }

    @Override
    public void injectElectronicBillActivity(ElectronicBillActivity electronicBillActivity) {
      injectElectronicBillActivity2(electronicBillActivity);
    }

    @Override
    public void injectCustomerAddressActivity(CustomerAddressActivity customerAddressActivity) {
      injectCustomerAddressActivity2(customerAddressActivity);
    }

    @Override
    public void injectAddTemplateActivity(AddTemplateActivity addTemplateActivity) {
    }

    @Override
    public void injectExpressListActivity(ExpressListActivity expressListActivity) {
      injectExpressListActivity2(expressListActivity);
    }

    @Override
    public void injectTransferOrderDetailActivity(
        TransferOrderDetailActivity transferOrderDetailActivity) {
      injectTransferOrderDetailActivity2(transferOrderDetailActivity);
    }

    /**
     * The interface method name carries the "2" and the helper uses the plain name, the reverse of
     * most overrides in this class.
     */
    @Override
    public void injectOfflineDataLoadingActivity2(
        OfflineDataLoadingActivity offlineDataLoadingActivity) {
      injectOfflineDataLoadingActivity(offlineDataLoadingActivity);
    }

    @Override
    public void injectBarcodeActivity(BarcodeActivity barcodeActivity) {
      injectBarcode(barcodeActivity);
    }

    @Override
    public void injectStockOrderPayActivity(StockOrderPayActivity stockOrderPayActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectOfflineProductMultipleSelectActivity(
        OfflineProductMultipleSelectActivity offlineProductMultipleSelectActivity) {
    }

    @Override
    public void injectStockMultipleChoiceActivity(
        StockMultipleChoiceActivity stockMultipleChoiceActivity) {
    }

    @Override
    public void injectCustomerTagActivity(CustomerTagActivity customerTagActivity) {
      injectCustomerTagActivity2(customerTagActivity);
    }

    @Override
    public void injectChooseMergeCustomerActivity(
        ChooseMergeCustomerActivity chooseMergeCustomerActivity) {
    }

    @Override
    public void injectVipWebViewActivity2(VipWebViewActivity vipWebViewActivity) {
      injectVipWebViewActivity(vipWebViewActivity);
    }

    @Override
    public void injectStockScanSettingActivity(StockScanSettingActivity stockScanSettingActivity) {
      injectStockScanSetting(stockScanSettingActivity);
    }

    @Override
    public void injectFlowDetailActivity(FlowDetailActivity flowDetailActivity) {
      injectFlowDetail(flowDetailActivity);
    }

    @Override
    public void injectCheckOutSettingActivity(CheckOutSettingActivity checkOutSettingActivity) {
      injectCheckOutSettingActivity2(checkOutSettingActivity);
    }

    @Override
    public void injectClearSupplierDebtActivity(
        ClearSupplierDebtActivity clearSupplierDebtActivity) {
      injectClearSupplierDebtActivity2(clearSupplierDebtActivity);
    }

    @Override
    public void injectPrintModeActivity(PrintModeActivity printModeActivity) {
      injectPrintModeActivity2(printModeActivity);
    }

    @Override
    public void injectSettleRecordActivity(SettleRecordActivity settleRecordActivity) {
      injectSettleRecordActivity2(settleRecordActivity);
    }

    @Override
    public void injectVoiceBroadcastActivity(VoiceBroadcastActivity voiceBroadcastActivity) {
      injectVoiceBroadcastActivity2(voiceBroadcastActivity);
    }

    @Override
    public void injectCompanyMembersActivity(CompanyMembersActivity companyMembersActivity) {
      injectCompanyMembersActivity2(companyMembersActivity);
    }

    @Override
    public void injectSwitchCorporationActivity(
        SwitchCorporationActivity switchCorporationActivity) {
      injectSwitchCorporationActivity2(switchCorporationActivity);
    }

    @Override
    public void injectRepairReceiveActivity(RepairReceiveActivity repairReceiveActivity) {
      injectRepairReceive(repairReceiveActivity);
    }

    @Override
    public void injectSupplierDefaultPriceSetActivity(
        SupplierDefaultPriceSetActivity supplierDefaultPriceSetActivity) {
      injectSupplierDefaultPriceSetActivity2(supplierDefaultPriceSetActivity);
    }

    @Override
    public void injectCopyProductPriceSettingActivity(
        CopyProductPriceSettingActivity copyProductPriceSettingActivity) {
      injectCopyProductPriceSetting(copyProductPriceSettingActivity);
    }

    @Override
    public void injectFinanceFlowActivity(FinanceFlowActivity financeFlowActivity) {
      injectFinanceFlow(financeFlowActivity);
    }

    @Override
    public void injectChooseSupplierDebtActivity(
        ChooseSupplierDebtActivity chooseSupplierDebtActivity) {
      injectChooseSupplierDebtActivity2(chooseSupplierDebtActivity);
    }

    @Override
    public void injectSpecificationTemplateListActivity(
        SpecificationTemplateListActivity specificationTemplateListActivity) {
      injectSpecificationTemplateListActivity2(specificationTemplateListActivity);
    }

    @Override
    public void injectMaterialRequisitionActivity(
        MaterialRequisitionActivity materialRequisitionActivity) {
      injectMaterialRequisitionActivity2(materialRequisitionActivity);
    }

    @Override
    public void injectCloudSettingActivity(CloudSettingActivity cloudSettingActivity) {
      injectCloudSettingActivity2(cloudSettingActivity);
    }

    @Override
    public void injectSettleDetailActivity(SettleDetailActivity settleDetailActivity) {
      injectSettleDetailActivity2(settleDetailActivity);
    }

    @Override
    public void injectProductSupplierActivity(ProductSupplierActivity productSupplierActivity) {
      injectProductSupplierActivity2(productSupplierActivity);
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
      injectMessageDetailActivity2(messageDetailActivity);
    }

    @Override
    public void injectStockProductDetailActivity(
        StockProductDetailActivity stockProductDetailActivity) {
      // Field injection for this activity goes through a helper, which is where
      // stockProductDetailPresenterProvider, the only Provider field this class holds, would be
      // read.
      injectStockProductDetailActivity2(stockProductDetailActivity);
    }

    @Override
    public void injectFeiEPrintSettingActivity2(
        FeiEPrintSettingActivity feiEPrintSettingActivity) {
      injectFeiEPrintSettingActivity(feiEPrintSettingActivity);
    }

    @Override
    public void injectInStockTaskActivity(InStockTaskActivity inStockTaskActivity) {
      injectInStockTask(inStockTaskActivity);
    }

    @Override
    public void injectLabelPrintSettingActivity(
        LabelPrintSettingActivity labelPrintSettingActivity) {
      injectLabelPrintSettingActivity2(labelPrintSettingActivity);
    }

    @Override
    public void injectAutoPrintTemplateActivity(
        AutoPrintTemplateActivity autoPrintTemplateActivity) {
      injectAutoPrintTemplate(autoPrintTemplateActivity);
    }

    @Override
    public void injectPaperSizeActivity(PaperSizeActivity paperSizeActivity) {
      injectPaperSizeActivity2(paperSizeActivity);
    }

    @Override
    public void injectFinancePreviewTemplateActivity(
        FinancePreviewTemplateActivity financePreviewTemplateActivity) {
      injectFinancePreviewTemplate(financePreviewTemplateActivity);
    }

    @Override
    public void injectOfflineCheckOutActivity(OfflineCheckOutActivity offlineCheckOutActivity) {
      injectOfflineCheckOut(offlineCheckOutActivity);
    }

    @Override
    public void injectEditCustomerActivity(EditCustomerActivity editCustomerActivity) {
      injectEditCustomerActivity2(editCustomerActivity);
    }

    @Override
    public void injectRenewRecordActivity2(RenewRecordActivity renewRecordActivity) {
      injectRenewRecordActivity(renewRecordActivity);
    }

    @Override
    public void injectSaleActivity2(SaleActivity saleActivity) {
      injectSaleActivity(saleActivity);
    }

    @Override
    public void injectDataLoadingActivity(DataLoadingActivity dataLoadingActivity) {
      injectDataLoadingActivity2(dataLoadingActivity);
    }

    @Override
    public void injectOrderProductDetailActivity2(
        OrderProductDetailActivity orderProductDetailActivity) {
      injectOrderProductDetailActivity(orderProductDetailActivity);
    }

    @Override
    public void injectAddCustomerActivity(AddCustomerActivity addCustomerActivity) {
      injectAddCustomerActivity2(addCustomerActivity);
    }

    @Override
    public void injectOperateRecordActivity2(OperateRecordActivity operateRecordActivity) {
      injectOperateRecordActivity(operateRecordActivity);
    }

    @Override
    public void injectWorkOrderVerifyActivity(WorkOrderVerifyActivity workOrderVerifyActivity) {
      injectWorkOrderVerifyActivity2(workOrderVerifyActivity);
    }

    @Override
    public void injectPayTypeActivity(PayTypeActivity payTypeActivity) {
      injectPayTypeActivity2(payTypeActivity);
    }

    @Override
    public void injectBrandActivity2(BrandActivity brandActivity) {
      injectBrandActivity(brandActivity);
    }

    @Override
    public void injectAddMultiWarehouseStockActivity(
        AddMultiWarehouseStockActivity addMultiWarehouseStockActivity) {
      injectAddMultiWarehouseStock(addMultiWarehouseStockActivity);
    }

    @Override
    public void injectStockOrderWarehousingActivity(
        StockOrderWarehousingActivity stockOrderWarehousingActivity) {
      injectStockOrderWarehousing(stockOrderWarehousingActivity);
    }

    @Override
    public void injectTransferProductDetailActivity(
        TransferProductDetailActivity transferProductDetailActivity) {
      injectTransferProductDetailActivity2(transferProductDetailActivity);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectJointMallActivity2(JointMallActivity jointMallActivity) {
      injectJointMallActivity(jointMallActivity);
    }

    @Override
    public void injectCopyProductDetailActivity2(
        CopyProductDetailActivity copyProductDetailActivity) {
      injectCopyProductDetailActivity(copyProductDetailActivity);
    }

    @Override
    public void injectCloudPrinterActivity(CloudPrinterActivity cloudPrinterActivity) {
      injectCloudPrinterActivity2(cloudPrinterActivity);
    }

    @Override
    public void injectProductMultipleChoiceNewActivity(
        ProductMultipleChoiceNewActivity productMultipleChoiceNewActivity) {
      // The helper name leaves out "New" as well as "Activity"; it is chosen by parameter type, so
      // it only accepts ProductMultipleChoiceNewActivity.
      injectProductMultipleChoice(productMultipleChoiceNewActivity);
    }

    @Override
    public void injectEditStoreActivity(EditStoreActivity editStoreActivity) {
      injectEditStoreActivity2(editStoreActivity);
    }

    @Override
    public void injectPortManagerActivity(PortManagerActivity portManagerActivity) {
      injectPortManagerActivity2(portManagerActivity);
    }

    @Override
    public void injectProductAttrSettingActivity(
        ProductAttrSettingActivity productAttrSettingActivity) {
      injectProductAttrSetting(productAttrSettingActivity);
    }

    @Override
    public void injectComboDeliveryOperationActivity(
        ComboDeliveryOperationActivity comboDeliveryOperationActivity) {
      injectComboDeliveryOperationActivity2(comboDeliveryOperationActivity);
    }

    @Override
    public void injectSupplierFinanceFlowActivity2(
        SupplierFinanceFlowActivity supplierFinanceFlowActivity) {
      injectSupplierFinanceFlowActivity(supplierFinanceFlowActivity);
    }

    @Override
    public void injectDeliveryPrintEntryActivity(
        DeliveryPrintEntryActivity deliveryPrintEntryActivity) {
      injectDeliveryPrintEntryActivity2(deliveryPrintEntryActivity);
    }

    @Override
    public void injectKpMiniSceneActivity2(KpMiniSceneActivity kpMiniSceneActivity) {
      injectKpMiniSceneActivity(kpMiniSceneActivity);
    }

    @Override
    public void injectCloudLabelTemplateListActivity(
        CloudLabelTemplateListActivity cloudLabelTemplateListActivity) {
      injectCloudLabelTemplateListActivity2(cloudLabelTemplateListActivity);
    }

    @Override
    public void injectStockDetailActivity(StockDetailActivity stockDetailActivity) {
      injectStockDetail(stockDetailActivity);
    }

    @Override
    public void injectDeliverPrintSettingActivity(
        DeliverPrintSettingActivity deliverPrintSettingActivity) {
      injectDeliverPrintSettingActivity2(deliverPrintSettingActivity);
    }

    @Override
    public void injectLabelPrintTemplateListActivity(
        LabelPrintTemplateListActivity labelPrintTemplateListActivity) {
      injectLabelPrintTemplateListActivity2(labelPrintTemplateListActivity);
    }

    @Override
    public void injectOfflineQRCodeActivity(OfflineQRCodeActivity offlineQRCodeActivity) {
      injectOfflineQRCode(offlineQRCodeActivity);
    }

    @Override
    public void injectCustomerCategoryActivity2(
        CustomerCategoryActivity customerCategoryActivity) {
      injectCustomerCategoryActivity(customerCategoryActivity);
    }

    @Override
    public void injectStockOrderPlacingActivity(
        StockOrderPlacingActivity stockOrderPlacingActivity) {
      injectStockOrderPlacing(stockOrderPlacingActivity);
    }

    @Override
    public void injectAddDistributionActivity(
        AddDistributionActivity addDistributionActivity) {
      injectAddDistributionActivity2(addDistributionActivity);
    }

    @Override
    public void injectEditSupplierActivity(EditSupplierActivity editSupplierActivity) {
      injectEditSupplierActivity2(editSupplierActivity);
    }

    @Override
    public void injectDeliveryOperationActivity(
        DeliveryOperationActivity deliveryOperationActivity) {
      injectDeliveryOperationActivity2(deliveryOperationActivity);
    }

    @Override
    public void injectPayCloudStoreActivity(PayCloudStoreActivity payCloudStoreActivity) {
      injectPayCloudStoreActivity2(payCloudStoreActivity);
    }

    @Override
    public void injectCorporationInfoActivity2(
        CorporationInfoActivity corporationInfoActivity) {
      injectCorporationInfoActivity(corporationInfoActivity);
    }

    @Override
    public void injectOfflineScanCodeProductActivity2(
        OfflineScanCodeProductActivity offlineScanCodeProductActivity) {
      injectOfflineScanCodeProductActivity(offlineScanCodeProductActivity);
    }

    @Override
    public void injectPointRuleListActivity(PointRuleListActivity pointRuleListActivity) {
      injectPointRuleListActivity2(pointRuleListActivity);
    }

    @Override
    public void injectSaleSettingActivity(SaleSettingActivity saleSettingActivity) {
      injectSaleSettingActivity2(saleSettingActivity);
    }

    @Override
    public void injectDownloadTaskActivity(DownloadTaskActivity downloadTaskActivity) {
      injectDownloadTaskActivity2(downloadTaskActivity);
    }

    @Override
    public void injectCloudDecorationActivity(CloudDecorationActivity cloudDecorationActivity) {
      injectCloudDecorationActivity2(cloudDecorationActivity);
    }

    @Override
    public void injectSupplierDetailActivity(SupplierDetailActivity supplierDetailActivity) {
      injectSupplierDetailActivity2(supplierDetailActivity);
    }

    @Override
    public void injectFactoryActivity(FactoryActivity factoryActivity) {
      injectFactoryActivity2(factoryActivity);
    }

    @Override
    public void injectCloudCustomActivity(CloudCustomActivity cloudCustomActivity) {
      injectCloudCustomActivity2(cloudCustomActivity);
    }

    @Override
    public void injectLiveOpenActivity(LiveOpenActivity liveOpenActivity) {
      injectLiveOpenActivity2(liveOpenActivity);
    }

    @Override
    public void injectOrderMenuLocationSettingActivity2(
        OrderMenuLocationSettingActivity orderMenuLocationSettingActivity) {
      injectOrderMenuLocationSettingActivity(orderMenuLocationSettingActivity);
    }

    @Override
    public void injectMergeDeliveryTaskDetailActivity(
        MergeDeliveryTaskDetailActivity mergeDeliveryTaskDetailActivity) {
      injectMergeDeliveryTaskDetailActivity2(mergeDeliveryTaskDetailActivity);
    }

    @Override
    public void injectRepairOrderPlacingActivity(
        RepairOrderPlacingActivity repairOrderPlacingActivity) {
      injectRepairOrderPlacing(repairOrderPlacingActivity);
    }

    @Override
    public void injectWarehouseSettingActivity(
        WarehouseSettingActivity warehouseSettingActivity) {
      injectWarehouseSettingActivity2(warehouseSettingActivity);
    }

    /**
     * Called by Hilt when the activity needs its default ViewModel factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The empty ImmutableSet registers no ViewModel class names with this factory, so a
      // ViewModel looked up through it is left to the delegate factory rather than built from a
      // Hilt binding. A new FragmentCBuilder is made on every call, and no builder is kept between
      // calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ImmutableSet.of(),
          new FragmentCBuilder(applicationCImpl, activityRetainedCImpl));
    }
  }
}
