package com.cytatix.operator.biz.more.fund;

/**
 * The object from generatedComponent() is cast to this in FundBaseActivity.inject(), so it must implement it.
 */
public interface FundActivityInjector {

  void injectActivity(FundActivity fundActivity);
}
