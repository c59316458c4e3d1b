/*
 * Builds the rows of a copy price screen, each pairing a display name with a ratio key into one
 * shared FastCpBatchCpProductRequest; only the cost row writes its value into the request, and the
 * others read theirs from it.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CopyPriceItem {

    private String name;
    private String ratioKey;
    private Double ratioValue;
    private FastCpBatchCpProductRequest request;

    /**
     * Rows come out as cost, then limited price if the scan settings enable it, then the enabled
     * price types in list order.
     */
    public static List<CopyPriceItem> buildPriceItems(Context context, List<ProductSetting.PriceType> priceTypeList, FastCpBatchCpProductRequest req) {
        List<CopyPriceItem> list = new ArrayList<>();
        // 成本
        CopyPriceItem costItem = new CopyPriceItem();
        costItem.setName(context.getString(R.string.cost));
        costItem.setRatioKey("costRatio");
        costItem.setRatioValue(100.0);
        // So costRatio always leaves here as 100, whatever the request held before.
        req.setValueByKey(costItem.getRatioKey(), costItem.getRatioValue());
        costItem.setRequest(req);
        list.add(costItem);

        // 是否开启了限价
        if (CorporationManager.getScanSettings().limitedPriceEnabled) {
            CopyPriceItem limitPriceItem = new CopyPriceItem();
            limitPriceItem.setName(context.getString(R.string.limited_price));
            limitPriceItem.setRatioKey("salePriceRatio");
            limitPriceItem.setRequest(req);
            limitPriceItem.setRatioValue(req.getValueByKey(limitPriceItem.getRatioKey()));
            list.add(limitPriceItem);
        }
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceTypeEntity = priceTypeList.get(i);
            if (!priceTypeEntity.priceTypeStatus) {
                // 不加入
                continue;
            }
            CopyPriceItem priceItem = new CopyPriceItem();
            priceItem.setName(priceTypeEntity.priceTypeName);
            // The number follows the position in priceTypeList, not the count of rows added: with
            // three types and the second disabled, the keys are price1Ratio and price3Ratio.
            priceItem.setRatioKey(String.format("price%dRatio", i + 1));
            priceItem.setRatioValue(req.getValueByKey(priceItem.getRatioKey()));
            priceItem.setRequest(req);
            list.add(priceItem);
        }
        return list;
    }
}
