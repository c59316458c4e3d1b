/*
 * Lets the user choose cloud or local delivery printing and shows the current printer, template
 * and type. The stored type, 0 for cloud and 1 for local, is loaded in refreshSettingText and
 * decides which screen each row opens. Refreshing in onResume shows changes made on those screens
 * when the user returns.
 */
package com.cytatix.operator.biz.print.deliver

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.widget.BottomListDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickListeners
import javax.inject.Inject

@AndroidEntryPoint
class DeliverPrintSettingActivity : AppCompactMvpBindingActivity<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter>(), View.OnClickListener {

    companion object {

        /**
         * JvmStatic, so Java callers can use DeliverPrintSettingActivity.start(context).
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeliverPrintSettingActivity::class.java))
        }
    }

    @Inject
    lateinit var printManager: PrintManager

    @Inject
    lateinit var deliverPrintSettingPresenter: DeliverPrintSettingPresenter

    override fun initViews() {
    }

    override fun createBinding(): ActivityDeliverPrintSettingBinding =
        ActivityDeliverPrintSettingBinding.inflate(layoutInflater)


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_type -> showTypeDialog()
            // Only type 1 opens the local device screen; every other value, including the default
            // 0, opens cloud printer setup.
            R.id.rl_printer -> if (printerType == 1) {
                val intent = Intent(this, PrintDeviceActivity::class.java)
                intent.putExtra("setting_printer_type", 2)
                startActivity(intent)
            } else {
                CloudPrinterActivity.start(this, 3, true)
            }
            // printerType here is whatever refreshSettingText or the type dialog last set.
            R.id.rl_template -> DeliverPrintTemplateActivity.start(this, printerType)
        }
    }

    /**
     * Kept in step with the saved setting by refreshSettingText and the type dialog listener.
     */
    private var printerType = 0
    private var typeDialog: BottomListDialog<ListSelectBean>? = null
    override fun onResume() {
        super.onResume()
        refreshSettingText()
    }

    override fun afterInit() {
        // The activity handles clicks for all three rows itself and dispatches them by view id in
        // onClick.
        setClickListeners(this, binding.rlType, binding.rlTemplate, binding.rlPrinter)
    }

    override fun createPresenter(): DeliverPrintSettingPresenter? {
        return deliverPrintSettingPresenter
    }

    private fun refreshSettingText() {
        printerType = printManager.loadDeliverSettingType()
        // Any nonzero stored type is shown as local settings.
        if (printerType == 0) {
            // 云打印设置
            val template = printManager.loadDeliverCloudTemplate()
            val localPrinter = printManager.loadDeliverCloudPrinter()
            binding.rlPrinter.setSettingText(
                when {
                    localPrinter == null -> getString(R.string.no_setting)
                    // A cloud printer is labelled by its name, falling back to its device number
                    // when the name is empty.
                    !TextUtils.isEmpty(localPrinter.printerName) -> localPrinter.printerName
                    else -> localPrinter.deviceNo
                }
            )
            binding.rlTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
            binding.rlType.setSettingText(R.string.cloud_printer)
        } else {
            // 本地打印设置
            val template = printManager.loadDeliverTemplateType()
            val localPrinter = printManager.loadDeliverLocalPrinter()
            binding.rlPrinter.setSettingText(if (localPrinter == null) getString(R.string.no_setting) else localPrinter.name)
            binding.rlTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
            binding.rlType.setSettingText(R.string.local_printer)
        }
    }

    private fun showTypeDialog() {
        val cloudPrinter = ListSelectBean(getString(R.string.cloud_printer), printerType == 0, 0)
        val localPrinter = ListSelectBean(getString(R.string.local_printer), printerType == 1, 1)

        // The dialog and its listener are built on the first call and then reused, so the items'
        // checked flags come from printerType at that time.
        if (typeDialog == null) {
            typeDialog = BottomListDialog(
                this,
                listOf(cloudPrinter, localPrinter),
                getString(R.string.select_printer_type),
                R.style.BottomDialog
            )
            typeDialog?.setOnItemSelectListener { position, item ->
                printerType = item.count.toInt()
                printManager.saveDeliverSettingType(printerType)
                refreshSettingText()
            }
        }
        typeDialog?.show()
    }
}
