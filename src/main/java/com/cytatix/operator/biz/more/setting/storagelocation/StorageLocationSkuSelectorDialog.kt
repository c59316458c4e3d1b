/*
 * A bottom-sheet dialog for picking SKUs of one product, returning the chosen SKU models to a
 * listener on confirm. The candidate SKUs and a shared id set (passed by the same instance to the
 * adapter) are fixed at construction. On the first show, after a short delay, it loads the product
 * image and builds up to two spec filters: the third spec's choice narrows the second spec's
 * options, and both narrow the SKUs listed. Tapping a row toggles its id in the set, and the
 * summary is rebuilt from that set.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogStorageLocationSkuSelectorBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.Spec
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.widget.BottomViewBindingDialog
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView
import image.ImageLoadManager

class StorageLocationSkuSelectorDialog(
    context: Context,
    private val product: Product,
    preselectedSkuIds: Set<Long> = emptySet(),
    allowedSkuIds: Set<Long>? = null,
    protectedSkuIds: Set<Long> = emptySet(),
    private val allowEmptySelection: Boolean = false
) : BottomViewBindingDialog<DialogStorageLocationSkuSelectorBinding>(context) {

    /**
     * Keeps SKUs with a positive id that, when allowedSkuIds is non-null, appear in it; an empty
     * allowed set leaves no candidates at all.
     */
    private val skuModels = product.productSkuModels.orEmpty()
        .filter { model ->
            model.skuId > 0 && (allowedSkuIds == null || allowedSkuIds.contains(model.skuId))
        }

    /**
     * Preselected ids not among the candidates are dropped, e.g. preselected {5, 9} with candidate
     * ids {5, 7} gives {5}; the adapter receives this same set instance, so toggles here are what
     * it sees.
     */
    private val selectedSkuIds = LinkedHashSet<Long>(
        preselectedSkuIds.filter { selectedId ->
            skuModels.any { it.skuId == selectedId }
        }
    )

    /**
     * Chosen element of the spec at index 2; null means that spec is absent or has no elements
     * used by any candidate, so it does not filter.
     */
    private var selectedSpec3Id: Long? = null
    private var selectedSpec2Id: Long? = null
    /**
     * Guards loadProductImageOnce so the image and spec views are built at most once per dialog
     * instance.
     */
    private var imageLoaded = false
    private var selectionListener: ((List<ProductSkuModel>) -> Unit)? = null

    private val skuAdapter = StorageLocationSkuSliceAdapter(
        product,
        selectedSkuIds,
        protectedSkuIds
    )

    init {
        binding.tvTitle.text = context.getString(R.string.storage_location_select_sku)
        binding.tvConfirm.text = context.getString(R.string.affirm)
        binding.tvProductName.text = product.productName
        binding.rvSku.layoutManager = LinearLayoutManager(context)
        binding.rvSku.adapter = skuAdapter
        // Null items are ignored. Protected SKUs cannot be toggled, so they keep whatever state
        // preselection gave them.
        skuAdapter.setOnItemClickListener { _, _, position ->
            val item = skuAdapter.getItem(position) ?: return@setOnItemClickListener
            if (protectedSkuIds.contains(item.skuId)) {
                return@setOnItemClickListener
            }
            // add returns false when the id is already present, so a second tap removes it.
            if (!selectedSkuIds.add(item.skuId)) {
                selectedSkuIds.remove(item.skuId)
            }
            skuAdapter.notifyItemChanged(position)
            refreshSelectedSummary()
        }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // An empty selection does nothing unless allowEmptySelection is true, which leaves the
            // dialog open.
            if (selectedSkuIds.isEmpty() && !allowEmptySelection) {
                return@setOnClickListener
            }
            // Result order follows skuModels, not the order of taps.
            selectionListener?.invoke(skuModels.filter { selectedSkuIds.contains(it.skuId) })
            dismiss()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogStorageLocationSkuSelectorBinding {
        return DialogStorageLocationSkuSelectorBinding.inflate(layoutInflater)
    }

    fun setSelectionListener(listener: (List<ProductSkuModel>) -> Unit) {
        selectionListener = listener
    }

    override fun show() {
        super.show()
        if (imageLoaded) {
            return
        }

        // Repeated show calls before loading can post several runnables; loadProductImageOnce
        // rechecks the flag and whether the dialog is still showing when each one runs.
        binding.root.postDelayed({
            loadProductImageOnce()
        }, 80)
    }

    private fun loadProductImageOnce() {
        if (imageLoaded || !dialog.isShowing) {
            return
        }

        // Set before the work so any later posted runnable returns early.
        imageLoaded = true
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.firstImage, binding.ivProductImage)
        refreshSpecViews()
        // Before this runs, the selection summary has no text set by this class.
        refreshSelectedSummary()
    }

    private fun refreshSpecViews() {
        val specs = product.specDetailList.orEmpty()
        // With no specs there is nothing to filter, so every candidate is listed.
        if (specs.isEmpty()) {
            binding.tvSpec1Title.visibility = View.GONE
            skuAdapter.setNewData(skuModels.toMutableList())
            return
        }

        binding.tvSpec1Title.text = specs.first().specName.orEmpty()
        binding.tvSpec1Title.visibility = View.VISIBLE
        // spec3 is bound before spec2 because spec2's options depend on selectedSpec3Id.
        bindSpec3View(specs)
        bindSpec2View(specs)
        refreshSkuList()
    }

    private fun bindSpec2View(specs: List<Spec>) {
        val spec2 = specs.getOrNull(1)
        if (spec2 == null) {
            binding.spec2View.visibility = View.GONE
            selectedSpec2Id = null
            return
        }

        // With no spec3 choice, all candidates feed spec2's options.
        val filteredSkuModels = skuModels.filter { model ->
            selectedSpec3Id == null || model.elements.orEmpty().any { element ->
                element.elementId == selectedSpec3Id
            }
        }
        val specElements = filterSpecElements(spec2, filteredSkuModels)
        if (specElements.isEmpty()) {
            binding.spec2View.visibility = View.GONE
            selectedSpec2Id = null
            return
        }

        binding.spec2View.visibility = View.VISIBLE
        binding.spec2View.setTitle(spec2.specName.orEmpty())
        // A prior choice is kept if it is still offered, otherwise the first element is used, e.g.
        // previous 12 with offered ids [20, 21] gives 20.
        selectedSpec2Id = selectedSpec2Id?.takeIf { checkedId ->
            specElements.any { it.elementId == checkedId }
        } ?: specElements.first().elementId
        binding.spec2View.bindData(product, specElements, hasAnyUri(specElements), 1)
        specElements.firstOrNull { it.elementId == selectedSpec2Id }?.let {
            binding.spec2View.setSpecElement(it)
        }
        binding.spec2View.specElementViewListener = object : SpecElementView.SpecElementListener {
            override fun onSpecElementSelected(specElement: SpecElement) {
                // Picking a spec2 element only refilters the list; spec3 is left unchanged.
                selectedSpec2Id = specElement.elementId
                refreshSkuList()
            }
        }
    }

    private fun bindSpec3View(specs: List<Spec>) {
        val spec3 = specs.getOrNull(2)
        if (spec3 == null) {
            binding.spec3View.visibility = View.GONE
            selectedSpec3Id = null
            return
        }

        val specElements = filterSpecElements(spec3, skuModels)
        if (specElements.isEmpty()) {
            binding.spec3View.visibility = View.GONE
            selectedSpec3Id = null
            return
        }

        binding.spec3View.visibility = View.VISIBLE
        binding.spec3View.setTitle(spec3.specName.orEmpty())
        selectedSpec3Id = selectedSpec3Id?.takeIf { checkedId ->
            specElements.any { it.elementId == checkedId }
        } ?: specElements.first().elementId
        binding.spec3View.bindData(product, specElements, hasAnyUri(specElements), 2)
        specElements.firstOrNull { it.elementId == selectedSpec3Id }?.let {
            binding.spec3View.setSpecElement(it)
        }
        binding.spec3View.specElementViewListener = object : SpecElementView.SpecElementListener {
            override fun onSpecElementSelected(specElement: SpecElement) {
                selectedSpec3Id = specElement.elementId
                // Clearing spec2 makes bindSpec2View fall back to the first element valid under
                // the new spec3 choice.
                selectedSpec2Id = null
                bindSpec2View(product.specDetailList.orEmpty())
                refreshSkuList()
            }
        }
    }

    private fun refreshSkuList() {
        val spec3Id = selectedSpec3Id
        val spec2Id = selectedSpec2Id
        // A SKU is shown when its element ids contain each non-null chosen id, e.g. spec3 3 and
        // spec2 7 keep a SKU with {7, 3, 1} and hide one with {7, 4}.
        val visibleSkuModels = skuModels.filter { model ->
            val elementIds = model.elements.orEmpty().map { it.elementId }.toSet()
            (spec3Id == null || elementIds.contains(spec3Id)) && (spec2Id == null || elementIds.contains(spec2Id))
        }
        skuAdapter.setNewData(visibleSkuModels.toMutableList())
        // The spec1 title is hidden whenever no SKU matches the current filters.
        binding.tvSpec1Title.visibility = if (visibleSkuModels.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun refreshSelectedSummary() {
        // Counts all candidates, not only the visible ones, so selections hidden by a filter still
        // appear. Each line is the element names joined by " / ", plus two spaces and skuNo when
        // it is not blank, e.g. "Red / L  A01".
        val selectedModels = skuModels.filter { selectedSkuIds.contains(it.skuId) }
        binding.tvSelectedTitle.text = context.getString(R.string.storage_location_selected_specs_count, selectedModels.size)
        binding.tvSelectedSkus.text = selectedModels.joinToString("\n") { model ->
            buildString {
                append(model.elements.orEmpty().joinToString(" / ") { it.elementName.orEmpty() })
                if (!model.skuNo.isNullOrBlank()) {
                    append("  ")
                    append(model.skuNo)
                }
            }
        }
    }

    // Keeps the spec's elements that occur in at least one of the given SKUs.
    private fun filterSpecElements(spec: Spec, skuModels: List<ProductSkuModel>): List<SpecElement> {
        // Matches by specId first; the second clause below also keeps any spec element whose id
        // occurs in a SKU, whatever specId it carries. Result order follows spec.specElements.
        val elements = skuModels.flatMap { it.elements.orEmpty() }
            .filter { it.specId == spec.specId }
        val allowedElementIds = elements.map { it.elementId }.toSet()
        val allSpecElements = spec.specElements.orEmpty()
        return allSpecElements.filter { specElement ->
            allowedElementIds.contains(specElement.elementId) ||
                    skuModels.any { model ->
                        model.elements.orEmpty().any { it.elementId == specElement.elementId }
                    }
        }
    }

    /**
     * True when at least one element has a non-blank uri; passed to bindData.
     */
    private fun hasAnyUri(specElements: List<SpecElement>): Boolean {
        return specElements.any { specElement ->
            !specElement.uri.isNullOrBlank()
        }
    }
}
