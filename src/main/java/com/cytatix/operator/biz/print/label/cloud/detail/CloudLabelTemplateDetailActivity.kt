/*
 * Creates or edits one label print template and shows a live preview of it. initData reads an
 * optional serialized template, the existing template count and the print way from the launch
 * intent; it must run before initViews and afterInit, because both read labelPrintTemplate.
 * initViews loads the presenter's attributes and calls bindTemplateToViews, which copies every
 * template field into the views and rebuilds a preview view that fits the paper size. Dialogs and
 * checkbox listeners write user choices straight back into the same template object, and
 * countUsedLines keeps the selected fields within the template's maxLine. Saving hands the
 * template to the presenter, and finishEditing returns RESULT_OK.
 */
package com.cytatix.operator.biz.print.label.cloud.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityCloudLabelTemplateDetailBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.inject.module.PrintTemplateModule
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.MultipleChoiceDialog
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.SettingJumpItem
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.label.LabelView2010
import com.cytatix.operator.widget.label.LabelView3010
import com.cytatix.operator.widget.label.LabelView3020
import com.cytatix.operator.widget.label.LabelView3025
import com.cytatix.operator.widget.label.LabelView4030
import com.cytatix.operator.widget.label.LabelView5015
import com.cytatix.operator.widget.label.LabelView7025
import com.cytatix.operator.widget.label.LabelView7038
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickListeners
import javax.inject.Inject
import javax.inject.Provider
import labelpreview.LabelPreview

/**
 * Hilt injects the presenter, the corporation manager and a template provider; createPresenter
 * returns this same presenter instance, so the base class and this activity share it.
 */
