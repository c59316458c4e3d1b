/*
 * Holds one company tax rate as a selectable list item, with its id, name, rate as a fraction,
 * default flag and type. getTitle builds the shown label from the name and, unless the id is
 * TAX_EXEMPT, adds the rate as a percentage. Selection state is kept in the select field. The
 * title setter ignores its input, so the label always follows the stored name and rate.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;

import selection.SelectableItem;

public class TaxRate implements SelectableItem {
    private long taxRateId;
    private long corpId;

    /**
     * Sentinel id values; when taxRateId equals TAX_EXEMPT, getTitle shows only the name.
     */
    public static final long TAX_EXEMPT = -1L;
    public static final long NOT_FOUND = -2L;

    /**
     * 税率名称
     */
    private String taxName;
    /**
     * 税率
     */
    private double taxRate;
    /**
     * 是否默认
     */
    private int defaultTax = 0;
    /**
     * 是否自定义
     */
    private int type = 0;

    private boolean select;

    public interface DefaultType {
        /**
         * 普通
         */
        int NORMAL = 0;
        /**
         * 默认
         */
        int Default = 1;
    }

    public interface RateType {
        /**
         * 普通
         */
        int NORMAL = 0;
        /**
         * 系统的
         */
        int SYSTEM = 1;
    }

    @Override
    public String getTitle() {
        String title = taxName;
        // For a tax-exempt entry the raw taxName is returned, which may be null.
        if (taxRateId != TAX_EXEMPT) {
            // The fraction is multiplied by 100 before formatting with up to 5 decimals, so
            // taxRate 0.13 becomes 13 and the label is the name, " [", the formatted 13 and "%]".
            // A null taxName here produces the text "null" before the bracket through string
            // concatenation.
            title += " [" + NumberFormatUtils.formatNumber(Double.valueOf(DoubleUtil.multiply2(taxRate, 100d)), 5) + "%]";
        }
        return title;
    }

    /**
     * Left empty because the title is derived from taxName and taxRate, so the interface setter
     * cannot change it.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean selected) {
        this.select = selected;
    }

    public long getCorpId() {
        return corpId;
    }

    public int getDefaultTax() {
        return defaultTax;
    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public int getType() {
        return type;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDefaultTax(int defaultTax) {
        this.defaultTax = defaultTax;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
