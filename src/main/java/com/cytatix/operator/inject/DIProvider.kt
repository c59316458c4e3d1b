/*
 * Static access to app-wide managers for code that cannot take injection. On first use, it looks
 * up the ManagerProvider entry point from the application instance and then forwards each getter
 * to it.
 */
package com.cytatix.operator.inject

import com.cytatix.operator.base.KpApp
import com.cytatix.operator.common.notice.BulletinManager
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.offline.OfflineManager
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.AppConfig
import dagger.hilt.EntryPoints

object DIProvider {
    /**
     * NONE adds no locking, so a first access from several threads at once may run the lookup more
     * than once. KpApp.getInstance() must already be set when any getter is first called.
     */
    private val commonComponent: ManagerProvider by lazy(LazyThreadSafetyMode.NONE) {
        EntryPoints.get(KpApp.getInstance(), ManagerProvider::class.java)
    }

    @JvmStatic
    fun getApiManager(): KpOperatorApiManager = commonComponent.getApiManager()

    @JvmStatic
    fun getBulletinManager(): BulletinManager = commonComponent.getBulletinManager()

    /**
     * The public name differs from the provider method: getShopManager returns getCoreManager(),
     * and getStaffManager below returns getMainManager().
     */
    @JvmStatic
    fun getShopManager(): ManagerRegistry = commonComponent.getCoreManager()

    @JvmStatic
    fun getOfflineManager(): OfflineManager = commonComponent.getOfflineManager()

    @JvmStatic
    fun getStaffManager(): SessionManager = commonComponent.getMainManager()

    @JvmStatic
    fun getSettingsHelper(): AppConfig = commonComponent.getConfigManager()
}
