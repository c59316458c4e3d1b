package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.CorpPromotion;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.DecodeKey;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.ConfirmMergeInventoryReq;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.DlBatchUpdateBasePriceReq;
import com.cytatix.operator.remote.model.request.DraftSplitOrderReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.LastPriceDetailReq;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.remote.model.request.ProductRfidClearReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CheckRechargeScanResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ConfirmOrderResp;
import com.cytatix.operator.remote.model.response.OrderFinanceSummary;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.remote.model.response.SaleLastPriceDetail;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * Retrofit service for the operator backend, with every call sent as a POST. Paths without a
 * leading slash resolve against the base URL's path, so changing the base URL moves all of them.
 * Parameters typed okhttp3.RequestBody are sent as they are, without passing through a converter.
 * Typed request objects are serialized by the converter registered on the Retrofit instance, so
 * renaming their fields can change the request body. createInventoryOrder takes no parameter, so
 * Retrofit posts it with an empty body.
 */
public interface KpOperatorApi {


    @POST("transfer/transfer_order_cart/clear_batch_product_quantity")
    l_2<ApiResp<TransferCart>> clearBatchInfo(@Body RequestBody body);

    @POST("transfer/accessory_order/copy")
    l_2<ApiResp<AccessoryCartEntity>> copyAccessoryOrder(@Body RequestBody body);

    @POST("salesbooster/repair_order/copy")
    l_2<ApiResp<RepairCartEntity>> copyRepairOrder(@Body RequestBody body);

    @POST("transfer/transfer_order/copy_order")
    l_2<ApiResp<TransferCart>> copyTransferOrder(@Body RequestBody body);

    @POST("stockorder/stockorder/copy_stock_order")
    l_2<ApiResp<StockShoppingCart>> copyStockOrder(@Body RequestBody body);

    @POST("library/copy_product_by_id")
    l_2<ApiResp<Boolean>> copyProductById(@Body RequestBody body);

    /**
     * 清除欠款进货单
     */
    @POST("stockorder/stockorder/clear_account")
    l_2<ApiVoidResp> clearDebtStockOrder(@Body ClearDebtOrderRequest request);

    @POST("third/dl/query_delivery")
    l_2<ApiResp<DeliOrderDetail>> dlStockFindOrder(@Body RequestBody body);

    /**
     * Statement creation sends timeout headers of 60000, twice the 30000 used on the remote_print
     * save calls. Retrofit only adds these as ordinary request headers. They do nothing unless the
     * HTTP client reads them, so the header names must match exactly what that client looks for.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("order/statement_order/create")
    l_2<ApiResp<Long>> createStatementOrder(@Body FinanceFlowPageRequest request);

    @POST("product/check/batch/update_product")
    l_2<ApiResp<CheckBatchUpdateProduct>> checkProductForBatch(@Body BatchProductRequest request);

    /**
     * 校验单据是否被其他人编辑
     */
    @POST("order/sale_order/validate_can_edit")
    l_2<ApiResp<ValidateResult>> checkLock(@Body RequestBody body);

    /**
     * 校验单据是否被其他人编辑
     */
    @POST("transfer/transfer_order/validate_can_edit")
    l_2<ApiResp<ApiMsgResp>> checkOrderCanEdit(@Body RequestBody body);

    @POST("order/sale_order/clear_arrears_sale_order")
    l_2<ApiVoidResp> clearDebtSaleOrder(@Body ClearDebtOrderRequest request);

    /**
     * The add_lock call returns an OrderFinanceSummary. Its counterpart clearOrderUnLock posts to
     * remove_lock and returns no data, and clearOrderPay returns a pay status instead.
     */
    @POST("order/sale_order/clear_order_add_lock")
    l_2<ApiResp<OrderFinanceSummary>> clearOrderLock(@Body ClearDebtOrderRequest request);

    @POST("order/sale_order/clear_order_remove_lock")
    l_2<ApiVoidResp> clearOrderUnLock(@Body ClearDebtOrderRequest request);

    @POST("order/sale_order/clear_order_pay")
    l_2<ApiResp<OrderPayStatusResp>> clearOrderPay(@Body ClearDebtOrderRequest request);

    @POST("marketing/marketing/pay_up_rebate")
    l_2<ApiVoidResp> clearRebateDebt(@Body PayUpRebateReq request);

