/*
 * Binds each multi price to a swipeable row showing its name, a pricing-method label and optional
 * tags. The edit and delete buttons in the swipe menu close the menu and then pass the click to
 * the adapter's item-child click listener, which the activity handles. The row's position is read
 * when the button is clicked, not when the row is bound.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SwipeMenuLayout

class MultiPriceManagerAdapter : BaseQuickAdapter<CorporationMultiPrice, BaseViewHolder>(R.layout.item_multi_price, null) {
    override fun convert(helper: BaseViewHolder, item: CorporationMultiPrice) {
        helper.setText(R.id.tv_price_name, item.priceName)
        helper.setText(
            R.id.tv_pricing_method,
            when (item.pricingMethod) {
                // Pricing method codes 1 to 4 each have their own label. Any other value, 0
                // included, shows the price-times-quantity label.
                1 -> R.string.price_times_weight_times_quantity
                2 -> R.string.price_times_weight
                3 -> R.string.pricing_method_by_order_price_type
                4 -> R.string.price_times_aux_quantity
                else -> R.string.price_times_quantity
            }
        )

        val swipeLayout: SwipeMenuLayout = helper.getView(R.id.swipe_layout)
        // The listeners are set again on every bind, so a recycled view never keeps a handler for
        // an older item.
        helper.getView<View>(R.id.tv_edit).setOnClickListener {
            swipeLayout.closeMenu()
            dispatchItemChildClick(helper, it)
        }
        helper.getView<View>(R.id.tv_delete).setOnClickListener {
            swipeLayout.closeMenu()
            dispatchItemChildClick(helper, it)
        }

        // setGone shows the view when the condition is true and hides it otherwise, so each tag
        // appears only when its flag equals 1.
        helper.setGone(R.id.tv_record_last_price, item.recordLastPrice == 1)
        helper.setGone(R.id.tv_quote_customer_last_price, item.quoteCustomerLastPrice == 1)

        // A fix price of exactly 0.0 hides the tag. Any other value is formatted with
        // NumberFormatUtils, using CorpSettingUtils.getCorpAttrCount() as its second argument.
        helper.setGone(R.id.tv_fix_price, item.fixPrice != 0.0)
        if (item.fixPrice != 0.0) {
            helper.setText(R.id.tv_fix_price, mContext.getString(R.string.multi_price_fix_price_format, NumberFormatUtils.format(item.fixPrice, CorpSettingUtils.getCorpAttrCount())))
        }
    }

    private fun dispatchItemChildClick(helper: BaseViewHolder, view: View) {
        val position = helper.adapterPosition
        // NO_POSITION appears when the holder is no longer bound, for example during a removal
        // animation. In that case the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        onItemChildClickListener?.onItemChildClick(this, view, position)
    }
}
