/*
 * Edits one repair-cart product line and hands the result to the hosting activity's presenter. The
 * line holds a quantity, a price, an optional auxiliary quantity or per-spec rows, a repair
 * requirement with images, and a reason. initViews takes the host activity and the scanned
 * barcode, and initData wires the text watchers and the spec-view callbacks. bindProduct must then
 * run before submitOrder, deleteProduct or any scan can act on the line, because productExtend is
 * lateinit and only bindProduct sets it. Field edits and spec events flow through refreshAmount,
 * which pushes the formatted amount to the activity. submitOrder turns the fields into a
 * RepairProduct copy through buildRepairProduct.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.base.ScanBindingFragment
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.FragmentRepairOrderPlacingBinding
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.Element
import com.cytatix.operator.pojo.OrderDetailSku
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.decoration.HorizontalSpaceItemDecoration
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView
import com.cytatix.operator.widget.popwindow.SelectListPopup
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.widget.RemarkDialog
import scanner.ScanHost
import app.core.view.hide
import app.core.view.show
import app.core.view.setVisibleOrGone

/**
 * The fragment is its own scan listener and click listener, and the cast in initViews requires the
 * host to be a RepairOrderPlacingActivity.
 */
class RepairOrderPlacingFragment :
    ScanBindingFragment<FragmentRepairOrderPlacingBinding>(),
    ScanHost.ScanStateListener,
    View.OnClickListener {

    /**
     * Only bindProduct sets selectedUnit and unitIndex, always to the product's first unit (index
     * 0), and the unit arrow is hidden there.
     */
    private var selectedUnit: Product.Unit? = null
    private var unitIndex = 0

    /** Decimal places of quantities and of prices, from the corp settings. */
    private val qtyPrecision: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    private val pricePrecision: Int get() = CorpSettingUtils.getCorpSettingRead().pricePrecision
    /**
     * True when the bound extend arrived without a repairProduct; submitOrder uses it to decide
     * whether a zero quantity is an error or a deletion.
     */
    private var isNewRecord: Boolean = false       // 是否是新增记录
    /**
     * Set only by bindProduct; code that can run earlier (scan, watchers, amount refresh) checks
     * isInitialized first.
     */
    private lateinit var productExtend: ProductExtend
    /**
     * Scan gate: it becomes true at the end of bindProduct, and setScanReady(false) clears it
     * while the activity searches an unknown barcode.
     */
    private var isProductLoaded = false
    /**
     * It comes from the activity params' remark, and it takes precedence over any barcode passed
     * to submitOrder.
     */
    private var scannedBarcode: String? = null  // 扫码时传入的条码
    private var hasAuxQty = false                 // 是否有辅助单位数量
    /**
     * Stays null on PDA devices, and is passed to the spec view either way.
     */
    private var keyboardHelper: NumberKeyboardHelper? = null

    private var selectedWarehouse: Warehouse? = null            // 当前选中的仓库
    /**
     * Only built when more than one warehouse is offered; choosing an item sets selectedWarehouse.
     */
    private var warehousePicker: SelectListPopup<Warehouse>? = null
    /**
     * Comma-separated image list, exchanged with AddRemarkActivity under "remark_image".
     */
    private var requirementImages: String? = null
    /**
     * Created lazily on the first non-empty image list, so the spacing decoration is added to the
     * RecyclerView only once.
     */
    private var imageAdapter: OrderDetailRemarkImageAdapter? = null

    private lateinit var placingActivity: RepairOrderPlacingActivity

    companion object {}

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRepairOrderPlacingBinding = FragmentRepairOrderPlacingBinding.inflate(inflater)

    /**
     * Returning this routes scan results to onScanResult.
     */
    override fun createScanCallback(): ScanHost.ScanStateListener = this

    /**
     * Runs before bindProduct, so only the host reference and the barcode are taken here.
     */
    override fun initViews() {
        placingActivity = requireActivity() as RepairOrderPlacingActivity
        scannedBarcode = placingActivity.params?.remark
    }

    /**
     * Watchers fire in the order they were added, so on etQty onQtyChanged runs before the view's
     * own watcher, while on etAuxQty and etPrice the view's watcher runs first.
     */
    override fun initData() {
        bindClickListeners(
            this,
            binding.llAddRequirement,
            binding.llAddReason,
            binding.ivReasonHistory,
            binding.ivRequirementHistory
        )

        binding.etQty.addTextChangedListener(qtyWatcher)
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher)
        binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher)
        binding.etAuxQty.addTextChangedListener(auxQtyWatcher)
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher)
        binding.etPrice.addTextChangedListener(priceWatcher)

        // Events that can change a quantity or a price recompute the amount; the others are
        // no-ops.
        binding.specView.setOnOrderPlacingSpecClickListener(object : OrderPlacingSpecView.OnOrderPlacingSpecClickListener {
            override fun onSpecInputDone() = refreshAmount()
            override fun onTotalQtyChanged(qty: Double) = refreshAmount()
            override fun onSpecCleared() = Unit
            // A price change in the spec rows changes the amount too.
            override fun onSpecRefresh() = refreshAmount()
            // Unit-drop and batch-mode events need no action here; a reset changes the amount.
            override fun onUnitDropClick() = Unit
            override fun onSpecReset() = refreshAmount()
            override fun onSpecSelected(isBatchMode: Boolean) = Unit
        })
    }

    /**
     * On PDA devices the numeric fields get no soft keyboard; elsewhere the number keyboard is
     * attached, and hiding it re-expands the host's app bar.
     */
    override fun initContent() {
        TextInputHelper.disableSoftInput(binding.etEmpty)
        if (DeviceUtils.FeatureFlags.isPdaDevice()) {
            TextInputHelper.disableSoftInput(binding.etQty)
            TextInputHelper.disableSoftInput(binding.etAuxQty)
            TextInputHelper.disableSoftInput(binding.etPrice)
        } else {
            keyboardHelper = NumberKeyboardHelper(placingActivity).apply {
                setAutoShow(true)
                setVisibilityListener { visible ->
                    if (!visible) placingActivity.binding?.appBarLayout?.setExpanded(true)
                }
                attach(binding.etQty, binding.etAuxQty, binding.etPrice)
            }
        }

        binding.etQty.setSelectAllOnFocus(true)
        binding.etAuxQty.setSelectAllOnFocus(true)
        binding.etPrice.setSelectAllOnFocus(true)
        // The decimal filters use quantity precision for both quantity fields and price precision
        // for the price.
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, qtyPrecision)
        TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, qtyPrecision)
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, pricePrecision)

        // Posted so that focus and selection apply after the view is laid out.
        binding.etQty.post { focusQtyInput() }
    }

    /**
     * A null extend is ignored. For a new record a fresh repairProduct is created and stored on
     * the caller's extend object. The layout is then chosen: products with spec details use the
     * spec view, and other products use the plain quantity and price rows.
     */
    fun bindProduct(extend: ProductExtend?) {
        if (extend == null) return
        productExtend = extend
        isNewRecord = extend.repairProduct == null
        if (isNewRecord) {
            extend.repairProduct = DataManager.getInstance().createRepairProduct(extend.product)
        }

        // The delete icon appears only for records that already existed.
        placingActivity.binding?.ivDel?.setVisibleOrGone(!isNewRecord)
        unitIndex = 0
        selectedUnit = extend.product.unitList.getOrNull(0)
        // An empty unit name leaves the previous unit labels unchanged; a unit named "box" would
        // give a price label of "/box".
        if (!TextUtils.isEmpty(selectedUnit?.unitName)) {
            binding.tvQtyUnit.text = selectedUnit?.unitName
            binding.tvPriceUnit.text = String.format("/%s", selectedUnit?.unitName)
        }
        binding.ivQtyUnit.hide()

        hasAuxQty = CorpSettingUtils.hasAuxiliaryUnit(extend.product)
        if (!hasAuxQty) binding.llAuxQty.hide() else {
            binding.llAuxQty.show()
            binding.tvAuxQtyUnit.text = extend.product.auxiliaryUnitName
        }

        // In spec mode focus goes to etEmpty, whose soft input is disabled, so no numeric field
        // grabs focus.
        if (hasSpecDetails()) {
            binding.llQty.hide()
            binding.llAuxQty.hide()
            binding.tvQtyTotal.hide()
            binding.llPrice.hide()
            binding.specView.show()
            setupSpecView()
            binding.etEmpty.show()
            binding.etEmpty.requestFocus()
        } else {
            binding.llQty.show()
            binding.llPrice.show()
            // The auxiliary row reappears only when the product has an auxiliary unit.
            if (hasAuxQty) binding.llAuxQty.show()
            binding.specView.hide()
            fillSimpleQty()
        }

        extend.repairProduct?.apply {
            binding.tvRequirement.text = requirement
        }
        extend.repairProduct?.apply {
            binding.tvReason.text = reason
        }
        requirementImages = extend.repairProduct?.requirementImages
        showRequirementImages()
        // The price is prefilled only in simple mode, from the first SKU; a price of 0.0 leaves
        // the field empty instead of showing a zero.
        if (!hasSpecDetails()) {
            val defaultPrice = extend.repairProduct?.skuList?.firstOrNull()?.price ?: 0.0
            binding.etPrice.setText(if (defaultPrice == 0.0) "" else NumberFormatUtils.format(defaultPrice, pricePrecision))
        }
        extend.repairProduct?.applyPriceRange()

        // Setting the fields already fires the watchers, but spec mode has none of those, so the
        // amount is refreshed explicitly.
        refreshAmount()
        loadWarehouseSelector()
        // Set last so that scans are accepted only after everything above is bound.
        isProductLoaded = true
    }

    override fun onClick(view: View?) = when (view?.id) {
        R.id.ll_add_requirement -> openRequirementEditor()
        R.id.ll_add_reason -> editReason()
        R.id.iv_reason_history -> showReasonPicker()
        R.id.iv_requirement_history -> showRequirementPicker()
        else -> Unit
    }

    /**
     * Scans are ignored when blank, when the fragment is not visible, or before any product is
     * bound, and they show a hint while loading is not finished. A barcode of one of the product's
     * units adds one to the typed quantity, so "2" becomes 3.0 formatted with the quantity
     * precision. Any other barcode blocks scanning and asks the activity to search for it.
     */
    override fun onScanResult(barcode: String?) {
        if (TextUtils.isEmpty(barcode) || !userVisibleHint) return
        if (!::productExtend.isInitialized) return
        val extend = productExtend
        if (!isProductLoaded) {
            showToastRes(R.string.scan_barcode_hint)
            return
        }
        val unitMatch = ProductUtils.findUnitIndexByBarcode(barcode!!, extend.product)
        if (unitMatch != -1) {
            val qty = DoubleUtil.add2(NumberParser.parseDouble(binding.etQty.text.toString()), 1.0)
            binding.etQty.setText(NumberFormatUtils.format(qty, qtyPrecision))
            TextInputHelper.moveCursorToEnd(binding.etQty)
        } else {
            setScanReady(false)
            placingActivity.searchProductByBarcode(barcode)
        }
    }

    /**
     * Called by the host to reopen or close the scan gate that onScanResult checks.
     */
    fun setScanReady(ready: Boolean) {
        isProductLoaded = ready
    }

    /**
     * Requires bindProduct to have run. The draft carries only the product and the rebuilt repair
     * copy. A zero total rejects a new record, and for an existing record it goes to the delete
     * confirmation instead. newProduct and scannedCode are passed through to the presenter
     * unchanged.
     */
    fun submitOrder(newProduct: ProductExtend? = null, scannedCode: String? = null) {
        val draft = ProductExtend().apply {
            product = productExtend.product
        }
        val repair = buildRepairProduct()
        if (isNewRecord && repair.totalQty == 0.0) {
            showToastRes(R.string.order_placing_error)
            return
        }
        if (!isNewRecord && repair.totalQty == 0.0) {
            deleteProduct()
            return
        }
        // The barcode stored at bind time wins; scannedCode is used only when there was none.
        repair.barcode = scannedBarcode ?: scannedCode
        repair.requirement = binding.tvRequirement.text.toString()
        repair.requirementImages = requirementImages
        repair.reason = binding.tvReason.text.toString()
        draft.repairProduct = repair
        placingActivity.presenter.submitRepairProduct(draft, newProduct, scannedCode)
    }

    /**
     * A zero repairProductId is answered with the "no product" toast and no dialog. Otherwise,
     * confirming calls saveRepairCart with the product's id.
     */
    fun deleteProduct() {
        val repair = productExtend.repairProduct ?: return
        if (repair.repairProductId == 0L) {
            showToastRes(R.string.no_product)
            return
        }
        ChooseDialog.builder(requireContext())
            .setContent(R.string.sure_del)
            .setOnConfirmListener { placingActivity.presenter.saveRepairCart(repair.repairProductId) }
            .show()
    }

    /**
     * Sends the current requirement text and images to the shared remark editor, limited to 500
     * characters with images allowed. Only an OK result with data replaces the text and images, so
     * cancelling keeps both.
     */
    fun openRequirementEditor() {
        val intent = Intent(requireActivity(), AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 27)
        intent.putExtra("productRemark", binding.tvRequirement.text.toString())
        intent.putExtra("title", getString(R.string.repair_requirement))
        intent.putExtra("max_input_length", 500)
        intent.putExtra("AddImage", true)
        intent.putExtra("remark_image", requirementImages)
        ActivityLauncher.forFragment(this).launch(intent) { code, data ->
            if (code == Activity.RESULT_OK && data != null) {
                binding.tvRequirement.text = data.getStringExtra("productRemark")
                requirementImages = data.getStringExtra("remark_image")
                showRequirementImages()
            }
        }
    }

    private val qtyWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onQtyChanged(s?.toString() ?: "")
    }

    /**
     * Forwards the parsed auxiliary quantity to onAuxQtyChanged, which does nothing.
     */
    private val auxQtyWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onAuxQtyChanged(NumberParser.parseDouble(s?.toString() ?: ""))
    }

    private val priceWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = refreshAmount()
    }

    /**
     * The binding check matters because this runs from a posted runnable.
     */
    private fun focusQtyInput() {
        if (binding != null) {
            binding.etQty.requestFocus()
            binding.etQty.selectAll()
        }
    }

    /**
     * Existing records get their saved quantity, and their auxiliary quantity when that unit
     * exists (0.0 shows as empty); new records keep whatever the fields hold. The final
     * onQtyChanged call updates the total line and the amount even when no setText fired a
     * watcher.
     */
    private fun fillSimpleQty() {
        val repair = productExtend.repairProduct ?: return
        if (!isNewRecord) {
            binding.etQty.setText(NumberFormatUtils.format(repair.qty, qtyPrecision))
            if (hasAuxQty) {
                binding.etAuxQty.setText(if (repair.auxQty == 0.0) "" else NumberFormatUtils.format(repair.auxQty, qtyPrecision))
            }
            binding.etQty.selectAll()
        }
        onQtyChanged(binding.etQty.text.toString())
    }

    /**
     * When the repair has no detail rows yet, its SKUs are converted into OrderDetailSku rows so
     * that the spec view shows the saved quantities and prices.
     */
    private fun setupSpecView() {
        val extend = productExtend
        val repair = extend.repairProduct ?: return
        if (!repair.hasDetails()) repair.setDetails(toOrderDetailSkus(repair))
        binding.specView.bindDefault(extend, 0, qtyPrecision, binding.llQty, binding.etQty, keyboardHelper, 8)
        selectedUnit?.let { binding.specView.setUnitOnly(it, false) }
        selectedUnit?.let { binding.specView.setUnit(it, true, false) }
    }

    /**
     * Splits on commas and drops empty parts, so "a.jpg,,b.jpg" shows two images; an empty list
     * hides the row. Tapping an image opens the preview with the adapter's current list at that
     * position.
     */
    private fun showRequirementImages() {
        val images = mutableListOf<String>()
        if (!TextUtils.isEmpty(requirementImages)) images.addAll(requirementImages!!.split(",").filter { it.isNotEmpty() })
        if (images.isEmpty()) {
            binding.rvRequirementImage.hide()
            return
        }
        binding.rvRequirementImage.show()
        if (imageAdapter == null) {
            binding.rvRequirementImage.addItemDecoration(
                HorizontalSpaceItemDecoration(TextInputHelper.dpToPx(requireContext(), 10f))
            )
            binding.rvRequirementImage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            imageAdapter = OrderDetailRemarkImageAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    ProductImagePreviewActivity.startWithList(requireActivity(), imageAdapter?.data ?: emptyList(), position)
                }
            }
            binding.rvRequirementImage.adapter = imageAdapter
        }
        imageAdapter?.setNewData(images)
    }

    /**
     * A null or empty warehouse list clears selectedWarehouse. With exactly one warehouse this
     * method neither builds the picker nor sets selectedWarehouse.
     */
    private fun loadWarehouseSelector() {
        val source = placingActivity.presenter
        val extend = productExtend
        val warehouses = source.buildWarehouseStocks(extend, qtyPrecision)
        if (warehouses == null || warehouses.isEmpty()) {
            selectedWarehouse = null
            return
        }
        if (warehouses.size > 1) {
            warehousePicker = SelectListPopup(requireActivity(), warehouses).apply {
                setSelectListener { _, item ->
                    selectedWarehouse = item
                }
            }
        }
    }

    /**
     * Updates the converted-total line first, then the amount.
     */
    private fun onQtyChanged(inputText: String) {
        updateQtyTotal(NumberParser.parseDouble(inputText))
        refreshAmount()
    }

    // Auxiliary quantity changes do not affect the amount.
    private fun onAuxQtyChanged(newValue: Double) {}

    /**
     * Guarded because watchers and spec callbacks can fire before bindProduct or after the view is
     * gone. An amount of zero clears the display, and price 2.5 with quantity 4 shows
     * formatPrice(10.0, pricePrecision).
     */
    private fun refreshAmount() {
        if (binding != null && ::productExtend.isInitialized) {
            val amount = calcTotalPrice()
            if (amount == 0.0) {
                placingActivity.showAmount(null)
            } else {
                placingActivity.showAmount(NumberFormatUtils.formatPrice(amount, pricePrecision))
            }
        }
    }

    /**
     * The total line is hidden first and shown only when ProductUtils returns something other than
     * -1.0 for the unit index. Its text is formatted from the typed quantity, not from the
     * returned value.
     */
    private fun updateQtyTotal(inputQty: Double) {
        if (binding == null || !::productExtend.isInitialized) return
        val extend = productExtend
        binding.tvQtyTotal.hide()
        val totalQty = ProductUtils.getUnitQuantityForIndex(extend.product, inputQty, unitIndex)
        if (totalQty != -1.0) {
            binding.tvQtyTotal.show()
            binding.tvQtyTotal.text = String.format(
                "%s: %s",
                getString(R.string.qty_total),
                ProductUtils.formatProductQuantity(inputQty, extend.product, qtyPrecision)
            )
        }
    }

    /**
     * Uses the same editor as the requirement but without images, and only an OK result replaces
     * the reason.
     */
    private fun editReason() {
        val intent = Intent(requireActivity(), AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 27)
        intent.putExtra("productRemark", binding.tvReason.text.toString())
        intent.putExtra("title", getString(R.string.repair_reason))
        intent.putExtra("max_input_length", 500)
        ActivityLauncher.forFragment(this).launch(intent) { code, data ->
            if (code == Activity.RESULT_OK && data != null) {
                binding.tvReason.text = data.getStringExtra("productRemark")
            }
        }
    }

    /**
     * Each picker uses its own history key, so reason entries and requirement entries are kept
     * under separate keys; a selection replaces the field text.
     */
    private fun showReasonPicker() {
        RemarkDialog(requireActivity(), pricePrecision).apply {
            setOnSelectListener { _, value -> binding.tvReason.text = value }
            setData(getString(R.string.repair_reason), "local.repair.order.placing.reason")
        }.show()
    }

    private fun showRequirementPicker() {
        RemarkDialog(requireActivity(), pricePrecision).apply {
            setOnSelectListener { _, value -> binding.tvRequirement.text = value }
            setData(getString(R.string.repair_requirement), "local.repair.order.placing.requirement")
        }.show()
    }

    /**
     * Edits the result of repair.copy(). In spec mode, rows with zero quantity are dropped,
     * skuList is emptied and applyDetails runs. In simple mode the line is reduced to exactly one
     * SKU taken from the fields, with qualified and loss quantities reset to zero.
     */
    private fun buildRepairProduct(): RepairProduct {
        val extend = productExtend
        val repair = extend.repairProduct ?: DataManager.getInstance().createRepairProduct(extend.product)
        val updated = repair.copy()
        updated.unitIndex = unitIndex

        if (hasSpecDetails()) {
            val details = binding.specView.itemDetailList?.filter { it.quantity != 0.0 }?.toMutableList() ?: arrayListOf()
            updated.setDetails(details)
            updated.skuList = arrayListOf()
            updated.applyDetails()
            return updated
        }

        val qty = NumberParser.parseDouble(binding.etQty.text.toString())
        val auxQty = NumberParser.parseDouble(binding.etAuxQty.text.toString())
        updated.qty = qty
        updated.auxQty = auxQty
        updated.qualifiedQty = 0.0
        updated.qualifiedAuxQty = 0.0
        updated.lossQty = 0.0
        updated.lossAuxQty = 0.0

        // Reuses the first existing SKU so that its ids survive, or starts a new RepairSku when
        // there is none.
        val sku = updated.skuList.firstOrNull() ?: RepairProduct.RepairSku()
        updated.skuList.clear()
        updated.skuList.add(sku)

        sku.repairProductId = updated.repairProductId
        sku.productId = extend.product.productId
        sku.qty = qty
        sku.auxQty = auxQty
        sku.price = NumberParser.parseDouble(binding.etPrice.text.toString())
        sku.qualifiedQty = 0.0
        sku.qualifiedAuxQty = 0.0
        sku.lossQty = 0.0
        sku.lossAuxQty = 0.0
        // Without a scanned barcode the SKU keeps the barcode it already had.
        sku.barcode = scannedBarcode ?: sku.barcode
        // A SKU with no id falls back to the product's first SKU model.
        if (sku.skuId == 0L && extend.product.productSkuModels.isNotEmpty()) {
            sku.skuId = extend.product.productSkuModels[0].skuId
        }

        // Detail rows are cleared so that the amount is computed from the single SKU.
        updated.setDetails(arrayListOf())
        updated.applySkuAmount()
        return updated
    }

    /**
     * Spec mode sums repairPrice times quantity over every row, so rows 3.0×2 and 1.5×4 give 12.0.
     * Simple mode multiplies the typed price by the typed quantity.
     */
    private fun calcTotalPrice(): Double {
        if (hasSpecDetails()) {
            var total = 0.0
            binding.specView.itemDetailList?.forEach { sku ->
                total += DoubleUtil.multiply2(sku.repairPrice, sku.quantity)
            }
            return total
        }
        return DoubleUtil.multiply2(NumberParser.parseDouble(binding.etPrice.text.toString()), getInputQty())
    }

    private fun getInputQty(): Double {
        if (hasSpecDetails()) {
            return binding.specView.totalQty
        }
        return NumberParser.parseDouble(binding.etQty.text.toString())
    }

    /**
     * Returns false before bindProduct, so callers fall back to the simple fields.
     */
    private fun hasSpecDetails(): Boolean =
        ::productExtend.isInitialized && productExtend.product.specDetailList.isNotEmpty()

    /**
     * Builds one detail row per repair SKU, carrying its quantities, price and resolved spec
     * elements.
     */
    private fun toOrderDetailSkus(repair: RepairProduct): MutableList<OrderDetailSku> {
        val details = arrayListOf<OrderDetailSku>()
        repair.skuList.forEach { sku ->
            details.add(OrderDetailSku().apply {
                skuId = sku.skuId
                quantity = sku.qty
                auxiliaryQuantity = sku.auxQty
                auxiliaryUnitName = productExtend.product.auxiliaryUnitName
                repairPrice = sku.price
                elements = buildSkuElements(sku)
            })
        }
        return details
    }

    /**
     * Tries three sources in order, each only when the previous one found nothing. First it
     * matches the SKU's non-null, non-zero element ids against the product's spec elements; ids 5,
     * 0 and null leave [5]. Next it uses the elements of the product SKU model with the same
     * skuId. Last it uses the SKU's stored element names.
     */
    private fun buildSkuElements(sku: RepairProduct.RepairSku): MutableList<Element> {
        val elementIds = listOf(sku.elementId1, sku.elementId2, sku.elementId3).filterNotNull().filter { it != 0L }
        val elementNames = listOf(sku.elementName1, sku.elementName2, sku.elementName3)
        val elements = arrayListOf<Element>()

        if (elementIds.isNotEmpty()) {
            val product = productExtend.product
            product.specDetailList.forEach { specDetail ->
                specDetail.specElements.forEach { specElement ->
                    if (elementIds.contains(specElement.elementId)) {
                        elements.add(Element().apply {
                            elementId = specElement.elementId
                            elementName = specElement.elementName
                            specId = specElement.specId
                            specName = specDetail.specName
                        })
                    }
                }
            }
        }

        if (elements.isEmpty() && sku.skuId != 0L) {
            productExtend.product.productSkuModels.firstOrNull { it.skuId == sku.skuId }?.let {
                elements.addAll(it.elements)
            }
        }

        if (elements.isEmpty()) {
            elementNames.forEachIndexed { index, name ->
                if (!TextUtils.isEmpty(name)) {
                    elements.add(Element().apply {
                        elementName = name
                        // Ids are taken by position from the filtered id list, and a missing
                        // position gives 0.
                        elementId = elementIds.getOrElse(index) { 0L }
                    })
                }
            }
        }
        return elements
    }
}
