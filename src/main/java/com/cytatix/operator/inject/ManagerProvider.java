/*
 * Contract that hands out the app's shared managers: the registry, session, offline, config, API
 * and bulletin managers, one getter each. Its AppConfig is the utils-package type, not the
 * app.config.AppConfig that PrintTemplateModule uses.
 */
package com.cytatix.operator.inject;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

/**
 * Getter names differ from their types: getCoreManager returns ManagerRegistry and getMainManager
 * returns SessionManager.
 */
public interface ManagerProvider {
    ManagerRegistry getCoreManager();
    SessionManager getMainManager();
    OfflineManager getOfflineManager();
    AppConfig getConfigManager();
    KpOperatorApiManager getApiManager();
    BulletinManager getBulletinManager();
}
