/*
 * Push request naming a business type, a corporation and optional staff.
 */
package com.cytatix.operator.pojo

class PushMsgRequest(
    /* 推送业务 */
    var pushBiz: Int = 0,

    var corpId: Long = 0,

    /* 接收推送的员工，可不传 */
    var staffIds: List<Long> = mutableListOf()
)
