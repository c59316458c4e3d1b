package menu;

import selection.SelectableItem;

/**
 * A status tab of an order list (all, paid, unpaid, ...): the status value the list is filtered
 * by, its title and whether it is the chosen tab.
 */
public class OrderStatusTab implements SelectableItem {
    private final int type;
    private String title;
    private boolean selected;

    public OrderStatusTab(int type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }

    /**
     * The status (order type) the tab filters by.
     */
    public int getType() {
        return type;
    }

    /**
     * Same as {@link #getType()}, for the cloud store's pay-status tabs.
     */
    public int getPayStatus() {
        return type;
    }

    /**
     * Same as {@link #getType()}, for the offline order tabs.
     */
    public int getTabId() {
        return type;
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
