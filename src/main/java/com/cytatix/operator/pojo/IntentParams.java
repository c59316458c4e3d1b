package com.cytatix.operator.pojo;

/**
 * Base of the parameter objects a screen hands to the next one through ModelStorage, by key.
 */
public class IntentParams {
}
