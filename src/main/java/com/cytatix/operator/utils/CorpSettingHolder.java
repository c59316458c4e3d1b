package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Corporation;

/**
 * The current corporation (online or offline source, see {@link CorpSettingUtils}).
 */
public class CorpSettingHolder {

    public static Corporation getSetting() {
        return CorpSettingUtils.getCorporation();
    }
}
