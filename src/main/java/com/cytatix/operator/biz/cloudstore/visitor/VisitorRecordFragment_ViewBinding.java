/*
 * Attaches a VisitorRecordFragment to its search bar, visitor list, refresh layout and empty
 * image, and routes taps on the ll_search area to the fragment's onViewClicked. The constructor
 * must run before unbind, which clears the four fields, removes the click listener and throws if
 * called again.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorRecordFragment_ViewBinding implements Unbinder {
    private VisitorRecordFragment target;
    /**
     * The fragment has no field for ll_search, so this is the only reference unbind can use to
     * take its listener off.
     */
    private View llSearchView;

    public VisitorRecordFragment_ViewBinding(final VisitorRecordFragment visitorRecordFragment, View view) {
        this.target = visitorRecordFragment;
        visitorRecordFragment.rlSearch = Utils.findRequiredViewAsType(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        visitorRecordFragment.rvVisitor = Utils.findRequiredViewAsType(view, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
        visitorRecordFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        visitorRecordFragment.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // If the view is missing, findRequiredView throws, and the description string names what
        // the lookup was for.
        View searchView = Utils.findRequiredView(view, R.id.ll_search, "method 'onViewClicked'");
        this.llSearchView = searchView;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself
        // on the main thread, so a fast double tap reaches onViewClicked once.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                visitorRecordFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VisitorRecordFragment visitorRecordFragment = this.target;
        if (visitorRecordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        visitorRecordFragment.rlSearch = null;
        visitorRecordFragment.rvVisitor = null;
        visitorRecordFragment.refreshLayout = null;
        visitorRecordFragment.ivEmpty = null;
        this.llSearchView.setOnClickListener(null);
        this.llSearchView = null;
    }
}
