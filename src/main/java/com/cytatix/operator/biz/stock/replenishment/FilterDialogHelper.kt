/*
 * Builds one filter dialog with a store section and a category section, and turns each section's
 * confirmed choice into a single stored id. When the whole dialog completes, the current store and
 * category ids go to the registered listener. Both ids start at 0 and carry over between openings
 * of the dialog. setListener must be called before the user confirms, or that change is reported
 * to nobody.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.app.Activity
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.test.dialog.FilterDialog
import com.cytatix.operator.test.dialog.item.list.FilterListItem

class FilterDialogHelper(
    private val context: Activity, private val storeList: List<Store>,
    private val categoryList: List<Category>,
) {

    /**
     * Id of the first confirmed store; stays 0 until a store is confirmed.
     */
    private var storeId: Long = 0
    private var categoryId: Long = 0
    private lateinit var filterDialog: FilterDialog

    private var listener: OnFilterChangeListener? = null

    interface OnFilterChangeListener {
        fun onFilterChanged(storeId: Long, categoryId: Long)
    }

    init {
        // Built here so the lateinit filterDialog is set before showFilterDialog can read it.
        buildFilterDialog()
    }

    private fun buildFilterDialog() {
        val storeListItem = FilterListItem.FilterListItemBuilder(
            storeList, context.getString(R.string.store)
        ).setForceSelection(true).setCollapsible(true).setConfirmCallback { storeList ->
            onStoreSelected(storeList)
        }.build()
        val categoryListItem = FilterListItem.FilterListItemBuilder(
            categoryList, context.getString(R.string.category)
        ).setForceSelection(true).setCollapsible(true).setConfirmCallback { categoryList ->
            onCategorySelected(categoryList)
        }.build()

        filterDialog = FilterDialog.FilterDialogBuilder(
            context, listOf(
                storeListItem, categoryListItem
            )
        ).setCompleteConsumer { onFilterConfirmed(it) }.setType(2)
            .build()
    }

    /**
     * Only the first element is used, and an empty confirmation keeps the earlier id.
     */
    private fun onStoreSelected(storeList: MutableList<Store>) {
        if (storeList.isNotEmpty()) {
            storeId = storeList[0].storeId
        }
    }

    private fun onCategorySelected(categoryList: MutableList<Category>) {
        if (categoryList.isNotEmpty()) {
            categoryId = categoryList[0].categoryId
        }
    }

    /**
     * The list from the dialog is ignored; the ids gathered by the two section callbacks are
     * reported instead.
     */
    private fun onFilterConfirmed(list: MutableList<out Any>) {
        listener?.onFilterChanged(storeId, categoryId)
    }

    fun setListener(listener: OnFilterChangeListener) {
        this.listener = listener
    }


    fun showFilterDialog() {
        filterDialog.show()
    }

}
