/*
 * Moves a single wifiData string through a Parcel: writeToParcel writes it, and the constructor
 * that CREATOR calls reads it back.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdaptWifiList implements Parcelable {


    private String wifiData;

    protected AdaptWifiList(Parcel in) {
        wifiData = in.readString();
    }

    public static final Creator<AdaptWifiList> CREATOR = new Creator<AdaptWifiList>() {
        @Override
        public AdaptWifiList createFromParcel(Parcel in) {
            return new AdaptWifiList(in);
        }

        @Override
        public AdaptWifiList[] newArray(int size) {
            return new AdaptWifiList[size];
        }
    };

    /**
     * Leaves wifiData null; nothing in this class sets it apart from reading a parcel, so such an
     * instance always writes null.
     */
    public AdaptWifiList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wifiData);
    }
}
