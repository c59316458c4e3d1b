/*
 * Turns each selectable item into a tag view for a flow layout; the label shows the item's title,
 * and the item's selected flag sets both the drawn state and what the base adapter is told is
 * selected.
 */
package com.cytatix.operator.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import selection.SelectableItem

class FlowTagAdapter(list: List<SelectableItem>) : TagAdapter<SelectableItem>(list) {

    @SuppressLint("ResourceType")
    override fun createTagView(parent: FlowLayout, position: Int, item: SelectableItem): View {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the view
        // comes back unattached.
        val tagView =
            LayoutInflater.from(parent.context).inflate(R.layout.common_flow_tag_item, parent, false)
        val tvName = tagView.findViewById<TextView>(R.id.tv_name)!!
        tvName.text = item.title
        tvName.isSelected = item.selected
        return tagView
    }

    override fun isTagSelected(position: Int, t: SelectableItem): Boolean {
        return t.selected
    }
}
