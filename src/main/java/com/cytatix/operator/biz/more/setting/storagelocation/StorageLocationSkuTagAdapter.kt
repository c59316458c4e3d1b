/*
 * Shows bound SKUs as tags in a FlowLayout by inflating one tag view per item that holds its
 * displayName; a null item shows empty text, and no tag ever reports itself as selected.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.R
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter

/**
 * 已绑定 SKU 标签（复用 FlowLayout + storage_location_sku_tag_item）
 */
class StorageLocationSkuTagAdapter : TagAdapter<StorageLocationSkuDisplay>(mutableListOf()) {

    override fun getView(parent: FlowLayout, position: Int, item: StorageLocationSkuDisplay?): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.storage_location_sku_tag_item, parent, false)
        view.findViewById<TextView>(R.id.tv_name)!!.text = item?.displayName ?: ""
        return view
    }

    override fun isSelected(position: Int, item: StorageLocationSkuDisplay?): Boolean = false
}
