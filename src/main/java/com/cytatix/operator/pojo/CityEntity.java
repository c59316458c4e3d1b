package com.cytatix.operator.pojo;

public class CityEntity {
    public long cityId;
    public String cityNameZhCn;
    public String cityNameZhTw;
    public String cityNameEnUs;

    /**
     * Picks the name for a locale code as LanguageUtils.getLocaleCode() gives it: zh_CN and zh_TW get
     * their own name, every other locale the English one.
     */
    public String getLanguageName(String localeCode) {
        if ("zh_CN".equals(localeCode)) {
            return cityNameZhCn;
        }
        if ("zh_TW".equals(localeCode)) {
            return cityNameZhTw;
        }
        return cityNameEnUs;
    }
}
