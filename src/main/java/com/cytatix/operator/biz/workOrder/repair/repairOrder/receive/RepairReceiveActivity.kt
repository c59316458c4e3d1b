/*
 * Runs the screen where returned repair products are received against one repair order, with
 * qualified and unqualified quantities entered per sku. initData reads the order id, initViews
 * wires the list, and showProductList fills allProducts with the products that still have
 * unfinished skus. displayProducts is the filtered subset the adapter shows: search narrows it and
 * scanning locates and highlights one entry in it. The spec editor and remark editor return values
 * through activity results. confirmReceive sends the entered quantities through the presenter, and
 * refreshList then closes with RESULT_OK; backing out before that cancels the receive through
 * RepairManager.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.ActivityRepairReceiveBinding
import com.cytatix.operator.manager.RepairManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.remote.model.request.RepairReceiveRequest
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.ItemDragHelper
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SystemUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.VoicePlayer
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import app.core.view.show
import app.core.view.setVisibleOrGone
import app.keyboard.NumberKeyboardHelper
import scanner.ScanGate
import scanner.ScanHost
import javax.inject.Inject

class RepairReceiveActivity : Hilt_RepairReceiveActivity<ActivityRepairReceiveBinding, RepairReceivePresenter>(),
    RepairReceiveView, ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * Returned by createPresenter and also called directly here for loading, searching and
     * submitting.
     */
    @Inject
    lateinit var repairReceivePresenter: RepairReceivePresenter

    /**
     * Used only by onBackPressed, to cancel the receive when the page is left without a successful
     * submit.
     */
    @Inject
    lateinit var repairManager: RepairManager

    private lateinit var adapter: RepairReceiveAdapter
    /**
     * The adapter is built on this exact list instance, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged; assigning a new list would detach it from the
     * adapter.
     */
    private val displayProducts: MutableList<RepairReceiveProduct> = ArrayList()
    /**
     * Full set of unfinished products; totals, scan lookup, validation and the request all read
     * this list, never the filtered one, so quantities on hidden rows still count.
     */
    private val allProducts: MutableList<RepairReceiveProduct> = ArrayList()
    private var scrollHelper: ItemDragHelper? = null
    private var keyboardHelper: NumberKeyboardHelper? = null
    /**
     * 0 means no order; initData backs out on it, and onBackPressed skips the cancel call for it.
     */
    private var repairOrderId = 0L
    /**
     * Holds the keyword the latest search was started with; showScanResult compares against it to
     * drop results that arrive out of date.
     */
    private var searchKeyword = ""
    private var remark = ""
    /**
     * Comma-separated image list, split back into single entries by refreshRemarkView.
     */
    private var remarkImage = ""
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null

    // Set once the receive succeeded, so leaving the page does not cancel it.
    private var isReceived = false

    // Guards against opening the spec editor twice.
    private var specOpening = false

    override fun createBinding(): ActivityRepairReceiveBinding {
        return ActivityRepairReceiveBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RepairReceivePresenter = repairReceivePresenter

    override fun isScanEnabled(): Boolean = ScanGate.canScan(this)

    override fun getDefaultScanCallback(): ScanHost.ScanStateListener = this

    override fun initViews() {
        // With the system keyboard flag on, no custom keyboard exists; every later use goes
        // through ?. so a null helper is tolerated.
        keyboardHelper = if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            null
        } else {
            NumberKeyboardHelper(this).apply {
                setAutoHide(true)
                setHideOnScroll(true)
                hideKeyboard()
            }
        }

        adapter = RepairReceiveAdapter(displayProducts)
        adapter.keyboardUtil = keyboardHelper

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        scrollHelper = ItemDragHelper(binding.recyclerView, true, this)
        binding.recyclerView.adapter = adapter

        adapter.setOnQtyChangedListener { refreshSummary() }
        // A tap drops the scan highlight on that row, resetting its border padding when
        // clearScanProduct reports a change, and opens the spec editor with sku id 0 for
        // barcode-tracked products, whereas the scan path passes the matched sku's id.
        adapter.setOnItemClickListener { _, view, position ->
            displayProducts.getOrNull(position)?.let { repairProduct ->
                if (adapter.clearScanProduct(repairProduct)) {
                    view.findViewById<View>(R.id.scan_border).setPadding(0, 0, 0, 0)
                }
                if (repairProduct.needsBarcodeInput()) {
                    openSpecEditor(repairProduct, 0)
                }
            }
        }
        // Totals and remark render their empty state before data arrives; loadProducts needs
        // repairOrderId to hold the intent value already, otherwise order 0 is requested.
        refreshSummary()
        refreshRemarkView()
        repairReceivePresenter.loadProducts(repairOrderId)
    }

    override fun onViewsReady() {
        setClickListeners(
            this,
            binding.ivScan,
            binding.ivSearchBack,
            binding.tvConfirm,
            binding.ivRemark
        )
        binding.simpleTextActionBar.setRightOnClickListener {
            binding.llSearch.show()
            KeyboardUtils.showSoftKeyboard(binding.etSearch)
        }

        binding.etSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString().orEmpty()
                // The delayed callback can fire after the field has changed again; such a stale
                // keyword is ignored so only the current text triggers a search.
                if (keyword != binding.etSearch.text?.toString().orEmpty()) return
                searchKeyword = keyword
                // The search runs over all products, not the filtered list, and its result comes
                // back through showScanResult together with the keyword.
                repairReceivePresenter.search(allProducts.map { it.productExtend }, searchKeyword)
            }
        })
    }

    override fun initData() {
        repairOrderId = intent.getLongExtra("repairOrderId", 0L)
        // A missing extra reads as 0, so the page backs out; onBackPressed sends no cancel for id
        // 0.
        if (repairOrderId == 0L) {
            onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_scan -> {
                QrCodeManager.startScanForResult(hostActivity, null)
            }
            R.id.iv_search_back -> {
                resetSearch()
            }
            R.id.tv_confirm -> {
                confirmReceive()
            }
            R.id.iv_remark -> {
                openRemarkEditor()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onScanResult(code: String?) {
        // The old highlight is cleared first, so a failed scan leaves no row highlighted.
        adapter.setScanProductKey("")
        adapter.notifyDataSetChanged()
        val normalizedCode = code.orEmpty().trim()
        if (normalizedCode.isEmpty()) {
            showProductNotFound()
            return
        }

        // Looked up in allProducts, so a product hidden by the current search can still be found.
        val product = findProductByCode(normalizedCode)
        if (product == null) {
            showProductNotFound()
            return
        }

        // An active search may hide the matched product, so the full list is restored before its
        // position is looked up.
        if (!TextUtils.isEmpty(searchKeyword) || !TextUtils.isEmpty(binding.etSearch.text)) {
            resetSearch()
        }
        // Matched by identity: displayProducts holds the same instances as allProducts.
        val position = displayProducts.indexOfFirst { it === product }
        if (position < 0) {
            showProductNotFound()
            return
        }

        adapter.setScanProductKey(product.key)
        adapter.notifyDataSetChanged()
        scrollHelper?.scrollToPosition(position)
        SystemUtils.vibrate(hostActivity, 100)
        // A sku barcode match opens the editor on that sku; a match on the product's own code
        // alone only asks the user to scan a sku barcode instead.
        if (product.needsBarcodeInput()) {
            val repairSku = product.findSkuByBarcode(normalizedCode)
            if (repairSku != null) {
                openSpecEditor(product, repairSku.sku.skuId)
            } else {
                ToastUtils.showShortToast(R.string.repair_receive_scan_product_barcode)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(productList: List<ProductExtend>) {
        allProducts.clear()
        productList.forEach {
            val repairProduct = it.toReceiveProduct()
            // Only products for which removeFinishedSku returns true are kept, so fully received
            // products never appear.
            if (repairProduct.removeFinishedSku()) {
                allProducts.add(repairProduct)
            }
        }

        // Nothing left to receive: the page closes through onBackPressed, which also cancels the
        // receive because isReceived is still false.
        if (allProducts.isEmpty()) {
            showToastRes(R.string.repair_receive_finished)
            onBackPressed()
            return
        } else {
            displayProducts.clear()
            displayProducts.addAll(allProducts)
            adapter.setScanProductKey("")
            adapter.notifyDataSetChanged()
        }
        refreshProductCount(displayProducts.size)
        binding.tvHint.setVisibleOrGone(displayProducts.isEmpty())
        refreshSummary()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showScanResult(productList: List<ProductExtend>, keyword: String) {
        // Results for a keyword that is no longer current, either in the field or in
        // searchKeyword, are discarded.
        if (keyword != searchKeyword || keyword != binding.etSearch.text?.toString().orEmpty()) return
        // Search results are fresh ProductExtend objects, so they are mapped back by key to the
        // existing receive products; entered quantities survive filtering. For example, results
        // [B, A] show as the stored B then A, and a key with no stored product is dropped.
        val originalMap = allProducts.associateBy { RepairReceiveProduct.buildKey(it.productExtend) }
        val products = productList
            .mapNotNull { originalMap[RepairReceiveProduct.buildKey(it)] }
        displayProducts.clear()
        displayProducts.addAll(products)
        adapter.notifyDataSetChanged()
        refreshProductCount(displayProducts.size)
        binding.tvHint.setVisibleOrGone(displayProducts.isEmpty())
    }

    override fun showReceiveSuccess() {
        binding.tvHint.show()
        refreshSummary()
    }

    override fun showReceiveFailure() {
        refreshSummary()
    }

    override fun refreshList() {
        // Set before finishing so that no later back press cancels a receive that already went
        // through.
        isReceived = true
        showToastRes(R.string.repair_receive_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // The cancel callback is null, so its outcome is not awaited and the back navigation
        // proceeds at once.
        if (!isReceived && repairOrderId != 0L) {
            repairManager.cancelReceiveRepairOrder(repairOrderId, null)
        }
        super.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetSearch() {
        searchKeyword = ""
        // Set without notifying, so clearing the field does not start another search through the
        // text watcher.
        binding.etSearch.setTextNotNotify("")
        KeyboardUtils.hideSoftInput(binding.etSearch)
        binding.llSearch.visibility = View.GONE
        binding.simpleTextActionBar.rightRelativeLayout.show()
        displayProducts.clear()
        displayProducts.addAll(allProducts)
        adapter.notifyDataSetChanged()
        refreshProductCount(displayProducts.size)
        binding.tvHint.setVisibleOrGone(displayProducts.isEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun openSpecEditor(product: RepairReceiveProduct, selectSkuId: Long) {
        // Blocks a second editor while one is open; the flag is cleared in the result callback.
        if (specOpening) return
        specOpening = true
        keyboardHelper?.hideKeyboard()
        val intent = Intent(this, SpecRepairReceiveActivity::class.java).apply {
            // The product goes out as a serialized copy, so the editor cannot change these objects
            // directly; values come back only through the result.
            putExtra("productExtend", SerializeUtils.serialize(product))
            putExtra("sku_id", selectSkuId)
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, data ->
            specOpening = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                val returnProduct =
                    SerializeUtils.deserialize(data.getByteArrayExtra("productExtend")) as RepairReceiveProduct?
                if (returnProduct != null) {
                    // The returned quantities are copied onto the live sku items, matched by both
                    // repairSkuId and skuId; a sku missing from the result keeps its current
                    // values. Because the product instance is shared, both lists and the totals
                    // see the change.
                    product.skuList.forEach { currentSku ->
                        val returnSku = returnProduct.skuList.firstOrNull {
                            it.sku.repairSkuId == currentSku.sku.repairSkuId && it.sku.skuId == currentSku.sku.skuId
                        } ?: return@forEach
                        currentSku.qualifiedQty = returnSku.qualifiedQty
                        currentSku.qualifiedAuxQty = returnSku.qualifiedAuxQty
                        currentSku.unqualifiedQty = returnSku.unqualifiedQty
                        currentSku.unqualifiedAuxQty = returnSku.unqualifiedAuxQty
                    }
                    adapter.clearScanProduct(product)
                    adapter.notifyDataSetChanged()
                    refreshSummary()
                }
            }
        }
    }

    private fun openRemarkEditor() {
        keyboardHelper?.hideKeyboard()
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            // Values passed as given to the remark editor; the current remark and images prefill
            // it.
            putExtra("add_remark_type", 57)
            putExtra("title", getString(R.string.repair_receive_current_remark))
            putExtra("productRemark", remark)
            putExtra("remark_image", remarkImage)
            putExtra("max_input_length", 500)
            putExtra("add_image_title", getString(R.string.add_remark_image))
            putExtra("back_hint_title", getString(R.string.repair_receive_keep_remark_hint))
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra becomes an empty string, so clearing the remark in the editor
                // clears it here as well.
                remark = data.getStringExtra("productRemark").orEmpty()
                remarkImage = data.getStringExtra("remark_image").orEmpty()
                refreshRemarkView()
            }
        }
    }

    private fun confirmReceive() {
        // Holds only skus that have a quantity; the list is built before the dialog opens, so the
        // confirm action submits these values.
        val products = buildReceiveProducts()
        if (products.isEmpty()) {
            showToastRes(R.string.repair_receive_empty)
            return
        }

        // The first product for which hasPartiallyReceived is true blocks submission, and the
        // toast shows that product's totalRepaired figure.
        val overReceived = allProducts.firstOrNull { it.hasPartiallyReceived() }
        if (overReceived != null) {
            val sentText = NumberFormatUtils.format(overReceived.totalRepaired(), screenHeight)
            showToastMessage(getString(R.string.repair_receive_exceed, sentText))
            return
        }

        val summary = RepairReceiveTotals(allProducts)
        // A balanced total gets the plain confirmation; otherwise the message lists the tracked
        // count and the qualified and unqualified totals so the user confirms the numbers.
        val message = if (summary.isBalanced()) {
            getString(R.string.repair_receive_all_confirm)
        } else {
            getString(
                R.string.repair_receive_partial_confirm,
                summary.trackedCount,
                summary.getQualifiedText(screenHeight),
                summary.getUnqualifiedText(screenHeight)
            )
        }

        ChooseDialog.builder(this)
            .setContent(message)
            .setOnConfirmListener {
                // Nothing is submitted unless the dialog is confirmed; the outcome returns through
                // showReceiveSuccess, showReceiveFailure or refreshList.
                repairReceivePresenter.submitReceive(repairOrderId, products, remark, remarkImage)
            }
            .show()
    }

    private fun refreshSummary() {
        // Totals come from allProducts, so a search filter never changes them.
        val summary = RepairReceiveTotals(allProducts)
        binding.tvTotal.text = getString(R.string.repair_receive_category_format, summary.trackedCount)
        binding.tvQualifiedTotal.text =
            getString(R.string.repair_receive_qualified_format, summary.getQualifiedText(screenHeight))
        binding.tvUnqualifiedTotal.text =
            getString(R.string.repair_receive_unqualified_format, summary.getUnqualifiedText(screenHeight))
        // Only the look changes; the button stays clickable, and confirmReceive rejects an empty
        // receive with a toast.
        binding.tvConfirm.setBackgroundResource(
            if (summary.trackedCount != 0) R.drawable.selector_blue_radius else R.drawable.shape_d4d4d4_round_4dp
        )
    }

    private fun refreshProductCount(count: Int) {
        binding.tvProductCountTitle.text =
            getString(R.string.together_product_count, NumberFormatUtils.format(count.toDouble(), 0))
    }

    private fun refreshRemarkView() {
        binding.tvOrderRemark.text = remark.ifEmpty { getString(R.string.empty_placeholder) }
        // Splitting an empty string yields one empty entry, which is filtered out, so no images
        // hides the grid; "a.jpg,,b.jpg" gives two images.
        val imageList = remarkImage.split(",").filter { !it.isNullOrEmpty() }
        binding.rvRemarkImage.setVisibleOrGone(imageList.isNotEmpty())
        if (imageList.isEmpty()) return
        // The layout manager, decoration and adapter are set up once; repeated refreshes only
        // replace the data, so decorations are not stacked.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            remarkImageAdapter = OrderDetailRemarkImageAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    ProductImagePreviewActivity.startWithList(hostActivity, adapter.data, position)
                }
                binding.rvRemarkImage.adapter = adapter
            }
        }
        remarkImageAdapter?.setNewData(imageList)
    }

    private fun showProductNotFound() {
        ToastUtils.showShortToast(R.string.product_not_exist)
        SystemUtils.vibrateShort(hostActivity)
        VoicePlayer.getInstance().play("product_not_exist")
    }

    // A sku barcode match takes precedence over the product's own code.
    private fun findProductByCode(code: String): RepairReceiveProduct? {
        // Both passes scan allProducts in order, so the first match wins when several products
        // share a code.
        allProducts.firstOrNull { it.findSkuByBarcode(code) != null }?.let { return it }
        return allProducts.firstOrNull { it.repairBarcode == code }
    }

    private fun buildReceiveProducts(): MutableList<RepairReceiveRequest.Product> {
        val requestProducts = mutableListOf<RepairReceiveRequest.Product>()
        allProducts.forEach { repairProduct ->
            val repair = repairProduct.productExtend.repairProduct
            // Skus without any quantity are left out, and a product with none of them is omitted
            // entirely rather than sent with an empty sku list.
            val skuList = repairProduct.skuList.filter { it.hasQuantity() }.map { receiveSku ->
                RepairReceiveRequest.Sku().apply {
                    repairSkuId = receiveSku.sku.repairSkuId
                    skuId = receiveSku.sku.skuId
                    qualifiedQty = receiveSku.qualifiedQty
                    unqualifiedQty = receiveSku.unqualifiedQty
                    qualifiedAuxQty = receiveSku.qualifiedAuxQty
                    unqualifiedAuxQty = receiveSku.unqualifiedAuxQty
                }
            }
            if (skuList.isNotEmpty()) {
                requestProducts += RepairReceiveRequest.Product().apply {
                    // Falls back to 0 when the product has no repair record.
                    repairProductId = repair?.repairProductId ?: 0L
                    productId = repairProduct.productExtend.product.productId
                    this.skuList = skuList
                }
            }
        }
        return requestProducts
    }

    private fun ProductExtend.toReceiveProduct(): RepairReceiveProduct {
        val productBean = this.product
        val repairProductBean = this.repairProduct
        return RepairReceiveProduct(this).also {
            val repairSkuList = repairProductBean?.skuList ?: ArrayList()
            // A product without repair skus gets one synthetic sku built from its product-level
            // quantities, each missing value becoming 0.0 and the spec name empty, so every
            // receive product has at least one sku item.
            if (repairSkuList.isEmpty()) {
                it.skuList.add(
                    RepairReceiveSkuItem(
                        this,
                        RepairProduct.RepairSku().also { sku ->
                            sku.productId = productBean.productId
                            sku.qty = repairProductBean?.qty ?: 0.0
                            sku.auxQty = repairProductBean?.auxQty ?: 0.0
                            sku.qualifiedQty = repairProductBean?.qualifiedQty ?: 0.0
                            sku.qualifiedAuxQty = repairProductBean?.qualifiedAuxQty ?: 0.0
                            sku.unqualifiedQty = repairProductBean?.unqualifiedQty ?: 0.0
                            sku.unqualifiedAuxQty = repairProductBean?.unqualifiedAuxQty ?: 0.0
                        },
                        ""
                    )
                )
            } else {
                // Otherwise there is one item per repair sku, labelled with its spec name.
                repairSkuList.forEach { sku ->
                    it.skuList.add(RepairReceiveSkuItem(this, sku, sku.getSpecName()))
                }
            }
        }
    }
}
