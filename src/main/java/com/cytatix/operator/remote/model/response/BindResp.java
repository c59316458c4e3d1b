/*
 * Response to a bind call, carrying account, corporation, staff and port ids, a token, expiry and
 * server times, a status and a login check result.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CorpServiceErrorRes;

public class BindResp {
    public long accountId;
    public String bigToken;
    public int corpExpireType;
    public long corpId;
    public long expireTime;
    public CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes;
    public long portId;
    public long serverTime;
    public long staffId;
    public String staffPassword;
    public int status;
}
