package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view between attachView and onDestroy. Subscriptions added here are disposed on
 * destroy.
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    private CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    public void onDestroy() {
        clearDisposables();
        // view is null after onDestroy, so late callbacks must check it.
        view = null;
    }

    @Override
    public void attachView(T baseView) {
        view = baseView;
    }

    protected void addDisposable2(Disposable disposable) {
        // A null disposable is ignored.
        if (disposable != null) {
            disposables2.b(disposable);
        }
    }

    protected CompositeDisposable getDisposables() {
        return disposables2;
    }

    protected void clearDisposables() {
        disposables2.d();
    }

}
