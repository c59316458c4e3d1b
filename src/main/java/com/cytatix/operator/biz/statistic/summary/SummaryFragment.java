/*
 * Shows today's sales, in-stock and stock-warning totals above a tab bar that switches between
 * three child fragments: sales (slot 0), purchases (slot 1) and warnings (slot 2). Children live
 * in the fragments array and are created the first time their tab is shown, except slot 0, which
 * initViews adds directly. A pull-to-refresh calls reloadChildren, which reloads the header totals
 * through SummaryPresenter and each child created so far. showStatistic fills the header and ends
 * the refresh animation. The fragment is registered on EventBus from afterInitViews until
 * onDestroy, so that a staff login redraws the top-bar avatar.
 */
package com.cytatix.operator.biz.statistic.summary;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.statistic.summary.instock.InStockSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.sale.SaleSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.warning.WarningSummaryFragment;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.cytatix.operator.databinding.FragmentSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;

import image.ImageLoadManager;

import presenter.SummaryPresenter;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class SummaryFragment extends BaseMvpBindingFragment<FragmentSummaryBinding, SummaryPresenter> implements View
    .OnClickListener {

    /**
     * Child fragment per tab slot, null until that tab is first shown; the casts in reloadChildren
     * depend on slot 0 holding the sales child, slot 1 the in-stock child and slot 2 the warnings
     * child.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Labels for commonTabLayout; their order must match the slot numbers in fragments.
     */
    private ArrayList<CustomTabEntity> tabEntities;

    public SummaryFragment() {
    }

    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    /**
     * Does all work in one transaction: creates and adds the child for position if its slot is
     * empty, shows it if it already exists, and hides every other existing child. Example:
     * selecting tab 2 for the first time creates WarningSummaryFragment, stores it in slot 2, adds
     * it to fl_summary and hides the sales child; selecting tab 2 again later only shows it.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = SaleSummaryFragment.newInstance();
                            break;
                        case 1:
                            fragment = InStockSummaryFragment.newInstance();
                            break;
                        case 2:
                            fragment = WarningSummaryFragment.newInstance();
                            break;
                        default:
                            break;
                    }

                    fragments.put(position, fragment);
                    transaction.add(R.id.fl_summary, fragment);
                } else {
                    transaction.show(fragments.get(i));
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after the state has been
        // saved, at the cost that this change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Slots still null are skipped, because their children have not been created yet.
     */
    private void reloadChildren() {
        presenter.loadTodaySummary();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                switch (i) {
                    case 0:
                        ((SaleSummaryFragment)fragment).loadSummaries();
                        break;
                    case 1:
                        ((InStockSummaryFragment)fragment).loadData();
                        break;
                    case 2:
                        ((WarningSummaryFragment)fragment).loadWarnings();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reads the current staff twice and fails if no staff is logged in. Also re-run on
     * StaffLoggedInEvent.
     */
    private void updateStaffAvatar() {
        ImageLoadManager.getInstance().loadAvatarWithColor(DIProvider.getStaffManager().getCurrentStaff().staffAvatar,
                binding.topBar.getLeftImageView(), 48, 48, AvatarUtils.getShortName(DIProvider.getStaffManager()
                        .getCurrentStaff().staffName), true,
                R.color.kpOrange);
    }

    /**
     * Pull-to-refresh handler; the indicator is ended by stopRefresh, which showStatistic calls
     * once the new totals are displayed.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadChildren();
    }

    /**
     * Ends both the refresh and the load-more animation with no delay.
     */
    public void stopRefresh() {
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    private void onNavigationClick(View v) {
        // Opens the drawer indirectly, by posting an event that carries the host activity's class.
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * The statistic and its saleStats, stockOrderEntity and productStockAlarmEntity objects are
     * read without null checks, so each must be present.
     */
    public void showStatistic(TodaySummaryStatistic statistics) {
        binding.summarySale.tvSaleMoney.setText(NumberFormatUtils.format(statistics.saleStats.receivable,
                screenWidth));
        binding.summarySale.tvSaleQuantity.setText(NumberFormatUtils.format(statistics.saleStats
                .quantity, screenHeight));
        binding.summarySale.tvSaleOrderCount.setText(String.valueOf(statistics.saleStats.orderCount));
        binding.summarySale.tvSaleProfit.setText(NumberFormatUtils.format(statistics.saleStats.profit, screenWidth));
        // Visibility of the profit line and profit row is left to PermissionUtils with the value
        // 32L. INVISIBLE is passed rather than GONE, so a hidden row keeps its space.
        PermissionUtils.applyVisibility(View.INVISIBLE, 32L, binding.summarySale
                .saleProfitLine, binding.summarySale.llSaleProfit);

        binding.summaryInStock.tvInStockMoney.setText(NumberFormatUtils.format(statistics.stockOrderEntity.payableAmount,
                screenWidth));
        binding.summaryInStock.tvInStockQuantity.setText(NumberFormatUtils.format(statistics.stockOrderEntity.quantity,
                screenHeight));
        binding.summaryInStock.tvInStockOrderCount.setText(String.valueOf(statistics.stockOrderEntity.orderCount));

        // pushCount fills the "more" field and saleoutCount the "less" field. Both rows open the
        // same screen in onClick.
        binding.summaryWarning.tvWarningProductMore.setText(String.valueOf(statistics.productStockAlarmEntity
                .pushCount));
        binding.summaryWarning.tvWarningProductLess.setText(String.valueOf(statistics.productStockAlarmEntity
                .saleoutCount));

        stopRefresh();
    }

    @Override
    protected SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    protected void beforeInitViews() {
        // Runs before initViews, which reads both tabEntities and fragments.
        tabEntities = new ArrayList<>();
        // One tab per slot below: sales (0), purchases (1), warnings (2), as showTab creates them.
        tabEntities.add(new SimpleTabEntity(getString(R.string.sale_order)));
        tabEntities.add(new SimpleTabEntity(getString(R.string.purchase)));
        tabEntities.add(new SimpleTabEntity(getString(R.string.warning)));
        // The three null placeholders give size() the value 3, so the loops in showTab and
        // reloadChildren visit every slot. With an empty array both loops would do nothing.
        fragments = new SparseArray<>();
        fragments.put(0, null);
        fragments.put(1, null);
        fragments.put(2, null);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.summaryWarning.llWarningProductMore, binding.summaryWarning
                .llWarningProductLess);
        // Paired with the unregister in onDestroy; onStaffUpdate is the subscriber method.
        EventBus.getDefault().register(this);

        binding.topBar.getLeftRelativeLayout().setOnClickListener(v -> onNavigationClick(v));
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    @Override
    protected FragmentSummaryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        return FragmentSummaryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The tab data has to be set before setCurrentTab can select tab 0.
        binding.commonTabLayout.setTabData(tabEntities);
        binding.commonTabLayout.setCurrentTab(0);
        Fragment fragment = fragments.get(0);
        if (fragment == null) {
            fragment = SaleSummaryFragment.newInstance();
        }
        // The sales child is added here, so the showTab(0) call below finds slot 0 filled and only
        // shows it.
        fragments.put(0, fragment);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_summary, fragment);
        transaction.commitAllowingStateLoss();
        showTab(0);
        // For a corporation that is not ultimate, the stock section and the tab bar are hidden,
        // which leaves only the sales child reachable.
        if (!DIProvider.getShopManager().getSaleManager().getCorporation().isUltimate()) {
            binding.llStock.setVisibility(View.GONE);
            binding.commonTabLayout.setVisibility(View.GONE);
        }
        // The avatar and today's totals are loaded once the binding exists.
        updateStaffAvatar();
        presenter.loadTodaySummary();
    }

    @Override
    public void onClick(View v) {
        // Both warning rows open OutStockActivity with no extras.
        switch (v.getId()) {
            case R.id.ll_warning_product_more:
                startActivity(new Intent(hostActivity, OutStockActivity.class));
                break;
            case R.id.ll_warning_product_less:
                startActivity(new Intent(hostActivity, OutStockActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this unregister, the default bus would keep a reference to this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent updateEvent) {
        updateStaffAvatar();
    }

}
