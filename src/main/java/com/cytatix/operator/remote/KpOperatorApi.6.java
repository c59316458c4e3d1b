package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AgentStaff;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CorpMultiPriceLastEntity;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.DownloadTaskListRes;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.Procedure;
import com.cytatix.operator.pojo.ProcessRoute;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductImageSearchReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.PushMsgRequest;
import com.cytatix.operator.pojo.SearchProductRes;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderExtraConfig;
import com.cytatix.operator.pojo.WorkOrderLabelPrintInfo;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.ProcessRoutePageRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.MergeInventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRfidPageRequest;
import com.cytatix.operator.remote.model.request.ProductVoiceReq;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.request.StorageLocationIdRequest;
import com.cytatix.operator.remote.model.request.StorageLocationProductRequest;
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.ProductRfidResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * Retrofit service for the operator backend. Every call is a POST with its arguments in the body,
 * including reads and list fetches. Paths without a leading slash resolve relative to the base
 * URL. Results come in five wrappers: ApiResp holds one value, ApiRespList a plain list,
 * ApiRespPageList paged results, ApiRespExtendList a list plus extra data of a second type, and
 * ApiVoidResp is used when only success matters.
 */
public interface KpOperatorApi {

    // 打印相关接口使用较长的超时时间
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/transfer/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getTransferOrderPicJson(@Body WebPrinter webPrinter);

    @POST("transfer/transfer_order/page_product")
    l_2<ApiRespPageList<ProductExtend>> getTransferOrderProduct(@Body PageTransferOrderProductReq request);

    @POST("product/transfer_product/search_or_list")
    l_2<ApiRespPageList<ProductExtend>> getTransferProductPageList(@Body ProductPageRequest productListRequest);

    /**
     * Retrofit sends an okhttp3 RequestBody as given, without running it through the converter.
     * The caller sets the content type and the JSON shape. This holds for every RequestBody
     * parameter in this interface.
     */
    @POST("transfer/transfer_order_cart/query")
    l_2<ApiResp<TransferCart>> getTransferShoppingCart(@Body RequestBody requestBody);

