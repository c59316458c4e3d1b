/*
 * Screen that lists spec templates kept in PrintSettingHelper and lets the user add, delete, move
 * to top or edit them. The adapter's data list, seeded from getSpecDetails, is the single working
 * copy: each handler changes it, refreshes the adapter and then calls saveSpecList to write it
 * back. Adding opens SpecificationCategoryActivity with the serialized list and replaces the list
 * with its reply. Editing first loads the spec through specManager and only then opens
 * SpecSetActivity, whose reply replaces one row.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.product.add.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.databinding.ActivitySpecificationTemplateListBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SpecificationTemplateListActivity extends InjectableBindingActivity<ActivitySpecificationTemplateListBinding> {

    /**
     * Set by SpecificationTemplateListActivityMembersInjector, which writes the field directly, so
     * it must not be private.
     */
    @Inject
    CorporationManager specManager;

    /**
     * Created in initViews; every click handler reads and changes its data list.
     */
    SpecificationTemplateListAdapter adapter;

    @Override
    protected ActivitySpecificationTemplateListBinding createBinding() {
        return ActivitySpecificationTemplateListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.simpleTextActionBar.setRightOnClickListener(this::onRightActionClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter = new SpecificationTemplateListAdapter(R.layout.adapter_spec_temp_list,
                PrintSettingHelper.getInstance().getSpecDetails());

        // Clicks on the root, delete and top views registered in convert all arrive here.
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        binding.recyclerView.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The row's spec is taken by position before dispatch, so each branch works on the tapped
        // item.
        Spec spec = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_del:
                confirmDeleteSpec(spec);
                break;
            case R.id.tv_top:
                // Moves the spec to the front; for example, [A, B, C] with C tapped becomes [C, A,
                // B].
                adapter.getData().remove(spec);
                adapter.getData().add(0, spec);
                adapter.notifyDataSetChanged();
                saveSpecList();
                break;
            default:
                // Root clicks fall through to here and open the editor.
                editSpec(spec, position);
                break;
        }
    }

    /**
     * 新增
     */
    private void onRightActionClick(Object o) throws Exception {
        openCategoryPicker();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void openCategoryPicker() {
        Intent intent = new Intent(this, SpecificationCategoryActivity.class);
        intent.putExtra("spec_template", true);
        // The current list goes out serialized under the spec key, alongside the spec_template
        // flag.
        intent.putExtra("spec",
                SerializeUtils.serialize(PrintSettingHelper.getInstance().getSpecDetails()));

        ActivityLauncher.forFragmentActivity(this)
                .launch(
                        intent,
                        (resultCode, data) -> {
                            // resultCode is not checked: any non-null reply replaces the whole
                            // list, while a null reply leaves it untouched.
                            if (data != null) {
                                // The spec extra must hold a serialized List<Spec>; the cast is
                                // unchecked.
                                List<Spec> list = (List<Spec>) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
                                // Clearing and refilling keeps the same list object that the
                                // adapter already holds.
                                adapter.getData().clear();
                                adapter.getData().addAll(list);
                                adapter.notifyDataSetChanged();
                                saveSpecList();
                            }
                        });
    }

    private void saveSpecList() {
        // Writes the adapter's current list back; called after each add, delete, move or edit.
        PrintSettingHelper.getInstance().setSpecDetails(adapter.getData());
    }

    /**
     * 删除选定的规格
     */
    @SuppressLint("NotifyDataSetChanged")
    private void confirmDeleteSpec(final Spec spec) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.del_spec_hint))
                .build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirm(View v) {
                // Removes only the first entry whose specId matches; if none matches, the list is
                // unchanged but is still refreshed and saved.
                for (Iterator<Spec> it = adapter.getData().iterator(); it.hasNext(); ) {
                    if (it.next().specId == spec.specId) {
                        it.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                saveSpecList();
            }
        });
        dialog.show();
    }

    /**
     * 修改对应
     */
    @SuppressLint("NotifyDataSetChanged")
    private void editSpec(Spec spec, int position) {
        showErrorCode(R.string.loading);
        addDisposable(
                specManager.loadSpec(
                        spec.specId,
                        new Callback<List<Spec>>() {
                            @Override
                            public void onSuccess(List<Spec> result) {
                                hideKeyboard();
                                // The loaded specs only gate the editor: a null or empty result
                                // shows a toast, otherwise the row's own spec is passed on.
                                if (result == null || result.isEmpty()) {
                                    showToastRes(R.string.edit_spec_error);
                                    return;
                                }
                                Intent intent = new Intent(hostActivity, SpecSetActivity.class);
                                intent.putExtra("spec", SerializeUtils.serialize(spec));
                                ActivityLauncher.forFragmentActivity(SpecificationTemplateListActivity.this)
                                        .launch(intent, (resultCode, data) -> handleResult(position, resultCode, data));
                            }

                            @Override
                            public void onError(Throwable error) {
                                hideKeyboard();
                            }

                            private void handleResult(int index, int resultCode, Intent data) {
                                // Only an OK result with data updates the row; a cancel leaves it
                                // as it was.
                                if (resultCode == RESULT_OK && data != null) {
                                    Spec spec = (Spec) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
                                    // Drops unchosen elements; for example, S (chosen), M (not
                                    // chosen) and L (chosen) leave S and L.
                                    Iterator<SpecElement> it = spec.specElements.iterator();
                                    while (it.hasNext()) {
                                        SpecElement e = it.next();
                                        if (!e.choose)
                                            it.remove();
                                    }
                                    // Replaces the row in place at the captured index.
                                    adapter.getData().set(index, spec);
                                    adapter.notifyDataSetChanged();
                                    saveSpecList();
                                }
                            }
                        }));
    }

    /**
     * Binds each Spec to a row showing its name and its element names joined by commas.
     */
    class SpecificationTemplateListAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {
        SpecificationTemplateListAdapter(int layoutResId, @Nullable List<Spec> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Spec spec) {
            // These child views are registered so that their clicks reach onItemChildClick.
            helper
                    .addOnClickListener(R.id.root)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_top)
                    .setText(R.id.tv_name, spec.specName);
            StringBuilder sb = new StringBuilder();
            for (SpecElement e : spec.specElements) {
                sb.append(e.elementName).append(",");
            }
            String res = sb.toString();
            // Trims the trailing comma; for example, Red and Blue give "Red,Blue," and then
            // "Red,Blue", while no elements give empty text.
            if (TextUtils.isEmpty(res)) {
                helper.setText(R.id.tv_value, "");
            } else {
                helper.setText(R.id.tv_value, res.substring(0, res.length() - 1));
            }
        }
    }
}
