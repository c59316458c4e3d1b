/*
 * Drives the work-order placing screen by sending requests through StockManager, ProductManager
 * and CorporationManager and passing each result to the WorkOrderPlacingView. Each call's
 * disposable goes to addDisposable. Most requests begin with view.showToast("") or
 * view.showErrorCode(R.string.being_saved), and both of their callbacks then call
 * view.hideKeyboard, so these calls come in pairs around a request. getWarehouseList is the one
 * method that returns a value directly: it builds warehouse labels with stock totals from the
 * Product's own sku stocks, with no request.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing

import app.callback.Callback
import app.config.AppConfig
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProdWoProcessPrice
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductRunningOrder
import com.cytatix.operator.pojo.ProductRunningOrderReq
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProduct
import com.cytatix.operator.pojo.WorkOrderProductSku
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.ToastUtils
import javax.inject.Inject

class OrderPlacingPresenter @Inject constructor(
	private val stockManager: StockManager,
	private val printManager: PrintManager,
	private val productManager: ProductManager,
	val corporationManager: CorporationManager,
	private val sessionManager: SessionManager
) : BasePresenter<WorkOrderPlacingView>(),
	WorkOrderPlacingPresenter {
	/**
	 * Fetches the work order product for the given product and process ids and passes it to
	 * showWorkOrderProduct; on error only hideKeyboard runs, so the view's current product stays
	 * in place.
	 */
	override fun removeProcessItem(workOrderProductId: Long, processId: Long) {
		view.showToast("")
		addDisposable(
			stockManager.getWorkOrderProductDetail2(
				workOrderProductId,
				processId,
				object : Callback<WorkOrderProduct> {
					override fun onSuccess(result: WorkOrderProduct) {
						view.hideKeyboard()
						view.showWorkOrderProduct(result)
					}

					override fun onError(tr: Throwable?) {
						view.hideKeyboard()
					}
				})
		)
	}

	/**
	 * Saves all orders in one batch request; the returned ids reach showSelectedIds only after the
	 * save succeeds.
	 */
	override fun saveWorkOrders(workOrders: MutableList<WorkOrder>) {
		view.showErrorCode(R.string.being_saved)
		addDisposable(stockManager.batchAddWorkOrder2(workOrders, object : Callback<MutableList<Long>> {
			override fun onSuccess(result: MutableList<Long>) {
				view.hideKeyboard()
				// Remember the notes of the first work order for later reuse
				if (workOrders.isNotEmpty() && workOrders[0].notes?.isNotEmpty() == true) {
					DataManager.getInstance().addRecentItem("local.work_order.notes", workOrders[0].notes, false)
				}
				view.showSelectedIds(result)
			}

			override fun onError(tr: Throwable?) {
				view.hideKeyboard()
			}
		}))
	}

	override fun loadInitialData() {
		view.showToast("")
		addDisposable(corporationManager.fetchStaffs(true, object : Callback<List<Staff>> {
			override fun onSuccess(result: List<Staff>) {
				view.hideKeyboard()
				view.showStaffs(result)
			}

			override fun onError(tr: Throwable?) {
				view.hideKeyboard()
			}
		}))
	}

	override fun loadProduct(id: Long) {
		view.showToast("")
		addDisposable(productManager.loadProductNoFilter(id, object : Callback<Product?> {
			override fun onSuccess(result: Product?) {
				// A null product is treated like a failed load: hideLoading12 runs instead of
				// showProduct.
				if (result == null) {
					view.hideLoading12()
				} else {
					view.showProduct(result)
				}
				view.hideKeyboard()
			}

			override fun onError(tr: Throwable?) {
				view.hideKeyboard()
				val exception = ApiException.wrap(tr)
				// This server message means the product data has changed
				if (exception.msg == "Index: 1, Size: 1") {
					ToastUtils.showShortToast(R.string.product_info_change)
				}
				view.hideLoading12()
			}
		}))
	}

	override fun showProcesses(processes: List<WorkOrderProcess>) {
		// Sends one batch request with the processId of every given process and passes the
		// supplier list, possibly null, to showSuppliers.
		addDisposable(corporationManager.batchQuerySupplierByProcess(
			processes.map { it.processId },
			object : Callback<MutableList<ProcessSupplier>> {
				override fun onSuccess(result: MutableList<ProcessSupplier>?) {
					view.showSuppliers(result)
				}

				override fun onError(tr: Throwable?) {

				}
			}))
	}

	/**
	 * When branches are off, the list is returned as getWarehouses gives it; otherwise each name
	 * gets a stock suffix and a total entry is put first.
	 */
	override fun getWarehouseList(product: Product, skus: MutableList<WorkOrderProductSku>?, decimalNum: Int): MutableList<Warehouse> {
		val list = corporationManager.getWarehouses(true)
		if (corporationManager.isBranchEnabled()) {
			val auxiliaryUnitOpened = CorpSettingUtils.isAuxiliaryUnitEnabled(product)
			// Index 0 holds the main-unit total and index 2 the auxiliary-unit total, as read
			// below.
			val allStock = ProductUtils.getProductStocksForOrder(product, skus)
			// Entry with id 0 showing the total stock over all warehouses
			val allWarehouse = Warehouse()
			allWarehouse.warehouseId = 0
			val allWarehouseName = AppConfig.getInstance().resources.getString(R.string.all_warehouse)
			var auxiliaryUnitAllStock = ""
			// Without auxiliary units the suffix stays empty, so the label has no parentheses.
			if (auxiliaryUnitOpened) {
				auxiliaryUnitAllStock = String.format(
					"(%s%s)",
					NumberFormatUtils.formatNumber(allStock[2], decimalNum),
					product.auxiliaryUnitName
				)
			}
			// Gives the form "<all_warehouse text>:  <formatted quantity>(<aux quantity><aux unit
			// name>)", with two spaces after the colon.
			allWarehouse.warehouseName = String.format(
				"%s:  %s%s", allWarehouseName,
				ProductUtils.formatProductQuantity(allStock[0], product, decimalNum),
				auxiliaryUnitAllStock
			)

			// Append each warehouse's stock of the (selected) skus to its name
			list.forEach { warehouse ->
				var stock = 0.0
				var auxiliaryUnitStock = 0.0
				// Sums this warehouse's stock over the sku models. Example: sku A holds 3.0 and
				// sku B holds 2.0 in warehouse 5; if skus holds only A, the sum is 3.0, and if
				// skus is null, it is 5.0.
				p@for (productSkuModel in product.productSkuModels) {
					if (skus != null) {
						for (workOrderProductSku in skus) {
							if (workOrderProductSku.skuId == productSkuModel.skuId) {
								for (s in productSkuModel.stocks) {
									if (warehouse.warehouseId == s.warehouseId) {
										stock = DoubleUtil.add2(stock, s.stock)
										auxiliaryUnitStock = DoubleUtil.add2(auxiliaryUnitStock, s.auxiliaryStock)
										break
									}
								}
								// A matching selected sku was found, so the other selected skus
								// are skipped; the break above adds at most one stock entry per
								// sku model and warehouse.
								continue@p
							}
						}
					} else {
						// With no sku selection, every sku model's stock in this warehouse counts.
						for (s in productSkuModel.stocks) {
							if (warehouse.warehouseId == s.warehouseId) {
								stock = DoubleUtil.add2(stock, s.stock)
								auxiliaryUnitStock = DoubleUtil.add2(auxiliaryUnitStock, s.auxiliaryStock)
								break
							}
						}
						continue@p
					}
				}
				var auxiliaryUnitWarehouseStock = ""
				if (auxiliaryUnitOpened) {
					auxiliaryUnitWarehouseStock = String.format(
						"(%s%s)", NumberFormatUtils.formatNumber(auxiliaryUnitStock, decimalNum),
						product.auxiliaryUnitName
					)
				}
				warehouse.warehouseName = String.format(
					"%s:  %s%s", warehouse.warehouseName,
					ProductUtils.formatProductQuantity(stock, product, decimalNum),
					auxiliaryUnitWarehouseStock
				)
			}
			// The total entry is added after the loop, so it gets no per-warehouse suffix and
			// stays at index 0.
			list.add(0, allWarehouse)
		}
		return list
	}

	override fun queryBatchProcessPrice(processPriceRequest: ProdWoProcessPriceBatchRequest) {
		addDisposable(stockManager.queryProcessSkuPriceBatch2(
			processPriceRequest,
			object : Callback<MutableList<ProdWoProcessPrice>> {
				override fun onSuccess(result: MutableList<ProdWoProcessPrice>?) {
					view.showProcessPrices(result)
				}

				override fun onError(tr: Throwable?) {

				}
			})
		)
	}

	/**
	 * The view gets the running orders if any exist; an empty result calls showSaveSuccess
	 * instead.
	 */
	override fun queryRunningOrders(productReq: ProductRunningOrderReq) {
		view.showToast("")
		addDisposable(
			stockManager.getProductRunningOrder2(
				productReq,
				object : Callback<List<ProductRunningOrder>> {
					override fun onSuccess(result: List<ProductRunningOrder>) {
						view.hideKeyboard()
						if (result.isNotEmpty()) {
							view.showRunningOrders(result)
						} else {
							view.showSaveSuccess()
						}
					}

					override fun onError(tr: Throwable?) {
						view.hideKeyboard()
					}
				})
		)
	}

	override fun queryProcessLastPrice(processPriceRequest: ProdWoProcessPriceRequest) {
		addDisposable(
			stockManager.queryProcessLastPrice2(
				processPriceRequest,
				object : Callback<ProdWoProcessPrice> {
					override fun onSuccess(result: ProdWoProcessPrice?) {
						view.showProcessPrice(result)
					}

					override fun onError(tr: Throwable?) {

					}
				})
		)
	}

	/**
	 * Saves the schedule for the given orders; on a true result the same list that was sent goes
	 * to showWorkOrders.
	 */
	override fun saveScheduleByOrderProduct(workOrderList: MutableList<WorkOrder>) {
		view.showErrorCode(R.string.being_saved)
		addDisposable(
			stockManager.saveScheduleByOrderProduct2(workOrderList, object : Callback<Boolean> {
				override fun onSuccess(result: Boolean) {
					view.hideKeyboard()
					// A false result shows nothing beyond hideKeyboard.
					if (result) {
						view.showWorkOrders(workOrderList)
					}
				}

				override fun onError(tr: Throwable?) {
					view.hideKeyboard()
				}
			})
		)
	}

	override fun resetForm() {
		// If a remark attribute is already available, its options are shown at once and no request
		// is made.
		corporationManager.getRemarkAttr()?.let { attr ->
			view.showAttrOptions(attr.optionList)
			return
		}
		view.showToast("")
		addDisposable(corporationManager.loadCorpAttrs(object : Callback<List<CorpAttr>> {
			override fun onError(tr: Throwable) {
				view.hideKeyboard()
			}

			override fun onSuccess(result: List<CorpAttr>) {
				view.hideKeyboard()
				// Read again after the load; if it is still null, no options are shown.
				val attr = corporationManager.getRemarkAttr()
				attr?.let {
					view.showAttrOptions(attr.optionList)
				}
			}
		}))
	}
}
