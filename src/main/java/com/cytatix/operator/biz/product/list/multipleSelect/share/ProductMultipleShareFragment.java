/*
 * Shows a rendered share image for a list of selected products and offers four actions: a WeChat
 * mini program card, a WeChat chat share, a timeline share, or saving to storage. initViews asks
 * the presenter for the image, which arrives as base64 in showImage, and each action decodes it
 * again. Link sharing first obtains a share code and, when custom cloud is enabled, cloud info;
 * both are cached in fields so later taps skip those requests. Each completed share reports a
 * numeric share type through reportShareType.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentProductMultipleShareBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;

import app.logger.AppLog;
import permission.PermissionRequester;
import selection.SelectableItem;
import wechat.WeChatApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductMultipleShareFragment extends ProductMultipleShareBaseFragment<FragmentProductMultipleShareBinding,
        ProductMultipleSharePresenter> {

    /**
     * Read from the "product_id" extra in beforeInitViews. Used for image loading, the share-code
     * request and the title count.
     */
    private List<Long> productIds;

    /**
     * Empty until requestShareCode succeeds; once set, link taps go straight to shareProduct.
     */
    private String shareCodeId;

    /**
     * Base64 image from the last successful load; null before that, which makes decodeImage return
     * null.
     */
    private String imageData;

    private boolean fastVersion;

    /**
     * Taken from the "productListShareButtonType" extra, 2 when absent, and copied into every
     * share report.
     */
    private int shareButtonType;

    @Inject
    CorporationManager settingManager;

    @Inject
    ProductManager productManager;

    @Inject
    ProductMultipleSharePresenter presenter;

    /**
     * Cached after the first successful loadCloudInfo so later mini program shares skip that
     * request.
     */
    private CustomCloudInfo cloudInfo;

    /**
     * Returns null when no image data is held or decoding throws. Only the throwing case shows the
     * decode-error toast, so callers add their own share-failed toast.
     */
    private Bitmap decodeImage() {
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(imageData)) {
                bitmap = FileManager.decodeBase64ToBitmap(imageData);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            showToastRes(R.string.decode_image_data_error);
        }
        return bitmap;
    }

    /**
     * Shows the progress bar again and hides the retry text before reloading, undoing what
     * showLoadError did.
     */
    private void retryLoad(View view) {
        binding.pb.setVisibility(View.VISIBLE);
        binding.tvClickRetry.setVisibility(View.GONE);
        mvpPresenter.loadShareImage(productIds);
    }

    private void onShareUrlClick(View view) {
        // The share-code params are type 6, the staff id and the product ids. In fast version, a
        // selected price type adds priceTypeId, while a customer tag adds both its tag id and its
        // price type id. Any other selection adds neither.
        if (TextUtils.isEmpty(shareCodeId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 6);
            params.put("staffId", SessionManager.getInstance().getStaffId());
            params.put("productIds", productIds);
            if (fastVersion) {
                SelectableItem item = productManager.getSelectedPriceType();
                if (item instanceof ProductSetting.PriceType) {
                    params.put("priceTypeId", ((ProductSetting.PriceType) item).priceTypeId);
                } else if (item instanceof CustomerTag) {
                    CustomerTag tag = (CustomerTag) item;
                    params.put("customerTagId", tag.tagId);
                    params.put("priceTypeId", tag.priceTypeId);
                }
            }
            mvpPresenter.requestShareCode(params);
        } else {
            shareProduct();
        }
    }

    /**
     * scene 0 shares to a chat and reports type 3, and scene 1 shares to the timeline and reports
     * type 4. Other values do nothing. The install check comes first, so nothing is decoded when
     * WeChat is absent.
     */
    private void shareToWeChat(int scene) {
        if (!WeChatApi.getInstance().isWxInstalled()) {
            showToastRes(R.string.msg_wx_not_install);
            return;
        }
        Bitmap bitmap = decodeImage();
        if (bitmap != null) {
            if (scene == 0) {
                WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
                reportShareType(3);
            } else if (scene == 1) {
                WeChatApi.getInstance().shareWebpageToTimeline("", "", bitmap, "", 2002);
                reportShareType(4);
            }
        } else {
            showToastRes(R.string.share_failed);
        }
    }

    /**
     * userId is the mini program original id, taken from cloud info or a fixed string. Type 1 is
     * reported only when the image decodes.
     */
    private void shareMiniProgram(String userId) {
        Bitmap bitmap = decodeImage();
        if (bitmap != null) {
            WeChatApi.getInstance()
                    .shareMiniProgram(userId,
                            shareCodeId,
                            getString(R.string.multi_product_share_title, productIds.size()),
                            "",
                            bitmap,
                            7,
                            SessionManager.getInstance().getStaffId(),
                            0L,
                            false);

            reportShareType(1);
        } else {
            showToastRes(R.string.share_failed);
        }
    }

    @Override
    protected void initViews() {
        // Relies on beforeInitViews having already filled productIds from the intent.
        mvpPresenter.loadShareImage(productIds);
    }

    @Override
    protected void beforeInitViews() {
        super.beforeInitViews();

        fastVersion = CorpSettingUtils.getCorpInfo().isFastVersion();

        shareButtonType = requireActivity().getIntent().getIntExtra("productListShareButtonType", 2);
        // Unchecked cast; the extra must hold a serialized List<Long>.
        productIds = (List<Long>) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("product_id"));
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        binding.llShareUrl.setOnClickListener(this::onShareUrlClick);
        binding.llShareSave.setOnClickListener(this::onSaveClick);
        binding.llShareImage.setOnClickListener(this::onFriendClick);
        binding.llShareWechatTimeline.setOnClickListener(this::onTimelineClick);
    }

    private void onSaveClick(View view) {
        saveImage();
    }

    private void onFriendClick(View view) {
        shareToWeChat(0);
    }

    private void onTimelineClick(View view) {
        shareToWeChat(1);
    }

    @Override
    protected FragmentProductMultipleShareBinding createBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Ignores the passed inflater and uses getLayoutInflater, which comes from
        // onGetLayoutInflater and so carries the fragment's wrapped context.
        return FragmentProductMultipleShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProductMultipleSharePresenter createPresenter() {
        return presenter;
    }

    /**
     * Caches the code so only the first link tap requests one, then continues the link share.
     */
    public void onShareCodeReceived(String codeId) {
        shareCodeId = codeId;
        shareProduct();
    }

    /**
     * Cached so that shareProduct reuses it on later taps.
     */
    public void onCloudInfoReceived(CustomCloudInfo info) {
        cloudInfo = info;
        shareMiniProgram(info.miniOriginalId);
    }

    /**
     * Called when loading fails; tapping the retry text reloads through retryLoad.
     */
    public void showLoadError() {
        binding.pb.setVisibility(View.GONE);
        binding.tvClickRetry.setVisibility(View.VISIBLE);
        binding.tvClickRetry.setOnClickListener(v -> retryLoad(v));
    }

    /**
     * Exceptions are only logged. A failed decode sets a null bitmap and still shows the bottom
     * actions, which then toast share failure.
     */
    public void showImage(WebPrintBase64Res imageRes) {
        try {
            binding.pb.setVisibility(View.GONE);
            imageData = imageRes.data;
            binding.ivCard.setImageBitmap(decodeImage());
            binding.llBottom.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    private static void onPermissionDenied(Dialog dialog) {

    }

    /**
     * Runs after the user confirms the dialog and requests the storage permission group. On grant
     * it saves the bitmap; on denial it shows a storage error toast.
     */
    private void saveBitmapAfterPermission(Bitmap bitmap, Dialog dialog) {
        PermissionRequester.with(hostActivity).permissions(PermissionUtils.PermissionGroup.getStorage()).request((granted, grantedList, deniedList) -> {
            if (granted) {
                FileManager.saveBitmapQuick(hostActivity, bitmap);
            } else {
                showToastRes(R.string.external_storage_error);
            }
        });
    }

    /**
     * With storage permission already granted, it saves at once and reports type 2. Otherwise it
     * first asks through a dialog whose confirm button starts the permission request.
     */
    public void saveImage() {
        Bitmap bitmap = decodeImage();
        if (bitmap != null) {
            if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.getStorage())) {
                FileManager.saveBitmapQuick(hostActivity, bitmap);
                reportShareType(2);
            } else {
                ChooseDialog.builder(hostActivity)
                        .setTitle(R.string.apply_for_permission)
                        .setContent(R.string.save_media_permission_hint)
                        .setRightListener(dialog -> saveBitmapAfterPermission(bitmap, dialog))
                        .setLeftListener(dialog -> onPermissionDenied(dialog))
                        .show();
            }
        } else {
            showToastRes(R.string.share_failed);
        }
    }

    /**
     * Without custom cloud, it shares with a fixed original id. With custom cloud, the first tap
     * loads cloud info, and the share continues in onCloudInfoReceived.
     */
    public void shareProduct() {
        if (WeChatApi.getInstance().isWxInstalled()) {
            if (settingManager.getCorpRead().isOpenCustomCloud()) {
                if (cloudInfo == null) {
                    mvpPresenter.loadCloudInfo();
                } else {
                    shareMiniProgram(cloudInfo.miniOriginalId);
                }
            } else {
                shareMiniProgram("YOUR_MINI_PROGRAM_ORIGINAL_ID");
            }
        } else {
            showToastRes(R.string.msg_wx_not_install);
        }
    }

    /**
     * Each report counts one share and is tagged with the launching button type and the share
     * type: 1 for mini program, 2 for save, 3 for chat, 4 for timeline.
     */
    public void reportShareType(int shareType) {
        AiProductReportReq.ReportItem data = new AiProductReportReq.ReportItem();
        data.productListShareButtonType = shareButtonType;
        data.productListShareType = shareType;
        data.productListShareTypeNum = 1;

        productManager.uploadScanReport2(data);
    }
}
