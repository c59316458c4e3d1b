/*
 * Binds one DownloadTask to each item_download_task row. A row with a summary is the head of its
 * group and shows that summary; its clear button appears only where isClear is set. The status
 * chooses the rest. Status 4 shows the message, or a fail text, in red. Status 3 with a file path
 * shows the file size plus the open and share buttons. Any other case shows the percent as text
 * and on a progress bar.
 */
package com.cytatix.operator.biz.downloadTask

import android.graphics.Typeface
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.DownloadTask
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberUtils

class DownloadTaskAdapter :
    BaseQuickAdapter<DownloadTask, BaseViewHolder>(R.layout.item_download_task, null) {

  override fun convert(helper: BaseViewHolder, item: DownloadTask) {
    // Registering these buttons routes their taps to the activity's item-child click listener.
    helper.addOnClickListener(R.id.tv_clear, R.id.tv_look, R.id.tv_share)
    if (!TextUtils.isEmpty(item.summary)) {
      helper.setText(R.id.tv_summary, item.summary)
      helper.setGone(R.id.tv_summary, true)
      helper.setGone(R.id.tv_clear, item.isClear)
    } else {
      helper.setGone(R.id.tv_clear, false)
      helper.setGone(R.id.tv_summary, false)
    }
    helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss"))
    val msgTv = helper.getView<TextView>(R.id.tv_msg)
    val lookTv = helper.getView<TextView>(R.id.tv_look)
    val shareTv = helper.getView<TextView>(R.id.tv_share)
    val tvTitle = helper.getView<TextView>(R.id.tv_title)
    val progressBar = helper.getView<ProgressBar>(R.id.pb_progress)
    msgTv.setTypeface(Typeface.DEFAULT_BOLD)
    tvTitle.setTypeface(Typeface.DEFAULT_BOLD)

    tvTitle.text = item.fileName
    // Rows are recycled, so the buttons and bar are hidden first and only the matching status
    // branch shows them again.
    lookTv.visibility = View.GONE
    shareTv.visibility = View.GONE
    progressBar.visibility = View.GONE

    msgTv.setTextColor(
        ContextCompat.getColor(
            mContext, if (item.taskStatus == 4) R.color.kpRed else R.color.black))
    if (item.taskStatus == 4) {
      msgTv.text =
          if (!TextUtils.isEmpty(item.msg)) item.msg else mContext.getString(R.string.fail)
    } else if (item.taskStatus == 3 &&
        !TextUtils.isEmpty(item.filePath)) {
      msgTv.text = Formatter.formatFileSize(mContext, item.fileSize)
      lookTv.visibility = View.VISIBLE
      shareTv.visibility = View.VISIBLE
    } else {
      // "%s%%" turns "35" into "35%", and parseInt puts the same value on the bar.
      msgTv.text = String.format("%s%%", item.percent)
      progressBar.progress = NumberUtils.parseInt(item.percent)
      progressBar.visibility = View.VISIBLE
    }
  }
}
