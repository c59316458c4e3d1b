package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Job B16: after login the sale screen's tabs (products, orders, cart, customers) open; the cart shows the stand-in's empty cart. */
public class SaleWorkspaceTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void saleTabsOpenAndTheCartShowsTheStoredCart() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        Activity sale = loginWithPassword(PHONE, "secret-1");
        assertTrue(sale instanceof SaleActivity);
        await(() -> !server.received("order/shopping_cart/query").isEmpty(), "the cart query");
        shows(sale, ShoppingCartFragment.class);
        await(() -> sale.findViewById(R.id.ll_add_product).isShown(), "the empty cart's add-product view");
        assertEquals(View.GONE, sale.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.tv_shop_count).getVisibility());

        tab(sale, R.id.product_radio_button);
        shows(sale, MainProductListFragment.class);
        tab(sale, R.id.order_radio_button);
        shows(sale, OrderFragment.class);
        tab(sale, R.id.customer_radio_button);
        shows(sale, CustomerFragment.class);
        tab(sale, R.id.shoppingcart_radio_button);
        shows(sale, ShoppingCartFragment.class);
    }

    /** Taps a tab of the sale screen's radio group (a radio button takes the tap without a click listener). */
    private static void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the screen's content area shows a fragment of type with its view. */
    private static void shows(Activity screen, Class<? extends Fragment> type) {
        await(() -> {
            for (Fragment g : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(g) && g.isVisible() && g.getView() != null && g.getView().isShown()) return true;
            }
            return false;
        }, type.getSimpleName() + " shown");
    }
}
