/*
 * Pages one cart's lines for a staff member, with category, search text, a sort key and a numeric
 * sort direction.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class StockShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long staffId;
    public boolean labelPrinting;
    public String sortKey;
    public int sortDirection;
    public long categoryId;
    public String searchContent;
}
