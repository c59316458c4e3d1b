package provider;

import com.cytatix.operator.pojo.ShoppingCart;

/**
 * Reads the sale cart the order manager holds in memory; null while not loaded. Providers
 * implement either name; each leads to the other.
 */
public interface ShoppingCacheProvider {

    default ShoppingCart getCart() {
        return getShoppingCart();
    }

    default ShoppingCart getShoppingCart() {
        return getCart();
    }
}
