/*
 * Plain holder of a city id and a single display name.
 */
package com.cytatix.operator.pojo;

public class City {
    public long cityId;
    public String cityName;
}
