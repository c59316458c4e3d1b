/*
 * Binds ProdProcess items to selectable rows and can collapse the list to its first maxShowCount
 * rows. A selected row is bold, orange and marked selected; clicks on the title view go through
 * the adapter's child-click handling. Changing isShowMore redraws the whole list so the new row
 * count takes effect.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProdProcess
import kotlin.math.min

class ProcessAdapter(var maxShowCount: Int, showMore: Boolean = true) :
	BaseQuickAdapter<ProdProcess, BaseViewHolder>(
		R.layout.item_choose_process, null
	) {
	var isShowMore: Boolean = showMore
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			field = value
			// A full refresh is needed because getItemCount depends on this flag.
			notifyDataSetChanged()
		}

	override fun convert(helper: BaseViewHolder, item: ProdProcess) {
		helper.addOnClickListener(R.id.tv_process_type)
		val tvName = helper.getView<TextView>(R.id.tv_process_type)
		tvName.text = item.title

		tvName.isSelected = item.selected
		tvName.typeface = Typeface.defaultFromStyle(if (item.selected) Typeface.BOLD else Typeface.NORMAL)
		tvName.setTextColor(
			ContextCompat.getColor(
				mContext,
				if (item.selected) {
					R.color.kpOrange
				} else {
					R.color.black
				}
			)
		)
	}

	// When collapsed, show at most maxShowCount items
	override fun getItemCount(): Int {
		if (isShowMore) {
			// Collapsed example: with 10 items and maxShowCount 4 the count is 4, and with 2 items
			// it is 2.
			return super.getItemCount()
		} else {
			return min(data.size, maxShowCount)
		}
	}
}
