/*
 * Fragment that lists deleted products so that the user can restore them. The user filters by
 * staff, date range, category and search text. Every filter change writes into one
 * BatchProductPageReq, clears the selection and asks the presenter to reload from the first page.
 * The presenter calls back into onProductsLoaded, onStaffsLoaded and onRevertSuccess. Selection
 * lives in the adapter. With the all-select box unchecked, the id map holds the chosen products.
 * With it checked, the map holds the excluded products and totalCount supplies the count.
 * Submitting sends either the chosen ids or the excluded ids, along with the current filters.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentRevertProductBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.ProductFilterListener;

/**
 * Desc: 还原商品
 */
public class RevertProductFragment extends BaseMvpBindingFragment<FragmentRevertProductBinding, RevertProductPresenter>
        implements ProductFilterListener, View.OnClickListener {
    /**
     * Filled in place by onStaffsLoaded, with an "all" entry first. An empty list makes the staff
     * picker trigger a load instead of opening.
     */
    private final List<Staff> staffs = new ArrayList<>();
    private Staff selectedStaff;
    private Category selectedCategory;
    /**
     * Total reported by the last page load. It is needed to count selections in all-select mode.
     */
    private int totalCount;
    private RevertProductAdapter adapter;
    private SelectListPopup<Staff> staffPopup;
    private Date startDate, endDate;
    private List<DatePickerUtil.DateRangeItem> dateOptions;
    /**
     * The one request object that collects every filter and is passed to each load. It is created
     * in beforeInitViews.
     */
    private BatchProductPageReq pageReq;
    private boolean hasMore;
    /**
     * Set from outside. When true, initViews skips its own first product load.
     */
    private boolean initialLoaded;


    /**
     * Gathers the ids in the adapter's selection map into a list and sends them as chosen ids or
     * excluded ids, depending on the all-select box.
     */
    private void submitRevert() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getSelectProductIds().size(); i++) {
            ids.add(adapter.getSelectProductIds().valueAt(i));
        }
        // Rejects a submit that would act on nothing: no ticked ids, or all-select with every
        // product excluded. Example: totalCount 5 with 5 exclusions is refused.
        if (!binding.cbAllSelect.isChecked() && ids.size() == 0 || binding.cbAllSelect.isChecked() && totalCount == ids.size()) {
            showToastRes(R.string.choose_product);
            return;
        }
        // Works on a deep copy so that the ids and region set below never leak into the shared
        // request used for later page loads.
        BatchProductPageReq pageReq = SerializeUtils.deepCopy(this.pageReq);
        if (!binding.cbAllSelect.isChecked()) {
            pageReq.productIds = ids;
            pageReq.region = 0;
        } else {
            pageReq.excludeIds = ids;
            pageReq.region = 1;
        }
        presenter.revertProducts(pageReq);
    }

    /**
     * Opens the date popup. A filter date that is unset is shown as today.
     */
    private void showDatePicker() {
        Date startDate = this.startDate;
        Date endDate = this.endDate;
        if (startDate == null) {
            startDate = new Date();
        }
        if (endDate == null) {
            endDate = new Date();
        }

        DatePickerUtil.DateRangeListener listener = new DatePickerUtil.DateRangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDateRangeSelected(long startTime, long endTime, String dateTitle, int flag) {
                RevertProductFragment.this.startDate = new Date(startTime);
                RevertProductFragment.this.endDate = new Date(endTime);

                // A preset range comes with a title and shows as one label. A custom range shows
                // its start and end dates.
                if (!TextUtils.isEmpty(dateTitle)) {
                    binding.tvSingle.setVisibility(View.VISIBLE);
                    binding.tvDate1.setVisibility(View.GONE);
                    binding.tvDate2.setVisibility(View.GONE);
                    binding.tvSingle.setText(dateTitle);
                } else {
                    binding.tvSingle.setVisibility(View.GONE);
                    binding.tvDate1.setVisibility(View.VISIBLE);
                    binding.tvDate2.setVisibility(View.VISIBLE);
                    binding.tvDate1.setText(DateUtils.formatDate(RevertProductFragment.this.startDate, "yyyy-MM-dd"));
                    binding.tvDate2.setText(DateUtils.formatDate(RevertProductFragment.this.endDate, "yyyy-MM-dd"));
                }

                // A new range clears the selection, copies the dates into the request and reloads
                // from the first page.
                clearSelection();
                pageReq.startTime = RevertProductFragment.this.startDate == null ? 0 : RevertProductFragment.this.startDate.getTime();
                pageReq.endTime = RevertProductFragment.this.endDate == null ? 0 : RevertProductFragment.this.endDate.getTime();
                presenter.loadProducts(pageReq, true);
            }

            @Override
            public void onDismiss() {
            }
        };

        PopupWindow datePopup = DatePickerUtil.createDatePopup(getActivity(), true, new Date(0),
                startDate, endDate, 5, dateOptions, listener);
        ScreenUtils2.showPopupAdjusted(getActivity(), binding.llFilter, datePopup);

    }

    private void showStaffPicker() {
        // With no staff yet, this only starts a load that shows a loading state, and the picker is
        // not opened on this tap.
        if (staffs.isEmpty()) {
            presenter.loadStaffs(true);
            return;
        }
        // The popup is built once over the shared staffs list and reused afterwards.
        if (staffPopup == null) {
            staffPopup = new SelectListPopup<>(getActivity(), staffs);
            staffPopup.setSelectListener(this::onStaffSelected);
        }
        staffPopup.show(getActivity(), binding.llFilter);
    }

    /**
     * Redraws every row so the selection marks match the map. The confirm button gets the pale
     * background when nothing is selected.
     */
    private void updateSelectCount(int count) {
        adapter.notifyDataSetChanged();
        binding.tvSelectCount.setText(String.valueOf(count));
        binding.tvSure.setBackgroundResource(count < 1 ? R.color.color_FECF83 : R.drawable.selector_orange);
    }

    /**
     * Empties the map because its meaning flips between chosen and excluded. The count starts at
     * totalCount or at 0.
     */
    private void setAllSelected(boolean isChecked) {
        adapter.getSelectProductIds().clear();
        adapter.setSelectAll(isChecked);
        updateSelectCount(isChecked ? totalCount : 0);
    }

    private void clearSelection() {
        // setChecked fires the listener only when the state changes, so setAllSelected below also
        // runs when the box was already unchecked.
        binding.cbAllSelect.setChecked(false);
        setAllSelected(false);
    }

    /**
     * Resets every category-derived filter, then sets at most one from the category id, and
     * returns the same request object.
     */
    private BatchProductPageReq applyCategory(Category category) {
        pageReq.categoryIds.clear();
        pageReq.category = 0;
        pageReq.openFlag = 0;
        pageReq.closeFlag = 0;
        pageReq.stockStatus = 0;
        pageReq.combineType = 0;

        if (category != null) {
            // Ids above 100 go into categoryIds with category 1. For example, 150 gives category 1
            // and categoryIds [150].
            if (category.categoryId > 100) {
                pageReq.category = 1L;
                pageReq.categoryIds.add(category.categoryId);
            } else if (category.categoryId != -1) {
                // The small ids listed here each set one flag. For example, 1 gives openFlag 1 and
                // -2 gives stockStatus -1. Any other id, such as 50, leaves all filters cleared.
                switch ((int) category.categoryId) {
                    case 0:
                        pageReq.closeFlag = 1L;
                        break;
                    case 1:
                        pageReq.openFlag = 1L;
                        break;
                    case 2:
                        pageReq.openFlag = 2L;
                        break;
                    case -2:
                        pageReq.stockStatus = -1;
                        break;
                    case -3:
                        pageReq.stockStatus = 1;
                        break;
                    case 64:
                        pageReq.combineType = 2;
                        break;
                    default:
                        break;
                }
            } else {
                // Only reached for -1, which is copied into category.
                pageReq.category = category.categoryId;
            }
        }
        return pageReq;
    }

    /**
     * Preset ranges offered by the date popup. They are built once in beforeInitViews.
     */
    private List<DatePickerUtil.DateRangeItem> createDateOptions() {
        List<DatePickerUtil.DateRangeItem> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateRangeItem(getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_month), false, 4));
        options.add(new DatePickerUtil.DateRangeItem(getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_year), false, 8));
        return options;
    }

    private void toggleItemSelect(BaseQuickAdapter adapter, View view, int position) {
        ProductRecycle product = this.adapter.getItem(position);
        if (product != null) {
            // A tap adds the product id if it is absent and removes it if it is present.
            if (this.adapter.getSelectProductIds().get(product.productId) == null) {
                this.adapter.getSelectProductIds().put(product.productId, product.productId);
            } else {
                this.adapter.getSelectProductIds().remove(product.productId);
            }
            int selectedCount = this.adapter.getSelectProductIds().size();
            // 全选时记录的是排除的商品
            updateSelectCount(binding.cbAllSelect.isChecked() ? totalCount - selectedCount : selectedCount);
        }
    }

    private void onLoadMore(RefreshLayout view) {
        // hasMore comes from the last loaded page. Without it, the footer is marked as having no
        // more data.
        if (hasMore) {
            presenter.loadProducts(pageReq, false);
        } else {
            view.finishLoadMoreWithNoMoreData();
        }
    }

    private void onStaffSelected(int position, Staff staff) {
        selectedStaff = staff;
        // Position 0 is the "all" entry that onStaffsLoaded inserts, so the label goes back to the
        // prompt text.
        if (position == 0) {
            binding.tvStaffName.setText(R.string.select_del_follow);
        } else {
            binding.tvStaffName.setText(staff.getTitle());
        }
        clearSelection();
        // A null staff clears the filter to 0.
        pageReq.staffId = selectedStaff == null ? 0 : selectedStaff.staffId;
        presenter.loadProducts(pageReq, true);
    }

    private void initRefresh() {
        // Load-more starts enabled, and onProductsLoaded then toggles it by hasMore.
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefreshLoad);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new RevertProductAdapter();
        binding.recyclerView.setAdapter(adapter);
        initRefresh();

        // 加载staffs
        presenter.loadStaffs(false);

        // 加载商品
        if (!initialLoaded) {
            presenter.loadProducts(pageReq, true);
        }
    }

    @Override
    protected FragmentRevertProductBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentRevertProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RevertProductPresenter createPresenter() {
        return new RevertProductPresenter();
    }

    @Override
    protected void beforeInitViews() {
        // pageReq must exist before initViews passes it to the first product load.
        dateOptions = createDateOptions();
        pageReq = new BatchProductPageReq();
    }

    @Override
    protected void afterInitViews() {
        // Runs after initViews, so the adapter exists for the item click listener.
        setClickListeners(this, binding.rlFilterStaff, binding.rlFilterDate, binding.llAllSelect, binding.tvSure);
        binding.cbAllSelect.setOnCheckedChangeListener(this::onAllSelectChanged);
        adapter.setOnItemClickListener(this::toggleItemSelect);
    }

    public void onStaffsLoaded(List<Staff> staffs) {
        // Mutates the given list by inserting an "all" entry at index 0 and preselecting it, then
        // copies the list into the shared staffs.
        Staff temp = DataManager.getInstance().createStaff();
        temp.staffName = hostActivity.getString(R.string.all);
        temp.choose = true;
        staffs.add(0, temp);
        selectedStaff = temp;

        this.staffs.clear();
        this.staffs.addAll(staffs);
    }

    public void onImageSearch(ProductExtend productExtend) {
        // Stores the image search parameters in the request and reloads from the first page.
        pageReq.updateSearchImageParameter(productExtend);
        presenter.loadProducts(pageReq, true);
    }

    public void finishRefresh() {
        // Ends both the refresh and the load-more indicators. The presenter calls this on load
        // errors as well as successes.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public void setSearchKeys(List<SearchKey> keys) {
        List<String> searchKeys = new ArrayList<>();
        if (keys != null) {
            for (SearchKey key : keys) {
                searchKeys.add(key.searchKey);
            }
        }
        // Only stores the keys. The next load sends them.
        pageReq.searchKey = searchKeys;
    }

    @Override
    public void search(String keyword) {
        clearSelection();
        pageReq.searchText = keyword;
        // The adapter gets the same keyword so it can highlight matches in names and attributes.
        adapter.setSearchText(keyword);
        presenter.loadProducts(pageReq, true);
    }

    @Override
    public void clear() {
        clearSelection();
        // Clearing uses an empty keyword for both the request and the highlight.
        pageReq.searchText = "";
        adapter.setSearchText("");
        presenter.loadProducts(pageReq, true);
    }

    public void onRevertSuccess() {
        // Resets the selection after the presenter reports a successful restore.
        clearSelection();

        NoOpHelper.trackPageEnd("Set_More_Goodsrecovery");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                // Toggling the box fires onAllSelectChanged, which resets the selection.
                binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
                break;
            case R.id.rl_filter_date:
                showDatePicker();
                break;
            case R.id.rl_filter_staff:
                showStaffPicker();
                break;
            case R.id.tv_sure:
                submitRevert();
                break;
        }
    }

    @Override
    public void setCategory(Category category) {
        selectedCategory = category;
        clearSelection();
        // Category changes go through applyCategory, which resets the old category flags first.
        pageReq = applyCategory(category);
        presenter.loadProducts(pageReq, true);
    }

    @Override
    public Category getCategory() {
        return selectedCategory;
    }

    public void onProductsLoaded(List<ProductRecycle> data, boolean hasMore, int totalCount) {
        this.hasMore = hasMore;
        this.totalCount = totalCount;
        // Load-more is only allowed while the server reports more pages.
        binding.ptrLayout.setEnableLoadMore(hasMore);

        // A null or empty result shows the empty view and hides the bottom bar with select-all and
        // confirm.
        if (data != null && data.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
        finishRefresh();
        // The list is replaced with the result's data, after the refresh indicators are stopped.
        adapter.setNewData(data);
    }

    public void setInitialLoaded(boolean needLoadData) {
        initialLoaded = needLoadData;
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        setAllSelected(isChecked);
    }

    private void onRefreshLoad(RefreshLayout view) {
        //刷新商品列表
        presenter.loadProducts(pageReq, true);
    }
}
