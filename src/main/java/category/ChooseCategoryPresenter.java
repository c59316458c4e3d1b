/*
 * Drives the category-picking screen: it loads child categories and adds categories through the
 * sale manager, passing the current recursive flag to every request. Each request first calls
 * showToast on the view and is registered with addDisposable. Its callbacks hide the keyboard and
 * forward the outcome to the view. Adding goes through validateAndAdd, which may run a reference
 * check and ask the view to confirm before addCategory sends the request.
 */
package category;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;

import java.util.List;

/**
 * <pre>
 * desc   : 选择商品种类
 * </pre>
 */

public class ChooseCategoryPresenter extends BasePresenter<ChooseCategoryActivity> {
    /**
     * Read when each request is made, so setRecursive only affects later calls; false until set.
     */
    private boolean recursive = false;


    /**
     * 获取子种类
     *
     * @param categoryId
     */
    public void loadChildren(long categoryId) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().getCategoryList(categoryId,
                recursive, new Callback<List<Category>>() {
                    @Override
                    public void onSuccess(final List<Category> categories) {
                        view.hideKeyboard();
                        view.onCategoriesLoaded(categories);
                    }

                    @Override
                    public void onError(Throwable err) {
                        view.hideKeyboard();
                        // On a failed load the view is sent back instead of being left on the
                        // list.
                        view.goBack();
                    }
                }));
    }


    /**
     * 校验添加种类
     *
     * @param category
     * @param request
     */
    public void validateAndAdd(final Category category, RecursiveAddCategoryRequest request) {
        view.showToast("");
        // A categoryId of 0 or any childrenCount above 0 skips the reference check; a category
        // with id 12 and no children goes to the check first.
        if (category.categoryId == 0L || category.childrenCount > 0) {
            addCategory(request);
        } else {
            addDisposable(DIProvider.getShopManager().getSaleManager().checkCategoryReference2(category,
                    recursive, new Callback<ValidateResult>() {
                        @Override
                        public void onSuccess(final ValidateResult validate) {
                            // A non-empty msg from the check means the view must confirm, so the
                            // request is handed over with the message instead of being sent; an
                            // empty msg adds at once.
                            if (!TextUtils.isEmpty(validate.msg)) {
                                view.hideKeyboard();
                                view.showAddCategoryConfirm(validate.msg, request);
                            } else {
                                addCategory(request);
                            }
                        }

                        @Override
                        public void onError(Throwable err) {
                            // A failed check adds nothing; only the keyboard is hidden.
                            view.hideKeyboard();
                        }
                    }));
        }
    }

    public void addCategory(RecursiveAddCategoryRequest request) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().addCategoryRecursive(request, recursive, new Callback<Category>() {
            @Override
            public void onSuccess(final Category category) {
                view.hideKeyboard();
                view.onCategoryAdded(category);
            }

            @Override
            public void onError(Throwable err) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 设置是否递归添加种类
     *
     * @param recursive
     */
    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }
}
