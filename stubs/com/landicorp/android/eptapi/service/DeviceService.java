// Stand-in for the unserved Landi EPT device SDK's service connection: this build runs on no Landi
// terminal, so the service is never connected.
package com.landicorp.android.eptapi.service;

public final class DeviceService {
    private static final DeviceService INSTANCE = new DeviceService();

    private DeviceService() {
    }

    public static DeviceService getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }
}
