package com.cytatix.operator.biz.bulletin;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;

import javax.inject.Inject;

/**
 * Presenter of the message centre: loads the unread counts of each message type
 * (basic/bulletin/msg/query_summary) for MessageActivity.
 */
public class BulletinPresenter extends BasePresenter<MessageActivity> {
    private BulletinManager bulletinManager;
    private CommonManager commonManager;

    /**
     * The managers are looked up from the registry when the summary is first loaded.
     */
    public BulletinPresenter() {
    }

    @Inject
    public BulletinPresenter(BulletinManager bulletinManager, CommonManager commonManager) {
        this.bulletinManager = bulletinManager;
        this.commonManager = commonManager;
    }

    private CommonManager getCommonManager() {
        if (commonManager == null) {
            commonManager = ManagerRegistry.getInstance().getFinanceManager();
        }
        return commonManager;
    }

    public BulletinManager getBulletinManager() {
        return bulletinManager;
    }

    /**
     * Asks for the unread counts; the result goes to view.showSummary, a failure to
     * view.onSummaryFailed (the rows keep their previous counts).
     */
    public void loadSummary() {
        CommonManager manager = getCommonManager();
        if (manager == null) {
            return;
        }
        addDisposable2(manager.fetchBulletinSummary(false, new Callback<BulletinSummaryResp>() {
            @Override
            public void onSuccess(BulletinSummaryResp resp) {
                if (view != null && resp != null) {
                    view.showSummary(resp);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onSummaryFailed();
                }
            }
        }));
    }
}
