package util;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders of the offline product list and the offline cart, by the sort keys their sort popups
 * offer (the option's subtitle). A direction of 0 is descending and 1 ascending, as the screens
 * turn the popup's choice into it. An unknown key compares everything equal, so a stable sort keeps
 * the order it got.
 */
public final class ComparatorFactory {
    private static final Collator TEXT = Collator.getInstance(Locale.CHINA);

    private ComparatorFactory() {
    }

    /**
     * Products of the offline product list: createTime, modifyTime, productStock, sellableStock,
     * price (the first unit's price of the given price type), productName, category, or a product
     * attribute key (productNo, productBrand, productAttr1 …).
     */
    public static Comparator<Product> create(String type, int order, int priceIndex) {
        Comparator<Product> ascending;
        String key = type == null ? "" : type;
        switch (key) {
            case "createTime":
                ascending = (a, b) -> Long.compare(a.createTime, b.createTime);
                break;
            case "modifyTime":
                ascending = (a, b) -> Long.compare(a.modifyTime, b.modifyTime);
                break;
            case "productStock":
                ascending = (a, b) -> Double.compare(a.productStock, b.productStock);
                break;
            case "sellableStock":
                ascending = (a, b) -> Double.compare(a.productStock - a.productLockStock, b.productStock - b.productLockStock);
                break;
            case "price":
                ascending = (a, b) -> Double.compare(priceOf(a, priceIndex), priceOf(b, priceIndex));
                break;
            case "productName":
                ascending = (a, b) -> compareText(a.productName, b.productName);
                break;
            case "category":
                ascending = (a, b) -> Integer.compare(categorySort(a), categorySort(b));
                break;
            default:
                ascending = (a, b) -> compareValues(attribute(a, key), attribute(b, key));
                break;
        }
        return order == 1 ? ascending : ascending.reversed();
    }

    /**
     * Lines of the offline cart: "" (the time each was added), totalQty, totalAuxQty, selectPrice,
     * discountRatio, productName, or a product attribute key.
     */
    public static Comparator<OfflineProductExtend> create(String sortKey, int direction) {
        Comparator<OfflineProductExtend> ascending;
        String key = sortKey == null ? "" : sortKey;
        switch (key) {
            case "":
                ascending = (a, b) -> Long.compare(a.createTime, b.createTime);
                break;
            case "totalQty":
                ascending = (a, b) -> Double.compare(a.saleProduct == null ? a.quantity : a.saleProduct.totalQty,
                        b.saleProduct == null ? b.quantity : b.saleProduct.totalQty);
                break;
            case "totalAuxQty":
                ascending = (a, b) -> Double.compare(a.saleProduct == null ? 0 : a.saleProduct.totalAuxQty,
                        b.saleProduct == null ? 0 : b.saleProduct.totalAuxQty);
                break;
            case "selectPrice":
                ascending = (a, b) -> Double.compare(selectPrice(a.saleProduct), selectPrice(b.saleProduct));
                break;
            case "discountRatio":
                ascending = (a, b) -> Double.compare(a.saleProduct == null ? 0 : a.saleProduct.discountRatio,
                        b.saleProduct == null ? 0 : b.saleProduct.discountRatio);
                break;
            case "productName":
                ascending = (a, b) -> compareText(a.product == null ? null : a.product.productName,
                        b.product == null ? null : b.product.productName);
                break;
            default:
                ascending = (a, b) -> compareValues(attribute(a.product, key), attribute(b.product, key));
                break;
        }
        return direction == 1 ? ascending : ascending.reversed();
    }

    private static double priceOf(Product product, int priceIndex) {
        if (product.unitList == null || product.unitList.isEmpty()) {
            return 0;
        }
        Product.Unit unit = product.unitList.get(0);
        if (unit.priceList == null || priceIndex < 0 || priceIndex >= unit.priceList.size()) {
            return 0;
        }
        return unit.priceList.get(priceIndex).price;
    }

    private static int categorySort(Product product) {
        if (product.categoryList == null || product.categoryList.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        Category category = product.categoryList.get(0);
        return category == null ? Integer.MAX_VALUE : category.categorySort;
    }

    private static double selectPrice(SaleOrderData saleProduct) {
        if (saleProduct == null || saleProduct.details == null || saleProduct.details.isEmpty()) {
            return 0;
        }
        return saleProduct.details.get(0).selectPrice;
    }

    /** The value of the product's field named key, or null. */
    private static Object attribute(Product product, String key) {
        if (product == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Field field = Product.class.getField(key);
            return field.get(product);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /** Nulls and empty texts last; numbers by value; anything else by its text. */
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return compareText(a == null ? null : String.valueOf(a), b == null ? null : String.valueOf(b));
    }

    private static int compareText(String a, String b) {
        boolean emptyA = TextUtils.isEmpty(a);
        boolean emptyB = TextUtils.isEmpty(b);
        if (emptyA || emptyB) {
            return emptyA == emptyB ? 0 : (emptyA ? 1 : -1);
        }
        synchronized (TEXT) {
            return TEXT.compare(a, b);
        }
    }
}
