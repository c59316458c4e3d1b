/*
 * Shows a dialog with the store name, a staff name and that staff's store code image, and lets the
 * user switch staff, share a store page, share the rendered code card or save it to the album. The
 * constructor fills the header from the session staff and corporation, then starts three async
 * loads: the code image, the corporation setting and the staff list. The staff field is shared
 * state: the picker replaces it and reloads the code, and each code response is dropped unless it
 * still matches the current staff. The codeReady flag gates both actions that render the code card
 * to a bitmap.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.R;
import selection.SelectableItem;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.ImageSaveUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewBitmapUtils;
import com.cytatix.operator.wxapi.WxApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareStoreCodeDialog extends BaseDialog {

    /**
     * Each of the store name, staff name and code image exists as two views, and every update in
     * this class writes both copies.
     */
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.store_name1)
    TextView storeName1;
    @BindView(R.id.tv_staff_name1)
    TextView tvStaffName1;
    @BindView(R.id.iv_code1)
    ImageView ivCode1;
    /**
     * Container rendered to a bitmap for sharing and saving; unbinding sets it to null, which the
     * save task checks.
     */
    @BindView(R.id.root_code)
    LinearLayout rootCode;
    @BindView(R.id.line)
    View line;
    /**
     * Staff whose code is shown; starts as the session staff and is replaced by the picker, and
     * pending code responses compare their staff id against it.
     */
    private Staff staff;

    /**
     * Null until the staff list loads, so a tap on the staff row before then does nothing.
     */
    private OptionPickerDialog staffPicker;

    /**
     * True only after the current staff's code image decoded and was set on both views; cleared on
     * staff change and on any load error.
     */
    private boolean codeReady;
    /**
     * Null until loadSetting succeeds; a load error leaves it null, so the store-page share then
     * shows an error toast.
     */
    private CorporationSetting setting;
    /**
     * Kept so the logo load's failure path can cancel its own request.
     */
    private Target<Bitmap> logoRequest;

    public ShareStoreCodeDialog(Activity context) {
        super(context);
        // Must run first: it assigns staff, which loadFlowerCode reads here and again in its
        // response guard.
        fillStoreInfo();
        loadFlowerCode(staff.staffId);
        loadSetting();
        loadStaffList();
    }

    protected int getLayoutId() {
        return R.layout.dialog_share_store_code;
    }

    private void fillStoreInfo() {
        Corporation corporation = ManagerRegistry.getInstance().getSaleManager().getCorporation();
        staff = SessionManager.getInstance().getStaff();
        storeName.setText(corporation.corpName);
        storeName1.setText(corporation.corpName);
        tvStaffName.setText(staff.staffName);
        tvStaffName1.setText(staff.staffName);

        // On tablets, adds top margins to the code image and the divider; the casts assume both
        // views sit in a LinearLayout.
        if (ActivityUtils.ActivityOpenEvent.isPad()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
            LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
            layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_24), 0, 0);
            lineLayoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_19), 0, 0);
            ivCode.setLayoutParams(layoutParams);
            line.setLayoutParams(lineLayoutParams);
        }
    }

    /**
     * 获取配置信息
     */
    private void loadSetting() {
        ManagerRegistry.getInstance().getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting setting) {
                ShareStoreCodeDialog.this.setting = setting;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void loadStaffList() {
        ManagerRegistry.getInstance().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                // Sorts in place by ascending role number, so the picker lists lower role values
                // first.
                Collections.sort(list, (staff1, staff2) -> Integer.compare(staff1.role, staff2.role));
                if (list.size() > 0) {
                    for (Staff item : list) {
                        // Marks the logged-in staff with choose; the loop stops at the first
                        // match, so at most one item is marked.
                        if (item.staffId == SessionManager.getInstance().getStaffId()) {
                            item.choose = true;
                            break;
                        }
                    }
                }
                showStaffPicker(list);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showStaffPicker(List<Staff> data) {
        // Selection follows the staff currently shown, which may differ from the logged-in staff
        // after a pick.
        for (Staff staff1 : data) {
            staff1.setSelected(staff1.staffId == staff.staffId);
        }
        List<SelectableItem> staffList = new ArrayList<>(data);
        staffPicker = new OptionPickerDialog(context, staffList, context.getString(R.string.choose_handler_person), R
                .style.BottomDialog);
        // Picking a staff updates both name labels, blocks share and save until the new code
        // arrives, and reloads the code for that staff.
        staffPicker.setOnSelectListener((position, item) -> {
            staff = (Staff) item;
            tvStaffName.setText(staff.staffName);
            tvStaffName1.setText(staff.staffName);
            codeReady = false;
            loadFlowerCode(staff.staffId);
        });
    }

    @OnClick({R.id.root, R.id.iv_cancel, R.id.ll_staff_name, R.id.ll_custom, R.id.ll_to_wechat, R.id.ll_to_wechat_timeline, R.id.ll_body})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
            case R.id.iv_cancel:
                dismiss();
                break;
            // Having a click listener makes the body clickable, so taps on it are consumed here
            // and do nothing.
            case R.id.ll_body:
                break;
            case R.id.ll_staff_name:
                if (staffPicker != null) staffPicker.show();
                break;
            case R.id.ll_custom:
                // The shared page uses the setting's notice text, so this share waits for the
                // setting to load.
                if (setting == null) {
                    ToastUtils.show(R.string.load_data_error);
                    return;
                }
                // Loads the corporation logo as the share thumbnail; on failure the bundled icon
                // is used instead and the request is cancelled.
                logoRequest = ImageLoader.getInstance().loadBitmap(context, ManagerRegistry.getInstance()
                        .getSaleManager().getCorporation().corpLogo, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> b) {
                        shareStoreCode(setting, bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        shareStoreCode(setting, BitmapFactory.decodeResource(
                                context.getResources(), R.mipmap.mini_program_object_icon));
                        ImageLoader.getInstance().cancel(context, logoRequest);
                    }
                });
                break;
            case R.id.ll_to_wechat:
                shareToWechatSession();
                break;
            case R.id.ll_to_wechat_timeline:
                // This entry saves the rendered code card to the device album.
                saveImageToAlbum();
                break;
        }
    }

    /**
     * 加载鲜花码
     */
    private void loadFlowerCode(long staffId) {
        fetchFlowerCode(new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Drops stale replies: if staff A was picked and then staff B, A's late reply is
                // ignored because its staffId no longer equals staff.staffId.
                if (staffId != staff.staffId) return;
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // decodeByteArray returns null for bytes that are not an image; throwing
                    // routes that case to the same toast as a failed decode.
                    if (bitmap == null) {
                        throw new IllegalStateException("QR bytes could not be decoded");
                    }
                    ivCode.setImageBitmap(bitmap);
                    ivCode1.setImageBitmap(bitmap);
                    codeReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    codeReady = false;
                    ToastUtils.show(R.string.load_sore_flower_code_error);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (staffId != staff.staffId) return;
                codeReady = false;
                ToastUtils.show(R.string.load_sore_flower_code_error);
            }
        }, staffId);

    }

    /**
     * The staff's store code in two steps: the code id of the store's index page for the staff,
     * then the image bytes of that code.
     */
    private void fetchFlowerCode(Callback<byte[]> callback, long staffId) {
        Map<String, Object> params = new HashMap<>();
        // corpId comes from the read-side corporation, and test builds add env=trial to the
        // request.
        params.put("type", 1);
        params.put("corpId", ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpId());
        params.put("staffId", staffId);
        if (AppConfig.isTestBuild()) {
            params.put("env", "trial");
        }
        ManagerRegistry.getInstance().getSaleManager().loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp resp) {
                // The caller's callback goes straight to the second step, so its success or error
                // reaches loadFlowerCode unchanged.
                ManagerRegistry.getInstance().getSaleManager().loadQrCode(resp.codeId, null, staffId, callback);
            }

            @Override
            public void onError(Throwable e) {
                // A failed first step is reported to the caller without requesting any image
                // bytes.
                callback.onError(e);
            }
        });
    }

    /**
     * 点击分享微信
     */
    private void shareStoreCode(CorporationSetting setting, Bitmap bitmap) {
        Corporation corporation = ManagerRegistry.getInstance().getSaleManager().getCorporation();
        // Shares a web page titled with the corporation name, described by the setting's notice
        // and tagged with the current staff id.
        WxApiManager.getInstance().shareWebPage(0, corporation.corpName, setting.cloudStoreNotice, bitmap, true,
                staff.staffId);
    }

    private void shareToWechatSession() {
        // Refuses until the current staff's code has been set, so the rendered card never shows an
        // empty or previous staff's code.
        if (!codeReady) {
            ToastUtils.show(R.string.load_sore_flower_code_error);
            return;
        }
        // Renders the card off the main thread, then shares on the main thread only if the dialog
        // still has a context.
        TaskDispatcher.getInstance().runInBackground(() -> {
            Bitmap bitmap = ViewBitmapUtils.createBitmap(rootCode);
            TaskDispatcher.getInstance().runOnMain(() -> {
                if (context != null) {
                    WxApiManager.getInstance().shareImage("", "", bitmap, "", 2002);
                }
            });
        });
    }


    private void saveImageToAlbum() {
        if (!codeReady) {
            ToastUtils.show(R.string.load_sore_flower_code_error);
            return;
        }
        TaskDispatcher.getInstance().runInBackground(() -> {
            // When rootCode or context is null, the method returns without a result toast.
            if (rootCode == null || context == null) {
                return;
            }
            Bitmap bitmap = ViewBitmapUtils.createBitmap(rootCode);
            boolean succeed = true;
            // A save failure is logged and reported by toast instead of escaping the background
            // task.
            try {
                ImageSaveUtils.saveImage(context, bitmap);
            } catch (Exception e) {
                AppLog.logException(e);
                succeed = false;
            }
            boolean finalSucceed = succeed;
            // The result toast is shown on the main thread.
            TaskDispatcher.getInstance().runOnMain(() -> {
                ToastUtils.show(finalSucceed ? R.string.save_image_succeed : R.string.save_image_failed);
            });
        });
    }

}
