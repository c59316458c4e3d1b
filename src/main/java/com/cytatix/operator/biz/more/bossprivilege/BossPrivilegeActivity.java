/*
 * Shows a corporation's plan status and offers plan purchases, working with a
 * BossPrivilegePresenter. Each onStart asks the presenter to refresh, passing whether this is the
 * first start. The public setCorporation stores a corporation and redraws every status view from
 * it. The two buy buttons read that stored corporation, so it must be set before they are used.
 * Each purchase picks a recharge type and then either asks for confirmation and starts a WeChat
 * pay request, when WeChat is available, or opens BuyPortActivity with the same type.
 */
package com.cytatix.operator.biz.more.bossprivilege;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.selectcorporation.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.ConfirmDialog;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.wxapi.WxApiManager;

public class BossPrivilegeActivity extends BasePerfectActivity {


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_company_head)
    ImageView ivCompanyHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_company_status)
    ImageView ivCompanyStatus;
    @BindView(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @BindView(R.id.tv_company_expire_time)
    TextView tvCompanyExpireTime;
    @BindView(R.id.tv_open_or_buy_time)
    TextView tvOpenOrBuyTime;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_create_order_auth)
    TextView tvCreateOrderAuth;
    @BindView(R.id.tv_upgrade_or_buy)
    TextView tvUpgradeOrBuy;

    /**
     * Last corporation passed to setCorporation; read by refreshViews and the click handlers, and
     * null until that first call.
     */
    private Corporation corporation;
    /**
     * One dialog shared by every pay path. Each path replaces its listener just before showing it,
     * so onConfirm always runs the recharge type of the latest click.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newBossPrivilegePresenter so a subclass can supply its own presenter by
        // overriding that factory.
        return newBossPrivilegePresenter();
    }

    protected BossPrivilegePresenter newBossPrivilegePresenter() {
        return new BossPrivilegePresenter();
    }

    @Override
    protected void initDialog() {
        // Built once with the enter-WeChat hint; only its listener changes between uses.
        confirmDialog = new ConfirmDialog.Builder().setMessage(getString(R.string.enter_we_chat_hint)).build(context);
    }

    @Override
    protected void initLayout() {
        setLayout(R.layout.activity_boss_privilege, false);
        setStatusBar(false, R.color.transparent, 0.0F);
    }

    /**
     * True only until the first onStart, so refresh(true) is sent once and every later return to
     * the screen sends refresh(false).
     */
    private boolean firstLoad = true;

    @Override
    protected void onStart() {
        super.onStart();
        ((BossPrivilegePresenter) presenter).refresh(firstLoad);
        firstLoad = false;
    }

    @OnClick({R.id.iv_left, R.id.ll_company, R.id.tv_open_or_buy_time, R.id.tv_upgrade_or_buy, R.id.sji_staff_manger})
    public void onViewClicked(View view) {
        // Handles the five ids bound by the annotation; the two buy cases dereference corporation.
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.ll_company:
                startActivity(new Intent(context, CorporationInfoActivity.class));
                break;
            case R.id.tv_open_or_buy_time: {
                // corpType 1 is the trial edition, whose only purchase is activation as recharge
                // type 1; other editions hand over to the presenter's pay dialog.
                if (corporation.corpType == 1) {
                    // 公司是体验版
                    if (WxApiManager.getInstance().isWeChatAvailable()) {
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                                startWeChatPay(1);
                            }

                            @Override
                            public void onCancel(View view) {

                            }
                        });
                        confirmDialog.show();
                    } else {
                        openRechargePage(1);
                    }
                } else {
                    // 公司是云版或专业板
                    ((BossPrivilegePresenter) presenter).showPayDialog();
                }
            }
            break;
            case R.id.tv_upgrade_or_buy: {
                // A professional corporation already at 100 or more order permissions only gets a
                // hint; for example, 100 stops here while 99 goes on to buy type 3. The break
                // inside this block leaves the switch, skipping both pay paths.
                if (corporation.isUltimate() && corporation.orderFlagSettingEntity.maxOrderPermissionCount >= 100) {
                    TipDialog tipDialog = new TipDialog.Builder().setMessage(getString(R.string.max_create_order_number_hint)).build(context);
                    tipDialog.setGravity(Gravity.START);
                    tipDialog.show();
                    break;
                }
                if (WxApiManager.getInstance().isWeChatAvailable()) {
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            // Type chosen at confirm time from the stored corporation: 3 buys
                            // order count for the professional edition, 4 upgrades the cloud
                            // edition.
                            if (corporation.isUltimate()) {
                                startWeChatPay(3);
                            } else {
                                startWeChatPay(4);
                            }
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    confirmDialog.show();
                } else {
                    if (corporation.isUltimate()) {
                        openRechargePage(3);
                    } else {
                        openRechargePage(4);
                    }
                }
            }
            break;
            case R.id.sji_staff_manger:
                startActivity(new Intent(context, StaffManagerListActivity.class));
                break;
        }
    }

    /**
     * 开始微信扫码支付流程
     *
     * @param rechargeType 充值类型（1激活体验版; 2续费; 3购买单据数; 4升级)
     */
    private void startWeChatPay(int rechargeType) {
        // Sends the corporation id, the logged-in user's id and the recharge type to WxApiManager.
        WxApiManager.getInstance().pay(corporation.corpId,
                SessionManager.getInstance().getLoginUser().getUserId(), rechargeType);
    }

    /**
     * 打开充值页
     *
     * @param rechargeType (1激活体验版; 2续费; 3购买单据数; 4升级)
     */
    private void openRechargePage(int rechargeType) {
        Intent intent = new Intent(context, BuyPortActivity.class);
        // The recharge type travels as the recharge_type extra beside a fixed from_type extra; the
        // activity is started through context.
        intent.putExtra("from_type", 34);
        intent.putExtra("recharge_type", rechargeType);
        context.startActivity(intent);
    }

    /**
     * 设置公司信息
     *
     * @param corporation 公司信息
     */
    public void setCorporation(Corporation corporation) {
        // Stored before refreshViews because that method and later clicks both read this field.
        this.corporation = corporation;
        refreshViews();
    }

    /***
     * 刷新界面
     */
    private void refreshViews() {
        // 刷新公司logo
        ImageLoader.getInstance().load("user_header_img", corporation.corpLogo, ivCompanyHead,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        // 刷新公司名称
        tvCompanyName.setText(corporation.corpName);
        // 刷新公司过期时间
        tvCompanyExpireTime.setText(String.format(getString(R.string.expire_time_format),
                DateUtils.formatDate(corporation.expireDate, "yyyy-MM-dd")));
        // 刷新公司类型
        if (corporation.corpType == 1) {
            // 公司是体验版
            ivTopBg.setSelected(false);
            // For the trial edition, the header views lose their selected state and the purchase
            // row is hidden, so the top action becomes the become-official button.
            ivCompanyStatus.setSelected(false);
            tvCompanyStatus.setText(R.string.trial_version);
            tvOpenOrBuyTime.setSelected(false);
            tvOpenOrBuyTime.setText(R.string.become_official);
            llBuy.setVisibility(View.GONE);
        } else {
            // Paid editions turn the header views to their selected state, relabel the top action
            // as buying time and show the purchase row; tvUpgradeOrBuy stays unselected for both.
            ivTopBg.setSelected(true);
            ivCompanyStatus.setSelected(true);
            tvOpenOrBuyTime.setSelected(true);
            tvOpenOrBuyTime.setText(R.string.buy_time1);
            llBuy.setVisibility(View.VISIBLE);
            // 公司是云版或专业板
            tvUpgradeOrBuy.setSelected(false);
            // isUltimate splits professional from cloud: professional shows its order permission
            // count with a buy label, and cloud shows an upgrade prompt.
            if (corporation.isUltimate()) {
                // 公司是专业板
                tvCompanyStatus.setText(R.string.professional_version);
                // Fills the format with maxOrderPermissionCount, the same count the buy click
                // compares with 100.
                tvCreateOrderAuth.setText(String.format(getString(R.string.create_order_auth_format),
                        corporation.orderFlagSettingEntity.maxOrderPermissionCount));
                tvUpgradeOrBuy.setText(R.string.buy);
            } else {
                // 公司是云版
                tvCompanyStatus.setText(R.string.cloud_version);
                tvCreateOrderAuth.setText(R.string.become_professional_version);
                tvUpgradeOrBuy.setText(R.string.upgrade);
            }
        }
    }

    /**
     * 回退页面
     */
    public void goBack() {
        onBackPressed();
    }

    /**
     * 确认续费
     */
    public void confirmRenewal() {
        // Renewal is recharge type 2 and follows the same WeChat-or-recharge-page choice as the
        // click handlers.
        if (WxApiManager.getInstance().isWeChatAvailable()) {
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    startWeChatPay(2);
                }

                @Override
                public void onCancel(View view) {

                }
            });
            confirmDialog.show();
        } else {
            openRechargePage(2);
        }
    }

    /**
     * 显示不能购买进销存时长的提示信息
     */
    public void showMaxUseTimeHint() {
        // A new tip dialog is built on each call and aligned to the start, like the order-limit
        // hint in onViewClicked.
        TipDialog tipDialog = new TipDialog.Builder().setMessage(
                getString(R.string.max_create_order_use_time_hint)).build(context);
        tipDialog.setGravity(Gravity.START);
        tipDialog.show();
    }
}
