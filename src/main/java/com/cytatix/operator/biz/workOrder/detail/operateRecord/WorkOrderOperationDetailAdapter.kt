/*
 * Binds the detail entries nested under one operation record. Each entry shows its text and, when
 * it has images, a three-column grid of remark pictures that opens a full-screen preview on tap.
 * The image string is split on commas into one list, which both the grid adapter and the click
 * handler use.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.core.view.hide
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.pojo.WorkOrderOperationDetail
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.widget.decoration.SpaceItemDecoration

class WorkOrderOperationDetailAdapter(list: MutableList<WorkOrderOperationDetail>? = null) :
    BaseQuickAdapter<WorkOrderOperationDetail, BaseViewHolder>(R.layout.item_operate_record_detail, list) {

    private fun initRemarkImageView(holder: BaseViewHolder, pictures: String? = null) {
        val imageList = mutableListOf<String>()
        val remarkImageRv = holder.getView<RecyclerView>(R.id.rv_remark_image)
        if (!TextUtils.isEmpty(pictures) && !pictures.isNullOrEmpty()) {
            // A value like "a.jpg,b.jpg" yields two entries; a string without commas yields one.
            val images = pictures.split(",")
            if (images.isNotEmpty()) {
                imageList.addAll(images)
            }
        }

        if (imageList.isNotEmpty()) {
            remarkImageRv.show()
            // Added only once, since recycled holders keep their decorations across binds.
            if (remarkImageRv.itemDecorationCount == 0) {
                remarkImageRv.addItemDecoration(SpaceItemDecoration(10, 4))
            }
            // Three columns: five images lay out as a row of three and a row of two.
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            remarkImageRv.layoutManager = gridLayoutManager
            val adapter = OrderDetailRemarkImageAdapter()
            // The preview gets the whole list and the tapped index, and is opened from whatever
            // activity is on top rather than from a context held by the adapter.
            adapter.setOnItemClickListener { _, _, position ->
                ProductImagePreviewActivity.startWithList(
                    KpActivityManager.getInstance().topActivity,
                    imageList, position
                )
            }
            remarkImageRv.adapter = adapter
            adapter.setNewData(imageList)
        } else {
            remarkImageRv.hide()
        }
    }

    override fun convert(helper: BaseViewHolder, item: WorkOrderOperationDetail) {
        helper.setText(R.id.tv_opera_text, item.content)
        initRemarkImageView(helper, item.images)
    }
}
