package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryCartProductUpsertRes;
import com.cytatix.operator.pojo.AccessoryCartValidateRes;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.RepairCartProductUpsertRes;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderOperation;
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest;
import com.cytatix.operator.pojo.WorkOrderPageRequest;
import com.cytatix.operator.pojo.WorkOrderProcess;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductPageRequest;
import com.cytatix.operator.pojo.WorkOrderStats;
import com.cytatix.operator.pojo.WorkOrderSum;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.StorageLocationProductRequest;
import com.cytatix.operator.remote.model.request.TransferCartSortRequest;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.request.ValidateBarcodeReq;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.ValidateBarcodeMatchResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import o7.l_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every call posts to a path relative to the Retrofit base URL and returns an l_2 wrapping the
 * response model. Methods that take a raw RequestBody send whatever bytes and content type the
 * caller built, so the field layout is not checked here.
 */
public interface KpOperatorApi {

    /**
     * 批量解绑指定产品到仓位中
     */
    @POST("product/storage_location/batch_unbind_product")
    l_2<ApiResp<Boolean>> unbindProductsFromStorageLocation(@Body StorageLocationProductRequest request);

    @POST("auth/account/unbind_wx")
    l_2<ApiVoidResp> unbindWx(@Body RequestBody body);

    @POST("marketing/marketing/rebate_orders_unlock")
    l_2<ApiVoidResp> unlockRebate(@Body RequestBody body);

    @POST("transfer/accessory_cart/update")
    l_2<ApiResp<AccessoryCartEntity>> updateAccessoryCart(@Body AccessoryCartEntity entity);

    /**
     * The route is an upsert, despite the method name, so the same call serves a product that is
     * new to the cart and one already in it.
     */
    @POST("transfer/accessory_cart/product/upsert")
    l_2<ApiResp<AccessoryCartProductUpsertRes>> updateAccessoryCartProduct(@Body AuxiliaryMaterialOrderProduct orderProduct);

    @POST("transfer/accessory_order/remark/update")
    l_2<ApiResp<Boolean>> updateAccessoryOrderRemark(@Body RequestBody body);

    /**
     * 更新账号
     */
    @POST("auth/account/phone_email/update")
    l_2<ApiResp<AccountResp>> updateAccount(@Body RequestBody body);

    /**
     * Only one Category is typed here. Batch edits go through updateCategoryList with a raw body.
     */
    @POST("product/category/update")
    l_2<ApiResp<Category>> updateCategory(@Body Category category);

    @POST("product/category/update/list")
    l_2<ApiVoidResp> updateCategoryList(@Body RequestBody body);

    /**
     * The method name says check-out, but the route is staff_generic/update, and the body is a
     * StaffGenericEntity.
     */
    @POST("corp/staff_conf/staff_generic/update")
    l_2<ApiVoidResp> updateCheckOutConfig(@Body StaffGenericEntity staffGenericEntity);

    /**
     * This takes a Product like updateProduct but posts to the combine route. A combo product has
     * to use this method.
     */
    @POST("product/product_combine/update")
    l_2<ApiVoidResp> updateComboProduct(@Body Product product);

    @POST("corp/setting/update_copy_order_flag_setting")
    l_2<ApiVoidResp> updateCopyOrderFlagSetting(@Body RequestBody body);

    /**
     * 编辑企业
     */
    @POST("corp/corporation/edit")
    l_2<ApiResp<CorpRes>> updateCorporation(@Body Corporation corporation);

    /**
     * The multi-cost route answers with a Boolean, while the matching multi-price route below
     * returns a void response.
     */
    @POST("corp/corp_multi_cost/update")
    l_2<ApiResp<Boolean>> updateCorporationMultiCost(@Body RequestBody body);

    @POST("corp/corp_multi_price/update")
    l_2<ApiVoidResp> updateCorporationMultiPrice(@Body RequestBody body);

    /**
     * 企业里面数字管理相关
     */
    @POST("corp/corporation/setting/system/update")
    l_2<ApiVoidResp> updateCorporationNumberDim(@Body CorporationSetting corporationSetting);

    /**
     * This takes the same CorporationSetting type as updateCorporationNumberDim and
     * updateSaleStock, but each one posts to its own route. Choose the method by its route, not by
     * its body type.
     */
    @POST("corp/corporation/setting/update")
    l_2<ApiVoidResp> updateCorporationSetting(@Body CorporationSetting corporationSetting);

    /**
     * This route starts with corp/setting, not corp/corporation/setting, so it is separate from
     * updateCorporationSetting even though the names are close.
     */
    @POST("corp/setting/update")
    l_2<ApiVoidResp> updateCorporationSettingExtend(@Body RequestBody body);

