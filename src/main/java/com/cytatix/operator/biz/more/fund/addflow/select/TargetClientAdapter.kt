/*
 * Binds each Customer row with a display name, contact, avatar, address, handler staff, and
 * visitor marker. The name becomes customerName combined with companyName through a format string
 * when a company exists. Contact falls back from phone to email to empty. The avatar placeholder
 * uses a short name derived from customerName.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.utils.ChineseTextUtil
import image.ImageLoadManager

class TargetClientAdapter(list: List<Customer>) :
    BaseQuickAdapter<Customer, BaseViewHolder>(R.layout.item_of_target_client, list) {

    override fun convert(helper: BaseViewHolder, item: Customer) {
        val customerEntity = item.customerEntity
        var displayName = customerEntity.customerName
        if (!TextUtils.isEmpty(customerEntity.companyName)) {
            // Formatting uses the customer_name_format resource with name then company, and runs
            // only when companyName is non-empty.
            displayName = String.format(
                helper.itemView.context.getString(R.string.customer_name_format),
                displayName,
                item.customerEntity.companyName
            )
        }
        // Phone wins when non-null, even if empty; email is used only when phone is null.
        helper.setText(
            R.id.tv_phone,
            customerEntity.customerPhone ?: customerEntity.customerEmail ?: ""
        )
        ImageLoadManager.getInstance().loadAvatarDefault(
            item.customerEntity.customerAvatar ?: "",
            helper.getView<ImageView>(R.id.iv_logo),
            ChineseTextUtil.getShortName(item.customerEntity.customerName ?: "")
        )
        helper.setText(R.id.tv_name, displayName)
            .setText(R.id.tv_address, item.address)
            .setText(R.id.tv_handler_person, item.customerEntity.handlerStaffName)
        // The visitor label's visibility is driven by whether customerId equals 0L.
        helper.setGone(R.id.tv_visitor, item.customerEntity.customerId == 0L)
    }
}
