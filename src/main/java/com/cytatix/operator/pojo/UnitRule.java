package com.cytatix.operator.pojo;

/**
 * A unit rule: goods quoted in priceUnitName are ordered in quantityUnitName.
 */
public class UnitRule {
    public long ruleId;
    public long corpId;
    public String priceUnitName;
    public String quantityUnitName;
}
