package com.cytatix.operator.remote.model.response;

/**
 * Answer of the recharge scan check; no caller reads it yet.
 */
public class CheckRechargeScanResp {
}
