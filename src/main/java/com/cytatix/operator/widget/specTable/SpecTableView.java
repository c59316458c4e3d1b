/*
 * Builds an editable grid for multi-spec data, with row titles on the left, column titles in a
 * header that scrolls sideways, and a grid of cells filled by a BaseSpecTableAdapter. Sizes and
 * colours are read from XML attributes before the layout is inflated. setData rebuilds both title
 * strips, and those give the column count, widths and slot sizes the adapter needs. When the table
 * is editable, the adapter's focus callbacks highlight the matching row and column titles.
 * Clicking a highlighted title asks the adapter to spread the focused cell's value. Header and
 * body scroll views mirror each other's horizontal offset.
 */
package com.cytatix.operator.widget.specTable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;

import java.util.List;


import app.keyboard.NumberKeyboardHelper;

import menu.ElementHolder;

/**
 * describe:多规格表格控件
 */
public class SpecTableView<T, K extends ElementHolder> extends LinearLayout {
    private Context context;
    private ImageView hintIcon;
    private TextView hintText;
    private LinearLayout hintLayout;
    private CustomGridView gridView = null;
    private LinearLayout rowTitleView = null, columnTitleView = null, tableTopLayout = null;
    private KpHorizontalScrollView headScrollView = null;
    private KpHorizontalScrollView2 bodyScrollView = null;

    /**
     * Set when titles are filled. A null or empty title list returns early, so these keep their
     * previous values.
     */
    private int rowCount = 0;
    private int columnCount = 0;
    private int columnWidth = 0, rowHeight = 0, titleWidth = 0, columnTitleHeight = 0;
    /**
     * Half a dp in pixels. Added to each column title's width and added to titleWidth when XML
     * attributes are present.
     */
    private int dividerWidth;
    @LayoutRes
    private int rankTitleLayout = R.layout.spec_table_title_rank_item;
    @LayoutRes
    private int rowTitleLayout = R.layout.spec_table_title_row_item;

    private Drawable columnIconDrawable = null;
    private Drawable rowIconDrawable = null;
    /**
     * These colour fields hold colour resource ids until initAttrs turns them into colour ints
     * with ContextCompat.getColor.
     */
    private int highlightColor;
    private int columnIconRes;
    private int rowIconRes;
    private int normalColor;
    /**
     * When true, no title click listeners or adapter change listener are installed, so titles
     * never highlight.
     */
    private boolean readOnly;
    private String hint;

    private BaseSpecTableAdapter<T, K> adapter;

    public SpecTableView(Context context) {
        super(context);
        initAttrs(context, null, 0);
        initViews();
    }

