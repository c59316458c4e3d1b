package menu;

/**
 * A spec table cell that stands for one SKU: the spec elements (or ids) that make it up.
 */
public abstract class ElementHolder<T> extends SpecCell {

    /**
     * The SKU's elements.
     */
    public abstract T setUpItemObject();

    /**
     * Sets the SKU's elements.
     */
    public abstract void obtainItemObject(T object);
}
