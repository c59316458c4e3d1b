/*
 * Describes an app release check result: an int upgrade flag plus an entity with the release code,
 * release URL, md5, description and sync metadata.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class AppRelease {
    /**
     * UpgradeFlag defines codes 1 to 3 for this field, but any other int is stored as is.
     */
    public int forceUpgradeFlag;
    public AppReleaseEntity appReleaseEntity;

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     */
    public interface UpgradeFlag {
        // 无需升级
        int NO_UPGRADE = 1;
        // 普通升级
        int NORMAL_UPGRADE = 2;
        // 强制升级
        int FORCE_UPGRADE = 3;
    }

    /**
     * Release record; forceUpgrade is a boolean read through JsonHelper.BooleanSerializer and is
     * separate from the outer int forceUpgradeFlag, and forceReleaseCodes is kept as a single
     * string.
     */
    public static class AppReleaseEntity {
        /**
         * 创建时间
         */
        public long createTime;

        /**
         * 修改时间
         */
        public long modifyTime;

        /**
         * 同步序列号
         */
        public long sysSequence;

        /**
         * 同步状态
         */
        public long sysStatus;

        /**
         * 同步版本
         */
        public long sysVersion;

        /**
         * 发布id
         */
        public long releaseId;

        /**
         * 发布状态
         */
        public long releaseStatus;

        /**
         * 备注
         */
        public String remark;

        /**
         * 平台
         */
        public int platform;

        /**
         * 发布code
         */
        public String releaseCode;

        /**
         * 发布地址
         */
        public String releaseUrl;

        /**
         * 发布md5
         */
        public String releaseMd5;
        /**
         * 发布描述
         */
        public String releaseDesc;

        /**
         * 强制发布的版本号
         */
        public String forceReleaseCodes;

        /**
         * 强制升级；true是，false否
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean forceUpgrade;
    }
}
