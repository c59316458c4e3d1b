package filter;

/**
 * Listener of a filter section's value, called by {@link ActivityResultHelper} with the section's
 * current data.
 */
public interface BaseMvpBindingActivity2<T> {

    /** The user confirmed the dialog; {@code data} is the value being applied. */
    void onSelect(T data);

    /** Asked before the dialog confirms; false keeps it open. */
    boolean shouldDismiss(T data);

    /** The dialog finished with this section's value. */
    void onComplete(T data);

    /** The value was put back (cleared or restored on cancel). */
    void onChange(T data);

    /** The value was changed while the dialog is showing. */
    void onItemChange(T data);
}
