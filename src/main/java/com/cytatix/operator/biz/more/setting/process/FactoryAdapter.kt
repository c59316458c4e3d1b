/*
 * A list adapter that draws each supplier as a swipeable row with a delete button. A flagged
 * supplier's name shows as "***", and its row can neither be swiped nor deleted. A delete tap is
 * passed to the adapter's item click listener, so the screen that owns the adapter decides what
 * deletion does.
 */
package com.cytatix.operator.biz.more.setting.process

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.widget.SwipeMenuLayout

class FactoryAdapter : BaseQuickAdapter<Supplier, BaseViewHolder>(R.layout.item_factory, null) {

    override fun convert(helper: BaseViewHolder, item: Supplier) {
        val isSecret = SupplierFlagUtils.isSupplierFlagged(item)

        helper.setText(
            R.id.tv_name,
            if (isSecret) "***" else item.getSupplierNameStr(mContext.getString(R.string.dot2))
        )

        val swipeLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        val tvDel = helper.getView<TextView>(R.id.tv_del)

        swipeLayout.setSwipeEnable(!isSecret)
        tvDel.visibility = if (isSecret) View.GONE else View.VISIBLE

        // 注册事件监听
        // 删除事件
        tvDel.setOnClickListener {
            swipeLayout.smoothClose()
            // bindingAdapterPosition is read at tap time, so the position matches the row's
            // current place rather than its place when it was bound.
            onItemClickListener?.onItemClick(this, it, helper.bindingAdapterPosition)
        }
    }
}
