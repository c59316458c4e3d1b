/*
 * Describes a label print template: paper size, print way, code type, row count and the list of
 * printable items. Lookups of an item by its key are cached lazily in private fields. revertItem
 * drops the name, number, price, barcode, attributes and spec caches, so the next getter calls
 * search items again. initSelect, getMaxLine, includeBarCodeLine and showSpec all branch on
 * paperSpecType, and initPaperSpec turns that code into a text spec through sizeToSpec.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Stream;
import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class LabelPrintTemplate {

    /*打印方式*/
    public interface PrintWay {
        int CLOUD = 1;
        int LOCAL = 2;
    }

    /*纸张规格*/
    public interface PaperSize {

        int SIZE_40_30 = 1;
        int SIZE_30_25 = 2;
        int SIZE_50_15 = 3;
        int SIZE_30_20 = 4;
        int SIZE_30_10 = 5;
        int SIZE_70_25 = 6;
        int SIZE_20_10 = 7;
        int SIZE_70_38 = 8;
    }

    /*标签打印项key值*/
    public interface ItemKey {
        String PRODUCT_NAME = "productName";
        String PRODUCT_NO = "productNo";
        String PRICE = "price";
        String BARCODE = "barcode";
        String ATTR = "attributes";
        String UNIT = "unit";
        String SPEC = "spec";
    }

    /*条形码类型*/
    public interface BarCodeType {
        int BARCODE = 0;
        int QRCODE = 1;
    }

    /*内容行数*/
    public interface LabelRow {
        int ROW_1 = 0;
        int ROW_2 = 1;
        int ROW_3 = 2;
        int ROW_4 = 3;
    }

    /*模板id*/
    public long id;

    /*模板id*/
    public long templateId;

    /*纸张规格*/
    public String paperSpec;

    /**
     * Compared against the PaperSize codes by the size-dependent methods below.
     */
    public int paperSpecType;

    public int width;

    public int height;

    /*打印机方式 1：云打印  2：本地打印*/
    public int printWay;

    /*条形码 0：条形码  1：二维码 */
    public int codeType;

    public int paidType;

    /*是否打印货品名称*/
    public int printFieldName;

    /*行数*/
    public int rowNums;

    /*是否属于行业模板*/
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean industryOption;

    /*是否自定义模板*/
    public boolean customType;

    /*预览图片地址*/
    public String previewUrl;

    /*模板内容*/
    public String content;

    public long corpId;

    public long createTime;

    public long modifyTime;

    /*模板名称*/
    public String name;

    public List<ItemsBean> items;


    /**
     * Lazy caches of the first item with each key; null means not looked up yet or not found, so a
     * missing key is searched again on every call.
     */
    private ItemsBean barcodeItem;
    private ItemsBean productNameItem;
    private ItemsBean priceItem;
    private ItemsBean productNoItem;
    private ItemsBean attributesItem;
    private ItemsBean specItem;
    private ItemsBean unitItem;

    public ItemsBean getAttributesItem() {
        if (attributesItem == null) {
            attributesItem = getTargetItem(ItemKey.ATTR);
        }
        return attributesItem;
    }

    public ItemsBean getBarCodeItem() {
        if (barcodeItem == null) {
            barcodeItem = getTargetItem(ItemKey.BARCODE);
        }
        return barcodeItem;
    }

    public ItemsBean getPriceItem() {
        if (priceItem == null) {
            priceItem = getTargetItem(ItemKey.PRICE);
        }
        return priceItem;
    }

    public ItemsBean getProductNameItem() {
        if (productNameItem == null) {
            productNameItem = getTargetItem(ItemKey.PRODUCT_NAME);
        }
        return productNameItem;
    }

    public ItemsBean getProductNoItem() {
        if (productNoItem == null) {
            productNoItem = getTargetItem(ItemKey.PRODUCT_NO);
        }
        return productNoItem;
    }

    public ItemsBean getSpecItem() {
        if (specItem == null) {
            specItem = getTargetItem(ItemKey.SPEC);
        }
        return specItem;
    }

    public ItemsBean getUnitItem() {
        if (unitItem == null) {
            unitItem = getTargetItem(ItemKey.UNIT);
        }
        return unitItem;
    }

    /**
     * 初始化默认选中项
     */
    public void initSelect() {
        // Requires items to contain a productName and a price entry, since getTargetItem returns
        // null when a key is absent.
        getProductNameItem().select = true;
        // Price is preselected only on 40*30, 30*25, 50*15, 30*20 and 70*25 paper; 30*10, 20*10,
        // 70*38 and unknown codes leave it unselected.
        if (paperSpecType == PaperSize.SIZE_40_30 || paperSpecType == PaperSize.SIZE_30_25 || paperSpecType == PaperSize.SIZE_50_15 || paperSpecType == PaperSize.SIZE_30_20 || paperSpecType == PaperSize.SIZE_70_25) {
            getPriceItem().select = true;
        } else {
            getPriceItem().select = false;
        }
    }

    public void revertItem() {
        // Forces the next getter calls to search items again.
        productNameItem = null;
        productNoItem = null;
        priceItem = null;
        barcodeItem = null;
        attributesItem = null;
        specItem = null;
    }

    private ItemsBean getTargetItem(String key) {
        // Returns the first item whose key equals the given one, or null if none does; every
        // itemKey must be non-null, since equals is called on it.
        return Stream.of(items).filter(itemsBean -> itemsBean.itemKey.equals(key)).findFirst().orElse(null);
    }


    public static class ItemsBean {

        public String itemKey;

        public String itemName;

        public boolean select;

        //顺序
        public int sortNum;

        public long priceTypeId;

        public int line;

        public List<AttrLabel> attrList;

        public static class AttrLabel {
            public long id;
            public String itemKey;
            public String itemName;
        }
    }

    /**
     * Maps a PaperSize code to width*height text, e.g. SIZE_30_20 (4) gives "30mm*20mm"; an
     * unknown code gives an empty string.
     */
    public static String sizeToSpec(int size) {
        switch (size) {
            case PaperSize.SIZE_20_10:
                return "20mm*10mm";
            case PaperSize.SIZE_30_10:
                return "30mm*10mm";
            case PaperSize.SIZE_30_20:
                return "30mm*20mm";
            case PaperSize.SIZE_30_25:
                return "30mm*25mm";
            case PaperSize.SIZE_40_30:
                return "40mm*30mm";
            case PaperSize.SIZE_50_15:
                return "50mm*15mm";
            case PaperSize.SIZE_70_25:
                return "70mm*25mm";
            case PaperSize.SIZE_70_38:
                return "70mm*38mm";
        }
        return "";
    }

    public int getMaxLine() {
        // Uses raw PaperSize codes: 40*30 (1) and 70*25 (6) allow 4 lines, 50*15 (3) allows 3,
        // 30*20 (4) allows 2, and 30*10 (5) and 20*10 (7) allow 1. 30*25 (2), 70*38 (8) and any
        // other value fall to the default and are unlimited.
        switch (paperSpecType) {
            case 1:
                return 4;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
            case 7:
                return 1;
            case 6:
                return 4;

            default:
                return Integer.MAX_VALUE;
        }
    }

    /**
     * 30mm*10mm、20mm*10mm 规格的内容行包含条形码行
     */
    public boolean includeBarCodeLine() {
        return paperSpecType == PaperSize.SIZE_30_10 || paperSpecType == PaperSize.SIZE_20_10;
    }

    public void initPaperSpec() {
        // Must run after paperSpecType is set; an unknown code leaves paperSpec empty.
        paperSpec = sizeToSpec(paperSpecType);
    }

    /*30*10、20*10规格种类没件规格*/
    public boolean showSpec() {
        // True for every code except 30*10 and 20*10, including unknown codes.
        return paperSpecType != PaperSize.SIZE_30_10 && paperSpecType != PaperSize.SIZE_20_10;
    }
}
