/*
 * Shows history strings in a drop-down PopupWindow under a view. The adapter's data list is the
 * history store: getHistory() returns that list itself, callers edit it in place and then call
 * refresh(), and item clicks are passed back as the clicked string.
 */
package com.cytatix.operator.widget.history;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史弹窗
 */
class HistoryPopupWindowImp extends PopupWindow {

    RecyclerView listView;
    private final HistoryAdapter adapter;

    public HistoryPopupWindowImp(Context context) {
        super(context);
        View content = View.inflate(context, R.layout.popupwindow_histroy, null);
        setContentView(content);
        listView = content.findViewById(R.id.list_view);
        // Not focusable, so the anchored EditText keeps focus and the keyboard while the list is
        // open; touches outside close it.
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new HistoryAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(listView);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only on API 24 the height is set to the room below the anchor: e.g. a 1920 px screen
        // with the anchor's bottom at 400 gives 1520 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Looks up the clicked string by position in the popup's own adapter; a null listener makes
     * the click do nothing.
     */
    private void dispatchSelect(SearchHistoryBinder.OnHistorySelectListener listener, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onSelect(this.adapter.getData().get(position));
        }
    }

    public List<String> getHistory() {
        return adapter.getData();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list, so getHistory() then returns the new data.
     */
    public void setHistory(List<String> history) {
        adapter.setNewData(history);
    }

    public void setOnItemSelectListener(final SearchHistoryBinder.OnHistorySelectListener listener) {
        adapter.setOnItemClickListener((adapter, view, position) -> dispatchSelect(listener, adapter, view, position));
    }

}
