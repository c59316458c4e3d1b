/*
 * Lets the user search categories by name and pick up to five, then returns the picks to the
 * caller. The caller passes its current picks and the auxiliary flag through newIntent, and
 * initData reads them back. Non-empty search text goes to the presenter, whose result returns
 * through updateCategories into the list shared with the adapter. Row taps toggle isChoose and
 * edit chosenCategories. onBackPressed serializes chosenCategories into the activity result.
 */
package com.cytatix.operator.biz.product.add.category.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySearchNodeCategoryBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity extends BaseMvpBindingActivity<ActivitySearchNodeCategoryBinding, SearchCategoryPresenter> {
    private SearchCategoryAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; it is cleared and refilled in place so the
     * adapter keeps showing this same instance.
     */
    private List<Category> categories;
    /**
     * Selections carried in from the caller and sent back on exit; null until initData
     * deserializes the extra, and matched against search results by categoryId.
     */
    private List<Category> chosenCategories;
    private boolean isAuxiliaryCategory;

    /**
     * Serializes the caller's current selections so they come back pre-marked in results; the
     * extra keys must match those read in initData.
     */
    public static Intent newIntent(Context context, List<Category> chooseData, boolean isAuxiliaryCategory) {
        Intent intent = new Intent(context, SearchCategoryActivity.class);
        intent.putExtra("choose_category", SerializeUtils.serialize(chooseData));
        intent.putExtra("is_auxiliary_category", isAuxiliaryCategory);
        return intent;
    }

    @Override
    protected void afterInit() {
        binding.ivExitSearch.setOnClickListener(v -> onBackPressed());
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field empties the result list and hides the empty-state view
                // locally, without a query, so blank input never shows the no-results text.
                if (TextUtils.isEmpty(s.toString())) {
                    categories.clear();
                    adapter.notifyDataSetChanged();
                    binding.tvEmpty.setVisibility(View.GONE);
                } else {
                    presenter.searchCategories(s.toString(), isAuxiliaryCategory);
                }
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Category category = adapter.getData().get(i);
            // Toggle first, then reconcile chosenCategories; the cap branch undoes the toggle so a
            // refused tap leaves the row unselected.
            category.isChoose = !category.isChoose;
            if (!category.isChoose) {
                // Removal matches by categoryId because the tapped result object may differ from
                // the stored one; breaking right after remove keeps the for-each from advancing
                // over the modified list.
                for (Category item : chosenCategories) {
                    if (category.categoryId == item.categoryId) {
                        chosenCategories.remove(item);
                        break;
                    }
                }
            } else if (chosenCategories.size() >= 5) {
                category.isChoose = false;
                showToastRes(R.string.choose_five_category);
            } else {
                //三级分类记录其上两级分类的ID
                if (category.categoryLevel == 3 && category.parentCategory != null && category.parentCategory.parentCategory != null) {
                    // A level-3 item whose grandparent id is 10 and parent id is 25 gets sourceIds
                    // "10,25"; other levels are added without it.
                    category.sourceIds = String.format("%s,%s", category.parentCategory.parentCategory.categoryId, category.parentCategory.categoryId);
                }
                chosenCategories.add(category);
            }
            // Redraws every row so each selection icon matches its isChoose.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected ActivitySearchNodeCategoryBinding createBinding() {
        return ActivitySearchNodeCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    @Override
    protected void initViews() {
        categories = new ArrayList<>();
        adapter = new SearchCategoryAdapter(categories);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.listView.setAdapter(adapter);
        binding.cetSearch.requestFocus();
    }

    @Override
    protected void initData() {
        // Defaults to false when the caller passed no flag; the cast below assumes the bytes hold
        // a serialized List<Category>, as newIntent writes.
        isAuxiliaryCategory = getIntent().getBooleanExtra("is_auxiliary_category", false);
        chosenCategories = (List<Category>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("choose_category"));
    }

    /**
     * 更新分类搜索结果
     *
     * @param categories 分类
     */
    public void updateCategories(List<Category> categories) {
        // Replaces the contents of the adapter's list rather than the reference, then marks each
        // result whose categoryId is already chosen, so earlier picks show as selected in new
        // searches; each chosen item stops at its first match.
        this.categories.clear();
        this.categories.addAll(categories);
        for (Category category : chosenCategories) {
            for (Category item : categories) {
                if (category.categoryId == item.categoryId) {
                    item.isChoose = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the no-results view only when the search returned an empty list.
        binding.tvEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        //返回选中的分类
        Intent intent = new Intent();
        // The result is set before super.onBackPressed finishes the activity, returning the edited
        // selections under the same key they arrived with, plus need_finish false and result code
        // 2008.
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        intent.putExtra("need_finish", false);
        setResult(2008, intent);
        super.onBackPressed();
    }
}
