/*
 * ContentObserver that passes each change to a listener, together with the Uri it was built for,
 * on the Handler's thread.
 */
package com.cytatix.operator.common.screenShot;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

class MediaContentObserver extends ContentObserver {

    /** 媒体内容变化 */
    public interface OnMediaChangeListener {
        void onMediaChanged(boolean selfChange, Uri uri);
    }

    /** 需要注册的 Uri */
    private Uri uri;
    /** 媒体变化监听器 */
    private OnMediaChangeListener listener;

    MediaContentObserver(Uri uri, Handler handler, OnMediaChangeListener listener) {
        super(handler);
        this.uri = uri;
        this.listener = listener;
    }

    /**
     * Only the one-argument onChange is overridden, so the listener always receives the stored
     * uri; a null listener drops the change.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // 数据改变时触发
        if (listener != null) {
            listener.onMediaChanged(selfChange, uri);
        }
    }

    void registerObserver(Context context) {
        if (context == null) return;
        // From Android 10 on, notifyForDescendants is true, so changes to Uris below this one also
        // fire; a null context registers nothing.
        context.getContentResolver().registerContentObserver(uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, this);
    }
}
