package com.cytatix.operator.widget.multiplePrice;

import java.math.BigDecimal;

/**
 * One cell of the multiple-price grid: the price entered for a price type on one unit. The price
 * is kept as the text shown in the cell ("" until a price is set, "0" for a cleared cell).
 */
public class MultiplePriceItemModel {

    private final long priceTypeId;
    private final long unitId;
    private final int priceTypeCode;
    private String price = "";
    private int unitIndex;
    private int priceTypeIndex;
    private String priceTypeName;
    /**
     * Set when the cell is (re)drawn so it takes the focus; cleared once it has taken it.
     */
    private boolean focusOnBind;

    public MultiplePriceItemModel(long priceTypeId, long unitId, int priceTypeCode) {
        this.priceTypeId = priceTypeId;
        this.unitId = unitId;
        this.priceTypeCode = priceTypeCode;
    }

    public long getPriceTypeId() {
        return priceTypeId;
    }

    public long getUnitId() {
        return unitId;
    }

    public int getPriceTypeCode() {
        return priceTypeCode;
    }

    public String getPrice() {
        return price;
    }

    /** The price text, as read when the product is saved. */
    public String getPriceText() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    /** Stores an already rounded price as plain text without trailing zeros (12.50 gives "12.5"). */
    public void setPrice(double price) {
        this.price = BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /**
     * True once the cell holds a price other than zero. Cells that are still empty are the ones
     * the grid fills from the price ratios.
     */
    public boolean isEdited() {
        if (price.isEmpty()) {
            return false;
        }
        try {
            return BigDecimal.ZERO.compareTo(new BigDecimal(price)) != 0;
        } catch (NumberFormatException e) {
            // Text still being typed, such as "12.", counts as entered.
            return true;
        }
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public int getPriceTypeIndex() {
        return priceTypeIndex;
    }

    public void setPriceTypeIndex(int priceTypeIndex) {
        this.priceTypeIndex = priceTypeIndex;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    public boolean isFocusOnBind() {
        return focusOnBind;
    }

    public void setFocusOnBind(boolean focusOnBind) {
        this.focusOnBind = focusOnBind;
    }

    /**
     * Records whether the focus request is still pending: false once the cell has taken the focus,
     * so a later redraw does not pull the focus back.
     */
    public void setFocusConsumed(boolean pending) {
        this.focusOnBind = pending;
    }
}
