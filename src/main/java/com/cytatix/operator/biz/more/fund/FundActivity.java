/*
 * Shows fund flows in up to three tabbed pages (all flows, income and pay), each a fragment that
 * implements FundFlowPage. initData creates the lists and the single SearchFilter and must run
 * before initView, because setupTabs fills the parallel tabTitles and fragments lists by
 * permission. setupTabs also adds every page to fl_fund at once, and tab changes afterwards only
 * show or hide pages. Text typed in the search box goes into the shared SearchFilter and is pushed
 * to the current page. The overflow menu either opens search mode or shows a print confirmation
 * that starts PrintEntryActivity with the current page's request.
 */
package com.cytatix.operator.biz.more.fund;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callback.TaskDispatcher;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityFundBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.ArrayList;
import java.util.List;

import menu.SimpleTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 资金流等页面
 */
public class FundActivity extends FundBaseActivity implements View.OnClickListener {

    /**
     * Set to this in initData and passed to the popup, the print starts and the keyboard helper.
     */
    private Activity hostActivity;
    /**
     * Assigned in createContentBinding; every view step reads it.
     */
    ActivityFundBinding binding;

    //各页签的搜索提示
    private List<String> tabTitles;
    //子页签
    private List<Fragment> fragments;

    /**
     * A single instance is passed to every page's newInstance, and the search listener changes its
     * keyword in place.
     */
    private SearchFilter searchFilter;

    private ItemListPopupWindow itemListPopup;
    /**
     * The icon resource ids in these items also serve as the menu types handled by
     * onMenuItemClicked.
     */
    private List<ListPopItem> popupItems;
    /**
     * Indexes both fragments and tabTitles; it equals the tab position because tabs and pages are
     * appended in the same order.
     */
    private int currentTab = 0;


    private void onMenuItemClicked(int menuType) {
        // menuType is the icon id of the chosen ListPopItem, so changing an icon in initData needs
        // a matching case here.
        switch (menuType) {
            case R.mipmap.white_search:
                setSearchMode(true);
                KeyboardUtils.showSoftKeyboard(binding.cetSearch);
                break;
            case R.mipmap.white_print:
                printFlowList();
                break;
            default:
                break;
        }
    }

