/*
 * Lists customer categories so the operator can pick one for a customer, and can add, rename,
 * delete or search them. customerInfo comes from the intent, and a local "no category" entry is
 * always placed first. The presenter loads the corporation's categories into onCategoriesLoaded,
 * which refreshes allCategories and the shown list. After a save or delete, the list is loaded
 * again. Picking a row returns the serialized category under "customer_category" with RESULT_OK
 * and closes the screen. initData must run before initViews, and initViews before afterInit: each
 * one uses fields the previous one sets.
 */
package com.cytatix.operator.biz.customer.category;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCustomerCategoryBinding;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 客户分类页面
 */
public class CustomerCategoryActivity extends CustomerCategoryBaseActivity<ActivityCustomerCategoryBinding, CustomerCategoryPresenter>
    implements CustomerCategoryView {


    /**
     * Filled by the injector; createPresenter returns this field, so injection must happen first.
     */
    @Inject CustomerCategoryPresenterImpl presenter;
    /**
     * Built in initViews over displayCategories; afterInit registers its click listener, so
     * initViews must run before afterInit.
     */
    CustomerCategoryAdapter<CustomerCategory> adapter;
    /**
     * Local entry built in initData; it is shown first in every full listing and selected when the
     * customer has no matching category.
     */
    CustomerCategory noCategory;

    /**
     * After a load this list holds the server categories plus noCategory at index 0, because
     * addNoCategoryAndShow inserts into it directly.
     */
    List<CustomerCategory> allCategories = new ArrayList<>();
    /**
     * The adapter keeps a reference to this list, so it is cleared and refilled in place and never
     * reassigned.
     */
    List<CustomerCategory> displayCategories = new ArrayList<>();
    CustomerCategory selectedCategory = null;
    /**
     * Decoded in initData; a categoryId above zero is matched against the listed categories to
     * preselect one.
     */
    Customer.CustomerInfo customerInfo = null;

    /**
     * 将无分类加入列表并显示
     */
    private void addNoCategoryAndShow(List<CustomerCategory> categories) {
        // Inserts into the given list itself, so the caller's list now also contains noCategory.
        categories.add(0, noCategory);
        displayCategories(categories, false);
    }

    /**
     * 展示分类
     *
     * @param categories 待显示的分类列表
     * @param displaySearch 是否显示搜索结果
     */
    private void displayCategories(List<CustomerCategory> categories, boolean displaySearch) {
        displayCategories.clear();
        displayCategories.addAll(categories);

        // 在搜索的情况下已无需更新选中项
        if (!displaySearch) {
            boolean selectNoCategory = true;
            selectedCategory = null;
            noCategory.setSelected(false);

            // A categoryId of zero or less skips matching, and noCategory ends up selected; for
            // example, customer categoryId 5 over [none, A(3), B(5)] selects B only.
            if (customerInfo.categoryId > 0) {
                for (CustomerCategory category : displayCategories) {
                    boolean isSelect = customerInfo.categoryId == category.categoryId;
                    // Non-short-circuit AND; the flag stays true only if no entry matched.
                    selectNoCategory = selectNoCategory & !isSelect;
                    category.setSelected(isSelect);
                    if (isSelect) {
                        selectedCategory = category;
                    }
                }
            }

            // If the customer's category was not found, noCategory becomes the selection so one
            // entry is always selected.
            if (selectedCategory == null) {
                noCategory.setSelected(selectNoCategory);
                selectedCategory = noCategory;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示搜索
     */
    private void showSearch(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.cetSearch);
    }

    /**
     * 隐藏搜索
     */
    private void hideSearch(View view) {
        binding.llSearch.setVisibility(View.GONE);
        // Clears the query so the search box starts empty next time it opens.
        binding.cetSearch.setText("");
        KeyboardUtils.hideSoftInput(binding.cetSearch);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.topBar.setRightOnClickListener(this::onAddCategoryClick);

        binding.ivSearch.setOnClickListener(this::showSearch);
        binding.ivExitSearch.setOnClickListener(this::hideSearch);

        // The adapter forwards clicks on the row body, edit button and delete button with the row
        // position; onItemChildClick tells them apart by view id.
        adapter.setOnItemClickListener(this::onItemChildClick);

        // 对搜索框进行时间过滤
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters again from allCategories, not from the list currently shown.
                filterCategories(s.toString());
            }
        });
    }

    /**
     * 点击子项事件
     *
     * @param adapter 点击的适配器
     * @param view 点击View
     * @param position 点击位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CustomerCategory item = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ly_customer_wrap) {
            // 设置为选中项
            this.adapter.select(position);
            selectedCategory = item;

            // 设置返回结果
            Intent intent = new Intent();
            intent.putExtra("customer_category", SerializeUtils.serialize(selectedCategory));
            setResult(RESULT_OK, intent);
            // Closes the screen after the result is set, so the caller receives the chosen
            // category.
            onBackPressed();
        } else if (id == R.id.tv_edit) {
            showEditDialog(item);
        } else if (id == R.id.tv_delete) {
            // 弹出确认删除分类对话框
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(this.getString(R.string.del_customer_category_hint))
                .setContent(item.categoryName)
                .build(hostActivity);
            // On confirm the listener asks the presenter to delete; onCategoryDeleted then reloads
            // the list.
            dialog.setTwoButtonDialogListener(new DeleteListener(this, item));
            dialog.show();
        }
    }

    /**
     * 添加分类
     *
     */
    private void onAddCategoryClick(Object o) throws Exception {
        // The clicked argument is ignored; passing null makes the dialog create a new category.
        showEditDialog(null);
    }

    /**
     * 显示编辑对话框
     *
     * @param category 编辑的分类
     */
    private void showEditDialog(CustomerCategory category) {
        // A null category means adding, with an empty name field; otherwise the current name is
        // prefilled.
        String title = getString(category == null ? R.string.add_new_type : R.string.edit_type);
        String nameHint = CustomerCategoryActivity.this.getString(R.string.input_category_name);
        EditDialog dialog = new EditDialog(this, title, nameHint, category != null ? category.categoryName : "");
        // The lambda captures category, so confirming an edit saves that same object.
        dialog.setTextListener(s -> {
            saveCategory(category, dialog, s);
        });
        dialog.show();
        dialog.setCompactStyle(40);
    }

    /**
     * 保存分类
     *
     * @param category 需要新增或者更新的分类
     * @param dialog 对话框
     * @param name 对话框填写的分类名称
     */
    private void saveCategory(CustomerCategory category, EditDialog dialog, String name) {
        name = name.trim();
        // A blank or whitespace-only name shows a hint and leaves the dialog open.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(R.string.input_category_name);
            return;
        }

        if (category == null) {
            category = new CustomerCategory();
        }
        // When editing, the existing list object is renamed in place before the save is sent.
        category.categoryName = name;
        mPresenter.createOrUpdateCustomerCategory(category);
        // The dialog closes right away, without waiting for the save; the list is refreshed later
        // in onCategorySaved.
        dialog.dismiss();
    }

    @Override
    protected void initViews() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setHasFixedSize(true);
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter is bound to displayCategories, which later display calls refill.
        adapter = new CustomerCategoryAdapter<>(R.layout.item_of_customer_category_list_select, displayCategories);
        binding.rvList.setAdapter(adapter);

        // 加载分类
        addNoCategoryAndShow(new ArrayList<>());
        mPresenter.loadCategories();
    }

    /**
     * 根据搜索框的搜索进行分类过滤
     *
     * @param searchKey 搜索关键字
     */
    private void filterCategories(String searchKey) {
        List<CustomerCategory> result = new ArrayList<>();
        // An empty key shows the full list again, including noCategory.
        if (TextUtils.isEmpty(searchKey)) {
            result.addAll(allCategories);
        } else {
            if (allCategories.size() > 0) {
                for (CustomerCategory category : allCategories) {
                    // Case-insensitive substring match on categoryName only; for example "vi"
                    // matches "VIP". Entries with a null name never match a non-empty key.
                    if (category.categoryName != null && category.categoryName.toUpperCase().contains(searchKey.toUpperCase())) {
                        result.add(category);
                    }
                }
            }
        }
        // true keeps the current selection flags instead of recomputing them.
        displayCategories(result, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Here the "customer" extra is decoded as Customer.CustomerInfo.
        customerInfo = (Customer.CustomerInfo) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));

        // Built here so noCategory exists before initViews first displays the list.
        noCategory = new CustomerCategory();
        noCategory.setTitle(getString(R.string.no_category));
        noCategory.setSelected(false);
    }

    @Override
    protected ActivityCustomerCategoryBinding createBinding() {
        return ActivityCustomerCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomerCategoryPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCategoriesLoaded(List<CustomerCategory> categories) {
        // Clearing first drops the noCategory inserted by the previous load, so it never appears
        // twice.
        allCategories.clear();
        allCategories.addAll(categories);
        addNoCategoryAndShow(allCategories);
    }

    /**
     * Reloads on every delete outcome, including a false result.
     */
    @Override
    public void onCategoryDeleted(Boolean success) {
        // 重新刷新数据
        mPresenter.loadCategories();
    }

    /**
     * The saved category passed in is not used; the full list is fetched again instead.
     */
    @Override
    public void onCategorySaved(CustomerCategory category) {
        // 重新刷新数据
        mPresenter.loadCategories();
    }
}
