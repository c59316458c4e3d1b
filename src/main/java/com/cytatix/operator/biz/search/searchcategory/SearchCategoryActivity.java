/*
 * Shows one level of a category tree and lets the user go deeper or pick a category. The chosen
 * and parent categories arrive serialized in the launching intent. The presenter loads the
 * children of the chosen category, or of the parent on the first level, and returns them through
 * addCategories. Tapping a leaf returns it, while tapping a branch opens another instance of this
 * screen. A RESULT_OK from that child is passed straight up, so a pick several levels deep closes
 * every level. The pick travels serialized under choose_category.
 */
package com.cytatix.operator.biz.search.searchcategory;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySearchCategoryBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity extends BaseMvpBindingActivity<ActivitySearchCategoryBinding, SearchCategoryPresenter> {

    /**
     * The adapter wraps this same list, so addCategories appends to it and then notifies.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Null on the first level, where parentCategory is both the level shown and the one "All"
     * returns.
     */
    private Category chooseCategory;
    private Category parentCategory;
    private SearchCategoryAdapter adapter;

    class SearchCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        SearchCategoryAdapter(int layoutResId, @Nullable List<Category> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            // For example, a category named Drinks with 3 children shows as "Drinks(3)" with a
            // next arrow. A leaf shows only its name and no arrow.
            if (item.childrenCount > 0) {
                helper.setText(R.id.tv_title, String.format("%s(%s)", item.categoryName, item.childrenCount));
            } else {
                helper.setText(R.id.tv_title, item.categoryName);
            }

            ImageView iv = helper.getView(R.id.iv_select);
            iv.setImageResource(R.mipmap.next);
            iv.setVisibility(item.childrenCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both extras are Category objects serialized to byte arrays, the same form the drill-down
        // intent and returnCategory write.
        chooseCategory = (Category) SerializeUtils.deserialize(getIntent().getByteArrayExtra("choose_category"));
        parentCategory = (Category) SerializeUtils.deserialize(getIntent().getByteArrayExtra("parent_category"));
    }

    @Override
    protected void initViews() {
        adapter = new SearchCategoryAdapter(R.layout.item_of_simple_list_select, categories);

        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategory.setHasFixedSize(true);
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCategory.setAdapter(adapter);

        // Without a parent there is nothing to load, so the screen closes without calling
        // setResult.
        if (parentCategory == null) {
            onBackPressed();
            return;
        }

        // Deeper levels show the chosen category as the title and the top parent as the subtitle.
        if (null != chooseCategory) {
            binding.topBar.setTitle(chooseCategory.categoryName);
            binding.topBar.setSubTitle(parentCategory.categoryName);
        } else {
            binding.topBar.setTitle(parentCategory.categoryName);
        }
        // The loading message is shown through showErrorCode before the presenter request starts.
        showErrorCode(R.string.loading);
        presenter.loadChildCategories(null == chooseCategory ? parentCategory : chooseCategory);
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Category category = categories.get(position);
            // A category with childrenCount 0 is returned at once, with no further level opened.
            if (category.childrenCount == 0) {
                returnCategory(category);
            } else {
                // Only the tapped row is marked chosen before the next level opens.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).isChoose = i == position;
                }
                adapter.notifyDataSetChanged();

                Intent intent = new Intent(hostActivity, SearchCategoryActivity.class);
                intent.putExtra("choose_category", SerializeUtils.serialize(category));
                // The original parent is passed along, not the tapped category, so every deeper
                // level keeps the top parent as its subtitle.
                intent.putExtra("parent_category", SerializeUtils.serialize(parentCategory));
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::handleResult);
            }
        });

        binding.tvAll.setOnClickListener(this::onSelectAllClick);
    }

    private void handleResult(int resultCode, Intent data) {
        // Only RESULT_OK with data is forwarded. Backing out of the child leaves this level open.
        if (RESULT_OK == resultCode && null != data) {
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    private void onSelectAllClick(View imageView) {
        // Returns the category this level lists, which is the parent on the first level.
        returnCategory(null == chooseCategory ? parentCategory : chooseCategory);
    }

    public void returnCategory(Category category) {
        Intent intent = new Intent();
        intent.putExtra("choose_category", SerializeUtils.serialize(category));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the close animation on every exit, because returnCategory, handleResult and
        // showLoadError all leave through onBackPressed.
        overridePendingTransition(R.anim.activity_close_in_left, R.anim.activity_close_out_right);
    }

    @Override
    protected ActivitySearchCategoryBinding createBinding() {
        return ActivitySearchCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    public void addCategories(List<Category> categoryList) {
        // Appends to the existing rows. The list starts empty and is loaded once from initViews.
        categories.addAll(categoryList);
        adapter.notifyDataSetChanged();
    }

    public void showLoadError() {
        // The screen closes after the toast without setting a result.
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }
}
