/*
 * Shows one storage location and the products and SKUs bound to it, and lets the user edit the
 * location, bind products through a picker or by barcode scan, and unbind them one at a time or in
 * a batch. initView asks the presenter for the location by id or by QR code value. The presenter
 * answers through showStorageLocation, which requests the bound products; showBoundProducts stores
 * them and filters them locally into the adapter. Each edit, bind or unbind records a Mutation
 * before calling the presenter, and onMutationSucceeded or onMutationFailed reads it to choose the
 * refresh, then resets it. highlightTarget and scrollToTopPending are one-shot hints used when the
 * reloaded list arrives, and the scanning flag blocks a new scan until the current one ends.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.promeg.pinyinhelper.Pinyin
import com.cytatix.operator.R
import com.cytatix.operator.biz.product.add.AddProductActivity
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.common.scan.ScanLauncher
import com.cytatix.operator.databinding.ActivityStorageLocationDetailBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.request.ProductPageRequest
import com.cytatix.operator.remote.model.request.ProductSkuBindLocationEntity
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SystemUtils
import com.cytatix.operator.utils.activityresult.ActivityResultHelper
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.dragView.DragCallback
import com.cytatix.operator.widget.dragView.DragView
import com.cytatix.operator.widget.dragView.DragViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import scanner.ScanHost
import app.core.view.ViewVisibility

/**
 * 仓位详情
 */
@AndroidEntryPoint
class StorageLocationDetailActivity : Hilt_StorageLocationDetailActivity<ActivityStorageLocationDetailBinding, StorageLocationDetailPresenterContract>(), StorageLocationDetailView, ScanHost.ScanStateListener {

    /**
     * Which presenter request is in flight; onMutationSucceeded and onMutationFailed read it to
     * decide what to refresh, then reset it to NONE.
     */
    private enum class Mutation {
        NONE, EDIT, BIND, UNBIND
    }

    /**
     * Product to highlight once the reloaded list arrives; a null skuId highlights the product row
     * without marking a SKU.
     */
    private data class HighlightTarget(val productId: Long, val skuId: Long? = null)

    companion object {
        private const val KEY_STORAGE_LOCATION_ID = "storage_location_id"
        private const val KEY_QRCODE_VALUE = "storage_location_qrcode_value"
        private const val KEY_CREATE_FROM_QRCODE = "create_storage_location_from_qrcode"

        /**
         * Opens an existing location; initView loads it by this id.
         */
        fun start(activity: Activity, storageLocationId: Long) {
            activity.startActivity(
                Intent(activity, StorageLocationDetailActivity::class.java).apply {
                    putExtra(KEY_STORAGE_LOCATION_ID, storageLocationId)
                }
            )
        }

        /**
         * Opens the screen by QR code value; the create flag makes onStorageLocationNotFound offer
         * the create dialog instead of finishing.
         */
        fun startForCreate(activity: Activity, qrcodeValue: String) {
            activity.startActivity(
                Intent(activity, StorageLocationDetailActivity::class.java).apply {
                    putExtra(KEY_QRCODE_VALUE, qrcodeValue)
                    putExtra(KEY_CREATE_FROM_QRCODE, true)
                }
            )
        }
    }

    @Inject
    lateinit var storageLocationDetailPresenter: StorageLocationDetailPresenter

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var productManager: ProductManager

    private lateinit var adapter: StorageLocationProductAdapter
    private lateinit var tvTotalCount: TextView

    /**
     * Zero means no id was passed, so the screen falls back to loading by qrcodeValue.
     */
    private var storageLocationId = 0L
    private var qrcodeValue: String? = null
    /**
     * Cleared by showStorageLocation once a location exists, so a later not-found result finishes
     * the screen instead of reopening the create dialog.
     */
    private var createFromQrcode = false

    /**
     * Null until the presenter delivers a location; every bind, unbind, edit and scan path returns
     * early while it is null.
     */
    private var currentLocation: StorageLocation? = null
    /**
     * Full unfiltered list from the last load; the adapter only holds the subset that passes the
     * current search keyword.
     */
    private var boundProducts: List<StorageLocationBoundProduct> = emptyList()
    private var pendingLocationCode: String? = null
    private var pendingWarehouse: Warehouse? = null

    private var mutation = Mutation.NONE

    private var editDialog: AddStorageLocationDialog? = null
    private var createDialog: AddStorageLocationDialog? = null
    private var skuSelectorDialog: StorageLocationSkuSelectorDialog? = null
    /**
     * Each dialog field is set only while its dialog is open, so a second request cannot stack
     * another dialog on top of it.
     */
    private var unbindDialog: StorageLocationUnbindDialog? = null

    private var highlightTarget: HighlightTarget? = null
    private var multiSelectMode = false
    /**
     * True while refreshSelectionState sets the select-all checkbox itself, so toggleAllSelection
     * ignores that programmatic change.
     */
    private var updatingSelectAll = false
    /**
     * Set when a scan starts and cleared on every path that ends it; while true, onScanResult
     * drops new codes.
     */
    private var scanning = false
    private var scrollToTopPending = false
    /**
     * Product ids picked in multi-select mode; refreshSelectionState prunes it to the ids the
     * adapter currently shows.
     */
    private val selectedIds = linkedSetOf<Long>()
    /**
     * Bottom padding added to the list in multi-select mode so the last rows are not hidden under
     * the bottom bar.
     */
    private val multiSelectBarHeight by lazy {
        DragViewUtils.dpToPx(60f)
    }

