/*
 * Connects StatisticActivity to its layout through Butter Knife. The constructor fills thirteen
 * view fields and attaches debounced click listeners to four views, all of which forward to the
 * activity's single onViewClick, and unbind reverses both steps. Each clickable view is kept in
 * its own field here so unbind can detach its listener. The anonymous listeners capture target, so
 * leaving them attached would keep the activity reachable from the views.
 */
package com.cytatix.operator.biz.statistic;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

public class StatisticActivity_ViewBinding implements Unbinder {
    private StatisticActivity target;

    /**
     * Views that carry a listener. Only unbind reads these fields, to set each listener back to
     * null and then drop the view.
     */
    private View categoryClickView;
    private View searchClickView;
    private View cancelSearchView;
    private View dateClickView;

    /**
     * target is final so the anonymous listeners below can capture it and call onViewClick on it.
     */
    public StatisticActivity_ViewBinding(final StatisticActivity target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rgStatistics = Utils.findRequiredViewAsType(source, R.id.rg_statistics, "field 'rgStatistics'", RadioGroup.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // For a view that is both a field and a click source, lookup and cast are done separately
        // so the same View can be stored for unbind and given a listener. The description names
        // both uses for the error message if the id is missing.
        View llCategory = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClick'");
        target.llCategory = Utils.castView(llCategory, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        categoryClickView = llCategory;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. onViewClick
        // receives the clicked view, which is how it can tell the four sources apart.
        llCategory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View cetSearch = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'onViewClick'");
        target.cetSearch = Utils.castView(cetSearch, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        searchClickView = cetSearch;
        cetSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View tvCancelSearch = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClick'");
        target.tvCancelSearch = Utils.castView(tvCancelSearch, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        cancelSearchView = tvCancelSearch;
        tvCancelSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // ll_date is bound for its click only: the activity gets no field for it, so this binding
        // reaches it later only through dateClickView.
        View llDate = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
        dateClickView = llDate;
        llDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StatisticActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target first makes a repeated unbind throw at the check above instead of
        // clearing twice.
        this.target = null;

        // Once nulled, any later use of these fields by the activity throws NullPointerException.
        target.drawerLayout = null;
        target.rgStatistics = null;
        target.commonTabLayout = null;
        target.llSearch = null;
        target.llCategory = null;
        target.llRank = null;
        target.tvCategoryName = null;
        target.tvDate = null;
        target.ivCategory = null;
        target.ivDate = null;
        target.llBottom = null;
        target.cetSearch = null;
        target.tvCancelSearch = null;

        // Removing each listener drops the view's hold on the anonymous listener, and through it
        // on target; the view reference itself is released right after.
        categoryClickView.setOnClickListener(null);
        categoryClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
        dateClickView.setOnClickListener(null);
        dateClickView = null;
    }
}
