package com.cytatix.operator.remote;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderPoint;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProcessRouteDetail;
import com.cytatix.operator.pojo.ProdWorkOrderLastSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductRunningOrder;
import com.cytatix.operator.pojo.ProductRunningOrderReq;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ProductSupplierRecord;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Visitor;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PointDetail;
import com.cytatix.operator.remote.model.request.PointDetailRequest;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * 提供所有http访问接口
 */

public interface KpOperatorApi {

    /**
     * Paths have no leading slash, so Retrofit appends each one to the base URL's path; that base
     * URL must end in "/" or its last segment is replaced.
     */
    @POST("stockorder/fast_order/page_fast_order_product")
    l_2<ApiRespPageList<ProductExtend>> getFastOrderDetailProducts(@Body FastOrderDetailRequest request);


    @POST("stockorder/fast_order/page_fast_order")
    l_2<ApiRespPageList<Order>> getFastOrders(@Body PageRequest request);


    /**
     * The export returns a String rather than the file itself.
     */
    @POST("task/customer_task/export_customer_finance_and_sale_order_app")
    l_2<ApiResp<String>> getFinanceFlowDownFromUrl(@Body FinanceFlowPageRequest request);

    /**
     * The share call also returns a String and takes the same request type as the export above.
     */
    @POST("flow/financeflow/share_customer_check")
    l_2<ApiResp<String>> getFinanceFlowShareUrl(@Body FinanceFlowPageRequest request);

    /**
     * Retrofit adds these three headers to this request exactly as written, each with the value
     * 30000. Only methods that carry this annotation send them, so a new rendering call that needs
     * the same values must copy the whole annotation.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/finance/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getFinancePicJson(@Body RequestBody body);


    /**
     * A RequestBody parameter is sent exactly as built, with no converter applied. The caller must
     * supply both the encoded content and its media type.
     */
    @POST("salesbooster/corp_limit/get")
    l_2<ApiResp<AiProductQuota>> getFindProductQuota(@Body RequestBody body);

    @POST("corp/wx_code/encode")
    l_2<ApiResp<FlowerCodeIdResp>> getFlowCodeId(@Body FlowerCodeIdReq request);

    @POST("flow/financeflow/print_detail/query")
    l_2<ApiResp<FlowPrintInfo>> getFlowPrintInfo(@Body RequestBody body);


    /**
     * Same path and body as getFlowPrintInfo. The only difference is the fixed kp-language header
     * of en_US, so a path change must be made in both methods or the two will drift apart.
     */
    @POST("flow/financeflow/print_detail/query")
    @Headers("kp-language: en_US")
    l_2<ApiResp<FlowPrintInfo>> getFlowPrintInfoEn(@Body RequestBody body);

    @POST("corp/finance_flow_type/list")
    l_2<ApiRespList<CustomFlowType>> getFlowTypeList(@Body RequestBody body);

    /**
     * The request type here is FundPageRequest. The single-search counterpart,
     * getIncomeFlowPageList, takes FinancePageRequest instead.
     */
    @POST("flow/financeflow/search/merge/param")
    l_2<ApiRespPageList<FinanceFlow>> getFundPageList(@Body FundPageRequest request);

    @POST("stats/stats/stock/query_stock_order_detail")
    l_2<ApiRespList<InStockSummary.InStockSummaryEntity>> getInStockParticular(@Body RequestBody body);

    @POST("stats/stats/stock/query_stock_order_stats")
    l_2<ApiResp<InStockSummary>> getInStockSummary(@Body RequestBody body);

    @POST("stockorder/stock_part/task/query")
    l_2<ApiResp<InStockTaskBean>> getInStockTaskBean(@Body RequestBody body);

    @POST("stockorder/stock_part/task_product/query")
    l_2<ApiRespList<StockPartTaskProductExtend>> getInStockTaskProduct(@Body RequestBody body);

    @POST("flow/financeflow/query/id")
    l_2<ApiResp<FinanceFlow>> getIncomeFlowDetail(@Body RequestBody body);

    @POST("flow/financeflow/search/param")
    l_2<ApiRespPageList<FinanceFlow>> getIncomeFlowPageList(@Body FinancePageRequest request);

    @POST("corp/meta_data/industry_image")
    l_2<ApiRespList<IndustryImage>> getIndustryImage(@Body RequestBody body);

    @POST("basic/sys_industry/list")
    l_2<ApiRespList<Industry>> getIndustryList();

    @POST("corp/qrcode/generate_qr_code")
    l_2<ApiResp<String>> getKPMiniFlowCode(@Body RequestBody body);

