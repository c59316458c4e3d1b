/*
 * Serves the account-binding screen. Both actions call view.showToast(""), send a staff-manager
 * request that goes by email when the account contains '@' and by SMS otherwise, and hand its
 * result to the view. Every callback calls view.hideKeyboard(), and only success moves the view
 * on.
 */
package app.presenter;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.safe.BindAccountActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

public class BindAccountPresenter extends BasePresenter<BindAccountActivity>
{

	/**
	 * The code comes before the account here, but updateAccount2 takes the account first.
	 */
	public void bindAccount(String checkCode, String account)
	{
		view.showToast("");
		if (account.contains("@"))
		{
			addDisposable2(DIProvider.getStaffManager().updateAccount2(2, account, checkCode, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onBindSuccess();
				}

				@Override
				public void onError(Throwable throwable)
				{
					// On failure the view only gets hideKeyboard and stays where it is.
					view.hideKeyboard();
				}
			}));
		}
		else
		{
			addDisposable2(DIProvider.getStaffManager().updateAccount2(1, account, checkCode, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onBindSuccess();
				}

				@Override
				public void onError(Throwable throwable)
				{
					view.hideKeyboard();
				}
			}));
		}
	}

	/**
	 * Both paths pass 3 as the code-request argument and differ only in calling sendEmailCode or
	 * sendSmsCode.
	 */
	public void sendVerifyCode(String account)
	{
		view.showToast("");
		if (account.contains("@"))
		{
			addDisposable2(DIProvider.getStaffManager().sendEmailCode(account, 3, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onCodeSent();
				}

				@Override
				public void onError(Throwable throwable)
				{
					view.hideKeyboard();
					// The check-code button is reset only on failure; on success onCodeSent is
					// left to handle it.
					view.resetCheckCodeButton();
				}
			}));
		}
		else
		{
			addDisposable2(DIProvider.getStaffManager().sendSmsCode(account, 3, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onCodeSent();
				}

				@Override
				public void onError(Throwable throwable)
				{
					view.hideKeyboard();
					view.resetCheckCodeButton();
				}
			}));
		}
	}
}
