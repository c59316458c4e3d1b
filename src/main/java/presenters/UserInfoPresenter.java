package presenters;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.io.File;

import app.callback.Callback;

/**
 * Loads the logged-in staff for the personal info screen and changes its avatar: the picked image
 * is uploaded first, then its path is saved on the staff record and the staff is reloaded.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {

    /**
     * @param showLoading whether the loading dialog is shown while the staff is fetched
     */
    public void loadStaff(boolean showLoading) {
        if (showLoading) {
            view.showToast("");
        }
        long staffId = SessionManager.getInstance().getStaffId();
        addDisposable2(DIProvider.getShopManager().getSaleManager().queryStaff(staffId, new Callback<Staff>() {
            @Override
            public void onSuccess(Staff staff) {
                view.hideKeyboard();
                if (staff != null) {
                    view.showUserInfo(staff);
                }
            }

            @Override
            public void onError(Throwable inner) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * @param path local path of the picked image
     */
    public void uploadAvatar(final Staff staff, String path) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getStockManager().uploadFileToDir("user_header_img", new File(path),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String avatar) {
                        staff.staffAvatar = avatar;
                        saveStaff(staff);
                    }

                    @Override
                    public void onError(Throwable inner) {
                        view.hideKeyboard();
                        view.showMessage(ApiException.wrap(inner).getMsg());
                        loadStaff(false);
                    }
                }));
    }

    private void saveStaff(Staff staff) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateStaffInfo(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                loadStaff(false);
            }

            @Override
            public void onError(Throwable inner) {
                view.hideKeyboard();
                view.showMessage(ApiException.wrap(inner).getMsg());
                // The shown image falls back to the saved avatar.
                loadStaff(false);
            }
        }));
    }
}
