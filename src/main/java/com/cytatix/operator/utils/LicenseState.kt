/*
 * Keeps one shared record of the last reported status, its message and an optional deadline.
 * updateStatus stores each report and resumes managers when status turns to 1 from unset or 0.
 * When status falls from 1 to 0 with positive remaining time, showReminderIfNeeded keeps showing
 * the message as a long toast until that deadline passes.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.manager.ManagerRegistry

class LicenseState {
    companion object {
        @Volatile
        private var instance: LicenseState? = null

        fun getInstance(): LicenseState {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LicenseState()
                    }
                }
            }
            return instance!!
        }
    }

    private var expireTime: Long? = null
    private var message: String? = null
    private var status: Int? = null

    /**
     * expireTime is cleared on every call, so a deadline exists only right after a 1 to 0 change,
     * e.g. remainMillis 60000 sets it 60 seconds ahead and a second 0 report drops it; the old
     * status is compared before being overwritten last.
     */
    fun updateStatus(newStatus: Int?, remainMillis: Long?, msg: String?, userOperated: Boolean) {
        this.expireTime = null
        this.message = msg
        newStatus?.takeIf { it == 0 }?.let {
            if (status == 1 && remainMillis != null && remainMillis > 0) {
                this@LicenseState.expireTime = System.currentTimeMillis() + (remainMillis ?: 0L)
            }
        }
        newStatus?.takeIf { it == 1 }?.let {
            if (status == null || status == 0) {
                ManagerRegistry.getInstance().resumeManagers()
            }
        }
        this@LicenseState.status = newStatus
    }

    fun isActive():Boolean{
        return status == 1
    }

    fun showReminderIfNeeded() {
        status?.let {
            // A null status shows nothing, and status 1 always shows the message.
            if (it == 1 || (it == 0 && expireTime != null && System.currentTimeMillis() < expireTime!!)) {
                ToastUtil.showLongToastText(message)
            }
        }
    }
}
