/*
 * Renders the SKU-level rows of one last-price order into item_last_price_spec, showing price and
 * quantity, the spec name and the quantity in base units. Quantity precision, an optional price
 * color and the product are fixed at construction and apply to every row.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.response.LastPriceSkuDetail
import com.cytatix.operator.utils.ProductUtils

class LastPriceSpecAdapter<T : LastPriceSkuDetail> : BaseQuickAdapter<T, BaseViewHolder> {
    val qtyPrecision: Int
    val priceColor: Int
    val mProductExtend: ProductExtend

    /**
     * Both Int defaults are 0. A priceColor of 0 means the layout's own text color is kept,
     * because convert skips the color call for 0.
     */
    constructor(
        mProductExtend: ProductExtend,
        qtyPrecision: Int = 0,
        priceColor: Int = 0
    ) : super(R.layout.item_last_price_spec, null) {
        this.qtyPrecision = qtyPrecision
        this.priceColor = priceColor
        this.mProductExtend = mProductExtend
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val price = helper.getView<TextView>(R.id.tv_price)
        price.text = String.format("%s*%s", item.priceValue, item.qryValue)
        // A non-zero priceColor is resolved as a color resource through the adapter's context, so
        // it must be a resource id and not an ARGB value.
        if (priceColor != 0) {
            price.setTextColor(ContextCompat.getColor(mContext, priceColor))
        }
        helper.setText(R.id.tv_spec_name, item.specStr)
        helper.setText(
            R.id.tv_carton_size,
            ProductUtils.formatProductQuantity(
                item.quantityOfBaseUnit,
                mProductExtend.product,
                qtyPrecision
            )
        )
        // setGone removes the view from the layout when the product has one unit or none, so the
        // row closes up around it.
        helper.setGone(R.id.tv_carton_size, mProductExtend.product.unitList.size > 1)
    }
}
