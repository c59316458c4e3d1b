// Stand-in for the UHF result callback of the iData T-series system image (a framework class of
// that device, absent from the Android SDK): the system UHF service hands each tag read to it as
// a string array (read-mode data, EPC, RSSI).
package android.os;

public interface IUHFResultListener {
    void onUHFCallBack(String[] data);
}
