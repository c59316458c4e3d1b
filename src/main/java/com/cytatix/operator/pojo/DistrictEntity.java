package com.cytatix.operator.pojo;

public class DistrictEntity {
    public long districtId;
    public String districtNameZhCn;
    public String districtNameZhTw;
    public String districtNameEnUs;

    /**
     * Picks the name for a locale code as LanguageUtils.getLocaleCode() gives it: zh_CN and zh_TW get
     * their own name, every other locale the English one.
     */
    public String getLanguageName(String localeCode) {
        if ("zh_CN".equals(localeCode)) {
            return districtNameZhCn;
        }
        if ("zh_TW".equals(localeCode)) {
            return districtNameZhTw;
        }
        return districtNameEnUs;
    }
}
