/*
 * Connects SaleFlowActivity to its layout through Butter Knife. The constructor fills fifteen view
 * fields and attaches debounced click listeners to four views: the date row, search icon, back
 * button and cancel-search text. Every listener routes to the activity's onViewClick. unbind
 * clears the fields, then detaches the four listeners through the views saved in this binding.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleFlowActivity_ViewBinding implements Unbinder {
    private SaleFlowActivity target;

    /**
     * One field per clickable view, so unbind can detach each listener. The back and cancel-search
     * views are stored only here, since the activity has no field for them.
     */
    private View dateClickView;
    private View searchIconView;
    private View backView;
    private View cancelSearchView;

    /**
     * target is final so each anonymous listener below can capture it.
     */
    public SaleFlowActivity_ViewBinding(final SaleFlowActivity target, View source) {
        this.target = target;

        target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'", RecyclerView.class);
        // Lookup and cast are split so the same View can be assigned to the activity, saved for
        // unbind and given a listener; the description names both uses for the error message.
        View llDate = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClick'");
        target.llDate = Utils.castView(llDate, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        dateClickView = llDate;
        // Same pattern for every listener: the anonymous class captures target and passes on the
        // clicked view, so onViewClick can tell which of the four was tapped. Debouncing filters
        // rapid repeat taps before doClick runs.
        llDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View ivSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClick'");
        target.ivSearch = Utils.castView(ivSearch, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchIconView = ivSearch;
        ivSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        // A missing or mistyped view throws from findRequiredViewAsType with the quoted field
        // name, leaving all fields and listeners set before it in place.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.llProfitAndReceivable = Utils.findRequiredViewAsType(source, R.id.ll_profit_and_receivable, "field 'llProfitAndReceivable'", LinearLayout.class);

        // The local is reused for the two click-only views, iv_back and tv_cancel_search. Each is
        // saved to its own field before view is reassigned, otherwise the first could not be
        // detached in unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClick'");
        cancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SaleFlowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else so a second unbind call fails at the check above rather than
        // clearing twice.
        this.target = null;

        // The activity must not read these fields after unbind; each would now throw
        // NullPointerException.
        target.rvIncomeFlow = null;
        target.llDate = null;
        target.tvDate = null;
        target.llSearch = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.etSearchContent = null;
        target.refreshLayout = null;
        target.ivDate = null;
        target.tvOrderCount = null;
        target.tvQuantity = null;
        target.tvProfit = null;
        target.tvReceivable = null;
        target.ivEmpty = null;
        target.llProfitAndReceivable = null;

        // Setting each listener to null drops the view's reference to the anonymous listener, and
        // with it to the activity; the saved view is then released too.
        dateClickView.setOnClickListener(null);
        dateClickView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
    }
}
