package selection;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.SearchKey;

import java.util.List;

/**
 * A product list that the search screens filter: by keyword, by search keys, by category. Every
 * list clears its filter; the other filters apply to the lists that offer them (the defaults mean
 * "not offered here").
 */
public interface ProductFilterListener {

    /**
     * Drops the keyword and shows the whole list again.
     */
    void clear();

    default void search(String keyword) {
    }

    default void setSearchKeys(List<SearchKey> searchKeys) {
    }

    default void setCategory(Category category) {
    }

    /**
     * The category the list is filtered by, or null when it has none.
     */
    default Category getCategory() {
        return null;
    }

    /**
     * Switches the list between browsing and picking products.
     */
    default void setSelectMode(boolean selectMode) {
    }
}
