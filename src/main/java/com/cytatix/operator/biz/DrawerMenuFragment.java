/*
 * Builds the side drawer menu for the host activity. It finds its enclosing DrawerLayout, binds
 * the staff, company and service-fee snapshots into menu entries, and routes each tap to an
 * activity, dialog or web page. Entry visibility follows the staff role, authority bits and
 * company flags. initUserData fills the activity, staff, corpRead and serviceFees fields before
 * bindUserInfo and updateVersionView read them. EventBus events and network callbacks rerun parts
 * of that binding: bulletin changes refresh the unread badge, setting changes refresh the pay row,
 * and CorporationManager.ImageOptions events reload fees and company data. A guide that opens the
 * drawer and highlights the settings button is shown until its preference flag is set.
 */
package com.cytatix.operator.biz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.album.MallActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.loans.LoansWebViewActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentDrawerMenuBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeepLinkHelper;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.ShareStoreBottomDialog;
import com.cytatix.operator.widget.banner.GlideImageLoader;

import image.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.core.Controller;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wechat.WeChatApi;

/**
 * Also the single click handler for every view registered in afterInitViews; onClick dispatches on
 * the view id.
 */
public class DrawerMenuFragment extends InjectableBindingFragment<FragmentDrawerMenuBinding> implements View.OnClickListener {

    /**
     * Found by walking up the parent views in onActivityCreated; every open, close and
     * isDrawerOpen call here assumes one was found, so the fragment must sit inside a
     * DrawerLayout.
     */
    private DrawerLayout drawerLayout;
    /**
     * Reset on each initUserData; onClick and highlightCurrentMenu compare its class with the
     * target screens.
     */
    private FragmentActivity activity;
    /**
     * Filled by loadCorpList and read by switchCorporation; it starts empty, so switching does
     * nothing until a load succeeds.
     */
    private List<LoginCorpResp> corpList = new ArrayList<>();
    /**
     * Set by showSettingGuide; SettingGuideTip and onSettingGuideClick remove the guide through
     * it, so they only work after the guide has been shown.
     */
    private Controller guideController;

    /**
     * Snapshots taken in initUserData; refreshCorpInfo later replaces corpRead, and
     * loadServiceFees refills serviceFees in place.
     */
    private Staff staff;
    private CorpRead corpRead;
    private List<ServiceFee> serviceFees;

    @Inject
    BulletinManager bulletinManager;
    @Inject
    ManagerRegistry corpManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager corpEventManager;
    /**
     * Used here only for the isFlowEnabled and isWarehouseEnabled feature switches in
     * bindUserInfo.
     */
    @Inject
    AppConfig functionPermissionChecker;

