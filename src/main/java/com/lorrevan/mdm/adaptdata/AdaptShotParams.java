/*
 * Moves a single shotData string through a Parcel: writeToParcel writes it, and the constructor
 * that CREATOR calls reads it back.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdaptShotParams implements Parcelable {

    private String shotData;

    protected AdaptShotParams(Parcel in) {
        shotData = in.readString();
    }

    public static final Creator<AdaptShotParams> CREATOR = new Creator<AdaptShotParams>() {
        @Override
        public AdaptShotParams createFromParcel(Parcel in) {
            return new AdaptShotParams(in);
        }

        @Override
        public AdaptShotParams[] newArray(int size) {
            return new AdaptShotParams[size];
        }
    };

    /**
     * Leaves shotData null; writeToParcel writes that null, and the reading constructor gets it
     * back as null.
     */
    public AdaptShotParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shotData);
    }
}
