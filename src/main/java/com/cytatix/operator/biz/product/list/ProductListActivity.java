/*
 * Product list screen whose contents depend on the from_type extra. Type 0 shows the product/combo
 * tabs and the add and copy entries. Types 1 and 2 filter by one customer or supplier corp id,
 * type 3 by every customer union corp, and type 4 sets uniSupply. onStart attaches
 * ProductListFragment2 once and loads it with the request from buildRequest. Tab changes, settings
 * events and onNewIntent rebuild that shared request and refresh the fragment. For type 0, the
 * presenter's flag check reports back through onFlagChecked, which toggles the copy-product entry.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityProductListBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ProductUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import menu.SimpleTabEntity;

public class ProductListActivity extends HiltProductListActivity<ProductFlagPresenter> implements ProductFlagView {
    @Inject
    ProductFlagPresenterImpl presenter;
    @Inject
    CorporationManager settingManager;
    /**
     * One request object is reused and mutated by buildRequest. onNewIntent nulls it so filter
     * lists set for an earlier from_type do not carry over.
     */
    private ProductPageRequest request;
    private ActivityProductListBinding binding;
    /**
     * Null until attachListFragment runs. The tab listener, updateTabVisibility's combo fallback
     * and openSearch all dereference it.
     */
    private ProductListFragment2 listFragment;

    //来源
    private int fromType;

    //客户ID
    private long customerId;
    //如果供应商入口，该字段为供应商的corpId
    private long supplierCorpId;
    //是否选中组合标签
    private boolean combineSelected;

    @Override
    protected ActivityProductListBinding createContentBinding() {
        binding = ActivityProductListBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    @Override
    protected void onBindingReady() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one screen.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAddClick));
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSearchClick));
        //点击复制商品入口
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.lyCopyProductTips).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openCopyEntrance));
    }

    @Override
    public void initView() {
        // For language type 5, the tab layout gets a fixed dp_160 width.
        if (LanguageUtils.getLanguageType() == 5) {
            binding.commonTabLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_160);
        }
        init();
    }

    @Override
    protected void initData() {
        // init() and buildRequest switch on fromType, so these extras must be read before either
        // runs.
        readIntentExtras(getIntent());
        if (getIntent().getBooleanExtra("is_main_activity", false)) {
            // The update check runs only when the launching intent sets is_main_activity; its
            // disposable is registered with addDisposable.
            addDisposable(DownloadFileUtil2.checkForUpdate());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key that maps to non-empty text opens search pre-filled with it and consumes the
        // event; any other key falls through to the default handling.
        if (!TextUtils.isEmpty(KeyCodeUtils.getKeyCodeText(keyCode))) {
            openSearch(KeyCodeUtils.getKeyCodeText(keyCode));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // from_type, customer_id and sup_corp_id are written back into the stored intent.
        getIntent().putExtra("from_type", intent.getIntExtra("from_type", 0));
        getIntent().putExtra("customer_id", intent.getLongExtra("customer_id", 0));
        getIntent().putExtra("sup_corp_id", intent.getLongExtra("sup_corp_id", 0));
        // Reset first, so buildRequest starts from a fresh request with no leftover corp id lists.
        request = null;
        readIntentExtras(intent);
        init();
        // Removing and nulling the fragment lets attachListFragment create and load a new one. If
        // none exists yet, onStart attaches it later.
        if (listFragment != null) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), listFragment, true);
            listFragment = null;
            attachListFragment();
        }
    }

    /**
     * Starts with an id of 0, so a type 1 or 2 screen opened this way has no real customer or
     * supplier id.
     */
    public static void start(Context context, int fromType) {
        startWithId(context, fromType, 0);
    }

    public static void startWithId(Context context, int fromType, long id) {
        Intent intent = new Intent(context, ProductListActivity.class);
        // For example, startWithId(ctx, 2, 88) puts sup_corp_id = 88 and from_type = 2. For types
        // other than 1 and 2, the id is dropped.
        switch (fromType) {
            case 1:
                intent.putExtra("customer_id", id);
                break;
            case 2:
                intent.putExtra("sup_corp_id", id);
                break;
        }
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the selected price type index to the default on every start.
        ProductUtils.setSelectedIndex(ProductUtils.getDefaultPriceTypeIndex());
        // Does nothing after the first start, because listFragment is then non-null.
        attachListFragment();
        // Only the type 0 list asks the presenter for the flag that controls the copy entry.
        if (fromType == 0) {
            mPresenter.checkFlag();
        }
    }

    /**
     * 获取接口查询所需参数
     *
     * @return ProductPageRequest
     */
    private ProductPageRequest buildRequest() {
        // Types 1 and 2 clear their list and add one id, so repeated calls never pile up ids. Type
        // 3 refills uniSourceCorpIds from every union corp, leaving it empty if there are none.
        // Type 0 sets no corp filter.
        if (request == null) {
            request = new ProductPageRequest();
        }
        request.enableSearch = false;
        switch (fromType) {
            case 1:
                request.uniCorpIds = request.uniCorpIds != null ? request.uniCorpIds : new ArrayList<>();
                request.uniCorpIds.clear();
                request.uniCorpIds.add(customerId);
                break;
            case 2:
                request.uniSourceCorpIds = request.uniSourceCorpIds != null ? request.uniSourceCorpIds : new ArrayList<>();
                request.uniSourceCorpIds.clear();
                request.uniSourceCorpIds.add(supplierCorpId);
                break;
            case 3:
                request.uniSourceCorpIds = request.uniSourceCorpIds != null ? request.uniSourceCorpIds : new ArrayList<>();
                request.uniSourceCorpIds.clear();
                Collection<CustomerUnionCorpRes> collection = settingManager.getCustomerUnionCorps();
                // addSupplierCorpId appends to the request field, which must already hold the list
                // prepared just above.
                collection.stream().forEach(this::addSupplierCorpId);
                break;
            case 4:
                request.uniSupply = 2;
                break;
        }
        return request;
    }

    /**
     * Relies on buildRequest having set request.uniSourceCorpIds before this is called.
     */
    private void addSupplierCorpId(CustomerUnionCorpRes unionCorp) {
        request.uniSourceCorpIds.add(unionCorp.corpId);
    }

    private void init() {
        // Types 1 and 2 get a plain back-arrow title with no add or copy entry. Every other type
        // gets the tabs, with the copy entry gated on permission 32 and add on permission 1.
        switch (fromType) {
            case 1:
            case 2:
                binding.actionBar.setTitle(getString(R.string.product));
                binding.actionBar.setLeftIcon(R.mipmap.back);
                binding.ivAdd.setVisibility(View.GONE);
                binding.lyCopyProductTips.setVisibility(View.GONE);
                break;
            default:
                initTabs();
                binding.lyCopyProductTips.setVisibility(AuthorityUtils.hasProductPermission(32L) ? View.VISIBLE : View.GONE);
                binding.ivAdd.setVisibility(AuthorityUtils.hasProductPermission(1L) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Tab 0 lists products and tab 1 lists combos. Each selection rebuilds the request with
     * combineType 2 for combos and 1 otherwise, then refreshes the list.
     */
    private void initTabs() {
        updateTabVisibility();
        binding.commonTabLayout.setTextBold(1);
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> commonTableList = new ArrayList<>();
        commonTableList.add(new SimpleTabEntity(getString(R.string.product)));
        commonTableList.add(new SimpleTabEntity(getString(R.string.combo)));
        binding.commonTabLayout.setTabData(commonTableList);
        binding.commonTabLayout.setCurrentTab(0);
        binding.commonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                combineSelected = position == 1;
                ProductPageRequest request = buildRequest();
                request.combineType = combineSelected ? 2 : 1;
                listFragment.refreshListData(request);
                updateAddVisibility();

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Only the type 0 screen touches the tabs. When updateAddVisibility returns false, the tabs
     * are hidden and, if the combo tab was selected, the list falls back to combineType 1.
     */
    private void updateTabVisibility() {
        if (fromType != 0) {
            return;
        }
        boolean hasAddPermission = updateAddVisibility();
        if (!hasAddPermission) {
            binding.commonTabLayout.setVisibility(View.GONE);
            if (combineSelected) {
                combineSelected = false;
                ProductPageRequest request = buildRequest();
                request.combineType = 1;
                listFragment.refreshListData(request);
            }
        } else {
            binding.commonTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean updateAddVisibility() {
        // Tests bit 0x1000 of the product flag. For example, a flag of 0x1001 gives 0x1000, so
        // showCost is true, while 0x0001 gives 0.
        long productFlag = settingManager.getProductSettingRead().getProductFlag() & 0x1000L;
        boolean showCost = productFlag != 0;
        // Add is hidden on the combo tab when the bit is clear and the combine product count is
        // above 0. Otherwise applyVisibility decides from permission 1, using INVISIBLE as the
        // hidden state.
        if (combineSelected && !showCost && settingManager.getCorpSettingRead().getCombineProductCount() > 0) {
            binding.ivAdd.setVisibility(View.GONE);
        } else {
            AuthorityUtils.applyVisibility(View.INVISIBLE, 1L, binding.ivAdd);
        }
        // The tabs stay visible when the bit is set or the combine product count is above 0.
        return showCost || settingManager.getCorpSettingRead().getCombineProductCount() > 0;
    }

    private void readIntentExtras(Intent intent) {
        // Missing extras default to 0, so an intent without from_type opens the type 0 screen.
        fromType = intent.getIntExtra("from_type", 0);
        customerId = intent.getLongExtra("customer_id", 0);
        supplierCorpId = intent.getLongExtra("sup_corp_id", 0);
    }

    /**
     * commitNow attaches the fragment synchronously, so reloadList can call refreshListData on it
     * straight away.
     */
    private void attachListFragment() {
        if (listFragment == null) {
            listFragment = new ProductListFragment2();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.product_list_fragment, listFragment);
            ft.commitNow();
            reloadList();
        }
    }

    private void reloadList() {
        ProductPageRequest req = buildRequest();
        req.combineType = combineSelected ? 2 : 1;
        // Combo filtering inside the fragment is turned off; the combo choice travels in
        // combineType instead.
        listFragment.setNeedComboFilter(false);
        listFragment.refreshListData(req);
    }

    private void onAddClick(Object o) throws Exception {
        // combineSelected is forwarded, so the add screen receives which tab was selected.
        AddProductActivity.start(mActivity, -1L, "", true, combineSelected);
    }

    private void onSearchClick(Object object) throws Exception {
        openSearch("");
    }

    public void openSearch(String number) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The typed number is added only when non-empty. The customer or supplier id is added only
        // for types 1 and 2, and getModule needs the fragment to be attached.
        intent.putExtra("module", 6);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        if (fromType == 1) {
            intent.putExtra("customer_id", customerId);
        } else if (fromType == 2) {
            intent.putExtra("sup_corp_id", supplierCorpId);
        }
        SearchActivity.start(intent, this, SearchActivity.Type.SEARCH_PRODUCT, listFragment.getModule());
    }

    private void openCopyEntrance(Object o) throws Exception {
        startActivity(new Intent(this, CopyProductEntranceActivity.class));
    }

    @Override
    protected ProductFlagPresenter createPresenter() {
        // Returns the injected presenter, so injection must be done before createPresenter is
        // called.
        return presenter;
    }

    @Override
    public void onFlagChecked(boolean hasProductFlagSet) {
        //是否展示复制商品入口
        if (fromType == 0 && hasProductFlagSet && AuthorityUtils.hasProductPermission(32L)) {
            // Shown only for type 0 with the flag set and permission 32. Any other result hides
            // it, so a later check can remove the entry again.
            binding.lyCopyProductTips.setVisibility(View.VISIBLE);
        } else {
            binding.lyCopyProductTips.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent event) {
        // Settings updates rerun the tab and add-button logic, which can hide the tabs and reset a
        // combo selection.
        updateTabVisibility();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        updateTabVisibility();
    }
}