    /**
     * Picks the chain style of the option row from how many of its children are VISIBLE; INVISIBLE
     * and GONE children are not counted. Fewer than three gives style 0 (CHAIN_SPREAD), otherwise
     * style 1 (CHAIN_SPREAD_INSIDE). For example, two visible items are spaced evenly with gaps at
     * the ends, while four push the outer items against the edges. Call it only after all option
     * visibilities are set, as bindUserInfo does.
     */
    private void updateOptionChainStyle() {
        int visibleCount = 0;
        for (int i = 0; i < binding.clOption.getChildCount(); i++) {
            if (binding.clOption.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }
        // Cloning copies the row's current constraints, so applying the set back changes only the
        // chain style of the ll_setting chain.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clOption);
        if (visibleCount < 3) {
            constraintSet.setHorizontalChainStyle(R.id.ll_setting, 0);
        } else {
            constraintSet.setHorizontalChainStyle(R.id.ll_setting, 1);
        }
        constraintSet.applyTo(binding.clOption);
    }

    /**
     * Requests the loan permission group and offers a settings dialog if it is refused. The loans
     * page opens and the drawer closes only on grant. A failure to start the page shows the
     * no-permission toast and is logged.
     */
    private void checkLoansPermission() {
        new PermissionDialogHelper() {
            @Override
            public void onPermissionGranted() {
                try {
                    LoansWebViewActivity.start(activity, getLoansWebUrl());
                    setDrawerOpen(false);
                } catch (Exception e) {
                    showToastRes(R.string.no_permission_hint);
                    AppLog.logException(e);
                }
            }

            @Override
            public void onPermissionDenied() {
                showToastRes(R.string.no_permission_hint);
            }
        }.requestPermissionsWithSettingsDialog(activity, R.string.loans_permission_hint, PermissionUtils.PermissionGroup.getLoansPermissions());
    }

    /**
     * Shapes the service and version area and, for the fast version, removes several menu entries.
     * It runs last in bindUserInfo, so its choices override earlier visibilities such as
     * tvStatistics and tvSaleAuthority. There are three branches: fast version, flagship, and
     * otherwise industry or basic/cloud, decided by staff role and fees.
     */
    private void updateVersionView() {
        if (corpRead.isFastVersion()) {
            //体验版
            binding.ivScan.setVisibility(View.GONE);
            binding.tvPort.setVisibility(View.GONE);
            binding.flStatus.setVisibility(View.GONE);
            binding.llService.setVisibility(View.VISIBLE);
            binding.llVersion.setVisibility(View.VISIBLE);
            binding.rlIndustry.setVisibility(View.GONE);
            binding.tvVersion.setText(R.string.fast_version);
            binding.tvOperation.setText(R.string.fast_version_upgrade_2);
            binding.tvUpgradeExt.setText(R.string.fast_version_upgrade_3);
            binding.tvUpgradeExt.setVisibility(View.VISIBLE);

            // In the fast version the version badge and the menu area open the contact dialog
            // instead of following the onClick routes.
            binding.llVersion.setOnClickListener(v -> {
                showContactServiceDialog();
            });

            binding.rlPayState.setVisibility(View.GONE);
            binding.llMenus.setOnClickListener(v -> {
                showContactServiceDialog();
            });
            binding.tvStatistics.setVisibility(View.GONE);
            binding.tvWarehouse.setVisibility(View.GONE);
            binding.tvFund.setVisibility(View.GONE);
            binding.tvRebate.setVisibility(View.GONE);
            binding.tvJointMall.setVisibility(View.GONE);
            binding.tvMarketing.setVisibility(View.GONE);
            binding.tvReward.setVisibility(View.GONE);
            binding.llVersion.setBackgroundResource(R.mipmap.ic_fast_version);
        } else if (corpRead.isFlagshipEdition()) {
            // 旗舰版
            binding.ivNext.setVisibility(View.GONE);
            binding.rlIndustry.setVisibility(View.GONE);
            binding.tvOperation.setVisibility(View.GONE);
            binding.tvPort.setVisibility(View.GONE);

            binding.tvSaleAuthority.setVisibility(View.GONE);

            binding.llService.setVisibility(View.VISIBLE);
            binding.llVersion.setVisibility(View.VISIBLE);
            binding.tvVersion.setText(R.string.version_flagship_edition);
            binding.llVersion.setBackgroundResource(R.mipmap.ic_flagship_edition);
        } else {
            // Standard edition: the port text is shown and sale authority follows AuthorityUtils.
            binding.tvPort.setVisibility(View.VISIBLE);

            binding.tvUpgradeExt.setVisibility(View.GONE);

            binding.tvSaleAuthority.setVisibility(AuthorityUtils.isSaleAuthorityVisible() ? View.VISIBLE : View.GONE);

            // version is 1 for an industry company and 0 otherwise; the industry branch also needs
            // at least one loaded industry image.
            int version = corpRead.isIndustryVersion() ? 1 : 0;
            if (version == 1 && !corpEventManager.getIndustryImages().isEmpty()) {

                // Finds the image whose key matches the company's main industry id; if none
                // matches, the whole service area is hidden.
                Optional<IndustryImage> isMainIndustry = corpEventManager.getIndustryImages().stream().filter(item -> isMainIndustryImage(item)).findAny();
                if (isMainIndustry.isPresent()) {
                    binding.llService.setVisibility(View.VISIBLE);
                    binding.llVersion.setVisibility(View.GONE);
                    binding.rlIndustry.setVisibility(View.VISIBLE);
                    IndustryImage image = isMainIndustry.get();
                    ImageLoadManager.getInstance().loadGoodsLogo("product_img", image.data, binding.ivIndustry);
                    binding.tvIndustry.setText(image.name);
                    // The upgrade link is shown only to the boss, and only when at least one
                    // service fee exists.
                    binding.llIndustryOperation.setVisibility(sessionManager.getStaffRead().notBoss() || serviceFees.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    binding.llService.setVisibility(View.GONE);
                }
            } else if (version == 0 && !sessionManager.getStaffRead().notBoss() && !serviceFees.isEmpty()) {
                binding.llService.setVisibility(View.VISIBLE);
                binding.llVersion.setVisibility(View.VISIBLE);
                binding.rlIndustry.setVisibility(View.GONE);
                // Any fee of type 4 combines the version label with the trial label and offers a
                // recharge action. For example, corpVersion1 2 with such a fee shows the cloud
                // label plus trial. Without such a fee, the plain label and a renew action are
                // shown.
                if (serviceFees.stream().anyMatch(DrawerMenuFragment::isCloudServiceFee)) {
                    binding.tvVersion.setText(getString(R.string.more_user_name_format,
                            getString(corpRead.getCorpVersion1() == 2 ? R.string.cloud_version1 : R.string.basic_version),
                            getString(R.string.trial)));
                    binding.tvOperation.setText(R.string.recharge_official);
                } else {
                    binding.tvVersion.setText(corpRead.getCorpVersion1() == 2 ? R.string.cloud_version1 : R.string.basic_version);
                    binding.tvOperation.setText(R.string.renew_costly);
                }
            } else {
                binding.llService.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares the item's key with corpRead's main industry id, so corpRead must already be set.
     */
    private boolean isMainIndustryImage(IndustryImage item) {
        return corpRead.getMainIndustryId() == item.key;
    }

    /**
     * Fee type 4 switches updateVersionView to the trial label and the recharge action.
     */
    private static boolean isCloudServiceFee(ServiceFee serviceFee) {
        return serviceFee.type == 4;
    }

    /**
     * 显示客服联系方式弹窗
     */
    public void showContactServiceDialog() {
        // Only the right button has an action, which opens the dialer through callCustomerService;
        // the left listener is empty.
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setLeftText(getString(R.string.fast_version_upgrade_call))
                .setRightText(getString(R.string.contact_customer_service))
                .setIconRes(R.mipmap.ic_call)
                .build(activity);
        dialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                callCustomerService();
            }
        });
        dialog.show();
    }

    /**
     * Builds the scene request from the admin name, admin account and company name plus the staff
     * id, session token and device uuid. downloadCode true, which onClick passes when WeChat is
     * not installed, fetches a QR image; false launches the mini program directly.
     */
    private void requestSceneCode(boolean downloadCode) {
        showToast("");
        KpMiniSceneReq kpMiniSceneReq = new KpMiniSceneReq();
        kpMiniSceneReq.adminName = corpEventManager.getCorpRead().getAdminName();
        kpMiniSceneReq.adminPhone = corpEventManager.getCorpRead().getAdminAccount();
        kpMiniSceneReq.corpName = corpEventManager.getCorpRead().getCorpName();
        kpMiniSceneReq.staffId = sessionManager.getStaffRead().getStaffId();
        kpMiniSceneReq.token = SessionManager.getInstance().getSession().getToken();
        kpMiniSceneReq.uuid = sessionManager.getDevice().uuid;
        requestMiniProgramCode(kpMiniSceneReq, downloadCode);
    }

    /**
     * Maps the pay audit status to its label: -1 open now, 0 in review, 1 confirm open, 2 audit
     * failed. Case 2 falls into case 3, which only breaks, so 2 keeps its label. Status 3 or any
     * other value leaves resId at 0 and returns an empty string.
     */
    private String getPayStateText() {
        int resId = 0;
        switch (corpEventManager.getCorpSettingRead().getPayauditStatus()) {
            case -1:
                resId = R.string.open_now;
                break;
            case 0:
                resId = R.string.in_review;
                break;
            case 1:
                resId = R.string.confirm_open;
                break;
            case 2:
                resId = R.string.audit_failed;
            case 3:
                break;
        }
        if (resId != 0) {
            return getString(resId);
        }
        return "";
    }

    /**
     * Serializes the request with Gson and sends it with code type 17. The returned string either
     * goes on to a QR image fetch or is handed to WeChat to open the program. An error only hides
     * the keyboard and shows no message.
     */
    private void requestMiniProgramCode(KpMiniSceneReq kpMiniSceneReq, boolean downloadCode) {
        String paramsData = new Gson().toJson(kpMiniSceneReq);
        addDisposable(sessionManager.getCustomCodeId2(paramsData, 17, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (downloadCode) {
                    requestQrCodeResult(data);
                } else {
                    hideKeyboard();
                    WeChatApi.getInstance().launchTypeSceneProgram(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Fetches the QR image for the returned data; its string result is passed to
     * showPayMiniProgram as the encoded image.
     */
    private void requestQrCodeResult(String url) {
        addDisposable(sessionManager.getQrCode2(url, new Callback<String>() {
            @Override
            public void onSuccess(String mimeType) {
                hideKeyboard();
                showPayMiniProgram(mimeType);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    @Override
    protected FragmentDrawerMenuBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentDrawerMenuBinding.inflate(getLayoutInflater());
    }

    /**
     * Hooks the drawer: opening refreshes bulletins and rebinds user data, and closing posts
     * DrawerClosedEvent and stops the banner. initUserData sets activity before
     * highlightCurrentMenu reads it. EventBus registration comes after drawerLayout is found
     * because the sticky BulletinConfig is delivered on registration and onBannerChange reads
     * drawerLayout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loop starts from the fragment's root view and stops at the first DrawerLayout
        // ancestor.
        ViewParent parentView = (ViewParent) getView();
        while (parentView != null) {
            if (parentView instanceof DrawerLayout) {
                drawerLayout = (DrawerLayout) parentView;
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        refreshBulletinData();
                        initUserData();
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        EventBus.getDefault().post(new DrawerClosedEvent());
                        // Guarded because the close callback can fire while binding is null.
                        if (binding != null) {
                            binding.banner.stopAutoPlay();
                        }
                    }
                });
                break;
            }
            parentView = parentView.getParent();
        }
        initUserData();
        highlightCurrentMenu();
        EventBus.getDefault().register(this);

        //检查是否需要展示引导
        if (!SpUtil.getDefaultPreferences().getBoolean("guide_drawer_menu", false)) {
            // Runs only until showSettingGuide writes the flag: after 500 ms the drawer opens, and
            // 500 ms after that the guide appears.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(DrawerMenuFragment.this::openDrawerWithGuide, 500));
        }
    }

    /**
     * Opens the drawer first, so the settings icon is on screen when the guide shows 500 ms later.
     */
    private void openDrawerWithGuide() {
        setDrawerOpen(true);
        scheduleDrawerOpen();
    }

    private void scheduleDrawerOpen() {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(DrawerMenuFragment.this::showSettingGuide, 500));
    }

    /**
     * Lets the bulletin manager show its dialog and report bulletins with its own codes, then
     * reloads the unread counts.
     */
    private void refreshBulletinData() {
        bulletinManager.tryShowDialog(1);
        bulletinManager.reportBulletins(3, 1);

        refreshBulletinSummary();
    }

    /**
     * Because the subscription is sticky, the last posted config also arrives on registration. An
     * empty navigation list hides the banner. Otherwise the banner rotates every 3000 ms, but
     * auto-play runs only while the drawer is open, matching the close listener and
     * onPause/onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBannerChange(BulletinConfig bulletinConfig) {
        if (bulletinConfig.appNavigation.isEmpty()) {
            binding.banner.stopAutoPlay();
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setDelayTime(3000)
                    .setImageLoader(new GlideImageLoader())
                    .setIndicatorGravity(1)
                    .setOnBannerListener(DrawerMenuFragment.this::onBannerClick)
                    .isAutoPlay(true)
                    .update(bulletinConfig.appNavigation);
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.banner.startAutoPlay();
            } else {
                binding.banner.stopAutoPlay();
            }
        }
    }

    /**
     * The banner items are the Bulletin entries from the config, hence the cast; the tap opens the
     * detail and records the navigation time.
     */
    private void onBannerClick(Object item) {
        // 广告点击
        MessageDetailActivity.startAtPosition(activity, (Bulletin) item, 3);

        NoOpHelper.trackPageEnd("Navi_Advertising");

        bulletinManager.saveNavigationTime();
    }

    /**
     * Refreshes the host activity and the staff, corporation and fee snapshots, then rebinds, and
     * reloads the user's companies for the corporation switch. Runs on creation, on each drawer
     * open, and after user info or settings return RESULT_OK.
     */
    private void initUserData() {
        activity = getActivity();
        staff = sessionManager.getStaffCopy();
        corpRead = corpEventManager.getCorpRead();
        serviceFees = corpEventManager.getServiceFees();

        // bindUserInfo reads the fields assigned just above, so the assignments must come first.
        bindUserInfo();
        loadCorpList();
    }

    /**
     * Fills corpList, which switchCorporation reads, with the companies of the staff's phone, email
     * or WeChat, as the settings screen loads them. Type 0 (none of those) has nothing to load.
     */
    private void loadCorpList() {
        SessionManager.LoginIdentity identity = sessionManager.buildLoginIdentity();
        if (identity.type == 0) {
            return;
        }
        addDisposable(sessionManager.fetchLoginCorps(identity, new Callback<List<LoginCorpResp>>() {
            @Override
            public void onSuccess(List<LoginCorpResp> result) {
                // Replaces the list rather than appending to it, so repeated drawer opens do not
                // duplicate companies; an error keeps the previous list.
                corpList.clear();
                corpList.addAll(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Binds the avatar, company name, validity, role and every permission-gated menu entry. The
     * order at the end matters: updateOptionChainStyle counts the visibilities set here, and
     * updateVersionView then overrides several of them.
     */
    protected void bindUserInfo() {
        ImageLoadManager.getInstance().loadAvatarDefault(staff.staffAvatar, binding.ivUserAvatar, ChineseTextUtil.getShortName(staff.staffName));
        binding.banner.startAutoPlay();
        binding.tvCorporationName.setText(corpRead.getCorpName());
        // The port's validity wins when the session has a non-zero port number and a positive port
        // id. Expire type 1 reads as perpetual; otherwise the date is formatted yyyy-MM-dd.
        // Without a port, company status 3 gets its own text instead of a date.
        if (sessionManager.getSession().getPortNumber() != 0 && sessionManager.getSession().getPortId() > 0) {
            binding.tvValidity.setText(getString(R.string.period_of_validity, sessionManager.getSession().getPortExpireType() == 1 ?
                    getString(R.string.perpetual) : DateUtils.formatTime(sessionManager.getSession().getPortExpireDate(), "yyyy-MM-dd")));
        } else {
            if (corpEventManager.getCorpRead().getCorpStatus() == 3) {
                binding.tvValidity.setText(R.string.corp_expire_only_cloud);
            } else {
                binding.tvValidity.setText(getString(R.string.period_of_validity, corpRead.getExpireType() == 1 ?
                        getString(R.string.perpetual) : DateUtils.formatTime(corpRead.getExpireDate(), "yyyy-MM-dd")));
            }
        }

        int staffRole = staff.role;
        String role;
        // Role codes 1, 2, 3, 5 and 7 have their own labels; any other code, such as 4 or 6, shows
        // as employee.
        switch (staffRole) {
            case 1:
                role = getString(R.string.admin);
                break;
            case 2:
                role = getString(R.string.boss);
                break;
            case 3:
                role = getString(R.string.manager);
                break;
            case 5:
                role = getString(R.string.warehouse);
                break;
            case 7:
                role = getString(R.string.deliveryman);
                break;
            default:
                role = getString(R.string.employee);
                break;
        }
        binding.tvStaffName.setText(staff.staffName);
        binding.tvStaffRole.setText(role);

        // 统计权限
        binding.tvStatistics.setVisibility(AuthorityUtils.canViewStatistic() ? View.VISIBLE : View.GONE);
        // 销售权限
        binding.tvStore.setVisibility(AuthorityUtils.hasSaleAuthority() ? View.VISIBLE : View.GONE);

        // 资金
        binding.tvFund.setVisibility(
                AuthorityUtils.hasFundAuthority(8192L)
                        || AuthorityUtils.hasFundAuthority(65536L)
                        || (AuthorityUtils.hasFundAuthority(4096L) && functionPermissionChecker.isFlowEnabled())
                        ? View.VISIBLE : View.GONE);

        // 仓库
        boolean hasWarehousePermission = functionPermissionChecker.isWarehouseEnabled()
                && AuthorityUtils.isWarehouseAllowed()
                && (AuthorityUtils.hasStockAuthority()
                || (AuthorityUtils.hasProcessingAuthority() && (corpEventManager.getProductSettingRead().getProductFlag() & 0x80L) != 0)
                || (AuthorityUtils.hasBranchAuthority() && corpEventManager.isBranchEnabled() && corpEventManager.hasMultipleWarehouses()));
        // Warehouse needs the feature switch and warehouse access, plus one of: stock authority,
        // processing authority with product flag bit 0x80 set, or branch authority with branches
        // enabled and hasMultipleWarehouses true.
        binding.tvWarehouse.setVisibility(hasWarehousePermission ? View.VISIBLE : View.GONE);

        // 商品
        binding.tvProduct.setVisibility(!corpRead.isUltimate() || corpRead.isFastVersion() || functionPermissionChecker.isWarehouseEnabled() ? View.VISIBLE : View.GONE);

        // 营销信息
        binding.rlMarketing.setVisibility(sessionManager.getStaffRead().notBoss() || corpEventManager.getCorpSettingRead().getKpYunSmsStatus() != 0 ? View.GONE : View.VISIBLE);

        // 共享权益权限
        boolean isShareBenefitVisible = AuthorityUtils.hasFinanceAuthority(16384L);
        //获取共享权益开关状态
        boolean isShareBenefitEnabled = (corpEventManager.getCorpSettingRead().getDepartmentFlag()
                & 0x20L) != 0;
        // Shown only when finance bit 16384 is granted, department flag bit 0x20 is set and the
        // company has cloud.
        binding.tvRebate.setVisibility(isShareBenefitVisible && isShareBenefitEnabled && corpRead.isHasCloud() ? View.VISIBLE : View.GONE);

        // 供货中心权限
        String[] rolesStr = new String[0];
        // getShowSuperRoles holds comma-separated role codes; an empty value leaves no roles, so
        // the supply entry stays hidden. Each piece goes through Integer.parseInt, which throws
        // NumberFormatException on a non-numeric piece.
        if (!TextUtils.isEmpty(sessionManager.getShowSuperRoles())) {
            rolesStr = sessionManager.getShowSuperRoles().split(",");
        }
        boolean isSupplyVisible = false;
        for (String role1 : rolesStr) {
            // Example: the list "2,3" with staff role 3 matches on the second piece and sets the
            // flag.
            if (sessionManager.getStaffRead().getRole() == Integer.parseInt(role1)) {
                isSupplyVisible = true;
                break;
            }
        }
        // Supply also needs a non-empty super URL, function 4096 and function flag bit 0x200;
        // failing any one of these hides it.
        binding.tvSupply.setVisibility(!isSupplyVisible || TextUtils.isEmpty(apiManager.getSuperUrl()) || !sessionManager.hasFunction(4096) || (corpEventManager.getCorpSettingRead().getFunctionFlag() & 0x200L) == 0 ? View.GONE : View.VISIBLE);

        // 金融权限
        binding.tvLoans.setVisibility(sessionManager.getStaffRead().notBoss() || !sessionManager.hasFunction(4) ? View.GONE : View.VISIBLE);

        // 联营商城
        binding.tvJointMall.setVisibility(corpEventManager.getCorpSettingRead().isOpenJointMall() ? View.VISIBLE : View.GONE);

        // 开通支付
        updatePayState();

        // Shows the bound text only with a positive port id and port status 0 or 2; the port
        // number fills the format.
        String tvPortStr = sessionManager.getSession().getPortId() > 0 && (sessionManager.getSession().getPortStatus() == 0 || sessionManager.getSession().getPortStatus() == 2)
                ? String.format(getString(R.string.bound_port), sessionManager.getSession().getPortNumber())
                : getString(R.string.unbound_port);
        binding.tvPort.setText(tvPortStr);

        // Set again here; the flagship branch of updateVersionView hides it afterwards.
        binding.tvSaleAuthority.setVisibility(AuthorityUtils.isSaleAuthorityVisible() ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the slot in the row, and updateOptionChainStyle still
        // does not count the view as visible.
        binding.llCode.setVisibility(corpRead.isHasCloud() || corpRead.isFastVersion() || corpEventManager.hasAdvancedFlag() ? View.VISIBLE : View.INVISIBLE);

        // Hidden when special flag bit 0x20000 is set or the current staff is not the boss.
        binding.rlMarketingTouch.setVisibility(((corpEventManager.getCorpSettingRead().getSpecialFlag() & 0x20000L) != 0) || sessionManager.getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);

        // 工单
        boolean isWorkOrderVisible = corpEventManager.getCorpRead().isHasMinorWorkOrder() && (AuthorityUtils.hasWorkOrderAuthority(16L) || AuthorityUtils.hasWorkOrderAuthority(32L));
        // Needs the minor work order feature and either work order authority bit 16 or bit 32.
        binding.tvWorkOrder.setVisibility(isWorkOrderVisible ? View.VISIBLE : View.GONE);

        // Shown only when material requisition is enabled for the company and the staff holds that
        // authority.
        binding.tvMaterialRequisition.setVisibility(!(CorpSettingUtils.isMaterialRequisitionEnabled() && AuthorityUtils.hasMaterialRequisitionAuthority()) ? View.GONE : View.VISIBLE);

        updateOptionChainStyle();
        updateVersionView();
    }

    /**
     * Hides the pay row for status 3 or when isPayStateHidden is true. The text is set for any
     * status other than 3, even when the row is hidden. The null guard matters because the
     * settings event also calls this.
     */
    private void updatePayState() {
        if (binding == null) {
            return;
        }
        int payState = corpEventManager.getCorpSettingRead().getPayauditStatus();
        boolean showPayState = payState != 3;
        binding.rlPayState.setVisibility(!showPayState || isPayStateHidden() ? View.GONE : View.VISIBLE);
        if (showPayState) {
            binding.tvPayState.setText(getPayStateText());
        }
    }

    /**
     * Non-boss staff see the row only while the status is -1. Otherwise the row is hidden for corp
     * type 1 during the first 86400000 ms (24 hours) after company creation. For example, a
     * company created three hours ago gives a difference under 86400000, so the row is hidden.
     */
    private boolean isPayStateHidden() {
        boolean noAuth = sessionManager.getStaffRead().notBoss() && corpEventManager.getCorpSettingRead().getPayauditStatus() != -1;
        if (noAuth) {
            return true;
        }
        // 新注册的用户隐藏支付认证逻辑
        boolean hide = corpEventManager.getCorporation2().corpType == 1
                && (System.currentTimeMillis() - CorpSettingUtils.getCorpInfo().getCreateTime()) < 86400000L;
        return hide;
    }

    /**
     * Sums the six unread counters of the bulletin summary; for example, 2 activity plus 1 system
     * shows 3. A total of 0 hides both the number and the dot. An error leaves the badge as it
     * was.
     */
    public void refreshBulletinSummary() {
        addDisposable(corpManager.getFinanceManager().fetchBulletinSummary(false, new Callback<BulletinSummaryResp>() {
            @Override
            public void onSuccess(BulletinSummaryResp resp) {
                long unreadCount = resp.activityCount
                        + resp.functionCount
                        + resp.systemCount
                        + resp.productChangeCount
                        + resp.protocolCount
                        + resp.borrowCount;
                binding.tvMsg.setText(String.valueOf(unreadCount));
                binding.tvMsg.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
                binding.viewMsg.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Highlights the settings icon with a rounded rectangle and a SettingGuideTip placed above it;
     * the guide cannot be cancelled by tapping elsewhere. Tapping the highlight removes the guide
     * and opens settings. The flag written at the end makes onActivityCreated skip the guide from
     * then on.
     */
    private void showSettingGuide() {
        //设置菜单主要引导内容
        HighlightOptions component = new HighlightOptions.Builder()
                .setRelativeGuide(new SettingGuideTip(this, R.layout.layout_of_setting_guide, Gravity.TOP, -getResources().getDimensionPixelOffset(R.dimen.dp_4)))
                .setOnClickListener(v -> onSettingGuideClick(v))
                .build();

        // alwaysShow makes the library show the guide regardless of its own record, so only the
        // guide_drawer_menu flag limits how often it appears.
        guideController = NewbieGuide.with(this).setLabel("setting_guide").alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView()).addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.ivSetting, HighLight.Shape.ROUND_RECTANGLE, getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, component).setEverywhereCancelable(false)
                ).build();
        guideController.show();

        //标记已经show
        SpUtil.getDefaultPreferences().edit().putBoolean("guide_drawer_menu", true).apply();
    }

    /**
     * Read by SettingGuideTip to remove the guide; null until showSettingGuide runs.
     */
    Controller getGuideController() {
        return guideController;
    }

    private void onSettingGuideClick(View view) {
        guideController.remove();
        SettingActivity.start(activity);
    }

    /**
     * Rebinds only on RESULT_OK; any other result keeps the current data.
     */
    private void onUserInfoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            initUserData();
        }
    }

    /**
     * Same rule as onUserInfoResult, applied to the settings screen.
     */
    private void onSettingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            initUserData();
        }
    }

    /**
     * Opening uses the default animation; closing passes false, so the drawer shuts without
     * animation.
     */
    private void setDrawerOpen(boolean open) {
        if (open) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            drawerLayout.closeDrawer(Gravity.START, false);
        }
    }

    /**
     * Entries that switch the main screen close the drawer and skip the launch when the host
     * already is that screen. Several also record the choice under "local.current.main.activity".
     * Fund, supply, work order and material requisition launch every time.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_user_avatar:
            case R.id.tv_staff_name:
                intent = new Intent(activity, UserInfoActivity.class);
                // The result comes back through onUserInfoResult, which rebinds on RESULT_OK.
                ActivityLauncher.forFragmentActivity(activity)
                        .launch(intent, this::onUserInfoResult);
                break;
            case R.id.tv_joint_mall:
                setDrawerOpen(false);
                JointMallActivity.startJointMall(activity);
                break;
            case R.id.tv_statistics:
                setDrawerOpen(false);
                if (!(activity instanceof StatisticActivity2)) {
                    startActivity(new Intent(activity, StatisticActivity2.class));
                    NoOpHelper.trackPageEnd("Navi_Report");
                }
                DataManager.getInstance().saveUserString("local.current.main.activity", "statistic");
                break;
            case R.id.tv_store:
                setDrawerOpen(false);
                if (!(activity instanceof SaleActivity)) {
                    startActivity(new Intent(activity, SaleActivity.class));
                    NoOpHelper.trackPageEnd("Navi_Sale");
                }
                DataManager.getInstance().saveUserString("local.current.main.activity", "sale");
                break;
            case R.id.tv_warehouse:
                setDrawerOpen(false);
                if (!(activity instanceof WarehouseActivity)) {
                    startActivity(new Intent(activity, WarehouseActivity.class));
                    NoOpHelper.trackPageEnd("Navi_Warehouse");
                }
                DataManager.getInstance().saveUserString("local.current.main.activity", "warehouse");
                break;
            case R.id.tv_product:
                setDrawerOpen(false);
                if (!(activity instanceof ProductListActivity)) {
                    AppLog.beginThirdTimer();
                    ProductListActivity.start(activity, 0);
                    NoOpHelper.trackPageEnd("Navi_Goods");
                }
                break;
            case R.id.tv_fund:
                setDrawerOpen(false);
                intent = new Intent(activity, FundActivity.class);
                startActivity(intent);
                NoOpHelper.trackPageEnd("Navi_Fund");
                break;
            case R.id.tv_rebate:
                setDrawerOpen(false);
                if (!(activity instanceof ShareBenefitManagerActivity)) {
                    startActivity(new Intent(activity, ShareBenefitManagerActivity.class));
                    NoOpHelper.trackPageEnd("Navi_Shareprofit");
                }
                break;
            case R.id.ll_help:
                HelpCenterWebViewActivity.start(getActivity(), getHelpUrl(), getString(R.string.help_center), true);
                NoOpHelper.trackPageEnd("Navi_HelpCenter");
                break;
            case R.id.ll_setting:
                intent = SettingActivity.createIntent(activity);
                ActivityLauncher.forFragmentActivity(activity)
                        .launch(intent, this::onSettingResult);
                NoOpHelper.trackPageEnd("Navi_Set");
                break;
            case R.id.tv_msg:
            case R.id.iv_msg:
                MessageActivity.start(activity);
                setDrawerOpen(false);
                NoOpHelper.trackPageEnd("Navi_Message");
                break;
            case R.id.iv_service:
                CustomerServiceUtils.openCustomerService(getActivity());
                NoOpHelper.trackPageEnd("Navi_Onlineservice");
                break;
            case R.id.tv_corporation_name:
            case R.id.iv_select_corp:
                switchCorporation();
                break;
            case R.id.tv_loans:
                checkLoansPermission();
                break;
            case R.id.tv_supply:
                setDrawerOpen(false);
                intent = new Intent(activity, SupplyShelvesActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_download_task:
                DownloadTaskActivity.Launcher.start(activity, false);
                break;
            case R.id.iv_scan:
                QrCodeManager.startScan(getActivity(), 74, null);
                break;
            case R.id.rl_marketing:
                setDrawerOpen(false);
                if (!(activity instanceof MarketingActivity)) {
                    startActivity(new Intent(activity, MarketingActivity.class));
                }
                break;
            case R.id.rl_marketing_touch:
                setDrawerOpen(false);
                DeepLinkHelper.INSTANCE.openMarketing(activity, DeepLinkHelper.INSTANCE.getBaseUrl());
                break;
            case R.id.tv_work_order:
                setDrawerOpen(false);
                intent = new Intent(activity, WorkOrderActivity.class);
                startActivity(intent);
                DataManager.getInstance().saveUserString("local.current.main.activity", "work_order");
                break;
            case R.id.tv_material_requisition:
                setDrawerOpen(false);
                intent = new Intent(activity, MaterialRequisitionActivity.class);
                startActivity(intent);
                DataManager.getInstance().saveUserString("local.current.main.activity", "material_requisition");
                break;
            case R.id.rl_pay_state:
                // Status -1 opens the payment guide page and stops. Any other status requests the
                // mini program, as a QR image when WeChat is not installed.
                if (corpEventManager.getCorpSettingRead().getPayauditStatus() == -1) {
                    KpWebViewActivity.startWithNoActionBar(activity, DIProvider.getApiManager().getPaymentGuideUrl(), getString(R.string.kp_pay), true, true);
                    return;
                }
                requestSceneCode(!WeChatApi.getInstance().isWxInstalled());
                break;
            case R.id.ll_version:
                // The flagship badge has no action; other versions open the company service
                // screen.
                if (corpRead.isFlagshipEdition()) {
                    return;
                }
                startActivity(new Intent(activity, CorpServiceActivity.class));
                break;
            case R.id.rl_industry:
                // Acts only while the upgrade row is shown, that is, for the boss with service
                // fees.
                if (binding.llIndustryOperation.getVisibility() == View.GONE) {
                    return;
                }
                startActivity(new Intent(activity, CorpServiceActivity.class));
                break;
            case R.id.tv_album:
                setDrawerOpen(false);
                if (!(activity instanceof MallActivity)) {
                    MallActivity.Companion.launch(activity);
                }
                DataManager.getInstance().saveUserString("local.current.main.activity", "mall");
                break;
            case R.id.ll_code:
                ShareStoreBottomDialog shareStoreBottomDialog = new ShareStoreBottomDialog();
                shareStoreBottomDialog.show(activity.getSupportFragmentManager(), "shareStore");
                NoOpHelper.trackPageEnd("Navi_Share");
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. If starting
     * it throws, for example when no dialer exists, a toast is shown instead.
     */
    private void callCustomerService() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast(R.string.make_call_error);
        }
    }

    /**
     * Marks the host screen's entry as selected; it relies on activity having been set by
     * initUserData just before, in onActivityCreated.
     */
    private void highlightCurrentMenu() {
        if (activity instanceof StatisticActivity2) {
            binding.tvStatistics.setSelected(true);
        }
        if (activity instanceof SaleActivity) {
            binding.tvStore.setSelected(true);
        }
        if (activity instanceof WarehouseActivity) {
            binding.tvWarehouse.setSelected(true);
        }
        if (activity instanceof ProductListActivity) {
            binding.tvProduct.setSelected(true);
        }
        if (activity instanceof FundActivity) {
            binding.tvFund.setSelected(true);
        }
        if (activity instanceof ShareBenefitManagerActivity) {
            binding.tvRebate.setSelected(true);
        }
        if (activity instanceof MarketingActivity) {
            binding.tvMarketing.setSelected(true);
        }
        if (activity instanceof WorkOrderActivity) {
            binding.tvWorkOrder.setSelected(true);
        }
        if (activity instanceof MaterialRequisitionActivity) {
            binding.tvMaterialRequisition.setSelected(true);
        }
    }

    @Override
    protected void initViews() {
        // On large screens the drawer is 500dp wide when the tablet_font preference is 2,
        // otherwise 420dp.
        if (ScreenUtil.isLargeScreen(requireContext())) {
            int pref = SpUtil.getDefaultPreferences().getInt("tablet_font", 0);
            binding.rlRoot.getLayoutParams().width = getResources().getDimensionPixelSize(pref == 2 ? R.dimen.dp_500 : R.dimen.dp_420);
            binding.rlRoot.requestLayout();
        }

        // Only makes the album entry visible; nothing in this class hides it again.
        if (corpEventManager.hasAdvancedFlag()) {
            binding.tvAlbum.setVisibility(View.VISIBLE);
        }
        //更新任务数的显示
        onDownloadTaskUpdating(null);
    }

    @Override
    protected void afterInitViews() {
        // Routes all these views to onClick; rlRoot has no case there, so taps on it do nothing
        // more.
        setClickListeners(this, binding.tvStatistics, binding.tvStore, binding.tvWarehouse, binding.tvProduct,
                binding.tvFund, binding.tvRebate, binding.ivUserAvatar,
                binding.rlRoot, binding.tvMsg, binding.ivMsg, binding.ivService,
                binding.tvLoans, binding.tvSupply, binding.llDownloadTask, binding.ivScan, binding.rlMarketing,
                binding.llVersion, binding.rlIndustry, binding.llCode, binding.llSetting, binding.llHelp,
                binding.tvJointMall, binding.rlPayState, binding.tvCorporationName, binding.ivSelectCorp,
                binding.tvAlbum, binding.rlMarketingTouch, binding.tvWorkOrder, binding.tvMaterialRequisition);
    }

    private String getHelpUrl() {
        return apiManager.getBaseUrl("www.") + "app_help/?" + DateUtils.formatTime(TimeManager.getInstance().getCurrentCalendar().getTime().getTime(), "yyyyMMdd") +
                "&" + "corpId=" + SessionManager.getInstance().getSession().getCorpId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开关闭抽屉栏的事件类
     */
    public static class OpenDrawerEvent {

        /**
         * activityClass must be the exact class of the host activity, because onOpenDrawerEvent
         * compares classes with ==, so a subclass does not match.
         */
        public OpenDrawerEvent(Class activityClass, boolean open) {
            this.open = open;
            this.activityClass = activityClass;
        }

        boolean open;
        Class activityClass;
    }

    /**
     * 打开关闭抽屉栏的事件
     */
    @Subscribe
    public void onOpenDrawerEvent(OpenDrawerEvent event) {
        // Default thread mode runs on the posting thread, so this event must be posted from the
        // main thread for the drawer call to touch views.
        if (requireActivity().getClass() == event.activityClass) {
            setDrawerOpen(event.open);
        }
    }


    /**
     * 抽屉关闭的事件
     */
    public static class DrawerClosedEvent {
    }

    @Subscribe
    public void bulletinChange(BulletinManager.BulletinChangedEvent unreadNumEvent) {
        // Any bulletin change reloads the unread summary.
        refreshBulletinSummary();
    }


    /**
     * Needs at least two companies to switch between; with zero or one, or before loadCorpList
     * succeeds, the tap does nothing.
     */
    private void switchCorporation() {
        if (corpList.size() < 2) {
            return;
        }
        SwitchCorporationActivity.start(getActivity(), corpList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rotation while paused; onResume restarts it only if the drawer is still open.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.banner.startAutoPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorporationSettingUpdate(CorporationManager.CorporationSettingEvent event) {
        // Setting changes affect only the pay row here.
        updatePayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadTaskEvent(PushManager.OnlineStatusEvent event) {
        // Online status changes refetch the count of download tasks in progress.
        onDownloadTaskUpdating(null);
    }

    @Subscribe
    public void onDownloadTaskUpdating(PushManager.LogoutEvent event) {
        // Also subscribed to LogoutEvent; the event itself is unused, which lets initViews call
        // this with null. A null count or an error both show as 0, which hides the badge.
        addDisposable(corpEventManager.getDownloadTaskDoingCount(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer num) {
                updateDownloadTaskCount(num == null ? 0 : num);
            }

            @Override
            public void onError(Throwable e) {
                updateDownloadTaskCount(0);
            }
        }));
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.ImageOptions event) {
        // The subscription runs on the posting thread, so the reload is moved to the main thread
        // before it touches views.
        TaskDispatcher.getInstance().runOnMain(this::refreshServiceData);
    }

    private void refreshCorpInfo() {
        // Reloads the company, then rereads corpRead and rebinds everything, which also reruns
        // updateVersionView.
        addDisposable(corpEventManager.loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation item) {
                corpRead = corpEventManager.getCorpRead();
                bindUserInfo();
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void refreshServiceData() {
        // The two requests are independent and may finish in either order; each callback redraws
        // the version area on its own.
        loadServiceFees();
        refreshCorpInfo();
    }

    private void loadServiceFees() {
        addDisposable(corpEventManager.loadServiceFeeList(new Callback<List<ServiceFee>>() {
            @Override
            public void onSuccess(List<ServiceFee> feeList) {
                // Refills the existing serviceFees list in place, then redraws only the version
                // area.
                serviceFees.clear();
                serviceFees.addAll(feeList);
                updateVersionView();
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void updateDownloadTaskCount(int num) {
        // Positive counts show the number with the gray refresh icon; zero or less hide the number
        // and restore the download icon.
        if (binding == null || binding.tvDownloadTaskCount == null) return;
        if (num > 0) {
            binding.ivDownloadTask.setImageResource(R.mipmap.ic_refresh_gray);
            binding.tvDownloadTaskCount.setText(String.valueOf(num));
            binding.tvDownloadTaskCount.setVisibility(View.VISIBLE);

        } else {
            binding.tvDownloadTaskCount.setVisibility(View.GONE);
            binding.ivDownloadTask.setImageResource(R.mipmap.ic_download_task);
        }
    }

    private void showPayMiniProgram(String base64Img) {
        // Converts the string to bytes through CodecUtil and decodes a bitmap, which BitmapFactory
        // returns as null when the bytes are not an image. The dialog shows the bitmap, and it is
        // recycled on dismiss to free its memory.
        byte[] bytes = CodecUtil.encodeToBytes(base64Img);
        Bitmap scanBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(activity, R.style.BottomDialog, scanBitmap);
        dialog.show();
        dialog.setOnDismissListener(d -> {
            if (scanBitmap != null) {
                scanBitmap.recycle();
            }
        });
    }

    private String getLoansWebUrl() {
        // Base URL for the "webview." host, then loan/index.html, then the loans suffix from the
        // API manager.
        return apiManager.getBaseUrl("webview.")
                + "loan/index.html"
                + KpOperatorApiManager.getInstance().getLoansUrl();
    }
}