    /**
     * The index comes back as a boxed Integer. Unboxing it while it is null throws.
     */
    @POST("transfer/transfer_order_cart/product/index")
    l_2<ApiResp<Integer>> getTransferShoppingCartProductIndex(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/page_product")
    l_2<ApiRespPageList<ProductExtend>> getTransferShoppingCartProducts(@Body TransferShoppingCartPageRequest request);

    @POST("crm/customer_union/query_uni_corp_list")
    l_2<ApiRespList<CustomerUnionCorpRes>> getUniCorpList(@Body RequestBody requestBody);

    @POST("crm/customer_union/query_uni_supplier_corp_list")
    l_2<ApiRespList<CustomerUnionCorpRes>> getUniSupplierCorpList(@Body RequestBody requestBody);

    /**
     * Posts to the supplier QR code scan endpoint and returns CustomerUnionSupplierScanQrCodeResp.
     */
    @POST("crm/customer_union/supplier_scan_qrcode")
    l_2<ApiResp<CustomerUnionSupplierScanQrCodeResp>> getUnitCodeInfo(@Body UnitCodeInfoReq request);

    @POST("corp/default_unit_rule/list")
    l_2<ApiRespList<UnitRule>> getUnitRuleList(@Body RequestBody requestBody);

    @POST("product/cp/product/get_upper_corp_category_list")
    l_2<ApiRespList<Category>> getUpperCorpCategoryList(@Body RequestBody requestBody);

    /**
     * Reads the work order process endpoint but returns a full WorkOrder.
     */
    @POST("salesbooster/prod_wo_process/get")
    l_2<ApiResp<WorkOrder>> getVerifyWorkOrderProcess(@Body RequestBody requestBody);

    @POST("crm/customer/visit_customer_list")
    l_2<ApiRespPageList<Customer>> getVisitAndCustomerList(@Body CustomerPageRequest request);

    @POST("crm/customer/corp/store/visit_list")
    l_2<ApiRespPageList<Customer>> getVisitorPageList(@Body VisitorPageRequest request);

    @POST("prt/jolimark_print/get_w3m_res_by_text")
    l_2<ApiResp<String>> getW3mResByText(@Body RequestBody requestBody);

    @POST("corp/warehouse/get_warehouses")
    l_2<ApiRespList<Warehouse>> getWarehouseList(@Body RequestBody requestBody);

    @POST("corp/warehouse/query_warehouse_staff")
    l_2<ApiRespList<Staff>> getWarehouseStaffList(@Body RequestBody requestBody);

    // 商家进销存库存提醒接口
    @POST("stats/stats/stock/query_product_stock_alarm_stats")
    l_2<ApiRespList<WarningSummary>> getWarningSummary(@Body RequestBody requestBody);

    /**
     * Fetches the full work order. The lighter process lookup above returns the same WorkOrder
     * type.
     */
    @POST("salesbooster/prod_work_order/get_full")
    l_2<ApiResp<WorkOrder>> getWorkOrderDetail(@Body RequestBody requestBody);

    @POST("salesbooster/prod_work_order/extra/get")
    l_2<ApiResp<List<WorkOrderExtraConfig>>> getWorkOrderExtraConfig(@Body RequestBody requestBody);

    /**
     * Retrofit sends these as ordinary request headers, so they change timeouts only where the
     * HTTP client reads them. Keep the three values the same as on the other print calls so all
     * printing waits equally long.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/work_order_label/print")
    l_2<ApiResp<WorkOrderLabelPrintInfo>> getWorkOrderLabelPrintInfo(@Body RequestBody requestBody);

    /**
     * Same timeout headers as the transfer order picture call. Only the path segment differs
     * between the two.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/work_order/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getWorkOrderPicJson(@Body WebPrinter webPrinter);

    @POST("salesbooster/prod_wo_order_product/query_detail")
    l_2<ApiResp<WorkOrderProduct>> getWorkOrderProductDetail(@Body RequestBody requestBody);

    @POST("salesbooster/prod_wo_order_product/multi_product/merge/detail")
    l_2<ApiResp<List<WorkOrderProductMergeDetail>>> getWorkOrderProductMergeDetail(@Body RequestBody requestBody);

    /**
     * The three image searches share ProductImageSearchReq and differ only by path: sale, stock or
     * transfer products. Each returns a single ProductExtend, not a list.
     */
    @POST("product/sale_product/image_search")
    l_2<ApiResp<ProductExtend>> imageSearchForSale(@Body ProductImageSearchReq request);

    @POST("product/stock_product/image_search")
    l_2<ApiResp<ProductExtend>> imageSearchForStock(@Body ProductImageSearchReq request);

    @POST("product/transfer_product/image_search")
    l_2<ApiResp<ProductExtend>> imageSearchForTransfer(@Body ProductImageSearchReq request);

    @POST("stockorder/stockorder/entry_warehouse")
    l_2<ApiVoidResp> inStock(@Body RequestBody requestBody);

    @POST("product/filter/init")
    l_2<ApiResp<ProductSearchCategoryList>> initProductFilter(@Body RequestBody requestBody);

    @POST("stockorder/stock_inventory/inventory_product_detail")
    l_2<ApiResp<InventoryProduct>> inventoryProductDetail(@Body RequestBody requestBody);

    /**
     * The second type parameter carries extension data alongside the product rows, so the response
     * model must match both types.
     */
    @POST("stockorder/stock_inventory/inventory_product_page_list")
    l_2<ApiRespExtendList<InventoryProduct, InventoryProductExt>> inventoryProductPageList(@Body InventoryProductPageRequest request);

    @POST("stockorder/stock_inventory/inventory_profit_deal")
    l_2<ApiVoidResp> inventoryProfitDeal(@Body InventorySheet inventorySheet);

    @POST("stockorder/stock_inventory/inventory_sheet_detail")
    l_2<ApiResp<InventorySheet>> inventorySheetDetail(@Body RequestBody requestBody);

    /**
     * Returns a plain list inside ApiResp rather than ApiRespPageList, so the caller gets the
     * sheets with no page wrapper around them.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_page_list")
    l_2<ApiResp<List<InventorySheet>>> inventorySheetPageList(@Body InventorySheetPageRequest request);

    @POST("crm/customer_union/invite_supplier")
    l_2<ApiResp<InviteSupplierRes>> inviteSupplier(@Body RequestBody requestBody);

    @POST("prt/product_label/print_label_template")
    l_2<ApiRespList<OldLabelPrintTemplate>> labelPrintTemplateList(@Body RequestBody requestBody);

    // 直播试用
    @POST("corp/corporation/trial_live")
    l_2<ApiVoidResp> liveTrial(@Body RequestBody requestBody);

    @POST("task/task_app/list")
    l_2<ApiResp<DownloadTaskListRes>> loadDownloadTaskList(@Body RequestBody requestBody);

    @POST("auth/app/login")
    l_2<ApiResp<LoginResp>> login(@Body RequestBody requestBody);

    /**
     * Logging out of the corporation and logging out the staff member use separate paths with the
     * same void result.
     */
    @POST("auth/app/logout_corp")
    l_2<ApiVoidResp> logoutCorp(@Body RequestBody requestBody);

    @POST("auth/app/logout")
    l_2<ApiVoidResp> logoutStaff(@Body RequestBody requestBody);

    @POST("basic/bulletin/msg/mark")
    l_2<ApiVoidResp> markBulletin(@Body RequestBody requestBody);

    @POST("crm/customer_modify/merge")
    l_2<ApiVoidResp> mergeCustomer(@Body RequestBody requestBody);

    @POST("salesbooster/prod_wo_order_product/multi_product/merge")
    l_2<ApiResp<Boolean>> mergeWorkOrderProduct(@Body RequestBody requestBody);

    // 作废采购单
    @POST("stockorder/stockorder/obsolete")
    l_2<ApiVoidResp> obsolete(@Body RequestBody requestBody);

    @POST("transfer/accessory_order/obsolete")
    l_2<ApiResp<Boolean>> obsoleteAccessoryOrder(@Body RequestBody requestBody);

    @POST("dvy/delivery/obsolete_delivery_order")
    l_2<ApiVoidResp> obsoleteDeliveryOrder(@Body RequestBody requestBody);

    // 作废销售单
    @POST("order/sale_order/obsolete")
    l_2<ApiVoidResp> obsoleteOrder(@Body RequestBody requestBody);

    @POST("salesbooster/receive_order/obsolete")
    l_2<ApiResp<Boolean>> obsoleteReceiveOrder(@Body RequestBody requestBody);

    /**
     * Posts to the repair order cancel path. It answers with a Boolean rather than ApiVoidResp.
     */
    @POST("salesbooster/repair_order/cancel")
    l_2<ApiResp<Boolean>> obsoleteRepairOrder(@Body RequestBody requestBody);

    /**
     * Voiding a settle record returns a list of SettleRecord instead of a void response.
     */
    @POST("flow/settle_record/obsolete")
    l_2<ApiRespList<SettleRecord>> obsoleteSettleRecord(@Body RequestBody requestBody);

    @POST("transfer/transfer_order/obsolete")
    l_2<ApiVoidResp> obsoleteTransferOrder(@Body RequestBody requestBody);

    @POST("product/basis_info/open_or_stop/spec_group")
    l_2<ApiResp<Boolean>> optSpecGroupStatus(@Body RequestBody requestBody);

    @POST("product/basis_info/open_or_stop/spec")
    l_2<ApiResp<Boolean>> optSpecStatus(@Body RequestBody requestBody);

    /**
     * Creates a delivery order from a sale order using an OrderDeliveryAll body. The result is a
     * CommonResponse, not a void response.
     */
    @POST("dvy/delivery/sale_order/create_delivery_order")
    l_2<ApiResp<CommonResponse>> orderDeliveyAll(@Body OrderDeliveryAll request);

    @POST("order/sale_order/ex_warehouse_sale_order")
    l_2<ApiVoidResp> outStockOrder(@Body RequestBody requestBody);

    @POST("stockorder/stockorder/clear_arrears_by_pay")
    l_2<ApiVoidResp> payClearDebtStockOrder(@Body ClearDebtOrderRequest request);

    // 完善公司资料
    @POST("corp/corporation/update_for_app")
    l_2<ApiVoidResp> perfectCorpInfo(@Body LoginCorpResp corporation);

    @POST("salesbooster/point/rule/all")
    l_2<ApiResp<List<PointRule>>> pointRuleAll(@Body RequestBody requestBody);

    @POST("salesbooster/prod_wo_order_product/order_print")
    l_2<ApiResp<Boolean>> printAllWorkOrderProduct(@Body RequestBody requestBody);

    /**
     * Procedure and process lists both page with a plain PageRequest. Process routes need
     * ProcessRoutePageRequest.
     */
    @POST("salesbooster/flowable/definition/list/for/product/select")
    l_2<ApiRespPageList<Procedure>> procedureList(@Body PageRequest request);

    @POST("salesbooster/prod_process/list_by_page")
    l_2<ApiRespPageList<ProdProcess>> processList(@Body PageRequest request);

    @POST("salesbooster/process_route/list_by_page")
    l_2<ApiRespPageList<ProcessRoute>> processRouteList(@Body ProcessRoutePageRequest request);

    @POST("salesbooster/prod_process/sort")
    l_2<ApiVoidResp> processSort(@Body RequestBody requestBody);

    @POST("product/search_4_voice")
    l_2<ApiResp<SearchProductRes>> productMatchName(@Body ProductVoiceReq request);

    @POST("product/product_v2/sync_to_mes")
    l_2<ApiVoidResp> productSyncToMes(@Body RequestBody requestBody);

    @POST("notify/push/push_msg")
    l_2<ApiVoidResp> pushMsg(@Body PushMsgRequest body);

    /**
     * Same 30000 timeout headers as the other print calls. Finance and supplier finance prints
     * share FinanceCloudPrintReq but post to different paths, so the body type alone does not pick
     * the endpoint.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/finance/save")
    l_2<ApiVoidResp> pushRemoteFinancePrint(@Body FinanceCloudPrintReq body);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/save")
    l_2<ApiVoidResp> pushRemotePrint(@Body RemotePrintReq body);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/supplier_finance/save")
    l_2<ApiVoidResp> pushRemoteSupplierFinancePrint(@Body FinanceCloudPrintReq body);

    /**
     * Unlike the other remote print saves, this one takes a raw RequestBody, so the caller must
     * build the JSON itself.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/work_order/save")
    l_2<ApiVoidResp> pushRemoteWorkOrderPrint(@Body RequestBody requestBody);

    @POST("corp/cloud_store/query_agent_staff_phone")
    l_2<ApiResp<AgentStaff>> queryAgentStaffPhone(@Body RequestBody requestBody);

    @POST("order/sale_order/query_base")
    l_2<ApiResp<Order>> queryBaseOrder(@Body RequestBody requestBody);

    @POST("basic/bulletin/msg/query_summary")
    l_2<ApiResp<BulletinSummaryResp>> queryBulletinSummary(@Body RequestBody requestBody);

    @POST("product/query/category_name")
    l_2<ApiRespList<Category>> queryCategoryName(@Body RequestBody requestBody);

    @POST("product/product_combine/query_combine_sku")
    l_2<ApiRespList<CombineSkuRes>> queryComboSku(@Body RequestBody requestBody);

    // 查询所有常用快递
    @POST("order/express/query_common_express")
    l_2<ApiRespList<OrderExpressInfo>> queryCommonExpress(@Body RequestBody requestBody);

    @POST("corp/corp_barcode_setting/query")
    l_2<ApiResp<CorpBarcodeSetting>> queryCorpBarcodeSetting(@Body RequestBody requestBody);

    @POST("corp/corp_multi_price_last/query")
    l_2<ApiRespList<CorpMultiPriceLastEntity>> queryCorporationMultiPriceLast(@Body RequestBody requestBody);

    @POST("order/express/query_custom_express")
    l_2<ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo>> queryCustomExpress(@Body RequestBody requestBody);

    @POST("crm/customer_category/query")
    l_2<ApiRespList<CustomerCategory>> queryCustomerCategory(@Body RequestBody requestBody);

    /**
     * Returns a Boolean for whether the product is already used in a sale order.
     */
    @POST("order/sale_order/query_used_by_product_id_only_order")
    l_2<ApiResp<Boolean>> queryHasAddOrder(@Body RequestBody requestBody);

    /**
     * Paged merge candidates for inventory use their own request type, separate from
     * InventoryProductPageRequest.
     */
    @POST("stockorder/stock_inventory/query_merge_product_list")
    l_2<ApiRespPageList<InventoryProduct>> queryMergeProductList(@Body MergeInventoryProductPageRequest request);

    /**
     * Reuses ProductPageRequest as the body even though it returns a single ProductExtend.
     */
    @POST("product/query_modify_product")
    l_2<ApiResp<ProductExtend>> queryModifyProduct(@Body ProductPageRequest request);

    @POST("basic/bulletin/query_one")
    l_2<ApiResp<Bulletin>> queryOneBulletin(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host, so
     * any path segment in the base URL is dropped. The relative endpoints here keep that segment.
     * All three process price calls are written this way.
     */
    @POST("/salesbooster/prod_wo_process_price/last_price/get")
    l_2<ApiResp<ProdWoProcessPrice>> queryProcessLastPrice(@Body ProdWoProcessPriceRequest request);

    /**
     * Also rooted with a leading slash. Removing it would add the base URL's path prefix and
     * change where the request lands.
     */
    @POST("/salesbooster/prod_wo_process_price/list_by_page")
    l_2<ApiRespPageList<ProdWoProcessPrice>> queryProcessPriceHistoryList(@Body ProdWoProcessPriceHistoryRequest request);

    /**
     * Rooted like the two calls above. It takes a batch request and returns a list, where the
     * single last-price call returns one ProdWoProcessPrice.
     */
    @POST("/salesbooster/prod_wo_process_price/last_price/batch_get")
    l_2<ApiRespList<ProdWoProcessPrice>> queryProcessSkuPriceBatch(@Body ProdWoProcessPriceBatchRequest request);

    @POST("product/product_rfid/page_query")
    l_2<ApiRespPageList<ProductRfidResp>> queryProductRfidPageList(@Body ProductRfidPageRequest request);

    @POST("product/storage_location/query_product_by_location")
    l_2<ApiResp<List<Product>>> queryProductsByStorageLocation(@Body StorageLocationProductRequest request);

    /**
     * Returns a Boolean looked up by order number.
     */
    @POST("salesbooster/open/schedule/query_by_order_num")
    l_2<ApiResp<Boolean>> queryScheduleByOrderNum(@Body RequestBody requestBody);

    @POST("crm/customer_union/query_setting_supplier")
    l_2<ApiResp<SettingSupplier>> querySettingSupplier(@Body RequestBody requestBody);

    @POST("product/storage_location/query_by_id")
    l_2<ApiResp<StorageLocation>> queryStorageLocationById(@Body StorageLocationIdRequest request);

    @POST("product/storage_location/query_by_qrcode")
    l_2<ApiResp<StorageLocation>> queryStorageLocationByQrCode(@Body StorageLocationQrCodeRequest request);

    @POST("corp/store/query_store_staff")
    l_2<ApiRespList<Staff>> queryStoreStaff(@Body RequestBody requestBody);

    @POST("corp/store/query_store_staff_warehouse")
    l_2<ApiRespList<Store>> queryStoreStaffWarehouse(@Body RequestBody requestBody);
}
