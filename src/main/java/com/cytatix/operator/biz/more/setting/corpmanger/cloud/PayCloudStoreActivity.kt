/*
 * Shows the products of one service fee template, lets the user pick one, and orders it through
 * PayCloudStorePresenter, which answers through the CorpRenewView callbacks. initData reads the
 * template id from the intent, initViews asks the presenter to load it, and showTemplate fills the
 * adapter and preselects the first row. Each bean's select flag is kept in step with the footer
 * subtitle and pay button text. Once an order id comes back, payment moves to a WeChat program or
 * PayOrderActivity and this screen closes.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity
import com.cytatix.operator.databinding.ActivityPayCloudStoreBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.ChooseDialog
import wechat.WeChatApi
import javax.inject.Inject

/**
 * describe: 选择云店商品并下单
 */
class PayCloudStoreActivity : Hilt_PayCloudStoreActivity<ActivityPayCloudStoreBinding, PayCloudStorePresenter>(), CorpRenewView {

    @Inject
    lateinit var payCloudStorePresenter: PayCloudStorePresenter

    lateinit var subTitleView: TextView
    private var templateId: Long = 0

    companion object {
        @JvmStatic
        fun start(context: Context, templateId: Long) {
            val intent = Intent(context, PayCloudStoreActivity::class.java)
            // The key must match the one read in initData, where an absent extra yields templateId
            // 0.
            intent.putExtra("template_id",templateId)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): PayCloudStorePresenter {
        return payCloudStorePresenter
    }

    private val adapter: BuyCloudStoreAdapter = BuyCloudStoreAdapter(arrayListOf())

    override fun createBinding(): ActivityPayCloudStoreBinding {
        return ActivityPayCloudStoreBinding.inflate(layoutInflater)
    }

    override fun initData() {
        templateId = intent.getLongExtra("template_id", 0)
    }

    override fun initViews() {
        val headerView = View.inflate(this, R.layout.item_of_buy_store_explain, null)
        // subTitleView is assigned before the template is requested, because showTemplate calls
        // selectProduct, which writes the chosen product's subtitle into it.
        subTitleView = headerView.findViewById<TextView>(R.id.tv_sub_title)!!
        binding.tvCorpName.text = payCloudStorePresenter.corporationManager.getCorpRead().getCorpName()
        payCloudStorePresenter.loadServiceFeeTemplate(templateId)
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        binding.rvList.adapter = adapter
        // The explanatory layout is added as a footer, so it sits below the product rows.
        adapter.addFooterView(headerView)
    }

    override fun afterInit() {
        adapter.setOnItemClickListener { _, _, i ->
            adapter.data.forEachIndexed { index, bean -> bean.select = (index == i) }
            // The loop above clears every other row first, since selectProduct only sets the flag
            // on index i; tapping row 2 after row 0 leaves only row 2 selected.
            selectProduct(i)
        }
        binding.tvPay.setOnClickListener {
            // With no selected row, the tap does nothing.
            val select = adapter.data.firstOrNull { it.select }
            select?.let {
                payCloudStorePresenter.submitOrder(it)
            }
        }
        binding.topBar.setRightOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShortToast(R.string.current_not_dial)
            }
        }
    }

    override fun onOrderCreated(orderId: Long) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            val ids = arrayListOf<Long>()
            ids.add(DIProvider.getStaffManager().session.getCorpId())
            ids.add(orderId)
            // Corp id, order id and this fixed value are encoded in that order into the scene
            // string the WeChat program is launched with.
            ids.add(20000003L)
           val weChatId = DIProvider.getShopManager().getSaleManager().encodeIds(ids)
            WeChatApi.getInstance().launchSceneProgram(weChatId)
        } else {
            val intent = Intent(hostActivity, PayOrderActivity::class.java)
            intent.putExtra("order_id", orderId)
            startActivity(intent)
        }
        // The screen closes on both paths, whether payment moved to WeChat or to PayOrderActivity.
        finish()
    }

    override fun showTemplate(serviceFeeTemplate: ServiceFeeTemplate) {
        // Appends to any existing rows and preselects index 0 when there is at least one row.
        adapter.data.addAll(serviceFeeTemplate.productDetails)
        if (adapter.data.isNotEmpty()) {
            selectProduct(0)
        }
    }

    override fun showError(msg: String) {
        ChooseDialog.builder(this).setContent(msg).setConfirmText(getString(R.string.iknow)).setCancelable(false).setOnConfirmListener {
            finish()
        }.show()
    }

    private fun selectProduct(i: Int) {
        adapter.data[i].select = true
        subTitleView.text = (adapter.data[i].subTitle)
        binding.tvPay.text = getString(R.string.open_now_format, MoneyFormatter.format(adapter.data[i].productPrice, 2))
        // Redraws every row so the adapter's select styling matches the flags just changed.
        adapter.notifyDataSetChanged()
    }


}
