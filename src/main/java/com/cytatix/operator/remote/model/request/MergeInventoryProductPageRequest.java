/*
 * Paged request that adds only a list of sheet ids to PageRequest's fields.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class MergeInventoryProductPageRequest extends PageRequest {
    public List<Long> sheetIds;
}
