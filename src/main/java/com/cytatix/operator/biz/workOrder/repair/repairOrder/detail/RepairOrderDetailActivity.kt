/*
 * Shows one repair order's details and lets the user act on it. initData reads the order id from
 * the intent. initViews builds the product list and the action items, then asks the presenter for
 * loadDetail and finishOrder. The presenter answers through showOrder, which fills the header
 * fields and picks the actions, and through showProducts, which fills the list. User actions
 * either call a presenter method or open another screen, and most returns trigger another
 * loadDetail. The cached repairOrder is shared by every handler, which does nothing until the
 * first showOrder has set it.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem
import com.cytatix.operator.biz.workOrder.WorkOrderActivity
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderPrintUtils
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.RepairOrderLogActivity
import com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityRepairOrderDetailBinding
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.MaterialOrderWorkOrderDialog
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.hide
import app.core.view.show
import app.core.view.setVisibleOrGone
import javax.inject.Inject

/**
 * Implements RepairOrderDetailView so the injected presenter can drive the screen through
 * callbacks such as showOrder, showProducts, refreshView and finishView.
 */
@AndroidEntryPoint
class RepairOrderDetailActivity : Hilt_RepairOrderDetailActivity<ActivityRepairOrderDetailBinding, RepairOrderDetailActions>(), RepairOrderDetailView {

    @Inject lateinit var repairOrderDetailPresenter: RepairOrderDetailPresenter

    /**
     * Zero means no order. initData leaves the screen on zero, and the log button ignores clicks
     * while the id is zero.
     */
    private var repairOrderId: Long = 0
    /**
     * Last entity passed to showOrder. It stays null until the first detail load finishes, so the
     * dialogs and actions that read it return early before then.
     */
    private var repairOrder: RepairOrderEntity? = null
    private lateinit var productAdapter: RepairOrderDetailAdapter
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null

    /**
     * Action items are created in initOptions, which initViews calls before any load starts, so
     * showOrder never sees them uninitialized.
     */
    private lateinit var editView: TransferPopMenuItem
    private lateinit var printView: TransferPopMenuItem
    private lateinit var cloudPrintView: TransferPopMenuItem
    private lateinit var invalidView: TransferPopMenuItem
    private lateinit var copyView: TransferPopMenuItem
    private lateinit var statusView: TransferPopMenuItem
    private lateinit var receiveView: TransferPopMenuItem
    private lateinit var moreView: TransferPopMenuItem
    private var moreMenu: TransferItemPopMenu? = null
    /**
     * The same list instance is given to productAdapter, so showProducts clears and refills it in
     * place rather than replacing it.
     */
    private val products = mutableListOf<ProductExtend>()
    /**
     * Fixed display order of the actions: receive, cloud print, local print, edit, copy, status,
     * cancel. bindOptions follows this order, not the order in which showOrder adds items.
     */
    private val optionViews = mutableListOf<TransferPopMenuItem>()

    companion object {
        // Started for result with request code 0, so the fragment's onActivityResult sees the
        // RESULT_OK that refreshView sets.
        fun start(fragment: Fragment, repairOrderId: Long) {
            val intent = Intent(fragment.requireActivity(), RepairOrderDetailActivity::class.java)
            intent.putExtra("repairOrderId", repairOrderId)
            fragment.startActivityForResult(intent, 0)
        }
    }

    override fun createPresenter() = repairOrderDetailPresenter

