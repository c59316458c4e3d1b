/*
 * Wraps a java.util.TimeZone so it can cross a Parcel, using Java serialization through
 * writeSerializable and readSerializable, since TimeZone implements Serializable.
 */
package com.lorrevan.mdm.adaptdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

public class ParcelableTimeZone implements Parcelable {

    /**
     * Has no access modifier, so classes in the same package can set it directly; the no-arg
     * constructor leaves it null.
     */
    TimeZone timeZone;

    protected ParcelableTimeZone(Parcel in) {
        // The cast assumes the serialized object is a TimeZone or a subclass of it; any other type
        // throws ClassCastException here.
        timeZone = (TimeZone) in.readSerializable();
    }

    public ParcelableTimeZone() {
    }

    public static final Creator<ParcelableTimeZone> CREATOR = new Creator<ParcelableTimeZone>() {
        @Override
        public ParcelableTimeZone createFromParcel(Parcel in) {
            return new ParcelableTimeZone(in);
        }

        @Override
        public ParcelableTimeZone[] newArray(int size) {
            return new ParcelableTimeZone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(timeZone);
    }
}
