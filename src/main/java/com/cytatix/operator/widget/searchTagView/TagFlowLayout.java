/*
 * Shows a TagAdapter's items as tags in the wrapping flow layout. setAdapter registers rebuild as
 * the adapter's change callback, so setData or notifyDataChanged on the adapter removes all tags
 * and builds them again. Each tag gets a click handler bound to its position, which forwards to
 * the tag-click listener.
 */
package com.cytatix.operator.widget.searchTagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link FlowLayout} whose children are the tags of a {@link TagAdapter}. Tapping a tag calls
 * the {@link OnTagClickListener}; tags the adapter reports as selected are drawn selected.
 */
public class TagFlowLayout extends FlowLayout {

    /** Return true when the click was handled. */
    public interface OnTagClickListener {
        /**
         * The returned value is not used by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    @SuppressWarnings("rawtypes")
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::rebuild);
        }
        // Also runs for a null adapter, which just empties the layout.
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void rebuild() {
        removeAllViews();
        TagAdapter a = adapter;
        if (a == null) {
            return;
        }
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            View tag = a.getView(this, i, item);
            // A null view skips that position; later tags keep their own positions.
            if (tag == null) {
                continue;
            }
            // A view the adapter hands back from an earlier build is detached first, because
            // addView throws for a view that already has a parent.
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // The tag's params are converted to margin params so the flow layout's measure and
            // layout casts hold.
            addView(tag, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            // Only tags reported as selected are changed; the rest keep whatever selected state
            // their view already had.
            if (a.isSelected(i, item)) {
                tag.setSelected(true);
                a.onSelected(i, tag);
            }
            final int position = i;
            // This replaces any click listener the adapter set on the view.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }
}
