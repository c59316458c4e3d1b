/*
 * Binds process routes to rows, showing each route's name and remark. In choice mode it also shows
 * a checkbox whose state comes from the LongSparseArray shared with the activity.
 */
package com.cytatix.operator.biz.more.setting.process.route

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.LongSparseArray
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProcessRoute

/**
 * 工序流程列表适配器
 */
class ProcessRouteManagerAdapter
/**
 * Instantiates a new Process route manager adapter.
 *
 * @param isChoice        是否是多选
 * @param mSelectedRoutes 被选中的工序流程
 */(// 是否是多选
        val isChoice: Boolean = false,
        // 被选中的工序流程
        val mSelectedRoutes: LongSparseArray<ProcessRoute> = LongSparseArray()
) : BaseQuickAdapter<ProcessRoute, BaseViewHolder>(R.layout.item_process_route, null) {

    /**
     * 把选中的条目加到选中列表里去
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addSelectedRoute(route: ProcessRoute) {
        // Keeps at most one route selected. The array is cleared first, then the tapped route is
        // stored only if it was not already selected, so tapping the selected route leaves nothing
        // selected. Every row is redrawn so the old checkbox clears.
        val alreadySelected = mSelectedRoutes[route.routeId] != null
        // clear all selected
        mSelectedRoutes.clear()
        //如果选择id不存在
        if (!alreadySelected) {
            // add new one to selected list
            mSelectedRoutes.put(route.routeId, route)
        } else {
            // 删除掉点击的已选择条目
            mSelectedRoutes.remove(route.routeId)
        }
        // 更新
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ProcessRoute) {
        helper.setText(R.id.tv_title, item.routeName)
        helper.setText(R.id.tv_remark, item.remark ?: "")
        helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark))
        // 是否显示多选框
        helper.setGone(R.id.iv_multiple, isChoice)
        if (isChoice) {
            // 显示多选
            helper.getView<ImageView>(R.id.iv_multiple).isSelected = mSelectedRoutes[item.routeId] != null
        }
    }
}
