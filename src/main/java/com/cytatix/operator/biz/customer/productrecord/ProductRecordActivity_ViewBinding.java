/*
 * Looks up the product-record screen's views in a source view and assigns them to the activity's
 * fields, checking each type, then routes clicks on the date chooser to the activity's
 * onViewClicked. The constructor does all binding at once; unbind reverses it and may run only
 * once, since it clears the stored target and a second call throws.
 */
package com.cytatix.operator.biz.customer.productrecord;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductRecordActivity_ViewBinding implements Unbinder {
    private ProductRecordActivity target;

    /**
     * Held apart from target.llChooseDate so that unbind can still detach the click listener after
     * the activity's fields are nulled.
     */
    private View llChooseDateView;

    public ProductRecordActivity_ViewBinding(final ProductRecordActivity target, View source) {
        this.target = target;

        target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchEdit'", ClearableEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Looked up as a plain View first because the same view serves both the field and the
        // click handler; the description string names both in the failure message if the id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onViewClicked'");
        target.llChooseDate = Utils.castView(view, R.id.ll_choose_date, "field 'llChooseDate'", LinearLayout.class);
        llChooseDateView = view;
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTextActionBar = null;
        target.searchEdit = null;
        target.recyclerView = null;
        target.emptyContent = null;
        target.tvDate = null;
        target.llChooseDate = null;
        target.refreshLayout = null;
        target.ivDrop = null;

        // Removing the listener drops the anonymous class that captures the activity, so the view
        // no longer keeps the activity reachable.
        llChooseDateView.setOnClickListener(null);
        llChooseDateView = null;
    }
}
