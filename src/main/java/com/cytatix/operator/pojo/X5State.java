/*
 * Lists three states in order: INIT, SUCCESS and FAILED.
 */
package com.cytatix.operator.pojo;

public enum X5State {
    INIT, SUCCESS, FAILED;
}
