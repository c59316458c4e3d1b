/*
 * Declares the app's remote HTTP API as one Retrofit interface covering sales, purchasing, stock,
 * transfer, accessory, repair, work-order, delivery, finance, printing, account, settings and
 * offline-sync operations, with every method bound to a single POST path relative to the client's
 * base URL. Retrofit builds the implementation at runtime, and each call returns an RxJava 2
 * Observable; with Retrofit's RxJava 2 adapter, no request is sent until the Observable is
 * subscribed, and each subscription sends a new request. Request bodies are either typed objects,
 * serialized by the configured converter, or prebuilt OkHttp RequestBody values, whose bytes and
 * media type the caller chooses. Responses are decoded into the ApiResp family of wrappers (single
 * value, list, page list, extended forms or a void status), and a few methods decode a domain type
 * directly. Some methods add fixed headers for timeouts, language or routing; Retrofit sends these
 * as ordinary headers and gives them no meaning itself.
 */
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
import io.reactivex.Observable;
import okhttp3.RequestBody;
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
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.ConfirmMergeInventoryReq;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.DlBatchUpdateBasePriceReq;
import com.cytatix.operator.remote.model.request.DraftSplitOrderReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.LastPriceDetailReq;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.remote.model.request.ProductRfidClearReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CheckRechargeScanResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.ConfirmOrderResp;
import com.cytatix.operator.remote.model.response.OrderFinanceSummary;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.remote.model.response.SaleLastPriceDetail;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.pojo.AccessoryOperationEntity;
import com.cytatix.operator.pojo.AccessoryOrderEntity;
import com.cytatix.operator.pojo.AccessoryOrderOperatePageRequest;
import com.cytatix.operator.pojo.AgentStaff;
import com.cytatix.operator.pojo.BatchAddGroupReq;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BulletinStaffMsg;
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
import com.cytatix.operator.pojo.CustomerAddressBean;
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
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespExtendList;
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
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.OrderPoint;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProcessRouteDetail;
import com.cytatix.operator.pojo.ProdWorkOrderLastSku;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductRunningOrder;
import com.cytatix.operator.pojo.ProductRunningOrderReq;
import com.cytatix.operator.pojo.ProductSKuStockReq;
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
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PointDetail;
import com.cytatix.operator.remote.model.request.PointDetailRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import java.util.Map;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.ReceiveOrderEntity;
import com.cytatix.operator.pojo.RepairOperationEntity;
import com.cytatix.operator.pojo.RepairOrderEntity;
import com.cytatix.operator.pojo.RepairOrderStats;
import com.cytatix.operator.pojo.SaleFlow;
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
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.RepairCartPageRequest;
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest;
import com.cytatix.operator.remote.model.request.RepairOrderProductPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.response.SaleLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.StockLastPriceSkuDetail;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CorpMultiPriceLastEntity;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.DownloadTaskListRes;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.Procedure;
import com.cytatix.operator.pojo.ProcessRoute;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest;
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest;
import com.cytatix.operator.pojo.ProductImageSearchReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.PushMsgRequest;
import com.cytatix.operator.pojo.SearchProductRes;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.pojo.WorkOrderExtraConfig;
import com.cytatix.operator.pojo.WorkOrderLabelPrintInfo;
import com.cytatix.operator.pojo.WorkOrderProduct;
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail;
import com.cytatix.operator.remote.model.ProcessRoutePageRequest;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.MergeInventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.ProductRfidPageRequest;
import com.cytatix.operator.remote.model.request.ProductVoiceReq;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.request.StorageLocationIdRequest;
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.ProductRfidResp;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.PDADeviceInfo;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.Repair;
import com.cytatix.operator.pojo.SaveWorkOrderExtraConfigReq;
import com.cytatix.operator.pojo.SplitWorkOrderReq;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.model.SetCopySettingModel;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.RepairReceiveRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.request.StartClearDebtRequest;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.StockLastPriceDetail;
import com.cytatix.operator.remote.model.response.SyncCategory;
import com.cytatix.operator.remote.model.response.SyncCustomer;
import com.cytatix.operator.remote.model.response.SyncProduct;
import com.cytatix.operator.remote.model.response.SyncStaff;
import com.cytatix.operator.remote.model.response.SyncStore;
import com.cytatix.operator.remote.model.response.SyncWarehouse;
import com.cytatix.operator.pojo.AccessoryCartProductUpsertRes;
import com.cytatix.operator.pojo.AccessoryCartValidateRes;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.RepairCartProductUpsertRes;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq;
import com.cytatix.operator.pojo.WorkOrderOperation;
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest;
import com.cytatix.operator.pojo.WorkOrderPageRequest;
import com.cytatix.operator.pojo.WorkOrderProcess;
import com.cytatix.operator.pojo.WorkOrderProductPageRequest;
import com.cytatix.operator.pojo.WorkOrderStats;
import com.cytatix.operator.pojo.WorkOrderSum;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.TransferCartSortRequest;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.request.ValidateBarcodeReq;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.ValidateBarcodeMatchResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import okhttp3.MultipartBody;

/**
 * Retrofit.create turns this interface into a dynamic proxy. It parses each method's annotations
 * the first time that method is called, unless eager validation is switched on when the Retrofit
 * instance is built. An invalid annotation or parameter combination therefore fails at runtime,
 * not at compile time.
 */
public interface KpOperatorApi {

    /**
     * The converter serializes the typed body. updateOrder sends the same AddSaleOrderReq and
     * decodes the same AddOrderResp, so one request type and one result handler serve both create
     * and edit.
     */
    @POST("order/sale_order/add")
    Observable<ApiResp<AddOrderResp>> addOrder(@Body AddSaleOrderReq addSaleOrderReq);

    /**
     * A raw RequestBody bypasses the converter: Retrofit sends the caller's bytes and media type
     * unchanged, so nothing here checks which accessory order fields are present.
     */
    @POST("transfer/accessory_order/add")
    Observable<ApiResp<AccessoryOrderAddRes>> addAccessoryOrder(@Body RequestBody body);

    /**
     * Shares AddOrUpdateStockOrderRequest and AddStockOrderResp with updateStockOrder.
     * addStockOrderFinance decodes the same response type after a payment.
     */
    @POST("stockorder/stockorder/add")
    Observable<ApiResp<AddStockOrderResp>> addStockOrder(@Body AddOrUpdateStockOrderRequest addStockOrderReq);

    /**
     * ApiVoidResp carries no payload, so the caller learns only whether the stock-out based order
     * was accepted; it gets no order data back.
     */
    @POST("stockorder/stockorder/add_by_stockout")
    Observable<ApiVoidResp> addByStockOut(@Body RequestBody body);

    /**
     * Create counterpart of updateTransferOrder. Both take AddTransferOrderReq and decode
     * AddTransferOrderResp.
     */
    @POST("transfer/transfer_order/add")
    Observable<ApiResp<AddTransferOrderResp>> addTransferOrder(@Body AddTransferOrderReq addTransferOrderReq);

    /**
     * Posts to the warehouse-usable and order-permission check path. The only result is
     * ApiVoidResp, so a failed check reaches the caller through that wrapper's status or as an
     * error on the Observable.
     */
    @POST("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order")
    Observable<ApiVoidResp> checkCopy(@Body RequestBody body);

    /**
     * Queries the stock-part task lock and answers with a ValidateResult. releaseTaskLock posts to
     * the sibling task_lock/release path.
     */
    @POST("stockorder/stock_part/task_lock/check")
    Observable<ApiResp<ValidateResult>> checkCanBatchInStock(@Body RequestBody body);

