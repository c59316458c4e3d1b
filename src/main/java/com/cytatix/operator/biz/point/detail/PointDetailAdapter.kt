/*
 * Binds one point-change record into an item_point_detail row: a bold type title, the order
 * number, the time with the follower name, a signed and coloured point change, a customer line and
 * a remark. When mCustomer is set, every row hides its customer line. When it is null, each row
 * shows the record's own customer and company.
 */
package com.cytatix.operator.biz.point.detail

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.remote.model.request.PointDetail
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.TextInputHelper

class PointDetailAdapter @JvmOverloads constructor(
    var mCustomer: Customer? = null
) : BaseQuickAdapter<PointDetail, BaseViewHolder>(R.layout.item_point_detail, null) {

    override fun convert(helper: BaseViewHolder, item: PointDetail) {
        // Registers the customer and order-number views as child click targets, so
        // BaseQuickAdapter sends taps on them to its item child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.tv_customer, R.id.tv_order_num)
        helper.getView<TextView>(R.id.tv_title).run {
            typeface = Typeface.DEFAULT_BOLD
            text = item.pointTypeText
        }

        var orderNo = String.format("%s: %s", mContext.getString(R.string.order_num), item.orderNo)
        helper.setText(R.id.tv_order_num, orderNo)
        // The label text is built even when orderNo is empty, and setGone then hides the view, so
        // a row without an order number shows no bare "label: " text.
        helper.setGone(R.id.tv_order_num, !TextUtils.isEmpty(item.orderNo))

        val time = DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm") + " " + item.followName
        helper.setText(R.id.tv_time, time)
        helper.getView<TextView>(R.id.tv_points).run {
            typeface = Typeface.DEFAULT_BOLD
            var points = NumberFormatUtils.formatNumber(item.pointsChange.toDouble(), 0)
            // Only a change strictly above zero gets a plus sign and kpGreen. If formatting gives
            // 5, the text is "+5" in green. A change of -3, or of 0, keeps its formatted text and
            // uses color_EC2121.
            points = if (item.pointsChange > 0) "+$points" else points
            text = points
            setTextColor(ContextCompat.getColor(mContext, if (item.pointsChange > 0) R.color.kpGreen else R.color.color_EC2121))
        }

        helper.getView<TextView>(R.id.tv_customer).run {
            // With no mCustomer the line reads "customer label: name". A non-empty company is
            // appended as "@company" and highlighted: name A with company B gives "label: A@B"
            // with "@B" in orange.
            if (mCustomer == null) {
                visibility = View.VISIBLE
                var customerStr = String.format("%s: %s", mContext.getString(R.string.customer), item.customerName)
                if (!TextUtils.isEmpty(item.customerCompany)) {
                    val label = "@${item.customerCompany}"
                    customerStr += label
                    text = TextInputHelper.highlightTextOrange(customerStr, label)
                } else {
                    text = customerStr
                }
            } else {
                visibility = View.GONE
            }
        }

        helper.getView<TextView>(R.id.tv_remark).run {
            // Visibility is set in both branches because row views are reused, so a row with no
            // remark must hide a remark left by an earlier record.
            if (!TextUtils.isEmpty(item.remark)) {
                text = item.remark
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

}
