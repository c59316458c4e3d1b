/*
 * Builds the editable rows of a supplier price set screen from a SettingSupplier and the product's
 * price types. buildItems always adds a cost row. It adds a limited-price row only when the scan
 * settings enable it, then one row per enabled price type. Every row keeps its key and a reference
 * to the same SettingSupplier, so an edit to a row's value can be written back to the supplier by
 * key.
 */
package com.cytatix.operator.biz.supplier.priceset;

import android.content.Context;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SettingSupplier;

import java.util.ArrayList;
import java.util.List;

public class PriceSetItem {
    private String title;
    private String key;
    /**
     * Null when no ratio is set; the adapter also stores null when the field is emptied.
     */
    private Double value;
    private SettingSupplier supplier;

    public static List<PriceSetItem> buildItems(Context context, List<ProductSetting.PriceType> priceTypes,
                                                SettingSupplier supplierSetting) {
        List<PriceSetItem> priceSetItems = new ArrayList<>();

        PriceSetItem item = new PriceSetItem();
        item.setTitle(context.getString(R.string.cost));
        item.setKey("costRatio");
        item.setValue(supplierSetting.getValueByKey(item.getKey()));
        supplierSetting.setValueByKey(item.getKey(), item.getValue());
        item.setSupplier(supplierSetting);
        priceSetItems.add(item);

        if (CorporationManager.getScanSettings().limitedPriceEnabled) {
            PriceSetItem saleCostItem = new PriceSetItem();
            saleCostItem.setTitle(context.getString(R.string.limited_price));
            saleCostItem.setKey("salePriceRatio");
            saleCostItem.setSupplier(supplierSetting);
            saleCostItem.setValue(supplierSetting.getValueByKey(saleCostItem.getKey()));
            priceSetItems.add(saleCostItem);
        }

        for (int i = 0; i < priceTypes.size(); i++) {
            ProductSetting.PriceType p = priceTypes.get(i);
            if (p.priceTypeStatus) {
                PriceSetItem priceItem = new PriceSetItem();
                priceItem.setTitle(p.priceTypeName);
                // The key follows the price type's position in the whole list, not the number of
                // rows. If the first of three types is disabled, the second type still gets
                // price2Ratio and no row uses price1Ratio.
                priceItem.setKey(String.format("price%dRatio", i + 1));
                priceItem.setValue(supplierSetting.getValueByKey(priceItem.getKey()));
                priceItem.setSupplier(supplierSetting);
                priceSetItems.add(priceItem);
            }
        }

        return priceSetItems;
    }

    public String getKey() {
        return key;
    }

    public Double getValue() {
        return value;
    }

    public SettingSupplier getSupplier() {
        return supplier;
    }

    public String getTitle() {
        return title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setSupplier(SettingSupplier supplier) {
        this.supplier = supplier;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