    //打印流水列表
    private void printFlowList() {
        // Captured when the menu item is tapped; the confirm callback uses this same fragment even
        // if the tab changes while the dialog is open.
        Fragment fragment = fragments.get(currentTab);
        FundFlowPage page = (FundFlowPage) fragment;
        // With nothing selected there is nothing to print, so the user gets a toast and no dialog.
        if (page.getSelectedCount() == 0) {
            showToastRes(R.string.no_print_flow);
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(String.format(getString(R.string.print_flow_confirm), page.getSelectedCount())).build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirmClick(View view) {
                // The branch is chosen by fragment class: the all-flows page uses its fund
                // request, while income and pay use their finance request, each with its own final
                // argument; any other page is treated as PayFlowFragment.
                if (fragment instanceof AllFlowFragment) {
                    FundPageRequest requestParam = ((AllFlowFragment) fragment).getRequest();
                    // The page's request is passed through SerializeUtils.deepCopy rather than
                    // handing over the object the page holds.
                    PrintEntryActivity.startCorpFundPrint(hostActivity, SerializeUtils.deepCopy(requestParam), 0);
                } else if (fragment instanceof IncomeFlowFragment) {
                    FinancePageRequest financePageRequest = ((IncomeFlowFragment) fragment).getFinanceRequest();
                    PrintEntryActivity.startCorpFinancePrint(hostActivity, SerializeUtils.deepCopy(financePageRequest),
                            1);
                } else {  //支出
                    FinancePageRequest financePageRequest = ((PayFlowFragment) fragment).getFinanceRequest();
                    PrintEntryActivity.startCorpFinancePrint(hostActivity, SerializeUtils.deepCopy(financePageRequest),
                            2);
                }
            }
        });
        dialog.show();
    }

    /**
     * Only the visible page receives the filter; the other pages were given the same object when
     * they were created.
     */
    private void applySearchFilter() {
        ((FundFlowPage) fragments.get(currentTab)).setSearchFilter(searchFilter);
    }

    private void showMoreMenu() {
        // The popup is created on first use and reused after that; its items are set again on
        // every show.
        if (itemListPopup == null) {
            itemListPopup = new ItemListPopupWindow(hostActivity);
            itemListPopup.setListener(this::onMenuItemClicked);
        }
        itemListPopup.setItems(popupItems);
        itemListPopup.show(hostActivity);
    }

    //设置搜索模式
    private void setSearchMode(boolean searchMode) {
        // The search bar and the tab row swap visibility, so only one of them shows at a time.
        binding.llSearch.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        binding.rlTab.setVisibility(searchMode ? View.GONE : View.VISIBLE);
    }

    //显示选中的子页签
    private void showSelectedFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows the page at currentTab and hides all the others in a single transaction.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (currentTab == i) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // tabTitles is aligned with fragments, so the search hint follows the visible page.
        binding.cetSearch.setHint(tabTitles.get(currentTab));
    }

    private void setupTabs() {
        // Each tab is gated by its own permission check; the pay tab also needs the value-2 bit of
        // the corporation setting's moduleFlag.
        boolean canGetFund = PermissionUtils.isOrderAllowed(65536L);
        boolean canGetIncome = PermissionUtils.isOrderAllowed(8192L);
        boolean canGetPay = PermissionUtils.isOrderAllowed(4096L);
        boolean billSetting = (DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & 2) != 0;

        List<String> tempTabs = new ArrayList<>();
        // Each granted tab appends to tempTabs, tabTitles and fragments together, keeping the
        // three aligned; for example, with fund and pay granted but not income, index 0 is
        // AllFlowFragment and index 1 is PayFlowFragment.
        if (canGetFund) {
            tempTabs.add(getString(R.string.collect));
            tabTitles.add(getString(R.string.search_fund_hint));
            fragments.add(AllFlowFragment.newInstance(searchFilter));
        }
        if (canGetIncome) {
            tempTabs.add(getString(R.string.receive));
            tabTitles.add(getString(R.string.search_fund_hint1));
            fragments.add(IncomeFlowFragment.newInstance(searchFilter));
        }
        if (canGetPay && billSetting) {
            tempTabs.add(getString(R.string.pay));
            tabTitles.add(getString(R.string.search_fund_hint2));
            fragments.add(PayFlowFragment.newInstance(searchFilter));
        }

        // With a single page, the tab bar is replaced by a plain title carrying that tab's name.
        if (tempTabs.size() == 1) { //只有一个页签，则无需显示tab布局
            binding.commonTabLayout.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(tempTabs.get(0));
        } else {
            // With two tabs, dp_80 margins on both sides narrow the bar so the pair sits centred;
            // with three tabs the layout keeps its own margins.
            if (tempTabs.size() == 2) { //两个页签居中显示
                RelativeLayout.LayoutParams commonTabLayoutParams =
                        (RelativeLayout.LayoutParams) binding.commonTabLayout.getLayoutParams();
                commonTabLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_80);
                commonTabLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_80);
                binding.commonTabLayout.setLayoutParams(commonTabLayoutParams);
            }
            ArrayList<CustomTabEntity> commonTabs = new ArrayList<>();
            for (int i = 0; i < tempTabs.size(); i++) {
                commonTabs.add(new SimpleTabEntity(tempTabs.get(i)));
            }
            binding.commonTabLayout.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.commonTabLayout.setTabData(commonTabs);
            // Tab 0 matches currentTab's starting value, so the bar and the shown page agree at
            // start.
            binding.commonTabLayout.setCurrentTab(0);
        }
        // All pages are added up front and later only shown or hidden, so no page is re-added when
        // tabs switch.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            trans.add(R.id.fl_fund, fragment);
        }
        trans.commitAllowingStateLoss();
        // Committed after the add transaction, so its show and hide calls act on the pages just
        // added.
        showSelectedFragment();
    }

    @Override
    public void onBindingReady() {
        bindClickListeners(this, binding.ivMenu, binding.ivMore, binding.ivExitSearch);

        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position maps straight to fragments because both were filled in the same
                // order.
                currentTab = position;
                showSelectedFragment();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box sets the keyword to null rather than to an empty string.
                searchFilter.keyword = TextUtils.isEmpty(s.toString()) ? null : s.toString();
                applySearchFilter();
            }
        });
        // Clearing the box also hides the keyboard.
        binding.cetSearch.setOnClearListener(this::hideSoftKeyboard);
    }

    @Override
    public void initView() {
        setupTabs();
        setSearchMode(false);
    }

    @Override
    public void initData() {
        hostActivity = this;
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        searchFilter = new SearchFilter();

        popupItems = new ArrayList<>();
        popupItems.add(new ListPopItem(getString(R.string.search), R.mipmap.white_search));
        popupItems.add(new ListPopItem(getString(R.string.print), R.mipmap.white_print));
    }

    @Override
    public void onBackPressed() {
        // Back is handed to KpApp with the drawer layout, and then an event asks the drawer menu
        // to open for this activity class.
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout());
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
    }

    @Override
    protected ActivityFundBinding createContentBinding() {
        // Stored in the field as well as returned, because the rest of the class reads binding
        // directly.
        binding = ActivityFundBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(hostActivity.getClass(), true));
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.iv_exit_search:
                // The text is reset when it is non-empty or null; then the keyboard is hidden and
                // the tab row comes back.
                if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                KeyboardUtils.hideSoftInput(binding.cetSearch);
                setSearchMode(false);
                break;
            default:
                break;
        }
    }

    private void hideSoftKeyboard() {
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
    }

    /**
     * Holds the keyword shared by all pages; it is null when the search box is empty.
     */
    public static class SearchFilter {
        public String keyword;

        /**
         * Package-private, so filters are only created inside this package.
         */
        SearchFilter() {
        }
    }
}
