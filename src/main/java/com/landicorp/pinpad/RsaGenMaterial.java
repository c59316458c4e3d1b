package com.landicorp.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe：生成RSA密钥参数
 */
public class RsaGenMaterial implements Parcelable {

    //RSA密钥模长位数
    private int modBits;
    //RSA密钥指数
    private int exponent;
    //密钥配置类
    private KeyCfg keyCfg;
    //期望生成的密钥的ID
    private KeyHandle expectedKeyHandle;
    //超时时间（秒）
    private int timeoutInSec;



    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reading side must take fields back in this same order: int, int, byte array,
		// parcelable, int.
		dest.writeInt(modBits);
		dest.writeInt(exponent);
		// A null keyCfg is written as a null byte array.
		dest.writeByteArray(keyCfg != null ? keyCfg.toBytes() : null);
		dest.writeParcelable(expectedKeyHandle, flags);
		dest.writeInt(timeoutInSec);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String toString() {
		// expectedKeyHandle may be null; keyCfg is left out of the text.
		return "{"
		+"mModBits : "+ modBits
		+", mExponent : "+ exponent
		+", mExpectedKeyHandle : "+ expectedKeyHandle
		+", mTimeoutInSec : "+ timeoutInSec
		+"}";
	}
}
