/*
 * Pairs a public int status with a double task money amount.
 */
package com.cytatix.operator.remote.model.response;

public class MinProgramStatistResp {
    public int status;
    public double taskMoney;
}
