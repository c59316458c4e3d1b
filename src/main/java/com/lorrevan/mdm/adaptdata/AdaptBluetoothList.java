/*
 * Moves a single string through a Parcel, writing data in writeToParcel and reading it back in the
 * constructor that CREATOR calls.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdaptBluetoothList implements Parcelable {

    private String data;

    protected AdaptBluetoothList(Parcel in) {
        data = in.readString();
    }

    /**
     * The framework finds this static CREATOR by name to rebuild instances; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<AdaptBluetoothList> CREATOR = new Creator<AdaptBluetoothList>() {
        @Override
        public AdaptBluetoothList createFromParcel(Parcel in) {
            return new AdaptBluetoothList(in);
        }

        @Override
        public AdaptBluetoothList[] newArray(int size) {
            return new AdaptBluetoothList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
