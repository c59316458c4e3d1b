/*
 * Plain mutable holder for one route; not being a data class, equality is by identity.
 */
package com.cytatix.operator.pojo

class ProcessRoute {
    var corpId: Long = 0
    var remark: String? = null
    var routeId: Long = 0
    var selected: Boolean = false
    var routeName: String = ""
}
