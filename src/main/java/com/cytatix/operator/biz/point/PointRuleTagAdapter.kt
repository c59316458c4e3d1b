/*
 * Renders point rules as name-only tags in a FlowLayout. Each tag inflates point_rule_tag_item
 * without attaching it to the parent, and a null rule shows an empty name.
 */
package com.cytatix.operator.biz.point

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter

class PointRuleTagAdapter(list: MutableList<PointRule?>?) : TagAdapter<PointRule?>(list) {

    @SuppressLint("ResourceType")
    override fun getView(parent: FlowLayout, position: Int, t: PointRule?): View? {
        return LayoutInflater.from(parent.context).inflate(R.layout.point_rule_tag_item, parent, false).apply {
            val tvName = findViewById<TextView>(R.id.tv_name)
            tvName.text = t?.ruleName ?: ""
        }
    }

    /**
     * Returns false for every position, so no tag starts out selected.
     */
    override fun isSelected(position: Int, t: PointRule?): Boolean {
        return false
    }
}
