/*
 * Links a WorkOrderProductView to StockManager for paging, deleting, merging, cancelling merges,
 * reading merge details and printing work-order products. Each action calls view.showToast("")
 * first and registers the StockManager call through addDisposable2. Both outcomes call
 * hideKeyboard, and only success sends a message or refresh. Paging uses the pager from
 * stockManager, with one ViewOption added on the first loadProducts. attachView registers on the
 * default EventBus and onDestroy unregisters and drops the ViewOption, so the two must be called
 * in pairs.
 */
package com.cytatix.operator.biz.workOrder.product

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangeUtils
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.WorkOrderProduct
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail
import com.cytatix.operator.pojo.WorkOrderProductPageRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkOrderProductPresenterImpl @Inject constructor(private val stockManager: StockManager) :
	BasePresenter<WorkOrderProductView>(),
	WorkOrderProductPresenter {
	private var pager: PageLoader<WorkOrderProduct>? = null
	private var pagingRequest: ViewOption<WorkOrderProduct>? = null


	/**
	 * Deletes this one order product through delWorkOrderProduct2, then reports delete_success and
	 * passes the position to showTotalCount.
	 */
	override fun updateProduct(workOrderProduct: WorkOrderProduct, position: Int) {
		view.showToast("")
		addDisposable2(
			stockManager.delWorkOrderProduct2(listOf(workOrderProduct.orderProductId),
				object : Callback<Boolean> {
					override fun onSuccess(data: Boolean) {
						view.hideKeyboard()
						view.showCount(R.string.delete_success)
						view.showTotalCount(position)
					}

					override fun onError(error: Throwable) {
						view.hideKeyboard()
					}
				})
		)
	}

	/**
	 * Loads the merge details for the id and hands the list to showMergeDetails.
	 */
	override fun removeProductById(id: Long) {
		view.showToast("")
		addDisposable2(
			stockManager.getWorkOrderProductMergeDetail2(id,
				object : Callback<List<WorkOrderProductMergeDetail>> {
					override fun onSuccess(data: List<WorkOrderProductMergeDetail>) {
						view.hideKeyboard()
						view.showMergeDetails(data)
					}

					override fun onError(error: Throwable) {
						view.hideKeyboard()
					}
				})
		)
	}

	/**
	 * All ids go in one mergeWorkOrderProduct2 call, and onMergeSuccess runs only after it
	 * succeeds.
	 */
	override fun deleteProducts(orderProductIds: List<Long>) {
		view.showToast("")
		addDisposable2(stockManager.mergeWorkOrderProduct2(orderProductIds,
			object : Callback<Boolean> {
				override fun onSuccess(data: Boolean) {
					view.hideKeyboard()
					view.showCount(R.string.merge_success)
					view.onMergeSuccess()
				}

				override fun onError(error: Throwable) {
					view.hideKeyboard()
				}
			})
		)
	}

	/**
	 * The codes are passed to DateRangeUtils.createRangeItems in this order.
	 */
	override fun getDateRanges(): List<DateRangeItem> = DateRangeUtils.createRangeItems(
		2,
		3,
		4,
		5,
		6,
		8,
		12,
	)

	/**
	 * Cancels the merge for the id and ends the view's refresh on success.
	 */
	override fun showProductDetail(id: Long) {
		view.showToast("")
		addDisposable2(stockManager.cancelMergeWorkOrderProduct2(id,
			object : Callback<Boolean> {
				override fun onSuccess(data: Boolean) {
					view.hideKeyboard()
					view.showCount(R.string.cancel_merge_success)
					view.finishRefresh()
				}

				override fun onError(error: Throwable) {
					view.hideKeyboard()
				}
			}))
	}

	override fun onDestroy() {
		pager?.delViewOption(pagingRequest)
		EventBus.getDefault().unregister(this)
	}

	override fun loadProducts(pageRequest: WorkOrderProductPageRequest, reload: Boolean) {
		// The ViewOption is created only once, so only the first call's pageRequest is given to
		// addViewOption. Later calls just reload or page.
		if (pager == null) {
			pager = stockManager.workOrderProductPager
			pagingRequest = pager?.addViewOption(pageRequest, object : Callback<ViewOption<WorkOrderProduct>> {
				override fun onSuccess(data: ViewOption<WorkOrderProduct>) {
					view.showProducts(data.data, data.hasMore)
				}

				override fun onError(error: Throwable) {
					view.showLoading()
				}
			})
		}
		// reload re-fetches the current page, and false fetches the next one.
		if (reload) {
			pager?.reloadCurrent()
		} else {
			pager?.loadNextPage()
		}
	}

	override fun attachView(view: WorkOrderProductView) {
		super.attachView(view)
		EventBus.getDefault().register(this)
	}

	/**
	 * Prints by orderId, which is the whole order, not the single orderProductId, using the given
	 * template, printer and copies. The current page is reloaded on success.
	 */
	override fun mergeProduct(
		workOrderProduct: WorkOrderProduct,
		printTemplateId: Long,
		printerId: Long,
		copies: Int,
	) {
		view.showErrorCode(R.string.printing_work_order_in_progress)
		addDisposable2(
			stockManager.printAllWorkOrderProduct2(workOrderProduct.orderId, printTemplateId, printerId, copies,
				object : Callback<Boolean> {
					override fun onSuccess(data: Boolean) {
						view.hideKeyboard()
						view.showCount(R.string.print_work_order_success)
						pager?.reloadCurrent()
					}

					override fun onError(error: Throwable) {
						view.hideKeyboard()
					}
				})
		)
	}

	/**
	 * Any RefreshEvent on the default bus reloads the current page. This does nothing until
	 * loadProducts has created the pager.
	 */
	@Subscribe
	fun updateWorkOrder(event: StockManager.RefreshEvent) {
		pager?.reloadCurrent()
	}
}
