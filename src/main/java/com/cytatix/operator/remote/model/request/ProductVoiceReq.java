/*
 * Sends a speech recognizer result together with corp, cart and customer ids.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.RecognizerResultBean;

public class ProductVoiceReq {
    public long corpId;
    public long cartId;
    public long customerId;
    public RecognizerResultBean recognizerResultBean;
}
