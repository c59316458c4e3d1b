package menu;

import selection.SelectableItem;

/**
 * A text entry of a pop-up menu or option list, which may show as chosen.
 */
public class MenuItem2 implements SelectableItem {
    private String title;
    private boolean selected;

    public MenuItem2(String title) {
        this.title = title;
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

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return title;
    }
}
