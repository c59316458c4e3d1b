/*
 * Currency details holding a country name in three languages, a symbol and an abbreviation.
 */
package com.cytatix.operator.pojo;

public class Currency {
    public String currencyCountryNameZhCn;
    public String currencyCountryNameZhTw;
    public String currencyCountryNameEnUs;
    public String currencySymbol;
    public String currencyAbbreviation;
}
