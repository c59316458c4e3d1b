/*
 * Request for unit code information, carrying scanned QR content and the store and supplier
 * corporation ids.
 */
package com.cytatix.operator.remote.model.request;

public class UnitCodeInfoReq {
    public String qrCodeContent;
    public long storeCorpId;
    public long supplierCorpId;
}
