/*
 * Paged customer query with name, phone and company filters, region ids, include and exclude id
 * lists, and sorting by a SortKey field. It also carries options for stores, statistics, boss-only
 * visibility and database listing. Region, staff, quote and category ids start at -1 rather than
 * 0, sortDirection starts at DESC, and boxed options start null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class CustomerPageRequest extends PageRequest {
    public String customerName;
    public String customerPhone;
    public String companyName;
    public String sortKey;          // SortKey 排序的属性
    /**
     * The string is sent as given, and nothing here checks that it is DESC or ASC.
     */
    public String sortDirection = "DESC"; // 排序:     DESC:降序   ASC:升序
    public int addressFlag;      // 地址展示标记
    public int cityId = -1;
    public int countryId = -1;
    public int districtId = -1;
    public int provinceId = -1;
    public List<Long> includeIds;
    public List<Long> excludeIds;
    public long handlerStaffId = -1; // 维护员工
    public long quoteId = -1;        // 报价单

    public int union; // 是否需要同盟店商品
    public List<Long> storeIds; // 其他客户选项中的店铺
    public boolean showTourist = true;

    /**
     * Field names accepted in sortKey; sortDirection sets the order for whichever is chosen.
     */
    public interface SortKey {
        String CUSTOMER_NO = "customerNo";
        String CREATE_TIME = "createTime";
        String LAST_SALE_TIME = "lastSaleTime";
        String SALE_AMOUNT = "saleAmount";
        String CUSTOMER_NAME = "customerName";
        String CUSTOMER_BALANCE = "customerBalance";
        String ORDER_NUM = "orderNum";
        String TOTAL_SALE_DEBT = "totalSaleDebt";     // 应收账款
    }

    public Integer openCloudCustomer;

    public Integer copyMyProductCustomer;

    public boolean customerStatistics = false;             // 是否是客户统计

    // 获取补货表列表客户
    public Boolean getReplenishment;
    public Integer onlyBossVisibleCustomer; //  是否只查询老板可见客户

    public long categoryId = -1 ; // 类目ID


    public int listDb = 1;  // 是否从数据库拉取

    /**
     * nextTime and listDbExcludeIds start null and are left out of the body until set.
     */
    public Long nextTime = null;
    public List<String> listDbExcludeIds = null;
}
