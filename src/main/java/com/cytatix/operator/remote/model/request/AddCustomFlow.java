package com.cytatix.operator.remote.model.request;

/**
 * A hand-entered income or expense flow. For an expense (type 2) the chosen customer or supplier is
 * the receiver, otherwise the payer.
 */
public class AddCustomFlow {
    public long corpId;
    public int type;
    public int flowType;
    public double amount;
    public long payerId;
    public String payer;
    public long receiverId;
    public String receiver;
    public long payTypeId;
    public String payTypeName;
    public long storeId;
    public String storeName;
    public String remark;
    public String imageUri;
    public long createTime;
    public long followId;
    public String followName;
}