@AndroidEntryPoint
class CloudLabelTemplateDetailActivity :
    Hilt_CloudLabelTemplateDetailActivity<ActivityCloudLabelTemplateDetailBinding, CloudLabelPrintPresenter>(),
    CloudLabelTemplateDetailView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var cloudLabelTemplateDetailPresenter: CloudLabelPrintPresenter

    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * get() supplies a default template twice: in initData when the intent carries none, and in
     * showSizeDialog, where only its items list is used to reset fields for a new paper size.
     */
    @Inject
    lateinit var labelPrintTemplateProvider: Provider<LabelPrintTemplate>

    /**
     * Reassigned by each rebuildPreview to the view just added, so bindTemplateToViews must run
     * before any refresh call on it.
     */
    private lateinit var labelPreview: LabelPreview
    private lateinit var labelPrintTemplate: LabelPrintTemplate
    /**
     * Attributes from the presenter; their selected flags decide what tvAttr shows and which
     * entries the attribute dialog marks.
     */
    private lateinit var attrList: List<ProductSetting.Attr>
    /**
     * Set to the intent total plus one and used only to name a new template; a total of 3 yields
     * number 4.
     */
    private var templateNumber = 0
    /**
     * True only when the intent carried a template; it picks the title and turns on attribute
     * filtering in initViews.
     */
    private var isEditMode = false
    /**
     * True only for an edited template whose paperSpecType is 8; it blocks the size, row, barcode
     * type and product-name line dialogs.
     */
    private var isFixedSpec = false
    /**
     * Copied from the intent in initData; the value 2 adds more paper sizes to buildSizeItems.
     */
    private var printWay = 1

    companion object Navigator {
        private const val EXTRA_TOTAL = "total"
        private const val EXTRA_PRINT_WAY = "print_way"
        private const val EXTRA_TEMPLATE = "cloud_template"

        /**
         * The template is serialized to bytes and may be null, in which case initData builds a new
         * one; total is the number of existing templates and is used for the default name.
         */
        fun createIntent(
            context: Context, template: LabelPrintTemplate?, total: Int, printWay: Int
        ): Intent {
            val intent = Intent(context, CloudLabelTemplateDetailActivity::class.java)
            intent.putExtra(EXTRA_TEMPLATE, SerializeUtils.serialize(template))
            intent.putExtra(EXTRA_TOTAL, total)
            intent.putExtra(EXTRA_PRINT_WAY, printWay)
            return intent
        }
    }

    /**
     * rowNums holds a zero-based index, so 0 maps to the first row label and 3 to the fourth; any
     * other value gives an empty label.
     */
    private fun getRowLabel(rowNums: Int): String {
        return when (rowNums) {
            0 -> getString(R.string.label_row1)
            1 -> getString(R.string.label_row2)
            2 -> getString(R.string.label_row3)
            3 -> getString(R.string.label_row4)
            else -> ""
        }
    }

    /**
     * Pushes every template field into the views, then rebuilds the preview. When called after
     * afterInit has attached listeners, as from showSizeDialog, each checkbox whose state changes
     * runs onCheckedChanged, which writes the same value back into the template.
     */
    private fun bindTemplateToViews() {
        binding.etName.setText(labelPrintTemplate.name)
        KeyboardUtils.moveCursorToEnd(binding.etName)

        // 品名
        val productNameItem = labelPrintTemplate.productNameItem
        binding.cbProductName.isChecked = productNameItem.select
        // Any line value other than 1 is shown as two lines.
        val productNameText =
            if (productNameItem.line == 1) R.string.one_line else R.string.two_line
        binding.tvNameLine.setText(productNameText)

        // 产品编号
        binding.cbProductNo.isChecked = labelPrintTemplate.productNoItem.select

        // 价格
        val priceItem = labelPrintTemplate.priceItem
        // Resolves the price type to show. It first looks for the stored id among enabled types,
        // then takes the first enabled price, then the first authorized type even if disabled. For
        // example, a stored id that is now disabled falls through to the first enabled price.
        val productSetting = corporationManager.getProductSetting2()
        val priceTypeList = productSetting.priceTypeAuthorityList()
        val activePriceTypeList = ArrayList<ProductSetting.PriceType>()
        for (priceType in priceTypeList) {
            if (priceType.priceTypeStatus) {
                activePriceTypeList.add(priceType)
            }
        }
        var currentType = activePriceTypeList.firstOrNull { it.priceTypeId == priceItem.priceTypeId }
        if (currentType == null) currentType = productSetting.getFirstEnabledPrice()
        if (currentType == null && priceTypeList.isNotEmpty()) currentType = priceTypeList[0]
        // The resolved id is written back, so a template whose stored type is gone now holds the
        // fallback, and saving keeps it.
        priceItem.priceTypeId = currentType!!.priceTypeId
        binding.cbPrice.isChecked = priceItem.select
        binding.tvPrice.text = currentType.priceTypeName

        // 条码
        binding.cbCode.isChecked = labelPrintTemplate.barCodeItem.select

        // 属性、规格、单位
        binding.cbAttr.isChecked = labelPrintTemplate.attributesItem.select
        binding.cbSpec.isChecked = labelPrintTemplate.specItem.select
        // Some templates have no unit item; in that case the checkbox keeps its layout state.
        if (labelPrintTemplate.unitItem != null) {
            binding.cbUnit.isChecked = labelPrintTemplate.unitItem.select
        }

        // 属性
        val selectedAttrs = attrList.filter { it.selected }.mapNotNull { it.attrKeyValue }
        binding.tvAttr.text = TextUtils.join(",", selectedAttrs)

        // 规格
        binding.groupSpec.visibility = if (labelPrintTemplate.showSpec()) View.VISIBLE else View.GONE
        binding.sjiSize.setSettingText(labelPrintTemplate.paperSpec)
        binding.sjiLabelRow.setSettingText(getRowLabel(labelPrintTemplate.rowNums))
        binding.sjiBarcodeType.setSettingText(getBarcodeTypeName(labelPrintTemplate.codeType))

        // 打印字段名
        binding.tbPrintFieldName.isChecked = labelPrintTemplate.printFieldName == 0

        // 固定规格模板：尺寸、行数和品名行数不可修改
        if (isFixedSpec) {
            // Fixed-spec templates lose the arrows that suggest editing. The unit row and its
            // divider are made visible only on this path.
            binding.sjiSize.setRightIconVisibility(View.GONE)
            binding.sjiLabelRow.setRightIconVisibility(View.GONE)
            binding.tvNameLine.visibility = View.GONE
            binding.ivNameArrow.visibility = View.GONE
            binding.llUnit.visibility = View.VISIBLE
            binding.viewLine7.visibility = View.VISIBLE
        }

        // Rebuilt on every bind because a size change in showSizeDialog can need a different
        // preview class.
        rebuildPreview()
    }

    /**
     * Removes the old preview first so only one is ever attached. It then picks the view class by
     * paperSpecType; every listed view is both a RelativeLayout and a LabelPreview. Types 1 and
     * any unlisted code fall to LabelView4030.
     */
    private fun rebuildPreview() {
        binding.llPreview.removeAllViews()
        val previewLayout: RelativeLayout
        when (labelPrintTemplate.paperSpecType) {
            7 -> {
                val view = LabelView2010(this)
                previewLayout = view
                labelPreview = view
            }
            5 -> {
                val view = LabelView3010(this)
                previewLayout = view
                labelPreview = view
            }
            4 -> {
                val view = LabelView3020(this)
                previewLayout = view
                labelPreview = view
            }
            2 -> {
                val view = LabelView3025(this)
                previewLayout = view
                labelPreview = view
            }
            3 -> {
                val view = LabelView5015(this)
                previewLayout = view
                labelPreview = view
            }
            6 -> {
                val view = LabelView7025(this)
                previewLayout = view
                labelPreview = view
            }
            8 -> {
                val view = LabelView7038(this)
                previewLayout = view
                labelPreview = view
            }
            else -> {
                val view = LabelView4030(this)
                previewLayout = view
                labelPreview = view
            }
        }
        binding.llPreview.addView(previewLayout)
        labelPreview.setTemplate(labelPrintTemplate)
        labelPreview.refresh()
        // The code hint is shown only for paper type 4.
        binding.tvCodeHint.visibility =
            if (labelPrintTemplate.paperSpecType == 4) View.VISIBLE else View.GONE
    }

    /**
     * A blank name stops the save with a toast. When attributes are deselected, their labels are
     * cleared. When attributes are selected but the list is empty, select is turned off, so a
     * selected-but-empty attributes item is never sent. The presenter performs the save itself.
     */
    private fun saveTemplate() {
        if (TextUtils.isEmpty(binding.etName.text.toString())) {
            showToastMessage(getString(R.string.plz_input_template_name))
            return
        }
        labelPrintTemplate.name = binding.etName.text.toString()
        if (!labelPrintTemplate.attributesItem.select) {
            labelPrintTemplate.attributesItem.attrList.clear()
        }
        if (labelPrintTemplate.attributesItem.select) {
            if (labelPrintTemplate.attributesItem.attrList != null && labelPrintTemplate.attributesItem.attrList.isEmpty()) {
                labelPrintTemplate.attributesItem.select = false
            }
        }
        cloudLabelTemplateDetailPresenter.saveTemplate(labelPrintTemplate)
    }

    /**
     * The dialog edits selected flags on attrList. The callback turns the selected entries into
     * AttrLabel objects and assigns them tentatively. If attributes are enabled and the new count
     * overflows, the old list is restored. For example, with maxLine 4, a two-line name, price,
     * and two attributes, countUsedLines gives 5, so the change is rejected.
     */
    private fun showAttrDialog() {
        val dialog = MultipleChoiceDialog(this, getString(R.string.select_attr), attrList)
        dialog.setOnResultCallback { result: List<ProductSetting.Attr> ->
            val oldAttrList = labelPrintTemplate.attributesItem.attrList
            val selectedAttrs = result.filter { it.selected }.map {
                LabelPrintTemplate.ItemsBean.AttrLabel().apply {
                    id = it.attrId
                    itemKey = it.attrKey
                    itemName = it.attrKeyValue
                }
            }
            labelPrintTemplate.attributesItem.attrList = selectedAttrs
            if (labelPrintTemplate.attributesItem.select) {
                val lineCount = countUsedLines()
                if (lineCount > labelPrintTemplate.maxLine) {
                    showMaxLineTip()
                    labelPrintTemplate.attributesItem.attrList = oldAttrList
                    return@setOnResultCallback
                }
            }
            // The field, label text and preview are updated only after the line check passes.
            this@CloudLabelTemplateDetailActivity.attrList = result
            val selected = this@CloudLabelTemplateDetailActivity.attrList.filter { it.selected }
                .mapNotNull { it.attrKeyValue }
            binding.tvAttr.text = TextUtils.join(",", selected)
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * Offers codes 0 and 1; each bean's count carries the code that is stored in codeType.
     */
    private fun showBarcodeTypeDialog() {
        if (isFixedSpec) return
        val dataList: List<ListSelectBean> =
            buildBarcodeItems(0, 1)
        val dialog = BottomListDialog(this, dataList, getString(R.string.barcode_type), R.style.BottomDialog)
        binding.sjiLabelRow.setSettingText(getRowLabel(labelPrintTemplate.rowNums))
        dialog.setOnItemSelectListener { _: Int, bean: ListSelectBean ->
            val codeType: Int = bean.count
            labelPrintTemplate.codeType = codeType
            binding.sjiBarcodeType.setSettingText(getBarcodeTypeName(labelPrintTemplate.codeType))
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * buildRowItems may clamp rowNums before listing. A chosen bean's count is the zero-based row
     * index. Only the label text is updated here, not the preview.
     */
    private fun showRowDialog() {
        if (isFixedSpec) return
        val dataList = buildRowItems()
        val dialog = BottomListDialog(this, dataList, getString(R.string.label_row), R.style.BottomDialog)
        binding.sjiLabelRow.setSettingText(getRowLabel(labelPrintTemplate.rowNums))
        dialog.setOnItemSelectListener { _: Int, bean: ListSelectBean ->
            val rowNums: Int = bean.count
            labelPrintTemplate.rowNums = rowNums
            binding.sjiLabelRow.setSettingText(getRowLabel(labelPrintTemplate.rowNums))
        }
        dialog.show()
    }

    /**
     * Turns maxLine into a word for the tip; 1 to 3 map directly, and any other value reads as
     * four.
     */
    private fun showMaxLineTip() {
        val builder: ChooseDialog.Builder = ChooseDialog.builder(this)
        val content = String.format(
            getString(R.string.max_line_tip), getString(
                when (labelPrintTemplate.maxLine) {
                    1 -> R.string.one
                    2 -> R.string.two
                    3 -> R.string.three
                    else -> R.string.four
                }
            )
        )
        builder.setTitle2(content)
            .setLeftHidden()
            .buildAndShow()
    }

    /**
     * Lists only enabled price types, clears their selected flags, and then marks the one matching
     * the template so the dialog highlights it. If the current id is not among them, nothing is
     * marked.
     */
    private fun showPriceDialog() {
        val priceTypeList: List<ProductSetting.PriceType> =
            corporationManager.getProductSettingRead().getPriceTypeAuthorityList()
        // 只取启用了的价格
        val dataList: ArrayList<ProductSetting.PriceType> = ArrayList<ProductSetting.PriceType>()
        for (priceType in priceTypeList) {
            if (priceType.priceTypeStatus) {
                dataList.add(priceType)
            }
        }
        // 清空默认选择
        for (priceType in dataList) {
            priceType.selected = false
        }
        // 选择当前
        var select: ProductSetting.PriceType? = null
        for (priceType in dataList) {
            if (priceType.priceTypeId == labelPrintTemplate.priceItem.priceTypeId) {
                select = priceType
                break
            }
        }
        select?.selected = true
        val dialog = BottomListDialog(this, dataList, getString(R.string.label_price_setting), R.style.BottomDialog)
        // The picked type's id goes into the template and its name into tvPrice.
        dialog.setOnItemSelectListener { _: Int, bean: ProductSetting.PriceType ->
            labelPrintTemplate.priceItem.priceTypeId = bean.priceTypeId
            binding.tvPrice.text = bean.priceTypeName
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * Index 0 means one line and index 1 means two. The line check runs only while the name
     * checkbox is on, because only then does the name count.
     */
    private fun showProductNameLineDialog() {
        if (isFixedSpec) return
        val dataList: List<ListSelectBean> = listOf(
            ListSelectBean(getString(R.string.one_line), labelPrintTemplate.productNameItem.line == 1),
            ListSelectBean(getString(R.string.two_line), labelPrintTemplate.productNameItem.line == 2)
        )
        val dialog = BottomListDialog(this, dataList, getString(R.string.product_name_line), R.style.BottomDialog)
        dialog.setOnItemSelectListener { index: Int, _: ListSelectBean? ->
            val isSelect = binding.cbProductName.isChecked
            if (isSelect) {
                val lineCount = countUsedLines()
                // Swaps the name's current lines for the new count. For example, 4 used lines with
                // a one-line name, choosing index 1: 4 - 1 + 1 + 1 = 5, which is rejected when
                // maxLine is 4.
                val wouldUseLine =
                    lineCount - labelPrintTemplate.productNameItem.line + index + 1
                if (wouldUseLine > labelPrintTemplate.maxLine) {
                    showMaxLineTip()
                    return@setOnItemSelectListener
                }
            }
            labelPrintTemplate.productNameItem.line = index + 1
            binding.tvNameLine.setText(
                if (labelPrintTemplate.productNameItem.line == 1)
                    R.string.one_line else R.string.two_line
            )
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * Acts only when the chosen size differs from the current one. Unchecking the boxes first runs
     * onCheckedChanged for each, setting their select flags to false. The template is then reset
     * for the new size in this order: type, paper spec, default items, revertItem, then
     * initSelect.
     */
    private fun showSizeDialog() {
        if (isFixedSpec) return
        val dataList: List<ListSelectBean> = buildSizeItems()
        val dialog = BottomListDialog(this, dataList, getString(R.string.plz_select_paper_size), R.style.BottomDialog)
        dialog.setOnItemSelectListener { _: Int, bean: ListSelectBean ->
            val spec: Int? = bean.count
            val paperSpecType = labelPrintTemplate.paperSpecType
            if (spec == null || paperSpecType != spec) {
                binding.cbProductNo.isChecked = false
                binding.cbProductName.isChecked = false
                binding.cbPrice.isChecked = false
                binding.cbCode.isChecked = false
                binding.cbAttr.isChecked = false
                binding.cbSpec.isChecked = false

                // 选择不同规格重置数据
                labelPrintTemplate.paperSpecType = spec!!
                labelPrintTemplate.initPaperSpec()
                labelPrintTemplate.items = labelPrintTemplateProvider.get().items
                labelPrintTemplate.revertItem()
                labelPrintTemplate.initSelect()

                // 调整相应规格的属性
                if (labelPrintTemplate.maxLine == 1 || spec == 4) {
                    labelPrintTemplate.productNameItem.line = 1
                }
                // Clamps rows the same way buildRowItems does: types 4 and 5 keep 0 to 2, type 1
                // keeps 0 to 1, type 7 keeps any, and others reset to 0. For example, row index 2
                // on type 1 becomes 0.
                if (labelPrintTemplate.paperSpecType == 4
                    || labelPrintTemplate.paperSpecType == 5
                ) {
                    if (labelPrintTemplate.rowNums > 2) {
                        labelPrintTemplate.rowNums = 0
                    }
                } else if (labelPrintTemplate.paperSpecType == 1) {
                    if (labelPrintTemplate.rowNums > 1) {
                        labelPrintTemplate.rowNums = 0
                    }
                } else if (labelPrintTemplate.paperSpecType == 7) {
                    // 20*10 保留当前行数
                } else {
                    labelPrintTemplate.rowNums = 0
                }

                // 取消所有属性的选择
                for (attr in attrList) {
                    attr.selected = false
                }

                bindTemplateToViews()
            }
        }
        dialog.show()
    }

    /**
     * Back press and outside touches cannot close this dialog.
     */
    private fun showHintDialog(msg: String?) {
        val dialog = OneButtonDialog.Builder()
            .setTitle(msg)
            .build(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Code 0 is a barcode and 1 a QR code; other codes give an empty name.
     */
    private fun getBarcodeTypeName(type: Int): String {
        return when (type) {
            0 -> getString(R.string.barcode1)
            1 -> getString(R.string.print_qrcode)
            else -> ""
        }
    }

    /**
     * Each bean carries its code in count and is marked selected when it equals the current
     * codeType.
     */
    private fun buildBarcodeItems(vararg codes: Int): List<ListSelectBean> {
        return codes.map { code -> ListSelectBean(getBarcodeTypeName(code), labelPrintTemplate.codeType == code, code) }.toList()
    }

    /**
     * Clamps rowNums as a side effect so that one listed option is always selected. For example,
     * type 5 with rowNums 3 resets to 0 and offers rows 0 to 2; unlisted types allow only row 0.
     */
    private fun buildRowItems(): List<ListSelectBean> {
        return when (labelPrintTemplate.paperSpecType) {
            7 ->
                buildRowOptions(0, 1, 2, 3)
            4,
            5 -> {
                if (labelPrintTemplate.rowNums > 2) labelPrintTemplate.rowNums = 0
                buildRowOptions(0, 1, 2)
            }
            1 -> {
                if (labelPrintTemplate.rowNums > 1) labelPrintTemplate.rowNums = 0
                buildRowOptions(0, 1)
            }
            else -> {
                labelPrintTemplate.rowNums = 0
                buildRowOptions(0)
            }
        }
    }

    private fun buildRowOptions(vararg rows: Int): List<ListSelectBean> {
        return rows.map { row -> ListSelectBean(getRowLabel(row), labelPrintTemplate.rowNums == row, row) }.toList()
    }

    /**
     * Counts from checkbox states rather than template flags, so inside onCheckedChanged the box
     * just toggled already counts. Example: a two-line name, price, and three attributes gives 6.
     * The barcode adds a line only when includeBarCodeLine is true; unit never counts.
     */
    private fun countUsedLines(): Int {
        var line = 0
        if (binding.cbCode.isChecked && labelPrintTemplate.includeBarCodeLine()) line += 1
        if (binding.cbPrice.isChecked) line += 1
        if (binding.cbProductNo.isChecked) line += 1
        if (binding.cbProductName.isChecked) line += labelPrintTemplate.productNameItem.line
        if (binding.cbAttr.isChecked) line += labelPrintTemplate.attributesItem.attrList.size
        if (binding.cbSpec.isChecked) line += 1
        return line
    }

    /**
     * Print way 2 adds sizes 6 and 7; sizes 2 and 8 are never offered. The argument order is the
     * order shown in the dialog.
     */
    private fun buildSizeItems(): List<ListSelectBean> {
        return if (printWay == 2) {
            buildSpecOptions(1, 4, 6, 3, 5, 7)
        } else {
            buildSpecOptions(1, 4, 3, 5)
        }
    }

    /**
     * Each option's label comes from sizeToSpec, and its count holds the size code that
     * showSizeDialog reads.
     */
    private fun buildSpecOptions(vararg specs: Int): List<ListSelectBean> {
        return specs.map { spec ->
            ListSelectBean(
                LabelPrintTemplate.sizeToSpec(spec),
                labelPrintTemplate.paperSpecType == spec,
                spec
            )
        }.toList()
    }

    /**
     * The checkboxes get both click and checked-change listeners; clicks on them fall to onClick's
     * empty branch, and the checked-change listener does the line check. The text watcher keeps
     * the template name in step with every keystroke.
     */
    override fun afterInit() {
        setClickListeners(
            this, binding.llProductName, binding.llPrice, binding.cbCode, binding.cbPrice,
            binding.cbProductName, binding.cbProductNo, binding.cbAttr,
            binding.sjiSize, binding.sjiLabelRow, binding.llAttr, binding.cbSpec,
            binding.cbUnit, binding.sjiBarcodeType, binding.ivPrintFieldName
        )
        binding.cbCode.setOnCheckedChangeListener(this)
        binding.cbPrice.setOnCheckedChangeListener(this)
        binding.cbProductNo.setOnCheckedChangeListener(this)
        binding.cbProductName.setOnCheckedChangeListener(this)
        binding.cbAttr.setOnCheckedChangeListener(this)
        binding.cbSpec.setOnCheckedChangeListener(this)
        binding.cbUnit.setOnCheckedChangeListener(this)

        binding.topBar.setRightOnClickListener { _ -> saveTemplate() }
        binding.etName.addTextChangedListener(object : SimpleTextWatcher() {
            public override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                labelPrintTemplate.name = text?.toString() ?: ""
            }
        })
        binding.tbPrintFieldName.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                labelPrintTemplate.printFieldName = 0
            } else {
                labelPrintTemplate.printFieldName = 1
            }
            labelPreview.refresh()
        }
    }

    /**
     * An empty attribute list hides the attribute row and clears and disables the template's
     * attributes. In edit mode, only labels whose id matches a presenter attribute are kept, and
     * those attributes are marked selected. For example, labels 1, 2 and 5 against attributes 1
     * and 2 keep 1 and 2. This must precede bindTemplateToViews so that tvAttr reflects the
     * filtered list.
     */
    override fun initViews() {
        binding.topBar.setTitle(if (isEditMode) (R.string.edit_label_template) else (R.string.create_template))

        attrList = cloudLabelTemplateDetailPresenter.printAttrs
        if (attrList.isEmpty()) {
            binding.llAttr.visibility = View.GONE
            labelPrintTemplate.attributesItem.attrList = ArrayList()
            labelPrintTemplate.attributesItem.select = false
        }

        // 编辑模式，过滤掉不存在的属性
        if (isEditMode && labelPrintTemplate.attributesItem != null &&
            labelPrintTemplate.attributesItem.attrList != null &&
            labelPrintTemplate.attributesItem.attrList.size != 0
        ) {
            val templateAttrList = labelPrintTemplate.attributesItem.attrList
            val result: MutableList<LabelPrintTemplate.ItemsBean.AttrLabel> = ArrayList()
            for (attrLabel in templateAttrList) {
                val attr = this.attrList.firstOrNull { it.attrId == attrLabel.id }
                attr?.selected = true
                if (attr != null) result.add(attrLabel)
            }
            labelPrintTemplate.attributesItem.attrList = result
        }
        bindTemplateToViews()
    }

    override fun initData() {
        // A missing total defaults to 1, giving number 2.
        templateNumber = intent.getIntExtra(EXTRA_TOTAL, 1) + 1
        printWay = intent.getIntExtra(EXTRA_PRINT_WAY, 1)
        val template =
            SerializeUtils.deserialize(intent.getByteArrayExtra(EXTRA_TEMPLATE)) as LabelPrintTemplate?
        if (template == null) {
            labelPrintTemplate = labelPrintTemplateProvider.get()
            labelPrintTemplate.name = String.format(getString(R.string.label_template_name_format), templateNumber)
        } else {
            isEditMode = true
            labelPrintTemplate = template
            // Older templates can lack attribute or spec items; they are added here so later code
            // can read attributesItem and specItem.
            if (labelPrintTemplate.attributesItem == null) {
                labelPrintTemplate.items.add(PrintTemplateModule.createAttributesItem())
            }
            if (labelPrintTemplate.specItem == null) {
                labelPrintTemplate.items.add(PrintTemplateModule.createSpecItem())
            }
            isFixedSpec = labelPrintTemplate.paperSpecType == 8
        }
        // Overwrites the template's print way with the intent value in both new and edit modes.
        labelPrintTemplate.printWay = printWay
    }

    /**
     * Runs after the toggle. If the count now exceeds maxLine, the toggled box is unchecked, which
     * re-enters this method with false. That nested call passes the check, stores select false and
     * refreshes; the outer call then shows the tip and returns. Unit is not in the uncheck list,
     * since it never adds lines.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isSelect: Boolean) {
        val lineCount = countUsedLines()
        if (lineCount > labelPrintTemplate.maxLine) {
            when (buttonView.id) {
                R.id.cb_product_name -> binding.cbProductName.isChecked = false
                R.id.cb_price -> binding.cbPrice.isChecked = false
                R.id.cb_code -> binding.cbCode.isChecked = false
                R.id.cb_product_no -> binding.cbProductNo.isChecked = false
                R.id.cb_attr -> binding.cbAttr.isChecked = false
                R.id.cb_spec -> binding.cbSpec.isChecked = false
            }
            showMaxLineTip()
            return
        }
        when (buttonView.id) {
            R.id.cb_product_name -> labelPrintTemplate.productNameItem.select = isSelect
            R.id.cb_price -> labelPrintTemplate.priceItem.select = isSelect
            R.id.cb_code -> labelPrintTemplate.barCodeItem.select = isSelect
            R.id.cb_product_no -> labelPrintTemplate.productNoItem.select = isSelect
            R.id.cb_attr -> labelPrintTemplate.attributesItem.select = isSelect
            R.id.cb_spec -> labelPrintTemplate.specItem.select = isSelect
            R.id.cb_unit -> labelPrintTemplate.unitItem?.select = isSelect
        }
        labelPreview.refresh()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_product_name -> showProductNameLineDialog()
            R.id.ll_price -> showPriceDialog()
            R.id.ll_attr -> showAttrDialog()
            R.id.sji_size -> showSizeDialog()
            R.id.sji_label_row -> showRowDialog()
            R.id.sji_barcode_type -> showBarcodeTypeDialog()
            R.id.iv_print_field_name -> showHintDialog(getString(R.string.print_field_name_hint))
            else -> {}
        }
    }

    /**
     * View callback that reports success to the launching activity and closes this screen.
     */
    override fun finishEditing() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createPresenter(): CloudLabelPrintPresenter {
        return cloudLabelTemplateDetailPresenter
    }

    override fun createBinding(): ActivityCloudLabelTemplateDetailBinding {
        return ActivityCloudLabelTemplateDetailBinding.inflate(layoutInflater)
    }
}
