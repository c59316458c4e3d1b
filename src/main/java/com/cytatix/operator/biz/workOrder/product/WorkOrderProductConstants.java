/*
 * Empty final holder for work order product constants.
 */
package com.cytatix.operator.biz.workOrder.product;

public final class WorkOrderProductConstants {
}
