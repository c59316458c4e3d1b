/*
 * Lets the user edit a list of expense rows, each with a flow type, pay type and amount, and
 * returns the rows with a non-zero amount in serialized form. initData reads the incoming rows,
 * initViews builds the adapter on them and calls presenter.loadData, showPayTypes adds a default
 * row when the list is empty and then asks for flow types, and showFlowTypes resets rows whose
 * type is no longer offered. Every add, delete or amount change calls updateTotal to refresh the
 * count and sum.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity
import com.cytatix.operator.databinding.ActivityExpenseInfoBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import javax.inject.Inject

class OtherExpensesActivity : Hilt_OtherExpensesActivity<ActivityExpenseInfoBinding, OtherExpensesPresenter>(), OtherExpensesView {
    @Inject
    lateinit var otherExpensesPresenter: OtherExpensesPresenterImpl

    /**
     * initViews passes this to the adapter, so initData must have filled it before then.
     */
    private lateinit var expenseInfoList: MutableList<ExpenseInfo>
    /**
     * Set only in showPayTypes; createExpenseInfo and showPayTypeDialog read it, so both need the
     * pay types to have loaded first.
     */
    private lateinit var payList: List<PayType>

    private lateinit var keyboardUtil: NumberKeyboardHelper
    private lateinit var expenseListAdapter: ExpenseListAdapter

    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_10), 1))

        keyboardUtil = NumberKeyboardHelper(this)
        keyboardUtil.setEnabledState(true)

        expenseListAdapter = ExpenseListAdapter(expenseInfoList, keyboardUtil)
        expenseListAdapter.bindToRecyclerView(binding.rvList)

        // Starts the load chain of pay types and then flow types; updateTotal runs now to show the
        // rows passed in.
        presenter.loadData()
        updateTotal()
    }

    override fun initData() {
        val data = intent.getByteArrayExtra(EXTRA_EXPENSES)
        // A null or empty result gives a new ArrayList; otherwise the deserialized list is used as
        // the working list.
        val deserialize = SerializeUtils.deserialize(data) as List<*>?
        expenseInfoList = if (deserialize.isNullOrEmpty()) ArrayList() else deserialize as (MutableList<ExpenseInfo>)
    }

    override fun afterInit() {
        expenseListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    expenseInfoList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one so that their click positions stay
                    // correct.
                    adapter.notifyItemRangeChanged(position, expenseInfoList.size - position)
                    keyboardUtil.clearFocusedField()
                    // Focus is cleared on every delete, but the keyboard is hidden only once no
                    // rows are left.
                    if (expenseInfoList.isEmpty()) keyboardUtil.hideKeyboard()
                    updateTotal()
                }
                R.id.iv_type -> {
                    // Opens the flow type list with the same argument 2 that selectFlowType gets;
                    // on RESULT_OK the types are reloaded so changes made there show up.
                    ActivityLauncher.forFragmentActivity(this)
                            .launch(FlowTypeListActivity.createIntent(this, 2, true)) { resultCode, _ ->
                                if (resultCode == Activity.RESULT_OK) {
                                    presenter.selectFlowType(2)
                                }
                            }
                }
                else -> showPayTypeDialog(position)
            }
        }

        expenseListAdapter.onAmountChangeListener = object : ExpenseListAdapter.AmountChangeListener {
            override fun onAmountChanged() {
                updateTotal()
            }
        }
        binding.topBar.setRightOnClickListener {
            // At MAX_EXPENSE rows a toast is shown instead of adding a row.
            if (expenseInfoList.size == MAX_EXPENSE) {
                showToastMessage(getString(R.string.add_expenses_toast))
            } else {
                expenseInfoList.add(createExpenseInfo())
                expenseListAdapter.notifyDataSetChanged()
                updateTotal()
            }
        }
        binding.tvComplete.setOnClickListener {
            if (expenseInfoList.isNotEmpty()) {
                // find stops at the first match, so index ends as the 1-based position of the
                // first row with flowType 0; for types [5, 0, 3] it is 2 and the toast names row
                // 2.
                var index = 0
                expenseInfoList.find {
                    index++
                    it.flowType == 0
                }?.run {
                    val message = String.format(getString(R.string.select_expense_toast), index)
                    showToastMessage(message)
                    return@setOnClickListener
                }
            }
            // Rows left at 0.0 are dropped; if none remain, an empty list is still returned with
            // RESULT_OK.
            expenseInfoList = expenseInfoList.filter { it.amount != 0.0 }.toMutableList()

            val intent = Intent()
            // This key is the same string as EXTRA_EXPENSES.
            intent.putExtra("expenses_info", SerializeUtils.serialize(expenseInfoList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun showFlowTypes(customFlowTypeList: List<CustomFlowType>) {
        expenseListAdapter.typeList = customFlowTypeList
        // A row whose flowType is not in the new list is reset to 0 with no name, so Complete
        // refuses to finish until a type is chosen for it.
        expenseInfoList.forEach {
            customFlowTypeList.find { type -> type.flowType == it.flowType } ?: run {
                it.flowType = 0
                it.flowTypeName = null
            }
        }
        expenseListAdapter.notifyDataSetChanged()
    }

    override fun showPayTypes(payList: List<PayType>) {
        this.payList = payList
        // Makes sure there is at least one row on the first load, set to the first pay type.
        if (expenseInfoList.isEmpty()) {
            expenseInfoList.add(createExpenseInfo())
            updateTotal()
        }
        presenter.selectFlowType(2)
    }

    /**
     * The presenter calls this when a load fails, so a failed load closes the screen.
     */
    override fun hideLoading() {
        hideKeyboard()
        finish()
    }

    private fun createExpenseInfo(): ExpenseInfo {
        val expenseInfo = ExpenseInfo()
        // Every new row defaults to the first pay type, so payList must not be empty.
        expenseInfo.payTypeName = payList[0].payTypeName
        expenseInfo.payTypeId = payList[0].payTypeId
        return expenseInfo
    }

    private fun updateTotal() {
        var total = 0.0
        if (expenseInfoList.isNotEmpty()) {
            // reduce needs a non-empty list, hence the guard; amounts 1.5 and 2.0 are combined as
            // add2(1.5, 2.0), and an empty list keeps total at 0.0.
            total = expenseInfoList.map { it.amount }.reduce { t1, t2 -> DoubleUtil.add2(t1, t2) }
        }
        // The arguments are the row count, then the currency symbol followed by the total
        // formatted to 2 decimals.
        binding.tvTotal.text = String.format(getString(R.string.other_expense_total_format), expenseInfoList.size,
                LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(total, 2))
    }

    private fun showPayTypeDialog(position: Int) {
        // Clears every pay type's flag, then marks the one that matches this row's payTypeId so
        // the dialog highlights it; if none matches, none is marked.
        payList.forEach { it.selected = false }
        payList.find { it.payTypeId == expenseInfoList[position].payTypeId }?.run {
            selected = true
        }
        val title = this.getString(R.string.choose_receive_type)
        val bottomListDialog = BottomListDialog(hostActivity, payList,
                title, true, true,
                R.style.BottomDialog)
        // Writes the choice into the row at the position captured when the dialog opened.
        bottomListDialog.setOnItemSelectListener { dialog, data ->
            expenseInfoList[position].payTypeId = data.payTypeId
            expenseInfoList[position].payTypeName = data.payTypeName
            expenseListAdapter.notifyDataSetChanged()
        }
        bottomListDialog.show()
    }

    override fun createBinding(): ActivityExpenseInfoBinding {
        return ActivityExpenseInfoBinding.inflate(layoutInflater)
    }

    /**
     * Returns the injected instance rather than building a new presenter.
     */
    override fun createPresenter(): OtherExpensesPresenterImpl {
        return otherExpensesPresenter
    }

    companion object {
        const val MAX_EXPENSE = 10
        const val EXTRA_EXPENSES = "expenses_info"
    }
}
