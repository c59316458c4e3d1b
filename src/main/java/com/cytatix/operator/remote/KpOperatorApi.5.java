package com.cytatix.operator.remote;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.ReceiveOrderEntity;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.RepairOperationEntity;
import com.cytatix.operator.pojo.RepairOrderEntity;
import com.cytatix.operator.pojo.RepairOrderStats;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.RepairCartPageRequest;
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest;
import com.cytatix.operator.remote.model.request.RepairOrderProductPageRequest;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.SaleLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.StockLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;

import java.util.List;

import n9.a_2;
import n9.k_2;
import n9.o_2;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * 操作员app服务对接api接口列表
 */
public interface KpOperatorApi {

    @o_2("stockorder/stockorder/page_list")
    l_2<ApiRespPageList<StockOrder>> getStockOrderPageList(@a_2 StockOrderPageRequest request);

    /**
     * Calls that take a RequestBody get a body the caller builds itself. Its field names and types
     * are not checked against any request class at compile time.
     */
    @o_2("stockorder/stockorder/query")
    l_2<ApiRespExt<StockOrder, SaleOrderExt>> getStockOrder(@a_2 RequestBody requestBody);

    @o_2("stockorder/stockorder/page_product")
    l_2<ApiRespPageList<ProductExtend>> getStockOrderDetailProducts(@a_2 OrderDetailPageRequest request);

    /**
     * The sum endpoint takes the same StockOrderPageRequest type as the page list. One filter
     * object can then drive both calls, and the totals describe the same rows the list shows.
     */
    @o_2("stockorder/stockorder/query_sum")
    l_2<ApiResp<StockOrderStatisticsResp>> getStockOrderStatistics(@a_2 StockOrderPageRequest request);

    @o_2("stockorder/stockorder/operation_list")
    l_2<ApiRespList<StockOrderOperateRecord>> getStockOrderOperateRecord(@a_2 RequestBody requestBody);

    @o_2("flow/stockfinanceflow/query/order")
    l_2<ApiRespList<FinanceFlow>> getStockOrderPayRecord(@a_2 RequestBody body);

    /**
     * Still declared for any remaining callers. getSpecForId below reads specs by id and returns a
     * different wrapper shape.
     */
    @Deprecated
    @o_2("product/specification/corporation")
    l_2<ApiRespList<Spec>> getSpecList(@a_2 RequestBody body);

    /**
     * The result is an ApiResp wrapping a List, not an ApiRespList, so code that handles
     * ApiRespList results does not fit it unchanged.
     */
    @o_2("product/spec/corporation/spec_id")
    l_2<ApiResp<List<Spec>>> getSpecForId(@a_2 RequestBody body);

    @o_2("flow/skustockflow/page_list")
    l_2<ApiRespPageList<StockFlow>> getStockFlowPageList(@a_2 StockFlowPageRequest request);

    @o_2("product/get/search/share_product_id")
    l_2<ApiResp<GetSearchShareProductIdResp>> getShareProductId(@a_2 BatchProductRequest request);

    @o_2("flow/saleorderflow/search/param")
    l_2<ApiRespPageList<SaleFlow>> getSaleFlowPageList(@a_2 SaleFlowPageRequest request);

    @o_2("product/outofstock/list")
    l_2<ApiRespPageList<ReStock>> getReplenishmentList(@a_2 ReplenishmentProductRequest request);

    @o_2("product/outofstock/status")
    l_2<ApiResp<Boolean>> getReplenishmentStatus(@a_2 RequestBody body);

    @o_2("salesbooster/repair_order/list_by_page")
    l_2<ApiRespPageList<RepairOrderEntity>> getRepairOrderList(@a_2 RepairOrderPageRequest request);

    @o_2("salesbooster/repair_order/get")
    l_2<ApiResp<RepairOrderEntity>> getRepairOrderDetail(@a_2 RequestBody body);

    /**
     * Takes the same RepairOrderPageRequest type as getRepairOrderList, so one filter can produce
     * both the page and its stats.
     */
    @o_2("salesbooster/repair_order/list_sum")
    l_2<ApiResp<RepairOrderStats>> getRepairOrderStats(@a_2 RepairOrderPageRequest request);

    @o_2("salesbooster/repair_order/product/list_by_page")
    l_2<ApiRespPageList<ProductExtend>> getRepairOrderProducts(@a_2 RepairOrderProductPageRequest request);

    @o_2("salesbooster/repair_operation/list_by_page")
    l_2<ApiRespPageList<RepairOperationEntity>> getRepairOperationList(@a_2 RequestBody body);

