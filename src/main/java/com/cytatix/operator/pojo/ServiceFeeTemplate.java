/*
 * Service fee template with its text fields, a status code and a list of purchasable product
 * details. It has no behaviour of its own.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ServiceFeeTemplate {

    public long templateId;
    public String title;
    public String secondPartyCompany;
    public String secondPartyCompanyAddr;
    public String secondPartyCompanyPhone;
    public String purpose;
    public String remark;
    public String wechatOffice;
    public String servicePromise;
    public int status;
    public long createTime;
    public String subscriberIds;
    public List<ProductDetailsBean> productDetails;

    /**
     * One purchasable item of the template, carrying both a line price and a product price.
     */
    public static class ProductDetailsBean {
        public long detailId;
        public long templateId;
        public String subTitle;
        public long productId;
        public String productName;
        public String content;
        public String desc;
        public double linePrice;
        public double productPrice;
        public String unitName;
        public int serviceDuration;
        public int serviceExecType;
        public long createTime;
        public int flag;
        public String subProductName;
        @Expose(serialize = false)
        public boolean select = false; // 是否勾选
    }
}
