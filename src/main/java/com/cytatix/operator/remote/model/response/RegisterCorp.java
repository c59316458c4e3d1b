/*
 * Public-field holder for a newly activated company's token, ids, industry and region data, with a
 * helper that builds a display string from the region names.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.CodecUtil;

/**
 * 激活后的公司数据
 */
public class RegisterCorp {
    public String tmpToken;       // corp授权token
    public long corpId;           // 公司编号
    public String corpName;       // 公司名称
    public String corpAdminName;  // 公司管理员姓名
    public String corpAddress;
    public long mainIndustryId;   // 行业编号
    public long countryId;        // 国家编号
    public String countryName;    // 国家名称
    public long provinceId;       // 省编号
    public String provinceName;   // 省名称
    public long cityId;           // 城市编号
    public String cityName;       // 城市名称
    public long districtId;       // 地区编号
    public String districtName;   // 地区名称
    public String industryName;   // 行业名称
    public int finishStatus;      // 公司审核状态

    /**
     * Same join as in LoginCorpResp: country, province, city and district, space-separated through
     * CodecUtil.joinNonEmpty, without corpAddress.
     */
    public String getAddress() {
        return CodecUtil.joinNonEmpty(" ", countryName, provinceName, cityName, districtName);
    }
}
