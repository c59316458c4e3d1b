package selection;

/**
 * An item of a choice list (tags, filters, option lists): its shown title and whether it is
 * chosen.
 */
public interface SelectableItem {
    String getTitle();

    void setTitle(String title);

    boolean getSelected();

    void setSelected(boolean selected);
}
