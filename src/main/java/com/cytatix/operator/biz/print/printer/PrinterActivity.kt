/*
 * Settings screen for printing one kind of order. The user picks a cloud or local printer, paper
 * size, print mode and order template, and the screen returns whether cloud printing was chosen.
 * start() launches it with a template_type extra, which initData reads into templateType.
 * initViews sets up the tabs, the row title and the paper size. Each onResume reloads the printers
 * and template from PrintManager and redraws the rows, so changes made in the settings screens it
 * opens show on return. printerType is set by the tab bar and decides which rows are visible and
 * which printer the print button needs.
 */
package com.cytatix.operator.biz.print.printer

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.PaperSizeActivity
import com.cytatix.operator.biz.print.PrintModeActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity
import com.cytatix.operator.databinding.ActivityPrinterBinding
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.CloudPrinter
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.pojo.Printer
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.OneButtonDialog
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.isVisibleOrGone
import javax.inject.Inject

@AndroidEntryPoint
class PrinterActivity : Hilt_PrinterActivity<ActivityPrinterBinding, PrinterViewModel>(), View.OnClickListener {
    @Inject
    lateinit var printManager: PrintManager

    @Inject
    lateinit var printerPresenter: PrinterViewModel

    // 0：云打印，1：本地打印
    private var printerType = 0
    /**
     * The next three fields are filled in onResume and read by init and by the print-button
     * checks.
     */
    private var template: PrintTemplate? = null
    private var localPrinter: Printer? = null
    private var cloudPrinter: CloudPrinter? = null
    /**
     * Stays -1 when the launching intent has no template_type extra.
     */
    private var templateType: Int = -1

    override fun createPresenter(): PrinterViewModel = printerPresenter

    override fun createBinding(): ActivityPrinterBinding = ActivityPrinterBinding.inflate(layoutInflater)


    /**
     * With no cloud printer the row shows the no-setting text. Otherwise it shows printerName, or
     * deviceNo when the name is empty.
     */
    private fun init() {
        binding.rlCloudPrinter.apply {
            setSettingText(when (cloudPrinter) {
                //没有设置
                null -> getString(R.string.no_setting)
                else -> {
                    //有名称，显示名称，没有就显示设备编码
                    if (!TextUtils.isEmpty(cloudPrinter?.printerName)) cloudPrinter?.printerName else cloudPrinter?.deviceNo
                }
            })
        }
        if (localPrinter == null) {
            binding.rlLocalPrinter.setSettingText(R.string.no_setting)
            binding.rlPrintMode.setSettingText(getString(R.string.image_mode_first))
        } else {
            binding.rlLocalPrinter.setSettingText(localPrinter?.name)
            // Mode 0 shows text-first, and any other mode shows image-first. Image-first is also
            // shown when no local printer is set.
            binding.rlPrintMode.setSettingText(getString(if (localPrinter?.mode == 0) R.string.text_mode_first else R.string.image_mode_first))
        }
        binding.rlPaperSize.setSettingText(PrintSettingHelper.getInstance().getMmSizeName(hostActivity, PrintSettingHelper.getInstance().mediaSize, getString(R.string.print_paper)))
        binding.rlOrderTemplate.setSettingText(if (template != null) template?.name else "")
    }

    private fun openTemplateList() {
        // The type is both stored on the shared helper and passed to the list screen.
        PrintSettingHelper.getInstance().templateType = templateType
        PrintTemplateListActivity.startWithOptions(hostActivity, templateType, false, true)
    }

    /**
     * Tab 0 shows only the cloud row. Tab 1 shows the local printer row and the print mode row.
     */
    private fun updateViewVisibility() {
        binding.rlCloudPrinter.isVisibleOrGone = printerType == 0
        binding.rlLocalPrinter.isVisibleOrGone = printerType == 1
        binding.rlPrintMode.isVisibleOrGone = printerType == 1
    }

