/*
 * Shows a category filter view inside a popup window and forwards category lists, clicks and
 * listeners to it. The constructor inflates the layout, keeps the PopupWindow built by HintPopup
 * around it and finds the filter view; callers then set lists and listeners and call show with an
 * activity and anchor. Most forwards use safe calls and do nothing if the layout lacks the filter
 * view, while onCategoryClick and setSelectListener require it.
 */
package com.cytatix.operator.widget.popwindow

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.utils.ScreenUtil
import com.cytatix.operator.widget.HintPopup
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView
import app.config.AppConfig

class CategoryPopWindow(context: Context?, private val auxiliary: Boolean) {
    private var categoryFilterView: CategoryFilterView? = null
    private var popupWindow: PopupWindow
    private var contentView: View

    init {
        contentView = View.inflate(context, R.layout.layout_category_pop, null)
        popupWindow = HintPopup(context, contentView, true).popupWindow
        categoryFilterView = contentView.findViewById(R.id.category_filter)
        // The offline flag is read once, at construction, so a later switch of offline mode is not
        // seen by this popup.
        categoryFilterView?.apply {
            setResetCategory(false)
            setOffline(AppConfig.isInitialized())
        }
    }

    fun onCategoryClick(category: Category?) {
        // Only leaf categories below the third level are handed on to the filter view
        if (!(category != null && category.categoryLevel == 3) && category != null && category.childrenCount == 0) {
            // The first argument is always 8, and the !! requires the layout to supply the filter
            // view.
            categoryFilterView!!.onCategoryLevelChanged(8, category.categoryLevel)
        }
    }

    fun updateCategories(categoryList: List<Category>?) {
        categoryFilterView?.apply {
            // On each call the auxiliary flag is pushed before the list is assigned, so the view
            // already holds the flag when it receives the list.
            setIsAuxiliary(this@CategoryPopWindow.auxiliary)
        }
        categoryFilterView?.categoryList = categoryList
    }

    private fun notifyDismiss(l: PopupWindow.OnDismissListener) {
        l.onDismiss()
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun getCategoryList(): List<Category>? {
        return categoryFilterView?.categoryList
    }

    fun refreshCategories(categoryList: List<Category>, currentCategory: Category , isAppend : Boolean) {
        categoryFilterView?.appendAllCategory(categoryList, currentCategory, isAppend)
    }

    fun setFilterViewCallback(callback : CategoryFilterView.OnCategoryFilterViewCallback){
        categoryFilterView?.setOnCategoryFilterViewCallback(callback)
    }

    fun setSelectListener(listener: CategoryFilterView.OnCategorySelectListener?) {
        categoryFilterView!!.setOnCategorySelectListener(listener)
    }

    fun setDismissListener(l: PopupWindow.OnDismissListener) {
        // Each call replaces the popup's single dismiss listener, so only the last listener passed
        // is notified.
        popupWindow.setOnDismissListener {
            notifyDismiss(l)
        }
    }

    fun show(activity: Activity?, anchorView: View?) {
        ScreenUtil.showPopupAdjusted(activity, anchorView, popupWindow)
    }
}
