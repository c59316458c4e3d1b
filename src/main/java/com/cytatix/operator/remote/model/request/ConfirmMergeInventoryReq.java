/*
 * Body confirming a merge of several inventory sheets, given by their ids within one corp.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class ConfirmMergeInventoryReq {
    public long corpId;
    public List<Long> sheetIds;
}
