package com.lorrevan.uhfapi.interfaces;

/**
 * 蓝牙写入接口
 * 提供发送数据到手机端的功能
 */
public interface BluetoothWriter {
    /**
     * 发送数据到手机端
     * @param data 要发送的数据
     */
    void write(byte[] data);
}