    /**
     * Stock-order form of the edit-lock check. checkLock does the same for sale orders on its own
     * validate_can_edit path and also returns ValidateResult.
     */
    @POST("stockorder/stockorder/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkCanEditStockOrder(@Body RequestBody body);

    // 是否能操作快速进货
    @POST("corp/product/setting/check_change_model")
    Observable<ApiResp<ValidateResult>> checkCanUseFastStockManger(@Body RequestBody body);

    // 输入客户编号，检查是否在所有客户编号中存在
    @POST("crm/customer/match_customer_no")
    Observable<ApiResp<Boolean>> checkCustomerNoExit(@Body RequestBody body);

    // 查询客户上的标签个数
    @POST("crm/customer_tag/count_used_by_id")
    Observable<ApiResp<Integer>> checkCloseCustomerTag(@Body RequestBody body);

    // 判断标签数是否超过限制
    @POST("crm/customer_tag/count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerTag(@Body RequestBody body);

    // 添加客户地址时判断地址数是否超过限制
    @POST("crm/customer/address_count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerAddress(@Body RequestBody body);

    // 判断客户下是否有在途订单
    @POST("crm/customer_union/check_pending_order")
    Observable<ApiVoidResp> checkCancelSupply(@Body RequestBody body);

    // 判断客户下是否有未完成订单
    @POST("crm/customer/validate_del_customer")
    Observable<ApiVoidResp> checkDeleteCustomer(@Body RequestBody body);

    // 判断供应商下是否有未完成订单
    @POST("crm/supplier/validate_del_supplier")
    Observable<ApiVoidResp> checkDeleteSupplier(@Body RequestBody body);

    // 查询使用该属性的商品数
    @POST("product/basis_info/get/pro_attr_const/product_count")
    Observable<ApiResp<Integer>> checkDeleteProAttrConst(@Body RequestBody body);

    // 判断流水是否存在
    @POST("flow/financeflow/exist")
    Observable<ApiResp<Boolean>> checkFlowExist(@Body RequestBody body);

    // 检查是否有未定价格的进货商品
    @POST("stockorder/stockorder/check_unpriced_product")
    Observable<ApiResp<CheckStockOrderResp>> checkHavePurchasePrice(@Body RequestBody body);

    // 更新处理人
    @POST("marketing/marketing/update_qrcode_handler")
    Observable<ApiVoidResp> changeBindHandPerson(@Body RequestBody body);

    /**
     * Status-only result: the updated order is not returned, so a screen showing the address has
     * to reload the order, for example through getOrder, to see the server's copy.
     */
    @POST("order/sale_order/update_address")
    Observable<ApiVoidResp> changeOrderAddress(@Body RequestBody body);

    /**
     * Charge-back decodes a ShoppingCart rather than an Order, the same payload type that
     * copyOrder, editOrder and resetShoppingCart return, so the caller continues in the cart flow
     * with it.
     */
    @POST("order/sale_order/charge_back")
    Observable<ApiResp<ShoppingCart>> chargeBackOrder(@Body RequestBody body);

    /**
     * 检查快速订货状态
     */
    @POST("stockorder/fast_order/status")
    Observable<ApiResp<FastOrderResponse>> checkFastOrderStatus(@Body RequestBody body);

    /**
     * Binds a store code through a raw body. getStoreCode and getStoreCodeList read store codes
     * back under the same marketing prefix.
     */
    @POST("marketing/marketing/bind_corp")
    Observable<ApiVoidResp> bindStoreCode(@Body RequestBody body);

    /**
     * The whole Product is serialized as the body and the result is a Long. updateComboProduct
     * later sends the same Product type to the combine update path.
     */
    @POST("product/product_combine/add")
    Observable<ApiResp<Long>> addComboProduct(@Body Product product);

    // 添加员工
    @POST("corp/staff/add")
    Observable<ApiVoidResp> addStaff(@Body Staff staff);

    //添加支付方式
    @POST("corp/pay_type/add")
    Observable<ApiVoidResp> addPayType(@Body PayType payType);

    /**
     * 根据条码批量添加盘点商品
     */
    @POST("stockorder/stock_inventory/batch_add_sheet_product_by_barcodes")
    Observable<ApiResp<Boolean>> batchAddSheetProductByBarcodes(@Body BatchAddSheetProductByBarcodesReq param);

    /**
     * 批量确认云订单
     */
    @POST("order/sale_order/batch_confirm")
    Observable<ApiVoidResp> batchConfirmCloudOrder(@Body RequestBody body);

    /**
     * 添加客户
     */
    @POST("crm/customer/customer/register")
    Observable<ApiResp<Customer>> addCustomer(@Body Customer customer);

    /**
     * 添加或编辑标签模板
     */
    @POST("corp/print/label_template/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCloudTemplate(@Body LabelPrintTemplate labelPrintTemplate);

    /**
     * Returns a Long in ApiResp. setAssociatedSupplier and validateAssociatedSupplier work on the
     * same associated-supplier relation through their own paths.
     */
    @POST("crm/supplier/add/associated_supplier")
    Observable<ApiResp<Long>> addAssociatedSupplier(@Body RequestBody body);

    // 订单收款
    @POST("order/sale_order/cash")
    Observable<ApiResp<Order>> addOrderFinance(@Body RequestBody body);

    /**
     * The body is the nested Customer.Address type, serialized directly, and one path serves both
     * insert and update of an address.
     */
    @POST("crm/customer/address/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerAddress(@Body Customer.Address address);

    /**
     * The log record is a raw body; the Long in the response is the only value returned.
     */
    @POST("basic/kp_log/add")
    Observable<ApiResp<Long>> addLogRecord(@Body RequestBody body);

    /**
     * Adds one product to an inventory sheet and returns it as InventoryProduct.
     * scanCodeAddProduct and batchAddSheetProductByBarcodes add products through other paths with
     * their own request types.
     */
    @POST("stockorder/stock_inventory/add_inventory_product")
    Observable<ApiResp<InventoryProduct>> addInventoryProduct(@Body RequestBody body);

    /**
     * Same path as customLabelPrint. This variant sends BatchGenerateProductLabelReq and decodes
     * ProductLabel items, while customLabelPrint sends GenPrintLabelRequest and decodes
     * LabelPrintData, so the same endpoint is mapped onto two type pairs.
     */
    @POST("prt/custom_label/custom_label_print")
    Observable<ApiRespList<ProductLabel>> batchCustomLabelPrint(@Body BatchGenerateProductLabelReq body);

    /**
     * Retrofit adds these three values as plain request headers and neither Retrofit nor OkHttp
     * acts on them by name. Any longer per-call limit comes from an interceptor that reads them.
     * The same trio appears on the other print, label and bill calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_by_yun")
    Observable<ApiResp<Boolean>> batchCloudLabelPrint(@Body BatchGenerateProductLabelReq body);

    /**
     * Decodes straight into CommonResponse with no ApiResp wrapper, so the converter maps the
     * whole response body onto that type. batchAddCheck posts the same BatchOrderReq to a separate
     * check path.
     */
    @POST("order/shopping_cart/product/batch_add")
    Observable<CommonResponse> batchAdd(@Body BatchOrderReq body);

    /**
     * Takes the same BatchOrderReq as batchAdd, so one built request can be checked here and then
     * submitted unchanged.
     */
    @POST("order/shopping_cart/product/check_batch_add")
    Observable<CommonResponse> batchAddCheck(@Body BatchOrderReq body);

    /**
     * 商品规格
     */
    @POST("product/spec_info_edit")
    Observable<ApiVoidResp> addOrUpdateSpec(@Body Spec spec);

    /**
     * Creates one element under a spec group and returns it as SpecElement, so the caller gets the
     * stored element without a second query.
     */
    @POST("product/basis_info/add/spec_group_element")
    Observable<ApiResp<SpecElement>> addSpecGroupElement(@Body RequestBody body);

    /**
     * The ApiResp carries a single String. getMultiPriceMessage posts the same
     * FastCpBatchCpProductRequest to a message path.
     */
    @POST("product/cp/product/batch_cp_product")
    Observable<ApiResp<String>> batchCpProduct(@Body FastCpBatchCpProductRequest body);

    /**
     * Reverse of mergeWorkOrderProduct under the same multi_product prefix; both return
     * ApiResp<Boolean>.
     */
    @POST("salesbooster/prod_wo_order_product/multi_product/merge_cancel")
    Observable<ApiResp<Boolean>> cancelMergeWorkOrderProduct(@Body RequestBody body);

    /**
     * Returns a Long. cancelServiceOrder, getServiceOrderDetail and getServerOrderScanResult also
     * use self_service_order paths.
     */
    @POST("marketing/self_service_order/create")
    Observable<ApiResp<Long>> addServiceOrder(@Body AddServiceOrderReq body);

    /**
     * Cancellation reports status only through ApiVoidResp. getServiceOrderDetail is the way to
     * read the order's state afterward.
     */
    @POST("marketing/self_service_order/cancel")
    Observable<ApiVoidResp> cancelServiceOrder(@Body RequestBody body);

    /**
     * Submits a BatchAddGroupSubmitReq. getBatchAddGroup reads group data from the related
     * batch_add/get_group path with a different request type.
     */
    @POST("order/shopping_cart/product/batch_add_group")
    Observable<ApiResp<Boolean>> batchAddGroup(@Body BatchAddGroupSubmitReq body);

    /**
     * Uses the same BatchUpdateSaleProductListReq as startBatchUpdate, which posts to
     * start_batch_update. Both wrap CommonResponse in ApiResp.
     */
    @POST("order/shopping_cart/product/batch_update")
    Observable<ApiResp<CommonResponse>> batchUpdateShoppingCartProduct(@Body BatchUpdateSaleProductListReq body);

    /**
     * Returns BulletinConfig. getBulletinList, queryBulletinSummary, queryOneBulletin and
     * markBulletin cover the bulletin messages themselves.
     */
    @POST("basic/bulletin/config")
    Observable<ApiResp<BulletinConfig>> bulletinConfig(@Body RequestBody body);

    /**
     * Decodes the body directly as OrderExpressInfo with no ApiResp wrapper. Any status in the
     * response reaches the caller only if OrderExpressInfo declares a field for it.
     */
    @POST("order/express/add_order_express")
    Observable<OrderExpressInfo> addOrderExpress(@Body AddOrderExpressReq body);

    /**
     * Same request type and unwrapped response as addOrderExpress, but posted under the delivery
     * prefix instead of the order prefix.
     */
    @POST("dvy/delivery/express/add_order_express")
    Observable<OrderExpressInfo> addDeliveryOrderExpress(@Body AddOrderExpressReq body);

    /**
     * Custom express entries added here are read back by queryCustomExpress and removed by
     * deleteCustomExpress.
     */
    @POST("order/express/add_custom_express")
    Observable<ApiVoidResp> addCustomExpress(@Body RequestBody body);

    /**
     * 按工序批量获取供应商信息
     */
    @POST("salesbooster/prod_wo_process/supplier/batch_get")
    Observable<ApiResp<List<ProcessSupplier>>> batchQuerySupplierByProcess(@Body RequestBody body);

    // 批量查询组合商品价格
    @POST("product/product_combine/batch_query_price")
    Observable<ApiResp<List<SubPriceEntity>>> batchQueryPrice(@Body RequestBody body);

    /**
     * Status-only apply step. checkProductForBatch posts the same BatchProductRequest to a check
     * path and returns CheckBatchUpdateProduct, so one request can be checked before it is
     * applied.
     */
    @POST("product/batch/update_product")
    Observable<ApiVoidResp> batchUpdateProducts(@Body BatchProductRequest body);

    /**
     * Returns the affected products as a plain List inside ApiResp rather than as an ApiRespList.
     */
    @POST("product/batch/recycle_product")
    Observable<ApiResp<List<Product>>> batchRecycleProduct(@Body BatchProductPageReq body);

    /**
     * 批量更新商品库存
     */
    @POST("product/stock/batch_update")
    Observable<ApiVoidResp> batchUpdateStock(@Body RequestBody body);

    /**
     * Returns a Long. addSpecProduct sends the same Product type to the spec-product path, and
     * updateProduct sends it for edits.
     */
    @POST("product/product_v2/add")
    Observable<ApiResp<Long>> addProduct(@Body Product product);

    /**
     * Spec-product variant of addProduct, with the same Product body and Long result.
     */
    @POST("product/product_v2/add_spec_product")
    Observable<ApiResp<Long>> addSpecProduct(@Body Product product);

    // 添加类目
    @POST("product/category/add")
    Observable<ApiVoidResp> addCategory(@Body Category category);

    /**
     * The reference check comes back as ValidateResult; delCategory performs the removal
     * separately with a raw body.
     */
    @POST("product/category/check_reference")
    Observable<ApiResp<ValidateResult>> checkCategoryReference(@Body RequestBody body);

    /**
     * AdjustPoint is serialized as the body and the result is status only, so getCustomerPoint has
     * to be called to read the resulting balance.
     */
    @POST("salesbooster/point/customer/change")
    Observable<ApiVoidResp> adjustPoints(@Body AdjustPoint body);

    // 根据工单添加配件购物车商品
    @POST("transfer/accessory_cart/product/add_by_work_order")
    Observable<ApiResp<AccessoryCartEntity>> addAccessoryCartByWorkOrder(@Body RequestBody body);

    /**
     * One path serves both create and edit of a customer tag. checkAddCustomerTag checks the tag
     * count limit on its own path.
     */
    @POST("crm/customer_tag/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerTag(@Body RequestBody body);

    /**
     * AppRelease from the force_upgrade query is the only payload. Retrofit treats this request
     * like any other, with no special headers.
     */
    @POST("basic/app_release/query/force_upgrade")
    Observable<ApiResp<AppRelease>> checkAppUpdate(@Body RequestBody body);

    /**
     * Counterpart path of cashRemoveLock. Both take raw bodies and report status only.
     */
    @POST("order/sale_order/pay/cash_add_lock")
    Observable<ApiVoidResp> cashAddLock(@Body RequestBody body);

    /**
     * Releases under the same pay prefix the lock that cashAddLock takes.
     */
    @POST("order/sale_order/pay/cash_remove_lock")
    Observable<ApiVoidResp> cashRemoveLock(@Body RequestBody body);

    /**
     * Batch delete of multi-cost entries returns ApiResp<Boolean>, while
     * batchDeleteCorporationMultiPrice returns ApiVoidResp, so success is read differently for the
     * two.
     */
    @POST("corp/corp_multi_cost/batch_delete")
    Observable<ApiResp<Boolean>> batchDeleteCorporationMultiCost(@Body RequestBody body);

    /**
     * Status-only batch delete; compare batchDeleteCorporationMultiCost, which carries a Boolean.
     */
    @POST("corp/corp_multi_price/batch_delete")
    Observable<ApiVoidResp> batchDeleteCorporationMultiPrice(@Body RequestBody body);

    /**
     * CustomerCompany is serialized whole, and one path serves create and update.
     */
    @POST("crm/customer_company/create_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerCompany(@Body CustomerCompany req);

    /**
     * Adds a member through a raw body. removeCompanyMember posts to the sibling remove path, and
     * getCompanyMembers reads the list.
     */
    @POST("crm/customer_company/add_member")
    Observable<ApiVoidResp> addCompanyMember(@Body RequestBody body);

    /**
     * Returns a Long, whereas addCorporationMultiPrice returns nothing but status.
     */
    @POST("corp/corp_multi_cost/add")
    Observable<ApiResp<Long>> addCorporationMultiCost(@Body RequestBody body);

    /**
     * Status-only add. updateCorporationMultiPrice, sortCorporationMultiPrice,
     * batchDeleteCorporationMultiPrice and getCorporationMultiPriceList work on the same
     * multi-price list.
     */
    @POST("corp/corp_multi_price/add")
    Observable<ApiVoidResp> addCorporationMultiPrice(@Body RequestBody body);

    /**
     * The result type is ApiResp<Object>, so the converter builds an untyped structure for the
     * payload and callers get no typed fields from it.
     */
    @POST("crm/customer/customer/gathering_or_refund_v2")
    Observable<ApiResp<Object>> addCustomerFinance(@Body AddCustomerFinanceRequest body);

    /**
     * DistributionInfo is serialized as-is. updateDistribute sends the same type, and
     * deleteDistribute uses a raw body.
     */
    @POST("order/order_extend/add_distribute")
    Observable<ApiVoidResp> addDistribute(@Body DistributionInfo body);

    /**
     * Flow types added here are listed by getFlowTypeList, changed by updateFlowType and removed
     * by deleteFlowType.
     */
    @POST("corp/finance_flow_type/add")
    Observable<ApiVoidResp> addFlowType(@Body RequestBody body);

    /**
     * Create or update of a default unit rule. checkUnitRuleCount reports the count limit through
     * CheckAddUnitRuleResp.
     */
    @POST("corp/default_unit_rule/add_or_update")
    Observable<ApiVoidResp> addOrUpdateUnitRule(@Body RequestBody body);

    /**
     * Process records created here are listed by processList, reordered by processSort, changed by
     * updateProcess and removed by deleteProcess.
     */
    @POST("salesbooster/prod_process/add")
    Observable<ApiVoidResp> addProcess(@Body RequestBody body);

    /**
     * Returns a Long. getProcessRoute, updateProcessRoute and deleteProcessRoute use the same
     * process_route prefix.
     */
    @POST("salesbooster/process_route/add")
    Observable<ApiResp<Long>> addProcessRoute(@Body RequestBody body);

    /**
     * Returns a RepairOrderSubmitRes object rather than a bare id.
     */
    @POST("salesbooster/repair_order/add")
    Observable<ApiResp<RepairOrderSubmitRes>> addRepairOrder(@Body RequestBody body);

    /**
     * Posts AddStockOrderFinanceRequest to the stock-order pay path and decodes AddStockOrderResp,
     * the same response type that addStockOrder returns.
     */
    @POST("stockorder/stockorder/pay")
    Observable<ApiResp<AddStockOrderResp>> addStockOrderFinance(@Body AddStockOrderFinanceRequest body);

    /**
     * Supplier is serialized whole; updateSupplier sends the same type.
     */
    @POST("crm/supplier/add")
    Observable<ApiVoidResp> addSupplier(@Body Supplier body);

    /**
     * Status-only result for a supplier payment or refund. addCustomerFinance, the customer-side
     * call, returns an untyped Object payload instead.
     */
    @POST("crm/supplier/gathering_or_refund")
    Observable<ApiVoidResp> addSupplierFinance(@Body AddSupplierFinanceRequest body);

    /**
     * Adds a supplier-to-process relation. delSupplierForProcess and querySupplierByProcess use
     * the same relation prefix.
     */
    @POST("salesbooster/prod_supplier_process_relation/add")
    Observable<ApiVoidResp> addSupplierForProcess(@Body RequestBody body);

    /**
     * Takes the AddWarehouse type. Edits go through UpdateWarehouse on the warehouse update path.
     */
    @POST("corp/warehouse/add")
    Observable<ApiVoidResp> addWarehouse(@Body AddWarehouse body);

    /**
     * checkOutOfStock posts the same ReplenishmentProductRequest to the check path; this call
     * performs the add and returns BatchOutOfStockResp.
     */
    @POST("stockorder/stockorder_cart/batch_add_for_outofstock")
    Observable<ApiResp<BatchOutOfStockResp>> batchAddForOutOfStock(@Body ReplenishmentProductRequest body);

    /**
     * The body is a List<WorkOrder>, so the converter writes a top-level collection with no
     * wrapper object, and the result is a List<Long> inside ApiResp.
     */
    @POST("salesbooster/prod_work_order/batch_add")
    Observable<ApiResp<List<Long>>> batchAddWorkOrder(@Body List<WorkOrder> body);

    /**
     * Returns an Integer count inside ApiResp.
     */
    @POST("salesbooster/prod_work_order/batch_complete")
    Observable<ApiResp<Integer>> batchCompleteWorkOrder(@Body RequestBody body);

    /**
     * Batch form of createDeliveryOrder. It takes a raw body instead of CreateDvyOrderReq and
     * returns the same wrapped CommonResponse.
     */
    @POST("dvy/delivery/batch_create_delivery_order")
    Observable<ApiResp<CommonResponse>> batchCreateDeliveryOrder(@Body RequestBody body);

    /**
     * Takes ProductRfidBatchDeleteReq. clearProductRfidByProduct removes bindings through a
     * product-scoped path with its own request type.
     */
    @POST("product/product_rfid/batch_delete")
    Observable<ApiResp<Boolean>> batchDeleteProductRfid(@Body ProductRfidBatchDeleteReq body);

    /**
     * Returns ApiResp<Boolean>. createStorageLocation, updateStorageLocation and the
     * storage-location queries share the storage_location prefix.
     */
    @POST("product/storage_location/batch_delete")
    Observable<ApiResp<Boolean>> batchDeleteStorageLocations(@Body StorageLocationBatchDeleteRequest body);

    /**
     * Status-only batch delete. checkDeleteSupplier runs the open-order validation on its own
     * path.
     */
    @POST("crm/supplier/batch_delete")
    Observable<ApiVoidResp> batchDeleteSupplier(@Body BatchDeleteSupplier body);

    /**
     * batchLabelGenerateV2 posts the same BatchGenerateProductLabelReq, with the same headers and
     * result type, to the v2 path.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate")
    Observable<ApiRespList<ProductLabel>> batchLabelGenerate(@Body BatchGenerateProductLabelReq body);

    /**
     * Differs from batchLabelGenerate only in its path.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_v2")
    Observable<ApiRespList<ProductLabel>> batchLabelGenerateV2(@Body BatchGenerateProductLabelReq body);

    /**
     * Decodes BindResp. login, exchangeToken, validate and checkExitCorp share the auth/app
     * prefix.
     */
    @POST("auth/app/bind")
    Observable<ApiResp<BindResp>> bind(@Body RequestBody body);

    /**
     * Takes ProductRfidBindReq. queryProductRfidPageList reads bindings back in pages.
     */
    @POST("product/product_rfid/bind")
    Observable<ApiResp<Boolean>> bindProductRfid(@Body ProductRfidBindReq body);

    /**
     * StorageLocationProductRequest is also the body of unbindProductsFromStorageLocation and
     * queryProductsByStorageLocation, so one request object can drive bind, unbind and lookup.
     */
    @POST("product/storage_location/batch_bind_product")
    Observable<ApiResp<Boolean>> bindProductsToStorageLocation(@Body StorageLocationProductRequest body);

    /**
     * Binds a cloud printer. findCloudPrinter, getCloudPrinterList, updateRemoteDevice,
     * setCloudPrinter and deleteRemoteDevice use the same remote_device prefix.
     */
    @POST("prt/remote_device/bind")
    Observable<ApiResp<Boolean>> bindRemoteDevice(@Body BindCloudPrinterReq body);

    /**
     * Returns a Long. queryStorageLocationByQrCode finds a location by its code through
     * StorageLocationQrCodeRequest.
     */
    @POST("product/storage_location/bind_qrcode")
    Observable<ApiResp<Long>> bindStorageLocationQrCode(@Body StorageLocationBindQrCodeRequest body);

    /**
     * Returns BindWxResp. unbindWx posts to the sibling unbind path under auth/account.
     */
    @POST("auth/account/bind_wx")
    Observable<ApiResp<BindWxResp>> bindWx(@Body RequestBody body);

    /**
     * No payload comes back, so the outcome is only the wrapper's status.
     */
    @POST("corp/corporation/cancelAccount")
    Observable<ApiVoidResp> cancelAccount(@Body RequestBody body);

    /**
     * Counterpart path of startReceiveRepairOrder and receiveRepairOrder; all three return
     * ApiResp<Boolean>.
     */
    @POST("salesbooster/repair_order/cancel_receive")
    Observable<ApiResp<Boolean>> cancelReceiveRepairOrder(@Body RequestBody body);

    /**
     * checkCancelSupply checks for pending orders on a separate customer_union path; this call
     * reports status only.
     */
    @POST("crm/customer_union/cancel_supply")
    Observable<ApiVoidResp> cancelSupply(@Body RequestBody body);

    /**
     * Returns a RepairCartEntity, the cart type startUpdateRepairOrder also returns, so the cart
     * state arrives with the cancel.
     */
    @POST("salesbooster/repair_order/cancel_update")
    Observable<ApiResp<RepairCartEntity>> cancelUpdateRepairOrder(@Body RequestBody body);

    /**
     * Takes the same CreateInStockTaskReq as createInStockTask, so one request object can be
     * pre-validated here and then submitted.
     */
    @POST("stockorder/stock_part/order/create_pre_valid")
    Observable<ApiResp<CheckCreateTaskRes>> checkCreateTask(@Body CreateInStockTaskReq body);

    /**
     * Decodes a single LoginCorpResp, whereas getLoginCorporations decodes a list of the same
     * type.
     */
    @POST("auth/app/exit_corps")
    Observable<ApiResp<LoginCorpResp>> checkExitCorp(@Body RequestBody body);

    /**
     * checkForAuxiliary and checkForBatch take the same ProductFlagSettingReq and both return
     * CheckProductFlagResp; only the path differs.
     */
    @POST("corp/corporation/setting/check_for_auxiliary_unit")
    Observable<ApiResp<CheckProductFlagResp>> checkForAuxiliary(@Body ProductFlagSettingReq body);

    /**
     * Batch-flag counterpart of checkForAuxiliary.
     */
    @POST("corp/corporation/setting/check_for_batch")
    Observable<ApiResp<CheckProductFlagResp>> checkForBatch(@Body ProductFlagSettingReq body);

    /**
     * Status-only check. updateForModule sends the same ModuleSettingReq to apply the change.
     */
    @POST("corp/corporation/setting/check_for_module")
    Observable<ApiVoidResp> checkForModule(@Body ModuleSettingReq body);


    /**
     * Returns the whole TransferCart, so the caller gets the resulting cart state in one round
     * trip.
     */
    @POST("transfer/transfer_order_cart/clear_batch_product_quantity")
    Observable<ApiResp<TransferCart>> clearBatchInfo(@Body RequestBody body);

    /**
     * Decodes an AccessoryCartEntity, the accessory cart type that the accessory cart calls
     * return.
     */
    @POST("transfer/accessory_order/copy")
    Observable<ApiResp<AccessoryCartEntity>> copyAccessoryOrder(@Body RequestBody body);

    /**
     * Decodes a RepairCartEntity. copyOrder, copyTransferOrder and copyStockOrder likewise return
     * their own cart types.
     */
    @POST("salesbooster/repair_order/copy")
    Observable<ApiResp<RepairCartEntity>> copyRepairOrder(@Body RequestBody body);

    /**
     * Decodes TransferCart, the same type that editTransferOrder and resetTransferCart return.
     */
    @POST("transfer/transfer_order/copy_order")
    Observable<ApiResp<TransferCart>> copyTransferOrder(@Body RequestBody body);

    /**
     * Decodes StockShoppingCart, shared with startEditStockOrder, returnProduct and
     * resetStockShoppingCart.
     */
    @POST("stockorder/stockorder/copy_stock_order")
    Observable<ApiResp<StockShoppingCart>> copyStockOrder(@Body RequestBody body);

    /**
     * Returns ApiResp<Boolean>. The path sits under library, the same prefix getProductByBarcode
     * uses.
     */
    @POST("library/copy_product_by_id")
    Observable<ApiResp<Boolean>> copyProductById(@Body RequestBody body);

    /**
     * 清除欠款进货单
     */
    @POST("stockorder/stockorder/clear_account")
    Observable<ApiVoidResp> clearDebtStockOrder(@Body ClearDebtOrderRequest request);

    /**
     * Raw body in, DeliOrderDetail out, under the third prefix. deliSubmitFastOrder submits
     * through DeliSaveOrderReq.
     */
    @POST("third/dl/query_delivery")
    Observable<ApiResp<DeliOrderDetail>> dlStockFindOrder(@Body RequestBody body);

    /**
     * Carries the largest timeout values in this interface, the same as the export calls, and
     * sends FinanceFlowPageRequest, the filter type that the customer finance list calls use.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("order/statement_order/create")
    Observable<ApiResp<Long>> createStatementOrder(@Body FinanceFlowPageRequest request);

    /**
     * Check step for batchUpdateProducts, with the same BatchProductRequest body.
     */
    @POST("product/check/batch/update_product")
    Observable<ApiResp<CheckBatchUpdateProduct>> checkProductForBatch(@Body BatchProductRequest request);

    /**
     * 校验单据是否被其他人编辑
     */
    @POST("order/sale_order/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkLock(@Body RequestBody body);

    /**
     * 校验单据是否被其他人编辑
     */
    @POST("transfer/transfer_order/validate_can_edit")
    Observable<ApiResp<ApiMsgResp>> checkOrderCanEdit(@Body RequestBody body);

    /**
     * ClearDebtOrderRequest is shared with clearOrderLock, clearOrderUnLock, clearOrderPay,
     * receiveClearDebtOrder, clearDebtStockOrder and payClearDebtStockOrder, so one request shape
     * drives the sale and stock debt flows.
     */
    @POST("order/sale_order/clear_arrears_sale_order")
    Observable<ApiVoidResp> clearDebtSaleOrder(@Body ClearDebtOrderRequest request);

    /**
     * Takes a clear-order lock and returns OrderFinanceSummary. clearOrderUnLock posts the same
     * request type to the remove-lock path.
     */
    @POST("order/sale_order/clear_order_add_lock")
    Observable<ApiResp<OrderFinanceSummary>> clearOrderLock(@Body ClearDebtOrderRequest request);

    /**
     * Release counterpart of clearOrderLock, with status only.
     */
    @POST("order/sale_order/clear_order_remove_lock")
    Observable<ApiVoidResp> clearOrderUnLock(@Body ClearDebtOrderRequest request);

    /**
     * Returns OrderPayStatusResp, the type that getPayOrderStatus, getOrderMicroPay and
     * getOrderScanPayInfo also decode.
     */
    @POST("order/sale_order/clear_order_pay")
    Observable<ApiResp<OrderPayStatusResp>> clearOrderPay(@Body ClearDebtOrderRequest request);

    /**
     * Takes PayUpRebateReq and returns status only. The rebate lock is handled by getRebateLock
     * and unlockRebate.
     */
    @POST("marketing/marketing/pay_up_rebate")
    Observable<ApiVoidResp> clearRebateDebt(@Body PayUpRebateReq request);

    /**
     * ApiResp is parameterized with ApiVoidResp, so the payload is read as a second void wrapper.
     * stockValidateWholeCart posts to the path without the v1 suffix with the same types.
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart_v1")
    Observable<ApiResp<ApiVoidResp>> checkStockCart(@Body RequestBody body);

    /**
     * Check counterpart of batchAddForOutOfStock. Here CommonResponse sits inside ApiResp, unlike
     * batchAddCheck, which decodes it unwrapped.
     */
    @POST("stockorder/stockorder_cart/check_batch_add_for_outofstock")
    Observable<ApiResp<CommonResponse>> checkOutOfStock(@Body ReplenishmentProductRequest request);

    /**
     * Status-only pre-confirm check. validateTransferWholeCart and validateTransferStock check the
     * transfer cart through other paths.
     */
    @POST("transfer/transfer_order_cart/confirm_order_pre_post_validate")
    Observable<ApiVoidResp> checkTransferCart(@Body RequestBody body);

    /**
     * Closes a pay order; getPayOrderStatus reads pay status from the query_pay_order path.
     */
    @POST("order/sale_order/close_pay_order")
    Observable<ApiVoidResp> closePayOrder(@Body RequestBody body);

    /**
     * Status-only confirmation of a transfer order.
     */
    @POST("transfer/transfer_order/confirm")
    Observable<ApiVoidResp> confirmTransferOrder(@Body RequestBody body);

    /**
     * Single-order form of batchConfirmCloudOrder; getCloudOrderPageList lists the unconfirmed
     * cloud orders.
     */
    @POST("order/sale_order/confirm")
    Observable<ApiVoidResp> confirmCloudOrder(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped for this call only.
     */
    @POST("/corp/server/ping")
    Observable<ApiVoidResp> checkServerError(@Body RequestBody body);


    /**
     * PrintPickOrderReq is also the body of getPickOrderPicJson, which posts it to the
     * picking-order picture path.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/picking_order/save")
    Observable<ApiVoidResp> cloudPrintPrintPickOrder(@Body PrintPickOrderReq printPickOrderReq);

    /**
     * Returns CheckRechargeScanResp. checkRecharge posts to the sibling check path and reports
     * status only.
     */
    @POST("corp/service/check_scan")
    Observable<ApiResp<CheckRechargeScanResp>> checkRechargeScan(@Body RequestBody body);

    /**
     * 校验开单套餐是否可以充值
     */
    @POST("corp/service/check")
    Observable<ApiVoidResp> checkRecharge(@Body RequestBody body);

    /**
     * SaaS：云配送
     **/
    @POST("dvy/delivery/create_delivery_order")
    Observable<ApiResp<CommonResponse>> createDeliveryOrder(@Body CreateDvyOrderReq request);

    /**
     * 开单保存草稿，创建配送单
     */
    @POST("dvy/delivery/create_delivery_draft")
    Observable<ApiResp<CommonResponse>> createDeliveryDraft(@Body CreateDvyOrderReq request);

    /**
     * Returns a Long. splitCloudOrder splits cloud orders with a raw body and no payload.
     */
    @POST("order/sale_order/draft_split")
    Observable<ApiResp<Long>> draftSplitOrder(@Body DraftSplitOrderReq req);

    /**
     * Raw-body removal of a distribution record added by addDistribute.
     */
    @POST("order/order_extend/delete_distribute")
    Observable<ApiVoidResp> deleteDistribute(@Body RequestBody body);

    /**
     * Deletes the cart itself. deleteShoppingCartProduct removes single products, and
     * resetShoppingCart returns a ShoppingCart.
     */
    @POST("order/shopping_cart/delete")
    Observable<ApiVoidResp> deleteShoppingCart(@Body RequestBody body);

    /**
     * Draft removal with a status-only result.
     */
    @POST("order/sale_order/delete_draft")
    Observable<ApiVoidResp> deleteDraft(@Body RequestBody body);

    /**
     * Returns UpdateOrderProductResp, the same type updateShoppingCartProduct decodes, so one
     * response handler can serve removals and edits.
     */
    @POST("order/shopping_cart/product/delete")
    Observable<ApiResp<UpdateOrderProductResp>> deleteShoppingCartProduct(@Body RequestBody body);

    /**
     * Returns the whole StockShoppingCart after the removal, unlike the sale cart, which returns
     * UpdateOrderProductResp.
     */
    @POST("stockorder/stockorder_cart/delete_product")
    Observable<ApiResp<StockShoppingCart>> deleteStockShoppingCartProduct(@Body RequestBody body);

    /**
     * Returns the whole TransferCart after the removal.
     */
    @POST("transfer/transfer_order_cart/delete_product")
    Observable<ApiResp<TransferCart>> deleteTransferOrderProduct(@Body RequestBody body);

    /**
     * Returns an AccessoryCartEntity, like the other accessory cart changes.
     */
    @POST("transfer/accessory_cart/product/delete")
    Observable<ApiResp<AccessoryCartEntity>> deleteAccessoryCartProduct(@Body RequestBody body);

    /**
     * Returns a RepairCartEntity, matching the other repair cart changes.
     */
    @POST("salesbooster/repair_cart/product/delete")
    Observable<ApiResp<RepairCartEntity>> deleteRepairCartProduct(@Body RequestBody body);

    /**
     * Marked deprecated, so call sites get a compiler warning. deleteSpecInfo posts to the
     * basis_info spec_info_delete path with the same raw body and result types.
     */
    @POST("product/spec_info_delete")
    @Deprecated
    Observable<ApiVoidResp> delSpec(@Body RequestBody body);

    /**
     * basis_info form of the spec delete; specInfoEdit and optSpecStatus use the same prefix.
     */
    @POST("product/basis_info/spec_info_delete")
    Observable<ApiVoidResp> deleteSpecInfo(@Body RequestBody body);

    /**
     * checkDeleteProAttrConst returns an Integer product count from the product_count path under
     * the same pro_attr_const name; saveProAttrConst does the writes.
     */
    @POST("product/basis_info/delete/pro_attr_const")
    Observable<ApiVoidResp> deleteProAttrConst(@Body RequestBody body);

    /**
     * checkCategoryReference returns a ValidateResult for the reference check; this delete reports
     * status only.
     */
    @POST("product/category/delete")
    Observable<ApiVoidResp> delCategory(@Body RequestBody body);

    /**
     * Wraps CheckAddUnitRuleResp; the write itself goes through addOrUpdateUnitRule.
     */
    @POST("corp/default_unit_rule/count_check")
    Observable<ApiResp<CheckAddUnitRuleResp>> checkUnitRuleCount(@Body RequestBody body);

    /**
     * Status-only unit rule removal.
     */
    @POST("corp/default_unit_rule/delete")
    Observable<ApiVoidResp> deleteUnitRule(@Body RequestBody body);

    /**
     * Copying a sale order returns a ShoppingCart, the type the sale cart calls work with.
     */
    @POST("order/sale_order/copy_order")
    Observable<ApiResp<ShoppingCart>> copyOrder(@Body RequestBody body);

    /**
     * Status-only completion under the delivery express prefix.
     */
    @POST("dvy/delivery/express/distribute_complete")
    Observable<ApiVoidResp> distributeComplete(@Body RequestBody body);

    //删除加工合作关系
    @POST("salesbooster/prod_supplier_process_relation/delete")
    Observable<ApiVoidResp> delSupplierForProcess(@Body RequestBody body);

    /**
     * Removes a process record created by addProcess.
     */
    @POST("salesbooster/prod_process/delete")
    Observable<ApiVoidResp> deleteProcess(@Body RequestBody body);

    /**
     * Single-label sibling of batchCloudLabelPrint. It uses GenPrintLabelRequest instead of the
     * batch request and carries no timeout headers.
     */
    @POST("prt/product_label/generate_by_yun")
    Observable<ApiResp<Boolean>> cloudPrintLabel(@Body GenPrintLabelRequest body);

    /**
     * Returns MergeCorporation. staffAllData reads MergeStaff under the same merge prefix.
     */
    @POST("corp/merge/corp_all")
    Observable<ApiResp<MergeCorporation>> corpAllData(@Body RequestBody body);

    /**
     * Returns TradersAndProductsResp under the rela prefix.
     */
    @POST("corp/rela/count_traders_and_products")
    Observable<ApiResp<TradersAndProductsResp>> countTradersAndProducts(@Body RequestBody body);

    //校验商品
    @POST("dvy/delivery/sale_order/check_product_warehouse")
    Observable<ApiRespList<DvyProductBatchWarehouse>> checkProductWarehouse(@Body RequestBody body);

    /**
     * Takes CheckProductNameAndNumber and returns an ApiResp<Boolean>.
     */
    @POST("product/product_v2/query/product_info_exists")
    Observable<ApiResp<Boolean>> checkProductNameExists(@Body CheckProductNameAndNumber request);

    /**
     * CorpPromotion wrapped in ApiResp.
     */
    @POST("corp/corporation/show/corp_no_annual_fee")
    Observable<ApiResp<CorpPromotion>> checkPromotionStatus(@Body RequestBody body);

    // rfid
    @POST("product/product_rfid/clear_by_product")
    Observable<ApiResp<Boolean>> clearProductRfidByProduct(@Body ProductRfidClearReq body);

    /**
     * Status-only removal from the visit list that getVisitorPageList reads.
     */
    @POST("crm/customer/corp/store/del_visit_list")
    Observable<ApiVoidResp> deleteTourist(@Body RequestBody body);

    /**
     * Removes a fast order of the kind getFastOrders lists.
     */
    @POST("stockorder/fast_order/delete_fast_order")
    Observable<ApiVoidResp> delFastOrder(@Body RequestBody body);

    // 删除配送单挂起锁记录
    @POST("dvy/delivery/del_delivery_lock")
    Observable<ApiVoidResp> delDeliveryLock(@Body RequestBody body);

    // 合并配送单
    @POST("dvy/delivery/check_merge_delivery")
    Observable<ApiResp<CheckMergeDeliveryTaskResp>> checkMergeDelivery(@Body RequestBody body);

    // 完成合并配送单
    @POST("dvy/delivery/complete_merge_delivery")
    Observable<ApiVoidResp> completeMergeDelivery(@Body RequestBody body);


    /**
     * Confirms a draft and returns ConfirmOrderResp; deleteDraft removes drafts instead.
     */
    @POST("order/sale_order/confirm_draft")
    Observable<ApiResp<ConfirmOrderResp>> confirmDraftOrder(@Body RequestBody body);

    /**
     * Raw-body product delete. batchRecycleProduct and getProductRecyclePageList deal with
     * recycled products.
     */
    @POST("product/delete")
    Observable<ApiVoidResp> deleteProduct(@Body RequestBody body);

    /**
     * Batch removal of product batch-stock entries, with status only.
     */
    @POST("product/product_v2/batch_delete_product_batch_stock")
    Observable<ApiVoidResp> deleteProductBatchStock(@Body RequestBody body);

    /**
     * Status-only cloud print of a delivery label.
     */
    @POST("prt/product_label/delivery_label_yun_print")
    Observable<ApiVoidResp> deliverCloudPrint(@Body RequestBody body);

    /**
     * Returns RepeatDraftOrderResp for the repeat-draft check.
     */
    @POST("order/shopping_cart/repeat_draft/check")
    Observable<ApiResp<RepeatDraftOrderResp>> checkRepeatDraftOrder(@Body RequestBody body);

    // 创建盘点单
    @POST("stockorder/stock_inventory/create_inventory_order")
    Observable<ApiResp<InventorySheet>> createInventoryOrder();

    /**
     * Returns ApiResp<Boolean>. delInventoryProduct removes single products and returns the whole
     * InventorySheet.
     */
    @POST("stockorder/stock_inventory/del_inventory_order")
    Observable<ApiResp<Boolean>> delInventoryOrder(@Body RequestBody body);

    // 删除盘单商品
    @POST("stockorder/stock_inventory/del_inventory_product")
    Observable<ApiResp<InventorySheet>> delInventoryProduct(@Body RequestBody body);

    // 提交盘点任务
    @POST("stockorder/stock_inventory/confirm_merge")
    Observable<ApiVoidResp> confirmMergeInventory(@Body ConfirmMergeInventoryReq request);

    /**
     * 校验任务是否被锁
     */
    @POST("dvy/delivery/check_task_lock")
    Observable<ApiResp<CommonResponse>> checkTaskLock(@Body RequestBody body);

    /**
     * Returns ApiResp<Boolean> for removing a work-order product.
     */
    @POST("salesbooster/prod_wo_order_product/delete")
    Observable<ApiResp<Boolean>> delWorkOrderProduct(@Body RequestBody body);

    /**
     * Returns a Boolean, unlike deleteProcess, which returns ApiVoidResp.
     */
    @POST("salesbooster/process_route/delete")
    Observable<ApiResp<Boolean>> deleteProcessRoute(@Body RequestBody body);

    /**
     * Takes DeliSaveOrderReq. submitFastOrder posts a raw body to the stockorder fast_order submit
     * path.
     */
    @POST("third/dl/submit_fast_order")
    Observable<ApiVoidResp> deliSubmitFastOrder(@Body DeliSaveOrderReq body);

    /**
     * delPwd, resetPwd, updatePwd and validatePwd all use corp/staff/password paths with raw
     * bodies.
     */
    @POST("corp/staff/password/delete")
    Observable<ApiVoidResp> delPwd(@Body RequestBody body);

    /**
     * Staff removal with status only.
     */
    @POST("corp/staff/delete")
    Observable<ApiVoidResp> deleteStaff(@Body RequestBody body);

    /**
     * decode and decodeKey share the corp/scene prefix and both take raw bodies; this one returns
     * Decode.
     */
    @POST("corp/scene/decode")
    Observable<ApiResp<Decode>> decode(@Body RequestBody body);

    /**
     * Key form of decode, returning DecodeKey.
     */
    @POST("corp/scene/key/decode")
    Observable<ApiResp<DecodeKey>> decodeKey(@Body RequestBody body);

    /**
     * Every cloud-print order method from here through cloudPrintTransferOrder takes
     * CloudPrintOrderReq, carries the same timeout headers and returns ApiVoidResp; only the path
     * selects the document kind.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/stockInventory/save")
    Observable<ApiVoidResp> cloudPrintStockInventoryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Stock-order variant of the cloud-print calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/stock/save")
    Observable<ApiVoidResp> cloudPrintStockOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Finance-flow variant. getReceiptFlowPicJson sends the same CloudPrintOrderReq type to a
     * picture path.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/flowFinance/save")
    Observable<ApiVoidResp> cloudPrintFlowFinance(@Body CloudPrintOrderReq req);

    /**
     * Accessory-order variant of the cloud-print calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/accessory_order/save")
    Observable<ApiVoidResp> cloudPrintAccessoryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Delivery-order variant of the cloud-print calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/delivery/save")
    Observable<ApiVoidResp> cloudPrintDeliveryOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Repair-order variant of the cloud-print calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/repair_order/save")
    Observable<ApiVoidResp> cloudPrintRepairOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Transfer-order variant of the cloud-print calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/transfer/save")
    Observable<ApiVoidResp> cloudPrintTransferOrder(@Body CloudPrintOrderReq cloudPrintOrderReq);

    /**
     * Takes CorpCloudProductAttrReq; getCloudAttrList reads the attribute list.
     */
    @POST("corp/product/cloud/attr/update")
    Observable<ApiVoidResp> cloudAttrUpdate(@Body CorpCloudProductAttrReq request);

    /**
     * Returns Supplier items inside ApiRespList for the remote-device supplier query.
     */
    @POST("prt/remote_device_supplier/query")
    Observable<ApiRespList<Supplier>> cloudPrinterQuerySupplier(@Body RequestBody body);

    /**
     * Removes a remote device with status only.
     */
    @POST("prt/remote_device/app_delete")
    Observable<ApiVoidResp> deleteRemoteDevice(@Body RequestBody body);

    /**
     * Print template removal. saveTemplate and savePreviewTemplate write templates, and
     * getTemplate and getTemplateList read them.
     */
    @POST("corp/print/template/del")
    Observable<ApiVoidResp> delTemplate(@Body RequestBody body);

    /**
     * Label template removal. addOrUpdateCloudTemplate writes and getCloudTemplateList reads.
     */
    @POST("corp/print/label_template/delete")
    Observable<ApiVoidResp> deleteCloudTemplate(@Body RequestBody body);

    /**
     * Paged sale last-price list. supplierLastPriceDetail sends the same LastPriceDetailReq to the
     * stock path.
     */
    @POST("flow/last_price/sale/list")
    Observable<ApiRespPageList<SaleLastPriceDetail>> customerLastPriceDetail(@Body LastPriceDetailReq request);

    /**
     * The whole CustomerCategory is posted, and a CustomerCategory is returned.
     */
    @POST("crm/customer_category/create_or_update")
    Observable<ApiResp<CustomerCategory>> createOrUpdateCustomerCategory(@Body CustomerCategory category);

    /**
     * Delete also sends a whole CustomerCategory, so callers can pass the object they listed.
     */
    @POST("crm/customer_category/delete")
    Observable<ApiResp<Boolean>> deleteCustomerCategory(@Body CustomerCategory category);

    /**
     * Status-only removal of a customer company.
     */
    @POST("crm/customer_company/delete")
    Observable<ApiVoidResp> deleteCustomerCompany(@Body RequestBody body);

    /**
     * checkCloseCustomerTag counts the tag's uses on its own path; this call deletes.
     */
    @POST("crm/customer_tag/delete")
    Observable<ApiVoidResp> deleteCustomerTag(@Body RequestBody body);

    /**
     * Address removal. addOrUpdateCustomerAddress writes addresses and getCustomerAddressList
     * reads them.
     */
    @POST("crm/customer/delete_address")
    Observable<ApiVoidResp> deleteCustomerAddress(@Body RequestBody body);

    /**
     * Reverse of addCustomExpress.
     */
    @POST("order/express/delete_custom_express")
    Observable<ApiVoidResp> deleteCustomExpress(@Body RequestBody body);

    /**
     * Order-express removal with status only.
     */
    @POST("order/express/delete_order_express")
    Observable<ApiVoidResp> deleteOrderExpress(@Body RequestBody body);

    /**
     * Removes a custom flow saved by saveCustomFlow.
     */
    @POST("flow/financeflow/delete_custom_flow")
    Observable<ApiVoidResp> deleteCustomFlow(@Body RequestBody body);

    /**
     * Removes a flow type added by addFlowType.
     */
    @POST("corp/finance_flow_type/delete")
    Observable<ApiVoidResp> deleteFlowType(@Body RequestBody body);

    /**
     * Pay type removal. addPayType and updatePayType send the PayType object.
     */
    @POST("corp/pay_type/delete")
    Observable<ApiVoidResp> delPayType(@Body RequestBody body);

    /**
     * Removes a point rule saved by savePointRule.
     */
    @POST("salesbooster/point/rule/del")
    Observable<ApiVoidResp> delPointRule(@Body RequestBody body);

    /**
     * Returns CloseWarehouseResp; the status change itself goes through updateWarehouseStatus.
     */
    @POST("corp/warehouse/check_close")
    Observable<ApiResp<CloseWarehouseResp>> checkStopWarehouse(@Body RequestBody body);

    /**
     * Takes DlBatchUpdateBasePriceReq and returns status only.
     */
    @POST("product/dl_batch/update_price")
    Observable<ApiVoidResp> dlBatchUpdatePrice(@Body DlBatchUpdateBasePriceReq basePriceReq);

    //没有下载完成的任务数
    @POST("task/task_app/doing_count")
    Observable<ApiResp<Integer>> downloadTaskDoingCount(@Body RequestBody body);

    /**
     * Removes a download task. loadDownloadTaskList lists tasks, and downloadTaskDoingCount counts
     * those not yet finished.
     */
    @POST("task/task_app/delete")
    Observable<ApiVoidResp> deleteDownloadTask(@Body RequestBody body);

    /**
     * Submit step matching checkCreateTask, with the same request type.
     */
    @POST("stockorder/stock_part/order/create")
    Observable<ApiResp<CommonResponse>> createInStockTask(@Body CreateInStockTaskReq createInStockTaskReq);

    /**
     * The StorageLocation body returns a Long. updateStorageLocation sends the same type and
     * returns a Boolean.
     */
    @POST("product/storage_location/create")
    Observable<ApiResp<Long>> createStorageLocation(@Body StorageLocation storageLocation);

    /**
     * Same path as batchCustomLabelPrint, with a different request type and item type.
     */
    @POST("prt/custom_label/custom_label_print")
    Observable<ApiRespList<LabelPrintData>> customLabelPrint(@Body GenPrintLabelRequest requestBody);

    /**
     * destroyDataCheck returns DestroyDataCheckRes from the check path; this call returns
     * CommonResponse.
     */
    @POST("corp/corporation/destroy_data")
    Observable<ApiResp<CommonResponse>> destroyData(@Body RequestBody body);

    /**
     * Check path paired with destroyData.
     */
    @POST("corp/corporation/destroy_data_check")
    Observable<ApiResp<DestroyDataCheckRes>> destroyDataCheck(@Body RequestBody body);

    /**
     * Takes EditBatchStockRequest and returns status only.
     */
    @POST("product/update/sku_batch_no_stock")
    Observable<ApiVoidResp> editBatchStock(@Body EditBatchStockRequest body);

    /**
     * Starting an edit returns the order as a ShoppingCart. updateOrder submits the edited order
     * with AddSaleOrderReq.
     */
    @POST("order/sale_order/start_edit")
    Observable<ApiResp<ShoppingCart>> editOrder(@Body RequestBody body);

    /**
     * Transfer form of editOrder, returning TransferCart; updateTransferOrder submits the edit.
     */
    @POST("transfer/transfer_order/start_edit")
    Observable<ApiResp<TransferCart>> editTransferOrder(@Body RequestBody body);

    /**
     * Status-only admin exchange.
     */
    @POST("corp/staff/exchange_admin")
    Observable<ApiVoidResp> exchangeAdmin(@Body RequestBody body);

    /**
     * Decodes ExchangeResp under auth/app.
     */
    @POST("auth/app/exchange")
    Observable<ApiResp<ExchangeResp>> exchangeToken(@Body RequestBody body);

    /**
     * Returns ApiResp<Boolean>.
     */
    @POST("stockorder/stock_inventory/exist_relation_product")
    Observable<ApiResp<Boolean>> existRelationProduct(@Body RequestBody body);

    /**
     * Takes StorageLocationQrCodeExportRequest and returns a String payload.
     */
    @POST("task/product_task/export_product_storage_location_qrcode")
    Observable<ApiResp<String>> exportStorageLocationQrCode(@Body StorageLocationQrCodeExportRequest body);

    /**
     * ApiRespExtPageList pairs CopyProduct page items with a CopyProductExt part; getCopySetting
     * and setCopySetting use the same cp prefix.
     */
    @POST("product/cp/product/fast_cp_product_list")
    Observable<ApiRespExtPageList<CopyProduct, CopyProductExt>> fastCpProductList(@Body FastCpProductRequest body);

    /**
     * Status-only finance flow confirmation.
     */
    @POST("flow/financeflow/confirm")
    Observable<ApiVoidResp> financeFlowConfirm(@Body RequestBody body);

    /**
     * Returns the CloudPrinter found by the device-number path.
     */
    @POST("prt/remote_device/get_device_by_no")
    Observable<ApiResp<CloudPrinter>> findCloudPrinter(@Body RequestBody body);

    // AI智能
    @POST("salesbooster/img/find_product_crossborder")
    Observable<ApiRespList<AiProduct>> findProductCrossBorderFromImg(@Body AiProductReq body);

    /**
     * Returns a list of AiProduct. findProductFromImgV2 sends the same AiProductReq and returns a
     * single ProductExtend.
     */
    @POST("salesbooster/img/find_product")
    Observable<ApiRespList<AiProduct>> findProductFromImg(@Body AiProductReq body);

    /**
     * V2 of findProductFromImg, decoding one ProductExtend instead of a list.
     */
    @POST("salesbooster/img/find_product_v2")
    Observable<ApiResp<ProductExtend>> findProductFromImgV2(@Body AiProductReq body);

    /**
     * genProductLabelV2 posts the same GenPrintLabelRequest to the v2 path with the same result
     * type.
     */
    @POST("prt/product_label/generate")
    Observable<ApiRespList<LabelPrintData>> genProductLabel(@Body GenPrintLabelRequest body);

    /**
     * Differs from genProductLabel only in its path.
     */
    @POST("prt/product_label/generate_v2")
    Observable<ApiRespList<LabelPrintData>> genProductLabelV2(@Body GenPrintLabelRequest body);

    ///配件单
    @POST("transfer/accessory_cart/query")
    Observable<ApiResp<AccessoryCartEntity>> getAccessoryCart(@Body RequestBody body);

    /**
     * Paged cart products through AccessoryCartPageRequest; getAccessoryCart returns the cart
     * header.
     */
    @POST("transfer/accessory_cart/product/list_by_page")
    Observable<ApiRespPageList<ProductExtend>> getAccessoryCartProducts(@Body AccessoryCartPageRequest body);

    /**
     * Single accessory order as AccessoryOrderEntity; getAccessoryOrderList returns the same type
     * in pages.
     */
    @POST("transfer/accessory_order/get")
    Observable<ApiResp<AccessoryOrderEntity>> getAccessoryOrderDetail(@Body RequestBody body);

    /**
     * Takes AccessoryOrderPageRequest and returns paged AccessoryOrderEntity.
     */
    @POST("transfer/accessory_order/list_by_page")
    Observable<ApiRespPageList<AccessoryOrderEntity>> getAccessoryOrderList(@Body AccessoryOrderPageRequest body);

    /**
     * Operation records come back as ApiRespList even though the request is a page request type.
     */
    @POST("transfer/accessory_order/operation/list_by_page")
    Observable<ApiRespList<AccessoryOperationEntity>> getAccessoryOrderOperateRecord(@Body AccessoryOrderOperatePageRequest body);

    /**
     * Accessory variant of the picture calls that take WebPrinter, return WebPrintBase64Res and
     * carry the timeout headers.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/accessory_order/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getAccessoryOrderPicJson(@Body WebPrinter body);

    /**
     * Paged products of one accessory order through PageAccessoryOrderProductReq.
     */
    @POST("transfer/accessory_order/product/list_by_page")
    Observable<ApiRespPageList<ProductExtend>> getAccessoryOrderProductList(@Body PageAccessoryOrderProductReq body);

    /**
     * ProductPageRequest also drives the sale, stock, transfer and repair product lists.
     */
    @POST("product/accessory_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getAccessoryProductPageList(@Body ProductPageRequest body);

    /**
     * Returns AgentStaff. queryAgentStaffPhone decodes the same type from a cloud_store path.
     */
    @POST("basic/agent/staff/query_by_id")
    Observable<ApiResp<AgentStaff>> getAgentStaff(@Body RequestBody body);

    /**
     * Takes PropertiesRequest and returns a list of Properties.
     */
    @POST("basic/get_basic_application_properties")
    Observable<ApiRespList<Properties>> getAppProperties(@Body PropertiesRequest body);

    /**
     * Returns a plain List of BatchAddGroupResp inside ApiResp.
     */
    @POST("order/shopping_cart/product/batch_add/get_group")
    Observable<ApiResp<List<BatchAddGroupResp>>> getBatchAddGroup(@Body BatchAddGroupReq body);

    /**
     * Paged BulletinStaffMsg list through BulletinListReq.
     */
    @POST("basic/bulletin/msg/page_list")
    Observable<ApiRespPageList<BulletinStaffMsg>> getBulletinList(@Body BulletinListReq listReq);

    ///品类
    @POST("product/category/list")
    Observable<ApiRespList<Category>> getCategoryList(@Body RequestBody body);

    //按品类查询商品数量
    @POST("product/search/category/count")
    Observable<ApiRespList<Category>> getCategoryProductCount(@Body RequestBody body);

    /**
     * City level of the region lists. getProvinceList and getDistrictList read the other levels,
     * and syncCity is the offline form.
     */
    @POST("basic/city/list")
    Observable<ApiRespList<City>> getCityList(@Body RequestBody body);

    /**
     * Cloud attribute list written by cloudAttrUpdate.
     */
    @POST("corp/product/cloud/attr/list")
    Observable<ApiRespList<ProAttrEntity>> getCloudAttrList(@Body RequestBody body);

    /**
     * Takes the same CloudOrderPageRequest as getCloudOrderPageList and returns only an Integer
     * count.
     */
    @POST("order/sale_order/query/unconfirm_cloud_count")
    Observable<ApiResp<Integer>> getCloudOrderCount(@Body CloudOrderPageRequest body);

    /**
     * Paged unconfirmed cloud orders; confirmCloudOrder and batchConfirmCloudOrder confirm them.
     */
    @POST("order/sale_order/query/unconfirm_cloud")
    Observable<ApiRespPageList<Order>> getCloudOrderPageList(@Body CloudOrderPageRequest body);

    //查询打印设备列表
    @POST("prt/remote_device/list")
    Observable<ApiRespList<CloudPrinter>> getCloudPrinterList(@Body RequestBody body);

    /**
     * Returns PrintTemplate items for the cloud store.
     */
    @POST("corp/print/template/cloud_store/list")
    Observable<ApiRespList<PrintTemplate>> getCloudStoreTemplateList(@Body RequestBody body);

    /**
     * Label templates. getLocalLabelTemplateList reads a local list of the same type.
     */
    @POST("corp/print/label_template/list")
    Observable<ApiRespList<LabelPrintTemplate>> getCloudTemplateList(@Body RequestBody body);

    ///查询集群配置
    @Headers({"BASE_URL_TYPE: clusterConfig", "PATH: config/cluster/config", "CONNECT_TIMEOUT: 3000", "READ_TIMEOUT: 3000", "WRITE_TIMEOUT: 3000",})
    @POST("config/cluster/config")
    Observable<ApiResp<ClusterConfigResp>> getClusterConfig(@Body RequestBody body);

    ///获取组装品库存
    @POST("product/product_combine/query/combine_assembly_stock")
    Observable<ApiRespList<ProductSkuStock>> getCombineAssemblyStock(@Body RequestBody body);

    //客户管理
    @POST("crm/customer_company/query_members")
    Observable<ApiRespExtendList<Customer, CompanyMembersStatistics>> getCompanyMembers(@Body RequestBody body);

    /**
     * Returns CpProductSettingEntity; setCopySetting writes through SetCopySettingModel.
     */
    @POST("product/cp/product/get_copy_setting")
    Observable<ApiResp<CpProductSettingEntity>> getCopySetting(@Body RequestBody body);

    /**
     * Returns a plain List of CorpAttr inside ApiResp; upsertCorpAttr writes.
     */
    @POST("corp/corp_attr/get")
    Observable<ApiResp<List<CorpAttr>>> getCorpAttrList(@Body RequestBody body);

    /**
     * basis_info spec list. getSpecList is the deprecated path with the same types.
     */
    @POST("product/basis_info/specification/corporation")
    Observable<ApiRespList<Spec>> getCorpSpecList(@Body RequestBody body);

    /**
     * Returns one SpecDetail, the same type that specInfoEdit sends and returns.
     */
    @POST("product/basis_info/spec/corporation/spec_id")
    Observable<ApiResp<SpecDetail>> getCorpSpecListById(@Body RequestBody body);

    /**
     * Returns the IndustryConfig template for the app.
     */
    @POST("corp/industry_config/get_corp_template_app")
    Observable<ApiResp<IndustryConfig>> getCorpTemplate(@Body RequestBody body);

    /**
     * Returns Corporation. updateCorporation posts the same type and returns CorpRes.
     */
    @POST("corp/corporation/info")
    Observable<ApiResp<Corporation>> getCorporation(@Body RequestBody body);

    /**
     * Multi-cost list whose entries addCorporationMultiCost, updateCorporationMultiCost and
     * batchDeleteCorporationMultiCost change.
     */
    @POST("corp/corp_multi_cost/list")
    Observable<ApiRespList<CorporationMultiCost>> getCorporationMultiCostList(@Body RequestBody body);

    /**
     * Multi-price list whose order sortCorporationMultiPrice changes.
     */
    @POST("corp/corp_multi_price/list")
    Observable<ApiRespList<CorporationMultiPrice>> getCorporationMultiPriceList(@Body RequestBody body);

    /**
     * Returns CorporationSetting. updateCorporationSetting, updateCorporationNumberDim and
     * updateSaleStock send that type back.
     */
    @POST("corp/corporation/setting/list")
    Observable<ApiResp<CorporationSetting>> getCorporationSetting(@Body RequestBody body);

    ///国家/地区列表
    @POST("basic/country/list")
    Observable<ApiRespList<Country>> getCountryList();

    /**
     * ApiRespExt pairs the Product with a list of the nested ProductSetting.Attr type.
     */
    @POST("product/cp/product/cp_product_detail")
    Observable<ApiRespExt<Product, List<ProductSetting.Attr>>> getCpProduct(@Body RequestBody body);

    /**
     * Currency list from the v2 path.
     */
    @POST("basic/currency/list_v2")
    Observable<ApiRespList<Currency>> getCurrencyList(@Body RequestBody body);

    /**
     * RankPageRequest also drives getProdStatPageList and getStaffStatPageList.
     */
    @POST("stats/stats/query_by_customer")
    Observable<ApiRespPageList<CustomerStat>> getCustStatPageList(@Body RankPageRequest body);

    /**
     * Returns CustomCloudInfo.
     */
    @POST("corp/mini_custom/litter_info")
    Observable<ApiResp<CustomCloudInfo>> getCustomCloudInfo(@Body RequestBody body);

    /**
     * Returns FlowerCodeIdResp, the type getFlowCodeId also returns from the sibling encode path.
     */
    @POST("corp/wx_code/encode_custom")
    Observable<ApiResp<FlowerCodeIdResp>> getCustomCodeId(@Body RequestBody body);

    /**
     * Takes DeliveryPrintInfoReq like getDeliverPrintInfo; both return a List of String.
     */
    @POST("prt/custom_label/custom_delivery_label_print")
    Observable<ApiResp<List<String>>> getCustomDeliverPrintInfo(@Body DeliveryPrintInfoReq body);

    /**
     * Single customer query. updateCustomer sends a Customer back, and addCustomer registers one.
     */
    @POST("crm/customer/customer/query")
    Observable<ApiResp<Customer>> getCustomer(@Body RequestBody body);

    // 查询客户收货地址
    @POST("crm/customer/query_customer_address_info")
    Observable<ApiRespList<CustomerAddressBean>> getCustomerAddressList(@Body RequestBody body);

    /**
     * BalanceFlowPageRequest is also the body of getSupplierBalanceFlowPageList.
     */
    @POST("flow/financeflow/customer_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerBalanceFlowPageList(@Body BalanceFlowPageRequest body);

    //查询客户信息
    @POST("crm/customer_company/query")
    Observable<ApiResp<CustomerCompany>> getCustomerCompany(@Body RequestBody body);

    /**
     * DebtFlowPageRequest is also the body of getSupplierDebtFlowPageList on the stock-order path.
     */
    @POST("order/sale_order/debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerDebtFlowPageList(@Body DebtFlowPageRequest body);

    /**
     * Order-detail form of the customer finance lists, decoding CustomerFinanceEntity pages.
     */
    @POST("flow/financeflow/customer_finance_order_detail_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderDetailPageList(@Body FinanceFlowPageRequest body);

    /**
     * Order form of the customer finance lists.
     */
    @POST("flow/financeflow/customer_finance_order_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderPageList(@Body FinanceFlowPageRequest body);

    /**
     * Returns FinanceFlow pages rather than CustomerFinanceEntity.
     */
    @POST("flow/financeflow/customer_finance")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerFinanceFlowPageList(@Body FinanceFlowPageRequest body);

    /**
     * Same CustomerPageRequest as getCustomerPageList, but returns only a List<Long>, so a caller
     * can act on every match without paging through full customers.
     */
    @POST("crm/customer/search_return_ids")
    Observable<ApiResp<List<Long>>> getCustomerIdList(@Body CustomerPageRequest body);

    /**
     * Paged customers from the v2 path; getCustomerPageSum sends the same request for totals.
     */
    @POST("crm/customer/customer/query_by_page_v2")
    Observable<ApiRespPageList<Customer>> getCustomerPageList(@Body CustomerPageRequest body);

    /**
     * Totals for the same CustomerPageRequest filter.
     */
    @POST("crm/customer/customer/query_sum")
    Observable<ApiResp<CustomerSum>> getCustomerPageSum(@Body CustomerPageRequest body);

    /**
     * Returns CustomerPoint; getOrderUsePoint decodes the same type for an order.
     */
    @POST("salesbooster/point/customer/account")
    Observable<ApiResp<CustomerPoint>> getCustomerPoint(@Body RequestBody body);

    ///获取客户类别列表
    @POST("corp/product/get/customer_rela_type")
    Observable<ApiRespList<CustomerRelaType>> getCustomerRelaTypeList(@Body RequestBody body);

    /**
     * Customer tag list; addOrUpdateCustomerTag and deleteCustomerTag change it.
     */
    @POST("crm/customer_tag/list")
    Observable<ApiRespList<CustomerTag>> getCustomerTagList(@Body RequestBody body);

    /**
     * Returns CustomerTagUseRes.
     */
    @POST("crm/customer_tag/used_customer_count")
    Observable<ApiResp<CustomerTagUseRes>> getCustomerTagUse(@Body RequestBody body);

    /**
     * Returns CustomerTradeCollect; getSupplierTrade is the supplier form.
     */
    @POST("crm/customer/customer/finance")
    Observable<ApiResp<CustomerTradeCollect>> getCustomerTrade(@Body RequestBody body);

    /**
     * DebtOrderPageRequest is also the body of getDebtStockOrder.
     */
    @POST("order/sale_order/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtSaleOrder(@Body DebtOrderPageRequest body);

    /**
     * Stock-order form of getDebtSaleOrder.
     */
    @POST("stockorder/stockorder/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtStockOrder(@Body DebtOrderPageRequest body);

    /**
     * Returns a List of String; getCustomDeliverPrintInfo uses the custom label path.
     */
    @POST("prt/product_label/delivery_label_print")
    Observable<ApiResp<List<String>>> getDeliverPrintInfo(@Body DeliveryPrintInfoReq body);

    /**
     * getElectronicBill, getTransferElectronicBill and getStockElectronicBill return the same
     * ElectronicBillResp with the same headers; stockPartOrderElectronic returns it without them.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("dvy/delivery/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getDeliveryElectronicBill(@Body RequestBody body);

    /**
     * Returns one DeliveryOrder.
     */
    @POST("dvy/delivery/one_delivery_order")
    Observable<ApiResp<DeliveryOrder>> getDeliveryOrder(@Body RequestBody body);

    /**
     * Detail items as an ApiRespList; getDeliveryOrderDetailPage returns them in pages.
     */
    @POST("dvy/delivery/delivery_order_detail")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryOrderDetail(@Body RequestBody body);

    /**
     * Paged form through DeliveryOrderDetailPageRequest.
     */
    @POST("dvy/delivery/delivery_order_detail_page")
    Observable<ApiRespPageList<DvyProductExtend>> getDeliveryOrderDetailPage(@Body DeliveryOrderDetailPageRequest body);

    /**
     * Delivery variant of the WebPrinter picture calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/delivery/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getDeliveryOrderPicJson(@Body WebPrinter body);

    /**
     * DeliveryTaskPageRequest is also the body of getPageDeliveryTask, so the totals match the
     * listed filter.
     */
    @POST("dvy/delivery/delivery_task_sum")
    Observable<ApiResp<DeliveryStatisticsResp>> getDeliveryStatistics(@Body DeliveryTaskPageRequest body);

    /**
     * Returns one Delivery task.
     */
    @POST("dvy/delivery/one_delivery_task")
    Observable<ApiResp<Delivery>> getDeliveryTask(@Body RequestBody body);

    /**
     * ApiRespExt carries the item list together with a SortEntity.
     */
    @POST("dvy/delivery/delivery_task_detail")
    Observable<ApiRespExt<List<DvyProductExtend>, SortEntity>> getDeliveryTaskDetail(@Body RequestBody body);

    /**
     * Decodes a plain ApiRespList, not a page list.
     */
    @POST("dvy/delivery/delivery_task_detail_page")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryTaskDetailPage(@Body RequestBody body);

    /**
     * Delivery templates as PrintTemplate items.
     */
    @POST("corp/print/label_template/delivery_template_list")
    Observable<ApiRespList<PrintTemplate>> getDeliveryTemplateList(@Body RequestBody body);

    /**
     * District level of the region lists; syncDistrict is the offline form.
     */
    @POST("basic/district/list")
    Observable<ApiRespList<District>> getDistrictList(@Body RequestBody body);

    /**
     * The export calls with this header value return a String payload in ApiResp.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/order_task/export_saleorder_table_app")
    Observable<ApiResp<String>> getDownFormUrl(@Body DownFromRequest body);

    /**
     * Sale-order electronic bill.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("order/sale_order/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getElectronicBill(@Body RequestBody body);

    //查询快递公司
    @POST("order/express/query_express_corp")
    Observable<ApiRespList<ExpressInfo>> getExpressCorp(@Body RequestBody body);

    /**
     * Takes the generic PageRequest and returns paged ExpressInfo; getExpressCorp returns an
     * unpaged list.
     */
    @POST("third/express/list_express_corp")
    Observable<ApiRespPageList<ExpressInfo>> getExpressCorpList(@Body PageRequest body);

    /**
     * Returns the fast order as an Order; getPreFastOrderDetail uses the pre_ path.
     */
    @POST("stockorder/fast_order/fast_order_detail")
    Observable<ApiResp<Order>> getFastOrderDetail(@Body RequestBody body);

    /**
     * Paged products of a fast order through FastOrderDetailRequest.
     */
    @POST("stockorder/fast_order/page_fast_order_product")
    Observable<ApiRespPageList<ProductExtend>> getFastOrderDetailProducts(@Body FastOrderDetailRequest request);


    /**
     * Paged fast orders through PageRequest.
     */
    @POST("stockorder/fast_order/page_fast_order")
    Observable<ApiRespPageList<Order>> getFastOrders(@Body PageRequest request);


    /**
     * Returns a String from the export path.
     */
    @POST("task/customer_task/export_customer_finance_and_sale_order_app")
    Observable<ApiResp<String>> getFinanceFlowDownFromUrl(@Body FinanceFlowPageRequest request);

    /**
     * Returns a String from the share check path.
     */
    @POST("flow/financeflow/share_customer_check")
    Observable<ApiResp<String>> getFinanceFlowShareUrl(@Body FinanceFlowPageRequest request);

    /**
     * Finance picture call with a raw body instead of WebPrinter.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getFinancePicJson(@Body RequestBody body);


    /**
     * Returns AiProductQuota.
     */
    @POST("salesbooster/corp_limit/get")
    Observable<ApiResp<AiProductQuota>> getFindProductQuota(@Body RequestBody body);

    /**
     * Typed FlowerCodeIdReq body. getCustomCodeId posts a raw body to the encode_custom path.
     */
    @POST("corp/wx_code/encode")
    Observable<ApiResp<FlowerCodeIdResp>> getFlowCodeId(@Body FlowerCodeIdReq request);

    /**
     * Same path and types as getFlowPrintInfoEn; only the language header differs.
     */
    @POST("flow/financeflow/print_detail/query")
    Observable<ApiResp<FlowPrintInfo>> getFlowPrintInfo(@Body RequestBody body);


    /**
     * The fixed kp-language header with value en_US is added to this request alone; body and
     * result match getFlowPrintInfo.
     */
    @POST("flow/financeflow/print_detail/query")
    @Headers("kp-language: en_US")
    Observable<ApiResp<FlowPrintInfo>> getFlowPrintInfoEn(@Body RequestBody body);

    /**
     * Returns CustomFlowType items; syncCustomFlowType returns the same type offline.
     */
    @POST("corp/finance_flow_type/list")
    Observable<ApiRespList<CustomFlowType>> getFlowTypeList(@Body RequestBody body);

    /**
     * Takes FundPageRequest and returns FinanceFlow pages.
     */
    @POST("flow/financeflow/search/merge/param")
    Observable<ApiRespPageList<FinanceFlow>> getFundPageList(@Body FundPageRequest request);

    /**
     * Returns the nested InStockSummary.InStockSummaryEntity type; getInStockSummary returns the
     * enclosing InStockSummary.
     */
    @POST("stats/stats/stock/query_stock_order_detail")
    Observable<ApiRespList<InStockSummary.InStockSummaryEntity>> getInStockParticular(@Body RequestBody body);

    /**
     * Returns the enclosing InStockSummary.
     */
    @POST("stats/stats/stock/query_stock_order_stats")
    Observable<ApiResp<InStockSummary>> getInStockSummary(@Body RequestBody body);

    /**
     * Returns InStockTaskBean.
     */
    @POST("stockorder/stock_part/task/query")
    Observable<ApiResp<InStockTaskBean>> getInStockTaskBean(@Body RequestBody body);

    /**
     * Returns StockPartTaskProductExtend items as an ApiRespList; stockPartProductPageList returns
     * them as a plain List.
     */
    @POST("stockorder/stock_part/task_product/query")
    Observable<ApiRespList<StockPartTaskProductExtend>> getInStockTaskProduct(@Body RequestBody body);

    /**
     * Income flow detail. getPayFlowDetail reads the same FinanceFlow type from the
     * stockfinanceflow path.
     */
    @POST("flow/financeflow/query/id")
    Observable<ApiResp<FinanceFlow>> getIncomeFlowDetail(@Body RequestBody body);

    /**
     * Takes FinancePageRequest, like getPayFlowPageList.
     */
    @POST("flow/financeflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getIncomeFlowPageList(@Body FinancePageRequest request);

    /**
     * Returns IndustryImage items.
     */
    @POST("corp/meta_data/industry_image")
    Observable<ApiRespList<IndustryImage>> getIndustryImage(@Body RequestBody body);

    /**
     * No parameter, so Retrofit sends this POST with an empty request body.
     */
    @POST("basic/sys_industry/list")
    Observable<ApiRespList<Industry>> getIndustryList();

    /**
     * Returns a String from the generate path.
     */
    @POST("corp/qrcode/generate_qr_code")
    Observable<ApiResp<String>> getKPMiniFlowCode(@Body RequestBody body);

    /**
     * Returns a String from the encode path.
     */
    @POST("corp/qrcode/encode")
    Observable<ApiResp<String>> getKPMiniScene(@Body RequestBody body);

    /**
     * Returns KPMiniToken.
     */
    @POST("auth/base/kp_mini_token")
    Observable<ApiResp<KPMiniToken>> getKPMiniToken(@Body RequestBody body);


    /**
     * Returns Kp6PrintSetting.
     */
    @POST("corp/staff/print_settings")
    Observable<ApiResp<Kp6PrintSetting>> getKp6PrintSetting(@Body RequestBody body);

    /**
     * Takes ProductPageRequest and returns ProductExtend pages.
     */
    @POST("product/buy/list")
    Observable<ApiRespPageList<ProductExtend>> getLastBuyProductPageList(@Body ProductPageRequest request);

    /**
     * Local label templates from the v2 path.
     */
    @POST("corp/print/label_template/local_list_v2")
    Observable<ApiRespList<LabelPrintTemplate>> getLocalLabelTemplateList(@Body RequestBody request);

    /**
     * List form of the LoginCorpResp that checkExitCorp returns singly.
     */
    @POST("auth/app/belong_corporations")
    Observable<ApiRespList<LoginCorpResp>> getLoginCorporations(@Body RequestBody body);


    /**
     * Returns MerchantInfo.
     */
    @POST("basic/pay/merchant_info")
    Observable<ApiResp<MerchantInfo>> getMerchantInfo(@Body RequestBody body);

    /**
     * Takes MergeDeliveryPageRequest like getPageMergeDeliveryTask, but returns a plain List of
     * DvyCustomerExtend.
     */
    @POST("dvy/delivery/merge_delivery_task_by_customer")
    Observable<ApiResp<List<DvyCustomerExtend>>> getMergeDeliveryTaskByCustomer(@Body MergeDeliveryPageRequest request);

    /**
     * Returns MinProgramStatistResp.
     */
    @POST("marketing/min_program_bom/gather_redpack")
    Observable<ApiResp<MinProgramStatistResp>> getMiniProgramStatisticInfo(@Body RequestBody body);

    /**
     * Same FastCpBatchCpProductRequest as batchCpProduct; the String payload is a message.
     */
    @POST("product/cp/product/get_multi_price_message")
    Observable<ApiResp<String>> getMultiPriceMessage(@Body FastCpBatchCpProductRequest paths);

    /**
     * Raw-body picture call with no timeout headers, unlike the WebPrinter picture calls.
     */
    @POST("prt/jolimark_print/product/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getMultiProductShareImage(@Body RequestBody body);

    /**
     * Takes NearLiveRequest and returns ExhibitionPlay pages.
     */
    @POST("marketing/exhibition/get_recommend_live_list")
    Observable<ApiRespPageList<ExhibitionPlay>> getNearLive(@Body NearLiveRequest request);

    /**
     * Returns one Visitor.
     */
    @POST("crm/customer/cloud/store/visitor")
    Observable<ApiResp<Visitor>> getNewVisitor(@Body RequestBody body);

    /**
     * Returns OperationRecord items as a list.
     */
    @POST("order/sale_order/operation/query/list")
    Observable<ApiRespList<OperationRecord>> getOperationRecords(@Body RequestBody body);


    /**
     * ApiRespExt pairs the Order with SaleOrderExt; getStockOrder uses the same SaleOrderExt type
     * next to a StockOrder.
     */
    @POST("order/sale_order/query")
    Observable<ApiRespExt<Order, SaleOrderExt>> getOrder(@Body RequestBody order);

    /**
     * OrderDetailPageRequest is also the body of getStockOrderDetailProducts.
     */
    @POST("order/sale_order/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getOrderDetailProducts(@Body OrderDetailPageRequest request);

    /**
     * Returns FinanceFlow items for one order; getStockOrderPayRecord is the stock form.
     */
    @POST("flow/financeflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getOrderFinanceList(@Body RequestBody body);

    /**
     * Posts to order_scan_pay. The order_micro_pay path is reached through getOrderScanPayInfo, so
     * pick by path, not by name.
     */
    @POST("order/sale_order/order_scan_pay")
    Observable<ApiResp<OrderPayStatusResp>> getOrderMicroPay(@Body RequestBody body);

    /**
     * OrderPageRequest is also the body of getOrderStatistics, so the list and its totals share
     * one filter.
     */
    @POST("order/sale_order/query_list")
    Observable<ApiRespPageList<Order>> getOrderPageList(@Body OrderPageRequest request);

    /**
     * getPdfBase64Json posts to the same path with the same headers and types, so the two methods
     * send identical requests.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getOrderPdfJson(@Body WebPrinter request);

    /**
     * Sale-order variant of the WebPrinter picture calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getOrderPicJson(@Body WebPrinter paths);

    /**
     * Returns OrderPoint.
     */
    @POST("salesbooster/point/customer/order_points_detail")
    Observable<ApiResp<OrderPoint>> getOrderPointDetail(@Body RequestBody body);

    /**
     * Posts to order_micro_pay and decodes OrderPayStatusResp.
     */
    @POST("order/sale_order/order_micro_pay")
    Observable<ApiResp<OrderPayStatusResp>> getOrderScanPayInfo(@Body RequestBody body);

    /**
     * Totals for the same OrderPageRequest filter as getOrderPageList.
     */
    @POST("order/sale_order/query_sum")
    Observable<ApiResp<OrderStatisticsResp>> getOrderStatistics(@Body OrderPageRequest request);

    /**
     * Returns a CustomerPoint for an order.
     */
    @POST("salesbooster/point/customer/get_use_points")
    Observable<ApiResp<CustomerPoint>> getOrderUsePoint(@Body RequestBody body);

    /**
     * PageRequest, ProductExtend pages.
     */
    @POST("product/outofstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOutOfStockPageList(@Body PageRequest request);

    /**
     * Overstock form of getOutOfStockPageList.
     */
    @POST("product/overstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOverStockPageList(@Body PageRequest request);

    /**
     * Takes DeliveryOrderPageRequest.
     */
    @POST("dvy/delivery/page_delivery_order")
    Observable<ApiRespPageList<DeliveryOrder>> getPageDeliveryOrder(@Body DeliveryOrderPageRequest request);

    /**
     * Takes DeliveryTaskPageRequest, the same type getDeliveryStatistics uses.
     */
    @POST("dvy/delivery/page_delivery_task")
    Observable<ApiRespPageList<Delivery>> getPageDeliveryTask(@Body DeliveryTaskPageRequest request);

    /**
     * Paged form of the merge-delivery query.
     */
    @POST("dvy/delivery/merge_delivery_task")
    Observable<ApiRespPageList<DvyProductExtend>> getPageMergeDeliveryTask(@Body MergeDeliveryPageRequest request);

    /**
     * Raw-body picture call with no timeout headers.
     */
    @POST("prt/jolimark_print/paifa/product/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPaifaProductShareImage(@Body RequestBody body);

    /**
     * Stock-side form of getIncomeFlowDetail.
     */
    @POST("flow/stockfinanceflow/query/id")
    Observable<ApiResp<FinanceFlow>> getPayFlowDetail(@Body RequestBody body);

    /**
     * Stock-side form of getIncomeFlowPageList.
     */
    @POST("flow/stockfinanceflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getPayFlowPageList(@Body FinancePageRequest request);


    /**
     * Returns OrderPayStatusResp.
     */
    @POST("order/sale_order/query_pay_order")
    Observable<ApiResp<OrderPayStatusResp>> getPayOrderStatus(@Body RequestBody body);

    /**
     * Pay type list; getPayTypeListAll uses the query/all path.
     */
    @POST("corp/pay_type/query/list")
    Observable<ApiRespList<PayType>> getPayTypeList(@Body RequestBody body);

    /**
     * Pay types from the all path.
     */
    @POST("corp/pay_type/query/all")
    Observable<ApiRespList<PayType>> getPayTypeListAll(@Body RequestBody body);

    /**
     * Identical request to getOrderPdfJson.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPdfBase64Json(@Body WebPrinter request);


    /**
     * Returns PhoneLocation.
     */
    @POST("basic/phone_location/query_location")
    Observable<ApiResp<PhoneLocation>> getPhoneLocation(@Body RequestBody body);

    /**
     * Renders the same PrintPickOrderReq that cloudPrintPrintPickOrder sends.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/picking_order/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPickOrderPicJson(@Body PrintPickOrderReq paths);

    /**
     * Takes PointDetailRequest and returns PointDetail pages.
     */
    @POST("salesbooster/point/customer/detail_list")
    Observable<ApiRespPageList<PointDetail>> getPointDetailListPage(@Body PointDetailRequest body);

    /**
     * Returns one PointRule; pointRuleAll returns a List.
     */
    @POST("salesbooster/point/rule/get")
    Observable<ApiResp<PointRule>> getPointRule(@Body RequestBody body);

    /**
     * The payload is a Map keyed by Long. JSON object keys are text, so the converter has to parse
     * each key into a Long.
     */
    @POST("salesbooster/point/rule/getbycustomers")
    Observable<ApiResp<Map<Long, List<PointRule>>>> getPointRuleByCustomers(@Body RequestBody body);

    /**
     * Same map shape as getPointRuleByCustomers.
     */
    @POST("salesbooster/point/rule/getbyproducts")
    Observable<ApiResp<Map<Long, List<PointRule>>>> getPointRuleByProducts(@Body RequestBody body);

    /**
     * Returns one Port.
     */
    @POST("corp/port/query")
    Observable<ApiResp<Port>> getPortDetail(@Body RequestBody body);

    /**
     * PageRequest, Port pages.
     */
    @POST("corp/port/list_by_page")
    Observable<ApiRespPageList<Port>> getPortList(@Body PageRequest request);

    /**
     * Returns Order from the pre_ path.
     */
    @POST("stockorder/fast_order/pre_fast_order_detail")
    Observable<ApiResp<Order>> getPreFastOrderDetail(@Body RequestBody body);

    /**
     * Returns PriceRatioSettingResp, the same type setPriceRatioSetting sends back.
     */
    @POST("corp/price_ratio_setting/get")
    Observable<ApiResp<PriceRatioSettingResp>> getPriceRatioSetting(@Body RequestBody body);


    /**
     * Returns ProAttrConstEntity items.
     */
    @POST("product/basis_info/query/pro_attr_const")
    Observable<ApiRespList<ProAttrConstEntity>> getProAttrConstList(@Body RequestBody body);

    /**
     * Returns ProcessRouteDetail.
     */
    @POST("salesbooster/process_route/get")
    Observable<ApiResp<ProcessRouteDetail>> getProcessRoute(@Body RequestBody body);


    /**
     * Product ranking through RankPageRequest.
     */
    @POST("stats/stats/query_by_product")
    Observable<ApiRespPageList<ProductStat>> getProdStatPageList(@Body RankPageRequest request);

    /**
     * Returns one Product.
     */
    @POST("product/get_product_detail")
    Observable<ApiResp<Product>> getProduct(@Body RequestBody body);

    /**
     * Takes ProductBatchStockPage. getProductBatchStockPageListNotSku takes ProductBatchStockPage2
     * and returns the same item type.
     */
    @POST("product/product_v2/query/place_an_order/batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageList(@Body ProductBatchStockPage pageRequest);

    /**
     * Non-SKU batch stock list.
     */
    @POST("product/product_v2/query/pro_batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageListNotSku(@Body ProductBatchStockPage2 pageRequest);

    /**
     * Returns ProductEntityVo from the library path.
     */
    @POST("library/get_product_by_barcode")
    Observable<ApiResp<ProductEntityVo>> getProductByBarcode(@Body RequestBody body);

    /**
     * Returns an AiProduct.
     */
    @POST("salesbooster/img/get_product_detail")
    Observable<ApiResp<AiProduct>> getProductDetail(@Body RequestBody body);

    /**
     * Returns ProductExtend.
     */
    @POST("product/info/extend")
    Observable<ApiResp<ProductExtend>> getProductExtend(@Body RequestBody request);

    /**
     * Same ProductPageRequest as getProductPageList, but returns only a List<Long>.
     */
    @POST("product/product_v2/search_return_ids")
    Observable<ApiResp<List<Long>>> getProductIdList(@Body ProductPageRequest request);

    /**
     * Returns ProdWorkOrderLastSku items.
     */
    @POST("salesbooster/prod_work_order/last_sku/get")
    Observable<ApiRespList<ProdWorkOrderLastSku>> getProductLastWorkOrderSku(@Body RequestBody body);

    /**
     * getProductPageSum and getProductIdList take the same ProductPageRequest filter.
     */
    @POST("product/default/or/search/list")
    Observable<ApiRespPageList<ProductExtend>> getProductPageList(@Body ProductPageRequest request);

    /**
     * Totals for the same ProductPageRequest filter.
     */
    @POST("product/default/or/search/list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSum(@Body ProductPageRequest request);

    /**
     * Stock-product totals; getStockProductPageList lists them.
     */
    @POST("product/stock_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForStock(@Body ProductPageRequest request);

    /**
     * Transfer-product totals.
     */
    @POST("product/transfer_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForTransfer(@Body ProductPageRequest request);

    /**
     * Takes ProductRecordPageRequest.
     */
    @POST("product/recently/list")
    Observable<ApiRespPageList<ProductExtend>> getProductRecordPageList(@Body ProductRecordPageRequest request);

    /**
     * Returns ProductRecycle pages.
     */
    @POST("product/query/recycle_product")
    Observable<ApiRespPageList<ProductRecycle>> getProductRecyclePageList(@Body ProductPageRequest request);

    /**
     * Returns a plain List of ProductRunningOrder.
     */
    @POST("salesbooster/prod_work_order/product_running_order/get")
    Observable<ApiResp<List<ProductRunningOrder>>> getProductRunningOrder(@Body ProductRunningOrderReq productRunningOrderReq);

    /**
     * Returns ProductSetting; updateProductSetting sends it back.
     */
    @POST("corp/product/setting/get")
    Observable<ApiResp<ProductSetting>> getProductSetting(@Body RequestBody body);

    /**
     * Takes ProductSKuStockReq.
     */
    @POST("product/query/product_sku_stock")
    Observable<ApiRespList<ProductSkuStock>> getProductSkuStock(@Body ProductSKuStockReq request);

    /**
     * Returns ProductStock.
     */
    @POST("product/product_v2/query_stock_by_product_id")
    Observable<ApiResp<ProductStock>> getProductStock(@Body RequestBody body);

    /**
     * Returns ProductSupplierRecord.
     */
    @POST("product/query/product_supplier_record")
    Observable<ApiResp<ProductSupplierRecord>> getProductSupplier(@Body RequestBody body);

    /**
     * Province level of the region lists.
     */
    @POST("basic/province/list")
    Observable<ApiRespList<Province>> getProvinceList(@Body RequestBody request);

    /**
     * Returns PushMsg items; pushMsg sends through PushMsgRequest.
     */
    @POST("notify/push/msg_list")
    Observable<ApiRespList<PushMsg>> getPushMessageList(@Body RequestBody body);

    /**
     * Returns QrCode.
     */
    @POST("corp/corporation/wx/qr_code")
    Observable<ApiResp<QrCode>> getQrCode(@Body RequestBody request);

    /**
     * Returns RankProductCategory.
     */
    @POST("product/sale/ranking/category")
    Observable<ApiResp<RankProductCategory>> getRankCategoryList(@Body RequestBody request);

    /**
     * Takes RebateCustomersReq.
     */
    @POST("marketing/marketing/qrcode_rebate_customers")
    Observable<ApiRespPageList<QrcodeRebateCustomer>> getRebateCustomers(@Body RebateCustomersReq request);

    /**
     * Lock path paired with unlockRebate.
     */
    @POST("marketing/marketing/rebate_orders_lock")
    Observable<ApiVoidResp> getRebateLock(@Body RequestBody body);

    /**
     * Returns RebateOrder items.
     */
    @POST("marketing/marketing/rebate_orders")
    Observable<ApiRespList<RebateOrder>> getRebateOrders(@Body RequestBody body);

    /**
     * StockOrderPageRequest is also the body of getStockOrderStatistics.
     */
    @POST("stockorder/stockorder/page_list")
    Observable<ApiRespPageList<StockOrder>> getStockOrderPageList(@Body StockOrderPageRequest request);

    /**
     * ApiRespExt pairs a StockOrder with SaleOrderExt.
     */
    @POST("stockorder/stockorder/query")
    Observable<ApiRespExt<StockOrder, SaleOrderExt>> getStockOrder(@Body RequestBody requestBody);

    /**
     * Shares OrderDetailPageRequest with getOrderDetailProducts.
     */
    @POST("stockorder/stockorder/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockOrderDetailProducts(@Body OrderDetailPageRequest request);

    /**
     * Totals for the same stock-order filter.
     */
    @POST("stockorder/stockorder/query_sum")
    Observable<ApiResp<StockOrderStatisticsResp>> getStockOrderStatistics(@Body StockOrderPageRequest request);

    /**
     * Returns StockOrderOperateRecord items.
     */
    @POST("stockorder/stockorder/operation_list")
    Observable<ApiRespList<StockOrderOperateRecord>> getStockOrderOperateRecord(@Body RequestBody requestBody);

    /**
     * Stock-side order payment records.
     */
    @POST("flow/stockfinanceflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getStockOrderPayRecord(@Body RequestBody body);

    /**
     * Marked deprecated, so call sites get a compiler warning; getCorpSpecList posts to the
     * basis_info path with the same types.
     */
    @Deprecated
    @POST("product/specification/corporation")
    Observable<ApiRespList<Spec>> getSpecList(@Body RequestBody body);

    /**
     * Returns a plain List of Spec inside ApiResp, while getCorpSpecListById returns a single
     * SpecDetail.
     */
    @POST("product/spec/corporation/spec_id")
    Observable<ApiResp<List<Spec>>> getSpecForId(@Body RequestBody body);

    /**
     * Takes StockFlowPageRequest.
     */
    @POST("flow/skustockflow/page_list")
    Observable<ApiRespPageList<StockFlow>> getStockFlowPageList(@Body StockFlowPageRequest request);

    /**
     * Takes BatchProductRequest, the body the batch product update calls use.
     */
    @POST("product/get/search/share_product_id")
    Observable<ApiResp<GetSearchShareProductIdResp>> getShareProductId(@Body BatchProductRequest request);

    /**
     * Takes SaleFlowPageRequest.
     */
    @POST("flow/saleorderflow/search/param")
    Observable<ApiRespPageList<SaleFlow>> getSaleFlowPageList(@Body SaleFlowPageRequest request);

    /**
     * ReplenishmentProductRequest is the same body checkOutOfStock and batchAddForOutOfStock take.
     */
    @POST("product/outofstock/list")
    Observable<ApiRespPageList<ReStock>> getReplenishmentList(@Body ReplenishmentProductRequest request);

    /**
     * Returns ApiResp<Boolean>.
     */
    @POST("product/outofstock/status")
    Observable<ApiResp<Boolean>> getReplenishmentStatus(@Body RequestBody body);

    /**
     * RepairOrderPageRequest is also the body of getRepairOrderStats.
     */
    @POST("salesbooster/repair_order/list_by_page")
    Observable<ApiRespPageList<RepairOrderEntity>> getRepairOrderList(@Body RepairOrderPageRequest request);

    /**
     * Returns one RepairOrderEntity.
     */
    @POST("salesbooster/repair_order/get")
    Observable<ApiResp<RepairOrderEntity>> getRepairOrderDetail(@Body RequestBody body);

    /**
     * Totals for the same repair filter.
     */
    @POST("salesbooster/repair_order/list_sum")
    Observable<ApiResp<RepairOrderStats>> getRepairOrderStats(@Body RepairOrderPageRequest request);

    /**
     * Takes RepairOrderProductPageRequest.
     */
    @POST("salesbooster/repair_order/product/list_by_page")
    Observable<ApiRespPageList<ProductExtend>> getRepairOrderProducts(@Body RepairOrderProductPageRequest request);

    /**
     * Raw body, RepairOperationEntity pages.
     */
    @POST("salesbooster/repair_operation/list_by_page")
    Observable<ApiRespPageList<RepairOperationEntity>> getRepairOperationList(@Body RequestBody body);

    /**
     * Returns ReceiveOrderEntity items; getReceiveOrderDetail returns one.
     */
    @POST("salesbooster/receive_order/list")
    Observable<ApiRespList<ReceiveOrderEntity>> getReceiveOrderList(@Body RequestBody body);

    /**
     * Returns one ReceiveOrderEntity.
     */
    @POST("salesbooster/receive_order/get")
    Observable<ApiResp<ReceiveOrderEntity>> getReceiveOrderDetail(@Body RequestBody body);

    /**
     * Raw body, ProductExtend pages.
     */
    @POST("salesbooster/receive_order/product/list_by_page")
    Observable<ApiRespPageList<ProductExtend>> getReceiveOrderProducts(@Body RequestBody body);

    /**
     * Returns the RepairCartEntity that the repair cart changes also return.
     */
    @POST("salesbooster/repair_cart/query")
    Observable<ApiResp<RepairCartEntity>> getRepairCart(@Body RequestBody body);

    /**
     * Takes RepairCartPageRequest.
     */
    @POST("salesbooster/repair_cart/product/list_by_page")
    Observable<ApiRespPageList<ProductExtend>> getRepairCartProducts(@Body RepairCartPageRequest request);

    /**
     * Repair product list through ProductPageRequest.
     */
    @POST("product/repair_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getRepairProductPageList(@Body ProductPageRequest request);

    /**
     * Repair product totals.
     */
    @POST("product/repair_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getRepairProductPageSum(@Body ProductPageRequest request);

    /**
     * Returns the ShoppingCart.
     */
    @POST("order/shopping_cart/query")
    Observable<ApiResp<ShoppingCart>> getShoppingCart(@Body RequestBody body);

    /**
     * Takes ShoppingCartPageRequest.
     */
    @POST("order/shopping_cart/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getShoppingCartProducts(@Body ShoppingCartPageRequest request);

    /**
     * Returns an Integer index inside ApiResp; the stock and transfer cart index calls do the
     * same.
     */
    @POST("order/shopping_cart/product/index")
    Observable<ApiResp<Integer>> getShoppingCartProductIndex(@Body RequestBody body);

    /**
     * Returns the StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/query")
    Observable<ApiResp<StockShoppingCart>> getStockShoppingCart(@Body RequestBody body);

    /**
     * Takes StockShoppingCartPageRequest.
     */
    @POST("stockorder/stockorder_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockShoppingCartProducts(@Body StockShoppingCartPageRequest request);

    /**
     * Returns one ProductExtend from the single_prodcut path, spelled as the path requires.
     */
    @POST("stockorder/stockorder_cart/single_prodcut")
    Observable<ApiResp<ProductExtend>> getStockProductExtend(@Body RequestBody body);

    /**
     * Stock cart index.
     */
    @POST("stockorder/stockorder_cart/product/index")
    Observable<ApiResp<Integer>> getStockShoppingCartProductIndex(@Body RequestBody body);

    /**
     * Stock product list.
     */
    @POST("product/stock_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductPageList(@Body ProductPageRequest request);

    /**
     * Recent stock products through ProductRecordPageRequest.
     */
    @POST("product/recently/stock_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductRecordPageList(@Body ProductRecordPageRequest request);

    /**
     * Returns ServiceFee items.
     */
    @POST("corp/corporation/corp_exec/check")
    Observable<ApiRespList<ServiceFee>> getServiceFeeList(@Body RequestBody body);

    /**
     * Returns Port items.
     */
    @POST("corp/port/query_renewal_port")
    Observable<ApiRespList<Port>> getRenewPortList(@Body RequestBody body);

    /**
     * Salesman ranking through RankPageRequest.
     */
    @POST("stats/stats/query_by_salesman")
    Observable<ApiRespPageList<StaffStat>> getStaffStatPageList(@Body RankPageRequest request);

    /**
     * Staff list; getStaff returns one.
     */
    @POST("corp/staff/query_list")
    Observable<ApiRespList<Staff>> getStaffList(@Body RequestBody body);

    /**
     * Returns StaffConfig; updateStaffConfig returns the same type.
     */
    @POST("corp/staff_conf/get")
    Observable<ApiResp<StaffConfig>> getStaffConfig(@Body RequestBody body);

    /**
     * Returns one Staff.
     */
    @POST("corp/staff/query_detail/id")
    Observable<ApiResp<Staff>> getStaff(@Body RequestBody body);

    /**
     * Returns StaffGenericEntity; updateCheckOutConfig sends that type back.
     */
    @POST("corp/staff_conf/staff_generic/get")
    Observable<ApiResp<StaffGenericEntity>> getStaffGenericConfig(@Body RequestBody body);

    /**
     * Returns Warehouse items for a staff member.
     */
    @POST("corp/warehouse/get_warehouses_by_staff")
    Observable<ApiRespList<Warehouse>> getStaffWarehouseOnlyStart(@Body RequestBody body);

    /**
     * Returns SendRecord items.
     */
    @POST("dvy/delivery/delivery_operation")
    Observable<ApiRespList<SendRecord>> getSendRecords(@Body RequestBody body);

    /**
     * Takes SupplierPageRequest.
     */
    @POST("crm/supplier/query_list")
    Observable<ApiRespPageList<SupplierListBean>> getSupplierList(@Body SupplierPageRequest request);

    /**
     * Returns Customer items.
     */
    @POST("crm/customer_company/match_members")
    Observable<ApiRespList<Customer>> getRecommendCompanyMember(@Body RequestBody requestBody);

    /**
     * Returns SupplierExtend.
     */
    @POST("crm/supplier/query_supplier_detail")
    Observable<ApiResp<SupplierExtend>> getSupplier(@Body RequestBody requestBody);

    /**
     * Supplier counterpart of getCustomerTrade.
     */
    @POST("crm/supplier/finance")
    Observable<ApiResp<SupplierTradeCollect>> getSupplierTrade(@Body RequestBody requestBody);

    /**
     * Returns a Customer.
     */
    @POST("crm/customer/query_tourist_info")
    Observable<ApiResp<Customer>> getTourist(@Body RequestBody requestBody);

    /**
     * Supplier balance flows through BalanceFlowPageRequest.
     */
    @POST("flow/stockfinanceflow/supplier_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierBalanceFlowPageList(@Body BalanceFlowPageRequest request);

    /**
     * Supplier debt flows through DebtFlowPageRequest.
     */
    @POST("stockorder/stockorder/debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierDebtFlowPageList(@Body DebtFlowPageRequest request);

    /**
     * Supplier finance through FinanceFlowPageRequest.
     */
    @POST("flow/stockfinanceflow/supplier_balance_finance")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowPageList(@Body FinanceFlowPageRequest request);

    /**
     * Order form of the supplier finance list.
     */
    @POST("flow/stockfinanceflow/supplier_finance_order")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderList(@Body FinanceFlowPageRequest request);

    /**
     * Order-detail form of the supplier finance list.
     */
    @POST("flow/stockfinanceflow/supplier_finance_order_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderDetailList(@Body FinanceFlowPageRequest request);

    /**
     * Returns a String from the supplier share check path.
     */
    @POST("flow/stockfinanceflow/share_supplier_check")
    Observable<ApiResp<String>> getSupplierFinanceFlowShareUrl(@Body FinanceFlowPageRequest request);

    /**
     * Transfer electronic bill.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("transfer/transfer_order/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getTransferElectronicBill(@Body RequestBody body);

    /**
     * Stock-order electronic bill.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("stockorder/stockorder/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getStockElectronicBill(@Body RequestBody body);

    /**
     * Returns one PrintTemplate.
     */
    @POST("corp/print/template/query")
    Observable<ApiResp<PrintTemplate>> getTemplate(@Body RequestBody body);

    /**
     * Returns Barcode items.
     */
    @POST("product/product_v2/query/barcode")
    Observable<ApiRespList<Barcode>> getSameBarcodeByOtherProduct(@Body RequestBody body);

    /**
     * PrintTemplate list.
     */
    @POST("corp/print/template/list")
    Observable<ApiRespList<PrintTemplate>> getTemplateList(@Body RequestBody body);

    /**
     * Returns ShippingConfig; updateShippingConfig sends it back.
     */
    @POST("corp/shipping_config/get")
    Observable<ApiResp<ShippingConfig>> getShippingConfig(@Body RequestBody body);

    /**
     * Stock-order variant of the WebPrinter picture calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/stock/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockOrderPicJson(@Body WebPrinter webPrinter);

    /**
     * Takes CloudPrintOrderReq rather than WebPrinter.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/flow_finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getReceiptFlowPicJson(@Body CloudPrintOrderReq req);

    /**
     * Takes ExportOrderTableRequest, like getTransferOrderDownFormUrl.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/order_task/export_table/stock_order")
    Observable<ApiResp<String>> getStockOrderDownFormUrl(@Body ExportOrderTableRequest request);

    /**
     * Takes ExpressListRequest.
     */
    @POST("order/express/query_order_express")
    Observable<ApiRespList<OrderExpressInfo>> getSaleOrderExpressList(@Body ExpressListRequest request);

    /**
     * Returns ExpressDetail.
     */
    @POST("order/express/query_express")
    Observable<ApiResp<ExpressDetail>> getSaleOrderExpressDetail(@Body RequestBody body);

    /**
     * Repair-order picture call.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/repair_order/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getRepairOrderPicJson(@Body WebPrinter webPrinter);

    /**
     * Stock-inventory picture call.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/stockInventory/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockInventoryPicJson(@Body WebPrinter webPrinter);

    /**
     * Returns Store items; getStoreDetail returns one.
     */
    @POST("corp/store/get_stores")
    Observable<ApiRespList<Store>> getStoreList(@Body RequestBody body);

    /**
     * Returns one Store.
     */
    @POST("corp/store/get_store_by_id")
    Observable<ApiResp<Store>> getStoreDetail(@Body RequestBody body);

    /**
     * Returns a plain List of SaleLastPriceSkuDetail.
     */
    @POST("flow/last_price/sale/sku/list")
    Observable<ApiResp<List<SaleLastPriceSkuDetail>>> getSaleLastPriceSkuDetail(@Body RequestBody body);

    /**
     * Stock-side form of getSaleLastPriceSkuDetail.
     */
    @POST("flow/last_price/stock/sku/list")
    Observable<ApiResp<List<StockLastPriceSkuDetail>>> getStockLastPriceSkuDetail(@Body RequestBody body);

    /**
     * Takes StorageLocationPageRequest.
     */
    @POST("product/storage_location/list")
    Observable<ApiRespPageList<StorageLocation>> getStorageLocationPageList(@Body StorageLocationPageRequest request);

    /**
     * Returns ServiceFeeTemplate.
     */
    @POST("marketing/elec_template/query")
    Observable<ApiResp<ServiceFeeTemplate>> getServeFeeTemplate(@Body RequestBody body);

    /**
     * Returns ServerOrderScanResult.
     */
    @POST("marketing/self_service_order/polling")
    Observable<ApiResp<ServerOrderScanResult>> getServerOrderScanResult(@Body RequestBody body);

    /**
     * Returns one ServiceOrder.
     */
    @POST("marketing/self_service_order/query")
    Observable<ApiResp<ServiceOrder>> getServiceOrderDetail(@Body RequestBody body);

    /**
     * Returns SaleParticular.
     */
    @POST("stats/stats/get_month_sale_stats")
    Observable<ApiResp<SaleParticular>> getSaleParticular(@Body RequestBody body);

    /**
     * Returns TodaySummaryStatistic.
     */
    @POST("stats/stats/stock/query_day_stats")
    Observable<ApiResp<TodaySummaryStatistic>> getTodaySummaryStat(@Body RequestBody body);

    /**
     * Returns SaleSummary.
     */
    @POST("stats/stats/query_sale_stats_app")
    Observable<ApiResp<SaleSummary>> getSaleSummary(@Body RequestBody body);

    /**
     * Returns StoreCode.
     */
    @POST("marketing/marketing/app_scan_code")
    Observable<ApiResp<StoreCode>> getStoreCode(@Body RequestBody body);

    /**
     * PageRequest, StoreCode pages.
     */
    @POST("marketing/marketing/corp_bind_recode_list")
    Observable<ApiRespPageList<StoreCode>> getStoreCodeList(@Body PageRequest request);

    /**
     * Takes PageTransferOrderReq.
     */
    @POST("transfer/transfer_order/page_list")
    Observable<ApiRespPageList<TransferOrder>> getTransferOrderLisst(@Body PageTransferOrderReq req);

    /**
     * Transfer export with the longest timeout headers.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/transfer_task/export_table/transfer_order")
    Observable<ApiResp<String>> getTransferOrderDownFormUrl(@Body ExportOrderTableRequest req);

    /**
     * Supplier export through FinanceFlowPageRequest.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/supplier_task/export_supplier_stock_order_app")
    Observable<ApiResp<String>> getSupplierStockOrderDownFormUrl(@Body FinanceFlowPageRequest request);

    /**
     * Detail form of getSupplierStockOrderDownFormUrl.
     */
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/supplier_task/export_supplier_stock_order_detail_app")
    Observable<ApiResp<String>> getSupplierStockOrderDetailDownFormUrl(@Body FinanceFlowPageRequest request);

    /**
     * Supplier finance picture call with a raw body.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/supplier_finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getSupplierFinancePicJson(@Body RequestBody requestBody);

    /**
     * Takes SalesmanRankUrlReq and returns a String.
     */
    @POST("task/stats_task/export_all_follow_sale_order_sku_flow_list")
    Observable<ApiResp<String>> getSalesmanRankExcelUrl(@Body SalesmanRankUrlReq requestBody);

    /**
     * Takes PageRequest and returns ServiceOrder pages.
     */
    @POST("marketing/self_service_order/query_by_page")
    Observable<ApiRespPageList<ServiceOrder>> getRenewRecord(@Body PageRequest request);

    /**
     * Takes SettleRecordPageReq.
     */
    @POST("flow/settle_record/list")
    Observable<ApiRespPageList<SettleRecord>> getSettleRecordList(@Body SettleRecordPageReq request);

    /**
     * Returns one SettleRecord.
     */
    @POST("flow/settle_record/detail")
    Observable<ApiResp<SettleRecord>> getSettleRecord(@Body RequestBody body);

    // 打印相关接口使用较长的超时时间
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/transfer/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getTransferOrderPicJson(@Body WebPrinter webPrinter);

    /**
     * Takes PageTransferOrderProductReq.
     */
    @POST("transfer/transfer_order/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferOrderProduct(@Body PageTransferOrderProductReq request);

    /**
     * Transfer product list.
     */
    @POST("product/transfer_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getTransferProductPageList(@Body ProductPageRequest productListRequest);

    /**
     * Returns the TransferCart.
     */
    @POST("transfer/transfer_order_cart/query")
    Observable<ApiResp<TransferCart>> getTransferShoppingCart(@Body RequestBody requestBody);

    /**
     * Transfer cart index.
     */
    @POST("transfer/transfer_order_cart/product/index")
    Observable<ApiResp<Integer>> getTransferShoppingCartProductIndex(@Body RequestBody requestBody);

    /**
     * Takes TransferShoppingCartPageRequest.
     */
    @POST("transfer/transfer_order_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferShoppingCartProducts(@Body TransferShoppingCartPageRequest request);

    /**
     * Returns CustomerUnionCorpRes items.
     */
    @POST("crm/customer_union/query_uni_corp_list")
    Observable<ApiRespList<CustomerUnionCorpRes>> getUniCorpList(@Body RequestBody requestBody);

    /**
     * Supplier form of getUniCorpList.
     */
    @POST("crm/customer_union/query_uni_supplier_corp_list")
    Observable<ApiRespList<CustomerUnionCorpRes>> getUniSupplierCorpList(@Body RequestBody requestBody);

    /**
     * Takes UnitCodeInfoReq.
     */
    @POST("crm/customer_union/supplier_scan_qrcode")
    Observable<ApiResp<CustomerUnionSupplierScanQrCodeResp>> getUnitCodeInfo(@Body UnitCodeInfoReq request);

    /**
     * Unit rule list.
     */
    @POST("corp/default_unit_rule/list")
    Observable<ApiRespList<UnitRule>> getUnitRuleList(@Body RequestBody requestBody);

    /**
     * Returns Category items.
     */
    @POST("product/cp/product/get_upper_corp_category_list")
    Observable<ApiRespList<Category>> getUpperCorpCategoryList(@Body RequestBody requestBody);

    /**
     * Returns a WorkOrder.
     */
    @POST("salesbooster/prod_wo_process/get")
    Observable<ApiResp<WorkOrder>> getVerifyWorkOrderProcess(@Body RequestBody requestBody);

    /**
     * Takes CustomerPageRequest.
     */
    @POST("crm/customer/visit_customer_list")
    Observable<ApiRespPageList<Customer>> getVisitAndCustomerList(@Body CustomerPageRequest request);

    /**
     * Takes VisitorPageRequest.
     */
    @POST("crm/customer/corp/store/visit_list")
    Observable<ApiRespPageList<Customer>> getVisitorPageList(@Body VisitorPageRequest request);

    /**
     * Returns a String.
     */
    @POST("prt/jolimark_print/get_w3m_res_by_text")
    Observable<ApiResp<String>> getW3mResByText(@Body RequestBody requestBody);

    /**
     * Warehouse list.
     */
    @POST("corp/warehouse/get_warehouses")
    Observable<ApiRespList<Warehouse>> getWarehouseList(@Body RequestBody requestBody);

    /**
     * Returns Staff items.
     */
    @POST("corp/warehouse/query_warehouse_staff")
    Observable<ApiRespList<Staff>> getWarehouseStaffList(@Body RequestBody requestBody);

    // 商家进销存库存提醒接口
    @POST("stats/stats/stock/query_product_stock_alarm_stats")
    Observable<ApiRespList<WarningSummary>> getWarningSummary(@Body RequestBody requestBody);

    /**
     * Returns a WorkOrder.
     */
    @POST("salesbooster/prod_work_order/get_full")
    Observable<ApiResp<WorkOrder>> getWorkOrderDetail(@Body RequestBody requestBody);

    /**
     * Returns a plain List of WorkOrderExtraConfig; saveWorkOrderExtraConfig writes.
     */
    @POST("salesbooster/prod_work_order/extra/get")
    Observable<ApiResp<List<WorkOrderExtraConfig>>> getWorkOrderExtraConfig(@Body RequestBody requestBody);

    /**
     * Returns WorkOrderLabelPrintInfo.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/work_order_label/print")
    Observable<ApiResp<WorkOrderLabelPrintInfo>> getWorkOrderLabelPrintInfo(@Body RequestBody requestBody);

    /**
     * Work-order variant of the WebPrinter picture calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/work_order/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getWorkOrderPicJson(@Body WebPrinter webPrinter);

    /**
     * Returns one WorkOrderProduct.
     */
    @POST("salesbooster/prod_wo_order_product/query_detail")
    Observable<ApiResp<WorkOrderProduct>> getWorkOrderProductDetail(@Body RequestBody requestBody);

    /**
     * Returns a plain List of WorkOrderProductMergeDetail.
     */
    @POST("salesbooster/prod_wo_order_product/multi_product/merge/detail")
    Observable<ApiResp<List<WorkOrderProductMergeDetail>>> getWorkOrderProductMergeDetail(@Body RequestBody requestBody);

    /**
     * The three image searches share ProductImageSearchReq and each returns a ProductExtend.
     */
    @POST("product/sale_product/image_search")
    Observable<ApiResp<ProductExtend>> imageSearchForSale(@Body ProductImageSearchReq request);

    /**
     * Stock form of the image search.
     */
    @POST("product/stock_product/image_search")
    Observable<ApiResp<ProductExtend>> imageSearchForStock(@Body ProductImageSearchReq request);

    /**
     * Transfer form of the image search.
     */
    @POST("product/transfer_product/image_search")
    Observable<ApiResp<ProductExtend>> imageSearchForTransfer(@Body ProductImageSearchReq request);

    /**
     * Stock-order entry into the warehouse, with status only.
     */
    @POST("stockorder/stockorder/entry_warehouse")
    Observable<ApiVoidResp> inStock(@Body RequestBody requestBody);

    /**
     * Returns ProductSearchCategoryList.
     */
    @POST("product/filter/init")
    Observable<ApiResp<ProductSearchCategoryList>> initProductFilter(@Body RequestBody requestBody);

    /**
     * Returns one InventoryProduct.
     */
    @POST("stockorder/stock_inventory/inventory_product_detail")
    Observable<ApiResp<InventoryProduct>> inventoryProductDetail(@Body RequestBody requestBody);

    /**
     * ApiRespExtendList pairs InventoryProduct items with InventoryProductExt.
     */
    @POST("stockorder/stock_inventory/inventory_product_page_list")
    Observable<ApiRespExtendList<InventoryProduct, InventoryProductExt>> inventoryProductPageList(@Body InventoryProductPageRequest request);

    /**
     * The whole InventorySheet is the body.
     */
    @POST("stockorder/stock_inventory/inventory_profit_deal")
    Observable<ApiVoidResp> inventoryProfitDeal(@Body InventorySheet inventorySheet);

    /**
     * Returns InventorySheet.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_detail")
    Observable<ApiResp<InventorySheet>> inventorySheetDetail(@Body RequestBody requestBody);

    /**
     * Returns a plain List of InventorySheet.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_page_list")
    Observable<ApiResp<List<InventorySheet>>> inventorySheetPageList(@Body InventorySheetPageRequest request);

    /**
     * Returns InviteSupplierRes.
     */
    @POST("crm/customer_union/invite_supplier")
    Observable<ApiResp<InviteSupplierRes>> inviteSupplier(@Body RequestBody requestBody);

    /**
     * Returns OldLabelPrintTemplate items.
     */
    @POST("prt/product_label/print_label_template")
    Observable<ApiRespList<OldLabelPrintTemplate>> labelPrintTemplateList(@Body RequestBody requestBody);

    // 直播试用
    @POST("corp/corporation/trial_live")
    Observable<ApiVoidResp> liveTrial(@Body RequestBody requestBody);

    /**
     * Returns DownloadTaskListRes.
     */
    @POST("task/task_app/list")
    Observable<ApiResp<DownloadTaskListRes>> loadDownloadTaskList(@Body RequestBody requestBody);

    /**
     * Returns LoginResp; switchLogin decodes the same type.
     */
    @POST("auth/app/login")
    Observable<ApiResp<LoginResp>> login(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("auth/app/logout_corp")
    Observable<ApiVoidResp> logoutCorp(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("auth/app/logout")
    Observable<ApiVoidResp> logoutStaff(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("basic/bulletin/msg/mark")
    Observable<ApiVoidResp> markBulletin(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("crm/customer_modify/merge")
    Observable<ApiVoidResp> mergeCustomer(@Body RequestBody requestBody);

    /**
     * Returns a Boolean; cancelMergeWorkOrderProduct reverses it.
     */
    @POST("salesbooster/prod_wo_order_product/multi_product/merge")
    Observable<ApiResp<Boolean>> mergeWorkOrderProduct(@Body RequestBody requestBody);

    // 作废采购单
    @POST("stockorder/stockorder/obsolete")
    Observable<ApiVoidResp> obsolete(@Body RequestBody requestBody);

    /**
     * Returns a Boolean, unlike the void obsolete calls.
     */
    @POST("transfer/accessory_order/obsolete")
    Observable<ApiResp<Boolean>> obsoleteAccessoryOrder(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("dvy/delivery/obsolete_delivery_order")
    Observable<ApiVoidResp> obsoleteDeliveryOrder(@Body RequestBody requestBody);

    // 作废销售单
    @POST("order/sale_order/obsolete")
    Observable<ApiVoidResp> obsoleteOrder(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/receive_order/obsolete")
    Observable<ApiResp<Boolean>> obsoleteReceiveOrder(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/repair_order/cancel")
    Observable<ApiResp<Boolean>> obsoleteRepairOrder(@Body RequestBody requestBody);

    /**
     * Returns SettleRecord items as a list.
     */
    @POST("flow/settle_record/obsolete")
    Observable<ApiRespList<SettleRecord>> obsoleteSettleRecord(@Body RequestBody requestBody);

    /**
     * Status only.
     */
    @POST("transfer/transfer_order/obsolete")
    Observable<ApiVoidResp> obsoleteTransferOrder(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("product/basis_info/open_or_stop/spec_group")
    Observable<ApiResp<Boolean>> optSpecGroupStatus(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("product/basis_info/open_or_stop/spec")
    Observable<ApiResp<Boolean>> optSpecStatus(@Body RequestBody requestBody);

    /**
     * Takes OrderDeliveryAll.
     */
    @POST("dvy/delivery/sale_order/create_delivery_order")
    Observable<ApiResp<CommonResponse>> orderDeliveyAll(@Body OrderDeliveryAll request);

    /**
     * Status only.
     */
    @POST("order/sale_order/ex_warehouse_sale_order")
    Observable<ApiVoidResp> outStockOrder(@Body RequestBody requestBody);

    /**
     * Stock form of receiveClearDebtOrder.
     */
    @POST("stockorder/stockorder/clear_arrears_by_pay")
    Observable<ApiVoidResp> payClearDebtStockOrder(@Body ClearDebtOrderRequest request);

    // 完善公司资料
    @POST("corp/corporation/update_for_app")
    Observable<ApiVoidResp> perfectCorpInfo(@Body LoginCorpResp corporation);

    /**
     * Returns a plain List of PointRule.
     */
    @POST("salesbooster/point/rule/all")
    Observable<ApiResp<List<PointRule>>> pointRuleAll(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/prod_wo_order_product/order_print")
    Observable<ApiResp<Boolean>> printAllWorkOrderProduct(@Body RequestBody requestBody);

    /**
     * Takes PageRequest.
     */
    @POST("salesbooster/flowable/definition/list/for/product/select")
    Observable<ApiRespPageList<Procedure>> procedureList(@Body PageRequest request);

    /**
     * Takes PageRequest.
     */
    @POST("salesbooster/prod_process/list_by_page")
    Observable<ApiRespPageList<ProdProcess>> processList(@Body PageRequest request);

    /**
     * Takes ProcessRoutePageRequest.
     */
    @POST("salesbooster/process_route/list_by_page")
    Observable<ApiRespPageList<ProcessRoute>> processRouteList(@Body ProcessRoutePageRequest request);

    /**
     * Status only.
     */
    @POST("salesbooster/prod_process/sort")
    Observable<ApiVoidResp> processSort(@Body RequestBody requestBody);

    /**
     * Takes ProductVoiceReq.
     */
    @POST("product/search_4_voice")
    Observable<ApiResp<SearchProductRes>> productMatchName(@Body ProductVoiceReq request);

    /**
     * Status only.
     */
    @POST("product/product_v2/sync_to_mes")
    Observable<ApiVoidResp> productSyncToMes(@Body RequestBody requestBody);

    /**
     * Takes PushMsgRequest.
     */
    @POST("notify/push/push_msg")
    Observable<ApiVoidResp> pushMsg(@Body PushMsgRequest body);

    /**
     * FinanceCloudPrintReq is also the body of pushRemoteSupplierFinancePrint.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/finance/save")
    Observable<ApiVoidResp> pushRemoteFinancePrint(@Body FinanceCloudPrintReq body);

    /**
     * Takes RemotePrintReq.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/save")
    Observable<ApiVoidResp> pushRemotePrint(@Body RemotePrintReq body);

    /**
     * Supplier form of pushRemoteFinancePrint.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/supplier_finance/save")
    Observable<ApiVoidResp> pushRemoteSupplierFinancePrint(@Body FinanceCloudPrintReq body);

    /**
     * Raw-body work-order print.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/work_order/save")
    Observable<ApiVoidResp> pushRemoteWorkOrderPrint(@Body RequestBody requestBody);

    /**
     * Returns AgentStaff.
     */
    @POST("corp/cloud_store/query_agent_staff_phone")
    Observable<ApiResp<AgentStaff>> queryAgentStaffPhone(@Body RequestBody requestBody);

    /**
     * Returns an Order.
     */
    @POST("order/sale_order/query_base")
    Observable<ApiResp<Order>> queryBaseOrder(@Body RequestBody requestBody);

    /**
     * Returns BulletinSummaryResp.
     */
    @POST("basic/bulletin/msg/query_summary")
    Observable<ApiResp<BulletinSummaryResp>> queryBulletinSummary(@Body RequestBody requestBody);

    /**
     * Returns Category items.
     */
    @POST("product/query/category_name")
    Observable<ApiRespList<Category>> queryCategoryName(@Body RequestBody requestBody);

    /**
     * Returns CombineSkuRes items.
     */
    @POST("product/product_combine/query_combine_sku")
    Observable<ApiRespList<CombineSkuRes>> queryComboSku(@Body RequestBody requestBody);

    // 查询所有常用快递
    @POST("order/express/query_common_express")
    Observable<ApiRespList<OrderExpressInfo>> queryCommonExpress(@Body RequestBody requestBody);

    /**
     * Returns CorpBarcodeSetting; saveCorpBarcodeSetting sends it back.
     */
    @POST("corp/corp_barcode_setting/query")
    Observable<ApiResp<CorpBarcodeSetting>> queryCorpBarcodeSetting(@Body RequestBody requestBody);

    /**
     * Returns CorpMultiPriceLastEntity items.
     */
    @POST("corp/corp_multi_price_last/query")
    Observable<ApiRespList<CorpMultiPriceLastEntity>> queryCorporationMultiPriceLast(@Body RequestBody requestBody);

    /**
     * ApiRespExtendList pairs OrderExpressInfo items with ExpressExtendInfo.
     */
    @POST("order/express/query_custom_express")
    Observable<ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo>> queryCustomExpress(@Body RequestBody requestBody);

    /**
     * Returns CustomerCategory items.
     */
    @POST("crm/customer_category/query")
    Observable<ApiRespList<CustomerCategory>> queryCustomerCategory(@Body RequestBody requestBody);

    /**
     * Returns a Boolean.
     */
    @POST("order/sale_order/query_used_by_product_id_only_order")
    Observable<ApiResp<Boolean>> queryHasAddOrder(@Body RequestBody requestBody);

    /**
     * Takes MergeInventoryProductPageRequest.
     */
    @POST("stockorder/stock_inventory/query_merge_product_list")
    Observable<ApiRespPageList<InventoryProduct>> queryMergeProductList(@Body MergeInventoryProductPageRequest request);

    /**
     * Takes ProductPageRequest and returns one ProductExtend.
     */
    @POST("product/query_modify_product")
    Observable<ApiResp<ProductExtend>> queryModifyProduct(@Body ProductPageRequest request);

    /**
     * Returns one Bulletin.
     */
    @POST("basic/bulletin/query_one")
    Observable<ApiResp<Bulletin>> queryOneBulletin(@Body RequestBody requestBody);

    /**
     * The leading slash resolves against the host root, dropping any base URL path; the next two
     * process-price calls do the same.
     */
    @POST("/salesbooster/prod_wo_process_price/last_price/get")
    Observable<ApiResp<ProdWoProcessPrice>> queryProcessLastPrice(@Body ProdWoProcessPriceRequest request);

    /**
     * Host-root path; takes ProdWoProcessPriceHistoryRequest.
     */
    @POST("/salesbooster/prod_wo_process_price/list_by_page")
    Observable<ApiRespPageList<ProdWoProcessPrice>> queryProcessPriceHistoryList(@Body ProdWoProcessPriceHistoryRequest request);

    /**
     * Host-root path; takes ProdWoProcessPriceBatchRequest.
     */
    @POST("/salesbooster/prod_wo_process_price/last_price/batch_get")
    Observable<ApiRespList<ProdWoProcessPrice>> queryProcessSkuPriceBatch(@Body ProdWoProcessPriceBatchRequest request);

    /**
     * Takes ProductRfidPageRequest.
     */
    @POST("product/product_rfid/page_query")
    Observable<ApiRespPageList<ProductRfidResp>> queryProductRfidPageList(@Body ProductRfidPageRequest request);

    /**
     * Returns a plain List of Product.
     */
    @POST("product/storage_location/query_product_by_location")
    Observable<ApiResp<List<Product>>> queryProductsByStorageLocation(@Body StorageLocationProductRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/open/schedule/query_by_order_num")
    Observable<ApiResp<Boolean>> queryScheduleByOrderNum(@Body RequestBody requestBody);

    /**
     * Returns SettingSupplier; settingSupplier sends it back.
     */
    @POST("crm/customer_union/query_setting_supplier")
    Observable<ApiResp<SettingSupplier>> querySettingSupplier(@Body RequestBody requestBody);

    /**
     * Takes StorageLocationIdRequest.
     */
    @POST("product/storage_location/query_by_id")
    Observable<ApiResp<StorageLocation>> queryStorageLocationById(@Body StorageLocationIdRequest request);

    /**
     * Takes StorageLocationQrCodeRequest.
     */
    @POST("product/storage_location/query_by_qrcode")
    Observable<ApiResp<StorageLocation>> queryStorageLocationByQrCode(@Body StorageLocationQrCodeRequest request);

    /**
     * Returns Staff items.
     */
    @POST("corp/store/query_store_staff")
    Observable<ApiRespList<Staff>> queryStoreStaff(@Body RequestBody requestBody);

    /**
     * Returns Store items.
     */
    @POST("corp/store/query_store_staff_warehouse")
    Observable<ApiRespList<Store>> queryStoreStaffWarehouse(@Body RequestBody requestBody);
    /**
     * PriceRatioSettingResp is reused as the request body, so a value read by getPriceRatioSetting
     * can be edited and sent back.
     */
    @POST("corp/price_ratio_setting/update")
    Observable<ApiVoidResp> setPriceRatioSetting(@Body PriceRatioSettingResp body);
    
    /**
     * Stock form of searchProductByBarcode.
     */
    @POST("product/stock_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchStockProductByBarcode(@Body RequestBody body);

    /**
     * Transfer form of searchProductByBarcode.
     */
    @POST("product/transfer_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchTransferProductByBarcode(@Body RequestBody body);

    /**
     * 远程打印机相关接口
     */
    @POST("prt/remote_print/report")
    Observable<ApiVoidResp> reportRemotePrint(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/print_upload/save_device_print_setting")
    Observable<ApiVoidResp> saveDevicePrintSetting(@Body RequestBody body);

    /**
     * 本地远程打印回执
     */
    @POST("corp/print_upload/save_order_print_event")
    Observable<ApiVoidResp> saveOrderPrintEvent(@Body RequestBody body);

    /**
     * Takes OrderRefundReq; refundAddLock and refundRemoveLock are the lock paths.
     */
    @POST("order/sale_order/refund_sale_order")
    Observable<ApiVoidResp> refundSaleOrder(@Body OrderRefundReq body);


    /**
     * Status only.
     */
    @POST("dvy/delivery/remark_delivery_order")
    Observable<ApiVoidResp> remarkDeliveryOrder(@Body RequestBody params);


    /**
     * Status only.
     */
    @POST("corp/port/release_bind")
    Observable<ApiVoidResp> unBindPort(@Body RequestBody params);

    /**
     * Sends and returns SpecDetail.
     */
    @POST("product/basis_info/spec_info_edit")
    Observable<ApiResp<SpecDetail>> specInfoEdit(@Body SpecDetail body);

    /**
     * Status only.
     */
    @POST("prt/remote_device/setUsing")
    Observable<ApiVoidResp> setCloudPrinter(@Body RequestBody params);

    /**
     * Stock-side form of customerLastPriceDetail.
     */
    @POST("flow/last_price/stock/list")
    Observable<ApiRespPageList<StockLastPriceDetail>> supplierLastPriceDetail(@Body LastPriceDetailReq body);

    /**
     * 注册推送
     */
    @POST("notify/push/register")
    Observable<ApiVoidResp> registerPush(@Body RequestBody params);

    /**
     * Returns AccessoryCartEntity.
     */
    @POST("transfer/accessory_cart/reset")
    Observable<ApiResp<AccessoryCartEntity>> resetAccessoryCart(@Body RequestBody params);

    /**
     * Takes CorpBarcodeSetting.
     */
    @POST("corp/corp_barcode_setting/save")
    Observable<ApiVoidResp> saveCorpBarcodeSetting(@Body CorpBarcodeSetting body);

    /**
     * Takes ClearDebtOrderRequest.
     */
    @POST("order/sale_order/clear_arrears_by_pay")
    Observable<ApiVoidResp> receiveClearDebtOrder(@Body ClearDebtOrderRequest body);

    /**
     * Status only.
     */
    @POST("order/sale_order/cloud_order/split")
    Observable<ApiVoidResp> splitCloudOrder(@Body RequestBody params);


    /**
     * Returns a TransferOrder.
     */
    @POST("transfer/transfer_order/query")
    Observable<ApiResp<TransferOrder>> queryTransferOrder(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("transfer/accessory_order/print_count/update")
    Observable<ApiVoidResp> reportAccessoryPrintCount(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("transfer/transfer_order/add_up_print_count")
    Observable<ApiVoidResp> reportTransferPrintCount(@Body RequestBody body);

    /**
     * Same path as stockInventoryAddPrintCount, so the two send identical requests.
     */
    @POST("stockorder/stock_inventory/add_print_count")
    Observable<ApiVoidResp> reportInventoryPrint(@Body RequestBody body);


    /**
     * Status only.
     */
    @POST("corp/corp_multi_price/sort")
    Observable<ApiVoidResp> sortCorporationMultiPrice(@Body RequestBody body);

    /**
     * Counterpart path of refundRemoveLock.
     */
    @POST("order/sale_order/pay/refund_sale_order_add_lock")
    Observable<ApiVoidResp> refundAddLock(@Body RequestBody body);

    /**
     * Release counterpart of refundAddLock.
     */
    @POST("order/sale_order/pay/refund_sale_order_remove_lock")
    Observable<ApiVoidResp> refundRemoveLock(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("order/sale_order/add_up_print_count")
    Observable<ApiVoidResp> reportOrderPrintCount(@Body RequestBody body);

    /**
     *app根据商品条码获取商品信息
     */
    @POST("product/sale_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchProductByBarcode(@Body RequestBody body);

    /**
     *app根据配件商品条码获取配件商品信息
     */
    @POST("product/accessory_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchAccessoryProductByBarcode(@Body RequestBody body);

    /**
     *app根据维修商品条码获取维修商品信息
     */
    @POST("product/repair_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchRepairProductByBarcode(@Body RequestBody body);

    /**
     * Sends SettingSupplier and returns a Boolean.
     */
    @POST("crm/customer_union/setting_supplier")
    Observable<ApiResp<Boolean>> settingSupplier(@Body SettingSupplier settingSupplier);

    /**
     *查询补充录入供应商
     */
    @POST("salesbooster/prod_supplier_process_relation/query_by_process")
    Observable<ApiResp<List<Supplier>>> querySupplierByProcess(@Body RequestBody params);

    /**
     * Returns one ProductExtend.
     */
    @POST("transfer/transfer_order_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshProduct(@Body RequestBody body);

    /**
     * Takes BatchProductRequest and returns SupplyOrCancelProductRes.
     */
    @POST("product/product_v2/supply_or_cancel_product")
    Observable<ApiResp<SupplyOrCancelProductRes>> supplyOrCancelProduct(@Body BatchProductRequest body);


    /**
     * Status only.
     */
    @POST("crm/customer_union/relate_customer_supplier")
    Observable<ApiVoidResp> relevanceJointMall(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("product/basis_info/save/pro_attr_const")
    Observable<ApiVoidResp> saveProAttrConst(@Body RequestBody params);

    /**
     * Reverse of addCompanyMember.
     */
    @POST("crm/customer_company/remove_member")
    Observable<ApiVoidResp> removeCompanyMember(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("order/sale_order/refresh_cost")
    Observable<ApiVoidResp> refreshOrderCost(@Body RequestBody params);

    /**
     * Timeout header values here sit between the picture calls and the default, at 15000 each.
     */
    @Headers({"CONNECT_TIMEOUT: 15000", "READ_TIMEOUT: 15000", "WRITE_TIMEOUT: 15000"})
    @POST("corp/corporation/register_for_app")
    Observable<ApiResp<LoginCorpResp>>registerCorp(@Body RequestBody params);

    /**
     * Takes AddCustomFlow.
     */
    @POST("flow/financeflow/save_custom_flow")
    Observable<ApiVoidResp>saveCustomFlow(@Body AddCustomFlow addCustomFlow);

    /**
     * Returns the PrintTemplate.
     */
    @POST("corp/print/template/save")
    Observable<ApiResp<PrintTemplate>>saveTemplate(@Body PrintTemplate printTemplate);

    /**
     * Returns a Long.
     */
    @POST("corp/print/template/save_preview")
    Observable<ApiResp<Long>> savePreviewTemplate(@Body PrintTemplate printTemplate);

    /**
     * Same request type as batchUpdateShoppingCartProduct.
     */
    @POST("order/shopping_cart/product/start_batch_update")
    Observable<ApiResp<CommonResponse>> startBatchUpdate(@Body BatchUpdateSaleProductListReq body);

    /**
     * Takes StartClearDebtRequest, like startClearStockOrderDebt.
     */
    @POST("order/sale_order/start_clear_arrears_order")
    Observable<ApiVoidResp> startClearSaleOrderDebt(@Body StartClearDebtRequest model);

    /**
     * Takes SaveWorkOrderExtraConfigReq.
     */
    @POST("salesbooster/prod_work_order/extra/save")
    Observable<ApiResp<Boolean>>saveWorkOrderExtraConfig(@Body SaveWorkOrderExtraConfigReq saveWorkOrderExtraData);

    /**
     * Returns RepairCartEntity.
     */
    @POST("salesbooster/repair_cart/reset")
    Observable<ApiResp<RepairCartEntity>>resetRepairCart(@Body RequestBody params);

    /**
     * Takes RepairReceiveRequest.
     */
    @POST("salesbooster/repair_order/receive")
    Observable<ApiResp<Boolean>>receiveRepairOrder(@Body RepairReceiveRequest receiveRequest);

    /**
     * Takes SplitWorkOrderReq.
     */
    @POST("salesbooster/prod_work_order/split")
    Observable<ApiResp<Boolean>> splitWorkOrder(@Body SplitWorkOrderReq model);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/repair_order/start_receive")
    Observable<ApiResp<Boolean>> startReceiveRepairOrder(@Body RequestBody map);

    /**
     * Returns RepairCartEntity.
     */
    @POST("salesbooster/repair_order/start_update")
    Observable<ApiResp<RepairCartEntity>>startUpdateRepairOrder(@Body RequestBody params);

    /**
     * Takes Repair.
     */
    @POST("salesbooster/prod_work_order/repair")
    Observable<ApiResp<Boolean>> repairWorkOrder(@Body Repair model);

    /**
     * Same types as checkStockCart on the non-v1 path.
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> stockValidateWholeCart(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("stockorder/fast_order/submit")
    Observable<ApiVoidResp> submitFastOrder(@Body RequestBody params);

    /**
     * Takes SetCopySettingModel.
     */
    @POST("product/cp/product/set_copy_setting")
    Observable<ApiVoidResp>setCopySetting(@Body SetCopySettingModel model);

    /**
     * Returns a Boolean.
     */
    @POST("product/product_v2/reset_stock_zero_flow")
    Observable<ApiResp<Boolean>>resetStockZeroFlow(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("crm/customer/customer/update_visit_cloud_switch")
    Observable<ApiVoidResp> setVisitCloud(@Body RequestBody params);

    /**
     * Returns a Boolean.
     */
    @POST("corp/rela/sync_product_entry")
    Observable<ApiResp<Boolean>>syncProductEntry(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("salesbooster/img/save_productid_offerid")
    Observable<ApiVoidResp>saveProductIdOfferId(@Body RequestBody params);

    /**
     * Takes RecursiveAddCategoryRequest and returns a Category.
     */
    @POST("product/category/recursive_add")
    Observable<ApiResp<Category>> recursiveAddCategory(@Body RecursiveAddCategoryRequest body);

    /**
     * Returns ProductExtend.
     */
    @POST("order/shopping_cart/product/refresh")
    Observable<ApiResp<ProductExtend>> refreshShoppingCartProduct(@Body RequestBody params);

    /**
     * Returns ProductExtend.
     */
    @POST("stockorder/stockorder_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshStockShoppingCartProduct(@Body RequestBody params);

    /**
     * Takes RefundStockOrderReq.
     */
    @POST("stockorder/stockorder/refund_stock_order")
    Observable<ApiVoidResp> refundStockOrder(@Body RefundStockOrderReq body);

    /**
     * Release counterpart of checkCanBatchInStock.
     */
    @POST("stockorder/stock_part/task_lock/release")
    Observable<ApiVoidResp> releaseTaskLock(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("product/repair/product_stock")
    Observable<ApiVoidResp> repairProductStock(@Body RequestBody params);

    /**
     * Takes BulletinRecord.
     */
    @POST("basic/bulletin/record/report")
    Observable<ApiVoidResp> reportBulletin(@Body BulletinRecord body);

    /**
     * Status only.
     */
    @POST("dvy/delivery/report_print")
    Observable<ApiVoidResp> reportDeliveryPrintCount(@Body RequestBody params);

    /**
     * Same path as stockPartOrderReportPrint, so the two send identical requests.
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> reportInStockPrint(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("notify/deviceLogin/position/report")
    Observable<ApiVoidResp> reportLocation(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("stockorder/stockorder/report_print")
    Observable<ApiVoidResp> reportStockPrint(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("corp/staff/password/reset")
    Observable<ApiVoidResp> resetPwd(@Body RequestBody params);

    /**
     * Returns ShoppingCart.
     */
    @POST("order/shopping_cart/reset")
    Observable<ApiResp<ShoppingCart>> resetShoppingCart(@Body RequestBody params);

    /**
     * Returns StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/reset")
    Observable<ApiResp<StockShoppingCart>> resetStockShoppingCart(@Body RequestBody params);

    /**
     * Returns TransferCart.
     */
    @POST("transfer/transfer_order_cart/reset")
    Observable<ApiResp<TransferCart>> resetTransferCart(@Body RequestBody params);

    /**
     * Returns StockShoppingCart.
     */
    @POST("stockorder/stockorder/charge_back")
    Observable<ApiResp<StockShoppingCart>> returnProduct(@Body RequestBody params);

    /**
     * Takes PDADeviceInfo.
     */
    @POST("salesbooster/device/save")
    Observable<ApiVoidResp> savePDADeviceInfo(@Body PDADeviceInfo body);

    /**
     * Takes PointRule.
     */
    @POST("salesbooster/point/rule/save")
    Observable<ApiVoidResp> savePointRule(@Body PointRule body);

    /**
     * Status only.
     */
    @POST("order/sale_order/save_schedule")
    Observable<ApiVoidResp> saveSchedule(@Body RequestBody params);

    /**
     * List<WorkOrder> body, like batchAddWorkOrder.
     */
    @POST("salesbooster/open/schedule/save_by_order_product")
    Observable<ApiResp<Boolean>> saveScheduleByOrderProduct(@Body List<WorkOrder> body);

    /**
     * Takes Store.
     */
    @POST("corp/store/save")
    Observable<ApiVoidResp> saveStore(@Body Store body);

    /**
     * Takes ScanCodeAddProductReq.
     */
    @POST("stockorder/stock_inventory/scan_code_add_product")
    Observable<ApiResp<ScanCodeAddProductResp>> scanCodeAddProduct(@Body ScanCodeAddProductReq body);

    /**
     * Takes SearchProductForInventoryPage.
     */
    @POST("product/search_product_for_inventory")
    Observable<ApiRespPageList<ProductExtend>> searchProductForInventory(@Body SearchProductForInventoryPage body);

    /**
     * Status only.
     */
    @POST("auth/notify/email")
    Observable<ApiVoidResp> sendEmail(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("auth/notify/sms")
    Observable<ApiVoidResp> sendSms(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("crm/supplier/set/associated_supplier")
    Observable<ApiVoidResp> setAssociatedSupplier(@Body RequestBody params);

    /**
     * Returns MergeStaff.
     */
    @POST("corp/merge/staff_all")
    Observable<ApiResp<MergeStaff>> staffAllData(@Body RequestBody params);

    /**
     * Stock form of startClearSaleOrderDebt.
     */
    @POST("stockorder/stockorder/start_arrears_order")
    Observable<ApiVoidResp> startClearStockOrderDebt(@Body StartClearDebtRequest model);

    /**
     * Returns StockShoppingCart.
     */
    @POST("stockorder/stockorder/start_edit")
    Observable<ApiResp<StockShoppingCart>> startEditStockOrder(@Body RequestBody params);

    /**
     * Takes BatchStockProductRequest.
     */
    @POST("stockorder/stockorder_cart/batch/list")
    Observable<ApiResp<StockShoppingCart>> stockBatchOperation(@Body BatchStockProductRequest body);

    /**
     * Identical request to reportInventoryPrint.
     */
    @POST("stockorder/stock_inventory/add_print_count")
    Observable<ApiVoidResp> stockInventoryAddPrintCount(@Body RequestBody params);

    /**
     * Returns ElectronicBillResp without timeout headers.
     */
    @POST("stockorder/stock_part/order_electronic/query")
    Observable<ApiResp<ElectronicBillResp>> stockPartOrderElectronic(@Body RequestBody params);

    /**
     * Status only.
     */
    @POST("stockorder/stock_part/order/obsolete")
    Observable<ApiVoidResp> stockPartOrderObsolete(@Body RequestBody params);

    /**
     * Returns a plain List of WarehousingSheetBean.
     */
    @POST("stockorder/stock_part/order/query_by_page")
    Observable<ApiResp<List<WarehousingSheetBean>>> stockPartOrderPageList(@Body WarehousingSheetPageReq body);

    /**
     * Returns one WarehousingSheetBean.
     */
    @POST("stockorder/stock_part/order/query")
    Observable<ApiResp<WarehousingSheetBean>> stockPartOrderQuery(@Body RequestBody params);

    /**
     * Identical request to reportInStockPrint.
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> stockPartOrderReportPrint(@Body RequestBody params);

    /**
     * Returns a Boolean.
     */
    @POST("stockorder/stock_part/order/update_remark")
    Observable<ApiResp<Boolean>> stockPartOrderUpdateRemark(@Body RequestBody params);

    /**
     * Takes WarehousingSheetPageReq.
     */
    @POST("stockorder/stock_part/order_product/query_by_page")
    Observable<ApiResp<List<StockPartTaskProductExtend>>> stockPartProductPageList(@Body WarehousingSheetPageReq body);

    /**
     * Status only.
     */
    @POST("crm/customer/customer/update_customer_switch")
    Observable<ApiVoidResp> switchCustomerRebate(@Body RequestBody params);

    /**
     * Takes SwitchLoginRequest and returns LoginResp.
     */
    @POST("auth/app/admin_login")
    Observable<ApiResp<LoginResp>> switchLogin(@Body SwitchLoginRequest body);

    /**
     * Each download sync here takes OfflineReq and returns ApiRespExt with OfflineExtend;
     * syncOrder instead uploads.
     */
    @POST("product/offline/categories/sync")
    Observable<ApiRespExt<List<SyncCategory>, OfflineExtend>> syncCategory(@Body OfflineReq body);

    /**
     * City sync.
     */
    @POST("basic/offline/city/sync")
    Observable<ApiRespExt<List<CityEntity>, OfflineExtend>> syncCity(@Body OfflineReq body);

    /**
     * Returns CorpSyncResp.
     */
    @POST("corp/offline/corp_and_setting/sync")
    Observable<ApiRespExt<CorpSyncResp, OfflineExtend>> syncCorp(@Body OfflineReq body);

    /**
     * Country sync.
     */
    @POST("basic/offline/country/sync")
    Observable<ApiRespExt<List<CountryEntity>, OfflineExtend>> syncCountry(@Body OfflineReq body);

    /**
     * Flow type sync.
     */
    @POST("corp/offline/finance_flow_type/sync")
    Observable<ApiRespExt<List<CustomFlowType>, OfflineExtend>> syncCustomFlowType(@Body OfflineReq body);

    /**
     * Customer sync.
     */
    @POST("crm/offline/customers/sync")
    Observable<ApiRespExt<List<SyncCustomer>, OfflineExtend>> syncCustomer(@Body OfflineReq body);

    /**
     * Customer tag sync.
     */
    @POST("crm/offline/customer_tag/sync")
    Observable<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> syncCustomerTag(@Body OfflineReq body);

    /**
     * District sync.
     */
    @POST("basic/offline/district/sync")
    Observable<ApiRespExt<List<DistrictEntity>, OfflineExtend>> syncDistrict(@Body OfflineReq body);

    /**
     * Uploads OfflineOrder with status only.
     */
    @POST("order/offline/sale_order/sync")
    Observable<ApiVoidResp> syncOrder(@Body OfflineOrder body);

    /**
     * Product sync.
     */
    @POST("product/offline/products/sync")
    Observable<ApiRespExt<List<SyncProduct>, OfflineExtend>> syncProduct(@Body OfflineReq body);

    /**
     * Province sync.
     */
    @POST("basic/offline/province/sync")
    Observable<ApiRespExt<List<ProvinceEntity>, OfflineExtend>> syncProvince(@Body OfflineReq body);

    /**
     * Staff sync.
     */
    @POST("corp/offline/staffs/sync")
    Observable<ApiRespExt<List<SyncStaff>, OfflineExtend>> syncStaff(@Body OfflineReq body);

    /**
     * Store sync.
     */
    @POST("corp/offline/stores/sync")
    Observable<ApiRespExt<List<SyncStore>, OfflineExtend>> syncStore(@Body OfflineReq body);

    /**
     * Warehouse sync.
     */
    @POST("corp/offline/warehouses/sync")
    Observable<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> syncWarehouse(@Body OfflineReq body);

    /**
     * 批量解绑指定产品到仓位中
     */
    @POST("product/storage_location/batch_unbind_product")
    Observable<ApiResp<Boolean>> unbindProductsFromStorageLocation(@Body StorageLocationProductRequest request);

    /**
     * Status only.
     */
    @POST("auth/account/unbind_wx")
    Observable<ApiVoidResp> unbindWx(@Body RequestBody body);

    /**
     * Release counterpart of getRebateLock.
     */
    @POST("marketing/marketing/rebate_orders_unlock")
    Observable<ApiVoidResp> unlockRebate(@Body RequestBody body);

    /**
     * Sends and returns AccessoryCartEntity.
     */
    @POST("transfer/accessory_cart/update")
    Observable<ApiResp<AccessoryCartEntity>> updateAccessoryCart(@Body AccessoryCartEntity entity);

    /**
     * Takes AuxiliaryMaterialOrderProduct.
     */
    @POST("transfer/accessory_cart/product/upsert")
    Observable<ApiResp<AccessoryCartProductUpsertRes>> updateAccessoryCartProduct(@Body AuxiliaryMaterialOrderProduct orderProduct);

    /**
     * Returns a Boolean.
     */
    @POST("transfer/accessory_order/remark/update")
    Observable<ApiResp<Boolean>> updateAccessoryOrderRemark(@Body RequestBody body);

    /**
     * 更新账号
     */
    @POST("auth/account/phone_email/update")
    Observable<ApiResp<AccountResp>> updateAccount(@Body RequestBody body);

    /**
     * Sends and returns Category.
     */
    @POST("product/category/update")
    Observable<ApiResp<Category>> updateCategory(@Body Category category);

    /**
     * Status only.
     */
    @POST("product/category/update/list")
    Observable<ApiVoidResp> updateCategoryList(@Body RequestBody body);

    /**
     * Takes StaffGenericEntity.
     */
    @POST("corp/staff_conf/staff_generic/update")
    Observable<ApiVoidResp> updateCheckOutConfig(@Body StaffGenericEntity staffGenericEntity);

    /**
     * Takes Product.
     */
    @POST("product/product_combine/update")
    Observable<ApiVoidResp> updateComboProduct(@Body Product product);

    /**
     * Status only.
     */
    @POST("corp/setting/update_copy_order_flag_setting")
    Observable<ApiVoidResp> updateCopyOrderFlagSetting(@Body RequestBody body);

    /**
     * 编辑企业
     */
    @POST("corp/corporation/edit")
    Observable<ApiResp<CorpRes>> updateCorporation(@Body Corporation corporation);

    /**
     * Returns a Boolean.
     */
    @POST("corp/corp_multi_cost/update")
    Observable<ApiResp<Boolean>> updateCorporationMultiCost(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/corp_multi_price/update")
    Observable<ApiVoidResp> updateCorporationMultiPrice(@Body RequestBody body);

    /**
     * 企业里面数字管理相关
     */
    @POST("corp/corporation/setting/system/update")
    Observable<ApiVoidResp> updateCorporationNumberDim(@Body CorporationSetting corporationSetting);

    /**
     * Takes CorporationSetting.
     */
    @POST("corp/corporation/setting/update")
    Observable<ApiVoidResp> updateCorporationSetting(@Body CorporationSetting corporationSetting);

    /**
     * Status only.
     */
    @POST("corp/setting/update")
    Observable<ApiVoidResp> updateCorporationSettingExtend(@Body RequestBody body);

    /**
     * Takes Customer.
     */
    @POST("crm/customer/customer/update")
    Observable<ApiVoidResp> updateCustomer(@Body Customer customer);

    /**
     * 德施远程打印设置
     */
    @POST("prt/remote_device/update_deshi_config")
    Observable<ApiVoidResp> updateDdeShiConfig(@Body CloudPrinter printer);

    /**
     * Takes DistributionInfo.
     */
    @POST("order/order_extend/update_distribute")
    Observable<ApiVoidResp> updateDistribute(@Body DistributionInfo distribution);

    /**
     * Takes CustomFlowType.
     */
    @POST("corp/finance_flow_type/update")
    Observable<ApiVoidResp> updateFlowType(@Body CustomFlowType flowType);

    /**
     * Apply step for checkForModule.
     */
    @POST("corp/corporation/setting/update_for_module")
    Observable<ApiVoidResp> updateForModule(@Body ModuleSettingReq request);

    /**
     * Status only.
     */
    @POST("corp/corporation/guest_price/update")
    Observable<ApiVoidResp> updateGuestPrice(@Body RequestBody body);

    /**
     * Takes UpdateFinanceReq, like updatePayFlow.
     */
    @POST("flow/financeflow/update")
    Observable<ApiVoidResp> updateIncomeFlow(@Body UpdateFinanceReq req);

    /**
     * Sends and returns InventorySheet.
     */
    @POST("stockorder/stock_inventory/update_inventory_order")
    Observable<ApiResp<InventorySheet>> updateInventoryOrder(@Body InventorySheet inventorySheet);

    /**
     * Takes UpdateInventoryProductReq.
     */
    @POST("stockorder/stock_inventory/update_inventory_product")
    Observable<ApiResp<Long>> updateInventoryProduct(@Body UpdateInventoryProductReq updateInventoryProductReq);

    /**
     * Edit counterpart of addOrder.
     */
    @POST("order/sale_order/update")
    Observable<ApiResp<AddOrderResp>> updateOrder(@Body AddSaleOrderReq addOrderReq);

    /**
     * verifyUpdateOrderCustomer checks the change first on its verify path.
     */
    @POST("order/sale_order/update_customer")
    Observable<ApiVoidResp> updateOrderCustomer(@Body RequestBody body);

    /**
     * verifyUpdateOrderFollow checks the change first on its verify path.
     */
    @POST("order/sale_order/update_follow")
    Observable<ApiVoidResp> updateOrderFollow(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("order/sale_order/update_remark")
    Observable<ApiVoidResp> updateOrderRemark(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("stockorder/stockorder/update_stock_order_supplier")
    Observable<ApiVoidResp> updateOrderSupplier(@Body RequestBody body);

    /**
     * Stock-side form of updateIncomeFlow.
     */
    @POST("flow/stockfinanceflow/update")
    Observable<ApiVoidResp> updatePayFlow(@Body UpdateFinanceReq req);

    /**
     * Takes PayType.
     */
    @POST("corp/pay_type/update")
    Observable<ApiVoidResp> updatePayType(@Body PayType payType);

    /**
     * Status only.
     */
    @POST("salesbooster/prod_process/update")
    Observable<ApiVoidResp> updateProcess(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/process_route/update")
    Observable<ApiResp<Boolean>> updateProcessRoute(@Body RequestBody body);

    /**
     * Takes Product.
     */
    @POST("product/product_v2/update")
    Observable<ApiVoidResp> updateProduct(@Body Product product);

    /**
     * Status only.
     */
    @POST("corp/product/setting/update_attr")
    Observable<ApiVoidResp> updateProductAttr(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/product/setting/update_product_flag")
    Observable<ApiVoidResp> updateProductFlag(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("product/product_v2/update/on_and_off_shelves")
    Observable<ApiVoidResp> updateProductOnLine(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/product/setting/update_price")
    Observable<ApiVoidResp> updateProductPrice(@Body RequestBody body);

    /**
     * Takes ProductSetting.
     */
    @POST("corp/product/setting/update")
    Observable<ApiVoidResp> updateProductSetting(@Body ProductSetting productSetting);

    /**
     * Status only.
     */
    @POST("product/update/list")
    Observable<ApiVoidResp> updateProducts(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/staff/password/update")
    Observable<ApiVoidResp> updatePwd(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/receive_order/remark/update")
    Observable<ApiResp<Boolean>> updateReceiveOrderRemark(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("prt/remote_device/update_name")
    Observable<ApiVoidResp> updateRemoteDevice(@Body RequestBody body);

    /**
     * 修改商户下门店的远程打印机
     */
    @POST("corp/corporation/setting/update_remote_print")
    Observable<ApiResp<CommonResponse>> updateRemotePrint(@Body RequestBody body);

    /**
     * Sends and returns RepairCartEntity.
     */
    @POST("salesbooster/repair_cart/update")
    Observable<ApiResp<RepairCartEntity>> updateRepairCart(@Body RepairCartEntity entity);

    /**
     * Takes RepairProduct.
     */
    @POST("salesbooster/repair_cart/product/upsert")
    Observable<ApiResp<RepairCartProductUpsertRes>> updateRepairCartProduct(@Body RepairProduct repairProduct);

    /**
     * Returns RepairCartEntity.
     */
    @POST("salesbooster/repair_order/update")
    Observable<ApiResp<RepairCartEntity>> updateRepairOrder(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/repair_order/completion_time/update")
    Observable<ApiResp<Boolean>> updateRepairOrderCompletionTime(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/repair_order/remark/update")
    Observable<ApiResp<Boolean>> updateRepairOrderRemark(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/repair_order/status/update")
    Observable<ApiResp<Boolean>> updateRepairOrderStatus(@Body RequestBody body);

    /**
     * Takes CorporationSetting.
     */
    @POST("corp/corporation/setting/update_sale_stock")
    Observable<ApiVoidResp> updateSaleStock(@Body CorporationSetting corporationSetting);

    /**
     * Takes ShippingConfig.
     */
    @POST("corp/shipping_config/update")
    Observable<ApiResp<Boolean>> updateShippingConfig(@Body ShippingConfig shippingConfig);

    /**
     * 修改购物车
     */
    @POST("order/shopping_cart/update")
    Observable<ApiResp<ShoppingCart>> updateShoppingCart(@Body ShoppingCart shoppingCart);

    /**
     * Returns UpdateOrderProductResp.
     */
    @POST("order/shopping_cart/product/add_update")
    Observable<ApiResp<UpdateOrderProductResp>> updateShoppingCartProduct(@Body ProductExtend shoppingCartProduct);

    /**
     * Takes UpdateShoppingCartProductCustomSortReq.
     */
    @POST("order/shopping_cart/product/custom_sort")
    Observable<ApiVoidResp> updateShoppingCartProductCustomSort(@Body UpdateShoppingCartProductCustomSortReq request);

    /**
     * 切换开单价
     */
    @POST("order/shopping_cart/update/product_price_index")
    Observable<ApiVoidResp> updateShoppingCartProductPriceIndex(@Body RequestBody body);

    /**
     * 修改员工
     */
    @POST("corp/staff/update")
    Observable<ApiVoidResp> updateStaff(@Body Staff staff);

    /**
     * Overload of updateStaff. Java picks it by argument type, so passing a RequestBody posts to
     * the profile path, while a Staff object posts to corp/staff/update.
     */
    @POST("corp/staff/profile/update")
    Observable<ApiVoidResp> updateStaff(@Body RequestBody body);

    /**
     * 更新该员工的语音播报配置
     */
    @POST("corp/staff_conf/upsert_voice_broadcast")
    Observable<ApiResp<StaffConfig>> updateStaffConfig(@Body RequestBody body);

    /**
     * 编辑库存
     */
    @POST("product/stock/update")
    Observable<ApiVoidResp> updateStock(@Body EditStockRequest request);

    /**
     * 修改进货单
     */
    @POST("stockorder/stockorder/update")
    Observable<ApiResp<AddStockOrderResp>> updateStockOrder(@Body AddOrUpdateStockOrderRequest request);

    /**
     * Status only.
     */
    @POST("stockorder/stockorder/update_remark")
    Observable<ApiVoidResp> updateStockRemark(@Body RequestBody body);

    /**
     * Returns StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/update")
    Observable<ApiResp<StockShoppingCart>> updateStockShoppingCart(@Body RequestBody body);

    /**
     * Takes StockOrderProduct.
     */
    @POST("stockorder/stockorder_cart/add_or_update_product")
    Observable<ApiResp<UpdateStockOrderProductResp>> updateStockShoppingCartProduct(@Body StockOrderProduct stockOrderProduct);

    /**
     * Takes StorageLocation.
     */
    @POST("product/storage_location/update")
    Observable<ApiResp<Boolean>> updateStorageLocation(@Body StorageLocation storageLocation);

    /**
     * Takes Supplier.
     */
    @POST("crm/supplier/update")
    Observable<ApiVoidResp> updateSupplier(@Body Supplier supplier);

    /**
     * 更新调拨购物车
     */
    @POST("transfer/transfer_order_cart/update")
    Observable<ApiResp<TransferCart>> updateTransferCart(@Body TransferCart cart);

    /**
     * Takes TransferCartSortRequest.
     */
    @POST("transfer/transfer_order_cart/update_cart_sort")
    Observable<ApiResp<TransferCart>> updateTransferCartSort(@Body TransferCartSortRequest transferCartSortRequest);

    /**
     * Edit counterpart of addTransferOrder.
     */
    @POST("transfer/transfer_order/update")
    Observable<ApiResp<AddTransferOrderResp>> updateTransferOrder(@Body AddTransferOrderReq transferOrderReq);

    /**
     * Takes TransferOrderProduct.
     */
    @POST("transfer/transfer_order_cart/add_or_update_product")
    Observable<ApiResp<UpdateTransferOrderProductResp>> updateTransferOrderProduct(@Body TransferOrderProduct transferOrderProduct);

    /**
     * Status only.
     */
    @POST("transfer/transfer_order/update_remark")
    Observable<ApiVoidResp> updateTransferOrderRemark(@Body RequestBody body);

    /**
     * Same path and body type as updateWarehouseStatus, so both send identical requests for the
     * same object.
     */
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseName(@Body UpdateWarehouse updateWarehouse);

    /**
     * Same request as updateWarehouseName.
     */
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseStatus(@Body UpdateWarehouse updateWarehouse);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/prod_work_order/update")
    Observable<ApiResp<Boolean>> updateWorkOrder(@Body RequestBody body);

    /**
     * Takes WorkOrderProcess, like updateWorkOrderProcessRemark.
     */
    @POST("salesbooster/prod_wo_process/update")
    Observable<ApiResp<Boolean>> updateWorkOrderProcess(@Body WorkOrderProcess workOrderProcess);

    /**
     * Remark form of updateWorkOrderProcess.
     */
    @POST("salesbooster/prod_wo_process/remark/update")
    Observable<ApiResp<Boolean>> updateWorkOrderProcessRemark(@Body WorkOrderProcess workOrderProcess);

    /**
     * Returns a Boolean.
     */
    @POST("salesbooster/prod_work_order/status/update")
    Observable<ApiResp<Boolean>> updateWorkOrderStatus(@Body RequestBody body);

    /**
     * 更新 xinye 标签模板的迷你条码类型
     */
    @POST("corp/print/template/xinye/mini_barcode_type/update")
    Observable<ApiResp<Boolean>> updateXinyeTemplateMiniBarcodeType(@Body RequestBody body);

    /**
     * 文件上传
     */
    @Headers({"CONNECT_TIMEOUT: 50000", "READ_TIMEOUT: 50000", "WRITE_TIMEOUT: 50000"})
    @POST("file/oss/corp/upload")
    @Multipart
    Observable<ApiVoidResp> uploadFiles(@Part() List<MultipartBody.Part> files);

    /**
     * Status only.
     */
    @POST("oss/upload_record/insert")
    Observable<ApiVoidResp> uploadFilesInsert(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("et/et/upload_et_data_post")
    Observable<ApiResp<Boolean>> uploadReport(@Body RequestBody body);

    /**
     * 扫描数据上传
     */
    @POST("et/et/upload_scan_create_product")
    Observable<ApiResp<Boolean>> uploadScanReport(@Body AiProductReportReq reportReq);

    /**
     * 获取上级公司
     */
    @POST("corp/rela/upper_corp_list")
    Observable<ApiRespList<UpperCorpEntity>> upperCorpList(@Body RequestBody body);

    /**
     * 获取上下级共享链接
     */
    @POST("corp/rela/upper_lower_share_url")
    Observable<ApiResp<String>> upperLowerShareUrl(@Body RequestBody body);

    /**
     * Returns a Boolean.
     */
    @POST("corp/corp_attr/upsert")
    Observable<ApiResp<Boolean>> upsertCorpAttr(@Body RequestBody body);

    /**
     * Returns ValidateResp.
     */
    @POST("auth/app/validate")
    Observable<ApiResp<ValidateResp>> validate(@Body RequestBody body);

    /**
     * Returns AccountResp.
     */
    @POST("corp/staff/validate")
    Observable<ApiResp<AccountResp>> validateAccount(@Body RequestBody body);

    /**
     * 验证配件购物车
     */
    @POST("transfer/accessory_cart/validate_all")
    Observable<ApiResp<AccessoryCartValidateRes>> validateAll(@Body RequestBody body);

    /**
     * 验证供应商是否已关联
     */
    @POST("crm/supplier/validate_associated_supplier")
    Observable<ApiResp<CommonResponse>> validateAssociatedSupplier(@Body RequestBody body);

    /**
     * Takes ValidateBarcodeReq.
     */
    @POST("stockorder/stock_inventory/validate_barcode")
    Observable<ApiResp<ValidateBarcodeMatchResp>> validateBarcode(@Body ValidateBarcodeReq barcode);

    /**
     * Returns ValidatePwdResp.
     */
    @POST("corp/staff/password/auth")
    Observable<ApiResp<ValidatePwdResp>> validatePwd(@Body RequestBody body);

    /**
     * Status only.
     */
    @POST("corp/store/validate_store_count")
    Observable<ApiVoidResp> validateStoreCount(@Body RequestBody body);

    /**
     * 校验调拨子单库存是否不足
     */
    @POST("transfer/transfer_order_cart/validate_cart_product_stock")
    Observable<ApiResp<ApiMsgResp>> validateTransferStock(@Body RequestBody body);

    /**
     * Same types as checkStockCart.
     */
    @POST("transfer/transfer_order_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> validateTransferWholeCart(@Body RequestBody body);

    /**
     * Returns ValidateShoppingCartRes.
     */
    @POST("order/shopping_cart/validate_whole_cart")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCart(@Body RequestBody body);

    /**
     * 校验整单（含批次、仓位）
     */
    @POST("order/shopping_cart/validate_whole_cart_v2")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCartForBatchWarehouse(@Body RequestBody body);

    /**
     * 校验订单子单（含批次、仓位）
     */
    @POST("order/sale_order/validate_whole_order")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeOrderBatchWarehouse(@Body RequestBody body);

    /**
     * Check step for updateOrderCustomer.
     */
    @POST("order/sale_order/update_customer/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderCustomer(@Body RequestBody body);

    /**
     * Check step for updateOrderFollow.
     */
    @POST("order/sale_order/update_follow/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderFollow(@Body RequestBody body);

    /**
     * Takes VerifyWorkOrderProcessReq.
     */
    @POST("salesbooster/prod_wo_process/verify")
    Observable<ApiResp<Boolean>> verifyWorkOrderProcess(@Body VerifyWorkOrderProcessReq req);

    /**
     * WorkOrderPageRequest is also the body of workOrderStats and workOrderSum.
     */
    @POST("salesbooster/prod_work_order/list_by_page")
    Observable<ApiRespPageList<WorkOrder>> workOrderList(@Body WorkOrderPageRequest req);

    /**
     * Takes WorkOrderOperationPageRequest.
     */
    @POST("salesbooster/prod_wo_operation/list_by_page")
    Observable<ApiRespPageList<WorkOrderOperation>> workOrderOperationList(@Body WorkOrderOperationPageRequest req);

    /**
     * Takes WorkOrderProductPageRequest.
     */
    @POST("salesbooster/prod_wo_order_product/query_list")
    Observable<ApiRespPageList<WorkOrderProduct>> workOrderProductList(@Body WorkOrderProductPageRequest req);

    /**
     * Stats for the same filter as workOrderList.
     */
    @POST("salesbooster/prod_work_order/stats")
    Observable<ApiResp<WorkOrderStats>> workOrderStats(@Body WorkOrderPageRequest req);
    
    /**
     * 工作单统计查询（带条件）
     */
    @POST("salesbooster/prod_work_order/list_sum")
    Observable<ApiResp<WorkOrderSum>> workOrderSum(@Body WorkOrderPageRequest req);

}
