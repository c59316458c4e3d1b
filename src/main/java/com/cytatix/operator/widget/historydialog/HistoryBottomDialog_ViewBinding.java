/*
 * Wires HistoryBottomDialog's view fields and click handler to views found under source, and
 * undoes that wiring in unbind. The constructor looks up title, hint and the recycler view as
 * required views of their types. It then registers debouncing click listeners on v_empty and
 * tv_cancel that both call onViewClicked. It keeps the target and both clickable views so unbind
 * can clear them later.
 */
package com.cytatix.operator.widget.historydialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class HistoryBottomDialog_ViewBinding implements Unbinder {
    private HistoryBottomDialog target;

    private View cancelView;
    private View emptyView;

    public HistoryBottomDialog_ViewBinding(final HistoryBottomDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
        // The same local is reused for both click targets; each is also saved to a field because
        // unbind must detach its listener.
        view = Utils.findRequiredView(source, R.id.v_empty, "method 'onViewClicked'");
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryBottomDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.hint = null;
        target.mHistoryRecyclerView = null;

        // Detaching the listeners stops later clicks from reaching a dialog whose fields are now
        // null.
        emptyView.setOnClickListener(null);
        emptyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
