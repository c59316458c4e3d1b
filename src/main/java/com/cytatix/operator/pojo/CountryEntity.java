package com.cytatix.operator.pojo;

public class CountryEntity {
    public long countryId;
    public String countryNameZhCn;
    public String countryNameZhTw;
    public String countryNameEnUs;

    /**
     * Picks the name for a locale code as LanguageUtils.getLocaleCode() gives it: zh_CN and zh_TW get
     * their own name, every other locale the English one.
     */
    public String getLanguageName(String localeCode) {
        if ("zh_CN".equals(localeCode)) {
            return countryNameZhCn;
        }
        if ("zh_TW".equals(localeCode)) {
            return countryNameZhTw;
        }
        return countryNameEnUs;
    }
}
