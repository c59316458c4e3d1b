package app.base;

/**
 * Empty defaults so subclasses override only the lifecycle callbacks they need.
 */
public abstract class LifecycleAdapter implements LifecycleListener {

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroyView() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

}
