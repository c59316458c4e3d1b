/*
 * Shows a non-cancellable tip dialog at most once per calendar day, and only when the staff
 * manager reports that identification is needed. Its right button opens a WeChat mini program
 * described by the staff manager's corpIdentifyUrl, which is parsed as JSON into a MiniProgram. A
 * missing or unparseable value, or one without a userName, shows an error toast instead. Both
 * public methods log and swallow exceptions.
 */
package com.cytatix.operator.utils

import android.app.Activity
import android.content.Context
import app.logger.AppLog
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.MiniProgram
import com.cytatix.operator.widget.ChooseDialog
import wechat.WeChatApi

object IdentifyTipHelper {

    /**
     * 需要认证时，每天首次调用显示提示
     */
    @JvmStatic
    fun showIdentifyTipIfNeeded(activity: Activity) {
        try {
            val needIdentify = DIProvider.getStaffManager().isNeedIdentify
            if (!needIdentify) {
                return
            }
            // The stored value is a millisecond timestamp. A missing or non-numeric value becomes
            // 0, which always lets the tip show.
            val lastShow = DataManager.getInstance().loadCurrentUserString("local.cloud_store.identify_tip_show.", false, "0")
            val lastShowDate = lastShow.toLongOrNull() ?: 0
            if (lastShowDate != 0L && DateUtils.isSameDayMillis(lastShowDate, System.currentTimeMillis())) {
                return
            }
            // The time is saved before the dialog is built, so a failure while showing still
            // counts as today's showing.
            DataManager.getInstance().saveString("local.cloud_store.identify_tip_show.", System.currentTimeMillis().toString(), false)
            val builder = ChooseDialog.builder(activity)
                .setTitleRes(R.string.corp_identify_warm_tip)
                .setMessage2(activity.getString(R.string.corp_identify_register_tip))
                .setRightText(activity.getString(R.string.corp_identify_register_btn)).setCancelable(false)
                .setRightListener { dialog ->
                    openMiniProgram(activity)
                }
            builder.show()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Returns null for null, empty or unparseable input, and logs parse errors.
     */
    private fun parseMiniProgram(url: String?): MiniProgram? {
        if (url == null || url.isEmpty()) return null
        return try {
            JsonHelper.getInstance().fromJson(url, MiniProgram::class.java)
        } catch (e: Exception) {
            AppLog.logException(e)
            null
        }
    }

    /**
     * 跳转到认证小程序
     */
    @JvmStatic
    fun openMiniProgram(context: Context) {
        try {
            val staffManager = DIProvider.getStaffManager()
            val url = staffManager.corpIdentifyUrl
            val miniProgram = parseMiniProgram(url)
            if (miniProgram != null && !miniProgram.userName.isNullOrEmpty()) {
                WeChatApi.getInstance().launchProgram(miniProgram)
            } else {
                ToastUtils.showShortToast(R.string.corp_identify_url_error)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
}
