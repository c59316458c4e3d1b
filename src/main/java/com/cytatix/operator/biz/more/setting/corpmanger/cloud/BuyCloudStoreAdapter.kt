/*
 * Binds each product detail of a service fee template to one row, showing its name and its price
 * formatted by MoneyFormatter. The bean's select flag is the only selection state, so callers
 * change that flag and then refresh the adapter to redraw the rows.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.utils.MoneyFormatter

/**
 * 云店上商城的商品选择
 */
class BuyCloudStoreAdapter(list: MutableList<ServiceFeeTemplate.ProductDetailsBean>) : BaseQuickAdapter<ServiceFeeTemplate.ProductDetailsBean, BaseViewHolder>(R.layout.item_of_pay_cloud, list) {


    override fun convert(helper: BaseViewHolder, item: ServiceFeeTemplate.ProductDetailsBean) {
        // The selected state drives any state-list styling on these views, and the choose icon
        // below follows the same flag.
        helper.getView<ConstraintLayout>(R.id.cl_root).isSelected = item.select
        helper.getView<TextView>(R.id.tv_money).isSelected = item.select
        helper.getView<TextView>(R.id.tv_symbol).isSelected = item.select

        helper.setText(R.id.tv_item_name, item.productName)
                .setText(R.id.tv_money, MoneyFormatter.format(item.productPrice, 2))
                .setVisible(R.id.iv_synthesize_choose, item.select)

    }
}
