package com.cytatix.operator.pojo;

/**
 * The stock alarm settings of a product; no screen reads its content yet.
 */
public class ProductAlarm {
}
