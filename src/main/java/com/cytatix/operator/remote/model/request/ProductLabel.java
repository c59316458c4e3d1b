/*
 * One label line to print: product, sku, unit and price index, count and instructions, plus state
 * used only on the client. createProductLabel builds a label from a Product.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class ProductLabel {
    public long productId;
    public long skuId;
    public int unitIndex;
    public long priceIndex;
    public int times;
    public List<String> instructions;
    public String labelImage;
    /**
     * fastjson skips fields marked JSONField(serialize = false, deserialize = false) in both
     * directions. Those also marked Expose(serialize = false) are left out of Gson output when
     * Gson honours Expose annotations.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean selected;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public List<OrderDetailSku> details = new ArrayList<>();
    @JSONField(serialize = false, deserialize = false)
    public boolean multiSpecBarcode;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public int totalQty;
    /**
     * POS批量打印标签的休眠时间
     */
    @Expose(serialize = false)
    public long sleepTime;


    /**
     * Copies productId and the default unit index from product and takes skuId as given; times,
     * priceIndex and instructions keep their zero or null defaults.
     */
    public static ProductLabel createProductLabel(Product product, long skuId) {
        ProductLabel productLabel = new ProductLabel();
        productLabel.skuId = skuId;
        productLabel.productId = product.productId;
        productLabel.unitIndex = product.productDefaultUnitIndex;
        // 0x100：多规格条码标志位
        productLabel.multiSpecBarcode = (product.productStatus & 0x100L) != 0;
        return productLabel;
    }
}
