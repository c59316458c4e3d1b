package com.cytatix.operator.biz.more.setting.category;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.util.List;

/**
 * Product categories of ProductCategoryActivity: one level of children at a time, add, rename,
 * picture, reorder and delete. Auxiliary categories (set by setAuxiliaryCategory) are sent with
 * the managers' category-type flag.
 */
public class CategoryPresenter extends BasePresenter<ProductCategoryActivity> {

    /** Category pictures are stored beside the product pictures. */
    private static final String IMAGE_DIR = "product_img_origin";

    private boolean auxiliary;

    private static CorporationManager corpManager() {
        return DIProvider.getShopManager().getSaleManager();
    }

    public void setAuxiliaryCategory(boolean auxiliary) {
        this.auxiliary = auxiliary;
    }

    public void loadChildCategories(long parentId) {
        view.showToast("");
        addDisposable2(corpManager().getCategoryList(parentId, auxiliary, new Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                view.hideKeyboard();
                view.updateCategories(categories);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Adds newCategory under parent; the page then reloads the parent's children.
     */
    public void addCategory(Category parent, Category newCategory) {
        newCategory.parentId = parent.categoryId;
        view.showToast("");
        addDisposable2(corpManager().addCategory2(newCategory, auxiliary, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.refreshAfterSubmit();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Saves a renamed category, or one whose picture changed; the saved category goes back to the
     * page.
     */
    public void updateCategory(Category category) {
        view.showToast("");
        addDisposable2(corpManager().updateCategory2(category, auxiliary, new Callback<Category>() {
            @Override
            public void onSuccess(Category saved) {
                view.hideKeyboard();
                view.onCategorySaved(saved != null ? saved : category);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * First checks whether the category is still referenced: a message from the check is shown
     * for a second confirmation (then confirmDeleteCategory), no message deletes at once.
     */
    public void deleteCategory(Category category) {
        view.showToast("");
        addDisposable2(corpManager().checkCategoryReference2(category, auxiliary, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult result) {
                view.hideKeyboard();
                if (result != null && !TextUtils.isEmpty(result.msg)) {
                    view.showConfirmDelete(result.msg, category);
                } else {
                    confirmDeleteCategory(category);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void confirmDeleteCategory(Category category) {
        view.showToast("");
        addDisposable2(corpManager().deleteCategory(category.categoryId, category.sysVersion, auxiliary, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.onCategoryDeleted(category);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Sends the order after a drag; when it fails the children are reloaded so the list shows the
     * order the server keeps.
     */
    public void updateCategorySort(List<Category> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        addDisposable2(corpManager().updateCategoryList2(categories, auxiliary, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                // The page already shows the order it sent.
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.reloadChildren();
                }
            }
        }));
    }

    /**
     * Uploads the picked picture and saves it as the category's picture.
     */
    public void uploadCategoryImage(MediaItem image, Category category) {
        if (image == null || TextUtils.isEmpty(image.path) || category == null) {
            return;
        }
        FileUploadManager uploadManager = DIProvider.getShopManager().getStockManager();
        view.showToast("");
        addDisposable2(uploadManager.uploadFileToDir(IMAGE_DIR, uploadManager.compressFile(new File(image.path)), new Callback<String>() {
            @Override
            public void onSuccess(String path) {
                view.hideKeyboard();
                Category changed = SerializeUtils.deepCopy(category);
                changed.picture = path;
                updateCategory(changed);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }
}
