/*
 * Binds each MultiPriceItem to a row showing the price name, a unit label chosen from the entity's
 * effective pricing method, an optional last-deal price and a price field. Edits are written
 * straight into the row's SaleProductMultiPriceEntity and then reported through onPriceChanged, so
 * callers read the new prices from the entities themselves. Rows whose pricingMethod is 3 also
 * forward taps on the arrow or unit label to onPriceTypeSwitch. The unit texts, canEditPrice and
 * the keyboard helper are read during binding, so changing them later affects only rows bound
 * afterwards.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.SaleProductMultiPriceEntity
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProductMultiPriceUtil
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.NumberEditTextView
import com.cytatix.operator.widget.SimpleTextWatcher
import app.keyboard.NumberKeyboardHelper

/**
 * Multi-price adapter for order placing.
 */
class OrderPlacingMultiPriceAdapter(private val scale: Int) :
    BaseQuickAdapter<MultiPriceItem, BaseViewHolder>(R.layout.item_order_placing_multi_price, null) {

    /**
     * When null, editable price fields are bound without attaching any number keyboard.
     */
    private var keyboardUtil: NumberKeyboardHelper? = null
    @JvmField
    var canEditPrice: Boolean = true
    @JvmField
    var weightUnitText: String = ""
    @JvmField
    var unitName: String = ""
    @JvmField
    var auxUnitName: String = ""
    @JvmField
    var onPriceChanged: OnPriceChangedListener? = null
    @JvmField
    var onPriceTypeSwitch: OnPriceTypeSwitchListener? = null

    interface OnPriceChangedListener {
        fun onPriceChanged()
    }

    interface OnPriceTypeSwitchListener {
        fun onPriceTypeSwitch(entity: SaleProductMultiPriceEntity, priceView: View)
    }

    /**
     * Finds the row by multiPriceId, then focuses its price field and selects the text. If the row
     * has no view holder, it scrolls there and looks once more. scrollToPosition only requests a
     * layout, so the second lookup can still be null. The method returns false when the id is
     * absent, no holder exists yet, or the row lacks a price view.
     */
    fun selectAllPriceInput(recyclerView: RecyclerView, multiPriceId: Long): Boolean {
        val index = data.indexOfFirst { it.entity.multiPriceId == multiPriceId }
        if (index < 0) {
            return false
        }
        val holder =
            recyclerView.findViewHolderForAdapterPosition(index)
                ?: run {
                    recyclerView.scrollToPosition(index)
                    recyclerView.findViewHolderForAdapterPosition(index)
                }
                ?: return false
        val priceView = holder.itemView.findViewById<NumberEditTextView>(R.id.et_price) ?: return false
        priceView.requestFocus()
        priceView.selectAll()
        return true
    }

    override fun convert(helper: BaseViewHolder, item: MultiPriceItem) {
        val multiItem = item
        helper.setText(R.id.tv_price_name, multiItem.entity.priceName)

        // Only pricing method 3 can switch type; setGone takes a visibility flag here, so the
        // arrow shows exactly when switching is possible.
        val canSwitchPriceType = multiItem.entity.pricingMethod == 3
        helper.setGone(R.id.iv_price_type_arrow, canSwitchPriceType)

        // The label follows the resolved method rather than the raw pricingMethod field. Standard
        // methods show weightUnitText, method four shows auxUnitName, and every other method shows
        // unitName.
        val pricingMethod = multiItem.entity.resolveEffectivePricingMethod()
        val unitText = when {
            ProductMultiPriceUtil.isStandardPricingMethod(pricingMethod) -> weightUnitText
            ProductMultiPriceUtil.isPricingMethodFour(pricingMethod) -> auxUnitName
            else -> unitName
        }
        helper.setText(R.id.tv_price_unit, unitText)

        val hasLastPrice = !TextUtils.isEmpty(multiItem.lastPriceText)
        helper.setGone(R.id.tv_last_price, hasLastPrice)
        if (hasLastPrice) {
            helper.setText(R.id.tv_last_price, multiItem.lastPriceText)
        }

        val priceView = helper.getView<NumberEditTextView>(R.id.et_price)
        // Rows are recycled, so the previous item's watcher is removed first; otherwise edits here
        // would be written into another row's entity.
        priceView.clearWatchers()
        TextInputHelper.setDecimalInputFilter(priceView, 8, scale)
        priceView.setSelectAllOnFocus(true)
    val entity = multiItem.entity
    val price = entity.price
    // A non-zero fixPrice always locks the field. Otherwise the field is editable when
    // canEditPrice is on or the price is still 0.0. For example, with canEditPrice false, a price
    // of 0.0 stays editable but 5.0 does not.
    val editable = entity.fixPrice == 0.0 && (canEditPrice || price == 0.0)
    priceView.isEnabled = editable
        priceView.setTextNotNotify(NumberFormatUtils.formatNumber(price, scale))
        if (editable) {
            keyboardUtil?.attachTo(false, priceView)
            // The watcher is added after the text is set, so binding itself changes no price. An
            // emptied field stores 0.0 and still notifies onPriceChanged.
            priceView.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    multiItem.entity.price = if (TextUtils.isEmpty(s)) {
                        0.0
                    } else {
                        NumberUtils.parseDouble(s.toString())
                    }
                    onPriceChanged?.onPriceChanged()
                }
            })
        }

        // Non-switchable rows clear the unit label's listener so a recycled row stops forwarding
        // taps for its previous item.
        if (canSwitchPriceType) {
            val clickListener = View.OnClickListener { _ ->
                onPriceTypeSwitch?.onPriceTypeSwitch(multiItem.entity, helper.itemView)
            }
            helper.getView<View>(R.id.iv_price_type_arrow).setOnClickListener(clickListener)
            helper.getView<View>(R.id.tv_price_unit).setOnClickListener(clickListener)
        } else {
            helper.getView<View>(R.id.tv_price_unit).setOnClickListener(null)
        }
    }

    /**
     * Takes effect only for rows bound after this call, because attachTo runs inside convert.
     */
    fun setKeyboardUtil(keyboardUtil: NumberKeyboardHelper?) {
        this.keyboardUtil = keyboardUtil
    }
}
