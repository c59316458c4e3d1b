package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryOrderAddRes;
import com.cytatix.operator.pojo.AdjustPoint;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.BatchAddGroupSubmitReq;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.RepairOrderSubmitRes;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.BatchAddSheetProductByBarcodesReq;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductRfidBatchDeleteReq;
import com.cytatix.operator.remote.model.request.ProductRfidBindReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.StorageLocationBatchDeleteRequest;
import com.cytatix.operator.remote.model.request.StorageLocationBindQrCodeRequest;
import com.cytatix.operator.remote.model.request.StorageLocationProductRequest;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import o7.l_2;
import okhttp3.RequestBody;

/**
 * Every path is relative, with no leading slash, so Retrofit appends it to the base URL's path. A
 * leading slash would resolve from the host root and drop any base path. Every endpoint is a POST
 * that carries its input in the body, including the read-only checks. Parameters typed as
 * okhttp3.RequestBody bypass the converter and are sent as built, so the caller sets both content
 * and media type. Typed parameters go through the converter configured on the Retrofit instance.
 */
public interface KpOperatorApi {

    @POST("order/sale_order/add")
    l_2<ApiResp<AddOrderResp>> addOrder(@Body AddSaleOrderReq addSaleOrderReq);

    @POST("transfer/accessory_order/add")
    l_2<ApiResp<AccessoryOrderAddRes>> addAccessoryOrder(@Body RequestBody body);

    @POST("stockorder/stockorder/add")
    l_2<ApiResp<AddStockOrderResp>> addStockOrder(@Body AddOrUpdateStockOrderRequest addStockOrderReq);

    @POST("stockorder/stockorder/add_by_stockout")
    l_2<ApiVoidResp> addByStockOut(@Body RequestBody body);

    @POST("transfer/transfer_order/add")
    l_2<ApiResp<AddTransferOrderResp>> addTransferOrder(@Body AddTransferOrderReq addTransferOrderReq);

    /**
     * The method name differs from the path. The path checks whether the warehouse is usable and
     * whether the order may be acted on. The response type has no payload parameter.
     */
    @POST("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order")
    l_2<ApiVoidResp> checkCopy(@Body RequestBody body);

    /**
     * Lock check for stock_part tasks. The verdict comes back as a ValidateResult, not through the
     * void envelope.
     */
    @POST("stockorder/stock_part/task_lock/check")
    l_2<ApiResp<ValidateResult>> checkCanBatchInStock(@Body RequestBody body);

    /**
     * Returns a ValidateResult, like checkCanBatchInStock, so callers read the verdict from the
     * payload.
     */
    @POST("stockorder/stockorder/validate_can_edit")
    l_2<ApiResp<ValidateResult>> checkCanEditStockOrder(@Body RequestBody body);

    // 是否能操作快速进货
    @POST("corp/product/setting/check_change_model")
    l_2<ApiResp<ValidateResult>> checkCanUseFastStockManger(@Body RequestBody body);

    // 输入客户编号，检查是否在所有客户编号中存在
    @POST("crm/customer/match_customer_no")
    l_2<ApiResp<Boolean>> checkCustomerNoExit(@Body RequestBody body);

    // 查询客户上的标签个数
    @POST("crm/customer_tag/count_used_by_id")
    l_2<ApiResp<Integer>> checkCloseCustomerTag(@Body RequestBody body);

    // 判断标签数是否超过限制
    @POST("crm/customer_tag/count_check")
    l_2<ApiResp<CommonResponse>> checkAddCustomerTag(@Body RequestBody body);

    // 添加客户地址时判断地址数是否超过限制
    @POST("crm/customer/address_count_check")
    l_2<ApiResp<CommonResponse>> checkAddCustomerAddress(@Body RequestBody body);

    // 判断客户下是否有在途订单
    @POST("crm/customer_union/check_pending_order")
    l_2<ApiVoidResp> checkCancelSupply(@Body RequestBody body);

    // 判断客户下是否有未完成订单
    @POST("crm/customer/validate_del_customer")
    l_2<ApiVoidResp> checkDeleteCustomer(@Body RequestBody body);

    // 判断供应商下是否有未完成订单
    @POST("crm/supplier/validate_del_supplier")
    l_2<ApiVoidResp> checkDeleteSupplier(@Body RequestBody body);

    // 查询使用该属性的商品数
    @POST("product/basis_info/get/pro_attr_const/product_count")
    l_2<ApiResp<Integer>> checkDeleteProAttrConst(@Body RequestBody body);

