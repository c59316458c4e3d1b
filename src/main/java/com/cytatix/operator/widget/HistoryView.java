/*
 * Search-history panel that shows past queries as tags in a TagFlowLayout and reports taps to one
 * OnHistoryItemClickListener. Callers push the list with setHistoryList, which also toggles the
 * no-history text. A tag tap passes that tag's string with isClr false, and the clear icon passes
 * null with isClr true. Tapping clear does not remove any tags by itself; clearHistory is the
 * method that empties them.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.search.FlowTagAdapter;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import java.util.List;

/**
 * @classname HistoryView
 * @description 通用历史搜索视图
 */
public class HistoryView extends RelativeLayout {

    private TagFlowLayout tagFlowLayout;
    private FlowTagAdapter historyAdapter = null;
    private OnHistoryItemClickListener itemClickListener;
    private TextView emptyView = null;

    public HistoryView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    //抽取公共逻辑为初始化方法
    private void init(Context context, AttributeSet attrs) {
        // Both constructors go through here. The layout is inflated with this as parent, so its
        // children sit directly inside this RelativeLayout and the returned view is this view.
        setBackgroundResource(R.color.white);
        // 加载layout
        View view = LayoutInflater.from(context).inflate(R.layout.history_view_layout, this);
        ImageView ivClear = (ImageView) view.findViewById(R.id.iv_clear_recent);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tag_recent);
        emptyView = (TextView) view.findViewById(R.id.tv_no_history);
        // 创建适配器，并将其绑定到tagFlowLayout
        historyAdapter = new FlowTagAdapter(null);
        // The adapter starts with no items, so no tags show until setHistoryList runs.
        tagFlowLayout.setAdapter(historyAdapter);
        // 同时注册点击监听
        tagFlowLayout.setOnTagClickListener((view1, position, parent) -> onTagClick(view1, position, parent));
        ivClear.setOnClickListener(v -> onClearClick(v));
        // 空方法响应点击事件，防止点击穿透
        view.setOnClickListener(v -> doNothing(v));
    }

    private static void doNothing(View v) {
    }

    /**
     * The position indexes the adapter's current item list, so the shown tags and getItems() must
     * stay in step; each item is cast to String.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if (itemClickListener != null) {
            // 参数2为true时表示清除历史记录
            itemClickListener.onHistoryItemClick((String) historyAdapter.getItems().get(position), false);
        }
        return false;
    }

    private void onClearClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onHistoryItemClick(null, true);
        }
    }

    /**
     * 清空历史记录
     */
    public void clearHistory() {
        if (historyAdapter != null) {
            // Passing null empties the tags, and the empty text is then shown unconditionally.
            historyAdapter.setItems(null);

            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    public List<String> getHistoryList() {
        if (historyAdapter != null) {
            return historyAdapter.getItems();
        }

        // Reached only if historyAdapter is null, which init never leaves it.
        return null;
    }

    public void setHistoryHeight(int height) {
        if (tagFlowLayout != null) {
            // The cast requires tagFlowLayout's parent in history_view_layout to be a
            // LinearLayout; any other parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagFlowLayout.getLayoutParams();
            params.height = height;
            tagFlowLayout.setLayoutParams(params);
        }
    }

    /**
     * 设置历史记录显示的文字
     */
    public void setHistoryList(List<String> list) {
        if (historyAdapter != null) {
            historyAdapter.setItems(list);

            // The empty text is hidden only for a non-empty list: ["a"] gives GONE, while null or
            // an empty list gives VISIBLE.
            if (emptyView != null)
                emptyView.setVisibility((list != null && !list.isEmpty()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置自定义点击监听时响应
     */
    public void setOnHistoryItemClickListener(OnHistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 历史View 监听接口，历史记录item响应
     */
    public interface OnHistoryItemClickListener {
        /**
         * @param text  如果是用户点击历史记录，text不为null,否则为null
         * @param isClr 如果用户点击清除，此时isClr为true，false表示点击历史记录
         */
        void onHistoryItemClick(@Nullable String text, boolean isClr);
    }
}
