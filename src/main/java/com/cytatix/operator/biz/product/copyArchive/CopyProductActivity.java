/*
 * Shows another corporation's products so the user can pick some and batch-copy them into the
 * current corporation, and lets them share a sync link. The user narrows the list by upper
 * corporation, category, tab and search text, and these all write into one shared request object.
 * The product list fragment then loads the list from that request. Selection is kept compactly as
 * a mode in request.region: nothing selected plus includeIds, or everything selected plus
 * excludeIds. The Next flow then runs in order: the presenter, a category chooser (request code
 * 0), then price settings (request code 1). The request travels through these screens in
 * serialized form, and the activity finishes when the copy succeeds.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.databinding.ActivityCopyProductBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.cytatix.operator.widget.popwindow.CategoryPopWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;
import app.config.AppConfig;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Acts as the view for the presenter, the list fragment's callback, and the category popup's
 * filter callback, so all three push results into the same request state held here.
 */
public class CopyProductActivity extends CopyProductActivityHiltBase<ActivityCopyProductBinding, CopyProductListPresenter2> implements CopyProductListView, CopyProductListFragment.CopyProductListCallback, CategoryFilterView.OnCategoryFilterViewCallback {

    /**
     * Injected instance that createPresenter hands to the base class.
     */
    @Inject
    CopyProductFilterPresenter presenter;
    /**
     * Stays null until showUpperCorps receives a non-empty list, and the click handler reads null
     * as a sign that the corporation list has not been fetched yet.
     */
    private SelectListPopup<UpperCorpEntity> upperCorpPopup;
    /**
     * Set to null again whenever the upper corporation changes, so the next click fetches the new
     * corporation's categories instead of showing stale ones.
     */
    private CategoryPopWindow categoryPopup;
    private CopyProductListFragment listFragment;

    private List<Category> categories;
    /**
     * Server-side total from the last page response, used as the count when everything is
     * selected.
     */
    private int productTotal;

    private String[] tabTitles;

    /**
     * One mutable request holds the filters, the selection and the copy settings. It is replaced
     * wholesale after the price screen returns result 1 or 0, so any field not copied over at that
     * point is lost.
     */
    private FastCpBatchCpProductRequest request = new FastCpBatchCpProductRequest();

    /**
     * Starts at 0. In updateTabVisibility, 0 can hide the tabs and the bottom bar, and any value
     * of 0 or below sends the copy request without a category filter.
     */
    private long selectedCategoryId;

    /**
     * Target categories returned by the chooser screen; they are serialized back into it so the
     * screen can reopen with them preselected.
     */
    private List<Category> chosenCategories = new ArrayList<>();

