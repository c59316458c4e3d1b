/*
 * Binds each row's select icon from whether its skuId is in the given set, and shows its name, or
 * empty text when the name is null. The set is read at bind time, so the owner changes it and then
 * notifies the changed row.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.StorageLocationProductSku

class StorageLocationUnbindSkuAdapter(
    private val selectedSkuIds: Set<Long>
) : BaseQuickAdapter<StorageLocationProductSku, BaseViewHolder>(R.layout.item_storage_location_unbind_sku, null) {

    override fun convert(helper: BaseViewHolder, item: StorageLocationProductSku) {
        helper.getView<ImageView>(R.id.iv_select).isSelected = item.skuId in selectedSkuIds
        helper.getView<TextView>(R.id.tv_sku_name).text = item.skuName ?: ""
    }
}
