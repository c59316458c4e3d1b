/*
 * Callback interface that reports firmware upgrade progress, then success or failure with a
 * message.
 */
package com.lorrevan.uhfapi.interfaces;

public interface FirmwareUpdateListener {
    /**
     * 进度信息
     */

    void onProgress(int progress);

    /**
     * 升级成功回调
     */

    void onSuccess();

    /**
     * 升级失败回调
     */

    void onFailure(String msg);

}
