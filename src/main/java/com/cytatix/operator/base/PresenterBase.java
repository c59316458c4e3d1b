package com.cytatix.operator.base;

/**
 * A presenter that a screen binds itself to while it is shown and unbinds from when it goes away;
 * results come back through the bound view.
 */
public interface PresenterBase {
    void bindView(BaseView view);

    void unbindView(BaseView view);

    /**
     * Same as {@link #bindView}.
     */
    default void attachView(BaseView view) {
        bindView(view);
    }
}
