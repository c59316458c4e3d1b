/*
 * Orders extra configs by ascending sortOrder; compareValues places nulls before non-null values.
 */
package com.cytatix.operator.widget

import com.cytatix.operator.pojo.WorkOrderExtraConfig

class WorkOrderExtraConfigComparator : Comparator<WorkOrderExtraConfig> {

	override fun compare(o1: WorkOrderExtraConfig, o2: WorkOrderExtraConfig): Int {
		return compareValues(o1.sortOrder, o2.sortOrder)
	}
}
