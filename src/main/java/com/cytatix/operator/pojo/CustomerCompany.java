/*
 * Plain field holder for one customer company: contacts, address, sales and balance figures, tag,
 * price type and status. Location is stored twice, as names (country, province, city, district)
 * and as ids (countryId through districtId), and nothing here keeps the two sets in step.
 */
package com.cytatix.operator.pojo;

public class CustomerCompany {
    public long companyId;
    public String companyName;
    public String companyManagerName;
    public String companyManagerPhone;
    public String city;
    public String address;
    public String country;
    public String province;
    public String district;
    public int companyMembers;
    public double companySaleAmount;
    public int companyOrderCount;
    public long companyLastSaleTime;
    public double companyBalance;
    public double companyTotalAmount;
    public double companyDebtAmount;
    /**
     * Numeric codes whose meaning is not defined here.
     */
    public int cloudOrderAddressType;
    public long companyTagId;
    public int defaultPriceType;
    public long companyStatus;
    public long createCustomerId;
    public long countryId;
    public long provinceId;
    public long cityId;
    public long districtId;
    public long corpId;
}
