/*
 * Builds and filters the catalog of searchable settings entries. buildItems first reads the
 * current staff member, the corporation and product settings, the permissions and several flag
 * bits into local values. It then lists every entry with its title, its breadcrumb path under
 * R.string.setting, its target Activity and one optional way to open it: a view id to reach inside
 * that screen, or an intent factory. buildItems drops entries whose section the caller may not
 * open. searchItems then keeps those whose own visible lambda passes and whose text matches the
 * keyword. Nothing is cached, so every search reflects the settings current at that call.
 */
package com.cytatix.operator.biz.more.setting.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cytatix.operator.R
import com.cytatix.operator.biz.cloudstore.EditCloudStoreNoticeActivity
import com.cytatix.operator.biz.cloudstore.EditItemActivity
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity
import com.cytatix.operator.biz.cloudstore.ShowPriceActivity
import com.cytatix.operator.biz.cloudstore.ShowSaleActivity
import com.cytatix.operator.biz.jointmall.JointMallActivity
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity
import com.cytatix.operator.biz.more.setting.SettingActivity
import com.cytatix.operator.biz.more.setting.category.ProductCategoryActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr.CloudAttrSettingActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.mustpay.MustPayActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity
import com.cytatix.operator.biz.more.setting.moresetting.NumberDecimalActivity
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushActivity
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductActivity
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity
import com.cytatix.operator.biz.more.setting.process.route.ProcessRouteManagerActivity
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity
import com.cytatix.operator.biz.more.setting.salesetting.SaleOrderScanTypeActivity
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity
import com.cytatix.operator.biz.more.setting.specplaceorder.SpecPlaceOrderSettingActivity
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity
import com.cytatix.operator.biz.more.setting.warehousesetting.InventoryScanTypeActivity
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderCommonRemarkActivity
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivity
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity
import com.cytatix.operator.biz.print.FinanceTemplateActivity
import com.cytatix.operator.biz.print.PaperSizeActivity
import com.cytatix.operator.biz.print.PrintModeActivity
import com.cytatix.operator.biz.print.PrintProSettingsActivity
import com.cytatix.operator.biz.print.PrintSettingActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity
import com.cytatix.operator.biz.userinfo.about.AboutActivity
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity
import com.cytatix.operator.biz.userinfo.safe.BindAccountActivity
import com.cytatix.operator.biz.userinfo.safe.CheckAccountActivity
import com.cytatix.operator.biz.userinfo.safe.SafeActivity
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.Authority
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.SerializeUtils

/**
 * Holds no fields, so the singleton carries no state between searches. The only side effect in
 * this object is PrintSettingHelper.setTemplateType, called from createTemplateListIntent.
 */
object SettingSearchRepository {

