/*
 * Binds the signed-in staff account to a corporation and routes to the next screen based on the
 * outcome. On start it either binds one corporation passed in serialized form or has the presenter
 * load the account's corporations. The presenter then calls the public methods here to show a
 * list, open registration, show a success or expiry dialog, or report an error. Exits set result
 * 10018 or 100003 before finishing or going back.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationActivity extends BindCorporationBaseActivity<BindCorporationPresenter> {

    @Inject
    BindCorporationPresenter bindCorporationPresenter;
    @Override
    protected void initView() {
        // requestWindowFeature must precede setContentView, since Android rejects window features
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bind_corporation);
        // When select_corporation is true, the intent must also carry login_corp_resp as
        // SerializeUtils bytes, and that corporation is bound without loading a list.
        boolean selectMode = getIntent().getBooleanExtra("select_corporation", false);
        if (selectMode) {
            byte[] payload = getIntent().getByteArrayExtra("login_corp_resp");
            LoginCorpResp loginCorpResp = (LoginCorpResp) SerializeUtils.deserialize(payload);
            presenter.bindCorporation(loginCorpResp);
        } else {
            presenter.loadCorporations();
        }
    }

    private void finishWithResult() {
        setResult(10018);
        finish();
    }

    private void enterCorporation(BindResp bindResp) {
        // Every value comes from loginCheckCorpExecRes. The admin phone is copied onto the
        // corporation before it is passed on.
        CorpServiceErrorRes.LoginCheckCorpExecResBean execResBean = bindResp.loginCheckCorpExecRes;
        ServiceFee serviceFee = execResBean.checkCorpExecRes;
        Corporation corporation = execResBean.corporationEntity;
        corporation.adminPhone = execResBean.adminPhone;
        Staff staff = new Staff(execResBean.staffId, execResBean.staffName);

        // The token is stored, the session saved and the API manager reconfigured before any
        // navigation.
        DIProvider.getStaffManager().getSession().setToken(bindResp.loginCheckCorpExecRes.token);
        DIProvider.getStaffManager().saveSession();
        KpOperatorApiManager.getInstance().config();

        // Fee type 1 opens port selection with the template id and renewal port limit; any other
        // type goes straight to corporation login.
        if (serviceFee.type == 1) {
            ChoosePortActivity.start(this, serviceFee.templateId, serviceFee.renewMaxPortNum, true, false, staff, corporation);
        } else {
            navigateToHaveCorporationLogin();
        }
    }

    private void navigateToHaveCorporationLogin() {
        Intent intent = new Intent(hostActivity, HaveCorporationLoginActivity.class);
        intent.putExtra("skip_check", true);
        startActivity(intent);
        finish();
    }

    public void onBindResult(BindResp bindResp, int corpStatus) {
        // corpStatus 1 shows a non-cancelable success dialog whose button leads to corporation
        // login; any other status goes through the expiry check.
        if (corpStatus != 1) {
            handleExpireCheck(bindResp, corpStatus);
        } else {
            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                    .setTitle(getString(R.string.login_success))
                    .setContent(getString(R.string.trial_active_hint))
                    .build(hostActivity);
            oneButtonDialog.setClickListener(this::onSuccessConfirmed);
            oneButtonDialog.setCancelable(false);
            oneButtonDialog.show();
        }
    }

    private void onSuccessConfirmed(View view) {
        navigateToHaveCorporationLogin();
    }

    public void handleExpireCheck(BindResp bindResp, int status) {
        // Only corpExpireType 1 asks the user. Not renewing goes to login, and renewing runs
        // enterCorporation with the same response. Back and outside taps are disabled, so a button
        // must be chosen.
        if (bindResp.corpExpireType == 1) {
            ChooseDialog.builder(this).setTitleRes(R.string.all_port_past_due)
                    .setCancelText(getString(R.string.not_renew_just_cloud))
                    .setConfirmText(getString(R.string.renew_now))
                    .setCancelable(false).setOutsideCancelable(false).setTextSize(15)
                    .setOnCancelListener(this::onExpireDialogCancel).setOnConfirmListener(dialog -> onExpireDialogConfirm(bindResp, dialog)).show();
        } else {
            navigateToHaveCorporationLogin();
        }

    }

    private void onExpireDialogCancel(Dialog d) {
        navigateToHaveCorporationLogin();
    }

    private void onExpireDialogConfirm(BindResp b, Dialog d) {
        enterCorporation(b);
    }

    public void showCorporationList(List<LoginCorpResp> corporationList) {
        Intent intent = new Intent(hostActivity, SelectCorporationActivity.class);
        // The list travels as serialized bytes under corporation_list, and result 10018 is set
        // before finishing.
        intent.putExtra("corporation_list", SerializeUtils.serialize(corporationList));
        startActivity(intent);
        setResult(10018);
        finish();
    }

    public void openRegisterCorp(LoginCorpResp loginCorpResp) {
        RegisterCorpActivity.start(hostActivity, loginCorpResp);
    }

    public void showNoCorporationDialog() {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.no_corporation))
                .build(hostActivity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setOnDismissListener(this::onNoCorpDismiss);
        oneButtonDialog.show();
    }

    private void onNoCorpDismiss(DialogInterface d) {
        onBackPressed();
    }

    public void showErrorDialog(String errMsg) {
        ChooseDialog chooseDialog = ChooseDialog.builder(this)
                .setTitle(errMsg).setCancelable(false).singleButton().build();
        chooseDialog.setOnDismissListener(this::onErrorDismiss);
        chooseDialog.show();
    }

    public void showOneButtonError(String errMsg) {
        OneButtonDialog toast = new OneButtonDialog.Builder().setTitle(errMsg).build(hostActivity);
        toast.setClickListener(this::onErrorConfirm);
        toast.setCancelable(false);
        toast.show();
    }

    public void finishWithCancel() {
        // Result 100003 matches the presenter's error code of the same value.
        setResult(100003);
        onBackPressed();
    }

    private void onErrorDismiss(DialogInterface dialog) {
        onBackPressed();
    }

    private void onErrorConfirm(View v) {
        // Confirming this error finishes with 10018, whereas the other error dialog goes back on
        // dismiss.
        finishWithResult();
    }

    @Override
    protected BindCorporationPresenter createPresenter() {
        return bindCorporationPresenter;
    }

}
