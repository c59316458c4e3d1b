/*
 * Saves a staff record through the sale manager and tells the rename view the outcome.
 * showToast("") is called before the request, and hideKeyboard runs on both outcomes before the
 * result is passed on.
 */
package presenters;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.callback.Callback;

/**
 * Saves a renamed staff record.
 */
public class ChangeNamePresenter extends BasePresenter<ChangeNameView> {

    public void updateStaff(Staff staff) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateStaffInfo(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.onNameSaved();
            }

            @Override
            public void onError(Throwable inner) {
                view.hideKeyboard();
                // Any throwable is wrapped in ApiException, so the view always gets a message
                // string to show.
                view.showMessage(ApiException.wrap(inner).getMsg());
            }
        }));
    }
}
