/*
 * Shows one level of a product category tree, or of the auxiliary category tree when the intent
 * flag is set, and lets the user add, rename, delete, reorder and set images for the child
 * categories. The parent comes from the "parent_category" extra, or is a fresh root at level 0
 * when that extra is absent. Tapping a child opens another instance of this screen for that child,
 * using the current level as request code, and a RESULT_OK from that child reloads this list. User
 * actions go to CategoryPresenter. Public methods such as updateCategories, onCategorySaved and
 * onCategoryDeleted apply results to the shared categories list and its adapter. The isNewCategory
 * and isUpdatingList flags carry state from the action that opened a dialog to the save or
 * callback that follows it.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityGoodsCategoryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import permission.PermissionRequester;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.CameraHelper;

import image.ImageLoadManager;

/**
 * Description :商品分类
 */

public class ProductCategoryActivity extends BaseMvpBindingActivity<ActivityGoodsCategoryBinding, CategoryPresenter>
        implements OnItemMoveListener, OnItemMenuClickListener, OnItemClickListener,
        SwipeMenuCreator, OnItemStateChangedListener, ProductCategoryAdapter.ProductCategoryListener {

    private ProductCategoryAdapter categoryAdapter;
    private EditDialog editDialog;

    /**
     * 添加的时候，新类别为true,编辑类别为false
     */
    private boolean isNewCategory = true;

    /**
     * 每次更新完后，需刷新
     */
    private boolean isUpdatingList = true;

    /**
     * Category whose image is being picked. It is set in onUploadClick(Category) and read in
     * onActivityResult, because the picker result itself names no category.
     */
    private Category pendingCategory;
    private Handler handler;

    /**
     * Posted 200 ms after the edit dialog opens. It re-checks that the dialog and its input view
     * still exist, and onReleaseResources removes any run still pending.
     */
    private final Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            if (editDialog != null && editDialog.getInputView() != null) {
                TextInputHelper.showSoftKeyboard(editDialog.getInputView());
            }
        }
    };

    /**
     * Category whose children this screen lists. Its categoryLevel, which is 0 for the root,
     * decides the title, the header visibility, the add cap and whether children are loaded.
     */
    private Category parentCategory;
    /**
     * Children shown in the list. This same object is handed to the adapter and is only ever
     * changed in place, never reassigned after initData.
     */
    private List<Category> categories;

    /**
     * Read from "is_auxiliary_category". Auxiliary categories get no image controls, and the flag
     * is passed on to child screens and to the presenter.
     */
    private boolean isAuxiliary = false;

    /**
     * Sets up the shared CameraHelper to pick one uncropped image before showing the photo-source
     * sheet. The sheet is created once and then reused.
     */
    private void onMediaPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            CameraHelper.getInstance().setMultiMode(false);
            CameraHelper.getInstance().setCrop(false);
            CameraHelper.getInstance().setSelectLimit(1);
            if (photoSourceDialog == null) {
                photoSourceDialog = new PhotoSourceDialog(hostActivity, false);
            }
            photoSourceDialog.showSheet();
        } else {
            ToastUtil.showShortToast(R.string.external_storage_error);
        }
    }

    /**
     * First delete confirmation, titled with the category name; confirming hands the category to
     * presenter.deleteCategory.
     */
    private void showDeleteConfirm(Category category) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_type))
                .setContent(category.categoryName)
                .build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                presenter.deleteCategory(category);
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Builds a new EditDialog on each call and keeps it in editDialog for saveCategory and
     * showKeyboardTask. Dismissing the dialog resets isNewCategory to true, so only a caller that
     * sets it to false just before the call gets edit mode. The category argument is null when
     * adding a category.
     */
    private void showEditDialog(String title, String hint, String content, Category category) {
        editDialog = new EditDialog(hostActivity, title, hint, content);
        editDialog.setOnDismissListener(dialog -> isNewCategory = true);
        editDialog.setTextListener(categoryName -> saveCategory(category, categoryName));
        editDialog.show();
        // The keyboard is requested after a delay rather than at once; the task re-checks that the
        // dialog and its input view are still present.
        handler.postDelayed(showKeyboardTask, 200);
    }

    /**
     * Requests the media permission group through the current usable FragmentActivity. If none is
     * found, nothing happens and no result callback runs.
     */
    private void requestMediaPermission() {
        FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (activity == null) return;
        PermissionRequester.with(activity).permissions(PermissionUtils.PermissionGroup.mediaPermissions())
                .request(this::onMediaPermissionResult);
    }

    /**
     * 已添加的图片和未添加的图片的切换
     */
    private void refreshCategoryImage(Category category) {
        // A null category hides both the thumbnail and the upload label.
        if (category == null) {
            binding.rlImage.setVisibility(View.GONE);
            binding.tvUpload.setVisibility(View.GONE);
            return;
        }
        if (!isAuxiliary) {
            binding.tvUpload.setVisibility(View.VISIBLE);
            // Without a picture, only the upload label is shown. With a picture, the label
            // switches to re-upload and the thumbnail is loaded.
            boolean hasImage = !TextUtils.isEmpty(category.picture);
            binding.tvUpload.setText(hasImage ? R.string.cur_choose_spec_re_upload_txt : R.string.cur_choose_spec_upload_txt);
            binding.rlImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", category.picture, binding.ivImage);
            }
        } else {
            //副营销类别无图片，隐藏
            binding.rlImage.setVisibility(View.GONE);
            binding.tvUpload.setVisibility(View.GONE);
        }
    }

    /**
     * The heading is hidden for an empty list. Its text is the first-level label on the root page
     * and the child label on any deeper page.
     */
    private void refreshChildTitle() {
        if (categories.isEmpty()) {
            binding.tvChildCategoryTitle.setVisibility(View.GONE);
        } else {
            binding.tvChildCategoryTitle.setVisibility(View.VISIBLE);
        }
        //关于二级标题与三级标题
        binding.tvChildCategoryTitle.setText(
                parentCategory.categoryLevel == 0 ?
                        R.string.first_category : R.string.child_type);
    }

    private void refreshAddButton() {
        // Hides the add button once a cap is reached: 500 children on the root page, 100 on a
        // level 1 or level 2 page. For example, on a level 1 page with 100 children the button
        // turns INVISIBLE, and after one delete leaves 99 it becomes VISIBLE again. Level 3 has no
        // cap here.
        if ((parentCategory.categoryLevel == 0 && categories.size() >= 500) //一级分类，最多500个
                || (parentCategory.categoryLevel == 1 && categories.size() >= 100) //每个一级分类下，最多100个
                || (parentCategory.categoryLevel == 2 && categories.size() >= 100)) { //每个二级分类下，最多100个
            binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        } else {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a root-level launch. It has no "parent_category" extra, so initData creates a level 0
     * parent with id 0.
     */
    public static Intent createIntent(Context context, boolean isAuxiliary) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("is_auxiliary_category", isAuxiliary);
        return intent;
    }


    /**
     * Must run after initData, because the adapter is built from categories and isAuxiliary. This
     * activity acts as the swipe-menu creator, the menu and item click listener, and the drag move
     * and state listener, and a long press starts a drag.
     */
    private void setupRecyclerView() {
        categoryAdapter = new ProductCategoryAdapter(hostActivity, categories, isAuxiliary);
        categoryAdapter.setListener(this);
        binding.rvGoodsCategory.setLayoutManager(new LinearLayoutManager(hostActivity));//这里用线性显示 类似于listview
        binding.rvGoodsCategory.setHasFixedSize(true);
        binding.rvGoodsCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvGoodsCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvGoodsCategory.setSwipeMenuCreator(this);
        binding.rvGoodsCategory.setOnItemMenuClickListener(this);
        binding.rvGoodsCategory.setOnItemClickListener(this);
        binding.rvGoodsCategory.setOnItemMoveListener(this);
        binding.rvGoodsCategory.setOnItemStateChangedListener(this);
        binding.rvGoodsCategory.setLongPressDragEnabled(true);
        binding.rvGoodsCategory.setAdapter(categoryAdapter);
    }

    /**
     * Clears picture on the given object itself, unlike a rename, and sends it to
     * presenter.updateCategory. onImageClick has already set isUpdatingList for the save that
     * follows.
     */
    private void removeCategoryImage(Category category, Dialog dialog) {
        category.picture = null;
        presenter.updateCategory(category);
    }

    private void onAddClick(View v) {
        isNewCategory = true;
        showEditDialog(getString(R.string.add_new_type), getString(R.string.input_category_name), "", null);
    }

    /**
     * Renames the parent shown in the header. Setting isUpdatingList to false makes
     * onCategorySaved update the header and set RESULT_OK instead of searching the list.
     */
    private void onEditClick(View v) {
        isNewCategory = false;
        isUpdatingList = false;
        showEditDialog(getString(R.string.edit_type),
                getString(R.string.input_category_name),
                parentCategory.categoryName,
                parentCategory);
    }

    /**
     * Header clicks mark the action as parent-level before delegating. The delegated method
     * computes the same false value, because its argument is parentCategory itself.
     */
    private void onUploadClick(View v) {
        isUpdatingList = false;
        onUploadClick(parentCategory);
    }

    private void onImageClick(View v) {
        isUpdatingList = false;
        onImageClick(parentCategory);
    }

    /**
     * Empty text shows a toast and leaves the dialog open.
     */
    private void saveCategory(Category category, String text) {
        if (TextUtils.isEmpty(text)) {
            showToastMessage(getString(R.string.type_name_is_null));
            return;
        }
        // A new category becomes a child of parentCategory one level deeper; for example, a parent
        // at level 1 yields a child at level 2.
        if (isNewCategory) {
            editDialog.dismiss();
            Category newCategory = DataManager.getInstance().createCategory();
            newCategory.parentId = parentCategory.categoryId;
            newCategory.categoryName = text;
            newCategory.categoryLevel = parentCategory.categoryLevel + 1;
            presenter.addCategory(parentCategory, newCategory);
        } else {
            editDialog.dismiss();
            // A rename works on a deep copy, so the object in categories or parentCategory keeps
            // its old name here. onCategorySaved later puts the returned category in its place.
            Category newCategory = SerializeUtils.deepCopy(category);
            newCategory.categoryName = text;
            presenter.updateCategory(newCategory);
        }
    }

    /**
     * Second delete confirmation, with the caller's text as title; confirming calls
     * presenter.confirmDeleteCategory rather than deleteCategory.
     */
    public void showConfirmDelete(String confirmTips, Category category) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(confirmTips).build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                presenter.confirmDeleteCategory(category);
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Applies a saved category according to isUpdatingList, then resets the flag to true for the
     * next action.
     */
    public void onCategorySaved(Category category) {
        NoOpHelper.trackPageEnd("Set_ProductManagement_ClassifySubmit");
        if (isUpdatingList) {
            // Matches rows by categoryId rather than by reference, because a rename saves a copy.
            // If no id matches, the list is left as it is.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).categoryId == category.categoryId) {
                    categories.set(i, category);
                    categoryAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            setResult(RESULT_OK);
            parentCategory = category;
            binding.tvCategoryName.setText(category.categoryName);
            refreshCategoryImage(category);
        }
        isUpdatingList = true;
    }

    @Override
    protected void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        binding.ivEdit.setOnClickListener(this::onEditClick);
        binding.tvUpload.setOnClickListener(this::onUploadClick);
        binding.rlImage.setOnClickListener(this::onImageClick);
    }

    /**
     * Reads parentCategory, so initData must already have run. The add button and the child
     * heading start hidden until updateCategories refreshes them.
     */
    @Override
    protected void initViews() {
        binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        binding.tvChildCategoryTitle.setVisibility(View.GONE);
        setupRecyclerView();
        refreshCategoryImage(parentCategory);
        switch (parentCategory.categoryLevel) {
            case 0:
                binding.topBar.setTitle(isAuxiliary ? R.string.auxiliary_category : R.string.goods_category);
                binding.llParentCategory.setVisibility(View.GONE);
                presenter.loadChildCategories(parentCategory.categoryId);
                break;
            case 1:
            case 2:
            case 3:
                binding.topBar.setTitle(isAuxiliary ? R.string.auxiliary_category_setting : R.string.type_setting);
                binding.llParentCategory.setVisibility(View.VISIBLE);
                binding.tvCategoryName.setText(parentCategory.categoryName);
                // Level 3 pages load no children, so on such a page the add button stays hidden.
                if (parentCategory.categoryLevel != 3) {
                    presenter.loadChildCategories(parentCategory.categoryId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a parent extra, this page acts as the root, using a new category with level 0 and id
     * 0. The handler is tied to the main looper, so showKeyboardTask runs on the UI thread.
     */
    @Override
    protected void initData() {
        isAuxiliary = getIntent().getBooleanExtra("is_auxiliary_category", false);
        parentCategory = (Category) getIntent().getSerializableExtra("parent_category");
        if (parentCategory == null) {
            parentCategory = DataManager.getInstance().createCategory();
            parentCategory.categoryLevel = 0;
            parentCategory.categoryId = 0;
        }
        categories = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        presenter.setAuxiliaryCategory(isAuxiliary);
    }

    /**
     * Sets RESULT_OK so the page that opened this one reloads on return, then reloads this page's
     * own children.
     */
    public void refreshAfterSubmit() {
        NoOpHelper.trackPageEnd("Set_ProductManagement_ClassifySubmit");
        setResult(RESULT_OK);
        presenter.loadChildCategories(parentCategory.categoryId);
    }

    /**
     * Stores the target category and sets isUpdatingList by reference comparison: a list row keeps
     * the update in the list, while parentCategory itself routes it to the header. If the
     * permissions are already held, the request is made at once. Otherwise an explanatory dialog
     * appears first, and its confirm button makes the request.
     */
    @Override
    public void onUploadClick(Category category) {
        this.pendingCategory = category;
        isUpdatingList = category != parentCategory;
        if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.mediaPermissions())) {
            requestMediaPermission();
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.media_permission_hint)
                    .setOnConfirmListener(this::onPermissionConfirmed).show();
        }
    }

    @Override
    protected void onReleaseResources() {
        if (handler != null) {
            handler.removeCallbacks(showKeyboardTask);
        }
        super.onReleaseResources();
    }

    public void reloadChildren() {
        presenter.loadChildCategories(parentCategory.categoryId);
    }

    /**
     * Finds the row with indexOf, so matching follows Category.equals. RESULT_OK is set either
     * way, but the list and buttons change only when a row matches.
     */
    public void onCategoryDeleted(Category category) {
        setResult(RESULT_OK);
        NoOpHelper.trackPageEnd("Set_ProductManagement_ClassifySubmit");
        int index = categories.indexOf(category);
        if (index != -1) {
            categories.remove(index);
            categoryAdapter.notifyItemRemoved(index);
            refreshAddButton();
            refreshChildTitle();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child page opened from here got this page's categoryLevel as its request code, so a
        // RESULT_OK carrying the same code reloads the children.
        if (resultCode == RESULT_OK) {
            //子页面以当前页的categoryLevel作为requestCode启动，据此刷新当前页
            if (parentCategory.categoryLevel == requestCode) {
                reloadChildren();
            }
        } else if (resultCode == 1004 && data != null) {
            // For result code 1004 with request code 1, the picked items arrive under
            // "extra_result_items". Only the first item is uploaded, for pendingCategory, and only
            // when the list is non-empty.
            if (requestCode == 1) {
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    setResult(RESULT_OK);
                    presenter.uploadCategoryImage(images.get(0), pendingCategory);
                }
            }
        }
    }


    /**
     * Runs the normal back handling first, then starts the stock manager's asynchronous upload.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DIProvider.getShopManager().getStockManager().startUploadAsync();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    /**
     * Adds edit first and delete second to the right-side menu, which gives them menu positions 0
     * and 1 in the menu click handler. Both take the dp_60 dimension as width and fill the row
     * height.
     */
    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
        {
            SwipeMenuItem modifyItem = new SwipeMenuItem(hostActivity)
                    .setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_FCB606))
                    .setText(getString(R.string.edit))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(17)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(modifyItem);
        }

        // 右菜单：删除。
        {
            SwipeMenuItem deleteItem = new SwipeMenuItem(hostActivity)
                    .setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpRed))
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(17)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(deleteItem);
        }
    }

    /**
     * Opens the tapped child as the parent of a new instance of this screen and passes on the
     * auxiliary flag. The current level is the request code that onActivityResult later checks.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(hostActivity, ProductCategoryActivity.class);
        intent.putExtra("parent_category", categories.get(position));
        intent.putExtra("is_auxiliary_category", isAuxiliary);
        startActivityForResult(intent, parentCategory.categoryLevel);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        // Converts the adapter position to a list index by subtracting the header count. Position
        // 0 is ignored when headers exist, because that row is a header.
        int fromPosition = srcHolder.getBindingAdapterPosition();
        int srcPosition = fromPosition - binding.rvGoodsCategory.getHeaderCount();
        if (binding.rvGoodsCategory.getHeaderCount() > 0 && fromPosition == 0) {
            return;
        }
        categories.remove(srcPosition);
        categoryAdapter.notifyItemRemoved(srcPosition);
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Refuses moves between rows of different view types. Otherwise it swaps the two rows,
        // then shifts categorySort so that sort values stay with positions rather than with items.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        //开始拖动的坐标
        int startPos = srcHolder.getBindingAdapterPosition() - binding.rvGoodsCategory.getHeaderCount();
        //停留的坐标
        int endPos = targetHolder.getBindingAdapterPosition() - binding.rvGoodsCategory.getHeaderCount();
        Collections.swap(categories, startPos, endPos);
        categoryAdapter.notifyItemMoved(startPos, endPos);
        int sortPos = categories.get(startPos).categorySort;
        int sortPos2 = categories.get(endPos).categorySort;

        // Worked example: dragging A (sort 5) from index 2 onto B (sort 6) at index 3. After the
        // swap, B is at 2 and A is at 3, and sortPos2 reads A's value of 5. The loop gives A B's
        // 6, then B gets 5, so index 2 still holds 5 and index 3 holds 6.
        if (startPos > endPos) {
            for (int i = endPos; i < startPos; i++) {
                categories.get(i).categorySort = categories.get(i + 1).categorySort;
            }
            categories.get(startPos).categorySort = sortPos2;
        } else {
            for (int i = endPos; i > startPos; i--) {
                categories.get(i).categorySort = categories.get(i - 1).categorySort;
            }
            categories.get(startPos).categorySort = sortPos2;
        }
        return true;
    }

    /**
     * Action state 2 is the start of a drag and 0 is idle after release. On release, the whole
     * reordered list goes to presenter.updateCategorySort once per drag rather than once per move.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 拖拽开始
        if (actionState == 2) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (actionState == 0) { // 拖拽到位
            ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(this, R.color.white));
            // 进行拖拽后接口请求
            presenter.updateCategorySort(categories);
        }
    }

    /**
     * Refills the existing list in place instead of replacing it, keeping the object the adapter
     * was given. It then refreshes the heading and the add-button cap.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateCategories(List<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();
        refreshChildTitle();
        refreshAddButton();
    }

    /**
     * Asks before removing the image. isUpdatingList is set first so that the later
     * onCategorySaved updates either the row or the header.
     */
    @Override
    public void onImageClick(Category category) {
        isUpdatingList = category != parentCategory;
        ChooseDialog.builder(hostActivity).setMessage(String.format(getString(R.string.del_category_img_hint), category.categoryName))
                .setOnConfirmListener(dialog -> removeCategoryImage(category, dialog)).show();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Closes the swipe menu first, then acts only on right-side menu clicks.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        // 如果是右菜单：
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if (menuPosition == 0) {
                // Edit from a row: isUpdatingList is true, so the saved name replaces that row in
                // the list.
                isNewCategory = false;
                isUpdatingList = true;
                showEditDialog(getString(R.string.edit_type),
                        getString(R.string.input_category_name),
                        categories.get(adapterPosition).categoryName,
                        categories.get(adapterPosition));
            } else if (menuPosition == 1) {
                //categoryLevel可能在最后一级 3 分类
                if (categories.get(adapterPosition).categoryLevel < 3 && categories.get(adapterPosition).childrenCount > 0) {
                    // Delete is refused while a category below level 3 still has children. Level 3
                    // rows skip that check and go straight to confirmation.
                    showMessage(getString(R.string.delete_category_hint));
                } else {
                    showDeleteConfirm(categories.get(adapterPosition));
                }
            }
        }
    }

    /**
     * Opens the main, non-auxiliary category tree at its root.
     */
    public static void start(Activity activity) {
        startWithAuxiliary(activity, false);
    }

    public static void startWithAuxiliary(Activity activity, boolean isAuxiliary) {
        Intent intent = createIntent(activity, isAuxiliary);
        activity.startActivity(intent);
    }

    private void onPermissionConfirmed(Dialog dialog) {
        requestMediaPermission();
    }

    /**
     * Created on the first granted permission result and reused for later uploads.
     */
    private PhotoSourceDialog photoSourceDialog;

    @Override
    protected ActivityGoodsCategoryBinding createBinding() {
        return ActivityGoodsCategoryBinding.inflate(getLayoutInflater());
    }
}
