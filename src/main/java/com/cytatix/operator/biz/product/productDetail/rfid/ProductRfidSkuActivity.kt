/*
 * Lists a product's SKUs and narrows them with up to three spec dropdown filters. The caller
 * passes the product id and a serialized spec list through buildIntent, and initData restores
 * both. initViews then builds the list and filter header and loads every SKU. Filter state lives
 * in selectedElements, which holds one entry per spec in the same order as the spec views and each
 * SKU's elements. Picking from a popup replaces one entry, and refreshList rebuilds the shared
 * filteredSkus list in place. Tapping a row opens ProductRfidListActivity for that SKU, labelled
 * with its joined elements.
 */
package com.cytatix.operator.biz.product.productDetail.rfid

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProductRfidSkuBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.Spec
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.SelectListPopup
import app.core.view.setVisibleOrGone

/**
 * RFID SKU 列表页：规格筛选 + SKU 列表。
 */
class ProductRfidSkuActivity : BaseBindingActivity<ActivityProductRfidSkuBinding>(), View.OnClickListener {
    /**
     * Every SKU from the last load; refreshList filters from here each time.
     */
    private val allSkus = ArrayList<ProductSkuModel>()
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private val filteredSkus = ArrayList<ProductSkuModel>()
    private val specs = ArrayList<Spec>()
    /**
     * One entry per spec, index-aligned with specs; an elementId of -1 means no filter at that
     * position.
     */
    private val selectedElements = ArrayList<SpecElement>()
    /**
     * Index-aligned with specs; an icon is marked selected while its popup is open.
     */
    private val specImageViews = ArrayList<ImageView>()
    private val specTextViews = ArrayList<TextView>()
    private lateinit var adapter: ProductRfidSkuAdapter
    private var productId = 0L
    
    override fun createBinding(): ActivityProductRfidSkuBinding {
        return ActivityProductRfidSkuBinding.inflate(layoutInflater)
    }
    
    override fun initViews() {
        // The adapter keeps this exact list, so refreshList's clear and add calls are what it
        // displays.
        adapter = ProductRfidSkuAdapter(filteredSkus)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        binding.recyclerView.adapter = adapter
        // This reads specs, so initData must already have filled it; an empty list hides the
        // filter bar.
        setupSpecFilters()
        loadSkus()
    }
    
    override fun initData() {
        productId = intent.getLongExtra("product_id", 0L)
        // The spec list arrives as bytes from buildIntent; a null result leaves specs empty.
        @Suppress("UNCHECKED_CAST")
        val specList = SerializeUtils.deserialize(intent.getByteArrayExtra("spec_detail_list")) as List<Spec>?
        specList?.let { specs.addAll(it) }
    }
    
