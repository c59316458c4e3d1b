package rxtext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * Text changes of a TextView as an Observable: emits the current text on subscribe, then the new
 * text after every change. Disposing removes the TextWatcher.
 */
public final class TextChangeObservable {

    private TextChangeObservable() {
    }

    public static Observable<CharSequence> textChanges(final TextView view) {
        return Observable.create(emitter -> {
            MainThreadDisposable.verifyMainThread();
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            emitter.onNext(view.getText());
            view.addTextChangedListener(watcher);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.removeTextChangedListener(watcher);
                }
            });
        });
    }
}
