/*
 * Declares the requests the process list screen sends to its presenter: paged loading, creation,
 * deletion and reordering by position, with results going to a ProcessManagerView.
 */
package com.cytatix.operator.biz.more.setting.process;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.remote.model.PageRequest;

public interface ProcessManagerPresenter extends BasePresenter2<ProcessManagerView> {
    void sortProcess(long processId, int position);

    void deleteProcess(long processId, int position);

    void loadPage(PageRequest page, boolean loadMore);

    void createProcess(String processName, double defaultPrice, int status);
}
