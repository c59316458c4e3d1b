/*
 * Sorts download tasks into ongoing, failed and successful lists; each starts empty but may be set
 * to null.
 */
package com.cytatix.operator.pojo

class DownloadTaskListRes(
  var doingTasks: MutableList<DownloadTask>? = ArrayList<DownloadTask>(),
  var failTasks: MutableList<DownloadTask>? = ArrayList<DownloadTask>(),
  var successTasks: MutableList<DownloadTask>? = ArrayList<DownloadTask>()
)
