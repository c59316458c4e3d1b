/*
 * Response to a QR code scan in a customer and supplier union, giving the corporation's name,
 * admin contact, logo and ids, and a jump page type.
 */
package com.cytatix.operator.remote.model.response;

public class CustomerUnionSupplierScanQrCodeResp {

    public String corpAdminName;

    public String corpAdminPhone;

    /**
     * 跳转页显示的logo
     */
    public String corpLogo;

    public String corpName;

    public long storeCorpId;

    public long supplierCorpId;

    /**
     * 跳转页类型
     */
    public int unionJumpPageType;

    /**
     * Values for unionJumpPageType.
     */
    public interface JumpType {
        /**
         * 落地页
         */
        int LANDING = 0;
        /**
         * 供应商
         */
        int SUPPLIER = 1;
    }
}
