/*
 * Binds each repair receive product to a list row showing its position, name, attributes, an
 * optional location, an optional repair reason, an image, a scan highlight and one quantity row.
 * An item that needs barcode input gets a read-only row and an arrow. Any other item gets an
 * editable entry row for its first SKU. Editing that row clears the scan highlight if this item is
 * the scan target and then calls the quantity listener. The scan key is set from outside and
 * compared against each item's key on every bind.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import android.text.TextUtils
import app.core.view.setVisibleOrGone
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.ProductUtils
import app.keyboard.NumberKeyboardHelper
import image.ImageLoadManager

/**
 * 维修收货商品列表适配器
 */
class RepairReceiveAdapter(list: List<RepairReceiveProduct>) :
  BaseQuickAdapter<RepairReceiveProduct, BaseViewHolder>(R.layout.adapter_repair_receive_item, list) {

  /**
   * Passed into every row view that convert creates, so assign it before rows are bound if entry
   * rows are to use it.
   */
  var keyboardUtil: NumberKeyboardHelper? = null
  private var onQtyChangedListener: (() -> Unit)? = null

  // 扫描定位
  private var scanProductKey: String = ""

  /**
   * 设置数据变化监听
   */
  fun setOnQtyChangedListener(listener: () -> Unit) {
    this.onQtyChangedListener = listener
  }

  /**
   * 设置扫描定位的商品key
   */
  fun setScanProductKey(key: String) {
    scanProductKey = key
  }

  /**
   * 清除扫描定位状态
   */
  fun clearScanProduct(item: RepairReceiveProduct): Boolean {
    // Clears only when the key matches this item, so edits on other rows leave the highlight
    // alone. The return value lets the caller reset padding on the view that is already bound,
    // without rebinding the row.
    if (scanProductKey.isNotEmpty() && scanProductKey == item.key) {
      scanProductKey = ""
      return true
    }
    return false
  }

  override fun convert(helper: BaseViewHolder, item: RepairReceiveProduct) {
    val product = item.productExtend.product
    // The position is zero-based, so the first row shows "1".
    val unitAdapterPosition = helper.bindingAdapterPosition

    helper.setText(R.id.tv_product_sort, "${unitAdapterPosition + 1}")
    helper.setText(R.id.tv_product_name, product.productName)
    helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(product))

    // 库位
    val location = if (CorpSettingUtils.isUltimateDepartment()) {
      ProductUtils.getLocationText(product)
    } else {
      ""
    }
    helper.getView<View>(R.id.tv_location).setVisibleOrGone(!TextUtils.isEmpty(location))
    helper.setText(R.id.tv_location, location)

    // 维修原因
    val repairProduct = item.productExtend.repairProduct
    val repairReason = repairProduct?.reason
    helper.getView<View>(R.id.tv_remark).setVisibleOrGone(!TextUtils.isEmpty(repairReason))
    if (!TextUtils.isEmpty(repairReason)) {
      helper.setText(R.id.tv_remark, mContext.getString(R.string.repair_reason_format, repairReason))
    }

    // 商品图片
    ImageLoadManager.getInstance().loadGoodsLogo(
      "product_img_small",
      product.firstImage,
      helper.getView<ImageView>(R.id.iv_product_image)
    )

    val scanIndicator = helper.getView<View>(R.id.scan_border)
    val isScanTarget = scanProductKey.isNotEmpty() && scanProductKey == item.key
    // A padding of 10 on each side exposes the border around the scan target. It is set on every
    // bind, so a recycled view drops the highlight that belonged to an earlier item.
    val scanPadding = if (isScanTarget) 10 else 0
    scanIndicator.setPadding(scanPadding, scanPadding, scanPadding, scanPadding)

    val needsBarcodeInput = item.needsBarcodeInput()
    helper.getView<View>(R.id.iv_next).setVisibleOrGone(needsBarcodeInput)

    // 初始化sku数量行
    val skuContainer = helper.getView<LinearLayout>(R.id.ll_sku)
    // A recycled holder still contains the row from its previous bind, so without this removal
    // rows would pile up.
    skuContainer.removeAllViews()
    val skuView = LayoutInflater.from(skuContainer.context)
      .inflate(R.layout.view_repair_receive_sku, skuContainer, false)
    val skuRowView = RepairReceiveRowView(skuView, keyboardUtil)
    if (needsBarcodeInput) {
      skuRowView.bindReadOnly(item)
    } else {
      // Only the first SKU is bound. If skuList is empty, the row is still added but left unbound.
      val sku = item.skuList.firstOrNull()
      if (sku != null) {
        skuRowView.bindEntry(item, sku, false) {
          if (clearScanProduct(item)) {
            scanIndicator.setPadding(0, 0, 0, 0)
          }
          onQtyChangedListener?.invoke()
        }
      }
    }
    skuContainer.addView(skuView)
  }
}
