// Stand-in for the unserved Aliyun Sophix hot-fix SDK: a plain android.app.Application. It loads
// no patch and does not swap in the @SophixEntry application, so the manifest must name the real
// application class itself.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;

public class SophixApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
