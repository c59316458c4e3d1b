package selection;

/**
 * An option of a choice list or menu (sort keys, filters, print types): selectable, with its place
 * in the list and whether it can be chosen. A sort option also keeps its direction.
 */
public interface SelectOption extends SelectableItem {
    int getPosition();

    void setPosition(int position);

    boolean isEnabled();

    /**
     * A sort option (one that has a direction): the enabled ones.
     */
    default boolean isSortable() {
        return isEnabled();
    }

    /**
     * The sort direction (0 none; the sort popups cycle it when the option is chosen again).
     */
    int getSortState();

    void setSortState(int sortState);
}
