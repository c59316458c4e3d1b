/*
 * Full-width popup that shows SummaryItems in a two-column grid over a translucent backdrop.
 * Tapping the backdrop or the close label dismisses it, and setItems replaces whatever list it
 * shows.
 */
package com.cytatix.operator.widget.summary;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

/**
 * @describe 数据统计popupwindow
 */
public class SummaryPopupWindow extends PopupWindow {
    protected BaseQuickAdapter<SummaryItem, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    private final Context context;

    public SummaryPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popupwindow_summary_list, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        // With focus and outside touches enabled, a touch outside the popup window dismisses it.
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // The translucent color also fills the popup area around the list. PopupWindow needs a
        // non-null background to handle outside-touch dismissal.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_000000_25)));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        initList();
        // The root view is the backdrop, so a tap anywhere not consumed by the list closes the
        // popup.
        view.setOnClickListener(this::onBackgroundClick);
        view.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
    }

    private void initList() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with no data and only shows rows after setItems.
        adapter = new SummaryItemAdapter(R.layout.item_summary, null);
        recyclerView.setAdapter(adapter);
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    /**
     * Replaces the whole list; nothing is merged with the earlier items.
     */
    public void setItems(List<SummaryItem> items) {
        adapter.setNewData(items);
    }
}
