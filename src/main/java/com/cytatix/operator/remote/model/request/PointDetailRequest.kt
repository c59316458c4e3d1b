/*
 * Paged request whose optional customerId defaults to null.
 */
package com.cytatix.operator.remote.model.request

import com.cytatix.operator.remote.model.PageRequest

data class PointDetailRequest(
        var customerId: Long? = null,
) : PageRequest()
