/*
 * Returns true only for a staff whose role is ADMIN; a null staff makes invoke throw.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.pojo.Staff

internal class AdminRoleFlag(private val staff: Staff?) : () -> Boolean {
    override fun invoke(): Boolean = staff!!.role == Staff.Role.ADMIN
}