    /**
     * This check's result is wrapped in ApiResp, while checkTransferCart below returns a bare
     * ApiVoidResp. The two cart checks therefore need different response handling.
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart_v1")
    l_2<ApiResp<ApiVoidResp>> checkStockCart(@Body RequestBody body);

    @POST("stockorder/stockorder_cart/check_batch_add_for_outofstock")
    l_2<ApiResp<CommonResponse>> checkOutOfStock(@Body ReplenishmentProductRequest request);

    @POST("transfer/transfer_order_cart/confirm_order_pre_post_validate")
    l_2<ApiVoidResp> checkTransferCart(@Body RequestBody body);

    @POST("order/sale_order/close_pay_order")
    l_2<ApiVoidResp> closePayOrder(@Body RequestBody body);

    @POST("transfer/transfer_order/confirm")
    l_2<ApiVoidResp> confirmTransferOrder(@Body RequestBody body);

    @POST("order/sale_order/confirm")
    l_2<ApiVoidResp> confirmCloudOrder(@Body RequestBody body);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the host root and
     * drops any path segments of the base URL, unlike every other call in this interface. Removing
     * the slash changes the target URL whenever the base URL has a path.
     */
    @POST("/corp/server/ping")
    l_2<ApiVoidResp> checkServerError(@Body RequestBody body);


    /**
     * These are the same three timeout headers, each set to 30000, used on every remote_print save
     * call below. Keep the values in step when one of them changes.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/picking_order/save")
    l_2<ApiVoidResp> cloudPrintPrintPickOrder(@Body PrintPickOrderReq printPickOrderReq);

    @POST("corp/service/check_scan")
    l_2<ApiResp<CheckRechargeScanResp>> checkRechargeScan(@Body RequestBody body);

    /**
     * 校验开单套餐是否可以充值
     */
    @POST("corp/service/check")
    l_2<ApiVoidResp> checkRecharge(@Body RequestBody body);

    /**
     * SaaS：云配送
     **/
    @POST("dvy/delivery/create_delivery_order")
    l_2<ApiResp<CommonResponse>> createDeliveryOrder(@Body CreateDvyOrderReq request);

    /**
     * 开单保存草稿，创建配送单
     */
    @POST("dvy/delivery/create_delivery_draft")
    l_2<ApiResp<CommonResponse>> createDeliveryDraft(@Body CreateDvyOrderReq request);

    @POST("order/sale_order/draft_split")
    l_2<ApiResp<Long>> draftSplitOrder(@Body DraftSplitOrderReq req);

    @POST("order/order_extend/delete_distribute")
    l_2<ApiVoidResp> deleteDistribute(@Body RequestBody body);

    @POST("order/shopping_cart/delete")
    l_2<ApiVoidResp> deleteShoppingCart(@Body RequestBody body);

    @POST("order/sale_order/delete_draft")
    l_2<ApiVoidResp> deleteDraft(@Body RequestBody body);

    @POST("order/shopping_cart/product/delete")
    l_2<ApiResp<UpdateOrderProductResp>> deleteShoppingCartProduct(@Body RequestBody body);

    @POST("stockorder/stockorder_cart/delete_product")
    l_2<ApiResp<StockShoppingCart>> deleteStockShoppingCartProduct(@Body RequestBody body);

    @POST("transfer/transfer_order_cart/delete_product")
    l_2<ApiResp<TransferCart>> deleteTransferOrderProduct(@Body RequestBody body);

    @POST("transfer/accessory_cart/product/delete")
    l_2<ApiResp<AccessoryCartEntity>> deleteAccessoryCartProduct(@Body RequestBody body);

    @POST("salesbooster/repair_cart/product/delete")
    l_2<ApiResp<RepairCartEntity>> deleteRepairCartProduct(@Body RequestBody body);

    /**
     * This call is deprecated and posts to product/spec_info_delete. deleteSpecInfo below posts
     * the same operation name under product/basis_info.
     */
    @POST("product/spec_info_delete")
    @Deprecated
    l_2<ApiVoidResp> delSpec(@Body RequestBody body);

    @POST("product/basis_info/spec_info_delete")
    l_2<ApiVoidResp> deleteSpecInfo(@Body RequestBody body);

    @POST("product/basis_info/delete/pro_attr_const")
    l_2<ApiVoidResp> deleteProAttrConst(@Body RequestBody body);

    @POST("product/category/delete")
    l_2<ApiVoidResp> delCategory(@Body RequestBody body);

    @POST("corp/default_unit_rule/count_check")
    l_2<ApiResp<CheckAddUnitRuleResp>> checkUnitRuleCount(@Body RequestBody body);

    @POST("corp/default_unit_rule/delete")
    l_2<ApiVoidResp> deleteUnitRule(@Body RequestBody body);

    @POST("order/sale_order/copy_order")
    l_2<ApiResp<ShoppingCart>> copyOrder(@Body RequestBody body);

    @POST("dvy/delivery/express/distribute_complete")
    l_2<ApiVoidResp> distributeComplete(@Body RequestBody body);

    //删除加工合作关系
    @POST("salesbooster/prod_supplier_process_relation/delete")
    l_2<ApiVoidResp> delSupplierForProcess(@Body RequestBody body);

