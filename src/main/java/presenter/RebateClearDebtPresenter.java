package presenter;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;

import java.util.List;

import app.callback.Callback;

/**
 * Presenter of the rebate settlement screen: loads the active pay types for the pay type picker
 * and posts the settlement request.
 */
public class RebateClearDebtPresenter extends BasePresenter<RebateClearDebtActivity> {

    /**
     * Only active pay types are offered. The view takes the first one as the default, so a failed
     * or empty load closes the screen instead.
     */
    public void loadPayTypes() {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.hideKeyboard();
                if (payTypes == null || payTypes.isEmpty()) {
                    view.goBack();
                } else {
                    view.showPayTypes(payTypes);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.goBack();
            }
        }));
    }

    /**
     * Settles the chosen rebate orders. Success closes the screen with RESULT_OK; a failure shows
     * the server's message and keeps the form.
     */
    public void payUpRebate(PayUpRebateReq req) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getProductManager().clearRebateDebt(req, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showToastMessage(ApiException.wrap(t).getToastMsg());
            }
        }));
    }
}
