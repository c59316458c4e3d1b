/*
 * Presenter for the process list screen. It pages production processes through the pager that
 * CorporationManager supplies and sends create, delete and reorder requests, reporting each
 * outcome to ProcessManagerView. pageLoader stays null until the first loadPage call, so
 * sortProcess does not reload anything before then, because its null-safe calls do nothing. Each
 * loaded page is handed to the manager before the view shows it. onDestroy hands the registered
 * view option back to the pager.
 */
package com.cytatix.operator.biz.more.setting.process

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.PageRequest
import javax.inject.Inject

class ProcessListPresenterImpl @Inject constructor(val corporationManager: CorporationManager) : BasePresenter<ProcessManagerView>(), ProcessManagerPresenter {
    /**
     * Handle returned by addViewOption when loadPage first runs; onDestroy passes it to
     * delViewOption to unregister.
     */
    private var pageResult: ViewOption<ProdProcess>? = null
    private var pageLoader: PageLoader<ProdProcess>? = null


    /**
     * Success and error both reload the current page, so the list follows the server's order
     * whether or not the move was accepted.
     */
    override fun sortProcess(processId: Long, position: Int) {
        addDisposable2(corporationManager.sortProcess(processId,position,object : Callback<ApiVoidResp> {
            override fun onSuccess(resp: ApiVoidResp?) {
                pageLoader?.reloadCurrent()
            }

            override fun onError(e: Throwable?) {
                pageLoader?.reloadCurrent()
            }
        }))
    }


    /**
     * Deletes processId on the server. On success the caller-supplied position is handed to the view
     * as-is.
     */
    override fun deleteProcess(processId: Long, position: Int) {
        // Both callbacks call hideKeyboard, but only success tells the view which row to drop.
        mView.showLoading("")
        addDisposable2(corporationManager.deleteProcess2(processId, object : Callback<ApiVoidResp> {
            override fun onSuccess(resp: ApiVoidResp?) {
                mView.onProcessDeleted(position)
                mView.hideKeyboard()
            }

            override fun onError(e: Throwable?) {
                mView.hideKeyboard()
            }
        }))
    }

    override fun loadPage(pageRequest: PageRequest, refresh: Boolean) {
        // The pager and its callback are registered only on the first call. Later calls reuse that
        // registration, so a pageRequest passed after the first call is not used.
        if (pageLoader == null) {
            pageLoader = corporationManager.prodProcessPager
            pageResult = pageLoader?.addViewOption(pageRequest, object : Callback<ViewOption<ProdProcess>> {
                override fun onSuccess(response: ViewOption<ProdProcess>) {
                    // Each loaded page goes to the manager first, then to the view together with
                    // its hasMore flag.
                    corporationManager.setProdProcesses(response.data)
                    mView.showProcesses(response.data, response.hasMore)

                }

                // On failure the view is only told to stop refreshing; the rows already shown
                // stay.
                override fun onError(e: Throwable?) {
                    mView.finishRefresh()
                }
            })
        }
        // For example, a pull-to-refresh passes true and reloads the current page, while scrolling
        // to the end passes false and loads the next page.
        if (refresh) {
            pageLoader?.reloadCurrent()
        } else {
            pageLoader?.loadNextPage()
        }
    }

    override fun createProcess(name: String, price: Double, defaultQty: Int) {
        // As with delete, only the success path notifies the view, and both paths call
        // hideKeyboard.
        mView.showLoading("")
        addDisposable2(corporationManager.addProcess2(name, price, defaultQty, object : Callback<ApiVoidResp> {
            override fun onSuccess(resp: ApiVoidResp?) {
                mView.onProcessCreated()
                mView.hideKeyboard()
            }

            override fun onError(e: Throwable?) {
                mView.hideKeyboard()
            }
        }))
    }

    override fun onDestroy() {
        // Unregisters the callback added in loadPage; if loadPage never ran, pageLoader is null
        // and nothing happens.
        pageLoader?.delViewOption(pageResult)
    }
}
