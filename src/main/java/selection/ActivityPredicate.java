package selection;

/**
 * Picks screens (e.g. the ones to close).
 */
public interface ActivityPredicate<T> {
    boolean test(T activity);
}