    public SpecTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
        initViews();
    }

    /**
     * Applies defaults first, lets XML attributes override them, then turns colour ids into colour
     * ints. Any size still 0 falls back to a dimension resource. Highlight colour and icons are
     * resolved only when the table is editable.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        normalColor = R.color.black;
        highlightColor = R.color.kpOrange;
        rowIconRes = R.mipmap.copy_row_icon;
        columnIconRes = R.mipmap.copy_list_icon;

        boolean largeScreen;
        largeScreen = ScreenUtil.isLargeScreen(context);

        dividerWidth = TextInputHelper.dpToPx(this.context, 0.5f);

        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpecTable, defStyleAttr, 0);
            // The indices follow the attribute order of R.styleable.SpecTable. They must change
            // if that array is reordered.
            readOnly = ta.getBoolean(R.styleable.SpecTable_st_readOnly, false);
            hint = ta.getString(R.styleable.SpecTable_st_hint);
            normalColor = ta.getResourceId(R.styleable.SpecTable_st_normalColor, R.color.black);
            rowHeight = ta.getDimensionPixelSize(R.styleable.SpecTable_st_rowHeight, 0);
            // The XML or default title width is widened by dividerWidth. For example, a 90 dp
            // default plus half a dp of divider.
            titleWidth = ta.getDimensionPixelOffset(R.styleable.SpecTable_st_titleWidth, getContext().getResources().getDimensionPixelOffset(
                    largeScreen ? R.dimen.dp_135 : R.dimen.dp_90)) + dividerWidth;
            columnTitleHeight = ta.getDimensionPixelSize(R.styleable.SpecTable_st_columnTitleHeight, 0);
            if (!readOnly) {
                highlightColor = ta.getResourceId(R.styleable.SpecTable_st_highlightColor, R.color.kpOrange);
                rowIconRes = ta.getResourceId(R.styleable.SpecTable_st_rowIcon, R.mipmap.copy_row_icon);
                columnIconRes = ta.getResourceId(R.styleable.SpecTable_st_columnIcon, R.mipmap.copy_list_icon);
            }
            ta.recycle();
        }

        if (!readOnly) {
            highlightColor = ContextCompat.getColor(getContext(), highlightColor);
            loadIcons(rowIconRes, columnIconRes);
        }
        normalColor = ContextCompat.getColor(getContext(), normalColor);
        columnWidth = getContext().getResources().getDimensionPixelOffset(largeScreen ? R.dimen.dp_115 : R.dimen.dp_75);
        if (rowHeight == 0) {
            rowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
        }
        if (titleWidth == 0) {
            titleWidth = getContext().getResources().getDimensionPixelOffset(
                    largeScreen ? R.dimen.dp_135 : R.dimen.dp_90);
        }
        if (columnTitleHeight == 0) {
            columnTitleHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
        }
    }

    /**
     * Gives each icon bounds equal to its minimum size. Used again by applyBlueTheme to swap icon
     * sets.
     */
    private void loadIcons(int rowIcon, int columnIcon) {
        rowIconDrawable = getResources().getDrawable(rowIcon);
        columnIconDrawable = getResources().getDrawable(columnIcon);
        rowIconDrawable.setBounds(0, 0, rowIconDrawable.getMinimumWidth(), rowIconDrawable.getMinimumHeight());
        columnIconDrawable.setBounds(0, 0, columnIconDrawable.getMinimumWidth(), columnIconDrawable.getMinimumHeight());
    }

    /**
     * Called after fillRowTitles, since it needs titleWidth for narrow tables. Its final width
     * feeds updateColumnCount.
     */
    private void fillColumnTitles(List<selection.ElementHolder<T>> columnTitles) {
        if (columnTitles == null || columnTitles.size() < 1) {
            return;
        }
        if (columnTitles.size() < 4) { // fewer than 4 columns: they share the screen width left of the row titles
            if (ScreenUtil.cachedDisplayWidth == 0) {
                ScreenUtil.getDisplayWidth(getContext());
            }
            // Example: display 1080 px, titleWidth 271, 2 columns gives (1080 - 271 - 3) / 2 = 403
            // px per column, using integer division.
            columnWidth = (ScreenUtil.cachedDisplayWidth - titleWidth - 3) / columnTitles.size();
        } else {
            columnWidth = getContext().getResources().getDimensionPixelOffset(
                    ScreenUtil.isLargeScreen(getContext()) ? R.dimen.dp_115 : R.dimen.dp_75);
        }
        columnTitleView.removeAllViews();
        int count = columnTitles.size();
        boolean singleColumn = count == 1;
        RowClickListener listener;
        for (selection.ElementHolder<T> element : columnTitles) {
            View v = View.inflate(getContext(), rankTitleLayout, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(columnWidth + dividerWidth, columnTitleHeight));
            ((TextView) v.findViewById(R.id.tv_title_name)).setText(element.getTitle());
            if (!readOnly) {
                LinearLayout root = v.findViewById(R.id.ll_root);
                listener = new RowClickListener(false);
                root.setTag(listener);
                root.setOnClickListener(listener);
            } else if (singleColumn) {
                LinearLayout root = v.findViewById(R.id.ll_root);
                root.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                root.setPadding(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10), 0);
                if (adapter != null) {
                    adapter.setGravity(Gravity.END);
                }
            }
            columnTitleView.addView(v);
        }
        updateColumnCount(columnTitles.size());
    }

    /**
     * Sets the grid's column count and cell width, then widens the grid so the body scroll view
     * can scroll. Example: columnWidth 200 and 3 columns gives a width of 200 * 3 + 3 = 603.
     */
    private void updateColumnCount(int count) {
        columnCount = count;
        gridView.setNumColumns(count);
        gridView.setColumnWidth(columnWidth - dividerWidth);
        int totalWidth = columnWidth * (count) + (count);
        LayoutParams params = new LayoutParams(totalWidth, LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    /**
     * Each row title is titleWidth by rowHeight, so it lines up with one grid row.
     */
    private void fillRowTitles(List<selection.ElementHolder<T>> rowTitles) {
        if (rowTitles == null || rowTitles.isEmpty()) {
            return;
        }
        rowTitleView.removeAllViews();
        RowClickListener listener;
        for (selection.ElementHolder<T> element : rowTitles) {
            View v = View.inflate(getContext(), rowTitleLayout, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, rowHeight));
            ((TextView) v.findViewById(R.id.tv_title_name)).setText(element.getTitle());
            if (!readOnly) {
                LinearLayout root = v.findViewById(R.id.ll_root);
                // Row titles pass true as isRank, and column titles pass false. The flag is
                // forwarded as-is to adapter.propagateValue.
                listener = new RowClickListener(true);
                root.setTag(listener);
                root.setOnClickListener(listener);
            }
            rowTitleView.addView(v);
        }
        rowCount = rowTitles.size();
    }

    /**
     * Runs after initAttrs, so hint is already read. The header and body scroll listeners each
     * move the other view to keep columns aligned.
     */
    private void initViews() {
        View v = View.inflate(getContext(), R.layout.spec_table_gridview, this);

        hintLayout = v.findViewById(R.id.ll_hint);
        hintIcon = v.findViewById(R.id.iv_hint_icon);
        hintText = v.findViewById(R.id.tv_hint_text);
        gridView = v.findViewById(R.id.gridview);
        rowTitleView = v.findViewById(R.id.row_title_view);
        tableTopLayout = v.findViewById(R.id.ll_tableViewTop);
        columnTitleView = v.findViewById(R.id.columns_title_view);
        headScrollView = (KpHorizontalScrollView) v.findViewById(R.id.head_scrollview);
        bodyScrollView = (KpHorizontalScrollView2) v.findViewById(R.id.body_scrollview);
        headScrollView.setScrollViewListener(this::scrollBodyTo);
        bodyScrollView.setScrollViewListener(this::scrollHeadTo);

        Drawable verticalDivider = rowTitleView.getDividerDrawable();
        // Grid row spacing equals the row title divider's height, so cells stay level with their
        // titles. With no divider it is 0.
        gridView.setVerticalSpacing(verticalDivider != null ? verticalDivider.getIntrinsicHeight() : 0);

        if (!TextUtils.isEmpty(hint)) {
            hintText.setText(hint);
        }
        // Posted so it runs on a later pass of the message loop. It casts the column title params
        // to FrameLayout params and the hint params to LinearLayout params.
        columnTitleView.post(this::updateTitleSize);
    }

    /**
     * Clears focus first, first in the grid and then anywhere in this view, before the titles and
     * the adapter's items are replaced. Rows must be filled before columns so rowCount,
     * columnCount and columnWidth are set before adapter.setSlots.
     */
    public void setData(List<selection.ElementHolder<T>> rowTitles, List<selection.ElementHolder<T>> columnTitles,
                        List<K> items, NumberKeyboardHelper keyboardHelper, int keyboardMax, boolean scroll) {
        if (gridView != null) {
            View view = gridView.getFocusedChild();
            if (view != null) {
                view.clearFocus();
            }
        }
        View view = findFocus();
        if (view != null) {
            view.clearFocus();
        }

        fillRowTitles(rowTitles);
        fillColumnTitles(columnTitles);

        if (adapter != null) {
            adapter.setItems(items);
            adapter.setSlots(rowTitles, columnTitles, keyboardHelper, keyboardMax, rowCount, columnCount);
        }

        // The delay lets the rebuilt header lay out before it is scrolled to its left edge.
        if (scroll) {
            headScrollView.postDelayed(this::scrollHeadToStart, 300);
        }
    }

    /**
     * Same as setData with no keyboard helper and no scroll reset.
     */
    public void setDataNoScroll(List<selection.ElementHolder<T>> rowTitles, List<selection.ElementHolder<T>> columnTitles,
                                List<K> items, int keyboardMax) {
        setData(rowTitles, columnTitles, items, null, keyboardMax, false);
    }

    public void setDataWithScroll(List<selection.ElementHolder<T>> rowTitles, List<selection.ElementHolder<T>> columnTitles,
                                  List<K> items, NumberKeyboardHelper keyboardHelper, int keyboardMax) {
        setData(rowTitles, columnTitles, items, keyboardHelper, keyboardMax, true);
    }

    private void scrollHeadToStart() {
        if (headScrollView != null) {
            headScrollView.fullScroll(View.FOCUS_LEFT);
        }
    }

    /**
     * Applies columnTitleHeight to the header strip, and gives the hint cell in the top-left
     * corner the row title width and the header height.
     */
    private void updateTitleSize() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) columnTitleView.getLayoutParams();
        params.height = columnTitleHeight;
        columnTitleView.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LayoutParams) hintLayout.getLayoutParams();
        params2.width = titleWidth;
        params2.height = columnTitleHeight;
        hintLayout.setLayoutParams(params2);
    }

    public void setRankTitleLayout(@LayoutRes int rankTitleLayout) {
        this.rankTitleLayout = rankTitleLayout;
    }

    public void setRankTitleViewVisibility(int visibility) {
        tableTopLayout.setVisibility(visibility);
    }

    public void setRowTitleLayout(@LayoutRes int rowTitleLayout) {
        this.rowTitleLayout = rowTitleLayout;
    }

    /**
     * Stored as the tag and click listener of each title's root. onItemFocus finds it by tag and
     * updates it.
     */
    class RowClickListener implements OnClickListener {
        private K item;
        private boolean expanded = false;
        private boolean selected;
        private boolean isRank;

        RowClickListener(boolean isRank) {
            this.isRank = isRank;
        }

        /**
         * Losing selection resets expanded, so the next selection starts again from false.
         */
        public void update(K item, boolean selected) {
            this.item = item;
            this.selected = selected;
            if (!selected) {
                expanded = false;
            }
        }

        @Override
        public void onClick(View v) {
            if (selected && adapter != null) {
                adapter.propagateValue(item, isRank, expanded);
                expanded = !expanded;
            }
        }
    }

    /**
     * Installed only for editable tables. It finds the title whose index equals the cell's
     * getRow() or getRank().
     */
    BaseSpecTableAdapter.ItemChangeListener<K> adapterListener = new BaseSpecTableAdapter.ItemChangeListener<K>() {
        @Override
        public void onItemFocus(boolean hasFocus, K v) {
            // For that title it switches the text colour and icon, then updates its
            // RowClickListener.
            if (v == null) {
                return;
            }
            for (int i = 0; i < rowTitleView.getChildCount(); i++) {
                if (i != v.getRow()) {
                    continue;
                }
                LinearLayout itemTitle = (LinearLayout) rowTitleView.getChildAt(i);
                TextView title = (TextView) itemTitle.getChildAt(0);
                title.setTextColor(hasFocus ? highlightColor : normalColor);
                // Row titles show their icon on the right, while column titles show theirs below
                // the text.
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, hasFocus ? rowIconDrawable : null, null);
                ((RowClickListener) itemTitle.getTag()).update(v, hasFocus);
                break;
            }
            for (int i = 0; i < columnTitleView.getChildCount(); i++) {
                if (i != v.getRank()) {
                    continue;
                }
                LinearLayout itemTitle = (LinearLayout) columnTitleView.getChildAt(i);
                TextView title = (TextView) itemTitle.getChildAt(0);
                title.setTextColor(hasFocus ? highlightColor : normalColor);
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, hasFocus ? columnIconDrawable : null);
                ((RowClickListener) itemTitle.getTag()).update(v, hasFocus);
                break;
            }
        }

        @Override
        public void onItemChanged(int row, int rank, SuperEditText editText) {
            // This scrolls the header to the left offset of the column title at rank.
            headScrollView.smoothScrollTo(columnTitleView.getChildAt(rank).getLeft(), 0);
        }
    };

    /**
     * Flips the adapter's hint flag, redraws every cell, then shows the icon for the new state.
     */
    private void onHintClick(int hintOnIcon, int hintOffIcon, View v) {
        if (adapter != null) {
            adapter.setHintEnabled(!adapter.isShowHint());
            adapter.notifyDataSetChanged();
            hintIcon.setImageResource(adapter.isShowHint() ? hintOnIcon : hintOffIcon);
        }
    }

    /**
     * Body and header move to the same offset.
     */
    private void scrollBodyTo(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        bodyScrollView.scrollTo(scrollX, scrollY);
    }

    private void scrollHeadTo(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        headScrollView.scrollTo(scrollX, scrollY);
    }

    /**
     * The initial icon is set only if an adapter is already attached. The click handler is
     * installed either way and does nothing until an adapter exists.
     */
    public void setHint(int hintRes, int hintOnIcon, int hintOffIcon) {
        hintText.setText(hintRes);
        if (adapter != null) {
            hintIcon.setImageResource(adapter.isShowHint() ? hintOnIcon : hintOffIcon);
        }
        hintLayout.setOnClickListener(v -> {
            onHintClick(hintOnIcon, hintOffIcon, v);
        });
    }

    /**
     * Takes a raw adapter type. It must be set before setData for items and slots to be passed on.
     * The grid uses the same adapter.
     */
    public void setSpecTableAdapter(BaseSpecTableAdapter adapter) {
        this.adapter = adapter;
        if (!readOnly) {
            this.adapter.setChangeListener(adapterListener);
        }
        gridView.setAdapter(this.adapter);
    }

    /**
     * Replaces the highlight colour and icons used on later focus changes. Titles already
     * highlighted keep their old look until focus changes again.
     */
    public void applyBlueTheme() {
        highlightColor = ContextCompat.getColor(getContext(), R.color.kpBlue);
        loadIcons(R.mipmap.copy_row_icon_blue, R.mipmap.copy_list_icon_blue);
    }
}
