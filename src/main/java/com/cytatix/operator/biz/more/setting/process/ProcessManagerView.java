/*
 * Declares the callbacks the process list presenter uses to update its screen: page results with a
 * has-more flag, the end of a refresh, creation, deletion by position, and loading.
 */
package com.cytatix.operator.biz.more.setting.process;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProdProcess;

import java.util.List;

public interface ProcessManagerView extends BaseView {
    void onProcessCreated();

    void finishRefresh();

    void showProcesses(List<ProdProcess> processes, boolean hasMore);

    void onProcessDeleted(int position);

    /**
     * Shows the loading dialog (provided by the activity's BaseBindingActivity).
     */
    void showLoading(String msg);
}