    @POST("corp/qrcode/encode")
    l_2<ApiResp<String>> getKPMiniScene(@Body RequestBody body);

    @POST("auth/base/kp_mini_token")
    l_2<ApiResp<KPMiniToken>> getKPMiniToken(@Body RequestBody body);


    @POST("corp/staff/print_settings")
    l_2<ApiResp<Kp6PrintSetting>> getKp6PrintSetting(@Body RequestBody body);

    @POST("product/buy/list")
    l_2<ApiRespPageList<ProductExtend>> getLastBuyProductPageList(@Body ProductPageRequest request);

    @POST("corp/print/label_template/local_list_v2")
    l_2<ApiRespList<LabelPrintTemplate>> getLocalLabelTemplateList(@Body RequestBody request);

    @POST("auth/app/belong_corporations")
    l_2<ApiRespList<LoginCorpResp>> getLoginCorporations(@Body RequestBody body);


    @POST("basic/pay/merchant_info")
    l_2<ApiResp<MerchantInfo>> getMerchantInfo(@Body RequestBody body);

    /**
     * The request is a page type, but the response is a plain list inside ApiResp, not
     * ApiRespPageList, so no page fields come back.
     */
    @POST("dvy/delivery/merge_delivery_task_by_customer")
    l_2<ApiResp<List<DvyCustomerExtend>>> getMergeDeliveryTaskByCustomer(@Body MergeDeliveryPageRequest request);

    @POST("marketing/min_program_bom/gather_redpack")
    l_2<ApiResp<MinProgramStatistResp>> getMiniProgramStatisticInfo(@Body RequestBody body);

    @POST("product/cp/product/get_multi_price_message")
    l_2<ApiResp<String>> getMultiPriceMessage(@Body FastCpBatchCpProductRequest paths);

