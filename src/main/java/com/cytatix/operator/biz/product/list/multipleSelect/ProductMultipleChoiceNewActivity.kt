/*
 * Lets the user pick or manage products over a server-paged list shown by ProductListFragment2.
 * The adapter's selectedProducts holds the user's taps, and lastSelectedProducts holds ids the
 * caller already chose. Intent extras read in initData pick the mode: plain picking, a selected
 * view of pageRequest.includeIds that adds more by launching this same activity as a picker, a
 * whitelist view that adds and removes products through batch server updates, or storage-location
 * picking where each product opens a SKU dialog. When the select-all checkbox is checked,
 * selectedProducts becomes an exclusion list, so every count and result path checks the checkbox.
 * Results go back as serialized id lists, and SKU binding pairs, through setResult, and
 * onBackPressed then closes the screen.
 */
package com.cytatix.operator.biz.product.list.multipleSelect

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import app.callback.Callback
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationSkuSelectorDialog
import com.cytatix.operator.biz.product.list.common.ProductListFragment2
import com.cytatix.operator.databinding.ActivityProductMultipleChoiceNewBinding
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.BatchProductRequest
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductSearchCategoryList
import com.cytatix.operator.pojo.SearchKey
import com.cytatix.operator.remote.model.request.ProductPageRequest
import com.cytatix.operator.remote.model.request.ProductSkuBindLocationEntity
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SwipeMenuLayout
import com.cytatix.operator.widget.dragView.DragCallback
import com.cytatix.operator.widget.popwindow.MultiSelectListPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import app.logger.AppLog
import app.core.view.hide
import javax.inject.Inject

/**
 * 多选商品界面
 */