    @o_2("salesbooster/receive_order/list")
    l_2<ApiRespList<ReceiveOrderEntity>> getReceiveOrderList(@a_2 RequestBody body);

    @o_2("salesbooster/receive_order/get")
    l_2<ApiResp<ReceiveOrderEntity>> getReceiveOrderDetail(@a_2 RequestBody body);

    @o_2("salesbooster/receive_order/product/list_by_page")
    l_2<ApiRespPageList<ProductExtend>> getReceiveOrderProducts(@a_2 RequestBody body);

    @o_2("salesbooster/repair_cart/query")
    l_2<ApiResp<RepairCartEntity>> getRepairCart(@a_2 RequestBody body);

    @o_2("salesbooster/repair_cart/product/list_by_page")
    l_2<ApiRespPageList<ProductExtend>> getRepairCartProducts(@a_2 RepairCartPageRequest request);

    @o_2("product/repair_product/search_or_list")
    l_2<ApiRespPageList<ProductExtend>> getRepairProductPageList(@a_2 ProductPageRequest request);

    /**
     * Shares ProductPageRequest with getRepairProductPageList, so one request object can produce
     * both the page and its sum.
     */
    @o_2("product/repair_product/search_or_list/sum")
    l_2<ApiResp<ProductSum>> getRepairProductPageSum(@a_2 ProductPageRequest request);

    @o_2("order/shopping_cart/query")
    l_2<ApiResp<ShoppingCart>> getShoppingCart(@a_2 RequestBody body);

    @o_2("order/shopping_cart/product/query_list")
    l_2<ApiRespPageList<ProductExtend>> getShoppingCartProducts(@a_2 ShoppingCartPageRequest request);

    /**
     * Returns a single Integer rather than a product, unlike the page queries around it.
     */
    @o_2("order/shopping_cart/product/index")
    l_2<ApiResp<Integer>> getShoppingCartProductIndex(@a_2 RequestBody body);

    @o_2("stockorder/stockorder_cart/query")
    l_2<ApiResp<StockShoppingCart>> getStockShoppingCart(@a_2 RequestBody body);

    @o_2("stockorder/stockorder_cart/page_product")
    l_2<ApiRespPageList<ProductExtend>> getStockShoppingCartProducts(@a_2 StockShoppingCartPageRequest request);

    @o_2("stockorder/stockorder_cart/single_prodcut")
    l_2<ApiResp<ProductExtend>> getStockProductExtend(@a_2 RequestBody body);

    /**
     * Like the sale cart index call, this returns one Integer for the stock cart.
     */
    @o_2("stockorder/stockorder_cart/product/index")
    l_2<ApiResp<Integer>> getStockShoppingCartProductIndex(@a_2 RequestBody body);

    @o_2("product/stock_product/search_or_list")
    l_2<ApiRespPageList<ProductExtend>> getStockProductPageList(@a_2 ProductPageRequest request);

    @o_2("product/recently/stock_list")
    l_2<ApiRespPageList<ProductExtend>> getStockProductRecordPageList(@a_2 ProductRecordPageRequest request);

    @o_2("corp/corporation/corp_exec/check")
    l_2<ApiRespList<ServiceFee>> getServiceFeeList(@a_2 RequestBody body);

    @o_2("corp/port/query_renewal_port")
    l_2<ApiRespList<Port>> getRenewPortList(@a_2 RequestBody body);

    @o_2("stats/stats/query_by_salesman")
    l_2<ApiRespPageList<StaffStat>> getStaffStatPageList(@a_2 RankPageRequest request);

    @o_2("corp/staff/query_list")
    l_2<ApiRespList<Staff>> getStaffList(@a_2 RequestBody body);

    @o_2("corp/staff_conf/get")
    l_2<ApiResp<StaffConfig>> getStaffConfig(@a_2 RequestBody body);

    @o_2("corp/staff/query_detail/id")
    l_2<ApiResp<Staff>> getStaff(@a_2 RequestBody body);

    @o_2("corp/staff_conf/staff_generic/get")
    l_2<ApiResp<StaffGenericEntity>> getStaffGenericConfig(@a_2 RequestBody body);

    @o_2("corp/warehouse/get_warehouses_by_staff")
    l_2<ApiRespList<Warehouse>> getStaffWarehouseOnlyStart(@a_2 RequestBody body);

    @o_2("dvy/delivery/delivery_operation")
    l_2<ApiRespList<SendRecord>> getSendRecords(@a_2 RequestBody body);

    @o_2("crm/supplier/query_list")
    l_2<ApiRespPageList<SupplierListBean>> getSupplierList(@a_2 SupplierPageRequest request);

