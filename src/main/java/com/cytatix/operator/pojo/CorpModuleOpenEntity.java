/*
 * Records a paid module that a corporation has opened, with its payment and expiry times and its
 * status.
 */
package com.cytatix.operator.pojo;

public class CorpModuleOpenEntity {

    public long moduleId;
    public int moduleType;
    public long modulePaidType;
    public long modulePaidTime;
    public long moduleExpireTime;
    public int moduleStatus;

    /**
     * Only status 1 counts as normal.
     */
    public boolean isNormal() {
        return moduleStatus == 1;
    }


    interface ModuleType {
        int WORK_ORDER = 1;
    }
}
