/*
 * Presenter contract for the result list screen, whose one operation decorates a list before it is
 * displayed.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ResultExpressListPresenter extends Presenter<ResultExpressListView> {

    void addHeaderAndFooter(List<ExpressInfo> surveyResultExpressList);
}