@AndroidEntryPoint
class ProductMultipleChoiceNewActivity :
    Hilt_ProductMultipleChoiceNewActivity<ActivityProductMultipleChoiceNewBinding>() {

    @Inject
    lateinit var commonManager: CommonManager
    @Inject
    lateinit var productManager: ProductManager
    private var searchKeyPopup: MultiSelectListPopupWindow<SearchKey>? = null

    // 标志位
    private var isSelectedMode: Boolean = false
    private var selectProduct = false
    /**
     * Whitelist mode; initData also forces isSelectedMode on whenever this is set.
     */
    private var cloudAutoDownWhitelist = false
    /**
     * Batch mode reuses the tap selection for removal; back leaves batch mode before it leaves the
     * screen.
     */
    private var batchMode = false
    /**
     * Storage-location mode: tapping a product opens a SKU selector, and select-all is hidden.
     */
    private var storageLocationSelection = false

    // 核心数据
    private var pageRequest = ProductPageRequest()
    private var adapter: MultiSelectNewAdapter? = null
    private var listFragment: ProductListFragment2? = null

    // 状态
    private var searchText: String? = null
    private var hasSearchKeys = false
    /**
     * Set once, so the whitelist screen opens the picker at most once when its first load comes
     * back empty.
     */
    private var filterActive = false
    /**
     * Non-null while a SKU dialog is open, which blocks a second dialog from repeat taps.
     */
    private var storageSkuDialog: StorageLocationSkuSelectorDialog? = null
    /**
     * Per product, the SKU ids chosen in this session, in insertion order; seeded from the
     * caller's bindings.
     */
    private val skuSelectionsByProduct = mutableMapOf<Long, LinkedHashSet<Long>>()
    /**
     * SKU bindings the caller passed in; the dialog treats them as protected, and the result
     * merges them back in.
     */
    private val existingSkuBindings = mutableMapOf<Long, Set<Long>>()

    override fun createBinding(): ActivityProductMultipleChoiceNewBinding {
        return ActivityProductMultipleChoiceNewBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Ids the caller already picked; the adapter gets them as lastSelectedProducts, which the
        // tap handler refuses to toggle.
        val preSelected = LongSparseArray<Long>()

        val initialIds = SerializeUtils.deserialize<List<Long>>(
            intent.getByteArrayExtra("selectedProducts")
        )

        // The branches read flags that initData assigns from the intent.
        when {
            cloudAutoDownWhitelist -> {
                pageRequest.includeIds = ArrayList()
                // The whitelist view starts with an empty include list and filters by this flag
                // value; the picker it opens passes the same value as closeFlag.
                pageRequest.openFlag = 8388608L
                binding.topBar.setRightIcon(R.mipmap.add)
                binding.topBar.setTitle(R.string.whitelist_product)
                binding.llBottom.visibility = View.GONE
                binding.llBottom1.visibility = View.VISIBLE
                binding.llBatchButton.visibility = View.VISIBLE
                // Posted to run after layout, when the container has a measured height.
                binding.rlListContainer.post { updateDragViewHeight() }
            }

            isSelectedMode -> {
                pageRequest.includeIds = initialIds ?: ArrayList()
                binding.topBar.setRightIcon(R.mipmap.add)
                binding.topBar.setTitle(R.string.selected_product1)
                binding.llBottom.visibility = View.GONE
                binding.llBottom1.visibility = View.VISIBLE
                // With nothing to show, the picker opens straight away.
                if (pageRequest.includeIds.isEmpty()) openProductPicker()
            }

            else -> {
                // Key and value are both the product id, as in every put into these sparse arrays.
                initialIds?.forEach { preSelected.put(it, it) }
            }
        }

        adapter = MultiSelectNewAdapter(
            module = 8,
            isSelected = isSelectedMode,
            selectedProducts = LongSparseArray(),
            lastSelectedProducts = preSelected
        )
        // Select-all is hidden because confirmSelection refuses it, and the count label gets a
        // text prefix instead of a bare number.
        if (storageLocationSelection && !isSelectedMode) {
            binding.cbAllSelect.hide()
            binding.tvSelectCount.text = getString(R.string.selected)
        }
        updateSelectedCount()
    }

    override fun initData() {
        // A request supplied by the caller replaces the default; any search keys it carries stop
        // loadSearchCategories from overwriting them with saved filters.
        SerializeUtils.deserialize<ProductPageRequest>(
            intent.getByteArrayExtra("product_list_request")
        )?.let {
            pageRequest = it
            hasSearchKeys = !it.searchKey.isNullOrEmpty()
        }
        pageRequest.listDb = 0
        pageRequest.enableSearch = true

        isSelectedMode = intent.getBooleanExtra("isSelected", false)
        cloudAutoDownWhitelist = intent.getBooleanExtra(
            "cloud_auto_down_whitelist",
            false
        )
        // Whitelist mode always runs as a selected-mode screen.
        if (cloudAutoDownWhitelist) isSelectedMode = true
        storageLocationSelection = intent.getBooleanExtra(
            "storage_location_product_selection",
            false
        )
        if (storageLocationSelection) {
            // Bindings are grouped per product, SKU ids that are not positive are dropped, and a
            // product left with none gets no entry. For example, (5,1), (5,0) and (6,0) give 5→{1}
            // and nothing for 6.
            val incomingBindings = SerializeUtils.deserialize<List<ProductSkuBindLocationEntity>>(
                intent.getByteArrayExtra("selected_product_sku_bindings")
            ) ?: arrayListOf()
            incomingBindings.groupBy { it.productId }
                .forEach { (productId, bindings) ->
                    val skuIds = bindings.map { it.skuId }.filter { it > 0 }.toCollection(LinkedHashSet())
                    if (skuIds.isNotEmpty()) {
                        existingSkuBindings[productId] = skuIds
                        // A separate copy, so edits made through the dialog never change the
                        // protected set.
                        skuSelectionsByProduct[productId] = LinkedHashSet(skuIds)
                    }
                }
        }
        selectProduct = intent.getBooleanExtra("select_Product", false)
        loadSearchCategories()
        ProductUtils.setSelectedIndex(ProductUtils.getDefaultPriceTypeIndex())
    }

    override fun afterInit() {
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The fragment comes from the layout and is bound only once, on the first start.
        if (listFragment == null) bindListFragment()
    }

    override fun onBackPressed() {
        // Back first leaves batch mode and stays on the screen.
        if (batchMode) {
            exitBatchMode()
            return
        }
        if (isSelectedMode) {
            // In selected modes, leaving always reports includeIds and replaces any result set
            // earlier.
            setResultProductIds(getSelectedProductIds())
        }
        super.onBackPressed()
    }

    //region 列表绑定与事件
    private fun bindListFragment() {
        listFragment = supportFragmentManager.findFragmentById(R.id.customer_list_fragment) as ProductListFragment2
        listFragment?.apply {
            setPrintFlag(true)
            setFilterLocked(true)
            setAdapter(adapter, false)
            prepareRequest(
                pageRequest,
                if (cloudAutoDownWhitelist || !isSelectedMode) true else pageRequest.includeIds.isNotEmpty()
            )
            setFilterListener(object : ProductListFragment2.FilterChangeListener {
                override fun onFilterTypeChanged(type: Int) {
                    val activityBinding = this@ProductMultipleChoiceNewActivity.binding
                    // A filter change alters the result set, so a checked select-all is cleared,
                    // since its exclusions belonged to the old set.
                    if (activityBinding.cbAllSelect.isChecked) activityBinding.cbAllSelect.isChecked = false
                }

                override fun onSelectionChanged() {
                    if (selectProduct) loadPointRules()
                    if (isSelectedMode) updateSelectedCount()
                    if (cloudAutoDownWhitelist && !filterActive) {
                        filterActive = true
                        // The first callback in whitelist mode checks the total: an empty
                        // whitelist sends the user straight to the picker, and filterActive keeps
                        // this from repeating.
                        if (listFragment?.listTotal?.toInt() == 0) openProductPicker()
                    }
                }
            })
        }
        adapter?.setOnItemChildClickListener { _, view, position ->
            val adapter = adapter ?: return@setOnItemChildClickListener

            // In whitelist mode outside batch, the delete button carries the product id in its tag
            // and removes the product on the server before the row goes away.
            if (cloudAutoDownWhitelist && !batchMode && view.id == R.id.ll_del) {
                (view.tag as? Long)?.let { removeWhitelistProduct(it) }
                return@setOnItemChildClickListener
            }

            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.root -> {
                    // The selected view ignores row taps except in batch mode.
                    if (isSelectedMode && !batchMode) return@setOnItemChildClickListener
                    if (batchMode) {
                        (view.tag as? Long)?.let { toggleProductSelection(it) }
                        return@setOnItemChildClickListener
                    }
                    val productId = item.product.productId
                    // Rows the caller pre-selected cannot be toggled, except in storage mode for a
                    // product that already has SKU bindings, where more SKUs may be added.
                    if (adapter.lastSelectedProducts[productId] != null && (!storageLocationSelection || !existingSkuBindings.containsKey(productId))) {
                        return@setOnItemChildClickListener
                    }
                    if (storageLocationSelection) {
                        onStorageProductClick(item.product, position)
                    } else {
                        toggleItemSelection(productId, position)
                    }
                }

                R.id.ll_del -> {
                    // A local removal only: the row, its SKU choice and its include id go, and the
                    // count follows includeIds.
                    adapter.remove(position)
                    skuSelectionsByProduct.remove(item.product.productId)
                    pageRequest.includeIds.remove(item.product.productId)
                    updateSelectedCount()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupListeners() {
        binding.topBar.setRightOnClickListener {
            if (isSelectedMode) {
                // In selected modes the icon adds products; otherwise it opens the search bar.
                openProductPicker()
            } else {
                binding.llSearch.visibility = View.VISIBLE
                KeyboardUtils.showSoftKeyboard(binding.cetSearch)
            }
        }
        binding.topBar.leftRelativeLayout.setOnClickListener {
            if (binding.llSearch.visibility == View.GONE) {
                onBackPressed()
            } else {
                binding.llSearch.visibility = View.GONE
                // Clears the query unless it is already empty.
                if (binding.cetSearch.text == null || !TextUtils.isEmpty(binding.cetSearch.text.toString())) binding.cetSearch.setText("")
                KeyboardUtils.hideSoftInput(binding.cetSearch)
            }
        }
        binding.ivSearch.setOnClickListener {
            binding.llSearch.visibility = View.VISIBLE
            KeyboardUtils.showSoftKeyboard(binding.cetSearch)
        }
        binding.ivDrop.setOnClickListener {
            searchKeyPopup?.show(hostActivity, binding.llSearch)
        }
        binding.dvBatch.setOnClickListener(object : DragCallback {
            override fun onDrag() {
                enterBatchMode()
            }
        })
        binding.tvBatchDelete.setOnClickListener { showRemoveWhitelistDialog() }
        binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setSearchText(s.toString())
            }
        })
        binding.cetSearch.setOnClearListener { KeyboardUtils.hideSoftInput(binding.cetSearch) }
        binding.llAllSelect.setOnClickListener {
            // Storage mode never toggles select-all; initViews also hides its checkbox.
            if (!storageLocationSelection) binding.cbAllSelect.isChecked = !binding.cbAllSelect.isChecked
        }
        // Toggling either way empties selectedProducts, because when checked the entries are
        // exclusions from the full list and when unchecked they are plain picks, so old entries
        // would mean the opposite. For example, 50 listed, select-all, then 3 taps gives a count
        // of 47.
        binding.cbAllSelect.setOnCheckedChangeListener { _, checked ->
            adapter?.let {
                it.isisSelectAll = checked
                it.selectedProducts.clear()
                it.notifyDataSetChanged()
                updateSelectedCount()
            }
        }
        binding.tvSave.setOnClickListener {
            val adapter = this.adapter ?: return@setOnClickListener
            if (storageLocationSelection) {
                confirmSelection()
            } else if (binding.cbAllSelect.isChecked) {
                // The label already holds the total minus exclusions, so zero means every row was
                // excluded.
                if (NumberUtils.parseInt(binding.tvSelectCount.text.toString()) == 0) {
                    showToastRes(R.string.please_select_product)
                } else {
                    // With select-all on, the id list is fetched from the server by query rather
                    // than built from the loaded rows.
                    resolveAllSelectedIds()
                }
            } else if (adapter.selectedProducts.size() == 0) {
                showToastRes(R.string.please_select_product)
            } else {
                // setResult alone does not close the screen, so onBackPressed follows; outside
                // selected mode onBackPressed sets no result, so this one stands.
                setResultProductIds(getSelectedProductIds())
                onBackPressed()
            }
        }
    }

    //endregion

    private fun openProductPicker() {
        // Launches this same activity as a child picker with module 8.
        val intent =
            Intent(hostActivity, ProductMultipleChoiceNewActivity::class.java).apply {
                putExtra("module", 8)
                putExtra("select_Product", selectProduct)
                if (cloudAutoDownWhitelist) {
                    val request = ProductPageRequest()
                    // The child lists products using this flag value as closeFlag, the same value
                    // the whitelist view uses as openFlag.
                    request.closeFlag = 8388608L
                    putExtra("product_list_request", SerializeUtils.serialize(request))
                } else {
                    // Current picks go in as pre-selected ids, which the child shows but neither
                    // toggles nor returns, since resolveAllSelectedIds excludes them too.
                    putExtra("selectedProducts", SerializeUtils.serialize(getSelectedProductIds()))
                }
            }
        ActivityLauncher.init(hostActivity).launch(intent) { _, result ->
            result?.let {
                val ids = SerializeUtils.deserialize<List<Long>>(
                    it.getByteArrayExtra("selectedProducts")
                )
                ids?.let {
                    if (cloudAutoDownWhitelist) {
                        // Whitelist additions go to the server as a batch update with type 31.
                        batchUpdateProducts(it, 31)
                    } else {
                        // Ids already included were sent to the child as pre-selected, so only new
                        // ones come back.
                        pageRequest.includeIds.addAll(it)
                        // The refresh runs on the main thread after a 200 ms delay.
                        TaskDispatcher.getInstance().scheduleOnMain(Runnable {
                            listFragment?.refreshListData(
                                pageRequest
                            )
                        }, 200)
                    }
                }
            }
        }
    }

    private fun loadSearchCategories() {
        // Module 10 asks for the supplier filter defaults.
        val isSupplier = intent.getIntExtra("module", -1) == 10
        addDisposable(productManager.initProductFilterDefault(isSupplier, object : Callback<ProductSearchCategoryList> {
            override fun onSuccess(value: ProductSearchCategoryList?) {
                val categories = value?.productStateList ?: return
                // Search keys supplied by the caller win; otherwise the last saved choice is used,
                // stored as a comma-joined string whose empty pieces are dropped.
                val localFilters = if (hasSearchKeys) {
                    pageRequest.searchKey ?: emptyList()
                } else {
                    DataManager.getInstance().loadUserString("local.product.attr.switch")
                        ?.split(",")
                        ?.filter { it.isNotEmpty() }
                        ?: emptyList()
                }
                val mutableCategories = mutableListOf<SearchKey>()

                // With no saved filter every category is selected; otherwise only matching ones
                // are marked and kept. For example, saved "a,c," with categories a, b and c keeps
                // a and c.
                if (localFilters.isEmpty()) {
                    categories.forEach {
                        it.selected = true
                        mutableCategories.add(it)
                    }
                } else {
                    categories.forEach {
                        if (localFilters.contains(it.searchKey)) {
                            it.selected = true
                            mutableCategories.add(it)
                        }
                    }
                }

                // Keys from the intent are left as they are.
                if (!hasSearchKeys) setSearchKeys(mutableCategories)

                // The popup is built once and gets fresh data on each load.
                if (searchKeyPopup == null) {
                    searchKeyPopup = MultiSelectListPopupWindow(hostActivity, categories)
                    searchKeyPopup?.setListener { selected ->
                        setSearchKeys(selected)
                        val builder = StringBuilder()
                        selected.forEach { builder.append(it.searchKey).append(",") }
                        // Saved with a trailing comma, which the reader above filters out.
                        DataManager.getInstance().saveUserString("local.product.attr.switch", builder.toString())
                        val currentSearch = pageRequest.searchText
                        // Rerunning the current search applies the new keys to the list.
                        if (!currentSearch.isNullOrEmpty()) setSearchText(currentSearch)
                    }
                }
                searchKeyPopup?.setData(categories)
            }

            override fun onError(e: Throwable) = Unit
        }))
    }

    private fun removeWhitelistProduct(productId: Long) {
        // After the server accepts the removal with type 32, the row is found again by id, since
        // positions may have shifted while the call ran.
        batchUpdateProducts(listOf(productId), 32) {
            adapter?.let { list ->
                val index = list.data.indexOfFirst { it.product.productId == productId }
                if (index >= 0) list.remove(index)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetSelection(enableSelection: Boolean) {
        adapter?.apply {
            // Entering batch mode passes false and leaving it passes true, which switches the
            // adapter's row mode as picks and select-all are cleared.
            isSelected = enableSelection
            isisSelectAll = false
            selectedProducts.clear()
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleProductSelection(productId: Long) {
        val adapter = adapter ?: return
        // The same toggle as toggleItemSelection, but it has only the id from the row tag, so it
        // redraws every row.
        if (adapter.selectedProducts[productId] != null) {
            adapter.selectedProducts.remove(productId)
        } else {
            adapter.selectedProducts.put(productId, productId)
        }
        adapter.notifyDataSetChanged()
        updateSelectedCount()
    }

    private fun toggleItemSelection(productId: Long, position: Int) {
        val adapter = adapter ?: return
        // Redraws only the tapped row.
        if (adapter.selectedProducts[productId] != null) {
            adapter.selectedProducts.remove(productId)
        } else {
            adapter.selectedProducts.put(productId, productId)
        }
        adapter.notifyItemChanged(position)
        updateSelectedCount()
    }

    private fun batchUpdateProducts(productIds: List<Long>, updateType: Int, callback: (() -> Unit)? = null) {
        // An empty list sends no request.
        if (productIds.isEmpty()) return
        showToast("")
        val request = BatchProductRequest().apply {
            this.productIds = productIds
            this.updateType = updateType
        }
        addDisposable(
            productManager.batchUpdateProducts2(
                request,
                object : Callback<VoidResp> {
                    override fun onSuccess(response: VoidResp) {
                        hideKeyboard()
                        showToastRes(R.string.save_succeed)
                        // The callback runs only on success; an error just hides the keyboard.
                        callback?.invoke()
                    }

                    override fun onError(error: Throwable?) = hideKeyboard()
                }
            )
        )
    }

    private fun enterBatchMode() {
        // The guard makes repeat drags harmless.
        if (batchMode) return
        batchMode = true
        binding.llBatchButton.visibility = View.GONE
        binding.llBottom.visibility = View.VISIBLE
        binding.llBottom1.visibility = View.GONE
        binding.tvSave.visibility = View.GONE
        binding.tvBatchDelete.visibility = View.VISIBLE
        // Unchecking fires the checkbox listener, which clears picks; resetSelection then clears
        // them again and sets the row mode.
        binding.cbAllSelect.isChecked = false
        // Closes any open swipe menu, so a half-open delete button is not left showing.
        SwipeMenuLayout.getViewCache()?.smoothClose()
        resetSelection(false)
        updateSelectedCount()
    }

    private fun exitBatchMode() {
        if (!batchMode) return
        batchMode = false
        binding.llBatchButton.visibility = View.VISIBLE
        binding.llBottom.visibility = View.GONE
        binding.llBottom1.visibility = View.VISIBLE
        binding.tvSave.visibility = View.VISIBLE
        binding.tvBatchDelete.visibility = View.GONE
        binding.cbAllSelect.isChecked = false
        resetSelection(true)
        updateSelectedCount()
    }

    private fun updateDragViewHeight() {
        binding.rlListContainer.measuredHeight.let {
            // A zero height means layout has not run yet, so the call is skipped.
            if (it > 0) binding.dvBatch.setContainerHeight(it)
        }
    }

    private fun updateSelectedCount() {
        when {
            // The whitelist count is the server total for the list, not a local count.
            cloudAutoDownWhitelist && !batchMode -> {
                val total = listFragment?.listTotal?.toInt() ?: 0
                binding.tvSelectedCount.text = "${getString(R.string.selected)}$total"
                binding.ivSearch.visibility = if (total > 0) View.VISIBLE else View.GONE
                return
            }

            // The selected view counts includeIds.
            isSelectedMode && !batchMode -> {
                val count = pageRequest.includeIds.size
                binding.tvSelectedCount.text = "${getString(R.string.selected)}$count"
                binding.ivSearch.visibility = if (count > 0) View.VISIBLE else View.GONE
                return
            }

            else -> {
                var total = adapter?.selectedProducts?.size() ?: 0
                // With select-all on, the picks are exclusions, so the count is the total minus
                // them; for example, 120 listed with 5 excluded shows 115.
                if (adapter != null && binding.cbAllSelect.isChecked) listFragment?.let { total = it.listTotal.toInt() - total }
                binding.tvSelectCount.text = if (storageLocationSelection) getString(R.string.selected) + total else total.toString()
            }
        }
    }

    private fun showRemoveWhitelistDialog() {
        // Counts exclusions when select-all is on, so the dialog states how many products the
        // removal covers.
        val count = getSelectedCount()
        if (count <= 0) {
            showToastRes(R.string.please_select_product)
            return
        }
        ChooseDialog.builder(this)
            .setTitle2(String.format(getString(R.string.whitelist_product_remove_warning), count))
            .setRightTextColor(R.color.kpRed)
            .setRightListener { submitBatchRemove() }
            .buildAndShow()
    }

    private fun submitBatchRemove() {
        val adapter = adapter ?: return
        val removalIds = mutableListOf<Long>()
        // Values equal keys, so either gives the ids.
        for (index in 0 until adapter.selectedProducts.size()) {
            removalIds.add(adapter.selectedProducts.valueAt(index))
        }
        val request = BatchProductRequest().apply {
            combineType = pageRequest.combineType
            updateType = 32
            // With select-all on, the removal goes by query: region 2 sends a copy of the current
            // filters with ids, paging cursor and DB exclusions stripped, plus the tapped rows as
            // exclusions. Otherwise region 0 sends the tapped ids.
            if (binding.cbAllSelect.isChecked) {
                region = 2
                // The deep copy leaves pageRequest itself unchanged for the list.
                val copy = SerializeUtils.deepCopy(pageRequest)
                copy.includeIds = null
                copy.nextTime = null
                copy.listDbExcludeIds = null
                searchProductRequest = copy
                excludeProductIds = removalIds
            } else {
                region = 0
                productIds = removalIds
            }
        }
        showToast("")
        addDisposable(
            productManager.batchUpdateProducts2(
                request,
                object : Callback<VoidResp> {
                    override fun onSuccess(response: VoidResp) {
                        hideKeyboard()
                        showToastRes(R.string.save_succeed)
                        // Success leaves batch mode, which resets the selection.
                        exitBatchMode()
                    }

                    override fun onError(error: Throwable?) = hideKeyboard()
                }
            )
        )
    }

    private fun getSelectedCount(): Int {
        val adapter = adapter ?: return 0
        var total = adapter.selectedProducts.size()
        // The same inversion as updateSelectedCount; for example, 30 total with 4 tapped gives 26.
        if (binding.cbAllSelect.isChecked) total = (listFragment?.listTotal?.toInt() ?: 0) - total
        return total
    }

    private fun getSelectedProductIds(): List<Long> {
        val ids = mutableListOf<Long>()
        // Selected modes report includeIds, not taps.
        if (isSelectedMode) {
            ids.addAll(pageRequest.includeIds)
        } else {
            adapter?.selectedProducts?.let {
                for (index in 0 until it.size()) ids.add(it.valueAt(index))
            }
        }
        return ids
    }

    private fun setSearchText(keyword: String) {
        searchText = keyword
        pageRequest.searchText = keyword
        // New search text changes the result set, so select-all and its exclusions are dropped.
        if (binding.cbAllSelect.isChecked) binding.cbAllSelect.isChecked = false
        // The fragment reloads with the updated request.
        listFragment?.setRequest(pageRequest)
    }

    // 设置查询关键字
    private fun setSearchKeys(keys: List<SearchKey>) {
        // Only the key strings go into the request.
        pageRequest.searchKey = keys.map { it.searchKey }
    }

    private fun loadPointRules() {
        val adapter = adapter ?: return
        val productIds = mutableListOf<Long>()
        // Takes rows from the start of the current page to the end; for example, pageSize 20 and
        // pageNum 3 start at index 40. The start must not exceed the data size.
        val pageDatas = adapter.data.subList(
            pageRequest.pageSize * (pageRequest.pageNum - 1),
            adapter.data.size
        )
        pageDatas.forEach {
            productIds.add(it.product.productId)
        }
        AppLog.logInfo("AAA", "Size: ${productIds.size}")
        // Rules for those ids are fetched, and the callback merges them into the adapter.
        addDisposable(commonManager.fetchPointRulesByProducts(productIds, PointRuleCallback(adapter)))
    }

    /**
     * A static nested class that holds only the adapter, so the callback keeps no reference to the
     * activity.
     */
    private class PointRuleCallback(private val adapter: MultiSelectNewAdapter) : Callback<Map<Long, MutableList<PointRule>>> {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(value: Map<Long, MutableList<PointRule>>?) {
            value?.let {
                // Key 0 holds rules that apply to every product, and each other product's list
                // gets them appended.
                val globalPointRuleList = it[0L]
                globalPointRuleList?.let { baseList ->
                    value.forEach { (key, ruleList) ->
                        if (key != 0L) {
                            ruleList.addAll(baseList)
                        }
                    }
                }
                // The key 0 entry is stored too, and the whole list redraws.
                adapter.pointRuleDict.putAll(value)
                adapter.notifyDataSetChanged()
            }
        }

        override fun onError(error: Throwable?) {
        }

    }

    //将结果返回给起始页面
    private fun setResultProductIds(productIds: List<Long>) {
        // Only records the result; callers close the screen afterwards.
        Intent().apply {
            putExtra("selectedProducts", SerializeUtils.serialize(productIds))
            setResult(RESULT_OK, this)
        }
    }

    private fun setResultWithSkuBindings(productIds: List<Long>, skuMap: Map<Long, Set<Long>>) {
        // Products with a SKU choice leave the plain id list and are sent as product and SKU pairs
        // instead.
        val skuProductIds = skuMap.keys
        Intent().apply {
            putExtra("selectedProducts", SerializeUtils.serialize(productIds.filter { it !in skuProductIds }.toList()))
            val bindingList = mutableListOf<ProductSkuBindLocationEntity>()
            skuMap.forEach { (productId, skuIds) ->
                val existingIds = existingSkuBindings[productId] ?: emptySet()
                bindingList.addAll(
                    (skuIds + existingIds).map {
                        ProductSkuBindLocationEntity(productId, it)
                    }
                )
            }
            putExtra("selected_product_sku_bindings", SerializeUtils.serialize(bindingList.toList()))
            setResult(RESULT_OK, this)
        }
    }

    private fun confirmSelection() {
        val adapter = adapter ?: return
        // Storage mode works from explicit taps, so a checked select-all is refused like an empty
        // pick.
        if (binding.cbAllSelect.isChecked) {
            showToastRes(R.string.please_select_product)
        } else if (adapter.selectedProducts.size() == 0) {
            showToastRes(R.string.please_select_product)
        } else {
            setResultWithSkuBindings(getSelectedProductIds(), skuSelectionsByProduct)
            onBackPressed()
        }

    }

    private fun resolveAllSelectedIds() {
        showToast("")
        // Works on a deep copy, so the list's own request keeps its includeIds.
        val requestCopy = SerializeUtils.deepCopy(pageRequest)
        adapter?.let {
            requestCopy.includeIds = null
            val excluded = getSelectedProductIds().toMutableList()
            // The list is assigned before the pre-selected ids are added, and because it is the
            // same object they end up in excludeIds too. For example, taps {3} with pre-selected
            // {7,9} give [3,7,9].
            requestCopy.excludeIds = excluded
            val lastSelected = it.lastSelectedProducts
            for (index in 0 until lastSelected.size()) {
                val key = lastSelected.keyAt(index)
                val value = lastSelected.valueAt(index)
                excluded.add(value)
            }
        }
        addDisposable(
            productManager.loadProductIdList(
                requestCopy,
                object : Callback<List<Long>> {
                    // The server's id list is returned in place of the local picks.
                    override fun onSuccess(response: List<Long>) {
                        hideKeyboard()
                        setResultProductIds(response)
                        onBackPressed()
                    }

                    override fun onError(error: Throwable?) {
                        hideKeyboard()
                    }
                }
            )
        )
    }

    private fun onStorageProductClick(product: Product, position: Int) {
        // Only one SKU dialog at a time.
        if (storageSkuDialog != null) return
        val adapter = adapter ?: return
        // The current session's choice seeds the dialog.
        showStorageSkuSelector(product, skuSelectionsByProduct[product.productId] ?: emptySet(), position, adapter)
    }

    private fun showStorageSkuSelector(
        product: Product,
        selectedSet: Set<Long>,
        position: Int,
        adapter: MultiSelectNewAdapter
    ) {
        if (storageSkuDialog != null) return

        val productId = product.productId
        // Products not in SKU location mode skip the dialog and toggle as a plain pick.
        if (!ProductUtils.isSkuLocationMode(product)) {
            if (adapter.selectedProducts[productId] != null) {
                adapter.selectedProducts.remove(productId)
                adapter.notifyItemChanged(position)
                updateSelectedCount()
            } else {
                toggleItemSelection(productId, position)
            }
            return
        }

        // Set by the selection listener and read on dismiss, to tell a confirm from a cancel.
        var confirmed = false
        val existingIds = existingSkuBindings[productId] ?: emptySet()

        // Existing bindings are passed as protected, and an empty selection is allowed, so a
        // confirm can clear the product.
        val dialog = StorageLocationSkuSelectorDialog(
            context = this,
            product = product,
            preselectedSkuIds = selectedSet,
            protectedSkuIds = existingIds,
            allowEmptySelection = true
        ).apply {
            setSelectionListener { skuList ->
                confirmed = true
                // An empty confirm drops the product; otherwise its SKU ids replace the stored
                // choice and the row is marked.
                if (skuList.isEmpty()) {
                    skuSelectionsByProduct.remove(productId)
                    adapter.selectedProducts.remove(productId)
                } else {
                    skuSelectionsByProduct[productId] = skuList.mapTo(linkedSetOf()) { it.skuId }
                    adapter.selectedProducts.put(productId, productId)
                }
                adapter.notifyItemChanged(position)
                updateSelectedCount()
            }

            setOnDismissListener {
                // The identity check means only this dialog clears the reference.
                if (storageSkuDialog === this) storageSkuDialog = null
                // A cancel on a product with no prior choice leaves it unpicked; a cancel after an
                // earlier choice keeps that choice.
                if (!confirmed && selectedSet.isEmpty()) {
                    skuSelectionsByProduct.remove(productId)
                    adapter.selectedProducts.remove(productId)
                    adapter.notifyItemChanged(position)
                    updateSelectedCount()
                }
            }
        }

        // Stored before show, so the guard in onStorageProductClick holds from this point.
        storageSkuDialog = dialog
        dialog.show()
    }
}
