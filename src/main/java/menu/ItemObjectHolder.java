package menu;

/**
 * A product SKU as a spec table cell (see {@link ElementHolder}).
 */
public abstract class ItemObjectHolder<T> extends ElementHolder<T> {
}
