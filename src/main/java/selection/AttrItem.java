package selection;

/**
 * An input row of the product form (an attribute or a price): its title, the text typed in it,
 * and whether the company shows it.
 */
public interface AttrItem {
    String getTitle();

    String getContent();

    void setContent(String content);

    boolean isVisible();

    /**
     * Same as {@link #getTitle()}.
     */
    default String getName() {
        return getTitle();
    }

    /**
     * Same as {@link #getContent()}.
     */
    default String getValue() {
        return getContent();
    }

    default void setValue(String value) {
        setContent(value);
    }
}
