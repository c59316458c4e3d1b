/*
 * Binds each supplier row to its name and phone. The name is the company name alone when the
 * supplier name is empty, and otherwise both are combined with the dot2 format string.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.SupplierListBean

class TargetSupplierAdapter(list: List<SupplierListBean>) :
    BaseQuickAdapter<SupplierListBean, BaseViewHolder>(R.layout.item_of_target_supplier, list) {

    override fun convert(helper: BaseViewHolder, item: SupplierListBean) {
        val name = if (TextUtils.isEmpty(item.supplier.supplierName)) {
            item.supplier.companyName
        } else {
            String.format(mContext.getString(R.string.dot2), item.supplier.companyName, item.supplier.supplierName)
        }
        helper.setText(R.id.tv_name, name)
        helper.setText(R.id.tv_phone, item.supplier.supplierPhone)
    }
}
