/*
 * Helpers for price types. They check whether a price type is on, list the enabled types, flatten
 * a product's per-unit prices into rounded list items, and build zero-priced rows for every unit
 * and configured price type.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.ArrayList;
import java.util.List;

import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;

public class PriceTypeUtils {

    public static boolean isPriceTypeEnabled(long priceTypeId) {
        // Always reads the sale manager through DIProvider, whatever the offline mode.
        ProductSettingRead productSettingRead = DIProvider.getShopManager().getSaleManager().getProductSettingRead();
        for (ProductSettingRead.PriceTypeRead priceTypeRead : productSettingRead.getPriceTypeReadList()) {
            // The first entry with a matching ID decides; an ID with no entry gives false.
            if (priceTypeId == priceTypeRead.getPriceTypeId()) {
                return priceTypeRead.getPriceTypeStatus();
            }
        }
        return false;
    }

    public static List<ProductSetting.PriceType> getEnabledPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        // Filters the product setting's priceTypeAuthorityList through CorpSettingUtils, which
        // follows the offline mode, and keeps entries with status true in their original order.
        for (ProductSetting.PriceType priceType : CorpSettingUtils.getProductSetting().priceTypeAuthorityList()) {
            if (priceType.priceTypeStatus) {
                priceTypes.add(priceType);
            }
        }
        return priceTypes;
    }

    public static List<MultiplePriceItemModel> buildProductPrices(Product product, int decimal) {
        List<MultiplePriceItemModel> list = new ArrayList<>();
        if (product != null) {
            // Gives one item per unit and price, units first. Example: 2 units with 3 prices each
            // give 6 items; a null product gives an empty list.
            for (Product.Unit unit : product.unitList) {
                for (Product.Unit.Price p : unit.priceList) {
                    MultiplePriceItemModel itemModel = new MultiplePriceItemModel(p.priceTypeId, unit.getUnitId(),
                            p.priceTypeCode);
                    // Each price is rounded to the given number of decimals by
                    // NumberFormatUtils.round.
                    itemModel.setPrice(NumberFormatUtils.round(p.price, decimal));
                    list.add(itemModel);
                }
            }
        }
        return list;
    }

    public static List<ProductSkuModel.PriceList> buildPriceListForUnits(List<Product.Unit> units) {
        List<ProductSkuModel.PriceList> priceLists = new ArrayList<>();
        // The result size is units times configured price types; the settings are read again for
        // each unit.
        for (Product.Unit unit : units) {
            for (ProductSettingRead.PriceTypeRead priceTypeRead : DIProvider.getShopManager().getSaleManager().getProductSettingRead().getPriceTypeReadList()) {
                ProductSkuModel.PriceList price = new ProductSkuModel.PriceList();
                price.name = priceTypeRead.getPriceTypeName();
                // New rows start with price 0 and version 0, and are tied to their unit through
                // unitIndex.
                price.price = 0;
                price.sysVersion = 0L;
                price.unitIndex = unit.unitIndex;
                price.priceTypeCode = priceTypeRead.getPriceTypeCode();
                price.priceTypeId = priceTypeRead.getPriceTypeId();
                priceLists.add(price);
            }
        }
        return priceLists;
    }
}
