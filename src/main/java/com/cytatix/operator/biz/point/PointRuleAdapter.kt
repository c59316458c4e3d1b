/*
 * Binds each PointRule row in the rule list: the title, plus one-line summaries of which products
 * and customers the rule covers. A tap on the row's ll_more area is forwarded to the adapter's
 * item-child click listener, passing the iv_more view as the clicked view. The owning screen uses
 * that view as the anchor for its popup menu.
 */
package com.cytatix.operator.biz.point

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.PointRule

class PointRuleAdapter : BaseQuickAdapter<PointRule, BaseViewHolder>(R.layout.item_point_rule, null) {
    override fun convert(helper: BaseViewHolder, item: PointRule) {
        // The click is reported with iv_more rather than ll_more, so anything anchored to the
        // reported view sits under the icon instead of the wider container.
        helper.getView<LinearLayout>(R.id.ll_more).setOnClickListener {
            if (onItemChildClickListener != null)
                onItemChildClickListener?.onItemChildClick(this, helper.getView<View>(R.id.iv_more), helper.adapterPosition)
        }
        val all = mContext.getString(R.string.all)
        val dropOut = mContext.getString(R.string.drop_out)

        helper.setText(R.id.tv_title, item.ruleName)
        // Range types: 1 = all, 0 = listed only, 2 = all except listed
        // 商品
        helper.setText(
            R.id.tv_product, when (item.suitableProductType) {
                1 -> all
                0, 2
                -> String.format(mContext.getString(R.string.product_format), item.productCount.toString()) + if (item.suitableProductType == 2) dropOut else ""
                else -> ""
            }
        )
        // 客户
        helper.setText(
            R.id.tv_customer, when (item.suitableCustomerType) {
                1 -> all
                // Mirrors the product case, using customerCount and customer_format1.
                0, 2
                -> String.format(mContext.getString(R.string.customer_format1), item.customerCount.toString()) + if (item.suitableCustomerType == 2) dropOut else ""
                else -> ""
            }
        )
    }
}
