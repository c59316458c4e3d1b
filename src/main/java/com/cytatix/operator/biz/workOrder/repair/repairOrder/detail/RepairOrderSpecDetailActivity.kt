/*
 * Shows the per-spec breakdown of one repaired product. start serializes a ProductExtend into a
 * byte array under a key that initData reads back. initData deserializes it and finishes the
 * screen when nothing comes back. initViews reads productExtend as set by initData and stops early
 * when it is null. Otherwise it fills the header (name, attributes, total quantity and an optional
 * price row) and hands the repair product and product to RepairOrderSpecDetailAdapter, which draws
 * one row per sku.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.databinding.ActivityRepairOrderSpecDetailBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import image.ImageLoadManager
import app.core.view.hide
import app.core.view.show

class RepairOrderSpecDetailActivity : Hilt_RepairOrderSpecDetailActivity<ActivityRepairOrderSpecDetailBinding>() {

    private var productExtend: ProductExtend? = null

    override fun createBinding(): ActivityRepairOrderSpecDetailBinding {
        return ActivityRepairOrderSpecDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val bytes = intent.getByteArrayExtra(EXTRA_MODEL_BYTES)
        // The nullable cast lets a null result through, while an object of another type would
        // throw ClassCastException.
        productExtend = SerializeUtils.deserialize(bytes) as ProductExtend?
        if (productExtend == null) {
            // finish does not stop the rest of the setup, so initViews guards itself by returning
            // when productExtend is null.
            finish()
        }
    }

    override fun initViews() {
        val model = productExtend ?: return
        val product = model.product
        // Without repair details the header views are left unfilled and no list is attached.
        val repairProduct = model.repairProduct ?: return

        binding.tvProductName.text = product.productName
        binding.tvProductAttr.text = ProductUtils.getProductAttrsDisplay(product)
        binding.tvTotalQty.text = RepairOrderFormatter.getTotalQtyText(this, repairProduct, product, screenHeight)

        // getOrNull gives a null unit name for an out-of-range unitIndex instead of throwing.
        val unitName = product.unitList.getOrNull(repairProduct.unitIndex)?.unitName
        val priceText = RepairOrderFormatter.getPriceText(repairProduct, screenWidth, true)
        // An empty price text from the formatter hides the whole price row, symbol and unit
        // included.
        if (priceText.isEmpty()) {
            binding.llPrice.hide()
        } else {
            binding.llPrice.show()
            binding.tvPriceSymbol.text = RepairOrderFormatter.getCurrencySymbol()
            binding.tvPrice.text = priceText
            binding.tvPriceUnit.text = RepairOrderFormatter.prefixWithSlash(unitName)
        }

        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            product.firstImage,
            binding.ivProductImage
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        binding.recyclerView.adapter = RepairOrderSpecDetailAdapter(repairProduct, product, screenHeight, screenWidth)
    }

    companion object Launcher {
        /**
         * start uses the same key to write the bytes and initData uses it to read them.
         */
        private const val EXTRA_MODEL_BYTES = "productExtend"

        fun start(activity: Activity, productExtend: ProductExtend) {
            val intent = Intent(activity, RepairOrderSpecDetailActivity::class.java)
            // The model travels as bytes from SerializeUtils, so the reading side must use
            // SerializeUtils.deserialize as initData does.
            intent.putExtra(EXTRA_MODEL_BYTES, SerializeUtils.serialize(productExtend))
            activity.startActivity(intent)
        }
    }
}
