/*
 * Supplies the process selection screen with processes, process routes and the suppliers for
 * chosen processes. Processes and suppliers are single requests. Routes come from
 * CorporationManager's shared route pager, to which this presenter adds one view option of page
 * size 100. onDestroy removes that option, so loadRoutes registers it once and later calls only
 * reload the current page.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProcessRoute
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.remote.model.PageRequest
import com.cytatix.operator.remote.model.ProcessRoutePageRequest
import javax.inject.Inject

class SelectProcessPresenterImpl @Inject constructor(
	private val corporationManager: CorporationManager
) : BasePresenter<SelectProcessView>(),
	SelectProcessPresenter {
	private var routePager: PageLoader<ProcessRoute>? = null
	private var routeSubscription: ViewOption<ProcessRoute>? = null
	override fun loadProcesses() {
		view.showToast("")
		addDisposable(corporationManager.queryProcessList(object : Callback<MutableList<ProdProcess>> {
			override fun onSuccess(result: MutableList<ProdProcess>?) {
				view.hideKeyboard()
				view.showProdProcesses(result)
			}

			override fun onError(tr: Throwable?) {
				view.hideKeyboard()
			}
		}))
	}

	override fun loadRoutes() {
		// Register the route pager once, then reload its current page
		if (routePager == null) {
			routePager = corporationManager.processRoutePager
			val request: PageRequest = ProcessRoutePageRequest()
			request.pageSize = 100
			routePager?.let { pager ->
				routeSubscription = pager.addViewOption(
					request,
					object : Callback<ViewOption<ProcessRoute>> {
						override fun onSuccess(result: ViewOption<ProcessRoute>) {
							view.showRoutes(result.data)
						}

						override fun onError(tr: Throwable?) {
							// On a load error the view gets null and not an empty list.
							view.showRoutes(null)
						}
					})
			}
		}
		routePager?.reloadCurrent()
	}

	override fun showProcesses(processes: List<WorkOrderProcess>) {
		// With no processes, an empty supplier list is shown and no request is sent.
		if (processes.isEmpty()) {
			view.showSuppliers(listOf())
			return
		}
		addDisposable(corporationManager.batchQuerySupplierByProcess(
			processes.map { it.processId },
			object : Callback<MutableList<ProcessSupplier>> {
				override fun onSuccess(result: MutableList<ProcessSupplier>?) {
					view.showSuppliers(result)
				}

				override fun onError(tr: Throwable?) {

				}
			})
		)
	}

	/**
	 * Removes this presenter's option from the shared pager so the pager no longer calls back into
	 * this view.
	 */
	override fun onDestroy() {
		routePager?.delViewOption(routeSubscription)
	}
}
