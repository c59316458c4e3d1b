/*
 * Runs a corporation renewal for a template and sends the resulting order to payment. initData
 * fills templateId, staff and corporation from the launching intent, or from the current session
 * when no staff extra is given, and sets fromCorp in the first case. initView then passes those
 * fields to the presenter's renewWithTemplate. handleOrder sends an order either to a WeChat
 * program or to PayOrderActivity. fromCorp decides whether the session is reset and the login
 * screen restarted in a cleared task.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.LongListEncoder;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.TaskDispatcher;
import wechat.WeChatApi;

public class CorpRenewActivity extends PerfectCorpRenewActivity<CorpRenewPresenter> {

    @Inject
    CorpRenewPresenter corpRenewPresenter;
    /**
     * Read from the "template_id" extra and 0 when that extra is absent.
     */
    private long templateId;
    // 员工和企业是否由启动方传入
    private boolean fromCorp = false;
    private Staff staff;
    private Corporation corporation;

    private void onConfirmClicked(View v) {
        // Only when staff came from the launcher is the corporation session reset and login
        // restarted in a cleared task; in both cases the host activity finishes.
        if (fromCorp) {
            SessionManager.getInstance().resetSessionForCorp();
            Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        hostActivity.finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_corp_renew);
        showToast("");
        presenter.renewWithTemplate(templateId, staff, corporation);
    }

    public void handleOrder(long orderId) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            // The list holds corpId, orderId and a fixed value, in that order, and is encoded into
            // one string for the WeChat program.
            List<Long> param = new ArrayList<>();
            param.add(corporation.corpId);
            param.add(orderId);
            param.add(20000003L);
            String encodedLongList = LongListEncoder.encodeLongList(param);
            // 跳转到微信
            WeChatApi.getInstance().launchSceneProgram(encodedLongList);
            if (fromCorp) {
                // The session reset and return to login run 500 ms later on the main thread, not
                // at once.
                TaskDispatcher.getInstance().scheduleOnMain(this::logoutToLogin, 500L);
            } else {
                finish();
            }
        } else {
            // Without WeChat, login is started in a cleared task before PayOrderActivity, and the
            // session is not reset on this path.
            if (fromCorp) {
                Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            // from_type carries fromCorp so PayOrderActivity knows which mode started it.
            intent.putExtra("from_type", fromCorp);
            startActivity(intent);
            finish();
        }
    }

    private void logoutToLogin() {
        SessionManager.getInstance().resetSessionForCorp();
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        templateId = getIntent().getLongExtra("template_id", 0L);
        // Whether staff deserializes to null decides the mode: null means the logged-in staff and
        // corporation are used.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        if (staff == null) {
            // 未传入员工时使用当前登录的员工和企业
            staff = DIProvider.getStaffManager().getStaffCopy();
            corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
        } else {
            fromCorp = true;
            // This corporation supplies the corpId that handleOrder sends to WeChat.
            corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
        }
    }

    public void showMessageDialog(String msg) {
        OneButtonDialog stateDialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.iknow))
                .build(hostActivity);
        // The dialog cannot be cancelled, so its single button and onConfirmClicked are the only
        // way out.
        stateDialog.setClickListener(this::onConfirmClicked);
        stateDialog.setCancelable(false);
        stateDialog.show();
    }

    @Override
    protected CorpRenewPresenter createPresenter() {
        return corpRenewPresenter;
    }
}
