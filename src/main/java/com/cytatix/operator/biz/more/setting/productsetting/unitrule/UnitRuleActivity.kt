/*
 * Screen for listing, adding, editing and deleting unit rules, with a switch that turns the
 * feature on or off. On start it asks the presenter for the product setting, which shows the
 * switch and then loads the rules. The adapter shares the activity's unitRules list, so a refresh
 * only replaces its contents and notifies. Adding first asks the server for permission and then
 * opens UnitRuleDialog with ruleId 0, while editing opens it prefilled with the rule's id. Each
 * successful save or delete reloads the whole list instead of patching it locally.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityUnitRuleBinding
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.UnitRule
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp
import com.cytatix.operator.widget.ListDividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UnitRuleActivity :
    Hilt_UnitRuleActivity<ActivityUnitRuleBinding, UnitRulePresenter>(), UnitRuleView {
    private lateinit var unitRuleAdapter: UnitRuleAdapter
    /**
     * Same instance the adapter is built on, so positions from item clicks index straight into it.
     */
    private val unitRules: MutableList<UnitRule> = mutableListOf()
    private var productSetting: ProductSetting? = null

    @Inject
    lateinit var unitRulePresenter: UnitRulePresenterImpl

    companion object Navigator {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, UnitRuleActivity::class.java))
        }
    }

    /**
     * Rejects blank or whitespace-only input with a toast and leaves the dialog open. Otherwise it
     * closes the dialog and passes the untrimmed texts, now smart-cast to non-null, to the
     * presenter.
     */
    private fun saveUnitRule(offerUnit: String?, orderUnit: String?, ruleId: Long, dialog: Dialog) {
        if (TextUtils.isEmpty(offerUnit) ||
            TextUtils.isEmpty(offerUnit!!.trim()) ||
            TextUtils.isEmpty(orderUnit) ||
            TextUtils.isEmpty(orderUnit!!.trim())
        ) {
            showToastRes(R.string.input_cant_not_null)
        } else {
            dialog.dismiss()
            presenter.saveUnitRule(offerUnit, orderUnit, ruleId)
        }
    }

    private fun showUnitRuleDialog(offerUnit: String?, orderUnit: String?, ruleId: Long) {
        val unitRuleDialog = UnitRuleDialog(this)
        // The lambda's offerUnit and orderUnit are the texts typed in the dialog when Save is
        // pressed, and they shadow this method's prefill arguments.
        unitRuleDialog.setListener { offerUnit, orderUnit, dialog ->
            saveUnitRule(
                offerUnit,
                orderUnit,
                ruleId,
                dialog
            )
        }
        unitRuleDialog.setOfferUnit(offerUnit)
        unitRuleDialog.setOrderUnit(orderUnit)
        // ruleId 0 marks a new rule and picks the add title; any other id picks the edit title.
        unitRuleDialog.setDialogTitle(getString(if (ruleId == 0L) R.string.add_order_default_unit_rule else R.string.edit_order_default_unit_rule))
        unitRuleDialog.setCanceledOnTouchOutside(false)
        unitRuleDialog.show()
    }

    override fun showUnitRules(ruleList: List<UnitRule>) {
        unitRules.clear()
        unitRules.addAll(ruleList)
        unitRuleAdapter.notifyDataSetChanged()
    }

    /**
     * Deleting or saving re-fetches the full list rather than changing unitRules directly.
     */
    override fun onUnitRuleDeleted() = presenter.loadUnitRules()
    override fun afterInit() {
        binding.topBar.setRightOnClickListener {
            presenter.checkCanAddUnitRule()
        }
        // Only the edit and delete views registered in UnitRuleAdapter.convert reach this
        // listener.
        unitRuleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val unitRule = unitRules[position]
            when (view.id) {
                R.id.tv_delete -> presenter.deleteUnitRule(unitRule.ruleId)
                R.id.tv_edit -> showUnitRuleDialog(
                    unitRule.priceUnitName,
                    unitRule.quantityUnitName,
                    unitRule.ruleId
                )
            }
        }
    }

    override fun initViews() {
        // The adapter has to exist here, because afterInit attaches its click listener to it.
        unitRuleAdapter = UnitRuleAdapter(unitRules)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp, true
            )
        )
        unitRuleAdapter.bindToRecyclerView(binding.listView)
        // The tip row is a footer, so it is not an entry of unitRules.
        unitRuleAdapter.addFooterView(View.inflate(this, R.layout.item_of_unit_rule_tip, null))
        // Passing true chains loadUnitRules once the setting has arrived.
        presenter.loadProductSetting(true)
    }

    override fun showCheckResult(checkAddUnitRuleResp: CheckAddUnitRuleResp) {
        // An empty msg means the server allows another rule; any other text is shown as the reason
        // it does not.
        if (TextUtils.isEmpty(checkAddUnitRuleResp.msg)) {
            showUnitRuleDialog(null, null, 0L)
        } else {
            showToastMessage(checkAddUnitRuleResp.msg)
        }
    }

    override fun showProductSetting(productSetting: ProductSetting) {
        this.productSetting = productSetting
        // Bit 0x800 of productFlag switches the unit rules on
        val ruleEnabled = productSetting.productFlag and 2048L != 0L
        binding.listView.visibility = if (ruleEnabled) View.VISIBLE else View.GONE
        binding.topBar.rightImageView.visibility =
            if (ruleEnabled) View.VISIBLE else View.GONE

        // The listener is detached before isChecked is set, so this programmatic update does not
        // fire a save. Without that, every reload would save again and reload in a loop.
        binding.scUnit.setOnCheckedChangeListener(null)
        binding.scUnit.isChecked = ruleEnabled
        // Toggling sets or clears only bit 2048 on the captured setting and then saves it. For
        // example, a flag of 5 becomes 2053 when checked and returns to 5 when unchecked. The
        // presenter then reloads the setting, which calls this method again.
        binding.scUnit.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            productSetting.productFlag = if (isChecked) {
                productSetting.productFlag or 2048L
            } else {
                productSetting.productFlag and 2048L.inv()
            }
            presenter.saveProductSetting(productSetting)
        }
    }

    /**
     * Any failed load of the setting or of the list closes the screen.
     */
    override fun onLoadFailed() = finish()

    override fun createBinding(): ActivityUnitRuleBinding =
        ActivityUnitRuleBinding.inflate(layoutInflater)

    /**
     * Hands the Hilt-injected instance to the base class instead of constructing a new one.
     */
    override fun createPresenter(): UnitRulePresenterImpl = unitRulePresenter

    override fun onUnitRuleSaved() = presenter.loadUnitRules()
}