    // 判断流水是否存在
    @POST("flow/financeflow/exist")
    l_2<ApiResp<Boolean>> checkFlowExist(@Body RequestBody body);

    // 检查是否有未定价格的进货商品
    @POST("stockorder/stockorder/check_unpriced_product")
    l_2<ApiResp<CheckStockOrderResp>> checkHavePurchasePrice(@Body RequestBody body);

    // 更新处理人
    @POST("marketing/marketing/update_qrcode_handler")
    l_2<ApiVoidResp> changeBindHandPerson(@Body RequestBody body);

    @POST("order/sale_order/update_address")
    l_2<ApiVoidResp> changeOrderAddress(@Body RequestBody body);

    /**
     * A charge-back answers with a ShoppingCart rather than an Order.
     */
    @POST("order/sale_order/charge_back")
    l_2<ApiResp<ShoppingCart>> chargeBackOrder(@Body RequestBody body);

    /**
     * 检查快速订货状态
     */
    @POST("stockorder/fast_order/status")
    l_2<ApiResp<FastOrderResponse>> checkFastOrderStatus(@Body RequestBody body);

    @POST("marketing/marketing/bind_corp")
    l_2<ApiVoidResp> bindStoreCode(@Body RequestBody body);

    @POST("product/product_combine/add")
    l_2<ApiResp<Long>> addComboProduct(@Body Product product);

    // 添加员工
    @POST("corp/staff/add")
    l_2<ApiVoidResp> addStaff(@Body Staff staff);

    //添加支付方式
    @POST("corp/pay_type/add")
    l_2<ApiVoidResp> addPayType(@Body PayType payType);

    /**
     * 根据条码批量添加盘点商品
     */
    @POST("stockorder/stock_inventory/batch_add_sheet_product_by_barcodes")
    l_2<ApiResp<Boolean>> batchAddSheetProductByBarcodes(@Body BatchAddSheetProductByBarcodesReq param);

    /**
     * 批量确认云订单
     */
    @POST("order/sale_order/batch_confirm")
    l_2<ApiVoidResp> batchConfirmCloudOrder(@Body RequestBody body);

    /**
     * 添加客户
     */
    @POST("crm/customer/customer/register")
    l_2<ApiResp<Customer>> addCustomer(@Body Customer customer);

    /**
     * 添加或编辑标签模板
     */
    @POST("corp/print/label_template/add_or_update")
    l_2<ApiVoidResp> addOrUpdateCloudTemplate(@Body LabelPrintTemplate labelPrintTemplate);

    /**
     * Returns a Long, unlike addSupplier, which returns no payload.
     */
    @POST("crm/supplier/add/associated_supplier")
    l_2<ApiResp<Long>> addAssociatedSupplier(@Body RequestBody body);

    // 订单收款
    @POST("order/sale_order/cash")
    l_2<ApiResp<Order>> addOrderFinance(@Body RequestBody body);

    /**
     * The body is the nested Customer.Address type. One endpoint serves both add and update.
     */
    @POST("crm/customer/address/add_or_update")
    l_2<ApiVoidResp> addOrUpdateCustomerAddress(@Body Customer.Address address);

    @POST("basic/kp_log/add")
    l_2<ApiResp<Long>> addLogRecord(@Body RequestBody body);

    @POST("stockorder/stock_inventory/add_inventory_product")
    l_2<ApiResp<InventoryProduct>> addInventoryProduct(@Body RequestBody body);

    /**
     * Takes the same request type as the prt/product_label calls but has no timeout headers, so it
     * runs with whatever the client applies by default.
     */
    @POST("prt/custom_label/custom_label_print")
    l_2<ApiRespList<ProductLabel>> batchCustomLabelPrint(@Body BatchGenerateProductLabelReq body);

    /**
     * These three headers are sent as plain request headers, with names and values exactly as
     * written. Retrofit itself does not change any timeout because of them. The prt/product_label
     * batch calls all carry the same set, so keep them in step.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_by_yun")
    l_2<ApiResp<Boolean>> batchCloudLabelPrint(@Body BatchGenerateProductLabelReq body);

    /**
     * Returns CommonResponse without an ApiResp envelope. batchAddCheck takes the same
     * BatchOrderReq against check_batch_add, so one request object serves both the check and the
     * add.
     */
    @POST("order/shopping_cart/product/batch_add")
    l_2<CommonResponse> batchAdd(@Body BatchOrderReq body);

