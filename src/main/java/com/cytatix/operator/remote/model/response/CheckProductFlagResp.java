/*
 * An empty response type with no fields or methods to read.
 */
package com.cytatix.operator.remote.model.response;

public class CheckProductFlagResp {
}
