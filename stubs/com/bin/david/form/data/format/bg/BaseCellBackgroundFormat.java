// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): picks each
// content cell's background colour and, optionally, its text colour.
package com.bin.david.form.data.format.bg;

import com.bin.david.form.core.TableConfig;

public abstract class BaseCellBackgroundFormat<T> {

    /** The fill colour of the cell; TableConfig.INVALID_COLOR leaves it unfilled. */
    public abstract int getBackGroundColor(T cell);

    /** The text colour of the cell; TableConfig.INVALID_COLOR keeps the content font colour. */
    public int getTextColor(T cell) {
        return TableConfig.INVALID_COLOR;
    }
}
