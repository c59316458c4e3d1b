/*
 * Shows share options for a product as tabs backed by a ViewPager. initData adds a WeChat image
 * tab when the corporation has cloud or is the fast version, then a web-share tab when the
 * advanced flag is set, keeping tabTitles and tabFragments in the same order. initViews reads
 * those lists and links tab selection and paging in both directions. It also stores whether the
 * chosen tab is the web share, so the next visit can open on it. With a single tab, the title
 * becomes a general share label and the indicator is hidden.
 */
package com.cytatix.operator.biz.product;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.databinding.ActivityShareProductImageBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ToastUtil;

import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareProductImageActivity extends InjectableBindingActivity<ActivityShareProductImageBinding> implements View.OnClickListener {

    @Inject
    CorporationManager corpSettingManager;
    @Inject
    SessionManager shareManager;
    @Inject
    ProductManager cloudManager;


    private ShareProductImageFragment shareImageFragment;
    private ShareH5Fragment shareH5Fragment;


    /**
     * Parallel to tabFragments: index i of each list describes the same page, and the adapter's
     * count comes from this list.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

// ------------------------------ 生命周期方法 ------------------------------

    @Override
    protected void initViews() {
        // With no tabs, only loading is hidden; no listeners or adapter are set.
        if (tabTitles == null || tabTitles.isEmpty()) {
            hideLoading();
            return;
        }
        binding.tabLayout.setTabData(tabTitles);

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // Stores whether the page at this position is a ShareH5Fragment, and it is read
                // back below on the next launch.
                SpUtil.getDefaultPreferences().edit()
                        .putBoolean("last_used_share_h5_type", tabFragments.get(position) instanceof ShareH5Fragment)
                        .apply();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page is swiped.
                binding.tabLayout.setCurrentTab(position);
                binding.tabLayout.postDelayed(() -> {
                }, 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter serves the same fragment instances created in initData.
        binding.viewPager.setAdapter(new ShareProductPagerAdapter(getSupportFragmentManager()));

        // With two tabs, the H5 tab is always second because it is added after the image tab, so a
        // last-used H5 opens at index 1.
        if (tabFragments.size() > 1) {
            boolean isLastUsedH5 = SpUtil.getDefaultPreferences().getBoolean("last_used_share_h5_type", false);
            if (isLastUsedH5) {
                binding.tabLayout.setCurrentTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        } else {
            ((SimpleTabEntity) tabTitles.get(0)).setTitle(getString(R.string.share_product));
            // A single tab needs no indicator.
            binding.tabLayout.setIndicatorHeight(0);
            binding.viewPager.setCurrentItem(0);
        }

    }

    @Override
    protected ActivityShareProductImageBinding createBinding() {
        return ActivityShareProductImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        CorpRead corpRead = CorpSettingUtils.getCorpInfo();

        // Either condition adds the image tab, always first.
        if (corpRead.isHasCloud() || corpRead.isFastVersion()) {
            tabTitles.add(new SimpleTabEntity(getString(R.string.we_chat)));
            shareImageFragment = new ShareProductImageFragment();
            tabFragments.add(shareImageFragment);
        }

        if (corpSettingManager.hasAdvancedFlag()) {
            tabTitles.add(new SimpleTabEntity(getString(R.string.webview_share)));
            shareH5Fragment = new ShareH5Fragment();
            tabFragments.add(shareH5Fragment);
        }

        // Neither condition held, so no share option is offered.
        if (tabTitles.isEmpty()) {
            ToastUtil.showShortToast(R.string.share_not_support);
            hideLoading();
        }

    }

    @Override
    protected void afterInit() {
        setClickListeners(this);

    }

// ------------------------------ OnClickListener方法 ------------------------------

    @Override
    public void onClick(View view) {

    }

// ------------------------------ 内部类 ------------------------------

    private class ShareProductPagerAdapter extends FragmentPagerAdapter {

        ShareProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Taken from tabTitles, which initData keeps the same size as tabFragments.
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty, because the tab layout shows its own titles.
            return "";
        }

    }

}
