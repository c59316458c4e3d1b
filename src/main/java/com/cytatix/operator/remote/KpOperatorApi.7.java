package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.PDADeviceInfo;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.Repair;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.SaveWorkOrderExtraConfigReq;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SplitWorkOrderReq;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.SetCopySettingModel;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.LastPriceDetailReq;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.RepairReceiveRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.request.StartClearDebtRequest;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.StockLastPriceDetail;
import com.cytatix.operator.remote.model.response.SyncCategory;
import com.cytatix.operator.remote.model.response.SyncCustomer;
import com.cytatix.operator.remote.model.response.SyncProduct;
import com.cytatix.operator.remote.model.response.SyncStaff;
import com.cytatix.operator.remote.model.response.SyncStore;
import com.cytatix.operator.remote.model.response.SyncWarehouse;

import java.util.List;

import n9.a_2;
import n9.k_2;
import n9.o_2;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * Each method is bound to a server path string and takes one body argument. That argument is
 * either a typed request object or a raw okhttp3 RequestBody, whose content the caller builds.
 */
public interface KpOperatorApi {
    /**
     * The body type is the response class, so the object read from the server is what gets sent
     * back as the update.
     */
    @o_2("corp/price_ratio_setting/update")
    l_2<ApiVoidResp> setPriceRatioSetting(@a_2 PriceRatioSettingResp body);
    
    /**
     * There is one barcode lookup per product kind: stock, transfer, sale, accessory and repair.
     * All of them return ProductExtend, so the caller has to pick the path that matches its cart.
     */
    @o_2("product/stock_product/search_barcode")
    l_2<ApiResp<ProductExtend>> searchStockProductByBarcode(@a_2 RequestBody body);

    /**
     * This is the transfer counterpart of the stock, sale, accessory and repair barcode lookups.
     */
    @o_2("product/transfer_product/search_barcode")
    l_2<ApiResp<ProductExtend>> searchTransferProductByBarcode(@a_2 RequestBody body);

    /**
     * 远程打印机相关接口
     */
    @o_2("prt/remote_print/report")
    l_2<ApiVoidResp> reportRemotePrint(@a_2 RequestBody body);

    @o_2("corp/print_upload/save_device_print_setting")
    l_2<ApiVoidResp> saveDevicePrintSetting(@a_2 RequestBody body);

    /**
     * 本地远程打印回执
     */
    @o_2("corp/print_upload/save_order_print_event")
    l_2<ApiVoidResp> saveOrderPrintEvent(@a_2 RequestBody body);

    @o_2("order/sale_order/refund_sale_order")
    l_2<ApiVoidResp> refundSaleOrder(@a_2 OrderRefundReq body);


    @o_2("dvy/delivery/remark_delivery_order")
    l_2<ApiVoidResp> remarkDeliveryOrder(@a_2 RequestBody params);


    @o_2("corp/port/release_bind")
    l_2<ApiVoidResp> unBindPort(@a_2 RequestBody params);

    @o_2("product/basis_info/spec_info_edit")
    l_2<ApiResp<SpecDetail>> specInfoEdit(@a_2 SpecDetail body);

    @o_2("prt/remote_device/setUsing")
    l_2<ApiVoidResp> setCloudPrinter(@a_2 RequestBody params);

    /**
     * This is a paged list result, unlike the ApiResp list used by the stock_part query_by_page
     * endpoints.
     */
    @o_2("flow/last_price/stock/list")
    l_2<ApiRespPageList<StockLastPriceDetail>> supplierLastPriceDetail(@a_2 LastPriceDetailReq body);

    /**
     * 注册推送
     */
    @o_2("notify/push/register")
    l_2<ApiVoidResp> registerPush(@a_2 RequestBody params);

    /**
     * The reset returns the new cart state, so callers can take the accessory cart from the
     * response.
     */
    @o_2("transfer/accessory_cart/reset")
    l_2<ApiResp<AccessoryCartEntity>> resetAccessoryCart(@a_2 RequestBody params);

