/*
 * Response for syncing a corporation: its record, settings, payment types, price types, attribute
 * lists and a long showFlag.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;

import java.util.List;

public class CorpSyncResp {
    public List<ProductSetting.Attr> attrList;
    public Corporation corporation;
    public List<PayType> payType;
    public List<ProductSetting.PriceType> priceTypeList;
    public List<CorpAttr> productAttrList;
    public CorporationSetting setting;
    public long showFlag;
}
