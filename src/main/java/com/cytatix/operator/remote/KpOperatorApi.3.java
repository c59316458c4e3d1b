package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryOperationEntity;
import com.cytatix.operator.pojo.AccessoryOrderEntity;
import com.cytatix.operator.pojo.AccessoryOrderOperatePageRequest;
import com.cytatix.operator.pojo.AgentStaff;
import com.cytatix.operator.pojo.BatchAddGroupReq;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DeliveryPrintInfoReq;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;
import com.cytatix.operator.remote.model.request.AccessoryOrderPageRequest;
import com.cytatix.operator.remote.model.request.AiProductReq;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.CloudOrderPageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.PageAccessoryOrderProductReq;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeExportRequest;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.DeliveryStatisticsResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.Properties;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * Each method maps one POST path to a typed response wrapper. Methods that take okhttp3
 * RequestBody send the caller's bytes exactly as built, so those callers set the content and media
 * type themselves. Methods that take a request class are serialized by the converter configured on
 * the Retrofit instance.
 */
public interface KpOperatorApi {

    /**
     * The response has no data payload, so callers can only tell success from failure.
     */
    @POST("product/update/sku_batch_no_stock")
    l_2<ApiVoidResp> editBatchStock(@Body EditBatchStockRequest body);

    /**
     * Starting an edit returns a ShoppingCart, so an existing order is edited through cart state.
     */
    @POST("order/sale_order/start_edit")
    l_2<ApiResp<ShoppingCart>> editOrder(@Body RequestBody body);

    /**
     * As with sale orders, starting an edit on a transfer order returns its cart.
     */
    @POST("transfer/transfer_order/start_edit")
    l_2<ApiResp<TransferCart>> editTransferOrder(@Body RequestBody body);

    @POST("corp/staff/exchange_admin")
    l_2<ApiVoidResp> exchangeAdmin(@Body RequestBody body);

    @POST("auth/app/exchange")
    l_2<ApiResp<ExchangeResp>> exchangeToken(@Body RequestBody body);

    @POST("stockorder/stock_inventory/exist_relation_product")
    l_2<ApiResp<Boolean>> existRelationProduct(@Body RequestBody body);

    @POST("task/product_task/export_product_storage_location_qrcode")
    l_2<ApiResp<String>> exportStorageLocationQrCode(@Body StorageLocationQrCodeExportRequest body);

    @POST("product/cp/product/fast_cp_product_list")
    l_2<ApiRespExtPageList<CopyProduct, CopyProductExt>> fastCpProductList(@Body FastCpProductRequest body);

    @POST("flow/financeflow/confirm")
    l_2<ApiVoidResp> financeFlowConfirm(@Body RequestBody body);

    @POST("prt/remote_device/get_device_by_no")
    l_2<ApiResp<CloudPrinter>> findCloudPrinter(@Body RequestBody body);

    // AI智能
    @POST("salesbooster/img/find_product_crossborder")
    l_2<ApiRespList<AiProduct>> findProductCrossBorderFromImg(@Body AiProductReq body);

    @POST("salesbooster/img/find_product")
    l_2<ApiRespList<AiProduct>> findProductFromImg(@Body AiProductReq body);

    /**
     * Unlike the first version, which returns a list of AiProduct, this returns one ProductExtend,
     * so callers of the two versions cannot share result handling.
     */
    @POST("salesbooster/img/find_product_v2")
    l_2<ApiResp<ProductExtend>> findProductFromImgV2(@Body AiProductReq body);

    @POST("prt/product_label/generate")
    l_2<ApiRespList<LabelPrintData>> genProductLabel(@Body GenPrintLabelRequest body);

    /**
     * This takes the same request and returns the same type as genProductLabel; only the path
     * differs.
     */
    @POST("prt/product_label/generate_v2")
    l_2<ApiRespList<LabelPrintData>> genProductLabelV2(@Body GenPrintLabelRequest body);

    ///配件单
    @POST("transfer/accessory_cart/query")
    l_2<ApiResp<AccessoryCartEntity>> getAccessoryCart(@Body RequestBody body);

    @POST("transfer/accessory_cart/product/list_by_page")
    l_2<ApiRespPageList<ProductExtend>> getAccessoryCartProducts(@Body AccessoryCartPageRequest body);

    @POST("transfer/accessory_order/get")
    l_2<ApiResp<AccessoryOrderEntity>> getAccessoryOrderDetail(@Body RequestBody body);

    @POST("transfer/accessory_order/list_by_page")
    l_2<ApiRespPageList<AccessoryOrderEntity>> getAccessoryOrderList(@Body AccessoryOrderPageRequest body);

