/*
 * Shows the settings hub: a scrollable list of items that open settings pages, plus logout,
 * corporation switching and links to legal texts. initData caches the corporation read model,
 * initViews wires the items to onClick and starts loading the corporation list, and onStart
 * recomputes which items are visible from the staff role, permission checks and corporation flags.
 * That refresh also schedules a one-time data security guide, remembered through a
 * shared-preferences flag. The companion object holds the guide, result and network callbacks,
 * which reach back into the activity's binding, corpList and guideController. Logout ends in
 * switchStaff, which clears the staff session and restarts the task on the staff switch screen.
 */
package com.cytatix.operator.biz.more.setting

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.callback.Callback
import app.callback.TaskDispatcher
import app.core.view.setVisibleOrGone
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.cytatix.operator.R
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity
import com.cytatix.operator.biz.more.setting.dataSecurity.DataSecurityActivity
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper
import com.cytatix.operator.biz.more.setting.search.SettingSearchActivity
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity
import com.cytatix.operator.biz.more.setting.workorder.WorkOrderManageActivity
import com.cytatix.operator.biz.print.ElectronicBillingTemplateSettingActivity
import com.cytatix.operator.biz.print.PrintSettingActivity
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity
import com.cytatix.operator.biz.userinfo.about.AboutActivity
import com.cytatix.operator.biz.userinfo.safe.SafeActivity
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity
import com.cytatix.operator.databinding.ActivitySettingBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.LocaleManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.CorpRead
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.LanguageUtil
import com.cytatix.operator.utils.NoOpHelper
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import extensions.setClickListeners
import javax.inject.Inject
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.core.GuideLayout
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.RelativeGuide

class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(), View.OnClickListener {

    /**
     * Supplies the links for the personal information collection and third-party sharing lists
     * opened from onClick.
     */
    @Inject
    lateinit var apiManager: KpOperatorApiManager

    /**
     * Set in initData and read by initViews and onClick; as a lateinit it throws if read before
     * initData has run.
     */
    lateinit var mCorpRead: CorpRead

    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Controller of the data security guide while it is shown; null until showDataSecurityGuide
     * builds it, and used by the click handlers to remove the guide.
     */
    private var guideController: Controller? = null

