/*
 * Shows the options of one corporation attribute as a list of common work-order remarks. Users can
 * add, edit, swipe-delete and long-press-drag to reorder them. The presenter does the loading and
 * saving, then calls back into the view methods here (showAttrSaved, showRemarkSaved,
 * showRemarkDeleted) to update the adapter. The corpAttr field holds the last attribute delivered
 * by showAttrSaved. The option limit and the saving of a new order both depend on that field.
 */
package com.cytatix.operator.biz.more.setting.workorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityWorkOrderCommonRemarkBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.MultiLineEditDialog
import app.core.view.setVisibleOrGone
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener
import java.util.Collections
import javax.inject.Inject

class WorkOrderCommonRemarkActivity : Hilt_WorkOrderCommonRemarkActivity<ActivityWorkOrderCommonRemarkBinding, WorkOrderCommonRemarkPresenterContract>(), WorkOrderCommonRemarkView, OnItemMoveListener, OnItemMenuClickListener, OnItemClickListener, SwipeMenuCreator, OnItemStateChangedListener {
  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, WorkOrderCommonRemarkActivity::class.java))
    }

    /**
     * The attribute key and title put here are read back in initViews. start() omits both, so the
     * key passed to searchRemarks is null.
     */
    fun startWithAttr(context: Context, attrKey: String, title: String) {
      val intent = Intent(context, WorkOrderCommonRemarkActivity::class.java)
      intent.putExtra("extra_attr_key", attrKey)
      intent.putExtra("extra_title", title)
      context.startActivity(intent)
    }
  }

  @Inject
  lateinit var manager: CorporationManager

  @Inject
  lateinit var remarkPresenter: WorkOrderCommonRemarkPresenter

  private lateinit var adapter: WorkOrderCommonRemarkAdapter

  /**
   * Stays null until showAttrSaved runs. While it is null there is no option limit when adding,
   * and a drag reorder is not saved.
   */
  private var corpAttr: CorpAttr? = null

  override fun createBinding(): ActivityWorkOrderCommonRemarkBinding =
    ActivityWorkOrderCommonRemarkBinding.inflate(
      layoutInflater
    )

  /**
   * Hands the Hilt-injected presenter to the base class instead of building a new one.
   */
  override fun createPresenter(): WorkOrderCommonRemarkPresenterContract = remarkPresenter

  override fun initViews() {
    // Inside this block, `it` is the possibly-null attribute key. The title extra replaces the top
    // bar title only when it is non-empty.
    intent.getStringExtra("extra_attr_key").also {
      intent.getStringExtra("extra_title").apply {
        if (!this.isNullOrEmpty()) {
          binding.topBar.setTitle(this)
        }
      }

      adapter = WorkOrderCommonRemarkAdapter()

      binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
      binding.rvRecycler.setHasFixedSize(true)
      binding.rvRecycler.itemAnimator = DefaultItemAnimator()
      binding.rvRecycler.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))

      // The activity itself acts as the swipe-menu creator and as the menu-click, row-click, move
      // and drag-state listener.
      binding.rvRecycler.setSwipeMenuCreator(this)
      binding.rvRecycler.setOnItemMenuClickListener(this)
      binding.rvRecycler.setOnItemClickListener(this)
      binding.rvRecycler.setOnItemMoveListener(this)
      binding.rvRecycler.setOnItemStateChangedListener(this)
      // A long press starts a drag. Each hop calls onItemMove, and each drag start or drop calls
      // onSelectedChanged.
      binding.rvRecycler.isLongPressDragEnabled = true

      binding.rvRecycler.adapter = adapter

      // The key is handed over first so the following load can use it.
      presenter.searchRemarks(it)
      presenter.loadRemarks()
    }
  }

  override fun afterInit() {
    binding.topBar.setRightOnClickListener {
      showAddRemarkDialog()
    }
    binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadRemarks()
      }

      // There is no paging, so a load-more gesture is ended at once.
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
      }
    })

  }

  /**
   * Re-requests the data rather than binding anything directly.
   */
  override fun showRemarks() {
    presenter.loadRemarks()
  }

  /**
   * Only stops the refresh and load-more spinners, with no delay. The list and the no-data label
   * stay unchanged.
   */
  override fun showEmptyRemarks() {
    binding.refreshLayout.finishRefresh(0)
    binding.refreshLayout.finishLoadMore(0)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun showRemarkSaved(position: Int, newValue: String) {
    // A valid index patches that single row. Any other index, for example 5 when there are 3 rows,
    // falls back to rebinding the whole list.
    if (position in adapter.data.indices) {
      adapter.data[position].optionValue = newValue
      adapter.notifyItemChanged(position)
    } else {
      adapter.notifyDataSetChanged()
    }
  }


  /**
   * Every row gets the same single red delete button on its right side, 60dp wide and full row
   * height. The position is not used.
   */
  override fun onCreateMenu(menu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
    val dp60 = resources.getDimensionPixelSize(R.dimen.dp_60)
    // 删除
    val deleteItem = SwipeMenuItem(hostActivity)
      .setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpRed))
      .setText(getString(R.string.delete))
      .setTextColor(Color.WHITE)
      .setTextSize(17)
      .setWidth(dp60)
      .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

    rightMenu?.addMenuItem(deleteItem)
  }

  /**
   * Deletion does not happen here. The confirm dialog shows the remark text, and only its confirm
   * button calls deleteRemark.
   */
  override fun onItemClick(menuBridge: SwipeMenuBridge?, position: Int) {
    menuBridge?.closeMenu()

    val item = adapter.data[position]
    if (item != null) {
      ChooseDialog.builder(this)
        .setTitle(R.string.sure_del)
        .setContent(item.optionValue)
        .setOnConfirmListener { dialog ->
          deleteRemark(item, position, dialog)
        }
        .show()
    }
  }

  /**
   * Moves between different view types are refused. Header rows are subtracted so the positions
   * index adapter.data. A drag from 0 to 2 arrives as the swaps (0,1) then (1,2).
   */
  override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
    if (srcHolder.itemViewType != targetHolder.itemViewType) {
      return false
    }

    val fromPosition = srcHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
    val toPosition = targetHolder.bindingAdapterPosition - binding.rvRecycler.headerCount
    Collections.swap(adapter.data, fromPosition, toPosition)
    adapter.notifyItemMoved(fromPosition, toPosition)
    return true
  }

  /**
   * On drag start, refresh and load-more are turned off and the row is highlighted. Every other
   * state restores the theme's selectable background.
   */
  override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
    val itemView: View = holder!!.itemView.findViewById(R.id.root)!!
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      binding.refreshLayout.setEnableRefresh(false)
      binding.refreshLayout.setEnableLoadMore(false)
      itemView.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_FFFAF2))
    } else {
      val outValue = TypedValue()
      theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
      itemView.setBackgroundResource(outValue.resourceId)
    }
    // The drop brings refresh back but keeps load-more off. Rows are renumbered from 1 in display
    // order: [A,B,C] gets sort 1,2,3. A copy of the list is then stored on corpAttr and saved.
    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
      binding.refreshLayout.setEnableRefresh(true)
      binding.refreshLayout.setEnableLoadMore(false)
      try {
        val data = adapter.data
        corpAttr?.let { _corpAttr ->
          data.forEachIndexed { index, remarkResp -> remarkResp.sort = index + 1 }
          _corpAttr.optionList = data.toList()
          // 保存排序结果
          presenter.saveAttr(_corpAttr)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onItemDismiss(holder: RecyclerView.ViewHolder?) {
  }

  /**
   * Keeps the attribute for later limit checks and reorder saves. The adapter gets its own copy of
   * optionList, empty when optionList is null. The no-data label appears when that copy is empty.
   */
  override fun showAttrSaved(corpAttr: CorpAttr) {
    this.corpAttr = corpAttr
    val data = corpAttr.optionList?.toList() ?: arrayListOf()
    binding.tvNoData.setVisibleOrGone(data.isEmpty())
    adapter.setNewData(data)
  }

  /**
   * Drops the row locally and shows the no-data label once the last row is gone.
   */
  override fun showRemarkDeleted(position: Int) {
    adapter.data.removeAt(position)
    adapter.notifyItemRemoved(position)
    binding.tvNoData.setVisibleOrGone(adapter.data.isEmpty())
  }

  /**
   * getOrNull ignores a tap on a position that no longer exists. Otherwise the edit dialog opens
   * prefilled with the row's text.
   */
  override fun onItemClick(view: View?, position: Int) {
    adapter.data.getOrNull(position)?.let { item ->
      showEditRemarkDialog(item.optionId, position, item.optionValue)
    }
  }

  @SuppressLint("StringFormatMatches")
  private fun showAddRemarkDialog() {
    // If optionMaxSize is 10 and 10 rows exist, a toast with the limit is shown and no dialog
    // opens. A null limit means no limit.
    val optionMaxSize = corpAttr?.optionMaxSize
    if (optionMaxSize != null && optionMaxSize <= adapter.data.size) {
      val maxSizeText = getString(com.cytatix.operator.R.string.remark_max_size_format)
      showToastMessage(String.format(maxSizeText, corpAttr?.optionMaxSize))
      return
    }

    val dialog = MultiLineEditDialog(
      hostActivity, 0, getString(R.string.add_remark), getString(R.string.remark_hint), "", 200, true, true
    )
    dialog.setOnConfirmListener { content ->
      saveNewRemark(dialog, content)
    }
    dialog.show()
  }

  /**
   * Blank input keeps the dialog open and repeats the hint as a toast. Only non-blank text closes
   * it and goes to the presenter.
   */
  private fun saveNewRemark(dialog: MultiLineEditDialog, content: String?) {
    if (content.isNullOrBlank()) {
      showToastMessage(getString(R.string.remark_hint))
    } else {
      dialog.dismiss()
      presenter.addRemark(content)
    }
  }

  private fun showEditRemarkDialog(remarkId: Long, position: Int, content: String) {
    val dialog = MultiLineEditDialog(
      hostActivity, 0, getString(R.string.change_remark), getString(R.string.remark_hint), content, 200, true, true
    )
    dialog.setOnConfirmListener { remarkContent ->
      saveEditedRemark(dialog, remarkId, position, remarkContent)
    }
    dialog.show()
  }

  /**
   * Works like saveNewRemark, but also passes the option id and row position along with the new
   * text.
   */
  private fun saveEditedRemark(dialog: MultiLineEditDialog, remarkId: Long, position: Int, content: String?) {
    if (content.isNullOrBlank()) {
      showToastMessage(getString(R.string.remark_hint))
    } else {
      dialog.dismiss()
      presenter.updateRemark(remarkId, position, content)
    }
  }

  /**
   * Only asks the presenter to remove the option. The row disappears later, in showRemarkDeleted.
   */
  private fun deleteRemark(item: CorpAttr.CorpAttrOption, position: Int, dialog: Dialog) {
    presenter.removeRemark(item.optionId, position)
  }
}
