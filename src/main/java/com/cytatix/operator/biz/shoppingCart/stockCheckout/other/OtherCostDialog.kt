/*
 * Bottom dialog for entering amounts per expense type; it returns only entries with a positive
 * amount. Init copies the original expenses in mode 2, then builds the views, which bind
 * ExpenseAdapter to expenseList and fill it through updateFlowTypes, and only then sets the
 * listeners. updateFlowTypes rebuilds expenseList from a type list and reuses entries that have
 * the same flowType, so amounts survive type edits made from the settings fragment. Amount edits
 * reach updateTotal through the adapter's listener. A child click opens a pay-type picker whose
 * choice is written into that row.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment
import com.cytatix.operator.databinding.DialogOtherCostBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.BottomListDialog
import extensions.setClickListeners

/**
 * mode 1 add,2 update
 */
class OtherCostDialog(
    private val activity: FragmentActivity,
    private val mode: Int,
    private val originalExpenses: MutableList<ExpenseInfo>,
    payTypes: MutableList<PayType>,
    private val customFlowTypes: MutableList<CustomFlowType>,
    private val confirmListener: ConfirmListener
) : BaseDialog(activity, R.style.common_dialog), View.OnClickListener {
    private val binding: DialogOtherCostBinding

    private var payTypes: MutableList<PayType>
    /**
     * The adapter is bound to this exact list, so updateFlowTypes refills it in place instead of
     * replacing it.
     */
    private val expenseList: MutableList<ExpenseInfo> = ArrayList()
    private lateinit var expenseAdapter: ExpenseAdapter
    private lateinit var keyboardUtil: NumberKeyboardHelper


    init {
        binding = DialogOtherCostBinding.inflate(layoutInflater)
        this.payTypes = payTypes
        // Copied before initView because updateFlowTypes, called from there, matches types against
        // expenseList.
        if (this.mode == 2) {
            expenseList.addAll(originalExpenses)
        }
        // Must precede initListeners, which uses the lateinit expenseAdapter created in initView.
        initView()
        initListeners()

    }

    private fun setPayType(position: Int, view: Int, entity: PayType) {
        expenseList[position].payTypeId = entity.payTypeId
        expenseList[position].payTypeName = entity.payTypeName
        // Only the changed row is rebound.
        expenseAdapter.notifyItemChanged(position)
    }

    private fun initListeners() {
        setClickListeners(binding.ivCancel, binding.ivSetting, binding.tvConfirm)
        expenseAdapter.setOnItemChildClickListener { _, _, position -> showPayTypeDialog(position) }
        expenseAdapter.onAmountChangeListener = object : ExpenseAdapter.AmountChangeListener {
            override fun onAmountChanged() {
                updateTotal()
            }
        }
    }

    /**
     * When firstAdd is true the entry defaults to the first pay type, which needs payTypes to be
     * non-empty; otherwise the entry has no pay type set.
     */
    private fun createExpenseInfo(firstAdd: Boolean, type: CustomFlowType): ExpenseInfo {
        val newInfo = ExpenseInfo()
        if (firstAdd) {
            newInfo.payTypeName = payTypes[0].payTypeName
            newInfo.payTypeId = payTypes[0].payTypeId
        }
        newInfo.flowType = type.flowType
        newInfo.flowTypeName = type.flowTypeName
        newInfo.shareCostType = type.shareCostType
        return newInfo
    }

    private fun updateTotal() {
        val total =
            if (expenseList.isEmpty()) 0.0 else expenseList.map { it.amount }.reduce { acc: Double, it: Double ->
                DoubleUtil.add2(acc, it)
            }
        binding.tvTotal.text =
            String.format(context.getString(R.string.other_expense_total_format), expenseList.count { it.amount > 0.0 },
                LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(total, 2))
    }

    private fun initView() {
        setContentView(binding.root)
        val window = getWindow()
        // getWindow() may be null, so the bottom layout and animation are applied only when a
        // window exists.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
        binding.tvTitle.text =
            context.getString(if (mode == 2) R.string.other_expense else R.string.add_payable)
        AuthorityUtils.applyVisibility(3, 131072L, binding.ivSetting)
        keyboardUtil = NumberKeyboardHelper(activity, binding.root)
        keyboardUtil.setEnabledState(true)
        // Pay-type views are shown only in update mode.
        expenseAdapter = ExpenseAdapter(expenseList, keyboardUtil, mode == 2)
        binding.listView.layoutManager = LinearLayoutManager(context)
        expenseAdapter.bindToRecyclerView(binding.listView)
        updateFlowTypes(customFlowTypes)
    }

    private fun showPayTypeDialog(position: Int) {
        // All flags are cleared first; if no pay type matches the row's payTypeId, none is marked
        // selected.
        payTypes.forEach { it.setSelected(false) }
        payTypes.find { it.payTypeId == expenseList[position].payTypeId }?.setSelected(true)
        val chooseDialog = BottomListDialog(
            activity, payTypes,
            context.getString(R.string.choose_receive_type), R.style.BottomDialog
        )
        chooseDialog.setOnItemSelectListener { position1: Int, data: PayType ->
            setPayType(position, position1, data)
        }
        chooseDialog.show()
    }

    fun updateFlowTypes(customFlowTypeList: MutableList<CustomFlowType>) {
        // In add mode, types already in originalExpenses are dropped so they cannot be added
        // twice; in update mode every given type is kept.
        val resultFlows: MutableList<CustomFlowType> = if (mode == 1) {
            //去掉原有的类型
            customFlowTypeList.filter { type -> !originalExpenses.any { it.flowType == type.flowType } }.toMutableList()
        } else customFlowTypeList

        // Entries follow the order of the type list; for example, with existing A(5.0) and B, the
        // list [B, C] keeps B with its amount, creates C and drops A.
        val mergeLists = resultFlows.map { type ->
            val expenseInfo = expenseList.find { it.flowType == type.flowType }
            if (expenseInfo == null) {
                createExpenseInfo(mode == 2, type)
            } else {
                // The name and share type are refreshed from the type, while the amount and pay
                // type are kept.
                expenseInfo.flowTypeName = type.flowTypeName
                expenseInfo.shareCostType = type.shareCostType
                expenseInfo
            }
        }
        expenseList.clear()
        expenseList.addAll(mergeLists)
        expenseAdapter.notifyDataSetChanged()
        updateTotal()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_cancel -> {
                dismiss()
            }
            R.id.iv_setting -> {
                val fragment = CustomTypeDialogFragment(object : CustomTypeDialogFragment.TypeResultListener {
                    override fun onResult(list: MutableList<CustomFlowType>) {
                        // The keyboard is hidden before the rows are rebuilt under it.
                        keyboardUtil.hideKeyboard()
                        updateFlowTypes(list)
                    }
                })
                fragment.show(activity.supportFragmentManager, "CustomTypeDialogFragment")
            }
            R.id.tv_confirm -> {
                // Rows left at zero are discarded, so the listener receives only expenses with a
                // positive amount.
                confirmListener.onConfirm(expenseList.filter { it.amount > 0.0 }.toMutableList())
                dismiss()
            }
        }
    }

    interface ConfirmListener {
        fun onConfirm(expenses: MutableList<ExpenseInfo>)
    }
}
