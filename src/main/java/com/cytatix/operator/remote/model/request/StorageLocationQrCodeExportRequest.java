/*
 * Request to export storage location QR codes for a corporation; taskType defaults to 1.
 */
package com.cytatix.operator.remote.model.request;

public class StorageLocationQrCodeExportRequest {
    public long corpId;
    public int size;
    public int taskType = 1;
}
