/*
 * Describes one printer connection: transport type (Type: Bluetooth 1, Wi-Fi 2), name, text or
 * graphics mode, address, port and a speed from 1 to 5. Each constructor fills a subset of these
 * and leaves the rest at 0 or null, and two name checks sort devices by model strings found in the
 * name.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class Printer {

    public int type; //蓝牙 = 1  wifi = 2
    public String name;
    public int mode; // 1 是点阵打印，   0是text 打印
    public String addr; // 地址
    public int port; // 端口
    public int speed; //打印速度   1是超慢    5是超快

    public Printer() {

    }

    public Printer(String addr) {
        this.addr = addr;
    }

    public Printer(int type, String name, int mode, String addr, int port) {
        this.type = type;
        this.name = name;
        this.mode = mode;
        this.addr = addr;
        this.port = port;
    }

    public Printer(int type, String name, int mode, String addr, int port, int speed) {
        this.type = type;
        this.name = name;
        this.mode = mode;
        this.addr = addr;
        this.port = port;
        this.speed = speed;
    }

    /**
     * Lower-cases the name first, so the match ignores case; a null or empty name gives false.
     */
    public boolean isJBDevices() {
        return !TextUtils.isEmpty(name) && name.toLowerCase().contains("kp01-01");
    }

    /**
     * Case-sensitive, and any one of the three substrings is enough: "CS4-80" matches, "cs4-80"
     * does not.
     */
    public boolean isZICOXDevices() {
        return !TextUtils.isEmpty(name) && (name.contains("CS4") || name.contains("CC4_") || name.contains("KP02-01"));
    }


    public interface Type {
        int BT = 1;
        int WIFI = 2;
    }

    public interface Mode {
        int TEXT = 0;
        int GRAPHICS = 1;
    }

    public interface Speed {
        int ULTRASLOW = 1;
        int SLOW = 2;
        int MEDIUM = 3;
        int HIGH = 4;
        int ULTRAHIGH = 5;
    }

    public interface Port {
        int RAW = 10019;
        int LPR = 515; //Line printer daemon protocol/spooler daemon.通过线路打印协议，或称打印服务器守护进程协议
    }
}
