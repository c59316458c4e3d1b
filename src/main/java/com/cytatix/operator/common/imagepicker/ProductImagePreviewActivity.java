/*
 * Shows a full-screen pager over product media (images and videos), a plain list of image paths,
 * or the pages of a PDF rendered to bitmaps. initData reads the intent extras and fills either
 * mediaList or bitmapList, then initViews builds an ImagePagerAdapter whose page count comes from
 * countMedia and whose pages are PhotoViews or inflated video layouts. In edit mode a page can be
 * deleted, or cropped with UCrop and then uploaded to replace its entry; onBackPressed returns the
 * changed list when anything changed. In look mode a long press offers saving or sharing an image,
 * or saving a video, which is downloaded and written by VideoDownloadCallback and reported back
 * through scheduleSaveVideo.
 */
package com.cytatix.operator.common.imagepicker;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.databinding.ActivityProductImagePreviewBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SystemUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.okhttp.OkHttpManager;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.KpCustomVideoView;
import com.cytatix.operator.widget.SaveImageDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.yalantis.ucrop.UCrop;

import image.GlideHelper;
import image.ImageLoadManager;

import permission.PermissionRequester;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Edit mode means editable is true and productPhotoLook is false; every other combination is
 * view-only with the long-press menus.
 */
public class ProductImagePreviewActivity extends BaseBindingActivity<ActivityProductImagePreviewBinding> implements View.OnClickListener {

    /**
     * Set only on PhotoViews built in edit mode, so that onEditPermissionResult can find the image
     * on the primary page with findViewById.
     */
    public final int photoViewId = 403020;
    /**
     * Null only in PDF mode, where bitmapList holds the pages instead; countMedia reads mediaList
     * first whenever it is set.
     */
    private List<MediaBean> mediaList = null;
    private List<Bitmap> bitmapList = null;
    private ImagePagerAdapter pagerAdapter;
    private int currentIndex = 0;
    /**
     * Starting index and item count captured at the end of initData; both stay 0 in PDF mode.
     */
    private int initialIndex = 0;
    private int initialCount = 0;
    /**
     * Thumbnail decoded from the "bitmap" extra and shown at once on the starting page while the
     * full image loads; onPageSelected clears it.
     */
    private Bitmap previewBitmap;
    private boolean editable = true;
    private boolean productPhotoLook = true;
    /**
     * True from the moment the thumbnail is shown until the full image arrives; while it is set,
     * the menu and the crop action are refused on the starting page.
     */
    private boolean loadingBigImage = false;
    private boolean imageEdited = false;
    private boolean hasVideo = false;
    private boolean isProduct = true;
    /**
     * Cleared when a new page is selected and set again in setPrimaryItem, so cropping cannot
     * start until the pager has settled on a page.
     */
    private boolean rotateEnabled = true;
    private Product product;
    /**
     * Set by a delete and consumed by the adapter's next getCount, which then calls
     * notifyDataSetChanged once more.
     */
    private boolean pendingRefresh = false;
    private boolean isPreviewPdf = false;

