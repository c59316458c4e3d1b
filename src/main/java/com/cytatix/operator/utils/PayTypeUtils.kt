/*
 * Sets which pay types are marked selected and, when the sale manager reports multiple stores and
 * a store id is given, keeps only the types usable at that store. Both functions change the
 * selected flag on the caller's PayType objects in place rather than copying them.
 */
package com.cytatix.operator.utils

import android.text.TextUtils
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.Store

object PayTypeUtils {
    /**
     * 根据门店过滤支付类型
     */
    fun filterPayTypesByStore(
        payTypeList: List<PayType>?,
        store: Store?,
        selectPayType: PayType?
    ): List<PayType>? {
        return filterPayTypesByStoreId(payTypeList, store?.storeId, selectPayType)
    }

    /**
     * 根据门店Id过滤支付类型
     */
    fun filterPayTypesByStoreId(
        payTypeList: List<PayType>?,
        storeId: Long?,
        selectPayType: PayType?
    ): List<PayType>? {
        // The filtering branch returns a new list, which is empty for a null input; empty storeIds
        // means every store, otherwise the comma list is matched after trimming, e.g. "3, 7"
        // matches store 7.
        if (storeId != null && ManagerRegistry.getInstance().getSaleManager().isMultiStore()) {
            val filterPayTypes = mutableListOf<PayType>()
            payTypeList?.forEach { payType ->
                // 取消选中状态
                payType.selected = false

                // 过滤门店
                val isStoreAvailable = TextUtils.isEmpty(payType.storeIds)
                        || payType.storeIds.split(",").any { it.trim() == storeId.toString() }
                if (isStoreAvailable) {
                    if (selectPayType?.payTypeId == payType.payTypeId) {
                        payType.selected = true
                    }
                    filterPayTypes.add(payType)
                }
            }
            return filterPayTypes
        } else {
            // Returns the same list instance, or null, and a null selectPayType leaves existing
            // selected flags untouched.
            if (selectPayType != null) {
                payTypeList?.forEach { payType ->
                    payType.selected = selectPayType.payTypeId == payType.payTypeId
                }
            }
            return payTypeList
        }
    }
}
