package com.cytatix.operator.pojo;

/**
 * One SKU of a combination product; the callers only pass the list on.
 */
public class CombineSkuRes {
}
