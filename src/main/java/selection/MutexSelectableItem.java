package selection;

/**
 * A choice list item that may exclude the others: choosing a mutex item clears the rest.
 */
public interface MutexSelectableItem extends SelectableItem {
    boolean isMutex();
}
