/*
 * Drives a checkout screen that turns the stored repair cart into a submitted repair or process
 * order. The presenter loads the cart and the staff list. showRepairCart and showStaffList then
 * fill shared fields (process, supplier, order type, handler, customer, work orders, dates,
 * remark) and build bottom-sheet pickers from them. Picking a process clears the supplier and asks
 * the presenter for that process's suppliers, which come back through showSupplierList. submit
 * checks the required fields and passes everything to the presenter, and showOrderId prints with
 * the chosen modes before leaving through hideLoading.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.CustomerListActivity
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderPrintUtils
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityRepairOrderCheckOutBinding
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.decoration.HorizontalSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.hide
import app.core.view.show
import javax.inject.Inject

@AndroidEntryPoint
class RepairOrderCheckOutActivity : Hilt_RepairOrderCheckOutActivity<ActivityRepairOrderCheckOutBinding,
        RepairOrderWorkOrderSelectPresenter>(), RepairOrderCheckOutView, View.OnClickListener {

    /**
     * Injected by Hilt; createPresenter hands this instance to the base class.
     */
    @Inject
    lateinit var repairOrderCheckOutPresenter: RepairOrderWorkOrderSelectPresenter

    companion object {
        /**
         * Starts with no extras; everything the screen shows is loaded by the presenter from
         * initViews.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RepairOrderCheckOutActivity::class.java))
        }

    }

    /**
     * The two order types, keyed 0 and 1. selectOrderType changes their selected flags in place so
     * orderTypeDialog can redraw them. The list is lazy because getString needs the activity's
     * resources.
     */
    private val orderTypeOptions by lazy {
        listOf(
            CommonListSelect(0, getString(R.string.repair_order), true),
            CommonListSelect(1, getString(R.string.process_order))
        )
    }

    private var orderTypeDialog: BottomListDialog<CommonListSelect>? = null
    private var handlerDialog: BottomListDialog<Staff>? = null
    private var processDialog: BottomListDialog<ProdProcess>? = null
    private var supplierDialog: BottomListDialog<SupplierItem>? = null
    /**
     * Process id that the cached supplierDialog was built for, with 0 meaning none is cached.
     * showSupplierDialog reuses the dialog only while this matches the current process.
     */
    private var supplierDialogProcessId: Long = 0
    /**
     * True while the supplier came from the saved cart rather than from a picker; it stops
     * showSupplierList and updateProcess from replacing that supplier with an entry from the
     * loaded list.
     */
    private var supplierFromCart: Boolean = false
    private var customerInfo: Customer.CustomerInfo? = null
    private var handler: Staff? = null
    /**
     * Set when an edit cart supplies its own handler, so setupHandlerDialog keeps that handler
     * even if it is not in the staff list.
     */
    private var handlerPreset: Boolean = false
    /**
     * Only ever null or a non-empty list, because showStaffList returns before storing an empty
     * one.
     */
    private var staffList: List<Staff>? = null
    /**
     * Cleared and refilled in place, so the same list object goes to the work-order picker and to
     * submitCart.
     */
    private val woOrders = ArrayList<RepairCartEntity.WoOrder>()
    private var orderType: CommonListSelect? = null
    private var supplier: Supplier? = null
    private var process: ProdProcess? = null

    private var expectedDateDialog: SingleDateChooseDialog? = null
    private var supplierDateDialog: SingleDateChooseDialog? = null
    /**
     * Epoch millis, with 0 meaning unset; formatDate shows 0 as blank, and createDateDialog opens
     * on today instead.
     */
    private var expectedTime: Long = 0
    private var supplierTime: Long = 0
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    /**
     * Comma-separated image paths; refreshRemarkImages splits this string for display.
     */
    private var remarkImages: String? = null

    /**
     * The order-type dialog is built before the cart is requested, so a later selectOrderType from
     * the cart can notify an existing dialog.
     */
    override fun initViews() {
        setupOrderTypeDialog()
        presenter.loadCart()
        presenter.loadStaffs()
    }

    /**
     * Restores both print checkboxes from stored per-user values, parsed as booleans; the
     * listeners in afterInit write each change back under the same keys.
     */
    override fun initData() {
        binding.cbPrint.isChecked = java.lang.Boolean.parseBoolean(
            DataManager.getInstance().loadUserValue("local.repair.order.checkout.print", false)
        )
        binding.cbCloudPrint.isChecked = java.lang.Boolean.parseBoolean(
            DataManager.getInstance().loadUserValue("local.repair.order.checkout.cloud.print", false)
        )
    }

    override fun afterInit() {
        setClickListeners(this, binding.sjProcess, binding.sjSupplier, binding.sjCustomer, binding.sjOrderType,
            binding.sjWoOrder, binding.sjHandler, binding.sjExpectedDate, binding.sjSupplierDate,
            binding.tvPrint, binding.tvCloudPrint, binding.tvRemark, binding.ivRemark, binding.tvComplete, binding.cbPrint, binding.cbCloudPrint)

        binding.cbPrint.setOnCheckedChangeListener { buttonView, isChecked ->
            DataManager.getInstance().saveObject("local.repair.order.checkout.print", isChecked, false)
        }
        binding.cbCloudPrint.setOnCheckedChangeListener { buttonView, isChecked ->
            DataManager.getInstance().saveObject("local.repair.order.checkout.cloud.print", isChecked, false)
        }

        // The action bar's right button asks for confirmation before anything is saved.
        binding.actionBar.setRightOnClickListener { v -> confirmReset() }
    }

    /**
     * Edit carts keep their own handler and leave the supplier untouched when the cart has none;
     * new carts reset the supplier and use the logged-in staff. The remark text is replaced only
     * when the cart has one, while images and both dates always come from the cart.
     */
    override fun showRepairCart(repairCart: RepairCartEntity) {
        if (repairCart.isEdit) {
            fillFromEditCart(repairCart)
        } else {
            fillFromCart(repairCart)
        }
        if (!TextUtils.isEmpty(repairCart.remark)) {
            binding.tvRemark.setText(repairCart.remark)
        }
        remarkImages = repairCart.remarkImages
        refreshRemarkImages()
        expectedTime = repairCart.expectedCompletionTime
        supplierTime = repairCart.supplierCompletionTime
        refreshDateViews()
    }

    /**
     * Prints only for a positive order id with at least one print box ticked; in every other case
     * it goes straight to hideLoading.
     */
    override fun showOrderId(orderId: Long) {
        showToastRes(R.string.save_succeed)
        val printNormal = binding.cbPrint.isChecked
        val printCloud = binding.cbCloudPrint.isChecked
        if (orderId > 0 && (printNormal || printCloud)) {
            printWithTemplate(orderId, printNormal, printCloud)
        } else {
            hideLoading()
        }
    }

    private fun printWithTemplate(orderId: Long, printNormal: Boolean, printCloud: Boolean) {
        // Print modes are false for the normal printer and true for cloud printing; ticking both
        // boxes gives [false, true].
        val printModes = ArrayList<Boolean>()
        if (printNormal) {
            printModes.add(false)
        }
        if (printCloud) {
            printModes.add(true)
        }
        if (printModes.isEmpty()) {
            hideLoading()
            return
        }
        // Each mode returned by selectTemplate gets its own startPrint call. The success callback
        // and the second callback both end in hideLoading.
        RepairOrderPrintUtils.selectTemplate(mActivity, printModes, { modes ->
            for (mode in modes) {
                RepairOrderPrintUtils.startPrint(mActivity, orderId, mode)
            }
            hideLoading()
        }, { hideLoading() })
    }

    /**
     * Replies for a process other than the current one are ignored, so a late reply for a process
     * the user has since left cannot overwrite the supplier. An empty reply drops the cached
     * dialog and shows a no-data toast only when the user asked to open it.
     */
    override fun showSupplierList(processId: Long, suppliers: List<Supplier>?, showDialog: Boolean) {
        val currentProcess = process ?: return
        if (currentProcess.processId != processId) {
            return
        }
        if (suppliers.isNullOrEmpty()) {
            supplierDialog = null
            supplierDialogProcessId = 0L
            if (showDialog) {
                ToastUtil.showShortToast(R.string.no_data)
            }
            return
        }
        val companySuffix = getString(R.string.dot2)
        val items = suppliers.map { supplier -> SupplierItem(supplier, supplier.getSupplierNameStr(companySuffix)) }.toMutableList()
        // Unless the supplier came from the cart, keeps the current choice when it is in the list
        // and otherwise takes the first entry. For example, current id 7 with list ids [3, 7]
        // keeps 7, and with [3, 5] it switches to 3.
        if (!supplierFromCart) {
            val currentSupplier = supplier
            val matched = items.firstOrNull { it.supplier.supplierId == currentSupplier?.supplierId }
            supplier = matched?.supplier ?: items[0].supplier
        }
        // Marks the row of the chosen supplier so the dialog opens on it.
        for (item in items) {
            item.selected = item.supplier.supplierId == supplier?.supplierId
        }
        supplier?.let { sup ->
            binding.sjSupplier.setSettingText(sup.getSupplierNameStr(companySuffix))
        }
        supplierDialog = BottomListDialog(
            mActivity,
            items,
            getString(R.string.choose_supplier),
            true,
            true,
            R.style.BottomDialog
        ).apply {
            // A manual pick clears supplierFromCart, so a later supplier load may replace the pick
            // with a matching or first entry.
            setOnItemSelectListener { position, item ->
                supplier = item.supplier
                supplierFromCart = false
                binding.sjSupplier.setSettingText(item.title)
            }
        }
        // Recorded so showSupplierDialog can reuse this dialog until the process changes.
        supplierDialogProcessId = processId
        if (showDialog) {
            supplierDialog?.show()
        }
    }

    /**
     * When both parts are present, joins company and name through the R.string.dot2 format.
     * Otherwise returns whichever part is non-empty, or an empty string if neither is.
     */
    private fun supplierDisplayName(name: String?, company: String?): String {
        return if (TextUtils.isEmpty(name)) {
            company ?: ""
        } else if (TextUtils.isEmpty(company)) {
            name ?: ""
        } else {
            val format = getString(R.string.dot2)
            String.format(format, company, name)
        }
    }

    /**
     * Fills the screen from a new cart. The customer is kept when it has a non-zero id or a name,
     * and the supplier is rebuilt from the cart's id and names or cleared when the id is 0.
     */
    private fun fillFromCart(orderCart: RepairCartEntity) {
        supplierFromCart = false
        if (orderCart.customerId != 0L || !TextUtils.isEmpty(orderCart.customerName)) {
            Customer.CustomerInfo().apply {
                customerId = orderCart.customerId
                customerName = orderCart.customerName
            }.also { customerInfo = it }
        } else {
            customerInfo = null
        }
        binding.sjCustomer.setSettingText(customerInfo?.customerName ?: "")

        if (orderCart.supplierId != 0L) {
            supplier = Supplier().apply {
                supplierId = orderCart.supplierId
                supplierName = orderCart.supplierName
                companyName = orderCart.supplierCompanyName
            }
            binding.sjSupplier.setSettingText(supplierDisplayName(orderCart.supplierName, orderCart.supplierCompanyName))
            supplierFromCart = true
        } else {
            supplier = null
            binding.sjSupplier.setSettingText("")
        }

        selectOrderType(orderCart.orderType)
        // New carts always start with the logged-in staff as handler. The handler dialog is
        // rebuilt here only if the staff list has already arrived; otherwise showStaffList builds
        // it later.
        handler = SessionManager.getInstance().currentStaff
        handlerPreset = false
        binding.sjHandler.setSettingText(handler?.staffName)
        staffList?.let { setupHandlerDialog(it) }
        woOrders.clear()
        woOrders.addAll(orderCart.woOrderList)
        updateWoOrderView()
        // Runs last so it sees supplierFromCart as set above and skips loading suppliers when the
        // cart already named one.
        updateProcess(orderCart.processId)
    }

    /**
     * Unlike fillFromCart, a cart without a supplier id leaves supplier and supplierFromCart as
     * they are, and the handler is set only when the cart has a staff id.
     */
    private fun fillFromEditCart(orderCart: RepairCartEntity) {
        if (orderCart.customerId != 0L || !TextUtils.isEmpty(orderCart.customerName)) {
            customerInfo = Customer.CustomerInfo().apply {
                customerId = orderCart.customerId
                customerName = orderCart.customerName
            }
        } else {
            customerInfo = null
        }
        binding.sjCustomer.setSettingText(customerInfo?.customerName ?: "")

        if (orderCart.supplierId != 0L) {
            supplier = Supplier().apply {
                supplierId = orderCart.supplierId
                supplierName = orderCart.supplierName
                companyName = orderCart.supplierCompanyName
            }
            binding.sjSupplier.setSettingText(supplierDisplayName(orderCart.supplierName, orderCart.supplierCompanyName))
            supplierFromCart = true
        }

        selectOrderType(orderCart.orderType)
        if (orderCart.staffId != 0L) {
            val currentStaff = SessionManager.getInstance().currentStaff
            // Reuses the logged-in Staff object when its id matches; otherwise builds a Staff from
            // the cart's id and name.
            handler = currentStaff.takeIf { it?.staffId == orderCart.staffId } ?: Staff().apply {
                staffId = orderCart.staffId
                staffName = orderCart.staffName
            }
            binding.sjHandler.setSettingText(orderCart.staffName)
            handlerPreset = true
            staffList?.let { setupHandlerDialog(it) }
        }
        woOrders.clear()
        woOrders.addAll(orderCart.woOrderList)
        updateWoOrderView()
        updateProcess(orderCart.processId)
    }

    private fun setupOrderTypeDialog() {
        orderTypeDialog = BottomListDialog(
            mActivity,
            orderTypeOptions,
            getString(R.string.order_doc_type),
            R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { position, item ->
                orderType = item
                binding.sjOrderType.setSettingText(item.title)
            }
        }
        // Reapplies the current type, or type 0 when none is chosen yet, so the selected flags and
        // the row text agree.
        selectOrderType(orderType?.type ?: 0)
    }

    /**
     * Selects the process with the given id from the corporate process list. It falls back to the
     * first entry when the id is 0 or is not found, so id 0 and an unknown id both select
     * processList[0]. With an empty list only the row is blanked, and process and processDialog
     * keep their earlier values.
     */
    private fun updateProcess(processId: Long) {
        val processList = CorpSettingUtils.getProdProcessList()
        if (processList.isNullOrEmpty()) {
            binding.sjProcess.setSettingText("")
            return
        }
        var selectedProcess = if (processId != 0L) {
            processList.firstOrNull { process -> process.processId == processId }
        } else {
            null
        }
        if (selectedProcess == null) {
            selectedProcess = processList[0]
        }
        process = selectedProcess
        // Marks the chosen process so the dialog opens on it.
        for (processItem in processList) {
            processItem.setSelected(selectedProcess?.processId == processItem.processId)
        }
        processDialog = BottomListDialog(
            mActivity,
            processList,
            getString(R.string.process),
            true,
            true,
            R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { position, item ->
                process = item
                binding.sjProcess.setSettingText(item.processName)
                // Suppliers are loaded per process, so changing process drops the supplier and its
                // cached dialog. Suppliers are then reloaded without opening the dialog.
                supplier = null
                supplierFromCart = false
                binding.sjSupplier.setSettingText("")
                supplierDialog = null
                supplierDialogProcessId = 0L
                mPresenter.loadSuppliers(item.processId, false)
            }
        }
        binding.sjProcess.setSettingText(process?.processName)
        // A supplier taken from the cart is kept as is, with no supplier load.
        if (!supplierFromCart) {
            process?.let { mPresenter.loadSuppliers(it.processId, false) }
        }
    }

    private fun selectOrderType(type: Int) {
        // Any type other than 0 or 1 falls back to the first option. The flags are updated in
        // place, then the dialog is told its data changed.
        val selected = orderTypeOptions.firstOrNull { option -> option.type == type } ?: orderTypeOptions[0]
        orderType = selected
        for (option in orderTypeOptions) {
            option.selected = option.type == selected.type
        }
        binding.sjOrderType.setSettingText(selected.title)
        orderTypeDialog?.notifyDataChanged()
    }

    /**
     * staffs is never empty here, because showStaffList only passes or stores non-empty lists.
     * With a single staff member no dialog is built, and that person becomes handler only when no
     * handler is set.
     */
    private fun setupHandlerDialog(staffs: List<Staff>) {
        if (staffs.size <= 1) {
            if (handler == null) {
                handler = staffs[0]
                binding.sjHandler.setSettingText(staffs[0].staffName)
            }
            handlerDialog = null
            return
        }
        // With several staff, a handler missing from the list is replaced by the first staff
        // member unless handlerPreset protects a handler taken from an edit cart.
        if (staffs.none { staff -> staff.staffId == handler?.staffId } && !handlerPreset) {
            handler = staffs[0]
            binding.sjHandler.setSettingText(staffs[0].staffName)
        }
        for (staff in staffs) {
            staff.choose = staff.staffId == handler?.staffId
        }
        handlerDialog = BottomListDialog(
            mActivity,
            staffs,
            getString(R.string.choose_handler_person),
            true,
            true,
            R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { position, item ->
                handler = item
                binding.sjHandler.setSettingText(item.staffName)
            }
        }
    }

    /**
     * Without a process there is nothing to load. Otherwise a dialog cached for this process is
     * reused; in any other case the presenter loads suppliers and opens the dialog when they
     * arrive.
     */
    private fun showSupplierDialog() {
        val currentProcess = process
        if (currentProcess == null) {
            showToastRes(R.string.please_choose_process)
            return
        }
        val dialog = supplierDialog
        if (dialog != null && supplierDialogProcessId == currentProcess.processId) {
            dialog.show()
        } else {
            mPresenter.loadSuppliers(currentProcess.processId, true)
        }
    }

    /**
     * With no dialog (one staff member or no list), tapping the row only rewrites the current
     * handler's name, or shows a no-data toast when there is no name.
     */
    private fun showHandlerDialog() {
        val dialog = handlerDialog
        if (dialog == null) {
            val name = handler?.staffName
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast(R.string.no_data)
            } else {
                binding.sjHandler.setSettingText(name)
            }
        } else {
            dialog.show()
        }
    }

    /**
     * processDialog stays null until updateProcess finds a non-empty process list.
     */
    private fun showProcessDialog() {
        val dialog = processDialog
        if (dialog == null) {
            ToastUtil.showShortToast(R.string.no_data)
        } else {
            dialog.show()
        }
    }

    /**
     * Passes the current work orders to the picker. On OK, the serialized list under
     * selectedWorkOrderList replaces them, and a null result empties the list.
     */
    private fun openWoOrderPicker() {
        RepairOrderWorkOrderSelectActivity.start(mActivity, woOrders) { resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                val list = SerializeUtils.deserialize<ArrayList<RepairCartEntity.WoOrder>>(
                    data.getByteArrayExtra("selectedWorkOrderList")
                ) ?: ArrayList()
                woOrders.clear()
                woOrders.addAll(list)
                updateWoOrderView()
            }
        }
    }

    /**
     * Shows the order numbers joined with a separator character; a missing number adds an empty
     * string.
     */
    private fun updateWoOrderView() {
        if (woOrders.isEmpty()) {
            binding.sjWoOrder.setSettingText("")
        } else {
            binding.sjWoOrder.setSettingText(woOrders.joinToString("\u3001") { woOrder -> woOrder.orderNo ?: "" })
        }
    }

    /**
     * Opens the customer list in selection mode. Only an OK result with a non-null customer
     * replaces customerInfo, so cancelling keeps the previous customer.
     */
    private fun openCustomerPicker() {
        val intent = Intent(this, CustomerListActivity::class.java).apply {
            putExtra("selectCustomer", true)
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, result ->
            if (resultCode == RESULT_OK && result != null) {
                val info = SerializeUtils.deserialize<Customer.CustomerInfo>(
                    result.getByteArrayExtra("customer")
                )
                if (info != null) {
                    customerInfo = info
                    binding.sjCustomer.setSettingText(info.customerName ?: "")
                }
            }
        }
    }

    /**
     * Each date dialog is built on its first opening and reused after that, so its starting date
     * is the field's value at that first opening.
     */
    private fun showDateDialog(expected: Boolean) {
        if (expected) {
            if (expectedDateDialog == null) {
                expectedDateDialog = createDateDialog(true)
            }
            expectedDateDialog?.show()
        } else {
            if (supplierDateDialog == null) {
                supplierDateDialog = createDateDialog(false)
            }
            supplierDateDialog?.show()
        }
    }

    private fun createDateDialog(expected: Boolean): SingleDateChooseDialog {
        // Both date dialogs share this builder. Its listener writes to the matching field and
        // redraws both date rows, and an unset time opens the dialog on today.
        val selectedTime = if (expected) expectedTime else supplierTime
        return SingleDateChooseDialog.newBuilder(mActivity)
            .setTitle3(getString(if (expected) R.string.expected_completion_time else R.string.supplier_completion_time))
            .setSelectedDate(if (selectedTime == 0L) System.currentTimeMillis() else selectedTime)
            .setInitialDate(DateUtils.endOfTwoYearsAhead())
            .setDateType(1)
            .setListener { selectedDate ->
                if (expected) {
                    expectedTime = selectedDate
                } else {
                    supplierTime = selectedDate
                }
                refreshDateViews()
            }
            .setCancelable(false)
            .build()
    }

    private fun refreshDateViews() {
        binding.sjExpectedDate.setSettingText(formatDate(expectedTime))
        binding.sjSupplierDate.setSettingText(formatDate(supplierTime))
    }

    private fun formatDate(time: Long): String {
        return if (time == 0L) "" else DateUtils.formatTime(time, "yyyy-MM-dd")
    }

    /**
     * Sends the current remark text and images to the editor; on OK both are replaced with what it
     * returns and the thumbnails are redrawn.
     */
    private fun openRemarkEditor() {
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("AddImage", true)
            putExtra("add_remark_type", 26)
            putExtra("max_input_length", 500)
            putExtra("productRemark", binding.tvRemark.text.toString())
            putExtra("remark_image", remarkImages)
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, result ->
            if (resultCode == RESULT_OK && result != null) {
                binding.tvRemark.setText(result.getStringExtra("productRemark"))
                remarkImages = result.getStringExtra("remark_image")
                refreshRemarkImages()
            }
        }
    }

    /**
     * Splits remarkImages on commas and drops empty pieces, so "a.jpg,,b.jpg" gives two images.
     * With no images the strip is hidden.
     */
    private fun refreshRemarkImages() {
        val imagePaths = ArrayList<String>()
        if (!TextUtils.isEmpty(remarkImages)) {
            remarkImages?.split(",")?.filter { image -> image.isNotEmpty() }?.let { imagePaths.addAll(it) }
        }
        if (imagePaths.isEmpty()) {
            binding.rvRemarkImage.hide()
            return
        }
        binding.rvRemarkImage.show()
        // The decoration, layout manager and adapter are added only on first use, so repeated
        // calls do not stack extra spacing.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(
                HorizontalSpaceItemDecoration(TextInputHelper.dpToPx(mActivity, 10f))
            )
            binding.rvRemarkImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            remarkImageAdapter = OrderDetailRemarkImageAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    ProductImagePreviewActivity.startWithList(mActivity, remarkImageAdapter?.data, position)
                }
            }
            binding.rvRemarkImage.adapter = remarkImageAdapter
        }
        remarkImageAdapter?.setNewData(imagePaths)
    }

    /**
     * Process, supplier, order type and handler are required and checked in that order, with a
     * toast for the first one missing. A missing customer is sent as id 0 with a null name, and an
     * unset date as 0.
     */
    private fun submit() {
        val currentProcess = process
        if (currentProcess == null) {
            showToastRes(R.string.please_choose_process)
            return
        }
        val currentSupplier = supplier
        if (currentSupplier == null) {
            showToastRes(R.string.please_select_supplier)
            return
        }
        val currentOrderType = orderType
        if (currentOrderType == null) {
            showToastRes(R.string.choose_order_type)
            return
        }
        val currentHandler = handler
        if (currentHandler == null) {
            showToastRes(R.string.please_choose_handler)
            return
        }
        val remark = binding.tvRemark.text.toString()
        // A non-empty remark is stored as a recent item before the submit request.
        if (!TextUtils.isEmpty(remark)) {
            DataManager.getInstance().addRecentItem("local.repair.order.remark", remark, false)
        }
        presenter.submitCart(
            currentSupplier.supplierId,
            currentSupplier.supplierName,
            currentSupplier.companyName,
            customerInfo?.customerId ?: 0L,
            customerInfo?.customerName,
            currentProcess.processId,
            currentProcess.processName,
            currentOrderType.type,
            woOrders,
            currentHandler.staffId,
            currentHandler.staffName,
            remark,
            remarkImages,
            expectedTime,
            supplierTime
        )
    }

    /**
     * Falls back to the logged-in staff only when no handler is set yet, so a handler taken from
     * the cart survives. A null or empty list clears staffList and leaves handlerDialog as it was.
     */
    override fun showStaffList(staffList: List<Staff>?) {
        if (handler == null) {
            handler = SessionManager.getInstance().currentStaff
        }
        binding.sjHandler.setSettingText(handler?.staffName)
        if (staffList.isNullOrEmpty()) {
            this.staffList = null
            return
        }
        val staffs = staffList.toList()
        this.staffList = staffs
        setupHandlerDialog(staffs)
    }

    /**
     * The print labels toggle their checkboxes, which fires the checked listeners and saves the
     * new state. iv_remark clears the remark text but leaves remarkImages unchanged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.sj_process -> showProcessDialog()
            R.id.sj_supplier -> showSupplierDialog()
            R.id.sj_customer -> openCustomerPicker()
            R.id.sj_order_type -> orderTypeDialog?.show()
            R.id.sj_wo_order -> openWoOrderPicker()
            R.id.sj_handler -> showHandlerDialog()
            R.id.sj_expected_date -> showDateDialog(true)
            R.id.sj_supplier_date -> showDateDialog(false)
            R.id.tv_print -> binding.cbPrint.isChecked = !binding.cbPrint.isChecked
            R.id.tv_cloud_print -> binding.cbCloudPrint.isChecked = !binding.cbCloudPrint.isChecked
            R.id.tv_remark -> openRemarkEditor()
            R.id.iv_remark -> binding.tvRemark.setText("")
            R.id.tv_complete -> submit()
            else -> {}
        }
    }

    /**
     * Only the dialog's right button calls presenter.saveRepairCart.
     */
    private fun confirmReset() {
        ChooseDialog.builder(this)
            .setContent(R.string.reset_transfer_tip)
            .setRightListener { dialog -> presenter.saveRepairCart() }
            .show()
    }

    /**
     * Ending the loading state also performs back navigation, so a finished save or either print
     * callback leaves this screen.
     */
    override fun hideLoading() {
        onBackPressed()
    }

    override fun createBinding(): ActivityRepairOrderCheckOutBinding {
        return ActivityRepairOrderCheckOutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RepairOrderWorkOrderSelectPresenter {
        return repairOrderCheckOutPresenter
    }

}
