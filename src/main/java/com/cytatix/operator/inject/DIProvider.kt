package com.cytatix.operator.inject

import com.cytatix.operator.base.KpApp
import com.cytatix.operator.common.notice.BulletinManager
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.SessionManager2
import com.cytatix.operator.manager.offline.OfflineManager
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.AppConfig
import com.cytatix.operator.utils.StockFlagChecker
import dagger.hilt.EntryPoints

object DIProvider {
    /**
     * Built on first access without locking. The application instance must already exist, and
     * concurrent first calls are not guarded.
     */
    private val commonComponent: ManagerProvider by lazy(LazyThreadSafetyMode.NONE) {
        EntryPoints.get(KpApp.getInstance(), ManagerProvider::class.java)
    }

    @JvmStatic
    fun getApiManager(): KpOperatorApiManager = commonComponent.getApiManager()

    @JvmStatic
    fun getBulletinManager(): BulletinManager = commonComponent.getBulletinManager()

    /**
     * The shop manager comes from the component's core manager.
     */
    @JvmStatic
    fun getShopManager(): ManagerRegistry = commonComponent.getCoreManager()

    @JvmStatic
    fun getOfflineManager(): OfflineManager = commonComponent.getOfflineManager()

    /**
     * The staff manager comes from the component's main manager.
     */
    @JvmStatic
    fun getStaffManager(): SessionManager = commonComponent.getMainManager()

    @JvmStatic
    fun getSettingsHelper(): AppConfig = commonComponent.getConfigManager()

    /*
     * The same objects under the other names the screens reach them by: the manager registry
     * (as the SessionManager2 the component holds), the session manager, the offline manager and
     * the settings' flag checker.
     */
    @JvmStatic fun getInstance(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getComponent(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getApp(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getAppComponent(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getCommonComponent(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getManagerRegistry(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getManagerComponent(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getBizComponent(): SessionManager2 = commonComponent.getCoreManager()
    @JvmStatic fun getAccountComponent(): SessionManager2 = commonComponent.getCoreManager()

    @JvmStatic fun getSessionManager(): SessionManager = commonComponent.getMainManager()
    @JvmStatic fun getSession(): SessionManager = commonComponent.getMainManager()
    @JvmStatic fun getAccountManager(): SessionManager = commonComponent.getMainManager()
    @JvmStatic fun getLoginManager(): SessionManager = commonComponent.getMainManager()

    @JvmStatic fun getOfflineInstance(): OfflineManager = commonComponent.getOfflineManager()
    @JvmStatic fun getOfflineComponent(): OfflineManager = commonComponent.getOfflineManager()

    @JvmStatic fun getStockFlagChecker(): StockFlagChecker = commonComponent.getConfigManager()
}
