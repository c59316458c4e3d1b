/*
 * Presenter for the product attribute screen. It prepares the built-in and editable rows from the
 * corporation's product setting and forwards each server request to CorporationManager. Every
 * callback reports back to the view, and every request is added to compositeDisposable. A failed
 * save only re-enables the view through hideKeyboard, while a failed add hands back the same
 * CorpAttr instance so the view can drop it.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import app.callback.Callback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.AttrUtils
import com.cytatix.operator.utils.IndustryFlagUtil
import extensions.addToComposite
import javax.inject.Inject

class ProductAttrSettingPresenterImpl @Inject constructor(private val corporationManager: CorporationManager) : BasePresenter<ProductAttrSettingView>(), ProductAttrSettingPresenter {
    /**
     * Gives the numeric suffix of a custom key, counted only from 9 up. "productAttr12" gives 12,
     * while "productAttr5", "productAttrX" and null give null.
     */
    override fun getAttrIdByName(attrKey: String?): Int? {
        if (attrKey == null || !attrKey.startsWith("productAttr")) return null
        return attrKey.substringAfter("productAttr").toIntOrNull()?.takeIf { it >= 9 }
    }

    /**
     * The single attribute is sent as a one-item list, and both callbacks pass back the same
     * instance the view holds.
     */
    fun addCorpAttr(attr: CorpAttr) {
        corporationManager.upsertCorpAttrs(listOf(attr), object : Callback<Boolean> {
            override fun onSuccess(r: Boolean) {
                view.onCorpAttrAdded(attr)
            }

            override fun onError(e: Throwable?) {
                view.onAddCorpAttrFailed(attr)
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Splits the product setting's attribute list into fixed rows and editable rows. The order of
     * the fixed rows follows the if-checks below, not the list.
     */
    fun buildAttrItems(): List<AttrItemBean> {
        val list = ArrayList<AttrItemBean>()
        val attrs = corporationManager.productSetting.attrList
        val iterator = attrs.iterator()
        var brand: ProductSetting.Attr? = null
        var factory: ProductSetting.Attr? = null
        var volume: ProductSetting.Attr? = null
        var weight: ProductSetting.Attr? = null
        var selling: ProductSetting.Attr? = null
        while (iterator.hasNext()) {
            val attr = iterator.next()
            // built-in attributes (and the product number) are taken out of the generic list
            val attrHandler = when (attr.attrKey) {
                "productBrand" -> {
                    brand = attr
                    attr
                }
                "productManufacturer" -> {
                    factory = attr
                    attr
                }
                "productNo" -> attr
                "productVolume" -> {
                    volume = attr
                    attr
                }
                "productWeight" -> {
                    weight = attr
                    attr
                }
                "sellingPoint" -> {
                    selling = attr
                    attr
                }
                else -> null
            }
            // Removal goes through the iterator, so the built-in keys, product number included,
            // are taken out of the list returned by attrList. What remains becomes editable rows.
            if (attrHandler != null) iterator.remove()
        }
        // Brand, manufacturer, volume and weight each also need their flag from IndustryFlagUtil.
        // The selling point is shown whenever present.
        if (brand != null && IndustryFlagUtil.isProductSettingEnabled(32)) {
            list.add(AttrItemBean(brand, AttrItemBean.Type.FIXED))
        }
        if (factory != null && IndustryFlagUtil.isProductSettingEnabled(64)) {
            list.add(AttrItemBean(factory, AttrItemBean.Type.FIXED))
        }
        if (volume != null && IndustryFlagUtil.isProductSettingEnabled(128)) {
            list.add(AttrItemBean(volume, AttrItemBean.Type.FIXED))
        }
        if (weight != null && IndustryFlagUtil.isProductSettingEnabled(256)) {
            list.add(AttrItemBean(weight, AttrItemBean.Type.FIXED))
        }
        if (selling != null) {
            list.add(AttrItemBean(selling, AttrItemBean.Type.FIXED))
        }
        // The hint row separates fixed rows from editable rows, so it is added only when at least
        // one fixed row exists.
        if (list.size != 0) {
            list.add(AttrItemBean(null as ProductSetting.Attr?, AttrItemBean.Type.HINT))
        }
        attrs!!.forEach { list.add(AttrItemBean(it, AttrItemBean.Type.EDIT)) }
        return list
    }

    /**
     * Success continues the save chain in onProductAttrsSaved. Error leaves the screen open with
     * save re-enabled.
     */
    fun updateProductAttrs(list: List<ProductSetting.Attr>) {
        corporationManager.updateProductAttrs(list, object : Callback<VoidResp> {
            override fun onSuccess(r: VoidResp?) {
                view.onProductAttrsSaved()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Success closes the screen through onCorpAttrsSaved.
     */
    fun upsertCorpAttrs(list: List<CorpAttr>) {
        corporationManager.upsertCorpAttrs(list, object : Callback<Boolean> {
            override fun onSuccess(r: Boolean) {
                view.onCorpAttrsSaved()
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * Keeps only type-1 custom attributes. showAttrList runs before onAttrsLoaded, so corpAttrs is
     * filled before loaded becomes true.
     */
    override fun reload() {
        corporationManager.loadCorpAttrs(object : Callback<List<CorpAttr>> {
            override fun onSuccess(response: List<CorpAttr>) {
                val list = ArrayList<CorpAttr>()
                // Only entries with type 1 are kept; others never reach the view.
                response.forEach { if (it.type == 1) list.add(it) }
                view.showAttrList(AttrUtils.sortAttrsByIndex(list))
                view.onAttrsLoaded()
            }

            override fun onError(e: Throwable?) {
                view.onLoadAttrsFailed()
            }
        }).addToComposite(compositeDisposable)
    }

    companion object
}
