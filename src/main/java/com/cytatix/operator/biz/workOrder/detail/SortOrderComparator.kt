/*
 * Sorts items in ascending order of sortOrder; every element must be a WorkOrderExtraConfig, or
 * the cast throws ClassCastException.
 */
package com.cytatix.operator.biz.workOrder.detail

import com.cytatix.operator.pojo.WorkOrderExtraConfig
import java.util.Comparator

class SortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as WorkOrderExtraConfig).sortOrder, (o2 as WorkOrderExtraConfig).sortOrder)
    }
}
