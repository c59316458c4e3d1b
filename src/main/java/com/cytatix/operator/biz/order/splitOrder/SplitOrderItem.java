package com.cytatix.operator.biz.order.splitOrder;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * Wrapper over ProductExtend for split order, with UI selection state.
 */
public class SplitOrderItem {
    /**
     * Items start selected. Only selected items are included when saving the split order.
     */
    public boolean selected = true;

    public final ProductExtend baseItem;
    public final ProductExtend item;

    public SplitOrderItem(ProductExtend baseItem, ProductExtend item) {
        this.baseItem = baseItem;
        this.item = item;
    }
}
