/*
 * Describes a supplier with its location, contacts, processes and balances, plus helpers for edit
 * forms and display. dealSupplierStaff tidies the contact list in place and reports whether the
 * remaining contacts are complete. getAddress, getProcessesStr and getSupplierNameStr build
 * display strings. SupplierStatus and StopStatus name the codes used by supplierStatus and
 * stopStatus.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.CodecUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 供应商实体
 */

public class Supplier {

    /**
     * 供应商id
     */
    public long supplierId;
    /**
     * 业务编码
     */
    public String workOrderCode;
    /**
     * 关联id
     */
    public long relationId;
    /**
     * 国家id
     */
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public String address;
    public String remark;
    public String companyName;
    /**
     * 供应商名称
     */
    public String supplierName;
    /**
     * 供应商电话
     */
    public String supplierPhone;

    public long supplierPhoneCountry;

    public long flag;

    public long sysSequence;

    public long supCorpId;
    /**
     * 上级企业ID
     */
    public long upperCorpId;

    /**
     * 供应商状态（1-普通供应商，2-默认供应商）
     */
    public int supplierStatus;
    /**
     * 停用状态，见 {@link StopStatus}
     */
    public int stopStatus;

    /**
     * 同步状态
     */
    public long sysStatus;

    public long corpId;

    public long createTime;

    public long modifyTime;

    public long stopTime;

    public long sysVersion;
    /**
     * 期初余额
     */
    public double initialBalance;

    /**
     * 期初应付款
     */
    public double initialDebt;


    public List<SupplierStaff> relations;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean relationChange;

    public List<ProdProcess> processes;

    /**
     * 移除姓名和电话都为空的联系人；只填了其中一项时返回false
     */
    public boolean dealSupplierStaff() {
        // A null contact list counts as valid.
        if (relations == null) {
            return true;
        }

        // The iterator is needed to remove entries during the walk. The loop stops at the first
        // half-filled contact, so blank contacts after it stay in the list. For example, [blank,
        // name only, blank] removes the first entry and returns false with the last still present.
        Iterator<SupplierStaff> iterator = relations.iterator();
        while (iterator.hasNext()) {
            SupplierStaff supplierStaff = iterator.next();
            boolean nameEmpty = TextUtils.isEmpty(supplierStaff.contactName);
            boolean phoneEmpty = TextUtils.isEmpty(supplierStaff.contactPhone);

            if (nameEmpty && phoneEmpty) {
                iterator.remove();
                continue;
            }
            if (nameEmpty || phoneEmpty) {
                return false;
            }
        }
        return true;
    }

    public String getAddress() {
        // 该国家的地址不拼接国家名
        if (countryId == 17230) {
            return CodecUtil.joinAll(provinceName, cityName, districtName, address);
        } else {
            return CodecUtil.joinAll(countryName, provinceName, cityName, districtName, address);
        }
    }

    /**
     * Returns "" when there are no processes. Otherwise it joins the names with "、" and no
     * trailing separator, so three processes give "A、B、C".
     */
    public String getProcessesStr() {
        if (processes == null || processes.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < processes.size(); i++) {
            builder.append(processes.get(i).getProcessName());
            if (i < processes.size() - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    /**
     * The format receives companyName first and supplierName second. With an empty supplierName,
     * the company name alone is returned, and it may be null.
     */
    public String getSupplierNameStr(String format) {
        if (TextUtils.isEmpty(supplierName)) {
            return companyName;
        }
        return String.format(format, companyName, supplierName);
    }

    public interface SupplierStatus {
        /**
         * 普通供应商
         */
        int GENERAL_SUPPLIER = 1;
        /**
         * 默认供应商
         */
        int DEFAULT_SUPPLIER = 2;
    }

    public interface StopStatus {
        /**
         * 正常
         */
        int NORMAL = 0;
        /**
         * 停用
         */
        int STOP = 1;
    }
}
