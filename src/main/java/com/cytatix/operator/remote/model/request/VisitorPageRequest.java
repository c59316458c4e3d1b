/*
 * Adds a page flag and a visit record type to PageRequest.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class VisitorPageRequest extends PageRequest {
    public int pageFlag;
    public int visitRecordType;
}