    /**
     * Corporations the current login can enter, filled by loadCorpList and replaced by
     * onCorpSwitched; openCorpSwitcher does nothing while it holds fewer than two entries.
     */
    private val corpList = ArrayList<LoginCorpResp>()

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.topBar.leftRelativeLayout.setOnClickListener {
            NoOpHelper.trackPageEnd("Set_Return")
            onBackPressed()
        }
        binding.topBar.rightRelativeLayout.setOnClickListener {
            startActivity(Intent(mActivity, SettingSearchActivity::class.java))
        }
        // Every view listed here routes its taps to onClick below, so any new item must be added
        // both here and to the when branches there.
        setClickListeners(
            this,
            binding.sjiSafe,
            binding.sjiCorpManger,
            binding.sjiStaffManager,
            binding.sjiProductSetting,
            binding.sjiCustomerSetting,
            binding.sjiSaleOrderSetting,
            binding.sjiWarehouseSetting,
            binding.sjiMoreSetting,
            binding.sjiCloudSetting,
            binding.sjiBillsPrinterSetting,
            binding.sjiLabelPrinterSetting,
            binding.sjiVoiceBroadcast,
            binding.sjiHelpCenter,
            binding.sjiAbout,
            binding.tvExit,
            binding.tvSelectCorp,
            binding.sjiLanguage,
            binding.sjiDeliverPrinterSetting,
            binding.sjiDataSecurity,
            binding.sjiElectronicBillingTemplateSetting,
            binding.sjiWorkOrderManage,
            binding.tvPersonalInformationCollection,
            binding.tvTermsOfService
        )
        // Reads the lateinit mCorpRead, so initData has to have run first or this throws.
        binding.sjiWorkOrderManage.setVisibleOrGone(mCorpRead.isHasMinorWorkOrder())
        // Fires a network request; the select-corporation button stays as the layout leaves it
        // until the callback answers.
        loadCorpList()
    }

    override fun initData() {
        super.initData()
        mCorpRead = corporationManager.corpRead
    }

    /**
     * Visibility is recomputed on each start, so changes made in sub-pages show up when the user
     * comes back.
     */
    override fun onStart() {
        super.onStart()
        initView()
    }

    private fun initView() {
        // Items shown here are hidden again by the isNotBoss block further down, so that later
        // block decides for non-boss staff.
        val isNotBoss = DIProvider.getStaffManager().staffCopy.notBoss()
        binding.llBossPermission.setVisibility(View.VISIBLE)
        //商品设置
        binding.sjiProductSetting.setVisibility(View.VISIBLE)
        //广播设置
        binding.sjiVoiceBroadcast.visibility = if (isNotBoss) View.VISIBLE else View.GONE
        //销售设置
        PermissionUtils.applyVisibility(5, 256L, binding.sjiSaleOrderSetting)
        //打印设置
        PermissionUtils.applyVisibility(
            5,
            2L,
            binding.sjiBillsPrinterSetting,
            binding.sjiElectronicBillingTemplateSetting,
            binding.sjiLabelPrinterSetting,
            binding.sjiDeliverPrinterSetting
        )
        // Cloud setting shows when the sale manager's corporation has cloud or the corporation is
        // the fast version, though the isNotBoss block below can still hide it.
        binding.sjiCloudSetting.visibility = if (DIProvider.getShopManager().saleManager.corpRead
                .isHasCloud() || corporationManager.corpRead.isFastVersion()
        ) View.VISIBLE else View.GONE
        binding.sjiLanguage.setSettingText(languageName)
        //数据安全
        binding.sjiDataSecurity.visibility =
            if (SessionManager.getInstance().staffCopy.notBoss()) View.GONE else View.VISIBLE
        // The flag is written in showDataSecurityGuide as soon as the guide is shown, so later
        // starts skip scheduling it.
        if (!SpUtil.getDefaultPreferences().getBoolean("guide_data_security", false)) {
            scheduleDataSecurityGuide()
        }
        // Fast-version corporations lose the warehouse item here even when the permission checks
        // above left it visible.
        if (corporationManager.corpRead.isFastVersion()) {
            binding.sjiWarehouseSetting.setVisibility(View.GONE)
            binding.sjiDeliverPrinterSetting.resetTitleColor()
        }
        // Runs after the permission and corporation checks, so for non-boss staff these items end
        // up gone whatever those checks decided.
        if (isNotBoss) {
            binding.sjiStaffManager.setVisibility(View.GONE)
            binding.sjiCustomerSetting.setVisibility(View.GONE)
            binding.sjiSaleOrderSetting.setVisibility(View.GONE)
            binding.sjiWarehouseSetting.setVisibility(View.GONE)
            binding.sjiCloudSetting.setVisibility(View.GONE)
            binding.sjiWorkOrderManage.setVisibility(View.GONE)
        }
        scrollToSearchItem()
    }

    /**
     * Waits 500 ms on the main thread before showing the guide; the task is registered with
     * addDisposable alongside the activity's other work.
     */
    private fun scheduleDataSecurityGuide() {
        addDisposable(
            TaskDispatcher.getInstance()
                .scheduleOnMain({ showDataSecurityGuide(this) }, 500)
        )
    }

    /**
     * Both callbacks lead to switchStaff, so the local session is cleared and the staff switch
     * screen opens whether or not the server logout succeeds.
     */
    private fun logout() {
        showToast("")
        addDisposable(
            DIProvider.getStaffManager().logoutStaff2(object : Callback<Void?> {
                override fun onSuccess(result: Void?) {
                    onLogoutSuccess(this@SettingActivity)
                }

                override fun onError(t: Throwable) {
                    onLogoutSuccess(this@SettingActivity)
                }
            })
        )
    }

    private fun onLogoutSuccess(activity: SettingActivity) {
        activity.switchStaff()
    }

    /**
     * SettingScrollHelper returns -1 when no search result asked for a target item; otherwise the
     * scroll view is moved to that item.
     */
    private fun scrollToSearchItem() {
        val targetViewId = SettingScrollHelper.getTargetViewId(this)
        if (-1 == targetViewId) {
            return
        }
        val scrollView: ScrollView = binding.scrollView
        SettingScrollHelper.scrollToViewIfVisible(scrollView, findViewById(targetViewId))
    }

    /**
     * Most branches record a tracking event through NoOpHelper and then start the matching page;
     * the ones below add their own rules.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // 安全
            R.id.sji_safe -> {
                NoOpHelper.trackPageEnd("Set_Account_Security")
                startActivity(Intent(mActivity, SafeActivity::class.java))
            }
            // 企业管理
            R.id.sji_corp_manger -> {
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement")
                startActivity(Intent(mActivity, CorpMangerActivity::class.java))
            }

            // 员工管理
            R.id.sji_staff_manager -> {
                NoOpHelper.trackPageEnd("Set_StaffManagement")
                startActivity(Intent(mActivity, StaffManagerListActivity::class.java))
            }

            // 商品设置
            R.id.sji_product_setting -> {
                NoOpHelper.trackPageEnd("Set_ProductManagement")
                startActivity(Intent(mActivity, ProductSettingActivity::class.java))
            }
            // 客户管理
            R.id.sji_customer_setting -> {
                NoOpHelper.trackPageEnd("Set_Client")
                startActivity(Intent(mActivity, CustomerSettingActivity::class.java))
            }

            // 销售设置
            R.id.sji_sale_order_setting -> {
                NoOpHelper.trackPageEnd("Set_Sale")
                startActivity(Intent(mActivity, SaleSettingActivity::class.java))
            }

            // 仓库设置
            R.id.sji_warehouse_setting -> {
                NoOpHelper.trackPageEnd("Set_Warehouse")
                startActivity(Intent(mActivity, WarehouseSettingActivity::class.java))
            }

            // 更多设置
            R.id.sji_more_setting -> {
                NoOpHelper.trackPageEnd("Set_More_BroadcastMod")
                startActivity(Intent(mActivity, MoreSettingActivity::class.java))
            }

            // 云端设置
            R.id.sji_cloud_setting -> {
                NoOpHelper.trackPageEnd("Set_OnlineStore")
                startActivity(Intent(mActivity, CloudSettingActivity::class.java))
            }

            // 单据打印
            R.id.sji_bills_printer_setting -> {
                NoOpHelper.trackPageEnd("Set_Print")
                startActivity(Intent(mActivity, PrintSettingActivity::class.java))
            }

            // 标签打印
            R.id.sji_label_printer_setting -> {
                NoOpHelper.trackPageEnd("Label_Set_Print")
                startActivity(Intent(mActivity, LabelPrintSettingActivity::class.java))
            }

            // 语音设置
            R.id.sji_voice_broadcast -> {
                NoOpHelper.trackPageEnd("Set_More_BroadcastClick")
                startActivity(Intent(mActivity, VoiceBroadcastActivity::class.java))
            }

            // 关于我们
            R.id.sji_about -> {
                NoOpHelper.trackPageEnd("Set_AboutUs")
                startActivity(Intent(mActivity, AboutActivity::class.java))
            }

            // 退出登录
            R.id.tv_exit -> {
                NoOpHelper.trackPageEnd("Set_Logout")
                logout()
            }

            // 切换企业
            R.id.tv_select_corp -> {
                openCorpSwitcher()
            }

            // 多语言设置
            R.id.sji_language -> {
                NoOpHelper.trackPageEnd("Set_Multilanguage")
                startActivity(Intent(mActivity, LanguageSettingActivity::class.java))
            }

            // 外卖运单打印
            R.id.sji_deliver_printer_setting -> {
                // Fast-version corporations get the call-service dialog instead of the delivery
                // print settings page.
                if (mCorpRead.isFastVersion()) {
                    showCallServiceDialog()
                } else {
                    DeliverPrintSettingActivity.start(this)
                }
            }
            // 帮助中心
            R.id.sji_help_center -> {
                NoOpHelper.trackPageEnd("Set_HelpCenter")
                // helpUrl is rebuilt on each tap, so it carries the current date and the session's
                // corporation id.
                HelpCenterWebViewActivity.start(
                    this,
                    helpUrl,
                    getString(R.string.help_center),
                    true
                )
            }
            // 数据安全
            R.id.sji_data_security -> {
                startActivity(Intent(this, DataSecurityActivity::class.java))
            }

            // 电子面单模板
            R.id.sji_electronic_billing_template_setting -> {
                startActivity(
                    Intent(
                        mActivity, ElectronicBillingTemplateSettingActivity::class.java
                    )
                )
            }
            // 工单管理
            R.id.sji_work_order_manage -> {
                WorkOrderManageActivity.launch(this)
            }

            R.id.tv_personal_information_collection -> {
                KPTermsOfServiceWebViewActivity.start(
                    mActivity, apiManager.termsPersonalInfoCollectionList,
                    getString(R.string.list_personal_information_collection), true
                )
            }
            R.id.tv_terms_of_service -> {
                KPTermsOfServiceWebViewActivity.start(
                    mActivity, apiManager.termsThirdPartySharingList,
                    getString(R.string.list_third_party_information_sharing), true
                )
            }
        }
    }

    /**
     * Maps the stored language id to a label shown on the language item; for example id 3 gives
     * "English", and an id outside 0 to 5 leaves the empty string.
     */
    private val languageName: String
        private get() {
            var languageName = ""
            when (LanguageUtil.getLanguageId()) {
                0 -> languageName = getString(R.string.follow_system)
                1 -> languageName = "简体中文"
                2 -> languageName = "繁體中文"
                3 -> languageName = "English"
                4 -> languageName = "Pусский язык"
                5 -> languageName = "Tiếng Việt"
            }
            return languageName
        }

    /**
     * 切换员工
     */
    private fun switchStaff() {
        hideKeyboard()
        // The three cached image entries are cleared only when the sale manager and its
        // corporation exist and custom cloud is open.
        if (DIProvider.getShopManager().saleManager != null && DIProvider.getShopManager().saleManager
                .corpRead != null && DIProvider.getShopManager().saleManager.corpRead.isOpenCustomCloud()
        ) {
            DataManager.getInstance().saveString("local.custom_cloud_home.wxa.image2", "", false)
            DataManager.getInstance().saveString("local.custom_cloud_corp.wxa.image2", "", false)
            DataManager.getInstance().saveString("local.custom_cloud_join.wxa.image2", "", false)
        }
        // The session is cleared before the new screen starts, so SwitchStaffActivity begins
        // without the old staff.
        DIProvider.getStaffManager().clearStaffSession()
        val intent = Intent(mActivity, SwitchStaffActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so back from the staff
        // switch screen cannot return to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        this.finish()
    }

    private fun loadCorpList() {
        // A login identity of type 0 means no corporation list is fetched and the button keeps its
        // layout visibility.
        val sessionGuideType = DIProvider.getStaffManager().buildLoginIdentity()
        if (sessionGuideType.type == 0) {
            return
        }
        addDisposable(
            DIProvider.getStaffManager()
                .fetchLoginCorps(sessionGuideType, object : Callback<List<LoginCorpResp>> {
                    // Replaces the list rather than appending; the switch button appears only for
                    // more than one corporation, so a response of one corporation hides it.
                    override fun onSuccess(response: List<LoginCorpResp>) {
                        getCorpList(this@SettingActivity).clear()
                        getCorpList(this@SettingActivity).addAll(response)
                        getBinding(this@SettingActivity).tvSelectCorp
                            .setVisibility(if (response.size > 1) View.VISIBLE else View.GONE)
                    }

                    // On a failed fetch the button is hidden, and corpList keeps whatever it held
                    // before.
                    override fun onError(t: Throwable) {
                        getBinding(this@SettingActivity).tvSelectCorp
                            .setVisibility(View.GONE)
                    }
                })
        )
    }

    /**
     * Mirrors the button rule: with zero or one corporation there is nothing to switch to, so the
     * launcher is never started.
     */
    private fun openCorpSwitcher() {
        if (corpList.size < 2) {
            return
        }
        // ActivityLauncher delivers the result code and data to onCorpSwitched, which refreshes
        // corpList from what the switch screen returns.
        ActivityLauncher.forFragmentActivity(this).launch(
            Intent(this, SwitchCorporationActivity::class.java)
        ) { resultCode: Int, data: Intent? ->
            onCorpSwitched(
                this,
                resultCode,
                data
            )
        }
    }

    private val helpUrl: String
        get() = DIProvider.getApiManager().getBaseUrl("www.") +
                "app_help/?" +
                DateUtils.formatTime(
                    LocaleManager.getInstance().getCurrentCalendar().time.time,
                    "yyyyMMdd"
                ) +
                "&corpId=" +
                SessionManager.getInstance().session.corpId

    override fun onBackPressed() {
        // Set before super so the caller receives RESULT_OK when the page closes by back,
        // including through the top bar back button.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * 数据安全提示
     */
    class DataSecurityGuide(private val activity: SettingActivity, bottom: Int) :
        RelativeGuide(
            R.layout.layout_of_data_security_guide,
            Gravity.BOTTOM,
            bottom
        ) {
        /**
         * The body listener swallows taps on the guide card, the know button removes the guide,
         * and after 300 ms the surrounding guide layout gets a dismiss listener.
         */
        override fun onLayoutInflated(view: View) {
            view.setOnClickListener { onGuideBodyClick(it) }
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
            val guideTextFmt = activity.getString(R.string.data_security_format)
            // Fills the data_security_format string with the three operation names, in the order
            // the format expects.
            val guideText = String.format(
                guideTextFmt,
                activity.getString(R.string.data_crush),
                activity.getString(R.string.recover_product),
                activity.getString(R.string.inventory_reset)
            )
            tvTitle.text = guideText
            view.findViewById<TextView>(R.id.tv_setting_guide_know)!!
                .setOnClickListener { onKnowClick(activity, it) }
            activity.addDisposable(
                TaskDispatcher.getInstance().scheduleOnMain({
                    bindGuideLayout(view, activity)
                }, 300)
            )
        }

        private fun bindGuideLayout(view: View, activity: SettingActivity) {
            // The cast needs the inflated view to have been added to a GuideLayout by the time the
            // 300 ms task runs.
            val guideLayout = view.parent as GuideLayout
            guideLayout.setOnClickListener { onDismissClick(activity, it) }
        }

        private fun onGuideBodyClick(view: View) {
            // consumes clicks on the guide body so they do not dismiss the guide
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }

        /**
         * These accessors let the companion callbacks reach the activity's private binding, list
         * and guide controller.
         */
        private fun getBinding(activity: SettingActivity): ActivitySettingBinding {
            return activity.binding
        }

        private fun getCorpList(activity: SettingActivity): ArrayList<LoginCorpResp> {
            return activity.corpList
        }

        private fun getGuideController(activity: SettingActivity): Controller? {
            return activity.guideController
        }

        private fun showDataSecurityGuide(activity: SettingActivity) {
            // The highlight's relative guide gets the negative of dp_4 as its offset.
            val margin = -activity.resources.getDimensionPixelOffset(R.dimen.dp_4)
            val options = HighlightOptions.Builder()
                .setRelativeGuide(DataSecurityGuide(activity, margin))
                .setOnClickListener { onDataSecurityGuideClick(activity, it) }
                .build()

            // Stored on the activity so onKnowClick, onDismissClick and onDataSecurityGuideClick
            // can remove this guide later.
            activity.guideController = NewbieGuide.with(activity)
                .setLabel("data_security_guide")
                .alwaysShow(false)
                .anchor(activity.window.decorView)
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLightWithOptions(
                            activity.binding.sjiDataSecurity,
                            HighLight.Shape.ROUND_RECTANGLE,
                            activity.resources.getDimensionPixelOffset(R.dimen.dp_4),
                            0,
                            options
                        )
                        .setEverywhereCancelable(false)
                )
                .build()
            getGuideController(activity)?.show()
            // The flag is set right after show rather than on dismissal, so the guide is not
            // scheduled again even if the user never taps it.
            SpUtil.getDefaultPreferences().edit()
                .putBoolean("guide_data_security", true).apply()
        }

        /**
         * Tapping the highlighted item removes the guide and opens the data security page.
         */
        private fun onDataSecurityGuideClick(activity: SettingActivity, view: View) {
            getGuideController(activity)?.remove()
            activity.startActivity(Intent(activity, DataSecurityActivity::class.java))
        }

        /**
         * Removes the guide, if one is shown, when the know button is tapped; nothing else
         * changes.
         */
        private fun onKnowClick(target: SettingActivity, view: View) {
            val controller: Controller? = getGuideController(target)
            controller?.remove()
        }

        /**
         * Closes the guide, if one is shown, when the area around the card is tapped, once
         * bindGuideLayout has attached this listener.
         */
        private fun onDismissClick(target: SettingActivity, view: View) {
            val controller: Controller? = getGuideController(target)
            controller?.remove()
        }

        private fun onCorpSwitched(
            activity: SettingActivity, resultCode: Int,
            data: Intent?
        ) {
            // Any result other than RESULT_OK leaves corpList and the button untouched.
            if (resultCode != RESULT_OK) {
                return
            }
            // The switch screen returns the corporation list as serialized bytes under
            // "corporation_list", which SerializeUtils turns back into a list.
            val bytes = data?.getByteArrayExtra("corporation_list")
            val corpList = SerializeUtils.parseFrom<Any>(bytes) as List<LoginCorpResp>
            getCorpList(activity).clear()
            getCorpList(activity).addAll(corpList)
            // Applies the same more-than-one rule as loadCorpList, so two returned corporations
            // keep the button visible and one hides it.
            getBinding(activity).tvSelectCorp
                .setVisibility(if (getCorpList(activity).size > 1) View.VISIBLE else View.GONE)
        }
    }
}
