/*
 * Shows a WorkOrderProductFragment and a ProductFragment as two pages under a tab bar, and
 * forwards the text of a search box to whichever page is showing. initViews builds the page list,
 * the tabs and the adapter; afterInitViews then wires up the clicks, keeps tab and pager selection
 * in step and routes the search text. currentFragment links these steps: it starts at page 0, is
 * reset on every page change, and each edit either clears it (empty text) or asks it to search.
 * The menu button posts an event that opens the drawer; the search and back buttons swap the top
 * bar and the search row.
 */
package com.cytatix.operator.biz.workOrder.product;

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

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.databinding.FragmentWorkOrderProductMainBinding;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import menu.SimpleTabEntity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;

import selection.ProductPickerListener;

public class WorkOrderProductMainFragment extends BaseBindingFragment<FragmentWorkOrderProductMainBinding>
        implements View.OnClickListener {

    /**
     * Only sets the list's starting capacity; the page count the adapter reports comes from
     * fragments.size().
     */
    private final int pageCount = 2;
    /**
     * List order is the page index (0 work orders, 1 products) and must match the tab order set in
     * setupTabLayout.
     */
    private List<Fragment> fragments;
    private WorkOrderProductFragment workOrderFragment;
    private ProductFragment productFragment;
    /**
     * Target of search text; every page must implement ProductPickerListener, or the casts in
     * initViews and onPageSelected fail.
     */
    private ProductPickerListener currentFragment;
    /**
     * Latest text from the search box; it is written here but never read back in this class.
     */
    private String searchKeyword;

    @Override
    protected FragmentWorkOrderProductMainBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentWorkOrderProductMainBinding.inflate(inflater);
    }

    @Override
    protected void beforeInitViews() {
        super.beforeInitViews();
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>(pageCount);
        workOrderFragment = new WorkOrderProductFragment();
        productFragment = new ProductFragment();
        fragments.add(workOrderFragment);
        fragments.add(productFragment);
        setupTabLayout();
        // Set by hand because the pager starts on item 0 and no page-change callback fires for
        // that first page.
        currentFragment = (ProductPickerListener) fragments.get(0);
        binding.viewPager.setScrollable(false);
        // The child fragment manager makes the pages nested fragments whose lifecycle follows this
        // fragment.
        binding.viewPager.setAdapter(new WorkOrderProductPagerAdapter(getChildFragmentManager()));
    }

    private void setupTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new SimpleTabEntity(getString(R.string.print_work_order)));
        tabEntities.add(new SimpleTabEntity(getString(R.string.print_work_order_product)));
        binding.commonTabLayout.setTextBold(1);
        binding.commonTabLayout.setTabData(tabEntities);
        // Starts on the first tab to match the pager's initial item 0.
        binding.commonTabLayout.setCurrentTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu: {
                TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
                break;
            }
            case R.id.iv_search: {
                // Hides the top bar and shows the search row, then focuses the input by opening
                // the keyboard on it.
                binding.rlTop.setVisibility(View.GONE);
                binding.llSearch.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftKeyboard(binding.etSearch);
                break;
            }
            case R.id.iv_search_back: {
                // Only acts while the search row is visible, so a press when it is hidden does
                // nothing.
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    // Clearing the text fires the text watcher with an empty string, so the
                    // current page's clear() runs before the row is hidden.
                    binding.etSearch.setText("");
                    KeyboardUtils.hideSoftInput(binding.etSearch);
                    binding.llSearch.setVisibility(View.GONE);
                    binding.rlTop.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }

    /**
     * Returns the instances built in initViews instead of creating pages on demand; titles are
     * empty because the tab layout shows the labels.
     */
    private class WorkOrderProductPagerAdapter extends FragmentPagerAdapter {
        WorkOrderProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void afterInitViews() {
        setClickListeners(this, binding.ivMenu, binding.ivSearch, binding.ivSearchBack);
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected then updates the search target.
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.commonTabLayout.setCurrentTab(position);
                // Keeps the search target in step with the page; for example, selecting position 1
                // makes the next keystroke call productFragment's search.
                currentFragment = (ProductPickerListener) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.etSearch.addNetTextWatcher(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                // For example, typing "a" calls search("a"), and deleting it calls clear() instead
                // of search("").
                if (TextUtils.isEmpty(searchKeyword)) {
                    currentFragment.clear();
                } else {
                    currentFragment.search(searchKeyword);
                }
            }
        }, false);

    }
}
