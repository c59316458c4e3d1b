/*
 * Results pushed to the list screen: the full list, one page of search results with a more-data
 * flag, and the custom companies with their cap.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ExpressCompanyListView extends BaseView {
    void showAllExpressList(List<ExpressInfo> expressInfoList);

    void showSearchResults(List<ExpressInfo> data, boolean hasMore);

    void showCustomExpressList(List<ExpressInfo> data, int maxCount);
}
