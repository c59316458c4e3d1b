/*
 * A settings screen for electronic bill printing. It shows the paper size, the template names for
 * each table and the order style, and each row opens a screen for changing that choice. Which rows
 * appear depends on fast-version mode, authorities, warehouse and branch settings, and the bill
 * type. initView reloads the labels on every resume. The order-style row asks for storage
 * permission, then fetches cloud store templates and shows a preview of one of them.
 */
package com.cytatix.operator.biz.print

import android.text.TextUtils
import android.view.View
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity
import com.cytatix.operator.databinding.ActivityElectronicBillingTemplateSettingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.pojo.WebPrintBase64Res
import com.cytatix.operator.pojo.WebPrinter
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NoOpHelper
import com.cytatix.operator.utils.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionRequester
import app.core.view.hide
import javax.inject.Inject

/**
 * 电子账单设置
 */
@AndroidEntryPoint
class ElectronicBillingTemplateSettingActivity : Hilt_ElectronicBillingTemplateSettingActivity<ActivityElectronicBillingTemplateSettingBinding>(), View.OnClickListener {
    /**
     * Starts at 4 and is replaced from printManager in initView. initViews uses it for
     * showStockAndDeliveryBill, so that check sees whatever value billType holds when initViews
     * runs.
     */
    private var billType = 4
    private var fastVersion: Boolean = false

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var printManager: PrintManager

    override fun initViews() {
        fastVersion = corporationManager.getCorpRead().isFastVersion()

        // In fast version the stock-order, delivery and transfer billing rows and the stock and
        // transfer table rows are hidden. Paper size, order table and order style stay visible.
        if (fastVersion) {
            binding.rlStockOrderElectronicBilling.hide()
            binding.rlDeliveryElectronicBilling.hide()
            binding.rlTransferElectronicBilling.hide()
            binding.sjStockOrderTable.hide()
            binding.sjTransferTable.hide()
        } else {
            // Delivery billing can only show for bill types 3, 4, 5 and 6. Any other value hides
            // it.
            val showStockAndDeliveryBill: Boolean = when (billType) {
                4, 3, 6, 5 -> true
                else -> false
            }
            val multipleWarehouse = corporationManager.corporation2.isUltimate
            // Needs delivery authority and the 0x80 bit of productFlag. For example, a flag of
            // 0x81 passes the bit test and 0x01 fails it.
            val showDelivery =
                if (AuthorityUtils.isDeliveryAllowed() && corporationManager.productSetting2.productFlag and 0x80L != 0L) {
                    true
                } else {
                    false
                }
            binding.rlStockOrderElectronicBilling.visibility = if (multipleWarehouse) View.VISIBLE else View.GONE
            // The delivery row needs all three conditions: isUltimate, showDelivery and a
            // qualifying bill type.
            binding.rlDeliveryElectronicBilling.visibility = if (multipleWarehouse && showDelivery && showStockAndDeliveryBill) View.VISIBLE else View.GONE
            // The transfer billing row needs isUltimate, isCloudPrintEnabled and a bill type other
            // than 2.
            val showTransferOrder = if (multipleWarehouse && isCloudPrintEnabled && billType != 2) {
                true
            } else {
                false
            }
            binding.rlTransferElectronicBilling.visibility = if (showTransferOrder) View.VISIBLE else View.GONE

            // Outside fast version the stock table row is always shown, and the transfer table row
            // follows isCloudPrintEnabled.
            binding.sjStockOrderTable.visibility = View.VISIBLE
            binding.sjTransferTable.visibility = if (isCloudPrintEnabled) View.VISIBLE else View.GONE
        }
    }

