// Stand-in for the unserved ImagePicker library (com.lzy.widget:imagepicker, the app's fork that
// works on MediaItem): how the picker shows thumbnails; the app supplies the implementation.
package com.lzy.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.MediaItem;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Context activity, MediaItem item, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
