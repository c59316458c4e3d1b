/*
 * Renders each last-price record as a row of item_last_price, showing price and quantity, the
 * order number, the completion date, the quantity in base units and an invalid marker. The type,
 * product and quantity precision are fixed at construction and apply to every row.
 * BaseQuickAdapter calls convert once for each bound item. The order-number view and the whole row
 * are registered as child-click targets, so the host's item-child-click listener receives both
 * taps.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.view.makeInvisible
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.response.LastPriceDetail
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.ProductUtils

class LastPriceAdapter<T : LastPriceDetail> : BaseQuickAdapter<T, BaseViewHolder> {
    val mType: Int
    val mProductExtend: ProductExtend
    val qtyPrecision: Int

    /**
     * Passing null data starts the adapter with no rows; records arrive later through the
     * adapter's data-setting calls.
     */
    constructor(mType: Int, mProductExtend: ProductExtend, qtyPrecision: Int) : super(R.layout.item_last_price, null) {
        this.mType = mType
        this.qtyPrecision = qtyPrecision
        this.mProductExtend = mProductExtend
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val price = helper.getView<TextView>(R.id.tv_price)
        //采购
        if (mType == 7) {
            // Only mType 7 turns the price blue and depends on permission 32; every other type
            // always shows price and quantity in the layout's own color.
            price.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue))
            //没有该权限时只显示数量
            if (!PermissionUtils.hasProductPermission(32L)) {
                price.text = item.getQryValue()
            } else {
                // For example, a price value of "12.5" and a quantity value of "3" give "12.5*3".
                price.text = String.format("%s*%s", item.getPriceValue(), item.getQryValue())
            }
        } else {
            price.text = String.format("%s*%s", item.getPriceValue(), item.getQryValue())
        }

        val orderNum = helper.getView<TextView>(R.id.tv_order_num)
        // Both null and empty order numbers take this branch. The else branch calls show again, so
        // a recycled row that was hidden earlier becomes visible.
        if (TextUtils.isEmpty(item.orderNum)) {
            orderNum.makeInvisible()
        } else {
            orderNum.show()
            // An order number of "A1" is shown as "A1>".
            orderNum.text = String.format("%s%s", item.orderNum, ">")
        }
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.completeStatusTime, "yyyy-MM-dd"))
        // The text is set even for single-unit products, where the next lines hide the view.
        helper.setText(R.id.tv_carton_size, ProductUtils.formatProductQuantity(item.getQuantityBaseUnit(), mProductExtend.product, qtyPrecision))

        helper.setVisible(R.id.iv_invalid, item.isInvalid())
        // The base-unit quantity is shown only when the product has more than one unit; with one
        // unit, the row shows price and quantity alone.
        helper.setVisible(R.id.tv_carton_size, mProductExtend.product.unitList.size > 1)
        helper.addOnClickListener(R.id.tv_order_num, R.id.view_item)
    }
}