    /**
     * The request is a paged type, yet the response is ApiRespList with no page wrapper.
     */
    @POST("transfer/accessory_order/operation/list_by_page")
    l_2<ApiRespList<AccessoryOperationEntity>> getAccessoryOrderOperateRecord(@Body AccessoryOrderOperatePageRequest body);

    /**
     * These three headers go out as ordinary request headers on this one call; each of connect,
     * read and write gets the same value, 30000, ten times the value used for the cluster config
     * call.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/accessory_order/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getAccessoryOrderPicJson(@Body WebPrinter body);

    @POST("transfer/accessory_order/product/list_by_page")
    l_2<ApiRespPageList<ProductExtend>> getAccessoryOrderProductList(@Body PageAccessoryOrderProductReq body);

    @POST("product/accessory_product/search_or_list")
    l_2<ApiRespPageList<ProductExtend>> getAccessoryProductPageList(@Body ProductPageRequest body);

    @POST("basic/agent/staff/query_by_id")
    l_2<ApiResp<AgentStaff>> getAgentStaff(@Body RequestBody body);

    @POST("basic/get_basic_application_properties")
    l_2<ApiRespList<Properties>> getAppProperties(@Body PropertiesRequest body);

    /**
     * The list here sits inside ApiResp instead of ApiRespList, so callers read it as a single
     * data value holding a List.
     */
    @POST("order/shopping_cart/product/batch_add/get_group")
    l_2<ApiResp<List<BatchAddGroupResp>>> getBatchAddGroup(@Body BatchAddGroupReq body);

    @POST("basic/bulletin/msg/page_list")
    l_2<ApiRespPageList<BulletinStaffMsg>> getBulletinList(@Body BulletinListReq listReq);

    ///品类
    @POST("product/category/list")
    l_2<ApiRespList<Category>> getCategoryList(@Body RequestBody body);

    //按品类查询商品数量
    @POST("product/search/category/count")
    l_2<ApiRespList<Category>> getCategoryProductCount(@Body RequestBody body);

    @POST("basic/city/list")
    l_2<ApiRespList<City>> getCityList(@Body RequestBody body);

    @POST("corp/product/cloud/attr/list")
    l_2<ApiRespList<ProAttrEntity>> getCloudAttrList(@Body RequestBody body);

    /**
     * This shares CloudOrderPageRequest with the page list below, so one request object can serve
     * both the count and the page.
     */
    @POST("order/sale_order/query/unconfirm_cloud_count")
    l_2<ApiResp<Integer>> getCloudOrderCount(@Body CloudOrderPageRequest body);

    @POST("order/sale_order/query/unconfirm_cloud")
    l_2<ApiRespPageList<Order>> getCloudOrderPageList(@Body CloudOrderPageRequest body);

    //查询打印设备列表
    @POST("prt/remote_device/list")
    l_2<ApiRespList<CloudPrinter>> getCloudPrinterList(@Body RequestBody body);

    @POST("corp/print/template/cloud_store/list")
    l_2<ApiRespList<PrintTemplate>> getCloudStoreTemplateList(@Body RequestBody body);

    @POST("corp/print/label_template/list")
    l_2<ApiRespList<LabelPrintTemplate>> getCloudTemplateList(@Body RequestBody body);

    ///查询集群配置
    @Headers({"BASE_URL_TYPE: clusterConfig", "PATH: config/cluster/config", "CONNECT_TIMEOUT: 3000", "READ_TIMEOUT: 3000", "WRITE_TIMEOUT: 3000",})
    @POST("config/cluster/config")
    l_2<ApiResp<ClusterConfigResp>> getClusterConfig(@Body RequestBody body);

    ///获取组装品库存
    @POST("product/product_combine/query/combine_assembly_stock")
    l_2<ApiRespList<ProductSkuStock>> getCombineAssemblyStock(@Body RequestBody body);

    //客户管理
    @POST("crm/customer_company/query_members")
    l_2<ApiRespExtendList<Customer, CompanyMembersStatistics>> getCompanyMembers(@Body RequestBody body);

    @POST("product/cp/product/get_copy_setting")
    l_2<ApiResp<CpProductSettingEntity>> getCopySetting(@Body RequestBody body);

    /**
     * As with the batch add groups, the list comes wrapped in ApiResp and not ApiRespList.
     */
    @POST("corp/corp_attr/get")
    l_2<ApiResp<List<CorpAttr>>> getCorpAttrList(@Body RequestBody body);

