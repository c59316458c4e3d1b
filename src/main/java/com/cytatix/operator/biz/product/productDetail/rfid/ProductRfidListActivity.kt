/*
 * Shows the RFID tags bound to one product SKU as a pull-to-refresh, paged list, and lets the user
 * delete all tags, delete a chosen subset, or add tags through the scan screen. Paging goes
 * through a PageLoader and view-option handle created on the first load, and each successful
 * response replaces tagList and prunes selectedTags to tag numbers still present. tagList and
 * selectedTags are handed to ProductRfidTagAdapter by reference, so every change to them is
 * followed by a notify call. selectMode swaps the bottom bars and the adapter's partial mode, and
 * leaving it clears the selection. A successful delete leaves select mode and reloads, and the
 * handle is detached in onReleaseResources.
 */
package com.cytatix.operator.biz.product.productDetail.rfid

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import app.core.view.setVisibleOrGone
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProductRfidListBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.remote.model.request.ProductRfidBatchDeleteReq
import com.cytatix.operator.remote.model.request.ProductRfidClearReq
import com.cytatix.operator.remote.model.request.ProductRfidPageRequest
import com.cytatix.operator.remote.model.response.ProductRfidResp
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ProductRfidListActivity : BaseBindingActivity<ActivityProductRfidListBinding>() {

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_SKU_ID = "sku_id"
        private const val KEY_SKU_NAME = "sku_name"

        /**
         * skuName may be null; initViews then hides the SKU name label.
         */
        fun createIntent(
            activity: Activity,
            productId: Long,
            skuId: Long,
            skuName: String?
        ): Intent {
            return Intent(activity, ProductRfidListActivity::class.java).apply {
                putExtra(KEY_PRODUCT_ID, productId)
                putExtra(KEY_SKU_ID, skuId)
                putExtra(KEY_SKU_NAME, skuName)
            }
        }

        @JvmStatic
        fun start(activity: Activity, productId: Long, skuId: Long) {
            startWithName(activity, productId, skuId)
        }

        /**
         * Calls from start pass no name, so skuName defaults to null.
         */
        fun startWithName(activity: Activity, productId: Long, skuId: Long, skuName: String? = null) {
            val intent = createIntent(activity, productId, skuId, skuName)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in initViews before refreshBottomBar first reads it; afterInit also dereferences
     * it.
     */
    private lateinit var adapter: ProductRfidTagAdapter

    /**
     * Null until the first loadTags call, and reset to null in onReleaseResources so a later load
     * would build a new loader.
     */
    private var pendingRequest: PageLoader<ProductRfidResp>? = null
    private var requestHandle: ViewOption<ProductRfidResp>? = null
    /**
     * Set from every response and read by onLoadMore to decide whether another page is requested.
     */
    private var hasMore = false
    private var selectMode = false
    /**
     * One-shot flag so the empty-list jump to the scan page happens only after the first response.
     */
    private var firstLoaded = false

    private var productId: Long = 0
    private var skuId: Long = 0
    private var skuName: String? = null

    private val tagList = ArrayList<ProductRfidResp>()
    /**
     * Selection is keyed by tagNo, not by position, so it can be matched against reloaded lists;
     * insertion order is the order tagNos are sent in the batch delete.
     */
    private val selectedTags = LinkedHashSet<String>()
    /**
     * One request object shared by every page load; initData fills its product and SKU ids before
     * the first load.
     */
    private val pageRequest = ProductRfidPageRequest()

    override fun createBinding(): ActivityProductRfidListBinding {
        return ActivityProductRfidListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Missing extras read as 0.
        productId = intent.getLongExtra(KEY_PRODUCT_ID, 0)
        skuId = intent.getLongExtra(KEY_SKU_ID, 0)
        skuName = intent.getStringExtra(KEY_SKU_NAME)
        pageRequest.productId = productId
        pageRequest.skuId = skuId
    }

    override fun initViews() {
        binding.tvSkuName.setVisibleOrGone(!skuName.isNullOrEmpty())
        binding.tvSkuName.text = skuName

        adapter = ProductRfidTagAdapter(tagList, selectedTags)
        binding.rvTag.layoutManager = LinearLayoutManager(this)
        binding.rvTag.itemAnimator = DefaultItemAnimator()
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.adapter = adapter

        refreshBottomBar()
        // Starts the first load through the refresh listener that afterInit registers.
        binding.refreshLayout.autoRefresh()
    }

    override fun afterInit() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull to refresh
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadTags(true)
            }

            // Load more
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without finishing here the load-more spinner would stay open when no further
                // page exists.
                if (hasMore) {
                    loadTags(false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })

        // toggleSelect ignores these clicks unless select mode is on.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_root) {
                toggleSelect(position)
            }
        }

        binding.tvDeleteAll.setOnClickListener { confirmDeleteAll() }
        binding.tvDeletePart.setOnClickListener { enterSelectMode() }
        binding.tvAddTag.setOnClickListener { openScanPage() }
        binding.tvCancel.setOnClickListener { exitSelectMode() }
        binding.tvConfirm.setOnClickListener { confirmDeletePart() }
    }

    private fun loadTags(reload: Boolean) {
        var request = pendingRequest
        // The loader and its handle are created once and reused for later pages
        if (request == null) {
            // The !! throws if the manager provides no pager.
            request = DIProvider.getShopManager().getCustomerManager().getRfidPager()!!
            pendingRequest = request
            // The returned handle identifies this list to reloadFirst, loadNextPageOf and
            // delViewOption.
            requestHandle = request.addViewOption(pageRequest, object : Callback<ViewOption<ProductRfidResp>> {
                override fun onSuccess(response: ViewOption<ProductRfidResp>) {
                    showTags(response.data, response.hasMore)
                }

                override fun onError(e: Throwable) {
                    finishRefreshing()
                }
            })
        }
        // reload restarts from the first page; otherwise the next page after the handle's current
        // one is requested.
        val disposable = if (reload) {
            request.reloadFirst(requestHandle)
        } else {
            request.loadNextPageOf(requestHandle)
        }
        addDisposable(disposable)
    }

    private fun showTags(list: List<ProductRfidResp>, more: Boolean) {
        hasMore = more
        finishRefreshing()
        binding.refreshLayout.setEnableLoadMore(more)

        // The incoming list replaces tagList entirely rather than being appended to it.
        tagList.clear()
        tagList.addAll(list)
        // Drops selections whose tag is gone; with {A, B} selected and a new list of A and C, the
        // set becomes {A}. Rows with a null tagNo never match.
        selectedTags.retainAll(list.mapNotNull { it.tagNo }.toSet())
        adapter.notifyDataSetChanged()
        binding.llEmpty.setVisibleOrGone(tagList.isEmpty())

        // The count label is only shown while selecting.
        if (selectMode) {
            updateSelectedCount()
        }

        // Read before setting the flag so only the first response sees true.
        val first = !firstLoaded
        firstLoaded = true
        // 首次加载且列表为空，直接进入扫描页
        if (first && tagList.isEmpty()) {
            openScanPage()
        }
    }

    private fun toggleSelect(position: Int) {
        // Also rejects positions outside the current list.
        if (!selectMode || position !in tagList.indices) {
            return
        }
        // Rows without a tag number cannot be selected.
        val tagNo = tagList[position].tagNo ?: return
        if (tagNo.isEmpty()) {
            return
        }
        // remove returns false when the tag was absent, so one call toggles it either way.
        if (!selectedTags.remove(tagNo)) {
            selectedTags.add(tagNo)
        }
        // Adapter positions include header rows; with one header, list position 2 is adapter item
        // 3.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        updateSelectedCount()
    }

    private fun openScanPage() {
        val resultCallback = ActivityLauncher.ResultCallback { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                exitSelectMode()
                binding.refreshLayout.autoRefresh()
            }
        }
        ProductRfidScanActivity.start(this, productId, skuId, resultCallback)
    }

    private fun enterSelectMode() {
        if (selectMode) {
            return
        }
        // Select mode needs at least one row to pick from.
        if (tagList.isEmpty()) {
            ToastUtils.showShortToast(R.string.product_rfid_list_empty)
            return
        }
        selectMode = true
        // Each select session starts with nothing chosen.
        selectedTags.clear()
        refreshBottomBar()
    }

    private fun exitSelectMode() {
        if (!selectMode) {
            return
        }
        selectMode = false
        selectedTags.clear()
        refreshBottomBar()
    }

    private fun refreshBottomBar() {
        binding.llBottomNormal.setVisibleOrGone(!selectMode)
        binding.llBottomPartial.setVisibleOrGone(selectMode)
        adapter.partialMode = selectMode
        // A full redraw, since every row's look depends on partialMode.
        adapter.notifyDataSetChanged()
        updateSelectedCount()
    }

    private fun updateSelectedCount() {
        binding.tvSelectedCount.text = getString(R.string.product_rfid_selected_count, selectedTags.size)
    }

    /**
     * The dialog's right button triggers the delete; dismissing it does nothing.
     */
    private fun confirmDeleteAll() {
        if (tagList.isEmpty()) {
            ToastUtils.showShortToast(R.string.product_rfid_list_empty)
            return
        }
        ChooseDialog.Builder(this)
            .setTitleRes(R.string.product_rfid_delete_all_confirm)
            .setRightTextColor(R.color.kpBlue)
            .setRightListener {
                deleteAllTags()
            }
            .buildAndShow()
    }

    private fun confirmDeletePart() {
        if (selectedTags.isEmpty()) {
            ToastUtils.showShortToast(R.string.product_rfid_select_empty)
            return
        }
        ChooseDialog.Builder(this)
            .setTitleRes(R.string.product_rfid_delete_part_confirm)
            .setRightTextColor(R.color.kpBlue)
            .setRightListener {
                deleteSelectedTags()
            }
            .buildAndShow()
    }

    private fun deleteAllTags() {
        showToast("")
        // Deletion is keyed by product and SKU ids, not by the tags currently in tagList.
        val reqOption = ProductRfidClearReq(productId = productId, skuId = skuId)
        addDisposable(DIProvider.getShopManager().getCustomerManager().clearRfidByProduct(reqOption, object : Callback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // Skips UI updates once the activity is closing.
                if (isFinishing) {
                    return
                }
                hideKeyboard()
                if (result) {
                    exitSelectMode()
                    // Refresh here goes through the refresh layout, which shows its animation
                    // before loadTags runs.
                    binding.refreshLayout.autoRefresh()
                } else {
                    ToastUtils.showShortToast(R.string.product_rfid_delete_failed)
                }
            }

            override fun onError(e: Throwable) {
                hideKeyboard()
            }
        }))
    }

    private fun deleteSelectedTags() {
        // Copied before the request because exitSelectMode clears the set on success.
        val tagNos = selectedTags.toList()
        if (tagNos.isEmpty()) {
            return
        }
        showToast("")
        val reqOption = ProductRfidBatchDeleteReq(tagNos = tagNos)
        addDisposable(DIProvider.getShopManager().getCustomerManager().batchDeleteRfid(reqOption, object : Callback<Boolean> {
            override fun onSuccess(result: Boolean) {
                if (isFinishing) {
                    return
                }
                hideKeyboard()
                if (result) {
                    exitSelectMode()
                    // Reloads the first page directly, without the refresh animation.
                    loadTags(true)
                } else {
                    ToastUtils.showShortToast(R.string.product_rfid_delete_failed)
                }
            }

            override fun onError(e: Throwable) {
                hideKeyboard()
            }
        }))
    }

    private fun finishRefreshing() {
        // Both are finished because either a refresh or a load-more may be the one in progress.
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    override fun onBackPressed() {
        // In select mode, back only leaves the mode instead of closing the screen.
        if (selectMode) {
            exitSelectMode()
            return
        }
        super.onBackPressed()
    }

    override fun onReleaseResources() {
        // Detaches the handle registered in loadTags before the base class releases its resources.
        pendingRequest?.delViewOption(requestHandle)
        pendingRequest = null
        requestHandle = null
        super.onReleaseResources()
    }
}
