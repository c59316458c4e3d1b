/*
 * Shows a list of selectable items in a dimmable popup, with an optional title row and hint. The
 * constructor inflates the layout from getLayoutRes and wraps it in a HintPopup. It then sets up
 * the RecyclerView with a divider and the adapter from createAdapter, hooks item clicks and
 * dismissal, and ends with the onContentInflated hook. With the default selectItem, a click marks
 * only the clicked item selected, reports it to the select listener and closes the popup. A click
 * past the end of the data only closes the popup. getLayoutRes and createAdapter run inside the
 * constructor, so subclass overrides cannot rely on the subclass's own fields.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.HintPopup;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import selection.SelectableItem;

public class SelectListPopup<T extends SelectableItem> {

    /**
     * selectItem calls this without a null check, so it must be set before the user can click an
     * item.
     */
    protected OnItemSelectListener<T> listener;
    /**
     * Optional; onDismiss forwards to it only when it is non-null.
     */
    protected PopupWindow.OnDismissListener dismissListener;
    protected View contentView;

    protected PopupWindow popupWindow;
    protected RecyclerView recyclerView;
    protected ListDividerDecoration divider;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    public SelectListPopup(Context context, List<T> data) {
        this(context, data, null, null);
    }

    public SelectListPopup(Context context, List<T> data, String title, String titleHint) {
        this(context, data, title, titleHint, true);
    }

    /**
     * The same isDimEnable flag is passed as both boolean arguments of HintPopup.
     */
    public SelectListPopup(Context context, List<T> data, String title, String titleHint, boolean isDimEnable) {
        // Any layout returned by getLayoutRes must contain recyclerView, and also ll_title,
        // tv_title and tv_title_hint when a title is given.
        contentView = View.inflate(context, getLayoutRes(), null);
        popupWindow = new HintPopup(context, contentView, isDimEnable, isDimEnable).getPopupWindow();
        divider = new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);

        adapter = createAdapter(data);
        // The lambda's adapter parameter shadows the field, and it is not used by onItemClick.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);

        popupWindow.setOnDismissListener(() -> onDismiss());

        // add title
        if (!TextUtils.isEmpty(title)) {
            contentView.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            if (!TextUtils.isEmpty(titleHint)) {
                TextView tvHint = contentView.findViewById(R.id.tv_title_hint);
                tvHint.setText(titleHint);
            }
        }
        // Runs last, so an override sees the adapter and the title already in place.
        onContentInflated(contentView);
    }

    /**
     * Bounds are checked against the field adapter: with three items, position 3 only closes the
     * popup and leaves the selection unchanged.
     */
    private void onItemClick(BaseQuickAdapter ad, View view, int position) {
        if (position >= adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }
        selectItem(adapter, position);
        // Runs after selectItem has already dismissed the popup, so the new flags show the next
        // time the popup is opened.
        adapter.notifyDataSetChanged();
    }

    private void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    protected @LayoutRes
    int getLayoutRes() {
        return R.layout.popupwindow_common_list;
    }

    protected void onContentInflated(View contentView) {
    }

    public List<T> getData() {
        return adapter.getData();
    }

    /**
     * Replaces the list wholesale; the new items keep whatever selected flags they arrive with.
     */
    public void setData(List<T> data) {
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> data) {
        return new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, data);
    }

    public void setDismissListener(android.widget.PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setSelectListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View anchor) {
        ScreenUtil.showPopupAdjusted(activity, anchor, popupWindow);
    }

    /**
     * The loop bound comes from the parameter, but reads and writes go to this.adapter; in the
     * default flow both are the same object. For position 1 of 3, the flags become false, true,
     * false. The select listener fires before dismiss, so it runs before the dismiss listener.
     */
    protected void selectItem(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            this.adapter.getData().get(i).setSelected(i == position);
        }
        listener.onItemSelected(position, this.adapter.getData().get(position));
        popupWindow.dismiss();
    }

    /**
     * Receives the clicked index and the item, after the item's selected flag has already been
     * updated.
     */
    public interface OnItemSelectListener<T extends SelectableItem> {
        void onItemSelected(int position, T selectedItem);
    }
}
