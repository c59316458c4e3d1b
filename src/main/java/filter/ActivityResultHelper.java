package filter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.test.dialog.DialogCallback;
import com.cytatix.operator.test.dialog.FilterDialogContract;
import com.cytatix.operator.test.dialog.FilterItemSource;

/**
 * Base of a filter section holding a value of type T. It registers itself as a callback of the
 * dialog it is attached to and reports the dialog's events to its listener: validation asks
 * {@link BaseMvpBindingActivity2#shouldDismiss}, clearing resets the value, cancelling and
 * completing hand the current value over.
 */
public abstract class ActivityResultHelper<T> extends FilterItem implements FilterItemSource<T>, DialogCallback {

    private final BaseMvpBindingActivity2<T> listener;
    private FilterDialogContract dialog;

    protected ActivityResultHelper(BaseMvpBindingActivity2<T> listener) {
        this.listener = listener;
    }

    /** The section's current value. */
    protected abstract T getData();

    /** Fills the row views; called for every bind. */
    public abstract void bind(@NonNull BaseViewHolder helper);

    @Override
    public FilterItem getItem() {
        return this;
    }

    @Override
    public final void bindView(@NonNull BaseViewHolder helper) {
        bind(helper);
    }

    @Override
    public final void attachDialog(FilterDialogContract dialog) {
        attach(dialog);
    }

    /** Keeps the dialog and listens to its events; subclasses prepare their views after super. */
    public void attach(FilterDialogContract view) {
        dialog = view;
        view.addCallback(this);
    }

    /** The dialog this section is attached to, or null before attach. */
    protected FilterDialogContract getDialog() {
        return dialog;
    }

    /** Puts the value back to its initial state; subclasses reset their data before super. */
    public void reset() {
        if (listener != null) {
            listener.onChange(getData());
        }
    }

    /** Reports a change of the value made while the dialog shows. */
    protected void notifyItemChanged() {
        if (listener != null) {
            listener.onItemChange(getData());
        }
    }

    @Override
    public boolean validate() {
        return listener == null || listener.shouldDismiss(getData());
    }

    @Override
    public void onClear() {
        reset();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onChange(getData());
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onSelect(getData());
            listener.onComplete(getData());
        }
    }

    @Override
    public void onDismiss() {
    }
}
