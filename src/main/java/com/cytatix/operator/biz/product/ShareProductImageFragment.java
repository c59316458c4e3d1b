/*
 * Shows one product image alongside the store's name, logo and QR code, and lets the user page
 * through the product's images, save the composed preview, or share it to WeChat friends, the
 * WeChat timeline or a mini program. The product comes serialized from the host activity's intent.
 * Setup is posted to the view queue; it then loads the image on an IO thread, binds the two
 * headers and fetches the QR code. Save and image share are refused until both imageReady and
 * flowerCodeReady are set, after which the preview root view is captured as a bitmap. Each
 * completed share or save is reported through reportShare with a type code.
 */
package com.cytatix.operator.biz.product;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentShareProductImageBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.utils.PermissionDialogHelper;

import image.GlideHelper;
import image.ImageLoadManager;
import wechat.WeChatApi;
import app.logger.AppLog;
import io.reactivex.Observable;
import permission.PermissionRequester;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShareProductImageFragment extends HiltBindingFragment<FragmentShareProductImageBinding> implements View.OnClickListener {

    /**
     * ShareProductImageMembersInjector assigns these package-private fields.
     */
    @Inject
    CorporationManager userInfoManager;
    @Inject
    SessionManager staffManager;
    /**
     * 当前图片的索引
     */
    private int imageIndex = 0;
    /**
     * 图片地址
     */
    private String imageUrl = "";
    /**
     * Written on an IO thread by downloadImage and read on the main thread in onImageLoaded once
     * the load reports success.
     */
    private File imageFile;
    /**
     * The image load in flight. A new load disposes it, so only the latest load is applied.
     */
    private Disposable imageLoad;
    /**
     * Kept so that onLoadFailed can clear the same target the failure was delivered to.
     */
    private Target<Bitmap> logoTarget;
    private Product product;
    /**
     * 门店二维码id
     */
    private String flowerCodeId = "";
    /**
     * False from the start of each image load until the preview image has been sized and set;
     * saving and sharing check it.
     */
    private boolean imageReady;
    /**
     * Cached result of loadCustomCloudInfo, fetched on the first mini program share in custom
     * cloud mode and reused after that.
     */
    private CustomCloudInfo cloudInfo;
    /**
     * Set from the QR callback; it is true only after a QR bitmap has decoded and been shown in
     * both views.
     */
    private volatile boolean flowerCodeReady;
    @Inject
    ProductManager productReportManager;

    @Override
    protected FragmentShareProductImageBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, using the fragment's own inflater rather than the one passed
        // in.
        return FragmentShareProductImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivLeft, binding.ivRight, binding.llCustom, binding.llSaveLocal, binding.llToWeChat, binding.llToWechatTimeline);
    }

    @Override
    protected void initViews() {
        Intent intent = requireActivity().getIntent();
        // The product arrives as a serialized byte array extra; if deserializing yields null, the
        // screen is closed.
        product = (Product) SerializeUtils.deserialize(intent.getByteArrayExtra("product"));
        if (product == null) {
            requireActivity().onBackPressed();
            return;
        }
        // Setup is posted to the body view's queue, so it runs after this call has returned.
        binding.rlBody.post(this::initContent);
    }

    private void initContent() {
        // The binding can be null if the view was destroyed before the posted runnable ran; in
        // that case the screen is closed instead.
        if (binding != null) {
            setupContent();
        } else {
            requireActivity().onBackPressed();
        }
    }

    private void setupContent() {
        imageUrl = product.getFirstImage();
        Intent intent = requireActivity().getIntent();
        // A selected index is used only when it is nonzero and below the list size; otherwise the
        // first image stays. Example: with three images and selected_image 2, imageIndex becomes 2
        // and imageUrl becomes the third entry.
        int index = intent.getIntExtra("selected_image", 0);
        if (index != 0 && index < product.imageList.size()) {
            imageIndex = index;
            imageUrl = product.imageList.get(index);
        }
        // The arrows hide at the ends: at index 2 of 3 the left arrow shows and the right one
        // hides, and an empty list hides both.
        binding.ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.ivRight.setVisibility(imageIndex == product.imageList.size() - 1 || product.imageList.isEmpty() ?
                View.INVISIBLE : View.VISIBLE);

        // The permission prompt comes first, but the image and QR loads start right away without
        // waiting for its answer.
        checkPermissions();
        loadProductImage();
        bindCardHeader();
        bindPreviewHeader();
        loadFlowerCode();
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // The dialog is shown only when storage is not scoped and the storage permissions are
        // missing; confirming requests them, and a grant reloads the image.
        if (!FileManager.useScopedStorage() && !PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storagePermissions())) {
            ChooseDialog.builder(hostActivity)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.save_media_permission_hint)
                    .setLeftListener(this::onFriendsPermissionConfirmed)
                    .setRightListener(ShareProductImageFragment::onPermissionDenied)
                    .show();
        }
    }

    /**
     * 获取二维码
     */
    private void loadFlowerCode() {
        // Custom cloud corporations need two calls: a code id is fetched first with type 5 and the
        // corp, staff and product ids, and that id then loads the QR image. Other corporations get
        // the QR image in one call. Both paths end in flowerCodeCallback.
        if (userInfoManager.getCorpRead().isOpenCustomCloud()) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 5);
            params.put("corpId", userInfoManager.getCorpRead().getCorpId());
            params.put("staffId", staffManager.getStaffId());
            params.put("productId", product.productId);
            addDisposable(userInfoManager.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                @Override
                public void onSuccess(FlowerCodeIdResp flowerCodeIdResp) {
                    flowerCodeId = flowerCodeIdResp.codeId;
                    // The code id is kept because shareWithMiniProgram refuses to share in custom
                    // cloud mode while it is empty.
                    addDisposable(userInfoManager.loadQrCode(flowerCodeId, "", 0L, flowerCodeCallback));
                }

                @Override
                public void onError(Throwable e) {
                    AppLog.logException(e);
                    showToastRes(R.string.get_flowercode_failed);
                }
            }));
        } else {
            addDisposable(userInfoManager.getCorpQrCode(staffManager.getStaffId(), product.productId, 0L, "",
                    flowerCodeCallback));
        }
    }

    /**
     * Shared by both QR paths; any failure, including bytes that do not decode, leaves
     * flowerCodeReady false and shows the same toast.
     */
    private final Callback<byte[]> flowerCodeCallback = new Callback<byte[]>() {

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // A null decode result is turned into an exception so it takes the same catch
                // branch as other failures; null bytes throw on the length read and land there
                // too.
                if (bitmap == null) {
                    throw new IllegalStateException("QR bytes could not be decoded");
                }
                // The same bitmap goes to the preview, which is what gets captured for save and
                // share, and to the visible card.
                binding.preview.ivFlowerCode.setImageBitmap(bitmap);
                binding.ivCorpFlowerCode.setImageBitmap(bitmap);
                flowerCodeReady = true;
            } catch (Exception e) {
                e.printStackTrace();
                flowerCodeReady = false;
                showToastRes(R.string.load_sore_flower_code_error);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            flowerCodeReady = false;
            showToastRes(R.string.load_sore_flower_code_error);
        }
    };

    /**
     * 绑定预览页头部
     */
    private void bindPreviewHeader() {
        // Fills the preview copy of the header, the part that is captured for save and share;
        // bindCardHeader fills the visible card with the same data.
        binding.preview.tvStoreName.setText(userInfoManager.getCorpRead().getCorpName());
        binding.preview.tvProductTitle.setText(ProductUtils.getProductNameWithAttrs(product, true));
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", userInfoManager.getCorpRead().getCorpLogo(),
                binding.preview.ivLogo, R.mipmap.default_store_logo, R.mipmap.default_store_logo, false);
    }

    /**
     * 绑定门店头部
     */
    private void bindCardHeader() {
        binding.tvCorpName.setText(userInfoManager.getCorpRead().getCorpName());
        binding.tvProductName.setText(ProductUtils.getProductNameWithAttrs(product, true));
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", userInfoManager.getCorpRead().getCorpLogo(),
                binding.ivCorpLogo, R.mipmap.default_store_logo, R.mipmap.default_store_logo, false);
    }

    /**
     * 加载产品图片
     */
    private void loadProductImage() {
        try {
            // Reset first so that save and share are refused until this load finishes and the
            // preview has been sized again.
            imageReady = false;
            binding.pb.setVisibility(View.VISIBLE);
            if (imageLoad != null) {
                imageLoad.dispose();
            }
            // The blocking download runs on an IO thread and the result is handled on the main
            // thread; downloadImage never throws, so failures arrive as false in onImageLoaded.
            imageLoad = Observable.fromCallable(this::downloadImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onImageLoaded, this::onImageError);
            addDisposable(imageLoad);
        } catch (Exception e) {
            // Any exception while setting up the chain falls back to the default image.
            showDefaultImage();
        }
    }

    private Boolean downloadImage() throws Exception {
        try {
            // submit().get() blocks until Glide has the file, which is why this must stay off the
            // main thread.
            imageFile = Glide.with(this).asFile().load(FileUploadManager.getFileUrl(imageUrl)).submit().get();
            return imageFile != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void onImageLoaded(Boolean success) throws Exception {
        if (success) {
            binding.pb.setVisibility(View.GONE);
            // The size array is read as width at index 0 and height at index 1 by
            // fitPreviewHeightFromFile.
            int[] currentSize = BitmapUtils.getImageSize(imageFile.getAbsolutePath());
            GlideHelper.getRequestsForFragment(this).load(imageFile).into(binding.ivImage);
            fitPreviewHeightFromFile(imageFile, currentSize);
        } else {
            showDefaultImage();
        }
    }

    private void onImageError(Throwable throwable) throws Exception {
        showDefaultImage();
    }

    private void showDefaultImage() {
        // Used for every image failure: the bundled default is shown on the card and sized into
        // the preview, which also marks the image ready.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo);
        binding.ivImage.setImageBitmap(bitmap);
        fitPreviewHeight(bitmap);
        binding.pb.setVisibility(View.GONE);
    }

    private void requestStoragePermission() {
        // Uses whichever usable FragmentActivity the activity manager returns; with none, nothing
        // is requested and the image is not reloaded.
        FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (activity == null) {
            return;
        }
        PermissionRequester.with(activity)
                .permissions(PermissionUtils.PermissionGroup.storagePermissions())
                .request(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedForeverPermissions) {
        if (allGranted) {
            // Reloads the image once every storage permission is granted; any denial only shows a
            // toast.
            loadProductImage();
        } else {
            ToastUtil.showShortToast(R.string.share_external_storage_error);
        }
    }

    private static void onPermissionDenied(Dialog dialog) {
        ToastUtil.showShortToast(R.string.share_external_storage_error);
    }

    /**
     * 调整图片大小
     */
    private void fitPreviewHeight(Bitmap bitmap) {
        // The preview height keeps the image's aspect ratio at the view's measured width. Example:
        // a width of 1080 and an 800 by 1200 bitmap give 1080 * 1200 / 800 = 1620. Multiplying
        // first keeps integer division from dropping the fraction.
        int height = binding.preview.ivProductImage.getMeasuredWidth() * bitmap.getHeight() / bitmap.getWidth();
        // The new height is applied on a later pass through the view's queue, and only then is
        // imageReady set.
        binding.preview.ivProductImage.post(() -> showPreviewBitmap(height, bitmap));
    }

    /**
     * 调整图片大小
     */
    private void fitPreviewHeightFromFile(File file, int[] currentSize) {
        int height = binding.preview.ivProductImage.getMeasuredWidth() * currentSize[1] / currentSize[0];
        binding.preview.ivProductImage.post(() -> showPreviewFile(height, file));
    }

    private void showPreviewBitmap(int height, Bitmap bitmap) {
        if (binding != null) {
            ((LinearLayout.LayoutParams) binding.preview.ivProductImage.getLayoutParams()).height = height;
            binding.preview.ivProductImage.setImageBitmap(bitmap);
        }
        imageReady = true;
    }

    private void showPreviewFile(int height, File file) {
        if (binding != null) {
            ((LinearLayout.LayoutParams) binding.preview.ivProductImage.getLayoutParams()).height = height;
            GlideHelper.getRequestsForFragment(this).load(file).into(binding.preview.ivProductImage);
        }
        imageReady = true;
    }

    @Override
    public void onClick(View v) {
        // Left and right page through the images; the other buttons share to a mini program, save
        // the preview, or share it to a WeChat friend (scene 0) or the timeline (scene 1).
        switch (v.getId()) {
            case R.id.iv_left:
                switchImage(true);
                break;
            case R.id.iv_right:
                switchImage(false);
                break;
            case R.id.ll_custom: {
                loadShareLogo();
            }
            break;
            case R.id.ll_save_local: {
                // 保存到本地
                saveToLocal();
            }
            break;
            case R.id.ll_to_weChat: {
                // 转发微信好友
                shareToWeChat(0);
            }
            break;
            case R.id.ll_to_wechat_timeline: {
                // 转发朋友圈
                shareToWeChat(1);
            }
            break;
            default:
                break;
        }
    }

    private void onFriendsPermissionConfirmed(Dialog dialog) {
        requestStoragePermission();
    }

    /**
     * 加载分享图片
     */
    private void loadShareLogo() {
        // Mini program sharing needs WeChat installed; the product image is then loaded at 500 by
        // 400 as the share thumbnail.
        if (!WeChatApi.getInstance().isWxInstalled()) {
            showToastRes(R.string.msg_wx_not_install);
            return;
        }
        RequestOptions options = RequestOptions.overrideOf(500, 400);
        logoTarget = ImageLoadManager.getInstance().loadBitmap(requireActivity(), imageUrl, options, new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareWithMiniProgram(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed thumbnail load still shares, using the bundled default logo, and then
                // releases the target.
                Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo);
                shareWithMiniProgram(defaultIcon);
                ImageLoadManager.getInstance().clearTarget(requireActivity(), logoTarget);
            }

        });
    }

    /**
     * 使用微信小程序进行分享
     */
    private void shareWithMiniProgram(Bitmap logoBitmap) {
        String productName = ProductUtils.getProductNameWithAttrs(product, true);
        // Custom cloud mode shares under the mini program id from the cloud info and silently
        // stops if the QR code id never arrived; other corporations use a fixed id string.
        if (userInfoManager.getCorpRead().isOpenCustomCloud()) {
            if (TextUtils.isEmpty(flowerCodeId)) {
                return;
            }
            if (cloudInfo == null) {
                // Loaded once and cached in cloudInfo; on error nothing is shared and nothing is
                // shown.
                addDisposable(userInfoManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
                    @Override
                    public void onSuccess(CustomCloudInfo customCloudInfo) {
                        cloudInfo = customCloudInfo;
                        shareToMiniProgram(cloudInfo.miniOriginalId, productName, logoBitmap);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
            } else {
                shareToMiniProgram(cloudInfo.miniOriginalId, productName, logoBitmap);
            }
        } else {
            shareToMiniProgram("YOUR_MINI_PROGRAM_ORIGINAL_ID", productName, logoBitmap);
        }
    }

    public void shareToMiniProgram(String userName, String title, Bitmap logo) {
        // The product id is passed as a string and the staff id comes from
        // SessionManager.getInstance(); every call is reported as share type 1.
        WeChatApi.getInstance().shareMiniProgram(userName, String.valueOf(product.productId), title,
                "", logo, 2, SessionManager.getInstance().getStaffId(),
                0L, false);
        reportShare(1);
    }

    private void saveToLocal() {
        // Saving needs both the preview image and the QR code, because the captured view contains
        // both.
        if (!imageReady) {
            showToastRes(R.string.share_product_image_error);
            return;
        }
        if (!flowerCodeReady) {
            showToastRes(R.string.load_sore_flower_code_error);
            return;
        }
        if (binding != null) {
            // The bitmap is captured before any permission check, so the dialog's confirm button
            // saves exactly this capture.
            Bitmap bitmap = BitmapUtils.captureView(binding.preview.rootCode);
            if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storagePermissions())) {
                // Saved at once when storage permission is already held, and reported as share
                // type 2.
                FileManager.saveBitmapQuick(hostActivity, bitmap);
                reportShare(2);
            } else {
                ChooseDialog.builder(hostActivity)
                        .setTitle(R.string.apply_for_permission)
                        .setMessage(R.string.save_media_permission_hint)
                        .setLeftListener(dialog -> saveBitmapConfirmed(bitmap, dialog))
                        .setRightListener(ShareProductImageFragment::onDialogCancel)
                        .show();
            }
        }
    }


    /**
     * Type codes used in this class: 1 mini program, 2 saved locally, 3 WeChat friend, 4 WeChat
     * timeline. The button type and the count are both fixed at 1 here.
     */
    public void reportShare(int shareType) {
        AiProductReportReq.ReportItem reportItem = new AiProductReportReq.ReportItem();
        reportItem.productListShareButtonType = 1;
        reportItem.productListShareType = shareType;
        reportItem.productListShareTypeNum = 1;
        productReportManager.uploadScanReport2(reportItem);
    }

    private static void onDialogCancel(Dialog dialog) {
        // 不做处理
    }

    /**
     * Runs from the dialog's confirm button and saves the bitmap captured when save was pressed,
     * with the same report as a direct save.
     */
    private void saveBitmapConfirmed(Bitmap bitmap, Dialog dialog) {
        FileManager.saveBitmapQuick(hostActivity, bitmap);
        reportShare(2);
    }

    private void shareToWeChat(int scene) {
        // Same gates as saveToLocal, since the shared bitmap is a capture of the same preview.
        if (!imageReady) {
            showToastRes(R.string.share_product_image_error);
            return;
        }
        if (!flowerCodeReady) {
            showToastRes(R.string.load_sore_flower_code_error);
            return;
        }
        showToast("");
        // The capture runs on the main thread, as views are drawn there, and the share is posted
        // after it.
        prepareShareBitmap(scene);
    }

    private void prepareShareBitmap(int scene) {
        // The capture holds whatever the preview shows at this moment, including the sized product
        // image and the QR code checked above.
        Bitmap bitmap = BitmapUtils.captureView(binding.preview.rootCode);
        TaskDispatcher.getInstance().runOnMain(() -> shareBitmap(scene, bitmap));
    }

    private void shareBitmap(int scene, Bitmap bitmap) {
        hideKeyboard();
        //分享到朋友圈或者好友
        if (scene == 0) {
            // Scene 0 shares to a WeChat friend and reports type 3; scene 1 shares to the timeline
            // and reports type 4; any other scene does nothing.
            WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);

            reportShare(3);
        } else if (scene == 1) {
            WeChatApi.getInstance().shareWebpageToTimeline("", "", bitmap, "", 2002);
            reportShare(4);
        }
    }

    private void switchImage(boolean isLeft) {
        if (isLeft) {
            // Nothing changes at either end or when there is at most one image. Example: with
            // three images at index 0, a right tap moves to 1 and shows both arrows, a second tap
            // moves to 2 and hides the right arrow, and a third tap returns early.
            if (imageIndex == 0 || product.imageList.size() <= 1) {
                return;
            }
            imageIndex--;
        } else {
            if (imageIndex == product.imageList.size() - 1 || product.imageList.size() <= 1) {
                return;
            }
            imageIndex++;
        }
        binding.ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.ivRight.setVisibility(imageIndex == product.imageList.size() - 1 ?
                View.INVISIBLE : View.VISIBLE);
        // The new URL goes through the same load path as the first image, which disposes any load
        // still running.
        imageUrl = product.imageList.get(imageIndex);
        loadProductImage();
    }
}