    @o_2("crm/customer_company/match_members")
    l_2<ApiRespList<Customer>> getRecommendCompanyMember(@a_2 RequestBody requestBody);

    @o_2("crm/supplier/query_supplier_detail")
    l_2<ApiResp<SupplierExtend>> getSupplier(@a_2 RequestBody requestBody);

    @o_2("crm/supplier/finance")
    l_2<ApiResp<SupplierTradeCollect>> getSupplierTrade(@a_2 RequestBody requestBody);

    @o_2("crm/customer/query_tourist_info")
    l_2<ApiResp<Customer>> getTourist(@a_2 RequestBody requestBody);

    /**
     * The supplier balance, debt and finance flow queries all return pages of FinanceFlow, but
     * each takes its own request type. Only the finance ones below share FinanceFlowPageRequest.
     */
    @o_2("flow/stockfinanceflow/supplier_balance_detail")
    l_2<ApiRespPageList<FinanceFlow>> getSupplierBalanceFlowPageList(@a_2 BalanceFlowPageRequest request);

    @o_2("stockorder/stockorder/debt_detail")
    l_2<ApiRespPageList<FinanceFlow>> getSupplierDebtFlowPageList(@a_2 DebtFlowPageRequest request);

    /**
     * FinanceFlowPageRequest is shared by the finance flow pages, the share URL call and both
     * supplier stock order exports. A field added for one of them reaches all of them.
     */
    @o_2("flow/stockfinanceflow/supplier_balance_finance")
    l_2<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowPageList(@a_2 FinanceFlowPageRequest request);

    @o_2("flow/stockfinanceflow/supplier_finance_order")
    l_2<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderList(@a_2 FinanceFlowPageRequest request);

    @o_2("flow/stockfinanceflow/supplier_finance_order_detail")
    l_2<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderDetailList(@a_2 FinanceFlowPageRequest request);

    /**
     * Returns a String inside ApiResp rather than a page, even though it takes the page request
     * type.
     */
    @o_2("flow/stockfinanceflow/share_supplier_check")
    l_2<ApiResp<String>> getSupplierFinanceFlowShareUrl(@a_2 FinanceFlowPageRequest request);

    /**
     * Electronic bill, print image and supplier finance image calls raise all three timeout
     * entries to 30000, and the export calls raise them to 60000. Calls without this annotation
     * carry no per-call timeout entries. Keep the three entries equal so that no one phase ends
     * before the others.
     */
    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("transfer/transfer_order/query/electronic_bill")
    l_2<ApiResp<ElectronicBillResp>> getTransferElectronicBill(@a_2 RequestBody body);

    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("stockorder/stockorder/query/electronic_bill")
    l_2<ApiResp<ElectronicBillResp>> getStockElectronicBill(@a_2 RequestBody body);

    @o_2("corp/print/template/query")
    l_2<ApiResp<PrintTemplate>> getTemplate(@a_2 RequestBody body);

    @o_2("product/product_v2/query/barcode")
    l_2<ApiRespList<Barcode>> getSameBarcodeByOtherProduct(@a_2 RequestBody body);

    @o_2("corp/print/template/list")
    l_2<ApiRespList<PrintTemplate>> getTemplateList(@a_2 RequestBody body);

    @o_2("corp/shipping_config/get")
    l_2<ApiResp<ShippingConfig>> getShippingConfig(@a_2 RequestBody body);