    /**
     * Unwrapped CommonResponse, matching batchAdd.
     */
    @POST("order/shopping_cart/product/check_batch_add")
    l_2<CommonResponse> batchAddCheck(@Body BatchOrderReq body);

    /**
     * 商品规格
     */
    @POST("product/spec_info_edit")
    l_2<ApiVoidResp> addOrUpdateSpec(@Body Spec spec);

    @POST("product/basis_info/add/spec_group_element")
    l_2<ApiResp<SpecElement>> addSpecGroupElement(@Body RequestBody body);

    /**
     * The payload is a String, not a typed result.
     */
    @POST("product/cp/product/batch_cp_product")
    l_2<ApiResp<String>> batchCpProduct(@Body FastCpBatchCpProductRequest body);

    @POST("salesbooster/prod_wo_order_product/multi_product/merge_cancel")
    l_2<ApiResp<Boolean>> cancelMergeWorkOrderProduct(@Body RequestBody body);

    @POST("marketing/self_service_order/create")
    l_2<ApiResp<Long>> addServiceOrder(@Body AddServiceOrderReq body);

    @POST("marketing/self_service_order/cancel")
    l_2<ApiVoidResp> cancelServiceOrder(@Body RequestBody body);

    @POST("order/shopping_cart/product/batch_add_group")
    l_2<ApiResp<Boolean>> batchAddGroup(@Body BatchAddGroupSubmitReq body);

    @POST("order/shopping_cart/product/batch_update")
    l_2<ApiResp<CommonResponse>> batchUpdateShoppingCartProduct(@Body BatchUpdateSaleProductListReq body);

    @POST("basic/bulletin/config")
    l_2<ApiResp<BulletinConfig>> bulletinConfig(@Body RequestBody body);

    /**
     * The body is read straight into OrderExpressInfo, with no ApiResp envelope. Wrapping the
     * return type would change how the response is parsed. addDeliveryOrderExpress takes the same
     * request but posts it to the dvy delivery service.
     */
    @POST("order/express/add_order_express")
    l_2<OrderExpressInfo> addOrderExpress(@Body AddOrderExpressReq body);

    /**
     * Same unwrapped OrderExpressInfo return and the same request type as addOrderExpress, but
     * under the dvy prefix.
     */
    @POST("dvy/delivery/express/add_order_express")
    l_2<OrderExpressInfo> addDeliveryOrderExpress(@Body AddOrderExpressReq body);

    @POST("order/express/add_custom_express")
    l_2<ApiVoidResp> addCustomExpress(@Body RequestBody body);

    /**
     * 按工序批量获取供应商信息
     */
    @POST("salesbooster/prod_wo_process/supplier/batch_get")
    l_2<ApiResp<List<ProcessSupplier>>> batchQuerySupplierByProcess(@Body RequestBody body);

    // 批量查询组合商品价格
    @POST("product/product_combine/batch_query_price")
    l_2<ApiResp<List<SubPriceEntity>>> batchQueryPrice(@Body RequestBody body);

    @POST("product/batch/update_product")
    l_2<ApiVoidResp> batchUpdateProducts(@Body BatchProductRequest body);

    @POST("product/batch/recycle_product")
    l_2<ApiResp<List<Product>>> batchRecycleProduct(@Body BatchProductPageReq body);

    /**
     * 批量更新商品库存
     */
    @POST("product/stock/batch_update")
    l_2<ApiVoidResp> batchUpdateStock(@Body RequestBody body);

    /**
     * Same Product body as addSpecProduct and addComboProduct. The path alone selects plain, spec
     * or combo creation, and each returns a Long.
     */
    @POST("product/product_v2/add")
    l_2<ApiResp<Long>> addProduct(@Body Product product);

    @POST("product/product_v2/add_spec_product")
    l_2<ApiResp<Long>> addSpecProduct(@Body Product product);

    // 添加类目
    @POST("product/category/add")
    l_2<ApiVoidResp> addCategory(@Body Category category);

    @POST("product/category/check_reference")
    l_2<ApiResp<ValidateResult>> checkCategoryReference(@Body RequestBody body);

    @POST("salesbooster/point/customer/change")
    l_2<ApiVoidResp> adjustPoints(@Body AdjustPoint body);

