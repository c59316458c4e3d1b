/*
 * A bottom dialog that removes a binding either for the whole product or for chosen SKUs, then
 * reports the choice through a listener. Bound SKUs are filtered and deduplicated, then listed by
 * StorageLocationUnbindSkuAdapter. That adapter reads the same selectedSkuIds set that row clicks
 * toggle. Confirm hands over the scope and the selected ids. In SKU scope with nothing selected,
 * confirm shows a hint and keeps the dialog open.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogStorageLocationUnbindBinding
import com.cytatix.operator.pojo.StorageLocationProductSku
import com.cytatix.operator.widget.BottomViewBindingDialog

/**
 * 移除绑定 - 全部移除 / 指定移除(按 SKU)
 */
class StorageLocationUnbindDialog(
    context: Context,
    productName: String?,
    boundSkuList: List<StorageLocationProductSku>
) : BottomViewBindingDialog<DialogStorageLocationUnbindBinding>(context) {

    enum class Scope {
        PRODUCT, SKU
    }

    /**
     * Set through setOnConfirmListener; if it is never set, confirm only dismisses.
     */
    private var onConfirm: ((Scope, List<Long>) -> Unit)? = null
    private val uniqueSkus: List<StorageLocationProductSku> =
        boundSkuList.filter { it.skuId > 0 }.distinctBy { it.skuId }
    /**
     * The adapter shares this set by reference, so toggling it changes what rows show after
     * notifyItemChanged. Insertion order makes onConfirm receive ids in the order they were
     * picked.
     */
    private val selectedSkuIds = LinkedHashSet<Long>()
    private val skuAdapter = StorageLocationUnbindSkuAdapter(selectedSkuIds)
    private var scope: Scope = Scope.SKU

    init {
        binding.tvTitle.text = context.getString(R.string.storage_location_unbind_product)
        binding.tvProductName.text = productName ?: ""

        binding.rvSku.layoutManager = LinearLayoutManager(context)
        binding.rvSku.adapter = skuAdapter
        skuAdapter.setNewData(uniqueSkus)
        skuAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val sku = skuAdapter.getItem(position) ?: return@OnItemClickListener
            toggleSku(sku.skuId, position)
        }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvByProduct.setOnClickListener { updateScope(Scope.PRODUCT) }
        binding.tvBySku.setOnClickListener { updateScope(Scope.SKU) }
        binding.tvConfirm.setOnClickListener {
            // PRODUCT scope confirms even with no selection, and selections made earlier in SKU
            // scope are still passed along.
            if (scope == Scope.SKU && selectedSkuIds.isEmpty()) {
                binding.tvSelectionHint.visibility = View.VISIBLE
                return@setOnClickListener
            }
            onConfirm?.invoke(scope, selectedSkuIds.toList())
            dismiss()
        }

        // Sets the initial tab state and list visibility to match the default SKU scope.
        updateScope(Scope.SKU)
    }

    fun setOnConfirmListener(listener: (Scope, List<Long>) -> Unit) {
        onConfirm = listener
    }

    private fun updateScope(target: Scope) {
        scope = target
        val isSku = target == Scope.SKU
        binding.tvByProduct.isSelected = !isSku
        binding.tvBySku.isSelected = isSku
        // With no SKUs, SKU scope shows the empty text instead of the list, and confirm then
        // always shows the hint because nothing can be selected.
        binding.rvSku.visibility = if (isSku && uniqueSkus.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvEmpty.visibility = if (isSku && uniqueSkus.isEmpty()) View.VISIBLE else View.GONE
        binding.tvSelectionHint.visibility = View.GONE
    }

    private fun toggleSku(skuId: Long, position: Int) {
        // add returns false when the id is already present, so a second click removes it.
        if (!selectedSkuIds.add(skuId)) {
            selectedSkuIds.remove(skuId)
        }
        binding.tvSelectionHint.visibility = View.GONE
        skuAdapter.notifyItemChanged(position)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogStorageLocationUnbindBinding {
        return DialogStorageLocationUnbindBinding.inflate(layoutInflater)
    }
}
