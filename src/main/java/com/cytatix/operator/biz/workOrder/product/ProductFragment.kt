/*
 * Shows a searchable product list by hosting a ProductListFragment2 child and feeding it one
 * shared ProductPageRequest. initData fixes the request's base fields and initViews creates the
 * ProductAdapter, which bindListFragment hands to the child on every onStart. Search text changes,
 * clear and picker selections all mutate that same request, and the list is then re-requested. Row
 * taps open order placing, and edit taps open product editing.
 */
package com.cytatix.operator.biz.workOrder.product

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingFragment
import com.cytatix.operator.biz.product.add.AddProductActivity
import com.cytatix.operator.biz.product.list.common.ProductListFragment2
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity
import com.cytatix.operator.databinding.FragmentProductBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.ProductPageRequest
import selection.ProductPickerListener

class ProductFragment : BaseBindingFragment<FragmentProductBinding>(), ProductPickerListener {
	private var adapter: ProductAdapter? = null
	private var listFragment: ProductListFragment2? = null
	/**
	 * The same instance is passed to the list fragment on every call, so field changes made here
	 * are what later loads see.
	 */
	private val pageRequest = ProductPageRequest()

	override fun initData() {
		pageRequest.listDb = 0
		pageRequest.fromBizType = 1
		pageRequest.enableSearch = true
	}

	override fun initViews() {
		adapter = ProductAdapter()
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentProductBinding {
		return FragmentProductBinding.inflate(inflater)
	}

	/**
	 * This only forwards the flag to the list fragment's setPrintFlag; it does nothing until
	 * onStart has bound the child.
	 */
	override fun setRefreshEnabled(enabled: Boolean) {
		listFragment?.setPrintFlag(enabled)
	}

	override fun clear() {
		// Passing null clears both the adapter highlight and the request's search text, then
		// resends the request.
		onSearchTextChanged(null)
	}

	override fun onProductSelected(extend: ProductExtend?) {
        // updateSearchImageParameter may set includeIds from the picked product. With exactly one
        // id the product is pushed straight into the list with no request. Otherwise the full
        // request is prepared again.
        pageRequest.updateSearchImageParameter(extend)
		if (pageRequest.includeIds?.size == 1) {
			listFragment?.onDataLoaded(listOf(extend), false, 1.0, true)
		} else {
			listFragment?.prepareRequest(pageRequest, true)
		}
	}

	override fun onSearchTextChanged(searchText: String?) {
		adapter?.searchText = searchText
		pageRequest.searchText = searchText
		listFragment?.setRequest(pageRequest)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the child is re-fetched and re-configured each time the fragment
		// becomes visible again.
		bindListFragment()
	}

	private fun bindListFragment() {
		// The child is looked up by its layout id, so it must be declared in this fragment's
		// layout.
		listFragment = childFragmentManager.findFragmentById(R.id.customer_list_fragment) as ProductListFragment2
		if (null != listFragment) {
			listFragment?.apply {
				setPrintFlag(true)
				setAdapter(adapter, false)
				prepareRequest(pageRequest, true)
				setFilterListener(ProductFragmentListener())
			}
		}
		adapter?.setOnItemChildClickListener { _, view, position ->
			adapter?.getItem(position)?.let {
				if (view.id == R.id.root) {
					WorkOrderPlacingActivity.start(requireActivity(), it.product.productId, 0L, 0L, 2)
				} else if (view.id == R.id.tv_edit) {
					AddProductActivity.launch(requireActivity(), it.product.productId, 9, false)
				}
			}
		}
	}

	class ProductFragmentListener : ProductListFragment2.FilterChangeListener {
		@SuppressLint("NotifyDataSetChanged")
		override fun onFilterTypeChanged(type: Int) {
		}

		override fun onSelectionChanged() {
		}
	}
}
