/*
 * Bottom-anchored selection list that shows SelectableItem rows with a title, an optional close
 * icon, search bar and right button, and a hint icon. It reports the chosen item through
 * OnItemSelectListener, then dismisses itself. The constructor only stores arguments and sets the
 * layout; the RecyclerView, adapter and title view are created in onCreate, which runs on the
 * first show, so setters that touch them take effect only after that. Searching fills the adapter
 * with a new filtered list, and a click is mapped back to the full list before the selection flags
 * are updated.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import selection.SelectableItem;

public class BottomListDialog<T extends SelectableItem> extends BaseDialog {

    private Context hostContext;
    private String title;
    private TextView titleView;
    private boolean showClose;
    private boolean showSearch;
    /**
     * The caller's list is kept as is, and setItems and selection change it in place; a null list
     * is replaced with an empty one.
     */
    private List<T> items;
    /**
     * 用于针对列表的搜索功能
     */
    private ClearableEditText searchEditText;
    /**
     * The last item marked selected by a click or by setSelectedByTitle; it is not cleared when
     * nothing matches.
     */
    private T selectedItem;
    private SimpleListSelectAdapter<T> adapter;
    private OnItemSelectListener<T> onItemSelectListener;
    private ImageView hintView;

    public BottomListDialog(Context context, List<T> items, String title, int themeId) {
        this(context, items, title, true, themeId);
    }

    public BottomListDialog(Context context, List<T> items, String title, boolean showClose, int themeId) {
        this(context, items, title, showClose, false, themeId);
    }

    public BottomListDialog(Context context, List<T> items, String title, boolean showClose, boolean showSearch, int themeId) {
        super(context, themeId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_recyclerview);
        setCancelable(true);
        this.title = title;
        this.showClose = showClose;
        this.showSearch = showSearch;
        this.hostContext = context;
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(hostContext));
        rv_content.setHasFixedSize(true);
        rv_content.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        // The adapter starts on the same list object as items, so in-place changes show after
        // notifyDataSetChanged until a search swaps in a filtered list.
        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);
        adapter.setOnItemClickListener(this::onItemClick);
        rv_content.setAdapter(adapter);
        hintView = findViewById(R.id.iv_hint);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
        iv_close.setOnClickListener(this::onCloseClick);
        // Tapping the v_empty view dismisses the dialog the same way the close icon does.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);

        if (showSearch) {
            initSearch();
        }
    }

    private void initSearch() {
        ImageView search = findViewById(R.id.iv_search);
        LinearLayout llSearch = findViewById(R.id.ll_search);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        searchEditText = findViewById(R.id.cet_search);

        // The minimum is in pixels and keeps the list area from collapsing while a search shows
        // few or no rows.
        rvContent.setMinimumHeight(400);  // 设置RecyclerView的最小高度

        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(v -> showSearchBar(llSearch, v));

        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                filterItems(s.toString());
            }
        });
    }

    private void showSearchBar(LinearLayout llSearch, View v) {
        v.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(searchEditText);
    }

    private void filterItems(String key) {
        // Matching is case-insensitive and ignores surrounding spaces: " Ab " becomes "ab" and
        // matches a title such as "Cabbage"; an empty key matches every item and so restores the
        // full list.
        key = key.trim();
        key = key.toLowerCase();
        String finalKey = key;
        List<T> filteredItems = items.stream().filter(item ->
                matchesKeyword(finalKey, item)
        ).collect(Collectors.toList());

        adapter.setNewData(filteredItems);
    }

    private static boolean matchesKeyword(String keyword, SelectableItem item) {
        return item.getTitle().toLowerCase().contains(keyword);
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> listener) {
        onItemSelectListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectListener<T> listener) {
        setOnItemSelectListener(listener);
    }

    /**
     * 设置选项列表的数据
     *
     * @param items 需要展示的列表数据
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // With search enabled the current query is reapplied to the new items; without it the
        // adapter must already exist, which is only true after onCreate.
        if (searchEditText != null) {
            filterItems(searchEditText.getText().toString());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setRightButton(String rightBtnText, View.OnClickListener listener) {
        setRightVisible(true);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText(rightBtnText);
        right.setVisibility(View.VISIBLE);
        // The wrapper lets a null listener be passed, in which case the click is ignored.
        right.setOnClickListener(v -> dispatchClick(listener, v));
    }

    private static void dispatchClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setRightVisible(boolean show) {
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setHint(String result) {
        // hintView is set in onCreate, so a call before the first show is ignored; a tap on the
        // icon opens a single-button ChooseDialog showing result.
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setOnClickListener(view -> onHintClick(result, view));
        }
    }

    public void setTitle(String title) {
        // Stored so that onCreate uses it when the view is built later.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    private void onHintClick(String result, View v) {
        ChooseDialog.builder(hostContext).setContent(result).singleButton().showDialog();
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // With search on, position indexes the filtered list, so it is replaced by the index in
        // items of the first item with an equal title; with duplicate titles the first one wins.
        if (showSearch) {
            SelectableItem item = (SelectableItem) this.adapter.getData().get(position);
            for (int i = 0; i < items.size(); i++) {
                SelectableItem item1 = items.get(i);
                if (item1.getTitle().equals(item.getTitle())) {
                    position = i;
                    break;
                }
            }

            if (searchEditText != null) {
                // Clearing the query fires the text watcher, which refills the adapter with the
                // full list.
                searchEditText.setText("");
            }
        }

        // Only the item at position is marked selected and every other item is unselected, which
        // keeps the flags single-select.
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (i == position) {
                item.setSelected(true);
                selectedItem = (T) item;
            } else {
                item.setSelected(false);
            }
            items.set(i, (T) item);
        }

        if (onItemSelectListener != null) {
            // The listener receives the index in the full list, not in the filtered one.
            onItemSelectListener.onItemSelected(position, selectedItem);
        }

        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    public void setSelectedByTitle(String title) {
        // Unlike a click, every item whose title equals the given one is selected, and
        // selectedItem ends on the last such item.
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (title.equals(item.getTitle())) {
                item.setSelected(true);
                selectedItem = (T) item;
            } else {
                item.setSelected(false);
            }
            items.set(i, (T) item);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void selectByTitle(String title) {
        setSelectedByTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public List<T> getItems() {
        return items;
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnItemSelectListener<T extends SelectableItem> {
        void onItemSelected(int position, T item);
    }
}
