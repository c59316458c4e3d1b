/*
 * Three-column category picker. Tapping a row with children highlights it, opens the next column
 * empty, loads that category's children and shows them behind a prepended "All" row; tapping a row
 * without children, or any level-3 row, is reported to OnCategorySelectListener. Each column's
 * highlight lives in its adapter's categoryId, which also blocks reloading an already-open parent
 * and lets late shop-manager replies be dropped. Children come from the external callback when it
 * reports level 1, else from the offline manager, a fixed local list for id 2, or the shop
 * manager, in that order. Column widths are recalculated 100 ms after visibility changes.
 */
package com.cytatix.operator.widget.categoryFilterView;

import app.callback.Callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterView extends RelativeLayout {
    private RecyclerView filter1RecyclerView;
    private RecyclerView filter2RecyclerView;
    private RecyclerView filter3RecyclerView;
    /**
     * Shown and hidden together with the level-2 column; level 3 toggles only its RecyclerView.
     */
    private LinearLayout filter2Layout;

    private CategoryFilterAdapter categoryAdapter1;
    private CategoryFilterAdapter categoryAdapter2;
    private CategoryFilterAdapter categoryAdapter3;
    /**
     * May be null; picks are then dropped, though highlight resets still happen.
     */
    private OnCategorySelectListener categorySelectListener;

    private boolean auxiliary = false;//是否查询附属品分类
    private boolean offline;//是否查询本地分类
    private boolean resetCategory;//选择分类后是否重置选中状态

    /**
     * When set and its getCurrentLevel() returns 1, child loading is handed to it and no column is
     * filled here.
     */
    private OnCategoryFilterViewCallback categoryFilterCallback;

    public CategoryFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Clears all three highlights first when resetCategory is set, even with no listener attached.
     * A null category, possible from level 3, reaches the listener unchanged.
     */
    private void dispatchCategorySelect(Category category) {
        if (resetCategory) {
            resetCategoryIds();
        }

        if (categorySelectListener != null) {
            // “全部”项以父分类代替，先复制再修改，避免改动列表中的数据
            if (category != null && category.categoryId == -5) {
                category = SerializeUtils.deepCopy(category);
                category.categoryId = category.parentId;
                category.categoryName = category.parentCategoryName;
            }
            categorySelectListener.onCategorySelected(category);
        }
    }

    private void bindItemClicks() {
        categoryAdapter1.setOnItemClickListener((adapter, view, position) -> onLevel1Click(adapter, view, position));

        categoryAdapter2.setOnItemClickListener((adapter, view, position) -> onLevel2Click(adapter, view, position));

        categoryAdapter3.setOnItemClickListener((adapter, view, position) -> onLevel3Click(adapter, view, position));
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout, so the views are looked up inside this
        // view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_category_filter, this);

        filter1RecyclerView = rootView.findViewById(R.id.rv_filter1);
        filter2RecyclerView = rootView.findViewById(R.id.rv_filter2);
        filter3RecyclerView = rootView.findViewById(R.id.rv_filter3);
        filter2Layout = rootView.findViewById(R.id.ll_filter2);

        filter1RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filter1RecyclerView.setHasFixedSize(true);

        filter2RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filter2RecyclerView.setHasFixedSize(true);

        filter3RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        filter3RecyclerView.setHasFixedSize(true);

        // All columns share one row layout and start with no data; only the level differs, which
        // picks each column's background scheme.
        categoryAdapter1 = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        categoryAdapter2 = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        categoryAdapter3 = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);

        categoryAdapter1.setCategoryLevel(1);
        categoryAdapter2.setCategoryLevel(2);
        categoryAdapter3.setCategoryLevel(3);


        filter1RecyclerView.setAdapter(categoryAdapter1);
        filter2RecyclerView.setAdapter(categoryAdapter2);
        filter3RecyclerView.setAdapter(categoryAdapter3);

        categoryAdapter1.setCategoryId(-4);

        bindItemClicks();
    }

    private void onLevel1Click(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryAdapter1.getItem(position);
        if (category != null) {
            // Re-tapping the open parent is ignored so its children are not fetched again; a leaf
            // still falls through and is dispatched on every tap.
            if (category.categoryId == categoryAdapter1.getCategoryId() && category.childrenCount > 0) {
                return;
            }

            // Set before loading, because the shop-manager reply is kept only while this highlight
            // still matches.
            categoryAdapter1.setCategoryId(category.categoryId);

            if (category.childrenCount > 0) {
                filter3RecyclerView.setVisibility(GONE);
                filter2RecyclerView.setVisibility(VISIBLE);
                filter2Layout.setVisibility(VISIBLE);

                // Column 2 is emptied and unhighlighted before the load, so the previous parent's
                // children never show under the new one.
                categoryAdapter2.setNewData(null);
                categoryAdapter2.setCategoryId(-10000);

                // Worked through updateWeight: column 2 is now visible, so column 1 gets weight 1
                // and width 0; column 3 is gone, so column 2 gets weight 0 and MATCH_PARENT.
                postUpdateWeight(filter1RecyclerView, filter2RecyclerView);
                postUpdateWeight(filter2RecyclerView, filter3RecyclerView);

                loadSubCategories(category, true);
            } else {
                dispatchCategorySelect(category);
            }
        }
    }

    private void onLevel2Click(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryAdapter2.getItem(position);
        if (category != null) {
            if (category.categoryId == categoryAdapter2.getCategoryId() && category.childrenCount > 0) {
                return;
            }

            categoryAdapter2.setCategoryId(category.categoryId);

            if (category.childrenCount > 0) {
                filter3RecyclerView.setVisibility(VISIBLE);
                categoryAdapter3.setNewData(null);
                categoryAdapter3.setCategoryId(-10000);

                // Column 3 is visible now, so column 2 drops to weight 1 and width 0 and shares
                // the row.
                postUpdateWeight(filter2RecyclerView, filter3RecyclerView);

                loadSubCategories(category, false);
            } else {
                dispatchCategorySelect(category);
            }
        }
    }

    private void onLevel3Click(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryAdapter3.getItem(position);
        // Level-3 rows are treated as leaves with no re-tap guard; a null item stores 0 as the
        // highlight.
        categoryAdapter3.setCategoryId(category != null ? category.categoryId : 0);

        dispatchCategorySelect(category);
    }

    /**
     * Sizes view by whether the column after it shows: visible means weight 1 and width 0 so they
     * share the row by weight, GONE means weight 0 and MATCH_PARENT so view takes the space. The
     * view's parent must be a LinearLayout, as its params are cast.
     */
    private static void updateWeight(View view, View nextView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = nextView.getVisibility() == GONE ? 0 : 1;
        layoutParams.width = nextView.getVisibility() == GONE ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Fills column 2 when loadLevel2 is true, otherwise column 3, always through appendAllCategory
     * except on the callback path.
     */
    private void loadSubCategories(Category category, boolean loadLevel2) {
        if (categoryFilterCallback != null && categoryFilterCallback.getCurrentLevel() == 1) {
            categoryFilterCallback.onLoadSubCategories(category, loadLevel2);
        } else if (offline) {
            DIProvider.getOfflineManager().getPrintComponent().fetchChildCategories(category, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categoryList) {
                    // appendAllCategory inserts into the list it receives, so the reply is copied
                    // and the list the offline manager returned stays unmodified.
                    categoryList = SerializeUtils.deepCopy(categoryList);
                    appendAllCategory(categoryList, category, loadLevel2);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (category.categoryId == 2) {
            List<Category> categoryList = new ArrayList<>();
            Category newProduct = new Category();
            newProduct.categoryName = KpApp.getAppResources().getString(R.string.new_product);
            newProduct.categoryLevel = 2;
            newProduct.categoryId = 1;
            newProduct.parentId = 2;
            categoryList.add(newProduct);
            Category hotProduct = new Category();
            hotProduct.categoryName = KpApp.getAppResources().getString(R.string.hot_product);
            hotProduct.categoryLevel = 2;
            hotProduct.categoryId = 2;
            hotProduct.parentId = 2;
            categoryList.add(hotProduct);
            Category promotionProduct = new Category();
            promotionProduct.categoryName = KpApp.getAppResources().getString(R.string.promotion_product);
            promotionProduct.categoryLevel = 2;
            promotionProduct.categoryId = 4;
            promotionProduct.parentId = 2;
            categoryList.add(promotionProduct);

            appendAllCategory(categoryList, category, loadLevel2);
        } else {
            // The column of the tapped parent; a reply for a parent no longer picked there is
            // dropped.
            CategoryFilterAdapter parentAdapter = loadLevel2 ? categoryAdapter1 : categoryAdapter2;
            // auxiliary is sent only on this path.
            DIProvider.getShopManager().getCustomerManager().getCategoryProductCount2(category, auxiliary, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categoryList) {
                    if (parentAdapter.getCategoryId() != category.categoryId) {
                        return;
                    }
                    appendAllCategory(categoryList, category, loadLevel2);
                }

                @Override
                public void onError(Throwable e) {
                    // Clear the parent's highlight so tapping it again requests its children anew.
                    if (parentAdapter.getCategoryId() == category.categoryId) {
                        parentAdapter.setCategoryId(-10000);
                    }
                }
            });
        }
    }

    /**
     * Clears every column's highlight; each call redraws its column and the row data stays.
     */
    private void resetCategoryIds() {
        categoryAdapter1.setCategoryId(-10000);
        categoryAdapter2.setCategoryId(-10000);
        categoryAdapter3.setCategoryId(-10000);
    }

    public List<Category> getCategoryList() {
        if (categoryAdapter1 != null) {
            return categoryAdapter1.getData();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Hiding collapses to column 1 alone and clears all highlights, so the next opening starts
     * unselected; any other value only changes this view's visibility.
     */
    public void setFilterVisibility(int visibility) {
        if (visibility == GONE) {
            resetCategoryIds();
            filter2RecyclerView.setVisibility(GONE);
            filter3RecyclerView.setVisibility(GONE);
            filter2Layout.setVisibility(GONE);

            postUpdateWeight(filter1RecyclerView, filter2RecyclerView);
        }
        setVisibility(visibility);
    }

    /**
     * Acts only on GONE: a targetLevel of 1 or less closes columns 2 and 3 and clears their
     * highlights while column 1 keeps its own; 2 closes column 3 only; higher targets do nothing.
     */
    public void onCategoryLevelChanged(int visibility, int targetLevel) {
        if (visibility == GONE) {
            if (targetLevel <= 1) {
                categoryAdapter2.setCategoryId(-10000);
                categoryAdapter3.setCategoryId(-10000);

                filter2RecyclerView.setVisibility(GONE);
                filter3RecyclerView.setVisibility(GONE);
                filter2Layout.setVisibility(GONE);

                postUpdateWeight(filter1RecyclerView, filter2RecyclerView);
            } else if (targetLevel == 2) {
                filter3RecyclerView.setVisibility(GONE);
                categoryAdapter3.setCategoryId(-10000);

                postUpdateWeight(filter2RecyclerView, filter3RecyclerView);
            }
        }
    }

    /**
     * Prepends an "All" row with id -5 and puts the list in column 2 or 3, so the list must accept
     * add(0, ...). Example: parent id 30 named Drinks with level2 true gives a level-2 row with
     * parentId 30 and parentCategoryName Drinks; when it is dispatched, the listener gets id 30
     * and name Drinks. The callback path in loadSubCategories fills no column itself.
     */
    public void appendAllCategory(final List<Category> categoryList, Category category, boolean level2) {
        Category allCategory = new Category();
        allCategory.categoryLevel = level2 ? 2 : 3;
        allCategory.parentId = category.categoryId;
        allCategory.categoryId = -5;
        allCategory.parentCategoryName = category.categoryName;
        allCategory.categoryName = KpApp.getAppResources().getString(R.string.all);
        categoryList.add(0, allCategory);

        if (level2) {
            categoryAdapter2.setNewData(categoryList);
        } else {
            categoryAdapter3.setNewData(categoryList);
        }
    }

    /**
     * Replaces the level-1 rows; columns 2 and 3 and all highlights are left as they are.
     */
    public void setCategoryList(List<Category> categoryList) {
        if (categoryAdapter1 != null) {
            categoryAdapter1.setNewData(categoryList);
        }
    }

    /**
     * nextView's visibility is read when the runnable runs 100 ms later, not at call time.
     */
    public void postUpdateWeight(View view, View nextView) {
        view.postDelayed(() -> updateWeight(view, nextView), 100);
    }


    public void setIsAuxiliary(boolean isAuxiliary) {
        auxiliary = isAuxiliary;
    }

    /**
     * Has no effect while the callback reports level 1, as that branch is checked first.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOnCategoryFilterViewCallback(OnCategoryFilterViewCallback onCategoryFilterViewCallback) {
        categoryFilterCallback = onCategoryFilterViewCallback;
    }

    public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
        categorySelectListener = onCategorySelectListener;
    }

    public void setResetCategory(boolean resetCategory) {
        this.resetCategory = resetCategory;
    }

    /**
     * Receives leaf picks with any "All" row already swapped for its parent; the category can be
     * null.
     */
    public interface OnCategorySelectListener {
        void onCategorySelected(Category category);
    }

    /**
     * getCurrentLevel is asked on every child load; only a return of 1 sends it to
     * onLoadSubCategories, whose loadLevel2 says whether column 2 or 3 is being filled.
     */
    public interface OnCategoryFilterViewCallback {
        int getCurrentLevel();

        void onLoadSubCategories(Category category, boolean loadLevel2);
    }
}
