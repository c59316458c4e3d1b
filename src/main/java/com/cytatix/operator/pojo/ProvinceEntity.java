package com.cytatix.operator.pojo;

public class ProvinceEntity {
    public long provinceId;
    public String provinceNameZhCn;
    public String provinceNameZhTw;
    public String provinceNameEnUs;

    /**
     * Picks the name for a locale code as LanguageUtils.getLocaleCode() gives it: zh_CN and zh_TW get
     * their own name, every other locale the English one.
     */
    public String getLanguageName(String localeCode) {
        if ("zh_CN".equals(localeCode)) {
            return provinceNameZhCn;
        }
        if ("zh_TW".equals(localeCode)) {
            return provinceNameZhTw;
        }
        return provinceNameEnUs;
    }
}
