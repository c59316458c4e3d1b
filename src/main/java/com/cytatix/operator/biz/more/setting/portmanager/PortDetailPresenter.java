/*
 * Backs the port detail screen: loadPort fetches a Port through CorporationManager and shows it,
 * closing the activity on failure, and unbindPort removes a port and then either reloads it or,
 * when it is the session's current port, resets the session's port fields and clears the current
 * port through the staff manager. Between attachView and onDestroy the presenter is an EventBus
 * subscriber, and each ImageOptions event schedules a reload of view.portId one second later.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class PortDetailPresenter extends BasePresenter<PortDetailActivity> {
    private CorporationManager orderManager;

    @Inject
    public PortDetailPresenter(CorporationManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public void attachView(PortDetailActivity view) {
        super.attachView(view);
        // Must be balanced by the unregister in onDestroy; EventBus rejects registering the same
        // object twice, so attachView should not run again before it.
        EventBus.getDefault().register(this);
    }


    public void loadPort(long portId) {
        view.showToast("");
        addDisposable2(orderManager.loadPortDetail(portId, new Callback<Port>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // Without a port there is nothing to show, so a failed load closes the activity.
                view.finish();
            }

            @Override
            public void onSuccess(Port port) {
                view.hideKeyboard();
                view.showPortDetail(port);
            }
        }));
    }

    public void unbindPort(long portId) {
        view.showToast("");
        addDisposable2(orderManager.unbindPort(portId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.showToastRes(R.string.un_bind_success);
                // 如果改解绑的端口为新店员选中的端口，则清除店员身上选中的端口和模版
                if (portId == DIProvider.getStaffManager().getSession().getPortId()) {
                    DIProvider.getStaffManager().getSession().setPortId(0L);
                    DIProvider.getStaffManager().getSession().setPortCode(0);
                    DIProvider.getStaffManager().getSession().setPortStatus(0);
                    clearPortState();
                } else {
                    loadPort(portId);
                }

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void reloadPort() {
        // Reads view.portId when the timer fires, so it reloads whichever port the activity holds
        // at that moment.
        loadPort(view.portId);
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.ImageOptions event) {
        // Every event schedules its own delayed reload, so three events within one second give
        // three loads.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> reloadPort(), 1000L));
    }

    public void clearPortState() {
        addDisposable2(DIProvider.getStaffManager().clearCurrentPort(new Callback<Void>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }

            @Override
            public void onSuccess(Void res) {
                view.hideKeyboard();
                DIProvider.getStaffManager().fetchStaff();
                view.navigateToSwitchStaff();
            }
        }));
    }
}
