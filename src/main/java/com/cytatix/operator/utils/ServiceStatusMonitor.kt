package com.cytatix.operator.utils

/**
 * Whether the server reports its search service as degraded (the state the list pages keep in
 * [LicenseState] from each page response).
 */
class ServiceStatusMonitor private constructor() {

    companion object {
        private val instance = ServiceStatusMonitor()

        fun getInstance(): ServiceStatusMonitor = instance
    }

    /** True while the last page response reported the degraded search (status 1). */
    fun isServiceDegraded(): Boolean = LicenseState.getInstance().isActive()
}