    override fun createBinding(): ActivityStorageLocationDetailBinding {
        return ActivityStorageLocationDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): StorageLocationDetailPresenterContract {
        return storageLocationDetailPresenter
    }

    override fun initData() {
        // A missing QR code extra becomes an empty string rather than null.
        storageLocationId = intent.getLongExtra(KEY_STORAGE_LOCATION_ID, 0)
        qrcodeValue = intent.getStringExtra(KEY_QRCODE_VALUE) ?: ""
        createFromQrcode = intent.getBooleanExtra(KEY_CREATE_FROM_QRCODE, false)
    }

    /**
     * Uses adapter, which is lateinit and created in initView, so initView must run before this
     * method.
     */
    override fun onBindingReady() {
        // Back in the top bar closes an open search first and only finishes the screen when no
        // search bar is shown.
        binding.topBar.leftRelativeLayout.setOnClickListener {
            if (binding.llSearch.visibility == View.VISIBLE) {
                clearSearch()
            } else {
                finish()
            }
        }
        binding.ivSearch.setOnClickListener { showSearchBar() }
        binding.ivSearchBack.setOnClickListener { clearSearch() }
        binding.ivScan.setOnClickListener {
            ScanLauncher.startScan(mActivity) { code -> onScanResult(code) }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        // With no location loaded there is nothing to reload, so the refresh indicator is stopped
        // at once.
        binding.refreshLayout.setOnRefreshListener {
            val location = currentLocation
            if (location != null) {
                presenter.loadBoundProducts(location.locationId)
            } else {
                binding.refreshLayout.finishRefresh(0)
            }
        }
        binding.etSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The listener fires after a delay; it acts only when the delivered text still
                // equals the field's current text, so callbacks for older text are ignored.
                if (s.toString() == binding.etSearch.text?.toString().orEmpty()) {
                    filterProducts(s.toString())
                    if (s.isNotBlank()) {
                        // Reports one search to the stats counters for each non-blank keyword that
                        // is applied.
                        refreshProductList(0, 1, 0)
                    }
                }
            }
        })
        binding.etSearch.setOnClearListener { filterProducts("") }
        binding.topBar.setCenterViewOnClickListener { showEditDialog() }
        binding.tvAddProduct.setOnClickListener {
            openProductPicker(null)
        }
        binding.slAddProduct.setOnClickListener(object : DragCallback {
            override fun onDrag() {
                openProductPicker(null)
            }
        })
        binding.dvMultiSelect.setOnClickListener(object : DragCallback {
            override fun onDrag() {
                setMultiSelectMode(!multiSelectMode)
            }
        })
        binding.llAllSelect.setOnClickListener {
            // Tapping the row flips the checkbox, whose change listener then selects or clears all
            // visible items.
            binding.cbAllSelect.isChecked = !binding.cbAllSelect.isChecked
        }
        binding.cbAllSelect.setOnCheckedChangeListener { _, isChecked -> toggleAllSelection(isChecked) }
        binding.tvBatchDelete.setOnClickListener { confirmBatchDelete() }
        adapter.setOnItemChildClickListener { _, view, _ -> onItemChildClick(view) }
    }

    override fun initView() {
        adapter = StorageLocationProductAdapter()
        binding.rvProduct.layoutManager = LinearLayoutManager(mActivity)
        binding.rvProduct.itemAnimator = DefaultItemAnimator()
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.adapter = adapter

        // The header is a plain TextView that shows the count of listed products; it starts hidden
        // because the count is zero and no search is active.
        val header = layoutInflater.inflate(R.layout.item_storage_location_product_count, null) as TextView
        tvTotalCount = header
        adapter.addHeaderView(header)
        updateTotalCount(0, false)

        // With no positive id, the location is looked up by its QR code value.
        val qrcode = qrcodeValue
        when {
            storageLocationId > 0 -> presenter.loadStorageLocation(storageLocationId)
            qrcode != null -> presenter.loadStorageLocationByQrcode(qrcode)
            else -> finish()
        }
    }

    override fun getDefaultScanCallback(): ScanHost.ScanStateListener = this

    /**
     * Reuses this instance for a new location: open dialogs, pending edits, the list, the
     * selection and the scan state are all discarded before the new extras are read and loaded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        editDialog?.dismiss()
        editDialog = null
        // The create dialog's dismiss listener finishes the screen when no location is loaded, so
        // it is removed before dismissing while currentLocation is being reset.
        createDialog?.setOnDismissListener(null)
        createDialog?.dismiss()
        createDialog = null
        skuSelectorDialog?.dismiss()
        skuSelectorDialog = null
        unbindDialog?.dismiss()
        unbindDialog = null
        mutation = Mutation.NONE
        pendingLocationCode = null
        currentLocation = null
        boundProducts = emptyList()
        scanning = false
        selectedIds.clear()
        setMultiSelectMode(false)
        initData()
        val qrcode = qrcodeValue
        when {
            storageLocationId > 0 -> presenter.loadStorageLocation(storageLocationId)
            // Unlike initView, an empty QR code value here closes the screen instead of starting a
            // lookup.
            qrcode.isNullOrEmpty() -> finish()
            else -> presenter.loadStorageLocationByQrcode(qrcode)
        }
    }

    override fun showStorageLocation(location: StorageLocation) {
        // currentLocation is set before the create dialog is dismissed, so that dialog's dismiss
        // listener sees a location and does not finish the screen.
        currentLocation = location
        createDialog?.dismiss()
        createFromQrcode = false
        binding.topBar.setTitle(location.locationCode)
        presenter.loadBoundProducts(location.locationId)
    }

    /**
     * partial shows an extra message but is otherwise handled as a full success.
     */
    override fun onMutationSucceeded(partial: Boolean) {
        val pendingMutation = mutation
        if (partial) {
            showMessage(getString(R.string.storage_location_mutation_partial_success))
        }
        mutation = Mutation.NONE
        when (pendingMutation) {
            Mutation.EDIT -> {
                // The new code and warehouse are applied locally from pendingLocationCode and
                // pendingWarehouse instead of reloading the location.
                currentLocation?.locationCode = pendingLocationCode.orEmpty()
                // A null pending warehouse stores warehouse id 0 and an empty name.
                currentLocation?.warehouseId = pendingWarehouse?.warehouseId ?: 0L
                currentLocation?.warehouseName = pendingWarehouse?.warehouseName.orEmpty()
                pendingLocationCode = null
                pendingWarehouse = null
                editDialog?.dismiss()
                currentLocation?.let {
                    binding.topBar.setTitle(it.locationCode)
                    // The subtitle shows the warehouse name only when the corporation's online
                    // flag is set, matching showEditDialog, which offers the warehouse list only
                    // in that case.
                    binding.topBar.setSubTitle(if (corporationManager.isOnlineFlagSet()) it.warehouseName else "")
                }
            }
            // After a bind the list is reloaded; showBoundProducts then uses the highlightTarget
            // or scrollToTopPending set before the request.
            Mutation.BIND -> currentLocation?.let { presenter.loadBoundProducts(it.locationId) }
            Mutation.UNBIND -> {
                // Counts one delete in the stats counters, then reloads the list.
                refreshProductList(0, 0, 1)
                currentLocation?.let { presenter.loadBoundProducts(it.locationId) }
            }
            else -> Unit
        }
        scanning = false
    }

    /**
     * Drops the one-shot list hints and, for binds and unbinds, reloads the list so it matches the
     * server again.
     */
    override fun onMutationFailed() {
        val pending = mutation
        if (pending == Mutation.EDIT) {
            pendingLocationCode = null
            // Re-enables the edit dialog's submit so the user can retry; the dialog stays open.
            editDialog?.onSubmitFinished()
        }
        mutation = Mutation.NONE
        highlightTarget = null
        scrollToTopPending = false
        if (pending == Mutation.BIND || pending == Mutation.UNBIND) {
            currentLocation?.let { presenter.loadBoundProducts(it.locationId) }
        }
        scanning = false
    }

    /**
     * After the scanned QR code is attached to an existing location, that location is loaded like
     * a normal open.
     */
    override fun onQrcodeBound(locationId: Long) {
        presenter.loadStorageLocation(locationId)
    }

    /**
     * A newly created location is loaded by its id; showStorageLocation then closes the create
     * dialog.
     */
    override fun onStorageLocationCreated(locationId: Long) {
        presenter.loadStorageLocation(locationId)
    }

    override fun onBoundProductsLoadFailed() {
        binding.refreshLayout.finishRefresh(0)
        highlightTarget = null
        scrollToTopPending = false
    }

    /**
     * Entry point for every list reload, whether from pull-to-refresh, a mutation, or a new
     * location.
     */
    override fun showBoundProducts(products: List<StorageLocationBoundProduct>) {
        binding.refreshLayout.finishRefresh(0)
        boundProducts = products
        // Multi-select mode is left when nothing is bound, since there is nothing to select.
        if (products.isEmpty() && multiSelectMode) {
            setMultiSelectMode(false)
        }
        updateEmptyState()
        // Reapplies the current search keyword so a reload keeps the user's filter.
        filterProducts(binding.etSearch.text?.toString().orEmpty())
        val target = highlightTarget
        // A highlight target wins over the scroll-to-top request; both are cleared below whether
        // or not they were used.
        if (target != null) {
            highlightProduct(target.productId, target.skuId)
        } else if (scrollToTopPending && boundProducts.isNotEmpty()) {
            // Posted so the scroll runs after the adapter's new data has been laid out.
            binding.rvProduct.post {
                (binding.rvProduct.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            }
        }
        highlightTarget = null
        scrollToTopPending = false
        scanning = false
    }

    override fun onScanFinished() {
        scanning = false
    }

    override fun onCreateStorageLocationFailed() {
        createDialog?.onSubmitFinished()
    }

    override fun onStorageLocationNotFound() {
        // When the create dialog is already open, a repeated not-found result is ignored.
        if (createFromQrcode && createDialog == null) {
            showCreateDialog()
        } else if (!createFromQrcode) {
            finish()
        }
    }

    override fun onLocationCodeExists(locationCode: String) {
        createDialog?.onSubmitFinished()
        // The entered code already belongs to a location; continuing attaches this screen's QR
        // code value to it, and onQrcodeBound then loads it.
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.storage_location_exists_bind_qrcode))
            .setRightText(getString(R.string.continue_str))
            .setRightListener { presenter.bindQrcodeToLocation(locationCode, qrcodeValue) }
            .buildAndShow()
    }

    override fun showErrorAndFinish(msg: String) {
        // The left button is hidden, so the only way out is the right button, which closes the
        // screen.
        ChooseDialog.builder(mActivity)
            .setMessage(msg)
            .setLeftHidden()
            .setRightListener { finish() }
            .buildAndShow()
    }

    /**
     * Matches the code against the loaded list first and only asks the server when no bound
     * product carries the barcode.
     */
    override fun onScanResult(content: String?) {
        if (content.isNullOrBlank() || currentLocation == null || scanning) return
        val code = content.trim()
        if (code.isEmpty()) return

        // Counts one scan in the stats counters before any matching happens.
        refreshProductList(1, 0, 0)
        scanning = true
        // Example: a scanned code equal to one SKU's barcode or to any unit barcode of a bound
        // product picks the first such product in list order.
        val matchedProduct = boundProducts.firstOrNull { product ->
            isScanEnabledCheck(product.product, code)
        }
        if (matchedProduct != null) {
            val location = currentLocation
            val matchedSku = ProductUtils.findSkusByBarcode(code, matchedProduct.product).firstOrNull()
            // SKU-level binding only applies when the product is not bound as a whole, passes the
            // status check with 256 and one of its SKUs carries the code.
            if (location != null && !matchedProduct.isProductBound && matchedProduct.product.checkProductStatus(256) && matchedSku != null) {
                // Already bound: just highlight it; otherwise bind that SKU and highlight it once
                // the list reloads.
                if (isSkuBoundToLocation(matchedProduct.product, matchedSku.skuId, location.locationId)) {
                    highlightProduct(matchedProduct.productId, matchedSku.skuId)
                    scanning = false
                } else {
                    mutation = Mutation.BIND
                    highlightTarget = HighlightTarget(matchedProduct.productId, matchedSku.skuId)
                    presenter.bindSkus(
                        location.locationId,
                        listOf(ProductSkuBindLocationEntity(matchedProduct.productId, matchedSku.skuId))
                    )
                }
                return
            }
            highlightProduct(
                matchedProduct.productId,
                matchedProduct.isProductBound.let { if (it) null else matchedSku?.skuId }
            )
            scanning = false
            return
        }
        // No bound product carries the code; the result arrives in onProductScanned, which must
        // clear scanning on each path.
        presenter.searchProductByBarcode(code)
    }

    /**
     * Handles the server lookup started by onScanResult; matchStatus 1 is treated as one product,
     * 0 as none, and anything else as several candidates.
     */
    override fun onProductScanned(productExtend: ProductExtend, barcode: String) {
        if (currentLocation == null) {
            scanning = false
            return
        }
        when (productExtend.matchStatus) {
            1 -> {
                val product = productExtend.product ?: run {
                    scanning = false
                    return
                }
                if (product.productId <= 0) {
                    scanning = false
                    return
                }
                bindScannedProduct(product, barcode)
            }
            0 -> {
                scanning = false
                // With no matching product, the add-product screen opens prefilled with the
                // barcode, only when the permission check with 1L passes.
                if (PermissionUtils.hasPermission(1L)) {
                    SystemUtils.vibrateShort(mActivity)
                    AddProductActivity.start(
                        mActivity,
                        -1,
                        barcode,
                        true,
                        false,
                        6
                    )
                }
            }
            else -> {
                scanning = false
                // Candidates are the main product, if it has a positive id, plus every id in
                // productIdList.
                val productIds = mutableListOf<Long>()
                productExtend.product?.let {
                    if (it.productId > 0) {
                        productIds.add(it.productId)
                    }
                }
                productIds.addAll(productExtend.productIdList.orEmpty())
                val productIdSet = productIds.toSet()
                // When a candidate is already bound here it is highlighted; otherwise the picker
                // opens with a scan-code request so the user chooses what to bind.
                val boundProduct = boundProducts.firstOrNull { productIdSet.contains(it.productId) }
                if (boundProduct != null) {
                    highlightProduct(boundProduct.productId, null)
                } else {
                    SystemUtils.vibrateShort(mActivity)
                    val request = ProductPageRequest.createScanCodeRequest(barcode, 6)
                    openProductPicker(request)
                }
            }
        }
    }

    /**
     * Picks what to bind for a product found by barcode: the whole product, or one or more of its
     * SKUs.
     */
    private fun bindScannedProduct(product: Product, code: String) {
        val location = currentLocation ?: run {
            scanning = false
            return
        }
        // Products without specs, or failing the status check with 4, are bound as a whole
        // product.
        if (!ProductUtils.hasSpecs(product) || !product.checkProductStatus(4)) {
            mutation = Mutation.BIND
            highlightTarget = HighlightTarget(product.productId, null)
            presenter.bindProducts(location.locationId, listOf(product.productId))
            return
        }

        // When the status check with 256 fails, every SKU with a positive id is a candidate
        // instead of only the SKUs whose barcode matches the code.
        if (!product.checkProductStatus(256)) {
            val validSkus = product.productSkuModels.orEmpty().filter { it.skuId > 0 }
            if (validSkus.isEmpty()) {
                showMessage(getString(R.string.storage_location_scan_no_match_sku))
                scanning = false
                return
            }
            bindOrChooseScannedSkus(product, validSkus)
            return
        }

        val skuList = ProductUtils.findSkusByBarcode(code, product)
        if (skuList.isEmpty()) {
            showMessage(getString(R.string.storage_location_scan_no_match_sku))
            scanning = false
            return
        }
        bindOrChooseScannedSkus(product, skuList)
    }

    /**
     * One candidate SKU is bound at once; several open a selector limited to the candidates.
     */
    private fun bindOrChooseScannedSkus(product: Product, previewSkuList: List<ProductSkuModel>) {
        val location = currentLocation ?: run {
            scanning = false
            return
        }
        if (previewSkuList.size == 1) {
            val sku = previewSkuList.first()
            mutation = Mutation.BIND
            highlightTarget = HighlightTarget(product.productId, sku.skuId)
            presenter.bindSkus(
                location.locationId,
                listOf(ProductSkuBindLocationEntity(product.productId, sku.skuId))
            )
            return
        }

        // A selector is already showing, so this scan is dropped rather than opening a second one.
        if (skuSelectorDialog != null) {
            scanning = false
            return
        }
        // Tracks whether the user confirmed, because the dialog is dismissed in both cases and
        // only an unconfirmed dismissal should end the scan.
        var confirmed = false
        val dialog = StorageLocationSkuSelectorDialog(
            context = mActivity,
            product = product,
            allowedSkuIds = previewSkuList.map { it.skuId }.toSet()
        ).apply {
            setSelectionListener { selectedSkuList ->
                confirmed = true
                val selectionList = selectedSkuList.map { sku ->
                    ProductSkuBindLocationEntity(product.productId, sku.skuId)
                }
                mutation = Mutation.BIND
                // Several SKUs may be bound, so only the product row is highlighted.
                highlightTarget = HighlightTarget(product.productId, null)
                presenter.bindSkus(location.locationId, selectionList)
            }
        }
        dialog.setOnDismissListener {
            // The field is cleared only if it still points at this dialog, so a newer dialog is
            // not lost.
            if (skuSelectorDialog === dialog) skuSelectorDialog = null
            // A dismissal without confirming ends the current scan.
            if (!confirmed) scanning = false
        }
        skuSelectorDialog = dialog
        dialog.show()
    }

    /**
     * A product with bound SKUs opens a dialog that unbinds either the whole product or chosen
     * SKUs; otherwise a plain confirm unbinds the product.
     */
    private fun unbindProduct(item: StorageLocationBoundProduct) {
        val location = currentLocation ?: return
        if (item.boundSkus.isNotEmpty()) {
            if (unbindDialog != null) return
            val dialog = StorageLocationUnbindDialog(this, item.product.productName, item.boundSkus).apply {
                setOnConfirmListener { scope, skuIds ->
                    mutation = Mutation.UNBIND
                    when (scope) {
                        StorageLocationUnbindDialog.Scope.PRODUCT -> {
                            presenter.unbindProducts(location.locationId, listOf(item.productId))
                        }
                        StorageLocationUnbindDialog.Scope.SKU -> {
                            presenter.unbindSkus(
                                location.locationId,
                                skuIds.map { skuId -> ProductSkuBindLocationEntity(item.productId, skuId) }
                            )
                        }
                        else -> Unit
                    }
                }
            }
            // Same identity check as the SKU selector, so only this dialog's own dismissal clears
            // the field.
            dialog.setOnDismissListener { if (unbindDialog === dialog) unbindDialog = null }
            unbindDialog = dialog
            dialog.show()
            return
        }
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.confirm_unbind_storage_location_product))
            .setRightListener { _ ->
                mutation = Mutation.UNBIND
                presenter.unbindProducts(location.locationId, listOf(item.productId))
            }
            .buildAndShow()
    }

    private fun showSearchBar() {
        binding.llSearch.visibility = View.VISIBLE
        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftKeyboard(binding.etSearch)
    }

    /**
     * Empties the field, hides the bar and the keyboard, and shows the full list again.
     */
    private fun clearSearch() {
        binding.etSearch.setText("")
        binding.llSearch.visibility = View.GONE
        KeyboardUtils.hideSoftInput(binding.etSearch)
        filterProducts("")
    }

    private fun showEditDialog() {
        val location = currentLocation ?: return
        // When the online flag is not set the list starts empty and ends up holding only the
        // location's own warehouse, added below.
        val warehouseList: MutableList<Warehouse> = if (corporationManager.isOnlineFlagSet()) {
            corporationManager.getWarehouses(true)
        } else {
            mutableListOf()
        }
        // If the location's warehouse is not in the list, one is built from the location's stored
        // id and name and appended, so the dialog always has a current selection.
        val currentWarehouse = warehouseList.firstOrNull { it.warehouseId == location.warehouseId }
            ?: Warehouse(location.warehouseId, location.warehouseName.orEmpty()).also { warehouseList.add(it) }
        warehouseList.forEach { it.selected = it.warehouseId == currentWarehouse.warehouseId }

        editDialog = AddStorageLocationDialog(mActivity, warehouseList, currentWarehouse).apply {
            initEditMode(location.locationCode)
            setConfirmListener { warehouse, code ->
                mutation = Mutation.EDIT
                // Kept until onMutationSucceeded applies it to currentLocation, or cleared if the
                // update fails.
                pendingLocationCode = code
                pendingWarehouse = warehouse
                // Only the fields set here are sent; corpId and locationId come from the loaded
                // location.
                presenter.updateStorageLocation(
                    StorageLocation().apply {
                        corpId = location.corpId
                        locationId = location.locationId
                        warehouseId = warehouse?.warehouseId ?: 0L
                        warehouseName = warehouse?.warehouseName.orEmpty()
                        locationCode = code
                    }
                )
            }
            setOnDismissListener { editDialog = null }
            show()
        }
    }

    /**
     * Shown only when a QR code lookup found no location and the screen was opened for creation.
     */
    private fun showCreateDialog() {
        val warehouses = corporationManager.getWarehouses(true)
        // Without any warehouse a location cannot be created, so the screen closes.
        if (warehouses.isEmpty()) {
            showMessage(getString(R.string.please_choose_storage_location_warehouse))
            finish()
            return
        }
        val rememberKey = "local.storage.location.create.warehouse"
        // The last warehouse chosen is remembered per user under this key; a missing or
        // non-numeric value parses to 0 and the first warehouse becomes the default.
        val rememberedId = DataManager.getInstance()
            .loadCurrentUserString(rememberKey, false, "0").toLongOrNull() ?: 0L
        val defaultWarehouse = warehouses.firstOrNull { it.warehouseId == rememberedId }
            ?: warehouses.first()
        warehouses.forEach { it.selected = it.warehouseId == defaultWarehouse.warehouseId }

        createDialog = AddStorageLocationDialog(this, warehouses, defaultWarehouse).apply {
            setWarehouseSelectedListener { warehouse ->
                DataManager.getInstance().saveString(
                    rememberKey,
                    warehouse.warehouseId.toString(),
                    false
                )
            }
            setConfirmListener { warehouse, code ->
                presenter.createStorageLocation(
                    StorageLocation().apply {
                        corpId = corporationManager.getCorporation().corpId
                        warehouseId = warehouse?.warehouseId ?: 0L
                        warehouseName = warehouse?.warehouseName.orEmpty()
                        locationCode = code
                        qrcodeValue = this@StorageLocationDetailActivity.qrcodeValue
                    }
                )
            }
            // Dismissing the dialog before a location exists leaves nothing to show, so the screen
            // closes.
            setOnDismissListener {
                createDialog = null
                if (currentLocation == null) finish()
            }
            show()
        }
    }

    /**
     * Rebuilds the adapter contents from boundProducts; an empty or blank keyword shows
     * everything.
     */
    private fun filterProducts(keyword: String) {
        adapter.clearHighlight()
        // Keyword is trimmed and lowercased with the default locale, and matchesKeyword lowercases
        // product fields the same way, so matching ignores case.
        val normalizedKeyword = keyword.trim().lowercase(Locale.getDefault())
        val products = if (normalizedKeyword.isEmpty()) {
            boundProducts
        } else {
            boundProducts.filter {
                it.matchesSearch(normalizedKeyword) || matchesKeyword(it.product, normalizedKeyword)
            }
        }
        adapter.setNewData(products)
        // While a keyword is active the header stays visible even at zero matches.
        updateTotalCount(products.size, normalizedKeyword.isNotEmpty())
        // Selections of items hidden by the filter are dropped here.
        refreshSelectionState()
    }

    /**
     * Does nothing when the mode is unchanged; leaving the mode clears the selection.
     */
    private fun setMultiSelectMode(enabled: Boolean) {
        if (multiSelectMode == enabled) return
        multiSelectMode = enabled
        if (!enabled) selectedIds.clear()
        binding.tvMultiSelect.setText(
            if (enabled) R.string.multiple_choice_cancel else R.string.multiple_choice_short
        )
        adapter.setMultiSelectMode(enabled)
        ViewVisibility.setVisible(binding.llMultiSelectBottom, enabled)
        binding.rvProduct.setPadding(
            binding.rvProduct.paddingLeft,
            binding.rvProduct.paddingTop,
            binding.rvProduct.paddingRight,
            if (enabled) multiSelectBarHeight else 0
        )
        updateEmptyState()
        refreshSelectionState()
    }

    /**
     * Shows the empty placeholder and the inline add button only when nothing is bound; the
     * floating multi-select and add buttons appear only with a non-empty list, and the add button
     * is also hidden in multi-select mode.
     */
    private fun updateEmptyState() {
        val empty = boundProducts.isEmpty()
        val showAddButton = !empty && !multiSelectMode
        ViewVisibility.setVisible(binding.llEmpty, empty)
        ViewVisibility.setVisible(binding.tvAddProduct, empty && !multiSelectMode)
        if (!empty) {
            // The multi-select drag button's area leaves out the bottom bar height, so it cannot
            // be dragged under that bar.
            adjustDragHeight(binding.dvMultiSelect, binding.rlMultiSelect, multiSelectBarHeight)
        }
        if (showAddButton) {
            adjustDragHeight(binding.slAddProduct, binding.rlAddProduct, 0)
        }
        // INVISIBLE rather than GONE keeps these containers laid out, so their measured height
        // stays available to adjustDragHeight.
        binding.rlMultiSelect.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        binding.rlAddProduct.visibility = if (showAddButton) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the area a drag button may move in to the target's height minus bottomPadding, e.g. a
     * 900 px container with 180 px padding gives 720 px.
     */
    private fun adjustDragHeight(dragView: DragView, target: View, bottomPadding: Int) {
        val height = target.measuredHeight - bottomPadding
        if (height > 0) {
            dragView.setContainerHeight(height)
            return
        }
        // The target has not been measured yet, so this waits for the first layout with a positive
        // height, applies it once, then removes the listener.
        val observer = target.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val measuredHeight = target.measuredHeight - bottomPadding
                if (measuredHeight <= 0) return
                observer.removeOnGlobalLayoutListener(this)
                dragView.setContainerHeight(measuredHeight)
            }
        })
    }

    private fun updateTotalCount(total: Int, searching: Boolean) {
        tvTotalCount.text = getString(R.string.storage_location_product_total, total)
        // Hidden only when the list is empty and no search is active.
        tvTotalCount.visibility = if (total == 0 && !searching) View.GONE else View.VISIBLE
    }

    /**
     * Keeps selectedIds within the visible ids, e.g. {1, 2, 3} with rows 1 and 2 shown becomes {1,
     * 2}, then syncs the adapter, the count label and the select-all box.
     */
    private fun refreshSelectionState() {
        val allIds = adapter.data.map { it.productId }
        selectedIds.retainAll(allIds.toSet())
        adapter.setSelectedIds(selectedIds)
        binding.tvSelectCount.text = "%s".format(selectedIds.size)
        // An empty list never counts as all selected, so the box is unchecked when nothing is
        // shown.
        val allSelected = allIds.isNotEmpty() && selectedIds.size == allIds.size
        if (binding.cbAllSelect.isChecked != allSelected) {
            updatingSelectAll = true
            binding.cbAllSelect.isChecked = allSelected
            updatingSelectAll = false
        }
    }

    private fun onItemChildClick(view: View) {
        // Each clickable child carries its row's product id in its tag; views without a Long tag
        // are ignored.
        val productId = view.tag as? Long ?: return
        val item = adapter.data.firstOrNull { it.productId == productId } ?: return
        if (multiSelectMode) {
            // In multi-select mode the image, the checkbox icon and the row itself toggle
            // selection, and every other child does nothing.
            if (view.id == R.id.iv_image || view.id == R.id.iv_multiple || view.id == R.id.root) {
                toggleSelection(productId)
            }
            return
        }
        if (view.id == R.id.root) {
            adapter.clearHighlight(productId)
        }
        when (view.id) {
            R.id.iv_image -> showProductImages(item.product)
            R.id.iv_delete -> unbindProduct(item)
            R.id.root -> showProductDetail(item.product)
        }
    }

    /**
     * Ids of 0 or less are never selected; remove returns false when the id was absent, in which
     * case it is added.
     */
    private fun toggleSelection(productId: Long) {
        if (productId <= 0L) return
        if (!selectedIds.remove(productId)) {
            selectedIds.add(productId)
        }
        refreshSelectionState()
    }

    /**
     * Selects only the rows currently shown, so a filtered list selects just its matches.
     */
    private fun toggleAllSelection(isChecked: Boolean) {
        if (updatingSelectAll) return
        selectedIds.clear()
        if (isChecked) {
            selectedIds.addAll(adapter.data.map { it.productId })
        }
        refreshSelectionState()
    }

    /**
     * The confirm message shows the number of selected products.
     */
    private fun confirmBatchDelete() {
        val count = selectedIds.size
        if (count <= 0) {
            showMessage(getString(R.string.please_select_product))
            return
        }
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.del_product_warning, count))
            .setRightTextColor(R.color.kpRed)
            .setRightText(getString(R.string.delete))
            .setRightListener { unbindSelected() }
            .buildAndShow()
    }

    /**
     * Products bound as a whole, or with no bound SKUs, are unbound by product id; the rest are
     * unbound per bound SKU, e.g. one product with SKUs 7 and 8 yields two SKU entries.
     */
    private fun unbindSelected() {
        val location = currentLocation ?: return
        val productIds = mutableListOf<Long>()
        val skuBindings = mutableListOf<ProductSkuBindLocationEntity>()
        val selectedProducts = boundProducts.filter { it.productId in selectedIds }
        selectedProducts.forEach { item ->
            when {
                item.isProductBound -> productIds.add(item.productId)
                item.boundSkuIds.isEmpty() -> productIds.add(item.productId)
                else -> item.boundSkuIds.forEach { skuId ->
                    skuBindings.add(ProductSkuBindLocationEntity(item.productId, skuId))
                }
            }
        }
        // Nothing to send when no selected id is still in the loaded list.
        if (productIds.isEmpty() && skuBindings.isEmpty()) return
        mutation = Mutation.UNBIND
        presenter.unbindProductsAndSkus(location.locationId, productIds, skuBindings)
    }

    /**
     * Only reports scan, search and delete counts to productManager; it does not reload the list.
     */
    private fun refreshProductList(scanNum: Int, searchNum: Int, delNum: Int) {
        productManager.reportStorageLocationStats(scanNum, searchNum, delNum)
    }

    /**
     * Clears the search without firing the text watcher so the target row is in the full list,
     * then marks and scrolls to it; nothing is marked and there is no vibration when the product
     * is not listed.
     */
    private fun highlightProduct(productId: Long, skuId: Long?) {
        KeyboardUtils.hideSoftInput(binding.etSearch)
        if (!TextUtils.isEmpty(binding.etSearch.text)) {
            binding.etSearch.setTextNotNotify("")
        }
        filterProducts("")
        val index = adapter.data.indexOfFirst { it.productId == productId }
        if (index < 0) return
        adapter.highlight(productId, skuId)
        SystemUtils.vibrateShort(mActivity)
        // Posted so the scroll runs after filterProducts has refreshed the adapter.
        binding.rvProduct.post {
            (binding.rvProduct.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }
    }

    private fun showProductDetail(product: Product) {
        // Opens the detail screen only for a positive product id and when the user may view
        // product details.
        if (product.productId > 0 && AuthorityUtils.canViewProductDetail()) {
            ProductDetailActivity.launchProductDetail(mActivity, product.productId)
        }
    }

    private fun showProductImages(product: Product) {
        if (product.imageList.isNotEmpty()) {
            ProductImagePreviewActivity.startWithList(mActivity, product.imageList, 0)
        }
    }

    /**
     * Hands the picker the ids and SKU bindings already bound here, and binds whatever the picker
     * returns.
     */
    private fun openProductPicker(normalRequest: ProductPageRequest?) {
        val location = currentLocation ?: return
        val productIds = boundProducts.map { it.productId }
        val bindings = boundProducts
            .flatMap { item -> item.boundSkuIds.map { skuId -> ProductSkuBindLocationEntity(item.productId, skuId) } }
        ActivityResultHelper.with(mActivity).startForResult(
            Intent(mActivity, ProductMultipleChoiceNewActivity::class.java).apply {
                putExtra("selectedProducts", SerializeUtils.serialize(productIds))
                putExtra("selected_product_sku_bindings", SerializeUtils.serialize(bindings))
                putExtra("module", 8)
                putExtra("storage_location_product_selection", true)
                normalRequest?.let {
                    putExtra("product_list_request", SerializeUtils.serialize(it))
                }
            }
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The results are read with unchecked casts; a missing or differently typed extra
                // becomes an empty list.
                val selectedProductIds = SerializeUtils.deserialize(
                    data.getByteArrayExtra("selectedProducts")
                ) as? List<Long> ?: arrayListOf()
                val selectedSkuBindings = SerializeUtils.deserialize(
                    data.getByteArrayExtra("selected_product_sku_bindings")
                ) as? List<ProductSkuBindLocationEntity> ?: arrayListOf()
                if (selectedProductIds.isNotEmpty() || selectedSkuBindings.isNotEmpty()) {
                    mutation = Mutation.BIND
                    // Newly bound items are not highlighted; the reloaded list scrolls to the top
                    // instead.
                    scrollToTopPending = true
                    presenter.bindProductsAndSkus(location.locationId, selectedProductIds, selectedSkuBindings)
                }
            }
        }
    }

    /**
     * A product matches a scan when one of its SKUs has the barcode or any of its units lists a
     * barcode equal to the code.
     */
    private fun isScanEnabledCheck(product: Product, code: String): Boolean {
        return ProductUtils.findSkusByBarcode(code, product).isNotEmpty() ||
            product.unitList.orEmpty().any { unit -> unit.barcodeList.orEmpty().any { it.barcodeValue == code } }
    }

    /**
     * True when the product's skuList contains the SKU id, or when its SKU model with that id
     * lists this location.
     */
    private fun isSkuBoundToLocation(product: Product, skuId: Long, locationId: Long): Boolean {
        return product.skuList.orEmpty().any { it.skuId == skuId } ||
            product.productSkuModels.orEmpty().any { model ->
                model.skuId == skuId && model.locationList.orEmpty().any { it.locationId == locationId }
            }
    }

    /**
     * A keyword matches a non-blank name, number or any of the eight attribute fields either as
     * lowercase text or through its pinyin joined without separators, so Latin letters can find
     * Chinese text.
     */
    private fun matchesKeyword(product: Product, keyword: String): Boolean {
        return listOf(
            product.productName,
            product.productNo,
            product.productAttr1,
            product.productAttr2,
            product.productAttr3,
            product.productAttr4,
            product.productAttr5,
            product.productAttr6,
            product.productAttr7,
            product.productAttr8
        ).any { value ->
            !value.isNullOrBlank() &&
                (value.lowercase(Locale.getDefault()).contains(keyword) ||
                    Pinyin.toPinyin(value, "").lowercase(Locale.getDefault()).contains(keyword))
        }
    }

    /**
     * Back first leaves multi-select mode, and only a second press goes through the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (multiSelectMode) {
            setMultiSelectMode(false)
            return
        }
        super.onBackPressed()
    }
}
