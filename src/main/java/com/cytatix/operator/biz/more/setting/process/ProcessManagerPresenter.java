package com.cytatix.operator.biz.more.setting.process;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.remote.model.PageRequest;

public interface ProcessManagerPresenter extends BasePresenter2<ProcessManagerView> {
    /**
     * offset is a long and limit an int. loadPage takes a PageRequest and a loadMore flag instead.
     */
    void loadProcesses(long offset, int limit);

    void loadProcessPage(long offset, int limit);

    void loadPage(PageRequest page, boolean loadMore);

    void createProcess(String processName, double defaultPrice, int status);
}
