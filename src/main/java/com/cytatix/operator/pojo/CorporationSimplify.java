/*
 * Carries a company's name, image, phone and address together with region ids and names, all as
 * strings, including staffId and corpId.
 */
package com.cytatix.operator.pojo;

public class CorporationSimplify {
    public String staffId;
    public String corpName;
    public String corpImage;
    public String phone;
    public String corpId;
    public String address;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;

}
