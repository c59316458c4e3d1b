/*
 * Component contract for injecting a DownloadTaskActivity's members.
 */
package com.cytatix.operator.biz.downloadTask;

public interface DownloadTaskActivityInjector {
  void injectActivity(DownloadTaskActivity downloadTaskActivity);
}