    private void onSettingsClick(View v) {
        Intent intent = new Intent(this, CopyProductSettingActivity.class);
        // Only a RESULT_OK from the settings screen reloads the list; any other result leaves it
        // untouched.
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onSettingResult(resultCode, data));
    }

    private void onUpperCorpFilterClick(View v) {
        if (upperCorpPopup == null) {
            // With no popup yet, nothing is shown here; the presenter is asked with
            // setCheckAll(true), whereas initViews makes the same call with false.
            mPresenter.setCheckAll(true);
        } else {
            binding.ivUpperCorpFilter.setImageResource(R.mipmap.up_small_black);
            upperCorpPopup.show(this, binding.cbUpperCorpFilter);
        }
    }

    private void onCategoryFilterClick(View v) {
        if (categoryPopup == null) {
            // Without a popup, this asks the presenter for products with a null parent category
            // and true for the second flag, the same null-parent case that showCategories uses to
            // build the root popup.
            mPresenter.loadProducts(request.upperCorpId, true, null, false);
        } else {
            binding.ivCategoryFilter.setImageResource(R.mipmap.up_small_black);
            categoryPopup.show(this, binding.cbCategoryFilter);
        }
    }

    /**
     * Toggles select-all by flipping the drawable level between 0 and 1 and storing the same value
     * as the request region. For example, with 30 rows loaded and a total of 120, turning it on
     * makes the fragment select every row, so the count becomes 120. Turning it off leaves 0. When
     * no rows are loaded the count stays 0, and if productTotal is also 0, updateSelectCount's
     * first branch sets the level back to 1.
     */
    private void onSelectAllClick(View v) {
        int level = binding.ivSelect.getDrawable().getLevel();
        if (level == 1) {
            level = 0;
        } else {
            level = 1;
        }
        binding.ivSelect.getDrawable().setLevel(level);
        request.region = level;

        listFragment.selectAll(level != 0);

        // Any earlier per-item picks are dropped, because the toggle replaces them with a
        // whole-list mode.
        request.includeIds = new ArrayList<>();
        request.excludeIds = new ArrayList<>();

        int selectTotal = 0;
        List<CopyProduct> products = listFragment.getProducts();
        if (products != null && products.size() > 0) {
            for (CopyProduct product : products) {

                // Only the first product the loop reaches can decide the count in the clear
                // direction, since an unselected row breaks out of the loop at once.
                if (request.region == 1 && product.getSelected()) {
                    selectTotal = productTotal;
                } else if (request.region == 0 && !product.getSelected()) {
                    selectTotal = 0;
                    break;
                }
            }
        }

        updateSelectCount(selectTotal);
    }

    private void onCategorySelected(Category category) {
        // Only leaf categories apply the filter; a click on a category with children does nothing
        // here.
        if (category.childrenCount == 0) {
            categoryPopup.onCategoryClick(category);
            categoryPopup.dismiss();
            updateCategoryFilter(category);
            reloadProducts();
        }
    }

    /**
     * Switching corporation clears the previous category mark and falls back to the first root
     * category. It then drops the category popup so the popup is rebuilt for the new corporation.
     * Finally it reloads and re-evaluates the tabs, which stay hidden only if that first
     * category's id is 0.
     */
    private void onUpperCorpSelected(int index, UpperCorpEntity upperCorp) {
        binding.tvUpperCorp.setText(upperCorp.corpName);
        request.upperCorpId = upperCorp.corpId;
        if (categories != null && categories.size() > 0) {
            for (Category category : categories) {
                if (category.categoryId == selectedCategoryId) {
                    category.setSelected(false);
                    break;
                }
            }
            updateCategoryFilter(categories.get(0));
            categoryPopup = null;
        }
        reloadProducts();
        updateTabVisibility(true);
    }

    /**
     * Every load resets the selection to none (count 0, level 0, region 0, no id lists) before
     * fetching, because the old ids may not exist in the new result set.
     */
    private void loadProducts(boolean showLoadingView) {
        updateSelectCount(0);
        binding.tvProductNumber.setText("0");
        binding.ivSelect.getDrawable().setLevel(0);
        request.region = 0;
        request.includeIds = null;
        request.excludeIds = null;
        listFragment.loadProducts(request, selectedCategoryId, showLoadingView);
    }

    /**
     * Marks the category as selected, stores its id as the active filter and shows its name in the
     * filter label.
     */
    private void updateCategoryFilter(Category category) {
        String categoryName = "";
        if (category != null) {
            category.setSelected(true);
            categoryName = category.categoryName;
        }
        selectedCategoryId = category.categoryId;
        binding.tvCategoryFilter.setText(categoryName);
    }

    /**
     * Only the edge counts change the mode: a count equal to productTotal switches to select-all,
     * and 0 switches to select-none. Any other count keeps whatever region and id lists the caller
     * set. Because the total check comes first, a count of 0 with a total of 0 ends in select-all.
     * For example, selecting all 800 products sets the count to 800, which disables Next and shows
     * the toast, since only 1 to 500 are allowed.
     */
    private void updateSelectCount(int count) {
        if (productTotal == count) {
            request.region = 1;
            binding.ivSelect.getDrawable().setLevel(1);
            request.excludeIds = null;
            request.includeIds = null;
        } else if (count == 0) {
            request.region = 0;
            binding.ivSelect.getDrawable().setLevel(0);
            request.excludeIds = null;
            request.includeIds = null;
        }
        binding.tvProductNumber.setText("" + count);
        binding.tvNext.setEnabled(count > 0 && count <= 500);
        request.total = count;
        if (count > 500) {
            ToastUtil.showShortToastText(String.format(getString(R.string.copy_product_max_total), 500));
        }
    }

    /**
     * Turns the avatar drawable into a bitmap and shares a webpage card through the WeChat API,
     * after hiding the keyboard.
     */
    private void shareProductCard(Drawable resource, String title, String
            description, String link) {
        hideKeyboard();
        Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
        WeChatApi.getInstance().shareWebpage(title, description, bitmap, link, 2001);
    }

    /**
     * Request code 0; onActivityResult continues to price settings only when this screen returns
     * 2008.
     */
    private void openChooseCategory() {
        Intent intent = new Intent(this, ChooseCategoryActivity.class);
        intent.putExtra("entrance_type", 1);
        intent.putExtra("changeCategory", false);
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        startActivityForResult(intent, 0);
    }

    /**
     * Sends the whole request serialized under request code 1, and the price screen may hand back
     * an edited copy under the same key.
     */
    private void openPriceSetting() {
        Intent intent = new Intent(this, CopyProductPriceSettingActivity.class);
        intent.putExtra("copy_product_price_data", SerializeUtils.serialize(request));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.tabLayout.setItemClickListener((tab, position) -> onTabClick(tab, position));
        binding.ivSearch.setOnClickListener(view -> onSearchClick(view));
        binding.topBar.getLeftRelativeLayout().setOnClickListener(v -> onBackClick(v));
        // Reloads only when the text really differs from the stored search text, treating null and
        // empty as equal. Typing therefore refreshes the list without the loading view, and
        // clearing an already empty box does not refetch.
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                CallbackUtils.ifNotNull(CopyProductActivity.this, activity -> {
                    if (request.searchText != null && !request.searchText.equals(s.toString())
                            || (request.searchText == null && !TextUtils.isEmpty(s.toString()))) {
                        request.searchText = s.toString();
                        activity.loadProducts(false);
                    }
                });
            }
        });
        binding.tvNext.setOnClickListener(v -> onNextClick(v));
        binding.topBar.getRightImageView().setOnClickListener(this::onSettingsClick);

        binding.cbUpperCorpFilter.setOnClickListener(this::onUpperCorpFilterClick);
        binding.cbCategoryFilter.setOnClickListener(this::onCategoryFilterClick);
        binding.ivSelect.setOnClickListener(this::onSelectAllClick);
    }

    private void onTabClick(TabLayout.TabItem tabItem, int position) {
        // The tab position is stored directly as the copy type, so the tab order must match the
        // three titles built in initData and onProductsLoaded.
        request.cpType = position;
        reloadProducts();
    }

    private void onSearchClick(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        TextInputHelper.showSoftKeyboard(binding.cetSearch);
    }

    private void onBackClick(View view) {
        // Back closes an open search bar before it closes the screen. Clearing the text fires the
        // watcher, which reloads the list with an empty search if a term was active.
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            binding.cetSearch.setText("");
            TextInputHelper.hideSoftInput(binding.cetSearch);
            binding.llSearch.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onProductsLoaded(ApiRespExtPageList<CopyProduct, CopyProductExt> data) {
        // Responses without extension data are ignored entirely, leaving the total and the tabs as
        // they were.
        if (data == null || data.extend == null) {
            return;
        }
        productTotal = data.total;
        if (data.extend.fastStats != null) {
            tabTitles = new String[3];
            tabTitles[0] = String.format(getString(R.string.copy_product_cate_1), data.extend.fastStats.notCp + "");
            tabTitles[1] = String.format(getString(R.string.copy_product_cate_2), data.extend.fastStats.alreadyCpNotModify + "");
            tabTitles[2] = String.format(getString(R.string.copy_product_cate_3), data.extend.fastStats.alreadyCpAndModify + "");
            binding.tabLayout.updateTabTitles(tabTitles);
        }

        // The sync status from the server decides the tab visibility, together with the selected
        // category id.
        updateTabVisibility(data.extend.syncProductStatus);
    }

    @Override
    public void showProductSetting(CpProductSettingEntity entity) {
        // For copy type 1 the product's spec and unit flags are checked. If either flag is 1, a
        // warning dialog must be confirmed before choosing categories, and if neither is 1 the
        // flow goes straight on.
        if (request.cpType != 1) {
            openChooseCategory();
        } else {
            String tips = null;
            if (entity.productSpec == 1 && entity.productUnit == 1) {
                tips = getString(R.string.copy_product_attr_tip1);
            } else if (entity.productSpec == 1 && entity.productUnit != 1) {
                tips = getString(R.string.copy_product_attr_tip2);
            } else if (entity.productSpec != 1 && entity.productUnit == 1) {
                tips = getString(R.string.copy_product_attr_tip3);
            }

            if (tips != null) {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setContent(tips)
                        .setConfirmText(getString(R.string.copy_product_next))
                        .build(this);
                dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
                    @Override
                    public void onConfirmClick(View v) {
                        openChooseCategory();
                    }
                });
                dialog.show();
            } else {
                openChooseCategory();
            }
        }
    }

    /**
     * Builds the share title from the current staff name. It then loads the staff avatar through
     * Glide, using an 80×80 text bitmap of the name as the error image. Success and failure both
     * share, so a failed avatar load still sends the card, with the fallback drawable Glide passes
     * to onLoadFailed.
     */
    @Override
    public void shareLink(String link) {
        Staff staff = DIProvider.getStaffManager().getCurrentStaff();
        String title = String.format(hostActivity.getString(R.string.copy_prod_sync_title), staff.staffName);
        String description = hostActivity.getString(R.string.copy_prod_sync_desc);

        showToast("");
        Drawable drawable = new BitmapDrawable(AppConfig.getInstance().getContext().getResources(), BitmapUtils.createTextBitmap(80, 80, 32, staff.staffName, getResources().getColor(R.color.color_D4D4D4), getResources().getColor(R.color.white)));
        com.bumptech.glide.Glide.with(this)
                .load(staff.staffAvatar)
                .error(drawable)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> t) {
                        shareProductCard(resource, title, description, link);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareProductCard(errorDrawable, title, description, link);
                    }
                });
    }

    /**
     * Rebuilds the selection from every loaded row after one row changes. If all rows are now
     * selected and the only excluded id was this product, it returns to select-all, for example
     * re-ticking product 7 after excludeIds was [7]. If nothing is selected and the loaded rows
     * are the whole total, it becomes select-none. Otherwise the ids are tracked against the
     * current mode, so with a total of 120 in select-all mode and 2 rows unticked, the count is
     * 118.
     */
    @Override
    public void onSelectionChanged(CopyProduct copyProduct) {
        List<Long> selectedIds = new ArrayList<>();
        List<Long> unselectedIds = new ArrayList<>();
        List<CopyProduct> products = listFragment.getProducts();
        if (products != null && products.size() > 0) {
            for (CopyProduct product : products) {
                if (product.getSelected()) {
                    selectedIds.add(product.productId);
                }
                if (!product.getSelected()) {
                    unselectedIds.add(product.productId);
                }
            }
        }
        // The old exclude list is kept before the fields are cleared, because the first case needs
        // it to recognize a single re-ticked product.
        List<Long> excludeIds = request.excludeIds;
        request.includeIds = null;
        request.excludeIds = null;
        int selectCount = 0;
        if (selectedIds.size() == products.size() && excludeIds != null && excludeIds.size() == 1 && excludeIds.get(0).equals(copyProduct.productId)) {
            binding.ivSelect.getDrawable().setLevel(1);
            request.region = 1;
            selectCount = productTotal;
        } else if (unselectedIds.size() == products.size() && unselectedIds.size() == productTotal) {
            binding.ivSelect.getDrawable().setLevel(0);
            request.region = 0;
            selectCount = 0;
        } else {
            binding.ivSelect.getDrawable().setLevel(0);
            if (request.region == 0) {
                request.includeIds = selectedIds;
                selectCount = selectedIds.size();
            } else {
                request.excludeIds = unselectedIds;
                selectCount = productTotal - unselectedIds.size();
            }
        }
        updateSelectCount(selectCount);
    }

    @Override
    protected void initViews() {
        // Installs the zero-count titles prepared in initData; real counts arrive later through
        // onProductsLoaded.
        binding.tabLayout.setTabTitles(tabTitles);

        // The list fragment comes from the layout, and the listener must be set before any
        // selection or item callbacks arrive.
        listFragment = (CopyProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
        listFragment.setListener(this);
        updateTabVisibility(true);
        mPresenter.setCheckAll(false);
    }

    @Override
    protected void initData() {
        super.initData();
        tabTitles = new String[3];
        tabTitles[0] = String.format(getString(R.string.copy_product_cate_1), "0");
        tabTitles[1] = String.format(getString(R.string.copy_product_cate_2), "0");
        tabTitles[2] = String.format(getString(R.string.copy_product_cate_3), "0");
    }

    @Override
    public void showCategories(List<Category> rootCategories, boolean showCategoryView, Category parentCategory, boolean isMoreClick) {
        // A null parent means a root list, which builds a fresh popup and restores the category
        // mark. A non-null parent only refreshes that branch inside the existing popup and is
        // ignored when no popup exists.
        if (parentCategory == null) {
            if (rootCategories != null && rootCategories.size() != 0) {
                categories = rootCategories;
                categoryPopup = new CategoryPopWindow(this, false);
                categoryPopup.updateCategories(rootCategories);
                categoryPopup.setFilterViewCallback(this);
                categoryPopup.setDismissListener(() -> resetCategoryArrow());
                categoryPopup.setSelectListener(category -> onCategorySelected(category));

                // A stored id other than -1 marks the matching root category and its label. With
                // -1, the first root category is marked instead.
                if (selectedCategoryId != -1) {
                    Category selectedCategory = null;
                    for (Category category : rootCategories) {
                        if (category.categoryId == selectedCategoryId) {
                            category.setSelected(true);
                            selectedCategory = category;
                            binding.tvCategoryFilter.setText(selectedCategory.categoryName);
                            break;
                        }
                    }
                } else {
                    if (rootCategories.size() > 0) {
                        rootCategories.get(0).setSelected(true);
                    }
                }

                if (showCategoryView) {
                    binding.ivCategoryFilter.setImageResource(R.mipmap.up_small_black);
                    categoryPopup.show(this, binding.cbCategoryFilter);
                }
            }
        } else {
            if (categoryPopup != null) {
                categoryPopup.refreshCategories(rootCategories, parentCategory, isMoreClick);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result 2008 means categories were chosen. The handler stores them,
        // sets the request's lowCorpId to the session's corporation, attaches the active category
        // filter if its id is positive, and moves on to price settings.
        if (requestCode == 0) {
            if (resultCode == 2008) {
                if (data != null) {
                    chosenCategories.clear();
                    List<Category> categories = (List) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                    if (categories != null && categories.size() > 0) {
                        chosenCategories.addAll(categories);
                    }
                }
                request.lowCorpId = SessionManager.getInstance().getSession().getCorpId();
                if (selectedCategoryId <= 0) {
                    request.category = 0;
                } else {
                    request.category = 1;
                    List<Long> categoryIds = new ArrayList<>();
                    categoryIds.add(selectedCategoryId);
                    request.categoryIds = categoryIds;
                }
                request.categoryList = chosenCategories;
                openPriceSetting();
            }
        } else if (requestCode == 1) {
            // From price settings, result 1 starts over with a fresh request that keeps only the
            // tab and the corporation. RESULT_OK closes this screen with success, and 0
            // (RESULT_CANCELED) with data restores the returned request and goes back to the
            // chooser with a reverse animation.
            if (resultCode == 1) {
                FastCpBatchCpProductRequest prevRequest = request;
                request = new FastCpBatchCpProductRequest();
                request.cpType = prevRequest.cpType;
                request.upperCorpId = prevRequest.upperCorpId;
                request.upperCorpId = prevRequest.upperCorpId;
                chosenCategories.clear();
                updateSelectCount(0);
                reloadProducts();
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 0 && data != null) {
                request = (FastCpBatchCpProductRequest) SerializeUtils.deserialize(data.getByteArrayExtra("copy_product_price_data"));
                openChooseCategory();
                overridePendingTransition(R.anim.activity_close_out_right, R.anim.activity_close_in_left);
            }
        }
    }

    private void onNextClick(View view) {
        // Next only asks the presenter to refresh and does nothing else here.
        mPresenter.refresh();
    }

    private void onSettingResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            reloadProducts();
        }
    }

    @Override
    protected CopyProductListPresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getCurrentLevel() {
        return 1;
    }

    @Override
    protected ActivityCopyProductBinding createBinding() {
        return ActivityCopyProductBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds the corporation popup on every call. When the request's upperCorpId is -1, the
     * first corporation becomes the default. The popup is shown when asked for; otherwise products
     * are reloaded for the corporation now chosen.
     */
    @Override
    public void showUpperCorps(List<UpperCorpEntity> upperCorps, boolean showUpperCorpView) {
        if (upperCorps == null || upperCorps.size() == 0) {
            return;
        }

        upperCorpPopup = new SelectListPopup<>(this, upperCorps);
        upperCorpPopup.setDismissListener(() -> resetUpperCorpArrow());
        upperCorpPopup.setSelectListener((index, item) -> onUpperCorpSelected(index, item));
        if (request.upperCorpId == -1 && upperCorps.size() > 0) {
            UpperCorpEntity upperCorp = upperCorps.get(0);
            request.upperCorpId = upperCorp.corpId;
            upperCorp.setSelected(true);
        }
        // Marks and labels the corporation whose id matches the request, so a corporation chosen
        // earlier survives a rebuilt list.
        for (UpperCorpEntity upperCorp : upperCorps) {
            if (upperCorp.corpId == request.upperCorpId) {
                upperCorp.setSelected(true);
                binding.tvUpperCorp.setText(upperCorp.corpName);
                break;
            }
        }

        if (showUpperCorpView) {
            binding.ivUpperCorpFilter.setImageResource(R.mipmap.up_small_black);
            upperCorpPopup.show(this, binding.cbUpperCorpFilter);
        } else {
            reloadProducts();
        }
    }

    /**
     * Arrows return to the dropped-down state whenever a popup closes, undoing the up arrow set
     * when it opened.
     */
    private void resetCategoryArrow() {
        binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_black);
    }

    private void resetUpperCorpArrow() {
        binding.ivUpperCorpFilter.setImageResource(R.mipmap.drop_small_black);
    }

    @Override
    public void onProductItemClick(CopyProduct product, int adapterPosition, double ratio) {
        // The adapter position is passed as the price index, and the detail screen also receives
        // the upper corporation and the price ratio.
        Intent intent = new Intent(this, CopyProductDetailActivity.class);
        intent.putExtra("upper_corp_id", request.upperCorpId);
        intent.putExtra("product_id", product.productId);
        intent.putExtra("price_index", adapterPosition);
        intent.putExtra("price_ratio", ratio);
        startActivity(intent);
    }

    @Override
    public void onLoadSubCategories(Category parentCategory, boolean showCategory) {
        // Sub-categories go through the presenter with false for the second flag and the given
        // parent, so the answer arrives in showCategories with a non-null parent.
        mPresenter.loadProducts(request.upperCorpId, false, parentCategory, showCategory);
    }

    @Override
    public void onNotifyRequested() {
        mPresenter.loadCategories();
    }

    /**
     * Tabs, the bottom bar and the category filter are hidden or disabled only when the flag is
     * true and no category id is set (0). Any other combination shows and enables them.
     */
    public void updateTabVisibility(boolean cbStatus) {
        if (cbStatus && selectedCategoryId == 0) {
            // 隐藏
            binding.lyTabLayout.setVisibility(View.GONE);
            binding.tvCategoryFilter.setTextColor(ContextCompat.getColor(this, R.color.color_A3A3A3));
            binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_gray);
            binding.cbCategoryFilter.setEnabled(false);
            binding.llBottom.setVisibility(View.GONE);
        } else {
            // 显示
            binding.lyTabLayout.setVisibility(View.VISIBLE);
            binding.tvCategoryFilter.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_black);
            binding.cbCategoryFilter.setEnabled(true);
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void reloadProducts() {
        // Filter, tab, corporation and setting changes reload with the loading view; only typing
        // in the search box reloads silently.
        loadProducts(true);
    }
}
