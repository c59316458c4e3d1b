/*
 * Shows a list of PriceRange rows in a bottom dialog, either as read-only formatted text or as
 * number fields the user can edit. Each row's lowPrice holds the main value, highPrice the
 * auxiliary value and step a loss amount. Edits are written straight into the row objects held by
 * the adapter, and each edit calls updateTotal to rebuild the summary line. On confirm the rows
 * are checked for negative values, then the adapter's live list goes to the listener registered
 * with setOnConfirm and the dialog closes.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogWorkOrderSkuDetailBinding
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtils
import java.util.Locale
import app.keyboard.NumberKeyboardHelper

/**
 * decimalPlaces sets both how values are formatted and how many decimals the input fields accept;
 * editable switches every row between text and input fields; simpleMode drops the auxiliary value
 * and loss from the text.
 */
class WorkOrderSkuDetailDialog(
    private val activity: Activity,
    rows: List<PriceRange>,
    private val title: String,
    private val valueUnit: String?,
    private val auxiliaryUnit: String?,
    private val decimalPlaces: Int,
    private val editable: Boolean,
    private val showTotal: Boolean,
    private val simpleMode: Boolean = false,
    @ColorRes private val valueColor: Int = R.color.black,
) : BottomViewBindingDialog<DialogWorkOrderSkuDetailBinding>(activity) {

    // The auxiliary value is only shown outside simple mode and when it has a unit
    private val showAuxiliary = !simpleMode && !auxiliaryUnit.isNullOrEmpty()
    private val skuAdapter = SkuDetailAdapter()
    /**
     * Created only when editing without a hardware keyboard, so every use goes through a null-safe
     * call.
     */
    private var keyboardUtil: NumberKeyboardHelper? = null
    /**
     * Stays null until setOnConfirm is called; confirming without a listener still dismisses the
     * dialog.
     */
    private var confirmListener: ((List<PriceRange>) -> Unit)? = null

    /**
     * The adapter gets a new mutable list, but it holds the same PriceRange objects, so edits also
     * change the caller's rows.
     */
    init {
        adjustBottomMargin()
        binding.tvTitle.text = title
        binding.tvTotal.setTextColor(ContextCompat.getColor(context, valueColor))
        binding.llTotal.visibility = if (showTotal) View.VISIBLE else View.GONE
        binding.llBottom.visibility = if (editable) View.VISIBLE else View.GONE
        // The bottom area stays visible if either the buttons or the total need it.
        binding.bottomContainer.visibility = if (editable || showTotal) View.VISIBLE else View.GONE
        binding.rvSku.layoutManager = LinearLayoutManager(context)
        binding.rvSku.adapter = skuAdapter
        skuAdapter.setNewData(rows.toMutableList())

        val useSoftwareKeyboard = editable && !DeviceUtils.FeatureFlags.isHardwareKeyboard()
        binding.llKeyboard.visibility = if (useSoftwareKeyboard) View.VISIBLE else View.GONE
        if (useSoftwareKeyboard) {
            keyboardUtil = NumberKeyboardHelper(activity, binding.root).also {
                it.setKeepVisible(true)
                // Passed to the adapter so that convert can attach each row's input fields to this
                // keyboard.
                skuAdapter.keyboardUtil = it
            }
        }

        binding.ivCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { confirm() }
        // The callback is assigned before the first updateTotal, so every later edit refreshes the
        // total.
        skuAdapter.onValueChanged = { updateTotal() }
        updateTotal()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogWorkOrderSkuDetailBinding {
        return DialogWorkOrderSkuDetailBinding.inflate(layoutInflater)
    }

    /**
     * The keyboard is refreshed only after super.show().
     */
    override fun show() {
        super.show()
        if (editable) {
            keyboardUtil?.refreshKeyboard()
        }
    }

    /**
     * Raises the bottom area by the navigation bar height when that bar sits at the bottom. It
     * does nothing if the context is not an Activity or the layout params are not ConstraintLayout
     * params.
     */
    private fun adjustBottomMargin() {
        val act = context as? Activity ?: return
        if (!ImmersionBar.isNavigationAtBottom(act)) {
            return
        }
        val params = binding.bottomContainer.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.bottomMargin = ImmersionBar.getNavigationBarHeight(act)
        binding.bottomContainer.layoutParams = params
    }

    private fun confirm() {
        val rows = skuAdapter.data
        // The auxiliary value is checked only when it is shown; a hidden negative highPrice still
        // passes.
        val hasInvalid = rows.any {
            it.lowPrice < 0 || (showAuxiliary && it.highPrice < 0)
        }
        if (hasInvalid) {
            ToastUtils.showShortToast(R.string.work_order_sku_value_invalid)
            return
        }
        confirmListener?.invoke(rows)
        dismiss()
    }

    fun setOnConfirm(listener: (List<PriceRange>) -> Unit) {
        confirmListener = listener
    }

    /**
     * Adds up all rows with DoubleUtil.add2 and builds "value+unit", then an optional
     * "(auxiliary+unit)", then an optional "(loss label+loss+unit)". For example, rows with
     * lowPrice 2.5 and 1.5, highPrice 1 and 0, and step 0.2 and 0.3 give totals of 4.0, 1.0 and
     * 0.5.
     */
    private fun updateTotal() {
        if (!showTotal) {
            return
        }
        val rows = skuAdapter.data
        var valueTotal = 0.0
        var auxiliaryValueTotal = 0.0
        var lossTotal = 0.0
        rows.forEach {
            valueTotal = DoubleUtil.add2(valueTotal, it.lowPrice)
            auxiliaryValueTotal = DoubleUtil.add2(auxiliaryValueTotal, it.highPrice)
            lossTotal = DoubleUtil.add2(lossTotal, it.step)
        }
        var text = String.format(
            Locale.getDefault(),
            "%s%s",
            NumberFormatUtils.formatNumber(valueTotal, decimalPlaces),
            valueUnit.orEmpty()
        )
        // Outside simple mode, the auxiliary total also appears when no auxiliary unit is set, as
        // long as the total is not zero.
        if (showAuxiliary || (!simpleMode && auxiliaryValueTotal != 0.0)) {
            text = String.format(
                "%s(%s%s)",
                text,
                NumberFormatUtils.formatNumber(auxiliaryValueTotal, decimalPlaces),
                auxiliaryUnit.orEmpty()
            )
        }
        // The loss is shown only in read-only mode and only when its total is not zero.
        if (!editable && lossTotal != 0.0) {
            text = String.format(
                "%s(%s%s%s)",
                text,
                context.getString(R.string.loss),
                NumberFormatUtils.formatNumber(lossTotal, decimalPlaces),
                valueUnit.orEmpty()
            )
        }
        binding.tvTotal.text = text
    }

    private inner class SkuDetailAdapter : BaseQuickAdapter<PriceRange, BaseViewHolder>(
        R.layout.item_work_order_sku_detail,
        null
    ) {

        /**
         * Set by the dialog when the software keyboard is in use; otherwise it stays null and no
         * fields are attached.
         */
        var keyboardUtil: NumberKeyboardHelper? = null
        var onValueChanged: (() -> Unit)? = null

        /**
         * Holders are recycled, so every visibility, width and watcher is set again on each bind.
         */
        override fun convert(helper: BaseViewHolder, item: PriceRange) {
            helper.setText(R.id.tv_sku_name, item.name.orEmpty())
            val valueText = helper.getView<TextView>(R.id.tv_value).apply {
                setTextColor(ContextCompat.getColor(mContext, valueColor))
            }
            val valueEdit = helper.getView<NumberEditTextView>(R.id.et_value)
            val auxiliaryEdit = helper.getView<NumberEditTextView>(R.id.et_auxiliary_value)
            val editValues = helper.getView<View>(R.id.ll_edit_values)

            valueText.visibility = if (editable) View.GONE else View.VISIBLE
            editValues.visibility = if (editable) View.VISIBLE else View.GONE
            // The width is given in dp and converted to pixels; at density 2.0 that is 380 or 240
            // pixels.
            val editValuesWidth = if (showAuxiliary) 190 else 120
            editValues.layoutParams = editValues.layoutParams.apply {
                width = (editValuesWidth * mContext.resources.displayMetrics.density).toInt()
            }
            // setGone shows the view when the flag is true and hides it otherwise, so the value
            // title and unit appear only next to an auxiliary field.
            helper.setGone(R.id.tv_value_title, showAuxiliary)
            helper.setGone(R.id.tv_value_unit, showAuxiliary && valueUnit.isNullOrEmpty().not())
            helper.setText(R.id.tv_value_unit, valueUnit.orEmpty())
            helper.setGone(R.id.ll_auxiliary_value, editable && showAuxiliary)
            helper.setGone(R.id.v_sku_divider, editable && showAuxiliary)
            helper.setText(R.id.tv_auxiliary_value_unit, auxiliaryUnit.orEmpty())

            // Removes any watcher left from an earlier bind of this holder, so old watchers cannot
            // write into another row; valueEdit is cleared inside bindNumberInput.
            auxiliaryEdit.clearWatchers()
            if (editable) {
                // The lambda captures this row, so typing changes only the row bound to the
                // holder.
                bindNumberInput(valueEdit, item.lowPrice) { item.lowPrice = it }
                if (showAuxiliary) {
                    bindNumberInput(auxiliaryEdit, item.highPrice) { item.highPrice = it }
                    keyboardUtil?.attachTo(false, valueEdit, auxiliaryEdit)
                } else {
                    keyboardUtil?.attachTo(false, valueEdit)
                }
            } else {
                // Rows without any value show a placeholder
                valueText.text = if (item.lowPrice == 0.0 && (simpleMode || item.highPrice == 0.0)) {
                    "--"
                } else {
                    buildValueText(item)
                }
            }
        }

        /**
         * Watchers are cleared and the text is set without notifying before the new watcher is
         * added. This way, binding never fires onChanged or recalculates the total.
         */
        private fun bindNumberInput(
            editView: NumberEditTextView,
            value: Double,
            onChanged: (Double) -> Unit
        ) {
            editView.clearWatchers()
            TextInputHelper.setDecimalInputFilter(editView, 8, decimalPlaces)
            // A zero value shows as an empty field instead of a number.
            editView.setTextNotNotify(if (value == 0.0) "" else NumberFormatUtils.formatBoxedNumber(value, decimalPlaces))
            editView.setSelectAllOnFocus(true)
            editView.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the field stores 0.0 in the row, then the total is recalculated.
                    onChanged(if (TextUtils.isEmpty(s)) 0.0 else NumberUtils.parseDouble(s.toString()))
                    onValueChanged?.invoke()
                }
            })
            // With a hardware keyboard the system soft input is turned off for the field.
            if (DeviceUtils.FeatureFlags.isHardwareKeyboard()) {
                TextInputHelper.disableSoftInput(editView)
            }
        }

        /**
         * Simple mode uses formatPlain with a "value/unit" form, for example lowPrice 3 with unit
         * "kg" becomes the formatted 3 followed by "/kg". Otherwise it follows the same pattern as
         * the total.
         */
        private fun buildValueText(item: PriceRange): String {
            if (simpleMode) {
                var result = NumberFormatUtils.formatPlain(item.lowPrice, decimalPlaces)
                if (!valueUnit.isNullOrEmpty()) {
                    result = String.format("%s/%s", result, valueUnit)
                }
                return result
            }
            var valueText = String.format(
                "%s%s",
                NumberFormatUtils.formatNumber(item.lowPrice, decimalPlaces),
                valueUnit.orEmpty()
            )

            // The auxiliary value also appears for a row without a unit if its highPrice is not
            // zero.
            if (showAuxiliary || item.highPrice != 0.0) {
                valueText = String.format(
                    "%s(%s%s)",
                    valueText,
                    NumberFormatUtils.formatNumber(item.highPrice, decimalPlaces),
                    auxiliaryUnit.orEmpty()
                )
            }

            val loss = item.step
            // Unlike the total, a row's loss is shown whenever it is not zero, regardless of
            // editable.
            if (loss != 0.0) {
                valueText = String.format(
                    "%s(%s%s%s)",
                    valueText,
                    mContext.getString(R.string.loss),
                    NumberFormatUtils.formatNumber(loss, decimalPlaces),
                    valueUnit.orEmpty()
                )
            }
            return valueText
        }
    }
}
