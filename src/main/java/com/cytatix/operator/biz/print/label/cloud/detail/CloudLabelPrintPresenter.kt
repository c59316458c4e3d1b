/*
 * Builds the attribute list for a cloud label template and saves templates through PrintManager.
 * Reading printAttrs keeps only enabled attributes and moves brand, manufacturer, volume and
 * weight to the front. Each of those four appears only when its IndustryFlagUtil flag is on,
 * productNo is always left out, and every entry comes back unselected. saveTemplate fills in the
 * item names from string resources, then saves asynchronously, and the view is told to finish
 * editing only on success.
 */
package com.cytatix.operator.biz.print.label.cloud.detail

import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.IndustryFlagUtil
import extensions.addToComposite
import javax.inject.Inject

class CloudLabelPrintPresenter @Inject constructor(private val printManager: PrintManager,
                                                   private val corporationManager: CorporationManager) :
        BasePresenter<CloudLabelTemplateDetailView>() {
    /**
     * 获取启用的属性列表
     */
    val printAttrs: MutableList<ProductSetting.Attr>
        get() {
            val attrList = corporationManager.productSettingRead.getAttrList()
            // Only attributes whose attrStatus is true go on; disabled ones never reach the
            // result, even fixed keys.
            var quickAttrs = attrList.filter { it.attrStatus }.toMutableList()

            val attrMutableInterator = quickAttrs.iterator()
            val fixedAttrs = mutableListOf<ProductSetting.Attr>()
            var brandAttr: ProductSetting.Attr? = null
            var manufactureAttr: ProductSetting.Attr? = null
            var volumeAttr: ProductSetting.Attr? = null
            var weightAttr: ProductSetting.Attr? = null

            while (attrMutableInterator.hasNext()) {
                // dealAttr marks the special keys, which are removed here so they are not listed
                // twice. productNo is removed and never added back, so it never appears.
                var dealAttr = true
                attrMutableInterator.next().apply {
                    when (attrKey) {
                        "productBrand" -> brandAttr = this
                        "productManufacturer" -> manufactureAttr = this
                        "productNo" -> Unit
                        "productVolume" -> volumeAttr = this
                        "productWeight" -> weightAttr = this
                        else -> dealAttr = false
                    }
                }
                if (dealAttr) {
                    attrMutableInterator.remove()
                }
            }
            // 固定属性排在前面
            if (brandAttr != null && IndustryFlagUtil.isProductSettingEnabled(32)) {
                // A fixed attribute whose flag is off is dropped entirely rather than left among
                // the other attributes.
                fixedAttrs.add(brandAttr!!)
            }
            if (manufactureAttr != null && IndustryFlagUtil.isProductSettingEnabled(64)) {
                fixedAttrs.add(manufactureAttr!!)
            }
            if (volumeAttr != null && IndustryFlagUtil.isProductSettingEnabled(128)) {
                fixedAttrs.add(volumeAttr!!)
            }
            if (weightAttr != null && IndustryFlagUtil.isProductSettingEnabled(256)) {
                fixedAttrs.add(weightAttr!!)
            }
            // Example: enabled [color, productBrand, productNo, productWeight], with flag 32 on
            // and 256 off, gives [productBrand, color].
            fixedAttrs.addAll(quickAttrs)
            // 所有属性默认不勾选
            fixedAttrs.forEach { it.setSelected(false) }

            // Being a getter, every read rebuilds the list and resets selection to false on these
            // attribute objects.
            return fixedAttrs
        }

    /**
     * 设置各项名称并保存模板
     */
    fun saveTemplate(labelPrintTemplate: LabelPrintTemplate) {
        // Names are set just before saving, so the template sent carries labels in the view's
        // current language.
        labelPrintTemplate.productNameItem.itemName = view.context2.getString(R.string.product_name)
        labelPrintTemplate.productNoItem.itemName = view.context2.getString(R.string.product_number)
        labelPrintTemplate.priceItem.itemName = view.context2.getString(R.string.price)
        labelPrintTemplate.attributesItem.itemName = view.context2.getString(R.string.property)
        labelPrintTemplate.barCodeItem.itemName = view.context2.getString(R.string.bar_code)

        view.showToast("")
        // The returned disposable is kept in compositeDisposable together with the presenter's
        // other work.
        compositeDisposable.add(printManager.addOrUpdateCloudTemplate(labelPrintTemplate, object : Callback<ApiVoidResp> {
            override fun onSuccess(t: ApiVoidResp?) {
                view.hideKeyboard()
                view.finishEditing()
            }

            override fun onError(e: Throwable?) {
                // On error only the keyboard is hidden, so the user stays in edit mode and can
                // retry.
                view.hideKeyboard()
            }
        }))
    }
}
