/*
 * Print preview screen for one finance flow: it loads a receipt page into a KpWebViewFragment and
 * offers local and cloud printing. The flow key arrives as an intent extra. The language field
 * keeps the last preview language chosen in the radio group, and every print path receives that
 * value. Local printing opens PrintEntryActivity unless there is a default printer with mode 0. In
 * that case it asks the presenter for print info, which comes back through showPrintInfo to start
 * receipt printing.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseMvpActivity as KpBaseActivity
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.databinding.ActivityFlowDetailPrintPreviewBinding
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.FlowPrintInfo
import com.cytatix.operator.pojo.PrintReceipt
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.LanguageUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FlowDetailPrintPreviewActivity : Hilt_FlowDetailPrintPreviewActivity<ActivityFlowDetailPrintPreviewBinding,
        FlowDetailPrintPreviewPresenter>(), FlowDetailPrintPreviewView, View.OnClickListener {

    companion object {
        /**
         * Sets the flowKey and zoom extras; initData reads only flowKey back, and it is null if
         * the extra is missing.
         */
        fun start(context: Context, flowKey: String) {
            val intent = Intent(context, FlowDetailPrintPreviewActivity::class.java)
            intent.putExtra("flowKey", flowKey)
            intent.putExtra("zoom", true)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var flowDetailPrintPreviewPresenter: FlowDetailPrintPreviewPresenter
    private var webViewFragment: KpWebViewFragment? = null
    private val handler = Handler()
    /**
     * Starts as zh_CN to match the preview loaded in initViews, and every loadPreview call updates
     * it.
     */
    private var language: String = "zh_CN"

    private var flowKey: String? = null

    @Inject
    lateinit var printManager: PrintManager
    @Inject
    lateinit var sessionManager: SessionManager

    override fun createPresenter(): FlowDetailPrintPreviewPresenter {
        // Returns the injected lateinit field, so reading it before Hilt injection throws
        // UninitializedPropertyAccessException.
        return flowDetailPrintPreviewPresenter
    }


    override fun createBinding(): ActivityFlowDetailPrintPreviewBinding {
        return ActivityFlowDetailPrintPreviewBinding.inflate(this.layoutInflater)
    }

    override fun initData() {
        flowKey = intent.getStringExtra("flowKey")
    }


    override fun initViews() {
        this.webViewFragment = supportFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment?

        binding.tvCloudPrint.isVisible = sessionManager.hasFunction(8)

        loadPreview("zh_CN")
    }

    override fun afterInit() {
        setClickListeners(this, binding.tvPrint, binding.tvCloudPrint)
        binding.rgStyle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_zh -> loadPreview("zh_CN")
                R.id.rb_en -> loadPreview("en_US")
            }
        }
    }


    // 加载打印预览页面
    private fun loadPreview(language: String) {

        // Stored before the null check, so the chosen language is kept for printing even when no
        // web view fragment was found.
        this.language = language
        webViewFragment?.let {
            // The !! throws if no base API URL is set.
            val apiBaseUrl = KpOperatorApiManager.getInstance().baseApiUrl!!

            // Every occurrence of "api." in the base URL becomes "print." to form the page
            // address, while the unchanged base URL goes in the api parameter; key carries the
            // flow key.
            it.loadUrl(
                "${
                    apiBaseUrl.replace(
                        "api.",
                        "print."
                    )
                }#/kp-receipt?templateId=0" +
                        "&printer=preview" +
                        "&source=7" +
                        "&corpId=${SessionManager.getInstance().session.corpId}" +
                        "&staffId=${SessionManager.getInstance().staffId}" +
                        "&api=${apiBaseUrl}" +
                        "&language=$language" +
                        "&key=${flowKey}" +
                        "&type=3"
            )

            // Schedules reloadPage 50 ms after loadUrl, on the first load and on each language
            // switch.
            handler.postDelayed({
                it.reloadPage()
            }, 50)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_print -> printReceipt()
            // Cloud print passes true as the last argument where printReceipt passes false; both
            // use type 3, the flow key and the current language.
            R.id.tv_cloud_print -> PrintEntryActivity.startFlowPrint(
                this,
                3,
                flowKey,
                this.language,
                true
            )
        }
    }


    // 打印
    private fun printReceipt() {

        val defaultPrinter = printManager.loadDefaultPrinter()

        // 没有默认打印机或打印机模式不为 0 时，进入打印入口页
        if (defaultPrinter == null || defaultPrinter.mode != 0) {
            PrintEntryActivity.startFlowPrint(
                this,
                3,
                flowKey,
                this.language,
                false
            )
        } else {
            // 加载流水打印信息
            flowDetailPrintPreviewPresenter.loadPrintInfo(flowKey, language == "en_US")
        }

    }

    // 根据流水类型生成标题并进入小票打印
    override fun showPrintInfo(info: FlowPrintInfo?) {
        // A null info does nothing, so no print screen opens.
        info?.let {
            val isZh = language == "zh_CN"
            // Only flow types 1, 3, 4 and 13 get a title, and type 1 puts the order number into a
            // format string. Any other type prints with an empty title. Example: flowType 4 in an
            // en_US preview gives the non-Chinese variant of cutsomer_balance_return.
            val title: String = when (it.financeFlow.flowType) {
                1 -> {
                    String.format(
                        LanguageUtil.getLocalizedString(
                            hostActivity,
                            isZh,
                            R.string.customer_receipt_format
                        ), it.financeFlow.orderNum
                    )
                }
                3 -> {
                    LanguageUtil.getLocalizedString(hostActivity, isZh, R.string.customer_receipt1)
                }
                4 -> {
                    LanguageUtil.getLocalizedString(
                        hostActivity,
                        isZh,
                        R.string.cutsomer_balance_return
                    )
                }
                13 -> {
                    LanguageUtil.getLocalizedString(hostActivity, isZh, R.string.clear_order_receipt)
                }
                else -> {
                    ""
                }
            }
            // The language is passed along so the printed receipt matches the previewed one.
            PrintEntryActivity.startReceiptPrint(this, PrintReceipt.create(it, title), this.language)
        }
    }
}
