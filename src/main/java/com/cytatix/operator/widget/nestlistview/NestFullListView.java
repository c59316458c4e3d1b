/*
 * LinearLayout whose children are item views followed by footer views kept at the end.
 * clearItemViews removes only the item views, and setAdapter performs that clearing.
 */
package com.cytatix.operator.widget.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;


public class NestFullListView extends LinearLayout {
    private ItemClickListener itemClickListener;
    private List<Object> items;
    private List<View> footerViews;
    private LayoutInflater inflater;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Existing item views are removed and any footers stay in place.
     */
    public void setAdapter(NestFullAdapter adapter) {
        clearItemViews();

    }

    // Removes all item views, keeping the footers at the end.
    public void clearItemViews() {
        // Removes the first childCount minus footerCount children. Example: 5 children with 2
        // footers removes indices 0 to 2 and leaves both footers. With no footer list, every child
        // is removed.
        removeViews(0, getChildCount() - getFooterCount());
    }

    public int getFooterCount() {
        // Returns 0 while footerViews is null, so every child then counts as an item.
        return footerViews != null ? footerViews.size() : 0;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
    }
}
