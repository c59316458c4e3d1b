/*
 * Binds one column of the category filter: each row shows a category name and its childrenCount,
 * and the row whose id equals the stored categoryId is drawn bold and kpOrange. The level set by
 * setCategoryLevel picks the row background scheme, and setCategoryId redraws every row so the old
 * and new highlights both update.
 */
package com.cytatix.operator.widget.categoryFilterView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Category;

import java.util.List;

public class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * Highlighted row id, compared with each item in convert; an id that no item carries
     * highlights nothing.
     */
    private long categoryId = -10000;

    private int categoryLevel;

    CategoryFilterAdapter(int layoutResId, @Nullable List<Category> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        TextView tvProductCount = helper.getView(R.id.tv_product_count);

        tvCategoryName.setText(item.categoryName);
        int count = item.childrenCount;
        // A zero count shows as blank text rather than 0.
        tvProductCount.setText(count == 0 ? "" : String.valueOf(count));

        setTitleBold(categoryId == item.categoryId, tvCategoryName, tvProductCount);
        setTitleColor(categoryId == item.categoryId ? R.color.kpOrange : R.color.black, tvCategoryName,
                tvProductCount);

        View linearLayout = (LinearLayout) helper.getView(R.id.ll_category_filter);
        int theBgColorInt = -1;
        // Levels 1 and 2 switch between two shades by selection; level 3 uses color_E3E3E3 for
        // every row, so there only the text marks the pick.
        switch (categoryLevel) {
            case 1:
                theBgColorInt = categoryId != item.categoryId ? R.color.white : R.color.color_FAFAFA;
                break;
            case 2:
                theBgColorInt = categoryId != item.categoryId ? R.color.color_F3F3F3 : R.color.color_E3E3E3;
                break;
            case 3:
                theBgColorInt = R.color.color_E3E3E3;

                break;
        }
        linearLayout.setBackgroundResource(theBgColorInt);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    /**
     * Fake bold is set on each view's Paint, not on its typeface.
     */
    private void setTitleBold(boolean isBold, TextView... textView) {
        for (TextView item : textView) {
            item.getPaint().setFakeBoldText(isBold);
        }
    }

    private void setTitleColor(int colorId, TextView... textView) {
        for (TextView item : textView) {
            int color = ContextCompat.getColor(item.getContext(), colorId);
            item.setTextColor(color);
        }
    }
}
