/*
 * Shows a merged list of delivery tasks, one row per customer, built from the task ids passed in
 * the launching intent, and lets the operator print rows or mark them as shipped. initData turns
 * the intent extras and staff session into one MergeDeliveryPageRequest that every load reuses.
 * Refreshes, detail results and search edits all call presenter.loadData. The presenter answers
 * through showData, setRefreshEnabled, showMessageDialog and goBack. Shipping goes through a
 * warehouse dialog and ends in presenter.transferTasks. Leaving the screen takes two steps,
 * guarded by the finishing flag: the first back hands control to the presenter, and the second
 * closes with RESULT_OK.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.databinding.ActivityMergeDeliveryTaskBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.DvyCustomerExtend
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.UsingWarehouseTransferDialog
import app.core.view.hide
import app.core.view.show
import javax.inject.Inject

/**
 * Acts as the presenter's view (MergeDeliveryTaskView) and as the click listener for the
 * search-back and batch buttons.
 */
class MergeDeliveryTaskActivity :
    Hilt_MergeDeliveryTaskActivity<ActivityMergeDeliveryTaskBinding, MergeDeliveryTaskPresenter>(), MergeDeliveryTaskView,
    View.OnClickListener {

    /**
     * Injected instance that createPresenter hands to the base class, so presenter and this field
     * are the same object.
     */
    @Inject
    lateinit var mergeDeliveryTaskPresenter: MergeDeliveryTaskPresenterImpl
    private lateinit var mergeDeliveryRequest: MergeDeliveryPageRequest
    private lateinit var mergeDeliveryTaskAdapter: MergeDeliveryTaskAdapter
    /**
     * Ids read from the "selectTaskIds" extra; if they are null or empty the activity finishes
     * before any request is built.
     */
    private var selectedTaskIds: List<Long>? = null
    /**
     * Gates onBackPressed: while false, a back press is redirected to the presenter instead of
     * closing.
     */
    private var finishing = false
    /**
     * Read from the intent before the adapter is built; it controls the amount part of the title
     * and is forwarded to detail and print screens.
     */
    private var showPrice = false
    private var forceMerge = false
    /**
     * Must be non-null before CONFIRM submits; set by showDeliveryDialog or by the chooser.
     */
    private var selectedWarehouse: Warehouse? = null
    /**
     * Created anew in each showDeliveryDialog call; showWarehouseChooser writes into it, so the
     * chooser is only reached from that dialog.
     */
    private lateinit var warehouseDialog: UsingWarehouseTransferDialog

    /**弹出仓库列表*/
    private fun showWarehouseChooser() {
        val warehouses: List<Warehouse> = DIProvider.getShopManager().saleManager.getWarehouses(true)
        // With zero or one warehouse there is nothing to choose; a single warehouse is already
        // preselected in showDeliveryDialog.
        if (warehouses.size <= 1) return

        val bottomListDialog = BottomListDialog(hostActivity, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog)
        // A pick updates both the stored warehouse used on confirm and the label in the open
        // delivery dialog.
        bottomListDialog.setOnItemSelectListener { _, item ->
            selectedWarehouse = item
            warehouseDialog.setWarehouseName(item.warehouseName)
        }
        bottomListDialog.show()
    }

    /**展示发货单*/
    private fun showDeliveryDialog(ids: List<Long>, backAfterSubmit: Boolean) {
        warehouseDialog = UsingWarehouseTransferDialog(hostActivity)
        // When the online flag is not set, the default warehouse is forced and locked;
        // defaultWarehouse must be non-null here.
        if (!DIProvider.getShopManager().saleManager.isOnlineFlagSet()) {
            selectedWarehouse = DIProvider.getShopManager().saleManager.defaultWarehouse
            warehouseDialog.setWarehouseLocked(true)
            warehouseDialog.setWarehouseName(selectedWarehouse!!.warehouseName)
            warehouseDialog.setWarehouseSelectable(true)
        } else {
            // Online with exactly one warehouse it is preselected; with several, the choice is
            // cleared so CONFIRM stays blocked until one is picked.
            if (DIProvider.getShopManager().saleManager.getWarehouses(true).size == 1) {
                selectedWarehouse = DIProvider.getShopManager().saleManager.getWarehouses(true)[0]
                warehouseDialog.setWarehouseName(selectedWarehouse!!.warehouseName)
                warehouseDialog.setWarehouseSelectable(true)
            } else {
                selectedWarehouse = null
                warehouseDialog.setWarehouseSelectable(false)
                warehouseDialog.setWarehouseName(null)
            }
        }
        warehouseDialog.setTexts(
            getString(R.string.sure_delivery), "",
            getString(R.string.please_choose_delivery_warehouse)
        )
        // CONFIRM submits only with a warehouse; PRICE_TYPE opens the warehouse list; every other
        // click type is ignored.
        warehouseDialog.setOnClickTypeListener { type, _, _, _ ->
            when (type) {
                UsingWarehouseTransferDialog.ClickType.CONFIRM -> {
                    if (selectedWarehouse == null) {
                        showMessage(getString(R.string.please_choose_delivery_warehouse))
                    } else {
                        warehouseDialog.dismiss()
                        // backAfterSubmit is passed through unchanged; the presenter decides what
                        // happens after the transfer.
                        presenter.transferTasks(ids, selectedWarehouse!!, backAfterSubmit)
                    }
                }
                UsingWarehouseTransferDialog.ClickType.PRICE_TYPE -> {
                    showWarehouseChooser()
                }
                else -> {
                }
            }
        }
        warehouseDialog.show()
    }

    /**查看任务详情*/
    private fun openTaskDetail(extend: DvyCustomerExtend) {
        // The detail screen gets the same flags and the serialized row; only a RESULT_OK return
        // triggers a full reload of this list.
        val intent = Intent(hostActivity, MergeDeliveryTaskDetailActivity::class.java)
        intent.putExtra("forceMerge", forceMerge)
        intent.putExtra("showPrice", showPrice)
        intent.putExtra("DvyCustomerExtend", SerializeUtils.serialize(extend))
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                reload()
            }
        }
    }

    /**更新过滤项标题*/
    private fun updateFilterTitle(customerCount: Double, taskCount: Double, totalAmount: Double) {
        val preChar = getString(R.string.ship_task)
        val midChar = getString(R.string.merger_picking_task_count)
        val count = NumberFormatUtils.formatNumber(customerCount, 0)
        val task = NumberFormatUtils.formatNumber(taskCount, 0)
        val spannableString = SpannableStringBuilder()
        spannableString.append(preChar)
        spannableString.append(count)
        spannableString.append(midChar)
        spannableString.append(task)
        val firstStart = preChar.length
        val firstEnd = firstStart + count.length
        val secondStart = firstEnd + midChar.length
        val secondEnd = secondStart + task.length
        // Third span offsets stay at zero and go unused unless showPrice is set.
        var thirdStart = 0
        var thirdEnd = 0
        if (showPrice) {
            val postChar = getString(R.string.merger_picking_task_total_amount)
            val amount = NumberFormatUtils.formatPrice(totalAmount, getScreenWidth())
            spannableString.append(postChar)
            spannableString.append(amount)
            thirdStart = secondEnd + postChar.length
            thirdEnd = thirdStart + amount.length
        }
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.kpOrange)),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.kpOrange)),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (showPrice) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.kpOrange)), thirdStart,
                thirdEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvFilterTitle.text = spannableString
    }

    /**
     * Pull-to-refresh only, with no load-more; each pull reloads the whole page with byRefresh
     * true.
     */
    private fun initRefresh() {
        binding.ptrLayout.setEnableRefresh(true)
        binding.ptrLayout.setEnableLoadMore(false)
        binding.ptrLayout.setOnRefreshListener { _ -> reload() }
    }

    override fun afterInit() {
        setClickListeners(
            this,
            binding.ivSearchBack,
            binding.tvCloudPrint,
            binding.tvPrint,
            binding.tvBatchDeliveryOrder
        )

        binding.simpleTextActionBar.setRightOnClickListener {
            binding.llSearch.show()
            TextInputHelper.showSoftKeyboard(binding.etSearch)
        }

        // Each search edit stores the text in the shared request and loads with byRefresh false,
        // so showData treats it as a non-refresh load.
        binding.etSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mergeDeliveryRequest.searchText = text.toString()
                loadTasks(false)
            }
        })

        // Row buttons act on a single-item list; a tap on the row root opens its detail, and
        // positions with no item are ignored.
        mergeDeliveryTaskAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mergeDeliveryTaskAdapter.getItem(position)
            if (item != null) {
                when (view.id) {
                    R.id.ll_cloud_print -> {
                        printTasks(listOf(item), true)
                    }

                    R.id.ll_local_print -> {
                        printTasks(listOf(item), false)
                    }

                    R.id.ll_delivery_order -> {
                        showDeliveryDialog(item.taskIds, false)
                    }

                    R.id.root -> {
                        openTaskDetail(item)
                    }
                }
            }
        }
    }

    override fun initViews() {
        val batch = getString(R.string.batch)
        // Batch buttons reuse the single-action strings, prefixed by the "batch" string.
        binding.tvPrint.text = String.format("%s%s", batch, getString(R.string.local_print))
        binding.tvCloudPrint.text = String.format("%s%s", batch, getString(R.string.cloud_print))
        binding.tvBatchDeliveryOrder.text = String.format("%s%s", batch, getString(R.string.shipped))
        // showPrice and screen width are read once here, so initData must have set showPrice
        // before this runs.
        mergeDeliveryTaskAdapter = MergeDeliveryTaskAdapter(
            R.layout.adapter_merge_picking_customer_item,
            showPrice,
            getScreenWidth(),
            null
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mergeDeliveryTaskAdapter
        initRefresh()
        // autoRefresh fires the refresh listener, which calls reload; the title shows zeros until
        // the first data arrives.
        binding.ptrLayout.autoRefresh()
        updateFilterTitle(0.0, 0.0, 0.0)
    }

    /**
     * Refresh results are always shown, even when empty; the task figure in the title is the
     * number of returned rows. A non-refresh load that returns nothing sets finishing and closes
     * with RESULT_OK.
     */
    override fun showData(data: List<DvyCustomerExtend?>?, totalCustomerCount: Int, totalAmount: Double, byRefresh: Boolean) {
        if (byRefresh || !data.isNullOrEmpty()) {
            stopRefreshing()
            updateFilterTitle(totalCustomerCount.toDouble(), data?.size?.toDouble() ?: 0.0, totalAmount)
            mergeDeliveryTaskAdapter.setNewData(data)
            return
        }
        finishing = true
        onBackPressed()
    }

    /**
     * byDel true closes the screen with a result; false just reloads the current request.
     */
    override fun setRefreshEnabled(byDel: Boolean) {
        if (byDel) {
            finishing = true
            onBackPressed()
        } else {
            reload()
        }
    }

    override fun initData() {
        forceMerge = intent.getBooleanExtra("forceMerge", false)
        showPrice = intent.getBooleanExtra("showPrice", false)
        // The extra is a serialized list cast back to List<Long>; a missing extra or an empty list
        // ends the activity.
        selectedTaskIds = SerializeUtils.deserialize(intent.getByteArrayExtra("selectTaskIds")) as List<Long>?
        if (selectedTaskIds.isNullOrEmpty()) {
            finish()
            return
        }

        // Built once and reused by every load; later, only searchText changes.
        mergeDeliveryRequest = MergeDeliveryPageRequest()
        mergeDeliveryRequest.taskIds = selectedTaskIds
        mergeDeliveryRequest.forceMerge = forceMerge
        mergeDeliveryRequest.showPrice = showPrice
        mergeDeliveryRequest.staffId = DIProvider.getStaffManager().staffId
        mergeDeliveryRequest.corpId = DIProvider.getStaffManager().session.corpId
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_search_back -> {
                // Clears and hides the search bar only while it is visible; otherwise the back
                // arrow does nothing.
                if (binding.llSearch.visibility == View.VISIBLE) {
                    binding.etSearch.setText("")
                    TextInputHelper.hideSoftInput(binding.etSearch)
                    binding.llSearch.hide()
                }
            }
            R.id.tv_batch_delivery_order -> {
                // The presenter collects task ids from the rows now shown. backAfterSubmit is true
                // only when no search text is set, so a filtered batch keeps the screen open.
                val ids: List<Long> = presenter.getTaskIds(mergeDeliveryTaskAdapter.data)
                showDeliveryDialog(ids, TextUtils.isEmpty(mergeDeliveryRequest.searchText))
            }

            R.id.tv_print -> {
                // Batch print uses the adapter's current rows, which may be narrowed by the search
                // text.
                printTasks(mergeDeliveryTaskAdapter.data, false)
            }
            R.id.tv_cloud_print -> {
                printTasks(mergeDeliveryTaskAdapter.data, true)
            }
        }
    }

    /**
     * A non-empty message is shown in a dialog that cannot be cancelled or dismissed by touching
     * outside; a null or empty one falls back to a save-failure toast.
     */
    override fun showMessageDialog(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            val oneButtonDialog = OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.sure))
                .build(hostActivity)
            oneButtonDialog.setCancelable(false)
            oneButtonDialog.setCanceledOnTouchOutside(false)
            oneButtonDialog.show()
            return
        }
        showToastRes(R.string.save_failure)
    }

    /**打印*/
    private fun printTasks(printTasks: List<DvyCustomerExtend>, cloudPrint: Boolean) {
        // This activity is passed as the launcher; showPrice decides whether the print list shows
        // amounts.
        PrintEntryActivity.startMergeDeliveryPrintList(this, printTasks, null, cloudPrint, showPrice)
    }

    private fun reload() {
        loadTasks(true)
    }

    /**
     * byRefresh is true for pulls, detail returns and presenter reloads, and false for search
     * edits.
     */
    private fun loadTasks(byRefresh: Boolean) {
        presenter.loadData(mergeDeliveryRequest, byRefresh)
    }

    /**停止刷新*/
    override fun stopRefreshing() {
        binding.ptrLayout.finishRefresh(0)
    }

    override fun createBinding(): ActivityMergeDeliveryTaskBinding {
        return ActivityMergeDeliveryTaskBinding.inflate(layoutInflater)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * The first back press sets finishing and asks the presenter to reloadPage instead of closing.
     * Any later press, including those from showData, setRefreshEnabled and goBack after finishing
     * is set, returns RESULT_OK.
     */
    override fun onBackPressed() {
        //首次返回交由presenter处理，之后带结果返回
        if (!finishing) {
            finishing = true
            presenter.reloadPage()
            return
        }
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun createPresenter(): MergeDeliveryTaskPresenterImpl = mergeDeliveryTaskPresenter
}
