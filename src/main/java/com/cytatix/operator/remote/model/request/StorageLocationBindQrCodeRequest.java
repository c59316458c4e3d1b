/*
 * Request that binds a QR code value to a storage location code within one corporation.
 */
package com.cytatix.operator.remote.model.request;

public class StorageLocationBindQrCodeRequest {
    public long corpId;
    public String locationCode;
    public String qrcodeValue;
}
