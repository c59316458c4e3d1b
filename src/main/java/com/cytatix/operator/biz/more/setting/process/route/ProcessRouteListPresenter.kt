/*
 * Pages the process-route list through a PageLoader taken from CorporationManager, and deletes
 * routes one at a time. The first loadRoutePage call creates the loader and registers a single
 * view option for that call's request. Every later call only chooses between reloading and loading
 * the next page, and all results come back through that one callback. attachView registers the
 * presenter with EventBus. onDestroy unregisters it and removes the view option. Each
 * BooleanResultEvent schedules a refresh.
 */
package com.cytatix.operator.biz.more.setting.process.route

import app.callback.Callback
import app.callback.PageLoader
import app.callback.TaskDispatcher
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProcessRoute
import com.cytatix.operator.remote.model.ProcessRoutePageRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProcessRouteListPresenter @Inject constructor(private val corporationManager: CorporationManager) :
    BasePresenter<ProcessRouteManagerView>(), ProcessRouteManagerPresenter {
    /**
     * Created on the first loadRoutePage call and kept after that, so the request passed to that
     * first call is the one the loader uses.
     */
    private var pageLoader: PageLoader<ProcessRoute>? = null
    /**
     * The handle returned by addViewOption, which onDestroy hands back to delViewOption.
     */
    private var pageCall: ViewOption<ProcessRoute>? = null

    override fun loadRoutePage(pageRequest: ProcessRoutePageRequest, refresh: Boolean) {

        // Later calls skip this block, so their pageRequest argument has no effect on the existing
        // loader.
        if (pageLoader == null) {
            pageLoader = corporationManager.getProcessRoutePager()
            pageCall= pageLoader?.addViewOption(pageRequest, object :
                Callback<ViewOption<ProcessRoute>> {
                override fun onSuccess(response: ViewOption<ProcessRoute>) {
                    view.showRoutes(response.data,response.hasMore)
                }

                // On error, only the refresh indicator is stopped, and the view receives no new
                // data.
                override fun onError(e: Throwable?) {
                    view.finishRefresh()
                }
            })
        }
        // Refresh reloads the current request. Otherwise the next page is requested, and its data
        // and hasMore flag arrive in showRoutes.
        if (refresh){
            pageLoader?.reloadCurrent()
        }else{
            pageLoader?.loadNextPage()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        pageLoader?.delViewOption(pageCall)
    }

    override fun attachView(view: ProcessRouteManagerView) {
        super.attachView(view)
        EventBus.getDefault().register(this)

    }


    /**
     * Any BooleanResultEvent received while registered triggers this, whatever its value. The
     * reload runs on the main thread after 300 ms and is tracked as a disposable.
     */
    @Subscribe
    fun onUpdateProcessRoute(event: CorporationManager.BooleanResultEvent) {
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(Runnable {
            // Once the loader exists, this request and its pageSize of 20 are ignored by
            // loadRoutePage. They only take effect if no page has been loaded yet.
            var request = ProcessRoutePageRequest()
            request.pageSize = 20
            loadRoutePage(request,true)
        }, 300))
    }

    /**
     * Calls deleteProcessRoute2. On success, position is passed unchanged to the view.
     */
    override fun deleteRoute(routeId: Long, position: Int) {
        view.showLoading("")
        addDisposable2(corporationManager.deleteProcessRoute2(routeId, object :Callback<Boolean>{
            override fun onSuccess(data: Boolean) {
                view.hideKeyboard()
                view.onRouteDeleted(position)
            }

            // On failure the row stays in the list, because onRouteDeleted is not called.
            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }

        }))
    }
}
