/*
 * Empty presenter for MessageDetailActivity; its @Inject constructor lets the injector create it.
 */
package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

public class MessageDetailPresenter extends BasePresenter<MessageDetailActivity> {

    @Inject
    public MessageDetailPresenter() {
    }
}
