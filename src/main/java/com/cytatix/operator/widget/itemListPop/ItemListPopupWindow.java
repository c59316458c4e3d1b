/*
 * Shows a focusable popup menu anchored to the top-end corner of an activity window, listing
 * ListPopItem rows in a vertical RecyclerView with thin dividers. The constructor routes the
 * adapter's clicks to onItemSelected, which passes the chosen item's iconRes value to the
 * OnSelectListener and then dismisses the popup. Callers set the items and a listener, then call
 * show or showAtOffset.
 */
package com.cytatix.operator.widget.itemListPop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;

import java.util.List;

public class ItemListPopupWindow extends PopupWindow {
    private ItemListPopAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;
    private OnSelectListener listener;

    public ItemListPopupWindow(Context context) {
        super(context);
        this.context = context;

        View contentView = View.inflate(context, R.layout.item_list, null);
        setContentView(contentView);

        recyclerView = contentView.findViewById(R.id.list);
        adapter = new ItemListPopAdapter();
        adapter.setOnItemClickListener((v, selectedItem) -> onItemSelected(v, selectedItem));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.h_line_222222_height_1dp));
        recyclerView.addItemDecoration(decoration);

        setTouchable(true); // 设置popupwindow可点击
        setFocusable(true);
        // Together with setFocusable and the background drawable below, this lets a touch outside
        // the popup dismiss it.
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is fully transparent, so only the inflated content is visible.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    }

    private void onItemSelected(View v, ListPopItem selectedItem) {
        // With no listener set, the popup stays open after a tap, because dismiss is called only
        // inside this check.
        if (listener != null) {
            // onSelect receives the item's iconRes field, so callers tell the choices apart by
            // that number.
            listener.onSelect(selectedItem.iconRes);
            dismiss();
        }
    }

    public void show(Activity activity) {
        // Places the popup below the status bar, lowered further by the dp_33 dimension.
        float y = ScreenUtil.getStatusBarHeight() + activity.getResources().getDimensionPixelSize(R.dimen.dp_33);
        showAtOffset(activity, (int) y);
    }

    public void showAtOffset(Activity activity, int y) {
        View parent = activity.getWindow().getDecorView();
        // With END|TOP gravity, the dp_8 x offset is measured from the end edge of the decor view
        // and y from its top.
        showAtLocation(parent, Gravity.END | Gravity.TOP, activity.getResources().getDimensionPixelSize(R.dimen.dp_8), y);
    }

    public void setItems(List<ListPopItem> items) {
        adapter.setData(items);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }
}
