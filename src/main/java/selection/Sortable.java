package selection;

/**
 * A menu entry with a stable key for ordering (the key of its kind, not its place in a list).
 */
public interface Sortable {
    int getSorter();
}
