package selection;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * A product list that the search screen drives: typed text, a product matched by image or code,
 * and the search mode. Lists implement the names they use; the pairs below lead to each other.
 */
public interface ProductPickerListener {

    /**
     * Drops the search and shows the whole list.
     */
    void clear();

    /**
     * Searches the list for the text.
     */
    default void search(String text) {
        onSearchTextChanged(text);
    }

    default void onSearchTextChanged(String text) {
    }

    /**
     * Shows the product the search matched (null drops it).
     */
    default void setMatchedProduct(ProductExtend product) {
        onProductSelected(product);
    }

    default void onProductSelected(ProductExtend product) {
    }

    /**
     * Switches the list into (or out of) search mode.
     */
    default void setSearchMode(boolean searchMode) {
        setRefreshEnabled(searchMode);
    }

    default void setRefreshEnabled(boolean enabled) {
    }
}
