/*
 * Lists a product's SKUs, filters them by up to three spec headers, and lets the user pick storage
 * locations for each SKU before saving the list to a cache. initViews needs specDetailList, which
 * initData fills from the intent, and finishes when it is empty. afterInit wires clicks only if
 * the adapter was created. skuModels holds every loaded SKU, while filteredSkuModels is shared
 * with the adapter and holds only the SKUs that match selectedSpecElements. Location picks change
 * SKU objects in place, and the top-bar action caches skuModels and finishes with result code
 * 10019.
 */
package com.cytatix.operator.biz.product.add.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity
import com.cytatix.operator.databinding.ActivitySkuStorageLocationBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.Spec
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.SelectListPopup

/**
 * 商品规格存放位置界面
 */
class SkuStorageLocationActivity : BaseBindingActivity<ActivitySkuStorageLocationBinding>(), View.OnClickListener {

    /**
     * Key that loadSkuModels reads from. submitSkuModels writes to a different fixed key, not to
     * this one.
     */
    private lateinit var skuCacheKey: String
    /**
     * When true, the screen has no submit action and no row clicks, and the adapter shows the
     * no-location text.
     */
    private var readOnly = false

    /**
     * Full loaded list. This list, not the filtered one, is what submitSkuModels saves, so
     * location edits reach it through the shared ProductSkuModel instances.
     */
    private val skuModels = mutableListOf<ProductSkuModel>()
    /**
     * The adapter holds this list by reference, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private val filteredSkuModels = mutableListOf<ProductSkuModel>()
    private lateinit var skuStorageLocationAdapter: SkuStorageLocationAdapter

    private val specDetailList = mutableListOf<Spec>()
    /**
     * One entry per spec, at the same index as specDetailList. Each starts as an "all" entry and
     * is replaced by the popup choice.
     */
    private val selectedSpecElements = mutableListOf<SpecElement>()
    /**
     * Filled in spec order by setupSpecViews, so showSpecFilter can index these lists and
     * specDetailList with the same index.
     */
    private val specImageViews = mutableListOf<ImageView>()
    private val specTextViews = mutableListOf<TextView>()

