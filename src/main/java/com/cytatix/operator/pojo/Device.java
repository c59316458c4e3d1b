/*
 * Describes the running device for registration: create() fills a new Device with a random id,
 * platform code 1, model and OS release from android.os.Build, a DeviceInfo name and the current
 * time, leaving id and imei unset.
 */
package com.cytatix.operator.pojo;

import android.os.Build;

import com.cytatix.operator.utils.DeviceInfo;

import java.util.UUID;

public class Device {
    public int id;
    public String uuid;
    public int platform;
    public String model;
    public String name;
    public String os;
    public String imei;
    public long modifyTime;

    public static Device create() {
        Device device = new Device();
        // A 36-character UUID string minus its four hyphens leaves 32 hex characters.
        device.uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
        device.platform = 1;
        device.model = Build.MODEL;
        device.os = Build.VERSION.RELEASE;
        device.name = DeviceInfo.getDeviceName();
        device.modifyTime = System.currentTimeMillis();
        return device;
    }

}
