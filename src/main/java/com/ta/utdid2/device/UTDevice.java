/*
 * Returns the device id held by UTUtdid, or DEFAULT_UTDID when it cannot be used.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.b.a.e;

public class UTDevice {

    public static String DEFAULT_UTDID = "ffffffffffffffffffffffff";

    /**
     * 获取utdid，获取失败时返回默认值
     */
    public static String getUtdid(Context context) {
        String utdid = null;

        UTUtdid utdidHelper = UTUtdid.instance(context);

        // Falls back when the helper is null or e.a accepts the value; getUtdidForUpdate also
        // falls back on a null value.
        if (null != utdidHelper && !e.a(utdidHelper.getValue())) {
            utdid = utdidHelper.getValue();
        } else {
            return DEFAULT_UTDID;
        }

        return utdid;
    }

    /**
     * 获取用于升级的utdid，获取失败时返回默认值
     */
    public static String getUtdidForUpdate(Context context) {
        String utdid = UTUtdid.instance(context).getValue();
        if (utdid == null || e.a(utdid)) {
            return DEFAULT_UTDID;
        }

        return utdid;
    }
}
