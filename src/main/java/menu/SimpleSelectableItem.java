/*
 * Keeps a title and a chosen flag for the SelectableItem contract; every accessor reads or writes
 * its own field with no checks, so a null title passes through unchanged and the selection state
 * lives only in this object.
 */
package menu;

import selection.SelectableItem;

/**
 * A text option of a choice list, chosen or not.
 */
public class SimpleSelectableItem implements SelectableItem {
    private String title;
    private boolean selected;

    public SimpleSelectableItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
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
