/*
 * Paged query for account flow records, filtered by customer, supplier, staff and store, with
 * sort, debt and balance options and print and share settings. FlowType, DebtType and
 * SearchFlowType hold the codes for flowType, debt and searchFlowType.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

import com.google.gson.annotations.Expose;

public class FinanceFlowPageRequest extends PageRequest {
    public interface FlowType {
        int FINANCE= 0;
        int ORDER = 1;
    }
    //往来详情传0，应收应付详情传1
    @Expose(serialize = false)
    public int flowType;
    public boolean includeDetail;

    public Long customerId;
    public Long supplierId;
    /**
     * Defaults to 1, while the other int filters start at 0.
     */
    public int taskType = 1;
    public List<Long> staffIds;
    public List<Long> storeIds;

    // 排序方式 ，1升序，默认（传或不传）0降序
    public int sortDirection = 0;

    //欠款统计，0 不统计 4统计 1仅欠款 2仅余额
    public int debt = 0;

    public int exportType;
    /**
     * Like flowType, this field is kept out of JSON output only when the Gson instance is built to
     * honour Expose annotations.
     */
    @Expose(serialize = false)
    public boolean isExport;
    public interface DebtType {
        int DEBT = 1;
        int REFUND = 2;
        int NOT_DEBT = 4;
    }
    //往来详情用到的参数
    //是否新版打印，云打印用
    public boolean newPrinting;
    //打印模板id
    public String templateId;
    //分享渠道，0是线下，1,QQ，2微信，3微信朋友圈：4短信，5是打印，6保存图片，7发送到微信，8发送到邮箱
    public Long shareType;
    public boolean counteractDetail;

    /**
     * 查询余额相关字段 1表示查询余额
     */
    public Integer searchFlowType;

    public interface SearchFlowType {
        //传0表示查询收付款数据
        int RECEIVE_AND_PAY = 0;
        //传1表示查询账户余额
        int BALANCE = 1;
    }

}
