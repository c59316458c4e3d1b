/*
 * Connects SearchActivity's search bar, history, category filter and fragment container views to
 * its fields through ButterKnife. Each view is found under source, and binding fails at once if
 * one is missing or of the wrong class. The activity's fields stay null until this constructor
 * runs, and unbind, which can run only once, sets them back to null and detaches the listeners.
 */
package com.cytatix.operator.biz.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;

/**
 * Binds SearchActivity's views. Only iv_left_search and iv_drop get click listeners, and both call
 * onClick with the clicked view.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * own fields are nulled.
     */
    private View viewLeftSearch;
    private View viewDrop;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // search is bound as a plain View, so only its presence is checked.
        target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
        view = Utils.findRequiredView(source, R.id.iv_left_search, "field 'ivLeftSearch' and method 'onClick'");
        target.ivLeftSearch = Utils.castView(view, R.id.iv_left_search, "field 'ivLeftSearch'", ImageView.class);
        viewLeftSearch = view;
        // Extending DebouncingOnClickListener suppresses taps that come in too soon after the
        // previous one, before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearableEditText.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
        view = Utils.findRequiredView(source, R.id.iv_drop, "field 'ivDrop' and method 'onClick'");
        target.ivDrop = Utils.castView(view, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        viewDrop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        // etEmpty must be an EditText and categoryFilter a CategoryFilterView; a mismatch throws
        // while binding.
        target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
        target.categoryFilter = Utils.findRequiredViewAsType(source, R.id.category_filter, "field 'categoryFilter'", CategoryFilterView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any second unbind into an IllegalStateException at the check
        // above.
        this.target = null;

        target.search = null;
        target.ivLeftSearch = null;
        target.searchEdit = null;
        target.fragmentContainer = null;
        target.historyView = null;
        target.ivDrop = null;
        target.rlSearch = null;
        target.etEmpty = null;
        target.categoryFilter = null;

        // Detaching the listeners releases the anonymous classes that hold the final target, so
        // the views stop referring to the activity.
        viewLeftSearch.setOnClickListener(null);
        viewLeftSearch = null;
        viewDrop.setOnClickListener(null);
        viewDrop = null;
    }
}
