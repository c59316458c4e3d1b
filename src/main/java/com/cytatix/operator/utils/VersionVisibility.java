/*
 * Decides whether version-gated items show: they are visible unless a session VersionConfig exists
 * with hide set to 1 and containing the listed version.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.VersionConfig;

public class VersionVisibility {
    /**
     * 控制当前的版本号对应的版本的数据项是否隐藏
     */
    public static boolean isVersionVisible() {
        final VersionConfig versionConfig = SessionManager.getInstance().getVersionConfig();
        return versionConfig == null || !(versionConfig.hide == 1 && versionConfig.containsVersion("7.2.1"));
    }
}
