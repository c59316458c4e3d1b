/*
 * Binds a CustomerListFragment to its refresh layout, customer list, empty state, current-customer
 * bar, app bar and sort controls, and sends taps on the cancel-choose text and the sort row to the
 * fragment's onClick. Views that carry a listener are also kept in this binding's own fields so
 * unbind can detach them. unbind must follow the constructor exactly once: it clears all eleven
 * fragment fields, then removes both listeners.
 */
package com.cytatix.operator.biz.customer;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Clicks on tv_cancel_choose and ll_sort both call onClick, which has to tell them apart by
 * the clicked view's id.
 */
public class CustomerListFragment_ViewBinding implements Unbinder {
    private CustomerListFragment target;
    /**
     * The fragment gets no field for ll_sort, so this is the only reference unbind can use to
     * clear its listener.
     */
    private View llSortView;
    /**
     * This is the same view as the fragment's tvCancelChoose, kept here as well because unbind
     * nulls that field before it detaches the listener.
     */
    private View tvCancelChooseView;

    public CustomerListFragment_ViewBinding(final CustomerListFragment customerListFragment, View view) {
        this.target = customerListFragment;
        customerListFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        customerListFragment.rvCustomer = Utils.findRequiredViewAsType(view, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
        customerListFragment.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        customerListFragment.ivEmptyImage = Utils.findRequiredViewAsType(view, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        customerListFragment.tvCurrentCustomer = Utils.findRequiredViewAsType(view, R.id.tv_current_customer, "field 'tvCurrentCustomer'", TextView.class);
        customerListFragment.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        customerListFragment.llCurrentCustomer = Utils.findRequiredViewAsType(view, R.id.ll_current_customer, "field 'llCurrentCustomer'", LinearLayout.class);
        // One lookup feeds both the tvCancelChoose field and the click listener; castView throws
        // if the view it finds is not a TextView.
        View cancelChooseView = Utils.findRequiredView(view, R.id.tv_cancel_choose, "field 'tvCancelChoose' and method 'onClick'");
        customerListFragment.tvCancelChoose = Utils.castView(cancelChooseView, R.id.tv_cancel_choose, "field 'tvCancelChoose'", TextView.class);
        this.tvCancelChooseView = cancelChooseView;
        // Repeat taps that arrive before the debounce re-enables are dropped, so a quick double
        // tap gives onClick a single call.
        cancelChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerListFragment.onClick(v);
            }
        });
        customerListFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        customerListFragment.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        customerListFragment.tvSort = Utils.findRequiredViewAsType(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        // This lookup's description names only the method, since nothing on the fragment stores
        // this view.
        View sortView = Utils.findRequiredView(view, R.id.ll_sort, "method 'onClick'");
        this.llSortView = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                customerListFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerListFragment customerListFragment = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (customerListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        customerListFragment.refreshLayout = null;
        customerListFragment.rvCustomer = null;
        customerListFragment.llEmpty = null;
        customerListFragment.ivEmptyImage = null;
        customerListFragment.tvCurrentCustomer = null;
        customerListFragment.tvTotal = null;
        customerListFragment.llCurrentCustomer = null;
        customerListFragment.tvCancelChoose = null;
        customerListFragment.appBarLayout = null;
        customerListFragment.ivSort = null;
        customerListFragment.tvSort = null;
        // Listeners are removed last; the field nulls above do not touch these references held by
        // the binding.
        this.tvCancelChooseView.setOnClickListener(null);
        this.tvCancelChooseView = null;
        this.llSortView.setOnClickListener(null);
        this.llSortView = null;
    }
}
