/*
 * Body for a transfer order moving stock from one warehouse to another, with cart, order, staff,
 * follower, status, remark and image.
 */
package com.cytatix.operator.remote.model.request;

public class AddTransferOrderReq {
    public long corpId;

    public long cartId;
    public long orderId;
    public long staffId;
    public String remark;
    public long followerId;
    public String followerName;
    public int orderStatus;
    public long fromWarehouseId;//调出仓库编号
    public long toWarehouseId;//调入仓库编号
    public String remarkImage;
}
