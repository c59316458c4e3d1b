/*
 * Binds each ProdProcess to an item_process_route_process row, setting only the process name as
 * its title.
 */
package com.cytatix.operator.biz.more.setting.process.route

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProdProcess

/**
 * 工序流程列表适配器
 */
class ProcessRouteProcessAdapter : BaseQuickAdapter<ProdProcess, BaseViewHolder>(R.layout.item_process_route_process, null) {

    override fun convert(helper: BaseViewHolder, item: ProdProcess) {
        helper.setText(R.id.tv_title, item.processName)
    }
}
