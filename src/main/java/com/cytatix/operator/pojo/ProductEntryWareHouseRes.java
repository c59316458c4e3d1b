package com.cytatix.operator.pojo;

/**
 * The warehouse-entry state sent with a product; no screen reads its content yet.
 */
public class ProductEntryWareHouseRes {
}
