/*
 * Hosts the warehouse order tabs. initViews builds up to three list fragments (stock, delivery,
 * transfer), each only when its permission and settings checks pass, and adds tabs and fragments
 * in the same order so a tab position is also a pager position. One search box serves all pages:
 * text changes go to the current fragment, and a shared history binder switches its key when the
 * page changes. afterInitViews wires listeners that use the fragments and historyView set up in
 * initViews. What the menu button does depends on an intent extra read in onResume.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import com.cytatix.operator.pojo.CorporationSetting;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.FragmentWarehouseOrderBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.callback.TaskDispatcher;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import menu.SimpleTabEntity;

public class WarehouseOrderFragment extends WarehouseOrderHiltFragment<FragmentWarehouseOrderBinding> implements View.OnClickListener {

    private Activity activity;

    @Inject
    CorporationManager warehouseManager;
    private SearchHistoryBinder historyView;
    /**
     * Set in every onResume from the host intent; decides whether the menu button returns to the
     * work order screen or opens the drawer.
     */
    private boolean fromWorkOrder = false;

    @Override
    protected void initViews() {

        activity = getActivity();
        final ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        // Indexes 0 to 2 are used by the three checks below. A title is added only together with
        // its fragment, which keeps both lists aligned: with only stock and transfer allowed, tab
        // 0 is stock and tab 1 is transfer.
        final String[] menuTitles = {getString(R.string.stock_order), getString(R.string.ship_order), getString(R.string.transfer_order)};
        fragments = new ArrayList<>();

        if (AuthorityUtils.isInStockAllowed()) {
            StockOrderListFragment stockOrderListFragment = new StockOrderListFragment();
            fragments.add(stockOrderListFragment);
            tabEntityList.add(new SimpleTabEntity(menuTitles[0]));
        }
        // delivery orders also need product flag bit 0x80
        if (AuthorityUtils.isDeliveryAllowed() && (warehouseManager.getProductSetting2().productFlag & 0x80L) != 0L) {
            DeliveryOrderListFragment deliveryOrderListFragment = new DeliveryOrderListFragment();
            fragments.add(deliveryOrderListFragment);
            tabEntityList.add(new SimpleTabEntity(menuTitles[1]));
        }
        // Transfer orders need the permission, the online flag and the TRANSFER_ORDER bit of the
        // corporation function flags.
        if (AuthorityUtils.isTransferAllowed() && DIProvider.getShopManager().getSaleManager().isOnlineFlagSet()
            && (DIProvider.getShopManager().getSaleManager().getCorporationSetting().functionFlag & CorporationSetting.FunctionFlag.TRANSFER_ORDER) != 0) {
            TransferOrderListFragment transferOrderListFragment = new TransferOrderListFragment();
            fragments.add(transferOrderListFragment);
            tabEntityList.add(new SimpleTabEntity(menuTitles[2]));
        }

        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new WarehouseOrderPagerAdapter(getChildFragmentManager()));
        // The limit equals the page count, so with three pages all three stay loaded when
        // switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // With no pages, currentFragment and historyView stay null.
        if (!fragments.isEmpty()) {
            currentFragment = fragments.get(0);
            // History starts with the first page's key; onPageSelected switches it later.
            historyView = SearchHistoryBinder.create(requireContext(), binding.cetSearch, currentFragment.getSearchKey());
        }

        // One tab shows a plain title instead of the tab bar; zero tabs hides both the title and
        // the tab bar.
        if (tabEntityList.size() == 1) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(tabEntityList.get(0).getTabTitle());
            binding.commonTabLayout.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
            if (tabEntityList.size() != 0) {
                binding.commonTabLayout.setVisibility(View.VISIBLE);
                binding.commonTabLayout.setTabData(tabEntityList);
                binding.commonTabLayout.setCurrentTab(0);
            } else {
                binding.commonTabLayout.setVisibility(View.GONE);
            }

            // On screens that are not large, the tab text shrinks to 10 for language type 4 and to
            // 11 for type 5; other languages keep the default size.
            if (!ScreenUtil.isLargeScreen(activity)) {
                long languageType = LanguageUtil.getLanguageType();
                if (languageType == 4L) {
                    binding.commonTabLayout.setTextsize(10);
                } else if (languageType == 5L) {
                    binding.commonTabLayout.setTextsize(11);
                }
            }
        }

        // When any page calls dismissHistory, the current search text is added to history through
        // submitSearch.
        for (WarehouseOrderBaseFragment warehouseOrderFragment : fragments) {
            warehouseOrderFragment.setHistoryView(this::submitSearch);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_exit_search) {
            // Clears only when the text is null or not empty, so an already empty box is not
            // reset.
            if (binding.cetSearch.getText() == null ||
                !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                binding.cetSearch.setText("");
            }
            TextInputHelper.hideSoftInput(binding.cetSearch);
            // Closing search shows the tab row and hides the search row again; iv_search does the
            // reverse.
            binding.rlTab.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.GONE);
        } else if (id == R.id.iv_search) {
            binding.rlTab.setVisibility(View.GONE);
            binding.llSearch.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_menu) {
            // Coming from the work order screen, the button opens WorkOrderActivity on tab 1.
            // Otherwise it posts an event asking the drawer to open for this activity's class.
            if (fromWorkOrder) {
                Intent intent = new Intent(requireContext(), WorkOrderActivity.class);
                intent.putExtra("current_tab", 1);
                startActivity(intent);
            } else {
                TaskDispatcher.getInstance()
                    .post(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = requireActivity().getIntent();
        // Read on each resume, so a new intent set on the activity is picked up.
        fromWorkOrder = intent.getBooleanExtra("from_work_order_product", false);

        binding.ivMenu.setImageResource(fromWorkOrder ? R.mipmap.back: R.mipmap.ic_menu);
    }

    /**
     * 可以在该方法里设置监听
     */
    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivMenu, binding.ivSearch, binding.ivExitSearch);
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step only when it is shown; with a single page it is
                // hidden.
                if (binding.commonTabLayout.getVisibility() == View.VISIBLE) {
                    binding.commonTabLayout.setCurrentTab(position);
                }

                // The page position indexes fragments directly, which works because tabs and
                // fragments were added together.
                currentFragment = fragments.get(position);

                binding.cetSearch.setHint(currentFragment.getSearchHintRes());

                historyView.setSearchKey(currentFragment.getSearchKey());
            }
        });
        binding.cetSearch.setNetDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change goes to the page shown at that moment; nothing is sent while
                // currentFragment is null.
                CallbackUtils.ifNotNull(currentFragment, f -> notifySearchChanged(s, f));
            }

            private static void notifySearchChanged(CharSequence s, WarehouseOrderBaseFragment f) {
                f.onSearchTextChanged(s.toString());
            }
        });

        // Clearing the box also hides the keyboard.
        binding.cetSearch.setOnClearListener(this::hideSearchKeyboard);
    }

    private void hideSearchKeyboard() {
        TextInputHelper.hideKeyboardForActivity(activity);
    }

    private void submitSearch() {
        // Throws if the search box has no text object; otherwise adds the current text to history.
        historyView.addHistory(Objects.requireNonNull(binding.cetSearch.getText()).toString());
    }

    private List<WarehouseOrderBaseFragment> fragments;
    private WarehouseOrderBaseFragment currentFragment;

    /**
     * Serves the prebuilt fragments by position instead of creating new ones. Titles are empty
     * because the separate tab bar shows them.
     */
    private class WarehouseOrderPagerAdapter extends FragmentPagerAdapter {

        WarehouseOrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 创建layout的binding对象
     */
    @Override
    protected FragmentWarehouseOrderBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; container and saved state are
        // not used.
        return FragmentWarehouseOrderBinding.inflate(getLayoutInflater());
    }
}
