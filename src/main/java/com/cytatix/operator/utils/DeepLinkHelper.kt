/*
 * Holds one pending deep-link Uri and, once enabled, routes it by its "target" query parameter
 * either to the work-order verify screen or to a no-cache web view for marketing pages, then
 * forgets it. setPendingUri stores the link, setEnabled gates dispatch, and handleOpenIntent reads
 * and clears it. A call while disabled returns before clearing, so the stored link survives until
 * a later call after setEnabled(true). The marketing address depends on the build kind reported by
 * AppConfig.
 */
package com.cytatix.operator.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.logger.AppLog
import app.config.AppConfig
import com.cytatix.operator.base.KpWebViewActivity
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity

object DeepLinkHelper {

    /**
     * Replaced by each setPendingUri call and nulled after every enabled handleOpenIntent run.
     */
    private var pendingUri: Uri? = null
    /**
     * Starts false, so handleOpenIntent does nothing until setEnabled(true) is called.
     */
    private var enabled: Boolean = false

    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun clearPendingUri() {
        pendingUri = null
    }

    /**
     * A release build wins over a test build, and any other build gets the dev address; the
     * trailing "?" lets openMarketing append its parameter directly.
     */
    fun getBaseUrl(): String {
        return if (AppConfig.isReleaseBuild()) "https://marketing.app-prod.example/#/index?" else if (AppConfig.isTestBuild()) "https://marketing.app-test.example/#/index?" else "https://marketing.app-dev.example/#/index?"
    }

    /**
     * A URL ending in "?" gets "scene=1" appended as is, and any other URL gets "&scene=1", e.g.
     * "...index?a=2" becomes "...index?a=2&scene=1"; a null url opens nothing.
     */
    fun openMarketing(context: Context, url: String?) {
        url?.let {
            KpWebViewActivity.startNoCache(
                context,
                if (it.endsWith("?")) "$it" + "scene=1" else "$it&scene=1",
                "",
                false,
                true
            )
        }
    }

    /**
     * Compares only the scheme and authority of the current build's base address plus a slash,
     * ignoring case, so any path on that host passes while other hosts fail.
     */
    private fun isMarketingUrl(url: String): Boolean {
        val base = Uri.parse(getBaseUrl())
        val origin = "${base.scheme}://${base.encodedAuthority}/"
        return url.startsWith(origin, ignoreCase = true)
    }

    /**
     * workOrder hands corpId, version (as business type) and workOrderId, each possibly null, to
     * openIfPermitted; marketing opens url only when it passes isMarketingUrl; other targets are
     * only logged.
     */
    fun handleOpenIntent(context: Activity) {
        if (!enabled) return
        pendingUri?.run {
            val target = getQueryParameter("target")
            if (target != null) {
                when (target) {
                    "workOrder" -> {
                        val corpId = getQueryParameter("corpId")
                        val businessType = getQueryParameter("version")
                        val workOrderNo = getQueryParameter("workOrderId")
                        WorkOrderVerifyActivity.openIfPermitted(context, corpId, businessType, workOrderNo)
                    }

                    "marketing" -> {
                        val url = getQueryParameter("url")
                        if (url != null) {
                            AppLog.logInfoArgs("handleOpenIntent", "url:%s", url)
                            if (isMarketingUrl(url)) {
                                openMarketing(context, url)
                            }
                        }
                    }

                    else -> {
                        AppLog.logInfoArgs("handleOpenIntent", "target:%s", target)
                    }
                }
            }
        }
        // Reached for a missing or unknown target too, so each stored link is acted on at most
        // once.
        clearPendingUri()
    }
}