    // 根据工单添加配件购物车商品
    @POST("transfer/accessory_cart/product/add_by_work_order")
    l_2<ApiResp<AccessoryCartEntity>> addAccessoryCartByWorkOrder(@Body RequestBody body);

    @POST("crm/customer_tag/add_or_update")
    l_2<ApiVoidResp> addOrUpdateCustomerTag(@Body RequestBody body);

    /**
     * Queries the force_upgrade release endpoint and returns an AppRelease.
     */
    @POST("basic/app_release/query/force_upgrade")
    l_2<ApiResp<AppRelease>> checkAppUpdate(@Body RequestBody body);

    /**
     * Counterpart of cashRemoveLock. Both sit under the sale_order pay prefix and take a raw body.
     */
    @POST("order/sale_order/pay/cash_add_lock")
    l_2<ApiVoidResp> cashAddLock(@Body RequestBody body);

    @POST("order/sale_order/pay/cash_remove_lock")
    l_2<ApiVoidResp> cashRemoveLock(@Body RequestBody body);

    /**
     * Multi-cost batch delete returns a Boolean, while the multi-price one returns no payload.
     * Callers must not treat the two alike.
     */
    @POST("corp/corp_multi_cost/batch_delete")
    l_2<ApiResp<Boolean>> batchDeleteCorporationMultiCost(@Body RequestBody body);

    @POST("corp/corp_multi_price/batch_delete")
    l_2<ApiVoidResp> batchDeleteCorporationMultiPrice(@Body RequestBody body);

    @POST("crm/customer_company/create_or_update")
    l_2<ApiVoidResp> addOrUpdateCustomerCompany(@Body CustomerCompany req);

    @POST("crm/customer_company/add_member")
    l_2<ApiVoidResp> addCompanyMember(@Body RequestBody body);

    /**
     * Returns a Long for an added multi-cost entry, whereas addCorporationMultiPrice returns no
     * payload.
     */
    @POST("corp/corp_multi_cost/add")
    l_2<ApiResp<Long>> addCorporationMultiCost(@Body RequestBody body);

    @POST("corp/corp_multi_price/add")
    l_2<ApiVoidResp> addCorporationMultiPrice(@Body RequestBody body);

    /**
     * Posts to the _v2 endpoint and returns ApiResp<Object>, so the payload has no fixed type
     * here. addSupplierFinance uses the unversioned gathering_or_refund path and returns no
     * payload.
     */
    @POST("crm/customer/customer/gathering_or_refund_v2")
    l_2<ApiResp<Object>> addCustomerFinance(@Body AddCustomerFinanceRequest body);

    @POST("order/order_extend/add_distribute")
    l_2<ApiVoidResp> addDistribute(@Body DistributionInfo body);

    @POST("corp/finance_flow_type/add")
    l_2<ApiVoidResp> addFlowType(@Body RequestBody body);

    @POST("corp/default_unit_rule/add_or_update")
    l_2<ApiVoidResp> addOrUpdateUnitRule(@Body RequestBody body);

    @POST("salesbooster/prod_process/add")
    l_2<ApiVoidResp> addProcess(@Body RequestBody body);

    @POST("salesbooster/process_route/add")
    l_2<ApiResp<Long>> addProcessRoute(@Body RequestBody body);

    @POST("salesbooster/repair_order/add")
    l_2<ApiResp<RepairOrderSubmitRes>> addRepairOrder(@Body RequestBody body);

    /**
     * Returns the same AddStockOrderResp as addStockOrder, although it posts to the pay endpoint.
     */
    @POST("stockorder/stockorder/pay")
    l_2<ApiResp<AddStockOrderResp>> addStockOrderFinance(@Body AddStockOrderFinanceRequest body);

    @POST("crm/supplier/add")
    l_2<ApiVoidResp> addSupplier(@Body Supplier body);

    @POST("crm/supplier/gathering_or_refund")
    l_2<ApiVoidResp> addSupplierFinance(@Body AddSupplierFinanceRequest body);

    @POST("salesbooster/prod_supplier_process_relation/add")
    l_2<ApiVoidResp> addSupplierForProcess(@Body RequestBody body);

    @POST("corp/warehouse/add")
    l_2<ApiVoidResp> addWarehouse(@Body AddWarehouse body);

    @POST("stockorder/stockorder_cart/batch_add_for_outofstock")
    l_2<ApiResp<BatchOutOfStockResp>> batchAddForOutOfStock(@Body ReplenishmentProductRequest body);