    override fun afterInit() {
        setClickListeners(this, binding.rlCloudPrinter, binding.rlLocalPrinter, binding.rlPaperSize,
                binding.rlPrintMode, binding.rlOrderTemplate, binding.tvPrint)
        binding.simpleTextActionBar.setRightOnClickListener {
            val dialog = OneButtonDialog.Builder().setTitle(getString(R.string.printer_hint)).build(hostActivity)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
        // The position maps straight onto printerType: 0 is cloud and 1 is local, matching the
        // title order set in initViews.
        binding.kpSlidingTabLayout.setListener { position ->
            printerType = position
            updateViewVisibility()
        }
    }

    override fun initData() {
        templateType = intent.getIntExtra("template_type", -1)
        // With no type given, loading is hidden here and the default state is left in place.
        if (templateType == -1) {
            hideLoading();
        }
    }

    override fun initViews() {

        // Any type other than 0 gets the blue button and tab style.
        if (templateType != 0) {
            binding.tvPrint.setBackgroundResource(R.drawable.selector_blue_radius)
            binding.kpSlidingTabLayout.setBlue(true)
        }

        binding.kpSlidingTabLayout.setTitles(arrayOf(getString(R.string.cloud_print), getString(R.string.local_printer)))


        // Without function 8 the screen opens on the local tab, and printerType is changed to
        // match.
        if (!SessionManager.getInstance().hasFunction(8)) {
            printerType = 1
            binding.kpSlidingTabLayout.setCurrentTab(1)
        }

        // The row title depends on the order type: 3, 5, 0 and 4 each have their own label, and
        // any other type gets an empty title.
        binding.rlOrderTemplate.title = when (templateType) {
            3 -> getString(R.string.stock_order)
            5 -> getString(R.string.ship_order)
            0 -> getString(R.string.sale_order)
            4 -> getString(R.string.transfer_order)
            else -> ""
        }

        updateViewVisibility()

        //使用云打印模版尺寸
        printManager.setUseCloudSize(true)
        // The helper's mediaSize is later used by onResume to look up the current template.
        PrintSettingHelper.getInstance().mediaSize = printManager.templateSize
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_cloud_printer -> {
                CloudPrinterActivity.startWithTemp(this, 2, true, true)
            }
            R.id.rl_local_printer -> {
                PrintDeviceActivity.startWithTemp(hostActivity, true)
            }
            R.id.rl_paper_size -> {
                PaperSizeActivity.start(hostActivity, true)
            }
            R.id.rl_print_mode -> {
                PrintModeActivity.launch(hostActivity, true)
            }
            R.id.rl_order_template -> {
                openTemplateList()
            }
            R.id.tv_print -> {
                // The checks run in order: first the printer for the selected tab, then the
                // template. The first one that fails shows its toast and the screen stays open.
                if (printerType == 0 && cloudPrinter == null) {
                    showToastRes(R.string.set_cloud_printer_hint)
                    return
                }

                if (printerType == 1 && localPrinter == null) {
                    showToastRes(R.string.config_printer_first)
                    return
                }

                if (template == null) {
                    showToastRes(R.string.config_template_first)
                    return
                }

                val intent = Intent()
                // true when the cloud tab is selected and false for local.
                intent.putExtra("is_cloud", printerType == 0)
                setResult(Activity.RESULT_OK, intent)
                // Closes the screen so the RESULT_OK result goes back through ActivityLauncher to
                // handleResult.
                onBackPressed()
            }
        }
    }

    /**
     * Reloading on every resume picks up printers, paper size or templates changed in the screens
     * opened from onClick.
     */
    override fun onResume() {
        super.onResume()
        cloudPrinter = printManager.servicePrinter
        localPrinter = printManager.activePrinter
        template = printManager.getCurrentTemplate(templateType, PrintSettingHelper.getInstance().mediaSize)
        init()
    }

    interface OnResultListener {
        fun onResult(isCloud: Boolean)
    }

    companion object {
        fun start(context: Activity, templateType: Int, onResultListener: OnResultListener?) {
            val intent = Intent(context, PrinterActivity::class.java)
            intent.putExtra("template_type", templateType)
            // The result comes back through the callback passed to ActivityLauncher, not through
            // onActivityResult.
            ActivityLauncher.forActivity(context).launch(intent) { resultCode, data -> handleResult(onResultListener, resultCode, data) }
        }

        private fun handleResult(onResultListener: OnResultListener?, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && onResultListener != null) {
                    // The listener is called only for RESULT_OK with data, so leaving the screen
                    // without printing never calls it. A missing is_cloud extra reads as true.
                    onResultListener.onResult(data.getBooleanExtra("is_cloud", true))
                }
            }
        }
    }
}
