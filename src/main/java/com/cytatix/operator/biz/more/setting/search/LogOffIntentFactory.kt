/*
 * Builds an explicit intent for LogOffActivity that carries the staff, serialized by
 * SerializeUtils, under the extra key "staff".
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.SerializeUtils

internal class LogOffIntentFactory(private val staff: Staff?) : (Context) -> Intent {
    /**
     * Serialization runs on every invoke, so the extra reflects the staff object at that moment; a
     * null staff is passed to serialize unchanged.
     */
    override fun invoke(context: Context): Intent =
        Intent(context, LogOffActivity::class.java)
            .putExtra("staff", SerializeUtils.serialize(staff))
}
