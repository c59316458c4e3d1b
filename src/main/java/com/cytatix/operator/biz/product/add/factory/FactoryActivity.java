/*
 * Lets the user pick a factory name from a list loaded by FactoryPresenter, filter it with a
 * search box, add names and delete them, and returns the chosen name to the caller in a "factory"
 * result extra. The caller's current value comes in through the same extra and marks the matching
 * entry on the first load only. allEntities holds the full loaded list, and displayedEntities
 * holds the filtered subset the adapter shows; each reload or search change rebuilds that subset.
 * User actions go to the presenter, which calls back into returnFactory, closeActivity,
 * showDeleteConfirm, onEntityDeleted and onFactoriesLoaded.
 */
package com.cytatix.operator.biz.product.add.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.ProAttrConstAdapter;
import com.cytatix.operator.databinding.ActivityFactoryBinding;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.EditAndChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FactoryActivity extends InjectableActivity<ActivityFactoryBinding, FactoryPresenter> {

    /**
     * createPresenter returns this field, so injection has to happen before the base class asks
     * for its presenter.
     */
    @Inject
    FactoryPresenter presenter;
    private ProAttrConstAdapter adapter;
    private List<ProAttrConstEntity> allEntities;
    /**
     * The adapter is built on this list object, so filterEntities clears and refills it in place
     * and the adapter keeps seeing the same instance.
     */
    private List<ProAttrConstEntity> displayedEntities;
    private String initialFactory;
    private ProAttrConstEntity selectedEntity;

    private void showAddFactoryDialog() {
        EditAndChooseDialog editAndChooseDialog = new EditAndChooseDialog(hostActivity,
                getString(R.string.add_factory), getString(R.string.input_factory_hint), "",
                getString(R.string.choose_this_factory));
        editAndChooseDialog.setConfirmListener(this::onFactoryNameEntered);
        editAndChooseDialog.show();
    }

    /**
     * Matching is a case-sensitive substring test on the trimmed search text, so "Mill" keeps
     * "North Mill" but drops "north mill". Blank text shows every loaded entry.
     */
    private void filterEntities() {
        displayedEntities.clear();
        String keyword = binding.cetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            displayedEntities.addAll(allEntities);
        } else {
            allEntities.stream().forEach(entity -> addIfMatches(keyword, entity));
        }
        adapter.notifyDataSetChanged();
    }

    public static Intent createIntent(Context context, String brand) {
        Intent intent = new Intent(context, FactoryActivity.class);
        intent.putExtra("factory", brand);
        return intent;
    }

    private void addIfMatches(String keyword, ProAttrConstEntity entity) {
        if (entity.attrConstValue.contains(keyword)) {
            displayedEntities.add(entity);
        }
    }

    private void selectIfInitial(ProAttrConstEntity entity) {
        if (entity.attrConstValue.equals(initialFactory)) {
            selectedEntity = entity;
            adapter.setSelect(entity);
        }
    }

    /**
     * position indexes displayedEntities, the filtered list, so it points at the right entry while
     * a search is active.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProAttrConstEntity entity = displayedEntities.get(position);
        int viewId = view.getId();
        if (viewId == R.id.ll_root) {
            selectedEntity = entity;
            returnSelectedFactory();
        } else if (viewId == R.id.tv_delete) {
            mPresenter.checkAndDelete(entity);
        }
    }

    private void returnSelectedFactory() {
        Intent intent = new Intent();
        // With nothing selected the caller still gets RESULT_OK, but with an empty string.
        intent.putExtra("factory", selectedEntity == null ? "" : selectedEntity.attrConstValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        binding.cetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                onSearchChanged(FactoryActivity.this);
            }
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, v, position) -> onItemChildClick(baseQuickAdapter, v, position));
    }

    @Override
    protected void initViews() {
        // The adapter is built on displayedEntities, so initData must run first. The load starts
        // only after the adapter is attached because onFactoriesLoaded refreshes it.
        adapter = new ProAttrConstAdapter(R.layout.item_of_pro_attr_const, displayedEntities);
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvBrand.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        binding.rvBrand.setAdapter(adapter);
        mPresenter.loadFactories();
    }

    @Override
    protected void initData() {
        super.initData();
        initialFactory = getIntent().getStringExtra("factory");
        allEntities = new ArrayList<>();
        displayedEntities = new ArrayList<>();
    }

    @Override
    protected ActivityFactoryBinding createBinding() {
        return ActivityFactoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FactoryPresenter createPresenter() {
        return presenter;
    }

    /**
     * Back never cancels: it finishes with RESULT_OK and the current selection, and
     * returnSelectedFactory calls finish instead of super.
     */
    @Override
    public void onBackPressed() {
        returnSelectedFactory();
    }

    public void returnFactory(String factory) {
        Intent intent = new Intent();
        intent.putExtra("factory", factory);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void closeActivity() {
        finish();
    }

    public void showDeleteConfirm(ProAttrConstEntity entity) {
        TwoButtonDialog build = new TwoButtonDialog.Builder().setMessage(getString(R.string.delete_factory_hint))
                .create(hostActivity);
        build.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                mPresenter.deleteFactory(entity);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        build.show();
    }

    /**
     * Clears the selection when the deleted entry was the chosen one, matched by attrConstId, so
     * back cannot return a removed name.
     */
    public void onEntityDeleted(ProAttrConstEntity entity) {
        if (selectedEntity != null && selectedEntity.attrConstId == entity.attrConstId) {
            selectedEntity = null;
            adapter.setSelect(null);
        }
    }

    public void onFactoriesLoaded(List<ProAttrConstEntity> entities) {
        // The initial name is applied on the first load only. Later reloads after a save or delete
        // do not reselect by name.
        if (!TextUtils.isEmpty(initialFactory)) {
            entities.stream().forEach(entity -> selectIfInitial(entity));
            initialFactory = "";
        }
        allEntities.clear();
        allEntities.addAll(entities);
        // Refiltering with the current search text keeps an active search in place after a reload.
        filterEntities();
    }

    /**
     * Runs on every change of the search text, so the list is refiltered on each keystroke.
     */
    static void onSearchChanged(FactoryActivity host) {
        host.filterEntities();
    }

    private void onAddClick(View v) {
        showAddFactoryDialog();
    }

    private void onFactoryNameEntered(String factory, boolean shouldClose) {
        mPresenter.saveFactory(factory, shouldClose);
    }
}
