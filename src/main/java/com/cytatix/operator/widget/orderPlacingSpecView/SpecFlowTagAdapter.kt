/*
 * Builds one tag view per spec element, showing its name and a total-quantity badge that follows
 * the same rule as SpecElementAdapter. The selection is held in selectedElement and matched by
 * elementId in isSelected. Callers change it and then call notifyDataChanged. elementId chooses
 * which entry of each element's totalQtyMap the badge shows.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import app.core.view.makeInvisible
import app.core.view.show

/**
 * 规格元素标签适配器
 */
class SpecFlowTagAdapter(mList: List<SpecElement>?,
                         private var elementId: Long = 0,
                         private var qtyScale: Int = 2,
                         private var enabled: Boolean = true,
                         private var selectedElement: SpecElement? = null) : TagAdapter<SpecElement>(mList) {

    @SuppressLint("ResourceType")
    override fun getView(parent: FlowLayout, position: Int, item: SpecElement): View {
        // A new view is inflated on every call, with no reuse. The parent is passed only for
        // layout params; the view is not attached to it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.spec_flow_tag_item, parent, false)
        // The !! throws if the item layout lacks either view id.
        val tvSpecName: TextView = view.findViewById<TextView>(R.id.tv_spec_name)!!
        val tvSpecTotalQty: TextView = view.findViewById<TextView>(R.id.tv_spec_total_qty)!!
        tvSpecName.text = item.elementName
        tvSpecName.isSelected = isSelected(position, item)

        val totalQtyMap = item.totalQtyMap
        if (totalQtyMap != null) {
            val qty = totalQtyMap[elementId]
            // The badge appears only when enabled and the quantity for elementId is present and
            // non-zero; otherwise it is made invisible.
            if (enabled && qty != null && qty != 0.0) {
                tvSpecTotalQty.show()
                tvSpecTotalQty.text = NumberFormatUtils.formatQty(qty, qtyScale)
            } else {
                tvSpecTotalQty.makeInvisible()
            }
        } else {
            tvSpecTotalQty.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * Takes effect only on views built after the next notifyDataChanged.
     */
    fun setElementId(elementId: Long) {
        this.elementId = elementId
    }

    /**
     * Null clears the selection. As with setElementId, the views change only after a redraw.
     */
    fun setSelectedElement(selectedElement: SpecElement?) {
        this.selectedElement = selectedElement
    }

    /**
     * Compares by id, so a different instance with the same id also counts as selected.
     */
    override fun isSelected(position: Int, item: SpecElement): Boolean {
        return selectedElement?.elementId == item.elementId
    }

}
