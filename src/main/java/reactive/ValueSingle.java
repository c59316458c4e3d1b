package reactive;

import rx.RxObservable;
import rx.SingleObserver;

/**
 * A single whose value is produced on each subscription.
 */
public abstract class ValueSingle<T> extends RxObservable<T> {

    /**
     * prepareObserver always runs before produceValue; an exception from produceValue leaves this
     * method and is not sent to onError.
     */
    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        prepareObserver(observer);
        observer.onSuccess(produceValue());
    }

    protected abstract void prepareObserver(SingleObserver<? super T> observer);

    protected abstract T produceValue();
}
