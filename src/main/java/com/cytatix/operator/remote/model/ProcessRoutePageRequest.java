/*
 * Paged query that adds a deadline value to the inherited page and time fields.
 */
package com.cytatix.operator.remote.model;

public class ProcessRoutePageRequest extends PageRequest {
    /**
     * 截止时间
     */
    public long pageDeadline;
}
