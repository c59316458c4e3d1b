/*
 * Shows the user's download tasks and lets them clear the failed ones, open a finished file or
 * share it through WeChat. Every reload goes through presenter.clearTasks, which fetches the lists
 * and calls back showTasks. A reload can come from pull-to-refresh, the polling timer or an
 * OnlineStatusEvent. showTasks runs a 3-second polling timer while the presenter reports polling
 * and cancels it otherwise. Opening or sharing first downloads the file with DownloadFileUtil2
 * behind a reusable progress dialog, then passes the local path either to openFile or to the
 * WeChat share call.
 */
package com.cytatix.operator.biz.downloadTask

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.logger.AppLog
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityDownloadCenterBinding
import com.cytatix.operator.manager.PushManager
import com.cytatix.operator.pojo.DownloadTask
import com.cytatix.operator.utils.DownloadFileUtil
import com.cytatix.operator.utils.DownloadFileUtil2
import com.cytatix.operator.widget.LoadingDialogFactory
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import wechat.WeChatApi
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.abs

class DownloadTaskActivity :
    Hilt_DownloadTaskActivity<ActivityDownloadCenterBinding, DownloadTaskPresenter>(),
    DownloadTaskView {
  /** 下载excel文件 */
  private val mimeType = "application/vnd.ms-excel"

  /**
   * createPresenter hands this injected instance to the base class, so presenter calls in this
   * screen reach DownloadTaskPresenterImpl.
   */
  @Inject
  lateinit var downloadTaskPresenter: DownloadTaskPresenterImpl

  /**
   * Non-null only while polling; showTasks creates at most one and drops it when polling stops, so
   * repeated polling results never stack timers.
   */
  private var timer: Timer? = null

  /**
   * Created on the first download and reused afterwards; the progress and tip views are looked up
   * from it only once.
   */
  private var dialog: Dialog? = null
  private lateinit var mAdapter: DownloadTaskAdapter
  private var progressBar: ProgressBar? = null
  private var tipText: TextView? = null
  private var progressText: TextView? = null

  override fun createBinding(): ActivityDownloadCenterBinding {
    return ActivityDownloadCenterBinding.inflate(layoutInflater)
  }

  override fun createPresenter(): DownloadTaskPresenterImpl {
    return downloadTaskPresenter
  }

  override fun initViews() {
    mAdapter = DownloadTaskAdapter()
    binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
    binding.rvRecycler.itemAnimator = DefaultItemAnimator()
    binding.rvRecycler.setHasFixedSize(true)
    binding.rvRecycler.adapter = mAdapter
    // autoRefresh starts the refresh animation; the actual load runs through the onRefresh
    // listener registered in afterInit.
    binding.refreshLayout.autoRefresh()
    postRefreshEvent()
  }

  override fun afterInit() {
    // The whole list arrives in one response, so only pull-to-refresh is used and onLoadMore is
    // left empty.
    binding.refreshLayout.setEnableLoadMore(false)
    binding.refreshLayout.setOnRefreshLoadMoreListener(
        object : OnRefreshLoadMoreListener {
          override fun onRefresh(refreshLayout: RefreshLayout) {
            presenter.clearTasks()
          }

          override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })

    mAdapter.setOnItemChildClickListener { _, view, position ->
      val task: DownloadTask = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
      when (view.id) {
        // Only the first failed task carries taskIds; deleteTasks does nothing when they are null.
        R.id.tv_clear -> presenter.deleteTasks(task.taskIds)
        R.id.tv_look -> {
          downloadFile(task)
        }
        R.id.tv_share -> {
          // Sharing only goes to WeChat, so it is refused before any download starts if WeChat is
          // not installed.
          if (!WeChatApi.getInstance().isWxInstalled()) {
            showToastRes(R.string.share_file_failed)
            return@setOnItemChildClickListener
          }
          // open=false makes openDownloadedFile share the downloaded path instead of opening it.
          downloadFile(task, false)
        }
      }
    }
  }

  override fun showTasks(data: MutableList<DownloadTask>, polling: Boolean) {
    binding.refreshLayout.finishRefresh()
    mAdapter.setNewData(data)
    if (polling) {
      // While the timer exists, each tick reloads through clearTasks, which calls back here; as
      // long as polling stays true the existing timer is kept.
      if (timer == null) {
        timer = Timer()
        val timerTask: TimerTask =
            object : TimerTask() {
              override fun run() {
                presenter.clearTasks()
              }
            }
        // Delay 0 and period 3000 ms: the first reload fires at once, then every 3 seconds on the
        // Timer's background thread.
        timer?.schedule(timerTask, 0, 3000)
      }
    } else {
      // A cancelled Timer cannot be rescheduled, so it is also nulled and the next polling phase
      // builds a fresh one.
      timer?.cancel()
      timer = null
    }
  }

  private fun downloadFile(task: DownloadTask, open: Boolean = true) {
    // A null or empty path means there is nothing to fetch, so no dialog is shown.
    val filePath = task.filePath ?: return
    if (TextUtils.isEmpty(filePath)) {
      return
    }
    showDownloadDialog()
    // The local target is built from the remote path and the file name; both listener outcomes
    // dismiss the dialog.
    val fileDir = DownloadFileUtil2.getDownloadPath(filePath, task.fileName)
    val fileUtil = DownloadFileUtil2()
    fileUtil.setListener(object : DownloadFileUtil2.DownloadListener {
      override fun onDownloadResult(result: Boolean) {
        showToastRes(R.string.download_failed_please_try_again)
        dialog?.dismiss()
      }

      override fun onDownloadSuccess(localPath: String) {
        dialog?.dismiss()
        openDownloadedFile(localPath, open)
      }

      override fun onProgress(progress: Int) {
        var p: Int = progress
        // -1 and non-negative values pass through unchanged; other negative values are rescaled
        // against task.fileSize, falling back to 0 when the size is not positive.
        if (p != -1) {
          if (p < 0) {
            val fileSize: Long = task.fileSize
            if (fileSize <= 0) p = 0 else p = (abs(p) / fileSize).toInt()
          }
        }
        updateProgress(p)
      }
    })
    // 文件名中如果有特殊字符，如空格，#等 需要进行urlEncode
    fileUtil.checkAndResume(encodeFilePath(filePath), fileDir)
  }

  private fun openDownloadedFile(localPath: String, open: Boolean) {
    if (!open) {
      WeChatApi.getInstance().shareFileOrPath(mActivity, localPath)
    } else {
      openFile(localPath)
    }
  }

  /**
   * Only the part after the last '/' is encoded, so the separators stay intact; for example "a/b/x
   * y#1.xls" becomes "a/b/x%20y%231.xls". A path with no '/' is returned unchanged.
   */
  private fun encodeFilePath(path: String): String {
    var path = path
    //根据最后一个‘/'，对之后的字符串进行url编码
    val separator = '/'
    val separatorIndex = path.lastIndexOf(separator)
    if (separatorIndex >= 0) {
      val pos = separatorIndex + 1
      val encodeStr = Uri.encode(path.substring(pos), "_-!.~'()*")
      val appendStr: String = path.substring(0, separatorIndex + 1)
      path = appendStr + encodeStr
    }
    return path
  }

  private fun showDownloadDialog() {
    if (dialog == null) {
      dialog = LoadingDialogFactory.createProgressDialog(this, false)
      if (dialog != null) {
        progressBar = dialog?.findViewById(R.id.progress)
        progressText = dialog?.findViewById(R.id.tv_progress)
        tipText = dialog?.findViewById(R.id.tipTextView)
        tipText?.setText(R.string.be_downloading)
      }
    }

    // The dialog is reused between downloads, so progress is reset to 0 on every call.
    updateProgress(0)
    // If no dialog was created, the view fields stay null, and both updateProgress and show do
    // nothing.
    if (dialog != null) {
      dialog!!.show()
    }
  }

  private fun updateProgress(progress: Int) {
    if (progressBar != null) {
      progressBar!!.progress = progress
    }
    if (progressText != null) {
      // 42 is shown as "42%".
      progressText!!.text = String.format("%s%s", progress, "%")
    }
  }

  override fun onReleaseResources() {
    // Stops the polling thread so it no longer calls the presenter after release.
    timer?.cancel()
    EventBus.getDefault().post(PushManager.LogoutEvent())
    super.onReleaseResources()
  }

  override fun onDownloadTaskEvent(event: PushManager.OnlineStatusEvent) {
    presenter.clearTasks()
  }

  private fun postRefreshEvent() {
    EventBus.getDefault().post(PushManager.OnlineStatusEvent(false))
  }

  /**
   * Below Android Q the file is opened in place through a share Uri, with read permission granted
   * to the viewer; if no app handles the type, the exception is only logged. From Q on,
   * saveAndOpen handles the file by name.
   */
  private fun openFile(realPath: String) {
    val file = File(realPath)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      intent.setDataAndType(
          DownloadFileUtil.getShareUri(mActivity, file), DownloadFileUtil.getMimeType(file.name))
      try {
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        AppLog.logException(e)
      }
    } else {
      DownloadFileUtil.saveAndOpen(this, realPath, file.name)
    }
  }

  companion object Launcher {
    /** 跳转到DownloadTaskActivity */
    fun start(from: Activity, logout: Boolean) {
      val intent = Intent(from, DownloadTaskActivity::class.java)
      from.startActivity(intent)
      // With logout set, a LogoutEvent is posted right after the screen is started.
      if (logout) {
        EventBus.getDefault().post(PushManager.LogoutEvent())
      }
    }
  }
}
