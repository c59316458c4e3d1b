/*
 * Draws one delivery template row: a card whose shape follows the media size, a preview image, a
 * title, a selected mark and, for custom templates, a fee tag. The activity sets
 * selectPrintTemplate and then refreshes the list, so convert works out each row's selected state
 * again from it.
 */
package com.cytatix.operator.biz.print.deliver.template

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.PrintTemplate
import image.ImageLoadManager

class DeliverPrintTemplateAdapter(data: MutableList<PrintTemplate>, var selectPrintTemplate: PrintTemplate?) :
    BaseQuickAdapter<PrintTemplate, BaseViewHolder>(R.layout.item_of_deliver_template, data) {

    override fun convert(helper: BaseViewHolder, item: PrintTemplate) {
        val constraintLayout = helper.getView<ConstraintLayout>(R.id.cl_content)
        val cs = ConstraintSet()
        cs.clone(constraintLayout)
        // Ratio for cv_content: size 2 gives 7:5, size 3 gives 534:400, and anything else is
        // square. The layout is cloned into a fresh ConstraintSet on each bind, so a recycled row
        // never keeps its previous item's ratio.
        val id = when (item.mediaSize) {
            2 -> {
                "w,7:5"
            }
            3 -> {
                "w,534:400"
            }
            else -> {
                "w,1:1"
            }
        }
        cs.setDimensionRatio(R.id.cv_content, id)
        cs.applyTo(constraintLayout)
        helper.setText(R.id.tv_title, item.name)
        val imageView = helper.getView<ImageView>(R.id.iv_template)
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Bundled preview for each media size; sizes 6 and above, and negative sizes, fall through
        // to the last image.
        val resId = when (item.mediaSize) {
            0 -> {
                R.mipmap.deliver_template_100_1
            }
            1 -> {
                R.mipmap.deliver_template_100_2
            }
            2 -> {
                R.mipmap.deliver_template_60_80
            }
            3 -> {
                R.mipmap.deliver_template_50_70
            }
            4 -> {
                R.mipmap.deliver_template_100_3
            }
            5 -> {
                R.mipmap.deliver_template_100_4
            }
            else -> {
                R.mipmap.deliver_template_100_5
            }
        }
        imageView.setImageResource(resId)
        // Marked when templateId matches; a null selection marks no row.
        helper.getView<ImageView>(R.id.cb_select).isSelected = selectPrintTemplate?.templateId == item.templateId
        val tvPaidType = helper.getView<TextView>(R.id.tv_paid_type)
        // Only custom templates show the fee tag. They also replace the bundled image with
        // previewUrl, with goodslogo as the placeholder.
        if (!item.customType) {
            tvPaidType.visibility = View.GONE
        } else {
            tvPaidType.visibility = View.VISIBLE
            // paidType 0 gives the fee text on green; any other value gives pay_fee on orange.
            tvPaidType.setText(if (item.paidType == 0) R.string.fee else R.string.pay_fee)
            tvPaidType.setBackgroundResource(
                if (item.paidType == 0) R.drawable.shape_kpgreen_round_4dp else R.drawable.shape_kporange_round_4dp
            )
            ImageLoadManager.getInstance().loadWithPlaceholderAndFade(
                "product_img_origin", item.previewUrl, imageView, R.mipmap.goodslogo, false
            )
        }
    }
}
