package com.cytatix.operator.pojo;

/**
 * Answer of the promotion status check; no caller reads it yet.
 */
public class CorpPromotion {
}
