package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view between attachView and onDestroy. Subscriptions added here are disposed on
 * destroy.
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;

    /** The same view under the name some presenters read. */
    protected T mView;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        clearDisposables();
        // view is null after onDestroy, so late callbacks must check it.
        view = null;
        mView = null;
    }

    @Override
    public void attachView(T baseView) {
        view = mView = baseView;
    }

    protected void addDisposable2(Disposable disposable) {
        // A null disposable is ignored.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /** Same as addDisposable2, under the name many presenters call. */
    protected void addDisposable(Disposable disposable) {
        addDisposable2(disposable);
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    /** Same as getDisposables (read as compositeDisposable by the Kotlin presenters). */
    protected CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    protected void clearDisposables() {
        disposables.clear();
    }

}
