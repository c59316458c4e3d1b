/*
 * Response to a token exchange, carrying a token, flags, a request size, URLs and a print config.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.PrintConfig;

public class ExchangeResp {
    public int functionFlag;
    public PrintConfig localImagePrintConf;
    public String miniCustomUrl;
    public int requestSize;
    public String showSuperRoles;
    public String superUrl;
    public String token;

    public int whiteSnStatus;
}
