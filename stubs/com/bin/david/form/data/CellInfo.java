// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): what a cell
// format is told about the cell being drawn.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {

    /** The row object the cell shows. */
    public T data;
    /** Index of the row among the drawn rows (0 = first data row). */
    public int row;
    /** Index of the column (0 = first data column). */
    public int col;
    public Column<?> column;
    /** The text drawn in the cell. */
    public String value;

    public void set(Column<?> column, T data, String value, int row, int col) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.row = row;
        this.col = col;
    }
}
