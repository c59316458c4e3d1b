/*
 * Lets the user pick which elements of one spec go into the product, with the spec's groups shown
 * as a grid and the picked elements listed at the top. The spec list and the spec come in through
 * the intent, the group detail comes back from the presenter into showSpecDetail, and every change
 * to spec.specElements or specDetail ends in refreshItems, which rebuilds items and redraws the
 * grid. The dialog's tag carries the id of the group that a new element is being added to, from
 * the click that opens the dialog to the presenter's onElementAdded callback. Save returns the
 * edited spec as a serialized "spec" extra with RESULT_OK.
 */
package com.cytatix.operator.biz.product.add.specification;

import app.callback.TaskDispatcher;
import app.config.AppConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.databinding.ActivitySpecSetBinding;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecSetActivity extends SpecSetInjectActivity<ActivitySpecSetBinding, SpecSetBasePresenter> implements
        SpecSetView, SpecSetAdapter.EditListener {

    private SpecSetAdapter adapter;
    /**
     * Spec list that is passed on unchanged to the attribute manager screen.
     */
    private List<Spec> specDetailList;
    /**
     * Spec being edited; its specElements list is the current choice that Save returns.
     */
    private Spec spec;
    /**
     * Groups of the spec as loaded by the presenter or returned by the manager screen; stays null
     * until showSpecDetail runs.
     */
    private SpecDetail specDetail;
    /**
     * Rows of the main grid; refreshItems clears and refills this list, and the adapter holds the
     * same instance.
     */
    private List<SpecSetItem> items = new ArrayList<>();
    private List<SpecElement> searchResults = new ArrayList<>();
    private SpecSetSearchAdapter searchAdapter;
    private EditDialog dialog;
    private boolean editable = true;

    @Inject
    SpecSetPresenter presenter;


    @Override
    protected SpecSetBasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivitySpecSetBinding createBinding() {
        return ActivitySpecSetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        // With the local cache flag the list is copied out of the AppConfig singleton, and the
        // field is then set to null so the cached list is used only once; otherwise it is read
        // from the byte-array extra.
        if (getIntent().getBooleanExtra("using_local_cache", false)) {
            specDetailList = SerializeUtils.deepCopy(AppConfig.getInstance().specOptions);
            AppConfig.getInstance().specOptions = null;
        } else {
            specDetailList = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        }

        spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        // Missing extra means editable.
        editable = getIntent().getBooleanExtra("editable", true);
    }

    @Override
    protected void initViews() {
        // Editing needs both the intent flag and the product permission; when either is missing
        // the top-right entry is hidden and the adapter gets false for its add flag.
        boolean finalEditable = editable && AuthorityUtils.hasProductPermission(2L);
        binding.topBar.setTitle(spec.specName);
        binding.topBar.getTitleView().setMaxEms(8);
        if (!finalEditable) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        dialog = new EditDialog(this, getString(R.string.add_new_spec),
                getString(R.string.input_spec_attr_name), "",
                false, getString(R.string.new_spec_hint));
        dialog.setCheckHintText(getString(R.string.new_spec_hint2));

        adapter = new SpecSetAdapter(this, items, SpecSetAdapter.FROM_SPEC_SET_GROUP, finalEditable, false);
        adapter.setOnItemClickListener(this);

        binding.recyclerView.setAdapter(adapter);
        // Grid of three columns in which the span lookup below decides the width of each row type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 0 and 1, the header and group rows, take all three columns, while types 2
                // and 3, single elements, take one each; seven elements of a group therefore fill
                // rows of 3, 3 and 1.
                int type = adapter.getItemViewType(position);
                switch (type) {
                    case 0:
                    case 1:
                        return 3;
                    case 2:
                    case 3:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));

        searchAdapter = new SpecSetSearchAdapter(R.layout.adapter_spec_set_search, searchResults);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(searchAdapter);

        // The loaded detail arrives through showSpecDetail, which fills the grid for the first
        // time.
        presenter.loadSpecDetail(spec.specId);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Opens the attribute manager with the spec list, the spec and the intent's editable flag;
        // a returned detail replaces specDetail and the grid is rebuilt from it.
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, SpecAttrManagerActivity.class);
            intent.putExtra("spec_detail_list", SerializeUtils.serialize(specDetailList));
            intent.putExtra("spec", SerializeUtils.serialize(spec));
            intent.putExtra("editable", editable);
            ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    SpecDetail specDetail = (SpecDetail) SerializeUtils.deserialize(data.getByteArrayExtra("spec_detail"));
                    showSpecDetail(specDetail);
                }
            });
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text becomes a null keyword and hides the result list and the cancel
                // button; any other text shows them, and the search runs in both cases.
                String keyword = TextUtils.isEmpty(s.toString()) ? null : s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    binding.rvSearchResult.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.GONE);
                } else {
                    binding.rvSearchResult.setVisibility(View.VISIBLE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                }
                doSearch(keyword);
            }
        });
        binding.cetSearch.setOnClearListener(() -> TextInputHelper.hideKeyboardForActivity(hostActivity));
        binding.tvCancel.setOnClickListener((v) -> {
            binding.cetSearch.setText("");
            TextInputHelper.hideKeyboardForActivity(hostActivity);
        });
        // Empty or over-40-character names show a toast and return before dismiss, so the dialog
        // stays open for another try.
        dialog.setOnConfirmListener((inputText, check) -> {
            String name = inputText.trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast(R.string.spec_attr_name_tips);
                return;
            }
            if (name.length() > 40) {
                String limitText = getString(R.string.input_spec_attr_limit);
                ToastUtil.showShortToastText(String.format(limitText, 40));
                return;
            }

            // The tag holds the group id that onGroupElementClick stored when it opened the
            // dialog.
            long specGroupId = (long) dialog.getTag();
            // Only the group with that id is checked; when no group matches, nothing is created
            // and the dialog simply closes.
            for (SpecGroup group : specDetail.proSpecGroups) {
                if (group.specGroupId == specGroupId) {
                    if (group.nameExist(name)) {
                        // keep the dialog open so the name can be corrected
                        ToastUtil.showShortToast(R.string.input_spec_ele_name_exist);
                        return;
                    } else {
                        presenter.createSpecElement(spec, group, name, check);
                    }
                    break;
                }
            }
            dialog.dismiss();
        });
        // Picking a search result only ever adds an element to the choice, never removes one, and
        // then clears the search text.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecElement element = (SpecElement) adapter.getItem(position);
            if (!element.getSelected()) toggleElementSelection(element);
            binding.cetSearch.setText("");
            TextInputHelper.hideKeyboardForActivity(hostActivity);
        });
        // Returns the spec with its chosen elements to the caller and closes the screen.
        binding.tvSave.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.putExtra("spec", SerializeUtils.serialize(spec));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void doSearch(String keyword) {
        showToast("");
        // Filtering runs off the main thread over a copy of items. The adapter is updated only on
        // the main thread.
        List<SpecSetItem> snapshot = new ArrayList<>(items);
        TaskDispatcher.getInstance().runInBackground(() -> {
            // A null keyword is passed on as is when the search box is empty.
            List<SpecElement> results = SpecSetItem.filterElements(snapshot, keyword);
            TaskDispatcher.getInstance().runOnMain(() -> {
                hideKeyboard();
                searchAdapter.setNewData(results);
            });
        });
    }

    /**
     * Save is enabled only while at least one element is chosen.
     */
    private void updateSaveButton() {
        if (spec != null && spec.specElements != null && spec.specElements.size() != 0) {
            binding.tvSave.setEnabled(true);
        } else {
            binding.tvSave.setEnabled(false);
        }
    }

    /**
     * Rebuilds every row from spec and from a deep copy of specDetail's groups, so the grid always
     * reflects the current choice; the save button is refreshed in the same pass.
     */
    private void refreshItems() {
        items.clear();
        SpecDetail detail = SerializeUtils.deepCopy(specDetail);
        List<SpecSetItem> list = SpecSetItem.buildSpecItems(this, spec, detail.proSpecGroups, true);
        items.addAll(list);
        updateSaveButton();
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the element between chosen and not chosen, matching chosen entries by elementName
     * rather than by object.
     */
    private void toggleElementSelection(SpecElement element) {
        showToast("");
        if (spec.specElements == null) {
            spec.specElements = new ArrayList<>();
        }
        List<SpecElement> chooseSpecEles = spec.specElements;
        // On select, an entry with the same name only gets its choose flag set; otherwise the
        // element is put first in the chosen list.
        if (!element.getSelected()) {
            element.setSelected(true);
            boolean exist = false;
            for (SpecElement chooseItem : chooseSpecEles) {
                if (chooseItem.elementName != null && chooseItem.elementName.equals(element.elementName)) {
                    exist = true;
                    chooseItem.choose = true;
                    break;
                }
            }
            if (!exist) {
                chooseSpecEles.add(0, element);
            }
        } else {
            // On deselect, every entry with the same name is removed; walking backwards keeps the
            // removals from shifting entries that are still to be checked.
            for (int i = chooseSpecEles.size() - 1; i >= 0; i--) {
                SpecElement chooseItem = chooseSpecEles.get(i);
                if (chooseItem.elementName != null && chooseItem.elementName.equals(element.elementName)) {
                    chooseSpecEles.remove(chooseItem);
                }
            }
        }
        refreshItems();
        hideKeyboard();
    }


    @Override
    public void showSpecDetail(SpecDetail specDetail) {
        // Replaces the detail, then rebuilds the rows from it.
        this.specDetail = specDetail;
        showToast("");
        refreshItems();
        hideKeyboard();
    }

    @Override
    public void onEditGroupClick(View view, SpecGroup group) {
        // Lets CurChooseSpecActivity edit the current choice; a returned spec replaces this one
        // and the grid is redrawn with the existing detail.
        Intent intent = new Intent(hostActivity, CurChooseSpecActivity.class);
        intent.putExtra("spec", SerializeUtils.serialize(spec));
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                spec = (Spec) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
                showSpecDetail(specDetail);
            }
        });
    }

    /**
     * Called after the presenter creates an element; the dialog tag again picks the target group,
     * and the new element goes first in it before the grid is rebuilt.
     */
    @Override
    public void onElementAdded(SpecElement element) {
        long specGroupId = (long) dialog.getTag();
        showToast("");
        for (SpecGroup group : specDetail.proSpecGroups) {
            if (group.specGroupId == specGroupId) {
                group.addNewFirst(element);
                specDetail.resetElementStatus(element);
                refreshItems();
                break;
            }
        }
        hideKeyboard();
    }

    @Override
    public void onDeleteElementClick(View view, SpecElement element) {
        showToast("");
        // Group rows (type 1) get the element unselected by elementId, and the header row (type 0)
        // has it taken out of its spec's chosen list.
        for (SpecSetItem item : items) {
            if (item.type == 1) {
                if (item.group != null && item.group.specGroupElements != null && item.group.specGroupElements.size() > 0) {
                    for (SpecElement groupEle : item.group.specGroupElements) {
                        if (groupEle.elementId == element.elementId) {
                            groupEle.setSelected(false);
                        }
                    }
                }
            } else if (item.type == 0) {
                if (item.data != null && ((Spec) item.data).specElements != null) {
                    ((Spec) item.data).specElements.remove(element);
                }
            }
        }
        refreshItems();
        hideKeyboard();
    }

    @Override
    public void onGroupElementClick(View view, int pos, SpecSetItem item) {
        // Only element cells (type 3) react; the add placeholder opens the name dialog and stores
        // the group id as its tag, and any other element toggles its selection.
        if (item.type == 3) {
            SpecElement element = (SpecElement) item.data;
            if (element.isAddFlag) {
                dialog.show();
                dialog.setCompactStyle(40);
                dialog.setInputText("");
                dialog.setTag(item.group.specGroupId);
            } else {
                toggleElementSelection(element);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; cancel leaves the user on the screen, and confirm
        // leaves through the default back handling without setting a result.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(getString(R.string.spec_set_save_tips))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm))
                .build(this);
        dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                SpecSetActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }
}
