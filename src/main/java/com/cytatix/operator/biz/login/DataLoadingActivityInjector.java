/*
 * Interface for injecting members into a DataLoadingActivity instance.
 */
package com.cytatix.operator.biz.login;

public interface DataLoadingActivityInjector {
   void injectDataLoadingActivity(DataLoadingActivity splashActivity);
}
