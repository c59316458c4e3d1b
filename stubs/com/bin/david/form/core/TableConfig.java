// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): the look of a
// SmartTable (fonts, grid lines, paddings, backgrounds, which header rows show). The setters
// chain; the table re-lays itself out on its next draw.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {

    /** "No colour": a cell format returning it leaves the default in place. */
    public static final int INVALID_COLOR = 0;

    FontStyle contentStyle;
    FontStyle columnTitleStyle;
    LineStyle contentGridStyle;
    LineStyle columnTitleGridStyle;
    BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    BaseBackgroundFormat columnTitleBackground;
    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;
    int horizontalPadding = -1;
    int verticalPadding = -1;
    int columnTitleHorizontalPadding = -1;
    int columnTitleVerticalPadding = -1;
    int minTableWidth;

    private final Runnable onChange;

    TableConfig(Runnable onChange) {
        this.onChange = onChange;
    }

    private TableConfig changed() {
        if (onChange != null) {
            onChange.run();
        }
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return changed();
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat background) {
        this.columnTitleBackground = background;
        return changed();
    }

    /** Whether the table's name is drawn in a row above the column titles. */
    public TableConfig setShowTableTitle(boolean show) {
        this.showTableTitle = show;
        return changed();
    }

    /** Whether a row of column letters (A, B, C...) is drawn above the column titles. */
    public TableConfig setShowXSequence(boolean show) {
        this.showXSequence = show;
        return changed();
    }

    /** Whether a column of row numbers (1, 2, 3...) is drawn left of the cells. */
    public TableConfig setShowYSequence(boolean show) {
        this.showYSequence = show;
        return changed();
    }

    public TableConfig setColumnTitleGridStyle(LineStyle style) {
        this.columnTitleGridStyle = style;
        return changed();
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        this.contentGridStyle = style;
        return changed();
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        this.columnTitleStyle = style;
        return changed();
    }

    public TableConfig setContentStyle(FontStyle style) {
        this.contentStyle = style;
        return changed();
    }

    public TableConfig setColumnTitleHorizontalPadding(int padding) {
        this.columnTitleHorizontalPadding = padding;
        return changed();
    }

    public TableConfig setColumnTitleVerticalPadding(int padding) {
        this.columnTitleVerticalPadding = padding;
        return changed();
    }

    /** Left and right padding of content cells, in pixels. */
    public TableConfig setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
        return changed();
    }

    /** Top and bottom padding of content cells, in pixels. */
    public TableConfig setVerticalPadding(int padding) {
        this.verticalPadding = padding;
        return changed();
    }

    /** Narrower tables have their columns widened to fill this width (in pixels). */
    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return changed();
    }
}