    /**
     * Uses skuStorageLocationAdapter, which is created in initViews. If initViews bailed out
     * early, nothing is set up.
     */
    override fun afterInit() {
        if (!::skuStorageLocationAdapter.isInitialized) {
            return
        }
        // Header clicks are registered in read-only mode too, so filtering works in both modes.
        setClickListeners(this, binding.llSpec1, binding.llSpec2, binding.llSpec3)
        if (readOnly) {
            binding.topBar.rightRelativeLayout.visibility = View.GONE
        } else {
            binding.topBar.setRightOnClickListener { submitSkuModels() }

            // The position is into filteredSkuModels, not skuModels.
            skuStorageLocationAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ll_root) {
                    onStorageLocationClick(position)
                }
            }
        }
    }

    override fun createBinding(): ActivitySkuStorageLocationBinding {
        return ActivitySkuStorageLocationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // An empty or unreadable spec list ends the screen before the adapter exists, which is why
        // afterInit checks for the adapter.
        if (specDetailList.isEmpty()) {
            finish()
            return
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SkuStorageLocationActivity)
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))

            // readOnly is fixed at construction; the adapter is never told of a later change.
            skuStorageLocationAdapter = SkuStorageLocationAdapter(filteredSkuModels, readOnly).also {
                adapter = it
            }
        }

        setupSpecViews()
        loadSkuModels()
    }

    override fun initData() {
        // A null result leaves specDetailList empty, which makes initViews finish.
        SerializeUtils.deserialize<List<Spec>>(intent.getByteArrayExtra(KEY_SPEC_DETAIL_LIST))?.also {
            specDetailList.addAll(it)
        }
        skuCacheKey = intent.getStringExtra(KEY_SKU_STORAGE_LOCATION_CACHE_KEY)
                ?: "local.big_data.sku_model.to_storage_location"
        readOnly = intent.getBooleanExtra(KEY_SKU_STORAGE_LOCATION_READ_ONLY, false)
    }

    override fun onBackPressed() {
        // Lets the caller tell a back press apart from the 10019 result set on a successful
        // submit.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_spec1 -> showSpecFilter(0)
            R.id.ll_spec2 -> showSpecFilter(1)
            R.id.ll_spec3 -> showSpecFilter(2)
            else -> {
            }
        }
    }

    private fun setupSpecViews() {
        // One "all" entry per spec, so no filter applies at first and isSkuMatchingSelection
        // passes every SKU whose element count equals the spec count.
        specDetailList.forEach { selectedSpecElements.add(SpecElement(getString(R.string.all), true)) }
        // Headers exist for one to three specs only. The image and text lists get one view per
        // shown spec.
        when (specDetailList.size) {
            1 -> with(binding) {
                llSpec1.visibility = View.VISIBLE
                llSpec2.visibility = View.INVISIBLE
                llSpec3.visibility = View.INVISIBLE

                specImageViews.add(ivSpec1)
                specTextViews.add(tvSpec1)

                tvSpec1.text = specDetailList[0].specName

                llFilter.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            }

            2 -> with(binding) {
                llSpec1.visibility = View.VISIBLE
                llSpec2.visibility = View.VISIBLE
                llSpec3.visibility = View.GONE

                specImageViews.add(ivSpec1)
                specImageViews.add(ivSpec2)
                specTextViews.add(tvSpec1)
                specTextViews.add(tvSpec2)

                tvSpec1.text = specDetailList[0].specName
                tvSpec2.text = specDetailList[1].specName

            }

            3 -> with(binding) {
                llSpec1.visibility = View.VISIBLE
                llSpec2.visibility = View.VISIBLE
                llSpec3.visibility = View.VISIBLE

                specImageViews.add(ivSpec1)
                specImageViews.add(ivSpec2)
                specImageViews.add(ivSpec3)
                specTextViews.add(tvSpec1)
                specTextViews.add(tvSpec2)
                specTextViews.add(tvSpec3)

                tvSpec1.text = specDetailList[0].specName
                tvSpec2.text = specDetailList[1].specName
                tvSpec3.text = specDetailList[2].specName

            }

            else -> finish()
        }
    }

    private fun loadSkuModels() {
        showToast("")
        val productManager = DIProvider.getShopManager().customerManager
        addDisposable(productManager.loadSkuModels(skuCacheKey, object : Callback<List<ProductSkuModel>> {
            // Replaces the full list and then applies the current filter selections.
            override fun onSuccess(response: List<ProductSkuModel>) {
                hideKeyboard()
                skuModels.clear()
                skuModels.addAll(response)
                refreshSkuList()
            }

            // A failed load closes the screen instead of showing an empty list.
            override fun onError(e: Throwable) {
                hideKeyboard()
                finish()
            }
        }))
    }

    private fun showSpecFilter(index: Int) {
        // Ignores headers that have no spec behind them.
        if (index >= specDetailList.size) {
            return
        }
        val selectedSpecElementId = selectedSpecElements[index].elementId
        // The popup offers "all" plus the spec's elements. The current choice is marked selected,
        // and "all" is marked when the stored id is -1.
        val elements = mutableListOf(SpecElement(getString(R.string.all), selectedSpecElementId == -1L))
        // The predicate always returns true, so every element is copied; it is only used to set
        // each element's selected flag.
        specDetailList[index].specElements.filterTo(elements) {
            it.setSelected(it.elementId == selectedSpecElementId)
            true
        }

        SelectListPopup(this, elements).apply {
            // Stores the pick for this spec. The header shows the spec name for "all" and the
            // element name otherwise, and then the list is filtered again.
            setSelectListener { _, specElement ->
                selectedSpecElements[index] = specElement
                specTextViews[index].text =
                        if (specElement.elementId == -1L) specDetailList[index].specName
                        else specElement.elementName
                refreshSkuList()
            }
            setDismissListener {
                specImageViews[index].isSelected = false
            }
            // The header arrow stays selected while the popup is open and is cleared on dismiss.
            specImageViews[index].isSelected = true
            show(this@SkuStorageLocationActivity, binding.llFilter)
        }
    }

    private fun refreshSkuList() {
        filteredSkuModels.clear()
        // Filters from the full list each time, so switching back to "all" brings the hidden SKUs
        // back.
        skuModels.filterTo(filteredSkuModels) { model -> isSkuMatchingSelection(model) }
        if (::skuStorageLocationAdapter.isInitialized) {
            skuStorageLocationAdapter.notifyDataSetChanged()
        }
        updateEmptyView()
    }

    /**
     * A SKU matches when it has exactly one element per spec and each position is either "all" or
     * has the same elementId. For example, selections [all, 7] match SKU elements [3, 7] but not
     * [3, 8]. A SKU with null elements never matches.
     */
    private fun isSkuMatchingSelection(model: ProductSkuModel): Boolean {
        val skuElements = model.elements ?: return false
        if (skuElements.size != selectedSpecElements.size) {
            return false
        }
        selectedSpecElements.indices.forEach { index ->
            // elementId -1 stands for the "all" entry of a spec
            val elementId = selectedSpecElements[index].elementId
            if (elementId != -1L && elementId != skuElements[index].elementId) {
                return false
            }
        }
        return true
    }

    private fun updateEmptyView() {
        val isEmpty = filteredSkuModels.isEmpty()
        binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun onStorageLocationClick(position: Int) {
        // Guards against a position that no longer exists in the filtered list.
        if (readOnly || position !in filteredSkuModels.indices) {
            return
        }
        val skuModel = filteredSkuModels[position]
        // The callback keeps this SKU instance, so the result writes into the same object that
        // skuModels holds.
        StorageLocationManagerActivity.startForResult(this, true, skuModel.locationList,
                StorageLocationResultCallback(skuModel, this))
    }

    /**
     * Saves all of skuModels, including SKUs hidden by the filter, under the add-product key
     * rather than skuCacheKey. On error the screen stays open.
     */
    private fun submitSkuModels() {
        if (readOnly) {
            return
        }
        showToast("")
        addDisposable(DIProvider.getShopManager().customerManager.cacheSkuModels(
                "local.big_data.sku_model.to_add_product", skuModels,
                object : Callback<VoidResp> {
                    override fun onSuccess(response: VoidResp) {
                        hideKeyboard()
                        setResult(10019)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        hideKeyboard()
                    }
                }))
    }

    /**
     * A nested, non-inner class, so it receives the activity explicitly to refresh its adapter. A
     * result other than OK, or null data, leaves the SKU unchanged.
     */
    class StorageLocationResultCallback(private val skuModel: ProductSkuModel,
                                        private val activity: SkuStorageLocationActivity)
        : ActivityLauncher.ResultCallback {

        override fun onActivityResult(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // A missing or unreadable extra becomes an empty list, and storageLocationIds
                    // is then recomputed from it.
                    skuModel.locationList = SerializeUtils.deserialize<List<StorageLocation>>(it
                            .getByteArrayExtra("selected_storage_location"))
                            .orEmpty().toMutableList()
                    skuModel.storageLocationIds = ProductUtils.getLocationIds(skuModel.locationList)
                    activity.skuStorageLocationAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        private const val KEY_SPEC_DETAIL_LIST = "spec_detail_list"
        private const val KEY_SKU_STORAGE_LOCATION_CACHE_KEY = "sku_storage_location_cache_key"
        private const val KEY_SKU_STORAGE_LOCATION_READ_ONLY = "sku_storage_location_read_only"

        /**
         * Uses the default load key with editing enabled.
         */
        @JvmStatic
        fun newIntent(context: Context, specDetailList: List<Spec>): Intent {
            return newIntentWithCacheKey(
                    context,
                    specDetailList,
                    "local.big_data.sku_model.to_storage_location",
                    false)
        }

        /**
         * The specs travel as a serialized byte-array extra that initData reads back.
         */
        @JvmStatic
        fun newIntentWithCacheKey(
                context: Context,
                specDetailList: List<Spec>,
                skuCacheKey: String,
                readOnly: Boolean,
        ): Intent {
            return Intent(context, SkuStorageLocationActivity::class.java).apply {
                putExtra(KEY_SPEC_DETAIL_LIST, SerializeUtils.serialize(specDetailList))
                putExtra(KEY_SKU_STORAGE_LOCATION_CACHE_KEY, skuCacheKey)
                putExtra(KEY_SKU_STORAGE_LOCATION_READ_ONLY, readOnly)
            }
        }
    }
}
