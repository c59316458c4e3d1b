package selection;

import com.cytatix.operator.pojo.Product;

/**
 * The last price of one SKU (sale or purchase): what the last price dialog lists.
 */
public interface LastPriceSpec {
    String getSkuName(Product product);

    double getLastPrice();

    long getLastPriceTime();

    String getLastPriceUnitName();

    String getLastUnitName();

    double getLastUnitQuantity();
}
