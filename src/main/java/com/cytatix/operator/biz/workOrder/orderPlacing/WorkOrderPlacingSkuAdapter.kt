/*
 * Binds one WorkOrderProductSku per row of a work-order placing list: spec name, optional schedule
 * status and image, unit labels, editable quantity, auxiliary quantity and price fields, last
 * price and a stock label. Edits flow back to the sku only through the three text watchers, which
 * write its temporary values. Unit name, unit index and process name are held adapter-wide; their
 * setters refresh every row because each bound row reads them. Whether images show is decided once
 * per list in setNewData, so either every row shows its image slot or none does.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.pojo.WorkOrderProductSku
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.NumberEditTextView
import image.ImageLoadManager

class WorkOrderPlacingSkuAdapter(
    layoutResId: Int,
    var scale: Int,
    var priceScale: Int,
    var unitCount: Int,
    var isWorkOrderUseLastPrice: Boolean,
    var openAuxQty: Boolean,
    var showAuxiliaryQtyInput: Boolean,
    var showScheduleStatus: Boolean,
    var product: Product,
    var warehouse: Warehouse? = null,
    var mKeyboardUtil: NumberKeyboardHelper? = null,
    var isIDataForKeyboard: Boolean = DeviceUtils.FeatureFlags.isEnabled()
) : BaseQuickAdapter<WorkOrderProductSku, BaseViewHolder>(layoutResId) {

    /**
     * True when at least one sku in the list has a non-empty image, so the image column is
     * consistent across rows.
     */
    private var isShowImage = false
    private var processName: String? = null
    private var unitName = ""
    /**
     * Selects which unit's price is read from the sku and its last price.
     */
    private var unitIndex = 0

    override fun setNewData(data: MutableList<WorkOrderProductSku>?) {
        // Reset before scanning so a new list without images hides them; null data leaves it
        // false.
        isShowImage = false
        data?.apply {
            for (sku in this) {
                if (!TextUtils.isEmpty(sku.image)) {
                    isShowImage = true
                    // One image is enough to show the column, so the scan stops early.
                    break
                }
            }
        }
        super.setNewData(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProcessName(processName: String?) {
        this.processName = processName
        // Every row's price title includes the process name, so all rows must rebind.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUnitName(unitName: String, unitIndex: Int) {
        this.unitName = unitName
        this.unitIndex = unitIndex
        // Unit label, price and last price of every row depend on these values.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WorkOrderProductSku) {
        // Taps on the image and the unit area reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_spec_image, R.id.ll_qty_unit)
        helper.setText(R.id.tv_spec, item.specElementName)

        // 生产排期状态
        val scheduleView = helper.getView<TextView>(R.id.tv_schedule_status)
        scheduleView.setVisibleOrGone(showScheduleStatus)
        if (showScheduleStatus) {
            val resId = if (item.existSchedule) R.string.schedule_exists else R.string.schedule_not_exists
            scheduleView.setText(resId)
        }

        // 图片
        val imageView = helper.getView<ImageView>(R.id.iv_spec_image)
        if (!isShowImage) {
            imageView.hide()
        } else {
            imageView.show()
            ImageLoadManager.getInstance().loadGoodsLogo(
                "product_img_small",
                item.image,
                imageView
            )
        }

        // 单位
        helper.setText(R.id.tv_qty_unit, unitName)
        // setGone takes a visible flag here, so the auxiliary row shows only when
        // showAuxiliaryQtyInput is true.
        helper.setGone(R.id.ll_auxiliary_qty, showAuxiliaryQtyInput)
        helper.setText(R.id.tv_auxiliary_qty_unit, product.auxiliaryUnitName)

        // 数量
        val qtyView = helper.getView<NumberEditTextView>(R.id.et_qty)
        TextInputHelper.setDecimalInputFilter(qtyView, 8, scale)
        // Rows are recycled, so the previous row's watcher must go first; otherwise the setText
        // below would write this row's value into the previous sku.
        qtyView.clearWatchers()
        // On devices with the feature flag the soft keyboard is suppressed; otherwise the number
        // keyboard helper, when present, takes over input.
        if (isIDataForKeyboard) {
            TextInputHelper.disableSoftInput(qtyView)
        } else {
            mKeyboardUtil?.apply {
                setEnabledState(true)
                attach(qtyView)
            }
        }
        qtyView.setText(NumberFormatUtils.format(item.tempQuantity, scale))
        // Watcher is added after setText so the initial value is not echoed back into the sku.
        qtyView.addTextChangedListener(QuantityTextWatcher(item))

        if (showAuxiliaryQtyInput) {
            val auxQtyView = helper.getView<NumberEditTextView>(R.id.et_auxiliary_qty)
            TextInputHelper.setDecimalInputFilter(auxQtyView, 8, scale)
            auxQtyView.clearWatchers()
            if (isIDataForKeyboard) {
                TextInputHelper.disableSoftInput(auxQtyView)
            } else {
                mKeyboardUtil?.apply {
                    setEnabledState(true)
                    attach(auxQtyView)
                }
            }
            // A zero auxiliary quantity shows as an empty field, unlike the main quantity which
            // always shows its formatted value.
            val auxQty = if (item.tempAuxiliaryQuantity == 0.0) "" else NumberFormatUtils.format(item.tempAuxiliaryQuantity, scale)
            auxQtyView.setText(auxQty)
            auxQtyView.addTextChangedListener(AuxQuantityTextWatcher(item))
        }

        // 价格
        val priceView = helper.getView<NumberEditTextView?>(R.id.et_price)
        if (priceView != null) {
            TextInputHelper.setDecimalInputFilter(priceView, 8, priceScale)
            priceView.clearWatchers()
            if (isIDataForKeyboard) {
                TextInputHelper.disableSoftInput(priceView)
            } else {
                mKeyboardUtil?.apply {
                    setEnabledState(true)
                    attach(priceView)
                }
            }
            // Shown with priceScale decimals rather than scale, and taken for the current unit
            // index.
            priceView.setText(NumberFormatUtils.format(item.getTempPrice(isWorkOrderUseLastPrice, unitIndex), priceScale))
            priceView.addTextChangedListener(PriceTextWatcher(item))
        }

        // 上一次价格
        val lastPriceView = helper.getView<TextView?>(R.id.tv_last_price)
        if (lastPriceView != null) {
            // Title is the process name followed by the price label, or just the label when no
            // process name is set.
            helper.setText(R.id.tv_price_title, "${processName ?: ""}${lastPriceView.context.getString(R.string.price)}")
            // Hidden when there is no last price or its price for the current unit is exactly 0.0.
            if (item.lastPrice == null ||  item.lastPrice?.getUnitPrice(unitIndex) == 0.0) {
                lastPriceView.hide()
            } else {
                lastPriceView.show()
                val lastPrice = NumberFormatUtils.formatNullable(item.lastPrice?.getUnitPrice(unitIndex), priceScale)
                lastPriceView.text = "${lastPriceView.context.getString(R.string.last_price)}: $lastPrice"
            }
        }

        // 库存
        val labelFormat = mContext.getString(R.string.reality_format)
        // Returns main stock at index 0 and auxiliary stock at index 1 for this sku in the given
        // warehouse.
        val stocks = ProductUtils.getStocksBySkuId(product, warehouse, item.skuId, false)
        // The auxiliary part is the formatted stock plus the auxiliary unit name in parentheses,
        // or empty when auxiliary quantities are off.
        val auxQty = if (openAuxQty) "(${NumberFormatUtils.format(stocks[1], scale)}${product.auxiliaryUnitName})" else ""
        val stockLabel = String.format(labelFormat, ProductUtils.formatProductQuantity(stocks[0], product, scale), auxQty)
        helper.setText(R.id.tv_sku_stock, stockLabel)
    }
}
