/*
 * Lets the component inject a ChoosePortActivity through a single method.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface ChoosePortInjector {

  void injectChoosePortActivity(ChoosePortActivity activity);
}
