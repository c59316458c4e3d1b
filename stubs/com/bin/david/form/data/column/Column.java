// Stand-in for the unserved SmartTable library (com.github.huangyanbin:SmartTable): one table
// column, titled columnName, whose cells show the row objects' fieldName (a field, a getter, or a
// Map key).
package com.bin.david.form.data.column;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private boolean sortable;
    private boolean editable;

    private Class<?> resolvedFor;
    private Field field;
    private Method getter;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /** A sortable column reorders the rows by its values when its title is tapped. */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isSortable() {
        return sortable;
    }

    /** Marks the column's cells as editable by the screen that owns the table. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    /** The text of this column's cell for the given row object; "" when it has no value. */
    public String format(Object row) {
        Object value = getValue(row);
        return value == null ? "" : String.valueOf(value);
    }

    public Object getValue(Object row) {
        if (row == null || fieldName == null) {
            return null;
        }
        if (row instanceof Map) {
            return ((Map<?, ?>) row).get(fieldName);
        }
        resolve(row.getClass());
        try {
            if (field != null) {
                return field.get(row);
            }
            if (getter != null) {
                return getter.invoke(row);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    private void resolve(Class<?> type) {
        if (type == resolvedFor) {
            return;
        }
        resolvedFor = type;
        field = null;
        getter = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        String suffix = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String name : new String[]{"get" + suffix, "is" + suffix}) {
            try {
                getter = type.getMethod(name);
                return;
            } catch (NoSuchMethodException ignored) {
                // try the next form
            }
        }
    }
}
