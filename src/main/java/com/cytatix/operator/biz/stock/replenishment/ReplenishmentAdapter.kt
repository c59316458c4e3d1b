/*
 * Binds each replenishment record into a list row: image, name, formatted quantity, order count,
 * amount, stock, a 1-based row number, a stock-warning line and a selection marker. The attribute
 * text joins with " | " the value of each product-setting attribute whose status is on. The opened
 * option attributes that AttrUtils collects follow, and empty values are skipped. selectProducts
 * and selectAll are set from outside and read on each bind, so a change shows only once the
 * affected rows are bound again.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductSettingRead
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.utils.AttrUtils
import com.cytatix.operator.utils.NumberFormatUtils
import image.ImageLoadManager

class ReplenishmentAdapter(list: MutableList<ReStock>) : BaseQuickAdapter<ReStock, BaseViewHolder>(
    R.layout.item_of_replenishment, list
) {
    var selectProducts: LongSparseArray<ReStock>? = null
    var selectAll = false

    /**
     * Adds old, with " | " only between entries, and skips null or empty values, so "A", null, "B"
     * gives "A | B".
     */
    private fun append(builder: StringBuilder, old: String?) {
        if (TextUtils.isEmpty(old)) {
            return
        }

        if (builder.isEmpty()) {
            builder.append(old)
        } else {
            builder.append(" | ")
            builder.append(old)
        }
    }

    private fun getAttr(item: ReStock): String {
        val builder = StringBuilder()

        // Read on every bind, so the fields shown follow the current product settings.
        val attrReadList = DIProvider.getShopManager().saleManager.productSettingRead.getAttrReadList()

        val openedAttrReadList = ArrayList<ProductSettingRead.AttrRead>()
        for (attrRead in attrReadList) {
            if (attrRead.getAttrStatus()) {
                openedAttrReadList.add(attrRead)
            }
        }

        for (attrRead in openedAttrReadList) {
            var value: String? = null
            // Any key outside these nine leaves value null, which append then drops.
            when (attrRead.getAttrKey()) {
                "productNo" -> value = item.productNo
                "productAttr1" -> value = item.productAttr1
                "productAttr2" -> value = item.productAttr2
                "productAttr3" -> value = item.productAttr3
                "productAttr4" -> value = item.productAttr4
                "productAttr5" -> value = item.productAttr5
                "productAttr6" -> value = item.productAttr6
                "productAttr7" -> value = item.productAttr7
                "productAttr8" -> value = item.productAttr8
            }
            append(builder, value)
        }

        val optionAttrList = ArrayList<String>()
        // AttrUtils fills optionAttrList from the item's attrList, and those values come after the
        // fixed attributes.
        AttrUtils.appendOpenedAttrs(optionAttrList, item.attrList)
        for (value in optionAttrList) {
            append(builder, value)
        }
        return builder.toString()
    }

    override fun convert(helper: BaseViewHolder, item: ReStock) {
        ImageLoadManager.getInstance()
            .loadGoodsLogo(
                "product_img_small", item.productPic,
                helper.getView<View?>(R.id.iv_img) as ImageView
            )
        // Concatenating with "" turns a null productName into the text "null" instead of failing.
        helper.setText(R.id.tv_name, "" + item.productName)
            .setText(R.id.tv_sales_volume, NumberFormatUtils.format(item.quantityOfBaseUnit, 2))
            .setText(R.id.tv_order_num, item.orderCount.toString())
            .setText(R.id.tv_attr, getAttr(item))
            .setText(R.id.tv_saleroom, NumberFormatUtils.format(item.receivable, 2))
            .setText(R.id.tv_stock_num, NumberFormatUtils.format(item.alarm.productStock, 2))
            .setText(R.id.tv_position, (helper.adapterPosition + 1).toString())
        val tip = mContext.getString(R.string.inventory_warning_hint_format)
        // A null unit becomes empty, so the balance text and unit join with no space and no "null"
        // before filling the format's placeholder.
        val unitName = if (item.baseUnitName == null) "" else item.baseUnitName
        val source = String.format(
            "%s%s", NumberFormatUtils.format(item.alarm.alarmBalance, 2),
            unitName
        )
        val stockTip = String.format(tip, source)
        helper.setText(R.id.tv_stock_tip, stockTip)

        // With "select all" on, the selected products are the excluded ones
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        // With selectAll true, a product in selectProducts shows unselected (true != true) and any
        // other shows selected; with selectAll false, only the products in the map show selected.
        if (selectProducts != null) {
            val selected = selectProducts!![item.productId] != null
            ivSelect.isSelected = selectAll != selected
        } else {
            ivSelect.isSelected = selectAll
        }
    }
}
