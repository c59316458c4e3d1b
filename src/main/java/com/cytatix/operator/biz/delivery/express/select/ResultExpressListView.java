/*
 * View side of the result list, which receives the decorated list to display.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ResultExpressListView extends BaseView {

    void showExpressList(List<ExpressInfo> surveyResultExpressList);
}
