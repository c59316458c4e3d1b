/*
 * Serves the safety settings screen with two independent requests. Each calls view.showToast("")
 * first and view.hideKeyboard() in both callbacks.
 */
package app.presenter;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

public class SafePresenter extends BasePresenter<SafeActivity>
{

	public void loadStaffInfo()
	{
		// The staff id comes from the staff manager, but the lookup goes through the shop's sale
		// manager.
		long staffId = DIProvider.getStaffManager().getStaffId();
		view.showToast("");
		addDisposable2(DIProvider.getShopManager().getSaleManager().queryStaff(staffId, new Callback<Staff>()
		{
			@Override
			public void onSuccess(Staff data)
			{
				view.hideKeyboard();
				view.updateStaff(data);
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideKeyboard();
				// If the lookup fails the page is closed, so the screen is never shown without
				// staff data.
				view.closePage();
			}
		}));
	}

	public void loadSafeSettings()
	{
		view.showToast("");
		// Calls unbindWx2 and on success tells the view to run unbindWeChat; a failure only calls
		// hideKeyboard.
		addDisposable2(DIProvider.getStaffManager().unbindWx2(new Callback<VoidResp>()
		{
			@Override
			public void onSuccess(VoidResp data)
			{
				view.hideKeyboard();
				view.unbindWeChat();
			}

			@Override
			public void onError(Throwable throwable)
			{
				view.hideKeyboard();
			}
		}));
	}
}
