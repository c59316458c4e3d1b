/*
 * Drives paged loading of procedures for ProcedureActivity through a PageLoader from
 * ProductManager. The first loadProcedures call creates the loader and registers one callback with
 * a shared PageRequest. Later calls only update its searchText and then reload or fetch the next
 * page, and onDestroy unregisters the callback.
 */
package com.cytatix.operator.biz.product.add.procedure

import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Procedure
import com.cytatix.operator.remote.model.PageRequest
import javax.inject.Inject

class ProcedurePresenter @Inject constructor() : BasePresenter<ProcedureActivity>() {
  private var pageRequest: PageRequest? = null
  private var request: ViewOption<Procedure>? = null

  @Inject
  lateinit var productManager: ProductManager
  private var loader: PageLoader<Procedure>? = null

  override fun onDestroy() {
    loader?.delViewOption(request)
    request = null
    loader = null
    super.onDestroy()
  }

  fun loadProcedures(reload: Boolean, searchText: String?) {
    // If getProcedurePager returns null, loader stays null and the next call tries to create it
    // again.
    if (loader == null) {
      pageRequest = PageRequest()
      loader = productManager.getProcedurePager()
      request = loader?.addViewOption(pageRequest, object : Callback<ViewOption<Procedure>> {
        override fun onSuccess(data: ViewOption<Procedure>) {
          view.showProcedures(data.data, data.hasMore)
        }

        // Errors only stop the refresh and load-more indicators; the list keeps its current
        // contents.
        override fun onError(e: Throwable?) {
          view.finishRefresh()
        }

      })
    }
    pageRequest?.searchText = searchText
    if (reload) {
      loader?.reloadCurrent()
    } else {
      loader?.loadNextPage()
    }
  }
}
