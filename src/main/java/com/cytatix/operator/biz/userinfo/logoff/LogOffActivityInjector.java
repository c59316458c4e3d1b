/*
 * Injection entry point for LogOffActivity, reached by casting the activity component.
 */
package com.cytatix.operator.biz.userinfo.logoff;

public interface LogOffActivityInjector {
  void injectActivity(LogOffActivity activity);
}
