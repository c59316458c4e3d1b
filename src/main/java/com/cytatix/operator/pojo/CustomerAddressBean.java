/*
 * Holds a customer's contact and address with region names, and builds one address line in
 * getAddress. That line leaves out the country for countryId 17230, the same rule
 * Customer.getAddress uses.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtil;

public class CustomerAddressBean {

    public long customerId;
    public long corpId;
    public String name;
    public String phone;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public String address;
    /**
     * addressType takes AddressType codes. 0, the int default, is neither an archived address nor
     * a WeChat address.
     */
    public int addressType;

    /**
     * Joins four parts for countryId 17230 and five parts, with countryName first, for any other
     * id.
     */
    public String getAddress() {
        // 17230 为本国，地址中不显示国家
        if (countryId == 17230L) {
            return CodecUtil.joinAll(provinceName, cityName, districtName, address);
        }
        return CodecUtil.joinAll(countryName, provinceName, cityName, districtName, address);
    }

    /**
     * 地址类型
     */
    public interface AddressType {
        /**
         * 存档地址
         */
        int ARCHIVES_ADDRESS = 1;
        /**
         * 微信地址
         */
        int WECHAT_ADDRESS = 2;
    }
}