    @o_2("corp/corp_barcode_setting/save")
    l_2<ApiVoidResp> saveCorpBarcodeSetting(@a_2 CorpBarcodeSetting body);

    @o_2("order/sale_order/clear_arrears_by_pay")
    l_2<ApiVoidResp> receiveClearDebtOrder(@a_2 ClearDebtOrderRequest body);

    @o_2("order/sale_order/cloud_order/split")
    l_2<ApiVoidResp> splitCloudOrder(@a_2 RequestBody params);


    @o_2("transfer/transfer_order/query")
    l_2<ApiResp<TransferOrder>> queryTransferOrder(@a_2 RequestBody body);

    @o_2("transfer/accessory_order/print_count/update")
    l_2<ApiVoidResp> reportAccessoryPrintCount(@a_2 RequestBody body);

    @o_2("transfer/transfer_order/add_up_print_count")
    l_2<ApiVoidResp> reportTransferPrintCount(@a_2 RequestBody body);

    /**
     * This path is the same as the one used by stockInventoryAddPrintCount. Both methods reach one
     * endpoint, so a path change has to be made in both or they will diverge.
     */
    @o_2("stockorder/stock_inventory/add_print_count")
    l_2<ApiVoidResp> reportInventoryPrint(@a_2 RequestBody body);


    @o_2("corp/corp_multi_price/sort")
    l_2<ApiVoidResp> sortCorporationMultiPrice(@a_2 RequestBody body);

    /**
     * This is the add half of a lock pair whose remove half is refundRemoveLock. Both take raw
     * bodies, so their request contents have to be built consistently by callers.
     */
    @o_2("order/sale_order/pay/refund_sale_order_add_lock")
    l_2<ApiVoidResp> refundAddLock(@a_2 RequestBody body);

    /**
     * This removes the refund lock taken through refundAddLock.
     */
    @o_2("order/sale_order/pay/refund_sale_order_remove_lock")
    l_2<ApiVoidResp> refundRemoveLock(@a_2 RequestBody body);

    @o_2("order/sale_order/add_up_print_count")
    l_2<ApiVoidResp> reportOrderPrintCount(@a_2 RequestBody body);

    /**
     *app根据商品条码获取商品信息
     */
    @o_2("product/sale_product/search_barcode")
    l_2<ApiResp<ProductExtend>> searchProductByBarcode(@a_2 RequestBody body);

    /**
     *app根据配件商品条码获取配件商品信息
     */
    @o_2("product/accessory_product/search_barcode")
    l_2<ApiResp<ProductExtend>> searchAccessoryProductByBarcode(@a_2 RequestBody body);

    /**
     *app根据维修商品条码获取维修商品信息
     */
    @o_2("product/repair_product/search_barcode")
    l_2<ApiResp<ProductExtend>> searchRepairProductByBarcode(@a_2 RequestBody body);

    @o_2("crm/customer_union/setting_supplier")
    l_2<ApiResp<Boolean>> settingSupplier(@a_2 SettingSupplier settingSupplier);

    /**
     *查询补充录入供应商
     */
    @o_2("salesbooster/prod_supplier_process_relation/query_by_process")
    l_2<ApiResp<List<Supplier>>> querySupplierByProcess(@a_2 RequestBody params);

    @o_2("transfer/transfer_order_cart/refresh_product")
    l_2<ApiResp<ProductExtend>> refreshProduct(@a_2 RequestBody body);

    /**
     * A single BatchProductRequest carries many products, and the result is one
     * SupplyOrCancelProductRes for the whole batch.
     */
    @o_2("product/product_v2/supply_or_cancel_product")
    l_2<ApiResp<SupplyOrCancelProductRes>> supplyOrCancelProduct(@a_2 BatchProductRequest body);


