/*
 * Hosts a web page in a KpWebViewFragment and lets that page drive native navigation. Intents
 * built by the companion methods carry a "url" extra and, for the recruit entry, a serialized scan
 * result under "joint_mall_info". loadFromIntent runs on creation and on each new intent: it
 * restores mallInfo and loads the url with statistic parameters added. The page calls
 * JointMallJsBridge, registered as "webview", which moves work to the UI thread through
 * postRunnable. From there it opens other screens, sometimes finishing stacked activities, or
 * starts the add-customer and recruit flows, whose result codes showInviteResultDialog turns into
 * a success or failure dialog.
 */
package com.cytatix.operator.biz.jointmall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.cytatix.operator.R
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity
import com.cytatix.operator.biz.WarehouseActivity
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity
import com.cytatix.operator.biz.product.list.ProductListActivity
import com.cytatix.operator.biz.sale.SaleActivity
import com.cytatix.operator.databinding.ActivityJointMallBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.SaleEvent
import com.cytatix.operator.pojo.StockEvent
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.InviteSupplierDialog
import dagger.hilt.android.AndroidEntryPoint
import app.callback.TaskDispatcher
import javax.inject.Inject

@AndroidEntryPoint
class JointMallActivity : Hilt_JointMallActivity<ActivityJointMallBinding, JointMallPresenter>() {
    @Inject
    lateinit var jointMallPresenter: JointMallPresenter

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    @Inject
    lateinit var activityManager: KpActivityManager

    lateinit var webViewFragment: KpWebViewFragment

    /**
     * Set by loadFromIntent from the joint_mall_info extra, which of the launchers here only
     * startJointMallRecruit adds. addCustomerFlow and openRecruitPage need it to be non-null.
     */
    private var mallInfo: CustomerUnionSupplierScanQrCodeResp? = null

    override fun initViews() {
        webViewFragment = supportFragmentManager.findFragmentById(R.id.fragment_web_view) as KpWebViewFragment
        // Calls the page makes on the webview object arrive in JointMallJsBridge.
        webViewFragment.addJsInterfaceAsync(JointMallJsBridge(), "webview")
        loadFromIntent(intent)
    }

    override fun onBackPressed() {
        // Back first walks the web history. The activity is finished only when the fragment
        // reports it could not go back.
        if (!webViewFragment.goBackInWebView()) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads from the new intent, so mallInfo and the page are replaced by whatever that
        // intent carries.
        loadFromIntent(intent)
    }

    private fun loadFromIntent(intent: Intent?) {
        // A null intent leaves the current page and mallInfo unchanged.
        intent ?: return
        mallInfo = SerializeUtils.deserialize(intent.getByteArrayExtra("joint_mall_info")) as CustomerUnionSupplierScanQrCodeResp?
        val url = intent.getStringExtra("url")!!
        loadUrl(url)
    }

