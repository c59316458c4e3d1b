/*
 * Shows a bottom dialog where the user picks how barcodes are generated and, for the price rules,
 * sets a prefix and a price type. The caller sets the confirm listener, then calls
 * showWithSetting. That call copies the setting into fields, builds the five options and shows the
 * dialog. Whenever the prefix or price type changes, the option list is rebuilt from settingFlag,
 * customPrefix and priceTypeId, so titles and examples show current values. Tapping a row only
 * moves the selection. Confirm packs the three fields into a new CorpBarcodeSetting. onCreate runs
 * on the first show, so options built before then are parked in items until the adapter exists.
 */
package com.cytatix.operator.biz.print.label

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.CorpBarcodeSetting
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.PriceTypeUtils
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.NewInputDialog

/**
 * 条形码生成规则设置dialog
 */
class BarcodeRuleDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    private lateinit var adapter: BarcodeRuleAdapter
    /**
     * Holds the list built before the adapter exists; it is only read in onCreate.
     */
    private var items: MutableList<LabelExampleOption>? = null
    /**
     * labelId of the chosen option; buildRules produces ids 0 to 4, and 3 and 4 are the price
     * rules.
     */
    private var settingFlag = 0
    /**
     * 0L counts as no price type chosen; confirm will not accept a price rule while it stays 0.
     */
    private var priceTypeId = 0L
    /**
     * Empty means titles and examples show "M1", but the confirmed setting still carries the empty
     * string unless the user enters a prefix.
     */
    private var customPrefix = ""
    private var disabledTip = ""
    private var onConfirmListener: ((CorpBarcodeSetting) -> Unit)? = null

    init {
        window?.setGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_barcode_rule)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rvList = findViewById<RecyclerView>(R.id.rv_content)
        rvList?.layoutManager = LinearLayoutManager(context)
        rvList?.setHasFixedSize(true)
        rvList?.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_padding_15dp, true
            )
        )

        // Falls back to an empty list if the dialog is created without showWithSetting.
        adapter = BarcodeRuleAdapter(items ?: mutableListOf())
        adapter.apply {
            // The links only act when the currently selected row is a price rule.
            onPrefixClickListener = {
                if (isPriceRule(settingFlag)) {
                    openPrefixInput()
                }
            }
            onPriceSelectClickListener = {
                if (isPriceRule(settingFlag)) {
                    openPriceTypePicker()
                }
            }
        }
        // The lambda parameter shadows the field, so the dialog's adapter is named explicitly.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            settingFlag = this@BarcodeRuleDialog.adapter.data[position].labelId
            refreshSelected()
        }
        rvList?.adapter = adapter

        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.v_empty)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener { confirm() }
    }

    /**
     * Fields must be set before buildRules, because the option titles and examples read them.
     */
    fun showWithSetting(setting: CorpBarcodeSetting, @StringRes disabledTipRes: Int) {
        settingFlag = setting.settingFlag
        customPrefix = setting.customPrefix ?: ""
        priceTypeId = setting.priceTypeId
        disabledTip = context.getString(disabledTipRes)
        updateItems(buildRules())
        show()
    }

    private fun confirm() {
        // For a price rule with no price type, it shows the tip if there is one, opens the picker
        // and keeps the dialog open.
        if (isPriceRule(settingFlag) && priceTypeId == 0L) {
            if (!TextUtils.isEmpty(disabledTip)) {
                ToastUtil.showShortToastText(disabledTip)
            }
            openPriceTypePicker()
            return
        }
        val setting = CorpBarcodeSetting().apply {
            settingFlag = this@BarcodeRuleDialog.settingFlag
            this.customPrefix = this@BarcodeRuleDialog.customPrefix
            priceTypeId = this@BarcodeRuleDialog.priceTypeId
        }
        onConfirmListener?.invoke(setting)
        dismiss()
    }

    private fun updateItems(items: MutableList<LabelExampleOption>) {
        // Before the first show, onCreate has not run and the adapter is uninitialized, so the
        // list is stored for onCreate to use.
        if (!::adapter.isInitialized) {
            this.items = items
        } else {
            adapter.setNewData(items)
        }
    }

    private fun isPriceRule(flag: Int) = flag == 3 || flag == 4

    private fun buildRules(): MutableList<LabelExampleOption> {
        // With an empty customPrefix, the display uses "M1".
        val prefix = if (TextUtils.isEmpty(customPrefix)) "M1" else customPrefix
        val priceTypeName = priceTypeName(priceTypeId)
        return mutableListOf<LabelExampleOption>().apply {
            add(
                LabelExampleOption(
                    labelId = 0,
                    titleText = context.getString(R.string.barcode_rule_date_ymd),
                    example = context.getString(R.string.barcode_rule_date_ymd_example)
                )
            )
            add(
                LabelExampleOption(
                    labelId = 1,
                    titleText = context.getString(R.string.barcode_rule_date_mdy),
                    example = context.getString(R.string.barcode_rule_date_mdy_example)
                )
            )
            add(
                LabelExampleOption(
                    labelId = 2,
                    titleText = context.getString(R.string.barcode_rule_date_myd),
                    example = context.getString(R.string.barcode_rule_date_myd_example)
                )
            )
            // The title joins a prefix string, "[u]prefix[/u]" and a formatted suffix that wraps
            // the price type name in "[p]...[/p]". The adapter turns these into the prefix link
            // and the price link.
            add(
                LabelExampleOption(
                    labelId = 3,
                    titleText = context.getString(R.string.barcode_rule_price_random_prefix) +
                            "[u]$prefix[/u]" +
                            context.getString(R.string.barcode_rule_price_random_suffix_format, "[p]$priceTypeName[/p]"),
                    example = context.getString(R.string.barcode_rule_price_example, prefix)
                )
            )
            add(
                LabelExampleOption(
                    labelId = 4,
                    titleText = context.getString(R.string.barcode_rule_price_random_prefix) +
                            "[u]$prefix[/u]" +
                            context.getString(R.string.barcode_rule_random_price_suffix_format, "[p]$priceTypeName[/p]"),
                    example = context.getString(R.string.barcode_rule_random_price_example, prefix)
                )
            )
            // Marks the option matching settingFlag; an unknown flag leaves every option
            // unselected.
            forEach {
                it.selected = it.labelId == settingFlag
            }
        }
    }

    private fun refreshSelected() {
        adapter.data.forEach {
            it.selected = it.labelId == settingFlag
        }
        // A full refresh covers both the previously selected row and the newly selected one.
        adapter.notifyDataSetChanged()
    }

    /**
     * Looks up the name by id in the shop's price type list. The price string resource is used
     * when the id is not found, the name is null or empty, or the lookup throws.
     */
    private fun priceTypeName(priceTypeId: Long): String {
        val textDefault = context.getString(R.string.price)
        try {
            val list = DIProvider.getShopManager().getSaleManager()
                .productSettingRead.getPriceTypeReadList()
            for (read in list) {
                if (priceTypeId == read.getPriceTypeId()) {
                    return read.getPriceTypeName().isNullOrEmpty().let {
                        if (it) textDefault else read.getPriceTypeName()!!
                    }
                }
            }
        } catch (ex: Exception) {

        }
        return textDefault
    }

    private fun openPriceTypePicker() {
        val priceTypes = loadPriceTypes()
        if (priceTypes.isEmpty()) {
            ToastUtil.showShortToast(R.string.no_available_price_type)
            return
        }
        // Marks the current price type so the picker shows it as chosen.
        priceTypes.forEach {
            it.selected = it.priceTypeId == priceTypeId
        }
        BottomListDialog<ProductSetting.PriceType>(
            context,
            priceTypes,
            context.getString(R.string.barcode_select_price),
            R.style.BottomDialog
        ).apply {
            setOnItemSelectListener { position, priceType ->
                priceTypeId = priceType.priceTypeId
                // Rebuilding refreshes the price link text in both price rules; settingFlag is
                // left unchanged.
                adapter.setNewData(buildRules())
            }
            show()
        }
    }

    private fun loadPriceTypes(): MutableList<ProductSetting.PriceType> {
        return try {
            // Any exception, including a null result, gives an empty list, so the caller shows the
            // no-price-type toast instead of the picker.
            PriceTypeUtils.getEnabledPriceTypes()!!
        } catch (ex: Exception) {
            mutableListOf()
        }
    }

    /**
     * The input is prefilled with the current prefix, or "M1" when none is set, and limited to 2
     * characters.
     */
    private fun openPrefixInput() {
        NewInputDialog.createBuilder(context)
            .setTitle(context.getString(R.string.barcode_fixed_part))
            .setContent(customPrefix.isEmpty().let { if (it) "M1" else customPrefix })
            .setHint(context.getString(R.string.barcode_prefix_input_hint))
            .setMaxLength(2)
            .setShowKeyboardOnShow(false)
            .setValidator { s ->
                if (TextUtils.isEmpty(s) || !s!!.matches(Regex("[a-zA-Z0-9]+"))) {
                    // Shows the error toast and returns true for an empty entry or one containing
                    // anything other than ASCII letters and digits.
                    ToastUtil.showShortToast(R.string.barcode_prefix_input_error)
                    true
                } else {
                    false
                }
            }
            .setConfirmListener { dialog, content ->
                dialog.dismiss()
                // The new prefix changes the titles and examples of rules 3 and 4 once the list is
                // rebuilt.
                customPrefix = content!!
                adapter.setNewData(buildRules())
            }
            .buildAndShow()
    }

    /**
     * While this is null, confirm only dismisses the dialog.
     */
    fun setOnConfirmListener(onConfirmListener: ((CorpBarcodeSetting) -> Unit)?) {
        this.onConfirmListener = onConfirmListener
    }

    companion object
}
