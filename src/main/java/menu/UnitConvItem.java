package menu;

/**
 * A choice of a simple list with an explanation under its title (unit conversion styles, scan
 * actions): the value it stands for, its title and its hint.
 */
public class UnitConvItem {
    private final int id;
    private final String title;
    private final String hint;

    public UnitConvItem(int id, String title, String hint) {
        this.id = id;
        this.title = title;
        this.hint = hint == null ? "" : hint;
    }

    public int getId() {
        return id;
    }

    /**
     * The value the choice stands for (same as {@link #getId()}).
     */
    public int getValue() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public String toString() {
        return title;
    }
}
