/*
 * Keeps a lazily created singleton that tracks connectivity in one mutable NetworkState. The first
 * getInstance() builds the manager, fetches the WifiManager from the application context and
 * registers a broadcast receiver. On each connectivity broadcast the receiver updates the shared
 * state, refreshes Wi-Fi details when the type is WIFI, and posts a NetworkStateEvent through
 * TaskDispatcher. The events and getNetworkState() hand out the same state object, so readers see
 * later updates.
 */
package com.cytatix.operator.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import com.cytatix.operator.utils.NetworkUtil;

public class NetworkManager {
    private final WifiManager wifiManager;
    private final NetworkState networkState;
    /**
     * volatile makes the double-checked locking in getInstance() hand other threads a fully
     * constructed manager.
     */
    private static volatile NetworkManager instance;

    private NetworkManager() {
        wifiManager = (WifiManager) AppConfig.getInstance().getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        networkState = new NetworkState();
        // Because registration happens here, the first getInstance() call needs AppConfig to
        // already hold a usable context.
        registerNetworkReceiver();
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                // The second check inside the lock stops two racing threads from each building a
                // manager and registering a receiver.
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private void refreshWifiStatus() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // With no connection info the SSID keeps its previous value.
        if (wifiInfo != null) {
            networkState.ssid = wifiInfo.getSSID();
        }

        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // When DHCP info is missing, the address fields keep their previous or default values.
        if (dhcpInfo == null) {
            AppLog.logInfo("NetworkManager", "getWiFiStatus dhcpInfo is null");
            return;
        }

        networkState.ipAddress = formatIp(dhcpInfo.ipAddress);
        networkState.gateway = formatIp(dhcpInfo.gateway);
        networkState.netmask = formatIp(dhcpInfo.netmask);
        AppLog.logInfoArgs("NetworkManager", "getWiFiStatus %s %s %s %s",
                networkState.ssid, networkState.ipAddress, networkState.gateway, networkState.netmask);
    }

    private void registerNetworkReceiver() {
        BroadcastReceiver broadcastReceiver = new NetworkChangedReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // On Android 13 (TIRAMISU) and later the receiver is registered with the explicit
        // RECEIVER_EXPORTED flag; older versions use the flagless overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppConfig.getInstance().getContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            AppConfig.getInstance().getContext().registerReceiver(broadcastReceiver, filter);
        }
    }


    private String formatIp(int ipAddress) {
        int ip1 = (ipAddress) & 0xff;
        int ip2 = (ipAddress >> 8) & 0xff;
        int ip3 = (ipAddress >> 16) & 0xff;
        int ip4 = (ipAddress >> 24) & 0xff;
        return String.format("%d.%d.%d.%d", ip1, ip2, ip3, ip4);
    }

    class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also admits the two Wi-Fi actions, but only CONNECTIVITY_ACTION changes
            // state here.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo();
                // With no active network only connected turns false; the type and addresses keep
                // their last values.
                if (networkInfo == null) {
                    AppLog.logInfo("NetworkManager", "NetworkChangedReceiver unavailable");
                    networkState.connected = false;
                    TaskDispatcher.getInstance().post(new NetworkStateEvent(networkState));
                } else {
                    AppLog.logInfoArgs("NetworkManager", "NetworkChangedReceiver %s %s",
                            networkInfo.getState(), networkInfo.getTypeName());
                    // Other states, such as CONNECTING or DISCONNECTED, are logged but change no
                    // field and post no event.
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        networkState.connected = true;
                        networkState.networkType = networkInfo.getTypeName();

                        //如果是WIFI
                        if (networkState.networkType.equals("WIFI")) {
                            refreshWifiStatus();
                        }

                        TaskDispatcher.getInstance().post(new NetworkStateEvent(networkState));
                    }
                }
            }
        }
    }

    public void release() {
    }

    public NetworkState getNetworkState() {
        return networkState;
    }

    public class NetworkState {
        public boolean connected = true;
        public String networkType = "";
        public String ssid = "";
        public String ipAddress = "127.0.0.1";
        public String gateway = "127.0.0.1";
        public String netmask = "255.255.255.0";
    }

    /**
     * Holds a reference to the shared state rather than a copy, so a handler may see values
     * changed after posting.
     */
    public class NetworkStateEvent {
        public NetworkState state;

        public NetworkStateEvent(NetworkState state) {
            this.state = state;
        }
    }

    public static class WifiEvent {
    }

    public static class ConnectivityEvent {
    }

    public enum Environment {
        DEV, PRO, TEST
    }

    public static class IntValueHolder {
        public int value;

        public IntValueHolder(int value) {
            this.value = value;
        }
    }

}
