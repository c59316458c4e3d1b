/*
 * Mutable record of one task's file name and path, messages, times, size, operator and progress
 * text, status and an optional id list.
 */
package com.cytatix.operator.pojo

/**
 * A plain class, not a data class, so equality and toString keep the Object defaults.
 */
class DownloadTask(
  var fileName: String = "",
  var filePath: String? = null,
  var summary: String? = null,
  var msg: String? = null,
  var createTime: Long = 0L,
  var fileSize: Long = 0L,
  var operatorId: Long = 0L,
  var importExportId: Long = 0L,
  var percent: String = "",
  var isClear: Boolean = false,
  var taskStatus: Int = 0,
  var taskIds: List<Long>? = null
)
