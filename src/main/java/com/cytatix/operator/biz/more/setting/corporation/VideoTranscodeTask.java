/*
 * Holds the presenter, the picked items and the target .mp4 path for the pre-Q transcode. Once
 * VideoUtils has loaded its library, it starts transcoding the first item with a
 * VideoTranscodeListener. If the library is unsupported, it reports an error to the attached view.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

import java.util.ArrayList;

final class VideoTranscodeTask implements VideoUtils.LoadCallback {
    /**
     * A raw ArrayList; its elements are cast to MediaItem wherever they are read.
     */
    final ArrayList list;
    final String outputPath;
    final CorporationInfoPresenter presenter;

    @Override
    public void onNotSupported() {
        if (presenter.attachedView() != null) {
            presenter.attachedView().onImageError(R.string.add_product_viode_error3);
        }
    }

    @Override
    public void onSuccess() {
        // The item's duration is passed divided by 1000, for example 15000 becomes 15.
        VideoUtils.transcode(((MediaItem) list.get(0)).path, outputPath,
                ((MediaItem) list.get(0)).duration / 1000L, new VideoTranscodeListener(this));
    }

    VideoTranscodeTask(CorporationInfoPresenter presenter, ArrayList list, String outputPath) {
        this.presenter = presenter;
        this.list = list;
        this.outputPath = outputPath;
    }
}
