/*
 * Binds each label template to a row: a checkbox that is checked when its templateId equals
 * selectPrintTemplate's, the name, a summary of the selected fields and the paper size. Rows with
 * customType are shown differently: a paid or free tag, a preview icon, a size built from width
 * and height, "/" as content and no delete button. The owner updates selectPrintTemplate and
 * refreshes the adapter itself.
 */
package com.cytatix.operator.biz.print.label.cloud

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.widget.SwipeMenuLayout

class CloudLabelTemplateListAdapter(
    data: List<LabelPrintTemplate>,
    var selectPrintTemplate: LabelPrintTemplate?,
) : BaseQuickAdapter<LabelPrintTemplate, BaseViewHolder>(R.layout.item_of_cloud_template, data) {

    override fun convert(helper: BaseViewHolder, item: LabelPrintTemplate) {
        helper.apply {
            getView<CheckBox>(R.id.check).apply {
                // Compared by templateId, not by reference, so a freshly loaded copy of the saved
                // template is still checked; a null selection leaves every box unchecked.
                isChecked = selectPrintTemplate?.let {
                    item.templateId == it.templateId
                } ?: false
            }
            // The content joins the names of items whose select flag is set, e.g. selected
            // productName and price give their two names joined by a comma; a key with no mapping
            // adds an empty entry between the commas.
            setText(R.id.tv_name, item.name)
                .setText(R.id.tv_content, String.format(itemView.context.getString(R.string.template_content_format), item.items.filter { it.select }.joinToString(",") { getItemName(it.itemKey) }))
                .setText(R.id.tv_size, String.format(itemView.context.getString(R.string.paper_size_format), item.paperSpec))
                .addOnClickListener(R.id.iv_edit, R.id.cl_root, R.id.tv_del)
            // The delete button shows only for templates that are not customType.
            setGone(R.id.tv_del, !item.customType)
            val ivEdit = getView<ImageView>(R.id.iv_edit)
            val tv = getView<TextView>(R.id.tv_paid_type)
            // This branch overwrites the size and content set above; the else branch resets the
            // tag and icon because row views are reused.
            if (item.customType) {
                tv.visibility = View.VISIBLE
                ivEdit.setImageResource(R.mipmap.image)
                // paidType 0 gets the fee text on green; any other value gets pay_fee on orange.
                tv.setText(if (item.paidType==0) R.string.fee else R.string.pay_fee)
                val res = if (item.paidType==0) R.drawable.shape_kpgreen_round_4dp else R.drawable.shape_kporange_round_4dp
                tv.setBackgroundResource(res)

                // E.g. width 40 and height 30 give "40mm*30mm".
                val paperSpec = String.format("%smm*%smm", item.width, item.height)
                setText(R.id.tv_size, String.format(itemView.context.getString(R.string.paper_size_format), paperSpec))
                setText(R.id.tv_content, String.format(itemView.context.getString(R.string.template_content_format), "/"))
            } else {
                tv.visibility = View.GONE
                ivEdit.setImageResource(R.mipmap.edit)
            }
        }
    }

    /**
     * Maps six known item keys to string resources; any other key yields an empty string.
     */
    private fun getItemName(itemKey: String): String {
        var actionOrResId = -1
        when (itemKey) {
            "productName" -> actionOrResId = R.string.product_name
            "productNo" -> actionOrResId = R.string.product_number
            "barcode" -> actionOrResId = R.string.bar_code_num
            "spec" -> actionOrResId = R.string.specification1
            "price" -> actionOrResId = R.string.price
            "attributes" -> actionOrResId = R.string.property
        }
        return if (actionOrResId != -1) mContext.getString(actionOrResId) else ""
    }

    fun smoothCloseItem(position: Int) {
        (getViewByPosition(position, R.id.swipe_layout) as SwipeMenuLayout).smoothClose()
    }
}
