/*
 * Single entry point the component uses to inject a PortManagerActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface PortManagerInjector {

  void injectPortManagerActivity(PortManagerActivity activity);

}
