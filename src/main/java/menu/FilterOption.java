package menu;

import selection.SelectableItem;

/**
 * An option of a filter menu or tab row: its title, whether it is chosen, and the value the list
 * is filtered by (null for "all").
 */
public class FilterOption<T> implements SelectableItem, java.io.Serializable {
    private String title;
    private boolean selected;
    private final T value;

    public FilterOption(String title, boolean selected, T value) {
        this.title = title;
        this.selected = selected;
        this.value = value;
    }

    /**
     * An option whose title is its value (e.g. a number format).
     */
    public FilterOption(String title, boolean selected) {
        this(title, selected, null);
    }

    public T getValue() {
        return value;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