    @POST("crm/customer/customer/update")
    l_2<ApiVoidResp> updateCustomer(@Body Customer customer);

    /**
     * 德施远程打印设置
     */
    @POST("prt/remote_device/update_deshi_config")
    l_2<ApiVoidResp> updateDdeShiConfig(@Body CloudPrinter printer);

    @POST("order/order_extend/update_distribute")
    l_2<ApiVoidResp> updateDistribute(@Body DistributionInfo distribution);

    @POST("corp/finance_flow_type/update")
    l_2<ApiVoidResp> updateFlowType(@Body CustomFlowType flowType);

    @POST("corp/corporation/setting/update_for_module")
    l_2<ApiVoidResp> updateForModule(@Body ModuleSettingReq request);

    @POST("corp/corporation/guest_price/update")
    l_2<ApiVoidResp> updateGuestPrice(@Body RequestBody body);

    @POST("flow/financeflow/update")
    l_2<ApiVoidResp> updateIncomeFlow(@Body UpdateFinanceReq req);

    /**
     * The server returns the InventorySheet, so the caller gets the stored sheet back in the same
     * call.
     */
    @POST("stockorder/stock_inventory/update_inventory_order")
    l_2<ApiResp<InventorySheet>> updateInventoryOrder(@Body InventorySheet inventorySheet);

    /**
     * The payload is a single Long, not the updated product.
     */
    @POST("stockorder/stock_inventory/update_inventory_product")
    l_2<ApiResp<Long>> updateInventoryProduct(@Body UpdateInventoryProductReq updateInventoryProductReq);

    @POST("order/sale_order/update")
    l_2<ApiResp<AddOrderResp>> updateOrder(@Body AddSaleOrderReq addOrderReq);

    @POST("order/sale_order/update_customer")
    l_2<ApiVoidResp> updateOrderCustomer(@Body RequestBody body);

    @POST("order/sale_order/update_follow")
    l_2<ApiVoidResp> updateOrderFollow(@Body RequestBody body);

    @POST("order/sale_order/update_remark")
    l_2<ApiVoidResp> updateOrderRemark(@Body RequestBody body);

    @POST("stockorder/stockorder/update_stock_order_supplier")
    l_2<ApiVoidResp> updateOrderSupplier(@Body RequestBody body);

    /**
     * This takes the same UpdateFinanceReq as updateIncomeFlow but posts to stockfinanceflow, not
     * financeflow.
     */
    @POST("flow/stockfinanceflow/update")
    l_2<ApiVoidResp> updatePayFlow(@Body UpdateFinanceReq req);

    @POST("corp/pay_type/update")
    l_2<ApiVoidResp> updatePayType(@Body PayType payType);

    @POST("salesbooster/prod_process/update")
    l_2<ApiVoidResp> updateProcess(@Body RequestBody body);

    @POST("salesbooster/process_route/update")
    l_2<ApiResp<Boolean>> updateProcessRoute(@Body RequestBody body);

    @POST("product/product_v2/update")
    l_2<ApiVoidResp> updateProduct(@Body Product product);

    @POST("corp/product/setting/update_attr")
    l_2<ApiVoidResp> updateProductAttr(@Body RequestBody body);

    @POST("corp/product/setting/update_product_flag")
    l_2<ApiVoidResp> updateProductFlag(@Body RequestBody body);

    @POST("product/product_v2/update/on_and_off_shelves")
    l_2<ApiVoidResp> updateProductOnLine(@Body RequestBody body);

    @POST("corp/product/setting/update_price")
    l_2<ApiVoidResp> updateProductPrice(@Body RequestBody body);

    @POST("corp/product/setting/update")
    l_2<ApiVoidResp> updateProductSetting(@Body ProductSetting productSetting);

    /**
     * This is the batch counterpart of updateProduct and takes an untyped body instead of a
     * Product.
     */
    @POST("product/update/list")
    l_2<ApiVoidResp> updateProducts(@Body RequestBody body);

    @POST("corp/staff/password/update")
    l_2<ApiVoidResp> updatePwd(@Body RequestBody body);

    @POST("salesbooster/receive_order/remark/update")
    l_2<ApiResp<Boolean>> updateReceiveOrderRemark(@Body RequestBody body);

    @POST("prt/remote_device/update_name")
    l_2<ApiVoidResp> updateRemoteDevice(@Body RequestBody body);

    /**
     * 修改商户下门店的远程打印机
     */
    @POST("corp/corporation/setting/update_remote_print")
    l_2<ApiResp<CommonResponse>> updateRemotePrint(@Body RequestBody body);

