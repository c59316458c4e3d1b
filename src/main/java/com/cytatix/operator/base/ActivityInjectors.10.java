package com.cytatix.operator.base;

import androidx.fragment.app.Fragment;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivity;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivity;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderScanResultActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragment;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentMembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderSpecDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderLogActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import javax.inject.Provider;

// Generated dependency-injection components that inject activities and fragments.
public final class ActivityInjectors {

  /**
   * Activity-scoped component. It holds references to its application-level and retained-level
   * parents, so every binding it hands out can reach the wider scopes.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Parent for application-wide bindings. The fragment builder and the switching provider
     * receive the same instance.
     */
    private final ApplicationComponentImpl singletonCImpl;

    /**
     * Parent for bindings retained across activity re-creation. It is passed unchanged to every
     * fragment component this component builds.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self-reference, so this component can be passed to nested providers and fragment builders in
     * the same form as the other two parents.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Provider field for the stock-count presenter. The switching provider with id 0 supplies
     * values of this type.
     */
    private Provider<StockProductDetailPresenter> stockCountProvider;

    /**
     * Each injectInto override forwards to a helper on this class that sets the activity's fields.
     * The override names and types must match ActivityComponent exactly.
     */
    @Override
    public void injectIntoBuyPortActivity(BuyPortActivity activity) {
      injectBuyPortActivity(activity);
    }

    @Override
    public void injectIntoDeliverPrintTemplateActivity(
        DeliverPrintTemplateActivity deliverPrintTemplateActivity) {
      injectDeliverPrintTemplateActivity(deliverPrintTemplateActivity);
    }

    @Override
    public void injectIntoOfflineOrderReceiptActivity(
        OfflineOrderReceiptActivity offlineOrderReceiptActivity) {
      injectOfflineOrderReceipt(offlineOrderReceiptActivity);
    }

    @Override
    public void injectIntoBatchModifyPriceActivity(
        BatchModifyPriceActivity batchModifyPriceActivity) {
      injectBatchModifyPriceActivity(batchModifyPriceActivity);
    }

    @Override
    public void injectIntoBindCorporationActivity(
        BindCorporationActivity bindCorporationActivity) {
      injectBindCorporationActivity(bindCorporationActivity);
    }

    @Override
    public void injectIntoWorkOrderManageActivity(WorkOrderManageActivity activity) {
      injectWorkOrderManageActivity(activity);
    }

    @Override
    public void injectIntoPointDetailActivity(PointDetailActivity pointDetailActivity) {
      injectPointDetailActivity(pointDetailActivity);
    }

    @Override
    public void injectIntoCustomerDetailActivity(CustomerDetailActivity customerDetailActivity) {
      injectCustomerDetailActivity(customerDetailActivity);
    }

    @Override
    public void injectIntoPortDetailActivity(PortDetailActivity portDetailActivity) {
      injectPortDetailActivity(portDetailActivity);
    }

    @Override
    public void injectIntoProcessDetailActivity(ProcessDetailActivity processDetailActivity) {
      injectProcessDetailActivity(processDetailActivity);
    }

    @Override
    public void injectIntoProductDetailActivity(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity(productDetailActivity);
    }

    /**
     * No-op: this component sets no fields on ProductMultipleChoiceActivity, so nothing in that
     * activity may rely on it for dependencies.
     */
    @Override
    public void injectIntoProductMultipleChoiceActivity(
        ProductMultipleChoiceActivity productMultipleChoiceActivity) {
    }

    @Override
    public void injectIntoOrderReceiptActivity(OrderReceiptActivity orderReceiptActivity) {
      injectOrderReceiptActivity(orderReceiptActivity);
    }

    @Override
    public void injectIntoMarketingActivity(MarketingActivity marketingActivity) {
      injectMarketingActivity(marketingActivity);
    }

    @Override
    public void injectIntoOfflineOrderDetailActivity(
        OfflineOrderDetailActivity offlineOrderDetailActivity) {
      injectOfflineOrderDetail(offlineOrderDetailActivity);
    }

    @Override
    public void injectIntoCheckOutActivity(CheckOutActivity checkOutActivity) {
      injectCheckOutActivity(checkOutActivity);
    }

    /**
     * No-op: RepairOrderLogActivity receives no fields from this component.
     */
    @Override
    public void injectIntoRepairOrderLogActivity(RepairOrderLogActivity repairOrderLogActivity) {
    }