    @POST("prt/jolimark_print/product/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getMultiProductShareImage(@Body RequestBody body);

    @POST("marketing/exhibition/get_recommend_live_list")
    l_2<ApiRespPageList<ExhibitionPlay>> getNearLive(@Body NearLiveRequest request);

    @POST("crm/customer/cloud/store/visitor")
    l_2<ApiResp<Visitor>> getNewVisitor(@Body RequestBody body);

    @POST("order/sale_order/operation/query/list")
    l_2<ApiRespList<OperationRecord>> getOperationRecords(@Body RequestBody body);


    /**
     * ApiRespExt carries the Order together with a SaleOrderExt payload. Callers read both from
     * one response rather than making a second request.
     */
    @POST("order/sale_order/query")
    l_2<ApiRespExt<Order, SaleOrderExt>> getOrder(@Body RequestBody order);

    @POST("order/sale_order/product/query_list")
    l_2<ApiRespPageList<ProductExtend>> getOrderDetailProducts(@Body OrderDetailPageRequest request);

    @POST("flow/financeflow/query/order")
    l_2<ApiRespList<FinanceFlow>> getOrderFinanceList(@Body RequestBody body);

    @POST("order/sale_order/order_scan_pay")
    l_2<ApiResp<OrderPayStatusResp>> getOrderMicroPay(@Body RequestBody body);

    @POST("order/sale_order/query_list")
    l_2<ApiRespPageList<Order>> getOrderPageList(@Body OrderPageRequest request);

    /**
     * Same path and body type as getPdfBase64Json, with the same timeout headers. A change to the
     * path or headers here has to be repeated there.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getOrderPdfJson(@Body WebPrinter request);

    /**
     * Shares its timeout headers with the PDF calls. Only the path segment differs, which selects
     * a picture rather than a PDF.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getOrderPicJson(@Body WebPrinter paths);

    @POST("salesbooster/point/customer/order_points_detail")
    l_2<ApiResp<OrderPoint>> getOrderPointDetail(@Body RequestBody body);

    @POST("order/sale_order/order_micro_pay")
    l_2<ApiResp<OrderPayStatusResp>> getOrderScanPayInfo(@Body RequestBody body);

    /**
     * Takes the same OrderPageRequest as getOrderPageList, so the totals can be fetched with the
     * filter already used for the list.
     */
    @POST("order/sale_order/query_sum")
    l_2<ApiResp<OrderStatisticsResp>> getOrderStatistics(@Body OrderPageRequest request);

    @POST("salesbooster/point/customer/get_use_points")
    l_2<ApiResp<CustomerPoint>> getOrderUsePoint(@Body RequestBody body);

    @POST("product/outofstock/search_list")
    l_2<ApiRespPageList<ProductExtend>> getOutOfStockPageList(@Body PageRequest request);

    @POST("product/overstock/search_list")
    l_2<ApiRespPageList<ProductExtend>> getOverStockPageList(@Body PageRequest request);

    @POST("dvy/delivery/page_delivery_order")
    l_2<ApiRespPageList<DeliveryOrder>> getPageDeliveryOrder(@Body DeliveryOrderPageRequest request);

    @POST("dvy/delivery/page_delivery_task")
    l_2<ApiRespPageList<Delivery>> getPageDeliveryTask(@Body DeliveryTaskPageRequest request);

    /**
     * Same request type as getMergeDeliveryTaskByCustomer, but this one answers with a paged list
     * of products.
     */
    @POST("dvy/delivery/merge_delivery_task")
    l_2<ApiRespPageList<DvyProductExtend>> getPageMergeDeliveryTask(@Body MergeDeliveryPageRequest request);

    @POST("prt/jolimark_print/paifa/product/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getPaifaProductShareImage(@Body RequestBody body);

    /**
     * The stockfinanceflow counterpart of getIncomeFlowDetail. It shares the FinanceFlow response
     * type but calls a different service path.
     */
    @POST("flow/stockfinanceflow/query/id")
    l_2<ApiResp<FinanceFlow>> getPayFlowDetail(@Body RequestBody body);

    /**
     * The stockfinanceflow counterpart of getIncomeFlowPageList, with the same request and
     * response types.
     */
    @POST("flow/stockfinanceflow/search/param")
    l_2<ApiRespPageList<FinanceFlow>> getPayFlowPageList(@Body FinancePageRequest request);


    @POST("order/sale_order/query_pay_order")
    l_2<ApiResp<OrderPayStatusResp>> getPayOrderStatus(@Body RequestBody body);

    @POST("corp/pay_type/query/list")
    l_2<ApiRespList<PayType>> getPayTypeList(@Body RequestBody body);

    /**
     * query/all versus query/list on the same service. Both return PayType lists and differ only
     * in the path.
     */
    @POST("corp/pay_type/query/all")
    l_2<ApiRespList<PayType>> getPayTypeListAll(@Body RequestBody body);

    /**
     * Same endpoint and signature as getOrderPdfJson. Both exist side by side, so any edit must
     * keep them matching.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getPdfBase64Json(@Body WebPrinter request);


    @POST("basic/phone_location/query_location")
    l_2<ApiResp<PhoneLocation>> getPhoneLocation(@Body RequestBody body);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/picking_order/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getPickOrderPicJson(@Body PrintPickOrderReq paths);

    @POST("salesbooster/point/customer/detail_list")
    l_2<ApiRespPageList<PointDetail>> getPointDetailListPage(@Body PointDetailRequest body);

    @POST("salesbooster/point/rule/get")
    l_2<ApiResp<PointRule>> getPointRule(@Body RequestBody body);

    /**
     * The response maps each Long key to its own list of rules, so one call covers several
     * customers at once.
     */
    @POST("salesbooster/point/rule/getbycustomers")
    l_2<ApiResp<Map<Long, List<PointRule>>>> getPointRuleByCustomers(@Body RequestBody body);

    /**
     * Same response shape as the customer variant, with keys from the product side.
     */
    @POST("salesbooster/point/rule/getbyproducts")
    l_2<ApiResp<Map<Long, List<PointRule>>>> getPointRuleByProducts(@Body RequestBody body);

    @POST("corp/port/query")
    l_2<ApiResp<Port>> getPortDetail(@Body RequestBody body);

    @POST("corp/port/list_by_page")
    l_2<ApiRespPageList<Port>> getPortList(@Body PageRequest request);

    @POST("stockorder/fast_order/pre_fast_order_detail")
    l_2<ApiResp<Order>> getPreFastOrderDetail(@Body RequestBody body);

    @POST("corp/price_ratio_setting/get")
    l_2<ApiResp<PriceRatioSettingResp>> getPriceRatioSetting(@Body RequestBody body);


    @POST("product/basis_info/query/pro_attr_const")
    l_2<ApiRespList<ProAttrConstEntity>> getProAttrConstList(@Body RequestBody body);

    @POST("salesbooster/process_route/get")
    l_2<ApiResp<ProcessRouteDetail>> getProcessRoute(@Body RequestBody body);


    @POST("stats/stats/query_by_product")
    l_2<ApiRespPageList<ProductStat>> getProdStatPageList(@Body RankPageRequest request);

    @POST("product/get_product_detail")
    l_2<ApiResp<Product>> getProduct(@Body RequestBody body);

    @POST("product/product_v2/query/place_an_order/batch_stock")
    l_2<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageList(@Body ProductBatchStockPage pageRequest);

    /**
     * Same response type as getProductBatchStockPageList, but takes ProductBatchStockPage2 and a
     * different path, so the two request types are not interchangeable.
     */
    @POST("product/product_v2/query/pro_batch_stock")
    l_2<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageListNotSku(@Body ProductBatchStockPage2 pageRequest);

    @POST("library/get_product_by_barcode")
    l_2<ApiResp<ProductEntityVo>> getProductByBarcode(@Body RequestBody body);

    @POST("salesbooster/img/get_product_detail")
    l_2<ApiResp<AiProduct>> getProductDetail(@Body RequestBody body);

    @POST("product/info/extend")
    l_2<ApiResp<ProductExtend>> getProductExtend(@Body RequestBody request);

    /**
     * Takes the same request type as getProductPageList, but returns every matching id in a single
     * ApiResp list rather than a page.
     */
    @POST("product/product_v2/search_return_ids")
    l_2<ApiResp<List<Long>>> getProductIdList(@Body ProductPageRequest request);

    @POST("salesbooster/prod_work_order/last_sku/get")
    l_2<ApiRespList<ProdWorkOrderLastSku>> getProductLastWorkOrderSku(@Body RequestBody body);

    @POST("product/default/or/search/list")
    l_2<ApiRespPageList<ProductExtend>> getProductPageList(@Body ProductPageRequest request);

    /**
     * Uses the same request type as getProductPageList, so one filter object can drive both the
     * list and its totals.
     */
    @POST("product/default/or/search/list/sum")
    l_2<ApiResp<ProductSum>> getProductPageSum(@Body ProductPageRequest request);

    /**
     * The stock variant of the product totals. The request type is unchanged, so the same filter
     * object still applies.
     */
    @POST("product/stock_product/search_or_list/sum")
    l_2<ApiResp<ProductSum>> getProductPageSumForStock(@Body ProductPageRequest request);

    /**
     * The transfer variant of the product totals, built on the same request type.
     */
    @POST("product/transfer_product/search_or_list/sum")
    l_2<ApiResp<ProductSum>> getProductPageSumForTransfer(@Body ProductPageRequest request);

    @POST("product/recently/list")
    l_2<ApiRespPageList<ProductExtend>> getProductRecordPageList(@Body ProductRecordPageRequest request);

    @POST("product/query/recycle_product")
    l_2<ApiRespPageList<ProductRecycle>> getProductRecyclePageList(@Body ProductPageRequest request);

    /**
     * The response is a plain list inside ApiResp, not an ApiRespList.
     */
    @POST("salesbooster/prod_work_order/product_running_order/get")
    l_2<ApiResp<List<ProductRunningOrder>>> getProductRunningOrder(@Body ProductRunningOrderReq productRunningOrderReq);

    @POST("corp/product/setting/get")
    l_2<ApiResp<ProductSetting>> getProductSetting(@Body RequestBody body);

    @POST("product/query/product_sku_stock")
    l_2<ApiRespList<ProductSkuStock>> getProductSkuStock(@Body ProductSKuStockReq request);

    @POST("product/product_v2/query_stock_by_product_id")
    l_2<ApiResp<ProductStock>> getProductStock(@Body RequestBody body);

    @POST("product/query/product_supplier_record")
    l_2<ApiResp<ProductSupplierRecord>> getProductSupplier(@Body RequestBody body);

    @POST("basic/province/list")
    l_2<ApiRespList<Province>> getProvinceList(@Body RequestBody request);

    @POST("notify/push/msg_list")
    l_2<ApiRespList<PushMsg>> getPushMessageList(@Body RequestBody body);

    @POST("corp/corporation/wx/qr_code")
    l_2<ApiResp<QrCode>> getQrCode(@Body RequestBody request);

    @POST("product/sale/ranking/category")
    l_2<ApiResp<RankProductCategory>> getRankCategoryList(@Body RequestBody request);

    @POST("marketing/marketing/qrcode_rebate_customers")
    l_2<ApiRespPageList<QrcodeRebateCustomer>> getRebateCustomers(@Body RebateCustomersReq request);

    /**
     * ApiVoidResp carries no data, despite the "get" prefix. The caller can only learn whether the
     * call succeeded.
     */
    @POST("marketing/marketing/rebate_orders_lock")
    l_2<ApiVoidResp> getRebateLock(@Body RequestBody body);

    @POST("marketing/marketing/rebate_orders")
    l_2<ApiRespList<RebateOrder>> getRebateOrders(@Body RequestBody body);

}
