/*
 * Rejects a barcode that is already in use by showing the already_existed_barcode toast and
 * returning false, and otherwise returns true. One check scans every barcode of every SKU model
 * and the other scans every barcode of every product unit, both by exact string equality on
 * barcodeValue. addBarcode runs the unit check first and only then appends a new Barcode to the
 * chosen unit, so a duplicate is never stored through it.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.List;

/**
 * 该应用中严格限制条码重复, 如果发生重复修改, 弹出Toast提醒用户且不修改
 */
public class BarcodeChecker {

    /**
     * 校验条形码唯一性
     */
    public static boolean checkSkuBarcodeUnique(List<ProductSkuModel> skuModels, String toModifyBarcode) {
        // A null or empty list has nothing to collide with, so the barcode counts as unique and no
        // toast is shown.
        if(skuModels != null && !skuModels.isEmpty()) {
            boolean exist = skuModels.stream().anyMatch(skuModel -> hasSkuBarcode(toModifyBarcode, skuModel));
            if (exist) {
                ToastUtil.showShortToast(R.string.already_existed_barcode);
                return false;
            }
        }
        return true;
    }

    private static boolean hasSkuBarcode(String toModifyBarcode, ProductSkuModel skuModel) {
        return skuModel.skuBarcodes.stream().anyMatch(skuBar -> matchesBarcode(toModifyBarcode, skuBar));
    }

    private static boolean matchesBarcode(String toModifyBarcode, Barcode skuBar) {
        // equals is called on toModifyBarcode, so the match is case-sensitive and a null
        // barcodeValue simply does not match.
        return toModifyBarcode.equals(skuBar.barcodeValue);
    }

    /**
     * 校验多包装单位唯一性
     */
    public static boolean checkUnitBarcodeUnique(List<Product.Unit> units, String toModifyBarcode) {
        if(units != null && !units.isEmpty()) {
            boolean exist = units.stream().anyMatch(unit -> hasUnitBarcode(toModifyBarcode, unit));
            if (exist) {
                ToastUtil.showShortToast(R.string.already_existed_barcode);
                return false;
            }
        }
        return true;
    }

    private static boolean hasUnitBarcode(String toModifyBarcode, Product.Unit unit) {
        return unit.barcodeList.stream().anyMatch(unitBar -> matchesUnitBarcode(toModifyBarcode, unitBar));
    }

    private static boolean matchesUnitBarcode(String toModifyBarcode, Barcode unitBar) {
        return toModifyBarcode.equals(unitBar.barcodeValue);
    }

    public static boolean addBarcode(int toModifyUnitIndex, List<Product.Unit> units, String toModifyBarcode) {
        boolean unique = checkUnitBarcodeUnique(units, toModifyBarcode);
        if(!unique) {
            return false;
        }
        Barcode barcode = new Barcode();
        // The new barcode records the index of the unit it joins and gets type 0; units.get needs
        // the index to be within the list, even when an empty list passed the check.
        barcode.unitIndex = toModifyUnitIndex;
        barcode.barcodeValue = toModifyBarcode;
        barcode.barcodeType = 0;
        units.get(toModifyUnitIndex).barcodeList.add(barcode);
        return true;
    }
}
