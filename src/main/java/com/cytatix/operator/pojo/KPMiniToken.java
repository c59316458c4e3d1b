package com.cytatix.operator.pojo;

/**
 * Answer of the mini-program token call; no caller reads it yet.
 */
public class KPMiniToken {
}
