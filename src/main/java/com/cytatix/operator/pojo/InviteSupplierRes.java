/*
 * Response holding QR code content, store corp id and contact details.
 */
package com.cytatix.operator.pojo;

public class InviteSupplierRes {

    public String qrCodeContent;
    public long storeCorpId;
    public String contactName;
    public String contactPhone;

}
