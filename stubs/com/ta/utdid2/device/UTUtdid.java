// Stand-in for the unserved Aliyun UTDID SDK's id store: a random 24-character device id made on
// first use and kept in the app's private preferences (no Aliyun service is contacted).
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public final class UTUtdid {

    private static final String PREFS = "utdid_store";
    private static final String KEY = "utdid";
    private static UTUtdid instance;

    private final SharedPreferences prefs;

    private UTUtdid(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UTUtdid instance(Context context) {
        if (instance == null && context != null) {
            instance = new UTUtdid(context);
        }
        return instance;
    }

    /** The stored id, created and saved on the first call. */
    public synchronized String getValue() {
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
