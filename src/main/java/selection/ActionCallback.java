package selection;

/**
 * Runs once the step it waits for (a permission, a confirmation, a result) is done.
 */
public interface ActionCallback {
    void call();
}