    /**
     * The whole list is the body and is converted as one value. An empty list is still sent as a
     * request.
     */
    @POST("salesbooster/prod_work_order/batch_add")
    l_2<ApiResp<List<Long>>> batchAddWorkOrder(@Body List<WorkOrder> body);

    /**
     * The payload is an Integer, not a per-order result.
     */
    @POST("salesbooster/prod_work_order/batch_complete")
    l_2<ApiResp<Integer>> batchCompleteWorkOrder(@Body RequestBody body);

    @POST("dvy/delivery/batch_create_delivery_order")
    l_2<ApiResp<CommonResponse>> batchCreateDeliveryOrder(@Body RequestBody body);

    @POST("product/product_rfid/batch_delete")
    l_2<ApiResp<Boolean>> batchDeleteProductRfid(@Body ProductRfidBatchDeleteReq body);

    @POST("product/storage_location/batch_delete")
    l_2<ApiResp<Boolean>> batchDeleteStorageLocations(@Body StorageLocationBatchDeleteRequest body);

    @POST("crm/supplier/batch_delete")
    l_2<ApiVoidResp> batchDeleteSupplier(@Body BatchDeleteSupplier body);

    /**
     * Same timeout headers as batchCloudLabelPrint. Unlike that call, this one and
     * batchLabelGenerateV2 return the generated labels in an ApiRespList rather than a single
     * Boolean.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate")
    l_2<ApiRespList<ProductLabel>> batchLabelGenerate(@Body BatchGenerateProductLabelReq body);

    /**
     * Same request type and headers as batchLabelGenerate. Only the path differs, so switching
     * between them needs no change at the call site.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_v2")
    l_2<ApiRespList<ProductLabel>> batchLabelGenerateV2(@Body BatchGenerateProductLabelReq body);

    @POST("auth/app/bind")
    l_2<ApiResp<BindResp>> bind(@Body RequestBody body);

    @POST("product/product_rfid/bind")
    l_2<ApiResp<Boolean>> bindProductRfid(@Body ProductRfidBindReq body);

    @POST("product/storage_location/batch_bind_product")
    l_2<ApiResp<Boolean>> bindProductsToStorageLocation(@Body StorageLocationProductRequest body);

    @POST("prt/remote_device/bind")
    l_2<ApiResp<Boolean>> bindRemoteDevice(@Body BindCloudPrinterReq body);

    @POST("product/storage_location/bind_qrcode")
    l_2<ApiResp<Long>> bindStorageLocationQrCode(@Body StorageLocationBindQrCodeRequest body);

    @POST("auth/account/bind_wx")
    l_2<ApiResp<BindWxResp>> bindWx(@Body RequestBody body);

    @POST("corp/corporation/cancelAccount")
    l_2<ApiVoidResp> cancelAccount(@Body RequestBody body);

    @POST("salesbooster/repair_order/cancel_receive")
    l_2<ApiResp<Boolean>> cancelReceiveRepairOrder(@Body RequestBody body);

    @POST("crm/customer_union/cancel_supply")
    l_2<ApiVoidResp> cancelSupply(@Body RequestBody body);

    @POST("salesbooster/repair_order/cancel_update")
    l_2<ApiResp<RepairCartEntity>> cancelUpdateRepairOrder(@Body RequestBody body);

    /**
     * Pre-validation for creating an in-stock task. It uses the typed CreateInStockTaskReq rather
     * than a raw body.
     */
    @POST("stockorder/stock_part/order/create_pre_valid")
    l_2<ApiResp<CheckCreateTaskRes>> checkCreateTask(@Body CreateInStockTaskReq body);

    @POST("auth/app/exit_corps")
    l_2<ApiResp<LoginCorpResp>> checkExitCorp(@Body RequestBody body);

    /**
     * Shares ProductFlagSettingReq and CheckProductFlagResp with checkForBatch. checkForModule
     * instead takes ModuleSettingReq and returns no payload.
     */
    @POST("corp/corporation/setting/check_for_auxiliary_unit")
    l_2<ApiResp<CheckProductFlagResp>> checkForAuxiliary(@Body ProductFlagSettingReq body);

    @POST("corp/corporation/setting/check_for_batch")
    l_2<ApiResp<CheckProductFlagResp>> checkForBatch(@Body ProductFlagSettingReq body);

    @POST("corp/corporation/setting/check_for_module")
    l_2<ApiVoidResp> checkForModule(@Body ModuleSettingReq body);

}
