/*
 * Sends a record name and type through a Parcel, writing the string before the int and reading
 * them back in that order.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

public class AdaptRecordParams implements Parcelable {
    private String recordName;

    private int recordType;

    /**
     * The field order here has to match writeToParcel; reading the int first would take the
     * string's bytes as recordType.
     */
    protected AdaptRecordParams(Parcel in) {
        recordName = in.readString();
        recordType = in.readInt();
    }

    public static final Creator<AdaptRecordParams> CREATOR = new Creator<AdaptRecordParams>() {
        @Override
        public AdaptRecordParams createFromParcel(Parcel in) {
            return new AdaptRecordParams(in);
        }

        @Override
        public AdaptRecordParams[] newArray(int size) {
            return new AdaptRecordParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordName);
        dest.writeInt(recordType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public no-arg constructor leaves recordName null and recordType 0, and both values still
     * pass through writeToParcel.
     */
    public AdaptRecordParams() {}

}
