/*
 * Paged order query by follower, store, customer, company, business type and search keys.
 * setSearchKey turns SearchKey objects into the plain string list that is sent. OrderType lists
 * named integer codes.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderPageRequest extends PageRequest {
    public Long maxTime;
    /**
     * 跟踪人id
     */
    public Long followId;
    //门店搜索
    public long storeId;

    /**
     * 搜索条件
     * 'orderNo' 单号；
     * 'shopName' 客户/供应商名称；
     * 'phoneNo' 客户手机号；
     * 'personIdCard' 抬头
     */
    public List<String> searchKey;

    /**
     * 单据类型，2:订单，4:入库
     */
    public Integer fromBizType;

    public Long customerId;

    public Integer queryType;

    public boolean statisticalOrder;

    /**
     * 1 订单单 2订单云单
     */
    public int listDb = 1;

    public Long companyId;

    public List<String> excludeIds;


    /**
     * Resets searchKey to null first, so a null or empty argument clears any earlier keys instead
     * of keeping them. Otherwise it copies each element's searchKey string in order, so two items
     * give a two-string list. A null element throws a NullPointerException.
     */
    public void setSearchKey(List<SearchKey> searchKeys) {
        this.searchKey = null;

        if (null == searchKeys || searchKeys.isEmpty()) {
            return;
        }

        this.searchKey = new ArrayList<>();
        for (SearchKey searchKey1 : searchKeys) {
            this.searchKey.add(searchKey1.searchKey);
        }
    }

    public interface OrderType {
        int COMPLETE = 0;
        int DRAFT = 1;
        int CLOUD = 2;
        int DEBT = 3;
        int INVALID = 4;
        int DELIVERY_WAIT = 5;
        int DELIVERY_SENT = 6;
        int ALL = 7;
        int DELIVEEY_SENDING = 8;
        int RETURN = 9;
        int JOINT_MALL = 10;

        /**
         * 订单未打印标签
         */
        int UNPRINTED = 11;

        /**
         * 待结款
         */
        int SETTLED_ACCOUNT = 12;

        /**
         * 待退款
         */
        int PENDING_REFUND = 13;

        /**
         * The codes jump from 13 to 27 here; this interface names no values from 14 to 26.
         */
        int PURCHASE_ORDER_LABEL = 27;

        int WORK_ORDER_LABEL = 28;

        int REPLENISHMENT_ORDER_LABEL = 29;
    }
}
