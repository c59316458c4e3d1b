/*
 * Presenter for a BaseView subtype: attachView binds the view, and onDestroy ends its use.
 */
package com.cytatix.operator.base;

public interface Presenter<T extends BaseView> {

    /**
     * 绑定view
     * @param view
     */
    void attachView(T view);

    /**
     * 当不再使用的时候调用的
     */
    void onDestroy();
}
