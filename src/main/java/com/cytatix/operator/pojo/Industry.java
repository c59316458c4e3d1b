/*
 * Holds an industry's id, level, ordering and its name in three languages; getIndustryName picks
 * one of the names from the app locale's country.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.LanguageUtils;

/**
 * @describe 行业
 */

public class Industry {

    public long industryId;

    public String industryNameZhCn;
    public String industryNameZhTw;
    public String industryNameEnUs;

    public int industryLevel;

    public long industryLevelSequence;

    public String getIndustryName() {
        String industryName = industryNameEnUs;
        // Country CN gives the ZhCn name and TW the ZhTw name; any other country keeps the EnUs
        // name.
        String languageCode = LanguageUtils.getAppLocale().getCountry();
        if (languageCode.equals("CN")) {
            industryName = industryNameZhCn;
        } else if (languageCode.equals("TW")) {
            industryName = industryNameZhTw;
        }
        return industryName;
    }

}
