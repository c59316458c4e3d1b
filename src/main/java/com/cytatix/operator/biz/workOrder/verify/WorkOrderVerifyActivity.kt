/*
 * Records the completion of a work order's current process and submits it, and can pre-fill the
 * next one or two processes. The presenter supplies the order through showWorkOrder, which builds
 * a VerifyWorkOrderProcessReq: the current process goes at processList index 0 and, when one
 * exists, the next process at index 1. The process after that is held in followingProcess and is
 * added to the request only at submit time, when the auto-check box is ticked. Click handlers,
 * date and supplier pickers, the warehouse section and the SKU detail dialog all change the
 * processes held by request. submitRequest deep-copies request, writes the typed field values into
 * the copy and passes it to the presenter. The companion object opens this screen from a deep link
 * or from direct arguments, after checking permissions and the corp.
 */
package com.cytatix.operator.biz.workOrder.verify

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.common.scan.QRCodeActivity
import com.cytatix.operator.databinding.ActivityWorkOrderVerifyBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProcessSupplierDetail
import com.cytatix.operator.pojo.VerifyWorkOrderProcess
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProcessSku
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.FeatureFlags
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.ProcessSupplierHelper
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.PriceRange
import com.cytatix.operator.widget.SettingJumpItem
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.WorkOrderSkuDetailDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoadManager
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import app.keyboard.NumberKeyboardHelper
import scanner.ScanHost
import javax.inject.Inject

/**
 * Serves as the view for the injected presenter, which createPresenter returns to the base class.
 * It also receives scan results as its own ScanHost listener and handles every registered click in
 * onClick.
 */