    @POST("salesbooster/prod_process/delete")
    l_2<ApiVoidResp> deleteProcess(@Body RequestBody body);

    @POST("prt/product_label/generate_by_yun")
    l_2<ApiResp<Boolean>> cloudPrintLabel(@Body GenPrintLabelRequest body);

    @POST("corp/merge/corp_all")
    l_2<ApiResp<MergeCorporation>> corpAllData(@Body RequestBody body);

    @POST("corp/rela/count_traders_and_products")
    l_2<ApiResp<TradersAndProductsResp>> countTradersAndProducts(@Body RequestBody body);

    //校验商品
    @POST("dvy/delivery/sale_order/check_product_warehouse")
    l_2<ApiRespList<DvyProductBatchWarehouse>> checkProductWarehouse(@Body RequestBody body);

    @POST("product/product_v2/query/product_info_exists")
    l_2<ApiResp<Boolean>> checkProductNameExists(@Body CheckProductNameAndNumber request);

    @POST("corp/corporation/show/corp_no_annual_fee")
    l_2<ApiResp<CorpPromotion>> checkPromotionStatus(@Body RequestBody body);

    // rfid
    @POST("product/product_rfid/clear_by_product")
    l_2<ApiResp<Boolean>> clearProductRfidByProduct(@Body ProductRfidClearReq body);

    @POST("crm/customer/corp/store/del_visit_list")
    l_2<ApiVoidResp> deleteTourist(@Body RequestBody body);

    @POST("stockorder/fast_order/delete_fast_order")
    l_2<ApiVoidResp> delFastOrder(@Body RequestBody body);

    // 删除配送单挂起锁记录
    @POST("dvy/delivery/del_delivery_lock")
    l_2<ApiVoidResp> delDeliveryLock(@Body RequestBody body);

    // 合并配送单
    @POST("dvy/delivery/check_merge_delivery")
    l_2<ApiResp<CheckMergeDeliveryTaskResp>> checkMergeDelivery(@Body RequestBody body);

    // 完成合并配送单
    @POST("dvy/delivery/complete_merge_delivery")
    l_2<ApiVoidResp> completeMergeDelivery(@Body RequestBody body);


    @POST("order/sale_order/confirm_draft")
    l_2<ApiResp<ConfirmOrderResp>> confirmDraftOrder(@Body RequestBody body);

    @POST("product/delete")
    l_2<ApiVoidResp> deleteProduct(@Body RequestBody body);

    @POST("product/product_v2/batch_delete_product_batch_stock")
    l_2<ApiVoidResp> deleteProductBatchStock(@Body RequestBody body);

    @POST("prt/product_label/delivery_label_yun_print")
    l_2<ApiVoidResp> deliverCloudPrint(@Body RequestBody body);

    @POST("order/shopping_cart/repeat_draft/check")
    l_2<ApiResp<RepeatDraftOrderResp>> checkRepeatDraftOrder(@Body RequestBody body);

    // 创建盘点单
    @POST("stockorder/stock_inventory/create_inventory_order")
    l_2<ApiResp<InventorySheet>> createInventoryOrder();

    @POST("stockorder/stock_inventory/del_inventory_order")
    l_2<ApiResp<Boolean>> delInventoryOrder(@Body RequestBody body);

    // 删除盘单商品
    @POST("stockorder/stock_inventory/del_inventory_product")
    l_2<ApiResp<InventorySheet>> delInventoryProduct(@Body RequestBody body);

    // 提交盘点任务
    @POST("stockorder/stock_inventory/confirm_merge")
    l_2<ApiVoidResp> confirmMergeInventory(@Body ConfirmMergeInventoryReq request);

    /**
     * 校验任务是否被锁
     */
    @POST("dvy/delivery/check_task_lock")
    l_2<ApiResp<CommonResponse>> checkTaskLock(@Body RequestBody body);

    @POST("salesbooster/prod_wo_order_product/delete")
    l_2<ApiResp<Boolean>> delWorkOrderProduct(@Body RequestBody body);

    @POST("salesbooster/process_route/delete")
    l_2<ApiResp<Boolean>> deleteProcessRoute(@Body RequestBody body);

    @POST("third/dl/submit_fast_order")
    l_2<ApiVoidResp> deliSubmitFastOrder(@Body DeliSaveOrderReq body);

    @POST("corp/staff/password/delete")
    l_2<ApiVoidResp> delPwd(@Body RequestBody body);

    @POST("corp/staff/delete")
    l_2<ApiVoidResp> deleteStaff(@Body RequestBody body);

    @POST("corp/scene/decode")
    l_2<ApiResp<Decode>> decode(@Body RequestBody body);