    @Override
    public void injectIntoSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void injectIntoBatchInventoryWarningActivity(
        BatchInventoryWarningActivity batchInventoryWarningActivity) {
      injectBatchInventoryWarningActivity(batchInventoryWarningActivity);
    }

    @Override
    public void injectIntoCorpUpgradeActivity(CorpUpgradeActivity corpUpgradeActivity) {
      injectCorpUpgradeActivity(corpUpgradeActivity);
    }

    /**
     * No-op: OfflineCustomerDetailActivity receives no fields from this component.
     */
    @Override
    public void injectIntoOfflineCustomerDetailActivity(
        OfflineCustomerDetailActivity offlineCustomerDetailActivity) {
    }

    @Override
    public void injectIntoProductSettingActivity(ProductSettingActivity productSettingActivity) {
      injectProductSetting(productSettingActivity);
    }

    @Override
    public void injectIntoPrintTemplateListActivity(
        PrintTemplateListActivity printTemplateListActivity) {
      injectPrintTemplateListActivity(printTemplateListActivity);
    }

    @Override
    public void injectIntoCustomerMultipleChoiceActivity(
        CustomerMultipleChoiceActivity customerMultipleChoiceActivity) {
      injectCustomerMultipleChoiceActivity(customerMultipleChoiceActivity);
    }

    @Override
    public void injectIntoTransferCheckOutActivity(
        TransferCheckOutActivity transferCheckOutActivity) {
      injectTransferCheckOutActivity(transferCheckOutActivity);
    }

    @Override
    public void injectIntoMessageListActivity(MessageListActivity messageListActivity) {
      injectMessageListActivity(messageListActivity);
    }

    /**
     * No-op: CustomerListActivity receives no fields from this component.
     */
    @Override
    public void injectIntoCustomerListActivity(CustomerListActivity customerListActivity) {
    }

    @Override
    public void injectIntoWorkOrderPlacingActivity(WorkOrderPlacingActivity activity) {
      injectWorkOrderPlacingActivity(activity);
    }

    @Override
    public void injectIntoProductMultipleShareActivity(
        ProductMultipleShareActivity productMultipleShareActivity) {
      injectProductMultipleShareActivity(productMultipleShareActivity);
    }

    @Override
    public void injectIntoWorkOrderDetailActivity(WorkOrderDetailActivity workOrderDetailActivity) {
      injectWorkOrderDetailActivity(workOrderDetailActivity);
    }

    /**
     * No-op: OfflineShoppingCartMultipleSelectActivity receives no fields from this component.
     */
    @Override
    public void injectIntoOfflineShoppingCartMultipleSelectActivity(
        OfflineShoppingCartMultipleSelectActivity offlineShoppingCartMultipleSelectActivity) {
    }

    @Override
    public void injectIntoJointMallCustomerActivity(
        JointMallCustomerActivity jointMallCustomerActivity) {
      injectJointMallCustomerActivity(jointMallCustomerActivity);
    }

    @Override
    public void injectIntoPrintSettingActivity(PrintSettingActivity activity) {
      injectPrintSettingActivity(activity);
    }

    @Override
    public void injectIntoCustomerRefundActivity(CustomerRefundActivity customerRefundActivity) {
      injectCustomerRefundActivity(customerRefundActivity);
    }

    @Override
    public void injectIntoPointAdjustActivity(PointAdjustActivity pointAdjustActivity) {
      injectPointAdjustActivity(pointAdjustActivity);
    }

    @Override
    public void injectIntoCorpMangerActivity(CorpMangerActivity corpMangerActivity) {
      injectCorpManger(corpMangerActivity);
    }

    @Override
    public void injectIntoOrderLogActivity(OrderLogActivity orderLogActivity) {
      injectOrderLogActivity(orderLogActivity);
    }

    @Override
    public void injectIntoOrderPlacingActivity(OrderPlacingActivity orderPlacingActivity) {
      injectOrderPlacing(orderPlacingActivity);
    }

    @Override
    public void injectIntoHaveCorporationLoginActivity(
        HaveCorporationLoginActivity haveCorporationLoginActivity) {
      injectHaveCorporationLoginActivity(haveCorporationLoginActivity);
    }

    @Override
    public void injectIntoContractListActivity(ContractListActivity contractListActivity) {
      injectContractListActivity(contractListActivity);
    }

