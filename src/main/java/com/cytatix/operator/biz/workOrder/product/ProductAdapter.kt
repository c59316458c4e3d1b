/*
 * Binds each ProductExtend row of a product list: the name, the attribute line from ProductUtils,
 * the supplier text and the first product image. The adapter's mutable searchText is then
 * highlighted in the three text views, so changing it affects rows as they are next bound. Taps on
 * the row root and on the edit button are registered as child clicks, which the hosting screen
 * handles.
 */
package com.cytatix.operator.biz.workOrder.product

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import image.ImageLoadManager

class ProductAdapter(var searchText: String? = null) :
    BaseQuickAdapter<ProductExtend, BaseViewHolder>(R.layout.adapter_product_item) {
    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val product = item.product

        // Both ids go to the adapter's item-child click listener, where the host tells them apart
        // by view id.
        helper.addOnClickListener(R.id.root)
        helper.addOnClickListener(R.id.tv_edit)

        val tvProductName = helper.getView<TextView>(R.id.tv_title)
        tvProductName.text = product.productName

        val tvProductAttr = helper.getView<TextView>(R.id.tv_product_attr)
        tvProductAttr.text = ProductUtils.getProductAttrsDisplay(product)

        val tvFactoryName = helper.getView<TextView>(R.id.tv_product_supplier)
        // The supplier name is run through SupplierFlagUtils.maskText with the flag from the same
        // attribute bean, and no_factory_hint is the fallback text; a null bean gives a null name.
        val supplierAttrBean = product.supplierAttrBean
        val supplierName = supplierAttrBean?.attrValueName
        val supplierVisible = SupplierFlagUtils.isAttrFlagged(supplierAttrBean)
        tvFactoryName.text = SupplierFlagUtils.maskText(
            supplierName,
            supplierVisible,
            mContext.getString(R.string.no_factory_hint)
        )

        // Only the first image is shown, and an empty string is passed when the product has no
        // images.
        val image = ProductUtils.getProductImages(product).firstOrNull() ?: ""
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, helper.getView(R.id.iv_image))

        // Highlighting runs after all three texts are assigned, because it receives the TextView
        // rather than the string; a null searchText is passed through unchanged.
        KeyboardUtils.highlightKeywordWithColor(tvProductName, searchText, R.color.kpOrange)
        KeyboardUtils.highlightKeywordWithColor(tvProductAttr, searchText, R.color.kpOrange)
        KeyboardUtils.highlightKeywordWithColor(tvFactoryName, searchText, R.color.kpOrange)
    }
}
