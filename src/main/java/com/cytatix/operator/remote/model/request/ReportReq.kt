package com.cytatix.operator.remote.model.request

/**
 * 埋点请求
 * @param corpId Long
 * @param time Long
 * @param event String
 * @param properties ReportProperties?
 */
data class ReportReq(
    var corpId: Long = 0,
    var time: Long = 0,
    var event: String = "common.event",
    var properties: ReportProperties? = null,
) {
    /**
     * Nullable on the request; staffId and eventType default to 0 when unset.
     */
    data class ReportProperties(
        var staffId: Long = 0,
        var eventType: Int = 0
    )

}