    @o_2("crm/customer_union/relate_customer_supplier")
    l_2<ApiVoidResp> relevanceJointMall(@a_2 RequestBody params);

    @o_2("product/basis_info/save/pro_attr_const")
    l_2<ApiVoidResp> saveProAttrConst(@a_2 RequestBody params);

    @o_2("crm/customer_company/remove_member")
    l_2<ApiVoidResp> removeCompanyMember(@a_2 RequestBody params);

    @o_2("order/sale_order/refresh_cost")
    l_2<ApiVoidResp> refreshOrderCost(@a_2 RequestBody params);

    /**
     * This is the only call in this interface that carries the connect, read and write timeout
     * entries, all set to 15000. The three values are kept equal, so changing one alone gives
     * uneven limits for this registration request.
     */
    @k_2({"CONNECT_TIMEOUT: 15000", "READ_TIMEOUT: 15000", "WRITE_TIMEOUT: 15000"})
    @o_2("corp/corporation/register_for_app")
    l_2<ApiResp<LoginCorpResp>>registerCorp(@a_2 RequestBody params);

    @o_2("flow/financeflow/save_custom_flow")
    l_2<ApiVoidResp>saveCustomFlow(@a_2 AddCustomFlow addCustomFlow);

    /**
     * This returns the saved template in the response. savePreviewTemplate uses the same body but
     * returns a Long.
     */
    @o_2("corp/print/template/save")
    l_2<ApiResp<PrintTemplate>>saveTemplate(@a_2 PrintTemplate printTemplate);

    /**
     * Unlike saveTemplate, this returns only a Long in the response, not the saved PrintTemplate.
     */
    @o_2("corp/print/template/save_preview")
    l_2<ApiResp<Long>> savePreviewTemplate(@a_2 PrintTemplate printTemplate);

    @o_2("order/shopping_cart/product/start_batch_update")
    l_2<ApiResp<CommonResponse>> startBatchUpdate(@a_2 BatchUpdateSaleProductListReq body);

    /**
     * StartClearDebtRequest is shared with startClearStockOrderDebt. The sale and stock paths
     * differ, start_clear_arrears_order versus start_arrears_order, so they cannot be unified by
     * swapping prefixes.
     */
    @o_2("order/sale_order/start_clear_arrears_order")
    l_2<ApiVoidResp> startClearSaleOrderDebt(@a_2 StartClearDebtRequest model);

    @o_2("salesbooster/prod_work_order/extra/save")
    l_2<ApiResp<Boolean>>saveWorkOrderExtraConfig(@a_2 SaveWorkOrderExtraConfigReq saveWorkOrderExtraData);

    /**
     * This returns the repair cart after the reset.
     */
    @o_2("salesbooster/repair_cart/reset")
    l_2<ApiResp<RepairCartEntity>>resetRepairCart(@a_2 RequestBody params);

    @o_2("salesbooster/repair_order/receive")
    l_2<ApiResp<Boolean>>receiveRepairOrder(@a_2 RepairReceiveRequest receiveRequest);

    @o_2("salesbooster/prod_work_order/split")
    l_2<ApiResp<Boolean>> splitWorkOrder(@a_2 SplitWorkOrderReq model);

    @o_2("salesbooster/repair_order/start_receive")
    l_2<ApiResp<Boolean>> startReceiveRepairOrder(@a_2 RequestBody map);

    /**
     * Starting an update returns the repair cart that holds the order.
     */
    @o_2("salesbooster/repair_order/start_update")
    l_2<ApiResp<RepairCartEntity>>startUpdateRepairOrder(@a_2 RequestBody params);

    @o_2("salesbooster/prod_work_order/repair")
    l_2<ApiResp<Boolean>> repairWorkOrder(@a_2 Repair model);

    /**
     * The payload inside ApiResp is itself typed as ApiVoidResp, so callers unwrap two response
     * layers to read the validation result.
     */
    @o_2("stockorder/stockorder_cart/validate_whole_cart")
    l_2<ApiResp<ApiVoidResp>> stockValidateWholeCart(@a_2 RequestBody params);

