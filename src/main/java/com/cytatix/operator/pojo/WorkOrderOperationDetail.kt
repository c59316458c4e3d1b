/*
 * Holds an optional images string and text content, both null by default.
 */
package com.cytatix.operator.pojo

data class WorkOrderOperationDetail(
    val images: String? = null,
    val content: String? = null,
)
