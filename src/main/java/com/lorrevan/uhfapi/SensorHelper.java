/*
 * Two static utilities: a charging check read from the sticky battery broadcast, and a motion
 * monitor fed by accelerometer and gyroscope events. The monitor keeps its state in static fields
 * shared by all callers. startMonitoring unregisters any earlier listener before registering a new
 * one. isMoving and isStill read the latest state, and isStill turns true only after readings have
 * stayed below the motion thresholds for more than two minutes.
 */
package com.lorrevan.uhfapi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;

public class SensorHelper {
    public static boolean isCharging(Context context) {
        // A null receiver returns the sticky battery intent without registering anything. If no
        // intent comes back, status stays -1 and the result is false.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int status = -1;
        if (batteryStatus != null) {
            status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        }

        // Any plugged value other than AC, USB or wireless counts as not charging.
        return status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB
                || status == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    private static SensorManager sensorManager;
    private static SensorEventListener listener;
    private static boolean isMoving = false;
    private static long lastStillTime = 0;

    public static boolean isStill() {
        // Zero means no still streak is running, either because motion was seen last or because no
        // still reading has arrived yet.
        if (lastStillTime == 0) return false;
        return System.currentTimeMillis() - lastStillTime > 120000; // 2分钟
    }

    public static void startMonitoring(Context context) {
        stopMonitoring();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // 计算加速度大小
                    float ax = event.values[0];
                    float ay = event.values[1];
                    // At rest the vector length is near standard gravity, about 9.807. A deviation
                    // above 0.3 counts as movement: a length of 10.2 differs by 0.39 and sets
                    // moving, while 9.9 differs by about 0.09 and clears it.
                    float az = event.values[2];

                    // 简单的运动检测算法
                    double magnitude = Math.sqrt(ax*ax + ay*ay + az*az);

                    // 如果大于阈值，认为在移动
                    isMoving = Math.abs(magnitude - SensorManager.GRAVITY_EARTH) > 0.3;
                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    // 检测旋转
                    float gx = event.values[0];
                    float gy = event.values[1];
                    float gz = event.values[2];

                    double gyroMag = Math.sqrt(gx*gx + gy*gy + gz*gz);
                    // Rotation can only set moving; clearing it needs an accelerometer reading
                    // near gravity.
                    if (gyroMag > 0.1) {
                        isMoving = true;
                    }
                }

                // 重置计时器
                if (!isMoving) {
                    // The streak start is stamped only on the first still reading, so later still
                    // readings do not move it forward; any moving reading restarts the streak.
                    if (lastStillTime == 0) {
                        lastStillTime = System.currentTimeMillis();
                    }
                } else {
                    lastStillTime = 0;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        };

        // Both sensors share one listener at normal delay, so their events interleave on the same
        // isMoving flag.
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void stopMonitoring() {
        if (sensorManager != null && listener != null) {
            // Unregistering with only the listener removes it from every sensor it was registered
            // for.
            sensorManager.unregisterListener(listener);
        }
    }

    public static boolean isMoving() {
        return isMoving;
    }
}