    override fun afterInit() {
        // Passes all eight rows to setClickListeners with this activity as the listener, including
        // rows that initViews hid.
        setClickListeners(this,
                binding.rlPaperSize,
                binding.sjOrderTable,
                binding.sjStockOrderTable,
                binding.sjTransferTable,
                binding.sjOrderStyle,
                binding.rlStockOrderElectronicBilling,
                binding.rlDeliveryElectronicBilling,
                binding.rlTransferElectronicBilling
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_paper_size -> {
                PaperSizeActivity.start(hostActivity, false, false, true)
            }

            R.id.sj_order_table -> {
                // Each table row writes its template type into the PrintSettingHelper singleton
                // before opening the list with the same type, so the helper and the list screen
                // agree.
                PrintSettingHelper.getInstance().setTemplateType(16)
                PrintTemplateListActivity.start(hostActivity, 16)
            }

            R.id.sj_stock_order_table -> {
                // The stock and transfer tables force media size 4. This matches initView, which
                // looks up their names at size 4, while the order table uses billType.
                PrintSettingHelper.getInstance().setMediaSize(4)
                PrintSettingHelper.getInstance().setTemplateType(22)
                PrintTemplateListActivity.start(hostActivity, 22)
            }

            R.id.sj_transfer_table -> {
                PrintSettingHelper.getInstance().setMediaSize(4)
                PrintSettingHelper.getInstance().setTemplateType(23)
                PrintTemplateListActivity.start(hostActivity, 23)
            }

            R.id.rl_stock_order_electronic_billing -> {
                PrintSettingHelper.getInstance().setTemplateType(3)
                // Billing rows open the list through startWithBilling with true. Their labels come
                // from the corp settings, not from printManager templates.
                PrintTemplateListActivity.startWithBilling(hostActivity, 3, true)
            }

            R.id.rl_delivery_electronic_billing -> {
                PrintSettingHelper.getInstance().setTemplateType(5)
                PrintTemplateListActivity.startWithBilling(hostActivity, 5, true)
            }

            R.id.rl_transfer_electronic_billing -> {
                PrintSettingHelper.getInstance().setTemplateType(4)
                PrintTemplateListActivity.startWithBilling(hostActivity, 4, true)
            }

            R.id.sj_order_style -> {
                // Sets template type 0 and then asks for permission. The preview appears only
                // after the permission is granted and the template fetch finishes.
                NoOpHelper.trackPageEnd("Set_OnlineStore_BilltypeClick")
                PrintSettingHelper.getInstance().setTemplateType(0)
                requestStoragePermission()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so names chosen in screens opened from onClick are shown on
        // return. Row visibility is not recomputed here.
        initView()
    }

    private fun requestStoragePermission() {
        // Only allGranted decides the outcome. The other two callback arguments are ignored.
        PermissionRequester.of(this).permissions(*PermissionUtils.storagePermissions()).request { allGranted, _, _ -> onPermissionResult(allGranted) }
    }

    private fun initView() {
        billType = printManager.loadElectronicBillingSize()
        // The stored bill size is also pushed into the helper's media size, so later order-table
        // choices use it.
        PrintSettingHelper.getInstance().setMediaSize(billType)
        binding.rlPaperSize.setSettingText(
            PrintSettingHelper.getInstance().getMmSizeName(hostActivity, billType, getString(R.string.print_paper))
        )

        // The order table name is looked up as type 16 at the current billType. A missing template
        // leaves the label empty.
        var template = printManager.loadTemplateByType(16, billType)
        if (template != null) {
            binding.sjOrderTable.setSettingText(template.name)
        } else {
            binding.sjOrderTable.setSettingText("")
        }

        template = printManager.loadTemplateByType(22, 4)
        binding.sjStockOrderTable.setSettingText(template?.name ?: "")

        template = printManager.loadTemplateByType(23, 4)
        binding.sjTransferTable.setSettingText(template?.name ?: "")

        // A style of 1 shows the horizontal text. Any other value shows the vertical text.
        binding.sjOrderStyle.setSettingText(
            getString(if (corporationManager.getCorpSettingRead().cloudStoreTemplateStyle == 1) R.string.horizontal_orientation else R.string.vertical_orientation)
        )

        val stockElectronicTemplateName = corporationManager.getCorpSettingRead().stockElectronicTemplateName
        // TextUtils.isEmpty is true for both null and "", so a null template name is shown as an
        // empty label.
        binding.rlStockOrderElectronicBilling.setSettingText(
            if (TextUtils.isEmpty(stockElectronicTemplateName)) {
                ""
            } else {
                stockElectronicTemplateName
            }
        )

        val deliveryElectronicTemplateName = corporationManager.getCorpSettingRead().deliveryElectronicTemplateName
        binding.rlDeliveryElectronicBilling.setSettingText(
            if (TextUtils.isEmpty(deliveryElectronicTemplateName)) {
                ""
            } else {
                deliveryElectronicTemplateName
            }
        )

        val transferElectronicTemplateName = corporationManager.getCorpSettingRead().transferElectronicTemplateName
        binding.rlTransferElectronicBilling.setSettingText(
            if (TextUtils.isEmpty(transferElectronicTemplateName)) {
                ""
            } else {
                transferElectronicTemplateName
            }
        )
    }

    private fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            showToast("")
            // TemplateListCallback carries on after the fetch and calls printTemplatePreview.
            addDisposable(printManager.getCloudStoreTemplates(TemplateListCallback(this)))
        } else {
            showToastRes(R.string.external_storage_error)
        }
    }