    private fun loadUrl(url: String) {
        webViewFragment.loadUrl(apiManager.addStatisticParam(url))
        // After the load starts, a call to the fragment's clear() is scheduled on the main thread
        // with a delay of 1000 and handed to addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain({
            webViewFragment.clear()
        }, 1000))
    }

    override fun createPresenter(): JointMallPresenter = jointMallPresenter

    /**
     * Public so the bridge and the invite dialog can share it. It opens the product list and then
     * finishes every activity that is not a DrawerMenuMainBindingActivity.
     */
    fun openPageByType(type: Int) {
        postRunnable(true) {
            ProductListActivity.start(this, type)
        }
    }

    override fun createBinding(): ActivityJointMallBinding {
        return ActivityJointMallBinding.inflate(layoutInflater)
    }

    private fun showInviteResultDialog(code: Int) {
        // Code 0 gives the success title, the set-product message and both buttons. Any other
        // code, such as 1, gives the failure title and the suppliers-full message, and the right
        // button is hidden.
        val builder = ChooseDialog.builder(this).setTitle2(if (code == 0) getString(R.string.accepted_the_invitation_successfully) else getString(R.string.failed_to_accept_the_invitation))
                .setMessage2(if (code == 0) getString(R.string.to_set_product_now) else getString(R.string.the_number_of_suppliers_is_full))
                .setLeftText(getString(R.string.common_back))
                .setRightText(getString(R.string.goto_setting))
                .setLeftListener {
                    // Back reloads the joint mall URL with unionType=1 added instead of closing
                    // the screen.
                    val url = apiManager.addParamToUrl(apiManager.getJointMallUrl(), HashMap<String, String>().apply {
                        this["unionType"] = "1"
                    })
                    loadUrl(url)
                }
                .setRightListener {
                    openPageByType(0)
                }
        if (code != 0) {
            builder.setRightHidden()
        }
        builder.buildAndShow()
    }

    private fun openRecruitPage() {
        ActivityLauncher.forFragmentActivity(this)
            .launch(JointMallCustomerActivity.createIntent(this, mallInfo!!)) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // A missing code extra counts as 0, so RESULT_OK without a code shows the
                    // success dialog. Other result codes show nothing.
                    showInviteResultDialog(data?.getIntExtra("code", 0) ?: 0)
                }
            }
    }

    private fun addCustomerFlow() {
        postRunnable(false) {
            val intent = Intent(hostActivity, EditCustomerActivity::class.java)
            intent.putExtra("add_joint_mall_customer", true)
            // Prefills the customer editor with the scanned company and admin details. RESULT_OK
            // handling matches openRecruitPage.
            intent.putExtra("company_id", mallInfo!!.storeCorpId)
            intent.putExtra("company_name", mallInfo!!.corpName)
            intent.putExtra("customer_name", mallInfo!!.corpAdminName)
            intent.putExtra("customer_phone", mallInfo!!.corpAdminPhone)
            ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode: Int, data: Intent? ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        showInviteResultDialog(data?.getIntExtra("code", 0) ?: 0)
                    }
                }
            }
        }
    }

    /**
     * 在主线程中执行代码，clearStack 为 true 时随后清理页面栈
     */
    fun postRunnable(clearStack: Boolean, runnable: Runnable) {
        // Bridge methods are not called on the UI thread, so the work is posted here. The runnable
        // runs before the stack is cleared, so the new screen is started first.
        runOnUiThread {
            runnable.run()
            if (clearStack) {
                activityManager.finishActivities { activity: Activity -> activity !is DrawerMenuMainBindingActivity<*> }
            }
        }
    }

    /**
     * Page-facing methods. Each one only schedules native work and returns nothing to the script.
     */
    private inner class JointMallJsBridge {
        /**
         * 返回上一页
         */
        @JavascriptInterface
        fun goBack() {
            runOnUiThread {
                finish()
            }
        }

        @JavascriptInterface
        fun saleOrderList() {
            // saleOrderList and customerList both open SaleActivity and differ only in the
            // SaleEvent value, 3 or 1. The stock and supplier methods do the same with
            // WarehouseActivity and StockEvent 2 or 1.
            postRunnable(true) {
                SaleActivity.start(this@JointMallActivity, SaleEvent(3))
            }
        }

        @JavascriptInterface
        fun stockOrderList() {
            postRunnable(true) {
                WarehouseActivity.start(this@JointMallActivity, StockEvent(1))
            }
        }

        @JavascriptInterface
        fun customerList() {
            postRunnable(true) {
                SaleActivity.start(this@JointMallActivity, SaleEvent(1))
            }
        }

        @JavascriptInterface
        fun supplierList() {
            postRunnable(true) {
                WarehouseActivity.start(this@JointMallActivity, StockEvent(2))
            }
        }

        /**
         * 供货产品
         */
        @JavascriptInterface
        fun supplyProducts() {
            // Type 4 here, type 3 for productList and 0 from the invite dialog are the values
            // passed to ProductListActivity.start. Each of these calls also clears the stack.
            openPageByType(4)
        }

        /**
         * 产品库
         */
        @JavascriptInterface
        fun productList() {
            openPageByType(3)
        }

        /**
         * 新增联营客户
         */
        @JavascriptInterface
        fun addCustomer() {
            addCustomerFlow()
        }

        /**
         * 关联客户
         */
        @JavascriptInterface
        fun relateCustomer() {
            postRunnable(false) {
                openRecruitPage()
            }
        }

        @JavascriptInterface
        fun inviteSupplier() {
            postRunnable(false) {
                val dialog: BaseDialog = InviteSupplierDialog(this@JointMallActivity)
                // Width and height percent are both 1f.
                dialog.setWidthPercent(1f)
                dialog.setHeightPercent(1f)
                dialog.show()
            }
        }
    }

    companion object {
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, JointMallActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("auto_load", false)
            return intent
        }

        /**
         * 跳转进入
         */
        @JvmStatic
        fun startJointMall(context: Context) {
            // Plain entry with no joint_mall_info extra, so mallInfo stays null in the opened
            // activity.
            val url = DIProvider.getApiManager().getJointMallUrl()
            context.startActivity(createIntent(context, url))
        }

        /**
         * 跳转进入
         */
        @JvmStatic
        fun startJointMallRecruit(context: Context, qrcodeInfo: CustomerUnionSupplierScanQrCodeResp) {
            // Scan fields reach the recruit page as URL parameters. unionJumpPageType is turned
            // into text, so 2 becomes "2".
            val params = HashMap<String, String>()
            params["corpLogo"] = qrcodeInfo.corpLogo
            params["corpName"] = qrcodeInfo.corpName
            params["adminName"] = qrcodeInfo.corpAdminName
            params["adminPhone"] = qrcodeInfo.corpAdminPhone
            params["unionJumpPageType"] = qrcodeInfo.unionJumpPageType.toString()

            val url = DIProvider.getApiManager().addParamToUrl(DIProvider.getApiManager().getJointMallRecruitUrl(), params)
            val intent = createIntent(context, url!!)
            // The whole scan result also travels as serialized bytes, so loadFromIntent can
            // rebuild mallInfo for the customer flows.
            intent.putExtra("joint_mall_info", SerializeUtils.serialize(qrcodeInfo))
            context.startActivity(intent)
        }
    }
}