    @POST("product/basis_info/specification/corporation")
    l_2<ApiRespList<Spec>> getCorpSpecList(@Body RequestBody body);

    @POST("product/basis_info/spec/corporation/spec_id")
    l_2<ApiResp<SpecDetail>> getCorpSpecListById(@Body RequestBody body);

    @POST("corp/industry_config/get_corp_template_app")
    l_2<ApiResp<IndustryConfig>> getCorpTemplate(@Body RequestBody body);

    @POST("corp/corporation/info")
    l_2<ApiResp<Corporation>> getCorporation(@Body RequestBody body);

    @POST("corp/corp_multi_cost/list")
    l_2<ApiRespList<CorporationMultiCost>> getCorporationMultiCostList(@Body RequestBody body);

    @POST("corp/corp_multi_price/list")
    l_2<ApiRespList<CorporationMultiPrice>> getCorporationMultiPriceList(@Body RequestBody body);

    @POST("corp/corporation/setting/list")
    l_2<ApiResp<CorporationSetting>> getCorporationSetting(@Body RequestBody body);

    ///国家/地区列表
    @POST("basic/country/list")
    l_2<ApiRespList<Country>> getCountryList();

    /**
     * The extension slot carries the product's attribute list next to the product itself.
     */
    @POST("product/cp/product/cp_product_detail")
    l_2<ApiRespExt<Product, List<ProductSetting.Attr>>> getCpProduct(@Body RequestBody body);

    @POST("basic/currency/list_v2")
    l_2<ApiRespList<Currency>> getCurrencyList(@Body RequestBody body);

    @POST("stats/stats/query_by_customer")
    l_2<ApiRespPageList<CustomerStat>> getCustStatPageList(@Body RankPageRequest body);

    @POST("corp/mini_custom/litter_info")
    l_2<ApiResp<CustomCloudInfo>> getCustomCloudInfo(@Body RequestBody body);

    @POST("corp/wx_code/encode_custom")
    l_2<ApiResp<FlowerCodeIdResp>> getCustomCodeId(@Body RequestBody body);

    /**
     * This has the same request and response types as getDeliverPrintInfo but posts to the custom
     * label path; each String in the list is one element of the result.
     */
    @POST("prt/custom_label/custom_delivery_label_print")
    l_2<ApiResp<List<String>>> getCustomDeliverPrintInfo(@Body DeliveryPrintInfoReq body);

    @POST("crm/customer/customer/query")
    l_2<ApiResp<Customer>> getCustomer(@Body RequestBody body);

    // 查询客户收货地址
    @POST("crm/customer/query_customer_address_info")
    l_2<ApiRespList<CustomerAddressBean>> getCustomerAddressList(@Body RequestBody body);

    @POST("flow/financeflow/customer_balance_detail")
    l_2<ApiRespPageList<FinanceFlow>> getCustomerBalanceFlowPageList(@Body BalanceFlowPageRequest body);

    //查询客户信息
    @POST("crm/customer_company/query")
    l_2<ApiResp<CustomerCompany>> getCustomerCompany(@Body RequestBody body);

    @POST("order/sale_order/debt_detail")
    l_2<ApiRespPageList<FinanceFlow>> getCustomerDebtFlowPageList(@Body DebtFlowPageRequest body);

    @POST("flow/financeflow/customer_finance_order_detail_v1")
    l_2<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderDetailPageList(@Body FinanceFlowPageRequest body);

    @POST("flow/financeflow/customer_finance_order_v1")
    l_2<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderPageList(@Body FinanceFlowPageRequest body);

    @POST("flow/financeflow/customer_finance")
    l_2<ApiRespPageList<FinanceFlow>> getCustomerFinanceFlowPageList(@Body FinanceFlowPageRequest body);

    /**
     * This returns only IDs, and the page list and sum below take the same CustomerPageRequest, so
     * the three can be queried with one filter.
     */
    @POST("crm/customer/search_return_ids")
    l_2<ApiResp<List<Long>>> getCustomerIdList(@Body CustomerPageRequest body);

    @POST("crm/customer/customer/query_by_page_v2")
    l_2<ApiRespPageList<Customer>> getCustomerPageList(@Body CustomerPageRequest body);

    @POST("crm/customer/customer/query_sum")
    l_2<ApiResp<CustomerSum>> getCustomerPageSum(@Body CustomerPageRequest body);

    @POST("salesbooster/point/customer/account")
    l_2<ApiResp<CustomerPoint>> getCustomerPoint(@Body RequestBody body);

