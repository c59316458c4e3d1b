/*
 * A country, province and city, each given as an id and a name.
 */
package com.cytatix.operator.pojo;

public class PhoneLocation {
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
}
