// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// the floating call window service binds but shows nothing.
package com.quavenia.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JXVideoCallService extends Service {

    private final MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public JXVideoCallService getService() {
            return JXVideoCallService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
