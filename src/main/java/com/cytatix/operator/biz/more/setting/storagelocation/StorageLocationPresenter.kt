/*
 * Connects the storage-location management screen to ProductManager for four jobs: exporting QR
 * codes, deleting one location, creating a location, and paging the location list. Each one-shot
 * job builds a request, hands a Callback to a ProductManager call, and registers the result with
 * addDisposable2; both the success and error paths call view.hideKeyboard(). The list comes from a
 * pager held by ProductManager, and results arrive through the view option registered on the first
 * load rather than as a return value. attachView registers with the default EventBus and onDestroy
 * unregisters it, so ProductListChangedEvent reloads the list only between those two calls.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.StorageLocationBatchDeleteRequest
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest
import com.cytatix.operator.remote.model.request.StorageLocationQrCodeExportRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StorageLocationPresenter @Inject constructor(
    private val productManager: ProductManager
) : BasePresenter<StorageLocationManagerView>(),
    StorageLocationManagerPresenterContract {

    /**
     * Taken from ProductManager on the first loadStorageLocations call and null until then, so
     * events and onDestroy leave it untouched before any load.
     */
    private var pager: PageLoader<StorageLocation>? = null
    /**
     * Handle returned by addViewOption, kept only so onDestroy can hand it back to delViewOption.
     */
    private var pendingRequest: ViewOption<StorageLocation>? = null

    override fun exportQrCodes(size: Int) {
        view.showToast("")
        val exportRequest = StorageLocationQrCodeExportRequest()
        exportRequest.corpId = SessionManager.getInstance().session.corpId
        exportRequest.size = size
        addDisposable2(productManager.exportStorageLocationQrCode2(exportRequest,
            object : Callback<String> {
                override fun onSuccess(url: String) {
                    view.hideKeyboard()
                    view.onQrCodesExported(url)
                }

                override fun onError(t: Throwable?) {
                    view.hideKeyboard()
                }
            }))
    }

    /**
     * Sends the single id as a one-element batch delete; position is never sent and is only handed
     * back to onLocationDeleted when the delete succeeds.
     */
    override fun deleteStorageLocation(locationId: Long, position: Int) {
        view.showToast("")
        val deleteRequest = StorageLocationBatchDeleteRequest()
        deleteRequest.locationIds.add(locationId)
        addDisposable2(productManager.batchDeleteStorageLocations2(deleteRequest,
            object : Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    view.hideKeyboard()
                    view.onLocationDeleted(position)
                }

                override fun onError(t: Throwable?) {
                    view.hideKeyboard()
                }
            }))
    }

    override fun createStorageLocation(storageLocation: StorageLocation) {
        view.showToast("")
        addDisposable2(productManager.createStorageLocation2(storageLocation,
            object : Callback<Long> {
                override fun onSuccess(locationId: Long) {
                    view.hideKeyboard()
                    view.onLocationCreated(locationId)
                }

                override fun onError(t: Throwable?) {
                    view.hideKeyboard()
                    val e: ApiException = ApiException.wrap(t)
                    // Only this one error code shows the server's message; every other failure
                    // calls showMessage(null).
                    if (e.code == 2000173) {
                        view.showMessage(e.msg)
                    } else {
                        view.showMessage(null)
                    }
                }
            }))
    }

    override fun onDestroy() {
        // Unregistering first stops events from reloading the pager while its view option is being
        // removed.
        EventBus.getDefault().unregister(this)
        pager?.delViewOption(pendingRequest)
    }

    override fun attachView(view: StorageLocationManagerView) {
        super.attachView(view)
        EventBus.getDefault().register(this)
    }

    override fun loadStorageLocations(request: StorageLocationPageRequest, refresh: Boolean) {
        // 初始化分页条件
        if (pager == null) {
            pager = productManager.storageLocationPager
            pendingRequest = pager?.addViewOption(request, object : Callback<ViewOption<StorageLocation>> {
                override fun onSuccess(result: ViewOption<StorageLocation>) {
                    view.showStorageLocations(result.data, result.hasMore)
                }

                override fun onError(t: Throwable?) {
                    view.hideLoading()
                }
            })
        }
        // refresh=true reloads the current data, and false asks for the next page; both results
        // reach the view through the callback above.
        if (refresh) {
            pager?.reloadCurrent()
        } else {
            pager?.loadNextPage()
        }
    }

    @Subscribe
    fun onStorageLocationUpdateEvent(event: ProductManager.ProductListChangedEvent) {
        // Any product list change reloads the current data, and this does nothing if no load has
        // happened yet.
        pager?.reloadCurrent()
    }
}
