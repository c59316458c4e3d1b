/*
 * Loads bulletins with request type 4 through a pager obtained from CommonManager and forwards
 * results to ContractListActivity. The first loadBulletins call registers one view option whose
 * callback sends data to showBulletins and errors to updateEmptyView; later calls reuse it, and
 * onDestroy removes it from the pager. Each call then starts either a reload of the current data
 * or the next page and hands the result to addDisposable2.
 */
package com.cytatix.operator.biz.bulletin.contract;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.model.request.BulletinListReq;

import javax.inject.Inject;

import selection.BulletinItem;

public class ContractListPresenter extends BasePresenter<ContractListActivity> {

    private BulletinManager bulletinManager;
    private PageLoader<BulletinStaffMsg> dataSource;
    private BulletinListReq request;
    private ViewOption<BulletinStaffMsg> subscription;

    @Inject
    public ContractListPresenter(BulletinManager bulletinManager, CommonManager commonManager) {
        this.bulletinManager = bulletinManager;
        dataSource = commonManager.getBulletinStaffPager();
        request = new BulletinListReq();
        request.type = 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            dataSource.delViewOption(subscription);
        }
    }

    public void loadBulletins(boolean isRefresh) {
        // Registering only once keeps one callback per presenter, so repeated refreshes do not
        // deliver duplicate results to the view.
        if (subscription == null) {
            subscription = dataSource.addViewOption(request, new Callback<ViewOption<BulletinStaffMsg>>() {
                @Override
                public void onSuccess(ViewOption<BulletinStaffMsg> data) {
                    view.showBulletins(data.data, data.getHasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    view.updateEmptyView();
                }
            });
        }
        addDisposable2(isRefresh ? dataSource.reloadCurrent() : dataSource.loadNextPage());
    }

    /**
     * Accepts any BulletinItem; the activity passes BulletinStaffMsg items here.
     */
    public void markRead(BulletinItem msg) {
        bulletinManager.markRead(msg);
    }
}
