/*
 * Presenter contract for DownloadTaskView, adding deleteTasks with a list of ids and clearTasks.
 */
package com.cytatix.operator.biz.downloadTask;

import com.cytatix.operator.base.Presenter;

import java.util.List;

public interface DownloadTaskPresenter extends Presenter<DownloadTaskView> {

    void deleteTasks(List<Long> ids);

    void clearTasks();
}
