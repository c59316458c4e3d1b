/*
 * Shows the main product list with a Product tab and, unless the corporation uses the fast
 * version, a Combo tab. The selected tab sets combineMode, which becomes the request's combineType
 * (2 for combos, 1 for products) sent to the embedded ProductListFragment2. beforeInitViews has to
 * run before initViews, because setupTabs reads dataManager. The child list fragment is looked up
 * in onStart, and the tab bar and the add button are refreshed whenever product or corporation
 * setting events arrive over EventBus. Scanner key presses and the search button open
 * SearchActivity.
 */
package com.cytatix.operator.biz.product;

import app.callback.TaskDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.FragmentMainProductListBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;

import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainProductListFragment extends InjectableBindingFragment<FragmentMainProductListBinding> {

    /**
     * True while the combo tab is selected; the add button's visibility and the request's
     * combineType follow it.
     */
    private boolean combineMode;

    /**
     * Set in beforeInitViews from the registry's sale manager and null before then.
     */
    private CorporationManager dataManager;
    @Inject
    ManagerRegistry productManager;

    private ProductPageRequest productRequest;
    private ProductListFragment2 productListFragment;

    private ProductPageRequest buildProductRequest() {
        // Created once and then updated in place on every call.
        if (productRequest == null) {
            productRequest = new ProductPageRequest();
        }
        productRequest.enableSearch = false;
        ShoppingCart shoppingCart = productManager.getPurchaseManager().getShoppingCart();
        productRequest.cartId = shoppingCart.cartId;
        // Visitor carts send customer id 0 instead of the cart's customer.
        productRequest.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
        return productRequest;
    }

    private void startSearch(String number) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("module", productListFragment.getModule());
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, productListFragment.getModule());
    }

    private void initProductList() {
        // Runs only while no child reference is held, so the first list load happens once per
        // fragment instance.
        if (productListFragment == null) {
            productListFragment = (ProductListFragment2) getChildFragmentManager()
                    .findFragmentById(R.id.product_list_fragment);
            ProductPageRequest request = buildProductRequest();
            // 2 selects combination products and 1 selects ordinary products.
            request.combineType = combineMode ? 2 : 1;
            productListFragment.refreshListData(request);
            productListFragment.setNeedComboFilter(false);
        }
    }

    private void setupTabs() {
        refreshTabs();
        binding.commonTabLayout.setTextBold(1);
        ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
        tabTitles.add(new SimpleTabEntity(getString(R.string.product)));
        // In the fast version only the Product tab exists, so position 1 is always the combo tab.
        if (!dataManager.getCorpRead().isFastVersion()) // hide for fast version
            tabTitles.add(new SimpleTabEntity(getString(R.string.combo)));
        binding.commonTabLayout.setTabData(tabTitles);
        binding.commonTabLayout.setCurrentTab(0);
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 1 returns to products and reloads the list with
                // combineType 1.
                combineMode = position == 1;
                ProductPageRequest request = buildProductRequest();
                request.combineType = combineMode ? 2 : 1;
                productListFragment.refreshListData(request);
                updateTabVisibility();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private boolean updateTabVisibility() {
        // Bit 0x1000 of the product flag marks combination products as enabled.
        boolean isEnableCombine = (dataManager.getProductSettingRead().getProductFlag() & 0x1000L) != 0;
        // On the combo tab, the add button is hidden when combos are disabled but some combo
        // products already exist; in every other case AuthorityUtils decides.
        if (combineMode && !isEnableCombine && dataManager.getCorpSettingRead().getCombineProductCount() > 0) {
            //未开启组合品而且已经有组合品时,不在组合品界面显示添加商品按钮
            binding.ivAdd.setVisibility(View.GONE);
        } else {
            AuthorityUtils.applyVisibility(4, 1L, binding.ivAdd);
        }
        // The tab bar stays visible if combos are enabled or at least one combo product exists.
        return isEnableCombine || dataManager.getCorpSettingRead().getCombineProductCount() > 0;
    }

    private void refreshTabs() {
        // When the tab bar is hidden while the combo tab is active, the list falls back to
        // ordinary products with combineType 1.
        if (!updateTabVisibility()) {
            binding.commonTabLayout.setVisibility(View.GONE);
            if (combineMode) {
                combineMode = false;
                ProductPageRequest request = buildProductRequest();
                request.combineType = 1;
                productListFragment.refreshListData(request);
            }
        } else {
            binding.commonTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        // A key that maps to non-empty scan text is consumed and opens search with that text; any
        // other key goes to the superclass.
        String number = KeyCodeUtils.getScanCode(keyCode);
        if (!TextUtils.isEmpty(number)) {
            startSearch(number);
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        // 特定语言下修改Tab宽度
        if (LanguageUtils.getLanguageType() == 5) {
            ViewGroup.LayoutParams params = binding.commonTabLayout.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.dp_160);
        }
        setupTabs();
        // onResume replaces this click handler, depending on the activity's intent.
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onMenuClick);
        AuthorityUtils.applyVisibility(4, 1L, binding.ivAdd);
        binding.actionBar.setTitle(getString(R.string.product));
        // Registration for the two @Subscribe handlers at the end, which refresh the tabs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = requireActivity().getIntent();
        // “商品”入口
        if (intent.getBooleanExtra("from_work_order_product", false)) {
            binding.actionBar.setLeftIcon(R.mipmap.back);
            binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        } else {
            binding.actionBar.setLeftIcon(R.mipmap.ic_menu);
            binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onDrawerClick);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initProductList();
    }

    public void scrollToTop() {
        if (productListFragment != null) {
            productListFragment.scrollToTop();
        }
    }

    /**
     * A tap on the product tab while it is already shown brings the list back to the top.
     */
    public void onTabReselected() {
        scrollToTop();
    }

    @Override
    protected void afterInitViews() {
        // throttleFirst drops repeat taps within one second, so a double tap opens only one
        // screen.
        addDisposable(RxView.clicks(binding.ivAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAddClick));
        addDisposable(RxView.clicks(binding.ivSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSearchClick));
    }

    private void onAddClick(Object o) throws Exception {
        // Passes the current combineMode so the add screen matches the selected tab.
        AddProductActivity.start(requireActivity(), -1L, "", true, combineMode);
    }

    private void onSearchClick(Object o) throws Exception {
        startSearch(null);
    }

    private void onMenuClick(View view) {
        // Posts an OpenDrawerEvent naming the host activity's class.
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    private void onBackClick(View view) {
        startActivity(new Intent(requireContext(), WorkOrderActivity.class));
    }

    private void onDrawerClick(View view) {
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    @Override
    protected FragmentMainProductListBinding createBinding(LayoutInflater inflater,
                                                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed to inflate, so the view is not attached here.
        return FragmentMainProductListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforeInitViews() {
        // Must run before setupTabs and updateTabVisibility, which both read dataManager.
        dataManager = productManager.getSaleManager();
    }

    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent event) {
        refreshTabs();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        refreshTabs();
    }
}