    @POST("salesbooster/repair_cart/update")
    l_2<ApiResp<RepairCartEntity>> updateRepairCart(@Body RepairCartEntity entity);

    /**
     * This is an upsert route for repair cart products, and it returns an upsert result rather
     * than the cart.
     */
    @POST("salesbooster/repair_cart/product/upsert")
    l_2<ApiResp<RepairCartProductUpsertRes>> updateRepairCartProduct(@Body RepairProduct repairProduct);

    /**
     * This takes a raw body but answers with a RepairCartEntity, the same type as
     * updateRepairCart.
     */
    @POST("salesbooster/repair_order/update")
    l_2<ApiResp<RepairCartEntity>> updateRepairOrder(@Body RequestBody body);

    @POST("salesbooster/repair_order/completion_time/update")
    l_2<ApiResp<Boolean>> updateRepairOrderCompletionTime(@Body RequestBody body);

    @POST("salesbooster/repair_order/remark/update")
    l_2<ApiResp<Boolean>> updateRepairOrderRemark(@Body RequestBody body);

    @POST("salesbooster/repair_order/status/update")
    l_2<ApiResp<Boolean>> updateRepairOrderStatus(@Body RequestBody body);

    @POST("corp/corporation/setting/update_sale_stock")
    l_2<ApiVoidResp> updateSaleStock(@Body CorporationSetting corporationSetting);

    @POST("corp/shipping_config/update")
    l_2<ApiResp<Boolean>> updateShippingConfig(@Body ShippingConfig shippingConfig);

    /**
     * 修改购物车
     */
    @POST("order/shopping_cart/update")
    l_2<ApiResp<ShoppingCart>> updateShoppingCart(@Body ShoppingCart shoppingCart);

    /**
     * The route both adds and updates. The response carries the resulting order product data, not
     * the whole cart.
     */
    @POST("order/shopping_cart/product/add_update")
    l_2<ApiResp<UpdateOrderProductResp>> updateShoppingCartProduct(@Body ProductExtend shoppingCartProduct);

    @POST("order/shopping_cart/product/custom_sort")
    l_2<ApiVoidResp> updateShoppingCartProductCustomSort(@Body UpdateShoppingCartProductCustomSortReq request);

    /**
     * 切换开单价
     */
    @POST("order/shopping_cart/update/product_price_index")
    l_2<ApiVoidResp> updateShoppingCartProductPriceIndex(@Body RequestBody body);

    /**
     * 修改员工
     */
    @POST("corp/staff/update")
    l_2<ApiVoidResp> updateStaff(@Body Staff staff);

    /**
     * This overloads updateStaff above. Java picks the overload from the argument's static type: a
     * Staff goes to corp/staff/update, and a RequestBody goes to the profile route.
     */
    @POST("corp/staff/profile/update")
    l_2<ApiVoidResp> updateStaff(@Body RequestBody body);

    /**
     * 更新该员工的语音播报配置
     */
    @POST("corp/staff_conf/upsert_voice_broadcast")
    l_2<ApiResp<StaffConfig>> updateStaffConfig(@Body RequestBody body);

    /**
     * 编辑库存
     */
    @POST("product/stock/update")
    l_2<ApiVoidResp> updateStock(@Body EditStockRequest request);

    /**
     * 修改进货单
     */
    @POST("stockorder/stockorder/update")
    l_2<ApiResp<AddStockOrderResp>> updateStockOrder(@Body AddOrUpdateStockOrderRequest request);

    @POST("stockorder/stockorder/update_remark")
    l_2<ApiVoidResp> updateStockRemark(@Body RequestBody body);

    @POST("stockorder/stockorder_cart/update")
    l_2<ApiResp<StockShoppingCart>> updateStockShoppingCart(@Body RequestBody body);

    /**
     * This is an add-or-update route, like the sales cart one. It returns only the product result,
     * not the StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/add_or_update_product")
    l_2<ApiResp<UpdateStockOrderProductResp>> updateStockShoppingCartProduct(@Body StockOrderProduct stockOrderProduct);

    @POST("product/storage_location/update")
    l_2<ApiResp<Boolean>> updateStorageLocation(@Body StorageLocation storageLocation);

    @POST("crm/supplier/update")
    l_2<ApiVoidResp> updateSupplier(@Body Supplier supplier);

    /**
     * 更新调拨购物车
     */
    @POST("transfer/transfer_order_cart/update")
    l_2<ApiResp<TransferCart>> updateTransferCart(@Body TransferCart cart);

