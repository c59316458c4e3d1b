/*
 * Lets an operator create production work orders for one product, either from a line of an
 * existing order or from the product alone when originOrderType is 2. initData reads the intent
 * extras and builds a template WorkOrder, and initViews sets up the inputs and asks the presenter
 * for data. View callbacks such as showProduct, showWorkOrderProduct, showSuppliers and
 * showProcessPrice then fill the form and the shared template as results arrive. A single-SKU save
 * submits the template itself, while a multi-SKU save deep-copies it once for each SKU with a
 * positive quantity. Saving runs validateInput, then a running-order query whose dialog must
 * confirm before buildWorkOrderList is sent; showSelectedIds prints if asked and closes the
 * screen, and checkbox and print choices persist through DataManager keys.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseMvpActivity as BaseActivity
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity
import com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess.SelectProcessActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityWorkOrderPlacingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.OrderDetailSku
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.ProdWoProcessPrice
import com.cytatix.operator.pojo.ProdWoProcessPriceBatchRequest
import com.cytatix.operator.pojo.ProdWoProcessPriceRequest
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductRunningOrder
import com.cytatix.operator.pojo.ProductRunningOrderReq
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderPlacing
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProduct
import com.cytatix.operator.utils.AttrUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.LanguageUtil
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProcessSupplierHelper
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.MultipleChoiceDialog
import com.cytatix.operator.widget.RunningOrderDialog
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.cytatix.operator.widget.dragView.DragViewUtils
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView
import com.cytatix.operator.widget.popwindow.SelectListPopup
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import app.keyboard.NumberKeyboardHelper
import javax.inject.Inject

/**
 * Hilt-injected MVP screen that also handles its own clicks and the spec view's callbacks. The
 * product field is lateinit, so any path that reads it must come after showProduct.
 */
