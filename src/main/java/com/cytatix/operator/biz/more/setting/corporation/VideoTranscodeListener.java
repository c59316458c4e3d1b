/*
 * Receives transcode events for a VideoTranscodeTask. Progress and failure go to the presenter's
 * view while it is still attached. Success points the first item at the transcoded file and
 * restarts the upload.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

final class VideoTranscodeListener implements VideoUtils.TranscodeCallback {
    private final VideoTranscodeTask task;

    @Override
    public void onFailure(String error) {
        // Checked on every event because the view can detach during a long transcode.
        if (task.presenter.attachedView() != null) {
            task.presenter.attachedView().onImageError(R.string.add_product_viode_error1);
        }
    }

    @Override
    public void onProgress(int percent) {
        if (task.presenter.attachedView() != null) {
            task.presenter.attachedView().showCompressProgress(percent);
        }
    }

    @Override
    public void onSuccess() {
        ((MediaItem) task.list.get(0)).path = task.outputPath;
        task.presenter.uploadMediaItems(task.list);
    }

    VideoTranscodeListener(VideoTranscodeTask task) {
        this.task = task;
    }
}
