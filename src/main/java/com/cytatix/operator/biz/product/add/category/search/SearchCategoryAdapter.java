/*
 * Binds each category search result to a row showing its name, a hint with its level and ancestor
 * path, and a selection icon whose visibility follows isChoose. getHierarchy builds the hint by
 * walking parentCategory links up to the root.
 */
package com.cytatix.operator.biz.product.add.category.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Category;

import java.util.List;

/**
 * 搜索分类
 */

public class SearchCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public SearchCategoryAdapter(@Nullable List<Category> data) {
        super(R.layout.item_of_search_category, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Category item) {
        helper.setText(R.id.tv_name, item.categoryName)
                .setText(R.id.tv_hint, getHierarchy(helper, item))
                .setGone(R.id.iv_select, item.isChoose);
    }

    /**
     * 处理商品分类父子级关系处理
     *
     * @param helper   ViewHolder
     * @param category 分类
     * @return 父子级关系
     */
    private String getHierarchy(BaseViewHolder helper, Category category) {
        Context context = helper.itemView.getContext();

        // Levels 1 and 2 map to their own strings; any other level, including 0, uses the three
        // string.
        String level = context.getString(category.categoryLevel == 1 ? R.string.one : category.categoryLevel == 2
                ? R.string.two : R.string.three);

        StringBuilder hierarchy = null;

        Category tempCategory = category;
        // Walks up the parent links, inserting each ancestor's name before the path so the root
        // ends up first: for parent Shirts under root Clothing the path is Clothing>Shirts.
        while (tempCategory.parentCategory != null) {
            if (hierarchy == null) {
                hierarchy = new StringBuilder(tempCategory.parentCategory.categoryName);
            } else {
                hierarchy.insert(0, ">").insert(0, tempCategory.parentCategory.categoryName);
            }
            tempCategory = tempCategory.parentCategory;
        }

        String hierarchyText = hierarchy == null ? "" : hierarchy.toString();
        String levelText = String.format(context.getString(R.string.category_hierarchy), level);

        // Items with no parents show only the level text; otherwise the affiliation format
        // combines the level text and the path.
        if (!TextUtils.isEmpty(hierarchyText)) {
            hierarchyText = String.format(context.getString(R.string.category_hierarchy_affiliation), levelText, hierarchyText);
        } else {
            hierarchyText = levelText;
        }
        return hierarchyText;
    }
}
