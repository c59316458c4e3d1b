/*
 * Holds the reply for bulk-adding products to a cart: the product rows, the specs with their
 * selectable elements, and a flat list of element ids. ProductInfo also turns its fixed attribute
 * fields into one display line by walking the corporation's product settings, so only enabled
 * attributes appear, in the settings' order. The id and name pairs in SpecInfo and ElementInfo
 * match the fields of BatchAddGroupSubmitReq.Element.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchAddGroupResp {

    public List<Long> allElementIds;
    public List<ProductInfo> productList;
    public List<SpecInfo> specs;

    public static class ProductInfo {
        public String productNo;
        public String productName;
        //对一 对多的属性数据
        public List<AttrBean> attrList;
        public String productAttr1;
        public String productAttr2;
        public String productAttr3;
        public String productAttr4;
        public String productAttr5;
        public String productAttr6;
        public String productAttr7;
        public String productAttr8;
        public long productId;

        /**
         * Reads the product settings once, then for each enabled setting in list order adds the
         * matching field when it is neither null nor empty; keys other than productNo and
         * productAttr1 to productAttr8 add nothing. E.g. enabled keys productAttr2 then productNo,
         * with productAttr2 = "Red" and productNo = "A1", give "Red | A1" before attrList is
         * handled. A key listed twice adds its value twice.
         */
        public String getProductAttr() {
            List<String> productAttrs = new ArrayList<>();
            ProductSettingRead productSettingRead = CorpSettingUtils.getProductSettingRead();
            // 所有属性类型都要展示（对一、对多）
            for (int j = 0; j < productSettingRead.getAttrReadList().size(); j++) {
                ProductSettingRead.AttrRead attrRead = productSettingRead.getAttrReadList().get(j);
                if (attrRead.getAttrStatus()) {
                    String key = attrRead.getAttrKey();
                    // Switching on a String throws NullPointerException if getAttrKey returns
                    // null, so every enabled setting needs a key.
                    switch (key) {
                        case "productNo":
                            if (!TextUtils.isEmpty(this.productNo)) {
                                productAttrs.add(this.productNo);
                            }
                            break;
                        case "productAttr1":
                            if (!TextUtils.isEmpty(this.productAttr1)) {
                                productAttrs.add(this.productAttr1);
                            }
                            break;
                        case "productAttr2":
                            if (!TextUtils.isEmpty(this.productAttr2)) {
                                productAttrs.add(this.productAttr2);
                            }
                            break;
                        case "productAttr3":
                            if (!TextUtils.isEmpty(this.productAttr3)) {
                                productAttrs.add(this.productAttr3);
                            }
                            break;
                        case "productAttr4":
                            if (!TextUtils.isEmpty(this.productAttr4)) {
                                productAttrs.add(this.productAttr4);
                            }
                            break;
                        case "productAttr5":
                            if (!TextUtils.isEmpty(this.productAttr5)) {
                                productAttrs.add(this.productAttr5);
                            }
                            break;
                        case "productAttr6":
                            if (!TextUtils.isEmpty(this.productAttr6)) {
                                productAttrs.add(this.productAttr6);
                            }
                            break;
                        case "productAttr7":
                            if (!TextUtils.isEmpty(this.productAttr7)) {
                                productAttrs.add(this.productAttr7);
                            }
                            break;
                        case "productAttr8":
                            if (!TextUtils.isEmpty(this.productAttr8)) {
                                productAttrs.add(this.productAttr8);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Runs after the fixed fields, so any values it adds to productAttrs come last in the
            // joined line.
            AttrUtils.appendOpenedAttrs(productAttrs, this.attrList);

            // Places " | " between items only, with none before the first or after the last.
            return TextUtils.join(" | ", productAttrs);
        }
    }

    public static class SpecInfo {
        public long specId;
        public String specName;
        public List<ElementInfo> elements;
    }

    public static class ElementInfo {
        public long elementId;
        public String elementName;
    }
}
