/*
 * Application class that, when its base context is attached, installs multidex and then configures
 * and initializes the Sophix patch manager with the app's version name and a callback that logs
 * every patch load status. Multidex is installed before initSophix runs. The callback sets the
 * static patchLoaded flag when a patch has been preloaded and needs a restart.
 */
package com.cytatix.operator.base;

import android.content.Context;
import androidx.annotation.Keep;
import androidx.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {

  private final String TAG = "HotfixManager";
  /**
   * Static and written only from the patch status callback; it stays false until code 12 is
   * reported.
   */
  public static boolean patchLoaded = false;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);

    MultiDex.install(this);

    initSophix();
  }

  private void initSophix() {
    Log.i(TAG, "init sophix");

    // Fallback version, kept when the package lookup throws.
    String appVersion = "0.0.0";
    try {
      appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
    } catch (Exception e) {
    }

    final SophixManager instance = SophixManager.getInstance();
    instance.setContext(this)
        .setAppVersion(appVersion)
        .setSecretMetaData("YOUR_SOPHIX_APP_ID",
            "YOUR_SOPHIX_APP_SECRET",
            "YOUR_SOPHIX_RSA_SECRET")
        .setEnableDebug(true)
        .setEnableFullLog()
        .setPatchLoadStatusStub((mode, code, info, handlerCode) -> {
          Log.i(TAG, String.format("%s %s %s %s", mode, code, info, handlerCode));
          if (code == 1) {
            Log.i(TAG, "sophix load patch success!");
          } else if (code == 12) {
            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
            patchLoaded = true;
          }
        })
        .initialize();
  }

  // Tells Sophix which Application class to load as the real one.
  @Keep
  @SophixEntry(KpApp.class)
  static class RealApplicationStub {
  }

}
