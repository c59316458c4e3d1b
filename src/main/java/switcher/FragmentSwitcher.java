package switcher;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.logger.AppLog;

/**
 * The tab pages of the main screens, by tag: hands out one page instance per tag (creating it on
 * first use, or again after it was removed) and finds the pages the system restored after the
 * process was recreated. The tags are the main screens' tab names.
 */
public class FragmentSwitcher {
    private static final String TAG = "FragmentSwitcher";

    /**
     * Tab tag to page class.
     */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        // Sale screen
        PAGES.put("OrderShoppingCartFragment", "com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment");
        PAGES.put("ProductListFragment", "com.cytatix.operator.biz.product.MainProductListFragment");
        PAGES.put("OrderFragment", "com.cytatix.operator.biz.order.OrderFragment");
        PAGES.put("CustomerFragment", "com.cytatix.operator.biz.customer.CustomerFragment");
        // Warehouse screen
        PAGES.put("WarehouseOrderFragment", "com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment");
        PAGES.put("DeliveryListFragment", "com.cytatix.operator.biz.delivery.DeliveryListFragment");
        PAGES.put("DeliveryOrderListFragment", "com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment");
        PAGES.put("StockCountFragment", "com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment");
        PAGES.put("AllotShoppingCartFragment", "com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment");
        PAGES.put("StockOrderShoppingCartFragment", "com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment");
        // Offline sale screen
        PAGES.put("OfflineShoppingCartFragment", "com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment");
        PAGES.put("OfflineProductListFragment", "com.cytatix.operator.biz.offline.product.OfflineProductListFragment");
        PAGES.put("OfflineOrderListFragment", "com.cytatix.operator.biz.offline.order.OfflineOrderListFragment");
        PAGES.put("OfflineCustomerFragment", "com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment");
        // Work order screen
        PAGES.put("WorkOrderListFragment", "com.cytatix.operator.biz.workOrder.WorkOrderMainFragment"); // the work order list and the repair order list under its tabs
        PAGES.put("WorkOrderProductMainFragment", "com.cytatix.operator.biz.workOrder.product.WorkOrderProductMainFragment");
        PAGES.put("ReworkCartFragment", "com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment");
        // Material requisition screen
        PAGES.put("MaterialFragment", "com.cytatix.operator.biz.materialRequisition.material.MaterialFragment");
        PAGES.put("AuxiliaryFragment", "com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment");
        PAGES.put("MaterialOrderFragment", "com.cytatix.operator.biz.materialRequisition.order.MaterialOrderFragment");
    }

    private final FragmentManager fragmentManager;
    private final Map<String, Fragment> pages = new HashMap<>();

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * After the screen was recreated, takes back the pages the fragment manager restored, so the
     * tabs keep using them.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            String className = fragment.getClass().getName();
            for (Map.Entry<String, String> page : PAGES.entrySet()) {
                if (page.getValue().equals(className)) {
                    pages.put(page.getKey(), fragment);
                }
            }
        }
    }

    public void restore(@Nullable Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    /**
     * The live page of the tag, or null when it was never created or has been removed.
     */
    @Nullable
    public Fragment findFragment(String tag) {
        Fragment fragment = pages.get(tag);
        if (fragment == null || fragment.isRemoving()) {
            return null;
        }
        return fragment;
    }

    /**
     * The page of the tag, created when there is none (or the last one was removed); null for a
     * tag that names no page.
     */
    @Nullable
    public Fragment getFragment(String tag) {
        Fragment fragment = findFragment(tag);
        if (fragment != null) {
            return fragment;
        }
        String className = PAGES.get(tag);
        if (className == null) {
            AppLog.logInfoArgs(TAG, "no page for tag %s", tag);
            return null;
        }
        try {
            fragment = fragmentManager.getFragmentFactory()
                    .instantiate(FragmentSwitcher.class.getClassLoader(), className);
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
        pages.put(tag, fragment);
        return fragment;
    }

    public Fragment get(String tag) {
        return getFragment(tag);
    }
}
