/*
 * Bottom dialog listing RFID barcode validation results in five sections. Two sections are plain
 * barcode lists (no match, no-match SKU). The other three (many match, batch match, multi-spec
 * same barcode) expand each barcode into one row per matched product. Titles carry counts, and
 * empty sections are hidden. The confirmed flag lets at most one of onCancel or
 * onIgnoreAndContinue fire: the buttons set it before dismissing, and any other dismissal reports
 * onCancel. Tapping a product row passes its productId to onProductClick without closing the
 * dialog.
 */
package com.cytatix.operator.biz.warehouse.stockCount

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogStockCountRfidValidationBinding
import com.cytatix.operator.databinding.ItemStockCountRfidValidationBarcodeBinding
import com.cytatix.operator.databinding.ItemStockCountRfidValidationProductBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.remote.model.response.BarcodeMatchVO
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.BottomViewBindingDialog
import image.ImageLoadManager

/**
 * RFID 条码校验弹窗
 * 分五部分展示：未匹配、一对多、批次匹配、多规格相同条码匹配、未匹配 SKU
 * 提供"取消"和"忽略并继续"两个操作
 */
@SuppressLint("SetTextI18n")
class RfidBarcodeValidationDialog(
    context: Context,
    noMatchList: List<BarcodeMatchVO>,
    manyMatchList: List<BarcodeMatchVO>,
    batchMatchList: List<BarcodeMatchVO>,
    multiSpecSameBarcodeList: List<BarcodeMatchVO>,
    noMatchSkuList: List<BarcodeMatchVO>,
    private val onCancel: () -> Unit,
    private val onIgnoreAndContinue: () -> Unit,
    private val onProductClick: (Long) -> Unit,
) : BottomViewBindingDialog<DialogStockCountRfidValidationBinding>(context) {

    /**
     * Set once by whichever runs first, either button or the dismiss listener; every later path
     * sees it true and does nothing.
     */
    private var confirmed = false

    init {
        // 未匹配列表
        val noMatchBarcodes = noMatchList.map { it.barcode }

        // 一对多列表（产品分组）
        val manyMatchProducts = buildMatchProducts(manyMatchList)

        // 批次匹配列表（产品分组）
        val batchMatchProducts = buildMatchProducts(batchMatchList)

        // 多规格相同条码匹配列表（产品分组）
        val multiSpecSameBarcodeMatchProducts = buildMatchProducts(multiSpecSameBarcodeList)

        // 未匹配 SKU 列表
        val noMatchSkuBarcodes = noMatchSkuList.map { it.barcode }

        // 更新标题数量
        binding.tvNoMatchTitle
            .text = "${context.getString(R.string.stock_count_rfid_no_match)}(${noMatchBarcodes.size})"
        // Product section counts are rows, not barcodes. One many-match barcode with three
        // products shows "(3)".
        binding.tvManyMatchTitle
            .text = "${context.getString(R.string.stock_count_rfid_many_match)}(${manyMatchProducts.size})"
        binding.tvBatchMatchTitle
            .text = "${context.getString(R.string.stock_count_rfid_batch_match)}(${batchMatchProducts.size})"
        binding.tvMultiSpecSameBarcodeMatchTitle
            .text = "${context.getString(R.string.stock_count_rfid_multi_spec_same_barcode_match)}(${multiSpecSameBarcodeMatchProducts.size})"
        binding.tvNoMatchSkuTitle
            .text = "${context.getString(R.string.stock_count_rfid_no_match_sku)}(${noMatchSkuBarcodes.size})"

        // 控制各区域可见性
        binding.llNoMatch.visibility = if (noMatchBarcodes.isEmpty()) View.GONE else View.VISIBLE
        // Visibility follows the built row lists, so a section whose barcodes all have an empty
        // productList stays hidden even though its input list is not empty.
        binding.llManyMatch.visibility = if (manyMatchProducts.isEmpty()) View.GONE else View.VISIBLE
        binding.llBatchMatch.visibility = if (batchMatchProducts.isEmpty()) View.GONE else View.VISIBLE
        binding.llMultiSpecSameBarcodeMatch.visibility = if (multiSpecSameBarcodeMatchProducts.isEmpty()) View.GONE else View.VISIBLE
        binding.llNoMatchSku.visibility = if (noMatchSkuBarcodes.isEmpty()) View.GONE else View.VISIBLE

        // 配置未匹配 RecyclerView
        binding.rvNoMatch.layoutManager = LinearLayoutManager(context)
        binding.rvNoMatch.isNestedScrollingEnabled = false
        // The no-match and no-match SKU sections use BarcodeAdapter, showing only barcode text
        // with no click handling.
        binding.rvNoMatch.adapter = BarcodeAdapter(noMatchBarcodes)

        // 配置一对多 RecyclerView
        setupProductList(binding.rvManyMatch, manyMatchProducts)

        // 配置批次匹配 RecyclerView
        setupProductList(binding.rvBatchMatch, batchMatchProducts)

        // 配置多规格相同条码匹配 RecyclerView
        setupProductList(binding.rvMultiSpecSameBarcodeMatch, multiSpecSameBarcodeMatchProducts)

        // 配置未匹配 SKU RecyclerView
        binding.rvNoMatchSku.layoutManager = LinearLayoutManager(context)
        binding.rvNoMatchSku.isNestedScrollingEnabled = false
        binding.rvNoMatchSku.adapter = BarcodeAdapter(noMatchSkuBarcodes)

        // 点击事件
        binding.tvCancel.setOnClickListener {
            if (confirmed) return@setOnClickListener
            // The flag must be set before dismiss(), because dismissing runs the dismiss listener,
            // which would otherwise also invoke onCancel.
            confirmed = true
            dismiss()
            onCancel.invoke()
        }
        binding.tvIgnoreContinue.setOnClickListener {
            if (confirmed) return@setOnClickListener
            // As with cancel, setting the flag first keeps the dismiss listener from adding an
            // onCancel after onIgnoreAndContinue.
            confirmed = true
            dismiss()
            onIgnoreAndContinue.invoke()
        }

        // 监听消失
        this.setOnDismissListener {
            // Reached only when the dialog closes without a button, such as by back press or an
            // outside touch; that case counts as a cancel.
            if (!confirmed) {
                confirmed = true
                onCancel.invoke()
            }
        }
    }

    /**
     * 构建匹配产品列表（barcode + product）
     */
    private fun buildMatchProducts(list: List<BarcodeMatchVO>): List<MatchProduct> {
        // Flattens barcode matches in input order. For example, [A→{p1,p2}, B→{p3}] yields (A,p1),
        // (A,p2), (B,p3), and a VO with an empty productList adds nothing.
        val result = mutableListOf<MatchProduct>()
        list.forEach { vo ->
            vo.productList.forEach { product ->
                result.add(MatchProduct(vo.barcode, product))
            }
        }
        return result
    }

    /**
     * 配置产品列表 RecyclerView
     */
    private fun setupProductList(rv: RecyclerView, products: List<MatchProduct>) {
        // Shared setup for the three product sections; all of them report clicks through the same
        // onProductClick.
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.isNestedScrollingEnabled = false
        rv.adapter = ProductAdapter(products, onProductClick)
    }

    /**
     * 条码项（未匹配 / 未匹配 SKU 区块）
     */
    private class BarcodeAdapter(
            private val barcodes: List<String>
    ) : RecyclerView.Adapter<BarcodeAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemStockCountRfidValidationBarcodeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position indexes straight into barcodes, and getItemCount keeps it in range.
            holder.binding.tvBarcode.text = barcodes[position]
        }

        override fun getItemCount(): Int = barcodes.size

        class ViewHolder(val binding: ItemStockCountRfidValidationBarcodeBinding) :
                RecyclerView.ViewHolder(binding.root)
    }

    /**
     * 产品项（含条码），用于一对多、批次匹配、多规格相同条码匹配区块
     */
    private class ProductAdapter(
            private val products: List<MatchProduct>,
            private val onProductClick: (Long) -> Unit
    ) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemStockCountRfidValidationProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row shows one product together with the barcode that matched it, so a barcode
            // with several products repeats across rows.
            val matchProduct = products[position]
            holder.binding.tvName.text = matchProduct.product.productName
            holder.binding.tvAttr.text = ProductUtils.getProductAttrsDisplay(matchProduct.product)
            holder.binding.tvBarcode.text = matchProduct.barcode
            ImageLoadManager.getInstance().loadGoodsLogo(
                    "product_img_small",
                    matchProduct.product.firstImage,
                    holder.binding.ivImage
            )
            // The listener is set again on every bind, so a recycled holder reports the product
            // now at its position rather than an earlier one.
            holder.binding.root.setOnClickListener {
                onProductClick.invoke(matchProduct.product.productId)
            }
        }

        override fun getItemCount(): Int = products.size

        class ViewHolder(val binding: ItemStockCountRfidValidationProductBinding) :
                RecyclerView.ViewHolder(binding.root)
    }

    /**
     * 辅助数据类：条码 + 匹配的产品
     */
    private data class MatchProduct(
            val barcode: String,
            val product: Product
    )

    /**
     * Supplies the layout binding that the init block reads for all its views and listeners.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): DialogStockCountRfidValidationBinding {
        return DialogStockCountRfidValidationBinding.inflate(layoutInflater)
    }
}