    @o_2("stockorder/fast_order/submit")
    l_2<ApiVoidResp> submitFastOrder(@a_2 RequestBody params);

    @o_2("product/cp/product/set_copy_setting")
    l_2<ApiVoidResp>setCopySetting(@a_2 SetCopySettingModel model);

    @o_2("product/product_v2/reset_stock_zero_flow")
    l_2<ApiResp<Boolean>>resetStockZeroFlow(@a_2 RequestBody params);

    @o_2("crm/customer/customer/update_visit_cloud_switch")
    l_2<ApiVoidResp> setVisitCloud(@a_2 RequestBody params);

    @o_2("corp/rela/sync_product_entry")
    l_2<ApiResp<Boolean>>syncProductEntry(@a_2 RequestBody params);

    @o_2("salesbooster/img/save_productid_offerid")
    l_2<ApiVoidResp>saveProductIdOfferId(@a_2 RequestBody params);

    @o_2("product/category/recursive_add")
    l_2<ApiResp<Category>> recursiveAddCategory(@a_2 RecursiveAddCategoryRequest body);

    /**
     * This returns a single refreshed product for the sale cart. The stock and transfer carts use
     * their own refresh paths.
     */
    @o_2("order/shopping_cart/product/refresh")
    l_2<ApiResp<ProductExtend>> refreshShoppingCartProduct(@a_2 RequestBody params);

    @o_2("stockorder/stockorder_cart/refresh_product")
    l_2<ApiResp<ProductExtend>> refreshStockShoppingCartProduct(@a_2 RequestBody params);

    @o_2("stockorder/stockorder/refund_stock_order")
    l_2<ApiVoidResp> refundStockOrder(@a_2 RefundStockOrderReq body);

    @o_2("stockorder/stock_part/task_lock/release")
    l_2<ApiVoidResp> releaseTaskLock(@a_2 RequestBody params);

    @o_2("product/repair/product_stock")
    l_2<ApiVoidResp> repairProductStock(@a_2 RequestBody params);

    @o_2("basic/bulletin/record/report")
    l_2<ApiVoidResp> reportBulletin(@a_2 BulletinRecord body);

    @o_2("dvy/delivery/report_print")
    l_2<ApiVoidResp> reportDeliveryPrintCount(@a_2 RequestBody params);

    /**
     * This path is identical to stockPartOrderReportPrint's. Editing one without the other sends
     * the two callers to different endpoints.
     */
    @o_2("stockorder/stock_part/order/report_print")
    l_2<ApiVoidResp> reportInStockPrint(@a_2 RequestBody params);

    @o_2("notify/deviceLogin/position/report")
    l_2<ApiVoidResp> reportLocation(@a_2 RequestBody params);

    @o_2("stockorder/stockorder/report_print")
    l_2<ApiVoidResp> reportStockPrint(@a_2 RequestBody params);

    @o_2("corp/staff/password/reset")
    l_2<ApiVoidResp> resetPwd(@a_2 RequestBody params);

    /**
     * This returns the sale cart after the reset.
     */
    @o_2("order/shopping_cart/reset")
    l_2<ApiResp<ShoppingCart>> resetShoppingCart(@a_2 RequestBody params);

    /**
     * This returns the stock cart after the reset.
     */
    @o_2("stockorder/stockorder_cart/reset")
    l_2<ApiResp<StockShoppingCart>> resetStockShoppingCart(@a_2 RequestBody params);

    /**
     * This returns the transfer cart after the reset.
     */
    @o_2("transfer/transfer_order_cart/reset")
    l_2<ApiResp<TransferCart>> resetTransferCart(@a_2 RequestBody params);

