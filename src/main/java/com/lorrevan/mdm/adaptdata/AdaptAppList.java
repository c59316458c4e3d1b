/*
 * Carries one string across a Parcel: writeToParcel writes data, and the protected constructor,
 * reached through CREATOR, reads it back.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdaptAppList implements Parcelable {

    private String data;

    /**
     * This is the only constructor and it is protected, so outside code gets instances from
     * CREATOR, with data being whatever the parcel held, null included.
     */
    protected AdaptAppList(Parcel in) {
        data = in.readString();
    }

    public static final Creator<AdaptAppList> CREATOR = new Creator<AdaptAppList>() {
        @Override
        public AdaptAppList createFromParcel(Parcel in) {
            return new AdaptAppList(in);
        }

        @Override
        public AdaptAppList[] newArray(int size) {
            return new AdaptAppList[size];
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
