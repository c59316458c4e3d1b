/*
 * Screen for picking an express company from the full list, a search, or a header of custom
 * companies; the pick is returned as serialized bytes under the "express" extra with RESULT_OK.
 * Typing in the search box enters search mode, which drops the header, turns on refresh and
 * load-more, and shows the pages that arrive through showSearchResults. Clearing the text restores
 * the cached full list and the header. The injected expressSelectPresenter serves as the screen's
 * presenter and also adds and deletes custom companies.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCompanyExpressListBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.InputDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 快递公司
 */

public class ExpressCompanyListActivity extends
        com.cytatix.operator.biz.delivery.express.select.HiltExpressCompanyListActivity<ActivityCompanyExpressListBinding, ExpressCompanyListPresenter> implements
        ExpressCompanyListView {

    /**
     * Backing list shared with the adapter. It holds the full list outside search mode and the
     * current results inside it, and each change is followed by notifyDataSetChanged.
     */
    private final List<ExpressInfo> displayList = new ArrayList<>();
    @Inject
    ExpressSelectPresenter expressSelectPresenter;
    private View headerView;
    private ExpressCompanyListAdapter adapter;
    private CustomListAdapter customAdapter;
    /**
     * Full list from the last showAllExpressList call, restored when search ends; null until it
     * arrives.
     */
    private List<ExpressInfo> allExpressList;
    /**
     * Refilled in place because customAdapter is built around this same list.
     */
    private List<ExpressInfo> customExpressList = new ArrayList<>();
    /**
     * Whether the search box is non-empty; setSearchMode compares against it so it acts only on
     * changes.
     */
    private boolean isSearch = false;

    @Override
    protected ExpressCompanyListPresenter createPresenter() {
        // Returns the injected field, so injection must have run before the base class calls this,
        // or the presenter is null.
        return expressSelectPresenter;
    }

    @Override
    protected ActivityCompanyExpressListBinding createBinding() {
        return ActivityCompanyExpressListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpressCompanyListAdapter(displayList);
        adapter.bindToRecyclerView(binding.recyclerView);
        // Paging is off for the full list; only search mode turns it on.
        binding.ptrLayout.setEnableRefresh(false).setEnableLoadMore(false);
        initCustomAdapter();
        // Must follow initCustomAdapter, which creates headerView.
        adapter.addHeaderView(headerView);
    }

    private void initCustomAdapter() {
        headerView = View.inflate(this, R.layout.layout_of_custom_express_company, null);
        headerView.findViewById(R.id.tv_edit).setOnClickListener(this::toggleEditMode);

        TagFlowLayout flowLayout = headerView.findViewById(R.id.fl_custom);
        customAdapter = new CustomListAdapter(customExpressList, new CustomListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position, @NonNull ExpressInfo expressInfo) {
                // 类型 3 为新建快递公司入口
                if (expressInfo.type == CustomListAdapter.ITEM_TYPE_ADD) {
                    showCreateExpressDialog();
                } else if (customAdapter.getMode() == CustomListAdapter.MODE_READ) {
                    // Ordinary tags return a pick only in read mode; in any other mode a tap does
                    // nothing.
                    returnSelectedExpress(expressInfo);
                }
            }

            @Override
            public void onTagDelete(int position, @NonNull ExpressInfo expressInfo) {
                // A delete tap goes to selectExpressCompany, which asks the presenter to delete
                // that company.
                selectExpressCompany(expressInfo);
            }
        });
        flowLayout.setAdapter(customAdapter);
    }

    private void toggleEditMode(View view) {
        // Flips between mode 2 and MODE_READ, then labels the button from the new mode: after
        // switching to 2 it shows stop_edit, and after switching back it shows edit.
        customAdapter.setMode(customAdapter.getMode() == 2 ? CustomListAdapter.MODE_READ : 2);
        ((TextView) view).setText(getString(customAdapter.getMode() == 2 ? R.string.stop_edit : R.string.edit));
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener(this::onExpressItemClick);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves search mode; any other text enters it and requests the first
                // page for that key.
                if (TextUtils.isEmpty(s)) {
                    setSearchMode(false);
                } else {
                    setSearchMode(true);
                    presenter.searchExpressCompanies(false, s.toString());
                }
            }
        });

        binding.ptrLayout
                .setOnRefreshListener(this::onRefreshRequested)
                .setOnLoadMoreListener(this::onLoadMoreRequested);

        presenter.loadInitialList();
    }

    private void onExpressItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ExpressInfo expressInfo = adapter.getData().get(position);
        // Only type-1 rows, which the adapter draws as company info, return a pick; title rows and
        // type-2 rows are ignored.
        if (expressInfo.type != 1) {
            return;
        }
        returnSelectedExpress(expressInfo);
    }

    /**
     * 选中快递
     */
    private void returnSelectedExpress(ExpressInfo expressInfo) {
        Intent intent = new Intent();
        // ResultExpressListActivity reads this same "express" key when it forwards the pick.
        intent.putExtra("express", SerializeUtils.serialize(expressInfo));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 新建快递公司
     */
    private void showCreateExpressDialog() {
        // InputDialog fires confirm when the validator accepts the text (here: the name is empty,
        // so the hint is shown) and reject otherwise (the company is created).
        InputDialog.builder(this)
                .setTitleRes(R.string.create_express_title)
                .setHint(getString(R.string.input_express_name_hint))
                .setMaxLength(20)
                .setValidator(s -> TextUtils.isEmpty(s))
                .setOnConfirmListener(this::onExpressNameInput)
                .setConfirmText(getString(R.string.save))
                .setAutoShowKeyboard(true)
                .setOnRejectedListener(this::createExpressCompany)
                .buildAndShow();
    }

    private void onExpressNameInput(String s) {
        showToastRes(R.string.input_express_name_hint);
    }

    private void createExpressCompany(Dialog dialog, String input) {
        // Closes the dialog before the request. The input is passed untrimmed, so a name of only
        // spaces passes the empty check and reaches addExpress.
        dialog.dismiss();
        expressSelectPresenter.addExpress(input);
    }

    /**
     * 进入或退出搜索模式
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSearchMode(boolean searchMode) {
        // Acts only when the mode changes; the branch reads the old isSearch, which is why
        // isSearch is updated afterwards.
        if (isSearch != searchMode) {
            // Leaving search restores the header and the cached full list, hides the empty group
            // that search may have shown, and turns paging off again.
            if (isSearch) {
                displayList.clear();
                adapter.addHeaderView(headerView);
                if (allExpressList != null) {
                    displayList.addAll(allExpressList);
                }
                binding.groupEmpty.setVisibility(View.GONE);
                binding.ptrLayout.setVisibility(View.VISIBLE);
                binding.ptrLayout.setEnableRefresh(false).setEnableLoadMore(false);
            } else {
                // Entering search drops the header, empties the list until results arrive, and
                // turns on refresh and load-more.
                adapter.removeHeaderView(headerView);
                displayList.clear();
                binding.ptrLayout.setEnableRefresh(true).setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
        }
        isSearch = searchMode;
    }

    /**
     * 显示所有快递
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showAllExpressList(List<ExpressInfo> list) {
        allExpressList = list;
        // Appends rather than replaces, so displayList is expected to be empty when the full list
        // arrives.
        displayList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示搜索结果
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showSearchResults(List<ExpressInfo> list, boolean hasMore) {
        // Results that arrive after the search box was cleared are dropped.
        if (!isSearch) {
            return;
        }
        // Replaces the list even on load-more, so the presenter must pass all pages so far, not
        // only the newest one.
        displayList.clear();
        displayList.addAll(list);
        // An empty result shows the empty group and hides the list; a non-empty one does the
        // opposite.
        binding.groupEmpty.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ptrLayout.setVisibility(displayList.isEmpty() ? View.GONE : View.VISIBLE);
        // When hasMore is false, the layout is marked as having no more data, which stops further
        // load-more.
        binding.ptrLayout.setNoMoreData(!hasMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示自定义快递列表
     */
    @Override
    public void showCustomExpressList(List<ExpressInfo> list, int maxCount) {
        customExpressList.clear();
        customExpressList.addAll(list);
        customAdapter.setMaxCount(maxCount);
        customAdapter.refresh();
    }

    private void selectExpressCompany(ExpressInfo expressInfo) {
        expressSelectPresenter.deleteExpress(expressInfo);
    }

    private void refreshExpressList(boolean loadMore) {
        // Pull-to-refresh (loadMore false) and load-more (loadMore true) both reuse the current
        // search text.
        String key = binding.cetSearch.getText().toString();
        presenter.searchExpressCompanies(loadMore, key);
    }

    private void onRefreshRequested(RefreshLayout layout) {
        refreshExpressList(false);
    }

    private void onLoadMoreRequested(RefreshLayout layout) {
        refreshExpressList(true);
    }

}
