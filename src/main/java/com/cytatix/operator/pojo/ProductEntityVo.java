/*
 * A product's name, number, id and attribute map, with lists of files (type and storage key),
 * specs and units. Each unit has a name, ratio, index, barcodes and a max price.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductEntityVo {
    public String productName;
    public String productNo;
    /**
     * The map has no default and may be null, while the lists start empty.
     */
    public Map<String, String> attrs;
    public List<ProFileListBean> proFileList = new ArrayList<>();
    public List<Spec> specDetailList = new ArrayList<>();
    public List<UnitListBean> unitList = new ArrayList<>();
    public long productId;

    public static class ProFileListBean {
        public int fileType;
        public String fileOssKey;
    }

    public static class UnitListBean {
        public String unitName;
        public double unitRatio;
        public int unitIndex;
        public List<Barcode> barcodeList = new ArrayList<>();
        public ProMaxPrice proMaxPrice;

        public static class ProMaxPrice {
            public double maxPrice;
        }
    }
}
