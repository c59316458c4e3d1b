/*
 * Shows a paged list of work-order products, filtered by date range, print status, merge or flag
 * status, supplier, order-type tab and search text. All filters live in one
 * WorkOrderProductPageRequest: each filter handler changes it and then asks the presenter to
 * reload, and the presenter calls back through showProducts, showMergeDetails, onMergeSuccess and
 * the other view methods. Merge mode keeps the picked rows in an ordered map and pushes that state
 * into the adapter through refreshMergeState. Setup must run in order: beforeInitViews builds the
 * request, initViews builds the adapter, and afterInitViews attaches listeners to both. EventBus
 * events for warehouse or corporation changes rebuild the UI and reload.
 */
package com.cytatix.operator.biz.workOrder.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.TaskDispatcher
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.print.PrintSettingActivity
import com.cytatix.operator.biz.sale.SaleActivity
import com.cytatix.operator.biz.supplier.SupplierListActivity
import com.cytatix.operator.biz.workOrder.orderPlacing.WorkOrderPlacingActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.FragmentWorkOrderProductBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.WorkOrderProduct
import com.cytatix.operator.pojo.WorkOrderProductMergeDetail
import com.cytatix.operator.pojo.WorkOrderProductPageRequest
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.WorkOrderProductMergeDetailDialog
import com.cytatix.operator.widget.dragView.DragCallback
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import selection.ProductPickerListener
import menu.SimpleTabEntity
import javax.inject.Inject
import java.util.ArrayList
import java.util.LinkedHashMap

