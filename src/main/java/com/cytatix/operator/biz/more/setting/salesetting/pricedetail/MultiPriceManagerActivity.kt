/*
 * Shows the company's multi prices in a list where rows can be long-pressed and dragged to
 * reorder, edited through an editor dialog, deleted after a confirmation, or added from the top
 * bar. Calls go to the presenter, which answers through the MultiPriceManagerView callbacks. Most
 * of those callbacks patch the adapter's data and then call loadMultiPrices again, so the server's
 * list is what stays on screen. A reorder is tracked in two steps: onItemMove swaps rows and
 * records the moved id, then onSelectedChanged calls commitSortOrder once the drag ends.
 * editorDialog keeps the open editor so that presenter results can close or reset it.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseMvpActivity as BaseViewBindingActivity
import com.cytatix.operator.databinding.ActivityMultiPriceManagerBinding
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout

@AndroidEntryPoint
class MultiPriceManagerActivity : Hilt_MultiPriceManagerActivity<ActivityMultiPriceManagerBinding, MultiPriceManagerPresenter>(), MultiPriceManagerView, OnItemMoveListener, OnItemStateChangedListener {
    @Inject
    lateinit var multiPriceManagerPresenter: MultiPriceManagerPresenterImpl

    private lateinit var adapter: MultiPriceManagerAdapter
    /**
     * Set by showEditorDialog and cleared when the dialog is dismissed, so the result callbacks
     * act only while an editor is open.
     */
    private var editorDialog: MultiPriceEditorDialog? = null
    /**
     * Set only when onItemMove actually swaps two rows. commitSortOrder checks it and clears it,
     * so a drag that changes nothing sends no request.
     */
    private var sortChanged = false
    /**
     * Id of the row being dragged. Each swap rewrites it from fromPosition, which is the dragged
     * row's current slot.
     */
    private var movedMultiPriceId = 0L

    override fun createPresenter(): MultiPriceManagerPresenter = multiPriceManagerPresenter

    override fun createBinding(): ActivityMultiPriceManagerBinding = ActivityMultiPriceManagerBinding.inflate(layoutInflater)

    override fun afterInit() {
        binding.topBar.setOnClickListener(this::onBackClick)
        binding.topBar.setRightOnClickListener(this::onRightClick)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    override fun initViews() {
        adapter = MultiPriceManagerAdapter()
        binding.rvRecycler.layoutManager = LinearLayoutManager(this)
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        // The move and state listeners below drive reordering. Long-press drag has to be enabled
        // for any of it to start.
        binding.rvRecycler.setOnItemMoveListener(this)
        binding.rvRecycler.setOnItemStateChangedListener(this)
        binding.rvRecycler.setLongPressDragEnabled(true)
        binding.rvRecycler.adapter = adapter
        // Edit and delete clicks come from the row's swipe menu. A position that no longer holds
        // an item is ignored.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val price = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_edit -> showEditorDialog(price)
                R.id.tv_delete -> showDeleteConfirm(price)
            }
        }
        // This first load fills the list. Later loads come from pull-to-refresh and from each
        // successful change.
        presenter.loadMultiPrices()
    }

    override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
        // Rows with different view types cannot swap. Returning false blocks the move.
        if (srcHolder.itemViewType != targetHolder.itemViewType) {
            return false
        }

        // Holder positions include header rows, so the header count is subtracted to get an index
        // into adapter.data. For example, with one header, holder position 3 becomes data index 2.
        val fromPosition = srcHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
        val toPosition = targetHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
        if (fromPosition < 0 || fromPosition >= adapter.data.size || toPosition < 0 || toPosition >= adapter.data.size) {
            return false
        }
        // Returning true when nothing moves lets the drag go on without marking the order as
        // changed.
        if (fromPosition == toPosition) {
            return true
        }

        movedMultiPriceId = adapter.data[fromPosition].multiPriceId
        Collections.swap(adapter.data, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
        sortChanged = true
        return true
    }

    override fun onItemDismiss(holder: RecyclerView.ViewHolder) = Unit

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // While a row is dragged it is highlighted and pull-to-refresh is turned off, so the drag
        // gesture does not start a refresh. In any other state the row gets the theme's
        // selectableItemBackground back.
        val focusView = holder?.itemView?.findViewById<View>(R.id.root)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            binding.refreshLayout.setEnableRefresh(false)
            focusView?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFAF2))
        } else {
            focusView?.let { innerView ->
                val outValue = TypedValue()
                theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                innerView.setBackgroundResource(outValue.resourceId)
            }
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Drag finished: allow pull-to-refresh again and send the new order
            binding.refreshLayout.setEnableRefresh(true)
            commitSortOrder()
        }
    }

    /**
     * finishRefresh(0) ends the pull-to-refresh animation at once. The new list then replaces the
     * adapter data.
     */
    override fun showMultiPrices(list: List<CorporationMultiPrice>) {
        binding.refreshLayout.finishRefresh(0)
        adapter.setNewData(list)
        updateEmptyView()
    }

    /**
     * Stores the sort value that was sent on the moved row, then reloads so the list takes the
     * server's final values.
     */
    override fun showSortSaved(multiPriceId: Long, priceSort: Int) {
        val index = adapter.data.indexOfFirst { it.multiPriceId == multiPriceId }
        if (index != -1) {
            adapter.data[index].priceSort = priceSort
        }
        presenter.loadMultiPrices()
    }

    /**
     * Removes the row straight away, so the list updates before the reload finishes.
     */
    override fun showDeleteSuccess(multiPriceId: Long) {
        showToastRes(R.string.delete_success)
        val index = adapter.data.indexOfFirst { it.multiPriceId == multiPriceId }
        if (index != -1) {
            adapter.data.removeAt(index)
            adapter.notifyItemRemoved(index)
            updateEmptyView()
        }
        presenter.loadMultiPrices()
    }

    override fun showEmptyState() {
        binding.refreshLayout.finishRefresh(0)
        updateEmptyView()
    }

    /**
     * Replaces the row with the edited copy and closes the editor. The reload then brings in the
     * server's version.
     */
    override fun showSaveSuccess(item: CorporationMultiPrice) {
        showToastRes(R.string.modify_successfully)
        val index = adapter.data.indexOfFirst { it.multiPriceId == item.multiPriceId }
        if (index != -1) {
            adapter.data[index] = item
            adapter.notifyItemChanged(index)
        }
        editorDialog?.dismiss()
        presenter.loadMultiPrices()
    }

    /**
     * Lets the open editor leave its submitting state. Nothing happens if no editor is open.
     */
    override fun onSubmitFailed() {
        if (editorDialog != null) {
            editorDialog?.onSubmitFinished()
        }
    }

    override fun showAddSuccess() {
        editorDialog?.dismiss()
        presenter.loadMultiPrices()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRightClick(any: Any?) {
        showEditorDialog()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadMultiPrices()
    }

    private fun showDeleteConfirm(price: CorporationMultiPrice) {
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.delete_multi_price_message, price.priceName))
            .setRightText(getString(R.string.delete))
            .setRightListener { dialog -> onDeleteConfirmed(price, dialog) }
            .buildAndShow()
    }

    private fun onDeleteConfirmed(price: CorporationMultiPrice, dialog: Dialog) {
        presenter.deleteMultiPrice(price.multiPriceId)
    }

    // A null price opens the dialog for adding a new multi price
    private fun showEditorDialog(price: CorporationMultiPrice? = null) {
        // A new dialog is built on every call. The confirm listener picks add or save according to
        // whether a price was passed in.
        val dialog = MultiPriceEditorDialog(this)
        dialog.fillData(price)
        dialog.setOnConfirmListener { priceName, pricingMethod, recordLastPrice, fixPrice, quoteCustomerLastPrice ->
            if (price == null) {
                presenter.addMultiPrice(priceName, pricingMethod, recordLastPrice, fixPrice, quoteCustomerLastPrice)
            } else {
                presenter.saveMultiPrice(price, priceName, pricingMethod, recordLastPrice, fixPrice, quoteCustomerLastPrice)
            }
        }
        dialog.setOnDismissListener(::onEditorDismissed)
        dialog.show()
        editorDialog = dialog
    }

    /**
     * Clearing the reference stops later presenter results from reaching a dialog that is already
     * closed.
     */
    private fun onEditorDismissed(dialog: DialogInterface) {
        editorDialog = null
    }

    // Sends the moved item together with the sort value of the item now above it (0 when moved to the top)
    private fun commitSortOrder() {
        if (!sortChanged) {
            return
        }

        sortChanged = false
        val moveId = movedMultiPriceId
        movedMultiPriceId = 0L
        // The row is looked up by id because swaps move it away from where the drag started. If a
        // reload removed it in the meantime, nothing is sent.
        val targetIndex = adapter.data.indexOfFirst { it.multiPriceId == moveId }
        if (targetIndex == -1) {
            return
        }
        // Example: rows A(10), B(20), C(30). Dragging A below B gives B, A, C, so targetIndex is 1
        // and previousPriceSort is B's 20. Dragging C to the top gives targetIndex 0, so 0 is
        // sent.
        val previousPriceSort = if (targetIndex == 0) 0 else adapter.data[targetIndex - 1].priceSort
        presenter.sortMultiPrice(moveId, previousPriceSort)
    }

    private fun updateEmptyView() {
        // The empty placeholder shows only when the adapter has no rows. It is called after every
        // load, error or delete.
        binding.llEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MultiPriceManagerActivity::class.java))
        }
    }
}
