/*
 * Binds one repair-receive row layout for either editing or read-only display. bindEntry fills the
 * receivable summary and wires two ReceiveQtyRow instances, qualified and unqualified. Their text
 * watchers and +/- buttons write values back into the RepairReceiveSkuItem and then call
 * onChanged. Main-quantity edits go through updateEntryQty, which caps each row's main value at
 * the receivable quantity minus the other row's main value. bindReadOnly fills the same rows with
 * product totals and hides their inputs. Each ReceiveQtyRow keeps a syncing flag so that text it
 * sets itself does not flow back through its own watchers.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.NumberEditTextView
import com.cytatix.operator.widget.SimpleTextWatcher
import app.keyboard.NumberKeyboardHelper

/**
 * Wraps an already inflated row view; linker is passed on only to rows created as editable, so a
 * null linker simply leaves the inputs without the custom keyboard.
 */
class RepairReceiveRowView(
    private val root: View,
    private val linker: NumberKeyboardHelper?
) {

    /**
     * Precision is read once from the corp settings when the wrapper is built, and it is used for
     * every number this wrapper formats.
     */
    private val decimalPlaces =
        CorpSettingUtils.getCorpSettingRead().qualityPrecision

    /**
     * Binds one SKU entry for editing. The qualified row edits entry.qualifiedQty and
     * entry.unqualifiedQty, and the unqualified row edits entry.qualifiedAuxQty and
     * entry.unqualifiedAuxQty. Auxiliary values are stored directly, while main values are clamped
     * first.
     */
    fun bindEntry(
        item: RepairReceiveProduct,
        entry: RepairReceiveSkuItem,
        editable: Boolean,
        onChanged: () -> Unit
    ) {
        bindSummary(item, entry.getReceivableQty(), entry.getReceivableAuxQty())

        val tvSpecName = root.findViewById<TextView>(R.id.tv_spec_name)
        // The spec name shows only in editable mode; bindReadOnly always hides it.
        tvSpecName.setVisibleOrGone(editable)
        tvSpecName.text = entry.specName

        val qualified = createQtyRow(R.id.receive_qty_qualified, R.string.repair_receive_qualified, item, true)
        val unqualified = createQtyRow(R.id.receive_qty_unqualified, R.string.repair_receive_unqualified, item, true)

        // Inside these lambdas `this` is the RepairReceiveRowView, which the companion helper
        // needs for its context and precision.
        qualified.bindListeners(
            qtyValue = entry.qualifiedQty,
            auxQtyValue = entry.unqualifiedQty,
            onQtyChange = {
                updateEntryQtyFromInput(entry, qualified, unqualified, this, onChanged, isQualified = true, value = it)
            },
            onAuxQtyChange = {
                entry.unqualifiedQty = it
                onChanged()
            }
        )
        unqualified.bindListeners(
            qtyValue = entry.qualifiedAuxQty,
            auxQtyValue = entry.unqualifiedAuxQty,
            onQtyChange = {
                updateEntryQtyFromInput(entry, qualified, unqualified, this, onChanged, isQualified = false, value = it)
            },
            onAuxQtyChange = {
                entry.unqualifiedAuxQty = it // 不合格辅助数量
                onChanged()
            }
        )
    }

    /**
     * Read-only mode shows aggregate totals from the product instead of a single entry, and it
     * passes no keyboard helper to the rows.
     */
    fun bindReadOnly(item: RepairReceiveProduct) {
        bindSummary(item, item.totalRepaired(), item.totalDiscount())

        val tvSpecName = root.findViewById<View>(R.id.tv_spec_name)
        tvSpecName.setVisibleOrGone(false)

        // Each row's summary shows its first total with the main unit and its second total in
        // parentheses with the auxiliary unit, but only when the second total is above zero.
        createQtyRow(R.id.receive_qty_qualified, R.string.repair_receive_qualified, item, false)
            .showSummary(item.totalCost(), item.totalQuantity())

        createQtyRow(R.id.receive_qty_unqualified, R.string.repair_receive_unqualified, item, false)
            .showSummary(item.totalReturned(), item.totalPending())
    }

    /**
     * Writes the remaining-to-receive text. The auxiliary line appears only for trackable
     * products, and a null auxiliary unit name becomes an empty suffix.
     */
    private fun bindSummary(
        product: RepairReceiveProduct,
        receivableQty: Double,
        receivableAuxQty: Double
    ) {
        val tvReceivable = root.findViewById<TextView>(R.id.tv_receivable)
        tvReceivable.text = root.context.getString(
            R.string.repair_receive_remaining_format,
            NumberFormatUtils.format(receivableQty, decimalPlaces) + product.getUnitName()
        )

        val tvReceivableAux = root.findViewById<TextView>(R.id.tv_receivable_aux)
        tvReceivableAux.setVisibleOrGone(product.isTrackable())
        tvReceivableAux.text = "(${NumberFormatUtils.format(
            receivableAuxQty,
            decimalPlaces
        )}${product.productExtend.product.auxiliaryUnitName ?: ""})"
    }

    /**
     * Builds a fresh ReceiveQtyRow around the child view each time it is called. The row's init
     * block re-runs the input filter and keyboard setup on that same view.
     */
    private fun createQtyRow(
        viewId: Int,
        titleRes: Int,
        product: RepairReceiveProduct,
        editable: Boolean
    ): ReceiveQtyRow {
        val row = root.findViewById<View>(viewId)
        return ReceiveQtyRow(
            root = row,
            title = root.context.getString(titleRes),
            unitName = product.getUnitName(),
            auxEnabled = product.isTrackable(),
            auxUnitName = product.productExtend.product.auxiliaryUnitName ?: "",
            keyboardHelper = if (editable) linker else null
        )
    }

    companion object{
        /**
         * Thin pass-through kept so that the watcher lambdas and the clamping logic are separate
         * entry points.
         */
        private fun updateEntryQtyFromInput(
            entry: RepairReceiveSkuItem,
            qualified: ReceiveQtyRow,
            unqualified: ReceiveQtyRow,
            view: RepairReceiveRowView,
            onChanged: () -> Unit,
            isQualified: Boolean,
            value: Double
        ) {
            updateEntryQty(entry, qualified, unqualified, view, onChanged, isQualified, value)
        }

        /**
         * Validates a typed or stepped main quantity for one row against what the other row
         * already holds, then stores it and calls onChanged.
         */
        private fun updateEntryQty(
            entry: RepairReceiveSkuItem,
            qualified: ReceiveQtyRow,
            unqualified: ReceiveQtyRow,
            view: RepairReceiveRowView,
            onChanged: () -> Unit,
            isQualified: Boolean,
            value: Double
        ) {
            val total = entry.getReceivableQty()
            // Uses the opposite row's main value: the qualified row subtracts
            // entry.qualifiedAuxQty, and the unqualified row subtracts entry.qualifiedQty.
            val alreadyBase = if (isQualified) entry.qualifiedAuxQty else entry.qualifiedQty
            // Example: receivable 10 and other row 4 gives a maximum of 6. If the other row holds
            // 12, the maximum is 0, not -2.
            val maxAllowed = DoubleUtil.subtract2(total, alreadyBase).coerceAtLeast(0.0)

            // A negative value is rejected. The field is restored from the stored entry value,
            // focused and fully selected, and the entry itself is left unchanged.
            if (value < 0) {
                ToastUtils.showShortToast(R.string.repair_receive_negative)
                if (isQualified) {
                    qualified.showQty(entry.qualifiedQty)
                } else {
                    unqualified.showQty(entry.qualifiedAuxQty)
                }
                onChanged()
                return
            }

            when {
                // Example: with a maximum of 6, typing 8 shows the exceed toast with the
                // receivable total, stores 6 in the entry and rewrites the field as 6 with the
                // cursor at the end. Because setQty sets the syncing flag, the rewrite does not
                // call back here.
                value > maxAllowed -> {
                    ToastUtils.showShortToastText(
                        view.root.context.getString(
                            R.string.repair_receive_exceed,
                            NumberFormatUtils.format(total, view.decimalPlaces)
                        )
                    )
                    if (isQualified) {
                        entry.qualifiedQty = maxAllowed
                        qualified.setQty(maxAllowed, moveCursor = true)
                    } else {
                        entry.qualifiedAuxQty = maxAllowed
                        unqualified.setQty(maxAllowed, moveCursor = true)
                    }
                }
                else -> {
                    if (isQualified) {
                        entry.qualifiedQty = value
                    } else {
                        entry.qualifiedAuxQty = value
                    }
                }
            }

            // Runs for both accepted and clamped values, so the caller always sees the state after
            // the edit.
            onChanged()
        }
    }

    /**
     * Controller for one quantity row: a main input with +/- buttons, plus an optional auxiliary
     * input block with its own buttons, or a single summary text in read-only mode.
     */
    private class ReceiveQtyRow(
        root: View,
        private val title: String,
        private val unitName: String,
        private val auxEnabled: Boolean,
        private val auxUnitName: String,
        private val keyboardHelper: NumberKeyboardHelper?
    ) {
        private val titleView = root.findViewById<TextView>(R.id.tv_title)
        private val unitView = root.findViewById<TextView>(R.id.tv_unit)
        private val llAux = root.findViewById<LinearLayout>(R.id.ll_aux)
        private val subButton = root.findViewById<ImageView>(R.id.iv_sub)
        private val addButton = root.findViewById<ImageView>(R.id.iv_add)
        private val qtyInput = root.findViewById<NumberEditTextView>(R.id.et_qty)
        private val auxSubButton = root.findViewById<ImageView>(R.id.iv_aux_sub)
        private val auxAddButton = root.findViewById<ImageView>(R.id.iv_aux_add)
        private val auxQtyInput = root.findViewById<NumberEditTextView>(R.id.et_aux_qty)
        private val tvSummary = root.findViewById<TextView>(R.id.tv_qty_summary)
        /**
         * Reads the same corp precision setting as the outer class, but separately, when each row
         * is built.
         */
        private val decimalPlaces = CorpSettingUtils.getCorpSettingRead().qualityPrecision

        // Last accepted auxiliary quantity
        private var qty = 0.0

        // Suppresses the text watchers while text is set programmatically
        private var syncing = false

        init {
            titleView.text = title
            unitView.text = unitName
            root.findViewById<TextView>(R.id.tv_aux_unit).text = auxUnitName

            llAux.setVisibleOrGone(auxEnabled)
            // The value 10 is passed to the helper unchanged alongside the precision.
            TextInputHelper.setDecimalInputFilter(qtyInput, 10, decimalPlaces)
            TextInputHelper.setDecimalInputFilter(auxQtyInput, 10, decimalPlaces)

            val digitsListener =
                DigitsKeyListener.getInstance("0123456789.")
            // The filters are appended rather than replaced, so the decimal filter above stays
            // active and input is further limited to digits and '.'.
            qtyInput.filters = qtyInput.filters + arrayOf<InputFilter>(digitsListener)
            auxQtyInput.filters = auxQtyInput.filters + arrayOf<InputFilter>(digitsListener)

            // The number keyboard is attached only when the row was created editable (so the
            // helper is non-null) and the device feature flag is off.
            if (!DeviceUtils.FeatureFlags.isEnabled() && keyboardHelper != null) {
                keyboardHelper.attach(qtyInput, auxQtyInput)
            }
        }

        /**
         * Can be called again on the same views. Old watchers are cleared first so that callbacks
         * from an earlier binding are not triggered by the new values.
         */
        fun bindListeners(
            qtyValue: Double,
            auxQtyValue: Double,
            onQtyChange: (Double) -> Unit,
            onAuxQtyChange: (Double) -> Unit
        ) {
            listOf(titleView, unitView, subButton, addButton, qtyInput).forEach { it.show() }
            tvSummary.setVisibleOrGone(false)
            llAux.setVisibleOrGone(auxEnabled)

            qtyInput.clearWatchers()
            auxQtyInput.clearWatchers()

            // The initial values are written before the new watchers are added, and under syncing,
            // so binding does not report them as user edits.
            setQty(qtyValue)
            setAuxQtyText(auxQtyValue)
            qtyInput.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Skips text written by setQty or showQty. Every other change goes straight to
                    // onQtyChange, which does the clamping.
                    if (syncing) return
                    val value = NumberUtils.parseDouble(sequence?.toString() ?: "")
                    onQtyChange(value)
                }
            })

            auxQtyInput.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (syncing) return
                    val value = NumberUtils.parseDouble(sequence?.toString() ?: "")
                    // The auxiliary field is validated here instead of in the companion. A
                    // negative value restores the last accepted qty, and anything else becomes the
                    // new qty and is reported.
                    if (value < 0) {
                        ToastUtils.showShortToast(R.string.repair_receive_negative)
                        showAuxQty(qty)
                    } else {
                        qty = value
                        onAuxQtyChange(value)
                    }
                }
            })

            // The buttons step by 1 and then report through the same callbacks as typed input, so
            // clamping still applies.
            subButton.setOnClickListener { adjustQty(-1.0, onQtyChange) }
            addButton.setOnClickListener { adjustQty(1.0, onQtyChange) }

            auxSubButton.setOnClickListener { adjustAuxQty(-1.0, onAuxQtyChange) }
            auxAddButton.setOnClickListener { adjustAuxQty(1.0, onAuxQtyChange) }
        }

        /**
         * Switches the row to read-only display by hiding all input widgets and showing only the
         * summary line.
         */
        fun showSummary(qtyTotal: Double, auxTotal: Double) {
            listOf(titleView, unitView, subButton, addButton, qtyInput, llAux).forEach {
                it.setVisibleOrGone(false)
            }
            tvSummary.show()

            val qtyText = NumberFormatUtils.format(qtyTotal, decimalPlaces) + unitName
            val auxText = if (auxTotal > 0) {
                "$qtyText(${NumberFormatUtils.format(
                    auxTotal,
                    decimalPlaces
                )}$auxUnitName)"
            } else {
                qtyText
            }
            // Produces text shaped like title：<qty><unit>(<aux><auxUnit>), using the full-width
            // colon.
            tvSummary.text = "$title：$auxText"
        }

        /**
         * A value of 0.0 is shown as an empty field rather than a formatted zero.
         */
        fun setQty(value: Double, moveCursor: Boolean = false) {
            syncing = true
            qtyInput.setText(if (value == 0.0) "" else NumberFormatUtils.format(value, decimalPlaces))
            syncing = false
            if (moveCursor) {
                TextInputHelper.moveCursorToEnd(qtyInput)
            }
        }

        /**
         * Same write as setQty, but it also focuses the field and selects its text so the user can
         * retype after a rejected value.
         */
        fun showQty(value: Double) {
            syncing = true
            qtyInput.setText(if (value == 0.0) "" else NumberFormatUtils.format(value, decimalPlaces))
            syncing = false
            qtyInput.requestFocus()
            qtyInput.selectAll()
        }

        /**
         * Also updates qty, so the negative-value path in the watcher falls back to this value.
         */
        fun setAuxQtyText(value: Double, moveCursor: Boolean = false) {
            qty = value
            syncing = true
            auxQtyInput.setText(
                if (value == 0.0) ""
                else NumberFormatUtils.format(value, decimalPlaces)
            )
            syncing = false
            if (moveCursor) {
                TextInputHelper.moveCursorToEnd(auxQtyInput)
            }
        }

        fun showAuxQty(value: Double) {
            qty = value
            syncing = true
            auxQtyInput.setText(
                if (value == 0.0) ""
                else NumberFormatUtils.format(value, decimalPlaces)
            )
            syncing = false
            auxQtyInput.requestFocus()
            auxQtyInput.selectAll()
        }

        /**
         * Steps from whatever the field currently shows. A step that would go below zero is
         * ignored entirely; for example, 0.5 - 1 leaves the field unchanged.
         */
        fun adjustQty(delta: Double, onQtyChange: (Double) -> Unit) {
            val current = NumberUtils.parseDouble(qtyInput.text.toString())
            val requested = DoubleUtil.add2(current, delta)
            if (requested < 0) {
                return
            }
            // The text is set under syncing, so the watcher stays silent and the change is
            // reported exactly once through the explicit call below.
            setQty(requested, true)
            onQtyChange(requested)
        }

        /**
         * Unlike adjustQty, a decrement that crosses zero is clamped instead of ignored: 0.4 - 1
         * gives 0. A decrement from 0 or below does nothing.
         */
        fun adjustAuxQty(delta: Double, onAuxQtyChange: (Double) -> Unit) {
            val current = NumberUtils.parseDouble(auxQtyInput.text.toString())
            if (delta < 0 && current <= 0) {
                return
            }
            val next = (DoubleUtil.add2(current, delta)).coerceAtLeast(0.0)
            setAuxQtyText(next, true)
            onAuxQtyChange(next)
        }
    }
}
