/*
 * Shows one received product with its qualified and unqualified totals and a list of the same
 * quantities for each SKU. The product arrives as a serialized byte array: the `Launcher` writes
 * it into the intent, `initData` reads it back and closes the screen if nothing comes out, and
 * `initViews` fills the header and the list from it. `afterInit` then makes the product image open
 * a preview. All quantities are formatted through `PriceFormatter` at the scale read from the corp
 * settings.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail

import android.app.Activity
import app.core.view.setVisibleOrGone
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.PriceFormatter
import com.cytatix.operator.databinding.ActivityReceiveOrderSkuBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReceiveProduct
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoadManager

@AndroidEntryPoint
class ReceiveOrderSkuActivity : Hilt_ReceiveOrderSkuActivity<ActivityReceiveOrderSkuBinding>() {
    /**
     * Set only in `initData`. While it stays null, `initViews` returns at once and the image click
     * does nothing.
     */
    private var productExtend: ProductExtend? = null

    /** Decimal places of quantities, from the corp settings. */
    private val qtyScale: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision

    /**
     * The product travels as bytes under the key "productExtend", and `initData` must read it back
     * with exactly that key.
     */
    companion object Launcher {
        fun start(activity: Activity, product: ProductExtend) {
            val intent = Intent(activity, ReceiveOrderSkuActivity::class.java)
            intent.putExtra("productExtend", SerializeUtils.serialize(product))
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityReceiveOrderSkuBinding =
        ActivityReceiveOrderSkuBinding.inflate(layoutInflater)

    override fun initData() {
        productExtend = SerializeUtils.deserialize(
            intent.getByteArrayExtra("productExtend")
        ) as ProductExtend?
        if (productExtend == null) {
            finish()
        }
    }

    override fun initViews() {
        val productInfo = productExtend ?: return
        val info = productInfo.product
        val receiveDetail = productInfo.receiveProduct
        // A null `product` is shown as deleted, and its attribute line and image path fall back to
        // empty strings.
        binding.tvProductName.text = info?.productName ?: getString(R.string.product_deleted)
        binding.tvProductAttr.text = info?.let { ProductUtils.getProductAttrsDisplay(it) } ?: ""
        // Header totals pair each main quantity with its auxiliary one. With no receive detail,
        // each line shows the placeholder instead.
        binding.tvQualifiedQty.text = getString(
            R.string.repair_receive_qualified_format,
            receiveDetail?.let {
                PriceFormatter.formatPrice(
                    it.qualifiedQty,
                    it.qualifiedAuxQty,
                    qtyScale
                )
            } ?: getString(R.string.empty_placeholder)
        )
        binding.tvUnqualifiedQty.text = getString(
            R.string.repair_receive_unqualified_format,
            receiveDetail?.let {
                PriceFormatter.formatPrice(
                    it.unqualifiedQty,
                    it.unqualifiedAuxQty,
                    qtyScale
                )
            } ?: getString(R.string.empty_placeholder)
        )
        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            info?.firstImage ?: "",
            binding.ivProductImage
        )
        // A missing receive detail gives an empty list. The adapter is still attached and the
        // empty view is shown.
        val skuList = receiveDetail?.skuList ?: emptyList<ReceiveProduct.ReceiveSku>()
        binding.tvEmpty.setVisibleOrGone(skuList.isEmpty())
        binding.rvSku.layoutManager = LinearLayoutManager(this)
        binding.rvSku.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_10dp,
                true
            )
        )
        // The adapter gets its own mutable copy of `skuList`, so the receive detail's list is left
        // unchanged.
        binding.rvSku.adapter =
            object : BaseQuickAdapter<ReceiveProduct.ReceiveSku, BaseViewHolder>(
                R.layout.adapter_receive_order_sku_item,
                skuList.toMutableList()
            ) {
                // The same formatter and scale as the header are used here, so the per-SKU rows
                // and the totals read alike.
                override fun convert(helper: BaseViewHolder, item: ReceiveProduct.ReceiveSku) {
                    helper.setText(
                        R.id.tv_spec_name,
                        item.specName.ifEmpty { getString(R.string.empty_placeholder) }
                    )
                    helper.setText(
                        R.id.tv_qualified_qty,
                        PriceFormatter.formatPrice(item.qualifiedQty, item.qualifiedAuxQty, qtyScale)
                    )
                    helper.setText(
                        R.id.tv_unqualified_qty,
                        PriceFormatter.formatPrice(
                            item.unqualifiedQty,
                            item.unqualifiedAuxQty,
                            qtyScale
                        )
                    )
                }
            }
    }

    override fun afterInit() {
        binding.ivProductImage.setOnClickListener {
            // Clicks before the product loads, or on a deleted product, are ignored.
            productExtend?.product?.let {
                ProductUtils.previewProductImage(it)
            }
        }
    }
}
