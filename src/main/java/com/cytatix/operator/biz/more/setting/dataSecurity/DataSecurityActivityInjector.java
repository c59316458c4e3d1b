/*
 * Component contract that fills a DataSecurityActivity's fields; Hilt_DataSecurityActivity casts
 * its component to this type.
 */
package com.cytatix.operator.biz.more.setting.dataSecurity;

public interface DataSecurityActivityInjector {
    void injectActivity(DataSecurityActivity activity);
}
