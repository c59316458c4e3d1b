/*
 * Shows one work order, or the sub work order the user picked, with a tab for each process, and
 * turns taps on the edit icons into dialogs whose results are written into the shown process and
 * sent through the presenter. Data comes back through the view callbacks: showWorkOrder stores the
 * order and runs showWorkOrderInfo, which fills the header, the action icons, the bottom bar and
 * then the process tabs, and the selected tab sets currentProcess. Before each process edit a deep
 * copy goes into processSnapshot; onSaveSuccess drops it and onRefreshComplete writes it back.
 * selectedSubOrderId decides what currentOrder returns, and most actions target that order rather
 * than the parent.
 */
package com.cytatix.operator.biz.workOrder.detail

import android.app.Activity
import app.core.view.show
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu as MoreOptionPopup
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem as OrderDetailOption
import com.cytatix.operator.biz.workOrder.detail.operateRecord.OperateRecordActivity
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderScanResultActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.common.scan.ScanLauncher
import com.cytatix.operator.databinding.ActivityWorkOrderDetailBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProcessSupplierDetail
import com.cytatix.operator.pojo.ProdWoProcessPrice
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest
import com.cytatix.operator.pojo.Repair
import com.cytatix.operator.pojo.SplitWorkOrderReq
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderExtraConfig
import com.cytatix.operator.pojo.WorkOrderPageRequest
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProcessSku
import com.cytatix.operator.pojo.WorkOrderSku
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.utils.CorpSettingHolder
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.KeyboardSettings
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.WorkOrderProcessUtils
import com.cytatix.operator.utils.activityresult.ActivityResultHelper
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.CompleteOrderDialog
import com.cytatix.operator.widget.EditDialog
import com.cytatix.operator.widget.ExtraConfigDialog
import com.cytatix.operator.widget.OptionSelectDialog
import com.cytatix.operator.widget.ProcessPriceHistoryPopup
import com.cytatix.operator.widget.ReworkDialog
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.PriceRange as SkuDetailItem
import com.cytatix.operator.widget.SubAccessoriesDialog
import com.cytatix.operator.widget.SubWorkOrderInfoDialog
import com.cytatix.operator.widget.WorkOrderAssignDialog
import com.cytatix.operator.widget.WorkOrderProcessQuantityDialog
import com.cytatix.operator.widget.WorkOrderSkuDetailDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.cytatix.operator.glide.ImageLoader
import scanner.ScanHelper
import app.core.view.hide as gone
import app.core.view.show as visible
import app.core.view.setVisibleOrGone as visibleOrGone
import javax.inject.Inject

/**
 * The activity is its own click listener for the edit and detail icons registered in
 * onBindingReady, and its own scan callback through getDefaultScanCallback, so scan results arrive
 * in onScanResult.
 */