    /**
     * The path is charge_back, and the result is a StockShoppingCart rather than an empty
     * response.
     */
    @o_2("stockorder/stockorder/charge_back")
    l_2<ApiResp<StockShoppingCart>> returnProduct(@a_2 RequestBody params);

    @o_2("salesbooster/device/save")
    l_2<ApiVoidResp> savePDADeviceInfo(@a_2 PDADeviceInfo body);

    @o_2("salesbooster/point/rule/save")
    l_2<ApiVoidResp> savePointRule(@a_2 PointRule body);

    @o_2("order/sale_order/save_schedule")
    l_2<ApiVoidResp> saveSchedule(@a_2 RequestBody params);

    /**
     * The body is a whole list, so one call saves the schedules for every given work order at
     * once. An empty list still makes a request.
     */
    @o_2("salesbooster/open/schedule/save_by_order_product")
    l_2<ApiResp<Boolean>> saveScheduleByOrderProduct(@a_2 List<WorkOrder> body);

    @o_2("corp/store/save")
    l_2<ApiVoidResp> saveStore(@a_2 Store body);

    @o_2("stockorder/stock_inventory/scan_code_add_product")
    l_2<ApiResp<ScanCodeAddProductResp>> scanCodeAddProduct(@a_2 ScanCodeAddProductReq body);

    /**
     * This returns ApiRespPageList, so paging is read from that wrapper.
     */
    @o_2("product/search_product_for_inventory")
    l_2<ApiRespPageList<ProductExtend>> searchProductForInventory(@a_2 SearchProductForInventoryPage body);

    @o_2("auth/notify/email")
    l_2<ApiVoidResp> sendEmail(@a_2 RequestBody params);

    @o_2("auth/notify/sms")
    l_2<ApiVoidResp> sendSms(@a_2 RequestBody params);

    @o_2("crm/supplier/set/associated_supplier")
    l_2<ApiVoidResp> setAssociatedSupplier(@a_2 RequestBody params);

    @o_2("corp/merge/staff_all")
    l_2<ApiResp<MergeStaff>> staffAllData(@a_2 RequestBody params);

    /**
     * This uses the same request type as startClearSaleOrderDebt. Note the different path wording.
     */
    @o_2("stockorder/stockorder/start_arrears_order")
    l_2<ApiVoidResp> startClearStockOrderDebt(@a_2 StartClearDebtRequest model);

    /**
     * Starting an edit returns the stock cart that holds the order being edited.
     */
    @o_2("stockorder/stockorder/start_edit")
    l_2<ApiResp<StockShoppingCart>> startEditStockOrder(@a_2 RequestBody params);

    /**
     * This sends a batch of stock products and returns the resulting stock cart.
     */
    @o_2("stockorder/stockorder_cart/batch/list")
    l_2<ApiResp<StockShoppingCart>> stockBatchOperation(@a_2 BatchStockProductRequest body);

    /**
     * This shares its path with reportInventoryPrint above. Keep the two in step.
     */
    @o_2("stockorder/stock_inventory/add_print_count")
    l_2<ApiVoidResp> stockInventoryAddPrintCount(@a_2 RequestBody params);

    @o_2("stockorder/stock_part/order_electronic/query")
    l_2<ApiResp<ElectronicBillResp>> stockPartOrderElectronic(@a_2 RequestBody params);

    @o_2("stockorder/stock_part/order/obsolete")
    l_2<ApiVoidResp> stockPartOrderObsolete(@a_2 RequestBody params);

    /**
     * Although the path is query_by_page, the result is a plain list inside ApiResp rather than
     * ApiRespPageList. Callers read it through the ApiResp shape, unlike
     * searchProductForInventory.
     */
    @o_2("stockorder/stock_part/order/query_by_page")
    l_2<ApiResp<List<WarehousingSheetBean>>> stockPartOrderPageList(@a_2 WarehousingSheetPageReq body);

    @o_2("stockorder/stock_part/order/query")
    l_2<ApiResp<WarehousingSheetBean>> stockPartOrderQuery(@a_2 RequestBody params);

