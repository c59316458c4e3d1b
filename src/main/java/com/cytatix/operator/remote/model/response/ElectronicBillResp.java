/*
 * Holds a single public text field for an order preview image URL.
 */
package com.cytatix.operator.remote.model.response;

public class ElectronicBillResp {
    public String orderPreviewImgUrl;
}