    /**
     * Reordering returns the whole TransferCart, so callers can replace their copy instead of
     * reordering it locally.
     */
    @POST("transfer/transfer_order_cart/update_cart_sort")
    l_2<ApiResp<TransferCart>> updateTransferCartSort(@Body TransferCartSortRequest transferCartSortRequest);

    @POST("transfer/transfer_order/update")
    l_2<ApiResp<AddTransferOrderResp>> updateTransferOrder(@Body AddTransferOrderReq transferOrderReq);

    /**
     * This is an add-or-update route for transfer cart lines, and it returns only the product
     * result.
     */
    @POST("transfer/transfer_order_cart/add_or_update_product")
    l_2<ApiResp<UpdateTransferOrderProductResp>> updateTransferOrderProduct(@Body TransferOrderProduct transferOrderProduct);

    @POST("transfer/transfer_order/update_remark")
    l_2<ApiVoidResp> updateTransferOrderRemark(@Body RequestBody body);

    /**
     * This shares its route and body type with updateWarehouseStatus below. What changes depends
     * only on which UpdateWarehouse fields the caller fills in.
     */
    @POST("corp/warehouse/update")
    l_2<ApiVoidResp> updateWarehouseName(@Body UpdateWarehouse updateWarehouse);

    /**
     * This has the same route and body as updateWarehouseName. The two differ only by method name.
     */
    @POST("corp/warehouse/update")
    l_2<ApiVoidResp> updateWarehouseStatus(@Body UpdateWarehouse updateWarehouse);

    @POST("salesbooster/prod_work_order/update")
    l_2<ApiResp<Boolean>> updateWorkOrder(@Body RequestBody body);

    @POST("salesbooster/prod_wo_process/update")
    l_2<ApiResp<Boolean>> updateWorkOrderProcess(@Body WorkOrderProcess workOrderProcess);

    /**
     * This takes the same WorkOrderProcess type as updateWorkOrderProcess but posts to the remark
     * route.
     */
    @POST("salesbooster/prod_wo_process/remark/update")
    l_2<ApiResp<Boolean>> updateWorkOrderProcessRemark(@Body WorkOrderProcess workOrderProcess);

    @POST("salesbooster/prod_work_order/status/update")
    l_2<ApiResp<Boolean>> updateWorkOrderStatus(@Body RequestBody body);

    /**
     * 更新 xinye 标签模板的迷你条码类型
     */
    @POST("corp/print/template/xinye/mini_barcode_type/update")
    l_2<ApiResp<Boolean>> updateXinyeTemplateMiniBarcodeType(@Body RequestBody body);

    /**
     * 文件上传
     */
    @Headers({"CONNECT_TIMEOUT: 50000", "READ_TIMEOUT: 50000", "WRITE_TIMEOUT: 50000"})
    @POST("file/oss/corp/upload")
    @Multipart
    l_2<ApiVoidResp> uploadFiles(@Part() List<MultipartBody.Part> files);

    /**
     * Unlike uploadFiles just above, this call has no timeout headers, so it uses the client's
     * usual timeouts. uploadFiles must get at least one part, because OkHttp refuses to build a
     * multipart body with none.
     */
    @POST("oss/upload_record/insert")
    l_2<ApiVoidResp> uploadFilesInsert(@Body RequestBody body);

    @POST("et/et/upload_et_data_post")
    l_2<ApiResp<Boolean>> uploadReport(@Body RequestBody body);

    /**
     * 扫描数据上传
     */
    @POST("et/et/upload_scan_create_product")
    l_2<ApiResp<Boolean>> uploadScanReport(@Body AiProductReportReq reportReq);

    /**
     * 获取上级公司
     */
    @POST("corp/rela/upper_corp_list")
    l_2<ApiRespList<UpperCorpEntity>> upperCorpList(@Body RequestBody body);

    /**
     * 获取上下级共享链接
     */
    @POST("corp/rela/upper_lower_share_url")
    l_2<ApiResp<String>> upperLowerShareUrl(@Body RequestBody body);

    @POST("corp/corp_attr/upsert")
    l_2<ApiResp<Boolean>> upsertCorpAttr(@Body RequestBody body);

    /**
     * This is an auth route. validateAccount and validatePwd below post to corp/staff routes and
     * return different types.
     */
    @POST("auth/app/validate")
    l_2<ApiResp<ValidateResp>> validate(@Body RequestBody body);

    /**
     * This returns AccountResp, the same type as updateAccount.
     */
    @POST("corp/staff/validate")
    l_2<ApiResp<AccountResp>> validateAccount(@Body RequestBody body);

