package com.cytatix.operator.base;

/**
 * Contract of a screen presenter (attach the view, release on destroy); implementations usually
 * extend {@link BasePresenter}.
 */
public interface BasePresenter2<V extends BaseView> extends Presenter<V> {
}
