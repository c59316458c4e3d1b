/*
 * Pairs a customer with a linked company and presents the pair in selection lists. getTitle shows
 * whichever of the two names are present, and the selected flag is skipped by fastjson.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.config.AppConfig;

import com.alibaba.fastjson.annotation.JSONField;

import app.resource.StringResourceIds;

import selection.SelectableItem;

/**
 * 客户关联企业列表
 *
 */

public class CustomerUnionCorpRes implements SelectableItem {

    public long uniCorpId;
    public long corpId;
    public String uniCorpName;
    public String uniCustomerName;

    /**
     * selected is list UI state; fastjson neither reads nor writes it.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean selected;

    /**
     * TextUtils.isEmpty treats null and "" alike. With no company name, the customer name is
     * returned as is, even if it is empty too; with only a company name, that name is returned.
     * With both, the name_and_company string resource formats them, customer name first, using
     * resources obtained from AppConfig.
     */
    @Override
    public String getTitle() {
        if (TextUtils.isEmpty(uniCorpName)) {
            return uniCustomerName;
        } else if (TextUtils.isEmpty(uniCustomerName)) {
            return uniCorpName;
        } else {
            return AppConfig.getInstance().getResources().getString(StringResourceIds.name_and_company, uniCustomerName, uniCorpName);
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean select) {
        selected = select;
    }
}
