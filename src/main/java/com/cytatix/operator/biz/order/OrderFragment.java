/*
 * Order screen hosted inside a SaleActivity: a two-page ViewPager that cannot be swiped, holding
 * the order list and the cloud-order list. The second tab appears only when the corporation has
 * cloud orders. initViews builds the pages and tabs and registers with EventBus. afterInitViews
 * wires the tab and page listeners so they stay in step, then picks the starting page;
 * onDestroyView unregisters from EventBus. The top bar and the children's search bars take turns
 * on screen, and the voice icon mirrors the lowest bit of the staff config's voiceBroadcast.
 */
package com.cytatix.operator.biz.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.FragmentOrderBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.DeviceUtils;
import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends HiltBaseFragment<FragmentOrderBinding> implements View.OnClickListener {
    /**
     * Filled by Hilt in injectFragment during onAttach, before any view setup runs.
     */
    @Inject
    CorporationManager corpManager;
    /**
     * Only a capacity hint; the adapter takes its page count from fragments.size().
     */
    private final int pageCount = 2;
    private List<Fragment> fragments;
    /**
     * Both children are created in initViews and used directly for tab rebuilds, searching and
     * hidden-state forwarding.
     */
    private OrderListFragment orderListFragment;
    private CloudOrderFragment cloudOrderFragment;
    /**
     * Cast from getActivity in initViews, so the host must be a SaleActivity; afterInitViews reads
     * its cloudOrderCount.
     */
    private SaleActivity saleActivity;
    /**
     * Set in onResume from the host intent. It decides whether the menu button opens
     * WorkOrderActivity or the drawer.
     */
    private boolean fromWorkOrder = false;

    /**
     * Rebuilds the tab data only when the tab count disagrees with the cloud setting: there are no
     * tabs yet, cloud is on but the count is not 2, or cloud is off with 2 tabs. For example,
     * cloud turned off while 2 tabs show gives count 2 and !hasCloud, so the tabs are rebuilt with
     * only the order tab.
     */
    private void setupTabs() {
        boolean hasCloudOrder = CorpSettingUtils.getCorpInfo().isHasCloud();

        if (binding.commonTabLayout.getTabCount() == 0 || (hasCloudOrder && binding.commonTabLayout.getTabCount() != 2) || (!hasCloudOrder && binding.commonTabLayout.getTabCount() == 2)) {
            ArrayList<CustomTabEntity> data = new ArrayList<>();
            data.add(new SimpleTabEntity(getString(R.string.order)));
            if (hasCloudOrder) {
                data.add(new SimpleTabEntity(getString(R.string.pending_cloud_order)));
            }

            // Runs only on a rebuild after the first one. It returns to the order page, shows the
            // top bar and closes the cloud search, so no state is left on a tab that may be gone.
            if (binding.commonTabLayout.getTabCount() != 0) {
                binding.viewPager.setCurrentItem(0);
                binding.rlTop.setVisibility(View.VISIBLE);
                cloudOrderFragment.setSearchVisible(false);
            }

            binding.commonTabLayout.setIndicatorAnimEnable(false);
            binding.commonTabLayout.setTabData(data);
        }
    }

    @Override
    protected FragmentOrderBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOrderBinding.inflate(inflater);
    }

    @Override
    protected void initViews() {
        // Language types 3, 4 and 5 get a resized tab layout
        int languageType = LanguageUtils.getLanguageType();
        if (languageType == 3 || languageType == 4 || languageType == 5) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.commonTabLayout.getLayoutParams();
            // Phones get 70dp side margins; tablets get a fixed 340dp width instead.
            if (!DeviceUtils.FeatureFlags.isTablet()) {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_70);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_70);
            } else {
                params.width = getResources().getDimensionPixelSize(R.dimen.dp_340);
            }
            binding.commonTabLayout.setLayoutParams(params);
        }

        fragments = new ArrayList<>(pageCount);
        orderListFragment = new OrderListFragment();
        cloudOrderFragment = new CloudOrderFragment();
        fragments.add(orderListFragment);
        fragments.add(cloudOrderFragment);
        // The children call back to show the top bar again, since opening a search in onClick
        // hides it.
        orderListFragment.setCallback(this::showTopBar);
        cloudOrderFragment.setRefreshCallback(this::showTopBarOnCloudChange);

        setupTabs();

        // Paired with the unregister in onDestroyView, so events only arrive while binding is
        // valid.
        EventBus.getDefault().register(this);

        saleActivity = (SaleActivity) getActivity();

        // Bit 1 of voiceBroadcast holds the voice broadcast switch
        binding.ivVoice.setSelected((DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0);

        // Pages change only through the tabs or setCurrentItem.
        binding.viewPager.setScrollable(false);
        // Uses the child fragment manager so the pages belong to this fragment.
        binding.viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                // fromWorkOrder comes from the host intent, read in onResume.
                if (fromWorkOrder) {
                    startActivity(new Intent(requireContext(), WorkOrderActivity.class));
                } else {
                    TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
                }
                break;
            case R.id.iv_search:
                // The top bar gives way to the search bar of the visible page: page 0 is the order
                // list, and any other page is the cloud list.
                binding.rlTop.setVisibility(View.GONE);
                if (binding.viewPager.getCurrentItem() == 0) {
                    orderListFragment.setSearchBarVisible(true);
                } else {
                    cloudOrderFragment.setSearchVisible(true);
                }
                break;
            case R.id.iv_voice:
                NoOpHelper.trackPageEnd("Set_More_BroadcastMod");
                toggleVoiceBroadcast();
                break;
        }
    }

    /**
     * Flips only the lowest bit and keeps the others. For example, 5 (binary 101) with the icon
     * selected becomes 5 & ~1 = 4, and 4 with the icon unselected becomes 4 | 1 = 5. The icon
     * state, not the stored value, decides which way it flips.
     */
    private void toggleVoiceBroadcast() {
        showToast("");

        int oldBroadcastOption = DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast;
        int newVoiceBroadcast = oldBroadcastOption;
        if (binding.ivVoice.isSelected()) {
            newVoiceBroadcast &= ~1;
        } else {
            newVoiceBroadcast |= 1;
        }
        // Both outcomes re-read the stored config instead of using newVoiceBroadcast, so after a
        // failure the icon shows whatever value the sale manager still holds.
        addDisposable(DIProvider.getShopManager().getSaleManager().updateStaffVoiceBroadcast(newVoiceBroadcast, new Callback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig result) {
                hideKeyboard();
                binding.ivVoice.setSelected((DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                binding.ivVoice.setSelected((DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no event handler reaches binding during view teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onCloudOrderVoiceSettingEvent(VoiceBroadcastActivity.CloudOrderEvent orderEvent) {
        binding.ivVoice.setSelected((DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0);
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorpChangedEvent corporationUpdateEvent) {
        // A corporation change may switch cloud orders on or off, so the tab count is rechecked.
        setupTabs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Null until initViews has run. If the order page still holds search text, its search bar
        // is restored. The hidden state is then forwarded, because a parent's hide or show does
        // not reach child fragments by itself.
        if (orderListFragment != null) {
            if (binding.viewPager.getCurrentItem() == 0 && orderListFragment.hasSearchText()) {
                binding.rlTop.setVisibility(View.GONE);
                orderListFragment.setSearchBarVisible(true);
            }
            orderListFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume. Missing extras or a missing key mean normal mode, with the
        // drawer menu icon.
        Bundle data = requireActivity().getIntent().getExtras();
        if (data != null) {
            fromWorkOrder = data.getBoolean("from_work_order_product", false);
        } else {
            fromWorkOrder = false;
        }
        binding.ivMenu.setImageResource(fromWorkOrder ? R.mipmap.back : R.mipmap.ic_menu);
    }

    @Override
    protected void beforeInitViews() {
        super.beforeInitViews();
    }

    @Override
    public void afterInitViews() {
        setClickListeners(this, binding.ivMenu, binding.ivSearch, binding.ivVoice);
        // A tab selection moves the pager, and the page listener moves the tab back, so both stay
        // in step whichever changes first.
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Same search-bar restore as onHiddenChanged, applied when returning to the order
                // tab.
                if (position == 0 && orderListFragment.hasSearchText()) {
                    binding.rlTop.setVisibility(View.GONE);
                    orderListFragment.setSearchBarVisible(true);
                }
                binding.viewPager.setCurrentItem(position);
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
                binding.commonTabLayout.setCurrentTab(position);
                // The voice icon shows only on the cloud page, position 1.
                binding.ivVoice.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the cloud page when cloud is enabled and the host reports pending cloud orders.
        // Otherwise it stays on the order list and hides the top bar when the cart belongs to a
        // non-visitor.
        if (CorpSettingUtils.getCorpInfo().isHasCloud() && saleActivity.cloudOrderCount > 0) {
            binding.viewPager.setCurrentItem(1);
            binding.ivVoice.setVisibility(View.VISIBLE);
        } else {
            ShoppingCart shoppingCart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
            if (shoppingCart != null && !shoppingCart.isVisitor()) {
                binding.rlTop.setVisibility(View.GONE);
            }
        }
    }

    public interface RefreshCallback {
        void onRefresh();
    }

    private void showTopBar() {
        binding.rlTop.setVisibility(View.VISIBLE);
    }

    /**
     * Same effect as showTopBar; bound to the cloud list's refresh callback.
     */
    private void showTopBarOnCloudChange() {
        binding.rlTop.setVisibility(View.VISIBLE);
    }

    /**
     * getItem returns the same instances from the fixed list each time, so the adapter only asks
     * for them when it first creates a page. Titles are empty because the tab strip shows its own
     * labels.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
