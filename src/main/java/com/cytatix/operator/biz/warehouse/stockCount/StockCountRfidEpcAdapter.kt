/*
 * Lists RFID EPC strings, each beside a 1-based row number. createItemView inflates the row
 * layout, and createViewHolder binds that same root view to build the holder used by
 * onBindViewHolder.
 */
package com.cytatix.operator.biz.warehouse.stockCount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytatix.operator.R
import com.cytatix.operator.databinding.AdapterStockCountRfidEpcBinding
import com.cytatix.operator.widget.BaseRvAdapter

class StockCountRfidEpcAdapter(private val context: Context, private val epcList: List<String>) : BaseRvAdapter<StockCountRfidEpcAdapter.RfidEpcViewHolder>() {

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        return AdapterStockCountRfidEpcBinding.inflate(LayoutInflater.from(context), parent, false).root
    }

    override fun onBindViewHolder(holder: RfidEpcViewHolder, position: Int) {
        // Row numbers are shown 1-based, so position 0 displays as "1".
        holder.bindData(position + 1, epcList[position])
    }

    override fun createViewHolder(contentView: View, viewType: Int): RfidEpcViewHolder {
        return RfidEpcViewHolder(AdapterStockCountRfidEpcBinding.bind(contentView))
    }

    override fun getItemCount(): Int {
        return epcList.size
    }

    class RfidEpcViewHolder(private val binding: AdapterStockCountRfidEpcBinding) : BaseViewHolder(binding.root) {

        /**
         * index arrives already offset by one and is displayed as plain text.
         */
        fun bindData(index: Int, epc: String) {
            binding.tvIndex.text = index.toString()
            binding.tvEpc.text = epc
        }

        override fun getContentId(): Int {
            return R.id.root
        }
    }
}
