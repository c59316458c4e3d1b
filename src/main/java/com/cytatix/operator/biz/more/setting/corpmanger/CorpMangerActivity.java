/*
 * Corporation management settings screen. initViews chooses which entries to show from the
 * corporation edition, department flags, staff role, cloud status, fast-version mode, bound port
 * and mini-program payment state. onClick opens the matching screen. The open row starts a
 * two-step request: fetchMiniProgramCode gets a code, then either launches the WeChat mini program
 * directly or, when WeChat is missing, requests QR data. That QR data is shown in a dialog whose
 * bitmap is recycled on dismiss.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.view.View;

import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.databinding.ActivityCorpMangerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.IdentifyTipHelper;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;

import javax.inject.Inject;

import wechat.WeChatApi;

public class CorpMangerActivity extends HiltBindingCorpMangerActivity<ActivityCorpMangerBinding> implements View.OnClickListener {
    @Inject
    CorporationManager corpManager;
    @Inject
    StockFlagChecker staffPermission;
    @Inject
    SessionManager cloudManager;

    /**
     * useQrCode is true when WeChat is not installed, as decided in onClick.
     */
    private void requestOpenMiniProgram(boolean useQrCode) {
        // A type 1 corporation created less than a day ago gets a toast and no request. For
        // example, one created 3 hours ago is stopped here, while one created 25 hours ago
        // continues.
        if (corpManager.getCorporation2().corpType == 1 &&
                System.currentTimeMillis() - CorpSettingUtils.getCorpInfo().getCreateTime() < DateUtils.DAY_IN_MILLIS) {
            showToastRes(R.string.contact_business);
            return;
        }

        showToast("");

        // Carries admin name and phone, corporation name, staff id, session token and device uuid.
        // fetchMiniProgramCode serialises it to JSON.
        KpMiniSceneReq req = new KpMiniSceneReq();
        req.adminName = corpManager.getCorpRead().getAdminName();
        req.adminPhone = corpManager.getCorpRead().getAdminAccount();
        req.corpName = corpManager.getCorpRead().getCorpName();
        req.staffId = cloudManager.getStaffRead().getStaffId();
        req.token = SessionManager.getInstance().getSession().getToken();
        req.uuid = cloudManager.getDevice().uuid;

        fetchMiniProgramCode(req, useQrCode);
    }

    /**
     * Maps the pay audit status to a label: -1 open now, 0 in review, 1 confirm open, 2 audit
     * failed. Any other value leaves resId at 0 and returns an empty string, so a status of 3
     * shows a blank label.
     */
    private String getOpenStatusText() {
        int resId;
        switch (corpManager.getCorpSettingRead().getPayauditStatus()) {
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
                break;
            default:
                resId = 0;
        }
        if (resId != 0) {
            return getString(resId);
        }
        return "";
    }

    private void fetchMiniProgramCode(KpMiniSceneReq req, final boolean useQrCode) {
        String json = new Gson().toJson(req);
        // The request is registered through addDisposable along with the activity's other
        // requests.
        addDisposable(cloudManager.getCustomCodeId2(json, 17,
                new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On the QR path the result is a pay code that still has to be turned into
                        // QR data. Otherwise it goes straight to the WeChat mini-program launch.
                        if (useQrCode) {
                            proceedWithPayCode(CorpMangerActivity.this, result);
                        } else {
                            hideKeyboard();
                            WeChatApi.getInstance().launchTypeSceneProgram(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides the keyboard, and nothing is shown to the user here.
                        hideKeyboard();
                    }
                }));
    }

    private void onBackClicked(View v) {
        // Records the tracking event before closing the screen.
        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_Return");
        hostActivity.finish();
    }

    private void showQrCodeDialog(String qrCode) {
        // The QR result string is converted to bytes and decoded as an image. decodeByteArray
        // returns null when the bytes do not form an image, and recycleBitmap accepts null.
        byte[] bys = CodecUtil.encodeToBytes(qrCode);
        final Bitmap codeBitmap = BitmapFactory.decodeByteArray(bys, 0, bys.length);

        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(hostActivity,
                R.style.BottomDialog, codeBitmap);

        dialog.show();

        // Recycling on dismiss frees the bitmap's pixel memory once the dialog no longer shows it.
        dialog.setOnDismissListener(dialog1 -> recycleBitmap(codeBitmap, dialog1));
    }

    @Override
    protected ActivityCorpMangerBinding createBinding() {
        return ActivityCorpMangerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Shown only for corporations with cloud, though the fast-version check below can still
        // hide it.
        mBinding.sjiStoreCodeBind.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE
                : View.GONE);

        // Warehouse, storage location and store entries can only appear for ultimate corporations,
        // and the later role and fast-version checks can still hide them.
        if (corpManager.getCorporation2().isUltimate()) {
            // Warehouse needs module flag 1 and the bit with value 2 in departmentFlag. For
            // example, departmentFlag 3 (binary 11) shows it, while 1 (binary 01) hides it.
            if (staffPermission.isModuleFlag1Enabled() && (corpManager.getCorporationSetting2().departmentFlag & 2L) != 0) {
                mBinding.sjiWarehouseManger.setVisibility(View.VISIBLE);
            } else {
                mBinding.sjiWarehouseManger.setVisibility(View.GONE);
            }

            if (CorpSettingUtils.isUltimateDepartment() && CorpSettingUtils.hasSpecialFlag1M()) {
                mBinding.sjiStorageLocationManager.setVisibility(View.VISIBLE);
            } else {
                mBinding.sjiStorageLocationManager.setVisibility(View.GONE);
            }

            // Store needs the bit with value 1. For example, departmentFlag 2 hides it and 3 shows
            // it.
            if ((corpManager.getCorporationSetting2().departmentFlag & 1L) != 0) {
                mBinding.sjiStoreManger.setVisibility(View.VISIBLE);
            } else {
                mBinding.sjiStoreManger.setVisibility(View.GONE);
            }

        } else {
            mBinding.sjiWarehouseManger.setVisibility(View.GONE);
            mBinding.sjiStorageLocationManager.setVisibility(View.GONE);
            mBinding.sjiStoreManger.setVisibility(View.GONE);
        }


        // The port text needs both a nonzero port number and a positive port id. The number shown
        // is read through DIProvider's staff manager session.
        if (cloudManager.getSession().getBindPortNumber() != 0 && cloudManager.getSession().getBindPortId() > 0) {
            mBinding.sjiPort.setSettingText(String.format(getString(R.string.current_device_bind_port_number), DIProvider.getStaffManager().getSession().getBindPortNumber()));
        } else {
            mBinding.sjiPort.setSettingText(R.string.current_device_no_bind_port);
        }

        // Non-boss staff lose the open row, corporation info, store and warehouse entries,
        // overriding the edition checks above.
        if (cloudManager.getStaffCopy().notBoss()) {
            mBinding.llOpen.setVisibility(View.GONE);
            mBinding.sjiCorpInfo.setVisibility(View.GONE);
            mBinding.sjiStoreManger.setVisibility(View.GONE);
            mBinding.sjiWarehouseManger.setVisibility(View.GONE);
        } else {
            mBinding.llOpen.setVisibility(View.VISIBLE);
            // The payment counts as opened only when merchant info exists and its configStatus is
            // 1. The row is then disabled, so it cannot start another request.
            if (corpManager.getMerchantInfo2() != null && corpManager.getMerchantInfo2().configStatus == 1) {
                // 小程序已开通
                mBinding.llOpen.setEnabled(false);
                mBinding.ivOpen.setVisibility(View.GONE);
                mBinding.tvPayState.setVisibility(View.GONE);
                mBinding.ivOpened.setVisibility(View.VISIBLE);
                mBinding.tvOpened.setVisibility(View.VISIBLE);
            } else {
                // 小程序未开通
                mBinding.llOpen.setEnabled(true);
                mBinding.ivOpened.setVisibility(View.GONE);
                mBinding.tvOpened.setVisibility(View.GONE);
                mBinding.ivOpen.setVisibility(View.VISIBLE);
                mBinding.tvPayState.setVisibility(View.VISIBLE);
                // Otherwise the row stays tappable and shows the audit status label from
                // getOpenStatusText.
                mBinding.tvPayState.setText(getOpenStatusText());
            }
        }

        // Runs after every check above, so fast-version mode hides these entries regardless of
        // edition, flags or role.
        if (corpManager.getCorpRead().isFastVersion()) {
            // 简洁版不显示门店码、端口、门店、仓库和库位管理
            mBinding.sjiStoreCodeBind.setVisibility(View.GONE);
            mBinding.sjiPort.setVisibility(View.GONE);
            mBinding.sjiStoreManger.setVisibility(View.GONE);
            mBinding.sjiWarehouseManger.setVisibility(View.GONE);
            mBinding.sjiStorageLocationManager.setVisibility(View.GONE);
        }

        // The identify entry shows only when cloud is open and the staff role is 1 or 2.
        int role = cloudManager.getStaffCopy().role;
        mBinding.sjCorpIdentify.setVisibility((corpManager.getCorpRead().isOpenCloud()
                && (role == 1
                || role == 2)) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterInit() {
        // Every listed entry goes to onClick, while the top bar is handled separately as back.
        setClickListeners(this, mBinding.sjiCorpInfo, mBinding.sjiStoreManger,
                mBinding.sjiWarehouseManger, mBinding.sjiStorageLocationManager,
                mBinding.sjiStoreCodeBind, mBinding.sjiPort, mBinding.llOpen, mBinding.sjCorpIdentify);

        mBinding.topBar.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open:
                // Without WeChat the QR path is taken, and with WeChat the mini program is
                // launched directly.
                requestOpenMiniProgram(!WeChatApi.getInstance().isWxInstalled());
                break;
            case R.id.sj_corp_identify:
                IdentifyTipHelper.openMiniProgram(hostActivity);
                break;
            case R.id.sji_corp_info:
                // 点击企业信息编辑
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement_InfoClick");
                startActivity(new Intent(hostActivity, CorporationInfoActivity.class));
                break;
            case R.id.sji_port:
                startActivity(new Intent(this, PortManagerActivity.class));
                break;
            case R.id.sji_storage_location_manager:
                StorageLocationManagerActivity.Companion.start(hostActivity);
                break;
            case R.id.sji_store_code_bind:
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement_QrcodebindClick");
                startActivity(new Intent(this, StoreCodeListActivity.class));
                break;
            case R.id.sji_store_manger:
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement_StoreClick");
                startActivity(new Intent(hostActivity, StoreMangerActivity.class));
                break;
            case R.id.sji_warehouse_manger:
                NoOpHelper.trackPageEnd("Set_EnterpriseManagement_WarehouseClick");
                startActivity(new Intent(hostActivity, WarehouseMangerActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Static bridges that the anonymous callbacks use to reach the given activity's private
     * methods.
     */
    static void proceedWithPayCode(CorpMangerActivity activity, String payCode) {
        activity.requestPayQrCode(payCode);
    }

    static void displayQrCode(CorpMangerActivity activity, String qrCode) {
        activity.showQrCodeDialog(qrCode);
    }

    private void requestPayQrCode(String payCode) {
        // Second step of the QR path: turns the pay code into QR data, hides the keyboard and
        // shows the QR dialog.
        addDisposable(cloudManager.getQrCode2(payCode, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideKeyboard();
                        displayQrCode(CorpMangerActivity.this, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }
                }));
    }

    private static void recycleBitmap(Bitmap bitmap, DialogInterface dialog) {
        // The null check covers a failed image decode.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
