/*
 * Bundles a login API response with the password and staff id used for it, so the three travel
 * together; the no-arg constructor leaves all three null.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.LoginResp;

public class LoginInitInfo {


    public ApiResp<LoginResp> resp;
    public String password;
    public Long staffId;

    public LoginInitInfo(){};

    public LoginInitInfo(ApiResp<LoginResp> resp, String password, Long staffId) {
        this.resp = resp;
        this.password = password;
        this.staffId = staffId;
    }
}
