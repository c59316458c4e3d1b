package selection;

import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;

/**
 * Names a product's SKU (spec combination) by its elements, e.g. "Red M".
 */
public final class SkuNameResolver {
    private SkuNameResolver() {
    }

    /**
     * The names of the SKU's spec elements, joined by a space; empty when the product is unknown
     * or no longer has that SKU (deleted).
     */
    public static String resolve(long skuId, Product product) {
        if (product == null || product.productSkuModels == null) {
            return "";
        }
        for (ProductSkuModel sku : product.productSkuModels) {
            if (sku.skuId == skuId) {
                StringBuilder name = new StringBuilder();
                if (sku.elements != null) {
                    for (Element element : sku.elements) {
                        if (element == null || element.elementName == null) {
                            continue;
                        }
                        if (name.length() > 0) {
                            name.append(' ');
                        }
                        name.append(element.elementName);
                    }
                }
                return name.toString();
            }
        }
        return "";
    }
}
