/*
 * Shows the auxiliary product list and gives shortcuts to search for a product or add one. The
 * list is a child ProductListFragment2, looked up by id in onStart. On the first successful lookup
 * it gets the page request from createPageRequest and has combo filtering turned off. Clicks on
 * the add and search icons are throttled, and their subscriptions are registered through
 * addDisposable. The action bar's left area posts an event that opens the drawer for the host
 * activity.
 */
package com.cytatix.operator.biz.materialRequisition.auxiliary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.product.add.AddProductActivity
import com.cytatix.operator.biz.product.list.common.ProductListFragment2
import com.cytatix.operator.biz.search.SearchActivity
import com.cytatix.operator.databinding.FragmentAuxiliaryBinding
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.remote.model.request.ProductPageRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import presenter.AuxiliaryPresenter
import com.jakewharton.rxbinding2.view.RxView

class AuxiliaryFragment : Hilt_AuxiliaryFragment<FragmentAuxiliaryBinding, AuxiliaryPresenter>() {

    @Inject
    lateinit var auxiliaryPresenter: AuxiliaryPresenter
    private var productListFragment: ProductListFragment2? = null

    @Inject
    lateinit var materialManager: MaterialManager

    /**
     * Created lazily and then reused, so each call to createPageRequest returns the same object
     * with its fields set again.
     */
    private var pageRequest: ProductPageRequest? = null


    /**
     * Each call turns search off, sets fromBizType to 2 and copies the cart id from
     * materialManager's cart copy. With no cart copy, cartId keeps whatever value it already had.
     */
    private fun createPageRequest(): ProductPageRequest {
        if (pageRequest == null) {
            pageRequest = ProductPageRequest()
        }
        pageRequest?.let {
            it.enableSearch = false
            it.fromBizType = 2
        }
        pageRequest?.let { pageRequest ->
            materialManager.copyCart()?.let { cartEntity ->
                pageRequest.cartId = cartEntity.cartId
            }
        }
        // Cannot be null here, since the first step assigns it when it is null.
        return pageRequest!!
    }

    override fun createPresenter(): AuxiliaryPresenter = auxiliaryPresenter

    override fun beforeInitViews() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAuxiliaryBinding = FragmentAuxiliaryBinding.inflate(inflater)

    override fun initViews() {

    }

    override fun afterInitViews() {
        binding.actionBar.leftRelativeLayout.setOnClickListener(this::onActionBarClick)
        addDisposable(
            RxView.clicks(binding.ivAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAddClick)
        )
        addDisposable(
            RxView.clicks(binding.ivSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSearchClick)
        )
    }

    private fun onActionBarClick(v: View) {
        TaskDispatcher.getInstance()
            .post(DrawerMenuFragment.OpenDrawerEvent(requireActivity().javaClass, true))
    }

    private fun onSearchClick(any: Any) {
        openSearch()
    }

    private fun openSearch() {
        val intent = Intent(requireActivity(), SearchActivity::class.java)
        // Opens product search with the add-quantity view shown and module 10, passed both as an
        // extra and as the last start argument.
        intent.putExtra("show_add_qty_view", true)
        intent.putExtra("module", 10)
        SearchActivity.start(
            intent,
            requireActivity(),
            SearchActivity.Type.SEARCH_PRODUCT,
            10
        )
    }

    private fun onAddClick(any: Any) {
        AddProductActivity.start(requireActivity(), -1L, "", true, false, 10)
    }

    override fun onStart() {
        super.onStart()
        // The null check limits the lookup and refresh to one run per fragment instance. If the
        // child is not found, the field stays null and the lookup is tried again on the next
        // onStart.
        if (productListFragment == null) {
            productListFragment = childFragmentManager.findFragmentById(R.id.product_list_fragment) as ProductListFragment2?
            val request = createPageRequest()
            productListFragment?.refreshListData(request)
            productListFragment?.setNeedComboFilter(false)
        }
    }
}
