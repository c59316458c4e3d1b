/*
 * Lets the user choose, order and edit the specification categories of a product, and returns the
 * ordered choice to the caller on exit. Three lists drive the screen: selectedSpecs holds the
 * picked categories in order, chosenCategories holds the full category list with its choose flags
 * kept in step, and displaySpecs is the list the adapter draws, rebuilt from the other two by
 * updateMode, filterSpecs and the click handlers. initViews depends on the lists that initData
 * creates. applySelectedSpecs, updateSpec and onSpecDetailSaved are public entry points that take
 * in loaded or edited data. Leaving goes through onBackPressed, which checks for changes and the
 * combination limit before returnResult hands selectedSpecs back.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySpecificationCategoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.AppConfig;

public class SpecificationCategoryActivity extends SpecificationCategoryInjectActivity<ActivitySpecificationCategoryBinding, SpecificationCategoryPresenter> {

    /**
     * Read from the "add_product" extra, default true; while true, onBackPressed returns the
     * result without asking for confirmation.
     */
    private boolean addProduct = true;
    /**
     * Read from the "spec_template" extra; when set, Save leaves the screen, and
     * applySelectedSpecs keeps the multi-select list.
     */
    private boolean specTemplate;
    /**
     * Read from the "editable" extra; false hides every control, skips loading, and makes back
     * leave without a result.
     */
    private boolean editable = true;
    /**
     * Lifts the limit of 3 selected categories, both when selecting and when opening the editor.
     */
    private boolean infinite;
    /**
     * True while the full category list with selection controls is shown, false in the summary of
     * chosen categories only.
     */
    private boolean multiSelect = true;

    private SpecificationCategoryAdapter adapter;
    /**
     * Ordered picks; position + 1 is the number the adapter shows, and this list is what the
     * caller receives.
     */
    private List<Spec> selectedSpecs;
    /**
     * Full category list from applySelectedSpecs, with choose flags kept in step with
     * selectedSpecs.
     */
    private List<Spec> chosenCategories;
    /**
     * Shared by reference with the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<Spec> displaySpecs;
    private List<ProductSkuModel> productSkus;
    /**
     * Deep copy of the starting selection, used as the baseline when onBackPressed checks for
     * changes.
     */
    private List<Spec> originalSpecs = new ArrayList<>();

    /**
     * A keyword matches when it appears, ignoring case, in the first-letter pinyin, the full
     * pinyin or the name; for example "co" keeps a spec named "Color". An empty keyword restores
     * the full list for the current mode.
     */
    private void filterSpecs(String keyWord) {
        List<Spec> filterSpecs = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord)) {
            filterSpecs.addAll(multiSelect ? Spec.getNewAllList(chosenCategories, selectedSpecs) : selectedSpecs);
        } else {
            List<Spec> specs = new ArrayList<>();
            specs.addAll(multiSelect ? Spec.getNewAllList(chosenCategories, selectedSpecs) : selectedSpecs);
            if (specs.size() > 0) {
                for (Spec spec : specs) {
                    if ((spec.firstPinYin != null && spec.firstPinYin.toUpperCase().contains(keyWord.toUpperCase()))
                            || (spec.allPinYin != null && spec.allPinYin.toUpperCase().contains(keyWord.toUpperCase()))
                            || spec.specName.toUpperCase().contains(keyWord.toUpperCase())) {
                        filterSpecs.add(spec);
                    }
                }
            }
        }
        displaySpecs.clear();
        displaySpecs.addAll(filterSpecs);
        refreshItems();
        // The empty-result message appears only for a non-empty keyword with no matches, never for
        // an empty list with no search.
        binding.tvEmpty.setVisibility(filterSpecs.size() == 0 && !TextUtils.isEmpty(keyWord) ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds displaySpecs for the requested mode and shows the controls that go with it; the
     * multi-select list merges all categories with the selections, while the summary shows only
     * the selected ones.
     */
    private void updateMode(boolean multiSelect) {
        displaySpecs.clear();
        // A read-only screen ignores the requested mode and always shows the summary, with no
        // controls.
        if (!editable) {
            this.multiSelect = false;
            binding.topBar.setTitle(R.string.spec_cate_title);
            binding.ivEdit.setVisibility(View.GONE);
            binding.ivEdit.setImageResource(R.mipmap.edit);
            binding.ivSearch.setVisibility(View.GONE);
            binding.lySaveWrap.setVisibility(View.GONE);
            binding.lyConfirmWrap.setVisibility(View.GONE);
            binding.cetSearch.setText("");
            displaySpecs.addAll(selectedSpecs);
        } else {
            this.multiSelect = multiSelect;
            binding.ivEdit.setVisibility(View.VISIBLE);
            if (multiSelect) {
                binding.cetSearch.setText("");
                binding.lySaveWrap.setVisibility(View.VISIBLE);
                binding.lyConfirmWrap.setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.choose_multi_spec);
                // Language type 5 gets a smaller title font, at 15sp.
                if (LanguageUtils.getLanguageType() == 5) {
                    binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                }
                // Without product permission 2 there is no add icon in multi-select mode, so no
                // new category can be created here.
                if (PermissionUtils.hasProductPermission(2L)) {
                    binding.ivEdit.setImageResource(R.mipmap.add);
                } else {
                    binding.ivEdit.setVisibility(View.GONE);
                }
                binding.ivSearch.setVisibility(View.VISIBLE);
                displaySpecs.addAll(Spec.getNewAllList(chosenCategories, selectedSpecs));
            } else {
                binding.lySaveWrap.setVisibility(View.GONE);
                binding.lyConfirmWrap.setVisibility(View.VISIBLE);
                binding.topBar.setTitle(R.string.spec_cate_title);
                binding.ivEdit.setImageResource(R.mipmap.edit);
                binding.ivSearch.setVisibility(View.GONE);
                // Preview is offered only when more than one category is selected.
                binding.tvPreview.setVisibility(selectedSpecs.size() > 1 ? View.VISIBLE : View.GONE);
                displaySpecs.addAll(selectedSpecs);
            }
        }
        refreshItems();
    }

    /**
     * Calls super.onBackPressed directly, which skips this class's change checks and dialogs so
     * they do not run a second time; result code 10011 carries the serialized selection under
     * "spec".
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtils.serialize(selectedSpecs));
        setResult(10011, intent);
        super.onBackPressed();
    }

    /**
     * Every change to displaySpecs ends here, so Spec.filterStopSpecs is applied to the lists
     * before each redraw.
     */
    private void refreshItems() {
        Spec.filterStopSpecs(displaySpecs, selectedSpecs);
        adapter.notifyDataSetChanged();
    }

    /**
     * Multiplies the element counts of the selected categories and skips empty ones; sizes 3, 0
     * and 4 give 3, then 3 again, then 12. With no non-empty category the result is 0, which never
     * trips the 1000 limit in onBackPressed.
     */
    private int countCombinations() {
        int sum = 0;
        for (Spec spec : selectedSpecs) {
            int size = spec.specElements.size();
            if (size == 0) {
                continue;
            }

            sum = sum == 0 ? size : sum * size;
        }

        return sum;
    }

    /*======================================== Event ========================================*/

    /**
     * 显示搜索
     */
    private void showSearch(View v) {
        binding.llSearch.setVisibility(View.VISIBLE);
        // Opens the keyboard on the search field at once, so typing starts filtering with no extra
        // tap.
        KeyboardUtils.showSoftKeyboard(binding.cetSearch);
    }

    /**
     * 隐藏搜索
     */
    private void hideSearch(View v) {
        binding.llSearch.setVisibility(View.GONE);
        // Clearing the keyword lets the text watcher set in afterInit refilter, which brings back
        // the full list.
        binding.cetSearch.setText("");
        KeyboardUtils.hideSoftInput(binding.cetSearch);
    }


    /**
     * 点击保存
     */
    private void onSaveClick(View v) {
        // Outside template mode, Save only switches to the summary; in template mode it goes
        // through the exit checks in onBackPressed.
        if (!specTemplate) {
            updateMode(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * 预览下单时效果
     */
    private void onPreviewClick(View v) {
        Intent intent = new Intent(this, PlaceOrderPreviewActivity.class);
        // Passes a serialized copy, so the preview cannot change selectedSpecs.
        intent.putExtra("intent", SerializeUtils.serialize(selectedSpecs));
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 添加规格分类
     */
    private void onEditClick(View v) {
        // The same icon means "edit" in the summary, where it switches to multi-select, and "add"
        // in multi-select, where it opens the name dialog.
        if (!multiSelect) {
            updateMode(true);
        } else {
            if (PermissionUtils.hasProductPermission(2L)) {
                EditDialog editDialog = new EditDialog(this,
                        getString(R.string.add_specification),
                        getString(R.string.input_specification_name), "");
                editDialog.setTextListener(name -> addSpecCategory(editDialog, name));
                editDialog.show();
                editDialog.setCompactStyle(40);
            }
        }
    }

    /**
     * A blank or whitespace-only name shows a hint and leaves the dialog open; a valid name is
     * saved through the presenter, and onSpecDetailSaved then reloads the list.
     */
    private void addSpecCategory(EditDialog editDialog, String name) {
        name = name.trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(R.string.input_specification_name);
            return;
        }
        mPresenter.saveSpec(DataManager.getInstance().createSpecDetail(name));
        editDialog.dismiss();
    }

    /**
     * 规格设置结果
     */
    private void onSpecResult(int resultCode, Intent data) {
        // A cancelled or failed editor passes a null spec, but the list is still reloaded.
        Spec spec = null;
        if (resultCode == Activity.RESULT_OK) {
            spec = (Spec) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
        }
        mPresenter.loadSpecs(multiSelect, spec);
    }

    /**
     * Three paths: in multi-select, tv_sort toggles a category's selection and tv_top moves it to
     * the front; every other tap, including those two in the summary, opens the category editor.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        Spec spec = displaySpecs.get(pos);
        if (view.getId() == R.id.tv_sort && multiSelect) {
            //選択できる属性がない場合は選ばない
            boolean choose = false;
            for (SpecElement specElement : spec.specElements) {
                if (specElement.choose || specElement.elementStatus == 0) {
                    choose = true;
                    break;
                }
            }
            if (!choose) {
                ToastUtils.showShortToast(R.string.spec_no_attr_tip);
                return;
            }
            //既に選択されていたら選択を取り消し
            for (Spec chooseSpec : selectedSpecs) {
                if (spec.specId == chooseSpec.specId) {
                    selectedSpecs.remove(chooseSpec);
                    // Clears the flags on the displayed instance, so the row shows as unchosen
                    // once the list is rebuilt.
                    for (SpecElement specElement : spec.specElements) {
                        specElement.choose = false;
                    }
                    displaySpecs.clear();
                    displaySpecs.addAll(Spec.getNewAllList(chosenCategories, selectedSpecs));
                    refreshItems();
                    return;
                }
            }
            if ((!infinite && selectedSpecs.size() >= 3)) {
                String str = getResources().getString(R.string.choose_spec_limit_close);
                ChooseDialog.builder(this).setRightText(str).setLeftHidden()
                        .setMessageRes(R.string.choose_spec_limit_hint).buildAndShow();
            } else {
                //有効な属性をすべて選択する
                Spec copy = SerializeUtils.deepCopy(spec);
                for (SpecElement specElement : copy.specElements) {
                    if (specElement.elementStatus == 0) {
                        specElement.choose = true;
                    }
                }
                Spec.resetAllList(chosenCategories, spec, copy);
                displaySpecs.set(pos, copy);
                selectedSpecs.add(copy);
                refreshItems();
            }
        } else if (view.getId() == R.id.tv_top && multiSelect) {
            // Moves an already selected category to index 0 of both lists; with [A, B, C]
            // selected, tapping C gives [C, A, B], and the adapter numbers C as 1.
            for (int i = 0; i < selectedSpecs.size(); i++) {
                Spec sp = selectedSpecs.get(i);
                if (i == 0 && spec.specId == sp.specId) {
                    return;
                }
                if (spec.specId == sp.specId) {
                    //選んだ中、最初の置く目に置く
                    selectedSpecs.remove(sp);
                    selectedSpecs.add(0, sp);
                    for (int j = 0; j < displaySpecs.size(); j++) {
                        Spec copy = displaySpecs.get(j);
                        if (copy.specId == sp.specId) {
                            displaySpecs.remove(copy);
                            displaySpecs.add(0, copy);
                            break;
                        }
                    }
                    refreshItems();
                    break;
                }
            }
        } else { //edit
            //選択済みの場合は選択中のスペックを使う
            for (Spec sp : selectedSpecs) {
                if (spec.specId == sp.specId) {
                    spec = sp;
                    break;
                }
            }
            // The editor gets a deep copy, so the lists change only when its result comes back
            // through onSpecResult.
            Spec copy = SerializeUtils.deepCopy(spec);
            Intent intent = new Intent(hostActivity, SpecSetActivity.class);
            intent.putExtra("editable", editable);
            intent.putExtra("using_local_cache", true);
            // Hands the current display list to the editor through the global AppConfig instance
            // instead of the intent.
            AppConfig.getInstance().specs = displaySpecs;
            boolean in = false;
            for (Spec sp : selectedSpecs) {
                if (copy.specId == sp.specId) {
                    in = true;
                    break;
                }
            }
            // Unless the "infinite" extra was set, an unselected category cannot be opened once 3
            // are selected. The tap is ignored without a message.
            if (!infinite && selectedSpecs.size() >= 3 && !in) {
                return;
            }
            //規格を選ばない場合にはelementsを空にする
            if (!in) {
                copy.specElements = new ArrayList<>();
            }
            intent.putExtra("spec", SerializeUtils.serialize(copy));
            intent.putExtra("product_product_skus", SerializeUtils.serialize(productSkus));
            ActivityLauncher.forFragmentActivity(this)
                    .launch(intent, this::onSpecResult);
        }
    }

    /*======================================== Data ========================================*/

    @Override
    protected void afterInit() {
        binding.ivSearch.setOnClickListener(this::showSearch);
        binding.ivExitSearch.setOnClickListener(this::hideSearch);
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.tvPreview.setOnClickListener(this::onPreviewClick);
        binding.ivEdit.setOnClickListener(this::onEditClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSpecs(s.toString());
            }
        });
    }

    @Override
    protected void initViews() {
        adapter = new SpecificationCategoryAdapter(R.layout.item_of_sepecification_category, displaySpecs, selectedSpecs, hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24));
        binding.rvSpecificationCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSpecificationCategory.setHasFixedSize(true);
        binding.rvSpecificationCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvSpecificationCategory.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSpecificationCategory.setAdapter(adapter);

        // An editable screen waits for the presenter's load; a read-only screen treats the
        // incoming selection as the whole list and draws it at once.
        if (editable) {
            mPresenter.loadSpecs(multiSelect, null);
        } else {
            chosenCategories.addAll(selectedSpecs);
            updateMode(multiSelect);
        }
    }

    /**
     * Every element of the incoming selection is marked chosen before originalSpecs is copied, so
     * the baseline carries the same flags. The screen opens in multi-select only when nothing was
     * preselected; otherwise it opens in the summary.
     */
    @Override
    protected void initData() {
        displaySpecs = new ArrayList<>();
        chosenCategories = new ArrayList<>();
        selectedSpecs = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        if (selectedSpecs == null) {
            selectedSpecs = new ArrayList<>();
        } else {
            if (selectedSpecs.size() > 0) {
                for (Spec spec : selectedSpecs) {
                    if (spec.specElements.size() > 0) {
                        for (SpecElement specElement : spec.specElements) {
                            specElement.choose = true;
                        }
                    }
                }
            }
        }
        originalSpecs.addAll(SerializeUtils.deepCopy(selectedSpecs));
        productSkus = (List<ProductSkuModel>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_product_skus"));
        infinite = getIntent().getBooleanExtra("infinite", false);
        addProduct = getIntent().getBooleanExtra("add_product", true);
        editable = getIntent().getBooleanExtra("editable", true);
        specTemplate = getIntent().getBooleanExtra("spec_template", false);
        multiSelect = selectedSpecs.size() == 0;
    }

    /**
     * The checks run in order: with no change, or on a read-only screen, the screen closes with no
     * result. Over 1000 combinations blocks leaving, so 10 × 10 × 11 = 1100 stays put. Template or
     * add-product use, an empty start, or a change the three-argument check does not flag returns
     * at once; any other change asks for confirmation first, and Cancel keeps the user here.
     */
    @Override
    public void onBackPressed() {
        if (!editable || !Spec.checkSpecChange(originalSpecs, selectedSpecs)) {
            super.onBackPressed();
            return;
        }
        if (countCombinations() > 1000) {
            String str = getString(R.string.choose_spec_limit_close);
            ChooseDialog.builder(this).setRightText(str).setLeftHidden()
                    .setMessage(String.format(getString(R.string.multi_spec_limit_tips), 1000)).buildAndShow();
            return;
        }
        if (specTemplate || addProduct || originalSpecs.size() == 0 || !Spec.checkSpecChange(originalSpecs, selectedSpecs, false)) {
            returnResult();
        } else {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.multi_spec_update_tips))
                    .setContentGravity(Gravity.START).build(this);
            twoButtonDialog.show();
            twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancel(View v) {

                }

                @Override
                public void onConfirm(View v) {
                    returnResult();
                }
            });
        }
    }


    /**
     * Takes the full category list. Unless a reset is asked for, each selected category moves to
     * its own index in selectedSpecs, so with [B, D] selected, [A, B, C, D] becomes [B, A, C, D]
     * and then [B, D, A, C].
     */
    public void applySelectedSpecs(boolean needResetChosenCategories, List<Spec> specs) {
        chosenCategories.clear();
        binding.topBar.setTitle(R.string.choose_multi_spec);
        chosenCategories.addAll(specs);
        if (!needResetChosenCategories) {
            //選択展示
            for (int i = 0; i < selectedSpecs.size(); i++) {
                Spec sp = selectedSpecs.get(i);
                for (int j = 0; j < chosenCategories.size(); j++) {
                    Spec copy = chosenCategories.get(j);
                    if (sp.specId == copy.specId) {
                        chosenCategories.remove(copy);
                        chosenCategories.add(i, copy);
                        break;
                    }
                }
            }
        }

        // Copies the pinyin and the session corpId into each selected category, then sets the
        // choose flags on the loaded elements by matching elementId against the selected elements.
        for (int i = 0; i < selectedSpecs.size(); i++) {
            Spec sp = selectedSpecs.get(i);
            for (int j = 0; j < chosenCategories.size(); j++) {
                Spec copy = chosenCategories.get(j);
                if (sp.specId == copy.specId) {
                    //ピンインを残す
                    sp.firstPinYin = copy.firstPinYin;
                    sp.allPinYin = copy.allPinYin;
                    sp.corpId = SessionManager.getInstance().getSession().getCorpId();
                    //スペックの選択状態を維持する
                    for (int k = 0; k < copy.specElements.size(); k++) {
                        SpecElement specElement = copy.specElements.get(k);
                        specElement.choose = false;
                        specElement.corpId = sp.corpId;
                        for (int l = 0; l < sp.specElements.size(); l++) {
                            SpecElement e = sp.specElements.get(l);
                            if (specElement.elementId == e.elementId) {
                                specElement.choose = true;
                                break;
                            }
                        }
                    }
                    chosenCategories.set(j, copy);
                    break;
                }
            }
        }

        // Only a reset or template use opens the multi-select list; otherwise the summary is
        // shown.
        updateMode((needResetChosenCategories || specTemplate));
    }

    public void onSpecDetailSaved(SpecDetail specDetail) {
        mPresenter.loadSpecs(multiSelect, null);
    }


    /**
     * Puts an edited category into the display list and chosenCategories, then updates the
     * selection from its chosen elements.
     */
    public void updateSpec(Spec spec) {
        boolean findSpec = false;
        for (int i = 0; i < displaySpecs.size(); i++) {
            if (displaySpecs.get(i).specId == spec.specId) {
                displaySpecs.set(i, spec);
                Spec.resetAllList(chosenCategories, displaySpecs.get(i), spec);
                break;
            }
        }
        // Stores only the chosen elements; for example Color with Red chosen and Blue not is
        // stored as Color[Red]. A category left with no chosen element is dropped from the
        // selection, which renumbers the later ones.
        for (int i = 0; i < selectedSpecs.size(); i++) {
            if (selectedSpecs.get(i).specId == spec.specId) {
                Spec copy = SerializeUtils.deepCopy(spec);
                for (Iterator<SpecElement> iterator = copy.specElements.iterator(); iterator.hasNext(); ) {
                    SpecElement specElement = iterator.next();
                    if (!specElement.choose) {
                        iterator.remove();
                    }
                }
                if (copy.specElements.isEmpty()) {
                    selectedSpecs.remove(i);
                } else {
                    selectedSpecs.set(i, copy);
                }
                findSpec = true;
                break;
            }
        }
        // A category not yet selected is appended at the end, but only if at least one element is
        // chosen.
        if (!findSpec) {
            Spec copy = SerializeUtils.deepCopy(spec);
            for (Iterator<SpecElement> iterator = copy.specElements.iterator(); iterator.hasNext(); ) {
                SpecElement specElement = iterator.next();
                if (!specElement.choose) {
                    iterator.remove();
                }
            }
            if (!copy.specElements.isEmpty()) {
                selectedSpecs.add(copy);
            }
        }
        refreshItems();
    }

    @Override
    protected SpecificationCategoryPresenter createPresenter() {
        return new SpecificationCategoryPresenter();
    }

    @Override
    protected ActivitySpecificationCategoryBinding createBinding() {
        return ActivitySpecificationCategoryBinding.inflate(getLayoutInflater());
    }
}