    /**
     * The print-image endpoints return a WebPrintBase64Res and share the 30000 entries. The stock
     * order, repair order and stock inventory variants take a WebPrinter, the receipt flow variant
     * takes a CloudPrintOrderReq and the supplier finance variant takes a raw RequestBody.
     */
    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("prt/jolimark_print/stock/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getStockOrderPicJson(@a_2 WebPrinter webPrinter);

    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("prt/jolimark_print/flow_finance/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getReceiptFlowPicJson(@a_2 CloudPrintOrderReq req);

    /**
     * Export endpoints carry the largest timeout value here, 60000, twice that of the print image
     * calls. The result is a single String, not a page or a list.
     */
    @k_2({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @o_2("task/order_task/export_table/stock_order")
    l_2<ApiResp<String>> getStockOrderDownFormUrl(@a_2 ExportOrderTableRequest request);

    @o_2("order/express/query_order_express")
    l_2<ApiRespList<OrderExpressInfo>> getSaleOrderExpressList(@a_2 ExpressListRequest request);

    @o_2("order/express/query_express")
    l_2<ApiResp<ExpressDetail>> getSaleOrderExpressDetail(@a_2 RequestBody body);

    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("prt/jolimark_print/repair_order/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getRepairOrderPicJson(@a_2 WebPrinter webPrinter);

    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("prt/jolimark_print/stockInventory/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getStockInventoryPicJson(@a_2 WebPrinter webPrinter);

    @o_2("corp/store/get_stores")
    l_2<ApiRespList<Store>> getStoreList(@a_2 RequestBody body);

    @o_2("corp/store/get_store_by_id")
    l_2<ApiResp<Store>> getStoreDetail(@a_2 RequestBody body);

    /**
     * Like getSpecForId, the two last-price lookups wrap a List in ApiResp instead of using
     * ApiRespList.
     */
    @o_2("flow/last_price/sale/sku/list")
    l_2<ApiResp<List<SaleLastPriceSkuDetail>>> getSaleLastPriceSkuDetail(@a_2 RequestBody body);

    @o_2("flow/last_price/stock/sku/list")
    l_2<ApiResp<List<StockLastPriceSkuDetail>>> getStockLastPriceSkuDetail(@a_2 RequestBody body);

    @o_2("product/storage_location/list")
    l_2<ApiRespPageList<StorageLocation>> getStorageLocationPageList(@a_2 StorageLocationPageRequest request);

    @o_2("marketing/elec_template/query")
    l_2<ApiResp<ServiceFeeTemplate>> getServeFeeTemplate(@a_2 RequestBody body);

    /**
     * Returns one ServerOrderScanResult per call. A caller that waits on a scan has to repeat the
     * call itself.
     */
    @o_2("marketing/self_service_order/polling")
    l_2<ApiResp<ServerOrderScanResult>> getServerOrderScanResult(@a_2 RequestBody body);

    @o_2("marketing/self_service_order/query")
    l_2<ApiResp<ServiceOrder>> getServiceOrderDetail(@a_2 RequestBody body);

    @o_2("stats/stats/get_month_sale_stats")
    l_2<ApiResp<SaleParticular>> getSaleParticular(@a_2 RequestBody body);

    @o_2("stats/stats/stock/query_day_stats")
    l_2<ApiResp<TodaySummaryStatistic>> getTodaySummaryStat(@a_2 RequestBody body);

    @o_2("stats/stats/query_sale_stats_app")
    l_2<ApiResp<SaleSummary>> getSaleSummary(@a_2 RequestBody body);

    @o_2("marketing/marketing/app_scan_code")
    l_2<ApiResp<StoreCode>> getStoreCode(@a_2 RequestBody body);

    /**
     * Takes the plain PageRequest with no extra filter fields. The same applies to getRenewRecord.
     */
    @o_2("marketing/marketing/corp_bind_recode_list")
    l_2<ApiRespPageList<StoreCode>> getStoreCodeList(@a_2 PageRequest request);

    @o_2("transfer/transfer_order/page_list")
    l_2<ApiRespPageList<TransferOrder>> getTransferOrderLisst(@a_2 PageTransferOrderReq req);

    @k_2({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @o_2("task/transfer_task/export_table/transfer_order")
    l_2<ApiResp<String>> getTransferOrderDownFormUrl(@a_2 ExportOrderTableRequest req);

    @k_2({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @o_2("task/supplier_task/export_supplier_stock_order_app")
    l_2<ApiResp<String>> getSupplierStockOrderDownFormUrl(@a_2 FinanceFlowPageRequest request);

    @k_2({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @o_2("task/supplier_task/export_supplier_stock_order_detail_app")
    l_2<ApiResp<String>> getSupplierStockOrderDetailDownFormUrl(@a_2 FinanceFlowPageRequest request);

    @k_2({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @o_2("prt/jolimark_print/supplier_finance/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getSupplierFinancePicJson(@a_2 RequestBody requestBody);

    /**
     * Unlike the other export tasks, this one has no timeout annotation.
     */
    @o_2("task/stats_task/export_all_follow_sale_order_sku_flow_list")
    l_2<ApiResp<String>> getSalesmanRankExcelUrl(@a_2 SalesmanRankUrlReq requestBody);

    @o_2("marketing/self_service_order/query_by_page")
    l_2<ApiRespPageList<ServiceOrder>> getRenewRecord(@a_2 PageRequest request);

    @o_2("flow/settle_record/list")
    l_2<ApiRespPageList<SettleRecord>> getSettleRecordList(@a_2 SettleRecordPageReq request);

    @o_2("flow/settle_record/detail")
    l_2<ApiResp<SettleRecord>> getSettleRecord(@a_2 RequestBody body);
}
