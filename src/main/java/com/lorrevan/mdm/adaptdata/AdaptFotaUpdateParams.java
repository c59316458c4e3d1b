/*
 * Moves an update type and a list of file names through a Parcel, writing the int before the list
 * and reading them back in that order in the constructor that CREATOR calls.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdaptFotaUpdateParams implements Parcelable {


    /**
     * The reads must follow the write order in writeToParcel; swapping the two calls would misread
     * the parcel's bytes.
     */
    protected AdaptFotaUpdateParams(Parcel in) {
        updateType = in.readInt();
        fileNames = in.createStringArrayList();
    }

    public static final Creator<AdaptFotaUpdateParams> CREATOR = new Creator<AdaptFotaUpdateParams>() {
        @Override
        public AdaptFotaUpdateParams createFromParcel(Parcel in) {
            return new AdaptFotaUpdateParams(in);
        }

        @Override
        public AdaptFotaUpdateParams[] newArray(int size) {
            return new AdaptFotaUpdateParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(updateType);
        dest.writeStringList(fileNames);
    }

    /**
     * Both fields are declared after the methods and have no initialiser; a null fileNames is
     * written as null and read back as null.
     */
    private int updateType;

    private List<String> fileNames;
}
