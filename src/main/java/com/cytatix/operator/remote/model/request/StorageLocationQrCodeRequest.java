/*
 * Request that looks up a storage location QR code value within one corporation.
 */
package com.cytatix.operator.remote.model.request;

public class StorageLocationQrCodeRequest {
    public long corpId;
    public String qrcodeValue;
}
