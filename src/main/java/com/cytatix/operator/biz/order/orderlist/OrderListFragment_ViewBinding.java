/*
 * Binds the order list screen: search, filter bar (store, date, handler), tabbed pager, order
 * list, refresh and app bar layouts, and the empty state, all into the fragment's fields. Four tap
 * targets (store, date, handler person and exit search) all call the fragment's single
 * onViewClick, which has to tell them apart by view id. Of these, only the store view is also a
 * field on the fragment; the other three exist only inside this binding, which keeps each tapped
 * view so unbind can detach its listener. unbind nulls every field first, then removes the four
 * listeners, and may run only once.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    private View storeView;

    private View dateView;

    private View handlerPersonView;

    private View exitSearchView;

    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        View view;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.ivHandlerPerson = Utils.findRequiredViewAsType(source, R.id.iv_handler_person, "field 'ivHandlerPerson'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The llDate field holds the ll_two_date container; the tappable ll_date view further down
        // is a different view and is not stored on the fragment.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
        // The store view is both a field and a tap target, so it is looked up once, cast to
        // LinearLayout for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClick'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        storeView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a double tap does not open the store picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // Stored as a plain View because only the id is required; no type check is done.
        target.storeLine = Utils.findRequiredView(source, R.id.store_line, "field 'storeLine'");
        // Only the listener is attached here; the fragment gets the tapped view through
        // onViewClick and holds no field for it.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_handler_person, "method 'onViewClick'");
        handlerPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Exit search shares the onViewClick entry point with the filter views, so that method's
        // switch on id must include iv_exit_search.
        view = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onViewClick'");
        exitSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A null target means unbind already ran; throwing here avoids calling setOnClickListener
        // on the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tvEmpty = null;
        target.tvStore = null;
        target.tvDate = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.tvHandlerPerson = null;
        target.ivEmpty = null;
        target.ivHandlerPerson = null;
        target.ivDate = null;
        target.ivStore = null;
        target.llSearch = null;
        target.llEmpty = null;
        target.viewPager = null;
        target.rvOrder = null;
        target.slidingTabLayout = null;
        target.cetSearch = null;
        target.llFilter = null;
        target.llDate = null;
        // Clearing llStore drops the fragment's reference only; the listener on that same view is
        // removed separately through storeView.
        target.llStore = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
        target.storeLine = null;

        // Each stored view has its listener removed before the reference is dropped, so the
        // anonymous listeners stop holding the fragment.
        storeView.setOnClickListener(null);
        storeView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        handlerPersonView.setOnClickListener(null);
        handlerPersonView = null;
        exitSearchView.setOnClickListener(null);
        exitSearchView = null;
    }
}
