/*
 * Declares the method the component must offer to inject BuyPortActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface BuyPortInjector {

  void injectBuyPortActivity(BuyPortActivity activity);

}
