package com.cytatix.operator.base;

import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragmentMembersInjector;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivityMembersInjector;
import presenter.AuxiliaryPresenter;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailMembersInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.PresenterFieldInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.common.scan.QrCodeScanPresenterMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailPresenterFactory;
import com.cytatix.operator.biz.customer.edit.AddCustomerMembersInjector;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailPresenterFactory;
import com.cytatix.operator.biz.search.SearchPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivityMembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffMembersInjector;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailMembersInjector;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter_Factory;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.PriceScalePresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityMembersInjector;
import com.cytatix.operator.biz.offline.OfflineSaleActivityMembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivityMembersInjector;
import com.cytatix.operator.biz.order.OrderFragmentMembersInjector;
import com.cytatix.operator.biz.order.log.OrderLogActivityMembersInjector;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterMembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentMembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.PrintTemplateModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessPresenter;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerPresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenter;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter;
import com.cytatix.operator.biz.point.addPointRule.AddPointRulePresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import androidx.fragment.app.Fragment;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenterProvider;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.DrawerMenuFragmentMembersInjector;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivityMembersInjector;
import com.cytatix.operator.biz.album.MallActivity;
import com.cytatix.operator.biz.album.MallActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.BulletinPresenter;
import com.cytatix.operator.biz.bulletin.BulletinPresenter_Factory;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListMembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailMembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListMembersInjector;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity_MembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectPresenterImplMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordPresenterFactory;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivityMembersInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivityMembersInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenter;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenterFactory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivityMembersInjector;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterFactory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterImpl;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtMembersInjector;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtMembersInjector;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenterMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyMembersInjector;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyPresenterImplFactory;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivityMembersInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerMembersInjector;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivityMembersInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentMembersInjector;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivityMembersInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundHelperFactory;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundPresenterFactory;
import com.cytatix.operator.biz.customer.receipt.RechargeMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivityMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailPresenter;
import com.cytatix.operator.biz.customer.settle.SettleDetailPresenterMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleListPresenter;
import com.cytatix.operator.biz.customer.settle.SettleListPresenterMembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordMembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragmentMembersInjector;
import com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterFactory;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionMembersInjector;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenter;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenter;
import com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenterFactory;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivityMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivityMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailPresenterFactory;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationHelper_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterFactory;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskPresenterImpl;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivityMembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallPresenter;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginMembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenterFactory;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivityMembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginMembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenterFactory;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.SplashActivityMembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationMembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenterFactory;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_MembersInjector;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity_MembersInjector;
import com.cytatix.operator.biz.login.register.RegisterCorpPresenterImpl;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationPresenterProvider;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment;
import com.cytatix.operator.biz.materialRequisition.material.AccessoryCartPresenterImpl;
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragment;
import com.cytatix.operator.biz.materialRequisition.material.MaterialPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivity;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenter;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenterFactory;
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragment;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingPresenter;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderListPresenter;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailPresenter;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragment;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterImpl;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterImpl_Factory;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewMembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenterImpl;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingPresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneMembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity;
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenter;
import com.cytatix.operator.biz.more.setting.paytype.PayTypePresenterFactory;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteDetailMembersInjector;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteEditPresenter;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteListPresenter;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity;
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenter;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerPresenterImpl;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailPresenter;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationPresenter;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenterFactory;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkPresenter;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivity;
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivityMembersInjector;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivityMembersInjector;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterMembersInjector;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptActivityMembersInjector;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl;
import com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivityMembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderPresenterFactory;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivityInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.OrderDetailPresenterInjector;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityMembersInjector;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenterFactory;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillPresenterMembersInjector;
import com.cytatix.operator.biz.order.log.OrderIncomeFragment;
import com.cytatix.operator.biz.order.log.OrderIncomeFragmentMembersInjector;
import com.cytatix.operator.biz.order.log.OrderIncomePresenterFactory;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderOperateFragment;
import com.cytatix.operator.biz.order.log.OrderOperateFragmentMembersInjector;
import com.cytatix.operator.biz.order.log.OrderOperatePresenterFactory;
import com.cytatix.operator.biz.order.log.OrderSendFragment;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.OrderMenuLocationSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingPresenterImpl;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivityMembersInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenterFactory;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenterMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivityMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterFactory;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterMembersInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivityMembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivity;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderActivityMembersInjector;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenter;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenterFactory;
import com.cytatix.operator.biz.order.splitOrder.SplitOrderPresenterMembersInjector;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.point.PointRuleListMembersInjector;
import com.cytatix.operator.biz.point.PointRuleListPresenter;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity;
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleMembersInjector;
import com.cytatix.operator.biz.point.adjust.PointAdjustActivity;
import com.cytatix.operator.biz.point.adjust.PointAdjustMembersInjector;
import com.cytatix.operator.biz.point.adjust.PointAdjustPresenterImpl;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.biz.point.detail.PointDetailMembersInjector;
import com.cytatix.operator.biz.point.detail.PointDetailPresenterImpl;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivityMembersInjector;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity;
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivityMembersInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PaperSizeActivity;
import com.cytatix.operator.biz.print.PaperSizeActivityMembersInjector;
import com.cytatix.operator.biz.print.PrintModeActivity;
import com.cytatix.operator.biz.print.PrintModeActivityMembersInjector;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_Factory;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplatePresenter;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingMembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivityInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterFactory;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterInjector;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelPrintPresenter;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter_Factory;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelPresenter_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.printer.PrinterViewModel;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivityMembersInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.ShareProductImageFragment;
import com.cytatix.operator.biz.product.ShareProductImageMembersInjector;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.AddProductActivityInjector;
import com.cytatix.operator.biz.product.add.AddProductPresenter;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivityMembersInjector;
import com.cytatix.operator.biz.product.add.brand.BrandPresenter;
import com.cytatix.operator.biz.product.add.brand.BrandPresenterFactory;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivityInjector;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_Factory;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.product.add.factory.FactoryActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivityMembersInjector;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenter;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenterFactory;
import com.cytatix.operator.biz.product.add.factory.FactoryPresenterMembersInjector;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivityMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivity;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivityMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterMembersInjector;
import com.cytatix.operator.biz.product.add.procedure.ProcedurePresenterProvider;
import com.cytatix.operator.biz.product.add.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.add.specification.SpecSetActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.specification.SpecSetPresenter;
import com.cytatix.operator.biz.product.add.specification.SpecSetPresenter_Factory;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNoMembersInjector;
import com.cytatix.operator.biz.product.add.specification.specificationNo.SpecificationNoPresenter;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.MultiWarehouseStockActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity_MembersInjector;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialPresenterImpl;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenter_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.ProductFlagPresenterImpl;
import com.cytatix.operator.biz.product.list.ProductFlagPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListActivityMembersInjector;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2_MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.share.MultipleSelectShareMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter;
import com.cytatix.operator.biz.product.productDetail.BatchStockPresenter;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentMembersInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter_MembersInjector;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.sale.SaleActivityMembersInjector;
import com.cytatix.operator.biz.sale.speech.SpeechFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.search.SearchActivityMembersInjector;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenterFactory;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.biz.shareH5.ShareH5FragmentMembersInjector;
import com.cytatix.operator.biz.shareH5.ShareH5Presenter;
import com.cytatix.operator.biz.shareH5.ShareH5PresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPricePresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogFactory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogMembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivityMembersInjector;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailMembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenter;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivityInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.WarehousingActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterFactory;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.SupplierListPresenter;
import com.cytatix.operator.biz.supplier.SupplierListPresenterMembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtPresenter_Factory;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtPresenter_Factory;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.edit.EditSupplierPresenter_Factory;
import com.cytatix.operator.biz.supplier.financeflow.FinanceFlowPresenter;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowMembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivityMembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetPresenterFactory;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesMembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterFactory;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterProvider;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity_MembersInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffPresenterFactory;
import com.cytatix.operator.biz.userinfo.logoff.LogOffPresenterImpl;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity_MembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenter_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivity;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivityMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderMainFragment;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailPresenter;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordPresenterImpl;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListPresenter;
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderScanResultActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity;
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivityMembersInjector;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragment;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductFragmentMembersInjector;
import com.cytatix.operator.biz.workOrder.product.WorkOrderProductPresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderDetailPresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.detail.RepairOrderSpecDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderLogActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceivePresenter;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.SpecRepairReceiveActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuActivity;
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity_MembersInjector;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyPresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.notice.BulletinManagerFactory;
import com.cytatix.operator.common.notice.BulletinManagerMembersInjector;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivityMembersInjector;
import com.cytatix.operator.common.scan.QrCodeScanPresenter;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ScreenShotManagerFactory;
import com.cytatix.operator.common.screenShot.ScreenShotManagerMembersInjector;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserverFactory;
import com.cytatix.operator.common.screenShot.ServicePopupManagerFactory;
import com.cytatix.operator.common.screenShot.ServicePopupManagerMembersInjector;
import com.cytatix.operator.inject.module.CommonManagerProvider;
import com.cytatix.operator.inject.module.CorporationManagerProvider;
import com.cytatix.operator.inject.module.DeliveryManagerProvider;
import com.cytatix.operator.inject.module.FileUploadManagerProvider;
import com.cytatix.operator.inject.module.FinanceManagerProvider;
import com.cytatix.operator.inject.module.MaterialManagerProvider;
import com.cytatix.operator.inject.module.OfflinePrintManagerProvider;
import com.cytatix.operator.inject.module.OrderManagerProvider;
import com.cytatix.operator.inject.module.PrintManagerProvider;
import com.cytatix.operator.inject.module.ProvideApiManagerFactory;
import com.cytatix.operator.inject.module.ProvideBindCloudPrinterReqFactory;
import com.cytatix.operator.inject.module.ProvideCoreManagerFactory;
import com.cytatix.operator.inject.module.ProvideDataManagerFactory;
import com.cytatix.operator.inject.module.ProvideDeliSaveOrderReqFactory;
import com.cytatix.operator.inject.module.ProvideLabelPrintTemplateFactory;
import com.cytatix.operator.inject.module.ProvideMainManagerFactory;
import com.cytatix.operator.inject.module.ProvideOfflineDaoFactory;
import com.cytatix.operator.inject.module.ProvideOfflineSyncFactory;
import com.cytatix.operator.inject.module.ProvideOfflineTaskFactory;
import com.cytatix.operator.inject.module.ProvideOfflineWorkerFactory;
import com.cytatix.operator.inject.module.ProvidePayTypeFactory;
import com.cytatix.operator.inject.module.ProvideTaskManagerFactory;
import com.cytatix.operator.inject.module.RepairManagerProvider;
import com.cytatix.operator.inject.module.StockManagerProvider;
import com.cytatix.operator.inject.module.TransferManagerProvider;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.RepairManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.InstanceProvider;
import com.cytatix.operator.utils.StockFlagChecker;

// Builder for the application component and the nested component implementations that
// provide the application, activity-retained, view-model and activity scopes, together with
// their member injection helpers.
public final class ActivityInjectors {

    /**
     * Not meant to be instantiated; components are obtained through builder().
     */
    private ActivityInjectors() {
    }

    /**
     * Each call returns an independent builder, so every build() on a different builder produces a
     * separate graph with its own scoped instances.
     */
    public static ActivityComponentBuilder2 builder() {
        return new ActivityComponentBuilder2();
    }

    /**
     * Collects the modules for the application component. Only the ApplicationContextModule must
     * be supplied; the other four are created with their no-argument constructors when left unset.
     */
    public static final class ActivityComponentBuilder2 {

        private AppModule applicationContext;

        private ApplicationContextModule applicationContextModule;

        private PrintTemplateModule repositoryModule;

        private ManagerModule managerModule;

        private OfflineModule databaseModule;

        private ActivityComponentBuilder2() {
        }

        /**
         * Defaults are stored back into the builder's fields, so calling build() twice on one
         * builder yields two components that share the same module objects but not the same scoped
         * instances.
         */
        public ApplicationComponent build() {
            if (applicationContext == null) {
                this.applicationContext = new AppModule();
            }
            // Throws unless applicationContextModule was called. This is the one module build()
            // never creates itself.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (repositoryModule == null) {
                this.repositoryModule = new PrintTemplateModule();
            }
            if (managerModule == null) {
                this.managerModule = new ManagerModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new OfflineModule();
            }
            return new ApplicationComponentImpl(applicationContext, applicationContextModule, repositoryModule, managerModule, databaseModule);
        }

