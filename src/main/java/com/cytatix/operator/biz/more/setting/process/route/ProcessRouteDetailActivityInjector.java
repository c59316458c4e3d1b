/*
 * Implemented by the activity component to fill ProcessRouteDetailActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.process.route;

public interface ProcessRouteDetailActivityInjector {
    void injectActivity(ProcessRouteDetailActivity activity);
}
