/*
 * Shows one checkable row per multi-price entry and writes the prices typed into each row back
 * into that row's request object. Checked state is kept in checkedIds, keyed by multiPriceId, so
 * it survives view recycling and decides both whether a field is editable and what getSelectedData
 * returns. Each bind clears the old text watchers before adding new ones bound to the current
 * item. Every checkbox toggle or price edit fires onPriceChanged, so the host can re-read
 * getSelectedData or hasInvalidPrice. Rows with a nonzero fixed price have both prices forced to 0
 * and their inputs locked.
 */
package com.cytatix.operator.widget

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductMultiPricePriceReq
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import app.keyboard.NumberKeyboardHelper

/**
 * 批量设置产品多价格适配器
 */
class BatchProductMultiPriceAdapter(private val scale: Int) :
    BaseQuickAdapter<BatchProductMultiPriceItem, BaseViewHolder>(R.layout.item_product_multi_price, null) {

    /**
     * Ids of checked rows. The set outlives the views, so convert restores each checkbox from here
     * and never from the recycled view.
     */
    private val checkedIds = mutableSetOf<Long>()
    var keyboardUtil: NumberKeyboardHelper? = null
    /**
     * Called with no arguments after every checkbox toggle and every price edit. Listeners must
     * query the adapter again to get the current state.
     */
    var onPriceChanged: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: BatchProductMultiPriceItem) {
        val cbPrice = helper.getView<CheckBox>(R.id.cb_price)
        cbPrice.visibility = View.VISIBLE
        cbPrice.isEnabled = true
        cbPrice.isClickable = true

        // 先清除旧监听，避免设置选中状态时触发回调
        cbPrice.setOnCheckedChangeListener(null)
        cbPrice.isChecked = checkedIds.contains(item.reqItem.multiPriceId)

        // Any nonzero baseDefinePrice counts as a fixed price. For example, 12.5 locks the row,
        // while 0.0 leaves it editable.
        val hasFixPrice = item.baseDefinePrice != 0.0

        cbPrice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedIds.add(item.reqItem.multiPriceId)
            } else {
                checkedIds.remove(item.reqItem.multiPriceId)
            }
            // 有固定价格的时候，价格输入框不可编辑
            updateEditState(helper, item, isChecked)
            onPriceChanged?.invoke()
        }

        // 整个 item 可点击，点击时触发 checkbox
        helper.itemView.isClickable = true
        // The row and the name label both forward to performClick, so the checkbox listener above
        // runs and checkedIds changes exactly as it does for a direct tap.
        helper.itemView.setOnClickListener { cbPrice.performClick() }
        helper.getView<View>(R.id.tv_price_name).setOnClickListener { cbPrice.performClick() }

        helper.setText(R.id.tv_price_name, item.priceName)

        // Method 3 uses the two-field layout in ll_price2 and hides the method label. Any other
        // value uses the single et_price field, with a label from getPricingMethodText.
        val isSinglePricingMethod = item.pricingMethod == 3
        helper.setGone(R.id.tv_pricing_method, !isSinglePricingMethod)
        if (!isSinglePricingMethod) {
            helper.setText(R.id.tv_pricing_method, getPricingMethodText(item.pricingMethod))
        }
        // 如果有固定价格，需要将数据置为0
        if (hasFixPrice) {
            // This mutates the data item on every bind, so a fixed-price row reports 0 for both
            // prices in getSelectedData, whatever was stored there before.
            item.reqItem.price = 0.0
            item.reqItem.price2 = 0.0
        }
        // 固定价格标签
        helper.setGone(R.id.tv_fix_price, hasFixPrice)
        if (hasFixPrice) {
            helper.setText(
                R.id.tv_fix_price,
                mContext.getString(R.string.multi_price_fix_price_format, NumberFormatUtils.format(item.baseDefinePrice, scale))
            )
        }
        // Both helpers run on every bind. Each one clears its watchers first and hides its fields
        // when the method does not apply, so a recycled view never keeps a watcher that writes
        // into a previous item.
        convertSinglePrice(helper, item, isSinglePricingMethod, hasFixPrice)
        convertByOrderPriceTypePrice(helper, item, isSinglePricingMethod, hasFixPrice)
    }

    /**
     * 根据选中状态更新价格输入框可编辑状态
     */
    private fun updateEditState(helper: BaseViewHolder, item: BatchProductMultiPriceItem, isChecked: Boolean) {
        // 有固定价格的时候，价格输入框不可编辑
        val isEditable = isChecked && item.baseDefinePrice == 0.0
        // The colour follows only the checked state, but editability also requires that there is
        // no fixed price. A checked fixed-price row therefore shows dark text in a disabled field.
        val textColor = ContextCompat.getColor(mContext, if (isChecked) R.color.black else R.color.color_7F7F7F)

        val etPrice = helper.getView<NumberEditTextView>(R.id.et_price)
        etPrice.isEnabled = isEditable
        etPrice.setTextColor(textColor)

        // 按重计价格
        listOf(
            helper.getView<NumberEditTextView>(R.id.et_price_weight),
            helper.getView<NumberEditTextView>(R.id.et_price_quantity)
        ).forEach { editText ->
            editText.isEnabled = isEditable
            editText.setTextColor(textColor)
        }
    }

    /**
     * Maps the method code to a string resource id. Values other than 1, 2 and 4 fall through to
     * the quantity text. Code 3 never reaches this function, because convert hides the label for
     * it.
     */
    private fun getPricingMethodText(pricingMethod: Int): Int = when (pricingMethod) {
        1 -> R.string.price_times_weight_times_quantity
        2 -> R.string.price_times_weight
        4 -> R.string.price_times_aux_quantity
        else -> R.string.price_times_quantity
    }


    /**
     * 按重计价格
     */
    private fun convertByOrderPriceTypePrice(
        holder: BaseViewHolder,
        item: BatchProductMultiPriceItem,
        isSinglePricingMethod: Boolean,
        hasFixPrice: Boolean
    ) {
        val etPriceWeight = holder.getView<NumberEditTextView>(R.id.et_price_weight)
        val etPriceQuantity = holder.getView<NumberEditTextView>(R.id.et_price_quantity)
        // Watchers are cleared before the early return as well, so fields hidden for a non-single
        // row keep no stale listener.
        etPriceWeight.clearWatchers()
        etPriceQuantity.clearWatchers()

        holder.setGone(R.id.ll_price2, isSinglePricingMethod)
        if (!isSinglePricingMethod) {
            return
        }

        // Editability is read from checkedIds at bind time. Later toggles update these fields
        // through updateEditState instead.
        val isEnable = checkedIds.contains(item.reqItem.multiPriceId)
        val textColor = ContextCompat.getColor(mContext, if (isEnable) R.color.black else R.color.color_7F7F7F)

        listOf(etPriceWeight, etPriceQuantity).forEach { editText ->
            TextInputHelper.setDecimalInputFilter(editText, 8, scale)
            editText.setSelectAllOnFocus(true)
            editText.isEnabled = isEnable && !hasFixPrice
            editText.setTextColor(textColor)
        }
        // A zero price is shown as an empty field, and the watchers turn empty text back into 0.0,
        // so the field and the stored value agree.
        etPriceWeight.setTextNotNotify(
            if (item.reqItem.price == 0.0) "" else NumberFormatUtils.format(item.reqItem.price, scale)
        )
        etPriceQuantity.setTextNotNotify(
            if (item.reqItem.price2 == 0.0) "" else NumberFormatUtils.format(item.reqItem.price2, scale)
        )
        keyboardUtil?.attachTo(false, etPriceWeight, etPriceQuantity)

        // 如果有固定价格，则不需要监听
        if (hasFixPrice) {
            return
        }
        etPriceWeight.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The weight field writes to price and the quantity field writes to price2. Empty
                // text is stored as 0.0.
                item.reqItem.price = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                onPriceChanged?.invoke()
            }
        })
        etPriceQuantity.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                item.reqItem.price2 = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                onPriceChanged?.invoke()
            }
        })
    }

    private fun convertSinglePrice(
        holder: BaseViewHolder,
        item: BatchProductMultiPriceItem,
        isSinglePricingMethod: Boolean,
        hasFixPrice: Boolean
    ) {
        val etPrice = holder.getView<NumberEditTextView>(R.id.et_price)
        // Old watchers are removed before the visibility check, so a hidden field stays inert.
        etPrice.clearWatchers()
        etPrice.visibility = if (isSinglePricingMethod) View.GONE else View.VISIBLE
        if (isSinglePricingMethod) {
            return
        }

        val isEnable = checkedIds.contains(item.reqItem.multiPriceId)
        TextInputHelper.setDecimalInputFilter(etPrice, 8, scale)
        etPrice.setTextNotNotify(if (item.reqItem.price == 0.0) "" else NumberFormatUtils.format(item.reqItem.price, scale))
        etPrice.setSelectAllOnFocus(true)
        etPrice.isEnabled = isEnable && !hasFixPrice
        etPrice.setTextColor(ContextCompat.getColor(mContext, if (isEnable) R.color.black else R.color.color_7F7F7F))
        keyboardUtil?.attachTo(false, etPrice)

        if (!hasFixPrice) {
            etPrice.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item.reqItem.price = if (TextUtils.isEmpty(s)) 0.0 else NumberParser.parseDouble(s.toString())
                    onPriceChanged?.invoke()
                }
            })
        }
    }

    /**
     * 获取已勾选的价格数据列表
     */
    fun getSelectedData(): List<ProductMultiPricePriceReq> {
        // Returns the rows' own reqItem objects in adapter order, so later edits to a row show
        // through in a list that was already fetched.
        return data.filter { checkedIds.contains(it.reqItem.multiPriceId) }.map { it.reqItem }
    }

    /**
     * True when any checked row has a price or price2 that is negative, NaN or infinite. Unchecked
     * rows and zero prices pass, and the result is false when nothing is checked.
     */
    fun hasInvalidPrice(): Boolean {
        return getSelectedData().any { req ->
            listOf(req.price, req.price2).any { it < 0 || it.isNaN() || it.isInfinite() }
        }
    }

}
