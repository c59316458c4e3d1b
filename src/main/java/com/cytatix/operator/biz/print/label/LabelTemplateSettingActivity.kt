/*
 * Shows the label print settings screen with three rows: local template, cloud template and label
 * price type. On each resume it shows the templates cached by printManager and sets a need flag
 * for each one that is missing. The presenter then fetches only those and calls back into
 * showCachedLocalTemplate, showCachedCloudTemplate and showPrintSettings. A price change is saved
 * through presenter.showCorporationSetting, whose success redraws the price row.
 */
package com.cytatix.operator.biz.print.label

import android.content.Intent
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity
import com.cytatix.operator.databinding.ActivityLabelTemplateSettingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.OldLabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.widget.BottomListDialog
import extensions.setClickListeners
import javax.inject.Inject

class LabelTemplateSettingActivity :
    Hilt_LabelTemplateSettingActivity<ActivityLabelTemplateSettingBinding, LabelTemplateSettingView>(), LabelPrintSettingView,
    View.OnClickListener {

    @Inject
    lateinit var labelTemplateSettingPresenter: LabelTemplateSettingPresenter

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var printManager: PrintManager

    /**
     * True when no local template is cached; refreshSettings reads it to decide whether the
     * presenter fetches one.
     */
    private var needLoadOldTemplate = false

    /**
     * True when no cloud template is cached; used the same way as needLoadOldTemplate.
     */
    private var needLoadCloudTemplate = false

    override fun createBinding() = ActivityLabelTemplateSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): LabelTemplateSettingPresenter = labelTemplateSettingPresenter

    override fun initViews() {
    }

    override fun afterInit() {
        // Sends taps on the three rows to onClick, which switches on the view id.
        binding.run { setClickListeners(this@LabelTemplateSettingActivity, *arrayOf<View>(sjiPrice, sjiCloudTemplate, sjiLocalTemplate)) }
    }

    override fun onResume() {
        // Refreshes on every resume, so a template picked in a list screen opened from onClick
        // shows once that screen closes.
        super.onResume()
        refreshSettings()
    }


    /**
     * showCachedLocalTemplate and showCachedCloudTemplate show the cached templates and set the
     * two need flags, so they must run before loadTemplates reads those flags.
     */
    private fun refreshSettings() {
        showCachedLocalTemplate()
        showCachedCloudTemplate()
        labelTemplateSettingPresenter.loadTemplates(needLoadOldTemplate, needLoadCloudTemplate)
        showPrintSettings()
    }

    private fun showLocalTemplate(template: OldLabelPrintTemplate?) {
        binding.sjiLocalTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.paperSpec)
        // A null template gives a null itemType, which is not 0. So the price row is hidden only
        // when a cached local template has itemType 0.
        binding.sjiPrice.visibility = if (template?.itemType == 0) View.GONE else View.VISIBLE
    }

    private fun showCloudTemplate(template: LabelPrintTemplate?) {
        binding.sjiCloudTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
    }

    override fun showPrintSettings() {
        val corporationSetting = corporationManager.corporationSetting2
        // Only price types with priceTypeStatus set count, and the one whose id equals
        // tagPrintPrice is the one shown.
        val priceTypeList = corporationManager.productSettingRead.getPriceTypeAuthorityList().filter { it.priceTypeStatus }
        var priceType: ProductSetting.PriceType? = priceTypeList.find { it.priceTypeId == corporationSetting.tagPrintPrice }
        if (priceType == null) {
            // fall back to the first enabled price type and save it
            priceType = corporationManager.productSettingRead.getPriceTypeAuthorityList().find { it.priceTypeStatus }
            if (priceType != null) {
                corporationSetting.tagPrintPrice = priceType.priceTypeId
                // The method returns without setting text. A successful save makes the presenter
                // call showPrintSettings again, which then finds the saved id and shows its title.
                // With no enabled price type nothing is saved and the row keeps its previous text.
                presenter.showCorporationSetting(corporationSetting)
            }
            return
        }

        binding.sjiPrice.setSettingText(priceType.title)
    }

    override fun showCachedLocalTemplate() {
        val template = printManager.loadOldLabelTemplateType()
        showLocalTemplate(template)
        needLoadOldTemplate = template == null
    }

    override fun showCachedCloudTemplate() {
        val template = printManager.loadLabelCloudTemplate()
        showCloudTemplate(template)
        needLoadCloudTemplate = template == null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sji_local_template -> startActivity(Intent(this, LabelPrintTemplateListActivity::class.java))
            R.id.sji_cloud_template -> CloudLabelTemplateListActivity.start(this, 1)
            R.id.sji_price -> {
                val corporationSetting = corporationManager.corporationSetting2
                val priceTypeList = corporationManager.productSettingRead.getPriceTypeAuthorityList().filter { it.priceTypeStatus }
                // Clears any selected flags on these items before one is marked, so the dialog
                // opens with a single checked entry.
                priceTypeList.forEach {
                    it.selected = false
                }
                val selPriceType = priceTypeList.find { it.priceTypeId == corporationSetting.tagPrintPrice }
                // If the saved id is not among the enabled types, the first enabled one is marked
                // instead; an empty list leaves nothing marked.
                if (selPriceType == null) {
                    priceTypeList.firstOrNull()?.selected = true
                } else {
                    selPriceType.selected = true
                }
                BottomListDialog(this, priceTypeList, getString(R.string.label_price_setting), R.style.BottomDialog).apply {
                    // The picked item's id is written into this same corporationSetting object and
                    // saved; success redraws the row through showPrintSettings.
                    setOnItemSelectListener { _, item ->
                        corporationSetting.tagPrintPrice = item.priceTypeId
                        presenter.showCorporationSetting(corporationSetting)
                    }
                }.show()
            }
        }
    }

    companion object {
    }

}
