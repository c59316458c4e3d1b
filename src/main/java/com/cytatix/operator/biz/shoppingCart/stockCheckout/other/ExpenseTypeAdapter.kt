/*
 * Turns each CustomFlowType into a tag view for a FlowLayout, and reports a tag as selected when
 * its flow type matches the ExpenseInfo passed to setSelectedExpense.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter

class ExpenseTypeAdapter(private val flowTypes: List<CustomFlowType>) : TagAdapter<CustomFlowType>(flowTypes) {
    private var selectedExpense: ExpenseInfo? = null

    override fun createTagView(parent: FlowLayout, position: Int, flowType: CustomFlowType): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_expense_type, parent, false)
        val typeTv = view.findViewById<TextView>(R.id.tv_type)!!
        // The starting highlight comes from the item's own isSelect flag, not from
        // selectedExpense.
        typeTv.isSelected = flowType.isSelect
        typeTv.text = flowType.flowTypeName
        return view
    }

    override fun getDataList(): List<CustomFlowType> {
        return flowTypes
    }

    fun setSelectedExpense(expense: ExpenseInfo?) {
        selectedExpense = expense
    }

    /**
     * With no expense set, every tag reports unselected; otherwise each tag whose flowType equals
     * the expense's flowType is selected.
     */
    override fun isSelected(position: Int, t: CustomFlowType): Boolean {
        selectedExpense?.run {
            if (flowType == t.flowType)
                return true
        }
        return false
    }
}
