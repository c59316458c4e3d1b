/*
 * Store management screen. It shows the presenter's store list in a recycler view and asks the
 * presenter to check the store limit before adding a store. Tapping a store opens the edit screen
 * for it. The adapter is built around storeList, so initData must run before initViews, and
 * showStores refills that same list in place. Returning from the edit screen with RESULT_OK
 * reloads the list.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.databinding.ActivityStoreSettingBinding;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerActivity extends BaseMvpBindingActivity<ActivityStoreSettingBinding, StoreMangerPresenter> {

    private StoreAdapter storeAdapter;
    /**
     * Backing list shared with the adapter; only its contents are replaced, never the reference,
     * so the adapter keeps seeing updates.
     */
    private List<Store> storeList;

    @Override
    protected ActivityStoreSettingBinding createBinding() {
        return ActivityStoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StoreMangerPresenter createPresenter() {
        return new StoreMangerPresenter();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void initData() {
        storeList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        storeAdapter = new StoreAdapter(storeList);
        storeAdapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void afterInit() {
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
        storeAdapter.setOnItemClickListener(this::onStoreItemClick);

        // Loading starts only after both listeners are attached.
        presenter.loadStores();
    }

    private void onTopBarRightClick(Object obj) throws Exception {
        presenter.checkStoreLimit();
    }


    /**
     * Any other result leaves the list as it is.
     */
    private void onEditStoreResult(int result, Intent callbackIntent) {
        if (result == RESULT_OK) {
            presenter.loadStores();
        }
    }

    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose storeId is null are ignored; only stores with an id open for editing.
        Long storeId = storeList.get(position).storeId;
        if (storeId == null) {
            return;
        }
        openEditStore(storeId);
    }

    public void showMessageDialog(String message) {
        new OneButtonDialog.Builder()
                .setTitle(message)
                .build(this)
                .show();
    }

    public void showStores(List<Store> stores) {
        storeList.clear();
        storeList.addAll(stores);
        // A full refresh is used because the whole list, including any title entry, is replaced.
        storeAdapter.notifyDataSetChanged();
    }

    public void openAddStore() {
        // A null id reads back as -1 on the edit screen, which puts it in add mode.
        openEditStore(null);
    }

    private void openEditStore(Long storeId) {
        EditStoreActivity.start(this, storeId, this::onEditStoreResult);
    }
}
