/*
 * Carries an inventory sheet's id and number as a plain value object.
 */
package com.cytatix.operator.pojo;

public class StockInventorySheetRelationVO {

    public long stockInventorySheetId;

    public String inventorySheetNo;
}
