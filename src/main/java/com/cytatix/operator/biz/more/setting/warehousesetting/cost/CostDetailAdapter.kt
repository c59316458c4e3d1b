/*
 * Binds each cost-detail row in a swipe layout. Taps on the name and on the delete button are both
 * reported through the adapter's item-child click listener, so one listener in the screen tells
 * edit from delete by view id.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CorporationMultiCost
import com.cytatix.operator.widget.SwipeMenuLayout

class CostDetailAdapter :
    BaseQuickAdapter<CorporationMultiCost, BaseViewHolder>(R.layout.item_cost_detail, null) {
    override fun convert(helper: BaseViewHolder, item: CorporationMultiCost) {
        helper.setText(R.id.tv_cost_name, item.costName)
            .addOnClickListener(R.id.tv_cost_name)

        val layout: SwipeMenuLayout = helper.getView(R.id.swipe_layout)
        helper.getView<View>(R.id.tv_delete).setOnClickListener { v ->
            layout.closeMenu()
            // The position is read when the click happens, not when the row is bound. NO_POSITION,
            // for a row being removed or not laid out, drops the click.
            val adapterPosition = helper.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemChildClickListener?.onItemChildClick(this, v, adapterPosition)
            }
        }
    }
}
