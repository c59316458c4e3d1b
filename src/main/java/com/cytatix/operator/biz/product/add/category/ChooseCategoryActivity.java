/*
 * Lets the user pick up to five leaf categories from a category tree, one level per screen. Each
 * screen lists the children of parentCategory, and syncChooseState keeps row check marks in step
 * with the tags built from chosenCategories. Opening a row that has children starts another
 * instance of this activity, carrying the serialized chosen list and that row as its parent.
 * Results climb back with code 2008, and a need_finish flag decides whether each parent screen
 * also closes or just adopts the returned list.
 */
package com.cytatix.operator.biz.product.add.category;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.product.add.category.search.SearchCategoryActivity;
import com.cytatix.operator.databinding.ActivityChooseCategoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditCategoryDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;

import category.ChooseCategoryPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @类描述: 选择商品类目页面
 */
public class ChooseCategoryActivity extends BaseMvpBindingActivity<ActivityChooseCategoryBinding, ChooseCategoryPresenter>
        implements View.OnClickListener {

    /**
     * Result code used in both directions: this screen sets it when returning, and child and
     * search results are acted on only when they carry it.
     */
    private static final int RESULT_SELECT_CATEGORY = 2008;

    /**
     * 入口类型, 1 = copyProduct
     */
    private int entranceType;
    /**
     * Switched to STYLE_BLUE in initViews for entrance type 2, before initRecyclerView runs,
     * because the list adapter takes the style once at construction while the tag adapter reads it
     * on every redraw.
     */
    private int style = ChooseCategoryAdapter.CategoryHolder.STYLE_BLACK;
    // 标签的选中角标
    private int selectedTagIndex = -1;
    // 当前父分类
    private Category parentCategory;
    /**
     * Children of parentCategory. This same instance is handed to ChooseCategoryAdapter, so it is
     * refilled in place rather than replaced.
     */
    private List<Category> categories;
    /**
     * Picked categories, at most five. The tag adapter is built on this same instance, so every
     * change must be followed by tagAdapter.notifyDataChanged(). Every use assumes initData
     * produced a non-null list.
     */
    private List<Category> chosenCategories;
    private ChooseCategoryAdapter categoryAdapter;
    private TagAdapter<Category> tagAdapter;
    private EditCategoryDialog editCategoryDialog;
    /**
     * Built only on the root screen; onCategoriesLoaded attaches it as the list footer.
     */
    private View footView;
    // 是否为辅助分类
    private boolean isAuxiliaryCategory = false;

    @Override
    protected ActivityChooseCategoryBinding createBinding()
    {
        return ActivityChooseCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChooseCategoryPresenter createPresenter()
    {
        return new ChooseCategoryPresenter();
    }

    /**
     * Reads parentCategory and entranceType, so it depends on initData having set them. Entrance
     * values other than 0, 1 and 2 leave both bottom bars as inflated and keep the black style.
     */
    @Override
    protected void initViews()
    {
        // Hidden from the start. Only updateRightButtonVisibility can show it, and only for
        // entrance type 0, so for every other type it stays hidden.
        binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        binding.topBar.setSubTitle(parentCategory.categoryName);

        if (entranceType == 1) // copyProduct
        {
            binding.topBar.setTitle(R.string.copy_product_category_setting);
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.rvCategory.setItemViewSwipeEnabled(false);
            binding.llProductBottom.setVisibility(View.GONE);
            binding.llCopyProductBottom.setVisibility(View.VISIBLE);

            // With the add button gone in copy mode, the search icon's right margin is set to
            // 15dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSearch.getLayoutParams();
            layoutParams.rightMargin = KeyboardUtils.dpToPx(this, 15.0F);
            binding.ivSearch.setLayoutParams(layoutParams);
        }
        else if (entranceType == 0)
        {
            binding.llProductBottom.setVisibility(View.VISIBLE);
            binding.llCopyProductBottom.setVisibility(View.GONE);
        }
        else if (entranceType == 2)
        {
            // Must be set before initRecyclerView and initTagFlowLayout below, which read style.
            style = ChooseCategoryAdapter.CategoryHolder.STYLE_BLUE;
            binding.llProductBottom.setVisibility(View.VISIBLE);
            binding.llCopyProductBottom.setVisibility(View.GONE);
            binding.tvConfirm.setBackgroundResource(R.drawable.selector_blue_radius);
        }

        initRecyclerView();
        initTagFlowLayout();

        // Category id 0 is the root built in initData when no parent was passed in.
        presenter.loadChildren(parentCategory.categoryId);
    }

    @SuppressLint("NotifyDataSetChanged") @Override
    protected void afterInit()
    {
        // Relies on initRecyclerView having already created categoryAdapter. Row taps and the
        // add-child button inside each row both arrive at onCategoryItemClick.
        setClickListeners(this, binding.ivSearch, binding.tvConfirm, binding.tvOk, binding.tvCancel, binding.tvCopyProductHelp);

        // 添加分类
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onRightButtonClick);

        // 子类目项点击事件
        categoryAdapter.setOnItemClickListener(this::onCategoryItemClick);
    }

    @Override
    protected void initData()
    {
        // Passed to the presenter and forwarded unchanged to child screens and to the search page.
        isAuxiliaryCategory = getIntent().getBooleanExtra("is_auxiliary_category", false);

        entranceType = getIntent().getIntExtra("entrance_type", 0);
        // Carries the selection made so far from screen to screen. The raw cast expects a
        // serialized list of Category under this key.
        chosenCategories = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("choose_category"));
        parentCategory = (Category) SerializeUtils.deserialize(getIntent().getByteArrayExtra("parent_category"));
        // With no parent passed in, this screen is the root: a new category with id 0 and level 0
        // is used as the parent, which also turns on the unclassified footer.
        if (parentCategory == null)
        {
            parentCategory = DataManager.getInstance().createCategory();
            parentCategory.categoryLevel = 0;
            parentCategory.categoryId = 0;
        }

        categories = new ArrayList<>();
        presenter.setRecursive(isAuxiliaryCategory);
    }

    private void initRecyclerView()
    {
        // Shares the categories instance, so the adapter sees whatever onCategoriesLoaded puts
        // into it once it is notified.
        categoryAdapter = new ChooseCategoryAdapter(hostActivity, categories, style);
        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategory.setHasFixedSize(true);
        binding.rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCategory.setAdapter(categoryAdapter);

        // 第一次进入没有父类
        if (parentCategory.categoryId == 0)
        {
            // The footer is only inflated here. onCategoriesLoaded adds it to the list later,
            // after the first load.
            footView = getLayoutInflater().inflate(R.layout.layout_of_choose_category_foot_view, binding.rvCategory, false);
            footView.setOnClickListener(this::onUnclassifiedClick);
        }
    }

    private void initTagFlowLayout()
    {
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        // Tag views are rebuilt on each notifyDataChanged. The tag at selectedTagIndex gets its
        // name run through the x_format string so it stands out; every other tag shows the plain
        // name.
        tagAdapter = new TagAdapter<Category>(chosenCategories)
        {
            @Override
            public View getView(FlowLayout parent, int position, Category category)
            {
                int itemId = style == ChooseCategoryAdapter.CategoryHolder.STYLE_BLUE
                        ? R.layout.item_of_flow_category_blue : R.layout.item_of_flow_category;
                TextView tv = (TextView) inflater.inflate(itemId, binding.tagFlowLayout, false);
                // 选中的标签需要显示选中的角标
                if (selectedTagIndex == position)
                {
                    String format = getString(R.string.x_format);
                    tv.setText(String.format(format, chosenCategories.get(position).categoryName));
                }
                else
                {
                    tv.setText(category.categoryName);
                }
                return tv;
            }

            @Override
            public boolean isSelected(int position, Category category)
            {
                return selectedTagIndex == position;
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
        binding.tagFlowLayout.setOnTagClickListener(this::onTagClick);
    }

    // 点击标签则选中, 再次点击已选中的标签则将其移除
    private boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // Trace: with nothing selected, tapping tag 1 sets the index to 1 and redraws. Tapping tag
        // 1 again while its view reports not selected removes it. The index is then reset to -1 so
        // it does not point at the tag that slides into that slot, and the matching row loses its
        // check mark.
        if (view.isSelected() || this.selectedTagIndex != position)
        {
            selectedTagIndex = position;
            tagAdapter.notifyDataChanged();
        }
        else
        {
            this.selectedTagIndex = -1;
            chosenCategories.remove(position);
            tagAdapter.notifyDataChanged();
            syncChooseState();
        }

        return true;
    }

    /**
     * 显示分类编辑的Dialog
     */
    private void showEditCategoryDialog(Category category)
    {
        // A null category means the top-bar add button was pressed, so the new category goes under
        // the current parent; a row's add-child button passes that row instead.
        if (category == null)
        {
            category = parentCategory;
        }

        // The parameter is reassigned above, so it is copied into a final local; only then may the
        // lambda capture it.
        final Category parentCategory = category;
        editCategoryDialog = new EditCategoryDialog(hostActivity, parentCategory);
        editCategoryDialog.setConfirmListener(request -> addCategory(parentCategory, request));
        editCategoryDialog.show();
    }

    /**
     * The right button sends the request to presenter.addCategory; the left button's handler is
     * empty.
     */
    public void showAddCategoryConfirm(String content, RecursiveAddCategoryRequest request)
    {
        TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder().setContent(content).build(hostActivity);
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener()
        {
            @Override
            public void onLeftClick(View view)
            {

            }

            @Override
            public void onRightClick(View view)
            {
                presenter.addCategory(request);
            }
        });
        buttonDialog.show();
    }

    private void addCategory(Category category, RecursiveAddCategoryRequest request)
    {
        // Validation and the request itself are left to the presenter.
        presenter.validateAndAdd(category, request);
    }

    public void onCategoryAdded(Category category)
    {
        if (editCategoryDialog != null)
        {
            editCategoryDialog.dismiss();
        }

        // The limit is checked first, so with five already chosen the new category is not added
        // even if it would only replace its parent.
        if (chosenCategories.size() < 5)
        {
            // The parent has just gained a child, so it is replaced. Example: chosen holds A with
            // id 7, and a category with parentId 7 is added; A is removed and the new one
            // appended, so the count stays the same.
            for (int i = 0; i < chosenCategories.size(); i++)
            {
                if (chosenCategories.get(i).categoryId == category.parentId)
                {
                    chosenCategories.remove(i);
                    break;
                }
            }
            chosenCategories.add(category);
            tagAdapter.notifyDataChanged();
        }
        else
        {
            showToastRes(R.string.choose_five_category);
        }

        // 刷新列表
        presenter.loadChildren(parentCategory.categoryId);
    }

    public void onCategoriesLoaded(List<Category> categories)
    {
        // This runs again after every add, so the footer-count check keeps the footer from being
        // attached twice.
        if (footView != null && binding.rvCategory.getFooterCount() == 0)
        {
            binding.rvCategory.addFooterView(footView);
        }
        this.categories.clear();
        this.categories.addAll(categories);
        // Loaded objects get their isChoose flag recomputed from chosenCategories by id.
        syncChooseState();
        updateRightButtonVisibility();
    }

    private void syncChooseState()
    {
        // Matches by categoryId rather than by reference, because the chosen entries may be
        // deserialized copies passed between screens. Each row is cleared before the match, so
        // removed picks lose their check mark.
        for (int i = 0; i < categories.size(); i++)
        {
            Category category = categories.get(i);
            category.isChoose = false;
            for (int j = 0; j < chosenCategories.size(); j++)
            {
                Category chosenCategory = chosenCategories.get(j);
                if (category.categoryId == chosenCategory.categoryId)
                {
                    category.isChoose = true;
                    break;
                }
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    private void updateRightButtonVisibility()
    {
        if (entranceType == 0)
        {
            // Example: on the root screen (level 0) with 500 children, or on a level-1 or level-2
            // parent with 100, the add button is hidden. It is also hidden in change-category mode
            // or without product permission 2.
            if ((parentCategory.categoryLevel == 0 && categories.size() >= 500)
                    || (parentCategory.categoryLevel == 1 && categories.size() >= 100)
                    || (parentCategory.categoryLevel == 2 && categories.size() >= 100)
                    || (getIntent().getBooleanExtra("changeCategory", false))
                    || !PermissionUtils.hasProductPermission(2L))
            {
                binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
            }
            else
            {
                binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    private void onCategoryItemClick(View view, int position)
    {
        Category category = categories.get(position);
        // The adapter forwards the add-child button press with the button view, which is how it is
        // told apart from a plain row tap.
        if (view.getId() == R.id.tv_add_child_category)
        {
            showEditCategoryDialog(category);
        }
        else
        {
            // Only leaves can be picked. A second tap on a picked leaf removes it and returns
            // early, so the five-item limit is never checked for a removal.
            if (category.childrenCount == 0) // 没有子类, 则进行增减
            {
                for (int i = 0; i < chosenCategories.size(); i++)
                {
                    if (chosenCategories.get(i).categoryId == category.categoryId)
                    {
                        // 重复点击取消选中
                        chosenCategories.remove(i);
                        tagAdapter.notifyDataChanged();
                        syncChooseState();
                        return;
                    }
                }

                if (chosenCategories.size() < 5)
                {
                    // The row's own object is stored, so its later isChoose updates and those of
                    // the stored entry are the same.
                    chosenCategories.add(categories.get(position));
                    tagAdapter.notifyDataChanged();
                    syncChooseState();
                }
                else
                {
                    showToastRes(R.string.choose_five_category);
                }
            }
            else // 有子类, 跳转到子类选择页面
            {
                // Marks only the opened row. syncChooseState recomputes the marks once the child
                // screen hands back a selection.
                for (int i = 0; i < categories.size(); i++)
                {
                    categories.get(i).isChoose = i == position;
                }
                categoryAdapter.notifyDataSetChanged();

                Intent intent = new Intent(hostActivity, ChooseCategoryActivity.class);
                intent.putExtra("entrance_type", entranceType);
                intent.putExtra("changeCategory", getIntent().getBooleanExtra("changeCategory", false));
                intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
                // The tapped row becomes the child screen's parent, and the current selection and
                // flags travel along so the child can keep editing them.
                intent.putExtra("parent_category", SerializeUtils.serialize(categories.get(position)));
                intent.putExtra("is_auxiliary_category", isAuxiliaryCategory);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(intent, (resultCode, data) -> onChildCategoryResult(resultCode, data));
            }
        }
    }

    /**
     * 子页面回调
     */
    private void onChildCategoryResult(int resultCode, Intent data)
    {
        if (resultCode == RESULT_SELECT_CATEGORY)
        {
            // The flag defaults to true when absent. Cancel in a child sends no data, so this
            // screen finishes too, and a cancel or confirm closes every level down to the caller.
            if (data == null || data.getBooleanExtra("need_finish", true))
            {
                setResult(RESULT_SELECT_CATEGORY, data);
                hostActivity.finish();
            }
            else
            {
                // Back from a deeper level: adopt the child's selection and keep this screen open.
                chosenCategories.clear();
                chosenCategories.addAll((Collection) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
                tagAdapter.notifyDataChanged();
                syncChooseState();
            }
        }
    }

    private void onUnclassifiedClick(View view)
    {
        // Only reachable from the root footer. The selection is emptied and the result is flagged
        // unclassified.
        chosenCategories.clear();
        Intent intent = new Intent();
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        intent.putExtra("need_finish", true);
        intent.putExtra("unclassified", true);
        setResult(RESULT_SELECT_CATEGORY, intent);
        hostActivity.finish();
    }

    @Override
    public void onBackPressed()
    {
        // 当前分类不是顶级, 则一直通知直到上一级
        if (!(categories.isEmpty() || categories.get(0).categoryLevel <= 1))
        {
            Intent intent = new Intent();
            intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
            intent.putExtra("need_finish", false);
            setResult(RESULT_SELECT_CATEGORY, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.iv_search:
                // 产品类目搜索页
                intent = SearchCategoryActivity.newIntent(this, chosenCategories, isAuxiliaryCategory);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(intent, (resultCode, data) -> onSearchResult(resultCode, data));
                break;
            case R.id.tv_confirm:
            case R.id.tv_ok: // 确认
                // need_finish true makes every parent screen pass this same intent down and finish
                // as well.
                intent = new Intent();
                intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
                intent.putExtra("need_finish", true);
                setResult(RESULT_SELECT_CATEGORY, intent);
                hostActivity.finish();
                break;
            case R.id.tv_cancel: // 取消
                // No data is attached, so parent screens take the null-data path in
                // onChildCategoryResult and finish without a new selection.
                setResult(RESULT_SELECT_CATEGORY);
                hostActivity.finish();
                break;
            case R.id.tv_copy_product_help: // 复制商品分类帮助
                ChooseDialog.builder(hostActivity).setContent(R.string.copy_product_category_help).show();
                break;
            default:
                break;
        }
    }

    private void onSearchResult(int resultCode, Intent data)
    {
        if (resultCode == RESULT_SELECT_CATEGORY)
        {
            // The search result replaces the whole selection rather than merging with it.
            chosenCategories.clear();
            chosenCategories.addAll((Collection) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
            tagAdapter.notifyDataChanged();
            syncChooseState();
        }
    }

    private void onRightButtonClick(View view)
    {
        // A null category makes the dialog add a child under the current parent.
        showEditCategoryDialog(null);
    }

    public void goBack()
    {
        // Public entry to the same back handling, so the selection is still handed to the parent
        // screen.
        onBackPressed();
    }

}
