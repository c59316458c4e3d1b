/*
 * Screen for placing an order for one product. It has two pager pages, selected from a tab bar:
 * order entry (tab 0) and product detail (tab 1). The product id and the sameProduct flag are read
 * from the intent in initData. initViews then asks the presenter to load the product extend, which
 * comes back later through showProductExtend. Save, delete and keyword-list actions go through
 * orderPlacingHandler, which is the order-entry fragment. The presenter reports back through
 * onSaveFinished, which shows a toast or processes a scanned list, then closes the screen with
 * RESULT_OK. The fragments are created lazily by the pager adapter, so the extend is passed to
 * them from whichever happens second: loading the extend or creating the fragment.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.product.OfflineProductDetailFragment;
import com.cytatix.operator.databinding.ActivityOfflineOrderplacingBinding;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

import javax.inject.Inject;

import selection.RepairOrderPlacingPresenter;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class OfflineOrderPlacingActivity
        extends OfflineOrderPlacingBaseActivity<ActivityOfflineOrderplacingBinding, OfflineOrderPlacingPresenter>
        implements OfflineOrderPlacingView, View.OnClickListener {

    /**
     * Detail page (tab 1). It stays null until the pager adapter creates or restores it in getItem
     * or instantiateItem.
     */
    private OfflineProductDetailFragment productDetailFragment;

    @Override
    protected ActivityOfflineOrderplacingBinding createBinding() {
        return ActivityOfflineOrderplacingBinding.inflate(getLayoutInflater());
    }

    /**
     * 产品id
     */
    private String productId;
    /**
     * 为 true 时，展示前复制商品扩展并清除 eid 和 saleProduct
     */
    private boolean sameProduct;
    /**
     * Returned by createPresenter, so it becomes the base class's presenter. It is injected from
     * the base activity's context-available listener.
     */
    @Inject
    OfflineOrderPlacingPresenterImpl placingPresenter;
    @Inject
    OfflineOrderManager offlineManager;
    private OfflineOrderPlacingFragment orderPlacingFragment;
    /**
     * The same object as orderPlacingFragment, seen through its handler type. Every save, delete
     * and keyword-list action is skipped while it is null.
     */
    private RepairOrderPlacingPresenter orderPlacingHandler;
    /**
     * Decides which page refreshProductDetail draws and whether the scanner confirm key saves.
     */
    private int currentTab = 0; // 当前 tab
    /**
     * Latest extend from showProductExtend. It is null until the presenter's load arrives, and
     * refreshProductDetail draws nothing while it is null.
     */
    private OfflineProductExtend productExtend;
    /**
     * Set once the extend has been handed to the fragments, either by getItem or by
     * showProductExtend. Later showProductExtend calls still refresh the header view, but they do
     * not push the extend to the fragments again.
     */
    private boolean extendLoaded;

    public AppBarLayout getAppBarLayout() {
        return binding.appBarLayout;
    }

    public ImageView getDeleteImage() {
        return binding.ivDel;
    }

    /** The product line being edited, as last shown by showProductExtend. */
    public OfflineProductExtend getCurrentExtend() {
        return productExtend;
    }

    /**
     * The cast holds because createPresenter returns placingPresenter, which is of this type.
     */
    public OfflineOrderPlacingPresenterImpl getPresenter() {
        return (OfflineOrderPlacingPresenterImpl) presenter;
    }

    @Override
    protected OfflineOrderPlacingPresenter createPresenter() {
        return placingPresenter;
    }

    @Override
    protected void onViewsReady() {
        setClickListeners(this, binding.ivDel, binding.tvSave);
        binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Expands the app bar when switching to the detail page, so the header is fully
                // visible there.
                if (position == 1) {
                    binding.appBarLayout.setExpanded(true);
                }
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.orderPlacingActionbar.setCurrentTab(position);
                currentTab = position;
                // The bottom bar is shown only on the order page. For example, selecting page 1
                // sets it to GONE.
                binding.llBottom.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
                refreshProductDetail();
                // Back on the order page, focus goes to the quantity input and the unit is
                // refreshed. On the detail page, focus goes to the empty input. Each step is
                // skipped while its fragment is still null.
                if (position == 0 && orderPlacingFragment != null) {
                    orderPlacingFragment.focusQtyDelayed(0);
                    orderPlacingFragment.updateActivityUnit();
                } else if (position == 1 && productDetailFragment != null) {
                    productDetailFragment.requestEmptyInputFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initViews() {
        // Loading starts before the adapter is set. The presenter delivers the result at least 50
        // ms later on the main thread, so the fragments may or may not exist by then.
        presenter.loadProduct(productId);
        binding.orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        // With scrolling turned off, the tab listener's setCurrentItem call is what moves the
        // pager.
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new OrderPlacingPagerAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive. Both are therefore created
        // early, and neither is destroyed when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // productId is null if the extra is missing, and sameProduct defaults to false.
        productId = intent.getStringExtra("product_id");
        sameProduct = intent.getBooleanExtra("sameProduct", false);
    }

    @Override
    public void refreshProductList(List<Product> productList, String keyword) {
        if (orderPlacingHandler != null) {
            orderPlacingHandler.saveOrder(true, productList, keyword);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_del) {
            if (orderPlacingHandler != null) {
                orderPlacingHandler.showDeleteDialog();
            }
        } else if (id == R.id.tv_save) {
            if (orderPlacingHandler != null) {
                orderPlacingHandler.saveOrderSilently();
            }
        }
    }

    /**
     * Only scan devices get special handling. There the confirm key is always consumed, but it
     * saves silently only when the order page is current. On the detail page the key does nothing.
     * Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!ConfigUtils.DeviceChecker.isScanDevice()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            if (currentTab != 1 && orderPlacingHandler != null) {
                orderPlacingHandler.saveOrderSilently();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSaveFinished(boolean draft, List<Product> productList, String keyword) {
        // A draft save, or a save without a scanned list, only shows the success toast. Otherwise
        // the list and keyword go to ProductUtils.handleScanResult, with saveProductExtend as its
        // callback.
        if (draft || productList == null) {
            showToastRes(R.string.save_succeed);
        } else {
            ProductUtils.handleScanResult(this, productList, keyword, this::saveProductExtend);
        }

        // Both branches end the same way: the keyboard is hidden, RESULT_OK is set, and the screen
        // is left.
        hideKeyboard();
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Acts only when isNewList is false. It starts from the deepCopy of the stored extend for that
     * product id, or from a new extend if none is stored, then sets product and saleProduct. It
     * saves with a null list and keyword, so the presenter's callback takes the toast branch of
     * onSaveFinished.
     */
    private void saveProductExtend(boolean isNewList, boolean isKeywordList, double totalPrice, Product product, SaleOrderData saleOrderData) {
        if (!isNewList) {
            OfflineProductExtend productExtend = offlineManager.findProductExtend(String.valueOf(product.productId));
            if (productExtend == null) {
                productExtend = new OfflineProductExtend();
            } else {
                productExtend = SerializeUtils.deepCopy(productExtend);
            }
            productExtend.product = product;
            productExtend.saleProduct = saleOrderData;
            presenter.saveOrder(productExtend, null, null);
        }

    }

    @Override
    public void showProductExtend(OfflineProductExtend productExtend) {
        // With no extend, or an extend without a product, the screen shows a toast and leaves
        // instead of showing anything.
        if (productExtend == null || productExtend.product == null) {
            showToastRes(R.string.null_product);
            onBackPressed();
        } else {
            if (sameProduct) {
                productExtend = SerializeUtils.deepCopy(productExtend);
                productExtend.eid = null;
                productExtend.saleProduct = null;
            }
            this.productExtend = productExtend;
            refreshProductDetail();
            // The fragments get the extend here only if the adapter created them before the load
            // finished. If the fragments come later, getItem does the hand-off instead.
            if (!extendLoaded && orderPlacingHandler != null) {
                extendLoaded = true;
                orderPlacingHandler.setProductExtend(this.productExtend);
                productDetailFragment.setProduct(this.productExtend.product);
            }
        }
    }

    private void refreshProductDetail() {
        // 下单页为 0，详情页为 2
        int action;
        if (currentTab == 0) {
            action = 0;
        } else {
            action = 2;
        }
        // Returns without drawing if a page change happens before the load finishes. For example,
        // on tab 1 with no extend yet, the computed action 2 is discarded.
        if (productExtend == null) {
            return;
        }
        binding.pdView.showProduct(productExtend.product, action, getScreenWidth(), getScreenHeight());
    }

    public void refreshProductUnit(Product.Unit unit) {
        // Does nothing while binding is null.
        if (binding == null) {
            return;
        }
        binding.pdView.refreshUnitPriceType(unit, getScreenWidth());
    }

    /**
     * 刷新总金额
     */
    public void showTotalMoney(String money) {
        if (binding != null) {
            // The label and the amount are joined with one space. For example, "12.50" is shown as
            // the total-money string, a space, then 12.50.
            binding.tvTotalMoney.setText(String.format("%s %s",
                    getString(R.string.total_money), money));
        }
    }

    /**
     * Two fixed pages: 0 is order entry and 1 is product detail. Each fragment is created once and
     * stored in the activity fields that the rest of the screen reads.
     */
    private class OrderPlacingPagerAdapter extends FragmentPagerAdapter {

        OrderPlacingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Any index other than 0 returns the detail fragment.
            if (i == 0) {
                if (orderPlacingFragment == null) {
                    orderPlacingFragment = new OfflineOrderPlacingFragment();
                    orderPlacingHandler = orderPlacingFragment;
                    // If the extend loaded before this fragment was created, it is handed over
                    // here and marked as loaded, so showProductExtend will not push it again.
                    if (productExtend != null) {
                        extendLoaded = true;
                        orderPlacingHandler.setProductExtend(productExtend);
                    }
                }
                return orderPlacingFragment;
            } else {
                if (productDetailFragment == null) {
                    productDetailFragment = new OfflineProductDetailFragment();
                    if (productExtend != null) {
                        extendLoaded = true;
                        productDetailFragment.setProduct(productExtend.product);
                    }
                }
                return productDetailFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments are reused without getItem, so the fields are taken from here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The fields are re-pointed even when getItem has just run. After a restore,
            // extendLoaded is still false, so the next showProductExtend pushes the extend into
            // the restored fragments.
            if (position == 0) {
                orderPlacingFragment = (OfflineOrderPlacingFragment) fragment;
                orderPlacingHandler = orderPlacingFragment;
            } else {
                productDetailFragment = (OfflineProductDetailFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are unused. The tab labels come from setTitlesRes in initViews.
            return "";
        }
    }

}
