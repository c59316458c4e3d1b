/*
 * Screen callbacks for the refund flow, bound as the view of StockOrderRefundPresenter. They show
 * progress, a message from a string resource, a refund-success notice and the pay types to choose
 * from.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import androidx.annotation.StringRes;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface StockOrderRefundView extends BaseView {

    /**
     * 显示进度对话框
     */
    void showProgress();

    /**
     * 显示消息
     *
     * @param resId 字符串资源id
     */
    void showMessage(@StringRes int resId);

    void showRefundSuccess();

    /**
     * 显示支付方式
     *
     * @param payTypes 支付方式集合
     */
    void showPayTypes(List<? extends PayType> payTypes);

}
