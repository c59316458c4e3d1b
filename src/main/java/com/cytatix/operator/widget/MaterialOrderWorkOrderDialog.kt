/*
 * Bottom dialog listing the work orders linked to an auxiliary material order; tapping a row
 * closes the dialog and passes that order's id to the callback. toList() copies the list into the
 * adapter when the dialog is built, so later changes to the passed list are not shown. The init
 * block sets the title, attaches the adapter to the recycler view, and routes the cancel button
 * and the empty area to onClick, which dismisses.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogOrderProductWorkOrderBinding
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct

/**
 * 辅原料单相关工单弹窗
 */
class MaterialOrderWorkOrderDialog(
    context: Context,
    private val woOrderList: List<AuxiliaryMaterialOrderProduct.WoOrder>,
    private val onWorkOrderClick: (Long) -> Unit
) : BottomViewBindingDialog<DialogOrderProductWorkOrderBinding>(context), View.OnClickListener {

    private val adapter = object : BaseQuickAdapter<AuxiliaryMaterialOrderProduct.WoOrder, BaseViewHolder>(
        R.layout.item_material_order_work_order,
        woOrderList.toList()
    ) {
        override fun convert(helper: BaseViewHolder, item: AuxiliaryMaterialOrderProduct.WoOrder) {
            helper.setText(R.id.tv_order_no, item.orderNo ?: "--")
            (helper.itemView).background = GradientDrawable().apply {
                // Sizes are dp times density: at density 3.0 the radius is 30 px and the stroke 3
                // px; toInt() truncates, so density 1.5 gives a 1 px stroke.
                cornerRadius = helper.itemView.resources.displayMetrics.density * 10
                setStroke(
                    helper.itemView.resources.displayMetrics.density.toInt(),
                    ContextCompat.getColor(mContext, R.color.color_FFE6E6E6)
                )
            }
            helper.itemView.setOnClickListener {
                // Rows with an id of zero or less ignore the tap and keep the dialog open;
                // otherwise the dialog is dismissed before the callback runs.
                if (item.orderId > 0) {
                    dismiss()
                    onWorkOrderClick(item.orderId)
                }
            }
        }
    }

    init {
        binding.tvTitle.setText(R.string.related_work_order_no)

        binding.rvRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvRecyclerView.setHasFixedSize(true)
        binding.rvRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvRecyclerView.adapter = adapter

        // vEmpty and tvCancel both lead to onClick, which dismisses without calling
        // onWorkOrderClick.
        setClickListeners(this, binding.vEmpty, binding.tvCancel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel, R.id.v_empty -> dismiss()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogOrderProductWorkOrderBinding {
        return DialogOrderProductWorkOrderBinding.inflate(layoutInflater)
    }

}
