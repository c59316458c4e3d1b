/*
 * Supplies a new StockFlagChecker on every get() call through the javax.inject Provider interface.
 */
package com.cytatix.operator.utils;

import javax.inject.Provider;

public final class InstanceProvider implements Provider<StockFlagChecker> {

  public static StockFlagChecker newInstance() {
    return new StockFlagChecker();
  }

  @Override
  public StockFlagChecker get() {
    return newInstance();
  }
}
