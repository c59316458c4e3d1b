/*
 * Binds the product list fragment's action bar, list, search, filter, bulk-action and empty-state
 * views from a source view into the fragment's fields. It also connects ten clickable views to one
 * shared handler, target.onViewClicked, which has to tell them apart by the clicked view. Each
 * clickable view is kept in a field here too, because unbind must detach its listener after the
 * fragment's own fields are cleared. The constructor runs all lookups in one pass and fails on the
 * first missing id; unbind reverses everything and may be called only once.
 */
package com.cytatix.operator.biz.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.RefreshLayoutHeader;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks bindings already released.
     */
    private ProductListFragment target;

    /**
     * Each of these ten fields holds one clickable view purely so that unbind can remove its
     * listener.
     */
    private View tvSearchView;

    private View tvOnlineProductView;

    private View tvOfflineProductView;

    private View tvDelProductView;

    private View llChooseDateView;

    private View ivAddView;

    private View tvChangeCategoryView;

    private View ivSortView;

    /**
     * ivCancel and llAllSelect have no matching field on the fragment; these fields are the only
     * place their views are kept.
     */
    private View ivCancelView;

    private View llAllSelectView;

    public ProductListFragment_ViewBinding(final ProductListFragment target,
            View source) {
        this.target = target;

        // Some ids differ from the field names: this field comes from selectCustomerActionBar and
        // refreshLayout comes from ptr_layout, so search by id when changing the layout.
        target.subTitleActionBar = Utils
                .findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SubTitleActionBar.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils
                .findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llProductFilter = Utils
                .findRequiredViewAsType(source, R.id.ll_product_filter, "field 'llProductFilter'", LinearLayout.class);
        target.rlBottom = Utils
                .findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        // The search box is an editable ClearableEditText but is also wired for clicks; its view
        // is looked up once and used both for the field and for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils
                .castView(view, R.id.tv_search, "field 'tvSearch'", ClearableEditText.class);
        tvSearchView = view;
        // Debouncing drops further clicks until the listener re-enables itself, so a fast double
        // tap calls onViewClicked once; the same holds for every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Category name, select-all checkbox and selection count are display-only fields with no
        // listeners.
        target.tvCategoryName = Utils
                .findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.cbAllSelect = Utils
                .findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
        target.tvSelectCount = Utils
                .findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        // The online, offline and delete buttons follow the same pattern: find, cast to TextView,
        // keep the view, attach the shared handler.
        View view2 = Utils
                .findRequiredView(source, R.id.tv_online_product, "field 'tvOnlineProduct' and method 'onViewClicked'");
        target.tvOnlineProduct = Utils
                .castView(view2, R.id.tv_online_product, "field 'tvOnlineProduct'", TextView.class);
        tvOnlineProductView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils
                .findRequiredView(source, R.id.tv_offline_product, "field 'tvOfflineProduct' and method 'onViewClicked'");
        target.tvOfflineProduct = Utils
                .castView(view3, R.id.tv_offline_product, "field 'tvOfflineProduct'", TextView.class);
        tvOfflineProductView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_del_product, "field 'tvDelProduct' and method 'onViewClicked'");
        target.tvDelProduct = Utils
                .castView(view4, R.id.tv_del_product, "field 'tvDelProduct'", TextView.class);
        tvDelProductView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The date chooser is cast to LinearLayout; changing it to another type in the layout
        // makes castView fail with the llChooseDate description.
        View view5 = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onViewClicked'");
        target.llChooseDate = Utils
                .castView(view5, R.id.ll_choose_date, "field 'llChooseDate'", LinearLayout.class);
        llChooseDateView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The add button uses the same shared handler, so onViewClicked must also handle the
        // iv_add id.
        View view6 = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view6, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayoutHeader = Utils
                .findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshLayoutHeader'", RefreshLayoutHeader.class);
        View view7 = Utils
                .findRequiredView(source, R.id.tv_change_category, "field 'tvChangeCategory' and method 'onViewClicked'");
        target.tvChangeCategory = Utils
                .castView(view7, R.id.tv_change_category, "field 'tvChangeCategory'", TextView.class);
        tvChangeCategoryView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        // The sort icon is both a field and a click target, whereas refreshLayoutHeader and ivDrop
        // above are bound only as fields.
        View view8 = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view8, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        ivSortView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click: the description names just the method, and no fragment field
        // is assigned.
        View view9 = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        ivCancelView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like iv_cancel, the select-all row is click-only; the checkbox cbAllSelect itself was
        // bound earlier as a plain field.
        View view10 = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
        llAllSelectView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second unbind throws here, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 24 fields set in the constructor is nulled so the fragment stops holding
        // views once they are released.
        target.subTitleActionBar = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.hint = null;
        target.llSearch = null;
        target.llProductFilter = null;
        target.rlBottom = null;
        target.tvSearch = null;
        target.tvCategoryName = null;
        target.cbAllSelect = null;
        target.tvSelectCount = null;
        target.tvOnlineProduct = null;
        target.tvOfflineProduct = null;
        target.tvDelProduct = null;
        target.llEmpty = null;
        target.ivEmptyImage = null;
        target.rlSearch = null;
        target.tvDate = null;
        target.llChooseDate = null;
        target.ivAdd = null;
        target.refreshLayoutHeader = null;
        target.tvChangeCategory = null;
        target.ivDrop = null;
        target.ivSort = null;

        // Listeners are removed from all ten kept views so that none keeps the anonymous handlers,
        // and through them the fragment, reachable.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvOnlineProductView.setOnClickListener(null);
        tvOnlineProductView = null;
        tvOfflineProductView.setOnClickListener(null);
        tvOfflineProductView = null;
        tvDelProductView.setOnClickListener(null);
        tvDelProductView = null;
        llChooseDateView.setOnClickListener(null);
        llChooseDateView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvChangeCategoryView.setOnClickListener(null);
        tvChangeCategoryView = null;
        ivSortView.setOnClickListener(null);
        ivSortView = null;
        // The two click-only views are cleared the same way; they are reachable only through these
        // fields.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        llAllSelectView.setOnClickListener(null);
        llAllSelectView = null;
    }
}
