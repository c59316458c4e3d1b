/*
 * Holds one barcode value with an int type code that marks it as system-assigned or user-assigned.
 */
package com.cytatix.operator.pojo;

public class Barcode {

    public long barcodeId;
    public int barcodeType;
    public int unitIndex;
    public String barcodeValue;

    /**
     * 是否为系统编号
     *
     * @return true 是
     */
    public boolean isSystemBarcode() {
        return barcodeType == BarcodeType.PRODUCT_CODE_SYS
                || barcodeType == BarcodeType.SKU_CODE_SYS;
    }

    @Override
    public String toString() {
        return "Barcode{" +
                "unitIndex=" + unitIndex +
                ", barcodeId=" + barcodeId +
                ", barcodeValue='" + barcodeValue + '\'' +
                ", barcodeType=" + barcodeType +
                '}';
    }

    /**
     * System codes are odd (1, 3) and user codes are even (0, 2). isSystemBarcode tests only the
     * two odd values, so any other type, including an unknown one, counts as not system.
     */
    public interface BarcodeType {
        /**
         * 系统编号
         */
        int PRODUCT_CODE_SYS = 1;
        int SKU_CODE_SYS = 3;

        /**
         * 用户编号
         */
        int PRODUCT_CODE_USER = 0;
        int SKU_CODE_USER = 2;
    }
}
