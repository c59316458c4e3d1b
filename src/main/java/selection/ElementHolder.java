package selection;

/**
 * A titled holder of a value used as a row or column head of a spec table (a spec element, a unit,
 * a price type): the table shows the title and reads or replaces the value.
 */
public interface ElementHolder<T> {
    T getObject();

    void setObject(T object);

    String getTitle();
}
