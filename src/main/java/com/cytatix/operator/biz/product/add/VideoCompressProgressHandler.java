/*
 * Follows a transcode started by VideoCompressCallback. Progress goes to the view's compress
 * indicator, and a failure shows a video error string, ignoring the message. Success points the
 * first media item at the transcoded file and uploads the whole list through the presenter. Each
 * view call is skipped once the presenter has no view.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

class VideoCompressProgressHandler implements VideoUtils.TranscodeCallback {
    private final VideoCompressCallback callback;

    VideoCompressProgressHandler(VideoCompressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        MediaItem item = (MediaItem) callback.mediaItems.get(0);
        // The item is changed in place, so the list passed on carries the new path.
        item.path = callback.outputPath;
        callback.presenter.uploadMediaFiles(callback.mediaItems);
    }

    @Override
    public void onProgress(int progress) {
        if (callback.presenter.getView() != null) {
            callback.presenter.getView().showCompressProgress(progress);
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback.presenter.getView() != null) {
            callback.presenter.getView().onImageUploadError(R.string.add_product_viode_error1);
        }
    }
}
