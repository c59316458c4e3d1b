/*
 * Renders one outer row per template group, and each row hosts a nested list driven by
 * CloudOrderTemplateListAdapter. Every nested adapter shares the same printTemplate. A tap in any
 * group writes the new id and name into that object and then rebinds every group, so the check
 * mark moves across groups.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.widget.ListDividerDecoration

/**
 * @desc:云打印机模板列表
 */
class CloudOrderTemplateAdapter(list: MutableList<List<PrintTemplate>>, private val printTemplate: PrintTemplate, context: Context) :
    BaseQuickAdapter<List<PrintTemplate>, BaseViewHolder>(R.layout.item_of_cloud_order_template, list) {
    /**
     * A single decoration instance is shared by all rows. Removing it before adding it again keeps
     * rebinds from stacking duplicate dividers.
     */
    val decoration = ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true)

    override fun convert(helper: BaseViewHolder, item: List<PrintTemplate>) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_size_list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)

        // A fresh inner adapter is built on every bind. It reads the shared selection to decide
        // which row shows the check mark.
        val adapter = CloudOrderTemplateListAdapter(item, printTemplate)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            printTemplate.templateId = adapter.data[position].templateId
            printTemplate.name = adapter.data[position].name

            // Resetting the outer list to its own data rebinds all rows, so the check mark
            // disappears from any other group.
            this.setNewData(this.data)
        }

        adapter.notifyDataSetChanged()
    }
}
