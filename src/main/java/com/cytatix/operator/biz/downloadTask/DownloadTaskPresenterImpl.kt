/*
 * Loads the download task lists from CorporationManager and flattens them for the view in a fixed
 * order: in progress, failed, succeeded. The first task of each non-empty group gets a summary
 * with that group's count, which the adapter shows as a header. The first failed task also gets
 * isClear and the ids of every failed task, so one clear tap deletes the whole failed group.
 * Polling is reported as true only when the in-progress list is non-empty. A successful delete
 * reloads the lists.
 */
package com.cytatix.operator.biz.downloadTask

import app.callback.Callback
import app.config.AppConfig
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.DownloadTask
import com.cytatix.operator.pojo.DownloadTaskListRes
import com.cytatix.operator.remote.model.response.VoidResp
import javax.inject.Inject

class DownloadTaskPresenterImpl @Inject constructor(corporationManager: CorporationManager) :
    BasePresenter<DownloadTaskView>(), DownloadTaskPresenter {

  private var corporationManager: CorporationManager = corporationManager

  /**
   * This method loads and does not clear; every refresh path in the activity calls it.
   */
  override fun clearTasks() {
    addDisposable2(
        corporationManager.loadDownloadTasks(
            object : Callback<DownloadTaskListRes?> {
              // Errors are dropped, so the view keeps its current list and showTasks is not
              // called.
              override fun onError(e: Throwable?) {}

              override fun onSuccess(res: DownloadTaskListRes?) {
                val list: MutableList<DownloadTask> = ArrayList<DownloadTask>()
                var polling: Boolean = false
                if (res != null && res.doingTasks != null) {
                  polling = false
                  if (!res.doingTasks!!.isEmpty()) {
                    // For example, three in-progress tasks give the first one doing_format filled
                    // with "3".
                    res.doingTasks!![0].summary =
                        String.format(
                            AppConfig.getInstance()
                                .getResources()
                                .getString(R.string.doing_format),
                            res.doingTasks!!.size.toString())
                    polling = true
                  }
                  list.addAll(res.doingTasks!!)
                }
                if (res != null && res.failTasks != null) {
                  if (!res.failTasks!!.isEmpty()) {
                    res.failTasks!![0].isClear = true
                    res.failTasks!![0].summary =
                        String.format(
                            AppConfig.getInstance()
                                .getResources()
                                .getString(R.string.fail_format),
                            res.failTasks!!.size.toString())
                    // Collects the importExportId of each failed task, e.g. ids 11 and 12 give
                    // [11, 12] on the first row, for deleteTasks.
                    val taskIds: ArrayList<Long> = ArrayList<Long>()
                    for (task in res.failTasks!!) {
                      taskIds.add(task.importExportId)
                    }
                    res.failTasks!![0].taskIds = taskIds
                  }
                  list.addAll(res.failTasks!!)
                }
                if (res != null && res.successTasks != null) {
                  if (!res.successTasks!!.isEmpty()) {
                    res.successTasks!![0].summary =
                        String.format(
                            AppConfig.getInstance()
                                .getResources()
                                .getString(R.string.success_format),
                            res.successTasks!!.size.toString())
                  }
                  list.addAll(res.successTasks!!)
                }
                // A null response or null groups just produce a shorter, possibly empty list with
                // polling false.
                view?.showTasks(list, polling)
              }
            }))
  }

  override fun deleteTasks(taskIds: MutableList<Long>?) {
    // Rows without the clear button pass null ids, so no request is made.
    if (taskIds == null) return
    view.showToast("")
    addDisposable2(
        corporationManager.deleteDownloadTasks(
            taskIds,
            object : Callback<VoidResp?> {
              override fun onSuccess(resp: VoidResp?) {
                view.hideKeyboard()
                // Reloads so the deleted group disappears and the summaries are rebuilt.
                clearTasks()
              }

              override fun onError(e: Throwable?) {
                view.hideKeyboard()
              }
            }))
  }
}
