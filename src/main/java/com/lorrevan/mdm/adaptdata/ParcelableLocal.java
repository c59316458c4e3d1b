/*
 * Wraps a java.util.Locale so it can cross a Parcel, using Java serialization through
 * writeSerializable and readSerializable, since Locale implements Serializable.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class ParcelableLocal implements Parcelable {

    /**
     * Has no access modifier, so classes in the same package can set it directly before the object
     * is written.
     */
    Locale locale;

    public ParcelableLocal() {
    }

    protected ParcelableLocal(Parcel in) {
        // The cast assumes the serialized object is a Locale; any other type read here throws
        // ClassCastException.
        locale = (Locale) in.readSerializable();
    }

    public static final Creator<ParcelableLocal> CREATOR = new Creator<ParcelableLocal>() {
        @Override
        public ParcelableLocal createFromParcel(Parcel in) {
            return new ParcelableLocal(in);
        }

        @Override
        public ParcelableLocal[] newArray(int size) {
            return new ParcelableLocal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(locale);
    }
}
