/*
 * Binds each AiProduct row of item_of_ai_product with its title, reference price, rounded image
 * and check mark. The price view's visibility follows isEnableAddProductPrice1688, which is fixed
 * when the adapter is built.
 */
package com.cytatix.operator.biz.product.add

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.remote.model.response.AiProduct
import image.ImageLoadManager

class AiProductAdapter(data: List<AiProduct>, private var isEnableAddProductPrice1688: Boolean) :
  BaseQuickAdapter<AiProduct, BaseViewHolder>(R.layout.item_of_ai_product, data) {

  override fun convert(helper: BaseViewHolder, item: AiProduct) {
    helper.setText(R.id.tv_reference_price, item.priceValue)
    helper.setGone(R.id.tv_reference_price, isEnableAddProductPrice1688)
    val clProduct = helper.getView<ConstraintLayout>(R.id.cl_product)
    val tvTitle = helper.getView<TextView>(R.id.tv_title)
    val ivImage = helper.getView<ImageView>(R.id.iv_image)
    val checkBox = helper.getView<ImageView>(R.id.cb_check)
    tvTitle.text = item.subject
    ImageLoadManager.getInstance()
      .loadRoundedWithDefault("product_img", item.imageUrl, ivImage, 8)
    // isChecked drives both the check icon and the container's selected state, so changing it on
    // the item and rebinding keeps the two in step.
    checkBox.visibility = if (item.isChecked) View.VISIBLE else View.GONE
    clProduct.isSelected = item.isChecked
  }
}
