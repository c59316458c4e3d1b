/*
 * Holds one searchable setting: string resources for its title and path, the screen to open, an
 * optional target view id and a visibility predicate. Keyword matching and the launch intent both
 * work on the resolved resource text and the target.
 */
package com.cytatix.operator.biz.more.setting.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes

class SettingSearchItem(
    @StringRes private val titleRes: Int,
    @param:StringRes val pathRes: IntArray,
    private val targetActivity: Class<out Activity>,
    val targetViewId: Int = -1,
    val visible: () -> Boolean = { true },
    private val intentFactory: ((Context) -> Intent)? = null
) {

    internal fun getTitle(context: Context): String = context.getString(titleRes)

    internal fun getPath(context: Context): String {
        // Two path resources that resolve to "Settings" and "Network" give "Settings > Network".
        return pathRes.joinToString(" > ") { context.getString(it) }
    }

    internal fun matchesKeyword(context: Context, keyword: String): Boolean {
        val normalizedKeyword = keyword.trim()
        // A keyword that is blank after trimming never matches.
        if (normalizedKeyword.isEmpty()) return false
        return getTitle(context).contains(normalizedKeyword, ignoreCase = true) ||
            getPath(context).contains(normalizedKeyword, ignoreCase = true)
    }

    internal fun createIntent(context: Context): Intent {
        // A supplied factory wins; otherwise the intent is a plain explicit one for
        // targetActivity.
        return intentFactory?.invoke(context) ?: Intent(context, targetActivity)
    }
}
