/*
 * Presenter contract for the last-price screen, attached to a LastPriceView. One method takes a
 * page number and request to start loading; the other receives a loaded page along with its
 * request.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.LastPriceDetailReq;
import com.cytatix.operator.remote.model.response.LastPriceDetail;

public interface LastPricePresenter extends Presenter<LastPriceView> {
    void requestLastPriceDetail(int page, LastPriceDetailReq req, boolean shouldUseRid);

    void onLastPriceDetailLoaded(int page, LastPriceDetail start, LastPriceDetailReq req);
}
