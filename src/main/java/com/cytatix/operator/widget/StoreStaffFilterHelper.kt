/*
 * Builds one filter dialog with a payment-status section, staff and store sections, and the store
 * section only when there is more than one store. Each section's confirm callback stores its
 * result in a field. The dialog's completion consumer then reports all three stored values to the
 * listener together.
 */
package com.cytatix.operator.widget

import android.app.Activity
import com.cytatix.operator.R
import com.cytatix.operator.pojo.SimpleSelectBean
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.test.dialog.FilterDialog
import com.cytatix.operator.test.dialog.item.list.FilterListItem

/**
 * 门店/员工筛选帮助类
 * 封装店铺和员工的筛选逻辑，以及欠款状态的筛选逻辑
 */
class StoreStaffFilterHelper(
    private val activity: Activity,
    private val storeList: List<Store>,
    private val staffList: List<Staff>
) {

    /**
     * Assigned during construction, so show() works at any point after the helper is built.
     */
    private lateinit var filterDialog: FilterDialog

    // 筛选后的选中ID列表
    private var mSelectedStoreIds: List<Long>? = null
    /**
     * Null when nothing is chosen, because an empty selection is mapped to null rather than an
     * empty list.
     */
    private var mSelectedStaffIds: List<Long>? = null
    /**
     * Bitmask of chosen statuses; 0 means none is chosen.
     */
    private var mSelectedPayStatus: Long = 0

    private var onFilterChangeListener: OnFilterChangeListener? = null

    /**
     * 筛选变化监听器
     */
    interface OnFilterChangeListener {
        fun onFilterChanged(selectedStoreIds: List<Long>?, selectedStaffIds: List<Long>?, payStatus: Long)
    }

    init {
        initFilterDialog()
    }

    private fun initFilterDialog() {
        // The ids are 1, 2 and 4, so OR-ing them keeps every choice distinct. Debt plus not-debt
        // gives 5.
        val payStatusList = listOf(
            SimpleSelectBean(activity.getString(R.string.have_debt), 1L, false),
            SimpleSelectBean(activity.getString(R.string.have_refund), 2L, false),
            SimpleSelectBean(activity.getString(R.string.not_debt), 4L, false)
        )

        val listItemStore = FilterListItem.FilterListItemBuilder(storeList, activity.getString(R.string.store))
            .setForceSelection(true)
            .setCollapsible(true)
            .setCollapsedCount(9)
            .setConfirmCallback { list ->
                mSelectedStoreIds = if (list.isEmpty()) null else list.map { it.storeId }
            }
            .build()

        val listItemStaff = FilterListItem.FilterListItemBuilder(staffList, activity.getString(R.string.handler_person))
            .setCollapsible(true)
            .setCollapsedCount(9)
            .setForceSelection(true)
            .setConfirmCallback { list ->
                mSelectedStaffIds = if (list.isEmpty()) null else list.map { it.staffId }
            }
            .build()

        val listPayStatus = FilterListItem.FilterListItemBuilder(payStatusList, activity.getString(R.string.debt))
            .setHint(activity.getString(R.string.multiple_choices))
            .setToggleMode(true)
            .setConfirmCallback { list ->
                // 选中的状态按位合并
                var status: Long = 0
                for (item in list) {
                    // Each entry is cast to SimpleSelectBean before its id is OR-ed in.
                    status = status or (item as SimpleSelectBean).id.toLong()
                }
                mSelectedPayStatus = status
            }
            .build()

        // With a single store the store section is left out, so mSelectedStoreIds stays null.
        val listItems = if (storeList.size == 1) {
            listOf(listPayStatus, listItemStaff)
        } else {
            listOf(listPayStatus, listItemStore, listItemStaff)
        }

        filterDialog = FilterDialog.FilterDialogBuilder(activity, listItems)
            .setCompleteConsumer {
                // Reports whatever the confirm callbacks last stored.
                notifyFilterChanged()
            }
            .setTitle(null)
            .setType(1)
            .build()
    }

    private fun notifyFilterChanged() {
        // Without a listener, filter changes are kept in the fields but not reported.
        onFilterChangeListener?.onFilterChanged(mSelectedStoreIds, mSelectedStaffIds, mSelectedPayStatus)
    }

    /**
     * 设置筛选监听器
     */
    fun setOnFilterChangeListener(listener: OnFilterChangeListener?) {
        this.onFilterChangeListener = listener
    }

    /**
     * 显示筛选Dialog
     */
    fun show() {
        filterDialog.show()
    }
}
