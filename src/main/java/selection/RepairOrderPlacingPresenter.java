package selection;

import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

/**
 * The order-line page of an order-placing screen as its activity drives it: it shows the product,
 * saves the line (from the save button, the confirm key or the cart) and asks before deleting it.
 */
public interface RepairOrderPlacingPresenter {
    void setProductExtend(OfflineProductExtend productExtend);

    void showDeleteDialog();

    void saveOrder(boolean isShoppingCartEdit, List<Product> cartProducts, String customRemark);

    /**
     * The save button of the page.
     */
    void onSaveClick();

    void clearGift();

    /**
     * Saving from outside the page (the activity's save button, the scanner's confirm key).
     */
    default void saveOrderSilently() {
        onSaveClick();
    }
}
