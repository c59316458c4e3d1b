/*
 * Runs a statistics screen with four panes in fl_rank: summary (0), product (1), customer (2) and
 * salesman (3). A radio group switches the pane, and a search box is routed to whichever pane
 * currentTab names. initViews relies on the lists, fragment slots and filter that initData
 * creates, so initData must run first. The sort tabs, the date popup and the category popup each
 * change one field of a single StatisticFilter and post that object through TaskDispatcher. Panes
 * are created lazily with the same filter, and after that they are shown or hidden rather than
 * replaced.
 */
package com.cytatix.operator.biz.statistic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.statistic.customer.CustomerStatisticFragment;
import com.cytatix.operator.biz.statistic.product.ProductStatisticFragment;
import com.cytatix.operator.biz.statistic.salesman.SalesmanStatisticFragment;
import com.cytatix.operator.biz.statistic.summary.SummaryFragment;
import com.cytatix.operator.databinding.ActivityStatisticBinding;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.FragmentUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.DelayTextChangedListener;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import app.callback.TaskDispatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selection.SelectableItem;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import menu.SimpleTabEntity;

@Deprecated
public class StatisticActivity extends BaseMvpBindingActivity<ActivityStatisticBinding, StatisticPresenter> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Index of the visible pane. It matches the key in fragments and is changed only by
     * showTabFragment. The search handlers switch on it, and none of them has a case for 0, so the
     * summary pane ignores search input.
     */
    private int currentTab = 0;

    private boolean fromMain;

    private Date startDate;
    private Date endDate;
    private List<DatePickerUtil.DateRangeItem> dateOptions;
    private List<SelectableItem> categories;
    private SelectListPopup categoryPopup;

    private List<SelectableItem> statisticTabs;
    private ArrayList<CustomTabEntity> tabTitles;
    /**
     * initData fills keys 0 to 3 with null, so size() is 4 and showTabFragment can walk it by
     * index as if by key. A null value means that pane has not been created yet.
     */
    private SparseArray<Fragment> fragments;   // SparseArray 每个key对应的value只有0个或者1个
    /**
     * One instance for the whole screen. It is handed to each rank fragment at creation, and it is
     * changed in place by the tab, date and category handlers.
     */
    private StatisticFilter filter; //筛选条件

    @Override
    protected StatisticPresenter createPresenter() {
        return new StatisticPresenter();
    }

    @Override
    protected ActivityStatisticBinding createBinding() {
        return ActivityStatisticBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void applyStatusBarStyle(ImmersionBar immersionBar, boolean afterLoad, int actionBarHeight) {
        immersionBar
                .fitsSystemWindows(false)
                //设置状态栏字体和图标的颜色（黑色）
                .statusBarDarkFont(true, 1f)
                .statusBarView(R.id.stub_view)
                .init();
    }

    @Override
    protected void afterInit() {
        // Taps on these four views reach onClick below, which tells them apart by view id.
        setClickListeners(this, binding.llCategory, binding.llDate, binding.tvCancelSearch, binding.cetSearch);

        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions line up with statisticTabs because initData builds tabTitles from that
                // list in the same order. The cast assumes the presenter's sort options are
                // StatisticItem.
                StatisticItem item = (StatisticItem) statisticTabs.get(position);
                filter.type = item.key;
                // Only the sort type changes here; the dates and the category id keep their last
                // values.
                TaskDispatcher.getInstance().post(filter);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.cetSearch.setDelayTextChangedListener(new DelayTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each cast assumes the pane was already created by showTabFragment, which happens
                // the first time its radio button is checked. Input on the summary pane falls
                // through with no action.
                switch (currentTab) {
                    case 1:
                        ((ProductStatisticFragment) fragments.get(1)).onSearchTextChanged(charSequence, start, before, count);
                        break;
                    case 2:
                        ((CustomerStatisticFragment) fragments.get(2)).onSearchTextChanged(charSequence, start, before, count);
                        break;
                    case 3:
                        ((SalesmanStatisticFragment) fragments.get(3)).onSearchTextChanged(charSequence, start, before, count);
                        break;
                }
            }
        });

        // After the box is cleared, the current pane is searched again with whatever text remains,
        // so it drops its old keyword.
        binding.cetSearch.setOnClearListener(() -> {
            searchCurrentTab();
        });
    }

    @Override
    protected void initViews() {
        binding.tvCategoryName.setText(R.string.category);
        binding.tvDate.setText(R.string.this_month);

        binding.rgStatistics.setOnCheckedChangeListener(this);
        // Deferred to the message queue so the check happens after initViews returns. Checking the
        // button fires onCheckedChanged, which picks the pane and sets up the rank bar.
        binding.rgStatistics.post(() -> checkDefaultRadio());

        binding.commonTabLayout.setTabData(tabTitles);
        binding.commonTabLayout.setCurrentTab(0);

        // On a fresh initData slot 0 is null, so a new SummaryFragment is created here.
        Fragment fragment = fragments.get(0);
        if (fragment == null) {
            fragment = SummaryFragment.newInstance();
        }
        fragments.put(0, fragment);

        // Fragments restored into fl_rank are removed, so they do not show under the new ones.
        FragmentUtils.removeFragments(getSupportFragmentManager(), R.id.fl_rank);
        // The summary is added directly. showTabFragment(0) then finds slot 0 filled and only
        // shows it, so the summary is not added twice.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_rank, fragment);
        transaction.commitAllowingStateLoss();

        showTabFragment(0);
    }

    @Override
    protected void initData() {
        // Only a caller that sets this extra to true triggers the update check at the end of
        // initData.
        fromMain = getIntent().getBooleanExtra("is_main_activity", false);

        categories = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments = new SparseArray<>();
        fragments.put(0, null);
        fragments.put(1, null);
        fragments.put(2, null);
        fragments.put(3, null);

        dateOptions = presenter.getDateOptions();
        // The starting range comes from DateUtils.getRangeByType(4). The "this month" label that
        // initViews puts on tvDate is fixed text and is not derived from these values.
        long[] times = DateUtils.getRangeByType(4);
        startDate = new Date(times[0]);
        endDate = new Date(times[1]);

        statisticTabs = presenter.getSortOptions();
        for (int i = 0; i < statisticTabs.size(); i++) {
            tabTitles.add(new SimpleTabEntity(statisticTabs.get(i).getTitle()));
        }

        // The filter starts with the first sort option and category id 0L. Later handlers change
        // these fields in place.
        filter = new StatisticFilter(startDate, endDate, ((StatisticItem) statisticTabs.get(0)).key, 0L);

        // Categories arrive later through setCategories. If the list is still empty when the user
        // taps the category row, onClick asks for them again instead of opening the popup.
        presenter.loadRankCategories();

        if (fromMain) {
            addDisposable(DownloadFileUtil2.checkForUpdate());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first submits the current keyword to the visible pane, using the same mapping as
        // searchCurrentTab.
        String keyword = binding.cetSearch.getText().toString().trim();
        switch (currentTab) {
            case 1:
                ((ProductStatisticFragment) fragments.get(1)).onSearchConfirmed(keyword);
                break;
            case 2:
                ((CustomerStatisticFragment) fragments.get(2)).onSearchSubmitted(keyword);
                break;
            case 3:
                ((SalesmanStatisticFragment) fragments.get(3)).search(keyword);
                break;
        }

        // This method never calls super, so back does not finish the activity here. On the summary
        // pane it asks for the drawer to open. On any other pane it checks rb_review, which runs
        // onCheckedChanged and returns to the summary.
        KpApp.getInstance().onDrawerBackPressed(this, binding.drawerLayout);
        if (currentTab == 0) {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        } else {
            binding.rgStatistics.check(R.id.rb_review);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position) {
        // The second argument is the checked button's view id, not an index. For the three rank
        // panes the rank bar is set up 100 ms later, after showTabFragment has committed. The
        // summary case hides the rank bar at once.
        switch (position) {
            case R.id.rb_salesman:
                showTabFragment(3);
                binding.llRank.postDelayed(() -> showSalesmanRank(), 100L);
                break;
            case R.id.rb_customer:
                showTabFragment(2);
                binding.llRank.postDelayed(() -> showCustomerRank(), 100L);
                break;
            case R.id.rb_product:
                showTabFragment(1);
                binding.llRank.postDelayed(() -> showProductRank(), 100L);
                break;
            case R.id.rb_review:
                binding.llRank.setVisibility(View.GONE);
                showTabFragment(0);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                // An empty list triggers a reload instead of an empty popup. The user has to tap
                // again once setCategories has filled the list.
                if (categories.size() == 0) {
                    presenter.loadRankCategories();
                } else {
                    showCategoryPopup();
                }
                break;

            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.cet_search:
                // Tapping the box enters search mode. The bottom bar always hides, but the cancel
                // button appears and the tabs hide only while the box is empty.
                binding.llBottom.setVisibility(View.GONE);
                String input = binding.cetSearch.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    binding.tvCancelSearch.setVisibility(View.VISIBLE);
                    binding.commonTabLayout.setVisibility(View.GONE);
                }
                switch (currentTab) {
                    case 1:
                        ((ProductStatisticFragment) fragments.get(1)).onSearchFocused(input);
                        break;
                    case 2:
                        ((CustomerStatisticFragment) fragments.get(2)).onSearchOpened(input);
                        break;
                    case 3:
                        ((SalesmanStatisticFragment) fragments.get(3)).showSearchHistory(input);
                        break;
                }
                break;
            case R.id.tv_cancel_search:
                binding.llBottom.setVisibility(View.VISIBLE);

                // The keyword is read before the box is cleared, so the pane receives the text the
                // user typed, not an empty string.
                String keyword = binding.cetSearch.getText().toString().trim();
                binding.cetSearch.setText("");
                KeyboardUtils.hideSoftInput(binding.cetSearch);

                binding.tvCancelSearch.setVisibility(View.GONE);
                binding.commonTabLayout.setVisibility(View.VISIBLE);
                switch (currentTab) {
                    case 1:
                        ((ProductStatisticFragment) fragments.get(1)).onSearchSubmitted(keyword);
                        break;
                    case 2:
                        ((CustomerStatisticFragment) fragments.get(2)).onSearch(keyword);
                        break;
                    case 3:
                        ((SalesmanStatisticFragment) fragments.get(3)).clearSearch(keyword);
                        break;
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDatePicker() {
        // A new popup is built on every tap, seeded with the current range so it opens on the last
        // choice.
        PopupWindow window = DatePickerUtil.createDateRangePopup(hostActivity,
                new Date(0), startDate, endDate, 5, dateOptions, new DatePickerUtil.DateRangeListener() {
                    @Override
                    public void onDateRangeSelected(long startTime, long endTime, String label, int type) {
                        startDate = new Date(startTime);
                        endDate = new Date(endTime);
                        filter.startDate = startDate;
                        filter.endDate = endDate;
                        TaskDispatcher.getInstance().post(filter);
                        String result;
                        // The label is chosen in order: the preset label if there is one, then a
                        // single day when start and end fall on the same day, and otherwise the
                        // two days formatted as yyyy-MM-dd and joined through the two-argument
                        // pattern R.string.to1.
                        if (!TextUtils.isEmpty(label)) {
                            result = label;
                            binding.tvDate.setText(result);
                        } else if (DateUtils.isSameDay(startDate, endDate)) {
                            result = DateUtils.formatDate(startDate, "yyyy-MM-dd");
                            binding.tvDate.setText(result);
                        } else {
                            String from = DateUtils.formatTime(startTime, "yyyy-MM-dd");
                            String to = DateUtils.formatTime(endTime, "yyyy-MM-dd");
                            String format = getString(R.string.to1);
                            result = String.format(format, from, to);
                            binding.tvDate.setText(result);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        binding.ivDate.setSelected(false);
                    }
                });
        ScreenUtil.showPopupAdjusted(hostActivity, binding.llDate, window);
        // The arrow stays selected while the popup is open, and onDismiss clears it.
        binding.ivDate.setSelected(true);
    }

    /**
     * One transaction shows the requested pane and hides every other created pane. For example,
     * the first call with 2 hides pane 0, skips the null slots 1 and 3, then creates
     * CustomerStatisticFragment with the filter, stores it and adds it. A later call with 2 only
     * shows the stored pane.
     */
    private void showTabFragment(int position) {
        currentTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = SummaryFragment.newInstance();
                            break;
                        case 1:
                            fragment = ProductStatisticFragment.newInstance(filter);
                            break;
                        case 2:
                            fragment = CustomerStatisticFragment.newInstance(filter);
                            break;
                        case 3:
                            fragment = SalesmanStatisticFragment.newInstance(filter);
                            break;
                    }

                    // Stored before commit so the next call sees the slot filled and uses show
                    // instead of a second add.
                    fragments.put(position, fragment);
                    transaction.add(R.id.fl_rank, fragment);
                } else {
                    transaction.show(fragments.get(i));
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears and refills the same list object rather than replacing it. The first incoming
     * category is marked selected, and an empty input leaves the list empty.
     */
    public void setCategories(List<RankProductCategory.Category> categories) {
        this.categories.clear();
        if (!categories.isEmpty()) {
            categories.get(0).setSelected(true);
        }

        this.categories.addAll(categories);
    }

    public void showCategoryPopup() {
        // The popup is built once on first use and reused after that.
        if (categoryPopup == null) {
            categoryPopup = new SelectListPopup<>(hostActivity, categories);
            categoryPopup.setSelectListener((position, selectableItem) -> updateCategory(position, selectableItem));
        }
        categoryPopup.show(hostActivity, binding.llCategory);
        binding.ivCategory.setSelected(true);
    }

    private void updateCategory(int position, SelectableItem selectableItem) {
        RankProductCategory.Category item = (RankProductCategory.Category) selectableItem;

        // Position 0 resets the label to the generic category text, but its code is still written
        // to categoryId like any other choice.
        if (position != 0) {
            binding.tvCategoryName.setText(item.name);
        } else {
            binding.tvCategoryName.setText(getString(R.string.category));
        }

        filter.categoryId = item.code;
        TaskDispatcher.getInstance().post(filter);
    }

    private void searchCurrentTab() {
        String keyword = binding.cetSearch.getText().toString().trim();

        switch (currentTab) {
            case 1:
                ((ProductStatisticFragment) fragments.get(1)).onSearchConfirmed(keyword);
                break;
            case 2:
                ((CustomerStatisticFragment) fragments.get(2)).onSearchSubmitted(keyword);
                break;
            case 3:
                ((SalesmanStatisticFragment) fragments.get(3)).search(keyword);
                break;
        }
    }

    private void checkDefaultRadio() {
        // This runs later from a Runnable posted in initViews, so binding is checked before use.
        // The first child of the group is assumed to be a RadioButton.
        if (binding != null) {
            RadioButton radioButton = (RadioButton) binding.rgStatistics.getChildAt(0);
            radioButton.setChecked(true);
        }
    }

    /**
     * Only the product pane shows the category selector. All three rank setups change the search
     * hint and hide the cancel button.
     */
    private void showProductRank() {
        binding.llRank.setVisibility(View.VISIBLE);
        binding.llCategory.setVisibility(View.VISIBLE);
        binding.cetSearch.setHint(R.string.search_product_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    private void showCustomerRank() {
        binding.llRank.setVisibility(View.VISIBLE);
        binding.llCategory.setVisibility(View.GONE);
        binding.cetSearch.setHint(R.string.search_customer_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    private void showSalesmanRank() {
        binding.llRank.setVisibility(View.VISIBLE);
        binding.llCategory.setVisibility(View.GONE);
        binding.cetSearch.setHint(R.string.search_salesman_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment manager saves through the saved-state registry, so old fragments still come
        // back into fl_rank; initViews removes them. It always adds a new summary fragment, because
        // fragments starts with null keys.
        outState.remove("android:support:fragments");   // 不保存Fragment状态
    }

    public ActivityStatisticBinding getStatisticBinding() {
        return binding;
    }


    /**
     * A plain mutable holder. StatisticActivity writes its fields directly and posts the same
     * instance whenever a field changes.
     */
    public static class StatisticFilter {
        //时间范围
        public Date startDate;
        public Date endDate;
        /**
         * 排序类型
         */
        public String type;
        /**
         * 产品分类
         */
        public Long categoryId;

        StatisticFilter() {
        }

        StatisticFilter(Date startDate, Date endDate, String type, Long categoryId) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.type = type;
            this.categoryId = categoryId;
        }
    }
}