    /**
     * 验证配件购物车
     */
    @POST("transfer/accessory_cart/validate_all")
    l_2<ApiResp<AccessoryCartValidateRes>> validateAll(@Body RequestBody body);

    /**
     * 验证供应商是否已关联
     */
    @POST("crm/supplier/validate_associated_supplier")
    l_2<ApiResp<CommonResponse>> validateAssociatedSupplier(@Body RequestBody body);

    /**
     * The request is a typed ValidateBarcodeReq, not a raw body, and the route sits under
     * stock_inventory.
     */
    @POST("stockorder/stock_inventory/validate_barcode")
    l_2<ApiResp<ValidateBarcodeMatchResp>> validateBarcode(@Body ValidateBarcodeReq barcode);

    @POST("corp/staff/password/auth")
    l_2<ApiResp<ValidatePwdResp>> validatePwd(@Body RequestBody body);

    /**
     * There is no payload, so the outcome can only be read from the ApiVoidResp status.
     */
    @POST("corp/store/validate_store_count")
    l_2<ApiVoidResp> validateStoreCount(@Body RequestBody body);

    /**
     * 校验调拨子单库存是否不足
     */
    @POST("transfer/transfer_order_cart/validate_cart_product_stock")
    l_2<ApiResp<ApiMsgResp>> validateTransferStock(@Body RequestBody body);

    /**
     * The payload type is itself ApiVoidResp, nested inside ApiResp.
     */
    @POST("transfer/transfer_order_cart/validate_whole_cart")
    l_2<ApiResp<ApiVoidResp>> validateTransferWholeCart(@Body RequestBody body);

    /**
     * This is the version without batch and location checks. The v2 route below returns the same
     * ValidateShoppingCartRes type.
     */
    @POST("order/shopping_cart/validate_whole_cart")
    l_2<ApiResp<ValidateShoppingCartRes>> validateWholeCart(@Body RequestBody body);

    /**
     * 校验整单（含批次、仓位）
     */
    @POST("order/shopping_cart/validate_whole_cart_v2")
    l_2<ApiResp<ValidateShoppingCartRes>> validateWholeCartForBatchWarehouse(@Body RequestBody body);

    /**
     * 校验订单子单（含批次、仓位）
     */
    @POST("order/sale_order/validate_whole_order")
    l_2<ApiResp<ValidateShoppingCartRes>> validateWholeOrderBatchWarehouse(@Body RequestBody body);

    /**
     * This sits under the update_customer route and returns a ValidateResult, where
     * updateOrderCustomer returns a void response.
     */
    @POST("order/sale_order/update_customer/verify")
    l_2<ApiResp<ValidateResult>> verifyUpdateOrderCustomer(@Body RequestBody body);

    /**
     * This is the verify route paired with updateOrderFollow, and it returns a ValidateResult.
     */
    @POST("order/sale_order/update_follow/verify")
    l_2<ApiResp<ValidateResult>> verifyUpdateOrderFollow(@Body RequestBody body);

    /**
     * The request has its own type, VerifyWorkOrderProcessReq, not the WorkOrderProcess used by
     * the update routes.
     */
    @POST("salesbooster/prod_wo_process/verify")
    l_2<ApiResp<Boolean>> verifyWorkOrderProcess(@Body VerifyWorkOrderProcessReq req);

    /**
     * workOrderStats and workOrderSum take the same WorkOrderPageRequest, so one filter object can
     * feed the list, the stats and the sum.
     */
    @POST("salesbooster/prod_work_order/list_by_page")
    l_2<ApiRespPageList<WorkOrder>> workOrderList(@Body WorkOrderPageRequest req);

    @POST("salesbooster/prod_wo_operation/list_by_page")
    l_2<ApiRespPageList<WorkOrderOperation>> workOrderOperationList(@Body WorkOrderOperationPageRequest req);

    /**
     * The route is named query_list, but the response is still parsed as a paged list.
     */
    @POST("salesbooster/prod_wo_order_product/query_list")
    l_2<ApiRespPageList<WorkOrderProduct>> workOrderProductList(@Body WorkOrderProductPageRequest req);

    /**
     * This takes the paging request type but returns a single WorkOrderStats, not a page.
     */
    @POST("salesbooster/prod_work_order/stats")
    l_2<ApiResp<WorkOrderStats>> workOrderStats(@Body WorkOrderPageRequest req);
    
    /**
     * 工作单统计查询（带条件）
     */
    @POST("salesbooster/prod_work_order/list_sum")
    l_2<ApiResp<WorkOrderSum>> workOrderSum(@Body WorkOrderPageRequest req);
}
