/*
 * Screen for raising or lowering one customer's points. start serializes the customer into the
 * intent, initData restores it, and initViews asks the presenter for the current total, which
 * comes back through showCustomerPoint. The user picks increase or decrease from a drop-down that
 * sets isAugment, then types an amount. The top bar's right button builds an AdjustPoint from the
 * customer and these inputs and hands it to the presenter. The customer field is shared by all of
 * these steps, and while it is null no load or submit is made.
 */
package com.cytatix.operator.biz.point.adjust

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityPointsAdjustBinding
import com.cytatix.operator.pojo.AdjustPoint
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.CustomerPoint
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.menuPop.MenuPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import menu.MenuItem2

@AndroidEntryPoint
class PointAdjustActivity :
    Hilt_PointAdjustActivity<ActivityPointsAdjustBinding, PointAdjustPresenter>(), PointAdjustView {

    companion object {
        fun start(activity: Activity, customer: Customer?) {
            val intent = Intent(activity, PointAdjustActivity::class.java)
            if (customer != null) {
                // The customer travels as a serialized byte array under the key customer, the same
                // key initData reads back.
                intent.putExtra("customer", SerializeUtils.serialize(customer))
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Default true, meaning the typed amount is added; false makes the submit step negate it. Only
     * the drop-down menu changes it.
     */
    private var isAugment = true //增加
    private var customer: Customer? = null
    @Inject
    lateinit var pointAdjustPresenter: PointAdjustPresenterImpl

    private fun showRegulationMenu(view: View) {
        val menuItems = ArrayList<MenuItem2>()
        menuItems.add(MenuItem2(getString(R.string.augment)))
        menuItems.add(MenuItem2(getString(R.string.decrease)))
        val menuWindow = MenuPopupWindow(mActivity, menuItems)
        // Position 0 is the augment entry and any other position is the decrease entry, matching
        // the order in which the items were added. The label then shows the chosen item's title.
        menuWindow.setOnItemClickListener { _, _, itemPos ->
            menuWindow.dismiss()
            isAugment = itemPos == 0
            binding.tvRegulation.text = menuItems[itemPos].title
        }
        menuWindow.showAsDropDown(view)
    }

    override fun afterInit() {
        binding.etPoints.addTextChangedListener(binding.etPoints.textWatcher)
        binding.topBar.setRightOnClickListener {
            // With no customer the click sends nothing.
            customer?.let {
                val adjustPoint = AdjustPoint()
                adjustPoint.customerId = it.customerEntity.customerId
                adjustPoint.customerName = it.customerEntity.customerName
                adjustPoint.customerCompany = it.customerEntity.companyName
                adjustPoint.customerPhone = it.customerEntity.customerPhone
                adjustPoint.remark = binding.etRemark.text
                // Example: typing 150 with decrease selected gives a pointsChange of 150, which
                // the sign flip below turns into -150.
                adjustPoint.pointsChange = NumberUtils.parseLong(binding.etPoints.text.toString())
                if (!isAugment) {
                    adjustPoint.pointsChange *= -1
                }
                presenter.adjustPoints(adjustPoint)
            }
        }
        binding.tvRegulation.setOnClickListener { view -> showRegulationMenu(view!!) }
    }

    override fun initViews() {
        setStatusBarColorRes(true, R.color.activity_background)
        KeyboardUtils.limitInputLength(binding.etPoints, 10)
        customer?.let {
            presenter.loadCustomerPoint(it.customerEntity.customerId)
        }
        // Deferred by 200 ms rather than run inline, so the cursor move and the soft keyboard
        // happen after initViews has returned.
        binding.etPoints.postDelayed({
            KeyboardUtils.moveCursorToEnd(binding.etPoints)
            KeyboardUtils.showSoftKeyboard(binding.etPoints)
        }, 200)
    }

    override fun initData() {
        // The cast is to a nullable type, so a null result stays null instead of failing the cast,
        // and the screen then reports a data error and goes back.
        customer = SerializeUtils.deserialize(intent.getByteArrayExtra("customer")) as Customer?
        if (customer == null) {
            showToastRes(R.string.data_error)
            onBackPressed()
        }
    }

    override fun showCustomerPoint(customerPoint: CustomerPoint) {
        binding.tvTotalPoints.text = MoneyFormatter.format(customerPoint.totalPoints, 0)
    }

    override fun createBinding(): ActivityPointsAdjustBinding {
        return ActivityPointsAdjustBinding.inflate(layoutInflater)
    }

    /**
     * Returns the Hilt-injected field, so the presenter comes from dependency injection rather
     * than being constructed here.
     */
    override fun createPresenter(): PointAdjustPresenterImpl {
        return pointAdjustPresenter
    }
}
