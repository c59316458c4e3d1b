/*
 * Interface for injecting members into a SplashActivity instance.
 */
package com.cytatix.operator.biz.login;

public interface SplashActivityInjector {
   void injectSplashActivity(SplashActivity splashActivity);
}
