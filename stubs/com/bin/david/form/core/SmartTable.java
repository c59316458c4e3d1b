// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): a view that
// draws a table from TableData: an optional table-name row and column-letter row, a row of column
// titles (kept at the top while the rows scroll), optional row numbers, and one row per data
// object with a cell per column. Columns are as wide as their widest text plus padding (widened
// to the configured minimum table width); the table scrolls both ways when it is larger than the
// view, and tapping the title of a sortable column sorts the rows by it.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config;
    private TableData<T> tableData;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final CellInfo<T> cellInfo = new CellInfo<>();
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;

    private boolean layoutDirty = true;
    private int[] columnWidths = new int[0];
    private String[][] cellTexts = new String[0][];
    private final List<Integer> rowOrder = new ArrayList<>();
    private int sequenceWidth;
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int columnTitleHeight;
    private int rowHeight;
    private int contentWidth;
    private int contentHeight;

    private Column<?> sortColumn;
    private boolean sortAscending;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new TableConfig(this::onConfigChanged);
        int textSize = DensityUtils.sp2px(context, 13);
        config.contentStyle = new FontStyle(textSize, 0xFF333333);
        config.columnTitleStyle = new FontStyle(textSize, 0xFF333333);
        config.contentGridStyle = new LineStyle(1, 0xFFDDDDDD);
        config.columnTitleGridStyle = new LineStyle(1, 0xFFDDDDDD);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setWillNotDraw(false);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /** Shows the given rows and columns, replacing what was shown, and scrolls back to the top. */
    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        sortColumn = null;
        rowOrder.clear();
        if (tableData != null) {
            for (int i = 0; i < tableData.getT().size(); i++) {
                rowOrder.add(i);
            }
        }
        scroller.forceFinished(true);
        scrollTo(0, 0);
        onConfigChanged();
    }

    private void onConfigChanged() {
        layoutDirty = true;
        requestLayout();
        invalidate();
    }

    private int pad(int configured, int fallbackDp) {
        return configured >= 0 ? configured : DensityUtils.dp2px(getContext(), fallbackDp);
    }

    private int textHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int textWidth(FontStyle style, String text) {
        style.fillPaint(paint);
        return (int) Math.ceil(paint.measureText(text));
    }

    private void computeLayout() {
        layoutDirty = false;
        List<Column> columns = tableData == null ? Collections.<Column>emptyList() : tableData.getColumns();
        List<T> rows = tableData == null ? Collections.<T>emptyList() : tableData.getT();
        int hPad = pad(config.horizontalPadding, 10);
        int vPad = pad(config.verticalPadding, 8);
        int titleHPad = pad(config.columnTitleHorizontalPadding, 10);
        int titleVPad = pad(config.columnTitleVerticalPadding, 8);

        cellTexts = new String[rows.size()][columns.size()];
        columnWidths = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            String title = column.getColumnName() == null ? "" : column.getColumnName();
            // Room for the sort arrow, so the column does not change width when sorted.
            String measured = column.isSortable() ? title + " \u25B2" : title;
            int width = textWidth(config.columnTitleStyle, measured) + 2 * titleHPad;
            for (int r = 0; r < rows.size(); r++) {
                String text = column.format(rows.get(r));
                cellTexts[r][c] = text;
                width = Math.max(width, textWidth(config.contentStyle, text) + 2 * hPad);
            }
            columnWidths[c] = width;
        }

        sequenceWidth = config.showYSequence
                ? textWidth(config.columnTitleStyle, String.valueOf(Math.max(1, rows.size()))) + 2 * hPad : 0;
        int titleTextHeight = textHeight(config.columnTitleStyle);
        columnTitleHeight = columns.isEmpty() ? 0 : titleTextHeight + 2 * titleVPad;
        xSequenceHeight = config.showXSequence && !columns.isEmpty() ? titleTextHeight + 2 * titleVPad : 0;
        tableTitleHeight = config.showTableTitle && tableData != null && tableData.getTableName() != null
                ? titleTextHeight + 2 * titleVPad : 0;
        rowHeight = textHeight(config.contentStyle) + 2 * vPad;

        int width = sequenceWidth;
        for (int w : columnWidths) {
            width += w;
        }
        // Spread the shortfall over the columns so the table fills the minimum width.
        if (width < config.minTableWidth && columnWidths.length > 0) {
            int extra = config.minTableWidth - width;
            for (int c = 0; c < columnWidths.length; c++) {
                int share = extra / (columnWidths.length - c);
                columnWidths[c] += share;
                extra -= share;
            }
            width = config.minTableWidth;
        }
        contentWidth = width;
        contentHeight = headerHeight() + rowHeight * rows.size();
    }

    private int headerHeight() {
        return tableTitleHeight + xSequenceHeight + columnTitleHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutDirty) {
            computeLayout();
        }
        int width = contentWidth + getPaddingLeft() + getPaddingRight();
        int height = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(getScrollX(), getScrollY());
    }

    private int maxScrollX() {
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(getHeight(), contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(getWidth(), contentWidth + getPaddingLeft() + getPaddingRight());
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layoutDirty) {
            computeLayout();
        }
        if (tableData == null) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        List<T> rows = tableData.getT();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int headerBottom = getScrollY() + top + headerHeight();

        // Rows, clipped below the pinned header.
        canvas.save();
        canvas.clipRect(getScrollX(), headerBottom, getScrollX() + getWidth(), getScrollY() + getHeight());
        int first = Math.max(0, getScrollY() / Math.max(1, rowHeight) - 1);
        for (int r = first; r < rowOrder.size(); r++) {
            int y = top + headerHeight() + r * rowHeight;
            if (y > getScrollY() + getHeight()) {
                break;
            }
            int index = rowOrder.get(r);
            if (sequenceWidth > 0) {
                rect.set(left, y, left + sequenceWidth, y + rowHeight);
                drawTitleCell(canvas, rect, String.valueOf(r + 1));
            }
            int x = left + sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                rect.set(x, y, x + columnWidths[c], y + rowHeight);
                String text = cellTexts[index][c];
                cellInfo.set(columns.get(c), rows.get(index), text, r, c);
                int textColor = config.contentStyle.getTextColor();
                if (config.contentCellBackgroundFormat != null) {
                    @SuppressWarnings("unchecked")
                    CellInfo info = cellInfo;
                    int bg = config.contentCellBackgroundFormat.getBackGroundColor(info);
                    if (bg != TableConfig.INVALID_COLOR) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(bg);
                        canvas.drawRect(rect, paint);
                    }
                    int fg = config.contentCellBackgroundFormat.getTextColor(info);
                    if (fg != TableConfig.INVALID_COLOR) {
                        textColor = fg;
                    }
                }
                config.contentStyle.fillPaint(paint);
                paint.setColor(textColor);
                drawCentredText(canvas, rect, text);
                config.contentGridStyle.fillPaint(paint);
                canvas.drawRect(rect, paint);
                x += columnWidths[c];
            }
        }
        canvas.restore();

        // Header rows, kept at the top of the view.
        int y = getScrollY() + top;
        if (tableTitleHeight > 0) {
            rect.set(left, y, left + contentWidth, y + tableTitleHeight);
            drawTitleCell(canvas, rect, tableData.getTableName());
            y += tableTitleHeight;
        }
        if (xSequenceHeight > 0) {
            int x = left + sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                rect.set(x, y, x + columnWidths[c], y + xSequenceHeight);
                drawTitleCell(canvas, rect, columnLetters(c));
                x += columnWidths[c];
            }
            y += xSequenceHeight;
        }
        if (columnTitleHeight > 0) {
            if (sequenceWidth > 0) {
                rect.set(left, y, left + sequenceWidth, y + columnTitleHeight);
                drawTitleCell(canvas, rect, "");
            }
            int x = left + sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                Column column = columns.get(c);
                String title = column.getColumnName() == null ? "" : column.getColumnName();
                if (column == sortColumn) {
                    title += sortAscending ? " \u25B2" : " \u25BC";
                }
                rect.set(x, y, x + columnWidths[c], y + columnTitleHeight);
                drawTitleCell(canvas, rect, title);
                x += columnWidths[c];
            }
        }
    }

    private void drawTitleCell(Canvas canvas, Rect cell, String text) {
        if (config.columnTitleBackground != null) {
            config.columnTitleBackground.drawBackground(canvas, cell, paint);
        }
        config.columnTitleStyle.fillPaint(paint);
        drawCentredText(canvas, cell, text);
        config.columnTitleGridStyle.fillPaint(paint);
        canvas.drawRect(cell, paint);
    }

    private void drawCentredText(Canvas canvas, Rect cell, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = cell.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, cell.exactCenterX(), baseline, paint);
    }

    /** 0 -> A, 25 -> Z, 26 -> AA, as in a spreadsheet. */
    private static String columnLetters(int index) {
        StringBuilder sb = new StringBuilder();
        for (int n = index + 1; n > 0; n = (n - 1) / 26) {
            sb.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return sb.toString();
    }

    /** Sorts the rows by the column's values (numbers by value, text alphabetically). */
    private void sortBy(final int columnIndex) {
        Column<?> column = tableData.getColumns().get(columnIndex);
        sortAscending = column != sortColumn || !sortAscending;
        sortColumn = column;
        final Collator collator = Collator.getInstance();
        Collections.sort(rowOrder, (a, b) -> {
            String sa = cellTexts[a][columnIndex];
            String sb = cellTexts[b][columnIndex];
            int result;
            Double da = parse(sa);
            Double db = parse(sb);
            if (da != null && db != null) {
                result = Double.compare(da, db);
            } else {
                result = collator.compare(sa, sb);
            }
            return sortAscending ? result : -result;
        });
        invalidate();
    }

    private static Double parse(String text) {
        try {
            return Double.valueOf(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Only drags, flings and taps are handled. This stub has no setZoom, unlike SmartTable, whose
     * table can be pinch-zoomed once zoom is turned on.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            boolean horizontal = Math.abs(dx) >= Math.abs(dy);
            boolean canScroll = horizontal ? maxScrollX() > 0 : maxScrollY() > 0;
            if (canScroll && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            scrollTo(getScrollX() + Math.round(dx), getScrollY() + Math.round(dy));
            return canScroll;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            scroller.fling(getScrollX(), getScrollY(), -Math.round(vx), -Math.round(vy),
                    0, maxScrollX(), 0, maxScrollY());
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tableData != null && columnTitleHeight > 0) {
                float titleTop = getPaddingTop() + tableTitleHeight + xSequenceHeight;
                if (e.getY() >= titleTop && e.getY() < titleTop + columnTitleHeight) {
                    float x = e.getX() + getScrollX() - getPaddingLeft() - sequenceWidth;
                    for (int c = 0; c < columnWidths.length && x >= 0; c++) {
                        if (x < columnWidths[c]) {
                            if (tableData.getColumns().get(c).isSortable()) {
                                sortBy(c);
                                return true;
                            }
                            break;
                        }
                        x -= columnWidths[c];
                    }
                }
            }
            return performClick();
        }
    }
}
