package menu;

/**
 * A total shown in a list's summary bar: its title and its value.
 */
public class SummaryItem {
    public String title;
    public double value;

    public SummaryItem(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
