/*
 * Feeds a RecyclerView from a list of Category entries: each non-null entry becomes a category row
 * and a null entry becomes a bottom row of options. getItemViewType picks the row kind through
 * getCategory, createItemView and createHolder turn that kind into a layout and holder, and
 * bindViewHolder dispatches by holder class. The search mode affects only the bottom row, and taps
 * on its options go to onItemClickListener.
 */
package com.cytatix.operator.biz.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.widget.BaseRecyclerAdapter;
import com.cytatix.operator.widget.OnItemClickListener;
import com.cytatix.operator.widget.SettingJumpItem;

import java.util.List;

@Deprecated
public class ProductFilterAdapter extends BaseRecyclerAdapter {
    /**
     * Rows in display order; a null element stands for the bottom row, and while the list is null
     * the adapter shows nothing.
     */
    private List<Category> categories;

    /**
     * Read only when the bottom row binds; changing it does not refresh rows already shown.
     */
    private SearchActivity.Type searchMode;
    /**
     * Receives the clicks of the bottom row's options (the clicked view and the row position);
     * null until set, and clicks are dropped then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setSearchMode(SearchActivity.Type searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Only the ordinals serve as view-type values (ITEM_TYPE_UN_CATEGORY 0, ITEM_TYPE_CATEGORY 1),
     * and getItemViewType, createHolder and createItemView must agree on them.
     */
    public enum ViewType {
        ITEM_TYPE_UN_CATEGORY,
        ITEM_TYPE_CATEGORY
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder2) holder, position);
    }

    /**
     * Returns null instead of throwing for -1 (RecyclerView's no-position value), a null list or
     * an index past the end; for an index in range it returns null only when the stored element is
     * null.
     */
    Category getCategory(int pos) {
        Category category = null;
        if (pos != -1 && categories != null && pos < categories.size()) {
            category = categories.get(pos);
        }
        return category;
    }

    public void bindViewHolder(BaseViewHolder2 holder, int position) {
        if (holder instanceof ProductFilterHolder) {
            ((ProductFilterHolder) holder).bindCategory(getCategory(position));
        } else {
            ((BottomHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With categories [A, B, null], positions 0 and 1 give ITEM_TYPE_CATEGORY and position 2
        // gives ITEM_TYPE_UN_CATEGORY, so that row becomes a BottomHolder.
        if (getCategory(position) == null) {
            return ViewType.ITEM_TYPE_UN_CATEGORY.ordinal();
        } else {
            return ViewType.ITEM_TYPE_CATEGORY.ordinal();
        }
    }

    @Override
    protected BaseViewHolder2 createHolder(View view, int viewType) {
        if (viewType == ViewType.ITEM_TYPE_CATEGORY.ordinal()) {
            return new ProductFilterHolder(view);
        } else {
            return new BottomHolder(view);
        }
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(viewType != ViewType.ITEM_TYPE_UN_CATEGORY.ordinal() ? R.layout.adapter_category_filter_item :
                        R.layout.adapter_product_filter_item2, parent, false);
    }

    class ProductFilterHolder extends BaseViewHolder2 {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bg_top)
        View bgTop;
        @BindView(R.id.bg_bottom)
        View bgBottom;
        @BindView(R.id.sj_tag)
        SettingJumpItem settingJumpItem;

        ProductFilterHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(Category category) {
            if (category != null) {
                // bgTop shows only on the first row or for categoryId 2, and bgBottom only for
                // categoryId 2. The divider shows only when the row is not last and categoryId is
                // neither -1 nor 2.
                bgTop.setVisibility(getAdapterPosition() != 0 && category.categoryId != 2 ? View.GONE : View.VISIBLE);
                bgBottom.setVisibility(category.categoryId == 2 ? View.VISIBLE : View.GONE);
                line.setVisibility(getAdapterPosition() != getItemCount() - 1 && category.categoryId != -1 && category.categoryId !=
                        2 ? View.VISIBLE : View.GONE);
                // Only ids above 2 with children get a count and the right icon: name "Fruit" with
                // childrenCount 3 gives "Fruit(3)". Every other case shows the bare name.
                if (category.categoryId > 2) {
                    if (category.childrenCount > 0) {
                        settingJumpItem.setTitle(String.format("%s(%s)", category.categoryName, category.childrenCount));
                        settingJumpItem.setRightIconVisibility(View.VISIBLE);
                    } else {
                        settingJumpItem.setTitle(category.categoryName);
                        settingJumpItem.setRightIconVisibility(View.GONE);
                    }
                } else {
                    settingJumpItem.setTitle(category.categoryName);
                    settingJumpItem.setRightIconVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }
    }

    class BottomHolder extends BaseViewHolder2 {
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_stock_more)
        TextView tvStockMore;
        @BindView(R.id.tv_stock_less)
        TextView tvStockLess;
        @BindView(R.id.line_stock_more)
        View lineStockMore;
        @BindView(R.id.line_stock_less)
        View lineStockLess;

        BottomHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_recommend, R.id.tv_stock_more, R.id.tv_stock_less})
        public void onViewClicked(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        public void bindData() {
            // The more block shows only when this bottom row is the list's last element;
            // categories is non-null here because a row exists only when the list has items.
            llMore.setVisibility(getAdapterPosition() == categories.size() - 1 ? View.VISIBLE : View.GONE);
            // SEARCH_PRODUCT_RECORD hides both stock options and their lines and centres
            // tv_recommend only vertically; any other mode, null included, shows them and centres
            // it fully.
            if (searchMode == SearchActivity.Type.SEARCH_PRODUCT_RECORD) {
                tvStockMore.setVisibility(View.GONE);
                tvStockLess.setVisibility(View.GONE);
                lineStockMore.setVisibility(View.GONE);
                lineStockLess.setVisibility(View.GONE);
                tvRecommend.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                tvStockMore.setVisibility(View.VISIBLE);
                tvStockLess.setVisibility(View.VISIBLE);
                lineStockMore.setVisibility(View.VISIBLE);
                lineStockLess.setVisibility(View.VISIBLE);
                tvRecommend.setGravity(Gravity.CENTER);
            }
        }

        @Override
        public int getClickViewId() {
            // Returns 0 rather than a view id, unlike ProductFilterHolder's R.id.root.
            return 0;
        }
    }
}
