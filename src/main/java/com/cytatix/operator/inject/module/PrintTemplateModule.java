/*
 * Dagger module that builds a new object on each provision. It makes a DeliSaveOrderReq with the
 * session's corp and staff IDs, a BindCloudPrinterReq with the corp ID and name, a default
 * six-item label template and a PayType qualified "le_pay". Since nothing is scoped or cached,
 * each injection gets its own instance and may change it without affecting others.
 */
package com.cytatix.operator.inject.module;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import app.config.AppConfig;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Named;

@Module
public class PrintTemplateModule {
    
    @Provides
    public DeliSaveOrderReq provideDeliSaveOrderReq(SessionManager sessionManager) {
        DeliSaveOrderReq saveOrderReq = new DeliSaveOrderReq();
        // getSession() must return a session here, or this dereference fails.
        saveOrderReq.corpId = sessionManager.getSession().getCorpId();
        saveOrderReq.followerId = sessionManager.getStaffId();
        return saveOrderReq;
    }
    
    @Provides
    public BindCloudPrinterReq provideBindCloudPrinterReq(SessionManager sessionManager) {
        BindCloudPrinterReq saveOrderReq = new BindCloudPrinterReq();
        saveOrderReq.corpId = sessionManager.getSession().getCorpId();
        saveOrderReq.corpName = sessionManager.getSession().getCorpName();
        saveOrderReq.systemType = 0;
        return saveOrderReq;
    }
    
    @Provides
    public LabelPrintTemplate provideLabelPrintTemplate(SessionManager sessionManager, CorporationManager corporationManager) {
        LabelPrintTemplate template = new LabelPrintTemplate();
    
        LabelPrintTemplate.ItemsBean productName = new LabelPrintTemplate.ItemsBean();
        productName.itemKey = "productName";
        // sortNum runs 1 to 6 across the items: name 1, number 2, spec 3, attributes 4, price 5,
        // barcode 6. The two helper-built items therefore sit between the product number and the
        // price.
        productName.line = 2;
        // Only productName starts with select set; the other items keep the field's default.
        productName.select = true;
        productName.sortNum = 1;
    
        LabelPrintTemplate.ItemsBean productNo = new LabelPrintTemplate.ItemsBean();
        productNo.itemKey = "productNo";
        productNo.line = 1;
        productNo.sortNum = 2;
    
        LabelPrintTemplate.ItemsBean price = new LabelPrintTemplate.ItemsBean();
        price.itemKey = "price";
        // first price type whose status is set
        ProductSettingRead.PriceTypeRead priceType = Stream.of(corporationManager.getProductSettingRead().getPriceTypeReadList())
            .filter(ProductSettingRead.PriceTypeRead::getPriceTypeStatus).findFirst().orElse(null);
        // When no price type passes the filter, priceTypeId keeps its default.
        if (priceType != null) {
            price.priceTypeId = priceType.getPriceTypeId();
        }
        price.line = 1;
        price.sortNum = 5;
    
        LabelPrintTemplate.ItemsBean barcode = new LabelPrintTemplate.ItemsBean();
        barcode.itemKey = "barcode";
        barcode.line = 1;
        barcode.sortNum = 6;
    
        // The list order (name, number, price, barcode, attributes, spec) differs from the sortNum
        // order. Arrays.asList gives a fixed-size list, so items can be replaced but not added or
        // removed.
        template.items = Arrays.asList(productName, productNo, price, barcode, createAttributesItem(), createSpecItem());
        template.corpId = sessionManager.getSession().getCorpId();
        template.rowNums = 0;
        template.paperSpecType = 1;
        template.initPaperSpec();
        template.initSelect();
        return template;
    }
    
    /**
     * Qualified "le_pay". The name is read from a string resource at provision time, so AppConfig
     * must already hold a context.
     */
    @Named("le_pay")
    @Provides
    public PayType provideLePayType() {
        PayType payType = new PayType();
        payType.payTypeId = 992L;
        payType.payTypeName = AppConfig.getInstance().getContext().getString(R.string.scan_qrcode_gathering);
        return payType;
    }
    
    public static LabelPrintTemplate.ItemsBean createAttributesItem() {
        LabelPrintTemplate.ItemsBean attributeItem = new LabelPrintTemplate.ItemsBean();
        attributeItem.itemKey = "attributes";
        attributeItem.sortNum = 4;
        // An empty, growable list, unlike the other items, which leave attrList unset.
        attributeItem.attrList = new ArrayList<>();
        return attributeItem;
    }
    
    public static LabelPrintTemplate.ItemsBean createSpecItem() {
        LabelPrintTemplate.ItemsBean specItem = new LabelPrintTemplate.ItemsBean();
        specItem.itemKey = "spec";
        specItem.sortNum = 3;
        return specItem;
    }
    
}
