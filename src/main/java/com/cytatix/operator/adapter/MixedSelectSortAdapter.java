/*
 * Sort options replace the one-choice list's tick with a direction arrow and colour the title.
 * Rows are recycled, so convert first captures the layout's untouched title colours and tick
 * drawable from the first bound row and restores them on plain rows. It then lets
 * SimpleListSelectAdapter set title, selection and tick, and showDirection overwrites colour and
 * arrow for sortable rows only. Subclasses map their own sort state encoding through direction.
 */
package com.cytatix.operator.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectOption;

/**
 * A list of plain options and sort options: a plain option shows a tick when chosen; a sort
 * option shows its direction (0 none, 1 descending, 2 ascending).
 */
public class MixedSelectSortAdapter<T extends SelectOption> extends SimpleListSelectAdapter<T> {

    /**
     * Set once the first row's plain look has been read; that row's views are fresh from the
     * layout, so they still hold its defaults.
     */
    private boolean plainLookCaptured;
    private ColorStateList plainTitleColors;
    private Drawable.ConstantState plainIconState;

    public MixedSelectSortAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView icon = helper.getView(R.id.iv_select);
        if (!plainLookCaptured) {
            plainLookCaptured = true;
            plainTitleColors = title != null ? title.getTextColors() : null;
            Drawable tick = icon != null ? icon.getDrawable() : null;
            plainIconState = tick != null ? tick.getConstantState() : null;
        }
        // A recycled view may still show an orange title or an arrow from a sortable row; a fresh
        // drawable from the saved constant state brings back the tick.
        if (!item.isSortable()) {
            if (title != null && plainTitleColors != null) {
                title.setTextColor(plainTitleColors);
            }
            if (icon != null && plainIconState != null) {
                icon.setImageDrawable(plainIconState.newDrawable(helper.itemView.getResources()));
            }
        }
        super.convert(helper, item);
        if (!item.isSortable()) {
            return;
        }
        showDirection(helper, direction(item));
    }

    /**
     * Sort state 0 none, 1 descending, 2 ascending, as a direction for showDirection.
     */
    protected int direction(T item) {
        // Example: state 2 gives 1 (ascending arrow), state 1 gives -1, and any other non-zero
        // state also gives 1.
        return item.getSortState() == 0 ? 0 : (item.getSortState() == 1 ? -1 : 1);
    }

    /**
     * direction: 0 none, -1 descending, 1 ascending.
     */
    static void showDirection(BaseViewHolder helper, int direction) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView arrow = helper.getView(R.id.iv_select);
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                    direction == 0 ? R.color.black : R.color.kpOrange));
        }
        if (arrow != null) {
            arrow.setVisibility(android.view.View.VISIBLE);
            arrow.setImageResource(direction == 0 ? R.mipmap.arrange_normal
                    : (direction < 0 ? R.mipmap.arrange_down : R.mipmap.arrange_up));
        }
    }
}