    ///获取客户类别列表
    @POST("corp/product/get/customer_rela_type")
    l_2<ApiRespList<CustomerRelaType>> getCustomerRelaTypeList(@Body RequestBody body);

    @POST("crm/customer_tag/list")
    l_2<ApiRespList<CustomerTag>> getCustomerTagList(@Body RequestBody body);

    @POST("crm/customer_tag/used_customer_count")
    l_2<ApiResp<CustomerTagUseRes>> getCustomerTagUse(@Body RequestBody body);

    @POST("crm/customer/customer/finance")
    l_2<ApiResp<CustomerTradeCollect>> getCustomerTrade(@Body RequestBody body);

    @POST("order/sale_order/query_arrears")
    l_2<ApiRespPageList<DebtOrder>> getDebtSaleOrder(@Body DebtOrderPageRequest body);

    @POST("stockorder/stockorder/query_arrears")
    l_2<ApiRespPageList<DebtOrder>> getDebtStockOrder(@Body DebtOrderPageRequest body);

    @POST("prt/product_label/delivery_label_print")
    l_2<ApiResp<List<String>>> getDeliverPrintInfo(@Body DeliveryPrintInfoReq body);

    /**
     * This uses the same 30000 timeouts as the sale order electronic bill call and returns the
     * same ElectronicBillResp.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("dvy/delivery/query/electronic_bill")
    l_2<ApiResp<ElectronicBillResp>> getDeliveryElectronicBill(@Body RequestBody body);

    @POST("dvy/delivery/one_delivery_order")
    l_2<ApiResp<DeliveryOrder>> getDeliveryOrder(@Body RequestBody body);

    @POST("dvy/delivery/delivery_order_detail")
    l_2<ApiRespList<DvyProductExtend>> getDeliveryOrderDetail(@Body RequestBody body);

    @POST("dvy/delivery/delivery_order_detail_page")
    l_2<ApiRespPageList<DvyProductExtend>> getDeliveryOrderDetailPage(@Body DeliveryOrderDetailPageRequest body);

    /**
     * This follows the accessory order picture call: it takes the same WebPrinter body, returns
     * the same base64 result type and uses the same 30000 timeouts.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/delivery/get_pic_base64_json")
    l_2<ApiResp<WebPrintBase64Res>> getDeliveryOrderPicJson(@Body WebPrinter body);

    @POST("dvy/delivery/delivery_task_sum")
    l_2<ApiResp<DeliveryStatisticsResp>> getDeliveryStatistics(@Body DeliveryTaskPageRequest body);

    @POST("dvy/delivery/one_delivery_task")
    l_2<ApiResp<Delivery>> getDeliveryTask(@Body RequestBody body);

    /**
     * The response pairs the product list with a SortEntity in its extension slot, so both come
     * from one call.
     */
    @POST("dvy/delivery/delivery_task_detail")
    l_2<ApiRespExt<List<DvyProductExtend>, SortEntity>> getDeliveryTaskDetail(@Body RequestBody body);

    /**
     * Despite the name, this returns ApiRespList, not ApiRespPageList, and its body is a raw
     * RequestBody, unlike the typed request used for delivery order detail pages.
     */
    @POST("dvy/delivery/delivery_task_detail_page")
    l_2<ApiRespList<DvyProductExtend>> getDeliveryTaskDetailPage(@Body RequestBody body);

    @POST("corp/print/label_template/delivery_template_list")
    l_2<ApiRespList<PrintTemplate>> getDeliveryTemplateList(@Body RequestBody body);

    @POST("basic/district/list")
    l_2<ApiRespList<District>> getDistrictList(@Body RequestBody body);

    /**
     * The table export carries 60000 for all three timeouts, twice the value on the print and
     * electronic bill calls, and returns a single String rather than a list.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/order_task/export_saleorder_table_app")
    l_2<ApiResp<String>> getDownFormUrl(@Body DownFromRequest body);

    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("order/sale_order/query/electronic_bill")
    l_2<ApiResp<ElectronicBillResp>> getElectronicBill(@Body RequestBody body);

    //查询快递公司
    @POST("order/express/query_express_corp")
    l_2<ApiRespList<ExpressInfo>> getExpressCorp(@Body RequestBody body);

    /**
     * This pages with the generic PageRequest, while getExpressCorp returns the full list from a
     * raw body.
     */
    @POST("third/express/list_express_corp")
    l_2<ApiRespPageList<ExpressInfo>> getExpressCorpList(@Body PageRequest body);

    @POST("stockorder/fast_order/fast_order_detail")
    l_2<ApiResp<Order>> getFastOrderDetail(@Body RequestBody body);

}
