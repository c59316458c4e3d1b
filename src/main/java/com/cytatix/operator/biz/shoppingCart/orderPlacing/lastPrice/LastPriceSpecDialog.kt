/*
 * Shows a bottom dialog listing the SKU breakdown of one last-price order. All setup happens in
 * the constructor: the recycler gets a linear layout, a default animator and a divider, then a
 * LastPriceSpecAdapter is filled once with the given list. Nothing changes the rows afterwards.
 * Tapping the empty area or the close icon dismisses the dialog.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.DialogLastPriceSpecBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.response.LastPriceSkuDetail
import com.cytatix.operator.widget.BottomViewBindingDialog
import com.cytatix.operator.widget.ListDividerDecoration

class LastPriceSpecDialog<T : LastPriceSkuDetail> : BottomViewBindingDialog<DialogLastPriceSpecBinding> {
    private val qtyPrecision: Int
    private val priceColor: Int
    private val dataList: List<T>
    private val productExtend : ProductExtend

    constructor(context: Context,qtyPrecision:Int,mProductExtend: ProductExtend, priceColor: Int, data: List<T>) : super(context) {
        this.qtyPrecision = qtyPrecision
        this.productExtend = mProductExtend
        this.priceColor = priceColor
        this.dataList = data
        // binding is used right after super(context), so this relies on BottomViewBindingDialog
        // having inflated it through inflateBinding by then.
        binding.rvRecycler.layoutManager = LinearLayoutManager(context)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        // The recycler's size does not depend on its contents here, because the data is set once
        // and never changed.
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.addItemDecoration(ListDividerDecoration(0, true))
        // The product, precision and color passed in go straight to the adapter, which applies
        // them to every row.
        val adapter = LastPriceSpecAdapter<T>(mProductExtend,qtyPrecision, priceColor)
        binding.rvRecycler.adapter = adapter
        adapter.setNewData(data)
        binding.vEmpty.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogLastPriceSpecBinding {
        return DialogLastPriceSpecBinding.inflate(layoutInflater)
    }
}
