/*
 * Paging request for suppliers that adds exclusion, trade, visibility, default-supplier, sort,
 * stop-status and union filters. The nested interfaces list the expected values for sortKey,
 * stopStatus and union.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class SupplierPageRequest extends PageRequest {

    public List<Long> excludeIds;
    public boolean hasTrade;
    /**
     * Boxed Integer, so null leaves this filter unset.
     */
    public Integer onlyBossVisibleSupplier;
    public Long processId;
    // 是否需要携带显示默认供应商
    public boolean showDefaultSupplier;

    /**
     * Sent as a String here, unlike the int sortDirection in TransferCartSortRequest.
     */
    public String sortDirection;
    public String sortKey;
    //启用/停用状态
    //StopStatus.STOP: 停用
    //StopStatus.NORMAL: 启用
    //StopStatus.ALL:全部
    public int stopStatus;
    /**
     * Takes a value from UnionType below; a primitive int, so it defaults to 0, which is
     * UnionType.NORMAL.
     */
    public int union;

    public interface SortKey {
        public static final String LATEST_PURCHASE_TIME = "latestPurchaseTime";
        public static final String MODIFY_TIME = "modifyTime";
        public static final String PURCHASE_AMOUNT = "purchaseAmount";
        public static final String SUPPLIER_BALANCE = "supplierBalance";
        public static final String TOTAL_DEBT = "totalDebt";
    }

    public interface StopStatus {
        public static final int ALL = 0;
        public static final int NORMAL = 1;
        public static final int STOP = 2;
    }

    public interface UnionType {
        public static final int NORMAL = 0;
        public static final int UNION = 1;
    }

}
