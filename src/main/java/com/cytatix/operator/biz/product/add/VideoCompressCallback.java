/*
 * Handles the result of VideoUtils.loadLibrary on the pre-Q video path. On success it transcodes
 * the first media item's path into outputPath, passing the item's duration divided by 1000 (15000
 * gives 15), and VideoCompressProgressHandler receives the outcome. When unsupported, it reports
 * an error to any attached view.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

import java.util.ArrayList;

class VideoCompressCallback implements VideoUtils.LoadCallback {
    final AddProductPresenter presenter;
    final ArrayList mediaItems;
    final String outputPath;

    VideoCompressCallback(AddProductPresenter presenter, ArrayList mediaItems, String outputPath) {
        this.presenter = presenter;
        this.mediaItems = mediaItems;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        VideoUtils.transcode(((MediaItem) this.mediaItems.get(0)).path, outputPath, ((MediaItem) this.mediaItems.get(0)).duration / 1000L, new VideoCompressProgressHandler(this));
    }

    @Override
    public void onNotSupported() {
        if (presenter.getView() != null) {
            presenter.getView().onImageUploadError(R.string.add_product_viode_error3);
        }
    }
}
