/*
 * Provider that builds a new ScreenShotManager on each get(), without setting its injected fields.
 */
package com.cytatix.operator.common.screenShot;

import javax.inject.Provider;

public final class ScreenShotManagerFactory implements Provider {
  public static ScreenShotManager newInstance() {
    return new ScreenShotManager();
  }

  @Override
  public ScreenShotManager get() {
    return newInstance();
  }
}