        /**
         * Null is rejected here rather than at build(). A second call replaces the earlier module.
         */
        public ActivityComponentBuilder2 applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

    }

    /**
     * Application-wide graph. Bindings wrapped in DoubleCheck (ids 0, 4, 5, 7, 10, 11, 19) yield one
     * instance per component. Every other id re-runs its factory on each get().
     */
    private static final class ApplicationComponentImpl extends ApplicationComponent {


        private Provider<ManagerRegistry> sessionManager;

        private Provider<SessionManager> userManager;

        private Provider<KpOperatorApiManager> apiManager;

        private Provider<SessionEventHandler> baseComponent;

        private Provider<StockFlagChecker> settingManager;

        private Provider<BulletinManager> bulletinManager;

        private Provider<CorporationManager> shopManager;

        private Provider<WarehouseDialog> warehouseDialog;

        private Provider<OrderManager> ownerManager;

        private Provider<ServiceLifecycleObserver> serviceLifecycleObserver;

        private Provider<ScreenShotManager> screenShotProvider;

        private Provider<OfflineOrderManager> offlineOrderManager;

        private Provider<OfflineCorpManager> offlineDataManager;

        private Provider<OfflineProductManager> offlineSyncManager;

        private Provider<FileUploadManager> stockOrderManager;

        private Provider<AppConfig> appConfigProvider;

        // Further names the nested components use for these bindings; each get() asks the
        // binding above, so scoping is unchanged.
        private final Provider<CorporationManager> payTypeProvider = () -> sessionManager.get().getSaleManager();

        private final Provider<CorporationManager> corporationManagerProvider = () -> sessionManager.get().getSaleManager();

        private final Provider<OfflineOrderManager> offlineOrderManagerProvider = () -> offlineOrderManager.get();

        private final Provider<SessionManager> sessionManagerProvider = () -> userManager.get();

        private final Provider<OrderManager> orderManagerProvider = () -> ownerManager.get();

        private final Provider<OfflineProductManager> offlineProductManagerProvider = () -> offlineSyncManager.get();

        private final Provider<ManagerRegistry> managerRegistryProvider = () -> sessionManager.get();

        private final Provider<ManagerRegistry> screenShotInjectorProvider = () -> sessionManager.get();

        private final Provider<WarehouseDialog> warehouseDialogProvider = () -> warehouseDialog.get();

        private final Provider<StockFlagChecker> stockFlagCheckerProvider = () -> settingManager.get();

        private final Provider<OfflineCorpManager> provideOfflineOwnerManagerProvider = () -> offlineDataManager.get();

        private final Provider<OfflineCorpManager> offlineCorpManagerProvider = () -> offlineDataManager.get();

        private final Provider<FileUploadManager> provideDataManagerProvider = () -> stockOrderManager.get();

        private final Provider<KpOperatorApiManager> kpOperatorApiManagerProvider = () -> apiManager.get();





        @SuppressWarnings("NullAway")
        private ApplicationComponentImpl(AppModule appModule, ApplicationContextModule applicationContextModule,
                                         PrintTemplateModule repositoryModule, ManagerModule managerModule, OfflineModule databaseModule) {
            // The modules go into final fields before initialize. Providers read them only inside
            // get(), so no provider can see them unset. The names do not follow the types:
            // apiManagerInstance holds the ApplicationContextModule, sessionManagerInstance the
            // AppModule, userManagerInstance the PrintTemplateModule and settingManagerInstance
            // the OfflineModule.
            this.apiManagerInstance = applicationContextModule;
            this.sessionManagerInstance = appModule;
            this.managerModule = managerModule;
            this.userManagerInstance = repositoryModule;
            this.settingManagerInstance = databaseModule;
            initialize(appModule, applicationContextModule, repositoryModule, managerModule, databaseModule);
        }

        private Provider<PayType> payType;

        /**
         * Raw-typed holder for the service popup manager (id 11), reached through a
         * DelegateFactory.
         */
        private Provider screenShotInjector;

        private Provider<LabelPrintTemplate> labelPrintTemplate;

        private Provider<DeliSaveOrderReq> deliSaveOrderReq;

        /**
         * Handed to every SwitchingProvider so each case can reach this component's modules and
         * providers.
         */
        private final ApplicationComponentImpl selfReference = this;

        private final ApplicationContextModule apiManagerInstance;

        private final AppModule sessionManagerInstance;

        private final ManagerModule managerModule;

        private final PrintTemplateModule userManagerInstance;

        private final OfflineModule settingManagerInstance;

        @SuppressWarnings("NullAway")
        private void initialize(final AppModule appModule, final ApplicationContextModule applicationContextModule,
                                final PrintTemplateModule repositoryModule, final ManagerModule managerModule, final OfflineModule databaseModule) {
            this.payType = new SwitchingProvider<>(selfReference, 9);
            // The popup manager and its lifecycle observer depend on each other, so the
            // popup manager is reached through a delegate that is filled in afterwards.
            this.screenShotInjector = new DelegateFactory<>();
            // Must run exactly once, before any get() on screenShotInjector. DelegateFactory
            // throws if it is read while unset or assigned a second time.
            DelegateFactory.setDelegate(screenShotInjector, DoubleCheck.provider(new SwitchingProvider<>(selfReference, 11)));
            this.labelPrintTemplate = new SwitchingProvider<>(selfReference, 16);
            this.deliSaveOrderReq = new SwitchingProvider<>(selfReference, 18);






            // Each id must match its case in SwitchingProvider.get(). A mismatched id would return
            // the wrong type through the unchecked cast, and the failure would only show later as
            // a ClassCastException at the caller.
            this.sessionManager = new SwitchingProvider<>(selfReference, 1);
            this.userManager = new SwitchingProvider<>(selfReference, 2);
            this.apiManager = new SwitchingProvider<>(selfReference, 3);
            // DoubleCheck keeps the first result and is thread-safe, so AppHelper is created and
            // member-injected once per component.
            this.baseComponent = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 0));
            this.settingManager = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 4));
            this.bulletinManager = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 5));
            this.shopManager = new SwitchingProvider<>(selfReference, 6);
            this.warehouseDialog = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 7));
            this.ownerManager = new SwitchingProvider<>(selfReference, 8);
            // Unscoped: each get() builds a new observer, and building one calls
            // screenShotInjector.get(). It must therefore not be requested before the delegate is
            // set on the next line.
            this.serviceLifecycleObserver = new SwitchingProvider<>(selfReference, 12);
            // The screenshot manager reaches the popup manager only through a Lazy, so it can
            // safely be wired after the delegate.
            this.screenShotProvider = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 10));
            this.offlineOrderManager = new SwitchingProvider<>(selfReference, 13);
            this.offlineDataManager = new SwitchingProvider<>(selfReference, 14);
            this.offlineSyncManager = new SwitchingProvider<>(selfReference, 15);
            this.stockOrderManager = new SwitchingProvider<>(selfReference, 17);
            this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(selfReference, 19));
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Always empty and immutable; callers cannot add to it.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder on each call, always bound to this application component.
            return new ActivityComponentFactory(selfReference);
        }

        static Provider<PayType> getPayType(ApplicationComponentImpl c) {
            return c.payType;
        }

        static PayType getPayTypeProvider(ApplicationComponentImpl c) {
            return c.payType.get();
        }

        /**
         * A single provider class serves every application binding. The id chosen in initialize
         * decides which object get() builds.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            SwitchingProvider(ApplicationComponentImpl applicationComponent, int switchingId) {
                this.componentImpl = applicationComponent;
                this.id = switchingId;
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Scoping is not decided here. Callers that need one instance go through the
                // DoubleCheck wrappers set up in initialize.
                switch (id) {
                    case 0: // com.cytatix.operator.base.SessionEventHandler
                        // AppHelper and BulletinManager (case 5) are both constructed from a value
                        // derived from the context module.
                        return (T) componentImpl.injectBaseComponentMembers(AppHelperFactory.newInstance(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.apiManagerInstance)));

                    case 1: // com.cytatix.operator.manager.ManagerRegistry
                        return (T) ProvideCoreManagerFactory
                                .create(componentImpl.sessionManagerInstance);
                    case 2: // com.cytatix.operator.manager.SessionManager
                        return (T) ProvideMainManagerFactory
                                .create(componentImpl.sessionManagerInstance);

                    case 3: // com.cytatix.operator.remote.KpOperatorApiManager
                        return (T) ProvideApiManagerFactory
                                .create(componentImpl.sessionManagerInstance);

                    case 4: // com.cytatix.operator.utils.StockFlagChecker
                        return (T) InstanceProvider.newInstance();

                    case 5: // com.cytatix.operator.common.notice.BulletinManager
                        return (T) componentImpl.injectBulletinManager(BulletinManagerFactory.create(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.apiManagerInstance)));

                    case 6: // com.cytatix.operator.manager.CorporationManager
                        // Reads the ManagerRegistry at creation time. Cases 8 and 17 do the same.
                        // These ids are unscoped, so each get() builds from a fresh lookup.
                        return (T) CorporationManagerProvider.provideCorporationManager(componentImpl.managerModule, componentImpl.sessionManager.get());

                    case 7: // com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog
                        return (T) componentImpl.injectWarehouseDialog(WarehouseDialogFactory.newDialog());

                    case 8: // com.cytatix.operator.manager.OrderManager
                        return (T) OrderManagerProvider.a(componentImpl.managerModule, componentImpl.sessionManager.get());

                    case 9: // com.cytatix.operator.pojo.PayType
                        return (T) ProvidePayTypeFactory.create(componentImpl.userManagerInstance);

                    case 10: // com.cytatix.operator.common.screenShot.ScreenShotManager
                        return (T) componentImpl.injectScreenShotManager(ScreenShotManagerFactory.newInstance());

                    case 11: // service popup manager
                        return (T) componentImpl.injectServiceLifecycleObserver(ServicePopupManagerFactory.newInstance());

                    case 12: // com.cytatix.operator.common.screenShot.ServiceLifecycleObserver
                        // Pulls the popup manager through the delegate. This throws if the
                        // delegate has not been set yet.
                        return (T) ServiceLifecycleObserverFactory.newInstance(
                                componentImpl.screenShotInjector.get());

                    case 13: {// com.cytatix.operator.manager.offline.OfflineOrderManager
                        // Cases 13 to 15 each obtain their own OfflineManager from the AppModule
                        // before calling their factory. The three offline managers are not handed
                        // a shared instance by this code.
                        return (T) ProvideOfflineDaoFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 14: {// com.cytatix.operator.manager.offline.OfflineCorpManager
                        return (T) ProvideOfflineSyncFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 15: {// com.cytatix.operator.manager.offline.OfflineProductManager
                        return (T) ProvideOfflineTaskFactory.create(
                                componentImpl.settingManagerInstance,
                                ProvideOfflineWorkerFactory.create(componentImpl.sessionManagerInstance));

                    }
                    case 16: {// com.cytatix.operator.pojo.LabelPrintTemplate
                        // Needs the SessionManager and the CorporationManager. Both are looked up
                        // again on every get(), because id 16 is unscoped.
                        return (T) ProvideLabelPrintTemplateFactory.create(
                                componentImpl.userManagerInstance,
                                componentImpl.userManager.get(),
                                componentImpl.shopManager.get());

                    }
                    case 17: {// com.cytatix.operator.manager.FileUploadManager
                        return (T) FileUploadManagerProvider.provideFileUploadManager(componentImpl.managerModule, componentImpl.sessionManager.get());

                    }
                    case 18: {// com.cytatix.operator.remote.model.request.DeliSaveOrderReq
                        return (T) ProvideDeliSaveOrderReqFactory.create(
                                componentImpl.userManagerInstance
                                , componentImpl.userManager.get());

                    }
                    case 19: // com.cytatix.operator.utils.AppConfig
                        return (T) new AppConfig();

                                                                                                                    default:
                        // Reached only by an id outside 0–19.
                        throw new AssertionError(id);
                }
            }

            private final ApplicationComponentImpl componentImpl;

            private final int id;
        }
    
        @SuppressWarnings("NullAway")
        private BulletinManager injectBulletinManager(BulletinManager instance) {
            // Providers rather than instances are injected, so the bulletin manager resolves them
            // when it needs them. Ids 1 and 2 are unscoped, so each of those get() calls runs its
            // factory again.
            BulletinManagerMembersInjector.injectApiProvider(instance, sessionManager2Provider(this));
            BulletinManagerMembersInjector.injectSessionProvider(instance, userManager);
            return instance;
        }

        @SuppressWarnings("NullAway")
        private SessionEventHandler injectBaseComponentMembers(SessionEventHandler instance) {
            AppHelperMembersInjector.injectServiceProvider(instance, sessionManager);
            AppHelperMembersInjector.injectUserManagerProvider(instance, userManager);
            AppHelperMembersInjector.injectApiManagerProvider(instance, apiManager);
            // Not cached: every AppHelper injection asks the factory again with the AppModule.
            AppHelperMembersInjector.injectDataManager(instance, ProvideTaskManagerFactory.create(sessionManagerInstance));
            return instance;
        }

        /**
         * Member injection for the application object, reached through inject(KpApp).
         */
        @SuppressWarnings("NullAway")
        private KpApp injectKpApp(KpApp instance) {
            // Creates the single AppHelper (id 0), with its own member injection, if that has not
            // happened yet.
            KpAppMembersInjector.injectAppHelper(instance, baseComponent.get());
            KpAppMembersInjector.injectDataManager(instance, ProvideTaskManagerFactory.create(sessionManagerInstance));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private BindCloudPrinterReq bindCloudPrinterReq() {
            // Built on every call from the PrintTemplateModule and the current SessionManager.
            // Nothing is kept.
            return ProvideBindCloudPrinterReqFactory.create(userManagerInstance, userManager.get());
        }

        /**
         * Like the manager helpers below, this calls the module provider on every invocation with
         * whatever ManagerRegistry id 1 returns at that moment. Nothing is cached in this
         * component.
         */
        private DeliveryManager deliveryManager() {
            return DeliveryManagerProvider.provideDeliveryManager(managerModule, sessionManager.get());
        }

        private FinanceManager financeManager() {
            return FinanceManagerProvider.provideFinanceManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private ScreenShotManager injectScreenShotManager(ScreenShotManager instance) {
            // Wrapped in a Lazy, so the popup manager is not resolved while the screenshot manager
            // is being built. DoubleCheck.lazy keeps the first result for this instance.
            ScreenShotManagerMembersInjector.injectPopupServiceLazy(instance, DoubleCheck.lazy(screenShotInjector));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private Object injectServiceLifecycleObserver(Object instance) {
            // Takes Object to match what ServicePopupManagerFactory returns. Injecting a Lazy here
            // breaks the cycle from this side: building the popup manager never builds the
            // observer.
            ServicePopupManagerMembersInjector.injectLifecycleObserver(instance, DoubleCheck.lazy(serviceLifecycleObserver));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private WarehouseDialog injectWarehouseDialog(WarehouseDialog instance) {
            // WarehouseDialog is scoped (id 7), so this transfer manager is fetched once per
            // component. It is fetched when the dialog is first requested.
            WarehouseDialogMembersInjector.injectManager(instance, transferManager());
            return instance;
        }

        private MaterialManager provideMaterialManager() {
            return MaterialManagerProvider.a(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private PrintManager printManager2() {
            // Built from the OfflineModule and an OfflineManager obtained on this call.
            // managerPrintManager() instead goes through the ManagerModule and the
            // ManagerRegistry.
            return OfflinePrintManagerProvider.providePrintManager(settingManagerInstance, ProvideOfflineWorkerFactory.create(sessionManagerInstance));
        }

        private PrintManager managerPrintManager() {
            // This ManagerModule-backed print manager is the one the finance screens below
            // receive.
            return PrintManagerProvider.providePrintManager(managerModule, sessionManager.get());
        }

        private StockManager stockManager() {
            return StockManagerProvider.provideStockManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private RepairManager repairHelper() {
            return RepairManagerProvider.a(managerModule, sessionManager.get());
        }

        private CommonManager commonManager() {
            return CommonManagerProvider.provideCommonManager(managerModule, sessionManager.get());
        }

        @SuppressWarnings("NullAway")
        private TransferManager transferManager() {
            return TransferManagerProvider.provideTransferManager(managerModule, sessionManager.get());
        }

        @Override
        public KpOperatorApiManager getApiManager() {
            return apiManager.get();
        }

        @Override
        public ManagerRegistry getCoreManager() {
            return (ManagerRegistry) sessionManager.get();
        }

        @Override
        @SuppressWarnings("NullAway")
        public void inject(KpApp kpApp) {
            injectKpApp(kpApp);
        }

        @Override
        public AppConfig getConfigManager() {
            return appConfigProvider.get();
        }

        @Override
        public SessionManager getMainManager() {
            return userManager.get();
        }

        @Override
        public BulletinManager getBulletinManager() {
            return bulletinManager.get();
        }

        public StockFlagChecker settingManager() {
            return settingManager.get();
        }

        @Override
        public OfflineManager getOfflineManager() {
            // Not cached: each call asks the factory again with the AppModule.
            return ProvideOfflineWorkerFactory.create(sessionManagerInstance);
        }

        ProductManager getSettingManagerStatic() {
            return getSettingManagerStatic(this);
        }

        PrintManager getPrintManager() {
            return getPrintManager(this);
        }

        RepairManager getRepairManager() {
            return getRepairManager(this);
        }

        MaterialManager materialManager() {
            return materialManager(this);
        }

        ProductManager getProductManager() {
            return getProductManager(this);
        }


        // Accessors for the bindings the member injectors below ask for under these names.
        static Provider<AppConfig> appConfigProvider(ApplicationComponentImpl c) {
            return c.appConfigProvider;
        }

        static Provider<AppConfig> getAppConfigProvider(ApplicationComponentImpl c) {
            return c.appConfigProvider;
        }

        static CommonManager getOrderRepository(ApplicationComponentImpl c) {
            return c.commonManager();
        }

        CommonManager getOrderRepository() {
            return getOrderRepository(this);
        }

        static CommonManager getBulletinRepository(ApplicationComponentImpl c) {
            return c.commonManager();
        }

        static ProductManager getProductRepository(ApplicationComponentImpl c) {
            return getProductManager(c);
        }

        static PrintManager printManager(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        static PrintManager supplierManager(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        static PrintManager getCloudLabelRepository(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        static PrintManager getPrinterManager(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        PrintManager getPrinterManager() {
            return getPrinterManager(this);
        }

        static FinanceManager getCartManager(ApplicationComponentImpl c) {
            return c.financeManager();
        }

        FinanceManager getCartManager() {
            return getCartManager(this);
        }

        static Provider<SessionManager> getWarehouseManagerProvider(ApplicationComponentImpl c) {
            return c.userManager;
        }

        static TransferManager getWarehouseManager(ApplicationComponentImpl c) {
            return c.transferManager();
        }

        TransferManager warehouseManager() {
            return transferManager();
        }

        static TransferManager getTransferCartManager(ApplicationComponentImpl c) {
            return c.transferManager();
        }

        static StockManager getInventoryManager(ApplicationComponentImpl c) {
            return c.stockManager();
        }

        static Provider<OfflineOrderManager> getOfflineSaleManager(ApplicationComponentImpl c) {
            return c.offlineOrderManager;
        }

        static Provider<OfflineCorpManager> getOfflineDataService(ApplicationComponentImpl c) {
            return c.offlineDataManager;
        }

        static Provider<SessionEventHandler> getSessionEventHandler(ApplicationComponentImpl c) {
            return c.baseComponent;
        }

        CorporationManager getWorkOrderManager() {
            return shopManager.get();
        }

        BindCloudPrinterReq getBindCloudPrinterReq() {
            return bindCloudPrinterReq();
        }

        // Accessors the nested components call to reach this component's bindings, by the type
        // each caller needs. Scoped bindings keep their DoubleCheck providers.
        static Provider<KpOperatorApiManager> apiManagerProvider(ApplicationComponentImpl c) {
            return c.apiManager;
        }

        static AppModule appModule(ApplicationComponentImpl c) {
            return c.sessionManagerInstance;
        }

        static Provider<KpOperatorApiManager> baseComponent(ApplicationComponentImpl c) {
            return c.apiManager;
        }

        static Provider<BulletinManager> bulletinManagerProvider(ApplicationComponentImpl c) {
            return c.bulletinManager;
        }

        static Provider<CorporationManager> corporationManagerProvider(ApplicationComponentImpl c) {
            return () -> c.sessionManager.get().getSaleManager();
        }

        static Provider<OrderManager> deliSaveOrderReq(ApplicationComponentImpl c) {
            return c.ownerManager;
        }

        static DeliveryManager deliveryManager(ApplicationComponentImpl c) {
            return c.deliveryManager();
        }

        static Provider<KpOperatorApiManager> getApiManager(ApplicationComponentImpl c) {
            return c.apiManager;
        }

        static Provider<KpOperatorApiManager> getApiManagerProvider(ApplicationComponentImpl c) {
            return c.apiManager;
        }

        static AppModule getAppModule(ApplicationComponentImpl c) {
            return c.sessionManagerInstance;
        }

        static AppModule getApplicationModule(ApplicationComponentImpl c) {
            return c.sessionManagerInstance;
        }

        static Provider<BulletinManager> getBulletinManager(ApplicationComponentImpl c) {
            return c.bulletinManager;
        }

        static Provider<BulletinManager> getBulletinManagerProvider(ApplicationComponentImpl c) {
            return c.bulletinManager;
        }

        static Provider<CorporationManager> getCorpDataManager(ApplicationComponentImpl c) {
            return () -> c.sessionManager.get().getSaleManager();
        }

        static Provider<CorporationManager> getCorporationManager(ApplicationComponentImpl c) {
            return () -> c.sessionManager.get().getSaleManager();
        }

        static Provider<CorporationManager> getCorporationManagerProvider(ApplicationComponentImpl c) {
            return () -> c.sessionManager.get().getSaleManager();
        }

        static PrintManager getDataManager(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        static DeliveryManager getDeliveryManager(ApplicationComponentImpl c) {
            return c.deliveryManager();
        }

        static Provider<DeliveryManager> getDeliveryManagerProvider(ApplicationComponentImpl c) {
            return () -> c.deliveryManager();
        }

        static Provider<FileUploadManager> getFileUploadManager(ApplicationComponentImpl c) {
            return c.stockOrderManager;
        }

        static Provider<KpOperatorApiManager> getKpOperatorApiManager(ApplicationComponentImpl c) {
            return c.apiManager;
        }

        static Provider<ManagerRegistry> getManagerRegistry(ApplicationComponentImpl c) {
            return c.sessionManager;
        }

        static MaterialManager getMaterialManager(ApplicationComponentImpl c) {
            return c.provideMaterialManager();
        }

        static Provider<OfflineCorpManager> getOfflineCorpManager(ApplicationComponentImpl c) {
            return c.offlineDataManager;
        }

        static Provider<OfflineOrderManager> getOfflineOrderManager(ApplicationComponentImpl c) {
            return c.offlineOrderManager;
        }

        static Provider<OfflineOrderManager> getOfflineOrderManagerProvider(ApplicationComponentImpl c) {
            return c.offlineOrderManager;
        }

        static Provider<OfflineProductManager> getOfflineProductManagerProvider(ApplicationComponentImpl c) {
            return c.offlineSyncManager;
        }

        static Provider<OrderManager> getOrderManager(ApplicationComponentImpl c) {
            return c.ownerManager;
        }

        static Provider<OrderManager> getOrderManagerProvider(ApplicationComponentImpl c) {
            return c.ownerManager;
        }

        static PrintManager getPriceHelper(ApplicationComponentImpl c) {
            return c.managerPrintManager();
        }

        static PrintManager getPrintManager(ApplicationComponentImpl c) {
            return PrintManager.getInstance();
        }

        static PrintManager getPrintSettingManager(ApplicationComponentImpl c) {
            return PrintManager.getInstance();
        }

        static ProductManager getProductManager(ApplicationComponentImpl c) {
            return c.sessionManager.get().getCustomerManager();
        }

        static RepairManager getRepairManager(ApplicationComponentImpl c) {
            return c.repairHelper();
        }

        static Provider<ScreenShotManager> getScreenShotProvider(ApplicationComponentImpl c) {
            return c.screenShotProvider;
        }

        static Provider<StockFlagChecker> getSettingManager(ApplicationComponentImpl c) {
            return c.settingManager;
        }

        static ProductManager getSettingManagerStatic(ApplicationComponentImpl c) {
            return c.sessionManager.get().getCustomerManager();
        }

        static FinanceManager getShopSettingManager(ApplicationComponentImpl c) {
            return c.financeManager();
        }

        static OrderManager getStockOrderManager(ApplicationComponentImpl c) {
            return c.ownerManager.get();
        }

        static Provider<OrderManager> getStockOrderManagerProvider(ApplicationComponentImpl c) {
            return c.ownerManager;
        }

        static StockManager getTemplateManager(ApplicationComponentImpl c) {
            return c.stockManager();
        }

        static TransferManager getTransferManager(ApplicationComponentImpl c) {
            return c.transferManager();
        }

        static Provider<SessionManager> getUserManager(ApplicationComponentImpl c) {
            return c.userManager;
        }

        static Provider<SessionManager> getUserManagerProvider(ApplicationComponentImpl c) {
            return c.userManager;
        }

        static Provider<WarehouseDialog> getWarehouseDialog(ApplicationComponentImpl c) {
            return c.warehouseDialog;
        }

        static Provider<ManagerRegistry> managerRegistryProvider(ApplicationComponentImpl c) {
            return c.sessionManager;
        }

        static MaterialManager materialManager(ApplicationComponentImpl c) {
            return c.provideMaterialManager();
        }

        static Provider<OfflineOrderManager> offlineOrderManagerProvider(ApplicationComponentImpl c) {
            return c.offlineOrderManager;
        }

        static OrderManager orderManager(ApplicationComponentImpl c) {
            return c.ownerManager.get();
        }

        static Provider<CorporationManager> payType(ApplicationComponentImpl c) {
            return () -> c.sessionManager.get().getSaleManager();
        }

        static ProductManager productManager(ApplicationComponentImpl c) {
            return c.sessionManager.get().getCustomerManager();
        }

        static Provider<ManagerRegistry> screenShotInjector(ApplicationComponentImpl c) {
            return c.sessionManager;
        }

        static Provider<ManagerRegistry> sessionManager2Provider(ApplicationComponentImpl c) {
            return () -> (ManagerRegistry) c.sessionManager.get();
        }

        static Provider<SessionManager> sessionManagerProvider(ApplicationComponentImpl c) {
            return c.userManager;
        }

        static OrderManager transferOrderManager(ApplicationComponentImpl c) {
            return c.ownerManager.get();
        }

        static OrderManager workOrderManager(ApplicationComponentImpl c) {
            return c.ownerManager.get();
        }
}

    /**
     * Retained-scope component. It keeps the application component so every builder it hands out
     * shares the application's scoped instances.
     */
    private static final class ActivityRetainedComponentImpl extends FragmentComponent {
        private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
            initializeProviders();
        }

        private Provider<ActivityRetainedLifecycle> viewModelComponentBuilderProvider;

        private final ActivityRetainedComponentImpl self = this;

        private final ApplicationComponentImpl applicationComponent;

        @SuppressWarnings("NullAway")
        private void initializeProviders() {
            // Memoized, so getActivityRetainedLifecycle() returns the same RetainedLifecycle for
            // the life of this component.
            this.viewModelComponentBuilderProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(applicationComponent, self, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return viewModelComponentBuilderProvider.get();
        }

        private static final class ActivityRetainedProvider<T> implements Provider<T> {
            ActivityRetainedProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl retainedComponent,
                                     int switchingId) {
                this.applicationComponent = applicationComponent;
                this.retainedComponent = retainedComponent;
                this.id = switchingId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 is defined for this provider. Any other id is a wiring error.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }

            private final ApplicationComponentImpl applicationComponent;

            private final ActivityRetainedComponentImpl retainedComponent;

            private final int id;
        }
    }

    /**
     * View-model scope. No view models are reachable through it, because the map below is always
     * empty.
     */
    private static final class ViewModelComponentImpl extends ViewModelSubcomponent {
        private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                       SavedStateHandle savedStateHandleParam, ViewModelLifecycle saveableStateRegistryParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;


        }

        private final ViewModelComponentImpl self = this;

        private final ApplicationComponentImpl applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // An immutable empty map, so a lookup by any key yields null.
            return ImmutableMap.<String, Provider<ViewModel>>of();
        }
    }

    /**
     * Activity scope. Application-level dependencies are taken through singletonCImpl, so scoped
     * ones are the same objects across activities.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {






        private Provider<StockProductDetailPresenter> stockCountProvider;

        private ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                      Activity activityParam) {
            this.singletonCImpl = applicationComponent;
            this.activityRetainedCImpl = activityRetainedComponent;


            // Runs after both parent references are stored, so anything it sets up can already
            // reach them.
            initialize(activityParam);
        }

        private final ActivityComponentImpl activityCImpl = this;

        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        // Sets up the providers scoped to this activity component.
        private void initialize(Activity activity) {






            // Created once per component. Passing this component, the retained component and the
            // application component lets the provider reach bindings at all three levels.
            // getStockCountProvider returns this same object on every later call.
            stockCountProvider = new ActivityComponentImpl.SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

    /**
     * Called by Hilt when the activity needs its default ViewModel factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The empty ImmutableSet registers no ViewModel class names with this factory, so a
      // ViewModel looked up through it is left to the delegate factory rather than built from a
      // Hilt binding. A new FragmentCBuilderImpl is made on every call, and no builder is kept between
      // calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ImmutableSet.of(),
          new FragmentCBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a builder for fragment components hosted by this activity.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder is created on every call. All of them share the same three parent
      // components, so fragments see the same application-, retained- and activity-level bindings
      // as their host.
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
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

        @SuppressWarnings("NullAway")
        private FastOrderDetailPresenter injectFastOrderDetailPresenter(FastOrderDetailPresenter instance) {
            // commonManager() is not cached, and shopManager (id 6) is unscoped, so every
            // presenter injected here triggers fresh provider calls.
            FastOrderDetailPresenterMembersInjector.injectFastOrderManager(instance, singletonCImpl.stockManager());
            FastOrderDetailPresenterMembersInjector.injectSettingManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineCheckOutActivity injectOfflineCheckOut(OfflineCheckOutActivity instance) {
            // The StockFlagChecker is the component-wide instance (id 4). The two offline managers
            // come from unscoped ids 14 and 13, so their factories run again for this injection.
            OfflineCheckOutActivityMembersInjector.injectLocalDataHelper(instance, singletonCImpl.settingManager.get());
            OfflineCheckOutActivityMembersInjector.injectDataManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineCheckOutActivityMembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            OfflineCheckOutActivityMembersInjector.injectPresenter(instance, offlineCheckOutPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineCheckOutPresenterImpl injectOfflineCheckOutPresenter(OfflineCheckOutPresenterImpl instance) {
            // Ids 14 and 13 are unscoped here too, so this presenter's managers come from separate
            // factory calls, not the ones the activity received.
            OfflineCheckOutPresenterImpl_MembersInjector.injectDataManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineCheckOutPresenterImpl_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private AddMultiWarehouseStockActivity injectAddMultiWarehouseStock(AddMultiWarehouseStockActivity instance) {
            // The presenter slot receives the CorporationManager (id 6) and the data-manager slot
            // the ProductManager, as the types show.
            MultiWarehouseStockActivity_MembersInjector.injectPresenter(instance, singletonCImpl.shopManager.get());
            MultiWarehouseStockActivity_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineOrderDetailActivity injectOfflineOrderDetail(OfflineOrderDetailActivity instance) {
            OfflineOrderDetailActivity_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            OfflineOrderDetailActivity_MembersInjector.injectPresenter(instance, offlineOrderDetailPresenter());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private AddProductActivity injectAddProduct(AddProductActivity instance) {
            // The unit-helper slot takes the presenter built by createAddProductPresenter. The
            // price-helper slot takes the component-wide AppConfig.
            AddProductActivityInjector.injectUnitHelper(instance, createAddProductPresenter());
            AddProductActivityInjector.injectSecondaryManager(instance, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            AddProductActivityInjector.injectPriceHelper(instance, singletonCImpl.appConfigProvider.get());
            AddProductActivityInjector.injectPrimaryManager(instance, singletonCImpl.shopManager.get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private OfflineOrderDetailPresenterImpl injectOfflineOrderDetailPresenter(OfflineOrderDetailPresenterImpl instance) {
            // The customer-manager slot receives the OfflineCorpManager (id 14). Both ids are
            // unscoped, so each presenter injection runs their factories again.
            OfflineOrderDetailPresenter_MembersInjector.injectCustomerManager(instance, singletonCImpl.offlineDataManager.get());
            OfflineOrderDetailPresenter_MembersInjector.injectOrderManager(instance, singletonCImpl.offlineOrderManager.get());
            return instance;
        }

        /**
         * Fills the batch label presenter with only the setting manager and print manager.
         */
        private BatchPrintLabelPresenterImpl injectBatchPrintLabelHelper(
                BatchPrintLabelPresenterImpl instance) {
            BatchPrintLabelPresenterInjector
                    .injectProductRepository(instance, this.singletonCImpl.getSettingManagerStatic());
            BatchPrintLabelPresenterInjector
                    .injectPrinterRepository(instance, singletonCImpl.managerPrintManager());
            return instance;
        }

        /**
         * Fills the flow detail presenter. Its printer member comes from getPrinterManager, which
         * is an accessor distinct from getPrintManager.
         */
        private FlowDetailPresenterImpl injectFlowDetailHelper(FlowDetailPresenterImpl instance) {
            FlowDetailPresenterImpl_MembersInjector
                    .injectFinanceApi(instance, singletonCImpl.financeManager());
            FlowDetailPresenterImpl_MembersInjector
                    .injectPayTypeManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Fills the stock count presenter with ManagerRegistry and the setting manager.
         */
        private StockProductDetailPresenter injectStockCountHelper(
                StockProductDetailPresenter instance) {
            StockProductDetailPresenter_MembersInjector
                    .injectDataManager(instance, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            StockProductDetailPresenter_MembersInjector
                    .injectInventoryManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * Static path that runs member injection on a StockProductDetailPresenter the caller
         * already created. It returns the instance given, now injected.
         */
        static StockProductDetailPresenter injectStockCountPresenter(ActivityComponentImpl component, StockProductDetailPresenter instance) {
            return component.injectStockCountHelper(instance);
        }

        private SwitchStaffActivity injectSwitchStaffActivity2(SwitchStaffActivity switchStaffActivity) {
            // SwitchStaffPresenter_Factory.newInstance supplies the presenter on each injection.
            // The API manager is resolved through get().
            SwitchStaffActivity_MembersInjector.injectPresenter(switchStaffActivity, SwitchStaffPresenter_Factory.newInstance());
            SwitchStaffActivity_MembersInjector.injectApiManager(switchStaffActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            return switchStaffActivity;
        }

        private SwitchCorporationActivity injectSwitchCorporationActivity2(SwitchCorporationActivity switchCorporationActivity) {
            // The presenter comes from SwitchCorporationPresenterProvider.create on each
            // injection. The session slot takes getDataManager's result directly, with no get()
            // call.
            SwitchCorporationActivity_MembersInjector.injectPresenter(switchCorporationActivity, SwitchCorporationPresenterProvider.create());
            SwitchCorporationActivity_MembersInjector.injectPrintManager(switchCorporationActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return switchCorporationActivity;
        }

    @Override
    public void injectKpMiniScene(KpMiniSceneActivity kpMiniSceneActivity) {
      injectKpMiniSceneActivity(kpMiniSceneActivity);
    }

        private TransferCheckOutActivity injectTransferCheckOutActivity2(TransferCheckOutActivity transferCheckOutActivity) {
            TransferCheckOutMembersInjector.injectPresenter(transferCheckOutActivity, transferCheckOutPresenter());
            TransferCheckOutMembersInjector.injectWarehouseDialog(transferCheckOutActivity, ApplicationComponentImpl.getWarehouseDialog(singletonCImpl).get());
            TransferCheckOutMembersInjector.injectAccountManager(transferCheckOutActivity, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return transferCheckOutActivity;
        }

        private DataLoadingActivity injectDataLoadingActivity2(DataLoadingActivity dataLoadingActivity) {
            DataLoadingActivityMembersInjector.injectLoadingHelper(dataLoadingActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            DataLoadingActivityMembersInjector.injectBulletinManager(dataLoadingActivity, ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
            DataLoadingActivityMembersInjector.injectDataManager(dataLoadingActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            DataLoadingActivityMembersInjector.injectScreenShotHelper(dataLoadingActivity, ApplicationComponentImpl.getScreenShotProvider(singletonCImpl).get());
            return dataLoadingActivity;
        }

        private SaleSettingActivity injectSaleSettingActivity2(SaleSettingActivity saleSettingActivity) {
            SaleSettingActivityMembersInjector.injectManager(saleSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            SaleSettingActivityMembersInjector.injectSettings(saleSettingActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            return saleSettingActivity;
        }

        private BulkOrderActivity injectBulkOrderActivity2(BulkOrderActivity bulkOrderActivity) {
            BulkOrderActivityMembersInjector.injectPresenter(bulkOrderActivity, createBulkOrderPresenter());
            BulkOrderActivityMembersInjector.injectSettings(bulkOrderActivity, singletonCImpl.appConfigProvider.get());
            return bulkOrderActivity;
        }

        private LabelPrintSettingActivity injectLabelPrintSettingActivity2(LabelPrintSettingActivity labelPrintSettingActivity) {
            LabelPrintSettingMembersInjector.injectProductManager(labelPrintSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            LabelPrintSettingMembersInjector.injectSettingsManager(labelPrintSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return labelPrintSettingActivity;
        }

        private CheckOutSettingActivity injectCheckOutSettingActivity2(CheckOutSettingActivity checkOutSettingActivity) {
            CheckOutSettingActivityMembersInjector.injectShopManager(checkOutSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CheckOutSettingActivityMembersInjector.injectWarehouseUtils(checkOutSettingActivity, ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
            return checkOutSettingActivity;
        }

        private DeliverPrintSettingActivity injectDeliverPrintSettingActivity2(DeliverPrintSettingActivity deliverPrintSettingActivity) {
            DeliverPrintSettingActivity_MembersInjector.injectManager(deliverPrintSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            // A new DeliverPrintSettingPresenter is built on every injection. Nothing in this
            // class injects members into it.
            DeliverPrintSettingActivity_MembersInjector.injectPresenter(deliverPrintSettingActivity, new DeliverPrintSettingPresenter());
            return deliverPrintSettingActivity;
        }

        private PaperSizeActivity injectPaperSizeActivity2(PaperSizeActivity paperSizeActivity) {
            PaperSizeActivityMembersInjector.injectPrintManager(paperSizeActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            PaperSizeActivityMembersInjector.injectPrintConfig(paperSizeActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return paperSizeActivity;
        }

        private LabelTemplateSettingActivity injectLabelTemplateSettingActivity2(LabelTemplateSettingActivity labelTemplateSettingActivity) {
            // The presenter comes from provideLabelPrintTemplatePresenter. The warehouse manager
            // is resolved through get(), while the print setting manager is passed as returned.
            LabelTemplateSettingActivity_MembersInjector.injectPresenter(labelTemplateSettingActivity, provideLabelPrintTemplatePresenter());
            LabelTemplateSettingActivity_MembersInjector.injectWarehouseManager(labelTemplateSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            LabelTemplateSettingActivity_MembersInjector.injectPrintSettingManager(labelTemplateSettingActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return labelTemplateSettingActivity;
        }

        private OrderPrintLabelActivity injectOrderPrintLabelActivity2(OrderPrintLabelActivity orderPrintLabelActivity) {
            // getSettingManagerStatic hands back the instance directly, with no Provider in
            // between. The same value feeds the data security, sub auxiliary material and sale
            // price scale injections below.
            OrderPrintLabelActivity_MembersInjector.injectLabelManager(orderPrintLabelActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            OrderPrintLabelActivity_MembersInjector.injectPresenter(orderPrintLabelActivity, orderPrintLabelPresenter());
            return orderPrintLabelActivity;
        }

        /**
         * This mixes instances passed as returned (template, data and transfer cart managers) with
         * one resolved through get(). The transfer cart request comes from its factory's
         * newInstance on each injection.
         */
        private OrderPrintLabelPresenter injectOrderPrintLabelPresenter2(OrderPrintLabelPresenter orderPrintLabelPresenter) {
            OrderPrintLabelPresenter_MembersInjector.injectStockShoppingCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            OrderPrintLabelPresenter_MembersInjector.injectShoppingCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            OrderPrintLabelPresenter_MembersInjector.injectLabelManager(orderPrintLabelPresenter, ApplicationComponentImpl.getDataManager(singletonCImpl));
            OrderPrintLabelPresenter_MembersInjector.injectTransferCartManager(orderPrintLabelPresenter, ApplicationComponentImpl.getTransferCartManager(singletonCImpl));
            // A request object is taken from TransferShoppingCartPageRequest_Factory.newInstance
            // at each presenter injection. It is not shared through the application component.
            OrderPrintLabelPresenter_MembersInjector.injectTransferCartRequest(orderPrintLabelPresenter, TransferShoppingCartPageRequest_Factory.newInstance());
            return orderPrintLabelPresenter;
        }

        private BulkOrderPresenter injectBulkOrderPresenter2(BulkOrderPresenter bulkOrderPresenter) {
            // Both managers arrive as Lazy handles from DoubleCheck.lazy. The provider is not
            // asked for an instance until the presenter first calls get(). That first result is
            // then cached in the Lazy and returned on every later call. Each injection makes a new
            // Lazy, so the cache belongs to this presenter alone.
            BulkOrderPresenterMembersInjector.injectSaleProductManager(bulkOrderPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOrderManager(singletonCImpl)));
            BulkOrderPresenterMembersInjector.injectOfflineSaleManager(bulkOrderPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineSaleManager(singletonCImpl)));
            return bulkOrderPresenter;
        }

        private CustomerDetailActivity injectCustomerDetailActivity2(CustomerDetailActivity customerDetailActivity) {
            CustomerDetailActivityMembersInjector.injectDataManager(customerDetailActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CustomerDetailActivityMembersInjector.injectUserManager(customerDetailActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return customerDetailActivity;
        }

        private TransferOrderDetailPresenter injectTransferOrderDetailPresenter2(TransferOrderDetailPresenter transferOrderDetailPresenter) {
            // The transfer service is passed as returned by getTransferCartManager. The warehouse
            // service is resolved through get(), and the print manager is passed without get().
            TransferOrderDetailPresenterMembersInjector.injectTransferService(transferOrderDetailPresenter, ApplicationComponentImpl.getTransferCartManager(singletonCImpl));
            TransferOrderDetailPresenterMembersInjector.injectWarehouseService(transferOrderDetailPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            TransferOrderDetailPresenterMembersInjector.injectPrintManager(transferOrderDetailPresenter, ApplicationComponentImpl.getDataManager(singletonCImpl));
            return transferOrderDetailPresenter;
        }

        private ChooseLoginActivity injectChooseLoginActivity2(ChooseLoginActivity chooseLoginActivity) {
            // The login presenter comes from ChooseLoginPresenterFactory.create. The API manager
            // is resolved through get() at injection time.
            ChooseLoginMembersInjector.injectLoginPresenter(chooseLoginActivity, ChooseLoginPresenterFactory.newInstance());
            ChooseLoginMembersInjector.injectApiManager(chooseLoginActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            return chooseLoginActivity;
        }

        private LabelPrintTemplatePresenter injectLabelPrintTemplatePresenter2(LabelPrintTemplatePresenter labelPrintTemplatePresenter) {
            LabelPrintTemplatePresenter_MembersInjector.injectDataManager(labelPrintTemplatePresenter, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            LabelPrintTemplatePresenter_MembersInjector.injectPrintSettingManager(labelPrintTemplatePresenter, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return labelPrintTemplatePresenter;
        }

        private StorageLocationManagerActivity injectStorageLocationManagerActivity2(StorageLocationManagerActivity storageLocationManagerActivity) {
            StorageLocationManagerActivityMembersInjector.injectPresenter(storageLocationManagerActivity, storageLocationPresenter());
            StorageLocationManagerActivityMembersInjector.injectManager(storageLocationManagerActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return storageLocationManagerActivity;
        }

    @Override
    public void inject(SaleActivity saleActivity) {
      injectSaleActivity(saleActivity);
    }

        private DataSecurityActivity injectDataSecurityActivity2(DataSecurityActivity dataSecurityActivity) {
            DataSecurityMembersInjector.injectSecurityManager(dataSecurityActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            DataSecurityMembersInjector.injectCorporationManager(dataSecurityActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return dataSecurityActivity;
        }

        private SupplierDefaultPriceSetActivity injectSupplierDefaultPriceSetActivity2(SupplierDefaultPriceSetActivity supplierDefaultPriceSetActivity) {
            SupplierDefaultPriceSetActivityMembersInjector.injectSettingManager(supplierDefaultPriceSetActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            // The presenter comes from SupplierDefaultPriceSetPresenterFactory.create. The setting
            // manager slot is filled from the corp data manager provider.
            SupplierDefaultPriceSetActivityMembersInjector.injectPresenter(supplierDefaultPriceSetActivity, SupplierDefaultPriceSetPresenterFactory.create());
            return supplierDefaultPriceSetActivity;
        }

        private CustomerMultipleChoiceActivity injectCustomerMultipleChoiceActivity2(CustomerMultipleChoiceActivity customerMultipleChoiceActivity) {
            // The presenter slot is filled from the application component's getOrderRepository,
            // not from a create method of this class. Its type must match what that getter
            // returns.
            CustomerMultipleChoiceActivityMembersInjector.injectPresenter(customerMultipleChoiceActivity, ApplicationComponentImpl.getOrderRepository(singletonCImpl));
            CustomerMultipleChoiceActivityMembersInjector.injectManager(customerMultipleChoiceActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerMultipleChoiceActivity;
        }

        private OrderReceiptActivity injectOrderReceiptActivity2(OrderReceiptActivity orderReceiptActivity) {
            OrderReceiptActivityMembersInjector.injectOrderFinanceManager(orderReceiptActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            OrderReceiptActivityMembersInjector.injectOrderSettingManager(orderReceiptActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            OrderReceiptActivityMembersInjector.injectShopConfigManager(orderReceiptActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            OrderReceiptActivityMembersInjector.injectLePayProvider(orderReceiptActivity, singletonCImpl.payType);
            // The presenter comes from createOrderReceiptModel. Every other dependency is either
            // passed as returned or resolved through get() before it is set.
            OrderReceiptActivityMembersInjector.injectPresenter(orderReceiptActivity, createOrderReceiptModel());
            return orderReceiptActivity;
        }

        private OrderReceiptPresenter injectOrderReceiptPresenter2(OrderReceiptPresenter orderReceiptPresenter) {
            OrderReceiptPresenterMembersInjector.injectOrderRequestManager(orderReceiptPresenter, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            // The customer point manager is taken from getOrderRepository as returned. The order
            // and shop config managers are resolved through get().
            OrderReceiptPresenterMembersInjector.injectCustomerPointManager(orderReceiptPresenter, ApplicationComponentImpl.getOrderRepository(singletonCImpl));
            OrderReceiptPresenterMembersInjector.injectShopConfigManager(orderReceiptPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return orderReceiptPresenter;
        }

    @Override
    public void injectActivity(
        SupplierFinanceFlowActivity supplierFinanceFlowActivity) {
      injectSupplierFinanceFlowActivity(supplierFinanceFlowActivity);
    }

        private CustomerRechargeActivity injectCustomerRechargeActivity2(CustomerRechargeActivity customerRechargeActivity) {
            RechargeMembersInjector.injectDataManager(customerRechargeActivity, ApplicationComponentImpl.getDataManager(singletonCImpl));
            // The presenter slot is filled by CustomerRefundHelperFactory.create. The data manager
            // is passed as returned, without get().
            RechargeMembersInjector.injectPresenter(customerRechargeActivity, CustomerRefundHelperFactory.newInstance());
            return customerRechargeActivity;
        }

        private CustomerSettingActivity injectCustomerSettingActivity2(CustomerSettingActivity customerSettingActivity) {
            CustomerSettingActivity_MembersInjector.injectOrderManager(customerSettingActivity, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
            CustomerSettingActivity_MembersInjector.injectCorpDataManager(customerSettingActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerSettingActivity;
        }

        private CheckOutPresenter injectCheckOutPresenter2(CheckOutPresenter checkOutPresenter) {
            CheckOutPresenterMembersInjector.injectConfigManager(checkOutPresenter, singletonCImpl.userManager.get());
            CheckOutPresenterMembersInjector.injectSessionManager(checkOutPresenter, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            CheckOutPresenterMembersInjector.injectShopManager(checkOutPresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return checkOutPresenter;
        }

        private TransferOrderDetailActivity injectTransferOrderDetailActivity2(TransferOrderDetailActivity transferOrderDetailActivity) {
            TransferOrderDetailActivityMembersInjector.injectPresenter(transferOrderDetailActivity, transferOrderDetailPresenter());
            TransferOrderDetailActivityMembersInjector.injectWarehouseService(transferOrderDetailActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return transferOrderDetailActivity;
        }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      // Values taken with get() are resolved once, at injection time, and then cast. The activity
      // keeps those exact objects for its whole life. The cast throws ClassCastException at this
      // point if the binding ever yields another type.
      SettingActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      SettingActivityMembersInjector.injectManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private TransferProductDetailActivity injectTransferProductDetailActivity2(
        TransferProductDetailActivity instance) {
      TransferProductDetailActivityMembersInjector.injectWarehouseManager(instance,
          ApplicationComponentImpl.getWarehouseManager(singletonCImpl));
      // The setting manager binding is cast to StockFlagChecker, so whatever getSettingManager
      // provides must implement StockFlagChecker. The same cast appears in every screen below that
      // takes a stock flag checker. If that type changes, each of them fails with
      // ClassCastException when it is injected.
      TransferProductDetailActivityMembersInjector.injectAppSettings(instance, singletonCImpl.appConfigProvider.get());
      TransferProductDetailActivityMembersInjector.injectPresenter(instance, transferProductPresenter());
      return instance;
    }

    private DeliveryOperationActivity injectDeliveryOperationActivity2(
        DeliveryOperationActivity instance) {
      DeliveryOperationActivity_MembersInjector.injectManager(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      // The presenter comes from the deliveryOperationPresenter helper. Whether a new one is made
      // per screen is decided there.
      DeliveryOperationActivity_MembersInjector.injectDeliveryHelper(instance, provideDeliveryOperationPresenter());
      DeliveryOperationActivity_MembersInjector.injectConfigManager(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private LogOffActivity injectLogOffActivity(LogOffActivity instance) {
      LogOffActivityMembersInjector.injectPresenter(instance, createLogoffPresenter());
      // Unlike the other screens, this one gets the session manager provider itself and not the
      // result of get(). It resolves the session manager when it asks, instead of keeping the one
      // that existed at injection time.
      LogOffActivityMembersInjector.injectAccountManagerProvider(instance, ApplicationComponentImpl.getUserManager(singletonCImpl));
      return instance;
    }

    /**
     * This presenter is filled through DeliveryOperationHelper_MembersInjector. Only the registry,
     * session manager and setting manager are set by this method.
     */
    private DeliveryOperationPresenter injectDeliveryOperationPresenter(
        DeliveryOperationPresenter instance) {
      DeliveryOperationHelper_MembersInjector.injectManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      DeliveryOperationHelper_MembersInjector.injectRepositoryManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // getSettingManagerStatic hands the manager over directly, with no provider and no cast.
      // This differs from the getSettingManager(...).get() lookup that the StockFlagChecker fields
      // use.
      DeliveryOperationHelper_MembersInjector.injectSettingsManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      return instance;
    }

    private ClearCustomerDebtActivity injectClearCustomerDebtActivity(
        ClearCustomerDebtActivity instance) {
      ClearCustomerDebtMembersInjector.injectCloudPrintManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ClearCustomerDebtMembersInjector.injectManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ClearCustomerDebtMembersInjector.injectPresenter(instance, createClearCustomerDebtPresenter());
      // The pay type is fetched once here. If a later get() on the same provider would yield a
      // different object, this activity does not see it.
      ClearCustomerDebtMembersInjector.injectPayType(instance, (PayType) ApplicationComponentImpl.getPayType(singletonCImpl).get());
      return instance;
    }

    /**
     * The presenter's constructor cannot rely on the corp data manager, shop setting manager,
     * order manager or order repository. All four are assigned only here, after construction.
     */
    private ClearCustomerDebtPresenter injectClearCustomerDebtPresenter(
        ClearCustomerDebtPresenter instance) {
      ClearCustomerDebtPresenterMembersInjector.injectCustomerManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ClearCustomerDebtPresenterMembersInjector.injectShopSettingManager(instance,
          ApplicationComponentImpl.getShopSettingManager(singletonCImpl));
      ClearCustomerDebtPresenterMembersInjector.injectClearDebtManager(instance, (OrderManager) ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
      ClearCustomerDebtPresenterMembersInjector.injectCustomerPointManager(instance,
          ApplicationComponentImpl.getOrderRepository(singletonCImpl));
      return instance;
    }

    private SettleListPresenter injectSettleListPresenter(SettleListPresenter instance) {
      SettleListPresenterMembersInjector.injectSettleManager(instance,
          ApplicationComponentImpl.getShopSettingManager(singletonCImpl));
      SettleListPresenterMembersInjector.injectStaffManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private CloudCustomActivity injectCloudCustomActivity2(CloudCustomActivity instance) {
      CloudCustomMembersInjector.injectApiManager(instance, (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      CloudCustomMembersInjector.injectCorpDataManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      CloudCustomMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private ShippingConfigActivity injectShippingConfigActivity(ShippingConfigActivity instance) {
      ShippingConfigActivityMembersInjector.injectPresenter(instance, createShippingPresenter());
      ShippingConfigActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private WarehouseActivity injectWarehouseActivity2(WarehouseActivity instance) {
      WarehouseActivityMembersInjector.injectCartManager(instance,
          ApplicationComponentImpl.getTemplateManager(singletonCImpl));
      WarehouseActivityMembersInjector.injectStockManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      WarehouseActivityMembersInjector.injectAccountManager(instance, singletonCImpl.userManager.get());
      WarehouseActivityMembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      // The warehouse dialog comes from the application component. Whether two warehouse screens
      // share one dialog depends on that binding, not on this method.
      WarehouseActivityMembersInjector.injectWarehouseDialog(instance,
          (WarehouseDialog) ApplicationComponentImpl.getWarehouseDialog(singletonCImpl).get());
      return instance;
    }

    private EditStoreActivity injectEditStoreActivity2(EditStoreActivity instance) {
      EditStoreActivityMembersInjector.injectEditStorePresenter(instance, provideEditStorePresenter());
      EditStoreActivityMembersInjector.injectStaffManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      EditStoreActivityMembersInjector.injectWarehouseSwitch(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private EditSupplierActivity injectEditSupplierActivity2(EditSupplierActivity instance) {
      EditSupplierActivity_MembersInjector.injectManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // A new presenter is made by the factory on every injection and receives no dependencies
      // from this component.
      EditSupplierActivity_MembersInjector.injectEditPresenter(instance, EditSupplierPresenter_Factory.newInstance());
      return instance;
    }

    private MergeDeliveryTaskDetailActivity injectMergeDeliveryTaskDetailActivity2(
        MergeDeliveryTaskDetailActivity instance) {
      MergeDeliveryTaskDetailMembersInjector.injectManager(instance, (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      // As with the supplier screen, every injection gets its own presenter from newInstance(),
      // with nothing passed in.
      MergeDeliveryTaskDetailMembersInjector.injectPresenter(instance, MergeDeliveryTaskDetailPresenterFactory.provideInstance());
      return instance;
    }

    private PreviewTemplateNewActivity injectPreviewTemplateNewActivity(
        PreviewTemplateNewActivity instance) {
      PreviewTemplateNewActivityMembersInjector.injectPrintTemplateManager(instance, singletonCImpl.managerPrintManager());
      PreviewTemplateNewActivityMembersInjector.injectPreviewTemplateManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private WatermarkActivity injectWatermarkActivity2(WatermarkActivity instance) {
      WatermarkMembersInjector.injectPresenter(instance, createWatermarkPresenter());
      WatermarkMembersInjector.injectCorpDataManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private ElectronicBillActivity injectElectronicBillActivity2(ElectronicBillActivity instance) {
      ElectronicBillActivityMembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      ElectronicBillActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      ElectronicBillActivityMembersInjector.injectProductManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      ElectronicBillActivityMembersInjector.injectPresenter(instance, provideElectronicBillPresenter());
      return instance;
    }

    private MergeStockCountActivity injectMergeStockCountActivity(MergeStockCountActivity instance) {
      MergeStockCountActivityMembersInjector.injectPresenter(instance, createMergeStockCountPresenter());
      // The detail presenter goes in as the provider itself, not a get() result. Whether each
      // get() yields a new presenter is decided where that provider is built, not here.
      MergeStockCountActivityMembersInjector.injectDetailDialogProvider(instance, stockCountProvider);
      return instance;
    }

    private WorkOrderCommonRemarkActivity injectWorkOrderCommonRemarkActivity(
        WorkOrderCommonRemarkActivity instance) {
      WorkOrderCommonRemarkActivityMembersInjector.injectCorpDataManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderCommonRemarkActivityMembersInjector.injectPresenter(instance,
          createWorkOrderCommonRemarkPresenter2());
      return instance;
    }

    private CloudPrinterActivity injectCloudPrinterActivity2(CloudPrinterActivity instance) {
      CloudPrinterActivity_MembersInjector.injectPrinterManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      CloudPrinterActivity_MembersInjector.injectUserManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      CloudPrinterActivity_MembersInjector.injectPresenter(instance, cloudPrinterPresenter());
      return instance;
    }

    /**
     * Five managers are assigned after construction. The presenter's constructor must not use any
     * of them.
     */
    private ElectronicBillPresenter injectElectronicBillPresenter(
        ElectronicBillPresenter instance) {
      ElectronicBillPresenterMembersInjector.injectOrderManager(instance, singletonCImpl.stockManager());
      ElectronicBillPresenterMembersInjector.injectTemplateManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ElectronicBillPresenterMembersInjector.injectCloudBillManager(instance,
          ApplicationComponentImpl.getWarehouseManager(singletonCImpl));
      ElectronicBillPresenterMembersInjector.injectBillManager(instance, singletonCImpl.ownerManager.get());
      ElectronicBillPresenterMembersInjector.injectPrintManager(instance, singletonCImpl.deliveryManager());
      return instance;
    }

    private PrintSettingActivity injectPrintSettingActivity(PrintSettingActivity instance) {
      PrintSettingActivityMembersInjector.injectPrintManager(instance, singletonCImpl.managerPrintManager());
      PrintSettingActivityMembersInjector.injectPrintDeviceManager(instance, singletonCImpl.appConfigProvider.get());
      PrintSettingActivityMembersInjector.injectPrintConfig(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      PrintSettingActivityMembersInjector.injectPrintTemplateManager(instance,
          (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

    private CloudPrinterPresenter injectCloudPrinterPresenter(CloudPrinterPresenter instance) {
      CloudPrinterPresenter_MembersInjector.injectPrinterManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      CloudPrinterPresenter_MembersInjector.injectSettingManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private WorkOrderManageActivity injectWorkOrderManageActivity(WorkOrderManageActivity instance) {
      WorkOrderManageActivityMembersInjector.injectCorpDataManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderManageActivityMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      WorkOrderManageActivityMembersInjector.injectPresenter(instance, workOrderManagePresenter());
      return instance;
    }

    private CloudSettingActivity injectCloudSettingActivity2(CloudSettingActivity instance) {
      CloudSettingMembersInjector.injectCorpDataManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      CloudSettingMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      CloudSettingMembersInjector.injectPrintManager(instance, singletonCImpl.managerPrintManager());
      CloudSettingMembersInjector.injectStockFlagChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private MessageDetailActivity injectMessageDetailActivity2(MessageDetailActivity instance) {
      // The presenter is built with new on every injection, so each message detail screen owns its
      // own presenter. Nothing in this method injects fields into that presenter.
      MessageDetailMembersInjector.injectPresenter(instance, new MessageDetailPresenter());
      MessageDetailMembersInjector.injectBulletinManager(instance, (BulletinManager) ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
      MessageDetailMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      MessageDetailMembersInjector.injectShopSettings(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

        @Override
        public void inject(CloudWarehouseActivity activity) {
            injectCloudWarehouseActivity2(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        @Override
        public void injectActivity(ComboProductQtyActivity activity) {
            injectComboProductQtyActivity2(activity);
        }

    /**
     * Sets the corporation manager and the product manager on the given presenter and returns that
     * same object. Because it returns its argument, it can wrap a newInstance() call directly.
     */
    private MoreSettingPresenter injectMoreSettingPresenter(MoreSettingPresenter instance) {
      MoreSettingPresenterMembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      MoreSettingPresenterMembersInjector.injectUserManager(instance,
          ApplicationComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    /**
     * Takes a ComboProductQtyPresenterImpl, even though the method name differs from the type.
     * Sets the ManagerRegistry and the app config on the instance passed in, then returns that
     * same instance.
     */
    private ComboProductQtyPresenterImpl injectComboSettingPresenter(
        ComboProductQtyPresenterImpl instance) {
      ComboProductQtyPresenterImpl_MembersInjector.injectUserManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      ComboProductQtyPresenterImpl_MembersInjector.injectStockRepository(instance,
          (AppConfig) ApplicationComponentImpl.appConfigProvider(singletonCImpl).get());
      return instance;
    }

    private FastOrderDetailActivity injectFastOrderDetailActivity(
        FastOrderDetailActivity instance) {
      // This setter is named for a session manager but takes a ManagerRegistry. The cast has to
      // match the setter's declared parameter type, or the call does not compile.
      FastOrderDetailMembersInjector.injectManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      FastOrderDetailMembersInjector.injectPresenter(instance, provideFastOrderDetailPresenter());
      return instance;
    }

    /**
     * Sets the API manager and session manager; no presenter is injected here.
     */
    private StatisticActivity2 injectStatisticActivity2(StatisticActivity2 instance) {
      StatisticActivity2_MembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.apiManagerProvider(singletonCImpl).get());
      StatisticActivity2_MembersInjector.injectManager(instance,
          (SessionManager) ApplicationComponentImpl.sessionManagerProvider(singletonCImpl).get());
      return instance;
    }

    private ContractListActivity injectContractListActivity(ContractListActivity instance) {
      ContractListMembersInjector.injectPresenter(instance, createContractListPresenter());
      return instance;
    }

    /**
     * Returns a LiveOpenPresenter, whatever the method name says. It is built through its factory
     * from the corporation manager current at call time.
     */
    private LiveOpenPresenter createCorpManagerPresenter2() {
      return LiveOpenPresenterFactory.newInstance(
          ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
    }

    private SelectProcessPresenter createSelectProcessPresenter() {
      // Constructed with new, so each call yields a separate presenter. It holds whatever the
      // corporation manager provider returns at that moment.
      return new com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessPresenterImpl(singletonCImpl.shopManager.get());
    }

    /**
     * Built by its factory from the corporation manager. No member injection follows, so the
     * constructor argument is all it receives here.
     */
    private LogOffPresenterImpl createLogoffPresenter() {
      return LogOffPresenterFactory.newInstance(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BatchPrintLabelPresenterImpl createBatchPrintLabelPresenter() {
      return injectBatchPrintLabelHelper(BatchPrintLabelPresenterFactory.create());
    }

        @Override
        public void inject(CopyProductActivity activity) {
            injectCopyProductActivity2(activity);
        }

    /**
     * Only the print manager is set, and it comes from a direct accessor rather than a provider.
     */
    private FeiEPrintSettingActivity injectFeiEPrintSettingActivity(FeiEPrintSettingActivity instance) {
      FeiEPrintSettingActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      return instance;
    }

    /**
     * Takes a ProductFlagPresenterImpl. The ManagerRegistry goes into a setter named for a plain
     * session manager, so the cast must stay ManagerRegistry.
     */
    private ProductFlagPresenterImpl injectProductListPresenter(
        ProductFlagPresenterImpl instance) {
      ProductFlagPresenterMembersInjector.injectDataManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets ManagerRegistry on the given presenter and returns that same instance.
     */
    private StockCountPresenter injectStockCountPresenter(
        StockCountPresenter instance) {
      StockCountPresenter_MembersInjector.injectDataManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private ShippingPresenter createShippingPresenter() {
      // A fresh presenter per call, built from the corporation manager.
      return new ShippingPresenter(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    /**
     * As with the copy-detail screen, the presenter comes from its factory as is, with nothing
     * else set on it in this method.
     */
    private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity instance) {
      CopyProductEntranceActivity_MembersInjector.injectPresenter(instance,
          CopyProductEntrancePresenter_Factory.newInstance());
      return instance;
    }

    /**
     * Arguments are positional: product manager, material manager, corporation manager, app
     * config. The first two come from direct accessors and the last two from providers resolved at
     * call time.
     */
    private MaterialOrderPlacingPresenter createMaterialOrderPlacingPresenter() {
      return new MaterialOrderPlacingPresenter(ApplicationComponentImpl.productManager(singletonCImpl),
          ApplicationComponentImpl.materialManager(singletonCImpl),
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get(),
          (AppConfig) ApplicationComponentImpl.appConfigProvider(singletonCImpl).get());
    }

    private BulkOrderPresenter createBulkOrderPresenter() {
      return injectBulkOrderPresenter2(BulkOrderPresenterFactory.newInstance());
    }

    private FinanceTemplateActivity injectFinanceTemplateActivity(FinanceTemplateActivity instance) {
      FinanceTemplateActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      return instance;
    }

    private ProductMultipleShareActivity injectProductMultipleShareActivity(ProductMultipleShareActivity instance) {
      ProductMultipleShareActivityMembersInjector.injectShareManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      return instance;
    }

    private StockFindOrderActivity injectStockFindOrderActivity(StockFindOrderActivity instance) {
      StockFindOrderActivity_MembersInjector.injectPresenter(instance, createFindOrderPresenter());
      return instance;
    }

    private MergeDeliveryTaskPresenter createMergeDeliveryTaskPresenter() {
      // A fresh presenter per call, built from the delivery manager accessor.
      return new com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenterImpl(singletonCImpl.deliveryManager());
    }

    private SpecDetailPresenterImpl createSpecDetailPresenter() {
      return injectSpecDetailPresenterImpl(SpecDetailPresenterFactory.newInstance());
    }

    /**
     * Sets the order manager from its direct accessor and returns the given presenter.
     */
    private StockFindOrderPresenter injectFindOrderPresenter(
        StockFindOrderPresenter instance) {
      StockFindOrderPresenter_MembersInjector.injectOrderManager(instance, singletonCImpl.stockManager());
      return instance;
    }

    private MergeStockCountPresenterImpl createMergeStockCountPresenter() {
      return injectStockCountMergePresenter(MergeStockCountPresenterImpl_Factory.create());
    }

    private SpecSetPresenter createSpecSetPresenter() {
      return injectSpecSetPresenter(SpecSetPresenter_Factory.newInstance());
    }

    private PortManagerPresenter createPortManagerPresenter() {
      // Built with the corporation manager as its one constructor argument, and nothing
      // injected afterwards.
      return new com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    /**
     * Sets the corporation manager and returns the given presenter unchanged otherwise.
     */
    private ProductSettingPresenter injectProductSettingPresenter(
        ProductSettingPresenter instance) {
      ProductSettingPresenter_MembersInjector.injectProductManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      return instance;
    }

    private StockFlowActivity injectStockFlowActivity(StockFlowActivity instance) {
      StockFlowActivityInjector.injectManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private SpecificationNoPresenter createSpecificationNoPresenter() {
      return new SpecificationNoPresenter(ApplicationComponentImpl.productManager(singletonCImpl),
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private CheckOutPresenter createCheckoutPresenter() {
      return injectCheckOutPresenter2(CheckOutPresenterFactory.newInstance());
    }

    private SplitOrderPresenter createSplitOrderPresenter() {
      return injectSplitOrderPresenter(SplitOrderPresenterFactory.newInstance());
    }

    /**
     * The presenter is constructed with no arguments, and its managers are set only afterwards.
     * Its constructor therefore cannot read either of them.
     */
    private MoreSettingPresenter createMoreSettingPresenter() {
      return injectMoreSettingPresenter(com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenterFactory.createPresenter());
    }

    private ClearCustomerDebtPresenter createClearCustomerDebtPresenter() {
      return injectClearCustomerDebtPresenter(ClearCustomerDebtPresenterFactory.newInstance());
    }

    private MultiPriceManagerPresenterImpl createPriceDetailPresenter() {
      // A fresh MultiPriceManagerPresenterImpl per call, whose only argument is the corporation
      // manager.
      return new MultiPriceManagerPresenterImpl(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

        /**
         * Two-step build: the factory creates the presenter without arguments, then
         * injectStockCountPresenter sets its fields. The presenter's constructor therefore cannot
         * use those fields; they are filled only after construction.
         */
        private StockCountPresenter stockCountPresenter() {
            return injectStockCountPresenter(StockCountPresenterFactory.newInstance());
        }

        /**
         * Both dependencies arrive through the constructor, so the presenter has them from its
         * first line of code.
         */
        private CloudLabelPrintPresenter cloudLabelPrintPresenter() {
            // The cast turns the provider's result into CorporationManager. If that binding ever
            // yields another type, this throws ClassCastException when the presenter is built, not
            // at compile time. The same holds for every cast of a provider result below.
            return new CloudLabelPrintPresenter(ApplicationComponentImpl.getCloudLabelRepository(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        /**
         * Builds the renew presenter through corpRenewPresenter, which passes it the corp data
         * manager, then sets it on the activity.
         */
        private CorpRenewActivity injectCorpRenewActivity(CorpRenewActivity activity) {
            CorpRenewActivityMembersInjector.injectPresenter(activity, corpRenewPresenter());
            return activity;
        }

        /**
         * Factory, then member injection; the returned presenter already carries its injected
         * fields.
         */
        private OfflineCheckOutPresenterImpl offlineCheckOutPresenter() {
            return injectOfflineCheckOutPresenter(OfflineCheckOutPresenterImpl_Factory.provide());
        }

        /**
         * The product repository is passed to the factory, so it is available from the constructor
         * on, unlike field-injected presenters.
         */
        private BatchStockPresenter batchStockPresenter() {
            return com.cytatix.operator.biz.product.productDetail.BatchStockPresenterFactory.create(ApplicationComponentImpl.getProductRepository(singletonCImpl));
        }

        /**
         * Takes only the cloud label repository; a new presenter is created on every call.
         */
        private CloudLabelTemplateListPresenter cloudLabelTemplateListPresenter() {
            return new CloudLabelTemplateListPresenter(ApplicationComponentImpl.getCloudLabelRepository(singletonCImpl));
        }

        private HaveCorporationLoginActivity injectHaveCorporationLoginActivity(HaveCorporationLoginActivity activity) {
            // The presenter is made inline because its factory takes no arguments.
            HaveCorporationLoginMembersInjector.injectPresenter(activity,
                    HaveCorporationLoginPresenterFactory.newInstance());
            return activity;
        }

        /**
         * The presenter is not usable until injectOfflineOrderDetailPresenter has set its fields,
         * which happens before it is returned.
         */
        private OfflineOrderDetailPresenterImpl offlineOrderDetailPresenter() {
            return injectOfflineOrderDetailPresenter(OfflineOrderDetailPresenter_Factory.newInstance());
        }

        private StockFindOrderPresenter stockFindOrderPresenter() {
            return injectFindOrderPresenter(StockFindOrderPresenter_Factory.newInstance());
        }

        private CorpUpgradeActivity injectCorpUpgradeActivity(CorpUpgradeActivity activity) {
            CorpUpgradeActivityMembersInjector.injectPresenter(activity, corpUpgradePresenter());
            return activity;
        }

        private RegisterCorpActivity injectRegisterCorpActivity(RegisterCorpActivity activity) {
            RegisterCorpActivity_MembersInjector.injectPresenter(activity, createRegisterPresenter());
            return activity;
        }

        private CloudPrinterPresenter cloudPrinterPresenter() {
            return injectCloudPrinterPresenter(CloudPrinterPresenter_Factory.newInstance());
        }

        private RenewRecordActivity injectRenewRecordActivity2(RenewRecordActivity activity) {
            RenewRecordActivityMembersInjector.injectPresenter(activity, createRenewRecordPresenter());
            return activity;
        }

        /**
         * Built with new on every call; the corp data manager is read from its provider each time.
         */
        private CloudStockTypePresenter cloudStockTypePresenter() {
            return new com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenterImpl(singletonCImpl.shopManager.get());
        }

        @Override
        public void injectActivity(BatchPrintLabelActivity activity) {
            injectBatchPrintLabelActivity2(activity);
        }

    @Override
    public void inject(
        StockProductDetailActivity stockProductDetailActivity) {
      // Field injection for this activity goes through a helper, which is where
      // stockCountProvider, the only Provider field this class holds, would be
      // read.
      injectStockProductDetailActivity2(stockProductDetailActivity);
    }

        /**
         * Argument order matters: the corp data manager first, then the order repository, matching
         * the constructor's parameter order.
         */
        private StockOrderRefundPresenter stockOrderRefundPresenter() {
            return new com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(), singletonCImpl.stockManager());
        }

        /**
         * Fresh presenter per call, holding the corp data manager obtained at that moment.
         */
        private CloudWarehousePresenterImpl cloudWarehousePresenter() {
            return new CloudWarehousePresenterImpl((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        @Override
        public void inject(CurrencySettingActivity activity) {
            injectCurrencySettingActivity2(activity);
        }

        private RepairOrderDetailActivity injectRepairOrderDetailActivity(RepairOrderDetailActivity activity) {
            RepairOrderDetailActivity_MembersInjector.injectPresenter(activity, createRepairOrderDetailPresenter());
            return activity;
        }

        private ComboProductQtyPresenterImpl comboProductQtyPresenter() {
            return injectComboSettingPresenter(ComboProductQtyPresenterImpl_Factory.newInstance());
        }

        private StockScanSettingPresenter stockScanSettingPresenter() {
            return new StockScanSettingPresenter((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private BulletinPresenter bulletinPresenter() {
            // The bulletin manager comes from a provider and the repository from a direct lookup;
            // both are passed to the constructor.
            return new BulletinPresenter((BulletinManager) ApplicationComponentImpl.getBulletinManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getBulletinRepository(singletonCImpl));
        }

        private CustomerCategoryActivity injectCustomerCategoryActivity(CustomerCategoryActivity activity) {
            CustomerCategoryActivityMembersInjector.injectPresenter(activity, provideCustomerCategoryPresenter());
            return activity;
        }

        private OrderPrintLabelPresenter orderPrintLabelPresenter() {
            return injectOrderPrintLabelPresenter2(OrderPrintLabelPresenter_Factory.newInstance());
        }

        private CopyOrderSettingPresenterImpl copyOrderSettingPresenter() {
            return new CopyOrderSettingPresenterImpl((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private OrderReceiptPresenter orderReceiptPresenter() {
            return injectOrderReceiptPresenter2(OrderReceiptPresenterFactory.newInstance());
        }

        private StorageLocationPresenter storageLocationPresenter() {
            return new StorageLocationPresenter(ApplicationComponentImpl.getProductRepository(singletonCImpl));
        }

        private CopyProductFilterPresenter copyProductFilterPresenter() {
            return injectCopyProductFilterPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenterFactory.provideInstance());
        }

        private BindCorporationActivity injectBindCorporationActivity(BindCorporationActivity activity) {
            // The factory gets no dependencies; whatever the presenter needs, it does not get from
            // this component.
            BindCorporationMembersInjector.injectPresenter(activity,
                    BindCorporationPresenterFactory.newInstance());
            return activity;
        }

        private SubAuxiliaryMaterialPresenterImpl subAuxiliaryMaterialPresenter() {
            // Repository first, then the corp data manager; swapping them does not compile, since
            // the two have different types.
            return new SubAuxiliaryMaterialPresenterImpl(ApplicationComponentImpl.getProductRepository(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private ResultExpressListActivity injectResultExpressListActivity(ResultExpressListActivity activity) {
            // Inline no-argument factory call; each injection asks the factory again.
            ResultExpressListActivityMembersInjector.injectPresenter(activity,
                    ResultExpressListPresenterProvider.newInstance());
            return activity;
        }

        private OtherExpensesPresenter otherExpensesPresenter() {
            // The supplier repository and the corp data manager are both fixed at construction.
            return new com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl(singletonCImpl.financeManager(), singletonCImpl.shopManager.get());
        }

        private CorpServicePresenter corpServicePresenter() {
            // The corp data manager goes through the factory's argument rather than a field, so it
            // is set before the presenter can be used.
            return com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory.createPresenter((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private JointMallCustomerActivity injectJointMallCustomerActivity(JointMallCustomerActivity activity) {
            // Constructed with new, so every injection of this activity gets a separate presenter
            // with no dependencies passed in.
            JointMallCustomerActivity_MembersInjector.injectPresenter(activity,
                    new JointMallCustomerPresenter());
            return activity;
        }

        private TransferCheckOutPresenter transferCheckOutPresenter() {
            return injectTransferCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenterFactory.create());
        }

        private CorpRenewPresenter corpRenewPresenter() {
            // The corp data manager is passed into the factory, so the renew presenter has it from
            // construction onward.
            return CorpRenewPresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private CustomerRefundActivity injectCustomerRefundActivity(CustomerRefundActivity activity) {
            // No-argument factory, called inline for each injection of the refund activity.
            CustomerRefundActivityMembersInjector.injectPresenter(activity, CustomerRefundPresenterFactory.newInstance());
            return activity;
        }

        private PayOrderPresenter payOrderPresenter() {
            return new PayOrderPresenter((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private TransferOrderDetailPresenter transferOrderDetailPresenter() {
            return injectTransferOrderDetailPresenter2(TransferOrderDetailPresenterFactory.newInstance());
        }

        private CorpOpenOfficialPresenter corpOpenOfficialPresenter() {
            // Same as the other corp presenters: the factory receives the corp data manager as a
            // constructor argument.
            return CorpOpenOfficialPresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private SupplyShelvesActivity injectSupplyShelvesActivity(SupplyShelvesActivity activity) {
            // Same as the order product detail screen: the API manager goes straight into the
            // activity.
            SupplyShelvesMembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private TransferProductDetailPresenter transferProductDetailPresenter() {
            return injectTransferProductDetailPresenter(TransferProductDetailPresenterProvider.newInstance());
        }

        private CorpUpgradePresenter corpUpgradePresenter() {
            // The upgrade presenter gets the corp data manager through its factory argument on
            // each call.
            return CorpUpgradePresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        /**
         * The factory builds the presenter with no arguments, and the session manager is set
         * before the instance leaves this method. Callers never receive a presenter whose session
         * manager field has not been injected yet.
         */
        private PhoneLoginPresenter providePhoneLoginPresenter() {
            return injectPhoneLoginPresenter(PhoneLoginPresenter_Factory.newInstance());
        }

        private UnitRulePresenter createUnitRulePresenter() {
            // payType(...) returns an object whose get() result is cast to CorporationManager. If
            // that object yields another type, the cast throws ClassCastException here, while the
            // presenter is built. Many methods below repeat this lookup and cast, and each call
            // makes its own get() call.
            return new com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl(singletonCImpl.shopManager.get());
        }

    @Override
    public void injectActivity(
        LabelPrintTemplateListActivity labelPrintTemplateListActivity) {
      injectLabelPrintTemplateListActivity2(labelPrintTemplateListActivity);
    }

        private PointDetailPresenterImpl createPointDetailPresenter3() {
            // The order repository is read directly, with no get() or cast, and goes in through
            // the constructor. Nothing is field-injected afterwards.
            return new PointDetailPresenterImpl(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        private CustomerAddressPresenter provideCustomerAddressPresenter() {
            // The corporation manager goes in as a factory argument rather than a later field
            // injection, so it is present from construction on.
            return CustomerAddressPresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PointRuleListPresenter createPointRuleListPresenter() {
            return new PointRuleListPresenter(ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        private WatermarkPresenter createWatermarkPresenter() {
            return new WatermarkPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private CustomerCategoryPresenterImpl provideCustomerCategoryPresenter() {
            return CustomerCategoryPresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private TransferCheckOutPresenter injectTransferCheckOutPresenter(TransferCheckOutPresenter presenter) {
            // The ManagerRegistry comes from screenShotInjector(...).get() and is cast. Any other
            // type from that lookup throws ClassCastException at this point.
            TransferCheckOutPresenterMembersInjector.injectRemoteManager(presenter, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return presenter;
        }

        private PortDetailPresenter createPortPresenter() {
            return new PortDetailPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private WorkOrderCommonRemarkPresenter createWorkOrderCommonRemarkPresenter2() {
            return new WorkOrderCommonRemarkPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PayCloudStoreActivity injectPayCloudStoreActivity3(PayCloudStoreActivity activity) {
            PayCloudStoreActivityMembersInjector.injectPresenter(activity, createCorpCloudPresenter());
            return activity;
        }

        private PortManagerPresenter createPortManagerPresenter2() {
            return new PortManagerPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private ChooseCustomerDebtActivity injectChooseCustomerDebtActivity2(ChooseCustomerDebtActivity activity) {
            // The presenter comes from ChooseCustomerDebtPresenterFactory.newInstance() with no
            // arguments, so nothing from the application component is passed to it here.
            ChooseCustomerDebtMembersInjector.injectPresenter(activity,
                    ChooseCustomerDebtPresenterFactory.newInstance());
            return activity;
        }

        private SelectProductActivity injectSelectProductActivity2(SelectProductActivity activity) {
            // Only the ManagerRegistry field is injected. The cast fails with ClassCastException
            // if screenShotInjector(...).get() yields another type.
            SelectProductActivityMembersInjector.injectManager(activity, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return activity;
        }

        private LiveOpenActivity injectLiveOpenActivity2(LiveOpenActivity activity) {
            // The presenter field is filled from createCorpManagerRepository2, a separate method
            // from the createCorpManagerPresenter2 used for BuyPCActivity.
            LiveOpenActivityMembersInjector.injectPresenter(activity, createCorpManagerRepository2());
            return activity;
        }

        private com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter createOrderPlacingPresenter() {
            // Five dependencies are fetched on each call. Template, print and product managers are
            // passed as returned. The corporation manager and the session manager each go through
            // get() and a cast, and each cast can throw ClassCastException.
            return new com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), ApplicationComponentImpl.getPrintManager(singletonCImpl), ApplicationComponentImpl.getProductManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get(), (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
        }

        private DeliveryOperationPresenter provideDeliveryOperationPresenter() {
            // The no-argument factory instance gets its managers through
            // injectDeliveryOperationPresenter before being returned.
            return injectDeliveryOperationPresenter(new com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter());
        }

        private SettleDetailActivity injectSettleDetailActivity2(SettleDetailActivity activity) {
            // createSettlePresenter is called per injection, so each SettleDetailActivity gets a
            // new presenter.
            SettleDetailActivityMembersInjector.injectPresenter(activity, createSettlePresenter());
            return activity;
        }

        private WorkOrderVerifyPresenter createWorkOrderVerifyPresenter2() {
            return new WorkOrderVerifyPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private ChooseSupplierDebtActivity injectChooseSupplierDebtActivity2(ChooseSupplierDebtActivity activity) {
            // The presenter comes from a no-argument factory call, so it receives nothing from the
            // application component here.
            ChooseSupplierDebtActivity_MembersInjector.injectPresenter(activity, ChooseSupplierDebtPresenter_Factory.newInstance());
            return activity;
        }

        private MallActivity injectMallActivity2(MallActivity activity) {
            // The API manager comes from baseComponent(...).get() and is cast to
            // KpOperatorApiManager. The same lookup serves MarketingActivity, VipWebViewActivity
            // and CloudDecorationActivity.
            MallActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private SettleDetailPresenter injectSettlePresenter2(SettleDetailPresenter presenter) {
            // The cart manager is stored through the settle-manager injector, so this presenter's
            // settle manager is whatever getCartManager returns.
            SettleDetailPresenterMembersInjector.injectSettleManager(presenter, ApplicationComponentImpl.getCartManager(singletonCImpl));
            return presenter;
        }

        private ProcessRouteListPresenter createProcessRouteV2Presenter() {
            return new ProcessRouteListPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private MarketingActivity injectMarketingActivity3(MarketingActivity activity) {
            MarketingActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        @Override
        public void inject(PhoneLoginActivity activity) {
            injectPhoneLoginActivity2(activity);
        }

        private UploadOrderActivity injectUploadOrderActivity2(UploadOrderActivity activity) {
            // UploadOrderPresenterFactory.createPresenter() takes no arguments, so this presenter
            // gets no shared dependency from this component.
            UploadOrderActivityMembersInjector.injectPresenter(activity, UploadOrderPresenterFactory.createPresenter());
            return activity;
        }

        private ProcessRouteEditPresenter createProcessRoutePresenter() {
            return new ProcessRouteEditPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private EditStorePresenter provideEditStorePresenter() {
            return EditStorePresenterFactory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PhoneLoginPresenter injectPhoneLoginPresenter(PhoneLoginPresenter presenter) {
            // The session manager comes from getUserManager(...).get() and is cast to
            // SessionManager. The cast throws ClassCastException if another type comes back.
            PhoneLoginPresenter_MembersInjector.injectLoginManager(presenter, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return presenter;
        }

        private UserDefineActivity injectUserDefineActivity2(UserDefineActivity activity) {
            UserDefineActivity_MembersInjector.injectProductManager(activity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        private ProductAttrSettingPresenterImpl createAttrPresenter() {
            return new ProductAttrSettingPresenterImpl((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private ElectronicBillPresenter provideElectronicBillPresenter() {
            // Built by ElectronicBillPresenterFactory.newInstance() and completed by
            // injectElectronicBillTarget2 before it is returned.
            return injectElectronicBillPresenter(ElectronicBillPresenterFactory.newInstance());
        }

    @Override
    public void injectClearSupplierDebtActivity(
        ClearSupplierDebtActivity clearSupplierDebtActivity) {
      injectClearSupplierDebtActivity2(clearSupplierDebtActivity);
    }

        private DeliveryPrintEntryActivity injectDeliveryPrintEntryActivity2(DeliveryPrintEntryActivity activity) {
            DeliveryPrintEntryActivityMembersInjector.injectPrintManager(activity, singletonCImpl.managerPrintManager());
            return activity;
        }

        private PointAdjustActivity injectPointAdjustActivity2(PointAdjustActivity activity) {
            // PointAdjustPresenterImpl is built with a no-argument constructor, unlike
            // PointDetailPresenterImpl, which receives the order repository.
            PointAdjustMembersInjector.injectPresenter(activity, new PointAdjustPresenterImpl());
            return activity;
        }

    @Override
    public void inject(VipWebViewActivity vipWebViewActivity) {
      injectVipWebViewActivity(vipWebViewActivity);
    }

        private ProductListPresenter provideProductListPresenter() {
            // Factory construction followed by injectProductListPresenter2. The returned presenter
            // already carries its injected fields.
            return injectProductListPresenter2(ProductListPresenterFactory.newInstance());
        }

        private ExpressSelectPresenter provideExpressSelectPresenter() {
            // The order manager comes from deliSaveOrderReq(...).get() and is cast to
            // OrderManager, then passed as a factory argument.
            return ExpressSelectPresenterFactory.newInstance((OrderManager) ApplicationComponentImpl.deliSaveOrderReq(singletonCImpl).get());
        }

        private PointDetailActivity injectPointDetailActivity2(PointDetailActivity activity) {
            PointDetailMembersInjector.injectPresenter(activity, createPointDetailPresenter3());
            return activity;
        }

        private ProductSettingPresenter provideProductSettingPresenter() {
            // The factory instance is passed through injectProductSettingPresenter2 before being
            // returned.
            return injectProductSettingPresenter(ProductSettingPresenterFactory.newInstance());
        }

        private CloudDecorationActivity injectCloudDecorationActivity3(CloudDecorationActivity activity) {
            CloudDecorationActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

        private EditCustomerActivity injectEditCustomerActivity2(EditCustomerActivity activity) {
            EditCustomerMembersInjector.injectCustomerManager(activity, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return activity;
        }

    @Override
    public void inject(PointRuleListActivity pointRuleListActivity) {
      injectPointRuleListActivity2(pointRuleListActivity);
    }

        private SkuPriceEditActivity injectSkuPriceEditActivity2(SkuPriceEditActivity activity) {
            SkuPriceEditActivityMembersInjector.injectManager(activity, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return activity;
        }

        private ProductSupplierPresenter createProductSupplierPresenter() {
            return new com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenterImpl(ApplicationComponentImpl.getProductManager(singletonCImpl), singletonCImpl.stockManager());
        }

        private FactoryPresenter provideProductFactoryPresenter() {
            // The presenter is created by FactoryPresenterFactory.newInstance() and injected by
            // injectFactoryPresenter2 before use.
            return injectFactoryPresenter(FactoryPresenterFactory.newInstance());
        }

        @Override
        public void injectActivity(EditCustomerCompanyActivity activity) {
            injectEditCustomerCompanyActivity2(activity);
        }

        private MaterialRequisitionActivity injectMaterialRequisitionActivity3(MaterialRequisitionActivity activity) {
            // The material manager is read directly from the application component and set as the
            // only injected field.
            MaterialRequisitionActivityMembersInjector.injectMaterialManager(activity, ApplicationComponentImpl.getMaterialManager(singletonCImpl));
            return activity;
        }

        private PortDetailActivity injectPortDetailActivity2(PortDetailActivity activity) {
            PortDetailActivity_MembersInjector.injectPresenter(activity, createPortPresenter());
            return activity;
        }

        private FastOrderDetailPresenter provideFastOrderDetailPresenter() {
            // The no-argument factory instance is completed by injectFastOrderDetail2 before it is
            // returned.
            return injectFastOrderDetailPresenter(FastOrderDetailPresenterFactory.newInstance());
        }

        private PortManagerActivity injectPortManagerActivity2(PortManagerActivity activity) {
            PortManagerActivityMembersInjector.injectPresenter(activity, createPortManagerPresenter2());
            return activity;
        }

        private SpecDeliveryOperationActivity injectSpecDeliveryOperationActivity2(SpecDeliveryOperationActivity activity) {
            // SpecDeliveryOperationPresenter is built with a no-argument constructor and gets no
            // field injection here. DeliveryOperationPresenter is different: it goes through
            // provideDeliveryOperationPresenter and has its fields injected.
            SpecDeliveryOperationActivity_MembersInjector.injectPresenter(activity,
                    new SpecDeliveryOperationPresenter());
            return activity;
        }

        /**
         * Builds the presenter through its constructor from the repair manager, with no member
         * injection afterwards.
         */
        private ReceiveOrderSkuPresenterImpl createReceiveDetailPresenter() {
            return new ReceiveOrderSkuPresenterImpl(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * Static accessor that takes the component explicitly. It returns the same provider object
         * on every call once initialize has run, and null before that.
         */
        static Provider getStockCountProvider(ActivityComponentImpl component) {
            return component.stockCountProvider;
        }

        /**
         * The factory builds the object before member injection runs. The presenter's constructor
         * therefore cannot use any injected member, because those are set only by
         * injectFlowDetailPresenter afterwards.
         */
        private FlowDetailPresenterImpl createFlowDetailPresenter() {
            return injectFlowDetailHelper(FlowDetailPresenter_Factory.newInstance());
        }

        /**
         * Returns the same activity it was given, so a caller can chain this call or ignore the
         * result.
         */
        private PrintModeActivity injectPrintModeActivity2(PrintModeActivity activity) {
            PrintModeActivityMembersInjector.injectPrintManager(activity, singletonCImpl.managerPrintManager());
            return activity;
        }

        /**
         * The value from the user-manager provider is cast to SessionManager. The constructor
         * therefore receives a SessionManager, and a value of any other type fails here with
         * ClassCastException.
         */
        private RegisterCorpPresenterImpl createRegisterPresenter() {
            return new RegisterCorpPresenterImpl((SessionManager) ApplicationComponentImpl.getUserManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getOrderRepository(singletonCImpl));
        }

        /**
         * Static accessor that builds a new presenter on every call. Callers that need one shared
         * instance must keep the result themselves.
         */
        static BatchPrintLabelPresenterImpl getBatchPrintLabelPresenter(ActivityComponentImpl component) {
            return component.createBatchPrintLabelPresenter();
        }

        /**
         * Injects into an instance that already exists, so the object must be created before this
         * runs. Any member set earlier is overwritten.
         */
        private MergeStockCountPresenterImpl injectMergeStockCountPresenterImpl(MergeStockCountPresenterImpl instance) {
            MergeStockCountPresenterImpl_MembersInjector.injectInventoryManager(instance, ApplicationComponentImpl.getInventoryManager(singletonCImpl));
            return instance;
        }

        /**
         * Injects the setting manager into the dataManager slot of the existing presenter and
         * returns that same instance.
         */
        private SpecDetailPresenterImpl injectSpecDetailPresenterImpl(SpecDetailPresenterImpl instance) {
            SpecDetailPresenterMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return instance;
        }

        /**
         * Takes the corporation manager value current at creation time. Later changes to what the
         * provider yields do not reach this presenter.
         */
        private RenewRecordPresenter createRenewRecordPresenter() {
            return new RenewRecordPresenter((CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * Static path to a new FlowTypeListPresenter. Each call yields a separate instance.
         */
        static FlowTypeListPresenter getFlowTypeListPresenter(ActivityComponentImpl component) {
            return component.createFlowTypeListPresenter();
        }

        /**
         * Argument order follows the constructor: the fund manager first, then the corporation
         * manager.
         */
        private FlowTypeListPresenter createFlowTypeListPresenter() {
            return new com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenterImpl(singletonCImpl.financeManager(), singletonCImpl.shopManager.get());
        }

        /**
         * The corporation manager goes straight into the activity, with no presenter in between.
         */
        private PrintTemplateListActivity injectPrintTemplateListActivity2(PrintTemplateListActivity activity) {
            PrintTemplateListActivityMembersInjector.injectSpecManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return activity;
        }

        private SpecSetActivity injectSpecSetActivity2(SpecSetActivity activity) {
            SpecSetActivity_MembersInjector.injectPresenter(activity, createSpecSetPresenter());
            return activity;
        }

        private ExpressCompanyListActivity injectExpressCompanyListActivity2(ExpressCompanyListActivity activity) {
            ExpressCompanyListMembersInjector.injectPresenter(activity, createExpressCompanyListPresenter());
            return activity;
        }

        private RepairOrderDetailPresenter createRepairOrderDetailPresenter() {
            return new RepairOrderDetailPresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * A new presenter per call. AddDistributionActivity gets one through
         * injectAddDistributionActivity2.
         */
        private AddDistributionPresenter createAddDistributionPresenter() {
            return new com.cytatix.operator.biz.delivery.express.distribution.DistributionPresenter(singletonCImpl.ownerManager.get());
        }

        private MessageListActivity injectMessageListActivity2(MessageListActivity activity) {
            MessageListMembersInjector.injectPresenter(activity, createMessageListPresenter());
            return activity;
        }

        private SpecificationTemplateListActivity injectSpecificationTemplateListActivity2(SpecificationTemplateListActivity activity) {
            SpecificationTemplateListActivityMembersInjector.injectSpecManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return activity;
        }

        private AddFlowPresenter createAddFlowPresenter() {
            return new com.cytatix.operator.biz.more.fund.addflow.AddFundFlowPresenter(singletonCImpl.financeManager(), singletonCImpl.shopManager.get());
        }

        private RepairReceivePresenter createRepairReceivePresenter() {
            return new RepairReceivePresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl));
        }

        /**
         * Argument order is the order repository, then the corporation manager.
         */
        private AddPointRulePresenter createAddPointRulePresenter() {
            return new com.cytatix.operator.biz.point.addPointRule.AddPointRulePresenterImpl(singletonCImpl.commonManager(), singletonCImpl.shopManager.get());
        }

        /**
         * The API manager comes through Provider.get() and is cast to KpOperatorApiManager. A
         * value of any other type fails at this call.
         */
        private AboutActivity injectAboutActivity2(AboutActivity activity) {
            AboutActivity_MembersInjector.injectApiManager(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private FactoryActivity injectFactoryActivity2(FactoryActivity activity) {
            FactoryActivityMembersInjector.injectPresenter(activity, createFactoryPresenter());
            return activity;
        }

        private SplitOrderActivity injectSplitOrderActivity2(SplitOrderActivity activity) {
            SplitOrderActivityMembersInjector.injectPresenter(activity, createSplitOrderPresenter());
            return activity;
        }

        private AddProductPresenter createAddProductPresenter() {
            return injectAddProductPresenter(com.cytatix.operator.biz.product.add.AddProductPresenterFactory.createPresenter());
        }

        /**
         * The corporation manager is read at injection time and cast. Only that one member is set
         * here.
         */
        private FactoryPresenter injectFactoryPresenter(FactoryPresenter instance) {
            FactoryPresenterMembersInjector.injectManager(instance,
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ProcessManagerActivity injectProcessManagerActivity2(ProcessManagerActivity activity) {
            ProcessManagerActivity_MembersInjector.injectPresenter(activity, createProcessManagerPresenter());
            return activity;
        }

        /**
         * The order manager is set on an existing SplitOrderPresenter and the same instance is
         * returned.
         */
        private SplitOrderPresenter injectSplitOrderPresenter(SplitOrderPresenter instance) {
            SplitOrderPresenterMembersInjector.injectOrderManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

        private AutoPrintTemplatePresenter createAutoPrintTemplatePresenter() {
            return new AutoPrintTemplatePresenter(ApplicationComponentImpl.getPrintManager(singletonCImpl));
        }

        private MultiPriceManagerActivity injectMultiPriceManagerActivity2(MultiPriceManagerActivity activity) {
            MultiPriceManagerMembersInjector.injectPresenter(activity, createMultiPriceManagerPresenter());
            return activity;
        }

        private ProcessRouteDetailActivity injectProcessRouteDetailActivity2(ProcessRouteDetailActivity activity) {
            ProcessRouteDetailMembersInjector.injectPresenter(activity, createProcessRouteDetailPresenter());
            return activity;
        }

        private StaffManagerListActivity injectStaffManagerListActivity2(StaffManagerListActivity activity) {
            StaffManagerListActivityMembersInjector.injectCorpInfoManager(activity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        /**
         * Same direct manager injection as the corporation info screen: the activity gets the corp
         * data manager, not a presenter.
         */
        private CurrencySettingActivity injectCurrencySettingActivity2(CurrencySettingActivity activity) {
            CurrencySettingActivity_MembersInjector.injectCorporationManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

    private CopyProductActivity injectCopyProductActivity2(CopyProductActivity instance) {
      CopyProductActivity_MembersInjector.injectPresenter(instance, createCopyProductPresenter());
      return instance;
    }

        private EditCustomerCompanyActivity injectEditCustomerCompanyActivity2(EditCustomerCompanyActivity activity) {
            // EditCustomerCompanyPresenterImplFactory.newInstance() takes no arguments, so nothing
            // from the application component reaches this presenter here.
            EditCustomerCompanyMembersInjector.injectPresenter(activity, EditCustomerCompanyPresenterImplFactory.newInstance());
            return activity;
        }

        private PhoneLoginActivity injectPhoneLoginActivity2(PhoneLoginActivity activity) {
            // providePhoneLoginPresenter has already set the session manager, so the activity
            // receives a fully injected presenter.
            PhoneLoginActivity_MembersInjector.injectPresenter(activity, providePhoneLoginPresenter());
            return activity;
        }

        /**
         * No members are injected here. Fields keep whatever value the activity gave them.
         */
        @Override
        public void injectSpecRepairReceiveActivity(SpecRepairReceiveActivity activity) {}

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void inject(ShoppingCartMultipleSelectActivity activity) {}

        @Override
        public void inject(SelectProductActivity activity) {
            injectSelectProductActivity2(activity);
        }

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void inject(SpecificationCategoryActivity activity) {}

        @Override
        public void injectMallActivity(MallActivity activity) {
            injectMallActivity2(activity);
        }

    /**
     * Same members as WorkOrderVerifyActivity but in the opposite order: the presenter is built
     * before the corporation manager is resolved.
     */
    private CloudWarehouseActivity injectCloudWarehouseActivity2(CloudWarehouseActivity instance) {
      CloudWarehouseActivityMembersInjector.injectPresenter(instance, cloudWarehousePresenter());
      CloudWarehouseActivityMembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Three members: a login dependency from the app module, the API manager resolved now, and the
     * session manager provider, which is resolved later.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivityMembersInjector.injectSplashHelper(instance,
          ProvideTaskManagerFactory.create(ApplicationComponentImpl.appModule(singletonCImpl)));
      SplashActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.apiManagerProvider(singletonCImpl).get());
      // The provider itself is stored, not a value, so the session manager is looked up only when
      // the activity calls get(), which can be long after injection. Every other member in this
      // class is looked up once, here.
      SplashActivityMembersInjector.injectDataManagerProvider(instance,
          ApplicationComponentImpl.sessionManagerProvider(singletonCImpl));
      return instance;
    }

    /**
     * The presenter is created last, after both managers are set on the activity. The product
     * manager comes from a direct accessor rather than a provider.
     */
    private ComboProductQtyActivity injectComboProductQtyActivity2(ComboProductQtyActivity instance) {
      ComboProductQtyActivityInjector.injectUserManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      ComboProductQtyActivityInjector.injectProductManager(instance,
          ApplicationComponentImpl.productManager(singletonCImpl));
      ComboProductQtyActivityInjector.injectPresenter(instance, comboProductQtyPresenter());
      return instance;
    }

        /**
         * Each call attaches a new spec-set presenter to the activity.
         */
        @Override
        public void inject(SpecSetActivity activity) {
            injectSpecSetActivity2(activity);
        }

        /**
         * Sets only the corporation manager on the activity.
         */
        @Override
        public void injectActivity(StaffManagerListActivity activity) {
            injectStaffManagerListActivity2(activity);
        }

        /**
         * No members are injected here. Fields keep their defaults.
         */
        @Override
        public void injectActivity(MaterialOrderOperateActivity activity) {}

        private BatchPrintLabelActivity injectBatchPrintLabelActivity2(BatchPrintLabelActivity activity) {
            BatchPrintLabelActivityInjector.injectPresenter(activity, createBatchPrintLabelPresenter());
            return activity;
        }

        @Override
        public void injectWatermarkActivity(WatermarkActivity activity) {
            injectWatermarkActivity2(activity);
        }

        @Override
        public void inject(UserDefineActivity activity) {
            injectUserDefineActivity2(activity);
        }

    @Override
    public void injectReceiveOrderSkuActivity(ReceiveOrderSkuActivity receiveOrderSkuActivity) {
    }

    @Override
    public void inject(
        ShareBenefitManagerActivity shareBenefitManagerActivity) {
    }

    @Override
    public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {
    }

    @Override
    public void injectOrderTableTemplate(
        OrderTableTemplateActivity orderTableTemplateActivity) {
    }

    @Override
    public void injectActivity(
        ProcessRouteDetailActivity processRouteDetailActivity) {
      injectProcessRouteDetailActivity2(processRouteDetailActivity);
    }

    @Override
    public void bindActivity(AddProductActivity addProductActivity) {
      // A short helper name like this one still takes the AddProductActivity parameter, so the
      // overload is tied to that type and cannot be confused with another activity's helper.
      injectAddProduct(addProductActivity);
    }

    @Override
    public void inject(WarehouseActivity warehouseActivity) {
      injectWarehouseActivity2(warehouseActivity);
    }

    @Override
    public void inject(
        SpecDeliveryOperationActivity specDeliveryOperationActivity) {
      injectSpecDeliveryOperationActivity2(specDeliveryOperationActivity);
    }

    @Override
    public void inject(ProcessManagerActivity processManagerActivity) {
      injectProcessManagerActivity2(processManagerActivity);
    }

    @Override
    public void injectActivity(FundActivity fundActivity) {
    }

    @Override
    public void injectActivity(
        QuoteProductMultipleChoiceActivity quoteProductMultipleChoiceActivity) {
    }

    @Override
    public void inject(ElectronicBillActivity electronicBillActivity) {
      injectElectronicBillActivity2(electronicBillActivity);
    }

    @Override
    public void inject(AddTemplateActivity addTemplateActivity) {
    }

    @Override
    public void inject(
        TransferOrderDetailActivity transferOrderDetailActivity) {
      injectTransferOrderDetailActivity2(transferOrderDetailActivity);
    }

    @Override
    public void injectActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectMultipleChoiceActivity(
        StockMultipleChoiceActivity stockMultipleChoiceActivity) {
    }

    @Override
    public void injectChooseMergeCustomerActivity(
        ChooseMergeCustomerActivity chooseMergeCustomerActivity) {
    }

        private VipWebViewActivity injectVipWebViewActivity(VipWebViewActivity activity) {
            VipWebViewActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) ApplicationComponentImpl.baseComponent(singletonCImpl).get());
            return activity;
        }

    @Override
    public void inject(CheckOutSettingActivity checkOutSettingActivity) {
      injectCheckOutSettingActivity2(checkOutSettingActivity);
    }

        private ClearSupplierDebtActivity injectClearSupplierDebtActivity2(ClearSupplierDebtActivity activity) {
            // The presenter comes from a no-argument factory, so no shared dependency is passed in
            // here.
            ClearSupplierDebtActivity_MembersInjector.injectPresenter(activity,
                    ClearSupplierDebtPresenter_Factory.newInstance());
            return activity;
        }

    @Override
    public void injectPrintMode(PrintModeActivity printModeActivity) {
      injectPrintModeActivity2(printModeActivity);
    }

    @Override
    public void inject(
        SwitchCorporationActivity switchCorporationActivity) {
      injectSwitchCorporationActivity2(switchCorporationActivity);
    }

    @Override
    public void injectActivity(
        SupplierDefaultPriceSetActivity supplierDefaultPriceSetActivity) {
      injectSupplierDefaultPriceSetActivity2(supplierDefaultPriceSetActivity);
    }

    @Override
    public void injectChooseSupplierDebtActivity(
        ChooseSupplierDebtActivity chooseSupplierDebtActivity) {
      injectChooseSupplierDebtActivity2(chooseSupplierDebtActivity);
    }

    @Override
    public void inject(
        SpecificationTemplateListActivity specificationTemplateListActivity) {
      injectSpecificationTemplateListActivity2(specificationTemplateListActivity);
    }

    @Override
    public void injectCloudSettingActivity(CloudSettingActivity cloudSettingActivity) {
      injectCloudSettingActivity2(cloudSettingActivity);
    }

    @Override
    public void inject(SettleDetailActivity settleDetailActivity) {
      injectSettleDetailActivity2(settleDetailActivity);
    }

    @Override
    public void inject(MessageDetailActivity messageDetailActivity) {
      injectMessageDetailActivity2(messageDetailActivity);
    }

        private StockProductDetailActivity injectStockProductDetailActivity2(StockProductDetailActivity activity) {
            // Reads the presenter through the stored provider at the moment of injection. Fresh or
            // reused, the instance is whatever that provider hands out on this call.
            StockProductDetailActivity_MembersInjector.injectPresenter(activity, stockCountProvider.get());
            return activity;
        }

    @Override
    public void injectFeiEPrintSetting(
        FeiEPrintSettingActivity feiEPrintSettingActivity) {
      injectFeiEPrintSettingActivity(feiEPrintSettingActivity);
    }

    @Override
    public void inject(
        LabelPrintSettingActivity labelPrintSettingActivity) {
      injectLabelPrintSettingActivity2(labelPrintSettingActivity);
    }

    @Override
    public void injectPaperSize(PaperSizeActivity paperSizeActivity) {
      injectPaperSizeActivity2(paperSizeActivity);
    }

    @Override
    public void injectActivity(OfflineCheckOutActivity offlineCheckOutActivity) {
      injectOfflineCheckOut(offlineCheckOutActivity);
    }

    @Override
    public void inject(EditCustomerActivity editCustomerActivity) {
      injectEditCustomerActivity2(editCustomerActivity);
    }

    @Override
    public void injectRenewRecordActivity(RenewRecordActivity renewRecordActivity) {
      injectRenewRecordActivity2(renewRecordActivity);
    }

        private SaleActivity injectSaleActivity(SaleActivity saleActivity) {
            SaleActivityMembersInjector.injectDataManager(saleActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            SaleActivityMembersInjector.injectUserManager(saleActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return saleActivity;
        }

    @Override
    public void injectDataLoadingActivity(DataLoadingActivity dataLoadingActivity) {
      injectDataLoadingActivity2(dataLoadingActivity);
    }

    @Override
    public void inject(
        AddMultiWarehouseStockActivity addMultiWarehouseStockActivity) {
      injectAddMultiWarehouseStock(addMultiWarehouseStockActivity);
    }

    @Override
    public void injectTransferProductDetailActivity(
        TransferProductDetailActivity transferProductDetailActivity) {
      injectTransferProductDetailActivity2(transferProductDetailActivity);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void inject(CloudPrinterActivity cloudPrinterActivity) {
      injectCloudPrinterActivity2(cloudPrinterActivity);
    }

    @Override
    public void inject(EditStoreActivity editStoreActivity) {
      injectEditStoreActivity2(editStoreActivity);
    }

    @Override
    public void injectPortManagerActivity(PortManagerActivity portManagerActivity) {
      injectPortManagerActivity2(portManagerActivity);
    }

        private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity(SupplierFinanceFlowActivity supplierFinanceFlowActivity) {
            // This injector uses setter-style names, setPresenter and setManager, instead of the
            // inject prefix used elsewhere. The presenter still comes from a create method on
            // every injection.
            SupplierFinanceFlowMembersInjector.setPresenter(supplierFinanceFlowActivity, createSupplierFinanceFlowPresenter());
            SupplierFinanceFlowMembersInjector.setManager(supplierFinanceFlowActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            return supplierFinanceFlowActivity;
        }

    @Override
    public void injectDeliveryPrintEntry(
        DeliveryPrintEntryActivity deliveryPrintEntryActivity) {
      injectDeliveryPrintEntryActivity2(deliveryPrintEntryActivity);
    }

        private KpMiniSceneActivity injectKpMiniSceneActivity(KpMiniSceneActivity kpMiniSceneActivity) {
            KpMiniSceneMembersInjector.injectDataManager(kpMiniSceneActivity, ApplicationComponentImpl.getUserManager(singletonCImpl).get());
            KpMiniSceneMembersInjector.injectLoginManager(kpMiniSceneActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return kpMiniSceneActivity;
        }

    @Override
    public void inject(
        DeliverPrintSettingActivity deliverPrintSettingActivity) {
      injectDeliverPrintSettingActivity2(deliverPrintSettingActivity);
    }

        private LabelPrintTemplateListActivity injectLabelPrintTemplateListActivity2(LabelPrintTemplateListActivity activity) {
            LabelPrintTemplateListActivity_MembersInjector.injectPresenter(activity, createLabelPrintTemplatePresenter());
            return activity;
        }

    @Override
    public void injectMembers(
        CustomerCategoryActivity customerCategoryActivity) {
      injectCustomerCategoryActivity(customerCategoryActivity);
    }

    @Override
    public void inject(EditSupplierActivity editSupplierActivity) {
      injectEditSupplierActivity2(editSupplierActivity);
    }

    @Override
    public void onDeliveryActivity(
        DeliveryOperationActivity deliveryOperationActivity) {
      injectDeliveryOperationActivity2(deliveryOperationActivity);
    }

        private PointRuleListActivity injectPointRuleListActivity2(PointRuleListActivity activity) {
            PointRuleListMembersInjector.injectPresenter(activity, createPointRuleListPresenter());
            return activity;
        }

    @Override
    public void inject(SaleSettingActivity saleSettingActivity) {
      injectSaleSettingActivity2(saleSettingActivity);
    }

    @Override
    public void injectCloudDecorationActivity(CloudDecorationActivity cloudDecorationActivity) {
      injectCloudDecorationActivity3(cloudDecorationActivity);
    }

    @Override
    public void inject(FactoryActivity factoryActivity) {
      injectFactoryActivity2(factoryActivity);
    }

    @Override
    public void injectCloudCustomActivity(CloudCustomActivity cloudCustomActivity) {
      injectCloudCustomActivity2(cloudCustomActivity);
    }

    @Override
    public void injectActivity(LiveOpenActivity liveOpenActivity) {
      injectLiveOpenActivity2(liveOpenActivity);
    }

    @Override
    public void injectActivity(
        MergeDeliveryTaskDetailActivity mergeDeliveryTaskDetailActivity) {
      injectMergeDeliveryTaskDetailActivity2(mergeDeliveryTaskDetailActivity);
    }

    /**
     * Each injectInto override forwards to a helper on this class that sets the activity's fields.
     * The override names and types must match ActivityComponent exactly.
     */
    @Override
    public void injectBuyPortActivity(BuyPortActivity activity) {
      injectBuyPortActivity2(activity);
    }

    @Override
    public void inject(
        BindCorporationActivity bindCorporationActivity) {
      injectBindCorporationActivity(bindCorporationActivity);
    }

    @Override
    public void inject(WorkOrderManageActivity activity) {
      injectWorkOrderManageActivity(activity);
    }

    @Override
    public void injectCustomerDetailActivity(CustomerDetailActivity customerDetailActivity) {
      injectCustomerDetailActivity2(customerDetailActivity);
    }

    @Override
    public void inject(PortDetailActivity portDetailActivity) {
      injectPortDetailActivity2(portDetailActivity);
    }

    /**
     * No-op: this component sets no fields on ProductMultipleChoiceActivity, so nothing in that
     * activity may rely on it for dependencies.
     */
    @Override
    public void injectActivity(
        ProductMultipleChoiceActivity productMultipleChoiceActivity) {
    }

    @Override
    public void inject(OrderReceiptActivity orderReceiptActivity) {
      injectOrderReceiptActivity2(orderReceiptActivity);
    }

    @Override
    public void injectMarketingActivity(MarketingActivity marketingActivity) {
      injectMarketingActivity3(marketingActivity);
    }

    @Override
    public void inject(
        OfflineOrderDetailActivity offlineOrderDetailActivity) {
      injectOfflineOrderDetail(offlineOrderDetailActivity);
    }

    /**
     * No-op: RepairOrderLogActivity receives no fields from this component.
     */
    @Override
    public void inject(RepairOrderLogActivity repairOrderLogActivity) {
    }

    @Override
    public void inject(CorpUpgradeActivity corpUpgradeActivity) {
      injectCorpUpgradeActivity(corpUpgradeActivity);
    }

    /**
     * No-op: OfflineCustomerDetailActivity receives no fields from this component.
     */
    @Override
    public void inject(
        OfflineCustomerDetailActivity offlineCustomerDetailActivity) {
    }

    @Override
    public void inject(
        PrintTemplateListActivity printTemplateListActivity) {
      injectPrintTemplateListActivity2(printTemplateListActivity);
    }

    @Override
    public void injectActivity(
        TransferCheckOutActivity transferCheckOutActivity) {
      injectTransferCheckOutActivity2(transferCheckOutActivity);
    }

    @Override
    public void injectActivity(MessageListActivity messageListActivity) {
      injectMessageListActivity2(messageListActivity);
    }

    /**
     * No-op: CustomerListActivity receives no fields from this component.
     */
    @Override
    public void inject(CustomerListActivity customerListActivity) {
    }

    @Override
    public void injectShareActivity(
        ProductMultipleShareActivity productMultipleShareActivity) {
      injectProductMultipleShareActivity(productMultipleShareActivity);
    }

    @Override
    public void injectActivity(
        JointMallCustomerActivity jointMallCustomerActivity) {
      injectJointMallCustomerActivity(jointMallCustomerActivity);
    }

    @Override
    public void injectPrintSetting(PrintSettingActivity activity) {
      injectPrintSettingActivity(activity);
    }

    @Override
    public void injectActivity(CustomerRefundActivity customerRefundActivity) {
      injectCustomerRefundActivity(customerRefundActivity);
    }

    @Override
    public void inject(
        HaveCorporationLoginActivity haveCorporationLoginActivity) {
      injectHaveCorporationLoginActivity(haveCorporationLoginActivity);
    }

    @Override
    public void inject(ContractListActivity contractListActivity) {
      injectContractListActivity(contractListActivity);
    }

    /**
     * No-op: HistoryOrderActivity receives no fields from this component.
     */
    @Override
    public void injectHistoryOrderActivity(HistoryOrderActivity historyOrderActivity) {
    }

    /**
     * No-op: ProductRecordActivity receives no fields from this component.
     */
    @Override
    public void injectProductRecordActivity(ProductRecordActivity productRecordActivity) {
    }

    @Override
    public void injectActivity(SupplyShelvesActivity supplyShelvesActivity) {
      injectSupplyShelvesActivity(supplyShelvesActivity);
    }

    @Override
    public void inject(
        MergeStockCountActivity mergeStockCountActivity) {
      injectMergeStockCountActivity(mergeStockCountActivity);
    }

    @Override
    public void inject(
        CustomerSettingActivity customerSettingActivity) {
      injectCustomerSettingActivity2(customerSettingActivity);
    }

    /**
     * No-op: ScanCodeProductActivity receives no fields from this component.
     */
    @Override
    public void inject(
        ScanCodeProductActivity scanCodeProductActivity) {
    }

    /**
     * No-op: WorkOrderScanResultActivity receives no fields from this component.
     */
    @Override
    public void inject(
        WorkOrderScanResultActivity workOrderScanResultActivity) {
    }

    @Override
    public void inject(ChooseLoginActivity chooseLoginActivity) {
      injectChooseLoginActivity2(chooseLoginActivity);
    }

    @Override
    public void inject(
        ShippingConfigActivity shippingConfigActivity) {
      injectShippingConfigActivity(shippingConfigActivity);
    }

    @Override
    public void injectActivity(LogOffActivity logOffActivity) {
      injectLogOffActivity(logOffActivity);
    }

    @Override
    public void injectActivity(StockFlowActivity stockFlowActivity) {
      injectStockFlowActivity(stockFlowActivity);
    }

    @Override
    public void injectActivity(BulkOrderActivity bulkOrderActivity) {
      injectBulkOrderActivity2(bulkOrderActivity);
    }

    @Override
    public void inject(
        RepairOrderDetailActivity repairOrderDetailActivity) {
      injectRepairOrderDetailActivity(repairOrderDetailActivity);
    }

    @Override
    public void inject(
        CustomerRechargeActivity customerRechargeActivity) {
      injectCustomerRechargeActivity2(customerRechargeActivity);
    }

    /**
     * No-op: RepairOrderSpecDetailActivity receives no fields from this component.
     */
    @Override
    public void inject(
        RepairOrderSpecDetailActivity repairOrderSpecDetailActivity) {
    }

    @Override
    public void injectActivity(SkuPriceEditActivity skuPriceEditActivity) {
      injectSkuPriceEditActivity2(skuPriceEditActivity);
    }

    @Override
    public void injectActivity(CorpRenewActivity corpRenewActivity) {
      injectCorpRenewActivity(corpRenewActivity);
    }

    /**
     * No-op: this method sets no fields on StockCountActivity, even though this component keeps a
     * stock-count presenter provider.
     */
    @Override
    public void inject(StockCountActivity stockCountActivity) {
    }

    @Override
    public void inject(RegisterCorpActivity registerCorpActivity) {
      injectRegisterCorpActivity(registerCorpActivity);
    }

    @Override
    public void inject(
        ExpressCompanyListActivity expressCompanyListActivity) {
      injectExpressCompanyListActivity2(expressCompanyListActivity);
    }

    @Override
    public void inject(StockFindOrderActivity stockFindOrderActivity) {
      injectStockFindOrderActivity(stockFindOrderActivity);
    }

    @Override
    public void inject(
        WorkOrderCommonRemarkActivity workOrderCommonRemarkActivity) {
      injectWorkOrderCommonRemarkActivity(workOrderCommonRemarkActivity);
    }

    /**
     * No-op: EditCloudTemplateActivity receives no fields from this component.
     */
    @Override
    public void onTemplateChosen(
        EditCloudTemplateActivity editCloudTemplateActivity) {
    }

    @Override
    public void inject(
        CopyProductEntranceActivity copyProductEntranceActivity) {
      injectCopyProductEntranceActivity(copyProductEntranceActivity);
    }

    @Override
    public void inject(
        ResultExpressListActivity resultExpressListActivity) {
      injectResultExpressListActivity(resultExpressListActivity);
    }

    @Override
    public void inject(
        ChooseCustomerDebtActivity chooseCustomerDebtActivity) {
      injectChooseCustomerDebtActivity2(chooseCustomerDebtActivity);
    }

    @Override
    public void injectStatisticActivity(StatisticActivity2 statisticActivity2) {
      injectStatisticActivity2(statisticActivity2);
    }

    @Override
    public void injectActivity(SwitchStaffActivity switchStaffActivity) {
      injectSwitchStaffActivity2(switchStaffActivity);
    }

    /**
     * No-op: ModuleProductListActivity receives no fields from this component.
     */
    @Override
    public void injectActivity(
        ModuleProductListActivity moduleProductListActivity) {
    }

    @Override
    public void injectFinanceTemplate(FinanceTemplateActivity financeTemplateActivity) {
      injectFinanceTemplateActivity(financeTemplateActivity);
    }

    @Override
    public void inject(
        ClearCustomerDebtActivity clearCustomerDebtActivity) {
      injectClearCustomerDebtActivity(clearCustomerDebtActivity);
    }

    @Override
    public void inject(FastOrderDetailActivity fastOrderDetailActivity) {
      injectFastOrderDetailActivity(fastOrderDetailActivity);
    }

    @Override
    public void inject(
        PreviewTemplateNewActivity previewTemplateNewActivity) {
      injectPreviewTemplateNewActivity(previewTemplateNewActivity);
    }

    @Override
    public void inject(UploadOrderActivity uploadOrderActivity) {
      injectUploadOrderActivity2(uploadOrderActivity);
    }

    @Override
    public void injectActivity(OrderPrintLabelActivity orderPrintLabelActivity) {
      injectOrderPrintLabelActivity2(orderPrintLabelActivity);
    }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter createCopyProductPresenter() {
      return injectCopyProductPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenterFactory.provideInstance());
    }

    private CopyProductFilterPresenter injectCopyProductPresenter(
        CopyProductFilterPresenter instance) {
      com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenterMembersInjector.injectDataManager(instance,
          ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      return instance;
    }

    private com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenter provideLabelPrintTemplatePresenter() {
      return new com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenter(singletonCImpl.shopManager.get(), ApplicationComponentImpl.getPrintManager(singletonCImpl));
    }

    private com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter createOrderReceiptModel() {
      return injectOrderReceiptPresenter2(new com.cytatix.operator.biz.order.orderreceipt.OrderReceiptPresenter());
    }

    private com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenter deliverPrintTemplatePresenter() {
      return new com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenter(singletonCImpl.managerPrintManager());
    }

    private com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter transferProductPresenter() {
      return injectTransferProductPresenter(com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterProvider.newInstance());
    }

        private TransferProductDetailPresenter injectTransferProductPresenter(TransferProductDetailPresenter presenter) {
            // The transfer manager is read directly from the application component and set as a
            // field. The presenter passed in is returned unchanged otherwise.
            com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterMembersInjector.injectWarehouseManager(presenter, ApplicationComponentImpl.getTransferManager(singletonCImpl));
            return presenter;
        }

    private com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelPrintPresenter cloudLabelTemplateDetailPresenter() {
      return new com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelPrintPresenter(ApplicationComponentImpl.getPrintManager(singletonCImpl), singletonCImpl.shopManager.get());
    }

    private com.cytatix.operator.biz.more.setting.workorder.WorkOrderAttrPresenter workOrderManagePresenter() {
      return new com.cytatix.operator.biz.more.setting.workorder.WorkOrderAttrPresenter(singletonCImpl.shopManager.get());
    }

    private com.cytatix.operator.biz.bulletin.contract.ContractListPresenter createContractListPresenter() {
      return new com.cytatix.operator.biz.bulletin.contract.ContractListPresenter(singletonCImpl.bulletinManager.get(), singletonCImpl.commonManager());
    }

    private com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter createFindOrderPresenter() {
      return injectFindOrderPresenter(com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter createCorpCloudPresenter() {
      return new com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter(singletonCImpl.shopManager.get(), singletonCImpl.userManager.get());
    }

    private com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter createCorpManagerRepository2() {
      return com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenterFactory.newInstance(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
    }

    private com.cytatix.operator.biz.customer.settle.SettleDetailPresenter createSettlePresenter() {
      return injectSettlePresenter2(com.cytatix.operator.biz.customer.settle.SettleDetailPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenter createExpressCompanyListPresenter() {
      return com.cytatix.operator.biz.delivery.express.select.ExpressSelectPresenterFactory.newInstance(singletonCImpl.ownerManager.get());
    }

    private com.cytatix.operator.biz.bulletin.list.MessageListPresenter createMessageListPresenter() {
      return new com.cytatix.operator.biz.bulletin.list.MessageListPresenter(singletonCImpl.bulletinManager.get(), singletonCImpl.commonManager());
    }

    private com.cytatix.operator.biz.product.add.factory.FactoryPresenter createFactoryPresenter() {
      return injectFactoryPresenter(com.cytatix.operator.biz.product.add.factory.FactoryPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.process.ProcessListPresenterImpl createProcessManagerPresenter() {
      return new com.cytatix.operator.biz.more.setting.process.ProcessListPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
    }

    private com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerPresenterImpl createMultiPriceManagerPresenter() {
      return new com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerPresenterImpl(singletonCImpl.shopManager.get());
    }

    private com.cytatix.operator.biz.more.setting.process.route.ProcessRouteEditPresenter createProcessRouteDetailPresenter() {
      return new com.cytatix.operator.biz.more.setting.process.route.ProcessRouteEditPresenter(singletonCImpl.shopManager.get());
    }

    private com.cytatix.operator.biz.supplier.financeflow.FinanceFlowPresenter createSupplierFinanceFlowPresenter() {
      return new com.cytatix.operator.biz.supplier.financeflow.FinanceFlowPresenter(singletonCImpl.financeManager());
    }

    private com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter createLabelPrintTemplatePresenter() {
      return injectLabelPrintTemplatePresenter2(com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter_Factory.newInstance());
    }

    // Member injection for the presenters built above, through their MembersInjectors.
    private com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl injectStockCountMergePresenter(com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl instance) {
      com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountPresenterImpl_MembersInjector.injectInventoryManager(instance, singletonCImpl.stockManager());
      return instance;
    }

    private com.cytatix.operator.biz.product.add.specification.SpecSetPresenter injectSpecSetPresenter(com.cytatix.operator.biz.product.add.specification.SpecSetPresenter instance) {
      com.cytatix.operator.biz.product.add.specification.SpecSetPresenter_MembersInjector.injectSpecManager(instance, ApplicationComponentImpl.getProductManager(singletonCImpl));
      return instance;
    }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter injectCopyProductFilterPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenter instance) {
      com.cytatix.operator.biz.product.copyArchive.CopyProductFilterPresenterMembersInjector.injectDataManager(instance, singletonCImpl.sessionManager.get());
      return instance;
    }

    private com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter injectTransferProductDetailPresenter(com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter instance) {
      com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterMembersInjector.injectWarehouseManager(instance, singletonCImpl.transferManager());
      return instance;
    }

    private com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter injectDeliveryOperationTarget2(com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter instance) {
      return instance;
    }

    private com.cytatix.operator.biz.product.list.common.ProductListPresenter injectProductListPresenter2(com.cytatix.operator.biz.product.list.common.ProductListPresenter instance) {
      com.cytatix.operator.biz.product.list.common.ProductListPresenter_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      com.cytatix.operator.biz.product.list.common.ProductListPresenter_MembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getPrintManager(singletonCImpl));
      com.cytatix.operator.biz.product.list.common.ProductListPresenter_MembersInjector.injectShopManager(instance, singletonCImpl.userManager.get());
      return instance;
    }

    private com.cytatix.operator.biz.product.add.AddProductPresenter injectAddProductPresenter(com.cytatix.operator.biz.product.add.AddProductPresenter instance) {
      com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectApiService(instance, singletonCImpl.sessionManager.get());
      com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectMediaManager(instance, singletonCImpl.stockOrderManager.get());
      return instance;
    }


        @SuppressWarnings("NullAway")
        private StockCountOrderDetailActivity injectStockCountOrderDetail(StockCountOrderDetailActivity instance) {
            StockCountOrderDetailActivity_MembersInjector.injectPresenter(instance, stockCountPresenter());
            // The provider itself is injected, not an instance, so the activity decides when, and
            // how often, a detail presenter is obtained.
            StockCountOrderDetailActivity_MembersInjector.injectProductDetailPresenter(instance, stockCountProvider);
            return instance;
        }

        @Override
        public void inject(StockCountOrderDetailActivity activity) {
            injectStockCountOrderDetail(activity);
        }

        private QRCodePayPresenter createQrCodePayPresenter() {
            // The cart manager goes in as a constructor argument, so the presenter has it from
            // construction on.
            return new QRCodePayPresenter(ApplicationComponentImpl.getCartManager(singletonCImpl));
        }

        /**
         * No members are injected here. The activity must not depend on this call to set any
         * field.
         */
        @Override
        public void inject(CopyProductDetailMultiSpecActivity activity) {}

    @Override
    public void injectActivity(StockOrderLogActivity stockOrderLogActivity) {
    }

    @Override
    public void injectActivity(StockOrderPayActivity stockOrderPayActivity) {
    }

    @Override
    public void inject(
        OfflineProductMultipleSelectActivity offlineProductMultipleSelectActivity) {
    }

    @Override
    public void inject(
        MaterialRequisitionActivity materialRequisitionActivity) {
      injectMaterialRequisitionActivity3(materialRequisitionActivity);
    }

    @Override
    public void inject(PayCloudStoreActivity payCloudStoreActivity) {
      injectPayCloudStoreActivity3(payCloudStoreActivity);
    }

    @Override
    public void inject(PointDetailActivity pointDetailActivity) {
      injectPointDetailActivity2(pointDetailActivity);
    }

    @Override
    public void inject(
        CustomerMultipleChoiceActivity customerMultipleChoiceActivity) {
      injectCustomerMultipleChoiceActivity2(customerMultipleChoiceActivity);
    }

    /**
     * No-op: OfflineShoppingCartMultipleSelectActivity receives no fields from this component.
     */
    @Override
    public void injectActivity(
        OfflineShoppingCartMultipleSelectActivity offlineShoppingCartMultipleSelectActivity) {
    }

    @Override
    public void inject(PointAdjustActivity pointAdjustActivity) {
      injectPointAdjustActivity2(pointAdjustActivity);
    }

    @Override
    public void injectActivity(SplitOrderActivity splitOrderActivity) {
      injectSplitOrderActivity2(splitOrderActivity);
    }

    @Override
    public void inject(
        MultiPriceManagerActivity multiPriceManagerActivity) {
      injectMultiPriceManagerActivity2(multiPriceManagerActivity);
    }

    @Override
    public void injectActivity(DataSecurityActivity dataSecurityActivity) {
      injectDataSecurityActivity2(dataSecurityActivity);
    }

    /**
     * No-op: SupplierListActivity receives no fields from this component.
     */
    @Override
    public void injectActivity(SupplierListActivity supplierListActivity) {
    }

    @Override
    public void injectActivity(
        StorageLocationManagerActivity storageLocationManagerActivity) {
      injectStorageLocationManagerActivity2(storageLocationManagerActivity);
    }

    @Override
    public void injectActivity(
        LabelTemplateSettingActivity labelTemplateSettingActivity) {
      injectLabelTemplateSettingActivity2(labelTemplateSettingActivity);
    }

    private com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl createFundFlowDetailPresenter() {
      return injectFlowDetailHelper(new com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl());
    }

    private com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl createSpecificationSettingPresenter() {
      return injectSpecDetailPresenterImpl(new com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterImpl());
    }

        /**
         * Member injection for a presenter built elsewhere. The order manager is read from its
         * provider at this call.
         */
        private ExpressListPresenterImpl injectExpressListPresenter(ExpressListPresenterImpl instance) {
            ExpressListPresenterMembersInjector.injectExpressManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

    private com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl createExpressListPresenter() {
      return injectExpressListPresenter(new com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl());
    }

        /**
         * The presenter is created last, after the print, session and CorporationManager members are
         * set.
         */
        private FlowDetailActivity injectFlowDetail(FlowDetailActivity instance) {
            FlowDetailActivity_MembersInjector
                    .injectPrintManager(instance, singletonCImpl.managerPrintManager());
            FlowDetailActivity_MembersInjector
                    .injectAccountManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            FlowDetailActivity_MembersInjector
                    .injectPayTypeManager(instance, this.singletonCImpl.payTypeProvider.get());
            FlowDetailActivity_MembersInjector.injectPresenter(instance, createFundFlowDetailPresenter());
            return instance;
        }

        /**
         * Each call builds a new specification-setting presenter, so re-injecting the same
         * activity replaces its presenter instead of reusing it.
         */
        private SpecGroupManagerActivity injectSpecGroupManagerActivity2(SpecGroupManagerActivity activity) {
            SpecGroupManagerMembersInjector.injectPresenter(activity, createSpecificationSettingPresenter());
            return activity;
        }

        private ExpressListActivity injectExpressListActivity2(ExpressListActivity activity) {
            ExpressListActivityMembersInjector.injectPresenter(activity, createExpressListPresenter());
            return activity;
        }

        /**
         * Each call attaches a new specification-setting presenter, replacing any presenter set
         * before.
         */
        @Override
        public void inject(SpecGroupManagerActivity activity) {
            injectSpecGroupManagerActivity2(activity);
        }

    @Override
    public void inject(ExpressListActivity expressListActivity) {
      injectExpressListActivity2(expressListActivity);
    }

    @Override
    public void inject(FlowDetailActivity flowDetailActivity) {
      injectFlowDetail(flowDetailActivity);
    }

        /**
         * The presenter comes from a call to createProductDetailPresenter made while this method
         * runs. It is therefore created once for each StockDetailActivity injected, and the app
         * config is read at that same time.
         */
        private StockDetailActivity injectStockDetail(StockDetailActivity instance) {
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
                    .injectPresenter(instance, batchStockPresenter());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
                    .injectManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector
                    .injectUtils(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * ManagerRegistry is filled from screenShotInjectorProvider, FileUploadManager from
         * provideDataManagerProvider, and CorporationManager from payTypeProvider. These same sources
         * fill the same member types throughout this class, so replacing one of them changes every
         * screen and presenter that uses it.
         */
        private com.cytatix.operator.biz.product.add.AddProductPresenter injectProductAdd2(
                com.cytatix.operator.biz.product.add.AddProductPresenter instance) {
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectApiService(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectMediaManager(instance, this.singletonCImpl.provideDataManagerProvider.get());
            com.cytatix.operator.biz.product.add.AddProductPresenterMembersInjector.injectUserManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Two presenters are made here, one from createProductSettingPresenter and one from
         * createAttrPresenter. Each injected screen gets its own pair.
         */
        private ProductSettingActivity injectProductSetting2(ProductSettingActivity instance) {
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingMembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingMembersInjector
                    .injectPresenter(instance, provideProductSettingPresenter());
            com.cytatix.operator.biz.more.setting.productsetting.ProductSettingMembersInjector.injectAttrManager(instance, createAttrPresenter());
            return instance;
        }

        /**
         * Fills the offline placing presenter with the offline order and offline product managers.
         */
        private OfflineOrderPlacingPresenterImpl injectOfflineOrderPlacingHelper(
                OfflineOrderPlacingPresenterImpl instance) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterMembersInjector.injectOfflineManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterMembersInjector.injectProductManager(instance, this.singletonCImpl.offlineProductManagerProvider.get());
            return instance;
        }

        /**
         * Fills only offline managers. This screen takes no presenter from this component.
         */
        private OfflineQRCodeActivity injectOfflineQRCode(OfflineQRCodeActivity instance) {
            com.cytatix.operator.common.scan.OfflineQrCodeActivityMembersInjector.injectOfflineManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.common.scan.OfflineQrCodeActivityMembersInjector.injectOfflineStore(instance, this.singletonCImpl.offlineProductManagerProvider.get());
            return instance;
        }

        /**
         * The print manager and CorporationManager are set before createQrCodePayPresenter is called.
         */
        private QRCodePayActivity injectQRCodePay(QRCodePayActivity instance) {
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.managerPrintManager());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector.injectCorporationManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector.injectQRCodePayPresenter(instance, createQrCodePayPresenter());
            return instance;
        }

        /**
         * The presenter comes from createCorpUpgradePresenter.
         */
        private CorpServiceActivity injectCorpService2(CorpServiceActivity instance) {
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector
                    .injectPresenter(instance, com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory.createPresenter(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills only the setting manager and CorporationManager.
         */
        private BatchUpdateStockActivity injectBatchUpdateStock(BatchUpdateStockActivity instance) {
            com.cytatix.operator.biz.stock.product.BatchUpdateStockMembersInjector.injectProductManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.stock.product.BatchUpdateStockMembersInjector.injectWarehouseManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills the same two members as the batch stock screen.
         */
        private BarcodeActivity injectBarcode(BarcodeActivity instance) {
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivityMembersInjector.injectSecondaryManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.product.add.barcode.BarcodeActivityMembersInjector.injectPrimaryManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The bind request object comes from the getBindCloudPrinterReq accessor and is read once
         * per injection.
         */
        private BindCloudPrinterPresenterImpl injectCloudPrinterBindHelper(
                BindCloudPrinterPresenterImpl instance) {
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPresenterMembersInjector.injectRequest(instance, this.singletonCImpl.getBindCloudPrinterReq());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPresenterMembersInjector.injectCloudPrinterManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPresenterMembersInjector.injectUserManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        /**
         * Fills four members. The presenter comes from createOrderPresenter, between the order
         * manager and the app config.
         */
        private OrderPlacingActivity injectOrderPlacing2(OrderPlacingActivity instance) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectCorpManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectOrderManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, createOrderPresenter());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector
                    .injectFeatureManager(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * Fills five members of the order placing presenter, drawn from the same sources that the
         * order placing screen and the repair screens use.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter injectShoppingCartHelper(
                com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter instance) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterInjector
                    .setEventHub(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterInjector
                    .setCostManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterInjector
                    .setStockManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterInjector
                    .setSettings(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenterInjector
                    .setRouter(instance, this.singletonCImpl.stockManager());
            return instance;
        }

    private WorkOrderPlacingActivity injectWorkOrderPlacingActivity(
        WorkOrderPlacingActivity instance) {
      WorkOrderPlacingActivityMembersInjector.injectProductManager(instance, singletonCImpl.managerPrintManager());
      WorkOrderPlacingActivityMembersInjector.injectProcessManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      WorkOrderPlacingActivityMembersInjector.injectPresenter(instance, workOrderPlacingPresenter());
      return instance;
    }

        private OrderPlacingPresenter orderPlacingPresenter() {
            return injectShoppingCartHelper(OrderPlacingPresenterFactory.newInstance());
        }

        @Override
        public void inject(CorpServiceActivity activity) {
            injectCorpService2(activity);
        }

    /**
     * The helper drops the "Activity" suffix rather than adding "2"; either form works as long as
     * it does not match this override's name and parameter type.
     */
    @Override
    public void inject(BatchUpdateStockActivity batchUpdateStockActivity) {
      injectBatchUpdateStock(batchUpdateStockActivity);
    }

    @Override
    public void inject(BarcodeActivity barcodeActivity) {
      injectBarcode(barcodeActivity);
    }

    @Override
    public void inject(StockDetailActivity stockDetailActivity) {
      injectStockDetail(stockDetailActivity);
    }

    @Override
    public void injectOfflineActivity(OfflineQRCodeActivity offlineQRCodeActivity) {
      injectOfflineQRCode(offlineQRCodeActivity);
    }

    @Override
    public void inject(com.cytatix.operator.common.scan.PayQRCodeActivity payQRCodeActivity) {
      com.cytatix.operator.common.scan.PayQRCodeActivityMembersInjector.injectPrintManager(payQRCodeActivity, ApplicationComponentImpl.getPrintManager(singletonCImpl));
    }

    @Override
    public void injectActivity(ProductSettingActivity productSettingActivity) {
      injectProductSetting2(productSettingActivity);
    }

    @Override
    public void inject(WorkOrderPlacingActivity activity) {
      injectWorkOrderPlacingActivity(activity);
    }

    @Override
    public void injectActivity(OrderPlacingActivity orderPlacingActivity) {
      injectOrderPlacing2(orderPlacingActivity);
    }

    @Override
    public void injectQRCodePayActivity(QRCodePayActivity qRCodePayActivity) {
      injectQRCodePay(qRCodePayActivity);
    }

    private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter createOrderPresenter() {
      return injectShoppingCartHelper(new com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter());
    }

    private com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter workOrderPlacingPresenter() {
      return new com.cytatix.operator.biz.workOrder.orderPlacing.OrderPlacingPresenter(singletonCImpl.stockManager(), ApplicationComponentImpl.getPrintManager(singletonCImpl), ApplicationComponentImpl.getProductManager(singletonCImpl), singletonCImpl.shopManager.get(), singletonCImpl.userManager.get());
    }

        @SuppressWarnings("NullAway")
        private ProductAttrSettingActivity injectProductAttrSetting(ProductAttrSettingActivity instance) {
            ProductAttrSettingActivity_MembersInjector.injectPresenter(instance, createAttrPresenter());
            ProductAttrSettingActivity_MembersInjector.injectCorporationManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private StockCheckOutActivity injectStockCheckOut(StockCheckOutActivity instance) {
            // The ManagerRegistry comes from unscoped id 1, so its factory runs again for each
            // activity injected.
            StockCheckOutActivityMembersInjector.injectManager(instance, singletonCImpl.sessionManager.get());
            StockCheckOutActivityMembersInjector.injectPresenter(instance, createStockCheckoutPresenter());
            StockCheckOutActivityMembersInjector.injectConfig(instance, ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return instance;
        }

        @SuppressWarnings("NullAway")
        private ProductListActivity injectProductList(ProductListActivity instance) {
            ProductListActivityMembersInjector.injectSessionManager(instance, singletonCImpl.shopManager.get());
            ProductListActivityMembersInjector.injectPresenter(instance, productFlagPresenter());
            return instance;
        }

        private com.cytatix.operator.biz.product.list.ProductFlagPresenterImpl productFlagPresenter() {
            com.cytatix.operator.biz.product.list.ProductFlagPresenterImpl presenter = com.cytatix.operator.biz.product.list.ProductFlagPresenterFactory.provideInstance();
            com.cytatix.operator.biz.product.list.ProductFlagPresenterMembersInjector.injectDataManager(presenter, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return presenter;
        }

        @SuppressWarnings("NullAway")
        private FinanceFlowActivity injectFinanceFlow(FinanceFlowActivity instance) {
            // The Q slot gets the ManagerModule-backed print manager, not the offline one from
            // printManager2().
            FinanceFlowActivityMembersInjector.injectSettingsManager(instance, singletonCImpl.userManager.get());
            FinanceFlowActivityMembersInjector.injectPrinterManager(instance, singletonCImpl.managerPrintManager());
            FinanceFlowActivityMembersInjector.injectCloudConfigManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return instance;
        }

        /**
         * Fills the order repository and the setting manager. The setting manager comes from the
         * getSettingManagerStatic accessor, as it does for every screen and presenter here that
         * takes one.
         */
        private ProductMultipleChoiceNewActivity injectProductMultipleChoice2(
                ProductMultipleChoiceNewActivity instance) {
            ProductMultipleChoiceNewActivity_MembersInjector
                    .injectListRepository(instance, this.singletonCImpl.getOrderRepository());
            ProductMultipleChoiceNewActivity_MembersInjector
                    .injectSearchRepository(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * Takes the same setting-manager and CorporationManager sources as the product screens, so
         * batch price edits see the same values.
         */
        private com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter injectModifyPrice2(
                com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter instance) {
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector
                    .injectSettingManager(instance, singletonCImpl.shopManager.get());
            com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter_MembersInjector.injectProductManager(instance, ApplicationComponentImpl.getProductRepository(singletonCImpl));
            return instance;
        }

        /**
         * The presenter is built by CopyProductPresenter_Factory.newInstance() rather than by a
         * create method of this component. Nothing from singletonCImpl is passed into it at this
         * step.
         */
        private CopyProductPriceSettingActivity injectCopyProductPriceSetting(
                CopyProductPriceSettingActivity instance) {
            com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity_MembersInjector.injectSettingManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity_MembersInjector
                    .injectPresenter(instance,
                            com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter_Factory.newInstance());
            return instance;
        }

        /**
         * Fills seven members in the order listed, each resolved before the next call. The module
         * service is not read from a Provider field. It comes from calling
         * AppModuleProvideFactory.provide on appModule, once for every OrderDetailActivity
         * injected.
         */
        private OrderDetailActivity injectOrderDetail(OrderDetailActivity instance) {
            OrderDetailActivityInjector.injectOrderHelper(instance, this.singletonCImpl.appConfigProvider.get());
            OrderDetailActivityInjector
                    .injectOrderPrintManager(instance, ApplicationComponentImpl.sessionManager2Provider(this.singletonCImpl).get());
            OrderDetailActivityInjector
                    .injectOrderActionManager(instance, ProvideDataManagerFactory.create(ApplicationComponentImpl.appModule(this.singletonCImpl)));
            OrderDetailActivityInjector.injectSessionManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailActivityInjector.injectOrderDetailPresenter(instance, orderDetailPresenter());
            OrderDetailActivityInjector.injectProductManager(instance, this.singletonCImpl.managerPrintManager());
            OrderDetailActivityInjector
                    .injectApiManager(instance, this.singletonCImpl.kpOperatorApiManagerProvider.get());
            return instance;
        }

        /**
         * Fills five members of the order detail presenter. The order manager is read from
         * orderManagerProvider, and the cart manager and order repository come from accessors.
         */
        private OrderDetailPresenter injectOrderDetailPresenter2(
                OrderDetailPresenter instance) {
            OrderDetailPresenterInjector.injectOrderStatusManager(instance, this.singletonCImpl.orderManagerProvider.get());
            OrderDetailPresenterInjector.injectOrderPreferenceManager(instance, ApplicationComponentImpl.getDeliveryManager(this.singletonCImpl));
            OrderDetailPresenterInjector.injectSessionManager(instance, this.singletonCImpl.payTypeProvider.get());
            OrderDetailPresenterInjector
                    .injectOrderCacheManager(instance, this.singletonCImpl.getOrderRepository());
            OrderDetailPresenterInjector.injectProductManager(instance, this.singletonCImpl.getPrintManager());
            return instance;
        }

        /**
         * Fills the receipt presenter from the same two offline providers the offline screens use:
         * the owner manager and offlineOrderManagerProvider.
         */
        private ReceiptPresenterImpl injectOfflineOrderReceiptHelper(
                ReceiptPresenterImpl instance) {
            OrderReceiptMembersInjector.injectOrderManager(instance, this.singletonCImpl.provideOfflineOwnerManagerProvider.get());
            OrderReceiptMembersInjector
                    .injectOfflineManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createScanSettingPresenter, followed by CorporationManager.
         */
        private StockScanSettingActivity injectStockScanSetting(StockScanSettingActivity instance) {
            StockScanSettingActivityMembersInjector
                    .injectStockScanSettingPresenter(instance, stockScanSettingPresenter());
            StockScanSettingActivityMembersInjector
                    .injectCorporationManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Takes no presenter. It fills only CorporationManager, the app config and the session
         * manager.
         */
        private CorpMangerActivity injectCorpManger(CorpMangerActivity instance) {
            CorpMangerActivityMembersInjector.injectServiceManager(instance, this.singletonCImpl.payTypeProvider.get());
            CorpMangerActivityMembersInjector.injectAppUtils(instance, this.singletonCImpl.appConfigProvider.get());
            CorpMangerActivityMembersInjector.injectConfigManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        /**
         * CorporationManager is set before createAutoPrintTemplatePresenter is called.
         */
        private AutoPrintTemplateActivity injectAutoPrintTemplate2(AutoPrintTemplateActivity instance) {
            com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector
                    .injectPresenter(instance, createAutoPrintTemplatePresenter());
            return instance;
        }

        /**
         * The presenter comes from createCheckoutPresenter on every injection. The session, shop
         * and warehouse dependencies are resolved immediately through get(). The pay type provider
         * is passed as returned.
         */
        private CheckOutActivity injectCheckOutActivity2(CheckOutActivity checkOutActivity) {
            CheckOutActivityMembersInjector.injectSessionManager(checkOutActivity, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectShopManager(checkOutActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectPresenter(checkOutActivity, createCheckoutPresenter());
            CheckOutActivityMembersInjector.injectWarehouseUtils(checkOutActivity, ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            CheckOutActivityMembersInjector.injectPayTypeProvider(checkOutActivity, singletonCImpl.payType);
            return checkOutActivity;
        }

        private SelectProcessActivity injectSelectProcessActivity2(SelectProcessActivity selectProcessActivity) {
            // The presenter comes from createSelectProcessPresenter on each injection. The manager
            // is resolved now through get().
            SelectProcessActivityMembersInjector.injectPresenter(selectProcessActivity, new com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            SelectProcessActivityMembersInjector.injectManager(selectProcessActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return selectProcessActivity;
        }

        private LastPriceActivity injectLastPriceActivity2(LastPriceActivity lastPriceActivity) {
            // this.singletonCImpl is the same field that the other methods reach without the
            // qualifier.
            LastPriceActivity_MembersInjector.injectOrderManager(lastPriceActivity, ApplicationComponentImpl.getOrderManager(this.singletonCImpl).get());
            LastPriceActivity_MembersInjector.injectStockManager(lastPriceActivity, ApplicationComponentImpl.getTemplateManager(this.singletonCImpl));
            LastPriceActivity_MembersInjector.injectPresenter(lastPriceActivity, createLastPricePresenter());
            return lastPriceActivity;
        }

        private PayOrderActivity injectPayOrderActivity2(PayOrderActivity payOrderActivity) {
            // The presenter comes from createPortManagerPresenter2. The router slot takes the
            // session event handler resolved through get().
            PayOrderActivity_MembersInjector.injectPresenter(payOrderActivity, new com.cytatix.operator.biz.more.setting.portmanager.PayOrderPresenter(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            PayOrderActivity_MembersInjector.injectRouter(payOrderActivity, ApplicationComponentImpl.getSessionEventHandler(singletonCImpl).get());
            return payOrderActivity;
        }

        private SubAuxiliaryMaterialActivity injectSubAuxiliaryMaterialActivity2(SubAuxiliaryMaterialActivity subAuxiliaryMaterialActivity) {
            SubAuxiliaryMaterialActivity_MembersInjector.injectDataManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            SubAuxiliaryMaterialActivity_MembersInjector.injectProductManager(subAuxiliaryMaterialActivity, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            // The presenter comes from createSubAuxiliaryMaterialPresenter on each injection. The
            // manager is resolved through get(), and the product manager is passed as returned.
            SubAuxiliaryMaterialActivity_MembersInjector.injectPresenter(subAuxiliaryMaterialActivity, subAuxiliaryMaterialPresenter());
            return subAuxiliaryMaterialActivity;
        }

        private PriceScalePresenter injectSalePriceScalePresenter2(PriceScalePresenter salePriceScalePresenter) {
            // The shop manager is passed as returned by getSettingManagerStatic. The corporation
            // manager is resolved through get().
            PriceScalePresenter_MembersInjector.injectShopManager(salePriceScalePresenter, ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
            PriceScalePresenter_MembersInjector.injectProductManager(salePriceScalePresenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return salePriceScalePresenter;
        }

    /**
     * Each inject method writes fields into an instance whose constructor has already run, and
     * returns that same instance. Until the method is called, the injected fields are unset, so
     * the object must not use them in its constructor or before injection. This rule holds for
     * every inject method in this class.
     */
    private DeliverPrintTemplateActivity injectDeliverPrintTemplateActivity(
        DeliverPrintTemplateActivity instance) {
      DeliverPrintTemplateActivity_MembersInjector.injectPresenter(instance, deliverPrintTemplatePresenter());
      DeliverPrintTemplateActivity_MembersInjector.injectManager(instance, singletonCImpl.managerPrintManager());
      return instance;
    }

    private PayStatusActivity injectPayStatusActivity2(PayStatusActivity instance) {
      PayStatusActivityMembersInjector.injectPrintManager(instance,
          singletonCImpl.managerPrintManager());
      PayStatusActivityMembersInjector.injectQRCodePayPresenter(instance, createQrCodePayPresenter());
      return instance;
    }

    private MaterialCheckOutActivity injectMaterialCheckOutActivity2(
        MaterialCheckOutActivity instance) {
      MaterialCheckOutActivityMembersInjector.injectPresenter(instance, createMaterialCheckOutPresenter());
      MaterialCheckOutActivityMembersInjector.injectAccessoryManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    /**
     * As with the other presenters, the corp data manager and material manager arrive after
     * construction. Code that needs them must run after this method returns.
     */
    private MaterialCheckOutPresenter injectMaterialCheckOutPresenter(
        MaterialCheckOutPresenter instance) {
      MaterialCheckOutPresenterMembersInjector.injectAccessoryManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialCheckOutPresenterMembersInjector.injectMaterialManager(instance,
          ApplicationComponentImpl.getMaterialManager(singletonCImpl));
      return instance;
    }

    private MaterialOrderPlacingActivity injectMaterialOrderPlacingActivity(
        MaterialOrderPlacingActivity instance) {
      MaterialOrderPlacingActivityMembersInjector.injectManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MaterialOrderPlacingActivityMembersInjector.injectPresenter(instance, createMaterialOrderPlacingPresenter());
      return instance;
    }

    private CloudLabelTemplateListActivity injectCloudLabelTemplateListActivity2(
        CloudLabelTemplateListActivity instance) {
      CloudLabelTemplateListActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateListPresenter());
      CloudLabelTemplateListActivity_MembersInjector.injectManager(instance, singletonCImpl.managerPrintManager());
      return instance;
    }

    private ElectronicBillingTemplateSettingActivity injectElectronicBillingTemplateSettingActivity(
        ElectronicBillingTemplateSettingActivity instance) {
      ElectronicBillingTemplateSettingActivityMembersInjector.injectPrintManager(instance,
          ApplicationComponentImpl.getPrintManager(singletonCImpl));
      ElectronicBillingTemplateSettingActivityMembersInjector.injectPrintConfig(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

    private PrinterActivity injectPrinterActivity2(PrinterActivity instance) {
      PrinterActivity_MembersInjector.injectPrinterManager(instance, singletonCImpl.managerPrintManager());
      // The view model is built with new on every injection. It is tied to this activity instance,
      // and a recreated activity receives a fresh one with no state carried over.
      PrinterActivity_MembersInjector.injectPrinterViewModel(instance, new PrinterViewModel());
      return instance;
    }

    private ProcessRouteManagerActivity injectProcessRouteManagerActivity(
        ProcessRouteManagerActivity instance) {
      ProcessRouteManagerMembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.more.setting.process.route.ProcessRouteListPresenter(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
      ProcessRouteManagerMembersInjector.injectCorporationManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

    private AddFlowActivity injectAddFlowActivity(AddFlowActivity instance) {
      AddFlowActivity_MembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.more.fund.addflow.AddFundFlowPresenter(ApplicationComponentImpl.getCartManager(singletonCImpl), ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
      return instance;
    }

    /**
     * Only ManagerRegistry is set on this activity.
     */
    private AddGraphicDetailsActivity injectAddGraphicDetailsActivity(AddGraphicDetailsActivity instance) {
      AddGraphicDetailsActivityMembersInjector.injectProductManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets ManagerRegistry on the given presenter and returns the same object.
     */
    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenterMembersInjector.injectDataManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      ProductDetailActivityMembersInjector.injectStockManager(instance,
          ApplicationComponentImpl.productManager(singletonCImpl));
      return instance;
    }

    /**
     * Used by createStockCheckoutPresenter. Sets the ManagerRegistry and returns the instance it
     * was given.
     */
    private StockCheckOutPresenter injectStockCheckoutPresenter(
        StockCheckOutPresenter instance) {
      StockCheckOutPresenterMembersInjector.injectDataManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

    private MaterialCheckOutPresenter createMaterialCheckOutPresenter() {
      return injectMaterialCheckOutPresenter(MaterialCheckOutPresenterFactory.newInstance());
    }

    private AddPointRuleActivity injectAddPointRuleActivity(AddPointRuleActivity instance) {
      AddPointRuleMembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.point.addPointRule.AddPointRulePresenterImpl(ApplicationComponentImpl.getOrderRepository(singletonCImpl), ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
      return instance;
    }

    private CopyProductSettingPresenter injectCopyProductSettingPresenter(
        CopyProductSettingPresenter instance) {
      CopyProductSettingPresenterMembersInjector.injectDataManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      return instance;
    }

        /**
         * This activity receives the offline order manager itself, not a presenter. The provider
         * is asked again on every injection.
         */
        private OfflineSaleActivity injectOfflineSaleActivity(OfflineSaleActivity activity) {
            OfflineSaleActivityMembersInjector.injectShoppingCartManager(activity,
                    (OfflineOrderManager) ApplicationComponentImpl.getOfflineOrderManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Injects the offline product manager directly into the activity; no presenter is built
         * for this screen here.
         */
        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            OfflineScanCodeProductActivityMembersInjector.injectProductManager(activity,
                    (OfflineProductManager) ApplicationComponentImpl.getOfflineProductManagerProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * The product repository is set by field after construction, so the presenter must not
         * touch it before this method has run.
         */
        private BatchPriceLimitPresenter injectBatchPriceLimitPresenter(BatchPriceLimitPresenter batchPriceLimitPresenter) {
            BatchPriceLimitPresenterMembersInjector.injectProductManager(batchPriceLimitPresenter,
                    ApplicationComponentImpl.getProductRepository(singletonCImpl));
            return batchPriceLimitPresenter;
        }

        private OperateRecordPresenterImpl operateRecordPresenter() {
            // New presenter per call, with the order repository as its only constructor argument.
            return new OperateRecordPresenterImpl(ApplicationComponentImpl.getInventoryManager(singletonCImpl));
        }

        /**
         * The activity receives the app configuration object from its provider; no presenter is
         * involved.
         */
        private OrderLogActivity injectOrderLogActivity(OrderLogActivity activity) {
            OrderLogActivityMembersInjector.injectHelper(activity,
                    (AppConfig) ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return activity;
        }

        private OrderDetailPresenter orderDetailPresenter() {
            return injectOrderDetailPresenter2(com.cytatix.operator.biz.order.OrderDetailPresenterFactory.createOrderDetailPresenter());
        }

        private OrderMenuLocationSettingActivity injectOrderMenuLocationSettingActivity(OrderMenuLocationSettingActivity activity) {
            // Calls the module's provide method directly on each injection rather than going
            // through a stored provider. Nothing here caches the result, so sharing one data
            // manager across activities rests entirely on what provideDataManager returns.
            OrderMenuLocationSettingActivity_MembersInjector.injectManager(activity,
                    ProvideDataManagerFactory.create(ApplicationComponentImpl.getAppModule(singletonCImpl)));
            return activity;
        }

        /**
         * Field injection of the corp data manager; the returned presenter is the same object that
         * was passed in.
         */
        private BrandPresenter injectBrandPresenter(BrandPresenter brandPresenter) {
            BrandPresenterMembersInjector.injectManager(brandPresenter,
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return brandPresenter;
        }

        private OrderProductDetailActivity injectOrderProductDetailActivity(OrderProductDetailActivity activity) {
            // The activity talks to the API manager directly; it is fetched from the provider on
            // each injection.
            OrderProductDetailActivityMembersInjector.injectPresenter(activity,
                    (KpOperatorApiManager) ApplicationComponentImpl.getApiManagerProvider(singletonCImpl).get());
            return activity;
        }

        private SalePriceScaleActivity injectSalePriceScaleActivity(SalePriceScaleActivity activity) {
            SalePriceScaleMembersInjector.injectPresenter(activity, createSalePriceScalePresenter());
            return activity;
        }

        private BuyPCActivity injectBuyPCActivity2(BuyPCActivity activity) {
            // createCorpManagerPresenter2 runs on every injection, so each BuyPCActivity instance
            // gets its own presenter.
            BuyPCActivityMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenterFactory.newInstance(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

        private BuyPortActivity injectBuyPortActivity2(BuyPortActivity activity) {
            // This uses createPortManagerPresenter, while PortManagerActivity uses
            // createPortManagerPresenter2. The two activities are wired through different methods.
            BuyPortActivityMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenterFactory.newInstance(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

        private WorkOrderDetailPresenter createWorkOrderDetailPresenter() {
            // All three dependencies are fetched on every call, in the order the
            // WorkOrderDetailPresenter constructor declares them. The first two are passed as
            // returned, and only the corporation manager goes through get() and a cast.
            return new WorkOrderDetailPresenter(ApplicationComponentImpl.getTemplateManager(singletonCImpl), singletonCImpl.managerPrintManager(), (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private PayTypePresenter injectPayTypePresenter2(PayTypePresenter presenter) {
            // This is field injection on an existing presenter. The corporation manager is fetched
            // and cast at the moment this method runs.
            PayTypePresenterMembersInjector.injectStoreManager(presenter, (CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
            return presenter;
        }

        private UnitRuleActivity injectUnitRuleActivity2(UnitRuleActivity activity) {
            UnitRuleActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

        private DownloadTaskPresenterImpl createDownloadTaskPresenter() {
            return new DownloadTaskPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
        }

        private MaterialOrderDetailActivity injectMaterialOrderDetailActivity3(MaterialOrderDetailActivity activity) {
            // createOrderDetailPresenter runs once per injection, so each
            // MaterialOrderDetailActivity gets its own presenter.
            MaterialOrderDetailActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailPresenterImpl(ApplicationComponentImpl.getMaterialManager(singletonCImpl)));
            return activity;
        }

        private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity2(MergeDeliveryTaskActivity activity) {
            MergeDeliveryTaskActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenterImpl(ApplicationComponentImpl.getDeliveryManager(singletonCImpl)));
            return activity;
        }

        private WarehouseSettingPresenter injectWarehouseSettingPresenter2(WarehouseSettingPresenter presenter) {
            // A ManagerRegistry, cast from screenShotInjector(...).get(), is stored through the
            // session-manager injector. Any other type from that lookup throws ClassCastException
            // here.
            WarehouseSettingPresenterMembersInjector.injectSettingManager(presenter, (ManagerRegistry) ApplicationComponentImpl.screenShotInjector(singletonCImpl).get());
            return presenter;
        }

        /**
         * Constructor order is the setting manager, the corporation manager, then the inventory
         * manager.
         */
        private ReplenishmentPresenter createReplenishmentPresenter() {
            return new ReplenishmentPresenter(ApplicationComponentImpl.getProductManager(singletonCImpl),
                    (CorporationManager) ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get(),
                    ApplicationComponentImpl.getInventoryManager(singletonCImpl));
        }

        /**
         * Injects a new presenter into the given ActivitySpecificationNo and returns the same
         * object.
         */
        private ActivitySpecificationNo injectActivitySpecificationNo2(ActivitySpecificationNo no) {
            ActivitySpecificationNoMembersInjector.injectFields(no, createSpecificationNoPresenter());
            return no;
        }

        /**
         * Build-then-inject. The factory result is unusable until injectSalePriceScalePresenter2
         * has run.
         */
        private PriceScalePresenter createSalePriceScalePresenter() {
            return injectSalePriceScalePresenter2(PriceScalePresenter_Factory.newInstance());
        }

        private AddDistributionActivity injectAddDistributionActivity2(AddDistributionActivity activity) {
            AddDistributionMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.delivery.express.distribution.DistributionPresenter(ApplicationComponentImpl.getOrderManager(singletonCImpl).get()));
            return activity;
        }

        /**
         * The app configuration is fetched through its provider and cast to AppConfig at injection
         * time.
         */
        private NewEditStockActivity injectNewEditStockActivity2(NewEditStockActivity activity) {
            NewEditStockActivityMembersInjector.injectUtils(activity,
                    (AppConfig) ApplicationComponentImpl.getAppConfigProvider(singletonCImpl).get());
            return activity;
        }

        /**
         * Built from the fund manager alone.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPricePresenterImpl createLastPricePresenter() {
            return new com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPricePresenterImpl(ApplicationComponentImpl.getCartManager(singletonCImpl));
        }

    private CorpOpenOfficialActivity injectCorpOpenOfficialActivity2(
        CorpOpenOfficialActivity instance) {
      CorpOpenOfficialActivityMembersInjector.injectPresenter(instance, corpOpenOfficialPresenter());
      return instance;
    }

    private CopyOrderSettingActivity injectCopyOrderSettingActivity2(CopyOrderSettingActivity instance) {
      CopyOrderSettingActivity_MembersInjector.injectDependency(instance, copyOrderSettingPresenter());
      return instance;
    }

    private FinanceTemplateListActivity injectFinanceTemplateListActivity2(FinanceTemplateListActivity instance) {
      FinanceTemplateListActivityMembersInjector.injectPrintTemplateManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      return instance;
    }

        private FlowTypeListActivity injectFlowTypeListActivity2(FlowTypeListActivity activity) {
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenterImpl(ApplicationComponentImpl.getCartManager(singletonCImpl), ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

        private StockOrderRefundActivity injectStockOrderRefundActivity2(StockOrderRefundActivity activity) {
            StockOrderRefundActivity_MembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(), ApplicationComponentImpl.getInventoryManager(singletonCImpl)));
            return activity;
        }

    @Override
    public void injectActivity(
        MaterialOrderDetailActivity materialOrderDetailActivity) {
      injectMaterialOrderDetailActivity3(materialOrderDetailActivity);
    }

    /**
     * Sets seven members, and the presenter is built first. createMoreSettingPresenter fills the
     * presenter's own corporation and product managers before any activity member is set. The
     * login and setting dependencies are asked of the app module on each injection, not taken from
     * a provider.
     */
    private MoreSettingActivity injectMoreSettingActivity2(MoreSettingActivity instance) {
      MoreSettingMembersInjector.injectPresenter(instance, createMoreSettingPresenter());
      MoreSettingMembersInjector.injectCorporationManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      MoreSettingMembersInjector.injectSessionManager(instance, ProvideTaskManagerFactory.create(singletonCImpl.sessionManagerInstance));
      // The local store comes from a factory method on the app module, not from a provider's get().
      MoreSettingMembersInjector.injectAccountManager(instance,
          ProvideDataManagerFactory.create(ApplicationComponentImpl.appModule(singletonCImpl)));
      MoreSettingMembersInjector.injectVersionManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      MoreSettingMembersInjector.injectSettingManager(instance,
          ApplicationComponentImpl.printManager(singletonCImpl));
      MoreSettingMembersInjector.injectStockManager(instance,
          ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      return instance;
    }

        private LanguageSettingActivity injectLanguageSettingActivity2(LanguageSettingActivity activity) {
            // managerPrintManager returns the manager itself, with no get() or cast, unlike the
            // payType and screenShotInjector lookups.
            LanguageSettingMembersInjector.injectLanguageManager(activity, singletonCImpl.managerPrintManager());
            return activity;
        }

        private CustomerAddressActivity injectCustomerAddressActivity2(CustomerAddressActivity activity) {
            CustomerAddressActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.customer.address.CustomerAddressPresenterImpl(ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

    private ProductSupplierActivity injectProductSupplierActivity2(ProductSupplierActivity instance) {
      ProductSupplierActivity_MembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenterImpl(ApplicationComponentImpl.getProductManager(singletonCImpl), ApplicationComponentImpl.getInventoryManager(singletonCImpl)));
      return instance;
    }

    @Override
    public void inject(
        AutoPrintTemplateActivity autoPrintTemplateActivity) {
      injectAutoPrintTemplate2(autoPrintTemplateActivity);
    }

    /**
     * The corporation manager is set first and the presenter second. Each member is taken from its
     * own source; the presenter is not handed the activity's manager by this method.
     */
    private WorkOrderVerifyActivity injectWorkOrderVerifyActivity2(WorkOrderVerifyActivity instance) {
      WorkOrderVerifyActivity_MembersInjector.injectWorkOrderManager(instance, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      WorkOrderVerifyActivity_MembersInjector.injectPresenter(instance, createWorkOrderVerifyPresenter2());
      return instance;
    }

    @Override
    public void injectActivity(
        ProductMultipleChoiceNewActivity productMultipleChoiceNewActivity) {
      // The helper name leaves out "New" as well as "Activity"; it is chosen by parameter type, so
      // it only accepts ProductMultipleChoiceNewActivity.
      injectProductMultipleChoice2(productMultipleChoiceNewActivity);
    }

    /**
     * No-op: DeliveryActivity and SelectMergeDeliveryTaskActivity receive no fields from this
     * component; they are entry points only so that the Hilt fragments they host can build theirs.
     */
    @Override
    public void injectDeliveryActivity(com.cytatix.operator.biz.DeliveryActivity deliveryActivity) {
    }

    @Override
    public void injectSelectMergeDeliveryTaskActivity(
        com.cytatix.operator.biz.delivery.mergeDeliveryTask.SelectMergeDeliveryTaskActivity activity) {
    }

        private DownloadTaskActivity injectDownloadTaskActivity2(DownloadTaskActivity activity) {
            DownloadTaskActivityMembersInjector.injectQueue(activity, createDownloadTaskPresenter());
            return activity;
        }

    @Override
    public void inject(ReplenishmentActivity replenishmentActivity) {
      injectReplenishmentActivity2(replenishmentActivity);
    }

    @Override
    public void inject(
        ActivitySpecificationNo activitySpecificationNo) {
      injectActivitySpecificationNo2(activitySpecificationNo);
    }

    @Override
    public void injectActivity(
        MergeDeliveryTaskActivity mergeDeliveryTaskActivity) {
      injectMergeDeliveryTaskActivity2(mergeDeliveryTaskActivity);
    }

    @Override
    public void injectPayStatusActivity(PayStatusActivity payStatusActivity) {
      injectPayStatusActivity2(payStatusActivity);
    }

    @Override
    public void inject(UnitRuleActivity unitRuleActivity) {
      injectUnitRuleActivity2(unitRuleActivity);
    }

        private ReplenishmentActivity injectReplenishmentActivity2(ReplenishmentActivity replenishmentActivity) {
            ReplenishmentActivity_MembersInjector.injectPresenter(replenishmentActivity, createReplenishmentPresenter());
            // Unlike the getters above, getTemplateManager's result goes in without get(). Its
            // return type must therefore match the field directly rather than through a Provider.
            // Changing it to return a Provider would break this call and the other
            // template-manager calls in this class.
            ReplenishmentActivity_MembersInjector.injectManager(replenishmentActivity, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            return replenishmentActivity;
        }

    @Override
    public void injectWorkOrderVerifyActivity(WorkOrderVerifyActivity workOrderVerifyActivity) {
      injectWorkOrderVerifyActivity2(workOrderVerifyActivity);
    }

    @Override
    public void inject(MoreSettingActivity moreSettingActivity) {
      injectMoreSettingActivity2(moreSettingActivity);
    }

    /**
     * Built with no arguments, then passed through injectModifyPrice; callers get whatever that
     * step returns. Anything the step sets is still unset while the constructor runs.
     */
    private BatchModifyPricePresenter createBatchModifyPricePresenter() {
      return injectModifyPrice2(BatchModifyPricePresenter_Factory.newInstance());
    }

    private BatchPriceLimitPresenter createBatchPriceLimitPresenter() {
      return injectBatchPriceLimitPresenter(BatchPriceLimitPresenter_Factory.newInstance());
    }

        @Override
        public void injectActivity(CopyOrderSettingActivity activity) {
            injectCopyOrderSettingActivity2(activity);
        }

    private BrandPresenter createBrandPresenter() {
      return injectBrandPresenter(BrandPresenterFactory.newInstance());
    }

        @Override
        public void injectFinanceTemplateList(FinanceTemplateListActivity activity) {
            injectFinanceTemplateListActivity2(activity);
        }

    @Override
    public void inject(ProductSupplierActivity productSupplierActivity) {
      injectProductSupplierActivity2(productSupplierActivity);
    }

    private StockCheckOutPresenter createStockCheckoutPresenter() {
      // This presenter comes from create() rather than newInstance(). Its result goes straight
      // into injectStockCheckoutPresenter, so create() must return a StockCheckOutPresenter for
      // this to compile.
      return injectStockCheckoutPresenter(com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory.newInstance());
    }

        @Override
        public void injectActivity(CorpOpenOfficialActivity activity) {
            injectCorpOpenOfficialActivity2(activity);
        }

    @Override
    public void injectActivity(FlowTypeListActivity flowTypeListActivity) {
      injectFlowTypeListActivity2(flowTypeListActivity);
    }

    @Override
    public void injectActivity(
        StockOrderRefundActivity stockOrderRefundActivity) {
      injectStockOrderRefundActivity2(stockOrderRefundActivity);
    }

        private OperateRecordActivity injectOperateRecordActivity2(OperateRecordActivity activity) {
            OperateRecordActivityMembersInjector.injectPresenter(activity, operateRecordPresenter());
            return activity;
        }

        /**
         * Returns a receipt presenter only after member injection has run on it.
         */
        private ReceiptPresenterImpl offlineReceiptPresenter() {
            return injectOfflineOrderReceiptHelper(ReceiptPresenterImpl_Factory.newInstance());
        }

    @Override
    public void inject(CustomerAddressActivity customerAddressActivity) {
      injectCustomerAddressActivity2(customerAddressActivity);
    }

        private CopyProductSettingPresenter copyProductSettingPresenter() {
            return injectCopyProductSettingPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterFactory.provideInstance());
        }

        private PayTypePresenter payTypePresenter() {
            return injectPayTypePresenter2(PayTypePresenterFactory.newInstance());
        }

        private WarehouseSettingPresenter provideWarehouseSettingPresenter() {
            // Construction comes first, then field injection in injectWarehouseSettingPresenter2.
            // The presenter is returned only after its field is set.
            return injectWarehouseSettingPresenter2(WarehouseSettingPresenterFactory.newInstance());
        }

    @Override
    public void inject(LanguageSettingActivity languageSettingActivity) {
      injectLanguageSettingActivity2(languageSettingActivity);
    }

    @Override
    public void injectActivity(DownloadTaskActivity downloadTaskActivity) {
      injectDownloadTaskActivity2(downloadTaskActivity);
    }

        private FastOrderPresenter provideFastOrderPresenter() {
            // The factory instance passes through injectFastOrderPresenter2 before being returned.
            return injectFastOrderPresenter(FastOrderPresenterFactory.newInstance());
        }

        /**
         * Public entry point. The real work is in the private two-step variant, and nothing is
         * returned to the caller.
         */
        @Override
        public void inject(OrderDetailActivity activity) {
            injectOrderDetail(activity);
        }

        @Override
        public void inject(SelectProcessActivity activity) {
            injectSelectProcessActivity2(activity);
        }

        @Override
        public void inject(MaterialCheckOutActivity activity) {
            injectMaterialCheckOutActivity2(activity);
        }

        /**
         * Delegates to injectNewEditStockActivity2, which sets only the app configuration.
         */
        @Override
        public void inject(NewEditStockActivity activity) {
            injectNewEditStockActivity2(activity);
        }

        @Override
        public void inject(PayOrderActivity activity) {
            injectPayOrderActivity2(activity);
        }

        @Override
        public void inject(SubAuxiliaryMaterialActivity activity) {
            injectSubAuxiliaryMaterialActivity2(activity);
        }

    /**
     * The override name is fixed by ActivityComponent. The helper gets a "2" suffix because a second
     * method with the same name and parameter type would have the same signature, which Java
     * rejects whatever the return type.
     */
    @Override
    public void inject(BuyPCActivity buyPCActivity) {
      injectBuyPCActivity2(buyPCActivity);
    }

    /**
     * Here the name fixed by ActivityComponent already ends in "2", so the helper takes the plain name.
     * Renaming either side means updating the other so the two signatures stay distinct.
     */
    @Override
    public void inject(AddPointRuleActivity addPointRuleActivity) {
      injectAddPointRuleActivity(addPointRuleActivity);
    }

    @Override
    public void injectPrinterActivity(PrinterActivity printerActivity) {
      injectPrinterActivity2(printerActivity);
    }

    @Override
    public void inject(StockCheckOutActivity stockCheckOutActivity) {
      injectStockCheckOut(stockCheckOutActivity);
    }

    @Override
    public void injectLastPriceActivity(LastPriceActivity lastPriceActivity) {
      injectLastPriceActivity2(lastPriceActivity);
    }

    @Override
    public void injectStockScanSettingActivity(StockScanSettingActivity stockScanSettingActivity) {
      injectStockScanSetting(stockScanSettingActivity);
    }

    @Override
    public void inject(
        CopyProductPriceSettingActivity copyProductPriceSettingActivity) {
      injectCopyProductPriceSetting(copyProductPriceSettingActivity);
    }

    @Override
    public void injectActivity(FinanceFlowActivity financeFlowActivity) {
      injectFinanceFlow(financeFlowActivity);
    }

    @Override
    public void inject(
        OrderProductDetailActivity orderProductDetailActivity) {
      injectOrderProductDetailActivity(orderProductDetailActivity);
    }

    @Override
    public void inject(
        ProductAttrSettingActivity productAttrSettingActivity) {
      injectProductAttrSetting(productAttrSettingActivity);
    }

    @Override
    public void injectMembers(
        CloudLabelTemplateListActivity cloudLabelTemplateListActivity) {
      injectCloudLabelTemplateListActivity2(cloudLabelTemplateListActivity);
    }

    @Override
    public void inject(
        AddDistributionActivity addDistributionActivity) {
      injectAddDistributionActivity2(addDistributionActivity);
    }

    @Override
    public void inject(
        OfflineScanCodeProductActivity offlineScanCodeProductActivity) {
      injectOfflineScanCodeProductActivity(offlineScanCodeProductActivity);
    }

    @Override
    public void injectActivity(
        OrderMenuLocationSettingActivity orderMenuLocationSettingActivity) {
      injectOrderMenuLocationSettingActivity(orderMenuLocationSettingActivity);
    }

    @Override
    public void inject(
        DeliverPrintTemplateActivity deliverPrintTemplateActivity) {
      injectDeliverPrintTemplateActivity(deliverPrintTemplateActivity);
    }

    @Override
    public void inject(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity(productDetailActivity);
    }

    @Override
    public void inject(CheckOutActivity checkOutActivity) {
      injectCheckOutActivity2(checkOutActivity);
    }

    @Override
    public void injectActivity(CorpMangerActivity corpMangerActivity) {
      injectCorpManger(corpMangerActivity);
    }

    @Override
    public void inject(OrderLogActivity orderLogActivity) {
      injectOrderLogActivity(orderLogActivity);
    }

    @Override
    public void injectActivity(
        ProcessRouteManagerActivity processRouteManagerActivity) {
      injectProcessRouteManagerActivity(processRouteManagerActivity);
    }

    @Override
    public void injectActivity(
        MaterialOrderPlacingActivity materialOrderPlacingActivity) {
      injectMaterialOrderPlacingActivity(materialOrderPlacingActivity);
    }

    @Override
    public void inject(OfflineSaleActivity offlineSaleActivity) {
      injectOfflineSaleActivity(offlineSaleActivity);
    }

    @Override
    public void injectActivity(AddFlowActivity addFlowActivity) {
      injectAddFlowActivity(addFlowActivity);
    }

    @Override
    public void injectElectronicBillingTemplateSetting(
        ElectronicBillingTemplateSettingActivity electronicBillingTemplateSettingActivity) {
      injectElectronicBillingTemplateSettingActivity(electronicBillingTemplateSettingActivity);
    }

    @Override
    public void inject(SalePriceScaleActivity salePriceScaleActivity) {
      injectSalePriceScaleActivity(salePriceScaleActivity);
    }

    @Override
    public void inject(
        AddGraphicDetailsActivity addGraphicDetailsActivity) {
      injectAddGraphicDetailsActivity(addGraphicDetailsActivity);
    }

    // Presenters the member injectors above ask for, built from their @Inject constructors.
    private com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl createOfflineOrderReceiptPresenter() {
      return injectOfflineOrderReceiptHelper(com.cytatix.operator.biz.offline.order.orderReceipt.ReceiptPresenterImpl_Factory.newInstance());
    }

    @Override
    public void inject(ProductListActivity productListActivity) {
      injectProductList(productListActivity);
    }

        /**
         * Offline receipt screen. OfflineCorpManager is filled from
         * provideOfflineOwnerManagerProvider.
         */
        private OfflineOrderReceiptActivity injectOfflineOrderReceipt(
                OfflineOrderReceiptActivity instance) {
            ReceiptActivityMembersInjector.injectPresenter(instance, createOfflineOrderReceiptPresenter());
            ReceiptActivityMembersInjector
                    .injectOfflineManager(instance, this.singletonCImpl.provideOfflineOwnerManagerProvider.get());
            return instance;
        }

    private PayTypeActivity injectPayTypeActivity2(PayTypeActivity instance) {
      PayTypeActivityMembersInjector.injectStoreManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      PayTypeActivityMembersInjector.injectPresenter(instance, payTypePresenter());
      return instance;
    }

    private WarehouseSettingActivity injectWarehouseSettingActivity2(
        WarehouseSettingActivity instance) {
      WarehouseSettingActivity_MembersInjector.injectPresenter(instance, provideWarehouseSettingPresenter());
      WarehouseSettingActivity_MembersInjector.injectCorpManager(instance,
          (ManagerRegistry) ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
      WarehouseSettingActivity_MembersInjector.injectSettingHelper(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    private CopyProductSettingActivity injectCopyProductSettingActivity(CopyProductSettingActivity instance) {
      CopyProductSettingActivity_MembersInjector.injectPresenter(instance, copyProductSettingPresenter());
      return instance;
    }

        /**
         * The presenter is built at the moment the activity is injected, not when this component
         * is created.
         */
        private BatchModifyPriceActivity injectBatchModifyPriceActivity(BatchModifyPriceActivity activity) {
            BatchModifyPriceActivity_MembersInjector.injectPresenter(activity, createBatchModifyPricePresenter());
            return activity;
        }

        private BrandActivity injectBrandActivity2(BrandActivity activity) {
            BrandActivityMembersInjector.injectPresenter(activity, createBrandPresenter());
            return activity;
        }

        private FastOrderActivity injectFastOrderActivity2(FastOrderActivity activity) {
            FastOrderActivityMembersInjector.injectPresenter(activity, provideFastOrderPresenter());
            return activity;
        }

        private BatchPriceLimitActivity injectBatchPriceLimitActivity2(BatchPriceLimitActivity activity) {
            BatchPriceLimitActivityMembersInjector.injectPresenter(activity, createBatchPriceLimitPresenter());
            return activity;
        }

    @Override
    public void injectOperateRecordActivity(OperateRecordActivity operateRecordActivity) {
      injectOperateRecordActivity2(operateRecordActivity);
    }

    @Override
    public void inject(BatchPriceLimitActivity batchPriceLimitActivity) {
      injectBatchPriceLimitActivity2(batchPriceLimitActivity);
    }

    @Override
    public void injectPayTypeActivity(PayTypeActivity payTypeActivity) {
      injectPayTypeActivity2(payTypeActivity);
    }

    @Override
    public void injectBrandActivity(BrandActivity brandActivity) {
      injectBrandActivity2(brandActivity);
    }

    @Override
    public void injectActivity(
        WarehouseSettingActivity warehouseSettingActivity) {
      injectWarehouseSettingActivity2(warehouseSettingActivity);
    }

    @Override
    public void inject(
        OfflineOrderReceiptActivity offlineOrderReceiptActivity) {
      injectOfflineOrderReceipt(offlineOrderReceiptActivity);
    }

    @Override
    public void injectActivity(
        BatchModifyPriceActivity batchModifyPriceActivity) {
      injectBatchModifyPriceActivity(batchModifyPriceActivity);
    }

    @Override
    public void inject(
        CopyProductSettingActivity copyProductSettingActivity) {
      injectCopyProductSettingActivity(copyProductSettingActivity);
    }

    @Override
    public void bindActivity(FastOrderActivity fastOrderActivity) {
      injectFastOrderActivity2(fastOrderActivity);
    }

        /**
         * The presenter comes from createExpressPresenter, followed by the app config.
         */
        private InputExpressActivity injectInputExpress(InputExpressActivity instance) {
            com.cytatix.operator.biz.delivery.express.InputExpressActivityMembersInjector
                    .injectPresenter(instance, injectExpressHelper(new DeliveryExpressPresenter()));
            com.cytatix.operator.biz.delivery.express.InputExpressActivityMembersInjector.injectPermissionChecker(instance, this.singletonCImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * Fills the order manager, cart manager and session manager of the express presenter.
         */
        private DeliveryExpressPresenter injectExpressHelper(DeliveryExpressPresenter instance) {
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterMembersInjector
                    .injectExpressApiManager(instance, this.singletonCImpl.orderManagerProvider.get());
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterMembersInjector
                    .injectOrderExpressManager(instance, ApplicationComponentImpl.getDeliveryManager(this.singletonCImpl));
            com.cytatix.operator.biz.delivery.express.DeliveryExpressPresenterMembersInjector
                    .injectUserSessionManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(InputExpressActivity activity) {
            injectInputExpress(activity);
        }

        private OrderRefundPresenter injectOrderRefundPresenter2(OrderRefundPresenter orderRefundPresenter) {
            // All four services are wrapped lazily, so injecting the presenter resolves none of
            // them. Only the online or offline ones the presenter actually calls get() on are
            // looked up. Swapping a wrap for a direct get() would resolve that service while the
            // presenter is injected, whether or not it is ever used.
            OrderRefundPresenterMembersInjector.injectOnlineDataService(orderRefundPresenter, DoubleCheck.lazy((Provider<CorporationManager>) () -> ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            OrderRefundPresenterMembersInjector.injectOfflineDataService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineDataService(singletonCImpl)));
            OrderRefundPresenterMembersInjector.injectOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOrderManager(singletonCImpl)));
            OrderRefundPresenterMembersInjector.injectOfflineOrderService(orderRefundPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineSaleManager(singletonCImpl)));
            return orderRefundPresenter;
        }

        private SearchPresenter injectSearchPresenter2(SearchPresenter searchPresenter) {
            // This follows the same lazy pattern as the refund presenter. Session, upload and
            // offline product managers are each resolved on their first get() and then cached per Lazy. Replacing a
            // wrap with .get() moves that lookup into injection time.
            SearchPresenterMembersInjector.injectProductManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.sessionManager2Provider(singletonCImpl)));
            SearchPresenterMembersInjector.injectFileUploadManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getFileUploadManager(singletonCImpl)));
            SearchPresenterMembersInjector.injectOfflineManager(searchPresenter, DoubleCheck.lazy(ApplicationComponentImpl.getOfflineProductManagerProvider(singletonCImpl)));
            return searchPresenter;
        }

    /**
     * The presenter comes straight from its factory and gets no extra members here before it is
     * handed to the activity.
     */
    private CopyProductDetailActivity injectCopyProductDetailActivity(CopyProductDetailActivity instance) {
      CopyProductDetailActivity_MembersInjector.injectPresenter(instance,
          CopyProductDetailPresenterFactory.provideInstance());
      return instance;
    }

    private AddStaffActivity injectAddStaffActivity(AddStaffActivity instance) {
      AddStaffMembersInjector.injectManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      return instance;
    }

        /**
         * Hands the activity the corp data manager read from the application component at the
         * moment of injection.
         */
        private CorporationInfoActivity injectCorporationInfoActivity(CorporationInfoActivity activity) {
            CorporationInfoMembersInjector.injectLoginManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

        private CustomerCompanyDetailActivity injectCustomerCompanyDetailActivity(CustomerCompanyDetailActivity activity) {
            // Built inline with a no-argument factory, so this presenter receives nothing from the
            // application component here.
            CustomerCompanyDetailActivityMembersInjector.injectPresenter(activity, CustomerCompanyDetailPresenterFactory.provideInstance());
            return activity;
        }

        private SpecAttrPresenterImpl injectSpecificationPresenter(SpecAttrPresenterImpl presenter) {
            // Only the product manager field is set. It is read directly, with no get() or cast.
            SpecAttrPresenterMembersInjector.injectDataManager(presenter, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return presenter;
        }

        private OtherExpensesActivity injectOtherExpensesActivity2(OtherExpensesActivity activity) {
            // A new presenter is built per injection, giving each OtherExpensesActivity a fresh
            // presenter.
            OtherExpensesActivityMembersInjector.injectHelper(activity, new com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl(ApplicationComponentImpl.getCartManager(singletonCImpl), ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get()));
            return activity;
        }

    /**
     * Sets only the two managers; this activity gets no presenter from this method.
     */
    private AddCustomerActivity injectAddCustomerActivity2(AddCustomerActivity instance) {
      AddCustomerMembersInjector.injectCustomerManager(instance,
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
      AddCustomerMembersInjector.injectUserSession(instance,
          (SessionManager) ApplicationComponentImpl.sessionManagerProvider(singletonCImpl).get());
      return instance;
    }

        private SupplierDetailActivity injectSupplierDetailActivity2(SupplierDetailActivity activity) {
            // Supplier detail gets the corp data manager by field, not through a presenter.
            SupplierDetailMembersInjector.injectManager(activity,
                    (CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return activity;
        }

    private com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl createSpecificationPresenter() {
      return injectSpecificationPresenter(new com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterImpl());
    }

    @Override
    public void inject(AddCustomerActivity addCustomerActivity) {
      injectAddCustomerActivity2(addCustomerActivity);
    }

    private SpecAttrPresenterImpl createSpecAttrPresenter() {
      return injectSpecificationPresenter(SpecAttrPresenterFactory.newInstance());
    }

        private OrderRefundPresenter orderRefundPresenter() {
            return injectOrderRefundPresenter2(OrderRefundPresenterFactory.newInstance());
        }

    @Override
    public void injectActivity(SupplierDetailActivity supplierDetailActivity) {
      injectSupplierDetailActivity2(supplierDetailActivity);
    }

    @Override
    public void inject(OtherExpensesActivity otherExpensesActivity) {
      injectOtherExpensesActivity2(otherExpensesActivity);
    }

        private SpecAttrManagerActivity injectSpecAttrManagerActivity2(SpecAttrManagerActivity activity) {
            // createSpecificationPresenter is called per injection, giving each
            // SpecAttrManagerActivity a new presenter.
            SpecAttrManagerActivityMembersInjector.injectPresenter(activity, createSpecificationPresenter());
            return activity;
        }

        /**
         * Build-then-inject through the search presenter factory.
         */
        private SearchPresenter createSearchPresenter() {
            return injectSearchPresenter2(SearchPresenterFactory.newInstance());
        }

    @Override
    public void inject(
        CopyProductDetailActivity copyProductDetailActivity) {
      injectCopyProductDetailActivity(copyProductDetailActivity);
    }

    @Override
    public void injectCorporationInfo(
        CorporationInfoActivity corporationInfoActivity) {
      injectCorporationInfoActivity(corporationInfoActivity);
    }

    @Override
    public void inject(AddStaffActivity addStaffActivity) {
      injectAddStaffActivity(addStaffActivity);
    }

    @Override
    public void inject(
        CustomerCompanyDetailActivity customerCompanyDetailActivity) {
      injectCustomerCompanyDetailActivity(customerCompanyDetailActivity);
    }

    private com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter createSalesOrderRefundPresenter() {
      return injectOrderRefundPresenter2(com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenterFactory.newInstance());
    }

        private SearchActivity injectSearchActivity2(SearchActivity searchActivity) {
            SearchActivityMembersInjector.injectPresenter(searchActivity, createSearchPresenter());
            // Calling get() here resolves the instance during injection, so the activity keeps
            // whatever the provider returned at that moment. This is unlike the presenters further
            // down, which take Lazy handles and resolve later.
            SearchActivityMembersInjector.injectProductManager(searchActivity, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return searchActivity;
        }

        private OrderRefundActivity injectOrderRefundActivity2(OrderRefundActivity activity) {
            OrderRefundActivityMembersInjector.injectPresenter(activity, createSalesOrderRefundPresenter());
            return activity;
        }

    @Override
    public void injectActivity(SpecAttrManagerActivity specAttrManagerActivity) {
      injectSpecAttrManagerActivity2(specAttrManagerActivity);
    }

    @Override
    public void injectActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectActivity(OrderRefundActivity orderRefundActivity) {
      injectOrderRefundActivity2(orderRefundActivity);
    }






        @SuppressWarnings("NullAway")
        private FinancePreviewTemplateActivity injectFinancePreviewTemplate2(FinancePreviewTemplateActivity instance) {
            // Both managers are built by provider calls made for this injection alone. Nothing is
            // shared with FinanceFlowActivity's print manager.
            FinancePreviewTemplateActivity_MembersInjector.injectPrintManager(instance, singletonCImpl.managerPrintManager());
            FinancePreviewTemplateActivity_MembersInjector.injectTemplateManager(instance, singletonCImpl.financeManager());
            return instance;
        }

        /**
         * Uses WarehousingActivityMembersInjector, whose name does not follow the
         * ..._MembersInjector pattern used by most of the other screens.
         */
        private StockOrderWarehousingActivity injectStockOrderWarehousing2(
                StockOrderWarehousingActivity instance) {
            WarehousingActivityMembersInjector
                    .injectPresenter(instance, createStockWarehousingPresenter());
            WarehousingActivityMembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The presenter comes from createStockOrderPlacingPresenter, followed by the app config
         * and CorporationManager.
         */
        private StockOrderPlacingActivity injectStockOrderPlacing2(
                StockOrderPlacingActivity instance) {
            StockOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, stockOrderPlacingPresenter());
            StockOrderPlacingActivity_MembersInjector
                    .injectSettings(instance, this.singletonCImpl.appConfigProvider.get());
            StockOrderPlacingActivity_MembersInjector.injectProductManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * ManagerRegistry comes from screenShotInjectorProvider, the same source as in the order
         * detail and add-product code.
         */
        private QRCodeActivity injectQRCode2(QRCodeActivity instance) {
            QRCodeActivityMembersInjector
                    .injectManagerRegistry(instance, this.singletonCImpl.screenShotInjectorProvider.get());
            QRCodeActivityMembersInjector.injectPresenter(instance, createQRCodePresenter());
            return instance;
        }

        /**
         * Fills three members. The presenter is created first.
         */
        private StorageLocationDetailActivity injectStorageLocationDetail(
                StorageLocationDetailActivity instance) {
            StorageLocationDetailActivityMembersInjector
                    .injectPresenter(instance, storageLocationDetailPresenter());
            StorageLocationDetailActivityMembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            StorageLocationDetailActivityMembersInjector.injectProductManager(instance, this.singletonCImpl.getSettingManagerStatic());
            return instance;
        }

        /**
         * CorporationManager is set before createCustomerDetailPresenter is called.
         */
        private InvalidBindWeChatActivity injectInvalidBindWeChat(InvalidBindWeChatActivity instance) {
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector.injectCorpManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector
                    .injectPresenter(instance, invalidBindWeChatPresenter());
            return instance;
        }

        private com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterImpl invalidBindWeChatPresenter() {
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterImpl presenter = com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterFactory.newInstance();
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterMembersInjector.injectCorpManager(presenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return presenter;
        }

        /**
         * Sets the stock order manager on a presenter built elsewhere and hands back that same
         * instance.
         */
        private QrCodeScanPresenter injectQrCodeScanPresenter(QrCodeScanPresenter qrCodeScanPresenter) {
            QrCodeScanPresenterMembersInjector.injectDataManager(qrCodeScanPresenter,
                    ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return qrCodeScanPresenter;
        }

        /**
         * Sets only the stock order manager and returns the same presenter it was given. Any other
         * field on this presenter is left as the constructor set it.
         */
        private StockOrderPlacingPresenter injectStockOrderPlacingPresenter(StockOrderPlacingPresenter stockOrderPlacingPresenter) {
            PresenterFieldInjector.injectRepository(stockOrderPlacingPresenter,
                    ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return stockOrderPlacingPresenter;
        }

        /**
         * Same rule as the other stock order presenters: only the stock order manager is set here,
         * fetched from its provider when this runs.
         */
        private InStockOrderPlacingPresenter injectInStockOrderPlacingPresenter(InStockOrderPlacingPresenter inStockOrderPlacingPresenter) {
            InStockOrderPlacingPresenter_MembersInjector.injectProductManager(inStockOrderPlacingPresenter,
                    ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return inStockOrderPlacingPresenter;
        }

        /**
         * Fills the stock order manager on an already built warehousing presenter and returns it
         * unchanged otherwise.
         */
        private WarehousingPresenterImpl injectWarehousingPresenter(WarehousingPresenterImpl warehousingPresenter) {
            WarehousingPresenterMembersInjector.injectService(warehousingPresenter,
                    ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return warehousingPresenter;
        }

        /**
         * The factory instance is passed straight into injectStockOrderPlacingPresenter, so
         * callers only ever receive a presenter whose stock order manager is already set.
         */
        private StockOrderPlacingPresenter stockOrderPlacingPresenter() {
            return injectStockOrderPlacingPresenter(StockOrderPlacingPresenter_Factory.newInstance());
        }

        /**
         * Construction, then member injection; warehousingPresenter never returns an instance
         * without its stock order manager.
         */
        private WarehousingPresenterImpl warehousingPresenter() {
            return injectWarehousingPresenter(com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterProvider.createPresenter());
        }

        private StorageLocationDetailPresenter storageLocationDetailPresenter() {
            // Takes the product repository and the warehouse manager, in that order.
            return new StorageLocationDetailPresenter(ApplicationComponentImpl.getProductRepository(singletonCImpl),
                    ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

        private PayCloudStorePresenter payCloudStorePresenter() {
            // Needs both the corp data manager and the warehouse manager; both providers are asked
            // on every call.
            return new PayCloudStorePresenter((CorporationManager) ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get(),
                    ApplicationComponentImpl.getWarehouseManagerProvider(singletonCImpl).get());
        }

    @Override
    public void injectQRCodeActivity(QRCodeActivity qRCodeActivity) {
      injectQRCode2(qRCodeActivity);
    }

    @Override
    public void injectFinancePreviewTemplate(
        FinancePreviewTemplateActivity financePreviewTemplateActivity) {
      injectFinancePreviewTemplate2(financePreviewTemplateActivity);
    }

    @Override
    public void inject(
        StockOrderWarehousingActivity stockOrderWarehousingActivity) {
      injectStockOrderWarehousing2(stockOrderWarehousingActivity);
    }

    @Override
    public void injectActivity(
        StockOrderPlacingActivity stockOrderPlacingActivity) {
      injectStockOrderPlacing2(stockOrderPlacingActivity);
    }

    @Override
    public void injectInvalidBindWeChatActivity(
        InvalidBindWeChatActivity invalidBindWeChatActivity) {
      injectInvalidBindWeChat(invalidBindWeChatActivity);
    }

    @Override
    public void injectActivity(
        StorageLocationDetailActivity storageLocationDetailActivity) {
      injectStorageLocationDetail(storageLocationDetailActivity);
    }

    
    // Presenters the member injectors above ask for, built the way the others are.
    private com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl createStockWarehousingPresenter() {
      return injectWarehousingPresenter(new com.cytatix.operator.biz.stockorder.detail.WarehousingPresenterImpl());
    }

    private com.cytatix.operator.common.scan.QrCodeScanPresenter createQRCodePresenter() {
      return injectQrCodeScanPresenter(com.cytatix.operator.common.scan.QrCodeScanPresenterFactory.newPresenter());
    }

        private CloudOrderMultipleSelectActivity injectCloudOrderMultipleSelectActivity2(CloudOrderMultipleSelectActivity activity) {
            // createCloudOrderPresenter runs on each injection, so each
            // CloudOrderMultipleSelectActivity gets its own presenter.
            CloudOrderMultipleSelectActivity_MembersInjector.injectPresenter(activity, cloudOrderPresenter());
            return activity;
        }

        /**
         * The order manager is resolved through Provider.get() at the moment of injection, not
         * when the component is built. The cast throws ClassCastException here if the provider
         * yields another type.
         */
        private com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectPresenterImpl injectCloudOrder(com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectPresenterImpl instance) {
            CloudOrderMultipleSelectPresenterImplMembersInjector.injectOrderManager(instance,
                    (OrderManager) ApplicationComponentImpl.getOrderManagerProvider(singletonCImpl).get());
            return instance;
        }

        private com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectPresenterImpl cloudOrderPresenter() {
            return injectCloudOrder(com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectPresenterImplFactory.newInstance());
        }

    @Override
    public void inject(
        CloudOrderMultipleSelectActivity cloudOrderMultipleSelectActivity) {
      injectCloudOrderMultipleSelectActivity2(cloudOrderMultipleSelectActivity);
    }

        /**
         * The presenter comes from createInStockPresenter. The app config and CorporationManager are
         * read once per injection.
         */
        private InStockOrderPlacingActivity injectInStockOrderPlacing2(
                InStockOrderPlacingActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectPresenter153(instance, createInStockPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectSettingsManager(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * The work order manager comes from the getWorkOrderManager accessor.
         */
        private RepairReceiveActivity injectRepairReceive(RepairReceiveActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveMembersInjector.injectRepairReceivePresenter(instance, createRepairReceivePresenter());
            com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveMembersInjector
                    .injectRepairManager(instance, this.singletonCImpl.getRepairManager());
            return instance;
        }

        /**
         * The presenter comes from createWarehouseCostPresenter.
         */
        private CostSettingActivity injectCostSetting(CostSettingActivity instance) {
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector
                    .injectCostSettingPresenter(instance, createWarehouseCostPresenter());
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector.injectCorporationManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        /**
         * Mixes one online source, the getProductManager accessor, with one offline source,
         * offlineOrderManagerProvider.
         */
        private OfflinePrintEntryActivity injectOfflinePrintEntry2(OfflinePrintEntryActivity instance) {
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityMembersInjector
                    .injectOfflineNamedPrintManager(instance, this.singletonCImpl.printManager2());
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityMembersInjector.injectOfflinePrintManagerField(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            return instance;
        }

        /**
         * The print manager is set, then createCloudPrinterBindPresenter is called.
         */
        private BindCloudPrinterActivity injectBindCloudPrinter2(BindCloudPrinterActivity instance) {
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivityMembersInjector.injectCloudPrinterManager(instance, this.singletonCImpl.getPrintManager());
            com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivityMembersInjector
                    .injectPresenter(instance, createCloudPrinterBindPresenter());
            return instance;
        }

        private CustomerTagActivity injectCustomerTagActivity2(CustomerTagActivity customerTagActivity) {
            // provideCustomerSettingPresenter supplies the presenter for the tag screen. The
            // manager is resolved through get() at injection time.
            CustomerTagActivity_MembersInjector.injectPresenter(customerTagActivity, provideCustomerSettingPresenter());
            CustomerTagActivity_MembersInjector.injectManager(customerTagActivity, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
            return customerTagActivity;
        }

        private DeliDeliveryOrderDetailActivity injectDeliDeliveryOrderDetailActivity2(DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
            // The presenter comes from provideFindOrderDetailPresenter. The warehouse manager slot
            // takes the manager registry resolved through get().
            DeliDeliveryOrderDetailActivity_MembersInjector.injectPresenter(deliDeliveryOrderDetailActivity, provideFindOrderDetailPresenter());
            DeliDeliveryOrderDetailActivity_MembersInjector.injectManagerRegistry(deliDeliveryOrderDetailActivity, ApplicationComponentImpl.getManagerRegistry(singletonCImpl).get());
            return deliDeliveryOrderDetailActivity;
        }

    private com.cytatix.operator.biz.customer.settle.SettleListPresenter createSettleViewModel() {
      com.cytatix.operator.biz.customer.settle.SettleListPresenter presenter = com.cytatix.operator.biz.customer.settle.SettleListPresenterFactory.newInstance();
      com.cytatix.operator.biz.customer.settle.SettleListPresenterMembersInjector.injectStaffManager(presenter, ApplicationComponentImpl.getCorpDataManager(singletonCImpl).get());
      com.cytatix.operator.biz.customer.settle.SettleListPresenterMembersInjector.injectSettleManager(presenter, ApplicationComponentImpl.getCartManager(singletonCImpl));
      return presenter;
    }

    private com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenterImpl createCloudPrinterBindPresenter() {
      return injectCloudPrinterBindHelper(com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter createPortManagerRepository() {
      // A new presenter on every call, built only from the corporation manager. Nothing in this
      // class keeps a reference to it.
      return new com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter(
          (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(singletonCImpl).get());
    }

    private BatchInventoryWarningActivity injectBatchInventoryWarningActivity(
        BatchInventoryWarningActivity instance) {
      BatchInventoryWarningMembersInjector.injectPresenter(instance, createInventoryWarningPresenter());
      return instance;
    }

        private com.cytatix.operator.biz.more.setting.warehousesetting.cost.CorporationMultiCostPresenter createWarehouseCostPresenter() {
            return new com.cytatix.operator.biz.more.setting.warehousesetting.cost.CorporationMultiCostPresenter((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private SelectDeliverymanActivity injectSelectDeliverymanActivity2(SelectDeliverymanActivity activity) {
            SelectDeliverymanActivityMembersInjector.injectPresenter(activity, createDeliverymanPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenterImpl provideCustomerSettingPresenter() {
            return com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenter_Factory.newInstance((CorporationManager) ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter provideFindOrderDetailPresenter() {
            // Built by the no-argument factory, then completed by injectFindOrderDetailPresenter
            // before it is returned.
            return injectDeliDeliveryOrderDetailPresenter2(com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_Factory.newInstance());
        }

        private ChoosePortActivity injectChoosePortActivity2(ChoosePortActivity activity) {
            // Unlike BuyPortActivity and PortManagerActivity, this activity's presenter comes from
            // injectPortManagerRepository.
            ChoosePortActivityMembersInjector.injectPresenter(activity, createPortManagerRepository());
            return activity;
        }

        private com.cytatix.operator.biz.more.setting.process.ProcessSupplierPresenterImpl createProcessDetailPresenter() {
            return new com.cytatix.operator.biz.more.setting.process.ProcessSupplierPresenterImpl(ApplicationComponentImpl.payType(singletonCImpl).get());
        }

        private SettleRecordActivity injectSettleRecordActivity2(SettleRecordActivity activity) {
            // The presenter field is filled from createSettleViewModel, once per injection.
            SettleRecordMembersInjector.injectPresenter(activity, createSettleViewModel());
            return activity;
        }

        /**
         * Argument order is the repair manager, then the corporation manager.
         */
        private com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectPresenter createReworkCheckOutPresenter() {
            return new com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectPresenter(ApplicationComponentImpl.getRepairManager(singletonCImpl),
                    ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        /**
         * The factory builds the instance first, then member injection fills it in. The
         * constructor cannot see injected members.
         */
        private com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter createInStockPresenter() {
            return injectInStockOrderPlacingPresenter(com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_Factory.newInstance());
        }

        private ProcessDetailActivity injectProcessDetailActivity2(ProcessDetailActivity activity) {
            ProcessDetailActivity_MembersInjector.injectPresenter(activity, createProcessDetailPresenter());
            return activity;
        }

        /**
         * Build-then-inject through the inventory-warning factory.
         */
        private com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter createInventoryWarningPresenter() {
            com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter presenter = com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenterFactory.newPresenter();
            com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenterMembersInjector.injectProductManager(presenter, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return presenter;
        }

        /**
         * Built from the corporation manager alone, read at creation time.
         */
        private com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanPresenter createDeliverymanPresenter() {
            return new com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanPresenter(ApplicationComponentImpl.getCorporationManagerProvider(singletonCImpl).get());
        }

        @Override
        public void onOfflinePrintEntrySelected(OfflinePrintEntryActivity activity) {
            injectOfflinePrintEntry2(activity);
        }

    @Override
    public void injectChoosePortActivity(ChoosePortActivity choosePortActivity) {
      injectChoosePortActivity2(choosePortActivity);
    }

    @Override
    public void inject(
        SelectDeliverymanActivity selectDeliverymanActivity) {
      injectSelectDeliverymanActivity2(selectDeliverymanActivity);
    }

    @Override
    public void inject(CustomerTagActivity customerTagActivity) {
      injectCustomerTagActivity2(customerTagActivity);
    }

    @Override
    public void inject(SettleRecordActivity settleRecordActivity) {
      injectSettleRecordActivity2(settleRecordActivity);
    }

    @Override
    public void injectRepairReceiveActivity(RepairReceiveActivity repairReceiveActivity) {
      injectRepairReceive(repairReceiveActivity);
    }

    @Override
    public void inject(
        BatchInventoryWarningActivity batchInventoryWarningActivity) {
      injectBatchInventoryWarningActivity(batchInventoryWarningActivity);
    }

    @Override
    public void inject(
        DeliDeliveryOrderDetailActivity deliDeliveryOrderDetailActivity) {
      injectDeliDeliveryOrderDetailActivity2(deliDeliveryOrderDetailActivity);
    }

    @Override
    public void injectActivity(
        BindCloudPrinterActivity bindCloudPrinterActivity) {
      injectBindCloudPrinter2(bindCloudPrinterActivity);
    }

    @Override
    public void inject(
        InStockOrderPlacingActivity inStockOrderPlacingActivity) {
      injectInStockOrderPlacing2(inStockOrderPlacingActivity);
    }

        /**
         * Fills the in-stock task presenter with only the repair manager and CorporationManager.
         */
        private InStockTaskPresenter injectInStockTaskPresenter(InStockTaskPresenter instance) {
            InStockTaskPresenter_MembersInjector
                    .injectInStockTaskManager(instance, ApplicationComponentImpl.getInventoryManager(this.singletonCImpl));
            InStockTaskPresenter_MembersInjector
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

        private DeliDeliveryOrderDetailPresenter injectDeliDeliveryOrderDetailPresenter2(DeliDeliveryOrderDetailPresenter deliDeliveryOrderDetailPresenter) {
            // Both managers are passed as returned by their getters, with no get() and no lazy
            // wrap. They are therefore fixed when the presenter is injected.
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectOrderManager(deliDeliveryOrderDetailPresenter, ApplicationComponentImpl.getTemplateManager(singletonCImpl));
            DeliDeliveryOrderDetailPresenter_MembersInjector.injectSaveRequest(deliDeliveryOrderDetailPresenter, singletonCImpl.deliSaveOrderReq);
            return deliDeliveryOrderDetailPresenter;
        }

    private WorkOrderDetailActivity injectWorkOrderDetailActivity2(WorkOrderDetailActivity instance) {
      WorkOrderDetailActivityMembersInjector.injectSupplierManager(instance, ApplicationComponentImpl.getOrderManager(singletonCImpl).get());
      WorkOrderDetailActivityMembersInjector.injectProcessManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The print manager and corp data manager are set first and the presenter last. Only the
      // field values matter to the activity once this method returns.
      WorkOrderDetailActivityMembersInjector.injectPresenter(instance, createWorkOrderDetailPresenter());
      return instance;
    }

        /**
         * Cast to DeliveryManager on each injection. The provider is consulted anew every time
         * this runs.
         */
        private ComboDeliveryOperationActivity injectComboDeliveryOperationActivity2(ComboDeliveryOperationActivity activity) {
            ComboDeliveryOperationActivity_MembersInjector.injectManager(activity,
                    ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
            return activity;
        }

        private CompanyMembersActivity injectCompanyMembersActivity2(CompanyMembersActivity activity) {
            // The presenter comes straight from its factory with no member injection. Any injected
            // members it declares are left unset.
            CompanyMembersMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.CustomerCompanyMembersPresenterFactory.provideInstance());
            return activity;
        }

        @Override
        public void injectCostSettingActivity(CostSettingActivity activity) {
            injectCostSetting(activity);
        }

    private CloudStockTypeActivity injectCloudStockTypeActivity2(CloudStockTypeActivity instance) {
      CloudStockTypeMembersInjector.injectFirstDependency(instance, new com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenterImpl(singletonCImpl.shopManager.get()));
      // The cast is checked at run time. A provider that yields anything other than an AppConfig
      // fails here with ClassCastException while the activity is being injected.
      CloudStockTypeMembersInjector.injectSecondDependency(instance,
          (AppConfig) ApplicationComponentImpl.appConfigProvider(singletonCImpl).get());
      return instance;
    }

        private JointMallActivity injectJointMallActivity(JointMallActivity jointMallActivity) {
            // A new JointMallPresenter is built on every injection and receives no injected
            // members here. The API manager is resolved now through get().
            JointMallActivityMembersInjector.injectPresenter(jointMallActivity, new JointMallPresenter());
            JointMallActivityMembersInjector.injectApiManager(jointMallActivity, ApplicationComponentImpl.getApiManager(singletonCImpl).get());
            JointMallActivityMembersInjector.injectActivityManager(jointMallActivity,
                    com.cytatix.operator.inject.module.ProvideActivityManagerFactory.create(ApplicationComponentImpl.getApplicationModule(singletonCImpl)));
            return jointMallActivity;
        }

    @Override
    public void inject(ProcessDetailActivity processDetailActivity) {
      injectProcessDetailActivity2(processDetailActivity);
    }

    @Override
    public void injectActivity(JointMallActivity jointMallActivity) {
      injectJointMallActivity(jointMallActivity);
    }

    @Override
    public void injectCloudStockTypeActivity(CloudStockTypeActivity cloudStockTypeActivity) {
      injectCloudStockTypeActivity2(cloudStockTypeActivity);
    }

        /**
         * Same build-then-inject order as createInStockPresenter.
         */
        private InStockTaskPresenter createInStockTaskPresenter() {
            return injectInStockTaskPresenter(InStockTaskPresenter_Factory.newInstance());
        }

    @Override
    public void injectActivity(CompanyMembersActivity companyMembersActivity) {
      injectCompanyMembersActivity2(companyMembersActivity);
    }

    @Override
    public void inject(
        ComboDeliveryOperationActivity comboDeliveryOperationActivity) {
      injectComboDeliveryOperationActivity2(comboDeliveryOperationActivity);
    }

    @Override
    public void injectWorkOrderDetailActivity(WorkOrderDetailActivity workOrderDetailActivity) {
      injectWorkOrderDetailActivity2(workOrderDetailActivity);
    }

        /**
         * The presenter comes from createInStockTaskPresenter, and the setting manager and
         * CorporationManager are filled after it.
         */
        private InStockTaskActivity injectInStockTask2(InStockTaskActivity instance) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectTaskPresenter(instance, createInStockTaskPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectTaskManager(instance, this.singletonCImpl.getSettingManagerStatic());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector
                    .injectDataManager(instance, this.singletonCImpl.payTypeProvider.get());
            return instance;
        }

    @Override
    public void inject(InStockTaskActivity inStockTaskActivity) {
      injectInStockTask2(inStockTaskActivity);
    }

        /**
         * The repair manager comes from the getRepairManager accessor. The presenter is made by
         * createStockOrderDetailPresenter before the app config and CorporationManager are read.
         */
        private StockOrderDetailNewActivity injectStockOrderDetailNew2(
                StockOrderDetailNewActivity instance) {
            com.cytatix.operator.biz.stockorder.detail.DetailActivityMembersInjector
                    .injectPresenter(instance, stockOrderDetailPresenter());
            com.cytatix.operator.biz.stockorder.detail.DetailActivityMembersInjector.injectConfig(instance, this.singletonCImpl.appConfigProvider.get());
            com.cytatix.operator.biz.stockorder.detail.DetailActivityMembersInjector.injectManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.stockorder.detail.DetailActivityMembersInjector
                    .injectOrderManager(instance, ApplicationComponentImpl.getInventoryManager(this.singletonCImpl));
            return instance;
        }

        /**
         * Fills the stock order detail presenter with the same repair manager, CorporationManager and
         * print manager sources that the detail screen uses.
         */
        private com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl injectStockOrderDetailPresenter2(
                com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl instance) {
            com.cytatix.operator.biz.stockorder.detail.DetailPresenterMembersInjector
                    .injectOrderService(instance, ApplicationComponentImpl.getInventoryManager(this.singletonCImpl));
            com.cytatix.operator.biz.stockorder.detail.DetailPresenterMembersInjector.injectStockManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.stockorder.detail.DetailPresenterMembersInjector
                    .injectPrintManager(instance, this.singletonCImpl.managerPrintManager());
            return instance;
        }

        /**
         * The offline order manager is read before createOfflineOrderPlacingPresenter is called.
         */
        private OfflineOrderPlacingActivity injectOfflineOrderPlacing(
                OfflineOrderPlacingActivity instance) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityMembersInjector.injectOfflineManager(instance, this.singletonCImpl.offlineOrderManagerProvider.get());
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityMembersInjector
                    .injectPresenter(instance, offlineOrderPlacingPresenter());
            return instance;
        }

        /**
         * The presenter comes from createReworkCheckOutPresenter, and the repair manager is set
         * after it.
         */
        private RepairOrderWorkOrderSelectActivity injectRepairOrderWorkOrderSelect2(
                RepairOrderWorkOrderSelectActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity_MembersInjector
                    .injectPresenter(instance, createReworkCheckOutPresenter());
            com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderWorkOrderSelectActivity_MembersInjector
                    .injectRepairManager(instance, ApplicationComponentImpl.getInventoryManager(this.singletonCImpl));
            return instance;
        }

    private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity2(
        DeliveryOrderDetailActivity instance) {
      DeliveryOrderDetailActivityMembersInjector.injectPreferences(instance, ApplicationComponentImpl.sessionManager2Provider(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectSessionManager(instance, singletonCImpl.shopManager.get());
      DeliveryOrderDetailActivityMembersInjector.injectAnalytics(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      DeliveryOrderDetailActivityMembersInjector.injectPresenter(instance, provideDeliveryOrderDetailPresenter());
      DeliveryOrderDetailActivityMembersInjector.injectSessionManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      return instance;
    }

        private com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter provideDeliveryOrderDetailPresenter() {
            // The factory creates the presenter, and injectDeliveryOrderDetailPresenter sets its
            // delivery manager before the instance is returned.
            return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterFactory.newInstance());
        }

        private com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter presenter) {
            // The delivery manager is read directly, with no get() or cast, and set as a field on
            // the presenter passed in.
            com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterMembersInjector.injectOrderManager(presenter, ApplicationComponentImpl.getDeliveryManager(singletonCImpl));
            return presenter;
        }

    @Override
    public void inject(
        OfflineOrderPlacingActivity offlineOrderPlacingActivity) {
      // The activity is passed straight through with no null check, so a null argument reaches the
      // helper as is.
      injectOfflineOrderPlacing(offlineOrderPlacingActivity);
    }

    @Override
    public void inject(
        DeliveryOrderDetailActivity deliveryOrderDetailActivity) {
      injectDeliveryOrderDetailActivity2(deliveryOrderDetailActivity);
    }

    @Override
    public void inject(
        StockOrderDetailNewActivity stockOrderDetailNewActivity) {
      injectStockOrderDetailNew2(stockOrderDetailNewActivity);
    }

        /**
         * CorporationManager is filled before the presenter is created here. Each step is a separate
         * call, and none takes the result of another.
         */
        private RepairOrderPlacingActivity injectRepairOrderPlacing2(
                RepairOrderPlacingActivity instance) {
            com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity_MembersInjector.injectWorkOrderManager(instance, this.singletonCImpl.payTypeProvider.get());
            com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity_MembersInjector
                    .injectPresenter(instance, new com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingPresenter(ApplicationComponentImpl.getProductManager(this.singletonCImpl), ApplicationComponentImpl.getRepairManager(this.singletonCImpl), ApplicationComponentImpl.getCorpDataManager(this.singletonCImpl).get()));
            return instance;
        }

        /**
         * The presenter is created last, after the print manager and session manager are set.
         */
        private FlowDetailPrintPreviewActivity injectFlowDetailPrintPreview2(
                FlowDetailPrintPreviewActivity instance) {
            FlowDetailPrintPreviewMembersInjector.injectPrintConfig(instance, this.singletonCImpl.managerPrintManager());
            FlowDetailPrintPreviewMembersInjector.injectDataManager(instance, this.singletonCImpl.sessionManagerProvider.get());
            FlowDetailPrintPreviewMembersInjector
                    .injectPresenter(instance, createFundFlowPrintPreviewPresenter());
            return instance;
        }

    private ShareProductImageActivity injectShareProductImageActivity2(
        ShareProductImageActivity instance) {
      com.cytatix.operator.biz.product.ShareProductImageActivityMembersInjector.injectPresenter(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      com.cytatix.operator.biz.product.ShareProductImageActivityMembersInjector.injectImageShareManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      com.cytatix.operator.biz.product.ShareProductImageActivityMembersInjector.injectProductManager(instance,
          ApplicationComponentImpl.getSettingManagerStatic(singletonCImpl));
      return instance;
    }

    private CloudLabelTemplateDetailActivity injectCloudLabelTemplateDetailActivity2(
        CloudLabelTemplateDetailActivity instance) {
      CloudLabelTemplateDetailActivity_MembersInjector.injectPresenter(instance, cloudLabelTemplateDetailPresenter());
      CloudLabelTemplateDetailActivity_MembersInjector.injectManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      // The label template provider is handed over directly from the application component, so the
      // activity builds a template only when it calls get().
      CloudLabelTemplateDetailActivity_MembersInjector.injectTemplateProvider(instance, singletonCImpl.labelPrintTemplate);
      return instance;
    }

    /**
     * The offline dependency is asked of the app module on each injection.
     */
    private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(OfflineDataLoadingActivity instance) {
      OfflineDataLoadingActivityMembersInjector.injectOfflineDataManager(instance,
          ProvideOfflineWorkerFactory.create(ApplicationComponentImpl.appModule(singletonCImpl)));
      return instance;
    }

    /**
     * Sets the finance print manager and returns the given presenter.
     */
    private FlowDetailPrintPreviewPresenter injectPrintPreviewPresenter(
        FlowDetailPrintPreviewPresenter instance) {
      FlowDetailPrintPreviewPresenter_MembersInjector.injectFinancePrintManager(instance,
          ApplicationComponentImpl.getCartManager(singletonCImpl));
      return instance;
    }

        private ReceiveOrderDetailActivity injectReceiveOrderDetailActivity2(ReceiveOrderDetailActivity activity) {
            ReceiveOrderDetailMembersInjector.injectReceiveOrderPresenter(activity, new com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuPresenterImpl(ApplicationComponentImpl.getRepairManager(singletonCImpl)));
            return activity;
        }

        /**
         * Two-step build like the other offline presenters: create with no arguments, then fill
         * fields.
         */
        private OfflineOrderPlacingPresenterImpl offlineOrderPlacingPresenter() {
            return injectOfflineOrderPlacingHelper(com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterProvider.create());
        }

        private StockOrderDetailPresenterImpl stockOrderDetailPresenter() {
            return injectStockOrderDetailPresenter2(new com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterImpl());
        }

        private RepairOrderCheckOutActivity injectRepairOrderCheckOutActivity2(RepairOrderCheckOutActivity activity) {
            RepairOrderCheckOutActivity_MembersInjector.injectPresenter(activity, createReworkCheckOutPresenter());
            return activity;
        }

        private FinanceFlowPresenter financeFlowPresenter() {
            return new FinanceFlowPresenter(ApplicationComponentImpl.getCartManager(singletonCImpl));
        }

        private ProcedurePresenter provideProductAddProcedurePresenter() {
            // The presenter is created by ProcedurePresenterProvider.newPresenter() and then
            // passed through injectProcedurePresenter2 before use.
            return injectProcedurePresenter(ProcedurePresenterProvider.newPresenter());
        }

        /**
         * Same two-step pattern as createFlowDetailPresenter: the factory builds a bare instance,
         * then members are injected into it and it is returned.
         */
        private FlowDetailPrintPreviewPresenter createFundFlowPrintPreviewPresenter() {
            return injectPrintPreviewPresenter(FlowDetailPrintPreviewPresenter_Factory.newInstance());
        }

        private ProcedurePresenter injectProcedurePresenter(ProcedurePresenter instance) {
            ProcedurePresenterMembersInjector.injectManager(instance, ApplicationComponentImpl.getProductManager(singletonCImpl));
            return instance;
        }

        @Override
        public void injectRepairOrderWorkOrderSelectActivity(RepairOrderWorkOrderSelectActivity activity) {
            injectRepairOrderWorkOrderSelect2(activity);
        }

    @Override
    public void injectRepairOrderPlacingActivity(
        RepairOrderPlacingActivity repairOrderPlacingActivity) {
      injectRepairOrderPlacing2(repairOrderPlacingActivity);
    }

    @Override
    public void injectReceiveOrderDetailActivity(
        ReceiveOrderDetailActivity receiveOrderDetailActivity) {
      injectReceiveOrderDetailActivity2(receiveOrderDetailActivity);
    }

    @Override
    public void injectRepairOrderCheckOutActivity(
        RepairOrderCheckOutActivity repairOrderCheckOutActivity) {
      injectRepairOrderCheckOutActivity2(repairOrderCheckOutActivity);
    }

    @Override
    public void injectActivity(
        FlowDetailPrintPreviewActivity flowDetailPrintPreviewActivity) {
      injectFlowDetailPrintPreview2(flowDetailPrintPreviewActivity);
    }

        @Override
        public void inject(ShareProductImageActivity activity) {
            injectShareProductImageActivity2(activity);
        }

        @Override
        public void injectMembers(CloudLabelTemplateDetailActivity activity) {
            injectCloudLabelTemplateDetailActivity2(activity);
        }

    /**
     * The interface method name carries the "2" and the helper uses the plain name, the reverse of
     * most overrides in this class.
     */
    @Override
    public void injectActivity(
        OfflineDataLoadingActivity offlineDataLoadingActivity) {
      injectOfflineDataLoadingActivity(offlineDataLoadingActivity);
    }

    private com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter createProcedurePresenter() {
      return injectProcedurePresenter(new com.cytatix.operator.biz.product.add.procedure.ProcedurePresenter());
    }

        private ProcedureActivity injectProcedureActivity2(ProcedureActivity activity) {
            ProcedureActivityMembersInjector.injectPresenter(activity, createProcedurePresenter());
            return activity;
        }

        @Override
        public void injectActivity(ProcedureActivity activity) {
            injectProcedureActivity2(activity);
        }

    @Override
    public void injectActivity(JointMallQRCodeActivity jointMallQRCodeActivity) {
      injectJointMallQRCodeActivity2(jointMallQRCodeActivity);
    }

        private JointMallQRCodeActivity injectJointMallQRCodeActivity2(JointMallQRCodeActivity activity) {
            // A new presenter per injection, built without any shared manager or repository.
            JointMallQRCodeActivityMembersInjector.injectJointMallQRCodePresenter(activity, new com.cytatix.operator.common.scan.jointmall.JointMallModel());
            return activity;
        }

    private com.cytatix.operator.biz.bulletin.BulletinPresenter messagePresenter() {
      return new com.cytatix.operator.biz.bulletin.BulletinPresenter(singletonCImpl.bulletinManager.get(), singletonCImpl.commonManager());
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivityMembersInjector.injectCorpDataManager(instance, (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectPresenter(instance, messagePresenter());
      MessageActivityMembersInjector.injectSessionManager(instance, (SessionManager) ApplicationComponentImpl.getUserManager(singletonCImpl).get());
      // The bulletin manager is resolved with get() and cast. The message list and the message
      // detail screen each receive whatever that provider returns when they are injected.
      MessageActivityMembersInjector.injectBulletinManager(instance, (BulletinManager) ApplicationComponentImpl.getBulletinManager(singletonCImpl).get());
      MessageActivityMembersInjector.injectApiManager(instance,
          (KpOperatorApiManager) ApplicationComponentImpl.getApiManager(singletonCImpl).get());
      return instance;
    }

    @Override
    public void injectIntoMessageActivity(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
    }

    private VoiceBroadcastActivity injectVoiceBroadcastActivity2(VoiceBroadcastActivity instance) {
      // The data manager is passed through DataManagerModuleFactory.provide on every injection
      // instead of being taken from a provider. Each VoiceBroadcastActivity keeps whatever that
      // call returned at the moment it was injected.
      // The data manager is the app-wide singleton, handed over the way getPrintManager hands over
      // PrintManager.getInstance().
      VoiceBroadcastActivity_MembersInjector.injectDataManager(instance,
          com.cytatix.operator.manager.DataManager.getInstance());
      VoiceBroadcastActivity_MembersInjector.injectCorpDataManager(instance,
          (CorporationManager) ApplicationComponentImpl.getCorporationManager(singletonCImpl).get());
      VoiceBroadcastActivity_MembersInjector.injectFeatureChecker(instance,
          (StockFlagChecker) ApplicationComponentImpl.getSettingManager(singletonCImpl).get());
      return instance;
    }

    @Override
    public void inject(VoiceBroadcastActivity voiceBroadcastActivity) {
      injectVoiceBroadcastActivity2(voiceBroadcastActivity);
    }
}

  /**
   * Fragment-scoped component. It holds the application, retained and activity components passed
   * in by its builder, and resolves fragment dependencies through them.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    /**
     * Holds the retained-level parent; activityComponent below
     * is the activity-level one.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * Self-reference kept in the same form as the parent fields, so nested code can pass this
     * component along.
     */
    private final FragmentComponentImpl fragmentComponent = this;

    /**
     * The parent arguments must be the same instances the activity component holds. Otherwise a
     * fragment would resolve bindings from a different scope than its host activity.
     */
    private FragmentComponentImpl(ApplicationComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent =  appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

        /**
         * The view-model factory is not built here; the call delegates to the activity component.
         * Fragments whose components were built over the same activity component therefore get
         * their factory from the same place.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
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
      OrderPlacingFragment_MembersInjector.injectStockManager(instance, (StockFlagChecker) ApplicationComponentImpl.getSettingManager(appComponent).get());
      // Same pattern as the line above: the order manager is resolved through the application
      // component provider at injection time, not when this component is constructed.
      OrderPlacingFragment_MembersInjector.injectOrderManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      OrderPlacingFragment_MembersInjector.injectShoppingCartManager(instance, appComponent.ownerManager.get());
      return instance;
    }

    /**
     * The pay type provider is passed as getPayTypeProvider returns it, without get().
     */
    private AllFlowFragment injectAllFlow(AllFlowFragment instance) {
      AllFlowFragment_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // The presenter comes from createAllFlowProvider(); the fragment never builds one itself.
      AllFlowFragment_MembersInjector.injectPresenter(instance, createAllFlowProvider());
      AllFlowFragment_MembersInjector.injectPayTypeProvider(instance, appComponent.payType);
      return instance;
    }

    /**
     * AllFlowPresenterImpl is filled through AllFlowPresenterImpl_MembersInjector.
     */
    private AllFlowPresenterImpl injectAllFlowPresenter(AllFlowPresenterImpl instance) {
      // The printer manager is passed as returned, while the corp data manager below is unwrapped
      // with get().
      AllFlowPresenterImpl_MembersInjector.injectFlowManager(instance, appComponent.financeManager());
      AllFlowPresenterImpl_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
      ProductListPresenter_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ProductListPresenter_MembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      ProductListPresenter_MembersInjector.injectShopManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    /**
     * This takes only the registry and the presenter from multipleSelectPresenter().
     */
    private ProductMultipleChoiceFragment injectProductMultipleChoice2(
        ProductMultipleChoiceFragment instance) {
      ProductMultipleChoiceFragment_MembersInjector.injectManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ProductMultipleChoiceFragment_MembersInjector.injectPresenter(instance, multipleSelectPresenter());
      return instance;
    }

    private ProductMultipleChoicePresenter injectProductMultipleChoicePresenter(
        ProductMultipleChoicePresenter instance) {
      ProductMultipleChoicePresenterMembersInjector.injectApiManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductMultipleChoicePresenterMembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    /**
     * Settings come from getSettingManagerStatic, passed as returned, not from
     * getSettingManager().get().
     */
    private ProductMultipleShareFragment injectProductMultipleShare2(
        ProductMultipleShareFragment instance) {
      ProductMultipleShareFragmentMembersInjector.injectProductManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ProductMultipleShareFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ProductMultipleShareFragmentMembersInjector.injectPresenter(instance, shareProductPresenter());
      return instance;
    }

    /**
     * The presenter comes from createShoppingCartCommonProvider().
     */
    private CommonShoppingCartFragment injectCommonShoppingCart2(
        CommonShoppingCartFragment instance) {
      CommonShoppingCartFragmentMembersInjector.injectManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CommonShoppingCartFragmentMembersInjector.injectPresenter(instance, createShoppingCartCommonProvider());
      return instance;
    }

    /**
     * This fills ProductMultipleSharePresenter through MultipleSelectShareMembersInjector, whose
     * name does not follow the presenter's.
     */
    private ProductMultipleSharePresenter injectProductMultipleSharePresenter(
        ProductMultipleSharePresenter instance) {
      MultipleSelectShareMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      MultipleSelectShareMembersInjector.injectProductManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    private CommonShoppingCartPresenter injectCommonShoppingCartPresenter(
        CommonShoppingCartPresenter instance) {
      CommonShoppingCartPresenterMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CommonShoppingCartPresenterMembersInjector.injectPageConfig(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private QuoteProductMultipleChoicePresenter injectQuotePricePresenter(
        QuoteProductMultipleChoicePresenter instance) {
      QuoteProductMultipleChoicePresenter_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      QuoteProductMultipleChoicePresenter_MembersInjector.injectCartManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private DeliveryOrderListFragment injectDeliveryOrderList2(DeliveryOrderListFragment instance) {
      DeliveryOrderListFragment_MembersInjector.injectServiceManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      DeliveryOrderListFragment_MembersInjector.injectPresenter(instance, deliveryOrderPresenter());
      return instance;
    }

    private ShareH5Presenter injectShareH5Presenter(ShareH5Presenter instance) {
      ShareH5PresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ShareH5PresenterMembersInjector.injectTracker(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    /**
     * The drawer menu takes six managers, all unwrapped with get() at injection time. This is the
     * only place the API manager from getKpOperatorApiManager is injected.
     */
    private DrawerMenuFragment injectDrawerMenu(DrawerMenuFragment instance) {
      DrawerMenuFragmentMembersInjector.injectBulletinManager(instance, ApplicationComponentImpl.getBulletinManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectStockManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectAccountManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectApiManager(instance, ApplicationComponentImpl.getKpOperatorApiManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectSettings(instance, ApplicationComponentImpl.getAppConfigProvider(appComponent).get());
      return instance;
    }

    /**
     * No presenter is set here, only three managers.
     */
    private ShareProductImageFragment injectShareProductImage2(ShareProductImageFragment instance) {
      ShareProductImageMembersInjector.injectUserInfoManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ShareProductImageMembersInjector.injectStaffManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ShareProductImageMembersInjector.injectProductReportManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    /**
     * This takes only settings and corp data, with no presenter.
     */
    private InStockOrderPlacingFragment injectInStockOrderPlacing(
        InStockOrderPlacingFragment instance) {
      InStockOrderPlacingFragment_MembersInjector.injectQuantityHelper(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      InStockOrderPlacingFragment_MembersInjector.injectStockManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This is the only place the file upload manager and the order manager are injected.
     */
    private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter instance) {
      ShoppingCartPresenterMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectAiSearchManager(instance, ApplicationComponentImpl.getFileUploadManager(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectShoppingCartManager(instance, ApplicationComponentImpl.getOrderManager(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectProductSearchManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ShoppingCartPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The printer manager is passed as returned, as in injectAllFlowPresenter.
     */
    private IncomeFlowPresenter injectIncomeFlowPresenter(IncomeFlowPresenter instance) {
      IncomeFlowPresenterMembersInjector.injectFinanceManager(instance, appComponent.financeManager());
      IncomeFlowPresenterMembersInjector.injectCommonManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This fills AccessoryCartPresenterImpl through MaterialPresenterMembersInjector. Three of its
     * five values are passed as their getters return them, and two are unwrapped with get().
     */
    private AccessoryCartPresenterImpl injectMaterialPresenter(AccessoryCartPresenterImpl instance) {
      // A new AccessoryCartPageRequest is built on every call, so no two presenter instances share
      // one request object. Injecting the same presenter again replaces its request with a fresh
      // one.
      MaterialPresenterMembersInjector.injectPageRequest(instance, new AccessoryCartPageRequest());
      MaterialPresenterMembersInjector.injectCartManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      MaterialPresenterMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      MaterialPresenterMembersInjector.injectAccessoryManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      MaterialPresenterMembersInjector.injectSyncHelper(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private StockOrderListPresenter injectStockOrderListPresenter(StockOrderListPresenter instance) {
      // The template manager is passed as getTemplateManager returns it, without get(). It is
      // injected nowhere else here.
      StockOrderListPresenterMembersInjector.injectStockOrderManager(instance, ApplicationComponentImpl.getTemplateManager(appComponent));
      StockOrderListPresenterMembersInjector.injectGlobalManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      StockOrderListPresenterMembersInjector.injectStockConfigManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    private StockOrderPlacingFragment injectStockOrderPlacing(StockOrderPlacingFragment instance) {
      StockOrderPlacingFragment_MembersInjector.injectPermissionChecker(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      StockOrderPlacingFragment_MembersInjector.injectStockManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This is the only offline presenter that also receives the settings manager.
     */
    private OfflineOrderListPresenterImpl injectOfflineOrderPresenter(
        OfflineOrderListPresenterImpl instance) {
      OfflineOrderListPresenterMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineOrderListPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      OfflineOrderListPresenterMembersInjector.injectAccountManager(instance, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return instance;
    }

    private com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter deliveryOrderPresenter() {
      return injectDeliveryOrderPresenter(com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter_Factory.provide());
    }

    /**
     * Constructor-built presenter: the material manager is passed at creation, and there is no
     * later injection step to keep in step with it.
     */
    private com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperatePresenter materialOrderOperatePresenter() {
      return new com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperatePresenter(appComponent.materialManager());
    }

        @Override
        public void inject(CloudOrderFragment fragment) {
            injectCloudOrderFragment2(fragment);
        }

    private com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter injectCloudOrderPresenter(
        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter instance) {
      com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_MembersInjector.injectOrderManager(instance, appComponent.orderManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter injectDeliveryOrderPresenter(
        com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter instance) {
      com.cytatix.operator.biz.delivery.order.DeliveryOrderPresenter_MembersInjector.injectServiceManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return instance;
    }

        @Override
        public void injectFragment(MaterialOrderOperateFragment fragment) {
            injectMaterialOrderOperateFragment2(fragment);
        }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter injectStockCountPresenter(
        com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter instance) {
      // Only the manager registry is set. Any other dependency of the stock count presenter must
      // come through the registry.
      com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter_MembersInjector.injectDataManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return instance;
    }

        /**
         * This presenter uses constructor injection instead of member injection, so both managers
         * are in place from the moment it exists. A new presenter is made on each call.
         */
        private WorkOrderListPresenter workOrderListPresenter() {
            return new com.cytatix.operator.biz.workOrder.orderList.WorkOrderListPresenterImpl(appComponent.stockManager(), appComponent.shopManager.get());
        }

        /**
         * Like the work order list presenter, it gets its manager through the constructor, and
         * each call builds a new instance.
         */
        private WorkOrderProductPresenter workOrderProductPresenter() {
            return new com.cytatix.operator.biz.workOrder.product.WorkOrderProductPresenterImpl(appComponent.stockManager());
        }

        /**
         * Sets the registry on an existing presenter and returns it. The warehousing fragment
         * helper relies on this helper to finish the presenter before the fragment holds it.
         */
        private StockOrderWarehousingPresenter injectStockOrderWarehousingPresenter(StockOrderWarehousingPresenter presenter) {
            StockOrderWarehousingPresenter_MembersInjector.injectField(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * The supplier manager comes from an accessor on the application component, and the
         * presenter passed in is returned unchanged apart from that field.
         */
        private SupplierListPresenter injectSupplierListPresenter(SupplierListPresenter presenter) {
            SupplierListPresenterMembersInjector.injectSupplierManager(presenter,
                    ApplicationComponentImpl.supplierManager(appComponent));
            return presenter;
        }

        private TargetClientFragment injectTargetClientFragment2(TargetClientFragment fragment) {
            TargetClientFragment_MembersInjector.injectPresenter(fragment, targetClientPresenter());
            return fragment;
        }

        /**
         * The offline order manager is taken from the application component, and the presenter
         * passed in is the one returned.
         */
        private OfflineShoppingCartMultipleSelectPresenter injectOfflineShoppingCartMultipleSelectPresenter(OfflineShoppingCartMultipleSelectPresenter presenter) {
            OfflineShoppingCartMultipleSelectPresenter_MembersInjector.injectManager(presenter,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return presenter;
        }

        private AllFlowPresenter allFlowPresenter() {
            return injectAllFlowPresenter(AllFlowPresenterImpl_Factory.newInstance());
        }

        private CloudOrderPresenter cloudOrderPresenter() {
            return injectCloudOrderPresenter(CloudOrderPresenter_Factory.newInstance());
        }

        /**
         * The factory result goes straight into the fragment, and each injection gets a new
         * presenter.
         */
        private OrderIncomeFragment injectOrderIncomeFragment2(OrderIncomeFragment fragment) {
            OrderIncomeFragmentMembersInjector.injectPresenter(fragment, OrderIncomePresenterFactory.newInstance());
            return fragment;
        }

        private CommonShoppingCartPresenter commonShoppingCartPresenter() {
            return injectCommonShoppingCartPresenter(CommonShoppingCartPresenterFactory.newInstance());
        }

        /**
         * Same pattern as the order income fragment: a factory-made presenter is assigned with
         * nothing injected into it first.
         */
        private VisitorRecordFragment injectVisitorRecordFragment2(VisitorRecordFragment fragment) {
            VisitorRecordFragmentMembersInjector.injectPresenter(fragment, VisitorRecordPresenterFactory.newInstance());
            return fragment;
        }

        /**
         * The presenter comes directly from its factory, and every call produces a separate
         * instance.
         */
        private OrderOperateFragment injectOrderOperateFragment2(OrderOperateFragment fragment) {
            OrderOperateFragmentMembersInjector.injectPresenter(fragment, OrderOperatePresenterFactory.newInstance());
            return fragment;
        }

        /**
         * Entry point for this fragment type; the private helper it calls does the field
         * assignments.
         */
        @Override
        public void inject(DeliveryOrderListFragment fragment) {
            injectDeliveryOrderList2(fragment);
        }

        @Override
        public void inject(ShoppingCartMultipleSelectFragment fragment) {}

        @Override
        public void injectFragment(ProductMultipleChoiceFragment fragment) {
            injectProductMultipleChoice2(fragment);
        }

        @Override
        public void inject(OrderIncomeFragment fragment) {
            injectOrderIncomeFragment2(fragment);
        }

        @Override
        public void inject(ProductMultipleShareFragment fragment) {
            injectProductMultipleShare2(fragment);
        }

        @Override
        public void injectInto(CommonShoppingCartFragment fragment) {
            injectCommonShoppingCart2(fragment);
        }

        @Override
        public void injectShareProductImageFragment(ShareProductImageFragment fragment) {
            injectShareProductImage2(fragment);
        }

        @Override
        public void injectWorkOrderMainFragment(WorkOrderMainFragment fragment) {}

    private CloudOrderFragment injectCloudOrderFragment2(CloudOrderFragment fragment) {
      // cloudOrderPresenter() is expected to pass through injectCloudOrderPresenter, which sets
      // only the order manager.
      com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment_MembersInjector.injectPresenter(fragment, cloudOrderPresenter());
      return fragment;
    }

        @Override
        public void injectDrawerMenuFragment(DrawerMenuFragment fragment) {
            injectDrawerMenu(fragment);
        }

        @Override
        public void inject(InStockOrderPlacingFragment fragment) {
            injectInStockOrderPlacing(fragment);
        }

        @Override
        public void inject(AllFlowFragment fragment) {
            injectAllFlow(fragment);
        }

        @Override
        public void injectFragment(OrderPlacingFragment fragment) {
            injectOrderPlacingFragment2(fragment);
        }

        @Override
        public void inject(OrderOperateFragment fragment) {
            injectOrderOperateFragment2(fragment);
        }

        @Override
        public void injectFragment(StockOrderPlacingFragment fragment) {
            injectStockOrderPlacing(fragment);
        }

    private MaterialOrderOperateFragment injectMaterialOrderOperateFragment2(
        MaterialOrderOperateFragment fragment) {
      // The operate presenter is built by constructor. No member-injection step follows, unlike
      // the material and material order presenters.
      com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateFragment_MembersInjector.injectPresenter(fragment, materialOrderOperatePresenter());
      return fragment;
    }

        @Override
        public void injectFragment(TargetClientFragment fragment) {
            injectTargetClientFragment2(fragment);
        }

        @Override
        public void inject(CustomerFragment fragment) {}

        @Override
        public void injectFragment(VisitorRecordFragment fragment) {
            injectVisitorRecordFragment2(fragment);
        }
  
    // Presenters the member injectors above ask for, built the way the others are.
    private com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterImpl createAllFlowProvider() {
      return injectAllFlowPresenter(new com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterImpl());
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter multipleSelectPresenter() {
      return injectProductMultipleChoicePresenter(com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter createShoppingCartCommonProvider() {
      return injectCommonShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenterFactory.newInstance());
    }

    // Presenters the member injectors above ask for, built from their @Inject constructors.
    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter shareProductPresenter() {
      return injectProductMultipleSharePresenter(new com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter());
    }

    private com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenterImpl targetClientPresenter() {
      return new com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenterImpl(appComponent.shopManager.get());
    }

    private IncomeFlowFragment injectIncomeFlow2(IncomeFlowFragment instance) {
      IncomeFlowFragmentMembersInjector.injectPresenter(instance, incomeFlowPresenter());
      IncomeFlowFragmentMembersInjector.injectAccountManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      IncomeFlowFragmentMembersInjector.injectPayTypeProvider(instance, appComponent.payType);
      return instance;
    }

    private StockOrderListFragment injectStockOrderList2(StockOrderListFragment instance) {
      StockOrderListFragmentMembersInjector.injectPresenter(instance, stockOrderListPresenter());
      StockOrderListFragmentMembersInjector.injectGlobalManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

        @Override
        public void inject(OrderSendFragment fragment) {
            injectOrderSendFragment2(fragment);
        }

    private com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter incomeFlowPresenter() {
      return injectIncomeFlowPresenter(com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.materialRequisition.material.MaterialPresenter materialPresenter() {
      return injectMaterialPresenter(com.cytatix.operator.biz.materialRequisition.material.MaterialPresenterFactory.newInstance());
    }

        @Override
        public void injectProductRecordFragment(ProductRecordFragment fragment) {
            injectProductRecordFragment2(fragment);
        }

        @Override
        public void injectQuoteCartFragment(QuoteCartFragment fragment) {
            injectQuoteCartFragment2(fragment);
        }

    private ProductMultipleChoicePresenter productMultipleChoicePresenter() {
      return injectProductMultipleChoicePresenter(com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter stockCountPresenter() {
      return injectStockCountPresenter(com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter stockOrderListPresenter() {
      return injectStockOrderListPresenter(com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterFactory.newInstance());
    }

        @Override
        public void inject(StockOrderListFragment fragment) {
            injectStockOrderList2(fragment);
        }

        @Override
        public void inject(IncomeFlowFragment fragment) {
            injectIncomeFlow2(fragment);
        }

    private OrderSendFragment injectOrderSendFragment2(OrderSendFragment fragment) {
      // The presenter comes straight from its factory with no field injection, and a new one is
      // made per fragment.
      com.cytatix.operator.biz.order.log.OrderSendFragmentMembersInjector.injectPresenter(fragment, com.cytatix.operator.biz.order.log.OrderSendPresenterFactory.newInstance());
      return fragment;
    }

    private QuoteCartFragment injectQuoteCartFragment2(QuoteCartFragment fragment) {
      // This is the one presenter made with a plain constructor and no factory or manager
      // arguments. Adding dependencies to it means changing this call.
      com.cytatix.operator.biz.product.quotedPrice.QuoteCartFragmentMembersInjector.injectPresenter(fragment,
          new com.cytatix.operator.biz.product.quotedPrice.QuoteCartPresenter());
      return fragment;
    }

    private ProductRecordFragment injectProductRecordFragment2(ProductRecordFragment fragment) {
      com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentMembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.customer.productrecord.ProductRecordPresenter_Factory.newInstance());
      return fragment;
    }

    private com.cytatix.operator.biz.product.list.SearchProductPresenterImpl productListPresenter() {
      com.cytatix.operator.biz.product.list.SearchProductPresenterImpl presenter = new com.cytatix.operator.biz.product.list.SearchProductPresenterImpl();
      com.cytatix.operator.biz.product.list.SearchProductPresenterMembersInjector.injectDataManager(presenter, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return presenter;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenterImpl offlineCommonShoppingCartPresenter() {
      return injectOfflineCommonShoppingCartPresenter(new com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenterImpl());
    }

        /**
         * The offline order manager is read from the application component, not from anything tied
         * to this fragment. The same object is returned so the call can be chained.
         */
        private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenterImpl injectOfflineCommonShoppingCartPresenter(com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenterImpl presenter) {
            OfflineCommonShoppingCartPresenter_MembersInjector.injectManager(presenter,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return presenter;
        }

        /**
         * Only the presenter field is set. It comes from the local presenter method, so each
         * injected fragment receives its own presenter rather than one shared with other
         * fragments.
         */
        private OfflineCommonShoppingCartFragment injectOfflineCommonShoppingCartFragment2(OfflineCommonShoppingCartFragment fragment) {
            OfflineCommonShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineCommonShoppingCartPresenter());
            return fragment;
        }

        @Override
        public void inject(OfflineCommonShoppingCartFragment fragment) {
            injectOfflineCommonShoppingCartFragment2(fragment);
        }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListPresenterImpl repairOrderListPresenter() {
      // The argument order must match the constructor, with the repair manager first and the
      // corporation manager second.
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListPresenterImpl(appComponent.getRepairManager(), appComponent.corporationManagerProvider.get());
    }

    private RepairOrderListFragment injectRepairOrderListFragment2(RepairOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment_MembersInjector.injectPresenter(fragment, repairOrderListPresenter());
      return fragment;
    }

        @Override
        public void inject(RepairOrderListFragment fragment) {
            injectRepairOrderListFragment2(fragment);
        }







    /**
     * Five values are set one after another. Each call is independent of the others, so reordering
     * them only changes the order in which the getters run.
     */
    private ProductDetailFragment injectProductDetail(ProductDetailFragment instance) {
      ProductDetailFragmentMembersInjector.injectProductManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ProductDetailFragmentMembersInjector.injectPriceManager(instance, appComponent.managerPrintManager());
      // This shares productDetailPresenter() with the copy and stock product detail fragments.
      ProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      ProductDetailFragmentMembersInjector.injectUtils(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      ProductDetailFragmentMembersInjector.injectWarehouseManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This fragment takes six values, the most of any product list screen here.
     */
    private ProductListFragment2 injectProductList(ProductListFragment2 instance) {
      ProductListFragment2_MembersInjector.injectSystemManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ProductListFragment2_MembersInjector.injectUserManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // This uses productListCommonPresenter(), not the productListPresenter() given to the stock
      // count search list.
      ProductListFragment2_MembersInjector.injectPresenter(instance, productListCommonPresenter());
      ProductListFragment2_MembersInjector.injectSettingManager(instance, appComponent.managerPrintManager());
      ProductListFragment2_MembersInjector.injectShopManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ProductListFragment2_MembersInjector.injectScaleManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    private CopyProductDetailFragment injectCopyProductDetail(CopyProductDetailFragment instance) {
      // The presenter comes from productDetailPresenter(), the same factory that feeds
      // ProductDetailFragment and StockProductDetailFragment. A change to that factory reaches all
      // three screens.
      CopyProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      CopyProductDetailFragmentMembersInjector.injectDataManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CopyProductDetailFragmentMembersInjector.injectUtil(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    private CustomerListFragment injectCustomerList(CustomerListFragment instance) {
      CustomerListFragmentMembersInjector.injectPresenter(instance, createCustomerProvider());
      CustomerListFragmentMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The shopping cart fragment takes both the bulletin manager and the corp data manager,
     * besides its presenter from shoppingCartPresenter().
     */
    private ShoppingCartFragment injectShoppingCart(ShoppingCartFragment instance) {
      ShoppingCartFragment_MembersInjector.injectSessionManager2(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectPresenter(instance, shoppingCartPresenter());
      ShoppingCartFragment_MembersInjector.injectBulletinManager(instance, ApplicationComponentImpl.getBulletinManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectCorporationManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * Settings arrive through getSettingManagerStatic, passed as returned. Other detail fragments
     * use getSettingManager().get() instead.
     */
    private StockProductDetailFragment injectStockProductDetail2(StockProductDetailFragment instance) {
      StockProductDetailMembersInjector.injectWarehouseManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      StockProductDetailMembersInjector.injectProductManager(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      StockProductDetailMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      // This shares productDetailPresenter() with the product detail and copy product detail
      // fragments.
      StockProductDetailMembersInjector.injectPresenter(instance, productDetailPresenter());
      return instance;
    }

    /**
     * The presenter comes from stockShoppingCartPresenter().
     */
    private StockShoppingCartFragment injectStockShoppingCart(StockShoppingCartFragment instance) {
      StockShoppingCartFragmentMembersInjector.injectStockManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      StockShoppingCartFragmentMembersInjector.injectStockCartPresenter(instance, stockShoppingCartPresenter());
      StockShoppingCartFragmentMembersInjector.injectPermissionHelper(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

        @Override
        public void injectFragment(OrderListFragment fragment) {
            injectOrderListFragment2(fragment);
        }

    /**
     * Four fields are filled in a fixed order. None of these calls reads another field, so the
     * order carries no dependency.
     */
    private com.cytatix.operator.biz.order.orderlist.OrderListPresenter injectOrderListPresenter(
        com.cytatix.operator.biz.order.orderlist.OrderListPresenter instance) {
      com.cytatix.operator.biz.order.orderlist.OrderListMembersInjector.injectC3(instance, appComponent.appConfigProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListMembersInjector.injectD(instance, ApplicationComponentImpl.getDeliveryManager(appComponent));
      com.cytatix.operator.biz.order.orderlist.OrderListMembersInjector.injectE(instance, appComponent.orderManagerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListMembersInjector.injectF(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

        @Override
        public void inject(WorkOrderListFragment fragment) {
            injectWorkOrderListFragment2(fragment);
        }

    private com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenter materialOrderPresenter() {
      return injectMaterialOrderPresenter(com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenterFactory.newInstance());
    }

        @Override
        public void inject(ProductDetailStockFragment fragment) {
            injectProductDetailStockFragment2(fragment);
        }

        @Override
        public void injectFragment(BatchPrintLabelFragment fragment) {
            injectBatchPrintLabelFragment2(fragment);
        }

    private com.cytatix.operator.biz.order.orderlist.OrderListPresenter orderListPresenter() {
      return injectOrderListPresenter(com.cytatix.operator.biz.order.orderlist.OrderListPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterFactory.create());
    }

    private com.cytatix.operator.biz.product.list.common.ProductListPresenter productListCommonPresenter() {
      return injectProductListPresenter(com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter injectCopyProductListPresenter(
        com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter instance) {
      // The presenter receives the manager registry instead of individual managers. It looks up
      // what it needs from the registry at run time.
      com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector.injectDataManager(instance, appComponent.managerRegistryProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.customer.CustomerListPresenter injectCustomerListPresenter(
        com.cytatix.operator.biz.customer.CustomerListPresenter instance) {
      com.cytatix.operator.biz.customer.CustomerPresenterMembersInjector.injectManager(instance, appComponent.corporationManagerProvider.get());
      return instance;
    }

        @Override
        public void inject(SearchProductListFragment fragment) {
            injectSearchProductListFragment2(fragment);
        }

    private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter() {
      return injectShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterFactory.create());
    }

        @Override
        public void inject(MainProductListFragment fragment) {
            injectMainProductListFragment2(fragment);
        }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter stockShoppingCartPresenter() {
      return injectStockShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory.newInstance());
    }

    private MainProductListFragment injectMainProductListFragment2(MainProductListFragment fragment) {
      com.cytatix.operator.biz.product.MainProductListFragmentMembersInjector.injectManager(fragment, appComponent.managerRegistryProvider.get());
      return fragment;
    }

    private ProductDetailStockFragment injectProductDetailStockFragment2(
        ProductDetailStockFragment fragment) {
      // Only the corporation manager is set here. This fragment receives no presenter from this
      // class.
      com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentMembersInjector.injectDataManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    private SearchProductListFragment injectSearchProductListFragment2(
        SearchProductListFragment fragment) {
      // This fragment and MainProductListFragment receive only the registry. They get no presenter
      // from this class.
      com.cytatix.operator.biz.product.list.SearchProductListFragmentMembersInjector.injectDataManager(fragment, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return fragment;
    }

        @Override
        public void inject(ProductDetailFragment fragment) {
            injectProductDetail(fragment);
        }

        @Override
        public void inject(CopyProductDetailFragment fragment) {
            injectCopyProductDetail(fragment);
        }

        @Override
        public void injectShoppingCartFragment(ShoppingCartFragment fragment) {
            injectShoppingCart(fragment);
        }

    private OrderListFragment injectOrderListFragment2(OrderListFragment fragment) {
      // The presenter is built and injected before the fragment's stock flag checker and
      // corporation manager are set. The presenter never depends on those fragment fields being
      // present.
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectPresenter(fragment, orderListPresenter());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectHelper(fragment, appComponent.stockFlagCheckerProvider.get());
      com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector.injectCorporationManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

        @Override
        public void inject(StockProductDetailFragment fragment) {
            injectStockProductDetail2(fragment);
        }

        @Override
        public void inject(CustomerListFragment fragment) {
            injectCustomerList(fragment);
        }

    private WorkOrderListFragment injectWorkOrderListFragment2(WorkOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentMembersInjector.injectManager(fragment, appComponent.corporationManagerProvider.get());
      com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragmentMembersInjector.injectPresenter(fragment, new com.cytatix.operator.biz.workOrder.orderList.WorkOrderListPresenterImpl(ApplicationComponentImpl.getInventoryManager(appComponent), ApplicationComponentImpl.getCorpDataManager(appComponent).get()));
      return fragment;
    }

    private BatchPrintLabelFragment injectBatchPrintLabelFragment2(BatchPrintLabelFragment fragment) {
      // The presenter is delegated to the activity component, unlike the other fragments, whose
      // presenters are built in this class.
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentInjector.injectPresenter(fragment, activityComponent.createBatchPrintLabelPresenter());
      return fragment;
    }

        @Override
        public void injectFragment(StockShoppingCartFragment fragment) {
            injectStockShoppingCart(fragment);
        }

    private com.cytatix.operator.biz.customer.CustomerListPresenter createCustomerProvider() {
      return injectCustomerListPresenter(com.cytatix.operator.biz.customer.CustomerListPresenterFactory.newInstance());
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
      WorkOrderProductFragmentMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // The value passed here is built by this component at injection time. Each injected fragment
      // therefore triggers its own creation call.
      WorkOrderProductFragmentMembersInjector.injectCacheHelper(instance, new com.cytatix.operator.biz.workOrder.product.WorkOrderProductPresenterImpl(ApplicationComponentImpl.getInventoryManager(appComponent)));
      return instance;
    }

    /**
     * This sets only the session manager and print settings. It is the presenter-side counterpart of the
     * first two values given to ProductDetailFragment.
     */
    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      ProductDetailPresenterMembersInjector.injectRemoteManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      ProductDetailPresenterMembersInjector.injectLabelPrinterManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      return instance;
    }

    private MaterialOrderPlacingFragment injectMaterialOrderPlacing(
        MaterialOrderPlacingFragment instance) {
      MaterialOrderPlacingFragmentMembersInjector.injectUtils(instance, ApplicationComponentImpl.getAppConfigProvider(appComponent).get());
      MaterialOrderPlacingFragmentMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private MaterialOrderListPresenter injectMaterialOrderPresenter(
        MaterialOrderListPresenter instance) {
      MaterialOrderPresenterMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      MaterialOrderPresenterMembersInjector.injectManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

        /**
         * The manager is placed directly on the fragment with no presenter in between. It comes
         * from the application component's provider, so it is not owned by this fragment.
         */
        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment2(OfflineOrderPlacingFragment fragment) {
            OfflineOrderPlacingFragmentMembersInjector.injectOfflineManager(fragment,
                    (OfflineOrderManager) ApplicationComponentImpl.offlineOrderManagerProvider(appComponent).get());
            return fragment;
        }

        /**
         * The registry is read from the application component's provider at each call. The same
         * presenter is returned for chaining.
         */
        private StockShoppingCartPresenter injectStockShoppingCartPresenter(StockShoppingCartPresenter presenter) {
            StockShoppingCartPresenterMembersInjector.injectManager(presenter,
                    (ManagerRegistry) ApplicationComponentImpl.managerRegistryProvider(appComponent).get());
            return presenter;
        }

        /**
         * Only the corporation manager is set on this fragment through this helper. It is read
         * from the application component on each injection.
         */
        private OrderFragment injectOrderFragment2(OrderFragment fragment) {
            OrderFragmentMembersInjector.injectUserManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        /**
         * Same wiring as the order fragment: the corporation manager is taken from the application
         * component's provider and placed on the fragment.
         */
        private WarehouseOrderFragment injectWarehouseOrderFragment2(WarehouseOrderFragment fragment) {
            WarehouseOrderFragmentMembersInjector.injectWarehouseManager(fragment,
                    (CorporationManager) ApplicationComponentImpl.corporationManagerProvider(appComponent).get());
            return fragment;
        }

        @Override
        public void injectFragment(MaterialOrderPlacingFragment fragment) {
            injectMaterialOrderPlacing(fragment);
        }

    private ReceiveOrderListFragment injectReceiveOrderListFragment2(ReceiveOrderListFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderListFragment_MembersInjector.injectPresenter(fragment, new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.ReceiveOrderPresenter(ApplicationComponentImpl.getRepairManager(appComponent)));
      return fragment;
    }

        @Override
        public void injectProductListFragment(ProductListFragment2 fragment) {
            injectProductList(fragment);
        }

        @Override
        public void inject(ReceiveOrderListFragment fragment) {
            injectReceiveOrderListFragment2(fragment);
        }

        @Override
        public void injectOrderFragment(OrderFragment fragment) {
            injectOrderFragment2(fragment);
        }

        @Override
        public void inject(WarehouseOrderFragment fragment) {
            injectWarehouseOrderFragment2(fragment);
        }

        @Override
        public void inject(WorkOrderProductFragment fragment) {
            injectWorkOrderProductFragment2(fragment);
        }

        @Override
        public void inject(OfflineOrderPlacingFragment fragment) {
            injectOfflineOrderPlacingFragment2(fragment);
        }

    /**
     * QuoteProductMultipleChoiceFragment is filled through QuoteProductFragmentMembersInjector,
     * and its presenter comes from quotedPricePresenter().
     */
    private QuoteProductMultipleChoiceFragment injectQuoteProductMultipleChoice(
        QuoteProductMultipleChoiceFragment instance) {
      QuoteProductFragmentMembersInjector.injectCartManager(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      QuoteProductFragmentMembersInjector.injectPresenter(instance, quotedPricePresenter());
      return instance;
    }

    /**
     * The presenter comes from shareH5Presenter(). The same two managers are also set on the
     * presenter by injectShareH5Presenter.
     */
    private ShareH5Fragment injectShareH5(ShareH5Fragment instance) {
      ShareH5FragmentMembersInjector.injectPresenter(instance, shareH5Presenter());
      ShareH5FragmentMembersInjector.injectTracker(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ShareH5FragmentMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

        @Override
        public void injectFragment(OfflineShoppingCartMultipleSelectFragment fragment) {
            injectOfflineShoppingCartMultipleSelectFragment2(fragment);
        }

    private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter offlineShoppingCartMultipleSelectPresenter() {
      return injectOfflineShoppingCartMultipleSelectPresenter(com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenterFactory.newPresenter());
    }

        @Override
        public void injectFragment(ColumnSettingFragment fragment) {
            injectColumnSettingFragment2(fragment);
        }

        @Override
        public void injectFragment(CustomTypeDialogFragment fragment) {
            injectCustomTypeDialogFragment2(fragment);
        }

    private com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter quotedPricePresenter() {
      com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter presenter = com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter_Factory.newPresenter();
      com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter_MembersInjector.injectDataManager(presenter, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter_MembersInjector.injectCartManager(presenter, ApplicationComponentImpl.getUserManager(appComponent).get());
      return presenter;
    }

    private com.cytatix.operator.biz.shareH5.ShareH5Presenter shareH5Presenter() {
      return injectShareH5Presenter(com.cytatix.operator.biz.shareH5.ShareH5PresenterFactory.newPresenter());
    }

    private ColumnSettingFragment injectColumnSettingFragment2(ColumnSettingFragment fragment) {
      // The presenter is created by its factory with no managers injected, the same as
      // OrderSendFragment and ProductRecordFragment.
      com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentMembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingPresenterProvider.newInstance());
      return fragment;
    }

        @Override
        public void injectFragment(QuoteProductMultipleChoiceFragment fragment) {
            injectQuoteProductMultipleChoice(fragment);
        }

    private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment2(
        OfflineShoppingCartMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectProductManager(fragment, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartMultipleSelectPresenter());
      return fragment;
    }

    private CustomTypeDialogFragment injectCustomTypeDialogFragment2(CustomTypeDialogFragment fragment) {
      // A new flow type presenter is built per fragment from the finance and corporation managers.
      com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector.injectPresenter(fragment, new com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenterImpl(ApplicationComponentImpl.getCartManager(appComponent), ApplicationComponentImpl.getCorpDataManager(appComponent).get()));
      return fragment;
    }

        @Override
        public void injectFragment(ShareH5Fragment fragment) {
            injectShareH5(fragment);
        }

        @Override
        public void inject(OfflineProductListFragment fragment) {
            injectOfflineProductListFragment2(fragment);
        }

    /**
     * The presenter asks the same three providers the fragment uses. Whether the fragment and
     * presenter share one cart manager depends on that provider's scope, not on this method.
     */
    private com.cytatix.operator.biz.offline.product.OfflineProductPresenterImpl injectOfflineProductPresenter(
        com.cytatix.operator.biz.offline.product.OfflineProductPresenterImpl instance) {
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectOfflineProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector.injectOfflineDataManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.product.OfflineProductPresenterImpl offlineProductPresenter() {
      return injectOfflineProductPresenter(com.cytatix.operator.biz.offline.product.OfflineProductPresenterFactory.newInstance());
    }

        @Override
        public void inject(MaterialFragment fragment) {
            injectMaterialFragment2(fragment);
        }

        @Override
        public void injectFragment(MaterialOrderFragment fragment) {
            injectMaterialOrderFragment2(fragment);
        }

    private MaterialOrderFragment injectMaterialOrderFragment2(MaterialOrderFragment fragment) {
      com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragmentMembersInjector.injectPresenter(fragment, injectMaterialOrderPresenter(new com.cytatix.operator.biz.materialRequisition.order.MaterialOrderListPresenter()));
      return fragment;
    }

    private MaterialFragment injectMaterialFragment2(MaterialFragment fragment) {
      // A new material presenter is made for each injected fragment.
      com.cytatix.operator.biz.materialRequisition.material.MaterialFragmentMembersInjector.injectPresenter(fragment, injectMaterialPresenter(com.cytatix.operator.biz.materialRequisition.material.MaterialPresenterFactory.newInstance()));
      return fragment;
    }

    /**
     * Each inject method fills the fragment's fields in place and returns the same fragment, so
     * the caller can keep using the reference it passed in.
     */
    private OfflineProductListFragment injectOfflineProductListFragment2(
        OfflineProductListFragment fragment) {
      com.cytatix.operator.biz.offline.product.OfflineProductListFragmentMembersInjector.injectCartManager(fragment, appComponent.offlineOrderManagerProvider.get());
      // offlineProductPresenter() builds a fresh presenter on every call, so each fragment
      // injected here gets its own presenter. Two fragments never share one through this method.
      com.cytatix.operator.biz.offline.product.OfflineProductListFragmentMembersInjector.injectPresenter(fragment, offlineProductPresenter());
      return fragment;
    }

    /**
     * This is the product search list used inside stock counting. It takes a presenter and the
     * activity-level stock count provider, and nothing from the application component directly.
     */
    private StockCountSearchProductListFragment injectStockCountSearchProductList(
        StockCountSearchProductListFragment instance) {
      // This uses productListPresenter(), not the productListCommonPresenter() that
      // ProductListFragment2 receives. Swapping the two would hand this screen the other list's
      // presenter type.
      StockCountSearchProductListFragmentMembersInjector.injectPresenter(instance, productListPresenter());
      // This is the only dependency in the class taken from the activity component rather than the
      // application component. Fragments under the same activity component therefore get whatever
      // that component's getStockCountProvider returns for it.
      StockCountSearchProductListFragmentMembersInjector.injectPresenterProvider(instance, ActivityComponentImpl.getStockCountProvider(activityComponent));
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenterImpl injectOfflineShoppingCartPresenter(
        com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenterImpl instance) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectCartManager(instance, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectProductManager(instance, appComponent.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector.injectSaleManager(instance, appComponent.offlineCorpManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenterImpl offlineShoppingCartPresenter() {
      return injectOfflineShoppingCartPresenter(com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory.newInstance());
    }

        /**
         * The transfer order manager is obtained through the application component's accessor
         * method rather than a provider's get.
         */
        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment2(TransferOrderPlacingFragment fragment) {
            TransferOrderPlacingFragmentMembersInjector.injectWarehouseManager(fragment,
                    ApplicationComponentImpl.getTransferManager(appComponent));
            return fragment;
        }

    private StockCountFragment injectStockCount(StockCountFragment instance) {
      StockCountFragment_MembersInjector.injectStockManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      StockCountFragment_MembersInjector.injectPresenter(instance, stockCountListPresenter());
      return instance;
    }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenter stockCountListPresenter() {
      com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenter presenter = com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenterFactory.newInstance();
      com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenterMembersInjector.injectServiceManager(presenter, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return presenter;
    }

        @Override
        public void injectOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
            injectTransferOrderPlacingFragment2(fragment);
        }

    private OfflineShoppingCartFragment injectOfflineShoppingCartFragment2(
        OfflineShoppingCartFragment fragment) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectOfflineManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartPresenter());
      return fragment;
    }

        @Override
        public void inject(StockCountSearchProductListFragment fragment) {
            injectStockCountSearchProductList(fragment);
        }

        @Override
        public void inject(StockCountFragment fragment) {
            injectStockCount(fragment);
        }

        @Override
        public void inject(OfflineShoppingCartFragment fragment) {
            injectOfflineShoppingCartFragment2(fragment);
        }

    private DeliveryListFragment injectDeliveryList(DeliveryListFragment instance) {
      DeliveryListFragmentMembersInjector.injectHelper(instance, appComponent.appConfigProvider.get());
      DeliveryListFragmentMembersInjector.injectPresenter(instance, deliveryPresenter());
      DeliveryListFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return instance;
    }

        @Override
        public void injectFragment(SupplierListFragment fragment) {
            injectSupplierListFragment2(fragment);
        }

        @Override
        public void injectFragment(TransferOrderListFragment fragment) {
            injectTransferOrderListFragment2(fragment);
        }

    /**
     * This is the two-step pattern used by most presenters here: create with the factory, then
     * fill fields and return. Callers only ever receive the presenter after its fields are set.
     */
    private com.cytatix.operator.biz.delivery.DeliveryListPresenter deliveryPresenter() {
      com.cytatix.operator.biz.delivery.DeliveryListPresenter presenter = com.cytatix.operator.biz.delivery.DeliveryListPresenterFactory.newInstance();
      com.cytatix.operator.biz.delivery.DeliveryListPresenterMembersInjector.injectDeliveryManager(presenter, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      return presenter;
    }

        @Override
        public void inject(CopyProductListFragment fragment) {
            injectCopyProductListFragment2(fragment);
        }

        @Override
        public void inject(RepairOrderOperateFragment fragment) {
            injectRepairOrderOperateFragment2(fragment);
        }

        @Override
        public void injectReworkCartFragment(ReworkCartFragment fragment) {
            injectReworkCartFragment2(fragment);
        }

    private com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOperationPresenterImpl repairOrderOperatePresenter() {
      return new com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOperationPresenterImpl(ApplicationComponentImpl.getRepairManager(appComponent));
    }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter stockCommonPresenter() {
      return injectStockCommonPresenter(com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter injectStockCommonPresenter(
        com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter instance) {
      com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterMembersInjector.injectSessionManager2(instance, ApplicationComponentImpl.sessionManager2Provider(appComponent).get());
      com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterMembersInjector.injectSessionManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

        @Override
        public void inject(StockCommonFragment fragment) {
            injectStockCommonFragment2(fragment);
        }

    private com.cytatix.operator.biz.supplier.SupplierListPresenter supplierPresenter() {
      com.cytatix.operator.biz.supplier.SupplierListPresenter presenter = com.cytatix.operator.biz.supplier.SupplierListPresenterFactory.newInstance();
      com.cytatix.operator.biz.supplier.SupplierListPresenterMembersInjector.injectSupplierManager(presenter, appComponent.managerPrintManager());
      return presenter;
    }

        /**
         * Returns a fresh presenter on every call. The factory builds it and member injection runs
         * before it is handed out. Two fragments that ask for this presenter get two separate
         * instances and share no state through it.
         */
        private com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter transferOrderListPresenter() {
            com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter presenter = com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterFactory.create();
            com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector.injectWarehouseManager(presenter, appComponent.corporationManagerProvider.get());
            com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector.injectOrderManager(presenter, ApplicationComponentImpl.getTransferManager(appComponent));
            return presenter;
        }

    private StockCommonFragment injectStockCommonFragment2(StockCommonFragment fragment) {
      // stockCommonPresenter() creates the presenter by factory and then passes it through
      // injectStockCommonPresenter before the fragment sees it.
      com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragmentMembersInjector.injectCommonPresenter(fragment, stockCommonPresenter());
      return fragment;
    }

    private RepairOrderOperateFragment injectRepairOrderOperateFragment2(
        RepairOrderOperateFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderOperateFragment_MembersInjector.injectPresenter(fragment, repairOrderOperatePresenter());
      return fragment;
    }

    private SupplierListFragment injectSupplierListFragment2(SupplierListFragment fragment) {
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectDataManager(fragment, supplierPresenter());
      com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector.injectListManager(fragment, appComponent.corporationManagerProvider.get());
      return fragment;
    }

    private CopyProductListFragment injectCopyProductListFragment2(CopyProductListFragment fragment) {
      com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector.injectPresenter(fragment, copyProductListPresenter());
      return fragment;
    }

    private com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter copyProductListPresenter() {
      return injectCopyProductListPresenter(com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterFactory.provideInstance());
    }

        @Override
        public void inject(DeliveryListFragment fragment) {
            injectDeliveryList(fragment);
        }

    private TransferOrderListFragment injectTransferOrderListFragment2(
        TransferOrderListFragment fragment) {
      // The warehouse dialog is assigned before the presenter is built. Any presenter failure
      // happens after the fragment already holds the dialog.
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector.injectPresenter(fragment, transferOrderListPresenter());
      return fragment;
    }

    private ReworkCartFragment injectReworkCartFragment2(ReworkCartFragment fragment) {
      com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartMembersInjector.injectReworkCartPresenter(fragment, new com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartPresenterImpl(ApplicationComponentImpl.getProductManager(appComponent), ApplicationComponentImpl.getRepairManager(appComponent), ApplicationComponentImpl.getCorpDataManager(appComponent).get(), ApplicationComponentImpl.getUserManager(appComponent).get()));
      return fragment;
    }

        /**
         * The presenter helper runs first and completes the presenter's own member injection. Only
         * then is the presenter assigned to the fragment, so the fragment never holds a presenter
         * whose registry is still unset.
         */
        private StockOrderWarehousingFragment injectStockOrderWarehousingFragment2(StockOrderWarehousingFragment fragment) {
            StockOrderWarehousingFragment_MembersInjector.injectField(fragment, stockOrderWarehousingPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter stockOrderWarehousingPresenter() {
            com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter presenter = com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_Factory.newInstance();
            com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_MembersInjector.injectField(presenter, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
            return presenter;
        }

        @Override
        public void injectFragment(StockOrderWarehousingFragment fragment) {
            injectStockOrderWarehousingFragment2(fragment);
        }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineCustomerPresenter.
     */
    private OfflineCustomerListFragment injectOfflineCustomerList2(OfflineCustomerListFragment instance) {
      OfflineCustomerListFragmentMembersInjector.injectOfflineSaleManager(instance, ProvideOfflineWorkerFactory.create(ApplicationComponentImpl.appModule(appComponent)).getOfflineSaleManager());
      OfflineCustomerListFragmentMembersInjector.injectCustomerListPresenter(instance, offlineCustomerPresenter());
      return instance;
    }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineOrderPresenter.
     */
    private OfflineOrderListFragment injectOfflineOrderList2(OfflineOrderListFragment instance) {
      OfflineOrderListFragmentMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineOrderListFragmentMembersInjector.injectPresenter(instance, offlineOrderPresenter());
      return instance;
    }

        @Override
        public void inject(OfflineProductMultipleSelectFragment fragment) {
            injectOfflineProductMultipleSelectFragment2(fragment);
        }

        @Override
        public void inject(TransferShoppingCartFragment fragment) {
            injectTransferShoppingCartFragment2(fragment);
        }

    private com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter injectTransferShoppingCartPresenter(
        com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter instance) {
      // The page request is obtained from its factory per presenter and is not taken from the
      // application component. Paging state is therefore tied to this presenter, not shared
      // through the component.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferCartPresenterMembersInjector.injectRequest(instance,
          TransferShoppingCartPageRequest_Factory.newInstance());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferCartPresenterMembersInjector.injectOrderManager(instance, appComponent.warehouseManager());
      // The product manager is fetched through a static getter on the application component.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferCartPresenterMembersInjector.injectStockManager(instance, ApplicationComponentImpl.getProductManager(appComponent));
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferCartPresenterMembersInjector.injectCartManager(instance, appComponent.corporationManagerProvider.get());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferCartPresenterMembersInjector.injectLoginManager(instance, appComponent.sessionManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter offlineCustomerPresenter() {
      return injectOfflineCustomerPresenter(com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl offlineOrderPresenter() {
      com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl presenter = com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterFactory.newInstance();
      com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterMembersInjector.injectOfflineOrderManager(presenter, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterMembersInjector.injectSettingManager(presenter, ApplicationComponentImpl.getSettingManager(appComponent).get());
      com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterMembersInjector.injectAccountManager(presenter, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return presenter;
    }

        private TransferShoppingCartPresenter transferShoppingCartPresenter() {
            return injectTransferShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_Factory.newInstance());
        }

        @Override
        public void injectFragment(OfflineOrderListFragment fragment) {
            injectOfflineOrderList2(fragment);
        }

        @Override
        public void inject(OfflineCustomerListFragment fragment) {
            injectOfflineCustomerList2(fragment);
        }

    private TransferShoppingCartFragment injectTransferShoppingCartFragment2(
        TransferShoppingCartFragment fragment) {
      // transferShoppingCartPresenter() runs first and fully fills the presenter, including its
      // own warehouse manager. Only then does the fragment receive its warehouse manager and
      // dialog.
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectPresenter(fragment, transferShoppingCartPresenter());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectWarehouseManager(fragment, appComponent.warehouseManager());
      com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragmentMembersInjector.injectWarehouseDialog(fragment, appComponent.warehouseDialogProvider.get());
      return fragment;
    }

    private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment2(
        OfflineProductMultipleSelectFragment fragment) {
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineManager(fragment, appComponent.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectSecondaryManager(fragment, appComponent.offlineProductManagerProvider.get());
      // The presenter comes from its factory alone. No managers are filled into it here, so it
      // must not rely on injected fields.
      com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
          com.cytatix.operator.biz.offline.product.multipleSelect.MultipleSelectPresenter_Factory.newInstance());
      return fragment;
    }

    /**
     * The material manager is passed as getMaterialManager returns it, without get(), unlike most
     * managers in this class.
     */
    private AuxiliaryFragment injectAuxiliary(AuxiliaryFragment instance) {
      AuxiliaryFragmentMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      // A new AuxiliaryPresenter is created on every call, so each fragment instance owns its own
      // presenter. Re-injecting the same fragment swaps in a different presenter object.
      AuxiliaryFragmentMembersInjector.injectAuxiliaryPresenter(instance, new AuxiliaryPresenter());
      return instance;
    }

    private OfflineCustomerListPresenter injectOfflineCustomerPresenter(
        OfflineCustomerListPresenter instance) {
      OfflineCustomerListPresenterMembersInjector.injectOfflineSaleManager(instance, ProvideOfflineWorkerFactory.create(ApplicationComponentImpl.appModule(appComponent)).getOfflineSaleManager());
      OfflineCustomerListPresenterMembersInjector.injectCustomerSearchRepository(instance, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return instance;
    }

        /**
         * The presenter is taken straight from its factory and assigned as is. No member-injection
         * step runs on it here, unlike the presenters that pass through an inject helper in this
         * class.
         */
        private TransactionFlowFragment injectTransactionFlowFragment2(TransactionFlowFragment fragment) {
            TransactionFlowFragmentMembersInjector.injectPresenter(fragment,
                    com.cytatix.operator.biz.customer.financeflow.FinanceFlowPresenterFactory.create());
            return fragment;
        }

        @Override
        public void inject(AuxiliaryFragment fragment) {
            injectAuxiliary(fragment);
        }

        @Override
        public void injectFragment(TransactionFlowFragment fragment) {
            injectTransactionFlowFragment2(fragment);
        }

    /**
     * Constructor-built with the product, order and corporation managers, in that order.
     */
    private voice.VoiceProductPresenter speechPresenter() {
      return new voice.VoiceProductPresenter(ApplicationComponentImpl.getProductManager(appComponent), appComponent.orderManagerProvider.get(), appComponent.corporationManagerProvider.get());
    }

    private SpeechFragment injectSpeechFragment2(SpeechFragment fragment) {
      // Every speech fragment injection constructs a new speech presenter with fresh lookups of
      // its three managers.
      com.cytatix.operator.biz.sale.speech.SpeechFragment_MembersInjector.injectSpeechPresenter(fragment, speechPresenter());
      return fragment;
    }

        @Override
        public void injectSpeechFragment(SpeechFragment fragment) {
            injectSpeechFragment2(fragment);
        }
}

    /**
     * Builder for the view-model component. The application and retained-activity components are
     * fixed when the builder is created. The saved-state handle and the owner must both be set
     * through the setters before build.
     */
    private static final class FragmentCBuilderImpl implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
        private SavedStateHandle savedStateHandle;
        private dagger.hilt.android.ViewModelLifecycle owner;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private FragmentCBuilderImpl(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelSubcomponent build() {
            // Throws IllegalStateException when savedStateHandle was never called. The handle
            // is checked before the owner, so if both are missing the error reports the handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(owner, dagger.hilt.android.ViewModelLifecycle.class);
            // Each call creates a new component. Calling build twice on one builder gives two
            // separate components that share the same handle and owner objects.
            return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, owner);
        }

        @Override
        public FragmentCBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // A null handle is rejected here with a NullPointerException, at the point of the
            // mistake rather than later in build. Calling the setter again replaces the earlier
            // value, and the last one set wins.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public FragmentCBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle owner) {
            // Same rule as the handle: null fails at once, and a later call overwrites the stored
            // owner.
            this.owner = Preconditions.checkNotNull(owner);
            return this;
        }
    }

    /**
     * Builder for the per-fragment component. The three parent components are fixed at creation,
     * and the fragment has to be supplied before build.
     */
    private static final class FragmentComponentBuilder implements FragmentSubcomponent.FragmentSubcomponentBuilder {
        private Fragment fragment;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentSubcomponent build() {
            // Throws IllegalStateException if fragment was never called. A component is never
            // created without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new fragment component on every call. A second build over the same builder yields
            // another component bound to the same fragment.
            return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment fails here with a NullPointerException instead of surfacing during
            // injection. A later call replaces the stored fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for the activity component. The application and retained-activity components are
     * fixed at creation, and the activity must be set before build.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.ActivityBuilder {
        private Activity activity;
        private final ApplicationComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;

        private ActivityComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every call creates a separate activity component over the same two parent
            // components.
            return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null is rejected at once with a NullPointerException, and calling again overwrites
            // the activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Builds retained-activity components. It needs nothing beyond the application component, so
     * build has no required values to check and cannot fail for a missing setter.
     */
    private static final class ActivityComponentFactory implements FragmentComponent.FragmentBuilder {
        private final ApplicationComponentImpl singletonComponent;

        private ActivityComponentFactory(ApplicationComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public FragmentComponent build() {
            // A new retained component on each call, always tied to the one application component
            // this factory was given. The factory keeps no instance of its own.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }
}
