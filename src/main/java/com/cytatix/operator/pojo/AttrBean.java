/*
 * Holds one attribute's id, key, value and display name, plus a public flag; built either empty or
 * from all four named values.
 */
package com.cytatix.operator.pojo;

public class AttrBean {
    /**
     * 属性Id
     */
    private long attrId;

    /**
     * 属性Key
     */
    private String attrKey;

    /**
     * 属性Value
     */
    private String attrValue;

    /**
     * 属性显示名称
     */
    private String attrValueName;

    /**
     * 额外附加标记
     */
    public long flag;

    public long getAttrId() {
        return attrId;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    /**
     * Leaves attrId 0 and the three strings null until setters run.
     */
    public AttrBean() {

    }

    /**
     * Sets the four private fields; flag is not a parameter, so it stays 0.
     */
    public AttrBean(long attrId, String attrKey, String attrValue, String attrValueName) {
        this.attrId = attrId;
        this.attrKey = attrKey;
        this.attrValue = attrValue;
        this.attrValueName = attrValueName;
    }

    @Override
    public String toString() {
        // Prints id, key, value and display name; flag is left out, and null strings print as null
        // inside the quotes.
        return "AttrBean{" +
                "attrId=" + attrId +
                ", attrKey='" + attrKey + '\'' +
                ", attrValue='" + attrValue + '\'' +
                ", attrValueName='" + attrValueName + '\'' +
                '}';
    }
}