class WorkOrderDetailActivity :
    Hilt_WorkOrderDetailActivity<ActivityWorkOrderDetailBinding, WorkOrderDetailPresenterContract>(),
    WorkOrderDetailView, View.OnClickListener, ScanHelper.Callback {

    /**
     * Read lazily from the launch intent and 0 when the extra is missing. It is the id used for
     * the initial load and for the operation record screen, while status changes and printing use
     * currentOrderId, which may be a sub order.
     */
    private val orderId by lazy { intent.getLongExtra("order_id", 0L) }

    /**
     * Holds the parent order and is assigned only in showWorkOrder. Any handler or callback that
     * reads it before the first load result would throw, because it is lateinit.
     */
    private lateinit var mWorkOrder: WorkOrder
    /**
     * 0 means no sub order has been chosen; currentOrder then falls back to the first sub order
     * when the parent has any.
     */
    private var selectedSubOrderId: Long = 0
    /**
     * Set only by showProcess. Edits change this object in place, and it is an element of
     * currentOrder.processList, so the list and the later update request both see the new values
     * without copying.
     */
    private var currentProcess: WorkOrderProcess? = null
    private var processSnapshot: WorkOrderProcess? = null
    private var orderNotesImageAdapter: OrderDetailRemarkImageAdapter? = null
    private var processRemarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    private var factoryRemarkImageAdapter: OrderDetailRemarkImageAdapter? = null

    /**
     * Read once in initData from the edit permission; canEditOrder uses it for every non-admin
     * check.
     */
    private var canOperateOrder = false
    /**
     * Computed from the parent order in showWorkOrder; isOrderEditable also requires canEditOrder
     * to pass for the currently selected order.
     */
    private var editable = false
    private var showAuxiliaryQty = false
    private var auxiliaryTitle: String? = null
    /**
     * Rebuilt on every showBottomViews call with the options that did not fit in the bar;
     * showMorePopup does nothing while it is still null.
     */
    private var bottomMenuPopup: MoreOptionPopup? = null
    /**
     * Created on first use by showPriceHistoryDialog and then reused; showPriceHistory and
     * showLoading only reach it once it exists.
     */
    private var priceHistoryPopup: ProcessPriceHistoryPopup? = null

    private var extraConfigDialog: ExtraConfigDialog? = null
    /**
     * Reused buffer handed to the extra config dialog; showExtraConfig clears and refills it,
     * sorted by sortOrder, before each display.
     */
    private val extraConfigs = mutableListOf<WorkOrderExtraConfig>()

    private lateinit var moreView: OrderDetailOption
    private lateinit var printView: OrderDetailOption
    private lateinit var invalidView: OrderDetailOption
    private lateinit var cancelInvalidView: OrderDetailOption
    private lateinit var completeView: OrderDetailOption
    private lateinit var cloudPrintView: OrderDetailOption
    private lateinit var splitView: OrderDetailOption
    /**
     * Every bottom option except moreView, in the order the bar should show them; filled once by
     * createBottomViews and filtered by showBottomViews.
     */
    private val allBottomViews = mutableListOf<OrderDetailOption>()
    /**
     * Records the option set most recently requested by updateBottomMenu, replaced as a whole on
     * each call.
     */
    private val visibleBottomViews = mutableListOf<OrderDetailOption>()

    @Inject lateinit var orderManager: OrderManager
    @Inject lateinit var corporationManager: CorporationManager

    @Inject lateinit var workOrderDetailPresenter: WorkOrderDetailPresenter

    /**
     * Supplier choices per process, keyed by processId. An empty map means nothing has been loaded
     * yet, which is why showSupplierSelector requests a load in that case and why switching sub
     * order clears it.
     */
    private var processSuppliers = mutableMapOf<Long, ProcessSupplier>()

    /**
     * Resolves the order the screen acts on. With no sub orders it is the parent; otherwise the
     * sub order whose id equals selectedSubOrderId, else the first one. Example: sub orders 11 and
     * 12 with selectedSubOrderId 12 give the second; with 0 or 99 they give 11.
     */
    private val currentOrder: WorkOrder
        get() {
            val subWorkOrders = mWorkOrder.subWorkOrders
            if (subWorkOrders.isNullOrEmpty()) return mWorkOrder
            return subWorkOrders.firstOrNull { it.workOrderId == selectedSubOrderId } ?: subWorkOrders.first()
        }

    /**
     * Id of whatever currentOrder resolves to, so it changes as soon as another sub order is
     * picked.
     */
    private val currentOrderId: Long
        get() = currentOrder.workOrderId

    /** Decimal places of quantities, from the corp settings. */
    private fun decimalPlaces(): Int = CorpSettingUtils.getCorpSettingRead().qualityPrecision

    /** Decimal places of prices and amounts, from the corp settings. */
    private fun amountDecimals(): Int = CorpSettingUtils.getCorpSettingRead().pricePrecision

    /**
     * Does nothing when the parent has no sub accessories; the dialog gets both quantity and price
     * precision so it can format each column.
     */
    private fun showSubAccessories() {
        if (mWorkOrder.subAccessories.isNullOrEmpty()) return
        SubAccessoriesDialog(
            mActivity, mWorkOrder.productName, mWorkOrder.subAccessories, mWorkOrder,
            decimalPlaces(), amountDecimals()
        ).showDialog()
    }

    /**
     * Lists the parent's sub orders with the current one marked. Picking the same order is
     * ignored; picking another changes selectedSubOrderId, clears the supplier cache, whose
     * contents were requested for the previous order's process list, rebuilds the tabs, which
     * reselect a process, and recomputes icons and the bottom bar.
     */
    private fun showSubWorkOrders() {
        val subWorkOrders = mWorkOrder.subWorkOrders ?: return
        if (subWorkOrders.isEmpty()) return
        SubWorkOrderInfoDialog(mActivity, subWorkOrders, currentOrder.workOrderId, mWorkOrder.unitName) { workOrder: WorkOrder ->
            if (selectedSubOrderId != workOrder.workOrderId) {
                selectedSubOrderId = workOrder.workOrderId
                processSuppliers.clear()
                refreshProcessTabs()
                refreshActionButtons()
            }
        }.showDialog()
    }

    /**
     * Only opens when the parent order has assignment entries.
     */
    private fun showAssigns() {
        if (mWorkOrder.assigns.isNullOrEmpty()) return
        WorkOrderAssignDialog(mActivity, mWorkOrder.assigns).showDialog()
    }

    /**
     * Requires a current process because loadPriceHistory reads its processId. The popup is built
     * once and reused, and its load listener fetches pages on demand.
     */
    private fun showPriceHistoryDialog() {
        currentProcess ?: return
        val popup = priceHistoryPopup ?: createPriceHistoryPopup().also { priceHistoryPopup = it }
        popup.show()
        showToast("")
    }

    /**
     * An empty list only shows a toast and leaves any open dialog as it is. Otherwise configs are
     * sorted by sortOrder and shown in a dialog that is created once; its save action always uses
     * the parent order's id, not the selected sub order.
     */
    override fun showExtraConfig(extraConfigList: List<WorkOrderExtraConfig>) {
        if (extraConfigList.isEmpty()) {
            showToastRes(R.string.no_extra_config)
            return
        }

        extraConfigs.clear()
        // Sorting happens on a copy, so the caller's list order is not changed.
        extraConfigs.addAll(extraConfigList.sortedBy { it.sortOrder })
        if (extraConfigDialog == null) {
            extraConfigDialog = ExtraConfigDialog(mActivity) { configs ->
                mPresenter.saveExtraConfig(mWorkOrder.workOrderId, configs)
            }
        }
        extraConfigDialog?.setData(extraConfigs)
        extraConfigDialog?.showDialog()
    }

    override fun createBinding(): ActivityWorkOrderDetailBinding = ActivityWorkOrderDetailBinding.inflate(layoutInflater)

    /**
     * initView reads showAuxiliaryQty and auxiliaryTitle, so these values must be set here before
     * the views are configured.
     */
    override fun initData() {
        canOperateOrder = PermissionUtils.canEditWorkOrder()
        auxiliaryTitle = corporationManager.getSecondaryUnitNamePair().first
        showAuxiliaryQty = corporationManager.getSecondaryUnitNamePair().second
    }

    /**
     * Price fields are hidden with GONE without the price permission, and the auxiliary quantity
     * row likewise follows the corp setting.
     */
    override fun initView() {
        val showPrice = PermissionUtils.canViewWorkOrderPrice()
        binding.tvPrice.visibleOrGone(showPrice)
        binding.tvPriceTitle.visibleOrGone(showPrice)
        binding.llProcessPrice.visibleOrGone(showPrice)
        binding.llProcessAuxiliaryQty.visibleOrGone(showAuxiliaryQty)
        // An empty title keeps whatever text the layout already holds.
        if (!auxiliaryTitle.isNullOrEmpty()) {
            binding.tvProcessAuxiliaryTitle.text = auxiliaryTitle
        }

        // Must run before any result reaches showWorkOrder, because updateBottomMenu reads the
        // lateinit option fields created here.
        createBottomViews()
        mPresenter.loadWorkOrderDetail(orderId)
    }

    override fun getDefaultScanCallback(): ScanHelper.Callback = this

    /**
     * Every listed view routes to onClick. The tab listener indexes currentOrder.processList by
     * position, so tab titles must be built from that same list, as refreshProcessTabs does.
     */
    override fun onBindingReady() {
        setClickListeners(
            this,
            binding.ivImage,
            binding.ivRemark,
            binding.ivDetailCommonRemark,
            binding.ivProcessStartTime,
            binding.ivProcessCompletionTime,
            binding.ivProcessFactory,
            binding.ivProcessPrice,
            binding.ivProcessPlannedQty,
            binding.ivProcessActualQty,
            binding.ivProcessUnqualifiedQty,
            binding.ivProcessRemark,
            binding.ivCommonProcessRemark,
            binding.ivProcessAuxiliaryQty,
            binding.ivRework,
            binding.llSubDetail,
            binding.llAssignDetail,
            binding.settingJumpSubWorkOrderInfo,
            binding.settingJumpExtraConfig,
            binding.ivProcessHistoryPrice,
            binding.ivFactoryRemark,
            binding.ivCommonFactoryRemark,
            binding.ivScan,
            binding.ivQtyDetail,
            binding.ivProcessPriceDetail,
            binding.ivProcessPlannedQtyDetail,
            binding.ivProcessActualQtyDetail,
            binding.ivProcessUnqualifiedQtyDetail,
            binding.ivProcessLossQtyDetail
        )
        // Opens the operation record for the id from the launch intent, regardless of which sub
        // order is selected.
        binding.topBar.setRightOnClickListener { OperateRecordActivity.launch(mActivity, orderId) }
        binding.kpSlidingTabLayout.setListener { position: Int ->
            this.showProcess(currentOrder.processList[position])
        }
    }

    /**
     * Detail icons are handled first and open read-only SKU breakdowns, so they work even when the
     * order cannot be edited.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_qty_detail) {
            showSkuDetailList()
            return
        }
        // All five process detail icons share one dialog builder that picks its column from the
        // view id.
        if (v?.id == R.id.iv_process_price_detail ||
            v?.id == R.id.iv_process_planned_qty_detail ||
            v?.id == R.id.iv_process_actual_qty_detail ||
            v?.id == R.id.iv_process_unqualified_qty_detail ||
            v?.id == R.id.iv_process_loss_qty_detail
        ) {
            showProcessSkuDetail(v.id, false)
            return
        }
        // Every other click except scan needs an editable order, a parent whose status is not 8
        // and a loaded process. This also covers the image preview, sub accessory, assign and sub
        // order rows, so those do nothing when the gate fails.
        if (v?.id != R.id.iv_scan && (!isOrderEditable() || mWorkOrder.checkStatus(8) || currentProcess == null)) return
        when (v?.id) {
            R.id.iv_scan -> {
                ScanLauncher.start(mActivity, null)
            }

            // Opens the preview at the first image; with no images nothing happens.
            R.id.iv_image -> {
                val images = ProductUtils.getWorkOrderImages(mWorkOrder)
                if (images.isNotEmpty()) {
                    ProductImagePreviewActivity.startWithList(mActivity, images, 0)
                }
            }

            R.id.iv_remark -> {
                editOrderNotes()
            }

            // Appends the chosen common remarks to the parent order's notes, shows them at once,
            // and sends the notes together with the existing note images so the images are kept.
            R.id.iv_detail_common_remark -> {
                showOptionDialog("woRemark", R.string.choose_common_work_order_remark) { options ->
                    mWorkOrder.notes = joinRemarks(mWorkOrder.notes, options)
                    showRemark()
                    mPresenter.updateProcessRemark(
                        mWorkOrder.workOrderId,
                        mWorkOrder.notes ?: "",
                        mWorkOrder.notesImages ?: ""
                    )
                }
            }

            R.id.iv_process_remark -> {
                editProcessRemark()
            }

            // Process remark and factory remark presets use different corp attribute keys, so each
            // offers its own option list.
            R.id.iv_common_process_remark -> {
                showOptionDialog("woProcessRemark", R.string.choose_common_process_remark) { options ->
                    val process = currentProcess ?: return@showOptionDialog
                    // The deep copy is taken before mutating so onRefreshComplete can roll the
                    // process back. Only one snapshot is kept, so a newer edit replaces an older
                    // pending one.
                    processSnapshot = process.deepCopy()
                    process.remark = joinRemarks(process.remark, options)
                    showProcessRemark(process)
                    mPresenter.updateWorkOrderProcessRemark(process)
                }
            }

            R.id.iv_factory_remark -> {
                editProcessFactory()
            }

            // The factory remark preset branch writes reportRemark, the same field
            // editProcessFactory edits.
            R.id.iv_common_factory_remark -> {
                showOptionDialog("woSupplierRemark", R.string.choose_common_factory_remark) { options ->
                    val process = currentProcess ?: return@showOptionDialog
                    processSnapshot = process.deepCopy()
                    process.reportRemark = joinRemarks(process.reportRemark, options)
                    showFactoryRemark(process)
                    mPresenter.updateWorkOrderProcessRemark(process)
                }
            }

            // The initial date is 0 when none is set, which showBottomDatePicker turns into today.
            // The snapshot is taken only inside the listener, so closing the picker without
            // choosing leaves processSnapshot untouched.
            R.id.iv_process_start_time -> {
                val title = "${getString(R.string.select)}${getString(R.string.start_time1)}"
                val initialDate = currentProcess?.startTime ?: 0L
                showBottomDatePicker(title, initialDate) { date: Long ->
                    val process = currentProcess
                    processSnapshot = process?.deepCopy()
                    process?.startTime = date
                    showDate(binding.tvProcessStartTime, date)
                    mPresenter.updateWorkOrderProcess(currentProcess!!)
                }
            }

            // Same flow as the start time, writing completionTime instead.
            R.id.iv_process_completion_time -> {
                val title =
                    "${getString(R.string.select)}${getString(R.string.completion_time)}"
                val initialDate = currentProcess?.completionTime ?: 0L
                showBottomDatePicker(title, initialDate) { date: Long ->
                    val process = currentProcess
                    processSnapshot = process?.deepCopy()
                    process?.completionTime = date
                    showDate(binding.tvProcessCompletionTime, date)
                    mPresenter.updateWorkOrderProcess(currentProcess!!)
                }
            }

            // false means a first tap; suppliers may be loaded before the list appears.
            R.id.iv_process_factory -> {
                showSupplierSelector(false)
            }

            // A process with SKUs edits its price per SKU in the detail dialog, where the process
            // price becomes the highest SKU price. Otherwise one price is entered with price
            // precision and displayed through formatQuantity as price per unit.
            R.id.iv_process_price -> {
                val process = currentProcess
                if (process != null && hasSkus(process)) {
                    showProcessSkuDetail(R.id.iv_process_price_detail, true)
                    return
                }
                val title = String.format(
                    getString(R.string.please_input_format),
                    getString(R.string.work_fee_price)
                )
                val initialValue = NumberFormatUtils.format(currentProcess?.price, amountDecimals())
                showNumberInput(title, initialValue, amountDecimals(), "", false, false) { dialog, value ->
                    dialog.dismiss()
                    processSnapshot = currentProcess?.deepCopy()
                    currentProcess?.price = value
                    binding.tvProcessPrice.text = formatQuantity(currentProcess?.price ?: 0.0, mWorkOrder.unitName)
                    mPresenter.updateWorkOrderProcess(currentProcess!!)
                }
            }

            R.id.iv_process_history_price -> {
                showPriceHistoryDialog()
            }

            // With SKUs the planned quantity is edited per SKU and summed; otherwise one quantity
            // and an optional auxiliary quantity are entered.
            R.id.iv_process_planned_qty -> {
                val process = currentProcess ?: return
                if (hasSkus(process)) {
                    showProcessSkuDetail(R.id.iv_process_planned_qty_detail, true)
                    return
                }
                val title = String.format(
                    getString(R.string.please_input_format),
                    getString(R.string.delivery_quantity)
                )
                showQuantityInput(
                    title,
                    process.plannedQuantity,
                    process.plannedAuxiliaryQuantity
                ) { quantity: Double, auxQuantity: Double? ->
                    processSnapshot = process.deepCopy()
                    process.plannedQuantity = quantity
                    process.plannedAuxiliaryQuantity = auxQuantity
                    binding.tvProcessPlannedQty.text = formatPlannedQty(process)
                    mPresenter.updateWorkOrderProcess(process)
                }
            }

            // Uses showProcessActualQty rather than setting text directly, so the red highlight
            // against the previous process is recomputed after the edit.
            R.id.iv_process_actual_qty -> {
                val process = currentProcess ?: return
                if (hasSkus(process)) {
                    showProcessSkuDetail(R.id.iv_process_actual_qty_detail, true)
                    return
                }
                val title = String.format(
                    getString(R.string.please_input_format),
                    getString(R.string.actual_quantity)
                )
                showQuantityInput(
                    title,
                    process.actualQuantity,
                    process.actualAuxiliaryQuantity
                ) { quantity: Double, auxQuantity: Double? ->
                    processSnapshot = process.deepCopy()
                    process.actualQuantity = quantity
                    process.actualAuxiliaryQuantity = auxQuantity
                    showProcessActualQty(process, mWorkOrder.unitName)
                    mPresenter.updateWorkOrderProcess(process)
                }
            }

            // Same flow as planned quantity, writing the unqualified quantity fields.
            R.id.iv_process_unqualified_qty -> {
                val process = currentProcess ?: return
                if (hasSkus(process)) {
                    showProcessSkuDetail(R.id.iv_process_unqualified_qty_detail, true)
                    return
                }
                val title = String.format(
                    getString(R.string.please_input_format),
                    getString(R.string.unqualified_quantity)
                )
                showQuantityInput(
                    title,
                    process.unqualifiedQty,
                    process.unqualifiedAuxQty
                ) { quantity: Double, auxQuantity: Double? ->
                    processSnapshot = process.deepCopy()
                    process.unqualifiedQty = quantity
                    process.unqualifiedAuxQty = auxQuantity
                    binding.tvProcessUnqualifiedQty.text = formatUnqualifiedQty(process)
                    mPresenter.updateWorkOrderProcess(process)
                }
            }

            // The secondary unit quantity is entered and shown with quantity precision, unlike the
            // price branch.
            R.id.iv_process_auxiliary_qty -> {
                val title = String.format(
                    getString(R.string.please_input_format),
                    getString(R.string.weight)
                )
                val initialValue = NumberFormatUtils.format(currentProcess?.secondaryUnitQuantity, decimalPlaces())
                showNumberInput(title, initialValue, decimalPlaces(), "", false, false) { dialog, value ->
                    dialog.dismiss()
                    processSnapshot = currentProcess?.deepCopy()
                    currentProcess?.secondaryUnitQuantity = value
                    binding.tvProcessAuxiliaryQty.text =
                        NumberFormatUtils.format(currentProcess?.secondaryUnitQuantity, decimalPlaces())
                    mPresenter.updateWorkOrderProcess(currentProcess!!)
                }
            }

            // The rework dialog receives the whole parent order and the quantity precision; the
            // repair it builds goes straight to the presenter.
            R.id.iv_rework -> {
                val dialog = ReworkDialog(mActivity)
                dialog.setReworkListener(object : ReworkDialog.ReworkListener {
                    override fun onRework(repair: Repair) {
                        mPresenter.repairWorkOrder(repair)
                    }
                })
                dialog.setWorkOrder(mWorkOrder, decimalPlaces())
                dialog.show()
            }

            R.id.ll_sub_detail -> {
                showSubAccessories()
            }

            R.id.ll_assign_detail -> {
                showAssigns()
            }

            R.id.setting_jump_sub_work_order_info -> {
                showSubWorkOrders()
            }

            R.id.setting_jump_extra_config -> {
                mPresenter.cancelWorkOrder(mWorkOrder.workOrderId)
            }
        }
    }

    /**
     * Content is trimmed, and null or blank scans are ignored.
     */
    override fun onScanResult(content: String?) {
        val scanResult = content?.trim() ?: return
        if (scanResult.isBlank()) return
        // Passes the list filters that startFromList put into the intent, so the scan result
        // screen can reuse the same list query. Missing string extras become empty strings and a
        // missing tab index becomes 0.
        WorkOrderScanResultActivity.start(
            mActivity,
            scanResult,
            getWorkOrderListRequest(),
            intent.getStringExtra("work_order_list_date_title") ?: "",
            intent.getStringExtra("work_order_list_date_start") ?: "",
            intent.getStringExtra("work_order_list_date_end") ?: "",
            getFactoryFromIntent(),
            intent.getStringExtra("work_order_list_process_name") ?: "",
            intent.getStringExtra("work_order_list_staff_name") ?: "",
            intent.getIntExtra("work_order_list_tab_index", 0)
        )
        // The detail screen closes after handing over to the scan result screen.
        onBackPressed()
    }

    /**
     * Editability is computed from the parent here, while isOrderEditable re-checks the selected
     * sub order on each use.
     */
    override fun showWorkOrder(order: WorkOrder) {
        mWorkOrder = order
        editable = canEditOrder(order)
        if (!order.subWorkOrders.isNullOrEmpty()) {
            // The sub order at subWorkOrderIndex becomes the initial selection, and a null sub
            // order id falls back to 0.
            selectedSubOrderId = order.subWorkOrders?.get(order.subWorkOrderIndex)?.workOrderId ?: 0L
        }
        showWorkOrderInfo()
    }

    /**
     * A confirmed save means the old values are no longer needed, so onRefreshComplete after this
     * has nothing to restore.
     */
    override fun onSaveSuccess() {
        processSnapshot = null
    }

    /**
     * Replaces the whole cache. associateBy keeps the last entry when two suppliers share a
     * processId.
     */
    override fun showProcessSuppliers(list: List<ProcessSupplier>?) {
        processSuppliers.clear()
        if (list != null) {
            val mapped = list.associateBy { it.processId }
            processSuppliers.putAll(mapped)
        }
        // reload = true makes showSupplierSelector open the list even if nothing came back,
        // instead of requesting again.
        showSupplierSelector(true)
    }

    override fun hideLoadingView() {
        showToastRes(R.string.save_success)
        extraConfigDialog?.dismissDialog()
    }

    override fun createPresenter(): WorkOrderDetailPresenterContract = workOrderDetailPresenter

    override fun showLoading() {
        priceHistoryPopup?.loadFailed()
    }

    /**
     * More pages exist while pageNum is below pages and total is non-zero; for example page 1 of 3
     * reports more, page 3 of 3 does not.
     */
    override fun showPriceHistory(page: ApiRespPageList<ProdWoProcessPrice>) {
        priceHistoryPopup?.setData(
            page.data,
            page.pageNum < page.pages && page.total != 0
        )
    }

    /**
     * Reads back the serialized factory filter that startFromList stored.
     */
    private fun getFactoryFromIntent() =
        SerializeUtils.deserialize(intent.getByteArrayExtra("work_order_list_factory")) as Supplier?

    private fun getWorkOrderListRequest(): WorkOrderPageRequest? {
        return SerializeUtils.deserialize(intent.getByteArrayExtra("work_order_list_request")) as WorkOrderPageRequest?
    }

    /**
     * Fills every process field and becomes the single place that sets currentProcess. Both
     * showProcessSkuDetail and onRefreshComplete call it again to redraw after values change.
     */
    private fun showProcess(process: WorkOrderProcess) {
        currentProcess = process
        val unitName = mWorkOrder.unitName
        showDate(binding.tvProcessStartTime, process.startTime)
        showDate(binding.tvProcessCompletionTime, process.completionTime)
        binding.tvProcessFactory.text = WorkOrderProcessUtils.formatSupplierName(
            process.supplierName,
            WorkOrderProcessUtils.isSupplierFixed(process)
        )
        binding.tvProcessPrice.text = formatQuantity(process.price, unitName)
        binding.tvProcessPlannedQty.text = formatPlannedQty(process)
        showProcessActualQty(process, unitName)
        binding.tvProcessUnqualifiedQty.text = formatUnqualifiedQty(process)
        binding.tvProcessLossQty.text = formatLossQty(process)
        // A secondary unit quantity of exactly 0.0 shows as "--" rather than a formatted zero.
        binding.tvProcessAuxiliaryQty.text = if (process.secondaryUnitQuantity == 0.0) {
            "--"
        } else {
            NumberFormatUtils.format(process.secondaryUnitQuantity, decimalPlaces())
        }
        // Detail icons only appear for processes with SKUs, matching the branches in onClick that
        // redirect edits into the SKU dialog.
        val hasSkus = hasSkus(process)
        binding.ivProcessPriceDetail.visibleOrGone(hasSkus)
        binding.ivProcessPlannedQtyDetail.visibleOrGone(hasSkus)
        binding.ivProcessActualQtyDetail.visibleOrGone(hasSkus)
        binding.ivProcessUnqualifiedQtyDetail.visibleOrGone(hasSkus)
        binding.ivProcessLossQtyDetail.visibleOrGone(hasSkus)
        val detailList = listOf(
            binding.tvProcessPrice to R.id.iv_process_price_detail,
            binding.tvProcessPlannedQty to R.id.iv_process_planned_qty_detail,
            binding.tvProcessActualQty to R.id.iv_process_actual_qty_detail,
            binding.tvProcessUnqualifiedQty to R.id.iv_process_unqualified_qty_detail,
            binding.tvProcessLossQty to R.id.iv_process_loss_qty_detail
        )
        // With SKUs each value text opens its read-only breakdown on tap and is not selectable;
        // without SKUs the listener is removed and the text becomes selectable again.
        detailList.forEach { (view, id) ->
            view.setTextIsSelectable(!hasSkus)
            view.setOnClickListener(
                if (hasSkus) View.OnClickListener { showProcessSkuDetail(id, false) } else null
            )
        }
        binding.tvReportOperatorName.text = process.reportOperatorName.orEmpty()
        showProcessRemark(process)
        showFactoryRemark(process)
        // Recomputes the factory icon for this process, overriding the value refreshActionButtons
        // set, since a fixed supplier hides the icon even when other icons are shown.
        binding.ivProcessFactory.setViewVisible(
            isOrderEditable() && !mWorkOrder.checkStatus(8) && !currentOrder.checkStatus(8) &&
                !WorkOrderProcessUtils.isSupplierFixed(process)
        )
    }

    /**
     * 展示已完成数量
     */
    private fun showProcessActualQty(process: WorkOrderProcess, unitName: String?) {
        // Formats the actual quantity with its auxiliary quantity and colours it. Example: the
        // previous process reports 100 and this one 120, so the text turns red; the first process,
        // or one not larger than its predecessor, is black.
        val currentOrder = currentOrder
        val actualQty = formatQuantityWithAux(process.actualQuantity, process.actualAuxiliaryQuantity, unitName)
        binding.tvProcessActualQty.text = actualQty

        // Highlight when this process reports more than the previous one
        val index = currentOrder.processList.indexOf(process)
        // indexOf matches by equality, so a process not in the current order's list gets -1 and
        // stays black.
        if (index > 0 && index < currentOrder.processList.size) {
            val preProcess = currentOrder.processList[index - 1]
            if (process.actualQuantity > preProcess.actualQuantity) {
                binding.tvProcessActualQty.setTextColor(Color.RED)
                return
            }
        }
        binding.tvProcessActualQty.setTextColor(Color.BLACK)
    }

    /**
     * Remark images are stored as one comma separated string; each part becomes an entry in the
     * grid, and an empty string hides it.
     */
    private fun showProcessRemark(process: WorkOrderProcess) {
        binding.tvProcessRemark.text = process.remark.orEmpty()
        val images = mutableListOf<String>()
        if (!TextUtils.isEmpty(process.remarkImages)) {
            val imageArray = process.remarkImages
                ?.let { it.split(",") }
            if (!imageArray.isNullOrEmpty()) {
                images.addAll(imageArray)
            }
        }
        if (images.isNotEmpty()) {
            binding.rvProcessRemarkImage.visible()
            // The layout manager, spacing and adapter are set up only on first use, because adding
            // the item decoration again on each call would stack extra spacing.
            if (processRemarkImageAdapter == null) {
                binding.rvProcessRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
                binding.rvProcessRemarkImage.layoutManager = GridLayoutManager(this, 4)
                processRemarkImageAdapter = OrderDetailRemarkImageAdapter()
                binding.rvProcessRemarkImage.adapter = processRemarkImageAdapter
                // The click reads the adapter's data at click time, so it follows later setNewData
                // calls.
                processRemarkImageAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    ProductImagePreviewActivity.startWithList(mActivity, processRemarkImageAdapter?.data.orEmpty(), position)
                }
            }
            processRemarkImageAdapter?.setNewData(images)
        } else {
            binding.rvProcessRemarkImage.gone()
        }
    }

    /**
     * Opens the shared remark editor with the process remark and images. On an OK result the
     * snapshot is taken and the update is sent only if text or images differ.
     */
    private fun editProcessRemark() {
        val process = currentProcess ?: return
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("productRemark", process.remark)
            putExtra("title", getString(R.string.remark))
            putExtra("remark_image", process.remarkImages)
            putExtra("add_remark_type", 79)
        }
        ActivityResultHelper.with(this).startForResult(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The snapshot comes before the comparison, so it is set even when the result
                // matches and no request follows.
                processSnapshot = process.deepCopy()
                val remark = data.getStringExtra("productRemark")
                val images = data.getStringExtra("remark_image")
                if (process.remark != remark || process.remarkImages != images) {
                    process.remark = remark
                    process.remarkImages = images
                    showProcessRemark(process)
                    mPresenter.updateWorkOrderProcessRemark(process)
                }
            }
        }
    }

    /**
     * Same display logic as showProcessRemark, using the report remark fields and their own lazily
     * created grid.
     */
    private fun showFactoryRemark(process: WorkOrderProcess) {
        binding.tvFactoryRemark.text = process.reportRemark.orEmpty()
        val images = mutableListOf<String>()
        if (!TextUtils.isEmpty(process.reportRemarkImages)) {
            val imageArray = process.reportRemarkImages
                ?.let { it.split(",") }
            if (!imageArray.isNullOrEmpty()) {
                images.addAll(imageArray)
            }
        }
        if (images.isNotEmpty()) {
            binding.rvFactoryRemarkImage.visible()
            if (factoryRemarkImageAdapter == null) {
                binding.rvFactoryRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
                binding.rvFactoryRemarkImage.layoutManager = GridLayoutManager(this, 4)
                factoryRemarkImageAdapter = OrderDetailRemarkImageAdapter()
                binding.rvFactoryRemarkImage.adapter = factoryRemarkImageAdapter
                factoryRemarkImageAdapter?.setOnItemClickListener { _, _, position ->
                    ProductImagePreviewActivity.startWithList(mActivity, factoryRemarkImageAdapter?.data.orEmpty(), position)
                }
            }
            factoryRemarkImageAdapter?.setNewData(images)
        } else {
            binding.rvFactoryRemarkImage.gone()
        }
    }

    /**
     * Reuses the remark editor for the report remark fields of the current process, with the
     * factory remark title.
     */
    private fun editProcessFactory() {
        val process = currentProcess ?: return
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("productRemark", process.reportRemark)
            putExtra("title", getString(R.string.factory_remark))
            putExtra("remark_image", process.reportRemarkImages)
            putExtra("add_remark_type", 79)
        }
        ActivityResultHelper.with(this).startForResult(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                processSnapshot = process.deepCopy()
                val remark = data.getStringExtra("productRemark")
                val images = data.getStringExtra("remark_image")
                if (process.reportRemark != remark || process.reportRemarkImages != images) {
                    process.reportRemark = remark
                    process.reportRemarkImages = images
                    showFactoryRemark(process)
                    mPresenter.updateWorkOrderProcessRemark(process)
                }
            }
        }
    }

    /**
     * Edits the parent order's notes. Unlike the common remark path, mWorkOrder is not changed
     * here; the new text and images are sent only when they differ, with null results sent as
     * empty strings.
     */
    private fun editOrderNotes() {
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("productRemark", mWorkOrder.notes)
            putExtra("title", getString(R.string.notice))
            putExtra("remark_image", mWorkOrder.notesImages)
            putExtra("add_remark_type", 79)
        }
        ActivityResultHelper.with(this).startForResult(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val remark = data.getStringExtra("productRemark")
                val images = data.getStringExtra("remark_image")
                if (mWorkOrder.notes == remark && mWorkOrder.notesImages == images) {
                    return@startForResult
                }
                mPresenter.updateProcessRemark(mWorkOrder.workOrderId, remark ?: "", images ?: "")
            }
        }
    }

    /**
     * Shows planned quantities per SKU from the order's own SKU list, not a process list, and
     * never as editable.
     */
    private fun showSkuDetailList() {
        val skuList = mWorkOrder.skuList ?: return
        if (skuList.isEmpty()) return
        val skuDetails = skuList.map { sku: WorkOrderSku ->
            SkuDetailItem(sku.skuId, sku.skuName, sku.plannedQuantity, sku.plannedAuxiliaryQuantity)
        }
        WorkOrderSkuDetailDialog(
            mActivity, skuDetails, getString(R.string.planned_quantity), mWorkOrder.unitName,
            mWorkOrder.auxiliaryUnitName, decimalPlaces(), false, true
        ).showDialog()
    }

    /**
     * Same image handling as the process remarks, using the parent order's notes fields.
     */
    private fun showRemark() {
        binding.tvRemark.text = mWorkOrder.notes
        val images = mutableListOf<String>()
        if (!TextUtils.isEmpty(mWorkOrder.notesImages)) {
            val imageArray = mWorkOrder.notesImages
                ?.let { it.split(",") }
            if (!imageArray.isNullOrEmpty()) {
                images.addAll(imageArray)
            }
        }
        if (images.isNotEmpty()) {
            binding.rvRemarkImage.visible()
            if (orderNotesImageAdapter == null) {
                binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
                binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
                orderNotesImageAdapter = OrderDetailRemarkImageAdapter()
                binding.rvRemarkImage.adapter = orderNotesImageAdapter
                orderNotesImageAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    ProductImagePreviewActivity.startWithList(mActivity, orderNotesImageAdapter?.data.orEmpty(), position)
                }
            }
            orderNotesImageAdapter?.setNewData(images)
        } else {
            binding.rvRemarkImage.gone()
        }
    }

    /**
     * Order flag 8 shows the reworking text with every process that has a repair quantity; flag 16
     * shows the rework end text; otherwise the text is cleared.
     */
    private fun showWorkOrderStatus() {
        if (mWorkOrder.checkOrderFlag(8)) {
            val unitName = mWorkOrder.unitName
            val builder = StringBuilder()
            mWorkOrder.processList.forEach {
                // A process is listed when its repair quantity is non-zero, or its auxiliary
                // repair quantity is present and non-zero.
                if (it.repairQuantity != 0.0 || (it.repairAuxiliaryQuantity != null && it.repairAuxiliaryQuantity != 0.0)) {
                    builder.append(it.processName.orEmpty()).append(":")
                        .append(NumberFormatUtils.format(it.repairQuantity, decimalPlaces())).append(unitName)
                        .append(formatAuxQty(it.repairAuxiliaryQuantity)).append("、")
                }
            }
            if (builder.isNotEmpty()) {
                // Each entry ends with the list separator, so the last character is dropped.
                // Example: two processes give "A:10pcs、B:5pcs", and a repair remark is then
                // appended after ", ".
                builder.deleteCharAt(builder.length - 1)
            }
            if (!TextUtils.isEmpty(mWorkOrder.repairRemark)) {
                builder.append(", ").append(mWorkOrder.repairRemark)
            }
            binding.tvReworkStatus.text = String.format(
                "%s(%s)",
                getString(R.string.reworking),
                builder
            )
            return
        }
        if (mWorkOrder.checkOrderFlag(16)) {
            binding.tvReworkStatus.text = getString(R.string.rework_end)
        } else {
            binding.tvReworkStatus.text = ""
        }
    }

    /**
     * Shows the product price only when the price type attribute is selected, its value parses as
     * a permission id the user holds, a price name exists and the unit price is a finite number.
     * Failing any check hides and clears both texts.
     */
    private fun showProductPrice() {
        val priceAttr = corporationManager.getPriceTypeAttr()
        // The attribute value is trimmed before parsing; a non-numeric value gives null and hides
        // the price.
        val showPriceAttr = priceAttr?.attrValue?.let {
            it.trim().toLongOrNull()
        }
        val priceName = mWorkOrder.priceName?.trim()
        val unitPrice = mWorkOrder.unitPrice
        val hasPriceInfo = priceAttr != null &&
            priceAttr.selected &&
            showPriceAttr != null &&
            PermissionUtils.hasPermission(showPriceAttr) &&
            !priceName.isNullOrEmpty() &&
            unitPrice != null &&
            !unitPrice.isInfinite() &&
            !unitPrice.isNaN()

        binding.tvProductPriceTitle.visibleOrGone(hasPriceInfo)
        binding.tvProductPrice.visibleOrGone(hasPriceInfo)
        if (!hasPriceInfo) {
            binding.tvProductPriceTitle.text = ""
            binding.tvProductPrice.text = ""
            return
        }

        binding.tvProductPriceTitle.text = getString(R.string.price_name_format, priceName)
        val price = StringBuilder()
        price.append(NumberFormatUtils.formatPrice(unitPrice, amountDecimals()))
        // A blank unit name omits the unit suffix from the price text.
        val unitName = mWorkOrder.unitName.takeIf { !it.isBlank() }
        if (unitName != null) {
            price.append(getString(R.string.unit_format, unitName))
        }
        binding.tvProductPrice.text = price.toString()
    }

    /**
     * Rebuilds the whole header from mWorkOrder. The order of calls matters: refreshActionButtons
     * runs before the tabs exist, and refreshProcessTabs runs last so showProcess can set the
     * factory icon for the selected process.
     */
    private fun showWorkOrderInfo() {
        val order = mWorkOrder
        val hasSkuName = !TextUtils.isEmpty(order.skuName)
        val isSample = order.checkOrderFlag(256)
        binding.llSampleOrder.visibleOrGone(isSample)
        binding.tvProductName.maxLines = 1
        binding.tvProductSpecName.visibleOrGone(hasSkuName)
        val imageUrl = ProductUtils.getWorkOrderImages(order).firstOrNull().orEmpty()
        ImageLoader.getInstance().load("product_img_small", imageUrl, binding.ivImage)
        binding.tvProductName.text = order.productName
        binding.tvProductSpecName.text = order.skuName
        binding.tvProductAttr.text = order.productAttr
        showProductPrice()
        binding.tvPrice.text = NumberFormatUtils.formatPrice(order.price, amountDecimals())
        binding.llSubDetail.visibleOrGone(!order.subAccessories.isNullOrEmpty())
        binding.llAssignDetail.visibleOrGone(!order.assigns.isNullOrEmpty())
        // The extra config row needs both the corp setting flag and an editable selected order.
        binding.llExtraConfigDetail.visibleOrGone(
            CorpSettingHolder.getSetting().isHasWorkOrderOpenMes && isOrderEditable()
        )
        binding.settingJumpSubWorkOrderInfo.visibleOrGone(!order.subWorkOrders.isNullOrEmpty())
        binding.tvOrderSourceNo.text = order.openOrderNo
        binding.llOrderSourceNo.visibleOrGone(!order.openOrderNo.isNullOrEmpty())
        binding.tvOrderNumber.text = String.format(
            getString(R.string.space_format),
            order.workOrderNo,
            order.staffName
        )

        val customerName = order.customerName
        if (customerName.isNullOrEmpty()) {
            binding.llCustomerInfo.gone()
        } else {
            binding.llCustomerInfo.visible()
            binding.tvCustomerInfo.text = order.customerName
        }

        val unitName = order.unitName
        // The planned quantity gets the unit and then the auxiliary part. Example: 12 with unit
        // pcs and an auxiliary unit box gives "12pcs" followed by "(", the formatted auxiliary
        // value, "box" and ")".
        var qty = NumberFormatUtils.format(order.plannedQuantity, decimalPlaces())
        if (!TextUtils.isEmpty(unitName)) {
            qty = String.format("%s%s", qty, unitName)
        }
        qty += formatAuxQty(order.plannedAuxiliaryQuantity)
        binding.tvQty.text = qty
        val canShowQtyDetail = hasWorkOrderSkus()
        binding.ivQtyDetail.visibleOrGone(canShowQtyDetail)
        // The quantity text opens the SKU breakdown only when the order has SKUs; otherwise the
        // listener is removed and the view is made not clickable.
        binding.tvQty.setOnClickListener(
            if (canShowQtyDetail) View.OnClickListener { showSkuDetailList() } else null
        )
        binding.tvQty.isClickable = canShowQtyDetail
        binding.tvCompletionTime.text =
            DateUtils.formatTime(order.completionTime, "yyyy-MM-dd")

        refreshActionButtons()

        var status = ""
        // Status 8 is checked before 4, so an order with both shows as cancelled. Only orders with
        // neither status get the urgent icon and a processing or unprinted text.
        if (order.checkStatus(8)) {
            status = getString(R.string.cancel)
            binding.ivStatus.visible()
            binding.ivStatus.setImageResource(R.mipmap.ic_cancelled)
        } else if (order.checkStatus(4)) {
            status = getString(R.string.complete)
            binding.ivStatus.visible()
            binding.ivStatus.setImageResource(R.mipmap.ic_complete1)
        } else {
            // Bit 1 of orderFlag shows the urgent icon. ivStatus is only made visible here and
            // never hidden, so a previous icon stays when none applies.
            if ((order.orderFlag and 1) != 0) {
                binding.ivStatus.visible()
                binding.ivStatus.setImageResource(R.mipmap.ic_urgent)
            }
            if (order.checkStatus(2)) {
                status = String.format(
                    "%s(%s)",
                    getString(R.string.processing),
                    order.currentProcessName
                )
            } else if (order.checkStatus(1)) {
                status = getString(R.string.order_unprinted)
            }
        }
        binding.tvOrderStatus.text = status

        showWorkOrderStatus()
        showRemark()

        refreshProcessTabs()
        showSkuProcessTabs()
    }

    /**
     * moreView is built but not added to allBottomViews; showBottomViews inserts it only when the
     * bar overflows.
     */
    private fun createBottomViews() {
        moreView = OrderDetailOption.create(getString(R.string.more)) { showMorePopup() }
        completeView = OrderDetailOption.create(getString(R.string.complete)) { completeOrder() }
            .setIconRes(R.mipmap.ic_affirm_28)
        invalidView = OrderDetailOption.create(getString(R.string.cancel)) { confirmCancelOrder() }
            .setIconRes(R.mipmap.discard_28)
        cancelInvalidView = OrderDetailOption.create(getString(R.string.cancel_invalid)) { confirmCancelInvalid() }
            .setIconRes(R.mipmap.discard_28)
        splitView = OrderDetailOption.create(getString(R.string.split_order)) { showUnqualifiedAndSplit() }
            .setIconRes(R.drawable.icon_split_order)
        printView = OrderDetailOption.create(getString(R.string.local_print)) { printOrder(false, false) }
            .setIconRes(R.mipmap.print)

        cloudPrintView = OrderDetailOption.create(getString(R.string.cloud_print)) { printOrder(false, true) }
            .setIconRes(R.mipmap.ic_cloud_print)
        val showLocal = SessionManager.getInstance().hasFunction(8)
        // The list order here fixes the bar order and which print option gets the orange first
        // slot. Function 8 (cloud print) swaps cloud and local print.
        allBottomViews.add(if (showLocal) cloudPrintView else printView)
        allBottomViews.add(if (showLocal) printView else cloudPrintView)
        allBottomViews.add(completeView)
        allBottomViews.add(splitView)
        allBottomViews.add(invalidView)
        allBottomViews.add(cancelInvalidView)
    }

    private fun showMorePopup() {
        bottomMenuPopup?.show()
    }

    /**
     * Suppliers cannot be changed for a process whose supplier is fixed. The first tap with an
     * empty cache only sends a request; the list opens when showProcessSuppliers calls back.
     */
    private fun showSupplierSelector(reload: Boolean) {
        val process = currentProcess ?: return
        if (WorkOrderProcessUtils.isSupplierFixed(process)) return
        // Suppliers are loaded lazily on the first tap. When the load returns, showProcessSuppliers
        // calls back with reload = true, so the dialog then opens even if the list came back
        // empty.
        if (!reload && processSuppliers.isEmpty()) {
            mPresenter.saveWorkOrderProcesses(currentOrder.processList)
            return
        }
        val processSupplier = processSuppliers[currentProcess?.processId]
        // Selection is marked on the cached detail objects themselves by comparing supplierId with
        // the current process, so the flags are recomputed on every open.
        val supplierList = processSupplier?.suppliers?.map { detail ->
            detail.setSelected(detail.supplierId == currentProcess?.supplierId)
            detail
        }?.toMutableList() ?: mutableListOf()
        BottomListDialog(
            mActivity,
            supplierList,
            getString(R.string.please_select_factoryr),
            true,
            true,
            R.style.BottomDialog,
        ).also { dialog ->
            dialog.setOnItemSelectListener { index: Int, supplier: ProcessSupplierDetail ->
                val process = currentProcess
                processSnapshot = process?.deepCopy()
                process?.supplierId = supplier.supplierId
                process?.supplierName = supplier.supplierName
                binding.tvProcessFactory.text = supplier.supplierName
                mPresenter.updateWorkOrderProcess(currentProcess!!)
            }
            dialog.show()
        }
    }

    /**
     * 展示按钮
     */
    private fun showBottomViews(toShownList: List<OrderDetailOption>) {
        visibleBottomViews.clear()
        visibleBottomViews.addAll(toShownList)

        val allVisibleList = allBottomViews.filterTo(mutableListOf()) {
            isBottomViewShown(toShownList, it)
        }
        if (allVisibleList.isNotEmpty()) {
            binding.llBottom.visible()

            val hiddenList = mutableListOf<OrderDetailOption>()
            val visibleList = mutableListOf<OrderDetailOption>()
            if (allVisibleList.size > 4) {
                allVisibleList.add(3, moreView)
            }

            binding.llBottom.removeAllViews()
            allVisibleList.forEach {
                // Only the first option placed in the bar gets the orange layout; the others use
                // the normal one.
                if (visibleList.size < 4) {
                    it.addToAt(binding.llBottom, 0,
                        if (visibleList.isEmpty()) R.layout.text_view_order_detail_option_orange
                        else R.layout.text_view_order_detail_option_normal)
                    visibleList.add(it)
                } else {
                    hiddenList.add(it)
                }
            }
            // The popup is rebuilt even when nothing overflows, in which case its list is empty.
            bottomMenuPopup = MoreOptionPopup(this, hiddenList)
            return
        }
        binding.llBottom.gone()
    }

    /**
     * An option counts only if it was requested and it also reports itself visible.
     */
    private fun isBottomViewShown(allVisibleList: List<OrderDetailOption>, option: OrderDetailOption): Boolean {
        if (allVisibleList.any { it == option }) {
            if (option.isVisible()) {
                return true
            }
        }

        return false
    }

    private fun hasSkus(process: WorkOrderProcess) = !process.skuList.isNullOrEmpty()

    private fun hasWorkOrderSkus() = !mWorkOrder.skuList.isNullOrEmpty()

    private fun showSkuProcessTabs() {
    }

    /**
     * The dialog gets both unit names and quantity precision, and the listener receives the main
     * and auxiliary quantity, the latter nullable.
     */
    private fun showQuantityInput(
        title: String,
        quantity: Double,
        auxQuantity: Double?,
        listener: (Double, Double?) -> Unit
    ) {
        WorkOrderProcessQuantityDialog(mActivity).also { dialog ->
            dialog.setData(
                title,
                quantity,
                mWorkOrder.unitName,
                auxQuantity,
                mWorkOrder.auxiliaryUnitName,
                decimalPlaces()
            )
            dialog.setOnConfirmListener(listener)
            dialog.show()
        }
    }

    /**
     * Builds one column of the process SKU table from the icon id; an unknown id falls through to
     * actual quantity. Rows carry the SKU value in the first slot and the auxiliary value in the
     * second.
     */
    private fun showProcessSkuDetail(itemId: Int, editable: Boolean) {
        val process = currentProcess ?: return
        val skuList = process.skuList
        if (skuList.isNullOrEmpty()) return

        val showPrice = itemId == R.id.iv_process_price_detail
        val showPlannedQuantity = itemId == R.id.iv_process_planned_qty_detail
        val showUnqualifiedQuantity = itemId == R.id.iv_process_unqualified_qty_detail
        val showLossQuantity = itemId == R.id.iv_process_loss_qty_detail
        val labelRes = when {
            showPrice -> R.string.work_fee_price
            showPlannedQuantity -> R.string.delivery_quantity
            showUnqualifiedQuantity -> R.string.unqualified_quantity
            showLossQuantity -> R.string.loss_quantity
            else -> R.string.actual_quantity
        }
        // In the actual quantity rows the extra value is planned minus actual; for example planned
        // 100 and actual 60 give 40 still to produce.
        val skuDetails = skuList.map { sku: WorkOrderProcessSku ->
            when {
                showPrice -> SkuDetailItem(sku.skuId, sku.skuName, sku.price)
                showPlannedQuantity -> SkuDetailItem(
                    sku.skuId, sku.skuName, sku.plannedQuantity,
                    sku.plannedAuxiliaryQuantity
                )
                showUnqualifiedQuantity -> SkuDetailItem(
                    sku.skuId, sku.skuName, sku.unqualifiedQty,
                    sku.unqualifiedAuxQty
                )
                showLossQuantity -> SkuDetailItem(
                    sku.skuId, sku.skuName, sku.lossQty,
                    sku.lossAuxQty
                )
                else -> SkuDetailItem(
                    sku.skuId, sku.skuName, sku.actualQuantity,
                    sku.actualAuxiliaryQuantity, DoubleUtils.subtract(sku.plannedQuantity, sku.actualQuantity)
                )
            }
        }
        val title = getString(labelRes)
        val unitName = mWorkOrder.unitName
        // Prices have no auxiliary unit and use price precision; every other column uses quantity
        // precision.
        val auxUnitName = if (showPrice) null else mWorkOrder.auxiliaryUnitName
        val scale = if (showPrice) amountDecimals() else decimalPlaces()
        // Loss quantities are never editable here
        val rowsEditable = editable && !showLossQuantity
        // Loss quantities are highlighted with the red colour, other columns with black.
        val unqualifiedColor = if (showLossQuantity) R.color.kpRed else R.color.black
        val dialog = WorkOrderSkuDetailDialog(
            mActivity, skuDetails, title, unitName, auxUnitName,
            scale, rowsEditable, !showPrice, showPrice, unqualifiedColor
        )
        if (rowsEditable) {
            // On confirm the snapshot is taken once, edited values are copied back into the
            // process SKUs by skuId, and the process totals are recalculated.
            dialog.setOnConfirm { workList ->
                processSnapshot = process.deepCopy()
                workList.forEach { detail ->
                    val sku = skuList.firstOrNull { it.skuId == detail.id } ?: return@forEach
                    if (showPrice) {
                        sku.price = detail.lowPrice
                    } else if (showPlannedQuantity) {
                        sku.plannedQuantity = detail.lowPrice
                        sku.plannedAuxiliaryQuantity = detail.highPrice
                    } else if (showUnqualifiedQuantity) {
                        sku.unqualifiedQty = detail.lowPrice
                        sku.unqualifiedAuxQty = detail.highPrice
                    } else {
                        sku.actualQuantity = detail.lowPrice
                        sku.actualAuxiliaryQuantity = detail.highPrice
                    }
                }
                if (showPrice) {
                    // The process price becomes the highest SKU price; for example SKU prices 1.2
                    // and 1.5 set it to 1.5, and an empty list gives 0.0.
                    process.price = skuList.maxOfOrNull { it.price } ?: 0.0
                    showProcess(process)
                } else {
                    // Totals are summed through DoubleUtils.add; for example rows of 30 and 20
                    // give 50.
                    var totalQty = 0.0
                    workList.forEach { detail ->
                        totalQty = DoubleUtils.add(totalQty, detail.lowPrice)
                    }
                    var auxTotalQty = 0.0
                    workList.forEach { detail ->
                        auxTotalQty = DoubleUtils.add(auxTotalQty, detail.highPrice)
                    }
                    // The auxiliary total is written only when the order has an auxiliary unit
                    // name; otherwise the previous auxiliary value is kept.
                    val hasAuxUnit = !mWorkOrder.auxiliaryUnitName.isNullOrEmpty()
                    if (showPlannedQuantity) {
                        process.plannedQuantity = totalQty
                        if (hasAuxUnit) process.plannedAuxiliaryQuantity = auxTotalQty
                    } else if (showUnqualifiedQuantity) {
                        process.unqualifiedQty = totalQty
                        if (hasAuxUnit) process.unqualifiedAuxQty = auxTotalQty
                    } else {
                        process.actualQuantity = totalQty
                        if (hasAuxUnit) process.actualAuxiliaryQuantity = auxTotalQty
                    }
                    showProcess(process)
                }
                mPresenter.updateWorkOrderProcess(process)
            }
        }
        dialog.showDialog()
    }

    /**
     * Each load request from the popup gives page number and size, which loadPriceHistory turns
     * into a request for the current process.
     */
    private fun createPriceHistoryPopup(): ProcessPriceHistoryPopup {
        val popup = ProcessPriceHistoryPopup(mActivity, amountDecimals())
        popup.setOnLoadListener(object : ProcessPriceHistoryPopup.OnLoadListener {
            override fun onLoad(pageNumOnSelect: Int, pageSize: Int) {
                loadPriceHistory(pageNumOnSelect, pageSize)
            }
        })
        return popup
    }

    /**
     * The request is keyed by the parent order's product, SKU and unit index and by the current
     * process.
     */
    private fun loadPriceHistory(pageNum: Int, pageSize: Int) {
        currentProcess ?: return
        val request = ProdWoProcessPriceHistoryRequest()
        request.pageNum = pageNum
        request.pageSize = pageSize
        request.setSkuId(mWorkOrder.skuId)
        request.setProductId(mWorkOrder.productId)
        request.setUnitIndex(mWorkOrder.unitIndex)
        request.setProcessId(currentProcess?.processId ?: 0L)
        // Staff for whom notBoss() is true get setOnlyBossVisibleSupplier(1) on the request.
        if (SessionManager.getInstance().getStaffRead().notBoss()) {
            request.setOnlyBossVisibleSupplier(1)
        }
        mPresenter.loadProcessPriceHistory(request)
    }

    /**
     * The action runs only when the user confirms; a null tip leaves the dialog content empty.
     */
    private fun confirmDialog(title: String, tip: String?, action: () -> Unit) {
        ChooseDialog.builder(mActivity).setTitle(title).setContent(tip).setOnConfirmListener { action() }.show()
    }

    /**
     * The hint text differs when the parent has sub orders, but the status change applies only to
     * the selected order id.
     */
    private fun confirmCancelOrder() {
        val title = if (mWorkOrder.subWorkOrders.isNullOrEmpty()) {
            getString(R.string.cancel_work_order_hint)
        } else {
            getString(R.string.cancel_work_order_hint1)
        }
        confirmDialog(title, null) { mPresenter.changeWorkOrderStatus(currentOrderId, 1) }
    }

    private fun confirmCancelInvalid() {
        val title = if (mWorkOrder.subWorkOrders.isNullOrEmpty()) {
            getString(R.string.cancel_invalid_hint)
        } else {
            getString(R.string.cancel_invalid_hint1)
        }
        confirmDialog(title, null) { mPresenter.changeWorkOrderStatus(currentOrderId, 2) }
    }

    /**
     * An order printed before, with printCount above zero, asks for confirmation first; both bar
     * options pass false for the offline queue.
     */
    fun printOrder(addToOfflineQueue: Boolean, cloudPrint: Boolean) {
        if (mWorkOrder.printCount > 0) {
            confirmDialog(
                getString(R.string.reprint_work_order_hint),
                getString(R.string.reprint_work_order_hint1)
            ) { doPrint(addToOfflineQueue, cloudPrint) }
        } else {
            doPrint(addToOfflineQueue, cloudPrint)
        }
    }

    private fun doPrint(addToOfflineQueue: Boolean, cloudPrint: Boolean) {
        // Prints only the selected order, as a one element list.
        PrintEntryActivity.startWorkOrderPrint(this, mutableListOf(currentOrderId), addToOfflineQueue, cloudPrint)
    }

    /**
     * The dialog is told whether the current tab is the last process of the selected order, and
     * can load warehouses through the presenter before confirming.
     */
    fun completeOrder() {
        val isLastProcess = currentProcess != null &&
            currentOrder.processList.lastOrNull()?.processId == currentProcess?.processId
        val corporationManager = corporationManager
        CompleteOrderDialog(mActivity, corporationManager) {
            mPresenter.getWarehousesForOrder(mWorkOrder)
        }.also { dialog ->
            dialog.populate(mWorkOrder.originOrderType, isLastProcess)
            // The confirmed qualified value and warehouse are applied to the selected order id.
            dialog.setOnConfirmListener { _, qualified: Int, warehouse: Warehouse? ->
                mPresenter.changeWarehouse(currentOrderId, qualified, warehouse)
            }
            dialog.show()
        }
    }

    /**
     * Splits the selected order by the current process's planned quantity; a planned quantity of
     * 0.0 shows an error instead.
     */
    private fun showUnqualifiedAndSplit() {
        val process = currentProcess ?: return
        if (process.plannedQuantity == 0.0) {
            showToastRes(R.string.split_order_error)
            return
        }

        val maxSplitQty = NumberFormatUtils.format(process.plannedQuantity, decimalPlaces())
        val dialog = EditDialog(
            mActivity, 0, getString(R.string.split_order),
            getString(R.string.split_order_input_hint), "", true, false, true
        )
        dialog.setTipText(
            String.format(
                getString(R.string.split_order_tip_format),
                maxSplitQty,
                maxSplitQty
            )
        )
        // The dialog stays open on invalid input, since it is dismissed only after parsing
        // succeeds.
        dialog.setOnConfirmListener { quantityText, _ ->
            parseSplitQuantities(quantityText, process.plannedQuantity)?.let { quantities ->
                dialog.dismiss()
                val order = currentOrder
                // The corp id comes from the parent, while order id and print count come from the
                // selected order.
                mPresenter.splitWorkOrder(
                    SplitWorkOrderReq(
                        mWorkOrder.corpId,
                        order.workOrderId,
                        process.woProcessId,
                        order.printCount,
                        quantities.toMutableList()
                    )
                )
            }
        }
        dialog.show()
        val editText = dialog.getInputView()
        // A decimal number pad opens.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Only digits, the period, the ASCII comma and the two wide separators can be typed.
        editText.keyListener =
            DigitsKeyListener.getInstance("0123456789.,\uff0c\u3001")
        editText.setSelectAllOnFocus(true)
    }

    /**
     * Splits the input on commas (full-width comma and enumeration comma included) and validates
     * that the parts add up to the planned quantity; a single value is split off the total.
     */
    private fun parseSplitQuantities(input: String, totalQuantity: Double): List<Double>? {
        val parts = input.trim()
            .replace('\uff0c', ',')
            .replace('\u3001', ',')
            .split(',')
            .map { it.trim() }
        // An empty part means the input was blank or had adjacent or trailing separators, such as
        // "10,,20" or "10,".
        if (parts.isEmpty() || parts.any { it.isEmpty() }) {
            showToastRes(R.string.split_order_invalid_input)
            return null
        }
        // A single value must lie strictly between 0 and the total, and the remainder becomes the
        // second part. Example: total 100 and input 30 give [30, 70]; 0 or 100 is rejected.
        if (parts.size == 1) {
            val quantity = parseSplitQuantity(parts.first()) ?: return null
            if (!(quantity <= 0.0) && !(quantity >= totalQuantity)) {
                return mutableListOf(quantity, DoubleUtils.subtract(totalQuantity, quantity))
            }
            showToastMessage(
                String.format(
                    getString(R.string.split_order_single_error_format),
                    NumberFormatUtils.format(totalQuantity, decimalPlaces())
                )
            )
            return null
        }
        val quantities = mutableListOf<Double>()
        var sum = 0.0
        // Each part must be a valid positive number; the first failing part stops parsing with its
        // own toast.
        for (part in parts) {
            val quantity = parseSplitQuantity(part) ?: return null
            if (quantity <= 0.0) {
                showToastRes(R.string.split_order_item_positive_error)
                return null
            }
            quantities.add(quantity)
            sum = DoubleUtils.add(sum, quantity)
        }
        // Sums are compared after rounding to quantity precision. Example with 2 decimals: 33.33,
        // 33.33 and 33.34 match a total of 100, while 30 and 60 do not.
        if (DoubleUtil.roundTo(sum, decimalPlaces()) != DoubleUtil.roundTo(totalQuantity, decimalPlaces())) {
            showToastMessage(
                String.format(
                    getString(R.string.split_order_sum_error_format),
                    NumberFormatUtils.format(totalQuantity, decimalPlaces())
                )
            )
            return null
        }
        return quantities
    }

    /**
     * Rejects non-numbers and values with too many decimals, each with its own toast, before
     * parsing.
     */
    private fun parseSplitQuantity(text: String): Double? {
        if (!NumberUtils.isNumber(text)) {
            showToastRes(R.string.split_order_invalid_input)
            return null
        }
        if (!isPrecisionValid(text)) {
            showToastMessage(
                String.format(getString(R.string.split_order_precision_error_format), decimalPlaces())
            )
            return null
        }
        return NumberUtils.parseDouble(text)
    }

    /**
     * Counts digits after the first period. Example with 2 decimals: "1.23" passes, "1.234" fails,
     * and "5" passes.
     */
    private fun isPrecisionValid(text: String): Boolean {
        if (!text.contains('.')) {
            return true
        }
        return text.substringAfter('.', "").length <= decimalPlaces()
    }

    // Restores the process from its snapshot after a failed update
    override fun onRefreshComplete() {
        // The snapshot is matched by processId in the selected order, so after a sub order switch
        // it may find nothing; it is cleared in every case.
        val snapshot = processSnapshot
        if (snapshot != null) {
            val process = currentOrder.processList.firstOrNull { it.processId == snapshot.processId }
            if (process != null) {
                process.copyFrom(snapshot)
                showProcess(process)
            }
        }
        processSnapshot = null
    }

    /**
     * An initial date of 0 opens on today's date; the dialog cannot be dismissed without an
     * explicit action.
     */
    private fun showBottomDatePicker(title: String, initialDate: Long, listener: SingleDateChooseDialog.OnDateSelectedListener?) {
        SingleDateChooseDialog.newBuilder(mActivity)
            .setTitle3(title)
            .setSelectedDate(if (initialDate == 0L) System.currentTimeMillis() else initialDate)
            .setStartDate(0L) // no lower bound: the picker starts at the epoch day
            .setDateType(1)
            .setListener(listener)
            .setCancelable(false)
            .build()
            .show()
    }

    /**
     * Opens a numeric edit dialog with the given precision; the confirmed text is parsed with
     * NumberUtils.parseDouble and handed to the listener along with the dialog, which the caller
     * dismisses.
     */
    private fun showNumberInput(
        title: String,
        defaultValue: String,
        decimal: Int,
        tip: String,
        isSale: Boolean,
        isPrice: Boolean,
        listener: (EditDialog, Double) -> Unit
    ) {
        // A default of "0" opens with an empty field, so the user does not have to delete the zero
        // first.
        val value = if (defaultValue == "0") "" else defaultValue
        EditDialog(mActivity, 0, title, tip, value, true, isSale, isPrice).also { dialog ->
            dialog.setOnConfirmListener { input, _ -> listener(dialog, NumberUtils.parseDouble(input)) }
            dialog.show()
            // This gives a decimal number keyboard unless the custom keyboard takes over below.
            dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            if (KeyboardSettings.Config.isCustomKeyboard()) {
                EditTextUtils.disableSystemKeyboard(dialog.getInputView())
            }
            EditTextUtils.setDecimalFilter(dialog.getInputView(), 8, decimal)
            dialog.getInputView().setSelectAllOnFocus(true)
        }
    }

    /**
     * start opens the screen with just an id; startFromList also carries the list filters that
     * onScanResult forwards.
     */
    companion object {
        fun start(activity: Activity, orderId: Long) {
            val intent = Intent(activity, WorkOrderDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            activity.startActivity(intent)
        }

        fun startFromList(
            activity: Activity,
            orderId: Long,
            requestData: ByteArray?,
            dateTitle: String?,
            dateStart: String?,
            dateEnd: String?,
            factoryData: ByteArray?,
            processName: String?,
            staffName: String?,
            tabIndex: Int
        ) {
            val intent = Intent(activity, WorkOrderDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("work_order_list_request", requestData)
            intent.putExtra("work_order_list_date_title", dateTitle)
            intent.putExtra("work_order_list_date_start", dateStart)
            intent.putExtra("work_order_list_date_end", dateEnd)
            intent.putExtra("work_order_list_factory", factoryData)
            intent.putExtra("work_order_list_process_name", processName)
            intent.putExtra("work_order_list_staff_name", staffName)
            intent.putExtra("work_order_list_tab_index", tabIndex)
            activity.startActivity(intent)
        }
    }

    /**
     * Options come from the corp attribute with the given key; a missing attribute or empty list
     * shows a no data toast. The consumer runs only when at least one option is selected.
     */
    private fun showOptionDialog(attrKey: String, titleRes: Int, optionConsumer: (List<String>) -> Unit) {
        val optionList = corporationManager.findCorpAttrByKey(attrKey)?.optionList
        if (optionList.isNullOrEmpty()) {
            showToastRes(R.string.no_data)
            return
        }
        val dialog = OptionSelectDialog(mActivity, getString(titleRes), optionList)
        dialog.setOnConfirmListener { options ->
            val selectedOptions = options.filter { it.selected }.map { it.optionValue }
            if (selectedOptions.isNotEmpty()) {
                optionConsumer(selectedOptions)
            }
        }
        dialog.showDialog()
    }

    /**
     * Builds the allowed options for the selected order. A status other than 8 allows both prints,
     * and when editable also cancel and, if the parent lacks status 4, complete and, without order
     * SKUs, split; status 8 with edit rights allows only cancel invalid.
     */
    private fun updateBottomMenu() {
        val allVisibleList = mutableListOf<OrderDetailOption>()
        val order = currentOrder
        val editable = isOrderEditable()
        if (!order.checkStatus(8)) {
            allVisibleList.add(printView)
            allVisibleList.add(cloudPrintView)
            if (editable) {
                allVisibleList.add(invalidView)
                if (!mWorkOrder.checkStatus(4)) {
                    if (!hasWorkOrderSkus()) {
                        allVisibleList.add(splitView)
                    }
                    allVisibleList.add(completeView)
                }
            }
        } else if (editable) {
            allVisibleList.add(cancelInvalidView)
        }

        showBottomViews(allVisibleList)
    }

    /**
     * Formats a price per unit with price precision. Zero shows "--"; with unit pcs the result is
     * the formatted price, a slash and pcs.
     */
    private fun formatQuantity(qty: Double, unitName: String?): String {
        if (qty == 0.0) {
            return "--"
        }
        val qtyWithUnit = NumberFormatUtils.formatPrice(qty, amountDecimals())
        return if (TextUtils.isEmpty(unitName)) qtyWithUnit
        else String.format("%s/%s", qtyWithUnit, unitName)
    }

    /**
     * Builds tab titles from the selected order's processes and selects the one matching
     * currentProcessId, else the first; an order with status 4 selects the last.
     */
    private fun refreshProcessTabs() {
        val order = currentOrder
        val tabs = mutableListOf<String>()
        var currentIndex = 0
        order.processList.forEach { process ->
            tabs.add(process.processName.orEmpty())
            if (process.processId == order.currentProcessId) {
                currentIndex = tabs.size - 1
            }
        }
        if (order.checkStatus(4)) {
            currentIndex = tabs.size - 1
        }
        binding.kpSlidingTabLayout.setTitles(tabs.toTypedArray())
        binding.kpSlidingTabLayout.setCurrentTab(currentIndex)
        // The bounds check keeps an empty process list from reaching showProcess.
        if (currentIndex >= 0 && currentIndex < order.processList.size) {
            showProcess(order.processList[currentIndex])
        }
        // The sub order row shows the selected order's number.
        binding.settingJumpSubWorkOrderInfo.setSettingText(order.workOrderNo)
    }

    /**
     * Edit icons use INVISIBLE rather than GONE so the rows keep their layout. They show only when
     * neither the parent nor the selected order has status 8 and the selected order is editable.
     */
    private fun refreshActionButtons() {
        val canOperate = !mWorkOrder.checkStatus(8) &&
            !currentOrder.checkStatus(8) && isOrderEditable()
        binding.ivRework.setViewVisible(canOperate)
        binding.ivRemark.setViewVisible(canOperate)
        binding.ivDetailCommonRemark.setViewVisible(canOperate)
        binding.ivProcessStartTime.setViewVisible(canOperate)
        binding.ivProcessCompletionTime.setViewVisible(canOperate)
        binding.ivProcessFactory.setViewVisible(canOperate && !WorkOrderProcessUtils.isSupplierFixed(currentProcess))
        binding.ivProcessPrice.setViewVisible(canOperate)
        binding.ivProcessPlannedQty.setViewVisible(canOperate)
        binding.ivProcessActualQty.setViewVisible(canOperate)
        binding.ivProcessUnqualifiedQty.setViewVisible(canOperate)
        binding.ivProcessRemark.setViewVisible(canOperate)
        binding.ivProcessAuxiliaryQty.setViewVisible(canOperate)
        binding.ivProcessHistoryPrice.setViewVisible(canOperate)
        binding.ivCommonProcessRemark.setViewVisible(canOperate)
        binding.ivFactoryRemark.setViewVisible(canOperate)
        binding.ivCommonFactoryRemark.setViewVisible(canOperate)
        updateBottomMenu()
    }

    /**
     * Admins can always edit. Others need the edit permission, and an order with status 4
     * additionally needs the completed-order permission.
     */
    private fun canEditOrder(order: WorkOrder): Boolean {
        if (PermissionUtils.isAdmin()) {
            return true
        }
        if (!canOperateOrder) {
            return false
        }
        if (!order.checkStatus(4)) {
            return true
        }
        return PermissionUtils.canEditCompletedWorkOrder()
    }

    /**
     * Both checks must pass: the parent's editability from load time, and the selected order's
     * current check.
     */
    private fun isOrderEditable(): Boolean {
        if (!editable) {
            return false
        }
        return canEditOrder(currentOrder)
    }

    private fun formatLossQty(process: WorkOrderProcess): String {
        return formatQuantityWithAux(process.lossQty, process.lossAuxQty, mWorkOrder.unitName)
    }

    /**
     * A timestamp of 0 shows "--" instead of a formatted date.
     */
    private fun showDate(view: TextView, timestamp: Long) {
        view.text = if (timestamp == 0L) "--" else DateUtils.formatTime(timestamp, "yyyy-MM-dd")
    }

    /**
     * Joins with the full-width comma. Example: current "A" and options B and C give "A，B，C"; an
     * empty current remark gives "B，C".
     */
    private fun joinRemarks(currentRemark: String?, remarks: List<String>): String {
        val joinedRemarks = remarks.joinToString("\uff0c")
        return if (currentRemark.isNullOrEmpty()) joinedRemarks else currentRemark + "\uff0c" + joinedRemarks
    }

    /**
     * Returns the auxiliary part in parentheses with its unit, or an empty string when the order
     * has no auxiliary unit name.
     */
    private fun formatAuxQty(auxQty: Double?): String {
        val auxUnitName = mWorkOrder.auxiliaryUnitName
        return if (TextUtils.isEmpty(auxUnitName)) {
            ""
        } else {
            String.format("(%s%s)", NumberFormatUtils.format(auxQty, decimalPlaces()), auxUnitName)
        }
    }

    /**
     * A null auxiliary quantity counts as 0; both values at zero show "--".
     */
    private fun formatQuantityWithAux(
        quantity: Double,
        auxQuantity: Double?,
        unitName: String?
    ): String {
        val safeAuxQty = auxQuantity ?: 0.0
        if (quantity == 0.0 && safeAuxQty == 0.0) {
            return "--"
        }
        // Without an auxiliary unit name a non-zero auxiliary quantity still appears, in
        // parentheses without a unit; for example 3 gives "(3)".
        val auxText = formatAuxQty(safeAuxQty).ifEmpty {
            if (safeAuxQty == 0.0) "" else String.format("(%s)", NumberFormatUtils.format(safeAuxQty, decimalPlaces()))
        }
        return String.format(
            "%s%s%s",
            NumberFormatUtils.format(quantity, decimalPlaces()),
            unitName,
            auxText
        )
    }

    private fun formatUnqualifiedQty(process: WorkOrderProcess): String {
        return formatQuantityWithAux(
            process.unqualifiedQty,
            process.unqualifiedAuxQty,
            mWorkOrder.unitName
        )
    }

    private fun formatPlannedQty(process: WorkOrderProcess): String {
        return formatQuantityWithAux(
            process.plannedQuantity,
            process.plannedAuxiliaryQuantity,
            mWorkOrder.unitName
        )
    }

    /**
     * INVISIBLE keeps the icon's space, so rows do not shift when icons hide.
     */
    private fun View.setViewVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
