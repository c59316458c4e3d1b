/*
 * Plain holder of a country id and a single display name.
 */
package com.cytatix.operator.pojo;

public class Country {
    public long countryId;
    public String countryName;
}
