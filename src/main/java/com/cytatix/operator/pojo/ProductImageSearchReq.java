package com.cytatix.operator.pojo;

/**
 * Fields of an image-based product search, scoped by corp, cart, customer and supplier.
 */
public class ProductImageSearchReq {
	public long corpId;
	public long cartId;
	//以图搜图的图片
	public String imageUrl;
	public long customerId;
	public long supplierId;
}
