/*
 * Binds each historical price record into a list row showing the date, supplier, price per unit
 * and quantity with unit. Price is formatted with the precision passed to the constructor, and
 * quantity always with 2 decimals.
 */
package com.cytatix.operator.widget

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProdWoProcessPrice
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils

/**
 * Desc:历史价格
 */
class HistoryPriceAdapter(private val pricePrecision: Int) :
    BaseQuickAdapter<ProdWoProcessPrice, BaseViewHolder>(R.layout.item_history_price) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProdWoProcessPrice) {
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvSupplier = helper.getView<TextView>(R.id.tv_supplier)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val tvQuantity = helper.getView<TextView>(R.id.tv_quantity)

        // A createTime of 0 shows an empty date instead of formatting time zero.
        tvDate.text =
            if (item.createTime == 0L) "" else DateUtils.formatTime(item.createTime, "yyyy-MM-dd")
        tvSupplier.text = item.supplierName ?: ""

        // unitIndex 0 to 4 selects unit1Name to unit5Name, and any other value gives an empty
        // unit. A null name also becomes empty where it is used.
        val unitName = when (item.unitIndex) {
            0 -> item.unit1Name
            1 -> item.unit2Name
            2 -> item.unit3Name
            3 -> item.unit4Name
            4 -> item.unit5Name
            else -> ""
        }

        // The price text reads as the formatted price followed by "/" and the unit name. With no
        // unit it ends with a bare "/".
        tvPrice.text = NumberFormatUtils.formatPrice(item.price, pricePrecision) + "/" + (unitName ?: "")
        tvQuantity.text =
            NumberFormatUtils.formatNumber(item.actualQuantity, 2) + (unitName ?: "")
    }

}
