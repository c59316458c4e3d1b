/*
 * Lets a signed-in user switch to another corporation. initViews shows an empty list and asks the
 * injected presenter for corporations, and onCorporationsLoaded refills the list and backs out
 * when there is one entry or none. Tapping the current corporation closes the screen, and a
 * finishStatus of 0 offers to log out. Any other entry goes to presenter.selectCorporation, and
 * the SwitchCorporationView callbacks carry the answers: confirmation, trial and past-due dialogs
 * that lead to bindAndLogin, a contact dialog, errors and finally navigateToDataLoading. Leaving
 * by back or the right-hand button returns the current list under "corporation_list".
 */
package com.cytatix.operator.biz.login.switchcorporation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySwitchCorporationBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SwitchCorporationActivity extends Hilt_SwitchCorporationActivity<ActivitySwitchCorporationBinding, SwitchCorporationPresenterContract> implements SwitchCorporationView, View.OnClickListener {
    private SelectCorporationAdapter adapter;
    /**
     * Built on the first tap that needs it and reused for later taps.
     */
    private ChooseDialog chooseDialog;

    @Inject
    SwitchCorporationPresenter switchCorporationPresenter;

    @Inject
    PrintManager printManager;
    /**
     * The adapter's backing list. updateCorporations changes it in place, and click positions
     * index it.
     */
    private List<LoginCorpResp> corpList = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected ActivitySwitchCorporationBinding createBinding() {
        return ActivitySwitchCorporationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SwitchCorporationPresenterContract createPresenter() {
        return this.switchCorporationPresenter;
    }

    @Override
    protected void initViews() {
        this.adapter = new SelectCorporationAdapter(R.layout.item_select_corporation, this.corpList);
        this.binding.rvCorporation.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvCorporation.setAdapter(this.adapter);
        this.binding.rvCorporation.setHasFixedSize(true);
        // Loading starts only after the adapter is set up, because the callback writes into it
        // through updateCorporations.
        this.presenter.loadCorporations();
    }

    @Override
    protected void afterInit() {
        this.binding.tvRight.setOnClickListener(this);
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onCorporationClicked(baseQuickAdapter, view, position));
    }

    @Override
    public void onCorporationsLoaded(List<LoginCorpResp> data) {
        updateCorporations(data);
        // With one corporation or none there is nothing to switch to, so the screen closes through
        // onBackPressed and returns the list.
        if (data.size() <= 1) {
            onBackPressed();
        }
    }

    @Override
    public void showConfirmLogin(final BindResp bindResp, String msg) {
        // Confirming calls bindAndLogin with 1; going back or cancelling does nothing more.
        ChooseDialog.builder(this).setContent(msg).setLeftText(getString(R.string.common_back)).setRightText(getString(R.string.confirm_login)).setCancelable(true).setCanceledOnTouchOutside(true).setTextSize(15).setRightClickListener(dialog -> confirmLogin(bindResp, dialog)).show();
    }

    @Override
    public void onBindResult(BindResp bindResp, int i) {
        // When i is 1, a trial dialog that can't be cancelled logs in when tapped. Otherwise a
        // corpExpireType of 1 asks first, and anything else logs in straight away with 0.
        if (i == 1) {
            OneButtonDialog oneButtonDialogBuild = new OneButtonDialog.Builder().setTitle(getString(R.string.login_success)).setContent(getString(R.string.trial_active_hint)).build(this.hostActivity);
            oneButtonDialogBuild.setClickListener(view -> onTrialConfirmed(bindResp, view));
            oneButtonDialogBuild.setCancelable(false);
            oneButtonDialogBuild.show();
            return;
        }
        if (bindResp.corpExpireType == 1) {
            // Only the right-hand button is given an action here.
            ChooseDialog.builder(this).setContent(R.string.all_port_past_due).setLeftText(getString(R.string.common_back)).setRightText(getString(R.string.not_renew_just_cloud)).setCancelable(false).setTextSize(15).setRightClickListener(dialog -> onPastDueContinue(bindResp, dialog)).show();
        } else {
            loginWithBind(bindResp);
        }
    }

    @Override
    public void showContactDialog(String msg) {
        NewTwoButtonDialog contactDialog = new NewTwoButtonDialog.Builder().setLeftText(msg).setRightText(getString(R.string.contact_customer_service)).setIconRes(R.mipmap.ic_call).build(this.hostActivity);
        contactDialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                SwitchCorporationActivity.this.callCustomerService();
            }
        });
        contactDialog.show();
    }

    @Override
    public void navigateToDataLoading() {
        // Print settings are cleared and the print service messages are stopped before the reload
        // screen starts.
        PrintSettingHelper.getInstance().clearInstance();
        this.printManager.stopServiceMessage();
        EventBus.getDefault().post(new SessionManager.CorpChangedEvent());
        Intent intent = new Intent(this, DataLoadingActivity.class);
        // The loading screen starts in a fresh task with no old screens behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String msg) {
        // A null or empty message falls back to the no-corporation text.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.no_corporation);
        }
        OneButtonDialog errorDialog = new OneButtonDialog.Builder().setTitle(msg).build(this.hostActivity);
        errorDialog.setCancelable(false);
        // Dismissal leads to onDialogCancelled, which does nothing, so closing the dialog leaves
        // the screen as it is.
        errorDialog.setOnDismissListener(dialogInterface -> onErrorDismissed(dialogInterface));
        errorDialog.show();
    }

    @Override
    public void showErrorRes(int resid) {
        showError(getString(resid));
    }

    @Override
    public void onBackPressed() {
        // Exits through onBackPressed send RESULT_OK with the current list. Paths that call
        // finish() directly set no result here.
        Intent intent = new Intent();
        intent.putExtra("corporation_list", SerializeUtils.serialize(this.corpList));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void onErrorDismissed(DialogInterface dialogInterface) {
        onDialogCancelled();
    }

    private void onCorporationClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LoginCorpResp loginCorpResp = this.corpList.get(position);
        // Tapping the session's own corporation just closes the screen, and no result is set here.
        if (loginCorpResp.corpId == SessionManager.getInstance().getSession().getCorpId()) {
            finish();
        } else if (loginCorpResp.finishStatus == 0) {
            if (this.chooseDialog == null) {
                this.chooseDialog = ChooseDialog.builder(this).setContent(R.string.register_corp_unfinish_hint).setLeftText(getString(R.string.common_back)).setRightText(getString(R.string.exit_login)).setCancelable(false).setCanceledOnTouchOutside(false).setTextSize(15).setLeftClickListener(dialog -> dismissChooseDialog(dialog)).setRightClickListener(dialog -> logoutAndExit(dialog)).build();
            }
            this.chooseDialog.show();
        } else {
            this.presenter.selectCorporation(loginCorpResp);
        }
    }

    private void dismissChooseDialog(Dialog dialog) {
        this.chooseDialog.dismiss();
    }

    private void logoutAndExit(Dialog dialog) {
        this.chooseDialog.dismiss();
        // Order: the dialog closes, then the session is reset, then the login screen replaces the
        // task.
        SessionManager.getInstance().resetSessionForCorp();
        navigateToChooseLogin();
    }

    public void navigateToChooseLogin() {
        Intent intent = new Intent(this.hostActivity, ChooseLoginActivity.class);
        // Clears the whole task, so the user can't go back into this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("switch_user", true);
        startActivity(intent);
        finish();
    }

    private void loginWithBind(BindResp bindResp) {
        // Shared by the direct, trial and past-due paths, which all pass 0.
        this.presenter.bindAndLogin(bindResp, 0, true);
    }

    private void confirmLogin(BindResp bindResp, Dialog dialog) {
        this.presenter.bindAndLogin(bindResp, 1, true);
    }

    /**
     * The list passed here is never read by this screen: initData is empty, and the list comes
     * from the presenter.
     */
    public static void start(Context context, List<LoginCorpResp> list) {
        Intent intent = new Intent(context, SwitchCorporationActivity.class);
        intent.putExtra("corporation_list", SerializeUtils.serialize(list));
        context.startActivity(intent);
    }

    private void callCustomerService() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:4000000000"));
            startActivity(intent);
        } catch (Exception unused) {
            ToastUtil.showShortToast(R.string.make_call_error);
        }
    }

    private void onTrialConfirmed(BindResp bindResp, View view) {
        loginWithBind(bindResp);
    }

    private void onPastDueContinue(BindResp bindResp, Dialog dialog) {
        loginWithBind(bindResp);
    }

    // Nothing to do once the error dialog is closed.
    private void onDialogCancelled() {
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateCorporations(List<LoginCorpResp> list) {
        this.corpList.clear();
        if (list != null) {
            this.corpList.addAll(list);
        }
        this.adapter.setNewData(this.corpList);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            onBackPressed();
        }
    }
}
