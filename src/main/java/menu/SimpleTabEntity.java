/*
 * Gives a tab bar its title through getTabTitle, which reads the same field that getTitle and
 * setTitle use.
 */
package menu;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a tab bar.
 */
public class SimpleTabEntity implements CustomTabEntity {
    private String title;

    public SimpleTabEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0 is not a valid Android resource id, so neither the selected nor the unselected state
     * carries an icon.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
