/*
 * Pairs a process id with its suppliers; suppliers stays null until assigned, not empty.
 */
package com.cytatix.operator.pojo

data class ProcessSupplier(
    var processId: Long = 0,
    var suppliers: MutableList<ProcessSupplierDetail>? = null
)
