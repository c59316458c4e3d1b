/*
 * Lists procedures so the user can pick one, and returns the choice to the caller as a serialized
 * "flowable" extra. Search text changes and pull-to-refresh reload from the first page through
 * ProcedurePresenter, and load-more asks for the next page while hasMore is true. The presenter
 * then calls showProcedures or finishRefresh back. initData must set flowableKey before initViews
 * builds the adapter, and initViews must run before afterInit uses the lateinit mAdapter.
 */
package com.cytatix.operator.biz.product.add.procedure

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProcedureBinding
import com.cytatix.operator.pojo.Procedure
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject

@AndroidEntryPoint
class ProcedureActivity : Hilt_ProcedureActivity<ActivityProcedureBinding, ProcedurePresenter>() {

  companion object

  @Inject
  lateinit var procedurePresenter: ProcedurePresenter
  private lateinit var mAdapter: ProcedureAdapter
  private var searchText: String? = null
  private var flowableKey: String? = null
  private var hasMore = false

  /**
   * A null procedure sets no result, so the caller gets the default result; any non-null one is
   * returned with RESULT_OK before the screen closes.
   */
  private fun finishWithProcedure(procedure: Procedure?) {
    procedure?.let {
      val intent = Intent().apply {
        putExtra("flowable", SerializeUtils.serialize(procedure))
      }
      setResult(Activity.RESULT_OK, intent)
    }
    onBackPressed()
  }

  override fun afterInit() {
    super.afterInit()
    binding.apply {
      // Returns a Procedure with empty name and key rather than null, so this path still reports
      // RESULT_OK.
      topBar.setRightOnClickListener { finishWithProcedure(Procedure(name = "", key = "")) }
      cetSearch.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(
          s: CharSequence,
          start: Int,
          before: Int,
          count: Int
        ) {
          super.onTextChanged(s, start, before, count)
          searchText = s.toString()
          // Every keystroke goes back to the first page with the new text.
          requestData()
        }
      })
      refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        // Loads the next page while more data remains
        override fun onLoadMore(refreshLayout: RefreshLayout) {
          if (hasMore) {
            requestData(false)
          } else {
            refreshLayout.finishLoadMore()
          }
        }

        // Reloads the list
        override fun onRefresh(refreshLayout: RefreshLayout) {
          requestData()
        }
      })
      mAdapter.setOnItemClickListener { _, _, position ->
        finishWithProcedure(mAdapter.getItem(position))
      }
    }
  }

  override fun initViews() {
    // The selected key is copied into the adapter once; later changes to flowableKey do not reach
    // it.
    mAdapter = ProcedureAdapter(flowableKey)
    binding.apply {
      rvFlowable.run {
        layoutManager = LinearLayoutManager(hostActivity)
        addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false))
        adapter = mAdapter
      }
    }
    requestData()
  }

  fun finishRefresh() {
    binding.apply {
      refreshLayout.finishLoadMore(0)
      refreshLayout.finishRefresh(0)
    }
  }

  /**
   * Called by the presenter on success. The given list replaces the adapter data on both reloads
   * and next pages, and load-more is turned off once hasMore is false.
   */
  fun showProcedures(list: MutableList<Procedure>?, hasMore: Boolean) {
    this.hasMore = hasMore
    finishRefresh()
    binding.refreshLayout.setEnableLoadMore(hasMore)
    mAdapter.setNewData(list)
  }

  private fun requestData(reload: Boolean = true) {
    mPresenter.loadProcedures(reload, searchText)
  }

  override fun initData() {
    flowableKey = intent.getStringExtra("flowableKey")
  }

  override fun createBinding(): ActivityProcedureBinding {
    return ActivityProcedureBinding.inflate(
      layoutInflater
    )
  }

  override fun createPresenter(): ProcedurePresenter {
    return procedurePresenter
  }
}