    private void showDeleteDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().content(getString(R.string.sure_del)).build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Set before the list changes, so the adapter runs one more refresh on its next
                // count query.
                pendingRefresh = true;
                if (mediaList != null && currentIndex < countMedia()) {
                    // The stored file is removed asynchronously using the current item's path,
                    // read before that item is taken out of the list.
                    DIProvider.getShopManager().getStockManager().removeFilesAsync(mediaList.get(currentIndex).path);
                    mediaList.remove(currentIndex);
                    // Removing the last item closes the preview; onBackPressed then sees a count
                    // of 0 against initialCount and returns the empty list.
                    if (mediaList.isEmpty()) {
                        onBackPressed();
                    } else {
                        binding.tvImageCount.setText(String.format("%s/%s", currentIndex + 1, countMedia()));
                        // Since getItemPosition returns POSITION_NONE, this rebuilds every page
                        // that is still alive from the shortened list.
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Sizes whichever list the mode uses, or 0 before initData has set either one, e.g. while PDF
     * pages are still rendering the count is 0.
     */
    private int countMedia() {
        if (mediaList != null) {
            return mediaList.size();
        } else if (bitmapList != null) {
            return bitmapList.size();
        }
        return 0;
    }

    /**
     * The download runs off the main thread; its outcome arrives through VideoDownloadCallback and
     * scheduleSaveVideo.
     */
    public void startVideoDownload(String url) {
        TaskDispatcher.getInstance().runInBackground(() -> downloadVideoFile(url));
    }

    @Override
    protected ActivityProductImagePreviewBinding createBinding() {
        return ActivityProductImagePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Depends on isPreviewPdf having been set by initData before this runs.
        if (isPreviewPdf) {
            String pdfTitle = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(pdfTitle)) {
                binding.simpleTextActionBar.setTitle(pdfTitle);
            }
        }
        // For example, selected_image 4 with three items starts on the first page; with no items
        // at all the index also becomes 0.
        if (currentIndex >= countMedia()) {//保证数据的正确性,不然会报数组越界异常
            currentIndex = 0;
        }
        // Only in edit mode is the right action-bar area wired to onClick, which treats every
        // click other than rotate as a delete request.
        if (editable && !productPhotoLook) {
            binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this);
            binding.tvRotate.setVisibility(View.VISIBLE);
            binding.tvRotate.setOnClickListener(this);
        } else {//不能编辑，则不需要删除图片
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        pagerAdapter = new ImagePagerAdapter();
        binding.viewpager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the starting page with no scroll animation.
        binding.viewpager.setCurrentItem(currentIndex, false);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rotateEnabled = false;//方位改变，禁止编辑图片。
                currentIndex = position;
                previewBitmap = null;
                binding.tvImageCount.setText(String.format("%s/%s", currentIndex + 1, countMedia()));
                // Videos cannot be cropped, so the rotate button is hidden on video pages and
                // whenever in look mode.
                binding.tvRotate.setVisibility((productPhotoLook || mediaList.get(position).video) ? View.GONE : View.VISIBLE);
                pagerAdapter.stopVideo();//视频播放中切换图片，需要停止播放
            }
        });
        binding.tvImageCount.setText(String.format("%s/%s", currentIndex + 1, countMedia()));
        binding.tvRotate.setVisibility((productPhotoLook || mediaList.get(currentIndex).video) ? View.GONE : View.VISIBLE);

        if (isPreviewPdf) {
            // The pages are rendered on a background thread and appended later; until then the
            // pager shows no pages.
            TaskDispatcher.getInstance().runInBackground(this::loadPdfPages);
        }
    }

    /**
     * Runs on the main thread after rendering; appends the pages, refreshes the pager and updates
     * the counter with the new total.
     */
    private void appendImages(List<Bitmap> bitmapList) {
        this.bitmapList.addAll(bitmapList);
        pagerAdapter.notifyDataSetChanged();
        binding.tvImageCount.setText(String.format("%s/%s", currentIndex + 1, countMedia()));
    }

    private void loadPdfPages() {
        // On API levels below 21 nothing is rendered and the pager stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String pdfPath = getIntent().getStringExtra("pdfPath");
            Context context = AppConfig.getInstance().getContext();
            List<Bitmap> tempList = FileManager.pdfToBitmaps(context, pdfPath);
            TaskDispatcher.getInstance().runOnMain(() -> appendImages(tempList));
        }
    }

    @Override
    protected void initData() {
        // Must run before initViews, which reads isPreviewPdf, the lists and currentIndex set
        // here.
        isPreviewPdf = getIntent().getBooleanExtra("is_preview_pdf", false);
        productPhotoLook = getIntent().getBooleanExtra("product_photo_look", true);
        // PDF mode skips everything else, so mediaList stays null and currentIndex stays 0.
        if (isPreviewPdf) {
            bitmapList = new ArrayList<>();
        } else {
            isProduct = getIntent().getBooleanExtra("isProduct", true);
            currentIndex = getIntent().getIntExtra("selected_image", 0);
            // A caller passing -1 to mean "no selection" opens on the first page.
            if (currentIndex == -1) {
                currentIndex = 0;
            }
            // Optional thumbnail that the adapter shows on the starting page until the full image
            // loads.
            byte[] byteArray = getIntent().getByteArrayExtra("bitmap");
            if (byteArray != null) {
                previewBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
            if (isProduct) {
                mediaList = new ArrayList<>();
                product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
                if (product != null) {
                    hasVideo = !TextUtils.isEmpty(product.video);
                    // A product with no images and no video gets one empty MediaBean as a
                    // placeholder page, and editing is turned off.
                    if (product.imageList.isEmpty() && !hasVideo) {
                        editable = false;
                        mediaList.add(new MediaBean());
                    } else {
                        // Unless real_position is set, the index moves up by one when the product
                        // has both a video and images, e.g. selected_image 0 opens page 1; onShare
                        // subtracts one again when hasVideo is set.
                        if (!getIntent().getBooleanExtra("real_position", false)) {
                            if (hasVideo && !product.imageList.isEmpty()) {
                                ++currentIndex;
                            }
                        }
                        mediaList.addAll(ProductUtils.getProductMediaList(product));
                    }
                }
            } else {
                // Expects the serializable list of MediaBean that launchWithImages puts under
                // "imagePath"; a missing extra becomes an empty list.
                mediaList = (List<MediaBean>) getIntent().getSerializableExtra("imagePath");
                if (mediaList == null) {
                    mediaList = new ArrayList<>();
                }
            }
            // Recorded after the video offset above is applied; showImageMenu and onClick compare
            // it with currentIndex.
            initialIndex = currentIndex;
            // onBackPressed compares the final count with this value to detect deletions.
            initialCount = countMedia();
        }
    }

    /**
     * 长按图片，弹出保存/分享菜单
     *
     * @param photoView
     */
    private void showImageMenu(final PhotoView photoView) {
        // Checks the same loading condition as the rotate action: while the full image on the
        // starting page is still loading, only the thumbnail is on screen, so the menu is refused.
        SystemUtils.vibrateShort(this);
        if (loadingBigImage && previewBitmap != null && initialIndex == currentIndex) {
            ToastUtil.showShortToast(R.string.load_big_image);
            return;
        }
        //图片长按保存
        SaveImageDialog saveImageDialog = new SaveImageDialog(this, isPreviewPdf ? R.string.save_image : 0);
        saveImageDialog.setListener(new SaveImageDialog.OnSaveImageListener() {
            @Override
            public void onSave() {
                try {
                    if (photoView != null) {
                        final Bitmap bitmap;
                        // Uses the displayed bitmap directly when possible, otherwise FileManager
                        // draws the drawable into a new bitmap.
                        if (photoView.getDrawable() instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                        } else {
                            bitmap = FileManager.drawableToBitmap(photoView.getDrawable());
                        }
                        // Without storage permission an explanation dialog comes first; confirming
                        // requests the permission and then saves through the same call.
                        if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storage())) {
                            FileManager.saveBitmapDefault(ProductImagePreviewActivity.this, bitmap, false, 0, 0L);
                        } else {//未授权时先弹出权限说明
                            ChooseDialog.builder(hostActivity).setTitle(R.string.apply_for_permission).setContent(R.string.save_media_permission_hint).setConfirmListener(dialog -> saveBitmap(bitmap, dialog)).setOnCancelListener(dialog -> doNothing(dialog)).showDialog();
                        }
                    } else {
                        showToastRes(R.string.save_image_failed);
                    }
                } catch (Exception e) {
                    showToastRes(R.string.save_image_failed);
                    AppLog.logException(e);
                }
            }


            // Requests storage permission and, once it is granted, saves the same bitmap with the
            // same arguments as the direct path.
            private void saveBitmap(Bitmap bitmap, Dialog dialog) {
                PermissionRequester.with(ProductImagePreviewActivity.this).permissions(PermissionUtils.PermissionGroup.storage()).request((granted, permanentDenied, denied) -> {
                    if (granted) {
                        FileManager.saveBitmapDefault(ProductImagePreviewActivity.this, bitmap, false, 0, 0L);
                    } else {
                        ToastUtil.showShortToast(R.string.external_storage_error);
                    }
                });
            }

            // Cancelling the explanation dialog takes no further action.
            private void doNothing(Dialog dialog) {

            }

            @Override
            public void onShare() {
                Intent intent = new Intent(ProductImagePreviewActivity.this,
                        ShareProductImageActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(product));
                // Turns the media index back into the index used by selected_image, undoing the
                // shift initData applies when a video is present.
                intent.putExtra("selected_image", hasVideo ? currentIndex - 1 : currentIndex);
                startActivity(intent);
            }
        });
        saveImageDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Returns early when the activity is already finishing, so a second call sets no result
        // and does not call super again.
        if (isFinishing()) {
            return;
        }
        // A result is set only in edit mode and only after a change, e.g. deleting one of four
        // items gives a count of 3 against 4, and a successful crop sets imageEdited.
        if (editable && !productPhotoLook && (countMedia() != initialCount || imageEdited)) {
            Intent intent = new Intent();
            intent.putExtra("imagePath", (Serializable) mediaList);
            // The caller receives the whole current list under "imagePath" with result code 20003.
            setResult(20003, intent);
        }
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Rotate starts cropping once storage permission is granted; the only other view wired
        // here is the action bar's right area, which deletes.
        if (v.getId() == R.id.tv_rotate) {
            if (!rotateEnabled) {
                return;
            }

            if (loadingBigImage && previewBitmap != null && initialIndex == currentIndex) {
                ToastUtil.showShortToast(R.string.load_big_image);
                return;
            }

            PermissionRequester.with(this).permissions(PermissionUtils.PermissionGroup.storage()).request((granted, permanentDenied, denied) -> onEditPermissionResult(granted, permanentDenied, denied));
        } else {
            showDeleteDialog();
        }
    }

    private void onEditPermissionResult(boolean granted, List<String> permanentDenied, List<String> denied) {
        if (granted) {
            try {
                // The primary view is the page on screen, as recorded by setPrimaryItem.
                View primaryView = pagerAdapter.getPrimaryView();
                if (primaryView != null) {
                    PhotoView photoView = primaryView.findViewById(photoViewId);
                    // Null on video pages and in look mode, since photoViewId is assigned only to
                    // edit-mode PhotoViews; in that case nothing happens.
                    if (photoView != null) {
                        String uuid = UUID.randomUUID().toString();
                        // The displayed image is written without an extension to a random name in
                        // the image cache directory; UCrop writes its result to a second random
                        // .jpg name there.
                        String imagePath = FileManager.getImageCacheDir() + File.separator + uuid;
                        saveBitmapToFile(photoView, imagePath);
                        //目标路径
                        String imageCacheDir = FileManager.getImageCacheDir();
                        String targetPath = imageCacheDir + File.separator + UUID.randomUUID().toString() + ".jpg";
                        Uri sourceUri = Uri.fromFile(new File(imagePath));
                        Uri targetUri = Uri.fromFile(new File(targetPath));
                        // UCrop's result comes back through onActivityResult with
                        // UCrop.REQUEST_CROP.
                        UCrop uCrop = UCrop.of(sourceUri, targetUri);
                        UCrop.Options cropOptions = new UCrop.Options();
                        cropOptions.setFreeStyleCropEnabled(true);
                        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        cropOptions.setCompressionQuality(100);
                        cropOptions.setToolbarColor(getResources().getColor(R.color.kpOrange));
                        cropOptions.setStatusBarColor(getResources().getColor(R.color.kpOrange));
                        cropOptions.setActiveControlsWidgetColor(getResources().getColor(R.color.kpOrange));
                        uCrop.withOptions(cropOptions);
                        uCrop.start(this);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a drawable that is not a BitmapDrawable, is logged and no
                // crop screen opens.
                AppLog.logException(e);
            }
        } else {
            ToastUtil.showShortToast(R.string.external_storage_error);
        }
    }

    /**
     * Encodes the displayed bitmap as JPEG at quality 100 in memory and then writes the bytes; the
     * cast throws if the drawable is not a BitmapDrawable.
     */
    private void saveBitmapToFile(PhotoView photoView, String imagePath) throws Exception {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) photoView.getDrawable();
        Bitmap bitmap = bitmapDrawable.getBitmap(); //拿到bitmap
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); //创建一个字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//以JPEG格式、质量100压缩输出到baos
        byte[] bytes = baos.toByteArray();        //返回字节数组
        baos.flush();
        baos.close();

        //创建文件输出流，并关联到指定文件
        FileOutputStream fos = new FileOutputStream(imagePath);
        try {
            fos.write(bytes);                        //保存文件，数据为图片
            fos.flush();
        } finally {
            // Closing in finally releases the file even when the write fails.
            fos.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; other request codes with RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //处理剪切成功的返回值
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                List<File> uploadFileList = new ArrayList<>();
                uploadFileList.add(new File(resultUri.getPath()));
                // Uploads the cropped file under the "product_img_origin" type and registers the
                // returned disposable through addDisposable.
                addDisposable(DIProvider.getShopManager().getStockManager().uploadFiles2("product_img_origin", uploadFileList, new Callback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // Makes onBackPressed return the list even when the count is unchanged.
                        imageEdited = true;
                        // Replaces the entry at the index current when the upload finishes with
                        // the first returned path, marked as an image.
                        mediaList.set(currentIndex, new MediaBean(result.get(0), false));
                        pagerAdapter.notifyDataSetChanged();
                        // The image cache directory, which holds both the source file and the
                        // cropped file, is cleared one second later on a background thread.
                        TaskDispatcher.getInstance().runInBackgroundDelayed(() -> clearCacheDir(), 1000L);
                    }

                    private void clearCacheDir() {
                        FileManager.deleteFile(FileManager.getImageCacheDir(), false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.edit_image_failure);
                    }
                }));
            } else {
                showToastRes(R.string.edit_image_failure);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToastRes(R.string.edit_image_failure);
            //处理剪切失败的返回值
            AppLog.logException(UCrop.getError(data));
        }
    }

    @SuppressLint("CheckResult")
    public void downloadVideo(String video) {
        // Storage permission comes first; a denial only shows a toast.
        PermissionRequester.with(this).permissions(PermissionUtils.PermissionGroup.storage()).request((granted, permanentDenied, denied) -> onVideoPermissionResult(video, granted, permanentDenied, denied));
    }

    private void onVideoPermissionResult(String video, boolean granted, List<String> permanentDenied, List<String> denied) {
        if (granted) {
            startVideoDownload(video);
        } else {
            ToastUtil.showShortToast(R.string.external_storage_error);
        }
    }

    /**
     * Progress is only logged; writing the file and reporting the outcome are left to
     * VideoDownloadCallback.
     */
    private void downloadVideoFile(String video) {
        //存储到文件
        OkHttpManager.getInstance().enqueueDownload(video, (bytesRead, contentLength, done) -> onDownloadProgress(bytesRead, contentLength, done), new VideoDownloadCallback(this));
    }

    private static void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        // Multiplying before dividing, in long arithmetic, keeps the percentage exact, e.g. 512000
        // of 2048000 bytes gives 25.
        int progress = (int) (bytesRead * 100L / contentLength);
        AppLog.logInfo("downloadVideo", "" + progress);
    }

    /**
     * Called from the network callback thread; the toast is posted to the main thread.
     */
    void scheduleSaveVideo(boolean succeed) {
        TaskDispatcher.getInstance().runOnMain(() -> showSaveVideoResult(succeed));
    }

    private void showSaveVideoResult(boolean saveSucceed) {
        showToastRes(saveSucceed ? R.string.save_video_succeed : R.string.save_video_failed);
    }

    private void showVideoSaveDialog(final String video) {
        // A 20 ms vibration, only when the device has a vibrator.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(20);
        }
        //视频长按保存
        SaveImageDialog saveVideoDialog = new SaveImageDialog(this, R.string.save_viode);
        saveVideoDialog.setListener(new SaveImageDialog.OnSaveImageListener() {
            @Override
            public void onSave() {
                ToastUtil.showShortToastText(getString(R.string.downloading_video));
                downloadVideo(video);
            }

            // Sharing a video does nothing.
            @Override
            public void onShare() {

            }
        });
        saveVideoDialog.show();
    }

    /**
     * Builds a non-product, look-mode intent; imagePaths must be a serializable list of MediaBean,
     * because initData casts the extra to that type.
     */
    private static void launchWithImages(Context context, Object imagePaths, int startIndex) {
        Intent intent = new Intent(context, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", (Serializable) imagePaths);
        intent.putExtra("selected_image", startIndex);
        context.startActivity(intent);
    }

    /**
     * Each path is wrapped as a non-video MediaBean.
     */
    public static void start(Context context, String[] imagePaths, int startIndex) {
        ArrayList<MediaBean> paths = new ArrayList<>();
        for (String path : imagePaths) {
            paths.add(new MediaBean(path, false));
        }
        launchWithImages(context, paths, startIndex);
    }

    public static void startWithList(Context context, List<String> imagePaths, int startIndex) {
        ArrayList<MediaBean> paths = new ArrayList<>();
        for (String path : imagePaths) {
            paths.add(new MediaBean(path, false));
        }
        launchWithImages(context, paths, startIndex);
    }

    /**
     * Splits on commas, e.g. "a.jpg,b.jpg" gives two pages; a null or empty string gives an empty
     * list and an activity with no pages.
     */
    public static void startWithCsv(Context context, String imagesCsv, int startIndex) {
        List<String> paths = new ArrayList<>();
        if (!TextUtils.isEmpty(imagesCsv)) {
            Collections.addAll(paths, imagesCsv.split(","));
        }
        startWithList(context, paths, startIndex);
    }

    /**
     * Only the path and title are passed; the pages are rendered later by loadPdfPages.
     */
    public static void startPdfPreview(Context context, String pdfPath, String title) {
        Intent intent = new Intent(context, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("is_preview_pdf", true);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("pdfPath", pdfPath);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Pages are built on demand by instantiateItem; because getItemPosition returns POSITION_NONE,
     * every notifyDataSetChanged rebuilds every live page.
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * The cover, play icon and video view of the page whose video was started most recently,
         * kept so stopVideo can reset them.
         */
        ImageView coverView;
        ImageView playIcon;
        KpCustomVideoView videoView;
        View primaryView;
        /**
         * Measured from the display the first time a video page is built, then reused.
         */
        int screenWidth, screenHeight;

        /**
         * Fills the page from one of three sources: the rendered PDF bitmap, the thumbnail
         * followed by the full image, or the loader with a placeholder.
         */
        private PhotoView createPhotoPage(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(ProductImagePreviewActivity.this);
            if (!productPhotoLook) {
                photoView.setId(photoViewId);
            }
            if (isPreviewPdf) {
                photoView.setImageBitmap(bitmapList.get(position));
            } else {
                // Applies only to the starting page, since onPageSelected clears previewBitmap on
                // the first page change.
                if (previewBitmap != null && currentIndex == position) {//直接使用转递过来的图
                    loadingBigImage = true;
                    photoView.setImageBitmap(previewBitmap);
                    // The thumbnail is both placeholder and error image, so a failed load leaves
                    // the thumbnail on screen.
                    RequestOptions requestOptions = new RequestOptions().placeholder(new BitmapDrawable(getResources(), previewBitmap)).error(new BitmapDrawable(getResources(), previewBitmap));
                    String imagePath = mediaList.get(position).path;
                    Log.i("previewlog", "正在加载大图：" + imagePath);
                    ImageLoadManager.getInstance().loadBitmap(ProductImagePreviewActivity.this, imagePath, requestOptions, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Clearing the flag unlocks the long-press menu and the crop action
                            // for the starting page.
                            loadingBigImage = false;
                            GlideHelper.getRequests(ProductImagePreviewActivity.this).load(resource).into(photoView);
                        }
                    });
                } else {
                    Log.i("previewlog", "正在加载大图：" + mediaList.get(position).path);
                    ImageLoadManager.getInstance().loadWithPlaceholderAndFade("product_img", mediaList.get(position).path, photoView, R.mipmap.goodslogo, false);
                }
            }

            //设置长按事件
            if (productPhotoLook) {
                // Returning false from the handler leaves the long press unconsumed.
                photoView.setOnLongClickListener(view -> onPhotoLongClick(photoView, view));
            }
            container.addView(photoView);
            return photoView;
        }

        private boolean onPhotoLongClick(PhotoView photoView, View view) {
            showImageMenu(photoView);
            return false;
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            // Exceptions thrown while the pager finishes an update are logged rather than
            // rethrown.
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }

        @Override
        public int getCount() {
            // Consuming the flag before refreshing stops the refresh's own count query from
            // triggering another refresh.
            if (pendingRefresh) {
                pendingRefresh = false;
                notifyDataSetChanged();
            }
            return countMedia();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // PDF pages are always images; otherwise the item's video flag chooses the page type.
            if (isPreviewPdf) {
                return createPhotoPage(container, position);
            } else {
                if (!mediaList.get(position).video) {//图片
                    return createPhotoPage(container, position);
                } else {//视频
                    return createVideoPage(container, position);
                }
            }
        }

        private View createVideoPage(ViewGroup container, final int position) {
            if (screenWidth == 0 || screenHeight == 0) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
            String videoUrl = FileUploadManager.resolveFileUrl(mediaList.get(position).path, true);
            View view = View.inflate(container.getContext(), R.layout.video_preview, null);
            ImageView play = view.findViewById(R.id.iv_play);
            ImageView cover = view.findViewById(R.id.iv_cover);
            ProgressBar pb = view.findViewById(R.id.pb_loading);
            KpCustomVideoView videoView = view.findViewById(R.id.iv_video_view);
            // Computes the display size in the background; on success the play button appears and
            // the spinner hides, and a size with a zero side leaves the default layout.
            TextInputHelper.computeVideoSizeAsync(videoUrl, screenWidth, screenHeight, new Callback<Integer[]>() {
                @Override
                public void onSuccess(Integer[] size) {
                    play.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    if (size[0] > 0 && size[1] > 0) {
                        ViewGroup.LayoutParams params = cover.getLayoutParams();
                        params.width = size[0];
                        params.height = size[1];
                        videoView.setVideoSize(size[0], size[1]);
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });

            play.setOnClickListener(view1 -> playVideo(pb, play, videoUrl, cover, videoView, view1));

            videoView.setOnCompletionListener(mediaPlayer -> onVideoCompletion(cover, play, mediaPlayer));

            videoView.setOnErrorListener((mediaPlayer, what, extra) -> onVideoError(cover, play, pb, mediaPlayer, what, extra));

            // The info listener can only be attached to the MediaPlayer once it has been prepared.
            videoView.setOnPreparedListener(mediaPlayer -> bindVideoInfoListener(videoView, pb, cover, mediaPlayer));

            cover.setOnClickListener(view1 -> onVideoCoverClick(view1));
            if (productPhotoLook) {
                cover.setOnLongClickListener(view1 -> onVideoLongClick(videoUrl, view1));
            }
            ImageLoadManager.getInstance().loadGoodsLogo("product_video", mediaList.get(position).path, cover);
            container.addView(view);
            return view;
        }

        private boolean onVideoLongClick(String videoUrl, View view) {
            showVideoSaveDialog(videoUrl);//长按视频，可以保存
            return false;
        }

        private void onVideoCoverClick(View view) {
        }

        private void bindVideoInfoListener(KpCustomVideoView videoView, ProgressBar pb, ImageView cover, MediaPlayer mediaPlayer) {
            mediaPlayer.setOnInfoListener((mediaPlayer1, what, extra) -> onVideoInfo(videoView, pb, cover, mediaPlayer1, what, extra));
        }

        private boolean onVideoError(ImageView cover, ImageView play, ProgressBar pb, MediaPlayer mediaPlayer, int what, int extra) {
            if (cover != null) {
                cover.setVisibility(View.VISIBLE);
            }
            if (play != null) {
                play.setVisibility(View.VISIBLE);
            }
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
            showToastRes(R.string.play_video_error);
            return false;
        }

        private void onVideoCompletion(ImageView cover, ImageView play, MediaPlayer mediaPlayer) {
            if (cover != null) {
                cover.setVisibility(View.VISIBLE);
            }
            if (play != null) {
                play.setVisibility(View.VISIBLE);
            }
        }

        /**
         * When the first frame renders, the black background set in playVideo becomes transparent
         * and the cover and spinner hide; returning true marks the event handled.
         */
        private boolean onVideoInfo(KpCustomVideoView videoView, ProgressBar pb, ImageView cover, MediaPlayer mediaPlayer, int what, int extra) {
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {//视频开始渲染
                if (videoView != null) {
                    videoView.setBackgroundColor(0x00000000);
                }
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                if (cover != null) {
                    cover.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        }

        /**
         * Records this page's views so that stopVideo can reset them; only the most recently
         * started video is tracked.
         */
        private void playVideo(ProgressBar pb, ImageView play, String videoUrl, ImageView cover, KpCustomVideoView videoView, View view
        ) {
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
            if (play != null) {
                play.setVisibility(View.GONE);
            }
            Uri uri = Uri.parse(videoUrl);
            coverView = cover;
            playIcon = play;
            this.videoView = videoView;
            // Black background until the first frame renders, at which point onVideoInfo clears
            // it.
            videoView.setBackgroundColor(ContextCompat.getColor(ProductImagePreviewActivity.this, R.color.black));
            videoView.setMediaController(new MediaController(ProductImagePreviewActivity.this));
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.requestFocus();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager reports the settled page here, which re-enables the crop action that
            // onPageSelected turned off.
            primaryView = (View) object;
            rotateEnabled = true;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        View getPrimaryView() {
            return primaryView;
        }

        /**
         * Called on every page change; restores the cover and play icon of the last started video
         * and stops it; does nothing before any video was played.
         */
        void stopVideo() {
            if (coverView != null) {
                coverView.setVisibility(View.VISIBLE);
            }
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
            }
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }
}