    private fun printTemplatePreview(template: PrintTemplate?) {
        // A null template does nothing here, so on the error path the only visible effect is
        // hideKeyboard.
        template?.run {
            val webPrinter = WebPrinter()
            // The preview request uses the current staff, corp, template and locale, with the
            // fixed orderId 999L and the printer "cloud_screenshots".
            webPrinter.staffId = SessionManager.getInstance().staffId
            webPrinter.corpId = SessionManager.getInstance().session.corpId
            webPrinter.orderId = 999L
            webPrinter.templateId = template.templateId
            webPrinter.language = LanguageUtils.getLocaleCode()
            webPrinter.printer = "cloud_screenshots"

            addDisposable(printManager.getOrderPicJson(webPrinter, object : Callback<WebPrintBase64Res> {
                override fun onSuccess(res: WebPrintBase64Res) {
                    // hideKeyboard runs once the preview has been shown asynchronously, or
                    // straight away in onError.
                    PrintSettingHelper.getInstance().showPreviewAsync(hostActivity, res, template) {
                        hideKeyboard()
                    }
                }

                override fun onError(e: Throwable) {
                    hideKeyboard()
                }
            }))
        }
    }

    /**
     * Evaluated on every access. It is true only when transfer is allowed, branches are enabled
     * and there are multiple warehouses.
     */
    private val isCloudPrintEnabled: Boolean
        get() = (AuthorityUtils.isTransferAllowed() && corporationManager.isBranchEnabled()
                && corporationManager.hasMultipleWarehouses())

    /**
     * Holds the activity so it can reach its managers and its private preview method. onSuccess
     * ignores the returned list and previews printManager's a4Template when the style is 1,
     * otherwise smallTemplate.
     */
    private class TemplateListCallback internal constructor(private val activity: ElectronicBillingTemplateSettingActivity) : Callback<List<PrintTemplate>> {

        override fun onSuccess(res: List<PrintTemplate>) {
            val template = if (activity.corporationManager.getCorpSettingRead().cloudStoreTemplateStyle == 1) activity.printManager.a4Template else activity.printManager.smallTemplate
            activity.printTemplatePreview(template)
        }

        override fun onError(e: Throwable) {
            activity.hideKeyboard()
            activity.printTemplatePreview(null)
        }
    }

    override fun createBinding(): ActivityElectronicBillingTemplateSettingBinding {
        return ActivityElectronicBillingTemplateSettingBinding.inflate(layoutInflater)
    }
}
