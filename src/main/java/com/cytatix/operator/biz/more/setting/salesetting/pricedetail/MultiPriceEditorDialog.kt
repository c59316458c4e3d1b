/*
 * Edits one multi-price scheme, covering its name, pricing method, two mutually exclusive
 * last-price switches and an optional fixed price, and passes the result to a caller-supplied
 * listener. fillData fills the views from an existing CorporationMultiPrice, or uses defaults when
 * adding. Each switch or radio change runs refreshPriceInputState, which hides or locks fields. On
 * confirm, the getter helpers read the values back and apply the same rules again. The dialog does
 * not dismiss itself on confirm; isSubmitting blocks repeat taps until the caller invokes
 * onSubmitFinished.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogMultiPriceEditorBinding
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.widget.BaseViewBindingDialog
import com.cytatix.operator.widget.ChooseDialog

/**
 * 多价格方案新增/编辑弹窗。
 */
class MultiPriceEditorDialog(context: Context) :
    BaseViewBindingDialog<DialogMultiPriceEditorBinding>(context, R.style.common_dialog) {

    /**
     * Receives the pricing method as a code from 0 to 4 and both last-price options as 0/1 flags,
     * as produced by the getters below.
     */
    private var onConfirmListener: ((
        priceName: String,
        pricingMethod: Int,
        recordLastPrice: Int,
        fixPrice: Double,
        quoteCustomerLastPrice: Int
    ) -> Unit)? = null

    /**
     * Set when a confirm goes through and cleared only in onSubmitFinished, so if the caller never
     * reports back, the confirm button stays disabled.
     */
    private var isSubmitting = false

    override fun inflateBinding(inflater: LayoutInflater): DialogMultiPriceEditorBinding =
        DialogMultiPriceEditorBinding.inflate(inflater)

    override fun initParams() = Unit

    override fun loadData() = Unit

    /**
     * Selecting all on focus lets typing replace an existing fixed price instead of appending to
     * it.
     */
    override fun initViews() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        TextInputHelper.setDecimalInputFilter(
            binding.etFixPrice,
            8,
            CorpSettingUtils.getCorpAttrCount()
        )
        binding.etFixPrice.setSelectAllOnFocus(true)
    }

    override fun bindListeners() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The empty-name check runs before the submitting check and does not set the flag, so the
        // user can correct the name and confirm again.
        binding.tvConfirm.setOnClickListener {
            val priceName = binding.etPriceName.text.toString().trim()
            if (priceName.isEmpty()) {
                ToastUtil.showShortToast(R.string.input_multi_price_name)
                return@setOnClickListener
            }
            if (isSubmitting) {
                return@setOnClickListener
            }
            // The flag is set and the button disabled before the listener runs, so a second tap
            // during asynchronous handling is ignored.
            isSubmitting = true
            binding.tvConfirm.isEnabled = false
            onConfirmListener?.invoke(
                priceName,
                getPricingMethod(),
                getRecordLastPriceFlag(),
                getFixPriceValue(),
                getQuoteCustomerLastPriceFlag()
            )
        }
        // 两个最近单价开关互斥：开启记录最近单价时关闭报价为客户最近单价
        binding.ivRecordLastPriceSwitch.setOnClickListener {
            // Exclusivity applies only when a switch is turned on; turning one off leaves the
            // other as it is, so both can be off.
            binding.ivRecordLastPriceSwitch.isSelected = !binding.ivRecordLastPriceSwitch.isSelected
            if (binding.ivRecordLastPriceSwitch.isSelected) {
                binding.ivQuoteCustomerLastPriceSwitch.isSelected = false
            }
            refreshPriceInputState()
        }
        // 两个最近单价开关互斥：开启报价为客户最近单价时关闭记录最近单价
        binding.ivQuoteCustomerLastPriceSwitch.setOnClickListener {
            binding.ivQuoteCustomerLastPriceSwitch.isSelected = !binding.ivQuoteCustomerLastPriceSwitch.isSelected
            if (binding.ivQuoteCustomerLastPriceSwitch.isSelected) {
                binding.ivRecordLastPriceSwitch.isSelected = false
            }
            refreshPriceInputState()
        }
        // 记录最近单价提示
        binding.ivRecordLastPrice.setOnClickListener {
            ChooseDialog.builder(context)
                .setContent(R.string.record_last_price_hint)
                .setTitle2(null)
                .setLeftHidden()
                .buildAndShow()
        }
        // 报价为客户最近单价提示
        binding.ivQuoteCustomerLastPriceQuestion.setOnClickListener {
            ChooseDialog.builder(context)
                .setContent(R.string.quote_customer_last_price_hint)
                .setTitle2(null)
                .setLeftHidden()
                .buildAndShow()
        }
        binding.ivFixPriceQuestion.setOnClickListener {
            ChooseDialog.builder(context)
                .setContent(R.string.multi_price_fix_price_hint)
                .setTitle2(null)
                .setLeftHidden()
                .buildAndShow()
        }
        // Any method change re-runs the rules; choosing by-order-price-type also forces the record
        // switch off.
        binding.rgPricingMethod.setOnCheckedChangeListener { _, _ ->
            refreshPriceInputState()
        }
    }

    /**
     * A null item means adding. An unknown or missing pricingMethod falls back to price times
     * quantity, which getPricingMethod reports as 0.
     */
    fun fillData(priceItem: CorporationMultiPrice?) {
        binding.tvTitle.setText(
            if (priceItem == null) R.string.add_multi_price else R.string.edit_multi_price
        )
        binding.etPriceName.setText(priceItem?.priceName.orEmpty())
        updateAuxQuantityVisibility(priceItem)
        binding.rgPricingMethod.check(
            when (priceItem?.pricingMethod) {
                1 -> R.id.rb_price_times_weight_times_quantity
                2 -> R.id.rb_price_times_weight
                3 -> R.id.rb_by_order_price_type
                4 -> R.id.rb_price_times_aux_quantity
                else -> R.id.rb_price_times_quantity
            }
        )
        // Only a stored value of exactly 1 turns a switch on; any other value leaves it off.
        binding.ivRecordLastPriceSwitch.isSelected = priceItem?.recordLastPrice == 1
        binding.ivQuoteCustomerLastPriceSwitch.isSelected = priceItem?.quoteCustomerLastPrice == 1
        // A zero fixed price shows an empty field instead of a formatted zero; for example, 12.5
        // is shown with the company's configured number of decimal places.
        val fixPrice = priceItem?.fixPrice ?: 0.0
        binding.etFixPrice.setText(
            if (fixPrice != 0.0) {
                NumberFormatUtils.format(fixPrice, CorpSettingUtils.getCorpAttrCount())
            } else {
                ""
            }
        )
        // Runs last so the loaded state is made consistent: method 3 with a stored record flag
        // shows the switch off, and any selected last-price option clears the fixed price just
        // filled in.
        refreshPriceInputState()
    }

    /**
     * 辅助数量计价选项：设置开关开启或当前已按辅助数量计价时展示。
     */
    private fun updateAuxQuantityVisibility(priceItem: CorporationMultiPrice?) {
        // Method 4 keeps the option visible even when the setting is off, so an existing scheme's
        // selection can still be shown.
        val shouldShow = CorpSettingUtils.isProductFlag2000Enabled() ||
            priceItem?.pricingMethod == 4
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.rbPriceTimesAuxQuantity.visibility = visibility
        binding.linePriceTimesAuxQuantity.visibility = visibility
    }

    override fun show() {
        super.show()
        // The cursor move and keyboard request run 200 ms after show returns.
        binding.etPriceName.postDelayed({
            TextInputHelper.moveCursorToEnd(binding.etPriceName)
            TextInputHelper.showSoftKeyboard(binding.etPriceName)
        }, 200)
    }

    fun setOnConfirmListener(
        listener: ((
            priceName: String,
            pricingMethod: Int,
            recordLastPrice: Int,
            fixPrice: Double,
            quoteCustomerLastPrice: Int
        ) -> Unit)?
    ) {
        onConfirmListener = listener
    }

    /**
     * The caller should call this when handling of a confirm ends, whether it succeeded or failed,
     * to allow another submit.
     */
    fun onSubmitFinished() {
        isSubmitting = false
        binding.tvConfirm.isEnabled = true
    }

    /**
     * 计价方式与最近单价联动规则：
     * 1. 按订单价格类型时，隐藏固定价格与记录最近单价，并关闭记录最近单价；
     * 2. 按订单价格类型或任一最近单价开关开启时，固定价格禁用并清空。
     */
    private fun refreshPriceInputState() {
        // The record switch is hidden and forced off here, but the quote switch stays visible and
        // keeps its state under method 3.
        val isByOrderPriceType = isByOrderPriceType()
        binding.llFixPrice.visibility = if (isByOrderPriceType) View.GONE else View.VISIBLE
        binding.llRecordLastPrice.visibility = if (!isByOrderPriceType) View.VISIBLE else View.GONE
        if (isByOrderPriceType) {
            binding.ivRecordLastPriceSwitch.isSelected = false
        }
        // While locked, the field is cleared on every refresh, so turning a switch on and then off
        // leaves the fixed price empty.
        val isLastPriceEnabled = isLastPriceOptionSelected()
        if (isLastPriceEnabled) {
            // 准备锁定固定价格时，先清空已有内容
            binding.etFixPrice.setText("")
        }
        // A locked field turns grey and cannot be edited; unlocking restores black text.
        binding.etFixPrice.isEnabled = !isLastPriceEnabled
        binding.etFixPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (isLastPriceEnabled) R.color.color_7F7F7F else R.color.black
            )
        )
    }

    /**
     * 当前是否按订单价格类型计价或选中任意最近单价选项
     */
    private fun isLastPriceOptionSelected(): Boolean =
        isByOrderPriceType()
            || binding.ivRecordLastPriceSwitch.isSelected
            || binding.ivQuoteCustomerLastPriceSwitch.isSelected

    /**
     * 当前是否按订单价格类型计价
     */
    private fun isByOrderPriceType(): Boolean =
        binding.rgPricingMethod.checkedRadioButtonId == R.id.rb_by_order_price_type

    /**
     * 获取固定价格值，按订单价格类型或最近单价开启时返回0
     */
    private fun getFixPriceValue(): Double {
        // Mirrors the lock rule, so 0 is returned whenever the field is locked, whatever text it
        // holds.
        if (isLastPriceOptionSelected()) {
            return 0.0
        }
        return NumberParser.parseDouble(binding.etFixPrice.text.toString())
    }

    /**
     * 获取记录最近单价标记
     */
    private fun getRecordLastPriceFlag(): Int {
        // Method 3 always reports 0 here, even if the switch state were somehow still selected.
        if (isByOrderPriceType()) {
            return 0
        }
        return if (binding.ivRecordLastPriceSwitch.isSelected) 1 else 0
    }

    /**
     * 获取报价为客户最近单价标记
     */
    private fun getQuoteCustomerLastPriceFlag(): Int =
        if (binding.ivQuoteCustomerLastPriceSwitch.isSelected) 1 else 0

    /**
     * Inverse of the mapping in fillData; returns 0 for price times quantity and also when no
     * button is checked.
     */
    private fun getPricingMethod(): Int {
        return when (binding.rgPricingMethod.checkedRadioButtonId) {
            R.id.rb_price_times_weight_times_quantity -> 1
            R.id.rb_price_times_weight -> 2
            R.id.rb_by_order_price_type -> 3
            R.id.rb_price_times_aux_quantity -> 4
            else -> 0
        }
    }
}
