package selection;

import com.cytatix.operator.pojo.Product;

/**
 * SKU names of purchase (stock order) records: the same naming as {@link SkuNameResolver}.
 */
public final class ProductSkuNames {
    private ProductSkuNames() {
    }

    public static String findSkuName(long skuId, Product product) {
        return SkuNameResolver.resolve(skuId, product);
    }
}