    @POST("corp/scene/key/decode")
    l_2<ApiResp<DecodeKey>> decodeKey(@Body RequestBody body);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/stockInventory/save")
    l_2<ApiVoidResp> cloudPrintStockInventoryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/stock/save")
    l_2<ApiVoidResp> cloudPrintStockOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/flowFinance/save")
    l_2<ApiVoidResp> cloudPrintFlowFinance(@Body CloudPrintOrderReq req);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/accessory_order/save")
    l_2<ApiVoidResp> cloudPrintAccessoryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/delivery/save")
    l_2<ApiVoidResp> cloudPrintDeliveryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/repair_order/save")
    l_2<ApiVoidResp> cloudPrintRepairOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/transfer/save")
    l_2<ApiVoidResp> cloudPrintTransferOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    @POST("corp/product/cloud/attr/update")
    l_2<ApiVoidResp> cloudAttrUpdate(@Body CorpCloudProductAttrReq request);

    @POST("prt/remote_device_supplier/query")
    l_2<ApiRespList<Supplier>> cloudPrinterQuerySupplier(@Body RequestBody body);

    @POST("prt/remote_device/app_delete")
    l_2<ApiVoidResp> deleteRemoteDevice(@Body RequestBody body);

    @POST("corp/print/template/del")
    l_2<ApiVoidResp> delTemplate(@Body RequestBody body);

    @POST("corp/print/label_template/delete")
    l_2<ApiVoidResp> deleteCloudTemplate(@Body RequestBody body);

    /**
     * This is the one call here that answers with ApiRespPageList rather than ApiResp or
     * ApiRespList.
     */
    @POST("flow/last_price/sale/list")
    l_2<ApiRespPageList<SaleLastPriceDetail>> customerLastPriceDetail(@Body LastPriceDetailReq request);

    @POST("crm/customer_category/create_or_update")
    l_2<ApiResp<CustomerCategory>> createOrUpdateCustomerCategory(@Body CustomerCategory category);

    @POST("crm/customer_category/delete")
    l_2<ApiResp<Boolean>> deleteCustomerCategory(@Body CustomerCategory category);

    @POST("crm/customer_company/delete")
    l_2<ApiVoidResp> deleteCustomerCompany(@Body RequestBody body);

    @POST("crm/customer_tag/delete")
    l_2<ApiVoidResp> deleteCustomerTag(@Body RequestBody body);

    @POST("crm/customer/delete_address")
    l_2<ApiVoidResp> deleteCustomerAddress(@Body RequestBody body);

    @POST("order/express/delete_custom_express")
    l_2<ApiVoidResp> deleteCustomExpress(@Body RequestBody body);

    @POST("order/express/delete_order_express")
    l_2<ApiVoidResp> deleteOrderExpress(@Body RequestBody body);

    @POST("flow/financeflow/delete_custom_flow")
    l_2<ApiVoidResp> deleteCustomFlow(@Body RequestBody body);

    @POST("corp/finance_flow_type/delete")
    l_2<ApiVoidResp> deleteFlowType(@Body RequestBody body);

    @POST("corp/pay_type/delete")
    l_2<ApiVoidResp> delPayType(@Body RequestBody body);

    @POST("salesbooster/point/rule/del")
    l_2<ApiVoidResp> delPointRule(@Body RequestBody body);

    @POST("corp/warehouse/check_close")
    l_2<ApiResp<CloseWarehouseResp>> checkStopWarehouse(@Body RequestBody body);

    @POST("product/dl_batch/update_price")
    l_2<ApiVoidResp> dlBatchUpdatePrice(@Body DlBatchUpdateBasePriceReq basePriceReq);

    //没有下载完成的任务数
    @POST("task/task_app/doing_count")
    l_2<ApiResp<Integer>> downloadTaskDoingCount(@Body RequestBody body);

    @POST("task/task_app/delete")
    l_2<ApiVoidResp> deleteDownloadTask(@Body RequestBody body);

    @POST("stockorder/stock_part/order/create")
    l_2<ApiResp<CommonResponse>> createInStockTask(@Body CreateInStockTaskReq createInStockTaskReq);

    @POST("product/storage_location/create")
    l_2<ApiResp<Long>> createStorageLocation(@Body StorageLocation storageLocation);

    @POST("prt/custom_label/custom_label_print")
    l_2<ApiRespList<LabelPrintData>> customLabelPrint(@Body GenPrintLabelRequest requestBody);

    /**
     * destroyData returns only a CommonResponse. The check for the same operation is
     * destroyDataCheck below, which returns DestroyDataCheckRes.
     */
    @POST("corp/corporation/destroy_data")
    l_2<ApiResp<CommonResponse>> destroyData(@Body RequestBody body);

    @POST("corp/corporation/destroy_data_check")
    l_2<ApiResp<DestroyDataCheckRes>> destroyDataCheck(@Body RequestBody body);

}
