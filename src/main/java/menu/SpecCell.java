package menu;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A cell of a spec (size x colour) table: where it sits (row, column), which unit or price column
 * it belongs to, the value typed in it, the hint shown when empty, and whether it is a total cell.
 * Screen state only: it is left out of what is sent or saved.
 */
public abstract class SpecCell implements Serializable {
    private transient long id;
    private transient int row;
    private transient int rank;
    private transient double value;
    private transient double hintValue;
    private transient boolean total;

    @JSONField(serialize = false, deserialize = false)
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * The column.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @JSONField(serialize = false, deserialize = false)
    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @JSONField(serialize = false, deserialize = false)
    public double getHintValue() {
        return hintValue;
    }

    public void setHintValue(double hintValue) {
        this.hintValue = hintValue;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isTotal() {
        return total;
    }

    public void setIsTotal(boolean total) {
        this.total = total;
    }
}