@AndroidEntryPoint
class WorkOrderVerifyActivity :
    Hilt_WorkOrderVerifyActivity<ActivityWorkOrderVerifyBinding, WorkOrderVerifyPresenterContract>(),
    WorkOrderVerifyView, View.OnClickListener, ScanHost.ScanStateListener {
    /**
     * The order id is read from the "order_id" extra and is 0 when the extra is absent. launch in
     * the companion writes this extra.
     */
    private val workOrderId by lazy {
        intent.getLongExtra("order_id", 0)
    }
    /**
     * Read from the "version" extra, 0 when absent, and passed with the order id to
     * presenter.updateVerifyStatus.
     */
    private val version by lazy {
        intent.getIntExtra("version", 0)
    }

    @Inject lateinit var workOrderVerifyPresenter: WorkOrderVerifyPresenter

    @Inject lateinit var corporationManager: CorporationManager

    /**
     * Set by showWorkOrder. Most handlers dereference it with !!, so they rely on showWorkOrder
     * having run first.
     */
    var workOrder: WorkOrder? = null
    /**
     * Built in showWorkOrder. Index 0 is the current process and index 1, when present, is the
     * next process. Handlers read it with !!, and submitRequest never sends it directly; it sends
     * a deep copy.
     */
    private var request: VerifyWorkOrderProcessReq? = null

    /** Decimal places of quantities and of prices, from the corp settings (also read by SkuDetailRowsUpdater). */
    val qtyScale: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    /**
     * Both scale getters re-read the corp setting on every access instead of caching the value.
     */
    val priceScale: Int get() = CorpSettingUtils.getCorpSettingRead().pricePrecision
    /**
     * Holds the process two steps after the current one. It is set only when at least two
     * processes follow the current one, and stays null otherwise. It is not in request.processList
     * until submitRequest appends it while auto-check is ticked.
     */
    private var followingProcess: VerifyWorkOrderProcess? = null
    /**
     * Chosen by refreshWarehouseSection or the warehouse picker. Toggling auto-check so the
     * next-process rows show again clears it. submitRequest sends its id and also saves it.
     */
    private var selectedWarehouse: Warehouse? = null
    /**
     * Stays null until refreshWarehouseSection fetches it from the presenter. showWarehousePicker
     * does nothing unless it holds more than one entry.
     */
    private var warehouseList: List<Warehouse>? = null
    /**
     * Keyed by processId. While it is null or empty, showSupplierPicker asks the presenter for
     * suppliers instead of opening a dialog. showProcessSuppliers replaces it with a new map each
     * time data arrives.
     */
    private var processSupplierMap: MutableMap<Long, ProcessSupplier>? = null

    /**
     * Created only when no hardware keyboard is used. Otherwise it stays null, and the
     * hideKeyboard calls made through ?. do nothing.
     */
    private var decimalInputHelper: NumberKeyboardHelper? = null
    /**
     * Created on the first call that has at least one remark image. After that it is reused for
     * every later update.
     */
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    private var factoryRemarkImageAdapter: OrderDetailRemarkImageAdapter? = null

    /**
     * Filled in initData from the secondary unit pair. initViews reads both fields for the aux
     * quantity row's title and visibility, so they must already be set by then.
     */
    private var auxQtyTitle: String? = null
    private var hasSecondaryUnit: Boolean = false

    /**
     * Selects which SKU field showProcessSkuDetail lists, which title and scale it uses, and which
     * field the confirmed values are written back to.
     */
    enum class SkuDetailType { PRICE, ACTUAL_QUANTITY, UNQUALIFIED_QUANTITY }

    override fun createBinding(): ActivityWorkOrderVerifyBinding =
        ActivityWorkOrderVerifyBinding.inflate(layoutInflater)

    override fun createPresenter(): WorkOrderVerifyPresenterContract = workOrderVerifyPresenter

    override fun isScanEnabled(): Boolean = true

    /**
     * Registers this activity as the click listener for every view that onClick branches on. A
     * view left out here would never reach its branch.
     */
    override fun onViewsReady() {
        setClickListeners(
            this,
            binding.ivImage,
            binding.sjiCompletionTime,
            binding.sjiStartTimeNext,
            binding.sjiFactoryNext,
            binding.tvCommit,
            binding.rlRemark,
            binding.llAutoCheckNext,
            binding.sjiWarehouse,
            binding.llPriceValue,
            binding.llQtyValue,
            binding.llUnqualifiedQtyValue
        )
    }

    /**
     * Sets up the static parts of the form before any order data exists. It shows or hides the
     * price and aux rows, chooses the input method, caps decimal places, and asks the presenter
     * for the order.
     */
    override fun initViews() {
        binding.llPrice.setVisibleOrGone(AuthorityUtils.hasOtherCommon64())
        binding.llAuxQty.setVisibleOrGone(hasSecondaryUnit)
        if (!TextUtils.isEmpty(auxQtyTitle)) {
            binding.tvAuxQtyTitle.text = auxQtyTitle
        }

        // Starts the presenter with the version and order id read from the launching intent.
        presenter.updateVerifyStatus(version, workOrderId)
        //禁用系统键盘
        TextInputHelper.disableSoftInput(binding.etEmpty)

        // The same five fields are handled in both branches. With a hardware keyboard they only
        // block the system soft keyboard. Otherwise the in-app number keyboard is attached to all
        // five of them.
        if (FeatureFlags.usesHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etQty)
            TextInputHelper.disableSoftInput(binding.etUnqualifiedQty)
            TextInputHelper.disableSoftInput(binding.etActualAuxiliaryQty)
            TextInputHelper.disableSoftInput(binding.etPrice)
            TextInputHelper.disableSoftInput(binding.etAuxQty)
        } else {
            decimalInputHelper = NumberKeyboardHelper(this).apply {
                setEnabledState(true)
                attach(
                    binding.etPrice,
                    binding.etQty,
                    binding.etUnqualifiedQty,
                    binding.etActualAuxiliaryQty,
                    binding.etAuxQty
                )
            }
        }

        //设置数量和金额的小数长度
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, qtyScale)
        TextInputHelper.setDecimalInputFilter(binding.etUnqualifiedQty, 8, qtyScale)
        TextInputHelper.setDecimalInputFilter(binding.etActualAuxiliaryQty, 8, qtyScale)
        TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, qtyScale)
        // Price uses priceScale while all four quantity fields use qtyScale, which matches the
        // scale used when values are formatted back into them in showWorkOrder and the SKU dialog.
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, priceScale)
    }

    /**
     * The first item of the pair becomes the aux quantity title. The second is the flag that shows
     * the aux row and makes submitRequest read secondaryUnitQuantity.
     */
    override fun initData() {
        auxQtyTitle = corporationManager.getSecondaryUnitNamePair().first
        hasSecondaryUnit = corporationManager.getSecondaryUnitNamePair().second
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_image -> {
                // workOrder is dereferenced here, so a tap before showWorkOrder has run would
                // throw. An order without images does nothing.
                val images = ProductUtils.getWorkOrderImages(workOrder!!)
                if (images.isNotEmpty()) {
                    ProductImagePreviewActivity.startWithList(hostActivity, images, 0)
                }
            }

            R.id.sji_completion_time -> {
                // The chosen time is written straight onto the process held in request, so it is
                // sent with the next submit, after submitRequest's deep copy.
                if (request!!.processList.isNotEmpty()) {
                    val process = request!!.processList[0] as VerifyWorkOrderProcess
                    showDatePicker(
                        String.format("%s%s", getString(R.string.select), binding.sjiCompletionTime.title),
                        process.completionTime
                    ) { time ->
                        process.completionTime = time
                        setTimeItem(binding.sjiCompletionTime, binding.sjiCompletionTime.title, process.completionTime)
                    }
                }
            }

            R.id.sji_start_time_next -> {
                // The date applies to the process chosen by the auto-check box: followingProcess
                // when ticked, otherwise request index 1. When ticked but followingProcess is
                // null, no picker opens.
                if (request!!.processList.size > 1) {
                    val process = if (binding.cbAutoCheckNext.isChecked) {
                        followingProcess
                    } else {
                        request!!.processList[1] as VerifyWorkOrderProcess
                    }
                    if (process != null) {
                        showDatePicker(
                            String.format("%s%s", getString(R.string.select), binding.sjiStartTimeNext.title),
                            process.startTime
                        ) { time ->
                            process.startTime = time
                            setTimeItem(binding.sjiStartTimeNext, binding.sjiStartTimeNext.title, process.startTime)
                        }
                    }
                }
            }

            R.id.sji_factory_next -> {
                showSupplierPicker()
            }

            R.id.tv_commit -> {
                submitRequest()
            }

            R.id.rl_remark -> {
                // Sends the current remark and images to AddRemarkActivity. Only a RESULT_OK reply
                // that carries data overwrites both fields on the index-0 process and redraws the
                // remark section.
                if (request!!.processList.isNotEmpty()) {
                    val process = request!!.processList[0] as VerifyWorkOrderProcess
                    val intent = Intent(this@WorkOrderVerifyActivity, AddRemarkActivity::class.java)
                    intent.putExtra("productRemark", process.remark)
                    intent.putExtra("title", getString(R.string.remark))
                    intent.putExtra("remark_image", process.remarkImages)
                    intent.putExtra("add_remark_type", 80)
                    ActivityLauncher.forFragmentActivity(this)
                        .launch(intent) { resultCode, data ->
                            if (resultCode == RESULT_OK && data != null) {
                                process.remark = data.getStringExtra("productRemark")
                                process.remarkImages = data.getStringExtra("remark_image")
                                showRemark(process)
                            }
                        }
                }
            }

            R.id.ll_auto_check_next -> {
                // Flips the box first, so the branches below see the new state. Ticked shows
                // followingProcess in the next-process rows; unticked shows request index 1.
                binding.cbAutoCheckNext.isChecked = !binding.cbAutoCheckNext.isChecked
                val nextProcess = if (binding.cbAutoCheckNext.isChecked) {
                    followingProcess
                } else {
                    if (request!!.processList.size > 1) {
                        request!!.processList[1] as VerifyWorkOrderProcess
                    } else {
                        null
                    }
                }
                if (nextProcess != null) {
                    updateNextProcessItems(nextProcess)
                }

                // True only when auto-check is ticked and no process exists after the next one.
                // There is then no further process to set a start time or factory for, so those
                // rows hide and the warehouse section is offered instead.
                val hideNextProcessSupplier = binding.cbAutoCheckNext.isChecked && followingProcess == null
                binding.sjiStartTimeNext.setVisibleOrGone(!hideNextProcessSupplier)
                binding.sjiFactoryNext.setVisibleOrGone(!hideNextProcessSupplier)

                if (hideNextProcessSupplier) {
                    refreshWarehouseSection()
                } else {
                    // Clearing the selection and hiding the row means submitRequest skips its
                    // warehouse check and sends a null warehouseId.
                    selectedWarehouse = null
                    binding.sjiWarehouse.hide()
                }
            }

            R.id.sji_warehouse -> {
                showWarehousePicker()
            }

            R.id.ll_price_value -> {
                // The three summary rows open the per-SKU editor only when the current process has
                // SKUs. Without SKUs their edit texts are typed into directly.
                if (hasSkuList()) showProcessSkuDetail(SkuDetailType.PRICE)
            }

            R.id.ll_qty_value -> {
                if (hasSkuList()) showProcessSkuDetail(SkuDetailType.ACTUAL_QUANTITY)
            }

            R.id.ll_unqualified_qty_value -> {
                if (hasSkuList()) showProcessSkuDetail(SkuDetailType.UNQUALIFIED_QUANTITY)
            }
        }
    }

    override fun getDefaultScanCallback(): ScanHost.ScanStateListener = this

    override fun onScanResult(codeRaw: String?) {
        // The scanned code is handed to submitRequest, which forwards it to
        // presenter.submitVerification as callByScan.
        submitRequest(codeRaw)
    }

    /**
     * Builds the whole request from the loaded order, then fills the form. The current process is
     * found by currentProcessId. Its completion time and SKU quantities get defaults, the next one
     * or two processes are prepared from it, totals are derived from SKUs, and supplier loading
     * starts when the next process has none.
     */
    override fun showWorkOrder(workOrderRaw: WorkOrder) {
        workOrder = workOrderRaw

        // For an order in status 4, a user who is neither owner nor holder of the
        // hasOtherCommonLarge authority is sent back before any request state is built.
        if (workOrder!!.checkStatus(4) && !AuthorityUtils.isOwnerRole() && !AuthorityUtils.hasOtherCommonLarge()) {
            showToastRes(R.string.no_permissions)
            onBackPressed()
            return
        }

        //初始化请求
        request = VerifyWorkOrderProcessReq(
            workOrder!!.printCount,
            0,
            workOrder!!.workOrderId
        )
        // Only the process whose processId equals currentProcessId is used. If none matches,
        // processList stays empty and the method returns after the product details are shown.
        workOrder!!.processList.forEachIndexed { index, workOrderProcess ->
            if (workOrderProcess.processId == workOrder!!.currentProcessId) {
                val currentProcess = workOrderProcess.toVerifyWorkOrderProcess()
                //设置默认完工时间
                currentProcess.completionTime = when {
                    // A completion time of 0 or less is replaced by the current time. For example,
                    // 0 becomes now, while a stored positive timestamp is kept.
                    currentProcess.completionTime > 0 -> currentProcess.completionTime
                    else -> System.currentTimeMillis()
                }
                // Only when the process has no recorded actual quantity, each SKU's actual
                // quantity is copied from its planned quantity. For example, planned 10 and actual
                // 0 becomes actual 10. Aux values are copied only when the order has an aux unit
                // name and the SKU's aux value is still 0.
                if (currentProcess.actualQuantity == 0.0) {
                    currentProcess.skuList?.forEach {
                        //默认带出实际数量和规格，可手动修改
                        it.actualQuantity = it.plannedQuantity
                        if (!workOrderRaw.auxiliaryUnitName.isNullOrEmpty() && it.actualAuxiliaryQuantity == 0.0) {
                            it.actualAuxiliaryQuantity = it.plannedAuxiliaryQuantity
                        }
                    }
                }
                request!!.processList.add(currentProcess)
                //默认带上下一道工序
                if (index < workOrderRaw.processList.size - 1) {
                    // The next process's planned values copy the current process's process-level
                    // actual values as they stand here, before the SKU totals below are computed.
                    // submitRequest later overwrites plannedQuantity with the typed quantity.
                    val nextProcess = workOrderRaw.processList[index + 1].toVerifyWorkOrderProcess()
                    nextProcess.apply {
                        startTime = System.currentTimeMillis()
                        plannedQuantity = currentProcess.actualQuantity
                        plannedAuxiliaryQuantity = currentProcess.actualAuxiliaryQuantity
                        actualQuantity = 0.0
                        actualAuxiliaryQuantity = null
                        unqualifiedQty = 0.0
                        unqualifiedAuxQty = null
                    }
                    // The next process's SKUs are merged so they take the current SKUs' actual
                    // quantities as their planned quantities; see mergeSkuList.
                    nextProcess.skuList = mergeSkuList(currentProcess.skuList, nextProcess.skuList)
                    request!!.processList.add(nextProcess)
                }
                //默认带上下下一道工序
                if (index < workOrderRaw.processList.size - 2) {
                    // Prepared the same way as the next process but kept in followingProcess, not
                    // in request. With processes A, B, C, D and current B at index 1: C is added
                    // as index 1 because 1 < 3, and D becomes followingProcess because 1 < 2. With
                    // current C, only D is added.
                    val nextProcess = workOrderRaw.processList[index + 2].toVerifyWorkOrderProcess()
                    nextProcess.apply {
                        startTime = System.currentTimeMillis()
                        plannedQuantity = currentProcess.actualQuantity
                        plannedAuxiliaryQuantity = currentProcess.actualAuxiliaryQuantity
                        actualQuantity = 0.0
                        actualAuxiliaryQuantity = null
                        unqualifiedQty = 0.0
                        unqualifiedAuxQty = null
                    }
                    nextProcess.skuList = mergeSkuList(currentProcess.skuList, nextProcess.skuList)
                    followingProcess = nextProcess
                }
            }
        }

        // The first work-order image is loaded as the thumbnail, or an empty string when there are
        // none.
        val images = ProductUtils.getWorkOrderImages(workOrder!!)
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images.firstOrNull()
            ?: "", binding.ivImage)
        ImageLoadManager.getInstance()
        //展示商品名称
        binding.tvProductName.text = workOrder!!.productName
        binding.tvProductSpecName.text = workOrder!!.skuName
        //商品属性
        binding.tvProductAttr.text = workOrder!!.productAttr

        //当前工序和完工时间，可编辑
        if (request!!.processList.isEmpty()) return
        // From here on, index 0 is the current process built above.
        val process = request!!.processList[0] as VerifyWorkOrderProcess
        showProcessName(process)
        setTimeItem(binding.sjiCompletionTime, binding.sjiCompletionTime.title, process.completionTime)

        binding.tvQtyUnit.text = workOrderRaw.unitName
        binding.tvPriceUnit.text = workOrderRaw.unitName
        binding.tvUnqualifiedQtyUnit.text = workOrderRaw.unitName
        // This decides the editing mode for price, quantity and unqualified quantity: typed
        // directly without SKUs, or through the SKU dialog with SKUs.
        val hasSkuList = !process.skuList.isNullOrEmpty()
        val showAuxQty = !TextUtils.isEmpty(workOrderRaw.auxiliaryUnitName)
        // The actual aux quantity field shows only when the order has an aux unit and no SKUs.
        // With SKUs, aux totals come from SKU sums instead.
        binding.llActualQty.setVisibleOrGone(showAuxQty && !hasSkuList)
        binding.tvActualAuxiliaryQtyUnit.text = workOrderRaw.auxiliaryUnitName

        if (hasSkuList) {
            // With SKUs, the process price becomes the highest SKU price unless that maximum is 0.
            // For example, SKU prices 2.5 and 3.0 give 3.0.
            val priceResetValue = process.skuList!!.maxOfOrNull {
                it.price
            }
            if (priceResetValue != null && priceResetValue != 0.0) {
                process.price = priceResetValue
            }
        }
        binding.etPrice.setText(NumberFormatUtils.format(process.price, priceScale))
        if (hasSkuList) {
            // Sums use DoubleUtil.add2, starting from 0.0. For example, SKU actual quantities 4
            // and 6 give 10. A sum of 0 leaves the process's existing value in place.
            val qtyResetValue = process.skuList!!.fold(0.0) { acc, sku ->
                DoubleUtil.add2(acc, sku.actualQuantity)
            }
            if (qtyResetValue != 0.0) {
                process.actualQuantity = qtyResetValue
            }

            val unqualifiedQtyResetValue = process.skuList!!.fold(0.0) { acc, sku ->
                DoubleUtil.add2(acc, sku.unqualifiedQty)
            }
            if (unqualifiedQtyResetValue != 0.0) {
                process.unqualifiedQty = unqualifiedQtyResetValue
            }

            // Unlike the main totals, the aux totals are replaced by their SKU sums even when
            // those sums are 0, but only when the order has an aux unit name.
            if (showAuxQty) {
                process.actualAuxiliaryQuantity = process.skuList!!.fold(0.0) { acc, sku ->
                    DoubleUtil.add2(acc, sku.actualAuxiliaryQuantity)
                }
                process.unqualifiedAuxQty = process.skuList!!.fold(0.0) { acc, sku ->
                    DoubleUtil.add2(acc, sku.unqualifiedAuxQty)
                }
            }
        }

        // Shows the actual quantity when it is non-zero, otherwise the planned one. An unqualified
        // quantity of 0 is shown as an empty field.
        binding.etQty.setText(NumberFormatUtils.format(if (process.actualQuantity != 0.0) process.actualQuantity else process.plannedQuantity, qtyScale))
        binding.etUnqualifiedQty.setText(
            if (process.unqualifiedQty != 0.0) NumberFormatUtils.format(process.unqualifiedQty, qtyScale) else ""
        )
        binding.ivPriceDetail.setVisibleOrGone(hasSkuList)
        binding.ivQtyDetail.setVisibleOrGone(hasSkuList)
        binding.ivUnqualifiedQtyDetail.setVisibleOrGone(hasSkuList)
        // With SKUs the three edit texts are locked, and taps go to the clickable llPriceValue,
        // llQtyValue and llUnqualifiedQtyValue rows, which open the SKU dialog. Long press stays
        // off in both modes.
        binding.etPrice.isEnabled = !hasSkuList
        binding.etQty.isEnabled = !hasSkuList
        binding.etUnqualifiedQty.isEnabled = !hasSkuList
        binding.etPrice.isFocusable = !hasSkuList
        binding.etQty.isFocusable = !hasSkuList
        binding.etUnqualifiedQty.isFocusable = !hasSkuList
        binding.etPrice.isClickable = !hasSkuList
        binding.etQty.isClickable = !hasSkuList
        binding.etUnqualifiedQty.isClickable = !hasSkuList
        binding.etPrice.isLongClickable = false
        binding.etQty.isLongClickable = false
        binding.etUnqualifiedQty.isLongClickable = false
        binding.llPriceValue.isClickable = hasSkuList
        binding.llQtyValue.isClickable = hasSkuList
        binding.llUnqualifiedQtyValue.isClickable = hasSkuList

        if (!hasSkuList) {
            // Without SKUs the aux field prefers the actual aux quantity, then the planned one. It
            // is left blank when both are null or 0.
            binding.etActualAuxiliaryQty.setText(when {
                process.actualAuxiliaryQuantity != null && process.actualAuxiliaryQuantity != 0.0 -> {
                    NumberFormatUtils.format(process.actualAuxiliaryQuantity!!, qtyScale)
                }

                process.plannedAuxiliaryQuantity != null && process.plannedAuxiliaryQuantity != 0.0 -> {
                    NumberFormatUtils.format(process.plannedAuxiliaryQuantity!!, qtyScale)
                }

                else -> ""
            })
        }
        // A secondaryUnitQuantity of 0 shows as an empty field rather than as zero.
        binding.etAuxQty.setText(if (process.secondaryUnitQuantity != 0.0) {
            NumberFormatUtils.format(process.secondaryUnitQuantity, qtyScale)
        } else {
            ""
        })

        // With only the current process there is no next step to configure. The next-process rows
        // and the auto-check option hide, and the warehouse section is evaluated instead.
        if (request!!.processList.size < 2) {
            binding.sjiFactoryNext.hide()
            binding.sjiStartTimeNext.hide()
            binding.llAutoCheck.hide()
            refreshWarehouseSection()
        } else {
            binding.sjiFactoryNext.show()
            binding.sjiStartTimeNext.show()
            val nextProcess = request!!.processList[1] as VerifyWorkOrderProcess
            //初始化下一道工序
            updateNextProcessItems(nextProcess)

            // With no followingProcess, the label uses jump_process_format2 with only the next
            // process name. Otherwise it uses jump_process_format1 with both names, where "--"
            // stands in for a missing following name.
            binding.tvAutoCheckNext.text = if (followingProcess == null) {
                String.format(
                    getString(R.string.jump_process_format2),
                    nextProcess.processName
                )
            } else {
                String.format(
                    getString(R.string.jump_process_format1),
                    nextProcess.processName,
                    followingProcess?.processName ?: "--"
                )
            }

            // A next process without a supplier triggers a supplier fetch for it and for
            // followingProcess when present. false means the picker does not open automatically
            // when the suppliers arrive.
            if (nextProcess.supplierId == 0L) {
                val processIds: MutableList<Long> = mutableListOf(nextProcess.processId)
                if (followingProcess != null) {
                    processIds += followingProcess!!.processId
                }
                presenter.verifyWorkOrders(processIds, false)
            }
        }

        showRemark(process)

        showFactoryRemark(process)
    }

    /**
     * Handles a supplier reply. It builds a fresh processSupplierMap, converts the next and
     * following processes to WorkOrderProcess copies, and passes them with data to
     * ProcessSupplierHelper.assignSuppliers. It then copies each copy's supplier back onto its
     * live process unless SupplierFlagUtils flags that process. showSupplierPicker later reads the
     * map by processId.
     */
    override fun showProcessSuppliers(data: MutableList<ProcessSupplier>?, autoShowSelectDialog: Boolean) {
        if (data != null && request!!.processList.size > 1) {
            processSupplierMap = mutableMapOf()
            val type1Processes = mutableListOf<WorkOrderProcess>()
            val nextProcess = request!!.processList[1] as VerifyWorkOrderProcess
            val type1Process1 = nextProcess.toWorkOrderProcess()
            val type1Process2 = followingProcess?.toWorkOrderProcess()
            type1Processes.add(type1Process1)
            if (type1Process2 != null) {
                type1Processes.add(type1Process2)
            }
            ProcessSupplierHelper.assignSuppliers(processSupplierMap!!, type1Processes, data)
            if (!SupplierFlagUtils.isVerifyProcessSupplier(nextProcess)) {
                nextProcess.supplierId = type1Process1.supplierId
                nextProcess.supplierName = type1Process1.supplierName
            }
            if (type1Process2 != null) {
                if (!SupplierFlagUtils.isVerifyProcessSupplier(followingProcess!!)) {
                    followingProcess!!.supplierId = type1Process2.supplierId
                    followingProcess!!.supplierName = type1Process2.supplierName
                    updateSupplierText(binding.sjiFactoryNext, followingProcess!!)
                }
            }
            // The factory row ends up showing the process chosen by the auto-check box. When the
            // box is ticked but followingProcess is null, it falls back to the next process.
            val activeProcess = if (binding.cbAutoCheckNext.isChecked) {
                followingProcess ?: nextProcess
            } else {
                nextProcess
            }
            updateSupplierText(binding.sjiFactoryNext, activeProcess)
        }
        // autoShowSelectDialog is true when the fetch came from showSupplierPicker itself.
        // forceShowDialog skips the empty-map check, so a still-empty map opens the dialog instead
        // of fetching again.
        if (autoShowSelectDialog) {
            showSupplierPicker(forceShowDialog = true)
        }
    }

    /**
     * After a successful save, an optional next URL is offered to handleDeepLink, which acts only
     * on work-order report links. This screen then closes either way.
     */
    override fun showVerifyMessage(nextUrl: String?) {
        showToastRes(R.string.save_succeed)
        nextUrl?.let {
            handleDeepLink(hostActivity, it)
        }
        onBackPressed()
    }

    override fun showEmptyState() {
        onBackPressed()
    }

    /**
     * The same two rows serve whichever process the auto-check box selects. Both titles are
     * rebuilt from that process's name, so switching processes also renames the rows.
     */
    private fun updateNextProcessItems(nextProcess: VerifyWorkOrderProcess) {
        setTimeItem(
            binding.sjiStartTimeNext,
            String.format(getString(R.string.start_time_format), nextProcess.processName),
            nextProcess.startTime
        )
        binding.sjiFactoryNext.title = String.format(
            "%s%s", nextProcess.processName,
            getString(R.string.entrust_factory)
        )
        updateSupplierText(binding.sjiFactoryNext, nextProcess)
    }

    /**
     * The supplier name, the flag from isVerifyProcessSupplier and the placeholder text all go to
     * SupplierFlagUtils.maskText, and its result is what the row shows.
     */
    private fun updateSupplierText(item: SettingJumpItem, process: VerifyWorkOrderProcess) {
        item.setSettingText(
        SupplierFlagUtils.maskText(
            process.supplierName,
            SupplierFlagUtils.isVerifyProcessSupplier(process),
            getString(R.string.please_select_factoryr)
        ))
    }

    /**
     * Sets the row title and shows the timestamp as a yyyy-MM-dd date.
     */
    private fun setTimeItem(item: SettingJumpItem, title: String, timeStamp: Long) {
        item.title = title
        item.setSettingText(DateUtils.formatTime(timeStamp, "yyyy-MM-dd"))
    }

    /**
     * Opens the date dialog on defaultTime. The initial date comes from
     * DateUtils.endOfTwoYearsAhead, and the dialog cannot be cancelled, so the callback only runs
     * when a date is confirmed.
     */
    private fun showDatePicker(title: String, defaultTime: Long, callback: SingleDateChooseDialog.OnDateSelectedListener?) {
        SingleDateChooseDialog.newBuilder(hostActivity)
            .setTitle3(title)
            .setSelectedDate(defaultTime)
            .setInitialDate(DateUtils.endOfTwoYearsAhead())
            .setDateType(1)
            .setListener(callback)
            .setCancelable(false)
            .build()
            .show()
    }

    /**
     * Works in two phases. With no cached suppliers it asks the presenter for the next and
     * following process ids and returns, and showProcessSuppliers calls back with forceShowDialog
     * set. Otherwise it lists the cached suppliers for the process that the auto-check box
     * selects.
     */
    private fun showSupplierPicker(forceShowDialog: Boolean = false) {
        if (!forceShowDialog && processSupplierMap.isNullOrEmpty()) {
            val processIds: MutableList<Long> = mutableListOf()
            if (request!!.processList.size > 1) {
                val nextProcess = request!!.processList[1] as VerifyWorkOrderProcess
                processIds += nextProcess.processId
            }
            if (followingProcess != null) {
                processIds += followingProcess!!.processId
            }
            presenter.verifyWorkOrders(processIds, true)
            return
        }
        // Uses the same selection rule as the start-time row: followingProcess when ticked,
        // otherwise request index 1.
        val process = if (binding.cbAutoCheckNext.isChecked) {
            followingProcess
        } else {
            if (request!!.processList.size > 1) {
                request!!.processList[1] as VerifyWorkOrderProcess
            } else {
                null
            }
        }
        // No dialog opens when there is no target process or when SupplierFlagUtils flags the
        // process's supplier.
        if (process == null || SupplierFlagUtils.isVerifyProcessSupplier(process)) {
            return
        }
        val supplierList = mutableListOf<ProcessSupplierDetail>()
        processSupplierMap?.get(process.processId)?.suppliers?.let {
            supplierList.addAll(it)
        }
        // The process's current supplier, when set, is marked as selected so the dialog opens on
        // it.
        if (process.supplierId != 0L) {
            supplierList.firstOrNull {
                it.supplierId == process.supplierId
            }?.selected = true
        }
        val supplierDialog = BottomListDialog(
            hostActivity,
            supplierList,
            getString(R.string.please_select_factoryr),
            true,
            true,
            R.style.BottomDialog
        )
        // The pick is written onto the live process object, so submitRequest's deep copy carries
        // it.
        supplierDialog.setOnItemSelectListener { position, item ->
            process.supplierId = item.supplierId
            process.supplierName = item.supplierName
            updateSupplierText(binding.sjiFactoryNext, process)
        }
        supplierDialog.show()
    }

    /**
     * Checks request for null instead of using !!, so the summary rows can be tapped before the
     * order has loaded.
     */
    private fun hasSkuList(): Boolean {
        return request != null && request!!.processList.isNotEmpty() &&
            !(request!!.processList[0] as VerifyWorkOrderProcess).skuList.isNullOrEmpty()
    }

    /**
     * Hidden when originOrderType is 1. Otherwise the warehouse is chosen from the presenter's
     * list: an empty list falls back to the corp's first warehouse, a single entry is used
     * directly, and several entries prefer the remembered choice, then a backup-flagged one, then
     * the first. The arrow shows only when there is a real choice.
     */
    private fun refreshWarehouseSection() {
        val showWarehouse = workOrder!!.originOrderType != 1
        binding.sjiWarehouse.setVisibleOrGone(showWarehouse)
        if (!showWarehouse) return

        warehouseList = presenter.getWarehouses(workOrder!!)
        // A null list leaves the selection and row text as they were.
        if (warehouseList == null) return

        when {
            warehouseList!!.isEmpty() -> {
                selectedWarehouse = corporationManager.getFirstWarehouse()
                binding.sjiWarehouse.rightIcon.visibility = View.GONE
            }

            warehouseList!!.size == 1 -> {
                selectedWarehouse = warehouseList!![0]
                binding.sjiWarehouse.rightIcon.visibility = View.GONE
            }

            else -> {
                // This key is the same one submitRequest saves to, so the last submitted warehouse
                // is preselected. It is dropped when it is no longer in the current list.
                selectedWarehouse = DataManager.getInstance().loadObject(
                    "local.work_order.in.stock.warehouse",
                    Warehouse::class.java, false)
                if (selectedWarehouse != null && warehouseList!!.none {
                        it.warehouseId == selectedWarehouse!!.warehouseId
                    }) {
                    selectedWarehouse = null
                }
                if (selectedWarehouse == null) {
                    selectedWarehouse = warehouseList!!.firstOrNull {
                        it.isWorkOrderBackupWarehouse
                    }
                }
                if (selectedWarehouse == null) {
                    selectedWarehouse = warehouseList!!.first()
                }
                binding.sjiWarehouse.rightIcon.visibility = View.VISIBLE
            }
        }

        binding.sjiWarehouse.setSettingText(selectedWarehouse?.warehouseName)
    }

    /**
     * With zero or one warehouse there is nothing to choose, which matches the hidden arrow set in
     * refreshWarehouseSection.
     */
    private fun showWarehousePicker() {
        if (warehouseList == null || warehouseList!!.size <= 1) return

        // The current warehouse is marked as selected so the dialog opens on it.
        selectedWarehouse?.let { selected ->
            warehouseList!!.firstOrNull {
                it.warehouseId == selected.warehouseId
            }?.selected = true
        }

        BottomListDialog(
            hostActivity,
            warehouseList,
            getString(R.string.in_stock_warehouse),
            R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { position, item ->
                selectedWarehouse = item
                binding.sjiWarehouse.setSettingText(
                    selectedWarehouse?.warehouseName)
            }
            show()
        }
    }

    /**
     * Shows the current process's SKUs in a dialog for one field and writes the confirmed values
     * back. Rows are matched by skuId. lowPrice carries the main value and highPrice the aux
     * value. The process total and the summary field are then recomputed from all SKUs.
     */
    private fun showProcessSkuDetail(type: SkuDetailType) {
        if (request!!.processList.isEmpty()) return

        val process = request!!.processList[0] as VerifyWorkOrderProcess
        val skuList = process.skuList ?: return

        val isPrice = type == SkuDetailType.PRICE
        val isUnqualified = type == SkuDetailType.UNQUALIFIED_QUANTITY

        // For the PRICE type only one value is given per row. The quantity types pass the main and
        // aux values as a pair.
        val priceRangeList = skuList.map {
            when (type) {
                SkuDetailType.PRICE -> PriceRange(it.skuId, it.skuName, it.price)
                SkuDetailType.ACTUAL_QUANTITY -> PriceRange(it.skuId, it.skuName, it.actualQuantity, it.actualAuxiliaryQuantity)
                SkuDetailType.UNQUALIFIED_QUANTITY -> PriceRange(it.skuId, it.skuName, it.unqualifiedQty, it.unqualifiedAuxQty)
            }
        }

        // For the price dialog the aux unit is null and priceScale is used. The quantity dialogs
        // get the aux unit name and qtyScale.
        WorkOrderSkuDetailDialog(
            hostActivity,
            priceRangeList,
            getString(
                when (type) {
                    SkuDetailType.PRICE -> R.string.work_fee_price
                    SkuDetailType.ACTUAL_QUANTITY -> R.string.actual_quantity
                    SkuDetailType.UNQUALIFIED_QUANTITY -> R.string.unqualified_quantity
                }
            ),
            workOrder!!.unitName,
            if (isPrice) null else workOrder!!.auxiliaryUnitName,
            if (isPrice) priceScale else qtyScale,
            true,
            !isPrice,
            isPrice
        ).apply {
            // 将修改后的规格数据写回当前工序并刷新汇总输入框
            setOnConfirm(object : (List<PriceRange>) -> Unit {
                override fun invoke(items: List<PriceRange>) {
                    items.forEach { item ->
                        val sku = skuList.firstOrNull { it.skuId == item.id } ?: return@forEach
                        when (type) {
                            SkuDetailType.PRICE -> sku.price = item.lowPrice
                            SkuDetailType.ACTUAL_QUANTITY -> {
                                sku.actualQuantity = item.lowPrice
                                sku.actualAuxiliaryQuantity = item.highPrice
                            }
                            SkuDetailType.UNQUALIFIED_QUANTITY -> {
                                sku.unqualifiedQty = item.lowPrice
                                sku.unqualifiedAuxQty = item.highPrice
                            }
                        }
                    }
                    if (type == SkuDetailType.PRICE) {
                        // The process price becomes the highest SKU price, or 0.0 when the list is
                        // empty. Only the price field is refreshed before returning.
                        process.price = skuList.maxOfOrNull { it.price } ?: 0.0
                        binding.etPrice.setText(NumberFormatUtils.format(process.price, priceScale))
                        return
                    }
                    // Only the totals of the edited type are recomputed. Aux totals are recomputed
                    // only when the order has an aux unit name. For example, SKU unqualified
                    // quantities 1 and 2 give 3.
                    val hasAuxUnit = !workOrder!!.auxiliaryUnitName.isNullOrEmpty()
                    if (isUnqualified) {
                        process.unqualifiedQty = skuList.fold(0.0) { acc, sku ->
                            DoubleUtil.add2(acc, sku.unqualifiedQty)
                        }
                        if (hasAuxUnit) {
                            process.unqualifiedAuxQty = skuList.fold(0.0) { acc, sku ->
                                DoubleUtil.add2(acc, sku.unqualifiedAuxQty)
                            }
                        }
                        binding.etUnqualifiedQty.setText(NumberFormatUtils.format(process.unqualifiedQty, qtyScale))
                    } else {
                        process.actualQuantity = skuList.fold(0.0) { acc, sku ->
                            DoubleUtil.add2(acc, sku.actualQuantity)
                        }
                        if (hasAuxUnit) {
                            process.actualAuxiliaryQuantity = skuList.fold(0.0) { acc, sku ->
                                DoubleUtil.add2(acc, sku.actualAuxiliaryQuantity)
                            }
                        }
                        binding.etQty.setText(NumberFormatUtils.format(process.actualQuantity, qtyScale))
                    }
                }
            })
            show()
        }
    }

    /**
     * Shows the remark text and its images for the given process.
     */
    private fun showRemark(nextProcess: VerifyWorkOrderProcess) {
        binding.tvRemark.text = nextProcess.remark
        //显示备注图片
        showRemarkImages(nextProcess)
    }

    /**
     * remarkImages is a comma-separated string that is split into image entries. The grid is set
     * up once, on the first non-empty list. Later calls replace its data, so an empty list clears
     * the images that were shown.
     */
    private fun showRemarkImages(process: VerifyWorkOrderProcess) {
        val imageList = mutableListOf<String?>()
        if (!TextUtils.isEmpty(process.remarkImages)) {
            imageList.addAll(process.remarkImages!!.split(","))
        }
        if (remarkImageAdapter == null && imageList.isNotEmpty()) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            remarkImageAdapter?.setOnItemClickListener { adapter, view, position ->
                //预览备注图片
                ProductImagePreviewActivity.startWithList(hostActivity, remarkImageAdapter?.data, position)
            }
        }
        remarkImageAdapter?.setNewData(imageList)
    }

    /**
     * Shows the process's report remark and its comma-separated images. The whole section hides
     * when both are empty.
     */
    private fun showFactoryRemark(process: VerifyWorkOrderProcess) {
        binding.tvFactoryRemark.text = if (process.reportRemark != null) process.reportRemark else ""

        val remarkImages = mutableListOf<String?>()
        if (!TextUtils.isEmpty(process.reportRemarkImages)) {
            process.reportRemarkImages?.split(",")?.let {
                remarkImages.addAll(it)
            }
        }
        if (remarkImages.isNotEmpty()) {
            binding.rvFactoryRemarkImage.show()
            if (factoryRemarkImageAdapter == null) {
                binding.rvFactoryRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
                binding.rvFactoryRemarkImage.layoutManager = GridLayoutManager(this, 4)
                factoryRemarkImageAdapter = OrderDetailRemarkImageAdapter()
                binding.rvFactoryRemarkImage.adapter = factoryRemarkImageAdapter
                factoryRemarkImageAdapter?.setOnItemClickListener { adapter, view, position ->
                    //预览备注图片
                    ProductImagePreviewActivity.startWithList(hostActivity, factoryRemarkImageAdapter?.data, position)
                }
            }
            factoryRemarkImageAdapter?.setNewData(remarkImages)
        } else {
            binding.rvFactoryRemarkImage.hide()
        }

        binding.rlFactoryRemark.setVisibleOrGone(!TextUtils.isEmpty(process.reportRemark) || remarkImages.isNotEmpty())
    }

    /**
     * getProcessNameWithCurrentIndex returns the display text and an optional range. When the
     * range is present, that span gets bold, orange and 1.5x size, with range.first and range.last
     * used as the start and end offsets.
     */
    private fun showProcessName(nextProcess: VerifyWorkOrderProcess) {
        val processInfo = workOrder!!.getProcessNameWithCurrentIndex()
        val processName = processInfo.first
        val range = processInfo.second
        binding.tvProcessName.text = processName
        if (range != null) {
            val builder = SpannableString(processName)

            builder.setSpan(
                StyleSpan(Typeface.BOLD), range.first,
                range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.kpOrange)),
                range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                RelativeSizeSpan(1.5f), range.first, range.last,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvProcessName.text = builder
        }
    }

    /**
     * 以上一工序的实际数量作为后续工序的计划数量，其余数量清零
     */
    private fun toNextProcessSku(sku: WorkOrderProcessSku): WorkOrderProcessSku =
        sku.copy(
            processSkuId = 0L,
            plannedQuantity = sku.actualQuantity,
            actualQuantity = 0.0,
            plannedAuxiliaryQuantity = sku.actualAuxiliaryQuantity,
            actualAuxiliaryQuantity = 0.0,
            unqualifiedQty = 0.0,
            unqualifiedAuxQty = 0.0,
            lossQty = 0.0,
            lossAuxQty = 0.0
        )

    /**
     * 合并后续工序的 SKU 数据
     */
    private fun mergeSkuList(prevSkuList: MutableList<WorkOrderProcessSku>?,
                             nextSkuList: MutableList<WorkOrderProcessSku>?): MutableList<WorkOrderProcessSku>? {
        // Without previous SKUs, the next process's list is returned unchanged, as the same list
        // object.
        if (prevSkuList.isNullOrEmpty()) {
            return nextSkuList
        }
        // Without next SKUs, every previous SKU is converted by toNextProcessSku.
        if (nextSkuList.isNullOrEmpty()) {
            return prevSkuList.map {
                toNextProcessSku(it)
            }.toMutableList()
        }
        // Each next-process SKU keeps its own identity and takes its planned values from the
        // matching previous SKU's actual values. Without a match it keeps its own planned values.
        // All counts are zeroed, and unlike toNextProcessSku its processSkuId is kept.
        return nextSkuList.map { remainingSku ->
            val matched = prevSkuList.firstOrNull { it.skuId == remainingSku.skuId }
            remainingSku.copy(
                plannedQuantity = matched?.actualQuantity ?: remainingSku.plannedQuantity,
                actualQuantity = 0.0,
                plannedAuxiliaryQuantity = matched?.actualAuxiliaryQuantity
                    ?: remainingSku.plannedAuxiliaryQuantity,
                actualAuxiliaryQuantity = 0.0,
                unqualifiedQty = 0.0,
                unqualifiedAuxQty = 0.0,
                lossQty = 0.0,
                lossAuxQty = 0.0
            )
        }.toMutableList().apply {
            // Previous SKUs with no counterpart in the next list are appended after it. For
            // example, previous A (actual 5) and B (actual 3) with next A and C (planned 2) give A
            // planned 5, C planned 2, B planned 3.
            prevSkuList.filterNot { prev ->
                nextSkuList.any { it.skuId == prev.skuId }
            }.forEach {
                add(toNextProcessSku(it))
            }
        }
    }

    /**
     * 提交请求
     */
    private fun submitRequest(callByScan: String? = null) {
        // Does nothing until showWorkOrder has built the request.
        if (request == null) return

        // Edits below go into the copy, so a submit blocked by validation leaves request's own
        // processes unchanged. followingProcess, by contrast, is changed and appended as the live
        // object.
        val req = SerializeUtils.deepCopy(request!!)
        val priceValue = NumberParser.parseDouble(binding.etPrice.text.toString())
        val qty = NumberParser.parseDouble(binding.etQty.text.toString())
        // A parsed quantity of 0 stops the submit with a prompt before anything else is checked.
        if (qty == 0.0) {
            showToastRes(R.string.please_input_qty)
            return
        }
        val unqualifiedQty = NumberParser.parseDouble(binding.etUnqualifiedQty.text.toString())
        var auxiliaryUnitQuantity: Double? = null
        var skuList: MutableList<WorkOrderProcessSku>? = null
        if (req.processList.isNotEmpty()) {
            //设置当前工序完工数量和完工工钱
            val nowProcess = req.processList[0] as VerifyWorkOrderProcess
            nowProcess.price = priceValue
            nowProcess.actualQuantity = qty
            nowProcess.unqualifiedQty = unqualifiedQty
            // With an aux unit, the aux actual comes from the typed field when there are no SKUs,
            // or from SKU sums when there are. That value then becomes the planned aux quantity of
            // the next processes.
            if (!TextUtils.isEmpty(workOrder!!.auxiliaryUnitName)) {
                if (nowProcess.skuList.isNullOrEmpty()) {
                    nowProcess.actualAuxiliaryQuantity = NumberParser.parseDouble(binding.etActualAuxiliaryQty.text.toString())
                } else {
                    nowProcess.unqualifiedAuxQty = nowProcess.skuList!!.fold(0.0) { acc, sku ->
                        DoubleUtil.add2(acc, sku.unqualifiedAuxQty)
                    }
                    nowProcess.actualAuxiliaryQuantity = nowProcess.skuList!!.fold(0.0) { acc, sku ->
                        DoubleUtil.add2(acc, sku.actualAuxiliaryQuantity)
                    }
                }
                //完工辅算数量
                auxiliaryUnitQuantity = nowProcess.actualAuxiliaryQuantity
            }
            if (hasSecondaryUnit) {
                nowProcess.secondaryUnitQuantity = NumberParser.parseDouble(binding.etAuxQty.text.toString())
            }
            // The current process's SKUs are kept so that mergeSkuList can seed the next
            // processes' planned SKU quantities from them.
            if (!nowProcess.skuList.isNullOrEmpty()) {
                skuList = nowProcess.skuList!!
            }
        }
        req.autoCheckNext = binding.cbAutoCheckNext.isChecked
        if (req.processList.size > 1) {
            val inputProcess = req.processList[1] as VerifyWorkOrderProcess
            //验收要求选择工厂
            if (inputProcess.supplierId == 0L && !req.autoCheckNext) {
                showToastMessage(String.format(getString(R.string.please_choose_format), binding.sjiFactoryNext.title))
                showSupplierPicker()
                decimalInputHelper?.hideKeyboard()
                return
            }
            // The next process is planned at the typed quantity and its actual values are reset.
            inputProcess.plannedQuantity = qty
            inputProcess.plannedAuxiliaryQuantity = auxiliaryUnitQuantity
            inputProcess.actualQuantity = 0.0
            inputProcess.actualAuxiliaryQuantity = null
            inputProcess.skuList = mergeSkuList(skuList, inputProcess.skuList)
        }
        // With auto-check ticked and a following process present, that process must also have a
        // factory. It is then prepared like the next one and appended as the third entry.
        if (req.autoCheckNext) {
            if (followingProcess != null) {
                //验收要求选择工厂
                if (followingProcess!!.supplierId == 0L) {
                    showToastMessage(String.format(getString(R.string.please_choose_format), binding.sjiFactoryNext.title))
                    showSupplierPicker()
                    decimalInputHelper?.hideKeyboard()
                    return
                }
                val secondProcess = followingProcess!!
                secondProcess.plannedQuantity = qty
                secondProcess.plannedAuxiliaryQuantity = auxiliaryUnitQuantity
                secondProcess.actualQuantity = 0.0
                secondProcess.actualAuxiliaryQuantity = null
                secondProcess.skuList = mergeSkuList(skuList, secondProcess.skuList)
                req.processList.add(secondProcess)
            }
        }
        if (workOrder!!.originOrderType != 1) {
            // A warehouse is required only when the row is visible. A hidden row lets the submit
            // go through with a null warehouseId.
            if (selectedWarehouse == null && binding.sjiWarehouse.visibility == View.VISIBLE) {
                showToastRes(R.string.please_choose_in_stock_warehouse)
                return
            }
            req.warehouseId = selectedWarehouse?.warehouseId
        }
        // The optional scan code travels with the request to the presenter.
        presenter.submitVerification(req!!, callByScan)

        //添加近期备注
        if (req.processList.isNotEmpty()) {
            val process = req.processList[0] as VerifyWorkOrderProcess
            if (!process.remark.isNullOrEmpty()) {
                DataManager.getInstance().addRecentItem("local.work_order.process.remark", process.remark, false)
            }
        }

        //记住入库仓库
        selectedWarehouse?.run {
            // Saved under the key that refreshWarehouseSection reads, so the next order preselects
            // this warehouse.
            DataManager.getInstance().saveObject(
                "local.work_order.in.stock.warehouse",
                this, false)
        }
    }

    companion object {

        /**
         * Returns false, leaving the URL unhandled, when it is null, is not a work-order report
         * link, or the corp lacks the minor work order setting. The query is taken from the part
         * of the URL fragment after its first '?'. For example, the fragment
         * /work-order/report?corpId=7&version=2&workOrderId=99 yields those three parameters.
         */
        fun handleDeepLink(activity: Activity, url: String?): Boolean {
            if (url == null ||
                !url.contains("/work-order/report?") ||
                !CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
                return false
            }

            val deepLinkFragment = Uri.parse(url).fragment.orEmpty()
            val deepLinkQuery = Uri.parse(
                "?" + deepLinkFragment.split("?", limit = 2).getOrElse(1) { "" }
            )

            return openIfPermitted(
                activity = activity,
                corpId = deepLinkQuery.getQueryParameter("corpId"),
                version = deepLinkQuery.getQueryParameter("version"),
                workOrderId = deepLinkQuery.getQueryParameter("workOrderId")
            )
        }

        /**
         * Returns true when the request was dealt with, whether by opening the screen or by
         * refusing with a toast, and false only when the order id or version is empty. On every
         * true path a calling QRCodeActivity is finished.
         */
        fun openIfPermitted(
            activity: Activity,
            corpId: String?,
            version: String?,
            workOrderId: String?
        ): Boolean {
            if (!AuthorityUtils.isOwnerRole() && !AuthorityUtils.hasOtherCommon32()) {
                ToastUtil.showShortToast(R.string.no_permissions)
                if (activity is QRCodeActivity) activity.finish()
                return true
            }

            // The corp id from the link must equal the logged-in session's corp id.
            if (NumberParser.parseLong(corpId) != SessionManager.getInstance().session.corpId) {
                ToastUtil.showShortToast(R.string.not_own_work_orders)
                if (activity is QRCodeActivity) activity.finish()
                return true
            }

            if (TextUtils.isEmpty(workOrderId) || TextUtils.isEmpty(version)) {
                return false
            }

            launch(
                activity = activity,
                version = version!!.toInt(),
                workOrderId = workOrderId!!.toLong()
            )

            if (activity is QRCodeActivity) activity.finish()
            return true
        }

        /**
         * Writes the "version" and "order_id" extras that the lazy properties read.
         */
        fun launch(activity: Activity, version: Int, workOrderId: Long) {
            activity.startActivity(
                Intent(activity, WorkOrderVerifyActivity::class.java)
                    .putExtra("version", version)
                    .putExtra("order_id", workOrderId)
            )
        }
    }
}
