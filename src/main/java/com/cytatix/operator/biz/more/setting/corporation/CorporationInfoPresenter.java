/*
 * Backs the corporation-info screen. It loads and saves the corporation record, loads industries
 * and uploads picked media, and reports each result to the attached view through callbacks tracked
 * by addDisposable2. Media flows from prepareMediaUpload, through an optional transcode or copy of
 * the first item, into uploadMediaItems, and then into uploadVideos or uploadImages. The transcode
 * helpers of this package reach the view through attachedView and call uploadMediaItems when they
 * finish.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CorporationInfoPresenter extends BasePresenter<CorporationInfoActivity> {

    /**
     * An item with a media id is copied out of the device's media into the cache; otherwise its path
     * is used as a local file. Items whose file cannot be had are dropped.
     */
    public void uploadMediaItems(ArrayList<MediaItem> list) {
        // One bucket per media kind, so each upload call sends a single kind.
        List<File> images = new ArrayList<>();
        List<File> videos = new ArrayList<>();
        for (MediaItem item : list) {
            File file;
            if (TextUtils.isEmpty(item.mediaId)) {
                file = new File(item.path);
            } else {
                // The source is always the Images collection, keyed by mediaId, and the copy lands
                // at image_<mediaId> in the image cache.
                file = new File(AppFileUtil.getImageCacheDir(), "image_" + item.mediaId);
                if (!AppFileUtil.copyUriToFile(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId), file)) {
                    file = null;
                }
            }
            if (file != null) {
                // Any MIME type containing video/, such as video/mp4, counts as a video; all
                // others count as images.
                if (item.mimeType.contains("video/")) {
                    videos.add(file);
                } else {
                    images.add(file);
                }
            }
        }
        // Videos win: if any video survived, only the videos are sent and that batch's images are
        // not. For example, one video plus two images uploads one file. With nothing usable,
        // uploadImages still runs with an empty list.
        if (!videos.isEmpty()) {
            uploadVideos(videos);
        } else {
            uploadImages(images);
        }
    }

    /**
     * Uploads under product_video. Success hands the returned strings to the view with true as the
     * second argument; failure shows the video error message.
     */
    private void uploadVideos(List<File> videoFiles) {
        addDisposable2(DIProvider.getShopManager().getStockManager().uploadFiles2("product_video",
                videoFiles, new Callback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        view.onImagesUploaded(result, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onImageError(R.string.add_product_viode_error2);
                    }
                }));
    }


    private void uploadImages(List<File> imageFiles) {
        addDisposable2(DIProvider.getShopManager().getStockManager().uploadFiles2("product_img_origin",
                imageFiles, new Callback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        view.onImagesUploaded(result, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onImageError(R.string.add_product_image_error2);
                    }
                }));
    }


    /**
     * Reads list.get(0) on every branch, so the list must be non-empty. Below Android Q the first
     * item is transcoded into a UUID-named .mp4 in the image cache once VideoUtils has loaded its
     * library.
     */
    public void prepareMediaUpload(final ArrayList<MediaItem> list) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String filePath = AppFileUtil.getImageCacheDir() + File.separator + UUID.randomUUID() + ".mp4";
            VideoUtils.loadLibrary(new VideoTranscodeTask(this, list, filePath));
        } else if (TextUtils.isEmpty(list.get(0).mediaId)) {
            uploadMediaItems(list);
        } else {
            // The content-URI copy is file I/O and runs in the background. The result is posted
            // back to the main thread, where the view and the list are touched.
            TaskDispatcher.getInstance().runInBackground(() -> {
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list.get(0).mediaId);
                String filePath = AppFileUtil.getImageCacheDir() + File.separator + "video_" + System.currentTimeMillis();
                boolean copied = AppFileUtil.copyUriToFile(uri, new File(filePath));
                TaskDispatcher.getInstance().runOnMain(() -> {
                    // The view may have been detached while the copy ran.
                    if (!copied) {
                        if (view != null) {
                            view.onImageError(R.string.add_product_viode_error2);
                        }
                        return;
                    }
                    // Clearing mediaId sends uploadMediaItems down the path branch, so the copied
                    // video is used and not copied again from the Images collection.
                    list.get(0).mediaId = null;
                    list.get(0).path = filePath;
                    uploadMediaItems(list);
                });
            });
        }
    }

    public void loadCorporation() {
        view.showErrorCode(R.string.loading);
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCorporation(new Callback<Corporation>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onLoadCorporationFailed();
            }

            @Override
            public void onSuccess(Corporation corporation) {
                view.showCorporation(corporation);
            }
        }));
    }

    /**
     * Failures are silent apart from hideKeyboard.
     */
    public void loadIndustries() {
        addDisposable2(DIProvider.getShopManager().getFinanceManager().fetchIndustries(new Callback<List<Industry>>() {
            @Override
            public void onSuccess(List<Industry> industries) {
                view.hideKeyboard();
                view.onIndustriesLoaded(industries);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void saveCorporation(Corporation corporation) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateCorporation(corporation, new Callback<CorpRes>() {
            @Override
            public void onError(Throwable e) {
                onSaveFailed(e);
            }

            @Override
            public void onSuccess(CorpRes corpRes) {
                view.onUpdateSuccess(corpRes);
            }
        }));
    }

    /**
     * Only code 150020 with a body that parses as CorpErrorRes shows the corporation error plus
     * the server message. That code without such a body, and every other code, falls back to
     * onDataRefresh.
     */
    private void onSaveFailed(Throwable e) {
        view.hideKeyboard();
        ApiException apiException = ApiException.wrap(e);
        if (apiException.getCode() == 150020) {
            CorpErrorRes errorRes = apiException.getData(CorpErrorRes.class);
            if (errorRes != null) {
                view.showCorpError(errorRes, apiException.getRespMsg());
            } else {
                view.onDataRefresh();
            }
        } else {
            view.onDataRefresh();
        }
    }

    /**
     * The attached view (null once destroyed), for the transcode helpers of this package.
     */
    CorporationInfoActivity attachedView() {
        return view;
    }
}
