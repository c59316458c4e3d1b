/*
 * Holds visitor records for a company: a total count, the company logo and a list of visitor
 * entries. Each VisitorInfoBean carries the visitor's identity, contact and address fields. It
 * also has a newVisitor flag that Gson reads and writes through a custom boolean adapter from
 * JsonHelper.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class Visitor {

    public int total;
    public String corpLogo;
    /**
     * Starts as an empty list, so reading it on a new instance gives no entries rather than null.
     */
    public List<VisitorInfoBean> visitorInfo = new ArrayList<>();

    public String getCorpLogo() {
        return corpLogo;
    }

    public int getTotal() {
        return total;
    }

    public List<VisitorInfoBean> getVisitorInfo() {
        return visitorInfo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Replaces the list reference; passing null leaves visitorInfo null, so getVisitorInfo then
     * returns null instead of an empty list.
     */
    public void setVisitorInfo(List<VisitorInfoBean> visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public static class VisitorInfoBean {
        public long id;
        public long corpId;
        //来访人的账号
        public long accountId;
        public String wxOpenId;
        public String name;
        public int sex;
        public String avatar;
        public long createTime;
        public long visitTime;
        //客户的id
        public long customerId;
        public String companyName;
        public String address;
        public long provinceId;
        public long cityId;
        public long districtId;
        public String district;
        public String city;
        public String province;
        public String addressDetail;
        public long countryId;
        public String country;
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean newVisitor;
    }
}
