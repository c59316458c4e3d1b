/*
 * Pages the products of one inventory sheet, with a profit type and profit sort choice.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventoryProductPageRequest extends PageRequest {
    public int profitType;
    public int profitSortType;
    public long stockInventorySheetId;
}
