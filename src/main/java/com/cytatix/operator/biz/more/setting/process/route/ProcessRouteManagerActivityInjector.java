/*
 * Implemented by the activity component to fill ProcessRouteManagerActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.process.route;

public interface ProcessRouteManagerActivityInjector {
    void injectActivity(ProcessRouteManagerActivity processRouteManagerActivity);
}
