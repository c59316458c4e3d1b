/*
 * Route fields plus its list of ProcessRouteProcess entries; details defaults to an empty
 * read-only list.
 */
package com.cytatix.operator.pojo

class ProcessRouteDetail {
    var corpId: Long = 0
    var remark: String? = null
    var routeId: Long = 0
    var routeName: String = ""
    var details: List<ProcessRouteProcess> = emptyList()
}
