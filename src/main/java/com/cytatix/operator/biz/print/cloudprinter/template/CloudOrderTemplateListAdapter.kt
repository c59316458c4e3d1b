/*
 * Binds one template row: its name, a size label taken from its mediaSize code, a check mark when
 * its id equals the shared selection, and an extra tip view for type 13.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.PrintTemplate

/**
 * @desc:云打印机模板列表
 */
class CloudOrderTemplateListAdapter(list: List<PrintTemplate>, val printTemplate: PrintTemplate) :
    BaseQuickAdapter<PrintTemplate, BaseViewHolder>(R.layout.item_of_cloud_order_template_list, list) {
    override fun convert(helper: BaseViewHolder, item: PrintTemplate) {
        helper.setText(R.id.tv_template_name, item.name)
            .setText(
                R.id.tv_template_size,
                when (item.getMediaSize()) {
                    // Codes 3 and any unlisted value fall through to "A4". For example, 4 shows
                    // "241mm".
                    0 -> "58mm"
                    1 -> "80mm"
                    2 -> "120mm"
                    4 -> "241mm"
                    5 -> "150mm"
                    else -> "A4"
                }
            )
            .setVisible(R.id.iv_selected, item.templateId == printTemplate.templateId)
            .setVisible(R.id.tv_fe_tip, item.getType() == 13)
    }
}
