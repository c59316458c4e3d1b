/*
 * Rows are bound from each item's own state: convert reads the title, the selected flag and an
 * optional SubtitleItem subtitle. select rewrites every item's flag and redraws the whole list, so
 * the adapter keeps no selection of its own.
 */
package com.cytatix.operator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;
import selection.SubtitleItem;

/**
 * A one-choice list: each row shows the item's title (and subtitle when it has one) with a tick on
 * the chosen item.
 */
public class SimpleListSelectAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SimpleListSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        View title = helper.getView(R.id.tv_title);
        if (title != null) {
            title.setSelected(item.getSelected());
        }
        View tick = helper.getView(R.id.iv_select);
        if (tick != null) {
            // INVISIBLE rather than GONE keeps the tick's space, so titles stay aligned whether or
            // not a row is chosen.
            tick.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        TextView hint = helper.getView(R.id.tv_title_hint);
        if (hint != null) {
            String subtitle = item instanceof SubtitleItem ? ((SubtitleItem) item).getSubtitle() : null;
            hint.setText(subtitle);
            // Null and empty subtitles, and items that are not a SubtitleItem, hide the hint line.
            hint.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Makes the item at the position the only chosen one.
     */
    public void select(int position) {
        List<T> data = getData();
        // A position outside the list (e.g. -1) clears every choice.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }
}
