/*
 * Shows a searchable, paged list of either customers or suppliers and reports the tapped entry to
 * an activity-scoped SelectTargetViewModel. The type comes from the "client_type" argument, which
 * is read in beforeInitViews and decides which list, adapter and request object are created in
 * initViews. Refresh, load-more and search all route to the presenter with the same kept request
 * object. The presenter answers through showCustomers or showSuppliers, which replace the backing
 * list and update the refresh layout.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.databinding.FragmentTargetClientBinding
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.SupplierListBean
import com.cytatix.operator.pojo.TargetClient
import com.cytatix.operator.remote.model.request.CustomerPageRequest
import com.cytatix.operator.remote.model.request.SupplierPageRequest
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.SimpleTextWatcher
import javax.inject.Inject

/**
 * Only one of the two adapter, list and request sets is created, matching clientType; the other
 * stays null.
 */
class TargetClientFragment :
    Hilt_TargetClientFragment<FragmentTargetClientBinding, TargetClientPresenter>(),
    TargetClientView {


    @Inject
    lateinit var targetClientPresenter: TargetClientPresenterImpl
    private lateinit var targetViewModel: SelectTargetViewModel

    // 0 lists customers, any other value lists suppliers
    private var clientType = 0
    private var clientAdapter: TargetClientAdapter? = null
    private var supplierAdapter: TargetSupplierAdapter? = null
    private var customers: MutableList<Customer>? = null
    private var suppliers: MutableList<SupplierListBean>? = null
    private var customerRequest: CustomerPageRequest? = null
    private var supplierRequest: SupplierPageRequest? = null

    /**
     * Position indexes the list of the current type; the model is handed to the view model shared
     * through the activity, so other components on that activity can observe the choice.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        val model = TargetClient().apply { type = clientType }
        if (clientType == 0 ) {
            model.customer = customers!![position]
        } else {
            model.supplier = suppliers!![position]
        }

        targetViewModel.setTargetClient(model)
    }

    override fun createPresenter(): TargetClientPresenter = targetClientPresenter

    /**
     * clientType must already be set by beforeInitViews, otherwise the customer branch is taken.
     */
    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.addItemDecoration(ListDividerDecoration(0, true))

        if (clientType == 0) {
            initCustomerAdapter()
        } else {
            initSupplierAdapter()
        }
        binding.cetSearch.hint = getString(if (clientType == 0) R.string.new_search_customer_hint else R.string.search_customer_hint)
    }

    /**
     * The adapter wraps the same list that showCustomers later clears and refills, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private fun initCustomerAdapter() {
        customers = ArrayList()
        clientAdapter = TargetClientAdapter(customers!!).apply { bindToRecyclerView(binding.rvList) }
        customerRequest = CustomerPageRequest()
        customerRequest!!.sortKey = "lastSaleTime"
    }

    private fun initSupplierAdapter() {
        suppliers = ArrayList()
        supplierAdapter = TargetSupplierAdapter(suppliers!!).apply { bindToRecyclerView(binding.rvList) }
        supplierRequest = SupplierPageRequest()
    }

    /**
     * The list is replaced, not appended, so the view shows exactly what the presenter delivers;
     * the empty image appears when that is zero items.
     */
    override fun showSuppliers(list: List<SupplierListBean>, hasMore: Boolean) {
        suppliers!!.clear()
        suppliers!!.addAll(list)
        binding.ivEmpty.visibility =  if (suppliers!!.isEmpty()) View.VISIBLE else View.GONE
        refreshAdapter(supplierAdapter!!, hasMore)
    }

    override fun showCustomers(list: List<Customer>, hasMore: Boolean) {
        customers!!.clear()
        customers!!.addAll(list)
        binding.ivEmpty.visibility =  if (customers!!.isEmpty()) View.VISIBLE else View.GONE
        refreshAdapter(clientAdapter!!, hasMore)
    }

    /**
     * Both refresh and load-more indicators are finished whichever one was running, and load-more
     * is turned off when there are no more pages.
     */
    private fun refreshAdapter(adapter: RecyclerView.Adapter<*>, hasMore: Boolean) {
        adapter.notifyDataSetChanged()

        binding.refreshLayout.finishLoadMore().finishRefresh()
        binding.refreshLayout.setEnableLoadMore(hasMore)
    }


    override fun beforeInitViews() {
        // A missing key or null arguments both give 0, which means customers.
        clientType = arguments?.getInt("client_type") ?: 0
        val application: Application = requireActivity().application
        targetViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(SelectTargetViewModel::class.java)

    }

    override fun afterInitViews() {
        // Only the adapter that initViews created is non-null, so just one of these assignments
        // takes effect.
        clientAdapter?.onItemClickListener = itemClickListener
        supplierAdapter?.onItemClickListener = itemClickListener

        binding.refreshLayout
            .setOnRefreshListener { onRefresh() }
            .setOnLoadMoreListener { onLoadMore() }

        // Each text change writes into the kept request object and reloads from the first page.
        binding.cetSearch.setDelayTextChangedListener (object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (clientType == 0) {
                    customerRequest!!.searchText = s.toString()
                    presenter.loadCustomers(true, customerRequest!!)
                } else {
                    supplierRequest!!.searchText = s.toString()
                    presenter.loadSuppliers(true, supplierRequest!!)
                }
            }
        })

        // Starting a refresh calls onRefresh, which performs the first load.
        binding.refreshLayout.autoRefresh()

    }

    private fun onRefresh() {
        if (clientType == 0) {
            presenter.loadCustomers(true, customerRequest!!)
        } else {
            presenter.loadSuppliers(true, supplierRequest!!)
        }
    }

    private fun onLoadMore() {
        if (clientType == 0) {
            presenter.loadCustomers(false, customerRequest!!)
        } else {
            presenter.loadSuppliers(false, supplierRequest!!)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentTargetClientBinding {
        return FragmentTargetClientBinding.inflate(inflater, container, false)
    }


    companion object {
        /**
         * The type is stored under the key that beforeInitViews reads back.
         */
        fun newInstance(clientType: Int): TargetClientFragment {
            return TargetClientFragment().apply {
                arguments = Bundle().apply { putInt("client_type", clientType) }
            }
        }
    }
}
