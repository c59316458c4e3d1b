/*
 * Serves the account-checking screen. Both actions call view.showToast(""), send a staff-manager
 * request chosen by whether the account contains '@', and report back through callbacks that each
 * call view.hideKeyboard(). Only success calls onCheckSuccess or onCodeSent.
 */
package app.presenter;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.safe.CheckAccountActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

public class CheckAccountPresenter extends BasePresenter<CheckAccountActivity>
{
	/**
	 * The account comes before the code here, the opposite order to
	 * BindAccountPresenter.bindAccount, so callers must not swap the two strings.
	 */
	public void checkAccount(String account, String checkCode)
	{
		view.showToast("");
		if (account.contains("@"))
		{
			addDisposable2(DIProvider.getStaffManager().validateAccount2(2, account, checkCode, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onCheckSuccess();
				}

				@Override
				public void onError(Throwable throwable)
				{
					// A failed check only calls hideKeyboard, leaving the view on the same step.
					view.hideKeyboard();
				}
			}));
		}
		else
		{
			addDisposable2(DIProvider.getStaffManager().validateAccount2(1, account, checkCode, new Callback<VoidResp>()
			{
				@Override
				public void onSuccess(VoidResp data)
				{
					view.hideKeyboard();
					view.onCheckSuccess();
				}

				@Override
				public void onError(Throwable throwable)
				{
					view.hideKeyboard();
				}
			}));
		}

	}

	public void sendVerifyCode(String account)
	{
		view.showToast("");
		// Uses the same '@' rule and the same argument 3 as BindAccountPresenter.sendVerifyCode.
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
					// Resetting only on failure lets the code button be used again after an error.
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
