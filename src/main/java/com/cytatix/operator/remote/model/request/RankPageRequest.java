/*
 * Adds a category index, boxed so it may be null, and a sort key.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RankPageRequest extends PageRequest {
    public Long categoryIndex;
    public String sortKey;
}