    /**
     * No-op: HistoryOrderActivity receives no fields from this component.
     */
    @Override
    public void injectIntoHistoryOrderActivity(HistoryOrderActivity historyOrderActivity) {
    }

    @Override
    public void injectIntoCloudOrderMultipleSelectActivity(
        CloudOrderMultipleSelectActivity cloudOrderMultipleSelectActivity) {
      injectCloudOrderMultipleSelectActivity(cloudOrderMultipleSelectActivity);
    }

    /**
     * Returns a builder for fragment components hosted by this activity.
     */
    @Override
    public l7.c fragmentComponentBuilder() {
      // A new builder is created on every call. All of them share the same three parent
      // components, so fragments see the same application-, retained- and activity-level bindings
      // as their host.
      return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectIntoProcessRouteManagerActivity(
        ProcessRouteManagerActivity processRouteManagerActivity) {
      injectProcessRouteManagerActivity(processRouteManagerActivity);
    }

    /**
     * No-op: ProductRecordActivity receives no fields from this component.
     */
    @Override
    public void injectIntoProductRecordActivity(ProductRecordActivity productRecordActivity) {
    }

    @Override
    public void injectIntoReplenishmentActivity(ReplenishmentActivity replenishmentActivity) {
      injectReplenishmentActivity(replenishmentActivity);
    }

    @Override
    public void injectIntoQRCodePayActivity(QRCodePayActivity qRCodePayActivity) {
      injectQRCodePay(qRCodePayActivity);
    }

    @Override
    public void injectIntoSupplyShelvesActivity(SupplyShelvesActivity supplyShelvesActivity) {
      injectSupplyShelvesActivity(supplyShelvesActivity);
    }

    @Override
    public void injectIntoMergeStockCountActivity(
        MergeStockCountActivity mergeStockCountActivity) {
      injectMergeStockCountActivity(mergeStockCountActivity);
    }

    @Override
    public void injectIntoReceiveOrderDetailActivity(
        ReceiveOrderDetailActivity receiveOrderDetailActivity) {
      injectReceiveOrderDetailActivity(receiveOrderDetailActivity);
    }

    @Override
    public void injectIntoOrderRefundActivity(OrderRefundActivity orderRefundActivity) {
      injectOrderRefundActivity(orderRefundActivity);
    }

    @Override
    public void injectIntoCustomerSettingActivity(
        CustomerSettingActivity customerSettingActivity) {
      injectCustomerSettingActivity(customerSettingActivity);
    }

    @Override
    public void injectIntoActivitySpecificationNo(
        ActivitySpecificationNo activitySpecificationNo) {
      injectSpecificationNoActivity(activitySpecificationNo);
    }

    /**
     * No-op: ScanCodeProductActivity receives no fields from this component.
     */
    @Override
    public void injectIntoScanCodeProductActivity(
        ScanCodeProductActivity scanCodeProductActivity) {
    }

    /**
     * No-op: WorkOrderScanResultActivity receives no fields from this component.
     */
    @Override
    public void injectIntoWorkOrderScanResultActivity(
        WorkOrderScanResultActivity workOrderScanResultActivity) {
    }

    @Override
    public void injectIntoCopyProductSettingActivity(
        CopyProductSettingActivity copyProductSettingActivity) {
      injectCopyProductSettingActivity(copyProductSettingActivity);
    }

    @Override
    public void injectIntoChooseLoginActivity(ChooseLoginActivity chooseLoginActivity) {
      injectChooseLoginActivity(chooseLoginActivity);
    }

    @Override
    public void injectIntoShippingConfigActivity(
        ShippingConfigActivity shippingConfigActivity) {
      injectShippingConfigActivity(shippingConfigActivity);
    }

    @Override
    public void injectIntoRepairOrderCheckOutActivity(
        RepairOrderCheckOutActivity repairOrderCheckOutActivity) {
      injectRepairOrderCheckOutActivity(repairOrderCheckOutActivity);
    }

    @Override
    public void injectIntoLogOffActivity(LogOffActivity logOffActivity) {
      injectLogOffActivity(logOffActivity);
    }

    @Override
    public void injectIntoDeliDeliveryOrderDetailActivity(
        DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
      injectDeliDeliveryOrderDetailActivity(deliDeliveryOrderDetailActivity);
    }

    @Override
    public void injectIntoSplitOrderActivity(SplitOrderActivity splitOrderActivity) {
      injectSplitOrderActivity(splitOrderActivity);
    }

    @Override
    public void injectIntoMultiPriceManagerActivity(
        MultiPriceManagerActivity multiPriceManagerActivity) {
      injectMultiPriceManagerActivity(multiPriceManagerActivity);
    }

    @Override
    public void injectIntoStockFlowActivity(StockFlowActivity stockFlowActivity) {
      injectStockFlowActivity(stockFlowActivity);
    }

    @Override
    public void injectIntoInvalidBindWeChatActivity(
        InvalidBindWeChatActivity invalidBindWeChatActivity) {
      injectInvalidBindWeChat(invalidBindWeChatActivity);
    }

    @Override
    public void injectIntoBulkOrderActivity(BulkOrderActivity bulkOrderActivity) {
      injectBulkOrderActivity(bulkOrderActivity);
    }

    @Override
    public void injectIntoRepairOrderDetailActivity(
        RepairOrderDetailActivity repairOrderDetailActivity) {
      injectRepairOrderDetailActivity(repairOrderDetailActivity);
    }

    @Override
    public void injectIntoAddStaffActivity(AddStaffActivity addStaffActivity) {
      injectAddStaffActivity(addStaffActivity);
    }

    @Override
    public void injectIntoCustomerRechargeActivity(
        CustomerRechargeActivity customerRechargeActivity) {
      injectCustomerRechargeActivity(customerRechargeActivity);
    }

    /**
     * No-op: RepairOrderSpecDetailActivity receives no fields from this component.
     */
    @Override
    public void injectIntoRepairOrderSpecDetailActivity(
        RepairOrderSpecDetailActivity repairOrderSpecDetailActivity) {
    }

    @Override
    public void injectIntoSkuPriceEditActivity(SkuPriceEditActivity skuPriceEditActivity) {
      injectSkuPriceEditActivity(skuPriceEditActivity);
    }

    @Override
    public void injectIntoMaterialOrderPlacingActivity(
        MaterialOrderPlacingActivity materialOrderPlacingActivity) {
      injectMaterialOrderPlacingActivity(materialOrderPlacingActivity);
    }

    @Override
    public void injectIntoCorpRenewActivity(CorpRenewActivity corpRenewActivity) {
      injectCorpRenewActivity(corpRenewActivity);
    }

    /**
     * No-op: this method sets no fields on StockCountActivity, even though this component keeps a
     * stock-count presenter provider.
     */
    @Override
    public void injectIntoStockCountActivity(StockCountActivity stockCountActivity) {
    }

    @Override
    public void injectIntoOfflineSaleActivity(OfflineSaleActivity offlineSaleActivity) {
      injectOfflineSaleActivity(offlineSaleActivity);
    }

    @Override
    public void injectIntoFastOrderActivity(FastOrderActivity fastOrderActivity) {
      injectFastOrderActivity(fastOrderActivity);
    }

    @Override
    public void injectIntoRegisterCorpActivity(RegisterCorpActivity registerCorpActivity) {
      injectRegisterCorpActivity(registerCorpActivity);
    }

    @Override
    public void injectIntoDataSecurityActivity(DataSecurityActivity dataSecurityActivity) {
      injectDataSecurityActivity(dataSecurityActivity);
    }

    @Override
    public void injectIntoExpressCompanyListActivity(
        ExpressCompanyListActivity expressCompanyListActivity) {
      injectExpressCompanyListActivity(expressCompanyListActivity);
    }

    @Override
    public void injectIntoAddFlowActivity(AddFlowActivity addFlowActivity) {
      injectAddFlowActivity(addFlowActivity);
    }

    @Override
    public void injectIntoFlowDetailPrintPreviewActivity(
        FlowDetailPrintPreviewActivity flowDetailPrintPreviewActivity) {
      injectFlowDetailPrintPreview(flowDetailPrintPreviewActivity);
    }

    @Override
    public void injectIntoStockFindOrderActivity(StockFindOrderActivity stockFindOrderActivity) {
      injectStockFindOrderActivity(stockFindOrderActivity);
    }

    @Override
    public void injectIntoElectronicBillingTemplateSettingActivity(
        ElectronicBillingTemplateSettingActivity electronicBillingTemplateSettingActivity) {
      injectElectronicBillingTemplateSettingActivity(electronicBillingTemplateSettingActivity);
    }

    /**
     * No-op: SupplierListActivity receives no fields from this component.
     */
    @Override
    public void injectIntoSupplierListActivity(SupplierListActivity supplierListActivity) {
    }

    @Override
    public void injectIntoSalePriceScaleActivity(SalePriceScaleActivity salePriceScaleActivity) {
      injectSalePriceScaleActivity(salePriceScaleActivity);
    }

    @Override
    public void injectIntoStorageLocationDetailActivity(
        StorageLocationDetailActivity storageLocationDetailActivity) {
      injectStorageLocationDetail(storageLocationDetailActivity);
    }

    @Override
    public void injectIntoWorkOrderCommonRemarkActivity(
        WorkOrderCommonRemarkActivity workOrderCommonRemarkActivity) {
      injectWorkOrderCommonRemarkActivity(workOrderCommonRemarkActivity);
    }

    @Override
    public void injectIntoBindCloudPrinterActivity(
        BindCloudPrinterActivity bindCloudPrinterActivity) {
      injectBindCloudPrinter(bindCloudPrinterActivity);
    }

    /**
     * No-op: EditCloudTemplateActivity receives no fields from this component.
     */
    @Override
    public void injectIntoEditCloudTemplateActivity(
        EditCloudTemplateActivity editCloudTemplateActivity) {
    }

    @Override
    public void injectIntoCopyProductEntranceActivity(
        CopyProductEntranceActivity copyProductEntranceActivity) {
      injectCopyProductEntranceActivity(copyProductEntranceActivity);
    }

    @Override
    public void injectIntoResultExpressListActivity(
        ResultExpressListActivity resultExpressListActivity) {
      injectResultExpressListActivity(resultExpressListActivity);
    }

    @Override
    public void injectIntoChooseCustomerDebtActivity(
        ChooseCustomerDebtActivity chooseCustomerDebtActivity) {
      injectChooseCustomerDebtActivity(chooseCustomerDebtActivity);
    }

    @Override
    public void injectIntoStatisticActivity2(StatisticActivity2 statisticActivity2) {
      injectStatisticActivity(statisticActivity2);
    }

    @Override
    public void injectIntoMessageActivity(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
    }

    @Override
    public void injectIntoSwitchStaffActivity(SwitchStaffActivity switchStaffActivity) {
      injectSwitchStaffActivity(switchStaffActivity);
    }

    @Override
    public void injectIntoMergeDeliveryTaskActivity(
        MergeDeliveryTaskActivity mergeDeliveryTaskActivity) {
      injectMergeDeliveryTaskActivity(mergeDeliveryTaskActivity);
    }

    /**
     * No-op: ModuleProductListActivity receives no fields from this component.
     */
    @Override
    public void injectIntoModuleProductListActivity(
        ModuleProductListActivity moduleProductListActivity) {
    }

    @Override
    public void injectIntoFinanceTemplateActivity(FinanceTemplateActivity financeTemplateActivity) {
      injectFinanceTemplateActivity(financeTemplateActivity);
    }

    @Override
    public void injectIntoClearCustomerDebtActivity(
        ClearCustomerDebtActivity clearCustomerDebtActivity) {
      injectClearCustomerDebtActivity(clearCustomerDebtActivity);
    }

    @Override
    public void injectIntoStockOrderDetailNewActivity(
        StockOrderDetailNewActivity stockOrderDetailNewActivity) {
      injectStockOrderDetailNew(stockOrderDetailNewActivity);
    }

    @Override
    public void injectIntoInStockOrderPlacingActivity(
        InStockOrderPlacingActivity inStockOrderPlacingActivity) {
      injectInStockOrderPlacing(inStockOrderPlacingActivity);
    }

    @Override
    public void injectIntoFastOrderDetailActivity(FastOrderDetailActivity fastOrderDetailActivity) {
      injectFastOrderDetailActivity(fastOrderDetailActivity);
    }

    @Override
    public void injectIntoAddGraphicDetailsActivity(
        AddGraphicDetailsActivity addGraphicDetailsActivity) {
      injectAddGraphicDetailsActivity(addGraphicDetailsActivity);
    }

    @Override
    public void injectIntoStorageLocationManagerActivity(
        StorageLocationManagerActivity storageLocationManagerActivity) {
      injectStorageLocationManagerActivity(storageLocationManagerActivity);
    }

    @Override
    public void injectIntoPayStatusActivity(PayStatusActivity payStatusActivity) {
      injectPayStatusActivity(payStatusActivity);
    }

    @Override
    public void injectIntoPreviewTemplateNewActivity(
        PreviewTemplateNewActivity previewTemplateNewActivity) {
      injectPreviewTemplateNewActivity(previewTemplateNewActivity);
    }

    @Override
    public void injectIntoUploadOrderActivity(UploadOrderActivity uploadOrderActivity) {
      injectUploadOrderActivity(uploadOrderActivity);
    }

    @Override
    public void injectIntoOrderPrintLabelActivity(OrderPrintLabelActivity orderPrintLabelActivity) {
      injectOrderPrintLabelActivity(orderPrintLabelActivity);
    }

    @Override
    public void injectIntoCustomerCompanyDetailActivity(
        CustomerCompanyDetailActivity customerCompanyDetailActivity) {
      injectCustomerCompanyDetailActivity(customerCompanyDetailActivity);
    }

    @Override
    public void injectIntoUnitRuleActivity(UnitRuleActivity unitRuleActivity) {
      injectUnitRuleActivity(unitRuleActivity);
    }

    @Override
    public void injectIntoLabelTemplateSettingActivity(
        LabelTemplateSettingActivity labelTemplateSettingActivity) {
      injectLabelTemplateSettingActivity(labelTemplateSettingActivity);
    }

    /**
     * A single provider class serves several bindings by dispatching on an integer id. Each id
     * must be paired with the matching type argument when the provider is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      /**
       * Selects which binding get() produces. Only 0 is handled; any other value fails on the
       * first get() call, not at construction.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ActivityComponentImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The cast cannot be checked at runtime because of erasure. If an id is paired with the
       * wrong T, the error shows up as a ClassCastException where the caller uses the value, not
       * here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call runs the matching case again. Nothing is cached in this class, so repeated
        // get() calls go back to the factory each time.
        switch (id) {
          case 0:
          // The presenter is created through its factory and then passed through this component's
          // injection helper before it is returned. Callers therefore always receive an instance
          // with its members already set.
          return (T) ActivityComponentImpl.injectStockCountPresenter(activityCImpl, StockProductDetailPresenterFactory.newInstance());

          // An unknown id throws AssertionError carrying the id value. This makes an id with no
          // case here fail loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment-scoped component. It holds the application, retained and activity components passed
   * in by its builder, and resolves fragment dependencies through them.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    /**
     * Holds the retained-level parent, whatever its field name suggests; activityComponent2 below
     * is the activity-level one.
     */
    private final ActivityRetainedComponentImpl activityComponent;

    private final ActivityComponentImpl activityComponent2;

    /**
     * Self-reference kept in the same form as the parent fields, so nested code can pass this
     * component along.
     */
    private final FragmentComponentImpl self = this;

    /**
     * The parent arguments must be the same instances the activity component holds. Otherwise a
     * fragment would resolve bindings from a different scope than its host activity.
     */
    private FragmentComponentImpl(ApplicationComponentImpl appComponent,
        ActivityRetainedComponentImpl activityComponent,
        ActivityComponentImpl activityComponent2,
        Fragment fragmentParam) {
      this.appComponent =  appComponent;
      this.activityComponent = activityComponent;
      this.activityComponent2 = activityComponent2;
    }

    /**
     * Sets the three manager fields on an OrderPlacingFragment and returns the same instance, so
     * the call can be chained.
     */
    private OrderPlacingFragment injectOrderPlacingFragment2(
        OrderPlacingFragment instance) {
      // Each manager comes from an application-level provider via get(), so the fragment shares
      // whatever instance that provider's scope yields. The casts narrow the provider's type to
      // the field types the members injector expects.
      OrderPlacingFragment_MembersInjector.injectStockFlagChecker(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(appComponent).get());
      // Same pattern as the line above: the order manager is resolved through the application
      // component provider at injection time, not when this component is constructed.
      OrderPlacingFragment_MembersInjector.injectOrderManager(instance, (OrderManager) ApplicationComponentImpl.getOrderManager(appComponent).get());
      OrderPlacingFragment_MembersInjector.injectCorporationManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(appComponent).get());
      return instance;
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
      WorkOrderProductFragmentMembersInjector.injectCacheHelper(instance, createWorkOrderProductPresenter());
      return instance;
    }
  }
}
