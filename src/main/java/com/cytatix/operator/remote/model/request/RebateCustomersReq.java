/*
 * Adds no fields; it carries only what PageRequest declares.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RebateCustomersReq extends PageRequest {
}
