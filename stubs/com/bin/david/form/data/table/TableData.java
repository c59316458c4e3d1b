// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): the rows and
// columns a SmartTable shows, with the table's name (drawn when the table title is shown).
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {

    private final String tableName;
    private final List<T> rows;
    private final List<Column> columns;

    public TableData(String tableName, List<T> rows, List<Column> columns) {
        this.tableName = tableName;
        this.rows = rows == null ? new ArrayList<T>() : rows;
        this.columns = columns == null ? new ArrayList<Column>() : columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return rows;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public int getLineSize() {
        return rows.size();
    }
}
