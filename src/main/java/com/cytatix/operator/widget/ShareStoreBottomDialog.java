/*
 * Presents store-sharing options in a bottom sheet, with one tab and page for each option the
 * corporation may use. onViewCreated first builds two parallel lists, tab entries and their
 * fragments, then wires a tab strip and a ViewPager over them, so index i in either list is the
 * same option. Tapping a tab records in default shared preferences whether the chosen page is the
 * H5 share. On the next opening, that flag selects the second page when two pages exist. Tapping
 * the root view or the cancel icon dismisses the sheet.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.databinding.FragmentShareStoreBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import menu.SimpleTabEntity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ShareStoreBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method here uses it as non-null.
     */
    private FragmentShareStoreBinding binding;
    private CorporationManager corpSession;
    private ShareStoreCodeFragment codeFragment;
    private ShareH5Fragment h5Fragment;

    //标签列表
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    //tab对应的Fragment
    private List<Fragment> fragments = new ArrayList<>();

    private void initTabs() {
        corpSession = ManagerRegistry.getInstance().getSaleManager();

        CorpRead corpInfo = CorpSettingUtils.getCorpInfo();
        // The WeChat code page is added first when the corporation has cloud or runs the fast
        // version, so when present it is always at index 0.
        if (corpInfo.isHasCloud() || corpInfo.isFastVersion()) {
            tabItems.add(new SimpleTabEntity(getString(R.string.we_chat)));
            codeFragment = new ShareStoreCodeFragment();
            fragments.add(codeFragment);
        }

        // The H5 page is offered only with the advanced flag and gets a share_store argument set
        // to true. If both checks pass the lists are [WeChat, H5]; if neither passes they stay
        // empty and the pager has no pages.
        boolean shareToEnd = corpSession.hasAdvancedFlag();
        if (shareToEnd) {
            tabItems.add(new SimpleTabEntity(getString(R.string.webview_share)));
            h5Fragment = new ShareH5Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("share_store", true);
            h5Fragment.setArguments(bundle);
            fragments.add(h5Fragment);
        }
    }

    private void initViewPager() {
        binding.tabLayout.setTabData(tabItems);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // Only tab taps write this flag; swiping pages moves the tab indicator through
                // onPageSelected but does not record the choice.
                SpUtil.getDefaultPreferences()
                        .edit()
                        .putBoolean("last_used_share_h5_type", fragments.get(position) instanceof ShareH5Fragment)
                        .apply();
            }
        });

        // getChildFragmentManager is used because the pages are nested inside this dialog
        // fragment.
        binding.viewPager.setAdapter(new SharePagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                binding.tabLayout.setCurrentTab(position);
                binding.tabLayout.postDelayed(() -> afterPageSelected(), 200);
            }

            //延迟回调，暂无操作
            private void afterPageSelected() {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //刚打开界面的时候，恢复上次使用的分享方式
        if (fragments.size() > 1) {
            // Index 1 is the H5 page whenever two pages exist, since initTabs always adds it
            // second.
            boolean shareH5Type = SpUtil.getDefaultPreferences()
                    .getBoolean("last_used_share_h5_type", false);
            if (shareH5Type) {
                binding.tabLayout.setCurrentTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        } else {
            // With one page or none there is nothing to restore, and the first position is
            // selected.
            binding.viewPager.setCurrentItem(0);
        }

        binding.root.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the sheet's root area and the cancel icon close the sheet.
        if (id == R.id.iv_cancel || id == R.id.root) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentShareStoreBinding.inflate(getLayoutInflater(), container, false);

        return binding.root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The binding root's parent is the bottom sheet container, so the behavior is taken from
        // it. The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
        // instead of stopping at the collapsed height.
        FrameLayout frameLayout = (FrameLayout) binding.root.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tabs must be built before the pager is wired, because initViewPager and the adapter read
        // both lists.
        initTabs();
        initViewPager();
    }

    //适配器
    private class SharePagerAdapter extends FragmentPagerAdapter {

        SharePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from tabItems and the items from fragments; initTabs fills the two
            // lists together, so their sizes match.
            return tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab strip takes its labels from tabItems, so the adapter supplies none.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
}
