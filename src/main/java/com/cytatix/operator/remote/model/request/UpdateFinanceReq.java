/*
 * Updates a finance entry identified by a string financeId; payTypeId is boxed and may be null.
 */
package com.cytatix.operator.remote.model.request;

public class UpdateFinanceReq {
    public long corpId;
    public long staffId;
    public String staffName;
    public String financeId;
    public Long payTypeId;
    public String payTypeName;
    public String remark;
    public String imageUri;
}
