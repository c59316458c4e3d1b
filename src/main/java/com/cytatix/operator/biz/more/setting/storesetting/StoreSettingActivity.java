/*
 * Lists stores and lets the user open the editor for one or add a new one, handing loading and the
 * top-bar right button to StoreSettingPresenter. initData creates storeList, initView gives that
 * same list to StoreAdapter, and bindListeners wires clicks and then asks the presenter to load.
 * Loaded stores come back through showStores, and a RESULT_OK from the editor triggers a reload.
 */
package com.cytatix.operator.biz.more.setting.storesetting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.more.setting.storesetting.editStore.EditStoreActivity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 门店设置
 */
public class StoreSettingActivity extends BasePerfectActivity {

    private List<Store> storeList;
    private StoreAdapter storeAdapter;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here; the casts to StoreSettingPresenter below assume the
     * presenter field holds a StoreSettingPresenter.
     */
    protected StoreSettingPresenter newPresenter() {
        return new StoreSettingPresenter();
    }

    @Override
    protected void initData() {
        storeList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // topBar and recyclerView are used right after this, so they must already be bound to the
        // new content by then, or they are null.
        setContentView(R.layout.activity_store_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration());
        // Needs initData to have run first, since the adapter is built on the storeList object
        // itself.
        storeAdapter = new StoreAdapter(storeList);
        storeAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void bindListeners() {
        topBar.setRightOnClickListener(v -> ((StoreSettingPresenter) presenter).onRightButtonClick());
        storeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        ((StoreSettingPresenter) presenter).loadStores();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes storeList directly, which works because showStores refills that same
        // list instead of assigning a new one.
        openStoreEditor(storeList.get(position).storeId);
    }

    private void openStoreEditor(Long storeId) {
        EditStoreActivity.startForResult(this, storeId, (resultCode, data) -> {
            // Any result other than RESULT_OK leaves the list as it is.
            if (resultCode == RESULT_OK) {
                ((StoreSettingPresenter) presenter).loadStores();
            }
        });
    }

    public void showStores(List<Store> stores) {
        storeList.clear();
        storeList.addAll(stores);
        storeAdapter.notifyDataSetChanged();
    }

    public void goBack() {
        onBackPressed();
    }

    public void addStore() {
        // Passing null where onItemClick passes a row's storeId is what separates adding a store
        // from editing one.
        openStoreEditor(null);
    }

    public void showError(String message) {
        new TipDialog.Builder()
                .setMessage(message)
                .create(this)
                .show();
    }
}