    /**
     * This is the same endpoint as reportInStockPrint. Keep the path strings equal.
     */
    @o_2("stockorder/stock_part/order/report_print")
    l_2<ApiVoidResp> stockPartOrderReportPrint(@a_2 RequestBody params);

    @o_2("stockorder/stock_part/order/update_remark")
    l_2<ApiResp<Boolean>> stockPartOrderUpdateRemark(@a_2 RequestBody params);

    /**
     * This is paged by path and request, but the response is an ApiResp list, the same shape as
     * stockPartOrderPageList. It is not ApiRespPageList.
     */
    @o_2("stockorder/stock_part/order_product/query_by_page")
    l_2<ApiResp<List<StockPartTaskProductExtend>>> stockPartProductPageList(@a_2 WarehousingSheetPageReq body);

    @o_2("crm/customer/customer/update_customer_switch")
    l_2<ApiVoidResp> switchCustomerRebate(@a_2 RequestBody params);

    @o_2("auth/app/admin_login")
    l_2<ApiResp<LoginResp>> switchLogin(@a_2 SwitchLoginRequest body);

    /**
     * Every offline sync below takes an OfflineReq and returns ApiRespExt, with the synced data as
     * the first type and an OfflineExtend as the second.
     */
    @o_2("product/offline/categories/sync")
    l_2<ApiRespExt<List<SyncCategory>, OfflineExtend>> syncCategory(@a_2 OfflineReq body);

    @o_2("basic/offline/city/sync")
    l_2<ApiRespExt<List<CityEntity>, OfflineExtend>> syncCity(@a_2 OfflineReq body);

    @o_2("corp/offline/corp_and_setting/sync")
    l_2<ApiRespExt<CorpSyncResp, OfflineExtend>> syncCorp(@a_2 OfflineReq body);

    @o_2("basic/offline/country/sync")
    l_2<ApiRespExt<List<CountryEntity>, OfflineExtend>> syncCountry(@a_2 OfflineReq body);

    @o_2("corp/offline/finance_flow_type/sync")
    l_2<ApiRespExt<List<CustomFlowType>, OfflineExtend>> syncCustomFlowType(@a_2 OfflineReq body);

    @o_2("crm/offline/customers/sync")
    l_2<ApiRespExt<List<SyncCustomer>, OfflineExtend>> syncCustomer(@a_2 OfflineReq body);

    @o_2("crm/offline/customer_tag/sync")
    l_2<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> syncCustomerTag(@a_2 OfflineReq body);

    @o_2("basic/offline/district/sync")
    l_2<ApiRespExt<List<DistrictEntity>, OfflineExtend>> syncDistrict(@a_2 OfflineReq body);

    /**
     * Unlike the other offline endpoints, this one uploads an OfflineOrder instead of taking an
     * OfflineReq. It returns no payload and no OfflineExtend.
     */
    @o_2("order/offline/sale_order/sync")
    l_2<ApiVoidResp> syncOrder(@a_2 OfflineOrder body);

    @o_2("product/offline/products/sync")
    l_2<ApiRespExt<List<SyncProduct>, OfflineExtend>> syncProduct(@a_2 OfflineReq body);

    @o_2("basic/offline/province/sync")
    l_2<ApiRespExt<List<ProvinceEntity>, OfflineExtend>> syncProvince(@a_2 OfflineReq body);

    @o_2("corp/offline/staffs/sync")
    l_2<ApiRespExt<List<SyncStaff>, OfflineExtend>> syncStaff(@a_2 OfflineReq body);

    @o_2("corp/offline/stores/sync")
    l_2<ApiRespExt<List<SyncStore>, OfflineExtend>> syncStore(@a_2 OfflineReq body);

    @o_2("corp/offline/warehouses/sync")
    l_2<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> syncWarehouse(@a_2 OfflineReq body);

}
