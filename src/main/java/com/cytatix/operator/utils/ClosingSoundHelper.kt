/*
 * Shows a non-cancellable single-button dialog. While it is up, the main-thread Handler vibrates
 * for 250 ms and plays "di" every 500 ms. This stops after 60 seconds or when the dialog is
 * dismissed. Any dismissal fires onDialogDismissed, which clears the dialog and posts dismissTask
 * to remove the ticker.
 */
package com.cytatix.operator.utils

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.logger.AppLog
import com.cytatix.operator.R
import com.cytatix.operator.widget.ChooseDialog

/**
 * 提示音弹窗，显示期间定时振动并播放提示音
 */
object ClosingSoundHelper {

    @SuppressLint("StaticFieldLeak")
    private var dialog: ChooseDialog? = null

    private var refreshTask: Runnable? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val dismissTask = Runnable { dismissDialog() }

    fun showDialog() {
        // Removing the pending tick first keeps a repeated call from running two chains of the
        // same Runnable.
        refreshTask?.let { mainHandler.removeCallbacks(it) }
        KpActivityManager.getInstance().topActivity?.let { topActivity ->
            try {
                // The dialog is built once and reused until a dismissal clears it.
                if (dialog == null) {
                    dialog = ChooseDialog.builder(topActivity)
                        .setTitle2(topActivity.getString(R.string.closing_sound)).setCancelable(false)
                        .singleButton().build()

                    dialog?.let {
                        it.setOnDismissListener { di -> onDialogDismissed(di) }
                    }

                }
                dialog?.show()
            } catch (e: Exception) {
                AppLog.logException(e)
            }

            scheduleRefresh()
        }
    }

    private fun dismissDialog() {
        try {
            refreshTask?.let {
                mainHandler.removeCallbacks(it)
            }
            dialog?.dismiss()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * 定时播放铃声
     */
    private fun scheduleRefresh() {
        if (this.refreshTask == null) {
            this.refreshTask = ClosingSoundTicker()
        }
        this.mainHandler.post(this.refreshTask!!)
        // Every showDialog call re-arms this, so the 60000 ms window counts from the latest call.
        scheduleDismiss(60000)
    }

    private fun scheduleDismiss(delay: Long) {
        mainHandler.removeCallbacks(dismissTask)
        mainHandler.postDelayed(dismissTask, delay)
    }

    private fun onDialogDismissed(di: DialogInterface) {
        dialog = null

        // Posts dismissTask with no delay. Since dialog is already null, dismissDialog then only
        // removes the ticker.
        scheduleDismiss(0)
    }

    private class ClosingSoundTicker : Runnable {

        override fun run() {
            SystemUtils.vibrate(KpActivityManager.getInstance().topActivity, 250)
            VoicePlayer.getInstance().play("di")
            mainHandler.postDelayed(this, 500)
        }
    }
}
