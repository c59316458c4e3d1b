/*
 * Shows one repair product and lets the user enter receive quantities for each of its SKUs, then
 * returns the edited product to the caller. The product arrives serialized in the "productExtend"
 * extra and goes back the same way with RESULT_OK. Its skuList backs the adapter and is changed in
 * place, so resets and saves see the rows' edits. selectedSkuId marks the highlighted row: an
 * incoming extra or a scan sets it, and it is cleared by a new scan, a reset, or the first use of
 * that row. Back press asks whether to save unless the user has already confirmed.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import android.annotation.SuppressLint
import app.core.view.show
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.view.setVisibleOrGone
import app.keyboard.NumberKeyboardHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.ActivitySpecRepairReceiveBinding
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.ItemDragHelper
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SoundPlayer
import com.cytatix.operator.utils.SystemUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import image.ImageLoadManager
import scanner.ScanGate
import scanner.ScanHost

class SpecRepairReceiveActivity : Hilt_SpecRepairReceiveActivity<ActivitySpecRepairReceiveBinding>(),
    ScanHost.ScanStateListener {

    /**
     * Read from the intent in initData. Its skuList is the adapter's data and is serialized back
     * on save.
     */
    private var repairProduct: RepairReceiveProduct? = null
    /**
     * Null when the device feature flag is on; rows then receive a null helper.
     */
    private var scanHelper: NumberKeyboardHelper? = null
    private var adapter: BaseQuickAdapter<RepairReceiveSkuItem, BaseViewHolder>? = null
    private var scrollHelper: ItemDragHelper? = null
    /**
     * 0 means no row is highlighted; otherwise it holds the highlighted SKU's skuId.
     */
    private var selectedSkuId = 0L
    /**
     * Set once the user saves or chooses to leave without saving, so back press no longer shows
     * the dialog.
     */
    private var confirmed = false

    override fun createBinding(): ActivitySpecRepairReceiveBinding = ActivitySpecRepairReceiveBinding.inflate(layoutInflater)

    override fun getDefaultScanCallback(): ScanHost.ScanStateListener = this

    override fun isScanEnabled(): Boolean = ScanGate.canScan(this)

    override fun initData() {
        repairProduct = SerializeUtils.deserialize(intent.getByteArrayExtra("productExtend")) as RepairReceiveProduct?
        selectedSkuId = intent.getLongExtra("sku_id", 0L)
        // finish does not stop the later setup calls, so the methods that follow each return early
        // when repairProduct is null.
        if (repairProduct == null) finish()
    }

    override fun initViews() {
        val item = repairProduct ?: return
        scanHelper = if (DeviceUtils.FeatureFlags.isEnabled()) {
            null
        } else {
            NumberKeyboardHelper(this).apply {
                setNumericOnly(true)
                setEnabledState(true)
                hideKeyboard()
            }
        }
        val productExtend = item.productExtend
        val product = productExtend.product
        binding.tvProductName.text = product.productName
        binding.tvProductAttr.text = ProductUtils.getProductAttrsDisplay(product)
        // The location is shown only under the ultimate-department setting; an empty string hides
        // the view.
        val location = if (CorpSettingUtils.isUltimateDepartment()) ProductUtils.getLocationText(product) else ""
        binding.tvLocation.text = location
        binding.tvLocation.setVisibleOrGone(!TextUtils.isEmpty(location))
        val remark = productExtend.repairProduct?.reason
        binding.tvRemark.setVisibleOrGone(!TextUtils.isEmpty(remark))
        if (!TextUtils.isEmpty(remark)) {
            binding.tvRemark.text = getString(R.string.repair_reason_format, remark)
        }
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.firstImage, binding.ivProductImage)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        adapter = object : BaseQuickAdapter<RepairReceiveSkuItem, BaseViewHolder>(
            R.layout.adapter_spec_repair_receive_item,
            item.skuList
        ) {
            override fun convert(helper: BaseViewHolder, data: RepairReceiveSkuItem) {
                // Padding is 15dp converted to pixels; at density 2.0 this gives 30px.
                val paddingPx = (15 * resources.displayMetrics.density).toInt()
                val skuContent = helper.getView<View>(R.id.sku_content)
                skuContent.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                skuContent.setBackgroundResource(R.color.white)
                val scanBorder = helper.getView<View>(R.id.scan_border)
                // The highlighted row gets a 10px border inset and every other row gets 0. A
                // selectedSkuId of 0 highlights nothing.
                val borderPadding = if (selectedSkuId != 0L && selectedSkuId == data.sku.skuId) 10 else 0
                scanBorder.setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
                // The lambda clears this row's highlight the first time it runs for the
                // highlighted SKU, and recomputes totals every time.
                RepairReceiveRowView(skuContent, scanHelper).bindEntry(item, data, true) {
                    if (consumeSelection(data)) scanBorder.setPadding(0, 0, 0, 0)
                    refreshTotals()
                }
            }
        }.apply {
            // A tap also uses up the highlight, but it clears only the tapped row's border
            // directly instead of rebinding the list.
            setOnItemClickListener { adapter, view, position ->
                val selectedSku = item.skuList.getOrNull(position)
                if (selectedSku != null && consumeSelection(selectedSku)) {
                    view.findViewById<View>(R.id.scan_border).setPadding(0, 0, 0, 0)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        scrollHelper = ItemDragHelper(binding.recyclerView, true, this)
        refreshTotals()
        // A SKU passed in through the extras is highlighted and scrolled into view.
        if (selectedSkuId != 0L) selectSku(selectedSkuId)
    }

    override fun onViewsReady() {
        binding.actionBar.setRightOnClickListener { QrCodeManager.startScanForResult(this, null) }
        binding.ivProductImage.setOnClickListener { repairProduct?.let { ProductUtils.previewProductImage(it.productExtend.product) } }
        binding.tvCancel.setOnClickListener { resetData() }
        binding.tvSave.setOnClickListener { saveAndFinish() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onScanResult(code: String?) {
        val item = repairProduct ?: return
        // The old highlight is cleared before the lookup, so a failed scan leaves no row
        // highlighted.
        selectedSkuId = 0L
        adapter?.notifyDataSetChanged()
        // A null code is treated as empty and surrounding whitespace is removed.
        val keyword = code.orEmpty().trim()
        val matched = if (keyword.isNotEmpty()) item.findSkuByBarcode(keyword) else null
        if (matched != null) {
            selectSku(matched.sku.skuId)
            SystemUtils.vibrate(hostActivity, 100L)
        } else if (keyword.isNotEmpty() && item.repairBarcode == keyword) {
            ToastUtils.showShortToast(R.string.repair_receive_scan_product_barcode)
            SystemUtils.vibrate(hostActivity, 100L)
        } else {
            ToastUtils.showShortToast(R.string.product_not_exist)
            SystemUtils.vibrateShort(hostActivity)
            SoundPlayer.getInstance().play("product_not_exist")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectSku(skuId: Long) {
        // The index is -1 when there is no product or no SKU with this id; nothing changes in that
        // case.
        val index = repairProduct?.skuList?.indexOfFirst { it.sku.skuId == skuId } ?: -1
        if (index < 0) return
        selectedSkuId = skuId
        adapter?.notifyDataSetChanged()
        scrollHelper?.scrollToPosition(index)
    }

    // Clears the scan highlight once the highlighted row is used
    private fun consumeSelection(sku: RepairReceiveSkuItem): Boolean {
        // Returns true only for the currently highlighted SKU and clears it, so each highlight is
        // used up once.
        if (selectedSkuId == 0L || selectedSkuId != sku.sku.skuId) return false
        selectedSkuId = 0L
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetData() {
        currentFocus?.clearFocus()
        scanHelper?.hideKeyboard()
        selectedSkuId = 0L
        // All four amounts of every SKU are zeroed in place; the adapter shares this list, so the
        // refresh shows zeros.
        repairProduct?.skuList?.forEach {
            it.qualifiedQty = 0.0
            it.qualifiedAuxQty = 0.0
            it.unqualifiedQty = 0.0
            it.unqualifiedAuxQty = 0.0
        }
        adapter?.notifyDataSetChanged()
        refreshTotals()
    }

    private fun refreshTotals() {
        val item = repairProduct ?: return
        // Totals are computed from this single product wrapped in a list.
        val totals = RepairReceiveTotals(listOf(item))
        binding.tvQualifiedTotal.text = getString(
            R.string.repair_receive_qualified_format,
            totals.getQualifiedText(screenHeight)
        )
        binding.tvUnqualifiedTotal.text = getString(
            R.string.repair_receive_unqualified_format,
            totals.getUnqualifiedText(screenHeight)
        )
    }

    private fun saveAndFinish() {
        // Without a product no result is set and the screen stays open.
        repairProduct ?: return
        confirmed = true
        val data = Intent().apply {
            // The edited product is written back under the same key it was read from.
            putExtra("productExtend", SerializeUtils.serialize(repairProduct))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // Leaves at once when the user has already confirmed or there is nothing to save.
        if (confirmed || repairProduct == null) {
            super.onBackPressed()
            return
        }
        ChooseDialog.builder(this)
            .setTitle(R.string.repair_receive_save_data)
            .setMessage(getString(R.string.retained_data))
            .setRightText(getString(R.string.back))
            .setLeftListener { saveAndFinish() }
            .setRightListener {
                // Marks the screen as confirmed so a further back press skips the dialog.
                confirmed = true
                super.onBackPressed()
            }
            .show()
    }
}
