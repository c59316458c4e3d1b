/*
 * Fetches the share card for ShareH5Fragment and forwards the outcome to it. requestShareLink asks
 * the injected ProductManager for the card image and registers the returned handle through
 * addDisposable2. On success the fragment shows the card; on error it shows the error's localized
 * message and hides the card.
 */
package com.cytatix.operator.biz.shareH5;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.WebPrintBase64Res;

import java.util.List;

import javax.inject.Inject;

public class ShareH5Presenter extends BasePresenter<ShareH5Fragment> {

    @Inject
    public ShareH5Presenter() {

    }

    @Inject
    CorporationManager userManager;

    @Inject
    ProductManager tracker;

    /**
     * 获取分享信息
     */
    public void requestShareLink(List<Long> productIds, String shareType, boolean isEn) {
        addDisposable2(tracker.getPaifaShareImage(productIds, shareType, isEn, new Callback<WebPrintBase64Res>() {
            @Override
            public void onError(Throwable throwable) {
                view.showToastMessage(throwable.getLocalizedMessage());
                view.hideCard();
            }

            @Override
            public void onSuccess(WebPrintBase64Res model) {
                view.showCard(model);
            }
        }));
    }
}
