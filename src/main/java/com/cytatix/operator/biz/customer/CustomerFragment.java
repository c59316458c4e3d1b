/*
 * Hosts a two-page customer screen: a pager holding a customer list page and a visitor record
 * page, with a tab strip above it and a collapsible search bar. Text typed into the search field
 * goes to whichever page currentTab points at, and each page calls back into saveSearchHistory so
 * the query is stored under a history key that switches with the page. The tab strip shows one or
 * two tabs depending on the corporation's cloud flag, and is rebuilt on corporation change events
 * received through EventBus, registered in initViews and unregistered in onDestroyView. The menu
 * icon finishes the activity, opens the work order screen or posts an open-drawer event, depending
 * on two intent extras.
 */
package com.cytatix.operator.biz.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callback.TaskDispatcher;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.FragmentCustomerBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryBinder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import menu.SimpleTabEntity;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerFragment extends BaseCustomerFragment<FragmentCustomerBinding> implements View.OnClickListener {

    /**
     * Index of the page that search text is routed to: 0 means the customer list, any other value
     * the visitor records.
     */
    private int currentTab = 0;
    /**
     * Read once in initViews from the "selectCustomer" intent extra; when true the menu icon shows
     * a back arrow and finishes the activity.
     */
    private boolean selectCustomer;
    private CustomerListFragment customerListFragment;
    private VisitorRecordFragment visitorRecordFragment;
    /**
     * Refreshed on every onResume from the "from_work_order_product" extra; it only matters in
     * onClick when selectCustomer is false.
     */
    private boolean fromWorkOrder = false;
    /**
     * Created at the end of initViews, so the page listener and saveSearchHistory check it for
     * null before use.
     */
    private SearchHistoryBinder searchHistory;

    /**
     * Rebuilds the tab data only when the tab count disagrees with the cloud flag: no tabs yet,
     * cloud on without exactly two tabs, or cloud off with two tabs. For example, two tabs with
     * the cloud flag turned off gives one tab and resets currentTab to 0, so search no longer
     * routes to the visitor page, which stays in the pager but has no tab.
     */
    private void updateTabs() {
        boolean hasCloud = CorpSettingUtils.getCorpInfo().isHasCloud();
        if (binding.commonTabLayout.getTabCount() == 0
                || (hasCloud && binding.commonTabLayout.getTabCount() != 2)
                || (!hasCloud && binding.commonTabLayout.getTabCount() == 2)) {
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            tabEntities.add(new SimpleTabEntity(getString(R.string.customer)));
            if (hasCloud) {
                tabEntities.add(new SimpleTabEntity(getString(R.string.visitor1)));
            }
            binding.commonTabLayout.setTabData(tabEntities);
            binding.commonTabLayout.setIndicatorAnimEnable(false);
            if (!hasCloud) {
                currentTab = 0;
            }
            // Moves the pager to currentTab so the pager matches the rebuilt strip; with the cloud
            // flag on, a previously chosen tab is kept.
            binding.viewPager.setCurrentItem(currentTab);
        }

        // Language types 3, 4 and 5 use a fixed tab layout width
        int language = LanguageUtils.getLanguageType();
        if (language == 3 || language == 4) {
            binding.commonTabLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_200);
        } else if (language == 5) {
            binding.commonTabLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_222);
        }
    }

    /**
     * Ignores calls made after the binding is gone and indices with no tab, such as index 1 when
     * only the customer tab exists.
     */
    private void selectTab(int tabIndex) {
        if (binding == null || tabIndex >= binding.commonTabLayout.getTabCount()) {
            return;
        }
        currentTab = tabIndex;
        binding.viewPager.setCurrentItem(tabIndex);
    }

    private void updateSearchHint() {
        // Large screens keep the layout's default hint size.
        if (ScreenUtil.isLargeScreen(hostActivity)) {
            return;
        }
        // Shrink the hint text for language types 3, 4 and 5
        int textSize = 0;
        int language = LanguageUtils.getLanguageType();
        if (language == 3 || language == 5 || language == 4) {
            textSize = 10;
        }
        if (textSize != 0) {
            CharSequence hint = binding.cetSearch.getHint();
            SpannableStringBuilder hintBuilder = new SpannableStringBuilder(hint);
            // The true flag makes the size 10 density-independent pixels rather than raw pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
            // The span covers the whole hint, so this expects the layout to define a non-null
            // hint.
            hintBuilder.setSpan(sizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cetSearch.setHint(hintBuilder);
        }
    }

    /**
     * When a key maps to a non-empty string and the search field is empty, opens the search bar
     * and seeds it with that character, so typing on a hardware keyboard starts a search without
     * tapping the icon. Once the field holds text, keys go to the base handler.
     */
    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        String code = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(code) && TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.rlTab.setVisibility(View.GONE);
            binding.cetSearch.setText(code);
            TextInputHelper.moveCursorToEnd(binding.cetSearch);
            // Returning true consumes the key so it is not also typed into the field.
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        // Registered before updateTabs so corporation changes from this point rebuild the tabs.
        EventBus.getDefault().register(this);
        selectCustomer = requireActivity().getIntent().getBooleanExtra("selectCustomer", false);
        binding.ivMenu.setImageResource(selectCustomer ? R.mipmap.back : R.mipmap.ic_menu);
        // Swiping is turned off, so pages change only through tab taps, selectTab or updateTabs.
        binding.viewPager.setScrollable(false);
        CustomerFragment.PageAdapter adapter = new CustomerFragment.PageAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        updateTabs();
        updateSearchHint();
        // Starts with the customer history key because page 0 is shown first; the page listener
        // switches it later.
        searchHistory = SearchHistoryBinder.create(requireContext(), binding.cetSearch, "local.history.search.customer");
    }

    @Override
    protected FragmentCustomerBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and without attaching to the given container.
        return FragmentCustomerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                binding.llSearch.setVisibility(View.GONE);
                binding.rlTab.setVisibility(View.VISIBLE);

                // Clears the field when it holds text, or when getText returns null.
                if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                TextInputHelper.hideSoftInput(binding.cetSearch);
                break;
            case R.id.iv_menu:
                // Checks run in this order, so selectCustomer wins over fromWorkOrder, and the
                // drawer opens only when both are false.
                if (selectCustomer) {
                    requireActivity().finish();
                } else if (fromWorkOrder) {
                    startActivity(new Intent(requireContext(), WorkOrderActivity.class));
                } else {
                    TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
                }
                break;
            case R.id.iv_search:
                binding.llSearch.setVisibility(View.VISIBLE);
                binding.rlTab.setVisibility(View.GONE);
                TextInputHelper.showSoftKeyboard(binding.cetSearch);
                break;
            default:
                break;
        }
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivBack, binding.ivSearch, binding.ivMenu);
        // Ignore repeated taps on the add button within one second
        addDisposable(RxView.clicks(binding.ivAdd)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::openAddCustomer));
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // currentTab is set before moving the pager so the next text change is routed to
                // the newly chosen page.
                currentTab = position;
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
                // Skips positions with no tab, such as position 1 when only one tab exists.
                if (position < binding.commonTabLayout.getTabCount()) {
                    binding.commonTabLayout.setCurrentTab(position);
                }
                if (searchHistory != null) {
                    // Each page keeps its own history list by using a separate key.
                    if (position == 0) {
                        searchHistory.setSearchKey("local.history.search.customer");
                    } else {
                        searchHistory.setSearchKey("local.history.search.visitor");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Routing uses currentTab, which only changes through tab taps, selectTab or
                // updateTabs.
                if (currentTab == 0) {
                    // The page references are filled in by the adapter's getItem or
                    // instantiateItem.
                    customerListFragment.setSearchText(s.toString());
                } else {
                    visitorRecordFragment.applySearch(s.toString());
                }
            }
        });

        // Clearing the field through its clear control also hides the keyboard.
        binding.cetSearch.setOnClearListener(this::hideSearchKeyboard);
    }

    /**
     * Called by both pages through the callbacks set in the adapter; stores the field's current
     * text under whichever history key the last page change selected.
     */
    public void saveSearchHistory() {
        if (searchHistory != null) {
            searchHistory.addHistory(binding.cetSearch.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews so the fragment receives no events after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        fromWorkOrder = requireActivity().getIntent().getBooleanExtra("from_work_order_product", false);
        // Both flags are combined, so the back icon shows when either is set.
        binding.ivMenu.setImageResource((selectCustomer || fromWorkOrder) ? R.mipmap.back : R.mipmap.ic_menu);
    }

    private void openAddCustomer(Object object) throws Exception {
        startActivity(new Intent(getActivity(), EditCustomerActivity.class));
    }

    private void hideSearchKeyboard() {
        TextInputHelper.hideSoftInput(binding.cetSearch);
    }

    /**
     * Always reports two pages. FragmentPagerAdapter reuses fragments already held by the child
     * manager without calling getItem, so instantiateItem captures the actual instance and
     * reattaches the history callback; otherwise the fields could point at fragments that are not
     * on screen.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                customerListFragment = (CustomerListFragment) fragment;
                customerListFragment.setHistoryPopup(CustomerFragment.this::saveSearchHistory);
            } else {
                visitorRecordFragment = (VisitorRecordFragment) fragment;
                visitorRecordFragment.setHistoryListener(CustomerFragment.this::saveSearchHistory);
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Caches each page so repeated getItem calls return the same instance that search text
            // is sent to.
            if (position == 0) {
                if (customerListFragment == null) {
                    customerListFragment = new CustomerListFragment();
                    customerListFragment.setHistoryPopup(CustomerFragment.this::saveSearchHistory);
                }
                return customerListFragment;
            }
            if (visitorRecordFragment == null) {
                visitorRecordFragment = new VisitorRecordFragment();
                visitorRecordFragment.setHistoryListener(CustomerFragment.this::saveSearchHistory);
            }
            return visitorRecordFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tab strip gets its labels from updateTabs.
            return "";
        }
    }

    public void selectTabDelayed(int tabIndex) {
        // Runs selectTab through TaskDispatcher on the main thread; its binding and tab-count
        // checks apply when it runs, not when this is called.
        TaskDispatcher.getInstance().runOnMain(() -> selectTab(tabIndex));
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationEvent event) {
        updateTabs();
    }
}
