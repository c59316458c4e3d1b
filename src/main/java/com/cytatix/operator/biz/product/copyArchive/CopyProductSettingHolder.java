/*
 * Plain mutable holder whose public fields group a status, title, code and remark with a
 * CpProductSettingEntity.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public class CopyProductSettingHolder {
    public int status;
    public String title;
    public String code;
    public String remark;
    public CpProductSettingEntity setting;
}
