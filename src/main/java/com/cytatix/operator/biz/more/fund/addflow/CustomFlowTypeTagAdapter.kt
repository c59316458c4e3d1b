/*
 * Renders each CustomFlowType as a tag view showing its name, with the selected state taken from
 * isSelect. isSelected returns the same flag, so the layout's selection matches the model,
 * including the "+" entry.
 */
package com.cytatix.operator.biz.more.fund.addflow

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter

class CustomFlowTypeTagAdapter(dataList: List<CustomFlowType>) : TagAdapter<CustomFlowType>(dataList) {

    override fun createView(parent: FlowLayout, position: Int, t: CustomFlowType): View {
        // attachToRoot is false; the view is returned for the FlowLayout to add itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_type_tag,parent,false)
        val tvType = view.findViewById<TextView>(R.id.tv_type)!!
        tvType.setSelected(t.isSelect)
        tvType.text = t.flowTypeName
        return view
    }

    override fun isSelected(position: Int, t: CustomFlowType): Boolean {
        return t.isSelect
    }
}
