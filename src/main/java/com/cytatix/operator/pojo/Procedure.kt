/*
 * Mutable data holder for a procedure; only version is non-nullable, defaulting to 0.
 */
package com.cytatix.operator.pojo

data class Procedure(
    var id: String? = null,
    var key: String? = null,
    var name: String? = null,
    var deployId: String? = null,
    var version: Long = 0
)
