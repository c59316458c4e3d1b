/*
 * List adapter for production processes with two modes fixed at construction. In multiple-choice
 * mode each row shows the bare name and a check image whose selected state comes from the
 * caller-owned mSelectedProcess map, keyed by processId. Otherwise the title combines the name
 * with a formatted price. addSelectedProcess toggles a process in that map and redraws every row
 * so the check marks follow.
 */
package com.cytatix.operator.biz.more.setting.process

import android.annotation.SuppressLint
import android.util.LongSparseArray
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils

class ProcessManagerAdapter(val isMultipleChoice: Boolean, val mSelectedProcess: LongSparseArray<ProdProcess>
) : BaseQuickAdapter<ProdProcess, BaseViewHolder>(R.layout.item_process_manager, null) {
    var isShowRankIcon = false

    @SuppressLint("NotifyDataSetChanged")
    fun addSelectedProcess(process: ProdProcess) {
        // Toggles by processId: tapping the same process twice adds it and then removes it.
        if (mSelectedProcess[process.processId] == null) {
            mSelectedProcess.put(process.processId, process)
        } else {
            mSelectedProcess.remove(process.processId)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ProdProcess) {
        var title = ""
        if (isMultipleChoice) {
            title = item.processName
        } else {
            // The price is formatted with the value from CorpSettingUtils.getCorpAttrCount and
            // inserted with the name into the process_price_format string.
            title = helper.itemView.context.getString(R.string.process_price_format, item.processName, NumberFormatUtils.format(item.price, CorpSettingUtils.getCorpAttrCount()))
        }
        helper.setText(R.id.tv_title, title)
        // The flag passed is true outside multiple-choice mode, or in that mode only when
        // isShowRankIcon is set.
        helper.setGone(R.id.iv_rank, !isMultipleChoice || isShowRankIcon)
        helper.setGone(R.id.iv_multiple, isMultipleChoice)
        helper.setGone(R.id.tv_no_verification_required, item.isDoWithoutCheck)
        if (isMultipleChoice) {
            // Selection is read from the map on every bind, so it stays correct when rows are
            // recycled or redrawn by notifyDataSetChanged.
            helper.getView<ImageView>(R.id.iv_multiple).isSelected = mSelectedProcess[item.processId] != null
        }
    }
}
