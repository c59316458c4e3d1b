package menu;

/**
 * A spec table cell whose value is a price (see {@link ElementHolder}).
 */
public abstract class ValueItem<T> extends ElementHolder<T> {
}