class WorkOrderProductFragment :
    Hilt_WorkOrderProductFragment<FragmentWorkOrderProductBinding, WorkOrderProductPresenter>(),
    WorkOrderProductView, ProductPickerListener, View.OnClickListener {

    companion object {}

    /** 合并模式 */
    private var mergeMode = false

    /**
     * Supplies the cloud printer and print template that are checked when a merge is started from
     * the print dialog.
     */
    @Inject
    lateinit var printManager: PrintManager

    /**
     * Its isWoTaskMerge flag decides whether the date, status, print and merge controls are
     * visible.
     */
    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Compares with true, so a null isWoTaskMerge counts as false and hides those controls.
     */
    private fun isBossOnlyVisible(): Boolean = corporationManager.isWoTaskMerge == true

    /**
     * Injected implementation that createPresenter returns, so the base class's presenter is this
     * instance.
     */
    @Inject
    lateinit var workOrderProductPresenter: WorkOrderProductPresenterImpl

    /** 是否还有更多数据 */
    private var hasMore = false

    /**
     * 供应商
     */
    private var supplier: Supplier? = null

    /** 日期选择 */
    private var dateRangePopup: DateRangePicker? = null
    /**
     * Filled from presenter.getDateRanges() in beforeInitViews and passed to the date picker the
     * first time it is built.
     */
    private lateinit var dateRangeList: List<DateRangeItem>

    /** 列表适配器 */
    private lateinit var adapter: WorkOrderProductAdapter

    /** 分页请求参数 */
    private lateinit var pageRequest: WorkOrderProductPageRequest

    /** 打印状态筛选 */
    private var printFilterPopup: SelectListPopup<ListSelectBean>? = null

    /** 状态筛选 */
    private var statusFilterPopup: SelectListPopup<ListSelectBean>? = null
    /**
     * Index from 0 to 4 of the current status filter, with the same order as the list in
     * showStatusFilter; it marks which entry is checked each time that popup is rebuilt.
     */
    private var statusIndex = 0

    /** 合并选择集合 */
    private val selectedProducts = LinkedHashMap<Long, WorkOrderProduct>()

    /**
     * 跳转供应商列表页
     */
    private fun openSupplierList() {
        // The callback only acts on RESULT_OK, so a cancelled pick leaves the current supplier
        // filter as it is.
        SupplierListActivity.startForSupplier(
            hostActivity,
            supplier
        ) { resultCode, intent ->
            if (resultCode == Activity.RESULT_OK) {
                // Reads the chosen supplier from the serialized "supplier" byte extra; a null
                // result means no supplier filter.
                intent?.run {
                    // A null supplier shows the "all factory" label and sets a null supplier id,
                    // which clears the filter; either way the list reloads from the first page.
                    supplier =
                        SerializeUtils.deserialize(intent.getByteArrayExtra("supplier")) as Supplier?
                    val supplierName = supplier?.getSupplierNameStr(getString(R.string.dot2))
                        ?: getString(R.string.all_factory)
                    val supplierId = supplier?.supplierId ?: null
                    binding.tvFactoryFilter.text = supplierName
                    pageRequest.setSupplierId(supplierId)
                    presenter.loadProducts(pageRequest, true)
                }
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private fun showDatePicker() {
        // Builds the picker only once, so later calls reuse the same popup and keep its chosen
        // range.
        if (dateRangePopup == null) {
            val builder = DateRangePicker.createBuilder(activity)
            // The picker starts on pageRequest.rangeType, which beforeInitViews sets to 4 on first
            // use, and is limited to a one-year span.
            dateRangePopup = builder.setSelectedType(pageRequest.rangeType)
                .setItems(dateRangeList)
                .addOneYearLimit()
                .setStyle(1)
                .setOnSelectListener { dateBean: DateRangeItem ->
                    pageRequest.rangeType = dateBean.type
                    pageRequest.startTime = dateBean.startTime
                    pageRequest.endTime = dateBean.endTime
                    // A custom range shows the separate start and end labels, while a preset range
                    // shows only its single label.
                    if (dateBean.isCustom) {
                        binding.tvDate.hide()
                        binding.llTwoDate.show()
                        binding.tvDate1.text = dateBean.getStartTimeString()
                        binding.tvDate2.text = dateBean.getEndTimeString()
                    } else {
                        binding.tvDate.show()
                        binding.llTwoDate.hide()
                        binding.tvDate.text = dateBean.label
                    }
                    presenter.loadProducts(pageRequest, true)
                }
                .setOnDismissListener { binding.ivDate.setSelected(false) }
                .build()
        }
        // The date icon stays selected while the popup is open and is cleared by the dismiss
        // listener.
        binding.ivDate.setSelected(true)
        dateRangePopup?.show(requireActivity(), binding.clFilter)
    }

    /**
     * 显示云打印弹窗
     */
    private fun showPrintDialog(product: WorkOrderProduct) {
        // Builds the dialog body in code: a centred hint, then a "print" checkbox that starts
        // unchecked, with a 16dp top margin.
        val context: Context = requireActivity()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, 0)
        }

        val tvMsg = TextView(context).apply {
            text = getString(R.string.all_print_work_order_hint1)
            gravity = Gravity.CENTER
            setTextColor(getColorCompat(R.color.color_7F7F7F))
            textSize = 17f
        }

        val checkBox = CheckBox(context).apply {
            text = getString(R.string.print)
            isChecked = false
            setTextColor(getColorCompat(R.color.black))
            textSize = 16f
            buttonTintList = ColorStateList.valueOf(getColorCompat(R.color.kpOrange))
        }

        val topMargin = KeyboardUtils.dpToPx(context, 16f)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(0, topMargin, 0, 0)
        }
        checkBox.layoutParams = lp

        container.addView(tvMsg)
        container.addView(checkBox)

        val dialog = ChooseDialog.builder(context)
            .setTitle(getString(R.string.all_print_work_order_hint))
            .build()

        // Swaps the dialog's own content area for the custom container, if the layout has that
        // view.
        dialog.findViewById<FrameLayout>(R.id.ly_content)?.apply {
            removeAllViews()
            addView(container)
        }
        // When print is checked, a printer device id and a type-20 template of the saved size must
        // both exist. If either is missing, the user is sent to print settings and the return
        // skips both the dismiss and the merge call. When print is unchecked, the ids are sent as
        // 0L and 0L.
        dialog.setRightListener {
            val (devId, templateId) = if (checkBox.isChecked) {
                val devId = printManager.loadServicePrinter()?.deviceId
                if (devId == null) {
                    showToastRes(R.string.set_cloud_printer_hint)
                    startActivity(Intent(requireActivity(), PrintSettingActivity::class.java))
                    return@setRightListener
                }
                val templateId =
                    printManager.loadTemplateByType(20, printManager.loadTemplateSize())?.templateId
                if (templateId == null) {
                    //请先配置下单模板
                    showToastRes(R.string.config_template_first)
                    startActivity(Intent(requireActivity(), PrintSettingActivity::class.java))
                    return@setRightListener
                }
                devId to templateId
            } else {
                0L to 0L
            }
            dialog.dismiss()
            // The merge request carries the product, the printer and template ids, and the current
            // order type.
            presenter.mergeProduct(
                product, devId, templateId,
                pageRequest.getOrderType()
            )
        }
        dialog.show()
    }

    /**
     * 显示打印筛选
     */
    private fun showPrintFilter() {
        // Built only once, so the selected entry persists between openings.
        if (printFilterPopup == null) {
            // Each entry's count field holds the print-status value sent with the request: null
            // for all, 0 for unprinted, 2 for partial print.
            val data = mutableListOf(
                ListSelectBean(getString(R.string.all), true, null),
                ListSelectBean(getString(R.string.unprinted), false, 0),
                ListSelectBean(getString(R.string.partial_print), false, 2)
            )
            printFilterPopup = SelectListPopup<ListSelectBean>(hostActivity, data).apply {
                setSelectListener { _, bean ->
                    binding.tvPrintFilter.text = bean.title
                    pageRequest.setPrintStatus(bean.count)
                    presenter.loadProducts(pageRequest, true)
                }
            }
        }
        printFilterPopup?.show(requireActivity(), binding.clFilter)
    }

    /**
     * 显示状态筛选
     */
    private fun showStatusFilter() {
        // Rebuilt on every call so the checked entry follows statusIndex; each entry's count is
        // the index that setStatusFilter expects.
        val data = mutableListOf(
            ListSelectBean(getString(R.string.all_status), statusIndex == 0, 0),
            ListSelectBean(getString(R.string.urgent_work_order), statusIndex == 1, 1),
            ListSelectBean(getString(R.string.merged), statusIndex == 2, 2),
            ListSelectBean(getString(R.string.pending_merge), statusIndex == 3, 3),
            ListSelectBean(getString(R.string.sample_order), statusIndex == 4, 4)
        )
        statusFilterPopup = SelectListPopup<ListSelectBean>(hostActivity, data).apply {
            // A null count falls back to index 0, which is "all status".
            setSelectListener { _, bean ->
                setStatusFilter(bean.count ?: 0, true)
            }
        }
        statusFilterPopup?.show(requireActivity(), binding.clFilter)
    }

    /**
     * 二次确认框
     */
    private fun showConfirmDialog(title: String, placeholder: String? = null, optional: () -> Unit) {
        // Runs the given action only from the dialog's right button, so the action never runs if
        // the dialog is dismissed any other way.
        val context: Context = requireActivity()
        ChooseDialog.builder(context)
            .setTitle(title)
            .setContent(placeholder)
            .setRightListener {
                optional.invoke()
            }
            .show()
    }

    /**
     * 更新合并模式状态
     */
    private fun refreshMergeState(notify: Boolean) {
        // Returns quietly if the adapter is not built yet, because this can be called before
        // initViews creates it.
        if (!::adapter.isInitialized) {
            return
        }
        // LinkedHashMap keeps pick order, so the first key is the first product picked; with no
        // picks the selected id is 0L.
        val keys = selectedProducts.keys
        val selectedId = keys.firstOrNull() ?: 0L
        adapter.updateMergeState(
            mergeMode,
            keys,
            selectedId
        )
        if (notify) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 切换合并选中状态
     */
    private fun toggleMergeSelection(product: WorkOrderProduct) {
        // Picks must not be merged already, must share one productId, and must all be combo or all
        // be non-combo. For example, after picking a row with productId 5, a row with productId 6
        // is refused with a toast.
        if (isMerged(product)) {
            showToastRes(R.string.merged_product_can_not_merge_again)
            return
        }
        val id = product.orderProductId
        // Tapping a picked row again removes it, so a tap always toggles the pick.
        if (selectedProducts.containsKey(id)) {
            selectedProducts.remove(id)
            refreshMergeState(true)
            updateSelectedCount()
            return
        }
        val first = selectedProducts.values.firstOrNull()
        if (first != null && first.productId != product.productId) {
            showToastRes(R.string.merge_product_limit_tip)
            return
        }
        if (first != null && isComboProduct(first) != isComboProduct(product)) {
            showToastRes(R.string.merge_combo_limit_tip)
            return
        }
        selectedProducts[id] = product
        refreshMergeState(true)
        updateSelectedCount()
    }

    /**
     * 更新合并操作区域高度
     */
    private fun postMergeHeightUpdate() {
        // Posted so measuredHeight is read after the next layout pass; read right away it can
        // still be 0.
        binding.llMultipleChoice.post {
            binding.slMerge.setContainerHeight(binding.llMultipleChoice.measuredHeight)
        }
    }

    /**
     * 更新合并按钮 UI
     */
    private fun updateMergeUi() {
        // The same button enters or leaves merge mode, so its label reads "cancel" while merge
        // mode is on.
        binding.tvMergeAction.text =
            getString(if (mergeMode) R.string.cancel else R.string.merge)
        binding.llMergeConfirm.setVisibleOrGone(mergeMode)
        updateSelectedCount()
        refreshMergeState(true)
        postMergeHeightUpdate()
    }

    /**
     * 更新筛选区域显示
     */
    private fun updateFilterVisibility() {
        // The date, status, print and merge controls are shown only when isWoTaskMerge is
        // true.
        val show = isBossOnlyVisible()
        // Merge controls are shown or hidden together with the date and status filters, using the
        // same flag.
        binding.llDate.setVisibleOrGone(show)
        binding.viewDateLine.setVisibleOrGone(show)
        binding.clStatusFilter.setVisibleOrGone(show)
        binding.viewPrintLine.setVisibleOrGone(show)
        binding.slMerge.setVisibleOrGone(show)
        // When the merge controls become hidden while merge mode is on, merge mode is turned off
        // and the picks are cleared.
        if (!show && mergeMode) {
            mergeMode = false
            clearMergeSelection(false)
            updateMergeUi()
        }
        // Refreshes the merge area height, because visibility changes can change
        // llMultipleChoice's measured size.
        postMergeHeightUpdate()
    }

    /**
     * 更新已选择数量
     */
    private fun updateSelectedCount() {
        // The count shown is the number of picked rows, which confirmMerge requires to be at least
        // 2.
        binding.tvSelectedCount.text = getString(
            R.string.stock_count_merge_select_count,
            selectedProducts.size.toString()
        )
    }

    /**
     * 设置状态筛选
     */
    private fun setStatusFilter(index: Int, refresh: Boolean) {
        // Maps the index to the two request fields: 1 sets orderFlag 1, 2 sets mergeStatus 1, 3
        // sets mergeStatus 2 and 4 sets orderFlag 256. Index 0 clears both. Any other index
        // changes only statusIndex and leaves the label and request as they were.
        statusIndex = index
        when (index) {
            0 -> {
                binding.tvStatusFilter.text = getString(R.string.all_status)
                pageRequest.setOrderFlag(null)
                pageRequest.setMergeStatus(null)
            }

            1 -> {
                binding.tvStatusFilter.text = getString(R.string.urgent_work_order)
                pageRequest.setOrderFlag(1)
                pageRequest.setMergeStatus(null)
            }

            2 -> {
                binding.tvStatusFilter.text = getString(R.string.merged)
                pageRequest.setOrderFlag(null)
                pageRequest.setMergeStatus(1)
            }

            3 -> {
                binding.tvStatusFilter.text = getString(R.string.pending_merge)
                pageRequest.setOrderFlag(null)
                pageRequest.setMergeStatus(2)
            }

            4 -> {
                binding.tvStatusFilter.text = getString(R.string.sample_order)
                pageRequest.setOrderFlag(256)//样品单
                pageRequest.setMergeStatus(null)
            }
        }
        // initViews passes false to set the default filter before the first auto-refresh without
        // firing an extra load.
        if (refresh) {
            presenter.loadProducts(pageRequest, true)
        }
    }

    /**
     * 清空合并选择
     */
    private fun clearMergeSelection(refresh: Boolean) {
        // The refresh flag is false when a caller will call updateMergeUi next, which already
        // refreshes the adapter.
        selectedProducts.clear()
        if (refresh) {
            refreshMergeState(true)
        }
    }

    private fun confirmMerge() {
        // A merge needs at least two picked rows; with zero or one, only a hint is shown.
        if (selectedProducts.size < 2) {
            showToastRes(R.string.merge_select_tip)
            return
        }
        // The confirmed action sends the picked ids in pick order to presenter.deleteProducts.
        showConfirmDialog("${getString(R.string.stock_count_merge_confirm)}?") {
            val ids = selectedProducts.keys.toList()
            presenter.deleteProducts(ids)
        }
    }

    /**
     * 进入合并模式
     */
    private fun enterMergeMode() {
        // Entering merge mode starts with no picks and switches the status filter to index 3
        // ("pending merge"), which reloads the list.
        mergeMode = true
        clearMergeSelection(false)
        updateMergeUi()
        setStatusFilter(3, true)
    }

    /**
     * 退出合并模式
     */
    private fun exitMergeMode(statusIndex: Int?) {
        // A null index keeps the current status filter and only redraws the rows. A number
        // switches to that filter and reloads: the drag toggle passes 0 and a successful merge
        // passes 2.
        mergeMode = false
        clearMergeSelection(false)
        updateMergeUi()
        if (statusIndex != null) {
            setStatusFilter(statusIndex, true)
        } else {
            refreshMergeState(true)
        }
    }

    private fun updateOrderTypeTabs() {
        // The tab bar appears only when the staff has both permissions. With only one, a fixed
        // title is shown and the order type is forced to 0 with the first permission, or to 2
        // without it.
        val hasAdditional = PermissionUtils.hasOtherCommon2048()
        val hasWorkOrder = PermissionUtils.hasOtherCommon4096()
        if (hasAdditional && hasWorkOrder) {
            binding.tvTitle.hide()
            binding.commonTabLayout.show()
            val data = ArrayList<CustomTabEntity>()
            data.add(SimpleTabEntity(getString(R.string.print_work_order)))
            data.add(SimpleTabEntity(getString(R.string.replenishment_order_single)))
            binding.commonTabLayout.setTextBold(1)
            binding.commonTabLayout.setTabData(data)
            // Selects the tab that matches the current order type from the request.
            binding.commonTabLayout.currentTab = pageRequest.getOrderType()
        } else {
            binding.tvTitle.show()
            binding.commonTabLayout.hide()
            binding.tvTitle.text =
                getString(if (hasAdditional) R.string.print_work_order else R.string.replenishment_order_single)
            pageRequest.setOrderType(if (hasAdditional) 0 else 2)
        }
    }

    /**
     * Registers for EventBus here, paired with unregister in onDestroy.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)
        updateOrderTypeTabs()

        // Must come before setStatusFilter and updateMergeUi, which read the adapter, and before
        // afterInitViews attaches the item click listener.
        adapter = WorkOrderProductAdapter(CorpSettingUtils.getCorpSettingRead().qualityPrecision)
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.setAdapter(adapter)
        // Sets the default "all status" filter without loading; the autoRefresh below triggers the
        // first load.
        setStatusFilter(0, false)
        updateMergeUi()
        updateFilterVisibility()

        // Dragging the merge handle toggles merge mode, and leaving it through the handle resets
        // the status filter to "all status".
        binding.slMerge.setOnClickListener(object : DragCallback {
            override fun onDrag() {
                if (mergeMode) {
                    exitMergeMode(0)
                } else {
                    enterMergeMode()
                }
            }
        })
        postMergeHeightUpdate()
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Removes the row at the given position from the adapter data and notifies the list of the
     * removal.
     */
    override fun showTotalCount(position: Int) {
        adapter.notifyItemRemoved(position)
        adapter.data.removeAt(position)
    }

    /**
     * Stops both the refresh and load-more animations with no delay, whichever one was running.
     */
    override fun showLoading() {
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    /**
     * After a merge, leaves merge mode on the "merged" filter (index 2) and scrolls to the top.
     */
    override fun onMergeSuccess() {
        exitMergeMode(2)
        binding.rvRecycler.scrollToPosition(0)
    }

    /**
     * 开始搜索
     */
    override fun search(searchText: String?) {
        // A null search text clears the search term; either way the list reloads from the first
        // page.
        pageRequest.searchText = searchText
        presenter.loadProducts(pageRequest, true)
    }

    /**
     * 显示商品列表
     *
     * @param hasMore 是否还有更多数据
     */
    override fun showProducts(workOrderList: MutableList<WorkOrderProduct>, hasMore: Boolean) {
        // Stored so onLoadMore can finish at once when no more pages exist.
        this.hasMore = hasMore
        showLoading()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.llEmpty.setVisibleOrGone(workOrderList.isEmpty())
        // Pushes the merge state into the adapter without its own notify, before the new data is
        // set.
        refreshMergeState(false)
        adapter.setNewData(workOrderList)
    }

    override fun setMatchedProduct(productExtend: ProductExtend?) {}

    /**
     * 点击事件监听
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            /** 菜单 */
            R.id.iv_menu -> {
                // Asks the drawer to open by posting an event that carries the current activity's
                // class.
                TaskDispatcher.getInstance().post(
                    DrawerMenuFragment.OpenDrawerEvent(
                        requireActivity().javaClass,
                        true
                    )
                )
            }

            /** 开单 */
            R.id.iv_add -> {
                // Opens the sale screen with a flag telling it the start came from this list.
                startActivity(Intent(hostActivity, SaleActivity::class.java).apply {
                    putExtra("from_work_order_product", true)
                })
            }

            /** 搜索按钮 */
            R.id.iv_search -> {
                binding.rlTop.hide()
                binding.llSearch.show()
                KeyboardUtils.showSoftKeyboard(binding.etSearch)
            }

            /** 搜索时的返回按钮 */
            R.id.iv_search_back -> {
                // Only acts while the search bar is visible. It empties the text, which through
                // the text watcher clears the search and reloads, then hides the keyboard and
                // brings back the top bar.
                if (binding.llSearch.visibility == View.VISIBLE) {
                    binding.etSearch.setText("")
                    KeyboardUtils.hideSoftInput(binding.etSearch)
                    binding.llSearch.hide()
                    binding.rlTop.show()
                }
            }

            /** 日期 */
            R.id.ll_date -> showDatePicker()

            /** 打印状态筛选 */
            R.id.cl_print_filter -> showPrintFilter()

            /** 状态筛选 */
            R.id.cl_status_filter -> showStatusFilter()

            /** 供应商 */
            R.id.cl_factory_filter -> openSupplierList()

            /** 合并确认 */
            R.id.tv_confirm_merge -> confirmMerge()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When the warehouse changes, the order type goes back to 0, the tabs are rebuilt for the
     * current permissions and the list reloads.
     */
    @Subscribe
    fun onStaffWarehouseUpdateEvent(staffWarehouseUpdateEvent: CorporationManager.WarehouseChangedEvent) {
        pageRequest.setOrderType(0)
        updateOrderTypeTabs()
        presenter.loadProducts(pageRequest, true)
    }

    /**
     * A corporation setting change can change the merge flag, so visibility is rechecked, every
     * row is redrawn and the list reloads.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onUpdateCorpAttrEvent(event: CorporationManager.CorpAttrChangedEvent) {
        updateFilterVisibility()
        adapter.notifyDataSetChanged()
        presenter.loadProducts(pageRequest, true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWorkOrderProductBinding {
        // Inflated without a parent, so the root view's layout params come from whatever container
        // the base class adds it to.
        return FragmentWorkOrderProductBinding.inflate(inflater)
    }

    override fun createPresenter(): WorkOrderProductPresenter = workOrderProductPresenter

    /**
     * 初始化变量 view创建前
     */
    override fun beforeInitViews() {
        // Must run before initViews, which uses pageRequest and, through the date picker,
        // dateRangeList.
        dateRangeList = presenter.getDateRanges()
        pageRequest = WorkOrderProductPageRequest()
        // The starting order type comes from the host activity's "current_tab" extra and defaults
        // to 0.
        pageRequest.setOrderType(
            requireActivity().intent.getIntExtra(
                "current_tab",
                0
            )
        )
        pageRequest.rangeType = 4
        // Staff who are not the boss get the "only boss visible supplier" flag set to 1 on every
        // request.
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            pageRequest.setOnlyBossVisibleSupplier(1)
        }
    }

    /**
     * 初始化监听 view创建后
     */
    override fun afterInitViews() {
        // 设置点击事件
        setClickListeners(
            this, binding.ivMenu, binding.ivAdd,
            binding.ivSearch, binding.ivSearchBack,
            binding.llDate, binding.clPrintFilter,
            binding.clStatusFilter, binding.clFactoryFilter,
            binding.tvConfirmMerge
        )

        // Tab position 0 maps to order type 0 and any other position to 2; picks are cleared first
        // because they belong to the previous order type.
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                clearMergeSelection(true)
                pageRequest.setOrderType(if (position == 0) 0 else 2)
                presenter.loadProducts(pageRequest, true)
            }

            override fun onTabReselect(position: Int) {}
        })
        /** 搜索 */
        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An empty text goes through clear(), which searches with null and so drops the
                // search term, rather than searching for an empty string.
                val searchText = s.toString()
                if (TextUtils.isEmpty(searchText)) {
                    clear()
                } else {
                    search(searchText)
                }
            }
        }, false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more passes false so the presenter continues the current paging, while refresh
            // and filter changes pass true.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    presenter.loadProducts(pageRequest, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadProducts(pageRequest, true)
            }
        })

        // The position is checked against itemCount, and a null item is ignored, before the row is
        // used.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= adapter.itemCount) {
                return@setOnItemChildClickListener
            }
            val product = this.adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.root -> {
                    // In merge mode a row tap only toggles its pick. Otherwise it opens the
                    // order-placing screen with mode 1 for order type 0, or mode 4 for any other
                    // type.
                    if (mergeMode) {
                        toggleMergeSelection(product)
                    } else {
                        //下单页
                        WorkOrderPlacingActivity.start(
                            hostActivity,
                            product.productId,
                            product.orderProductId,
                            product.mainProductId,
                            if (pageRequest.getOrderType() == 0) 1 else 4
                        )
                    }
                }
                //全部打印
                R.id.ll_all_print -> showPrintDialog(product)
                //删除
                R.id.ll_del -> {
                    // Once confirmed, the row and its position are passed to
                    // presenter.updateProduct.
                    val title = "${getString(R.string.confirm_delete)}？"
                    showConfirmDialog(title) {
                        presenter.updateProduct(product, position)
                    }
                }
                //合并明细
                R.id.tv_merge_detail -> presenter.removeProductById(product.orderProductId)
                //取消合并
                R.id.ll_cancel_merge -> {
                    // Once confirmed, the row's orderProductId is passed to
                    // presenter.showProductDetail.
                    val title = getString(R.string.confirm_cancel_merge)
                    showConfirmDialog(title) {
                        presenter.showProductDetail(product.orderProductId)
                    }
                }
            }
        }
    }

    /**
     * Clearing is the same as searching with null.
     */
    override fun clear() {
        search(null)
    }

    /**
     * Shows the merge records that the presenter returns in a dialog.
     */
    override fun showMergeDetails(records: MutableList<WorkOrderProductMergeDetail>) {
        WorkOrderProductMergeDetailDialog(requireActivity(), records).show()
    }

    override fun setSearchMode(isLoading: Boolean) {
    }

    /**
     * Reloads from the first page using the current filters.
     */
    override fun finishRefresh() {
        presenter.loadProducts(pageRequest, true)
    }

    /**
     * The argument is a string resource id, shown as a toast.
     */
    override fun showCount(titleString13: Int) {
        showToastRes(titleString13)
    }

    /**
     * 是否已合并的商品
     */
    private fun isMerged(product: WorkOrderProduct): Boolean {
        // Tests bit 0x80 of orderFlag: for example, a flag of 0x81 counts as merged and 0x01 does
        // not.
        return (product.orderFlag and 0x80) != 0
    }

    /**
     * 是否组合商品
     */
    private fun isComboProduct(product: WorkOrderProduct): Boolean {
        // A product counts as a combo product when mainProductId is anything other than 0.
        return product.mainProductId != 0L
    }

    /**
     * Resolves colours against the fragment's context, so it must only be called while the
     * fragment is attached.
     */
    private fun getColorCompat(id: Int): Int = ContextCompat.getColor(requireContext(), id)
}