@AndroidEntryPoint
class WorkOrderPlacingActivity :
    Hilt_WorkOrderPlacingActivity<ActivityWorkOrderPlacingBinding, WorkOrderPlacingPresenter>(),
    WorkOrderPlacingView,
    View.OnClickListener,
    OrderPlacingSpecView.OnOrderPlacingSpecClickListener {


    /**
     * Handed to the base class through createPresenter.
     */
    @Inject
    lateinit var workOrderPlacingPresenter: OrderPlacingPresenter

    /**
     * Read only by loadPrintType. When no print preference is saved, its fallbacks check whether a
     * service printer or a default printer exists.
     */
    @Inject
    lateinit var printManager: PrintManager
    /**
     * Read only in initData, for the default handler and the corpId of the template order.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Supplies the corporation settings used here: last-price prefill, multi-SKU placing, multiple
     * branches and a fallback warehouse.
     */
    @Inject
    lateinit var corporationManager: CorporationManager

    // 打印方式：0=云打印，1=本地打印
    private var printType = 0

    /**
     * Used only when originOrderType is 2; initViews closes the screen if it is still 0 in that
     * case.
     */
    private var productId: Long = 0L
    /**
     * This and orderProductId go to the presenter in initViews whenever originOrderType is not 2.
     */
    private var mainProductId: Long = 0L
    private var orderProductId: Long = 0L

    /**
     * Set from the session in initData and replaced by a pick in the handler dialog.
     * buildWorkOrderList copies it into staffId and staffName, and initViews reads it, so initData
     * must have run first.
     */
    private lateinit var handler: Staff
    //处理人选择对话框
    private var handlerDialog: BottomListDialog<Staff>? = null

    /**
     * Template for every order built on save. A single-SKU save submits this object, while a
     * multi-SKU save deep-copies it per SKU, so per-SKU fields and process prices do not leak
     * between orders.
     */
    private lateinit var workOrder: WorkOrder
    /**
     * Set only through showWorkOrderProduct. Every reader handles null, in which case the SKU
     * list, the running-order query and the schedule state stay empty.
     */
    private var workOrderProduct: WorkOrderProduct? = null

    private lateinit var product: Product
    /**
     * True when product status bit 4 is set. It chooses between one quantity field and either
     * per-SKU rows or the spec view.
     */
    private var multiSkuMode = false
    /**
     * Corporation setting. When on, the last process price may prefill the empty price field and
     * is passed to per-SKU price lookups.
     */
    private var showLastPrice = false
    private var showAuxiliaryStock = false
    /**
     * True when the product has a non-empty auxiliary unit name. Only then are auxiliary
     * quantities shown and sent; otherwise they are sent as null.
     */
    private var hasAuxiliaryUnit = false
    /**
     * True when product status bit 128 is set. Prices are then kept per SKU row and fetched in one
     * batch, instead of through the single price field.
     */
    private var processPriceMode = false

    // 常用备注弹窗
    private var remarkDialog: MultipleChoiceDialog<CorpAttr.CorpAttrOption>? = null

    // 规格表格确认
    private var workOrderPlacing: WorkOrderPlacing? = null

    // 规格表格数量输入
    private var inputHelper: NumberKeyboardHelper? = null

    // 工序供应商
    private var processSupplierMap: MutableMap<Long, ProcessSupplier>? = null

    /**
     * Created only in the multi-SKU branch of fillFromWorkOrderProduct. In every other path it
     * stays null and each call on it is skipped.
     */
    private var skuAdapter: WorkOrderPlacingSkuAdapter? = null

    /**
     * Built on first use by showCompletionTimeDialog and reused afterwards.
     */
    private var dateDialog: SingleDateChooseDialog? = null

    // 仓库
    private var warehouseDialog: SelectListPopup<Warehouse>? = null
    /**
     * Starts null. initWarehouse sets it, and the warehouse popup replaces it and pushes it to the
     * SKU adapter.
     */
    private var selectedWarehouse: Warehouse? = null

    /**
     * The field must be set before showProduct runs, because fillFromWorkOrderProduct reads it to
     * fill quantities, customer and source-order data.
     */
    override fun showWorkOrderProduct(workOrderProduct: WorkOrderProduct) {
        this.workOrderProduct = workOrderProduct
        showProduct(workOrderProduct.toProduct())
    }

    /**
     * A zero price hides the last-price label; any other price is shown there. The price field is
     * prefilled only when the setting is on, the price was recorded under the same unit index as
     * the order, and the field is still empty, so a typed value is never overwritten. Example: a
     * price stored for unit 1 while the order uses unit 0 only updates the label.
     */
    @SuppressLint("SetTextI18n")
    override fun showProcessPrice(price: ProdWoProcessPrice?) {
        if (price == null) return
        if (price.price != 0.0) {
            val formattedPrice = MoneyFormatter.format(price.price, screenWidth)
            binding.tvLastPrice.show()
            binding.tvLastPrice.text =
                getString(R.string.last_price) + ": " + LanguageUtil.getCurrencySymbol() + formattedPrice

            // 填充历史价格
            if (showLastPrice && price.unitIndex == workOrder.unitIndex) {
                // 单位必须相同
                val editable = binding.etPrice.text
                if (editable == null || editable.isEmpty()) {
                    binding.etPrice.setText(formattedPrice)
                }
            }
        } else {
            binding.tvLastPrice.hide()
        }
    }

    /**
     * Each returned price is matched to the first adapter row with the same skuId; that row's
     * typed price is cleared and the last price is stored on it. Rows without a match keep their
     * values, and the whole list is redrawn once at the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showProcessPrices(prices: List<ProdWoProcessPrice>?) {
        prices?.forEach { price ->
            skuAdapter?.data?.find { it.skuId == price.skuId }
                ?.also {
                    it.setTempPrice(null)
                    it.lastPrice = price
                }
        }
        skuAdapter?.notifyDataSetChanged()
    }


    /**
     * Second step of saving. The dialog lists running orders for the chosen SKUs, a tap on one
     * opens its detail, and the right button continues to submitWorkOrders.
     */
    override fun showRunningOrders(runningOrderList: List<ProductRunningOrder>) {
        //弹出running order
        RunningOrderDialog(hostActivity).apply {
            onOrderClickListener = { workOrderId ->

                WorkOrderDetailActivity.start(hostActivity, workOrderId)
            }
            onRightClickListener = {
                // 保存 work Order
                submitWorkOrders()

            }

            setRunningOrders(runningOrderList)
        }.show()
    }

    /**
     * Final step of saving; the result comes back through showSelectedIds.
     */
    private fun submitWorkOrders() {
        val workOrderList = buildWorkOrderList()
        presenter.saveWorkOrders(workOrderList)
    }

    // 排期功能关闭
    private fun isScheduleEnabled(): Boolean {
        // Because this returns false, the schedule button is never visible, refreshScheduleView
        // hides both schedule views and returns early, and the SKU adapter is created with
        // scheduling off.
        return false
    }

    // 保存排期订单
    private fun saveScheduleOrders() {
        // Sends the same list as a normal save to the schedule call; the result arrives in
        // showWorkOrders.
        val workOrderList = buildWorkOrderList()
        presenter.saveScheduleByOrderProduct(workOrderList)
    }

    /**
     * Marks every SKU whose id appears in the saved orders as scheduled, then redraws the status.
     * Example: saved orders for SKUs 5 and 7 flag those two and leave SKU 9 unchanged.
     */
    override fun showWorkOrders(workOrderList: List<WorkOrder>) {
        showToastRes(R.string.save_success)
        val savedSkuIds = workOrderList.map { it.skuId }.toSet()
        workOrderProduct?.skus?.forEach { sku ->
            if (sku.skuId in savedSkuIds) {
                sku.existSchedule = true
            }
        }

        // 刷新排期状态显示
        refreshScheduleView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshScheduleView() {
        val isScheduleEnabled = isScheduleEnabled()
        binding.tvSchedule.setVisibleOrGone(isScheduleEnabled)
        binding.tvScheduleStatus.setVisibleOrGone(isScheduleEnabled && !multiSkuMode)

        if (!isScheduleEnabled) return

        val hasExistingSchedule = workOrderProduct?.skus?.any { it.existSchedule } ?: false

        binding.tvSchedule.setText(if (hasExistingSchedule) R.string.reschedule_order else R.string.schedule_order)

        if (!multiSkuMode) {
            val singleSku = workOrderProduct?.skus?.firstOrNull()
            val statusTextId = if (singleSku?.existSchedule == true)
                R.string.schedule_exists else R.string.schedule_not_exists
            binding.tvScheduleStatus.setText(statusTextId)
        } else {
            skuAdapter?.apply {
                showScheduleStatus = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A fresh dialog is built for each list. Selected option values are appended to the existing
     * notes with full-width commas: notes A plus chosen options B and C give A，B，C. Choosing
     * nothing leaves the notes unchanged.
     */
    override fun showAttrOptions(attrOptionList: List<CorpAttr.CorpAttrOption>?) {
        if (attrOptionList.isNullOrEmpty()) {
            ToastUtils.showShortToast(R.string.no_data)
            return
        }
        remarkDialog =
            MultipleChoiceDialog<CorpAttr.CorpAttrOption>(
                this,
                getString(R.string.choose_common_work_order_remark),
                attrOptionList
            )

        remarkDialog!!.setOnResultCallback {
            val selectedOptions =
                it.filter { option -> true == option.selected }
                    .map { option -> option.optionValue }
            if (selectedOptions.isNotEmpty()) {
                // 追加到先前的备注后面
                val note = workOrder.notes ?: ""
                workOrder.notes =
                    if (note.isEmpty()) selectedOptions.joinToString("，")
                    else note + "，" + selectedOptions.joinToString("，")
                binding.tvWorkOrderRemark.text = workOrder.notes
            }
        }
        remarkDialog?.showDialog()
    }

    /**
     * Drops the previous dialog so the next showAttrOptions builds a new one instead of reusing
     * old selections.
     */
    private fun requestCommonRemarks() {
        remarkDialog = null
        presenter.resetForm()
    }

    override fun hideLoading12() {
        onBackPressed()
    }

    /**
     * A dialog is built only when more than one staff member is returned; with one or none nothing
     * opens and the handler stays unchanged. The current handler is pre-selected, stopping at the
     * first id match. The dialog is kept so later taps reopen it without loading again.
     */
    override fun showStaffs(handlerList: List<Staff>) {
        if (handlerList.size > 1) {
            for (staff in handlerList) {
                if (staff.staffId == handler.staffId) {
                    staff.selected = true
                    break
                }
            }
            handlerDialog = BottomListDialog<Staff>(
                hostActivity,
                handlerList,
                getString(R.string.choose_work_order_follower),
                true,
                true,
                R.style.BottomDialog
            )

            handlerDialog?.setOnItemSelectListener { _, item ->
                handler = item!!
                binding.sjiHandler.setSettingText(handler.staffName)
            }
            handlerDialog?.show()
        }
    }

    /**
     * The supplier map is created on the first call and then updated for the current processes.
     * Only the first process gets a default supplier: the product's supplier attribute value, else
     * woSupplierId, else 0, and 0 whenever the attribute is flagged. That id is applied only if
     * the first process lists it; for example, value 15 picks supplier 15 only when it is offered.
     * processList must not be empty here, since index 0 is read, and the price query runs
     * afterwards for whatever supplier results.
     */
    override fun showSuppliers(processAssignments: List<ProcessSupplier>?) {
        if (processSupplierMap == null) processSupplierMap = mutableMapOf()

        // 更新map的值
        ProcessSupplierHelper.assignSuppliers(
            processSupplierMap!!,
            workOrder.processList,
            processAssignments
        )
        // 设置第一个工序的供应商
        val theProcess = workOrder.processList[0]
        val attrValue =
            product.supplierAttrBean?.attrValue?.toLong() ?: product.woSupplierId ?: 0L
        var supplierId = 0L
        if (!SupplierFlagUtils.isAttrFlagged(product.supplierAttrBean)) {
            supplierId = attrValue
        }
        val targetSupplierDetail =
            processSupplierMap!![theProcess.processId]?.suppliers?.firstOrNull { it.supplierId == supplierId }

        // 选择这个供应商
        if (targetSupplierDetail != null) {
            theProcess.supplierId = targetSupplierDetail.supplierId
            theProcess.supplierName = targetSupplierDetail.supplierName
        }

        queryProcessPrice()
    }

    /**
     * Prints only when the print box is checked, passing true for cloud printing when printType is
     * 0. The screen closes either way.
     */
    override fun showSelectedIds(workOrderIdList: List<Long>) {
        showToastRes(R.string.create_work_order_success)
        if (binding.cbPrint.isChecked) {
            PrintEntryActivity.startWorkOrderPrint(hostActivity, workOrderIdList, false, printType == 0)
        }
        onBackPressed()
    }


    /**
     * Continues with the same submission that the running-order dialog's right button starts.
     */
    override fun showSaveSuccess() {
        submitWorkOrders()
    }


    /**
     * Routes every tappable row to the shared onClick. The multi-SKU choice is stored on every
     * checked change, while the jump-process choice is stored in onClick, where its row toggles
     * it.
     */
    override fun afterInit() {
        setClickListeners(
            this,
            binding.sjiProcess,
            binding.sjiHandler,
            binding.sjiCompletionTime,
            binding.llQtyUnit,
            binding.rlRemark,
            binding.llUrgent,
            binding.llMultiSku,
            binding.llJumpProcess,
            binding.tvJumpProcess,
            binding.tvSave,
            binding.tvSchedule,
            binding.ivMorePrintType,
            binding.llPrint,
            binding.ivCommonRemark,
            binding.llStock
        )
        binding.cbMultiSku.setOnCheckedChangeListener { _, isChecked ->
            DataManager.getInstance().saveString("local.work_order.placing.multi.sku", if (isChecked) "true" else "false", false)
        }
    }

    /**
     * Devices flagged to disable soft input get plain fields without the custom number keyboard,
     * so inputHelper stays null and the later attach is skipped. The quantity and price fields
     * take decimals through an input filter.
     */
    override fun initViews() {
        KeyboardUtils.disableSoftInput(binding.etEmpty)
        if (DeviceUtils.FeatureFlags.isSoftInputDisabled()) {
            KeyboardUtils.disableSoftInput(binding.etQty)
            KeyboardUtils.disableSoftInput(binding.etAuxiliaryQty)
            KeyboardUtils.disableSoftInput(binding.etPrice)
        } else {
            // 自定义键盘
            inputHelper = NumberKeyboardHelper(this).apply {
                setEnabledState(true)
                setVisibilityListener { visible ->
                    if (!visible) {
                        binding.appBarLayout.setExpanded(true)
                    }
                }
            }

        }

        KeyboardUtils.setDecimalInputFilter(binding.etQty, 8, screenHeight)
        KeyboardUtils.setDecimalInputFilter(
            binding.etAuxiliaryQty,
            8,
            screenHeight
        )

        KeyboardUtils.setDecimalInputFilter(binding.etPrice, 8, screenWidth)

        binding.sjiHandler.setSettingText(handler.staffName)
        refreshCompletionTime()

        val originOrderType = workOrder.originOrderType
        // Type 2 builds orders from the product alone and needs a product id, so the screen closes
        // without one. Any other type loads through the order product and main product ids.
        if (originOrderType == 2) {
            if (productId != 0L) {
                // 加载产品
                presenter.loadProduct(productId)
            } else {
                onBackPressed()
            }
        } else {
            presenter.removeProcessItem(orderProductId, mainProductId)
        }

        // 加载打印方式
        loadPrintType()
        // 自动工序跳转
        binding.cbJumpProcess.isChecked =
            DataManager.getInstance().loadUserValue("local.work_order.placing.auto.jump.process", false)
                .toBoolean()

        // 服装多规格模式
        binding.cbMultiSku.isChecked =
            DataManager.getInstance().loadUserValue("local.work_order.placing.multi.sku", false)
                .toBoolean()
    }

    /**
     * After savePrintSettings, one key holds true or false and the other an empty string. A
     * non-empty or missing cloud value selects cloud printing, and an empty one falls through to
     * the local key. With no saved value, the box follows whether a matching printer exists.
     * Example: cloud empty and local true give local printing, checked; both empty leave printType
     * 0 and the box unchecked.
     */
    private fun loadPrintType() {
        val cloudSetting =
            DataManager.getInstance().loadUserValue("local.work_order.placing.cloud.print", false)
        var printChecked = cloudSetting?.toBoolean() ?: (printManager.loadServicePrinter() != null)
        if (cloudSetting != "") {
            printType = 0
        } else {
            val localSetting =
                DataManager.getInstance()
                    .loadUserValue("local.work_order.placing.local.print", false)
            printChecked = localSetting?.toBoolean() ?: (printManager.loadDefaultPrinter() != null)
            if (localSetting != "") {
                printType = 1
            }
        }
        binding.cbPrint.isChecked = printChecked
        binding.tvPrintType.text =
            getString(if (printType == 0) R.string.cloud_print else R.string.local_print)
    }

    /**
     * initViews reads handler and workOrder, so this must have run before it. originOrderType
     * defaults to 1 when the extra is absent.
     */
    override fun initData() {
        productId = intent.getLongExtra("product_id", 0L)
        mainProductId = intent.getLongExtra("mainProductId", 0L)
        orderProductId = intent.getLongExtra("orderProductId", 0L)
        val originOrderType = intent.getIntExtra("originOrderType", 1)
        handler = sessionManager.getCurrentStaff()
        workOrder = WorkOrder()
        workOrder.originOrderType = originOrderType
        workOrder.corpId = sessionManager.getSession().corpId
        // The default completion time is 30 days ahead. 30L * 24 * 60 * 60 * 1000 is 2,592,000,000
        // ms, which exceeds the Int range, so the Long literal is needed.
        workOrder.completionTime = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000
        showLastPrice = corporationManager.isUseLastPriceEnabled
    }


    /**
     * tv_save only validates and queries running orders; the real submission waits for the dialog.
     * The jump-process and print toggles persist right away, and the warehouse row does nothing
     * until initWarehouse has built a popup.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.sji_process -> selectProcess()
            R.id.sji_handler -> showHandlerDialog()
            R.id.sji_completion_time -> showCompletionTimeDialog()
            R.id.ll_qty_unit -> {}
            R.id.rl_remark -> openRemarkEditor()
            R.id.iv_common_remark -> {
                requestCommonRemarks()
            }

            R.id.ll_urgent -> {
                binding.cbUrgent.isChecked = !binding.cbUrgent.isChecked
            }

            R.id.ll_multi_sku -> {
                binding.cbMultiSku.isChecked =
                    !binding.cbMultiSku.isChecked
            }

            R.id.ll_jump_process, R.id.tv_jump_process -> {
                binding.cbJumpProcess.isChecked =
                    !binding.cbJumpProcess.isChecked
                // 保存表单填写记录
                DataManager.getInstance().saveString(
                    "local.work_order.placing.auto.jump.process",
                    if (binding.cbJumpProcess.isChecked) "true" else "false",
                    false
                )
            }

            R.id.tv_save -> {
                if (!validateInput()) return
                queryRunningOrders()
            }

            R.id.tv_schedule -> saveScheduleOrders()

            R.id.ll_print -> {
                binding.cbPrint.isChecked = !binding.cbPrint.isChecked
                // 保存表单填写记录
                savePrintSettings()
            }

            R.id.iv_more_print_type -> showPrintTypeDialog()
            R.id.ll_stock -> warehouseDialog?.show(hostActivity, binding.llStock)
        }
    }

    /**
     * Uses 4 dp when the multi-SKU row is visible and 24 dp otherwise, for both the multi-SKU and
     * jump-process rows. Views whose layout params carry no margins are skipped.
     */
    private fun updateLayoutMargins(shouldReduceMargin: Boolean) {
        // 计算新的边距值
        val marginStart = if (shouldReduceMargin) 4f else 24f
        val convertedMarginStart = DragViewUtils.dpToPx(marginStart)

        // 需要更新边距的视图列表
        val viewsToUpdate = listOf(binding.llMultiSku, binding.llJumpProcess)

        // 遍历更新每个视图的边距
        viewsToUpdate.forEach { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMarginStart(convertedMarginStart)
                view.layoutParams = params
            }
        }
    }

    /**
     * Sends the current notes and image list to the remark editor. Only an OK result with data
     * replaces both; a cancel keeps them.
     */
    private fun openRemarkEditor() {
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("productRemark", workOrder.notes)
            putExtra("remark_image", workOrder.notesImages)
            putExtra("add_remark_type", 78)
            putExtra("title", getString(R.string.notice))
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, data ->
            data?.takeIf { resultCode == RESULT_OK }?.let {
                workOrder.notes = it.getStringExtra("productRemark")
                workOrder.notesImages = it.getStringExtra("remark_image")
                showRemarkImages()
                binding.tvWorkOrderRemark.text = workOrder.notes
            }
        }
    }

    /**
     * Passes the current processes and supplier map to the picker. On OK, the deserialized list
     * replaces processList, and the labels and price are refreshed because the first process or
     * its supplier may have changed.
     */
    private fun selectProcess() {
        SelectProcessActivity.start(
            hostActivity,
            workOrder.processList,
            processSupplierMap
        ) { resultCode, intent ->
            if (resultCode == RESULT_OK && intent != null) {
                workOrder.processList = SerializeUtils.deserialize(
                    intent.getByteArrayExtra("selected_process")
                )
                refreshProcessView()

                // 如果选择成功，请求最新价格
                queryProcessPrice()
            }
        }
    }


    /**
     * The grid and its adapter are set up on the first call only, so the spacing decoration is
     * never added twice. Image paths are stored comma-separated: a,b gives two tiles, and empty
     * notes images clear the grid.
     */
    private fun showRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            remarkImageAdapter?.setOnItemClickListener { _, _, position ->
                ProductImagePreviewActivity.startWithList(hostActivity, remarkImageAdapter?.data, position)
            }
        }
        val imageList = mutableListOf<String>()
        if (!TextUtils.isEmpty(workOrder.notesImages)) {
            workOrder.notesImages
                ?.split(",")
                ?.takeIf { it.isNotEmpty() }
                ?.let { imageList.addAll(it) }
        }
        remarkImageAdapter?.setNewData(imageList)
    }

    /**
     * Created lazily by showRemarkImages.
     */
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null


    /**
     * The price title and the per-row process name follow the first process. The jump option needs
     * a second process, so with fewer than two it is hidden and unchecked, which makes
     * buildWorkOrderList clear flag bit 2. Example: processes Cut then Sew give a jump label
     * formatted from both names.
     */
    private fun refreshProcessView() {
        binding.sjiProcess.setSettingText(ProductUtils.joinWorkOrderProcessNames(workOrder.processList))
        if (!workOrder.processList.isEmpty()) {
            val firstProcessName = workOrder.processList[0].processName
            binding.tvPriceTitle.text = firstProcessName + getString(R.string.price)
            if (processPriceMode) {
                skuAdapter?.setProcessName(firstProcessName)
            }
            if (workOrder.processList.size > 1) {
                // 两道及以上，展示跳工序
                binding.llJumpProcess.show()
                val secondProcessName = workOrder.processList[1].processName
                binding.tvJumpProcess.text =
                    String.format(
                        getString(R.string.jump_process_format),
                        firstProcessName,
                        secondProcessName
                    )
            } else {
                // 只选中一道工序，隐藏跳工序
                binding.llJumpProcess.hide()
                binding.tvJumpProcess.text = ""
                binding.cbJumpProcess.isChecked = false
            }
        } else {
            binding.llJumpProcess.hide()
            binding.tvJumpProcess.text = ""
            binding.tvPriceTitle.setText(R.string.price)
            binding.cbJumpProcess.isChecked = false
        }
    }

    /**
     * Writes the checkbox state under the key of the active print type and an empty string under
     * the other. loadPrintType reads this layout back.
     */
    private fun savePrintSettings() {
        // 自动打印
        DataManager.getInstance().saveString(
            "local.work_order.placing.cloud.print",
            if (printType == 0) (if (binding.cbPrint.isChecked) "true" else "false") else "",
            false
        )
        // 自动打印
        DataManager.getInstance().saveString(
            "local.work_order.placing.local.print",
            if (printType == 1) (if (binding.cbPrint.isChecked) "true" else "false") else "",
            false
        )
    }

    /**
     * List positions equal printType values, 0 for cloud and 1 for local, so the chosen position
     * is stored directly and saved with the current checkbox state.
     */
    private fun showPrintTypeDialog() {
        val printItems = listOf(
            CommonListSelect(0, getString(R.string.cloud_print)),
            CommonListSelect(1, getString(R.string.local_print))
        )
        printItems[printType].selected = true
        BottomListDialog<CommonListSelect>(
            hostActivity, printItems,
            getString(R.string.select_print_type), R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { pos, item ->
                this@WorkOrderPlacingActivity.printType = pos
                this@WorkOrderPlacingActivity.binding.tvPrintType.text = item.title

                savePrintSettings()
            }
        }.show()
    }

    /**
     * A zero completion time shows an empty field.
     */
    private fun refreshCompletionTime() {
        binding.sjiCompletionTime.setSettingText(
            if (workOrder.completionTime == 0L) "" else DateUtils.formatTime(
                workOrder.completionTime,
                "yyyy-MM-dd"
            )
        )
    }

    // 构建未提交的工单列表
    private fun buildWorkOrderList(): List<WorkOrder> {
        // Copies product data, handler, flags and the first-process price onto the template first,
        // so the copies made for multi-SKU orders inherit them. Units fill slots 1 to 5 in list
        // order; the first slot has no ratio, and units past the fifth are dropped.
        val workOrderList = mutableListOf<WorkOrder>()
        product.let {
            // 从产品中获取
            workOrder.productNo = it.productNo
            workOrder.productId = it.productId
            workOrder.productVideo = it.video
            workOrder.productName = it.productName
            workOrder.auxiliaryUnitName = it.auxiliaryUnitName

            workOrder.productAttr1 = it.productAttr1
            workOrder.productAttr2 = it.productAttr2
            workOrder.productAttr3 = it.productAttr3
            workOrder.productAttr4 = it.productAttr4
            workOrder.productAttr5 = it.productAttr5
            workOrder.productAttr6 = it.productAttr6
            workOrder.productAttr7 = it.productAttr7
            workOrder.productAttr8 = it.productAttr8
            // 自定义属性
            workOrder.attrList = AttrUtils.copyAttrList(it.attrList)

            if (it.imageList.isNotEmpty()) {
                workOrder.productImage = it.imageList.joinToString(",")
            }
            it.unitList.forEachIndexed { index: Int, unit: Product.Unit ->
                when (index) {
                    0 -> workOrder.unit1Name = unit.unitName
                    1 -> {
                        workOrder.unit2Name = unit.unitName
                        workOrder.unit2Ratio = unit.unitRatio
                    }

                    2 -> {
                        workOrder.unit3Name = unit.unitName
                        workOrder.unit3Ratio = unit.unitRatio
                    }

                    3 -> {
                        workOrder.unit4Name = unit.unitName
                        workOrder.unit4Ratio = unit.unitRatio
                    }

                    4 -> {
                        workOrder.unit5Name = unit.unitName
                        workOrder.unit5Ratio = unit.unitRatio
                    }
                }
            }
            // 设置数据
            workOrder.staffId = handler.staffId
            workOrder.staffName = handler.staffName
            // 加急标志
            if (binding.cbUrgent.isChecked) {
                // Bit 1 marks an urgent order and bit 2 a jump-process order; each is set or
                // cleared without touching other bits. Example: orderFlag 3 with urgent unchecked
                // becomes 3 and not 1, which is 2.
                workOrder.orderFlag =
                    workOrder.orderFlag or 1
            } else {
                workOrder.orderFlag =
                    workOrder.orderFlag and 1.inv()
            }

            // 跳工序标志
            if (binding.cbJumpProcess.isChecked) {
                workOrder.orderFlag =
                    workOrder.orderFlag or 2
            } else {
                workOrder.orderFlag =
                    workOrder.orderFlag and 2.inv()
            }
            // 多规格模式
            workOrder.multiSku =
                if (multiSkuMode && binding.llMultiSku.visibility == View.VISIBLE && binding.cbMultiSku.isChecked) 1 else null

            // The shared price field feeds the first process only when there are at least two
            // processes; with one process no price is set here.
            if (workOrder.processList.size > 1) {
                val price = NumberUtils.parseDouble(binding.etPrice.text.toString())
                workOrder.processList[0].price = price
            }

            // A single-SKU save adds the template itself. A multi-SKU save takes rows from the
            // spec view for originOrderType 2, or from the order product's SKUs otherwise.
            if (!multiSkuMode) {
                // 单规格
                val quantity = NumberUtils.parseDouble(binding.etQty.text.toString())
                workOrder.plannedQuantity = quantity
                workOrder.plannedAuxiliaryQuantity =
                    if (hasAuxiliaryUnit) NumberUtils.parseDouble(binding.etAuxiliaryQty.text.toString()) else null
                workOrderList.add(workOrder)
            } else {
                // 多规格的
                if (workOrder.originOrderType == 2) {
                    addSpecWorkOrders(workOrderList)
                } else {
                    addSkuWorkOrders(workOrderList)
                }
            }
        }
        return workOrderList
    }

    /**
     * Checks run in order and stop at the first failure, and a missing completion time also opens
     * the date picker. Single-SKU mode needs the quantity field to parse above 0. Multi-SKU mode
     * needs at least one positive quantity among the spec rows (excluding totals) or the
     * order-product SKUs.
     */
    private fun validateInput(): Boolean {
        if (workOrder.processList.isEmpty()) {
            showToastRes(R.string.please_choose_process)
            return false
        }
        if (workOrder.completionTime == 0L) {
            showToastRes(R.string.please_choose_completion_time)
            showCompletionTimeDialog()
            return false
        }

        val hasValidQuantity = if (multiSkuMode) {
            if (workOrder.originOrderType == 2) {
                if (!binding.specView.isSpecTableMode) {
                    workOrderPlacing?.details?.any { it.quantity > 0 } == true
                } else {
                    binding.specView.getItemDetailList().any { !it.isTotal && it.getValue() > 0 }
                }
            } else {
                workOrderProduct?.skus?.any { it.tempQuantity > 0 } == true
            }
        } else {
            NumberUtils.parseDouble(binding.etQty.text.toString()) > 0
        }

        if (!hasValidQuantity) {
            showToastRes(R.string.qty_received_hint)
            return false
        }

        return true
    }


    /**
     * The warehouse list comes from the presenter. If it is empty, the corporation's first
     * warehouse is used and no popup is built, so the warehouse row stays inert. Otherwise the
     * first warehouse is selected unless the remembered outbound warehouse id is in the list, and
     * the selected flag moves with the choice. This runs after fillFromWorkOrderProduct, so an
     * existing SKU adapter receives the warehouse it was created without.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initWarehouse() {
        // 加载仓库
        val warehouseList =
            presenter.getWarehouseList(product, workOrderProduct?.skus, screenHeight)
        if (warehouseList.isNullOrEmpty()) {
            selectedWarehouse = corporationManager.firstWarehouse
        } else {
            selectedWarehouse = warehouseList[0]
            selectedWarehouse?.selected = true
            //仓库记忆选中
            val outWarehouseId = DataManager.getInstance().loadUserValue("local.allot.warehouse_out", false)
            if (!TextUtils.isEmpty(outWarehouseId)) {
                val outWarehouseIdValue = outWarehouseId!!.toLong()
                warehouseList.firstOrNull { it.warehouseId == outWarehouseIdValue }
                    ?.let {
                        selectedWarehouse?.selected = false
                        selectedWarehouse = it
                        it.selected = true
                    }
            }
            warehouseDialog = SelectListPopup<Warehouse>(hostActivity, warehouseList)
                .apply {
                    setSelectListener { _, warehouse ->
                        selectedWarehouse = warehouse
                        refreshWarehouseStock()
                        skuAdapter?.warehouse = selectedWarehouse
                        skuAdapter?.notifyDataSetChanged()
                    }
                }
        }
        skuAdapter?.warehouse = selectedWarehouse
        skuAdapter?.notifyDataSetChanged()
        // 启用多仓时显示下拉图标
        if (corporationManager.isBranchEnabled) {
            // With branches enabled, the stock label shows the selected warehouse name and a drop
            // icon. Otherwise it shows the product stock, plus auxiliary stock and unit in
            // brackets when that setting is on.
            refreshWarehouseStock()
            binding.ivWarehouseDrop.show()
        } else {
            binding.ivWarehouseDrop.hide()
            // 显示库存，看是否有辅助单位
            val auxiliaryStockText =
                if (showAuxiliaryStock) "(${MoneyFormatter.format(product.auxiliaryStock, screenHeight)}${product.auxiliaryUnitName})" else ""
            binding.tvTotalStock.text =
                "${getString(R.string.stock)}:  ${
                    ProductUtils.getProductStockText(
                        product,
                        screenHeight
                    )
                }$auxiliaryStockText"
        }
    }

    private fun refreshWarehouseStock() {
        binding.tvTotalStock.text = selectedWarehouse?.warehouseName
    }

    // 根据tempQuantity添加SKU工单
    private fun addSkuWorkOrders(workOrderList: MutableList<WorkOrder>) {
        // The local copy shadows the field, so this.workOrder is the template. Only SKUs with
        // tempQuantity above 0 become orders: quantities 5, 0 and 2 give two orders. Each deep
        // copy gets its own quantity, SKU, name, image and main SKU. In process-price mode with
        // two or more processes, the first process takes that row's price.
        val workOrderProduct = workOrderProduct ?: return
        val skus = workOrderProduct.skus ?: return
        // 按tempQuantity从skus生成WorkOrder
        for (sku in skus) {
            if (sku.tempQuantity > 0) {
                val workOrder: WorkOrder = SerializeUtils.deepCopy(this.workOrder)
                workOrder.plannedQuantity = sku.tempQuantity
                workOrder.plannedAuxiliaryQuantity =
                    if (this.hasAuxiliaryUnit) sku.tempAuxiliaryQuantity else null
                workOrder.skuId = sku.skuId
                workOrder.skuName = sku.specElementName

                if (!TextUtils.isEmpty(sku.image)) {
                    workOrder.productImage = sku.image
                }
                if (processPriceMode) {
                    if (this.workOrder.processList.size > 1) {
                        workOrder.processList[0].price =
                            sku.getTempPrice(showLastPrice, this.workOrder.unitIndex)
                    }
                }
                workOrder.mainSkuId = sku.mainSkuId

                workOrderList.add(workOrder)
            }
        }
    }

    /**
     * Queries only when the first process has a supplier id above 0. Single mode sends one request
     * for product, process, supplier and unit index, while process-price mode batches one entry
     * per adapter row. Without a supplier nothing is requested, and the last-price display stays
     * as it was.
     */
    private fun queryProcessPrice() {
        if (workOrder.processList.isNotEmpty()) {
            val theProcess: WorkOrderProcess = workOrder.processList[0]
            if (theProcess.supplierId > 0 && !processPriceMode) {

                val request = ProdWoProcessPriceRequest().apply {
                    unitIndex = workOrder.unitIndex
                    productId = product.productId
                    processId = theProcess.processId
                    supplierId = theProcess.supplierId
                }
                presenter.queryProcessLastPrice(request)
            } else if (theProcess.supplierId > 0 && processPriceMode) {

                val request = ProdWoProcessPriceBatchRequest().apply {
                    skuAdapter?.data?.forEach { sku ->
                        processList.add(
                            ProdWoProcessPriceBatchRequest.ProcessSku().apply {
                                skuId = sku.skuId
                                productId = product.productId
                                processId = theProcess.processId
                                supplierId = theProcess.supplierId
                            }
                        )
                    }
                }
                presenter.queryBatchProcessPrice(request)
            }
        }
    }

    // 根据规格视图中的item生成WorkOrder
    private fun addSpecWorkOrders(workOrderList: MutableList<WorkOrder>) {
        // List mode reads the shared WorkOrderPlacing details, and table mode reads the view's
        // rows, where total rows count as 0 and are skipped. Each positive row becomes a deep copy
        // with its own quantity, SKU, space-joined spec name and image.
        val workOrders = workOrderList
        val detailList =
            if (!binding.specView.isSpecTableMode) workOrderPlacing?.details ?: mutableListOf()
            else binding.specView.getItemDetailList()
        for (detail: OrderDetailSku in detailList) {
            val qty = if (!binding.specView.isSpecTableMode) {
                detail.quantity
            } else {
                if (detail.isTotal) 0.0 else detail.getValue()
            }
            if (qty > 0) {
                val workOrder: WorkOrder = SerializeUtils.deepCopy(this.workOrder)
                workOrder.plannedQuantity = qty
                workOrder.plannedAuxiliaryQuantity =
                    if (hasAuxiliaryUnit) detail.auxiliaryQuantity else null
                workOrder.skuId = detail.skuId
                workOrder.skuName = detail.elements.joinToString(" ")

                if (!TextUtils.isEmpty(detail.image)) {
                    workOrder.productImage = detail.image
                }
                workOrders.add(workOrder)
            }
        }
    }

    /**
     * The quantity area and SKU adapter are set up before buildProcessList, whose
     * refreshProcessView passes the process name to the adapter. initWarehouse runs last so the
     * adapter can take the warehouse. The multi-SKU row shows only when both the product bit and
     * the corporation setting allow it, and its visibility also sets the row margins.
     */
    override fun showProduct(product: Product) {
        this.product = product
        this.showAuxiliaryStock = CorpSettingUtils.isAuxiliaryUnitEnabled(product)
        this.hasAuxiliaryUnit = !TextUtils.isEmpty(product.auxiliaryUnitName)

        binding.rlAuxiliaryQty.setVisibleOrGone(hasAuxiliaryUnit)
        binding.tvAuxiliaryQtyUnit.text = product.auxiliaryUnitName

        multiSkuMode = product.checkProductStatus(4)
        processPriceMode = product.checkProductStatus(128)
        binding.llMultiSku.setVisibleOrGone(
            multiSkuMode && corporationManager.isWoMultiSku
        )
        updateLayoutMargins(binding.llMultiSku.visibility == View.VISIBLE)
        // 产品类型
        binding.pdView.bindProduct(product, 8, screenWidth, screenHeight)

        // 给NumberInputHelper添加输入
        inputHelper?.attach(binding.etPrice, binding.etQty, binding.etAuxiliaryQty)

        if (workOrder.originOrderType == 2) {
            setupQtyOrSpec()
        } else {
            fillFromWorkOrderProduct()
        }
        buildProcessList()
        if (multiSkuMode) {
            // Focus moves to the empty field, whose soft input is disabled in initViews, so no
            // quantity field holds focus in multi-SKU mode.
            binding.etEmpty.show()
            binding.etEmpty.requestFocus()
        }
        initWarehouse()
    }

    /**
     * Without an order product or its SKUs, the form keeps its defaults. Otherwise order,
     * customer, weight and source fields are copied. The completion time is copied only when
     * non-zero, so the 30-day default stays otherwise. unitIndex must be a valid index into the
     * product's unit list.
     */
    private fun fillFromWorkOrderProduct() {
        val workOrderProduct = workOrderProduct ?: return
        if (workOrderProduct.skus.isNullOrEmpty()) return
        // 添加数据
        workOrder.orderFlag = workOrderProduct.orderFlag
        workOrder.mainProductId = workOrderProduct.mainProductId
        workOrder.orderProductId = workOrderProduct.orderProductId

        // 称重属性
        workOrder.weightUnit = workOrderProduct.weightUnit
        workOrder.productWeight = workOrderProduct.productWeight
        workOrder.weightUnitShow = workOrderProduct.weightUnitShow

        // 原订单资料
        workOrder.originOrderNo = workOrderProduct.orderNo
        workOrder.originOrderId = workOrderProduct.orderId
        workOrder.originCustomOrderNo = workOrderProduct.customOrderNo

        // 客户
        workOrder.customerId = workOrderProduct.customerId
        workOrder.customerName = workOrderProduct.customerName
        workOrder.unitIndex = workOrderProduct.unitIndex

        if (workOrderProduct.completionTime != 0L) {
            // 设置时间
            workOrder.completionTime = workOrderProduct.completionTime
        }
        refreshCompletionTime()
        // 获取单位信息
        val unit: Product.Unit = product.unitList[workOrder.unitIndex]
        // Single-SKU mode uses only the first SKU and shows its quantity. An auxiliary quantity of
        // 0 shows as an empty field.
        if (!multiSkuMode) {
            // 单规格
            val sku = workOrderProduct.skus!![0]
            workOrder.skuId = sku.skuId
            workOrder.mainSkuId = sku.mainSkuId

            binding.llQty.show()
            binding.rvSkuRecycler.hide()
            binding.rvSkuRecycler.hide()

            binding.tvQtyUnit.text = unit.unitName
            // 数量相关
            binding.etQty.setText(
                MoneyFormatter.format(sku.tempQuantity, screenHeight)
            )
            // 辅助单位
            binding.etAuxiliaryQty.setText(
                if ((sku.tempAuxiliaryQuantity == 0.0)) "" else MoneyFormatter.format(
                    sku.tempAuxiliaryQuantity,
                    screenHeight
                )
            )
        } else {
            binding.llQty.hide()
            // In process-price mode each row carries its own price, so the shared price block is
            // hidden.
            this.binding.clPrice.setVisibleOrGone(!processPriceMode)

            binding.rvSkuRecycler.show()
            binding.rvSkuRecycler.layoutManager = LinearLayoutManager(
                hostActivity
            )
            binding.rvSkuRecycler.setHasFixedSize(true)
            binding.rvSkuRecycler.setItemAnimator(DefaultItemAnimator())
            binding.rvSkuRecycler.addItemDecoration(
                ListDividerDecoration(
                    R.drawable.h_line_d4d4d4_left_15dp,
                    true
                )
            )
            val layoutResId: Int =
                if (!processPriceMode) R.layout.adapter_work_order_placing_sku_item
                else R.layout.adapter_work_order_placing_sku_item1
            skuAdapter = WorkOrderPlacingSkuAdapter(
                layoutResId, screenHeight, screenWidth,
                product.unitList.size, showLastPrice, showAuxiliaryStock,
                hasAuxiliaryUnit, isScheduleEnabled(), product, selectedWarehouse,
                inputHelper,
            )
            binding.rvSkuRecycler.adapter = skuAdapter
            skuAdapter?.setUnitName(unit.unitName, workOrder.unitIndex)
            skuAdapter?.setNewData(workOrderProduct.skus)
            skuAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                // 产品图预览
                if (view.id == R.id.iv_spec_image) {
                    ProductImagePreviewActivity.startWithCsv(
                        hostActivity, skuAdapter?.data?.get(position)?.image, 0
                    )
                }
            })
        }

        // The urgent box reflects bit 1 of the source order flag, which buildWorkOrderList writes
        // back.
        binding.cbUrgent.isChecked = (workOrderProduct.orderFlag and 1) != 0

        workOrder.notes = workOrderProduct.remark
        // 处理备注
        if (!workOrder.notes.isNullOrEmpty()) {
            binding.tvWorkOrderRemark.text = workOrder.notes
        }
        refreshScheduleView()
    }

    /**
     * For originOrderType 2, the first product SKU becomes the default SKU used by single-SKU
     * saves. In multi-SKU mode one WorkOrderPlacing is held in the field and given to the spec
     * view inside ProductExtend. validateInput, queryRunningOrders and addSpecWorkOrders read its
     * details when the view is not in table mode.
     */
    private fun setupQtyOrSpec() {
        if (!product.productSkuModels.isNullOrEmpty()) {
            workOrder.skuId = product.productSkuModels[0].skuId
        }

        // 计量单位
        binding.tvQtyUnit.text = product.unitList[workOrder.unitIndex].unitName
        if (!multiSkuMode) {
            binding.llQty.show()
            binding.specView.hide()
        } else {
            binding.llQty.hide()
            binding.specView.show()
            binding.specView.setOnOrderPlacingSpecClickListener(this)
            val placing = WorkOrderPlacing()
            workOrderPlacing = placing
            val productExtend = ProductExtend().apply {
                workOrderPlacing = placing
                product = this@WorkOrderPlacingActivity.product
            }

            binding.specView.bindDefault(
                productExtend,
                0,
                screenHeight,
                null,
                null,
                inputHelper,
                7
            )
            // 设置单位
            binding.specView.setUnitOnly(
                product.unitList[workOrder.unitIndex],
                false
            )
        }
    }

    /**
     * The first tap loads the staff list, and showStaffs builds the dialog. If no dialog gets
     * built, each tap loads again.
     */
    private fun showHandlerDialog() {
        if (handlerDialog == null) {
            presenter.loadInitialData()
        } else {
            handlerDialog?.show()
        }
    }

    private fun showCompletionTimeDialog() {
        if (dateDialog == null) {
            dateDialog = createCompletionDatePicker()
        }
        dateDialog?.show()
    }

    override fun createPresenter(): WorkOrderPlacingPresenter {
        return workOrderPlacingPresenter
    }

    override fun createBinding(): ActivityWorkOrderPlacingBinding {
        return ActivityWorkOrderPlacingBinding.inflate(layoutInflater)
    }

    /**
     * The dialog is built once, so the preselected date is the completion time at first opening,
     * or now if none is set. It cannot be cancelled, and a pick updates both the order and the
     * field.
     */
    private fun createCompletionDatePicker(): SingleDateChooseDialog {
        val builder = SingleDateChooseDialog.newBuilder(hostActivity)
            .setTitle3(getString(R.string.choose_planned_completion_time))
        val currentTimeMillis = if (workOrder.completionTime == 0L) System.currentTimeMillis() else workOrder.completionTime
        return builder
            .setSelectedDate(currentTimeMillis)
            .setInitialDate(DateUtils.endOfTwoYearsAhead())
            .setDateType(1)
            .setListener { time ->
                workOrder.completionTime = time
                refreshCompletionTime()
            }
            .setCancelable(false)
            .build()
    }


    /**
     * Uses the same quantity rules as buildWorkOrderList, so the query covers exactly the SKUs
     * that would get orders. Single-SKU mode sends the template's SKU with an empty name.
     */
    private fun queryRunningOrders() {
        // 构建请求参数
        val skuList = mutableListOf<ProductRunningOrderReq.SkuInfo>()

        // 添加所有选中的SKU到请求中
        if (!multiSkuMode) {
            val skuInfo = ProductRunningOrderReq.SkuInfo().apply {
                productId = product.productId
                skuId = workOrder.skuId
                skuName = ""
            }
            skuList.add(skuInfo)
        } else {
            if (workOrder.originOrderType == 2) {
                val detailList = if (!binding.specView.isSpecTableMode) {
                    workOrderPlacing?.details ?: mutableListOf()
                } else {
                    binding.specView.getItemDetailList()
                }

                detailList.forEach { detail ->
                    val qty = if (!binding.specView.isSpecTableMode) {
                        detail.quantity
                    } else {
                        if (detail.isTotal) 0.0 else detail.getValue()
                    }

                    if (qty > 0) {
                        val skuInfo = ProductRunningOrderReq.SkuInfo().apply {
                            productId = product.productId
                            skuId = detail.skuId
                            skuName = detail.elements.joinToString(" ")
                        }
                        skuList.add(skuInfo)
                    }
                }
            } else {

                workOrderProduct?.skus?.forEach { sku ->
                    if (sku.tempQuantity > 0) {
                        val skuInfo = ProductRunningOrderReq.SkuInfo().apply {
                            productId = product.productId
                            skuId = sku.skuId
                            skuName = sku.specElementName
                        }
                        skuList.add(skuInfo)
                    }
                }
            }
        }

        // 构建最终请求对象
        val request = ProductRunningOrderReq().apply {
            this.skuList.addAll(skuList)
        }

        // 调用Presenter方法查询
        presenter.queryRunningOrders(request)
    }

    override fun onUnitDropClick() {
        showUnitDialog()
    }

    override fun onTotalQtyChanged(totalQty: Double) {
    }

    // The spec rows are read from specView when the order is saved, so these events need no
    // immediate action here (like onTotalQtyChanged above).
    override fun onSpecInputDone() = Unit

    override fun onSpecCleared() = Unit

    override fun onSpecRefresh() = Unit

    override fun onSpecReset() = Unit

    override fun onSpecSelected(isBatchMode: Boolean) = Unit

    /**
     * Works on a deep copy of the units, so the selected flag does not stick to the product's
     * list. In process-price mode a unit change clears the typed per-SKU prices. Multi-SKU mode
     * updates both the adapter and the spec view, and refocuses the empty field on dismiss to keep
     * the keyboard down.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showUnitDialog() {
        // 隐藏键盘，规格表格模式
        if (multiSkuMode) {
            inputHelper?.hideKeyboard()
        }
        val unitListData: List<Product.Unit> = SerializeUtils.deepCopy(product.unitList)

        val unitNames: MutableList<Product.Unit> = ArrayList(unitListData)
        unitNames[workOrder.unitIndex].selected = true

        val unitDialog: BottomListDialog<Product.Unit> = BottomListDialog<Product.Unit>(
            this, unitNames,
            getString(R.string.choose_qty_received_unit),
            R.style.BottomDialog
        )

        unitDialog.setOnItemSelectListener { index, unit ->
            workOrder.unitIndex = index

            if (processPriceMode) {
                skuAdapter?.data?.forEach {
                    it.setTempPrice(null)
                }
            }
            if (!multiSkuMode) {
                binding.tvQtyUnit.text = unit.unitName
            } else {
                skuAdapter?.setUnitName(unit.unitName, workOrder.unitIndex)
                binding.specView.setUnitOnly(unit, true)
            }
        }
        unitDialog.setOnDismissListener {
            if (multiSkuMode) {
                // 隐藏下键盘
                binding.etEmpty.requestFocus()
            }
        }
        unitDialog.show()
    }

    /**
     * Rebuilds the process list from the product with fresh entries that have no supplier or
     * price, then refreshes the labels. The presenter is called only when there is at least one
     * process.
     */
    private fun buildProcessList() {
        workOrder.processList.clear()
        val prodProcessList: List<ProdProcess> = product.processList
        for (prodProcess in prodProcessList) {
            val orderProcessModel =
                WorkOrderProcess().apply {
                    processId = prodProcess.processId
                    processName = prodProcess.processName
                }
            workOrder.processList.add(orderProcessModel)
        }
        refreshProcessView()

        if (workOrder.processList.isNotEmpty()) {
            presenter.showProcesses(workOrder.processList)
        }
    }

    companion object {
        /**
         * The extra keys match those read in initData. orderProductId comes before mainProductId
         * in the parameters.
         */
        fun start(
            activity: Activity,
            productId: Long,
            orderProductId: Long,
            mainProductId: Long,
            originOrderType: Int
        ) {
            val intent = Intent(
                activity, WorkOrderPlacingActivity::class.java
            ).apply {
                putExtra("product_id", productId)
                putExtra("mainProductId", mainProductId)
                putExtra("orderProductId", orderProductId)
                putExtra("originOrderType", originOrderType)
            }
            activity.startActivity(intent)
        }
    }

}
