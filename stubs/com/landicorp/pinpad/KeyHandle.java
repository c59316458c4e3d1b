// Stand-in for the unserved Landi pinpad SDK: identifies a key by key system, key type and index.
package com.landicorp.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyHandle implements Parcelable {
    private final int keySystem;
    private final int keyType;
    private final int index;

    public KeyHandle(int keySystem, int keyType, int index) {
        this.keySystem = keySystem;
        this.keyType = keyType;
        this.index = index;
    }

    protected KeyHandle(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keySystem);
        dest.writeInt(keyType);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyHandle> CREATOR = new Creator<KeyHandle>() {
        @Override
        public KeyHandle createFromParcel(Parcel in) {
            return new KeyHandle(in);
        }

        @Override
        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };

    @Override
    public String toString() {
        return "{keySystem : " + keySystem + ", keyType : " + keyType + ", index : " + index + "}";
    }
}
