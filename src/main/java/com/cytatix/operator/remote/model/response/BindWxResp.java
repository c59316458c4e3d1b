package com.cytatix.operator.remote.model.response;

/**
 * Answer of binding WeChat to the login; the callers only need to know it succeeded.
 */
public class BindWxResp {
}
