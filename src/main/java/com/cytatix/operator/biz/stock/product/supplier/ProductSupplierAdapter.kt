/*
 * Binds one row per supplier record of a product, showing the supplier name, phone, last
 * transaction time, last price and last quantity. Each row decides three things from its own data:
 * whether the price views show (a product permission check), whether the order button shows (the
 * supplier's stopStatus) and whether the record and next controls show (fromOrderPlacing). Taps on
 * tv_record, iv_next and tv_to_order are registered as child clicks, so the hosting screen handles
 * them through the adapter's child-click listener.
 */
package com.cytatix.operator.biz.stock.product.supplier

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.StockOrderProductLastPrice
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.PermissionUtils

class ProductSupplierAdapter(val product: Product,
                             recordList: List<StockOrderProductLastPrice>,
                             val fromOrderPlacing: Boolean)
    : BaseQuickAdapter<StockOrderProductLastPrice, BaseViewHolder>(R.layout.item_of_product_supplier, recordList) {

    /**
     * 是否启用多规格售价
     */
    var isMultiSpecPrice = (product.productStatus and 0x80L) != 0L

    override fun convert(helper: BaseViewHolder, item: StockOrderProductLastPrice) {
        // With no supplierName, only companyName is shown; otherwise both are joined through
        // R.string.dot2, company first.
        val supplierName = if (TextUtils.isEmpty(item.supplierEntity.supplierName)) {
            item.supplierEntity.companyName
        } else {
            mContext.getString(R.string.dot2, item.supplierEntity.companyName, item.supplierEntity.supplierName)
        }

        // setGone shows a view when its flag is true and hides it otherwise. So the price views
        // appear only with product permission 32, the order button only when stopStatus is not 1
        // (those rows get the expired label instead), and record and next only outside order
        // placing.
        helper.setText(R.id.tv_supplier_name, if (item.supplierEntity.stopStatus == 1) mContext.getString(R.string.supplier_expired_format, supplierName) else supplierName)
                .setText(R.id.tv_phone, if (TextUtils.isEmpty(item.supplierEntity.supplierPhone)) "" else item.supplierEntity.supplierPhone)
                .setText(R.id.tv_recently, mContext.getString(R.string.last_transaction_format, DateUtils.formatRelativeTime(item.lastStockTime)))
                .setText(R.id.tv_price, item.getSaleSectionPrice(isMultiSpecPrice, CorpSettingUtils.getCorpAttrCount()))
                .setText(R.id.tv_price_symbol, if (TextUtils.isEmpty(item.priceUnitName)) "" else mContext.getString(R.string.unit_format, item.priceUnitName))
                .setText(R.id.tv_quantity, "%s%s".format(MoneyFormatter.format(item.lastUnitQuantity, CorpSettingUtils.getProductSettingCount()), if (!item.lastUnitName.isNullOrEmpty()) item.lastUnitName else ""))
                .setGone(R.id.tv_price, PermissionUtils.hasProductPermission(32L))
                .setGone(R.id.tv_price_symbol, PermissionUtils.hasProductPermission(32L))
                .setGone(R.id.tv_x, PermissionUtils.hasProductPermission(32L))
                .setGone(R.id.tv_to_order, item.supplierEntity.stopStatus != 1)
                .setGone(R.id.tv_record, !fromOrderPlacing)
                .setGone(R.id.iv_next, !fromOrderPlacing)
                .addOnClickListener(R.id.tv_record)
                .addOnClickListener(R.id.iv_next)
                .addOnClickListener(R.id.tv_to_order)
    }


}
