/*
 * Holds a single public text code id, null until set.
 */
package com.cytatix.operator.remote.model.response;

public class FlowerCodeIdResp {
    public String codeId;
}
