/*
 * Shows each StorageLocation as a swipeable row with its code and warehouse name. The behaviour
 * depends on isMultipleChoice. When it is false, swiping reveals a delete button. When it is true,
 * swiping is off and a check icon shows whether the row's locationId is in selectedLocations. The
 * caller passes that map in, so it sees every toggle made by addSelectedLocation.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.annotation.SuppressLint
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.widget.SwipeMenuLayout

/**
 * 库位管理列表适配器
 */
class StorageLocationManagerAdapter(
    private val isMultipleChoice: Boolean = false,
    private val isMultiWarehouse: Boolean = false,
    private val selectedLocations: LongSparseArray<StorageLocation>? = null
) : BaseQuickAdapter<StorageLocation, BaseViewHolder>(R.layout.item_storage_location_manager) {

    @SuppressLint("NotifyDataSetChanged")
    fun addSelectedLocation(location: StorageLocation) {
        // With no map supplied, selection cannot be recorded, so the toggle does nothing.
        if (selectedLocations == null) return
        // Toggles by locationId: an absent location is added, and one already present is removed,
        // so a second tap unselects it.
        if (selectedLocations[location.locationId] == null) {
            selectedLocations.put(location.locationId, location)
        } else {
            selectedLocations.remove(location.locationId)
        }
        // The method only gets the location, not its row position, so every row is redrawn to
        // update its check icon.
        notifyDataSetChanged()
    }


    override fun convert(helper: BaseViewHolder, item: StorageLocation) {
        helper.setText(R.id.tv_location_code, item.locationCode)
        helper.setText(R.id.tv_warehouse_name, item.warehouseName)
        helper.setGone(R.id.iv_multiple, isMultipleChoice)
        helper.setVisible(R.id.tv_delete, !isMultipleChoice)

        val swipeLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        swipeLayout.setSwipeEnable(!isMultipleChoice)

        // 多选模式下设置选中状态
        if (isMultipleChoice) {
            val ivMultiple = helper.getView<ImageView>(R.id.iv_multiple)
            // With no map, every row shows as unselected.
            ivMultiple.isSelected = selectedLocations?.get(item.locationId) != null
        }

        helper.addOnClickListener(R.id.ll_root)
        helper.getView<View>(R.id.tv_delete).setOnClickListener {
            // Closes the menu before reporting the click, so a recycled view does not come back
            // with its menu still open.
            swipeLayout.closeMenu()
            val position = helper.adapterPosition
            // The position is -1 when the holder is no longer bound to an item, for example while
            // it is being removed. Such clicks are dropped.
            if (position != -1) {
                onItemChildClickListener?.onItemChildClick(this, it, position)
            }
        }
    }
}
