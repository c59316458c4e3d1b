/*
 * Shows past price records in a paged list inside a bottom sheet, but never fetches anything
 * itself: pull-to-refresh, reload and reloadWithProgress reset to page 1, and load-more moves past
 * maxPage, each by calling PageLoadListener.loadPage. The caller must answer each request with
 * setRecords, or with finishLoading when no data comes back. Either call stops the refresh
 * spinners and updates the empty view and load-more state. When the cycle was started by
 * reloadWithProgress, the dialog shows itself only once page 1 has been answered.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogHistoryPriceBinding
import com.cytatix.operator.pojo.ProdWoProcessPrice

class HistoryPriceDialog(
    private val activity: Activity,
    private val priceType: Int
) : BottomViewBindingDialog<DialogHistoryPriceBinding>(activity), View.OnClickListener {

    private lateinit var recyclerView: RecyclerView
    private var adapter: HistoryPriceAdapter? = null
    private val records = ArrayList<ProdWoProcessPrice>()
    private var pageListener: PageLoadListener? = null
    /**
     * Highest page number that actually returned rows; 0 means no rows loaded yet.
     */
    private var maxPage = 0
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Supplied by the caller in setRecords; the dialog never derives it from page size.
     */
    private var hasMore = true
    /**
     * Set only by reloadWithProgress, and cleared by the next setRecords or finishLoading whatever
     * page that answer is for.
     */
    private var refreshPending = false

    init {
        initViews()
    }

    private fun initViews() {
        recyclerView = binding.rvRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = HistoryPriceAdapter(priceType)
        recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            // Load-more is switched off while page 1 reloads, and updateEmptyState switches it
            // back on after the answer.
            binding.refreshLayout.setEnableLoadMore(false)
            pageListener?.loadPage(currentPage, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (hasMore) {
                // Asks for the page after the last non-empty one, so an empty answer makes the
                // next load-more repeat the same number: maxPage 2 requests 3, and if 3 comes back
                // empty maxPage stays 2 and 3 is requested again.
                currentPage = maxPage + 1
                pageListener?.loadPage(currentPage, pageSize)
            } else {
                // With no more pages, the spinner is ended immediately and load-more is disabled.
                it.finishLoadMore(0)
                it.setEnableLoadMore(false)
            }
        }
        setClickListeners(this, binding.vEmpty, binding.tvCancel)
        binding.tvEmpty.visibility = View.GONE
    }

    private fun resetRefreshState() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    private fun updateEmptyState() {
        val empty = records.isEmpty()
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        // Load-more stays off for an empty list even if hasMore is true.
        binding.refreshLayout.setEnableLoadMore(!empty && hasMore)
    }

    fun reload() {
        currentPage = 1
        binding.tvEmpty.visibility = View.GONE
        binding.rvRecyclerView.visibility = View.VISIBLE
        binding.refreshLayout.setEnableLoadMore(false)
        pageListener?.loadPage(currentPage, pageSize)
    }

    fun finishLoading() {
        // The check is read before the flag is cleared, so only a pending progress reload of page
        // 1 shows the dialog.
        val shouldShow = refreshPending && currentPage == 1
        refreshPending = false
        resetRefreshState()
        updateEmptyState()
        if (shouldShow) {
            show()
        }
    }

    fun setRecords(list: List<ProdWoProcessPrice>?, hasMore: Boolean) {
        resetRefreshState()
        this.hasMore = hasMore
        val shouldShow = refreshPending && currentPage == 1
        refreshPending = false
        val safeList = list ?: emptyList()
        // Page 1 replaces the whole list, and maxPage becomes 1 only if that page had rows.
        if (currentPage == 1) {
            records.clear()
            maxPage = if (safeList.isEmpty()) 0 else 1
        }
        if (safeList.isNotEmpty()) {
            // A later page with rows moves maxPage to that page number; an empty later page leaves
            // both records and maxPage unchanged.
            if (currentPage > 1) {
                maxPage = currentPage
            }
            records.addAll(safeList)
        }
        // The same records list instance is handed to the adapter on every call.
        adapter?.setNewData(records)
        updateEmptyState()
        if (shouldShow) {
            show()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_cancel || view.id == R.id.v_empty) {
            dismiss()
        }
    }

    fun reloadWithProgress() {
        refreshPending = true
        reload()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogHistoryPriceBinding {
        return DialogHistoryPriceBinding.inflate(layoutInflater)
    }

    fun setPageListener(pageListener: PageLoadListener) {
        this.pageListener = pageListener
    }

    interface PageLoadListener {
        fun loadPage(page: Int, pageSize: Int)
    }
}
