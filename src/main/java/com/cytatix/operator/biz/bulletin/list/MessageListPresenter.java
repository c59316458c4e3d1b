/*
 * Loads bulletin messages of one type through a shared page loader from CommonManager, and marks a
 * type read through BulletinManager, reporting both to MessageListActivity. The first loadMessages
 * registers a view option built on the presenter's own request. Its success callback passes the
 * rows and the hasMore flag to the view; its error callback only ends the loading indicators.
 * Later calls reuse that registration and either reload the current data or fetch the next page,
 * and onDestroy removes the registration from the loader.
 */
package com.cytatix.operator.biz.bulletin.list;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinListReq;

import javax.inject.Inject;

public class MessageListPresenter extends BasePresenter<MessageListActivity> {
    private BulletinManager bulletinManager;
    private PageLoader<BulletinStaffMsg> repository;
    private BulletinListReq request;
    private ViewOption<BulletinStaffMsg> currentRequest;

    @Inject
    public MessageListPresenter(BulletinManager bulletinManager, CommonManager commonManager) {
        this.bulletinManager = bulletinManager;
        repository = commonManager.getBulletinStaffPager();
        request = new BulletinListReq();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentRequest != null) repository.delViewOption(currentRequest);
    }

    public void loadMessages(boolean isRefresh) {
        if (currentRequest == null) {
            currentRequest = repository.addViewOption(request, new Callback<ViewOption<BulletinStaffMsg>>() {
                @Override
                public void onSuccess(ViewOption<BulletinStaffMsg> data) {
                    view.onMessagesLoaded(data.data, data.getHasMore());
                }

                @Override
                public void onError(Throwable t) {
                    view.finishLoading();
                }
            });
        }
        addDisposable(isRefresh ? repository.reloadCurrent() : repository.loadNextPage());
    }

    public void markAllRead(int msgType) {
        addDisposable(bulletinManager.submitReadRecord(msgType, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.showToastRes(R.string.save_succeed);
                // Reloads through the activity so the rows show their new read state.
                view.refreshList();
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    /**
     * Writes into the request object that is registered on the first load, so calling it before
     * that load puts the type in the registered request, as the activity does in initData.
     */
    public void setMessageType(int msgType) {
        request.type = msgType;
    }
}
