/*
 * View contract that receives a list of download tasks plus a hasMore flag for paging.
 */
package com.cytatix.operator.biz.downloadTask;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.DownloadTask;

import java.util.List;

public interface DownloadTaskView extends BaseView {
    void showTasks(final List<DownloadTask> tasks, boolean hasMore);
}