    override fun createBinding() = ActivityRepairOrderDetailBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra reads as 0, which the check below treats as no order.
        repairOrderId = intent.getLongExtra("repairOrderId", 0L)
        if (repairOrderId == 0L) {
            onBackPressed()
        }
    }

    override fun initViews() {
        productAdapter = RepairOrderDetailAdapter(R.layout.adapter_repair_order_detail_item, products, screenHeight, screenWidth)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RepairOrderDetailActivity)
            addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true))
            adapter = productAdapter
        }
        initOptions()
        // Initial load pairs loadDetail with finishOrder(id, true). Returning from the receive
        // screen and from the log page repeats the same pair.
        presenter.loadDetail(repairOrderId)
        presenter.finishOrder(repairOrderId, true)
    }

    override fun afterInit() {
        binding.simpleActionBar.setRightOnClickListener {
            if (repairOrderId != 0L) {
                val intent = Intent(this, RepairOrderLogActivity::class.java)
                intent.putExtra("repairOrderId", repairOrderId)
                startActivityForResult(intent, 8603)
            }
        }
        binding.settingJumpRelatedOrderDetail.setOnClickListener { showRelatedWorkOrders() }
        // Pull-to-refresh calls only finishOrder, with false. The spinner stops in showProducts or
        // hideProgress.
        binding.ptrLayout.setOnRefreshListener { _ -> presenter.finishOrder(repairOrderId, false) }
        productAdapter.setOnItemClickListener { _, _, position ->
            val product = products.getOrNull(position) ?: return@setOnItemClickListener
            // Only products with SKU variants open the spec detail screen. Clicks on other rows do
            // nothing.
            if (RepairOrderFormatter.hasSkuVariants(product.repairProduct, product.product)) {
                RepairOrderSpecDetailActivity.start(this, product)
            }
        }
        binding.ivRemark.setOnClickListener { openRemark() }
        binding.ivLossHint.setOnClickListener { showLossHint() }
    }

    /**
     * Opens the receive screen for the given id. On return, whatever the result code, it reloads
     * both detail and products with that id rather than repairOrderId.
     */
    override fun showOrderId(orderId: Long) {
        ActivityLauncher.forFragmentActivity(this).launch(Intent(this, RepairReceiveActivity::class.java).apply {
            putExtra("repairOrderId", orderId)
        }) { _, _ ->
            presenter.loadDetail(orderId)
            presenter.finishOrder(orderId, true)
        }
    }

    override fun showOrder(repairOrder: RepairOrderEntity) {
        this.repairOrder = repairOrder
        // The related work order row is shown only when woOrderList has entries, which matches the
        // empty check in showRelatedWorkOrders.
        binding.llRelatedOrderDetail.setVisibleOrGone(!repairOrder.woOrderList.isNullOrEmpty())
        bindOrderInfo()
        val isCancelled = RepairOrderFormatter.isCancelled(repairOrder)
        val options = mutableListOf<TransferPopMenuItem>()
        // A cancelled order gets no actions and its option bar is hidden. For example, an order
        // that is not cancelled, can be received, is pending delivery, has next statuses, and is
        // viewed by a user with edit and cancel rights gets all seven actions.
        if (!isCancelled) {
            options.add(cloudPrintView)
            options.add(printView)
            if (repairOrder.isCanReceive) {
                options.add(receiveView)
            }
            if (RepairOrderFormatter.isPendingDelivery(repairOrder) && AuthorityUtils.canEditRepairOrder()) {
                options.add(editView)
            }
            options.add(copyView)
            if (AuthorityUtils.canEditRepairOrder() && RepairOrderFormatter.getNextStatuses(repairOrder).isNotEmpty()) {
                options.add(statusView)
            }
            if (AuthorityUtils.canCancelRepairOrder()) {
                options.add(invalidView)
            }
        }
        binding.llOption.visibility = if (isCancelled) View.GONE else View.VISIBLE
        bindOptions(options)
    }

    override fun showProducts(productList: List<ProductExtend>, hasMore: Boolean) {
        // When hasMore is false, the refresh layout is marked as having no more data to load.
        binding.ptrLayout.finishRefresh().finishLoadMore(0, true, !hasMore)
        products.clear()
        products.addAll(productList)
        productAdapter.notifyDataSetChanged()
    }

    private fun bindOrderInfo() {
        val order = repairOrder ?: return
        binding.tvSupplier.text = order.getSupplierNameStr(getString(R.string.dot2))
        binding.tvCustomer.text = if (TextUtils.isEmpty(order.customerName)) getString(R.string.empty_placeholder) else order.customerName
        binding.tvStaff.text = order.staffName ?: ""
        // The total quantity is always shown. The auxiliary total is appended in parentheses only
        // when it is non-zero, so a total of 10 with an auxiliary total of 2 reads as the
        // formatted "10(2)".
        binding.tvNum.text = buildString {
            append(NumberFormatUtils.formatNumber(order.totalQty, screenHeight))
            if (order.totalAuxQty != 0.0) {
                append("(")
                append(NumberFormatUtils.formatNumber(order.totalAuxQty, screenHeight))
                append(")")
            }
        }
        // Each amount row is hidden when its value is exactly 0.0. See bindAmount.
        bindAmount(binding.llTotalAmount, binding.tvTotalAmount, order.totalAmount)
        bindAmount(binding.llFactTotalAmount, binding.tvFactTotalAmount, order.factTotalAmount)
        binding.tvQualifiedQty.text = RepairOrderFormatter.formatAmountPair(order.totalQualifiedQty, order.totalQualifiedAuxQty, screenHeight)
        binding.tvUnqualifiedQty.text = RepairOrderFormatter.formatAmountPair(order.totalUnqualifiedQty, order.totalUnqualifiedAuxQty, screenHeight)
        binding.tvLossQty.text = RepairOrderFormatter.formatAmountPair(order.totalLossQty, order.totalLossAuxQty, screenHeight)
        binding.tvOrderNum.text = order.orderNo
        binding.tvTime.text = DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm")
        binding.tvStatus.text = RepairOrderFormatter.getStatusText(this, order.status)
        updateStatusIcon(order.status)
        bindStatusArrow(order)
        binding.tvOrderType.text = RepairOrderFormatter.getOrderTypeName(this, order.orderType)
        binding.tvProcess.text = order.processName
        // The print count fills the placeholder in the n_times string.
        binding.tvPrintNumber.text = String.format(getString(R.string.n_times), order.printCount)
        binding.tvExpectedDate.text = formatDate(order.expectedCompletionTime)
        binding.tvSupplierDate.text = formatDate(order.supplierCompletionTime)
        bindDateArrows(order)
        binding.tvRemark.text = order.remark
        // The remark edit icon appears only for users who can edit. openRemark repeats this check.
        binding.ivRemark.setVisibleOrGone(AuthorityUtils.canEditRepairOrder())
        refreshRemarkImages()
    }

    private fun bindStatusArrow(order: RepairOrderEntity) {
        val nextStatuses = RepairOrderFormatter.getNextStatuses(order)
        // The status row is clickable only for users who can edit and only when at least one next
        // status exists. Otherwise its listener is set to null and the row disabled, so a rebind
        // after a status change removes a stale listener.
        val canEdit = AuthorityUtils.canEditRepairOrder() && nextStatuses.isNotEmpty()
        binding.ivStatusArrow.setVisibleOrGone(canEdit)
        binding.llStatus.isEnabled = canEdit
        binding.llStatus.setOnClickListener(if (canEdit) View.OnClickListener { showStatusDialog() } else null)
    }

    private fun bindDateArrows(order: RepairOrderEntity) {
        // Both date rows are editable only for users who can edit, and only while the order is
        // neither cancelled nor completed.
        val allowEdit = AuthorityUtils.canEditRepairOrder() && !RepairOrderFormatter.isCancelled(order) &&
            !RepairOrderFormatter.isCompleted(order)
        binding.ivExpectedDateArrow.setVisibleOrGone(allowEdit)
        binding.llExpectedDate.isEnabled = allowEdit
        binding.llExpectedDate.setOnClickListener(if (allowEdit) View.OnClickListener { showDatePicker(true) } else null)
        binding.ivSupplierDateArrow.setVisibleOrGone(allowEdit)
        binding.llSupplierDate.isEnabled = allowEdit
        binding.llSupplierDate.setOnClickListener(if (allowEdit) View.OnClickListener { showDatePicker(false) } else null)
    }

    private fun showDatePicker(expectedDate: Boolean) {
        val order = repairOrder ?: return
        val currentDate = if (expectedDate) {
            order.expectedCompletionTime
        } else {
            order.supplierCompletionTime
        }.takeIf { it != 0L } ?: System.currentTimeMillis()
        SingleDateChooseDialog.newBuilder(hostActivity)
            .setTitle3(getString(if (expectedDate) R.string.repair_edit_expected_date_title else R.string.repair_edit_reply_date_title))
            .setSelectedDate(currentDate)
            .setInitialDate(DateUtils.endOfTwoYearsAhead())
            .setDateType(1)
            .setListener { date ->
                if (expectedDate) {
                    // Only the chosen date changes. The other date is passed through unchanged,
                    // because changeStatus takes both dates.
                    presenter.changeStatus(order, date, order.supplierCompletionTime)
                } else {
                    presenter.changeStatus(order, order.expectedCompletionTime, date)
                }
            }
            .setCancelable(false)
            .build()
            .show()
    }

    private fun showStatusDialog() {
        val order = repairOrder ?: return
        val statuses = RepairOrderFormatter.getNextStatuses(order)
        // Returns early when no next status exists, since the status action can be reached from
        // the option bar as well as from the status row.
        if (statuses.isEmpty()) return
        val lists = statuses.map { CommonListSelect(it, RepairOrderFormatter.getStatusText(this, it)) }
        val dialog = BottomListDialog(this, lists, getString(R.string.change_status), R.style.BottomDialog)
        // select.type carries the status int that was given as the first argument to
        // CommonListSelect.
        dialog.setOnItemSelectListener { _, select -> showUpdateStatusDialog(select.type) }
        dialog.show()
    }

    private fun showUpdateStatusDialog(status: Int) {
        val order = repairOrder ?: return
        val message = String.format(getString(R.string.sure_update_repair_status), RepairOrderFormatter.getStatusText(this, status))
        ChooseDialog.builder(this)
            .setTitle2(message)
            .setRightListener { presenter.deleteOrder(order, status) }
            .buildAndShow()
    }

    private fun updateStatusIcon(status: Int) {
        // Only statuses 4 and 5 have an icon. Any other status hides the icon view.
        val icon = when (status) {
            4 -> R.mipmap.ic_complete1
            5 -> R.mipmap.ic_cancelled
            else -> 0
        }
        if (icon == 0) {
            binding.ivStatus.hide()
        } else {
            binding.ivStatus.setImageResource(icon)
            binding.ivStatus.show()
        }
    }

    private fun refreshRemarkImages() {
        val images = arrayListOf<String>()
        // remarkImages is a comma-separated string. Empty segments are dropped, so "a,,b" yields
        // two images, and a null or empty value hides the grid.
        repairOrder?.remarkImages.takeIf { it.isNullOrEmpty().not() }?.split(",")?.forEach {
            if (it.isNotEmpty()) images.add(it)
        }
        if (images.isEmpty()) {
            binding.rvRemarkImage.hide()
            return
        }
        binding.rvRemarkImage.show()
        // The decoration, layout manager and adapter are set up once. Adding the decoration on
        // each refresh would stack the spacing.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    ProductImagePreviewActivity.startWithList(hostActivity, remarkImageAdapter?.data, position)
                }
            }
            binding.rvRemarkImage.adapter = remarkImageAdapter
        }
        remarkImageAdapter?.setNewData(images)
    }

    private fun initOptions() {
        editView = TransferPopMenuItem.create(getString(R.string.edit)) { editOrder() }.setIconRes(R.mipmap.ic_edit_28)
        printView = TransferPopMenuItem.create(getString(R.string.local_print)) { printOrder(false) }.setIconRes(R.mipmap.print)
        cloudPrintView = TransferPopMenuItem.create(getString(R.string.cloud_print)) { printOrder(true) }.setIconRes(R.mipmap.ic_cloud_print)
        invalidView = TransferPopMenuItem.create(getString(R.string.cancel)) { showObsoleteDialog() }.setIconRes(R.mipmap.discard_28)
        copyView = TransferPopMenuItem.create(getString(R.string.copy_order)) { copyOrder() }.setIconRes(R.mipmap.quickly_copy_order_28)
        statusView = TransferPopMenuItem.create(getString(R.string.change_status)) { showStatusDialog() }.setIconRes(R.mipmap.ic_sync)
        receiveView = TransferPopMenuItem.create(getString(R.string.repair_receive)) { receiveOrder() }.setIconRes(R.mipmap.ic_supplier)
        // The More item only opens the popup built in bindOptions. It is not in optionViews, so
        // bindOptions adds it itself.
        moreView = TransferPopMenuItem.create(getString(R.string.more)) { moreMenu?.show() }

        optionViews.add(receiveView)
        optionViews.add(cloudPrintView)
        optionViews.add(printView)
        optionViews.add(editView)
        optionViews.add(copyView)
        optionViews.add(statusView)
        optionViews.add(invalidView)
    }

    private fun bindOptions(options: List<TransferPopMenuItem>) {
        // Keeps the optionViews order and includes an item only if showOrder offered that same
        // instance and the item's isVisible is true.
        val validOptions = Stream.of(optionViews).filter { option -> Stream.of(options).anyMatch { it == option } && option.isVisible }.toList()
        val more = mutableListOf<TransferPopMenuItem>()
        val visible = mutableListOf<TransferPopMenuItem>()
        // With more than four actions, More takes index 3. With six valid actions, the list
        // becomes seven items: the bar shows three actions plus More, and the last three go to the
        // popup. With exactly four actions, no More item is added and all four are shown.
        if (validOptions.size > 4) validOptions.add(3, moreView)
        binding.llOption.removeAllViews()
        validOptions.forEach { option ->
            if (visible.size < 4) {
                // The first item placed uses the orange layout and the rest use the normal one.
                option.addToAt(binding.llOption, 0, if (visible.isEmpty()) R.layout.text_view_order_detail_option_orange else R.layout.text_view_order_detail_option_normal)
                visible.add(option)
            } else {
                more.add(option)
            }
        }
        // moreMenu stays null when nothing overflows, so the More click does nothing then.
        moreMenu = if (more.isNotEmpty()) TransferItemPopMenu(this, more) else null
    }

    private fun showLossHint() {
        ChooseDialog.builder(this)
            .setTitle2(getString(R.string.repair_loss_qty_hint))
            .setLeftHidden()
            .setRightText(getString(R.string.iknow))
            .buildAndShow()
    }

    private fun showRelatedWorkOrders() {
        val order = repairOrder ?: return
        // Related orders are converted into the WoOrder type that MaterialOrderWorkOrderDialog
        // takes. Choosing one opens that work order's detail screen.
        val relatedOrders = order.woOrderList.map { woOrder ->
            AuxiliaryMaterialOrderProduct.WoOrder().apply {
                orderId = woOrder.orderId
                orderNo = woOrder.orderNo
            }
        }
        if (relatedOrders.isEmpty()) {
            showToastRes(R.string.no_data)
            return
        }
        MaterialOrderWorkOrderDialog(this, relatedOrders) { orderId ->
            WorkOrderDetailActivity.start(hostActivity, orderId)
        }.showDialog()
    }

    private fun editOrder() {
        val order = repairOrder ?: return
        presenter.editOrder(order, 0)
    }

    private fun printOrder(printTicket: Boolean) {
        // true selects cloud printing and false local printing. The completion callback is empty.
        RepairOrderPrintUtils.selectTemplateAndPrint(hostActivity, repairOrderId, printTicket) {}
    }

    private fun copyOrder() {
        val order = repairOrder ?: return
        // Copying goes through presenter.startRepair with the current order and 0.
        presenter.startRepair(order, 0)
    }

    private fun showObsoleteDialog() {
        val order = repairOrder ?: return
        ChooseDialog.builder(this)
            .setTitleRes(R.string.sure_obsolete_repair_order)
            .setRightListener { presenter.printOrder(order) }
            .buildAndShow()
    }

    private fun receiveOrder() {
        val order = repairOrder ?: return
        // Checks isCanReceive again before the presenter call and shows a no_data toast when
        // receiving is not allowed.
        if (!order.isCanReceive) {
            showToastRes(R.string.no_data)
            return
        }
        presenter.startReceive(order, 0)
    }

    private fun openRemark() {
        val order = repairOrder ?: return
        if (!AuthorityUtils.canEditRepairOrder()) return
        // The remark screen gets the current remark text and images. On return only the detail is
        // reloaded, not the products.
        ActivityLauncher.forFragmentActivity(this).launch(Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("add_remark_type", 85)
            putExtra("order_id", repairOrderId)
            putExtra("productRemark", order.remark)
            putExtra("remark_image", order.remarkImages)
            putExtra("max_input_length", 500)
        }) { _, _ ->
            presenter.loadDetail(repairOrderId)
        }
    }

    /**
     * The presenter supplies onConfirm, which runs only when the right button is pressed.
     */
    override fun showConfirmDialog(onConfirm: () -> Unit) {
        ChooseDialog.builder(this)
            .setTitleRes(R.string.repair_cart_has_product_clear_hint)
            .setRightListener { onConfirm.invoke() }
            .buildAndShow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // returning from the operation log page
        if (requestCode == 8603) {
            presenter.loadDetail(repairOrderId)
            presenter.finishOrder(repairOrderId, true)
        }
    }

    /**
     * Sets RESULT_OK for the opener, leaves this screen, then brings up the work order screen.
     */
    override fun refreshView() {
        setResult(Activity.RESULT_OK)
        onBackPressed()
        backToWorkOrder()
    }

    /**
     * Reloads the detail only. Products are not requested again here.
     */
    override fun finishView() {
        presenter.loadDetail(repairOrderId)
    }

    override fun hideProgress() {
        binding.ptrLayout.finishRefresh()
    }

    private fun formatDate(time: Long): String {
        // A time of 0 shows the empty placeholder instead of a formatted date.
        return if (time == 0L) getString(R.string.empty_placeholder) else DateUtils.formatTime(time, "yyyy-MM-dd")
    }

    private fun bindAmount(container: View, amountView: TextView, amount: Double) {
        if (amount == 0.0) {
            container.hide()
        } else {
            container.show()
            amountView.text = NumberFormatUtils.formatNumber(amount, screenWidth)
        }
    }

    private fun backToWorkOrder() {
        // Reuses a WorkOrderActivity already known to KpActivityManager and switches it to the
        // rework tab. Otherwise it starts a new one.
        val activity = KpActivityManager.getInstance().findActivity(WorkOrderActivity::class.java)
        if (activity is WorkOrderActivity) {
            activity.selectReworkTab()
        } else {
            startActivity(Intent(this, WorkOrderActivity::class.java))
        }
    }
}
