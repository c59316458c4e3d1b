/*
 * Holds a company's tax settings in private fields behind plain getters and setters, with no
 * checks or derived values. TaxConfigStatus names 0 and 1 as its two status codes.
 */
package com.cytatix.operator.pojo;

public class TaxConfig {

    private String taxLabel;
    private long corpId;
    private long taxRegisterTime;
    private String taxRegisterNumber;
    private int internationalTradeStatus;
    private int taxStatus;

    public String getTaxLabel() {
        return taxLabel;
    }

    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
    }

    public long getCorpId() {
        return corpId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public long getTaxRegisterTime() {
        return taxRegisterTime;
    }

    public void setTaxRegisterTime(long taxRegisterTime) {
        this.taxRegisterTime = taxRegisterTime;
    }

    public String getTaxRegisterNumber() {
        return taxRegisterNumber;
    }

    public void setTaxRegisterNumber(String taxRegisterNumber) {
        this.taxRegisterNumber = taxRegisterNumber;
    }

    public int getInternationalTradeStatus() {
        return internationalTradeStatus;
    }

    public void setInternationalTradeStatus(int internationalTradeStatus) {
        this.internationalTradeStatus = internationalTradeStatus;
    }

    public int getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(int taxStatus) {
        this.taxStatus = taxStatus;
    }

    public interface TaxConfigStatus {
        /**
         * 禁用
         */
        int DISABLE = 0;
        /**
         * 启用
         */
        int ENABLE = 1;
    }
}
