/*
 * Shows a rendered bill image for an order, lets the user save it to the gallery, share it to
 * WeChat or bind it to a mini-program share card, and switch print templates to re-render it.
 * initData reads the launch extras, and initViews goes through the storage permission check into
 * loadBillImage. loadBillImage downloads the image to a file through Glide and shows it in a
 * subsampling view. showBillPreview and showBillError are the view callbacks that swap in a newly
 * rendered URL or fall back to the previous one. A requestId counter, bumped on every load and on
 * release, lets late Glide callbacks detect that they are stale.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.databinding.ActivityElectronicBillBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;

import permission.PermissionRequester;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.request.target.CustomTarget;

import wechat.WeChatApi;

import app.logger.AppLog;

import app.callback.Callback;

public class ElectronicBillActivity extends ElectronicBillHiltBaseActivity<ActivityElectronicBillBinding, ElectronicBillPresenter> implements ElectronicBillView, View.OnClickListener {

    @Inject
    CorporationManager userManager;
    @Inject
    SessionManager billManager;
    @Inject
    ProductManager orderManager;
    @Inject
    ElectronicBillPresenter presenter;

    /**
     * Comes from the order_id extra or from the order object; zero keeps the switch row hidden.
     */
    private long orderId;
    private String billUrl;
    /**
     * URL to fall back to when a template preview fails; showBillPreview stores the URL being
     * replaced here before swapping.
     */
    private String originalBillUrl;
    /**
     * Preselected in the template dialog; seeded from the stock electronic template setting when
     * the screen is opened by order id.
     */
    private long selectedTemplateId;
    private List<String> productImageUrls;
    private int totalItems;
    private Order order;
    private int imageWidth;
    private int imageHeight;
    private File billFile;
    /**
     * Generation counter: each load captures ++requestId, and callbacks carrying an older value
     * are ignored.
     */
    private long requestId;
    /**
     * -1 when the extra is missing; forced to 0 when a full order is passed in.
     */
    private int templateType;
    /**
     * Glide target of the load in flight, kept so cancelImageLoad can clear it.
     */
    private CustomTarget<File> loadTarget;
    /**
     * Set once resources are released; from then on isViewAlive is false and no callback touches
     * the views.
     */
    private boolean released;
    //图片是否加载完成或失败
    private boolean billLoaded = true;
    /**
     * Cached only after a non-empty fetch, so an empty result is fetched again on the next switch.
     */
    private List<PrintTemplate> templates;

    @Override
    protected ElectronicBillPresenter createPresenter() {
        return presenter;
    }

    /**
     * With a full order the share rows can show and the top bar gets a switch-template action.
     */
    public static void start(Context context, Order order, String url) {
        Intent intent = new Intent(context, ElectronicBillActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(order));
        intent.putExtra("bill_url", url);
        context.startActivity(intent);
    }

    //根据模板号显示单据
    public static void startByOrderId(Context context, long orderId, String url, int templateType) {
        Intent intent = new Intent(context, ElectronicBillActivity.class);
        intent.putExtra("order_id", SerializeUtils.serialize(orderId));
        intent.putExtra("bill_url", url);
        intent.putExtra("template_type", templateType);
        context.startActivity(intent);
    }

    /**
     * The product image URLs and the total item count are used only when binding the mini-program
     * share card.
     */
    public static void startWithProducts(Context context, Order order, String url, int totalItem, List<String> urls) {
        Intent intent = new Intent(context, ElectronicBillActivity.class);
        intent.putExtra("bill_url", url);
        intent.putExtra("totalItem", totalItem);
        intent.putExtra("order", SerializeUtils.serialize(order));
        intent.putExtra("productImageUrl", SerializeUtils.serialize(urls));
        context.startActivity(intent);
    }

    @Override
    protected ActivityElectronicBillBinding createBinding() {
        return ActivityElectronicBillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Both share rows need the order read in initData; the mini-program row also needs WeChat
        // installed and the corporation's hasCloud or fastVersion flag.
        binding.llShare.setVisibility(order == null ? View.GONE : View.VISIBLE);
        binding.llMiniProgram.setVisibility(
                (order != null && WeChatApi.getInstance().isWxInstalled()
                        && (userManager.getCorporation2().isHasCloud() || userManager.getCorpRead().isFastVersion())
                ) ? View.VISIBLE : View.GONE);
        if (orderId != 0 && templateType != 0) {
            binding.llSwitch.setVisibility(View.VISIBLE);
            selectedTemplateId = userManager.getCorpSettingRead().getStockElectronicTemplateId();
        }
        binding.ivImg.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                // Scaling waits for onReady, when the view is laid out and imageWidth and
                // imageHeight are already set.
                adjustImageScale();
            }

            @Override
            public void onImageLoaded() {
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                AppLog.logError("onPreviewLoadError", "fail");
                AppLog.logException(e);
            }

            @Override
            public void onImageLoadError(Exception e) {
                AppLog.logError("onImageLoadError", "fail");
                AppLog.logException(e);
            }

            @Override
            public void onTileLoadError(Exception e) {
                AppLog.logError("onTileLoadError", "fail");
                AppLog.logException(e);
            }

            @Override
            public void onPreviewReleased() {
            }
        });
        // Every image load, including the first, goes through the permission check.
        checkStoragePermission();
    }

    @Override
    protected void initData() {
        templateType = getIntent().getIntExtra("template_type", -1);
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // order_id exists only when the screen is launched by startByOrderId, and it holds a
        // serialized Long.
        if (getIntent().getByteArrayExtra("order_id") != null) {
            orderId = (Long) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order_id"));
        }
        // The extra is resolved to a full file URL; originalBillUrl keeps it as the fallback for
        // failed previews.
        billUrl = FileUploadManager.getFileUrl(getIntent().getStringExtra("bill_url"));
        originalBillUrl = billUrl;
        if (order != null) {
            this.orderId = order.orderId;
            // With an order the type is always 0, so the templates and the dialog hint are those
            // of order bills.
            this.templateType = 0;
            this.totalItems = getIntent().getIntExtra("totalItem", 0);
            productImageUrls = (List<String>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productImageUrl"));
            binding.topBar.setRightTextRes(R.string.switch_template, R.color.black);
            binding.topBar.setRightOnClickListener(v -> switchTemplate());
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llSave, binding.llShare, binding.llMiniProgram, binding.llSwitch);
    }

    @Override
    protected void onReleaseResources() {
        // Setting released and bumping requestId makes every pending callback fail its freshness
        // check before the Glide target is cleared.
        released = true;
        requestId++;
        cancelImageLoad();
        if (binding != null) {
            // Detaching the listener keeps onReady from calling into a released screen.
            binding.ivImg.setOnImageEventListener(null);
        }
        super.onReleaseResources();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_switch:
                switchTemplate();
                break;
            case R.id.ll_share:
                shareBill();
                break;
            case R.id.ll_mini_program:
                shareMiniProgram();
                break;
            case R.id.ll_save:
                // No file with billLoaded true means a download is pending, so the user is told to
                // wait; billLoaded false means the last load failed.
                if (billFile == null && billLoaded) {
                    showToastRes(R.string.loading_img);
                    return;
                }
                if (!billLoaded) {
                    showToastRes(R.string.loading_img_fail);
                    return;
                }
                saveBillImage();
                break;
        }
    }

    private boolean isViewAlive() {
        // Combines binding presence, activity lifecycle and the released flag; the async callbacks
        // check it before touching views.
        return binding != null && !isFinishing() && !isDestroyed() && !released;
    }

    private boolean isRequestCurrent(long requestId) {
        // A callback is acted on only if no newer load or release has happened since it started.
        return requestId == this.requestId && isViewAlive();
    }

    /**
     * When the image is relatively narrower than the view, zooms it to fill the view width with
     * the focus on its top edge. Example: a 1080x1920 view and a 1000x4000 image give widthScale
     * 1.08 and heightScale 0.48, so 1.08 is applied at (500, 0). A wide image keeps the
     * CENTER_INSIDE fit.
     */
    private void adjustImageScale() {
        if (!isViewAlive()) {
            return;
        }
        int viewWidth = binding.ivImg.getWidth();
        int viewHeight = binding.ivImg.getHeight();
        // Zero sizes mean layout or decoding has not happened yet, so the default fit is kept.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        float widthScale = (float) viewWidth / imageWidth;
        float heightScale = (float) viewHeight / imageHeight;
        if (widthScale > Math.min(widthScale, heightScale)) {
            binding.ivImg.setScaleAndCenter(widthScale, new PointF(imageWidth / 2f, 0));
        }
    }

    private void cancelImageLoad() {
        if (loadTarget != null) {
            // Clearing the target cancels its Glide request so it delivers nothing more.
            com.bumptech.glide.Glide.with(getApplicationContext()).clear(loadTarget);
            loadTarget = null;
        }
    }

    private void checkStoragePermission() {
        // Under scoped storage the load proceeds with no permission step.
        if (AppFileUtil.useScopedStorage()) {
            loadBillImage();
            return;
        }
        // When the storage permissions are already held, the requester is still called and its
        // result starts the load; otherwise a rationale dialog comes first, and cancelling it
        // loads nothing.
        if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storagePermissions())) {
            requestStoragePermission();
        } else {
            ChooseDialog.builder(hostActivity).setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.save_media_permission_hint)
                    .setRightListener(this::onRationaleConfirmed)
                    .setLeftListener(ElectronicBillActivity::onRationaleCancelled)
                    .showDialog();
        }
    }

    private void requestStoragePermission() {
        // The request is hosted on whichever activity the manager finds usable; if there is none,
        // nothing is requested and no load starts.
        FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (activity == null) {
            return;
        }
        PermissionRequester.with(activity)
                .permissions(PermissionUtils.PermissionGroup.storagePermissions())
                .request((granted, deniedPermissions, permanentlyDeniedPermissions) ->
                        onPermissionResult(granted, deniedPermissions, permanentlyDeniedPermissions));
    }

    private void onRationaleConfirmed(Dialog dialog) {
        requestStoragePermission();
    }

    private static void onRationaleCancelled(Dialog dialog) {
    }

    /**
     * A denial only shows a toast; the image is not loaded until the permission path runs again.
     */
    private void onPermissionResult(boolean granted, List deniedPermissions, List permanentlyDeniedPermissions) {
        if (granted) {
            loadBillImage();
        } else {
            ToastUtil.show(R.string.external_storage_error);
        }
    }

    /**
     * 加载图片
     */
    public void loadBillImage() {
        // Cancelling and taking a new generation before the alive check means even an aborted call
        // makes older callbacks stale.
        cancelImageLoad();
        long currentRequest = ++requestId;
        if (!isViewAlive()) {
            return;
        }
        String url = billUrl;
        // Resets to the loading state: no file and not failed.
        billFile = null;
        billLoaded = true;
        // An empty URL is an immediate failure, so save and share show the failure toast.
        if (TextUtils.isEmpty(url)) {
            billLoaded = false;
            binding.tvTip.setVisibility(View.GONE);
            showToastRes(R.string.loading_img_fail);
            return;
        }
        binding.tvTip.setVisibility(View.VISIBLE);
        loadTarget = new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                // Stale results and results arriving after release are dropped.
                if (!isViewAlive() || currentRequest != ElectronicBillActivity.this.requestId) {
                    return;
                }
                if (resource == null || !resource.exists()) {
                    onImageLoadFailed(currentRequest);
                    return;
                }
                // getImageSize returns width then height; a non-positive value means the file is
                // not a readable image.
                int[] size = com.cytatix.operator.utils.BitmapUtils.getImageSize(resource.getAbsolutePath());
                if (size[0] <= 0 || size[1] <= 0) {
                    onImageLoadFailed(currentRequest);
                    return;
                }
                billFile = resource;
                billLoaded = true;
                binding.tvTip.setVisibility(View.GONE);
                imageWidth = size[0];
                imageHeight = size[1];
                // imageWidth and imageHeight are set before setImage so onReady can compute the
                // scale.
                binding.ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                binding.ivImg.setImage(ImageSource.uri(resource.getAbsolutePath()));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Clearing only hides the loading tip for the current request; it does not mark a
                // failure.
                if (currentRequest != ElectronicBillActivity.this.requestId || binding == null || released) {
                    return;
                }
                binding.tvTip.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onImageLoadFailed(currentRequest);
            }
        };
        try {
            GlideUrl glideUrl = DNSHostHelper.getIpUrlForGlide(url);
            com.bumptech.glide.Glide.with(this)
                    .asFile()
                    .load(glideUrl)
                    .listener(new com.bumptech.glide.request.RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
                            if (e != null) {
                                AppLog.logError("ElectronicBillActivity", "图片加载失败 host=" + DNSHostHelper.getHostFromUrl(url) + " cause=" + e.getMessage());
                                AppLog.logException(e);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, com.bumptech.glide.request.target.Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            AppLog.logError("ElectronicBillActivity", "图片加载成功 host=" + DNSHostHelper.getHostFromUrl(url) + " source=" + dataSource);
                            return false;
                        }
                    })
                    .into(loadTarget);
        } catch (Exception e) {
            AppLog.logException(e);
            onImageLoadFailed(currentRequest);
        }
    }

    /**
     * A failure from an older request is ignored so it cannot erase a newer image.
     */
    private void onImageLoadFailed(long requestId) {
        if (!isRequestCurrent(requestId)) {
            return;
        }
        billFile = null;
        billLoaded = false;
        binding.tvTip.setVisibility(View.GONE);
        showToastRes(R.string.loading_img_fail);
    }

    /**
     * 保存图片到相册
     */
    public void saveBillImage() {
        // Saving needs a file on disk from a successful load; the permission is checked here
        // because loading under scoped storage skips that check.
        if (billFile != null && billFile.exists() && billLoaded) {
            if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storagePermissions())) {
                AppFileUtil.saveImageToGallery(hostActivity, billFile);
            } else {
                ChooseDialog.builder(hostActivity).setTitleRes(R.string.apply_for_permission)
                        .setMessageRes(R.string.save_media_permission_hint)
                        .setRightListener(this::onSaveAfterRationale)
                        .setLeftListener(ElectronicBillActivity::onSaveRationaleCancelled)
                        .showDialog();
            }
        } else {
            showToastRes(R.string.loading_img_fail);
        }
    }

    /**
     * After a grant, saves only if the file still exists; cancelling the rationale does nothing.
     */
    private void onSaveAfterRationale(Dialog dialog) {
        FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (activity == null) {
            return;
        }
        PermissionRequester.with(activity)
                .permissions(PermissionUtils.PermissionGroup.storagePermissions())
                .request((granted, deniedPermissions, permanentlyDeniedPermissions) -> {
                    if (!granted) {
                        ToastUtil.show(R.string.external_storage_error);
                    } else if (billFile != null && billFile.exists()) {
                        AppFileUtil.saveImageToGallery(hostActivity, billFile);
                    }
                });
    }

    private static void onSaveRationaleCancelled(Dialog dialog) {
    }

    /**
     * The first switch asks the presenter for templates of the current type; later switches reuse
     * the cached list.
     */
    private void switchTemplate() {
        if (templates == null) {
            mPresenter.loadPrintTemplates(templateType);
        } else {
            showPrintTemplates(templates);
        }
    }

    /**
     * 分享
     */
    private void shareBill() {
        // While loading, the toast says to wait; after a failure, it reports the failure.
        if (billFile == null || !billFile.exists() || !billLoaded) {
            showToastRes(billLoaded ? R.string.loading_img : R.string.loading_img_fail);
            return;
        }

        shareBillImage();
    }

    /**
     * 分享单据，图片
     */
    private void shareBillImage() {
        if (billFile != null && billFile.exists()) {
            // The whole file is decoded to a bitmap; a null result aborts with a toast.
            Bitmap bitmap = BitmapFactory.decodeFile(billFile.getAbsolutePath());
            if (bitmap == null) {
                showToastRes(R.string.loading_img_fail);
                return;
            }
            WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
        } else {
            showToastRes(R.string.loading_img_fail);
        }
    }

    /**
     * 分享到微信小程序
     */
    private void shareMiniProgram() {
        // Works only for an order-based launch; a screen opened by id has no order and gets a
        // not-supported toast.
        if (!isViewAlive()) {
            return;
        }
        if (order == null) {
            showToastRes(R.string.not_supported);
            return;
        }
        // With a custom cloud, two requests run in sequence (the order's code id, then the cloud's
        // mini-program id), and the card is bound only when both succeed. Otherwise the card is
        // bound at once with empty ids.
        if (userManager.getCorporation2().isOpenCustomCloud()) {
            showToast("");
            addDisposable(userManager.loadCustomCodeIdByOrder(order.orderId, new Callback<FlowerCodeIdResp>() {
                @Override
                public void onSuccess(FlowerCodeIdResp response) {
                    if (!isViewAlive() || response == null) {
                        return;
                    }
                    //获取自定义云的小程序原始id

                    addDisposable(userManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
                        @Override
                        public void onSuccess(CustomCloudInfo customCloudInfo) {
                            if (!isViewAlive()) {
                                return;
                            }
                            hideKeyboard();
                            // response comes from the outer callback and was already checked
                            // non-null before this request started.
                            if (customCloudInfo != null && response != null) {
                                binding.viewShareOrder.bindOrder(order, totalItems, productImageUrls, response.codeId, customCloudInfo.miniOriginalId);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAlive()) {
                                hideKeyboard();
                            }
                        }
                    }));
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAlive()) {
                        hideKeyboard();
                    }
                }
            }));
        } else {
            binding.viewShareOrder.bindOrder(order, totalItems, productImageUrls, "", "");
        }
        // Reported right away in both branches, before the asynchronous loads finish.
        orderManager.reportScanEvent(10);
    }

    @Override
    public void showPrintTemplates(List<PrintTemplate> templates) {
        //没有模板时跳到模板列表
        if (templates.isEmpty()) {
            // The type is saved in PrintSettingHelper and the template list opened; the empty list
            // is not cached, so the next switch fetches again.
            PrintSettingHelper.getInstance().setTemplateType(templateType);
            startActivity(new Intent(this, PrintTemplateListActivity.class)
                    .putExtra("template_type", templateType));
        } else {
            this.templates = templates;
            //多模版切换，否则自动生成单据
            if (this.templates.size() > 1) {
                // With several templates, only the one matching selectedTemplateId is marked; if
                // none matches, none is selected.
                for (PrintTemplate template : this.templates) {
                    template.setSelected(false);
                }
                for (PrintTemplate template : this.templates) {
                    if (template.templateId == selectedTemplateId) {
                        template.setSelected(true);
                        break;
                    }
                }
                BottomListDialog dialog = new BottomListDialog<>(this, templates,
                        getString(R.string.select_template), R.style.BottomDialog);
                dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<PrintTemplate>) (position, item) -> onTemplateSelected(position, item));
                dialog.show();
                // The hint is set after show() and only for order-bill templates.
                if (templateType == 0) {
                    dialog.setHint(getString(R.string.select_order_bill_template_hint));
                }
            } else {
                // A single template is picked without a dialog and the bill is re-rendered at
                // once.
                selectedTemplateId = this.templates.get(0).templateId;
                mPresenter.loadElectronicBill(orderId, selectedTemplateId, templateType);
            }
        }
    }

    private void onTemplateSelected(int position, PrintTemplate value) {
        selectedTemplateId = value.templateId;
        mPresenter.loadElectronicBill(orderId, selectedTemplateId, templateType);
    }

    @Override
    public void showPrintTemplatesError() {
        ToastUtil.show(R.string.get_instock_templates_failed);
    }

    /**
     * The old URL becomes the fallback before the new one is loaded through the same permission
     * path, so a failed preview can be reverted.
     */
    @Override
    public void showBillPreview(String previewUrl) {
        if (!isViewAlive()) {
            return;
        }
        if (TextUtils.isEmpty(previewUrl)) {
            showBillError();
            return;
        }
        String previewBillUrl = FileUploadManager.getFileUrl(previewUrl);
        if (TextUtils.isEmpty(previewBillUrl)) {
            showBillError();
            return;
        }
        originalBillUrl = billUrl;
        billUrl = previewBillUrl;
        checkStoragePermission();
    }

    @Override
    public void showBillError() {
        // Restores the last good URL so the next reload shows the previous bill.
        if (!TextUtils.isEmpty(originalBillUrl)) {
            billUrl = originalBillUrl;
        }
        // A bill already on screen stays usable; only when there is no file is the state marked
        // failed.
        if (billFile == null) {
            billLoaded = false;
        }
        if (isViewAlive()) {
            showToastRes(R.string.loading_img_fail);
        }
    }
}
