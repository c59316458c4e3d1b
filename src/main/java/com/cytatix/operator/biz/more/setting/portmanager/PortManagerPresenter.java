/*
 * Feeds PortManagerActivity's port list from the port pager that CorporationManager supplies, and
 * loads the service fees that set its bottom buttons. attachView registers with EventBus, and
 * onDestroy unregisters and detaches the page view option, so attachView must run once before the
 * other calls. Two event subscriptions schedule a reload of the current page on the main thread
 * 1000 ms later.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.remote.model.PageRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class PortManagerPresenter extends BasePresenter<PortManagerActivity> {

    private CorporationManager serviceManager;
    /**
     * Created on the first loadPorts call and reused after that; it links the pager's results to
     * this view and is removed in onDestroy.
     */
    private ViewOption<Port> portPage;
    private PageLoader<Port> pageLoader;

    @Inject
    public PortManagerPresenter(CorporationManager serviceManager) {
        this.serviceManager = serviceManager;
        this.pageLoader = this.serviceManager.getPortPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Remove view option
        if (portPage != null) {
            pageLoader.delViewOption(portPage);
        }
    }

    @Subscribe
    public void onUnBindPort(CorporationManager.ConfigChangedEvent e) {
        // Only a config change with id 0 triggers a refresh, run on the main thread after 1000 ms.
        if (e.id == 0L) {
            addDisposable2(TaskDispatcher.getInstance()
                    .scheduleOnMain(this::refreshPortsDelayed, 1000));
        }
    }

    public void loadPorts(boolean useCache) {
        // The view option is added only once, so later calls just drive the pager. Its callback
        // sends each page's items and has-more flag to the view, or refreshes the empty view on
        // error.
        if (portPage == null) {
            PageRequest request = new PageRequest();
            portPage = pageLoader.addViewOption(request, new Callback<ViewOption<Port>>() {
                @Override
                public void onSuccess(ViewOption<Port> data) {
                    view.showPortList(data.data, data.getHasMore());
                }

                @Override
                public void onError(Throwable t) {
                    view.updateEmptyView();
                }
            });
        }

        // A true argument reloads the current page; false requests the next page.
        addDisposable2(useCache ? pageLoader.reloadCurrent() : pageLoader.loadNextPage());
    }

    @Override
    public void attachView(PortManagerActivity view) {
        super.attachView(view);
        // EventBus throws if the same subscriber registers twice, so attachView must not run again
        // before onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void refreshPorts() {
        loadPorts(true);
    }

    private void refreshPortsDelayed() {
        loadPorts(true);
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.ImageOptions r) {
        addDisposable2(TaskDispatcher.getInstance()
                .scheduleOnMain(this::refreshPorts, 1000));
    }

    public void loadServiceFees() {
        addDisposable2(serviceManager.loadServiceFeeList(new Callback<List<ServiceFee>>() {
            @Override
            public void onSuccess(List<ServiceFee> data) {
                view.updateBottomButtons(data);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }
}
