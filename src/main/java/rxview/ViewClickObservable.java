package rxview;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * Click events of a view as an Observable: each click emits the clicked view. Callers add their
 * own throttleFirst/debounce. Subscribing replaces the view's OnClickListener; disposing clears it.
 */
public final class ViewClickObservable {

    private ViewClickObservable() {
    }

    public static Observable<View> clicks(final View view) {
        return Observable.create(emitter -> {
            MainThreadDisposable.verifyMainThread();
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.setOnClickListener(null);
                }
            });
        });
    }
}
