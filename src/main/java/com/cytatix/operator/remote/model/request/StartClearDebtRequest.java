package com.cytatix.operator.remote.model.request;

/**
 * Request body of the start-clear-debt call; no caller builds one yet.
 */
public class StartClearDebtRequest {
}