    override fun afterInit() {
        setClickListeners(this, binding.llSpec1, binding.llSpec2, binding.llSpec3)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_root) {
                openSkuDetail(position)
            }
        }
    }
    
    private fun setupSpecFilters() {
        if (specs.isEmpty()) {
            binding.llFilter.visibility = View.GONE
            binding.vFilterDivider.visibility = View.GONE
            return
        }
        
        // One "All" entry per spec makes the selection length equal the spec count, which
        // matchesSelection requires.
        specs.forEach { _ ->
            selectedElements.add(SpecElement(getString(R.string.all), true))
        }
        
        // With one spec the other cells are INVISIBLE, so they keep their layout space, and
        // dividers are turned off; with two specs the third cell is GONE.
        when (specs.size) {
            1 -> {
                binding.llSpec1.visibility = View.VISIBLE
                binding.llSpec2.visibility = View.INVISIBLE
                binding.llSpec3.visibility = View.INVISIBLE
                specImageViews.add(binding.ivSpec1)
                specTextViews.add(binding.tvSpec1)
                binding.tvSpec1.text = specs[0].specName
                binding.llFilter.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            }
            2 -> {
                binding.llSpec1.visibility = View.VISIBLE
                binding.llSpec2.visibility = View.VISIBLE
                binding.llSpec3.visibility = View.GONE
                specImageViews.add(binding.ivSpec1)
                specImageViews.add(binding.ivSpec2)
                specTextViews.add(binding.tvSpec1)
                specTextViews.add(binding.tvSpec2)
                binding.tvSpec1.text = specs[0].specName
                binding.tvSpec2.text = specs[1].specName
            }
            3 -> {
                binding.llSpec1.visibility = View.VISIBLE
                binding.llSpec2.visibility = View.VISIBLE
                binding.llSpec3.visibility = View.VISIBLE
                specImageViews.add(binding.ivSpec1)
                specImageViews.add(binding.ivSpec2)
                specImageViews.add(binding.ivSpec3)
                specTextViews.add(binding.tvSpec1)
                specTextViews.add(binding.tvSpec2)
                specTextViews.add(binding.tvSpec3)
                binding.tvSpec1.text = specs[0].specName
                binding.tvSpec2.text = specs[1].specName
                binding.tvSpec3.text = specs[2].specName
            }
        }
    }
    
    private fun loadSkus() {
        showToast("")
        // On failure the screen closes rather than showing an empty list.
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadSkuModels("local.big_data.sku_model.to_product_rfid_sku", object : Callback<List<ProductSkuModel>> {
            override fun onSuccess(response: List<ProductSkuModel>) {
                hideKeyboard()
                allSkus.clear()
                allSkus.addAll(response)
                // The current filter is re-applied to the freshly loaded data.
                refreshList()
            }
            
            override fun onError(t: Throwable) {
                hideKeyboard()
                finish()
            }
        }))
    }
    
    private fun refreshList() {
        filteredSkus.clear()
        allSkus.forEach { if (matchesSelection(it)) filteredSkus.add(it) }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }
    
    private fun matchesSelection(model: ProductSkuModel): Boolean {
        // A SKU stays visible only when every visible spec filter matches or is "All".
        val elements = model.elements ?: return false
        if (elements.size != selectedElements.size) return false
        selectedElements.forEachIndexed { index, element ->
            if (element.elementId != -1L && element.elementId != elements[index].elementId) {
                return false
            }
        }
        return true
    }
    
    private fun openSkuDetail(index: Int) {
        // The position comes from the adapter and indexes filteredSkus, so it is bounds-checked
        // against that list.
        if (index < 0 || index >= filteredSkus.size) return
        val model = filteredSkus[index]
        ProductRfidListActivity.startWithName(
            this,
            productId,
            model.skuId,
            TextUtils.join(",", model.elements.orEmpty()),
        )
    }
    
    private fun showSpecPopup(specPosition: Int) {
        // Taps on a cell with no matching spec are ignored.
        if (specPosition >= specs.size) return
        val currentElementId = selectedElements[specPosition].elementId
        val popupList = ArrayList<SpecElement>()
        // The popup starts with "All", marked selected when no filter is set; the loop then sets
        // the selected flag directly on the spec's own element objects.
        popupList.add(SpecElement(getString(R.string.all), currentElementId == -1L))
        specs[specPosition].specElements.forEach {
            it.setSelected(it.elementId == currentElementId)
            popupList.add(it)
        }
        val selectListPopup = SelectListPopup(this, popupList)
        // The chosen element replaces the filter; the title falls back to the spec name when
        // elementId is -1, and the list is refiltered.
        selectListPopup.setSelectListener { _, element ->
            selectedElements[specPosition] = element
            specTextViews[specPosition].text = if (element.elementId == -1L) specs[specPosition].specName else element.elementName
            refreshList()
        }
        // The icon highlight is on while the popup shows and is cleared on dismiss.
        selectListPopup.setDismissListener { specImageViews[specPosition].isSelected = false }
        specImageViews[specPosition].isSelected = true
        selectListPopup.show(this, binding.llFilter)
    }
    
    private fun updateEmptyView() {
        // Shows either the empty view or the list, never both.
        val empty = filteredSkus.isEmpty()
        binding.llEmpty.setVisibleOrGone(empty)
        binding.recyclerView.setVisibleOrGone(!empty)
    }
    
    override fun onClick(view: View) {
        // The three header cells map to spec indexes 0, 1 and 2.
        when (view.id) {
            R.id.ll_spec1 -> showSpecPopup(0)
            R.id.ll_spec2 -> showSpecPopup(1)
            R.id.ll_spec3 -> showSpecPopup(2)
        }
    }
    
    companion object {
        @JvmStatic
        fun buildIntent(context: Context, productId: Long, specDetailList: List<Spec>): Intent {
            // initData reads these same keys back; the spec list travels as serialized bytes.
            return Intent(context, ProductRfidSkuActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("spec_detail_list", SerializeUtils.serialize(specDetailList))
            }
        }
    }
}
