/*
 * Gathers what a flow receipt print needs: the flow itself in FinanceFlowBean, the store's address
 * parts and a second, unprefixed set of address parts; getAddress builds one line from the
 * unprefixed set only.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtil;

public class FlowPrintInfo {
    public FinanceFlowBean financeFlow;
    public String storeAddress;
    public long storeCountryId;
    public long storeProvinceId;
    public long storeCityId;
    public long storeDistictId;
    public String storeFullAddress;
    public String storeCountryName;
    public String storeProvinceName;
    public String storeCityName;
    public String storeDistictName;
    public long countryId;
    public long provinceId;
    public long cityId;
    public long distictId;
    public String address;
    public String countryName;
    public String provinceName;
    public String cityName;
    public String distictName;


    public static class FinanceFlowBean {
        public long storeId;
        public long corpId;
        public String financeId;
        public long modifyTime;
        public long createTime;
        public double amount;
        public String remark;
        public long payTypeId;
        public String payTypeName;
        public String clearArrearId;
        public long arrearId;
        public String transactionId;
        public long orderMark;
        public long followId;
        public String followName;
        public long customerId;
        public String customerName;
        public String customerPhone;
        public String customerEmail;
        public String customerCompany;
        public long orderId;
        public String orderNum;
        public long payTime;
        public String messageId;
        public int flowType;
        public String storeName;

    }

    public String getAddress() {
        // When countryId is exactly 17230 the country name is left out and four parts are joined;
        // any other id, including 0, joins all five starting with countryName. Example: countryId
        // 5 with names A, B, C, D and address E passes A, B, C, D, E to CodecUtil.joinAll.
        if (countryId == 17230L) {
            return CodecUtil.joinAll(provinceName, cityName, distictName, address);

        } else {
            return CodecUtil.joinAll(countryName, provinceName, cityName, distictName, address);

        }
    }
}
