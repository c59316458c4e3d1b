/*
 * Lets the user edit one specification's groups and elements in memory, then saves them when the
 * user presses back. initData reads the spec list and the spec being edited, either from the
 * AppConfig cache (deep-copied, then cleared) or from serialized intent extras. initViews builds
 * the dialogs and the three-column grid, then asks the presenter for the detail. The detail comes
 * back through showSpecDetail, which flattens it into elementItems for the adapter. Dialog
 * callbacks check the input, change specDetail in place and redraw the list. Editing a group hands
 * specDetail to SpecGroupManagerActivity and replaces it with the detail that screen returns.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.specification.SpecSetAdapter;
import com.cytatix.operator.biz.product.add.specification.SpecSetItem;
import com.cytatix.operator.biz.product.add.specification.SpecSetSearchAdapter;
import com.cytatix.operator.databinding.ActivitySpecAttrManagerBinding;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.EditSpecGroupDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.config.AppConfig;

public class SpecAttrManagerActivity extends HiltSpecAttrActivity<ActivitySpecAttrManagerBinding, SpecAttrPresenter> implements SpecAttrView,
        SpecSetAdapter.EditListener {
    /**
     * Existing spec names, used only to reject a duplicate spec name; initViews and showSpecs
     * replace a null or empty value with an empty list.
     */
    private List<Spec> specList;
    /**
     * The spec being edited; only its specId is read here, to request the detail.
     */
    private Spec spec;
    private EditDialog addSpecDialog;
    /**
     * Working copy that every dialog changes and onBackPressed saves; it stays null until the
     * presenter delivers it, so the dialog openers return early on null.
     */
    private SpecDetail specDetail;
    private EditDialog modifySpecDialog;
    private SpecSetAdapter specSetAdapter;
    /**
     * Rows backing specSetAdapter; the adapter holds this same list instance, so showSpecDetail
     * clears and refills it instead of assigning a new list.
     */
    private List<SpecSetItem> elementItems = new ArrayList<>();
    private SpecSetSearchAdapter searchAdapter;
    private List<SpecElement> searchElements = new ArrayList<>();
    /**
     * Group whose add row was tapped last; addNewElement inserts into it.
     */
    private SpecGroup currentGroup;

    private EditSpecGroupDialog groupDialog;

    /**
     * Read from the "editable" extra in initData; initViews combines it with product permission 2
     * to decide whether the adapter allows edits.
     */
    private boolean editable = true;

    @Inject
    SpecAttrPresenterImpl specAttrPresenter;

    /**
     * 新增规格组
     */
    private void addGroup(String inputGroup) {
        // Trimming first turns a whitespace-only entry into an empty one; for example "  Size  "
        // becomes "Size", 4 characters, which passes both checks.
        String inputGroupName = inputGroup.trim();
        if (TextUtils.isEmpty(inputGroupName)) {
            ToastUtils.showShortToast(R.string.input_spec_group_name);
            return;
        }

        // The 40-character limit applies after trimming, so a 41-character name is rejected; the
        // dialog is also given a max length of 40.
        if (inputGroupName.length() > 40) {
            ToastUtils.showShortToastText(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // group status is 0 when the dialog option is selected, otherwise 1
        if (!specDetail.addNewGroup(inputGroupName, groupDialog.isSelected() ? 0 : 1)) {
            // A false result from addNewGroup is reported as an existing name, and the dialog
            // stays open so the user can correct it.
            ToastUtils.showShortToast(R.string.input_spec_group_name_exist);
            return;
        }

        // Rebuilds every row from specDetail so that the new group appears.
        showSpecDetail(specDetail);

        // The dialog is dismissed only on success; every failed check returns before this line.
        groupDialog.dismiss();
    }

    /**
     * 修改规格名
     */
    private void modifySpecName(String inputSpecName) {
        String inputSpecNameText = inputSpecName.trim();
        if (TextUtils.isEmpty(inputSpecNameText)) {
            ToastUtils.showShortToast(R.string.input_spec_name_tip);
            return;
        }

        if (inputSpecNameText.length() > 40) {
            ToastUtils.showShortToastText(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // Compares the input against the specs in specList, which initViews or showSpecs fills.
        if (SpecDetail.findSpec(specList, inputSpecNameText)) {
            ToastUtils.showShortToast(R.string.input_spec_name_exist);
            return;
        }

        // The new name is stored only in the working copy and is persisted by the save that back
        // press starts.
        specDetail.specName = inputSpecNameText;
        refreshSpecName();
        specSetAdapter.notifyDataSetChanged();

        modifySpecDialog.dismiss();
    }

    private void showAddGroupDialog(View view) {
        if (specDetail == null) {
            return;
        }
        groupDialog.show();
        // The dialog is reset each time it opens (option selected, limit 40, empty text), so a
        // previous entry doesn't carry over.
        groupDialog.setSelected(true);
        groupDialog.setMaxLength(40);
        groupDialog.setContent("");
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        binding.cetSearch.setText("");
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
        SpecElement specElement = searchAdapter.getItem(position);
        // elementItems is the adapter's own list, so the loop index equals the adapter position,
        // header rows included. For example, with a group header at 0 and elements at 1 to 3, a
        // match on the third element gives index 3, which is then scrolled to the top.
        int index = -1;
        for (SpecSetItem item : elementItems) {
            index++;
            // Only type-3 rows hold a SpecElement in data; rows with a null name are skipped, and
            // the loop stops at the first match.
            if (item.type == 3 && ((SpecElement) item.data).elementName != null && ((SpecElement) item.data).elementName.equals(specElement.elementName)) {
                // The grid set in initViews is a GridLayoutManager, which extends
                // LinearLayoutManager, so this cast holds.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
                break;
            }
        }
    }

    private void onCancelSearch(View view) {
        binding.cetSearch.setText("");
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
    }

    private void onEditSpecName(View view) {
        if (specDetail == null) {
            return;
        }
        modifySpecDialog.show();
        // Compact style with 40 matches the length check in modifySpecName.
        modifySpecDialog.setCompactStyle(40);
        modifySpecDialog.setInputText(specDetail.specName);
    }

    private void onClearSearch() {
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
    }

    private void addNewElement(String newAttr, boolean isChecked) {
        String inputAttrName = newAttr.trim();
        if (TextUtils.isEmpty(inputAttrName)) {
            ToastUtils.showShortToast(R.string.spec_attr_name_tips);
            return;
        }

        if (inputAttrName.length() > 40) {
            ToastUtils.showShortToastText(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // Inserts the element at the front of currentGroup; a null result means the name already
        // exists, and the dialog stays open.
        SpecElement specElement = currentGroup.addNewFirst(inputAttrName, isChecked);
        if (specElement == null) {
            ToastUtils.showShortToast(R.string.input_spec_ele_name_exist);
            return;
        }
        specDetail.resetElementStatus(specElement);
        specSetAdapter.notifyDataSetChanged();
        addSpecDialog.dismiss();
    }

    private void filterElements(String text) {
        // text is null when the box is empty, because the watcher in afterInit maps "" to null.
        searchAdapter.setNewData(SpecSetItem.filterElements(elementItems, text));
    }

    private void refreshSpecName() {
        binding.tvSpecName.setText(getString(R.string.spec_name) + "：" + specDetail.specName);
    }

    @Override
    public void showSpecDetail(SpecDetail specDetail) {
        // A null detail means there is nothing to edit. super.onBackPressed closes the screen
        // directly and skips the save that this class's onBackPressed would start.
        if (specDetail == null) {
            super.onBackPressed();
            return;
        }

        showToast("");
        this.specDetail = specDetail;
        refreshSpecName();
        // Clearing and refilling keeps the list instance shared with specSetAdapter, so
        // notifyDataSetChanged shows the new rows.
        elementItems.clear();
        elementItems.addAll(SpecSetItem.buildGroupItems(this, this.specDetail.proSpecGroups, false));
        specSetAdapter.notifyDataSetChanged();
        hideKeyboard();
    }

    @Override
    public void onEditGroupClick(View view, SpecGroup group) {
        // Instead of serializing, the detail is shared through the AppConfig singleton and flagged
        // with using_local_cache. The receiver deep-copies it and clears the field. indexOf
        // returns -1 for a group not in proSpecGroups.
        Intent intent = new Intent(hostActivity, SpecGroupManagerActivity.class);
        intent.putExtra("using_local_cache", true);
        intent.putExtra("index", specDetail.proSpecGroups.indexOf(group));
        AppConfig.getInstance().specDetail = specDetail;

        // The edited detail comes back through handleGroupResult.
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> {
            handleGroupResult(resultCode, data);
        });
    }

    @Override
    public void onGroupElementClick(View view, int position, SpecSetItem item) {
        // Only the add placeholder (a type-3 row whose element has isAddFlag) opens the add
        // dialog; taps on other rows do nothing here.
        if (item.type == 3 && ((SpecElement) item.data).isAddFlag) {
            if (specDetail != null && specDetail.proSpecGroups != null) {
                // Remembered so that addNewElement, called later from the dialog, knows which
                // group to insert into.
                this.currentGroup = item.group;
                if (this.currentGroup == null) {
                    return;
                }
                addSpecDialog.show();
                addSpecDialog.setCompactStyle(40);
                addSpecDialog.setInputText("");
            }
        }
    }

    @Override
    public void onDeleteElementClick(View view, SpecElement specElement) {

    }

    @Override
    protected void afterInit() {
        super.afterInit();

        binding.topBar.setTitle(R.string.specification_management);
        // Language type 5 gets a 15sp title and 12sp right text on the top bar.
        if (LanguageUtil.getLanguageType() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::showAddGroupDialog);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query is turned into null; both cases hide the result list and the
                // cancel button.
                String text = TextUtils.isEmpty(s.toString()) ? null : s.toString();
                if (TextUtils.isEmpty(text)) {
                    binding.rvSearchResult.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.GONE);
                } else {
                    binding.rvSearchResult.setVisibility(View.VISIBLE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                }
                filterElements(text);
            }
        });

        // This wiring uses the dialogs and adapters created in initViews, so initViews must have
        // run before afterInit.
        binding.cetSearch.setOnClearListener(this::onClearSearch);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        binding.tvCancel.setOnClickListener(this::onCancelSearch);

        binding.ivEdit.setOnClickListener(this::onEditSpecName);

        addSpecDialog.setOnConfirmListener(this::addNewElement);
        groupDialog.setCallback(this::addGroup);
        modifySpecDialog.setTextListener(this::modifySpecName);
    }

    @Override
    protected void initViews() {
        addSpecDialog = new EditDialog(this, getString(R.string.add_new_spec),
                getString(R.string.input_spec_attr_name), "", false, getString(R.string.new_spec_hint));
        addSpecDialog.setCheckHintText(getString(R.string.new_spec_hint2));
        modifySpecDialog = new EditDialog(this, getString(R.string.spec_name_modify),
                getString(R.string.input_spec_name_hint), "");
        groupDialog = new EditSpecGroupDialog(this, getString(R.string.spec_add_new_group),
                getString(R.string.input_spec_group_name_hint), "");

        // The adapter receives elementItems itself. Editing is enabled only when editable is true,
        // which needs initData to have run first, and the product permission with id 2 is held.
        specSetAdapter = new SpecSetAdapter(this, this.elementItems, 3, editable && PermissionUtils.hasProductPermission(2L), true);
        specSetAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(specSetAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // In the 3-column grid, view types 0 and 1 take a whole row, and types 2 and 3 take one
        // cell. For example, a header followed by 5 elements gives a header row, then a row of 3
        // and a row of 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = specSetAdapter.getItemViewType(position);
                if (viewType == 0 || viewType == 1) {
                    return 3;
                } else if (viewType == 2 || viewType == 3) {
                    return 1;
                }
                return -1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));

        searchAdapter = new SpecSetSearchAdapter(R.layout.adapter_spec_set_search, searchElements);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(searchAdapter);

        // spec is set in initData; the loaded detail arrives in showSpecDetail.
        specAttrPresenter.loadSpecDetail(spec.specId);
        // Specs are requested only when none were passed in; the empty list fills in until
        // showSpecs replaces it.
        if (specList == null || specList.isEmpty()) {
            presenter.loadSpecs();
            specList = new ArrayList<>();
        }
    }

    @Override
    public void showSpecs(List<Spec> specList) {
        // A null result is replaced with an empty list, so duplicate-name checks never see null.
        this.specList = specList;
        if (this.specList == null) {
            this.specList = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The cached objects are deep-copied and then cleared, so a later screen doesn't pick up
        // this spec.
        if (getIntent().getBooleanExtra("using_local_cache", false)) {
            specList = SerializeUtils.deepCopy(AppConfig.getInstance().specs);
            spec = SerializeUtils.deepCopy(AppConfig.getInstance().spec);
            AppConfig.getInstance().specs = null;
            AppConfig.getInstance().spec = null;
        } else {
            specList = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
            spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        }
        // Defaults to true when the extra is missing.
        editable = getIntent().getBooleanExtra("editable", true);
    }

    @Override
    public void showSavedSpecDetail(SpecDetail specDetail) {
        Intent intent = new Intent();
        // The saved detail is returned as serialized bytes under "spec_detail", the same key
        // handleGroupResult reads.
        intent.putExtra("spec_detail", SerializeUtils.serialize(specDetail));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSaveError() {
        // super.onBackPressed closes the screen without going through this class's saving
        // onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void showDetailLoadError() {
        // Calls this class's onBackPressed, so leaving after a load error also asks for a save.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen here; it starts a save, and the screen closes from
        // showSavedSpecDetail or showSaveError.
        specAttrPresenter.saveSpecDetail(specDetail);
    }

    @Override
    protected ActivitySpecAttrManagerBinding createBinding() {
        return ActivitySpecAttrManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SpecAttrPresenter createPresenter() {
        // Hands the injected instance to the base class.
        return specAttrPresenter;
    }

    /**
     * 规格组更新后的规格详情
     */
    private void handleGroupResult(int resultCode, Intent data) {
        // Any result other than OK is ignored and the current working copy is kept; an OK result
        // replaces it with the detail that the group screen returns.
        if (resultCode == RESULT_OK) {
            byte[] bytes = data.getByteArrayExtra("spec_detail");
            SpecDetail specDetail = (SpecDetail) SerializeUtils.deserialize(bytes);
            showSpecDetail(specDetail);
        }
    }
}
