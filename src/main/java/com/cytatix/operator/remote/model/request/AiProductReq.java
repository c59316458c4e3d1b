/*
 * Body for matching products from an image, given as Base64 data, a URL or both, together with
 * corp, customer, cart and a product count.
 */
package com.cytatix.operator.remote.model.request;

public class AiProductReq {
    public String imageBase64;
    public String imgUrl;
    public long corpId;
    public long customerId;
    public long cartId;
    public int productNumber;
}