    /**
     * Returns the entries that pass the section gate, in declaration order. Per-entry visible
     * lambdas are stored here but not evaluated; searchItems evaluates them later. Any entry added
     * to allItems must also fit the path-based rules in isItemVisible, or its section gate will
     * not apply.
     */
    private fun buildItems(context: Context): List<SettingSearchItem> {
        // Every corporation-level read below goes through this one manager. Values copied into
        // locals are snapshots taken now. Lambdas that read corporationManager.corporationSetting2
        // or corporationManager.corpRead again read whatever the manager holds when they run.
        val corporationManager = DIProvider.getShopManager().saleManager
        // corpRead supplies the version and feature checks (fast version, cloud, minor work order)
        // that most gates below combine.
        val corpRead = corporationManager.corpRead
        // This reference is captured by several lambdas. The data_crush and outstocktabtitle gates
        // read it, and the linkman factory serializes it into its Intent when invoked. Those
        // lambdas use this object even if the manager later holds a different one.
        val corporationSetting2 = corporationManager.corporationSetting2
        // Captured for the auxiliary_main_unit_ratio gate and serialized into the
        // user_defined_price Intent when that factory runs.
        val productSetting2 = corporationManager.productSetting2
        // Supplies the two module-flag checks below. The outstocktabtitle gate also calls it again
        // at invoke time.
        val settingsHelper = DIProvider.getSettingsHelper()
        // A double negative: true exactly when notBoss() returns false. The same boolean is passed
        // to isItemVisible twice, once for the customer section and once as canOpenDataSecurity.
        val isBoss = DIProvider.getStaffManager().currentStaff.notBoss().not()
        // Many rows are hidden when this is true. isFullVersion, isBossFullVersion and
        // hasCloudOrFast are all derived from it.
        val isFastVersion = corpRead.isFastVersion()
        // True if either holds. For example, a fast-version corporation without cloud gives true
        // here, and so does a full version with cloud. A full version without cloud gives false.
        val hasCloudOrFast = corpRead.isHasCloud() || corpRead.isFastVersion()
        // Common sale permission. It only matters combined with isBoss in the next line.
        val hasSalePermission = AuthorityUtils.hasCommonPermission(Authority.Flag.COMM_SALE)
        // Gates the top-level order_placing_setting row and, through isItemVisible, every entry
        // whose path contains order_placing_setting.
        val isBossWithSalePermission = isBoss && hasSalePermission
        // Gates the warehouse_setting row and every entry under the warehouse_setting path. A boss
        // on the fast version therefore sees none of them.
        val isBossFullVersion = isBoss && isFastVersion.not()
        // Gates the cloud_store_setting row and its whole subtree. Because hasCloudOrFast includes
        // the fast version, a fast-version boss without cloud still passes this gate. Individual
        // cloud rows may then require isHasCloud() themselves.
        val isBossWithCloud = isBoss && hasCloudOrFast
        // Gates the work_order_manage row and, in isItemVisible, every entry under that path,
        // including process and route managers, which have no lambda of their own.
        val isBossWithMinorWorkOrder = isBoss && corpRead.isHasMinorWorkOrder()
        // Gates the four top-level print rows directly. In isItemVisible it also gates every entry
        // whose path contains print_setting or one of those four titles.
        val hasPrintSettingPermission = AuthorityUtils.hasCommonPermission(Authority.Flag.COMM_PRINT_SETTING)
        // Required for the category rows, the specification row and the multi-spec storage
        // location row under product settings.
        val hasProductEditPermission = AuthorityUtils.hasProductPermission(Authority.Flag.PROD_EDIT)
        // Gates default_order_qty and scan_effect under order placing > order control. It does not
        // affect the cloud store's default_order_qty row.
        val hasOrderAuthority = AuthorityUtils.isOrderFunctionReady()
        // Read once here. Most warehouse and cloud stock rows depend on it, and the
        // cloud_warehouse and storage_location_manager gates combine it with the multi-store bit.
        val isModuleFlag1Set = settingsHelper.isModuleFlag1Set(corporationSetting2)
        // Only used together with isModuleFlag1Set, for the warehouse precedence_last_price row.
        val isModuleFlag2Set = settingsHelper.isModuleFlag2Set(corporationSetting2)
        // A Long bitmask copied once. The lambdas that test bit 4 re-read the flag from the
        // manager instead of using this copy.
        val departmentFlag = corporationSetting2.departmentFlag
        // Any non-zero result of the mask test means the bit is set. This gates customer_balance
        // and, combined with isCustomerReconciliation, the arrears-calculation row.
        val isOpenDebtBroughtForward = (departmentFlag and CorporationSetting.DepartmentFlag.CUSTOMER_BALANCE) != 0L
        // Tests the lowest bit of customerFlag. For example, a customerFlag of 5 (binary 101)
        // gives 5 and 1 = 1, which is true; 4 (binary 100) gives 0, which is false.
        val isCustomerReconciliation = (corporationSetting2.customerFlag and 1) != 0L
        // The MULTI_UNIT mask is converted to Long so it can be combined with the Long
        // productFlag. Only the change_unit_hold_discount row uses this snapshot; the auxiliary
        // ratio row repeats the test inside its lambda.
        val isEnableMultiUnit = (productSetting2.productFlag and ProductSetting.ProductFlag.MULTI_UNIT.toLong()) != 0L
        // Bit 4 of departmentFlag. Several lambdas below test the same bit on
        // corporationManager.corporationSetting2 when invoked. In searchItems that happens right
        // after this build, so they see the same value.
        val isOpenMultiStore = (departmentFlag and 4L) != 0L
        // The same staff object is captured by the account-row intent factories and the log_off
        // factory, so they act on the staff member current at build time.
        val staff = DIProvider.getStaffManager().currentStaff
        // Based on role equality, unlike isBoss, which uses notBoss(). Only the
        // multi_spec_storage_location gate uses it. The log_off gate repeats the role comparison
        // inline.
        val isOwner = staff.role == Staff.Role.ADMIN
        // Tests the mask 16384, which is 1 shl 14, on the captured corporationSetting2. Only the
        // combo_product row under product settings depends on it, together with isBoss and the
        // full version.
        val isMultipleSpecificationOpen = (corporationSetting2.departmentFlag and 16384L) != 0L
        // Only the four last-price rows under order placing > quoted price setting use it.
        val isFullVersion = !isFastVersion
        // The mask MULTI_PRICE is 1 shl 29. The multi-price row also needs canMultiPriceSetting,
        // while needMultiPriceAutoWrite on the next line checks the bit alone. So the auto-write
        // row can be listed while the multi-price row is not.
        val isMultiPriceEnabled = (corporationSetting2.departmentFlag.and(CorporationSetting.DepartmentFlag.MULTI_PRICE) != 0L) && AuthorityUtils.canMultiPriceSetting()
        val needMultiPriceAutoWrite = (corporationSetting2.departmentFlag and CorporationSetting.DepartmentFlag.MULTI_PRICE) != 0L
        // Read from corpSettingRead rather than from corporationSetting2. It gates the
        // open_scan_code_payment row.
        val isOpenOnlineCheckout = corporationManager.corpSettingRead.isOpenScanPay
        // Order here is the order of search results. Some titles appear more than once under
        // different paths, for example precedence_last_price under work orders, sale settings and
        // warehouse settings, and voice_broadcast at top level and under more. Each copy is a
        // separate entry with its own gate, so one keyword can return several.
        val allItems = listOf(
            createSearchItem(R.string.account_safe, SafeActivity::class.java, intArrayOf()),
            createItem(R.string.phone, SafeActivity::class.java, intArrayOf(R.string.account_safe), intentFactory = { createPhoneEntryIntent(it, staff) }),
            createItem(R.string.email, SafeActivity::class.java, intArrayOf(R.string.account_safe), intentFactory = { createAccountIntent(it, staff, false) }),
            createItem(R.string.we_chat, WeChatBindActivity::class.java, intArrayOf(R.string.account_safe), intentFactory = { createWeChatIntent(it, staff) }),
            createItem(R.string.password, SafeActivity::class.java, intArrayOf(R.string.account_safe), intentFactory = { createPasswordIntent(it, staff) }),
            createItem(R.string.log_off, LogOffActivity::class.java, intArrayOf(R.string.account_safe), visible = { staff.role == Staff.Role.ADMIN }, intentFactory = {
                Intent(it, LogOffActivity::class.java).putExtra("staff", SerializeUtils.serialize(staff))
            }),
            createSearchItem(R.string.data_security, DataSecurityActivity::class.java, intArrayOf(), visible = { isBoss }),
            createSearchItem(R.string.crop_manger, CorpMangerActivity::class.java, intArrayOf(), visible = { isBoss }),
            createSearchItem(R.string.staff_manager, StaffManagerListActivity::class.java, intArrayOf(), visible = { isBoss }),
            createSearchItem(R.string.shop_product_setting, ProductSettingActivity::class.java, intArrayOf()),
            createSearchItem(R.string.customer_setting, CustomerSettingActivity::class.java, intArrayOf(), visible = { isBoss }),
            createSearchItem(R.string.order_placing_setting, SaleSettingActivity::class.java, intArrayOf(), visible = { isBossWithSalePermission }),
            createSearchItem(R.string.warehouse_setting, WarehouseSettingActivity::class.java, intArrayOf(), visible = { isBossFullVersion }),
            createSearchItem(R.string.cloud_store_setting, CloudSettingActivity::class.java, intArrayOf(), visible = { isBossWithCloud }),
            createSearchItem(R.string.work_order_manage, WorkOrderManageActivity::class.java, intArrayOf(), visible = { isBossWithMinorWorkOrder }),
            createSearchItem(R.string.bills_printer_setting, PrintSettingActivity::class.java, intArrayOf(), visible = { hasPrintSettingPermission }),
            createSearchItem(R.string.electronic_billing_template_setting, ElectronicBillingTemplateSettingActivity::class.java, intArrayOf(), visible = { hasPrintSettingPermission }),
            createSearchItem(R.string.label_printer_setting, LabelPrintSettingActivity::class.java, intArrayOf(), visible = { hasPrintSettingPermission }),
            createSearchItem(R.string.deliver_surface_print_setting, DeliverPrintSettingActivity::class.java, intArrayOf(), visible = { hasPrintSettingPermission && !isFastVersion }),
            createSearchItem(R.string.more, MoreSettingActivity::class.java, intArrayOf()),
            createSearchItem(R.string.voice_broadcast, VoiceBroadcastActivity::class.java, intArrayOf(), visible = { isBoss }),
            createItemWithViewId(R.string.help_center, SettingActivity::class.java, R.id.sji_help_center, intArrayOf()),
            createSearchItem(R.string.about_kp, AboutActivity::class.java, intArrayOf()),
            createSearchItem(R.string.language, LanguageSettingActivity::class.java, intArrayOf()),
            createSearchItem(R.string.corporation_info, CorporationInfoActivity::class.java, intArrayOf(R.string.crop_manger), visible = { isBoss }),
            createSearchItem(R.string.store_manger, StoreMangerActivity::class.java, intArrayOf(R.string.crop_manger), visible = {
                isBoss && !isFastVersion && (corporationManager.corporationSetting2.departmentFlag and 4L) != 0L
            }),
            createSearchItem(R.string.multi_stock, WarehouseMangerActivity::class.java, intArrayOf(R.string.crop_manger), visible = {
                isBoss && !isFastVersion && (corporationManager.corporationSetting2.departmentFlag and 4L) != 0L
            }),
            createSearchItem(R.string.storage_location_manager, StorageLocationManagerActivity::class.java, intArrayOf(R.string.crop_manger), visible = {
                !isFastVersion && isModuleFlag1Set && (corporationManager.corporationSetting2.departmentFlag and 4L) != 0L
            }),
            createSearchItem(R.string.store_code_bind, StoreCodeListActivity::class.java, intArrayOf(R.string.crop_manger), visible = { hasCloudOrFast && !isFastVersion }),
            createSearchItem(R.string.port_manage, PortManagerActivity::class.java, intArrayOf(R.string.crop_manger), visible = { !isFastVersion && corporationManager.corpRead.isHasCloud() }),
            createItemWithViewId(R.string.open_pay, CorpMangerActivity::class.java, R.id.ll_open, intArrayOf(R.string.crop_manger), visible = { isBoss }),
            createSearchItem(R.string.data_crush, DataCrushActivity::class.java, intArrayOf(R.string.data_security), visible = { isBoss && corporationSetting2.departmentFlag != 0L }),
            createSearchItem(R.string.recover_product, RevertProductActivity::class.java, intArrayOf(R.string.data_security), visible = { isBoss }),
            createItemWithViewId(R.string.inventory_reset, DataSecurityActivity::class.java, R.id.sji_inventory_reset, intArrayOf(R.string.data_security), visible = { isBoss }),
            createSearchItem(R.string.process_manager, ProcessManagerActivity::class.java, intArrayOf(R.string.work_order_manage)),
            createSearchItem(R.string.process_route_manager, ProcessRouteManagerActivity::class.java, intArrayOf(R.string.work_order_manage, R.string.process_manager)),
            createSearchItem(R.string.common_work_order_remark, WorkOrderCommonRemarkActivity::class.java, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.show_product_name_on_report, WorkOrderManageActivity::class.java, R.id.rl_show_product_name, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.auxiliary_unit, WorkOrderManageActivity::class.java, R.id.rl_auxiliary_unit, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.precedence_last_price, WorkOrderManageActivity::class.java, R.id.rl_use_last_price, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.work_order_product_refresh, WorkOrderManageActivity::class.java, R.id.rl_product_refresh, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.work_order_rough_amount, WorkOrderManageActivity::class.java, R.id.rl_rough_amount, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.work_order_show_product_price, WorkOrderManageActivity::class.java, R.id.rl_show_product_price, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.sample_work_order, WorkOrderManageActivity::class.java, R.id.rl_sample_order, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.work_order_multi_sku, WorkOrderManageActivity::class.java, R.id.rl_multi_sku, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.work_order_completed_without_stock, WorkOrderManageActivity::class.java, R.id.rl_completed_without_stock, intArrayOf(R.string.work_order_manage)),
            createItemWithViewId(R.string.supplier_employee, WorkOrderManageActivity::class.java, R.id.rl_use_supplier_employee, intArrayOf(R.string.work_order_manage)),
            createItem(R.string.cloud_custom, CloudCustomActivity::class.java, intArrayOf(R.string.cloud_store_setting), visible = { isBoss }, intentFactory = {
                Intent(it, CloudCustomActivity::class.java).putExtra("cloud_custom_show_banner", false)
            }),
            createItem(R.string.cloud_shop_decoration, CloudCustomActivity::class.java, intArrayOf(R.string.cloud_store_setting), visible = { isBoss }, intentFactory = {
                Intent(it, CloudCustomActivity::class.java).putExtra("cloud_custom_show_banner", false).putExtra("anchor", "anchor_temp")
            }),
            createItem(R.string.joint_mall, JointMallActivity::class.java, intArrayOf(R.string.cloud_store_setting), visible = { corporationManager.corpRead.isHasCloud() }, intentFactory = {
                Intent(it, JointMallActivity::class.java)
            }),
            createSearchItem(R.string.announcement, EditCloudStoreNoticeActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.basic_info)),
            createItem(R.string.linkman, LinkManSettingActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.basic_info), intentFactory = {
                Intent(it, LinkManSettingActivity::class.java).putExtra("corporation_setting", SerializeUtils.serialize(corporationSetting2))
            }),
            createItem(R.string.cloud_warehouse, CloudWarehouseActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.basic_info), visible = {
                isModuleFlag1Set && (corporationManager.corporationSetting2.departmentFlag and 4L) != 0L
            }, intentFactory = {
                Intent(it, CloudWarehouseActivity::class.java).putExtra("can_modify", false).putExtra("isEdit", true)
            }),
            createSearchItem(R.string.show_price, ShowPriceActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.product_show)),
            createSearchItem(R.string.show_order_count, ShowSaleActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.product_show)),
            createSearchItem(R.string.show_attr, CloudAttrSettingActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.product_show)),
            createItemWithViewId(R.string.cloud_sort_hint, CloudSettingActivity::class.java, R.id.sj_sort_type, intArrayOf(R.string.cloud_store_setting, R.string.product_show)),
            createItemWithViewId(R.string.cloud_display_hint, CloudSettingActivity::class.java, R.id.sj_display_type, intArrayOf(R.string.cloud_store_setting, R.string.product_show)),
            createItemWithViewId(R.string.show_stock, CloudSettingActivity::class.java, R.id.ll_show_stock, intArrayOf(R.string.cloud_store_setting, R.string.product_show), visible = { isModuleFlag1Set }),
            createItem(R.string.stock_type, CloudStockTypeActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.product_show), visible = { isModuleFlag1Set }, intentFactory = {
                Intent(it, CloudStockTypeActivity::class.java).putExtra("isBan", false)
            }),
            createItemWithViewId(R.string.negative_inventory_handling, CloudSettingActivity::class.java, R.id.sji_stock_title, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { isModuleFlag1Set && !isFastVersion }),
            createItemWithViewId(R.string.no_stock_is_allowed_to_sell, CloudSettingActivity::class.java, R.id.sc_must_have_product, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { isModuleFlag1Set && !isFastVersion }),
            createItemWithViewId(R.string.no_stock_automatically_off_the_shelves, CloudSettingActivity::class.java, R.id.sc_auto_sold_out, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { isModuleFlag1Set && !isFastVersion }),
            createItemWithViewId(R.string.have_stock_auto_shelves, CloudSettingActivity::class.java, R.id.sc_auto_shelves, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { isModuleFlag1Set && !isFastVersion }),
            createSearchItem(R.string.lowest_placing_order_amount, EditItemActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.but_number_limit, CloudSettingActivity::class.java, R.id.rl_buy_number_limit, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.default_order_qty, CloudSettingActivity::class.java, R.id.ll_default_qty, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.buy_number_limit_by_spec, CloudSettingActivity::class.java, R.id.ll_buy_number_limit_by_spec, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.old_customer_last_price, CloudSettingActivity::class.java, R.id.ll_old_customer_board_price, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.use_balance_deduction, CloudSettingActivity::class.java, R.id.ll_balance_deduction, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { corporationManager.corpRead.isHasCloud() }),
            createItemWithViewId(R.string.use_point_deduction, CloudSettingActivity::class.java, R.id.ll_point_deduction, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { corporationManager.corpRead.isHasCloud() }),
            createItemWithViewId(R.string.point_deduction_ratio, CloudSettingActivity::class.java, R.id.sj_point_deduction_ratio, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { corporationManager.corpRead.isHasCloud() }),
            createSearchItem(R.string.must_pay, MustPayActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.order_control)),
            createItemWithViewId(R.string.default_delivery_method, CloudSettingActivity::class.java, R.id.sj_default_express_type, intArrayOf(R.string.cloud_store_setting, R.string.order_control)),
            createItemWithViewId(R.string.order_follow_name, CloudSettingActivity::class.java, R.id.sj_order_follow_name, intArrayOf(R.string.cloud_store_setting, R.string.order_control)),
            createItemWithViewId(R.string.buy_permissions, CloudSettingActivity::class.java, R.id.ll_purchase_limit, intArrayOf(R.string.cloud_store_setting, R.string.order_control), visible = { !isFastVersion }),
            createItem(R.string.shipping_config, ShippingConfigActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.order_control), intentFactory = {
                Intent(it, ShippingConfigActivity::class.java)
            }),
            createItemWithViewId(R.string.tourist_open, CloudSettingActivity::class.java, R.id.ll_tourist_purchased, intArrayOf(R.string.cloud_store_setting, R.string.other), visible = { !isFastVersion }),
            createItemWithViewId(R.string.cloud_store_entrance, CloudSettingActivity::class.java, R.id.sc_store_entrance, intArrayOf(R.string.cloud_store_setting, R.string.other), visible = { true }),
            createItemWithViewId(R.string.hide_order_remark, CloudSettingActivity::class.java, R.id.sc_hide_order_remark, intArrayOf(R.string.cloud_store_setting, R.string.other)),
            createItemWithViewId(R.string.allow_download_img, CloudSettingActivity::class.java, R.id.sc_download_img, intArrayOf(R.string.cloud_store_setting, R.string.other)),
            createItem(R.string.cloud_product_watermark, WatermarkActivity::class.java, intArrayOf(R.string.cloud_store_setting, R.string.other), visible = { true }, intentFactory = {
                Intent(it, WatermarkActivity::class.java).putExtra("can_modify", false)
            }),
            createSearchItem(R.string.goods_category, ProductCategoryActivity::class.java, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { hasProductEditPermission }),
            createItem(R.string.auxiliary_category, ProductCategoryActivity::class.java, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { hasProductEditPermission }, intentFactory = {
                Intent(it, ProductCategoryActivity::class.java).putExtra("categoryType", 2)
            }),
            createItemWithViewId(R.string.goods_number, ProductSettingActivity::class.java, R.id.sc_goods_number, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { isBoss }),
            createItemWithViewId(R.string.multiple_unit_new, ProductSettingActivity::class.java, R.id.sc_multiple_unit, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { isBoss }),
            createItemWithViewId(R.string.auxiliary_unit, ProductSettingActivity::class.java, R.id.ll_auxiliary_unit, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { isBoss && !isFastVersion }),
            createItemWithViewId(R.string.auxiliary_main_unit_ratio, ProductSettingActivity::class.java, R.id.sc_auxiliary_main_unit_ratio, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = {
                isBoss && !isFastVersion && (productSetting2.productFlag and ProductSetting.ProductFlag.MULTI_UNIT.toLong()) != 0L
            }),
            createSearchItem(R.string.property, ProductAttrSettingActivity::class.java, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = { isBoss }),
            createItem(R.string.goods_specification, SpecificationListActivity::class.java, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = {
                isBoss && hasProductEditPermission && isOpenMultiStore
            }, intentFactory = {
                Intent(it, SpecificationListActivity::class.java).putExtra("is_ban", false)
            }),
            createItemWithViewId(R.string.multi_spec_storage_location, ProductSettingActivity::class.java, R.id.sc_multi_spec_storage_location, intArrayOf(R.string.shop_product_setting, R.string.basic_info), visible = {
                isOwner && hasProductEditPermission && isOpenMultiStore
            }),
            createItemWithViewId(R.string.remember_last_product_info, ProductSettingActivity::class.java, R.id.sc_remember_last_product_info, intArrayOf(R.string.shop_product_setting, R.string.basic_info)),
            createItemWithViewId(R.string.batch_management, ProductSettingActivity::class.java, R.id.ll_batch_manager, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = { isBoss && !isFastVersion }),
            createItemWithViewId(R.string.expiration_date, ProductSettingActivity::class.java, R.id.sc_expiration_date, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = { isBoss && !isFastVersion }),
            createItemWithViewId(R.string.combo_product, ProductSettingActivity::class.java, R.id.sc_combo, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = {
                isBoss && isMultipleSpecificationOpen && !isFastVersion
            }),
            createItemWithViewId(R.string.sales_commissions, ProductSettingActivity::class.java, R.id.ll_sales_commissions, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = { isBoss && !isFastVersion }),
            createItemWithViewId(R.string.special_offer, ProductSettingActivity::class.java, R.id.ll_special_offer, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = { isBoss && !isFastVersion }),
            createSearchItem(R.string.default_unit_rule_hint, UnitRuleActivity::class.java, intArrayOf(R.string.shop_product_setting, R.string.business_related), visible = { isBoss && !isFastVersion }),
            createItemWithViewId(R.string.check_product_name, ProductSettingActivity::class.java, R.id.sc_check_product_name, intArrayOf(R.string.shop_product_setting), visible = { isBoss }),
            createItemWithViewId(R.string.save_the_same_article_number_to_remind, ProductSettingActivity::class.java, R.id.sc_same_no, intArrayOf(R.string.shop_product_setting), visible = { isBoss }),
            createItemWithViewId(R.string.save_same_barcode_to_remind, ProductSettingActivity::class.java, R.id.sc_same_barcode, intArrayOf(R.string.shop_product_setting), visible = { isBoss }),
            createItemWithViewId(R.string.product_search_show_history, ProductSettingActivity::class.java, R.id.sc_search_show_history, intArrayOf(R.string.shop_product_setting), visible = { isBoss }),
            createItem(R.string.user_defined_price, UserDefineActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), intentFactory = {
                Intent(it, UserDefineActivity::class.java).putExtra("product_setting", SerializeUtils.serialize(productSetting2))
            }),
            createSearchItem(R.string.multi_price, MultiPriceManagerActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), visible = { isMultiPriceEnabled }),
            createSearchItem(R.string.price_scale_setting, SalePriceScaleActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting)),
            createItemWithViewId(R.string.show_last_price, SaleSettingActivity::class.java, R.id.ll_show_last_price, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), visible = { isFullVersion }),
            createItemWithViewId(R.string.precedence_last_price, SaleSettingActivity::class.java, R.id.ll_precedence_last_price, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), visible = { isFullVersion }),
            createItemWithViewId(R.string.last_price_over_cost, SaleSettingActivity::class.java, R.id.ll_last_price_over_cost, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), visible = { isFullVersion }),
            createItemWithViewId(R.string.last_price_unit, SaleSettingActivity::class.java, R.id.ll_last_price_unit, intArrayOf(R.string.order_placing_setting, R.string.quoted_price_setting), visible = { isFullVersion }),
            createItemWithViewId(R.string.default_order_qty, SaleSettingActivity::class.java, R.id.ll_default_qty, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { hasOrderAuthority }),
            createSearchItem(R.string.scan_effect, SaleOrderScanTypeActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { hasOrderAuthority }),
            createSearchItem(R.string.spec_place_order, SpecPlaceOrderSettingActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.limited_price, SaleSettingActivity::class.java, R.id.ll_limited_price, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { !isFastVersion }),
            createItemWithViewId(R.string.change_unit_hold_discount, SaleSettingActivity::class.java, R.id.ll_change_unit_hold_discount, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { isEnableMultiUnit }),
            createItemWithViewId(R.string.select_product_in_page_search, SaleSettingActivity::class.java, R.id.sc_select_product_in_page_search, intArrayOf(R.string.order_placing_setting, R.string.order_control)),
            createItemWithViewId(R.string.multi_price_auto_write, SaleSettingActivity::class.java, R.id.sc_multi_price_auto_write, intArrayOf(R.string.order_placing_setting, R.string.order_control), visible = { needMultiPriceAutoWrite }),
            createSearchItem(R.string.receive_money_way, PayTypeActivity::class.java, intArrayOf(R.string.order_placing_setting, R.string.receive_money), visible = { !isFastVersion }),
            createItemWithViewId(R.string.eq_receivable, SaleSettingActivity::class.java, R.id.ll_eq_receivable, intArrayOf(R.string.order_placing_setting, R.string.receive_money), visible = { true }),
            createItemWithViewId(R.string.auto_use_customer_balance, SaleSettingActivity::class.java, R.id.ll_auto_use_customer_balance, intArrayOf(R.string.order_placing_setting, R.string.receive_money)),
            createItemWithViewId(R.string.open_scan_code_payment, SaleSettingActivity::class.java, R.id.ll_open_scan_code_payment, intArrayOf(R.string.order_placing_setting, R.string.receive_money), visible = { isOpenOnlineCheckout }),
            createItemWithViewId(R.string.outstocktabtitle, SaleSettingActivity::class.java, R.id.sc_stock_warning, intArrayOf(R.string.order_placing_setting, R.string.other), visible = {
                !isFastVersion && settingsHelper.isModuleFlag1Set(corporationSetting2) && !corporationManager.corpRead.isFastVersion()
            }),
            createItemWithViewId(R.string.default_order_handler, SaleSettingActivity::class.java, R.id.sc_default_order_handler, intArrayOf(R.string.order_placing_setting, R.string.other), visible = { true }),
            createItemWithViewId(R.string.number_reverse, SaleSettingActivity::class.java, R.id.sc_number_reverse, intArrayOf(R.string.order_placing_setting, R.string.other)),
            createItemWithViewId(R.string.repeat_draft_order_remind, SaleSettingActivity::class.java, R.id.sc_repeat_draft_order_remind, intArrayOf(R.string.order_placing_setting, R.string.other)),
            createSearchItem(R.string.copy_order_setting, CopyOrderSettingActivity::class.java, intArrayOf(R.string.order_detail, R.string.menu_location_setting)),
            createItemWithViewId(R.string.warehouse_master_switch, WarehouseSettingActivity::class.java, R.id.sc_master, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.fast_in_stock, WarehouseSettingActivity::class.java, R.id.sc_fast_in_stock, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.fast_stock_remind, WarehouseSettingActivity::class.java, R.id.sc_fast_in_stock_remind, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createSearchItem(R.string.out_warehouse_way, OutWarehouseWayActivity::class.java, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set && !corporationManager.corpRead.isFastVersion() }),
            createItemWithViewId(R.string.display_available_stock, WarehouseSettingActivity::class.java, R.id.sc_available_stock, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.lock_un_shipped, WarehouseSettingActivity::class.java, R.id.ll_lock_un_shipped, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.lock_draft, WarehouseSettingActivity::class.java, R.id.ll_lock_draft, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.supplier_management_switch, WarehouseSettingActivity::class.java, R.id.sc_supplier_management, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.precedence_last_price, WarehouseSettingActivity::class.java, R.id.ll_last_price, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set && isModuleFlag2Set }),
            createSearchItem(R.string.calculate_cost_way, CostSettingActivity::class.java, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set && !corporationManager.corpRead.isFastVersion() }),
            createItemWithViewId(R.string.entering_logistics, WarehouseSettingActivity::class.java, R.id.sc_entering_logistics, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.open_distribution, WarehouseSettingActivity::class.java, R.id.cl_distribution, intArrayOf(R.string.warehouse_setting), visible = { isModuleFlag1Set }),
            createItemWithViewId(R.string.stock_scan_effect, WarehouseSettingActivity::class.java, R.id.sj_scan_type, intArrayOf(R.string.warehouse_setting)),
            createSearchItem(R.string.inventory_scan_type, InventoryScanTypeActivity::class.java, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.negative_inventory_cannot_be_shipped, WarehouseSettingActivity::class.java, R.id.sc_cannot_send, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.remind_replenishment, WarehouseSettingActivity::class.java, R.id.ll_remind_replenishment, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.exclude_stock_hint, WarehouseSettingActivity::class.java, R.id.sc_exclude_stock, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.replenishment_reference, WarehouseSettingActivity::class.java, R.id.ll_replenishment_reference, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.freebie_tag, WarehouseSettingActivity::class.java, R.id.ll_freebie, intArrayOf(R.string.warehouse_setting)),
            createItemWithViewId(R.string.add_customer_quoted_price, CustomerSettingActivity::class.java, R.id.sji_add_customer, intArrayOf(R.string.customer_setting, R.string.quoted_price_manger)),
            createItemWithViewId(R.string.default_customer_quoted_price, CustomerSettingActivity::class.java, R.id.sji_default_customer, intArrayOf(R.string.customer_setting, R.string.quoted_price_manger)),
            createItemWithViewId(R.string.customer_balance, CustomerSettingActivity::class.java, R.id.rl_customer_balance, intArrayOf(R.string.customer_setting, R.string.other_manger), visible = { isOpenDebtBroughtForward && !isFastVersion }),
            createItemWithViewId(R.string.total_arrears_calculation_method, CustomerSettingActivity::class.java, R.id.sji_debt_calculate, intArrayOf(R.string.customer_setting, R.string.other_manger), visible = {
                isOpenDebtBroughtForward && isCustomerReconciliation && !isFastVersion
            }),
            createItemWithViewId(R.string.reconciliation, CustomerSettingActivity::class.java, R.id.rl_customer_finance, intArrayOf(R.string.customer_setting, R.string.other_manger), visible = { !isFastVersion }),
            createItemWithViewId(R.string.clear_debt, CustomerSettingActivity::class.java, R.id.rl_customer_clear_debt, intArrayOf(R.string.customer_setting, R.string.other_manger), visible = { !isFastVersion }),
            createSearchItem(R.string.customer_tag, CustomerTagActivity::class.java, intArrayOf(R.string.customer_setting), visible = { !isFastVersion }),
            createSearchItem(R.string.voice_broadcast, VoiceBroadcastActivity::class.java, intArrayOf(R.string.more), visible = { isBoss }),
            createSearchItem(R.string.currency_symbol, CurrencySettingActivity::class.java, intArrayOf(R.string.more), visible = { isBoss }),
            createItem(R.string.quantity_decimal, NumberDecimalActivity::class.java, intArrayOf(R.string.more), visible = { isBoss }, intentFactory = {
                Intent(it, NumberDecimalActivity::class.java)
            }),
            createItem(R.string.price_decimal, NumberDecimalActivity::class.java, intArrayOf(R.string.more), visible = { isBoss }, intentFactory = {
                Intent(it, NumberDecimalActivity::class.java)
            }),
            createItemWithViewId(R.string.clear_cache, MoreSettingActivity::class.java, R.id.sji_clear_cache, intArrayOf(R.string.more)),
            createItemWithViewId(R.string.off_line_create_order, MoreSettingActivity::class.java, R.id.sc_off_line, intArrayOf(R.string.more)),
            createItemWithViewId(R.string.use_ali_dns_server, MoreSettingActivity::class.java, R.id.sc_ali_dns, intArrayOf(R.string.more)),
            createItemWithViewId(R.string.help_prompt_button, MoreSettingActivity::class.java, R.id.sc_help_prompt_button, intArrayOf(R.string.more)),
            createItem(R.string.local_printer, PrintDeviceActivity::class.java, intArrayOf(R.string.print_setting), intentFactory = { Intent(it, PrintDeviceActivity::class.java) }),
            createItem(R.string.cloud_printer, CloudPrinterActivity::class.java, intArrayOf(R.string.print_setting), intentFactory = { Intent(it, CloudPrinterActivity::class.java) }),
            createSearchItem(R.string.pro_setting, PrintProSettingsActivity::class.java, intArrayOf(R.string.print_setting)),
            createItemWithViewId(R.string.receive_remote_print, PrintSettingActivity::class.java, R.id.ll_remote_print, intArrayOf(R.string.print_setting)),
            createItem(R.string.paper_width, PaperSizeActivity::class.java, intArrayOf(R.string.print_setting), intentFactory = { Intent(it, PaperSizeActivity::class.java) }),
            createItem(R.string.print_mode, PrintModeActivity::class.java, intArrayOf(R.string.print_setting), intentFactory = { Intent(it, PrintModeActivity::class.java) }),
            createItem(R.string.sale_order, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = { createTemplateListIntent(it, 1) }),
            createItem(R.string.stock_order, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = { createTemplateListIntent(it, 2) }),
            createItem(R.string.ship_order, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = { createTemplateListIntent(it, 3) }),
            createItem(R.string.pick_order, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = { createTemplateListIntent(it, 4) }),
            createItem(R.string.transfer_order, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = { createTemplateListIntent(it, 5) }),
            createItem(R.string.work_order_template, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), visible = {
                corporationManager.corpRead.isHasMinorWorkOrder()
            }, intentFactory = { createTemplateListIntent(it, 6) }),
            createItem(R.string.material_order_template, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), visible = { true }, intentFactory = {
                createTemplateListIntent(it, 7)
            }),
            createItem(R.string.repair_order_template, PrintTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), visible = {
                corporationManager.corpRead.isHasMinorWorkOrder()
            }, intentFactory = { createTemplateListIntent(it, 8) }),
            createItem(R.string.customer_finance_list, FinanceTemplateListActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = {
                Intent(it, FinanceTemplateListActivity::class.java)
            }),
            createItem(R.string.supplier_finance_list, FinanceTemplateActivity::class.java, intArrayOf(R.string.print_setting, R.string.template_setting), intentFactory = {
                Intent(it, FinanceTemplateActivity::class.java)
            }),
            createSearchItem(R.string.fei_e_template_setting, FeiEPrintSettingActivity::class.java, intArrayOf(R.string.print_setting, R.string.other_order_template_setting))
        )
        // Applies only the section gate, which depends on each entry's path. An entry hidden here
        // is never offered to searchItems, even if its own visible lambda would return true.
        return allItems.filter {
            // Receives only the booleans computed above, so the section decision uses the
            // build-time snapshot. isBoss fills both the isBoss and canOpenDataSecurity
            // parameters.
            isItemVisible(
                it,
                isBoss,
                isBossWithSalePermission,
                isBossFullVersion,
                isBossWithCloud,
                isBossWithMinorWorkOrder,
                hasPrintSettingPermission,
                isBoss
            )
        }
    }

    /**
     * Picks between the bind screen and the verify screen for the phone (fromAccountRow true) or
     * the email (false). A missing value leads to binding, a present but unverified value leads to
     * verifying, and a verified value leads to binding again with a different type code.
     */
    private fun createAccountIntent(context: Context, staff: Staff, fromAccountRow: Boolean): Intent {
        return if (fromAccountRow) {
            when {
                // Phone branch. For example, a null or empty staffPhone gives bind type 13. If a
                // phone is set but the PHONE_CHECKED bit is clear in staffStatus, the result is
                // check type 8. If the bit is set, the result is bind type 11.
                staff.staffPhone.isNullOrEmpty() -> createBindIntent(context, staff, 13)
                (staff.staffStatus and Staff.Status.PHONE_CHECKED) == 0L -> createCheckIntent(context, staff, 8)
                else -> createBindIntent(context, staff, 11)
            }
        } else {
            // Email branch, reached from the email row. It follows the same three cases using
            // staffEmail and the EMAIL_CHECKED bit.
            when {
                // For example, an empty email gives bind type 12, an unverified email gives check
                // type 9, and a verified email gives bind type 10.
                staff.staffEmail.isNullOrEmpty() -> createBindIntent(context, staff, 12)
                (staff.staffStatus and Staff.Status.EMAIL_CHECKED) == 0L -> createCheckIntent(context, staff, 9)
                else -> createBindIntent(context, staff, 10)
            }
        }
    }

    /**
     * The staff member travels as a serialized extra under "staff", and the chosen code travels
     * under "bind_account". The receiving screen reads both keys, so they must not change.
     */
    private fun createBindIntent(context: Context, staff: Staff, bindAccountType: Int): Intent {
        // The targeted Activity class is fixed: only the extras differ between phone and email
        // cases.
        return Intent(context, BindAccountActivity::class.java)
            .putExtra("staff", SerializeUtils.serialize(staff))
            .putExtra("bind_account", bindAccountType)
    }

    /**
     * Mirrors createBindIntent, but targets CheckAccountActivity and puts the code under
     * "check_account".
     */
    private fun createCheckIntent(context: Context, staff: Staff, checkAccountType: Int): Intent {
        // Serializes the staff member at the moment the factory runs, so the check screen sees the
        // captured staff object as it is then.
        return Intent(context, CheckAccountActivity::class.java)
            .putExtra("staff", SerializeUtils.serialize(staff))
            .putExtra("check_account", checkAccountType)
    }

    /**
     * Null and empty passwords are treated alike.
     */
    private fun createPasswordIntent(context: Context, staff: Staff): Intent {
        // No stored password means the staff member must set one, so SetPasswordActivity opens
        // with set_password 5.
        return if (staff.staffPassword.isNullOrEmpty()) {
            Intent(context, SetPasswordActivity::class.java).putExtra("set_password", 5)
        } else {
            // With a password present the check screen opens without extras.
            Intent(context, CheckPasswordActivity::class.java)
        }
    }

    /**
     * Admins land on the account-safety screen positioned at the phone row. Everyone else goes
     * straight to bind or verify through the phone branch of createAccountIntent.
     */
    private fun createPhoneEntryIntent(context: Context, staff: Staff): Intent {
        // Uses the same role comparison as isOwner and the log_off gate.
        return if (staff.role == Staff.Role.ADMIN) {
            // Routes through the shared helper, so the view id travels under the same extra key as
            // the WeChat fallback.
            createSafeIntent(context, R.id.ll_phone)
        } else {
            // Passing true selects the phone branch.
            createAccountIntent(context, staff, true)
        }
    }

    /**
     * Builds an Intent for the account-safety screen with the view id to reach placed under
     * "extra_setting_target_view_id".
     */
    private fun createSafeIntent(context: Context, targetViewId: Int): Intent {
        // The phone and WeChat entries use the same key, with ll_phone and sji_we_chat
        // respectively.
        return Intent(context, SafeActivity::class.java)
            .putExtra("extra_setting_target_view_id", targetViewId)
    }

    /**
     * Sets the type on the shared PrintSettingHelper instance before returning the Intent. This
     * side effect happens each time a template row's factory is invoked. Building the list only
     * stores the lambda. The rows pass types 1 through 8.
     */
    private fun createTemplateListIntent(context: Context, templateType: Int): Intent {
        // Mutates singleton state. The last invoked template row's type stays set until another
        // call changes it.
        PrintSettingHelper.getInstance().setTemplateType(templateType)
        // The type is also passed as an extra. billing and isTemp are both sent as false for every
        // template row.
        return Intent(context, PrintTemplateListActivity::class.java)
            .putExtra("template_type", templateType)
            .putExtra("billing", false)
            .putExtra("isTemp", false)
    }

    /**
     * Decides whether the WeChat row opens the binding flow or the account-safety screen. Binding
     * needs no existing open id and at least one verified contact.
     */
    private fun createWeChatIntent(context: Context, staff: Staff): Intent {
        // Null and empty open ids are treated alike, as not yet bound.
        return if (staff.wxOpenId.isNullOrEmpty()) {
            // Either verified bit is enough. For example, a staffStatus with only PHONE_CHECKED
            // passes, and one with neither bit falls through to the safety screen.
            if ((staff.staffStatus and Staff.Status.EMAIL_CHECKED) != 0L || (staff.staffStatus and Staff.Status.PHONE_CHECKED) != 0L) {
                // Opens binding with from_type 5.
                Intent(context, WeChatBindActivity::class.java).putExtra("from_type", 5)
            } else {
                // Without any verified phone or email, the user is sent to the safety screen at
                // the WeChat row instead.
                createSafeIntent(context, R.id.sji_we_chat)
            }
        } else {
            // Already bound: same destination as the unverified case.
            createSafeIntent(context, R.id.sji_we_chat)
        }
    }

    /**
     * Public entry point. Every call rebuilds the whole list, so changes to role, permissions or
     * settings apply to the next search without any invalidation. The result keeps the declaration
     * order of allItems.
     */
    fun searchItems(context: Context, keyword: String): List<SettingSearchItem> {
        // The && short-circuits, so matchesKeyword only runs for entries whose visible lambda
        // returned true. The lambdas run here, after the build, and those that re-read the manager
        // see its state at this moment.
        return buildItems(context).filter { item ->
            item.visible.invoke() && item.matchesKeyword(context, keyword)
        }
    }

    /**
     * Decides by the item's path whether the section it belongs to may be shown.
     */
    private fun isItemVisible(
        item: SettingSearchItem,
        isBoss: Boolean,
        isBossWithSalePermission: Boolean,
        isBossFullVersion: Boolean,
        isBossWithCloud: Boolean,
        isBossWithMinorWorkOrder: Boolean,
        hasPrintSettingPermission: Boolean,
        canOpenDataSecurity: Boolean,
    ): Boolean {
        // The first matching branch wins, so order matters when a path contains several section
        // titles. For example, [setting, customer_setting, other_manger, customer_balance] stops
        // at the customer branch and returns isBoss.
        return when {
            // Product-settings entries always pass this gate. Their rows rely entirely on their
            // own visible lambdas, and the top-level row has none.
            item.pathRes.contains(R.string.shop_product_setting) -> true
            // Covers the top-level customer_setting row too, because its own title is part of its
            // path.
            item.pathRes.contains(R.string.customer_setting) -> isBoss
            // For example, [setting, order_placing_setting, receive_money, eq_receivable] returns
            // isBossWithSalePermission, even though the row's own lambda is always true.
            item.pathRes.contains(R.string.order_placing_setting) -> isBossWithSalePermission
            // A fast-version boss fails here, so warehouse rows without a version check of their
            // own are still hidden on the fast version.
            item.pathRes.contains(R.string.warehouse_setting) -> isBossFullVersion
            // Every entry under the cloud store path needs isBoss and either cloud or the fast
            // version.
            item.pathRes.contains(R.string.cloud_store_setting) -> isBossWithCloud
            // Process, route and remark entries have no lambda, so this is their only gate besides
            // the keyword.
            item.pathRes.contains(R.string.work_order_manage) -> isBossWithMinorWorkOrder
            // Any of these five titles in the path selects the print permission. The template and
            // printer entries sit under print_setting, which has no top-level row of its own.
            item.pathRes.contains(R.string.print_setting) ||
                item.pathRes.contains(R.string.bills_printer_setting) ||
                item.pathRes.contains(R.string.electronic_billing_template_setting) ||
                item.pathRes.contains(R.string.label_printer_setting) ||
                item.pathRes.contains(R.string.deliver_surface_print_setting) -> hasPrintSettingPermission
            // buildItems passes isBoss here, so data-crush, product recovery and inventory reset
            // need the boss role from both this gate and their lambdas.
            item.pathRes.contains(R.string.data_security) -> canOpenDataSecurity
            else -> true
        }
    }

    /**
     * Builds an entry that may carry an intent factory but no view id. Its path always starts with
     * R.string.setting and ends with the entry's own title.
     */
    private fun createItem(
        titleRes: Int,
        targetActivity: Class<out Activity>,
        parents: IntArray,
        visible: () -> Boolean = { true },
        intentFactory: ((Context) -> Intent)? = null,
    ): SettingSearchItem {
        // The path doubles as the breadcrumb and as the key that isItemVisible inspects.
        return SettingSearchItem(
            titleRes = titleRes,
            pathRes = if (parents.isEmpty()) {
                // Top-level entry. For example, about_kp gets the path [setting, about_kp].
                intArrayOf(R.string.setting, titleRes)
            } else {
                // The spread copies the parents in order between the root and the title. For
                // example, process_route_manager with parents [work_order_manage, process_manager]
                // becomes [setting, work_order_manage, process_manager, process_route_manager].
                intArrayOf(R.string.setting, *parents, titleRes)
            },
            targetActivity = targetActivity,
            visible = visible,
            intentFactory = intentFactory
        )
    }

    /**
     * Like createItem, but the entry carries the view id to reach inside targetActivity and never
     * has an intent factory.
     */
    private fun createItemWithViewId(
        titleRes: Int,
        targetActivity: Class<out Activity>,
        targetViewId: Int,
        parents: IntArray,
        visible: () -> Boolean = { true },
    ): SettingSearchItem {
        // Only targetViewId differs from createItem's construction. The path rules are identical,
        // so section gating behaves the same.
        return SettingSearchItem(
            titleRes = titleRes,
            pathRes = if (parents.isEmpty()) {
                // For example, help_center with no parents gets [setting, help_center] and keeps
                // R.id.sji_help_center as its target.
                intArrayOf(R.string.setting, titleRes)
            } else {
                // For example, clear_cache under more becomes [setting, more, clear_cache].
                intArrayOf(R.string.setting, *parents, titleRes)
            },
            targetActivity = targetActivity,
            targetViewId = targetViewId,
            visible = visible
        )
    }

    /**
     * The plain variant: an entry with neither a view id nor an intent factory, which only names
     * the target Activity.
     */
    private fun createSearchItem(
        titleRes: Int,
        targetActivity: Class<out Activity>,
        parents: IntArray,
        visible: () -> Boolean = { true },
    ): SettingSearchItem {
        // Passes a copy of parents and an explicit null factory. createItem then builds a fresh
        // path array from that copy, so the caller's array is never stored in the entry.
        return createItem(
            titleRes = titleRes,
            targetActivity = targetActivity,
            parents = parents.copyOf(),
            visible = visible,
            intentFactory = null
        )
    }
}
