/*
 * Single that, for each subscriber, lets a subclass prepare the observer, then synchronously
 * delivers the subclass's produced value as success.
 */
package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public abstract class ValueSingle<T> extends Single<T> {

    @Override
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        prepareObserver(observer);
        observer.onSuccess(produceValue());
    }

    protected abstract void prepareObserver(SingleObserver<? super T> observer);

    protected abstract T produceValue();
}
