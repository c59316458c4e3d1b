/*
 * Reads workOrderId from the query inside a report URL's fragment, so the fragment
 * "/work-order/report?workOrderId=42" yields 42. It returns 0 otherwise, or when
 * isHasMinorWorkOrder is false.
 */
package com.cytatix.operator.utils

import android.net.Uri

object WorkOrderUrlParser {

    fun parseWorkOrderId(url: String?): Long {
        if (url != null && url.contains("/work-order/report?") && CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
            val uri = Uri.parse(url)
            // 解析fragment中?后面的参数
            val fragment = uri.fragment ?: ""
            val splits = fragment.split("?", limit = 2)
            val fragmentUri = Uri.parse("?" + if (splits.size > 1) splits[1] else "")
            return fragmentUri.getQueryParameter("workOrderId")?.toLongOrNull() ?: 0
        }
        return 0
    }
}
